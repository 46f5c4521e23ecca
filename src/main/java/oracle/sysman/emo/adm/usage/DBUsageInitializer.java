/*
 * Fills a UsageAttributes object with two result sets read from the database dictionary views:
 * feature usage statistics and high-water-mark statistics for the connected database's DBID.
 * initialize casts the attributes, then runs the two refresh methods in turn. Each refresh builds
 * a SQL string, binds the DBID as a string, runs the query through a row helper and stores the
 * returned Vector on the attributes, replacing the earlier one. The single shared instance comes
 * from getInstance.
 */
package oracle.sysman.emo.adm.usage;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

//------------------------------------------------------------------
/**
 * This class is used to initialize the DBUsage component.
 **/
//------------------------------------------------------------------
public class
  DBUsageInitializer
  extends EMObjectInitializer
{
  private static DBUsageInitializer s_instance = null;

  public static DBUsageInitializer getInstance()
  {
    if ( s_instance == null )
      s_instance = new DBUsageInitializer();
    return s_instance;
  }

  private DBUsageInitializer()
  {}

  public void initialize(Attributes attrs,
                          EMConnection emConnection)
    throws AdminObjectException
  {
    UsageAttributes usageAttributes = (UsageAttributes)attrs;

    refreshFeatureUsageStatistics(usageAttributes, emConnection);

    refreshHighWaterMarks(usageAttributes, emConnection);
  }

  private void refreshFeatureUsageStatistics(UsageAttributes usageAttrs,
                                             EMConnection emConn)
  {
    String query;

    // Adding a number to an Oracle date adds days, so sample_interval in seconds is divided by
    // 86400; an interval of 604800 puts next_sample_date 7 days after last_sample_date. Sorting by
    // version descending puts a highest-version row first, and that is the row UsageAttributes
    // reads for its sample dates.
    query =
      "SELECT a.name name, a.currently_used currently_used, a.detected_usages detected_usages, " +
      "a.total_samples total_samples, a.first_usage_date first_usage_date, " +
      "a.last_usage_date last_usage_date, a.version version, a.description description, " +
      "a.aux_count aux_count, a.feature_info feature_info, a.last_sample_date last_sample_date, " +
      "a.last_sample_date + (a.sample_interval / 86400) next_sample_date, " +
      "a.last_sample_period last_sample_period " +
      "FROM ( select * from dba_feature_usage_statistics where  dbid = ? ) a " +
      "ORDER BY version DESC, name";

    Vector bindVec = new Vector(); // bind values

    try
    {
      // If the DBID cannot be read, the SQLException is swallowed, the bind vector stays empty and
      // the query still runs.
      long dbid = emConn.getDBID();
      bindVec.addElement(new String(Long.toString(dbid)));
    }
    catch (SQLException ex) {}

    usageAttrs.featureUsageStatistics =
        (Vector)new UsageSQLFeatureUsageHelper(emConn).executeQuery(query,
                                                                    bindVec);
  }

  private void refreshHighWaterMarks(UsageAttributes usageAttrs,
                                     EMConnection emConn)
  {
    String query;

    query = "SELECT description, highwater, last_value, version FROM dba_high_water_mark_statistics " +
      "WHERE dbid = ? ORDER BY 1";

    Vector bindVec = new Vector(); // bind values

    try
    {
      long dbid = emConn.getDBID();
      bindVec.addElement(new String(Long.toString(dbid)));
    }
    catch (SQLException ex)
    {
      // Can't get the DBID
    }

    usageAttrs.highWaterMarks =
        (Vector)new UsageSQLHighWaterHelper(emConn).executeQuery(query,
                                                                 bindVec);
  }
}
