// Stand-in database's per-thread log of every statement it received (database server not available).
package standin.db;

import java.util.Vector;

public class StatementLog
{
  private static final int MAX_ENTRIES = 2000;

  private static final ThreadLocal s_log = new ThreadLocal()
  {
    protected Object initialValue()
    {
      return new Vector();
    }
  };

  /** Clears the current thread's log; called when a console request starts. */
  public static void begin()
  {
    ((Vector)s_log.get()).clear();
  }

  /** Records one statement received on the current thread. */
  public static void record(String sql)
  {
    Vector v = (Vector)s_log.get();
    if (v.size() >= MAX_ENTRIES)
      v.removeElementAt(0);
    v.addElement(sql);
  }

  /** Statements recorded on this thread since begin(), oldest first. */
  public static Vector entries()
  {
    return new Vector((Vector)s_log.get());
  }
}
