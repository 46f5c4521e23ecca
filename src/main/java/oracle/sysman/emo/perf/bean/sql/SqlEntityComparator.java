/*
 * Orders SqlEntity objects by hash value, then by address, then by numeric child number, using one
 * shared comparator instance that is created on first request. If either entity is null, the pair
 * counts as equal.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.util.Comparator;

public class SqlEntityComparator implements Comparator
{
  private static SqlEntityComparator m_comparator = null;

  private SqlEntityComparator()
  {
  }

  public static SqlEntityComparator getSqlEntityComparator()
  {
    if (m_comparator == null)
      m_comparator = new SqlEntityComparator();

    return m_comparator;
  }

  /**
   * Each key is consulted only when the earlier keys tie. For example, two entities with the same
   * hash value and address but child numbers 2 and 3 compare as -1.
   */
  public int compare(Object a, Object b)
  {
    SqlEntity sql1 = (SqlEntity)a;
    SqlEntity sql2 = (SqlEntity)b;

    //
    // if any is null return 0
    //
    if (sql1 == null || sql2 == null)
      return 0;

    //
    // hash value
    //
    int compare = sql1.getHashValue().compareTo(sql2.getHashValue());
    if (compare != 0)
      return compare;

    //
    // address
    //
    String address1 = sql1.getAddress();
    String address2 = sql2.getAddress();
    // When either address is null the addresses count as equal and the child number decides.
    compare = (address1 != null && address2 != null) ? address1.compareTo(address2) : 0;
    if (compare != 0)
      return compare;

    //
    // child number
    //
    compare = (sql1.getChildNumber() > sql2.getChildNumber()) ? 1 :
              (sql1.getChildNumber() < sql2.getChildNumber()) ? -1 : 0;
    return compare;
  }

  /**
   * Returns true for any SqlEntityComparator, since every instance applies the same ordering.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof SqlEntityComparator)
      return true;
    else
      return false;
  }
}
