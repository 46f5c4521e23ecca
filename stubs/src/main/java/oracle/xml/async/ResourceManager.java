// Stand-in for the XML parser's counting resource manager (a semaphore over a fixed number of permits).
package oracle.xml.async;

public class ResourceManager
{
  private int m_total;
  private int m_free;

  public ResourceManager(int count)
  {
    m_total = count;
    m_free = count;
  }

  /** Takes one permit, waiting while none is free. */
  public synchronized void getResource() throws InterruptedException
  {
    while (m_free <= 0)
      wait();
    m_free--;
  }

  public synchronized void releaseResource()
  {
    if (m_free < m_total)
      m_free++;
    notifyAll();
  }

  /** True while any permit is taken. */
  public synchronized boolean activeFound()
  {
    return m_free < m_total;
  }
}
