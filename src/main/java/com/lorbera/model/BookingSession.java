package com.lorbera.model;

import android.app.Dialog;
import android.content.DialogInterface;

import com.lorbera.app.activities.TripActivity;
import com.lorbera.driver.app.R;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.DriverState;
import com.lorbera.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The running trip, kept as JSON in the booking_state preference. The keys are the ones
 * NewBookingSessionJsonAdapter writes.
 */
public class BookingSession {

    private Booking booking;
    private DriverState driverState = DriverState.IDLE;
    private String timeKey = "";

    private long actualKm;
    private long actualTime;

    private long totalKm;
    private long totalTime;

    private DriverState previousState = DriverState.IDLE;

    private int day = 1;
    private int numDays;

    private String previousDayDate = "";
    private DriverLocation lastCheckPoint;
    private List<EmptyLocationItem> emptyCriticalPoints = new ArrayList<>();

    public Booking getBooking() {
        return booking;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public String getBooking_Id() {
        return booking.getBooking_id();
    }

    public DriverState getDriverState() {
        return driverState;
    }

    public void setDriverState(DriverState driverState) {
        this.driverState = driverState;
    }

    public DriverState getPreviousState() {
        return previousState;
    }

    public void setPreviousState(DriverState previousState) {
        this.previousState = previousState;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public void setTimeKey(String timeKey) {
        this.timeKey = timeKey;
    }

    public long getActualKm() {
        return actualKm;
    }

    public void setActualKm(long actualKm) {
        this.actualKm = actualKm;
    }

    public void setActualTime(long actualTime) {
        this.actualTime = actualTime;
    }

    public long getTotalKm() {
        return totalKm;
    }

    public void setTotalKm(long totalKm) {
        this.totalKm = totalKm;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void addTotalTime(long totalTime) {
        this.totalTime += totalTime;
    }

    public String getPreviousDayDate() {
        return previousDayDate;
    }

    public void setPreviousDayDate(String previousDayDate) {
        this.previousDayDate = previousDayDate;
    }

    public DriverLocation getLastCheckPoint() {
        return lastCheckPoint;
    }

    public void setLastCheckPoint(DriverLocation lastCheckPoint) {
        this.lastCheckPoint = lastCheckPoint;
    }

    public List<EmptyLocationItem> getEmptyCriticalPoints() {
        return emptyCriticalPoints;
    }

    public void addEmptyCriticalPoints(EmptyLocationItem item) {
        emptyCriticalPoints.add(item);
    }

    public void setNumDays(int numDays) {
        this.numDays = numDays;
    }

    /**
     * Passing null returns the day without checking for a day-count change.
     */
    public int getDay(TripActivity activity) {
        if (activity != null) {
            verifyDayChange(activity);
        }
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * The first call records the booking's day count; later calls prompt once it changes, and OK
     * records the new count.
     */
    public void verifyDayChange(final TripActivity activity) {
        if (numDays == 0) {
            numDays = booking.getNum_days();
            return;
        }
        if (numDays != booking.getNum_days()) {
            String msg = String.format(activity.getString(R.string.day_change), numDays, booking.getNum_days());
            Dialog dialog = activity.getDialog();
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            activity.setDialog(Utils.showPrompt(activity, activity.getString(R.string.error), msg,
                    (DialogInterface.OnClickListener) (d, i) -> {
                        numDays = booking.getNum_days();
                        d.dismiss();
                    }, activity.getString(R.string.alert_ok)));
        }
    }
}
