/*
 * Gesture listener shared by ItemTouchConsumer and ItemTouchObserver. It reports long presses on a
 * RecyclerView child to the owning listener's callback. Confirming every single tap lets the
 * owners detect taps from GestureDetector's return value.
 */
package gpslist;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * 0 means the owner is an ItemTouchConsumer, any other value an ItemTouchObserver. A mismatch
     * throws ClassCastException on the first long press.
     */
    public final int mode;
    /**
     * Only its callback is read, after casting by mode.
     */
    final RecyclerView.OnItemTouchListener listener;
    final RecyclerView view;

    public ItemGestureListener(RecyclerView.OnItemTouchListener listener, RecyclerView recyclerView, int mode) {
        super();
        this.mode = mode;
        this.listener = listener;
        this.view = recyclerView;
    }

    public final void onLongPress(MotionEvent event) {
        switch (mode) {
            case 0: {
                // A long press over empty space finds no child and is ignored.
                View child = view.findChildViewUnder(event.getX(), event.getY());
                if (child != null) {
                    ItemTouchConsumer consumer = (ItemTouchConsumer) listener;
                    if (consumer.callback != null) {
                        // The position can be -1 when the child is not yet bound, and the callback
                        // receives it unchanged.
                        consumer.callback.onItemLongClick(view.getChildAdapterPosition(child));
                    }
                }
                return;
            }
            default: {
                View child = view.findChildViewUnder(event.getX(), event.getY());
                if (child != null) {
                    ItemTouchObserver observer = (ItemTouchObserver) listener;
                    if (observer.callback != null) {
                        observer.callback.onItemLongClick(view.getChildAdapterPosition(child));
                    }
                }
                return;
            }
        }
    }

    /**
     * Returning true makes GestureDetector.onTouchEvent report true on the up event of a tap,
     * which the touch listeners treat as a click.
     */
    public final boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
