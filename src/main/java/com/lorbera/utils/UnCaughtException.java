/*
 * Process-wide handler for uncaught exceptions. It builds a text report with the time, locale,
 * package version, build fields, internal storage figures and the stack trace. A crash on the main
 * thread is saved through SuperLogger.ThrowAppCrash; ExceptionHandlerActivity is then started in a
 * new task, the PROMPT_CRASH preference is set and the process exits. A crash on any other thread
 * is saved through logAppCrash, and the handler returns without exiting.
 */
package com.lorbera.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorbera.app.activities.ExceptionHandlerActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Locale;

public final class UnCaughtException implements Thread.UncaughtExceptionHandler{

	/**
	 * Used for package info, the main looper, report files, preferences and starting the crash
	 * activity.
	 */
	private final Context context;

	public UnCaughtException(Context ctx){
		this.context = ctx;
	}


	/**
	 * Appends one labelled line per field. Storage sizes from MemoryInfoProvider are printed with
	 * two decimals in the default locale and the label MB, so 1234.5 prints as 1234.50 MB in an
	 * English locale.
	 */
	private void addInformation(StringBuilder message) {
		double totalInternal = MemoryInfoProvider.getTotalInternalStorageSize();
		double availabeInternal = MemoryInfoProvider.getAvailableInternalStorageSize();

		message.append("Locale: ").append(Locale.getDefault()).append('\n');
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi;
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			message.append("Version: ").append(pi.versionName).append('\n');
			message.append("Package: ").append(pi.packageName);
			message.append('\n');
		} catch (Exception e) {
			// If this fails, a single note replaces the Version and Package lines and the report
			// carries on.
			message.append("Could not get Version information for ").append(context.getPackageName());
		}

		message.append("Phone Model: ").append(android.os.Build.MODEL).append('\n');
		message.append("Android Version: ").append(android.os.Build.VERSION.RELEASE).append('\n');
		message.append("Board: ").append(android.os.Build.BOARD).append('\n');
		message.append("Brand: ").append(android.os.Build.BRAND).append('\n');
		message.append("Device: ").append(android.os.Build.DEVICE).append('\n');
		message.append("Host: ").append(android.os.Build.HOST).append('\n');
		message.append("ID: ").append(android.os.Build.ID).append('\n');
		message.append("Model: ").append(android.os.Build.MODEL).append('\n');
		message.append("Product: ").append(android.os.Build.PRODUCT).append('\n');
		message.append("Type: ").append(android.os.Build.TYPE).append('\n');
		message.append("Total Internal memory: ").append(String.format(Locale.getDefault(), "%.2f", totalInternal)).append(" MB").append('\n');
		message.append("Available Internal memory: ").append(String.format(Locale.getDefault(), "%.2f", availabeInternal)).append(" MB").append('\n');


	}

	@Override
	public final void uncaughtException(Thread t, Throwable e) {
		try {
			AppLogger.LOG.error("uncaughtException(CRASH) "+e.getMessage());

			StringBuilder reportErrorFinal = new StringBuilder();
			Date CurDate = new Date();
			reportErrorFinal.append("\nError Report collected on : ").append(CurDate.toString()).append(
					'\n');
			reportErrorFinal.append('\n');
			reportErrorFinal.append("Informations :").append('\n');
			addInformation(reportErrorFinal);
			reportErrorFinal.append('\n');
			reportErrorFinal.append('\n');
			reportErrorFinal.append("Stack:\n");
			final Writer result = new StringWriter();
			final PrintWriter printWriter = new PrintWriter(result);
			// The stack trace goes through a StringWriter so it can be added to the report as
			// text.
			e.printStackTrace(printWriter);
			reportErrorFinal.append(result.toString());
			printWriter.close();
			reportErrorFinal.append('\n');
			reportErrorFinal.append("**** End of current Report ***");

			SuperLogger log = SuperLogger.getInstance();
			// Comparing thread ids decides whether the crash happened on the main thread.
			if(context.getMainLooper().getThread().getId() == t.getId())
			{
				// The file is written before the activity starts and before System.exit ends the
				// process, so the report is on disk first.
				log.ThrowAppCrash(context, reportErrorFinal.toString());
				Intent i = new Intent(context, ExceptionHandlerActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);

				// PROMPT_CRASH is set to true just before exit; nothing in this class clears it.
				PreferencesUtil.putBool(context, "PROMPT_CRASH",true);
				System.exit(0);
			}else{
				// Crashes on background threads are only written to a file. The process keeps
				// running and that thread ends.
				log.logAppCrash(context, reportErrorFinal.toString());
			}
		}catch (Throwable throwable) {
			AppLogger.LOG.error("uncaughtException-catchblock(CRASH) "+throwable.getMessage());
			// If building or saving the report fails, the process still exits for a main-thread
			// crash; other threads are left alone.
			if (android.os.Looper.getMainLooper().getThread() == t) {
				System.exit(0);
			}
		}
	}

}
