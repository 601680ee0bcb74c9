/*
 * fromView climbs from a view to its content root and returns the overlay already living there, or
 * creates a ViewGroupOverlay2 over that root. The drawing is done by OverlayViewGroup. It joins
 * the host only on its first add, so a fromView call made before that finds nothing and creates
 * another overlay. It leaves the host again once its last drawable and child are gone. Drawables
 * are painted after the group's children and redraw through their callback. Views handed to it are
 * moved in from their old parent at the same screen position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

/**
 * Overlay for systems without View.getOverlay: a ViewGroup laid over the host's content view that
 * draws the added drawables and hosts the added views above everything else.
 */
class ViewOverlayBase implements DrawableOverlay {
    /**
     * The view that does the drawing; subclasses reach it directly.
     */
    protected OverlayViewGroup overlayViewGroup;

    ViewOverlayBase(Context context, ViewGroup hostView, View requestingView) {
        overlayViewGroup = new OverlayViewGroup(context, hostView, requestingView, this);
    }

    /**
     * Returns the overlay already attached to the view's content root, or creates one over it.
     */
    static ViewOverlayBase fromView(ViewGroup view) {
        ViewGroup contentView = getContentView(view);
        if (contentView == null) {
            return null;
        }
        // Only direct children of the content root are searched, which is where attachToHost
        // places the group.
        for (int i = 0; i < contentView.getChildCount(); i++) {
            View child = contentView.getChildAt(i);
            if (child instanceof OverlayViewGroup) {
                return ((OverlayViewGroup) child).overlay;
            }
        }
        return new ViewGroupOverlay2(view.getContext(), contentView, view);
    }

    private static ViewGroup getContentView(View view) {
        View current = view;
        while (current != null) {
            // If no ancestor has android.R.id.content, the topmost view is used when it is a
            // ViewGroup, otherwise the result is null.
            if (current.getId() == android.R.id.content && current instanceof ViewGroup) {
                return (ViewGroup) current;
            }
            ViewParent parent = current.getParent();
            if (!(parent instanceof ViewGroup)) {
                return current instanceof ViewGroup ? (ViewGroup) current : null;
            }
            current = (View) parent;
        }
        return null;
    }

    @Override
    public void add(Drawable drawable) {
        overlayViewGroup.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlayViewGroup.remove(drawable);
    }

    static class OverlayViewGroup extends ViewGroup {
        final ViewGroup hostView;
        final View requestingView;
        final ViewOverlayBase overlay;
        private final ArrayList<Drawable> drawables = new ArrayList<>();

        OverlayViewGroup(Context context, ViewGroup hostView, View requestingView, ViewOverlayBase overlay) {
            super(context);
            this.hostView = hostView;
            this.requestingView = requestingView;
            this.overlay = overlay;
            // The frame is set straight from the host's current size, with left and top at 0, so
            // no layout pass is needed before drawing.
            setRight(hostView.getWidth());
            setBottom(hostView.getHeight());
            // ViewGroup starts with will-not-draw set; clearing it keeps the group in the drawing
            // pass.
            setWillNotDraw(false);
        }

        void add(Drawable drawable) {
            attachToHost();
            // A drawable that is already present is not added twice, though the group still
            // attaches to the host.
            if (!drawables.contains(drawable)) {
                drawables.add(drawable);
                // Being the callback routes the drawable's invalidations to invalidateDrawable
                // below.
                drawable.setCallback(this);
                invalidate(drawable.getBounds());
            }
        }

        void remove(Drawable drawable) {
            // Only a drawable that was present gets invalidated and unhooked, and only then can
            // the group detach.
            if (drawables.remove(drawable)) {
                invalidate(drawable.getBounds());
                drawable.setCallback(null);
                detachWhenEmpty();
            }
        }

        /**
         * A view that has a parent is moved here, keeping its place on screen.
         */
        void add(View child) {
            attachToHost();
            if (child.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) child.getParent();
                if (parent != this) {
                    int[] parentLocation = new int[2];
                    int[] hostLocation = new int[2];
                    parent.getLocationOnScreen(parentLocation);
                    hostView.getLocationOnScreen(hostLocation);
                    // Offset by the old parent's screen position minus the host's: a child at (10,
                    // 20) in a parent placed 100 px right of the host ends up at (110, 20) here.
                    child.offsetLeftAndRight(parentLocation[0] - hostLocation[0]);
                    child.offsetTopAndBottom(parentLocation[1] - hostLocation[1]);
                    parent.removeView(child);
                }
            }
            // A child already in this group is not added again; so is one whose parent is a
            // non-ViewGroup.
            if (child.getParent() == null) {
                addView(child);
            }
        }

        void remove(View child) {
            removeView(child);
            // The group detaches after its last view only when no drawables remain either.
            detachWhenEmpty();
        }

        private void attachToHost() {
            if (getParent() == null) {
                hostView.addView(this);
            }
        }

        private void detachWhenEmpty() {
            // The parent check leaves the group alone when it is not attached to this host.
            if (getChildCount() == 0 && drawables.isEmpty() && getParent() == hostView) {
                hostView.removeView(this);
            }
        }

        @Override
        protected boolean verifyDrawable(Drawable who) {
            // Lets the platform accept invalidations and state changes from overlay drawables as
            // well as from the group's own.
            return super.verifyDrawable(who) || drawables.contains(who);
        }

        @Override
        public void invalidateDrawable(Drawable drawable) {
            // Only the drawable's bounds are redrawn.
            invalidate(drawable.getBounds());
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Children are drawn first, so the drawables are painted over the views added here.
            super.dispatchDraw(canvas);
            for (Drawable drawable : drawables) {
                drawable.draw(canvas);
            }
        }

        /**
         * Children keep the bounds they were given; the overlay never moves them.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Calling layout with unchanged bounds still runs each child's own layout pass.
                child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            }
        }
    }
}
