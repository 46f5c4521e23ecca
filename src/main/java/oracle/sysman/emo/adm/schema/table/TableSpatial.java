package oracle.sysman.emo.adm.schema.table;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 Spatial model class for Table component 
*/

public class  TableSpatial extends ComponentDBObject
{
	/**
	 * The generator and initializer are created on first use by their getters and kept for the
	 * life of this object.
	 */
	private TableSpatialSQLGenerator m_tableSpatialSQLGenerator			  =null;
	private DBTableSpatialInitializer m_initializer					  =null;
	private SpatialDimensionTableDS spatialDimensionDataSource		  =null;
	private SRIDTableDS allSRIDs									  =null;



	/**
	 Constructor
	*/
	public TableSpatial(SchemaObject parentSO)
	{
		setParentAdminObject(parentSO);
	}

	/**
	 Provides access to the TableSpatialInitializer, which, if needed, is constructed here.
	*/

	public EMObjectInitializer getInitializer()
	{
		if(m_initializer==null)
		{
			setInitializer(new DBTableSpatialInitializer());
		}
		return(m_initializer);
	}

	/**
	 Set the private attribute m_initializer to given TableSpatialInitializer [private attribute initializer].
	*/
	public void setInitializer(EMObjectInitializer initializer)
	{
		m_initializer = (DBTableSpatialInitializer)initializer;
	}

	/**
	 Current spatial attributes of the selected column, taken from the parent table's current attributes.
	*/
	public ComponentAttributes getCurrentAttributes()
	{
    	// Get our Table AO and its attributes(we want its current attributes)
		AdminObject ao = getParentAdminObject();
		// When the parent is null, the cast below still throws a NullPointerException; neither
		// branch changes the outcome.
		if(ao==null)
		{
			// Handles conversion from AdminObject type to Table type.
			Table dummyTable = new Table();// Just for the compiler
		}
		else
		{
			Table table = (Table)ao;
		}
		// The spatial attributes are read from the parent table's current attributes, so this
		// component holds no attribute state of its own.
		Attributes attribs = ((Table)ao).getCurrentAttributes();
		if(attribs==null)
		{
			return(null);
		}
		TableAttributes tableAttribs = (TableAttributes)attribs;
		// Get the Table Columns model access
		TableColumns tblColumns = ((Table)getParentAdminObject()).getTableColumns();
		// Get the Table Columns Attributes
		TableColumnsAttributes tblColAttrs = (TableColumnsAttributes)tblColumns.getCurrentAttributes();
		// The selected column index decides whether any spatial attributes are returned; outside 0
		// to the column count minus one, the result is null.
		int selectedColInd = tblColAttrs.getSelectedIndex();
		TableSpatialAttributes spatialAttrs = null;
		// Get Spatial attributes from Table attributes
		if ( ( selectedColInd > -1) && (selectedColInd < tblColumns.getNumberColumns()))
		   spatialAttrs = (tableAttribs.getTableColumnsAttr()).getSpatialAttrs();
		return(spatialAttrs);
	}

	/**
	 Sets the spatial attributes of the selected column in the parent table's current attributes.
	*/
	public void setCurrentAttributes(ComponentAttributes attrs)
	{
		//Get our parent Table AO and its attributes
		Table table = (Table)getParentAdminObject();
		// Writes go into the parent table's current attributes, and only when a column in range is
		// selected; otherwise the given value is dropped without notice.
		TableAttributes tableAttribs = (TableAttributes)table.getCurrentAttributes();
		// Get the Table Columns model access
		TableColumns tblColumns = ((Table)getParentAdminObject()).getTableColumns();
		// Get the Table Columns Attributes
		TableColumnsAttributes tblColAttrs = (TableColumnsAttributes)tblColumns.getCurrentAttributes();
		int selectedColInd = tblColAttrs.getSelectedIndex();

		// Set the Spatial attributes in TableAttributes

		if ( ( selectedColInd > -1) && (selectedColInd < tblColumns.getNumberColumns()))
			((tableAttribs.getTableColumnsAttr()) ).setSpatialAttrs((TableSpatialAttributes)attrs);

	}
	/**
	 Original spatial attributes of the selected column, if that column already existed.
	*/

	public ComponentAttributes getOriginalAttributes()
	{
		//Get our parent Table AO and its attributes
		Table table = (Table)getParentAdminObject();
		// Original attributes still use the selection from the current column attributes, because
		// the original model has no selection of its own.
		TableAttributes tableAttribs = (TableAttributes)table.getOriginalAttributes();
		// Get the Table Columns model access
		TableColumns tblColumns = ((Table)getParentAdminObject()).getTableColumns();
		// Get the Table Columns Attributes
		TableColumnsAttributes tblColAttrs = (TableColumnsAttributes)tblColumns.getCurrentAttributes();
		int selectedColInd = tblColAttrs.getSelectedIndex();
		TableSpatialAttributes spatialAttrs = null;

		// Get Spatial attributes from Table attributes
		if ( ( selectedColInd > -1) && (selectedColInd < tblColumns.getNumberColumns()))
		{

			TableColumn sColumn = tblColumns.getColumnAt(selectedColInd);
			// A column without an original counterpart (one added in this edit) has no original
			// spatial attributes, so null is returned.
			if (tblColumns.getOrigColumn(sColumn.getOrdinal()) != null )
				spatialAttrs = (tableAttribs.getTableColumnsAttr()).getSpatialAttrs();
		}
		return(spatialAttrs);
	}

	public void  setOriginalAttributes(ComponentAttributes attrs)
	{
		//Get our parent Table AO and its attributes
		Table table = (Table)getParentAdminObject();
		TableAttributes tableAttribs = (TableAttributes)table.getOriginalAttributes();
		// Get the Table Columns model access
		TableColumns tblColumns = ((Table)getParentAdminObject()).getTableColumns();
		// Get the Table Columns Attributes
		TableColumnsAttributes tblColAttrs = (TableColumnsAttributes)tblColumns.getCurrentAttributes();
		int selectedColInd = tblColAttrs.getSelectedIndex();
		if ( ( selectedColInd > -1) && (selectedColInd < tblColumns.getNumberColumns()))
		{
			TableColumn sColumn = tblColumns.getColumnAt(selectedColInd);
			// For a newly added column the original attributes are not stored, so a later
			// getOriginalAttributes call still returns null.
			if (tblColumns.getOrigColumn(sColumn.getOrdinal()) != null )
				((tableAttribs.getTableColumnsAttr()) ).setSpatialAttrs((TableSpatialAttributes)attrs);
		}
	}

	/**
	 * Fills in defaults so that later getters, which cast and dereference without checks, find an
	 * object. Original defaults stay unset for newly added columns.
	 */
	protected void setCurrentAndOriginal()
	{
		// Create empty current and original attributes where they are missing.
		TableSpatialAttributes attrs = (TableSpatialAttributes)getCurrentAttributes() ;
		if(attrs==null)
		{
			setCurrentAttributes(new TableSpatialAttributes());
		}

		TableSpatialAttributes origAttrs = (TableSpatialAttributes)getOriginalAttributes() ;
		if(origAttrs==null)
		{
			setOriginalAttributes(new TableSpatialAttributes());
		}

    }

	public boolean isAddDimension()
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		if (spatialAttrs == null)
		{
			return true;// spatial attributes are not set
		}

		SpatialDimensionsList dims = spatialAttrs.getSpatialDimensions();
		if(dims== null)
		{
			return true ;// spatial dimensions  are not set

		}

		// Returns true while there are at most three dimensions, so one more may be added, up to
		// four.
		if(dims.getNoOfDimensions() > 3)
		{
			return false;
		}
		else
		{
			return true;
		}

	}

	public long getSrid()
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		// This throws a NullPointerException when no column is selected, because
		// getCurrentAttributes then returns null.
		long sSrid = spatialAttrs.getSRID();
		return (sSrid);

	}

	public String getIndexExisting(){
		boolean isExists= false;
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		if(spatialAttrs!=null){
          isExists=spatialAttrs.isIndexExisting();
		}
		// Returned as the text "true" or "false" for use by the page.
		return ""+isExists;

	}

	public String getViewSpatialColORindexExists(){
		boolean isExists= false;
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		if(spatialAttrs!=null){
          isExists=spatialAttrs.isIndexExisting()||spatialAttrs.isSpatialColinViewMode();
		}
		return ""+isExists;

	}

	public void setSrid(String val, Hashtable validationErrors)
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		long sSrid =0;
		// Blank input keeps the stored SRID. Non-numeric input lets NumberFormatException reach
		// the caller.
		if (val == null || val.equals("") || val.trim().equals(""))
		{
			// An empty SRID leaves the current value unchanged.
		}
		else
		{
			sSrid = Long.parseLong(val.trim());
			spatialAttrs.setSRID(sSrid);
		}
	}

	public String getSpatialCskey()
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		return  spatialAttrs.getSpatialCskey();
	}

	public void setSpatialCskey(String val)
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		spatialAttrs.setSpatialCskey(val);
	}

	public String getCoordinateSystem()
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		return  spatialAttrs.getCoOrdinateSystem();
	}

	public void setCoordinateSystem(String val)
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		spatialAttrs.setCoOrdinateSystem(val);
	}

	public String getTolerance()
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		// The default of 0.005 is returned when no spatial attributes exist, and it matches the
		// default in TableSpatialAttributes.
		String tolerance ="0.005";
		if(spatialAttrs!= null){
			tolerance=spatialAttrs.getTolerance();

		}
		return tolerance;
	}
	static Class spatialMsgClass;

	public void setTolerance(String val, Hashtable validationErrors, HttpServletRequest req) {
		TableSpatialAttributes spatialAttrs = (TableSpatialAttributes)getCurrentAttributes();
		// The message bundle is chosen by the request's client locale.
		ResourceBundle resourceBundle = NLSUtil.getBundle((spatialMsgClass == null ?
				(spatialMsgClass = classForName("oracle.sysman.db.rsc.sptl.SpatialMsg")) :
					spatialMsgClass).getName(), req);

		double tolerance = 0.0;
		if(val == null || val.equals("") || val.trim().equals("")) {
			validationErrors.put("tolerance", resourceBundle.getString("TOLERANCE_EMPTY" /* NOI18N */));
			// Invalid input is still stored, so the page shows again what the user typed.
			spatialAttrs.setTolerance("");
		}
		else {
			try {
				tolerance = Double.parseDouble(val.trim());
				// The parsed value is stored in its normalized form, for example "5e-3" becomes
				// "0.005".
				spatialAttrs.setTolerance(""+tolerance);
			}
			catch (NumberFormatException nfe) {
				validationErrors.put("tolerance", resourceBundle.getString("TOLERANCE_NUMBER" /* NOI18N */));
				spatialAttrs.setTolerance((val.trim()));
				return;
			}

			// if its geodetic table check to see if the tolerance is valid
			if(getIsGeodetic()) {
				// Geodetic tolerance must be at least 0.05; other tolerance must be greater than
				// zero. The value stays stored even when it is out of range.
				if(tolerance < 0.05) {
					validationErrors.put("tolerance", resourceBundle.getString("TOLERANCE_RANGE_GEODETIC" /* NOI18N */));
					return;
				}
			}
			else {
				if(tolerance <= 0.0) {
					validationErrors.put("tolerance", resourceBundle.getString("TOLERANCE_RANGE" /* NOI18N */));
					return;
				}
			}
		}
	}

	public void setDimensions(HttpServletRequest req, Hashtable validationErrors)
	{
		TableSpatialAttributes spatialAttrs 				   =(TableSpatialAttributes)getCurrentAttributes();
		SpatialDimensionsList dimList						   =spatialAttrs.getSpatialDimensions();
		// The row count comes from the model, not the request, so request rows beyond it are
		// ignored.
		int rows      										   =dimList.getNoOfDimensions();
		boolean isGeodetic									   =getIsGeodetic();
		ResourceBundle resourceBundle 						   = NLSUtil.getBundle((spatialMsgClass == null ?
			(spatialMsgClass = classForName("oracle.sysman.db.rsc.sptl.SpatialMsg")) :
				spatialMsgClass).getName(), req);
		
		for (int r = 0; r < rows; r++) {
			SpatialDimension spatialDim		 					= dimList.getDimension(r);
			// Request parameter names follow the pattern "spatialDimensionTableUI:<column>:<row>";
			// column 0 is the name, 2 the lower bound and 3 the upper bound.
			String val_sDimName									= req.getParameter ("spatialDimensionTableUI:0:" + r);
			String val_sLow										= req.getParameter ("spatialDimensionTableUI:2:" + r);
			String val_sHigh									= req.getParameter ("spatialDimensionTableUI:3:" + r);
			String dimensionName 								= val_sDimName;
			if (val_sDimName == null || val_sDimName.equals("") || val_sDimName.trim().equals("")) // Check Name.
			{
				setDimColumnValidationError(r, "spatialDimensionTableUI:0:" + r, /* NOI18N */
					resourceBundle.getString("DIMENSION_EMPTY" /* NOI18N */), dimensionName, validationErrors);
				spatialDim.setDimensionName("");
			}
			else spatialDim.setDimensionName(val_sDimName);

			// For a geodetic table the first two dimensions have no bounds to set
			if(isGeodetic && r < 2) continue;

			// Bounds default to 0.0, so an empty bound takes part in the order check as zero.
			double dLow = 0.0;
			double dHigh = 0.0;
			String sLow = "0.0";
			String sHigh = "0.0";
			int errorCount = 0;

			if (val_sLow == null || val_sLow.equals("") || val_sLow.trim().equals("")) {
				setDimColumnValidationError(r, "spatialDimensionTableUI:2:" + (r) /* NOI18N */, resourceBundle.getString("LOWER_BOUND_EMPTY" /* NOI18N */),
					dimensionName, validationErrors);
				spatialDim.setLowerBound("");
			}
			else {
				try {
					dLow = Double.parseDouble(val_sLow.trim());
					spatialDim.setLowerBound(""+dLow);
				}
				catch(NumberFormatException nfe) {
					errorCount++;//set error flag
					setDimColumnValidationError(r, "spatialDimensionTableUI:2:" + (r) /* NOI18N */, resourceBundle.getString("LOWER_BOUND_NUMBER" /* NOI18N */),
						dimensionName, validationErrors);
					spatialDim.setLowerBound(val_sLow.trim());
				}
			}
			if (val_sHigh == null || val_sHigh.equals("") || val_sHigh.trim().equals("")) {
				setDimColumnValidationError(r, "spatialDimensionTableUI:3:" + (r) /* NOI18N */, resourceBundle.getString("UPPER_BOUND_EMPTY" /* NOI18N */),
					dimensionName, validationErrors);
				spatialDim.setUpperBound("");
			}
			else {
				try {
					dHigh = Double.parseDouble(val_sHigh.trim());
					spatialDim.setUpperBound(""+dHigh);
				}
				catch(NumberFormatException nfe) {
					errorCount++;//set error flag
					setDimColumnValidationError(r, "spatialDimensionTableUI:3:" + (r) /* NOI18N */,  resourceBundle.getString("UPPER_BOUND_NUMBER" /* NOI18N */),
						dimensionName, validationErrors);
					spatialDim.setUpperBound(val_sHigh.trim());
				}
			}
			// The order check runs only when both bounds parsed and the upper bound is not empty.
			// For example, low 10 and high 5 puts BOUNDS_ORDER under the upper-bound key.
			if(dHigh < dLow && val_sHigh != null && !val_sHigh.equals("") && !val_sHigh.trim().equals("") && errorCount ==0) {
				setDimColumnValidationError(r, "spatialDimensionTableUI:3:" + (r) /* NOI18N */, resourceBundle.getString("BOUNDS_ORDER" /* NOI18N */),
					dimensionName, validationErrors);
			}
		}
	}

	private void setDimColumnValidationError(int row, String key, String errorMsg,
		String dimColName, Hashtable validationErrors)
	{
		Object[] errMsgPatternArgs = new Object[2];
		// Rows are shown starting at 1, so row 0 is reported as {0}=1, with {1} as the dimension
		// name.
		int rowToBeDisplayed = row + 1;
		errMsgPatternArgs[0] = new Integer(rowToBeDisplayed);
		errMsgPatternArgs[1] = dimColName;
		MessageFormat formattedErrMsg = new MessageFormat(errorMsg);

		// A later error for the same key overwrites an earlier one.
		validationErrors.put(key, formattedErrMsg.format(errMsgPatternArgs));
		formattedErrMsg = null;
	}

	/**
	 Provides access to the TableSpatialSQLGenerator needed for this package, and creates it if necessary.
	*/
	public EMObjectSQLGenerator getSQLGenerator()
	{
		TableSpatialSQLGenerator sqlGenerator	=null;

		if(m_tableSpatialSQLGenerator==null)
		{
			m_tableSpatialSQLGenerator = new TableSpatialSQLGenerator();
		}
		return(m_tableSpatialSQLGenerator);
	}

	public void setSpatialColumnName(String columnName)
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		spatialAttrs.setSpatialColumnName(columnName);
	}

	public String getSpatialColumnName()
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		return (spatialAttrs.getSpatialColumnName());
	}
	public void setIsGeodetic(boolean val)
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		spatialAttrs.setIsGeodetic(val) ;
	}

	public boolean getIsGeodetic()
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		return spatialAttrs.getIsGeodetic();
	}

	public boolean isGeodeticSQL(EMConnection conn)
	{
		boolean isGeo 			  				=false;
		long sSrid  							=getSrid();
		TableSpatialCommandHandler tscHandler	=TableSpatialCommandHandler.getInstance();
		try
		{
			// A lookup failure is treated as non-geodetic, and that result is also written into
			// the attributes.
			isGeo 				  				=tscHandler.isGeodetic(sSrid,conn);
		}
		catch (AdminObjectException e)
		{
			// The error is not returned to the UI; it just gets "false".
		}

		setIsGeodetic(isGeo);
		return(isGeo);
	}

	
	public void setCoordinateSystemSQL(EMConnection conn) {
		long sSrid = getSrid();
		TableSpatialCommandHandler tscHandler = TableSpatialCommandHandler.getInstance();
		String coords 	=""; // Just For Compiler
		try {
			// SRID 0 means no coordinate system, so no database lookup is made.
			if( sSrid==0)
				coords="No Coordinate System"/* NOI18N */;
			else
			coords = tscHandler.getCoordinateSystem(sSrid,conn);
		}
		catch(AdminObjectException e) {
			// The error is not returned to the UI; it just gets a blank value.
		}
		setCoordinateSystem(coords) ;
	}


	/* Depending on the value of sSRID (whether it is geodetic or not),
	   we change the default tolerance value of
	   0.005 to 0.05 , so geodetic values remain unaffected
	*/

	public void setDefaultTolerance(String val, EMConnection conn)
	{
		long sSrid  = 0;

		if (val == null || val.equals("") || val.trim().equals(""))
		{
			// An empty SRID leaves the tolerance unchanged.
		}
		else
		{
			// The parse only checks the input and throws on a bad number; the SRID actually used
			// is the stored one read back below.
			sSrid = Long.parseLong(val.trim());

			TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();

			sSrid = spatialAttrs.getSRID();
/* If this is a geodetic table,  we change the current
   tolerance value to 0.05 and if this is not a geodetic table,we change the
   current tolerance to 0.005 */

			boolean isGeo = isGeodeticSQL(conn);
			if(isGeo)  spatialAttrs.setTolerance("0.05"/* NOI18N */ ) ;
			else       spatialAttrs.setTolerance("0.005" /* NOI18N */);
		}
	}


	/* Depending on the value of sSRID (whether it is geodetic or not),
	   we change the default dimensional values,
	   so geodetic values remain unaffected
	*/
	public void setDefaultDimensions(String val, EMConnection conn)
	{
		long sSrid  = 0;

		if (val == null || val.equals("") || val.trim().equals(""))
		{
			// An empty SRID leaves the dimensions unchanged.
		}
		else
		{
			sSrid = Long.parseLong(val.trim());

			TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();

			sSrid = spatialAttrs.getSRID();
/* If this is a geodetic table,  we set the default dims to geodetic value
   and if this is not a geodetic table change it to cartesian ones. */

			boolean isGeo = isGeodeticSQL(conn);
			SpatialDimensionsList dimensions = null;
			// A new list replaces all dimensions the user entered with the defaults for the chosen
			// kind.
			if(isGeo)  dimensions= new SpatialDimensionsList(true);//geo dims are default
			else       dimensions= new SpatialDimensionsList(false);

			spatialAttrs.setSpatialDimensions(dimensions) ;
		}

	}



	public void addDimension(EMConnection conn)
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		SpatialDimensionsList dimensions = spatialAttrs.getSpatialDimensions();
		int currCount = dimensions.getNoOfDimensions();
		currCount++;
		SpatialDimension dim = null;
		boolean isGeo = isGeodeticSQL(conn);
    // Only the third and fourth dimensions are built here; any other count adds a null dimension.
    if (isGeo && (currCount==3))
             dim = new SpatialDimension(currCount,"Z" /* NOI18N */,"Z-Axis" /* NOI18N */,"0.0" /* NOI18N */,"0.0" /* NOI18N */);
    else if (isGeo && (currCount==4))
             dim = new SpatialDimension (currCount, "W" /* NOI18N */,"W-Axis" /* NOI18N */,"0.0" /* NOI18N */,"0.0" /* NOI18N */);
    else if (!isGeo && (currCount==3))
             dim = new SpatialDimension(currCount,"Z" /* NOI18N */,"Z-Axis" /* NOI18N */,"0.0" /* NOI18N */,"0.0" /* NOI18N */);
    else if (!isGeo && (currCount==4))
             dim = new SpatialDimension(currCount,"M" /* NOI18N */,"M-Axis" /* NOI18N */,"0.0" /* NOI18N */,"0.0" /* NOI18N */);
		dimensions.addDimension(dim);
		return;
	}

	public void removeDimension(int rowIndex)
	{
		TableSpatialAttributes spatialAttrs =(TableSpatialAttributes)getCurrentAttributes();
		SpatialDimensionsList dimensions = spatialAttrs.getSpatialDimensions();
		int currCount = dimensions.getNoOfDimensions();
		// The list's own size is kept by SpatialDimensionsList; currCount is not used.
		dimensions.removeDimension(rowIndex);
		return;
	}


	/**
	 * Creates a SRIDTableDS based on the filter, using the client locale of the request.
	 */
	public SRIDTableDS generateSRIDTableDS(String filter, Hashtable validationErrors,  EMConnection conn,  HttpServletRequest req)
	{
		Locale locale												= NLSUtil.getClientLocale(req);
		return generateSRIDTableDS(filter, validationErrors, conn, locale);
	}
	
	
	public SRIDTableDS generateSRIDTableDS(String filter, Hashtable validationErrors, EMConnection conn , Locale loc)
	{
		List columnData												= new ArrayList();
		TableSpatialCommandHandler handler								= TableSpatialCommandHandler.getInstance();

		ResourceBundle resourceBundle									= ResourceBundle.getBundle((spatialMsgClass == null ?
			(spatialMsgClass = classForName("oracle.sysman.db.rsc.sptl.SpatialMsg")) :
				spatialMsgClass).getName(), loc);
		
		columnData 														= handler.getSridCoos(conn, filter);

		SRIDTableDS tmpSRIDTableDS  									= new SRIDTableDS(columnData, loc);

		// Only an unfiltered query is cached as the full SRID list, which getAllSRIDsDS returns
		// later.
		if(filter == null || filter.equals("" /* NOI18N */) || filter.trim().equals("" /* NOI18N */))
			allSRIDs													= tmpSRIDTableDS;

		return tmpSRIDTableDS;
	}

	public SRIDTableDS getAllSRIDsDS(){
		return allSRIDs;
	}
	
	/**
	 * method that gets the number of dimensions to be displayed
	 * 
	 * @return the number of dimensions of the current spatial attributes
	 */
	public int getNoOfDimensions()
	{
		TableSpatialAttributes spatialAttrs 						= (TableSpatialAttributes)getCurrentAttributes();
		int noOfDimensionsToDisplay 								= spatialAttrs.getSpatialDimensions().getNoOfDimensions();
		return noOfDimensionsToDisplay;
	}

	public SRIDTableDS generateEmptySRIDTableDS(HttpServletRequest req)
	{
		ArrayList columnData	= new ArrayList();
		Locale loc				= NLSUtil.getClientLocale(req);

		return new SRIDTableDS(columnData, loc);
	}

	public void initialize(int selectedTableIndex)
	{
		Table tableAO  					  =(Table)getParentAdminObject();
	    DBTableSpatialInitializer initObj =(DBTableSpatialInitializer)getInitializer();
        boolean flag 					  =tableAO.isEditing();
		try
		{
			/*
			  If editing, initialize the current attributes of the spatial column here
			  and keep a copy as the original attributes.
			  Otherwise, initialize via the regular initializer.
			*/
			if(flag)
			{
	    		initObj.initializeSpatialColumn((TableSpatialAttributes)getCurrentAttributes(),tableAO,selectedTableIndex);
				// A clone is kept as the original, so edits to the current attributes do not
				// change it.
				setOriginalAttributes((TableSpatialAttributes)getCurrentAttributes().clone());
			}
			else
			{
				// Initializer failures are discarded, leaving whatever attributes are there
				// already.
				super.initialize();
			}
		}
		catch (AdminObjectException aoe)
		{
			// The error is ignored.
		}
	}

	/**
	 * Indexes are 0 to 3; any other index returns null.
	 */
	public String getDimensionDescription(int i, boolean isGeod){
		
		if(isGeod){ // Geodetic
			if(i==0) return "Earth Longitude" ; /* NOI18N */
			else if(i==1) return "Earth Latitude"; /* NOI18N */
			else if(i==2) return "Z-Axis" ; /* NOI18N */
			else if(i==3) return "W-Axis" ;/* NOI18N */
		}else{
			if(i==0) return "X-Axis"; /* NOI18N */
			else if(i==1) return "Y-Axis" ;/* NOI18N */
			else if(i==2) return "Z-Axis" ;/* NOI18N */
			else if(i==3) return "M-Axis" ;/* NOI18N */
		}
		return null;
	}
	/**
	 * Looks up a class by name, rethrowing a missing class as NoClassDefFoundError.
	 */
	static Class classForName(String s)
	{
		Class class1;
		try
		{
			class1 = Class.forName(s);
		}
		catch(ClassNotFoundException _ex)
		{
			throw new NoClassDefFoundError(_ex.getMessage());
		}
		return class1;
	}
}
