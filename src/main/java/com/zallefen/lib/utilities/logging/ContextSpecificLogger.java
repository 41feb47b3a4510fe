/*
 * Wraps commons-logging so that one activation logger decides whether a message is written, while
 * the message goes to a separate logger for each context. The activation logger is named base plus
 * activator name and is built once. The context logger is named base, contextName and the context
 * object's string, and is looked up on each call. A message appears only if the activation logger
 * enables its level and the context logger also enables it. The is*Enabled methods report only the
 * activation logger.
 */
package com.zallefen.lib.utilities.logging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ContextSpecificLogger {
    private final String baseLoggerName;
    private final String contextName;
    private final Log activationLog;

    public ContextSpecificLogger(
            String baseLoggerName,
            String activatorName,
            String contextName
    ) {
        this.baseLoggerName = baseLoggerName;
        this.contextName = contextName;

        // With base "com.x.Foo" and the defaults, the activation logger is
        // "com.x.Foo.contextSpecificActive".
        activationLog = LogFactory.getLog(
                baseLoggerName + "." +
                        activatorName
        );
    }

    public ContextSpecificLogger(
            String baseLoggerName
    ) {
        // Defaults give the context loggers names under base + ".contextSpecific".
        this(
                baseLoggerName,
                "contextSpecificActive",
                "contextSpecific"
        );
    }

    public ContextSpecificLogger(
            Class baseClass
    ) {
        this(baseClass.getName());
    }

    public ContextSpecificLogger(
            Class baseClass,
            String activatorName,
            String contextName
    ) {
        this(
                baseClass.getName(),
                activatorName,
                contextName
        );
    }

    public void trace(
            Object context,
            String message
    ) {
        // The context logger is looked up only after the activation level passes, so a disabled
        // level costs no lookup; the context logger then applies its own trace level.
        if (activationLog.isTraceEnabled()) {
            Log log = getContextLog(context);
            log.trace(message);
        }
    }

    public void debug(
            Object context,
            String message
    ) {
        if (activationLog.isDebugEnabled()) {
            Log log = getContextLog(context);
            log.debug(message);
        }
    }

    public void info(
            Object context,
            String message
    ) {
        if (activationLog.isInfoEnabled()) {
            Log log = getContextLog(context);
            log.info(message);
        }
    }

    public void warn(
            Object context,
            String message
    ) {
        if (activationLog.isWarnEnabled()) {
            Log log = getContextLog(context);
            log.warn(message);
        }
    }

    public void error(
            Object context,
            String message
    ) {
        if (activationLog.isErrorEnabled()) {
            Log log = getContextLog(context);
            log.error(message);
        }
    }

    public void fatal(
            Object context,
            String message
    ) {
        if (activationLog.isFatalEnabled()) {
            Log log = getContextLog(context);
            log.fatal(message);
        }
    }

    /**
     * The context becomes part of the name through string concatenation, so toString is used and
     * null gives "null"; for example context 42 gives "com.x.Foo.contextSpecific.42".
     */
    private Log getContextLog(Object context) {
        return LogFactory.getLog(
                baseLoggerName + "." +
                        contextName + "." +
                        context
        );
    }

    public boolean isDebugEnabled() {
        return activationLog.isDebugEnabled();
    }

    public boolean isErrorEnabled() {
        return activationLog.isErrorEnabled();
    }

    public boolean isFatalEnabled() {
        return activationLog.isFatalEnabled();
    }

    public boolean isInfoEnabled() {
        return activationLog.isInfoEnabled();
    }

    public boolean isTraceEnabled() {
        return activationLog.isTraceEnabled();
    }

    public boolean isWarnEnabled() {
        return activationLog.isWarnEnabled();
    }
}
