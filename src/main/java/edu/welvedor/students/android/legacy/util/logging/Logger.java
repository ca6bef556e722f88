/*
 * The static d, w and e methods stamp a record DEBUG, WARN or ERROR and pass it to write, which
 * offers it to each logger in the shared list. Every logger instance holds its own threshold, so
 * one call can reach some loggers and skip others.
 */
package edu.welvedor.students.android.legacy.util.logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static logging front end. Each record goes to every registered logger whose level lets it
 * through; the console logger is registered from the start.
 */
public abstract class Logger {

  /**
   * Order matters: write compares levels by their position in this list.
   */
  public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT
  }

  /**
   * Copy-on-write, so write can iterate while another thread registers a logger.
   */
  private static final List<Logger> loggers = new CopyOnWriteArrayList<>();

  static {
    loggers.add(new AndroidConsoleLogger());
  }

  private LogLevel logLevel = LogLevel.DEBUG;

  public void setLogLevel(LogLevel logLevel) {
    this.logLevel = logLevel;
  }

  abstract void log(LogLevel level, String tag, String msg, Throwable t);

  public static void d(String tag, String msg) {
    write(LogLevel.DEBUG, tag, msg, null);
  }

  public static void d(String tag, String msg, Throwable t) {
    write(LogLevel.DEBUG, tag, msg, t);
  }

  public static void w(String tag, String msg) {
    write(LogLevel.WARN, tag, msg, null);
  }

  public static void w(String tag, String msg, Throwable t) {
    write(LogLevel.WARN, tag, msg, t);
  }

  public static void e(String tag, String msg) {
    write(LogLevel.ERROR, tag, msg, null);
  }

  public static void e(String tag, String msg, Throwable t) {
    write(LogLevel.ERROR, tag, msg, t);
  }

  private static void write(LogLevel level, String tag, String msg, Throwable t) {
    for (Logger logger : loggers) {
      // WARN against a DEBUG threshold compares positive and is logged; DEBUG against a WARN
      // threshold compares negative and is skipped.
      if (level.compareTo(logger.logLevel) >= 0) {
        logger.log(level, tag, msg, t);
      }
    }
  }
}
