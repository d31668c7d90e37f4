/*
 * Uploads locally saved report files to a fixed SFTP location and, for crash reports, posts the
 * matching mail fields to the mail-report endpoint. sendReportFiles walks the report folder and
 * derives a key from each file name. connectToFTPAddress uploads the file in up to three attempts,
 * deletes it after a successful upload, then calls sendMail. sendMail takes the mail body stored
 * under that key in a JSON metadata file, removing it there, and recovers the subject from inside
 * that body. getMailContent builds the body as HTML, with the subject in a bracket that sendMail
 * later cuts back out.
 */
package com.lorbera.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.db.BookingDAO;
import com.lorbera.model.business.Booking;
import com.lorbera.net.HttpResponse;
import com.lorbera.net.WebSession;
import com.lorbera.net.api.APIUrl;
import com.squareup.okhttp.FormEncodingBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public final class FTPConnector {

    /**
     * Prefix that starts each subject. sendMail finds the subject inside the body by the opening
     * text this prefix shares.
     */
    private static final String LIVE = "[SavDriverApp-LIVE] ";
    private static final String BETA = "[SavDriverApp-BETA] ";
    /**
     * HTML fragments joined by getMailContent and getDescription. Line breaks are <br> tags, not
     * newlines.
     */
    private static final String MESSAGE0 = "Dear Recipient, <br>";
    private static final String MESSAGE1 = "Driver Application Crashed. ";
    private static final String MESSAGE2 = "Driver Application got ";
    private static final String MESSAGE3 = "Report files has been shared by driver. ";
    private static final String MESSAGE4 = "<br><br> please go through the following file for complete details <br><br>";
    private static final String MESSAGE5 = "Failed to upload report file into FTP server.  <br><br>";
    private static final String MESSAGE6 = "Following are the App stack traces.  <br><br>";
    private static final String MESSAGE7 = "<br><br><br>**********This is Automated mail please don't reply**********";

    /**
     * Needs the application object itself, because the context is cast to WrapperApplication for
     * its config. Files directly in the report folder are handled one by one on the calling
     * thread, and directories such as the metadata folder holding the mail map are skipped. A
     * failing upload can block here for 30 + 60 + 90 = 180 seconds of retry waits per file. A null
     * listing, as for a missing folder, does nothing.
     */
    public static void sendReportFiles(Context context) {
        AppConfig appConfig = ((WrapperApplication) context).getAppConfig();
        File[] listFiles = new File(context.getFilesDir() + "/savaaridriver/").listFiles();
        if (listFiles != null) {
            File file;
            for (int i = listFiles.length - 1; i >= 0; i--) {
                file = listFiles[i];
                if (!file.isDirectory()) {
                    String filePath = file.getAbsolutePath();
                    // The key is the text between the last two underscores of the path. For
                    // example, .../report_abc_123.log gives abc, which selects the mail body in
                    // the metadata map.
                    String fileKey = filePath.substring(filePath.lastIndexOf("_", filePath.lastIndexOf("_") - 1) + 1, filePath.lastIndexOf("_"));
                    connectToFTPAddress(context, fileKey, file, appConfig);
                }
            }
        }
    }

    /**
     * Each attempt opens a fresh password session and SFTP channel, uploads into the fixed remote
     * folder, and returns right after sendMail. The finally block still disconnects the channel
     * and session on that return and on every failure. After a failed attempt it waits 30, then
     * 60, then 90 seconds, so there are three attempts at most. If all of them fail, the local
     * file stays in place for a later call.
     */
    private static void connectToFTPAddress(Context context, String fileKey, File file, AppConfig appConfig) {
        Log.d("TAG","Report sent");
        String filePath = file.getAbsolutePath();
        Session session = null;
        Channel channel = null;

        int repeated = 0;
        do {
            try {
                JSch jsch = new JSch();

                session = jsch.getSession("sftp_user", "sftp.driverapp.example", 2212);
                Log.d("TAG", "check Host Beta: sftp.driverapp.example /nfsshare/d1/d2/DriverApp_error_report/\\");

                Properties properties = new Properties();
                properties.put("StrictHostKeyChecking", "no");
                session.setConfig(properties);

                session.setPassword("SFTP_PASSWORD");

                session.connect();

                channel = session.openChannel("sftp");
                channel.connect();
                ChannelSftp channelSftp = (ChannelSftp) channel;

                channelSftp.put(filePath, "/nfsshare/d1/d2/DriverApp_error_report/\\LIVE/");

                // Deleting only after put succeeded means the local file is kept until it has
                // reached the server. A failed delete is only logged and the mail still goes out,
                // so the file is uploaded again on a later run.
                try {
                    FileUtils.forceDelete(file);
                } catch (Exception e) {
                    AppLogger.LOG.error(e.getMessage());
                }

                sendMail(context, fileKey, appConfig);
                return;

            } catch (Exception e) {
                Log.d("TAG","check Host error : "+e.getMessage());
                AppLogger.LOG.info("check Host error : "+e.getMessage());
                AppLogger.LOG.error(e.getMessage());

            } finally {
                if (channel != null) {
                    channel.disconnect();
                }
                if (session != null) {
                    session.disconnect();
                }
            }
            repeated++;
            ThreadUtils.sleepInSec(30 * repeated);
        } while (repeated < 3);
    }

    /**
     * The subject joins the prefix with the stored phone number (empty when unset), the mail title
     * and the local time, using underscores. For example, phone 98 and title crash give the
     * prefix, then 98_crash_, then the timestamp. sendMail only posts when this text contains
     * crash.
     */
    private static String getSubject(Context context, String mailTitle) {
        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        final String subject = LIVE + PreferencesUtil.getString(context, "phoneNumberKey", StringUtils.EMPTY);
        return subject + "_" + mailTitle + "_" + currentDateTime;
    }

    /**
     * Reads the metadata file as a JSON map from file key to mail body, removes the entry for
     * fileKey and writes the rest back, so a later call for the same key gets null. A missing or
     * unreadable file, or an absent key, yields null. A failure while writing back is logged, and
     * the removed body is still returned.
     */
    private static String getFile(Context context, String fileKey) {
        String mailContent = null;
        try {
            File mailContentFile = new File(context.getFilesDir() + "/savaaridriver/metadata/_mailInfo.ini");
            String item = FileUtils.readFileToString(mailContentFile);
            Map<String, String> mailContents = AppConstants.INSTANCE.getGson().fromJson(item, new TypeToken<HashMap<String, String>>() {
            }.getType());
            mailContent = mailContents.remove(fileKey);
            FileUtils.writeStringToFile(mailContentFile, new JSONObject(mailContents).toString());
        } catch (Exception e) {
            AppLogger.LOG.error(e.getMessage());
        }
        return mailContent;
    }

    /**
     * Turns newlines into <br> so the trace keeps its line breaks in the HTML body, under a
     * heading line. With no stored trace, the description gets nothing added.
     */
    private static String readStackTrace(Context context) {
        String crashData = SuperLogger.getInstance().readStackTrace(context);
        if (crashData != null) {
            return MESSAGE6 + crashData.replace("\n", "<br>");
        } else
            return StringUtils.EMPTY;
    }

    /**
     * Takes the body first, which already removes it from the metadata file, so a failed post
     * can't pick it up again. The subject is cut from the body between the prefix's opening
     * bracket and the first ]<br><br>, which getMailContent places right after the subject. Only
     * subjects containing crash are posted; others return true without a request. The result is
     * true when the response's error field is blank, and false with no stored body or on any
     * exception, including a body lacking those markers.
     */
    private static boolean sendMail(Context context, String fileKey, AppConfig appConfig) {
        try {
            String mailContent = getFile(context, fileKey);
            if (mailContent != null) {
                WebSession s = new WebSession();
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
                Log.d("FTP_MAIL", "Params mail_from : "+appConfig.getConfigUserName());
                Log.d("FTP_MAIL", "Params mail_to : "+ appConfig.getRecipientId());
                Log.d("FTP_MAIL", "Params mail_content : "+mailContent);
                Log.d("FTP_MAIL", "Params mail_subject : "+mailContent.substring(mailContent.indexOf("[SavDriverApp-"), mailContent.indexOf("]<br><br>")));
                Log.d("FTP_MAIL","Params Url path : "+APIUrl.MAIL_REPORT.getFullPath());
                Log.d("FTP_MAIL", "check Host send mail : "+mailContent);
                formEncodingBuilder.add("mail_from", appConfig.getConfigUserName());
                formEncodingBuilder.add("mail_to", appConfig.getRecipientId());
                formEncodingBuilder.add("mail_content", mailContent);
                AppLogger.LOG.info("check Host send mail : "+mailContent);
                formEncodingBuilder.add("mail_subject", mailContent.substring(mailContent.indexOf("[SavDriverApp-"), mailContent.indexOf("]<br><br>")));
                if (mailContent.substring(mailContent.indexOf("[SavDriverApp-"), mailContent.indexOf("]<br><br>")).contains("crash")) {
                    return StringUtils.isBlank(AppConstants.INSTANCE.getGson().fromJson(s.postGzip(APIUrl.MAIL_REPORT.getFullPath(), formEncodingBuilder, "sendMail"), HttpResponse.class).getError());
                } else
                    return true;
            }
        } catch (Exception e) {
            AppLogger.LOG.error(e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Wraps the remote file location in an HTML link whose text and target are the same path.
     */
    private static String getFtpAbsolutePath(AppConfig appconfig, String fileName) {
        String filePath;
        filePath = "sftp://sftp.driverapp.example/nfsshare/d1/d2/DriverApp_error_report/\\LIVE/" + fileName;
        return "<a href=\"" + filePath + "\">" + filePath + "</a>";
    }

    /**
     * Marks the three types whose description line is labelled as an issue. For example, crash
     * yields <br>Issue Short Description, while other types yield <br>Short Description.
     */
    private static boolean isIssueType(String type) {
        switch (type) {
            case "billing error":
            case "error":
            case "crash":
                return true;
        }
        return false;
    }

    /**
     * crash adds the stored stack trace, driver report gives a fixed sentence, and any other type
     * is named in the sentence. For example, error gives the got error. line.
     */
    private static String getDescription(Context context, String type) {
        if (type.equals("crash")) {
            return MESSAGE1 + readStackTrace(context);
        } else if (type.equals("driver report")) {
            return MESSAGE3;
        } else {
            return MESSAGE2 + type + ".";
        }
    }

    /**
     * Builds the HTML body. The subject inside [subject : ...] must stay directly before
     * ]<br><br>, because sendMail finds it by those markers. Booking fields come from the local
     * booking store and read NA when no booking matches tripId. The app-side status is NA without
     * a tripId, the type itself for types starting with end day, and tripState otherwise. A null
     * fileName swaps the file link for the upload-failure note.
     */
    public static String getMailContent(Context context, String fileName, String tripId, String tripState, String type) {
        String subject = getSubject(context, type);
        String content = MESSAGE0 + "[subject : " + subject + "]<br><br>Type : " + type + "<br>";
        AppConfig appConfig = ((WrapperApplication) context).getAppConfig();
        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        final String tripStatus;
        final String ip;
        ip = "sftp.driverapp.example";
        Log.d("TAG","Report log : "+ip);
        Booking booking = BookingDAO.getBooking(context, tripId);
        content = content.concat("Driver Name : " + PreferencesUtil.getString(context, "DRIVER_NAME", "NA") + "<br>" +
                "BookingID : " + (tripId != null ? tripId : "NA") + "<br>" +
                "App Version : " + 133 + "<br>" +
                "Source City Name : " + ((booking != null) ? booking.getPick_city() : "NA") + "<br>" +
                "SFTP Location : sftp://" + ip + "/nfsshare/d1/d2/DriverApp_error_report/\\LIVE/" + "<br>" +
                "Date And Time : " + currentDateTime + "<br>" +
                "Trip Running Status[ServerSide] : " + ((booking != null) ? booking.getrunning_status() : "NA") + "<br>" +
                "Trip Running Status[Appside] : ");
        if (tripId != null) {
            if (type.startsWith("end day ")) {
                tripStatus = type;
            } else {
                tripStatus = tripState;
            }
        } else {
            tripStatus = "NA";
        }
        content = content.concat(tripStatus + (isIssueType(type) ? "<br>Issue " : "<br>") + "Short Description : " + getDescription(context, type));
        content = content.concat(fileName != null ? MESSAGE4 + getFtpAbsolutePath(appConfig, fileName) : MESSAGE5);
        content = content.concat(MESSAGE7);
        return content;
    }


}
