package com.lorbera.net.api;

/**
 * Only SUCCESS and ERR_SERVER_FAILED are enum constants. The other codes are plain ints, so
 * compare them with getCode() values, not with enum members.
 */
public enum APIStatusCodes {
	SUCCESS(101),
	ERR_SERVER_FAILED(601);

	public static final int ERR_FAILED = 1;
	public static final int ERR_NO_RESULT = 502;
	public static final int ERR_TOKEN_ID = 801;
	public static final int ERR_BOOKING_POSTPONED = 802;
	public static final int ERR_BOOKING_CANCELLED = 803;
	public static final int ERR_NEW_DRIVER_ASSIGNED = 804;
	public static final int ERR_BOOKING_COMPLETED = 805;
	public static final int ERR_DOUBLE_BOOKING = 806;
	public static final int ERR_LATE_BOOKING = 807;
	public static final int ERR_BOOKING_BILLED = 808;
	public static final int ERR_VENDOR_REASSIGNED = 809;
	public static final int ERR_INVALID_RADIUS = 810;
	public static final int ERR_INVALID_EVENT_SEQUENCE = 304;
	public static final int ERR_EXTENDED_TRIP = 309;
	public static final int ERR_BILLING_FAILED = 902;

    private int code;

    APIStatusCodes(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * This changes a shared enum constant, so every caller in the process sees the new code.
     */
    public final void setCode(int code) {
        this.code = code;
    }


}
