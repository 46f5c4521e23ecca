package oracle.sysman.emo.util.data;

/**
 * Constants used by the Monitor page.
 *
 */
public class MonitorSQLList {

  // SQLs
  public final static String GetJobsInfo =
        "SELECT job_name, owner_name, state " +
        "FROM dba_datapump_jobs " +
        "ORDER BY job_name";

}
