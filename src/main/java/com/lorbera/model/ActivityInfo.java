package com.lorbera.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.lorbera.db.ActivityInfoDAO;

/**
 * One detected activity (the DetectedActivity type) logged during a booking.
 */
@DatabaseTable(daoClass = ActivityInfoDAO.class)
public final class ActivityInfo extends SvTable {

    @DatabaseField
    private int activity;

    @DatabaseField
    private String date;

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
