/*
 * Saves one location point that could not be sent, off the main thread. The constructor copies the
 * booking id, mobile number, client time and coordinates into fields, then at once starts
 * StoreData. StoreData builds an UnsendLocation row from those fields, inserts it through the Room
 * DAO, and reads every stored row back only to log how many there are. Any exception is logged and
 * swallowed, so the caller gets no signal when an insert fails.
 */
package com.lorbera.db;

import android.content.Context;
import android.os.AsyncTask;

import com.lorbera.db.room.fcm_unsend_location.FcmLocDbClient;
import com.lorbera.db.room.fcm_unsend_location.UnsendLocation;
import com.lorbera.utils.AppLogger;

import java.util.List;

public class FcmUnsendPointsStore {

    private String booking_id,mobile_no,client_time,lat,lng;
    private Context context;


    public FcmUnsendPointsStore(Context context, String client_time, String lat, String lng, String booking_id, String mobile_no){
        this.context = context;
        this.booking_id = booking_id;
        this.mobile_no = mobile_no;
        this.client_time = client_time;
        this.lat = lat;
        this.lng = lng;
        // The task starts only after every field is set, because doInBackground reads these fields
        // on another thread; constructing the object is the whole way to use this class.
        new FcmUnsendPointsStore.StoreData().execute();
    }

    private class StoreData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {

                AppLogger.LOG.info("UNSEND POINTS to be stored are - BookingID :" +
                        booking_id+" mobile no. :"+mobile_no+" Client Time :" +
                        client_time+" Latitude :"+lat+" Longitude :"+lng);

                UnsendLocation unsendLocation = new UnsendLocation();
                unsendLocation.setBooking_id(booking_id);
                unsendLocation.setMobile_no(mobile_no);
                unsendLocation.setClient_datetime(client_time);
                unsendLocation.setLat(lat);
                unsendLocation.setLongitude(lng);

                FcmLocDbClient.getInstance(context.getApplicationContext()).getFcmLocationDatabase().unsendLocDAO().insert(unsendLocation);

                // Loads the full table only so the log line below can report its size.
                List<UnsendLocation> listFcmLoc = FcmLocDbClient.getInstance(context.getApplicationContext()).getFcmLocationDatabase().unsendLocDAO().getAllUnsendLoc();

                AppLogger.LOG.info("UNSEND POINTS inserted with size :"+listFcmLoc.size());

            } catch (Exception ex) {
                AppLogger.LOG.info("Error @ StoreLocationData : " + ex.getMessage());
            }
            return null;
        }

    }

}
