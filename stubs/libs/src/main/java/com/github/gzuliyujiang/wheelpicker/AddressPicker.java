// Stand-in for AndroidPicker's AddressPicker (com.github.gzuliyujiang.wheelpicker), which isn't
// served here: a bottom dialog with linked province/city/county wheels over an address JSON file
// ([{"name", "city": [{"name", "area": [{"name"}]}]}]) read from the app's assets, or, when the
// app has no such asset, from the small file shipped beside this class.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends Dialog {
    private final TextView titleView;
    private final LinkageWheelLayout wheelLayout;
    private OnAddressPickedListener onAddressPickedListener;
    private String defaultProvince, defaultCity, defaultCounty;

    public AddressPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = headerText("取消");
        titleView = headerText("");
        titleView.setGravity(Gravity.CENTER);
        TextView ok = headerText("确定");
        header.addView(cancel);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(ok);
        wheelLayout = new LinkageWheelLayout(activity);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        root.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> confirm());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Loads the address data from the asset at assetPath (or the bundled file of that name).
     * addressMode 0 shows province, city and county; 1 shows province and city only.
     */
    public void setAddressMode(String assetPath, int addressMode) {
        // Only modes 0 and 1 are accepted here, and any other value throws
        // IllegalArgumentException; AndroidPicker also has a mode 2 that shows city and county
        // wheels, which this stub rejects.
        if (addressMode != 0 && addressMode != 1) {
            throw new IllegalArgumentException("Unsupported address mode " + addressMode);
        }
        List<ProvinceEntity> provinces = parse(read(assetPath));
        wheelLayout.setData(provinces, addressMode == 0);
        wheelLayout.setDefaultValue(defaultProvince, defaultCity, defaultCounty);
    }

    /** The names selected when the data is (or has been) loaded. */
    public void setDefaultValue(String province, String city, String county) {
        defaultProvince = province;
        defaultCity = city;
        defaultCounty = county;
        wheelLayout.setDefaultValue(province, city, county);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        onAddressPickedListener = listener;
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }

    public WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    public WheelView getThirdWheelView() {
        return wheelLayout.getThirdWheelView();
    }

    /** Hands the selection to the listener (nothing when no data is loaded) and closes. */
    private void confirm() {
        ProvinceEntity province = (ProvinceEntity) getFirstWheelView().getCurrentItem();
        if (province != null && onAddressPickedListener != null) {
            onAddressPickedListener.onAddressPicked(province,
                    (CityEntity) getSecondWheelView().getCurrentItem(), (CountyEntity) wheelLayout.getThirdItem());
        }
        dismiss();
    }

    private String read(String path) {
        InputStream in;
        // When the path is not an app asset, this stub falls back to Class.getResourceAsStream,
        // which resolves a path without a leading slash against this class's package;
        // AndroidPicker's asset-path loading reads only from the app's assets.
        try {
            in = getContext().getAssets().open(path);
        } catch (IOException notAnAsset) {
            in = AddressPicker.class.getResourceAsStream(path);
            if (in == null) throw new IllegalStateException("Address data not found: " + path);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = stream.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Can't read address data " + path, e);
        }
    }

    private static List<ProvinceEntity> parse(String json) {
        try {
            JSONArray ps = new JSONArray(json);
            List<ProvinceEntity> provinces = new ArrayList<>();
            for (int i = 0; i < ps.length(); i++) {
                JSONObject p = ps.getJSONObject(i);
                JSONArray cs = p.optJSONArray("city");
                List<CityEntity> cities = new ArrayList<>();
                for (int j = 0; cs != null && j < cs.length(); j++) {
                    JSONObject c = cs.getJSONObject(j);
                    JSONArray as = c.optJSONArray("area");
                    List<CountyEntity> counties = new ArrayList<>();
                    for (int k = 0; as != null && k < as.length(); k++) {
                        counties.add(new CountyEntity(as.getJSONObject(k).getString("name")));
                    }
                    cities.add(new CityEntity(c.getString("name"), counties));
                }
                provinces.add(new ProvinceEntity(p.getString("name"), cities));
            }
            return provinces;
        } catch (JSONException e) {
            throw new IllegalStateException("Bad address data", e);
        }
    }

    private TextView headerText(String text) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        v.setPadding(dp(16), 0, dp(16), 0);
        v.setGravity(Gravity.CENTER_VERTICAL);
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    private int dp(int dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }
}
