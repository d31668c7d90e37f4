package com.lorbera.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

/**
 * Opens the vendor screen where an app is allowed to start by itself. Devices whose maker has no
 * such screen need nothing, and then nothing is done.
 */
public final class AutoStartPermissionHelper {

    private static final String[][] AUTO_START_SCREENS = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"letv", "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"asus", "com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"},
    };

    private static AutoStartPermissionHelper instance;

    public static synchronized AutoStartPermissionHelper getInstance() {
        if (instance == null) {
            instance = new AutoStartPermissionHelper();
        }
        return instance;
    }

    private String[] screen() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String[] screen : AUTO_START_SCREENS) {
            if (maker.equals(screen[0])) return screen;
        }
        return null;
    }

    public boolean isAutoStartPermissionNeeded() {
        return screen() != null;
    }

    public void getAutoStartPermission(Context context) {
        String[] screen = screen();
        if (screen == null) return;
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(screen[1], screen[2]));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.LOG.error("AutoStartPermissionHelper: " + e.getMessage());
        }
    }
}
