package oracle.sysman.emo.rac.perform.metric.ash;

import oracle.sysman.emo.perf.metric.ash.AshDimension;

/**
 * This is the abstract class used to represent the Dimension of collected monitoring data
 * in the RAC environment. The collected data traditionally consists of a Raw Data, and a
 * Processed Data. A Dimension is a collection of related Levels. A dimension may or may not have 
 * a hierarchy.
 */
public abstract class RacAshDimension extends AshDimension{

	/**
	 * An Abstract method. This method returns the data for this Dimension
	 * @param hierarchyIdx The index of the hierarchy whose data we want
	 * @return an Object of data
	 */
	public abstract Object getData(int hierarchyIdx);
	
	/**
	 * Each raw row is copied, so processing never changes the caller's raw array; every element
	 * must be a RacAshRawData.
	 */
	protected Object[] initProcessedData(Object rawData[]) {
        Object procDataVal[] = new Object[rawData.length];
        for (int i = 0; i < rawData.length; i++)
        {
        	RacAshRawData rrd = (RacAshRawData)rawData[i];
            procDataVal[i] = new RacAshRawData(rrd);
        }
        return procDataVal;
	}
}
