/*
 * A list screen that inflates fragment_all, gives its RecyclerView a vertical LinearLayoutManager
 * and, each time the fragment becomes the visible page, passes true to
 * StatusBarUtils.setAndroidNativeLightStatusBar for the host activity. It sets no adapter, and its
 * data, refresh and click callbacks have empty bodies, so the list stays empty. Its two view
 * fields are filled by FinishFragment_ViewBinding.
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

public class FinishFragment extends MyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private static final String TAG = "AllFragment";
    Unbinder unbinder;
    @BindView(R.id.all_rv)
    RecyclerView allRv;
    @BindView(R.id.all_rv_refreshLayout)
    SwipeRefreshLayout allRvRefreshLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    protected void initView() {
        // A RecyclerView lays out nothing without a layout manager; this one stacks rows top to
        // bottom.
        LinearLayoutManager llm= new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        allRv.setLayoutManager(llm);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only a true hint changes the status bar; a false hint leaves it unchanged.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(),true);

        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {

    }
}
