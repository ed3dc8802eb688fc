/*
 * Lets the user pick a shop near their current position. On each resume it gets location
 * permission if needed and asks LocationUtil for a fix. The callback saves the coordinates and
 * passes them to the shop query, whose reply refills the list the adapter shows. Tapping a row
 * saves that shop under is_locate and related keys, opens MainActivity and closes this screen.
 * Pull-to-refresh and load-more are switched off in initView.
 */
package com.obdatec.catpocket.activity;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.adapter.LocateAdapter;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.ShopBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.LocationUtil;
import com.obdatec.catpocket.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class LocateActivity extends MyActivity implements BaseRefreshListener {


    @BindView(R.id.locate_title)
    TitleBar locateTitle;
    @BindView(R.id.locate_rv)
    RecyclerView locateRv;
    @BindView(R.id.locate_refresh_layout)
    PullToRefreshLayout locateRefreshLayout;

    private LocateAdapter locateAdapter;
    /**
     * Handed to the adapter in initView and afterwards changed only in place by getShopInfo, so a
     * position in the click handler indexes the same list the last reply filled.
     */
    List<ShopBean.DataBean> data = new ArrayList<>();
    public int listIndex = 0;
    /**
     * Gets the result from LocationUtil. Success passes longitude first, matching getShopInfo's
     * parameter order, and keeps both coordinates under gps_lat and gps_lng. Failure is only
     * logged, and the rows already shown stay.
     */
    private LocationUtil.LocationCallBack callBack = new LocationUtil.LocationCallBack() {
        @Override
        public void onSuccess(Location location) {

            getShopInfo(location.getLongitude(), location.getLatitude());
            SPUtils.put("gps_lat",location.getLatitude());
            SPUtils.put("gps_lng",location.getLongitude());
        }

        @Override
        public void onFail(String msg) {
            Log.e("222", "onFail: "+msg);
        }
    };
    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        locateRv.setLayoutManager(linearLayoutManager);
        locateRefreshLayout.setRefreshListener(this);
        locateRefreshLayout.setCanRefresh(false);
        locateRefreshLayout.setCanLoadMore(false);
        locateAdapter = new LocateAdapter(R.layout.layout_locate_item, data);
        locateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the chosen shop's id, name and distance and sets is_locate, which
                // LoginActivity reads on start to go straight to MainActivity; finish keeps this
                // screen off the back stack.
                SPUtils.put("shop_id_new",data.get(position).getId());
                SPUtils.put("is_locate",true);
                SPUtils.put("door_address",data.get(position).getName());
                SPUtils.put("door_distance",data.get(position).getDistance());
                startActivity(MainActivity.class);
                finish();
            }
        });
        locateRv.setAdapter(locateAdapter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_locate;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.locate_title;
    }

    /**
     * Set once the location permission has been asked for, so that a refusal is not asked again on
     * every resume (the permission dialog itself pauses and resumes this screen).
     */
    private boolean locationAsked;

    @Override
    protected void onResume() {
        super.onResume();
        // Below API 23 the permission is granted at install, so the location is asked for at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Either fine or coarse permission is enough to locate; a request is made only when
            // both are missing, and only once.
            if (checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (!locationAsked) {
                    locationAsked = true;
                    // Only fine location is requested, under code 100, the code
                    // onRequestPermissionsResult checks for.
                    requestPermissions(new String[]{ACCESS_FINE_LOCATION}, 100);
                }
            }
            else {
                // With permission held, every resume starts a new fix, and each fix runs the shop
                // query again.
                LocationUtil.getCurrentLocation(this, callBack);
            }
        } else {
            LocationUtil.getCurrentLocation(this, callBack);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry, the fine location result, is read. An empty array, as given when
        // the request is interrupted, does nothing, and a refusal is not asked again because
        // locationAsked stays set.
        if(requestCode == 100 && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            LocationUtil.getCurrentLocation(this, callBack);
        }
    }
    /**
     * Asks for page 0 with page size 210 around the given point. The rows are replaced only when
     * the reply code is 1; any other code or a network error keeps the current rows. Example: a
     * reply with 5 shops empties the list, adds the 5 and redraws.
     */
    private void getShopInfo(double gps_lng, double gps_lat) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageSize", 210);
        httpParams.put("pageIndex", 0);
        httpParams.put("gps_lat", gps_lat);
        httpParams.put("gps_lng", gps_lng);
        HttpLoader.post(this, "shop/shopFindList", httpParams, ShopBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                ShopBean shopBean = (ShopBean) response;
                if (shopBean.getCode() == 1) {
                    data.clear();
                    data.addAll(shopBean.getData());
                    locateAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(String message) {

            }
        }, 11111);
    }



    @Override
    public void refresh() {
        if (locateRefreshLayout != null) {
            locateRefreshLayout.finishRefresh();
            locateRefreshLayout.autoRefresh();
        }

    }

    @Override
    public void loadMore() {
        if (locateRefreshLayout != null) {
            locateRefreshLayout.finishLoadMore();
        }
    }
}
