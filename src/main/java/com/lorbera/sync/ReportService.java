/*
 * Builds a zip of the app's config, report, log and database files plus a generated device-info
 * file, records mail metadata about it, then hands the reports to FTPConnector. As an
 * IntentService it handles one intent at a time on a worker thread. onHandleIntent stores the
 * directory list in mDirectoryPath and calls zip, which calls writeMailInfo (through updateFile)
 * before opening the archive and adds writeDeviceInfo's file as the first entry. After each
 * attempt the report directory is emptied.
 */
package com.lorbera.sync;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lorbera.model.UserOtpToken;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.APIUtils;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.DeviceHarwareInfo;
import com.lorbera.utils.DeviceInfoDesk;
import com.lorbera.utils.FTPConnector;
import com.lorbera.utils.PreferencesUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

public class ReportService extends IntentService {

    private static final int BUFFER = 1024;
    /**
     * Directories whose top-level files go into the archive; set by onHandleIntent before zip
     * runs.
     */
    private String[] mDirectoryPath;

    public ReportService() {
        super("ReportService");
    }

    /**
     * The archive name joins the stored phone number, the driver name (default "savdriverapp"),
     * the report type, the current millis and a fixed suffix, with spaces turned into underscores.
     * An empty phone number makes the name start with "_".
     */
    private void zip(String reportType, String bookingId, String driverState) {
        ZipOutputStream out = null;
        final long current_Time = System.currentTimeMillis();

        String relativeSource = PreferencesUtil.getString(getApplicationContext(), "phoneNumberKey", "");
        String driverName = PreferencesUtil.getString(getApplicationContext(), "DRIVER_NAME", "savdriverapp");

        String mZipFileName = relativeSource + "_" + driverName + "_" + reportType + "_" + current_Time + "_2.0.33.zip";

        mZipFileName = mZipFileName.replace(' ', '_');

        // mkdir creates only the last directory, which works because the files directory always
        // exists.
        new File(getFilesDir() + "/savaaridriver/").mkdir();

        File f = new File(getFilesDir() + "/savaaridriver/" + mZipFileName);

        try {
            f.createNewFile();
            // Mail metadata is written before any file is zipped, so it is recorded even if
            // zipping later fails.
            writeMailInfo(current_Time, mZipFileName, bookingId, driverState, reportType);

            FileOutputStream fileOutputStream = null;
            fileOutputStream = new FileOutputStream(f.getAbsolutePath());
            out = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));

            byte[] data = new byte[BUFFER];

            /** Add Android device info in txt file and zip to the same folder
             */
            writeDeviceInfo(getApplicationContext(), out, data);

            // Only direct files are taken: subdirectories are not descended into and .zip files
            // are skipped. Entries are named by file name alone, so two directories holding the
            // same name make putNextEntry throw a ZipException, which deletes the partial archive.
            for (String mDirectoryPath : mDirectoryPath) {
                File zipDirectory = new File(mDirectoryPath);

                File[] files = zipDirectory.listFiles();
                // listFiles returns null for a missing or unreadable directory, which is then
                // skipped.
                if (files == null) {
                    continue;
                }
                for (File f1 : files) {
                    String filePath = f1.getAbsolutePath();
                    if (!f1.isDirectory() && !filePath.endsWith(".zip")) {
                        FileInputStream fi = new FileInputStream(filePath);
                        BufferedInputStream origin = new BufferedInputStream(fi, BUFFER);
                        ZipEntry entry = new ZipEntry(filePath.substring(filePath.lastIndexOf("/") + 1));

                        out.putNextEntry(entry);
                        int count;

                        while ((count = origin.read(data, 0, BUFFER)) != -1) {
                            out.write(data, 0, count);
                        }
                        origin.close();
                    }
                }
            }
            out.close();
        } catch (Exception e) {
            AppLogger.LOG.error(e.getLocalizedMessage());
            // On any failure the stream is closed quietly and the partial zip is deleted.
            IOUtils.closeQuietly(out);
            f.delete();
        } finally {

            //Send Zip file to server.
            FTPConnector.sendReportFiles(this.getApplicationContext());
            // This runs after both success and failure. cleanDirectory throws if the report
            // directory is missing, and that error is only logged.
            try {
                FileUtils.cleanDirectory(new File(getFilesDir() + "/savaaridriver/report/"));
            } catch (Exception e) {
                AppLogger.LOG.error(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Saves the mail info of this report into the metadata file
     */

    private void writeMailInfo(final long current_Time, String MailTO, String bookingId, String driverState, String reportType) {
        // The zip file name arrives as MailTO and goes into the mail content. Any failure is
        // logged, and the report continues without metadata.
        try {
            File metadataDirectory = new File(getFilesDir() + "/savaaridriver/metadata/");
            String mailBodyContent = FTPConnector.getMailContent(this.getApplicationContext(),
                    MailTO,
                    bookingId,
                    driverState,
                    reportType);

            Log.d("TAG", "Report log : " + mailBodyContent);

            if (!metadataDirectory.exists()) {
                metadataDirectory.mkdirs();
            }

            // Every report shares one _mailInfo.ini; updateFile merges the new entry into its
            // current content.
            File logInfo = new File(getFilesDir() + "/savaaridriver/metadata/_mailInfo.ini");
            logInfo.createNewFile();
            FileUtils.writeStringToFile(logInfo, updateFile(logInfo, current_Time, mailBodyContent));

        } catch (Exception e) {
            AppLogger.LOG.error("ReportService", "Error writing a mail");
        }
    }

    /**
     * Reads the file as a JSON object mapping millis to content strings, adds msgContent under
     * current_Time and returns the re-serialised JSON. A newly created empty file parses to null,
     * so a fresh map is started. A second report in the same millisecond overwrites the first.
     * Returns null if reading or parsing fails.
     */
    private String updateFile(File f, long current_Time, String msgContent) {
        HashMap<String, String> logData;
        String jsonObject = null;

        try {
            String MailMsgData = FileUtils.readFileToString(f);
            Type typeOfhashMap = new TypeToken<HashMap<String, String>>() {
            }.getType();

            logData = AppConstants.INSTANCE.getGson().fromJson(MailMsgData, typeOfhashMap);
            if (logData == null)
                logData = new HashMap<>();

            // Add App Report Send time and Mail Content
            logData.put(String.valueOf(current_Time), msgContent);

            // Create a jsonObject after Adding MailContent
            JSONObject jObj = new JSONObject(logData);
            jsonObject = jObj.toString();

        } catch (Exception e) {
            AppLogger.LOG.error(e.getMessage());
        }

        return jsonObject;
    }

    /**
     * Writes each device-info map entry as a line "key  :  value" to deviceinfo.txt in the report
     * directory, copies that file into the archive as an entry, and deletes it in finally.
     */
    private static void writeDeviceInfo(final Context context, ZipOutputStream out, byte[] data) {

        new File(context.getFilesDir() + "/savaaridriver/report/").mkdir();

        File file = FileUtils.getFile(context.getFilesDir() + "/savaaridriver/report/", "deviceinfo.txt");

        BufferedInputStream origin = null;

        try {
            file.createNewFile();

            UserOtpToken phoneNumberObject = AppConstants.INSTANCE.getToken(context);
            DeviceHarwareInfo hardareInfoBean = DeviceInfoDesk.getDeviceHardwareInfo(context);
            // Without a stored token, the phone argument is null.
            Map<String, String> map = APIUtils.INSTANCE.getDeviceInfoMap(
                    context, hardareInfoBean,
                    phoneNumberObject == null ? null : phoneNumberObject.getPhone());
            PrintStream printStream = new PrintStream(file);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                printStream.write(("\n" + entry.getKey() + "  :  " + entry.getValue()).getBytes("UTF-8"));
            }
            printStream.flush();
            printStream.close();

            //Add this file to zip now...
            String filePath = file.getAbsolutePath();
            FileInputStream fi = new FileInputStream(filePath);
            origin = new BufferedInputStream(fi, BUFFER);
            ZipEntry entry = new ZipEntry(filePath.substring(filePath.lastIndexOf("/") + 1));

            out.putNextEntry(entry);

            int count;

            while ((count = origin.read(data, 0, BUFFER)) != -1) {
                out.write(data, 0, count);
            }
        } catch (Exception e) {
            AppLogger.LOG.error(e.getLocalizedMessage());
        } finally {
            // Deleting the file here keeps zip's later scan of the report directory from adding
            // deviceinfo.txt a second time as a duplicate entry.
            file.delete();
            if (origin != null) {
                try {
                    origin.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The last path is the app's databases directory, derived by replacing "files" in the
        // files directory path.
        String[] directoryPath = {
                getFilesDir() + "/savaaridriver/config/",
                getFilesDir() + "/savaaridriver/report/",
                getFilesDir() + "/savaaridriver/logs/",
                getFilesDir().getPath().replace("files", "databases")
        };

        this.mDirectoryPath = directoryPath;

        // Missing extras arrive as null; a missing report type then appears as "null" in the
        // archive name through string concatenation.
        zip(intent.getStringExtra("report_type"),
                intent.getStringExtra("booking_id"),
                intent.getStringExtra(DriverState.class.getSimpleName()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
