// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what MagicIndicator hands the pager's
// page-change calls to (CommonNavigator, or the app's own navigators).
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's attach, detach and notifyDataSetChanged methods.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
