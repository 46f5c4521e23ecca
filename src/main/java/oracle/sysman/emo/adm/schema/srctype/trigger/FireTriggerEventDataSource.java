/*
 * Shows a trigger's events as a three-column table of event name, fire flag and event kind. The
 * rows are rebuilt from the trigger bean by getEventColumns whenever the constructor or
 * refreshEventColumns runs. The system events are chosen by the trigger's timing and by whether
 * its object type is DATABASE, and DDL events are then added by database version. Only the fire
 * flag is writable: setDataAt updates the cached row and forwards the flag to the bean, so the
 * bean holds the state that later rebuilds read back through isFireTrigger.
 */
package oracle.sysman.emo.adm.schema.srctype.trigger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * The DataSource for the table viewer in the TriggerPage.
 */
public class FireTriggerEventDataSource extends AbstractTwoDDataSource {
    // --------------------------
    // attributes
    // --------------------------
    private static final String[] m_columnIds = { "EVENT", "TRIGGER_FIRE_EVENT", "TRIGGER_EVENT_TYPE" };
    // Column types: text, boolean, text
    private static final int[] columnTypes = { 0, 3, 0 };

    // Internal cache
    private String[] m_columnNames = null;
    /**
     * Created on the first call to getFireTriggerEventUI and reused after that.
     */
    private FireTriggerEventUIDataSource m_fireTriggerEventUIDS = null;
    /**
     * Cached rows read by getRowCount, getDataAt and setDataAt; each refresh replaces the whole
     * list.
     */
    TriggerEventList m_events;

    Trigger m_triggerBean;
    ResourceBundle m_tempRb = null;
    /**
     * The after lists also serve instead-of triggers, because any timing other than 0 takes the
     * after branch. The schema lists omit STARTUP and SHUTDOWN.
     */
    private String[] afterDBEvents =   { "LOGON", "SERVERERROR", "STARTUP", "SUSPEND" };
    private String[] beforeDBEvents =  { "LOGOFF", "SHUTDOWN" };
    private String[] afterSDBEvents =  { "LOGON", "SERVERERROR", "SUSPEND" };
    private String[] beforeSDBEvents = {"LOGOFF"};
    /**
     * Used only when the version is at least 8.1 but below 8.1.6; from 8.1.6 on, the longer list
     * replaces it.
     */
    private String[] DDL815Events =    { "ALTER", "CREATE", "DROP" };
    private String[] DDL816Events =    { "ALTER", "ANALYZE", "ASSOCIATE STATISTICS", "AUDIT", 
                                         "COMMENT", "CREATE", "DISASSOCIATE STATISTICS", "DROP", "GRANT", "NOAUDIT", 
                                         "RENAME", "REVOKE", "TRUNCATE", "DDL" };

    // ----------------------------
    // constructor(s)
    // ----------------------------

    /**
     * Construct an instance of this class.
     * 
     * @param p_triggerBean
     *            The associated trigger bean
     */
    public FireTriggerEventDataSource(Trigger p_triggerBean) throws AdminObjectException {

        m_triggerBean = p_triggerBean;
        // The object type must not be null, because getEventColumns calls equals on it.
        String currObjType = m_triggerBean.getObjectType();
        refreshEventColumns(currObjType);
    }

    // -------------------------------
    // refreshEventColumns()
    // -------------------------------
    public void refreshEventColumns(String objType) throws AdminObjectException {
        // Replacing the rows loses nothing set through the table, because setDataAt already passed
        // each flag to the bean that the rebuild reads.
        m_events = getEventColumns(objType);

    }

    // -------------------------------
    // getFireTriggerEventUI()
    // -------------------------------
    /**
     * Return the UI data source for this data source, creating it on first use.
     */
    public FireTriggerEventUIDataSource getFireTriggerEventUI() {
        if (m_fireTriggerEventUIDS == null)
            m_fireTriggerEventUIDS = new FireTriggerEventUIDataSource(this);
        return m_fireTriggerEventUIDS;
    }

    // -------------------------------
    // getColumnCount()
    // -------------------------------
    /**
     * Return the number of columns.
     */
    public int getColumnCount() {
        // Must match the lengths of m_columnIds and columnTypes, which getColumnNames and
        // getColumnType index by column.
        return (3);
    }

    // -------------------------------
    // getColumnNames()
    // -------------------------------
    /**
     * Return the names of the columns for the header of a table viewer.
     */
    public String[] getColumnNames() {
        // The bundle class is resolved once and kept in triggerMsgClass; if it cannot be found,
        // classForName throws NoClassDefFoundError. The bundle is still looked up on every call,
        // even after the names are cached.
        ResourceBundle rb = ResourceBundle.getBundle(triggerMsgClass == null ? (triggerMsgClass = classForName("oracle.sysman.db.rsc.schm.TriggerMsg")).getName()
                : triggerMsgClass.getName(), getLocale());
        // The names are cached on the first call, so the locale in effect then fixes them. A
        // missing key leaves null at that position instead of failing.
        if (m_columnNames == null) {
            m_columnNames = new String[m_columnIds.length];
            for (int i = 0; i < m_columnIds.length; i++) {
                try {
                    m_columnNames[i] = rb.getString(m_columnIds[i]);
                } catch (MissingResourceException e) {
                } // ignore
            }
        }
        return m_columnNames;
    }

    // -------------------------------
    // getRowCount()
    // -------------------------------
    /**
     * Return the number of rows.
     */
    public int getRowCount() {
        return m_events.size();
    }

    // -------------------------------
    // getDataAt()
    // -------------------------------
    /**
     * Return the object at the specified row and column.
     */
    public Object getDataAt(int row, int col) {
        // Return the specified column of the specified row.
        TriggerEvent result = null;
        // A row outside 0 to getRowCount()-1 makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException.
        result = (TriggerEvent) m_events.elementAt(row);

        switch (col) {
        case 0:
            return result.m_eventName;
        case 1:
            // Boxed to match column type 3 declared for this column in columnTypes.
            return new Boolean(result.m_fireTrigger);
        case 2:
            return result.m_eventType;

        default:
            return null;
        }

    }

    // -------------------------------
    // getColumnType()
    // -------------------------------
    /**
     * Return the type of the specified column. The types are specified as integer
     * constants defined by TwoDDataSource.
     */
    public int getColumnType(int col) {
        // A column outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return columnTypes[col];
    }

    // -------------------------------
    // objectToBoolean()
    // -------------------------------
    private boolean objectToBoolean(Object o) {
        // A Boolean is used as is, and an Integer is true when nonzero. Anything else goes through
        // toString and is true only for "true" or "on" in any case, so "ON" gives true and "yes"
        // gives false. The value must not be null.
        if (o instanceof Boolean)
            return ((Boolean) o).booleanValue();
        else if (o instanceof Integer)
            return ((Integer) o).intValue() != 0;
        else {
            String s = o.toString();
            if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("on"))
                return true;
            else
                return false;
        }

    }

    // -------------------------------
    // setDataAt()
    // -------------------------------
    /**
     * Set the value of the object at the specified row and column. Only the fire
     * trigger column is writable; the change is passed on to the trigger bean.
     */
    public void setDataAt(int row, int col, Object o) {
        TriggerEvent result = null;
        result = (TriggerEvent) m_events.elementAt(row);
        switch (col) {
        case 1:
            result.m_fireTrigger = objectToBoolean(o);
            // Renaming ERROR to SERVERERROR gives the bean the same event name that
            // DBTriggerInitializer stores when it reads events.
            if (result.m_eventName.equalsIgnoreCase("ERROR"))
                result.m_eventName = "SERVERERROR";
            // The cached row is updated first, so the table and the bean agree without a refresh.
            m_triggerBean.setEventFireTrigger(result.m_eventName, result.m_fireTrigger);
            break;
        default:
            break;
        }

    }

    // -------------------------------
    // isReadOnly()
    // -------------------------------
    public boolean isReadOnly(int row, int col) {
        // Only the fire flag column is editable, which matches setDataAt ignoring every other
        // column.
        switch (col) {
        case 1:
            return false;
        default:
            return true;
        }
    }

    // -------------------------------
    // isEventSelected()
    // -------------------------------
    /**
     * Checks if at least one event was selected.
     * 
     * @return true if at least one event is selected
     */
    public boolean isEventSelected() throws AdminObjectException {
        // Builds a fresh list from the bean's current object type and flags instead of reading
        // m_events, so it also reflects changes made outside this table.
        Vector eventsList = getEventColumns(m_triggerBean.getObjectType());
        TriggerEvent oneEvent = null;
        for (int i = 0; i < eventsList.size(); i++) {
            oneEvent = (TriggerEvent) eventsList.elementAt(i);
            if (oneEvent.m_fireTrigger == true)
                return true;
        }
        return false;
    }

    // -------------------------------
    // getEventColumns()
    // -------------------------------
    private TriggerEventList getEventColumns(String objectType) throws AdminObjectException {
        TriggerEventList eventList = new TriggerEventList();
        boolean isDatabase = objectType.equals(Trigger.DATABASE);
        // Any timing other than 0 counts as after. For example, an AFTER trigger on DATABASE gets
        // the four rows LOGON, SERVERERROR, STARTUP and SUSPEND before the DDL rows.
        boolean isBefore = m_triggerBean.getBeforeAfterInsteadof() == 0;
        if (isBefore) {
            if (isDatabase) {
                for (int i = 0; i < beforeDBEvents.length; i++) {
                    TriggerEvent newEvent = new TriggerEvent();
                    newEvent.m_eventName = beforeDBEvents[i];
                    newEvent.m_fireTrigger = m_triggerBean.isFireTrigger(newEvent.m_eventName);
                    newEvent.m_eventType = "Database";
                    eventList.addElement(newEvent);
                }
            } else { // schema
                for (int i = 0; i < beforeSDBEvents.length; i++) {
                    TriggerEvent newEvent = new TriggerEvent();
                    newEvent.m_eventName = beforeSDBEvents[i];
                    newEvent.m_fireTrigger = m_triggerBean.isFireTrigger(newEvent.m_eventName);
                    newEvent.m_eventType = "Database";
                    eventList.addElement(newEvent);
                }
            }
        } else { // after
            if (isDatabase) {
                for (int i = 0; i < afterDBEvents.length; i++) {
                    TriggerEvent newEvent = new TriggerEvent();
                    newEvent.m_eventName = afterDBEvents[i];
                    newEvent.m_fireTrigger = m_triggerBean.isFireTrigger(newEvent.m_eventName);
                    newEvent.m_eventType = "Database";
                    eventList.addElement(newEvent);
                }
            } else { // Schema
                for (int i = 0; i < afterSDBEvents.length; i++) {
                    TriggerEvent newEvent = new TriggerEvent();
                    newEvent.m_eventName = afterSDBEvents[i];
                    newEvent.m_fireTrigger = m_triggerBean.isFireTrigger(newEvent.m_eventName);
                    newEvent.m_eventType = "Database";
                    eventList.addElement(newEvent);
                }
            }
        }
        

        // The 8.1.6 check must come first because 8.1.6 also satisfies the 8.1 check. Below 8.1,
        // no DDL rows are added. For example, an after schema trigger on 8.1.6 gets 3 plus 14, or
        // 17 rows.
        if (m_triggerBean.isDBVersionEqualOrHigher("8.1.6")) {
            for (int i = 0; i < DDL816Events.length; i++) {
                TriggerEvent newEvent = new TriggerEvent();
                newEvent.m_eventName = DDL816Events[i];
                newEvent.m_fireTrigger = m_triggerBean.isFireTrigger(newEvent.m_eventName);
                newEvent.m_eventType = "DDL";
                eventList.addElement(newEvent);
            }
        } else if (m_triggerBean.isDBVersionEqualOrHigher("8.1")) {
            for (int i = 0; i < DDL815Events.length; i++) {
                TriggerEvent newEvent = new TriggerEvent();
                newEvent.m_eventName = DDL815Events[i];
                newEvent.m_fireTrigger = m_triggerBean.isFireTrigger(newEvent.m_eventName);
                newEvent.m_eventType = "DDL";
                eventList.addElement(newEvent);
            }
        }
        return eventList;
    }
    
    /**
     * Filled in on the first call to getColumnNames and reused after that.
     */
    static Class triggerMsgClass;

    /**
     * Turns the checked ClassNotFoundException into an error so that callers such as
     * getColumnNames need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
