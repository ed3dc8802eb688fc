/*
 * Prepares a fragment that holds a vertical list in the fragment_all layout, the same layout
 * OutFragment inflates. It makes the status bar use its light style each time this fragment is
 * shown to the user.
 */
package com.obdatec.catpocket.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyFragment;
import com.obdatec.catpocket.utils.StatusBarUtils;

public class PayFragment extends MyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private static final String TAG = "AllFragment";
    @BindView(R.id.all_rv_refreshLayout)
    SwipeRefreshLayout allRvRefreshLayout;
    @BindView(R.id.all_rv)
    RecyclerView allRv;
    Unbinder unbinder;

    /**
     * 显示出来时设置浅色状态栏.
     * @param isVisibleToUser 是否显示出来了
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing happens when the fragment is hidden; the light style is set only on becoming
        // visible.
        if (isVisibleToUser) {
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // A vertical LinearLayoutManager stacks the items in a single column. initView needs allRv
        // bound already, since a null field here would throw.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        allRv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {

    }

}
