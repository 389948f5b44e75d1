/*
 * Nearby-users tab. newInstance stores its argument in the static radius, which both location
 * listeners read. When the tab becomes visible, a user with no saved token is sent to
 * SlidingActivity. Otherwise, missing location permissions are requested, or a location request
 * starts whose result replaces the list. A sticky "login" event also triggers the permission
 * request, and a lasting denial shows a dialog that can lead to the app's settings page.
 */
package com.tordalio.fansclub.module.club.member;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.location.LocationHelper;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.runtimepermissions.PermissionsManager;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyFragment extends BaseFragment implements BaseView {
    /**
     * Fine and coarse location are requested together, and both must be held before locating
     * starts directly.
     */
    private static String[] permissions={
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    @BindView(R.id.rv_nearby)
    LRecyclerView rvNearby;
    /**
     * Starts true and is set to false by either location listener when a fix arrives.
     */
    boolean needLocate = true;
    NearbyMemberAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Static, so all instances share one value and each newInstance call overwrites it. The
     * listeners read it when they send the request.
     */
    static String radius = "0";
    String latitude;
    String longitude;

    private LRecyclerViewAdapter wrapperAdapter = null;


    public static NearbyFragment newInstance(String selectedRadius) {
        radius = selectedRadius;
        NearbyFragment fragment = new NearbyFragment();
        return fragment;
    }

    private void checkLocationPermission() {
        requestLocationPermission();

    }

    @TargetApi(23)
    private void requestLocationPermission() {
        // The outcome comes back through onRequestPermissionsResult, which passes it to
        // PermissionsManager so that LocationPermissionCallback runs.
        PermissionsManager.getInstance().requestPermissions(this,
                permissions,
                new LocationPermissionCallback(this));
        return;
    }

    @Override
    protected void initData() {
        latitude = PreferenceHelper.get("latitude", "").toString();
        longitude = PreferenceHelper.get("longitude", "").toString();
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new NearbyMemberAdapter(getContext());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        rvNearby.setAdapter(wrapperAdapter);
        rvNearby.setHasFixedSize(true);
        rvNearby.setLayoutManager(layoutManager);
        rvNearby.setPullRefreshEnabled(false);
        rvNearby.setNestedScrollingEnabled(false);
        wrapperAdapter.setOnItemClickListener(new NearbyItemClickListener(this));
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }


    /**
     * Because the subscription is sticky, a "login" message posted before this fragment registered
     * is still delivered. Any other message is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(String message) {
        if (message.equals("login")) {
            requestLocationPermission();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding first lets PermissionsManager notify the pending LocationPermissionCallback
        // before the denial check below.
        PermissionsManager.getInstance().notifyPermissionsChange(
                permissions,
                grantResults);
        // Only the first denied permission is examined, and the loop stops there whether or not a
        // dialog appears.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false result means the system will not ask again. Only then
                // does the dialog send the user to settings.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                            .setMessage("定位服务尚未开启\n请在设置-定位服务中打开")
                            .setPositiveButton("去授权", new PermissionDialogPositiveListener(this))
                            .setNegativeButton("取消", new PermissionDialogNegativeListener(this))
                            .setOnCancelListener(new PermissionDialogCancelListener(this));
                    VdsAgent.showAlertDialogBuilder(builder,builder.show());

                }
                break;
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it, and nothing happens while the tab is
        // hidden.
        if (getUserVisibleHint()) {
            if (!TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
                if (!PermissionsManager.getInstance().hasAllPermissions(getActivity().getApplicationContext(), permissions)) {
                    checkLocationPermission();
                    // Returns without locating. Locating then starts from
                    // LocationPermissionCallback if the user grants permission.
                    return;
                }
                //开启定位服务
                LocationHelper.getInstance().startLocation(getActivity().getApplicationContext(),new NearbyLocationListener(this));
            } else {
                getActivity().startActivity(new Intent(getActivity(), SlidingActivity.class));

            }
        }
    }

}
