/*
 * Lets the user collect one or more scanned copies (image path, base64 data and price) for a
 * booking and upload them together, or skip the upload. Add opens ScanCopyCameraActivity, and each
 * result appends one item to the data list and rebuilds the list view. Submit copies the list into
 * a ProcessData task, which builds the request and calls uploadScanCopy off the main thread with
 * the booking id from the launch intent and the stored token. On status 101 the session is cleared
 * and the user is sent to HomeActivity; otherwise an error prompt is shown. Skip clears the
 * session the same way without uploading.
 */
package com.lorbera.app.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.app.adapters.CorporateScanCopyAdapter;
import com.lorbera.driver.app.R;
import com.lorbera.model.ScanCopyDataItem;
import com.lorbera.model.ScanCopyRequestArrayItems;
import com.lorbera.model.ScanCopyUploadResponse;
import com.lorbera.model.UserOtpToken;
import com.lorbera.net.api.APIUtils;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CorporateUploadScanCopy extends AppCompatActivity implements View.OnClickListener {
    /**
     * Same value as the literal 123 used in onClick and onActivityResult; the two must stay equal
     * for camera results to be matched.
     */
    private static final int PICK_DATA_FROM_OTHER_ACTIVITY = 123;
    private CorporateScanCopyAdapter adapter;
    private Bitmap bitmap;
    TextView body_txt;
    private String bookingId;
    Button btn_add;
    Button btn_skip;
    Button btn_submit;
    private List<ScanCopyDataItem> data;
    RecyclerView list_image;
    ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_upload_scan_copy);
        initializeViews();
        // The booking id comes from the launch intent and is null if the extra is absent; it is
        // sent unchanged with the upload.
        this.bookingId = getIntent().getStringExtra("booking_id");
        this.data = new ArrayList();
        this.body_txt.setText(getResources().getString(R.string.upload_scan_initial_txt));
        this.btn_add.setOnClickListener(this);
        this.btn_submit.setOnClickListener(this);
        this.btn_skip.setOnClickListener(this);
    }

    private void initializeViews() {
        this.btn_add = (Button) findViewById(R.id.btn_add);
        this.btn_submit = (Button) findViewById(R.id.btn_submit);
        this.btn_skip = (Button) findViewById(R.id.btnSkip);
        this.list_image = (RecyclerView) findViewById(R.id.image_list);
        this.loading = (ProgressBar) findViewById(R.id.upload_scancopy_loading);
        this.body_txt = (TextView) findViewById(R.id.corporate_scancopy_body_txt);
    }

    @Override
    public void onClick(View view) {
        if (view == this.btn_add) {
            Intent intent = new Intent(this, ScanCopyCameraActivity.class);
            startActivityForResult(intent, 123);
        }
        if (view == this.btn_submit) {
            processData();
        }
        if (view == this.btn_skip) {
            finishSession();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first item of PICKED_STR is used. A missing extra or an empty list throws
        // here.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            List<ScanCopyDataItem> sItems = (List) data.getSerializableExtra("PICKED_STR");
            String imgPath = sItems.get(0).getImgPath();
            String baseImage = sItems.get(0).getBaseImage();
            String price = sItems.get(0).getPrice();
            addImagePath(imgPath, baseImage, price);
            this.body_txt.setText("");
        }
    }

    private void addImagePath(String imgPath, String base64Image, String price) {
        ScanCopyDataItem item = new ScanCopyDataItem(imgPath, base64Image, price);
        this.data.add(item);
        Log.d("TAG", "DATA body : path " + imgPath + " BASE64 : " + base64Image);
        // A new adapter and layout manager are created for every added item instead of refreshing
        // the existing adapter. The adapter field stays null until the first item arrives.
        this.adapter = new CorporateScanCopyAdapter(this, this.data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        this.list_image.setLayoutManager(mLayoutManager);
        this.list_image.setAdapter(this.adapter);
    }

    private void processData() {
        // Submitting does nothing for an empty list or while the progress bar is visible, which
        // blocks a second upload while one is still running.
        if (this.data != null && this.data.size() > 0 && this.loading.getVisibility() != View.VISIBLE) {
            this.loading.setVisibility(View.VISIBLE);
            new ProcessData(this.data).execute(new Void[0]);
        }
    }

    private class ProcessData extends AsyncTask<Void, Void, ScanCopyUploadResponse> {
        private List<ScanCopyDataItem> data;

        /**
         * Keeps a copy of the activity's list.
         */
        ProcessData(List<ScanCopyDataItem> data) {
            // Because of the copy, items added while the upload runs are not sent, and
            // onPostExecute removes only these copied items from the activity's list.
            this.data = new ArrayList<>(data);
        }

        @Override
        protected ScanCopyUploadResponse doInBackground(Void... params) {
            // Each item becomes one request entry, with its base64 image as photo and its price as
            // amount, in list order. The network call itself also runs here on the background
            // thread.
            List<ScanCopyRequestArrayItems> requestList = new ArrayList<>();
            for (int i = 0; i < this.data.size(); i++) {
                ScanCopyRequestArrayItems item = new ScanCopyRequestArrayItems();
                item.setPhoto(this.data.get(i).getBaseImage());
                item.setAmount(this.data.get(i).getPrice());
                requestList.add(item);
            }
            UserOtpToken userOtpToken = AppConstants.INSTANCE.getToken(CorporateUploadScanCopy.this.getApplicationContext());
            return APIUtils.INSTANCE.uploadScanCopy(CorporateUploadScanCopy.this, CorporateUploadScanCopy.this.bookingId, userOtpToken, requestList);
        }

        @Override
        protected void onPostExecute(ScanCopyUploadResponse scanCopyUploadResponse) {
            super.onPostExecute(scanCopyUploadResponse);
            CorporateUploadScanCopy.this.loading.setVisibility(View.GONE);
            try {
                // Status code 101 is the only success case. A null response throws here and is
                // reported by the catch as a server error.
                if (scanCopyUploadResponse.getStatus_code() == 101) {
                    // removeAll drops the submitted items from the live list by equals, keeping
                    // anything added after submission that does not compare equal to them. The
                    // adapter is non-null here because submitting required at least one item.
                    CorporateUploadScanCopy.this.data.removeAll(this.data);
                    CorporateUploadScanCopy.this.adapter.notifyDataSetChanged();
                    Toast.makeText(CorporateUploadScanCopy.this.getApplicationContext(), "Image uploaded successfully", Toast.LENGTH_SHORT).show();
                    StringBuilder sb = new StringBuilder();
                    sb.append("Scan copy upload 101 CorporateUploadScanCopy.java :");
                    sb.append(scanCopyUploadResponse.getStatus_code());
                    sb.append(" ");
                    sb.append(scanCopyUploadResponse.getDetail());
                    sb.append(" ");
                    sb.append(scanCopyUploadResponse.getDescription());
                    AppLogger.LOG.info(sb.toString());
                    // finishSession runs only on success. On failure the items stay in the list,
                    // so the user can submit again.
                    CorporateUploadScanCopy.this.finishSession();
                    return;
                }
                Utils.showPrompt(CorporateUploadScanCopy.this, "Error", scanCopyUploadResponse.getDetail(), false);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Scan copy upload CorporateUploadScanCopy.java :");
                sb2.append(scanCopyUploadResponse.getStatus_code());
                sb2.append(" ");
                sb2.append(scanCopyUploadResponse.getDetail());
                sb2.append(" ");
                sb2.append(scanCopyUploadResponse.getDescription());
                AppLogger.LOG.info(sb2.toString());
            } catch (Exception e) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Scan copy upload ERROR CorporateUploadScanCopy.java : ");
                sb3.append(e.getMessage());
                AppLogger.LOG.info(sb3.toString());
                Utils.showPrompt(CorporateUploadScanCopy.this, "Error", "Server error occurs!", false);
            }
        }
    }

    /**
     * Needs the adapter to be set, which happens only after the first item is added; before that,
     * notifyDataSetChanged throws NullPointerException.
     */
    public void clearList() {
        this.data.clear();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Clears the stored booking session, removes the destinationKey and BILL_SUMMARY preferences,
     * and cancels the notification.
     */
    private void purgeSharedPref(Context context) {
        GlobalData.getInstance(context).setBookingSession(null);
        PreferencesUtil.remove(context, "destinationKey");
        PreferencesUtil.remove(context, "BILL_SUMMARY");
        Log.d("TAG", "cancel notification is called by purgeSharedPref() (SignActivity.java)");
        Utils.cancelNotification(context);
    }

    public void showInitialTxt() {
        this.body_txt.setText(getResources().getString(R.string.upload_scan_initial_txt));
    }

    private void finishSession() {
        // Uses the application context for the cleanup, then opens HomeActivity and closes this
        // screen. Both Skip and a successful upload end here.
        purgeSharedPref(getApplicationContext());
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
