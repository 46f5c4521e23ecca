package oracle.sysman.emo.perf.bean.sql.plan;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.security.ssl.CryptoUtils;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.bean.sql.SqlEntity;
import oracle.sysman.emo.perf.bean.sql.eval.SqlEvaluator;
import oracle.sysman.emo.perf.bean.sql.eval.SqlProblem;
import oracle.sysman.emo.perf.bean.sql.eval.SqlProblemClass;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorSession;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget;
import oracle.sysman.emo.perf.metric.rt.DbExplainPlan;
import oracle.sysman.emo.perf.metric.rt.DbExplainPlanContext;
import oracle.sysman.util.jdbc.ConnectionEvent;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.ConnectionListener;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.apache.log4j.PropertyConfigurator;

public class SqlCollectionUtils implements SqlConstants, PlanConstants, 
                                           ConnectionListener
{   
  public SqlCollectionUtils()
  {
  }

  private static class ViewAttributes
  {
    public String readOnly        = null;
    public String bRestriction    = null;
    public String withCheckOption = null;
    public String queryText  = null;
  }

  public static final int USERNAME_COLUMN = 1;   

  public static final String OEM_COMPONENT = "Metric Engine";

  public static final int VIEW_DEF_ATTR_NUMBER         = 4;
  public static final int VIEW_DEF_ATTR_TEXT           = 0;
  public static final int VIEW_DEF_ATTR_READONLY       = 1;
  public static final int VIEW_DEF_ATTR_BRESTRICTION   = 2;
  public static final int VIEW_DEF_ATTR_WITHCHECKOPTION= 3;

  private static final ConnectionFactory s_cxnFactory;
  private static final SqlCollectionUtils s_instance = new SqlCollectionUtils ();

  static String s_sqlPieceCommand = null;
  static String s_appNameCommand  = null;

  private static final org.apache.log4j.Category s_JDBClog;
  static
  {
    s_cxnFactory = new ConnectionFactory (s_instance);
    s_JDBClog = Category.getInstance ("oracle.sysman.emd.jdbc");
    s_JDBClog.setAdditivity (false);
  
    Properties properties = System.getProperties ();
    Object obj = properties.get ("log4j.category.oracle.sysman.emd.jdbc");
    if (obj == null)
    {
      properties.put ("log4j.category.oracle.sysman.emd.jdbc", "FATAL, JdbcAppender");
    }
    else if (obj instanceof String)
    {
      String mods = (String)obj;
      if (mods.indexOf ("JdbcAppender") == -1)
        properties.put ("log4j.category.oracle.sysman.emd.jdbc", mods+", JdbcAppender");
    }
    properties.put ("log4j.appender.JdbcAppender",
      "org.apache.log4j.FileAppender");
    if (properties.get ("log4j.appender.JdbcAppender.File") == null)
      properties.put ("log4j.appender.JdbcAppender.File", "./jdbcUsage.log");
    properties.put ("log4j.appender.JdbcAppender.Append", "false");
    properties.put ("log4j.appender.JdbcAppender.layout", 
      "org.apache.log4j.PatternLayout");
    properties.put ("log4j.appender.JdbcAppender.layout.ConversionPattern",
      "%6r %-5p -- %m%n");
    PropertyConfigurator.configure (properties);
  }

  public static Category getJdbcLog ()
  {
    return (s_JDBClog);
  }

  public static void debugJdbc (String msg)
  {
    if (s_JDBClog.isDebugEnabled ())
      s_JDBClog.debug (msg);
  }

  public static void infoJdbc (String msg)
  {
    if (s_JDBClog.isInfoEnabled ())
      s_JDBClog.info (msg);
  }

  static Category s_log = Category.getInstance ("em.db.perf.sql");
  
  private static String getAppNameCommand ()
  {
    if (s_appNameCommand == null)
    {
      StringBuffer buffer = new StringBuffer ("SELECT application_name ");
      buffer.append ("FROM fnd_application_vl ");
      buffer.append ("WHERE application_short_name = ? ");
      buffer.append ("OR application_short_name = ?");
      s_appNameCommand = buffer.toString ();
    }
    return s_appNameCommand;
  }

  static String getSQLPieceCommand ()
  {
    if (s_sqlPieceCommand == null)
    {
      StringBuffer buffer = new StringBuffer ("SELECT sql_text ");
      buffer.append ("FROM v$sqltext_with_newlines ");
      buffer.append ("WHERE address = HEXTORAW(?) AND ");
      buffer.append ("DECODE(SIGN(hash_value), -1, hash_value + ");
      buffer.append ("POWER(2, 32), hash_value) = ? ");
      buffer.append ("ORDER BY piece");
      s_sqlPieceCommand = buffer.toString ();
    }
    return s_sqlPieceCommand;
  }

  /* Returns a SELECT statement that will return the full text for 
     the requested set of cursors 
   */
  static String getSQLsPiecesCommand (ArrayList cursorKeys)
  {
    StringBuffer buffer = new StringBuffer ("SELECT sql_text, address, hash_value ");
    buffer.append ("FROM v$sqltext_with_newlines WHERE ");
    int total = cursorKeys.size ();
    String []entry;

    for (int i = 0; i < total; i ++)
    {
      entry = (String [])cursorKeys.get (i);
      if (i > 0)
        buffer.append (" OR ");
      buffer.append ("address = '");
      buffer.append (escapeLiteral (entry [0]));
      buffer.append ("' AND DECODE(SIGN(hash_value), -1, ");
      buffer.append ("hash_value + POWER(2, 32), hash_value) = ");
      if (entry [1] == null)
        buffer.append (entry [1]);
      else
      {
        buffer.append ("'");
        buffer.append (escapeLiteral (entry [1]));
        buffer.append ("'");
      }
    }
    buffer.append (" ORDER BY address, hash_value, piece");
    return buffer.toString ();
  }

  // doubles single quotes so that a value cannot end the SQL string literal
  private static String escapeLiteral (String value)
  {
    return (value == null ? null : value.replace ("'", "''"));
  }

  private static char byteToAsciiLN (byte b)
  {
     return (Character.forDigit (b &0xf, 16));
  }

  private static char byteToAsciiHN (byte b)
  {
     return (Character.forDigit ((b >>>4) &0x0f, 16));
  }

  /*******************************************************************
   *
   *                     E S T A B L I S H
   *                         C O N N E C T I O N
   *
   *******************************************************************/

  public static Connection establishConnection (String username, 
                                                String password, 
												String role, 
				                                String host, 
												String port,
												String sid) 
                           throws SQLException
  {
    StringBuffer buffer = new StringBuffer (host);
	buffer.append (":");
	buffer.append (port);
	buffer.append (":");
	buffer.append (sid);
	Connection con =
	  s_cxnFactory.createConnection (buffer.toString (), 
	                                 username, password, role);
    con.setAutoCommit (false);
    debugJdbc (username + "@" + buffer.toString ());
    infoJdbc ("Connection established.");
    infoJdbc ("Session is " + 
              (con.getAutoCommit () ? "auto-commit." : "transactional."));
    return (con);
  }

  public static Connection establishConnection (String username, 
                                                String password, 
				                                String host, 
												String port, 
												String sid) 
                            throws SQLException
  {
    return (establishConnection (username, password, "NORMAL", host, port, sid));
  }

  /**
   * Retrieves the application name for the given short name.
   *
   * @param cx a working database connection.
   * @param shortName the application's short name
   * @param suppressErrors if false, a failed lookup rethrows its SQLException
   * @return the application's name, or an empty String if none was found
   * @throws SQLException on database access error when errors are not
   * suppressed.
   */
  public static String getApplicationName (Connection cx, 
                                           String shortName,
                                           boolean suppressErrors)
                       throws SQLException
  {
    PreparedStatement pstmnt = null;
    ResultSet results = null;
    String result = "";

    if (shortName != null && shortName.length () >= 3)
    {
      try
      {
        pstmnt = cx.prepareStatement (getAppNameCommand ());
        pstmnt.clearParameters ();
        pstmnt.setString (1, shortName.substring (0, 2));
        pstmnt.setString (2, shortName.substring (0, 3));
        results = pstmnt.executeQuery ();
        if (results.next ())
        {
          result = results.getString (1);
        }
      }
      catch (SQLException sqle)
      {
        if(s_log.isEnabledFor (Priority.DEBUG))
          s_log.debug ("Unable to access Application Name lookup-table.");
        if (!suppressErrors)
        {
          throw (sqle);
        }
      }
      finally
      {
        try
        {
          if (results != null)
            results.close ();
          if (pstmnt != null)
            pstmnt.close ();
        }
        catch (Exception e1)
        {
          if(s_log.isEnabledFor (Priority.ERROR))
            s_log.error (e1);
        }
      }
    }
    return (result);
  }

  public static String getApplicationName (Connection cx, String shortName)
  {
    String result = "";
    try
    {
      result = getApplicationName (cx, shortName, true);
    }
    catch (SQLException sqle)
    {
      // a failed lookup yields an empty name
    }
    return (result);
  }

  /**
   * Generates the full SQL text for the named cursor.
   *
   * @param cx a working database connection.
   * @param address the address of the cursor.
   * @param hashValue the hash value of the cursor.
   * @return a String containing the full text of the cursor's SQL.
   */
  public static String getSqlFullText (Connection cx, 
                                       byte [] address,
                                       String hashValue)
  {
    if(s_log.isEnabledFor (Priority.DEBUG))
      s_log.debug ("Assembling full text for cursor: " + hashValue);

    PreparedStatement pstmnt = null;
    ResultSet results = null;
    String result = "";
    try
    {
      String command = getSQLPieceCommand ();
      debugJdbc (command);
      pstmnt = cx.prepareStatement (command);
      infoJdbc ("SQL text piece SELECT cursor opened.");

      debugJdbc (":1 - " + address);
      debugJdbc (":2 - " + hashValue);
      pstmnt.clearParameters ();
      pstmnt.setBytes (1, address);
      pstmnt.setString (2, hashValue);
      infoJdbc ("SQL text piece SELECT cursor variables bound.");
      results = pstmnt.executeQuery ();
      infoJdbc ("SQL text piece SELECT issued.");
      StringBuffer buffer = new StringBuffer ("");
      while (results.next ())
      {
        buffer.append (results.getString (1));
      }
      result = buffer.toString ();
    }
    catch (Exception e)
    {
      if(s_log.isEnabledFor (Priority.ERROR))
        s_log.error (e);
    }
    finally
    {
      try
      {
        if (pstmnt != null)
          pstmnt.close ();
      }
      catch (Exception e1)
      {
        if(s_log.isEnabledFor (Priority.ERROR))
          s_log.error (e1);
      }
      finally
      {
        try
        {
          if (results != null)
            results.close ();
        }
        catch (Exception e1)
        {
          if(s_log.isEnabledFor (Priority.ERROR))
            s_log.error (e1);
        }
      }
    }
    return (result);
  }

  /**
   * Generates the full SQL text for the named cursor.
   *
   * @param fd the feature determinant providing the assembling cursor.
   * @param address the address of the cursor.
   * @param hashValue the hash value of the cursor.
   * @return a String containing the full text of the cursor's SQL.
   */
  public static String getSqlFullText (FeatureDeterminant fd, 
                                       String address,
                                       String hashValue)
  {
    if(s_log.isEnabledFor (Priority.DEBUG))
      s_log.debug ("Assembling full text for cursor: " + hashValue);

    PreparedStatement pstmnt = null;
    ResultSet results = null;
    String result = "";
    try
    {
      pstmnt = fd.getAssembleSqlCursor ();

      debugJdbc (":1 - " + address);
      debugJdbc (":2 - " + hashValue);
      pstmnt.clearParameters ();
      pstmnt.setString (1, address);
      pstmnt.setString (2, hashValue);
      infoJdbc ("SQL text piece SELECT cursor variables bound.");
      results = pstmnt.executeQuery ();
      infoJdbc ("SQL text piece SELECT issued.");
      StringBuffer buffer = new StringBuffer ("");
      while (results.next ())
      {
        buffer.append (results.getString (1));
      }
      result = buffer.toString ();
    }
    catch (Exception e)
    {
      if(s_log.isEnabledFor (Priority.ERROR))
        s_log.error (e);
    }
    finally
    {
      JDBCUtil.close (pstmnt, results);
    }
    return (result);
  }

  /**
   * Generates the full SQL texts for the given cursors.
   *
   * @param fd the feature determinant providing the connection.
   * @param cursorKeys address and hash value pairs of the cursors.
   * @return a map from "address_hashValue" to the full text of the cursor's
   * SQL, or null if there is no connection.
   */
  public static HashMap getSqlFullTexts (FeatureDeterminant fd, 
                                         // ArrayList of String []
                                         ArrayList cursorKeys)
  {
    Connection con = fd.getConnection ();
    if (con == null)
      return (null);
    PreparedStatement pstmnt = null;
    ResultSet results = null;
    HashMap result = new HashMap ();
    String key;

    String command = getSQLsPiecesCommand (cursorKeys);

    try
    {
      debugJdbc (command);
      pstmnt = con.prepareStatement (command);
      results = pstmnt.executeQuery ();
      infoJdbc ("SQL text piece SELECT issued.");
      StringBuffer buffer = new StringBuffer ("");
      String sqlText;
      String previousAddress = null;
      String previousHashValue = null;
      String hashValue;
      String address;

      while (results.next ())
      {
        sqlText = results.getString (1);
        address = results.getString (2);
        if (address == null)
          address = "";
        hashValue = results.getString (3);
        if (hashValue == null)
          hashValue = "";
        if (previousAddress == null && previousHashValue == null)
        {
          previousAddress = address;
          previousHashValue = hashValue;
          buffer = new StringBuffer (sqlText);
        }
        else
        {
          if (previousAddress.equals (address) &&
              previousHashValue.equals (hashValue))
          {
            buffer.append (sqlText);
          }
          else
          {
            key = previousAddress + "_" + previousHashValue;
            result.put (key, buffer.toString ());
            previousAddress = address;
            previousHashValue = hashValue;
            buffer = new StringBuffer (sqlText);
          }
        }
      }
      key = previousAddress + "_" + previousHashValue;
      result.put (key, buffer.toString ());
    }
    catch (Exception e)
    {
      if(s_log.isEnabledFor (Priority.ERROR))
        s_log.error (e);
    }
    finally
    {
      JDBCUtil.close (pstmnt, results);
    }
    return (result);
  }

  /**
   * Generates the full SQL text for the named cursor and stores it in the
   * given entity.
   *
   * @param fd the feature determinant providing the assembling cursor.
   * @param address the address of the cursor.
   * @param hashValue the hash value of the cursor.
   * @param entity the entity receiving the full text of the cursor's SQL.
   */
  public static void getSqlFullText (FeatureDeterminant fd, 
                                     String address,
                                     String hashValue,
                                     SqlEntity entity)
  {
    if(s_log.isEnabledFor (Priority.DEBUG))
      s_log.debug ("Assembling full text for cursor: " + hashValue);

    PreparedStatement pstmnt = null;
    ResultSet results = null;
    try
    {
      pstmnt = fd.getAssembleSqlCursor ();

      debugJdbc (":1 - " + address);
      debugJdbc (":2 - " + hashValue);
      pstmnt.clearParameters ();
      pstmnt.setString (1, address);
      pstmnt.setString (2, hashValue);
      infoJdbc ("SQL text piece SELECT cursor variables bound.");
      results = pstmnt.executeQuery ();
      infoJdbc ("SQL text piece SELECT issued.");
      StringBuffer buffer = new StringBuffer ("");
      while (results.next ())
      {
        buffer.append (results.getString (1));
      }
      entity.setSqlText (buffer.toString ());
    }
    catch (Exception e)
    {
      if(s_log.isEnabledFor (Priority.ERROR))
        s_log.error (e);
    }
    finally
    {
      JDBCUtil.close (pstmnt, results);
    }
  }

  /**
   * Reduces the literals of an SQL and simplifies the statement.
   *
   * @param sqlBuffer a buffer containing the SQL.
   * @return the simplified SQL text.
   */
  public static String normalizeSQL (StringBuffer sqlBuffer)
  {
    boolean wasLastCharSpace = false;
    boolean wasLastCharAlpha = false;
    boolean wasLastCharDigit = false;
    short bindId = 1;
    int j = 0;

    for (int i = 0; i < sqlBuffer.length (); i++)
    {
      char c = sqlBuffer.charAt (i);
      char next;
      if ((i + 1) < sqlBuffer.length ())
        next = sqlBuffer.charAt (i+1);
      else
        next = ' ';
      if (c == '"')
      {
        // quoted identifier... bulldoze through it, preserving content
        sqlBuffer.setCharAt (j++, c);
        wasLastCharSpace = false;
        wasLastCharDigit = false;
        i++;
        int k;
        for (k = i; k < sqlBuffer.length (); k++)
        {
          sqlBuffer.setCharAt (j++, sqlBuffer.charAt (k));
          if (sqlBuffer.charAt (k) == '"')
          {
            i = k;
            break;
          }
        }
        if (k == sqlBuffer.length ())
          i = k;
      }
      else if (c == '\'')
      {
        // quoted... bulldoze through it, replacing content
        sqlBuffer.setCharAt (j++, ':');
        int templen = String.valueOf (bindId).length ();
        sqlBuffer.insert (j, bindId++);
        j += templen;
        wasLastCharSpace = false;
        wasLastCharDigit = false;
        i += templen;
        i++;
        int k;
        for (k = i; k < sqlBuffer.length (); k++)
        {
          if (sqlBuffer.charAt (k) == '\'')
          {
            if (((k + 1) == sqlBuffer.length ()) || (sqlBuffer.charAt (k+1) != '\'')) 
            {
              i = k;
              break;
            }
            k++;
          }
        }
        if (k == sqlBuffer.length ())
          i = k;
      }
      else if (c <= ' ')
      {
        // blanks and control characters collapse into a single space
        if (!wasLastCharSpace)
        {
          sqlBuffer.setCharAt (j++, ' ');
          wasLastCharSpace = true;
        }
      }
      else if ((((c >= '0') && (c <= '9')) ||
               (((c == '.') || (c == '-') || (c == '+')) && 
                ((next >= '0') && (next <= '9')))) &&
               !wasLastCharAlpha && !wasLastCharDigit)
      {
        // swallow stand-alone constant
        sqlBuffer.setCharAt (j++, ':');
        int templen = String.valueOf (bindId).length ();
        sqlBuffer.insert (j, bindId++);
        j += templen;
        wasLastCharSpace = false;
        wasLastCharDigit = true;
        i += templen;
        for (int k = i + 1; k < sqlBuffer.length (); k ++)
        {
          if (((sqlBuffer.charAt (k) >= '0') && (sqlBuffer.charAt (k) <= '9')) ||
               (sqlBuffer.charAt (k) == '.'))
          {
            i = k;
          }
          else if ((sqlBuffer.charAt (k) == 'e' || sqlBuffer.charAt (k) == 'E') &&
                   (k + 1 < sqlBuffer.length ()) &&
                   (sqlBuffer.charAt (k + 1) >= '0' && sqlBuffer.charAt (k + 1) <= '9'))
          {
            k ++;
            i = k;
          }
          else if ((sqlBuffer.charAt (k) == 'e' || sqlBuffer.charAt (k) == 'E') &&
                   // 2 char lookahead required
                   (k + 2 < sqlBuffer.length ()) &&
                   (sqlBuffer.charAt (k + 1) == '+' || sqlBuffer.charAt (k + 1) == '-') &&
                   (sqlBuffer.charAt (k + 2) >= '0' && sqlBuffer.charAt (k + 2) <= '9'))
          {
            k += 2;
            i = k;
          }
          else
          {
            // we've reached scalar termination
            break;
          }
        }
      }
      else if (c == ':')
      {
        // bind variable... renumbered
        sqlBuffer.setCharAt (j++, ':');
        int templen = String.valueOf (bindId).length ();
        sqlBuffer.insert (j, bindId++);
        j += templen;
        i += templen;
        i++;
        for (int k = i; (k < sqlBuffer.length ()) && Character.isLetterOrDigit (sqlBuffer.charAt (k)); k++)
        {
          i = k;
        }
        wasLastCharSpace = false;
        wasLastCharDigit = false;
      }
      else
      {
        wasLastCharSpace = false;
        wasLastCharDigit = false;
        sqlBuffer.setCharAt (j++, Character.toUpperCase (c));
        wasLastCharAlpha = Character.isLetterOrDigit (c) || c == '_' || c == '$' || c == '#';
      }
    }
    sqlBuffer.setLength (j);
    return (sqlBuffer.toString ());
  }

  public static String normalizeSQL (SqlEntity entity)
  {
    return (normalizeSQL (new StringBuffer (entity.getSqlText ())));
  }

  public static String digestMessage (String message)
  {
    byte [] digest = CryptoUtils.getMessageDigest (message.getBytes ());

    StringBuffer buffer = new StringBuffer (digest.length * 2);
    for (int i = 0; i < digest.length; i ++)
    {
      buffer.append (byteToAsciiHN (digest [i]));
      buffer.append (byteToAsciiLN (digest [i]));
    }

    return (buffer.toString ());
  }

  public static boolean isExplicable (int commandType)
  {
    // Oracle command types of INSERT, SELECT, UPDATE, DELETE and MERGE
    boolean result = ((commandType == 2) ||
                (commandType == 3) ||
                (commandType == 6) ||
                (commandType == 7) ||
                (commandType == 189));
    return (result);
  } 

  public static ArrayList [] explainSql (FeatureDeterminant fd) throws Exception
  {
    if(s_log.isEnabledFor (Priority.DEBUG))
      s_log.debug ("Explaining SQL for " +
                    fd.getSettings ().getProperty ("HashValue"));

    ArrayList [] result = null;
    PlanFactory pf = fd.getPlanFactory ();
    try
    {
      result = pf.refreshExplainPlan (fd);
    }
    catch (SQLException sqle)
    {
      throw (sqle);
    }
    catch (Exception e1)
    {
      if (pf instanceof CachedExplainPlanFactory)
        result = fd.getExplainPlanFactory ().refreshExplainPlan (fd);
      else
        throw (e1);
    }
    return (result);
  }

  public static void setFullSqlTexts (ArrayList sqls, EMConnection emcon)
                      throws Exception
  {
   ArrayList missingFullSqlTexts = new ArrayList ();
   int numSqls = sqls.size ();

   for (int i = 0; i < numSqls; i ++)
   {
     SqlEntity sqlEntity = (SqlEntity)sqls.get (i);
     
     if (sqlEntity.getSqlText ().length () >= 996)
     {
       String [] fullSqlText = new String [2];
       fullSqlText [0] = sqlEntity.getAddress ();
       fullSqlText [1] = sqlEntity.getHashValue ();
       missingFullSqlTexts.add (fullSqlText);
     }
   }
   if (missingFullSqlTexts.size () > 0)
   {
     HashMap fullTexts = getFullSqlTexts (emcon, missingFullSqlTexts);
     for (int i = 0; fullTexts != null && i < numSqls; i ++)
     {
       SqlEntity sqlEntity = (SqlEntity)sqls.get (i);
       String fullText = (String)fullTexts.get (sqlEntity.getAddress () + "_" +
                                                sqlEntity.getHashValue ());
       if (fullText != null)
         sqlEntity.setSqlText (fullText);
     }
   }
  }

  public static HashMap explainSqls (FeatureDeterminant fd, 
                                     // ArrayList of String []
                                     ArrayList cursorKeys) throws Exception
  {
    if(s_log.isEnabledFor (Priority.DEBUG))
      s_log.debug ("Explaining SQLs ");

    HashMap result = null;
    PlanFactory pf = fd.getPlanFactory ();
    try
    {
      result = pf.refreshExplainPlans (fd, cursorKeys);
    }
    catch (SQLException sqle)
    {
      throw (sqle);
    }
    return (result);
  }

  public static void explainSql (FeatureDeterminant fd, SqlEntity sqlEntity)
                     throws Exception
  {
   fd.addSetting ("SqlText", sqlEntity.getSqlText ());
   fd.addSetting ("ParsingSchema", sqlEntity.getParsingSchema ());

   ArrayList [] planRows = explainSql (fd);
   ArrayList steps = new ArrayList (planRows.length);
   for (int i = 0; i < planRows.length; i ++)
   {
     ArrayList curRow = planRows [i];
     if (curRow == null)
       continue;
     int curIdx = Integer.parseInt ((String)curRow.get (12));
     SqlPlanStepEntity curStep, parent;
     String operation = (String)curRow.get (3);
     if (curIdx == 0)
     {
       curStep = new SqlPlanStepEntity (sqlEntity, curIdx, operation);
       sqlEntity.setPlan (curStep);
     }
     else
     {
       int parentId = Integer.parseInt ((String)curRow.get (13));
       parent = (SqlPlanStepEntity)steps.get (parentId);
       curStep = new SqlPlanStepEntity (sqlEntity, parent, curIdx, operation);
     }
     curStep.setOptions ((String)curRow.get (4));
     curStep.setCost (Long.parseLong ((String)curRow.get (15)));
     curStep.setCardinality (Long.parseLong ((String)curRow.get (16)));
     curStep.setBytes (Long.parseLong ((String)curRow.get (17)));     
     curStep.setObjectOwner ((String)curRow.get (6));
     curStep.setObjectName ((String)curRow.get (7));
     curStep.setOptimizer ((String)curRow.get (10));
     if (fd.getDatabaseVersion ().startsWith ("9"))
       curStep.setTempSpace (Long.parseLong ((String)curRow.get (26)));

     int size = steps.size ();
     if (curIdx >= size)
     {
       for (; (size++) < curIdx; steps.add (null)) {};
       steps.add (curStep);
     }
     else
       steps.set (curIdx, curStep);
   }
  }

  public static HashMap getSqlExplainPlans (ArrayList sqls,
                                            EMConnection con,
                                            HashMap cursors) throws Exception
  {
    boolean version90 = con.isVersionEqualOrHigher ("9.0");

    if (version90)
    {
      int numSqls = sqls.size ();
      ArrayList cursorKeys = new ArrayList (numSqls);

      for (int i = 0; i < numSqls; i ++)
      {
        SqlEntity sqlEntity = (SqlEntity)sqls.get (i);
        int explainable = sqlEntity.getCommandType ();
        if (isExplicable (explainable) &&
            ((ArrayList [])cursors.get (getPlanKey (sqlEntity.getAddress (),
                                                    sqlEntity.getHashValue (),
                                                    sqlEntity.getChildNumber ()))) == null)
        {
          String [] sqlKeys = new String [3];
          sqlKeys [0] = sqlEntity.getAddress ();
          sqlKeys [1] = sqlEntity.getHashValue ();
          int intval = sqlEntity.getChildNumber ();
          sqlKeys [2] = ("" + intval);
          cursorKeys.add (sqlKeys);
        }
      }

      if (cursorKeys.size () > 0)
      {
        FeatureDeterminant fd = new FeatureDeterminant (new Properties (), con);
        cursors.putAll (explainSqls (fd, cursorKeys));
      }
    }
    return (cursors);
  }
  
  private static String getPlanKey (String address, String hashValue, int childNumber)
  {
    StringBuffer key = new StringBuffer (address);
          key.append ("_");
          key.append (hashValue);
          key.append ("_");
          key.append (childNumber);

    return (key.toString ());
  }

  public static void assessSqls (ArrayList sqls,
								 EMConnection emcon,
								 BajaContext bcx,
								 String targetName,
								 String targetType,
								 HashMap cursors)
  {
    int numSqls = sqls.size ();
    try
    {
      for (int i = 0; i < numSqls; i ++)
      {
        SqlEntity sqlEntity = (SqlEntity)sqls.get (i);
        assessSql (bcx, targetName, targetType, emcon, sqlEntity, 
                   sqlEntity.getAddress (), sqlEntity.getHashValue (), cursors);
		    ArrayList sqlProblems = sqlEntity.getSqlProblems ();
		    int numProblems = sqlProblems.size ();
		    int maxSev = 0;
		    StringBuffer buf = null;
		    for (int j = 0; j < numProblems; j ++)
		    {
		    	SqlProblem sqlProblem = (SqlProblem)sqlProblems.get (j);
			    int sqlProblemType = sqlProblem.getProblemClassCode ();
			    int sev = (int)sqlProblem.getProblemSeverity ();
			    if (sev > maxSev) 
            maxSev = sev;
			    if (buf == null)
				    buf = new StringBuffer (SqlEntity.getTypeLabel (sqlProblemType));
			    else
			    {
				    buf.append (", ");
				    buf.append (SqlEntity.getTypeLabel (sqlProblemType));
			    }
		    }
		    sqlEntity.setMaxSeverity (maxSev);

        String severityString = null;
        if (buf != null)
          severityString = buf.toString ();
        if ((severityString == null) || (severityString.length () == 0))
          severityString = " ";
		    sqlEntity.setProblemStatus (severityString);
      }
    }
	  catch (Throwable t)
    {
	  }
  }

  /**
   * Returns a list of metadata properties for a view definition
   *
   * @param conn database connection.
   * @param ownerName name of the database user.
   * @param viewName name of the view.
   * @return a list of metadata properties for a view definition.
   */
  public static String[] getViewDefinition(Connection conn,
                                           String ownerName,
                                           String viewName)
                         throws SQLException
  {
    PreparedStatement pstmt = null;
    ResultSet dataSet       = null;

    String[] viewDefinitionList = null;
    String fullViewText         = null;

    if ((conn == null) || (ownerName == null) || (viewName == null))
      return(null);

    try
    {
      pstmt = conn.prepareStatement("SELECT text" +
                                    " FROM dba_views" +
                                    " WHERE view_name = ?" +
                                    " AND owner = ?");
      pstmt.setString(1, viewName);
      pstmt.setString(2, ownerName);
      dataSet = pstmt.executeQuery();

      if (dataSet.next())
      {
        String vText = dataSet.getString(1);
        int n = vText.length();
        // Strip off trailing nulls
        while (n > 0 && vText.charAt(n-1) == '\u0000') n--;
        // Create a substring without trailing nulls
        if (n > 0) vText = vText.substring(0,n);

        fullViewText = vText;

        ViewAttributes va = new ViewAttributes();
        parseViewQuery(va, fullViewText);

        viewDefinitionList = new String[VIEW_DEF_ATTR_NUMBER];

        viewDefinitionList[VIEW_DEF_ATTR_TEXT]           = va.queryText;
        viewDefinitionList[VIEW_DEF_ATTR_READONLY]       = va.readOnly;
        viewDefinitionList[VIEW_DEF_ATTR_BRESTRICTION]   = va.bRestriction;
        viewDefinitionList[VIEW_DEF_ATTR_WITHCHECKOPTION]= va.withCheckOption;
      }
    }
    catch(SQLException se)
    {
      if(s_log.isEnabledFor(Priority.ERROR))
        s_log.error("ERROR in getViewDefinition(): " + se.toString());
      throw(se);
    }
    finally
    {
      JDBCUtil.close (pstmt, dataSet);
    }

    return(viewDefinitionList);
  }

  private static void parseViewQuery(ViewAttributes va, String viewQuery)
  {
    String upperQuery = viewQuery.toUpperCase().trim();
    StringTokenizer st = new StringTokenizer(upperQuery);
    Vector viewTextVector = new Vector();

    while(st.hasMoreTokens())
    {
      viewTextVector.addElement(st.nextToken());
    }

    int vectorSize = viewTextVector.size();

    String lastWord       = vectorSize > 0 ? ((String)viewTextVector.
                                              elementAt(vectorSize - 1)).trim() : "";
    String preLastWord    = vectorSize > 1 ? ((String)viewTextVector.
                                              elementAt(vectorSize - 2)).trim() : "";
    String twoPreLastWord = vectorSize > 2 ? ((String)viewTextVector.
                                              elementAt(vectorSize - 3)).trim() : "";

    String threePreLastWord = vectorSize > 3 ? ((String)viewTextVector.
                                                elementAt(vectorSize - 4)).trim() : "";
    String fourPreLastWord  = vectorSize > 4 ? ((String)viewTextVector.
                                                elementAt(vectorSize - 5)).trim() : "";

    if(twoPreLastWord.equals("WITH") && (preLastWord.equals("READ")) && (lastWord.equals("ONLY")))
    {
      va.readOnly = "yes";
      va.bRestriction = "yes";
      va.withCheckOption = "no";
      int idx = upperQuery.lastIndexOf("WITH");

      if(idx != -1)
      {
        va.queryText = viewQuery.substring(0, idx);
        va.queryText = va.queryText.trim();
      }
      else
        va.queryText = "";
    }
    else if(fourPreLastWord.equals("WITH") && (threePreLastWord.equals("CHECK")) && 
           (twoPreLastWord.equals("OPTION")) && (preLastWord.equals("CONSTRAINT")))
    {
      va.readOnly = "no";
      va.bRestriction = "yes";
      va.withCheckOption = "yes";

      String viewKeyword = lastWord;
      int idx = upperQuery.substring(0, upperQuery.lastIndexOf(viewKeyword)).lastIndexOf("WITH");

      if(idx != -1)
      {
        va.queryText = viewQuery.substring(0, idx);
        va.queryText = va.queryText.trim();
      }
      else
        va.queryText = "";
    }
    else if(twoPreLastWord.equals("WITH") && (preLastWord.equals("CHECK")) && (lastWord.equals("OPTION")))
    {
      va.readOnly = "no";
      va.bRestriction = "yes";
      va.withCheckOption = "yes";
      int idx = upperQuery.lastIndexOf("WITH");

      if(idx != -1)
      {
        va.queryText = viewQuery.substring(0, idx);
        va.queryText = va.queryText.trim();
      }
      else
        va.queryText = "";
    }
    else
    {
      va.readOnly = "no";
      va.withCheckOption = "no";
      va.bRestriction = "no";
      va.queryText = viewQuery.trim();
    }
  }

  public static void assessSql (BajaContext bctx,
                                String targetName, 
                                String targetType,
                                EMConnection cx, 
                                SqlEntity sqlEntity,
                                String address,
                                String hashValue,
                                HashMap cursors)
  {
    try
    {
      MetricCollectorSession session = DBUtil.getCollectorSession (bctx.getServletRequest ());
      MetricCollectorTarget collectorTarget = DBUtil.getCollectorTarget(bctx.getServletRequest (), targetName, targetType);

      int commandType = sqlEntity.getCommandType ();
      int childNumber = sqlEntity.getChildNumber ();
      sqlEntity.getSqlText ();

      // first lets evaluate for some non-explain plan related problems
      SqlEvaluator eval = new SqlEvaluator ();
      eval.addProblemClass (new SqlProblemClass (2));
      eval.addProblemClass (new SqlProblemClass (3));
      LinkedList problemList = eval.evaluate (sqlEntity);
      Iterator i = problemList.iterator ();
      SqlProblem problem = null;
      while (i.hasNext ())
      {
        problem = (SqlProblem)i.next ();
        sqlEntity.addSqlProblem (problem);
      }
      eval.removeAllProblemClasses ();

      // if this is an explainable statement
      if (isExplicable (commandType))
      {
        try
        {
          MetricResult result = null;
          DbExplainPlanContext planCtx = new DbExplainPlanContext (address, hashValue, childNumber, sqlEntity.getSqlText (), sqlEntity.getParsingSchema ());
          planCtx.setPlans (cursors);
          if ((cursors != null) && (cursors.size () > 0))
          {
            ArrayList [] plans = (ArrayList [])cursors.get (getPlanKey (address, hashValue, childNumber));
            result = DbExplainPlan.getPlanData (plans);
          }
          else
            result = collectorTarget.getMetricResult (session, "EXPLAIN_PLAN", planCtx);
          if (result != null)
          {
            Vector valueRows = result.getValueRows ();
            if (valueRows != null)
            {
              SqlPlanStepEntity curStep, parent;
              ArrayList steps = null;
              int numPlanSteps = valueRows.size ();
              steps = new ArrayList (numPlanSteps);
              ValueRow curRow;
              for (int j = 0; j < numPlanSteps; j ++)
              {
                curRow = (ValueRow)valueRows.elementAt (j);
                if (curRow == null) continue;
                int curIdx = (int)curRow.getNumValue ("id");
                String operation = curRow.getValue ("operation");
                if (curIdx == 0)
                {
                  curStep = new SqlPlanStepEntity (sqlEntity, curIdx, operation);
                  sqlEntity.setPlan (curStep);
                }
                else
                {
                  int parentId = (int)curRow.getNumValue ("parentId");
                  parent = (SqlPlanStepEntity)steps.get (parentId);
                  curStep = new SqlPlanStepEntity (sqlEntity, parent, curIdx, operation);
                }
                curStep.setOptions (curRow.getValue ("options"));
                curStep.setCost ((long)curRow.getNumValue ("cost"));
                curStep.setCardinality ((long)curRow.getNumValue ("cardinality"));
                curStep.setBytes ((long)curRow.getNumValue ("bytes"));      
                curStep.setObjectOwner (curRow.getValue ("objectOwner"));
                curStep.setObjectName (curRow.getValue ("objectName"));
                curStep.setOptimizer (curRow.getValue ("optimizer"));

                int size = steps.size ();
                if (curIdx >= size)
                {
                  for (; (size++) < curIdx; steps.add (null)) {};
                  steps.add (curStep);
                }
                else
                  steps.set (curIdx, curStep);
              }

              // now lets evaluate the plan with the plan related evaluations
              eval.addProblemClass (new SqlProblemClass (4));
              eval.addProblemClass (new SqlProblemClass (5));
              eval.addProblemClass (new SqlProblemClass (6));
              eval.addProblemClass (new SqlProblemClass (7));
              eval.addProblemClass (new SqlProblemClass (8));
              eval.addProblemClass (new SqlProblemClass (10));

              problemList = eval.evaluate (sqlEntity);
              i = problemList.iterator ();
              problem = null;
              while (i.hasNext ())
              {
                problem = (SqlProblem)i.next ();
                sqlEntity.addSqlProblem (problem);
              }

              eval.removeAllProblemClasses ();
            }
          }
        }
        catch (Throwable t) {}
      }    
    }
	catch (Throwable t) {}

    return;
  }

  public static void assessSql (BajaContext bctx,
                                SqlEntity sqlEntity)
  {
    try
    {
      int commandType = sqlEntity.getCommandType ();
      sqlEntity.getChildNumber ();
      sqlEntity.getSqlText ();

      // first lets evaluate for some non-explain plan related problems
      SqlEvaluator eval = new SqlEvaluator ();
      eval.addProblemClass (new SqlProblemClass (2));
      eval.addProblemClass (new SqlProblemClass (3));
      LinkedList problemList = eval.evaluate (sqlEntity);
      Iterator i = problemList.iterator ();
      SqlProblem problem = null;
      while (i.hasNext ())
      {
        problem = (SqlProblem)i.next ();
        sqlEntity.addSqlProblem (problem);
      }
      eval.removeAllProblemClasses ();

      // if this is an explainable statement
      if (isExplicable (commandType))
      {
        eval.addProblemClass (new SqlProblemClass (4));
        eval.addProblemClass (new SqlProblemClass (5));
        eval.addProblemClass (new SqlProblemClass (6));
        eval.addProblemClass (new SqlProblemClass (7));
        eval.addProblemClass (new SqlProblemClass (8));
        eval.addProblemClass (new SqlProblemClass (10));

        problemList = eval.evaluate (sqlEntity);
        i = problemList.iterator ();
        problem = null;
        while (i.hasNext ())
        {
          problem = (SqlProblem)i.next ();
          sqlEntity.addSqlProblem (problem);
        }

        eval.removeAllProblemClasses ();
      }    
    }
    catch (Throwable t) 
    {
      StringWriter buffer = new StringWriter (1000);
      t.printStackTrace (new PrintWriter (buffer));
      s_log.error (buffer.toString ());
    }
    _setProblemStatus (sqlEntity);
  }


  public static void newAssessSql (BajaContext bctx,
                                SqlEntity sqlEntity)
  {
    try
    {
      int commandType = sqlEntity.getCommandType ();
      sqlEntity.getChildNumber ();
      sqlEntity.getSqlText ();

      // first lets evaluate for some non-explain plan related problems
      SqlEvaluator eval = new SqlEvaluator ();
      eval.addProblemClass (new SqlProblemClass (2));
      eval.addProblemClass (new SqlProblemClass (3));
      LinkedList problemList = eval.evaluate (sqlEntity);
      Iterator i = problemList.iterator ();
      SqlProblem problem = null;
      while (i.hasNext ())
      {
        problem = (SqlProblem)i.next ();
        sqlEntity.addSqlProblem (problem);
      }
      eval.removeAllProblemClasses ();

      // if this is an explainable statement
      if (isExplicable (commandType))
      {
        eval.addProblemClass (new SqlProblemClass (4));
        eval.addProblemClass (new SqlProblemClass (5));
        eval.addProblemClass (new SqlProblemClass (6));
        eval.addProblemClass (new SqlProblemClass (7));
        eval.addProblemClass (new SqlProblemClass (8));
        eval.addProblemClass (new SqlProblemClass (10));

        problemList = eval.evaluate (sqlEntity);
        i = problemList.iterator ();
        problem = null;
        while (i.hasNext ())
        {
          problem = (SqlProblem)i.next ();
          sqlEntity.addSqlProblem (problem);
        }

        eval.removeAllProblemClasses ();
      }    
    }
    catch (Throwable t) 
    {
      StringWriter buffer = new StringWriter (1000);
      t.printStackTrace (new PrintWriter (buffer));
      s_log.error (buffer.toString ());
    }
    _newSetProblemStatus (sqlEntity);
  }


  private static void _setProblemStatus (SqlEntity sqlEntity)
  {
    ArrayList sqlProblems = sqlEntity.getSqlProblems ();
    int numProblems = sqlProblems.size ();
    int maxSev = 0;
    StringBuffer buf = null;
    for (int j = 0; j < numProblems; j ++)
    {
       SqlProblem sqlProblem = (SqlProblem)sqlProblems.get (j);
       int sqlProblemType = sqlProblem.getProblemClassCode ();
       int sev = (int)sqlProblem.getProblemSeverity ();
       if (sev > maxSev)
         maxSev = sev;
       if (buf == null)
         buf = new StringBuffer (SqlEntity.getTypeLabel (sqlProblemType));
       else
       {
         buf.append (", ");
         buf.append (SqlEntity.getTypeLabel (sqlProblemType));
       }
       sqlEntity.setMaxSeverity (maxSev);
       String severityString = null;
       if (buf != null)
         severityString = buf.toString ();
       if ((severityString == null) || (severityString.length () == 0))
         severityString = " ";
       sqlEntity.setProblemStatus (severityString);
    }
  }

  private static void _newSetProblemStatus (SqlEntity sqlEntity)
  {
    ArrayList sqlProblems = sqlEntity.getSqlProblems ();
    int numProblems = sqlProblems.size ();
    int maxSev = 0;
    StringBuffer buf = null;
    for (int j = 0; j < numProblems; j ++)
    {
       SqlProblem sqlProblem = (SqlProblem)sqlProblems.get (j);
       int sqlProblemType = sqlProblem.getProblemClassCode ();
       int sev = (int)sqlProblem.getProblemSeverity ();
       if (sev > maxSev)
         maxSev = sev;
       String label = SqlEntity.getTypeLabel (sqlProblemType);
       if (label != null)
       {
         if (buf == null)
           buf = new StringBuffer (label);
         else
         {
           buf.append (", ").append (label);
         }
       }
       sqlEntity.setMaxSeverity (maxSev);
       String severityString = null;
       if (buf != null)
         severityString = buf.toString ();
       if ((severityString == null) || (severityString.length () == 0))
         severityString = " ";
       sqlEntity.setProblemStatus (severityString);
    }
  }


  private static HashMap getFullSqlTexts (EMConnection con, ArrayList sqls)
                         throws Exception
  {
    HashMap result = null;
    FeatureDeterminant fd = null;
    try
	  {
      fd = new FeatureDeterminant (new Properties (), con);
      result = getSqlFullTexts (fd, sqls);
	  }
    finally
    {
      if (fd != null)
        fd.dispose ();
    }

	  return (result);
  }

  public void connectionOpened (ConnectionEvent ce)
  {
    Connection cx = ce.getConnection ();
    CallableStatement cstmnt = null;

    try
    {
      cstmnt = cx.prepareCall (
        "CALL DBMS_APPLICATION_INFO.SET_MODULE(:1, :2)");
      cstmnt.clearParameters ();
      StringBuffer buffer = new StringBuffer ("Oracle Enterprise Manager");
      buffer.append ('.');
      buffer.append (OEM_COMPONENT);
      cstmnt.setString (1, buffer.toString ());
      cstmnt.setString (2, "");
      cstmnt.execute ();
    }
    catch (SQLException sqle)
    {
      SqlCollectionUtils.infoJdbc ("application module registration failed");
    }
    finally
    {
      try
      {
        if (cstmnt != null)
        {
          cstmnt.close ();
        }
      }
      catch (SQLException ex)
      {
        SqlCollectionUtils.infoJdbc ("application module cursor close failed.");
      }
    }
  }

  public void connectionClosing (ConnectionEvent ce)
  {
  }
}
