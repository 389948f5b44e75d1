// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the tab titles that
// CommonNavigator moves with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The library's interface also has onPageSelected and onPageScrollStateChanged.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** Where each title sits in the strip, given after every layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
