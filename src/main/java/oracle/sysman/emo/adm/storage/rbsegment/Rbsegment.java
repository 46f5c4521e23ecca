/*
 * Models a rollback segment for the storage admin pages. Editable shrink settings live in
 * RbsegmentAttributes objects, segment details come from a lazily created RbsegmentComponent, and
 * the shrink DDL is produced by RbsegmentSQLGenerator. setResourceBundleUnits loads message
 * bundles and unit labels into static fields, so it must run before validation, shrinking or unit
 * conversion; both initializeAll variants call it first. Errors are reported by putting messages
 * into a caller-supplied Hashtable rather than by throwing. Action menus come from the database's
 * object descriptor, narrowed by whether the component reports the segment as ONLINE.
 */
package oracle.sysman.emo.adm.storage.rbsegment;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.SelectTablespaceDataSource;
import oracle.sysman.emo.adm.SelectTablespaceObject;
import oracle.sysman.emo.adm.SelectTablespaceUIDataSource;
import oracle.sysman.emo.adm.em2go.DBObjectDescriptorsEm2go;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.w3c.dom.Node;

public class Rbsegment extends DBObject
{
	//----------------------------------------------------------------
	protected RbsegmentComponent m_component;

	// This method should be overridden by all subclasses of EMObject
	public EMObjectInitializer getInitializer()
	{
		// Only initialization type 0 has an initializer; any other type gets null.
		if (getInitializationType() == 0)
		{
			return RbsegmentInitializer.getInstance();
		}
		else
		{
			return null;
		}
	}
	
	//----------------------------------------------------------------
	// This method should be overridden by all subclasses of EMAdmObject that need
	// to be initialized via an Xml DOM Document.
	public void initializeAll(Node xmlDOMDocument, EMConnection connection, 
			String path, int objectType) throws AdminObjectException
	{
	  setResourceBundleUnits();
		// An existing segment loads from the XML node and then passes that node to its component;
		// create mode rejects XML loading with an exception.
		if (!isCreating())
		{	
			initialize( xmlDOMDocument, connection, path, objectType);
			getRbsegmentComponent().initialize(xmlDOMDocument);
		}
		else  throw new AdminObjectException("Initialize with xml not supported for Create. ");
	}
		
	
	// This method should be overridden by all subclasses of EMAdmObject that need
	// to be initialized via an Xml DOM Document.
	public EMObjectXmlInitializer getXmlInitializer()  
	{
		return	RbsegmentXmlInitializer.instance();	  	
	}
	
	// This method should be overridden by all subclasses of EMObject that need
	// to support operations on their attributes, component attributes and their 
	// properties. 
	public EMObjectSQLGenerator getSQLGenerator() { return RbsegmentSQLGenerator.getInstance(); }
  
	//----------------------------------------------------------------
	public void initializeAll () 
		throws AdminObjectException
	{
	  setResourceBundleUnits();
		// In create mode only the bundles and unit labels are set up, and nothing is read from the
		// database.
		if (!isCreating())
		{	
			initialize();
			getRbsegmentComponent().initialize();
		}
	}
	
	//----------------------------------------------------------------
	public Rbsegment()
	{
		// Current and original attributes are separate instances, so edits to the current set
		// leave the original as the baseline.
		m_component = null;
		setCurrentAttributes(new RbsegmentAttributes());
		setOriginalAttributes(new RbsegmentAttributes());
	}
	
	//----------------------------------------------------------------
	protected static ResourceBundle m_rbDBObject;
	/**
	 * These bundles are static and are replaced on each setResourceBundleUnits call, so the locale
	 * loaded last applies to every instance.
	 */
	protected static ResourceBundle m_rbDBObjectCmd;
	protected static ResourceBundle m_rbRbsegment;

	public void setResourceBundleUnits()
	{  setResourceBundleUnits(getLocale()); }


	public void setResourceBundleUnits(Locale locale)
	{
 		// A null locale falls back to the object's own locale.
 		if (locale == null) locale = getLocale();
		m_rbDBObject =
			ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), locale);
		m_rbDBObjectCmd =
        ResourceBundle.getBundle((dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass).getName(), locale);
		m_rbRbsegment =
			ResourceBundle.getBundle((rbsegmentMsgClass == null ? (rbsegmentMsgClass = classForName("oracle.sysman.db.rsc.stor.RbsegmentMsg")) : rbsegmentMsgClass).getName(), locale);
		// Index 0 holds the bytes label, 1 the kilobytes label and 2 the megabytes label;
		// getUnitsIndex and getUnitsStringFromIndex map these to 1-based codes.
		m_units = new String[3];
		m_units[0] = m_rbRbsegment.getString("TXT_BYTES");
		m_units[1] = m_rbDBObject.getString("KBYTES");
		m_units[2] = m_rbDBObject.getString("MBYTES");

	}		

	/**
	 * Runs at the start of creation so m_bAutoUndoMode is filled before later steps read it; the
	 * return value is not used here.
	 */
	public void initCreating()
    {
    	//fetch m_bAutoUndoMode for later use in the create wizard
    	isAutoUndoMode();
		}

	//query from database whether the system is AUTO undo mode
	public boolean isAutoUndoMode()
	{
		// Starts empty, so a missing row or a failed query leaves the result false.
		String	undoMngmnt = "";
		PreparedStatement pstmt = null;
		ResultSet rs = null; 
		EMConnection connection = getEMConnection();
		try{
			String sql_ManageUndoData = "select value from v$parameter where name = 'undo_management'";
			pstmt = connection.prepareStatement(sql_ManageUndoData);
    	rs = pstmt.executeQuery();
    	if(rs.next()){
    		undoMngmnt = rs.getString(1);
    	}	
		}catch(SQLException e){
		}finally{
			JDBCUtil.close(pstmt, rs); 
		}
		// The match is case-sensitive, so only the exact value AUTO gives true; the result is also
		// stored in m_bAutoUndoMode.
		m_bAutoUndoMode = undoMngmnt.equals("AUTO");
    return m_bAutoUndoMode;
	}

	//----------------------------------------------------------------
	protected boolean m_bAutoUndoMode = false;
    
	public static final String TEXT_KEY = "textKey";
	public static final String VALUE_KEY = "valueKey";
	private int m_subTabBarSelectedIndex = 0;

	public RbsegmentComponent getRbsegmentComponent()
	{
		// Built once and linked back to this object through setup; later calls reuse it.
		if (m_component == null) 
		{
			m_component = new RbsegmentComponent();
			m_component.setup(this);
		}
		return m_component;
	}

	//----------------------------------------------------------------
	public String getRbsegmentName()
	{
		return BeanUtils.prepForDisplay(getName());	
	}
	
	public void setRbsegmentName(String name) 
	{ 
		setName(BeanUtils.prepForSQL(name)); 
	}
	
	//----------------------------------------------------------------
	public String getShrinkOption()
	{ 
		return ((RbsegmentAttributes)getCurrentAttributes()).shrinkOption; 
	}
	
	/**
	 * The argument must not be null, since trim is called on it.
	 */
	public void setShrinkOption(String shrinkOption)
	{ 
		((RbsegmentAttributes)getCurrentAttributes()).shrinkOption = shrinkOption.trim(); 
	}
	
	//----------------------------------------------------------------
	public String getShrinkSize()
	{ 
		return ((RbsegmentAttributes)getCurrentAttributes()).shrinkSize; 
	}
	
	public void setShrinkSize(String shrinkSize)
	{ 
		((RbsegmentAttributes)getCurrentAttributes()).shrinkSize = shrinkSize.trim(); 
	}
	
	//----------------------------------------------------------------
	protected static String m_units[];

	public String[] getUnits()
	{
		return m_units;
	}

	// Maps a units label to its index: 1 bytes, 2 KB, 3 MB
	protected int getUnitsIndex(String unitsStr)
	{
		// A label that matches none of the three, such as one loaded for a different locale, falls
		// back to 1. For example, the kilobytes label equals m_units[1] and returns 2.
		int ret = 1;
		if (unitsStr.equals(m_units[0]))
			ret = 1;
		else if (unitsStr.equals(m_units[1]))
			ret = 2;
		else if (unitsStr.equals(m_units[2]))
			ret = 3;
		return ret;
	}

	protected String getUnitsStringFromIndex(int index)
	{
		String ret;
		// Reverses getUnitsIndex: 3 returns m_units[2], the megabytes label, while an out-of-range
		// index such as 0 or 4 returns the bytes label.
		switch (index)
		{
			case 1:
				ret = m_units[0];
				break;
			case 2:
				ret = m_units[1];
				break;
			case 3:
				ret = m_units[2];
				break;
			default:
				ret = m_units[0];
				break;
		}			
		return ret;
	}

	// Wrapper function for subclasses that need to work with units 
	// as string.
	public String getShrinkUnits()
	{ 
		return getUnitsStringFromIndex(((RbsegmentAttributes)getCurrentAttributes()).shrinkUnits); 
	}
	
	/**
	 * Stores the 1-based code rather than the label, and the argument must not be null.
	 */
	public void setShrinkUnits(String shrinkUnits)
	{
		((RbsegmentAttributes)getCurrentAttributes()).shrinkUnits = getUnitsIndex(shrinkUnits.trim()); 
	}

	public void shrinkRbsegment(Hashtable error)
	{
		// With no connection, the localized not-available message is reported and no SQL is built.
		if (getEMConnection()==null)
		{
			error.put("mainText", m_rbDBObjectCmd.getString("DATABASE_NOT_AVAILABLE"));
			return;
		}
		
		// The cast needs getSQLGenerator to return an RbsegmentSQLGenerator, which this class's
		// override does.
		String stmt = ((RbsegmentSQLGenerator)getSQLGenerator()).getShrinkSQL(this);
		
		try
		{
			EMConnection conn = getEMConnection();
    		
			conn.executeDDL(stmt );
		}
		catch (SQLException se)
		{
    		// The database error text is reported under the same mainText key used for the
    		// missing-connection case.
    		error.put("mainText", se.getMessage());
    	}
	}
	
	//----------------------------------------------------------------
	// Validation function used for Create.
	public void  validate( Hashtable errors)
	{
		// A missing or empty name is recorded under the rbsegmentName key, and the component still
		// validates, so all errors are gathered in one pass.
		if (getName() == null || getName().equals("")) 
		{
  			errors.put("rbsegmentName", m_rbRbsegment.getString("TXT_SPECIFY_NAME"));
		}
		m_component.validate(errors);
	}
	
	public Link[] getSubTabBarLinks()
	{  
		// A single General tab whose URL sends the goto event with the value general.
		Link[] ret = {createLink("General", 
		resolveURLPrefix("/database/storage/rbsegment?event=goto&value=general"), "d" )}; 
		return ret;
	}

	private Link createLink(String text, String destination, String name)
	{
		Link link = new Link();
		link.setText(text);
		link.setDestination(destination);
		link.setName(name);
		return link;
	}

	public int getSubTabBarSelectedIndex()
	{
		return m_subTabBarSelectedIndex;
	}
	
	public void setSubTabBarSelectedIndex(int selectedIndex)
	{
		m_subTabBarSelectedIndex = selectedIndex;
	}

	private SelectTablespaceObject m_selectTablespaceObject = null;

	public SelectTablespaceObject getSelectTablespaceObject()
	{
		// Built through the factory on first request, then given this object's locale, connection
		// and return destination.
		if (m_selectTablespaceObject == null)
		{
			try
			{
				m_selectTablespaceObject = (SelectTablespaceObject)
					AdminObjectFactory.getObjectForCreate(
						(selectTablespaceObjectClass == null ? (selectTablespaceObjectClass = classForName("oracle.sysman.emo.adm.SelectTablespaceObject")) : selectTablespaceObjectClass).getName());
				m_selectTablespaceObject.setLocale(getLocale());
				m_selectTablespaceObject.setEMConnection(getEMConnection());
				m_selectTablespaceObject.setDestination(resolveURLPrefix("/database/storage/rbsegment"));
				// sort ascending by the first column
				((SelectTablespaceDataSource)m_selectTablespaceObject
					.getTablespaceDataSource().getTwoDDataSource()).sort(0, true);
			}
			catch (AdminObjectException e)
			{
				//Ignore when this occurs, as it should never happen
			}
		}
		// If the factory threw, the field stays null and null is returned, and the next call tries
		// again.
		return m_selectTablespaceObject;
	}

	public SelectTablespaceUIDataSource getTablespaceDataSource()
	{
		return getSelectTablespaceObject().getTablespaceDataSource();
	}
	
	public void setSelectTablespacePageFirstVisibleRow(int firstVisibleRow)
	{
		getTablespaceDataSource().setIndexOfFirstVisibleRow(firstVisibleRow);
	}
	
  public ListDataObjectList getActionsList()
  {
			// Pairs each localized label with its operation id by position, storing them under
			// VALUE_KEY and TEXT_KEY. The two arrays come from separate getOperationsId calls, so
			// positions line up as long as the status does not change between them.
			ListDataObjectList actions = new ListDataObjectList();
        String[] actionsText = getOperationsText();
        String[] actionsId = getOperationsId();
        for (int i = 0; i < actionsText.length; i++)
        {
            DictionaryData dd = new DictionaryData();
            dd.put(VALUE_KEY, actionsId[i]);
            dd.put(TEXT_KEY, actionsText[i]);
            actions.addItem(dd);
        }
        return actions;
    }
    
    public String[] getOperationsText()
    {
        String[] actionsId = getOperationsId();
        // A null id list gives null rather than an empty array.
        if (actionsId  == null) return null;
        ResourceBundle rb = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
        int size = actionsId.length;
        String actions[] = new String[size];
        for (int i = 0; i < size; i++)
        {
            // Each id is a key in the DBObjectMsg bundle; a missing key makes ResourceBundle throw
            // MissingResourceException.
            actions[i] = rb.getString(actionsId[i]);
        }
        return actions;
    }
    
    public String[] getOperationsId()
    {
    	String actionsId[] =
        (DBObjectDescriptorsEm2go
                .getDescriptor("RB_SEGMENT", getEMConnection()))
				.getOperations();
			// The descriptor must list at least three operations. An ONLINE status, in any case,
			// offers entries 1 and 2, while any other status offers entries 0 and 2. So entry 2
			// appears either way, and entries 0 and 1 are chosen by status.
			if(getRbsegmentComponent().getStatus().equalsIgnoreCase("ONLINE"))
			{
				String actionsOnline [] ={actionsId[1], actionsId[2]};
				return actionsOnline;
			}
			else
			{
				String actionsOffline [] ={actionsId[0], actionsId[2]};
				return actionsOffline;
			}
    }

	//	Class objects, looked up by name on first use and then cached
	static Class dbObjectMsgClass;
    static Class dbObjectCommandMsgClass;
	static Class rbsegmentMsgClass;
	static Class selectTablespaceObjectClass;

	static Class classForName(String className)
	{
		try
		{
			// A missing class is rethrown as NoClassDefFoundError with the original message, so
			// callers need not handle a checked exception.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// This should never happen
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
