/*
 * Shows a guide screen, made of an image loaded from the app's bundled assets and two text views,
 * before the background-location permission is requested, then hands off to
 * BackgroundLocPermissionActivity when the user taps proceed. onCreate binds the views, loads the
 * image and wires the button. onStart closes the screen whenever background location is already
 * granted, so the guide does not reappear once the permission is in place.
 */
package com.lorbera.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.lorbera.driver.app.R;
import com.dorleren.ui.activities.BackgroundLocPermissionActivity;

public class Android11AbovePermissionGuideActivity extends AppCompatActivity {
    Button btn_proceed;
    ImageView iv_content;
    TextView txt_primary;
    TextView txt_secondary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android11_above_permission_guide);
        initiatView();
    }

    private void initiatView() {
        this.iv_content = (ImageView) findViewById(R.id.anoid11_above_act_iv_main);
        this.txt_secondary = (TextView) findViewById(R.id.anoid11_above_act_tv_secondary);
        this.txt_primary = (TextView) findViewById(R.id.anoid11_above_act_tv_primary);
        this.btn_proceed = (Button) findViewById(R.id.anoid11_above_act_btn_proceed);
        processView();
        // Tapping proceed launches the permission screen and closes this guide at once, so
        // pressing Back from that screen does not return here.
        this.btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Android11AbovePermissionGuideActivity android11AbovePermissionGuideActivity = Android11AbovePermissionGuideActivity.this;
                android11AbovePermissionGuideActivity.startActivityForResult(new Intent(android11AbovePermissionGuideActivity, BackgroundLocPermissionActivity.class), 256);
                Android11AbovePermissionGuideActivity.this.finish();
            }
        });
    }

    private void processView() {
        Glide.with(this).load("file:///android_asset/images/and11_permission_guide.jpg").into(this.iv_content);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Background location already granted: nothing left to guide through
        if (ActivityCompat.checkSelfPermission(this, BackgroundLocPermissionActivity.Companion.getPerm()[0]) == 0) {
            finish();
        }
    }
}
