/*
 * Presents the rows of an ExTableSchemaDataSource as an HTML table. Column 0 opens a
 * ListSchemaTable value picker through a startLov call. Column 1 shows a remove image linked to a
 * deleteRow event on the schemaRuleExcludeTable page. Column 2 repeats column 0's value. The
 * target name and type travel in the delete link.
 */
package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class ExTableSchemaUIDataSource extends SimpleTableUIDataSource
{
    private static final Category s_log = 
        Category.getInstance("emo.streams");
    private String contextPath = null;
    private String targetName = null;
    private String targetType = null;
    
  public ExTableSchemaUIDataSource(ExTableSchemaDataSource ds, String contextPath,
                                   String targetName, String targetType)
  {
    super(ds);
    this.contextPath = contextPath;
    this.targetName = targetName;
    this.targetType = targetType;
    // Rendering starts from the first row.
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
        // Any index other than 0 or 1, negatives included, maps to Selected.
        if(columnIndex==0)
            return "Table";
        else if(columnIndex==1)
            return "Remove";
        else
            return "Selected";
    }
    
    public Object getDataAt(int rowIndex, int colIndex) {
        
        // The data source has no value for Selected, so that column shows the row's name from
        // column 0.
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
        // For column 1 with contextPath /em, row 3, target db1 and a null type, the link ends in
        // ExTableUIRow=3&target=db1; every other column gets no link.
        if(columnIndex == 0)        
            return null;
        
        else if(columnIndex == 1)
            return contextPath + "/console/database/dist/streams/setup?" +
            "pageName=/database/dist/streams/setup/schemaRuleExcludeTable&event=deleteRow&ExTableUIRow=" + 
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
        // For row 3 this builds
        // startLov('excludeTableSchemaRuleDataSource:0:3','ListSchemaTable'); other columns get no
        // handler.
        onclick.append("startLov('");
        onclick.append("excludeTableSchemaRuleDataSource:");
        onclick.append(0);
        onclick.append(":");
        onclick.append(rowIndex);
        
        onclick.append("','ListSchemaTable')");
        return onclick.toString();
     }
     return null;
        
    }    
    
    
}
