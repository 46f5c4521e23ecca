/*
 * Backs a page that lists workload repository baselines and acts on one chosen row. init hands the
 * job of filling the bean to BaselinesInitializer. getBaselinesUIDataSource then wraps the list of
 * baseline rows, on first use, in a BaselinesDataSource and a BaselinesUIDataSource for table
 * display. The chosen row is an Object[] in the data source's column layout, and it feeds the
 * getters for ID, name, snapshot IDs and capture times, so setChosenBaseline must come before any
 * of them. The selected action key drives both the localized action label and validate.
 */
package oracle.sysman.emo.adm.instance.swrf;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class BaselinesBean extends DBMonitoringObject{


    /**
     * Each element is an Object[] row laid out as BaselinesDataSource expects: ID, name, begin
     * snapshot ID, begin capture time, end snapshot ID, end capture time.
     */
    protected ArrayList         m_baselines        = new ArrayList();

    /**
     * Stays null until getBaselinesUIDataSource first runs, so getBaselinesDataSource returns null
     * before that.
     */
    private BaselinesDataSource   m_BaselinesDataSource = null;
    private BaselinesUIDataSource m_BaselinesUIDataSource = null;

    /**
     * Holds one of the ACTION_ constants; the same string is also used as a resource key in
     * getSelectedAction.
     */
    private String              m_selectedAction        = "";
    // These are used when the form fields are present.
    private String              m_stsName                 = "";
    private String              m_description           = "";
    private Object[]            m_chosenBaseline;

    // Other instance variables
    private boolean             m_deleteAssocSnapshots;


    /**
     * The following constants are names of the possible buttons to be pressed
     */
    public static final String ACTION_CREATE_STS = "CREATE_STS";
    public static final String ACTION_CREATE_ADDM_TASK   = "CREATE_ADDM_TASK";
    public static final String ACTION_VIEW_REPORT        = "VIEW_REPORT";
    public static final String ACTION_DELETE_BASELINE    = "DELETE_BASELINE";
    public static final String ACTION_COMPARE            = "COMPARE";


    /**
     * This sets the Log4j category for the SWRF pages.
     */
    private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");
    /**
     * Cache for the message bundle class, filled on first use by the conditional expression in
     * each bundle lookup.
     */
    static Class dbMsgClass;

    /**
     * @throws SQLException
     */
    public void init (EMConnection conn) throws SQLException {
        BaselinesInitializer.initialize(this,conn);
    }


    public String getHeader(){
        ResourceBundle _bundle = ResourceBundle.getBundle(((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),getLocale());
        return _bundle.getString("BASELINES");
    }

    public ArrayList getBaselinesList() {
	    return this.m_baselines;
    }

    public void setBaselinesList(ArrayList property) {
	    this.m_baselines = property;
    }


    public void setSelectedAction (String selectedAction)
    {
        this.m_selectedAction = selectedAction;
    }



    /**
     * Looks the stored action key up in the message bundle, so the key must exist there;
     * getActionEventName returns the raw key instead.
     */
    public String getSelectedAction ()
    {
        ResourceBundle  _bundle = ResourceBundle.getBundle( ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),getLocale());
        return _bundle.getString( m_selectedAction);
    }


    public String getActionEventName ()
    {
        return m_selectedAction;
    }


    public void setChosenBaseline(Object[] baseline) {
	    this.m_chosenBaseline = baseline;
    }


    public Object[] getChosenBaseline() {
	    return this.m_chosenBaseline;
    }


    public BaselinesUIDataSource getBaselinesUIDataSource ()
    {
        // The first call builds both sources around m_baselines, and the data source constructor
        // sorts that list by ID in place; later calls only swap in the current list without
        // sorting it again.
        if (m_BaselinesUIDataSource == null)
        {
          m_BaselinesDataSource = new BaselinesDataSource (m_baselines);
          m_BaselinesDataSource.setLocale (getLocale ());

          m_BaselinesUIDataSource = new BaselinesUIDataSource (m_BaselinesDataSource);
          m_BaselinesUIDataSource.setIndexOfFirstVisibleRow (0);
          m_BaselinesUIDataSource.setContextPath (getContextPath());
          m_BaselinesUIDataSource.setTargetName(getTargetName());
          m_BaselinesUIDataSource.setTargetType(getTargetType());
        }
        else
          m_BaselinesDataSource.setObjects (m_baselines);

        return m_BaselinesUIDataSource;
    }


    public BaselinesDataSource getBaselinesDataSource ()
    {
        return m_BaselinesDataSource;
    }




    public String getBaselineID() {
	    return BaselinesDataSource.getBaselineID (m_chosenBaseline).toString ();
    }

    public String getBaselineName() {

	    return BaselinesDataSource.getBaselineName (m_chosenBaseline);
    }

    public String getEndSnapshotID() {

	    return BaselinesDataSource.getEndSnapID (m_chosenBaseline).toString ();
    }

    public String getBeginSnapshotID() {
	    return BaselinesDataSource.getBeginSnapID (m_chosenBaseline).toString ();
    }


    /**
     * Formats the begin capture time with medium date and time styles in the bean locale.
     */
    public String getBeginSnapshotTime() {
        return DateFormat.getDateTimeInstance (DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale ()).format (BaselinesDataSource.getBeginCaptureTime (m_chosenBaseline));
    }

    public String getEndSnapshotTime() {
        return DateFormat.getDateTimeInstance (DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale ()).format (BaselinesDataSource.getEndCaptureTime (m_chosenBaseline));
    }


    public Timestamp getBeginTimestamp ()
    {
        return BaselinesDataSource.getBeginCaptureTime (m_chosenBaseline);
    }


    public Timestamp getEndTimestamp ()
    {
        return BaselinesDataSource.getEndCaptureTime (m_chosenBaseline);
    }



    public boolean getDeleteAssocSnapshots() {
	    return this.m_deleteAssocSnapshots;
    }

    public void setDeleteAssocSnapshots(boolean property) {
	    this.m_deleteAssocSnapshots = property;
    }




    public String getDescription() {
	    return this.m_description;
    }

    public void setDescription(String property) {
	    this.m_description = property;
    }

    /**
     * When no name is set, a fresh "AWR_" plus the current epoch milliseconds is built on every
     * call and never stored, so two calls can return different names until setStsName fixes one.
     */
    public String getStsName() {
        // Default name from the current time
        if (m_stsName == null || m_stsName.equals (""))
            return new StringBuffer ().append ("AWR_").append (Long.toString (new Date ().getTime ())).toString ();

	    return this.m_stsName;
    }

    public void setStsName(String property) {
	    this.m_stsName = property;
    }

    /**
     *  Validates the fields of the selected action.  For each invalid field an entry is added to the error table.
     */
    public void validate (Hashtable errorTable)
    {

        ResourceBundle      stringRsrc = ResourceBundle.getBundle (((dbMsgClass==null)?(dbMsgClass=classForName("oracle.sysman.db.rsc.inst.DBMsg")):dbMsgClass).getName(), getLocale ());


        // Only the create-STS action with a chosen baseline checks anything: a null or empty name
        // adds an entry keyed by the localized NAME label. Any other action leaves the table
        // untouched.
        if (ACTION_CREATE_STS.equals (m_selectedAction))
        {

            if (m_chosenBaseline != null)
            {
                // Validate fields on CreateSTSFromBaseline
                //////////////////////////////////////////////

                if (m_stsName == null || m_stsName.equals (""))
                    errorTable.put (stringRsrc.getString ("NAME"), stringRsrc.getString ("ENTER_VALID_NAME"));
            }
         }
    }

/**
 * Prints the whole stack trace into a string and logs it as a single error entry.
 */
static final public void logStackTrace( Throwable t )
{
	StringWriter	stackWriter = new StringWriter( 1000 );
	PrintWriter	stackPr = new PrintWriter( stackWriter );

	t.printStackTrace( stackPr );
	s_log.error(stackWriter.toString());

}

      /**
       * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError; callers
       * store the result in dbMsgClass so later bundle lookups reuse the loaded class.
       */
      static Class classForName(String s)
      {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
      }


}
