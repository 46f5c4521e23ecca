package oracle.sysman.emo.util.diff;

/**
 * One difference between two texts: a block of lines of the first text (start, 0-based, and
 * count) that was deleted, a block of the second text that was inserted, or a block changed
 * into another.
 */
public class Map
{
  /**
   * Diff.compute picks CHANGE when both counts are above 0, DELETE when only the first count is,
   * and INSERT otherwise.
   */
  public static final int DELETE = 1;
  public static final int INSERT = 2;
  public static final int CHANGE = 3;

  private int m_kind;
  private int m_start1;
  private int m_count1;
  private int m_start2;
  private int m_count2;

  public Map(int kind, int start1, int count1, int start2, int count2)
  {
    m_kind = kind;
    m_start1 = start1;
    m_count1 = count1;
    m_start2 = start2;
    m_count2 = count2;
  }

  public boolean isDelete() { return m_kind == DELETE; }
  public boolean isInsert() { return m_kind == INSERT; }
  public boolean isChange() { return m_kind == CHANGE; }

  /** First line of the block in the first text; for an insert, the line it comes before. */
  public int getObject1LineStartAt() { return m_start1; }
  public int getObject1TotalLine() { return m_count1; }

  /** First line of the block in the second text; for a delete, the line it would come before. */
  public int getObject2LineStartAt() { return m_start2; }
  public int getObject2TotalLine() { return m_count2; }

  public String toString()
  {
    return (isDelete() ? "d" : isInsert() ? "a" : "c") + "[" + m_start1 + "+" + m_count1 + ", "
           + m_start2 + "+" + m_count2 + "]";
  }
}
