package com.lorbera.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbera.driver.app.R;
import com.lorbera.driver.app.databinding.ActivitySetupBinding;
import com.lorbera.driver.app.databinding.FragmentSetup1Binding;
import com.lorbera.driver.app.databinding.FragmentSetup1BottomLayoutBinding;
import com.lorbera.driver.app.databinding.FragmentSetup2Binding;
import com.lorbera.model.UserOtpToken;
import com.lorbera.net.SingleHttpResponse;
import com.lorbera.net.api.APIStatusCodes;
import com.lorbera.net.api.APIUtils;
import com.lorbera.net.api.JWTUtils;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.ProgressAsyncTask;

/**
 * Login. The phone step asks the server for an OTP and keeps the token it sends; the OTP step
 * checks the entered OTP against the token's encoded OTP, confirms the login and starts the app
 * again from the splash routing. stepKey holds the step, so a restart comes back to the OTP step.
 */
public class SetupActivity extends AppCompatActivity {

    private ActivitySetupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.getRoot());
        getSupportActionBar().setTitle("");
        binding.toolbar.toolbarText.setText(R.string.app_name);
        if (PreferencesUtil.getLong(this, "stepKey", -1) == 1L && AppConstants.INSTANCE.getToken(this) != null) {
            showOtpStep();
        } else {
            showPhoneStep();
        }
    }

    private void showPhoneStep() {
        PreferencesUtil.putLong(this, "stepKey", 0L);
        binding.frame.removeAllViews();
        FragmentSetup1Binding phoneBinding = FragmentSetup1Binding.inflate(getLayoutInflater(), binding.frame, true);
        FragmentSetup1BottomLayoutBinding.inflate(getLayoutInflater(), phoneBinding.setupLayout, true);
        phoneBinding.setupPhone.setText(PreferencesUtil.getString(this, "phoneNumberKey", ""));
        phoneBinding.setupNext.setOnClickListener(v -> {
            String phone = phoneBinding.setupPhone.getText().toString().trim();
            if (phone.isEmpty()) {
                phoneBinding.error.setText(R.string.validator_empty);
                return;
            }
            phoneBinding.error.setText("");
            new OtpRequestTask(phone, phoneBinding.error).execute();
        });
    }

    private void showOtpStep() {
        PreferencesUtil.putLong(this, "stepKey", 1L);
        binding.frame.removeAllViews();
        FragmentSetup2Binding otpBinding = FragmentSetup2Binding.inflate(getLayoutInflater(), binding.frame, true);
        String phone = PreferencesUtil.getString(this, "phoneNumberKey", "");
        otpBinding.phoneNumberLabelTextView.setText(phone);
        otpBinding.otpProgressLayout.setVisibility(View.GONE);
        otpBinding.editMobileNumberButton.setOnClickListener(v -> showPhoneStep());
        otpBinding.resendOtpButton.setOnClickListener(v -> new OtpRequestTask(phone, otpBinding.error).execute());
        otpBinding.setupNext.setOnClickListener(v -> {
            UserOtpToken token = AppConstants.INSTANCE.getToken(this);
            try {
                // The token carries the OTP only as its MD5.
                if (token == null || !JWTUtils.md5(otpBinding.setupOtp.getText().toString()).equals(token.getEncodedToken())) {
                    otpBinding.error.setText(R.string.please_enter_valid_entry);
                    return;
                }
            } catch (Exception e) {
                AppLogger.LOG.error(e.getLocalizedMessage());
                return;
            }
            otpBinding.error.setText("");
            new ConfirmTask(phone, otpBinding).execute();
        });
    }

    /**
     * Asks for an OTP for the phone number and stores the phone and the token sent with it; on
     * success the OTP step shows.
     */
    private final class OtpRequestTask extends ProgressAsyncTask {
        private final String phone;
        private final TextView error;

        OtpRequestTask(String phone, TextView error) {
            super();
            this.phone = phone;
            this.error = error;
        }

        @Override
        protected Integer doInBackground(String... params) {
            SingleHttpResponse response = APIUtils.INSTANCE.receiveOtp(getContext(), phone);
            if (response == null) {
                return FAILED;
            }
            if (response.getStatusCode() != APIStatusCodes.SUCCESS.getCode() || response.getJwt() == null) {
                if (response.getStatusDetails() != null) {
                    errorMessage = response.getStatusDetails();
                }
                return FAILED;
            }
            PreferencesUtil.putString(getContext(), "phoneNumberKey", phone);
            PreferencesUtil.putString(getContext(), "*TM@6S3!Un^ay_Q-7s", response.getJwt());
            return SUCCESS;
        }

        @Override
        public Activity getActivity() {
            return SetupActivity.this;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (isFinishing()) return;
            if (result == SUCCESS) {
                showOtpStep();
            } else {
                error.setText(errorMessage);
            }
        }
    }

    /**
     * Confirms the login to the server; on success the driver counts as set up and the splash
     * routing takes over.
     */
    private final class ConfirmTask extends ProgressAsyncTask {
        private final String phone;
        private final FragmentSetup2Binding otpBinding;

        ConfirmTask(String phone, FragmentSetup2Binding otpBinding) {
            super(true);
            this.phone = phone;
            this.otpBinding = otpBinding;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            otpBinding.otpProgressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Integer doInBackground(String... params) {
            SingleHttpResponse response = APIUtils.INSTANCE.loginSuccessConfirm(getContext(), phone,
                    PreferencesUtil.getString(getContext(), "*TM@6S3!Un^ay_Q-7s", ""));
            if (response == null) {
                return FAILED;
            }
            if (response.getStatusCode() != APIStatusCodes.SUCCESS.getCode()) {
                if (response.getStatusDetails() != null) {
                    errorMessage = response.getStatusDetails();
                }
                return FAILED;
            }
            PreferencesUtil.putBool(getContext(), "appInitializedKey", true);
            PreferencesUtil.putLong(getContext(), "stepKey", 2L);
            return SUCCESS;
        }

        @Override
        public Activity getActivity() {
            return SetupActivity.this;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (isFinishing()) return;
            otpBinding.otpProgressLayout.setVisibility(View.GONE);
            if (result == SUCCESS) {
                Intent intent = new Intent(SetupActivity.this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                otpBinding.error.setText(errorMessage);
            }
        }
    }
}
