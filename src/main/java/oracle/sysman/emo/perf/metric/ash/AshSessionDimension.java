/*
 * Builds a session dimension with one hierarchy of three levels, event then class then system, and
 * returns their three working memories together as SessionData.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;

public class AshSessionDimension extends AshDimension
{
  AshSessionEventLevel m_sessionEventLevel = new AshSessionEventLevel();
  AshSessionClassLevel m_sessionClassLevel = new AshSessionClassLevel();
  AshSessionSystemLevel m_sessionSystemLevel = new AshSessionSystemLevel();

  public AshSessionDimension ()
  {
    //
    // Define hierarchy
    //
    ArrayList levels = new ArrayList(3);
    // This order matches the casts in each level's getKey: the class level expects
    // AshSessionEventData rows and the system level expects AshSessionClassData rows.
    levels.add(m_sessionEventLevel);
    levels.add(m_sessionClassLevel);
    levels.add(m_sessionSystemLevel);
    m_hierarchies = new ArrayList(1);
    m_hierarchies.add(levels);
  }

  public Object getData(int hierarchy)
  {
    // Create dimension data
    SessionData res = new SessionData(1);
    res.setDataForHierarchy(0, m_sessionEventLevel.getWorkingMemory(), m_sessionClassLevel.getWorkingMemory(), m_sessionSystemLevel.getWorkingMemory());

    return(res);
  }
}
