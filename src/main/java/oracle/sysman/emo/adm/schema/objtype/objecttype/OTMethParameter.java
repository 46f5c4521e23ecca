/*
 * Holds one parameter of an object type method as public fields. toString gives a one-line
 * summary, and compareTo orders parameters by column.
 */
package oracle.sysman.emo.adm.schema.objtype.objecttype;

public class OTMethParameter
{
  public String name      = "";
  public String number    = "";
  public String typeSchema  = "";
  public String typeName  = "";
  public String typeRef = "";
  public String direction   = "";
  public String typeLength  = "";
  public short id        = 0;
  public String tmpMethName = "";
  public String tmpMethNum  = "";

  public OTMethParameter()
  {
  }
  public OTMethParameter( String s )
  {
    typeName = s;
  }

  /**
   * Type first, then name, then a newline: schema S, type T and name p give "S.T p\n".
   */
  public String toString()
  {
    return  typeSchema + "." + typeName + " " + name + "\n";
  }


  /**
   * Columns 0 to 3 compare name, type name, ref marker and direction; any other column counts as
   * equal.
   */
  public int compareTo( OTMethParameter element, int column )
  {
    switch ( column )
    {
      case 0:
        return  name.compareTo( element.name );
      case 1:
        return  typeName.compareTo( element.typeName );
      case 2:
        return  typeRef.compareTo( element.typeRef );
      case 3:
        return  direction.compareTo( element.direction );

      default:
    }
    return 0;
  }
}
