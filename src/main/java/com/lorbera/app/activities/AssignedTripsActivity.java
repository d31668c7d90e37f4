/*
 * Shows the driver's assigned bookings as swipeable pages, one BookingDetailsFragment per booking,
 * and schedules a wake-up alarm one hour before each booking starts. onCreate does all of its
 * setup only when isAppCrash() returns true. It reads the booking list from GlobalData, hands that
 * same list object to MyPagerAdapter, links the dots indicator to the pager, and shows the
 * mode-switch area only when the stored DCO flag equals 1. The DCO URL read there is kept in a
 * field and forwarded to VendorPortalActivity when onModeChange reports that driver mode is off.
 */
package com.lorbera.app.activities;

import android.app.AlarmManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.app.fragments.BookingDetailsFragment;
import com.lorbera.app.widget.ModeSwitcherLayout;
import com.lorbera.db.DcoFlagSaver;
import com.lorbera.db.room.user_mode_data.UserMode;
import com.lorbera.driver.app.R;
import com.lorbera.model.business.Booking;
import com.lorbera.receiver.AlarmBroadcastReceiver;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.Utils;
import com.dorleren.listners.OnModeChangeListner;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AssignedTripsActivity extends MainActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, OnModeChangeListner {
    private List<Booking> bookings;
    private String dco_url;
    private SpringDotsIndicator dotsIndicator;
    private ViewPager mPager;
    private RelativeLayout mode_layout;
    private ModeSwitcherLayout mode_switch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When isAppCrash() returns false, no layout is set here and every view field of this
        // class stays null.
        if (isAppCrash()) {
            setContentView(R.layout.activity_newtrip);
            setUpBottomSheets();
            hideMiddleTab();
            this.bookings = GlobalData.getInstance(this).getBookingList();
            MyPagerAdapter adapter = new MyPagerAdapter(getFragmentManager(), this.bookings);
            this.mPager = (ViewPager) findViewById(R.id.pager);
            this.mode_layout = (RelativeLayout) findViewById(R.id.md_parent);
            this.mode_switch = (ModeSwitcherLayout) findViewById(R.id.new_trip_mode_switch);
            this.dotsIndicator = (SpringDotsIndicator) findViewById(R.id.spring_dots_indicator);
            this.mPager.setAdapter(adapter);
            this.mPager.addOnPageChangeListener(this);
            getSupportActionBar().setTitle("");
            ((TextView) findViewById(R.id.toolbar_text)).setText(R.string.assigned_trips);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            this.callPopupMenu.getMenu().getItem(0).setVisible(false);
            List<Booking> list = this.bookings;
            // The dots are hidden for a null list or a single booking; an empty list still shows
            // the holder.
            if (list == null || list.size() == 1) {
                findViewById(R.id.dot_indicator_holder).setVisibility(View.GONE);
            } else {
                findViewById(R.id.dot_indicator_holder).setVisibility(View.VISIBLE);
            }
            initNotificationAlarm();
            this.dotsIndicator.setViewPager(this.mPager);
            DcoFlagSaver dcoFlagSaver = new DcoFlagSaver(this);
            // readDcoFlag() is called twice. The URL kept here is what onModeChange later
            // forwards; flag value 1 shows the mode switcher and any other value hides it.
            this.dco_url = dcoFlagSaver.readDcoFlag().getFlag_url();
            if (dcoFlagSaver.readDcoFlag().getFlag() == 1) {
                this.mode_layout.setVisibility(View.VISIBLE);
                return;
            }
            this.mode_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once per onCreate. A null list schedules nothing, and an empty list loops zero times.
     */
    private final void initNotificationAlarm() {
        AppLogger.LOG.debug("Setting alarm");
        List<Booking> list = this.bookings;
        if (list != null) {
            for (Booking booking : list) {
                // The trip date and start time are combined into one Date, which becomes the base
                // for the alarm time.
                Date formetStrDate = Utils.getDateFromString(booking.getTrip_start_date(), booking.getStart_time());
                StringBuilder sb = new StringBuilder();
                sb.append("Log-Start date time : ");
                sb.append(booking.getTrip_start_date());
                sb.append(" ,");
                sb.append(booking.getStart_time().replace(":", ""));
                sb.append(" ops number :");
                sb.append(booking.getOps_number());
                Log.d("TAG", sb.toString());
                SimpleDateFormat sdf = new SimpleDateFormat("HHmmss", Locale.getDefault());
                // currentTime and requestTime only feed the debug log. Both are HHmmss digits read
                // as integers, so a 10:30:00 start (103000) checked at 09:15:00 (91500) logs a
                // difference of -11500. A start time holding anything other than digits and colons
                // makes parseInt throw NumberFormatException, which escapes this method.
                int currentTime = Integer.parseInt(sdf.format(new Date()));
                int requestTime = Integer.parseInt(booking.getStart_time().replace(":", ""));
                Log.d("TAG", "Time Diff : " + (currentTime - requestTime));
                // Notify one hour before the trip starts
                Calendar cal = Calendar.getInstance();
                cal.setTime(formetStrDate);
                // A 10:00 start sets the alarm for 09:00.
                cal.add(Calendar.HOUR, -1);
                // The only extra is the notification mode key; bookings are told apart solely by
                // the PendingIntent request code below.
                Intent intent = new Intent(getApplicationContext(), AlarmBroadcastReceiver.class);
                intent.putExtra(AlarmBroadcastReceiver.Companion.getKEY_MODE(), AlarmBroadcastReceiver.Companion.getMODE_NOTIFICATION());
                // Each booking uses a request code derived from its booking id, so each booking
                // gets its own PendingIntent and alarm.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), String.valueOf(booking.getBooking_id()).hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
                ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                AppLogger.LOG.debug("Setting Alarm for Booking: " + booking.getBooking_id());
                Timestamp timestamp = new Timestamp(cal.getTime().getTime());
                AppLogger.LOG.debug("Time: " + timestamp.toString());
                AppLogger.LOG.debug(booking.toString());
            }
        }
    }

    @Override
    public void onClick(View view) {
        this.mPager.getCurrentItem();
        view.getId();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled reports the leftmost visible page. The upcoming-trip tag therefore stays
        // visible while dragging from page 0 toward page 1, and hides once page 1 or a later page
        // is the leftmost.
        if (position == 0) {
            findViewById(R.id.newtrip_upcoming_trip_tag).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.newtrip_upcoming_trip_tag).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the mode switcher each time the activity returns from the stopped state.
        this.mode_switch.inflateLayout(this, 1);
    }

    @Override
    public void onModeChange(List<? extends UserMode> user_modes) {
        AppLogger.LOG.info("AssignedTripsActivity CHECK VENDOR PORTAL URL 1 : " + this.dco_url);
        // Only the first user mode is checked. A null or empty list, or an active driver mode,
        // opens nothing.
        if (user_modes != null && user_modes.size() > 0 && !user_modes.get(0).isDriverModeActive()) {
            Intent i = new Intent(this, VendorPortalActivity.class);
            // The vendor screen receives 0 under DCO_VENDOR_FLAG and the DCO URL read in onCreate
            // under VENDOR_MODE.
            i.putExtra("DCO_VENDOR_FLAG", 0);
            i.putExtra("VENDOR_MODE", this.dco_url);
            startActivity(i);
        }
    }

    /**
     * Pager adapter over the same list object the activity holds. It creates one fragment per
     * position on demand, and FragmentStatePagerAdapter may destroy and save the state of
     * fragments for pages far from the current one.
     */
    public static class MyPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Booking> dataList;

        public MyPagerAdapter(FragmentManager fm, List<Booking> dataList) {
            super(fm);
            this.dataList = dataList;
            if (dataList == null) {
                AppLogger.LOG.debug("NO Trips");
                return;
            }
            AppLogger.LOG.debug("Booking Count: " + dataList.size());
        }

        @Override
        public Fragment getItem(int position) {
            try {
                List<Booking> list = this.dataList;
                if (list != null) {
                    // Null is returned for a null or empty list, for a position past the end, or
                    // for any exception, which is only logged.
                    if (list.size() > 0) {
                        if (position < this.dataList.size()) {
                            return BookingDetailsFragment.newInstance(this.dataList.get(position));
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            } catch (Exception e) {
                AppLogger.LOG.error(e.getLocalizedMessage());
                return null;
            }
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager never asks getItem for a position in
            // that case.
            List<Booking> list = this.dataList;
            if (list != null) {
                return list.size();
            }
            return 0;
        }
    }
}
