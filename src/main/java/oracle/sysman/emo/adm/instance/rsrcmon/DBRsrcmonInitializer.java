/*
 * Loads resource manager monitor data into an RsrcmonAttributes: the sorted available plans, the
 * active top plan and per-consumer-group statistics. Each is read with its own query on the given
 * connection. initialize runs the three refreshes in sequence, and each replaces its own fields. A
 * single shared instance is created lazily by getInstance.
 */
package oracle.sysman.emo.adm.instance.rsrcmon;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;
import oracle.sysman.util.jdbc.EMConnection;

public class DBRsrcmonInitializer extends EMObjectInitializer 
{
  private static DBRsrcmonInitializer s_instance = null;

  public static DBRsrcmonInitializer getInstance() 
  {
    if (s_instance == null) 
    { s_instance = new DBRsrcmonInitializer(); }
    return s_instance;
  }

  private DBRsrcmonInitializer() {}

  public void initialize(Attributes attr, EMConnection emc) throws AdminObjectException
  {
    RsrcmonAttributes rsrcmonAttr = (RsrcmonAttributes) attr;
    refreshAvailPlans(rsrcmonAttr, emc);
    refreshActivePlan(rsrcmonAttr, emc);
    refreshPlanStatistics(rsrcmonAttr, emc);
  }


  // SQL FOR GETTING ACTIVE PLAN

  private String getActivePlanSQL(EMConnection emc)
  {
    // From version 10.0.0 the active plan is the top plan in v$rsrc_plan; before that, it is read
    // from the resource_manager_plan parameter. Both queries upper-case the name and keep at most
    // one row.
    String retStr = "SELECT upper(name) value FROM v$rsrc_plan WHERE is_top_plan='TRUE' AND rownum <= 1 ";

    if ( getDbVersionPre10(emc) )
    {
      retStr = "SELECT upper(value) value FROM v$parameter WHERE name = 'resource_manager_plan' AND rownum <= 1 ";
    }
    return retStr;
  }

  private void refreshActivePlan(RsrcmonAttributes rsrcmonAttr, EMConnection emc)
  {
    String sqlString = getActivePlanSQL(emc);

    SQLVecHelper sqlHlpr = new SQLVecHelper(emc);
    Vector rowVec = (Vector) sqlHlpr.executeQuery(sqlString,null);

    // The flag is reset first, so an empty result leaves no active plan, while activePlan keeps
    // its previous value.
    rsrcmonAttr.hasActivePlan = false;
    if (0 != rowVec.size())
    {
      rsrcmonAttr.activePlan = (String) rowVec.firstElement();
      // A null value in the first row also counts as no active plan.
      rsrcmonAttr.hasActivePlan = (null != rsrcmonAttr.activePlan);
    }
  }
  
  private void refreshAvailPlans(RsrcmonAttributes rsrcmonAttr, EMConnection emc)
  {
    // Pending plans are left out, and a plan whose status is NULL is kept.
    String sqlString = "SELECT plan FROM sys.dba_rsrc_plans WHERE (status <> 'PENDING' OR status IS NULL)";

    SQLVecHelper sqlHlpr = new SQLVecHelper(emc);
    Vector plansVec = (Vector) sqlHlpr.executeQuery(sqlString,null);

    // Sort the plans alphabetically.  Case insensitive order.
    Collections.sort(plansVec, String.CASE_INSENSITIVE_ORDER);

    // The attributes receive a copy of the sorted vector, not the helper's own result.
    rsrcmonAttr.availPlans = (Vector) plansVec.clone();
  }

  private void refreshPlanStatistics(RsrcmonAttributes rsrcmonAttr, EMConnection emc)
  {
    String sqlString = "SELECT name, active_sessions, execution_waiters, " +
                            "requests, cpu_wait_time, cpu_waits, consumed_cpu_time, yields " +
                            "FROM v$rsrc_consumer_group";

    RsrcmonSQLMonitorHelper sqlHlpr = new RsrcmonSQLMonitorHelper(emc);
    // Each row is built by RsrcmonSQLMonitorHelper, and the sorted vector is stored as returned,
    // without a copy.
    Vector statisticsVec = (Vector) sqlHlpr.executeQuery(sqlString,null);

    // Sort the statistics by consumer group name
    StringComparator cc = new StringComparator(RsrcmonMonitorAttributes.CONSUMER_GROUP);
    Collections.sort(statisticsVec,cc);

    rsrcmonAttr.planStatistics = statisticsVec;
  }

  private boolean getDbVersionPre10(EMConnection emc)
  {
    // True for any version below 10.0.0, as judged by isVersionEqualOrHigher.
    return !(emc.isVersionEqualOrHigher("10.0.0"));
  }
}
