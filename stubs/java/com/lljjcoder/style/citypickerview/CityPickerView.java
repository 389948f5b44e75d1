// Stands in for citypicker (com.lljjcoder), which is not served: picks a region from a small
// shipped list in plain list dialogs, one per level (country, then province, then city), and
// reports it to the listener; backing out or the cancel button reports a cancel.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CountryBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {

    /** Countries; only the first has provinces in this list. */
    private static final String[] COUNTRIES = {"中国", "美国", "日本", "英国"};
    private static final String[] PROVINCES = {"北京市", "上海市", "广东省", "浙江省", "四川省"};
    /** The cities (for a municipality, its districts) of each province, in the same order. */
    private static final String[][] CITIES = {
            {"东城区", "西城区", "朝阳区", "海淀区"},
            {"黄浦区", "徐汇区", "浦东新区"},
            {"广州市", "深圳市", "珠海市"},
            {"杭州市", "宁波市", "温州市"},
            {"成都市", "绵阳市"},
    };

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener = new OnCityItemClickListener();

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        show(config.getTitle(), COUNTRIES, (dialog, which) -> {
            CountryBean country = new CountryBean(COUNTRIES[which]);
            if (which == 0) {
                pickProvince(country);
            } else {
                listener.onSelected(country, null, null);
            }
        });
    }

    private void pickProvince(CountryBean country) {
        show(country.getName(), PROVINCES, (dialog, which) -> {
            ProvinceBean province = new ProvinceBean(PROVINCES[which]);
            String[] cities = CITIES[which];
            show(province.getName(), cities,
                    (d, city) -> listener.onSelected(country, province, cities[city]));
        });
    }

    private void show(String title, String[] items, DialogInterface.OnClickListener onPick) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, onPick)
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel())
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }
}
