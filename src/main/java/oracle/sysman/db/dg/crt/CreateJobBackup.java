/*
 * Runs a backup-only variant of standby creation: no broker configuration is built. Page 1
 * validates the primary and warns about supplemental logging. Pages 2 and 3 validate the clone
 * settings, with page 3 first applying destination defaults and clone attributes. addConfig
 * enables supplemental logging on the primary and then submits the clone job.
 */
package oracle.sysman.db.dg.crt;

import java.sql.SQLException;
import java.util.Hashtable;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;

public class CreateJobBackup extends CreateJob
{


	public CreateJobBackup( CreateBean createBean)
	{
		super(createBean);
	} 


	protected boolean isBackupOnly()
	{
		return true;
	}

	public String validatePage1() throws VxxStandbyException, SQLException
	{
		getPrmyInfo();
		// The primary info is loaded before validation, and credentials are initialized after it.
		// The supplemental-logging warning is always set and the page returns null.
		validatePrimary();
		createBean.initCreds();
		String wMsg = StandbyUtil.getMessage("BU_ONLY_SUPPLEMENTAL_LOG_WARN",m_DGBundle);
		StandbyUtil.setWarning(createBean.getPageInfo().getServletRequest(),wMsg);
		return null;
	}


	public String validatePage2() throws VxxStandbyException, SQLException
	{
		return validateClone(); 
	}

	/**
	 *   Page 3 applies the destination properties and validates the clone settings.
	 */
	public String validatePage3() throws VxxStandbyException, SQLException
	{
		Hashtable errors = new Hashtable();
		// Destination defaults are applied and checkErrors gets the collected errors before the
		// clone attributes are taken and validated.
		createBean.setDefaultBeanProperties( errors, "destination");
		StandbyUtil.checkErrors( errors);
		setCloneAttributes();
		return validateClone(); 
	}


	public String getSummaryIntro()
	{
		return StandbyUtil.getMessage("ADD_DRWIZ_SUMMARY_PAGE_INTRO_BU_ONLY",
				new Object[]{"<b>"+createBean.getJobName()+"</b>"}, m_DGBundle);
	}


	public void submitJob() throws VxxStandbyException, SQLException, Exception
	{
		cloneObj = new DGCloneObject( cloneAttr, this);
		cloneObj.submitDBCloneJob();
		// The job is marked submitted only after submitDBCloneJob returns, then the progress count
		// is raised.
		jobSubmitted=true;
		incrProcess();

	}

	public void addConfig() throws VxxStandbyException, SQLException, Exception
	{

		//1. enable supplemental logging on the primary
		suppLog( prmySess);

		//2. Submit the clone job
		submitJob();

		doneProcess();
	}


	protected CreateProcBean getProcBean()
	{
		return new CreateProcBeanBackup (m_DGBundle, createBean.getPageInfo(), this);
	}

	public String getClonePurpose()
	{
		return CreateJob.ALL_STANDBY;
	}
}
