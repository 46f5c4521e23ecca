package oracle.sysman.emo.adm.schema.java;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class LoadFileUIDataSource extends SimpleTableUIDataSource
{
  LoadFileUIDataSource(LoadFileDataSource dataSource) 
  {
    super(dataSource);    
  }     
  
  public boolean isColumnHidden(int col)
  {
    return(false);    	  
  }
  
  /**
   * Get the name of the specified column for purpose of defining form variable names.
   * 
   * @param col
   *          The position of the column whose form value name is being requested.
   * @return "Object" for column 1, "" for any other column.
   */
  public String getFormValueName(int col)
  {
      switch (col)
      {
          case 1:
              return "Object";
          default:
              return "";
      }
  }

}
