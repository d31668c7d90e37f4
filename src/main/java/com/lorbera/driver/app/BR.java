/*
 * Fixed integer ids, 0 through 12, naming the variables that layout bindings can set;
 * DataBinderMapperImpl maps each id back to the same name as a string.
 */
package com.lorbera.driver.app;

public class BR {
    /**
     * Zero is the catch-all id, listed as "_all" in the reverse lookup.
     */
    public static final int _all = 0;

    public static final int acceptAllPermissionVideoId = 1;

    public static final int driverCameraViewModel = 2;

    public static final int iOnDriverCameraHandler = 3;

    public static final int iOnDriverHomeHandler = 4;

    public static final int iOnTripActivityHandler = 5;

    public static final int iOnTripActivityListner = 6;

    public static final int isCarNumberCorrect = 7;

    public static final int isDriverMobileNumberCorrect = 8;

    public static final int isDriverNameCorrect = 9;

    public static final int newDriverHomeViewModel = 10;

    public static final int newTripViewModel = 11;

    public static final int viewModel = 12;
}
