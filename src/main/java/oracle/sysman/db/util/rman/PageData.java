/*
 * Fixed table linking each job page name to its help topic and the request parameters it needs,
 * read by JobsEventHandler through getPageData. Lookup is a linear scan by exact name, and null or
 * an unlisted name yields null. The fields are package-visible, so only code in this package reads
 * them.
 */
package oracle.sysman.db.util.rman;

public class PageData
{
	private PageData(String pageName, String helpTopic, String[] reqParams)
	{
		m_pageName = pageName;
		m_helpTopic = helpTopic;
		m_requiredParams = reqParams;
	}

	String m_pageName = null;
	String m_helpTopic = null;
	String[] m_requiredParams = null;

	public static PageData getPageData(String name)
	{
		if(name != null)
		{
			// Returns the first entry whose name matches exactly.
			for(int i = 0; i < m_pageData.length; ++i)
			{
				if(m_pageData[i].m_pageName.equals(name))
					return m_pageData[i];
			}
		}
		return null;
	}

	/**
	 * These arrays must stay declared above m_pageData; static initializers run in order, and
	 * moved below, the table would hold nulls for them.
	 */
	private static String[] summaryParams = {"execId"};
	private static String[] stepParams = {"jobName","execId", "stepID", "stepName"};
	private static String[] commandBlockParams = {"jobName","execId","stepID","stepName", "commandBlockID", "showStepsets"};
	private static String[] createParams = {"jobType"};

	/**
	 * Entries with null required parameters are not checked for parameters; the create and
	 * schedule pages share one array.
	 */
	private static PageData[] m_pageData = {
		new PageData("jobs/jobsTable", "oemjobs_cs_jobs", null),
		new PageData("jobs/em2go/jobsTable", "oemjobs_cs_jobs", null),
		new PageData("jobs/em2go/results", "oemjobs_cs_summary", summaryParams),
		new PageData("jobs/results", "oemjobs_cs_summary", summaryParams),
		new PageData("jobs/stepLog", "oemjobs_cs_stepname", stepParams),
		new PageData("jobs/commandBlock", "oemjobs_cs_command_block", commandBlockParams),
		new PageData("database/rman/jobCreateDef", "oemjobs_cs_create_job", createParams),
		new PageData("database/rman/jobScheduleDef", "oemjobs_cs_create_schedule", createParams),
		new PageData("jobs/runDetails", "oemjobs_cs_job_run_details", null),
		new PageData("database/rman/accessPage", "oemjobs_cs_create_job_access", null),
		new PageData("database/rman/addAccessPage", "oemjobs_cs_create_job_add_administrators_and_roles", null)
	};
}
