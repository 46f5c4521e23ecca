/*
 * Builds and runs the PL/SQL that drops one named transformation in one schema. onDelete calls
 * validateParameters, then getDeleteSQL, then executeDDL on the same connection. getDeleteSQL
 * reads the schema and object names from the context attributes, doubles their single quotes and
 * puts them into a DBMS_TRANSFORM.DROP_TRANSFORMATION block. The handler is a lazily created
 * singleton whose only static state besides the instance is a cached message-bundle class.
 */
package oracle.sysman.emo.dist.streams.transform;

import java.sql.SQLException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class TransformationCommandHandler extends SchemaObjectCommandHandler
{
  private static final Category s_log = Category.getInstance("emo.streams");
  private static TransformationCommandHandler thisInstance = null;

  // Lazily resolved message bundle class
  static Class dbObjectCommandMsgClass;

  /**
   * Synchronized so that concurrent first calls create a single instance; every later call returns
   * that same object.
   */
  public static synchronized TransformationCommandHandler getInstance() { if (thisInstance == null) thisInstance = new TransformationCommandHandler();

    return thisInstance;
  }

  private TransformationCommandHandler() {
  }

  protected String getDeleteSQL(AdminObjectContext context)
    throws DBObjectCommandException
  {
    if (s_log.isDebugEnabled()) {
      s_log.debug("TransformationCommandHandler.getDeleteSQL:IN. ");
    }

    String objectName = (String)context.getContextAttribute("oname");
    String schemaName = (String)context.getContextAttribute("sname");

    // A missing schema or object name raises a localized PARAMETER_NOT_AVAILABLE error before any
    // SQL is built, so escapeLiteral is never given null.
    if ((schemaName == null) || (objectName == null))
    {
      // The message bundle class is resolved on first use and kept in the static field; if it
      // cannot be loaded, classForName raises NoClassDefFoundError.
      ResourceBundle bundle = ResourceBundle.getBundle((dbObjectCommandMsgClass == null ? (dbObjectCommandMsgClass = classForName("oracle.sysman.db.rsc.DBObjectCommandMsg")) : dbObjectCommandMsgClass).getName(), getLocale());

      DBObjectCommandException exception = new DBObjectCommandException(bundle.getString("PARAMETER_NOT_AVAILABLE"));

      throw exception;
    }

    // Index 0 holds the schema and index 1 the name, matching the order of the schema and name
    // placeholders in the block below.
    String[] substitutions = new String[2];
    substitutions[0] = escapeLiteral(schemaName);
    substitutions[1] = escapeLiteral(objectName);

    String sql = "begin DBMS_TRANSFORM.DROP_TRANSFORMATION (schema => '%s', name => '%s'); end;";

    sql = doSubs(sql, substitutions);

    if (s_log.isDebugEnabled()) {
      s_log.debug("TransformationCommandHandler.getDeleteSQL:OUT. The SQL is " + sql);
    }

    return sql;
  }

  /**
   * Doubles each single quote so the value cannot end the SQL string literal early, e.g. O'Brien
   * becomes O''Brien; other characters are copied unchanged.
   */
  private static String escapeLiteral(String value) {
    StringBuffer buffer = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\'') {
        buffer.append('\'');
      }
      buffer.append(c);
    }
    return buffer.toString();
  }

  /**
   * The names are checked and the SQL is built before anything runs, so a missing parameter fails
   * without touching the database; the method always returns null.
   */
  public Object onDelete(EMConnection connection, AdminObjectContext context) throws SQLException, DBObjectCommandException {
    validateParameters(connection, context);
    String sql = getDeleteSQL(context);
    executeDDL(connection, sql);
    return null;
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so the caller can use the result
   * inline without a try block.
   */
  static Class classForName(String className) { try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
