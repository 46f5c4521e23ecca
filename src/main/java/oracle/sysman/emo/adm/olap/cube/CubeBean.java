package oracle.sysman.emo.adm.olap.cube;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.olap.FactTable;
import oracle.sysman.emo.adm.olap.Message;
import oracle.sysman.emo.adm.olap.util;
import oracle.sysman.emo.adm.schema.SchemaObject;

/**
 *	The Cube Object.
 *
 */
public class CubeBean extends SchemaObject implements DataSet
{
	/**
	 * Name of this class.
	 */
	private static String classname = CubeBean.class.getName();

	/**
	 * Save the object's page state.
	 *
	 */
	private int	iState	= 0;

	/**
	 * attribute constants.
	 */
	public static final String ATTRIBUTE_TITLE				= "title";
	public static final String ATTRIBUTE_HEADER				= "header";
	public static final String ATTRIBUTE_BLOCK_SIZE			= "blockSize";
	public static final String ATTRIBUTE_CUBE_NAME			= "cubeName";
	public static final String ATTRIBUTE_DISPLAY_NAME		= "displayName";
	public static final String ATTRIBUTE_DESCRIPTION		= "description";
	public static final String ATTRIBUTE_SCHEMA				= "schemaName";
	public static final String ATTRIBUTE_FACT_TYPE			= "factType";
	public static final String ATTRIBUTE_FACT_SCHEMA		= "factSchema";
	public static final String ATTRIBUTE_FACT_TABLE			= "factTableName";
	public static final String ATTRIBUTE_IS_ADD_CUBE		= "isAddCube";
	public static final String ATTRIBUTE_STATUS				= "status";
	public static final String ATTRIBUTE_STATUS_INVALID		= "statusInvalid";
	public static final String ATTRIBUTE_INVALIDITY_CAUSE_DATA	= "invalidityCauseData";
	public static final String ATTRIBUTE_INVALIDITY_CAUSE_DATA_LEN	= "invalidityCauseDataLength";
	public static final String ATTRIBUTE_INVALIDITY_CAUSE	= "invalidityCause";
	public static final String ATTRIBUTE_INVALIDITY_CAUSE_OWNER	= "invalidityCauseOwner";
	public static final String ATTRIBUTE_INVALIDITY_CAUSE_NAME	= "invalidityCauseName";
	public static final String ATTRIBUTE_SQL_LIST			= "sqlList";
	//search section
	public static final String ATTRIBUTE_SEARCH_TITLE		= "searchTitle";
	public static final String ATTRIBUTE_SEARCH_LABEL		= "searchFilterLabel";
	public static final String ATTRIBUTE_SEARCH_EVENT		= "searchEvent";
	public static final String ATTRIBUTE_SEARCH_FILTER		= "searchFilterName";
	public static final String ATTRIBUTE_SEARCH_HEADER		= "searchColHeader";
	public static final String ATTRIBUTE_ROW_DATA			= "rowData";
	public static final String ATTRIBUTE_CELL_VALUE			= "cellValue";
	public static final String ATTRIBUTE_SEARCH_OWNER		= "searchOwner";
	public static final String ATTRIBUTE_SEARCH_FACT_TYPE	= "searchFactType";
	public static final String ATTRIBUTE_SEARCH_FACT_SCHEMA	= "searchFactSchema";
	public static final String ATTRIBUTE_TARGET_FIELD_NAME	= "targetFieldName";
	public static final String ATTRIBUTE_VIEW_TITLE			= "viewTitle";
	public static final String ATTRIBUTE_VIEW_HEADER		= "viewHeader";
	//
	public static final String ATTRIBUTE_UIX_CREATING		= "creating";
	public static final String ATTRIBUTE_START_INDEX		= "startIndex";
	public static final String ATTRIBUTE_LENGTH				= "length";
	public static final String ATTRIBUTE_UI_TABLE			= "UITable";
	//
	public static final String ATTRIBUTE_FACT_TYPE_DATA		= "factTypeData";
	public static final String ATTRIBUTE_FACT_TYPE_VALUE	= "factTypeValue";
	public static final String ATTRIBUTE_FACT_TYPE_TEXT		= "factTypeText";
	//
	public static final String ATTRIBUTE_COLUMN_DATA		= "columnData";
	public static final String ATTRIBUTE_VALUE_KEY			= "valueKey";
	public static final String ATTRIBUTE_TEXT_KEY			= "textKey";
	public static final String ATTRIBUTE_TEXT_KEY_NONE		= "textKeyNone";
	public static final String ATTRIBUTE_TEXT_KEY_ARG_COLUMN = "textKeyArgCol";
	//
	public static final String ATTRIBUTE_CHOICE_SELECTED	= "ChoiceSelected";
	public static final String ATTRIBUTE_SELECTED_INDEX		= "selectedIndex";

	private String sCubeBreadcrumbs = "";
	private Vector linksNavigation  = null;
	private ResourceBundle rsMsg = ResourceBundle.getBundle("oracle.sysman.db.rsc.olap.CubeMsg", java.util.Locale.getDefault());

	/**
	 * How many rows in a block, when querying database.
	 */
	public final static int		blockSize		= 10;

	/**
	 * Same as blockSize, but represented in Integer.
	 */
	public final static Integer	IntBlockSize	= new Integer(blockSize);

	private CubeSQLGenerator m_cubeSQLGenerator = null;

	private CubeGeneralProperty cubeGeneralProperty = null;

	private ArrayList alFactType = null;
	private ArrayList alFactSchema = new ArrayList();
	private ArrayList alFactTable = new ArrayList();

	//column infromation
	private ArrayList alColumnData = null;

	private ArrayList alStringList = null; //search result list

	//invalidity cause
	private ArrayList alInvalidityCause = null;
	private InvalidityCause currentInvalidityCause = null;

	/* SQL statements */
	private java.util.Vector vSQLLIST = null;

	//dimension UI data
	private CubeDimensionUIBean dimensionBean = null;

	//measure UI data
	private CubeMeasureUIBean measureBean = null;

	//aggregation UI data
	private CubeAggregationUIBean aggregationBean = null;

	// cached page title
	private String TitleLinks	= null;

	//for Schema Search
	private String searchOwner = "";
	private String searchTitle = "";
	private String searchFilterLabel = "";
	private String searchEvent = "";
	private String searchFactType =	"";
	private String searchFactSchema = "";
	private String searchColHeader = "";
	private String targetFieldName = "";
	//Search user input
	private String searchFilterName = "";
	private String searchFilterSchema = "";
	private String searchFilterFactSchema = "";
	private String searchFilterFactTAble = "";
	private String searchFilterDimOwner = "";
	private String searchFilterDimObject = "";

	private String ONAME = "";

	//create like action
	private boolean bCreateLike	= false;
	private Boolean bIsCreating = new Boolean(false);

	//fact object change.
	private boolean bChangeFactObject 	= false;

	//offset or start index.
	private int m_startIndex = 1;
	private int m_choiceIndex = 0;

	//view invality cause.
	private boolean bViewInvalidtyCause = false;




	/**
	 * Constructor of CubeBean
	 */
	public CubeBean()
	{
		super();

		/*
		 * Set curAttb.
		 */
		setCurrentAttributes(new CubeAttributes());

		/*
		 * Set orgAttb
		 */
		setOriginalAttributes(new CubeAttributes());




	}//end of CubeBean

	//by addCube or createLike or editCube.
	/**
	 * Returns the general property of the cube, loading it on first use.
	 * @return  CubeGeneralProperty	the general property, or null if not available.
	 */
	public CubeGeneralProperty getGeneralProperty()
	{
		CubeAttributes currentAttributes = (CubeAttributes)getCurrentAttributes ();
		CubeGeneralProperty generalProperty = null;

		if ( currentAttributes != null )
		{
			generalProperty = currentAttributes.getGeneralProperty();
			if ( generalProperty == null )
			{
				try
				{
					// A new cube, when not created as a copy of another, starts empty and owned by
					// the schema name from the superclass. Every other case loads its properties
					// from the database.
					if ( isAddCube() && !bCreateLike)
					{
						generalProperty = new CubeGeneralProperty();
						generalProperty.setCubeOwner(super.getSchemaName());
					}
					else
					{
						generalProperty = updateGeneralProperty();
						// Invalidity causes are fetched only when the status flag is true;
						// elsewhere in this class that flag is shown as "invalid".
						if ( generalProperty != null && generalProperty.getStatus())
						{
							alInvalidityCause = CubeDataSource.getCubeInvalidityCause( getEMConnection(),
																						super.getSchemaName(),
																						super.getName());
						}
					}
				}
				catch( Exception e )
				{
				}
				currentAttributes.setGeneralProperty(generalProperty);
			}
		}
		return generalProperty;
	} //getGeneralProperty

	public CubeGeneralProperty updateGeneralProperty()
	{
		CubeGeneralProperty generalProperty = null;

		try
		{
			generalProperty = CubeDataSource.getGeneralProperty( getEMConnection(),
																super.getSchemaName(),
																bCreateLike ? ONAME : super.getName() );

		}
		catch( Exception e )
		{
		}
		return generalProperty;

	} //updateGeneralProperty

	public ArrayList getOperatorFunction()
	{
		CubeAttributes currentAttributes = (CubeAttributes)getCurrentAttributes ();
		ArrayList operatorFunction = currentAttributes.getOperatorFunction();
		if ( operatorFunction == null)
		{
			try
			{
				operatorFunction = CubeDataSource.getOperatorFunction( getEMConnection() );
				OperatorFunction func = new OperatorFunction();
				func.setFunctionName( getString("DATA_NONE") );
				// Inserts a "none" entry at position 0 so that no function is a selectable choice.
				// The list is cached, so this insert happens only once per list.
				operatorFunction.add( 0, func );
				currentAttributes.setOperatorFunction( operatorFunction );
			}
			catch( Exception e )
			{
			}
		}
		return operatorFunction;
	} //getOperatorFunction

	public ArrayList updateSchemaList( String schemaOwner )
	{
		alStringList = null;

		try
		{
			alStringList = CubeDataSource.getSchemaList( getEMConnection(), schemaOwner );
		}
		catch( Exception e )
		{
		}
		return alStringList;

	}//updateSchemaList

	/**
	 * get the fact schema list matching the given filter and type.
	 * @param schemaOwner The schema name filter.
	 * @param schemaType  The fact type.
	 * @return A arraylist of schema list.
	 */
	public ArrayList updateFactSchemaList( String schemaOwner, String schemaType )
	{
		alStringList = null;

		try
		{
			alStringList = CubeDataSource.getFactSchemaList( getEMConnection(), schemaOwner, schemaType  );
		}
		catch( Exception e )
		{
		}
		return alStringList;

	}//updateFactSchemaList


	public void updateColumnData()
	{
		try
		{
			alColumnData = CubeDataSource.getFactTableSourceColumn( getEMConnection(),
																	getFactSchema(),
																	getFactTableName());
			// Prepends the "select source column" placeholder. Index-based lookups in selectValue
			// rely on it being at index 0.
			if (alColumnData != null)
			{
				FactColumn factColumn = new FactColumn();
				factColumn.setColumnName(getString("MSG_SELECT_SOURCE_COLUMN"));
					alColumnData.add(0, factColumn);
			}

		}
		catch( Exception e )
		{
		}
		// Leaves an empty list in place so getColumnData does not retry the query on every call
		// after a failure.
		if (alColumnData == null)
			alColumnData = new ArrayList(1);
	}


	public void updateFactObjectList()
	{
		try
		{
			alFactType = CubeDataSource.getFactTypeList( getEMConnection() );
			if ( alFactType != null && alFactType.size() > 0 )
			{
				//schemas of all owners for the first fact type
				alFactSchema = CubeDataSource.getFactSchemaList( getEMConnection(),
																 "%",
																 (String)alFactType.get(0) );
			}
			else
			{
				alFactSchema = new ArrayList();
			}
		}
		catch( Exception e )
		{
		}

	} //updateFactObjectList

	public void updateFactTableList()
	{
		CubeGeneralProperty generalProperty = getGeneralProperty();
		// Assumes getGeneralProperty returned a property with a fact table; a null in either case
		// raises a NullPointerException here.
		updateFactTableList( generalProperty.getCubeOwner(),
							 generalProperty.getFactTable().getType());
	}


	public void updateFactTableList( String schemaOwner, String schemaType )
	{
		try
		{
			alFactTable = CubeDataSource.getFactTableList( getEMConnection(), schemaOwner, schemaType );
		}
		catch( Exception e )
		{
		}

	} //updateFactTableList

	public void updateSearchFactTableList( String schemaOwner, String schemaType, String filter)
	{
		try
		{
			alStringList = CubeDataSource.getFactTableList( getEMConnection(),
															schemaOwner,
															schemaType,
															filter
															);

		}
		catch( Exception e )
		{
		}

	} //updateSearchFactTableList

	public ArrayList updateSearchDimensionOwner( String owner )
	{
		alStringList = null;
		try
		{
			alStringList = CubeDataSource.getAvailableDimensionOwner( getEMConnection(), owner );
		}
		catch( Exception e )
		{
		}
		return alStringList;
	}

	public void updateSearchDimensionList( String owner, String filter )
	{
		try
		{
			alStringList = CubeDataSource.getSearchDimensionList( getEMConnection(),
																  owner,
																  filter );
		}
		catch( Exception e )
		{
		}

	} //updateSearchDimensionList

	//called when only change the search fact object.
	public void initCubeFactObject()
	{
		CubeGeneralProperty generalProperty = getGeneralProperty();
		generalProperty.setFactTable( new FactTable (generalProperty.getCubeOwner(),
													 "","" ));
	}

	/**
	 * Sets state to <code>pageState</code>
	 * @param pageState state which the CubeBean needs to be put in.
	 */
	public void setState(int pageState)
	{
		iState = pageState;
		// State -1 means a cube is being added. The Boolean is stored here so isCubeCreating stays
		// in step with isAddCube.
		bIsCreating = new Boolean( iState == -1);
	}

	/**
	 * returns the state of this CubeBean, previously set with setState().
	 * @return The state of this CubeBean.
	 */
	public int getState()
	{
		return iState;
	}

	public Boolean isCubeCreating()
	{
		return bIsCreating;
	}

	public boolean isChangeFactObject()
	{
		return bChangeFactObject;
	}


	/**
	 * Returns true if the cube is added.
	 *
	 * @return true if the cube is added. Returns false otherwise.
	 */
	public boolean isAddCube()
	{
		return (getState() == -1);
	}//end of isAddCube


	/**
	 * Returns whether the page is in new state
	 * @return true if the page is in new state; false otherwise
	 * @see #getState()
	 */
	public boolean isNew()
	{
		return (iState == 3);
	}//end of isNew

	public void initCreateLike(String oldName)
	{
		ONAME = oldName;
		bCreateLike = true;
	}//initCreateLike


	public void setCubeDimensionUIBean (CubeDimensionUIBean bean)
	{
		this.dimensionBean = bean;
	}


	public CubeDimensionUIBean getCubeDimensionUIBean()
	{
		return dimensionBean;
	}

	public void setCubeMeasureUIBean (CubeMeasureUIBean bean)
	{
		this.measureBean = bean;
	}


	public CubeMeasureUIBean getCubeMeasureUIBean()
	{
		return measureBean;
	}

	public void setCubeAggregationUIBean (CubeAggregationUIBean bean)
	{
		this.aggregationBean = bean;
	}


	public CubeAggregationUIBean getCubeAggregationUIBean()
	{
		return aggregationBean;
	}

	public void setSQLList	(Vector vSQLList)
	{
		this.vSQLLIST = vSQLList;
	}

	/**
	 * @return the List of SQL to be executed for the current operation
	 */
	public Vector getSQLList()
	{
		if (vSQLLIST == null)
			vSQLLIST = new Vector ();
		return vSQLLIST;
	}

	//--------------------------------search section----------------------//
	public boolean searchSelect(PageInfo pageInfo, Event event)
	{
		boolean hasError = false;

		//init parameters
		HttpServletRequest req = pageInfo.getServletRequest();
		targetFieldName = util.stringToString( req.getParameter(ATTRIBUTE_TARGET_FIELD_NAME));
		//for fact schema and fact table select
		searchFactType	= util.stringToString(req.getParameter(ATTRIBUTE_SEARCH_FACT_TYPE));
		searchFactSchema= util.stringToSearchString(req.getParameter(ATTRIBUTE_SEARCH_FACT_SCHEMA));
		//for all
		String userInputFilter = req.getParameter( ATTRIBUTE_SEARCH_FILTER );
		//
		searchEvent		= event.getEventName();
		if ( Event.SEARCH_SELECT_SCHEMA.equals( searchEvent ))
		{
			searchTitle = getString( "SEC_HEADER_SEARCH_SELECT_SCHEMA" );
			searchFilterLabel = getString( "MSG_TEXT_SEARCH_SCHEMA" );
			searchColHeader = getString( "LABEL_SCHEMA" );

			//get schema list
			updateSchemaList( getSearchFilterLike( searchFilterSchema, userInputFilter ) );
			//save the filter
			searchFilterSchema = searchFilterName;
		}
		else if ( Event.SEARCH_SELECT_FACT_SCHEMA.equals( searchEvent ))
		{
			searchTitle = getString( "SEC_HEADER_SEARCH_SELECT_FACT_SCHEMA" );
			searchFilterLabel = getString( "MSG_TEXT_SEARCH_FACT_SCHEMA" );
			searchColHeader = getString( "LABEL_FACT_SCHEMA" );
			//get schema list
			updateFactSchemaList( getSearchFilterLike( searchFilterFactSchema, userInputFilter ),
								  searchFactType );
			//save the filter
			searchFilterFactSchema = searchFilterName;
		}
		else if ( Event.SEARCH_SELECT_FACT_TABLE.equals(searchEvent))
		{
			searchTitle = getString( "SEC_HEADER_SEARCH_SELECT_FACT_TABLE" );
			searchFilterLabel = getString( "MSG_TEXT_SEARCH_FACT_TABLE" );
			searchColHeader = getString( "LABEL_FACT_TABLE" );
			//get fact table list
			if ( util.isValidString(searchFactSchema) &&
				 CubeDataSource.isValidFactSchema( getEMConnection(), searchFactSchema, searchFactType ))
			{
				updateSearchFactTableList( searchFactSchema,
										   searchFactType,
										   getSearchFilterLike( searchFilterFactTAble,
																userInputFilter ));
				//save the filter
				searchFilterFactTAble = searchFilterName;
			}
			else
			{
				alStringList = null;
				Message.setInformationMessage( pageInfo, getString( "ERROR_MSG_SPECIFIED_CUBE_SCHEMA") );
			}
		}
		else if ( Event.SEARCH_SELECT_DIMENSION.equals(searchEvent))
		{
			searchTitle = getString( "SEC_HEADER_SEARCH_SELECT_DIMENSION" );
			searchFilterLabel = getString( "MSG_TEXT_SEARCH_DIMENSION_OBJECT" );
			searchColHeader = getString( "LABEL_DIMENSION_OBJECT" );
			//get dimension
			searchOwner		= util.stringToSearchString(req.getParameter(ATTRIBUTE_SEARCH_OWNER));
			if ( CubeDataSource.isValidDimensionOwner( getEMConnection(), searchOwner) )
			{
				updateSearchDimensionList( searchOwner,
										   getSearchFilterLike( searchFilterDimObject,
																userInputFilter ));
				searchFilterDimObject = searchFilterName;
			}
			else
			{
				alStringList = null;
				Message.setInformationMessage( pageInfo, getString( "ERROR_MSG_INVALID_DIMENSION_OWNER") );
			}
		}
		else if ( Event.SEARCH_SELECT_DIMENSION_OWNER.equals(searchEvent))
		{
			searchTitle = getString( "SEC_HEADER_SEARCH_SELECT_DIMENSION_OWNER" );
			searchFilterLabel = getString( "MSG_TEXT_SEARCH_DIMENSION_OWNER" );
			searchColHeader = getString( "LABEL_DIMENSION_OWNER" );
			//get owner list
				updateSearchDimensionOwner( getSearchFilterLike( searchFilterDimOwner,
																 userInputFilter ));
				searchFilterDimOwner = searchFilterName;
		}

    	return hasError;
	} //search Select

	private String getSearchFilterLike( String filter, String userInputFilter )
	{
		// A null input means the request had no filter field, so the filter saved from the
		// previous search of this kind is reused. Any input the user did send is trimmed first.
		searchFilterName = userInputFilter != null
							? userInputFilter.trim()
							: filter;
		// Input without a double quote is upper-cased to match stored names. For example, "sales%"
		// becomes "SALES%", while "\"Sales\"" keeps its case.
		if ( searchFilterName.indexOf("\"") < 0 )
		{
			searchFilterName = searchFilterName.toUpperCase();
		}
		return SearchKeyUtils.convertSearchKey( searchFilterName );
	}
	//--------------------------------search section----------------------//
	/**
	 * Validate and save data from request.
	 * @param pageInfo a <code>PageInfo</code> that provides information about
	 *		the page of this object that is being rendered
	 * @return true if errors were found in the input data; false
	 *   otherwise
	 */
	public boolean saveData(PageInfo pageInfo)
	{
		boolean returnVal = false;
		Hashtable htErrors = new Hashtable();
		HttpServletRequest req = pageInfo.getServletRequest();
		CubeGeneralProperty generalBean = getGeneralProperty();
		// Cleared on each save. It becomes true when the fact type, schema or table is blank or
		// differs from the values held before this request, or when validation rejects them.
		bChangeFactObject = false;

		if (generalBean != null)
		{
			if ( isAddCube())
			{
				String cubeName = req.getParameter(ATTRIBUTE_CUBE_NAME);
				generalBean.setCubeName( cubeName );
				if (!util.isValidString(cubeName))
				{
					htErrors.put ( getString( "LABEL_CUBE_NAME"), getString("ERROR_MSG_SPECIFIED_CUBE_NAME"));
				}

				String cubeOwner = util.stringToSearchString(req.getParameter(ATTRIBUTE_SCHEMA));
				generalBean.setCubeOwner( cubeOwner );

				if (!util.isValidString(cubeOwner))
				{
					htErrors.put(getString("LABEL_SCHEMA"), getString( "ERROR_MSG_SPECIFIED_CUBE_SCHEMA"));
				}
				else if (!CubeDataSource.isValidSchemaOwner(getEMConnection(), cubeOwner))
				{
					htErrors.put( getString( "LABEL_SCHEMA"), getString("ERROR_MSG_INVALID_CUBE_SCHEMA"));
				}
				//Unique Cube Name
				else if ( CubeDataSource.isExistingCubeName(
							 getEMConnection(),
							 cubeOwner,
							 util.stringToSQLString(generalBean.getCubeName())))
				{
					htErrors.put( getString( "LABEL_CUBE_NAME"), getString( "ERROR_MSG_DUPLICATED_CUBE_NAME"));
				}

				FactTable factTable = getFactTable();
				String factType;
				// Each fact field is compared against the stored value before it is overwritten,
				// so a change can be detected.
				if ( !util.isValidString(factType = req.getParameter(ATTRIBUTE_FACT_TYPE))
					 || !factType.equals(factTable.getType())
				   )
				{
					bChangeFactObject = true; //even non-selected -type etc.
				}
				factTable.setType( factType );

				String factSchema;
				if ( !util.isValidString(factSchema = util.stringToSearchString(req.getParameter(ATTRIBUTE_FACT_SCHEMA)))
					 || !factSchema.equals(factTable.getOwner())
				   )
				{
					bChangeFactObject = true;
				}
				factTable.setOwner( factSchema );

				String factTableName;
				if ( !util.isValidString(factTableName = util.stringToSearchString(req.getParameter(ATTRIBUTE_FACT_TABLE)))
					 || !factTableName.equals(factTable.getName())
				   )
				{
					bChangeFactObject = true;
				}
				factTable.setName( factTableName);

				//checking
				String fType    = factTable.getType();
				String fOwner   = util.stringToSearchString(factTable.getOwner());
				String fTable   = util.stringToSearchString(factTable.getName());
				// The checks cascade: a missing schema skips the schema query, and an invalid
				// schema also flags the fact table. The table is checked only when a name was
				// given.
				if ( !util.isValidString(factTable.getOwner()))
				{
					htErrors.put( getString( "LABEL_FACT_SCHEMA" ),
							  getString( "ERROR_MSG_SPECIFIED_FACT_SCHEMA" ));
					bChangeFactObject = true;
				}
				else if ( !CubeDataSource.isValidFactSchema( getEMConnection(), fOwner, fType ))
				{
					htErrors.put( getString( "LABEL_FACT_SCHEMA" ),
								  getString( "ERROR_MSG_INVALID_FACT_SCHEMA" ));
					// an invalid fact schema also invalidates the fact table.
					htErrors.put( getString( "LABEL_FACT_TABLE" ),
								  getString( "ERROR_MSG_INVALID_FACT_TABLE" ));
					bChangeFactObject = true;
				}
				else if ( util.isValidString(fTable) &&
						  !CubeDataSource.isValidFactTable(
							  getEMConnection(), fOwner,
							  fType,
							  fTable ) )

				{
					htErrors.put( getString( "LABEL_FACT_TABLE" ),
								  getString( "ERROR_MSG_INVALID_FACT_TABLE" ));
					bChangeFactObject = true;
				}
				else	//update the columnData for validation mapping.
				{
					// Columns are reloaded only once the fact schema and table have passed
					// validation.
					updateColumnData();
				}


				// A blank table name is reported here separately, because the cascade above skips
				// table validation when no name was given.
				if (!util.isValidString(factTable.getName()))
				{
					htErrors.put(getString("LABEL_FACT_TABLE"),
									getString("ERROR_MSG_SPECIFIED_FACT_TABLE"));
				}

			}//isAddCube

			generalBean.setDisplayName( req.getParameter(ATTRIBUTE_DISPLAY_NAME) );
			generalBean.setDescription( req.getParameter(ATTRIBUTE_DESCRIPTION) );
			// In the new state (3), the name and owner are taken as sent, without the checks of
			// the add path.
			if (isNew())
			{
				generalBean.setCubeName(req.getParameter(ATTRIBUTE_CUBE_NAME));
				generalBean.setCubeOwner(req.getParameter(ATTRIBUTE_SCHEMA));
			}
			if (htErrors.isEmpty())
			{
				returnVal = false;
			}
			else
			{
				// Set the page state and associated messages for the PageInfo
				Message.setValidationErrorMessage(pageInfo,
														getString("ERROR_MSG_CORRECT_ERROR"),
														htErrors);
				returnVal = true;
			}
		}//generalBean
		else
		{
			Message.setErrorMessage( pageInfo, getString( "ERROR_MSG_NO_GENERAL_BEAN" ));
			returnVal = true;
		}
		// Return errorFound
		return( returnVal );
	}//end of saveData

	/**
	 * Method overriden from EMObject
	 * initializes cube properties
	 * @exception AdminObjectException will be thrown when the object intialization fails
	 */
	public void initializeAll() throws AdminObjectException
	{
	}//end of initializeAll

	/**
	 * concrete implementation of EMObject.getInitializer
	 * @return EMObjectInitializer
	 * @see EMObjectInitializer
	 * @see DBCubeInitializer
	 */
	public EMObjectInitializer getInitializer()
	{
		// Returns an initializer only for initialization type 0; any other type gets null.
		if(getInitializationType() == 0)
			return DBCubeInitializer.getInstance();
		else
			return null;
	}// end of getInitializer

	/**
	 * concrete implementation of EMObject.getSQLGenerator
	 * @return EMObjectSQLGenerator
	 * @see EMObjectSQLGenerator
	 */
	public EMObjectSQLGenerator getSQLGenerator()
	{
		if (m_cubeSQLGenerator == null)
		{
			m_cubeSQLGenerator = CubeSQLGenerator.getInstance();
		}
		return m_cubeSQLGenerator;
	}// end of getSQLGenerator

	/**
	 * the value of blocksize for use while querying the repository
	 * @return int the block to be used ,in the object UI and queries
	 */
	public static int getBlockSize()
	{
		return blockSize;
	}


	public void setLocale( Locale locale )
	{
		super.setLocale( locale );
		setResourceBundle( ResourceBundle.getBundle( "oracle.sysman.db.rsc.olap.CubeMsg",
												     locale ));
	}


	/**
	 * Returns the header page title
	 * @return String
	 */
	public String getHeader()
	{
		// The resource message to use for the title depends
		// on whether this object is being created or edited.
		if(isEditing())
		{
			return new MessageFormat(getString("BREAD_EDIT_CUBE")).format(
						   new Object[]{ getName() });
		}
		else
		{
			return getString("BREAD_CREATE_CUBE");
		}
	}



	/**
	 * Returns the page title
	 * @return String
	 */
	public String getTitle()
	{

		// Cached after the first call, so later changes to the name or to the editing mode do not
		// change the title.
		if(TitleLinks == null)
		{
			// The resource message to use for the title depends
			// on whether this object is being created or edited.
			if(isEditing())
			{
				TitleLinks = new MessageFormat(getString("BREAD_EDIT_CUBE")).format(
							   new Object[]{ getName() });
			}
			else
			{
				TitleLinks = getString("BREAD_CREATE_CUBE");
			}

			// Title which is a "generic" title format is obtained
			// from SDKUIMsg and title obtained above is passed as
			// one of the parameters to the format
			ResourceBundle sdkMsg = ResourceBundle.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", getLocale());

			TitleLinks = new MessageFormat(sdkMsg.getString("TITLE")).format(
						 new Object[] { TitleLinks });
		}

		return TitleLinks;
	}//end of getTitle

	/**
	 * returns the Fact Table associated with given Cube.
	 * @return FactTable
	 */
	public FactTable getFactTable()
	{
		CubeGeneralProperty general = getGeneralProperty();
		return general != null ? general.getFactTable() : null;
	}
	/**
	 * Get schemaName for the cube
	 * @return schemaName
	 */
	public String getSchemaName	()
	{
    	CubeGeneralProperty general = getGeneralProperty();
		return general != null ? general.getCubeOwner() : "";
	}


	/**
	 * @return name of the cube
	 */
	public String getName ()
	{
    	CubeGeneralProperty general = getGeneralProperty();
		return general != null ? general.getCubeName() : "";
	}

	public void setCubeName(String cubeName)
	{
    	CubeGeneralProperty general = getGeneralProperty();
		if (general != null)
			general.setCubeName(cubeName);
	}

	/**
	 * @return display name of the cube
	 */
	public String getDisplayName()
	{
		CubeGeneralProperty general = getGeneralProperty();
		return general != null ? general.getDisplayName() : "";

	}

	/**
	 * @return description of the cube
	 */
	public String getDescription()
	{
    	CubeGeneralProperty general = getGeneralProperty();
		return general != null ? general.getDescription(): "";
	}


	/**
	 * @return fact type
	 */
	public String getFactType()
	{
		FactTable fact = getFactTable();
		return fact != null ? fact.getType(): "";
	}

	/**
	 * @return fact schema
	 */
	public String getFactSchema ()
	{
		FactTable fact = getFactTable();
		return fact != null ? fact.getOwner(): "";
	}

	/**
	 * @return fact table name
	 */
	public String getFactTableName ()
	{
		FactTable fact = getFactTable();
		return fact != null ? fact.getName(): "";
	}

	/*
	 * Get Column Data
	 * @return ArrayList
	 */
	private ArrayList getColumnData ()
	{
		if (alColumnData == null)
		{
			updateColumnData();
		}
		return alColumnData;
	}


	private String getColumnValue (int index)
	{
		return alColumnData != null ? ((FactColumn)alColumnData.get(index)).getColumnName(): "";
	}


	public String getDataType(String columnName)
	{
		getColumnData();
		if (alColumnData != null && util.isValidString(columnName))
		{
			int len = alColumnData.size();
			FactColumn col;
			for (int i = 0; i < len; i++)
			{
				col = (FactColumn)alColumnData.get(i);
				if (columnName.equals(col.getColumnName()))
				{
					return col.getDataType();
				}
			}
		}
		return "";
	}

	public void setStartIndex(int index)
	{
		m_startIndex= index;
	}

	public Integer getStartIndex()
	{
		return new Integer(m_startIndex);
	}


	public void setChoiceIndex(int index)
	{
		m_choiceIndex = index;
	}

	public DataObject getItem(int nRow)
	{
		// Marks the current row for the selectValue lookups that follow; a row at or past
		// getLength() sets the index to -1, which the cell value lookup turns into an empty
		// string.
		m_choiceIndex = getLength() > nRow ? nRow: -1;
		if ( bViewInvalidtyCause == true )
		{
			// Reads the invalidity cause list with the index just computed, so an out-of-range row
			// (index -1) makes this get call throw instead of returning an empty row.
			currentInvalidityCause = (InvalidityCause)alInvalidityCause.get( m_choiceIndex );
		}
		return this;
	}

	public int getLength()
	{
		if ( bViewInvalidtyCause == true )
		{
			return alInvalidityCause != null ? alInvalidityCause.size() : 0;
		}
		else
		{
			return alStringList != null ? alStringList.size() : 0;
		}
	}

	public Object selectValue(RenderingContext context, Object viewObject)
	{
		if(ATTRIBUTE_TITLE.equals(viewObject))
		{
			return getTitle();
		}
		if(ATTRIBUTE_IS_ADD_CUBE.equals(viewObject)
			|| ATTRIBUTE_UIX_CREATING.equals(viewObject))
		{
			return isCubeCreating();
		}
		if(ATTRIBUTE_BLOCK_SIZE.equals(viewObject))
		{
			return IntBlockSize;
		}
		if(ATTRIBUTE_HEADER.equals(viewObject))
		{
			return getHeader();
		}
		if(ATTRIBUTE_ROW_DATA.equals(viewObject))
		{
			// The same DataSet backs both the search result table and the invalidity cause table;
			// this flag picks which list getLength and getItem read, so it must be set before the
			// paged list is built.
			bViewInvalidtyCause = false;
			return getRowData();
		}
		if(ATTRIBUTE_CELL_VALUE.equals(viewObject))
		{
			// A -1 index comes from getItem when it is asked for a row past the end of the list.
			return m_choiceIndex < 0 ? new String(): (String)alStringList.get( m_choiceIndex );
		}
		if(ATTRIBUTE_START_INDEX.equals(viewObject))
		{
			return getStartIndex();
		}
		if(ATTRIBUTE_SELECTED_INDEX.equals(viewObject))
		{
			Integer intTmp = new Integer(0);
			return intTmp;
		}
		if(ATTRIBUTE_LENGTH.equals(viewObject))
		{
			return new Integer( getLength() );
		}
		if( ATTRIBUTE_SEARCH_FILTER.equals(viewObject))
		{
			return searchFilterName;
		}
		if( ATTRIBUTE_SEARCH_TITLE.equals(viewObject))
		{
			return searchTitle;
		}
		if( ATTRIBUTE_SEARCH_LABEL.equals(viewObject))
		{
			return searchFilterLabel;
		}
		if( ATTRIBUTE_SEARCH_EVENT.equals(viewObject))
		{
			return searchEvent;
		}
		if( ATTRIBUTE_SEARCH_FACT_TYPE.equals(viewObject))
		{
			return searchFactType;
		}
		if( ATTRIBUTE_SEARCH_FACT_SCHEMA.equals(viewObject))
		{
			return searchFactSchema;
		}
		if( ATTRIBUTE_SEARCH_HEADER.equals(viewObject))
		{
			return searchColHeader;
		}
		if( ATTRIBUTE_TARGET_FIELD_NAME.equals(viewObject))
		{
			return targetFieldName;
		}
		if( ATTRIBUTE_SEARCH_OWNER.equals(viewObject))
		{
			return searchOwner;
		}
		if( ATTRIBUTE_COLUMN_DATA.equals(viewObject))
		{
			// Resets the shared row cursor, because the value, text and text-none lookups that
			// follow walk it forward one entry per call.
			m_choiceIndex = 0;
			return getColumnData();
		}
		if( ATTRIBUTE_VALUE_KEY.equals(viewObject))
		{
			// Index 0 is the "select source column" placeholder that updateColumnData puts first,
			// so it yields an empty value rather than a column name.
			return m_choiceIndex <= 0
				   ? new String()	//skip
				   : getColumnValue( m_choiceIndex );
		}
		if( ATTRIBUTE_TEXT_KEY.equals(viewObject))
		{
			// Each text lookup advances the shared cursor, so the value lookup for a row must come
			// before its text lookup.
			return getColumnValue( m_choiceIndex++ );
		}
		if( ATTRIBUTE_TEXT_KEY_NONE.equals(viewObject)
			|| ATTRIBUTE_TEXT_KEY_ARG_COLUMN.equals(viewObject))
		{
			// The first call returns placeholder text instead of a column. The cursor then moves
			// past entry 0, which is the placeholder row that updateColumnData inserted.
			if ( m_choiceIndex <= 0 )
			{	//first entry shows the placeholder text
				m_choiceIndex++;
				return ATTRIBUTE_TEXT_KEY_NONE.equals(viewObject)
					   ? getString("DATA_NONE")
					   : getString("MSG_CHOOSE_AN_ARGUMENT");
			}
			return getColumnValue( m_choiceIndex++ );
		}
		if( ATTRIBUTE_FACT_TYPE_DATA.equals(viewObject))
		{
			// Restarts the cursor for the fact type choice list; the value lookup reads the
			// current entry and the text lookup advances it.
			m_choiceIndex = 0;
			if ( alFactType == null )
			{
				updateFactObjectList();
			}
			return alFactType;
		}
		if( ATTRIBUTE_FACT_TYPE_VALUE.equals(viewObject))
		{
			return alFactType != null
				   ? (String)alFactType.get(m_choiceIndex)
				   : new String();
		}
		if( ATTRIBUTE_FACT_TYPE_TEXT.equals(viewObject))
		{
			return alFactType != null
				   ? (String)alFactType.get(m_choiceIndex++)
				   : new String();
		}
		if(ATTRIBUTE_CUBE_NAME.equals(viewObject))
		{
			return getName();
		}
		if(ATTRIBUTE_DISPLAY_NAME.equals(viewObject))
		{
			return getDisplayName();
		}
		if(ATTRIBUTE_DESCRIPTION.equals(viewObject))
		{
			return getDescription();
		}
		if(ATTRIBUTE_SCHEMA.equals(viewObject))
		{
			return getSchemaName();
		}
		if(ATTRIBUTE_FACT_TYPE.equals(viewObject))
		{
			return getFactType();
		}
		if(ATTRIBUTE_FACT_SCHEMA.equals(viewObject))
		{
			return getFactSchema();
		}
		if(ATTRIBUTE_FACT_TABLE.equals(viewObject))
		{
			return getFactTableName();
		}

		//status
		if(ATTRIBUTE_STATUS.equals(viewObject))
		{
			// The status flag true means invalid; this method throws if no general property could
			// be loaded.
			return getString( getGeneralProperty().getStatus() ? "DATA_INVALID" : "DATA_VALID" );
		}
		if(ATTRIBUTE_STATUS_INVALID.equals(viewObject))
		{
			return new Boolean ( getGeneralProperty().getStatus() );

		}
		if(  ATTRIBUTE_INVALIDITY_CAUSE_DATA.equals(viewObject))
		{
			// Switches getLength and getItem over to the invalidity cause list before the paged
			// list for that table is built.
			bViewInvalidtyCause = true;
			return getRowData();
		}
		if(ATTRIBUTE_INVALIDITY_CAUSE.equals(viewObject))
		{
			return currentInvalidityCause != null ? currentInvalidityCause.getIvalidityCause( getLocale() ) : "";
		}
		if(ATTRIBUTE_INVALIDITY_CAUSE_OWNER.equals(viewObject))
		{
			return currentInvalidityCause != null ? currentInvalidityCause.getOwner() : "";
		}
		if(ATTRIBUTE_INVALIDITY_CAUSE_NAME.equals(viewObject))
		{
			return currentInvalidityCause != null ? currentInvalidityCause.getName() : "";
		}
		if(  ATTRIBUTE_INVALIDITY_CAUSE_DATA_LEN.equals(viewObject) )
		{
			return new Integer (alInvalidityCause != null ? alInvalidityCause.size() : 0 );

		}
		if( ATTRIBUTE_SQL_LIST.equals(viewObject))
		{
			return  getSQLList();
		}
		if(ATTRIBUTE_VIEW_HEADER.equals(viewObject) || ATTRIBUTE_VIEW_TITLE.equals(viewObject))
		{
			// get resource strings
			ResourceBundle rsrcMgr2 = ResourceBundle.getBundle( "oracle.sysman.db.rsc.DBObjectMsg", getLocale() );

			String header = new MessageFormat(rsrcMgr2.getString("VIEW_OBJ_HDR")).format(
								new Object[] { rsrcMgr2.getString("CUBE"), getName() });

			if(ATTRIBUTE_VIEW_TITLE.equals(viewObject))
			{
				// Title which is a "generic" title format is obtained
				// from SDKUIMsg and title obtained above is passed as
				// one of the parameters to the format
				ResourceBundle rsrcMgr3 = ResourceBundle.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", getLocale());
				header = new MessageFormat(rsrcMgr3.getString("TITLE")).format(
							 new Object[] { header });
			}
			return header;
		}
		if(viewObject.equals("displaySubmitJob"))
		{
			return new Boolean(getDisplaySubmitJob());
		}
		return new String();
	}


    //=================================================================================
	// Table DataSet
	//=================================================================================

	private DataObjectList getRowData()
	{
		// The start index is kept 1-based for the page, while PagedDataObjectList takes a 0-based
		// offset. For example, startIndex 11 with blockSize 10 shows rows 10 through 19.
		return new PagedDataObjectList(this, blockSize, m_startIndex - 1);
	}

	/**
	 * Sets the ResourceBundle containing the localized strings.
	 * @param rsMsg The ResourceBundle containing the localized strings.
	 */

	public void setResourceBundle( ResourceBundle rsMsg )
	{
		// A null bundle is ignored, so the bundle that was already loaded stays in use.
		if( rsMsg != null )
		{
			this.rsMsg = rsMsg;
		}
	} // setResourceBundle


	/**
	 * Returns the localized locale specific string.
	 * @param sKey The string key.
	 * @return The localized locale specific string.
	 */

	public String getString( String sKey )
	{
		return rsMsg.getString( sKey );
	}

	public void setBreadcrumb ( String sBreadcrumbs )
	{
		sCubeBreadcrumbs = sBreadcrumbs;
	}

	/**
	 * Gets the Navigation in the form of array of links.
	 * @param pageInfo object provides information about the page that is
	 * being rendered
	 * @return The Navigation in the form of array
	 */
	public Link[] getNavigatorPath( PageInfo pageInfo, String repLocation)
	{
		// do all overhead for breadcrumb till the time object name is not available
		if(linksNavigation == null)
		{
			linksNavigation = new Vector();
			// add breadcrumbs which are not specific to caller
			DBObjectLinkFactory.addTargetLinks(pageInfo, linksNavigation);
			DBObjectLinkFactory.addSearchResultLink(pageInfo,linksNavigation);
		}

		// work on a copy of the cached links
		Vector linkDumpNavigation = (Vector)(linksNavigation.clone());

		// add breadcrumb for object name
		DBObjectLinkFactory.addCubeLink(pageInfo, linkDumpNavigation, repLocation);

		/* is breadcrumbs are set using setBreadcrumbs method */
		if ( util.isValidString(sCubeBreadcrumbs) )
		{
			String sCurrent = getString( sCubeBreadcrumbs );
			DBObjectLinkFactory.addPlainLink( linkDumpNavigation, sCurrent );

			// The breadcrumb key applies to a single rendering and is cleared once it has been
			// used.
			sCubeBreadcrumbs = "";
		}

		// convert the vector to array and return the array
		Link result[] = new Link[linkDumpNavigation.size()];
		linkDumpNavigation.copyInto(result);

		return result;
	} // end Navigation


}//end of CubeBean
