/*
 * Reports device storage, memory, install and update times, and per-app network traffic for
 * diagnostics. Every size is divided as a long before it becomes a double, so fractions are
 * dropped. Storage and memory come out in whole megabytes, and traffic in whole kilobytes.
 */
package com.lorbera.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.TrafficStats;
import android.os.Environment;
import android.os.StatFs;

import com.lorbera.app.activities.WrapperApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MemoryInfoProvider {

	public static double getAvailableInternalStorageSize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize,availableBlocks;
		blockSize = stat.getBlockSizeLong();
		availableBlocks = stat.getAvailableBlocksLong();
		// Free blocks times block size, in whole MB. For example, 1000 blocks of 4096 bytes is
		// 4,096,000 bytes, which gives 3, not 3.9.
		return ((availableBlocks * blockSize) / (1024 * 1024));
	}

	public static double getTotalInternalStorageSize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize,totalBlocks;
		blockSize = stat.getBlockSizeLong();
		totalBlocks = stat.getBlockCountLong();
		return ((totalBlocks * blockSize) / (1024 * 1024 ));
	}

	/**
	 * availMem is the system-wide available memory, truncated to whole MB. getTotalMemory below
	 * does the same for totalMem.
	 */
	public static double getAvailableMemory(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memInfo);
		double availableMegs = memInfo.availMem / (1024 * 1024);
		return availableMegs;

	}

	public static double getTotalMemory(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memInfo);
		double totalMegs ;
		totalMegs = memInfo.totalMem / (1024 * 1024);
		return totalMegs;
	}

	/**
	 * Uses the last-modified time of the installed package file as the update time, formatted with
	 * an English locale so the digits stay Western.
	 */
	public static String getUpdatedTime(Context context) {
		ApplicationInfo app = context.getApplicationContext().getApplicationInfo();
		String filePath = app.sourceDir;
		long time = new File(filePath).lastModified();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);

		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(calendar.getTime());
	}

	/**
	 * Reads firstInstallTime through reflection. On any failure it falls back to the install time
	 * kept in the app config.
	 */
	public static String getInstallTime(Context context) {
		String installTime  = null;
		try{
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			Field field = PackageInfo.class.getField("firstInstallTime");
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(field.getLong(info));
			installTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(calendar.getTime());
		}catch (Exception e){
			installTime = ((WrapperApplication)context.getApplicationContext()).getAppConfig().getInstallTime();
		}
		return installTime;
	}

	public static double getReceivedBytes(Context context) {
		ApplicationInfo app = context.getApplicationContext().getApplicationInfo();
		int uid = app.uid;
		// Counts bytes received by this app's uid, in whole KB. The -1 that TrafficStats returns
		// when counting is unsupported truncates to 0 here.
		double recieved_bytes = TrafficStats.getUidRxBytes(uid) / 1024;
		return recieved_bytes;
	}

	public static double getTransmittedBytes(Context context) {
		ApplicationInfo app = context.getApplicationContext().getApplicationInfo();
		int uid = app.uid;
		// Same calculation for bytes sent by the app's uid.
		double transmitted_bytes = TrafficStats.getUidTxBytes(uid) / 1024;
		return transmitted_bytes;
	}
}
