package oracle.sysman.emo.util.rec.bkpmgt;

import java.util.Locale;

import oracle.sysman.emo.util.rec.RmanObject;

/** root object of DB Maintenance bean representation.
*/
public class BkpMgmtObject extends RmanObject implements Cloneable
{

	// members
	// ---------------------------------------------------------------------------------
	protected BkpMgmtBaseBean  m_dbJobs; // bean for a list of backup jobs
	/**
	 * The fields are held as the base type, and the getters cast them back. The setters accept
	 * only the specific types, so the casts cannot fail.
	 */
	protected BkpMgmtBaseBean  m_jobDetails;  // bean for job details
	protected BkpMgmtBaseBean  m_jobReport; // bean for job report

	// constructor
	// ---------------------------------------------------------------------------------
	public  BkpMgmtObject(
	  Locale  locale)
	{
		// All three beans start null and are attached later; for example, the BkpMgmtJobDetails
		// constructor registers itself through setJobDetails.
		m_dbJobs  = null;
		m_jobDetails = null;
		m_jobReport  = null;
		setLocale(locale);
	}

	// getters/setters
	// ---------------------------------------------------------------------------------
	/**
	*  Assign to DB Jobs.
	*  @param  dbJobs    the new bean for DB Jobs
	*/
	public void  setDBJobs(BkpMgmtDBJobs dbJobs)
	{
		m_dbJobs = dbJobs;
	}

	/**
	*  Retrieve the DB Jobs bean.
	*  @return the DB Jobs bean
	*/
	public BkpMgmtDBJobs  getDBJobs()
	{
		// Returns null until setDBJobs is called.
		return (BkpMgmtDBJobs) m_dbJobs;
	}

	/**
	* get the backup job details
	*/
	public BkpMgmtJobDetails  getJobDetails()
	{
		return (BkpMgmtJobDetails) m_jobDetails;
	}

	/**
	*  set the backup job details
	*  @param  jobDetails the job details bean
	*/
	public void  setJobDetails(BkpMgmtJobDetails jobDetails)
	{
		m_jobDetails = jobDetails;
	}

	/**
	*  get the job report
	*  @return the job report bean
	*/
	public BkpMgmtReport  getJobReport()
	{
		return (BkpMgmtReport) m_jobReport;
	}

	/**
	*  set the job report
	*  @param  jobReport the report bean to set
	*/
	public void  setJobReport(BkpMgmtReport jobReport)
	{
		m_jobReport = jobReport;
	}
} // class BkpMgmtObject
