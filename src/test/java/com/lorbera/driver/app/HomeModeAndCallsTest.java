package com.lorbera.driver.app;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.dorleren.ui.activities.BookingHistoryActivity;
import com.dorleren.ui.activities.NewHomeActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.lorbera.sync.FirebaseService;
import com.dorleren.ui.activities.PermissionNewActivity;
import com.lorbera.app.activities.HomeActivity;
import com.lorbera.app.activities.SingleBookingDisplayActivity;
import com.lorbera.app.activities.VendorPortalActivity;
import com.lorbera.db.room.notification_saver.NotificationDAO;
import com.lorbera.db.room.notification_saver.NotificationDbClient;
import com.lorbera.db.room.user_mode_data.UserMode;
import com.lorbera.db.room.user_mode_data.UserModeDbClient;
import com.lorbera.model.BookingSession;
import com.lorbera.model.business.Booking;
import com.lorbera.net.api.APIUtils;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.GlobalData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeModeAndCallsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start(app);
        DriverLogin.login(app, server);
        shadowOf(app).grantPermissions(PermissionNewActivity.Companion.getPermissions());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<UserMode> storedModes() throws Exception {
        return DriverLogin.offMain(() -> UserModeDbClient.getInstance(app).getUserModeDatabase().userModeDAO().getUserMode());
    }

    private static void choose(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void vendorModeIsStoredAndOpensThePortalAndDriverModeClosesIt() throws Exception {
        server.store().driver(DriverLogin.PHONE).dcoFlag = 1;
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        DriverLogin.await(() -> home.findViewById(R.id.md_parent).getVisibility() == View.VISIBLE);
        int switcherViews = ((ViewGroup) home.findViewById(R.id.my_mode_switch)).getChildCount();

        home.findViewById(R.id.switch_mode_btn).performClick();
        choose(R.id.mode_selector_btn_vendor);
        Intent[] portal = new Intent[1];
        DriverLogin.await(() -> (portal[0] = shadowOf(app).getNextStartedActivity()) != null
                && portal[0].getComponent().getClassName().equals(VendorPortalActivity.class.getName()));
        assertFalse(storedModes().get(0).isDriverModeActive());
        assertEquals(server.baseUrl() + "vendor/portal.php?vendor_id=7001", portal[0].getStringExtra("VENDOR_MODE"));

        VendorPortalActivity vendor = Robolectric.buildActivity(VendorPortalActivity.class, portal[0]).setup().get();
        vendor.findViewById(R.id.switch_mode_btn).performClick();
        choose(R.id.mode_selector_btn_driver);
        DriverLogin.await(vendor::isFinishing);
        assertTrue(storedModes().get(0).isDriverModeActive());
        // back on the home screen, the switcher is refreshed, not doubled
        controller.pause().stop().restart().start().resume();
        assertEquals(switcherViews, ((ViewGroup) home.findViewById(R.id.my_mode_switch)).getChildCount());
    }

    @Test
    public void callMenuAndHomeCallDialogDialTheBookingsNumbers() throws Exception {
        Booking booking = DriverLogin.offMain(() -> ((List<Booking>) APIUtils.INSTANCE.getBookingsResp(app, AppConstants.INSTANCE.getToken(app), "100101").getRows()).get(0));
        BookingSession session = new BookingSession();
        session.setBooking(booking);
        GlobalData.getInstance(app).setBookingSession(session);
        GlobalData.getInstance(app).setBooking(booking);

        SingleBookingDisplayActivity single = Robolectric.buildActivity(SingleBookingDisplayActivity.class).setup().get();
        single.findViewById(R.id.tab_call).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        String[][] calls = {{"menu_call_customer", "9123456780"}, {"menu_call_lorbera", "02011112222"}, {"menu_call_vendor", "9876543210"}};
        for (String[] call : calls) {
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(
                    menu.getMenu().findItem(app.getResources().getIdentifier(call[0], "id", app.getPackageName())));
            Intent dial = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + call[1], dial.getDataString());
        }

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.helpPopupMenu.getMenu().performIdentifierAction(R.id.menu_option_history, 0);
        assertEquals(BookingHistoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.helpPopupMenu.getMenu().performIdentifierAction(R.id.menu_option_call, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.home_call_dialog_item_customer).performClick();
        assertEquals("tel:9123456780", shadowOf(app).getNextStartedActivity().getDataString());
    }

    private static Dialog popup(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.home_custome_dialog_txt_title);
            if (dialog.isShowing() && text != null && title.equals(text.getText().toString())) return dialog;
        }
        return null;
    }

    private static int unseen(NotificationDAO dao) {
        try {
            return DriverLogin.offMain(() -> dao.getSeen(false) * 10 + dao.getRecentPopUpNotification(List.of(1, 2)).size());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theBellShowsUnseenPushesAndHomeShowsTheNewestUnshownPopupOnce() throws Exception {
        NotificationDAO dao = NotificationDbClient.getInstance(app).getNotificationDatabase().notificationDAO();
        for (String title : new String[] {"Old offer", "New offer"}) {
            Bundle data = new Bundle();
            data.putString("json", "{\"intent\":0,\"context\":1,\"actions\":{\"title\":\"" + title + "\",\"message\":\"Rs 100\","
                    + "\"info_message\":\"\",\"languageCode\":\"en\",\"messageID\":\"" + title + "\",\"task_key\":0,\"notification_type\":1,"
                    + "\"image_url\":\"\",\"popup_url\":\"\",\"notif_type2_url\":\"\",\"popup_btn_text\":\"\",\"title_hindi\":\"\",\"message_hindi\":\"\",\"info_message_hindi\":\"\"}}");
            Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(new RemoteMessage(data));
            DriverLogin.await(() -> unseen(dao) % 10 == 1 && unseen(dao) / 10 == (title.startsWith("Old") ? 1 : 2));
        }
        ActivityController<NewHomeActivity> home = Robolectric.buildActivity(NewHomeActivity.class,
                new Intent(app, HomeActivity.getHomeActivityClass()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup();
        DriverLogin.await(() -> popup("New offer") != null);
        ImageView bell = home.get().findViewById(R.id.iv_home_notification);
        assertEquals(R.drawable.ic_notifications_active_white_32dp, shadowOf(bell.getDrawable()).getCreatedFromResId());
        popup("New offer").findViewById(R.id.home_custome_dialog_btn_close).performClick();
        home.pause().resume();
        DriverLogin.await(() -> popup("Old offer") != null);
    }
}
