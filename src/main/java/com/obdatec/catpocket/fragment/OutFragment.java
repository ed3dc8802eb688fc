/*
 * Sets up a fragment that shows a vertical list in the fragment_all layout. It switches the status
 * bar to its light style whenever the fragment becomes visible to the user.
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

public class OutFragment extends MyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    private static final String TAG = "AllFragment";
    @BindView(R.id.all_rv_refreshLayout)
    SwipeRefreshLayout allRvRefreshLayout;
    @BindView(R.id.all_rv)
    RecyclerView allRv;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    /**
     * 显示出来时设置浅色状态栏.
     *
     * @param isVisibleToUser 是否显示出来了
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible changes the status bar; becoming hidden leaves it as it is.
        if (isVisibleToUser) {
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        }
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // A vertical LinearLayoutManager lays the RecyclerView's items out in one column. allRv
        // must already be bound when initView runs, or this line throws.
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
