/*
 * Backs the cube aggregation table of a UIX page, where each row pairs one cube dimension with one
 * measure and carries an operator function and an optional argument column. Rows come from
 * CubeDataSource or are added with state 3 (new) and the default function; saveData then copies
 * the posted table fields back into the rows. For rows that already existed, a backup map keeps
 * the first-seen function and argument, so the state can flip between 1 (edited) and 0
 * (unchanged). Rows removed by the delete methods go to a drop list unless they are new. As a
 * DataSet, getItem moves the shared cursor CubeAggregationCurrent, and selectValue answers keys
 * for that row. Choice lists are walked with the shared m_choiceIndex counter. setCubeBean must
 * run before any method that reaches the sibling dimension and measure beans.
 */
package oracle.sysman.emo.adm.olap.cube;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.db.rsc.olap.CubeMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.olap.Definition;
import oracle.sysman.emo.adm.olap.util;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * getItem returns this same object for every row, so values the JSP reads always come from
 * whichever aggregation the cursor last pointed at.
 */
public class CubeAggregationUIBean extends Definition implements DataSet {

	private static String		 classname				            = CubeAggregationUIBean.class.getName();

	// Private Constant

	private static final String DEFAULT_FUNCTION_ON_NEW_AGGREGATION = "SUM";

	// Public Constant

	// Attributes for JSP
	public static final String	ATTRIBUTE_CUBE_AGGREGATION_DATA		    = "cubeAggregationData";
	/**
	 * These keys are matched in selectValue; the JSP asks for them by these exact strings.
	 */
	public static final String	ATTRIBUTE_CUBE_MEASURE_NAME			    = "cubeMeasureName";
	public static final String	ATTRIBUTE_CUBE_MEASURE_DISPLAY_NAME	    = "cubeMeasureDisplayName";
	public static final String	ATTRIBUTE_CUBE_AGGREGATION_DIMENSION_DATA = "cubeDimensionData";
	public static final String	ATTRIBUTE_CUBE_AGGREGATION_MEASURE_DATA	  = "cubeMeasureData";
	public static final String	ATTRIBUTE_CUBE_AGGREGATION_OPERATOR_DATA  = "cubeAggregationOperatorData";

	public static final String	ATTRIBUTE_ARGUMENT_COLUMN_DATA		    = "ArgumentColumnData";
	public static final String	ATTRIBUTE_ARGUMENT_COLUMN_SELECTED		= "ArgumentColumnSelected";
	public static final String	ATTRIBUTE_ARGUMENT_COLUMN_VALUE			= "ArgumentColumnValue";
	public static final String	ATTRIBUTE_ARGUMENT_COLUMN_TEXT			= "ArgumentColumnText";

	public static final String	ATTRIBUTE_CUBE_DIMENSION_NAME				= "cubeDimensionName";
	public static final String	ATTRIBUTE_CUBE_ARGUMENT_COLUMN	    	    = "cubeArgumentColumn";	
	public static final String	ATTRIBUTE_IS_NEW_AGGREGATION			    = "isNewAggregation";
	public static final String	ATTRIBUTE_SHOW_ARGUMENT_COLUMN_TYPE			= "showArgumentColumnType";

	public static final String	ATTRIBUTE_STATE								= "currentState";
	public static final String	ATTRIBUTE_CUBE_AGGREGATION_DELETE			= "deleteAggregation";
	public static final String	ATTRIBUTE_DIMENSION							= "DIMENSION";
	public static final String	ATTRIBUTE_FACT_TABLE						= "FACT";

	public static final String	ATTRIBUTE_OPERATOR_SELECTED					= "OperatorSelected";
	/**
	 * Each valueX/textX pair reads one option of a choice list: the value key reads at
	 * m_choiceIndex without moving it, and the text key reads and then advances. The JSP must
	 * therefore ask for the value before the text of each option.
	 */
	public static final String 	ATTRIBUTE_VALUE_KEY								= "valueKey";
	public static final String 	ATTRIBUTE_TEXT_KEY								= "textKey";
	public static final String 	ATTRIBUTE_VALUE_MEASURE							= "valueMeasure";
	public static final String 	ATTRIBUTE_TEXT_MEASURE							= "textMeasure";
	public static final String 	ATTRIBUTE_VALUE_DIMENSION						= "valueDimension";
	public static final String 	ATTRIBUTE_TEXT_DIMENSION						= "textDimension";	

	public static final String 	ATTRIBUTE_SELECTED_INDEX						= "selectedIndex";

	public static final String 	ATTRIBUTE_UIX_CREATING							= "creating";

	// UIX Block Size

	private static final int	BlockSize									= CubeBean.getBlockSize();
	/**
	 * Request parameter prefixes; the row position inside the visible block is appended, so the
	 * operator of the third shown row is posted as "UITable:OperatorSelected:2".
	 */
	private static final String SELECT_MEASURE_NAME                         = "UITable:cubeMeasureName:";
	private static final String SELECT_DIMENSION_NAME                       = "UITable:cubeDimensionName:";
	private static final String SELECT_OPERATOR                             = "UITable:OperatorSelected:";
	private static final String SELECT_ARGUMENT                             = "UITable:ArgumentColumnSelected:";

	/**
	 * Looked up for the default locale; setResourceBundle can replace it with a non-null bundle.
	 */
	private ResourceBundle	    rsMsg                                       = ResourceBundle.getBundle(CubeMsg.class.getName(),Locale.getDefault());
	/**
	 * Stays null until loaded or until the first addAggregation; getLength treats null as an empty
	 * table.
	 */
	private ArrayList		    cubeAggregationData						    = null;
	/**
	 * Collects removed aggregations whose state is not 3, so that only rows already stored are
	 * handed on for dropping.
	 */
	private ArrayList		    dropAggregationData						    = new ArrayList();

	private ArrayList		    alCubeDimensionData							= null;
	private ArrayList		    alCubeMeasureData							= null;

	/**
	 * Keyed by aggregation use ID; each value keeps only the function name and argument name as
	 * they were before the first edit.
	 */
	private HashMap			    hashmapBackupData							= new HashMap();

	private ArrayList		    alOperatorFunction							= null;
	private ArrayList		    alArgumentColumn							= null;

	private FunctionArgument  	functionArgumentCurrent                     = null;
	/**
	 * Shared row cursor, moved by getItem, the add methods, initCreateLike, saveData and the
	 * delete methods; selectValue and the choice helpers read whatever it points at.
	 */
	private CubeAggregation     CubeAggregationCurrent                      = null;

	private int				    measureIndex                                = 0;
	/**
	 * One-based first row of the visible block; getDataObjectList subtracts 1 before paging.
	 */
	private int				    m_startIndex                                = 1;
	/**
	 * Position in the choice list being rendered; it is reset to 0 whenever the JSP fetches a
	 * list.
	 */
	private int				    m_choiceIndex                               = 0;
	private int				    iSelectedIndex                              = 0;
	private String 			    sLengthDimensionData						= null;
    private CubeBean            cubeBean                                    = null;
    
    private String              sCubeOwner                                  = null;
    private String              sCubeName                                   = null;


	// Constructors

	public CubeAggregationUIBean()
	{
		super();
	}

	public CubeAggregationUIBean(EMConnection tempEMConnection, String caOwner, String caName)
	{
		super();
		updateAggregationData(tempEMConnection, caOwner, caName);
	}

	public void updateAggregationData(EMConnection tempEMConnection, String caOwner, String caName)
	{
		try
		{
			// Any exception leaves cubeAggregationData as it was, so on a first load the table
			// simply stays empty.
			cubeAggregationData = CubeDataSource.getCubeAggregation(tempEMConnection, caOwner, caName);
		}
		catch (Exception e)
		{ /* ignore */ }
	}

	// Public APIs

	public CubeAggregation getOriginalCubeAggregation(String caUseID)
	{
		// Returns null when the row was never backed up or its backup was dropped by isModified.
		return (CubeAggregation) hashmapBackupData.get(caUseID);
	}

	public void backupCubeAggregation(CubeAggregation tempCubeAggregation)
	{
		// Only the first change is backed up, so later edits in the same session still compare
		// against the stored values; new rows (state 3) have nothing stored to compare against.
		if (!hashmapBackupData.containsKey(tempCubeAggregation.getCubeAggregationUseID())
				&& tempCubeAggregation.getState() != 3)
		{
			// create a new object to backup the original state
			CubeAggregation tempBackupCubeAggregation = new CubeAggregation();

			tempBackupCubeAggregation.setFunctionName(tempCubeAggregation.getFunctionName());
			tempBackupCubeAggregation.setArgumentName(tempCubeAggregation.getArgumentName());

			hashmapBackupData.put(tempCubeAggregation.getCubeAggregationUseID(), tempBackupCubeAggregation);
		}
	}

	/**
	 * Without a backup the row counts as unmodified. When the current function and argument equal
	 * the backup, the backup is removed, so a later change backs up these same values again.
	 */
	public boolean isModified(CubeAggregation tempCubeAggregation)
	{
		// find the backed-up original in the hashmap
		CubeAggregation tempOriginalCubeAggregation = getOriginalCubeAggregation(tempCubeAggregation
				.getCubeAggregationUseID());

		boolean isModified = false;
		if (tempOriginalCubeAggregation != null)
		{
			isModified = !(tempCubeAggregation.getFunctionName().equals(tempOriginalCubeAggregation.getFunctionName()) && tempCubeAggregation
					.getArgumentName().equals(tempOriginalCubeAggregation.getArgumentName()));
		}
		// values are back to the original, the backup is no longer needed
		if (!isModified && tempOriginalCubeAggregation != null)
		{
			hashmapBackupData.remove(tempCubeAggregation.getCubeAggregationUseID());
		}

		return isModified;
	}

	/**
	 * Refreshes the dimension and measure lists from the sibling beans; cubeBean must already be
	 * set through setCubeBean.
	 */
	public void updateBeanDependency()
	{
		alCubeDimensionData = cubeBean.getCubeDimensionUIBean().getDimensionData();
		alCubeMeasureData = cubeBean.getCubeMeasureUIBean().getMeasureData();
	}

	public void addAggregation()
	{
		// Refreshed first so the choice lists the new row will render match the sibling beans.
		updateBeanDependency();
		addAggregation(new CubeDimension(), new CubeMeasure());

		// Pages to the block that holds the new last row and selects it there.
		setStartIndex(util.getStartIndexUixBlock(getLength(), BlockSize));
		setSelectedIndex(util.getLastSelectItemUix(getLength(), BlockSize));
	}

	/**
	 * A null dimension or measure adds nothing, though the list is still created. When a row is
	 * added it becomes the cursor.
	 */
	public void addAggregation(CubeDimension tempCubeDimension, CubeMeasure tempCubeMeasure)
	{
		if (cubeAggregationData == null)
		{
			// create it if it doesn't exist
			cubeAggregationData = new ArrayList();
		}
		
		if (tempCubeDimension != null && tempCubeMeasure != null)
		{
			CubeAggregationCurrent = new CubeAggregation();
			// State 3 marks the row as new, so saveData lets every column of it be edited.
			CubeAggregationCurrent.setState(3);

			CubeAggregationCurrent.setFunctionName(DEFAULT_FUNCTION_ON_NEW_AGGREGATION);

			CubeAggregationCurrent.setCubeDimensionUseID(tempCubeDimension.getCubeDimensionUseID());
			CubeAggregationCurrent.setDimensionName(tempCubeDimension.getDimensionName());
			CubeAggregationCurrent.setDimensionAlias(tempCubeDimension.getDimensionAlias());
			CubeAggregationCurrent.setDimensionOwner(tempCubeDimension.getDimensionOwner());

			CubeAggregationCurrent.setMeasureName(tempCubeMeasure.getMeasureName());
			CubeAggregationCurrent.setMeasureID(tempCubeMeasure.getMeasureID());

			cubeAggregationData.add(CubeAggregationCurrent);
		}
	}

	/**
	 * Pairs a newly added dimension with every current measure, or a new measure with every
	 * current dimension. For example, a new dimension with 3 measures adds 3 rows. Any other
	 * listener type, or an empty dimension or measure list, adds nothing, and existing pairs are
	 * not checked for duplicates.
	 */
	public void generateAggregation(Object listener)
	{
		updateBeanDependency();

		if (alCubeDimensionData != null && !alCubeDimensionData.isEmpty() 
				&& alCubeMeasureData != null && !alCubeMeasureData.isEmpty() && listener != null)
		{
			int size;
			int i;

			if (listener instanceof CubeDimension)
			{
				size = alCubeMeasureData.size();
				for (i = 0; i < size; ++i)
				{
					addAggregation((CubeDimension) listener, (CubeMeasure) alCubeMeasureData.get(i));
				}
			}
			else if (listener instanceof CubeMeasure)
			{
				size = alCubeDimensionData.size();
				for (i = 0; i < size; ++i)
				{
					addAggregation((CubeDimension) alCubeDimensionData.get(i), (CubeMeasure) listener);
				}
			}
		}
	}

	public ArrayList getAggregationData()
	{
		return cubeAggregationData;
	}

	public ArrayList getDropAggregationData()
	{
		return dropAggregationData;
	}

	/**
	 * Turns loaded aggregations into new ones for a create-like copy: every row gets state 3, and
	 * its dimension use ID is taken from the first refreshed dimension with the same name.
	 */
	public void initCreateLike()
	{
		updateBeanDependency();

		// update each aggregation to link to new dimension object
		int iAggregationDataSize = 0;
		int iDimensionSize = 0;
		if (cubeAggregationData != null)
		{
			iAggregationDataSize = cubeAggregationData.size();
		}
		if (alCubeDimensionData != null)
		{
			iDimensionSize = alCubeDimensionData.size();
		}
		// Runs only when there are both rows and dimensions; otherwise the rows keep their old
		// state and IDs.
		if (iAggregationDataSize > 0 && iDimensionSize > 0)
		{
			String sDimensionName;
			CubeDimension tempCubeDimension;
			for (int i = 0; i < iAggregationDataSize; i++)
			{
				CubeAggregationCurrent = (CubeAggregation) cubeAggregationData.get(i);
				if (CubeAggregationCurrent != null)
				{
					CubeAggregationCurrent.setState(3);
					sDimensionName = CubeAggregationCurrent.getDimensionName();
					for (int j = 0; j < iDimensionSize; j++)
					{
						tempCubeDimension = (CubeDimension) alCubeDimensionData.get(j);
						if (sDimensionName.equals(tempCubeDimension.getDimensionName()))
						{
							// replace existing cube dimension use id with the
							// new one
							CubeAggregationCurrent.setCubeDimensionUseID(tempCubeDimension.getCubeDimensionUseID());
							// The first matching dimension wins. A row whose name matches no
							// dimension keeps its previous use ID.
							break;
						}
					}
					sDimensionName = null;
				}
			}
		}
	}

	public void setCubeDimensionData(ArrayList tempArrayList)
	{
		alCubeDimensionData = tempArrayList;
	}

	public void setCubeMeasureData(ArrayList tempArrayList)
	{
		alCubeMeasureData = tempArrayList;
	}
	
	/**
	 * Also copies the cube's schema name and name into sCubeOwner and sCubeName.
	 */
	public void setCubeBean(CubeBean tempCubeBean)
	{
		cubeBean = tempCubeBean;
		setCubeOwner(cubeBean.getSchemaName());
		setCubeName(cubeBean.getName());
	}

	public void setCubeOwner(String sOwner)
	{
		sCubeOwner = sOwner;
	}

	public void setCubeName(String sName)
	{
		sCubeName = sName;
	}

	/**
	 * Applies the posted edits of the visible block. The row posted at position ui maps to data
	 * index startIndex - 1 + ui, so with startIndex 11 and a length of 3, data rows 10, 11 and 12
	 * are updated.
	 */
	public void saveData(PageInfo pageInfo)
	{
		CubeDimensionUIBean cubeDimensionUIBean = cubeBean.getCubeDimensionUIBean();
	    CubeMeasureUIBean   cubeMeasureUIBean   = cubeBean.getCubeMeasureUIBean();

	    HttpServletRequest request = pageInfo.getServletRequest();

	    int	    startIndex   = 0;
	    int	    editLength   = 0;
	    
	    String	sMeasureID   = null;
	    String 	sOperator    = null;
	    
	    String	sArgumentColumn  = null;

	    CubeDimension   CubeDimensionCurrent = null;
	    CubeMeasure     CubeMeasureCurrent   = null;

		startIndex = util.stringToInt(request.getParameter("startIndex")) - 1;
		editLength = util.stringToInt(request.getParameter("UITable:length"));

		// Nothing is saved for an empty table, a start below 1 or no posted rows.
		if (isEmpty() || startIndex < 0 || editLength == 0)
		{
		    return;
		}

		for (int ui = 0; ui < editLength; ui++)
		{
		    // Positions past the end of the data are skipped; startIndex is not advanced for them,
		    // so every later position is skipped as well.
		    if (startIndex >= getLength())
		    {
		        continue;
		    }

		    /*
	         * get the table index since the table index is
	         * same as the data array index
	         */
		    CubeAggregationCurrent = (CubeAggregation)cubeAggregationData.get(startIndex++);

		    sOperator = request.getParameter(SELECT_OPERATOR 
		                                     + ui );
		    sArgumentColumn = request.getParameter(SELECT_ARGUMENT 
		                                   		   + ui );
		    // A new row takes its measure, operator, argument and dimension from the request.
		    if (CubeAggregationCurrent.getState() == 3)
		    {
		        sMeasureID = request.getParameter(SELECT_MEASURE_NAME 
		                                   		  + ui );
		        CubeAggregationCurrent.setMeasureID(sMeasureID);

		        // The posted value is a measure ID, because selectValue returns IDs for new rows;
		        // its name is copied only when the measure bean knows that ID.
		        CubeMeasureCurrent = cubeMeasureUIBean.getCubeMeasure(sMeasureID);

		        if (CubeMeasureCurrent != null) 
		            CubeAggregationCurrent.setMeasureName(CubeMeasureCurrent.getMeasureName());

		        CubeAggregationCurrent.setFunctionName(sOperator);
		        CubeAggregationCurrent.setArgumentName(sArgumentColumn);

		        String	sDimensionUseID =  request.getParameter(SELECT_DIMENSION_NAME
		                			   							+ ui );

		        if (util.isValidString(sDimensionUseID))
		        {
		            CubeDimensionCurrent = cubeDimensionUIBean.getCubeDimension(sDimensionUseID);
		            
		            if (CubeDimensionCurrent != null)
		            {
		                CubeAggregationCurrent.setDimensionOwner(CubeDimensionCurrent.getDimensionOwner());
		                CubeAggregationCurrent.setDimensionName(CubeDimensionCurrent.getDimensionName());
		                CubeAggregationCurrent.setDimensionAlias(CubeDimensionCurrent.getDimensionAlias());
		                CubeAggregationCurrent.setEntityName(CubeDimensionCurrent.getDimensionTable());

		                // getChoiceSelected reads the function name set just above, so the
		                // parameter belongs to the operator just posted. Without an argument the
		                // parameter is cleared.
		                CubeAggregationCurrent.setParameterName( util.isValidString(CubeAggregationCurrent.getArgumentName()) 
		                                            		     ? getParameterName(getChoiceSelected()) : "");
		            }
		        }
		        // Stored even when the posted ID is not valid or is unknown to the dimension bean,
		        // in which case the dimension fields keep their earlier values.
		        CubeAggregationCurrent.setCubeDimensionUseID(sDimensionUseID);
		    }
		    else
		    {
		        // measure can't be modified

		        if (sOperator != null 
		            && !sOperator.equals(CubeAggregationCurrent.getFunctionName()))
		        {
		            // The backup is taken before the setter, so it holds the value from before
		            // this edit.
		            backupCubeAggregation(CubeAggregationCurrent);
		            CubeAggregationCurrent.setFunctionName(sOperator);
		        }

		        if (sArgumentColumn != null 
		            && !sArgumentColumn.equals(CubeAggregationCurrent.getArgumentName()))
		        {
		            backupCubeAggregation(CubeAggregationCurrent);
		            CubeAggregationCurrent.setArgumentName(sArgumentColumn);
		            // getChoiceSelected returns the function name, which the operator step above
		            // may have just updated; that order makes the parameter match the new
		            // operator.
		            CubeAggregationCurrent.setParameterName(getParameterName(getChoiceSelected()));
		            CubeAggregationCurrent.setEntityName(cubeDimensionUIBean.getExistingDimensionTable(
		                                                CubeAggregationCurrent.getDimensionName(),
		                                                CubeAggregationCurrent.getDimensionAlias(),
		                                                CubeAggregationCurrent.getDimensionOwner()));	
		        }

		        // State 1 if the function or argument differs from the backup, else 0. isModified
		        // also drops a backup that matches again.
		        CubeAggregationCurrent.setState(isModified(CubeAggregationCurrent) ? 1 : 0);
		    }
		}
	}

	// selected operator of the current aggregation
	public String getChoiceSelected()
	{
		return CubeAggregationCurrent != null 
				? CubeAggregationCurrent.getFunctionName() : "";
	}

	/**
	 * The argument list is cached on each row: it is read on first request from the dimension's
	 * owner and name, and a prompt entry is put at position 0. On failure the list stays null, so
	 * the next call tries again.
	 */
	public ArrayList getArgumentColumnData()
	{
		alArgumentColumn = CubeAggregationCurrent != null 
		                    ? CubeAggregationCurrent.getArgumentColumn() : null;
		       
		if (alArgumentColumn == null && cubeBean != null)
		{		    
			try
			{
				alArgumentColumn = CubeDataSource.getArgumentColumn(cubeBean.getEMConnection(),
                        CubeAggregationCurrent.getDimensionOwner(),
                        CubeAggregationCurrent.getDimensionName());
		
				// Because of this prompt, real columns start at index 1; ARGUMENT_COLUMN_VALUE
				// returns an empty string for index 0, so choosing the prompt posts an empty
				// argument.
				alArgumentColumn.add(0, rsMsg.getString("MSG_CHOOSE_AN_ARGUMENT"));

				CubeAggregationCurrent.setArgumentColumn(alArgumentColumn);

			}
			catch (Exception e)
			{
			    // no Message Log in this class
			}
		}
		
		return alArgumentColumn;
	}

	// call from JSP's ATTRIBUTE_ARGUMENT_COLUMN_SELECTED
	// set default argument column to be saved
	private String getArgumentSelected()
	{
		return CubeAggregationCurrent != null 
				? CubeAggregationCurrent.getArgumentName() : "";
	}

	// state 3 marks an aggregation that is not yet in the database
	public boolean isNewItem()
	{
		// Requires a cursor; callers reach it only after getItem or an add has set one.
		return CubeAggregationCurrent.getState() == 3;
	}

	public boolean isEmpty()
	{
		return getLength() < 1;
	}

	/**
	 * Sets the start, and resets the selection when start plus the current selection passes the
	 * length. For example, with length 12, start 11 and selection 3, 14 > 12 gives 0.
	 */
	public void makeSelectIndex(int iSelectedIndex)
	{
		setStartIndex(iSelectedIndex);
		if (iSelectedIndex + this.iSelectedIndex > getLength())
		{
			setSelectedIndex(0);
		}
	}

	public void showSelectIndex(int iCreateIndex)
	{
		// iCreateIndex is zero-based, so + 1 gives the row count up to and including it, capped at
		// the length.
		int iLength = iCreateIndex >= getLength() ? getLength() : iCreateIndex + 1;

		setStartIndex(util.getStartIndexUixBlock(iLength, BlockSize));
		setSelectedIndex(util.getLastSelectItemUix(iLength, BlockSize));
	}

	public void setSelectedIndex(int iIndex)
	{
		iSelectedIndex = iIndex;
	}

	public Integer getSelectedIndex()
	{
		return new Integer(iSelectedIndex);
	}

	public void setStartIndex(int startIndex)
	{
		this.m_startIndex = startIndex;
	}

	public Integer getStartIndex()
	{
		return new Integer(m_startIndex);
	}

	// call when measure deleted
	public void deleteAllMeasureItem(String sMeasureName)
	{
		if (isEmpty() || util.isValidString(sMeasureName) == false)
		{
			return;
		}

		for (int i = 0; i < getLength();)
		{
			CubeAggregationCurrent = (CubeAggregation) cubeAggregationData.get(i);
			if (sMeasureName.equals(CubeAggregationCurrent.getMeasureName()))
			{
				if (CubeAggregationCurrent.getState() != 3)
				{
					// save for drop,if the cube is new, don't to drop.
					dropAggregationData.add(cubeAggregationData.get(i));
				}
				cubeAggregationData.remove(i);
			}
			else
			{
				i++;
			}
		}
	}

	// call when dimension deleted
	public void deleteAllDimensionItem(String sCubeDimensionUseID)
	{
		if (isEmpty() || util.isValidString(sCubeDimensionUseID) == false)
		{
			return;
		}
		String sDimensionName;

		for (int i = 0; i < getLength(); i++)
		{
			CubeAggregationCurrent = (CubeAggregation) cubeAggregationData.get(i);
			if (CubeAggregationCurrent.getState() == 3)
			{
				if (sCubeDimensionUseID.equals(CubeAggregationCurrent.getCubeDimensionUseID()))
				{
					cubeAggregationData.remove(i);
					i--;
				}
			}
			else
			{
				sDimensionName = CubeAggregationCurrent.getDimensionName();
				if (sCubeDimensionUseID.equals(sDimensionName))
				{
					// save for drop,if the cube is new, don't to drop.
					dropAggregationData.add(cubeAggregationData.get(i));
					cubeAggregationData.remove(i);
					i--;
				}
			}
		}
	}

	/**
	 * Out-of-range indexes are ignored. The removed row stays as the cursor.
	 */
	public void deleteItem(int iIndex)
	{
		if (iIndex < 0 || iIndex >= getLength())
		{
			return;
		}
		CubeAggregationCurrent = (CubeAggregation) cubeAggregationData.get(iIndex);

		if (CubeAggregationCurrent.getState() != 3)
		{
			// save for drop
			dropAggregationData.add(CubeAggregationCurrent);
		}
		cubeAggregationData.remove(iIndex);
	}

	// ***********implement methods of interface DataSet**************
	public DataObject getItem(int iIndex)
	{
		// An out-of-range index leaves the cursor where it was, yet still returns this.
		if (iIndex < 0 || getLength() <= iIndex)
		{
			return this;
		}

		CubeAggregationCurrent = (CubeAggregation) cubeAggregationData.get(iIndex);

		return this;
	}

	public int getLength()
	{
		return cubeAggregationData == null ? 0 : cubeAggregationData.size();
	}

	/*
     * implement methods of interface DataObject
     */
	public Object selectValue(RenderingContext rc, Object key)
	{
		if (ATTRIBUTE_CUBE_MEASURE_NAME.equals(key))
		{
			return isNewItem() 
			        ? CubeAggregationCurrent.getMeasureID()
			        : CubeAggregationCurrent.getMeasureName();
		}
		else if (ATTRIBUTE_CUBE_DIMENSION_NAME.equals(key))
		{
			String sDimensionName;
			sDimensionName = isNewItem() 
			                ? CubeAggregationCurrent.getCubeDimensionUseID()
			                : util.isValidString(CubeAggregationCurrent.getDimensionAlias()) 
			                    ? CubeAggregationCurrent.getDimensionAlias()
			                            : CubeAggregationCurrent.getDimensionName();
			return sDimensionName;
		}
		else if (ATTRIBUTE_CUBE_AGGREGATION_OPERATOR_DATA.equals(key))
		{
			// initialize
			m_choiceIndex = 0;

			return getOperatorFunction();
		}
		else if (ATTRIBUTE_VALUE_KEY.equals(key))
		{
			return getChoiceValue(m_choiceIndex);
		}
		else if (ATTRIBUTE_TEXT_KEY.equals(key))
		{
			return getChoiceValue(m_choiceIndex++);
		}
		else if (ATTRIBUTE_OPERATOR_SELECTED.equals(key))
		{
			return getChoiceSelected();
		}
		else if (ATTRIBUTE_SHOW_ARGUMENT_COLUMN_TYPE.equals(key))
		{
			return getDescriptorValue(getChoiceSelected());
		}
		else if (ATTRIBUTE_ARGUMENT_COLUMN_DATA.equals(key))
		{
			// initialize
			m_choiceIndex = 0;

			return getArgumentColumnData();
		}
		else if (ATTRIBUTE_ARGUMENT_COLUMN_VALUE.equals(key))
		{
			// Index 0 is the prompt entry, so it yields an empty value.
			if (m_choiceIndex < 1)
			{
				return new String();
			}

			return getArgumentValue(m_choiceIndex);
		}
		else if (ATTRIBUTE_ARGUMENT_COLUMN_TEXT.equals(key))
		{
			return getArgumentValue(m_choiceIndex++);
		}
		else if (ATTRIBUTE_ARGUMENT_COLUMN_SELECTED.equals(key))
		{
			return getArgumentSelected();
		}
		else if (ATTRIBUTE_CUBE_AGGREGATION_MEASURE_DATA.equals(key))
		{
			// initialize
			m_choiceIndex = 0;

			return alCubeMeasureData;
		}
		else if (ATTRIBUTE_VALUE_MEASURE.equals(key))
		{
			return alCubeMeasureData != null 
			            ? ((CubeMeasure) alCubeMeasureData.get(m_choiceIndex)).getMeasureID()
			            : new String();
		}
		else if (ATTRIBUTE_TEXT_MEASURE.equals(key))
		{
			return alCubeMeasureData != null 
			            ? ((CubeMeasure) alCubeMeasureData.get(m_choiceIndex++)).getMeasureName()
			            : new String();
		}
		else if (ATTRIBUTE_CUBE_AGGREGATION_DIMENSION_DATA.equals(key))
		{
			// initialize
			m_choiceIndex = 0;

			return alCubeDimensionData;
		}
		else if (ATTRIBUTE_VALUE_DIMENSION.equals(key))
		{
			return alCubeDimensionData != null 
			            ? ((CubeDimension) alCubeDimensionData.get(m_choiceIndex)).getCubeDimensionUseID() 
			            : new String();
		}
		else if (ATTRIBUTE_TEXT_DIMENSION.equals(key))
		{
		    return alCubeDimensionData != null 
		            ? ((CubeDimension) alCubeDimensionData.get(m_choiceIndex++)).getDisplayName()
		            : new String();
		}
		else if (ATTRIBUTE_IS_NEW_AGGREGATION.equals(key))
		{
			return new Boolean(isNewItem());
		}
		else if (ATTRIBUTE_STATE.equals(key))
		{
			String state = "";

			// State 0 (unchanged) shows no label.
			if (CubeAggregationCurrent.getState() == 1)
			{
				state = getMsgString("MSG_STATE_EDIT");
			}
			else if (CubeAggregationCurrent.getState() == 3)
			{
				state = getMsgString("MSG_STATE_NEW");
			}

			return state;
		}
		else if (ATTRIBUTE_CUBE_AGGREGATION_DATA.equals(key))
		{
			return getDataObjectList();
		}
		else if ("startIndex".equals(key))
		{
			return getStartIndex();
		}
		else if (ATTRIBUTE_SELECTED_INDEX.equals(key))
		{
			return getSelectedIndex();
		}
		else if ("length".equals(key))
		{
			return new Integer(getLength());
		}
		else if (ATTRIBUTE_UIX_CREATING.equals(key))
		{
			return cubeBean.isCubeCreating();
		}
		else if (ATTRIBUTE_CUBE_AGGREGATION_DELETE.equals(key))
		{
			// confirmation message naming the measure and the dimension alias
			return new MessageFormat(getMsgString("MSG_DELETE_CONFIRMATION_AGGREGATION_QUESTION")).format(new Object[]{
			       CubeAggregationCurrent.getMeasureName(),
			       CubeAggregationCurrent.getDimensionAlias()
			       });
		}

		// Unknown keys yield an empty string.
		return new String();

	}

	private DataObjectList getDataObjectList()
	{
		// Pages through this DataSet from the zero-based start, BlockSize rows per block.
		return new PagedDataObjectList(this, BlockSize, m_startIndex - 1);
	}

	public void setOperatorFunction(ArrayList tempOperatorFunction)
	{
		alOperatorFunction = tempOperatorFunction;
	}

	public ArrayList getOperatorFunction()
	{
		return alOperatorFunction;
	}

	/**
	 * Reads the function name at that position, or an empty string when no operator list is set.
	 */
	private String getChoiceValue(int choiceIndex)
	{
		return alOperatorFunction != null
		        ? ((OperatorFunction) alOperatorFunction.get(choiceIndex)).getFunctionName() 
		        : "";
	}

	private String getArgumentValue(int choiceIndex)
	{
		return alArgumentColumn != null 
		        ? (String) alArgumentColumn.get(choiceIndex) : "";
	}

	/**
	 * Empty when no operator in the list has that function name.
	 */
	private String getParameterName(String sFunction)
	{
		OperatorFunction opFunction = getOperatorFunction(sFunction);
		return opFunction != null 
		        ? opFunction.getParameterName() : "";
	}

	/**
	 * Reduces the operator's descriptor to a column type: after upper-casing, any text that
	 * contains DIMENSION becomes DIMENSION, and otherwise text containing FACT becomes FACT. For
	 * example, "fact table" gives "FACT". Text that contains both gives DIMENSION, and text with
	 * neither is returned upper-cased.
	 */
	private String getDescriptorValue(String sFunction)
	{
		String result = "";

		OperatorFunction opFunction = getOperatorFunction(sFunction);

		if (opFunction != null)
		{
			result = opFunction.getDescriptorValue();

			if (util.isValidString(result))
			{
				result = result.toUpperCase();
				if (result.indexOf(ATTRIBUTE_DIMENSION) >= 0)
				{
					result = ATTRIBUTE_DIMENSION;
				}
				else if (result.indexOf(ATTRIBUTE_FACT_TABLE) >= 0)
				{
					result = ATTRIBUTE_FACT_TABLE;
				}
			}
		}

		return result;
	}

	/**
	 * Linear search; the first operator with an equal function name wins. An invalid name or an
	 * empty list gives null.
	 */
	private OperatorFunction getOperatorFunction(String sOperator)
	{
		OperatorFunction opFunction = null;
		int length = 0;

		if (util.isValidString(sOperator) && alOperatorFunction != null
				&& (length = alOperatorFunction.size()) > 0)
		{
			for (int i = 0; i < length; i++)
			{
				opFunction = (OperatorFunction) alOperatorFunction.get(i);

				if (sOperator.equals(opFunction.getFunctionName()))
				{
					return opFunction;
				}
			}
		}

		return null;
	}

	public void setResourceBundle(ResourceBundle rsBundle)
	{
		// A null bundle keeps the current one.
		if (rsBundle != null)
		{
			rsMsg = rsBundle;
		}
	}

	public String getMsgString(String msgId)
	{
		// ResourceBundle.getString throws MissingResourceException for an unknown id.
		return rsMsg.getString(msgId);
	}

}
