/*
 * A GestureDetector, fed from onInterceptTouchEvent, decides what counts as a tap. Because
 * onSingleTapUp returns true, the detector reports the tap on the lifting event, and the click
 * goes to the row under that event. Long presses come from the detector's own callback, which
 * looks up the row under the press point. onInterceptTouchEvent always returns false, so the list
 * never takes over the gesture.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a list's rows into row clicks for the listener, with the row's
 * view and position. The touches still reach the rows.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child != null && RecyclerItemClickListener.this.listener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION for a row that
                    // is being removed or rebound.
                    RecyclerItemClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The detector only sees events that land on a row while a listener exists, because the
        // checks short-circuit, so a gesture that starts between rows is not tracked.
        if (child != null && listener != null && gestureDetector.onTouchEvent(event)) {
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
