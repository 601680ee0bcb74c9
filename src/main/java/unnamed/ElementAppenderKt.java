/*
 * Appends one element to an Appendable: through the transform when one is given, otherwise as a
 * CharSequence, a single char, or its String.valueOf text.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ElementAppenderKt {
    public static <T> void appendElement(@NotNull Appendable appendable, T element, @Nullable Function1<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(element));
        } else if (element != null ? element instanceof CharSequence : true) {
            // A null element with no transform also lands here; by Appendable's contract a null
            // CharSequence appends the four characters null.
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(String.valueOf(element));
        }

    }
}
