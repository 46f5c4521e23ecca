/*
 * Holds the path strings for the storage advisor pages under /database/stgAdv, which cover the
 * problem views, configuration, adding tablespaces and granting privileges.
 */
package oracle.sysman.db.util.stgAdv;

public class StgAdvPages
{
  public static final String PERFORMANCE_PROBLEMS_PAGE =
    "/database/stgAdv/perfProblems";
  public static final String PERFORMANCE_PROBLEMS_TBSP_PAGE =
    "/database/stgAdv/perfProblemsTbsp";
  public static final String PERF_CONFIG_PAGE =
    "/database/stgAdv/perfConfig";
  public static final String ADD_TABLESPACE_PAGE =
    "/database/stgAdv/addTablespaces";
  public static final String GRANT_PRIVS_PAGE =
    "/database/stgAdv/grantPrivs";
  public static final String CONFIG_PATH =
    "/database/stgAdv/config";
  public static final String PROBLEMS_PATH =
    "/database/stgAdv/problems";
}
