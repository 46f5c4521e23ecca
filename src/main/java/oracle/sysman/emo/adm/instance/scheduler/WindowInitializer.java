package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.GregorianCalendar;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.TIMESTAMPTZ;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Initializer for window objects.
 */
public class WindowInitializer extends EMObjectInitializer
{
    // The singleton instance of this initializer.
    private static WindowInitializer s_instance = null;

    /**
     * Provides access to the singleton instance of this initializer.
     * 
     * @return The singleton instance of this initializer
     */
    public static EMObjectInitializer getInitializer(String param)
    {
        return getInstance();
    }
    
    /**
     * Provides access to the singleton instance of this initializer.
     * 
     * @return The singleton instance of this initializer
     */
    public static WindowInitializer getInstance()
    {
        if (s_instance == null)
            s_instance = new WindowInitializer();
        
        return s_instance;
    }

    /** 
     * Initializes the window object.
     * 
     * @param attrs The attributes to be initialized for the object.
     * @param conn The connection to be used for initialization.
     * @throws AdminObjectException if there is a problem during initialization
     */
    public void initialize(Attributes attrs, EMConnection conn)
        throws AdminObjectException
    {
        WindowAttributes wAttrs = (WindowAttributes)attrs;

        // The general pass must run first; it sets the schedule type, start and end calendars and
        // time zone that the schedule pass reads.
        String tz = this.initializeGeneral(wAttrs, conn);
        
        // Only inline calendar schedules are loaded into the schedule bean; a named schedule just
        // gets the duration.
        if (wAttrs.m_scheduleType.equals("CALENDAR_STRING"))
            this.initializeSchedule(wAttrs, conn, tz);
        else
            wAttrs.m_scheduleBean.setDuration(wAttrs.m_duration);
    }

    /**
     * Initialize General part of the window.
     * 
     * @param attrs The attributes of the object to be initialized.
     * @param conn The connection to be used to read the object.
     * @return The time zone to be used for the schedule.
     * @throws AdminObjectException if there is a problem initializing.
     */
    private String initializeGeneral(Attributes attrs, EMConnection conn)
        throws AdminObjectException
    {
        PreparedStatement stmt = null;
        ResultSet rset = null;
        String tzone = null;
        try
        {
            WindowAttributes wAttrs = (WindowAttributes)attrs;
            
            int colCounter = 1;
                     
            // A null connection is reported through the same AdminObjectException path as a
            // database error.
            if (conn == null)
                throw new SQLException();
            
            // Each date is read three ways: as TIMESTAMPTZ, as a plain timestamp, and as a zone
            // label. The zone label is the region name, or a TZH:TZM offset when the region is
            // UNKNOWN. Column order must match the reads in the ResultSet overload.
            stmt = conn.prepareStatement("SELECT resource_plan, enabled, window_priority, comments,  start_date, CAST(start_date AS TIMESTAMP),  decode(extract(timezone_region from start_date), 'UNKNOWN', to_char(start_date, 'TZH:TZM'), extract(timezone_region from start_date)),  end_date, CAST(end_date AS TIMESTAMP),  decode(extract(timezone_region from end_date), 'UNKNOWN', to_char(end_date, 'TZH:TZM'), extract(timezone_region from end_date)),  EXTRACT(DAY FROM duration)*24*60+EXTRACT(HOUR FROM duration)*60+EXTRACT(MINUTE FROM duration),   schedule_name, schedule_owner, repeat_interval FROM all_scheduler_windows WHERE window_name = ?");
            
            ((OraclePreparedStatement)stmt).setDisableStmtCaching(true);
            
            stmt.setString(colCounter++, wAttrs.name);
            
            rset = stmt.executeQuery();
            
            // If no window has that name, nothing is set and null is returned.
            if (rset != null && rset.next())
                tzone = this.initializeGeneral(rset, wAttrs, conn);
        } 
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize window object: " + e.getMessage());
        } 
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
        return tzone;
    }

    /**
     * Initialize General part of the window from given ResultSet.
     * 
     * @param rset The resultset holding the values of the window.
     * @param wAttrs The attributes of the object to be initialized.
     * @param conn The connection to be used to initialize the object.
     * @return The time zone to be used for the schedule.
     * @throws AdminObjectException if there is a problem initializing.
     */
    private String initializeGeneral(ResultSet rset, WindowAttributes wAttrs, EMConnection conn) 
        throws AdminObjectException
    {
        TIMESTAMPTZ sDateTZ = null;
        TIMESTAMPTZ eDateTZ = null;
        Timestamp sDate = null;
        Timestamp eDate = null;
        String sDateTZone = null;
        String eDateTZone = null;
        
        try
        {
            OracleResultSet orset = (OracleResultSet)rset;
            
            int colCounter = 1;

            wAttrs.m_resourcePlan = orset.getString(colCounter++);
            if (wAttrs.m_resourcePlan == null)
                wAttrs.m_resourcePlan = "";
            wAttrs.m_enabled = orset.getString(colCounter++);
            wAttrs.m_priority = orset.getString(colCounter++);
            wAttrs.m_comment = orset.getString(colCounter++);
            if (wAttrs.m_comment == null)
                wAttrs.m_comment = "";
            sDateTZ = orset.getTIMESTAMPTZ(colCounter++);
            sDate = orset.getTimestamp(colCounter++);
            sDateTZone = orset.getString(colCounter++);
            
            // A missing start date is kept as an empty expression and a null calendar; the
            // schedule pass then treats null as starting now.
            if (sDateTZ == null || sDate == null)
            {
                wAttrs.m_startDateExpr = "";
                wAttrs.m_startDateCal = null;
            }
            else
            {
                wAttrs.m_startDateExpr = NLSUtil.getFormattedDate(this.getLocale(), sDate);
                if (sDateTZone != null)
                {
                    // A bare offset such as +05:00 is shown as GMT +05:00; region names are shown
                    // unchanged.
                    if (!ScheduleBean.isRegionTimeZone(sDateTZone))
                        sDateTZone = "GMT " + sDateTZone;
                    wAttrs.m_startDateExpr += " " + sDateTZone;
                }
                
                GregorianCalendar gCal = null;
                if (sDate != null)
                {
                    gCal = new GregorianCalendar();
                    gCal.setTime(sDate);
                }
                wAttrs.m_startDateCal = gCal;
            }
            eDateTZ = orset.getTIMESTAMPTZ(colCounter++);
            eDate = orset.getTimestamp(colCounter++);
            eDateTZone = orset.getString(colCounter++);
            
            if (eDateTZ == null || eDate == null)
            {
                wAttrs.m_endDateExpr = "";
                wAttrs.m_endDateCal = null;
            }
            else
            {
                wAttrs.m_endDateExpr = NLSUtil.getFormattedDate(this.getLocale(), eDate);
                if (eDateTZone != null)
                {
                    if (!ScheduleBean.isRegionTimeZone(eDateTZone))
                        eDateTZone = "GMT " + eDateTZone;
                    wAttrs.m_endDateExpr += " " + eDateTZone;
                }
                
                GregorianCalendar gCal = null;
                if (eDate != null)
                {
                    gCal = new GregorianCalendar();
                    gCal.setTime(eDate);
                }
                wAttrs.m_endDateCal = gCal;
            }
           
            // Duration is whole minutes as a string, empty when the window has none.
            wAttrs.m_duration = orset.getString(colCounter++);
            if (wAttrs.m_duration == null)
                wAttrs.m_duration = "";
        
            // The default is an inline calendar string; a non-null schedule name switches the type
            // to NAMED and is stored as owner.name.
            wAttrs.m_scheduleType = "CALENDAR_STRING";
            wAttrs.m_scheduleName = orset.getString(colCounter++);
            if (wAttrs.m_scheduleName != null)
            {
                wAttrs.m_scheduleType = "NAMED";
                wAttrs.m_scheduleName = orset.getString(colCounter++) + "." + 
                                        wAttrs.m_scheduleName;
            }
            else
                // skip the schedule owner column
                wAttrs.m_repeatInterval = orset.getString(colCounter + 1);
        }
        catch (SQLException e)
        {
           throw new AdminObjectException("Failed initialize window object: " + e.getMessage());
        }
        // The schedule time zone is the start date's zone, else the end date's, else the bean's
        // default.
        String tz = null;
        if (sDateTZone != null)
            tz = sDateTZone;
        if (tz == null && eDateTZone != null)
            tz = eDateTZone;
        if (tz == null)
            tz = wAttrs.m_scheduleBean.getDefaultTimeZone();
        
        return tz;
    }
       
    /**
     * Initialize schedule part of the window.
     * 
     * @param attrs The attributes of the object to be initialized.
     * @param conn The connection to be used to initialize the object.
     * @param tzone The default time zone
     * @throws AdminObjectException if there is a problem initializing.
     */
    private void initializeSchedule(Attributes attrs, EMConnection conn, String tzone) 
        throws AdminObjectException
    {
        try
        {
            WindowAttributes wAttrs = (WindowAttributes)attrs;
            
            wAttrs.m_scheduleBean.setConnection(conn);
        
            String when = "now";
            if (wAttrs.m_startDateCal != null)
                when = "later";
            
            // Frequency is always passed as oneTimeOnly; the repeat interval string carries the
            // actual recurrence.
            String frequency = "oneTimeOnly";
 
            String endDate = "indefinite";
            if (wAttrs.m_endDateCal != null)
                endDate = "custom";
            
            wAttrs.m_scheduleBean.init(when, 
                                       frequency,  
                                       endDate, 
                                       tzone, 
                                       wAttrs.m_startDateCal,
                                       wAttrs.m_endDateCal,
                                       wAttrs.m_repeatInterval,
                                       false,
                                       wAttrs.m_duration);
        }
        catch (SQLException e)
        {
            throw new AdminObjectException("Failed initialize schedule: " + e.getMessage());
        }        
    }
}
