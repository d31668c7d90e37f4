package com.dorleren.ui.activities;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorbera.driver.app.Backend;
import com.lorbera.driver.app.R;
import com.lorbera.driver.app.SeedDriver;
import com.lorbera.utils.GlobalData;
import com.dorleren.utils.BillingState;
import com.dorleren.utils.NewGlobalData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewBillingActivityTest {

    private Application app;
    private BackendServer server;
    private NewBillingActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start(app);
        SeedDriver.logIn(app, server);
        GlobalData.getInstance(app).setBookingSession(null);
        BillingState.Companion.setPref(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The trip screen opens billing once the trip has ended; the screen refreshes the booking first. */
    private void openBilling(String bookingId) throws Exception {
        SeedDriver.endedTrip(app, server, bookingId);
        Intent intent = new Intent(app, NewBillingActivity.class).putExtra(app.getString(R.string.driver_name), "Ravi Kumar");
        activity = Robolectric.buildActivity(NewBillingActivity.class, intent).setup().get();
        await(() -> proceedButton().isEnabled());
    }

    private EditText km() {
        return ((TextInputLayout) activity.findViewById(R.id.new_billing_et_km_text_input_layout)).getEditText();
    }

    private void enter(String km, String nights) {
        km().setText(km);
        ((EditText) ((ViewGroup) activity.findViewById(R.id.new_billing_et_nights_DA_layout)).getChildAt(0)).setText(nights);
        for (int id : new int[]{R.id.new_billing_customer_info_et_tolltax_text_input_layout,
                R.id.new_billing_customer_info_et_parking_text_input_layout, R.id.new_billing_customer_info_et_statetax_text_input_layout}) {
            ((TextInputLayout) activity.findViewById(id)).getEditText().setText("0");
        }
        proceed();
    }

    /** The proceed button holds the text and the progress. */
    private View proceedButton() {
        return (View) activity.findViewById(R.id.new_billing_btn_proceed_text).getParent().getParent();
    }

    private void proceed() {
        proceedButton().performClick();
        idle();
    }

    private void confirm(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        idle();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertBillShown(Store.Trip trip) throws InterruptedException {
        WebView web = activity.findViewById(R.id.new_billing_webview);
        await(() -> web.isShown() && trip.billed());
        assertEquals(trip.bill.get("billing_url").getAsString(), shadowOf(web).getLastLoadedUrl());
        assertNull(NewGlobalData.Companion.getInstance(app).getBookingSession());
        proceed();
        assertEquals(NewHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kmEnteredWithoutApprovalShowsTheServersBill() throws Exception {
        openBilling("100102");
        enter("90", "");
        assertEquals("90", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.input_confirmation_txt_km)).getText().toString());
        confirm(R.id.input_confirmation_btn_continue);

        Store.Trip trip = server.store().trip("100102");
        assertBillShown(trip);
        // 2000 base + 10 extra km at 16 + 5% tax
        assertEquals(2268, trip.bill.get("bill_total_amt").getAsInt());
        assertEquals(90, trip.bill.get("total_travelled_km").getAsInt());
    }

    @Test
    public void anAlreadyBilledBookingShowsItsBill() throws Exception {
        Store.Trip trip = server.store().trip("100102");
        server.store().computeBill(trip, 95, 0, 0, 0, 0, server.baseUrl());
        server.store().finalizeBill(trip);
        openBilling("100102");
        assertBillShown(trip);
    }

    @Test
    public void customerApprovalRefusesAWrongOtpAndBillsWithTheRightOne() throws Exception {
        openBilling("100101");
        enter("170", "1");
        confirm(R.id.input_confirmation_btn_continue);
        confirm(R.id.customer_approval_layout_btn_continue);
        EditText otp = activity.findViewById(R.id.setup_otp);
        await(otp::isShown);
        String right = server.store().customerOtp("100101");

        otp.setText(right.equals("1111") ? "2222" : "1111");
        activity.findViewById(R.id.setup_next).performClick();
        TextView error = activity.findViewById(R.id.txt_otp_error);
        await(error::isShown);
        assertEquals(app.getString(R.string.customer_otp_incorrect_error_msg), error.getText().toString());
        assertFalse(server.store().trip("100101").billed());

        otp.setText(right);
        activity.findViewById(R.id.setup_next).performClick();
        Store.Trip trip = server.store().trip("100101");
        assertBillShown(trip);
        // 2400 base + 10 extra km at 13 + 1 night at 250 + 5% tax on fare
        assertEquals(2400 + 130 + 250 + 127, trip.bill.get("bill_total_amt").getAsInt());
    }

    @Test
    public void entriesTheBookingDoesNotAllowAreRefused() throws Exception {
        openBilling("100101");
        assertTrue(km().isShown());
        TextInputLayout kmLayout = activity.findViewById(R.id.new_billing_et_km_text_input_layout);
        for (String bad : new String[]{"", "12a"}) {
            enter(bad, "");
            assertEquals(app.getString(R.string.please_enter_valid_entry), kmLayout.getError().toString());
            assertNull(ShadowDialog.getLatestDialog());
        }

        // one night at most for a one-day booking
        enter("170", "2");
        assertNull(kmLayout.getError());
        assertEquals(app.getString(R.string.night_allowance_too_high),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(km().isShown());
        assertFalse(server.store().trip("100101").billed());
    }
}
