/*
 * Holds a selected schema, object and optional column, and toString joins the parts that are not
 * null or empty with dots, so schema HR with column ID and no object gives HR.ID.
 */
package oracle.sysman.emo.adm.security;

public class ObjectPrivObj
{
  public boolean isSelected;
  public String schemaName;
  public String objectName;
  public String columnName;

  public String toString()
  {
    String result = "";
    if (schemaName != null && !schemaName.equals(""))
      result += schemaName;
    if (objectName != null && !objectName.equals(""))
    {
      if (result.equals(""))
        result += objectName;
      else
        result += ("." + objectName);
    }
    if (columnName != null && !columnName.equals(""))
    {
      if (result.equals(""))
        result += columnName;
      else
        result += ("." + columnName);
    }
    return result;
  }
}
