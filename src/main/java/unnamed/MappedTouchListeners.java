/*
 * Builds touch listeners that log a mapped event when a touch ends on a bound view and then pass
 * the touch to whatever touch listener the host view already had. The factory runs under
 * CrashShieldHandler, returning null instead of a listener when the class is flagged or creation
 * throws. Each listener holds its views weakly, so it does not keep them in memory.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.appevents.codeless.internal.EventBinding;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class MappedTouchListeners {

    private MappedTouchListeners() {
    }

    @NotNull
    public static final MappedTouchListener createListener(@NotNull final EventBinding mapping, @NotNull final View rootView, @NotNull final View hostView) {
        // Once this class is flagged as crashing, no further listeners are created.
        if (CrashShieldHandler.isObjectCrashing(MappedTouchListeners.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(mapping, "mapping");
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(hostView, "hostView");
            return new MappedTouchListener(mapping, rootView, hostView);
        } catch (Throwable th) {
            // The error is handed to CrashShieldHandler and null is returned.
            CrashShieldHandler.handleThrowable(th, MappedTouchListeners.class);
            return null;
        }
    }

    public static final class MappedTouchListener implements View.OnTouchListener {
        private boolean isListening;
        private final View.OnTouchListener originalListener;
        private final WeakReference<View> hostView;
        private final WeakReference<View> rootView;
        private final EventBinding mapping;

        public MappedTouchListener(@NotNull EventBinding mapping, @NotNull View rootView, @NotNull View hostView) {
            Intrinsics.checkNotNullParameter(mapping, "mapping");
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(hostView, "hostView");
            this.mapping = mapping;
            this.hostView = new WeakReference<>(hostView);
            this.rootView = new WeakReference<>(rootView);
            // Captured once here, so a listener set on the host later is not the one delegated to.
            this.originalListener = ViewHierarchy.getExistingOnTouchListener(hostView);
            this.isListening = true;
        }

        public final boolean isListening() {
            return this.isListening;
        }

        @Override
        public boolean onTouch(@NotNull View view, @NotNull MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            View view2 = this.rootView.get();
            View view3 = this.hostView.get();
            boolean performedClick = false;
            // If either view has been collected no event is logged, but the touch is still
            // delegated.
            if (view2 != null && view3 != null) {
                // 1 is MotionEvent.ACTION_UP
                if (motionEvent.getAction() == 1) {
                    ViewEventLogger.logEvent(this.mapping, view2, view3);
                }

            }
            View.OnTouchListener onTouchListener = this.originalListener;
            // Returns true only when an original listener exists and consumed the event; otherwise
            // false, so the view's default touch handling still runs.
            return (onTouchListener == null || true != onTouchListener.onTouch(view, motionEvent)) ? performedClick : true;
        }
    }
}
