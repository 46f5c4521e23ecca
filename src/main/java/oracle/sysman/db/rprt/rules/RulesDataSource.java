package oracle.sysman.db.rprt.rules;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.rprt.BaseComparator;
import oracle.sysman.db.rprt.DateComparator;
import oracle.sysman.db.rprt.NumericComparator;
import oracle.sysman.db.rprt.StringComparator;
import oracle.sysman.db.rprt.search.SearchConfigUtil;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Class that collects the Rules data  
 * from mgmt$dbconfig_rule_results repository view.  
 * 
 * This DataSource extends AbstractTwoDDataSource.  It produces a List 
 * of Arrays of String objects.
 * The                   
 * List (m_rows) contains Rows, each of which 
 * is represented as Arrays of String, each element of which represents a Column.  
 * We cast our row to (String[]) to work on it, because Column-by-Column
 * is the unit of work the sorting methods expect.
 * 
 * We sort by asking Java's Collections to sort our List's rows by the 
 * column elements, using the comparator registered for each column.
 * 
 * 
 * There are three abstract methods defined in the AbstractTwoDDataSource base class
 * 
 *   int    getRowCount();
 *   int    getColumnCount();
 *   Object getDataAt(int rowIndex, int columnIndex);
 *
 */
public class RulesDataSource extends AbstractTwoDDataSource implements RulesConstants
{
   /**
    * Rule name keys looked up in the rules bundle; each key also needs a companion key ending in
    * "_MSG" for getLocalizableRuleMsg, because ResourceBundle.getString throws
    * MissingResourceException when a key is absent.
    */
   public static String s_ruleNameKeys [] = 
               { "CONTROL_FILES", 
                 "CONTROLFILE_AUTOBACKUP", 
                 "DICTIONARY_TBSP", 
                 "FORCE_LOGGING", 
                 "HIDDEN_PARAMETERS",
                 "RECOVERY_DEST", 
                 "RECOVERY_SIZE", 
                 "REDOLOG_FILES", 
                 "REDOLOG_SIZE", 
                 "SPFILE_USAGE", 
                 "SYSTEM_RB",
                 "UNLIMITED_AUTOEXT", 
                 "UNDO_TBSP" 
                };
  private static Category s_log = Category.getInstance("oracle.sysman.db.rprt.rules.RulesDataSource");

  /**
   * Only "rulesGeneral" selects SQL, turns on row merging and makes column RULES_LEVEL_COLUMN_IDX
   * an image column; any other value leaves the SQL empty, so the constructor reports an error.
   */
  protected String   m_rulesType = "" ;  // determines which SQL to use

  // The number of columns this class is expected to handle
  //
  protected int   m_columnCount = 0;  

  // These arrays hold the actual columns names to be displayed 
  // from the SQL.  The number of elements is determined 
  // by m_columnCount.
  //
  protected String[] m_columnNames = null;   

  // This array contains the type of data found in each column as 
  // returned by the metadata of the SQL.
  //
  protected int[] m_columnTypes = null;     

  // These variables deal with the sorting of the rows.
  //
  protected int[]     m_sortingStatus            = null ; 
  /**
   * Starts at column 0 ascending to match the initializeColumnSortStatus(0, true) call in
   * _setMetaData.
   */
  protected int       m_sortedColumnIndex        = 0 ;
  protected boolean   m_sortedColumnAscending    = true ; 
  /**
   * One comparator per column, built in setColumnComparators once the column types are known;
   * sort() indexes it directly, so it must be non-null before any sort.
   */
  protected BaseComparator   [] m_columnComparator         = null ;

  // Our rows are kept as a List of Arrays.
  //
  private List m_rows ;

  // These paths are used to build the URLs of the images shown in the grid.
  //
  private String m_consolePath        = "/console" ;
  private String m_contextPath    = "" ;

  // This is a handle on the message resources bundle so that we 
  // don't have to keep looking it up.
  //
  private ResourceBundle m_rb           = null;


  // This is the Locale taken from the bean
  //
  private Locale m_locale = Locale.getDefault();

  // Cached class of the rules message bundle
  //
  static Class rulesMsgClass;


  /**
   *  The constructor does it all.  Given a properly built Bean, it makes 
   *  a connection to the repository and collects the data from the 
   *  Rules views.  
   * 
   *  @param bean A valid Rules Bean
   *  @param errorHash A Hashtable that will be used for error reporting
   */
  public RulesDataSource              (RulesBean bean, Hashtable errorHash)
  {
    // Fallback message used only when the bean is null, since the resource bundle comes from the
    // bean.
    String errStringSingle          = "Internal Error";
    String errStringConn            = "Invalid repository connection." ;
    String errStringBean            = "Invalid rules bean object." ;
    String errStringSql             = "Invalid query." ;
    
    // Ensure the bean is valid.
    //
    if (bean != null)
    {
      // Initialize the data source with our locale, context path, and console path.
      // Also, grab the SQL we are going to use for the type of data this 
      // data source is to present.
      //
      _initDataSource (bean); 


      // Returns an empty string for any rules type except "rulesGeneral", which takes the error
      // branch below.
      String collSql       = _getRulesSql             (bean) ;
      String collTarget    = bean.getTarget () ;
      String collType      = bean.getTargetType () ;

      // Looked up before the SQL and connection checks, so a bundle without INTERNAL_ERR throws
      // MissingResourceException even when nothing else is wrong.
      String titleText1    = m_rb.getString("INTERNAL_ERR");


      // Ensure that we have valid SQL to go querying with.
      //
      if ((collSql != null) && (collSql.length() != 0))
        {
          // Get a Connection from the Bean.
          //
          OracleConnection conn = bean.getRulesBeanRepConnection () ;
          if (conn != null)
             {
               // Fetch rows into m_rows, build up the columns meta data, 
               // column sort status and column comparators.
               //
                _fetchRows (conn, collSql, collTarget, collType, errorHash );
             }
          else
             {
               // On failure m_rows stays an empty list and m_columnCount stays 0, so getRowCount()
               // still works, but m_sortingStatus and m_columnComparator remain null.
               errorHash.put ("titleText", titleText1);
               if (s_log.isEnabledFor(Priority.ERROR))                                          
                 s_log.error ("RulesDataSource.RulesDataSource(): " + errStringConn);
             }
        }
      else
        {
          errorHash.put ("titleText", titleText1);
          if (s_log.isEnabledFor(Priority.ERROR))
            s_log.error ("RulesDataSource.RulesDataSource(): " + errStringSql);
        }
    }
    else
    {
      errorHash.put ("titleText", errStringSingle);
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error ("RulesDataSource(): " + errStringBean);
    }
  }



  /**
   * _getRulesSql
   * This method sets up the SQL to be used if the Bean is configured correctly
   * 
   * @param bean - A well-formed RulesBean
   */
  private  String _getRulesSql                 (RulesBean bean)
  {
    // Ensure the bean is valid.
    //
    if (bean != null)
    {
    
      // The value is read again here, not taken from m_rulesType, so both must come from the same
      // bean for the SQL and the row merging to agree.
      String rulesType    = bean.getRulesType ();    
  
      String collectionSql = "";
      
      // Pick the SQL depending on the rules type of the Bean we are given.
      //   
      if (rulesType != null && rulesType.equals("rulesGeneral") )
        {
          collectionSql =  RulesSqlList.RULES_GENERAL_SQL ;
        }
  
      if (s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug ("_getRulesSql(): sql = " + collectionSql);
      
      // Never null for a non-null bean; an empty string stands for "no SQL for this type".
      return collectionSql;
    }
    else
    {
      return null;
    }
  }



  /**
   * Initialize the data source
   * @param bean A well-formed RulesBean
   */
  private void _initDataSource              (RulesBean bean)
  {
    m_rb                  = bean.getBeanResourceBundle();
    m_locale              = bean.getBeanLocale() ;
    m_consolePath         = bean.getConsolePath();
    m_contextPath         = bean.getContextPath();
    m_columnCount         = 0 ;
    m_sortedColumnIndex   = 0 ;
    m_sortedColumnAscending = true ;
    // A fresh list per instance; _setRows appends to it and reMapRows may replace it.
    m_rows                = new ArrayList ();
    m_rulesType           = bean.getRulesType();
  }


  /**
   *  Fetch rows from the database for the given query
   *  @param conn Pre-established database connection
   *  @param sql SQL to be executed
   *  @param collTarget Target name
   *  @param collType Target type
   *  @param errorHash A Hashtable holding errors
   *
   */
  private void _fetchRows (OracleConnection conn, String sql, String collTarget, 
                           String collType, Hashtable errorHash)
  {
    PreparedStatement pstmt = null;
    ResultSet         rset        = null;

    String errStringSql = "Error: SQLException";  // Initialize


    // The binds below assume the SQL has exactly two placeholders, target name then target type,
    // as RULES_GENERAL_SQL does.
    if ((conn != null ) && (sql != null))
    {
      try 
      { 
        // Build the query ...
        //
        pstmt = conn.prepareStatement (sql);
        // A null target or type binds as SQL NULL, so "target_name = ?" matches nothing and no
        // rows come back.
        pstmt.setString (1, collTarget);
        pstmt.setString (2, collType);


        //  execute query ...
        //
        rset = pstmt.executeQuery ();

        // This is where the Column names and types are grabbed.
        //
        _setMetaData (rset);

        // get the resultset and plow its returned rows into our list.
        //
        _setRows (rset);

        // reMap the rows to avoid repetitions, if we need to
        //
        if (m_rulesType != null && m_rulesType.equals("rulesGeneral") )
          m_rows = reMapRows (RulesSqlList.RULES_NAME_COLUMN_IDX, -1, RulesSqlList.RULES_VALUE_COLUMN_IDX, m_rows);


      }
      catch (SQLException sqlExcp)
      {
        //  A problem ocurred on the SQL side.  
        //
        if (m_rb != null)
          errStringSql = m_rb.getString("SQL_EXCEPTION");

        // Stuff the message into our hash so the caller can report the error
        //
        errorHash.put ("titleText", errStringSql);
        // The driver's raw message is passed to the caller for display next to the localized
        // title.
        errorHash.put ("mainText", sqlExcp.getMessage () );

        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error ("_fetchRows(): SQL Exception : " + sqlExcp.getMessage ());

        // Get out if there's a problem.
        //
        return;
      }
      finally
      {
        // release resources
        //
        JDBCUtil.close (pstmt, rset);
      }
    }
  }


  // This method sets up the arrays to reference the columns returned by the SQL 
  // sent to the database.
  //
  private void _setMetaData              (ResultSet rset)
                  throws SQLException
  {
    // Build the meta data
    //
    ResultSetMetaData rsetMetaData    = rset.getMetaData();
    // Every later array (names, types, sort status, comparators) is sized from this count, so all
    // of them agree with the row width.
    m_columnCount                     = rsetMetaData.getColumnCount();
    m_columnNames                     = new String[m_columnCount];
    m_columnTypes                     = new int[m_columnCount];

    // Map the SQL column types onto our own type values 
    // (0 = string, 1 = numeric, 2 = date/time).
    // These types also indicate to us how the columns are sorted.
    //
    for (int i=0; i<m_columnCount; i++)
    {
      // JDBC columns are 1-based while our arrays are 0-based.
      m_columnNames[i]  = rsetMetaData.getColumnName(i+1);
      int ctype = rsetMetaData.getColumnType(i+1);
      // Only NUMERIC counts as numeric; INTEGER, DECIMAL, FLOAT and other numeric JDBC types fall
      // through to string sorting.
      if      (ctype == Types.NUMERIC)
        m_columnTypes[i] = 1;
      else if (ctype == Types.DATE || ctype == Types.TIMESTAMP)
        m_columnTypes[i] = 2;
      else   
        m_columnTypes[i] = 0;
    } // for (int i=0; i<m_columnCount...

    // Set the initial sorting status for each column.
    //
    initializeColumnSortStatus (0, true);

    // This is where we register comparators for each column, now that 
    // We know how many there are supposed to be and what types of data 
    // are in them.
    //
    setColumnComparators () ;


  }



  // Get the rows back from the result set
  //
  private void _setRows (ResultSet rset ) throws SQLException
  {
    // loop for each row ...
    //
    while (rset.next())
    {
      // iterate over each column of the row ...
      //
      String[] rowObj = new String[m_columnCount];

      // Every cell ends up as a non-null trimmed String, so the comparators and reMapRows never
      // meet a null value.
      for (int i=0; i<m_columnCount; i++)
      {
        // Don't confuse the array index with the column number to 
        // pull back from the ResultSet
        //
        rowObj[i] = rset.getString(i+1);

        if (rowObj[i] != null)
        
        {
          // Trimmed before the "null" test, so " null " also becomes empty.
          rowObj[i] = rowObj[i].trim();

          // clean up the value:  the literal string "null" is shown as empty
          //
          if (rowObj[i].equals ("null") )
            {
              // An empty value in the name column later ends a group in reMapRows; see the length
              // check there.
              rowObj[i] = "" ;
            }
          else
            {
              // Localize the rule message and rule name columns.
              //
              if (i == RulesSqlList.RULES_MSG_COLUMN_IDX) 
                rowObj[i] = getLocalizableRuleMsg( m_locale, rowObj[i]);
              else if (i == RulesSqlList.RULES_NAME_COLUMN_IDX)
                rowObj[i] = getLocalizableRuleName (m_locale, rowObj[i]); 
            }
        }
        else 
        {
            // Null values are shown as empty strings.
            //
            rowObj[i] = "";
        }

      } // for (int i=0; i<m_columnCount...

      // All the columns of the row are collected, add it to the List
      //
      m_rows.add (rowObj);

    } // while (rset.next())
  }





   /**
    *  Static method to provide a command URL to launch the other 
    *  rules report pages.
    *  @param target Target Name 
    *  @param targetType Target Type
    */
  public static String getRuleURL ( String target, String targetType)
	{
	  String rulesURL = "" ;
		
     if ( target != null && !target.equals("null") && target.length() != 0 &&
          targetType != null && !targetType.equals("null") && targetType.length() != 0 )
       {
        HashMap p = new HashMap ();
        p.put ("rulesType", "rulesGeneral");
        p.put ("target", target );
        p.put ("type", targetType );
        p.put ("event", "setSession");

        rulesURL = URLUtil.getURL("database/reports/rules/rules", p);
       }

		return rulesURL ;
	}




  /**
   * This method gets the count of all rules that have been returned when looking at the current
   * repository collected data for this target.
   */
  public static String getRuleCount (PageInfo pageInfo , String target, String targetType)
  {
    // Returns null, not "0", on missing arguments, unlike the SQL-error path which returns "".
    if (pageInfo == null || target == null  || targetType == null )
    {
      return null;
    }

    OracleConnection  conn        = SearchConfigUtil.getRepConnection (pageInfo);
    HttpServletRequest req        = pageInfo.getServletRequest();
    
    // Load the ResourceBundle for Error messages.
    Class locClass                = (rulesMsgClass == null) ? (rulesMsgClass = classForName("oracle.sysman.db.rsc.rprt.RulesMsg")) : rulesMsgClass;

    ResourceBundle rb = NLSUtil.getBundle(locClass.getName(), req);

    // This is the bundle key, not the message text.
    String sqlException1          = "SQL_EXCEPTION";
    String errStringSql           = "";
    String ruleCount              = "";

    PreparedStatement pstmt = null;
    ResultSet         rset  = null;

    

    
    // Simple query to hit the repository and see if there is a reply
    //
    String sql  =   "select to_char(count(*)) from (select t.target_name from mgmt_dbconfig_rule_results r, mgmt_targets t where t.target_name = ? and t.target_type = ? and t.target_guid = r.target_guid group by r.rule_guid)";
   
    if (conn != null)
      {
        try
        {
          // Build the query ...
          //
          pstmt = conn.prepareStatement (sql);
          pstmt.setString (1, target);
          pstmt.setString (2, targetType);


          //  execute query ...
          //
          rset = pstmt.executeQuery ();

          // An aggregate query always returns exactly one row, so this is expected to be true.
          if (rset.next())
          {
            ruleCount = rset.getString(1);
          }

          // Need something even if the repository returns a null or empty string
          //
          if (ruleCount == null || ruleCount.trim().length() == 0 )
            ruleCount = "0";
        }
        catch (SQLException sqlExcp)
        {
          //  A problem ocurred on the SQL side.
          //
          errStringSql = rb.getString(sqlException1);
          // The error reaches the page through the "errors" request attribute, and the method
          // returns "" instead of a count.
          Hashtable errorHash = new Hashtable ();

          // Stuff the message into our hash and hand it to the request
          //
          errorHash.put ("titleText", errStringSql);
          errorHash.put ("mainText", sqlExcp.getMessage () );
          req.setAttribute ("errors", errorHash);

          if (s_log.isEnabledFor(Priority.ERROR))
            s_log.error ("getRuleCount(): SQL Exception : " + sqlExcp.getMessage ());
        }
        finally
        {
          // release resources
          //
          JDBCUtil.close (pstmt, rset);
        }
      }


    // Will return a string containing the count
    //
    return ruleCount;
  }


  /**
   * getRowFromResultSet - runs the given SQL with the target as its only bind value 
   * and copies the columns of the first returned row into resultRow.  
   */
  static void getRowFromResultSet (OracleConnection conn, String sql, String collTarget, Hashtable errorHash, String [] resultRow  )
  {
    PreparedStatement pstmt     = null;
    ResultSet         rset      = null;
    String retString = null;


    if ((conn != null ) && (sql != null))
    {
      try
      {
        // Build the query ...
        //
        pstmt = conn.prepareStatement (sql);
        pstmt.setString (1, collTarget);


        //  execute query ...
        //
        rset = pstmt.executeQuery ();


        // The column count tells us how many values to copy.
        //
        ResultSetMetaData rsetMetaData    = rset.getMetaData();

        int columnCount                   = rsetMetaData.getColumnCount();

        // Only the first row is copied; any further rows are ignored.
        if (rset.next () && columnCount > 0)
          {
            for (int c = 0; c < columnCount; c++)
              resultRow [c]   = rset.getString ( c + 1 /*c has zero base*/ );
          } 
      }

      catch (SQLException sqlExcp)
      {
        //  We do not treat any exceptions in this method as fatal; they are only logged.
        retString = sqlExcp.getMessage ();

        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error ("getRowFromResultSet(): SQL Exception : " + retString);

      }
      finally
      {
        // release resources
        //
        JDBCUtil.close (pstmt, rset);
      }
    }
    
    return; 
  }




   // *************************************************************************
   //
   // Methods supporting AbstractTwoDDataSource
   //
   // *************************************************************************



   /** 
    *  See the header for AbstractTwoDDataSource.
    */
   public int getColumnCount ()
   {
      return m_columnCount ;
   }



   /** 
    *  See the header for AbstractTwoDDataSource.
    */
   public int getRowCount ()
   {
      return m_rows.size () ;
   }


   // *************************************************************************
   //
   // Methods supporting SimpleTableUIDataSource
   //
   // *************************************************************************

   /** 
    *  See the header for SimpleTableUIDataSource.
    */
   public int getColumnType (int columnIndex)
   {

     // The rules data source does not have images coming out of the repository,
     // so the severity column is reported as an image column (101) and 
     // getImageAt() produces the image.
     //
     if (m_rulesType != null)
     {
      
       // If Rules General rules page, then the first column will 
       // always contain a graphic image.
       //
       if (m_rulesType.equals("rulesGeneral") && columnIndex == RulesSqlList.RULES_LEVEL_COLUMN_IDX)
          return 101;
     }

     // Throws if called before _setMetaData, because m_columnTypes is still null then.
     return m_columnTypes[columnIndex] ;
   }




   /** 
    * Get column names      
    * return String[]
    */
   public String[] getColumnNames ()
   {
      return m_columnNames ;
   }


   /**
    * Based on row and column index, return the value to display
    * 
    * @param row  The row in question
    * @param col  The column in question
    */
  public Object getDataAt (int row, int col)
  {
    Object collectedValue = null;

    // An out-of-range row gives null, not an exception; a negative row or column is not guarded.
    if (m_rows.size() == 0 || m_rows.size() <= row)
      {
        return null;
      }
    else
      {
        // We gotta do some casting gyrations to get the proper element 
        // awaiting us in the Object[]
        //
        Object[] oarray = (Object[]) m_rows.get(row);
        if (oarray != null && oarray.length > col)
          collectedValue = oarray[col];
        else
          return null;
        // if the collected value is not null and if it instanceof Link, 
        // return the text, else, return the value
        if (collectedValue != null && (collectedValue instanceof Link))
          collectedValue = ((Link) collectedValue).getText().trim();
      }
    return collectedValue;
  }

   /**
    * Levels "0" and "1" both show the warning image, "2" shows the critical image, and any other
    * value gets no image (null).
    */
   public String getImageAt (int row, int col)
   {

     String retString = null ;

     // Fall into the pot only for the rules general rules level
     //
     if (m_rulesType != null)
     {
        if (m_rulesType.equals("rulesGeneral") && col == RulesSqlList.RULES_LEVEL_COLUMN_IDX ) 
          {
            String metricNumeral = (String )getDataAt (row, col);
            if (metricNumeral != null && metricNumeral.length () > 0)
              {
                String metricValue = metricNumeral.trim();
                if      (metricValue.equals ("0"))
                  retString = m_contextPath + "/images/warning.gif";
                else if (metricValue.equals ("1"))
                  retString = m_contextPath + "/images/warning.gif";
                else if (metricValue.equals ("2"))
                  retString = m_contextPath + "/images/critical.gif";
               }
          }
     }

    return retString;
   }


   /** 
    *  Get column sorting status
    *  @param columnIndex index of the column
    *  return 1 (not sorted), 2 (ascending) or 3 (descending)
    */
   public int getColumnSortingStatus (int columnIndex)
   {
     // Any column without a status, including before the metadata is loaded, reads as 1 (not
     // sorted).
     if (m_sortingStatus != null && m_sortingStatus.length > columnIndex )
       return m_sortingStatus [columnIndex] ;
     else
       return 1;
   }



   /**
    * Sort the data for the column at the specified column index.
    *
    * @param columnIndex the column index  
    * @param ascending sort ascending/descending
    */
   public void sort (int columnIndex , boolean ascending)
   {
     // If nothing's really been changed here, we have fulfilled our end.
     //
     if (columnIndex == m_sortedColumnIndex)
       {
         if (m_sortedColumnAscending == ascending)
         {
            return;
         }
         else
         {
           // Same column, other direction: just reverse the rows.
              java.util.Collections.reverse (m_rows);
          }
         
       }
     else
       {
         // Now that we've set the direction, let's do some sorting
         //
         m_columnComparator [columnIndex].setAscending(ascending) ;
         // Collections.sort is stable, so rows that compare equal keep their previous relative
         // order.
         java.util.Collections.sort(m_rows, m_columnComparator [columnIndex]) ;

       }

       // After we have our row data sorted, set the column index and whether we've got it ascending
       // or descending. 
       //
      m_sortedColumnIndex        = columnIndex ;
       m_sortedColumnAscending     = ascending ;
       

      // Turn everything off
      //
      for (int x = 0; x < m_sortingStatus.length; x++)
        m_sortingStatus [x] = 1;

      // Now, put the one that we did order by back on.  This is the case 
      // where the amount the table sorts by is one column, only.
      //
      m_sortingStatus [columnIndex] = ((ascending==true) ? 2 : 3);


       return ;

   }

   /** 
    * Initialize the column sort status.
    *
    * @param index index of the column
    * @param ascending sort ascending/descending
    */
   public void initializeColumnSortStatus (int index, boolean ascending)
   {
     // Initialize the column sorting status
     //
     m_sortingStatus = new int [m_columnNames.length];

     // Turn them all off...
     //
     for (int x = 0; x < m_sortingStatus.length; x++)
       m_sortingStatus [x] = 1;

     // Signal to the world the initial state of the sorting at 
     // the time this columnStatus was initialized
     //
     m_sortedColumnIndex     = index;
     m_sortedColumnAscending = ascending;

     // Now, put the one that we did order by back on.  This is the case
     // where the amount the table sorts by is one column, only.
     //
     m_sortingStatus [m_sortedColumnIndex] = ((ascending==true) ? 2 : 3);
   }


  /**
   *  setColumnComparators() leaves an array of comparators set into the m_columnComparator[] 
   *  array.  We use this array to provide the correct 
   *  sorting solution for each column.
   * 
   */
  protected void setColumnComparators( ) 
  {
    int i ;
    m_columnComparator = new BaseComparator [m_columnNames.length] ;
    for (i=0 ; i < m_columnNames.length ; i++)
      {
        // Each comparator gets the index of the array element it compares.
        if (getColumnType(i) ==  1)
          {
            m_columnComparator [i] = new NumericComparator (i) ;
          }
        else if(getColumnType(i) == 2)
          {
            m_columnComparator [i] = new DateComparator (i) ;  
          }
        else
          {
            m_columnComparator [i] = new StringComparator (i) ;  
          }
      }

    return ;

  } 



  /**
   *  Some Messages that are associated with Rules have a prefix up to the first ':'
   *  which allows us to sub in a localized message from the rules resource bundle.
   * 
   */
  public static String getLocalizableRuleMsg (Locale locale, String ruleMessage)
  {
    if (ruleMessage == null || ruleMessage.indexOf (":") ==  -1 )
      return ruleMessage;


    // We need to get a Message Resource Bundle that is appropriate 
    // for the Locale we find ourselves in.
    //
    ResourceBundle rb = null;

    Class locClass; 
    
    if (locale != null)
      {
        // Load the ResourceBundle for our Class.
        //
        locClass                = (rulesMsgClass == null) ? (rulesMsgClass = classForName("oracle.sysman.db.rsc.rprt.RulesMsg")) : rulesMsgClass;

        // The bundle and the name-to-message table are rebuilt on every call, which happens once
        // per message cell in _setRows.
        rb = ResourceBundle.getBundle ( locClass.getName(), locale );
      }
    else   // Fall back to the default locale
      {
        // Load the ResourceBundle for our Class.
        //
        locClass               = (rulesMsgClass == null) ? (rulesMsgClass = classForName("oracle.sysman.db.rsc.rprt.RulesMsg")) : rulesMsgClass;
        
        rb = ResourceBundle.getBundle ( locClass.getName(), Locale.getDefault() );
      }


    // Map each localized rule name to its localized message
    // 
    Hashtable bundlesToSearch = new Hashtable ();

    for (int x = 0; x < s_ruleNameKeys.length; x++)
    {
      // getString throws MissingResourceException instead of returning null, so the null checks
      // below never filter anything.
      String name   = rb.getString (s_ruleNameKeys [x]) ;
      String msg    = rb.getString (s_ruleNameKeys [x]+ "_MSG") ;

      if (name != null && msg != null)
        bundlesToSearch.put (name, msg);
    }

    // If the text before the first ':' matches a key in our hash, 
    // replace the message with the localized one.
    //
    String searchUp = ruleMessage.substring (0, ruleMessage.indexOf (":")  );
    if (bundlesToSearch.containsKey (searchUp) == true)
      ruleMessage = (String )(bundlesToSearch.get (searchUp))  ;

    return ruleMessage ;

  }

  /**
   *  Looks up the trimmed Rule Name among the localized rule names of the 
   *  rules resource bundle and returns the match, or the trimmed name.
   * 
   */
  public static String getLocalizableRuleName (Locale locale, String ruleName)
  {
    // An empty or null name comes back as given, without trimming.
    if (ruleName == null || ruleName.length() == 0 )
      return ruleName;


    // Trim off the white space
    String effectiveRuleName = ruleName.trim();


    // We need to get a Message Resource Bundle that is appropriate 
    // for the Locale we find ourselves in.
    //
    ResourceBundle rb = null;

    Class locClass; 
    
    if (locale != null)
      {
        // Load the ResourceBundle for our Class.
        //
        locClass                = (rulesMsgClass == null) ? (rulesMsgClass = classForName("oracle.sysman.db.rsc.rprt.RulesMsg")) : rulesMsgClass;

        rb = ResourceBundle.getBundle ( locClass.getName(), locale );
      }
    else   // Fall back to the default locale
      {
        // Load the ResourceBundle for our Class.
        //
        locClass               = (rulesMsgClass == null) ? (rulesMsgClass = classForName("oracle.sysman.db.rsc.rprt.RulesMsg")) : rulesMsgClass;
        
        rb = ResourceBundle.getBundle ( locClass.getName(), Locale.getDefault() );
      }


    // Build a little hash of the localized Rule Names to search
    //
    Hashtable bundlesToSearch = new Hashtable ();

    for (int x = 0; x < s_ruleNameKeys.length; x++)
    {
      String name   = rb.getString (s_ruleNameKeys [x]) ;

      if (name != null )
        bundlesToSearch.put (name, name); 
    }

    // If the name matches a value in our small hash, use that one
    //
    if (bundlesToSearch.containsKey (effectiveRuleName) == true)
      effectiveRuleName = (String )(bundlesToSearch.get (effectiveRuleName))  ;


    return effectiveRuleName ;

  }


/**
 * Merges runs of consecutive rows with the same rule, or the same rule and severity when
 * severityIndex is 0 or more, into one row whose message column joins the run's values with ", ".
 * All other columns come from the last row of each run. Example: rules A,A,B with values x,y,z
 * give [A "x, y"] and [B "z"]. Only adjacent rows merge, so the input must already be grouped. A
 * null or empty list, or a negative rule or message index, is returned unchanged.
 */
public static List reMapRows (int ruleIndex, int severityIndex, int messageIndex, List m_rows)
{
  if (ruleIndex < 0 || messageIndex < 0 || m_rows == null || m_rows.isEmpty())
    return m_rows;

    String prevRuleVal = "";
    String ruleVal = "";
    String prevSevVal = "";
    String sevVal = "";
    String prevMsgVal = "";
    String arrVal [] = null;
    // All rows are assumed to share the width of the first row.
    int arrSize = ((String[]) m_rows.get (0)).length;
    String prevArrVal[] = new String [arrSize] ;
    StringBuffer sb = new StringBuffer ();
    String dummy = "";
    List retList = new ArrayList ();
    int rulecount = 0;
    
    arrVal = new String [arrSize];
    dummy = new String ();

    // Without a severity index, group consecutive rows by the rule column only
    if (severityIndex < 0)
      {
        for (int j = 0; j < m_rows.size (); j++)
          {
            String [] tempArr = (String[])m_rows.get (j);
            ruleVal = ((String[])m_rows.get (j))[ruleIndex];
    
            if (ruleVal != null && ruleVal.equals(prevRuleVal))
              {
                sb.append (prevArrVal[messageIndex]).append (", ");
                rulecount++;
              }
            else
              {
                // Rows whose rule value is empty never start a group of their own; their values
                // are folded into the next group's message, or dropped if they come last.
                if (prevRuleVal != null && prevRuleVal.length () > 0)
                  {
                    for (int i =0 ;i < arrSize; i++)
                      {

                        if (i == messageIndex)
                          {
                            sb.append (prevArrVal[messageIndex]);
                            dummy = sb.toString();
                            arrVal[i] = dummy;
                          }
                        else
                          {
                            arrVal[i] = prevArrVal[i];
                          }
                      }
                    retList.add (arrVal);
                    arrVal = new String [arrSize];
                    sb = new StringBuffer ();
                  }
                rulecount = 1;
              }
            prevRuleVal = ruleVal;
            prevArrVal = tempArr;
          }
        // Because the close of the loop tested and did things on the previous elements, the last set of elements does not
        // get added to the list. Take care of that now.
          for (int i =0 ;i < arrSize; i++)
            {

              if (i == messageIndex)
                {
                  sb.append (prevArrVal[messageIndex]);
                  dummy = sb.toString();
                  arrVal[i] = dummy;
                }
              else
                {
                  arrVal[i] = prevArrVal[i];
                }

            }
          retList.add (arrVal);
      }
    //If there's atleast 2 levels of grouping, look at two columns to factor the second level of grouping too
    else
      {
        for (int j = 0; j < m_rows.size (); j++)
          {
            String [] tempArr = (String[])m_rows.get (j);
            ruleVal = ((String[])m_rows.get (j))[ruleIndex];
            sevVal = ((String[])m_rows.get (j))[severityIndex];
            if (ruleVal != null && ruleVal.equals(prevRuleVal) && 
                sevVal != null && sevVal.equals(prevSevVal))
              {
                sb.append (prevArrVal[messageIndex]).append (", ");
                rulecount++;
              }
            else
              {
                if (prevRuleVal != null && prevRuleVal.length () > 0)
                  {
                    for (int i =0 ;i < arrSize; i++)
                      {

                        if (i == messageIndex)
                          {
                            sb.append (prevArrVal[messageIndex]);
                            dummy = sb.toString();
                            arrVal[i] = dummy;
                          }
                        else
                          {
                            arrVal[i] = prevArrVal[i];
                          }
                      }
                    retList.add (arrVal);
                    arrVal = new String [arrSize];
                    sb = new StringBuffer ();
                  }
                rulecount = 1;
              }
            prevRuleVal = ruleVal;
            prevSevVal = sevVal;
            prevArrVal = tempArr;
          }
        // Because the close of the loop tested and did things on the previous elements, the last set of elements does not
        // get added to the list. Take care of that now.
          for (int i =0 ;i < arrSize; i++)
            {

              if (i == messageIndex)
                {
                  sb.append (prevArrVal[messageIndex]);
                  dummy = sb.toString();
                  arrVal[i] = dummy;
                }
              else
                {
                  arrVal[i] = prevArrVal[i];
                }

            }
          retList.add (arrVal);
      }

    return retList;  
}


  static Class classForName(String className)
  {
    Class result;
    try
    {
      result = Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError (ex.getMessage());
    }
    return result;
  }




}
