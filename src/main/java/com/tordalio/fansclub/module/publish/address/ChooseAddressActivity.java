/*
 * Runs a one-shot location request through LocationManager and turns the fix into a list of place
 * names. The listener stops the manager on the first fix and passes the fix to showPlaces.
 * showPlaces rebuilds two parallel lists: the AddressBean objects and the strings the ListView
 * shows. A tap maps the row position back to its bean, and choose packs that bean into the result
 * intent. onDestroy stops the manager again for the case where no fix ever arrived.
 */
package com.tordalio.fansclub.module.publish.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.AddressBean;
import com.tordalio.fansclub.location2.LocationManager;
import com.draleno.corelib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置: lists the places of the current location fix, from the street up to the city, after
 * a "不显示位置" entry; the chosen one goes back to the publish screen as "address".
 */
public class ChooseAddressActivity extends BaseActivity {
    /**
     * Kept in step with the adapter: add appends to both and showPlaces clears both, so row N of
     * the list is addresses.get(N).
     */
    final List<AddressBean> addresses = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private LocationManager locationManager;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ListView lvAddress = findViewById(R.id.lv_address);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        // The toolbar's back arrow finishes without setResult, so the caller gets a cancelled
        // result.
        toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvAddress.setAdapter(adapter);
        // Relies on the parallel order; rows exist only after showPlaces has filled both lists.
        lvAddress.setOnItemClickListener((parent, view, position, id) -> choose(addresses.get(position)));
        // LocationManager's option asks for the address, which the places are made of.
        locationManager = new LocationManager(this);
        locationManager.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping inside the first callback keeps later fixes from rebuilding the list
                // while the user is choosing.
                locationManager.stop();
                showPlaces(location);
            }
        });
        locationManager.start();
    }

    final void showPlaces(BDLocation location) {
        // Every entry, including the hide-location one, carries the same coordinates as text, e.g.
        // 31.23 becomes "31.23".
        String latitude = location.getLatitude() + "";
        String longitude = location.getLongitude() + "";
        // Both lists are cleared together so a repeated call cannot leave them out of step.
        addresses.clear();
        adapter.clear();
        // The first entry hides the place; the publish screen sends it as an empty address.
        add("不显示位置", latitude, longitude);
        // Null parts become "" so the concatenation never produces "null", and the checks below
        // treat missing and blank alike.
        String city = nonNull(location.getCity());
        String district = nonNull(location.getDistrict());
        String street = nonNull(location.getStreet());
        // Rows run from most to least precise. With city A, district B and street C the rows are:
        // hide, ABC, AB, A. With no street they are: hide, AB, A. With no parts at all, only the
        // hide row remains.
        if (!TextUtils.isEmpty(street)) {
            add(city + district + street, latitude, longitude);
        }
        if (!TextUtils.isEmpty(district)) {
            add(city + district, latitude, longitude);
        }
        if (!TextUtils.isEmpty(city)) {
            add(city, latitude, longitude);
        }
        adapter.notifyDataSetChanged();
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private void add(String name, String latitude, String longitude) {
        AddressBean bean = new AddressBean();
        bean.setName(name);
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);
        addresses.add(bean);
        adapter.add(name);
    }

    final void choose(AddressBean address) {
        Bundle bundle = new Bundle();
        // The bean sits in a Bundle under "address", and that Bundle is itself the intent extra
        // "address", so the reader first gets the bundle extra and then the serializable from it.
        bundle.putSerializable("address", address);
        Intent data = new Intent();
        data.putExtra("address", bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers leaving before any fix came. After a fix, the listener has already stopped the
        // manager once.
        locationManager.stop();
        super.onDestroy();
    }
}
