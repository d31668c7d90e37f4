/*
 * Shows the driver's bookings in ongoing, upcoming and completed tabs after fetching them in the
 * background. onCreate takes the HomeItem list from the intent and starts FetchBookingsAsyncTask.
 * The task requests each item's booking ids and files the returned rows in bookingsMap under the
 * item's context code, and its onPostExecute builds the pager only while resumed. onPause cancels
 * the fetch, and onResume restarts it if the bookings have not been shown yet.
 * MyBookingsTabsAdapter turns the map's entries into one fragment per tab.
 */
package com.lorbera.app.activities;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.ActionBar;
import androidx.legacy.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.app.fragments.BookingDetailsFragment;
import com.lorbera.app.fragments.MyBookingsListFragment;
import com.lorbera.app.fragments.NoBookingsFragment;
import com.lorbera.app.interfaces.BookingListener;
import com.lorbera.driver.app.R;
import com.lorbera.model.HomeItem;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.BookingType;
import com.lorbera.net.SingleHttpResponse;
import com.lorbera.net.api.APIUtils;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.ProgressAsyncTask;
import com.lorbera.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyBookingsActivity extends MainActivity implements BookingListener {

    private ProgressAsyncTask mProgressAsyncTask;
    private ArrayList<HomeItem> homeItemList = new ArrayList<>();
    /**
     * Keyed by booking type code, read by the adapter as 1 for upcoming, 2 for ongoing and 3 for
     * completed. Only the fetch task writes to it.
     */
    private final SparseArray<List<Booking>> bookingsMap = new SparseArray<>();
    /**
     * mFetchCancelled marks a fetch cut short by onPause. mBookingsShown turns true once the view
     * is built, and after that no refetch happens.
     */
    private boolean mFetchCancelled;
    private boolean mBookingsShown;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeItemList = (ArrayList<HomeItem>) getIntent().getSerializableExtra("SERIALIZABLE");
        mProgressAsyncTask = new MyBookingsActivity.FetchBookingsAsyncTask();
        mProgressAsyncTask.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mProgressAsyncTask) {
            mProgressAsyncTask.setCancel(true);
            mFetchCancelled = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refetch happens only when onPause cancelled the last fetch and the pager was never
        // built. The flag is cleared in both cases.
        if (mFetchCancelled && !mBookingsShown) {
            mProgressAsyncTask = new MyBookingsActivity.FetchBookingsAsyncTask();
            mProgressAsyncTask.execute();
        }
        mFetchCancelled = false;
    }

    private void initView() {
        setContentView(R.layout.activity_mybookings);
        ViewPager viewPager = findViewById(R.id.pager);
        // ViewPager raises an offscreen limit below 1 to 1, so the neighbouring tabs are still
        // created.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(new MyBookingsTabsAdapter(MyBookingsActivity.this, getFragmentManager()));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getString(R.string.my_booking));
        }
    }

    @Override
    public void getBookingCount(ArrayList<HomeItem> list) {
    }

    private final class FetchBookingsAsyncTask extends ProgressAsyncTask {

        public FetchBookingsAsyncTask() {
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Integer doInBackground(String... params) {
            try {
                // Without a network no request is made, but 101 is still returned, and the view is
                // built with every tab falling back to NoBookingsFragment.
                if (Utils.hasNetwork(getContext())) {
                    // If the SERIALIZABLE extra is missing, homeItemList is null, so the lock
                    // throws, the catch logs it, and the task returns 1.
                    synchronized (homeItemList) {
                        for (HomeItem homeItem : homeItemList) {
                            String bookingIds = homeItem.getIds();
                            final SingleHttpResponse httpResponse = APIUtils.INSTANCE.getBookingsResp(getContext(),
                                    AppConstants.INSTANCE.getToken(getContext()),
                                    bookingIds);
                            // A null response leaves that item's code out of the map, so its tab
                            // shows NoBookingsFragment.
                            if (null != httpResponse) {
                                List<Booking> bookings = (List<Booking>) httpResponse.getRows();
                                bookingsMap.put(homeItem.getContext(), bookings);
                            }
                        }
                    }
                }
                return 101;
            } catch (Exception e) {
                AppLogger.LOG.error(e.getLocalizedMessage());
            }
            return 1;
        }

        @Override
        public Activity getActivity() {
            return MyBookingsActivity.this;
        }

        @Override
        public void onPostExecute(final Integer status) {
            super.onPostExecute(status);
            // The status is not checked. The view is built whenever isResume() is true at
            // completion, and mBookingsShown is set only then.
            if (isResume()) {
                initView();
                mBookingsShown = true;
            }
        }
    }

    private static final class MyBookingsTabsAdapter extends FragmentStatePagerAdapter {
        final BookingType[] types = {BookingType.ONGOING, BookingType.UPCOMING, BookingType.COMPLETED};

        private final MyBookingsActivity activity;

        public MyBookingsTabsAdapter(MyBookingsActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 map to ONGOING, UPCOMING and COMPLETED in the order of types.
            BookingType type = types[position];
            if (type == BookingType.ONGOING) {
                List<Booking> bookings = activity.bookingsMap.get(2);//booking type code for ongoing
                // The ongoing tab shows only the first booking, in a details fragment, and falls
                // back when the list is empty. The upcoming and completed tabs show a list
                // fragment even for an empty list, and fall back only when their code is absent.
                if (bookings != null && !bookings.isEmpty()) {
                    BookingDetailsFragment bookingDetailsFragment = new BookingDetailsFragment();
                    bookingDetailsFragment.setBooking(bookings.get(0));
                    return bookingDetailsFragment;
                }
            } else if (type == BookingType.UPCOMING) {
                List<Booking> bookings = activity.bookingsMap.get(1);//booking type code for upcoming
                if (bookings != null) {
                    MyBookingsListFragment myBookingsListFragment = new MyBookingsListFragment();
                    myBookingsListFragment.setBookings(bookings);
                    return myBookingsListFragment;
                }
            } else if (type == BookingType.COMPLETED) {
                List<Booking> bookings = activity.bookingsMap.get(3);//booking type code for completed
                if (bookings != null) {
                    MyBookingsListFragment myBookingsListFragment = new MyBookingsListFragment();
                    myBookingsListFragment.setBookings(bookings);
                    return myBookingsListFragment;
                }
            }
            return new NoBookingsFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are the toString values of the enum constants.
            return types[position].toString();
        }

        @Override
        public int getCount() {
            return types.length;
        }
    }

}
