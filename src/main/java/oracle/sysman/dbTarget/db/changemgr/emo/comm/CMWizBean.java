/*
 * Abstract base for change-management wizard beans. It holds the state that is shared across
 * wizard steps: the new name and description, the grant flag, the scope selection, the schedule,
 * the credentials, and the request and context. It also offers validation helpers that subclasses
 * call with a repository connection. The name, source-baseline and source-database checks each run
 * one query or PL/SQL call and turn any SQLException into false, so a failed lookup reads as
 * invalid input. The scope check writes a localized heading and message into the caller's errInfo
 * table and returns false at the first problem it finds.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Implements CMValidate. Subclasses supply the GUID, version, current step value and a connection
 * through the four abstract methods.
 */
public abstract class CMWizBean implements CMValidate
{
  protected HttpServletRequest m_request;
  protected ServletContext     m_context;
  protected Locale             m_locale;

  /**
   * Owner name bound into the name and baseline lookups. It is trimmed there, so it must be
   * non-null before nameValidated or sourceBaselineValidated runs.
   */
  protected String             m_emUser;
  /**
   * Name and description start as empty strings, so the getters return "" rather than null before
   * anything is entered; nameValidated still rejects a blank name.
   */
  protected String             m_newName               = "";
  protected String             m_newDescription        = "";
  protected String             m_titleStr;
  protected String             m_guid;
  protected String             m_specGuid;
  protected boolean            m_isCreateLike          = false;
  protected boolean            m_grant                 = false;
  protected SpecifyScope       m_specifyScope;
  protected ScheduleBean       m_scheduleBean;
  protected CMCreds            m_cmCreds;
  protected String             m_console               = "/console";
  protected boolean            m_isBranchedStep        = false;
  protected String             m_jobId;
  protected String             m_execId;
  protected String             m_jobName;

  public CMWizBean() {}

  public abstract String getGuid();

  public abstract int getVersion();

  public abstract int getStepValue();

  public abstract Connection getSSConnection();

  public String getJobId()
  {
    return m_jobId;
  }

  public String getExecId()
  {
    return m_execId;
  }

  public String getJobName()
  {
    return m_jobName;
  }

  public String getNewName()
  {
    return m_newName;
  }

  public void setNewName(String newName)
  {
    m_newName = newName;
  }

  public String getNewDescription()
  {
    return m_newDescription;
  }

  public void setNewDescription(String newDescription)
  {
    m_newDescription = newDescription;
  }

  public CMCreds getCMCreds()
  {
    return m_cmCreds;
  }

  public SpecifyScope getSpecifyScope()
  {
    return m_specifyScope;
  }

  public ScheduleBean getScheduleBean()
  {
    return m_scheduleBean;
  }

  public boolean getGrant()
  {
    return m_grant;
  }

  public void setGrant(boolean grant)
  {
    m_grant = grant;
  }

  /**
   * Looks up the localized YES or NO label for m_grant in the ChangeMgrCommonMsg bundle for
   * m_locale, which this class never assigns itself.
   */
  public String getGrantString()
  {
    ResourceBundle rb = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(),
      m_locale);
    return m_grant ? CMUIUtils.getDisplayString(rb, "YES") : CMUIUtils
      .getDisplayString(rb, "NO");
  }

  /**
   * Both mode getters return false while no scope has been chosen, so callers need no null check.
   */
  public boolean getExcludeMode()
  {
    return ((m_specifyScope != null) && m_specifyScope.isIncludeAllSchemasBut());
  }

  public boolean getObjectMode()
  {
    return ((m_specifyScope != null) && m_specifyScope.getObjectMode());
  }

  public void setIsBranchedStep(boolean isBranchedStep)
  {
    m_isBranchedStep = isBranchedStep;
  }

  public boolean getIsBranchedStep()
  {
    return m_isBranchedStep;
  }

  public void updateRequest(HttpServletRequest request)
  {
    m_request = request;
  }

  public void updateContext(ServletContext servletContext)
  {
    m_context = servletContext;
  }

  /**
   * Creates the default schedule only on the first call, so later calls keep whatever the user
   * changed. The default starts "now", runs "oneTimeOnly" with an "indefinite" end, and is set to
   * five-minute accuracy.
   */
  public void setScheduleBean()
  {
    if (m_scheduleBean == null)
    {
      m_scheduleBean = new ScheduleBean();
      m_scheduleBean.init("now", "oneTimeOnly",
        "indefinite", -1, null, null, 0, 0, true);
      m_scheduleBean.set5MinuteAccuracy();
    }
  }

  /**
   * Fixed defaults: target time zone index 1, and the target time zone is shown. Both are
   * protected, so a subclass can override them.
   */
  protected int getTargetTZIndex()
  {
    return 1;
  }

  protected boolean getShowTargetTZ()
  {
    return true;
  }

  /**
   * Returns true only when the trimmed new name is non-blank and no row with that name exists for
   * m_emUser. It checks the baselines table when CMUIUtils.isBaselineType accepts wizType, and the
   * comparisons table otherwise. For example, " nightly " is checked as "nightly", and any
   * existing row or any SQLException gives false.
   */
  protected boolean nameValidated(Connection repConn, String wizType)
  {
    if ((m_newName == null) || (m_newName.trim().equals("")))
    { return false; }

    int nameSize = 1;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    boolean nameOK = false;
    try
    {
      String query = null;
      if (CMUIUtils.isBaselineType(wizType))
      {
        query = "select baseline_name" + " from mgmt_cm_baselines"
          + " where baseline_name = ? and "
          + "baseline_owner = ?";
      }
      else
      {
        query = "select comparison_name" + " from mgmt_cm_comparisons"
          + " where comparison_name = ? and "
          + "comparison_owner = ?";
      }
      stmt = repConn.prepareStatement(query);

      stmt.setString(1, m_newName.trim());

      stmt.setString(2, m_emUser.trim());

      rs = stmt.executeQuery();
      // The name is free exactly when the query returns no row.
      nameOK = !rs.next();
    }
    catch (SQLException ex)
    {
      // A database error is reported as an unusable name rather than thrown to the caller.
      nameOK = false;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return nameOK;
  }

  /**
   * True when a baseline with this trimmed name, owned by m_emUser, has a row for the given
   * version number. job_execution_id and ddl_status are selected but not inspected, so a version
   * with any status passes.
   */
  protected boolean sourceBaselineValidated(Connection repConn,
    String sourceBlName, int sourceBlVersion)
  {
    if ((sourceBlName == null) || (sourceBlName.trim().equals("")))
    { return false; }

    boolean blValid = false;

    int nameSize = 1;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      String query = "select job_execution_id, ddl_status"
        + " from mgmt_cm_baseline_versions v, mgmt_cm_baselines b"
        + " where v.baseline_guid = b.baseline_guid"
        + " and b.baseline_name = ? and b.baseline_owner = ?"
        + " and v.baseline_version = ?";

      stmt = repConn.prepareStatement(query);

      stmt.setString(1, sourceBlName.trim());
      stmt.setString(2, m_emUser.trim());
      stmt.setInt(3, sourceBlVersion);

      rs = stmt.executeQuery();
      blValid = rs.next();
    }
    catch (SQLException ex)
    {
      blValid = false;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return blValid;
  }

  /**
   * Checks the scope choices in order and stops at the first failure: a scope object must exist,
   * at least one object type or object must be picked, and grants need a user or role. Each
   * failure puts a localized field label and message into errInfo.
   */
  protected boolean scopeSpecValidated(Hashtable errInfo, ResourceBundle rb)
  {
    if (m_specifyScope == null)
    {
      errInfo.put(CMUIUtils.getDisplayString(rb, "ERROR_OPERATION"), CMUIUtils
        .getDisplayString(rb, "ERROR_OPERATION_MAIN"));
      return false;
    }

    boolean excludeMode = m_specifyScope.isIncludeAllSchemasBut();
    boolean objectMode = m_specifyScope.getObjectMode();
    boolean selectNonSchemaTypes = m_specifyScope.getShowNonSchemaOTypes();
    // Schemas or objects count as chosen only when the selected-items list exists and its getMax
    // is above zero.
    boolean schemasToInclude = m_specifyScope.getSelectedItems() != null
      && ((GenDataObjectList) (m_specifyScope.getSelectedItems())).getMax() > 0;
    boolean anySchemaItemChecked;
    boolean anyNSchmItemChecked = false;
    boolean selectGrantsOption = m_specifyScope.getShowGrantsOption();

    // Non-schema types are inspected only when that section is shown; otherwise
    // anyNSchmItemChecked stays false.
    if (selectNonSchemaTypes)
    {
      anyNSchmItemChecked = SpecifyScope.anyChecked((GenDataObjectList) m_specifyScope
        .getNonSchemaOTypes());
    }

    if (!objectMode)
    {
      anySchemaItemChecked = SpecifyScope
        .anyChecked((GenDataObjectList) m_specifyScope.getSchemaOTypes());
      // When selectedNonSchemaTypes, folder item may not be clicked
      // to have the object types table shown. No need to validate
      // selectedOTypes in this case.
      if (!anyNSchmItemChecked && !anySchemaItemChecked)
      {
        errInfo.put(CMUIUtils.getDisplayString(rb, "OBJECT_TYPE"), CMUIUtils
          .getDisplayString(rb, "ERR_ONE_TYPE"));
        return false;
      }
      // A mismatch between checked schema types and chosen schemas is an error, except that in
      // exclude mode types may be checked with no schemas listed. For example, types checked with
      // no schemas in include mode gives ERR_ONE_SCHM, and schemas listed with no types checked
      // gives ERR_ONE_SCHMTYPE.
      if (anySchemaItemChecked != schemasToInclude)
      {
        if (anySchemaItemChecked && !excludeMode)
        {
          errInfo.put(CMUIUtils.getDisplayString(rb, "SCHEMAS_TO_INCLUDE"),
            CMUIUtils.getDisplayString(rb, "ERR_ONE_SCHM"));
          return false;
        }
        else if (schemasToInclude)
        {
          errInfo.put(CMUIUtils.getDisplayString(rb, "SCHEMA_OBJECTS"),
            CMUIUtils.getDisplayString(rb, "ERR_ONE_SCHMTYPE"));
          return false;
        }
      }
    }
    else
    {
      // When selectedNonSchemaTypes, folder item may not be clicked
      // to have the object types table shown. No need to validate
      // selectedOTypes in this case.
      if (!anyNSchmItemChecked && !schemasToInclude)
      {
        // In object mode, at least one selected object or one checked non-schema type is required.
        errInfo.put(CMUIUtils.getDisplayString(rb, "OBJECTS_TO_INCLUDE"),
          CMUIUtils.getDisplayString(rb, "ERR_ONE_OBJECT"));
        return false;
      }
    }
    // The users-or-roles rule applies only when both the grants option and the non-schema types
    // are shown and m_grant is set.
    if (selectGrantsOption && selectNonSchemaTypes)
    {
      if (m_grant
        && !SpecifyScope.anyUserOrRoleChecked((GenDataObjectList) m_specifyScope
          .getNonSchemaOTypes()))
      {
        errInfo.put(CMUIUtils.getDisplayString(rb, "GRANTS_FOR_USERS_ROLES"),
          CMUIUtils.getDisplayString(rb, "ERR_GRANTS_FOR_USERS_ROLES"));
        return false;
      }
    }
    return true;
  }

  /**
   * Asks the repository function mgmt_target.get_target_guid for the GUID of the target with this
   * name and type; a non-blank GUID means the target exists. A blank argument or any SQLException
   * gives false, and the GUID itself is not kept.
   */
  protected boolean sourceDatabaseValidated(Connection repConn, String dbName,
    String dbType)
  {
    if ((dbName == null) || (dbName.trim().equals("")) || (dbType == null)
      || (dbType.trim().equals("")))
    { return false; }

    boolean targetValid = false;
    String targetGuid = null;

    OracleCallableStatement stmt = null;

    try
    {
      stmt = (OracleCallableStatement) repConn
        .prepareCall("begin ? := mgmt_target.get_target_guid(?,?); end;");
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.setString(2, dbName);
      stmt.setString(3, dbType);
      stmt.execute();
      targetGuid = stmt.getString(1);
      targetValid = (targetGuid != null) && (!targetGuid.trim().equals(""));
    }
    catch (SQLException ex)
    {
      targetValid = false;
    }

    finally
    {
      JDBCUtil.close(stmt);
    }
    return targetValid;
  }

  /**
   * Returns false when no credentials object exists; otherwise the result of CMCreds.validated
   * decides, with errInfo and rb passed through.
   */
  protected boolean credentialsValidated(Connection repConn, Hashtable errInfo,
    ResourceBundle rb)
  {
    return (m_cmCreds != null) && m_cmCreds.validated(repConn, errInfo, rb);
  }
}
