package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class WindowSQLGenerator extends DBObjectSQLGenerator
{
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

  private static String escapeLiteral(String value)
  {
    return value == null ? null : BeanUtils.escapeQuote(value);
  }

  private static String toMinuteInterval(String minutes)
  {
    return "numtodsinterval('" + escapeLiteral(minutes) + "', 'minute')";
  }
  
  private String getDropSQL(BaseAdminObject p_obj)
  {
    String sql  = WindowSQLList.DropWindow;
    Window object = (Window) p_obj;
    String[] bindArray = 
       { escapeLiteral(object.getName())
        ,object.getDropForce()
       };
    return doSubs(sql, bindArray);
  }
  
  public Vector getDropSQLs(DBObject p_obj)
  {
    Vector vector = new Vector();
    vector.add(getDropSQL(p_obj));
    return vector;
  }
  
  public String getCreateSQL(BaseAdminObject p_obj)
  {
    Window object = (Window) p_obj;
    String retval = "";
    
    if ( object.getScheduleType().equals("NAMED") )
      retval = getCreateSQLUsingSchedule(object);
    else if ( object.getScheduleType().equals("CALENDAR_STRING") )
      retval = getCreateSQLUsingCalendar(object);
    return retval;
  }
  
  private String getCreateSQLUsingCalendar(Window object)
  {
    String sql  = WindowSQLList.CreateWindowUsingCalendar;
    String[] bindArray = 
         { escapeLiteral(object.getName())
          ,escapeLiteral(object.getResourcePlan())
          ,object.getStartDate()
          ,object.getDuration()
          ,object.getRepeatInterval()
          ,object.getEndDate()
          ,escapeLiteral(object.getPriority())
          ,object.getComment()
         };
        
    if (bindArray[2] == null || bindArray[2].equals("") || "NULL".equalsIgnoreCase(bindArray[2]) )
    {
      WindowAttributes attrs = (WindowAttributes) object.getCurrentAttributes();
      bindArray[2] = attrs.m_scheduleBean.getImmediateStartDate();
    }
    if (bindArray[3]!=null && !bindArray[3].equals(""))
      bindArray[3] = toMinuteInterval(bindArray[3]);
    else
      bindArray[3] = "NULL";
    if (bindArray[4] == null || bindArray[4].equals("") )
      bindArray[4] = "NULL";
    if (bindArray[5] == null || bindArray[5].equals("") )
      bindArray[5] = "NULL";
    bindArray[7] = "'" + BeanUtils.escapeQuote(bindArray[7]) + "'";
    return doSubs(sql, bindArray);
  }
  
  private String getCreateSQLUsingSchedule(Window object)
  {
    String sql  = WindowSQLList.CreateWindowUsingSchedule;
    String[] bindArray = 
         { escapeLiteral(object.getName())
          ,escapeLiteral(object.getResourcePlan())
          ,escapeLiteral(object.getScheduleName())
          ,object.getDuration()
          ,escapeLiteral(object.getPriority())
          ,object.getComment()
         };

    bindArray[3] = toMinuteInterval(bindArray[3]);
    bindArray[5] = "'" + BeanUtils.escapeQuote(bindArray[5]) + "'";
    return doSubs(sql, bindArray);
  }
  
  public Vector getCreateSQLs(BaseAdminObject p_obj)
  {
    Vector vector  = new Vector();
    Window object  = (Window) p_obj;
        
    vector.add(getCreateSQL(p_obj));
    return vector;
  }

  public Vector getEditSQLs(BaseAdminObject p_obj)
  {
    Window object           = (Window) p_obj;
    WindowAttributes attrs  = (WindowAttributes) object.getCurrentAttributes();
    String sql              = "";
    Vector vector           = new Vector();
    
    // edit resource plan
    sql = getEditResourcePlanSQL(object);
    if (sql!=null && !sql.equals(""))
      vector.add(sql);

    // edit priority
    sql = getEditPrioritySQL(object);
    if (sql!=null && !sql.equals(""))
      vector.add(sql);

    // edit comment
    sql = getEditCommentSQL(object);
    if (sql!=null && !sql.equals(""))
      vector.add(sql);

    // edit schedule type
    sql = getEditScheduleTypeSQL(object);
    if (sql!=null && !sql.equals(""))
      vector.add(sql);
 
    // edit start date
    sql = getEditStartDateSQL(object);
    if (sql!=null && !sql.equals(""))
      vector.add(sql);

    // edit duration
    sql = getEditDurationSQL(object);
    if (sql!=null && !sql.equals(""))
      vector.add(sql);
 
    // edit schedule name
    sql = getEditScheduleNameSQL(object);
    if (sql!=null && !sql.equals(""))
      vector.add(sql);
 
    // edit repeat interval
    sql = getEditRepeatIntervalSQL(object);
    if (sql!=null && !sql.equals(""))
      vector.add(sql);
 
    // edit end date
    sql = getEditEndDateSQL(object);
    if (sql!=null && !sql.equals(""))
      vector.add(sql);

    // edit enable:
    //   when other attributes change, an originally enabled window is disabled
    //   first and enabled again at the end if it is to stay enabled
    sql = object.getEnabled();
    if ( sql!=null && !sql.equals(""))
    {
      if (vector.size() >0)      
      {
        if ("TRUE".equals(object.getOriginalEnabled()))
          vector.insertElementAt(getEditEnabledSQL(object, "FALSE"), 0);
        if ("TRUE".equals(sql))
          vector.add(getEditEnabledSQL(object, "TRUE"));
      }
      else if (!sql.equals(object.getOriginalEnabled()))
        vector.add(getEditEnabledSQL(object, sql));
    }

    return vector;
  }  
        
  private String getEditResourcePlanSQL(Window object)
  {
    if ( !object.getOriginalResourcePlan().equals(object.getResourcePlan()) ) 
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(object.getName())
         ,"RESOURCE_PLAN"
         ,"'" + escapeLiteral(object.getResourcePlan()) + "'"
        };
      return doSubs(sql, o);
    }
    return "";
  }
  
  private String getEditStartDateSQL(Window object)
  {
    if (object.getScheduleType().equals("NAMED"))
      return "";
    if (!object.getOriginalScheduleType().equals("NAMED") && object.getOriginalStartDate().equals(object.getStartDate()))
      return "";
    if (object.getStartDate().equalsIgnoreCase("NULL"))
    {
      String sql  = WindowSQLList.AlterWindow;
      WindowAttributes attrs  = (WindowAttributes) object.getCurrentAttributes();
      String[] o =
        { "SYS." + escapeLiteral(object.getName())
         ,"START_DATE"
         ,attrs.m_scheduleBean.getImmediateStartDate()
        };
      return doSubs(sql, o);
    }
    else
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(object.getName())
         ,"START_DATE"
         ,object.getStartDate()
        };
      return doSubs(sql, o);
    }
  }
  
  private String getEditDurationSQL(Window object)
  {
    if ( !object.getOriginalDuration().equals(object.getDuration()) )
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(object.getName())
         ,"DURATION"
         ,toMinuteInterval(object.getDuration())
        };
      return doSubs(sql, o);
    }
    return "";
  }
  
  private String getEditScheduleNameSQL(Window object)
  {
    if (object.getScheduleType().equals("CALENDAR_STRING"))
      return "";
    if (!object.getOriginalScheduleType().equals("CALENDAR_STRING") && object.getOriginalScheduleName().equals(object.getScheduleName()))
      return "";
    String sql  = WindowSQLList.AlterWindow;
    String[] o =
      { "SYS." + escapeLiteral(object.getName())
       ,"SCHEDULE_NAME"
       ,"'" + escapeLiteral(object.getScheduleName()) + "'"
      };
    return doSubs(sql, o);
  }
  
  private String getEditRepeatIntervalSQL(Window object)
  {
    if (object.getScheduleType().equals("NAMED"))
      return "";
    if (!object.getOriginalScheduleType().equals("NAMED") && object.getOriginalRepeatInterval().equals(object.getRepeatInterval()) )
      return "";
    if ("NULL".equalsIgnoreCase(object.getRepeatInterval()) )
    {
      String sql  = WindowSQLList.AlterWindowNull;
      String[] o =
        { "SYS." + escapeLiteral(object.getName())
         ,"REPEAT_INTERVAL"
        };
      return doSubs(sql, o);
    }
    else
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(object.getName())
         ,"REPEAT_INTERVAL"
         ,""
        };
        // quote the interval unless it is already quoted
        if (object.getRepeatInterval().startsWith("'"))
          o[2] = object.getRepeatInterval();
        else
          o[2] = "'" + object.getRepeatInterval() + "'";
      return doSubs(sql, o);
    }
  }
  
  private String getEditScheduleTypeSQL(Window object)
  {
    if (!object.getOriginalScheduleType().equals(object.getScheduleType()))
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
      { "SYS." + escapeLiteral(object.getName())
       ,"SCHEDULE_TYPE"
       ,"'" + escapeLiteral(object.getScheduleType()) + "'"
      };
      return doSubs(sql, o);
    }
    return "";
  }

  private String getEditEndDateSQL(Window object)
  {
    if (object.getScheduleType().equals("NAMED"))
      return "";
    if (!object.getOriginalScheduleType().equals("NAMED") && object.getOriginalEndDate().equals(object.getEndDate()))
      return "";
    if (object.getEndDate().equalsIgnoreCase("NULL"))
    {
      String sql  = WindowSQLList.AlterWindowNull;
      String[] o =
        { "SYS." + escapeLiteral(object.getName())
         ,"END_DATE"
        };
      return doSubs(sql, o);
    }
    else
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(object.getName())
         ,"END_DATE"
         ,object.getEndDate()
        };
      return doSubs(sql, o);
    }
  }
  
  private String getEditEnabledSQL(Window object, String value)
  {
    String sql  = "";
    if ("TRUE".equals(value) )
      sql  = WindowSQLList.EnableWindow;
    else
      sql  = WindowSQLList.DisableWindow;
    String[] o =
    { "SYS." + escapeLiteral(object.getName())
    };
    return doSubs(sql, o);
  }
    
  private String getEditPrioritySQL(Window object)
  {
    if ( !object.getOriginalPriority().equals(object.getPriority()) ) 
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(object.getName())
         ,"WINDOW_PRIORITY"
         ,"'" + escapeLiteral(object.getPriority()) + "'"
        };
      return doSubs(sql, o);
    }
    return "";
  }

  private String getEditCommentSQL(Window object)
  {
    if ( !object.getOriginalComment().equals(object.getComment()) ) 
    {
      String sql  = WindowSQLList.AlterWindow;
      String[] o =
        { "SYS." + escapeLiteral(object.getName())
         ,"COMMENTS"
         , "'" + BeanUtils.escapeQuote(object.getComment()) + "'"
        };
      return doSubs(sql, o);
    }
    return "";
  }

  public String getOpenSQL(BaseAdminObject p_obj)
  {
    String sql  = WindowSQLList.OpenWindow;
    Window object = (Window) p_obj;
    String[] bindArray = 
       { escapeLiteral(object.getName())
        ,String.valueOf(object.getOpenDuration())
        ,object.getOpenForce()
       };
    bindArray[1] = toMinuteInterval(bindArray[1]);
    return doSubs(sql, bindArray);
  }
  
  public String getCloseSQL(BaseAdminObject p_obj)
  {
    String sql  = WindowSQLList.CloseWindow;
    Window object = (Window) p_obj;
    String[] bindArray = 
       { escapeLiteral(object.getName())
       };
    return doSubs(sql, bindArray);
  }
  
}
