/*
 * Holds the unit key names as constants, each equal to its key in the UnitsMsg bundles.
 */
package oracle.sysman.db.rsc.stor;

public class UnitsMsgID
{
  public static final String BYTES="BYTES";
  public static final String KBYTES="KBYTES";
  public static final String MBYTES ="MBYTES";
  public static final String GBYTES="GBYTES";
  public static final String TBYTES="TBYTES";	
}
