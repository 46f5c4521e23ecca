package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Singleton command handler that refuses to delete a consumer group while any committed plan
 * directive still refers to it.
 */
public class RsrcgrpCommandHandler extends DBObjectCommandHandler
{
  private static RsrcgrpCommandHandler s_rsrcgrpCommandHandler = null;
  private RsrcgrpCommandHandler()
  {
  }

  public Object onDelete(EMConnection connection, AdminObjectContext context) throws SQLException, DBObjectCommandException
  {
    Object returnResults = null;

    validateParameters(connection, context);
    // This lookup returns null when the name is null or empty, and the delete then goes ahead
    // without a parent-plan check.
    String consumerGroupName = (String)(context.getContextAttribute("oname"));
    // a group still referenced by plan directives cannot be deleted
    Vector parentPlans = getParentPlans(consumerGroupName, connection);
    if ((null != parentPlans) && (!parentPlans.isEmpty()))
    {
      String errorMesg = "GROUP_DELETE_ERROR";
      String errorVal = getString(errorMesg);
      // The delete is aborted before any SQL is run, and the message comes from the resource
      // bundle.
      throw new DBObjectCommandException(errorVal);
    }

    // it looks like it is safe to delete
    returnResults =  super.onDelete(connection, context);

    return returnResults;
  }


  private Vector getParentPlans(String consumerGroupName, EMConnection connection)
  {
    if ((null==consumerGroupName)||(0==consumerGroupName.length()))
      return null;
    SQLVecHelper sqlHelper = new SQLVecHelper(connection);
    Vector parameters = new Vector();
    parameters.addElement(consumerGroupName);
    // Pending directives are ignored, so only committed references block the delete.
    String sql = "SELECT plan FROM sys.dba_rsrc_plan_directives WHERE group_or_subplan = ? "+
                 "AND (status <> 'PENDING' OR status IS NULL)";
    return (Vector)sqlHelper.executeQuery(sql,parameters);
  }

  protected String getDeleteSQL(AdminObjectContext context) throws DBObjectCommandException
  {
    // prepare the parameters to fill in the spot holders
    String[] params = new String[1];
    // Single quotes are doubled because the name is substituted into a quoted PL/SQL literal;
    // O'NEIL becomes O''NEIL.
    params[0] = quoteLiteral(this.getObjectName(context));
    // Deletion runs inside a fresh pending area, cleared first and submitted at the end, so it is
    // applied in one submission.
    return doSubs("BEGIN\n dbms_resource_manager.clear_pending_area();\n dbms_resource_manager.create_pending_area();\n dbms_resource_manager.delete_consumer_group( consumer_group=> '%s' );\n dbms_resource_manager.submit_pending_area();\n END;", params);
  }

  /*----------------------------------------------------------------------
   - quoteLiteral doubles single quotes so the value stays inside a
   - quoted PL/SQL string literal
   -----------------------------------------------------------------------*/
  private static String quoteLiteral(String value)
  {
    if (null == value)
      return null;
    // Example: "a'b" becomes "a''b"; a null value is passed through as null.
    return value.replace("'", "''");
  }

  /*----------------------------------------------------------------------
   - getInstance creates the single instance if it is not already created
   - and return the single instance of this class
   - @return RsrcgrpCommandHandler
   -----------------------------------------------------------------------*/
  public static RsrcgrpCommandHandler getInstance()
  {
    // Lazy creation is not synchronized, so two threads arriving at the same time can each create
    // an instance.
    if (null == s_rsrcgrpCommandHandler)
       s_rsrcgrpCommandHandler = new RsrcgrpCommandHandler();
    return s_rsrcgrpCommandHandler;
  }

  /*----------------------------------------------------------------------
   - The following is the code required to have messages read from a central
   - resource bundle
   -----------------------------------------------------------------------*/
  private String getString(String key)
  {
    String str = getBundle().getString(key);
    return str;
  }

  private ResourceBundle getBundle()
  {
    // Uses the same message bundle class as RsrcgrpBean, and the handler's locale.
    return ResourceBundle.getBundle((rsrcGroupMsgClass == null ? (rsrcGroupMsgClass = classForName("oracle.sysman.db.rsc.inst.RsrcGroupMsg")) : rsrcGroupMsgClass).getName(), getLocale());
  }

  private static Class rsrcGroupMsgClass;
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
