/*
 * Loads the ACL of one XDB resource into XDBACLAttributes. initialize looks up resource_view by
 * owner and path, reads the ACL XML as a CLOB, and passes its character stream to
 * XDBACLDataXMLParser. The parsed ACE list is stored on the attributes. Database errors are logged
 * and rethrown as AdminObjectException.
 */
package oracle.sysman.emo.xdb.acls;

import java.io.Reader;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class XDBACLInitializer extends EMObjectInitializer
{
  private static final Category m_logger = Category.getInstance ("em.xdb");

  public XDBACLInitializer()
    {
    }
  

  public void initialize(Attributes attrs, EMConnection conn) throws AdminObjectException
    {
      logDebugMessage (" ##### XDBACLInitializer.initialize called... ");
      // The cast assumes the caller always supplies XDBACLAttributes.
      XDBACLAttributes aclAttrs = (XDBACLAttributes)attrs;

      logDebugMessage ("owner name is: " + aclAttrs.getSchemaName() + " and object name is: " + aclAttrs.name);
      PreparedStatement ps = null;
      ResultSet rs = null;
      try 
        {
          // The schema name is matched against the resource owner and the object name against the
          // resource path. The a and b prefixes select the ACL element under the resource
          // contents.
          String strQuery = "SELECT extractValue( res, '/Resource/Owner' ) \"aclowner\"," +
            " any_path \"aclpath\"," +
            " extract( res, '/a:Resource/a:Contents/b:acl', " +
                             "'xmlns:a=\"http://xmlns.oracle.com/xdb/XDBResource.xsd\" " +
                             "xmlns:b=\"http://xmlns.oracle.com/xdb/acl.xsd\"').getClobVal()" +
                 " \"acedata\" FROM resource_view" +
                 " WHERE  extractValue( res, '/Resource/Owner' ) = ? AND any_path = ?";      
          logDebugMessage ("Preparing sql: [" + strQuery + "]" + " ....");
          ps = conn.prepareStatement (strQuery);
          ps.setString (1, aclAttrs.getSchemaName());
          ps.setString (2, aclAttrs.name);
          logDebugMessage ("Executing query...");
          long lBefore = System.currentTimeMillis();
          rs = ps.executeQuery();
          long lAfter = System.currentTimeMillis();
          logDebugMessage ("Executed query in : " + new Long (lAfter - lBefore) + " milliseconds ...");
          
          // Only the first matching row is read. If there is no row or the ACL is null, the ACE
          // data is left as it was.
          if (rs.next ()) 
            {
              Clob cDepend = rs.getClob ("acedata");
              if (cDepend != null) 
                {
                  Reader rdr = cDepend.getCharacterStream();
                  // The parser is built with this initializer's locale, which sets the shared
                  // privilege-name list the first time a parser is created.
                  XDBACLDataXMLParser parser = new XDBACLDataXMLParser(getLocale());
                  ArrayList arrACE = parser.parseACLData (rdr);
                  aclAttrs.setACEData (arrACE);
                }
            }
          logDebugMessage ("Attributes are:" + aclAttrs);
        } 
      catch (SQLException sqle) 
        {
          logException ("SQL Exception while getting XDB Resource details", sqle, Priority.ERROR);
          throw new AdminObjectException(sqle);
        } 
      finally 
        {
          // Runs on success and on failure, so the statement and result set are always closed
          // before the method ends.
          JDBCUtil.close (ps, rs);
        }
      logDebugMessage (" ##### XDBACLInitializer.initialize completed... ");
    }
  
  protected void logMessage (String msg, Priority priority) 
    {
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
}
