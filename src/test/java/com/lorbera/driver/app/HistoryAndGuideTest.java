package com.lorbera.driver.app;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorleren.ui.activities.AppGuideActivity;
import com.dorleren.ui.activities.BookingHistoryActivity;
import com.lorbera.app.activities.WebViewScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndGuideTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start(app);
        DriverLogin.login(app, server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void historyListsBilledBookingsWithTheirExtrasAndOpensTheBill() throws Exception {
        Store.Trip trip = server.store().trip("100102");
        server.store().computeBill(trip, 95, 0, 0, 0, 0, server.baseUrl());
        server.store().finalizeBill(trip);

        BookingHistoryActivity history = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.history_act_recyclerview);
        DriverLogin.await(() -> list.getChildCount() == 1);

        android.view.View row = list.getChildAt(0);
        assertEquals("100102", ((TextView) row.findViewById(R.id.booking_history_item_tv_bookingID)).getText().toString());
        assertEquals("Total", ((TextView) row.findViewById(R.id.tv_extras_title_8)).getText().toString());
        assertEquals("2352", ((TextView) row.findViewById(R.id.tv_extras_value_8)).getText().toString());
        row.findViewById(R.id.booking_history_item_btn_view_bill).performClick();
        Intent bill = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewScreenActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(server.baseUrl() + "driver_app/bill.php?booking_id=100102", bill.getStringExtra("SHOW_BILL_VIEW"));
    }

    @Test
    public void guideLoadsLocalOpsContactsAndTheCallIconDials() throws Exception {
        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        RecyclerView contacts = guide.findViewById(R.id.expand_guide_contact_recylerview);
        DriverLogin.await(() -> contacts.getChildCount() == 2);

        contacts.getChildAt(1).findViewById(R.id.iv_local_ops_data_item_call).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02233334444", dial.getDataString());
    }
}
