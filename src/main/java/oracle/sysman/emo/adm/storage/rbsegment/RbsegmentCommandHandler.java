/*
 * Handles rollback segment commands. Offline and online requests become one ALTER ROLLBACK SEGMENT
 * statement per target name, drops become DROP ROLLBACK SEGMENT statements, and every other
 * command goes to DBObjectCommandHandler. Target names come from the context's onames list when
 * present, otherwise from the context's single object, and double quotes are removed before each
 * name is placed inside quotes. One shared instance is created on the first getInstance call.
 */
package oracle.sysman.emo.adm.storage.rbsegment;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

public class RbsegmentCommandHandler  extends DBObjectCommandHandler

{
  private static RbsegmentCommandHandler s_rbsegmentCommandHandler = null;

	public static RbsegmentCommandHandler getInstance()
    {
      if (s_rbsegmentCommandHandler == null)
        s_rbsegmentCommandHandler = new RbsegmentCommandHandler();
      return s_rbsegmentCommandHandler;
    }

  private RbsegmentCommandHandler()
  {
    super();
  }

	
  public Object commandIssued(String cmd, EMConnection connection, AdminObjectContext context)
                              throws SQLException, DBObjectCommandException, AdminObjectException
  {
    // Offline and online return null once their statements have run; only delegated commands
    // return the superclass result.
    if (cmd.equals("TAKE_OFFLINE")) {
      doOfflineOnline(connection, context, "ALTER ROLLBACK SEGMENT \"%s\" OFFLINE") ;
    } else if (cmd.equals("PLACE_ONLINE")) {
      doOfflineOnline(connection,  context, "ALTER ROLLBACK SEGMENT \"%s\" ONLINE");
    } else
          return super.commandIssued(cmd,connection,context);
    return null;
  }  
  
  public  String  getCreateURL(PageInfo pageInfo )
  {
    // No create page is offered for rollback segments.
    return   null;
  }

  protected String getDeleteSQL(AdminObjectContext context)
  throws DBObjectCommandException
  {
    String  delSql = doSubs("DROP %s \"%s\"", new String[] { "ROLLBACK SEGMENT"  , quotedIdentifierText(getObjectName(context))} );
    return delSql;
  }

  protected String[] getDeleteSQLs(AdminObjectContext context )
  throws DBObjectCommandException
  {
    // Requires an onames list in the context, unlike getSqlSubs, which falls back to the single
    // object name.
    Vector<String> onames = (Vector)context.getContextAttribute("onames");
    int stmtSize = onames.size();
    String[] stmts = new String[stmtSize];
    for(int ii = 0; ii < stmtSize; ++ii) {
      String  stmt = doSubs("DROP %s \"%s\"", new String[] { "ROLLBACK SEGMENT"  , quotedIdentifierText(onames.elementAt(ii))} );
      stmts[ii] = stmt;
    }
    return stmts;
  }

  private void doOfflineOnline(EMConnection connection, AdminObjectContext context, String sqlPrefix)
  throws SQLException, DBObjectCommandException
  {
    // Parameters are checked before any SQL is built; if executeDDL throws, the statements after
    // it are not run.
    validateParameters(connection, context) ;
    String[] stmts = getSqlSubs(context,sqlPrefix);
    if(stmts == null) return;

    for(int ii = 0; ii < stmts.length; ++ii)
      executeDDL(connection,stmts[ii]);
  }
  
  // One statement per selected name, or one for the context's object if none are selected
  protected  String[] getSqlSubs(AdminObjectContext context, String sqlPrefix)
  throws SQLException, DBObjectCommandException
  {
      String[] stmts = null; 
      Vector<String> onames = (Vector)context.getContextAttribute("onames");
      // No onames attribute means a single-object request, while an empty list gives an empty
      // array, so no statements run.
      if(onames == null)
      {
        stmts = new String[1];

        String stmt = doSubs(sqlPrefix, new String[] {
          quotedIdentifierText(getObjectName(context)) });
        stmts[0] = stmt;
      }
      else
      {
        int stmtSize = onames.size();
        stmts = new String[stmtSize];
        for(int ii=0; ii< stmtSize; ++ii)
          {
            String stmt = doSubs(sqlPrefix, new String[] {
              quotedIdentifierText(onames.elementAt(ii)) });
             stmts[ii] = stmt;
          }
      } 

       return stmts;
  }

  // Oracle quoted identifiers cannot contain double quotation marks
  private static String quotedIdentifierText(String name)
  {
    // For example, a"b becomes ab, and a null name stays null.
    return name == null ? null : name.replace("\"", "");
  }
  
}
