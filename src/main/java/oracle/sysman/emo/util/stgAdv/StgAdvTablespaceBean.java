/*
 * Builds a paged, sortable table of tablespaces with their sizes, reclaimable space and a
 * recommendation, and answers per-row lookups from the page renderer. Rows are loaded in one of
 * three ways. refreshData takes a map of wasted space per tablespace. refreshDataFromTaskInfo adds
 * up the findings of one advisor task, and refreshDataFromTotalInfo(conn, boolean, boolean) reads
 * the segment advisor recommendations; both build a map of tablespace name to TablespaceTotalInfo
 * and pass it to refreshDataFromTotalInfo(conn, map), which adds catalog sizes and fills the rows.
 * For rendering, getItem sets the current row in the shared m_rowIndex and returns the bean
 * itself, so selectValue and the URL getters read whichever row getItem named last.
 */
package oracle.sysman.emo.util.stgAdv;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorFloat;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.emo.util.shrinkAdv.ShrinkAdvRecommendationsBean;
import oracle.sysman.emo.util.shrinkAdv.TablespaceTotalInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Cells are addressed by the column constants below, and each refresh method fills them with
 * setDataAt. The bean is both the DataSet and, through getItem, the DataObject for the current
 * row.
 */
public class StgAdvTablespaceBean extends UIXDataSource implements 
  StgAdvConstants, DataSet
{
  /**
   * The row that selectValue, getTablespaceURL and getRecCountURL read. It is set only by getItem
   * and starts at 0.
   */
  private int m_rowIndex;
  private int m_startIndex  = 1;

  private String m_target     = null;
  private String m_targetType = null;
  private String m_pageName   = null;
  private Locale m_locale     = null;
  /**
   * Formats sizes and percentages with exactly two fraction digits, so 3.5 renders as "3.50" in an
   * English locale.
   */
  private NumberFormat m_numberFormat = null;
  /**
   * The StgAdvMsg bundle for the locale; refreshData takes its recommendation texts from here.
   */
  private ResourceBundle m_resources = null;

  /**
   * Prefixed to the reorg, tablespace and shrinkAdv paths. Until setContextPath is called it is
   * null, and string concatenation then yields "null/console/...".
   */
  private String m_contextPath = null;

  int m_columnSortingStatus[];

  private boolean m_hasSelections = false;

  /**
   * OBJECT_ID holds the position a row had when it was added, before sorting. REC_TYPE holds
   * "reorgObject" or "shrinkObject" and is set only by refreshData.
   */
  public static final int TABLESPACE_NAME = 0;
  public static final int RECOMMENDATION_COUNT = 1;
  public static final int TABLESPACE_SIZE = 2;
  public static final int EVALUATED_SIZE = 3;
  public static final int WASTED_SPACE = 4;
  public static final int EXTENT_MGMT = 5;
  public static final int SEG_SPACE_MGMT = 6;
  public static final int RECOMMENDATION = 7;
  public static final int OBJECT_ID = 8;
  public static final int REC_TYPE = 9;

  Comparator m_columnsComparator[];  // Comparators for each column

  // Column types: 0 = string column, 1 = float column
  private static int[] m_colTypes = { 0,
                                      1,
                                      1,
                                      1,
                                      1,
                                      0,
                                      0,
                                      0,
                                      0,
                                      0
                                    };

  /**
   * Only the length of this array (ten) is read here; it fixes the column count passed to the
   * superclass.
   */
  private static int[] m_colItemCount = { -1,
                                          -1,
                                          -1,
                                          -1,
                                          -1,
                                          -1,
                                          -1,
                                          -1,
                                          -1,
                                          -1
                                        };

  // Lazily loaded resource bundle classes
  static Class stgAdvMsgClass;
  /**
   * Class objects are cached on first use by the constructors and refreshDataFromTotalInfo. Two
   * threads racing here would each call loadClass and store the same Class.
   */
  static Class shrinkAdvMsgClass;

  private StgAdvTablespaceBean()
  {  }

  /**
   * Constructor for the datasource.
   *
   * @param locale Locale, used for number formatting and localized messages
   * @param target target name, used for outgoing links
   * @param targetType target type, used in outgoing links
   */
  public StgAdvTablespaceBean(Locale locale, String target, String targetType)
  {
    // The superclass is sized to ten columns, one for each column constant.
    super( m_colItemCount.length );

    m_locale = locale;
    // A number format for the given locale, used by selectValue for the size, percentage and
    // wasted-space cells.
    m_numberFormat = NumberFormat.getNumberInstance(locale);
    m_numberFormat.setMaximumFractionDigits(2);
    m_numberFormat.setMinimumFractionDigits(2);

    // The bundle is looked up by the name of the loaded message class. If that class is absent,
    // loadClass throws NoClassDefFoundError out of the constructor.
    m_resources = ResourceBundle.getBundle(
      (stgAdvMsgClass != null ? stgAdvMsgClass :
       (stgAdvMsgClass = loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) ).getName() ,
      locale);

    m_target = target;
    m_targetType = targetType;
    // Each column gets its sort status reset to 1 and a comparator. The comparator is picked from
    // m_colTypes, so columns 1 to 4, which hold Float values, compare numerically and the rest
    // compare as strings.
    for ( int i=0; i<m_colItemCount.length; i++ )
    {
      setColumnSortingStatus( i , 1 );
      setComparator(i, new UIXDataSourceComparatorString(i) );

      if ( m_colTypes[i] == 1 )
        setComparator( i , new UIXDataSourceComparatorFloat( i ) );
      else
        setComparator( i , new UIXDataSourceComparatorString( i ) );
    }

    // set the block size here:
    setBlockSize( 10 );
  }

  /**
   * Constructor for the datasource.
   *
   * @param locale Locale, used for number formatting and localized messages
   * @param target target name, used for outgoing links
   * @param targetType target type, used in outgoing links
   * @param pageName page name, used in outgoing links
   */
  public StgAdvTablespaceBean(Locale locale, String target, String targetType, String pageName)
  {
    // Does the same as the three-argument constructor and also sets the page name. The other
    // constructor leaves m_pageName null until setPageName is called, so its links carry a null
    // pageName.
    super( m_colItemCount.length );

    m_locale    = locale;
    m_pageName  = pageName;
    m_numberFormat = NumberFormat.getNumberInstance(locale);
    m_numberFormat.setMinimumFractionDigits(2);
    m_numberFormat.setMaximumFractionDigits(2);

    m_resources = ResourceBundle.getBundle(
      (stgAdvMsgClass != null ? stgAdvMsgClass :
       (stgAdvMsgClass = loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg")) ).getName() ,
      locale);

    m_target = target;
    m_targetType = targetType;
    for ( int i=0; i<m_colItemCount.length; i++ )
    {
      setColumnSortingStatus( i , 1 );
      setComparator(i, new UIXDataSourceComparatorString(i) );

      if ( m_colTypes[i] == 1 )
        setComparator( i , new UIXDataSourceComparatorFloat( i ) );
      else
        setComparator( i , new UIXDataSourceComparatorString( i ) );
    }

    // set the block size here:
    setBlockSize( 10 );
  }


  public String getPageName()
  {
    return m_pageName;
  }

  /**
   * The page name is read each time a link is built, so a change here affects links built
   * afterwards.
   */
  public void setPageName(String pageName)
  {
    m_pageName = pageName;
  }


  /**
   * Refresh the entire table.
   * Called when data needs to be reloaded into the table.
   */
  public void refreshData(HashMap tablespaces, StgAdvProblemsBean stgAdvProblemsBean)
  {
    // Replaces all rows, one per map entry. The map values must be Float, or the cast below throws
    // ClassCastException. HashMap iteration order is unspecified, so it also decides which
    // OBJECT_ID each tablespace gets before the sort.
    m_rows = new ArrayList();
    int rowindex = -1;

    Iterator iterator = tablespaces.keySet().iterator();
    while  (iterator.hasNext())
    {
      String tablespaceName = (String)iterator.next();
      Float wastedSpaceWrapper = (Float)tablespaces.get(tablespaceName);

      addRows(1);
      rowindex++;
      setDataAt( rowindex, TABLESPACE_NAME, tablespaceName );
      setDataAt( rowindex, WASTED_SPACE, wastedSpaceWrapper );
      // The id records the row's position before sorting. After the sort below it no longer
      // matches the row index, which is why getRowId searches for it.
      setDataAt( rowindex, OBJECT_ID, new Integer(rowindex) );

      // The problems bean decides between the reorganize and shrink texts. The REC_TYPE stored
      // with them later makes getRecDestLink pick the reorgTbs or shrinkTbs event.
      boolean needReorg = stgAdvProblemsBean.checkTablespaceHasReorgObjects(tablespaceName);

      if ( needReorg )
      {
         setDataAt(rowindex, RECOMMENDATION, m_resources.getString("R_REORG_SEGMENT"));
         setDataAt(rowindex, REC_TYPE, "reorgObject");
      }
      else
      {
        setDataAt(rowindex, RECOMMENDATION, m_resources.getString("R_SHRINK"));
         setDataAt(rowindex, REC_TYPE, "shrinkObject");
      }
    }

    // default sort is wasted space in descending order
    sort( WASTED_SPACE, false );
    // Records the status for the wasted-space column so that the sortWastedSpace key reflects the
    // sort just applied.
    setColumnSortingStatus( WASTED_SPACE, 3 );
  }



  /**
   * Adds up the findings of one advisor task into one TablespaceTotalInfo per tablespace, then
   * hands the map to refreshDataFromTotalInfo. Only findings of type INFORMATION whose more_info
   * parses to an allocated or reclaimable value count.
   */
  public void refreshDataFromTaskInfo(EMConnection conn, String taskId) throws SQLException
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    String query;

    // Map between a tablespaceFullName and a tablespaceTotalInfo
    HashMap tablespaces = new HashMap();

    try
    {
      // Joins each finding to its advisor object on task and object id. The tablespace name comes
      // from attr4 cut to at most 31 characters, and that value is the key into the map.
      query =

    " select fnd.more_info,  "
  + " substr(to_char(obj.attr4), 1, 31) tablespace_name,  "
  + " fnd.type  "
  + " from dba_advisor_findings fnd,  "
  + " dba_advisor_objects obj  "
  + " where fnd.task_id = ?  "
  + " and fnd.task_id = obj.task_id "
  + " and fnd.object_id = obj.object_id ";

      pstmt = conn.prepareStatement(query);
      pstmt.setString(1, taskId);

      String moreInfo, tablespaceFullName, type;
      rset = pstmt.executeQuery();
      int icol_tablespace_name = rset.findColumn("tablespace_name");
      int icol_more_info = rset.findColumn("more_info");
      int icol_type = rset.findColumn("type");

      Float allocatedSpaceWrapper = null;
      Float reclaimableSpaceWrapper = null;

      while (rset != null && rset.next())
      {
        tablespaceFullName = rset.getString(icol_tablespace_name);
        moreInfo = rset.getString(icol_more_info);
        type = rset.getString(icol_type);

        // By default the array holds three nulls. An empty or null more_info then leaves both
        // wrappers null, and the finding adds nothing.
        Float [] spaceAdvInfoFloatArray = new Float[3];
        if (moreInfo != null && !moreInfo.equals(""))
        {
          spaceAdvInfoFloatArray = ShrinkAdvRecommendationsBean.parseSpaceAdvInfo(moreInfo);
        }

        // Index 2 of the parsed array is read as reclaimable space and index 1 as allocated
        // segment space.
        reclaimableSpaceWrapper = spaceAdvInfoFloatArray[2];
        allocatedSpaceWrapper =  spaceAdvInfoFloatArray[1];

        // Findings for the same tablespace add up. For example, two INFORMATION findings for USERS
        // reclaiming 5 and 3 give a reclaimable size of 8 and a count of 2. Only findings with a
        // reclaimable value raise the count.
        TablespaceTotalInfo tbTotalInfo = (TablespaceTotalInfo)tablespaces.get(tablespaceFullName);

        // If the current finding is of type INFORMATION and includes
        // reclaimable space, add it to the tablespace total information
        if(reclaimableSpaceWrapper != null && type != null && type.equalsIgnoreCase("INFORMATION") )
        {
          if ( tbTotalInfo == null)
          {
            tbTotalInfo = new TablespaceTotalInfo();
            tbTotalInfo.setTablespaceName(tablespaceFullName);
            tbTotalInfo.setReclaimableSize( reclaimableSpaceWrapper);
            tbTotalInfo.setRecCount(new Float(1));
          }
          else
          {
            Float newWrapper;
            Float oldWrapper = tbTotalInfo.getReclaimableSize();
            if ( oldWrapper == null )
            {
              newWrapper = reclaimableSpaceWrapper;

            }
            else
              newWrapper = new Float( oldWrapper.floatValue() + reclaimableSpaceWrapper.floatValue());
            tbTotalInfo.setReclaimableSize(newWrapper);

            Float recCountFloat = tbTotalInfo.getRecCount();
            // An entry created by the allocated-space branch alone has no count set, so a missing
            // count is taken as zero.
            tbTotalInfo.setRecCount(new Float((recCountFloat == null ? 0 : recCountFloat.floatValue()) + 1));
          }
        }

        // If the current finding is of type INFORMATION and includes
        // segments space information, add it to the tablespace total information
        if(allocatedSpaceWrapper != null && type != null && type.equalsIgnoreCase("INFORMATION") )
        {
          // A finding with both values creates the entry in the branch above, so this branch finds
          // it non-null and adds the allocated space to its still-null segment size.
          if ( tbTotalInfo == null)
          {
            tbTotalInfo = new TablespaceTotalInfo();
            tbTotalInfo.setTablespaceName(tablespaceFullName);
            tbTotalInfo.setTotalSegmentsSize(allocatedSpaceWrapper);
          }
          else
          {
            Float newWrapper;
            Float oldWrapper = tbTotalInfo.getTotalSegmentsSize();
            if ( oldWrapper == null )
            {
              newWrapper = allocatedSpaceWrapper;

            }
            else
              newWrapper = new Float( oldWrapper.floatValue() + allocatedSpaceWrapper.floatValue());
            tbTotalInfo.setTotalSegmentsSize(newWrapper);
          }
        }

        // An entry is stored only when one of the two branches created or updated it, so findings
        // of any other type never produce a row.
        if ( tbTotalInfo != null )
          tablespaces.put(tablespaceFullName, tbTotalInfo);

      } // end while rset
    }
    finally
    {
      // The statement and result set are closed even when the query or the parsing throws.
      JDBCUtil.close(pstmt, rset);
    }

    // When no finding qualifies, the method returns before refreshDataFromTotalInfo, so the rows
    // loaded earlier stay in place.
    if(tablespaces.isEmpty())
    {
      return;
    }

    refreshDataFromTotalInfo(conn, tablespaces);
  }

  /**
   * Builds the tablespace totals from the dbms_space.asa_recommendations table function instead of
   * from stored findings. The two flags are bound as the function's first two arguments.
   */
  public void refreshDataFromTotalInfo(EMConnection conn, boolean obj_compact, boolean wl_type) throws SQLException
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    String query;

    HashMap tablespaces = new HashMap();

    try
    {
      // The function is called twice. The outer call, with "ALL", supplies per-row sizes. The
      // inner call, with "FALSE", is grouped to count recommendations per tablespace, and the two
      // are joined on the tablespace name.
      query =
        "SELECT tf.tablespace_name, tf.allocated_space, tf.reclaimable_space,  "
      + " a.rec_count FROM table(dbms_space.asa_recommendations(?, ?, ?)) tf ,  "
      + " (select tablespace_name, count(*) rec_count from  "
      + " table(dbms_space.asa_recommendations(?, ?, ?)) group by tablespace_name) a "
      + " where a.tablespace_name = tf.tablespace_name ";

      pstmt = conn.prepareStatement(query);

      // Each boolean is bound as the string "TRUE" or "FALSE".
      pstmt.setString(1, new Boolean(obj_compact).toString().toUpperCase());
      pstmt.setString(2, new Boolean(wl_type).toString().toUpperCase());
      pstmt.setString(3, "ALL");
      pstmt.setString(4, new Boolean(obj_compact).toString().toUpperCase());
      pstmt.setString(5, new Boolean(wl_type).toString().toUpperCase());
      pstmt.setString(6, "FALSE");

      String allocatedSpace, reclaimableSpace, tablespaceFullName;
      rset = pstmt.executeQuery();

      int icol_tablespace_name = rset.findColumn("tablespace_name");
      int icol_allocated_space = rset.findColumn("allocated_space");
      int icol_reclaimable_space = rset.findColumn("reclaimable_space");
      int icol_rec_count = rset.findColumn("rec_count");
      Float allocatedSpaceWrapper = null;
      Float reclaimableSpaceWrapper = null;

      while (rset != null && rset.next())
      {
        tablespaceFullName = rset.getString(icol_tablespace_name);

        allocatedSpace = rset.getString(icol_allocated_space);
        if (allocatedSpace != null && !allocatedSpace.equals(""))
        {
          // Converts bytes to megabytes: 10485760 bytes becomes 10.0.
          allocatedSpaceWrapper =
              new Float(Float.parseFloat(allocatedSpace) / 1024 / 1024);
        }

        reclaimableSpace = rset.getString(icol_reclaimable_space);
        if (reclaimableSpace != null && !reclaimableSpace.equals(""))
        {
          reclaimableSpaceWrapper =
            new Float(Float.parseFloat(reclaimableSpace) / 1024 / 1024);
        }

        // getFloat returns 0 for a SQL NULL count.
        float rec_count = rset.getFloat(icol_rec_count);

        TablespaceTotalInfo tbTotalInfo = new TablespaceTotalInfo();
        tbTotalInfo.setTablespaceName(tablespaceFullName);
        tbTotalInfo.setReclaimableSize( reclaimableSpaceWrapper);
        tbTotalInfo.setTotalSegmentsSize(allocatedSpaceWrapper);
        tbTotalInfo.setRecCount(new Float(rec_count));

        // If the outer call returns several rows for one tablespace, each later row replaces the
        // earlier map entry, so the last row read wins.
        tablespaces.put(tablespaceFullName, tbTotalInfo);
      } // end while rset
    }

    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    if( tablespaces.isEmpty())
    {
      return;
    }

    refreshDataFromTotalInfo(conn, tablespaces);
  }


  // This method is called from the two previous ones
  public void refreshDataFromTotalInfo(EMConnection conn, HashMap tablespaces) throws SQLException
  {
    // Rows are cleared before the empty check, so calling this directly with an empty map leaves
    // an empty table.
    m_rows = new ArrayList();
    int rowindex = -1;

    PreparedStatement pstmt = null;
    ResultSet rset = null;
    String query;

    if(tablespaces.isEmpty())
    {
      return;
    }

    // Builds one placeholder per map key, so three names give "(?, ?, ?)". The list is never empty
    // because an empty map has already returned.
    StringBuffer tbnames = new StringBuffer();
    tbnames.append("(");

   // create a comma separated list of bind placeholders, one per tablespace name
   int cnt = 0;
   Iterator tbnameIterator = tablespaces.keySet().iterator();
   while(tbnameIterator.hasNext())
   {
  	tbnameIterator.next();
  	if(cnt != 0)
  	{
    	  tbnames.append(", ");
        }
        tbnames.append("?");
  	cnt++;
    }
    tbnames.append(")");

    try
    {

    // Data file and temp file tablespaces are queried separately and combined
    StringBuffer queryBfr = new StringBuffer(
      "SELECT  d.tablespace_name, "
    + " d.extent_management, "
    + " d.segment_space_management, "
    + " (NVL(a.bytes, 0)/1024 / 1024) size_col "
    + " FROM sys.dba_tablespaces d, "
    + " (select tablespace_name, sum(bytes) bytes from dba_data_files group by tablespace_name) a "
    + " WHERE d.tablespace_name = a.tablespace_name(+) "
    + " AND NOT (d.extent_management like 'LOCAL' AND d.contents like 'TEMPORARY') "
    );

    queryBfr.append( " and d.tablespace_name IN " );
    queryBfr.append(tbnames.toString());

    queryBfr.append(" UNION ");
    queryBfr.append(
      "SELECT  d.tablespace_name, "
    + " d.extent_management, "
    + " d.segment_space_management, "
    + " (NVL(a.bytes, 0)/1024 / 1024) size_col "
    + " FROM sys.dba_tablespaces d, "
    + " (select tablespace_name, sum(bytes) bytes from dba_temp_files group by tablespace_name) a "
    + " WHERE d.tablespace_name = a.tablespace_name(+) "
    + " AND d.extent_management like 'LOCAL' AND d.contents like 'TEMPORARY' "
    );

    queryBfr.append( " and d.tablespace_name IN " );
    queryBfr.append(tbnames.toString());
    query = queryBfr.toString();

      pstmt = conn.prepareStatement(query);

      // bind the tablespace names for both IN lists
      int paramIndex = 1;
      // The placeholder list appears in both branches, so the names are bound twice in the same
      // key order. For example, three names fill parameters 1 to 3 and then 4 to 6. The map is not
      // changed in between, so both passes see the same order.
      for (int pass = 0; pass < 2; pass++)
      {
        Iterator bindIterator = tablespaces.keySet().iterator();
        while (bindIterator.hasNext())
          pstmt.setString(paramIndex++, (String)bindIterator.next());
      }

      pstmt.setFetchSize(100);
      rset = pstmt.executeQuery();

      String tablespaceFullName, extentMgmt, segSpaceMgmt;
      int icol_tablespace_name = rset.findColumn("tablespace_name");
      int icol_extent_mgmt = rset.findColumn("extent_management");
      int icol_seg_space_mgmt = rset.findColumn("segment_space_management");
      int icol_size_col = rset.findColumn("size_col");

      Float reclaimableSpaceWrapper = null;
      Float recCountWrapper = null;
      Float segsizewrapper = null;

      TablespaceTotalInfo tbTotInfo;
      float tablespaceSize = 0;
      float wastedSpacePercent = 0;

      // Recommendation texts here come from the ShrinkAdvMsg bundle, not from m_resources.
      ResourceBundle shrinkAdvMsg = ResourceBundle.getBundle(
        (shrinkAdvMsgClass != null ? shrinkAdvMsgClass :
         (shrinkAdvMsgClass = loadClass("oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg")) ).getName() , m_locale);

      while (rset != null && rset.next())
      {
        tablespaceFullName = rset.getString(icol_tablespace_name);
        extentMgmt = rset.getString(icol_extent_mgmt);
        segSpaceMgmt = rset.getString(icol_seg_space_mgmt);
        tablespaceSize = rset.getFloat(icol_size_col);

        // Each name returned passed the IN list, which was built from the map's keys, so this
        // lookup finds the entry that was bound.
        tbTotInfo = (TablespaceTotalInfo)tablespaces.get(tablespaceFullName);

        reclaimableSpaceWrapper = tbTotInfo.getReclaimableSize();
        recCountWrapper = tbTotInfo.getRecCount();

        segsizewrapper = tbTotInfo.getTotalSegmentsSize();
        if(segsizewrapper != null)
        {
          float segsize = segsizewrapper.floatValue();
          // The ratio is segment bytes over tablespace size, both in MB: 30 MB of segments in a
          // 120 MB tablespace gives 25. When segsizewrapper is null, wastedSpacePercent is 0.
          // A tablespaceSize of 0 yields
          // Infinity or NaN; the cap below turns Infinity into 100 but lets NaN through.
          wastedSpacePercent = segsize / tablespaceSize * 100;
        }
        else
          wastedSpacePercent = 0;

        if (wastedSpacePercent > 100.0f)
          wastedSpacePercent = 100.0f;

        // TABLESPACE_SIZE is in MB from the catalog, EVALUATED_SIZE is the percentage computed
        // above and WASTED_SPACE is the reclaimable MB, which may be null.
        addRows(1);
        rowindex++;
        setDataAt( rowindex, TABLESPACE_NAME, tablespaceFullName );
        setDataAt( rowindex, RECOMMENDATION_COUNT, recCountWrapper );
        setDataAt( rowindex, EXTENT_MGMT, extentMgmt );
        setDataAt( rowindex, SEG_SPACE_MGMT, segSpaceMgmt );
        setDataAt( rowindex, TABLESPACE_SIZE, new Float(tablespaceSize) );
        setDataAt( rowindex, EVALUATED_SIZE, new Float(wastedSpacePercent) );
        setDataAt( rowindex, WASTED_SPACE, reclaimableSpaceWrapper );
        // A segment space management of MANUAL, in any case, gets the reorganize text; every other
        // value gets the shrink text. REC_TYPE is not set on this path, so getRecDestLink gives
        // these rows the shrinkTbs event.
        if(segSpaceMgmt != null && segSpaceMgmt.equalsIgnoreCase("MANUAL"))
        {
          setDataAt(rowindex, RECOMMENDATION, shrinkAdvMsg.getString("REORGANIZE"));
        }
        else
        {
          setDataAt(rowindex, RECOMMENDATION, shrinkAdvMsg.getString("SHRINK"));
        }
        setDataAt(rowindex, OBJECT_ID, new Integer(rowindex));
      } // end while rset
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }

    // default sort is wasted space in descending order
    sort( WASTED_SPACE, false );
    // Records the status of the wasted-space column after the default descending sort, as
    // refreshData does.
    setColumnSortingStatus( WASTED_SPACE, 3 );
  }

  /**
   * Ignores the selections when the table has no rows; otherwise passes the row indexes on to
   * setSelected.
   */
  public void setTableSelections(int [] selections)
  {
    if ( getLength() == 0 )
      return;

      setSelected( selections );
  }



  /**
   * Works as a cursor. It returns this same object for every row, so a DataObject held across two
   * getItem calls reads the row named by the later call.
   */
  public DataObject getItem(int rowIndex)
  {
    m_rowIndex = rowIndex;
    return this;
  }


  private String getContextPath()
  {
    return m_contextPath;
  }

  /**
   * Must be set before the URL getters run, since they concatenate it into their paths.
   */
  public void setContextPath(String contextPath)
  {
    m_contextPath = contextPath;
  }


  /**
   * Returns the row index within the current block whose object ID
   * matches the given one, or -1 if there is none.
   */
  public int getRowId(int objectId)
  {
    // getStartIndex is 1-based, so a start of 11 with block size 10 scans absolute rows 10 to 19.
    // The index returned is absolute, not relative to the block.
    int blockstart = getStartIndex();
    int blockend = blockstart-1 + getBlockSize();

    for (int i=blockstart-1; i<blockend; i++)
    {
      if (((Integer)getDataAt(i, OBJECT_ID)).intValue() == objectId)
        return i;
    }
    return -1; // invalid rowindex
  }

  /**
   * Returns the tablespaces that are currently selected in the table.
   */
  public ArrayList getSelectedTablespace()
  {
    // Walks every row, not just the current page, and returns the names in current sort order.
    ArrayList object_list = new ArrayList();
    String tablespace;

    for (int i = 0; i < m_rows.size(); i++)
    {
      // current row is selected
      if ( getSelected(i) )
      {
        tablespace = (String)getDataAt(i, TABLESPACE_NAME);
        object_list.add(tablespace);
      }
    }
    return object_list;
  }


  /**
   * Builds a shrinkAdv link that carries the row's OBJECT_ID. A segment space management of
   * exactly "MANUAL" selects the reorgTbs event; any other value selects shrinkTbs.
   */
  private String getRecDest(int rowIndex)
  {
    boolean isManual = false;

    String segSpaceMgmt = (String) getDataAt(rowIndex, SEG_SPACE_MGMT);
    if(segSpaceMgmt != null && segSpaceMgmt.equals("MANUAL"))
    {
      isManual = true;
    }

    int object_id = ((Integer) getDataAt(rowIndex, OBJECT_ID)).intValue();

    if (isManual)
    {
     return getProblemsURL("reorgTbs", Integer.toString(object_id));
    }
    else
    {
     return getProblemsURL("shrinkTbs", Integer.toString(object_id));
    }
  }


  /**
   * Chooses the event from REC_TYPE, so only rows loaded by refreshData can produce reorgTbs. The
   * link carries the tablespace name rather than an object id.
   */
  private String getRecDestLink(int rowIndex)
  {
    String rec_type = null;
    boolean isManual = false;

    rec_type = (String) getDataAt(rowIndex, REC_TYPE);

    if(rec_type != null && rec_type.equals("reorgObject"))
    {
      isManual = true;
    }

    String tablespace = (String) getDataAt(rowIndex, TABLESPACE_NAME);

    if (isManual)
    {
     return getStgAdvProblemsURL("reorgTbs", tablespace);
    }
    else
    {
     return getStgAdvProblemsURL("shrinkTbs", tablespace);
    }
  }

  /**
   * The tablespace parameter is left out when the name is null. Target, type and page name are
   * always added, even when null.
   */
  private String getStgAdvProblemsURL( String event, String tablespace)
  {
    HashMap parameters = new HashMap();
    parameters.put("event", event);
    if(tablespace != null)
    {
      parameters.put("tablespace", tablespace);
    }
    parameters.put("target", m_target);
    parameters.put("type", m_targetType);
    parameters.put("pageName", m_pageName);

    return URLUtil.getURL("problems", parameters);
  }


  /**
   * Same as getStgAdvProblemsURL, but it targets the shrinkAdv page and passes the object index as
   * objIdx.
   */
  private String getProblemsURL( String event, String objid)
  {
    HashMap parameters = new HashMap();
    parameters.put("event", event);
    if(objid != null)
    {
      parameters.put("objIdx", objid);
    }
    parameters.put("target", m_target);
    parameters.put("type", m_targetType);
    parameters.put("pageName", m_pageName);
    return URLUtil.getURL("shrinkAdv", parameters);
  }

  /**
   * Builds the reorganization launch link for one tablespace with the given cancel URL. Unlike the
   * other builders it takes the name as an argument instead of reading the current row, and it
   * sends no pageName.
   */
  public String getReorgURLTablespace(String tablespaceName, String cancelUrl)
  {
   HashMap parameters = new HashMap();
    parameters.put("event", "launch");
    parameters.put("ltype", "reorgObjects");
    parameters.put("target", m_target);
    parameters.put("type", m_targetType);
    parameters.put("oname", tablespaceName);
    parameters.put("lctx","tablespace");
    parameters.put("cancelURL",cancelUrl);

    String toUrl = m_contextPath + "/console/database/reorg/reorg";

    return URLUtil.getURL(toUrl, parameters);
  }
  /*
    summary:
      Specifies the URL used for the Parameter tablespaces table
  */
  public String getTablespaceURL()
  {
    HashMap parameters = new HashMap();
    // Reads the name from the row that getItem set last.
    String tablespaceName = (String)getDataAt(m_rowIndex, TABLESPACE_NAME);

    parameters.put("event", "view");
    parameters.put("target", m_target);
    parameters.put("type", m_targetType);
    parameters.put("oname", tablespaceName);
    parameters.put("otype", "TABLESPACE");

    String toUrl = m_contextPath + "/console/database/storage/tablespace";

    return URLUtil.getURL(toUrl, parameters);
  }

  /*
    summary:
      Specifies the URL used for the Recomendation Count table
  */
  public String getRecCountURL()
  {
    HashMap parameters = new HashMap();
    // Links the recommendation count to the detail event of the shrinkAdv page for the current
    // row's tablespace.
    String tablespaceName = (String)getDataAt(m_rowIndex, TABLESPACE_NAME);

    parameters.put("event", "recDetail");
    parameters.put("target", m_target);
    parameters.put("type", m_targetType);
    parameters.put("tablespace", tablespaceName);

     String toUrl = m_contextPath + "/console/database/shrinkAdv/shrinkAdv";


    return URLUtil.getURL(toUrl, parameters);
  }

  /**
   * Resolves one rendering key against the current row or the table state. Keys starting with
   * "sort" return the sort status string of one column, size keys return numbers formatted through
   * m_numberFormat, and an unmatched key returns null.
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    Object value = null;

    if(key.equals("rowData"))
    {
      value = getRowData();
    }
    else if(key.equals("numRows"))
      value = new Integer(getLength());
    else if (key.equals("startIndex"))
    {
      value = new Integer(getStartIndex());
    }

    else if (key.equals("tablespace"))
    {
      value = (String)getDataAt(m_rowIndex, TABLESPACE_NAME);
    }

    else if (key.equals("tablespaceLink"))
    {
      value = getTablespaceURL();
    }

    else if (key.equals("segSpaceMgmt"))
    {
      value = (String)getDataAt(m_rowIndex, SEG_SPACE_MGMT);
    }

    else if (key.equals("extentMgmt"))
    {
      value = (String)getDataAt(m_rowIndex, EXTENT_MGMT);
    }

    else if (key.equals("tablespaceSize"))
    {
      Float fl = (Float)getDataAt(m_rowIndex, TABLESPACE_SIZE);
      // Rows built by refreshDataFromTotalInfo always hold a Float here; refreshData does not set
      // this column.
      value = m_numberFormat.format(fl);
    }

    else if (key.equals("evaluatedSize"))
    {
      Float fl = (Float)getDataAt(m_rowIndex, EVALUATED_SIZE);
      value = m_numberFormat.format(fl);
    }

    else if (key.equals("sortTablespace"))
    {
      value = getColumnSortingStatusString(TABLESPACE_NAME);
    }

    else if (key.equals("sortTablespaceSize"))
    {
      value = getColumnSortingStatusString(TABLESPACE_SIZE);
    }

    else if (key.equals("sortEvaluatedSize"))
    {
      value = getColumnSortingStatusString(EVALUATED_SIZE);
    }

    else if (key.equals("sortSegSpaceMgmt"))
    {
      value = getColumnSortingStatusString(SEG_SPACE_MGMT);
    }

    else if (key.equals("sortExtMgmt"))
    {
      value = getColumnSortingStatusString(EXTENT_MGMT);
    }

    else if (key.equals("sortWastedSpace"))
    {
      value = getColumnSortingStatusString(WASTED_SPACE);
    }

    else if (key.equals("wastedSpace"))
    {
      Float fl = (Float)getDataAt(m_rowIndex, WASTED_SPACE);
      // Wasted space is null when a tablespace had no reclaimable value, and it then renders as
      // nothing.
      value = fl == null ? null : m_numberFormat.format(fl);
    }
    else if (key.equals("recommendationsCount"))
    {
      Float rec_count = (Float)getDataAt(m_rowIndex,RECOMMENDATION_COUNT);
      // The count is stored as Float and truncated to int for display; a null count shows nothing.
      value = rec_count == null ? null : new Integer(rec_count.intValue());
    }

    else if (key.equals("recommendationsCountLink"))
    {
      value = getRecCountURL();
    }
    else if(key.equals("sortRecommendationsCount"))
    {
      value = getColumnSortingStatusString(RECOMMENDATION_COUNT);
    }

    else if (key.equals("recommendations"))
    {
      value = (String)getDataAt(m_rowIndex, RECOMMENDATION);
    }

    else if (key.equals("sortRecommendations"))
    {
      value = getColumnSortingStatusString(RECOMMENDATION);
    }

    else if (key.equals("showRecommendation"))
    {
      // Picks one of three display modes. A null or zero wasted space gives showNone. SYSTEM,
      // matched exactly, with, say, 4.5 MB gives showMessage. Any other tablespace with space
      // gives showRec.
      String tablespace_name = (String)getDataAt(m_rowIndex, TABLESPACE_NAME);
      Float wastedSpace = (Float)getDataAt(m_rowIndex, WASTED_SPACE);
      System.out.println("Wasted Space is " + wastedSpace);

      if ( wastedSpace == null ||
        wastedSpace.floatValue() == 0)
      {
        value = "showNone";
      }
      else
      {
        if (tablespace_name!=null && tablespace_name.equals("SYSTEM"))
          value = "showMessage";
        else
          value = "showRec";
      }
    }

    else if (key.equals("recLink"))
    {
      // Both link keys read the row at m_rowIndex, so getItem must have been called for that row
      // first.
      value = getRecDest(m_rowIndex);
    }
    else if (key.equals("recDestLink"))
    {
      value = getRecDestLink(m_rowIndex);
    }


    else if (key.equals("isSelected"))
    {
      // Returned directly, bypassing value; unknown keys yield null.
      return Boolean.valueOf( getSelected(m_rowIndex) );
    }


    return value;
  }
  /**
   * Given a classname, load it
   */
  static Class loadClass(String classname)
  {
    try
    {
      return Class.forName(classname);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
