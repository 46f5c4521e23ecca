/*
 * Turns a SQL statement text cached in the user's session into the identifiers the database gives
 * its cursor, and builds the redirect to the real-time SQL detail page. getRedirectURL reads the
 * cached text by its sqlKey and passes it to parseSqlText. parseSqlText parses the text in the
 * chosen user's schema through a PL/SQL block and reads the matching open cursors: SQL_IDs on 10.0
 * and later, hash value and address pairs before that. getSQLID or getHashAddr then narrow these
 * to the one whose full text equals the statement. The result goes into a property map seeded with
 * the page's "url"-prefixed properties, and that map is encoded into the URL. getInvalidURL runs
 * first and sends any statement that is not SELECT, INSERT, UPDATE or DELETE to an error event
 * instead.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.CLOB;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
        This class is the helper class for the real time SQL detail page.
*/

public class SqlUtil
{
  /**
   * Ends the statement-parsing PL/SQL blocks: on any error the parse cursor is closed and the
   * session's schema set back before the error is raised again.
   */
  private static final String CURSOR_ERROR_HANDLER =
    "exception when others then\n" +
    "   if sys.dbms_sql.is_open(cursor_id) then sys.dbms_sql.close_cursor(cursor_id); end if;\n" +
    "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||my_username;\n" +
    "   raise;\n";

	public static String REDIRECT = "redirect";
	/**
	 * Every failure in this class is logged at ERROR level through this category before it is
	 * rethrown or turned into a message.
	 */
	private static final Category m_log = Category.getInstance("em.db.perf.sql");
  /**
   * Request parameter and URL property names; SQL_KEY also names the session cache entry that
   * holds SQL_TEXT and URL_NUM.
   */
  public static String SQL_KEY = "sqlKey";
  public static String SQL_TEXT = "sqlText";
  public static String DB_USER = "dbUser";
  private static String EVENT = "event";
  private static String DO_LOAD = "doLoad";
  public static String INVALID_SQL = "invalidSQL";
  public static String SQL_HASH = "sqlHash";
  public static String SQL_ADDR = "sqlAddr";
  /**
   * SQL_ID is set for 10.0 and later databases, while SQL_HASH and SQL_ADDR are set for older
   * ones, so the detail page receives one form or the other.
   */
  public static String SQL_ID = "sql_id";
  private static String PLAN_HASH = "planHashValue";  
  private static String CHILD_NUM = "childNum";
  /**
   * Besides naming a property, "url" is the three-character prefix getProperties matches, so
   * "urlname" and "urlnum" are carried over as well.
   */
  public static String URL = "url";
  public static String URL_NAME = "urlname";
  public static String URL_NUM = "urlnum";
  public static String BREAD_CRUMB = "breadCrumb";
	/**
	 * Appended after the context path (and "/console" or the servlet path) to reach the real-time
	 * SQL detail page.
	 */
	public static String REAL_TIME_SQL_OBJ = "/database/instance/sqlDetail";
  public static String TITLE_TEXT = "titleText";
  public static String MSG_TEXT = "mainText";
  public static String ERRORS = "errors";

  /**
   * Message bundle class, loaded on the first parse error in getRedirectURL and reused after that.
   */
  static Class dbMsgClass;


  //get the existing url properties
  private static HashMap getProperties(PageInfo pageInfo)
  {
    Object tmpName = null;
    HashMap properties = new HashMap();
    Map prevProperties = pageInfo.getProperties();

    // Copies only entries whose key begins with "url", for example "url", "urlname" and "urlnum";
    // keys shorter than three characters, such as "ur", are skipped before the substring is taken.
    Iterator keys = prevProperties.keySet().iterator();

    while (keys.hasNext())
    {
      tmpName = keys.next();
      String name = tmpName.toString();
      String tmp = null;
      if(name != null && name.length() >= 3)
        tmp = name.substring(0, 3);
      if(tmp != null && URL.equals(tmp))
        properties.put(tmpName, prevProperties.get(tmpName));
    }
    return properties;
  }

  /**
   * Finds the child number and plan hash value of the cursor with this hash value and hex address
   * parsed under the given user's schema, and returns them as {childNum, planHashValue}; each
   * stays "-1" when no row matches.
   */
  private static String [] getChildNum(String hashValue,String addr,
                                       String userName, EMConnection conn)
    throws Exception
  {
    String childNum  = "-1";
    String planHashValue = "-1";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    boolean childNumHigherVer = false;
    String [] res = new String[2];
    try
    {
      //handle connections to both pre 9.0 version and 9.0 version databases
      childNumHigherVer = conn.isVersionEqualOrHigher("9.0");
      if(childNumHigherVer)
        stmt = conn.prepareStatement(
                    "select child_number, plan_hash_value " +
                    "from v$sql where " +
                    " hash_value=:1 and rawtohex(address)=:2 and parsing_schema_id="+
                    "(select user_id from all_users where upper(username)=:3) " +
                    "order by elapsed_time desc");
      else
        stmt = conn.prepareStatement(
                    "select child_number from v$sql where "+
                    " hash_value=:1 and rawtohex(address)=:2 and parsing_schema_id="+
                    "(select user_id from all_users where upper(username)=:3)");

      stmt.setString(1,hashValue);
      stmt.setString(2,addr);
      // Uppercased so that it compares equal with upper(username) in the subquery.
      stmt.setString(3,userName.toUpperCase());

      rs = (OracleResultSet) stmt.executeQuery();
      // Only the first row is used, whatever the number of children.
      if(rs != null && rs.next())
      {
        childNum = "" + rs.getInt(1);
        if(childNumHigherVer)
          planHashValue = "" + rs.getLong(2);
      }
    }
    catch (Exception e)
    {
      // The exception is rethrown after logging, and the finally block closes the statement in
      // both outcomes.
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("SqlUtil.getChildNum9() failed.", e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    res[0] = childNum;
    res[1] = planHashValue;
    return res;

  }

  /**
   * Same lookup keyed by SQL_ID alone, with no parsing schema filter; returns {childNum,
   * planHashValue}, each "-1" when v$sql has no row.
   */
  private static String [] getChildNum10(String SQLID,EMConnection conn)
    throws Exception
  {
    String childNum  = "-1";
    String planHashValue = "-1";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String [] res = new String[2];
    try
    {
      stmt = conn.prepareStatement(
		                     "select child_number, plan_hash_value from v$sql where sql_id=:1 "+
		                     "order by elapsed_time desc");

      stmt.setString(1,SQLID);

      rs = (OracleResultSet) stmt.executeQuery();
      if(rs != null && rs.next())
      {
        childNum = "" + rs.getInt(1);
        planHashValue =  "" + rs.getLong(2);
      }
    }
    catch (Exception e)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("SqlUtil.getChildNum10() failed.", e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    res[0] = childNum;
    res[1] = planHashValue;
    return res;

  }

  /**
   * hashValues and addrs are the space-separated lists built by the pre-10.0 PL/SQL block, paired
   * by position. The default result is the last pair. Each earlier pair has its full text rebuilt
   * from v$sqltext_with_newlines and compared, trimmed, with sqlString, and the first exact match
   * replaces the default. Example: hashes "111 222 333" give 333 unless the text stored under 111
   * or 222 equals the statement.
   */
  private static String [] getHashAddr(String hashValues, String addrs,
                                  EMConnection conn, String sqlString)
    throws Exception
  {

    String tmpStr = hashValues.trim();
    ArrayList hashValuelist = new ArrayList();
    StringTokenizer token =new StringTokenizer(tmpStr);
    while (token.hasMoreTokens())
    {
      hashValuelist.add(token.nextToken());
    }

    tmpStr = addrs.trim();
    ArrayList addrlist = new ArrayList();
    token = new StringTokenizer(tmpStr);
    while(token.hasMoreTokens())
    {
      addrlist.add(token.nextToken());
    }

    int size = hashValuelist.size();
    
    // With no tokens at all, null is returned and parseSqlText keeps the raw strings unchanged.
    if(size == 0){
      return null;
    }
    String [] res = new String[2];      
    res[0] = (String) hashValuelist.get(size-1);
    res[1] = (String) addrlist.get(size-1);
    EMConnection dbConn = conn;

    // The last pair is not queried, because it is already the result when nothing else matches.
    for(int i = 0; i < size-1; i++)
    {
      ResultSet rs = null;
      PreparedStatement pstmt = null;
      String hashValue = (String)hashValuelist.get(i);
      String addr = (String)addrlist.get(i);
      StringBuffer sqlText = null;
      try
      {
        pstmt = dbConn.prepareStatement(
          "SELECT piece, sql_text " +
          "FROM v$sqltext_with_newlines " +
          "WHERE hash_value = :1 AND address = HEXTORAW(:2) " +
          "ORDER BY piece ASC");

        pstmt.setString(1, hashValue);
        pstmt.setString(2, addr);
        rs = pstmt.executeQuery();
        // -1 marks that no row has been read yet. The first row starts the buffer; a later row
        // with piece 0 ends the loop, so a second run of pieces starting again at 0 is never
        // appended to the first.
        int piece = -1;
        while(rs != null && rs.next())
        {
          if(piece == -1)
          {
            piece = rs.getInt(1);
            sqlText = new StringBuffer(rs.getString(2));
          }
          else
          {
            piece = rs.getInt(1);
            if(piece == 0)
              break;
            else
            {
              if(sqlText != null)
                sqlText.append(rs.getString(2));
              else
                break;
            }
          }
        }
      }
      catch (Exception e)
      {
        if (m_log.isEnabledFor(Priority.ERROR))
          m_log.error("SqlUtil.getHashAddr(): " + "Error: " + e);
        throw e;
      }
      finally
      {
        // Closed in finally, because a failure inside the loop is rethrown and the next iteration
        // would otherwise open another statement.
        JDBCUtil.close(pstmt, rs);
      }

      // A null sqlString never matches, so the last pair is returned.
      if(sqlText != null && sqlString != null)
      {
        //found the sql stmt match
        if(sqlText.toString().trim().equals(sqlString.trim()))
        {
          //store hash value and address
          res[0] = hashValue;
          res[1] = addr;
          break;
        }
      }
    }
    return res;
  }

  /**
   * Picks one SQL_ID from the space-separated list returned by the 10.0 PL/SQL block. It works
   * like getHashAddr: the last ID is the default, and each earlier ID whose text rebuilt from
   * v$sqltext_with_newlines equals the trimmed statement replaces it, first match winning. Returns
   * null for an empty list.
   */
  private static String getSQLID(String SQLIDs, EMConnection conn,
                                       String sqlString)
    throws Exception
  {
    String tmpStr = SQLIDs.trim();
    ArrayList SQLIDlist = new ArrayList();
    StringTokenizer token =new StringTokenizer(tmpStr);
    while (token.hasMoreTokens())
    {
      SQLIDlist.add(token.nextToken());
    }

    int size = SQLIDlist.size();
    
    if(size == 0){
      return null;
    }
    String res = (String) SQLIDlist.get(size-1);
    EMConnection dbConn = conn;

    for(int i = 0; i < size-1; i++)
    {
      ResultSet rs = null;
      PreparedStatement pstmt = null;
      String SQLID = (String)SQLIDlist.get(i);
      StringBuffer sqlText = null;
      try
      {
        pstmt = dbConn.prepareStatement(
          "SELECT piece, sql_text " +
          "FROM v$sqltext_with_newlines " +
          "WHERE sql_id = :1 " +
          "ORDER BY piece ASC");

        pstmt.setString(1, SQLID);
        rs = pstmt.executeQuery();
        // Same piece handling as getHashAddr: appending stops at the first later row whose piece
        // is 0.
        int piece = -1;
        while(rs != null && rs.next())
        {
          if(piece == -1)
          {
            piece = rs.getInt(1);
            sqlText = new StringBuffer(rs.getString(2));
          }
          else
          {
            piece = rs.getInt(1);
            if(piece == 0)
              break;
            else
            {
              if(sqlText != null)
                sqlText.append(rs.getString(2));
              else
                break;
            }
          }
        }
      }
      catch (Exception e)
      {
        if (m_log.isEnabledFor(Priority.ERROR))
          m_log.error("SqlUtil.getSQLID(): " + "Error: " + e);
        throw e;
      }
      finally
      {
        JDBCUtil.close(pstmt, rs);
      }

      if(sqlText != null && sqlString != null)
      {
        //found the sql stmt match
        if(sqlText.toString().trim().equals(sqlString.trim()))
        {
          //store the matching SQL_ID
          res = SQLID;
          break;
        }
      }
    }
    return res;
  }

  /**
   * Returns the SQL text string with bindings converted to regular bindings (:1,:2...)
   * @param txt - SQL text string with (possible) embedded "?"s for bindings
   * @return String with regular bindings. Note: "?"s embedded within quotes will NOT be converted to
   *  regular bindings.
   */
  public static String translateBindings4SqlText ( String txt ) 
  {
    // Text with no '?' at all, including null, is returned unchanged without being scanned.
    if ( txt != null && txt.indexOf ( '?' ) >= 0 ) 
    {
      final int txtLen = txt.length ();
      // A small state machine in which only STATE_NORMAL turns '?' into ':n'. Example: "select ?
      // from t where a='?' and b=?" becomes "select :1 from t where a='?' and b=:2", with the
      // counter starting at 1.
      final int STATE_NORMAL = 4;
      final int STATE_COMMENT1 = 0;
      final int STATE_COMMENT2 = 1;
      final int STATE_QUOTE = 2;
      final int STATE_QUOTE2 = 3;
      int state = STATE_NORMAL;
      int bindingsCount = 1;
      // Each "?" may become a longer ":n", so twenty extra characters are reserved up front.
      StringBuffer sb = new StringBuffer ( txtLen + 20 );
      for ( int indx = 0 ; indx < txtLen ; ) 
      {
        final char c = txt.charAt ( indx++ );
        if ( state == STATE_NORMAL && c == '?' ) 
        {
          sb.append ( ':' ).append ( bindingsCount++ );
        }
        else 
        {
          sb.append ( c );
          // The checks below look one character ahead at indx, so they must not run after the last
          // character.
          if ( indx >= txtLen ) 
          {
            break;
          }
          if ( state == STATE_NORMAL ) 
          {
            if ( c == '/' ) 
            {
              final char c2 = txt.charAt ( indx );
              if ( c2 == '*' ) 
              {
                state = STATE_COMMENT1;
                sb.append ( c2 );
                indx++;
              }
            }
            else 
            {
              // "--" starts a line comment that lasts until the next '\n' or '\r'.
              if ( c == '-' ) 
              {
                final char c2 = txt.charAt ( indx );
                if ( c2 == '-' ) 
                {
                  state = STATE_COMMENT2;
                  sb.append ( c2 );
                  indx++;
                }
              }
              else 
              {
                // Quoted identifiers and string literals. No escape handling is needed for a
                // doubled quote: in 'it''s ?' the second quote closes the literal and the third
                // reopens it, so the '?' is still left as it is.
                if ( c == '\"' ) 
                {
                  state = STATE_QUOTE;
                }
                else 
                {
                  if ( c == '\'' ) 
                  {
                    state = STATE_QUOTE2;
                  }
                }
              }
            }
          }
          else 
          {
            if ( state == STATE_COMMENT1 ) 
            {
              if ( c == '*' ) 
              {
                final char c2 = txt.charAt ( indx );
                if ( c2 == '/' ) 
                {
                  state = STATE_NORMAL;
                  sb.append ( c2 );
                  indx++;
                }
              }
            }
            else 
              if ( state == STATE_COMMENT2 ) 
              {
                if ( c == '\n' || c == '\r' ) 
                {
                  state = STATE_NORMAL;
                }
              }
              else 
                if ( state == STATE_QUOTE ) 
                {
                  if ( c == '\"' ) 
                  {
                    state = STATE_NORMAL;
                  }
                }
                else 
                  if ( state == STATE_QUOTE2 ) 
                  {
                    if ( c == '\'' ) 
                    {
                      state = STATE_NORMAL;
                    }
                  }
          }
        }
      }
      return sb.toString ();
    }
    else 
    {
      return txt;
    }
  }



  //creates the prepared statement that returns either pre 10.0 style
  //SQLID info or 10.0 SQLID info depending on the version that the
  //database is running on.
  public static void parseSqlText(EMConnection conn, String dbUser,
                                  String sqlString, HashMap properties)
    throws Exception
  {
    //translate bindings from the form used for prepared statements
    //to regular bindings
    sqlString = translateBindings4SqlText(sqlString);
    //statements longer than 32K cannot be passed as a VARCHAR
    //parameter, so they are handed over as a CLOB instead
    boolean lobAvailable = sqlString != null && sqlString.length() > 32000;
		
    // The connecting user is passed as :3 so that the PL/SQL block can set the session schema back
    // once the statement has been parsed.
    String connectingUser = conn.getUsername();
    // An empty or missing user means the statement is parsed in the connecting user's own schema.
    if(dbUser == null || dbUser.equals(""))
      dbUser = connectingUser;

    String hashValues = null;
    String addrs = null;
    String SQLID = null;
    // The 10.0 test picks which PL/SQL block runs and what it returns; the 9.0 and 8.1 tests
    // decide only whether hash and address properties are stored afterwards.
    boolean versionHigherOrEqualTo10 = conn.isVersionEqualOrHigher("10.0");
    boolean versionHigherOrEqualTo9 = conn.isVersionEqualOrHigher("9.0");
    boolean versionHigherOrEqualTo81 = conn.isVersionEqualOrHigher("8.1");
    OracleCallableStatement cstmt = null;
    try
    {
      //Algorithm: 1. open a cursor and parse the statement in it
      //2. find the information regarding this cursor by looking at v$open_cursor view
      if(versionHigherOrEqualTo10)
      {
        if ( lobAvailable )
        {
		// parse the statement in the schema of the given user; the
		// alter session is done before and after the parsing.
          cstmt = (OracleCallableStatement) conn.prepareCall(
            "declare\n" +
						  "  c_lob CLOB := :1;\n" +
						  "  parseuser_in varchar2(40) := :2;\n" +
						  "  my_username   varchar2(30) := :3;\n" +
						  "  my_sid        number;\n" +
						  "  cursor_id  integer;\n" +
						  "  return_sqlid  varchar2(4000);\n" +
						  "  chunk  number := 255;\n" +
						  "  len    number;\n" +
						  "  offset number;\n" +
						  "  amount number;\n" +
						  "  cnt number;\n" +
						  "  sqltext_in sys.dbms_sql.varchar2s;\n" +
						  "begin\n" +
						  "   len := DBMS_LOB.GETLENGTH(c_lob);\n" +
						  "   offset := 1;\n" +
						  "   cnt := 0;\n" +
						  "   while offset <= len loop \n" +
						  "      if len - (offset-1) > chunk then\n" +
						  "         amount := chunk;\n" +
						  "      else\n" +
						  "         amount := len - (offset-1);\n" +
						  "      end if;\n" +
						  "      cnt := cnt+1;\n" +
						  "      sqltext_in(cnt) := null;\n" +
						  "      DBMS_LOB.READ(c_lob,amount,offset,sqltext_in(cnt));\n" +
						  "      offset := offset + amount;\n" +
						  "   end loop;\n" +
						  "   select sid into my_sid from v$mystat where rownum=1;\n" +
						  "   select username into parseuser_in from all_users where username = upper(parseuser_in);\n" +
						  "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA=\"'||parseuser_in||'\"';\n" +
						  "   cursor_id := sys.dbms_sql.open_cursor;\n" +
						  "   sys.dbms_sql.parse(cursor_id,sqltext_in,1,cnt,false,sys.dbms_sql.native);\n" +
						  "   for hash_rec in \n" +
						  "      (select sql_id\n" +
						  "         from sys.v_$open_cursor where sid=my_sid and sqltext_in(1) like substr(sql_text,1,length(sql_text)-1) || '%' )\n" +
						  "   loop\n" +
						  "      return_sqlid  := return_sqlid || hash_rec.sql_id || ' ';\n" +
						  "   end loop;\n" +
						  "   sys.dbms_sql.close_cursor(cursor_id);\n" +
						  "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||my_username;\n" +
						  "   :4 := return_sqlid;\n" +
						  " DBMS_LOB.FREETEMPORARY(c_lob);\n" +
						  CURSOR_ERROR_HANDLER +
						  "end;\n");
          //end of PL/SQL block
          
        }
        else
        {
				// parse the statement in the schema of the given user; the
				// alter session is done before and after the parsing.
          cstmt = (OracleCallableStatement) conn.prepareCall(
            "declare\n" +
						  "  sqltext_in varchar2(32767) := :1;\n" +
						  "  parseuser_in varchar2(40) := :2;\n" +
						  "  my_username   varchar2(30) := :3;\n" +
						  "  my_sid        number;\n" +
						  "  cursor_id  integer;\n" +
						  "  return_sqlid  varchar2(4000);\n" +
						  "begin\n" +
						  "   select sid into my_sid from v$mystat where rownum=1;\n" +
						  "   select username into parseuser_in from all_users where username = upper(parseuser_in);\n" +
					 "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA=\"'||parseuser_in||'\"';\n" +
						  "   cursor_id := sys.dbms_sql.open_cursor;\n" +
						  "   sys.dbms_sql.parse(cursor_id,sqltext_in,sys.dbms_sql.native);\n" +
						  "   for hash_rec in \n" +
						  "      (select sql_id\n" +
						  "         from sys.v_$open_cursor where sid=my_sid and sqltext_in like substr(sql_text,1,length(sql_text)-1) || '%' )\n" +
						  "   loop\n" +
						  "      return_sqlid  := return_sqlid || hash_rec.sql_id || ' ';\n" +
						  "   end loop;\n" +
						  "   sys.dbms_sql.close_cursor(cursor_id);\n" +
						  "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||my_username;\n" +                    
						  "   :4 := return_sqlid;\n" +
						  CURSOR_ERROR_HANDLER +
						  "end; \n");
          //end of PL/SQL block
        }
      }//end if versionHigherOrEqualTo 10 ...
      else //must be 9i or 8i
      {
        // Pre-10.0 blocks return hash_value and the hex address in two parallel space-separated
        // lists through :4 and :5, in the same order, which getHashAddr relies on when pairing
        // them.
        if (lobAvailable)
        {
          cstmt = (OracleCallableStatement) conn.prepareCall(
            "declare\n" +
						  "  c_lob CLOB := :1;\n" +
						  "  parseuser_in varchar2(40) := :2;\n" +
						  "  my_username   varchar2(30) := :3;\n" +
						  "  my_sid        number;\n" +
						  "  cursor_id  integer;  \n" +
						  "  return_hashvalue  varchar2(4000);\n" +
						  "  return_addr varchar2(4000);\n" +
						  "  chunk  number := 255;\n" +
						  "  len    number;\n" +
						  "  offset number;\n" +
						  "  amount number;\n" +
						  "  cnt number;\n" +
						  "  sqltext_in sys.dbms_sql.varchar2s;\n" +
						  "begin\n" +
						  "   len := DBMS_LOB.GETLENGTH(c_lob);\n" +
						  "   offset := 1;\n" +
						  "   cnt := 0;\n" +
						  "   while offset <= len loop \n" +
						  "      if len - (offset-1) > chunk then\n" +
						  "         amount := chunk;\n" +
						  "      else\n" +
						  "         amount := len - (offset-1);\n" +
						  "      end if;\n" +
						  "      cnt := cnt+1;\n" +
						  "      sqltext_in(cnt) := null;\n" +
						  "      DBMS_LOB.READ(c_lob,amount,offset,sqltext_in(cnt));\n" +
						  "      offset := offset + amount;\n" +
						  "   end loop;\n" +
						  "   select sid into my_sid from v$mystat where rownum=1;\n" +
						  "   select username into parseuser_in from all_users where username = upper(parseuser_in);\n" +
						  "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA=\"'||parseuser_in||'\"';\n" +
						  "   cursor_id := sys.dbms_sql.open_cursor;\n" +
						  "   sys.dbms_sql.parse(cursor_id,sqltext_in,1,cnt,false,sys.dbms_sql.native);\n" +
						  "   for hash_rec in \n" +
						  "      (select hash_value, rawtohex(address) addr \n" +
						  "         from sys.v_$open_cursor where sid=my_sid and sqltext_in(1) like substr(sql_text,1,length(sql_text)-1) || '%' )\n" +
						  "   loop\n" +
						  "      return_hashvalue := return_hashvalue  || to_char(hash_rec.hash_value) || ' ';\n" +
						  "      return_addr := return_addr  || hash_rec.addr || ' ';\n" +
						  "   end loop; \n" +
						  "   sys.dbms_sql.close_cursor(cursor_id);\n" +
						  "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||my_username;\n" +
						  "   :4 := return_hashvalue;\n" +
						  "   :5 := return_addr;\n" +
						  " DBMS_LOB.FREETEMPORARY(c_lob);\n" +
						  CURSOR_ERROR_HANDLER +
						  "end;\n");
        }
        else
        {
          cstmt = (OracleCallableStatement) conn.prepareCall(
            "declare\n" +
						  "  sqltext_in varchar2(32767) := :1;\n" +
						  "  parseuser_in varchar2(40) := :2;\n" +
						  "  my_username   varchar2(30) := :3;\n" +
						  "  my_sid        number;\n" +
						  "  cursor_id  integer;  \n" +
						  "  return_hashvalue  varchar2(4000);\n" +
						  "  return_addr varchar2(4000);\n" +
						  "begin\n" +
						  "   select sid into my_sid from v$mystat where rownum=1;\n" +
						  "   select username into parseuser_in from all_users where username = upper(parseuser_in);\n" +
						  "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA=\"'||parseuser_in||'\"';\n" +
						  "   cursor_id := sys.dbms_sql.open_cursor;\n" +
						  "   sys.dbms_sql.parse(cursor_id,sqltext_in,sys.dbms_sql.native);\n" +
						  "   for hash_rec in \n" +
						  "      (select hash_value, rawtohex(address) addr \n" +
						  "         from sys.v_$open_cursor where sid=my_sid and sqltext_in like substr(sql_text,1,length(sql_text)-1) || '%' )\n" +
						  "   loop\n" +
						  "      return_hashvalue := return_hashvalue  || to_char(hash_rec.hash_value) || ' ';\n" +
						  "      return_addr := return_addr  || hash_rec.addr || ' ';\n" +
						  "   end loop; \n" +
						  "   sys.dbms_sql.close_cursor(cursor_id);\n" +
						  "   execute immediate 'ALTER SESSION SET CURRENT_SCHEMA='||my_username;\n" +                    
						  "   :4 := return_hashvalue;\n" +
						  "   :5 := return_addr;\n" +
						  CURSOR_ERROR_HANDLER +
						  "end;\n");
          //end of PL/SQL block
        } //end if lobAvailable
      } //end if versionHigherOrEqualTo10 ... else .. clause;

      // Clears any bind values before :1 to :3 are set below.
      cstmt.clearParameters();

      // A temporary CLOB is created in the database session by a separate call, filled through its
      // character stream, and bound as :1. The PL/SQL block frees it with DBMS_LOB.FREETEMPORARY
      // once parsing succeeds.
      if(lobAvailable)
      {
        Writer writer = null;
        //create a temporary CLOB holding the statement text
        OracleCallableStatement clobStmt = (OracleCallableStatement) conn.prepareCall( 
          "declare xclob CLOB; begin " +
          "dbms_lob.createtemporary(xclob, FALSE,dbms_lob.SESSION);  " +
          "? := xclob; end;"
        );
        clobStmt.registerOutParameter(1, OracleTypes.CLOB);
        clobStmt.execute();
        CLOB myclob = (CLOB)clobStmt.getClob(1);
        clobStmt.close();
        writer = myclob.getCharacterOutputStream();
        writer.write(sqlString);
        writer.close();
        cstmt.setCLOB(1, myclob);
      } else {
        cstmt.setString(1, sqlString);
      }
      cstmt.setString(2, dbUser);
      cstmt.setString(3, connectingUser);

      // Output binds must match the block chosen above: one SQL_ID list for 10.0 and later, two
      // lists for older versions.
      if(versionHigherOrEqualTo10)
      {
        cstmt.registerOutParameter(4,Types.VARCHAR);
      }
      else
      {
        cstmt.registerOutParameter(4,Types.VARCHAR);
        cstmt.registerOutParameter(5,Types.VARCHAR);
      }

      //execute the stmt
      cstmt.execute();
      // When no open cursor matched, the concatenated list is null and no SQL_ID property is set.
      if(versionHigherOrEqualTo10)
      {
        SQLID = cstmt.getString(4);

        //pick the SQL_ID whose text matches the statement
        if(SQLID != null)
          SQLID = getSQLID(SQLID, conn, sqlString);
      }
      else
      {
        hashValues = cstmt.getString(4);
        addrs  = cstmt.getString(5);
        if(hashValues != null && addrs != null)
        {
          // A null result means the lists had no tokens, so the raw values are kept.
          String [] res = getHashAddr(hashValues,addrs,conn,sqlString);
		      if(res != null){
            hashValues = res[0];
            addrs = res[1];
          }
        }
      }

      //add the user name
      properties.put(DB_USER, dbUser);
      if(versionHigherOrEqualTo10)
      {
        if(SQLID != null)
          properties.put(SQL_ID,SQLID);
      }
      else if(versionHigherOrEqualTo9 || versionHigherOrEqualTo81)
      {
        //properties need the following values:
        if(hashValues != null && addrs != null && dbUser != null)
        {
          properties.put(SQL_HASH, hashValues);
          properties.put(SQL_ADDR, addrs);
        }
      }
    } //end of try
    finally
    {
      // Only the statement is closed here; any exception still propagates to the caller, which
      // turns it into an error message.
      JDBCUtil.close(cstmt);
    }
  }

  //collect url properties and attach sqlKey, target and type info and
  //return a forward to the real time sql page; parse errors are put
  //into forwardXmlAttrs
  public static PageForward getRedirectURL(PageInfo pageInfo, 
                                           Hashtable forwardXmlAttrs)
  {
		// target and type come from the request attribute when one is set, otherwise from the
		// request parameter of the same name.
		HttpServletRequest request = pageInfo.getServletRequest();
    String target = (String) request.getAttribute("target");
    if(target == null)
    	target = request.getParameter("target");    	

    String type  = (String) request.getAttribute("type");
    if(type == null)
    	type = request.getParameter("type");

    String redirectURL = getRedirectURL(pageInfo, forwardXmlAttrs, target, type);
    // The PageForward is built with true together with the URL.
    return new PageForward(redirectURL, true);
  }
  
  public static String getRedirectURL(PageInfo pageInfo, 
                                                   Hashtable forwardXmlAttrs, final String target, final String type)
  {
		HttpServletRequest request = pageInfo.getServletRequest();
    String dbUser = request.getParameter(DB_USER);
    String sqlKey = request.getParameter(SQL_KEY);
		HttpSession session = request.getSession();
    HashMap attributes = null;
    String sqlText = "";
    String urlnum = null;
    CacheManager cm = (CacheManager)ServiceUtil.getService(
                  pageInfo.getServletContext(), 
                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The statement text and urlnum were cached in the session under the sqlKey given on the
    // request.
    attributes = (HashMap)cm.getCachedObject(session, sqlKey);
    sqlText = (String) attributes.get(SQL_TEXT);
    urlnum = (String) attributes.get(URL_NUM);

    EMConnection conn = LoginController.getEMConnection(request);

    //get the previous stored (properties) URL and collect url name and num
    //as we update the URL with hashval/addr and dbuser information
    HashMap properties = getProperties(pageInfo);
    try
    {
      // A parse failure does not stop the redirect: the title and message below are put into
      // forwardXmlAttrs and the URL is still built, with whatever properties were set before the
      // failure.
      parseSqlText(conn, dbUser, sqlText, properties);
    }
    catch (Exception e)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("SqlUtil.getSqlKey() failed.", e);
      //fill in the error title and message to display
      ResourceBundle res = ResourceBundle.getBundle(
        (dbMsgClass == null ?
         (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) :
         dbMsgClass).getName(), request.getLocale());
      forwardXmlAttrs.put(TITLE_TEXT, res.getString("ERROR_HEADER"));
      forwardXmlAttrs.put(MSG_TEXT, e.toString());
      if(urlnum != null)
        pageInfo.getServletRequest().setAttribute(BREAD_CRUMB, "1");
    }
        
    //will always be doLoad (first time the page is accessed, setup the parameters)
    //check for loading data (event = doLoad)    
    properties.put(EVENT, DO_LOAD);
	  // BREAD_CRUMB "1" is added only when the cached entry carried a urlnum.
	  if(urlnum != null)
      properties.put(BREAD_CRUMB, "1");
    properties.put(SQL_KEY, sqlKey);
    properties.put("target", target);
    properties.put("type", type);

    String contextPath = request.getContextPath();
    // With context path "/ctx" the result is "/ctx/console/database/instance/sqlDetail", before
    // the properties are encoded as query parameters.
    String url = contextPath + "/console" + REAL_TIME_SQL_OBJ;
    String redirectURL = URLUtil.getURL(url, properties, null, true);
    return redirectURL;               
  }


  private static boolean isSupportedType(String sqlString) {
    if (sqlString==null) return false;

    String test = sqlString.trim();
    int totalLen = test.length();
    // min size for select, insert, update, and delete
    if (totalLen < 6) return false;

    int startingPos;
    while (totalLen > 2) {
        if ((test.charAt(0) == '/') && (test.charAt(1) == '*')) {
            startingPos = test.indexOf("*/", 2);
            if (startingPos == -1) return false;
            test = test.substring(startingPos + 2).trim();
            totalLen = test.length();
        }
        else {
            break;
        }
    }

    StringBuffer first = new StringBuffer();
    char one_char;
    for (int i = 0 ; i < totalLen ; i++) {
        one_char = test.charAt(i);
        if (Character.isWhitespace(one_char))
	    break;
	first = first.append(one_char);
    }

    String strCheck = first.toString().toLowerCase();

    if ("select".equals(strCheck) || "insert".equals(strCheck) ||
        "update".equals(strCheck) || "delete".equals(strCheck)) {
        return true;
    }
    else {
	return false;
    }
  }

  //invoke the error page with an "url" (for bread crumbs) if the
  //sqlString does not represent a "valid" sql statement (valid means one
  //of SELECT, INSERT, UPDATE or DELETE)
  public static PageForward getInvalidURL(PageInfo pageInfo)
  {
    // Returns a forward to the detail page with event invalidSQL when the cached statement is not
    // a supported type, or null to let the caller continue.
    HttpServletRequest req = pageInfo.getServletRequest();
    String sqlKey = req.getParameter(SQL_KEY);
    HttpSession session = req.getSession();
    CacheManager cm = (CacheManager)ServiceUtil.getService(
                  pageInfo.getServletContext(), 
                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap attributes = null;
    // A missing sqlKey or cache entry leaves the text empty, which fails isSupportedType and leads
    // to the invalidSQL forward.
    if (sqlKey != null) attributes = (HashMap) cm.getCachedObject(session, sqlKey);
    String sqlString = "";
    if (attributes!=null) sqlString = (String) attributes.get(SQL_TEXT);
    
    boolean isSupportedType = isSupportedType(sqlString);
    if(!isSupportedType)
    {
      String url = null;
      HashMap properties = new HashMap();
      properties.put(EVENT, INVALID_SQL);
      properties.put(SQL_KEY, sqlKey);
      if(attributes != null && (String) attributes.get(URL_NUM) != null)
        properties.put(BREAD_CRUMB, "1");

      String contextPath = req.getContextPath();
      String servletPath = req.getServletPath();

      // This path uses the request's servlet path, where getRedirectURL uses the fixed "/console"
      // segment.
      String URL = contextPath + servletPath + REAL_TIME_SQL_OBJ;

      url = URLUtil.getURL(URL, properties, null, true);
      // target and type are copied from the current request onto the forward.
      url = ParamUtil.appendParams(url, "target,type", req);
      return new PageForward(url, true);
    }
    else
    {
      return null;
    }
    
  } 

	


  // Get the ADDRESS associated with a hash_value
  public static String getAddr(String hash_value, EMConnection conn)
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    // Returns "" when no row matches or when the query fails; failures are logged, not thrown.
    String addr = "";
    
    try
    {
      // A hash value can match several cursors; only the first row's address is returned.
      pstmt = conn.prepareStatement("SELECT rawtohex(address) FROM v$sql WHERE hash_value = :1");
      pstmt.setString(1, hash_value);
      rs = (OracleResultSet) pstmt.executeQuery();

      if(rs != null && rs.next())
      {
        addr = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      if (m_log.isEnabledFor(Priority.ERROR))
        m_log.error("SqlUtil.getAddr() failed.", e);
      return addr;
    }
    finally
    {
      JDBCUtil.close(pstmt);
    }
    return addr;
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an Error rather than an Exception, so
   * ordinary catch (Exception) blocks do not catch it.
   */
  static Class loadClass(String clsName)
  {
    try
    {
      return Class.forName(clsName);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
