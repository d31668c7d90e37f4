/*
 * Base ORMLite DAO for SvTable rows with integer ids, adding booking-scoped reads and sync
 * bookkeeping. Every sync write here stores a SyncStatus, stamps lastSyncTime with the current
 * time and raises syncAttempt by one. updateSyncStatus does this for many rows in one UPDATE, and
 * createOrUpdate(T, SyncStatus) does it on one object before saving it.
 */
package com.lorbera.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.lorbera.model.SvTable;
import com.lorbera.net.api.SyncStatus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BaseDaoUpdateImpl<T extends SvTable> extends BaseDaoImpl<T, Integer> {
	
	public BaseDaoUpdateImpl(final ConnectionSource connectionSource,final Class<T> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	/**
	 * Returns all rows of the booking, oldest id first, so callers see them in insertion order
	 * when ids are generated ascending.
	 */
	public List<T> listByBookingId(final String bookingId) throws Exception {
		final QueryBuilder<T, Integer> builder = queryBuilder();
		final Where<T, Integer> where = builder.where();
		where.eq("bookingId", bookingId);
		builder.orderBy("id", true);
		return where.query();
	}
	

	/**
	 * Only rows that match both the given bookingId and one of the listed ids change, so an entity
	 * in the list that belongs to another booking is left as it is.
	 */
	public void updateSyncStatus(final List<T> svTableList,final String bookingId,final SyncStatus status) throws Exception {
		final UpdateBuilder<T,Integer> updatebuilder = updateBuilder();
		updatebuilder.updateColumnValue("syncStatus", status);
		List<Integer> idList = new ArrayList<Integer>();
		
		updatebuilder.updateColumnValue("lastSyncTime",System.currentTimeMillis());
		// The increment is a SQL expression, so each row adds one to its own stored count in the
		// database (2 becomes 3) rather than taking a value from the in-memory objects.
		updatebuilder.updateColumnExpression("syncAttempt", "syncAttempt+1");
		final Where<T,Integer> where = updatebuilder.where();
		
		for (T t : svTableList) {
			idList.add(Integer.valueOf(t.getId()));
		}
		
		where.and(where.eq("bookingId",bookingId), where.in("id", idList.toArray()));
		update(updatebuilder.prepare());
	}
	
	public void createOrUpdate(final T t,final SyncStatus status) throws Exception {
		t.setSyncStatus(status);
		t.setLastSyncTime(System.currentTimeMillis());
		// The counter is raised on the object before saving, so a fresh object with syncAttempt 0
		// is stored with 1.
		t.setSyncAttempt(t.getSyncAttempt()+1);
		createOrUpdate(t);
	}
	
}
