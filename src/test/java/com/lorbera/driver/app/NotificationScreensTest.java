package com.lorbera.driver.app;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorleren.ui.activities.NotificationActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.lorbera.app.activities.ViewNotificationActivity;
import com.lorbera.app.activities.WebViewScreenActivity;
import com.lorbera.db.room.notification_saver.NotificationDAO;
import com.lorbera.db.room.notification_saver.NotificationDbClient;
import com.lorbera.sync.FirebaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static java.util.List<com.lorbera.db.room.notification_saver.Notifications> all(NotificationDAO dao) {
        try {
            return DriverLogin.offMain(dao::getAllNotifications);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPushIsStoredListedViewedAsSeenAndDeleted() throws Exception {
        Bundle data = new Bundle();
        data.putString("json", "{\"intent\":0,\"context\":1,\"actions\":{\"title\":\"Festival bonus\",\"message\":\"Rs 500 for every trip this week\","
                + "\"info_message\":\"Till Sunday\",\"languageCode\":\"en\",\"messageID\":\"m-77\",\"task_key\":0,\"notification_type\":1,"
                + "\"image_url\":\"file:///android_asset/images/empty_page.png\",\"popup_url\":\"http://127.0.0.1/bonus\",\"notif_type2_url\":\"\","
                + "\"popup_btn_text\":\"See offer\",\"title_hindi\":\"Tyohar bonus\",\"message_hindi\":\"Har trip par Rs 500\",\"info_message_hindi\":\"\"}}");
        Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationDAO dao = NotificationDbClient.getInstance(app).getNotificationDatabase().notificationDAO();
        DriverLogin.await(() -> all(dao).size() == 1);
        int id = all(dao).get(0).getId();

        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.notification_activity_recyclerview);
        DriverLogin.await(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("Festival bonus", ((TextView) row.findViewById(R.id.notifi_data_item_title)).getText().toString());

        row.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(String.valueOf(id), open.getStringExtra("notifi_id"));
        ViewNotificationActivity view = Robolectric.buildActivity(ViewNotificationActivity.class, open).setup().get();
        TextView title = view.findViewById(R.id.view_notification_tv_title);
        DriverLogin.await(() -> title.getText().toString().equals("Festival bonus"));
        assertTrue(DriverLogin.offMain(() -> dao.loadSingle(id)).get(0).isSeen());
        View button = view.findViewById(R.id.btn_view);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewScreenActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/bonus", web.getStringExtra("POPUP_NOTIFICATION_WEB"));

        row.findViewById(R.id.iv_option_delete_notification).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DriverLogin.await(() -> list.findViewById(R.id.notification_activity_no_view).getVisibility() == View.VISIBLE);
        assertTrue(all(dao).isEmpty());
    }
}
