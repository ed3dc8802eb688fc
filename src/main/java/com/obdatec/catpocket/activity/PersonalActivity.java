/*
 * Shows the activity_personal layout under the personal_service_title title bar, with no further
 * setup since initView is empty.
 */
package com.obdatec.catpocket.activity;

import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyActivity;

public class PersonalActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getTitleBarId() {
        return R.id.personal_service_title;
    }
}
