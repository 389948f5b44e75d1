// Stands in for citypicker (com.lljjcoder), which is not served: what the picker tells the app,
// a chosen region or that the pick was cancelled.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CountryBean;
import com.lljjcoder.bean.ProvinceBean;

public class OnCityItemClickListener {

    /** The country always; the province and city when the country has them, else null. */
    public void onSelected(CountryBean country, ProvinceBean province, String city) {
    }

    public void onCancel() {
    }
}
