/*
 * Builds the service/module/action dimension from four level chains, where finer aggregations feed
 * coarser ones. Chain 0 turns raw rows into event, class and system rows keyed by service, module
 * and action. Chains 1 to 3 each start from one of those three SMA working memories and roll it up
 * to service plus module, then to service alone. processHierarchies must therefore run chain 0
 * before the others, and its ascending loop does so. getData regroups the nine level memories by
 * key width rather than by chain.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;

/**
 * ASH Service, Module and Action dimension class.
 *
 */
public class AshSMADimension extends AshDimension
{
  /**
   * Each level keeps its own working memory, which getData reads after processing; the three SMA
   * levels also supply the inputs of chains 1 to 3.
   */
  AshSMAEventLevel m_SMAEventLevel = null;
  AshSMAClassLevel m_SMAClassLevel = null;
  AshSMASystemLevel m_SMASystemLevel = null;
  AshSMEventLevel m_SMEventLevel = null;
  AshSMClassLevel m_SMClassLevel = null;
  AshSMSystemLevel m_SMSystemLevel = null;
  AshServiceEventLevel m_serviceEventLevel = null;
  AshServiceClassLevel m_serviceClassLevel = null;
  AshServiceSystemLevel m_serviceSystemLevel = null;

/**
 * Constructor
 */
public AshSMADimension()
{
  m_SMAEventLevel = new AshSMAEventLevel();
  m_SMAClassLevel = new AshSMAClassLevel();
  m_SMASystemLevel = new AshSMASystemLevel();

  ArrayList smaHierarchy = new ArrayList(3);
  smaHierarchy.add(m_SMAEventLevel);
  smaHierarchy.add(m_SMAClassLevel);
  smaHierarchy.add(m_SMASystemLevel);

  m_SMEventLevel = new AshSMEventLevel();
  m_serviceEventLevel = new AshServiceEventLevel();

  ArrayList smHierarchy = new ArrayList(2);
  smHierarchy.add(m_SMEventLevel);
  smHierarchy.add(m_serviceEventLevel);

  m_SMClassLevel = new AshSMClassLevel();
  m_serviceClassLevel = new AshServiceClassLevel();

  ArrayList serviceClassHierarchy = new ArrayList(2);
  serviceClassHierarchy.add(m_SMClassLevel);
  serviceClassHierarchy.add(m_serviceClassLevel);


  m_SMSystemLevel = new AshSMSystemLevel();
  m_serviceSystemLevel = new AshServiceSystemLevel();

  ArrayList serviceSystemHierarchy = new ArrayList(2);
  serviceSystemHierarchy.add(m_SMSystemLevel);
  serviceSystemHierarchy.add(m_serviceSystemLevel);


  // Order matters: initProcessedData maps indices 1 to 3 onto the SMA event, class and system
  // memories, so the SMA chain must stay at index 0.
  m_hierarchies = new ArrayList(4);
  m_hierarchies.add(smaHierarchy); 
  m_hierarchies.add(smHierarchy);
  m_hierarchies.add(serviceClassHierarchy);
  m_hierarchies.add(serviceSystemHierarchy);

}

/**
 * Fetch and return the processed data
 *
 * @return  data    SMAData
 */
public Object getData()
{
  SMAData data = new SMAData(3);
  data.setDataForHierarchy(0, m_SMAEventLevel.getWorkingMemory(), m_SMAClassLevel.getWorkingMemory(), m_SMASystemLevel.getWorkingMemory());
  // Slot 1 gathers SM levels from three different chains, for example m_SMClassLevel comes from
  // chain 2, so each slot holds one key width at event, class and system granularity.
  data.setDataForHierarchy(1, m_SMEventLevel.getWorkingMemory(), m_SMClassLevel.getWorkingMemory(), m_SMSystemLevel.getWorkingMemory());
  data.setDataForHierarchy(2, m_serviceEventLevel.getWorkingMemory(), m_serviceClassLevel.getWorkingMemory(), m_serviceSystemLevel.getWorkingMemory());
  return data;
}

public Object getData(int cutOff)
{
  // cutOff is not used; the result is the same as getData().
  return getData();
}

public void processHierarchies(Object[] working_memory)
 {
   for (int hierarchy_no = 0; hierarchy_no < m_hierarchies.size(); ++hierarchy_no)
   {
     // Each level's returned array becomes the next level's input, so in chain 1 the SM event
     // memory feeds the service event level.
     Object[] processed_data = initProcessedData(working_memory, hierarchy_no);

     ArrayList list_of_levels = (ArrayList)m_hierarchies.get(hierarchy_no);
     for (int i = 0; i < list_of_levels.size(); ++i)
     {
       AshLevel level = (AshLevel)list_of_levels.get(i);
       // In this one-dimensional form, beginProcessing runs before every level, including the
       // first.
       level.beginProcessing();
       processed_data = level.processData(processed_data);
     }
   }
 }

 public void processHierarchies(Object[][] working_memory)
 {
   for (int hierarchy_no = 0; hierarchy_no < m_hierarchies.size(); ++hierarchy_no)
   {
     Object[][] processed_data = initProcessedData(working_memory, hierarchy_no);

     ArrayList list_of_levels = (ArrayList)m_hierarchies.get(hierarchy_no);
     for (int i = 0; i < list_of_levels.size(); ++i)
     {
       AshLevel level = (AshLevel)list_of_levels.get(i);
       // Only the first level of chain 0 skips the step; the first levels of chains 1 to 3 are
       // still initialised.
       if (i > 0 || hierarchy_no > 0) //Event level does not need this init step
         level.beginProcessing();
       processed_data = level.processData(processed_data);
     }
   }
 }

protected Object[] initProcessedData(Object[] working_memory, int hierarchy_no)
{
  // Chain 0 starts from the raw memory through the superclass, while the others wrap one SMA level
  // memory that chain 0 has already filled.
  if(hierarchy_no == 0)
    return super.initProcessedData(working_memory);
  else
  {
    Object[] processed_data = new Object[1];
    // Any index above 3 matches no case and leaves the single element null.
    switch(hierarchy_no)
    {
      case 1:
        processed_data[0] = m_SMAEventLevel.getWorkingMemory();
        break;
      case 2:
        processed_data[0] = m_SMAClassLevel.getWorkingMemory();
        break;
      case 3:
        processed_data[0] = m_SMASystemLevel.getWorkingMemory();
    }
    return processed_data;
  }
}

protected Object[][] initProcessedData(Object[][] working_memory, int hierarchy_no)
{
  if(hierarchy_no == 0)
    return super.initProcessedData(working_memory);
  else
  {
    // Uses the same mapping as the one-dimensional form, placed at [0][0] to fit the
    // two-dimensional processData.
    Object[][] processed_data = new Object[1][1];
    switch(hierarchy_no)
    {
      case 1:
        processed_data[0][0] = m_SMAEventLevel.getWorkingMemory();
        break;
      case 2:
        processed_data[0][0] = m_SMAClassLevel.getWorkingMemory();
        break;
      case 3:
        processed_data[0][0] = m_SMASystemLevel.getWorkingMemory();
    }
    return processed_data;
  }
 }

}
