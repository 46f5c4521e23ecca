package oracle.sysman.emo.adm.schema.objtype.objecttype;

import java.util.Vector;

public class OTMeth
{
  public String  name           = "";
  public String  number         = "";
  public String  methType       = "";

  public Vector  paramList      = new Vector();
  public String  paramsString   = "";
  public String  retTypeSchema  = "";
  public String  retTypeName    = "";
  public String  retTypeRef     = "";

  public boolean userRetType    = false;
  public boolean bPragmaWNDS    = false;
  public boolean bPragmaWNPS    = false;
  public boolean bPragmaRNDS    = false;
  public boolean bPragmaRNPS    = false;
  public short   id             = 0;
  public short   paramSequencer = 0;

  /**
   * Column 0 compares names, 1 compares method types, and 2 compares parameter counts by
   * subtraction; any other column treats rows as equal.
   */
  public int compareTo( OTMeth element, int column )
  {
    switch ( column )
    {
      case 0:
        return  name.compareTo( element.name );
      case 1:
        return  methType.compareTo( element.methType );
      case 2:
        return  paramList.size() - element.paramList.size();
      default:
    }
    return 0;
  }

  /**
   * Gives an empty string for null and the trimmed text otherwise.
   */
  private String getLengthStr( String length )
  {
    return  ( length == null ? "" : length.trim() );
  }
}
