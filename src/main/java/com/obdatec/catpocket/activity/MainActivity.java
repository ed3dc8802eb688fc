/*
 * Hosts four fragment pages in a pager the user cannot swipe, driven by a five-slot bottom bar
 * whose middle slot is an empty placeholder; onBnbItemSelect turns bar positions into pager
 * indices and onNavClick moves the pager. The floating button checks the camera permission and
 * starts a scan in ScanActivity. The scan result comes back through onActivityResult, which opens
 * one of two screens. The back key needs two presses within 2 seconds to finish. A new intent
 * whose "id" extra is 1 moves the bar to position 1.
 */
package com.obdatec.catpocket.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gyf.barlibrary.ImmersionBar;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.adapter.ViewPagerAdapter;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.ScanCodeBean;
import com.obdatec.catpocket.fragment.ClassifyFragment;
import com.obdatec.catpocket.fragment.GoodsFragment;
import com.obdatec.catpocket.fragment.MainFragment;
import com.obdatec.catpocket.fragment.MineFragment;
import com.obdatec.catpocket.utils.CustomViewPager;
import com.obdatec.catpocket.utils.PermissionsUtil;

import java.util.ArrayList;
import java.util.List;

import me.sugarkawhi.bottomnavigationbar.BottomNavigationBar;
import me.sugarkawhi.bottomnavigationbar.BottomNavigationEntity;

public class MainActivity extends MyActivity implements BottomNavigationBar.IBnbItemSelectListener {

    /**
     * Bound by MainActivity_ViewBinding, which also sends its clicks to onViewClicked.
     */
    @BindView(R.id.fab)
    FloatingActionButton fab;
    private BottomNavigationBar bottomNavigationView;
    private CustomViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;

    private static final String TAG = "MainActivity";
    /**
     * Holds the last "id" extra read in onNewIntent; it is -1 until then and 0 when an intent
     * lacks the extra.
     */
    private int id = -1;
    /**
     * True only during the 2000 ms after a first back press; a second press inside that window
     * finishes the activity.
     */
    private boolean mIsExit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        bottomNavigationView = findViewById(R.id.bnv);
        viewPager = findViewById(R.id.view_pager);
        //禁止ViewPager滑动
        viewPager.setSlidingEnable(false);
        // Returning true consumes every touch before the pager's own handling, so the pager cannot
        // be dragged even apart from setSlidingEnable(false).
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(viewPagerAdapter);
        // All four pages are kept, so the Mine page stores the staff ids at start, before any scan.
        viewPager.setOffscreenPageLimit(3);
        // List order fixes the pager indices: 0 main, 1 classify, 2 goods, 3 mine.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(ClassifyFragment.newInstance("分类"));
        fragments.add(GoodsFragment.newInstance("白宝袋"));
        fragments.add(MineFragment.newInstance("我的"));

        // Five bar entries for four pages: index 2 is a blank placeholder with no icons, so bar
        // positions 3 and 4 show pager pages 2 and 3.
        List<BottomNavigationEntity> entities = new ArrayList<>();
        entities.add(new BottomNavigationEntity("首页",
                R.drawable.ic_home_uncheck,
                R.drawable.ic_home_check
        ));

        entities.add(new BottomNavigationEntity("分类",
                R.drawable.ic_classify_uncheck,
                R.drawable.ic_classify_check
        ));

        entities.add(new BottomNavigationEntity(" ",
                0,0
        ));

        entities.add(new BottomNavigationEntity("百宝袋",
                R.drawable.ic_good_uncheck,
                R.drawable.ic_good_check
        ));

        entities.add(new BottomNavigationEntity("我的",
                R.drawable.ic_me_uncheck,
                R.drawable.ic_me_check
        ));


        viewPagerAdapter.setList(fragments);
        bottomNavigationView.setEntities(entities);
        bottomNavigationView.setCurrentPosition(0);
        bottomNavigationView.setBnbItemSelectListener(this);


        ImmersionBar.with(this).statusBarColor(R.color.titleBar)
                .fitsSystemWindows(true)//带toolbar的必须写上fitsSystemWindows(true)
                .init();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parse returns null for request codes that are not the scanner's, and those calls are
        // passed on to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(result == null || data == null){
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        //data中包含返回的二维码信息
        String content = result.getContents();
        Gson gson = new Gson();
        // The scanned text is parsed as JSON; type 1 opens the after-scan screen with the id, any
        // other type opens the business confirm screen with id and code. A code that is not JSON,
        // or no text at all, opens nothing.
        ScanCodeBean scanCodeBean = null;
        try {
            scanCodeBean = gson.fromJson(content, ScanCodeBean.class);
        } catch (JsonSyntaxException e) {
            // Not a code of this app: scanCodeBean stays null.
        }
        if (scanCodeBean == null) {
            return;
        }
        // Type 1 passes only the id, while every other type also passes the code, so a bean whose
        // type field is missing (0) goes to BusinessConfirmActivity.
        if (scanCodeBean.getType()==1){
            Intent afterScanedActivity = new Intent(MainActivity.this, AfterScanedActivity.class);
            afterScanedActivity.putExtra("id",scanCodeBean.getId());
            startActivity(afterScanedActivity);
        }else {
            Intent businessConfirmActivity = new Intent(MainActivity.this, BusinessConfirmActivity.class);
            businessConfirmActivity.putExtra("id",scanCodeBean.getId());
            businessConfirmActivity.putExtra("code",scanCodeBean.getCode());
            startActivity(businessConfirmActivity);
        }
        // Logged only after one of the two screens has been started.
        Log.e("rrrrrr", "onActivityResult: "+content);

    }

    /**
     * Moves the pager to a page index (0 to 3), not a bar position; selecting the page already
     * shown does nothing.
     */
    private void onNavClick(int position) {
        int currentItem = viewPager.getCurrentItem();
        if (position == currentItem) {
            return;
        }
        // Adjacent pages slide with animation (e.g. 0 to 1), while longer jumps switch at once
        // (e.g. 0 to 3, where abs(0 - 3) = 3).
        if (Math.abs(currentItem - position) == 1) {
            viewPager.setCurrentItem(position);
        } else {
            viewPager.setCurrentItem(position, false);
        }
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {

        // The scan starts only when this call returns true; request code 101 goes with the
        // permission request.
        if (PermissionsUtil.checkAndRequestPermission(this, 101, Manifest.permission.CAMERA)) {
            IntentIntegrator intentIntegrator= new IntentIntegrator(this);
            // ScanActivity replaces the library's default capture screen, and its result reaches
            // onActivityResult above.
            intentIntegrator.setCaptureActivity(ScanActivity.class);
            intentIntegrator.initiateScan();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key stops the default back handling, so only finish() ever
        // closes the activity from here.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mIsExit) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // The Handler posts to the thread that created it (the UI thread here), and the
                // reset runs 2000 ms later.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0, so only an explicit 1 changes the tab.
        id = intent.getIntExtra("id",0);
        if (id==1){
            // Bar position 1 is the classify tab, which is pager page 1.
            bottomNavigationView.setCurrentPosition(1);

        }
    }
    @Override
    public void onBnbItemSelect(int position) {
        //第3项为中间占位项，之后的位置需减1对应ViewPager页面
        if (position >= 2) {
            onNavClick(position - 1);
        } else {
            onNavClick(position);
        }
    }
}
