package oracle.sysman.emo.dist.streams.apply;

/**
 * One column of an error transaction's row change: its name and type and the old, new and
 * current values. A value not set stays null.
 */
public class CompareObject
{
  private String colName = null;
  private String colType = null;
  private String oldValue = null;
  private String newValue = null;
  private String currentValue = null;

  public String getColName()
  {
    return colName;
  }

  public void setColName(String colName)
  {
    this.colName = colName;
  }

  public String getColType()
  {
    return colType;
  }

  public void setColType(String colType)
  {
    this.colType = colType;
  }

  public String getOldValue()
  {
    return oldValue;
  }

  public void setOldValue(String oldValue)
  {
    this.oldValue = oldValue;
  }

  public String getNewValue()
  {
    return newValue;
  }

  public void setNewValue(String newValue)
  {
    this.newValue = newValue;
  }

  public String getCurrentValue()
  {
    return currentValue;
  }

  public void setCurrentValue(String currentValue)
  {
    this.currentValue = currentValue;
  }
}
