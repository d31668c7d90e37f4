package com.lorbera.app.activities;

import android.content.Intent;
import android.provider.Settings;

import com.lorbera.db.DcoFlagSaver;
import com.lorbera.db.room.user_mode_data.UserMode;
import com.lorbera.driver.app.R;
import com.lorbera.utils.Utils;
import com.dorleren.listners.OnModeChangeListner;

import java.util.List;

/**
 * Base of the main screens. WrapperApplication counts only these as visible, so the receivers'
 * callbacks (SIM change, location mode) reach them.
 */
public class MainActivity extends BaseActivity implements OnModeChangeListner {

    protected static final int REQUEST_CHECK_SETTINGS = 0x1;

    /**
     * Called by GPSStatusReceiver on the visible screen when location mode is not high accuracy.
     */
    public void startUpdatesButtonHandler() {
        checkLocationSettings();
    }

    /**
     * Asks the driver to turn on high-accuracy location; OK opens the location settings.
     */
    protected void checkLocationSettings() {
        Utils.showNonCancelablePrompt(this, getString(R.string.no_gps), getString(R.string.enable_gps),
                (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CHECK_SETTINGS),
                new String[]{getString(R.string.alert_ok)});
    }

    /**
     * Layouts holding ModeSwitcherLayout need their host to be a listener. Vendor mode opens the
     * vendor portal with the stored DCO URL.
     */
    @Override
    public void onModeChange(List<? extends UserMode> userModes) {
        if (userModes != null && userModes.size() > 0 && !userModes.get(0).isDriverModeActive()) {
            Intent intent = new Intent(this, VendorPortalActivity.class);
            intent.putExtra("DCO_VENDOR_FLAG", 0);
            intent.putExtra("VENDOR_MODE", new DcoFlagSaver(this).readDcoFlag().getFlag_url());
            startActivity(intent);
        }
    }
}
