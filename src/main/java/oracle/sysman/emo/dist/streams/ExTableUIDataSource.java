/*
 * Presents the rows of an ExTableDataSource as an HTML table. Column 0 opens a ListSchemaTable
 * value picker through a startLov call. Column 1 shows a remove image that links to a deleteRow
 * event on the globalRuleExcludeTable page. Column 2 repeats column 0's value. The target name and
 * type are appended to the delete link when they are present.
 */
package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class ExTableUIDataSource extends SimpleTableUIDataSource
{
    private static final Category s_log = 
        Category.getInstance("emo.streams");
    private String contextPath = null;
    private String targetName = null;
    private String targetType = null;
    
  public ExTableUIDataSource(ExTableDataSource ds, String contextPath,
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
        // Column 0 is Table and column 1 is Remove; every other index, negatives included, becomes
        // Selected.
        if(columnIndex==0)
            return "Table";
        else if(columnIndex==1)
            return "Remove";
        else
            return "Selected";
    }
    
    public Object getDataAt(int rowIndex, int colIndex) {
        
        // Selected has no value in the data source, so it shows the same name as column 0.
        if(2 == colIndex)
            colIndex = 0;
        return super.getDataAt(rowIndex, colIndex);     
    }
    
    public String getUrlAt(int rowIndex, int columnIndex)
    {       
        StringBuffer qsb = new StringBuffer();
        if(targetName != null)
            qsb.append("&target=").append(targetName);
        if(targetType != null)
            qsb.append("&type=").append(targetType);
        // A null target name or type adds no parameter; with contextPath /em, row 2 and type db,
        // column 1 yields a link ending ExTableUIRow=2&type=db, and other columns yield null.
        if(columnIndex == 0)        
            return null;
        
        else if(columnIndex == 1)
            return contextPath + "/console/database/dist/streams/setup?" +
            "pageName=/database/dist/streams/setup/globalRuleExcludeTable&event=deleteRow&ExTableUIRow=" + 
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
    
    @Override
    public String getOnClickAt(int rowIndex, int columnIndex)
    {       
     if(columnIndex == 0) {
        StringBuffer onclick = new StringBuffer();
        // For row 4 the result is startLov('tableDataSource:0:4','ListSchemaTable'); any other
        // column gets no handler.
        onclick.append("startLov('");
        onclick.append("tableDataSource:");
        onclick.append(0);
        onclick.append(":");
        onclick.append(rowIndex);
        
        onclick.append("','ListSchemaTable')");
        return onclick.toString();
     }
     return null;
        
    }    
    
    
    
}
