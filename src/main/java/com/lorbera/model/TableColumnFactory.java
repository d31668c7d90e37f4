/*
 * Maps each table kind to one fixed string of its column names separated by "|", returned by
 * getColumn.
 */
package com.lorbera.model;

public enum TableColumnFactory {
    ON_GOING, CRITICAL, EVENT_INFO;

    private static final String ONGOING_COLUMNS =
            "location_id|accuracy|speed|gpsSource|valid|time_key|client_datetime"+
                    "|lat|longitude|day_no|total_distance_travelled|total_time_taken|travelled_km";


    /**
     * Some names here are followed by a space before the pipe, as in "action_no ". Splitting on
     * "|" yields names with trailing spaces unless they are trimmed.
     */
    private static final String CRITICAL_COLUMNS =
            "action_no |location_id|accuracy|speed |gpssource"+
                    "|lat |longitude |client_datetime |travelled_km|total_time_taken|total_distance_travelled"+
                    "|day_no|time_key|valid|noshow";

    private static final String EVENT_COLUMNS =
            "id|client_datetime|event_sub_type1|event_type|who|screencontext|listener";


    /**
     * Every constant has its own case, so the default branch returns null only if a constant is
     * added without a matching case. A null argument throws NullPointerException at the switch.
     */
    public static String getColumn(TableColumnFactory columns) {
        switch (columns) {
            case ON_GOING:
                return ONGOING_COLUMNS;
            case CRITICAL:
                return CRITICAL_COLUMNS;
            case EVENT_INFO:
                return EVENT_COLUMNS;
            default:
                return null;
        }
    }
}
