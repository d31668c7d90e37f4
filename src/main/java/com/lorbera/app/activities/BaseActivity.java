/*
 * Serves as a shared base screen that wires a common toolbar or home banner, a bottom tab bar, two
 * mutually exclusive bottom sheets (driver rules and trip details) and call or help popup menus
 * into whatever layout a subclass sets. Each setContentView call inflates the layout, binds the
 * toolbar and tab listeners found in it, and asks for runtime permissions if any are missing.
 * Subclasses must call setUpBottomSheets after setting content, because the tab listener, back
 * handling and sheet close buttons all rely on the two sheet behaviours and the booking session it
 * loads. The trip details sheet is filled once from the session read at that moment, and the call
 * menu also captures the session once when it is built.
 */
package com.lorbera.app.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorbera.driver.app.R;
import com.lorbera.model.BookingSession;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.DemoPlayerLangDialog;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.Utils;
import com.dorleren.ui.activities.AppGuideActivity;
import com.dorleren.ui.activities.BookingHistoryActivity;
import com.dorleren.ui.activities.PermissionNewActivity;

/**
 * Super class
 */
@SuppressWarnings("ALL")
public class BaseActivity extends AppCompatActivity implements DemoPlayerLangDialog.DemoPlayerChoiceListner {

    /**
     * Public so subclasses can reach them; callPopupMenu is built when the layout has the tab bar,
     * and helpPopupMenu only once showBanner has run.
     */
    public PopupMenu callPopupMenu, helpPopupMenu, homeCallPopupMenu;
    public ImageView menu_opt;
    public ImageView iv_home_notification;
    /**
     * Both stay null until setUpBottomSheets runs; onBackPressed checks for that, but the tab
     * listener and close buttons do not, so sheets must be set up before those views are tapped.
     */
    public BottomSheetBehavior sheetBehavior_driverRulesd, sheetBehavior_tripDetails;
    public Toolbar toolbar;
    /**
     * Filled only by setUpBottomSheets; a null value here makes the trip tab show a tooltip
     * instead of the trip details sheet.
     */
    BookingSession session;

    private RelativeLayout banner;
    private ImageView iv_bottomsheet_td_close;
    private ImageView iv_bottomsheet_dr_close;
    private TextView tv_booking_itinry;
    private TextView tv_booking_cashToCollect;
    private TextView tv_booking_type;
    private TextView tv_pasnger_name;
    private TextView tv_pasnger_num;
    private TextView tv_car_type;
    private TextView tv_num_days;
    private TextView tv_pickup_add;
    private TextView tv_pickup_datetime;
    private TextView tv_driverNightAllowance;
    private TextView tv_extraKmRate;
    private TextView tv_extraHrRate;
    private TextView tv_arrival_info;
    private TextView tv_includ_toll;
    private TextView title_cash_to_collect;
    private CardView layout_bottomsheet_tripDetails;
    private CardView layout_bottomsheet_driverRules;
    /**
     * Holds only the most recently shown tooltip, so onPause can dismiss it when the screen leaves
     * the foreground.
     */
    private PopupWindow popup;
    /**
     * One shared click handler for all tab bar views, chosen by view id; ids with no case fall to
     * default and do nothing.
     */
    private final View.OnClickListener listener = view -> {
        switch (view.getId()) {

            case R.id.tab_clean_car: {

                // Hides the other sheet first, so at most one of the two sheets is expanded at a
                // time.
                if (sheetBehavior_tripDetails.getState() == BottomSheetBehavior.STATE_EXPANDED)
                    sheetBehavior_tripDetails.setState(BottomSheetBehavior.STATE_HIDDEN);

                sheetBehavior_driverRulesd.setState(BottomSheetBehavior.STATE_EXPANDED);

                break;
            }

            case R.id.tab_driver: {

                if (sheetBehavior_driverRulesd.getState() == BottomSheetBehavior.STATE_EXPANDED)
                    sheetBehavior_driverRulesd.setState(BottomSheetBehavior.STATE_HIDDEN);

                // With no booking there is nothing to show in trip details, so a tooltip anchored
                // to the tab explains it instead.
                if (session != null)
                    sheetBehavior_tripDetails.setState(BottomSheetBehavior.STATE_EXPANDED);
                else {
                    displayPopupWindow(view);
                }
                break;
            }

            case R.id.destination_address: {
                displayPopupWindow(view);
                break;
            }

            case R.id.tab_call: {
                callPopupMenu.show();
                break;
            }

            case R.id.tab_app_guide: {
                startActivity(new Intent(this, AppGuideActivity.class));
                break;
            }

            case R.id.tab_demo: {
                showVideoDialog();
                break;
            }
            default:
                break;
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses an open tooltip so it does not outlive the paused screen; a popup that is
        // already closed is left alone.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * super is deliberately skipped while a sheet is open, so the back press closes that sheet
     * rather than leaving the screen.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {

        // Screens that never called setUpBottomSheets have no sheets to close, so back behaves
        // normally.
        if (sheetBehavior_driverRulesd == null || sheetBehavior_tripDetails == null) {
            super.onBackPressed();
            return;
        }

        // Trip details is checked before driver rules, so if both were expanded one press closes
        // only trip details.
        if (sheetBehavior_tripDetails.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior_tripDetails.setState(BottomSheetBehavior.STATE_HIDDEN);

        } else if (sheetBehavior_driverRulesd.getState() == BottomSheetBehavior.STATE_EXPANDED) {

            sheetBehavior_driverRulesd.setState(BottomSheetBehavior.STATE_HIDDEN);

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Final so subclasses cannot skip the header, tab and permission wiring that follows
     * inflation.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Must run after super.setContentView, because both helpers look up views in the newly
        // inflated layout.
        setupHeadLayout();
        initLorberaButtons();

        // Only requests when something is missing, so screens opened after everything is granted
        // show no dialog.
        if (!PermissionNewActivity.Companion.hasAllRequiredPerms(this))
            startRuntimePerms();
    }

    /**
     * Same steps as the resource-id overload, for layouts built in code; unlike that overload this
     * one can be overridden.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        setupHeadLayout();
        initLorberaButtons();

        if (!PermissionNewActivity.Companion.hasAllRequiredPerms(this))
            startRuntimePerms();
    }

    /**
     * Precondition: the current layout must contain the sheet holder and both sheet views, since
     * findViewById results are used without null checks.
     */
    public void setUpBottomSheets() {
        findViewById(R.id.bottom_sheet_holder).setVisibility(View.VISIBLE);

        // The session is read before the sheets are built, because setUpBottomSheetTripDetails
        // fills its text views from this field.
        session = GlobalData.getInstance(getApplicationContext()).getBookingSession();

        setUpBottomSheetDriverRules();
        setUpBottomSheetTripDetails();
    }

    /**
     * Requests the required runtime permissions
     */
    private void startRuntimePerms() {
        // Request code 100 comes back to onRequestPermissionsResult, which may call this again
        // while a denied permission can still be asked for.
        ActivityCompat.requestPermissions(this, PermissionNewActivity.Companion.getPermissions(), 100);
    }

    @SuppressWarnings("RedundantSuppression")
    private void setupHeadLayout() {
        // The banner is looked up before the toolbar check, so showBanner can still find it on
        // layouts without a toolbar.
        this.banner = findViewById(R.id.homeBanner);
        this.toolbar = findViewById(R.id.toolbar);

        // Layouts without a toolbar skip action bar setup, so setTitle on such a screen has no
        // action bar to act on.
        if (this.toolbar == null)
            return;

        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setTitle(getString(R.string.app_title));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * The stored state is cleared only once the user presses OK in a prompt that cannot be
     * dismissed any other way.
     */
    public final void promptSimChange() {
        Utils.showNonCancelablePrompt(this, getString(R.string.error), getString(R.string.simcard_change), (dialog, which) -> {
            // Removes stored setup and booking entries and resets stepKey to -1, so the next
            // launch starts setup from scratch.
            PreferencesUtil.remove(BaseActivity.this, "*TM@6S3!Un^ay_Q-7s");
            PreferencesUtil.putLong(BaseActivity.this, "stepKey", -1L);
            PreferencesUtil.remove(BaseActivity.this, "appInitializedKey");
            PreferencesUtil.remove(BaseActivity.this, "phoneNumberKey");
            PreferencesUtil.remove(BaseActivity.this, "BILL_SUMMARY");
            PreferencesUtil.remove(BaseActivity.this, "destinationKey");

            Log.d("TAG", "cancel notification is called by promptSimChange() (BaseActivity.java)");
            Utils.cancelNotification(BaseActivity.this);

            // NEW_TASK starts setup in its own task, and finish then drops this screen from the
            // back stack.
            Intent intent = new Intent(BaseActivity.this, SetupActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            finish();
        }, new String[]{getString(R.string.alert_ok)});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        boolean isAllGranted = true;
        boolean canAskAgain = false;

        // Walks results by index, so permissions and grantResults are expected to be the same
        // length; empty arrays leave isAllGranted true.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                // shouldShowRequestPermissionRationale is false for a permission denied with
                // "don't ask again", so such denials alone never trigger another request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]))
                    canAskAgain = true;
            }
        }
        // A denial that may still be asked asks again straight away, so the dialog returns until
        // every permission is granted or one is denied for good. The superclass only sees the
        // result once all are granted.
        if (!isAllGranted) {
            if (canAskAgain)
                startRuntimePerms();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Relies on setupHeadLayout having installed the toolbar as the action bar.
     */
    @SuppressWarnings("WeakerAccess")
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * initialize Lorbera buttons & listeners
     */
    private void initLorberaButtons() {
        // The clean car tab stands for the whole tab bar: when it is present, the other tab views
        // are assumed present too and are bound without their own checks.
        if (findViewById(R.id.tab_clean_car) != null) {
            findViewById(R.id.tab_clean_car).setOnClickListener(listener);
            findViewById(R.id.tab_driver).setOnClickListener(listener);
            findViewById(R.id.tab_demo).setOnClickListener(listener);
            findViewById(R.id.tab_app_guide).setOnClickListener(listener);

            // The call menu is built before the click listener is set, so tapping the call tab
            // always has a menu to show.
            initCallPopupWindow(findViewById(R.id.tab_call));
            findViewById(R.id.tab_call).setOnClickListener(listener);
        }
    }

    /**
     * Builds a fresh tooltip on every call and overwrites the field, so earlier popups are no
     * longer tracked by onPause.
     */
    private void displayPopupWindow(View source) {
        popup = new PopupWindow(this);
        View layout = getLayoutInflater().inflate(R.layout.anchor_view_content, null, false);
        TextView tv = layout.findViewById(R.id.tvCaption);
        // The caption text is picked from the id of the view that was tapped.
        tv.setText(getAppropriateText(source.getId()));
        popup.setContentView(layout);

        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(getResources().getDimensionPixelSize(R.dimen.tooltip_height));

        // Outside touches and focus let a tap elsewhere or the back key close the tooltip as well
        // as the close button.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);

        popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.tooltip));
        // Shown below the tapped view, shifted 20 pixels to the right.
        popup.showAsDropDown(source, 20, 0);
        // The close button inside the inflated tooltip layout dismisses the popup held in the
        // field at the time of the tap.
        layout.findViewById(com.airbnb.lottie.R.id.action_mode_close_button).setOnClickListener(v1 -> popup.dismiss());
    }

    /**
     * Maps a tapped view id to a tooltip caption; destination_address and any other id fall to the
     * default caption.
     */
    private String getAppropriateText(int id) {
        switch (id) {
            case R.id.tab_clean_car:
                return getString(R.string.tab_clean_car);
            case R.id.tab_driver:
                return getString(R.string.tab_trip_info);
            default:
                return getString(R.string.tab_driver);
        }
    }

    /**
     * The menu is themed through a ContextThemeWrapper so the popup takes its look from the
     * MyPopupMenu style rather than the screen theme.
     */
    private void initCallPopupWindow(final View view) {
        /**
         * Booking session read once here; without it every call option only shows a toast
         */
        final BookingSession session = GlobalData.getInstance(this).getBookingSession();

        Context wrapper = new ContextThemeWrapper(this, R.style.MyPopupMenu);
        callPopupMenu = new PopupMenu(wrapper, view);

        callPopupMenu.getMenuInflater().inflate(R.menu.call_menu, callPopupMenu.getMenu());
        AppLogger.LOG.debug("Menu Size " + callPopupMenu.getMenu().size());

        // Returning true marks the item handled; the no-booking toast returns true too, so the
        // menu treats that tap as consumed.
        callPopupMenu.setOnMenuItemClickListener(item -> {
            if (session == null) {
                Utils.showToast(BaseActivity.this, getString(R.string.no_booking));
                return true;
            }

            switch (item.getItemId()) {

                case R.id.menu_call_customer: {
                    Utils.callNumber(BaseActivity.this, session.getBooking().getCustomer_phone());

                    return true;
                }

                case R.id.menu_call_lorbera: {

                    /**
                     * Remove the extra numbers from the inop_number comma seperated string & uses only first number
                     */
                    String inop_number = session.getBooking().getOps_number().split(",")[0];
                    Utils.callNumber(BaseActivity.this, inop_number);

                    return true;
                }

                case R.id.menu_call_vendor: {
                    Utils.callNumber(BaseActivity.this, session.getBooking().getVendor_number());
                    return true;
                }
            }

            // Reached for menu items with no case here, telling PopupMenu the click was not
            // handled.
            return false;
        });
    }

    /**
     * Each contact row reads the booking session at tap time, then dismisses the dialog whether a
     * call was placed or a toast shown.
     */
    private void homePageCallDialog() {
        // Any exception while building or showing the dialog is logged and swallowed, so nothing
        // opens and the screen stays as it was.
        try {
            final Dialog dialog = new Dialog(this);
            //setting custom layout
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.home_call_dialog);

            LinearLayout ll_item_customer = dialog.findViewById(R.id.home_call_dialog_item_customer);
            LinearLayout ll_item_lorbera = dialog.findViewById(R.id.home_call_dialog_item_lorbera);
            LinearLayout ll_item_vendor = dialog.findViewById(R.id.home_call_dialog_item_vendor);

            //adding button click event
            ll_item_customer.setOnClickListener(v -> {
                BookingSession session1 = GlobalData.getInstance(BaseActivity.this).getBookingSession();
                if (session1 != null) {
                    Utils.callNumber(BaseActivity.this, session1.getBooking().getCustomer_phone());
                } else {
                    Utils.showToast(BaseActivity.this, getString(R.string.no_booking));
                }
                dialog.dismiss();
            });

            ll_item_lorbera.setOnClickListener(v -> {
                BookingSession session1 = GlobalData.getInstance(BaseActivity.this).getBookingSession();
                if (session1 != null) {
                    Utils.callNumber(BaseActivity.this, session1.getBooking().getOps_number().split(",")[0]);
                } else {
                    Utils.showToast(BaseActivity.this, getString(R.string.no_booking));
                }
                dialog.dismiss();
            });

            ll_item_vendor.setOnClickListener(v -> {
                BookingSession session1 = GlobalData.getInstance(BaseActivity.this).getBookingSession();
                if (session1 != null) {
                    Utils.callNumber(BaseActivity.this, session1.getBooking().getVendor_number());
                } else {
                    Utils.showToast(BaseActivity.this, getString(R.string.no_booking));
                }
                dialog.dismiss();
            });

            dialog.show();
        } catch (Exception e) {
            AppLogger.LOG.error("homePageCallDialog Error " + e.getMessage());
        }
    }

    /**
     * Returns true when no crash prompt is pending, letting the caller continue; when PROMPT_CRASH
     * is set it opens the crash screen, finishes this one and returns false. The flag is only read
     * here, never cleared.
     */
    final boolean isAppCrash() {
        boolean isPromptForShowCrashReport = PreferencesUtil.getBool(this, "PROMPT_CRASH", false);
        if (isPromptForShowCrashReport) {
            showCrashReportActivity(this);
        }

        return !isPromptForShowCrashReport;
    }

    /**
     * Shows Custom Error Activity
     *
     * @param activity Activity to be finished
     */
    private static void showCrashReportActivity(Activity activity) {

        // NEW_TASK lets the crash screen start in its own task, and finishing the caller keeps it
        // from showing behind that screen.
        Intent intent = new Intent(activity, ExceptionHandlerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }




    /*
     * ***********************Bottom sheet driver rules.
     *
     */

    private void setUpBottomSheetDriverRules() {
        // Makes the driver rules sheet visible as a view but starts its behaviour hidden, so it
        // appears only when a tab or close button expands it.
        layout_bottomsheet_driverRules = findViewById(R.id.bottom_sheet_driverRules);
        layout_bottomsheet_driverRules.setVisibility(View.VISIBLE);
        iv_bottomsheet_dr_close = findViewById(R.id.bottom_sheet_driverRules_close);

        sheetBehavior_driverRulesd = BottomSheetBehavior.from(layout_bottomsheet_driverRules);
        sheetBehavior_driverRulesd.setState(BottomSheetBehavior.STATE_HIDDEN);
        iv_bottomsheet_dr_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This sheet is the one toggled and trip details the one hidden; see
                // setSheetHideExpande for the exact outcome.
                setSheetHideExpande(sheetBehavior_driverRulesd, sheetBehavior_tripDetails);
            }
        });

        sheetBehavior_driverRulesd.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag snaps the sheet back to expanded, so users cannot drag it closed; it
                // closes only through the close button, the tabs or back.
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                    sheetBehavior_driverRulesd.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }


    /*
     * ***********************Bottom sheet Trip Details .
     *
     */
    private void setUpBottomSheetTripDetails() {

        // Every view looked up here must exist in the layout; setText calls below assume they are
        // not null.
        layout_bottomsheet_tripDetails = findViewById(R.id.bottom_sheet_tripDetails);
        layout_bottomsheet_tripDetails.setVisibility(View.VISIBLE);

        TextView tv_bookingId = findViewById(R.id.trip_info_booking_id);
        LinearLayout linearLayout = findViewById(R.id.extraChargesHeadingTextView);
        TextView extraCharges = findViewById(R.id.txt_collect_extra_chrges);
        TableRow tblNightAllowance = findViewById(R.id.tv_driver_night_allowance_ph);
        TableRow tblExtraKm = findViewById(R.id.tv_extra_km_rate_ph);
        TableRow tblExtraHr = findViewById(R.id.tv_extra_hr_rate_ph);
        iv_bottomsheet_td_close = findViewById(R.id.bottom_sheet_tripDetails_close);
        tv_booking_itinry = findViewById(R.id.booking_route);
        tv_booking_cashToCollect = findViewById(R.id.booking_paymentType);
        tv_booking_type = findViewById(R.id.booking_tripType);
        tv_pasnger_name = findViewById(R.id.booking_customerName);
        tv_pasnger_num = findViewById(R.id.booking_customerMobile);
        tv_arrival_info = findViewById(R.id.booking_arrival_info);
        tv_car_type = findViewById(R.id.booking_carType);
        tv_num_days = findViewById(R.id.booking_numDays);
        tv_pickup_add = findViewById(R.id.booking_pickupAddress);
        tv_pickup_datetime = findViewById(R.id.booking_startTime);
        tv_driverNightAllowance = findViewById(R.id.tv_driver_night_allowance);
        tv_extraKmRate = findViewById(R.id.tv_extra_km_rate);
        tv_extraHrRate = findViewById(R.id.tv_extra_hr_rate);
        tv_includ_toll = findViewById(R.id.txt_cust_including_toll);
        title_cash_to_collect = findViewById(R.id.cash_collect_title);

        sheetBehavior_tripDetails = BottomSheetBehavior.from(layout_bottomsheet_tripDetails);
        // Starts hidden like the driver rules sheet, opened only by the trip tab or its close
        // button.
        sheetBehavior_tripDetails.setState(BottomSheetBehavior.STATE_HIDDEN);

        iv_bottomsheet_td_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments are swapped relative to the driver rules close button, so each sheet's
                // button toggles its own sheet.
                setSheetHideExpande(sheetBehavior_tripDetails, sheetBehavior_driverRulesd);
            }
        });

        sheetBehavior_tripDetails.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Same drag lock as the driver rules sheet: a drag forces the sheet back to
                // expanded.
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                    sheetBehavior_tripDetails.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        /**
         * To check for booking session is null or not.
         */

        if (session != null) {

            // Text views are filled only when a session exists; otherwise they keep whatever the
            // layout defines.
            String booking_id = getString(R.string.tv_booking_id) + " " + session.getBooking_Id();
            String booking_paymentString = session.getBooking().getCashtocollect();
            String booking_typeString = session.getBooking().getTrip_type();
            String booking_itinraryString = session.getBooking().getCustomer_name();
            String booking_pasnger_name = session.getBooking().getCustomer_phone();
            String booking_pasnger_num = session.getBooking().getCar_type();
            String pickupAddress = session.getBooking().getPick_loc();
            String startTime = session.getBooking().getTrip_start_date() + "," + session.getBooking().getStart_time();
            String arrivalInfo = session.getBooking().getArrival();
            int numDays = session.getBooking().getNum_days();

            tv_bookingId.setText(booking_id);

            Log.d("TAG", booking_id);
            tv_booking_cashToCollect.setText(booking_paymentString);
            tv_booking_type.setText(booking_typeString);
            if (session.getBooking().getItinerary() != null) {
                try {
                    // The itinerary is treated as HTML markup; if conversion throws, the route
                    // view keeps its previous text and the value is logged.
                    tv_booking_itinry.setText(Utils.getTextFromHtml(session.getBooking().getItinerary()));
                } catch (Exception e) {
                    AppLogger.LOG.info("BaseActivity session.getBooking().getItinerary() :" + session.getBooking().getItinerary() + " Exception: " + e.getLocalizedMessage());
                }

            }
            tv_pasnger_num.setText(booking_pasnger_name);
            tv_pasnger_name.setText(booking_itinraryString);
            tv_num_days.setText(String.valueOf(numDays));
            tv_car_type.setText(booking_pasnger_num);
            tv_arrival_info.setText(arrivalInfo);
            tv_pickup_add.setText(pickupAddress);

            // An empty string is set for a null drop location so the view never shows text left
            // from its layout.
            if (session.getBooking().getDroplocation() != null) {
                ((TextView) findViewById(R.id.booking_drop_address)).setText(session.getBooking().getDroplocation());
            } else {
                ((TextView) findViewById(R.id.booking_drop_address)).setText("");
            }

            tv_pickup_datetime.setText(startTime);

            try {
                // Coordinates stored as strings are parsed here; a null value or non-numeric text
                // throws, is caught and logged, and the pickup address then opens nothing when
                // tapped.
                final LatLng pickUpLatLng = new LatLng(Float.parseFloat(session.getBooking().getPickup_lat()), Float.parseFloat(session.getBooking().getPickup_lon()));
                findViewById(R.id.booking_pickupAddress).setOnClickListener(v -> openMaps(pickUpLatLng));
            } catch (Exception e) {
                AppLogger.LOG.info("BaseActivity.java session booking lat or long null or not convertible lat: " + session.getBooking().getPickup_lat() + " long: " + session.getBooking().getPickup_lon());
            }

            boolean oneWayType = false;
            try {
                // Case-insensitive substring check, so a trip type such as "One Way Drop" counts
                // as one way; a null trip type throws, is caught and leaves the flag false.
                oneWayType = booking_typeString.toLowerCase().contains("one way".toLowerCase());
            } catch (Exception e) {
                AppLogger.LOG.info("oneway type toLowerCase() Exception Error : " + e.getMessage());
            }
            // For one-way trips the title gets a *** marker and the toll note below is shown; for
            // other trips the note is removed from layout.
            title_cash_to_collect.setText(oneWayType ? getString(R.string.cash_to_collect) + "***" : getString(R.string.cash_to_collect));
            tv_includ_toll.setVisibility(oneWayType ? View.VISIBLE : View.GONE);

            // The night allowance row appears only when the amount is non-empty and its visibility
            // flag equals 1; a null flag is checked first so unboxing cannot throw.
            if (!Utils.isFieldEmpty(session.getBooking().getDriver_night_allowance()) && session.getBooking().getNightallowance_visibility() != null && session.getBooking().getNightallowance_visibility() == 1) {
                // Puts a rupee sign before the raw amount, so "300" becomes "₹300".
                String nightAllowanceText = String.format("₹%s", session.getBooking().getDriver_night_allowance());
                tv_driverNightAllowance.setText(nightAllowanceText);
                tv_driverNightAllowance.setVisibility(View.VISIBLE);
                tblNightAllowance.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                extraCharges.setVisibility(View.VISIBLE);

            }
            // These blocks only ever turn rows on, never off; when a rate is empty the row keeps
            // the visibility set in the layout.
            if (!Utils.isFieldEmpty(session.getBooking().getExtra_kilometer_rate())) {
                String extraKmRateText = String.format("₹%s", session.getBooking().getExtra_kilometer_rate());
                // Two formatting passes build the label: "12" becomes "₹12" and then "₹12/km".
                extraKmRateText = String.format("%s/km", extraKmRateText);
                tv_extraKmRate.setText(extraKmRateText);
                tv_extraKmRate.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                extraCharges.setVisibility(View.VISIBLE);
                tblExtraKm.setVisibility(View.VISIBLE);
            }
            if (!Utils.isFieldEmpty(session.getBooking().getRate_extra_hour())) {
                String extraHrRateText = String.format("₹%s", session.getBooking().getRate_extra_hour());
                // Same two steps as the km rate: "150" becomes "₹150" and then "₹150/hr".
                extraHrRateText = String.format("%s/hr", extraHrRateText);
                tv_extraHrRate.setText(extraHrRateText);
                tv_extraHrRate.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                extraCharges.setVisibility(View.VISIBLE);
                tblExtraHr.setVisibility(View.VISIBLE);
            }

        }


//tolltax,parking and statetax

        if (session != null && session.getBooking() != null && ((session.getBooking().getToll_visibility() != null && session.getBooking().getToll_visibility() == 1) || (session.getBooking().getStatetax_visibility() != null && session.getBooking().getStatetax_visibility() == 1) || (session.getBooking().getParking_visibility() != null && session.getBooking().getParking_visibility() == 1))) {
            // The shared heading is shown when at least one of toll, parking or state tax has its
            // flag equal to 1, then each row is shown on its own flag.
            findViewById(R.id.otherChargesHeadingTextView).setVisibility(View.VISIBLE);
            if (session.getBooking().getToll_visibility() != null && session.getBooking().getToll_visibility() == 1) {
                findViewById(R.id.tv_toll_tax_ph).setVisibility(View.VISIBLE);
            }
            if (session.getBooking().getParking_visibility() != null && session.getBooking().getParking_visibility() == 1) {
                findViewById(R.id.tv_parking_ph).setVisibility(View.VISIBLE);
            }
            if (session.getBooking().getStatetax_visibility() != null && session.getBooking().getStatetax_visibility() == 1) {
                findViewById(R.id.tv_state_tax_ph).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a Google Maps query URI from the latitude and longitude and opens it with
     * ACTION_VIEW; it always returns true, and the click listener ignores that value.
     */
    private boolean openMaps(LatLng latLng) {
        String strUri = "http://maps.google.com/maps?q=loc:" + latLng.latitude + "," + latLng.longitude;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(strUri));
        startActivity(intent);
        return true;
    }

    /**
     * @param sheetBehavior_hidden   sheet toggled between expanded and hidden
     * @param sheetBehavior_expanded other sheet, hidden when the first one is expanded
     */
    private void setSheetHideExpande(BottomSheetBehavior sheetBehavior_hidden, BottomSheetBehavior sheetBehavior_expanded) {
        // If the first sheet is already expanded, both sheets end up hidden; if it is not, it gets
        // expanded and the other sheet is left as it was. For example, trip details expanded and
        // driver rules hidden, then a tap on the trip details close button, leaves both hidden.
        if (sheetBehavior_hidden.getState() == BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior_expanded.setState(BottomSheetBehavior.STATE_HIDDEN);

        // The state is read again after the first step, but that step only touched the other
        // sheet, so this check sees the same state as before.
        if (sheetBehavior_hidden.getState() != BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior_hidden.setState(BottomSheetBehavior.STATE_EXPANDED);
        else
            sheetBehavior_hidden.setState(BottomSheetBehavior.STATE_HIDDEN);
    }


    /**
     * set up the banner for the home page with all features.
     */
    public void showBanner() {

        // Swaps the toolbar for the home banner; both fields must have been found by
        // setupHeadLayout, so the layout needs both views.
        toolbar.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        iv_home_notification = findViewById(R.id.iv_home_notification);
        menu_opt = findViewById(R.id.iv_menu_opt);

        // The help menu is created here, so onOptionMenuClick can attach its handler only after
        // showBanner has run.
        initHelpPopupWindow(findViewById(R.id.iv_menu_opt));
        findViewById(R.id.iv_menu_opt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpPopupMenu.show();
            }
        });
    }

    /**
     * These show and hide helpers assume the tab bar views exist in the current layout.
     */
    public void hideMiddleTab() {
        findViewById(R.id.tab_driver).setVisibility(View.GONE);
    }

    public void hideCallShowHelpTab() {
        findViewById(R.id.tab_call).setVisibility(View.GONE);
        findViewById(R.id.tab_app_guide).setVisibility(View.VISIBLE);
    }

    public void showMiddleTab() {
        findViewById(R.id.tab_driver).setVisibility(View.VISIBLE);
    }

    public void showDemoTab() {
        findViewById(R.id.tab_demo).setVisibility(View.VISIBLE);
    }

    public void hideDemoTab() {
        findViewById(R.id.tab_demo).setVisibility(View.GONE);
    }

    /**
     * Needs iv_home_notification, which is assigned only in showBanner, so this applies only to
     * screens that show the banner.
     */
    public void changeNotificationIcon(boolean isContainNotfi) {
        if (isContainNotfi) {
            iv_home_notification
                    .setImageResource(R.drawable.ic_notifications_active_white_32dp);
        } else {
            iv_home_notification
                    .setImageResource(R.drawable.ic_notifications_white_32dp);
        }
    }

    /**
     * Shows the demo video language picker
     */
    private void showVideoDialog() {
        // Not cancelable, so the dialog closes only through its own buttons, which call back into
        // this activity as its listener.
        DialogFragment dialogFragment = new DemoPlayerLangDialog();
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "Choose video language");
    }

    @Override
    public void onPositiveButtonClicked(String[] list, int position) {
        // Positions 0 and 1 each open a different video in an external viewer; any other position
        // does nothing.
        switch (position) {
            case 0:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=VJJ0UHF8chg")));
                break;
            case 1:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=55JSpnkVqfE")));
                break;
        }
    }
    /**
     * Closing the language dialog without a choice needs no action here.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    private void initHelpPopupWindow(final View view) {
        Context wrapper = new ContextThemeWrapper(this, R.style.MyPopupMenu);
        helpPopupMenu = new PopupMenu(wrapper, view);
        helpPopupMenu.getMenuInflater().inflate(R.menu.home_opt_menu, helpPopupMenu.getMenu());
    }

    /**
     * Attaches the help menu handler; the context is used only to build the history intent. Each
     * call replaces the previous handler.
     */
    public void onOptionMenuClick(Context context) {
        helpPopupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_option_history:
                    startActivity(new Intent(context, BookingHistoryActivity.class));
                    return true;
                case R.id.menu_option_call:
                    homePageCallDialog();
                    return true;
            }
            // Menu items with no case are reported unhandled, so PopupMenu does not treat them as
            // consumed.
            return false;
        });
    }
}
