/*
 * Sets up logback in code for the shared SLF4J logger LOG. init resets the logger context, adds a
 * console status listener and attaches a rolling file appender to the root logger at TRACE level.
 * Log output reaches the file only after init has run. Because each call starts with a reset,
 * calling init again rebuilds the setup instead of adding a second appender.
 */
package com.lorbera.utils;

import android.content.Context;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;
import ch.qos.logback.core.status.OnConsoleStatusListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppLogger {

    public static final Logger LOG = LoggerFactory.getLogger(AppLogger.class);

    public static void init(Context ctx) {
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        // reset removes appenders and settings added by any earlier configuration, so repeated
        // init calls do not write each line twice.
        lc.reset();
        OnConsoleStatusListener onConsoleStatusListener = new OnConsoleStatusListener();
        onConsoleStatusListener.setContext(lc);
        // addUniquely returns false when a listener of this kind is already registered, and only a
        // newly added listener is started.
        if (lc.getStatusManager().addUniquely(onConsoleStatusListener, lc)) {
            onConsoleStatusListener.start();
        }
        // setup RollingFileAppender
        RollingFileAppender<ILoggingEvent> rfAppender = new RollingFileAppender<ILoggingEvent>();
        rfAppender.setAppend(true);
        rfAppender.setContext(lc);
        rfAppender.setFile(ctx.getFilesDir() + "/savaaridriver/logs/log.txt");
        TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy = new TimeBasedRollingPolicy<ILoggingEvent>();
        // The %d{yyyy_MM_dd} token makes rollover daily: log.txt is the active file, and each past
        // day is moved to a dated file.
        rollingPolicy.setFileNamePattern(ctx.getFilesDir() + "/savaaridriver/logs/%d{yyyy_MM_dd}_log.txt");
        // Only the seven most recent dated files are kept; older ones are deleted as the log rolls
        // over.
        rollingPolicy.setMaxHistory(7);
        // The policy needs its parent appender and context set before start, and it must be
        // started before the appender itself starts.
        rollingPolicy.setParent(rfAppender);
        rollingPolicy.setContext(lc);
        rollingPolicy.start();
        rfAppender.setRollingPolicy(rollingPolicy);
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setPattern("[%d{yyyy-MM-dd HH:mm:ss.SSS}] [%thread] [%level] [%msg] [%logger{36}.%M\\(%line\\)] %n");
        encoder.setContext(lc);
        encoder.start();
        rfAppender.setEncoder(encoder);
        rfAppender.start();
        // add the newly created appenders to the root logger;
        // qualify Logger to disambiguate from org.slf4j.Logger
        ch.qos.logback.classic.Logger root = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(ch.qos.logback.classic.Logger.ROOT_LOGGER_NAME);
        // TRACE lets every level through to the file.
        root.setLevel(Level.TRACE);
        root.addAppender(rfAppender);

        LOG.debug("INITIALIZED THE LOGS");
    }


}
