package oracle.sysman.emo.adm.schema.srctype.trigger;

import java.util.Vector;

/**
 * TriggerOnUpdColumnList is a helper class to hold a list of columns
 * and whether a trigger should fire when those columns are updated.
 *
 */

public class TriggerOnUpdColumnList extends Vector implements
java.lang.Cloneable
{


/**
 *
 * Add a new updColumn to the list of updColumns
 *
 */
public void addColumn(TriggerOnUpdColumn col)
{
  addElement(col);
}

/**
 *
 * Add a new updColumn to the list of updColumns
 *
 */
public void addColumn(String colName)
{
  TriggerOnUpdColumn col = new TriggerOnUpdColumn();
  col.name = colName;
  col.fireTrigger = false;
  addElement(col);
}

/**
 *
 * Add a new updColumn to the list of updColumns
 *
 */
public void addColumn(String colName, boolean fireTrigger)
{
  TriggerOnUpdColumn col = new TriggerOnUpdColumn();
  col.name = colName;
  col.fireTrigger = fireTrigger;
  addElement(col);
} //addColumn

/**
 * columnNum is a list position, not a database column number; an out-of-range value throws.
 */
public void setColumnFireTrigger(short columnNum, boolean fireTrigger)
{
  TriggerOnUpdColumn col = (TriggerOnUpdColumn) elementAt(columnNum);
  col.fireTrigger = fireTrigger;
}

/**
 * Updates only the first column whose name matches, case-sensitive; an unknown name changes
 * nothing, and a null stored name throws.
 */
public void setColumnFireTrigger(String colName, boolean fireTrigger)
{
  TriggerOnUpdColumn col;
  for (short i = 0; i < size(); i++)
  {
     col = (TriggerOnUpdColumn) elementAt(i);

	 if (col.name.equals(colName))
	 {
	   col.fireTrigger = fireTrigger;
	   break;
	 }
  }
}

public TriggerOnUpdColumn columnAt(int i) {
  TriggerOnUpdColumn col = (TriggerOnUpdColumn) elementAt(i);
  return col;
}

/**
 *
 * Remove all column definitions
 *
 */

public void removeAllColumns()
{
  removeAllElements();
} //removeAllColumns

/**
 * Get a ColumnList whose contents are identical to this one.
 * */

 public Object clone()
 {
  TriggerOnUpdColumn column;
  TriggerOnUpdColumnList retval = new TriggerOnUpdColumnList();

  for(short i=0; i<size(); i++) {
      column = (TriggerOnUpdColumn) elementAt(i);
	  retval.addColumn(column.name, column.fireTrigger);
	}

  return retval;
}

}
