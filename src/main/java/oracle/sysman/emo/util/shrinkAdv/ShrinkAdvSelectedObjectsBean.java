package oracle.sysman.emo.util.shrinkAdv;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.schema.utilities.RelatedSegmentAttrs;

import org.apache.log4j.Category;

/**
 * This is the table bean that defines the data for the selected objects in
 * shrink advisor.
 */
public class ShrinkAdvSelectedObjectsBean extends ShrinkAdvUID
{

	/*
	 * Privates
	 */
	private static final Category m_log = Category
			.getInstance(ShrinkAdvTablespaceBean.class);

	// Columns and variables that define UI (all string columns)
	private static int[] m_colTypes = { 0, 0, 0, 0, 0 };

	/**
	 * There are five columns, one count each, matching the five names in m_colNames and the
	 * indexes defined below.
	 */
	private static int[] m_colItemCount = { -1, -1, -1, -1, -1 };

	/*
	 * The following constants are for the column names that correspond to the
	 * data placed in each table column As indicated, the names match the
	 * internal field names.
	 */
	private String[] m_colNames = { "recomTsAttr", "recomSchemaAttr",
			"recomObjectNameAttr", "recomPartitionNameAttr",
			"recomObjectTypeAttr" };

	/*
	 * the following constants are integer references to each of the columns in
	 * sequence to make extraction of data from the encapsulated attributes
	 * easier.
	 */
	public static final int TABLESPACES_NAME = 0;
	public static final int SCHEMA_NAME = 1;
	public static final int OBJECT_NAME = 2;
	public static final int PARTITION_NAME = 3;
	public static final int OBJECT_TYPE = 4;

	/**
	 * The bundle is loaded in init using the advisor bean's locale; the labels it returns are
	 * matched against the object types of schema rows.
	 */
	private ResourceBundle m_resources;

	/**
	 * Constructor
	 */
	public ShrinkAdvSelectedObjectsBean()
	{
	}

	/**
	 * Constructor with name of attribute/element id
	 */
	public ShrinkAdvSelectedObjectsBean(String strAttributeIn)
	{

		super(m_colTypes, m_colItemCount, strAttributeIn);

		setColumnNames(m_colNames);

		// default sorting status for every column
		for (int index = 0; index < m_colNames.length; index++)
		{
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
	 * initialize the bean in view mode.
	 * 
	 * @param pageInfo
	 *            the page information
	 * @param bean
	 *            the main advisor bean
	 */
	public void init(PageInfo pageInfo, ShrinkAdvBean bean)
	{
		pageInfo.getServletRequest();

		// The row index and rows are reset on each call, so only one source fills the table:
		// tablespaces, then schema objects, then related segments, taking the first that is
		// non-null.
		rows = new Vector();
		m_rowIndex = 0;

		m_resources = ResourceBundle.getBundle(
				ShrinkAdvMsg.class.getName(), bean.getLocale());

		// if type is tablespace
		if (bean.getSelectedTablespace() != null)
		{
			ShrinkAdvTablespaceBean selectedTablespace = bean
					.getSelectedTablespace();
			m_resources.getString("TABLESPACE_TYPE");

			for (int i = 0; i < selectedTablespace.getLength(); i++)
			{
				addRows(1);

				// Column 0 of the tablespace bean holds the name and column 1 the type; schema,
				// object and partition are left unset for these rows.
				String ts = (String) selectedTablespace.getDataAt(i, 0);
				String tsType = (String) selectedTablespace.getDataAt(i, 1);

				setDataAt(i, TABLESPACES_NAME, ts);
				setDataAt(i, OBJECT_TYPE, tsType);
			}
		}
		// if schema based..
		else if (bean.getSelectedSchema() != null)
		{
			ShrinkAdvSchemaObjectsBean selectedSchema = bean
					.getSelectedSchema();

			for (int i = 0; i < selectedSchema.getLength(); i++)
			{
				addRows(1);

				// Column 0 holds a dotted name. A table, index or LOB segment reads as
				// "SCOTT.EMP". A partition adds a third part, as in "SCOTT.EMP.P1". A subpartition
				// adds a fourth, as in "SCOTT.EMP.P1.SP1", and only its last part is stored as the
				// partition name.
				String schemaAndObjectAndPName = (String) selectedSchema
						.getDataAt(i, 0);
				String tsName = (String) selectedSchema.getDataAt(i, 2);
				String objectType = (String) selectedSchema.getDataAt(i, 1);

				String tables = m_resources.getString("TABLES");
				String indexes = m_resources.getString("INDEXES");
				String tableParts = m_resources.getString("TABLE_PARTS");
				String indexParts = m_resources.getString("INDEX_PARTS");
				m_resources.getString("TABLE_SUB_PARTS");
				m_resources.getString("INDEX_SUB_PARTS");
				String lobSegment = m_resources.getString("LOBSEGMENT");
				String lobPartition = m_resources.getString("LOB_PARTITION");

				String schemaName = null;
				String objectName = null;
				String partitionName = null;

				// if tables, indexes or lobsegment
				if (objectType.equals(tables) || objectType.equals(indexes)
						|| objectType.equals(lobSegment))
				{
					// get offSet of the first .
					int firstOffset = schemaAndObjectAndPName.indexOf(".");
					// Each split assumes the expected number of dots is present; if a dot is
					// missing, indexOf returns -1 and substring throws.
					schemaName = schemaAndObjectAndPName.substring(0,
							firstOffset);
					objectName = schemaAndObjectAndPName
							.substring(firstOffset + 1);
				}
				// table parts, index parts, or lob partition
				else if (objectType.equals(tableParts)
						|| objectType.equals(indexParts)
						|| objectType.equals(lobPartition))
				{
					// get offSet of the first .
					int firstOffset = schemaAndObjectAndPName.indexOf(".");
					schemaName = schemaAndObjectAndPName.substring(0,
							firstOffset);
					int nextOffset = schemaAndObjectAndPName.indexOf(".",
							firstOffset + 1);
					objectName = schemaAndObjectAndPName.substring(
							firstOffset + 1, nextOffset);
					partitionName = schemaAndObjectAndPName
							.substring(nextOffset + 1);
				}
				else
				// sub parts of table or index
				{
					// get offSet of the first, 2nd and 3rd .
					int firstOffset = schemaAndObjectAndPName.indexOf(".");
					int nextOffset = schemaAndObjectAndPName.indexOf(".",
							firstOffset + 1);
					int nextOffset2 = schemaAndObjectAndPName.indexOf(".",
							nextOffset + 1);
					schemaName = schemaAndObjectAndPName.substring(0,
							firstOffset);
					objectName = schemaAndObjectAndPName.substring(
							firstOffset + 1, nextOffset);
					partitionName = schemaAndObjectAndPName
							.substring(nextOffset2 + 1);
				}

				setDataAt(i, SCHEMA_NAME, schemaName);
				setDataAt(i, OBJECT_NAME, objectName);
				setDataAt(i, PARTITION_NAME, partitionName);
				setDataAt(i, TABLESPACES_NAME, tsName);
				setDataAt(i, OBJECT_TYPE, objectType);
			}
		}
		// if related segment based
		else if (bean.getSelectedRelatedSegments() != null)
		{
			ArrayList selectedRelatedSegments = bean
					.getSelectedRelatedSegments();

			for (int i = 0; i < selectedRelatedSegments.size(); i++)
			{

				String schemaName = null;
				String objectName = null;
				String objectType = null;
				String dependentSegType = null;
				String dependentSegName = null;
				String lobPartName = null;
				String lobSegName = null;
				String tablespace = null;
				String partition = null;

				// populate the params
				RelatedSegmentAttrs objData = (RelatedSegmentAttrs) selectedRelatedSegments
						.get(i);

				schemaName = objData.getSchemaName();
				objectName = objData.getObjectName();
				objectType = objData.getObjectType();
				dependentSegType = objData.getDependentSegType();
				dependentSegName = objData.getDependentSegName();
				lobPartName = objData.getLobPartName();
				lobSegName = objData.getLobSegName();
				tablespace = objData.getTablespace();

				// see if this is a dependent segment
				if (dependentSegName != null && !dependentSegName.equals(""))
				{

					objectType = dependentSegType;
					if (dependentSegType.equals("LOBSEGMENT"))
					{
						objectName = dependentSegName;
					}
					// if lob partition segment
					else if (dependentSegType.equals("LOB PARTITION")
							|| dependentSegType.equals("LOB SUBPARTITION"))
					{
						objectName = lobSegName;
						partition = lobPartName;
					}
					else
						partition = dependentSegName;
				}

				// The row is added before setDataAt, so row i exists when it is written.
				addRows(1);
				setDataAt(i, SCHEMA_NAME, schemaName);
				setDataAt(i, OBJECT_NAME, objectName);
				setDataAt(i, PARTITION_NAME, partition);
				setDataAt(i, TABLESPACES_NAME, tablespace);
				setDataAt(i, OBJECT_TYPE, objectType);
			}
		}

	}

	/**
	 * is the current record a tablespace type
	 * 
	 * @return true if tablespace type
	 */
	public boolean isTablespaceType()
	{
		String schema = (String) getDataAt(m_rowIndex, 1);
		// A row with no schema value is treated as a tablespace row, and selectValue uses this to
		// keep tablespace rows from rendering.
		if (schema == null || schema.equals(""))
			return true;
		return false;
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
		else if (key.equals("isRendered"))
		{
			returnValue = new Boolean(!isTablespaceType());
		}

		else if (key.equals("recomSortTsAttr"))
		{
			returnValue = getColumnSortingStatusString(TABLESPACES_NAME);
		}
		else if (key.equals("recomSortSchemaAttr"))
		{
			returnValue = getColumnSortingStatusString(SCHEMA_NAME);
		}
		else if (key.equals("recomSortObjectNameAttr"))
		{
			returnValue = getColumnSortingStatusString(OBJECT_NAME);
		}
		else if (key.equals("recomSortPartitionNameAttr"))
		{
			returnValue = getColumnSortingStatusString(PARTITION_NAME);
		}
		else if (key.equals("recomSortObjectTypeAttr"))
		{
			returnValue = getColumnSortingStatusString(OBJECT_TYPE);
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
		else if (key.equals("recomPartitionNameAttr"))
		{
			returnValue = getDataAt(m_rowIndex, PARTITION_NAME);
		}
		else if (key.equals("recomObjectTypeAttr"))
		{
			returnValue = getDataAt(m_rowIndex, OBJECT_TYPE);
		}

		return returnValue;
	}
}
