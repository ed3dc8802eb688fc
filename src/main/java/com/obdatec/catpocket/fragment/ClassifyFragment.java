/*
 * Shows a shop's dishes by category: a left list of channels headed by a local "推荐" entry, a row
 * of sub-channel tabs with a popup grid of the same titles, and a grouped content list.
 * getClassifyInfo fills the left list and the default "猜你喜欢" group. A channel click rebuilds the
 * tabs and popup from that channel's sub-channels. A tab select or a sort change calls
 * getShopGoodsMore, which refills the dish list. The fragment clears and refills the same list
 * objects it handed to the two adapters, then notifies them. The sort headers post codes on the
 * event bus that event handles; event also opens dish details and checkout.
 */
package com.obdatec.catpocket.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.activity.GoodsDetailActivity;
import com.obdatec.catpocket.activity.OrderDetailActivity;
import com.obdatec.catpocket.adapter.ClassifyGoodsAdapter;
import com.obdatec.catpocket.adapter.ClassifyGoodsContentAdapter;
import com.obdatec.catpocket.common.MyFragment;
import com.obdatec.catpocket.entiry.ClassifyBean;
import com.obdatec.catpocket.entiry.MainMoreBean;
import com.obdatec.catpocket.entiry.ToOrderBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.EventBusHelper;
import com.obdatec.catpocket.utils.EventMessage;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.view.MyPopWindow;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类fragment
 */
public class ClassifyFragment extends MyFragment implements CompoundButton.OnCheckedChangeListener, PopupWindow.OnDismissListener, BaseQuickAdapter.OnItemClickListener, XTabLayout.OnTabSelectedListener {
    private static final String TAG = "ClassifyFragment";
    @BindView(R.id.classify_goods_rv)
    RecyclerView classifyGoodsRv;
    @BindView(R.id.classify_goods_tab)
    XTabLayout classifyGoodsTab;
    @BindView(R.id.classify_content_rv)
    RecyclerView classifyContentRv;
    @BindView(R.id.tagfl)
    TagFlowLayout tagfl;
    @BindView(R.id.tab_ib)
    CheckBox tabIb;
    @BindView(R.id.group_header_title)
    TextView groupHeaderTitle;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    @BindView(R.id.door_name)
    TextView doorName;
    @BindView(R.id.door_distance)
    TextView doorDistance;
    @BindView(R.id.cover_layout)
    LinearLayout coverLayout;
    private ClassifyGoodsAdapter goodsAdapter;
    private ClassifyGoodsContentAdapter goodsContentAdapter;
    private MyPopWindow popWindow;
    /**
     * childCount is the number of left-list rows currently laid out, and middlechild is half of
     * that; setItemCenter uses them to scroll the clicked channel toward the middle.
     */
    private int childCount = 0;
    private int middlechild = 0;
    /**
     * After a load, index 0 is the local "推荐" entry, which has no id or sub-list, so server
     * channels start at index 1.
     */
    private List<ClassifyBean.DataBean.ChannelListBean> leftList = new ArrayList<>();
    private List<ClassifyBean.DataBean.ShopDishListBean> shopDishList = new ArrayList<>();
    /**
     * Holds shopDishList as its only group, matching the single header in groupList; each load
     * clears and refills both lists in place.
     */
    private List<List<ClassifyBean.DataBean.ShopDishListBean>> shopGroupDishList = new ArrayList<>();
    /**
     * Titles of the current tabs and popup; getTabView reads it by tab index, so it must be filled
     * before the tabs are built.
     */
    private List<ClassifyBean.DataBean.ChannelListBean.SubListBean> titleList = new ArrayList<>();
    List<ClassifyBean.DataBean.ChannelListBean.SubListBean> groupList = new ArrayList<>();
    private LinearLayoutManager llmTwo;
    /**
     * Sort order and sort field sent with every dish query; event sets them from the sort codes.
     */
    String ascType = "asc";
    String sortParam = "readCount";
    /**
     * groupPositionSave is the clicked left position and subPosition the current tab; a
     * subPosition of -1 makes getShopGoodsMore query the whole channel.
     */
    private int groupPositionSave = 0;
    private Boolean firstComeTab = false;
    private int subPosition = -1;

    /**
     * Stores the given name in the arguments bundle under "name".
     */
    public static ClassifyFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        ClassifyFragment fragment = new ClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_classify;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        classifyGoodsRv.setLayoutManager(llm);
        llmTwo = new LinearLayoutManager(getActivity());
        llmTwo.setOrientation(LinearLayoutManager.VERTICAL);
        classifyContentRv.setLayoutManager(llmTwo);
        tabIb.setOnCheckedChangeListener(this);

    }

    /**
     * 初始化
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData() {
        // Shows the stored door address and distance, or empty text if none is stored; a stored
        // "350" shows as "距离你350米".
        doorName.setText(SPUtils.get("door_address", ""));
        doorDistance.setText("距离你" + SPUtils.get("door_distance", "") + "米");

        // The adapters are given the field lists before any data arrives, and later loads refill
        // these same lists.
        goodsAdapter = new ClassifyGoodsAdapter(R.layout.layout_classify_goods_item, leftList);
        goodsAdapter.setOnItemClickListener(this);
        classifyGoodsRv.setAdapter(goodsAdapter);
        goodsContentAdapter = new ClassifyGoodsContentAdapter(getContext(), groupList, shopGroupDishList);
        classifyContentRv.setAdapter(goodsContentAdapter);

        // The tab listener is set before getClassifyInfo, so the first tab select in that load
        // reaches onTabSelected.
        classifyGoodsTab.setOnTabSelectedListener(this);
        //获取分类信息
        getClassifyInfo();
    }

    /**
     * Builds one tab's view, sized by the branch below and titled from titleList at position, so
     * titleList must already hold that index.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(PocketApplication.getContext()).inflate(R.layout.classify_top_tab_item, null);
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();// 屏幕宽（像素，如：480px）
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Inflating with a null parent leaves no layout params, so this branch runs and the width
        // is a fifth of the screen. For example, 1080px gives 216px.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(screenWidth / 5, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = screenWidth / 4;
        }
        view.setLayoutParams(layoutParams);
        TextView tabTv = view.findViewById(R.id.tab_tv);
        tabTv.setText(titleList.get(position).getName());
        return view;
    }

    /**
     * Scrolls the left list so position sits near the middle, then makes it the highlighted row in
     * the adapter. middlechild is recomputed only while some rows are not laid out; for example, 9
     * laid-out rows give 4. A target at or before first visible + middlechild scrolls to position
     * + 1 - middlechild, skipped if negative; any other target, and position 2 always, scrolls to
     * position - 1 + middlechild. Example: first visible 0, middlechild 4, position 7 scrolls to
     * 10.
     */
    private void setItemCenter(int position) {
        // 让指定的item居中
        LinearLayoutManager llm = (LinearLayoutManager) classifyGoodsRv.getLayoutManager();

        childCount = llm.getChildCount();

        if (childCount != leftList.size()) {
            middlechild = (childCount) / 2;
        }
        if (position <= llm.findFirstVisibleItemPosition() + middlechild && position != 2) {
            int move = position + 1 - middlechild;//有些情况指定的item没有居中，需要矫正
            if (move >= 0) {
                classifyGoodsRv.smoothScrollToPosition(move);
            }
        } else {
            classifyGoodsRv.smoothScrollToPosition(position - 1 + middlechild);
        }
        goodsAdapter.setmPosition(position);
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the channels and the default dish list for the stored shop id, or -1 if none is
     * stored. On success it resets the view to the "推荐" state: the left list, one "猜你喜欢" tab and
     * group, and a hidden popup toggle. onError is empty, so a failed request leaves the previous
     * lists shown.
     */
    private void getClassifyInfo() {
        Log.e(TAG, "getClassifyInfo: 11111");
        HttpParams httpParams = new HttpParams();
        httpParams.put("shop_id", SPUtils.get("shop_id_new", -1));
        HttpLoader.post(getContext(), "appCategoryHome", httpParams, ClassifyBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int code) {
                ClassifyBean classifyBean = (ClassifyBean) response;
                // Only code 1 counts as success; any other code leaves every list unchanged.
                if (classifyBean.getCode() == 1) {
                    ClassifyBean.DataBean.ChannelListBean channelListBeanFirst = new ClassifyBean.DataBean.ChannelListBean();
                    channelListBeanFirst.setName("推荐");
                    // All four lists are cleared first, so a repeat load, such as clicking "推荐"
                    // again, does not duplicate entries.
                    leftList.clear();
                    shopDishList.clear();
                    shopGroupDishList.clear();
                    titleList.clear();
                    leftList.add(channelListBeanFirst);
                    leftList.addAll(classifyBean.getData().getChannel_list());
                    shopDishList.addAll(classifyBean.getData().getShop_dish_list());
                    shopGroupDishList.add(shopDishList);
                    classifyGoodsTab.removeAllTabs();
                    ClassifyBean.DataBean.ChannelListBean.SubListBean s = new ClassifyBean.DataBean.ChannelListBean.SubListBean();
                    s.setName("猜你喜欢");
                    titleList.add(s);
                    // titleList holds one entry here, so exactly one tab is built.
                    for (int i = 0; i < titleList.size(); i++) {//给tab赋值
                        XTabLayout.Tab tab = classifyGoodsTab.newTab();
                        tab.setCustomView(getTabView(i));
                        classifyGoodsTab.addTab(tab, false);
                    }

                    tabIb.setVisibility(View.INVISIBLE);
                    // Selecting the tab styles it through onTabSelected; the dishes for it came
                    // with this response.
                    classifyGoodsTab.getTabAt(0).select();

                    ClassifyBean.DataBean.ChannelListBean.SubListBean subList = new ClassifyBean.DataBean.ChannelListBean.SubListBean();
                    subList.setName("猜你喜欢");
                    // The header list gets one entry to match the single dish group added above.
                    groupList.clear();
                    groupList.add(subList);
                    goodsAdapter.notifyDataSetChanged();
                    goodsContentAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(String msg) {

            }
        }, 11111);
    }

    /**
     * Fetches up to 1000 dishes in one page, sorted by sortParam in ascType order. groupPosition 0
     * ("推荐") sends no channel filter, and any other position sends that channel's id. The
     * sub-channel id is added only when childPosition is 0 or more and the channel has
     * sub-channels. Example: groupPosition 3 with childPosition -1 asks for every dish of the
     * channel at leftList index 3.
     */
    private void getShopGoodsMore(int groupPosition, int childPosition) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sort", ascType);
        httpParams.put("sortParam", sortParam);
        httpParams.put("pageSize", 1000);
        httpParams.put("pageIndex", 0);
        httpParams.put("shop_id", SPUtils.get("shop_id_new", -1));
        if (groupPosition != 0) {
            httpParams.put("channel_id", leftList.get(groupPosition).getId());
        }
        if (groupPosition > 0 && childPosition >= 0) {
            if (leftList.get(groupPosition).getSub_list().size() > 0) {
                httpParams.put("channel_sub_id", leftList.get(groupPosition).getSub_list().get(childPosition).getId());
            }
        }

        HttpLoader.post("shopDish/shopDishFindList", httpParams, MainMoreBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onSuccess(IResponse response, int code) {
                MainMoreBean mainMoreBean = (MainMoreBean) response;
                if (mainMoreBean.getCode() == 1) {

                    shopDishList.clear();
                    shopGroupDishList.clear();
                    // Each MainMoreBean item is copied into a ShopDishListBean with only name,
                    // image, price, original price and id, so the content adapter keeps one item
                    // type.
                    List<ClassifyBean.DataBean.ShopDishListBean> list = new ArrayList<>();
                    for (MainMoreBean.DataBean moreBean : mainMoreBean.getData()) {
                        ClassifyBean.DataBean.ShopDishListBean shopDishListBean = new ClassifyBean.DataBean.ShopDishListBean();
                        ClassifyBean.DataBean.ShopDishListBean.DishBean dishBean = new ClassifyBean.DataBean.ShopDishListBean.DishBean();
                        dishBean.setName(moreBean.getDish().getName());
                        dishBean.setImage_url(moreBean.getDish().getImage_url());
                        shopDishListBean.setDish(dishBean);
                        shopDishListBean.setPrice(moreBean.getPrice());
                        shopDishListBean.setPrice_ori(moreBean.getPrice_ori());
                        shopDishListBean.setId(moreBean.getId());
                        list.add(shopDishListBean);
                    }

                    shopDishList.addAll(list);
                    // Re-adding shopDishList keeps exactly one group, matching groupList; onError
                    // is empty, so a failed request leaves the old dishes.
                    shopGroupDishList.add(shopDishList);
                    goodsContentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, 11111);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1005://商品详情

                Intent toDetailIntent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The dish id is passed as "goodid".
                toDetailIntent.putExtra("goodid", ((ClassifyBean.DataBean.ShopDishListBean) eventMessage.getData()).getId());

                startActivity(toDetailIntent);
                break;
            case 1006://去结算
                Intent toOrderIntent = new Intent(getActivity(), OrderDetailActivity.class);
                // Checkout receives a one-item list holding the tapped dish with count 1, put
                // under two extra keys.
                List<ToOrderBean> listToOrder = new ArrayList<>();
                ToOrderBean toOrderBean = new ToOrderBean();
                toOrderBean.setId(((ClassifyBean.DataBean.ShopDishListBean) eventMessage.getData()).getId());
                toOrderBean.setCount(1);
                listToOrder.add(toOrderBean);
                toOrderIntent.putParcelableArrayListExtra("toGetOrderList", (ArrayList<? extends Parcelable>) listToOrder);
                toOrderIntent.putParcelableArrayListExtra("toPayCountListStr", (ArrayList<? extends Parcelable>) listToOrder);
                toOrderIntent.putExtra("isFromGoodsDetail", true);//是否是商品详情
                startActivity(toOrderIntent);
                break;
            case 1007://按销量黑色正序
                ascType = "asc";
                sortParam = "readCount";
                // Reloads with the saved left position and tab, so the new sort applies to what is
                // shown.
                getShopGoodsMore(groupPositionSave, subPosition);
                Log.e("uuuuuu", "event: 按销量黑色正序");
                break;

            case 1008://按销量绿色倒序
                ascType = "desc";
                sortParam = "readCount";
                Log.e("uuuuuu", "event: 按销量绿色倒序");
                getShopGoodsMore(groupPositionSave, subPosition);
                break;
            case 1009://按价格黑色正序
                ascType = "asc";
                sortParam = "price";
                getShopGoodsMore(groupPositionSave, subPosition);
                Log.e("uuuuuu", "event: 按价格黑色正序");
                break;
            case 10010://按价格绿色倒序
                ascType = "desc";
                sortParam = "price";
                getShopGoodsMore(groupPositionSave, subPosition);
                Log.e("uuuuuu", "event: 按价格绿色倒序");
                break;
            case 10012:
                // Selecting the tab runs onTabSelected, which loads that tab's dishes when more
                // than one tab exists.
                selectPosition = (int) eventMessage.getData();
                classifyGoodsTab.getTabAt(selectPosition).select();
                Log.e("uuuuuu", "event: pppp");
            default:
                break;

        }
    }

    @OnClick({R.id.group_header_sell, R.id.group_header_price, R.id.cover_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_header_sell://销量
                setRadioClick(view);
                break;
            case R.id.group_header_price://价格
                setRadioClick(view);
                break;
            case R.id.cover_layout://覆盖层
                popWindow.dismiss();
                break;
            default:
                break;


        }
    }

    /**
     * The last clicked sort header, kept so that clicking the other header clears this one's
     * selected state.
     */
    private TextView textView;

    /**
     * Toggles the clicked header and posts the matching sort code: turning it on posts descending
     * (1008 sales, 10010 price), turning it off posts ascending (1007, 1009). Switching headers
     * deselects the old one first, so at most one header is selected. Example: a first click on
     * price selects it and posts 10010; a second click posts 1009.
     */
    private void setRadioClick(View view) {
        if (textView != null) {
            if (textView.getId() != view.getId()) {
                textView.setSelected(false);
            }
        }
        textView = (TextView) view;
        if (view.isSelected()) {
            view.setSelected(false);
            EventBusHelper.post(new EventMessage(view.getId() == R.id.group_header_sell ? 1007 : 1009, 1));
        } else {
            view.setSelected(true);
            EventBusHelper.post(new EventMessage(view.getId() == R.id.group_header_sell ? 1008 : 10010, 1));
        }

    }

    /**
     * 弹窗监听
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {// 展示popWindow,即select为true
            popWindow.showPopupWindow(classifyGoodsTab, selectPosition);
            coverLayout.setVisibility(View.VISIBLE);
        } else {
            coverLayout.setVisibility(View.INVISIBLE);
            popWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Keeps the toggle in step with the popup. If the dismissal came from unchecking, tabIb is
        // already unchecked and the checked listener does not run again.
        tabIb.setChecked(false);
    }

    /**
     * Index of the selected tab, used to open the popup on that tab; event code 10012 also sets
     * it.
     */
    private int selectPosition = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        setItemCenter(position);
        groupPositionSave = position;
        // Resets the tab, so a sort change made before any tab select queries the first
        // sub-channel.
        subPosition = 0;
        if (position != 0) {
            titleList.clear();
            // A null sub-list leaves titleList empty, so no tabs are built.
            if (leftList.get(position).getSub_list() != null) {
                for (ClassifyBean.DataBean.ChannelListBean.SubListBean subListBean : leftList.get(position).getSub_list()) {
                    titleList.add(subListBean);
                }
            }

            classifyGoodsTab.removeAllTabs();
            for (int i = 0; i < titleList.size(); i++) {//给tab赋值
                XTabLayout.Tab tab = classifyGoodsTab.newTab();
                tab.setCustomView(getTabView(i));
                classifyGoodsTab.addTab(tab, false);
            }
            Log.e("uuuuuu", "tclassifyGoodsTab" + classifyGoodsTab.getTabCount());
            groupList.clear();
            if (titleList.size() != 0) {
                groupList.add(titleList.get(0));
            } else {
                // Without sub-channels the channel's dishes show as one untitled group.
                groupList.add(new ClassifyBean.DataBean.ChannelListBean.SubListBean());
            }


            // The number of popup rows at three titles per row, which is ceil(size / 3). For
            // example, 7 titles give 2 + 1 = 3 rows and 6 titles give 2.
            int rowCount = (titleList.size() % 3 == 0) ? (titleList.size() / 3) : ((titleList.size() - (titleList.size() % 3)) / 3 + 1);
            // A new popup is built on each channel click, holding that channel's titles.
            popWindow = new MyPopWindow(getActivity(), titleList, rowCount);
            popWindow.setOnDismissListener(this);
            // The popup toggle shows only when there is more than one tab to choose from.
            if (classifyGoodsTab.getTabCount() > 1){
                tabIb.setVisibility(View.VISIBLE);
            } else {
                tabIb.setVisibility(View.INVISIBLE);
            }
            // This select fires onTabSelected, which loads the dishes when there is more than one
            // tab. A channel without sub-channels has no tab to select.
            if (classifyGoodsTab.getTabCount() > 0) {
                classifyGoodsTab.getTabAt(0).select();
            }
            // With one tab or none, onTabSelected sends no request, so the channel's dishes (of its
            // one sub-channel, or of the whole channel) are asked here.
            if (classifyGoodsTab.getTabCount() <= 1) {
                // One tab gives 0 and no tabs give -1.
                subPosition = classifyGoodsTab.getTabCount() - 1;
                getShopGoodsMore(groupPositionSave, subPosition);
            }

        } else {
            getClassifyInfo();

        }
        // The header shows the clicked channel's name, which is "推荐" for position 0.
        groupHeaderTitle.setText(leftList.get(position).getName());


    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // A single tab is the "猜你喜欢" or single-sub case. Its content is asked elsewhere
        // (getClassifyInfo, onItemClick), so no request is sent.
        if (classifyGoodsTab.getTabCount() != 1) {
            getShopGoodsMore(groupPositionSave, tab.getPosition());
        }
        // Kept so the popup opens on the tab currently shown and a re-sort queries this tab.
        selectPosition = tab.getPosition();
        subPosition = tab.getPosition();
        // Tabs built here always get a custom view from getTabView; the check skips any tab that
        // lacks one.
        if (tab.getCustomView() != null) {
            TextView tabTv = tab.getCustomView().findViewById(R.id.tab_tv);
            tabTv.setTextColor(Color.parseColor("#5B5B5B"));
            tabTv.setBackgroundResource(R.drawable.shape_corner_tab_check);
        }

    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
        TextView tabTv = tab.getCustomView().findViewById(R.id.tab_tv);
        tabTv.setTextColor(Color.parseColor("#5B5B5B"));
        tabTv.setBackgroundResource(R.drawable.shape_corner_tab);
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }


}
