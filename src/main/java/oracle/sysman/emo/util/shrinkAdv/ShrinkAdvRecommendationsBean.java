/*
 * Loads segment-space advisor results into a sortable, paged table model and serves them to a page
 * renderer. One of four init methods fills the inherited rows first. initRecommendations and
 * initFindings read a stored advisor task's findings and parse sizes out of their text, while
 * initAllRecsOrFindings and initAllRowChainingFindings query the dbms_space.asa_recommendations
 * table function directly. Each init replaces the row vector and sorts the rows once loading ends.
 * selectValue then answers per-field requests for the current row, and the remaining methods turn
 * the user's selected rows into shrink statements, reorganization objects or links, treating
 * command id 36 as shrink and 37 as reorganize.
 */
package oracle.sysman.emo.util.shrinkAdv;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.stgAdv.DBObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Every method here relies on ShrinkAdvUID for its row storage (rows, addRows, setDataAt,
 * getDataAt), the selection list, the current row index m_rowIndex and sorting; cells are
 * addressed by the column index constants below.
 */
public class ShrinkAdvRecommendationsBean extends ShrinkAdvUID
{
    /** The log4j Logger reference */
    private final static Category s_log = Category.getInstance(ShrinkAdvRecommendationsBean.class);

    /* Private */
    private String m_target = null;
    private String m_type = null;
    /**
     * Reported to the renderer as displaySelection; it stays true unless setDisplaySelection turns
     * it off.
     */
    private boolean m_displaySelection = true;
    private String m_pageName = null;
    /**
     * Set only while loading, when a row carries command id 36 (or 37 for the next flag). Nothing
     * sets them back to false, so once set they stay set for later loads into the same bean;
     * selectValue reports their negation.
     */
    private boolean m_hasShrinkRecommendations = false; 
    private boolean m_hasReorgRecommendations = false;
    /**
     * Locale number format with exactly two fraction digits. It both parses the user's size filter
     * and formats size cells, so 5.5 is shown as 5.50 in an English locale.
     */
    private NumberFormat m_numberFormat = null;
    private Locale m_locale = null;
    /**
     * Supplies the SHRINK and REORGANIZE labels written into the ACTIONS column.
     */
    private ResourceBundle m_resources = null;
    /**
     * Null until setContextPath is called; getTablespaceURL prefixes its URL with this value.
     */
    private String m_contextPath = null;

    // column types: 0 = string, 1 = number
    static private  int m_colTypes[] = new int[]{0, 0, 0, 1, 1, 1,
                                                 1, 0, 0, 0, 0, 0,
                                                 0, 0, 0, 0};
    /**
     * One -1 entry per column, passed unchanged to the base class together with the column types;
     * it must keep the same length of sixteen as m_colTypes and m_colNames.
     */
    static  private int m_colItemCount[]=new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,-1,-1};
    /**
     * Passed to setColumnNames. Its length drives the constructor's comparator loop, so it must
     * stay at sixteen entries, one per column index constant.
     */
    private  String m_colNames[] = { "recomSchemaAttr",
                                     "recomObjectNameAttr",
                                     "recomActionsAttr",
                                     "recomSizeAttr",
                                     "recomUsedSizeAttr",
                                     "recomWastedSpaceAttr",
                                     "recomChainedRowsAttr",
                                     "recomCommandIdAttr",
                                     "recomObjectTypeAttr",
                                     "recomTaskNameAttr",
                                     "recomTaskTimeAttr",
                                     "recomActionAttr",
                                     "recomAction2Attr",
                                     "recomAction3Attr",
                                     "recomObjIdAttr",
                                     "recomTsAttr"
                                   };

    /** These indices denote the column with respect to m_colTypes[] */
    public static final int SCHEMA_NAME = 0;
    public static final int OBJECT_NAME = 1;
    public static final int ACTIONS = 2;
    public static final int WASTED_SPACE = 3;
    public static final int SIZE = 4;
    public static final int USED_SIZE = 5;
    public static final int CHAINED_ROWS = 6;
    public static final int OBJECT_TYPE = 7;
    public static final int TASK_NAME = 8;
    public static final int TASK_TIME = 9;
    public static final int COMMAND_ID = 10;
    public static final int ACTION = 11;
    public static final int ACTION2 = 12;
    public static final int ACTION3 = 13;
    public static final int OBJECT_ID = 14;
    /**
     * Sixteen columns in all (0 to 15), so every row has sixteen cells. OBJECT_ID holds the row's
     * position at load time and serves as the row's stable id for getRowId, getRecDest and the
     * single-row generateShrinkSQL.
     */
    public static final int TABLESPACES_NAME = 15;

    /**
     * Filled once in the static block below. getDBObject looks up a row's OBJECT_TYPE string here
     * to get the integer code it passes to DBObject; only these nine segment type strings have a
     * code.
     */
    public final static HashMap S_SEG_STRINGS_TO_CODE = new HashMap();

    static {
        // map segment type names to their object type codes

        S_SEG_STRINGS_TO_CODE.put("TABLE", new Integer(1));
        S_SEG_STRINGS_TO_CODE.put("INDEX", new Integer(2));
        S_SEG_STRINGS_TO_CODE.put("TABLE PARTITION", new Integer(3));
        S_SEG_STRINGS_TO_CODE.put("TABLE SUBPARTITION", new Integer(9));
        S_SEG_STRINGS_TO_CODE.put("INDEX PARTITION", new Integer(4));
        S_SEG_STRINGS_TO_CODE.put("INDEX SUBPARTITION", new Integer(10));
        S_SEG_STRINGS_TO_CODE.put("LOB", new Integer(7));
        S_SEG_STRINGS_TO_CODE.put("LOB PARTITION", new Integer(8));
        S_SEG_STRINGS_TO_CODE.put("LOB SUBPARTITION", new Integer(11));
    }

    /**
     * Sets only target, type, locale, page name, resource bundle and number format; unlike the
     * session constructor it registers no column names, sorting status or comparators with the
     * base class.
     */
    public ShrinkAdvRecommendationsBean(String target, String type, Locale locale,String pageName) {
        m_target = target;
        m_type = type;
        m_locale = locale;
        m_pageName = pageName;

        // get the resource bundle
        m_resources = ResourceBundle.getBundle(ShrinkAdvMsg.class.getName(), locale);

        // Parsing ignores the fraction-digit limits while display rounds: in English "1,234.567"
        // parses to 1234.567 but is shown as 1,234.57.
        m_numberFormat = NumberFormat.getNumberInstance(locale);
        m_numberFormat.setMinimumFractionDigits(2);
        m_numberFormat.setMaximumFractionDigits(2);
    }


    /**
     * Main constructor. It hands the shared column type and item-count arrays and the session id
     * to the base class, then registers the column names. Each of the sixteen columns gets an
     * initial sorting status of 1 and a comparator chosen by its column type.
     */
    public ShrinkAdvRecommendationsBean(String sessionId,
                                        String target, String type, Locale locale,String pageName)
    {
        super(m_colTypes,m_colItemCount,sessionId);

        m_target = target;
        m_type = type;
        m_locale = locale;
        m_pageName = pageName;

        // get the resource bundle
        m_resources = ResourceBundle.getBundle(ShrinkAdvMsg.class.getName(), locale);

        m_numberFormat = NumberFormat.getNumberInstance(locale);
        m_numberFormat.setMinimumFractionDigits(2);
        m_numberFormat.setMaximumFractionDigits(2);

        /** Store the column names in the m_colNames[] array */
        setColumnNames(m_colNames);
		for(int i = 0; i < m_colNames.length; i++) {
          setColumnSortingStatus(i, 1);
          // Type-1 columns (indices 3 to 6) compare numerically; all other columns use the string
          // comparator.
          if (m_colTypes[i] == 1) {
              setComparator(i, new ShrinkAdvUIDComparatorNumeric(i));
			} else {
              // String comparisons according to message property string names
              setComparator(i, new ShrinkAdvUIDComparatorString(i));
          }
        }
    }

    /**
     * Rebuilds the number format for the new locale with the same two-digit rule; the resource
     * bundle keeps the locale it was loaded with.
     */
    public void setLocale(Locale l){
        m_locale = l;
        m_numberFormat = NumberFormat.getNumberInstance(l);
        m_numberFormat.setMinimumFractionDigits(2);
        m_numberFormat.setMaximumFractionDigits(2);
    }


    private String getContextPath(){
      return m_contextPath;
    }
    /**
     * Must be set before tablespace links are rendered, because getTablespaceURL prepends this
     * value to the page path.
     */
    public void setContextPath(String contextPath){
      m_contextPath = contextPath;
    }
    /**
     * True only when the page name equals one of two entries of DBJobParams.pageNames; a null page
     * name gives false.
     */
    public boolean getShowTaskInformation()  {
       if(m_pageName!=null && (m_pageName.equals(DBJobParams.pageNames[117]) ||
                               m_pageName.equals(DBJobParams.pageNames[120]) ))
         return true;
       else
         return false;
    }

    /**
     * Reloads the table from an advisor task's INFORMATION findings that have actions attached,
     * applying the search filters held by shrinkAdvBean. It also adds each kept row's reclaimable
     * megabytes into tsInfo per tablespace. There is no row cap and it returns null on every path;
     * a null or empty taskId leaves an empty table.
     */
    public String initRecommendations(
	PageInfo pageInfo, 
	Hashtable errorInfo, 
	String taskId, 
	HashMap tsInfo, 
	ShrinkAdvBean shrinkAdvBean) 
        throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        EMConnection conn = null;

        String retval = null;

        String sQLString = null;

        String empty = "";

        Object errorPos = null;

        HttpServletRequest req = pageInfo.getServletRequest();
   
        // Selection entries are indices into the old rows, so the selection is cleared together
        // with the row vector. Both happen before the taskId check, so even an early return leaves
        // an empty table with no selection.
        m_selectedRowsList = new ArrayList();  //Mark a new page load

        rows = new Vector();
    
        if ((taskId == null) || taskId.equals(empty)) {
            return retval;
        }

        try {
            // prepare & execute the sql statement

            conn = getEMConnection(pageInfo);

            // convert search key
            String search_schema = SearchKeyUtils.convertSearchKey(shrinkAdvBean.getSearchSchema());
            // Schema, object and partition keys go through SearchKeyUtils.convertSearchKey before
            // being bound to LIKE placeholders; the tablespace value is bound exactly as the bean
            // returns it.
            String search_segment_name = SearchKeyUtils.convertSearchKey(shrinkAdvBean.getSearchObjectName());
            String partition_name = SearchKeyUtils.convertSearchKey(shrinkAdvBean.getSearchPartitionName());
            String search_tablespace_name = shrinkAdvBean.getSearchTablespace();
            String search_size = shrinkAdvBean.getSearchSize();
            // An empty size filter becomes 0, and 0 switches the size test below off.
            if (search_size == null || search_size.equals("")) {
              search_size = "0";
            }
            float f_search_size = 0;
            // Parsed with the locale format, so "1.5" in English or "1,5" in German both give 1.5
            // megabytes. A ParseException is only logged and leaves 0, which means no size
            // filtering.
            try {
              f_search_size = (m_numberFormat.parse(search_size)).floatValue() ;
            } catch(ParseException pe) {
              s_log.error(pe.getMessage());
            }

            // A non-numeric task id throws NumberFormatException here, before any statement is
            // prepared. The query below joins findings, objects and actions of the task on task
            // and object id and keeps INFORMATION findings. It truncates names to 31 characters
            // and action texts to 300, and filters owner, segment and tablespace with LIKE on
            // placeholders 2 to 4.
            int taskid = Integer.parseInt(taskId);

            //prepare the basic sql statement
            sQLString =

             " select fnd.message message," +
             "  fnd.more_info," +
             "  obj.type type," +
             "  substr(obj.attr1, 1, 31) owner," +
             "  substr(obj.attr2, 1, 31) segname," +
             "  substr(obj.attr3, 1, 31) partname," +
             "  substr(to_char(obj.attr4), 1, 31) tablespace_name," +
             "  act.command_id," +
             "  substr(act.attr1, 1, 300) action," +
             "  substr(act.attr2, 1, 300) action2," +
             "  substr(act.attr3, 1, 300) action3 " +
             " from dba_advisor_findings fnd, " +
             " dba_advisor_objects obj, " +
             " dba_advisor_actions act " +
             " where fnd.task_id = ? " +
             " and fnd.task_id = obj.task_id and fnd.object_id = obj.object_id " +
             " and fnd.type = 'INFORMATION' " +
             " and obj.task_id = act.task_id " +
             " and obj.object_id = act.object_id " +
             " and obj.attr1 LIKE ? " +
             " and obj.attr2 LIKE ? " +
             " and obj.attr4 LIKE ? ";

             // The partition clause is appended, and placeholder 5 bound, under the same non-empty
             // test, so the statement's placeholders and the bound values always match; an empty
             // partition search leaves partitions unfiltered.
             if ((shrinkAdvBean.getSearchPartitionName() != null) && !shrinkAdvBean.getSearchPartitionName().equals(empty)) {
                  StringBuffer buf = new StringBuffer(sQLString);
                  buf.append("and obj.attr3 LIKE ? ");
                  sQLString = buf.toString();
              }

             stmt = conn.prepareStatement(sQLString);

             stmt.setInt(1, taskid);
             stmt.setString(2, search_schema);
             stmt.setString(3, search_segment_name);
             stmt.setString(4, search_tablespace_name);
             if ((shrinkAdvBean.getSearchPartitionName() != null) && !shrinkAdvBean.getSearchPartitionName().equals(empty)) {
               stmt.setString(5, partition_name);
             }


              //Execute the statement
              rs = stmt.executeQuery();

              //Retrieve the result and populate the const vector
              int rowIndex = 0;
   
              // Column positions are resolved once by alias before the loop, so renaming an alias
              // in the query needs the same change here.
              int ts_name_colIndex = rs.findColumn("tablespace_name");
              int owner_colIndex = rs.findColumn("owner");
              int seg_name_colIndex = rs.findColumn("segname");
              int part_name_colIndex = rs.findColumn("partname");
              int object_type_colIndex = rs.findColumn("type");

              int detail_colIndex = rs.findColumn("more_info");
              int message_colIndex = rs.findColumn("message");
			  int command_id_colIndex = rs.findColumn("command_id");
              int action_colIndex = rs.findColumn("action");
              int action2_colIndex = rs.findColumn("action2");
              int action3_colIndex = rs.findColumn("action3");

              while ((rs != null) && rs.next()) {

                  String detail = rs.getString(detail_colIndex);

                  // Starts as three nulls. parseSpaceAdvInfo replaces it only for non-empty
                  // more_info, and any of its three megabyte values (used, allocated, reclaimable)
                  // may still be null.
                  Float[] fa = new Float[3];

                  if(detail != null && !detail.equals(""))
                      // Parse spaceadv detail string 
                      fa = ShrinkAdvRecommendationsBean.parseSpaceAdvInfo(detail);
                  
                  // A missing reclaimable value counts as 0. The test below keeps a row when no
                  // size filter is set, when reclaimable space is 0 or unknown, or when it is
                  // strictly larger than the filter: with a filter of 10, rows reclaiming 12.0
                  // pass, while rows reclaiming 10.0 or 4.5 are dropped.
                  float f_reclaimable = 0;

                  if (fa[2] != null) {
                    f_reclaimable = fa[2].floatValue();
                  }
              
                  // Check for the size option
		  if( (f_search_size == 0) || 
		      (f_reclaimable == 0) || 
		      (f_reclaimable > f_search_size) )
		  {
			  // The row is appended first and then filled through rowIndex - 1, its position at
			  // load time. Rows that fail the filter take no index, so positions stay dense from
			  // 0.
			  addRows(1);
			  rowIndex++;

			  String tablespaceName = rs.getString(ts_name_colIndex);
			  String owner = rs.getString(owner_colIndex);
			  String segname = rs.getString(seg_name_colIndex);
			  String partname = rs.getString(part_name_colIndex);
			  // A partitioned segment is shown as segment.partition, so EMP with partition P1
			  // becomes EMP.P1; getDBObject later splits this name at the first dot.
			  if (partname != null && !partname.equals(empty)) {
				 segname = new StringBuffer().append(segname).append(".").append(partname).toString();
			 }
			  String object_type = rs.getString(object_type_colIndex);

			  // rs.getInt returns 0 for a NULL command_id, which matches neither 36 nor 37 and
			  // leaves ACTIONS unset.
			  int command_id = rs.getInt(command_id_colIndex);
			  String msgkey = rs.getString(message_colIndex);
			  String vAction = rs.getString(action_colIndex);
			  String vAction2 = rs.getString(action2_colIndex);
			  String vAction3 = rs.getString(action3_colIndex);
				setDataAt(rowIndex-1, TABLESPACES_NAME, tablespaceName);
			  setDataAt(rowIndex - 1, SCHEMA_NAME, owner); // String
			  setDataAt(rowIndex - 1, OBJECT_NAME, segname); // String
			  setDataAt(rowIndex - 1, OBJECT_TYPE, object_type); // String
			  setDataAt(rowIndex - 1, USED_SIZE, fa[0]);
			  setDataAt(rowIndex - 1, SIZE, fa[1]);
			  setDataAt(rowIndex - 1, WASTED_SPACE, fa[2]);
			  setDataAt(rowIndex - 1, COMMAND_ID, new Integer(command_id));
			  
			  // Command id 36 labels the row with the SHRINK text and 37 with REORGANIZE; the
			  // flags set here feed hasNoShrinkRecommendations and hasNoReorgRecommendations in
			  // selectValue.
			  if(command_id==36)
			  {					
              m_hasShrinkRecommendations = true;
              setDataAt(rowIndex - 1, ACTIONS, m_resources.getString("SHRINK"));
			  }
			  else if(command_id==37)
			  {
					m_hasReorgRecommendations = true;
					setDataAt(rowIndex - 1, ACTIONS, m_resources.getString("REORGANIZE"));
			  }
			  // The three action texts are stored verbatim; the generateShrinkSQL methods later
			  // return them as the statements to run.
			  setDataAt(rowIndex - 1, ACTION, vAction); // String
			  setDataAt(rowIndex - 1, ACTION2, vAction2); // String
			  setDataAt(rowIndex - 1, ACTION3, vAction3); // String
			  // OBJECT_ID keeps the load position with the row after sort reorders storage;
			  // getRowId uses it to find the row again.
			  setDataAt(rowIndex - 1, OBJECT_ID, new Integer(rowIndex - 1));
          
			 Float tsTotal_temp = fa[1]; //allocated space
			  Float reclaim_size = fa[2]; //reclaim space

			  // tsInfo totals change only for rows with a known reclaimable size. Entries are
			  // keyed by tablespace name, so rows with a null name gather under the null key.
			  if ((tsInfo != null) && (reclaim_size != null) ) {

				  // Update the ts info hashmap
				  TablespaceTotalInfo tsInfo2 = (TablespaceTotalInfo) tsInfo.get(tablespaceName);

				  // The first row of a tablespace creates its entry, and later rows add to it: 3.0
				  // and then 2.5 megabytes give 5.5. A stored null total is replaced by the new
				  // value instead of being added to.
				  if (tsInfo2 == null) {
					  tsInfo2 = new TablespaceTotalInfo();
					  tsInfo2.setTablespaceName(tablespaceName);
					  tsInfo2.setReclaimableSize(reclaim_size);
					  tsInfo.put(tablespaceName,tsInfo2);
				  }
				  else{
					  Float prev_reclaim_size = tsInfo2.getReclaimableSize();
					  Float f = null;

					  if (prev_reclaim_size == null) {
						  f = reclaim_size;
					  } else {
						  float f2 = prev_reclaim_size.floatValue() + reclaim_size.floatValue();
						  f = new Float(f2);
					  }

					  tsInfo2.setReclaimableSize(f);

					  tsInfo.put(tablespaceName, tsInfo2);
				  }
			  }
			}
        }

        // Sorting runs once, after every row is loaded, on WASTED_SPACE with flag false. A
        // SQLException skips it, because the finally block below only closes resources.
        sort(WASTED_SPACE,false);

        } finally {
            // Runs on success and on failure alike, so a failed query still releases the statement
            // and result set.
            JDBCUtil.close(stmt, rs);
        }

        return retval;
    }

    
    /**
     * Looks up the table and column that own a LOB segment, matched on owner, segment name and
     * tablespace. It returns {table, column}. With no match both entries stay null, and with
     * several matches the last row wins. A SQLException is logged and the partly filled array is
     * still returned.
     */
    public String[] getLobInfo(PageInfo pageInfo,String owner, 
		String segm, 
		String tsp)
    {

        PreparedStatement stmt = null;
        ResultSet rs = null;
        EMConnection conn = null;

        String sQLString = null;

        Object errorPos = null;

        HttpServletRequest req = pageInfo.getServletRequest();
        String[] nameArray = new String[2];
        try {
            // prepare & execute the sql statement

            conn = getEMConnection(pageInfo);

            sQLString = "select table_name, column_name " +
							"from dba_lobs " +
							"where owner=? and segment_name=? and tablespace_name=?";

            stmt = conn.prepareStatement(sQLString);

            stmt.setString(1, owner);
            stmt.setString(2, segm);
            stmt.setString(3, tsp);

            //Execute the statement
            rs = stmt.executeQuery();

            int table_name_colIndex = rs.findColumn("table_name");
            int column_name_colIndex = rs.findColumn("column_name");

            int rowIndex = 0;

            while ((rs != null) && rs.next()) 
			{
				nameArray[0] = rs.getString(table_name_colIndex);
				nameArray[1] = rs.getString(column_name_colIndex);
			}
        } 
		catch(SQLException ex)
		{
			s_log.error(ex.getMessage());
		}
		finally 
		{
	         JDBCUtil.close(stmt, rs);
        }
        return nameArray;
    }

    /**
     * Same pattern as getLobInfo for one LOB partition, matched on table owner, LOB name, LOB
     * partition name and tablespace. The result is {table, column, partition_name}: nulls when
     * nothing matches, the last match when several rows match.
     */
    public String[] getLobPartitionInfo(PageInfo pageInfo,String owner, 
													    String segname, 
		 											String part_name,
	  			                                        String tsp)
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        EMConnection conn = null;

        String sQLString = null;

        Object errorPos = null;

        HttpServletRequest req = pageInfo.getServletRequest();
        String[] nameArray = new String[3];

        try {
            // prepare & execute the sql statement

            conn = getEMConnection(pageInfo);
            
            sQLString = "select table_name, column_name, partition_name " +
							"from dba_lob_partitions " +
							"where table_owner = ? and lob_name = ? and lob_partition_name = ? and tablespace_name = ? ";

            stmt = conn.prepareStatement(sQLString);

            stmt.setString(1, owner);
            stmt.setString(2, segname);
            stmt.setString(3, part_name);
            stmt.setString(4, tsp);
            //Execute the statement
            rs = stmt.executeQuery();

            int table_name_colIndex = rs.findColumn("table_name");
            int column_name_colIndex = rs.findColumn("column_name");
            int partition_name_colIndex = rs.findColumn("partition_name");

            int rowIndex = 0;

			while ((rs != null) && rs.next()) 
			{
				nameArray[0] = rs.getString(table_name_colIndex);
				nameArray[1] = rs.getString(column_name_colIndex);
				nameArray[2] = rs.getString(partition_name_colIndex);
			}
        } 
		catch(SQLException ex)
		{
			s_log.error(ex.getMessage());
		}
		finally 
		{
	         JDBCUtil.close(stmt, rs);
        }

        return nameArray;
    }

    /**
     * For a LOB subpartition, joins the subpartition row to its parent LOB partition on owner,
     * table, column, LOB name and LOB partition name to obtain the parent's partition_name. The
     * result layout and the failure handling match getLobPartitionInfo.
     */
    public String[] getLobSubPartitionInfo(PageInfo pageInfo,String owner, 
														        String segname, 
  	                                                            String subpart_name,
                                                              String tsp)
    {
        
	PreparedStatement stmt = null;
        ResultSet rs = null;
        EMConnection conn = null;

        String sQLString = null;

        Object errorPos = null;

        HttpServletRequest req = pageInfo.getServletRequest();
     
        String[] nameArray = new String[3];
        try {
            // prepare & execute the sql statement

            conn = getEMConnection(pageInfo);
            
            sQLString = " select sp.table_name, sp.column_name, " +
						" p.partition_name " +
						" from dba_lob_subpartitions sp, dba_lob_partitions p " +
						"  where sp.table_owner = ? and sp.lob_name = ? " +
                        " and sp.lob_subpartition_name = ? " +
						" and sp.tablespace_name = ? " +
						" and sp.table_owner = p.table_owner " +
						" and sp.table_name = p.table_name " +
						" and sp.column_name = p.column_name " +
						" and sp.lob_name = p.lob_name " +
						" and sp.lob_partition_name = p.lob_partition_name";

            stmt = conn.prepareStatement(sQLString);

            stmt.setString(1, owner);
            stmt.setString(2, segname);
            stmt.setString(3, subpart_name);
            stmt.setString(4, tsp);

            //Execute the statement
            rs = stmt.executeQuery();

            int table_name_colIndex = rs.findColumn("table_name");
            int column_name_colIndex = rs.findColumn("column_name");
            int partition_name_colIndex = rs.findColumn("partition_name");

            int rowIndex = 0;

          
			while ((rs != null) && rs.next()) 
			{
				nameArray[0] = rs.getString(table_name_colIndex);
				nameArray[1] = rs.getString(column_name_colIndex);
				nameArray[2] = rs.getString(partition_name_colIndex);
			}			
        } 
		catch(SQLException ex)
		{
			s_log.error(ex.getMessage());
		}
		finally 
		{
	         JDBCUtil.close(stmt, rs);
        }

        return nameArray;
    }

    /**
     * Reads the number that precedes the phrase "percent chained": "12.5 percent chained rows"
     * gives 12.5. It returns null when the phrase is absent. If the text before the phrase is not
     * a plain number, Float.valueOf throws NumberFormatException to the caller.
     */
    public Float parseRowChainingInfo(String detail_str)
    {
        int pos = detail_str.indexOf("percent chained");
        Float fa = null;
        float f_chained;

        if (pos >= 0){
            f_chained = Float.valueOf(detail_str.substring(0,pos).trim()).floatValue();
            fa = new Float(f_chained);
        }

        return fa;
    }

    /**
     * Pulls three byte counts out of free-form detail text and returns them in megabytes as {used,
     * allocated, reclaimable}. For each label the value is the text between the first colon after
     * the label and the next colon, so the value must be followed by another colon. A slot stays
     * null when its label, either colon, or a parseable number is missing.
     */
    public static Float[] parseSpaceAdvInfo(String detail_str)
    {

        int pos1, pos2, pos3;
        String sTmp;
        float f = 0;

        Float[] fa = new Float[3];
        fa[0] = fa[1] = fa[2] = null;

        //Parse used space from the detail string
        pos1 = detail_str.indexOf("Used Space");

        if (pos1 >= 0) {
            // For example, "Used Space: 2097152: ..." yields " 2097152"; parseFloat accepts the
            // surrounding blanks, and 2097152 / 1024 / 1024 gives 2.0.
            pos2 = detail_str.indexOf(":", pos1 + "Used Space".length());
            pos3 = detail_str.indexOf(":", pos2 + 1);
            // Testing pos2 > 0 also guards the pos3 search, which after a failed pos2 of -1 would
            // start at 0 and could find an unrelated colon.
            if (pos2 > 0 && pos3 > 0) {
                sTmp = detail_str.substring(pos2 + 1, pos3);
                try {
                    f = (Float.parseFloat(sTmp))/(float)1024/(float)1024;
                    fa[0] = new Float(f);
                } catch (NumberFormatException ne) {
                    fa[0] = null;
                }
            }
        }

        //Parse allocated space from the detail string
        pos1 = detail_str.indexOf("Allocated Space");

        if (pos1 >= 0) {
            pos2 = detail_str.indexOf(":", pos1 + "Allocated Space".length());
            pos3 = detail_str.indexOf(":", pos2 + 1);
            if (pos2 > 0 && pos3 > 0) {
                sTmp = detail_str.substring(pos2 + 1, pos3);
                try {
                    f = (Float.parseFloat(sTmp))/(float)1024/(float)1024;
                    fa[1] = new Float(f);
                } catch (NumberFormatException ne) {
                    fa[1] = null;
                }
            }
        }

        //Parse reclaimable space from the detail string
        pos1 = detail_str.indexOf("Reclaimable Space");

        // The loaders compare this reclaimable slot against the user's size filter and total it
        // per tablespace.
        if (pos1 >= 0) {
            pos2 = detail_str.indexOf(":", pos1 + "Reclaimable Space".length());
            pos3 = detail_str.indexOf(":", pos2 + 1);
            if (pos2 > 0 && pos3 > 0) {
                sTmp = detail_str.substring(pos2 + 1, pos3);
                try {
                    f = (Float.parseFloat(sTmp))/(float)1024/(float)1024;
                    fa[2] = new Float(f);
                } catch (NumberFormatException ne) {
                    fa[2] = null;
                }
            }
        }

        return fa;
    }

    /**
     * Maps a row's OBJECT_ID back to its current storage index after sorting, scanning only the
     * displayed block. The scan starts at getStartIndex() - 1 and covers getBlockSize() rows, so
     * the start index is taken as 1-based: start 11 with block size 10 checks indices 10 to 19. It
     * returns -1 when the id is not in that block.
     */
    public int getRowId(int id){
    	
    	int startIndex = getStartIndex();
    	int endIndex =  startIndex - 1 + getBlockSize(); 
    	for(int i = startIndex - 1; i < endIndex ; i++){
    		int row_id = ((Integer)getDataAt(i, OBJECT_ID)).intValue();
    		if (row_id == id)
    			return i;
    	}
    	return -1;
    }
    
    /**
     * Reloads the table from an advisor task's PROBLEM findings, without the actions join, and
     * parses both sizes and the chained-row percentage from more_info. Filters match
     * initRecommendations, except that the partition condition is always present and also accepts
     * objects with no partition attribute. It keeps at most 2000 rows that pass the size filter;
     * the next one puts a formatted RESULTSET_SIZE_EXCEEDED message under mainText in errorInfo
     * and the method returns "warning", otherwise it returns null.
     */
    public String initFindings(
	PageInfo pageInfo, 
	Hashtable errorInfo, 
	String taskId, 
	ShrinkAdvBean shrinkAdvBean)
      throws SQLException
  {
      PreparedStatement stmt = null;
      ResultSet rs = null;

      String retval = null;

      String sQLString = null;

      String empty = "";

      Object errorPos = null;

    HttpServletRequest req = pageInfo.getServletRequest();

    m_selectedRowsList = new ArrayList();  //Mark a new page load
    
    rows = new Vector();
    
      if ((taskId == null) || taskId.equals(empty)) {
          return retval;
      }

      try {

          EMConnection conn = getEMConnection(pageInfo);

          // convert search key
          String search_schema = SearchKeyUtils.convertSearchKey(shrinkAdvBean.getSearchSchema());
          String search_segment_name = SearchKeyUtils.convertSearchKey(shrinkAdvBean.getSearchObjectName());
          String partition_name = SearchKeyUtils.convertSearchKey(shrinkAdvBean.getSearchPartitionName());
          String search_tablespace_name = shrinkAdvBean.getSearchTablespace();
          String search_size = shrinkAdvBean.getSearchSize();
          
          if (search_size == null || search_size.equals("")) {
            search_size = "0";
          }
          float f_search_size = 0;
          try {
            f_search_size = (m_numberFormat.parse(search_size)).floatValue() ;
          } catch(ParseException pe) {
            s_log.error(pe.getMessage());
          }

		  int taskid = Integer.parseInt(taskId);
		  
		  //prepare the basic sql statement
		sQLString = 
				" select fnd.message message," +
				"  fnd.more_info," +
				"  obj.type type," +
				"  substr(obj.attr1, 1, 31) owner," +
				"  substr(obj.attr2, 1, 31) segname," +
				"  substr(obj.attr3, 1, 31) partname," +
				"  substr(to_char(obj.attr4), 1, 31) tablespace_name " +
				" from dba_advisor_findings fnd, " +
				" dba_advisor_objects obj " +
				" where fnd.task_id = ? " +
				" and fnd.type = 'PROBLEM' " +
				" and fnd.task_id = obj.task_id and fnd.object_id = obj.object_id " +
				" and obj.attr1 LIKE ? " + 
				" and obj.attr2 LIKE ? " +
				" and (obj.attr3 IS NULL or obj.attr3 LIKE ? ) " +
				" and obj.attr4 LIKE ?";

		 stmt = conn.prepareStatement(sQLString);

          stmt.setInt(1, taskid);
          stmt.setString(2, search_schema);
          stmt.setString(3, search_segment_name);
          // Placeholder 4 is always bound, because this query always carries the partition
          // condition; the pattern an empty partition search produces is whatever convertSearchKey
          // returns.
          stmt.setString(4, partition_name);
          stmt.setString(5, search_tablespace_name);

          //Execute the statement
          rs = stmt.executeQuery();

          //Retrieve the result and populate the const vector
          int rowIndex = 0;

          int ts_name_colIndex = rs.findColumn("tablespace_name");
          int owner_colIndex = rs.findColumn("owner");
          int seg_name_colIndex = rs.findColumn("segname");
          int part_name_colIndex = rs.findColumn("partname");
          int object_type_colIndex = rs.findColumn("type");          

          int detail_colIndex = rs.findColumn("more_info");
          int message_colIndex = rs.findColumn("message");

          while ((rs != null) && rs.next()) {

              String detail = rs.getString(detail_colIndex);

              Float[] fa = new Float[3];
              Float chained = null;
              if(detail != null && !detail.equals("")){
                 // Parse spaceadv detail string 
                 fa = ShrinkAdvRecommendationsBean.parseSpaceAdvInfo(detail);
 				 // The chained percentage is parsed only from non-empty detail text and stays null
 				 // otherwise.
 				 chained = parseRowChainingInfo(detail);
			  }
                 float f_reclaimable = 0;

              if (fa[2] != null) {
                f_reclaimable = fa[2].floatValue();
              }
              
              // Check for the size option
              if( (f_search_size == 0) || (f_reclaimable == 0)
                || (f_reclaimable > f_search_size)) {
                 // rowIndex counts only rows that pass the size filter, so the cap applies to kept
                 // rows. The cap is checked before addRows, so the 2001st kept row is never
                 // stored.
                 rowIndex++;
         		 // Restrict the number of rows shown
          		 if( (rowIndex) <= 2000) 
				 {
           		   addRows(1);
  
					 String tablespaceName = rs.getString(ts_name_colIndex);
					 String owner = rs.getString(owner_colIndex);
					 String segname = rs.getString(seg_name_colIndex);
					 String partname = rs.getString(part_name_colIndex);
					 if (partname != null && !partname.equals(empty)) {
						 segname = new StringBuffer().append(segname).append(".").append(partname).toString();
					 }
					 String object_type = rs.getString(object_type_colIndex);
					 String msgkey = rs.getString(message_colIndex);

					 setDataAt(rowIndex - 1, TABLESPACES_NAME, tablespaceName);
					 setDataAt(rowIndex - 1, SCHEMA_NAME, owner); // String
					 setDataAt(rowIndex - 1, OBJECT_NAME, segname); // String
					 setDataAt(rowIndex - 1, OBJECT_TYPE, object_type); // String
					 setDataAt(rowIndex - 1, USED_SIZE, fa[0]);
					 setDataAt(rowIndex - 1, SIZE, fa[1]);
					 setDataAt(rowIndex - 1, WASTED_SPACE, fa[2]);
					 setDataAt(rowIndex - 1, CHAINED_ROWS, chained);
					 setDataAt(rowIndex - 1, OBJECT_ID, new Integer(rowIndex - 1));			 
				 } else	 {			 	
						// Both message arguments are the cap value 2000. Loading stops at the
						// first excess row, so in that case the table holds exactly 2000 rows.
						String warningMsg1 = shrinkAdvBean.getMessage("RESULTSET_SIZE_EXCEEDED");
						String args1[] = { (Integer.toString(2000)), 
										   (Integer.toString(2000)) };
						MessageFormat msg1 = new MessageFormat(warningMsg1);
						errorInfo.put("mainText", msg1.format(args1));
						retval = "warning";
						break;			 
				 }
              }
          }
          // Rows are sorted by WASTED_SPACE with flag false, as in initRecommendations.
          sort(WASTED_SPACE,false);

      } finally {
          JDBCUtil.close(stmt, rs);
      }

      return retval;

  }





  /**
   * Reloads the table directly from the dbms_space.asa_recommendations table function, whose three
   * flags are bound from the boolean arguments as "TRUE" or "FALSE". The tablespace must match
   * exactly, schema and segment match by LIKE, and SQL applies the size filter on raw bytes. With
   * limit_rows true, the 2001st row stops loading with the same warning as initFindings; otherwise
   * every row is loaded and null is returned.
   */
  public String initAllRecsOrFindings(
	PageInfo pageInfo, 
	boolean show_recs_flag, 
	boolean show_findings_flag, 
	boolean limit_rows, 
	Hashtable errorInfo, 
	ShrinkAdvBean shrinkAdvBean)
      throws SQLException
  {
      PreparedStatement stmt = null;
      ResultSet rs = null;

	String retval = null;

      String sQLString = null;

      Object errorPos = null;

     
      m_selectedRowsList = new ArrayList();  //Mark a new page load
      
      rows = new Vector();

      
      try {

          // convert search key
          String search_schema = SearchKeyUtils.convertSearchKey(shrinkAdvBean.getSearchSchema());
          String search_segment_name = SearchKeyUtils.convertSearchKey(shrinkAdvBean.getSearchObjectName());
          String partition_name = SearchKeyUtils.convertSearchKey(shrinkAdvBean.getSearchPartitionName());
          String search_tablespace_name = shrinkAdvBean.getSearchTablespace();
          String search_size = shrinkAdvBean.getSearchSize();
          if (search_size == null || search_size.equals("")) {
            search_size = "0";
          }
          float f_search_size = 0;
          try {
            // Users enter megabytes, while reclaimable_space is compared in bytes, so 1.5 becomes
            // 1.5 * 1024 * 1024 = 1572864. The conversion sits inside the try, so a parse failure
            // leaves 0, and the SQL ">= 0" then keeps every row with a non-null reclaimable_space.
            f_search_size = (m_numberFormat.parse(search_size)).floatValue() ;
            // f_real_size in bytes
            f_search_size = f_search_size * 1024 * 1024;
          } catch(ParseException pe) {
            s_log.error(pe.getMessage());
          }
          EMConnection conn = getEMConnection(pageInfo);

          sQLString = 

           "SELECT tablespace_name, " +
           "segment_owner, " +
           "segment_name, " +
           "segment_type, " +
		   "partition_name, " +
           "allocated_space, " +
           "used_space, " +
           "reclaimable_space, " +
           "chain_rowexcess, " +
           "c1, "+
           "c2, "+
           "c3, "+
           "recommendations, " +
           "mesg_id " +
           "FROM table(dbms_space.asa_recommendations(?, ?, ?))" +
		   "WHERE tablespace_name = ? and " +
           "segment_owner LIKE ? and " +
           "segment_name LIKE ? and " +
           "reclaimable_space >= ? ";

// As in initRecommendations, the partition clause and placeholder 8 are added together, only for a
// non-empty partition search.
if ((shrinkAdvBean.getSearchPartitionName() != null) && !shrinkAdvBean.getSearchPartitionName().equals("")) {
                  StringBuffer buf = new StringBuffer(sQLString);
                  buf.append("and partition_name LIKE ? ");
                  sQLString = buf.toString();
              }		   
		   
		   stmt = conn.prepareStatement(sQLString);

          // Boolean.toString gives "true" or "false", and upper-casing yields the same
          // "TRUE"/"FALSE" form as the literals in initAllRowChainingFindings.
          stmt.setString(1, (new Boolean(show_recs_flag)).toString().toUpperCase());
          stmt.setString(2, (new Boolean(show_findings_flag)).toString().toUpperCase());
          stmt.setString(3, (new Boolean(limit_rows)).toString().toUpperCase());
          stmt.setString(4, search_tablespace_name);
          stmt.setString(5, search_schema);
          stmt.setString(6, search_segment_name);
          stmt.setFloat(7, f_search_size);

          if ((shrinkAdvBean.getSearchPartitionName() != null) && !shrinkAdvBean.getSearchPartitionName().equals("")) {
           stmt.setString(8, partition_name);
       }
          //Execute the statement
          rs = stmt.executeQuery();

          //Retrieve the result and populate the const vector
          int rowIndex = 0;

          int ts_name_colIndex = rs.findColumn("tablespace_name");
          int owner_colIndex = rs.findColumn("segment_owner");
          int seg_name_colIndex = rs.findColumn("segment_name");
          int part_name_colIndex = rs.findColumn("partition_name");
          int object_type_colIndex = rs.findColumn("segment_type");
          int allocated_colIndex = rs.findColumn("allocated_space");
          int used_colIndex = rs.findColumn("used_space");
          int reclaimable_colIndex = rs.findColumn("reclaimable_space");
          int row_excess_colIndex = rs.findColumn("chain_rowexcess");
          int recommendation_colIndex = rs.findColumn("recommendations");
          int mesg_id_colIndex = rs.findColumn("mesg_id");
          int c1_colIndex = rs.findColumn("c1");
          int c2_colIndex = rs.findColumn("c2");
          int c3_colIndex = rs.findColumn("c3");

          String sTmp;

          while ((rs != null) && rs.next()) {
              // Every fetched row is counted here, because the size filter has already run in SQL.
              rowIndex++;
              
              // Restrict the number of rows shown
              if( !limit_rows || ( (rowIndex) <= 2000 )) {
               addRows(1);

               String tablespaceName = rs.getString(ts_name_colIndex);
               String owner = rs.getString(owner_colIndex);
            
               String segname = rs.getString(seg_name_colIndex);
               String partname = rs.getString(part_name_colIndex);               
			   if ( partname != null && !partname.equals("") ){
                   segname = new StringBuffer().append(segname).append(".").append(partname).toString();
               }
			   String object_type = rs.getString(object_type_colIndex);

               // Sizes arrive in bytes and are stored in megabytes, so 3145728 becomes 3.0; a NULL
               // or empty column leaves the cell null.
               sTmp = rs.getString(allocated_colIndex);
               Float allocated_size = null;
               if(sTmp != null && !sTmp.equals("")){
                   allocated_size = new Float(Float.parseFloat(sTmp)/(float)1024/(float)1024);
               }

               sTmp = rs.getString(used_colIndex);
               Float used_size = null;
               if(sTmp != null && !sTmp.equals("")){
                   used_size = new Float(Float.parseFloat(sTmp)/(float)1024/(float)1024);
               }

               sTmp = rs.getString(reclaimable_colIndex);
               Float reclaim_size = null;
               if(sTmp != null && !sTmp.equals("")){
                   reclaim_size = new Float(Float.parseFloat(sTmp)/(float)1024/(float)1024);
               }
               
               sTmp = rs.getString(row_excess_colIndex);
               Float row_excess = null;
               // A row excess of "0" is stored as null, so the chained-rows cell shows nothing
               // instead of 0.
               if(sTmp != null && !sTmp.equals("") && !sTmp.equals("0")){
                   row_excess = Float.valueOf(sTmp);
               }
               String vAction = rs.getString(c1_colIndex);
               String vAction2 = rs.getString(c2_colIndex);
               String vAction3 = rs.getString(c3_colIndex);
               
               String recommendation = rs.getString(recommendation_colIndex);
               String mesg_id = rs.getString(mesg_id_colIndex);

               setDataAt(rowIndex - 1, TABLESPACES_NAME, tablespaceName);
               setDataAt(rowIndex - 1, SCHEMA_NAME, owner); // String
               setDataAt(rowIndex - 1, OBJECT_NAME, segname); // String
               setDataAt(rowIndex - 1, OBJECT_TYPE, object_type); // String
               setDataAt(rowIndex - 1, CHAINED_ROWS, row_excess);
               // Size cells are filled only for rows without row chaining, so a chained-row entry
               // carries its chained count but no sizes.
               if(row_excess==null)
	            {
                    setDataAt(rowIndex - 1, USED_SIZE, used_size);
	                setDataAt(rowIndex - 1, SIZE, allocated_size);
	                setDataAt(rowIndex - 1, WASTED_SPACE, reclaim_size);
	            }

               setDataAt(rowIndex - 1, ACTION, vAction); // String
               setDataAt(rowIndex - 1, ACTION2, vAction2); // String
               setDataAt(rowIndex - 1, ACTION3, vAction3); // String
               // mesg_id takes the place of command_id from the task-based loaders. It becomes
               // COMMAND_ID, chooses the SHRINK or REORGANIZE label for 36 or 37, and is also
               // stored as the TASK_NAME text. A null or empty mesg_id leaves COMMAND_ID and
               // ACTIONS unset, and a non-numeric one throws NumberFormatException.
               if ((mesg_id != null) && !mesg_id.equals("")) {               			   
				   setDataAt(rowIndex - 1, COMMAND_ID, Integer.valueOf(mesg_id));
               }
               if((mesg_id!=null)&&!mesg_id.equals(""))
				{
				 int imesg_id = Integer.parseInt(mesg_id)	;
				 if(imesg_id==36)
				  {					
				  m_hasShrinkRecommendations = true;
					setDataAt(rowIndex - 1, ACTIONS, m_resources.getString("SHRINK"));
				  }
				 else if(imesg_id==37)
					{
					  m_hasReorgRecommendations = true;
					  setDataAt(rowIndex - 1, ACTIONS, m_resources.getString("REORGANIZE"));
					}
				}

				setDataAt(rowIndex - 1, TASK_NAME, mesg_id);
               setDataAt(rowIndex - 1, OBJECT_ID, new Integer(rowIndex - 1));			 
           } else if (limit_rows) {
              String warningMsg1 = shrinkAdvBean.getMessage("RESULTSET_SIZE_EXCEEDED");
          	  String args1[] = { (Integer.toString(2000)), 
              			   (Integer.toString(2000)) };
	          MessageFormat msg1 = new MessageFormat(warningMsg1);
              errorInfo.put("mainText", msg1.format(args1));
              retval = "warning";
              break;
          }
          }
          sort(WASTED_SPACE,false);

      } finally {
          JDBCUtil.close(stmt, rs);
      }

      return retval;
  }

  /**
   * Reloads the table with every segment whose chain_rowexcess is above zero, using fixed TRUE
   * flags and no search filters. It caps the load at 2000 rows with the same warning as the other
   * loaders and sorts on CHAINED_ROWS. Only the row vector is replaced; the selection list is left
   * as it was, and OBJECT_ID, the sizes and the command ids are not filled.
   */
  public String initAllRowChainingFindings(PageInfo pageInfo, Hashtable errorInfo, ShrinkAdvBean shrinkAdvBean)
    throws SQLException {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    String retval = null;
    Object errorPos = null;

    rows = new Vector();

    try {
      EMConnection conn = getEMConnection(pageInfo);
      stmt = conn.prepareStatement(
  " SELECT tablespace_name, "+
  " segment_owner, segment_name, "+
  " segment_type, "+
  " partition_name, "+
  " chain_rowexcess "+
  " FROM table(dbms_space.asa_recommendations('TRUE', 'TRUE', 'TRUE')) "+
  " WHERE  chain_rowexcess > 0 ");

    rs = stmt.executeQuery();

    //Retrieve the result and populate the const vector
    int rowIndex = 0;
    int ts_name_colIndex = rs.findColumn("tablespace_name");
    int owner_colIndex = rs.findColumn("segment_owner");
    int seg_name_colIndex = rs.findColumn("segment_name");
    int part_name_colIndex = rs.findColumn("partition_name");
    int object_type_colIndex = rs.findColumn("segment_type");
    int row_excess_colIndex = rs.findColumn("chain_rowexcess");
    String sTmp;

    while ((rs != null) && rs.next()) {
      rowIndex++;
      if((rowIndex) <= 2000 )
      {
      addRows(1);
      String tablespaceName = rs.getString(ts_name_colIndex);
      String owner = rs.getString(owner_colIndex);
      String segname = rs.getString(seg_name_colIndex);
	   String partname = rs.getString(part_name_colIndex);
      if ( partname != null && !partname.equals("") ){
         segname = new StringBuffer().append(segname).append(".").append(partname).toString();
      }

      String object_type = rs.getString(object_type_colIndex);
      sTmp = rs.getString(row_excess_colIndex);
      Float row_excess = null;
      if(sTmp != null && !sTmp.equals("") && !sTmp.equals("0")){
        row_excess = Float.valueOf(sTmp);
      }
      setDataAt(rowIndex - 1, TABLESPACES_NAME, tablespaceName);
      setDataAt(rowIndex - 1, SCHEMA_NAME, owner); // String
      setDataAt(rowIndex - 1, OBJECT_NAME, segname); // String
      setDataAt(rowIndex - 1, OBJECT_TYPE, object_type); // String
      setDataAt(rowIndex - 1, CHAINED_ROWS, row_excess);
      } else {
      String warningMsg1 = shrinkAdvBean.getMessage("RESULTSET_SIZE_EXCEEDED");
      String args1[] = { (Integer.toString(2000)),(Integer.toString(2000))};
      MessageFormat msg1 = new MessageFormat(warningMsg1);
      errorInfo.put("mainText", msg1.format(args1));
      retval = "warning";
      break;
      }
    }
    sort(CHAINED_ROWS,false);

    } finally {
      JDBCUtil.close(stmt, rs);
    }

    return retval;
  }

    /**
     * Chooses the target of a row's action link: command id 36 leads to the shrinkObject event,
     * and any other id to reorgObject. Either link carries the row's OBJECT_ID, its load position,
     * as objIdx instead of its sorted storage index.
     */
    private String getRecDest(int rowno){

        int task_mode;
        int command_id =((Integer)getDataAt(rowno, COMMAND_ID)).intValue();
        if(command_id==36)
         task_mode = 0;
        else
         task_mode = 1; //Cascade
        int index = ((Integer)getDataAt(rowno, OBJECT_ID)).intValue();

        if(task_mode != 0)
           return getProblemsURL("reorgObject", Integer.toString(index));
        else
           return getProblemsURL("shrinkObject", Integer.toString(index));
 }

    /**
     * Builds a shrinkAdv URL carrying the event, this bean's target, type and page name, and the
     * object index; objIdx is left out when it is null.
     */
    private String getProblemsURL(String evt, String objIdx) {

        HashMap params = new HashMap();

        params.put("event", evt);

        if (objIdx != null) {
            params.put("objIdx", objIdx);
        }

        params.put("target", m_target);
        params.put("type", m_type);
        params.put("pageName", m_pageName);

        return URLUtil.getURL("shrinkAdv", params);
    }

    /**
     * Links the current row (m_rowIndex) to the tablespace view page under the path set by
     * setContextPath, passing the row's tablespace name as oname with otype TABLESPACE.
     */
    private String getTablespaceURL(){

        HashMap params = new HashMap();

        String tableSpaceName = (String)getDataAt(m_rowIndex, TABLESPACES_NAME);

	    params.put("event", "view");
	    params.put("target", m_target);
        params.put("type", m_type);
        params.put("oname", tableSpaceName);
	    params.put("otype", "TABLESPACE");

        return URLUtil.getURL(m_contextPath + "/console/database/storage/tablespace", params);
    }

    /**
     * Answers a renderer's request for one named field. Table-level fields (rowData, numRows,
     * startIndex, selectType, the sort states and the flags) ignore the current row, while the
     * recom*Attr fields read the row at m_rowIndex, which must be positioned first. Sizes and
     * chained counts are formatted with two decimals, 5.5 giving 5.50 in English; null cells and
     * unrecognized field names return null.
     */
    public Object selectValue(
        RenderingContext context,
        Object selectField)
    {
        Object returnValue = null;

        if (selectField.equals("rowData"))
        {
            returnValue = getRowData();
        }
        else if (selectField.equals("numRows"))
        {
            returnValue = new Integer(getLength());
        }
        else if (selectField.equals("startIndex"))
        {
            returnValue = new Integer(getStartIndex());
        }
        else if (selectField.equals("selectType"))
        {
            returnValue = getSelectType();
        }
        else if (selectField.equals("selected"))
        {
            returnValue = new Boolean(isSelected(m_rowIndex));
        }
        else if (selectField.equals("isDisabled"))
        {
            returnValue = new Boolean(isDisabled(m_rowIndex));
        }
        else if (selectField.equals("isRendered"))
        {
            // isRendered is always the inverse of isDisabled for the same row.
            returnValue = new Boolean(!isDisabled(m_rowIndex));
        }
        else if (selectField.equals("recomSortTsAttr"))
        {
            returnValue = getColumnSortingStatusString(TABLESPACES_NAME);
        }
        else if (selectField.equals("recomSortSchemaAttr"))
        {
            returnValue = getColumnSortingStatusString(SCHEMA_NAME);
        }
        else if (selectField.equals("recomSortObjectNameAttr"))
        {
            returnValue = getColumnSortingStatusString(OBJECT_NAME);
        }
        else if (selectField.equals("recomSortObjectTypeAttr"))
        {
            returnValue = getColumnSortingStatusString(OBJECT_TYPE);
        }
        else if (selectField.equals("recomSortSizeAttr"))
        {
            returnValue = getColumnSortingStatusString(SIZE);
        }
        else if (selectField.equals("recomSortUsedSizeAttr"))
        {
            returnValue = getColumnSortingStatusString(USED_SIZE);
        }
        else if (selectField.equals("recomSortWastedSpaceAttr"))
        {
            returnValue = getColumnSortingStatusString(WASTED_SPACE);
        }
        else if (selectField.equals("recomSortChainedRowsAttr"))
        {
            returnValue = getColumnSortingStatusString(CHAINED_ROWS);
        }
        else if (selectField.equals("recomSortActionsAttr"))
        {
            returnValue = getColumnSortingStatusString(ACTIONS);
        }
        else if (selectField.equals("recomSortTaskNameAttr"))
        {
            returnValue = getColumnSortingStatusString(TASK_NAME);
		}
        else if (selectField.equals("recomSortTaskTimeAttr"))
        {
            returnValue = getColumnSortingStatusString(TASK_TIME);
        }
        else if (selectField.equals("recomTsAttr"))
        {
            returnValue = getDataAt(m_rowIndex, TABLESPACES_NAME);
        }
        else if (selectField.equals("recomTsLinkAttr"))
        {
            returnValue = getTablespaceURL();
        }
        else if (selectField.equals("recomSchemaAttr"))
        {
            returnValue = getDataAt(m_rowIndex, SCHEMA_NAME);
        }
        else if (selectField.equals("recomObjectNameAttr"))
        {
            returnValue = getDataAt(m_rowIndex, OBJECT_NAME);
        }
        else if (selectField.equals("recomObjectTypeAttr"))
        {
            returnValue = getDataAt(m_rowIndex, OBJECT_TYPE);
        }
        else if (selectField.equals("recomSizeAttr"))
        {
            // Numeric cells hold Float values in megabytes as stored by the loaders, and the cast
            // relies on that.
            Float f =  (Float)getDataAt(m_rowIndex, SIZE);
            if( f != null )
                returnValue = m_numberFormat.format(f);
        }
        else if (selectField.equals("recomUsedSizeAttr"))
        {
            Float f =  (Float)getDataAt(m_rowIndex, USED_SIZE);
            if( f != null )
                returnValue = m_numberFormat.format(f);
        }
        else if (selectField.equals("recomWastedSpaceAttr"))
        {
            Float f =  (Float)getDataAt(m_rowIndex, WASTED_SPACE);
            System.out.println("Reclaimable Space is " + f);
            if( f != null )                
                returnValue = m_numberFormat.format(f);
            System.out.println("After format Reclaimable Space is " + returnValue);
        }
        else if (selectField.equals("recomChainedRowsAttr"))
        {
            Float f =  (Float)getDataAt(m_rowIndex, CHAINED_ROWS);
            if( f != null )
                returnValue = m_numberFormat.format(f);
        }
        else if (selectField.equals("recomActionsAttr"))
        {
            returnValue = (String)getDataAt(m_rowIndex, ACTIONS);
        }
        else if (selectField.equals("recomActionsLinkAttr"))
        {
             // The link is rebuilt on each call from the row's COMMAND_ID and OBJECT_ID; see
             // getRecDest.
             returnValue = getRecDest(m_rowIndex);
        }
        else if (selectField.equals("recomTaskNameAttr"))
        {
	        returnValue = (String) getDataAt(m_rowIndex, TASK_NAME);
        }
        else if (selectField.equals("recomTaskTimeAttr"))
        {
	        returnValue = (String) getDataAt(m_rowIndex, TASK_TIME);
        }
        else if(selectField.equals("displaySelection")){
        	returnValue = new Boolean(m_displaySelection);
		}else if(selectField.equals("showTaskInformation")){
		    returnValue = new Boolean(getShowTaskInformation());
		}else if(selectField.equals("hasNoShrinkRecommendations")){
           // Both fields report the negation of the load flags, so they stay false once any loaded
           // row has carried that command id.
           returnValue = new Boolean(!m_hasShrinkRecommendations);
     	}else if(selectField.equals("hasNoReorgRecommendations")){
		    returnValue = new Boolean(!m_hasReorgRecommendations);
		}
        return returnValue;
    }

    /**
     * Hands destBean the cell arrays of this bean's selected rows in selection-list order.
     * Selection entries are storage indices into rows, so they must come from the current load.
     */
    public void copySelectedRows(ShrinkAdvRecommendationsBean destBean) {

        Iterator iter = m_selectedRowsList.iterator();
        int iRow;

        while (iter.hasNext()) {
            iRow = ((Integer) iter.next()).intValue();
            destBean.addRow((ShrinkAdvUIDCell[]) rows.get(iRow));
        }
    }

  /**
   * Collects statements for the selected rows whose COMMAND_ID is 36 and skips all others. For
   * each row it adds ACTION3 first when that is non-empty, then ACTION for "offline" or ACTION2
   * for any other mode, so two selected shrink rows that both have ACTION3 give four statements in
   * selection order.
   */
  public ArrayList generateShrinkSQL(String shrinkmode){


    Iterator iter = m_selectedRowsList.iterator();
    int iRow;
    ArrayList SQLList = new ArrayList();
    while (iter.hasNext()) {
        iRow = ((Integer) iter.next()).intValue();
        if (((Integer) getDataAt(iRow, COMMAND_ID)).intValue() == 36)  {

            String SegmentAction1 = (String) getDataAt( iRow, ACTION);
            String SegmentAction2 = (String) getDataAt( iRow, ACTION2);
		    String SegmentAction3 = (String) getDataAt( iRow, ACTION3);
		    
            if (SegmentAction3 != null && !SegmentAction3.equals("")) {
                SQLList.add(SegmentAction3);
            }
            // Any mode string other than exactly "offline" selects ACTION2.
            if (shrinkmode.equals("offline"))
                SQLList.add(SegmentAction1);
            else //default is online
                SQLList.add(SegmentAction2);
        }
    }
    return SQLList;
  }
  /**
   * Single-row variant. It finds the row from its OBJECT_ID through getRowId, so the row must be
   * in the displayed block, and emits the same one or two statements without checking the command
   * id.
   */
  public ArrayList generateShrinkSQL(String shrinkmode, String id){

    int iRow;
    ArrayList SQLList = new ArrayList();
    iRow = this.getRowId(Integer.parseInt(id));
    String SegmentAction1 = (String)getDataAt( iRow, ACTION);
    String SegmentAction2 = (String)getDataAt(iRow, ACTION2);
    String SegmentAction3 = (String)getDataAt(iRow, ACTION3);
    if(SegmentAction3 != null && !SegmentAction3.equals(""))
            SQLList.add(SegmentAction3);
    if(shrinkmode.equals("offline"))
            SQLList.add(SegmentAction1);
    else //default is online 
            SQLList.add(SegmentAction2);
    return SQLList;
  }

  
  /**
   * Same statement rules, but over every loaded row instead of the selection: it keeps rows with
   * id 36 whose tablespace equals the argument exactly. A null tablespace returns an empty list.
   */
  public ArrayList generateShrinkSQLForTablespace(String shrinkmode, String tablespace){
	  ArrayList 	shrinkRecommendations		= new ArrayList(); 
	  
	  if ( tablespace == null)
		  return shrinkRecommendations;
	  
	  // getLength gives the number of loaded rows, in storage order after sorting, so the output
	  // follows the current sort order.
	  int numberOfRecommendations = getLength();
	  
	  for (int i = 0; i < numberOfRecommendations; i++ )
	  {
		  int		command_id 	= ((Integer)getDataAt(i, COMMAND_ID)).intValue();
		  String	tabSpace	= (String)getDataAt( i, TABLESPACES_NAME );
		  if (command_id == 36 && tablespace.equals(tabSpace))  {

			String SegmentAction1 = (String) getDataAt( i, ACTION);
			String SegmentAction2 = (String) getDataAt( i, ACTION2);
			String SegmentAction3 = (String) getDataAt( i, ACTION3);
		    
            if (SegmentAction3 != null && !SegmentAction3.equals("")) {
            	shrinkRecommendations.add(SegmentAction3);
            }
            if (shrinkmode.equals("offline"))
            	shrinkRecommendations.add(SegmentAction1);
            else //default is online
            	shrinkRecommendations.add(SegmentAction2);
        }
	  }
      return shrinkRecommendations;
	  
  }
  
  public boolean hasShrinkRecommendation(){
  	return hasRecommendation(36);
  }
  public boolean hasReorgRecommendation(){
  	return hasRecommendation(37);
  }   
  /**
   * Checks only the selected rows, so both public checks return false for an empty selection even
   * when loaded rows carry the id.
   */
  private boolean hasRecommendation(int commandId){
  	Iterator iter = m_selectedRowsList.iterator();
  	while(iter.hasNext()){
  		int iRow = ((Integer)iter.next()).intValue();
  		int iCommandId = ((Integer) getDataAt(iRow, COMMAND_ID)).intValue();
		if (iCommandId ==  commandId )
			return true;
	}
	return false;
  }
   
  /**
   * Builds one DBObject for each selected row with command id 37, in selection order; shrink rows
   * are skipped.
   */
  public ArrayList getReorgObjects(PageInfo pageInfo){
  	 Iterator iter = m_selectedRowsList.iterator();
	 int iRow;
	 ArrayList dbObjs= new ArrayList();
	  while (iter.hasNext()) {
		iRow = ((Integer) iter.next()).intValue();
		int command_id = ((Integer) getDataAt(iRow, COMMAND_ID)).intValue();
	 	if ( command_id == 37) {
	  		dbObjs.add(getDBObject(iRow,pageInfo));
	 	}	
	  }	
	  return dbObjs; 
  }
  
  /**
   * Turns one stored row into a DBObject. It splits the displayed segment.partition name back
   * apart and maps the segment type to TABLE or INDEX and to its code in S_SEG_STRINGS_TO_CODE.
   * For LOB types it replaces the names with the owning table, column and partition found by the
   * dictionary lookups.
   */
  public DBObject getDBObject(int iRow, PageInfo pageInfo){
  			
        	String ownerLob = null;
        	String name = null;
        	String parSubName = null;
        
  			String tablespace_name =  (String)getDataAt( iRow, TABLESPACES_NAME );
       		String schemaName =  (String)getDataAt( iRow, SCHEMA_NAME );
       		String segName =  (String)getDataAt( iRow, OBJECT_NAME );
       		
       		String partName = null;
       		// The split is at the first dot: "EMP.P1" gives segment EMP and partition P1, and a
       		// name without a dot keeps a null partition.
       		int pos = segName.indexOf(".");
       		       		
       		if (segName != null && pos >= 0)
       		{
       			partName = segName.substring(pos+1);
       			segName  = segName.substring(0, pos);
       			if(partName != null)
       			 partName = partName.trim();
       		}
       		
    		String objectType = (String)getDataAt( iRow, OBJECT_TYPE );
    		
			// Table and index subpartitions pass on an empty partition name instead of the parsed
			// part.
			if (objectType.equals("TABLE SUBPARTITION") ||
				objectType.equals("INDEX SUBPARTITION"))  
				partName = "";
			
    		// LOB types are grouped with the table types; any other type, index types included,
    		// gives INDEX.
    		String owner1 = (objectType!=null &&(objectType.equals("TABLE PARTITION") 
					  ||objectType.equals("TABLE")
					  ||objectType.equals("TABLE SUBPARTITION")
					  ||objectType.equals("LOB")
					  ||objectType.equals("LOB PARTITION")
					  ||objectType.equals("LOB SUBPARTITION")))?"TABLE":"INDEX";
			// Data correction for LOB : no lob name, fetch.
    		if(objectType.equals("LOB")){
        		// The LOB segment name moves to ownerLob, and the table and column from getLobInfo
        		// take its place; a failed or empty lookup leaves both null.
        		ownerLob = segName;
        		String[] aryName = getLobInfo(pageInfo,schemaName,ownerLob,tablespace_name);        		
        		segName = aryName[0];
        		name = aryName[1];
        	}
    		// Data correction for LOB Partition : no lob partition name, fetch.
    		if(objectType.equals("LOB PARTITION")){
        		// For LOB partitions and subpartitions the parsed part is kept as parSubName, and
        		// the partition name is replaced by the looked-up one, which for a subpartition is
        		// its parent LOB partition's partition_name.
        		ownerLob = segName;
				parSubName = partName;        		
        		String[] aryName = getLobPartitionInfo(pageInfo,schemaName,ownerLob,parSubName,tablespace_name);        		
        		segName = aryName[0];
        		name = aryName[1];
        		partName = aryName[2];
       		}
        	// Data correction for LOB Subpartition : no lob subpartition name, fetch.
    		else if(objectType.equals("LOB SUBPARTITION")){
        		ownerLob = segName;
				parSubName = partName;        		
        		String[] aryName = getLobSubPartitionInfo(pageInfo,schemaName,ownerLob,parSubName,tablespace_name);        		
        		segName = aryName[0];
        		name = aryName[1];
        		partName = aryName[2];
        	}
			
		// The code comes from the static map, where only the nine listed type strings have an
		// entry.
		int emoTarget = ((Integer)S_SEG_STRINGS_TO_CODE.get(objectType)).intValue();
		
		return new DBObject(segName, owner1 , emoTarget,schemaName, tablespace_name, partName, ownerLob, name,parSubName);

  }
  


  /**
   * Builds the launch URL for the reorg page under the request's context path, with launch type
   * reorgObjects, launch context schemaObjects, this bean's target and type, and the given cancel
   * URL.
   */
  public String getReorgURL(PageInfo pageInfo,String cancel) {

       	HttpServletRequest req = pageInfo.getServletRequest();

        HashMap params = new HashMap();

        params.put("event", "launch");
		params.put("ltype", "reorgObjects");
        params.put("target", m_target);
        params.put("type", m_type);
        params.put("lctx", "schemaObjects");
        params.put("cancelURL", cancel);

        return URLUtil.getURL(req.getContextPath() +"/console/database/reorg/reorg", params);
    }

//	By default we display the selection, however in some cases it might be a read only link.
	public void setDisplaySelection(boolean displaySelection){
		// selectValue reports this value to the renderer as displaySelection.
		m_displaySelection = displaySelection;
	}
}
