// Stand-in for AndroidPicker's LinkageWheelLayout (com.github.gzuliyujiang.wheelpicker), which
// isn't served here: province, city and county wheels side by side, linked so that changing a
// wheel refreshes the ones after it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private List<ProvinceEntity> provinces = Collections.emptyList();
    private OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        for (WheelView w : new WheelView[]{firstWheelView, secondWheelView, thirdWheelView}) {
            addView(w, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        firstWheelView.setOnValueChangedListener((p, o, n) -> {
            fillCities(0, 0);
            notifySelected();
        });
        secondWheelView.setOnValueChangedListener((p, o, n) -> {
            fillCounties(0);
            notifySelected();
        });
        thirdWheelView.setOnValueChangedListener((p, o, n) -> notifySelected());
    }

    /** showCounty false hides the county wheel, which then selects nothing. */
    public void setData(List<ProvinceEntity> provinces, boolean showCounty) {
        this.provinces = provinces;
        thirdWheelView.setVisibility(showCounty ? View.VISIBLE : View.GONE);
        setDefaultValue(null, null, null);
    }

    /** Selects the named items; a name not found (or null) selects the first item of its wheel. */
    public void setDefaultValue(String province, String city, String county) {
        int p = indexOf(provinces, province);
        firstWheelView.setData(provinces, p);
        ProvinceEntity pe = (ProvinceEntity) firstWheelView.getCurrentItem();
        fillCities(pe == null ? 0 : indexOf(pe.getCityList(), city), 0);
        CityEntity ce = (CityEntity) secondWheelView.getCurrentItem();
        fillCounties(ce == null ? 0 : indexOf(ce.getCountyList(), county));
        notifySelected();
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.listener = listener;
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    /** The county wheel's item, or null while it is hidden. */
    public Object getThirdItem() {
        return thirdWheelView.getVisibility() == View.VISIBLE ? thirdWheelView.getCurrentItem() : null;
    }

    /** Tells the listener the current choice once the wheels are on screen. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        notifySelected();
    }

    private void fillCities(int cityPosition, int countyPosition) {
        ProvinceEntity pe = (ProvinceEntity) firstWheelView.getCurrentItem();
        secondWheelView.setData(pe == null ? null : pe.getCityList(), cityPosition);
        fillCounties(countyPosition);
    }

    private void fillCounties(int countyPosition) {
        CityEntity ce = (CityEntity) secondWheelView.getCurrentItem();
        thirdWheelView.setData(ce == null ? null : ce.getCountyList(), countyPosition);
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onLinkageSelected(firstWheelView.getCurrentItem(), secondWheelView.getCurrentItem(), getThirdItem());
        }
    }

    private static int indexOf(List<?> items, String name) {
        if (name == null || items == null) return 0;
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(String.valueOf(items.get(i)))) return i;
        }
        return 0;
    }
}
