/*
 * Presents a SpatialDimensionsList as a four-column grid of name, description, lower bound and
 * upper bound, with one row per dimension, for a table widget. The parameterised constructor
 * stores the list, the mode flags and the page context, and sets the locale before building the
 * column type and header arrays. That order matters because the headers come from a resource
 * bundle looked up by that locale. getDataAt and isReadOnly answer per cell.
 * getSpatialDimensionTableUI lazily wraps this source in a SpatialDimensionTableUI, which reads
 * the indexExists and viewSpatialDimTable flags directly.
 */
package oracle.sysman.emo.adm.schema.table;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class SpatialDimensionTableDS extends AbstractTwoDDataSource
{
	// column indexes
    public static final short DIM_NAME_INDEX  = 0;
    public static final short DIM_DESC_INDEX = 1;
    public static final short LOWER_BOUND_INDEX = 2;
    public static final short UPPER_BOUND_INDEX = 3;

    private int[]    viewModeColumnTypes;
    private String[] columnNames;

    /**
     * In view mode only rows 2 and 3 accept bound edits; outside it, only the description column
     * is locked (see isReadOnly).
     */
    private boolean viewMode;
    
    private String cancelUrl = "";
    private String target = "";
    private String type = "";
    private String contextPath = "";
    private boolean isEditing = false;
    private String sname = "";
    private String oname = "";

    private SpatialDimensionsList list;
    private SpatialDimensionTableUI tableUI;
    
    /**
     * Either flag being true makes every cell read-only here and every row unselectable in
     * SpatialDimensionTableUI.
     */
    public boolean indexExists = false;
    public boolean viewSpatialDimTable = false;

    public SpatialDimensionTableDS() 
    {
        super();
        initialize();
    }

    public SpatialDimensionTableDS(SpatialDimensionsList list, 
                                 boolean viewMode, Locale locale, String cancelUrl, 
                                 String target, String type, String contextPath, boolean iEditing, 
                                 String schemaName, String objectName,
                                 boolean indexExisting, boolean viewSpaDimTable) 
    {
        super();
        this.list = list;
        this.viewMode = viewMode;
        this.cancelUrl = cancelUrl;
        this.target = target;
        this.type = type;
        this.contextPath = contextPath;
        this.isEditing = iEditing;
        this.sname = schemaName;
        this.oname = objectName;
        
        this.indexExists = indexExisting;
        this.viewSpatialDimTable = viewSpaDimTable;
        
        setLocale(locale);
        initialize();
    }
    
    /**
     * Always the length of the view-mode type array, which initialize sets to 4, whatever the
     * current mode.
     */
    public int getColumnCount() 
    {
        return this.viewModeColumnTypes.length;
    }

    public boolean isIndexExisting()
    {
    	return indexExists;
    }
    
    public boolean isViewSpatialDimensionTable()
    {
    	return viewSpatialDimTable;
    }
    
    /**
     * Both arrays hold the same code in all four slots, so the mode never changes the answer. An
     * index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public int getColumnType(int columnIndex) 
    {
        if (viewMode)
        {
            return this.viewModeColumnTypes[columnIndex];
        }
        else
        {
            return this.columnTypes[columnIndex];
        }
    }

    public String[] getColumnNames() 
    {
        return this.columnNames;
    }

    /**
     * With no list the grid still reports two rows, and getDataAt fills them with empty strings.
     */
    public int getRowCount() 
    {
    	if(list != null)
    		return list.getNoOfDimensions();
    	else
    		return 2;
    }

    /**
     * Built on the first call and cached, so every later call returns the same UI object holding
     * the page values given to this source's constructor.
     */
    public SpatialDimensionTableUI getSpatialDimensionTableUI() 
    {
        if (tableUI == null) 
        {
            tableUI = new SpatialDimensionTableUI(this, cancelUrl, 
                                                 target,
                                                 type, contextPath, isEditing, sname, oname);
        }
        return tableUI;
    }

    public Object getDataAt(int rowIndex, int columnIndex) 
    {
    	Object result = null;
    	// Rows at or past the list's count, and every row when there is no list, show as empty
    	// strings.
    	if (list != null && rowIndex < list.getNoOfDimensions())
    	{
    		SpatialDimension curDim = list.getDimensions()[rowIndex];
    		switch (columnIndex)
    		{
    		case SpatialDimensionTableDS.DIM_NAME_INDEX:
    			// massage turns a null value into the text "NULL", so a missing value shows that
    			// word rather than a blank cell.
    			result = this.massage(curDim.getDimensionName());
    			break;
    		case SpatialDimensionTableDS.DIM_DESC_INDEX:
    			result = this.massage(curDim.getDimensionDesc());
    			break;
    		case SpatialDimensionTableDS.LOWER_BOUND_INDEX:
    			result = this.massage(curDim.getLowerBound());
    			break;
    		case SpatialDimensionTableDS.UPPER_BOUND_INDEX:
    			result = this.massage(curDim.getUpperBound());
    			break;
        
    		default:
    			result = "";
    			break;
    		}
    	}
    	else
    	{
    		result = "";
    	} 
    	return result;
    }

    /**
     * Trace in view mode: row 0 in the description column returns true at the first test. Row 3 in
     * the lower bound column passes all three tests and returns false, so that cell is editable.
     * Row 3 in the description column returns true at the third test. Outside view mode only the
     * description column is locked.
     */
    public boolean isReadOnly(int rowIndex, int columnIndex)
    {
    	if(indexExists||viewSpatialDimTable)
      	{
      		 return true;
      	}
	 
    	if (viewMode && (columnIndex == SpatialDimensionTableDS.DIM_DESC_INDEX ||
    			        columnIndex == SpatialDimensionTableDS.LOWER_BOUND_INDEX ||
    			        columnIndex == SpatialDimensionTableDS.UPPER_BOUND_INDEX ))
        {
            // Rows 2 and 3 are the only ones exempted here, so rows 0 and 1 keep their description
            // and bounds locked.
            if (rowIndex != 2 && rowIndex != 3)
            	return true;
        }
        if (!viewMode && (columnIndex == SpatialDimensionTableDS.DIM_DESC_INDEX))
        {
            return true;
        }
        if (viewMode && (rowIndex == 2 || rowIndex == 3) && (columnIndex == SpatialDimensionTableDS.DIM_DESC_INDEX))
        {
        	return true;
        }
        return false;
    }

    private void initialize() 
    {
        setColumnTypes();
        setViewModeColumnTypes();
        setColumnNames();
    }

    private void setColumnTypes() 
    {
        // columnTypes is inherited from AbstractTwoDDataSource and is the array getColumnType
        // reads outside view mode.
        this.columnTypes = new int[4];
        this.columnTypes[0] = 0;
        this.columnTypes[1] = 0;
        this.columnTypes[2] = 0;
        this.columnTypes[3] = 0;
    }

    private void setViewModeColumnTypes() 
    {
        this.viewModeColumnTypes = new int[4];
        this.viewModeColumnTypes[0] = 0;
        this.viewModeColumnTypes[1] = 0;
        this.viewModeColumnTypes[2] = 0;
        this.viewModeColumnTypes[3] = 0;
    }

    /**
     * Shared by all instances and loaded on first use, so the lookup by class name runs once.
     */
    static Class spatialMsgClass;
    private void setColumnNames() 
    {
        this.columnNames = new String[4];
        
        ResourceBundle spatialMsg = null;
        
        if ( spatialMsgClass == null )
            spatialMsgClass = loadClass( "oracle.sysman.db.rsc.sptl.SpatialMsg" );
            
        // The bundle name is taken from the loaded class. getString throws
        // MissingResourceException if any of the four keys is absent for the locale and its
        // fallbacks.
        spatialMsg = ResourceBundle.getBundle( spatialMsgClass.getName(), getLocale() );
                    
        this.columnNames[SpatialDimensionTableDS.DIM_NAME_INDEX] = 
                                        spatialMsg.getString("DIM_NAME"); 
        this.columnNames[SpatialDimensionTableDS.DIM_DESC_INDEX] = 
                                        spatialMsg.getString("DIM_DESC"); 
        this.columnNames[SpatialDimensionTableDS.LOWER_BOUND_INDEX] = 
                                        spatialMsg.getString("LOWER_BOUND"); 
        this.columnNames[SpatialDimensionTableDS.UPPER_BOUND_INDEX] = 
                                        spatialMsg.getString("UPPER_BOUND"); 
    }

    private Object massage(double d) 
    {
        return new Double(d);
    }

    private Object massage(String s) 
    {
        if (s == null)
            return "NULL";
        else
            return s;
    }

    /**
     * In view mode with neither read-only flag set, a boolean becomes the text "Yes" or "No";
     * otherwise it is returned as a Boolean object.
     */
    private Object massageBooleanValue(boolean b) 
    {
        if ((viewMode) && !indexExists && !viewSpatialDimTable)
            return b ? "Yes" : "No";
        else
            return new Boolean(b);
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error that keeps the
     * original message, so callers declare no checked exception.
     */
    static Class loadClass (String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch( ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }    
}   // end class definition
