/*
 * Gives ActivityInfo rows a data access object keyed by integer id. It reads one booking's rows in
 * ascending id order and removes all of a booking's rows with a single DELETE.
 */
package com.lorbera.db;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.lorbera.model.ActivityInfo;

import java.sql.SQLException;
import java.util.List;

public final class ActivityInfoDAO extends BaseDaoUpdateImpl<ActivityInfo> {
	
	public ActivityInfoDAO(final ConnectionSource connectionSource,final Class<ActivityInfo> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	@Override
	public List<ActivityInfo> listByBookingId(String bookingId)throws Exception {
		final QueryBuilder<ActivityInfo, Integer> builder = queryBuilder();
		// The where clause is taken from the builder, so the orderBy added on the next line still
		// applies when where.query() runs the builder's statement.
		final Where<ActivityInfo, Integer> where = builder.where().eq("bookingId", bookingId);
		builder.orderBy("id", true);
		return where.query();
	}
	
	/**
	 * Matches on bookingId alone, so every activity row of that booking goes, whatever its sync
	 * state.
	 */
	public void deleteByBookingId(String bookingId) throws Exception {
		final DeleteBuilder<ActivityInfo, Integer> builder = deleteBuilder();
		builder.where().eq("bookingId",bookingId);
		builder.delete();
	}
	
}
