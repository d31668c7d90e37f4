/*
 * Lets the user pick an image and enter a price, then returns both to the caller as the activity
 * result. Tapping the image or camera icon starts ImagePicker. The picked file is decoded,
 * re-encoded as JPEG, Base64-encoded and previewed. Its path and Base64 string are kept in fields
 * until the add button packs them with the price into a one-element ScanCopyDataItem list under
 * the extra "PICKED_STR". The add button refuses to finish until an image has been picked and the
 * price is non-blank.
 */
package com.lorbera.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.lorbera.driver.app.R;
import com.lorbera.model.ScanCopyDataItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanCopyCameraActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_img;
    ImageView iv_camera_icon;
    EditText et_price;
    Button btn_add;

    /**
     * These fields are filled by onActivityResult and read by the add button. The empty imagePath
     * doubles as the "no image picked yet" marker.
     */
    private Bitmap bitmap;
    private String imgString = "";
    private String imagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_copy_camera);
        initializeViews();
        iv_img.setOnClickListener(this);
        iv_camera_icon.setOnClickListener(this);
        btn_add.setOnClickListener(this);

    }

    private void initializeViews() {
        iv_img = findViewById(R.id.iv_scan_copy_img);
        iv_camera_icon = findViewById(R.id.scan_copy_camera_icon);
        et_price = findViewById(R.id.et_scan_copy_price);
        btn_add = findViewById(R.id.btn_add_scan_copy);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // No request code is passed to the picker and none is checked here, so any successful
        // result is treated as a picked image. A cancelled pick leaves the previous image in
        // place.
        if (resultCode == RESULT_OK) {
            File file = new File(data.getStringExtra("extra.file_path"));

            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(file));
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The image is re-encoded at JPEG quality 50 before Base64 encoding.
                // Base64.DEFAULT wraps the output with line breaks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                byte[] byteOfImage = byteArrayOutputStream.toByteArray();
                imgString = Base64.encodeToString(byteOfImage, Base64.DEFAULT);

                // The path is set only after encoding succeeds. If decoding throws, imagePath
                // stays unchanged and the add button still sees the old value or an empty one.
                imagePath = file.getAbsolutePath();
                iv_img.setImageBitmap(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The image view and the camera icon both start the same picker, with size and resolution
        // limits of 1024 and 1020×1020.
        if (v == iv_img || v == iv_camera_icon) {
            ImagePicker.Companion.with(this)
                    .compress(1024)
                    .maxResultSize(1020,1020)
                    .start();
        }
        if (v == btn_add){

            // Both conditions must hold. For example, a picked image with a price of "  " is
            // trimmed to empty and shows the toast instead of returning.
            if (!imagePath.equals("") && !et_price.getText().toString().trim().isEmpty()){
                List<ScanCopyDataItem> dataItems = new ArrayList<>();
                String price = this.et_price.getText().toString().trim();
                dataItems.add(new ScanCopyDataItem(this.imagePath,this.imgString,price));
                Intent lastDataFrom = new Intent();
                // The ArrayList is put as Serializable, so the caller reads it back under
                // "PICKED_STR" as a list holding exactly one item.
                lastDataFrom.putExtra("PICKED_STR", (Serializable) dataItems);
                setResult(RESULT_OK ,lastDataFrom);
                finish();
            }
            else {
                Toast.makeText(getApplicationContext(), "Image or price missing!", Toast.LENGTH_SHORT).show();
            }
        }


    }
}
