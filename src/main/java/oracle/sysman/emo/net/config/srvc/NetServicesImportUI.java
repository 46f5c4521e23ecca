/*
 * Holds a two-column table of net service names for import, pairing each local name with the name
 * to use in LDAP, which is the local name cut at its first dot. With services, populate builds the
 * rows and a parallel list of Boolean selection flags, loadNames and updateAt derive the LDAP
 * column, and setSelectedRows and validate work only on the rows of the visible page. Without
 * services (m_services null) there is no selection list, the LDAP column is the only editable
 * cell, and rows arrive through addNetService or addSelectedSrvcs. m_currNames records local names
 * so repeated additions are ignored.
 */
package oracle.sysman.emo.net.config.srvc;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.net.common.dataStore.DataStoreException;
import oracle.sysman.emSDK.data.TwoDDataSource;

import org.apache.log4j.Category;

/**
 * This file contains NetServicesImportUI class
 */
public class NetServicesImportUI extends oracle.sysman.emo.net.config.srvc.ServicesUI
{
  /**
   * Shared logger; every debug message in this class is guarded by isDebugEnabled, so the strings
   * are only built when debugging is on.
   */
  private static final Category s_log = Category.getInstance("emo.net.config.srvc"); 

  //**********************************************************************
  //							NET SERVICE IMPORT UI COLUMN NAME IDS
  //**********************************************************************
  private static String[] m_columnNameIDs =
  {
    "LOCAL_NAME"
    ,"NAME_IN_LDAP"
  };

  /**
   * Column1: Local Name
   */
  public static final int LOCAL_NAME     = 0;
  /**
   * Index of the LDAP name column, the only column isReadOnly can report as editable.
   */
  public static final int NAME_IN_LDAP   = 1;

  /**
   * current local names 
   */
  private HashMap m_currNames;

  /**
   * selection list
   */
  private List m_selectionList;

  //**********************************************************************
  //							NET SERVICE IMPORT UI COLUMN TYPES
  //**********************************************************************
  private static final int[] m_columnTypes =
  {
    0
    ,0
  };

  /**
   * Resource bundle class for the messages in validate, looked up by name on first use and cached
   * here.
   */
  static Class serviceMsgClass;

  /**
   * Bundle class for getTitle, cached the same way.
   */
  static Class sdkUiMsgClass;

  /**
   * constructor
   * @param services Services
   */
  public NetServicesImportUI (Services services)
  {
    // Both columns share the static type array, which getColumnTypes also returns.
    super(services, m_columnTypes);
  }

  /**
   * constructor without services
   */
  public NetServicesImportUI (Locale locale)
  {
    super(m_columnTypes, locale);
    // Marks names as loaded so initializeBeforeSorting never calls loadNames for this instance.
    m_namesLoaded = true;
  }

  public TwoDDataSource getNetServicesImportUI()
  {
  	return getDataSource();
  }

  /**
   * It returns the column types
   * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnTypes
   * @return the column types
   */
  public int[] getColumnTypes()
  {
    return m_columnTypes;
  }

  /**
   * It returns the column names
   * @return Strings of column name IDs
   */
  public String[] getColumnNameIDs()
  {
    return m_columnNameIDs;
  }

  /**
   * This method initiate things helpful in sorting
   * @param col int 
   */
  public void initializeBeforeSorting(int col)
  {
    // Names are filled lazily: the first sort fills every empty row through loadNames, which then
    // sets the flag so later sorts skip it.
    if (m_namesLoaded == false) loadNames();

  }

  public void populate(Locale locale) throws DataStoreException {
  	super.populate(locale);
  	// Created only here, after the rows exist; addNetService, removeNetService, loadNames and
  	// updateAt all use this map, so populate must run before them.
  	m_currNames = new HashMap(getRowCount());
  	if( m_services != null ){
  		// Flags exist only with services and start as one false per row, so flag i belongs to row
  		// i; addNetService and removeNetService keep that alignment.
  		m_selectionList = new ArrayList(getRowCount());
  		int size = m_rows.size();
  		for (int i= 0; i<size; i++){
  			m_selectionList.add(new Boolean(false));
  		}
  	}
  }

  /**
   * ldap name will be loaded at this point.
   */
  private void loadNames()
  {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("NetServicesImportUI.loadNames IN");
      }
      // Without services there is nothing to look names up from, and m_namesLoaded stays
      // unchanged.
      if (m_services == null) return;

      Object[] col;
      int size = m_rows.size();
      for (int rowIdx =0; rowIdx < size; rowIdx++) {
        col = (Object[])m_rows.get(rowIdx);
        // A row slot may still be empty; an array of getColumnCount() cells is created and stored
        // so the row can be filled in place.
        if( col == null){
          col = new Object[getColumnCount()];
          m_rows.set(rowIdx,col);
        }
        // Only rows with no local name yet are filled, so names already present, such as ones set
        // by updateAt, are kept.
        if(col[0] == null){
          String serviceName = m_services.getNameAt(rowIdx);
          // The LDAP name is the part before the first dot, or the whole name if there is none:
          // "sales.world" gives "sales", "orcl" stays "orcl".
          int index = serviceName.indexOf('.');
          if(index == -1) index = serviceName.length();
          String netServiceNameInLdap = serviceName.substring(0,index);
          m_currNames.put(serviceName, serviceName);
          col[0] = serviceName;
          col[1] = netServiceNameInLdap;
        }
      }
      if (s_log.isDebugEnabled())
      {
        s_log.debug("NetServicesImportUI.loadNames OUT");
      }
      // Set only after a full pass, so a pass cut short by an exception is run again on the next
      // sort.
      m_namesLoaded = true;
  }

  /**
   * @see ServicesUI#updateAt
   * @param row
   * @param col
   */
  protected void updateAt(int row, Object[] col)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServicesUI.updateAt OUT");
    }

    // Rows are only touched when there is a row array and services to read the name from.
    if ((col != null)&&(m_services != null))
    {
      String serviceName;
      String netServiceNameInLdap;
      // A blank local name is taken from services; an existing one is kept, and the LDAP column is
      // always rederived from it, overwriting any value already there.
      if( col[0] == null){
        serviceName = m_services.getNameAt(row);
        col[0] = serviceName;
      }
      else{
        serviceName = (String)col[0];
      }
      int index = serviceName.indexOf('.');
      if(index == -1) index = serviceName.length();
      netServiceNameInLdap = serviceName.substring(0,index);
      m_currNames.put(serviceName, serviceName);
      col[1] = netServiceNameInLdap;
      if (s_log.isDebugEnabled())
      {
        s_log.debug("NetServicesUI.updateAt OUT");
      }
      return;
    }
  }

  /**
   * @param row
   * @param col
   * @return boolean
   */
  public boolean isReadOnly(int row, int col)
  {
    // Only the LDAP name column of an instance without services is editable; with services every
    // cell is read-only.
    if ((m_services == null)&&(col == NAME_IN_LDAP)) return false;
    return true;
  }

  /**
   * Method to add a net service
   */
  public void addNetService(String name, String nameInLdap)
  {
    // A local name already recorded is ignored, so each name is added once; the new row goes at
    // the end.
    if(m_currNames.get(name) == null){
      m_rows.add(new Object[]{name, nameInLdap});
      // The new row starts unselected, keeping the flag list the same length as the rows.
      if(m_selectionList != null) m_selectionList.add(new Boolean(false));
      m_currNames.put(name, name);
    }
  }

  public void addNetService(String name)
  {
    // The duplicate check comes first so the LDAP name is only derived, by the same first-dot
    // rule, for new names.
    if(m_currNames.get(name) == null){
      int index = name.indexOf('.');
      if(index == -1) index = name.length();
      String netServiceNameInLdap = name.substring(0,index);
      addNetService(name, netServiceNameInLdap);
    }
  }

  /**
   * Removes the net service at the given row
   */
  public void removeNetService(int row)
  {
    // Any exception, such as an out-of-range row from the first get, is swallowed; in that case
    // nothing has been changed yet.
    try{
      Object[] col = (Object[])m_rows.get(row);
      if(col != null){ 
      	// Forgetting the name lets it be added again later; the flag at the same index is removed
      	// so flags stay aligned with rows.
      	m_currNames.remove(col[0]);
	if(m_selectionList != null)
      		m_selectionList.remove(row);
      }
      m_rows.remove(row);
    }
    catch(Exception ex) {}
  }

  public List getSelection()
  {
    // Returns one map per visible row, keyed "selected" with that row's Boolean, for at most 25
    // rows from the first visible one: with 60 rows and the first visible at 50 it returns 10
    // maps, at 0 it returns 25. Without a selection list the list is empty.
    ArrayList list = new ArrayList();

    if(m_selectionList != null){
      int startIndex = getIndexOfFirstVisibleRow();
      if ( getRowCount()-startIndex > 25 ){
        for(int i=0;i<25;i++){
          HashMap selection = new HashMap();
          selection.put("selected",m_selectionList.get(startIndex+i));
          list.add(selection);
        }
      } else {
       int length = getRowCount()-startIndex;
       for(int i=0;i<length;i++){
          HashMap selection = new HashMap();
          selection.put("selected",m_selectionList.get(startIndex+i));
          list.add(selection);
        }
      }
    }

    return list;
  }

  public void setSelectedRows(HttpServletRequest request, String tagName)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServicesImportUI.setSelectedRows IN m_selectionList=" + m_selectionList);
    }
    if ( m_selectionList == null )
    {
      return;
    }
    // The length parameter is the number of rows posted for this page; adding the first visible
    // index turns it into an absolute end, so with the first visible row at 25 and length 10, rows
    // 25 to 34 start out marked for deselection.
    String lengthParamName = tagName + ":length";
    String lengthParam = request.getParameter(lengthParamName);
    int count = 0;
    // Without the length parameter count stays 0, nothing is marked for deselection and only the
    // posted selections are applied.
    if ( lengthParam != null ) {
      count = Integer.parseInt(lengthParam) + getIndexOfFirstVisibleRow();
    }
    Vector toBeDeselect = new Vector();
    for ( int i= getIndexOfFirstVisibleRow(); i < count; i++ )
    {
      toBeDeselect.addElement(Integer.toString(i));
    }

    String param;
    int selectedRow;
    for (Enumeration e = request.getParameterNames();
    e.hasMoreElements();
    ) {
      //tag:selected:row=id
      param = (String)e.nextElement();
      // Parameter names follow tag:selected:row and the value is a page-relative row, so the first
      // visible index is added before the flag is set and the row is taken off the deselection
      // list.
      StringTokenizer st = new StringTokenizer(param, ":");
      if ( tagName.equals(st.nextToken()) && "selected".equals(st.nextToken()) ) {
        selectedRow = Integer.parseInt(request.getParameter(param)) + getIndexOfFirstVisibleRow();
        toBeDeselect.remove(Integer.toString(selectedRow));
        m_selectionList.set(selectedRow, new Boolean(true));
      }
    }
    // Rows on the page that were not posted as selected are cleared; rows outside the page keep
    // their flags.
    for ( Enumeration e = toBeDeselect.elements();
    e.hasMoreElements();
    ) {
      String selectedRowStr = (String)e.nextElement();
      int deSelectRow = Integer.parseInt(selectedRowStr);
      m_selectionList.set(deSelectRow, new Boolean(false));
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServicesImportUI.setSelectedRows OUT");
    }
  }

  public void validate(HttpServletRequest request, String tagName, Hashtable errors, Locale locale)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServicesImportUI.validate IN");
    }

    ResourceBundle rBundle = ResourceBundle.getBundle((serviceMsgClass == null ? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) :serviceMsgClass).getName(), locale);

    String lengthParamName = tagName + ":length";
    String lengthParam = request.getParameter(lengthParamName);
    if(s_log.isDebugEnabled()) s_log.debug("lengthParam="+lengthParam);
    int count = 0;
    Vector invalidNames = new Vector();
    HashMap duplicateNames = new HashMap();
    HashMap currNames = new HashMap();
    if ( lengthParam != null ) {
      // Same absolute end as in setSelectedRows: first visible row plus the posted length.
      count = Integer.parseInt(lengthParam) + getIndexOfFirstVisibleRow();
    }
    if(s_log.isDebugEnabled()) s_log.debug("count="+count);
    for ( int i= getIndexOfFirstVisibleRow(); i < count; i++ )
    {
      // Only selected rows of the page are checked, or every row of the page when there is no
      // selection list.
      if((m_selectionList == null) || (((Boolean)m_selectionList.get(i)).booleanValue())){
        if(s_log.isDebugEnabled()) s_log.debug("Row ="+i);
        Object[] col = (Object[])m_rows.get(i);
        String name = (String)col[0];
        if(s_log.isDebugEnabled()) s_log.debug("Col=0" + "name="+name);

        String nameInLdap = (String)col[1];
        if(s_log.isDebugEnabled()) s_log.debug("Col=1" + "nameInLdap="+nameInLdap);
        // An LDAP name that still contains a dot is invalid.
        if(nameInLdap.indexOf('.') != -1)
        {
          invalidNames.add(nameInLdap);
        }

        // A local name seen twice among the checked rows counts as a duplicate.
        if( currNames.get(name) == null) currNames.put(name,name);
        else
          duplicateNames.put(name,name);
      }
    }
    if(s_log.isDebugEnabled()) s_log.debug("invalidNames.size()="+invalidNames.size());
    if(s_log.isDebugEnabled()) s_log.debug("duplicateNames.size()="+duplicateNames.size());

    // At most one error of each kind is added to the caller's table, whatever the number of
    // offending rows; entries already in the table are left as they are.
    if(invalidNames.size() > 0) {
      errors.put("INVALID_NAME_FOR_LDAP_KEY", rBundle.getString("INVALID_NAME_FOR_LDAP"));
    }
    if(duplicateNames.size() > 0){
      errors.put("DUPLICATE_NAMES_KEY", rBundle.getString("DUPLICATE_NAMES_KEY"));
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetServicesImportUI.validate OUT: errors.isEmpty()="+errors.isEmpty());
    }
  }

  public void addSelectedSrvcs(NetServicesImportUI currentSrvc)
  {
  	// Walks every row of the other instance, not just its visible page, copying its selected rows,
  	// or all rows if it has no selection list; addNetService drops names already held here.
  	int currentCount = currentSrvc.getRowCount();
  	for( int i = 0; i < currentCount; i++){
		if((currentSrvc.m_selectionList == null) || ((Boolean)currentSrvc.m_selectionList.get(i)).booleanValue()){
  			Object[] col = (Object[])currentSrvc.m_rows.get(i);
  			this.addNetService((String)col[0], (String)col[1]);
  		}
  	}
  }
  public String getTitle()
  {
    // Looked up without a locale, so the default locale's bundle is used; the header fills
    // argument 0 of the TITLE pattern.
    ResourceBundle rBundle = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) :sdkUiMsgClass).getName());
    String formatString = rBundle.getString("TITLE");
    Object[] args = new Object[1];
    args[0] = getHeader();
    java.text.MessageFormat mf = new java.text.MessageFormat(formatString);
    return mf.format(args);
  }

  /**
   * Set by the caller and read by getTitle; null until set.
   */
  private String m_header;
  public void setHeader(String header) {m_header = header;}
  public String getHeader() {return m_header;}

  /**
   * Description text kept for the caller through its getter; nothing else in this class reads it.
   */
  private String m_desc;
  public void setDescription(String desc) {m_desc = desc;}
  public String getDescription() {return m_desc;}

    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError
     */
    static Class classForName(String cname){
        try{
            return Class.forName(cname);
        } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
