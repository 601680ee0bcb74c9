/*
 * Wraps a list of locales behind one interface, using the platform LocaleList from Android N on
 * and a legacy wrapper below it. get, equals, hashCode and toString all forward to that wrapper,
 * and a static helper turns tag strings into Locale objects.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    private LocaleListInterface impl;

    private LocaleListCompat(LocaleListInterface impl) {
        this.impl = impl;
    }

    public static LocaleListCompat create(Locale... locales) {
        // From API level N the platform class exists, so creation goes through wrap; older devices
        // use the legacy wrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return wrap(new LocaleList(locales));
        } else {
            return new LocaleListCompat(new LocaleListLegacyWrapper(locales));
        }
    }

    public static LocaleListCompat wrap(LocaleList list){
        return new LocaleListCompat(new LocaleListPlatformWrapper(list));
    }

    public Locale get(int index) {
        return impl.get(index);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocaleListCompat
                && impl.equals(((LocaleListCompat) obj).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }

    static Locale forLanguageTagCompat(String s){

        Locale result;
        // A dash is checked before an underscore, so "a-b_c" splits only on dashes into "a" and
        // "b_c". Up to three parts become language, country and variant: "en-US" gives en and US,
        // and a fourth part is dropped.
        if(s.contains("-")){
            // Limit -1 keeps trailing empty parts, so "en-" yields language "en" with an empty
            // country.
            String [] parts = s.split("-",-1);
            if(parts.length>2) result = new Locale(parts[0],parts[1],parts[2]);
            else if(parts.length>1) result = new Locale(parts[0],parts[1]);
            else if(parts.length==1) result = new Locale(parts[0]);
            else
                throw new IllegalArgumentException("Can not parse language tag: [" + s + "]");
        }else if(s.contains("_")){
            String [] parts = s.split("_",-1);
            if(parts.length>2) result = new Locale(parts[0],parts[1],parts[2]);
            else if(parts.length>1) result = new Locale(parts[0],parts[1]);
            else if(parts.length==1) result = new Locale(parts[0]);
            else
                throw new IllegalArgumentException("Can not parse language tag: [" + s + "]");
        }else{
            result = new Locale(s);
        }
        return result;
    }

    static {
        // Builds an empty list on class load; the result is not kept.
        create();
    }

}
