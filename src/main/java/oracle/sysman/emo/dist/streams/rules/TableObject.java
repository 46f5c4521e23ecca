package oracle.sysman.emo.dist.streams.rules;

/**
 * An owner and a table name, one row of the table lists.
 */
public class TableObject
{
  private String owner = null;
  private String name = null;

  public TableObject(String owner, String name)
  {
    this.owner = owner;
    this.name = name;
  }

  public String getOwner()
  {
    return owner;
  }

  public String getName()
  {
    return name;
  }
}
