/*
 * Backs a two-column table that lists each Oracle home on a host next to its configuration
 * location, plus a list of configuration operations the user can choose from. setDataSource must
 * run first: it loads localized column names and the header, builds the rows from the host through
 * populate, and picks the full or reduced operation list depending on whether service names are
 * supported. The selected operation is kept as an index into that chosen list; setConfigOperation
 * sets it from an ID and getConfigOperation reads it back. Only the configuration location column
 * can be edited.
 */
package oracle.sysman.emo.net.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.net.util.NetUtil;

import org.apache.log4j.Category;

public class OracleHomesTableUI extends CommonDataSource
{

  private final static Category m_log = Category.getInstance("emo.net");
  private String m_header = null;

  /**
   * Source of the table rows; populate reads it, so it must be set before populate runs.
   */
  protected Host m_host;
  /**
   * Position in this array is the operation type, so the order must match
   * mapConfigOperationTypeToNameID.
   */
  private static String[] m_configOperationIDs = {
                 "LISTENER",
                 "LDAP",
                 "LOCAL_NAMING",
                 "PROFILE",
                 "CONFIG_FILE_LOC"};


  /**
   * Reduced list used when NetUtil reports that service names are not supported.
   */
  private static String[] m_configOperationIDs_NO_SRVC = {
                 "LISTENER",
                 "CONFIG_FILE_LOC" };

  /**
   * Both point at one of the two static array/map pairs, chosen in setDataSource, and stay null
   * until it runs.
   */
  protected String [] m_opIDs = null;
  protected HashMap   m_opIDsMap = null;

  /**
   * Equals the index of CONFIG_FILE_LOC in the reduced list.
   */
  public static final int    CHOICE_CONFIG_FILE_LOC_NO_SRVC = 1;


  final private static HashMap m_configOpMap = new HashMap(m_configOperationIDs.length);
  final private static HashMap m_configOpMap_noSrvc = new HashMap(m_configOperationIDs_NO_SRVC.length);

  /**
   * Maps each ID to its array position, e.g. "PROFILE" to 3, and "CONFIG_FILE_LOC" to 4 in the
   * full map but 1 in the reduced one.
   */
  static
  {
    for( int i = 0 ; i < m_configOperationIDs.length; i++)
    {
      m_configOpMap.put( m_configOperationIDs[i], new Integer(i) );
    }

    for( int i = 0 ; i < m_configOperationIDs_NO_SRVC.length; i++)
    {
      m_configOpMap_noSrvc.put( m_configOperationIDs_NO_SRVC[i], new Integer(i) );
    }
  }

  /**
   * Index into m_opIDs; 0 selects the first entry, "LISTENER".
   */
  private int m_ConfigOperation_selected = 0;

  private String[] m_configOperations;
  private String   m_selectedConfigOperation;
  private Locale   m_locale;

  /**
   * Column order matches the two-element row arrays built in populate, as do CONFIG_LOCATION and
   * ORACLE_HOME.
   */
  private static String []m_columnNameIDs = {"CONFIG_LOC", "ORACLE_HOME"};
  private static int []columnTypes = {
    0, // config location
    0, // oracle home
  };

  public static int CONFIG_LOCATION = 0;
  public static int ORACLE_HOME     = 1;

  public ListDataObjectList m_availableConfigsInfo;

  public OracleHomesTableUI()
  {
    super( columnTypes );
  }

  public TwoDDataSource getOracleHomesList()
  {
    return this;
  }

  public void setDataSource( Host host, Locale locale )

  {
    m_locale = locale;

    m_columnNames = new String[m_columnNameIDs.length];
    ResourceBundle rb = ResourceBundle.getBundle(NetMsg.class.getName(),m_locale);

    for (int i=0; i<m_columnNameIDs.length; i++)
    {
      m_columnNames[i] = rb.getString(m_columnNameIDs[i]);
    }

    m_host = host;
    // m_host is assigned just above because populate reads it.
    populate();

    m_header = rb.getString("NET_SERVICE_ADMIN_HDR");

    if (NetUtil.isServiceNameSupported())
    {
          m_opIDs    = m_configOperationIDs;
          m_opIDsMap = m_configOpMap;
    }
    else
    {
          m_opIDs    = m_configOperationIDs_NO_SRVC;
          m_opIDsMap = m_configOpMap_noSrvc;
    }

    // initialize list of config options
    m_availableConfigsInfo = new ListDataObjectList();
    // Each item carries the operation ID as "value" and its localized label as "text".
    for (int i=0; i<m_opIDs.length; i++)
    {
      DictionaryData item = new DictionaryData();
      item.put("value", m_opIDs[i] ); // id to be returned
      item.put("text", rb.getString(m_opIDs[i]));  // text to be displayed

      m_availableConfigsInfo.addItem(item);
    }

    if ( m_opIDs.length > 0 )
    {
     m_ConfigOperation_selected = 0;
    }

  }

  /**
   * Rebuilds every row from scratch, one {config location, home} pair per home the host returns,
   * then resets the inherited sort state for the new rows.
   */
  public void populate()
  {
    Iterator oracleHomes = null;
    String oracleHome = null;

    ArrayList tmpArrayList = new ArrayList();

    oracleHomes = m_host.getOracleHomes();

    while (oracleHomes.hasNext())
    {
      oracleHome = (String)oracleHomes.next();
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Added row for oracleHome: "+" "+oracleHome);
      }

      tmpArrayList.add(new String[] { m_host.getConfigLocation(oracleHome), oracleHome });
    }

    m_rows = tmpArrayList;
    initializeColumnSortStatus();
    setColumnComparators();
  }


 public ListDataObjectList getConfigOperations()
  {
    return m_availableConfigsInfo;
  }


  public String getConfigOperation()
  {
   // Throws if setDataSource has not chosen a list yet.
   return m_opIDs[m_ConfigOperation_selected];
  }

 public int getConfigOperationType()
  {
    return m_ConfigOperation_selected;
  }

 /**
  * Follows the order of the full list for types 0 to 3; 4 and any other value return null.
  */
 public static String mapConfigOperationTypeToNameID(int type)
 {
   if( type == 0 )
   {
     return "LISTENER";
   }
   else if( type == 1 )
   {
     return "LDAP";
   }
   else if( type == 2 )
   {
     return "LOCAL_NAMING";
   }
   else if( type == 3 )
   {
     return "PROFILE";
   }

   return null;

 }

  /**
   * Looks the ID up in the map chosen by setDataSource; an unknown or null ID gives a null lookup,
   * and its intValue call throws, so the catch falls back to index 0.
   */
  public void setConfigOperation (String operation)
  {
    m_selectedConfigOperation = operation;
    m_ConfigOperation_selected = 0; // default

    try
    {
      m_ConfigOperation_selected = ((Integer)(m_opIDsMap.get(
                 m_selectedConfigOperation))).intValue();
    }
    catch (Exception e)
    {
      m_ConfigOperation_selected = 0;
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("OHTableUI Config Operation selected: "+
                  m_ConfigOperation_selected);
    }

  }

  /**
   * Writes only into the configuration location column; any other column number is ignored without
   * error.
   */
  public void setDataAt(int rowNumber, int columnNumber, Object newValue)
  {
    if(columnNumber == CONFIG_LOCATION )
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Setting row="+rowNumber+" col="+columnNumber+
                    " Data=["+newValue+"]");
      }

      ((Object[])m_rows.get(rowNumber))[columnNumber] = newValue;
    }
  }

  public void setSelectedConfigLocation(String newConfigLocation)
  {
      // Edits the row at the selected index held by the parent data source.
      setDataAt(getSelectedIndex(), CONFIG_LOCATION, newConfigLocation);
  }

  public int getMaximumLength( int column )
  {
      if( column == CONFIG_LOCATION)
      {
          // The configuration location column is capped at 50 characters; other columns use the
          // parent's limit.
          return 50;
      }
      return super.getMaximumLength(column);
  }

  public String getHeader()
  {
          return m_header;
  }

}
