package oracle.sysman.emo.adm.storage.tablespace;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

public class TablespaceCommandHandler extends DBObjectCommandHandler
{

  private TablespaceCommandHandler()
  {
  } 

  protected String getDeleteSQL(
    AdminObjectContext context)
      throws DBObjectCommandException 
  {
    return doSubs(s_dropSql, new String[]{checkName(getObjectName(context))}); 
  }

  private static String checkName(String name)
  {
    if (name != null && (name.indexOf('"') >= 0 || name.indexOf('\u0000') >= 0))
    {
      throw new IllegalArgumentException("Invalid tablespace name");
    }
    return name;
  }

  protected String[] getDeleteSQLs(
    AdminObjectContext context)
      throws DBObjectCommandException 
  {
    Vector oNames = (Vector)context.getContextAttribute("onames");
    int oNamesCnt = oNames.size(); 
    String[] sqls = new String[oNamesCnt];
    for (int i = 0; i < oNamesCnt; i++)
    {
      sqls[i] = doSubs(s_dropSql, new String[]{checkName((String)oNames.elementAt(i))});
    }
    return sqls;
  }

  public static TablespaceCommandHandler getInstance()
  {
      if (s_tablespaceCommandHandler == null)
      {
          s_tablespaceCommandHandler = new TablespaceCommandHandler();
      }
      return s_tablespaceCommandHandler;
  }

  public Object commandIssued(
     String op,
     EMConnection con,
     AdminObjectContext context)
  throws SQLException, DBObjectCommandException, AdminObjectException
  {
    	
    context.setContextAttribute("otype", "TABLESPACE");

    if (op.equals("MAKE_READONLY"))
    {
        // need to check mode before modify
        Tablespace ts = (Tablespace) getFullyInitializedDBObject(con, context);
        if (ts.getMode() == 7)
        {
           doOperation(con, context, s_tsOnlineSql);
        }
        doOperation(con, context, s_tsReadOnlySql);
    }
    else if (op.equals("MAKE_WRITABLE"))
    {
      // need to check mode before modify
        Tablespace ts = (Tablespace) getFullyInitializedDBObject(con, context);
        if (ts.getMode() == 7)
        {
          doOperation(con, context, s_tsOnlineSql);
        }
      doOperation(con, context, s_tsReadWriteSql);
    }
    else if (op.equals("PLACE_ONLINE"))
    {
       doOperation(con, context, s_tsOnlineSql);
    }
    else if (op.equals("cascadeDelete"))
    {
       doOperation(con, context, s_dropCascadeSql);
    }
    else
    {
       //for delete function, go back to the generic one.
       return super.commandIssued(op, con, context);
    }

    return null;
  }

  private void doOperation(
    EMConnection con,
    AdminObjectContext context,
    String sqlTempStr)
    throws SQLException, DBObjectCommandException 
  {
    validateParameters(con, context);
    String[] sqls = getSqlSubs(context, sqlTempStr);

    // no need to do anything if it's empty in case of multiple selection
    if (sqls == null)
      return; 

    for (int i = 0; i < sqls.length; i++)
    {    
      executeDDL(con, sqls[i]);
    }
  }

/*
** Putting appropriate object names into generic sql command string
** (sqlTempStr) Should extract this method to its parent class if 
** there are more code like this... 
*/
  protected String[] getSqlSubs(
    AdminObjectContext context, 
    String sqlTempStr) 
    throws SQLException, DBObjectCommandException 
  {
    String cmdSub = null;
    String[] cmdSqls = null;
    Vector oNames = (Vector)context.getContextAttribute("onames");

    if (oNames == null)
    {
      cmdSqls = new String[1]; 
      cmdSqls[0] = doSubs(sqlTempStr, new String[] {checkName(getObjectName(context))}); 
    }
    else
    {
      int oNamesCnt = oNames.size();
      cmdSqls = new String[oNamesCnt]; 
      for (int i = 0; i < oNamesCnt; i++)
      { 
        cmdSqls[i] = doSubs(sqlTempStr, new String[]{checkName((String)oNames.elementAt(i))});
      }  
    }
    return cmdSqls;
  }

  public String getCreateURL(PageInfo pageInfo) {
    return null;
  }

  private static final String s_dropSql =
    "DROP TABLESPACE \"%s\" INCLUDING CONTENTS CASCADE CONSTRAINTS";
  private static final String s_dropCascadeSql =
    "DROP TABLESPACE \"%s\" INCLUDING CONTENTS AND DATAFILES CASCADE CONSTRAINTS";
  private static final String s_tsOnlineSql = "ALTER TABLESPACE \"%s\" ONLINE";
  private static final String s_tsReadOnlySql = "ALTER TABLESPACE \"%s\" READ ONLY ";
  private static final String s_tsReadWriteSql = "ALTER TABLESPACE \"%s\" READ WRITE ";

  private static  TablespaceCommandHandler  s_tablespaceCommandHandler = null;
}
