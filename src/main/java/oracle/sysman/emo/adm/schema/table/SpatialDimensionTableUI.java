/*
 * Adapts a SpatialDimensionTableDS for display, starting at the first row and deciding which rows
 * can be selected and how each column is aligned. Selection reads the wrapped data source's public
 * read-only flags on every call, so a change to those fields takes effect immediately.
 */
package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SpatialDimensionTableUI extends SimpleTableUIDataSource
{
    private String cancelUrl = "";
    private String target = "";
    private String type = "";
    private String contextPath = "";
    private boolean isEditing = false;
    private String sname = "";
    private String oname = "";
    private SpatialDimensionTableDS tableDS;
    
    /** 
     *  Construct the UI data source for the given spatial dimension table data source
     */
    public SpatialDimensionTableUI(SpatialDimensionTableDS tableDS, String cancelUrl,
                                  String target, String type, String contextPath, boolean iEditing, 
                                  String schemaName, String objectName)
    {
        super(tableDS);
        // indexOfFirstVisibleRow is inherited; 0 starts the display at the first dimension.
        indexOfFirstVisibleRow = 0;
        
        this.cancelUrl = cancelUrl;
        this.target = target;
        this.type = type;
        this.contextPath = contextPath;
        this.isEditing = iEditing;
        this.sname = schemaName;
        this.oname = objectName;
        this.tableDS = tableDS;
    }

    /**
     * Rows 0 and 1 are never selectable, in line with SpatialDimensionsList.removeDimension, which
     * never takes the count below two.
     */
    public boolean isRowSelectable(int row)
    {
    	if(tableDS.viewSpatialDimTable||tableDS.indexExists)
    		 return false;
    	 
    	if (row != 0 && row !=1)
    		return true;
    	
    	return false;
    }
    
    /**
     * Both bound columns share one alignment code, and the name and description columns share the
     * other.
     */
    public int getColumnAlignment(int columnIndex) {
        switch (columnIndex) {
            case SpatialDimensionTableDS.LOWER_BOUND_INDEX:
                return 202;
                                    
            case SpatialDimensionTableDS.UPPER_BOUND_INDEX:
                return 202;
        
            default:
                return 201;
        }
    }
}
