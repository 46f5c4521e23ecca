package oracle.sysman.db.adm.inst;

import oracle.sysman.util.jdbc.EMConnection;

/**
 * 
 * Simple super class for the major steps thread. Should be subclassed for use
 * in the specific type of processing.
 * 
 */

public class SimpleProcessThread implements Runnable {
    /**
     * This is written by the worker thread and read by the page bean's thread. The field is
     * volatile and no lock is taken.
     */
    private volatile boolean m_processingDone = false;

    // EM connection
    protected EMConnection m_conn = null;

    // error object
    protected String m_error = null;

    // pointer for the controller bean
    protected Object m_bean = null;

    // number of steps completed
    protected int m_stepNumber = 0;

    // success url
    private String m_successURL = null;

    // success message to display on success of process
    private String m_successMsg = null;

    /**
     * method from Runnable interface, <b><u>do not</u></b> override this
     * method. Actual task to be performed is to be in the doRun().
     */
    public void run() {
        // The count is reset at the start of each run, so the progress bar starts from zero when
        // the process is run again.
        m_stepNumber = 0;
        m_processingDone = false;
        m_error = null;

        // do actual work, in doRun
        m_error = doRun();

        // This is set even when doRun returned an error, so "done" does not mean "succeeded".
        m_processingDone = true;
    }

    /**
     * increase the step by 1 to indicate that a step has been completed.
     */
    protected void increaseStepNumber() {
        // Subclasses call this once per finished step. The bean assumes the count matches the
        // number of steps it was given.
        m_stepNumber++;
    }

    /**
     * status flag to indicate that processing is completed
     * 
     * @return true if completed otherwise false is return
     */
    protected boolean isProcessDone()
    {
        return m_processingDone;
    }

    /**
     * set an EM Connection into this thread
     * 
     * @param conn
     *            the EM Connection to be set
     */
    protected void setEMConnection(EMConnection conn) {
        m_conn = conn;
    }

    /**
     * returns the EM Connection set in the thread
     * 
     * @return EM Connection
     */
    protected EMConnection getEMConnection() {
        return m_conn;
    }

    /**
     * this sets the bean used for the processing which can be used to get user
     * input or any additional info after the thread has finish processing.
     * 
     * @param bean
     *            used for processing
     */
    protected void setBean(Object bean) {
        m_bean = bean;
    }

    /**
     * method to return the controller bean set. Please cast the object to the
     * appropriate class before using.
     * 
     * @return the bean set
     */
    protected Object getBean() {
        return m_bean;
    }

    /**
     * sets the success url for the thread
     * 
     * @param successURL
     *            the success url to be set
     */
    public void setSuccessURL(String successURL) {
        m_successURL = successURL;
    }

    /**
     * get the success page
     * 
     * @return the success url
     */
    public String getSuccessURL() {
        return m_successURL;
    }

    /**
     * get the success msg
     * 
     * @return m_successMsg
     */
    public String getSuccessMsg() {
        return m_successMsg;
    }

    /**
     * used to display success message when the process is complete
     * 
     * @param successMsg
     *            to be displayed
     */
    public void setSuccessMsg(String successMsg) {
        this.m_successMsg = successMsg;
    }

    /**
     * override to do the actual processing. This is the method that should be
     * override to do the actual processing, it will return String that is the
     * error message if the processing encounters an error otherwise null.
     */
    protected String doRun() {
        // The default performs no work and reports no error.
        return null;
    }
}
