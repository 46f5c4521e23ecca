package oracle.sysman.emo.util.shrinkAdv;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is the table bean that defines the data for the report on segments already processed
 * in shrink advisor.
 */
public class ShrinkAdvSegsProcessed extends ShrinkAdvUID
{

	/*
	 * Privates
	 */
	private static final Category m_log = Category
			.getInstance(ShrinkAdvSegsProcessed.class);

	private String m_target = null;
	private String m_type = null;

	private NumberFormat m_numberFormat = null;
	private Locale m_locale = null;

	// Columns and variables that define UI (all string columns)
	private static int[] m_colTypes = { 0, 0, 0, 0, 0, 0 };

	/**
	 * Every column takes a -1 item count, one entry per column, matching the six names in
	 * m_colNames.
	 */
	private static int[] m_colItemCount = { -1, -1, -1, -1, -1, -1 };

	/*
	 * The following constants are for the column names that correspond to the
	 * data placed in each table column As indicated, the names match the
	 * internal field names.
	 */
	private String[] m_colNames = { "recomTsAttr", "recomSchemaAttr",
			"recomObjectNameAttr", "recomObjectTypeAttr", "reasonAttr",
			"recomTaskNameAttr" };

	/*
	 * the following constants are integer references to each of the columns in
	 * sequence to make extraction of data from the encapsulated attributes
	 * easier.
	 */
	public static final int TABLESPACES_NAME = 0;
	public static final int SCHEMA_NAME = 1;
	public static final int OBJECT_NAME = 2;
	public static final int OBJECT_TYPE = 3;
	public static final int REASON = 4;
	public static final int TASK_NAME = 5;

	/**
	 * Constructor
	 */
	public ShrinkAdvSegsProcessed(String target, String type)
	{
		m_target = target;
		m_type = type;
	}

	/**
	 * Constructor with name of attribute/element id
	 */
	public ShrinkAdvSegsProcessed(String strAttributeIn, String target,
			String type)
	{
		// The column types and item counts go to the superclass before the names are set, and the
		// loop below relies on both arrays having as many entries as m_colNames.
		super(m_colTypes, m_colItemCount, strAttributeIn);

		m_target = target;
		m_type = type;

		setColumnNames(m_colNames);

		// default sorting status for every column
		for (int index = 0; index < m_colNames.length; index++)
		{
			// Each column starts with sorting status 1 and gets a comparator chosen from
			// m_colTypes; all types are 0 here, so every column gets the string comparator.
			setColumnSortingStatus(index, 1);
			// set default comparators based per entry type (1 is numeric)
			if (m_colTypes[index] == 1)
			{
				setComparator(index, new ShrinkAdvUIDComparatorNumeric(index));
			}
			else
				setComparator(index, new ShrinkAdvUIDComparatorString(index));
		}
	}

	/**
	 * Sets the local information for the underlying information.
	 * 
	 * @param locale
	 *            the locale data
	 */
	public void setLocale(Locale locale)
	{
		m_locale = locale;
		// The number format follows the locale passed in; until this is called, both fields stay
		// null.
		m_numberFormat = NumberFormat.getNumberInstance(locale);
	}

	/**
	 * initialize the bean in view mode.
	 * 
	 * @param pageInfo
	 *            the page information
	 * @param bean
	 *            the main advisor bean
	 */
	public void initProcessedSegments(PageInfo pageInfo, ShrinkAdvBean bean)
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		EMConnection connection = null;

		// load the segment data from the repository
		pageInfo.getServletRequest();

		// Selections, start index and rows are reset before querying, so a failed query leaves an
		// empty table rather than stale rows.
		m_selectedRowsList = new ArrayList();
		setStartIndex(1);
		rows = new Vector();

		try
		{
			connection = getEMConnection(pageInfo);

			// Only rows with status COMPLETE and a non-null segment type are listed, joined to the
			// advisor task that processed them to get its name.
			StringBuffer sql = new StringBuffer(
					"select c.tablespace_name, c.segment_owner, c.segment_name, c.segment_type, c.partition_name, c.reason, t.task_name from sys.dba_auto_segadv_ctl c, dba_advisor_tasks t where c.auto_taskid = ? "
							+ " and c.processed_taskid = t.task_id and c.status='COMPLETE' and c.segment_type IS NOT NULL");

			// search values bound after the task id, in the order appended
			List<String> searchParams = new ArrayList<String>();

			// get search information in order get the data for the search
			// criteria set last
			String schema = SearchKeyUtils
					.convertSearchKey(bean.getSearchSchema());
			String objectName = SearchKeyUtils.convertSearchKey(bean
					.getSearchObjectName());
			String partitionName = SearchKeyUtils.convertSearchKey(bean
					.getSearchPartitionName());
			String tablespace = SearchKeyUtils.convertSearchKey(bean
					.getSearchTablespace());

			// add search criteria
			if (tablespace != null && !tablespace.equals("%"))
			{
				sql.append(" and c.tablespace_name LIKE ?");
				searchParams.add(tablespace);
			}
			if (schema != null && !schema.equals("%"))
			{
				sql.append(" and c.segment_owner LIKE ?");
				searchParams.add(schema);
			}
			if (objectName != null && !objectName.equals("%"))
			{
				sql.append(" and c.segment_name LIKE ?");
				searchParams.add(objectName);
			}
			if (partitionName != null && !partitionName.equals("%"))
			{
				sql.append(" and c.partition_name LIKE ?");
				searchParams.add(partitionName);
			}

			pstmt = connection.prepareStatement(sql.toString());

			// set the task_id (last one)
			pstmt.setString(1, bean.getLastAutoTaskId());
			for (int p = 0; p < searchParams.size(); p++)
			{
				pstmt.setString(p + 2, searchParams.get(p));
			}

			rs = pstmt.executeQuery();

			// get the column indexes
			int colTsName = rs.findColumn("tablespace_name");
			int colSchema = rs.findColumn("segment_owner");
			int colObjectName = rs.findColumn("segment_name");
			int colPartitionName = rs.findColumn("partition_name");
			int colReason = rs.findColumn("reason");
			int colTaskName = rs.findColumn("task_name");
			int colObjectType = rs.findColumn("segment_type");

			// Starting at -1 makes the first row fetched land at index 0 once it is incremented.
			int row = -1;

			while (rs != null && rs.next())
			{
				addRows(1);
				row += 1;

				String ts = rs.getString(colTsName);
				String schemaName = rs.getString(colSchema);
				String objectNameDb = rs.getString(colObjectName);
				String partName = rs.getString(colPartitionName);

				// A non-empty partition name is joined to the object name with a dot, so segment
				// SALES with partition P1 is shown as "SALES.P1".
				if (partName != null && !partName.equals(""))
				{
					objectNameDb = objectNameDb + "." + partName;
				}

				String objectType = rs.getString(colObjectType);
				String reason = rs.getString(colReason);
				String taskName = rs.getString(colTaskName);

				setDataAt(row, TABLESPACES_NAME, ts);
				setDataAt(row, SCHEMA_NAME, schemaName);
				setDataAt(row, OBJECT_NAME, objectNameDb);
				setDataAt(row, OBJECT_TYPE, objectType);
				setDataAt(row, REASON, reason);
				setDataAt(row, TASK_NAME, taskName);
			}

			// sort by tablespace name
			sort(TABLESPACES_NAME, false);

		}
		catch (SQLException e)
		{
			m_log.error("Error loading processed segments", e);
		}
		finally
		{
			// The statement and result set are closed on every path, including when the query
			// throws.
			JDBCUtil.close(pstmt, rs);
		}
	}

	/**
	 * Select the value specified by the key setting.
	 * 
	 * @param context
	 *            general context data
	 * @param key
	 *            the key describing the data to select
	 * @return the selected value
	 */
	public Object selectValue(RenderingContext context, Object key)
	{
		Object returnValue = null;

		// Keys that match no branch return null. Row-level keys read the row at m_rowIndex, and
		// the column keys match the names given to setColumnNames.
		if (key.equals("rowData"))
			returnValue = getRowData();
		else if (key.equals("numRows"))
		{
			returnValue = new Integer(getLength());
		}
		else if (key.equals("startIndex"))
		{
			returnValue = new Integer(getStartIndex());
		}
		else if (key.equals("selectType"))
		{
			returnValue = getSelectType();
		}
		else if (key.equals("selected"))
		{
			returnValue = new Boolean(isSelected(m_rowIndex));
		}
		else if (key.equals("isDisabled"))
		{
			returnValue = new Boolean(isDisabled(m_rowIndex));
		}
		else if (key.equals("isRendered"))
		{
			returnValue = new Boolean(!isDisabled(m_rowIndex));
		}

		else if (key.equals("recomSortTsAttr"))
		{
			returnValue = getColumnSortingStatusString(TABLESPACES_NAME);
		}
		else if (key.equals("recomSortSchemaAttr"))
		{
			returnValue = getColumnSortingStatusString(SCHEMA_NAME);
		}
		else if (key.equals("sortReasonAttr"))
		{
			returnValue = getColumnSortingStatusString(REASON);
		}
		else if (key.equals("recomSortTaskNameAttr"))
		{
			returnValue = getColumnSortingStatusString(TASK_NAME);
		}
		else if (key.equals("recomSortObjectNameAttr"))
		{
			returnValue = getColumnSortingStatusString(OBJECT_NAME);
		}
		else if (key.equals("recomSortObjectTypeAttr"))
		{
			returnValue = getColumnSortingStatusString(OBJECT_TYPE);
		}
		else if (key.equals("sortReasonAttr"))
		{
			returnValue = getColumnSortingStatusString(REASON);
		}
		else if (key.equals("recomSortTaskNameAttr"))
		{
			returnValue = getColumnSortingStatusString(TASK_NAME);
		}

		else if (key.equals("recomTsAttr"))
		{
			returnValue = getDataAt(m_rowIndex, TABLESPACES_NAME);
		}
		else if (key.equals("recomSchemaAttr"))
		{
			returnValue = getDataAt(m_rowIndex, SCHEMA_NAME);
		}
		else if (key.equals("recomObjectNameAttr"))
		{
			returnValue = getDataAt(m_rowIndex, OBJECT_NAME);
		}
		else if (key.equals("recomObjectTypeAttr"))
		{
			returnValue = getDataAt(m_rowIndex, OBJECT_TYPE);
		}
		else if (key.equals("reasonAttr"))
		{
			returnValue = getDataAt(m_rowIndex, REASON);
		}
		else if (key.equals("recomTaskNameAttr"))
		{
			returnValue = getDataAt(m_rowIndex, TASK_NAME);
		}

		return returnValue;
	}

}
