/*
 * Runs the driver home screen, with tiles for new trips, start or resume trip, partner request and
 * new business, plus a report button. On resume with network it sends the FCM token and runs
 * HomeItemsTask, whose success path reads the home rows and DCO flags, updates the badges and tab
 * visibility, and refreshes the start-trip booking through a silent GetBookingTask. It then asks
 * UserModeRepo for the user mode, which calls back into onModeFetch to pick the driver or vendor
 * UI. Taps start NewTripsTask to list assigned trips, or GetBookingTask to start a trip after a
 * battery-optimization check. The tasks share homeItemList, the single prompt in mDialog and the
 * global booking session, and turn server status codes into integer results: 801 wipes the stored
 * setup keys and sends the user to SetupActivity, and booking status codes go to
 * displayBookingError.
 */
package com.lorbera.app.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorbera.app.activities.AssignedTripsActivity;
import com.lorbera.app.activities.DialogActivity;
import com.lorbera.app.activities.HomeActivity;
import com.lorbera.app.activities.SetupActivity;
import com.lorbera.app.activities.TripActivity;
import com.lorbera.app.activities.VendorPortalActivity;
import com.lorbera.app.activities.WebViewScreenActivity;
import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.db.BookingDAO;
import com.lorbera.db.DcoFlagSaver;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.db.room.user_mode_data.UserMode;
import com.lorbera.driver.app.R;
import com.lorbera.gps.PreTripLocationTracker;
import com.lorbera.model.BookingSession;
import com.lorbera.model.HomeDCOFlagItems;
import com.lorbera.model.HomeItem;
import com.lorbera.model.NewBusinessCountResponse;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.NetIOException;
import com.lorbera.net.SingleHttpResponse;
import com.lorbera.net.api.APIUtils;
import com.lorbera.receiver.NetworkStateReceiver;
import com.lorbera.retrofit.GetDataServices;
import com.lorbera.retrofit.RetrofitClientInstance;
import com.lorbera.sync.ReportService;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.ProgressAsyncTask;
import com.lorbera.utils.Utils;
import com.dorleren.data.UserModeRepo;
import com.dorleren.listners.OnFetchModeListner;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Host of the driver home screen; it is also its own click listener for the tiles and the callback
 * target for UserModeRepo's mode lookup.
 */
public class DriverHomeFragment extends Fragment
        implements View.OnClickListener, OnFetchModeListner {
    /**
     * Minimum gap between two accepted taps in onClick; a tap less than 500 ms after the previous
     * tap is dropped.
     */
    private static final long MIN_DELAY_MS = 500;
    private View rootView;

    /**
     * Rows from the home screen API, each tagged by getContext(): 1 is the new-trips row and 2 is
     * the start-trip row. HomeItemsTask replaces the list from its background thread and
     * getBookingCount replaces it from outside; the tasks lock on the list object while scanning
     * it.
     */
    private ArrayList<HomeItem> homeItemList;
    /**
     * Kept so that onPause can mark the task as cancelled.
     */
    private ProgressAsyncTask mNewTripsTask;
    /**
     * Holds the most recently started GetBookingTask, whether it came from a tap or from a silent
     * refresh.
     */
    private ProgressAsyncTask mGetBookingTask;
    private ProgressAsyncTask mHomeItemsTask;
    private TextView newTripNotification;
    private TextView startTripNotification;
    /**
     * The one shared prompt. Every place that shows a prompt first checks that this is null or not
     * showing, so prompts do not stack, and the OK handlers set it back to null.
     */
    private Dialog mDialog;
    private TextView newbusinessCount;
    /**
     * Time of the previous tap, including taps that were dropped.
     */
    private long mLastClickTime;
    /**
     * Written in HomeItemsTask.doInBackground and shown on the name label in its onPostExecute
     * when it is non-empty.
     */
    private String driver_name;
    private TextView txt_driverName;
    private boolean isDoneBattrySetting = false;
    TextView btn_txt_vendor_portal;
    /**
     * Set from HomeDCOFlagItems on a successful home fetch and later passed to the vendor portal
     * by setVendorUI.
     */
    String dco_url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wiring uses the session that is already in GlobalData, so the start-trip label and badge
        // show an in-progress trip before any network result arrives.
        this.rootView = inflater.inflate(R.layout.fragment_home_driver, container, false);
        BookingSession bookingSession = GlobalData.getInstance(getActivity()).getBookingSession();
        addViewFunctionalities(bookingSession);
        txt_driverName = rootView.findViewById(R.id.homefrag_txt_driver_name);
        // Looked up after addViewFunctionalities; setDriverUI later relabels it.
        btn_txt_vendor_portal = rootView.findViewById(R.id.newBusiness);
        return this.rootView;
    }

    /**
     * Starts two independent background jobs: FCMTask registers the push token, and a non-silent
     * HomeItemsTask fetches the home rows, so a failure in that fetch shows an error prompt.
     */
    private void fetchHomeItems() {

        new FCMTask().execute();
        mHomeItemsTask = new HomeItemsTask(false);
        mHomeItemsTask.execute();
    }

    /**
     * Public hook for connectivity changes; it acts only when a network is present. The work is
     * posted to the UI thread because the dialog must be dismissed and AsyncTask.execute must be
     * called there. Dismissing first removes a leftover no-internet prompt before the refetch.
     */
    public void onNetworkChange() {
        AppLogger.LOG.info("DriverHomeFragment onReceive NetworkStateReceiver");
        if (Utils.hasNetwork(getActivity())) {
            getActivity().runOnUiThread(() -> {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                fetchHomeItems();
            });
        }
    }

    /**
     * With network the home rows are refetched. Offline, a valid session or a pending start-trip
     * count only shows a toast and returns. Otherwise a prompt offers the wireless settings and
     * notifications are rescheduled from the local database. The location cleanup at the end runs
     * only on the network path and on the prompt path.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Utils.hasNetwork(getActivity())) {
            fetchHomeItems();
        } else {
            // Also clears the global session if it holds no booking, as
            // getBookingStateFromValidSource does.
            BookingSession session = getBookingStateFromValidSource();
            if (session != null) {
                Utils.showToast(getActivity(), getResources().getString(R.string.no_internet));
                return;
            } else if (homeItemList != null && homeItemList.get(1).getCount() > 0) {
                Utils.showToast(getActivity(), getResources().getString(R.string.no_internet));
                return;
            } else {
                // Built up front so that the OK handler can add the new-task flag and launch it
                // from the host activity with request code 1.
                final Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                if (mDialog == null || !mDialog.isShowing()) {
                    mDialog = Utils.showPrompt(getActivity(), getResources().getString(R.string.error),
                            getResources().getString(R.string.no_internet), (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getActivity().startActivityForResult(intent, 1);
                                mDialog = null;
                            }, getResources().getString(R.string.alert_ok));
                }

                // Reschedules a reminder for each booking stored locally, passing false as the
                // flag. Any database or scheduling exception is swallowed so that onResume still
                // reaches the location cleanup.
                try {
                    List<Booking> bookingArrayList = TransactionDBManager.getInstance(getActivity()).getBookingDao().getBookingDetails();
                    if (bookingArrayList != null && bookingArrayList.size() > 0) {
                        for (Booking booking : bookingArrayList) {

                            Utils.scheduleNotification(getActivity(), booking, false);
                        }
                    }
                } catch (Exception e) {}
            }
        }

        // Reached on the network path and on the no-session prompt path only; both toast branches
        // return before this line.
        Utils.clearAllUnsendLocation(getActivity().getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops results that arrive after the screen is left from being acted on, and closes the
        // shared prompt.
        cancelAsynTask();
    }

    /**
     * Sets the cancel flag of ProgressAsyncTask on every task started so far, then dismisses the
     * prompt if it is showing.
     */
    private void cancelAsynTask() {
        if (mNewTripsTask != null) mNewTripsTask.setCancel(true);

        if (mGetBookingTask != null) mGetBookingTask.setCancel(true);

        if (mHomeItemsTask != null) mHomeItemsTask.setCancel(true);

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Every click resets the debounce window, even an ignored one
        long currentTime = System.currentTimeMillis();
        // Example: taps at 1000, 1300 and 1700 ms. The second is dropped because 300 < 500, and
        // the third is dropped too because it is compared with 1300 (400 < 500), not with the last
        // accepted tap.
        long previousClickTime = mLastClickTime;
        mLastClickTime = currentTime;
        if (currentTime - previousClickTime < MIN_DELAY_MS) return;

        switch (view.getId()) {
            case R.id.newTrip:
                // The new-trips tile lists the assigned trips through NewTripsTask, which reads
                // the id from the new-trips row.
                mNewTripsTask = new NewTripsTask();
                mNewTripsTask.execute();
                break;

            case R.id.startTrip:
                // The location is only logged as the driver's starting point; a null location
                // skips the log and changes nothing else.
                Location location = new PreTripLocationTracker(getActivity()).getRawLocation();
                if (location != null) {
                    AppLogger.LOG.info("DriverHomeFragment Location - User Initial location: " + location.getLatitude() + "," + location.getLongitude() + ", Accuracy :" + location.getAccuracy());
                }
                // On API 23 and above, if the app is not exempt from battery optimization, the
                // system request screen is opened and the trip is not started, so the driver has
                // to tap again once exempt. If the app is exempt, or no activity can handle the
                // request, the trip starts right away. Below API 23 the trip starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        Intent intent = new Intent();
                        String packageName = getActivity().getPackageName();
                        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                            AppLogger.LOG.info("Battery optimization requested (DriverHomeFragment.java)");
                            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                            intent.setData(Uri.parse("package:" + packageName));
                            startActivity(intent);
                        } else {
                            startTripClicked();
                        }
                    } catch (ActivityNotFoundException ex) {
                        AppLogger.LOG.info("DriverHomeFragment Battery optimisation error : " + ex.getMessage());
                        startTripClicked();
                    }

                } else {
                    //Nothing to do device having no battery optimization feature
                    startTripClicked();
                }
                break;
            // Confirms with a toast, then starts ReportService with the report type. When a valid
            // session exists, the booking id and the name of the session's previous driver state
            // are attached under the simple name of DriverState.
            case R.id.report_button:
                Toast.makeText(getActivity(), getResources().getString(R.string.report_send), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), ReportService.class);
                intent.putExtra("report_type", "driver report");
                BookingSession bookingSession = getBookingStateFromValidSource();
                if (bookingSession != null) {
                    intent.putExtra("booking_id", bookingSession.getBooking_Id());
                    intent.putExtra(DriverState.class.getSimpleName(), bookingSession.getPreviousState().name());
                }
                getActivity().startService(intent);
                break;

            case R.id.partnerRequest:
                // The URL comes from the static HomeDCOFlagItems values, which the last successful
                // home fetch filled in.
                String partner_request_url = HomeDCOFlagItems.getPartner_request_url();
                Intent goToPartnerRequest = new Intent(getActivity(), WebViewScreenActivity.class);
                goToPartnerRequest.putExtra("PARTNER_URL", partner_request_url);
                startActivity(goToPartnerRequest);
                break;
            case R.id.newBusinessLayout:
                // Opens the same web view screen as the partner tile, but passes the DCO URL under
                // a different extra key.
                String business_dco_url = HomeDCOFlagItems.getDco_url();
                Intent goToBusinessScreen = new Intent(getActivity(), WebViewScreenActivity.class);
                goToBusinessScreen.putExtra("DCOVI_URL", business_dco_url);
                startActivity(goToBusinessScreen);

        }
    }

    /**
     * Registers this fragment as the click listener for the four tiles and the report button, and
     * caches the badge views that updateHomeNotifIcons, getBookingCount and showDCOBusinessTab
     * write to later. With a session, the start label reads upcoming when the state is START_TRIP
     * and resume for any other state, and the start badge is set to 1.
     */
    private void addViewFunctionalities(BookingSession bookingSession) {
        ((RelativeLayout) rootView.findViewById(R.id.newTrip)).setOnClickListener(this);
        TextView startNewTrip =  rootView.findViewById(R.id.btn_starttrip);
        ((RelativeLayout) rootView.findViewById(R.id.startTrip)).setOnClickListener(this);
        ((RelativeLayout) rootView.findViewById(R.id.partnerRequest)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.report_button)).setOnClickListener(this);
        ((RelativeLayout) rootView.findViewById(R.id.newBusinessLayout)).setOnClickListener(this);
        newbusinessCount = rootView.findViewById(R.id.newbusinessCount);
        newTripNotification = rootView.findViewById(R.id.newTripNotification);
        startTripNotification = rootView.findViewById(R.id.startTripNotification);

        if (bookingSession != null) {
            startNewTrip.setText(bookingSession.getDriverState().equals(DriverState.START_TRIP) ? R.string.upcoming_trip : R.string.resume_trip);
            startTripNotification.setText(String.valueOf(1));
        }
        // The operator type is only logged; nothing on this screen depends on it.
        String operatorType = AppConstants.INSTANCE.getToken(getActivity()).getOperatorType();
        AppLogger.LOG.info("DriverHomeFragment Operator Type : " + operatorType);
    }

    /**
     * An existing global session goes straight to the trip screen. Otherwise the booking is
     * fetched first. The single null element makes string[0] blank, so a non-silent task looks up
     * the id in the start-trip row of homeItemList.
     */
    private void startTripClicked() {
        if (GlobalData.getInstance(getActivity()).getBookingSession() != null) {
            AppLogger.LOG.info("DriverHomeFragment startTripClicked 01");
            startTripScreen();
        } else {
            AppLogger.LOG.info("DriverHomeFragment startTripClicked 02");
            mGetBookingTask = new GetBookingTask();
            mGetBookingTask.execute(new String[]{null});
        }
    }

    /**
     * Runs on the UI thread from HomeItemsTask.onPostExecute, walking the rows from last to first.
     * With a session, a non-empty server id that differs from the session's id raises the
     * double-booking error 806. Example: session B1 and row id B2 give 806, while row id B1 or an
     * empty id refreshes B1 silently. Without a session, a positive count fetches that booking
     * silently, and a zero count cancels the pending trip notification.
     */
    private void updateHomeNotifIcons(final HomeItemsTask homeItemsTask, BookingSession bookingSession) {

        synchronized (homeItemList) {
            for (int i = homeItemList.size() - 1; i >= 0; i--) {
                HomeItem item = homeItemList.get(i);

                Log.d("TAG", "count item : "+item.getCount());
                // The new-trips badge shows the server count as it is.
                if (item.getContext() == 1) {
                    // Show the new trip count
                    newTripNotification.setText(item.getCount() + "");

                } else if (item.getContext() == 2) {


                    startTripNotification.setText(item.getCount() + "");
                    String bookingId = item.getIds();

                    // A session means one trip is in progress, so the badge is fixed at 1 and
                    // overrides the server count written just above.
                    if (bookingSession != null) {
                        startTripNotification.setText(String.valueOf(1));
                        String currentBookingID = bookingSession.getBooking_Id();

                        if (bookingId.length() > 0 && bookingId.equals(currentBookingID) == false) {
                            if (!homeItemsTask.isCancelled())
                                displayBookingError(currentBookingID, 806, true);
                        } else {
                            if (!homeItemsTask.isCancelled()) {

                                // The silent task returns 808 for an active booking, which only
                                // stores the booking and reschedules its notification; it does not
                                // start a new session.
                                mGetBookingTask = new GetBookingTask(currentBookingID);
                                mGetBookingTask.execute();
                            }
                        }

                    } else {
                        // The label reads upcoming because no trip is running; the silent fetch
                        // stores the booking for later.
                        if (!homeItemsTask.isCancelled() && item.getCount() > 0) {
                            TextView textView =  rootView.findViewById(R.id.btn_starttrip);
                            textView.setText(R.string.upcoming_trip);
                            mGetBookingTask = new GetBookingTask(bookingId);
                            mGetBookingTask.execute();

                        } else if (item.getCount() == 0) {
                            TextView textView =  rootView.findViewById(R.id.btn_starttrip);
                            textView.setText(R.string.upcoming_trip);
                            Log.d("TAG", "cancel notification is called by UpdateHomeNotification() (DriverHomeFragment.java)");
                            // The task's own context is used to cancel, so the notification is
                            // cleared even though the fragment's state is not checked here.
                            Utils.cancelNotification(homeItemsTask.getContext());

                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the booking problem through DialogActivity. If a billing summary is stored,
     * DialogActivity is told to open the billing screen. For the current booking, the saved
     * destination is removed, the stored booking is marked with the message, and the session is
     * cleared only when no billing summary exists. Example: 806 on the current booking with no
     * summary gives clear_session true, a null screen and R.string.double_booking.
     */
    private void displayBookingError(String bookingID, int result, boolean isCurrentBooking) {
        boolean isBillingSummaryAvailable = PreferencesUtil.contains(getActivity(), "BILL_SUMMARY");
        String errorMsg = getActivity().getResources().getString(getStickyBookingMsg(result));
        AppLogger.LOG.info("DriverHomeFragment displayBookingError Error Details : result : " + result + ", ERROR MSG : " + errorMsg);

        Intent intent = new Intent(getActivity(), DialogActivity.class);
        if (isCurrentBooking) {

            PreferencesUtil.remove(getActivity(), "destinationKey");
            BookingDAO.updateStickyBooking(getActivity().getApplicationContext(), bookingID, errorMsg);

            intent.putExtra("clear_session", !isBillingSummaryAvailable);
        }
        intent.putExtra("screen", isBillingSummaryAvailable ? "com.dorleren.ui.activities.NewBillingActivity" : null);
        intent.putExtra("result", getStickyBookingMsg(result));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * Maps server status codes to message resources. Any other code, including 803 and 502, falls
     * through to the cancelled message.
     */
    private int getStickyBookingMsg(int result) {
        AppLogger.LOG.info("DriverHomeFragment getStickyBookingMsg RESULT : " + result);
        switch (result) {

            case 807:
                return R.string.late_booking;
            case 806:
                return R.string.double_booking;
            case 804:
                return R.string.booking_newdriver;
            case 809:
                return R.string.booking_newvendor;
            case 805:
                return R.string.booking_completed;
            case 802:
                return R.string.booking_postponed;
            case 309:
                return R.string.booking_extended;
            default:
                return R.string.booking_cancelled;


        }

    }

    /**
     * Returns the global session only when it holds a booking. A session without a booking is
     * reset to null in GlobalData as a side effect, so callers never reuse a half-filled session.
     */
    private BookingSession getBookingStateFromValidSource() {
        final BookingSession bookingSession = GlobalData
                .getInstance(getActivity()).getBookingSession();
        if (bookingSession != null && bookingSession.getBooking() != null)
            return bookingSession;
        else {
            GlobalData.getInstance(getActivity()).setBookingSession(null);
            return null;
        }
    }

    /**
     * Turns a fetched active booking into the running trip. It reuses or creates the session,
     * fills in the booking and day count, calls setVoidCritEvent on the driver location DAO for
     * this booking id, sets START_TRIP and stores the session globally. It then records the
     * current connectivity, persists the booking, schedules its notification and opens the trip
     * screen. Any exception is logged and the trip screen is not opened.
     */
    private void startNewBookingSession(Booking booking) {
        try {
            BookingSession session = getBookingStateFromValidSource();
            if (session == null) session = new BookingSession();

            session.setBooking(booking);
            session.setNumDays(booking.getNum_days());
            TransactionDBManager.getInstance(getActivity()).getDriverLocationDAO().setVoidCritEvent(booking.getBooking_id());
            session.setDriverState(DriverState.START_TRIP);

            GlobalData.getInstance(getActivity()).setBookingSession(session);

            // Calling registerReceiver with a null receiver registers nothing and returns the last
            // sticky connectivity broadcast, a snapshot of the current network state for updateDB.
            Intent broadCastIntent = getActivity().getApplicationContext().
                    registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            NetworkStateReceiver.updateDB((WrapperApplication) getActivity().getApplication(), broadCastIntent);

            BookingDAO.addBookingDetails(getActivity(), booking);
            Utils.scheduleNotification(getActivity(), booking, true);

            AppLogger.LOG.info("DriverHomeFragment startNewBookingSession starting trip screen");

            startTripScreen();
        } catch (Exception e) {
            AppLogger.LOG.info("DriverHomeFragment startNewBookingSession Exception : " + e.getMessage());
        }
    }

    /**
     * The activity class comes from TripActivity.Companion, and the home activity is finished so
     * that Back does not return to it.
     */
    private void startTripScreen() {
        AppLogger.LOG.info("DriverHomeFragment startTripScreen called");
        Intent intent = new Intent(getActivity(), TripActivity.Companion.getTripActivityClass());
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * check Booking Count of New Booking and Start Journey
     *
     * @param list HomeItem ArrayList
     */
    public final void getBookingCount(final ArrayList<HomeItem> list) {
        // Public counterpart of updateHomeNotifIcons that also replaces homeItemList. Label writes
        // are posted to the UI thread. For the start-trip row, a positive count fetches that row's
        // booking silently and a zero count cancels the notification, whether or not a session
        // exists. Example: session B1 with row ids B1 and count 1 starts two silent fetches for
        // B1, and mGetBookingTask keeps the second.
        BookingSession bookingSession = GlobalData.getInstance(getActivity()).getBookingSession();
        homeItemList = list;
        synchronized (homeItemList) {
            for (int i = homeItemList.size() - 1; i >= 0; i--) {
                final HomeItem item = homeItemList.get(i);
                if (item.getContext() == 1) {
                    getActivity().runOnUiThread(() -> newTripNotification.setText(String.valueOf(item.getCount())));
                } else if (item.getContext() == 2) {
                    String bookingId = item.getIds();
                    int count = item.getCount();

                    if (bookingSession != null) { //for resume trip
                        getActivity().runOnUiThread(() -> startTripNotification.setText(String.valueOf(1)));
                        String currentBookingID = bookingSession.getBooking_Id();

                        // An id that does not match the running booking shows the double-booking
                        // error on the UI thread, against the session's own id.
                        if (bookingId.length() > 0 && bookingId.equals(currentBookingID) == false)
                            getActivity().runOnUiThread(() -> displayBookingError(currentBookingID, 806, true));
                        else {
                            mGetBookingTask = new GetBookingTask(currentBookingID);
                            mGetBookingTask.execute();
                        }

                    } else { //for upcoming trip
                        // With no trip running, the badge shows how many upcoming trips the server
                        // reports.
                        getActivity().runOnUiThread(() -> startTripNotification.setText(String.valueOf(count)));
                    }

                    if (count > 0) {
                        mGetBookingTask = new GetBookingTask(bookingId);
                        mGetBookingTask.execute();
                    } else {
                        Log.d("TAG", "cancel notification is called by getBookingCount() (DriverHomeFragment.java)");
                        Utils.cancelNotification(getActivity());
                    }
                }
            }
        }
    }

    /**
     * AssignedTripsActivity is expected to read the bookings from GlobalData, so they are stored
     * there before the launch.
     */
    private void showNewTripScreen(List<Booking> bookings) {
        GlobalData.getInstance(getActivity()).setBookingList(bookings);
        Intent intent = new Intent(getActivity(), AssignedTripsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * Fetches the new-business count asynchronously through Retrofit. On Android, Retrofit
     * delivers callbacks on the main thread, so the badge can be set directly. A null body, such
     * as on an error response, is ignored, and a transport failure is only logged.
     */
    private void getnbCount(String url) {
        GetDataServices service = RetrofitClientInstance.getRetrofitInstance().create(GetDataServices.class);

        Call<NewBusinessCountResponse> call = service.getNewBusinessCount(url);

        call.enqueue(new Callback<NewBusinessCountResponse>() {
            @Override
            public void onResponse(Call<NewBusinessCountResponse> call, Response<NewBusinessCountResponse> response) {
                if (response.body() != null) {
                    NewBusinessCountResponse nbCountResponse = response.body();

                    int count = nbCountResponse.nbCountResult.count;
                    AppLogger.LOG.info("DriverHomeFragment New Business count : " + count);
                    newbusinessCount.setText(String.valueOf(count));
                }
            }

            @Override
            public void onFailure(Call<NewBusinessCountResponse> call, Throwable t) {
                Log.d("TAG", "Is Number Exist error : " + t.getMessage());
                AppLogger.LOG.info("DriverHomeFragment getnbCount() error : " + t.getMessage());
            }
        });
    }

    /**
     * Shows the new-business tile for a positive flag; zero or a negative flag hides it. The count
     * is shown as the raw string the server sent, and a null count appears as the text "null".
     */
    private void showDCOBusinessTab(int flag, String url, String count) {

        if (flag > 0) {

            rootView.findViewById(R.id.newBusinessLayout).setVisibility(View.VISIBLE);
            newbusinessCount.setText(String.valueOf(count));

        } else {
            rootView.findViewById(R.id.newBusinessLayout).setVisibility(View.GONE);
        }

    }

    /**
     * Shows the partner-request tile for a positive flag and hides it otherwise.
     */
    private void showpartnerResquestTab(int flag) {

        if (flag > 0) {
            rootView.findViewById(R.id.partnerRequest).setVisibility(View.VISIBLE);

        } else {
            rootView.findViewById(R.id.partnerRequest).setVisibility(View.GONE);
        }

    }

    /**
     * Public entry with the same rule as onModeFetch: it acts only when the stored DCO flag is 1,
     * and the first mode in the list decides between the driver and vendor UI. A null or empty
     * list changes nothing.
     */
    public void setUserMode(List<? extends UserMode> liveUserModeList) {

        if (HomeDCOFlagItems.getDco_flag() == 1) {

            if (liveUserModeList != null && liveUserModeList.size() > 0) {


                if (liveUserModeList.get(0).isDriverModeActive()) {

                    setDriverUI();
                } else {

                    setVendorUI();
                }


            }

        }
    }

    /**
     * The driver UI relabels the vendor portal button and makes the start-trip tile visible.
     */
    private void setDriverUI() {
        btn_txt_vendor_portal.setText(getString(R.string.get_more_bookings));
        rootView.findViewById(R.id.startTrip).setVisibility(View.VISIBLE);
    }

    /**
     * Opens the vendor portal with flag 1, so the home activity stays underneath it.
     */
    private void setVendorUI() {

        goToVendorPortal(dco_url, 1);

    }

    /**
     * The flag and URL are passed as extras. Flag 0, which the success path of HomeItemsTask sends
     * for DCO flag 3, also finishes the home activity; flag 1 does not.
     */
    private void goToVendorPortal(String dco_url, int dco_vendor_flag) {
        Intent intent = new Intent(getActivity(), VendorPortalActivity.class);
        intent.putExtra("DCO_VENDOR_FLAG", dco_vendor_flag);
        intent.putExtra("VENDOR_MODE", dco_url);
        startActivity(intent);
        if (dco_vendor_flag == 0)
            getActivity().finish();
    }

    /**
     * Sends the push token to the server off the UI thread; its result is not used.
     */
    private final class FCMTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... string) {
            APIUtils.INSTANCE.sendFCMToken(getActivity());
            return null;
        }

    }

    /**
     * Result codes of doInBackground: 6 means no network with roaming disabled (API 22 and above),
     * 3 means no network otherwise, 801 means the server rejected the device while no session
     * exists, 101 means the rows were read, and 1 means any other failure.
     */
    private final class HomeItemsTask extends ProgressAsyncTask {
        public HomeItemsTask(boolean isSilent) {
            super(isSilent);
        }

        @Override
        public Activity getActivity() {
            return DriverHomeFragment.this.getActivity();
        }

        @Override
        protected Integer doInBackground(String... string) {

            try {
                // The roaming check runs only on API 22 and above, where SubscriptionManager.from
                // exists; older devices get 3.
                if (!Utils.hasNetwork(getContext())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        SubscriptionManager subscriptionManager = SubscriptionManager.from(getContext());
                        if (!WrapperApplication.isRoamingEnabled(getActivity(), subscriptionManager, null))
                            return 6;
                    }

                    return 3;
                }

                SingleHttpResponse<ArrayList<HomeItem>> httpResponse = APIUtils.INSTANCE.homeScreenData(getContext(), AppConstants.INSTANCE.getToken(getContext()));
                // 801 counts as an authentication failure only when no trip session exists; with a
                // session the code falls through and the rows are read anyway.
                if (GlobalData.getInstance(getContext()).getBookingSession() == null && httpResponse != null && (httpResponse.getStatusCode() == 801)) {
                    errorMessage = httpResponse.getStatusDetails();
                    return 801;
                } else {
                    if (httpResponse != null) {
                        // Written from the background thread; NewTripsTask and GetBookingTask read
                        // this list later.
                        homeItemList = httpResponse.getRows();
                        if (homeItemList != null) {

                            // The constructor stores the flags read through the static getters
                            HomeDCOFlagItems homeDCOFlagItems = new HomeDCOFlagItems(httpResponse.getDco_flag(), httpResponse.getDco_url(), httpResponse.getDco_business_count(), httpResponse.getPartner_request_flag(),
                                    httpResponse.getPartner_request_url(), httpResponse.getMore_bookings_flag());
                            // Stored here and shown in onPostExecute, because views must be
                            // touched on the UI thread.
                            driver_name = httpResponse.getHomescreen_name_to_display();
                            return 101;
                        } else return 1;

                    } else return 1;
                }
            } catch (NetIOException ex) {
                // NetIOException produces the server-failed text for the error prompt; other
                // exceptions are only logged and leave errorMessage as it was.
                errorMessage = getContext().getResources().getString(R.string.server_failed);
                return 1;
            } catch (Exception e) {
                AppLogger.LOG.error("DriverHomeFragment HomeItemTask doInBackground Exception : " + e.getLocalizedMessage());
                return 1;
            }
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            AppLogger.LOG.info("DriverHomeFragment Result HomeItemsTask: " + result);

            // A failure while the screen is resumed shows one error prompt unless the task is
            // silent, then reschedules stored bookings so reminders still fire offline.
            if (result == 1 && isResume()) {


                if (!isSilent && (mDialog == null || !mDialog.isShowing())) {


                    mDialog = Utils.showPrompt(getActivity(), getContext().getString(R.string.error),
                            errorMessage, (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                mDialog = null;
                            }, getContext().getResources().getString(R.string.alert_ok));
                }

                // Reschedule notifications for the stored bookings

                try {
                    List<Booking> bookingArrayList = TransactionDBManager.getInstance(getContext()).getBookingDao().getBookingDetails();
                    for (Booking booking : bookingArrayList) {

                        Utils.scheduleNotification(getContext(), booking, false);
                    }
                } catch (Exception e) {}

            } else if (result == 801 && isResume()) {

                // Authentication failed: the stored setup keys, the saved destination and the
                // billing summary are removed, stepKey is set to -1 and the session is cleared.
                // The OK button then opens SetupActivity and finishes home, but only if the screen
                // is still resumed.
                PreferencesUtil.remove(getContext(), "phoneNumberKey");
                PreferencesUtil.remove(getContext(), "*TM@6S3!Un^ay_Q-7s");
                PreferencesUtil.remove(getContext(), "appInitializedKey");
                PreferencesUtil.putLong(getContext(), "stepKey", -1);
                PreferencesUtil.remove(getContext(), "destinationKey");
                PreferencesUtil.remove(getContext(), "BILL_SUMMARY");
                DialogActivity.clearSession(getContext(), true);

                errorDialog = Utils.showPrompt(getActivity(), getContext().getResources().getString(R.string.invalid_token), getContext().getResources().getString(R.string.device_not_authenticated), (dialogInterface, i) -> {
                    if (isResume()) {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(getContext(), SetupActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                        getActivity().finish();
                    }
                }, getContext().getResources().getString(R.string.alert_ok));

                // errorDialog and mViewTreeObserver are fields of ProgressAsyncTask, and the task
                // itself is registered as a global layout listener on the prompt's view tree.
                if (errorDialog != null) {
                    mViewTreeObserver = errorDialog.getWindow().getDecorView().getRootView().getViewTreeObserver();
                    mViewTreeObserver.addOnGlobalLayoutListener(this);
                }
            } else if (result == 101 && isResume()) {

                try {
                    // These static values were filled by the HomeDCOFlagItems constructor in
                    // doInBackground.
                    int dco_flag = HomeDCOFlagItems.getDco_flag();
                    int more_bookings_flag = HomeDCOFlagItems.getMore_bookings_flag();

                    int partner_request_flag = HomeDCOFlagItems.getPartner_request_flag();
                    dco_url = HomeDCOFlagItems.getDco_url();
                    String dco_business_count = HomeDCOFlagItems.getDco_business_count();
                    Log.d("TAG", "DCO flag check : " + dco_flag + " " + dco_url + " " + dco_business_count);
                    DcoFlagSaver dcoFlagSaver = new DcoFlagSaver(getActivity());
                    // Persists the DCO flag and URL through DcoFlagSaver so they are kept outside
                    // this screen.
                    dcoFlagSaver.saveDcoFlag(dco_flag, dco_url);

                    showDCOBusinessTab(dco_flag, dco_url, dco_business_count);
                    showpartnerResquestTab(partner_request_flag);

                    // The more-bookings flag overrides the visibility chosen by
                    // showDCOBusinessTab. Example: DCO flag 2 and more-bookings 0 show the tile
                    // and then hide it; a value other than 0 or 1 leaves the earlier choice.
                    if (more_bookings_flag == 0){

                        rootView.findViewById(R.id.newBusinessLayout).setVisibility(View.GONE);
                    }
                    if (more_bookings_flag == 1) {

                        rootView.findViewById(R.id.newBusinessLayout).setVisibility(View.VISIBLE);
                    }
                        BookingSession bookingSession = GlobalData.getInstance(getContext()).getBookingSession();
                        // Passing this task lets updateHomeNotifIcons skip its follow-up work once
                        // the task is cancelled.
                        updateHomeNotifIcons(this, bookingSession);

                    if (driver_name != null && !driver_name.isEmpty())
                        txt_driverName.setText(driver_name);

                    ((HomeActivity) getActivity()).setModeSwitcerVisibility(HomeDCOFlagItems.getDco_flag());

                    // The lookup answers through onModeFetch, which switches to the driver or
                    // vendor UI when the DCO flag is 1.
                    UserModeRepo modeRepo = new UserModeRepo();
                    modeRepo.getModeData(getActivity(), DriverHomeFragment.this);

                    // DCO flag 3 opens the vendor portal with flag 0, which finishes the home
                    // activity.
                    if (dco_flag == 3) {


                        goToVendorPortal(dco_url, 0);
                    }
                } catch (Exception e) {
                    // Any exception in the success path is logged, and the remaining steps are
                    // skipped.
                    AppLogger.LOG.info("DriverHomeFragment result SUCCESS exception : " + e.getMessage());
                }
            }
        }
    }

    /**
     * Lists the trips assigned to the driver. The id comes from the new-trips row, and status
     * codes map to the same results as in GetBookingTask, except that an active booking always
     * gives 101.
     */
    private final class NewTripsTask extends ProgressAsyncTask {
        private String id;
        private List<Booking> bookings;

        @Override
        public Activity getActivity() {
            return DriverHomeFragment.this.getActivity();
        }

        @Override
        protected Integer doInBackground(String... string) {
            try {
            // A missing list counts the same as no network, so the driver gets the no-internet
            // prompt (3) or no prompt at all (6).
            if (!Utils.hasNetwork(getContext()) || homeItemList == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    SubscriptionManager subscriptionManager = SubscriptionManager.from(getContext());
                    if (!WrapperApplication.isRoamingEnabled(getActivity(), subscriptionManager, null))
                        return 6;

                }

                return 3;
            } else {
                synchronized (homeItemList) {
                    // If several rows have context 1, the last one wins.
                    for (HomeItem item : homeItemList) {
                        if (item.getContext() == 1) {
                            id = item.getIds();
                        }
                    }
                }

                // A blank id means no new trips are assigned, which shows the no-trip prompt.
                if (StringUtils.isBlank(id)) return 2;

                SingleHttpResponse<List<Booking>> singleHttpResponse =
                        (SingleHttpResponse<List<Booking>>) APIUtils.INSTANCE.getBookingsResp(getContext(), AppConstants.INSTANCE.getToken(getContext()), id);

                // A null response counts as a network problem (5) and shows the same prompt as 3.
                if (singleHttpResponse == null)
                    return 5;

                int statusCode = singleHttpResponse.getStatusCode();
                // These codes and the 801 to 804 codes below are returned before the rows are
                // read, so bookings stays null for them.
                if (statusCode == 309 || statusCode == 502 || statusCode == 809
                        || statusCode == 806 || statusCode == 807) {
                    return singleHttpResponse.getStatusCode();
                }

                switch (statusCode) {
                    case 801:
                    case 802:
                    case 803:
                    case 804:
                        return singleHttpResponse.getStatusCode();
                }

                bookings = singleHttpResponse.getRows();

                if (bookings == null || bookings.isEmpty())
                    return 1;

                Booking currBooking = bookings.get(0);
                // A 805 status or a non-blank bill number means the trip is billed. The billing
                // summary, when present, is stored for the billing screen, and the trip is
                // reported as completed.
                if (singleHttpResponse.getStatusCode() == 805
                        || !StringUtils.isBlank(currBooking.getBill_number())) {

                    SingleHttpResponse billingSummary = currBooking.getBillingSummary();
                    if (billingSummary != null)
                        PreferencesUtil.put(getContext(), "BILL_SUMMARY", billingSummary);
                    return 805;
                }

                // Any status other than Active, in any letter case, is reported as 803.
                if (!currBooking.getbooking_status().equalsIgnoreCase("Active"))
                    return 803;
                return 101;
            }
            }catch (Exception ex) {
                AppLogger.LOG.error("DriverHomeFragment NewTripsTask -doInBackground catchblock " + ex.getLocalizedMessage());
            }
            // Reached only when an exception was caught; every other path returns earlier.
            return 1;
        }

        @Override
        public void onPostExecute(final Integer result) {
            super.onPostExecute(result);
            try {
                AppLogger.LOG.info("DriverHomeFragment NewTripsTask onPost result : " + result);

                // reportError is ProgressAsyncTask's handling for a generic failure, and it runs
                // even when the screen is not resumed.
                if (result == 1) {
                    reportError();
                } else if (result == 101 && isResume()) {
                    // 101 opens the assigned-trips list.
                    showNewTripScreen(bookings);
                } else if (result == 801) {
                    PreferencesUtil.remove(getContext(), "phoneNumberKey");
                    PreferencesUtil.remove(getContext(), "*TM@6S3!Un^ay_Q-7s");
                    PreferencesUtil.remove(getContext(), "appInitializedKey");
                    PreferencesUtil.putLong(getContext(), "stepKey", -1);
                    PreferencesUtil.remove(getContext(), "destinationKey");
                    PreferencesUtil.remove(getContext(), "BILL_SUMMARY");

                    String msg = getContext().getResources().getString(R.string.device_not_authenticated);
                    BookingDAO.updateStickyBooking(getContext(), id, msg);

                    DialogActivity.clearSession(getContext(), true);
                    if (isResume()) {
                        errorDialog = Utils.showNonCancelablePrompt(getActivity(), getContext().getResources().getString(R.string.invalid_token), msg, (dialogInterface, i) -> {
                            if (isResume()) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(getContext(), SetupActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                                getActivity().finish();
                            }
                        }, getContext().getResources().getString(R.string.alert_ok));
                        mViewTreeObserver = errorDialog.getWindow().getDecorView().getRootView().getViewTreeObserver();
                        mViewTreeObserver.addOnGlobalLayoutListener(this);
                    }
                } else if (result == 2 && isResume() && (mDialog == null || !mDialog.isShowing())) {
                    mDialog = Utils.showPrompt(getActivity(), getContext().getResources().getString(R.string.no_result),
                            getContext().getResources().getString(R.string.no_trip), (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                mDialog = null;
                            }, getContext().getResources().getString(R.string.alert_ok));

                } else if (result == 3 || result == 5) {
                    if (!isResume()) return;

                    if (mDialog == null || !mDialog.isShowing()) {
                        final Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        mDialog = Utils.showPrompt(getActivity(), getContext().getResources().getString(R.string.error),
                                getContext().getResources().getString(R.string.no_internet), (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getContext().startActivity(intent);
                                    mDialog = null;
                                }, getContext().getResources().getString(R.string.alert_ok));
                    }
                } else if (isResume() && (result == 309 || result == 502 || result == 802 || result == 803
                        || result == 804 || result == 805 || result == 806 || result == 807 || result == 809)) {

                    BookingSession bookingSession = GlobalData.getInstance(getContext()).getBookingSession();
                    // Counts as the current booking only if a session exists and the first fetched
                    // booking has the same id. For the status codes returned early, bookings is
                    // null, so this is false and the session is left alone.
                    boolean isCurrentBookingID = bookingSession != null && bookings != null && bookings.get(0).getBooking_id().equals(bookingSession.getBooking_Id());
                    displayBookingError(id, result, isCurrentBookingID);
                }
            }catch (Exception ex) {
                AppLogger.LOG.error("DriverHomeFragment NewTripsTask -onPostExecute catchblock " + ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Fetches one booking. A non-silent task started by a tap starts the trip session; a silent
     * task built with an id only refreshes the stored booking.
     */
    private final class GetBookingTask extends ProgressAsyncTask {
        /**
         * Internal result for an active booking fetched silently; onPostExecute only stores the
         * booking and reschedules its notification.
         */
        private static final int UPDATE_BOOKING = 808;

        private String bookingID;
        private Booking currentBooking;

        /**
         * Used by startTripClicked; the id arrives through execute's arguments.
         */
        public GetBookingTask() {
        }

        /**
         * Silent, with the id fixed at construction; used for background refreshes from the home
         * rows.
         */
        public GetBookingTask(String bookingID) {
            super(true);
            this.bookingID = bookingID;
        }

        @Override
        protected Integer doInBackground(String... string) {
            try {
                if (!Utils.hasNetwork(getContext())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        SubscriptionManager subscriptionManager = SubscriptionManager.from(getContext());
                        if (!WrapperApplication.isRoamingEnabled(getActivity(), subscriptionManager, null))
                            return 6;

                    }

                    return 3;
                } else {
                    // A non-silent task takes the id from the first argument. If that is blank, it
                    // scans the start-trip rows; a blank id on any of them returns 2 at once, and
                    // otherwise the last one wins. A missing list returns 3.
                    if (!isSilent) {
                        bookingID = string[0];
                        if (StringUtils.isBlank(bookingID)) {

                            if (homeItemList == null) return 3;

                            synchronized (homeItemList) {
                                for (HomeItem item : homeItemList) {
                                    if (item.getContext() == 2) {
                                        bookingID = item.getIds();
                                        if (StringUtils.isBlank(bookingID)) return 2;
                                    }
                                }
                            }
                        }
                    } else {
                        // A silent task with a blank id stops with 2, which shows the no-trip
                        // prompt only when the screen is resumed.
                        if (StringUtils.isBlank(bookingID)) return 2;
                    }
                    SingleHttpResponse<List<Booking>> singleHttpResponse =
                            (SingleHttpResponse<List<Booking>>) APIUtils.INSTANCE.getBookingsResp(getContext(), AppConstants.INSTANCE.getToken(getContext()), bookingID);

                    if (singleHttpResponse == null)
                        return 5;

                    int statusCode = singleHttpResponse.getStatusCode();
                    if (statusCode == 309 || statusCode == 502 || statusCode == 809
                            || statusCode == 806 || statusCode == 807) {
                        return singleHttpResponse.getStatusCode();
                    }


                    switch (statusCode) {
                        case 801:
                        case 802:
                        case 803:
                        case 804:
                            return singleHttpResponse.getStatusCode();
                    }
                    List<Booking> bookings = singleHttpResponse.getRows();
                    if (bookings == null || bookings.isEmpty())
                        return 1;
                    else {
                        currentBooking = bookings.get(0);
                        // A 805 status or a non-blank bill number marks the trip as billed: the
                        // summary, when present, is stored and 805 is returned.
                        if (singleHttpResponse.getStatusCode() == 805
                                || !StringUtils.isBlank(currentBooking.getBill_number())) {

                            SingleHttpResponse billingSummary = currentBooking.getBillingSummary();
                            if (billingSummary != null)
                                PreferencesUtil.put(getContext(), "BILL_SUMMARY", billingSummary);

                            return 805;
                        } else if (currentBooking.getbooking_status().equalsIgnoreCase("Active"))
                            return isSilent ? UPDATE_BOOKING : 101;
                        else
                            return 803;
                    }
                }
            } catch (Exception ex) {
                AppLogger.LOG.error("DriverHomeFragment GetBookingTask -doInBackground catchblock " + ex.getLocalizedMessage());
            }
            // Reached only when an exception was caught; every other path returns earlier.
            return 1;
        }

        @Override
        public void onPostExecute(final Integer result) {
            super.onPostExecute(result);
            try {
                AppLogger.LOG.info("DriverHomeFragment GetBookingTask onPost result : " + result);

                if (result == 1) {
                    reportError();
                } else if (result == 101 && isResume()) {
                    // An active booking from a tap becomes the running trip and opens the trip
                    // screen.
                    startNewBookingSession(currentBooking);
                } else if (result == 801) {
                    PreferencesUtil.remove(getContext(), "phoneNumberKey");
                    PreferencesUtil.remove(getContext(), "*TM@6S3!Un^ay_Q-7s");
                    PreferencesUtil.remove(getContext(), "appInitializedKey");
                    PreferencesUtil.putLong(getContext(), "stepKey", -1);
                    PreferencesUtil.remove(getContext(), "destinationKey");
                    PreferencesUtil.remove(getContext(), "BILL_SUMMARY");

                    String msg = getContext().getResources().getString(R.string.device_not_authenticated);
                    BookingDAO.updateStickyBooking(getContext(), bookingID, msg);

                    DialogActivity.clearSession(getContext(), true);

                    if (isResume()) {
                        errorDialog = Utils.showPrompt(getActivity(), getContext().getResources().getString(R.string.invalid_token), msg, (dialogInterface, i) -> {
                            if (isResume()) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(getContext(), SetupActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                                getActivity().finish();
                            }
                        }, getContext().getResources().getString(R.string.alert_ok));
                        mViewTreeObserver = errorDialog.getWindow().getDecorView().getRootView().getViewTreeObserver();
                        mViewTreeObserver.addOnGlobalLayoutListener(this);
                    }
                } else if (UPDATE_BOOKING == result) {
                    BookingDAO.addBookingDetails(getContext(), currentBooking);
                    Utils.scheduleNotification(getContext(), currentBooking, true);
                } else if (isResume() && (result == 2 || result == 3 || result == 5)) {
                    if ((mDialog == null || !mDialog.isShowing())) {
                        mDialog = Utils.showPrompt(getActivity(), getContext().getResources().getString(R.string.error),
                                (result == 2 ? getContext().getResources().getString(R.string.no_trip)
                                        : getContext().getResources().getString(R.string.no_internet)), (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    if (result != 2) {
                                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getContext().startActivity(intent);
                                    }
                                    mDialog = null;
                                }, getContext().getResources().getString(R.string.alert_ok));
                    }
                } else if (isResume() && (result == 309 || result == 502 || result == 802 || result == 803
                        || result == 804 || result == 805 || result == 806 || result == 807 || result == 809)) {

                    displayBookingError(bookingID, result, true);
                }
            } catch (Exception ex) {
                AppLogger.LOG.info("DriverHomeFragment GetBookingTask onPostExecute Exception : " + ex.getMessage());
                // The exception is rethrown on a new thread; uncaught there, it reaches the
                // default uncaught-exception handler instead of being absorbed by this method.
                new Thread(()->{
                    throw new RuntimeException(ex);
                }).start();
            }
        }

        @Override
        public Activity getActivity() {
            return DriverHomeFragment.this.getActivity();
        }
    }

    /**
     * Callback from UserModeRepo.getModeData. It acts only when the stored DCO flag is 1, and the
     * first mode decides: driver mode shows the start tile, anything else opens the vendor portal.
     * A null or empty list changes nothing.
     */
    @Override
    public void onModeFetch(List<? extends UserMode> userModes) {

        if (HomeDCOFlagItems.getDco_flag() == 1) {

            if (userModes != null && userModes.size() > 0) {


                if (userModes.get(0).isDriverModeActive()) {

                    setDriverUI();
                } else {

                    setVendorUI();
                }


            }

        }
    }
}
