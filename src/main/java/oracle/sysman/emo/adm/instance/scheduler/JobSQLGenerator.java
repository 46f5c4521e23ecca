/*
 * Builds PL/SQL anonymous blocks that call sys.dbms_scheduler to create or alter a scheduler job
 * described by a Job object and its JobAttributes. getCreateSQL writes one create_job call from
 * the current attributes, then adds set_attribute and set_job_argument_value calls from
 * getAddCreateSQLs and getArgCreateSQLs. getEditSQLs compares the current attributes with the
 * original ones and emits set_attribute or set_attribute_null only for values that differ, then
 * adds argument changes from getArgEditSQLs. Both paths write computed schedule expressions back
 * into the attribute objects, and the edit path compares against those stored values.
 * getArgEditSQLs also marks matched argument entries with a "state" key, which its later loops
 * read.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.SQLException;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class JobSQLGenerator extends DBObjectSQLGenerator
{
  /**
   * Returns a new generator on every call; this class declares no fields of its own.
   */
  public static JobSQLGenerator getSQLGenerator()
  {
    return new JobSQLGenerator();
  }

  /**
   * Adds "SYS." to a name that has no dot and leaves qualified, null and empty names unchanged.
   * For example "MAINT_WINDOW" becomes "SYS.MAINT_WINDOW", while "HR.MAINT_WINDOW" comes back as
   * is. Both the create and edit paths use it only for window names.
   */
  public String addSYS(String pString)
  {
    if ((pString != null) && (!pString.equals("")))
    {
      if (pString.indexOf(".") == -1)
        return "SYS." + pString;
    }
    return pString;
  }

  /**
   * Returns a single BEGIN ... END; block whose first call is create_job with named parameters,
   * each ending in ",\n"; the final enabled parameter closes the call. As a side effect it stores
   * the computed repeat interval, start date and end date expressions on the job's current
   * attributes, so a later getEditSQLs call can compare against them.
   */
  public String getCreateSQL(BaseAdminObject pObj)
  {
    StringBuffer lRetSQL = new StringBuffer();
    Job lJob = (Job)pObj;
    JobAttributes lAttr = (JobAttributes)lJob.getCurrentAttributes();

    // Fully qualified job name, with schema and name each passed through BeanUtils.addQuotes. The
    // same construction is repeated in every helper below that names the job.
    String lJobName = BeanUtils.addQuotes(lJob.getSchemaName()) + "." + BeanUtils.addQuotes(lJob.getName());

    lRetSQL.append("BEGIN\n");
    lRetSQL.append("  sys.dbms_scheduler.create_job( \n");
    lRetSQL.append("     job_name => '" + lJobName + "',\n");
    String lTmp = "";
    // Program type "1" means the job runs a stored program, so only program_name is emitted. Any
    // other value emits an inline job_type and job_action instead.
    if ("1".equals(lJob.getProgramType()))
    {
      String lProgram = lJob.getProgram();
      lRetSQL.append("     program_name => '" + addQuote(lProgram) + "',\n");
    }
    else {
      String lActionType = lJob.getActionType();
      lRetSQL.append("     job_type => '" + addQuote(lActionType) + "',\n");
      String lAction = lJob.getAction();
      lRetSQL.append("     job_action => '" + addQuote(lAction) + "',\n");
    }

    ScheduleType lST = lJob.getScheduleTypeBean();
    String lSchType = lST.getUiScheduleType();

    // UI schedule type "3" refers to a named schedule and "4" to a window; both go into
    // schedule_name, and the window name gets the SYS prefix. Every other type builds the schedule
    // inline, including its start and end dates.
    if ("3".equals(lSchType))
    {
      String lTmpSN = lST.getScheduleName();
      lRetSQL.append("     schedule_name => '" + addQuote(lTmpSN) + "',\n");
    }
    else if ("4".equals(lSchType))
    {
      String lTmpWN = lST.getWindowName();
      lRetSQL.append("     schedule_name => '" + addQuote(addSYS(lTmpWN)) + "',\n");
    }
    else {
      // Type "1" takes its repeat interval from the calendar schedule bean; a repeat type of
      // "oneTimeOnly" emits no repeat_interval at all.
      if ("1".equals(lSchType))
      {
        String lTmpRT = lAttr.m_scheduleTypeAttributes.m_scheduleBean.getRepeatTypeSB();

        if (!"oneTimeOnly".equals(lTmpRT))
        {
          lTmp = "";

          try
          {
            // getScheduleExpr can throw SQLException, which is rethrown unchecked. The result is
            // saved in m_repeatIntervalCal even when it is empty, because getEditSQLs later
            // compares the new calendar expression against this stored value.
            lTmp = lAttr.m_scheduleTypeAttributes.m_scheduleBean.getScheduleExpr();

            if ((lTmp != null) && (!lTmp.equals("")))
            {
              lRetSQL.append("     repeat_interval => '" + addQuote(lTmp) + "',\n");
            }

            lAttr.m_scheduleTypeAttributes.m_repeatIntervalCal = lTmp;
          }
          catch (SQLException e)
          {
            throw new RuntimeException(e);
          }
        }
      } else {
        // Type "6" is event based. A missing condition is written as a literal null instead of
        // being left out.
        if ("6".equals(lSchType)) {
          String lEventCondition = lAttr.m_scheduleTypeAttributes.m_scheduleBean.getScheduleEventConditionExpr();

          if ((lEventCondition != null) && (!lEventCondition.equals("")))
            lRetSQL.append("     event_condition => '" + addQuote(lEventCondition) + "',\n");
          else {
            lRetSQL.append("     event_condition => null,\n");
          }
          String lQueueSpecExp = lAttr.m_scheduleTypeAttributes.m_scheduleBean.getScheduleQueueSpecExpr();

          String lQueueSpecAgent = lAttr.m_scheduleTypeAttributes.m_scheduleBean.getScheduleEventAgent();

          // The queue spec and the optional agent are joined with a comma inside one quoted
          // literal, so queue "Q1" with agent "AG" yields queue_spec => 'Q1,AG'. With no queue
          // spec, null is written.
          if ((lQueueSpecExp != null) && (!lQueueSpecExp.equals(""))) {
            lRetSQL.append("     queue_spec => '" + addQuote(lQueueSpecExp));
            if ((lQueueSpecAgent != null) && (!lQueueSpecAgent.equals(""))) {
              lRetSQL.append(",");
              lRetSQL.append(addQuote(lQueueSpecAgent));
            }
            lRetSQL.append("',\n");
          } else {
            lRetSQL.append("     queue_spec => null,\n");
          }
        }
        else {
          // Remaining inline types take the repeat interval straight from the ScheduleType bean
          // and skip it when it is empty.
          String lRI = lST.getRepeatInterval();
          if ((lRI != null) && (!lRI.equals("")))
            lRetSQL.append("     repeat_interval => '" + addQuote(lRI) + "',\n");
        }
      }
      // For a "later" start, the timestamp string is appended without surrounding quotes, so it
      // must already be a SQL expression. It is also saved in m_startDateExpr for later edit
      // comparisons.
      if ("later".equals(lAttr.m_scheduleTypeAttributes.m_scheduleBean.getScheduleTypeSB()))
      {
        String lTmpSD = lAttr.m_scheduleTypeAttributes.m_scheduleBean.getStartTIMESTAMPTZStr();

        if ((lTmpSD != null) && (!lTmpSD.equals("")))
        {
          lRetSQL.append("     start_date => " + lTmpSD + ",\n");
        }
        lAttr.m_scheduleTypeAttributes.m_startDateExpr = lTmpSD;
      }
      else
      {
        // Any start type other than "later" uses the bean's immediate start date expression, which
        // is appended without quotes.
        String lTmpSD = lAttr.m_scheduleTypeAttributes.m_scheduleBean.getImmediateStartDate();

        lRetSQL.append("     start_date => " + lTmpSD + ",\n");

      }

      // An end date is written only when the repeat-until type is "custom", and it is also saved
      // in m_endDateExpr for edits.
      if ("custom".equals(lAttr.m_scheduleTypeAttributes.m_scheduleBean.getRepeatUntilTypeSB()))
      {
        String lTmpED = lAttr.m_scheduleTypeAttributes.m_scheduleBean.getEndTIMESTAMPTZStr();

        if ((lTmpED != null) && (!lTmpED.equals("")))
        {
          lRetSQL.append("     end_date => " + lTmpED + ",\n");
        }
        lAttr.m_scheduleTypeAttributes.m_endDateExpr = lTmpED;
      }
    }

    String lJobClass = lJob.getJobClass();
    if ((lJobClass != null) && (!lJobClass.equals("")))
      lRetSQL.append("     job_class => '" + addQuote(lJobClass) + "',\n");
    String lComment = lJob.getComment();
    // Comments are escaped with BeanUtils.escapeQuote, unlike the other string values, which go
    // through addQuote.
    if ((lComment != null) && (!lComment.equals("")))
      lRetSQL.append("     comments => '" + BeanUtils.escapeQuote(lComment) + "',\n");
    String lPersistent = lJob.getPersistent();
    // The persistence value is inserted verbatim as the auto_drop boolean, so it has to hold SQL
    // boolean text.
    lRetSQL.append("     auto_drop => " + lPersistent + ",\n");

    // number_of_arguments is declared only for inline actions. lArgNum stays -1 when there is no
    // argument list, and a count of zero emits nothing.
    if (!("1".equals(lJob.getProgramType())))
    {
      int lArgNum = -1;

      GenDataObjectList lList = lJob.getProgArgList();

      if (lList != null)
        lArgNum = lList.getMax();
      if (lArgNum > 0)
      {
        lRetSQL.append("     number_of_arguments => " + lArgNum + ",\n");
      }

    }

    // Collects every statement that must run after create_job: attribute settings first, then
    // argument values.
    StringBuffer lAttribSQLs = getAddCreateSQLs(pObj);
    lAttribSQLs.append(getArgCreateSQLs(pObj));

    // When follow-up statements exist, the job is always created disabled, so that it is enabled
    // only after its attributes and argument values are set. enable is appended last, and only
    // when the requested enabled flag is "TRUE".
    if (lAttribSQLs.length() > 0)
    {
      String lEnabled = lJob.getEnabled();
      lRetSQL.append("     enabled => FALSE);\n");
      lRetSQL.append(lAttribSQLs);
      String[] lSubs = new String[1];

      lSubs[0] = lJobName;

      if ("TRUE".equals(lEnabled))
        lRetSQL.append(doSubs("  sys.dbms_scheduler.enable( '%s' ); \n", lSubs));
    }
    else
    {
      // With no follow-up statements, the enabled flag is passed straight into create_job;
      // anything other than "TRUE" creates the job disabled.
      if ("TRUE".equals(lJob.getEnabled()))
        lRetSQL.append("     enabled => TRUE);\n");
      else {
        lRetSQL.append("     enabled => FALSE);\n");
      }
    }
    lRetSQL.append("END;\n");

    return lRetSQL.toString();
  }

  /**
   * Builds set_attribute calls for optional job settings on a new job. Priority, logging level,
   * instance stickiness and restartable are emitted only when they differ from the JobDefault
   * values, or when there is no JobDefault. Schedule limit, max runs, max failures and job weight
   * are emitted whenever they are non-empty.
   */
  public StringBuffer getAddCreateSQLs(BaseAdminObject pObj)
  {
    StringBuffer pAddCreateSQLs = new StringBuffer();
    Job lJob = (Job)pObj;

    ScheduleType lST = lJob.getScheduleTypeBean();

    JobDefault lDefJob = lJob.getJobDefault();

    String lTmp = lJob.getScheduleLimit();

    if ((lTmp != null) && (!lTmp.equals("")))
    {
      // The schedule limit is taken as a number of minutes; "30" becomes numtodsinterval(30,
      // 'minute').
      String lTmp2 = "numtodsinterval(" + lTmp + ", 'minute')";

      pAddCreateSQLs.append(getAttrSQL(pObj, "schedule_limit", lTmp2));
    }

    lTmp = lJob.getPriority();

    if ((lTmp != null) && (!lTmp.equals("")))
    {
      // A null default field counts as different, so the value is emitted.
      if (lDefJob != null)
      {
        if ((lDefJob.m_priority == null) || (!lDefJob.m_priority.equals(lTmp)))
          pAddCreateSQLs.append(getAttrSQL(pObj, "job_priority", lTmp));
      }
      else {
        pAddCreateSQLs.append(getAttrSQL(pObj, "job_priority", lTmp));
      }

    }

    lTmp = lJob.getMaxRuns();

    if ((lTmp != null) && (!lTmp.equals("")))
    {
      pAddCreateSQLs.append(getAttrSQL(pObj, "max_runs", lTmp));
    }

    lTmp = lJob.getMaxFailues();

    if ((lTmp != null) && (!lTmp.equals("")))
    {
      pAddCreateSQLs.append(getAttrSQL(pObj, "max_failures", lTmp));
    }

    lTmp = lJob.getLoggingLevel();

    if ((lTmp != null) && (!lTmp.equals("")))
    {
      if (lDefJob != null)
      {
        if ((lDefJob.m_loggingLevel == null) || (!lDefJob.m_loggingLevel.equals(lTmp)))
          pAddCreateSQLs.append(getAttrSQL(pObj, "logging_level", lTmp));
      }
      else {
        pAddCreateSQLs.append(getAttrSQL(pObj, "logging_level", lTmp));
      }

    }

    lTmp = lJob.getJobWeight();

    if ((lTmp != null) && (!lTmp.equals("")))
    {
      pAddCreateSQLs.append(getAttrSQL(pObj, "job_weight", lTmp));
    }

    lTmp = lJob.getInstStick();

    if ((lTmp != null) && (!lTmp.equals("")))
    {
      if (lDefJob != null)
      {
        if ((lDefJob.m_instStick == null) || (!lDefJob.m_instStick.equals(lTmp)))
          pAddCreateSQLs.append(getAttrSQL(pObj, "instance_stickiness", lTmp));
      }
      else {
        pAddCreateSQLs.append(getAttrSQL(pObj, "instance_stickiness", lTmp));
      }

    }

    // stop_on_window_close applies only to window schedules, and is skipped when the job's
    // isStopExe flag is set. The boolean is turned into SQL TRUE or FALSE text.
    if (("4".equals(lST.getUiScheduleType())) && 
      (!(lJob.isStopExe())))
    {
      lTmp = (lST.getStopWinExit() == true) ? "TRUE" : "FALSE";

      if ((lTmp != null) && (!lTmp.equals("")))
      {
        pAddCreateSQLs.append(getAttrSQL(pObj, "stop_on_window_close", lTmp));
      }

    }

    lTmp = lJob.getRestartable();

    if ((lTmp != null) && (!lTmp.equals("")))
    {
      if (lDefJob != null)
      {
        if ((lDefJob.m_restartable == null) || (!lDefJob.m_restartable.equals(lTmp)))
          pAddCreateSQLs.append(getAttrSQL(pObj, "restartable", lTmp));
      }
      else {
        pAddCreateSQLs.append(getAttrSQL(pObj, "restartable", lTmp));
      }

    }

    return pAddCreateSQLs;
  }

  /**
   * Builds one set_attribute call. The value is placed in the template unquoted, so callers wrap
   * string values as "'" + addQuote(x) + "'" and pass numbers or SQL expressions bare. lSubs fills
   * the template's placeholders in order: job name, attribute name, value.
   */
  public String getAttrSQL(BaseAdminObject pObj, String pAttrName, String pAttrValue) {
    Job lJob = (Job)pObj;
    String lRetSQL = "";

    String[] lSubs = new String[3];

    lSubs[0] = (BeanUtils.addQuotes(lJob.getSchemaName()) + "." + BeanUtils.addQuotes(lJob.getName()));

    lSubs[1] = pAttrName;

    lSubs[2] = pAttrValue;

    lRetSQL = doSubs("  sys.dbms_scheduler.set_attribute( name => '%s', attribute => '%s', value => %s); \n", lSubs);

    return lRetSQL;
  }

  /**
   * Two-value variant of set_attribute, adding value2. getEditSQLs uses it for event_spec, passing
   * the condition as value and the queue spec as value2.
   */
  public String getAttrSQL(BaseAdminObject pObj, String pAttrName, String pAttrValue, String pAttrValue2)
  {
    Job lJob = (Job)pObj;
    String lRetSQL = "";

    String[] lSubs = new String[4];

    lSubs[0] = (BeanUtils.addQuotes(lJob.getSchemaName()) + "." + BeanUtils.addQuotes(lJob.getName()));

    lSubs[1] = pAttrName;

    lSubs[2] = pAttrValue;

    lSubs[3] = pAttrValue2;

    lRetSQL = doSubs("  sys.dbms_scheduler.set_attribute( name => '%s', attribute => '%s', value => %s,value2 => %s); \n", lSubs);

    return lRetSQL;
  }

  /**
   * Builds a set_attribute_null call that clears the named attribute on the job.
   */
  public String getAttrNullSQL(BaseAdminObject pObj, String pAttrName) {
    Job lJob = (Job)pObj;
    String lRetSQL = "";

    String[] lSubs = new String[2];

    lSubs[0] = (BeanUtils.addQuotes(lJob.getSchemaName()) + "." + BeanUtils.addQuotes(lJob.getName()));

    lSubs[1] = pAttrName;

    lRetSQL = doSubs("  sys.dbms_scheduler.set_attribute_null( name => '%s', attribute => '%s'); \n", lSubs);

    return lRetSQL;
  }

  /**
   * Returns a set_job_argument_value call for one argument entry, or "" when the entry is skipped.
   * An entry is skipped when its key (position or name) is empty, when its value is null, or, for
   * stored programs, when use_default is "TRUE".
   */
  public String getArgValSQL(BaseAdminObject pObj, DictionaryData pArgGDO) {
    Job lJob = (Job)pObj;
    String lRetSQL = "";

    String[] lSubs = new String[3];

    lSubs[0] = (BeanUtils.addQuotes(lJob.getSchemaName()) + "." + BeanUtils.addQuotes(lJob.getName()));

    boolean lByPos = true;
    String lArgName = (String)pArgGDO.selectValue(null, "name");
    String lArgOrder = (String)pArgGDO.selectValue(null, "order");
    String lArgVal = (String)pArgGDO.selectValue(null, "argVal");

    // For stored programs a non-empty argument name takes priority and switches to by-name form.
    // Inline actions always use the position.
    if ("1".equals(lJob.getProgramType()))
    {
      String lUseDef = (String)pArgGDO.selectValue(null, "use_default");

      if ("TRUE".equals(lUseDef)) return ""; if ((lArgName != null) && (!lArgName.equals(""))) {
        lByPos = false;
        lSubs[1] = addQuote(lArgName);
      } else {
        lSubs[1] = lArgOrder;
      }
    } else {
      lSubs[1] = lArgOrder;
    }

    // The check matches the form chosen above: by position needs an order, by name needs a name.
    if (lByPos)
    {
      if ((lArgOrder == null) || (lArgOrder.equals(""))) return "";
    } else if ((lArgName == null) || (lArgName.equals(""))) {
      return "";
    }

    if (lArgVal != null)
    {
      // The position is inserted unquoted and the value is quote-doubled. Order "2" with value
      // "O'Neil" gives argument_position => 2, argument_value => 'O''Neil'.
      lSubs[2] = addQuote(lArgVal);
      if (lByPos)
        lRetSQL = doSubs("  sys.dbms_scheduler.set_job_argument_value( job_name => '%s', argument_position => %s, argument_value => '%s'); \n", lSubs);
      else {
        lRetSQL = doSubs("  sys.dbms_scheduler.set_job_argument_value( job_name => '%s', argument_name => '%s', argument_value => '%s'); \n", lSubs);
      }
    }

    return lRetSQL;
  }

  /**
   * Emits value calls for every entry in the job's argument list, in list order, using getMax as
   * the count and getActualItem for access. Entries that getArgValSQL skips add nothing.
   */
  public StringBuffer getArgCreateSQLs(BaseAdminObject pObj) {
    StringBuffer lRetSQLs = new StringBuffer();
    Job lJob = (Job)pObj;
    GenDataObjectList lList = lJob.getProgArgList();
    int lMax = lList.getMax();

    for (int i = 0; i < lMax; ++i)
    {
      DictionaryData lItem = (DictionaryData)lList.getActualItem(i);
      lRetSQLs.append(getArgValSQL(pObj, lItem));
    }

    return lRetSQLs;
  }

  /**
   * Returns a Vector holding one BEGIN ... END; block that alters the job, or null when nothing
   * changed. Each attribute is compared between the original and current attributes. A value that
   * is new or changed is set, and a value that was cleared is set to null. An attribute that was
   * empty in both is left alone.
   */
  public Vector getEditSQLs(BaseAdminObject pNewObj)
  {
    Vector lRetSQLs = new Vector();
    StringBuffer lAttrSQLs = new StringBuffer();
    StringBuffer lSQLs = new StringBuffer();

    Job lJob = (Job)pNewObj;

    JobAttributes lNew = (JobAttributes)lJob.getCurrentAttributes();
    JobAttributes lOld = (JobAttributes)lJob.getOriginalAttributes();

    // Null program types are normalised to "" so the equals comparisons below cannot fail on them.
    if (lOld.m_programType == null) lOld.m_programType = "";
    if (lNew.m_programType == null) lNew.m_programType = "";

    if ("1".equals(lNew.m_programType))
    {
      // When switching to a stored program, the inline action attributes and the argument count
      // are cleared first.
      if (!(lOld.m_programType.equals(lNew.m_programType)))
      {
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "job_type"));
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "job_action"));
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "number_of_arguments"));
      }

      if ((lNew.m_program != null) && (!lNew.m_program.equals("")))
      {
        if (!(lNew.m_program.equals(lOld.m_program)))
          lAttrSQLs.append(getAttrSQL(pNewObj, "program_name", "'" + addQuote(lNew.m_program) + "'"));
      }
      else
      {
        if ((lOld.m_program != null) && (!lOld.m_program.equals("")))
          lAttrSQLs.append(getAttrNullSQL(pNewObj, "program_name"));
      }

    }
    else
    {
      // When switching to an inline action, the program name is cleared before the action
      // attributes are set.
      if (!(lOld.m_programType.equals(lNew.m_programType)))
      {
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "program_name"));
      }

      if ((lNew.m_actionType != null) && (!lNew.m_actionType.equals("")))
      {
        if (!(lNew.m_actionType.equals(lOld.m_actionType)))
          lAttrSQLs.append(getAttrSQL(pNewObj, "job_type", "'" + addQuote(lNew.m_actionType) + "'"));
      }
      else
      {
        if ((lOld.m_actionType != null) && (!lOld.m_actionType.equals("")))
          lAttrSQLs.append(getAttrNullSQL(pNewObj, "job_type"));
      }

      // The action is read through the Job getter but compared with the original attributes'
      // m_action field.
      String lTmp = lJob.getAction();

      if ((lTmp != null) && (!lTmp.equals("")))
      {
        if (!(lTmp.equals(lOld.m_action)))
          lAttrSQLs.append(getAttrSQL(pNewObj, "job_action", "'" + addQuote(lTmp) + "'"));
      }
      else
      {
        if ((lOld.m_action != null) && (!lOld.m_action.equals("")))
          lAttrSQLs.append(getAttrNullSQL(pNewObj, "job_action"));
      }

    }

    // This block handles only a change of schedule type, clearing attributes that belonged to the
    // previous kind of schedule. The attributes of the new type are set further down.
    if (!(lOld.m_scheduleTypeAttributes.m_uiScheduleType.equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType)))
    {
      if (("3".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType)) || ("4".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType)))
      {
        // switching to a named schedule or window: clear the inline schedule attributes
        if (("1".equals(lOld.m_scheduleTypeAttributes.m_uiScheduleType)) || ("7".equals(lOld.m_scheduleTypeAttributes.m_uiScheduleType)) || ("2".equals(lOld.m_scheduleTypeAttributes.m_uiScheduleType)) || 
          ("6".equals(lOld.m_scheduleTypeAttributes.m_uiScheduleType)))
        {
          lAttrSQLs.append(getAttrNullSQL(pNewObj, "start_date"));
          if ("6".equals(lOld.m_scheduleTypeAttributes.m_uiScheduleType)) {
            lAttrSQLs.append(getAttrNullSQL(pNewObj, "QUEUE_SPEC"));
            lAttrSQLs.append(getAttrNullSQL(pNewObj, "EVENT_CONDITION"));
          } else {
            lAttrSQLs.append(getAttrNullSQL(pNewObj, "repeat_interval"));
          }
          lAttrSQLs.append(getAttrNullSQL(pNewObj, "end_date"));
        }
      }
      else if (("3".equals(lOld.m_scheduleTypeAttributes.m_uiScheduleType)) || ("4".equals(lOld.m_scheduleTypeAttributes.m_uiScheduleType)))
      {
        // When moving from a named schedule or window to an inline type ("1", "7", "2" or "6"),
        // the schedule_name reference is cleared.
        if (("1".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType)) || ("7".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType)) || ("2".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType)) || 
          ("6".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType)))
        {
          lAttrSQLs.append(getAttrNullSQL(pNewObj, "schedule_name"));
        }
      }

    }

    // Types "2", "1" and "7" are inline repeating schedules. They differ only in where the repeat
    // interval comes from, and all three then share the start date and end date handling below.
    if (("2".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType)) || ("1".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType)) || ("7".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType)))
    {
      if ("2".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType))
      {
        if ((lNew.m_scheduleTypeAttributes.m_repeatInterval != null) && (!lNew.m_scheduleTypeAttributes.m_repeatInterval.equals("")))
        {
          if (!(lNew.m_scheduleTypeAttributes.m_repeatInterval.equals(lOld.m_scheduleTypeAttributes.m_repeatInterval)))
            lAttrSQLs.append(getAttrSQL(pNewObj, "repeat_interval", "'" + addQuote(lNew.m_scheduleTypeAttributes.m_repeatInterval) + "'"));
        }
        else
        {
          if ((lOld.m_scheduleTypeAttributes.m_repeatInterval != null) && (!lOld.m_scheduleTypeAttributes.m_repeatInterval.equals("")))
            lAttrSQLs.append(getAttrNullSQL(pNewObj, "repeat_interval"));
        }
      } else if ("7".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType))
      {
        // Type "7" reads its interval from the bean's iCal expression for both old and new, and
        // compares the two directly.
        String lTmpNew = lNew.m_scheduleTypeAttributes.m_scheduleBean.getIcalExpr();

        String lTmpOld = lOld.m_scheduleTypeAttributes.m_scheduleBean.getIcalExpr();

        if ((lTmpNew != null) && (!lTmpNew.equals("")))
        {
          if (!(lTmpNew.equals(lTmpOld)))
            lAttrSQLs.append(getAttrSQL(pNewObj, "repeat_interval", "'" + addQuote(lTmpNew) + "'"));
        }
        else
        {
          if ((lTmpOld != null) && (!lTmpOld.equals(""))) lAttrSQLs.append(getAttrNullSQL(pNewObj, "repeat_interval"));
        }
      }
      else {
        String lRepeatTypeNew = lNew.m_scheduleTypeAttributes.m_scheduleBean.getRepeatTypeSB();

        String lRepeatTypeOld = lOld.m_scheduleTypeAttributes.m_scheduleBean.getRepeatTypeSB();

        // Switching to "oneTimeOnly" clears repeat_interval once. Staying one-time emits nothing.
        if ("oneTimeOnly".equals(lRepeatTypeNew))
        {
          if (!lRepeatTypeNew.equals(lRepeatTypeOld))
            lAttrSQLs.append(getAttrNullSQL(pNewObj, "repeat_interval"));
        }
        else
        {
          try {
            // The calendar expression is recomputed and stored on the new attributes, then
            // compared with the m_repeatIntervalCal stored on the original attributes, for example
            // by getCreateSQL. A SQLException is rethrown unchecked.
            lNew.m_scheduleTypeAttributes.m_repeatIntervalCal = lNew.m_scheduleTypeAttributes.m_scheduleBean.getScheduleExpr();
          }
          catch (SQLException e)
          {
            throw new RuntimeException(e);
          }

          if ((lNew.m_scheduleTypeAttributes.m_repeatIntervalCal != null) && (!lNew.m_scheduleTypeAttributes.m_repeatIntervalCal.equals("")))
          {
            if (!(lNew.m_scheduleTypeAttributes.m_repeatIntervalCal.equals(lOld.m_scheduleTypeAttributes.m_repeatIntervalCal)))
              lAttrSQLs.append(getAttrSQL(pNewObj, "repeat_interval", "'" + addQuote(lNew.m_scheduleTypeAttributes.m_repeatIntervalCal) + "'"));

          }
          else
          {
            if ((lOld.m_scheduleTypeAttributes.m_repeatIntervalCal != null) && (!lOld.m_scheduleTypeAttributes.m_repeatIntervalCal.equals("")))
              lAttrSQLs.append(getAttrNullSQL(pNewObj, "repeat_interval"));
          }
        }

      }

      String lNewSL = lNew.m_scheduleTypeAttributes.m_scheduleBean.getScheduleTypeSB();

      String lOldSL = lOld.m_scheduleTypeAttributes.m_scheduleBean.getScheduleTypeSB();

      // The start expression is stored on the new attributes before comparison, mirroring what
      // getCreateSQL saved, so old and new values are computed the same way.
      lNew.m_scheduleTypeAttributes.m_startDateExpr = lNew.m_scheduleTypeAttributes.m_scheduleBean.getStartTIMESTAMPTZStr();

      // A "now" start is sent only when the start type changed; it uses the immediate start date
      // expression, unquoted.
      if ("now".equals(lNewSL))
      {
        if (!(lNewSL.equals(lOldSL)))
          lAttrSQLs.append(getAttrSQL(pNewObj, "start_date", lNew.m_scheduleTypeAttributes.m_scheduleBean.getImmediateStartDate()));
      }
      else
      {
        if ((lNew.m_scheduleTypeAttributes.m_startDateExpr != null) && (!lNew.m_scheduleTypeAttributes.m_startDateExpr.equals("")))
        {
          if (!(lNew.m_scheduleTypeAttributes.m_startDateExpr.equals(lOld.m_scheduleTypeAttributes.m_startDateExpr)))
            lAttrSQLs.append(getAttrSQL(pNewObj, "start_date", lNew.m_scheduleTypeAttributes.m_startDateExpr));
        }
        else
        {
          if ((lOld.m_scheduleTypeAttributes.m_startDateExpr != null) && (!lOld.m_scheduleTypeAttributes.m_startDateExpr.equals("")))
            lAttrSQLs.append(getAttrNullSQL(pNewObj, "start_date"));
        }
      }

      String lNSL = lNew.m_scheduleTypeAttributes.m_scheduleBean.getRepeatUntilTypeSB();

      String lOSL = lOld.m_scheduleTypeAttributes.m_scheduleBean.getRepeatUntilTypeSB();

      lNew.m_scheduleTypeAttributes.m_endDateExpr = lNew.m_scheduleTypeAttributes.m_scheduleBean.getEndTIMESTAMPTZStr();

      // An "indefinite" end clears end_date only when the repeat-until type changed. Otherwise the
      // stored end expressions are compared like the start date.
      if ("indefinite".equals(lNSL))
      {
        if (!(lNSL.equals(lOSL)))
          lAttrSQLs.append(getAttrNullSQL(pNewObj, "end_date"));
      }
      else
      {
        if ((lNew.m_scheduleTypeAttributes.m_endDateExpr != null) && (!lNew.m_scheduleTypeAttributes.m_endDateExpr.equals("")))
        {
          if (!(lNew.m_scheduleTypeAttributes.m_endDateExpr.equals(lOld.m_scheduleTypeAttributes.m_endDateExpr)))
            lAttrSQLs.append(getAttrSQL(pNewObj, "end_date", lNew.m_scheduleTypeAttributes.m_endDateExpr));
        }
        else
        {
          if ((lOld.m_scheduleTypeAttributes.m_endDateExpr != null) && (!lOld.m_scheduleTypeAttributes.m_endDateExpr.equals("")))
            lAttrSQLs.append(getAttrNullSQL(pNewObj, "end_date"));
        }
      }

    }
    else if ("3".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType))
    {
      // Named schedule: the name is quote-doubled and set, or cleared when it was removed.
      if ((lNew.m_scheduleTypeAttributes.m_scheduleName != null) && (!lNew.m_scheduleTypeAttributes.m_scheduleName.equals("")))
      {
        if (!(lNew.m_scheduleTypeAttributes.m_scheduleName.equals(lOld.m_scheduleTypeAttributes.m_scheduleName)))
          lAttrSQLs.append(getAttrSQL(pNewObj, "schedule_name", "'" + addQuote(lNew.m_scheduleTypeAttributes.m_scheduleName) + "'"));
      }
      else
      {
        if ((lOld.m_scheduleTypeAttributes.m_scheduleName != null) && (!lOld.m_scheduleTypeAttributes.m_scheduleName.equals("")))
          lAttrSQLs.append(getAttrNullSQL(pNewObj, "schedule_name"));
      }
    }
    else if ("4".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType))
    {
      // Window: the name gets the SYS prefix only when it is written, while the comparison uses
      // the unprefixed stored names.
      if ((lNew.m_scheduleTypeAttributes.m_windowName != null) && (!lNew.m_scheduleTypeAttributes.m_windowName.equals("")))
      {
        if (!(lNew.m_scheduleTypeAttributes.m_windowName.equals(lOld.m_scheduleTypeAttributes.m_windowName)))
          lAttrSQLs.append(getAttrSQL(pNewObj, "schedule_name", "'" + addQuote(addSYS(lNew.m_scheduleTypeAttributes.m_windowName)) + "'"));
      }
      else
      {
        if ((lOld.m_scheduleTypeAttributes.m_windowName != null) && (!lOld.m_scheduleTypeAttributes.m_windowName.equals("")))
          lAttrSQLs.append(getAttrNullSQL(pNewObj, "schedule_name"));
      }
    }
    else {
      String lQueueSpecExpr;
      String lQueueSpecAgent;
      // Event schedules are updated through a single event_spec call carrying both the condition
      // and the queue spec. A change to any of the queue spec, agent or condition triggers the
      // call.
      if ("6".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType))
      {
        lQueueSpecExpr = lNew.m_scheduleTypeAttributes.m_scheduleBean.getScheduleQueueSpecExpr();

        boolean lIsSecureQueue = lNew.m_scheduleTypeAttributes.m_scheduleBean.getIsSecure();

        lQueueSpecAgent = lNew.m_scheduleTypeAttributes.m_scheduleBean.getScheduleEventAgent();

        String lQCondition = lNew.m_scheduleTypeAttributes.m_scheduleBean.getScheduleEventConditionExpr();

        if ((lQueueSpecExpr != null) && (!lQueueSpecExpr.equals("")))
        {
          // Null agent and condition become "" so the equals calls work; a null stored old value
          // then still counts as a change.
          if (lQueueSpecAgent == null) lQueueSpecAgent = "";

          if (lQCondition == null) lQCondition = "";

          if ((!lQueueSpecExpr.equals(lOld.m_scheduleTypeAttributes.m_scheduleBean.getScheduleQueueSpecExpr())) || (!lQueueSpecAgent.equals(lOld.m_scheduleTypeAttributes.m_scheduleBean.getScheduleEventAgent())) || (!lQCondition.equals(lOld.m_scheduleTypeAttributes.m_scheduleBean.getScheduleEventConditionExpr())))
          {
            String lQueueSpecFull = "";
            // The agent is appended only for a secure queue with a non-blank agent. Queue "Q1"
            // with agent "AG" becomes "Q1,AG"; without a secure queue it stays "Q1".
            if ((lIsSecureQueue) && (lQueueSpecAgent != null) && (!lQueueSpecAgent.trim().equals("")))
            {
              lQueueSpecFull = "," + lQueueSpecAgent;
            }
            lQueueSpecFull = lQueueSpecExpr + lQueueSpecFull;
            lAttrSQLs.append(getAttrSQL(pNewObj, "event_spec", "'" + addQuote(lQCondition) + "'", "'" + addQuote(lQueueSpecFull) + "'"));
          }
        }
        else
        {
          // When the queue spec has been removed, event_spec is cleared.
          if ((lOld.m_scheduleTypeAttributes.m_scheduleBean.getScheduleQueueSpecExpr() != null) && (!lOld.m_scheduleTypeAttributes.m_scheduleBean.getScheduleQueueSpecExpr().equals("")))
            lAttrSQLs.append(getAttrNullSQL(pNewObj, "event_spec"));
        }
      }
    }

    if ((lNew.m_scheduleLimit != null) && (!lNew.m_scheduleLimit.equals("")))
    {
      // The schedule limit is in minutes and is wrapped in numtodsinterval, as on create.
      if (!(lNew.m_scheduleLimit.equals(lOld.m_scheduleLimit)))
        lAttrSQLs.append(getAttrSQL(pNewObj, "schedule_limit", "numtodsinterval(" + lNew.m_scheduleLimit + ", 'minute')"));
    }
    else
    {
      if ((lOld.m_scheduleLimit != null) && (!lOld.m_scheduleLimit.equals("")))
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "schedule_limit"));
    }

    if ((lNew.m_jobClass != null) && (!lNew.m_jobClass.equals("")))
    {
      if (!(lNew.m_jobClass.equals(lOld.m_jobClass)))
        lAttrSQLs.append(getAttrSQL(pNewObj, "job_class", "'" + addQuote(lNew.m_jobClass) + "'"));
    }
    else
    {
      if ((lOld.m_jobClass != null) && (!lOld.m_jobClass.equals("")))
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "job_class"));
    }

    if ((lNew.m_jobComment != null) && (!lNew.m_jobComment.equals("")))
    {
      // Comment text is escaped with BeanUtils.escapeQuote, as in getCreateSQL.
      if (!(lNew.m_jobComment.equals(lOld.m_jobComment)))
        lAttrSQLs.append(getAttrSQL(pNewObj, "comments", "'" + BeanUtils.escapeQuote(lNew.m_jobComment) + "'"));
    }
    else
    {
      if ((lOld.m_jobComment != null) && (!lOld.m_jobComment.equals("")))
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "comments"));
    }

    if ((lNew.m_priority != null) && (!lNew.m_priority.equals("")))
    {
      if (!(lNew.m_priority.equals(lOld.m_priority)))
        lAttrSQLs.append(getAttrSQL(pNewObj, "job_priority", lNew.m_priority));
    }
    else
    {
      if ((lOld.m_priority != null) && (!lOld.m_priority.equals("")))
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "job_priority"));
    }

    if ((lNew.m_maxRuns != null) && (!lNew.m_maxRuns.equals("")))
    {
      if (!(lNew.m_maxRuns.equals(lOld.m_maxRuns)))
        lAttrSQLs.append(getAttrSQL(pNewObj, "max_runs", lNew.m_maxRuns));
    }
    else
    {
      if ((lOld.m_maxRuns != null) && (!lOld.m_maxRuns.equals("")))
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "max_runs"));
    }

    if ((lNew.m_maxFailues != null) && (!lNew.m_maxFailues.equals("")))
    {
      if (!(lNew.m_maxFailues.equals(lOld.m_maxFailues)))
        lAttrSQLs.append(getAttrSQL(pNewObj, "max_failures", lNew.m_maxFailues));
    }
    else
    {
      if ((lOld.m_maxFailues != null) && (!lOld.m_maxFailues.equals("")))
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "max_failures"));
    }

    if ((lNew.m_loggingLevel != null) && (!lNew.m_loggingLevel.equals("")))
    {
      if (!(lNew.m_loggingLevel.equals(lOld.m_loggingLevel)))
        lAttrSQLs.append(getAttrSQL(pNewObj, "logging_level", lNew.m_loggingLevel));
    }
    else
    {
      if ((lOld.m_loggingLevel != null) && (!lOld.m_loggingLevel.equals("")))
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "logging_level"));
    }

    if ((lNew.m_jobWeight != null) && (!lNew.m_jobWeight.equals("")))
    {
      if (!(lNew.m_jobWeight.equals(lOld.m_jobWeight)))
        lAttrSQLs.append(getAttrSQL(pNewObj, "job_weight", lNew.m_jobWeight));
    }
    else
    {
      if ((lOld.m_jobWeight != null) && (!lOld.m_jobWeight.equals("")))
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "job_weight"));
    }

    if ((lNew.m_instStick != null) && (!lNew.m_instStick.equals("")))
    {
      if (!(lNew.m_instStick.equals(lOld.m_instStick)))
        lAttrSQLs.append(getAttrSQL(pNewObj, "instance_stickiness", lNew.m_instStick));
    }
    else
    {
      if ((lOld.m_instStick != null) && (!lOld.m_instStick.equals("")))
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "instance_stickiness"));
    }

    // stop_on_window_close is sent only for window schedules, only when the flag changed, and only
    // when isStopExe is false; it is never cleared to null.
    if (("4".equals(lNew.m_scheduleTypeAttributes.m_uiScheduleType)) && 
      (!(lNew.m_scheduleTypeAttributes.m_stopWinExit == lOld.m_scheduleTypeAttributes.m_stopWinExit)) && 
      (!(lJob.isStopExe())))
    {
      lAttrSQLs.append(getAttrSQL(pNewObj, "stop_on_window_close", (lNew.m_scheduleTypeAttributes.m_stopWinExit == true) ? "TRUE" : "FALSE"));
    }

    if ((lNew.m_persistent != null) && (!lNew.m_persistent.equals("")))
    {
      // The persistence value is written as auto_drop without quotes, as on create.
      if (!(lNew.m_persistent.equals(lOld.m_persistent)))
        lAttrSQLs.append(getAttrSQL(pNewObj, "auto_drop", lNew.m_persistent));
    }
    else
    {
      if ((lOld.m_persistent != null) && (!lOld.m_persistent.equals("")))
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "auto_drop"));
    }

    if ((lNew.m_restartable != null) && (!lNew.m_restartable.equals("")))
    {
      if (!(lNew.m_restartable.equals(lOld.m_restartable)))
        lAttrSQLs.append(getAttrSQL(pNewObj, "restartable", lNew.m_restartable));
    }
    else
    {
      if ((lOld.m_restartable != null) && (!lOld.m_restartable.equals("")))
        lAttrSQLs.append(getAttrNullSQL(pNewObj, "restartable"));
    }

    // Argument resets and sets come after all attribute changes in the same block.
    lAttrSQLs.append(getArgEditSQLs(pNewObj));

    // Attribute changes run between a disable and an enable. The disable is added only when the
    // job was originally enabled, and the enable only when it should end up enabled. If the job is
    // being disabled, no enable follows.
    if (lAttrSQLs.length() > 0)
    {
      String[] lSubs = new String[1];

      lSubs[0] = (BeanUtils.addQuotes(lJob.getSchemaName()) + "." + BeanUtils.addQuotes(lJob.getName()));

      if ("TRUE".equals(lOld.m_enabled))
        lSQLs.append(doSubs("  sys.dbms_scheduler.disable( '%s' ); \n", lSubs));

      lSQLs.append(lAttrSQLs);

      if ("TRUE".equals(lNew.m_enabled))
        lSQLs.append(doSubs("  sys.dbms_scheduler.enable( '%s' ); \n", lSubs));

    }
    else if ((lNew.m_enabled != null) && 
      (!(lNew.m_enabled.equals(lOld.m_enabled))))
    {
      // With no attribute changes, only a change in the enabled flag produces a statement. A null
      // new flag produces nothing.
      String[] lSubs = new String[1];

      lSubs[0] = (BeanUtils.addQuotes(lJob.getSchemaName()) + "." + BeanUtils.addQuotes(lJob.getName()));

      if ("TRUE".equals(lNew.m_enabled))
        lSQLs.append(doSubs("  sys.dbms_scheduler.enable( '%s' ); \n", lSubs));
      else {
        lSQLs.append(doSubs("  sys.dbms_scheduler.disable( '%s' ); \n", lSubs));
      }
    }

    if (lSQLs.length() > 0)
    {
      // The collected statements are wrapped into one anonymous block; an empty buffer makes the
      // method return null instead of an empty Vector.
      lSQLs.insert(0, "BEGIN\n");
      lSQLs.append("END;\n");
      lRetSQLs.addElement(lSQLs.toString());
    }
    else return null;

    return lRetSQLs;
  }

  /**
   * Returns null; this generator produces no drop statements.
   */
  public Vector getDropSQLs(DBObject pObj) {
    return null;
  }

  /**
   * Builds a reset_job_argument_value call. A position is inserted unquoted, while a name is
   * quote-doubled and quoted.
   */
  public String getResetArgSQL(BaseAdminObject pObj, String pArgRef, boolean pByPos) {
    Job lJob = (Job)pObj;
    String lRetArgSQL = "";

    String[] lSubs = new String[2];

    lSubs[0] = (BeanUtils.addQuotes(lJob.getSchemaName()) + "." + BeanUtils.addQuotes(lJob.getName()));

    lSubs[1] = pByPos ? pArgRef : addQuote(pArgRef);
    if (pByPos)
      lRetArgSQL = doSubs("  sys.dbms_scheduler.reset_job_argument_value( job_name => '%s', argument_position => %s); \n", lSubs);
    else {
      lRetArgSQL = doSubs("  sys.dbms_scheduler.reset_job_argument_value( job_name => '%s', argument_name => '%s'); \n", lSubs);
    }
    return lRetArgSQL;
  }

  /**
   * Finds the difference between the original and current argument lists and returns the reset,
   * count and value calls needed. New entries whose old counterpart matches exactly are marked
   * state "s". Every unmarked entry is treated as added or changed. The marks stay on the current
   * list's items after the method returns.
   */
  public StringBuffer getArgEditSQLs(BaseAdminObject pNewObj) {
    StringBuffer lArgSQL = new StringBuffer();
    Job lJob = (Job)pNewObj;
    JobAttributes lNew = (JobAttributes)lJob.getCurrentAttributes();
    JobAttributes lOld = (JobAttributes)lJob.getOriginalAttributes();
    GenDataObjectList lOldArgList = lOld.m_progArgList;
    GenDataObjectList lNewArgList = lNew.m_progArgList;
    int lOldMax = lOldArgList.getMax();
    int lNewMax = lNewArgList.getMax();
    boolean lCmdTypeChange = false;
    boolean lDropCreateNumArgs = false;

    // lIsExternal comes from the job's command type, not from its program type. It changes how
    // use_default is taken into account when matching.
    boolean lIsExternal = "1".equals(lJob.getCmdType());

    for (int i = 0; i < lOldMax; ++i)
    {
      boolean lFoundMatch = false;
      boolean lFoundExact = false;
      DictionaryData lOldArgGDO = (DictionaryData)lOldArgList.getActualItem(i);
      String lOldName = (String)lOldArgGDO.selectValue(null, "name");
      String lOldOrder = (String)lOldArgGDO.selectValue(null, "order");
      String lOldVal = (String)lOldArgGDO.selectValue(null, "argVal");
      String lOldDefault = (String)lOldArgGDO.selectValue(null, "use_default");

      // match the old argument to a new one by position first, then by name
      for (int j = 0; (!lFoundMatch) && (j < lNewMax); ++j)
      {
        DictionaryData lNewArgGDO = (DictionaryData)lNewArgList.getActualItem(j);
        String lNewName = (String)lNewArgGDO.selectValue(null, "name");
        String lNewOrder = (String)lNewArgGDO.selectValue(null, "order");
        String lNewVal = (String)lNewArgGDO.selectValue(null, "argVal");
        String lNewDefault = (String)lNewArgGDO.selectValue(null, "use_default");

        if ((lOldOrder != null) && (!(lOldOrder.equals(""))) && (lOldOrder.equals(lNewOrder)))
        {
          lFoundMatch = true;

          // The match is exact when the values are equal (both null counts as equal), or when the
          // job is external and both entries use the default. It is then rejected if the job is
          // external and the old entry did not use the default while the new one does.
          if (((lIsExternal && "TRUE".equals(lOldDefault) && lOldDefault.equals(lNewDefault)) || (lNewVal == lOldVal) || ((lNewVal != null) && lNewVal.equals(lOldVal)) || ((lOldVal != null) && lOldVal.equals(lNewVal))) && ((!lIsExternal) || (!"FALSE".equals(lOldDefault)) || (!"TRUE".equals(lNewDefault))))
          {
            lNewArgGDO.put("state", "s");
            lFoundExact = true;
          }
          break;
        }

        if ((lOldName != null) && (!(lOldName.equals(""))) && (lOldName.equals(lNewName)))
        {
          lFoundMatch = true;

          if (((lIsExternal && "TRUE".equals(lOldDefault) && lOldDefault.equals(lNewDefault)) || (lNewVal == lOldVal) || ((lNewVal != null) && lNewVal.equals(lOldVal)) || ((lOldVal != null) && lOldVal.equals(lNewVal))) && ((!lIsExternal) || (!"FALSE".equals(lOldDefault)) || (!"TRUE".equals(lNewDefault))))
          {
            lNewArgGDO.put("state", "s");
            lFoundExact = true;
          }
          break;
        }
      }

      // An old argument with no exact match is reset by position when it has an order, or
      // otherwise by name. Arguments that used the default are not reset. Any reset sets
      // lCmdTypeChange.
      if ((!lFoundMatch) || (!lFoundExact))
      {
        if ((lOldOrder != null) && (!lOldOrder.equals("")))
        {
          if (!"TRUE".equals(lOldDefault))
          {
            lArgSQL.append(getResetArgSQL(pNewObj, lOldOrder, true));
            lCmdTypeChange = true;
          }
        }
        else if ((lOldName != null) && (!lOldName.equals("")) && (!"TRUE".equals(lOldDefault)))
        {
          lArgSQL.append(getResetArgSQL(pNewObj, lOldName, false));
          lCmdTypeChange = true;
        }
      }
    }

    // Any unmarked new entry means the argument list changed, so the count may need to be declared
    // again.
    for (int k = 0; k < lNewMax; ++k)
    {
      DictionaryData lNewArgGDO = (DictionaryData)lNewArgList.getActualItem(k);
      String lState = (String)lNewArgGDO.selectValue(null, "state");

      if (lState == null)
      {
        lDropCreateNumArgs = true;
      }
    }
    // This applies only to inline actions. With new arguments, the count is set when any of them
    // is unmarked. With none, the count is set to 0 if an argument was reset or the job was
    // previously a stored program.
    if (!("1".equals(lNew.m_programType)))
    {
      if (lNewMax > 0)
      {
        if (lDropCreateNumArgs)
          lArgSQL.append(getAttrSQL(pNewObj, "number_of_arguments", lNewMax + ""));
      }
      else if ((lCmdTypeChange) || ("1".equals(lOld.m_programType)))
      {
        lArgSQL.append(getAttrSQL(pNewObj, "number_of_arguments", "0"));
      }

    }

    // Value calls are emitted only for unmarked entries, after the count has been set.
    // getArgValSQL may still return "" for some of them.
    for (int l = 0; l < lNewMax; ++l)
    {
      DictionaryData lNewArgGDO = (DictionaryData)lNewArgList.getActualItem(l);
      String lState = (String)lNewArgGDO.selectValue(null, "state");

      if (lState == null) lArgSQL.append(getArgValSQL(pNewObj, lNewArgGDO));

    }

    return lArgSQL;
  }

  /**
   * Doubles every single quote so the text can sit inside a SQL string literal, for example "it's"
   * becomes "it''s"; null is returned unchanged.
   */
  protected String addQuote(String pStr)
  {
    if (pStr == null) {
      return pStr;
    }
    StringBuffer lOut = new StringBuffer();
    int lMax = pStr.length();
    for (int i = 0; i < lMax; ++i) {
      char lChar = pStr.charAt(i);
      lOut.append(lChar);
      if (lChar == '\'')
        lOut.append('\'');
    }
    return lOut.toString();
  }
}
