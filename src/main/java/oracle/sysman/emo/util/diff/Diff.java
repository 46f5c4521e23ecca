package oracle.sysman.emo.util.diff;

import java.util.Vector;

/**
 * Line differences between two texts, found through the longest common subsequence of their
 * lines. The blocks are listed in text order; getDifference writes them in the usual
 * line-oriented diff layout (e.g. "3,5c3,4" followed by the lines with "<" and ">").
 */
public class Diff
{
  private String[] m_object1;
  private String[] m_object2;
  private Map[] m_positions;

  public Diff(String[] object1, String[] object2)
  {
    // A null text is taken as one with no lines, so the other text comes out as a single insert or
    // delete block.
    m_object1 = (object1 == null) ? new String[0] : object1;
    m_object2 = (object2 == null) ? new String[0] : object2;
    m_positions = compute();
  }

  public String[] getObject1() { return m_object1; }
  public String[] getObject2() { return m_object2; }

  /** The difference blocks in text order; empty when the texts have the same lines. */
  public Map[] getMasterDiffPosition()
  {
    return m_positions;
  }

  private static boolean same(String a, String b)
  {
    return (a == null) ? b == null : a.equals(b);
  }

  private Map[] compute()
  {
    int n = m_object1.length, m = m_object2.length;
    // lcs[i][j] = length of the common subsequence of the suffixes from i and j
    int[][] lcs = new int[n + 1][m + 1];
    // Fills from the end so that lcs[i+1][j], lcs[i][j+1] and lcs[i+1][j+1] are ready; row n and
    // column m stay 0 as the empty suffixes.
    for (int i = n - 1; i >= 0; i--)
      for (int j = m - 1; j >= 0; j--)
        lcs[i][j] = same(m_object1[i], m_object2[j]) ? lcs[i + 1][j + 1] + 1
                                                     : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
    Vector blocks = new Vector();
    int i = 0, j = 0;
    while (i < n || j < m)
    {
      // Equal lines are common and never go into a block.
      if (i < n && j < m && same(m_object1[i], m_object2[j]))
      {
        i++;
        j++;
        continue;
      }
      int start1 = i, start2 = j;
      // Grows the block until the next pair of equal lines or the end of both texts; it takes at
      // least one line, so no block is empty on both sides.
      while ((i < n || j < m) && !(i < n && j < m && same(m_object1[i], m_object2[j])))
      {
        // On a tie the line of the first text is used up first, so within a change block deleted
        // lines are found before inserted ones.
        if (j >= m || (i < n && lcs[i + 1][j] >= lcs[i][j + 1]))
          i++;
        else
          j++;
      }
      int count1 = i - start1, count2 = j - start2;
      int kind = (count1 > 0 && count2 > 0) ? Map.CHANGE : (count1 > 0 ? Map.DELETE : Map.INSERT);
      blocks.addElement(new Map(kind, start1, count1, start2, count2));
    }
    Map[] out = new Map[blocks.size()];
    blocks.copyInto(out);
    return out;
  }

  private static String range(int start, int count)
  {
    // 1-based; an empty block names the line before it
    if (count == 0)
      return String.valueOf(start);
    if (count == 1)
      return String.valueOf(start + 1);
    // E.g. start 2 and count 3 give "3,5"; count 1 gives "3"; count 0 gives "2".
    return (start + 1) + "," + (start + count);
  }

  /** The differences as text; empty when there are none. */
  public String getDifference()
  {
    StringBuffer sb = new StringBuffer();
    for (int k = 0; k < m_positions.length; k++)
    {
      Map d = m_positions[k];
      sb.append(range(d.getObject1LineStartAt(), d.getObject1TotalLine()));
      // 'a' marks an insert, 'c' a block that is both.
      sb.append(d.isDelete() ? 'd' : d.isInsert() ? 'a' : 'c');
      sb.append(range(d.getObject2LineStartAt(), d.getObject2TotalLine())).append('\n');
      for (int i = 0; i < d.getObject1TotalLine(); i++)
        sb.append("< ").append(m_object1[d.getObject1LineStartAt() + i]).append('\n');
      if (d.isChange())
        sb.append("---\n");
      for (int j = 0; j < d.getObject2TotalLine(); j++)
        sb.append("> ").append(m_object2[d.getObject2LineStartAt() + j]).append('\n');
    }
    return sb.toString();
  }
}
