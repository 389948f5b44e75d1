/*
 * Applies the city picker's result to the pending profile update and shows it on the city row as
 * slash-joined parts; a cancel only shows a toast.
 */
package com.tordalio.fansclub.module.mine.edit;

import android.text.TextUtils;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CountryBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

class CityItemClickListener extends OnCityItemClickListener {

    final EditInfoActivity activity;

    CityItemClickListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        ToastUtils.showLongToast(activity, "已取消");
    }

    @Override
    public void onSelected(CountryBean countryBean, ProvinceBean provinceBean, String city) {
        StringBuilder sb = new StringBuilder();
        if (countryBean != null) {
            activity.putBean.setCountry(countryBean.getName());
            sb.append(countryBean.getName());
            // Outside "中国" the province and city fields are blanked first so that stale values are
            // not kept; the checks below can still fill them if the picker returned names.
            if (!"中国".equals(countryBean.getName())) {
                activity.putBean.setProvince("");
                activity.putBean.setCity("");
            }
        }

        if (provinceBean != null && !TextUtils.isEmpty(provinceBean.getName())) {
            activity.putBean.setProvince(provinceBean.getName());
            sb.append("/" + provinceBean.getName());
        }

        if (!TextUtils.isEmpty(city)) {
            activity.putBean.setCity(city);
            sb.append("/" + city);
        }
        // Example: "中国", "广东", "深圳" gives "中国/广东/深圳"; with no country the text starts at "/".
        activity.tvEditCity.setText(sb.toString() + "");
    }
}
