/*
 * Backs a table of services whose rows start as empty Object arrays and are filled only when a
 * cell is read. Column headings are looked up from a localized resource bundle by the IDs a
 * subclass supplies, and populate rebuilds headings and rows for a locale. A null cell read
 * through getDataAt calls the subclass's updateAt for that row, while sorting on the name column
 * first fills every missing name through loadNames. getUrlAt turns a cell into an edit link on the
 * default controller URL.
 */
package oracle.sysman.emo.net.config.srvc;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.net.common.dataStore.DataStoreException;
import oracle.sysman.emo.net.common.CommonDataSource;

import org.apache.log4j.Category;

// This is the UI support model for Services.

public abstract class ServicesUI extends CommonDataSource
{

  protected Services m_services;
  protected int      m_displayFormat;

  private static final Category s_log = 
      Category.getInstance("emo.net.config.srvc");
        
  private String m_defaultControllerURL = null;

  protected Locale m_locale;

  protected boolean m_namesLoaded;

  protected ServicesUI(Services services, int []columnTypes)
  {
    // The locale comes from the services object when there is one; otherwise it stays null and the
    // next constructor falls back to the default.
    this(services, columnTypes, services != null ? services.getLocale() : null);
  }

  private ServicesUI(Services services, int []columnTypes, Locale locale)
  {
    super(columnTypes);

    m_services = services;
    if (m_services != null)
    {
      // With no services object the display format keeps its default of 0.
      m_displayFormat = m_services.getSearchObject().getFormatType();
    }
    m_namesLoaded = false;
    // The alternate-text key reports that no search has run until searchDone switches it.
    m_alterTextID = "NO_SEARCH_CONDUCTED";
    String columnNameIDs[] = getColumnNameIDs();
    m_columnNames = new String[columnNameIDs.length];
    m_locale = locale != null ? locale : Locale.getDefault();
    // The bundle class is resolved once and cached in a static field; classForName turns a missing
    // class into an error.
    ResourceBundle resourceBundle = ResourceBundle.getBundle(
                                                             ((serviceMsgClass == null) ? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), m_locale);

    for (int i = 0; i < columnNameIDs.length; i++)
      m_columnNames[i] = resourceBundle.getString(columnNameIDs[i]);

    initializeColumnSortStatus();
  }
  
  protected ServicesUI(int []columnTypes, Locale locale)
  {
    this(null, columnTypes, locale);
  }

  abstract public int[] getColumnTypes();

  public void setDefaultControllerURL(String controllerURL)
  {
       m_defaultControllerURL = controllerURL;
  }

  public String getUrlAt(int rowIndex, int columnIndex)
  {
     // Concatenating with an empty string turns a null cell into the text "null".
     String ret = "" + getDataAt(rowIndex, columnIndex);
     if(ret !=null)
     {
        try{

        // A value such as "my svc" is encoded as "my+svc"; if encoding throws, the raw text is
        // used.
        ret = URLEncoder.encode(ret,"UTF-8");

        if(s_log.isDebugEnabled())
        {
        s_log.debug("UTL AT::ENCRYPTINGGGGGGGGG SRVC Name  as <" + ret + ">");
        }
        }
        catch(Exception e)
        {
        e.printStackTrace();
        }
    }
    // The result has the form controllerURL?id=value&event=edit, using whatever URL was last set.
    String url = m_defaultControllerURL + "?"+ "id" +"="+ ret +"&event="+"edit";
    return url;
  }

  abstract protected String[] getColumnNameIDs();

  public void searchDone()
  {
    m_alterTextID = "NO_SEARCH_RES";
  }

  public void populate(Locale locale) throws DataStoreException
  {
    if(m_services != null)
    	m_displayFormat = m_services.getSearchObject().getFormatType();

    m_columnTypes = getColumnTypes();
    
    String[] columnNameIDs = getColumnNameIDs();
    m_columnNames = new String[columnNameIDs.length];

    ResourceBundle resourceBundle = ResourceBundle.getBundle(
                                                             ((serviceMsgClass == null) ? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), locale);

    for (int i = 0; i < columnNameIDs.length; i++)
      m_columnNames[i] = resourceBundle.getString(columnNameIDs[i]);

    // The locale is stored so getAlternateText uses the same language as the headings.
    m_locale = locale;

    // Row count matches the service count, or 0 when no services object exists.
    int servicesCount = m_services != null ? m_services.getServicesCount() : 0;
    m_rows = new ArrayList(servicesCount);
    if(s_log.isDebugEnabled())
    {
    s_log.debug("net Services count : " + servicesCount + " row size=" + m_rows.size());
    }
    // Add empty rows; their contents are filled in on first access
    if(s_log.isDebugEnabled())
    {
    s_log.debug("Adding dummy rows");
    }

    int length = columnNameIDs.length;

    // Each row is as wide as the heading list and all its cells are null until read.
    for (int i = 0; i < servicesCount; i++)
      m_rows.add(new Object[length]);

    if(s_log.isDebugEnabled())
    {
    s_log.debug("Adding dummy rows DONW!!");
    }

    // Sort state and comparators are reset for the new rows, and the first row is selected.
    initializeColumnSortStatus();
    setColumnComparators();
    setSelectedIndex(0);
  }

  public void itemAdded()
  {
    // The new row goes at the end with every cell empty, so it fills on first read.
    m_rows.add(new Object[getColumnCount()]);
  }

  public void itemChangedAt(int index) throws Exception
  {
    changeDataAt(index);
  }

  private void loadNames()
  {
    if(s_log.isDebugEnabled())
    s_log.debug("ServicesUI.addName IN");
    if (m_services == null)  return;

    Object row[];
    int count = m_rows.size();

    for (int i = 0; i < count; i++)
    {
      row = (Object[]) m_rows.get(i);

      // A missing row is replaced so the name can be stored.
      if (row == null)
      {
        row = new Object[getColumnCount()];
        m_rows.set(i, row);
      }

      // Only empty name cells are filled, so names already set by updateAt are kept; row i is
      // taken to match service i.
      if (row[SERVICE_NAME] == null)
      {
        row[SERVICE_NAME] = m_services.getNameAt(i);
      }
    }

    if(s_log.isDebugEnabled())
    s_log.debug("ServicesUI.addName OUT");
    // Later sorts on the name column skip this pass once the flag is set.
    m_namesLoaded = true;
  }

  protected void addRow(int index) throws Exception
  {
    m_rows.add(index, new Object[getColumnCount()]);
  }

  private void changeDataAt(int index) throws Exception
  {
    if(s_log.isDebugEnabled())
    s_log.debug("ServicesUI.changeDataAt IN: index="+index);

    Object[] columns = (Object[]) m_rows.get(index);
    if(s_log.isDebugEnabled())
    	s_log.debug("Update service at [" + index + "]");
    // The row's own array is passed, so updateAt writes the cells in place.
    updateAt(index, columns);

    if(s_log.isDebugEnabled())
    s_log.debug("ServicesUI.itemAdded OUT");
  }

  abstract protected void updateAt(int index, Object[] columns);

  public Object getDataAt(int rowIndex, int columnIndex)
  {
    Object retObj[] = (Object []) m_rows.get(rowIndex);

    Object value = retObj[columnIndex];
    // A null cell makes the whole row be recomputed; any exception is ignored, so the value can
    // still be null.
    if(value == null)
    {
    if(s_log.isDebugEnabled())
    	s_log.debug("Found Null retObj, will change the item for rowIndex=" + rowIndex + " columnIndex=" + columnIndex );
    try
    {
      itemChangedAt(rowIndex);
    }
    catch(Exception e){}
    // The cell is read again from the list after the update.
    value = ((Object []) m_rows.get(rowIndex))[columnIndex];
    if(s_log.isDebugEnabled())
    	s_log.debug("returning retObj=" + value);
    }
    return value;
  }

  public void initializeBeforeSorting(int columnIndex)
  {
    // Sorting on Group By Service Name
    if ((columnIndex == SERVICE_NAME) && !m_namesLoaded)
      loadNames();
  }

  public String getAlternateText()
  {
    // The message key follows the search state, and the text uses the locale last set.
    return ResourceBundle.getBundle(((netMsgClass == null) ? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass).getName(), m_locale).getString(m_alterTextID);
  }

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
  
  /**
   * The service name always sits in the first column.
   */
  public static final int SERVICE_NAME = 0;
  private String m_alterTextID;

  static Class serviceMsgClass;
  static Class netMsgClass;

} // End of class ServicesUI
