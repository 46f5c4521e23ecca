package oracle.sysman.emo.rac.perform.metric.ash;

import java.util.ArrayList;

import oracle.sysman.emo.perf.metric.ash.AshSMADimension;

/**
 * A dimension for SMA data. SMA data is collected differently from the other
 * modalities since Service, Module and Action data is collected in one data
 * structure.
 * <p>
 * The data returned holds three hierarchies: SMA, SM, and S.
 */
public class RacAshSMADimension extends AshSMADimension
{
    // SMA Hierarchy
    RacAshSMAEventLevel m_SMAEventLevel;
    RacAshSMAClassLevel m_SMAClassLevel;
    RacAshSMASystemLevel m_SMASystemLevel;
    RacAshSMADatabaseLevel m_SMADatabaseLevel;

    // SM Hierarchy
    RacAshSMEventLevel m_SMEventLevel;
    RacAshSMClassLevel m_SMClassLevel;
    RacAshSMSystemLevel m_SMSystemLevel;
    RacAshSMDatabaseLevel m_SMDatabaseLevel;
    
    // S Hierarchy
    RacAshServiceEventLevel  m_serviceEventLevel;
    RacAshServiceClassLevel  m_serviceClassLevel;
    RacAshServiceSystemLevel m_serviceSystemLevel;
    RacAshServiceDatabaseLevel m_serviceDatabaseLevel;
    

    public RacAshSMADimension()
    {
        // SMA Hierarchy
        m_SMAEventLevel = new RacAshSMAEventLevel();
        m_SMAClassLevel = new RacAshSMAClassLevel();
        m_SMASystemLevel = new RacAshSMASystemLevel();
        m_SMADatabaseLevel = new RacAshSMADatabaseLevel();
        ArrayList hierarchy = new ArrayList(4);
        hierarchy.add(m_SMAEventLevel);
        hierarchy.add(m_SMAClassLevel);
        hierarchy.add(m_SMASystemLevel);
        hierarchy.add(m_SMADatabaseLevel);

        // SM and S levels, grouped per tier
        m_SMEventLevel = new RacAshSMEventLevel();
        m_serviceEventLevel = new RacAshServiceEventLevel();
        ArrayList smEventLevels = new ArrayList(2);
        smEventLevels.add(m_SMEventLevel);
        smEventLevels.add(m_serviceEventLevel);
        m_SMClassLevel = new RacAshSMClassLevel();
        m_serviceClassLevel = new RacAshServiceClassLevel();
        ArrayList smClassLevels = new ArrayList(2);
        smClassLevels.add(m_SMClassLevel);
        smClassLevels.add(m_serviceClassLevel);
        m_SMSystemLevel = new RacAshSMSystemLevel();
        m_serviceSystemLevel = new RacAshServiceSystemLevel();
        ArrayList smSystemLevels = new ArrayList(2);
        smSystemLevels.add(m_SMSystemLevel);
        smSystemLevels.add(m_serviceSystemLevel);
        m_SMDatabaseLevel = new RacAshSMDatabaseLevel();
        m_serviceDatabaseLevel = new RacAshServiceDatabaseLevel();
        ArrayList smDatabaseLevels = new ArrayList(2);
        smDatabaseLevels.add(m_SMDatabaseLevel);
        smDatabaseLevels.add(m_serviceDatabaseLevel);
        
        // Create Hierarchies List
        m_hierarchies = new ArrayList(5);
        m_hierarchies.add(hierarchy);
        m_hierarchies.add(smEventLevels);
        m_hierarchies.add(smClassLevels);
        m_hierarchies.add(smSystemLevels);
        m_hierarchies.add(smDatabaseLevels);
    }

    /**
     * Retrieve the processed SMA data and return it in a RacSMAData
     * object
     */
    public Object getData()
    {
        // Three results, SMA, SM and S, rebuilt from the level memories, so the number of results
        // differs from the five lists in m_hierarchies.
        RacSMAData racSMAData = new RacSMAData(3);

        // hierarchy 0
        // For a single hierarchy we get data from each child node
        racSMAData.setDataForHierarchy(0, m_SMAEventLevel.getWorkingMemory(),
                m_SMAClassLevel.getWorkingMemory(),
                m_SMASystemLevel.getWorkingMemory(),
                m_SMADatabaseLevel.getWorkingMemory());

        // hierarchy 1
        racSMAData.setDataForHierarchy(1, m_SMEventLevel.getWorkingMemory(),
                m_SMClassLevel.getWorkingMemory(),
                m_SMSystemLevel.getWorkingMemory(),
                m_SMDatabaseLevel.getWorkingMemory());
        
        // hierarchy 2
        racSMAData.setDataForHierarchy(2, 
                m_serviceEventLevel.getWorkingMemory(),
                m_serviceClassLevel.getWorkingMemory(),
                m_serviceSystemLevel.getWorkingMemory(),
                m_serviceDatabaseLevel.getWorkingMemory()); 

        return racSMAData;
    }

    /**
     * Provides working memory to the level updaters so they can update
     * working memory.
     */
    protected Object[] initProcessedData(Object rawData[], int hierarchyIdx)
    {
        // If we are processing from the beginning, just transfer the raw data
        if (hierarchyIdx == 0)
        {
            return initProcessedData(rawData);
        }
        else
        // If we are processing SM data, or S data, use the matching SMA level
        // to provide the data for the updater
        {
            // Each tier list is fed the SMA memory of the same tier, so the SMA chain must be
            // processed before indexes 1 to 4.
            Object procDataVal[] = new Object[1];
            switch (hierarchyIdx)
            {
            case 1:
                procDataVal[0] = m_SMAEventLevel.getWorkingMemory();
                break;
            case 2:
                procDataVal[0] = m_SMAClassLevel.getWorkingMemory();
                break;
            case 3:
                procDataVal[0] = m_SMASystemLevel.getWorkingMemory();
                break;
            case 4:
                procDataVal[0] = m_SMADatabaseLevel.getWorkingMemory();
                break;
            }
            return procDataVal;
        }
    }

    protected Object[] initProcessedData(Object rawData[])
    {
        Object procDataVal[] = new Object[rawData.length];
        for (int i = 0; i < rawData.length; i++)
        {
            RacAshRawData rrd = (RacAshRawData) rawData[i];
            procDataVal[i] = new RacAshRawData(rrd);
        }
        return procDataVal;
    }

    /**
     * The index is ignored; all three hierarchies are returned together.
     */
    public Object getData(int hierarchyIdx)
    {
        return getData();
    }
}
