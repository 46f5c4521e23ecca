/*
 * Turns query results, a Vector of row Vectors, into ObjectsData records kept in vData and serves
 * them as a six-column table. Column headers are resource strings looked up once, using the locale
 * given to the constructor. populateData replaces the previous rows, and clearDataSource empties
 * them. Cell reads return prepared display text, or an empty string for indexes out of range.
 */
package oracle.sysman.emo.dist.streams.capture;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

/**
 * class ObjectsDataSource
 * 
 */
public class ObjectsDataSource extends AbstractTwoDDataSource
{

	private static final Category s_log = Category
			.getInstance("emo.streams.capture");

	/**
	 * These are resource keys, not database columns; initDataSource maps each one to a header, and
	 * the array length sets the column count.
	 */
	private String columns[] = { "NAME", "RULE_SET", "CHANGE_TYPE", "RULE_NAME", "RULE_TYPE",
		"SAME_RULE_COND" };

	private String columnNames[] = null;

	private ObjectsUIDataSource uiDS = null;

	private Vector vData = null;

	/**
	 * ObjectsDataSource Constructor
	 */
	public ObjectsDataSource(Locale locale)
	{
		// The locale must be set before initDataSource, because the bundle lookup there reads
		// getLocale().
		setLocale(locale);
		initDataSource();
		if (s_log.isDebugEnabled())
			s_log.debug("ObjectsDataSource : Constructor -> OUT");
	}

	public void populateData(Vector vResult)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("ObjectsDataSource : populateData -> IN");
			s_log.debug("ObjectsDataSource : populateData -> vResult.size() : "
					+ vResult.size());
		}
		
		// Earlier rows are dropped, so each call replaces the table contents rather than adding to
		// them.
		if(vData.size() > 0)
		{
			vData.removeAllElements();
		}
		
		for (int i = 0; i < vResult.size(); i++)
		{
			// Each element must be a Vector of Strings; any other type raises ClassCastException.
			Vector vRows = (Vector) vResult.elementAt(i);
			if (s_log.isDebugEnabled())
			{
				s_log
						.debug("ObjectsDataSource : populateData -> vRows.size() : "
								+ vRows.size());
				s_log
						.debug("ObjectsDataSource : populateData -> vRows.elementAt(0) : "
								+ ((String) vRows.elementAt(0)));
			}
			// Rows without exactly six elements are skipped silently. Element 2 is stored as the
			// rule name and element 3 as the change type, while getDataAt shows change type at
			// column 2 and rule name at column 3.
			if (vRows.size() == 6)
			{
				ObjectsData objdata = new ObjectsData();
				objdata.setObjName(((String) vRows.elementAt(0)));
				objdata.setRuleSet(((String) vRows.elementAt(1)));
				objdata.setRuleName(((String) vRows.elementAt(2)));
				objdata.setChangeType(((String) vRows.elementAt(3)));
				objdata.setRuleType(((String) vRows.elementAt(4)));				
				objdata.setSameRuleCondition(((String) vRows.elementAt(5)));
				vData.addElement(objdata);
			}
		}
		if (s_log.isDebugEnabled())
			s_log.debug("ObjectsDataSource : populateData -> OUT");
	}

	private void initDataSource()
	{

		if (s_log.isDebugEnabled())
			s_log.debug("ObjectsDataSource : initDataSource -> IN");

		columnNames = new String[getColumnCount()];

		ResourceBundle captureRB = ResourceBundle
				.getBundle(
						(captureMsgClass == null ? captureMsgClass = loadClass("oracle.sysman.db.rsc.streams.CaptureMsg")
								: captureMsgClass).getName(), getLocale());

		for (int x = 0; x < columns.length; x++)
		{
			// A key missing from the bundle throws MissingResourceException and stops
			// construction.
			columnNames[x] = captureRB.getString(columns[x]);
		}

		if (vData == null)
			vData = new Vector();

		if (s_log.isDebugEnabled())
			s_log.debug("ObjectsDataSource : initDataSource -> OUT");

	}

	public int getColumnCount()
	{
		return columns.length;
	}

	public int getColumnType(int idx)
	{
		// Only column 3 reports a distinct type; every other column reports 0.
		if (idx == 3)
		{
			return 100;

		}
		else
		{
			return 0;
		}

	}


	public String[] getColumnNames()
	{
		return (columnNames);
	}

	public int getRowCount()
	{
		int rows = vData.size();
		return rows;
	}

	public Object getDataAt(int row, int col)
	{
		String ret = "";
		// Out-of-range indexes fall through and return "". For example, with 3 records, row 5
		// gives an empty cell instead of throwing.
		if (isValidColIndex(col) && isValidRowIndex(row))
		{
			ObjectsData objData = (ObjectsData) vData.get(row);
			switch (col)
			{
			case 0:
				ret = BeanUtils.prepForDisplay(objData.getObjName());
				break;
			case 1:
				ret = BeanUtils.prepForDisplay(objData.getRuleSet());
				break;
			case 2:
				ret = BeanUtils.prepForDisplay(objData.getChangeType());
				break;
			case 3:
				ret = BeanUtils.prepForDisplay(objData.getRuleName());
				break;
			case 4:
				ret = BeanUtils.prepForDisplay(objData.getRuleType());				
				break;
			case 5:
				ret = BeanUtils.prepForDisplay(objData.getSameRuleCondition());				
				break;

			default:
			}
		}

		if (s_log.isDebugEnabled())
		{
			s_log
					.debug("ObjectsDataSource.getDataAt() : Row index : "
							+ row + " Col index : " + col + " value :" + ret);
		}
		return (ret);
	}

	public ObjectsUIDataSource getUIDataSource()
	{
		return uiDS;
	}

	public void setUIDataSource(ObjectsUIDataSource ds)
	{
		uiDS = ds;
	}

	private boolean isValidRowIndex(int idx)
	{
		return (idx > -1 && idx < vData.size());
	}

	private boolean isValidColIndex(int idx)
	{
		return (idx > -1 && idx < getColumnCount());
	}

	/**
	 * Unlike populateData, this tolerates a null vData.
	 */
	public void clearDataSource()
	{
		if(vData != null && vData.size()>0)
			vData.removeAllElements();
	}
	
	static Class loadClass(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class captureMsgClass;
}
