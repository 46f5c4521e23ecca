/*
 * Holds one named property value with a numeric type and category; the code here builds it with
 * type 0, either as a setting to write with setDBProperty or as an instance-name and value table
 * row.
 */
package oracle.sysman.db.dg.util;

/**
* Represents a DataGuard property.
*
*/
public class PropertyInfo
{

  public String              name;
  public String              value;
  public String              category;
  public int                 type;
  public PropertyInfo()
  {
  }

  public PropertyInfo (String name, String value,int type,String category)
  {
    this.name = name;
    this.value = value;
    this.type= type;
    this.category = category;
  }

}
