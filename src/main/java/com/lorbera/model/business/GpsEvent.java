package com.lorbera.model.business;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.lorbera.db.GpsEventDAO;

/**
 * One GPS on/off change, stored in the gpsevent table.
 */
@DatabaseTable(daoClass = GpsEventDAO.class)
public final class GpsEvent {

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private String status;

    @DatabaseField
    private String mode;

    @DatabaseField
    private String time;

    @DatabaseField
    private String phone;

    public GpsEvent() {
    }

    public GpsEvent(String status, String mode, String time, String phone) {
        this.status = status;
        this.mode = mode;
        this.time = time;
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }
}
