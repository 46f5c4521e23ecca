/*
 * Routes a command name to one of the on* hook methods and does the work they share. That work is
 * checking that a connection and context exist, reading the object name and type from the context
 * attributes "oname" and "otype", and loading a fully initialized object through the descriptor's
 * class name and the admin object factory. It also runs DDL statements on the connection.
 * Subclasses supply the drop SQL through getDeleteSQL and, optionally, getDeleteSQLs and
 * getCompileSQLs. getSqlForDisplay returns that same SQL without running it. Error messages come
 * from a resource bundle looked up with this handler's locale, so setLocale must be called before
 * a command runs for it to take effect.
 */
package oracle.sysman.emo.adm;

import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.schema.synonym.Synonym;
import oracle.sysman.util.jdbc.EMConnection;

/** 
 *  All the handler must be derived from this base class. This class provides
 *  some common methods and also provides a default implementation for the generic
 *  commands.
 * 
 *  <p>
 *  Derive a class from this and implement the protected methods.
 */
public abstract class DBObjectCommandHandler
{
  /**
   * Locale used for every message bundle lookup below; it stays the JVM default until setLocale
   * replaces it.
   */
  private Locale m_locale = Locale.getDefault();

  public void setLocale(Locale locale)
  {
    this.m_locale = locale;
  }

  public Locale getLocale()
  {
    return this.m_locale;
  }

  /**
   * Matches exact, case-sensitive command names; an unrecognized name calls no hook and returns
   * null, and a null name throws NullPointerException.
   */
  public Object commandIssued(String commandName, EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException, AdminObjectException
  {
    Object retObj = null;
    if(commandName.equals("DELETE"))
      retObj = onDelete(conn, context);
    else if(commandName.equals("MULTI_DELETE"))
      retObj = onMultiDelete(conn, context);
    else if(commandName.equals("GENERATE_DDL"))
      retObj = onShowDDL(conn, context);
    else if(commandName.equals("CREATE_LIKE"))
      retObj = onCreateLike(conn, context);
    else if(commandName.equals("CREATE_SYNONYM"))
      retObj = onCreateSynonym(conn, context);
    else if(commandName.equals("COMPILE"))
      retObj = onCompile(conn, context);
    else if(commandName.equals("ACTIVATE"))
      retObj = onActivate(conn, context);
    else if(commandName.equals("DEACTIVATE"))
      retObj = onDeactivate(conn, context);
    else if(commandName.equals("LOCK_USER"))
      retObj = onLockUser(conn, context);
    else if(commandName.equals("UNLOCK_USER"))
      retObj = onUnlockUser(conn, context);
    else if(commandName.equals("EXPIREPASSWD"))
      retObj = onExpirePasswd(conn, context);
    return retObj;
  }

  /**
   * Loads the existing object in full, asks the factory for a copy based on it, then blanks the
   * name and attaches the connection so the copy can be created under a new name.
   */
  public Object onCreateLike(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException, AdminObjectException
  {
    DBObject object = getFullyInitializedDBObject(conn, context);
    DBObjectDescriptor descr = DBObjectDescriptors.getDescriptor(this.getObjectType(context));
    DBObject objectForCreateLike = (DBObject)AdminObjectFactory.getObjectForCreateLike(descr.getEMOClassName(), context, object);
    objectForCreateLike.setName("");
    objectForCreateLike.setEMConnection(conn);
    return objectForCreateLike;
  }

  public String getCreateURL(PageInfo pageinfo)
  {
    return null;
  }

  public Object onActivate(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
  {
    return null;
  }

  public Object onDeactivate(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
  {
    return null;
  }

  /**
   * Reads the target schema and object from "sname" and "oname" without calling
   * validateParameters, so a null context throws NullPointerException and missing attributes reach
   * the setters as null.
   */
  public Object onCreateSynonym(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException, AdminObjectException
  {
    String schemaName = (String)context.getContextAttribute("sname");
    String objectName = (String)context.getContextAttribute("oname");
    Synonym newSynonym = (Synonym)AdminObjectFactory.getObjectForCreate(Synonym.class.getName());
    newSynonym.setEMConnection(conn);
    newSynonym.setDestSchemaName(schemaName);
    newSynonym.setDestObjectName(objectName);
    return newSynonym;
  }

  public Object onDelete(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
  {
    // Validation runs first so that a null connection or context ends in a localized
    // DBObjectCommandException rather than a NullPointerException from getDeleteSQL or executeDDL.
    validateParameters(conn, context);
    String deleteSQL = getDeleteSQL(context);
    this.executeDDL(conn, deleteSQL);
    return null;
  }

  public Object onMultiDelete(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(conn, context);
    // The loop needs a non-null array, and the default getDeleteSQLs returns null, so a subclass
    // offering MULTI_DELETE overrides it. Statements run in array order, and an SQLException stops
    // the loop with the earlier statements already executed.
    String[] sql = getDeleteSQLs(context);
    for(int i = 0; i < sql.length; i++)
      this.executeDDL(conn, sql[i]);
    return null;
  }

  public Object onCompile(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
  {
    validateParameters(conn, context);
    // As with multi-delete, the default getCompileSQLs returns null, so a subclass offering
    // COMPILE overrides it; statements run in order and stop at the first failure.
    String sql[] = getCompileSQLs(context);
    for(int i = 0; i < sql.length; i++)
      this.executeDDL(conn, sql[i]);
    return null;
  }

  protected String[] getCompileSQLs(AdminObjectContext context)
    throws DBObjectCommandException
  {
    return null;
  }

  protected abstract String getDeleteSQL(AdminObjectContext context)
                                  throws DBObjectCommandException;

  protected String[] getDeleteSQLs(AdminObjectContext context)
    throws DBObjectCommandException
  {
    return null;
  }

  /**
   * Returns a String for DELETE and a String[] for MULTI_DELETE or COMPILE; any other name gives
   * null. Nothing is validated or executed here.
   */
  public Object getSqlForDisplay(String commandName, AdminObjectContext context)
    throws DBObjectCommandException
  {
    Object sql = null;
    if(commandName.equals("DELETE"))
      sql = getDeleteSQL(context);
    else if(commandName.equals("MULTI_DELETE"))
      sql = getDeleteSQLs(context);
    else if(commandName.equals("COMPILE"))
      sql = getCompileSQLs(context);
    return sql;
  }

  public Object onLockUser(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
  {
    return null;
  }

  public Object onUnlockUser(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
  {
    return null;
  }

  public Object onExpirePasswd(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
  {
    return null;
  }

  public Object onShowDDL(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException, AdminObjectException
  {
    return getFullyInitializedDBObject(conn, context);
  }

  /**
   * Each step depends on the one before: validate, read the name and type (each throws if absent),
   * find the descriptor for the type, fetch the existing object, then configure and load it.
   */
  protected DBObject getFullyInitializedDBObject(EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException, AdminObjectException
  {
    DBObject newObject;
    validateParameters(conn, context);
    String objectName = getObjectName(context);
    DBObjectDescriptor descr = DBObjectDescriptors.getDescriptor(this.getObjectType(context));
    newObject = (DBObject)AdminObjectFactory.getExistingObject(descr.getEMOClassName(), objectName, context, 
      false);
    // The subclass hook runs before the connection is set and initializeAll is called, so any
    // values it sets on the object are in place when the object loads.
    setOtherParameters(newObject, context);
    newObject.setEMConnection(conn);
    newObject.initializeAll();
    return newObject;
  }

  protected void setOtherParameters(DBObject ob, AdminObjectContext context)
    throws DBObjectCommandException
  {
  }

  protected void validateParameters(EMConnection conn, AdminObjectContext context)
    throws DBObjectCommandException
  {
    if(conn == null)
    {
      // The message class is resolved once, cached in the static field, and its name is used as
      // the bundle base name for the handler's locale.
      ResourceBundle res = ResourceBundle.getBundle((dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass).getName(), 
        getLocale());
      throw new DBObjectCommandException(res.getString("DATABASE_NOT_AVAILABLE"));
    }
    if(context == null)
    {
      ResourceBundle res = ResourceBundle.getBundle((dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass).getName(), 
        getLocale());
      throw new DBObjectCommandException(res.getString("CONTEXT_NOT_AVAILABLE"));
    }
  }

  protected String getObjectName(AdminObjectContext context)
    throws DBObjectCommandException
  {
    String objectName = (String)context.getContextAttribute("oname");
    if(objectName == null)
    {
      ResourceBundle res = ResourceBundle.getBundle((dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass).getName(), 
        getLocale());
      throw new DBObjectCommandException(res.getString("PARAMETER_NOT_AVAILABLE"));
    }
    return objectName;
  }

  protected String getObjectType(AdminObjectContext context)
    throws DBObjectCommandException
  {
    String objectType = (String)context.getContextAttribute("otype");
    if(objectType == null)
    {
      ResourceBundle res = ResourceBundle.getBundle((dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass).getName(), 
        getLocale());
      throw new DBObjectCommandException(res.getString("PARAMETER_NOT_AVAILABLE"));
    }
    return objectType;
  }

  protected void executeDDL(EMConnection conn, String sql)
    throws SQLException
  {
    conn.executeDDL(sql);
  }

  /**
   * Replaces each "%s" in format with the next element of subs, in order. Placeholders beyond the
   * end of subs become empty, extra elements are ignored, and a null subs returns format
   * unchanged. Example: DROP %s "%s" with {"TABLE","EMP"} gives DROP TABLE "EMP", and with
   * {"TABLE"} alone it gives DROP TABLE "".
   */
  protected String doSubs(String format, String subs[])
  {
    if(subs != null)
    {
      StringBuffer result = new StringBuffer();
      int oldstart = 0;
      int start = 0;
      String whichExpr = "";
      // Each pass copies the text between the previous placeholder and this one, then moves
      // oldstart past the two-character "%s". In the example above, the first match at 5 copies
      // "DROP " and sets oldstart to 7, and the second match at 9 copies the space and quote and
      // sets oldstart to 11.
      for(int i = 0; (start = format.indexOf("%s", oldstart)) != -1; oldstart = start + 2)
      {
        result.append(format.substring(oldstart, start));
        if(i < subs.length)
          result.append(subs[i]);
        i++;
      }

      // Appends the text after the last placeholder, such as the closing quote in the example.
      result.append(format.substring(oldstart));
      format = result.toString();
    }
    return format;
  }
  static Class dbObjectCommandMsgClass;

  /**
   * Converts the checked ClassNotFoundException into a NoClassDefFoundError so the lazy lookup can
   * sit inside an expression without a try block.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
