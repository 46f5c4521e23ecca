/*
 * Turns selected audit entries into NOAUDIT statements and runs them. onMultiDelete validates the
 * parameters first. getDeleteSQLs then reads the "deleteObjectType" tag and the "deleteObjects"
 * vector of AuditItem from the context and builds one statement per item, and the statements run
 * in vector order. getDeleteSQL builds a single owner-qualified statement from separate context
 * attributes. getInstance creates one handler on its first call and returns that same handler
 * afterwards.
 */
package oracle.sysman.emo.adm.security.audit;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

public class AuditCommandHandler extends DBObjectCommandHandler
{
  private static AuditCommandHandler s_auditCommandHandler = null;

  /**
   * The constructor is private (singleton).
   */
  private AuditCommandHandler()
  {
  }  

  /**
   * Gets an instance of a handler.
   */
  public static AuditCommandHandler getInstance()
  {
    if (s_auditCommandHandler == null)
    {
      s_auditCommandHandler = new AuditCommandHandler();
    }
    return s_auditCommandHandler;
  }

  /**
   * Method to return the array of sql strings to delete the selected
   * DBObject.
   */
  public String[] getDeleteSQLs(AdminObjectContext context)
    throws DBObjectCommandException
  {
    String[] sqlStmts = null;
    String itemType = (String)context.getContextAttribute("deleteObjectType");
    Vector vItems = (Vector)context.getContextAttribute("deleteObjects");
    int iLen = 0;

    // A missing tag becomes "", which matches no branch below.
    if (itemType == null)
      itemType = "";

    iLen = vItems.size();
    // One slot per item; an item whose tag matches neither branch leaves its slot null.
    sqlStmts = new String[iLen];

    for (int i = 0; i < iLen; i++)
    {
      AuditItem item = (AuditItem)vItems.elementAt(i);
      // now process item depending on item type
      if (itemType.equals("statementType") ||
          itemType.equals("privilegeType"))
      {
        // Statement and privilege rows share one form. With a non-blank user and no proxy it is
        // "NOAUDIT <option> BY <user>". With a proxy, the proxy follows BY and the user follows ON
        // BEHALF OF. A null or blank user drops both names, giving "NOAUDIT <option>".
        String user = item.m_user;
        String option = item.m_option;
        String proxy = item.m_proxy;
        if ((user != null) && (user.trim().length() != 0))
        {
          if (proxy == null)
          {
            sqlStmts[i] = doSubs("NOAUDIT %s BY %s",
                                 new String[] { option,
                                                BeanUtils.prepForSQL(user) });
          }
          else
          {
            sqlStmts[i] = doSubs("NOAUDIT %s BY %s ON BEHALF OF %s",
                                 new String[] { option,
                                                BeanUtils.prepForSQL(proxy),
                                                BeanUtils.prepForSQL(user) });
          }
        }
        else
        {
          sqlStmts[i] = doSubs("NOAUDIT %s", new String[] { option });
        }
      }
      // The tags are distinct strings, so at most one of the two branches runs for an item.
      if (itemType.equals("objectType"))
      {
        String schema = item.m_schema;
        String oname = item.m_oname;
        String options = item.m_audit_options;
        String type = item.m_otype;
        String objName = "";
        // A null or blank schema gives an unqualified name; otherwise schema and name each pass
        // through prepForSQL and are joined with a dot.
        if ( (schema == null) || (schema.trim().length() == 0) )
          objName = BeanUtils.prepForSQL(oname);
        else
          objName = BeanUtils.prepForSQL(schema) + "." +
                    BeanUtils.prepForSQL(oname);

        // Directory objects use the ON DIRECTORY form; every other type uses plain ON.
        if ( type.equals("DIRECTORY") )
          {
            sqlStmts[i] = doSubs("NOAUDIT %s ON DIRECTORY %s",
                                 new String[] { options, objName });
          }
        else
        {
          sqlStmts[i] = doSubs("NOAUDIT %s ON %s",
                               new String[] { options, objName });
        }
      }
    }
    return sqlStmts;
  }

  /**
   * Validates the parameters, then executes the statements that delete
   * the selected audit items one by one.
   */
  public Object onMultiDelete(EMConnection emc, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
  {
    String[] sqlStmts = null;
    // Validation runs before any statement is built or executed.
    validateParameters(emc, context);
    // get the sqls to delete the objects
    sqlStmts = getDeleteSQLs(context);
    // and execute them 1 by 1
    for (int i = 0; i < sqlStmts.length; i++)
    {
      // Each statement runs on its own: if one throws, the loop stops, later statements are not
      // run, and earlier ones have already been executed.
      executeDDL(emc, sqlStmts[i]);
    }
    return null;
  }

  /**
   * Returns the sql statement used to delete a DBObject.
   */
  protected String getDeleteSQL(AdminObjectContext context)
          throws DBObjectCommandException
  {
    String sqlStr = "";

    String objOwner = (String)context.getContextAttribute("auditOwner");
    String objName = (String)context.getContextAttribute("auditName");
    String auditOp = (String)context.getContextAttribute("auditOptions");

    // Unlike getDeleteSQLs, the name is always owner-qualified: owner A and name B give "NOAUDIT
    // <options> ON A.B", with each part first passed through prepForSQL.
    String objNameStr = BeanUtils.prepForSQL(objOwner) + "." +
                        BeanUtils.prepForSQL(objName);
    sqlStr = doSubs("NOAUDIT %s ON %s", new String[] { auditOp, objNameStr });

    return sqlStr;
  }

}
