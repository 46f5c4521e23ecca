package oracle.sysman.emo.adm;

import oracle.sysman.emo.perf.hist.Interval;

/**
 * Pairs a master interval with the detail interval taken from it. Implementations keep the two
 * together through these accessors.
 */
public interface MasterDetail {

	/**
	 * Gets the master interval for this master/detail pair.
	 * 
	 * @return The master interval for this master/detail pair.
	 */
	public Interval getMasterInterval();

	/**
	 * Sets the master interval for this master/detail pair.
	 * 
	 * @param mi
	 *            The new master interval for this master/detail pair.
	 */
	public void setMasterInterval(Interval mi);

	/**
	 * Gets the detail interval for this master/detail pair.
	 * 
	 * @return The detail interval for this master/detail pair.
	 */
	public Interval getDetailInterval();
	
	/**
	 * Sets the detail interval for this master/detail pair.
	 * 
	 * @param di The new detail interval for this master/detail pair.
	 */
	public void setDetailInterval (Interval di);
}
