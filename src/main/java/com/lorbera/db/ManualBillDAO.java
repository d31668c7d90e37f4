/*
 * DAO for ManualBill rows. It adds nothing to BaseDaoUpdateImpl and only fixes the entity type for
 * construction.
 */
package com.lorbera.db;

import com.j256.ormlite.support.ConnectionSource;
import com.lorbera.model.ManualBill;

import java.sql.SQLException;

public final class ManualBillDAO extends BaseDaoUpdateImpl<ManualBill> {
    public ManualBillDAO(ConnectionSource connectionSource, Class<ManualBill> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }
}
