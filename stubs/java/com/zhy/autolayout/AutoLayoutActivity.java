// Stand-in for AutoLayout (com.zhy.autolayout.AutoLayoutActivity): the app's activity base,
// here a plain AppCompatActivity without any layout scaling.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
