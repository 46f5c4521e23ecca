// Stand-in for the management utilities' fixed-size ring buffer (host not available).
package oracle.sysman.util.jdk;

/**
 * Keeps the last n objects added. elementAt(0) is the oldest one held, elementAt(size() - 1)
 * the newest. A capacity of 0 holds nothing.
 */
public class RingBuffer
{
  private Object[] m_items;
  private int m_start;
  private int m_size;

  public RingBuffer(int capacity)
  {
    m_items = new Object[Math.max(capacity, 0)];
  }

  /** Adds obj as the newest element, dropping the oldest when full. */
  public synchronized void addElement(Object obj)
  {
    if (m_items.length == 0)
      return;
    if (m_size < m_items.length)
    {
      m_items[(m_start + m_size) % m_items.length] = obj;
      m_size++;
    }
    else
    {
      m_items[m_start] = obj;
      m_start = (m_start + 1) % m_items.length;
    }
  }

  public synchronized int size()
  {
    return m_size;
  }

  public synchronized Object elementAt(int index)
  {
    if (index < 0 || index >= m_size)
      throw new ArrayIndexOutOfBoundsException(index);
    return m_items[(m_start + index) % m_items.length];
  }
}
