/*
 * Holds, for each hierarchy index, four levels of ASH rows (event, class, system, database) plus
 * per-wait-state counts, and fills them from working memories in one pass. setDataForHierarchy
 * works top-down: the database top list prunes system rows, the system top list prunes class rows,
 * and each class wait state's top list prunes that wait state's events. Reordering the blocks
 * would break this pruning chain. Readers fetch levels by index 0 to 3 through getLevelData and
 * the count methods, while subclasses supply database pruning and row matching.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSystemLevel;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.emo.perf.metric.ash.WorkingMemory;

public abstract class RacDimensionData extends DimensionData
{

  /**
   * One RacHierarchyData per hierarchy index, created lazily in setDataForHierarchy and null until
   * that index is first set.
   */
  protected RacHierarchyData m_hierarchyData[] = null;

  public RacDimensionData(int hierarchyCount)
  {
    super(hierarchyCount);
    m_hierarchyData = createRacHierarchyArray(hierarchyCount);
  }

  public void setDataForHierarchy(int hierarchyIndex, WorkingMemory eventMem, WorkingMemory classMem, WorkingMemory systemMem, WorkingMemory dbMem)
  {
    AshData topAllSystem[] = null;
    AshData topAllClass[][] = null;
    AshData topAllDatabase[] = null;
    // bin stays 0, so the getTopCount calls differ only by level number: 3 for database, 2 for
    // system, 1 for class.
    int bin = 0;

    if (m_hierarchyData[hierarchyIndex] == null)
    {
      m_hierarchyData[hierarchyIndex] = createRacHierarchy();
    }

    // DATABASE LEVEL
    if (dbMem != null)
    {
      // When dbMem is null, the earlier database data stays and topAllDatabase stays null, and the
      // system level then receives that null as its top list.
      m_hierarchyData[hierarchyIndex].setDatabaseLevelData(new AshData[dbMem.
          getWaitStateCount()][]);
      topAllDatabase = getTopX(dbMem.getAshDataCopy(RacAshDatabaseLevel.
                                                  ALL_STATE_INDEX),
                                                  getTopCount(bin, 3));
      m_hierarchyData[hierarchyIndex].setDatabaseLevelCount(new int[dbMem.
          getWaitStateCount()]);
      for (int i = 0; i < dbMem.getWaitStateCount(); i++)
      {
        // Each wait state's full database row list goes through pruneDatabaseLevelData. The base
        // version here returns null, so a subclass has to override it for rows to be kept.
        m_hierarchyData[hierarchyIndex].setDatabaseLevelDataAt(i,
            pruneDatabaseLevelData(dbMem.getAshData(i)));
        m_hierarchyData[hierarchyIndex].setDatabaseLevelCountAt(i,
            dbMem.getCount(i));
      }
    }

    // SYSTEM LEVEL
    if (systemMem != null)
    {
      m_hierarchyData[hierarchyIndex].setSystemLevelData(new AshData[systemMem.
          getWaitStateCount()][]);
      topAllSystem = getTopX(systemMem.getAshDataCopy(AshSystemLevel.ALL_STATE_INDEX),
                             getTopCount(bin, 2));
      m_hierarchyData[hierarchyIndex].setSystemLevelCount(new int[systemMem.
          getWaitStateCount()]);
      for (int i = 0; i < systemMem.getWaitStateCount(); i++)
      {
        m_hierarchyData[hierarchyIndex].setSystemLevelDataAt(i, pruneSystemLevelData(systemMem.getAshData(i), topAllDatabase));
        m_hierarchyData[hierarchyIndex].setSystemLevelCountAt(i,
            systemMem.getCount(i));
      }
    }

    // CLASS LEVEL
    if (classMem != null)
    {
      m_hierarchyData[hierarchyIndex].setClassLevelData(new AshData[classMem.
          getWaitStateCount()][]);
      // Class top lists are kept per wait state, unlike the single all-state lists of the upper
      // levels, because the event loop pairs each event wait state with the class top list of the
      // same index.
      topAllClass = new AshData[classMem.getWaitStateCount()][];
      for (int i = 0; i < classMem.getWaitStateCount(); i++)
      {
        topAllClass[i] = getTopX(classMem.getAshDataCopy(i),
                                 getTopCount(bin, 1));

      } //for

      for (int i = 0; i < classMem.getWaitStateCount(); i++)
      {
        // Class counts are not stored, so getLevelCountForWaitState reads the event counts for the
        // class level.
        m_hierarchyData[hierarchyIndex].setClassLevelDataAt(i, pruneClassLevelData(classMem.getAshData(i), topAllSystem));
      } //for
    }

    // EVENT LEVEL
    if (eventMem != null)
    {
      m_hierarchyData[hierarchyIndex].setEventLevelData(new AshData[eventMem.
          getWaitStateCount()][]);
      // The shared count array comes only from event memory, so getCount and the level 0 and 1
      // counts need an earlier call with a non-null eventMem.
      m_hierarchyData[hierarchyIndex].setCount(new int[eventMem.
          getWaitStateCount()]);
      for (int i = 0; i < eventMem.getWaitStateCount(); i++)
      {
        m_hierarchyData[hierarchyIndex].getCount()[i] = eventMem.getCount(i);
        // Events are pruned only when there are at least two class wait states; with no class data
        // or just one wait state, event rows are stored unpruned. topAllClass[i] needs class
        // memory to have at least as many wait states as event memory.
        if (topAllClass != null && topAllClass.length > 1)
        {
          m_hierarchyData[hierarchyIndex].setEventLevelDataAt(i, pruneEventLevelData(eventMem.getAshData(i), topAllClass[i]));
        }
        else
        {
          m_hierarchyData[hierarchyIndex].setEventLevelDataAt(i, eventMem.getAshData(i));
        }
      }
    }

  }

  /**
   * Returns the stored level for index 0 (event), 1 (class), 2 (system) or 3 (database); any other
   * index gives null.
   */
  public AshData[][] getLevelData(int hierarchyIndex, int levelIndex)
  {
    AshData[][] data = null;

    switch (levelIndex)
    {
      case 0: // event level
        data = m_hierarchyData[hierarchyIndex].getEventLevelData();
        break;

      case 1: // class level
        data = m_hierarchyData[hierarchyIndex].getClassLevelData();
        break;

      case 2: // system level
        data = m_hierarchyData[hierarchyIndex].getSystemLevelData();
        break;

      case 3: // database level
        data = m_hierarchyData[hierarchyIndex].getDatabaseLevelData();
        break;

      default:
        break;
    }
    return data;
  }

  public int getLevelCountForWaitState(int hierarchyIndex, int levelIndex,
                                       int waitIndex)
  {
    int count = 0;

    switch (levelIndex)
    {
      case 0: // event level
      case 1: // class level
        count = m_hierarchyData[hierarchyIndex].getCount()[waitIndex];
        break;

      case 2: // system level
        count = m_hierarchyData[hierarchyIndex].getSystemLevelCount()[waitIndex];
        break;

      case 3: // database level
        count = m_hierarchyData[hierarchyIndex].getDatabaseLevelCount()[
            waitIndex];
        break;

      default:
        break;
    }
    return count;
  }

  public int getCount(int hierarchyIndex, int waitIndex)
  {
    return m_hierarchyData[hierarchyIndex].getCount()[waitIndex];
  }

  /**
   * Sums the shared counts over all wait states, so counts {3, 5, 0} give 8 and an empty array
   * gives 0.
   */
  public int getCount(int hierarchyIndex)
  {
    int count = 0;
    int counts[] = m_hierarchyData[hierarchyIndex].getCount();
    for (int i = 0; i < counts.length; i++)
    {
      count += counts[i];
    }

    return count;
  }

  protected AshData[] pruneDatabaseLevelData(AshData[] dbLevelData)
  {
    return null;
  }

  /**
   * System rows are pruned against the database top list by the inherited pruneData.
   */
  protected AshData[] pruneSystemLevelData(AshData[] sysLevelData, AshData[] topAll)
  {
    return super.pruneData(sysLevelData, topAll);
  }

  protected RacHierarchyData[] createRacHierarchyArray(int hierarchyCount)
  {
    return new RacHierarchyData[hierarchyCount];
  }

  protected RacHierarchyData createRacHierarchy()
  {
      return new RacHierarchyData();
  }

}
