/*
 * Reads EventInfo rows through ORMLite: the newest event of a given type, and a booking's failed
 * data events.
 */
package com.lorbera.db;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.lorbera.model.EventInfo;
import com.lorbera.net.api.SyncStatus;

import java.sql.SQLException;
import java.util.List;

public final class EventInfoDAO extends BaseDaoUpdateImpl<EventInfo>{
	public EventInfoDAO(ConnectionSource cs, Class<EventInfo> cls)
			throws SQLException {
		super(cs, cls);
	}

	/**
	 * Newest row by id of the given event_type, across all bookings; null when there is none.
	 */
	public EventInfo getPrev_Events(String eventType) throws Exception {
		QueryBuilder<EventInfo, Integer> qb = queryBuilder();
		Where<EventInfo, Integer> where = qb.where();
		where.eq("event_type", eventType);
		qb.orderBy("id", false);
		return where.queryForFirst();
	}

	/**
	 * Only FAILED rows with event_type data, ordered by ascending id.
	 */
	@Override
	public List<EventInfo> listByBookingId(String bookingID)throws Exception {
		QueryBuilder<EventInfo, Integer> qb = queryBuilder();
		Where<EventInfo, Integer> where = qb.where();
		where.and(where.eq("bookingId", bookingID),
				where.eq("syncStatus", SyncStatus.FAILED),
				where.eq("event_type", "data"));
		qb.orderBy("id", true);
		return where.query();
	}
}
