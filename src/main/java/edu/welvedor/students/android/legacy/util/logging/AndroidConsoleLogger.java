/*
 * Forwards each Logger call to Android's logcat at the matching priority. When a throwable is
 * given, its stack trace is appended after the message on a new line.
 */
package edu.welvedor.students.android.legacy.util.logging;

import android.util.Log;

public class AndroidConsoleLogger extends Logger {
  /**
   * Starts with the level set to DEBUG.
   */
  public AndroidConsoleLogger() {
    setLogLevel(Logger.LogLevel.DEBUG);
  }

  @Override
  void log(Logger.LogLevel slfLevel, String tag, String loggerMsg, Throwable t) {
    // A null message is logged as an empty string. Log.getStackTraceString returns "" for a null
    // throwable, so hasContent then skips the newline.
    int androidLogLevel = getAndroidLevel(slfLevel);
    StringBuffer message = new StringBuffer((loggerMsg == null) ? "" : loggerMsg);
    String stackTrace = Log.getStackTraceString(t);
    if(hasContent(stackTrace)) {
      message.append('\n').append(stackTrace);
    }
    Log.println(androidLogLevel, tag, message.toString());
  }

  /**
   * Maps each of the six Logger levels to the logcat constant of the same name. Any other value
   * throws IllegalArgumentException.
   */
  int getAndroidLevel(Logger.LogLevel level) {
    switch(level) {
      case VERBOSE: return Log.VERBOSE;
      case DEBUG: return Log.DEBUG;
      case INFO: return Log.INFO;
      case WARN: return Log.WARN;
      case ERROR: return Log.ERROR;
      case ASSERT: return Log.ASSERT;
      default:
        throw new IllegalArgumentException("Unknown android level for level=" + level);
    }
  }

  public static boolean hasContent(String value) {
    return value != null && value.length() > 0;
  }
}
