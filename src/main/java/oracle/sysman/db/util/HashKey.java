package oracle.sysman.db.util;

/** Container that represents a key for a hash table lookup.
  * The constructor clones the array so the key does not share the caller's array.<p>
  * Equality is defined as being same key in order (in the array),
  * of same length, for every object in the array.
  * The hashcode is built from the hashcodes of each element in the array. */
public class HashKey
{
  private Object[] m_objArray = null;

  /** Cached hashcode for performance. */
  private int m_hashcode = 0;

  /** Creates a HashKey using the input Object array. */
  public HashKey(Object[] objarray)
  {
    // Cloning means later changes to the caller's array do not change this key's equality or
    // cached hash.
    m_objArray = (objarray == null)? null:objarray.clone();
  }

  /** Returns the object array containing the key values. */
  public Object[] getArray()
  {
    return (m_objArray == null)? null: m_objArray.clone();
  }


  /** Returns the hashcode of this key, computed from the hashcodes of each of the constituents
    * of the array. */
  public int hashCode()
  {
    int xHashCode = m_hashcode;
    // Zero doubles as "not computed", so a key whose hash sums to 0 is recomputed on every call.
    if (xHashCode == 0 && m_objArray != null)
    {
      for (int ic=0; ic<m_objArray.length; ic++)
      {
        // Each step computes h*32 plus the element hash, then adds 1; for one element with hash 5:
        // 0+0+5=5, then 6.
        xHashCode = xHashCode + 31*xHashCode + (m_objArray[ic]==null? 0:m_objArray[ic].hashCode());
        xHashCode++;
      }
      m_hashcode = xHashCode;
    }
    return xHashCode;
  }

  /** Overrides the Object.equals() to check for an Object equality. */
  public boolean equals( Object xObj)
  {
    boolean ret = false;
    if (xObj != null && xObj instanceof HashKey)
    {
      HashKey xHKObj = (HashKey) xObj;

      if (xHKObj == this)
      {
        ret = true;
      }
      else
      {
        Object[] xOAObj = xHKObj.m_objArray;
        // This also makes two keys built from null arrays equal.
        if (xOAObj == this.m_objArray)
        {
          ret = true;
        }
        else if (xOAObj != null && this.m_objArray != null && xOAObj.length == this.m_objArray.length)
        {
          int ic=0;
          for (; ic<xOAObj.length; ic++)
          {
            boolean iret = true;
            if (xOAObj[ic] != this.m_objArray[ic])
            {
              // Elements match when identical or equal, and a null matches only a null.
              if (xOAObj[ic] == null || this.m_objArray[ic] == null || !xOAObj[ic].equals(this.m_objArray[ic])) iret = false;
            }
            if (!iret)
            {
              break;
            }
          }

          // The loop runs to the end only if every element matched.
          if (ic==xOAObj.length)
          {
            ret = true;
          }
        }
      }
    }

    return ret;
  }

  /** Overrides the Object.toString() method. */
  public String toString()
  {
    if (m_objArray == null)
      return "<null>." + hashCode();

    StringBuffer xSB = new StringBuffer();
    for(int ic=0; ic<m_objArray.length; ic++)
    {
      xSB.append(m_objArray[ic]);
      xSB.append(".");
    }
    xSB.append(hashCode());
    return xSB.toString();
  }
}
