/*
 * Adds no page-data logic of its own: prepareData returns the boolean from the inherited
 * CMJobInclude.prepareData unchanged.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.compare;

import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMJobInclude;
import oracle.sysman.emSDK.svlt.PageInfo;

public class JobInclude extends CMJobInclude{

  public boolean prepareData(PageInfo pageInfo){
    boolean shouldForward = false;
    shouldForward = super.prepareData(pageInfo);
    return shouldForward;
  }

} // End of class
