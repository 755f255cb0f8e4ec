// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), which isn't
// served here: a row of the adapter's title views (scrolling sideways unless in adjust mode, where
// they share the width), with the adapter's indicator drawn behind them, both following the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private boolean[] selected = new boolean[0];
    private final List<PositionData> positions = new ArrayList<>();
    private int[] layoutKey = new int[0];

    private int currentIndex;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastOffsetSum;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        if (attached) build();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** Takes effect the next time the titles are built. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    private void build() {
        removeAllViews();
        titles.clear();
        positions.clear();
        layoutKey = new int[0];
        indicator = null;
        scrollView = null;
        Context context = getContext();

        FrameLayout row = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        row.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter == null) {
            selected = new boolean[0];
            return;
        }

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (!(title instanceof View)) {
                throw new IllegalStateException("The title view at " + i + " must be a View");
            }
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
            titles.add(title);
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        if (currentIndex >= count) currentIndex = Math.max(0, count - 1);
        selected = new boolean[count];
        for (int i = 0; i < count; i++) {
            if (i == currentIndex) {
                selected[i] = true;
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
    }

    /** After each layout, hands the titles' bounds to the indicator when they changed. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        int n = titleContainer.getChildCount();
        int[] key = new int[n * 4];
        for (int i = 0; i < n; i++) {
            View v = titleContainer.getChildAt(i);
            key[i * 4] = v.getLeft();
            key[i * 4 + 1] = v.getTop();
            key[i * 4 + 2] = v.getRight();
            key[i * 4 + 3] = v.getBottom();
        }
        // The indicator gets new bounds only when some title's bounds changed since the last
        // layout, not after every layout as its interface says. The current page is re-selected on
        // layout only in that case too.
        if (Arrays.equals(key, layoutKey)) return;
        layoutKey = key;
        positions.clear();
        for (int i = 0; i < n; i++) {
            PositionData d = new PositionData();
            d.mLeft = key[i * 4];
            d.mTop = key[i * 4 + 1];
            d.mRight = key[i * 4 + 2];
            d.mBottom = key[i * 4 + 3];
            positions.add(d);
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
        if (scrollState == SCROLL_STATE_IDLE && currentIndex < n) {
            if (indicator != null) indicator.onPageScrolled(currentIndex, 0f, 0);
            scrollToward(currentIndex, 0f, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titles.size();
        float sum = position + positionOffset;
        boolean leftToRight = sum >= lastOffsetSum;
        lastOffsetSum = sum;
        if (position < 0 || position >= count) return;
        // Only the two pages on either side of the offset are told. Unlike the library's
        // navigator, titles get no final onEnter or onLeave at 1f when a scroll settles at offset
        // 0, so their settled look has to come from onSelected and onDeselected.
        if (positionOffset > 0f && position + 1 < count) {
            if (leftToRight) {
                titles.get(position).onLeave(position, count, positionOffset, true);
                titles.get(position + 1).onEnter(position + 1, count, positionOffset, true);
            } else {
                titles.get(position + 1).onLeave(position + 1, count, 1f - positionOffset, false);
                titles.get(position).onEnter(position, count, 1f - positionOffset, false);
            }
        }
        scrollToward(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
        int count = titles.size();
        currentIndex = position;
        for (int i = 0; i < count; i++) {
            if (i == position && !selected[i]) {
                selected[i] = true;
                titles.get(i).onSelected(i, count);
            } else if (i != position && selected[i]) {
                selected[i] = false;
                titles.get(i).onDeselected(i, count);
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
        if (scrollState == SCROLL_STATE_IDLE && position >= 0 && position < count) {
            if (indicator != null) indicator.onPageScrolled(position, 0f, 0);
            scrollToward(position, 0f, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    /** Scrolls the row so the point between two titles' centres sits mid-screen. */
    private void scrollToward(int position, float offset, boolean smooth) {
        if (scrollView == null || position < 0 || position >= positions.size()) return;
        PositionData cur = positions.get(position);
        PositionData next = position + 1 < positions.size() ? positions.get(position + 1) : cur;
        float center = cur.horizontalCenter() + (next.horizontalCenter() - cur.horizontalCenter()) * offset;
        // The pivot is fixed at half the scroll view's width. This stub has no setting to move it,
        // unlike the library's navigator.
        int x = Math.max(0, (int) (center - scrollView.getWidth() / 2f));
        if (smooth) scrollView.smoothScrollTo(x, 0);
        else scrollView.scrollTo(x, 0);
    }
}
