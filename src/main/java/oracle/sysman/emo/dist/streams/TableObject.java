package oracle.sysman.emo.dist.streams;

/**
 * Simple bean object to hold information on Table Name and Schema
 */

public class TableObject 
{
	
  /**
   * Both fields stay null until set. The owner is used as the prefix in "owner.table" strings.
   */
  private String tabName = null;
  private String owner = null;

  public String getTableName()
  {
     return tabName;
  }

  public String getOwner()
  {
     return owner;
  }

  public void setTableName(String name)
  {
    tabName=name;
  }
  public void setOwner(String name)
  {
    owner=name;
  }

}
