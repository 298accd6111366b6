/*
 * Supplies the main screen's pager with its pages: createFragment builds a new fragment for each
 * position the pager asks for, and getItemCount limits how many positions it asks for.
 */
package screen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kr.teltevex.gps.GpsListFragment;
import kr.teltevex.gps.GpsTabFragment;
import kr.teltevex.gps.LocationProvider;

/**
 * The main screen's three pages in tab order: 0 GPS, 1 map, 2 history.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions 0 and 1 each get their own fragment; every other position falls to the default
        // and gets the list fragment, which in practice is only 2 because getItemCount caps the
        // count at three.
        switch (position) {
            case 0:
                return new GpsTabFragment();
            case 1:
                return new LocationProvider();
            default:
                return new GpsListFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
