package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;
import oracle.sysman.util.jdbc.EMConnection;

public class DBRsrcplnPlanInitializer extends EMObjectInitializer
{
   // Singleton instance
   private static DBRsrcplnPlanInitializer s_instance = null;
   /**
    * This single helper is shared by every caller of the singleton, and initialize rebinds it to
    * each caller's connection.
    */
   private SQLVecHelper m_sqlHelper = new SQLVecHelper();

   /** Retrieves the singleton instance of this class.
    */
   public static DBRsrcplnPlanInitializer getInstance()
   {
      if (null == s_instance)
      {
         s_instance = new DBRsrcplnPlanInitializer();
      }
      return s_instance;
   }

   /** The constructor is protected to enforce the singleton pattern.
    */
   protected DBRsrcplnPlanInitializer()
   {
   }

   /** This method initializes all the attributes of the resource plan object.
    * The information is retrieved from the database instance.
    */
   public void initialize(Attributes attr, EMConnection conn)
      throws AdminObjectException
   {
      // Set up connection
      m_sqlHelper.setEMConnection(conn);
      // Safe casts
      RsrcplnAttributes OSAttr = (RsrcplnAttributes) attr;
      RsrcplnPlanAttributes rsrcplnPlanAttr = OSAttr.m_rsrcplnPlanAttributes;

      RsrcplnSQLPlanHelper helper = new RsrcplnSQLPlanHelper(conn);
      helper.setAttributes(attr);

      // General Initialization
      String sql=getGeneralInitializationSQL(conn);
      Vector params = new Vector();
      // The plan name is bound to a LIKE pattern, so any wildcard characters in it are matched as
      // patterns.
      params.addElement(OSAttr.name);
      helper.executeQuery(sql, params);

      // Refresh the directives based on existing data
      refreshSelDirectives(rsrcplnPlanAttr, conn);
      // The active flag depends on planName, which the general query has just filled in.
      refreshActivePlan(rsrcplnPlanAttr, conn);

      // Put back in the available values which aren't in SO
      rsrcplnPlanAttr.availDirectives = OSAttr.availDirectives;

      // reset member variables and variant SO values
      rsrcplnPlanAttr.reconcileDirectives();
   }

   /**
   * General Quesry to initialize attributes of UI
   */
   protected String getGeneralInitializationSQL(EMConnection conn)
   {
      return "SELECT plan, status, comments FROM sys.dba_rsrc_plans WHERE plan like ? AND (status <> 'PENDING' OR status IS NULL)";
   }

    /** This method refreshes the selected directives part of the resource plan
     * info, using the database as basis.
     */
   private void refreshSelDirectives(RsrcplnPlanAttributes rsrcplnPlanAttr, EMConnection conn)
   {
     // Set up general query parameters
     Vector params = new Vector();
     Vector result = null;
     params.addElement(rsrcplnPlanAttr.planName);

     // Switch on DB Version, check for Unlimited value
     boolean hasUnlimited = hasUnlimited(conn);
     // The three query forms select 12, 19 or 22 columns; the directive helper has to read the set
     // that matches the server version.
     boolean dbVerPre901 = (getDbVersionPre901(conn));
     boolean dbVer10Plus = !(getDbVersionPre10(conn));
     String sql = "SELECT group_or_subplan, type, cpu_p1, cpu_p2, cpu_p3, cpu_p4, cpu_p5, cpu_p6, cpu_p7, cpu_p8, parallel_degree_limit_p1, comments, active_sess_pool_p1, queueing_p1, switch_group, switch_time, switch_estimate, max_est_exec_time, undo_pool FROM sys.dba_rsrc_plan_directives WHERE plan = ? AND (status <> 'PENDING' OR status IS NULL)";

     if (dbVerPre901)
     {
       sql = "SELECT group_or_subplan, type, cpu_p1, cpu_p2, cpu_p3, cpu_p4, cpu_p5, cpu_p6, cpu_p7, cpu_p8, parallel_degree_limit_p1, comments FROM sys.dba_rsrc_plan_directives WHERE plan = ? AND (status <> 'PENDING' OR status IS NULL)";
     }
     else if (dbVer10Plus)
     {
       sql = "SELECT group_or_subplan, type, cpu_p1, cpu_p2, cpu_p3, cpu_p4, cpu_p5, cpu_p6, cpu_p7, cpu_p8, parallel_degree_limit_p1, comments, active_sess_pool_p1, queueing_p1, switch_group, switch_time, switch_estimate, max_est_exec_time, undo_pool, max_idle_time, max_idle_blocker_time, switch_time_in_call FROM sys.dba_rsrc_plan_directives WHERE plan = ? AND (status <> 'PENDING' OR status IS NULL)";
     }

     RsrcplnSQLDirectiveHelper directiveHelper = new RsrcplnSQLDirectiveHelper(conn, rsrcplnPlanAttr.planName,
                                                            rsrcplnPlanAttr.selDirectives,
                                                            hasUnlimited);
     result= (Vector)directiveHelper.executeQuery(sql, params);

     // After the query, the result is passed through forceOtherGroups, which works on the vector
     // returned here.
     result = RsrcplnDirectiveAttributes.forceOtherGroups
       (result, rsrcplnPlanAttr.planName,
       hasUnlimited);

     rsrcplnPlanAttr.selDirectives = result;

     // Now lookup all the plans and do a String compare on the plan name
     SQLVecHelper sqlHelper = new SQLVecHelper(conn);
     result = (Vector)sqlHelper.executeQuery("SELECT plan FROM sys.dba_rsrc_plans WHERE (status <> 'PENDING' OR status IS NULL)", null);

     Enumeration e = rsrcplnPlanAttr.selDirectives.elements();
     while (e.hasMoreElements())
     {
       RsrcplnDirectiveAttributes curr = (RsrcplnDirectiveAttributes)e.nextElement();
       // A directive target is marked as a plan when its name matches a non-pending plan name
       // exactly, including case.
       curr.setIsPlan(result.contains(curr.group_or_subplan));
     }

     // sort by name
     StringComparator sc = new StringComparator(0);
     // The directives are sorted by their first field (the group or subplan name) so the display
     // order is stable.
     Collections.sort(rsrcplnPlanAttr.selDirectives, sc);
   }

   /** Retrieve the SQL Query to Search the DB for the active plan */
   private String getActivePlanSQL(EMConnection conn)
   {
     /* If its a pre 10g Database, slightly different Query*/
     String sql = "SELECT upper(name) value FROM v$rsrc_plan WHERE is_top_plan='TRUE' AND rownum <= 1 ";

     // Mirrors RsrcmonSQLList: releases before 10g read the active plan from the plan parameter.
     if (getDbVersionPre10(conn))
     {
       sql = "SELECT upper(value) value FROM v$parameter WHERE name = 'resource_manager_plan' AND rownum <= 1 ";
     }

     return sql;
   }


    /**
     * This method refreshes the active plan in the resource plan info.
     */
    protected void refreshActivePlan(RsrcplnPlanAttributes rsrcplnPlanAttr,
                                    EMConnection conn)
         throws AdminObjectException
    {
      String sql = getActivePlanSQL(conn);
      SQLVecHelper sqlHelper = new SQLVecHelper(conn);
      // With no result row, the active plan name is treated as empty, so no plan matches and
      // activated stays false.
      String planName = "";
      Vector result = (Vector)sqlHelper.executeQuery(sql, null);
      if (0 < result.size())
      {
         planName = (String) result.firstElement();
      }
      // default to false
      rsrcplnPlanAttr.activated = false;
      // Check for null pointers
      if (null != planName)
      {
        // The query upper-cases the active plan name, so this match holds only when planName is
        // stored in upper case.
        rsrcplnPlanAttr.activated = planName.equals(rsrcplnPlanAttr.planName);
      }
    }

    /** 9.2 and later allow UNLIMITED */
    public boolean hasUnlimited(EMConnection conn)
    {
      return !(getDbVersionPre92(conn));
    }
    public boolean getDbVersionPre92(EMConnection conn)
    {
      // The version bounds are compared using EMConnection.isVersionEqualOrHigher on the dotted
      // version strings.
      return !conn.isVersionEqualOrHigher("9.2.0.1.0");
    }
    public boolean getDbVersionPre901(EMConnection conn)
    {
      return !conn.isVersionEqualOrHigher("9.0.1");
    }
    public boolean getDbVersionPre10(EMConnection conn)
    {
      return !conn.isVersionEqualOrHigher("10.0.0");
    }
    public boolean getDbVersionPre102(EMConnection conn)
    {
      return !conn.isVersionEqualOrHigher("10.2.0");
    }

}
