/*
 * Builds typefaces through Typeface's hidden four-argument createFromFamiliesWithDefault, reached
 * by reflection. "sans-serif" is passed as its String argument and the literal -1 as both int
 * arguments.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatApi26Impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FontFamilyLoader extends TypefaceCompatApi26Impl {

	@Override
	protected Typeface createFromFamiliesWithDefault(Object family) {
		try {
			// The reflected method takes an array, so the single family is wrapped in a
			// one-element array of the mFontFamily class. The null receiver makes this a static
			// call, and reflection failures become RuntimeException.
			Object params = Array.newInstance(mFontFamily, 1);
			Array.set(params, 0, family);
			return (Typeface) mCreateFromFamiliesWithDefault.invoke(null, params, "sans-serif", -1, -1);
		} catch (IllegalAccessException | InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}

	// Looks up the hidden Typeface.createFromFamiliesWithDefault(familyArray, String, int, int) by reflection
	@Override
	protected Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> familyClass) throws NoSuchMethodException {
		Object params = Array.newInstance(familyClass, 1);
		Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
				params.getClass(), String.class, int.class, int.class);
		method.setAccessible(true);
		return method;
	}
}
