package com.lorbera.db.room.notification_saver;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored push notification. isSeen and isPopupShown track what the driver has already seen.
 */
@Entity
public class Notifications {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private String booking_id;

    private String mobile_no;

    private String receive_date;

    private String receive_time;

    @ColumnInfo(name = "title")
    private String notif_title;

    @ColumnInfo(name = "message")
    private String notif_message;

    @ColumnInfo(name = "info_message")
    private String notif_message_info;

    private String messageID;

    private String start_date;

    private String reporting_time;

    @ColumnInfo(name = "isSeen")
    private boolean seen;

    @ColumnInfo(name = "notification_type")
    private int notificationType;

    @ColumnInfo(name = "image_url")
    private String imageUrl;

    @ColumnInfo(name = "popup_url")
    private String popupUrl;

    @ColumnInfo(name = "notif_type2_url")
    private String notification_type2_url;

    private int isPopupShown;

    @ColumnInfo(name = "popup_btn_text")
    private String btn_txt;

    private String title_hindi;

    private String message_hindi;

    private String info_message_hindi;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getReceive_date() {
        return receive_date;
    }

    public void setReceive_date(String receive_date) {
        this.receive_date = receive_date;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getNotif_title() {
        return notif_title;
    }

    public void setNotif_title(String notif_title) {
        this.notif_title = notif_title;
    }

    public String getNotif_message() {
        return notif_message;
    }

    public void setNotif_message(String notif_message) {
        this.notif_message = notif_message;
    }

    public String getNotif_message_info() {
        return notif_message_info;
    }

    public void setNotif_message_info(String notif_message_info) {
        this.notif_message_info = notif_message_info;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getReporting_time() {
        return reporting_time;
    }

    public void setReporting_time(String reporting_time) {
        this.reporting_time = reporting_time;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPopupUrl() {
        return popupUrl;
    }

    public void setPopupUrl(String popupUrl) {
        this.popupUrl = popupUrl;
    }

    public String getNotification_type2_url() {
        return notification_type2_url;
    }

    public void setNotification_type2_url(String notification_type2_url) {
        this.notification_type2_url = notification_type2_url;
    }

    public int getIsPopupShown() {
        return isPopupShown;
    }

    public void setIsPopupShown(int isPopupShown) {
        this.isPopupShown = isPopupShown;
    }

    public String getBtn_txt() {
        return btn_txt;
    }

    public void setBtn_txt(String btn_txt) {
        this.btn_txt = btn_txt;
    }

    public String getTitle_hindi() {
        return title_hindi;
    }

    public void setTitle_hindi(String title_hindi) {
        this.title_hindi = title_hindi;
    }

    public String getMessage_hindi() {
        return message_hindi;
    }

    public void setMessage_hindi(String message_hindi) {
        this.message_hindi = message_hindi;
    }

    public String getInfo_message_hindi() {
        return info_message_hindi;
    }

    public void setInfo_message_hindi(String info_message_hindi) {
        this.info_message_hindi = info_message_hindi;
    }

}
