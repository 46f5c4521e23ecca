/*
 * Backs a cube's measure list and its add/edit form as a UIX DataSet: it loads the cube's
 * measures, pages through them, validates form input and applies it to the list. getItem makes a
 * row current, and selectValue answers UIX keys from that row or from the paging state. saveData
 * takes a snapshot of a row before overwriting it, and the snapshot lets isModified choose the
 * row's state. deleteItem moves rows to a separate drop list. setCubeBean must be called before
 * renderData, saveData or the creating key is used, because each of them calls cubeBean.
 */
package oracle.sysman.emo.adm.olap.cube;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.olap.Definition;
import oracle.sysman.emo.adm.olap.Message;
import oracle.sysman.emo.adm.olap.util;
import oracle.sysman.util.jdbc.EMConnection;

public class CubeMeasureUIBean extends Definition implements DataSet
{
	private String classname = oracle.sysman.emo.adm.olap.cube.CubeMeasureUIBean.class.getName();

	public static final String ATTRIBUTE_PAGE_TITLE = "pageTitle";
	public static final String ATTRIBUTE_CUBE_MEASURE_DATA = "cubeMeasureData";
	public static final String ATTRIBUTE_CUBE_MEASURE_NAME = "cubeMeasureName";
	public static final String ATTRIBUTE_CUBE_MEASURE_DISPLAY_NAME = "cubeMeasureDisplayName";
	public static final String ATTRIBUTE_CUBE_MEASURE_DESCRIPTION = "cubeMeasureDescription";
	public static final String ATTRIBUTE_CUBE_MEASURE_COLUMN_NAME = "cubeMeasureColumnName";
	public static final String ATTRIBUTE_CUBE_MEASURE_DATA_TYPE = "cubeMeasureDataType";
	public static final String ATTRIBUTE_CUBE_MEASURE_FACT_COLUMN = "cubeMeasureFactColumn";
	public static final String ATTRIBUTE_CUBE_MEASURE_DELETE = "deleteMeasure";
	public static final String ATTRIBUTE_IS_NEW_MEASURE = "isNewMeasure";
	public static final String ATTRIBUTE_CHOICE_SELECTED = "ChoiceSelected";
	public static final String ATTRIBUTE_SELECTED_INDEX = "selectedIndex";
	public static final String ATTRIBUTE_UIX_CREATING = "creating";

	/**
	 * Rows per page, read once from CubeBean when the class loads; both the paged list and the
	 * start and selected index arithmetic use it.
	 */
	private static final int BlockSize = CubeBean.getBlockSize();

	private ArrayList cubeMeasureData = new ArrayList();
	/**
	 * Rows removed by deleteItem, in removal order, returned by getDropMeasureData.
	 */
	private ArrayList dropMeasureData = new ArrayList();
	/**
	 * Maps a measure ID to a copy of that measure's name, display name, description, column and
	 * data type as they were before the edit; isModified compares against this copy.
	 */
	private HashMap hashmapBackupData = new HashMap();

	private CubeBean cubeBean = null;
	/**
	 * The row selectValue reads from; getItem, renderData, addItem and saveData set it.
	 */
	private CubeMeasure cubeMeasureCurrent = null;

	/**
	 * One-based first row of the visible page; getDataObjectList subtracts one from it.
	 */
	private int m_startIndex = 1;
	private int m_choiceIndex = 0;
	private int iSelectedIndex = 0;

	private ResourceBundle rsMsg =
		ResourceBundle.getBundle(oracle.sysman.db.rsc.olap.CubeMsg.class.getName(), Locale.getDefault());

	public CubeMeasureUIBean()
	{
	}

	public CubeMeasureUIBean(EMConnection emd, String cubeId, String cubeName)
	{
		updateCubeDimData(emd, cubeId, cubeName);
	}

	/**
	 * Any exception from the load is ignored, and a null result becomes an empty list, so
	 * getLength and the loops see an empty list rather than null.
	 */
	public void updateCubeDimData(EMConnection emd, String cubeId, String cubeName)
	{
		try
		{
			cubeMeasureData = CubeDataSource.getCubeMeasure(emd, cubeId, cubeName);
		}
		catch (Exception ce)
		{
		}

		if (cubeMeasureData == null)
		{
			cubeMeasureData = new ArrayList();
		}
	}

	/**
	 * Linear search by exact measure ID; returns null for an invalid ID, an empty list or no
	 * match.
	 */
	public CubeMeasure getCubeMeasure(String measureId)
	{
		CubeMeasure cubeMeasure = null;

		if (util.isValidString(measureId) && (cubeMeasureData != null) && !cubeMeasureData.isEmpty())
		{
			for (int i = 0, iSize = cubeMeasureData.size(); i < iSize; i++)
			{
				cubeMeasure = (CubeMeasure) cubeMeasureData.get(i);

				if (measureId.equals(cubeMeasure.getMeasureID()))
				{
					return cubeMeasure;
				}
			}
		}

		return null;
	}

	/**
	 * Marks every loaded measure with state 3, the state a newly added measure gets, so
	 * backupCubeMeasure skips them and saveData lets their names change.
	 */
	public void initCreateLike()
	{
		int iSize = 0;

		if ((cubeMeasureData != null) && ((iSize = cubeMeasureData.size()) > 0))
		{
			for (int i = 0; i < iSize; i++)
			{
				((CubeMeasure) cubeMeasureData.get(i)).setState(3);
			}
		}
	}

	public CubeMeasure getOriginalCubeMeasure(String measureId)
	{
		return (CubeMeasure) hashmapBackupData.get(measureId);
	}

	/**
	 * Copies only on the first edit of a measure: later calls find the ID already present and keep
	 * the oldest values. Measures in state 3 are never backed up.
	 */
	public void backupCubeMeasure(CubeMeasure cubeMeasureOld)
	{
		if (cubeMeasureOld.getState() != 3 &&
			!hashmapBackupData.containsKey(cubeMeasureOld.getMeasureID()))
		{
			CubeMeasure cubeMeasureNew = new CubeMeasure();

			cubeMeasureNew.setMeasureName(cubeMeasureOld.getMeasureName());
			cubeMeasureNew.setDisplayName(cubeMeasureOld.getDisplayName());
			cubeMeasureNew.setDescription(cubeMeasureOld.getDescription());
			cubeMeasureNew.setColumnName(cubeMeasureOld.getColumnName());
			cubeMeasureNew.setDataType(cubeMeasureOld.getDataType());

			hashmapBackupData.put(cubeMeasureOld.getMeasureID(), cubeMeasureNew);
		}
	}

	/**
	 * Compares the five fields with the backup and returns false when there is no backup. When
	 * nothing differs, the backup is removed, so the next edit takes a fresh snapshot of the
	 * values current at that time.
	 */
	public boolean isModified(CubeMeasure cubeMeasureNew)
	{
		boolean returnValue = false;
		CubeMeasure cubeMeasureOld = getOriginalCubeMeasure(cubeMeasureNew.getMeasureID());

		if ((cubeMeasureOld != null) &&
			(!cubeMeasureNew.getMeasureName().equals(cubeMeasureOld.getMeasureName()) ||
			!cubeMeasureNew.getDisplayName().equals(cubeMeasureOld.getDisplayName()) ||
			!cubeMeasureNew.getDescription().equals(cubeMeasureOld.getDescription()) ||
			!cubeMeasureNew.getColumnName().equals(cubeMeasureOld.getColumnName()) ||
			!cubeMeasureNew.getDataType().equals(cubeMeasureOld.getDataType())))
		{
			returnValue = true;
		}

		if (!returnValue && (cubeMeasureOld != null))
		{
			hashmapBackupData.remove(cubeMeasureNew.getMeasureID());
		}

		return returnValue;
	}

	public void setCubeBean(CubeBean cBean)
	{
		cubeBean = cBean;
	}

	public ArrayList getMeasureData()
	{
		return cubeMeasureData;
	}

	public ArrayList getDropMeasureData()
	{
		return dropMeasureData;
	}

	/**
	 * True only when the request's currentState parameter is exactly Add.
	 */
	public boolean isAddItem(PageInfo pi)
	{
		HttpServletRequest request = pi.getServletRequest();
		String currentState = util.stringToString(request.getParameter("currentState"));
		boolean addItem = currentState.equals("Add");

		return addItem;
	}

	/**
	 * States -1, used for a measure being added, and 3 count as new; cubeMeasureCurrent must
	 * already be set.
	 */
	public boolean isNewItem()
	{
		return (cubeMeasureCurrent.getState() == -1 ||
				cubeMeasureCurrent.getState() == 3) ? true : false;
	}

	public void addItem()
	{
		cubeMeasureCurrent = new CubeMeasure();
		cubeMeasureCurrent.setState(-1);
	}

	/**
	 * Rebuilds the current measure from request values without changing the list. The state comes
	 * from the selected row when selectedIndex is in range, or is -1 for an add; otherwise it
	 * stays as a new CubeMeasure starts. The data type is looked up from the chosen column through
	 * cubeBean.
	 */
	public void renderData(PageInfo pi)
	{
		HttpServletRequest request = pi.getServletRequest();
		int iIndex = util.stringToInt(request.getParameter("selectedIndex"));

		cubeMeasureCurrent = new CubeMeasure();

		if (isAddItem(pi))
		{
			cubeMeasureCurrent.setState(-1);
		}
		else if (!isEmpty() && ((iIndex >= 0) && (iIndex < getLength())))
		{
			CubeMeasure cubeMeasureOld = (CubeMeasure) cubeMeasureData.get(iIndex);
			cubeMeasureCurrent.setState(cubeMeasureOld.getState());
		}

		cubeMeasureCurrent.setMeasureName(request.getParameter("cubeMeasureName"));
		cubeMeasureCurrent.setDisplayName(request.getParameter("cubeMeasureDisplayName"));
		cubeMeasureCurrent.setDescription(request.getParameter("cubeMeasureDescription"));
		String columnName = request.getParameter("ChoiceSelected");
		cubeMeasureCurrent.setColumnName(columnName);
		cubeMeasureCurrent.setDataType(cubeBean.getDataType(columnName));
	}

	/**
	 * Applies the form either to a new measure (add) or to the selected row in place (edit), and
	 * returns true when validation errors were found and reported. Nothing is done when the
	 * request is neither an add nor a valid index.
	 */
	public boolean saveData(PageInfo pi)
	{
		boolean bIsErrorfound = false;
		Hashtable tbError = new Hashtable();
		HttpServletRequest request = pi.getServletRequest();
		int iIndex = util.stringToInt(request.getParameter("selectedIndex"));
		boolean addItem = isAddItem(pi);

		if (addItem || (!isEmpty() && ((iIndex >= 0) && (iIndex < getLength()))))
		{
			if (addItem)
			{
				cubeMeasureCurrent = new CubeMeasure();
				cubeMeasureCurrent.setState(-1);
			}
			else
			{
				cubeMeasureCurrent = (CubeMeasure) cubeMeasureData.get(iIndex);
				// The snapshot is taken before the request values overwrite the row, so that
				// isModified has the original values to compare against.
				backupCubeMeasure(cubeMeasureCurrent);
				showSelectIndex(iIndex);
			}

			cubeMeasureCurrent.setDisplayName(request.getParameter("cubeMeasureDisplayName"));
			cubeMeasureCurrent.setDescription(request.getParameter("cubeMeasureDescription"));
			cubeMeasureCurrent.setColumnName(request.getParameter("ChoiceSelected"));
			cubeMeasureCurrent.setDataType(request.getParameter("cubeMeasureDataType"));

			// Existing rows become 1 when any field differs from the backup and 0 otherwise; rows
			// already in state 3 keep that state.
			if (!addItem && cubeMeasureCurrent.getState() != 3)
			{
				if (isModified(cubeMeasureCurrent))
				{
					cubeMeasureCurrent.setState(1);
				}
				else
				{
					cubeMeasureCurrent.setState(0);
				}
			}

			// Only new measures take a name from the request; an existing measure keeps its name.
			if (addItem || cubeMeasureCurrent.getState() == 3)
			{
				cubeMeasureCurrent.setMeasureName(request.getParameter("cubeMeasureName"));

				if (!util.isValidString(cubeMeasureCurrent.getMeasureName()))
				{
					tbError.put(
						this.getMsgString("COL_HEADER_MEASURE_NAME"),
						this.getMsgString("ERROR_MSG_SPECIFIED_MEASURE_NAME"));
				}
				else
				{
					// Name match ignores case; a hit on the row being edited is not a duplicate.
					// On an add every hit is a duplicate, whatever row the request has selected.
					int index = 0;
					if ((index = getExistingCubeMeasureIndex(cubeMeasureCurrent.getMeasureName())) >= 0 &&
						(addItem || index != iIndex))
					{
						tbError.put(
							this.getMsgString("COL_HEADER_MEASURE_NAME"),
							this.getMsgString("ERROR_MSG_EXISTS_MEASURE"));
					}
				}
			}

			if (!util.isValidString(cubeMeasureCurrent.getColumnName()))
			{
				tbError.put(
					this.getMsgString("COL_HEADER_SOURCE_NAME"),
					this.getMsgString("ERROR_MSG_SELECT_SOURCE_COLUMN"));
			}

			bIsErrorfound = !tbError.isEmpty();

			if (bIsErrorfound)
			{
				Message.setValidationErrorMessage(pi, this.getMsgString("ERROR_MSG_CORRECT_ERROR"), tbError);
			}
			else
			{
				// On a valid add, the measure is marked 3 and appended, the paging moves to show
				// the last row, and an aggregation is generated for it. When errors are found, an
				// add is not appended.
				if (addItem)
				{
					cubeMeasureCurrent.setState(3);
					cubeMeasureData.add(cubeMeasureCurrent);
					setStartIndex(util.getStartIndexUixBlock(getLength(), BlockSize));
					setSelectedIndex(util.getLastSelectItemUix(getLength(), BlockSize));
					//generate a new aggregation
					cubeBean.getCubeAggregationUIBean().generateAggregation(cubeMeasureCurrent);
				}
			}
		}

		return bIsErrorfound;
	}

	/**
	 * Case-insensitive search on measure name that returns the first matching position, or -1 when
	 * the name is invalid, the list is empty or nothing matches.
	 */
	public int getExistingCubeMeasureIndex(String _measureName)
	{
		int iSize = 0;

		if (cubeMeasureData != null && (iSize = cubeMeasureData.size()) > 0 && util.isValidString(_measureName))
		{
			for (int i = 0; i < iSize; i++)
			{
				if (_measureName.equalsIgnoreCase(((CubeMeasure) cubeMeasureData.get(i)).getMeasureName()))
				{
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Returns an empty string when the list is empty or the index is past the end.
	 */
	public String getMeasureName(int index)
	{
		if ((isEmpty() == false) && (index < getLength()))
		{
			return ((CubeMeasure) cubeMeasureData.get(index)).getMeasureName();
		}
		return "";
	}

	public boolean isEmpty()
	{
		return getLength() < 1;
	}

	/**
	 * Out-of-range indexes are ignored. The row goes to dropMeasureData rather than being
	 * discarded, and later rows shift down one place.
	 */
	public void deleteItem(int index)
	{
		if ((index >= 0) && (index < getLength()))
		{
			dropMeasureData.add(cubeMeasureData.get(index));
			cubeMeasureData.remove(index);
		}
	}

	/**
	 * Moves the page start to index, and clears the selection when index plus the selection passes
	 * the length; e.g. start 11, selection 3 and length 12 give 14 > 12, so the selection becomes
	 * 0.
	 */
	public void makeSelectIndex(int index)
	{
		setStartIndex(index);
		if ((index + iSelectedIndex) > getLength())
		{
			setSelectedIndex(0);
		}
	}

	/**
	 * Turns a zero-based row into a one-based position capped at the length, then has util derive
	 * the page start and selection with BlockSize. E.g. with length 10, row 4 becomes 5 and row 12
	 * becomes 10.
	 */
	public void showSelectIndex(int index)
	{
		if (index >= getLength())
		{
			index = getLength();
		}
		else
		{
			index += 1;
		}

		setStartIndex(util.getStartIndexUixBlock(index, BlockSize));
		setSelectedIndex(util.getLastSelectItemUix(index, BlockSize));
	}

	public void setStartIndex(int x)
	{
		m_startIndex = x;
	}

	public Integer getStartIndex()
	{
		return new Integer(m_startIndex);
	}

	public void setSelectedIndex(int x)
	{
		iSelectedIndex = x;
	}

	public Integer getSelectedIndex()
	{
		return new Integer(iSelectedIndex);
	}

	/**
	 * DataSet access: makes the row current and returns this bean, so selectValue on the result
	 * reads that row. An out-of-range index leaves the previous row current.
	 */
	public DataObject getItem(int index)
	{
		if ((index >= 0) && (getLength() > index))
		{
			cubeMeasureCurrent = (CubeMeasure) cubeMeasureData.get(index);
		}

		return this;
	}

	public int getLength()
	{
		return cubeMeasureData == null ? 0 : cubeMeasureData.size();
	}

	/**
	 * Maps UIX keys to values of the current row or of the paging state; unknown keys give an
	 * empty string. Row keys need cubeMeasureCurrent set first.
	 */
	public Object selectValue(RenderingContext rc, Object key)
	{
		if (ATTRIBUTE_CUBE_MEASURE_NAME.equals(key))
		{
			return cubeMeasureCurrent.getMeasureName();
		}
		else if (ATTRIBUTE_CUBE_MEASURE_DISPLAY_NAME.equals(key))
		{
			return cubeMeasureCurrent.getDisplayName();
		}
		else if (ATTRIBUTE_CUBE_MEASURE_COLUMN_NAME.equals(key))
		{
			return cubeMeasureCurrent.getColumnName();
		}
		else if (ATTRIBUTE_CUBE_MEASURE_DATA_TYPE.equals(key))
		{
			return cubeMeasureCurrent.getDataType();
		}
		else if (ATTRIBUTE_CUBE_MEASURE_DESCRIPTION.equals(key))
		{
			return cubeMeasureCurrent.getDescription();
		}
		else if (ATTRIBUTE_IS_NEW_MEASURE.equals(key))
		{
			return new Boolean(isNewItem());
		}
		else if ("stateOfObject".equals(key))
		{
			return this.getStateString(cubeMeasureCurrent.getState());
		}
		else if ("currentState".equals(key))
		{
			// Only state 1 (edit) and state 3 (new) get a label; other states give an empty
			// string.
			String strValue = "";
			int iState = cubeMeasureCurrent.getState();

			if (iState == 1)
			{
				strValue = this.getMsgString("MSG_STATE_EDIT");
			}
			else if (iState == 3)
			{
				strValue = this.getMsgString("MSG_STATE_NEW");
			}

			return strValue;
		}
		else if (ATTRIBUTE_CUBE_MEASURE_DATA.equals(key))
		{
			return (Object) getDataObjectList();
		}
		else if ("startIndex".equals(key))
		{
			return getStartIndex();
		}
		else if (ATTRIBUTE_SELECTED_INDEX.equals(key))
		{
			return (Object) getSelectedIndex();
		}
		else if ("length".equals(key))
		{
			return new Integer(getLength());
		}
		else if (ATTRIBUTE_UIX_CREATING.equals(key))
		{
			return cubeBean.isCubeCreating();
		}
		else if (ATTRIBUTE_PAGE_TITLE.equals(key))
		{
			String strValue = "";
			int iState = cubeMeasureCurrent.getState();

			// Only state -1 gets the add title; every other state, 3 included, shows the edit
			// title.
			if (iState == -1)
			{
				strValue = getMsgString("SEC_HEADER_ADD_MEASURE");
			}
			else
			{
				strValue = getMsgString("SEC_HEADER_EDIT_MEASURE");
			}

			return strValue;
		}
		else if (ATTRIBUTE_CUBE_MEASURE_DELETE.equals(key))
		{
			// Argument 0 of the confirmation message is the display name and argument 1 is the
			// measure name.
			return new MessageFormat(
				getMsgString("MSG_DELETE_CONFIRMATION_MEASURE_QUESTION")).format(
				new Object[] { cubeMeasureCurrent.getDisplayName(), cubeMeasureCurrent.getMeasureName() });

		}

		return new String();
	}

	/**
	 * The paged list wraps this DataSet from a zero-based offset: a start index of 11 gives offset
	 * 10.
	 */
	private DataObjectList getDataObjectList()
	{
		return new PagedDataObjectList(this, BlockSize, m_startIndex - 1);
	}

	/**
	 * A null bundle is ignored, so the default message bundle stays in place.
	 */
	public void setResourceBundle(ResourceBundle rsMsg)
	{
		if (rsMsg != null)
		{
			this.rsMsg = rsMsg;
		}
	}

	/**
	 * ResourceBundle.getString throws MissingResourceException when the key is absent.
	 */
	public String getMsgString(String key)
	{
		return rsMsg.getString(key);
	}
}
