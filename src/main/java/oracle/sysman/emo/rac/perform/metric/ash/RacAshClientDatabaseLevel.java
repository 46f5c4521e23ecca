/*
 * Top client level. It keys on the client ID alone, so rows from every instance that share a
 * client merge into one AshClientClassData row with no instance ID.
 */
package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshClientClassData;
import oracle.sysman.emo.perf.metric.ash.AshData;

public class RacAshClientDatabaseLevel extends RacAshDatabaseLevel
{
	public RacAshClientDatabaseLevel()
	{
	    
	}
	
	public Object getKey(AshData ad)
	{
		return ((RacAshClientClassData)ad).getClientID();
	}
	
	public AshData createRow(AshData ad)
	{
		return new AshClientClassData((RacAshClientClassData)ad);
	}

    protected Object[][] processData(Object[][] arData)
    {
        return arData;
    }
}
