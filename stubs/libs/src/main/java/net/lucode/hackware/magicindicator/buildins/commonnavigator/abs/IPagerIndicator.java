// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which isn't
// served here: the view drawn behind the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' bounds, in the title row's coordinates, one per page, after every layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
