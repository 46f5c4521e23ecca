/*
 * Defines a one-hierarchy dimension over a single session detail level and returns that level's
 * working memory as its data.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;

public class AshSessDetailDimension extends AshDimension
{
  AshSessDetailLevel m_level = new AshSessDetailLevel();

  public AshSessDetailDimension ()
  {
    //
    // Define hierarchy
    //
    ArrayList levels = new ArrayList(1);
    levels.add(this.m_level);
    m_hierarchies = new ArrayList(1);
    m_hierarchies.add(levels);
  }

  public Object getData(int hierarchy)
  {
    // Create dimension data
    DimensionData res = new DimensionData(1);
    // The hierarchy argument is unused; only slot 0 is filled, with null class and system
    // memories.
    res.setDataForHierarchy(0, m_level.getWorkingMemory(), null, null);

    return(res);
  }
}
