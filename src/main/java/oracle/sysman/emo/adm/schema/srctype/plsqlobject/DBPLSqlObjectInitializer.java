package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * DBPLSqlObjectInitializer is responsible for initializing PL/SQL objects.
 *
 */

public class DBPLSqlObjectInitializer extends EMObjectInitializer
{
  private static DBPLSqlObjectInitializer s_instance = null;                    // The singleton instance of the class.

  /**
   * Gets an instance of the DBPLSqlObjectInitializer.
   *
   * @return the shared DBPLSqlObjectInitializer
   */
  public static DBPLSqlObjectInitializer getInstance()
  {
    // Lazy initialization.
    if (s_instance == null)
      s_instance = new DBPLSqlObjectInitializer();

    return s_instance;
  }

  /**
   * Initialize a PLSqlObject.
   *
   * @param attr a PLSqlObject in the form of an Attributes object
   * @param conn an EMConnection
   */
  public void initialize (Attributes attr, EMConnection conn) throws AdminObjectException
  {
    // Errors are loaded only when the status query reports the object as not valid; a missing row
    // also counts as not valid.
    if (!initializeStatus (attr, conn))
      initializeErrors (attr, conn);
    // Source must be loaded before initializeMethods, which reads sourceCode to detect wrapping
    // and parse methods.
    initializeSource (attr, conn);
    initializeMethods (attr);
  }

  /**
   * Reload Status and Errors
   * @param attr a PLSqlObject in the form of an Attributes object
   * @param conn an EMConnection
   */
  public void initializeStatusAndErrors (Attributes attr, EMConnection conn) throws AdminObjectException
  {
    PLSqlObjectAttributes attributes = (PLSqlObjectAttributes) attr;
    // Errors are cleared first because initializeErrors only appends, so reloading would otherwise
    // duplicate them.
    attributes.removeAllErrors ();
    if (!initializeStatus (attr, conn))
      initializeErrors (attr, conn);
  }

  /**
   * Initializes the Status
   * @param attr a PLSqlObject in the form of an Attributes object
   * @param conn an EMConnection
   */
  private boolean initializeStatus (Attributes attr, EMConnection conn) throws AdminObjectException
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    boolean valid = false;
    PLSqlObjectAttributes attributes = (PLSqlObjectAttributes) attr;
    try
    {
      // The three setString calls must match the placeholder order of the SQL: owner, name, type.
      int paramIndex = 1;
      if (conn == null)
        throw new SQLException ();
      pstmt = conn.prepareStatement (getStatusInitializationSQL ());
      pstmt.setString (paramIndex++, attributes.m_schemaName);
      pstmt.setString (paramIndex++, attributes.name);
      pstmt.setString (paramIndex++, attributes.getPlSqlObjectType ());
      rset = pstmt.executeQuery ();
      if (rset.next ())
      {
        // The status query maps VALID to 1 and anything else to 0; with no row, valid stays false
        // and setValid is never called.
        valid = (rset.getInt (1) == 1);
        attributes.setValid (valid);
      }
    }
    catch (SQLException e)
    {
      // Any SQL failure, including a null connection, is reported as AdminObjectException with the
      // driver message.
      throw new AdminObjectException ("Failed initialize PLSql object: " + e.getMessage ());
    }
    finally
    {
      JDBCUtil.close (pstmt, rset);
    }
    return valid;
  }

  /**
   * Initializes the Errors
   * @param attr a PLSqlObject in the form of an Attributes object
   * @param conn an EMConnection
   */
  private void initializeErrors (Attributes attr, EMConnection conn) throws AdminObjectException
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    PLSqlObjectAttributes attributes = (PLSqlObjectAttributes) attr;
    try
    {
      int paramIndex = 1;
      if (conn == null)
        throw new SQLException ();
      pstmt = conn.prepareStatement (getErrorsInitializationSQL ());
      pstmt.setString (paramIndex++, attributes.m_schemaName);
      pstmt.setString (paramIndex++, attributes.name);
      pstmt.setString (paramIndex++, attributes.getPlSqlObjectType ());
      rset = pstmt.executeQuery ();
      while (rset.next ())
        initializeError (attributes, rset);
    }
    catch (SQLException e)
    {
      throw new AdminObjectException ("Failed initialize PLSql object: " + e.getMessage ());
    }
    finally
    {
      JDBCUtil.close (pstmt, rset);
    }
  }

  /**
   * Initializes the Error
   * @param attributes a PLSqlObject's attributes
   * @param rs The ResultSet from the query from which to extract the information
   */
  private void initializeError (PLSqlObjectAttributes attributes, ResultSet rs) throws AdminObjectException, SQLException
  {
    // Columns follow getErrorsInitializationSQL: line, position, then message text.
    PLSqlObjectError error = new PLSqlObjectError (rs.getInt (1), rs.getInt (2), rs.getString (3));
    attributes.addError (error);
  }

  /**
   * Initializes the source
   * get it from the Database and concatenate the parts into one string
   *
   * @param attr a PLSqlObject in the form of an Attributes object
   * @param conn an EMConnection
   */
  private void initializeSource (Attributes attr, EMConnection conn) throws AdminObjectException
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    PLSqlObjectAttributes attributes = (PLSqlObjectAttributes) attr;
    try
    {
      int paramIndex = 1;
      if (conn == null)
        throw new SQLException ();
      pstmt = conn.prepareStatement (getSourceInitializationSQL ());
      pstmt.setString (paramIndex++, attributes.m_schemaName);
      pstmt.setString (paramIndex++, attributes.name);
      pstmt.setString (paramIndex++, attributes.getPlSqlObjectType ());
      rset = pstmt.executeQuery ();
      // Rows arrive ordered by line, so appending in turn rebuilds the source in order.
      while (rset.next ())
        initializeSource (attributes, rset);

    }
    catch (SQLException e)
    {
      throw new AdminObjectException ("Failed initialize PLSql object: " + e.getMessage ());
    }
    finally
    {
      JDBCUtil.close (pstmt, rset);
    }
  }

  /**
   * initializeMethods
   *
   * @param attr a PLSqlObject in the form of an Attributes object
   */
  public static void initializeMethods (Attributes attr)
  {
     PLSqlObjectAttributes attributes = (PLSqlObjectAttributes) attr;
     String plSqlType = attributes.getPlSqlObjectType ();

     // Method parsing applies only to packages and package bodies; other types leave methodsText
     // untouched.
     if (plSqlType.equals("PACKAGE") || plSqlType.equals("PACKAGE BODY"))
     {
       // Logic to see if source is wrapped:
       // the first line of the source contains "wrapped"

       String wrappedCode = null;
       boolean isWrapped = false;
       wrappedCode = attributes.sourceCode;
       // Only the first line is checked for "wrapped"; single-line source with no newline is never
       // treated as wrapped.
       int openLoc = wrappedCode.indexOf("\n");
       if (openLoc != -1)
       {
          wrappedCode = wrappedCode.substring(0, openLoc);
          openLoc = wrappedCode.indexOf("wrapped");
          if (openLoc != -1)
            isWrapped = true;
       }

       // end of wrapped code check

       // we must not do this for wrapped packages
       if (!isWrapped && attributes.valid)
       {

         PLSqlObjectSourceParser parser = new PLSqlObjectSourceParser(attributes.sourceCode);
         Vector methods = parser.getMethods();
         // Counters and text are reset so calling this again rebuilds rather than accumulates.
         attributes.procedureCnt = 0;
         attributes.functionCnt = 0;
         attributes.methodsText = "";
         int mSize = methods.size();
         for(int i=0; i<mSize; i++)
         {
             PLSqlObjectMethod meth = (PLSqlObjectMethod) methods.elementAt(i);
             attributes.methodsText += meth.m_methodType;
             attributes.methodsText += " " + meth.m_methodName;
             if (meth.m_methodType.equals("function"))
                 attributes.functionCnt++;
             else if (meth.m_methodType.equals("procedure"))
                 attributes.procedureCnt++;
             if (meth.m_arguments != null)
             {
               if (meth.m_arguments.length > 0)
               {
                 int argCount = meth.m_arguments.length;
                 attributes.methodsText += "( ";
                 for (int j=0; j<argCount; j++)
                 {
                     PLSqlObjectArgument arg = meth.m_arguments[j];
                     // Each argument renders as "name mode type", e.g. "p_id IN NUMBER", joined by
                     // ", " inside "( ... );".
                     attributes.methodsText += arg.m_argName + " " + arg.m_inOrOut + " " + arg.m_dataType;
                     if (j != argCount - 1)
                         attributes.methodsText  += ", ";
                 }
                 attributes.methodsText += ");";
               }
             }
             // String.trim returns a new string, so this call leaves methodsText unchanged.
             attributes.methodsText.trim();
             attributes.methodsText += "\n";
         }
       }
     }

  }

  /**
   * Initializes a PLSqlObject and appends the string in the ResultSet
   *
   * @param attributes a PLSqlObject's attributes
   * @param rs The ResultSet from the query from which to extract the information
   */
  private void initializeSource (PLSqlObjectAttributes attributes, ResultSet rs) throws AdminObjectException, SQLException
  {
    // Trim out the boilerplate in the first portion.
    if (attributes.getSourceCode ().equals (""))
    {
      // Strip everything up to and including the object name from the first source line
      String tempString = rs.getString (1);
      // The first chunk is recognised by empty source so far; later rows are appended as-is.
      String bareName = BeanUtils.prepForDisplay (attributes.name);
      int strippingLength = 0;
      // The quoted name is tried first, then the bare name upper-cased, then in original case; the
      // first match decides how many characters to strip.
      int position = tempString.toUpperCase().indexOf (BeanUtils.addQuotes(bareName));
      if (position != -1)
      {
        strippingLength = BeanUtils.addQuotes(bareName).length();
      }
      else
      {
        // proc name without quotes found
        position = tempString.toUpperCase().indexOf (bareName);
        if (position != -1)
        {
          strippingLength = bareName.length();
        }
        else
        {
          // proc name with original case without quotes found
          position = tempString.indexOf (bareName);
          if (position != -1)
          {
            strippingLength = bareName.length();
          }
        }
      }

      // no position found... do not strip out anything
      if (position != -1)
      {
          // Text after the name is kept only when something follows it; if the name ends the line,
          // nothing is appended for that row.
          if (position+strippingLength < tempString.length())
            attributes.appendSourceCode (tempString.substring (position + strippingLength));
      }
      else
        attributes.appendSourceCode (tempString);
    }
    else
      attributes.appendSourceCode (rs.getString (1));
  }

  /**
   * These are just to centralize the SQL for the initializer's methods to use during initialization.
   */
   protected String getStatusInitializationSQL ()
   {
    // Returns 1 for VALID and 0 for any other status, so the caller compares with 1.
    return "SELECT decode(status, 'VALID', 1, 0) " +
           "FROM sys.dba_objects " +
           "WHERE owner = ? " +
           "AND object_name = ? " +
           "AND object_type = ?";
  }

  /**
   * Ordering by line is required for appending rows to reassemble the source.
   */
  protected String getSourceInitializationSQL ()
  {
    return "SELECT text " +
           "FROM sys.dba_source " +
           "WHERE owner = ? " +
           "AND name = ? " +
           "AND type = ? " +
           "ORDER BY line";
  }

  /**
   * Column order here is what initializeError reads by index.
   */
  protected String getErrorsInitializationSQL ()
  {
    return "SELECT line, position, text " +
           "FROM sys.dba_errors " +
           "WHERE owner = ? " +
           "AND name = ? " +
           "AND type = ? " +
           "ORDER BY line";
  }
}
