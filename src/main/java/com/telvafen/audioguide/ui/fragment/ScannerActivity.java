/*
 * Scans a QR or barcode with the camera and hands its text back to the caller. A caller launches
 * it through start, which uses request code 1002. On a scan with non-empty text, handleResult sets
 * RESULT_OK with the text under the "SCANNER_RESULT_EXTRA" extra, then finishes. The scanner view
 * is built once in onCreate; when permission is held, the camera starts in onStart and stops in
 * onStop, and otherwise it starts from onRequestPermissionsResult once the user grants access,
 * while a denial closes the screen.
 */
package com.telvafen.audioguide.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.BaseActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    private static final String TAG = "ScannerActivity";
    private FrameLayout barCodeFrame;
    private ZXingScannerView scannerView;

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        // Request code 1001 must match the check in onRequestPermissionsResult, otherwise a grant
        // would never start the camera.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    public void handleResult(Result scanResult) {
        String encoded = scanResult.getText();
        Log.d(TAG, "handleResult: " + encoded);
        // A null or empty text skips setResult, so the caller gets the default RESULT_CANCELED
        // with no data; finish runs in both cases.
        if (!TextUtils.isEmpty(encoded)) {
            Intent intent = new Intent();
            intent.putExtra("SCANNER_RESULT_EXTRA", encoded);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tour_detail_toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.search_background));
        toolbar.setTitle(getStringProvider().getText("scan_qr_title"));
        setSupportActionBar(toolbar);
        enableHomeUp();
        barCodeFrame = (FrameLayout) findViewById(R.id.barCodeFrame);
        scannerView = new ZXingScannerView(this);
        barCodeFrame.addView(scannerView);
        // Without permission the frame is hidden so no blank camera area shows behind the system
        // dialog; onStart also skips the camera in this state.
        if (!hasCameraPermission()) {
            requestCameraPermission();
            barCodeFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // An empty grantResults array, which happens when the request is interrupted, counts
            // as a denial and finishes the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barCodeFrame.setVisibility(View.VISIBLE);
                scannerView.setResultHandler(this);
                scannerView.startCamera();
            } else {
                finish();
            }
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ScannerActivity.class);
        activity.startActivityForResult(intent, 1002);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (hasCameraPermission()) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors the check in onStart, so the camera is stopped only when it could have been
        // started.
        if (hasCameraPermission()) {
            scannerView.stopCamera();
        }
    }

}
