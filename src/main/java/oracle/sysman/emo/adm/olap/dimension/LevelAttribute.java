package oracle.sysman.emo.adm.olap.dimension;

/**
 * An internal class used to keep information about level attributes
 */
public class LevelAttribute
{
  /**
   * Fields start non-null so callers can read them before they are set.
   */
  public DimColumn attrColumn = new DimColumn();
  public String attributeName = new String();
  public String displayName = new String();
  public String description = new String();
}
