package gpslist;

/**
 * Callback pair for item taps and long presses, each given an adapter position.
 */
public interface ItemClickHandler {

    void onItemClick(final int position);

    void onItemLongClick(final int position);
}
