/*
 * Fills an XMLSchemaAttributes object from SYS.DBA_XML_SCHEMAS. initialize runs one prepared query
 * keyed by owner and schema URL, then copies the URL, a PUBLIC or PRIVATE scope and the full
 * schema text into the attributes. The schema text arrives as a CLOB and is read line by line into
 * a String. SQL errors are logged at ERROR and rethrown as AdminObjectException. The logging
 * helpers write DEBUG messages only when debug is enabled for the em.xdb category.
 */
package oracle.sysman.emo.xdb.schema;

import java.io.BufferedReader;
import java.io.IOException;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class XMLSchemaInitializer extends EMObjectInitializer
  {
    /** Log4j logger */
    private static final Category m_logger = Category.getInstance("em.xdb");

    /**
     * initialize for xml schema
     * 
     */
    public void initialize(Attributes objAttr, EMConnection objEMConn)
        throws AdminObjectException
    {
      logDebugMessage(" ##### XMLSchemaInitializer.initialize() called....");

      // load the xml schema details
      initializeXMLSchemaDetails(objAttr, objEMConn);

      logDebugMessage(" ##### XMLSchemaInitializer.initialize() ended....");
    }

    /**
     * Log the values into corresponding places
     */
    protected void logMessage(String strMsg, Priority objLoggingLevel)
    {
      // DEBUG goes through the guarded helper so it is skipped when debug logging is off; other
      // levels are logged directly.
      if (objLoggingLevel.equals(Priority.DEBUG))
      {
        logDebugMessage(strMsg);
      }
      else
      {
        m_logger.log(objLoggingLevel, strMsg);
      }
    }

    /**
     * Log the values into corresponding places
     * 
     * @param strMsg
     * @param th
     * @param objLoggingLevel
     */
    protected void logException(String strMsg, Throwable th,
                                Priority objLoggingLevel)
    {
      if (objLoggingLevel.equals(Priority.DEBUG))
      {
        logDebugMessage(strMsg, th);
      }
      else
      {
        m_logger.log(objLoggingLevel, strMsg, th);
      }
    }

    /**
     * Debug Message
     */
    protected void logDebugMessage(String strMsg)
    {
      if (m_logger.isDebugEnabled())
        m_logger.log(Priority.DEBUG, strMsg);
    }

    /**
     * Debug Message
     */
    protected void logDebugMessage(String strMsg, Throwable objThrowable)
    {
      if (m_logger.isDebugEnabled())
        m_logger.log(Priority.DEBUG, strMsg, objThrowable);
    }

    /**
     * read schema URL, scope and schema text of the xml schema
     */
    private void initializeXMLSchemaDetails(Attributes objAttr,
                                      EMConnection objEMConn)
        throws AdminObjectException
    {
      PreparedStatement objPrepStmt = null;
      ResultSet objResSet = null;
      // Callers must pass XMLSchemaAttributes; any other Attributes type fails with
      // ClassCastException before the query runs.
      XMLSchemaAttributes objXMLSchemaAttrs = (XMLSchemaAttributes) objAttr;

      try
      {
        logDebugMessage(" ###### XMLSchemaInitializer.initializeXMLSchemaDetails() called....");
        // Scope decodes the local flag, so NO becomes PUBLIC and any other value becomes PRIVATE;
        // both filters use LIKE, so a % or _ in the bound values acts as a wildcard.
        String strSQL =  "SELECT s.owner \"Owner\",  "
                       + "s.schema_url \"SchemaURL\",  "
                       + "decode( s.local, 'NO', 'PUBLIC', 'PRIVATE') \"Scope\",  "
                       + "s.schema.getClobVal() \"SchemaText\"  "
                       + "FROM SYS.DBA_XML_SCHEMAS s "
                       + "WHERE owner LIKE ? and schema_url LIKE ?";
                      

        logDebugMessage(" Preparing SQL Statement :[" + strSQL + "]");
        objPrepStmt = objEMConn.prepareStatement(strSQL);
        logDebugMessage(" Prepared SQL Statement...");

        logDebugMessage("Setting parameter owner as: "
            + objXMLSchemaAttrs.getSchemaName());
        logDebugMessage("Setting parameter object name as: "
            + objXMLSchemaAttrs.name);
        // Parameter 1 is the owner, taken from the schema name, and parameter 2 is the schema URL,
        // held in name.
        objPrepStmt.setString(1, objXMLSchemaAttrs.getSchemaName());
        objPrepStmt.setString(2, objXMLSchemaAttrs.name);

        logDebugMessage(" Executing query...");
        objResSet = objPrepStmt.executeQuery();

        // Only the first matching row is used; with no row the attributes keep their earlier
        // values and no error is raised.
        if (objResSet != null && objResSet.next())
        {
          // Schema URL
          logDebugMessage(" Setting schema URL... ");
          objXMLSchemaAttrs.setResURLName(objResSet.getString("SchemaURL"));         

          // Scope
          logDebugMessage(" Setting Scope... ");
          objXMLSchemaAttrs.setResScope(objResSet.getString("Scope"));        

          // Schema Text
          Clob clbResText = objResSet.getClob("SchemaText");          
          // A null CLOB leaves the contents unset rather than setting them to an empty string.
          if(clbResText != null)
          {
            objXMLSchemaAttrs.setResContents(readFromClob(clbResText));
          }           
        }
        else
          logDebugMessage("Result set is either null or has no rows");
      }
      catch (SQLException exp)
      {
        logException("SQL Exception while getting XML Schema details", exp,
            Priority.ERROR);

        // Wrapped after logging so callers see only AdminObjectException; the finally block still
        // closes the statement and the result set.
        throw new AdminObjectException(exp);
      }
      finally
      {
        // closing the result set anyways
        JDBCUtil.close(objPrepStmt, objResSet);
        objPrepStmt = null;
        objResSet = null;
      }

      logDebugMessage(" ###### XMLSchemaInitializer.initializeXMLSchemaDetails() returned :" + objXMLSchemaAttrs.toString());

    }
    
    /**
     * Any read failure is logged and the text read so far is returned, so a caller can receive a
     * truncated schema without an exception.
     */
    private String readFromClob(Clob clb)    
    {
    
      BufferedReader br = null;
      StringBuffer stBuffer = new StringBuffer();
    
      try
      {
        br = new BufferedReader(clb.getCharacterStream());
        String line = null;
    
        // read each line and append to buffer to convert to String later
        while (null != (line = br.readLine()))
        {
          // readLine drops line terminators, so a newline is appended after each line of the
          // schema text.
          stBuffer.append(line).append('\n');
        }
        line = null;
      }
      catch (Exception e)
      {
        logException("Exception in reading schema text from clob", e, Priority.ERROR);       
      }
      finally
      {
        if (br != null)
        {
          try
          {
            br.close();
            br = null;
          }
          catch (IOException e)
          {
            // don't throw exception... we cannot do anything useful
            // here
          }
        }
      }
    
      // For a CLOB holding a, CRLF, b, the result is a, newline, b, newline: terminators are
      // normalised and every line, including the last, ends with a newline, while an empty CLOB
      // gives an empty string.
      return stBuffer.toString();
    
    }// @end readFromClob    

  }
