/*
 * Loads a database's tablespaces into a sortable, pageable table for the shrink adviser pages and
 * serves each cell to the UI by name. The class extends ShrinkAdvUID and passes it per-column type
 * and item-count arrays plus column names; row data lives in the inherited rows Vector and is
 * addressed by the index constants. One of two loaders fills the table: init runs a LIKE search
 * capped at 2000 rows and stores numeric cells, while initFromListNames fetches an explicit list
 * of names and stores preformatted text cells. Both loaders attach a usage-bar image built from
 * Cigar data and sort on the used-percent column. selectValue then reads values from the current
 * row, and copySelectedRows moves chosen rows into a second bean.
 */
package oracle.sysman.emo.util.shrinkAdv;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.db.util.Cigar;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ShrinkAdvTablespaceBean extends ShrinkAdvUID
{
  
  /**
   * Used only to log the SQL text when debug logging is enabled.
   */
  private static final Category m_log = Category.getInstance(ShrinkAdvTablespaceBean.class);    

  /**
   * Locale given to the constructor; it sets the grouping and decimal symbols of m_numberFormat.
   */
  private Locale                m_locale         = null;
  private NumberFormat          m_numberFormat   = null;
  /**
   * Target name and type are passed through unchanged into the remove-tablespace URL built by
   * getRemoveURL.
   */
  private String                m_target         = null;
  private String                m_type           = null;
  

  /****************************************************************************/
  // ShrinkAdvTablespaceBean inherits from ShrinkAdvUID
  // by passing the names of the columns as well as their data 
  // types that are displayed by this Bean. ShrinkAdvUID provides the code that 
  // manages this data and the display of the data. See ShrinkAdvUID for 
  // more details.

  private static int m_colTypes[] = 
  {
      0,  0, 0,
      0,  1,  1, 
      103,    0
  };

  /**
   * Entry 6 (used_percent) holds two items per cell: item 0 is the usage image and item 1 is the
   * sort value. An entry of -1 marks a single-value column.
   */
  private static int m_colItemCount[] = 
  {
    -1, -1, -1, -1, -1, -1, 2, -1
  };

  /**
   * The order must match both the index constants below and m_colTypes, because the constructor
   * walks all three arrays with the same index i.
   */
  private String m_colNames[] =
  {
    "name", "type", "extentManagement", "segManagement", "size", "used", "used_percent", "objectId"
  };

  public static final int TABLESPACES_NAME    = 0;
  public static final int TABLESPACES_TYPE    = 1;
  public static final int TABLESPACES_EXT_MGMT  = 2;
  public static final int TABLESPACES_SEG_MGMT  = 3;
  public static final int TABLESPACES_SIZE    = 4;
  public static final int TABLESPACES_USED    = 5;
  public static final int TABLESPACES_PERCENT   = 6;
  public static final int OBJECT_ID             = 7;
  
  /****************************************************************************/

  protected MessageData md                     = new MessageData();

  public ShrinkAdvTablespaceBean ()
  {
  }

  /****************************************************************************/
  /* Public Methods                                                           */
  /****************************************************************************/

  /**
   * Creates a new ShrinkAdvTablespaceBean.
   *
   * @param basePlusBeanId Used by ShrinkAdvUID
   * @param locale The client locale
   * @param target The target name
   * @param type The target type
   */
  public ShrinkAdvTablespaceBean (String   basePlusBeanId,
                                    Locale   locale, 
                                    String   target,
                                    String   type)
  {
    // The base class takes the type and item-count arrays here, before setColumnNames runs, so it
    // knows the shape of each column before any rows are added.
    super(m_colTypes, m_colItemCount, basePlusBeanId);
    
    m_locale                          = locale;
    m_target                          = target;
    m_type                            = type;
    // Two fixed fraction digits make selectValue show, for example, 1234.5 as "1,234.50" under a
    // US locale.
    m_numberFormat                    = NumberFormat.getNumberInstance(m_locale);
    m_numberFormat.setMinimumFractionDigits(2);
    m_numberFormat.setMaximumFractionDigits(2);
   
    setColumnNames(m_colNames);

    //////////////////////////////
    // Set Sorting & Comparators
    //////////////////////////////
    for (int i=0; i < m_colNames.length; i++)
    { 
      // Each column starts with sorting status 1. The loaders later change the percent column to
      // 3, and copySelectedRows changes the name column to 2 on the target bean.
      setColumnSortingStatus(i, 1 );
      // Type codes 1 and 103 (size, used, used_percent) get numeric comparators; every other
      // column compares as a string.
      if ( (m_colTypes[i] == 1) ||
           (m_colTypes[i] == 103) )
      {
        setComparator( i, new ShrinkAdvUIDComparatorNumeric(i) );
      }
      else
      {
        setComparator( i, new ShrinkAdvUIDComparatorString(i) );
      }
    }
  }

  /**
   * Initializes this table based on the passed in search key.
   *
   * @param pageInfo the pageInfo object. Used to get the connection.
   * @param messages receives the warning text if the result set was truncated
   * @param searchKey the database object search key
   * @return "warning" if the result set was truncated, otherwise null
   */
  public String init (PageInfo  pageInfo, 
                      Hashtable messages,
                      String    searchKey) 
  {
    // Delegates with doConvertSearchKey false, so the search key is passed through
    // SearchKeyUtils.convertSearchKey before it is bound.
    return(init(pageInfo, messages, searchKey, false));
  }

  /**
   * Replaces the table contents with tablespaces whose names match searchKey. It returns "warning"
   * and puts the localized text under "mainText" in messages when more than 2000 rows come back,
   * and returns null otherwise. It also returns null after a swallowed exception.
   */
  public String init (PageInfo  pageInfo, 
                      Hashtable messages,
                      String    searchKey,
                      boolean   doConvertSearchKey) 
  {
    PreparedStatement pstmt = null;
    ResultSet         rset  = null;
    String            status = null;

    HttpServletRequest request      = pageInfo.getServletRequest();
 
    // A fresh selection list and row Vector are created so a repeated init does not keep rows or
    // selections from an earlier load.
    m_selectedRowsList = new ArrayList();
    rows               = new Vector();

    try
    {
      EMConnection conn = getEMConnection(pageInfo);
      // This version flag decides later whether MANUAL segment-managed rows are disabled.
      boolean      isDBVersion102 = conn.isVersionEqualOrHigher("10.2.0.0");
      // The query has two UNION ALL branches. The first covers every tablespace that is not a
      // locally managed TEMPORARY one, with size taken from data files and used computed as size
      // minus free space. The second covers locally managed temporary tablespaces, with size from
      // temp files and used from bytes_cached. Outer joins plus NVL turn missing file rows into 0,
      // and ORDER BY 1 sorts by name.
      String       sql  = TABLESPACE_NAME_SQL;

      // The conversion runs only when the flag is false, so a caller that passes true must bind a
      // key that is already in LIKE form.
      if ( !doConvertSearchKey )
        searchKey = SearchKeyUtils.convertSearchKey(searchKey);

      if (m_log.isDebugEnabled())
        m_log.debug("SQL >>>> "+sql);

      pstmt = conn.prepareStatement(sql);       
      // Rows are fetched from the driver 100 at a time.
      pstmt.setFetchSize(100);

      pstmt.setString(1, searchKey);
      // Each branch is limited to 2001 rows. Together the two branches can return up to 4002 rows,
      // and the loop below stops once 2000 have been kept.
      pstmt.setInt(2, 2001);
      pstmt.setString(3, searchKey);
      pstmt.setInt(4, 2001);

      rset = pstmt.executeQuery();

      // Column positions are looked up once here instead of by name on every row.
      int nameColumn      = rset.findColumn("tablespace_name");
      int typeColumn      = rset.findColumn("contents");
      int extMgmtColumn   = rset.findColumn("extent_management");
      int segMgmtColumn   = rset.findColumn("segment_space_management");
      int sizeColumn      = rset.findColumn("size_col");
      int usedColumn      = rset.findColumn("used");
      int usedPerColumn   = rset.findColumn("used_p");
      int rowIDCount       = -1;

      // Each message class is resolved once and cached in a static field; later calls reuse it.
      ResourceBundle mb = ResourceBundle.getBundle((shrinkAdvMsgClass == null ? (shrinkAdvMsgClass = 
          classForName("oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg")) : 
            shrinkAdvMsgClass).getName() , NLSUtil.getClientLocale(request));
      ResourceBundle mbTSpace = NLSUtil.getBundle((tablespaceMsgClass == null ? (tablespaceMsgClass = 
          classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) : 
            tablespaceMsgClass).getName() , request);
      mbTSpace.getString("MANUAL");
      while (rset != null && rset.next())
      {
        rowIDCount++;
        // rowIDCount is zero-based. When the 2001st row arrives, rowIDCount is 2000 and 2001 >
        // 2000, so that row is not added and the table keeps 2000 rows.
        if ((rowIDCount + 1) > 2000)
        {
          String msg = mb.getString("RESULTSET_SIZE_EXCEEDED");  
          String args[] = new String[2]; 
 
          args[0] = Integer.toString(2000);
          args[1] = Integer.toString(2000);

          messages.put("mainText",new MessageFormat(msg).format(args));
          status = "warning";
          break;
        }

        // The row slot must exist before setDataAt writes into index rowIDCount.
        addRows(1);

        String name       = rset.getString(nameColumn);
        String type       = rset.getString(typeColumn);
        String extMgmt    = rset.getString(extMgmtColumn);
        String segMgmt    = rset.getString(segMgmtColumn);
        float  size       = rset.getFloat(sizeColumn);
        float  used       = rset.getFloat(usedColumn);
        float  usedPer    = rset.getFloat(usedPerColumn);

        setDataAt(rowIDCount, TABLESPACES_NAME,        name);
        setDataAt(rowIDCount, TABLESPACES_TYPE,        type);
        setDataAt(rowIDCount, TABLESPACES_EXT_MGMT,    extMgmt);
        setDataAt(rowIDCount, TABLESPACES_SEG_MGMT,    segMgmt);
        setDataAt(rowIDCount, TABLESPACES_SIZE,        new Float(size));
        setDataAt(rowIDCount, TABLESPACES_USED,        new Float(used));
        setDataAt(rowIDCount, TABLESPACES_PERCENT,     new Float(usedPer));
        // OBJECT_ID records the load position (0, 1, 2, …) so that getRowId(int) can find the row
        // again after sorting has moved it.
        setDataAt(rowIDCount, OBJECT_ID,               new Integer(rowIDCount));

        Hashtable cigarhash = new Hashtable();
        // Cigar receives used and size in MB as strings and fills cigarhash with image sources and
        // sizes for the usage bar.
        Cigar.getCigarData(request, cigarhash, Float.toString(used), Float.toString(size));

        // item 0 holds the usage image, item 1 the value used for sorting
        setDataAt( getUsedPercentColUINode(cigarhash),
                                     rowIDCount,  TABLESPACES_PERCENT, 0);
        // Item 1 keeps the numeric percent so that the numeric comparator still has a value next
        // to the image in item 0.
        setDataAt( new Float(usedPer), rowIDCount,  TABLESPACES_PERCENT, 1);
       
        // Rows are disabled only on databases older than 10.2, and only when their segment space
        // management is MANUAL, compared without regard to case.
        if (!isDBVersion102 && segMgmt != null && segMgmt.equalsIgnoreCase("MANUAL"))
          setIsDisabled(rowIDCount, true);
      }
      // Sorting runs only after all rows are loaded. The status set next is what the
      // sortUsedPerAttr lookup in selectValue reports.
      sort(ShrinkAdvTablespaceBean.TABLESPACES_PERCENT, false);
      setColumnSortingStatus(ShrinkAdvTablespaceBean.TABLESPACES_PERCENT, 3); 

    } 
    catch (SQLException sqle)
    {
      // Errors are printed and swallowed, and the method returns the status gathered so far. Any
      // rows loaded before the failure stay in the table unsorted.
      sqle.printStackTrace();
    }
    catch (Exception e) 
    {
      e.printStackTrace();
    }
    finally
    {
      // This runs on success, on early break and on error, so the statement and result set are
      // closed in every case.
      JDBCUtil.close(pstmt, rset);
    }

    return (status);
  }

  /**
   * Given an object id, return its row position within the table.
   *
   * @param objectId the object id
   * @return the row position
   */
  public int getRowId (int objectId)
  {
    // startIndex is one-based. For example, startIndex 11 with a block size of 10 scans zero-based
    // rows 10 through 19, which is the visible page only.
    int startIndex = getStartIndex();
    int endIndex   = startIndex - 1 + getBlockSize();
    
    for (int i = startIndex - 1; i < endIndex; ++i)
    {
      if (((Integer)(getDataAt(i, ShrinkAdvTablespaceBean.OBJECT_ID))).intValue() == objectId)
      {
        return(i);
      }
    }
    
    // -1 means the id is not on the current page, even if it exists on another page.
    return(-1);
  }

  /**
   * Given a tablespace name, return its row position within the table.
   *
   * @param rowIdName the tablespace name
   * @return the row position
   */
  public int getRowId (String rowIdName)
  {
    int startIndex = getStartIndex();
    int endIndex   = startIndex - 1 + getBlockSize();
    
    // The getLength bound stops the scan on a last page that holds fewer rows than the block size.
    for (int i = startIndex - 1; i < endIndex && i < getLength(); ++i)
    {
      String name = (String)(getDataAt(i, ShrinkAdvTablespaceBean.TABLESPACES_NAME));
      if ((name != null) && (name.equals(rowIdName)))
      {
        return(i);
      } 
    } 
    
    return(-1);
  }

  /**
   * Replaces the table contents with the tablespaces named in listNameList, a string such as
   * ('A','B'). Temporary locally managed tablespaces are never returned because the list SQL has
   * only the permanent branch. There is no row cap and no return status.
   */
  public void initFromListNames (PageInfo pageInfo, String listNameList)
  {
    PreparedStatement pstmt = null;
    ResultSet         rset  = null;

    HttpServletRequest request      = pageInfo.getServletRequest();

    m_selectedRowsList = new ArrayList();
    rows               = new Vector();

    try
    {
      EMConnection conn = getEMConnection(pageInfo);
      StringBuffer sql  = new StringBuffer(TABLESPACE_NAME_LIST_SQL_HEAD);
      // A malformed list throws SQLException here. The catch below prints it and leaves the table
      // empty.
      List         names = parseNameList(listNameList);

      // One placeholder is added per name. For example, three names produce "(?,?,?)" after the IN
      // of the SQL head.
      sql.append('(');
      for (int n = 0; n < names.size(); n++)
      {
        sql.append(n == 0 ? "?" : ",?");
      }
      sql.append(')');

      if (m_log.isDebugEnabled())
        m_log.debug("SQL >>>> "+sql);

      pstmt = conn.prepareStatement(sql.toString());       
      pstmt.setFetchSize(100);

      for (int n = 0; n < names.size(); n++)
      {
        // JDBC parameters are one-based, so name n binds to position n + 1.
        pstmt.setString(n + 1, (String)names.get(n));
      }

      rset = pstmt.executeQuery();

      int nameColumn      = rset.findColumn("tablespace_name");
      int typeColumn      = rset.findColumn("contents");
      int extMgmtColumn   = rset.findColumn("extent_management");
      int segMgmtColumn   = rset.findColumn("segment_space_management");
      int sizeColumn      = rset.findColumn("size_col");
      int usedColumn      = rset.findColumn("used");
      int usedPerColumn   = rset.findColumn("used_p");
      int rowIDCount       = -1;

      // The ShrinkAdvMsg lookup here only ensures the class is cached in shrinkAdvMsgClass.
      ResourceBundle.getBundle((shrinkAdvMsgClass == null ? (shrinkAdvMsgClass = 
          classForName("oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg")) : 
            shrinkAdvMsgClass).getName() , NLSUtil.getClientLocale(request));
      ResourceBundle mbTSpace = NLSUtil.getBundle((tablespaceMsgClass == null ? (tablespaceMsgClass = 
          classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) : 
            tablespaceMsgClass).getName() , request);
      // The localized text of the MANUAL key is what the segment-management value is compared
      // against below.
      String manSegMgmt = mbTSpace.getString("MANUAL");
      while (rset != null && rset.next())
      {
        rowIDCount++;
        addRows(1);

        String name       = rset.getString(nameColumn);
        String type       = rset.getString(typeColumn);
        String extMgmt    = rset.getString(extMgmtColumn);
        String segMgmt    = rset.getString(segMgmtColumn);
        // The list SQL returns values already formatted by TO_CHAR, such as " 1,024.000". They are
        // stored as Strings, and the "size", "used" and "used_percent" branches of selectValue
        // show them trimmed, without the Float formatting.
        String strSize       = rset.getString(sizeColumn);
        // TO_CHAR uses group separators from masks such as '99,999,990.900', so these strings can
        // contain commas and leading spaces.
        String strUsed       = rset.getString(usedColumn);
        String strUsedPer    = rset.getString(usedPerColumn);

        setDataAt(rowIDCount, TABLESPACES_NAME,        name);
        setDataAt(rowIDCount, TABLESPACES_TYPE,        type);
        setDataAt(rowIDCount, TABLESPACES_EXT_MGMT,    extMgmt);
        setDataAt(rowIDCount, TABLESPACES_SEG_MGMT,    segMgmt);
        // Size, used and percent are stored as Strings, so the numeric comparators set up in the
        // constructor see String values for rows loaded here.
        setDataAt(rowIDCount, TABLESPACES_SIZE,        strSize);
        setDataAt(rowIDCount, TABLESPACES_USED,        strUsed);
        setDataAt(rowIDCount, TABLESPACES_PERCENT,     strUsedPer);

        Hashtable cigarhash = new Hashtable();
        // Commas are removed with yankCharFromString before the values are handed to Cigar.
        Cigar.getCigarData(request, cigarhash, 
                        SearchKeyUtils.yankCharFromString(strUsed,','), SearchKeyUtils.yankCharFromString(strSize,','));

        setDataAt( getUsedPercentColUINode(cigarhash),
                                     rowIDCount,  TABLESPACES_PERCENT, 0);
        // The sort item of the percent cell also holds the formatted String here, not a Float.
        setDataAt( strUsedPer, rowIDCount,  TABLESPACES_PERCENT, 1);
       
        // Unlike in init, this check does not depend on the database version.
        if (segMgmt != null && segMgmt.equalsIgnoreCase(manSegMgmt))
          setIsDisabled(rowIDCount, true);
      }
      // The table is sorted on the percent column, as in init.
      sort(ShrinkAdvTablespaceBean.TABLESPACES_PERCENT, false);
      setColumnSortingStatus(ShrinkAdvTablespaceBean.TABLESPACES_PERCENT, 3); 

    } 
    catch (SQLException sqle)
    {
      // Only SQLException is caught, so other runtime errors propagate to the caller after finally
      // has closed the JDBC objects.
      sqle.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
  }

  /**
   * Splits a parenthesized list of quoted names, e.g. ('A','B'), into
   * the individual names.
   */
  private static List parseNameList (String nameList) throws SQLException
  {
    List   names = new ArrayList();
    // A null list becomes empty and fails the length check, as does any text not wrapped in
    // parentheses.
    String trimmed = (nameList == null) ? "" : nameList.trim();
    // end indexes the closing parenthesis; every scan below stops before it.
    int    end   = trimmed.length() - 1;

    if (trimmed.length() < 2 || trimmed.charAt(0) != '(' || trimmed.charAt(end) != ')')
      throw new SQLException("Invalid tablespace name list");

    int i = 1;
    while (true)
    {
      while (i < end && Character.isWhitespace(trimmed.charAt(i))) i++;
      // Each entry must start with a quote after optional whitespace. This makes "()" and a
      // trailing comma such as ('A',) invalid, so at least one name is required.
      if (i >= end || trimmed.charAt(i) != '\'')
        throw new SQLException("Invalid tablespace name list");
      i++;
      StringBuffer name = new StringBuffer();
      while (true)
      {
        if (i >= end)
          throw new SQLException("Invalid tablespace name list");
        // Inside quotes, a doubled quote stands for one literal quote. For example, ('A','B''C')
        // yields the names A and B'C.
        char c = trimmed.charAt(i++);
        if (c != '\'')
          name.append(c);
        else if (i < end && trimmed.charAt(i) == '\'')
        {
          name.append('\'');
          i++;
        }
        else
          break;
      }
      names.add(name.toString());
      while (i < end && Character.isWhitespace(trimmed.charAt(i))) i++;
      // Reaching the closing parenthesis after a name ends the list; any other character besides a
      // comma is rejected.
      if (i == end)
        break;
      if (trimmed.charAt(i) != ',')
        throw new SQLException("Invalid tablespace name list");
      i++;
    }
    return(names);
  }

  /**
   * Builds a horizontal flow of up to four images from the keys img0 to img3 that Cigar wrote into
   * cigarhash.
   */
  private UINode getUsedPercentColUINode (Hashtable cigarhash)
  {
    FlowLayoutBean align = new FlowLayoutBean();

    // img0 is added unconditionally, so its keys must be present; img1 to img3 are added only when
    // their source keys exist.
    ImageBean aButton = new ImageBean((String)cigarhash.get("img0Src"));
    aButton.setHeight((String)cigarhash.get("img0Height"));
    aButton.setWidth((String)cigarhash.get("img0Width")); 
    align.addIndexedChild(aButton);
    if (cigarhash.get("img1Src")!=null)
    {
      aButton = new ImageBean((String)cigarhash.get("img1Src"));
      aButton.setHeight((String)cigarhash.get("img1Height"));
      aButton.setWidth((String)cigarhash.get("img1Width"));
      align.addIndexedChild(aButton);
    }
    if (cigarhash.get("img2Src")!=null)
    {
      aButton = new ImageBean((String)cigarhash.get("img2Src"));
      aButton.setHeight((String)cigarhash.get("img2Height"));
      aButton.setWidth((String)cigarhash.get("img2Width"));    
      align.addIndexedChild(aButton);
    }
    if (cigarhash.get("img3Src")!=null)
    {
      aButton = new ImageBean((String)cigarhash.get("img3Src"));
      aButton.setHeight((String)cigarhash.get("img3Height"));
      aButton.setWidth((String)cigarhash.get("img3Width"));    
      align.addIndexedChild(aButton);
    }
    // for spacer
    ImageBean spaceAfter = new ImageBean("/em/cabo/images/t.gif");
    spaceAfter.setHeight((String)cigarhash.get("img0Height"));
    spaceAfter.setWidth("20");

    return(align);
  }

  /****************************************************************************/
  /* ShrinkAdvUID Overriden/Abstract Methods                                  */
  /****************************************************************************/

  /**
   * Loads values to be rendered by the page. Uses ShrinkAdvUID style 
   * rendering.
   *
   * @param rc the rendering context
   * @param param the name of the value to be loaded
   * @return the value
   */
  public Object selectValue (RenderingContext rc, Object param)
  {
    // Unknown keys leave result null.
    Object result = null;

    if (param.equals("rowData"))
    {
      result = getRowData();
    }
    else if (param.equals("numRows"))
    {
      result = new Integer(getLength());
    }
    else if (param.equals("startIndex"))
    {
      result = new Integer(getStartIndex());
    }
    else if (param.equals("rowNum"))
    {
      result = new Integer(getRowIndex());
    }
    else if (param.equals("selectType"))
    {
      result = getSelectType();
    }
    else if (param.equals("selected"))
    {
      // m_rowIndex is the row currently being rendered; every per-row key reads from it.
      result = new Boolean(isSelected(m_rowIndex));
    }
	else if (param.equals("displayRemove"))
    {
      result = new Boolean(getDisplayRemove());
    }
    else if (param.equals("isDisabled"))
    {
      result = new Boolean(isDisabled(m_rowIndex));
    }
    else if (param.equals("removeTablespace"))
    {
      // Returns at once with the URL that removes this row's tablespace.
      return(getRemoveURL());
    }
    else if (param.equals("sortNameAttr"))
    {
      // These keys report the sorting status string of one column each for the header.
      result = getColumnSortingStatusString(ShrinkAdvTablespaceBean.TABLESPACES_NAME);
    }
    else if (param.equals("sortTypeAttr"))
    {
      result = getColumnSortingStatusString(ShrinkAdvTablespaceBean.TABLESPACES_TYPE);
    }
    else if (param.equals("sortExtAttr"))
    {
      result = getColumnSortingStatusString(ShrinkAdvTablespaceBean.TABLESPACES_EXT_MGMT);
    }
    else if (param.equals("sortSegMgmtAttr"))
    {
      result = getColumnSortingStatusString(ShrinkAdvTablespaceBean.TABLESPACES_SEG_MGMT);
    }
    else if (param.equals("sortSizeAttr"))
    {
      result = getColumnSortingStatusString(ShrinkAdvTablespaceBean.TABLESPACES_SIZE);
    }
    else if (param.equals("sortUsedAttr"))
    {
      result = getColumnSortingStatusString(ShrinkAdvTablespaceBean.TABLESPACES_USED);
    }
    else if (param.equals("sortUsedPerAttr"))
    {
      result = getColumnSortingStatusString(ShrinkAdvTablespaceBean.TABLESPACES_PERCENT);
    }
    else if (param.equals("name"))
    {
      result = getDataAt(m_rowIndex, ShrinkAdvTablespaceBean.TABLESPACES_NAME);
    }
    else if (param.equals("type"))
    {
      result = getDataAt(m_rowIndex, ShrinkAdvTablespaceBean.TABLESPACES_TYPE);
    }
    else if (param.equals("extentManagement"))
    {
      result = getDataAt(m_rowIndex, ShrinkAdvTablespaceBean.TABLESPACES_EXT_MGMT);
    }
    else if (param.equals("segManagement"))
    {
      result = getDataAt(m_rowIndex, ShrinkAdvTablespaceBean.TABLESPACES_SEG_MGMT);
    }
    else if (param.equals("size"))
    {
      Object data = getDataAt(m_rowIndex, ShrinkAdvTablespaceBean.TABLESPACES_SIZE);
      if (data != null)
      {
        // Rows loaded by init store size, used and percent as Floats; rows loaded by
        // initFromListNames store them as preformatted Strings.
        result = (data instanceof Float) ? m_numberFormat.format((Float)data) : data.toString().trim();
      }
    }
    else if (param.equals("used"))
    {
      Object data = getDataAt(m_rowIndex, ShrinkAdvTablespaceBean.TABLESPACES_USED);
      if (data != null)
      {
        // Floats from init are formatted with two decimals, while Strings from initFromListNames
        // are only trimmed.
        result = (data instanceof Float) ? m_numberFormat.format(((Float)data).floatValue()) : data.toString().trim();
      }
    }
    else if (param.equals("used_percent_img_attr"))
    {
      // Item 0 of the percent cell is the FlowLayoutBean built by getUsedPercentColUINode.
      Object data = getDataAt(m_rowIndex, ShrinkAdvTablespaceBean.TABLESPACES_PERCENT, 0);
      result = data;
    }
    else if (param.equals("used_percent"))
    {
      Object data = getDataAt(m_rowIndex, ShrinkAdvTablespaceBean.TABLESPACES_PERCENT);

      if ( data != null)
      {
        result = (data instanceof Float) ? m_numberFormat.format(((Float)data).floatValue()) : data.toString().trim();
      }
    }
    else if (param.equals("messageData"))
    {
      result = getMessageDataString();
    }

    return (result);
  }

  /****************************************************************************/
  /* Public Copy Method                                                       */
  /****************************************************************************/
 
  /**
   * Copy the selected rows to the specified object.
   *
   * @param copyTo the object to copy to.
   */
  public void copySelectedRows (ShrinkAdvTablespaceBean copyTo)
  {
    // m_selectedRowsList holds Integer row indexes into this bean's rows.
    Iterator it             = m_selectedRowsList.iterator();

    // New OBJECT_IDs continue from the target's current row count. For example, a target with 3
    // rows that receives two new rows gives them ids 3 and 4.
    int      copyToMaxId    = copyTo.getRowCount(); 

    while (it.hasNext())
    {
      int rowIndex = ((Integer)(it.next())).intValue();

      ShrinkAdvUIDCell row[]   = (ShrinkAdvUIDCell [])(rows.get(rowIndex));
      
      // Rows whose tablespace name already exists in the target are skipped, so copying the same
      // selection twice adds nothing more.
      if ( !copyTo.objectInTable((String)(getDataAt(rowIndex, ShrinkAdvTablespaceBean.TABLESPACES_NAME))) )
      {

        // The OBJECT_ID cell in this bean's own row array is overwritten before the array is
        // passed to addRow.
        row[ShrinkAdvTablespaceBean.OBJECT_ID].data = new Integer(copyToMaxId++);

        copyTo.addRow(row);
      }
    }
    
    /*-- Sort the new table ---*/
    copyTo.sort(ShrinkAdvTablespaceBean.TABLESPACES_NAME, true);
    // The target is re-sorted by name and its name column gets sorting status 2.
    copyTo.setColumnSortingStatus(ShrinkAdvTablespaceBean.TABLESPACES_NAME, 
                                     2); 
    /*---------------------------*/
    

    
  }

  /****************************************************************************/
  /* Public MessageData Methods                                               */
  /****************************************************************************/

  public String getMessageDataString ()
  {
    // This key names the message slot that addError writes into and that the messageData value of
    // selectValue returns.
    return("messageData");
  }


  public MessageData getMessageData ()
  {
    return(md);
  }

  public void addError (String msg)
  {
    // Errors are added under the same "messageData" key that getMessageDataString returns.
    md.addError("messageData", msg, null);
  }

  private String getRemoveURL ()
  {
    HashMap map = new HashMap();

    // The tablespace name of the current row, not its OBJECT_ID, is sent as objIdx.
    String tamte = (String)getDataAt(m_rowIndex, ShrinkAdvTablespaceBean.TABLESPACES_NAME);

    map.put("event",     "removeTablespace");
    map.put("objIdx",    tamte);
    map.put("target",    m_target);
    map.put("type",      m_type);

    // The target name and type are carried along so the "shrinkAdv" page can handle the
    // removeTablespace event for the same target.
    return(URLUtil.getURL("shrinkAdv", map));
  }

  public boolean objectInTable(String objectID)
  {
    boolean found = false;
    
    // The scan covers every row, not just the current page, and stops at the first name that
    // matches.
    int max = getRowCount();

    for (int i=0; i<max; i++)
    {
      String rowOID = (String)(getDataAt(i, ShrinkAdvTablespaceBean.TABLESPACES_NAME));

      if (rowOID.equals(objectID))
      {
        found = true;
        break;
      }
    }

    return(found);
  }


  /* *********************************************
   * Private String Constants
   * ********************************************/

 private static final String TABLESPACE_NAME_SQL =   
    "SELECT  d.tablespace_name, d.contents, d.extent_management, d.segment_space_management, "+
    "(NVL(a.bytes, 0) / 1024 / 1024) size_col, "+
    "(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024) used, "+
    "(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0)) used_p "+
    "FROM sys.dba_tablespaces d, "+
    "(select tablespace_name, sum(bytes) bytes from dba_data_files "+
    "group by tablespace_name) a, "+
    "(select tablespace_name, sum(bytes) bytes from dba_free_space "+
    "group by tablespace_name) f "+
    "WHERE d.tablespace_name = a.tablespace_name(+) "+
    "AND d.tablespace_name = f.tablespace_name(+) "+
    "AND "+
    "NOT (d.extent_management like 'LOCAL' AND d.contents like 'TEMPORARY') "+
    "and d.tablespace_name LIKE ? AND rownum <= ? "+
    "UNION ALL "+
    "SELECT  d.tablespace_name, d.contents, d.extent_management, d.segment_space_management, "+
    "(NVL(a.bytes,0) / 1024 / 1024) size_col, "+
    "(NVL(t.bytes, 0)/1024/1024) used, "+
    "(NVL(t.bytes / a.bytes * 100, 0)) used_p "+
    "FROM sys.dba_tablespaces d, "+
    "(select tablespace_name, sum(bytes) bytes from dba_temp_files group by tablespace_name) a, "+
    "(select tablespace_name, sum(bytes_cached) bytes from v$temp_extent_pool group by tablespace_name) t "+
    "WHERE d.tablespace_name = a.tablespace_name(+) "+
    "AND d.tablespace_name = t.tablespace_name(+) "+
    "AND d.extent_management like 'LOCAL' "+
    "AND d.contents like 'TEMPORARY' "+
    "and d.tablespace_name LIKE ? AND rownum <= ? "+
    "ORDER BY 1";  

 /**
  * The head ends with "IN " so that initFromListNames can append a placeholder list. TO_CHAR
  * returns size, used and percent already formatted. For example, 100 MB allocated with 25 MB free
  * gives used 75.000 and used_p 75.00.
  */
 private static final String TABLESPACE_NAME_LIST_SQL_HEAD =   
    "SELECT  d.tablespace_name, d.contents, d.extent_management, d.segment_space_management, "+
    "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900') size_col, "+
    "TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99,999,999.999') used, "+
    "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.00') used_p "+
    "FROM sys.dba_tablespaces d, "+
    "(select tablespace_name, sum(bytes) bytes from dba_data_files "+
    "group by tablespace_name) a, "+
    "(select tablespace_name, sum(bytes) bytes from dba_free_space "+
    "group by tablespace_name) f "+
    "WHERE d.tablespace_name = a.tablespace_name(+) "+
    "AND d.tablespace_name = f.tablespace_name(+) "+
    "AND "+
    "NOT (d.extent_management like 'LOCAL' AND d.contents like 'TEMPORARY') "+
    "and d.tablespace_name IN ";

  /**
   * Caches for the two message classes, filled on first use by the loaders.
   */
  static Class shrinkAdvMsgClass;
  static Class tablespaceMsgClass;



  static Class classForName(String className)
  {
    try
    {
      // A ClassNotFoundException is rethrown as NoClassDefFoundError, so a missing message class
      // surfaces as an Error and is not caught by the SQLException handler in initFromListNames.
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }


}
