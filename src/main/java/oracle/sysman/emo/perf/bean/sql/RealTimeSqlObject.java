/*
 * Loads real-time data for one SQL cursor into its SqlEntity. The statement text and command type
 * come from the SESSION_SQL metric. The plan tree comes from the EXPLAIN_PLAN metric or, failing
 * that, from explaining the statement directly. The instance methods call the static loaders and
 * record progress with setInitialized flags: the plan step first makes sure text (flag 1) and
 * statistics (flag 4) are loaded, then marks flag 2. With connection feature 0 enabled, lookups
 * key on the SQL signature and plan hash value, otherwise on hash value, address and child number.
 * HistoricalSqlObject is the fallback for text when m_bSWRF is set and for the plan when feature 0
 * is on.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.perf.bean.sql.plan.FeatureDeterminant;
import oracle.sysman.emo.perf.bean.sql.plan.SqlCollectionUtils;
import oracle.sysman.emo.perf.bean.sql.plan.SqlPlanStepEntity;
import oracle.sysman.emo.perf.metric.rt.DbExplainPlan;
import oracle.sysman.emo.perf.metric.rt.DbExplainPlanContext;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * The class <code>RealTimeSqlObject</code> is the Java Bean classe responsible
 * for gathering real-time data on a particular SQL cursor
 */
public class RealTimeSqlObject extends SqlObject
{
  // ******************************************************************************
  // CONSTRUCTORS and INITIALIZATION SECTION
  // ******************************************************************************

  public RealTimeSqlObject()
  {
    super.setAutoRefreshed(true);
  }

  // ******************************************************************************
  // PROTECTED METHODS
  // ******************************************************************************

  protected void initSqlText(EMConnection conn) throws Exception
  {
    // Alias of m_sql; the static loader fills this same entity in place, so the text is read back
    // from it afterwards.
    SqlEntity sqlObj = m_sql;

    // -- first assume that no SQL text was found --
    setSqlTextFound(false);

    // -- get the SQL text from the cache --
	initSqlText(conn, sqlObj, getTargetName(),
                getTargetType(),  getBajaContext() ) ;

    // The static loader writes text only when the metric returns a row, so a null or empty string
    // here counts as no live text found.
    String sqlText = sqlObj.getSqlText();
    if ( (null != sqlText) && (sqlText.length() > 0) )
    {
      setSqlTextFound(true);
    }
    else if (m_bSWRF)
    {
      // Second source, tried only when m_bSWRF is set; the found flag is raised only if this
      // lookup yields non-empty text.
      HistoricalSqlObject.initSqlText10i(conn, sqlObj);
      sqlText = sqlObj.getSqlText();
      if ( (null != sqlText) && (sqlText.length() > 0) )
      {
        setSqlTextFound(true);
      }
    }

    // Flag 1 is set even when nothing was found, so initExplainPlan will not repeat the lookup;
    // the outcome lives separately in the found flag.
    setInitialized(1);
  }

  protected void initExplainPlan(EMConnection conn) throws Exception
  {
    // Text and statistics are loaded first because the static plan loader reads the entity's SQL
    // text and, with feature 0, its plan hash value.
    if (! isInitialized(1) )
    {
      initSqlText(conn);
    }

    if (! isInitialized(4) )
    {
      initStatistics(conn);
    }

    boolean supports11i = conn.isFeatureEnabled(0);
    // get the explain plan for the entity from cache
    if ( (!supports11i) || (supports11i && (m_sql.getPlanHashValue() > 0)) )
    {
      // Skipped only when feature 0 is on and the plan hash value is 0 or negative; the condition
      // reduces to !supports11i || planHashValue > 0.
      initExplainPlan(conn, m_sql, getTargetName(), getTargetType(), getBajaContext());
    }

    if ( supports11i && (null == m_sql.getPlan()) )
    {
      // With feature 0 on, any outcome that left no plan root, including the skipped case above,
      // falls back to the historical plan.
      HistoricalSqlObject.initExplainPlan(conn, m_sql, null);
    }

    // Flag 2 is set whether or not a plan was built; m_sql.getPlan() stays null when none was
    // found.
    setInitialized(2);
  }

  // ******************************************************************************
  // PACKAGE METHODS
  // ******************************************************************************

  static void initSqlText(EMConnection conn, SqlEntity p_sqlObj,
                          String p_targetName, String p_targetType,
                          OurBajaContext p_compCxt)
                          throws Exception
  {
    ValueRow row = null;
    int columnCount = -1;
    String address = p_sqlObj.getAddress();
    String key = p_sqlObj.getHashValue();
    String signature = p_sqlObj.getSignature();
    Object bindValues = null;

    // -- 1. resolve the bind values --
    // -- if the feature is enabled filter on the full SQL signature --
    // -- otherwise filter by hash value and address --
    // -- or by hash value alone when there is no address --
    if ( conn.isFeatureEnabled(0) && (null != signature) )
    {
      // Reached only with a non-null signature; with feature 0 on but no signature, the else
      // branch filters by hash value instead.
      bindValues = signature;
    }
    else
    {
      // A bare String when only the hash value is known, otherwise a String[] holding hash value
      // then address, in that order.
      bindValues = (null == address) ? ((Object) key) : ((Object) new String[]{key, address});
    }

    // A null result, null rows or an empty row set leave the entity's text and command type
    // unchanged.
    MetricResult result = DBUtil.getMetricResult(p_compCxt.getServletRequest(),
                                                 p_targetName, p_targetType,
                                                 "SESSION_SQL", bindValues);

    if (null != result)
    {
      Vector groups = result.getValueRows();

      if (null != groups)
      {
        if (groups.size() >0 )
        {
          // just take the first row.
          row = (ValueRow) groups.elementAt(0);
          if ( (null != row ) )
          {
            p_sqlObj.setSqlText(row.getValue("sqlText"));
            // The command type is read as a number and truncated to int.
            p_sqlObj.setCommandType((int)row.getNumValue("sqlCommand"));
          }
        }
      }
    }
  }

  /**
   * Explains the statement directly through FeatureDeterminant and SqlCollectionUtils and returns
   * the plan in the same MetricResult form as the metric lookup. The entity's address, hash value,
   * child number, text and parsing schema are passed as settings.
   */
  private static MetricResult executePlan(EMConnection con, SqlEntity sqlObj)
                                          throws Exception
  {
    Properties settings = new Properties();
    Connection conn = null;
    FeatureDeterminant fDeterminant = null;

    DbExplainPlan.addSetting(settings, "Address", sqlObj.getAddress());
    DbExplainPlan.addSetting(settings, "HashValue", sqlObj.getHashValue());
    int cnum = sqlObj.getChildNumber();

    // A negative child number means none is known, so that setting is left out.
    if (cnum >= 0)
    {
      DbExplainPlan.addSetting(settings, "ChildNumber",
                               new Integer(cnum).toString());
    }
    DbExplainPlan.addSetting(settings, "SqlText", sqlObj.getSqlText());
    DbExplainPlan.addSetting(settings, "ParsingSchema",
                             sqlObj.getParsingSchema());

    conn = con;

    try
    {
      // Autocommit is off while the explain runs; the finally block disposes the determinant and
      // switches autocommit back on even when explaining throws.
      conn.setAutoCommit(false);

      fDeterminant = new FeatureDeterminant(settings, conn);
      return DbExplainPlan.getExplainPlanData( SqlCollectionUtils.explainSql(fDeterminant) );
    }
    finally
    {
      if(fDeterminant != null)
      { fDeterminant.dispose(); }

      if (conn != null)
      { conn.setAutoCommit(true); }
    }
  }

  /**
   * Fills p_sqlObj's plan tree in three steps. It picks a lookup context and queries EXPLAIN_PLAN,
   * explains directly on 8.0 or later when that gives nothing, then turns each returned row into a
   * SqlPlanStepEntity linked to its parent.
   */
  private static void initExplainPlan(EMConnection con, SqlEntity p_sqlObj,
                                     String p_targetName, String p_targetType,
                                     OurBajaContext p_compCxt)
                                     throws Exception
  {

    MetricResult result = null;
    Vector groups = null;
    int id = -1;
    ValueRow vr = null;
    boolean supports11i = con.isFeatureEnabled(0);
    boolean supports90  = con.isVersionEqualOrHigher("9.0");
    boolean supports80  = con.isVersionEqualOrHigher("8.0");
    DbExplainPlanContext dbExplainCxt = null;
    if (supports11i)
    {
      // -- use the signature and the plan hash value --
      if (p_sqlObj.getPlanHashValue() <= 0)
      {
        // With feature 0 on and no positive plan hash value, nothing is looked up, and the
        // direct-explain fallback below is skipped too.
        return;
      }

      dbExplainCxt = new DbExplainPlanContext(p_sqlObj.getSignature(),
                                              p_sqlObj.getPlanHashValue());
    }
    else if (null != p_sqlObj.getSqlText())
    {
      // Without feature 0 the context needs SQL text; with no text it stays null, no metric is
      // queried, and only the 8.0 fallback can produce a plan.
      dbExplainCxt = new DbExplainPlanContext(p_sqlObj.getAddress(),
                                              p_sqlObj.getHashValue(),
                                              p_sqlObj.getChildNumber(),
                                              p_sqlObj.getSqlText(),
                                              p_sqlObj.getParsingSchema(),
                                              supports90);
    }
    if (null != dbExplainCxt)
    {
      result = DBUtil.getMetricResult(p_compCxt.getServletRequest(), p_targetName,
                                      p_targetType, "EXPLAIN_PLAN",
                                      dbExplainCxt);
    }
    // Fall back to explaining the statement directly on 8.0 and higher
    if (null == result && supports80)
    {
      result = executePlan(con, p_sqlObj);
    }
    if (null != result)
    {
      groups = result.getValueRows();
      // -- step through the plan until we are done --
      if (null != groups)
      {
        int count = groups.size();
        ArrayList planSteps = null;

        // Indexed by step id, so parentId serves directly as an index. Each parent row must come
        // before its children, or get returns a null stub, or throws when parentId is past the
        // list end.
        planSteps = new ArrayList(count);
        for (int j = 0; j < count; j++)
        {
          SqlPlanStepEntity actualPlanStepEntity = null;
          vr = (ValueRow)groups.elementAt(j);
          if (null != vr)
          {
            id = (int)vr.getNumValue("id");
            String operation = vr.getValue("operation");
            int parentId = -1;
            if (0 == id)
            {
              // -- create the top root sql step --
              actualPlanStepEntity = new SqlPlanStepEntity(p_sqlObj, id, operation);
              p_sqlObj.setPlan(actualPlanStepEntity);
              // Data source 1 is recorded whenever a root step is built, whether the rows came
              // from the metric or from executePlan.
              p_sqlObj.setPlanDataSource(1);
            }
            else
            {
              parentId = (int)vr.getNumValue("parentId");
              SqlPlanStepEntity parentObject = (SqlPlanStepEntity)planSteps.get(parentId);
              // This should be the parent entity
              actualPlanStepEntity = new SqlPlanStepEntity(p_sqlObj, parentObject, id, operation);
            }

            actualPlanStepEntity.setOptions(vr.getValue("options"));
            actualPlanStepEntity.setCost((long)vr.getNumValue("cost"));
            actualPlanStepEntity.setCardinality((long)vr.getNumValue("cardinality"));
            actualPlanStepEntity.setBytes((long)vr.getNumValue("bytes"));
            actualPlanStepEntity.setObjectOwner(vr.getValue("objectOwner"));
            actualPlanStepEntity.setObjectName(vr.getValue("objectName"));
            actualPlanStepEntity.setOptimizer(vr.getValue("optimizer"));
            actualPlanStepEntity.setObjectNode(vr.getValue("objectNode"));
            actualPlanStepEntity.setObjectType(vr.getValue("objectType"));
            actualPlanStepEntity.setCpuCost((long)vr.getNumValue("cpuCost"));
            actualPlanStepEntity.setIoCost((long)vr.getNumValue("ioCost"));
            actualPlanStepEntity.setTime((long)vr.getNumValue("time"));


            // The list is padded with null stubs so the step lands at index id. Example: size 2,
            // id 4 → the loop adds nulls at 2 and 3, then the step goes at 4.
            int count2 = planSteps.size();
            if (id >= count2)
            {
              while (count2++ < id)
              {
                // -- create stub entries that will be populated later --
                planSteps.add(null);
              }

              // -- add the new entry to the arraylist --
              planSteps.add(actualPlanStepEntity);
            }
            else
            {
              // An id below the list size replaces the stub or earlier entry already at that
              // index.
              planSteps.set(id, actualPlanStepEntity);
            }
          }
        }
      }
    }
  }

  /**
   * Builds the tuning link from the signature and plan hash value. A value of 0 or more is passed
   * as text (0 → "0"); a negative one is passed as null.
   */
  public String getSqlTuningUrl(String eventHandler)
  {
    SqlEntity sqlObj = this.getSqlEntityObject();
    String planHashValue = null;

    if(sqlObj.getPlanHashValue() >= 0)
    {
      planHashValue = "" + sqlObj.getPlanHashValue();
    }

    return LinkingUtil.getSqlTuningOneStmtURL(getContextPath(), 
                             this.getTargetName(), this.getTargetType(), 
                             sqlObj.getSignature(), 
                             planHashValue, eventHandler);
  }
}
