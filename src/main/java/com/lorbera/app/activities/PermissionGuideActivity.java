/*
 * Shows a consent screen that sends the user on to the permission request screen, and closes
 * itself once every required permission is granted. On create, it builds a consent sentence in
 * Hindi or English, appends an HTML privacy-policy anchor, and renders it as a tappable link. The
 * proceed button opens PermissionNewActivity. The permission check runs whenever the activity
 * becomes visible, so returning here after granting everything closes it.
 */
package com.lorbera.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbera.driver.app.R;
import com.dorleren.ui.activities.PermissionNewActivity;

import java.util.Locale;

public class PermissionGuideActivity extends AppCompatActivity implements View.OnClickListener {

     Button btn_proceed;
     TextView txt_pp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);

        initializeViews();

        String text = "";
        // Only the language code is compared. "hi" selects the Hindi sentence, and every other
        // language, for example "en" or "fr", falls back to English.
        String defaultlang = Locale.getDefault().getLanguage();
        if (defaultlang.equals("hi")) {
            text = "इस ऐप का उपयोग करके, आप हमारी गोपनीयता नीति में उल्लिखित के अनुसार, हमारे द्वारा वर्णित और एकत्र की गई जानकारी के संग्रह, हस्तांतरण, उपयोग, भंडारण, प्रकटीकरण और साझा करने के लिए सहमत हैं और सहमति देते हैं।";
        }else {
            text = "By using this app, you agree and consent to the collection, transfer, use, storage, disclosure and sharing of your information as described and collected by us, as mentioned in our ";
        }

        // Make the privacy policy link clickable
        txt_pp.setClickable(true);
        txt_pp.setMovementMethod(LinkMovementMethod.getInstance());
        // The anchor is appended to either language, so the link label is always English. The
        // English sentence ends in "our " so that the result reads "...as mentioned in our Privacy
        // Policy.".
        text += "<a href='https://www.company.example/privacy_policy'> Privacy Policy </a>.";
        txt_pp.setText(Html.fromHtml(text));

        btn_proceed.setOnClickListener(this);

    }

    private void initializeViews() {
        btn_proceed = findViewById(R.id.permissionguide_btn_proceed);
        txt_pp = findViewById(R.id.permission_detail_activity_txt_pp);
    }

    @Override
    public void onClick(View v) {
        // The activity is the listener only for the proceed button, but the identity check keeps
        // other views from starting the permission screen.
        if (v == btn_proceed) {
            startActivity(new Intent(this, PermissionNewActivity.class));
        }
    }

    /**
     * The same check also runs in onRestart. A user who comes back after granting all permissions
     * on the next screen therefore never sees this guide again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        boolean isPermOK = PermissionNewActivity.Companion.hasAllRequiredPerms(this);
        if (isPermOK) finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        boolean isPermOK = PermissionNewActivity.Companion.hasAllRequiredPerms(this);
        if (isPermOK) finish();
    }
}
