package oracle.sysman.emo.perf.bean.instAct;

/**
 * SQL strings for the Instance Activity pages.
 */
public class InstanceActivitySQLList
{
   // ************************* SQL Strings *************************
  // All Statistic Names
  public static final String AllStatNames =
  "SELECT name FROM v$sysstat";

}
