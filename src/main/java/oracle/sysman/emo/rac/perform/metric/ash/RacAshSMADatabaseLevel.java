package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;

/**
 * Database Level to hold the highest level consolidated information. 
 * The rows of this level are AshSMAClassData.
 *
 */
public class RacAshSMADatabaseLevel extends RacAshDatabaseLevel
{
	/**
	 * Method to get the key portion from a RacAshSMAClassData.
     * @param ad  AshData from which we need to extract the key
	 */
	public Object getKey(AshData ad)
	{
      RacAshSMAClassData data = (RacAshSMAClassData) ad;
      // Service, module and action with no instance ID, e.g. "S.M.A", so every instance merges
      // into one row.
      return new StringBuffer().append(data.getService()).append(".").
          append(data.getModule()).append(".").append(data.getAction()).toString();
	}

  
	/**
	 * Method to create the new row based on the data provided
     * @param ad  AshData from which you need to extract the data
     * @return    new AshData created
     */
	public AshData createRow(AshData ad)
	{
      // The database row is a plain AshSMAClassData and carries no instance ID.
      return new AshSMAClassData((RacAshSMAClassData)ad);
	}
    
    protected  Object[][] processData(Object[][] arData)
    {
        return arData; 
    }
}
