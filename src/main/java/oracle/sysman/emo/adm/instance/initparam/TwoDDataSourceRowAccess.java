package oracle.sysman.emo.adm.instance.initparam;

import java.util.Comparator;
import java.util.Vector;

/**
 * Row-level access to a two-dimensional source, letting a view keep its own ordering of row
 * objects and read or write cells by row object rather than by index.
 */
public abstract interface TwoDDataSourceRowAccess
{
  public abstract Comparator getRowComparatorByColumn(int paramInt);

  public abstract void setComparatorAscending(int paramInt, boolean paramBoolean);

  public abstract Vector getRows();

  public abstract Object getRowAt(int paramInt);

  public abstract Object getRowDataAt(Object paramObject, int paramInt);

  public abstract void setRowDataAt(Object paramObject1, int paramInt, Object paramObject2);

  public abstract int getRowCount();

  public abstract int getColumnCount();

  public abstract boolean isRowReadOnlyAt(Object paramObject, int paramInt);
}
