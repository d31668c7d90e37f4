/*
 * Shows a non-cancelable end-of-day summary of the booking session's day and trip distances, and
 * requires a next pickup time before it can close. onCreateView reads the shared BookingSession
 * and, only if one exists, initView fills in the distances and wires the time field and the done
 * button to onClick. Tapping the time field opens a picker that sets mDate and the shown text.
 * Pressing done then requires that text, saves mDate to preferences, may reset the session's
 * actual distance and time, and dismisses the dialog.
 */
package com.lorbera.app.activities;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lorbera.driver.app.R;
import com.lorbera.model.BookingSession;
import com.lorbera.model.business.DriverState;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DayEndDialog extends DialogFragment implements View.OnClickListener {

    private View rootView;
    private TextView dayEndTime;
    private Date mDate;

    public DayEndDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_day_end, container, false);
        BookingSession bookingSession = GlobalData.getInstance(getActivity()).getBookingSession();
        if (null != bookingSession) {
            initView(bookingSession);
        }
        return rootView;
    }

    private void initView(final BookingSession bookingSession) {
        String total_km = getResources().getString(R.string.total_km);
        // Distances are divided by 1000.0 and shown with two decimals in the default locale, so
        // 12340 becomes 12.34, then placed into the total_km format string.
        String day_kms = String.format(total_km, String.format(Locale.getDefault(), "%.2f", (bookingSession.getActualKm() / 1000.0)));
        String trip_kms = String.format(total_km, String.format(Locale.getDefault(), "%.2f", (bookingSession.getTotalKm() / 1000.0)));
        ((TextView) rootView.findViewById(R.id.day_kms)).setText(day_kms);
        ((TextView) rootView.findViewById(R.id.trip_kms)).setText(trip_kms);
        // Listeners are attached only here, so resetActualTime is reached only when a session
        // existed when the view was built.
        rootView.findViewById(R.id.done).setOnClickListener(this);
        dayEndTime = rootView.findViewById(R.id.day_end_time);
        dayEndTime.setOnClickListener(this);
    }

    private void resetActualTime() {
        BookingSession bookingSession = GlobalData.getInstance(getActivity()).getBookingSession();
        DriverState previous = bookingSession.getPreviousState();
        // Only a session whose previous state is END_DAY_TRIP has its actual distance and time
        // zeroed, written back to GlobalData and passed to the host, which must be a TripActivity
        // for the cast to succeed.
        if (previous == DriverState.END_DAY_TRIP) {
            AppLogger.LOG.info(String.format(getResources().getString(R.string.reset_trip), previous));
            bookingSession.setActualKm(0L);
            bookingSession.setActualTime(0L);
            GlobalData.getInstance(getActivity()).setBookingSession(bookingSession);
            ((TripActivity) getActivity()).refreshKmInfo(bookingSession);
        }
    }

    private void showTimePickerDialog() {
        // The picker opens at 10:00 in 12-hour mode. The chosen hour and minute are applied to the
        // current date-time and then moved one day forward, so picking 09:30 gives tomorrow at
        // 09:30, keeping the current seconds.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (TimePicker timePicker, int hrs, int min) -> {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, hrs);
            cal.set(Calendar.MINUTE, min);
            cal.add(Calendar.DAY_OF_YEAR, 1);
            SimpleDateFormat sdf;
            if (DateFormat.is24HourFormat(getActivity())) {
                sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            } else {
                sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            }
            mDate = cal.getTime();
            dayEndTime.setText(sdf.format(mDate));
        }, 10, 0, false);
        timePickerDialog.show();
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(getResources().getString(R.string.day_summary));
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Marking both the Dialog and the fragment non-cancelable stops back presses and outside
        // touches from closing it, so dismiss() in onClick is the way out.
        dialog.setCancelable(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.day_end_time) {
            showTimePickerDialog();
        } else if (id == R.id.done) {
            // Blank text means no time has been picked yet. In that case, if the host activity is
            // neither destroyed nor finishing, a non-cancelable error prompt appears whose OK
            // reopens the picker. Otherwise mDate is stored in epoch milliseconds under
            // NEXTDAY_PICKUP.
            if (dayEndTime.getText().toString().trim().length() > 0) {
                PreferencesUtil.putLong(getActivity(), "NEXTDAY_PICKUP", mDate.getTime());
                resetActualTime();
                dismiss();
            } else {
                if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    Utils.showNonCancelablePrompt(getActivity(),
                            getResources().getString(R.string.error),
                            getResources().getString(R.string.next_pick_up),
                            (dialogInterface, i) -> showTimePickerDialog(),
                            getResources().getString(R.string.alert_ok));
                }
            }
        }
    }
}
