package com.lorbera.net;

import android.app.Application;
import android.os.Looper;

import com.dorleren.data.DriverHomeFragmentRepo;
import com.dorleren.ui.listners.HomeItemApiListener;
import com.google.gson.JsonObject;
import com.lorbera.db.DriverLocationDAO;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.driver.app.Backend;
import com.lorbera.driverapp.models.responses.DriverVerificationsDetailsResponse;
import com.lorbera.driverapp.models.responses.HomeItemResponse;
import com.lorbera.model.BookingSession;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.APIUtils;
import com.lorbera.net.api.SyncStatus;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private static final String PHONE = "9876543210";
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void logIn() throws Exception {
        server = Backend.start(app);
        logInAs(PHONE);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Asks the server for an OTP and keeps what comes back, as SetupActivity does. */
    private void logInAs(String phone) {
        SingleHttpResponse<?> otp = APIUtils.INSTANCE.receiveOtp(app, phone);
        PreferencesUtil.putString(app, "phoneNumberKey", phone);
        PreferencesUtil.putString(app, "*TM@6S3!Un^ay_Q-7s", otp.getJwt());
    }

    @Test
    public void formCallReadsTheBookingList() {
        SingleHttpResponse<List<Booking>> reply = APIUtils.INSTANCE.getBookingsResp(app, AppConstants.INSTANCE.getToken(app), "100101");
        assertEquals(101, reply.getStatusCode());
        assertEquals("Active", reply.getRows().get(0).getbooking_status());
        assertEquals("Koregaon Park, Pune", reply.getRows().get(0).getPick_loc());
    }

    @Test
    public void jsonCallReadsTheHomeItems() {
        Object[] result = homeItems();
        HomeItemResponse home = (HomeItemResponse) result[0];
        assertEquals(101, home.getStatusCode());
        assertEquals("100101,100102", home.getRows().get(0).getIds());   // trips not started yet
        assertEquals("Ravi Kumar", home.getNameToDisplay());
    }

    @Test
    public void syncCheckPointsSendsThePointsAndMarksThemSynced() throws Exception {
        DriverLocationDAO dao = TransactionDBManager.getInstance(app).getDriverLocationDAO();
        point(dao, "ONGOING");
        point(dao, "ONGOING");
        point(dao, "START_TRIP");
        BookingSession session = new BookingSession();
        session.setBooking(APIUtils.INSTANCE.getBookingsResp(app, AppConstants.INSTANCE.getToken(app), "100101").getRows().get(0));
        session.setDriverState(DriverState.START_TRIP);

        assertEquals(101, WebHandler.syncCheckPoints(app, "100101", session, dao, true, "false"));
        for (DriverLocation p : dao.queryForAll()) assertEquals(p.getCheckpoint(), SyncStatus.SUCCESS, p.getSyncStatus());
        assertEquals("START_TRIP", server.store().trip("100101").state);
        assertEquals(3, server.store().pointsOf("100101").size());
        assertEquals(server.store().trip("100101").timeKey, session.getTimeKey());
    }

    @Test
    public void aPointTheServerRefusesStaysUnsyncedForTheNextTry() throws Exception {
        // the trip was due eight hours ago, so the server refuses its start
        Date due = new Date(System.currentTimeMillis() - 8 * 3_600_000L);
        JsonObject row = server.store().trip("100101").row;
        row.addProperty("trip_start_date", new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(due));
        row.addProperty("start_time", new SimpleDateFormat("HH:mm:ss", Locale.US).format(due));
        DriverLocationDAO dao = TransactionDBManager.getInstance(app).getDriverLocationDAO();
        point(dao, "START_TRIP");
        BookingSession session = new BookingSession();
        session.setBooking(APIUtils.INSTANCE.getBookingsResp(app, AppConstants.INSTANCE.getToken(app), "100101").getRows().get(0));

        WebHandler.syncCheckPoints(app, "100101", session, dao, true, "false");
        assertEquals("IDLE", server.store().trip("100101").state);
        assertEquals(SyncStatus.FAILED, dao.queryForAll().get(0).getSyncStatus());
    }

    @Test
    public void anOldTokenGets801AndAStoppedServerNoReply() {
        String oldLogin = PreferencesUtil.getString(app, "*TM@6S3!Un^ay_Q-7s", null);
        logInAs(PHONE);                                   // a new OTP replaces the token
        PreferencesUtil.putString(app, "*TM@6S3!Un^ay_Q-7s", oldLogin);
        assertEquals(801, APIUtils.INSTANCE.getBookingsResp(app, AppConstants.INSTANCE.getToken(app), "100101").getStatusCode());
        assertEquals(801, ((HomeItemResponse) homeItems()[0]).getStatusCode());

        server.stop();
        assertNull(APIUtils.INSTANCE.getBookingsResp(app, AppConstants.INSTANCE.getToken(app), "100101"));
        Object[] failed = homeItems();
        assertNull(failed[0]);
        assertNotNull(failed[1]);
    }

    /** The home items as DriverHomeFragmentRepo hands them to its listener: {response} or {null, throwable}. */
    private Object[] homeItems() {
        AtomicReference<Object[]> result = new AtomicReference<>();
        DriverHomeFragmentRepo.INSTANCE.getHomeItems(app, new HomeItemApiListener() {
            public void onHomeItemSuccessApiListener(HomeItemResponse response) {
                result.set(new Object[]{response, null});
            }

            public void onHomeItemFailedApiListener(Response<HomeItemResponse> error, Throwable throwable) {
                result.set(new Object[]{null, throwable});
            }

            public void onPostDriverVerificationsDetailsSuccessResponse(DriverVerificationsDetailsResponse response) {
            }

            public void onPostDriverVerificationsDetailsFailureResponse(Response<DriverVerificationsDetailsResponse> error, Throwable t) {
            }
        });
        for (int i = 0; i < 100 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return result.get();
    }

    private static void point(DriverLocationDAO dao, String checkpoint) throws Exception {
        DriverLocation p = new DriverLocation();
        p.setBookingId("100101");
        p.setCheckpoint(checkpoint);
        p.setLatitude(18.53);
        p.setLongitude(73.89);
        p.setValid(1);
        p.setClientTime(System.currentTimeMillis());
        p.setCapturedTime(System.currentTimeMillis());
        dao.create(p);
    }
}
