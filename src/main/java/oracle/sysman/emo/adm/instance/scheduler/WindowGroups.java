/*
 * Supplies a three-column list of window groups (name, enabled, number of windows). The
 * constructor reads localized headings from two resource bundles and sets the GetWindowGroups
 * query and the connection on the inherited data source. The class also keeps page state: the
 * selected action, the selected row index and a cancel URL. A two-dimensional UI data source is
 * created on first request.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.DatabaseObjectsDataSource;
import oracle.sysman.util.jdbc.EMConnection;

public class WindowGroups extends DatabaseObjectsDataSource
{
    /**
     * The query text and headings are static, so every new instance overwrites the values shared
     * by all instances.
     */
    private static String sql;
    private static String[] columnNames;
    /**
     * Looked up by getColumnType with no bounds check, so only indexes 0 to 2 are valid.
     */
    private int[] columnTypes = { 100, 101, java.sql.Types.CHAR };
    private String m_selectedAction = "createLike";
    /**
     * Created on the first getTwoDUIDataSource call and reused after that.
     */
    private SchedulerObjectsTwoDUIDataSource m_twoDUIDataSource = null;
    private int m_selectedIndex = 0;
    private String m_cancelURL;
    
  	static Class dbObjectMsgClass;
  	static Class windowGroupMsgClass;    
  	
    public WindowGroups(EMConnection conn, Locale locale)
    {
        setLocale(locale);
        // Each bundle's class is resolved once and cached in a static field, and its name is used
        // as the bundle base name.
        ResourceBundle rb = ResourceBundle.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
        ResourceBundle rb2 = ResourceBundle.getBundle(((windowGroupMsgClass == null) ? (windowGroupMsgClass = classForName("oracle.sysman.db.rsc.inst.WindowGroupMsg")) : windowGroupMsgClass).getName(), getLocale());
        columnNames = new String [3];
        columnNames[0] = rb.getString("NAME");
        columnNames[1] = rb.getString("ENABLED");
        columnNames[2] = rb2.getString("NUMBER_OF_MEMEBERS");
        setColumnNames(columnNames);
        sql = WindowGroupSQLList.GetWindowGroups;
        setSql(sql);
        setEMConnection(conn);
    }

    public int getColumnType(int i)
    {
        return columnTypes[i];
    }
    
    public SchedulerObjectsTwoDUIDataSource getTwoDUIDataSource()
    {
        if(m_twoDUIDataSource == null)
            m_twoDUIDataSource = new SchedulerObjectsTwoDUIDataSource(this, "windowGroup");
        return m_twoDUIDataSource;
    }
    
    public void setSelectedAction(String s)
    {
        m_selectedAction = s;
    }

    public String getSelectedAction()
    {
        return m_selectedAction;
    }
    
    public void setSelectedIndex(int i)
    {
        m_selectedIndex = i;
    }
    
    public int getSelectedIndex()
    {
        return m_selectedIndex;
    }
    
    public void setCancelURL(String CancelURL)
    {
        m_cancelURL = CancelURL;
    }
    
    public String getCancelURL()
    {
        return m_cancelURL;
    }
    
	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError, so a missing bundle class fails
	 * as an Error instead of a checked exception.
	 */
	static Class classForName(String s)
	{
		Class class1;
		try {
			class1 = Class.forName(s);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return class1;
	}
}
