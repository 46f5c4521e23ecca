// Stand-in for the management utilities' sort helper (host not available).
package oracle.sysman.util.jdk;

import java.text.CollationKey;

/** Sorting of parallel arrays. */
public class SortVector
{
  private SortVector()
  {
  }

  /** Sorts keys in place in collation order and moves items[i] along with keys[i]. */
  public static void quickSortItemsByCollKey(CollationKey[] keys, Object[] items)
  {
    if (keys == null || keys.length < 2)
      return;
    quickSort(keys, items, 0, keys.length - 1);
  }

  private static void quickSort(CollationKey[] keys, Object[] items, int low, int high)
  {
    while (low < high)
    {
      CollationKey pivot = keys[(low + high) >>> 1];
      int i = low;
      int j = high;
      while (i <= j)
      {
        while (compare(keys[i], pivot) < 0)
          i++;
        while (compare(keys[j], pivot) > 0)
          j--;
        if (i <= j)
        {
          swap(keys, i, j);
          if (items != null && j < items.length)
            swap(items, i, j);
          i++;
          j--;
        }
      }
      if (j - low < high - i)
      {
        quickSort(keys, items, low, j);
        low = i;
      }
      else
      {
        quickSort(keys, items, i, high);
        high = j;
      }
    }
  }

  private static int compare(CollationKey a, CollationKey b)
  {
    if (a == null || b == null)
      return (a == null) ? ((b == null) ? 0 : -1) : 1;
    return a.compareTo(b);
  }

  private static void swap(Object[] array, int i, int j)
  {
    Object t = array[i];
    array[i] = array[j];
    array[j] = t;
  }
}
