package oracle.sysman.db.adm.inst;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Tracks the steps and state of a process that is run by a
 * SimpleProcessThread.
 */
public class SimpleProcessBean {
    private boolean m_processingCancelled = false;

    private boolean m_encounterErrors = false;

    private SimpleProcessThread m_processThread = null; // the actual process
    // thread

    private String m_processId = null;

    private Locale m_locale = null;

    private String m_errorURL = null;

    private String m_cancelURL = null;

    private String m_controllerDest = null;

    private String m_title = null;

    private String m_instructionText = null;

    private String m_additionalInstr = null;

    // steps for process are stored here
    protected ArrayList m_steps = new ArrayList();

    static final Category s_log = Category.getInstance("em.db.adm");

    static Class DBMsg_CLASS;

    /**
     * ctor
     * 
     * @param locale
     * @param spt
     *            the SimpleProcessThread that is responsible for running the
     *            actual process
     */
    public SimpleProcessBean(Locale locale, SimpleProcessThread spt) {
        // The id is the creation time in milliseconds, so two beans built in the same millisecond
        // get the same id.
        m_processId = String.valueOf(System.currentTimeMillis());
        m_locale = locale;

        m_processThread = spt;
    }

    /**
     * set the text that is used for Instruction on the pages
     * 
     * @param instructionText
     *            text used in the Instruction
     */
    public void setInstructionText(String instructionText) {
        m_instructionText = instructionText;
    }

    /***
     * get the text that is used for Instruction on the pages
     * 
     * @return String the text used in the Instruction
     */
    public String getInstructionText() {
        return m_instructionText;
    }

    /**
     * set the text that is used as an additional informational message on the
     * pages
     * 
     * @param additionalInstr
     *            text to be used
     */
    public void setAdditionalInstr(String additionalInstr) {
        m_additionalInstr = additionalInstr;
    }

    /**
     * get the text that is used as an additional informational message on the
     * pages
     * 
     * @return String the text used.
     */
    public String getAdditionalInstr() {
        return m_additionalInstr;
    }

    /**
     * set the title that is used for the page associated with the processor
     * 
     * @param title
     *            the title used
     */
    public void setTitle(String title) {
        m_title = title;
    }

    /**
     * get the title that is used for the page associated with the processor
     * 
     * @return title the title used
     */
    public String getTitle() {
        // The message class is loaded once and cached in DBMsg_CLASS; a missing class surfaces as
        // NoClassDefFoundError from loadClass, not as a checked exception.
        ResourceBundle rb = ResourceBundle.getBundle(
                (DBMsg_CLASS == null
                        ? (DBMsg_CLASS = loadClass("oracle.sysman.db.rsc.inst.DBMsg"))
                        : DBMsg_CLASS).getName(), m_locale);
        // The PROCESSING pattern is formatted with the stored title as argument {0}, so this
        // getter never returns m_title as it was set.
        return (new MessageFormat(rb.getString("PROCESSING"))).format(new String[]
        { m_title });
    }

    /**
     * Set the controller bean
     * 
     * @param bean
     *            the controller bean
     */
    protected void setBean(Object bean) {
        // set the bean into SimpleProcessThread
        m_processThread.setBean(bean);
    }

    /**
     * get only one step flag
     * 
     * @return true if only one step test else false.
     */
    public boolean getOnlyOneStep() {
        // True only for exactly one step; an empty step list gives false.
        return m_steps.size() == 1;
    }

    /**
     * add a step provided by SimpleProcessThread
     * 
     * @param step
     *            step is added to the m_steps
     */
    public void addStep(String step) {
        // Steps are shown in the order they are added, and getAllStepsData compares each list
        // position against the completed count, so the order must match the order the thread
        // finishes them.
        m_steps.add(step);
    }

    /**
     * get the the number of steps completed
     * 
     * @return steps completed
     */
    public int getStepsCompleted() {
        // Yeh, abit ugly here and stepNumber is referencing from another bean
        return m_processThread.m_stepNumber;
    }

    /**
     * get the number of total steps for the process
     * 
     * @return int number of steps
     */
    public int getTotalSteps() {
        return m_steps.size();
    }

    /**
     * get the status of all the main steps needed by the process. The return
     * object is a list of hashmap with key-values of
     * 
     * <pre>
      &quot;text&quot; --&gt; String, display of the current step
      &quot;renderedDone&quot; --&gt; Boolean, is this step completed
     *  
     * </pre>
     * 
     * @return ArrayList, see above for contents
     */
    public ArrayList getAllStepsData() {
        ArrayList returnData = new ArrayList();

        // Each step is marked done, current or pending by its position against the completed
        // count. For example, with 4 steps and 2 completed, steps 0 and 1 are done, step 2 is
        // current and step 3 is pending.
        for (int arrayIndex = 0; arrayIndex < getTotalSteps(); arrayIndex++) {
            HashMap oneStatusStep = new HashMap();

            // The completed count is read again on every comparison, and the thread may raise it
            // at any time. Because of this, one call can see two different values.
            if (arrayIndex < getStepsCompleted()) {
                oneStatusStep.put("renderedDone", new Boolean(true));
                oneStatusStep.put("current", new Boolean(false));
            } else if (arrayIndex == getStepsCompleted()) {
                oneStatusStep.put("renderedDone", new Boolean(false));
                oneStatusStep.put("current", new Boolean(true));
            } else {
                oneStatusStep.put("renderedDone", new Boolean(false));
                oneStatusStep.put("current", new Boolean(false));
            }
            oneStatusStep.put("text", (String) m_steps.get(arrayIndex));
            returnData.add(oneStatusStep);
        }

        return returnData;
    }

    /***
     * get the percentage of completed
     * 
     * @return percent completed as integer
     */
    public int getPercentCompleteData() {
        // This early return also covers an empty step list while nothing is complete. Without it,
        // the division below would divide by zero.
        if (getStepsCompleted() == 0) {
            return 0;
        }

        // Integer division rounds down. For example, 1 of 3 steps gives 33 and 2 of 3 gives 66.
        int percentage = (getStepsCompleted() * 100) / getTotalSteps();

        // The completed count is incremented by the thread and has no upper bound. If it passes
        // the number of steps, the result would exceed 100, so it is capped here.
        if (percentage > 100) {
            percentage = 100;
        }

        return percentage;
    }

    /**
     * Set the Controller destination, this is used for the links' callback for
     * the processing results pages.
     * 
     * @param controllerDest
     *            destination of the controller
     */
    public void setControllerDest(String controllerDest) {
        m_controllerDest = controllerDest;
    }

    /**
     * get the controller's destination
     * 
     * @return the controller's destination
     */
    public String getControllerDest() {
        return m_controllerDest;
    }

    /**
     * set where to go for the error links in the error page.
     * 
     * @param errorURL
     *            set the error URL
     */
    public void setErrorURL(String errorURL) {
        m_errorURL = errorURL;
    }

    /**
     * set the URL link for the success page in the SimpleProcessThread.
     * 
     * @param successURL
     *            sets the successURL
     */
    public void setSuccessURL(String successURL) {
        m_processThread.setSuccessURL(successURL);
    }

    /**
     * get the URL link for the error page.
     * 
     * @return the ErrorURL
     */
    public String getErrorURL() {
        return m_errorURL;
    }

    /**
     * get the URL link for the success page.
     */
    public String getSuccessURL() {
        return m_processThread.getSuccessURL();
    }

    /**
     * set to where to go when the cancel button is clicked from the processing
     * page.
     * 
     * @param cancelUrl
     *            cancel url to be set
     */
    public void setCancelURL(String cancelUrl) {
        m_cancelURL = cancelUrl;
    }

    /**
     * get the cancel URL of the process
     * 
     * @return the Cancel URL
     */
    public String getCancelURL() {
        return m_cancelURL;
    }

    /**
     * method to get success message from processthread and set it to jsp page
     * to be displayed after process completed
     * 
     * @return the success message
     */
    public String getSuccessMsg() {
        return m_processThread.getSuccessMsg();
    }

    /**
     * method to set success message into appropriate thread and then to jsp
     * page to display
     * 
     * @param msg
     *            success message to be set
     */
    public void setSuccessMsg(String msg) {
        m_processThread.setSuccessMsg(msg);
    }

    /**
     * flag to indicate whether error was encountered during the run of process,
     * this is should be used to indicate that the process itself had
     * encountered errors when it was running
     * 
     * @return true if encountered any errors otherwise false.
     */
    public boolean encounterErrors() {
        return m_encounterErrors || m_processThread.m_error != null;
    }

    /**
     * flag to indicate where the user has clicked the cancel button in the
     * processing page.
     * 
     * @return if processing was cancelled
     */
    public boolean processingCancelled() {
        return m_processingCancelled;
    }

    /**
     * flag to indicate whether the processing is done
     * 
     * @return true if processing is done otherwise false return
     */
    public boolean processingDone() {
        return m_processThread.isProcessDone();
    }

    /**
     * Sets the connection object used by the process thread.
     * 
     * @param emc
     *            the connection object to be used
     */
    public void setEMConnection(EMConnection emc) {
        m_processThread.setEMConnection(emc);
    }

    /**
     * get error encountered
     * 
     * @return the error otherwise null
     */
    public String getError() {
        // This reads the thread's field directly. It stays null until doRun returns, and it is
        // also null after a run that ended without error.
        return m_processThread.m_error;
    }

    /**
     * return the process id.
     * 
     * @return the System.currentTimeMills that is used for the id
     */
    public String getProcessId() {
        return m_processId;
    }

    /**
     * set to true for the purpose of cancelling the running process thread
     */
    public void cancelProcessing() {
        // This only sets a flag. Nothing shown here interrupts or stops the running thread.
        m_processingCancelled = true;
    }

    /**
     * start the running process thread
     */
    public void startProcessing() {
        // The flags are reset so that a bean can be started again. The thread's step count is
        // reset separately in its run method.
        m_processingCancelled = false;
        m_encounterErrors = false;

        // start processing
        Thread t = new Thread((Runnable) m_processThread);
        t.start();
    }

    /**
     * wrapper for Thread.sleep(arg);
     * 
     * @param seconds
     *            number of secs to sleep
     */
    void sleep(int seconds) {
        try {
            // The multiplication is done in int arithmetic before the conversion to long.
            Thread.sleep(seconds * 1000);
        } catch (InterruptedException ie) {
            // ignored
        }
    }

    /**
     * Loads the named class, rethrowing a missing class as
     * NoClassDefFoundError.
     * 
     * @param className
     *            String containing the fully qualified name.
     */
    static Class loadClass(String className) {
        try {
            // Wraps the checked ClassNotFoundException so that callers can use this inside field
            // initialising expressions.
            return Class.forName(className);
        } catch (ClassNotFoundException ncdfe) {
            throw new NoClassDefFoundError(ncdfe.getMessage());
        }
    }
}
