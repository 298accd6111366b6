/*
 * Touch listener that turns taps on RecyclerView children into ItemClickCallback calls and then
 * takes over the gesture. It feeds events to a GestureDetector driven by ItemGestureListener in
 * mode 0. That listener also delivers long presses to the same callback.
 */
package gpslist;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemTouchConsumer implements RecyclerView.OnItemTouchListener {

    ItemClickCallback callback;
    private GestureDetector gestureDetector;

    public ItemTouchConsumer(FragmentActivity activity, RecyclerView recyclerView, ItemClickCallback callback) {
        this.callback = callback;
        // Mode 0 tells the gesture listener to cast its owner to this class when reporting long
        // presses.
        this.gestureDetector = new GestureDetector(activity, new ItemGestureListener(this, recyclerView, 0));
    }

    /**
     * The detector sees an event only when a child lies under the finger and a callback is set, so
     * gestures starting over empty space are never tracked.
     */
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if(child != null && this.callback != null && this.gestureDetector != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            this.callback.onItemClick(recyclerView.getChildAdapterPosition(child));
            // Returning true intercepts the event, so RecyclerView sends the rest of this gesture
            // to onTouchEvent below and the child view does not get the tap.
            return true;
        }

        return false;
    }

    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
