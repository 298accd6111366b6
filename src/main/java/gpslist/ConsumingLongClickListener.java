/*
 * Long-click listener that reports every long click as handled, so no further long-click handling
 * runs for that view.
 */
package gpslist;

import android.view.View;

final class ConsumingLongClickListener implements View.OnLongClickListener {

    public ConsumingLongClickListener(int index) {
        super();
    }

    public final boolean onLongClick(View view) {
        return true;
    }
}
