package com.obdatec.catpocket.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdatec.catpocket.utils.EventBusHelper;

import butterknife.ButterKnife;

/**
 * Parent of every fragment: inflates and binds the layout, registers with EventBusHelper while the
 * view exists, then runs initView and initData.
 */
public abstract class MyFragment extends Fragment {

    /**
     * @return 布局资源id
     */
    protected abstract int getLayoutId();

    /**
     * @return title_bar资源id (0: none)
     */
    protected abstract int getTitleBarId();

    /**
     * @Description 初始化View
     */
    protected abstract void initView();

    /**
     * @Description 初始化数据
     */
    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot must stay false. The fragment manager adds the returned view to the
        // container itself, so attaching here would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding here, before onViewCreated, lets initView use the @BindView fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows the view's life, not the fragment's. A fragment on the back stack
        // without a view gets no events, and onDestroyView balances this call.
        EventBusHelper.register(this);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Unregister first, so no event reaches the fragment while its views are torn down.
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    /**
     * Key events are not handled here; subclasses may override.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * @return the activity this fragment is in
     */
    public Activity getFragmentActivity() {
        return getActivity();
    }

    /**
     * @Description 启动Activity
     */
    public void startActivity(Class<? extends Activity> cls) {
        // The fragment must be attached, since getActivity returns null otherwise.
        startActivity(new Intent(getActivity(), cls));
    }
}
