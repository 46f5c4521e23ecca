/*
 * Lists the objects that the most recent automatic statistics gathering job handled, as a sortable
 * table model on top of StatsUID. init reads the search fields and status filter from StatsBean
 * and builds one SQL query over sys.stats_target$, sys.obj$ and sys.user$, limited to the session
 * of the latest GATHER_STATS_JOB run. It then fills the inherited rows through addRows and
 * setDataAt with localized type, name, status and reason strings. selectValue later serves those
 * cells and the sort state to the renderer by attribute name. init takes message bundles from
 * m_locale, which only the two-argument constructor sets.
 */
package oracle.sysman.emo.util.stats;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds four string columns (type, dotted name, status, reason), and each column is sorted with a
 * string comparator.
 */
public class StatsAutoObjProcBean extends StatsUID implements StatsConstants
{
  // Cached class objects, loaded by name on first use.
  static Class statsAutoObjProcBeanClass;
  /**
   * Cached by the first getBundle call in init that needs the StatsMsg bundle.
   */
  static Class statsMsgClass;
  /**
   * Cached only on the SQLException path in init, where the DBObjectMsg bundle supplies the error
   * title.
   */
  static Class dbObjectMsgClass;

  /**
   * Logger keyed by this class, used only to record SQL errors from init.
   */
  private static final Category s_log;
  static 
  {    
    // Fills the class cache before Category.getInstance, so loadClass must already be usable
    // during static initialization.
    s_log  =  Category.getInstance(statsAutoObjProcBeanClass==null?(statsAutoObjProcBeanClass=loadClass("oracle.sysman.emo.util.stats.StatsAutoObjProcBean")):statsAutoObjProcBeanClass);
  }  
  /**
   * Message shown when the table has no rows; init resets it on each call, so setAlternateText
   * only lasts until the next init.
   */
  private String        m_alternateText;
  /**
   * Stays null with the no-argument constructor, and init passes it to ResourceBundle.getBundle.
   */
  private Locale        m_locale = null;
  /**
   * Set up with two fraction digits in the constructor, but nothing in this class reads it.
   */
  private NumberFormat  m_numberFormat = null;
  /**
   * Column kinds, indexed by the SELECTION_* constants. The constructor gives a numeric comparator
   * only where the value is 1, so with every entry 0 all four columns compare as strings.
   */
  private static int[]  m_colTypes = {0,   // 0 OBJECT_TYPE
                                      0,   // 1 NAME
                                      0,   // 2 STATUS
                                      0};  // 3 REASON

  /**
   * Header names in the same order as m_colTypes and the SELECTION_* indexes; the constructor
   * loops over this array's length.
   */
  private String[]      m_colNames = {"Object Type","Name","Object Status","Reason"};

  // Per-column item counts passed to StatsUID.
  private static int[]  m_colItemCount = {-1, -1, -1, -1};

  // Column identifiers.
  public static final int SELECTION_OBJECT_TYPE = 0;   
  /**
   * Holds schema.object[.partition[.subpartition]], not just the object name.
   */
  public static final int SELECTION_NAME = 1;  
  public static final int SELECTION_OBJECT_STATUS = 2;  
  public static final int SELECTION_REASON = 3;  
  
  /**
   * StatsAutoObjProcBean - constructor
   */
  public StatsAutoObjProcBean()
  {
  }

  /**
   * StatsAutoObjProcBean - constructor
   * @param name Alphanumeric value used to identify the property.
   * @param locale Locale when getting message.
   */
  public StatsAutoObjProcBean(String name, Locale locale)
  {
    // Hands the column kinds and item counts to StatsUID before the column names and comparators
    // are set below.
    super(m_colTypes, m_colItemCount, name);
    
    // Set locale.
    m_locale = locale;
    
    // Set formatting specifications. Default is language specific.
    m_numberFormat = NumberFormat.getNumberInstance(m_locale);
    // Min and max set to 2 together, so a value such as 3.14159 formats as "3.14" in the locale's
    // style.
    m_numberFormat.setMinimumFractionDigits(2);
    m_numberFormat.setMaximumFractionDigits(2);

    // Initialize column names.
    setColumnNames(m_colNames);
    
    // Initialize column sorting status and set appropiate comparator.
    for ( int i=0; i < m_colNames.length; i++ )
    {
      // Each column starts at sorting status 1; init later sets the name column to 2 after its
      // default sort.
      setColumnSortingStatus(i, 1);

      // Chooses the comparator from m_colTypes[i]; a new column that sorts by number needs a 1 at
      // its index there.
      if (m_colTypes[i] == 1)
        setComparator(i, new StatsUIDComparatorNumeric(i));
      else
        setComparator(i, new StatsUIDComparatorString(i));
    }
  }
  
  /**
   * Runs the search, fills rows and returns the alert message type: null on success,
   * MESSAGE_TYPE_WARNING if rows were cut off, MESSAGE_TYPE_ERROR on SQLException. Alert texts go
   * into attrs.
   */
  public String init(PageInfo pageInfo, Hashtable attrs, 
                     StatsBean statsBean)
  {
    PreparedStatement st = null;
    ResultSet rs = null; 
    EMConnection conn = null;
    String messageType = null;
    pageInfo.getServletRequest();

    // Clears any earlier row selection, because the row indexes are rebuilt from scratch below.
    m_selectedRowsList = new ArrayList<Integer>();

    // Set alternate text to be used when there are no rows.
    m_alternateText = statsBean.getMessage("NO_OBJECT_FOUND");
    
    // initialize rows
    rows = new Vector<String[]>();
    
    try
    {
      conn = getEMConnection(pageInfo);

      String searchType = statsBean.getSearchType();
      // Modifies search key for partial searches.
      String schemaKey = SearchKeyUtils.convertSearchKey(statsBean.getSearchSchema());
      // Each search field goes through SearchKeyUtils.convertSearchKey so it can be bound to a
      // LIKE placeholder for partial matches.
      String objectNameKey = SearchKeyUtils.convertSearchKey(statsBean.getSearchObjectName());
      String partitionNameKey = SearchKeyUtils.convertSearchKey(statsBean.getSearchPartitionName());
      String subPartitionNameKey = SearchKeyUtils.convertSearchKey(statsBean.getSearchSubPartitionName());
      // Compared below only against fixed status names; any other value adds no status filter.
      String objectStatusType = statsBean.getObjectStatus();
      // Partition and subpartition keys bound after the owner and object name.
      ArrayList<String> partitionKeys = new ArrayList<String>();
        
      String ub = Integer.toString(MAX_RESULTSET_SIZE + 1);
      StringBuffer queryText = new StringBuffer();
      // The outer select exists so that the WHERE clauses appended later can filter on the
      // computed columns OBJECT_TYPE, OWNER, PARTITION, SUBPARTITION and STATUS.
      queryText.append(" select * from (select /*+ dynamic_sampling(4) dynamic_sampling_est_cdn */ ");
      queryText.append(" case "); 
      // Only these type codes get a label. Any other code yields 'UNKNOWN', and init leaves the
      // type cell of such a row unset.
      queryText.append(" when o.type# in (1,20,35) then 'INDEX' ");
      queryText.append(" when o.type# in (2,19,34) then 'TABLE' ");
      queryText.append(" else 'UNKNOWN' ");
      queryText.append(" end OBJECT_TYPE, ");
      queryText.append(" u.name OWNER, ");
      queryText.append(" o.name OBJECT_NAME, ");
      queryText.append(" case ");
      // For codes 19 and 20 the object's own subname is the partition. For codes 34 and 35 the
      // partition name comes from the parent object row found through st.bo#, and the object's own
      // subname becomes SUBPARTITION.
      queryText.append(" when o.type# in (19,20) then o.subname "); 
      queryText.append(" when o.type# in (34,35) then ");
      queryText.append(" (select po.subname from sys.obj$ po where po.obj#=st.bo#) ");
      queryText.append(" else null ");
      queryText.append(" end PARTITION, ");
      queryText.append(" case " ); 
      queryText.append(" when o.type# in (34,35) then o.subname ");
      queryText.append(" else null ");
      queryText.append(" end SUBPARTITION, ");
      // Status 3 is split by flag bit 8: when the bit is set the status is TIMEOUT, otherwise
      // ERROR.
      queryText.append(" case st.status "); 
      queryText.append(" when 0 then 'PENDING' ");
      queryText.append(" when 1 then 'BEING PROCESSED' ");
      queryText.append(" when 2 then 'COMPLETED' ");
      queryText.append(" when 3 then decode(bitand(st.flags,8),8,'TIMEOUT','ERROR') ");
      queryText.append(" else null end STATUS, ");
      queryText.append(" case ");
      // A staleness of -99 or lower marks statistics as MISSING; every other value is reported as
      // STALE.
      queryText.append(" when st.staleness <= -99 then 'MISSING' ");
      queryText.append(" else 'STALE' end REASON ");
      queryText.append(" from ");
      queryText.append(" sys.stats_target$ st, sys.obj$ o, sys.user$ u ");
      queryText.append(" where "); 
      queryText.append(" st.obj# = o.obj# ");
      queryText.append(" and o.owner# = u.user# ");
      // Rows with target status 4 are never listed.
      queryText.append(" and st.status != 4 "); 
      // Keeps only targets whose (sid, serial#) equals the session of the newest job run. For a
      // session_id such as "123,4567", the text before the comma gives sid 123 and the text after
      // it gives serial# 4567.
      queryText.append(" and (st.sid, st.serial#) in "); 
      queryText.append(" (select /*+ no_unnest */ ");
      queryText.append(" regexp_replace(session_id,',.*') sid, ");
      queryText.append(" regexp_replace(session_id,'.*,') serial# ");
      queryText.append(" from "); 
      queryText.append(" (select ");
      queryText.append(" case when ");
      // Removing all digits and commas leaves null only when session_id holds nothing else. A
      // session_id with any other character becomes null and matches no target.
      queryText.append(" regexp_replace(session_id,'[0-9,]') is null ");
      queryText.append(" then session_id else null end session_id "); 
      queryText.append(" from dba_scheduler_job_run_details "); 
      queryText.append(" where job_name='GATHER_STATS_JOB' "); 
      queryText.append(" order by actual_start_date desc) ");
      // The ordering is by actual_start_date descending and rownum < 2 keeps one row, so only the
      // latest run counts.
      queryText.append(" where rownum < 2)) ");
      // The owner and name placeholders are always parameters 1 and 2; partition placeholders
      // added below start at 3.
      queryText.append(" where OWNER Like ? ");
      queryText.append(" and OBJECT_NAME LIKE ? ");

      // A null search type adds no type or partition filter, so tables, indexes and their
      // partitions all match.
      if (searchType != null) 
      {
	if (searchType.equals("tables")) 
	{
          // LIKE without wildcards matches the literal exactly, so only TABLE rows pass.
          queryText.append(" and OBJECT_TYPE LIKE 'TABLE'");
          queryText.append(" and PARTITION IS NULL ");
          queryText.append(" and SUBPARTITION IS NULL ");
	}
	else if (searchType.equals("tableParts")) 
	{
          queryText.append(" and OBJECT_TYPE LIKE 'TABLE'");
          queryText.append(" and PARTITION LIKE ?");
          // For partition searches the partition placeholder is always added, even when the
          // partition field is empty.
          partitionKeys.add(partitionNameKey);
          // A subpartition filter is added only when the raw subpartition field is non-empty;
          // otherwise rows at any subpartition level remain.
          if (statsBean.getSearchSubPartitionName() != null && !statsBean.getSearchSubPartitionName().equals(""))
          {
            queryText.append(" and SUBPARTITION LIKE ?");
            partitionKeys.add(subPartitionNameKey);
          }
	}
	else if (searchType.equals("indexes")) 
	{
          queryText.append(" and OBJECT_TYPE LIKE 'INDEX'");
          queryText.append(" and PARTITION IS NULL ");
          queryText.append(" and SUBPARTITION IS NULL ");
	}
	else if (searchType.equals("indexParts")) 
	{
          queryText.append(" and OBJECT_TYPE LIKE 'INDEX'");
          queryText.append(" and PARTITION LIKE ?");
          partitionKeys.add(partitionNameKey);
          if (statsBean.getSearchSubPartitionName() != null && !statsBean.getSearchSubPartitionName().equals(""))
          {
            queryText.append(" and SUBPARTITION LIKE ?");
            partitionKeys.add(subPartitionNameKey);
          }
	}
	else
	{
          // Any other search type filters by partition and subpartition only when those fields are
          // filled in.
          if (statsBean.getSearchPartitionName() != null && !statsBean.getSearchPartitionName().equals(""))
          {
            queryText.append(" and PARTITION LIKE ?");
            partitionKeys.add(partitionNameKey);
          }
          if (statsBean.getSearchSubPartitionName() != null && !statsBean.getSearchSubPartitionName().equals(""))
          {
            queryText.append(" and SUBPARTITION LIKE ?");
            partitionKeys.add(subPartitionNameKey);
          }	
	}
      }
      if (objectStatusType != null && objectStatusType.equals("PENDING")) 
      {
          // The text appended is always one of the fixed status names checked in these branches,
          // never other text from objectStatusType.
          queryText.append(" and STATUS LIKE '");
          queryText.append("PENDING");
          queryText.append("'");
      }
      else if (objectStatusType != null && objectStatusType.equals("BEING PROCESSED")) 
      {
          queryText.append(" and STATUS LIKE '");
          queryText.append("BEING PROCESSED");
          queryText.append("'");
      }
      else if (objectStatusType != null && objectStatusType.equals("COMPLETED")) 
      {
          queryText.append(" and STATUS LIKE '");
          queryText.append("COMPLETED");
          queryText.append("'");
      }
      else if (objectStatusType != null && objectStatusType.equals("TIMEOUT")) 
      {
          queryText.append(" and STATUS LIKE '");
          queryText.append("TIMEOUT");
          queryText.append("'");
      }
      else if (objectStatusType != null && objectStatusType.equals("ERROR")) 
      {
          queryText.append(" and STATUS LIKE '");
          queryText.append("ERROR");
          queryText.append("'");
      }

      // Parameter numbers must follow the order the placeholders were appended. For example,
      // tableParts with a subpartition binds schema 1, name 2, partition 3 and subpartition 4.
      st = conn.prepareStatement(queryText.toString());
      // Rows come from the database in batches of 100.
      st.setFetchSize(100);
      st.setString(1, schemaKey);
      st.setString(2, objectNameKey);
      for (int p = 0; p < partitionKeys.size(); p++)
        st.setString(p + 3, partitionKeys.get(p));
      rs = st.executeQuery();
      // Starts at -1 so the first increment makes it 0, the index of the row addRows(1) has just
      // added.
      int rowIndex = -1;
      ResourceBundle bundle = ResourceBundle.getBundle((statsMsgClass==null?(statsMsgClass=loadClass("oracle.sysman.db.rsc.stats.StatsMsg")):statsMsgClass).getName(), m_locale);
      while(rs != null && rs.next())
      {
        rowIndex++;
        // Up to MAX_RESULTSET_SIZE rows are kept. With 2000, the 2001st row gives rowIndex 2000,
        // fails 2001 <= 2000 and triggers the warning branch.
        if((rowIndex + 1) <= MAX_RESULTSET_SIZE){
          addRows(1);

          String objType = rs.getString(1);
          String schema = rs.getString(2);
          // Because the parts are joined with dots below, any part containing a dot is passed
          // through BeanUtils.addQuotes before joining.
          if(schema != null&& schema.indexOf(".") >= 0)
            schema = BeanUtils.addQuotes(schema);
          
          String objName = rs.getString(3);
          if(objName != null && objName.indexOf(".") >= 0)
            objName = BeanUtils.addQuotes(objName);
        
          String partName = rs.getString(4);
          if(partName != null && partName.indexOf(".") >= 0)
            partName = BeanUtils.addQuotes(partName);

          String subPartName = rs.getString(5);
          if(subPartName != null && subPartName.indexOf(".") >= 0)
            subPartName = BeanUtils.addQuotes(subPartName);
          
          String status = rs.getString(6);
          String reason = rs.getString(7);
          
          // Builds names such as SCOTT.EMP, SCOTT.EMP.P1 or SCOTT.EMP.P1.SP1, skipping partition
          // parts that are null or empty.
          StringBuffer obj = new StringBuffer(schema);
          obj.append(".");
          obj.append(objName);
          if(partName != null && !partName.equals(""))
          {
            obj.append(".");
            obj.append(partName);
          }
          if(subPartName != null && !subPartName.equals(""))
          {
            obj.append(".");
            obj.append(subPartName);
          }
          setDataAt(rowIndex, SELECTION_NAME, obj.toString());         
          // The label is the most specific level present: subpartition first, then partition, then
          // the plain object.
          if(objType != null && objType.equals("TABLE"))
          {
            if(subPartName != null && !subPartName.equals(""))
              setDataAt(rowIndex, SELECTION_OBJECT_TYPE, bundle.getString("TABLE_SUB_PARTS"));  
            else if (partName != null && !partName.equals(""))
              setDataAt(rowIndex, SELECTION_OBJECT_TYPE, bundle.getString("TABLE_PARTS"));  
            else 
              setDataAt(rowIndex, SELECTION_OBJECT_TYPE, bundle.getString("TABLES")); 
          }
          if(objType != null && objType.equals("INDEX"))
          {
            if(subPartName != null && !subPartName.equals(""))
              setDataAt(rowIndex, SELECTION_OBJECT_TYPE, bundle.getString("INDEX_SUB_PARTS"));  
            else if (partName != null && !partName.equals(""))
              setDataAt(rowIndex, SELECTION_OBJECT_TYPE, bundle.getString("INDEX_PARTS"));  
            else
              setDataAt(rowIndex, SELECTION_OBJECT_TYPE, bundle.getString("INDEXES"));           
          }
          // Status values are trimmed before comparing. BEING PROCESSED maps to the bundle key
          // BEING_PROC, and an unrecognized status leaves the cell unset.
          if(status != null && status.trim().equals("PENDING"))
            setDataAt(rowIndex, SELECTION_OBJECT_STATUS, bundle.getString("PENDING"));
          else if(status != null && status.trim().equals("BEING PROCESSED"))
            setDataAt(rowIndex, SELECTION_OBJECT_STATUS, bundle.getString("BEING_PROC"));
          else if(status != null && status.trim().equals("COMPLETED"))
            setDataAt(rowIndex, SELECTION_OBJECT_STATUS, bundle.getString("COMPLETED"));
          else if(status != null && status.trim().equals("TIMEOUT"))
            setDataAt(rowIndex, SELECTION_OBJECT_STATUS, bundle.getString("TIMEOUT"));
          else if(status != null && status.trim().equals("ERROR"))
            setDataAt(rowIndex, SELECTION_OBJECT_STATUS, bundle.getString("ERROR"));
          if(reason != null && reason.trim().equals("STALE"))
            setDataAt(rowIndex, SELECTION_REASON, bundle.getString("STALE"));
          else if(reason != null && reason.trim().equals("MISSING"))
            setDataAt(rowIndex, SELECTION_REASON, bundle.getString("MISSING"));
        }
        else
        {
          // The message is formatted with MAX_RESULTSET_SIZE as both arguments {0} and {1}.
          String mainText1 = statsBean.getMessage("RESULTSET_SIZE_EXCEEDED");
          String[] detailsKey1 = new String[] {Integer.toString(MAX_RESULTSET_SIZE), Integer.toString(MAX_RESULTSET_SIZE)};
          mainText1 = new MessageFormat(mainText1).format(detailsKey1);
          // Set attributes for message that is displayed with
          // alert box.
          attrs.put(MAIN_TEXT_ATTR, mainText1);
          // Leaves the loop once the cap is passed; the 2000 rows already filled stay and are
          // still sorted.
          messageType = MESSAGE_TYPE_WARNING;
          break;
        }
      }     
      // Sort rows in database schema alphabetized order
      // by default.   
	sort(SELECTION_NAME, true);
      // After the ascending default sort, the name column's sorting status is changed from 1 to 2.
      setColumnSortingStatus(SELECTION_NAME, 2);

    }
    catch (SQLException e) 
    {
      // On any SQL failure, the driver message is logged and also becomes the alert text, with the
      // ERRORS title from the DBObjectMsg bundle. The finally block still runs before the error
      // type is returned.
      s_log.error(e.getMessage());
      ResourceBundle bundle = ResourceBundle.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), m_locale);
      String titleText = bundle.getString("ERRORS");
      // Set text used for alert box.
      attrs.put(TITLE_TEXT_ATTR, titleText);
      
      attrs.put(MAIN_TEXT_ATTR, e.getMessage());
      
      return MESSAGE_TYPE_ERROR;
    }
    finally
    {
      // Closes the statement and result set on success, truncation and error alike.
      JDBCUtil.close(st, rs);
    }
    // Stays null unless the row cap was reached.
    return messageType;
  }

  /**
   * Sets text displayed when there are no rows to show in table.
   * @param text Alternate message.
   */
  public void setAlternateText(String text)
  {
    // init overwrites this text with NO_OBJECT_FOUND, so this call must come after init to take
    // effect.
    m_alternateText = text;
  }
  
  /**
   * Returns attribute used for data binding.
   * @param context RenderingContext object unique to a component tree
   * @param name Name of attribute
   */
  public Object selectValue(RenderingContext context, Object name)
  {
    // Names that match no branch return null. The per-row attributes read the row at m_rowIndex.
    Object selectAttributeObject = null;
    
    // Attribute names are compared with equals, so name must not be null.
    if (name.equals(ROW_DATA_ATTR)) 
    {
      selectAttributeObject = getRowData();
    }
    else if (name.equals(NUM_ROWS_ATTR)) 
    {
      selectAttributeObject = new Integer(getLength());
    }
    else if (name.equals(START_INDEX_ATTR)) 
    {
      selectAttributeObject = new Integer(getStartIndex());
    }
    else if (name.equals(SELECT_TYPE_ATTR)) 
    {
      selectAttributeObject = getSelectType();
    }
    else if (name.equals(SELECTED_ATTR)) 
    {
      // Selection and disabled state are reported for the row at m_rowIndex.
      selectAttributeObject = new Boolean(isSelected(m_rowIndex));
    }
    else if (name.equals(SELECTED_INDEX)) 
    {
      selectAttributeObject = new Integer(getSelectedRowIndex());
    }
    else if (name.equals(SORT_SCHEMA_ATTR)) 
    {
      selectAttributeObject = getColumnSortingStatusString(SELECTION_NAME);
    }
    else if (name.equals(SORT_OBJECT_TYPE_ATTR)) 
    {
      selectAttributeObject = getColumnSortingStatusString(SELECTION_OBJECT_TYPE);
    }
    else if (name.equals(SORT_REASON_ATTR)) 
    {
      selectAttributeObject = getColumnSortingStatusString(SELECTION_REASON);
    }
    else if (name.equals(SORT_OBJECT_STATUS_ATTR)) 
    {
      selectAttributeObject = getColumnSortingStatusString(SELECTION_OBJECT_STATUS);
    }
    else if (name.equals(DISABLED_ATTR)) 
    {
      selectAttributeObject = new Boolean(isDisabled(m_rowIndex));
    }
    else if (name.equals(SCHEMA_ATTR)) 
    {
      // Returns the full dotted name from the name column, not just the schema.
      selectAttributeObject = getDataAt(m_rowIndex, 1);
    }
    else if (name.equals(REASON_ATTR)) 
    {
      selectAttributeObject = getDataAt(m_rowIndex, 3);
    }
    else if (name.equals(OBJECT_TYPE_ATTR)) 
    {  
      // Returns the localized type label; convertTypeToCode turns it back into a search code.
      selectAttributeObject = getDataAt(m_rowIndex, 0);
    }
    else if (name.equals(OBJECT_STATUS_ATTR)) 
    {  
      selectAttributeObject = getDataAt(m_rowIndex, 2);
    }
    else if (name.equals(ALTERNATE_TEXT)) 
    {
      // Returns m_alternateText directly, which may be null before init runs.
      return m_alternateText;
    }
    
    return selectAttributeObject;
  }

  /**
   * Converts the displayed object type to a code such as tables, indexes,
   * tableParts or indexParts. Returns null for unknown or null types.
   * @param type Displayed object type
   * @param statsBean Used to access NLS messages
   */
  public String convertTypeToCode(String type, StatsBean statsBean)
  {
    // Set object type.
    if (type == null)
      ;
    else if (type.equals(statsBean.getMessage("TABLES")))
      type = "tables";
    else if (type.equals(statsBean.getMessage("INDEXES")))
      type = "indexes";
    else if (type.equals(statsBean.getMessage("TABLE_PARTS")))
      type = "tableParts";
    else if (type.equals(statsBean.getMessage("INDEX_PARTS")))
      type = "indexParts";
    else if (type.equals(statsBean.getMessage("TABLE_SUB_PARTS")))
      type = "tableParts";
    else if (type.equals(statsBean.getMessage("INDEX_SUB_PARTS")))
      type = "indexParts";
    else 
      type = null;
        
    // A null type is returned as null. Subpartition labels map to the same codes as partition
    // labels, and a label that matches no message also gives null.
    return type;
  }  
  /**
   * Resolves a class by name, turning ClassNotFoundException into NoClassDefFoundError, so a
   * missing class surfaces as an Error during static initialization or in init.
   */
  static Class loadClass(String className){
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException exp) {
      throw new NoClassDefFoundError(exp.getMessage());
    }
  }   
}
