/*
 * Page names of the job create, schedule and access pages; the create and schedule names match
 * entries in PageData.
 */
package oracle.sysman.db.util.rman;

import oracle.sysman.eml.PageNames;


public interface RmanPageNames extends PageNames
{
  public static final String JOBS_CREATE_DEF_PAGE = "database/rman/jobCreateDef";

  public static final String JOBS_SCHEDULE_DEF_PAGE = "database/rman/jobScheduleDef";

  public static final String JOB_ACCESS_PAGE =
    "database/rman/accessPage";
  public static final String JOB_ADD_ACCESS_PAGE =
    "database/rman/addAccessPage";

}
