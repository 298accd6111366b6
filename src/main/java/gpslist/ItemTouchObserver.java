/*
 * Touch listener that reports taps on RecyclerView children to an ItemClickHandler but never
 * intercepts, so the child views still handle the same touches. Its GestureDetector uses
 * ItemGestureListener in mode 1, which also reports long presses to this handler.
 */
package gpslist;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemTouchObserver implements RecyclerView.OnItemTouchListener {

    ItemClickHandler callback;
    private GestureDetector gestureDetector;

    public ItemTouchObserver(FragmentActivity activity, RecyclerView recyclerView, ItemClickHandler callback) {
        this.callback = callback;
        // Mode 1 makes the gesture listener cast its owner to this class for long presses.
        this.gestureDetector = new GestureDetector(activity, new ItemGestureListener(this, recyclerView, 1));
    }

    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Events reach the detector only over a child with a handler set; a confirmed tap calls
        // the handler with the child's adapter position.
        if(child != null && this.callback != null && this.gestureDetector != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            this.callback.onItemClick(recyclerView.getChildAdapterPosition(child));
        }

        // Always false, so the touch continues to the child even after a tap was reported.
        return false;
    }

    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
