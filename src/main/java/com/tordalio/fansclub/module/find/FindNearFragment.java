/*
 * Lists nearby content and gates it behind login and location permission. initData reads the last
 * stored coordinates and sets up the list with its click handler. Each time the page becomes
 * visible, setUserVisibleHint sends a user without a token to SlidingActivity; otherwise it asks
 * for location permissions or, when they are held, starts a location request.
 * onRequestPermissionsResult passes the results to PermissionManager and offers a settings dialog
 * when a location permission was denied without a rationale.
 */
package com.tordalio.fansclub.module.find;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.location.LocationHelper;
import com.tordalio.fansclub.module.sliding.SlidingActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.runtimepermissions.PermissionManager;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 附近
 */
@SuppressWarnings("unchecked")
public class FindNearFragment extends BaseFragment{

    /**
     * Fine and coarse location are requested and checked as one set.
     */
    private static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @BindView(R.id.rv_nearby)
    LRecyclerView rvNearby;

    NearbyAdapter adapter;
    private LinearLayoutManager layoutManager;

    String latitude;
    String longitude;

    /**
     * Cleared whenever the page is hidden.
     */
    protected boolean loaded;

    boolean autoRefresh = true;

    private void requestPermission() {
        requestLocationPermission();
    }

    //地图相关权限
    @TargetApi(Build.VERSION_CODES.M)
    private void requestLocationPermission() {
        PermissionManager.getInstance().request(this, locationPermissions, new LocationPermissionCallback(this));
    }

    //初始化好数据
    @Override
    protected void initData() {

        // The stored coordinates are read as strings; when nothing has been stored yet, both are
        // empty.
        latitude = PreferenceHelper.get("latitude", "").toString();
        longitude = PreferenceHelper.get("longitude", "").toString();

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new NearbyAdapter(getContext());
        // The list uses the wrapper adapter, and item clicks are registered on the wrapper, not on
        // NearbyAdapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        rvNearby.setAdapter(wrapperAdapter);
        rvNearby.setHasFixedSize(true);

        rvNearby.setLayoutManager(layoutManager);
        rvNearby.setPullRefreshEnabled(false);
        wrapperAdapter.setOnItemClickListener(new NearbyItemClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        PermissionManager.getInstance().handleResult(permissions, grantResults);

        // Only the first denied permission is acted on: granted entries are skipped and the loop
        // breaks after the first denial, so at most one dialog appears.
        for (int position = 0; position < grantResults.length; ++position) {
            if (grantResults[position] != PackageManager.PERMISSION_DENIED) {
                continue;
            }
            // After a denial, Android returns false here when the user chose not to be asked
            // again, so the request cannot be repeated and the dialog points to system settings
            // instead. The message says location service is not on and should be enabled in
            // Settings.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[position])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setMessage("定位服务尚未开启\n请在设置-定位服务中打开")
                        .setPositiveButton("去授权", new OpenAppSettingsListener(this))
                        .setNegativeButton("取消", new NoopDialogClickListener(this))
                        .setOnCancelListener(new PermissionDialogCancelListener(this));
                AlertDialog dialog = builder.show();
                // Passes the builder and the dialog just shown to VdsAgent.
                VdsAgent.showAlertDialogBuilder(builder, dialog);
            }
            break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read back after super so the check uses the value just stored.
        if (getUserVisibleHint()) {
            // An empty token means the user is not logged in: SlidingActivity is opened and no
            // permission or location work runs.
            if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
                getActivity().startActivity(new Intent(getActivity(), SlidingActivity.class));
                return;
            }
            // Location starts only when the permissions are already held; otherwise they are
            // requested first.
            if (!PermissionManager.getInstance().hasPermissions(getActivity().getApplicationContext(), locationPermissions)) {
                requestPermission();
            } else {
                //地图定位
                LocationHelper.getInstance().startLocation(getActivity().getApplicationContext(), new NearbyLocationListener(this));
            }
        } else {
            loaded = false;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_nearby;
    }

    /**
     * Assigned in initData and null until then.
     */
    private LRecyclerViewAdapter wrapperAdapter = null;

}
