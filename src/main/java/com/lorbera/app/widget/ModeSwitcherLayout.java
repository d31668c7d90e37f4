/*
 * Linear layout that shows whether driver or vendor mode is active and lets the user switch
 * between them. After inflation it binds its views, asks UserModeRepo for the stored mode and gets
 * the result in onModeFetch. onModeFetch sets the label and forwards the list to the hosting
 * context. The context must implement OnModeChangeListner. The switch button opens a dialog whose
 * choices write a new UserMode through the same repo.
 */
package com.lorbera.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbera.db.room.user_mode_data.UserMode;
import com.lorbera.driver.app.R;
import com.lorbera.model.HomeDCOFlagItems;
import com.dorleren.data.UserModeRepo;
import com.dorleren.listners.OnFetchModeListner;
import com.dorleren.listners.OnModeChangeListner;

import java.util.List;

public class ModeSwitcherLayout extends LinearLayout implements OnFetchModeListner {
    Context context;
    TextView txt_mode;
    private OnModeChangeListner listner;

    public ModeSwitcherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, 0);
    }

    /**
     * The layout replaces any views inflated before. refresh_flag 1 reruns onFinishInflate to bind
     * the new views, fetch the mode again and attach the switch handler; any other value only
     * inflates.
     */
    public void inflateLayout(Context context, int refresh_flag) {
        this.context = context;
        // Throws ClassCastException if the hosting context does not implement OnModeChangeListner.
        listner = (OnModeChangeListner) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Clearing first keeps a re-inflate from stacking a second copy of the layout.
        removeAllViews();
        inflater.inflate(R.layout.mode_swither_layout, this);
        if (refresh_flag == 1) {
            this.onFinishInflate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Read once per binding; both dialog choices reuse this value and the single mode object.
        int dco_flag = HomeDCOFlagItems.getDco_flag();
        UserMode mode = new UserMode();

        Button switch_btn = findViewById(R.id.switch_mode_btn);
        // Must be bound before the fetch below, because onModeFetch writes to this view.
        txt_mode = findViewById(R.id.switch_mode_txt);

        Log.d("TAG", "onModeFetch call A1");
        // This layout is the fetch callback, so the result comes back through onModeFetch.
        new UserModeRepo().getModeData(context, this);


        // Each click builds a fresh dialog.
        switch_btn.setOnClickListener(v -> {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.mode_selector_dialog);
            LinearLayout driverMode = dialog.findViewById(R.id.mode_selectore_mDriver);
            LinearLayout vendorMode = dialog.findViewById(R.id.mode_selectore_mVendor);
            Button selectDriverMode = dialog.findViewById(R.id.mode_selector_btn_driver);
            Button selectVendorMode = dialog.findViewById(R.id.mode_selector_btn_vendor);

            // Both choices mark the user as DCO; they differ only in whether driver mode is
            // active.
            selectDriverMode.setOnClickListener(v1 -> {
                listner = (OnModeChangeListner) context;
                mode.setDcoFlag(dco_flag);
                mode.setDriverModeActive(true);
                mode.setUserDCO(true);

                new UserModeRepo().setModeData(context, this, mode);
                dialog.dismiss();
            });

            selectVendorMode.setOnClickListener(v1 -> {
                listner = (OnModeChangeListner) context;
                mode.setDcoFlag(dco_flag);
                mode.setDriverModeActive(false);
                mode.setUserDCO(true);

                new UserModeRepo().setModeData(context, this, mode);
                dialog.dismiss();
            });

            // Back press and outside taps do not close the dialog; the select buttons dismiss it
            // after saving.
            dialog.setCancelable(false);
            dialog.show();
        });

    }

    @Override
    public void onModeFetch(List<? extends UserMode> mode) {
        Log.d("TAG", "onModeFetch call 0");
        // A null or empty result leaves the label unchanged and does not notify the host.
        if (mode != null && mode.size() > 0) {
            // Only the first entry decides which label is shown.
            if (mode.get(0).isDriverModeActive()) {
                txt_mode.setText(this.context.getText(R.string.driver_mode));
                Log.d("TAG", "onModeFetch call 1");
            } else {
                txt_mode.setText(this.context.getText(R.string.vendor_mode));
                Log.d("TAG", "onModeFetch call 2");
            }
            // The host receives the full fetched list, not just the first entry.
            listner.onModeChange(mode);
        }
    }
}
