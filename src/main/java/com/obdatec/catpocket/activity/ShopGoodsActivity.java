/*
 * Shows the shopping cart and lets the user select rows, change quantities, delete rows and check
 * out. getShopGoods loads up to 200 cart rows into dataBeanList, the same list object given to the
 * adapter in initData, so the list is only changed in place and each change is followed by a
 * notify call. The selection lives in mCheckedData and is changed from three places: event
 * messages with code 1003, the select-all checkbox, and deletion or cancel. countAllPrice turns
 * the selection into the total shown in shopAllTv. initData must run before getShopGoods, because
 * the load callback uses the adapter.
 */
package com.obdatec.catpocket.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.adapter.ShopCarAdapter;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.dialog.CustomDialog;
import com.obdatec.catpocket.entiry.BaseBean;
import com.obdatec.catpocket.entiry.ShopCarBean;
import com.obdatec.catpocket.entiry.ToOrderBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.EventMessage;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopGoodsActivity extends MyActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.shop_good_title)
    TitleBar shopGoodTitle;
    @BindView(R.id.shop_good_rv)
    RecyclerView shopGoodRv;
    @BindView(R.id.shop_all_cb)
    CheckBox shopAllCb;
    @BindView(R.id.shop_all_tv)
    TextView shopAllTv;
    @BindView(R.id.shop_buy_bt)
    Button shopBuyBt;
    @BindView(R.id.shop_good_bottom)
    RelativeLayout shopGoodBottom;
    @BindView(R.id.shop_buy_empty)
    Button shopBuyEmpty;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    /**
     * Created in initData over dataBeanList; every later update goes through a notify call on it.
     */
    private ShopCarAdapter shopCarAdapter;
    /**
     * Rows the user has selected, the only input to the total, to deletion and to checkout.
     */
    private ArrayList<ShopCarBean.DataBean> mCheckedData = new ArrayList<>();
    /**
     * All loaded cart rows; the adapter holds this exact list, so replacing the object would leave
     * the screen showing the old one.
     */
    private List<ShopCarBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_goods;
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        if (mCheckedData.size() == 0) {
            ToastUtil.show("请先选择商品");
        } else {
            final CustomDialog dialog = new CustomDialog(ShopGoodsActivity.this);
            dialog.show();
            dialog.setHintText("是否删除宝贝？");
            // Cancelling also clears every selection, not just the dialog, and with it the total.
            dialog.setLeftButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopAllCb.setChecked(false);
                    mCheckedData.clear();
                    shopAllTv.setText("0");
                    setStateCheckedMap(false);
                    shopCarAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            });
            // Confirming only sends the delete request; rows leave the list later, in the success
            // callback.
            dialog.setRightButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteShopGoods();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Changes only the rows' check flags; callers clear mCheckedData themselves so the two stay in
     * step.
     */
    private void setStateCheckedMap(boolean is) {
        for (int i = 0; i < dataBeanList.size(); i++) {
            dataBeanList.get(i).setCheck(is);
        }
    }

    @Override
    protected int getTitleBarId() {
        return R.id.shop_good_title;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ShopGoodsActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopGoodRv.setLayoutManager(layoutManager);
        shopAllCb.setOnCheckedChangeListener(this);
        initData();
        getShopGoods();
    }

    /**
     * Asks for page 0 with 200 rows; a missing shop_id is sent as -1 and a missing user_id as 0.
     */
    private void getShopGoods() {
        HttpParams params = new HttpParams();
        params.put("pageSize", 200);
        params.put("pageIndex", 0);
        params.put("shop_id", SPUtils.get("shop_id", -1));
        params.put("user_id", SPUtils.get("user_id", 0));
        HttpLoader.post(ShopGoodsActivity.this, "cartDish/cartDishFindList", params, ShopCarBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestId) {
                ShopCarBean shopCarBean = (ShopCarBean) response;
                // Code 1 means success; any other code leaves the screen unchanged with no
                // message.
                if (shopCarBean.getCode() == 1) {
                    shopGoodRv.setVisibility(View.VISIBLE);
                    List<ShopCarBean.DataBean> beanList = shopCarBean.getData();
                    // Rows are appended, so the list only matches the server when it starts empty,
                    // as on the first load.
                    dataBeanList.addAll(beanList);
                    shopCarAdapter.notifyDataSetChanged();
                    if (dataBeanList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        // INVISIBLE hides the bottom bar and list while still reserving their
                        // space in the layout.
                        shopGoodBottom.setVisibility(View.INVISIBLE);
                        shopGoodRv.setVisibility(View.INVISIBLE);
                    } else {
                        shopGoodBottom.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        }, 11111);
    }

    private void deleteShopGoods() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < mCheckedData.size(); i++) {
            // Sends the cart row id (getId), not the shop dish id used at checkout.
            ids.add(mCheckedData.get(i).getId());
        }

        HttpParams params = new HttpParams();
        Log.e("deleteShopGoods", "deleteShopGoods: " + ids.toString());
        // List.toString gives the form "[3, 7]" for ids 3 and 7, which is sent as one string.
        params.put("ids_str", ids.toString());
        HttpLoader.post("cartDish/cartDishDelete", params, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestId) {
                BaseBean baseBean = (BaseBean) response;
                if (baseBean.getCode() == 1) {
                    shopAllTv.setText("0");
                    // The selected rows are removed from the adapter's list before the flags are
                    // reset and the adapter is notified.
                    dataBeanList.removeAll(mCheckedData);
                    setStateCheckedMap(false);
                    mCheckedData.clear();
                    shopCarAdapter.notifyDataSetChanged();
                    // With every row gone, the empty cart shows as on loading.
                    if (dataBeanList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        shopGoodBottom.setVisibility(View.INVISIBLE);
                        shopGoodRv.setVisibility(View.INVISIBLE);
                    }
                    ToastUtil.show("删除成功");
                    // If the select-all box was checked, this fires onCheckedChanged(false), which
                    // clears the now-shorter list again and sets the total to "0".
                    shopAllCb.setChecked(false);
                }
            }

            // Failed deletes are ignored: no message is shown and the selection is kept.
            @Override
            public void onError(String errorMsg) {

            }
        }, 11111);
    }

    /**
     * Builds the adapter over dataBeanList and handles the minus and plus buttons inside each row.
     */
    private void initData() {
        shopCarAdapter = new ShopCarAdapter(R.layout.shop_car_item, dataBeanList);
        shopCarAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) shopGoodRv.getItemAnimator()).setSupportsChangeAnimations(false);
        shopCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The quantity is read from the visible EditText (digits only); a cleared field
                // counts as 0.
                EditText viewByPosition = (EditText) adapter.getViewByPosition(shopGoodRv, position, R.id.num);
                String numText = viewByPosition.getText().toString();
                int num = numText.isEmpty() ? 0 : Integer.parseInt(numText);
                switch (view.getId()) {
                    // Example: a field showing "1" becomes 0 and is stored; a field showing "0"
                    // gives -1, which is refused with a toast and leaves the count alone.
                    case R.id.jian:
                        ShopCarBean.DataBean goodsBean = dataBeanList.get(position);
                        num--;
                        if (num < 0) {
                            ToastUtil.show("真的不能再减了");
                        } else {
                            viewByPosition.setText("" + num);
                            goodsBean.setCount(num);
                            dataBeanList.set(position, goodsBean);
                        }
                        // The total is recomputed even when the decrement was refused, which keeps
                        // it in step with the stored counts.
                        if (goodsBean.getCheck()) {
                            if (mCheckedData.contains(goodsBean)) {
                                mCheckedData.set(mCheckedData.indexOf(goodsBean), goodsBean);
                            }
                            countAllPrice(mCheckedData);
                        }
                        shopCarAdapter.notifyItemChanged(position);
                        break;
                    case R.id.jia:
                        num++;
                        // The stock limit comes from the row's shop dish; with remain_count 3, a
                        // field showing "3" gives 4 and is refused.
                        int remainCount = dataBeanList.get(position).getShopDish().getRemain_count();
                        final ShopCarBean.DataBean goodsBean1 = dataBeanList.get(position);
                        if (num > remainCount) {
                            ToastUtil.show("不能大于库存");
                        } else {
                            viewByPosition.setText("" + num);
                            goodsBean1.setCount(num);
                            dataBeanList.set(position, goodsBean1);
                            // Only selected rows affect the total, so unselected rows skip the
                            // recount.
                            if (goodsBean1.getCheck()) {

                                if (mCheckedData.contains(goodsBean1)) {
                                    mCheckedData.set(mCheckedData.indexOf(goodsBean1), goodsBean1);
                                }
                                countAllPrice(mCheckedData);
                            }
                            shopCarAdapter.notifyItemChanged(position);
                        }

                        Log.e("onItemChildClick", "goodsBean: " + goodsBean1.getCount() + "dataBeanList:getCount " + dataBeanList.get(position).getCount());
                        break;
                    case R.id.shop_car_click:
                        // Clicks on this child view need no action here.
                        break;
                }
            }
        });
        // Removes item animations entirely, so rows redraw at once after count changes.
        shopGoodRv.setItemAnimator(null);
        shopGoodRv.setAdapter(shopCarAdapter);
    }

    @OnClick({R.id.shop_buy_bt, R.id.shop_buy_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_buy_bt:
                if (mCheckedData.size() == 0) {
                    ToastUtil.show("请先选择商品");
                } else {
                    List<ToOrderBean> toGetOrderList = new ArrayList<>();//去取货的参数
                    List<ToOrderBean> toPayOrderList = new ArrayList<>();
                    //去取货，只传id和数量
                    for (int i = 0; i < mCheckedData.size(); i++) {
                        ToOrderBean toOrderBean = new ToOrderBean();
                        toOrderBean.setId(mCheckedData.get(i).getId());
                        toOrderBean.setCount(mCheckedData.get(i).getCount());
                        toGetOrderList.add(toOrderBean);
                    }
                    //去支付，只传商品id和数量
                    for (int i = 0; i < mCheckedData.size(); i++) {
                        ToOrderBean toOrderBean = new ToOrderBean();
                        toOrderBean.setId(mCheckedData.get(i).getShop_dish_id());
                        toOrderBean.setCount(mCheckedData.get(i).getCount());
                        toPayOrderList.add(toOrderBean);
                    }
                    Intent intent = new Intent(ShopGoodsActivity.this, OrderDetailActivity.class);
                    // The casts work because both lists were built as ArrayList just above.
                    intent.putParcelableArrayListExtra("toGetOrderList", (ArrayList<? extends Parcelable>) toGetOrderList);
                    intent.putParcelableArrayListExtra("toPayOrderList", (ArrayList<? extends Parcelable>) toPayOrderList);
                    // The pay list is sent a second time under this key.
                    intent.putParcelableArrayListExtra("toPayCountListStr", (ArrayList<? extends Parcelable>) toPayOrderList);
                    intent.putExtra("isFromGoodsDetail", false);
                    startActivity(intent);
                }
                break;
            case R.id.shop_buy_empty:
                Intent intent = new Intent(ShopGoodsActivity.this, MainActivity.class);
                intent.putExtra("id", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        super.event(message);
        switch (message.getCode()) {
            case 1003:
                if (((ShopCarBean.DataBean) message.getData()).getCheck()) {
                    mCheckedData.add(((ShopCarBean.DataBean) message.getData()));
                } else {
                    mCheckedData.remove((ShopCarBean.DataBean) message.getData());
                }
                countAllPrice(mCheckedData);
                break;
        }
    }

    /**
     * 计算价格的总和
     *
     * @param mCheckedData
     */
    private void countAllPrice(List<ShopCarBean.DataBean> mCheckedData) {
        double allPrice = 0;
        for (int i = 0; i < mCheckedData.size(); i++) {
            double count = mCheckedData.get(i).getCount();
            double price = mCheckedData.get(i).getShopDish().getPrice();
            allPrice += count * price;
        }
        // Cents are kept; a whole amount shows without decimals, e.g. "206" or "59.7".
        shopAllTv.setText(BigDecimal.valueOf(allPrice).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        for (int i = 0; i < dataBeanList.size(); i++) {
            dataBeanList.get(i).setCheck(isChecked);
        }
        if (isChecked) {//选中的状态
            mCheckedData.clear();
            mCheckedData.addAll(dataBeanList);
            countAllPrice(mCheckedData);

        } else {
            mCheckedData.clear();
            shopAllTv.setText("0");
        }
        shopCarAdapter.notifyDataSetChanged();
    }

}
