// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), which isn't
// served here: a title told when it gets or loses the selection, and how far a scroll has gone.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes 0 to 1 as the pager scrolls away from this title's page. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes 0 to 1 as the pager scrolls onto this title's page. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
