/*
 * Groups the attribute column names chosen for one level with the level name and a caller-defined
 * integer state; column names pass through util checks before being stored.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.util.ArrayList;

import oracle.sysman.emo.adm.olap.util;

/**
 * A class to hold level attribute columns
 */
public class LevelAttributeColumn
{
  private int iState = 0;
  private String sLevelName = "";
  private ArrayList alAttributeColumn = new ArrayList();

  public void setState(int iState) { this.iState = iState; };
  public int getState() { return iState; };

  public void setLevelName(String sLevelName) { this.sLevelName = util.stringToString(sLevelName); };
  public String getLevelName() { return sLevelName; };

  public ArrayList getAttributeColumn() { return alAttributeColumn; };
  /**
   * A null list is replaced by a new empty one, so getAttributeColumn never returns null; the
   * getter hands back the live list, not a copy.
   */
  public void setAttributeColumn(ArrayList alAttributeColumn) { this.alAttributeColumn = alAttributeColumn != null ? alAttributeColumn : new ArrayList(); };

  public void addAttributeColumn(String sAttributeColumn)
  { if (util.isValidString(sAttributeColumn)){alAttributeColumn.add(util.stringToString(sAttributeColumn));} };
  public boolean isContainAttributeColumn(String sAttributeColumn)
  { return util.isValidString(sAttributeColumn) && alAttributeColumn.contains(sAttributeColumn); };
}
