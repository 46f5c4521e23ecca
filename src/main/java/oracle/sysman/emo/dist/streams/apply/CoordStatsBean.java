/*
 * Holds coordinator statistics for one apply, named at construction, together with the client's
 * Locale. Each statistic is a string written through its setter and returned unchanged by its
 * getter; none is computed or validated. The locale is only stored and returned here and starts
 * null, so code that formats these values for a client must call setLocale first or handle null.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Locale;

public class CoordStatsBean implements Cloneable
{

	/**
	 * applyName has no setter, so the constructor's value is permanent.
	 */
	private String applyName;
	private String state;
	/**
	 * Counts such as txnApplied and totErrorCnt are strings, so null means unset rather than zero,
	 * and no arithmetic happens here.
	 */
	private String txnApplied;
	private String depWaits;
	private String waitsCommit;
	private String admReqIssued;
	private String txnAssg;
	private String txnRecd;
	private String totErrorCnt;
	/**
	 * The low watermark is described by three separate fields, its update time, message and
	 * creation time, which are set independently; nothing keeps them in step.
	 */
	private String lowwatermarkUpdateTime;
	private String lowwatermarkMsg;
	private String lowwatermarkCrtTime;
	/**
	 * The high watermark mirrors the three low watermark fields.
	 */
	private String highwatermarkUpdateTime;
	private String highwatermarkMsg;
	private String highwatermarkCrtTime;
	/**
	 * Time values are strings in whatever format the caller supplies.
	 */
	private String startupTime;
	private String elapsedSchTime;
        /**
         * Stays null until setLocale is called.
         */
        private Locale locale = null;

	/**
	 * Only the apply name is set here, so every statistic and the locale start null.
	 */
	public CoordStatsBean(String applyName)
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
         * Sets locale of the client
	 * @param locale the new locale
	 */
        public void setLocale(Locale locale)
        {
                this.locale = locale;
        }

        /**
         * Obtains locale of the client
	 * @returns locale of the client
	 */
        public Locale getLocale()
        {
                return locale;
        }


	public String getState()
	{
		return this.state;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public String getTxnApplied()
	{
		return txnApplied;
	}

	public void setTxnApplied(String txnApplied)
	{
		this.txnApplied = txnApplied;
	}

	public String getDepWaits()
	{
		return depWaits;
	}

	public void setDepWaits(String depWaits)
	{
		this.depWaits = depWaits;
	}

	public String getWaitsCommit()
	{
		return waitsCommit;
	}

	public void setWaitsCommit(String waitsCommit)
	{
		this.waitsCommit = waitsCommit;
	}

	public String getAdmReqIssued()
	{
		return admReqIssued;
	}

	public void setAdmReqIssued(String admReqIssued)
	{
		this.admReqIssued = admReqIssued;
	}

	public String getTxnAssg()
	{
		return txnAssg;
	}

	public void setTxnAssg(String txnAssg)
	{
		this.txnAssg = txnAssg;
	}

	public String getTxnRecd()
	{
		return txnRecd;
	}

	public void setTxnRecd(String txnRecd)
	{
		this.txnRecd = txnRecd;
	}

	public String getTotErrorCnt()
	{
		return totErrorCnt;
	}

	public void setTotErrorCnt(String totErrorCnt)
	{
		this.totErrorCnt = totErrorCnt;
	}

	public String getLowwatermarkUpdateTime()
	{
		return lowwatermarkUpdateTime;
	}

	public void setLowwatermarkUpdateTime(String lowwatermarkUpdateTime)
	{
		this.lowwatermarkUpdateTime = lowwatermarkUpdateTime;
	}

	public String getLowwatermarkMsg()
	{
		return lowwatermarkMsg;
	}

	public void setLowwatermarkMsg(String lowwatermarkMsg)
	{
		this.lowwatermarkMsg = lowwatermarkMsg;
	}

	public String getLowwatermarkCrtTime()
	{
		return lowwatermarkCrtTime;
	}

	public void setLowwatermarkCrtTime(String lowwatermarkCrtTime)
	{
		this.lowwatermarkCrtTime = lowwatermarkCrtTime;
	}

	public String getHighwatermarkUpdateTime()
	{
		return highwatermarkUpdateTime;
	}

	public void setHighwatermarkUpdateTime(String highwatermarkUpdateTime)
	{
		this.highwatermarkUpdateTime = highwatermarkUpdateTime;
	}

	public String getHighwatermarkMsg()
	{
		return highwatermarkMsg;
	}

	public void setHighwatermarkMsg(String highwatermarkMsg)
	{
		this.highwatermarkMsg = highwatermarkMsg;
	}

	public String getHighwatermarkCrtTime()
	{
		return highwatermarkCrtTime;
	}

	public void setHighwatermarkCrtTime(String highwatermarkCrtTime)
	{
		this.highwatermarkCrtTime = highwatermarkCrtTime;
	}

	public String getStartupTime()
	{
		return startupTime;
	}

	public void setStartupTime(String startupTime)
	{
		this.startupTime = startupTime;
	}

	public String getElapsedSchTime()
	{
		return elapsedSchTime;
	}

	public void setElapsedSchTime(String elapsedSchTime)
	{
		this.elapsedSchTime = elapsedSchTime;
	}

}
