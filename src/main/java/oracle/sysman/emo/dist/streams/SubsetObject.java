/*
 * Holds one row of the subset table, a table name, its owner and a subset condition, each null
 * until set; SubsetTableDataSource reads them to fill its three columns.
 */
package oracle.sysman.emo.dist.streams;

/**
 * Bean class to represent a row in the SubsetTableDataSource
 */
public class SubsetObject
{
  private String tabName = null;
  private String owner = null;  
  private String condition = null;
  
  public String getTabName()
  {
    return tabName;
  }

  public String getOwner()
  {
    return owner;
  }

  public String getCondition()
  {
    return condition;
  }

  public void setTabName(String tabName)
  {
    this.tabName = tabName;
  }

  public void setOwner(String owner)
  {
    this.owner = owner;
  }

  public void setCondition(String condition)
  {
    this.condition = condition;
  }

}
