/*
 * Carries message-queue statistics for one apply, named at construction, as strings that are
 * written through setters and read back unchanged. Nothing is computed here, so the average wait
 * is stored as given rather than derived from the total and the count.
 */
package oracle.sysman.emo.dist.streams.apply;

public class ApplyStatsBean implements Cloneable
{

	/**
	 * applyName has no setter and is fixed by the constructor.
	 */
	private String applyName;
	private String noMsgsWaiting;
	private String noMsgsReady;
	private String noMsgsExpired;
	/**
	 * totalWaitTime and avgWaitTime are independent fields, and setting one does not update the
	 * other.
	 */
	private String totalWaitTime;
	private String avgWaitTime;
	private String noMsgs;
	private String noSpilledMsgs;

	/**
	 * Every field other than the name stays null until its setter is called.
	 */
	public ApplyStatsBean(String applyName)
	{
		this.applyName = applyName;
	}

	/**
	 *
	 * @returns Name of the Apply.
	 */
	public String getApplyName()
	{
		return applyName;
	}

	/**
	 *
	 * @return No of Messages waiting to be applied.
	 */
	public String getNoMsgsWaiting()
	{
		return noMsgsWaiting;
	}

	/**
	 *
	 * @param noMsgsWaiting No of Messages waiting to be applied.
	 */
	public void setNoMsgsWaiting(String noMsgsWaiting)
	{
		this.noMsgsWaiting = noMsgsWaiting;
	}

	public String getNoMsgsReady()
	{
		return noMsgsReady;
	}

	public void setNoMsgsReady(String noMsgsReady)
	{
		this.noMsgsReady = noMsgsReady;
	}

	public String getNoMsgsExpired()
	{
		return noMsgsExpired;
	}

	public void setNoMsgsExpired(String noMsgsExpired)
	{
		this.noMsgsExpired = noMsgsExpired;
	}

	public String getTotalWaitTime()
	{
		return totalWaitTime;
	}

	public void setTotalWaitTime(String totalWaitTime)
	{
		this.totalWaitTime = totalWaitTime;
	}

	public String getAvgWaitTime()
	{
		return avgWaitTime;
	}

	public void setAvgWaitTime(String avgWaitTime)
	{
		this.avgWaitTime = avgWaitTime;
	}

	public String getNoMsgs()
	{
		return noMsgs;
	}

	public void setNoMsgs(String noMsgs)
	{
		this.noMsgs = noMsgs;
	}

	public String getNoSpilledMsgs()
	{
		return noSpilledMsgs;
	}

	public void setNoSpilledMsgs(String noSpilledMsgs)
	{
		this.noSpilledMsgs = noSpilledMsgs;
	}

}
