/*
 * ORMLite DAO for GpsEvent rows keyed by Integer. It adds a fetch of the first row and a wipe of
 * the whole table.
 */
package com.lorbera.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorbera.model.business.GpsEvent;

import java.sql.SQLException;

public final class GpsEventDAO extends BaseDaoImpl<GpsEvent, Integer> {
    public GpsEventDAO(ConnectionSource connectionSource,
                Class<GpsEvent> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GpsEvent getFirstRow() throws Exception {
        // queryForFirst returns null on an empty table; no ordering is set, so the database picks
        // which row counts as first.
        return this.queryBuilder().queryForFirst();
    }

    public final void clearTable() throws Exception {
        TableUtils.clearTable(getConnectionSource(), GpsEvent.class);
    }
}
