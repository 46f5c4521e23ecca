package oracle.sysman.emo.util.convert;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/** <p> Class ConvertUtil is used to group those static methods used in Conversion operation. These methods are put in the 
 * one class in order to make it easy to reuse them.
 */
public class ConvertUtil {


  // The logger.
  private static final Category m_logger = Category.getInstance( "em.jobs.convert" );

  /**
   * Data rows in the list returned by executeQuery start at this index. The first three entries
   * are an empty string, the column names and the column types.
   */
  public static final int RESULT_ARRAYLIST_OFFSET = 3;
  public static final int READ_FILE_BUFFERSIZE = 32768;
  
  static Class convertMsgClass;
  
  /** Use this function to execute a specified sql statement & return the data got from the database in an ArrayList object. 
      The first element is an empty string, the 2nd is column names string array and 3rd is column types int array. The 4th element
      will be the String array of the 1st data record. Note that the column name string array's length is same as the column
      type int array's length.
      @param conn The JDBC OracleConnection object
      @param sql The sql that is used to run against the db
      @param sqlReplacements The bind values for the sql
      @return An ArrayList object that contains the data
      @throws SQLException
   */
  public static ArrayList executeQuery( OracleConnection conn, String sql, String[] sqlReplacements ) throws SQLException
  {
    if ( conn == null ) {
      m_logger.error( "ConvertUtil.executeQuery(): NULL connection!" );
      return null;
    }
    if ( sql == null ) {
      m_logger.error( "ConvertUtil.executeQuery(): NULL sql!" );
      return null;
    }

    PreparedStatement pstmt = null;
    ResultSet rset = null;

    // ResultSetMetaData object
    ResultSetMetaData rsmd = null;
    // the column count 
    int columnNum = 0;
    // the column names
    String[] colNames = null;
    // the column types
    int[] colTypes = null;
    // the return object
    ArrayList al = new ArrayList();

    if ( m_logger.isDebugEnabled() ) {
      m_logger.debug( "ConvertUtil.executeQuery(): SQL: " + sql );
    }

    try {
      pstmt = conn.prepareStatement( sql );

      // set each parameter if exists
      if ( sqlReplacements != null ) {
	// JDBC parameter indexes start at 1, so element j binds to placeholder j + 1.
	for ( int j = 0; j < sqlReplacements.length; j ++ ) {
	  pstmt.setString( j + 1, sqlReplacements[ j ] );
	}
      }
      
      rset = pstmt.executeQuery();
      // get the ResultSetMetaData
      rsmd = rset.getMetaData();
      // get the column count
      columnNum = rsmd.getColumnCount();

      if ( m_logger.isDebugEnabled() ) {
	m_logger.debug( "ConvertUtil.executeQuery(): Column count: " + columnNum );
      }

      // get the column name, type
      colNames = new String[ columnNum ];
      colTypes = new int[ columnNum ];
      for ( int i = 0; i < columnNum; i ++ ) {
	// get column name
	colNames[ i ] = rsmd.getColumnName( i + 1 );

	// get column type
	int colType = rsmd.getColumnType( i + 1 );
	// NUMERIC -> 1, DATE / TIMESTAMP -> 2, others -> 0
	if ( 2 == colType )
	  colTypes[ i ] = 1;
	else if ( 91 == colType || 93 == colType )
	  colTypes[ i ] = 2;
	else 
	  colTypes[ i ] = 0;
      }

      // set the Arraylist components
      al.add( "" );
      al.add( colNames );
      al.add( colTypes );

      // get the result
      String[] rowValue = null;
      Object value = null;
      int i = 0;
      while ( rset.next() ) {

	// get the row value
	rowValue = new String[ columnNum ]; // for all column values, use String instead of Object
	for ( int j = 0; j < columnNum; j ++ ) {
	  // Every value is read as a String, whatever its type. SQL NULL is stored as null.
	  rowValue[ j ] = rset.getString( j + 1 );
	}

	// add this record
	al.add( rowValue );
	rowValue = null;
      }
    }
    catch ( SQLException sqle ) {
      m_logger.error( "ConvertUtil.executeQuery(): SQLException: " + sqle.getMessage() + " SQL is " + sql );
      throw sqle;
    }
    finally { 
      // Runs on both success and failure, so the statement and result set are always released.
      JDBCUtil.close( pstmt, rset );
    }
    return al;
  }

  /** Use this function to get the full path of the file specified in the parameter.
      @param oracleHome String object tells Oracle home of the database
      @param fileName String object tells the name of the file (can be data file, control file or redo log file)
      @return A String object tells the full path of the specified file
   */
  public static String getFileFullPath( String oracleHome, String fileName ) 
  {
    // Returns null for null or empty input, and also when oracleHome has no slash of either kind.
    // The separator added is the one that appears last in oracleHome.
    if ( oracleHome == null || fileName == null )
      return null;
    if ( oracleHome.equals( "" ) || fileName.equals( "" ) )
      return null;

    // set full names
    int index_linux = -1;
    int index_windows = -1;
    
    index_linux = oracleHome.lastIndexOf( '/' );
    index_windows = oracleHome.lastIndexOf( '\\' );
    
    if ( index_linux > index_windows )
      return oracleHome + "/" + fileName;
    else if ( index_windows > index_linux )
      return oracleHome + "\\" + fileName;
    
    return null;
  }

  /** Use this function to get the DB path of the file specified in the parameter.
      @param oracleHome String object tells Oracle home of the database
      @return A String object tells the DB path under this oracle home
   */
  public static String getDBPath( String oracleHome ) 
  {
    // set full names
    int index_linux = 0;
    int index_windows = 0;
    
    // oracleHome must not be null. A home using '/' maps to the dbs directory, and one using '\'
    // maps to the database directory.
    index_linux = oracleHome.lastIndexOf( '/' );
    index_windows = oracleHome.lastIndexOf( '\\' );
    
    if ( index_linux > index_windows )
      return oracleHome + "/dbs/";
    else if ( index_windows > index_linux )
      return oracleHome + "\\database\\";
    
    return null;
  }
  
  /** Used to convert a String array to String.
      @param value An array of String value.
      @return The converted String value
   */
  public static String convertStringArrayToString( String[] value )
  {
    // The null case is only logged. The loop below then throws NullPointerException, and a null
    // element does the same. Each element is trimmed and followed by ":::", so {"a","b"} becomes
    // "a:::b:::".
    if ( value == null )
      m_logger.error("ConvertUtil.convertStringArrayToString(): Null argument!" );
    StringBuffer sb = new StringBuffer();
    for ( int i = 0; i < value.length; i ++ ) {
      sb.append( value[i].trim() );
      sb.append( ":::" );
    }
    return sb.toString();
  }

  /** Used to delete a specified file or folder.
      @param fullName String object tells the full name of the file that is to be deleted
      @return boolean value: the result of the operation
   */
  public static boolean deleteFile( String fullName )
  {
    if ( fullName == null || fullName.equals( "" ) )
      return false;

    File file = new File( fullName );
    if ( file.exists() )
      return file.delete();
    return false;
  }
	// END: deleteFile

  /** Convert a MessageKey code into a Message
  */
  public static String getMessage ( Locale locale, String msgKey ) 
  {
    // The message class is looked up once and cached in a static field, and the lookup is not
    // synchronized. getString throws if msgKey is missing.
    if ( convertMsgClass == null ) 
      convertMsgClass = classForName("oracle.sysman.db.rsc.convert.ConvertMsg");	      
    ResourceBundle resourceBundle = ResourceBundle.getBundle(convertMsgClass.getName(), locale);
    String message = resourceBundle.getString( msgKey );
    return message;
  }

  /** Get the file name from a given full path
   * @param filePath String object tells the full path of the file.
   * @return String object tells the name of the file
   */
  public static String getFileNameFromPath( String filePath ) 
  {
    int index0 = filePath.lastIndexOf( '\\' );
    int index1 = filePath.lastIndexOf( '/' );
    int index2 = filePath.lastIndexOf( ']' ); //for ASM file names 
    
    // Splits after the last '\', '/' or ']'. If none is present, index is -1 and the whole string
    // is returned.
    int index = Math.max( Math.max( index0, index1 ), index2 );

    return filePath.substring( index + 1 );
  }

  /**
   * Convert the back slashs ( "\" ) in the specified string (strs) to be two
   * back slashs ( "\\" ).
   *
   * @param strs the sting to be added back slasls.
   */
  public static String convertBackslash( String strs )
  {
    if( strs == null )
      return "";

    // if the string contains character "/", then nothing will be done
    if( strs.indexOf( "/" ) >= 0 )
	   return strs;
    
    //chang the '\' to '\\'
    char[] charTokens = strs.toCharArray();
    StringBuffer sb = new StringBuffer();

    for ( int i = 0; i < charTokens.length; i ++ ) {
      sb.append( charTokens[ i ] );
      if ( charTokens[ i ] == '\\' )
	sb.append( '\\' );
    }

    return sb.toString();    
  }

  /**
   * Convert the single quotes ( ' ) in the specified string to be
   * "%%%".
   *
   * @param strs the sting to be converted.
   */
  private static String convertSingleQuote( String strs )
  {
    char[] charTokens = strs.toCharArray();
    StringBuffer sb = new StringBuffer();

    for ( int i = 0; i < charTokens.length; i ++ ) {
      if ( charTokens[ i ] == '\'' )
	sb.append( "%%%" );
      else 
	sb.append( charTokens[ i ] );
    }

    return sb.toString();
  }

  //return value: version1 < version 2 => -1
  //              version1 = version 2 =>  0
  //              version1 > version 2 =>  1
  public static int compareVersion(String version1, String version2) {
    int ret = 0;
    String delim=".";
    StringTokenizer st1 = new StringTokenizer(version1.trim(), delim);
    StringTokenizer st2 = new StringTokenizer(version2.trim(), delim);
    int number1 = 0;
    int number2 = 0;

    while (st1.hasMoreTokens() && st2.hasMoreTokens())
    {
      number1 = Integer.parseInt(st1.nextToken());
      number2 = Integer.parseInt(st2.nextToken());
      if (number1 < number2) 
      {
        ret = -1;
        break;
      }
      else if (number1 > number2)
      {
        ret = 1;
        break;
      }
    }
    return ret;
  }

  /**
   * Get the IP address of a specified host
   */ 
  public static String getIPAddress( String hostName )
    throws UnknownHostException
  {
    // The host name is trimmed and lowercased before lookup. A lookup failure is logged and then
    // thrown again.
    String newhostname = hostName.trim().toLowerCase();
    try
    {
      return ( InetAddress.getByName( newhostname ).getHostAddress() );
    }
    catch ( UnknownHostException e ) {
      if ( m_logger.isEnabledFor( Priority.ERROR ) ) {
	m_logger.error( "ConvertUtil.getIPAddress(): Exception: " + e.getMessage() );
      }
      throw e;
    } 
  }

  static Class classForName(String className) {
    try 
    {
      return 	Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // A missing class becomes an Error, so callers don't have to handle a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
