/*
 * Debounces view clicks: onClick forwards to the abstract onDebouncedClick only when at least
 * intervalMillis (default 1000) have passed on the monotonic elapsedRealtime clock since the last
 * forwarded click.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClickHandler implements View.OnClickListener {


    private long lastClickTime;
    private int intervalMillis;

    public ClickHandler(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public ClickHandler() {
        this(1000);
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Ignore clicks that arrive within the interval of the last accepted one
        if (SystemClock.elapsedRealtime() - this.lastClickTime < ((long) this.intervalMillis)) {
            return;
        }
        // Only accepted clicks move the timestamp. E.g. with 1000 ms and a click accepted at 5000,
        // a tap at 5600 is dropped and one at 6000 passes.
        this.lastClickTime = SystemClock.elapsedRealtime();
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(@Nullable View view);
}
