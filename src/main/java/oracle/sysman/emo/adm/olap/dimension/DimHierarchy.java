/*
 * Holds one hierarchy: its name, its level names in rollup order, its join keys and display texts;
 * arrays start empty and id starts at -1.
 */
package oracle.sysman.emo.adm.olap.dimension;

public class DimHierarchy
{
  public int id = -1;
  public String hierarchyName = new String();
  public String[] levelRollup = new String[0];
  public DimJoinKey[] joinKeys = new DimJoinKey[0];
  public String displayName = new String();
  public String description = new String();

  public DimHierarchy()
  {
  }
}
