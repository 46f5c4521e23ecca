/*
 * Fills a DefaultAuditOptionsAttributes with the database's default object audit settings.
 * initialize first builds one comma-joined list of localized object type names per audit option.
 * It then queries all_def_audit_opts, reads the first row and turns each column into a
 * DefaultAuditOption holding the statement name, the success and failure settings and the list at
 * the same position. The connection's version decides whether 12 or 13 options (the 13th being
 * FLASHBACK) are used, so the option table, the query columns and the object lists must keep the
 * same order and count. getInstance hands out one shared instance.
 */
package oracle.sysman.emo.adm.security.audit;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBDefaultAuditOptionsInitializer extends
    EMObjectInitializer
{
  //*******************************************************************
  //private data members
  //*******************************************************************

  
  private static DBDefaultAuditOptionsInitializer s_instance = null;
  /**
   * Message bundle classes cached in static fields, resolved once through classForName and used
   * only for their names when the bundles are loaded.
   */
  static Class dbObjectMsgClass;
  static Class auditMsgClass;
  

  //*******************************************************************
  //public methods
  //*******************************************************************

  /**
   * initializes initializer instance is needed first time.
   */
  public static DBDefaultAuditOptionsInitializer getInstance()
  {
    // Created on the first call; every later call returns the same instance, so per-call data
    // lives only in the Attributes passed in.
    if (s_instance == null)
      s_instance = new DBDefaultAuditOptionsInitializer();

    return s_instance;
  }

  //*******************************************************************
  //private constructors
  //*******************************************************************

  private DBDefaultAuditOptionsInitializer()
  {}

  //*******************************************************************
  //public methods
  //*******************************************************************

  /**
   * Over-riding default implementation of EMObjectInitializer.
   */
  public void initialize(Attributes currentAttributes,
                         EMConnection em_connection,
                         int propertiesMask) throws AdminObjectException
  {
    // The cast throws ClassCastException for any Attributes other than
    // DefaultAuditOptionsAttributes before the superclass is reached.
    DefaultAuditOptionsAttributes auditAttrs = (DefaultAuditOptionsAttributes)currentAttributes;
    super.initialize(currentAttributes, em_connection,
                   propertiesMask);
  }

  /**
   * initializes the applicable object list and the default options.
   */
  public void initialize(Attributes currentAttributes,
                         EMConnection em_connection) throws AdminObjectException
  {    
    // The object lists must be built first, because initDefaultOptionsDataSource reads them by
    // option index.
    initDefaultOptApplicableObjList(currentAttributes, em_connection);
    initDefaultOptionsDataSource(currentAttributes, em_connection);
  }  

  /**
   * initializes list of default audit options applicable objects
   * for an object type.
   */
  private void initDefaultOptApplicableObjList(
      Attributes currentAttributes, 
      EMConnection em_connection)
    throws AdminObjectException
  {
    DefaultAuditOptionsAttributes auditAttrs = (DefaultAuditOptionsAttributes)currentAttributes;
    
    // Versions 10.0 and later have the extra FLASHBACK option, which gets one more list at the
    // end.
    boolean db10gOrLater = em_connection.isVersionEqualOrHigher("10.0");
    int opNum = -1;
    if (db10gOrLater)
      opNum = DefaultAuditOptionsAttributes.DEFAULT_AUDIT_OPTIONS_10G.length;
    else
      opNum = DefaultAuditOptionsAttributes.DEFAULT_AUDIT_OPTIONS.length;
    
    
    // Type names come from a bundle resolved for getLocale(), so the joined lists appear in the
    // user's language.
    ResourceBundle dbObjectMsg = 
      ResourceBundle.getBundle(((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass)).getName(), getLocale());
    Vector v = null;

    // Each block appends one list in the order of the option table and query columns: this first
    // one belongs to ALTER (index 0), the following ones to AUDIT, COMMENT, DELETE, GRANT, INDEX,
    // INSERT, LOCK, RENAME, SELECT, UPDATE and EXECUTE.
    v = new Vector();
    v.add(dbObjectMsg.getString("TABLE"));
    v.add(dbObjectMsg.getString("SEQUENCE"));
    v.add(dbObjectMsg.getString("MATERIALIZED_VIEW"));
    v.add(dbObjectMsg.getString("OBJECT_TYPE"));
    auditAttrs.m_applicableObjList.add(vecToString(v));

    // AUDIT list, index 1.
    v = new Vector();
    v.add(dbObjectMsg.getString("TABLE"));
    v.add(dbObjectMsg.getString("VIEW"));
    v.add(dbObjectMsg.getString("SEQUENCE"));
    v.add(dbObjectMsg.getString("PROCEDURE"));
    v.add(dbObjectMsg.getString("FUNCTION"));
    v.add(dbObjectMsg.getString("PACKAGE"));
    v.add(dbObjectMsg.getString("JAVA_SCHEMA_OBJECT"));
    v.add(dbObjectMsg.getString("MATERIALIZED_VIEW"));
    v.add(dbObjectMsg.getString("DIRECTORY"));
    v.add(dbObjectMsg.getString("OBJECT_TYPE"));
    v.add(dbObjectMsg.getString("CONTEXT"));
    auditAttrs.m_applicableObjList.add(vecToString(v));

    // COMMENT list, index 2.
    v = new Vector();
    v.add(dbObjectMsg.getString("TABLE"));
    v.add(dbObjectMsg.getString("VIEW"));
    v.add(dbObjectMsg.getString("MATERIALIZED_VIEW"));
    auditAttrs.m_applicableObjList.add(vecToString(v));

    // DELETE list, index 3.
    v = new Vector();
    v.add(dbObjectMsg.getString("TABLE"));
    v.add(dbObjectMsg.getString("VIEW"));
    v.add(dbObjectMsg.getString("MATERIALIZED_VIEW"));
    auditAttrs.m_applicableObjList.add(vecToString(v));

    // GRANT list, index 4.
    v = new Vector();
    v.add(dbObjectMsg.getString("TABLE"));
    v.add(dbObjectMsg.getString("VIEW"));
    v.add(dbObjectMsg.getString("SEQUENCE"));
    v.add(dbObjectMsg.getString("PROCEDURE"));
    v.add(dbObjectMsg.getString("FUNCTION"));
    v.add(dbObjectMsg.getString("PACKAGE"));
    v.add(dbObjectMsg.getString("JAVA_SCHEMA_OBJECT"));
    v.add(dbObjectMsg.getString("DIRECTORY"));
    v.add(dbObjectMsg.getString("LIBRARY"));
    v.add(dbObjectMsg.getString("OBJECT_TYPE"));
    v.add(dbObjectMsg.getString("CONTEXT"));
    auditAttrs.m_applicableObjList.add(vecToString(v));

    // INDEX list, index 5.
    v = new Vector();
    v.add(dbObjectMsg.getString("TABLE"));
    v.add(dbObjectMsg.getString("MATERIALIZED_VIEW"));
    auditAttrs.m_applicableObjList.add(vecToString(v));

    // INSERT list, index 6.
    v = new Vector();
    v.add(dbObjectMsg.getString("TABLE"));
    v.add(dbObjectMsg.getString("VIEW"));
    v.add(dbObjectMsg.getString("MATERIALIZED_VIEW"));
    auditAttrs.m_applicableObjList.add(vecToString(v));

    // LOCK list, index 7.
    v = new Vector();
    v.add(dbObjectMsg.getString("TABLE"));
    v.add(dbObjectMsg.getString("VIEW"));
    v.add(dbObjectMsg.getString("MATERIALIZED_VIEW"));
    auditAttrs.m_applicableObjList.add(vecToString(v));

    // RENAME list, index 8.
    v = new Vector();
    v.add(dbObjectMsg.getString("TABLE"));
    v.add(dbObjectMsg.getString("VIEW"));
    v.add(dbObjectMsg.getString("PROCEDURE"));
    v.add(dbObjectMsg.getString("FUNCTION"));
    v.add(dbObjectMsg.getString("PACKAGE"));
    v.add(dbObjectMsg.getString("JAVA_SCHEMA_OBJECT"));
    auditAttrs.m_applicableObjList.add(vecToString(v));

    // SELECT list, index 9.
    v = new Vector();
    v.add(dbObjectMsg.getString("TABLE"));
    v.add(dbObjectMsg.getString("VIEW"));
    v.add(dbObjectMsg.getString("PROCEDURE"));
    v.add(dbObjectMsg.getString("FUNCTION"));
    v.add(dbObjectMsg.getString("PACKAGE"));
    v.add(dbObjectMsg.getString("JAVA_SCHEMA_OBJECT"));
    v.add(dbObjectMsg.getString("MATERIALIZED_VIEW"));
    auditAttrs.m_applicableObjList.add(vecToString(v));

    // UPDATE list, index 10.
    v = new Vector();
    v.add(dbObjectMsg.getString("TABLE"));
    v.add(dbObjectMsg.getString("VIEW"));
    v.add(dbObjectMsg.getString("MATERIALIZED_VIEW"));
    auditAttrs.m_applicableObjList.add(vecToString(v));

    // EXECUTE list, index 11, the last one for versions before 10.0.
    v = new Vector();
    v.add(dbObjectMsg.getString("PROCEDURE"));
    v.add(dbObjectMsg.getString("FUNCTION"));
    v.add(dbObjectMsg.getString("PACKAGE"));
    v.add(dbObjectMsg.getString("JAVA_SCHEMA_OBJECT"));
    v.add(dbObjectMsg.getString("LIBRARY"));
    auditAttrs.m_applicableObjList.add(vecToString(v));
    
    // The FLASHBACK list, index 12, is added only on 10.0 and later, giving 13 entries to match
    // the 13 columns; older versions stop at 12.
    if (db10gOrLater)
    {
      v = new Vector();
      v.add(dbObjectMsg.getString("TABLE"));
      v.add(dbObjectMsg.getString("VIEW"));
      auditAttrs.m_applicableObjList.add(vecToString(v));
    }
  }

  /**
   * This method initializes default auditing options
   */  
  public void initDefaultOptionsDataSource(Attributes currentAttributes,
                                           EMConnection em_connection)
    throws AdminObjectException
  {
    DefaultAuditOptionsAttributes auditAttrs = (DefaultAuditOptionsAttributes)currentAttributes;

    PreparedStatement pStmt = null;
    ResultSet optionsRSet = null;
    try
    {
      boolean db10gOrLater = em_connection.isVersionEqualOrHigher("10.0");
      int opNum = -1;
      if (db10gOrLater)
        opNum = DefaultAuditOptionsAttributes.DEFAULT_AUDIT_OPTIONS_10G.length;
      else
        opNum = DefaultAuditOptionsAttributes.DEFAULT_AUDIT_OPTIONS.length;

      // The query's column order equals the option table order, so column i+1 holds option i.
      pStmt = em_connection.prepareStatement(getInitSQL(em_connection));
      optionsRSet = pStmt.executeQuery();
      // Cleared before filling so a repeated call replaces the options instead of appending; an
      // empty result set leaves the vector empty.
      auditAttrs.m_defaultOptionsVec.clear();
      // Only the first row is read.
      if (optionsRSet.next())
      {
        for (int i = 0; i < opNum; i++)
        {
          DefaultAuditOption opt = new DefaultAuditOption();
          // AUDIT_OPTION_IDX selects the full statement name from the table row, e.g. ALTER for i
          // = 0.
          if (db10gOrLater)
            opt.m_statement = DefaultAuditOptionsAttributes.DEFAULT_AUDIT_OPTIONS_10G[i][DefaultAuditOptionsAttributes.AUDIT_OPTION_IDX];
          else
            opt.m_statement = DefaultAuditOptionsAttributes.DEFAULT_AUDIT_OPTIONS[i][DefaultAuditOptionsAttributes.AUDIT_OPTION_IDX];
          // JDBC columns start at 1, hence i + 1: for i = 0 column 1, ALT, is read.
          String[] successFailure = getSuccessFailureOption(i + 1, optionsRSet);

          opt.m_succOption = successFailure[0];
          opt.m_failOption = successFailure[1];
          // Relies on the applicable list already holding at least opNum entries in option order.
          opt.m_applicableObjects = (String)auditAttrs.m_applicableObjList.elementAt(i);

          // Now add this option object to our vector
          auditAttrs.m_defaultOptionsVec.add(opt);
        }
      }
    }
    catch (SQLException e)
    {
      // SQL errors are ignored; the default options are left as they are
    }
    finally
    {
      // Closes the statement and result set on every path, including after an SQLException.
      JDBCUtil.close(pStmt, optionsRSet);
    }
  }

  /*
    These methods take the returned value from the query string and 
    parse out the success and failure values for the statements
  */
  private String[] getSuccessFailureOption(int columnIndex, ResultSet options) throws SQLException
  {
    // Both entries stay null when the column value is null.
    String[] result = new String[2];
    String optionsStr = options.getString(columnIndex);
    if (optionsStr != null)
    {
      // Character 0 is the success setting and character 2 the failure setting, so a value such as
      // S/A gives SESSION and ACCESS. A value shorter than three characters throws
      // StringIndexOutOfBoundsException, which the SQLException handler in the caller does not
      // catch.
      result[0] = tweakOptionString(optionsStr.substring(0, 1));
      result[1] = tweakOptionString(optionsStr.substring(2, 3));
    }
    return result;
  }

  // display meaningful values for simplicity
  private String tweakOptionString(String op)
  {
    // Matching is case-insensitive: null or blank gives an empty string, A gives ACCESS, S gives
    // SESSION, and any other letter the localized NOT_AUDITED text.
    if (op == null || op.trim().length() == 0)
      return "";
    else if (op.compareToIgnoreCase("A") == 0)
      return "ACCESS";
    else if (op.compareToIgnoreCase("S") == 0)
      return "SESSION";
    else
    {
      ResourceBundle rs = 
        ResourceBundle.getBundle((auditMsgClass == null ? (auditMsgClass = classForName("oracle.sysman.db.rsc.sec.AuditMsg")) : auditMsgClass).getName(), getLocale());
      return rs.getString("NOT_AUDITED");
    }
  }

  /*
    This method formats the query appropriately because from db10g on the
    default audit options view also has the FBK column
  */
  private String getInitSQL(EMConnection em_conn)
  {
    // The column count must equal the option table length used by the caller: 13 with FBK from
    // 10.0, 12 without it before.
    if (em_conn.isVersionEqualOrHigher("10.0"))
      return "SELECT ALT, AUD, COM, DEL, GRA, IND, INS, LOC, REN, SEL, UPD, EXE, FBK " + " FROM all_def_audit_opts";
    else
      return "SELECT ALT, AUD, COM, DEL, GRA, IND, INS, LOC, REN, SEL, UPD, EXE " + " FROM all_def_audit_opts";
  }

  /**
   * Joins the elements with a comma and space, so Table and View become "Table, View"; a null or
   * empty vector yields an empty string.
   */
  private String vecToString(Vector v)
  {
    String res = "";
    if (v == null || v.size() == 0)
      return res;
    int size = v.size();
    for (int i = 0; i < size; i++)
    {
      res += (String)v.elementAt(i);
      if (i != size - 1)
        res += ", ";
    }
    return res;
  }

  
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
     * checked exception handling.
     */
    static Class classForName(String s) {
       try {
           return Class.forName(s);
       } catch(ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
       }
   }

  
}
