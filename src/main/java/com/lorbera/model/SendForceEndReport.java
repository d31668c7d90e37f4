/*
 * Background task that logs a force-end event and then starts ReportService with the extra
 * report_type set to "driver_force_end". The intent is built from the application context, while
 * startService is called on the context passed to the constructor.
 */
package com.lorbera.model;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.lorbera.sync.ReportService;
import com.lorbera.utils.AppLogger;

public class SendForceEndReport extends AsyncTask<Void, Void, Void> {

    Context context;

    public SendForceEndReport(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        AppLogger.LOG.info("Driver Force end report initiated");
        Intent intent = new Intent(context.getApplicationContext(), ReportService.class);
        intent.putExtra("report_type", "driver_force_end");
        context.startService(intent);
        return null;
    }
}
