/*
 * Shows a finished trip's summary from the launching intent's extras and has the customer sign it
 * on a signature pad. The listener on the pad keeps isSigned in step with the pad, and Save only
 * starts an upload while it is true. The upload task captures the whole window as a bitmap on the
 * UI thread, writes it as a JPEG in the cache directory, and sends it with the booking id and
 * travelled km through APIUtils. A result of 101 or a Skip press opens CorporateUploadScanCopy,
 * and a result of 801 wipes the stored login state and sends the driver to setup.
 */
package com.lorbera.app.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lorbera.driver.app.R;
import com.lorbera.net.MultiHttpResponse;
import com.lorbera.net.NetIOException;
import com.lorbera.net.ResponseHandler;
import com.lorbera.net.api.APIUtils;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.ProgressAsyncTask;
import com.lorbera.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class SignActivity extends MainActivity implements View.OnClickListener {

    /**
     * Only the pad listener writes this: onSigned sets it and onClear resets it, so Save refuses
     * to upload while the pad is empty.
     */
    private boolean isSigned = false;
    /**
     * bookingId and travelKm are kept in fields because the upload task and the next screen read
     * them after onCreate has returned.
     */
    private String bookingId;
    private String travelKm;

    SignaturePad signaturePad;
    Button btn_skip;
    Button btn_save;
    Button btn_clear;
    LinearLayout rootLayout;

    TextView tv_bookingId;
    TextView tv_itinerary;
    TextView tv_total_km;
    TextView tv_customer_name;
    TextView tv_customer_mobile;
    TextView tv_car_type;
    TextView tv_driver_name;
    TextView tv_driver_number;
    TextView tv_trip_start_time;
    TextView tv_trip_end_time;
    TextView txt_user_declaration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);

        // Views must be looked up before any setText call below, or those calls would hit null
        // fields.
        initializeViews();
        Intent intent = getIntent();
        bookingId = intent.getStringExtra("booking_id");
        travelKm = intent.getStringExtra("travelled_km");
        tv_bookingId.setText(intent.getStringExtra("booking_id"));
        tv_itinerary.setText(intent.getStringExtra("itinerary"));
        tv_customer_name.setText(intent.getStringExtra("customer_name"));
        tv_customer_mobile.setText(intent.getStringExtra("customer_phone"));
        tv_total_km.setText(intent.getStringExtra("travelled_km"));
        tv_trip_start_time.setText(intent.getStringExtra("trip_start_time"));
        tv_trip_end_time.setText(intent.getStringExtra("trip_end_time"));

        tv_driver_name.setText(intent.getStringExtra("driver_name"));
        tv_driver_number.setText(intent.getStringExtra("driver_number"));
        tv_car_type.setText(intent.getStringExtra("car_type"));

        // String concatenation turns a missing customer_name extra into the text "null" in the
        // declaration.
        String declartion = "I, " + intent.getStringExtra("customer_name") + ", acknowledge the above usage.";

        txt_user_declaration.setText(declartion);
        btn_clear.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_skip.setOnClickListener(this);

        // Only onSigned and onClear change state; starting a stroke leaves isSigned unchanged
        // until the pad reports a finished signature.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                isSigned = true;
            }

            @Override
            public void onClear() {
                isSigned = false;
            }
        });
    }

    private void initializeViews() {
        tv_bookingId = findViewById(R.id.bookingIdTextView);
        tv_itinerary = findViewById(R.id.itineraryTextView);
        tv_total_km = findViewById(R.id.totaleTravledKm);
        tv_customer_name = findViewById(R.id.customerNameTextView);
        tv_customer_mobile = findViewById(R.id.customerNumberTextView);
        tv_car_type = findViewById(R.id.carTypeTextView);
        tv_driver_name = findViewById(R.id.driverNameTextView);
        tv_driver_number = findViewById(R.id.driverNumberTextView);
        tv_trip_start_time = findViewById(R.id.tripStartTimeTextView);
        tv_trip_end_time = findViewById(R.id.tripEndTimeTextView);

        signaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        btn_skip = findViewById(R.id.btnSkip);
        btn_clear = (Button) findViewById(R.id.clearButton);
        btn_save = (Button) findViewById(R.id.saveButton);
        rootLayout = findViewById(R.id.sign_activity_root);
        txt_user_declaration = findViewById(R.id.txt_user_declaration);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View view) {
        // Each button is matched by reference with its own if, so one click runs at most the
        // branch for the view that was pressed.
        if (view == btn_clear) {
            // The listener's onClear resets isSigned, so after clearing, Save shows "Not Signed"
            // until the customer signs again.
            signaturePad.clear();
        }

        if (view == btn_save) {
            if (isSigned) {
                // A new task is built on every press, because an AsyncTask instance can only be
                // executed once.
                new UploadSignAsyncTask().execute();
            } else {
                Toast.makeText(getApplicationContext(), "Not Signed", Toast.LENGTH_SHORT).show();
            }
        }
        if (view == btn_skip) {
            goToUploadScanCopyPage();
        }
    }

    /**
     * Only the booking id is passed on, and finish() removes the signing screen so Back does not
     * return to it.
     */
    private void goToUploadScanCopyPage() {
        Intent intent = new Intent(this, CorporateUploadScanCopy.class);
        intent.putExtra("booking_id", bookingId);
        startActivity(intent);
        finish();
    }

    /**
     * The work is split by thread: onPreExecute reads the views on the UI thread, doInBackground
     * writes the file and calls the network, and onPostExecute routes on the returned code.
     */
    private class UploadSignAsyncTask extends ProgressAsyncTask {

        private Bitmap bitmap;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Capture the whole screen, signature included, as a bitmap
            View rootView = rootLayout.getRootView();
            // The drawing cache is switched on only long enough to build the bitmap from it, then
            // switched off again.
            rootView.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
        }

        @Override
        protected Integer doInBackground(String... strings) {
            try {
                // errorMessage is preset, so any exit that does not set its own message, such as a
                // NetIOException, reports the no-internet text.
                errorMessage = getContext().getResources().getString(R.string.no_internet);
                // The file name is fixed, so every upload reuses the same cache file and
                // FileOutputStream overwrites whatever an earlier attempt left there.
                File file = new File(SignActivity.this.getCacheDir(), "signature.jpg");
                file.createNewFile();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Quality 100 keeps the signature and bill details legible in the uploaded file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bitmapdata);
                fos.flush();
                fos.close();

                Log.d("TAG", "File Path : " + file.getAbsolutePath());
                MultiHttpResponse response;

                // The response is mapped to codes: null gives 2 with the timeout message, status
                // 801 is passed through unchanged, status 902 gives 1 with the billing-failed
                // message, and any other status is left to ResponseHandler.parse.
                response = APIUtils.INSTANCE.storeBillSignature(getApplicationContext(), bookingId, travelKm, file);
                if (response == null) {
                    errorMessage = getResources().getString(R.string.timeout_exception);
                    return 2;
                } else if (response.getStatusCode() == 801) {
                    return 801;
                } else if (response.getStatusCode() == 902) {
                    errorMessage = getResources().getString(R.string.billing_failed);
                    return 1;
                } else return new ResponseHandler(getContext(), null).parse(response);
            } catch (NetIOException uhe) {
                return 1;
            } catch (Exception e) {
                AppLogger.LOG.error(e.getLocalizedMessage());
                return 2;
            }
        }


        @Override
        public void onPostExecute(Integer errorCode) {
            super.onPostExecute(errorCode);
            // Only 101 and 801 act here; 6 breaks at once, and every other code, such as 1 or 2,
            // gets nothing beyond super.onPostExecute.
            switch (errorCode) {
                case 6:
                    break;
                case 101:
                    // The isResume checks stop navigation or dialogs from starting after the
                    // activity has finished or been destroyed.
                    if (isResume()) {
                        goToUploadScanCopyPage();
                    }
                    break;
                case 801:
                    if (isResume()) {
                        // For 801 the stored phone number, initialised flag, destination, bill
                        // summary and one more key are removed, and stepKey is set to -1, before
                        // the session is cleared and the prompt is shown.
                        PreferencesUtil.remove(getContext(), "phoneNumberKey");
                        PreferencesUtil.remove(getContext(), "appInitializedKey");
                        PreferencesUtil.remove(getContext(), "*TM@6S3!Un^ay_Q-7s");
                        PreferencesUtil.putLong(getContext(), "stepKey", -1L);
                        PreferencesUtil.remove(getContext(), "destinationKey");
                        PreferencesUtil.remove(getContext(), "BILL_SUMMARY");
                        Log.d("TAG", "cancel notification is called by UploadAsyncTask.onPostExecute() (SignActivity.java)");
                        DialogActivity.clearSession(getContext(), true);
                        errorDialog = Utils.showPrompt(getActivity(), getResources().getString(R.string.invalid_token), getResources().getString(R.string.device_not_authenticated), (dialog, which) -> {
                            if (isResume()) {
                                dialog.dismiss();
                                // FLAG_ACTIVITY_NEW_TASK is set because the intent is started from
                                // getContext() and not from an Activity method.
                                Intent intent = new Intent(getContext(), SetupActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                                getActivity().finish();
                            }
                        }, getResources().getString(R.string.alert_ok));
                    }
                    break;
            }
        }

        @Override
        public Activity getActivity() {
            return SignActivity.this;
        }

    }
}
