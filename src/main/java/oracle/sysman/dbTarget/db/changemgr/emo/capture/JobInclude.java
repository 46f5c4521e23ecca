/*
 * Job-page include for the capture wizard that relies entirely on the data preparation it
 * inherits.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.capture;

import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMJobInclude;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * ****************************************************************************
 * 

  Job page include for the capture wizard.
   
 * ****************************************************************************
 */
public class JobInclude extends CMJobInclude
{
	/**
	 * Delegates to the inherited preparation and returns its result.
	 */
	public boolean prepareData(PageInfo pageInfo)
	{
		return super.prepareData(pageInfo);
	}
}
