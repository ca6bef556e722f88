/*
 * Appends ERROR-level entries to Log_WGU.txt in the application's external files directory. The
 * constructor stores the absolute path in a static field and opens an appending writer. Each entry
 * is formatted as date:level:tag:message, with the stack trace on the next line. If the file has
 * disappeared, the writer is reopened. After the entry is flushed, logToServer runs, and it
 * deletes the file once it is larger than 10000 bytes. Despite its name, logToServer only checks
 * the size and deletes; it sends nothing.
 */
package edu.welvedor.students.android.legacy.util.logging;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AndroidFileLogger extends Logger {

    private static final String LOG_TAG = "AndroidFileLogger";

    /**
     * Static, so every instance shares it and the most recently constructed logger sets the value
     * that getPath returns.
     */
    private static String path;

    private final Application mApplication;

    /**
     * The pattern gives month abbreviation, day and year, with no time of day.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MMM dd, yyyy");

    /**
     * Stays null when the constructor could not open the file.
     */
    private FileWriter mRollingLogFile;

    public static String getPath() {
        return AndroidFileLogger.path;
    }

    public AndroidFileLogger(Application application) {
        mApplication = application;
        setLogLevel(Logger.LogLevel.ERROR);

        // If getExternalFilesDir returns null, new File(null, name) resolves the bare file name
        // against the working directory.
        path = new File(mApplication.getExternalFilesDir(null),"Log_WGU.txt").getAbsolutePath();

        try {
            // Append mode keeps entries written in earlier runs. On failure the writer stays null
            // and the error goes only to logcat.
            mRollingLogFile = new FileWriter(path,true);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not createOrUpdateAll file " + path, e);
        }
        if (application != null){
            Log.w("Utility","Initialized file logger");
            Log.w("Utility","Error log file path - "+path);
        }
    }

    public void setDateFormatString(String dateFormat) {
        // SimpleDateFormat throws IllegalArgumentException for an invalid pattern, and the old
        // format is then kept.
        mDateFormat = new SimpleDateFormat(dateFormat);
        Logger.d(LOG_TAG, "mDateFormat set to " + mDateFormat);
    }

    public SimpleDateFormat getDateFormat() {
        return mDateFormat;
    }

    public long getLogFileSize() {
        long logFileSize = 0;
        try {
            // File.length returns 0 for a missing file, so a deleted log reports size 0.
            logFileSize = new File(mApplication.getExternalFilesDir(null),"Log_WGU.txt").length();
            Logger.w(LOG_TAG, "getLogFileSize: " + logFileSize);

        } catch (Exception e) {
            Logger.e(LOG_TAG,
                    "Error occured while getting error log file size ", e);
        }

        return logFileSize;
    }



    public void logToServer()
    {
        // 10000=10kb
        logToServer(10000);
    }

    /**
     * Deletes the file when it is larger than maxErrorLogFileSize bytes. The open writer still
     * points at the deleted file, and log recreates the file on its next entry because the exists
     * check fails. When the writer is null, only a warning is logged.
     */
    public void logToServer(long maxErrorLogFileSize)
    {
        Logger.w(LOG_TAG,"Posting the logs to the server");
        try
        {
            if(mRollingLogFile != null)
            {
                // if current log file exceeds the maximum file size then delete it
                if(mRollingLogFile!= null && getLogFileSize()> maxErrorLogFileSize)
                {
                    boolean isFileDeleted = new File(path).delete();

                    if(!isFileDeleted)
                    {
                        Log.e(LOG_TAG,  "Error occured while deleting error log file "+path);
                    }
                }

            }
            else
            {
                Logger.w(LOG_TAG,  "Error file not present to post the logs to server");
            }
        }
        catch (Exception ex)
        {
            Log.e(LOG_TAG, "Failed sending logs", ex);

        }

    }


    @Override
    void log(Logger.LogLevel logLevel, String parent, String msg,
            Throwable ex) {
        // Entries below ERROR are dropped here, whatever the configured level.
        if (!logLevel.equals(Logger.LogLevel.ERROR))
            return;

        try {
            StringBuffer logMsg = new StringBuffer();

            // Example entry: "<date>:ERROR:<tag>:<message>", then CRLF and the stack trace if
            // there is one.
            logMsg.append(mDateFormat.format(new Date()));
            logMsg.append(':');
            logMsg.append(logLevel.toString());
            logMsg.append(':');
            logMsg.append(parent);
            logMsg.append(':');
            if (msg != null)
                logMsg.append(msg);

            String stackTrace = Log.getStackTraceString(ex);

            if (stackTrace != null && stackTrace.length() > 0) {

                logMsg.append("\r\n");
                logMsg.append(stackTrace);
            }

            // Recreates the file after logToServer or anything else has removed it. The old writer
            // is closed first so its handle is released.
            if (!(new File(path).exists())) {
                if (mRollingLogFile != null) {
                    mRollingLogFile.close();
                }
                mRollingLogFile = new FileWriter(path);
            }

            mRollingLogFile.write(logMsg.toString() + "\r\n");

            // Flushing before the size check makes getLogFileSize include this entry.
            mRollingLogFile.flush();

            // delete the log file if it exceeds the maximum allowed size
            logToServer();
        } catch (Exception e) {
            Log.e("Utility", "Failed to log to file", e);
            Logger.w("Utility","Failed to log to file");
        }
    }

}
