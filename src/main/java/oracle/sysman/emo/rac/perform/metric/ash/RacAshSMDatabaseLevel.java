package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;
import oracle.sysman.emo.perf.metric.ash.AshSMClassData;
import oracle.sysman.emo.perf.metric.ash.WorkingMemory;

/**
 * Database Level to hold the highest level consolidated information. 
 * The rows of this level are AshSMClassData.
 *
 */
public class RacAshSMDatabaseLevel extends RacAshDatabaseLevel
{
	/**
	 * Method to get the key portion from an AshSMAClassData.
     * @param ad  AshData from which we need to extract the key
	 */
	public Object getKey(AshData ad)
	{
      AshSMAClassData data = (AshSMAClassData) ad;
      // Key is service and module only, e.g. "S.M", merging every action and every instance.
      return new StringBuffer().append(data.getService()).append(".").
          append(data.getModule()).toString();
	}

  
	/**
	 * Method to create the new row based on the data provided
     * @param ad  AshData from which you need to extract the data
     * @return    new AshData created
     */
	public AshData createRow(AshData ad)
	{
      return new AshSMClassData((AshSMAClassData)ad);
	}
    
    public Object[] processData(Object[] objectData)
    {
        WorkingMemory childMem = (WorkingMemory)(objectData[0]);

		// Iterate through each wait state
		for(int i = 0; i < childMem.getWaitStateCount(); i++)
		{
			// Get all the entries for this wait state
			AshData[] dataArray = childMem.getAshData(i);

			// Iterate over each entry and update the working memory
			for(int j = 0; j < dataArray.length; j++)
			{
				// Unlike the base database level, wait states are kept apart: index i of the child
				// goes to index i here. Memory was sized for one state, so the child should have
				// only one.
				m_workingMem.upsertAshData(i, dataArray[j], this);
			}
		}
        
        return new Object[]{m_workingMem};
    }
    
    protected  Object[][] processData(Object[][] arData)
    {
        return arData; 
    }
}
