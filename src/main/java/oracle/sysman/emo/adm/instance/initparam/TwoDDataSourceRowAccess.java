/*
 * Gives the UI view access by row object: it keeps the row objects and asks this source for cell
 * values, read-only flags and comparators. sort calls setComparatorAscending before
 * getRowComparatorByColumn so that the comparator uses the requested direction.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.util.Comparator;
import java.util.Vector;

public abstract interface TwoDDataSourceRowAccess
{
  public abstract Comparator getRowComparatorByColumn(int col);

  public abstract void setComparatorAscending(int col, boolean ascending);

  public abstract Vector getRows();

  public abstract Object getRowAt(int col);

  public abstract Object getRowDataAt(Object rowObject, int col);

  public abstract void setRowDataAt(Object rowObject, int col, Object value);

  public abstract int getRowCount();

  public abstract int getColumnCount();

  public abstract boolean isRowReadOnlyAt(Object rowObject, int col);
}
