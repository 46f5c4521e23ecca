/*
 * A paged, sortable seven-column table model of transformations for the console UI. populate
 * clears the rows and passes this list to TransformationSQLCommandUtil, which fills it through
 * addARow and putDataAt. selectValue serves the renderer one cell or table property at a time for
 * the current row, and getUrlAt builds each row's edit link. getHeader records the locale that the
 * alternate-text lookup later uses, and searchConducted switches that text from "no search done"
 * to "none found".
 */
package oracle.sysman.emo.dist.streams.transform;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class TransformationsList extends UIXDataSource
{
	/** Log4j initialization to enable logging in this class */
	private static final Category s_log =
			Category.getInstance("emo.streams");

	private String selectedSchemaName = null;
	private String selectedTransformName = null;
	private EMConnection emConn = null;
	private static final String baseURL =
			"/console/database/dist/streams/transformation";

	private String target = null;
	private String type = null;
	private boolean excessRows = false;
	private boolean searchConducted = false;
	private Locale locale = null;

	String schemaSearchName = null;
	String transformationSearchName = null;

	/**
	 * The index constants below name the seven columns; m_colTypes marks column 6 (ATTRIBUTE_NUM)
	 * as numeric and all others as strings.
	 */
	private static final int NUM_COLS = 7;
	public static final int TRANSFORMATION = 0;
	public static final int SCHEMA = 1;
	public static final int FROM_TYPE = 2;
	public static final int TO_TYPE = 3;
	public static final int ATTRIBUTE_NAME = 4;
	public static final int TRANSFORMATION_EXPRESSION = 5;
	public static final int ATTRIBUTE_NUM = 6;
	public static final int MAX_ROW_COUNT = 2000;
	private static int[] m_colTypes =
			{
			0, 0, 0, 0, 0, 0, 1};

	static Class transformationMsgClass;
	static Class streamsMsgClass;
	/**
	 * Every column is made sortable, with a Long comparator for numeric columns and a String
	 * comparator otherwise.
	 */
	public TransformationsList(EMConnection conn, String target, String type)
	{
		super(NUM_COLS);

		setBlockSize(25);

		if (s_log.isDebugEnabled())
		{
			s_log.debug(
					"********** TransformationsList:TransformationsList() ***************");
		}

		// Set fields within list.
		setEMConnection(conn);
		setTarget(target);
		setType(type);

		for (int col = 0; col < NUM_COLS; col++)
		{
			setColumnSortingStatus(col, 1);

			if (m_colTypes[col] == 1)
			{
				setComparator(col,
						new UIXDataSourceComparatorLong(col));
			}
			else
			{
				setComparator(col,
						new UIXDataSourceComparatorString(col));
			}
		}
		// Runs after the loop so column 0 ends with status 2 rather than the 1 the loop set.
		setColumnSortingStatus(0, 2);
	}

	public void setSelectedSchemaName(String schemaName)
	{
		selectedSchemaName = schemaName;
	}

	public String getSelectedSchemaName()
	{
		return selectedSchemaName;
	}

	public void setSelectedTransformationName(String transName)
	{
		selectedTransformName = transName;
	}

	public String getSelectedTransformationName()
	{
		return selectedTransformName;
	}

	public void setEMConnection(EMConnection conn)
	{
		emConn = conn;
	}

	public EMConnection getEMConnection()
	{
		return emConn;
	}

	public void setSchemaSearchName(String schemaName)
	{
		schemaSearchName = schemaName;
	}
	public String getSchemaSearchName()
	{
		return schemaSearchName;
	}

	public void setTransformationSearchName(String transName)
	{
		transformationSearchName = transName;
	}
	public String getTransformationSearchName()
	{
		return transformationSearchName;
	}

	/**
	 * reset drops the rows of a previous search before refilling. searchConducted is set only
	 * after a fill that did not throw.
	 */
	public void populate() throws SQLException
	{
		reset();
		setExcessRows(false);
		TransformationSQLCommandUtil.getInstance().populateTransformationsList(
				getEMConnection(), this);
		searchConducted = true;
	}

	/**
	 * Maps a renderer key to a cell of the current row m_rowIndex or to a table-level property; an
	 * unknown key yields null.
	 */
	public Object selectValue(RenderingContext renderingContext, Object id)
	{
		Object result = null;

		if (id.equals("TRANSFORMATION"))
		{
			result = getDataAt(m_rowIndex, TRANSFORMATION);
		}
		else if (id.equals("SCHEMA"))
		{
			result = getDataAt(m_rowIndex, SCHEMA);
		}
		else if (id.equals("FROM_TYPE"))
		{
			result = getDataAt(m_rowIndex, FROM_TYPE);
		}
		else if (id.equals("TO_TYPE"))
		{
			result = getDataAt(m_rowIndex, TO_TYPE);
		}
		else if (id.equals("ATTRIBUTE_NAME"))
		{
			result = getDataAt(m_rowIndex, ATTRIBUTE_NAME);
		}
		else if (id.equals("TRANSFORMATION_EXPRESSION"))
		{
			result = getDataAt(m_rowIndex, TRANSFORMATION_EXPRESSION);
		}
		else if (id.equals("ATTRIBUTE_NUM"))
		{
			result = getDataAt(m_rowIndex, ATTRIBUTE_NUM);
		}
		else if (id.equals("Transformation_URL"))
		{
			result = getUrlAt(m_rowIndex);
		}
		else if (id.equals("schemaSearchName"))
		{
			result = getSchemaSearchName();
		}
		else if (id.equals("transformationSearchName"))
		{
			result = getTransformationSearchName();
		}
		else if (id.equals("blockTab")) // Number of rows per block.
		{
			result = super.getBlockSizeInteger();
		}
		else if (id.equals("numRows")) // Number of rows of data.
		{
			result = new Integer(getRowCount());
		}
		else if (id.equals("startIndex")) // Start of the blocked range.
		{
			result = new Integer(getStartIndex());
		}
		else if (id.equals("selected")) // Is this row selected?
		{
			result = super.getSelected(m_rowIndex);
		}
		else if (id.equals("rowData")) // Row data as a string.
		{
			result = getRowData();
		}
		else if (id.equals("tableAlternateText"))
		{
			result = getTableAlternateText();
		}

		return result;
	}

	/**
	 * a method to set up the DataSource
	 * @param row
	 * @param column
	 * @param value
	 */
	public void putDataAt(int row, int column, Object value)
	{
		setDataAt(row, column, value);
	}

	/**
	 * a method to add a row of data
	 */
	public void addARow()
	{
		addRows(1);
	}

	/**
	 * Besides returning the heading, this stores loc for getTableAlternateText, which relies on
	 * getHeader having run first. The resource class is resolved once and cached in a static
	 * field.
	 */
	public String getHeader(Locale loc)
	{
		String header = null;

		locale = loc;

		if (transformationMsgClass == null)
		{
			transformationMsgClass =
					classForName("oracle.sysman.db.rsc.streams.TransformationMsg");
		}
		ResourceBundle bundle = ResourceBundle.getBundle(transformationMsgClass.
				getName(), loc);
		header = bundle.getString("TRANSFORMATIONS");

		return header;
	}

	public void reset()
	{
		super.reset();
	}

	/**
	 * Builds the edit link for one row. Schema and name are sent both under explicit keys and as
	 * sname/oname. ATTRIBUTE_NUM is converted with toString, so that cell must be filled for every
	 * row.
	 */
	public String getUrlAt(int rowIndex)
	{
		String eventName = "edit";

		String aUrl = baseURL;

		Hashtable urlParameters = new Hashtable();
		urlParameters.put("SCHEMA_NAME", getDataAt(rowIndex, SCHEMA));
		urlParameters.put("TRANSFORMATION_NAME",
				getDataAt(rowIndex, TRANSFORMATION));
		urlParameters.put("ATTRIBUTE_NUMBER",
				getDataAt(rowIndex, ATTRIBUTE_NUM).toString());
		urlParameters.put("TRANSFORMATION_FROM",
				getDataAt(rowIndex, FROM_TYPE));
		urlParameters.put("sname", getDataAt(rowIndex, SCHEMA));
		urlParameters.put("oname", getDataAt(rowIndex, TRANSFORMATION));
		urlParameters.put("objectType", "TRANSFORMATION");

		// Edit event.
		urlParameters.put("event", eventName);

		String target = getTarget();
		String type = getType();

		// target and type are added only when set, so they are left out of the link otherwise.
		if (target != null)
		{
			urlParameters.put("target", target);
		}

		if (type != null)
		{
			urlParameters.put("type", type);
		}

		urlParameters.put("otype", "schema");

		aUrl = URLUtil.getURL(aUrl, urlParameters);

		if (s_log.isDebugEnabled())
		{
			s_log.debug("TransformationsList: getUrlAt(): RowIndex " +
					rowIndex + " URL " + aUrl);
		}

		return aUrl;
	}


	public String getTarget()
	{
		return target;
	}

	public void setTarget(String target)
	{
		this.target = target;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public boolean isExcessRows()
	{
		return excessRows;
	}

	public void setExcessRows(boolean excessRows)
	{
		this.excessRows = excessRows;
	}

	/**
	 * Before any populate call the table is empty because no search ran; afterwards it is empty
	 * because nothing matched, hence the two messages.
	 */
	private String getTableAlternateText()
	{
		String alternateText = null;
		ResourceBundle bundle;

		if (!searchConducted)
		{
			if (streamsMsgClass == null)
			{
				streamsMsgClass =
				classForName("oracle.sysman.db.rsc.streams.StreamsMsg");
			}
			bundle =
					ResourceBundle.getBundle(streamsMsgClass.getName(), locale);
			alternateText = bundle.getString("NO_SEARCH_DONE");
		}
		else
		{
			if (transformationMsgClass == null)
			{
				transformationMsgClass =
					classForName("oracle.sysman.db.rsc.streams.TransformationMsg");
			}
			bundle =
					ResourceBundle.getBundle(transformationMsgClass.getName(), locale);
			alternateText = bundle.getString("NO_TRANSFORMATIONS_FOUND");
		}

		return alternateText;
	}

	/**
	 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
	 * lazy lookups need no try block.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
