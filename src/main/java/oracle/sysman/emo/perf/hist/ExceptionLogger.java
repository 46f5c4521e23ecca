package oracle.sysman.emo.perf.hist;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Helper class that logs messages and exception stack traces
 * to a log4j category.
 */
public class ExceptionLogger
{
    private static String _LOGGER_DEFAULT_CATEGORY = "em.ExceptionLogger";

    private Category m_log;

    public ExceptionLogger(Category log)
    {
        // A null category falls back to the default category so m_log is never null.
        m_log = (log != null) ? log:Category.getInstance(_LOGGER_DEFAULT_CATEGORY);
    }

    public ExceptionLogger(String category)
    {
        // A null name also selects the default category.
        if(category == null)
            category = _LOGGER_DEFAULT_CATEGORY;
        m_log = Category.getInstance(category);
    }

    public ExceptionLogger()
    {
        this(_LOGGER_DEFAULT_CATEGORY);
    }

    public boolean isEnabledFor(Priority priority)
    {
        return m_log.isEnabledFor(priority);
    }

    public boolean isDebugEnabled()
    {
        return m_log.isDebugEnabled();
    }

    public boolean isInfoEnabled()
    {
        return m_log.isInfoEnabled();
    }

    public boolean isWarnEnabled()
    {
        return m_log.isEnabledFor(Priority.WARN);
    }

    public boolean isErrorEnabled()
    {
        return m_log.isEnabledFor(Priority.ERROR);
    }

    /**
     * Logs the message at debug priorty level
     */
    public void debug(Object message)
    {
        m_log.debug(message);
    }

    /**
     * Logs the message at info priority level
     */
    public void info(Object message)
    {
        m_log.info(message);
    }

    /**
     * Logs the message at warn priority level.
     */
    public void warn(Object message)
    {
        m_log.warn(message);
    }

    /**
     * Logs the message at error priority level.
     */
    public void error(Object message)
    {
        m_log.error(message);
    }

    public void logStackTrace(Throwable e)
    {
        StringWriter sw = new StringWriter(1000);
	PrintWriter pw = new PrintWriter(sw);
	e.printStackTrace(pw);
	// The StringWriter is passed as the message; it logs as the captured trace text through its
	// toString.
	error(sw);
    }
}
