/*
 * Hosts a barcode scan. onCreate builds a CaptureManager around the bound DecoratedBarcodeView,
 * configures it from the intent and any saved state, and starts decoding. Each later lifecycle,
 * state-saving, permission and key callback is passed to the manager or the view, so the camera
 * follows the activity's state.
 */
package com.obdatec.catpocket.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyActivity;

public class ScanActivity extends MyActivity {

    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView zxingBarcodeScanner;
    @BindView(R.id.scan_title)
    TitleBar scanTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.scan_title;
    }


    @Override
    protected void initView() {

    }

    /**
     * Created in onCreate; every lifecycle method below assumes it is non-null.
     */
    private CaptureManager mCaptureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // zxingBarcodeScanner is read on the next line, so it has to be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        mCaptureManager = new CaptureManager(this, zxingBarcodeScanner);
        mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        mCaptureManager.decode();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mCaptureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mCaptureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first; only keys it does not consume reach the default
        // handling.
        return zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

}
