/*
 * Returns device hardware info cached in preferences under "DEVICE_INFO". On the first call, or
 * whenever nothing is stored, it builds the info from HardwareInfoProvider and stores it. Every
 * later call returns the stored copy, even if the live values have since changed.
 */
package com.lorbera.utils;

import android.content.Context;

public final class DeviceInfoDesk {

    public static DeviceHarwareInfo getDeviceHardwareInfo(Context context) throws NumberFormatException {
        final String KEY = "DEVICE_INFO";
        DeviceHarwareInfo deviceInfo = PreferencesUtil.get(context, KEY, DeviceHarwareInfo.class);
        if (deviceInfo == null) {
            deviceInfo = new DeviceHarwareInfo();
            deviceInfo.setScreenHeight(HardwareInfoProvider.getScreenHeight(context));
            deviceInfo.setScreenWidth(HardwareInfoProvider.getScreenWidth(context));
            deviceInfo.setDpi(HardwareInfoProvider.getScreenDpi(context));
            deviceInfo.setModel();
            deviceInfo.setOperatingSystem();
            deviceInfo.setCpuSpeed(HardwareInfoProvider.getCpuClockSpeed());
            deviceInfo.setUid(HardwareInfoProvider.getUDid(context));
            // IMEI and device id are stored as empty strings.
            deviceInfo.setImeiNumber("");
            deviceInfo.setDeviceId("");
            PreferencesUtil.put(context, KEY, deviceInfo);
        }
        return deviceInfo;
    }
}
