/*
 * Runs a database restart on a background thread and lets a caller poll for when it finishes and
 * for any error text. The constructor stores the repository connection, credentials and restart
 * options, and stamps a process id. startProcessing resets the state, creates an empty result
 * table and starts the worker. The worker calls DBStateUtil.doDatabaseRestart with the stored
 * inputs, puts error text under "mainText" on failure, closes the repository connection, and then
 * sets the done flag. Callers poll processingDone() and read getResult() once it returns true.
 */
package oracle.sysman.emo.rac.recovery;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emo.util.DBStateResult;
import oracle.sysman.emo.util.DBStateUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class RacRemoteOpProcessBean {
    private static final org.apache.log4j.Category m_logger =
                        org.apache.log4j.Category.getInstance(
                "db.rac");
    /**
     * Volatile so the polling thread sees the worker's write; the flag is written last, so a
     * poller that reads true also sees every entry the worker put in the result.
     */
    private volatile boolean m_processingDone = false;
    private Thread m_progressThread = null;

    private Hashtable m_result = null;
    private String m_processId = null;

    // Input
    private EMConnection repconn;
    private String ohome;
    private String SID;
    private String osuser;
    private String ospw;
    private String dbuser;
    private String dbpw;
    private String target;
    private String type;
    /**
     * Converted to a String[] for the restart call, so every element must be a String.
     */
    private Vector racSqls;
    private ResourceBundle msgBundle;
    private Locale locale;
    private String startupOption;
    private String omsPerlPath;

    /**
     *  remote op process bean
     *
     * @param repconn
     * @param ohome
     * @param sid
     * @param osuser
     * @param ospw
     * @param dbuser
     * @param dbpw
     * @param target
     * @param type
     * @param racSqls
     * @param msgBundle
     * @param locale
     * @param startupOption
     * @param omsPerlPath
     */
    public RacRemoteOpProcessBean(EMConnection repconn, String ohome,
                                  String sid, String osuser, String ospw,
                                  String dbuser, String dbpw, String target,
                                  String type, Vector racSqls,
                                  ResourceBundle msgBundle, Locale locale,
                                  String startupOption, String omsPerlPath) {
        // The id is the millisecond clock at construction, so two beans built in the same
        // millisecond share an id.
        this.m_processId = String.valueOf(System.currentTimeMillis());

        // Input
        this.repconn = repconn;
        this.ohome = ohome;
        this.SID = sid;
        this.osuser = osuser;
        this.ospw = ospw;
        this.dbuser = dbuser;
        this.dbpw = dbpw;
        this.target = target;
        this.type = type;
        this.racSqls = racSqls;
        this.msgBundle = msgBundle;
        this.locale = locale;
        this.startupOption = startupOption;
        this.omsPerlPath = omsPerlPath;
    }

    public boolean processingDone() {
        return m_processingDone;
    }

    public Hashtable getResult() {
        return m_result;
    }

    public String getProcessId() {
        return m_processId;
    }

    public void startProcessing() {
        // The flag is cleared and a fresh table created before the thread starts, so a poll during
        // the run never sees the previous run's done flag or result.
        m_processingDone = false;
        m_result = new Hashtable();
        m_progressThread = new Thread(new ProgressThread());
        m_progressThread.start();
    }

    private class ProgressThread implements Runnable {
        public void run() {
            try {
            // Restart the database
                DBStateResult DBresult = DBStateUtil.doDatabaseRestart(repconn,
                        omsPerlPath, target, type, ohome, SID, dbuser, dbpw,
                        "SYSDBA", null, osuser, ospw, null, true, "IMMEDIATE",
                        null, startupOption, (String[])racSqls.toArray(new String[0]), "MOUNT", true, true, true,
                        locale);

                // A non-zero exit value is treated as failure and its output becomes the error
                // text; a successful run leaves the result table empty.
                if (DBresult.getExitVal() != 0) {
                    m_result.put("mainText", DBresult.getOutput());
                }
            } catch (RuntimeException e) {
                // A restart that throws is reported like a failed one, so the poller still sees
                // processing done and an error rather than waiting forever.
                m_result.put("mainText", msgBundle.getString("ERROR_ROP") + e.toString());
            } finally {
                // Clean up
                try {
                    // Closed in finally whether the restart succeeded, failed or threw, and close
                    // errors are swallowed so the done flag is still set afterwards.
                    repconn.close();
                } catch (Exception exception) {
                }
            }

            // Mark processing done
            m_processingDone = true;
        }
    }
}
