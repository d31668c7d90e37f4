/*
 * Describes one recorded event as both an ORMLite row and a Gson object, with each field stored
 * under the same name it has in JSON. The id comes from the SvTable superclass through getId,
 * which EventInfoRequest writes first on each event line. The static strings give ready values for
 * the event type and who fields.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.lorbera.db.EventInfoDAO;

@DatabaseTable(daoClass = EventInfoDAO.class)
public final class EventInfo extends SvTable {

    /**
     * Unlike event_data, auto, manual and unknown, these names are not final.
     */
    public static String lorbera = "Lorbera";
    public static final String event_data = "data";
    public static String event_gps = "gps";
    public static String event_sim1 = "sim1";
    public static String event_sim2 = "sim2";
    public static String event_voiceAlert = "voice_alert";
    /**
     * auto, manual and unknown are the ready values for the who field; unknown is also its
     * default.
     */
    public static final String auto = "Auto";
    public static final String manual = "Manual";
    public static final String unknown = "Unknown";

    @DatabaseField
    @SerializedName("date")
    private String date;
    @DatabaseField
    @SerializedName("listener")
    private String listener;
    @DatabaseField
    @SerializedName("event_type")
    private String event_type;
    @DatabaseField
    @SerializedName("event_sub_type1")
    private String event_sub_type1;
    @DatabaseField
    @SerializedName("event_sub_type2")
    private String event_sub_type2;
    @DatabaseField
    @SerializedName("prev_value")
    private String prev_value;
    @DatabaseField
    @SerializedName("cur_value")
    private String cur_value;
    /**
     * Defaults to unknown, so an event whose source is never set still stores and sends a value
     * instead of null.
     */
    @DatabaseField
    @SerializedName("who")
    private String who = unknown;

    /**
     * The column and JSON key are lower-case screencontext, while the accessors are named
     * getScreenContext and setScreenContext.
     */
    @DatabaseField
    @SerializedName("screencontext")
    private String screencontext;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getListener() {
        return listener;
    }

    public void setListener(String listener) {
        this.listener = listener;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getEvent_sub_type1() {
        return event_sub_type1;
    }

    public void setEvent_sub_type1(String event_sub_type1) {
        this.event_sub_type1 = event_sub_type1;
    }

    public String getEvent_sub_type2() {
        return event_sub_type2;
    }

    public void setEvent_sub_type2(String event_sub_type2) {
        this.event_sub_type2 = event_sub_type2;
    }

    public String getPrev_value() {
        return prev_value;
    }

    public void setPrev_value(String prev_value) {
        this.prev_value = prev_value;
    }

    public String getCur_value() {
        return cur_value;
    }

    public void setCur_value(String cur_value) {
        this.cur_value = cur_value;
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public String getScreenContext() {
        return screencontext;
    }

    public void setScreenContext(String screencontext) {
        this.screencontext = screencontext;
    }
}
