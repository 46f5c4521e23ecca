/*
 * Holds the form state for one scheduler job, keeping program, action, class, priority, logging
 * and flag settings as strings with defaults. It also holds a list of program arguments and a
 * nested ScheduleTypeAttributes. clone copies the schedule attributes on their own, so a copy's
 * schedule can change without touching the original.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emo.adm.schema.SchemaAttributes;

public class JobAttributes extends SchemaAttributes implements Cloneable
{
  // Program Tab Attributes
  String m_program="";
  String m_action="";
  String m_actionType="PLSQL_BLOCK";
  String m_argNum="";
  String m_scheduleLimit="";
  boolean m_jobExist = true;
  String m_jobClass = "DEFAULT_JOB_CLASS";
  String m_jobComment = "";
  String m_priority = "3";
  /**
   * Flags such as enabled, instance stickiness, persistence and restartability are kept as
   * "TRUE"/"FALSE" strings, not booleans.
   */
  String m_enabled = "TRUE";
  String m_maxRuns = "";
  String m_maxFailues = "";
  String m_loggingLevel = "DBMS_SCHEDULER.LOGGING_RUNS";
  String m_jobWeight = "";
  String m_instStick = "TRUE";
  String m_persistent = "FALSE";
  String m_restartable = "FALSE";
  
  String m_programType = "2";
  String m_cmdType = "2";
  String m_plsql = "begin\n   -- Insert PL/SQL code here\nend;";
  String m_sp = "";
  String m_exe  = "";
  String m_chain= "";
  GenDataObjectList m_progArgList = null;
  
  int m_progArgVal = 1;
  
  
  //Schedule Type tab
  public ScheduleTypeAttributes m_scheduleTypeAttributes=null;
  
  public JobAttributes()
  {
    m_schemaName = "";
    m_progArgList = new GenDataObjectList();
    // Argument rows are indexed from 0.
    m_progArgList.setStart(0);
    m_scheduleTypeAttributes = new ScheduleTypeAttributes();
  }
  
  public Object clone()
  {
    Object o = null;
    JobAttributes newtabs = (JobAttributes)super.clone();
    // Only the schedule attributes are copied again, so m_progArgList stays shared between the
    // clone and the original.
    newtabs.m_scheduleTypeAttributes = (ScheduleTypeAttributes)
    m_scheduleTypeAttributes.clone();
    return newtabs;
  }
  
}
