package oracle.sysman.emo.trb.adap;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.CLOB;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdk.VersionUtil;

/**
 * This class provides DB access using JDBC driver.  It provides methods to 
 * create prepared statement and callable statement, 
 * execute statement and get result sets.
 */
public class TRDBAccess
{
  /*
	 * 32k chunk size when reading CLOBs.
	 */
  private static final int CHUNK_SIZE = 32 * 1024;

  private EMConnection    m_connection = null;


  /**
	 * Constructor
	 * @param connection The database connection.
	 */
  public TRDBAccess (EMConnection connection)
  {
    // The connection is held, not copied; every statement, CLOB and version check in this class
    // goes through it.
    m_connection = connection;
  }


  /**
	 * Create a TRDBStatement object for a string of SQL, it could be the non input string of a DDL, DML or SQL.
	 * @param command The SQL command with possible place holders as input.
	 * @return The TRDBStatement object
   * @exception TRDBAccessException.
	 */
  public TRDBStatement createStatement (String command)
    throws TRDBAccessException
  {
    TRDBStatement trDbStatement = null;

    try
    {
      // Any placeholders are bound later through TRDBStatement, whose parameter count starts at 0
      // so the first bind goes to index 1.
      PreparedStatement stmt = m_connection.prepareStatement (command);

      trDbStatement = new TRDBStatement (stmt);
    }
    catch (SQLException se)
    {
      // throwAccessException always throws, so the null return below is never reached after a
      // failure.
      throwAccessException (se);
    }

    return trDbStatement;
  }


  /**
	 * Create a TRDBCallableStatement object for a PL/SQL call.
	 * @param command The PL/SQL command, ex. "BEGIN p1(?); END;"
	 * @return The TRDBCallableStatement object
   * @exception TRDBAccessException.
	 */
  public TRDBCallableStatement createCallableStatement (String command)
    throws TRDBAccessException
  {
    TRDBCallableStatement trDbStatement = null;

    try
    {
      CallableStatement stmt = m_connection.prepareCall (command);

      trDbStatement = new TRDBCallableStatement (stmt);
    }
    catch (SQLException se)
    {
      throwAccessException (se);
    }

    return trDbStatement;
  }


  /**
	 * Execute a query statement.
 	 * @param stmt The prepared statement.
	 * @return The result set.
   * @exception TRDBAccessException.
	 */
  public TRDBResultSet executeQuery (TRDBStatement stmt)
    throws TRDBAccessException
  {
    TRDBResultSet rsltSet = null;

    try
    {
      ResultSet rs = stmt.getStatement ().executeQuery ();

      rsltSet = new TRDBResultSet (rs);
    }
    catch (SQLException se)
    {
      throwAccessException (se);
    }

    return rsltSet;
  }


  /**
	 * Execute a PL/SQL statement.
 	 * @param stmt The callable statement.
	 * @return true if the first result is a ResultSet, otherwise false.
   * @exception TRDBAccessException.
	 */
  public boolean execute (TRDBCallableStatement stmt)
    throws TRDBAccessException
  {
    boolean bRet = false;

    try
    {
      bRet = stmt.getStatement ().execute ();
    }
    catch (SQLException se)
    {
      throwAccessException (se);
    }

    return bRet;
  }


  /**
	 * Execute an INSERT, UPDATE, or DELETE statement.
 	 * @param stmt The prepared statement.
	 * @return The number of rows affected.
   * @exception TRDBAccessException.
	 */
  public int executeDML (TRDBStatement stmt)
    throws TRDBAccessException
  {
    // Stays -1 only if executeUpdate throws, and then the converted exception leaves before the
    // return.
    int iRowsAffected = -1;

    try
    {
      iRowsAffected = stmt.getStatement ().executeUpdate ();
    }
    catch (SQLException se)
    {
      throwAccessException (se);
    }

    return iRowsAffected;
  }
  
  
  /**
   * Executes a DDL statement
   * @param ddl the ddl statement to execute
   * @throws TRDBAccessException
   */
  public void executeDDL (String ddl) throws TRDBAccessException
  {
    try
    {
      m_connection.executeDDL (ddl);
    }
    catch (SQLException se)
    {
      throwAccessException (se);
    }
    
  }


  /**
   * Compares the database product version of this connection to the 
   * specified database product version.
   * @param dbProductVersion The specified database product version.
   * @return	A negative integer, zero, or a positive integer as this object 
   *  is less than, equal to, or greater than the specified 
   *       database product version.
   * @throws TRDBAccessException
   */
  public int compareDatabaseProductVersionTo (String dbProductVersion)
    throws TRDBAccessException
  {
    // The DB version string comes first, so a positive result means the connected database is
    // newer than the argument.
    String sDatabaseProductVersion = m_connection.getDBVersion();
    return VersionUtil.compareVersion(sDatabaseProductVersion, dbProductVersion);
  }


  /**
   * Determines whether the compatible version of the database session is
   * equal to or higher than the given version.
   * @param version The version to compare against.
   * @return true if the compatible version is equal or higher, otherwise false
   * @throws TRDBAccessException
   */
  public boolean isCompatibleVersionEqualOrHigher(String version)
    throws TRDBAccessException
  {
    boolean equalOrHigher = m_connection.isCompatibleVersionEqualOrHigher(version);
    return equalOrHigher;
  }


  /**
   * Get the database connection descriptor for the user session.
	 * @return The string representing database connection.
   */
  public String getConnectionDescriptor ()
  {
    return m_connection.getConnectionDescriptor ();
  }


  /**
	 * Convert any kind of exception to TRDBAccessException.
	 * @param exception The exception to throw
   * @exception TRDBAccessException
	 */
  public static void throwAccessException (Exception exception)
    throws TRDBAccessException
  {
    TRDBAccessException accessExc = null;

    // Only SQLExceptions keep the error code, reason and SQL state; any other exception is
    // reported as a lost connection with just its message.
    if (exception instanceof SQLException)
    {
      SQLException se = (SQLException)exception;
      accessExc = new TRDBAccessException (exception.getMessage (),
                                           TRDBAccessException.SQL);
      accessExc.setErrorCode (se.getErrorCode ());
      // The JDBC vendor error code fills both the error code and the Oracle error fields, so the
      // two getters always agree.
      accessExc.setOracleError (se.getErrorCode ());
      accessExc.setReason (se.getMessage ());
      // This stores the SQLSTATE, not the statement text, even though the field is named as a SQL
      // statement.
      accessExc.setSQLStatement (se.getSQLState ());
    }
    else
    {
      accessExc = new TRDBAccessException (exception.getMessage (),
                                           TRDBAccessException.LOST_CONNECTION);
    }

    // This method never returns normally, which callers rely on to skip their own return value.
    throw accessExc;
  }


  /**
	 * Create a CLOB from string
	 * @param source_ The string to be written in CLOB
   * @returns CLOB
   * @exception TRDBAccessException
	 */
  public CLOB writeToClob (String source_) throws TRDBAccessException
  {
    Writer pw = null;
    CLOB clob = null;
    
    try
    {
      // The temporary CLOB lives for the session and must be released with freeClob, or it holds
      // temporary space until the session ends.
      clob = CLOB.createTemporary ((getSession().getUnWrappedConnection ()),false, CLOB.DURATION_SESSION);

      pw = clob.getCharacterOutputStream ();

      pw.write (source_);
      
      // Flushing before close makes sure the whole string reaches the CLOB before it is returned
      // and bound.
      pw.flush ();

    }
    catch (SQLException se)
    {
      throwAccessException (se);      
    }
    catch (IOException ioe)
    {
      // An IOException is printed and then converted, so the caller never gets a CLOB that holds
      // only part of the text.
      System.out.println ("IOException in " + "writeToClob()");
      ioe.printStackTrace ();
      throwAccessException (ioe);
    }
    finally
    {
      if (pw != null)
      {
        try
        {
          pw.close ();
        }
        catch (IOException ioe)
        {
          ;
        }
      }
    }
    return clob;
  }


  /**
	 * Read a CLOB
	 * @param src_ The CLOB to read.
   * @exception TRDBAccessException, IOException
	 */
  public static String readClob (CLOB src_)
    throws TRDBAccessException, IOException
  {
    Reader srcReader = null;
    String result = null;

    try
    {
      srcReader = src_.getCharacterStream ();

      StringWriter writer = new StringWriter ();

      pipe (srcReader, writer);

      result = writer.toString ();
    }
    catch (SQLException se)
    {
      // A SQL failure on getCharacterStream is converted and rethrown; an IOException is
      // printed and rethrown.
      TRDBAccess.throwAccessException (se);
    }
    catch (IOException ioe)
    {
      System.out.println ("IOException in " + "readClob()");
      ioe.printStackTrace ();
      throw ioe;
    }
    finally
    {
      // The reader is closed before the CLOB so the stream is released first; a CLOB close failure
      // is ignored.
      try
      {
        if (srcReader != null)
        {
          srcReader.close ();
        }

        if (src_ != null)
        {
          if (src_.isOpen ())
          {
            src_.close ();
          }
        }
      }
      catch (SQLException se)
      {
        ;
      }
    }

    return result;
  }


  /**
	 * pass reader data to writer. The routine will read in 32768 characters at once and write it to writer.
   * @param reader_ Reader input
   * @param writer_ Writer output
   * @returns number of character piped
   * @exception IOException
	 */
  private static int pipe (Reader reader_, Writer writer_) throws IOException
  {
    // One 32768-character buffer is reused for every read, so memory use does not grow with CLOB
    // size.
    char[] buffer = new char[CHUNK_SIZE];

    int iNumReadChar = 0;
    int iNumWriteChar = 0;
    int iTotalReadChar = 0;

    do
    {
      iNumReadChar = reader_.read (buffer, 0, CHUNK_SIZE);

      // read returns -1 at end of stream; 0 is a valid count and the loop simply reads again.
      if (iNumReadChar >= 0)
      {
        writer_.write (buffer, 0, iNumReadChar);

        iTotalReadChar += iNumReadChar;
      }
    }
    while (iNumReadChar >= 0);

    writer_.flush ();

    return iTotalReadChar;
  }


/**
   * Free the temporary memory allocated for the CLOB
   * @param src The CLOB to free
   * @throws TRDBAccessException exception for SQL
   */
  public void freeClob(CLOB src) throws TRDBAccessException
  {
    try
    {
      if (src != null)
      {
        if (src.isTemporary())
        {
          // Only a temporary CLOB is freed; a null or permanent CLOB is skipped without error.
          src.freeTemporary();
        }
      }
    }
    catch (SQLException se)
    {
      throwAccessException(se);
    }
  }


  /**
	 * Returns the EM connection currently in use.
   * @return EM connection 
	 */
  public EMConnection getSession()
  {
    return m_connection;
  }
}
