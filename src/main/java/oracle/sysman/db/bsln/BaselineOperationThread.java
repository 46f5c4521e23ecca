/*
 * Runs a single baseline operation and reports its outcome into the request's result data and
 * content map. The constructor captures the result data, locale and content map from the request
 * and calls preserveConnection. Each do method calls recycleConnection in its finally block. As a
 * thread, run only computes statistics. Static creation and rolling activation are called
 * directly, and creation reads the subdivision and interval fields, so those setters come first.
 */
package oracle.sysman.db.bsln;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emo.bsln.Baseline;

/**
 * The class <code>BaselineOperationThread</code> is used to wrap a
 * baseline operation.
 */
public class BaselineOperationThread extends Thread {

    protected MessageData m_results;
    protected Locale m_locale;
    protected Baseline m_bsln;
    protected Map m_content;
    protected String m_subdividedBy;
    protected Timestamp m_intervalBegin;
    protected Timestamp m_intervalEnd;

    BaselineOperationThread(HttpServletRequest req, Baseline bsln) {
        m_results = BaselineController._getResultData(req);
        m_locale = req.getLocale();
        m_content = BaselineController._getContentMap(req);
        m_bsln = bsln;
        m_bsln.preserveConnection();
    }

    public String getSubdividedBy() {
        return m_subdividedBy;
    }

    public void setSubdividedBy(String subdividedBy) {
        m_subdividedBy = subdividedBy;
    }

    public Timestamp getIntervalBegin() {
        return m_intervalBegin;
    }

    public void setIntervalBegin(Timestamp tstamp) {
        m_intervalBegin = tstamp;
    }

    public Timestamp getIntervalEnd() {
        return m_intervalEnd;
    }

    public void setIntervalEnd(Timestamp tstamp) {
        m_intervalEnd = tstamp;
    }

    /**
     * A started thread only computes statistics; the other operations are invoked directly on the
     * instance.
     */
    public void run() {
        doComputeStatistics();
    }

    public void doComputeStatistics() {
        try {
            // The statistics stay in the content map under preCreateStats until a later successful
            // create removes them.
            m_content.put("preCreateStats", m_bsln.computeStatistics());
        } catch (Throwable e) {
            // Throwable is caught so errors are reported too; a non-Exception is rewrapped keeping
            // only its message, so its type and stack trace are not passed on.
            Exception ex =
                e instanceof Exception
                ? (Exception) e
                : new Exception(e.getMessage());

            // The failure is tied to defineBaselineForm and uses the localized
            // MESSAGE_ERROR_COMPUTE text, which does not name the baseline.
            BaselineController.
                _setOperationFailure(m_results,
                                     "defineBaselineForm",
                                     ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                                              m_locale).
                                     getString("MESSAGE_ERROR_COMPUTE"),
                                     ex);
            return;
        } finally {
            // Runs on success and failure alike, releasing the connection kept by the constructor.
            m_bsln.recycleConnection();
        }
    }

    public void doCreateStaticBaseline() {
        try {
            // Uses the values given to the three setters; any left unset are passed as null.
            m_bsln.create(m_subdividedBy, m_intervalBegin, m_intervalEnd);

            String message =
                MessageFormat.format(ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                                              m_locale).
                                     getString("MESSAGE_CONF_CREATE"),
                                     BaselineView.getName(m_bsln, m_locale));

            BaselineController._setOperationSuccess(m_results, message);
            // Cleared only after success, so a failed create leaves the earlier statistics in
            // place.
            m_content.remove("preCreateStats");
        } catch (Exception e) {
            // Only Exception is caught here, so an Error propagates after the finally block
            // recycles the connection.
            String message =
                MessageFormat.format(ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                                              m_locale).
                                     getString("MESSAGE_ERROR_CREATE"),
                                     BaselineView.getName(m_bsln, m_locale));

            BaselineController._setOperationFailure(m_results, message, e);
            return;
        } finally {
            m_bsln.recycleConnection();
        }
    }

    public void doActivateRollingBaseline() {
        try {
            m_bsln.setActive(true);

            String message =
                MessageFormat.format(ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                                              m_locale).
                                     getString("MESSAGE_CONF_ACTIVATE"),
                                     BaselineView.getName(m_bsln, m_locale));

            BaselineController._setOperationSuccess(m_results, message);
        } catch (Exception e) {
            String message =
                MessageFormat.format(ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                                              m_locale).
                                     getString("MESSAGE_ERROR_ACTIVATE"),
                                     BaselineView.getName(m_bsln, m_locale));

            BaselineController._setOperationFailure(m_results, message, e);
            return;
        } finally {
            m_bsln.recycleConnection();
        }
    }

}
