/*
 * Holds a cluster snapshot for one compute time: total and running instance counts, an instance
 * name table and a maximum CPU figure, all set through constructors or setters without checks.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.ArrayList;
import java.util.Hashtable;

public class RacInstsInfo
{
  public int  getTotalInstNum()
  {
    return m_totalInstNum;
  }

  public void setTotalInstNum(int totalInstNum)
  {
    m_totalInstNum = totalInstNum;
  }
  
  public int getUpInstNum()
  {
    return m_upInstNum;
  }
  
  public void setUpInstNum(int upNum)
  {
    m_upInstNum = upNum;
  }

  public Hashtable getInstNameTable()
  {
     return m_instNameTable;
  }
  
  public ArrayList getUpInsts()
  {
     return null;
  }

  public void setInstNameTable(Hashtable instNameTable)
  {
     m_instNameTable = instNameTable;
  }

  public void setComputeTime(long time)
  {
     m_time = time;
  }

  public long getComputeTime()
  {
     return m_time;
  }

 
  public void setMaxCpu(int max)
  {
     m_maxCpu = max;
  }

  public int getMaxCpu()
  {
     return m_maxCpu;
  }

  /**
   * Leaves m_maxCpu at 0 and m_instNameTable null until their setters are called.
   */
  public RacInstsInfo(int totalInstNum, int upInstNum, long time)
  {
    m_totalInstNum = totalInstNum;

    m_upInstNum = upInstNum;

    m_time = time;
  }

  public RacInstsInfo(int totalInstNum, int upInstNum, int maxCpu, long time)
  {
    m_totalInstNum = totalInstNum;

    m_upInstNum = upInstNum;

    m_maxCpu   = maxCpu;
    m_time = time;
  }



  /**
   * Both counts start at 1, but every constructor overwrites them.
   */
  private int m_totalInstNum = 1;
  private int m_upInstNum = 1;
  private Hashtable  m_instNameTable = null;

  private long       m_time;  
  private int     m_maxCpu = 0;
}
