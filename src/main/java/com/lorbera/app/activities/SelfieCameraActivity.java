/*
 * Captures two camera photos for a booking, a driver selfie and a sanitizer photo, and uploads
 * them together. Each capture request code leads onActivityResult to decode the file, re-encode it
 * as quality-50 JPEG in Base64, preview it, and pass it to onPhotoProccessed. That method stores
 * the Base64 string and file path in photoObjects under that photo's two keys. Submit checks that
 * both photos are present, sends an "UpdateSelfie" request through APIUtils and receives the
 * outcome through the OnDriverSelfieUploadCallback methods. Success, and any failure while
 * processing a capture, records a selfie session for the booking, starts a ReportService report
 * and finishes. An upload failure only reports and shows an error, so the user can retry.
 */
package com.lorbera.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.lorbera.driver.app.R;
import com.lorbera.model.DriverSelfieDataItem;
import com.lorbera.model.DriverSelfieSession;
import com.lorbera.model.OnTripDriverPhotoItems;
import com.lorbera.model.OnTripDriverPhotoResponse;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.APIUtils;
import com.lorbera.sync.ReportService;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.OnDriverSelfieUploadCallback;
import com.lorbera.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SelfieCameraActivity extends AppCompatActivity implements View.OnClickListener, OnDriverSelfieUploadCallback {
    /**
     * The request codes tell the two camera results apart in onActivityResult and decide which
     * pair of photoObjects keys onPhotoProccessed fills.
     */
    private static final int CAPTURE_CODE_1 = 101;
    private static final int CAPTURE_CODE_2 = 102;

    ImageView iv_driver_selfie;
    ImageView iv_sanitizer;
    Button btn_submit;
    ProgressBar loading;
    TextView error_text;
    LinearLayout btn_upload_driver_selfie;
    LinearLayout btn_upload_sanitizer_pic;

    DriverSelfieSession driverSelfieSession;

    private Bitmap bitmap;
    private String imgString = "";
    private String imagePath = "";
    /**
     * Set to true only when submit actually calls the upload API, not when a photo is captured. It
     * changes both the report label and the back-button behaviour.
     */
    boolean isDriverTakenpic = false;
    String booking_id = "";
    private List<DriverSelfieDataItem> selfieDataItems;
    /**
     * Holds up to four entries: the Base64 image and file path for each of the two photos. It
     * lives only as long as this activity instance and is cleared after a successful upload.
     */
    Map<String, String> photoObjects;

    /**
     * All four key strings are distinct, so a selfie capture and a sanitizer capture never
     * overwrite each other's entries. The code depends only on the constant names, not on the
     * string values.
     */
    private final String SELFIE_BASE_IMG_KEY = "SELFIE_BASE_IMAGE";
    private final String SANITIZER_BASE_IMG_KEY = "SELFIE_IMAGE_PATH";

    private final String SELFIE_PATH_IMG_KEY = "SANITIZER_BASE_IMAGE";

    private final String SANITIZER_PATH_IMG_KEY = "SANITIZER_IMAGE_PATH";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfie_camera);

        // Without extras, booking_id stays empty. If extras exist but lack "BOOKING_ID", it
        // becomes null. The id is sent both in the upload request and in every report.
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            booking_id = extras.getString("BOOKING_ID");
        }

        initializeViews();

        driverSelfieSession = new DriverSelfieSession(this);
        selfieDataItems = new ArrayList<>();
        photoObjects =  new HashMap<>();

        btn_upload_driver_selfie.setOnClickListener(this);
        btn_upload_sanitizer_pic.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    private void initializeViews() {
        iv_driver_selfie = findViewById(R.id.iv_tripactivity_driverImg);
        iv_sanitizer = findViewById(R.id.iv_tripactivity_sanitizerImg);
        btn_upload_driver_selfie = findViewById(R.id.btn_upload_drivers_pic);
        btn_upload_sanitizer_pic = findViewById(R.id.btn_upload_sanitizer_pic);
        btn_submit = findViewById(R.id.btn_upload_after_reached_pickup_photos);
        loading = findViewById(R.id.on_trip_selfie_loading);
        error_text = findViewById(R.id.on_trip_selfie_error_txt);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.LOG.info("onResume SelfieCameraActivity.java - Selfie, sanitizer path : " + photoObjects.get(SELFIE_PATH_IMG_KEY) + ", "+photoObjects.get(SANITIZER_PATH_IMG_KEY));
        // This reloads the previews from the stored file paths when an image view has no drawable
        // yet. The image views are left alone if they already show a picture.
        if (iv_driver_selfie.getDrawable() == null && photoObjects.get(SELFIE_PATH_IMG_KEY) != null && !photoObjects.get(SELFIE_PATH_IMG_KEY).isEmpty()) {
            Bitmap bitmap1 = BitmapFactory.decodeFile(photoObjects.get(SELFIE_PATH_IMG_KEY));
            iv_driver_selfie.setImageBitmap(bitmap1);
        }
        if (iv_sanitizer.getDrawable() == null && photoObjects.get(SANITIZER_PATH_IMG_KEY) != null && !photoObjects.get(SANITIZER_PATH_IMG_KEY).isEmpty()) {
            Bitmap bitmap2 = BitmapFactory.decodeFile(photoObjects.get(SANITIZER_PATH_IMG_KEY));
            iv_sanitizer.setImageBitmap(bitmap2);
        }
    }

    @Override
    public void onClick(View v) {
        // Both capture buttons force the camera, with the same size limits, and differ only in
        // request code. Retaking a photo replaces that photo's entries in photoObjects.
        if (v == btn_upload_driver_selfie) {
            ImagePicker.Companion.with(this)
                    .compress(1024)
                    .cameraOnly()
                    .maxResultSize(1020,1020)
                    .start(CAPTURE_CODE_1);
        }
        if (v == btn_upload_sanitizer_pic) {
            ImagePicker.Companion.with(this)
                    .compress(1024)
                    .cameraOnly()
                    .maxResultSize(1020,1020)
                    .start(CAPTURE_CODE_2);
        }
        if (v == btn_submit) {
            // An empty map means neither photo was captured. A map with only one photo passes this
            // test and is caught by the next check, which logs and returns without any message to
            // the user.
            if (!photoObjects.isEmpty()){
                // The Base64 strings are checked first. onPhotoProccessed stores a string and its
                // path together, so the path check below normally passes once this one does.
                if (photoObjects.get(SELFIE_BASE_IMG_KEY) == null || photoObjects.get(SANITIZER_BASE_IMG_KEY) == null ){
                    AppLogger.LOG.info("Selfie or sanitizer image string missing(SelfieCameraActivity.java)");
                    return;
                }
                if (photoObjects.get(SELFIE_PATH_IMG_KEY) != null && photoObjects.get(SANITIZER_PATH_IMG_KEY) != null){

                    error_text.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);

                    OnTripDriverPhotoItems onTripDriverPhotoItems;

                    String selfie_img = photoObjects.get(SELFIE_BASE_IMG_KEY);
                    String sanitizer_img = photoObjects.get(SANITIZER_BASE_IMG_KEY);
                    String selfie_img_path = photoObjects.get(SELFIE_PATH_IMG_KEY);
                    String sanitizer_img_path = photoObjects.get(SANITIZER_PATH_IMG_KEY);

                    onTripDriverPhotoItems = new OnTripDriverPhotoItems("UpdateSelfie",
                            this.booking_id,
                            selfie_img,
                            sanitizer_img,
                            selfie_img_path,
                            sanitizer_img_path);

                    // The flag is set before the asynchronous call, so the success or failure
                    // report that follows is labelled "SELFIE_UPLOAD_..." rather than
                    // "NOT_SUBMITTED". Back presses are also no longer prompted after this point.
                    isDriverTakenpic = true;
                    APIUtils.INSTANCE.callSelfieUploadApi(onTripDriverPhotoItems, this);
                }
                else {
                    AppLogger.LOG.info("Selfie or sanitizer image path missing(SelfieCameraActivity.java)");
                }
            }
            else {
                Toast.makeText(getApplicationContext(), "No photo found!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two branches differ only in the image view they fill and the code they pass on. Both
        // write the shared bitmap, imgString and imagePath fields, which onPhotoProccessed reads
        // right away, so these assignments must come before that call.
        if (requestCode == CAPTURE_CODE_1) {
            if (resultCode == RESULT_OK) {
                File file = new File(data.getStringExtra("extra.file_path"));

                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(file));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // JPEG quality 50 is used before Base64 encoding. Base64.DEFAULT inserts line
                    // breaks into the encoded text.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                    byte[] byteOfImage1 = byteArrayOutputStream.toByteArray();
                    imgString = Base64.encodeToString(byteOfImage1, Base64.DEFAULT);

                    imagePath = file.getAbsolutePath();
                    iv_driver_selfie.setImageBitmap(bitmap);
                    // Any exception while decoding, encoding or storing ends the whole session
                    // through terminateSession. The booking is then recorded as having a selfie
                    // session even though nothing was uploaded.
                    onPhotoProccessed(CAPTURE_CODE_1);
                } catch (Exception e) {
                    AppLogger.LOG.info("CAPTURE_CODE_1 failed SelfieCameraActivity.java " + e.getLocalizedMessage());
                    terminateSession("SELFIE_SESSION_TERMINATED");
                }

            }
        }
        if (requestCode == CAPTURE_CODE_2) {
            if (resultCode == RESULT_OK) {
                File file = new File(data.getStringExtra("extra.file_path"));

                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(file));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                    byte[] byteOfImage2 = byteArrayOutputStream.toByteArray();
                    imgString = Base64.encodeToString(byteOfImage2, Base64.DEFAULT);

                    imagePath = file.getAbsolutePath();
                    iv_sanitizer.setImageBitmap(bitmap);
                    onPhotoProccessed(CAPTURE_CODE_2);
                } catch (Exception e) {
                    AppLogger.LOG.info("CAPTURE_CODE_2 failed SelfieCameraActivity.java " + e.getLocalizedMessage());
                    terminateSession("SELFIE_SESSION_TERMINATED");
                }
            }
        }
    }

    /**
     * This copies the current imgString and imagePath into the map entries for the given photo,
     * then logs which photo was captured. Codes other than the two capture codes store nothing.
     */
    private void onPhotoProccessed(int captureCode) {
        DriverSelfieDataItem driverSelfieDataItem = new DriverSelfieDataItem();
        switch (captureCode){
            case CAPTURE_CODE_1:
                photoObjects.put(SELFIE_BASE_IMG_KEY,imgString);
                photoObjects.put(SELFIE_PATH_IMG_KEY,imagePath);
                break;
            case CAPTURE_CODE_2:
                photoObjects.put(SANITIZER_BASE_IMG_KEY,imgString);
                photoObjects.put(SANITIZER_PATH_IMG_KEY,imagePath);
                break;
            default:
                break;
        }
        if (captureCode == CAPTURE_CODE_1){
            AppLogger.LOG.info("Driver captured selfie image : " + imagePath);
        }
        if (captureCode == CAPTURE_CODE_2){
            AppLogger.LOG.info("Driver captured sanitizer image : " + imagePath);
        }
    }

    /**
     * The callback comes from APIUtils after callSelfieUploadApi.
     */
    @Override
    public void onSelfieUploadSuccess(Call<OnTripDriverPhotoResponse> call, Response<OnTripDriverPhotoResponse> response) {
        loading.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "Uploading successful", Toast.LENGTH_SHORT).show();
        AppLogger.LOG.info("Selfie image Upload Success " + response.body());
        // The session is recorded for this booking before the map is cleared and the SUCCESS
        // report is sent, and only then does the activity finish.
        driverSelfieSession.createSelfieSession(booking_id);
        photoObjects.clear();
        sendSelfieReport("SUCCESS");
        finish();
    }

    /**
     * The activity stays open with both photos still in photoObjects, so pressing submit again
     * retries the same images. isDriverTakenpic stays true, so the report reads
     * "SELFIE_UPLOAD_FAILED".
     */
    @Override
    public void onSelfieUploadFailed(Call<OnTripDriverPhotoResponse> call, Throwable t) {
        loading.setVisibility(View.GONE);
        error_text.setVisibility(View.VISIBLE);
        error_text.setText("Upload failed! please try again.");
        Toast.makeText(getApplicationContext(), "Uploading failed", Toast.LENGTH_SHORT).show();
        AppLogger.LOG.info("Selfie image Upload failed " + t);
        sendSelfieReport("FAILED");
    }

    /**
     * Before submit, back opens a warning prompt and never leaves at once. After submit,
     * isDriverTakenpic is true and back does nothing at all.
     */
    @Override
    public void onBackPressed() {
        if (!isDriverTakenpic){
            Utils.showPrompt(this, "Warning!", getResources().getString(R.string.selfie_upload_skip_warning), (dialog, which) -> {
                // Confirming the prompt closes the screen only while neither preview has an image.
                // Once either photo has been captured, confirming just dismisses the prompt.
                if (iv_sanitizer.getDrawable() == null && iv_driver_selfie.getDrawable() == null){
                    super.onBackPressed();
                    return;
                }
            }, new String[]{getResources().getString(R.string.alert_ok)});
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selfieDataItems.clear();
    }

    private void deleteImg(String path){
        File file = new File(path);
        file.delete();
    }

    /**
     * The report state is composed from the flag and the given type. For example, submit followed
     * by success gives "SELFIE_UPLOAD_SUCCESS", while a failed capture before any submit gives
     * "SELFIE_UPLOAD_NOT_SUBMITTED_SELFIE_SESSION_TERMINATED".
     */
    private void sendSelfieReport(String reportType){
        Intent reportService = new Intent(this, ReportService.class);
        reportService.putExtra("report_type", "driver selfie upload report");
        reportService.putExtra("booking_id", this.booking_id);
        if (isDriverTakenpic) reportService.putExtra(DriverState.class.getSimpleName(), "SELFIE_UPLOAD_"+reportType);
        else reportService.putExtra(DriverState.class.getSimpleName(), "SELFIE_UPLOAD_NOT_SUBMITTED_"+reportType);
        startService(reportService);
    }

    /**
     * This is used only when processing a captured photo throws. It marks the booking's selfie
     * session as done, reports the termination and closes the activity, so the driver is not asked
     * again for this booking.
     */
    private void terminateSession(String reportType){
        loading.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "Uploading failed", Toast.LENGTH_SHORT).show();
        driverSelfieSession.createSelfieSession(booking_id);
        sendSelfieReport(reportType);
        finish();
    }
}
