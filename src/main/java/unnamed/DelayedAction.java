/*
 * Base for an action that subclasses drive by taking float progress and saying when they are
 * finished. It carries an optional Kotlin no-argument callback that other code stores and reads
 * through the accessors.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class DelayedAction {
    @Nullable
    private Function0<Unit> callback;

    @Nullable
    public final Function0<Unit> getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable Function0<Unit> function0) {
        this.callback = function0;
    }

    public abstract boolean isFinished();

    public abstract void onProgress(float f);
}
