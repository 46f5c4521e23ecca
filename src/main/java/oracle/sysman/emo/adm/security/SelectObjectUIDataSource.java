/*
 * Shows SelectObjectDataSource rows in the table UI starting at the first row, and fills the third
 * column with the object name, joined as object.column when the type selects columns. The
 * column-name column is hidden for other types, and every row uses the form value name 'obj'.
 */
package oracle.sysman.emo.adm.security;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SelectObjectUIDataSource extends SimpleTableUIDataSource
{
  public SelectObjectUIDataSource(SelectObjectDataSource dataSource)
  {
    super(dataSource);
    setIndexOfFirstVisibleRow(0);
  }

  public Object getDataAt(int row, int column)
  {
    String name = "";
    if (column == 2)
    {
      // Column 2 reads columns 0 and 1 from the data source; table T and column C give 'T.C'.
      column = 0;
      if ( ( (SelectObjectDataSource) getTwoDDataSource()).isSelectColumn())
      {
        String objectName = (String) super.getDataAt(row, column);
        String columnName = (String) super.getDataAt(row, column + 1);
        name = objectName + "." + columnName;
      }
      else
      {
        return super.getDataAt(row, column);
      }

      return name;
    }
    else
    {
      return super.getDataAt(row, column);
    }
  }
  
  public String getFormValueName(int row)
  {
    return "obj";
  }
  
  public boolean isColumnHidden(int column)
  {    
   SelectObjectDataSource ds = (SelectObjectDataSource) getTwoDDataSource();

   if (column == 1 && !ds.isSelectColumn())
   {
     return true;
   }

   return false;
   
  }
}
