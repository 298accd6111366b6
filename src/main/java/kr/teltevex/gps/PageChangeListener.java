/*
 * Keeps the tab strip in step with the pager: selecting a page also selects the tab at that
 * position.
 */
package kr.teltevex.gps;

import androidx.viewpager2.widget.ViewPager2;

final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    final SmartGPS gps;
    PageChangeListener(SmartGPS activity) {
        gps = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        if (gps.tabs != null) {
            gps.tabs.getTabAt(position).select();
        }
    }
}
