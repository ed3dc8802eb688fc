/*
 * A home page made of a rounded banner of three local images, four image shortcuts and a
 * two-column grid of a shop's dishes. initView wires the views and loads the first page from
 * appHome. Later pages come from shopDish/shopDishFindList through the layout's load-more
 * callback; they are converted into the same bean type and appended to shopDishList, which the
 * grid adapter shows. listIndex is the shared paging state: the first load resets it to 1, each
 * load more advances it and a failure steps it back. A dish's buy control opens an order for one
 * unit, and its image opens its details.
 */
package com.obdatec.catpocket.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.activity.GoodsDetailActivity;
import com.obdatec.catpocket.activity.MainClickActivity;
import com.obdatec.catpocket.activity.OrderDetailActivity;
import com.obdatec.catpocket.adapter.MainGridAdapter;
import com.obdatec.catpocket.common.MyFragment;
import com.obdatec.catpocket.entiry.MainMoreBean;
import com.obdatec.catpocket.entiry.MainShopGoodsBean;
import com.obdatec.catpocket.entiry.ToOrderBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.GlideImageLoader;
import com.obdatec.catpocket.utils.MyNestedScrollView;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends MyFragment implements BaseRefreshListener {
    private static final String TAG = "MainFragment";
    @BindView(R.id.main_banner)
    Banner mainBanner;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.main_refresh_layout)
    PullToRefreshLayout mainRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.main_scroll)
    MyNestedScrollView mainScroll;
    @BindView(R.id.main_goods_rv)
    RecyclerView mainGoodsRv;
    private MainGridAdapter mainGridAdapter;
    /**
     * The same list is given to MainGridAdapter, so both loaders change rows by editing it and
     * calling notifyDataSetChanged.
     */
    private List<MainShopGoodsBean.DataBean.ShopDishListBean> shopDishList = new ArrayList<>();
    /**
     * Holds the next page to ask shopDish/shopDishFindList for.
     */
    private int listIndex = 1;

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mainGoodsRv.setLayoutManager(manager);
        mainGoodsRv.setHasFixedSize(true);
        mainRefreshLayout.setRefreshListener(this);
        // setCanRefresh(false) turns off pulling to refresh; loading more is not turned off here.
        mainRefreshLayout.setCanRefresh(false);
        mainBanner.setImageLoader(new GlideImageLoader());
        // Clips the banner to a rectangle with 20 px corners. Outlines and setClipToOutline need
        // API 21, hence the RequiresApi.
        mainBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20f);
            }
        });
        mainBanner.setClipToOutline(true);
        // The banner images are three drawable resource ids, not server data.
        List list = new ArrayList();
        list.add(R.drawable.testo);
        list.add(R.drawable.tsett);
        list.add(R.drawable.tseth);
        mainBanner.setImages(list);
        mainBanner.start();
        mainGridAdapter = new MainGridAdapter(R.layout.main_grid_item, shopDishList);
        mainGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.main_grid_buy:

                        // Builds a one-item order: this dish with a count of 1. The same list goes
                        // out under both extra names, with isFromGoodsDetail set to true.
                        List<ToOrderBean> toPayCountListStr = new ArrayList<>();
                        ToOrderBean toOrderBean = new ToOrderBean();
                        toOrderBean.setId(shopDishList.get(position).getId());
                        toOrderBean.setCount(1);
                        toPayCountListStr.add(toOrderBean);
                        Intent orderIntent = new Intent(getActivity(), OrderDetailActivity.class);
                        orderIntent.putParcelableArrayListExtra("toGetOrderList", (ArrayList<? extends Parcelable>) toPayCountListStr);
                        orderIntent.putParcelableArrayListExtra("toPayCountListStr", (ArrayList<? extends Parcelable>) toPayCountListStr);
                        orderIntent.putExtra("isFromGoodsDetail", true);
                        getActivity().startActivity(orderIntent);
                        break;
                    case R.id.main_grid_icon:
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        // Only the dish id is passed, under goodid.
                        intent.putExtra("goodid", shopDishList.get(position).getId());
                        getActivity().startActivity(intent);
                        break;
                }
            }
        });
        mainGoodsRv.setAdapter(mainGridAdapter);
        mainScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The maximum scroll is the child's height minus the viewport's: content of 2400
                // and a viewport of 1600 give 800. Only at exactly that offset is false passed to
                // setNeedScroll; anywhere else it gets true.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                          mainScroll.setNeedScroll(false);
                } else {
                    mainScroll.setNeedScroll(true);
                }
            }
        });

        // The first page is requested once per initView.
        getShopGoods();

    }

    private void getShopGoods() {
        HttpParams params = new HttpParams();
        // The last chosen shop id (shop_id_new) is copied to shop_id before the request, so
        // shop_id holds the same value this page requests with.
        SPUtils.put("shop_id", SPUtils.get("shop_id_new", -1));
        // These keys are read as Integer and Double. Defaults are -1 for the shop and 0.0 for
        // coordinates.
        params.put("shop_id", SPUtils.get("shop_id_new", -1));
        params.put("gps_lat", SPUtils.get("gps_lat", 0.0));
        params.put("gps_lng", SPUtils.get("gps_lng", 0.0));
        // Only code 1 changes the list; other codes and errors leave the grid as it was.
        HttpLoader.post(getActivity(), "appHome", params, MainShopGoodsBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                MainShopGoodsBean bean = (MainShopGoodsBean) response;
                if (bean.getCode() == 1) {

                    // A page made anew asks again: the list and paging start over.
                    shopDishList.clear();
                    listIndex = 1;
                    shopDishList.addAll(bean.getData().getShop_dish_list());
                    mainGridAdapter.notifyDataSetChanged();

                }


            }

            @Override
            public void onError(String errorInfo) {

            }
        }, 11111);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_main_new;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {
        // finishLoadMore is called right after getShopGoodsMore returns, not from its callback, so
        // the indicator ends before the page's rows are appended.
        getShopGoodsMore();

        if (mainRefreshLayout != null) {
            mainRefreshLayout.finishLoadMore();
        }
    }

    private void getShopGoodsMore() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sort", "asc");
        httpParams.put("sortParam", "readCount");
        httpParams.put("pageSize", 10);
        // appHome shows page 0, so pages are requested as 1, 2… with 10 items each, sorted
        // ascending by readCount.
        // listIndex is advanced at once and stepped back when the request fails, so the next load
        // more asks that page again.
        httpParams.put("pageIndex", listIndex);
        httpParams.put("shop_id", SPUtils.get("shop_id_new", -1));
        listIndex++;
        HttpLoader.post("shopDish/shopDishFindList", httpParams, MainMoreBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                MainMoreBean bean = (MainMoreBean) response;
                if (bean.getCode() == 1) {

                    // Each MainMoreBean item is copied into a ShopDishListBean carrying only its
                    // id, price, original price, dish name and image url, so both pages share one
                    // item type.
                    List<MainShopGoodsBean.DataBean.ShopDishListBean> list = new ArrayList<>();
                    for (MainMoreBean.DataBean dataBean : bean.getData()) {
                        MainShopGoodsBean.DataBean.ShopDishListBean shopdishlist = new MainShopGoodsBean.DataBean.ShopDishListBean();
                        shopdishlist.setId(dataBean.getId());
                        shopdishlist.setPrice(dataBean.getPrice());
                        shopdishlist.setPrice_ori(dataBean.getPrice_ori());
                        MainShopGoodsBean.DataBean.ShopDishListBean.DishBean dishBean = new MainShopGoodsBean.DataBean.ShopDishListBean.DishBean();
                        dishBean.setName(dataBean.getDish().getName());
                        dishBean.setImage_url(dataBean.getDish().getImage_url());
                        shopdishlist.setDish(dishBean);

                        list.add(shopdishlist);

                    }
                    // New items go after the rows already shown. A page with no items adds
                    // nothing, and listIndex still stays advanced.
                    shopDishList.addAll(list);
                    mainGridAdapter.notifyDataSetChanged();

                }


            }

            @Override
            public void onError(String errorInfo) {
                // Only onError steps back; a success with a code other than 1 keeps the advanced
                // index.
                listIndex--;
                ToastUtil.show(errorInfo);
            }
        }, 11111);


    }

    @OnClick({R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4})
    public void onViewClicked(View view) {
        // Each shortcut opens MainClickActivity with its own flag: imageView1 gets 3, imageView2
        // gets 4, imageView3 gets 1 and imageView4 gets 2.
        switch (view.getId()) {
            case R.id.imageView1:
                startToContentActivity(3);
                break;
            case R.id.imageView2:
                startToContentActivity(4);
                break;
            case R.id.imageView3:
                startToContentActivity(1);
                break;
            case R.id.imageView4:
                startToContentActivity(2);
                break;

        }
    }

    private void startToContentActivity(int flag) {
        Intent intent = new Intent(getContext(), MainClickActivity.class);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }
}
