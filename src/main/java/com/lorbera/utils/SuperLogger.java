/*
 * Writes crash and error reports to timestamped text files under the app's files directory and
 * reads the latest one back. Before each write, setLogEnvironment creates the directory and stores
 * the new File in preferences under CRASH_FILE. The writer then reads that File back from
 * preferences, so the stored entry names the most recently started report, which is the one
 * readStackTrace returns.
 */
package com.lorbera.utils;

import android.content.Context;

import com.lorbera.model.UserOtpToken;
import com.lorbera.net.api.APIUtils;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public final class SuperLogger {
	/**
	 * Created lazily on the first getInstance call. It holds no other state; every method works
	 * through preferences and files.
	 */
	private static SuperLogger logger = null;
	
	public static SuperLogger getInstance(){
		if(logger==null){
			logger = new SuperLogger();
		}
		return logger;
	}
		
	/**
	 * Writes a time line and the stack trace to a new file whose name starts with appcrash_.
	 */
	public final void ThrowAppCrash(Context context, final String stackTrace){
		AppLogger.LOG.error("*********AppCrash**********");
		// The pattern yyyy-MM-dd HH:mm:ss is used for both the Time line and the file name, so the
		// file name contains a space and colons.
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		String temp = sd.format(new Date());

		setLogEnvironment(context, "appcrash_"+temp+".txt");
		try {
			PrintWriter pw = new PrintWriter((File) PreferencesUtil.get(context, "CRASH_FILE", File.class));
			pw.write("Time: " + temp +"\n");
			pw.write(stackTrace);
			pw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Follows the same flow as ThrowAppCrash with an error_ file name. It adds one line per
	 * device-info entry between the time line and the stack trace.
	 */
	public final void logAppCrash(Context context, final String stackTrace){
		AppLogger.LOG.error("*********AppError**********");
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		String temp = sd.format(new Date());

		setLogEnvironment(context, "error_"+temp+".txt");
		try{
			PrintStream pw = new PrintStream((File) PreferencesUtil.get(context, "CRASH_FILE", File.class));
			pw.write(("Time: " + temp +"\n").getBytes());
			UserOtpToken userOtpToken = AppConstants.INSTANCE.getToken(context);
			DeviceHarwareInfo info = DeviceInfoDesk.getDeviceHardwareInfo(context);
			// The phone is passed as null when no token is stored.
			Map<String, String> deviceInfo = APIUtils.INSTANCE.getDeviceInfoMap(context,info, userOtpToken == null ? null : userOtpToken.getPhone());
			for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
				// Each entry becomes a new line of key, two spaces, a colon, two spaces and value,
				// encoded as UTF-8.
				pw.write(("\n" + entry.getKey() + "  :  " + entry.getValue()).getBytes("UTF-8"));
			}
			pw.write(stackTrace.getBytes());
			pw.close();
		}catch (IOException e){
			e.printStackTrace();
		}

	}
		
	public final String readStackTrace(Context context) {
		try {
			// Returns null on any failure, such as no stored file or a file that cannot be read.
			return FileUtils.readFileToString((File) PreferencesUtil.get(context, "CRASH_FILE", File.class));
		} catch (Exception e) {
			AppLogger.LOG.error(e.getMessage());
			return null;
		}
	}
	
	private static void setLogEnvironment(Context context, String filename){
		// Reports go under filesDir/savaaridriver/report; mkdirs also creates any missing parent
		// directories.
		File directory = new File(context.getFilesDir()+"/savaaridriver/report/"); 
		if(!directory.exists()) directory.mkdirs();
		PreferencesUtil.put(context, "CRASH_FILE", new File(directory, filename));
	}
	
}
