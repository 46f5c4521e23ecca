package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

// ... if we subclass, all methods will be available...
// (we don't need to write the mechanics).
//
public class SchemaObjectUIDataSource extends SimpleTableUIDataSource

{

  public SchemaObjectUIDataSource(SchemaObjectDataSource dataSource) 
  {
     super(dataSource);
     // Overrides the inherited first visible row index so rows are addressed from 0.
     indexOfFirstVisibleRow = 0; // Back to 0 based
  }
 
  public Object getDataAt(int row, int col)
   {
      return super.getDataAt(row, col);
   }

  public String getFormValueName(int column)
   {
     // Every column reports the same form field name.
     return "Object";
   }

}
