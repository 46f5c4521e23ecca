/*
 * Presents the rows of an IncludeSchemaDataSource as an HTML table. Column 0 opens a ListSchema
 * value picker through startLov. Column 1 shows a remove image linked to a deleteRow event on the
 * schemaRule page. Column 2 repeats column 0's value. Both getShortDescAt overloads label only
 * column 0.
 */
package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class IncludeSchemaUIDataSource extends SimpleTableUIDataSource
{
    private static final Category s_log = 
        Category.getInstance("emo.streams");
    private String contextPath = null;
    private String targetName = null;
    private String targetType = null;
    
  public IncludeSchemaUIDataSource(IncludeSchemaDataSource ds, String contextPath,
                                   String targetName, String targetType)
  {
    super(ds);
    this.contextPath = contextPath;
    this.targetName = targetName;
    this.targetType = targetType;
    // Rendering starts from row 0.
    indexOfFirstVisibleRow = 0;
  }

    public int getColumnAlignment(int column) {
        
            // Column 1 gets one alignment code and every other column gets the other.
            if(column == 1) 
            {
                return 203;
            }
            else 
            {
                return 201;
            }

    }   
    
    public String getFormValueName(int columnIndex) {
        // Index 0 is Schema and index 1 is Remove; any other index, negatives included, is
        // Selected.
        if(columnIndex==0)
            return "Schema";
        else if(columnIndex==1)
            return "Remove";
        else
            return "Selected";
    }
    
    public Object getDataAt(int rowIndex, int colIndex) {
        
        // Selected has no value in the data source, so it reuses column 0's schema name.
        if(2 == colIndex)
            colIndex = 0;
                return super.getDataAt(rowIndex, colIndex);     
    }
    
    public String getOnClickAt(int rowIndex, int columnIndex)
    {                 
    if(columnIndex==0)
  {   
        StringBuffer onclick=new StringBuffer();
        // For row 2 the handler is startLov('includeSchemaDataSource:0:2','ListSchema'); other
        // columns get none.
        onclick.append("startLov('");
        onclick.append("includeSchemaDataSource:");
        onclick.append(0);
        onclick.append(":");
        onclick.append(rowIndex);
        onclick.append("','ListSchema')");
        return onclick.toString();
    }
        return null;   
        
    }    
    
    
    public String getUrlAt(int rowIndex, int columnIndex)
    {       
        StringBuffer qsb = new StringBuffer();
        if(targetName != null)
            qsb.append("&target=").append(targetName);
        if(targetType != null)
            qsb.append("&type=").append(targetType);
        // This page takes the row in a tablerow parameter: with contextPath /em, row 1 and target
        // db1, column 1 yields a link ending tablerow=1&target=db1, and other columns get null.
        if(columnIndex == 0)        
            return null;
        
        else if(columnIndex == 1)
            return contextPath + "/console/database/dist/streams/setup?" +
            "pageName=/database/dist/streams/setup/schemaRule&event=deleteRow&tablerow=" + 
            rowIndex + qsb.toString();
        return null;
    }
    
    public String getImageAt(int rowIndex, int colIndex) 
    {        
        // Only the Remove column gets an image.
        if (colIndex == 1)
            return contextPath + "/images/remove_enabled.gif"; 
        else
            return null;
    }   

    public String getShortDescAt(int rowIndex, int colIndex, int formatType) {
        // formatType is ignored, so this gives the same result as the two-argument overload:
        // Schema for column 0 and null elsewhere.
        if (colIndex == 0) {
            return "Schema";
        } else {
            return null;
        }
    }
    
    public String getShortDescAt(int rowIndex, int colIndex) {
        // Only the name column has a short description.
        if (colIndex == 0) {
            return "Schema";
        } else {
            return null;
        }
    }   
    
    
}
