/*
 * Builds the PL/SQL text that creates, drops, edits, opens, closes, enables and disables a
 * scheduler window by filling WindowSQLList templates with values read from a Window. Each builder
 * makes a string array whose entries line up, in order, with the template's %s placeholders, and
 * passes it to the inherited doSubs. Names, plans, schedule names and priorities are quote-escaped
 * through escapeLiteral. Dates, repeat intervals and force flags go in as SQL expressions.
 * getEditSQLs compares each attribute with its original value, collects one statement per change
 * in a fixed order, and brackets the batch with disable and enable calls based on the original and
 * requested enabled state.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class WindowSQLGenerator extends DBObjectSQLGenerator
{
  /**
   * Created on the first getInstance call and reused by every later call.
   */
  private static WindowSQLGenerator s_instance = null;
  
  /**
   * Get the singleton instance.
   */
  public static WindowSQLGenerator getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new WindowSQLGenerator();
    }
    
    return s_instance;
  }

  /**
   * Quote-escapes a value meant for a '%s' literal slot and passes null through unchanged.
   */
  private static String escapeLiteral(String value)
  {
    return value == null ? null : BeanUtils.escapeQuote(value);
  }

  /**
   * Wraps a minute count so it can fill a bare duration slot; for example, "90" becomes
   * numtodsinterval('90', 'minute').
   */
  private static String toMinuteInterval(String minutes)
  {
    return "numtodsinterval('" + escapeLiteral(minutes) + "', 'minute')";
  }
  
  /**
   * The force slot in DropWindow has no quotes, so getDropForce must already be valid SQL for that
   * parameter.
   */
  private String getDropSQL(BaseAdminObject p_obj)
  {
    String sql  = WindowSQLList.DropWindow;
    Window window = (Window) p_obj;
    String[] bindArray = 
       { escapeLiteral(window.getName())
        ,window.getDropForce()
       };
    return doSubs(sql, bindArray);
  }
  
  /**
   * Returns a one-element Vector that holds the single drop block.
   */
  public Vector getDropSQLs(DBObject p_obj)
  {
    Vector sqls = new Vector();
    sqls.add(getDropSQL(p_obj));
    return sqls;
  }
  
  /**
   * Picks the template from the schedule type: NAMED uses a stored schedule, and CALENDAR_STRING
   * uses start date, repeat interval and end date. Any other type returns an empty string.
   */
  public String getCreateSQL(BaseAdminObject p_obj)
  {
    Window window = (Window) p_obj;
    String retval = "";
    
    if ( window.getScheduleType().equals("NAMED") )
      retval = getCreateSQLUsingSchedule(window);
    else if ( window.getScheduleType().equals("CALENDAR_STRING") )
      retval = getCreateSQLUsingCalendar(window);
    return retval;
  }
  
  /**
   * Start date, duration, repeat interval, end date and comments have no quotes in this template,
   * so each is turned into an SQL expression here before substitution.
   */
  private String getCreateSQLUsingCalendar(Window window)
  {
    String sql  = WindowSQLList.CreateWindowUsingCalendar;
    String[] bindArray = 
         { escapeLiteral(window.getName())
          ,escapeLiteral(window.getResourcePlan())
          ,window.getStartDate()
          ,window.getDuration()
          ,window.getRepeatInterval()
          ,window.getEndDate()
          ,escapeLiteral(window.getPriority())
          ,window.getComment()
         };
        
    // A start date that is null, empty or NULL (in any case) is replaced by what
    // getImmediateStartDate of the current attributes' schedule bean returns.
    if (bindArray[2] == null || bindArray[2].equals("") || "NULL".equalsIgnoreCase(bindArray[2]) )
    {
      WindowAttributes attrs = (WindowAttributes) window.getCurrentAttributes();
      bindArray[2] = attrs.m_scheduleBean.getImmediateStartDate();
    }
    // A set duration becomes a minute interval, and a blank one becomes the literal NULL.
    if (bindArray[3]!=null && !bindArray[3].equals(""))
      bindArray[3] = toMinuteInterval(bindArray[3]);
    else
      bindArray[3] = "NULL";
    // Repeat interval and end date are inserted raw, so they must already be SQL expressions;
    // blanks become NULL.
    if (bindArray[4] == null || bindArray[4].equals("") )
      bindArray[4] = "NULL";
    if (bindArray[5] == null || bindArray[5].equals("") )
      bindArray[5] = "NULL";
    // The comment is escaped and quoted here because its slot in the template carries no quotes of
    // its own.
    bindArray[7] = "'" + BeanUtils.escapeQuote(bindArray[7]) + "'";
    return doSubs(sql, bindArray);
  }
  
  /**
   * Unlike the calendar form, this method converts the duration without a blank check and replaces
   * no value with NULL.
   */
  private String getCreateSQLUsingSchedule(Window window)
  {
    String sql  = WindowSQLList.CreateWindowUsingSchedule;
    String[] bindArray = 
         { escapeLiteral(window.getName())
          ,escapeLiteral(window.getResourcePlan())
          ,escapeLiteral(window.getScheduleName())
          ,window.getDuration()
          ,escapeLiteral(window.getPriority())
          ,window.getComment()
         };

    bindArray[3] = toMinuteInterval(bindArray[3]);
    bindArray[5] = "'" + BeanUtils.escapeQuote(bindArray[5]) + "'";
    return doSubs(sql, bindArray);
  }
  
  /**
   * Wraps getCreateSQL's result in a one-element Vector; an unsupported schedule type gives one
   * empty string.
   */
  public Vector getCreateSQLs(BaseAdminObject p_obj)
  {
    Vector sqls    = new Vector();
    Window window  = (Window) p_obj;
        
    sqls.add(getCreateSQL(p_obj));
    return sqls;
  }

  /**
   * Statements are collected in this order: resource plan, priority, comment, schedule type, start
   * date, duration, schedule name, repeat interval, end date. So the schedule type change comes
   * before the date and name updates. Each helper returns an empty string when nothing changed,
   * and those strings are skipped. The helpers call equals on the original values, so those must
   * be non-null.
   */
  public Vector getEditSQLs(BaseAdminObject p_obj)
  {
    Window window           = (Window) p_obj;
    WindowAttributes attrs  = (WindowAttributes) window.getCurrentAttributes();
    String sql              = "";
    Vector sqls             = new Vector();
    
    // edit resource plan
    sql = getEditResourcePlanSQL(window);
    if (sql!=null && !sql.equals(""))
      sqls.add(sql);

    // edit priority
    sql = getEditPrioritySQL(window);
    if (sql!=null && !sql.equals(""))
      sqls.add(sql);

    // edit comment
    sql = getEditCommentSQL(window);
    if (sql!=null && !sql.equals(""))
      sqls.add(sql);

    // edit schedule type
    sql = getEditScheduleTypeSQL(window);
    if (sql!=null && !sql.equals(""))
      sqls.add(sql);
 
    // edit start date
    sql = getEditStartDateSQL(window);
    if (sql!=null && !sql.equals(""))
      sqls.add(sql);

    // edit duration
    sql = getEditDurationSQL(window);
    if (sql!=null && !sql.equals(""))
      sqls.add(sql);
 
    // edit schedule name
    sql = getEditScheduleNameSQL(window);
    if (sql!=null && !sql.equals(""))
      sqls.add(sql);
 
    // edit repeat interval
    sql = getEditRepeatIntervalSQL(window);
    if (sql!=null && !sql.equals(""))
      sqls.add(sql);
 
    // edit end date
    sql = getEditEndDateSQL(window);
    if (sql!=null && !sql.equals(""))
      sqls.add(sql);

    // edit enable:
    //   when other attributes change, an originally enabled window is disabled
    //   first and enabled again at the end if it is to stay enabled
    sql = window.getEnabled();
    // Example: original TRUE, requested TRUE and a changed duration gives DISABLE, the duration
    // SET_ATTRIBUTE, then ENABLE. Original TRUE, requested FALSE and a changed comment gives
    // DISABLE, then the comment update. With no other change, a statement is added only when the
    // requested state differs from the original.
    if ( sql!=null && !sql.equals(""))
    {
      if (sqls.size() >0)      
      {
        if ("TRUE".equals(window.getOriginalEnabled()))
          sqls.insertElementAt(getEditEnabledSQL(window, "FALSE"), 0);
        if ("TRUE".equals(sql))
          sqls.add(getEditEnabledSQL(window, "TRUE"));
      }
      else if (!sql.equals(window.getOriginalEnabled()))
        sqls.add(getEditEnabledSQL(window, sql));
    }

    return sqls;
  }  
        
  /**
   * The name gets a SYS. prefix, and the new plan is quoted here because AlterWindow's value slot
   * has no quotes.
   */
  private String getEditResourcePlanSQL(Window window)
  {
    if ( !window.getOriginalResourcePlan().equals(window.getResourcePlan()) ) 
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(window.getName())
         ,"RESOURCE_PLAN"
         ,"'" + escapeLiteral(window.getResourcePlan()) + "'"
        };
      return doSubs(sql, o);
    }
    return "";
  }
  
  /**
   * Skipped for a NAMED schedule. When the original type was NAMED, the start date is written even
   * if it is unchanged; otherwise it is written only when it differs from the original.
   */
  private String getEditStartDateSQL(Window window)
  {
    if (window.getScheduleType().equals("NAMED"))
      return "";
    if (!window.getOriginalScheduleType().equals("NAMED") && window.getOriginalStartDate().equals(window.getStartDate()))
      return "";
    // A NULL start date is not cleared with SET_ATTRIBUTE_NULL but set to the immediate start
    // date, as the calendar create path does.
    if (window.getStartDate().equalsIgnoreCase("NULL"))
    {
      String sql  = WindowSQLList.AlterWindow;
      WindowAttributes attrs  = (WindowAttributes) window.getCurrentAttributes();
      String[] o =
        { "SYS." + escapeLiteral(window.getName())
         ,"START_DATE"
         ,attrs.m_scheduleBean.getImmediateStartDate()
        };
      return doSubs(sql, o);
    }
    else
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(window.getName())
         ,"START_DATE"
         ,window.getStartDate()
        };
      return doSubs(sql, o);
    }
  }
  
  /**
   * Any change in the duration string is written as a minute interval.
   */
  private String getEditDurationSQL(Window window)
  {
    if ( !window.getOriginalDuration().equals(window.getDuration()) )
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(window.getName())
         ,"DURATION"
         ,toMinuteInterval(window.getDuration())
        };
      return doSubs(sql, o);
    }
    return "";
  }
  
  /**
   * Mirrors the start date rule: skipped for CALENDAR_STRING, forced when the original type was
   * CALENDAR_STRING, and otherwise written only if the name changed.
   */
  private String getEditScheduleNameSQL(Window window)
  {
    if (window.getScheduleType().equals("CALENDAR_STRING"))
      return "";
    if (!window.getOriginalScheduleType().equals("CALENDAR_STRING") && window.getOriginalScheduleName().equals(window.getScheduleName()))
      return "";
    String sql  = WindowSQLList.AlterWindow;
    String[] o =
      { "SYS." + escapeLiteral(window.getName())
       ,"SCHEDULE_NAME"
       ,"'" + escapeLiteral(window.getScheduleName()) + "'"
      };
    return doSubs(sql, o);
  }
  
  private String getEditRepeatIntervalSQL(Window window)
  {
    if (window.getScheduleType().equals("NAMED"))
      return "";
    if (!window.getOriginalScheduleType().equals("NAMED") && window.getOriginalRepeatInterval().equals(window.getRepeatInterval()) )
      return "";
    // NULL in any case clears the attribute through SET_ATTRIBUTE_NULL instead of setting a value.
    if ("NULL".equalsIgnoreCase(window.getRepeatInterval()) )
    {
      String sql  = WindowSQLList.AlterWindowNull;
      String[] o =
        { "SYS." + escapeLiteral(window.getName())
         ,"REPEAT_INTERVAL"
        };
      return doSubs(sql, o);
    }
    else
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(window.getName())
         ,"REPEAT_INTERVAL"
         ,""
        };
        // quote the interval unless it is already quoted
        if (window.getRepeatInterval().startsWith("'"))
          o[2] = window.getRepeatInterval();
        else
          o[2] = "'" + window.getRepeatInterval() + "'";
      return doSubs(sql, o);
    }
  }
  
  /**
   * Only a changed type is written, quoted and escaped.
   */
  private String getEditScheduleTypeSQL(Window window)
  {
    if (!window.getOriginalScheduleType().equals(window.getScheduleType()))
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
      { "SYS." + escapeLiteral(window.getName())
       ,"SCHEDULE_TYPE"
       ,"'" + escapeLiteral(window.getScheduleType()) + "'"
      };
      return doSubs(sql, o);
    }
    return "";
  }

  /**
   * Follows the start date rule, except that NULL clears the end date with SET_ATTRIBUTE_NULL.
   */
  private String getEditEndDateSQL(Window window)
  {
    if (window.getScheduleType().equals("NAMED"))
      return "";
    if (!window.getOriginalScheduleType().equals("NAMED") && window.getOriginalEndDate().equals(window.getEndDate()))
      return "";
    if (window.getEndDate().equalsIgnoreCase("NULL"))
    {
      String sql  = WindowSQLList.AlterWindowNull;
      String[] o =
        { "SYS." + escapeLiteral(window.getName())
         ,"END_DATE"
        };
      return doSubs(sql, o);
    }
    else
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(window.getName())
         ,"END_DATE"
         ,window.getEndDate()
        };
      return doSubs(sql, o);
    }
  }
  
  /**
   * Any value other than TRUE, including null, picks DisableWindow, which always passes
   * force=>TRUE.
   */
  private String getEditEnabledSQL(Window window, String value)
  {
    String sql  = "";
    if ("TRUE".equals(value) )
      sql  = WindowSQLList.EnableWindow;
    else
      sql  = WindowSQLList.DisableWindow;
    String[] o =
    { "SYS." + escapeLiteral(window.getName())
    };
    return doSubs(sql, o);
  }
    
  /**
   * The priority is compared and written in the same way as the resource plan.
   */
  private String getEditPrioritySQL(Window window)
  {
    if ( !window.getOriginalPriority().equals(window.getPriority()) ) 
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(window.getName())
         ,"WINDOW_PRIORITY"
         ,"'" + escapeLiteral(window.getPriority()) + "'"
        };
      return doSubs(sql, o);
    }
    return "";
  }

  /**
   * The new comment is escaped with escapeQuote directly and wrapped in quotes for the bare value
   * slot.
   */
  private String getEditCommentSQL(Window window)
  {
    if ( !window.getOriginalComment().equals(window.getComment()) ) 
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(window.getName())
         ,"COMMENTS"
         , "'" + BeanUtils.escapeQuote(window.getComment()) + "'"
        };
      return doSubs(sql, o);
    }
    return "";
  }

  /**
   * The open duration goes through String.valueOf and then numtodsinterval, so 30 opens the window
   * for 30 minutes. The force flag fills a bare slot.
   */
  public String getOpenSQL(BaseAdminObject p_obj)
  {
    String sql  = WindowSQLList.OpenWindow;
    Window window = (Window) p_obj;
    String[] bindArray = 
       { escapeLiteral(window.getName())
        ,String.valueOf(window.getOpenDuration())
        ,window.getOpenForce()
       };
    bindArray[1] = toMinuteInterval(bindArray[1]);
    return doSubs(sql, bindArray);
  }
  
  /**
   * Closes the window by name only; the single entry fills CloseWindow's one slot.
   */
  public String getCloseSQL(BaseAdminObject p_obj)
  {
    String sql  = WindowSQLList.CloseWindow;
    Window window = (Window) p_obj;
    String[] bindArray = 
       { escapeLiteral(window.getName())
       };
    return doSubs(sql, bindArray);
  }
  
}
