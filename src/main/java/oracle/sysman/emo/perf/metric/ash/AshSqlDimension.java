/*
 * Builds a SQL dimension with one hierarchy of event, class and system levels and returns their
 * working memories as SqlData.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;

public class AshSqlDimension extends AshDimension
{
  AshSqlEventLevel m_sqlEventLevel = new AshSqlEventLevel();
  AshSqlClassLevel m_sqlClassLevel = new AshSqlClassLevel();
  AshSqlSystemLevel m_sqlSystemLevel = new AshSqlSystemLevel();


  public AshSqlDimension ()
  {
    //
    // Define hierarchy
    //
    ArrayList levels = new ArrayList(2);
    // The three adds exceed the initial capacity of 2; ArrayList grows, so all three levels are
    // kept in this order.
    levels.add(m_sqlEventLevel);
    levels.add(m_sqlClassLevel);
    levels.add(m_sqlSystemLevel);
    m_hierarchies = new ArrayList(1);
    m_hierarchies.add(levels);
  }

  public Object getData(int hierarchy)
  {
    // Create dimension data
    SqlData res = new SqlData(1);
    res.setDataForHierarchy(0, m_sqlEventLevel.getWorkingMemory(), m_sqlClassLevel.getWorkingMemory(), m_sqlSystemLevel.getWorkingMemory());

    return(res);
  }
}
