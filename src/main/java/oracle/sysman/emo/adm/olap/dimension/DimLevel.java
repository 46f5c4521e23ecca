/*
 * Holds one level of a dimension: its name, key columns, attribute columns and display texts, plus
 * a selection flag and an attribute source column kept for callers. id and type start at -1, and
 * the arrays start empty.
 */
package oracle.sysman.emo.adm.olap.dimension;

public class DimLevel
{
  public int id = -1;
  public String levelName = new String();
  public DimColumn[] levelColumns = new DimColumn[0];
  public LevelAttribute[] attrColumns = new LevelAttribute[0];
  public String displayName = new String();
  public String description = new String();
  public int type = -1;
  private boolean bSelected = false;
  private String  sAttributeSourceColumn = ""; 
  
  public DimLevel()
  {
  }

  public void addColumns(int numCols)
  {
    // Replaces any existing key columns with numCols new, empty DimColumn objects; a count of 0
    // leaves an empty array.
    levelColumns = new DimColumn[numCols];
    for (int i = 0; i < numCols; i++)
    {
      levelColumns[i] = new DimColumn();
    }
  }
  
  
  public void setSelected(boolean bSel)
  {
      bSelected = bSel;
  }
  
  public boolean isSelected()
  {
      return bSelected;
  }
  
  public void setAttributeSourceColumn(String col)
  {
      sAttributeSourceColumn = col;
  }

  public String getAttributeSourceColumn()
  {
      return sAttributeSourceColumn;
  }
  
}
