package oracle.sysman.emo.adm.instance.swrf;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This class is the Handler for the Snapshots selection.
 * The operations presented by this Bean are "Create Baseline", "Create SQL Tuning Set",
 * "View Report", "Create ADDM Task", "Delete Snapshots" and "Compare". You set the
 * operation you want by using <code>setSelectedAction()</code>.
 * It also contains the required Data Sources to run the above operations.
 */
public class SnapshotsBean extends DBMonitoringObject
{

    protected ArrayList /* Object[] */ m_snapshots = new ArrayList();
    /* The data source holding the snapshot rows
     */
    private SnapshotsDataSource m_SnapshotsDataSource = null;
    private SnapshotsUIDataSource m_SnapshotsUIDataSource = null;
    protected HashSet /* Integer */ m_baselineSnapshots = new HashSet();
    protected ArrayList /* Object[] */ m_baselineSnapshotsList = new ArrayList();
    protected ArrayList /* Object[] */ m_deleteSnapshots = new ArrayList();
    private String m_jumpDate = "";
    private String m_jumpTime = "";
    /*
     * The Baseline Name
     */
    private String m_baselineName = "";
    /* The action selected by the user
     */
    private String m_selectedAction = "";
    private String m_description = "";
    /**
     * The beginning and ending snapshots.
     */
    private Object[] m_beginSnapshot;
    private Object[] m_endSnapshot;
    /*
     * Event constants
     */
    public static final String ACTION_CREATE_BASELINE = "CREATE_BASELINE";
    public static final String ACTION_CREATE_STS = "CREATE_STS";
    public static final String ACTION_VIEW_REPORT = "VIEW_REPORT";
    public static final String ACTION_CREATE_ADDM_TASK = "CREATE_ADDM_TASK";
    public static final String ACTION_DELETE_SNAPSHOTS = "DELETE_SNAPSHOTS";
    public static final String ACTION_COMPARE = "COMPARE";

    /**
     *  Logging variable
     */
    private static Category s_log =
        Category.getInstance("em.db.adm.inst.swrf");

    /**
     * Initializes the bean from the given connection and sets the default
     * jump date and time.
     *
     * @param connObj  the database connection
     */
    public void init(EMConnection connObj) throws SQLException
    {
        SnapshotsInitializer.initialize(this, connObj);
        initJumpTimeAndDate();
    }

    public void initJumpTimeAndDate()
    {
        m_jumpDate = getCurrentDateWithLocale();
        m_jumpTime = getCurrentTime();
    }

    /**
     * Initializes the list of snapshots to delete based on what was selected.
     */
    public void initSnapshotsToDelete()
    {
        int snapID = 0;
        // Both ends of the range must already be set; a null begin or end snapshot throws here.
        // The range is inclusive on snapshot IDs, so begin should not exceed end or nothing in the
        // loop matches.
        int begin = SnapshotsDataSource.getSnapID(m_beginSnapshot).intValue();
        int end = SnapshotsDataSource.getSnapID(m_endSnapshot).intValue();
        m_deleteSnapshots = new ArrayList();
        m_baselineSnapshotsList = new ArrayList();

        // The begin snapshot is added on its own before the loop, so the loop skips its ID
        // and it appears only once in the resulting lists.
        if (SnapshotsDataSource.getIsBaseline(m_beginSnapshot))
        {
            m_baselineSnapshotsList.add(m_beginSnapshot);
        }
        else
        {
            m_deleteSnapshots.add(m_beginSnapshot);
        }

        for (int i = 0; i < m_snapshots.size(); i++)
        {
            Object[] object = (Object[])m_snapshots.get(i);
            snapID = SnapshotsDataSource.getSnapID(object).intValue();

            // Rows are picked by ID, not by list position, so the order of m_snapshots does not
            // matter here.
            if (snapID > begin && snapID <= end)
            {
                // Snapshots inside a baseline range go to a separate list so they can be shown
                // apart from the ones that will be deleted.
                if (SnapshotsDataSource.getIsBaseline(object))
                {
                    m_baselineSnapshotsList.add(object);
                }
                else
                {
                    m_deleteSnapshots.add(object);
                }
            }
        }

        // Column 0 is the snapshot ID, so both lists come out in ascending ID order for display.
        Collections.sort(m_deleteSnapshots, new SnapshotsComparator(0, true));
        Collections.sort(m_baselineSnapshotsList, new SnapshotsComparator(0, true));
    }

    /**
     * Gets the snapshots to delete.
     */
    public DataObjectList getDeleteSnaps()
    {
        GenDataObjectList dol = new GenDataObjectList(false);
        DictionaryData dd;

        DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
        String message;

        for (int i = 0; i < m_deleteSnapshots.size(); i++)
        {
            dd = new DictionaryData();
            message = SnapshotsDataSource.getSnapID((Object[])m_deleteSnapshots.get(i)).toString();
            message += "  --  ";
            message += dateFormatter.format(SnapshotsDataSource.getCaptureTime((Object[])m_deleteSnapshots.get(i)));
            dd.put("text", message);
            dol.addItem(dd);
        }

        // If none, put a none item.
        if (dol.getLength() == 0)
        {
            dd = new DictionaryData();
            ResourceBundle RB = ResourceBundle.getBundle(DBMsg.class.getName(),getLocale());
            dd.put("text", RB.getString("NONE"));
            dol.addItem(dd);
        }
        return dol;
    }

    /**
     * Gets the baseline snapshots.
     */
    public DataObjectList getDeleteBaselineSnaps()
    {
        GenDataObjectList dol = new GenDataObjectList(false);
        DictionaryData dd;

        DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
        String message;

        for (int i = 0; i < m_baselineSnapshotsList.size(); i++)
        {
            dd = new DictionaryData();
            message = SnapshotsDataSource.getSnapID((Object[])m_baselineSnapshotsList.get(i)).toString();
            message += "  --  ";
            message += dateFormatter.format(SnapshotsDataSource.getCaptureTime((Object[])m_baselineSnapshotsList.get(i)));
            dd.put("text", message);
            dol.addItem(dd);
        }

        // If none, put a none item.
        if (dol.getLength() == 0)
        {
            dd = new DictionaryData();
            ResourceBundle RB = ResourceBundle.getBundle(DBMsg.class.getName(),getLocale());
            dd.put("text", RB.getString("NONE"));
            dol.addItem(dd);
        }
        return dol;
    }

    /**
     * sets the snapshots list
     *
     * @param snapshots a list of snapshots
     */
    public void setSnapshotsList(ArrayList snapshots)
    {
        m_snapshots = snapshots;
    }

    /**
     * Gets the snapshots list.
     *
     * @return ArrayList an array list of data
     */
    public ArrayList getSnapshotsList()
    {
        return m_snapshots;
    }

    /**
     * Gets the SNAPSHOTS header.
     *
     * @return the String SNAPSHOTS header.
     */
    public String getHeader()
    {
        // get Resource Bundle
        ResourceBundle RB = ResourceBundle.getBundle(DBMsg.class.getName(),getLocale());
        return RB.getString("SNAPSHOTS");
    }

    /**
     * Sets the action this bean will work on.  It would be one of the following strings:
     * <ul>
     * <li>ACTION_CREATE_BASELINE
     * <li>ACTION_VIEW_REPORT
     * <li>ACTION_CREATE_STS
     * <li>ACTION_CREATE_ADDM_TASK
     * <li>ACTION_DELETE_SNAPSHOTS
     * <li>ACTION_COMPARE
     * </ul>
     *
     * @param action the action to take
     */
    public void setSelectedAction(String action)
    {
        m_selectedAction = action;
    }

    /**
     * Gets the localized label of the action this bean will work on.
     *
     * @return String the action to take
     */
    public String getSelectedAction()
    {
        ResourceBundle RB = ResourceBundle.getBundle(DBMsg.class.getName(),getLocale());

        // The delete action is shown with a range-specific label; every other action string is
        // used directly as its resource key, so a new action constant also needs a matching bundle
        // entry.
        if (m_selectedAction.equals(ACTION_DELETE_SNAPSHOTS))
        {
            return RB.getString("DELETE_SNAP_RANGE_END");
        }
        else
        {
            return RB.getString(m_selectedAction);
        }
    }

    /**
     * Gets the event name for the selected action.
     *
     * This is the raw action name, while getSelectedAction returns its localized label.
     * @return String the event name
     */
    public String getActionEventName()
    {
        return m_selectedAction;
    }

    /**
     * Gets the baseline name.
     *
     * @return String the baseline name
     */
    public String getBaselineName()
    {
        // With no name entered, a default is built from the current time in milliseconds, for
        // example "AWR_1700000000000". Each call takes a new time, so two calls can return
        // different names.
        if (m_baselineName == null || m_baselineName.equals(""))
        {
            return "AWR_" + Long.toString(now().getTime());
        }
        else
        {
            return m_baselineName;
        }
    }

    /**
     * Sets the baseline name.
     *
     * @param baselineName the baseline name
     */
    public void setBaselineName(String baselineName)
    {
        m_baselineName = baselineName;
    }

    /**
     * Returns if the baseline name is to be shown.
     *
     * @return boolean true if it should be shown, false otherwise
     */
    public boolean getShowBaselineName()
    {
        // The STS action reuses the baseline name field, and getNameText swaps its label.
        return (ACTION_CREATE_BASELINE.equals(m_selectedAction) ||
                ACTION_CREATE_STS.equals(m_selectedAction));
    }

    /**
     * Returns if the action is to delete snapshots.
     *
     * @return boolean true if it is to delete snapshots, false otherwise
     */
    public boolean getActionIsDeleteSnapshots()
    {
        return (ACTION_DELETE_SNAPSHOTS.equals(m_selectedAction));
    }

    /**
     * Returns if the action is to create a baseline.
     *
     * @return boolean true if it is to create a baseline, false otherwise
     */
    public boolean getActionIsCreateBaseline()
    {
        return (ACTION_CREATE_BASELINE.equals(m_selectedAction));
    }

    /**
     * Retrieves if a name is required.
     */
    public String getNameRequired()
    {
        return (getShowBaselineName() ? "yes" : "no");
    }

    /**
     * Retrieves the name text.
     */
    public String getNameText()
    {
        ResourceBundle RB = ResourceBundle.getBundle(DBMsg.class.getName(),getLocale());

        if (ACTION_CREATE_STS.equals(m_selectedAction))
        {
            return RB.getString("STS_NAME");
        }
        else
        {
            return RB.getString("BASELINE_NAME");
        }
    }

    /**
     * Validates the input.
     *
     * @param errors the hash table receiving the errors
     */
    public void validate(Hashtable errors)
    {
        ResourceBundle RB = ResourceBundle.getBundle(DBMsg.class.getName(),getLocale());

        // Validate if the name is not null.
        if (getShowBaselineName() && getBeginSnapshot() != null &&
            (m_baselineName == null || m_baselineName.equals("")))
        {
            errors.put(RB.getString("NAME"), RB.getString("ENTER_VALID_NAME"));
        }
    }

    /**
     * Gets the description.
     *
     * @return String the description
     */
    public String getDescription()
    {
        return m_description;
    }

    /**
     * Sets the description.
     *
     * @param description the description
     */
    public void setDescription(String description)
    {
        m_description = description;
    }

    /**
     * Get if the description text field is shown.
     *
     * @return boolean true if it should be shown, false otherwise
     */
    public boolean getShowDescription()
    {
        return ACTION_CREATE_STS.equals(m_selectedAction);
    }

    /**
     * Sets the begin snapshot object.
     *
     * @param snapshot the snapshot
     */
    public void setBeginSnapshot(Object[] snapshot)
    {
        m_beginSnapshot = snapshot;
    }

    /**
     * Retrieves the begin snapshot object.
     *
     * @return Object[] the snapshot.
     */
    public Object[] getBeginSnapshot()
    {
        return m_beginSnapshot;
    }

    /**
     * Sets the end snapshot object.
     *
     * @param snapshot the snapshot
     */
    public void setEndSnapshot(Object[] snapshot)
    {
        m_endSnapshot = snapshot;
    }

    /**
     * Retrieves the end snapshot object.
     *
     * @return Object[] the snapshot.
     */
    public Object[] getEndSnapshot()
    {
        return m_endSnapshot;
    }

    /**
     * Gets the end snapshot index.
     *
     * @return String the snapshot id
     */
    public String getEndSnapshotID()
    {
        return SnapshotsDataSource.getSnapID(m_endSnapshot).toString();
    }

    /**
     * Gets the begin snapshot index.
     *
     * @return String the snapshot id
     */
    public String getBeginSnapshotID()
    {
        return SnapshotsDataSource.getSnapID(m_beginSnapshot).toString();
    }

    /**
     * Gets the begin snapshot time.
     *
     * @return String the date/time
     */
    public String getBeginSnapshotTime()
    {
        DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
        return dateFormatter.format(SnapshotsDataSource.getCaptureTime(m_beginSnapshot));
    }

    /**
     * Gets the end snapshot time.
     *
     * @return String the date/time
     */
    public String getEndSnapshotTime()
    {
        DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());
        return dateFormatter.format(SnapshotsDataSource.getCaptureTime(m_endSnapshot));
    }
    
    /**
     * Gets the begin snapshot time.
     *
     * @return Timestamp the capture time
     */
    public Timestamp getBeginTimestamp()
    {
        return SnapshotsDataSource.getCaptureTime(m_beginSnapshot);
    }

    /**
     * Gets the end snapshot time.
     *
     * @return Timestamp the capture time
     */
    public Timestamp getEndTimestamp()
    {
        return SnapshotsDataSource.getCaptureTime(m_endSnapshot);
    }

    /**
     * Returns the data source that provides data for the snapshots UI
     *
     */
    public SnapshotsUIDataSource getSnapshotsUIDataSource()
    {
        // The data sources are built once and then reused; later calls only point the existing
        // data source at the current m_snapshots list. This is needed because setSnapshotsList may
        // have replaced that list.
        if(m_SnapshotsUIDataSource == null)
        {
            // The constructor sorts the shared list in place by capture time, so m_snapshots is
            // reordered as a side effect.
            m_SnapshotsDataSource = new SnapshotsDataSource(m_snapshots);
            m_SnapshotsDataSource.setLocale(getLocale());
            m_SnapshotsUIDataSource = new SnapshotsUIDataSource(m_SnapshotsDataSource);
            m_SnapshotsUIDataSource.setIndexOfFirstVisibleRow(0);
            m_SnapshotsUIDataSource.setContextPath(getContextPath());
            m_SnapshotsUIDataSource.setTargetName(getTargetName());
            m_SnapshotsUIDataSource.setTargetType(getTargetType());
        }
        else
        {
            m_SnapshotsDataSource.setObjects(m_snapshots);
        }
        return m_SnapshotsUIDataSource;
    }

    public SnapshotsDataSource getSnapshotsDataSource()
    {
        return m_SnapshotsDataSource;
    }

    public int getSnapshotSelectedIndex()
    {
        return getSnapshotsUIDataSource().getSelectedIndex();
    }

    // the date/time jump dialog

    public Vector /* String */ getTimeValues()
    {
        Vector /* String */times = new Vector();
        DateFormat timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());

        Calendar timeJump = Calendar.getInstance();
        timeJump.setTime(now());

        // This gives one entry per hour, 0:00 through 23:00, on today's date, formatted in the
        // SHORT time style of the locale.
        for (int i = 0; i < 24; i++)
        {
            timeJump.set(Calendar.HOUR_OF_DAY, i);
            timeJump.set(Calendar.MINUTE, 0);
            times.addElement(timeFormatter.format(timeJump.getTime()));
        }

        return times;
    }

    public Timestamp getJumpToTimestamp()
    {
        Date date;
        String dateString;
        // The SHORT/SHORT format must match how getCurrentDateWithLocale and getCurrentTime write
        // the jump fields, or parsing the default values fails.
        DateFormat dateTimeFormatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,
                                                                      getLocale());
        Date now = now();

        // attempt to get the date and time from the UI input.
        try
        {
            dateString = getJumpDate() + " " + getJumpTime();
            date = dateTimeFormatter.parse(dateString);
        }
        catch (Exception npe)
        {

            // if it fails, go with the current date/time.
            logStackTrace(npe);
            date = now;
        }

        return  new Timestamp(date.getTime());
    }

    public String getCurrentDate()
    {
        // This uses the default JVM locale, unlike getCurrentDateWithLocale.
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
        return df.format(now());
    }

    public String getCurrentDateWithLocale()
    {
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());
        return df.format(now());
    }

    public String getCurrentTime()
    {
        DateFormat timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());
        Calendar cal = Calendar.getInstance(getLocale());
        
        cal.setTime(now());

        // round to the nearest full hour
        if (cal.get(Calendar.MINUTE) < 30)
        {
            cal.set(Calendar.MINUTE, 0);
        }
        else
        {
            cal.set(Calendar.MINUTE, 0);
            // roll does not carry into the date, so 23:45 becomes 00:00 on the same day instead of
            // the next day.
            cal.roll(Calendar.HOUR_OF_DAY, 1);
        }

        return timeFormatter.format(cal.getTime());
    }

    public String getJumpTime()
    {
        return m_jumpTime;
    }

    public String getJumpDate()
    {
        return m_jumpDate;
    }

    /**
     * Sets the jump date.
     *
     * @param date the jump date
     */
    public void setJumpDate(String date)
    {
        m_jumpDate = date;
    }

    /**
     * Sets the jump time.
     *
     * @param time the jump time
     */
    public void setJumpTime(String time)
    {
        m_jumpTime = time;
    }

    public String getExampleDate()
    {
        // fixed sample date for the hint
        Calendar cal = Calendar.getInstance(getLocale());
        // Only year, month and day are set, so the remaining fields keep the current time. Only
        // the date part is formatted into the localized hint.
        cal.set(Calendar.YEAR, 2003);
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DAY_OF_MONTH, 15);

        ResourceBundle RB = ResourceBundle.getBundle(DBMsg.class.getName(),getLocale());
        MessageFormat mf = new MessageFormat(RB.getString("EXAMPLE_HINT"));
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, getLocale());
        return mf.format(new String[]{df.format(cal.getTime())});
    }

    /**
     * Logs an exceptions stack trace.
     *
     * @param t Throwable
     */
    public static final void logStackTrace(Throwable t)
    {
        StringWriter writer = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(writer));
        s_log.error(writer.toString());
    }
}
