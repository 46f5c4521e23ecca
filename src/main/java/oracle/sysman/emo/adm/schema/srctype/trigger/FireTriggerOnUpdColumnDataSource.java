/*
 * Presents a trigger's update-column list as a two-column table. Column 0 shows each column's name
 * and is read-only; column 1 holds the editable fire-on-update flag. Rows map by index onto the
 * list passed to the constructor, so getRowCount, getDataAt and setDataAt all read that list
 * directly. A write to column 1 converts the incoming value to a boolean, stores it on the list
 * entry and passes the same row index and flag to the trigger. The UI wrapper is created lazily
 * and reused.
 */
package oracle.sysman.emo.adm.schema.srctype.trigger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * Table data source listing the columns of a trigger and whether the
 * trigger should fire when each column is updated.
 *
 */

public class FireTriggerOnUpdColumnDataSource extends AbstractTwoDDataSource
{

  /**
   * Resource keys for the header labels. Their count fixes getColumnCount, and their order matches
   * the column indexes used by getDataAt, setDataAt and isReadOnly.
   */
  private static final String[] m_columnIds =
    {
      "COLUMN", "TRIGGER_FIRE_EVENT"
    };

  // types of the column name and fire flag columns
  private static final int[] columnTypes =
    {
      0,
      3
    };

  /**
   * Header labels cached by the first getColumnNames call. An entry stays null when its key is
   * missing from the bundle.
   */
  private String[] m_columnNames = null;
  private FireTriggerOnUpdColumnUIDataSource m_fireTriggerUIDS = null;
  TriggerOnUpdColumnList columns;
  Trigger triggerBean;

 /**
  * Constructor
  *
  */

  public FireTriggerOnUpdColumnDataSource(Trigger trigger, TriggerOnUpdColumnList cols)
  {
    super();
    triggerBean = trigger;
    columns = cols;

  }

  /**
   * Built on first call and then reused, so every caller shares one wrapper over this data source.
   */
  public FireTriggerOnUpdColumnUIDataSource getFireTriggerOnUpdColumnUI()
  {
    if (m_fireTriggerUIDS == null)
    {
      m_fireTriggerUIDS = new FireTriggerOnUpdColumnUIDataSource(this);
    }
    return m_fireTriggerUIDS;
  }

  public int getColumnCount()
  {
    return m_columnIds.length;
  }

  public String[] getColumnNames()
  {
    ResourceBundle errorRes;
    errorRes = ResourceBundle.getBundle(
      ((triggerMsgClass == null)?
       triggerMsgClass = loadClass("oracle.sysman.db.rsc.schm.TriggerMsg") : triggerMsgClass).getName(),
       getLocale());

    if (m_columnNames == null)
    {
      m_columnNames = new String[m_columnIds.length];
      for (int i = 0; i < m_columnIds.length; i++)
      {
        try
        {
          m_columnNames[i] = errorRes.getString(m_columnIds[i]);
        }
        catch (MissingResourceException e)
        {
          // continue
        }
      }
    }
    return m_columnNames;
  }

  public int getRowCount()
  {
  return columns.size();
  }

  /**
   * Return the value of the object at the given row and column
   *
   */

  public Object getDataAt(int row, int column)
  {
    TriggerOnUpdColumn col;

    col = columns.columnAt(row);

    switch (column) {
    case 0:
      return BeanUtils.prepForDisplay(col.name);
    case 1:
      return new Boolean(col.fireTrigger);
    }
    return null;
  }

   public int getColumnType(int column)
  {
    return columnTypes[column];
  }

  /**
   * Takes a Boolean as it is, an Integer as true when nonzero, and anything else by its text:
   * Integer 5 gives true, "ON" gives true, "yes" gives false.
   */
  private boolean objectToBoolean(Object value)
  {
    boolean retval = false;
    if(value instanceof Boolean) retval = ((Boolean)value).booleanValue();
    else if(value instanceof Integer) retval = ((Integer)value).intValue() == 0 ? false : true;
    else
    {
       String val = value.toString();
       retval = (val.equalsIgnoreCase("true") || val.equalsIgnoreCase("on"));
    }
    return retval;
  }

/**
 * Set the value of the object at the given row and column
 *
 */

   public void setDataAt(int row, int column, Object value)
  {
    TriggerOnUpdColumn col;
    col = columns.columnAt(row);

    switch (column) {
    case 1:
      col.fireTrigger = objectToBoolean(value);
      // Keeps the trigger in step with the list entry just changed, addressed by the same row
      // index narrowed to short.
      triggerBean.setColumnFireTrigger((short)row, col.fireTrigger);
      break;
    default:
      return;
    }
  }

  public boolean isReadOnly(int row, int column)
  {
      switch (column) {
      case 0:
          return true;
      default:
          return false;
      }
  }

private static Class loadClass(String name)
{
	try
	{
		return Class.forName(name);
	}
	catch(ClassNotFoundException cnfexcep)
	{
		// Rethrows a missing message class as an unchecked error, so getColumnNames needs no
		// throws clause for the lazy class lookup.
		throw new NoClassDefFoundError(cnfexcep.getMessage());
	}
}

private static Class triggerMsgClass;


}
