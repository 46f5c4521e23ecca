/*
 * Base for the data pump job beans. It queries the target database through getTargetConnection for
 * directory objects and for named object paths, and keeps them, along with a privilege flag, in
 * instance fields that are filled on first use. The privilege result feeds
 * versionSpecificParameters, which emits script assignment lines, and subclasses pick the
 * privilege query through getOperation. Static helpers drop a master table and its companion view
 * by quoted name. Page titles are built by formatting a TITLE_WITH_USER pattern from bundles whose
 * classes are looked up once and kept in static fields.
 */
package oracle.sysman.emo.util.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public abstract class CommonBean extends DBJobObject implements Validation
{
    /**
     * Same category name as DatapumpConstants.DP_LOG_CATEGORY, so messages from both land in one
     * log category.
     */
    protected static final Category m_logger = Category.getInstance("em.jobs.datapump");
    public static final String      TYPE_DATABASE = "DATABASE";
    public static final String      TYPE_FULL = "FULL";
    public static final String      TYPE_USER = "USER";
    public static final String      TYPE_TABLE = "TABLE";
    public static final String      TYPE_TABLESPACES = "TABLESPACES";
  protected ResourceBundle  m_resourceBundle = null;
  /**
   * Appended to a master table name to form the view name, e.g. JOB_1 becomes JOB_1_VIEW.
   */
  public static final String   DP_VIEW_EXTENSION = "_VIEW";
  private   boolean            m_showParameters = false;
  /**
   * Stays null until initDirectoryObjects runs, so getAllDirectoryObjects returns null before that
   * call.
   */
  protected String[]           m_allDirectoryObjects = null;
  /**
   * Cached object paths, loaded on the first call of getAllObjectTypes
   */
  protected String[] m_allObjectTypes = null;
  /**
   * Null means not yet checked; isPrivilegedUser fills it on first use, so the database is queried
   * at most once per bean.
   */
  private   Boolean            m_privilegedUser = null;
  
  /**
   * Does nothing, so every table of values passes.
   */
  public void validate(Hashtable ht)
    {
    }
 
  public CommonBean()
  {
  }

  public void setShowParameters(boolean b)
  {
    m_showParameters = b;
  }
  
  public boolean isShowParameters()
  {
    return m_showParameters;
  }
  
  public String[] getAllDirectoryObjects()
  {
    return m_allDirectoryObjects;
  }

  /**
   * Must run before getAllDirectoryObjects if the caller needs a non-null result.
   */
  public void initDirectoryObjects()
  {
    m_allDirectoryObjects = initDirectoryObject();
  }
  
  /**
   * Returns directory names sorted by name. If the query fails, the error is logged and the names
   * read so far are returned, possibly an empty array but never null.
   */
  protected String[] initDirectoryObject()
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Vector v = new Vector();
    String[] result = new String[0];

    EMConnection conn = getTargetConnection();
    String sql = "SELECT directory_name from all_directories order by directory_name";

     try {
          stmt = conn.prepareStatement(sql);
          rs = stmt.executeQuery();
          while (rs.next()) {
                v.addElement(rs.getString(1));
          }
      } catch(Exception e) {
          if(m_logger.isEnabledFor(Priority.ERROR))
            m_logger.error("CommonBean: initDirectoryObject(): ",e);
      } finally {
          JDBCUtil.close(stmt, rs);
      }
    // Passing a zero-length String array lets toArray allocate a String[] of the exact size.
    result = (String[])v.toArray(result);
    return result;
  }

  // utility function to take error messages vector and warning messages vector 
  // and form one messages string.
  public String formatError(Vector errors, Vector warnings, String errmsg)
  {
      // The last argument is 0 for ExportBean instances and 1 for every other subclass;
      // MonitorBean.formatError decides what it changes.
      return MonitorBean.formatError(errors, warnings, errmsg, getLocale(), 
                               this instanceof ExportBean?0:1);
  }
  
  /**
   * A null or empty name does nothing. Failures are logged and not thrown. Because the exception
   * skips the rest of the try block, the view is dropped only when the table drop succeeded.
   */
  public static void dropMasterTable(EMConnection conn, String name, boolean bDropView)
  {
    if ( name != null && !name.equals(""))
    {
      PreparedStatement stmt = null;
      String statement = null;
  
      try {
         // Quoting makes the name an exact-case identifier, and doubling embedded quotes keeps it
         // one identifier, e.g. a"b becomes "a""b". PURGE removes the table without keeping it in
         // the recycle bin.
         statement = "drop table \"" + name.replace("\"", "\"\"") + "\" purge";
         stmt = conn.prepareStatement(statement);
         stmt.execute();
         if(bDropView)
            dropMasterTableView(conn, name);
      } catch(Exception e) {
        if(m_logger.isEnabledFor(Priority.ERROR)) 
            m_logger.error("CommonBean: dropMasterTable(): "+e.getMessage());
      } finally {
          JDBCUtil.close(stmt);
      }
     }
  }
  
  //drop the view that belongs to the master table
  private static void dropMasterTableView(EMConnection conn, String name)
  {
    if ( name != null && !name.equals(""))
    {
      // The suffix is added before quoting, so the view name is quoted the same way as the table
      // name.
      name += DP_VIEW_EXTENSION;
      PreparedStatement stmt = null;
      String statement = null;
  
      try {
         statement = "drop view \"" + name.replace("\"", "\"\"") + "\"";
         stmt = conn.prepareStatement(statement);
         stmt.execute();
      } catch(Exception e) {
        if(m_logger.isEnabledFor(Priority.ERROR))
            m_logger.error("CommonBean: dropMasterTableView(): "+e.getMessage());
      } finally {
          JDBCUtil.close(stmt);
      }
     }
  }
  
  /**
   * Returns an empty string for databases older than 10g. Otherwise it returns a $tns_connect line
   * holding the quoted descriptor for m_host, m_port and m_sid, followed by an $is_prived line
   * only when the user is privileged.
   */
  protected String versionSpecificParameters()
  {
    String s = "";

    if (isDB10orHigher())
    {
      String tns = getTNSDescriptor(m_host, m_port, m_sid);

      tns = "\"" + tns + "\"";

      s = "$tns_connect = " + tns + ";\n";

      // The first call may run a privilege query against the target database.
      boolean priv = isPrivilegedUser();

      if (priv)
      {
        s += "$is_prived = \"true\";\n";
      }
    }

    return s;
  }

  /**
   * Fills the pattern with the user name and the text for key from m_resourceBundle. That field
   * starts null, so it must be set before this call or a NullPointerException follows.
   */
  public String getPageTitle(String key)
  {
    Object[] args = new Object[]
                  {
      getEMUserName(),
      m_resourceBundle.getString(key)
                  };

    // The class is loaded once and kept in sdkUiMsgClass; its name serves as the bundle base name
    // for the bean's locale.
    ResourceBundle rb = ResourceBundle.getBundle(((sdkUiMsgClass==null) ? (sdkUiMsgClass=classForName("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), getLocale());
    String msg = rb.getString("TITLE_WITH_USER");

    return MessageFormat.format(msg, args);
  }
  
  /**
   * Works like getPageTitle, but the second argument is the STATUS entry of the DBObjectMsg
   * bundle.
   */
  public String getStatusPageTitle()
  {
    //use the same content as in getPageTitle(String key) for "status"
    Object[] args = new Object[]
                  {
      getEMUserName(),
      ResourceBundle.getBundle(((dbObjectMsgClass==null) ? (dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), getLocale()).getString("STATUS")
                  };

    ResourceBundle rb = ResourceBundle.getBundle(((sdkUiMsgClass==null) ? (sdkUiMsgClass=classForName("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), getLocale());
    String msg = rb.getString("TITLE_WITH_USER");

    return MessageFormat.format(msg, args);
  }

  public String getTimeHour()
  {
    ResourceBundle rb = ResourceBundle.getBundle(((sdkUiMsgClass==null) ? (sdkUiMsgClass=classForName("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), getLocale());
    return rb.getString("HOURS");
  }

  public String getTimeMinute()
  {
    ResourceBundle rb = ResourceBundle.getBundle(((sdkUiMsgClass==null) ? (sdkUiMsgClass=classForName("oracle.sysman.emSDK.eml.SDKUIMsg")):sdkUiMsgClass).getName(), getLocale());
    return rb.getString("MINUTES");
  }
  
  /**
   * Loads the named object paths for the given export type once and caches them.
   */
  protected String[] getAllObjectTypes(String dumpType)
  {
    // Once filled, the cache is returned whatever dumpType is passed, so later calls get the list
    // loaded for the first type.
    if (m_allObjectTypes != null)
      return (m_allObjectTypes);
    
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Vector v = new Vector();
    String[] result = new String[0];

    try {
      // TABLESPACES, USER and TABLE each pick their own view; any other value, DATABASE or FULL
      // included, uses database_export_objects. A null dumpType throws here, is caught and logged,
      // and leaves an empty list.
      if (dumpType.equals(CommonBean.TYPE_TABLESPACES))
         stmt = getTargetConnection().prepareStatement("SELECT object_path FROM tablespace_export_objects where named='Y' order by object_path");
      else if (dumpType.equals(CommonBean.TYPE_USER))
         stmt = getTargetConnection().prepareStatement("SELECT object_path FROM schema_export_objects where named='Y' order by object_path");
      else if (dumpType.equals(CommonBean.TYPE_TABLE))
         stmt = getTargetConnection().prepareStatement("SELECT object_path FROM table_export_objects where named='Y' order by object_path");
      else //OR DATABASE
         stmt = getTargetConnection().prepareStatement("SELECT object_path FROM database_export_objects where named='Y' order by object_path");
      rs = stmt.executeQuery();
      while (rs.next()) {
            v.addElement(rs.getString(1));
      }
    } catch(Exception e) { 
      if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("CommonBean: initObjectType(): ",e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    // Even an empty result from a failed query is cached, so the query is not retried.
    m_allObjectTypes = (String[])v.toArray(result);
    return m_allObjectTypes;
  }
  
  public boolean isPrivilegedUser()
  {
    if (m_privilegedUser == null)
      m_privilegedUser = new Boolean(initUserPrivilege());
   
    return (m_privilegedUser.booleanValue());
  }

  abstract public String getOperation();

  /**
   * Combines this bean's connection, the subclass's operation and the database version.
   */
  private boolean initUserPrivilege()
  {
    return initUserPrivilege(getTargetConnection(), getOperation(), isDB10orHigher());
  }

  /**
   * On 10g or higher, any operation except LOAD is decided by hasPrivs. Otherwise the user's roles
   * decide: EXPORT accepts DBA or EXP_FULL_DATABASE, LOAD accepts only DBA, and any other value
   * accepts DBA or IMP_FULL_DATABASE. A null operation throws NullPointerException; an SQL error
   * gives false.
   */
  static public boolean initUserPrivilege(EMConnection conn, String exportOrImport, boolean is10gOrHigher)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    boolean isPriv = false;

    // call 'hasPrivs' function in db10g or higher
    if(is10gOrHigher && !exportOrImport.equals("LOAD"))
      return hasPrivs(conn, exportOrImport);

    // older databases, or LOAD: check the granted roles
    try
    {
      if (exportOrImport.equals("EXPORT"))
        stmt = conn.prepareStatement("SELECT * FROM user_role_privs WHERE granted_role='DBA' OR granted_role='EXP_FULL_DATABASE'");
      else if (exportOrImport.equals("LOAD")){
        stmt = conn.prepareStatement("SELECT * FROM user_role_privs WHERE granted_role='DBA'");
      }
      else
        stmt = conn.prepareStatement("SELECT * FROM user_role_privs "+
          " WHERE granted_role='DBA' OR granted_role='IMP_FULL_DATABASE'");
      rs = stmt.executeQuery();
      if (rs != null)
      {
        //if any resultset found, current user has either 'DBA' role or 'import/export full database' role
        if (rs.next())
           isPriv = true;
      }
    }
    catch(SQLException e)
    {
       if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("CommonBean: initUserPrivilege(): ",e);
    } 
    finally {
       JDBCUtil.close(stmt, rs);
    }
    return isPriv;
  } 
  
  /**
   * A null or empty operation leaves stmt null and gives false. Otherwise the statement built by
   * DatapumpPLSQLGenerator runs, and only a value of 1 in parameter 2 means privileged.
   */
  private static boolean hasPrivs(OracleConnection conn, String exportOrImport)
  {
    if(m_logger.isEnabledFor(Priority.DEBUG))
       m_logger.debug("CommonBean.hasPrivs(): "+exportOrImport);
    OracleCallableStatementDP stmt = null;
    boolean isPriv = false;

    try
    {
      if(exportOrImport!= null && !exportOrImport.equals("")){
        if(m_logger.isEnabledFor(Priority.DEBUG))
           m_logger.debug("CommonBean.hasPrivs(): HAS_PRIVS");
        stmt = DatapumpPLSQLGenerator.hasPrivsStmt(conn, exportOrImport);
      }
      if(stmt!=null){
        stmt.execute();
        int i = stmt.getInt(2);
        if(i==1)
          isPriv = true;
         }
    }
    catch(SQLException e)
    {
       if(m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("CommonBean: hasPrivs(): ",e);
    } 
    finally {
        // A failure while closing is ignored so that it cannot change the result already computed.
        try{
          if(stmt!=null)
            stmt.close();
        }
        catch(SQLException e){
        }       
    }
    return isPriv;
  } 

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
     * be used inline in the lazy bundle lookups.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Shared by all instances and filled on first lookup.
     */
    static Class sdkUiMsgClass;
    static Class dbObjectMsgClass;
}
