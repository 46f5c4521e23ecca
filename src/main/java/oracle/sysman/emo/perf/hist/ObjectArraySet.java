/*
 * Set of Object arrays stored as HashKey wrappers, plus two static helpers: equivalent tests
 * arrays element by element for equality, and contrast orders them element by element.
 */
package oracle.sysman.emo.perf.hist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import oracle.sysman.db.util.HashKey;

public class
  ObjectArraySet
{
  private HashSet m_set;

  public ObjectArraySet()
  {
    m_set = new HashSet();
  }

  public boolean add(Object[] obj)
  {
    // Returns false when an equal HashKey is already present, leaving the set unchanged.
    return m_set.add(new HashKey(obj));
  }

  public Collection getCollection()
  {
    ArrayList list = new ArrayList(m_set.size());
    Iterator iter = m_set.iterator();
    while (iter.hasNext()) list.add(((HashKey) iter.next()).getArray());
    return list;
  }

  public static boolean
    equivalent(Object[] a1, Object[] a2)
  {
    // Identical references, including both arrays being null, are equal at once; a single null or
    // differing lengths leave them unequal.
    boolean equal = (a1 == a2);

    if (!equal && a1 != null && a2 != null && a1.length == a2.length)
    {
      equal = true;
      for (int i = 0; i < a1.length && equal; ++i)
      {
        // A null element matches only null; other elements use equals, and the loop stops at the
        // first mismatch.
        equal = (a1[i] == null) ? (a2[i] == null) : a1[i].equals(a2[i]);
      }
    }

    return equal;
  }
  
  public static int
    contrast(Object[] a1, Object[] a2)
  {
    int cmp = 0;

    // If either array is null the result is 0, the same as for equal arrays.
    if (a1 != null && a2 != null)
    {
      int size = Math.min(a1.length, a2.length);
      Object c1, c2;
      for (int i = 0; i < size && cmp == 0; ++i)
      {
        c1 = a1[i];
        c2 = a2[i];
        // fall back to string comparison for non-comparable elements
        if (!(c1 instanceof Comparable) || !(c2 instanceof Comparable))
        {
          // Nulls become empty strings, so null sorts before any non-empty string: {"a", null}
          // against {"a", "b"} compares "" with "b" and comes out negative.
          c1 = (c1 == null) ? "" : c1.toString();
          c2 = (c2 == null) ? "" : c2.toString();
        }
        cmp = ((Comparable) c1).compareTo(c2);
      }

      // When the shared prefix ties, the shorter array sorts first: {"a"} against {"a", "b"} gives
      // 1 - 2 = -1.
      if (cmp == 0) cmp = a1.length-a2.length;
    }

    return cmp;
  }
}
