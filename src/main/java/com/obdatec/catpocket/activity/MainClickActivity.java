/*
 * Shows one of four fixed image pages chosen by the int "flag" extra. It sets the title text and
 * fills one to five image views with drawables.
 */
package com.obdatec.catpocket.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyActivity;

public class MainClickActivity extends MyActivity {
    @BindView(R.id.ig_one)
    ImageView igOne;
    @BindView(R.id.ig_two)
    ImageView igTwo;
    @BindView(R.id.ig_three)
    ImageView igThree;
    @BindView(R.id.ig_four)
    ImageView igFour;
    @BindView(R.id.ig_five)
    ImageView igFive;
    @BindView(R.id.main_click_title)
    TitleBar mainClickTitle;
    /**
     * Stays 0 when getIntent() is null and is -1 when the intent has no "flag" extra, and both
     * fall to the default case.
     */
    private int flag;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_click;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.main_click_title;
    }

    @Override
    protected void initView() {
        if (getIntent()!=null) {
            flag = getIntent().getIntExtra("flag",-1);
        }

        // Case 1 fills one view, case 2 two, case 3 all five and case 4 three. Views a case skips
        // keep their layout background. Any other value, such as -1, leaves the title and the
        // images unchanged.
        switch (flag){
            case 1:
                mainClickTitle.setTitle("喵渔港会员仓");
                igOne.setBackgroundResource(R.drawable.main_one_content);
                break;
            case 2:
                mainClickTitle.setTitle("会员仓策略");
                igOne.setBackgroundResource(R.drawable.main_two_content_one);
                igTwo.setBackgroundResource(R.drawable.main_two_content_two);
                break;
            case 3:
                mainClickTitle.setTitle("喵好吃故事");
                igOne.setBackgroundResource(R.drawable.main_three_content_one);
                igTwo.setBackgroundResource(R.drawable.main_three_content_two);
                igThree.setBackgroundResource(R.drawable.main_three_content_three);
                igFour.setBackgroundResource(R.drawable.main_three_content_four);
                igFive.setBackgroundResource(R.drawable.main_three_content_five);
                break;
            case 4:
                mainClickTitle.setTitle("喵渔港发展");
                igOne.setBackgroundResource(R.drawable.main_four_content_one);
                igTwo.setBackgroundResource(R.drawable.main_four_content_two);
                igThree.setBackgroundResource(R.drawable.main_four_content_three);
                break;
            default:break;
        }
    }
}
