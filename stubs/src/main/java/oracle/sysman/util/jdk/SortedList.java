// Stand-in for the management utilities' sorted list with masked comparison (host not available).
package oracle.sysman.util.jdk;

import java.util.Vector;

/**
 * A Vector kept in order by compareWithMask under the list's key mask. Subclasses say how two
 * elements compare on the fields a mask selects. diff compares two lists element by element.
 */
public abstract class SortedList extends Vector
{
  private int m_keyMask;

  protected SortedList(int keyMask)
  {
    super();
    m_keyMask = keyMask;
  }

  /** Negative, zero or positive as first sorts before, with or after second on the masked fields. */
  public abstract int compareWithMask(Object first, Object second, int mask);

  /** Throws ClassCastException when obj is not an element type of this list. */
  public void checkInstanceOf(Object obj) throws ClassCastException
  {
  }

  public int getKeyMask()
  {
    return m_keyMask;
  }

  /** Orders false before true. */
  protected int compareBool(boolean first, boolean second)
  {
    return (first == second) ? 0 : (first ? 1 : -1);
  }

  /** Compares two elements on the key mask. */
  public int compare(Object first, Object second)
  {
    return compareWithMask(first, second, m_keyMask);
  }

  /** Puts the elements in key order (stable: equal keys keep their order). */
  public synchronized void sort()
  {
    for (int i = 1; i < elementCount; i++)
    {
      Object obj = elementData[i];
      int j = i;
      while (j > 0 && compare(elementData[j - 1], obj) > 0)
      {
        elementData[j] = elementData[j - 1];
        j--;
      }
      elementData[j] = obj;
    }
  }

  /** Index of an element equal to obj under the key mask, or -1. */
  public int search(Object obj)
  {
    return search(obj, m_keyMask);
  }

  private int search(Object obj, int mask)
  {
    for (int i = 0; i < elementCount; i++)
      if (compareWithMask(elementData[i], obj, mask) == 0)
        return i;
    return -1;
  }

  /** Inserts obj at its place in key order, after the elements that compare equal to it. */
  public synchronized void insertElement(Object obj)
  {
    checkInstanceOf(obj);
    int i = elementCount;
    while (i > 0 && compareWithMask(elementData[i - 1], obj, m_keyMask) > 0)
      i--;
    insertElementAt(obj, i);
  }

  /** Removes the element equal to obj under the key mask; true when one was found. */
  public synchronized boolean removeKey(Object obj)
  {
    int pos = search(obj);
    if (pos < 0)
      return false;
    removeElementAt(pos);
    return true;
  }

  /**
   * Compares original with current, matching elements on the key mask of the original list:
   * elements only in original go to removed, elements only in current go to added; a matched
   * pair that differs under mask puts the original element in oldModified and the current one
   * in newModified. Pairs equal under mask are left out. A mask of -1 compares every field.
   */
  public static void diff(SortedList original, SortedList current, SortedList removed,
                          SortedList added, SortedList oldModified, SortedList newModified, int mask)
  {
    SortedList keys = (original != null) ? original : current;
    if (keys == null)
      return;
    int keyMask = keys.getKeyMask();
    int origSize = (original == null) ? 0 : original.size();
    int currSize = (current == null) ? 0 : current.size();
    for (int i = 0; i < origSize; i++)
    {
      Object o = original.elementAt(i);
      int pos = (current == null) ? -1 : current.search(o, keyMask);
      if (pos < 0)
        removed.insertElement(o);
      else
      {
        Object c = current.elementAt(pos);
        if (keys.compareWithMask(o, c, mask) != 0)
        {
          oldModified.insertElement(o);
          newModified.insertElement(c);
        }
      }
    }
    for (int i = 0; i < currSize; i++)
    {
      Object c = current.elementAt(i);
      if (original == null || original.search(c, keyMask) < 0)
        added.insertElement(c);
    }
  }
}
