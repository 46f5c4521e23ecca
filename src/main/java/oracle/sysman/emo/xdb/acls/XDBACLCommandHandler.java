/*
 * Deletes XDB ACL resources and commits or rolls back the result. A single instance, created on
 * first request, serves every caller. The inherited single and multi-delete flows ask this class
 * for the SQL, run it on the caller's connection, and then commit. If either flow fails, the
 * connection is rolled back and the exception is passed on. All log output goes to the "em.xdb"
 * category, and debug text is built only when debug logging is enabled.
 */
package oracle.sysman.emo.xdb.acls;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class XDBACLCommandHandler extends DBObjectCommandHandler
{
  /**
   * Created lazily by getInstance; the constructor is private, so this is the only instance.
   */
  private static XDBACLCommandHandler instance = null ;
  private static final Category m_logger = Category.getInstance ("em.xdb");
 
  /**
   * Synchronized so that two threads calling at the same time cannot each see null and create
   * separate instances.
   */
  public static synchronized XDBACLCommandHandler getInstance ()
    {
      if ( instance == null )
        instance = new XDBACLCommandHandler ();

      return instance ;
    }

  
  /**
   * Runs the inherited delete and then commits. Any failure rolls back first, so no partial delete
   * stays pending on the connection.
   */
  public Object onDelete (EMConnection conn, AdminObjectContext context) 
    throws SQLException, DBObjectCommandException 
    {
       logDebugMessage ("XDBACLCommandHandler.onDelete() called... ");
       try 
         {
           super.onDelete (conn, context);
           conn.commit ();
           return null;
         } 
       catch (SQLException sqle)
         {
           // A failed rollback is ignored, so the original exception, not the rollback error, is
           // logged and rethrown.
           try { conn.rollback (); } catch (SQLException e) {}
           logException ("SQL Exception in committing XDBACLObject", sqle, Priority.ERROR);
           throw sqle;
         } 
       catch (DBObjectCommandException doce) 
         {
           try { conn.rollback (); } catch (SQLException e) {}
           logException ("DBObjectCommandException in committing XDBACLObject", doce, Priority.ERROR);
           throw doce;
         }
    }

  /**
   * Same commit and rollback pattern as onDelete, applied to the inherited multi-object delete.
   */
  public Object onMultiDelete (EMConnection conn, AdminObjectContext context)
    throws SQLException, DBObjectCommandException
    {
       logDebugMessage ("XDBACLCommandHandler.onMultiDelete() called... ");
       try 
         {
           super.onMultiDelete (conn, context);
           conn.commit ();
           return null;
         } 
       catch (SQLException sqle)
         {
           try { conn.rollback (); } catch (SQLException e) {}
           logException ("SQL Exception in committing XDBACLObject", sqle, Priority.ERROR);
           throw sqle;
         } 
       catch (DBObjectCommandException doce) 
         {
           try { conn.rollback (); } catch (SQLException e) {}
           logException ("DBObjectCommandException in committing XDBACLObject", doce, Priority.ERROR);
           throw doce;
         }
    }

  protected String getDeleteSQL (AdminObjectContext context) 
    throws DBObjectCommandException 
    {
      logDebugMessage ("##### XDBACLCommandHandler.getDeleteSQL() called... ");
      String objectName = getObjectName (context);
      String query =  getDeleteSQL (objectName);
      logDebugMessage ("##### XDBACLCommandHandler.getDeleteSQL() returned: " + query);
      return query;
    }

  /**
   * Builds one delete block per entry of the "onames" context vector, in vector order. The array
   * length is taken from that vector, so n names give n statements.
   */
  protected String[] getDeleteSQLs (AdminObjectContext context) 
    throws DBObjectCommandException 
    {
      String[] strRet = null;
      Vector vecSnames = (Vector) context.getContextAttribute("snames");
      Vector vecOnames = (Vector) context.getContextAttribute("onames");
      strRet = new String[vecOnames.size()];
      logDebugMessage ("Object names are: " + vecOnames);

      for (int iCount = 0 ; iCount < strRet.length ; iCount++) 
        {
          // Each entry is turned into text with toString, so the vector may hold non-String
          // objects.
          String strRoleName = vecOnames.get(iCount).toString();
          strRet[iCount] = getDeleteSQL (strRoleName);
        }
      return strRet;
    }

  /**
   * DEBUG messages go through the enabled check; other priorities are logged directly.
   */
  protected void logMessage (String msg, Priority priority) 
    {
      if (priority.equals (Priority.DEBUG)) 
        logDebugMessage (msg);
      else
        m_logger.log (priority, msg);
    }

  protected void logException (String msg, Throwable t, Priority priority) 
    {
      if (priority.equals(Priority.DEBUG)) 
        logDebugMessage (msg, t);
      else
        m_logger.log (priority, msg, t);  
    }

  protected void logDebugMessage (String msg) 
    {
      if (m_logger.isDebugEnabled ()) 
        m_logger.log (Priority.DEBUG, msg);
    }

  protected void logDebugMessage (String msg, Throwable t) 
    {
      if (m_logger.isDebugEnabled ()) 
        m_logger.log (Priority.DEBUG, msg, t);
    }

  /**
   * Wraps the name in an anonymous PL/SQL block that calls DBMS_XDB.DeleteResource. For example,
   * a'b becomes DBMS_XDB.DeleteResource('a''b'); inside BEGIN ... END;.
   */
  private String getDeleteSQL (String objectName)
    {
      StringBuffer strBuffer = new StringBuffer();

      strBuffer.append ("BEGIN\n");
      strBuffer.append ("DBMS_XDB.DeleteResource('");

      // double single quotes so the name stays inside the PL/SQL string literal
      strBuffer.append (objectName == null ? objectName : objectName.replace ("'", "''"));

      strBuffer.append ("');\n");
      strBuffer.append ("END;\n");

      return strBuffer.toString () ;
    }

  private XDBACLCommandHandler () {}
}
