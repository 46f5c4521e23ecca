/*
 * Holds the invalid-objects page state for one schema: schema name, context path, refresh
 * timestamp and the table's data source. recompile and deleteObjects turn selected entries into
 * DDL through the shared InvalidObjSQLGenerator and run it statement by statement on the object's
 * connection. getHeader and getTableRowSelectionTip format localized text from the DBObjectMsg
 * bundle, and getRealObjectType supplies the type names InvalidObjDataSource uses to build row
 * links.
 */
package oracle.sysman.emo.util.invalidObj;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;

public class InvalidObject extends DBObject
{
  public static final String TEXT_KEY = "textKey";
  public static final String VALUE_KEY = "valueKey";
  private static final String INVALID_OBJ_DEST = "/console/database/invalidObj/invalidObj";
  /**
   * Filled lazily by getSQLGenerator with the generator's shared instance.
   */
  private InvalidObjSQLGenerator m_invalidObjSQLGenerator = null;
  private InvalidObjDataSource m_invalidObjDS = null;
  // Saved selected values.
  private Vector m_selectedValues = new Vector();

  private String m_refreshTimestamp = "";
  private String m_sname = "";
  private String m_contextPath = "";

  /**
   * initialize does nothing, so loading data is left to the data source's own initialize.
   */
  public void initializeAll() throws AdminObjectException
  {
    if (!isCreating())
      initialize();
  }
  public void initialize() throws AdminObjectException
  {
  }
  public EMObjectSQLGenerator getSQLGenerator()
  {
    if (m_invalidObjSQLGenerator == null)
      m_invalidObjSQLGenerator = InvalidObjSQLGenerator.getInstance();
    return m_invalidObjSQLGenerator;
  }

  /**
   * Returns null; this object has no initializer.
   */
  public EMObjectInitializer getInitializer()
  {
    return null;
  }

  public InvalidObjDataSource getInvalidObjDataSource()
 {
    return m_invalidObjDS;
  }

  public void setInvalidObjDataSource(InvalidObjDataSource invalidObjDS)
  {
    m_invalidObjDS = invalidObjDS;
  }

  public String getTableRowSelectionTip()
  {
    // The DBObjectMsg class is loaded on first use and cached in dbObjectMsgClass for later calls.
    ResourceBundle bundle = ResourceBundle.getBundle(
        (dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass(
            "oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
        this.getLocale());
    MessageFormat messageformat = new MessageFormat(bundle.getString(
        "TABLE_ROW_SELECTION_TIP"));
    String[] s_params = new String[1];
    // Requires setInvalidObjDataSource to have been called; the tip shows the current selected-row
    // count.
    s_params[0] = m_invalidObjDS.getNumSelected()+"";
    String s_Text = messageformat.format(s_params);
    return s_Text;
   }

  public void validate(Hashtable hsError)
  {
    super.validate(hsError);
  }

  public void setSchemaName(String sname)
  {
    m_sname = sname;
  }

  public String getSchemaName()
  {
    return m_sname;
  }

  public void setContextPath(String contextPath)
  {
    m_contextPath = contextPath;
  }

  public String getRefreshImage()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append(m_contextPath);
    buffer.append("/images/refresh.gif");
    return buffer.toString();
  }

  /**
   * JAVA SOURCE and JAVA CLASS (any case) map to JAVASOURCE and JAVACLASS; any other type is
   * upper-cased with spaces turned into underscores, e.g. "Type Body" becomes "TYPE_BODY".
   */
  public String getRealObjectType(String otype)
  {
     String realType = otype;
     if(otype.compareToIgnoreCase("JAVA SOURCE") == 0)
     {
       realType = "JAVASOURCE";
     }
     else
     if(otype.compareToIgnoreCase("JAVA CLASS") == 0)
     {
       realType = "JAVACLASS";
     }
     else
     {
       realType = otype.toUpperCase().replace(' ', '_');
     }
     return realType;
  }

  /**
   * A null context path yields the bare relative destination.
   */
  public String getDestination()
  {
    String destStr = "";
    if(m_contextPath != null)
      destStr = m_contextPath + INVALID_OBJ_DEST;
    else
      destStr = INVALID_OBJ_DEST;
    return destStr;
  }

  /**
   * An empty list returns before any connection is needed. Statements run in list order; the first
   * SQLException stops the rest and is rethrown as AdminObjectException, leaving earlier
   * statements already executed.
   */
  public void recompile(Vector vosie) throws  AdminObjectException
  {
    if(vosie.size() == 0)
    {
      return;
    }
    EMConnection conn = getEMConnection();
    if(conn == null)
    {
      throw new AdminObjectException("There is no existing database connection");
    }
    InvalidObjSQLGenerator sqlgen = (InvalidObjSQLGenerator)getSQLGenerator();
    Vector vCompileSQLs = sqlgen.getCompileSQLs(vosie);
    try
    {
      for(int i = 0; vCompileSQLs != null && i < vCompileSQLs.size(); i++)
      {
        conn.executeDDL((String)vCompileSQLs.elementAt(i));
      }
    }
    catch(SQLException e)
    {
      throw new AdminObjectException("Failed to compile: "
                                       +e.getMessage());
    }
  }

  /**
   * Same flow as recompile, but getDropSQLs first removes from vosie any package body or Java
   * class dropped along with its package or source, so the caller's vector changes.
   */
  public void deleteObjects(Vector vosie) throws  AdminObjectException
  {
    if(vosie.size() == 0)
    {
      return;
    }
    EMConnection conn = this.getEMConnection();
    if(conn == null)
    {
      throw new AdminObjectException("There is no existing database connection");
    }
    InvalidObjSQLGenerator sqlgen = (InvalidObjSQLGenerator)getSQLGenerator();
    Vector vDropSQLs = sqlgen.getDropSQLs(vosie);
    try
    {
      for(int i = 0; vDropSQLs != null && i < vDropSQLs.size(); i++)
      {
        conn.executeDDL((String)vDropSQLs.elementAt(i));
      }
    }
    catch(SQLException e)
    {
      throw new AdminObjectException("Failed to delete: "
                                       +e.getMessage());
    }

  }

  public String getHeader()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(
        (dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass(
            "oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
        this.getLocale());
    MessageFormat messageformat = new MessageFormat(bundle.getString(
        "INVALID_OBJECTS_HDR"));
    String[] s_params = new String[1];
    // The header text is filled with the schema name.
    s_params[0] = getSchemaName();
    String headstr = messageformat.format(s_params);
    return headstr;
  }
  public String getRefreshTimestamp()
  {
    return m_refreshTimestamp;
  }
  public void setRefreshTimestamp(String timestamp)
  {
    m_refreshTimestamp = timestamp;
  }
  static Class dbObjectMsgClass;
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so a missing message class fails as an
   * Error rather than a checked exception.
   */
  static Class loadClass(String msgClass)
  {
    try
    {
      return Class.forName(msgClass);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
