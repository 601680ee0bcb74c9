/*
 * Builds a StackTraceElement for a Kotlin continuation from the annotation on its generated class
 * and the label field of its state machine. The label is read by reflection, and any failure to
 * read it falls back to -1.
 */
package unnamed;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Reads the @DebugMetadata that the Kotlin compiler puts on the class of a suspend function or
 * lambda, to tell where a continuation frame stands in its source.
 */
final class ContinuationDebug {

    private ContinuationDebug() {
    }

    /**
     * Null when the class carries no debug metadata. The line is that of the suspension point the
     * frame's label points at, or -1 before the first suspension.
     */
    @Nullable
    static StackTraceElement getStackTraceElement(@NotNull BaseContinuationImpl continuation) {
        DebugMetadata metadata = continuation.getClass().getAnnotation(DebugMetadata.class);
        if (metadata == null) {
            return null;
        }
        int label = getLabel(continuation);
        // Worked example: a stored label of 2 becomes index 1, so the line is l()[1]. A stored
        // label of 0 gives -1. An index past the end of l() also gives -1, never an exception.
        int lineNumber = label < 0 || label >= metadata.l().length ? -1 : metadata.l()[label];
        // c, m and f are the class name, method name and source file of the annotated class.
        return new StackTraceElement(metadata.c(), metadata.m(), metadata.f(), lineNumber);
    }

    // The generated class keeps its state-machine position in an int field named label, one past
    // the index of the suspension point it last reached.
    private static int getLabel(BaseContinuationImpl continuation) {
        try {
            Field field = continuation.getClass().getDeclaredField("label");
            field.setAccessible(true);
            Object value = field.get(continuation);
            // A field that is not an Integer counts as 0, which gives -1.
            return (value instanceof Integer ? (Integer) value : 0) - 1;
        } catch (Exception e) {
            return -1;
        }
    }
}
