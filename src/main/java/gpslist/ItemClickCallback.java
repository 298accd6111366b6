/*
 * Callback pair for item taps and long presses, each given an adapter position.
 */
package gpslist;

public interface ItemClickCallback {
    void onItemClick(final int p);

    void onItemLongClick(final int p);
}
