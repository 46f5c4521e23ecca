/*
 * Handles deletion of temporary tablespace groups as a lazily created singleton. No DROP statement
 * is issued, because getDeleteSQL returns an empty string. onDelete and onMultiDelete instead look
 * up each group's member tablespaces and run one RevokefromTmpGrp statement per member through
 * executeDDL. Other commands go to the base handler.
 */
package oracle.sysman.emo.adm.storage.tmptbsgrp;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TmptbsgrpCommandHandler
    extends DBObjectCommandHandler
{
  private static TmptbsgrpCommandHandler s_tmptbsgrpCommandHandler;

  private TmptbsgrpCommandHandler()
  {
  }

  protected String getDeleteSQL(AdminObjectContext aco)
      throws DBObjectCommandException
  {
    String s = (new StringBuffer()).toString();
    return s;
  }

  public Object onMultiDelete(EMConnection conn, AdminObjectContext ctx)
      throws SQLException, DBObjectCommandException
  {
    // Expects a Vector of group names under the onames context attribute; the groups are processed
    // in turn, and an SQLException from a lookup stops the remaining ones.
    Vector n = (Vector)(ctx.getContextAttribute("onames"));
    for(int i = 0 ; i < n.size() ; i ++) {
    String name = (String) n.elementAt(i);
    System.out.println("  commandHandler.onDelete, oname:"+name);
    java.sql.PreparedStatement prep = null;
        java.sql.ResultSet rs = null;
        Vector temptbs = new Vector();
        try
        {
            int j = 1;
            if(conn == null)
                throw new SQLException();
            prep = conn.prepareStatement(TmptbsgrpSQLList.GetTemptbs);
            // The name is matched with LIKE, so % and _ in it act as wildcards.
            prep.setString(j++, name);
            rs = prep.executeQuery();
            while(rs.next())
                temptbs.add(rs.getString(1));
        }
        catch(SQLException sqle)
        {
            // The finally block still closes the statement and result set before the exception
            // leaves.
            throw sqle;
        }
        finally
        {
            JDBCUtil.close(prep, rs);
        }
        String [] sqls = new String[temptbs.size()];
        // Each tablespace name replaces the first ? of RevokefromTmpGrp; for T1 this gives ALTER
        // TABLESPACE T1  TABLESPACE GROUP '' with a doubled space.
        for(int j = 0; j < temptbs.size(); j++)
                sqls[j] = TmptbsgrpSQLList.RevokefromTmpGrp.substring(0, TmptbsgrpSQLList.RevokefromTmpGrp.indexOf("?")) + 
                          (String)(temptbs.elementAt(j)) + " "+
                          TmptbsgrpSQLList.RevokefromTmpGrp.substring(TmptbsgrpSQLList.RevokefromTmpGrp.indexOf("?") + 1);

        for(int k = 0; k < sqls.length; k++)
        {
        System.out.println("   multiDelete, sql:"+sqls[k]);
        executeDDL(conn, sqls[k]);
        }    
    }    
    return null;
   
  }

  public Object onDelete(EMConnection conn, AdminObjectContext ctx)
      throws SQLException, DBObjectCommandException
  {
    validateParameters(conn, ctx);
    // The single-object path takes the name from the context rather than an onames list, then
    // follows the same lookup and revoke steps as onMultiDelete.
    String name = getObjectName(ctx);

    java.sql.PreparedStatement prep = null;
        java.sql.ResultSet rs = null;
        Vector temptbs = new Vector();
        try
        {
            int j = 1;
            if(conn == null)
                throw new SQLException();
            prep = conn.prepareStatement(TmptbsgrpSQLList.GetTemptbs);
            prep.setString(j++, name);
            rs = prep.executeQuery();
            while(rs.next())
                temptbs.add(rs.getString(1));
        }
        catch(SQLException sqle)
        {
            throw sqle;
        }
        finally
        {
            JDBCUtil.close(prep, rs);
        }
        String [] sqls = new String[temptbs.size()];
        for(int i = 0; i < temptbs.size(); i++)
                sqls[i] = TmptbsgrpSQLList.RevokefromTmpGrp.substring(0, TmptbsgrpSQLList.RevokefromTmpGrp.indexOf("?")) + 
                          (String)(temptbs.elementAt(i)) + " "+
                          TmptbsgrpSQLList.RevokefromTmpGrp.substring(TmptbsgrpSQLList.RevokefromTmpGrp.indexOf("?") + 1);

        // A group with no members yields no statements; the method returns null either way.
        for(int i = 0; i < sqls.length; i++)
        	executeDDL(conn, sqls[i]);        
    return null;
  }

  public static TmptbsgrpCommandHandler getInstance()
  {
    if(s_tmptbsgrpCommandHandler == null)
      s_tmptbsgrpCommandHandler = new TmptbsgrpCommandHandler();
    return s_tmptbsgrpCommandHandler;
  }

  public Object commandIssued(String s, EMConnection conn, AdminObjectContext aco)
      throws SQLException, DBObjectCommandException, AdminObjectException
  {
    return super.commandIssued(s, conn, aco);
  }
}
