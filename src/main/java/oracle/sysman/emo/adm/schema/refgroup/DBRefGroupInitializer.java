/*
 * Loads a refresh group's settings from the data dictionary into a RefGroupAttributes object,
 * changing that object in place. initialize runs two queries keyed by the attributes' schema name
 * and group name. The first row of all_refresh fills the schedule and option fields through
 * initializeGeneralAttributes. Every snapshot row of all_refresh_children becomes an MViewInfo
 * through initializeMViewAttributes, and initializeRollbackSegments then lists the rollback
 * segments. The caller must set m_schemaName and name first, and SQL failures surface as
 * AdminObjectException.
 */
package oracle.sysman.emo.adm.schema.refgroup;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class initializes Refresh Group objects.
 *
 */
public class DBRefGroupInitializer extends EMObjectInitializer
{

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static DBRefGroupInitializer s_instance = null;


    /**
     * The object type argument is ignored, so every type gets the same shared initializer.
     */
    public static EMObjectInitializer getInitializer(String sAdmObjectType)
    {
        return getInstance();
    }

    protected static DBRefGroupInitializer getInstance()
    {
        if(s_instance == null) {
            s_instance = new DBRefGroupInitializer();
        }

        return s_instance;
    }

    public void initialize(Attributes attrs, EMConnection conn) throws AdminObjectException
    {
        RefGroupAttributes rgAttrs = (RefGroupAttributes)attrs;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try
        {
            int   i  = 1;

            // A null connection becomes a SQLException so that it reaches the same catch block and
            // is reported as an AdminObjectException.
            if(conn == null)
            {
                throw new SQLException();
            }

            // obtain info about refresh group which is specified
            pstmt = conn.prepareStatement("SELECT to_char(next_date, 'MM-DD-YYYY HH24:MI:SS'), "+
                                          "interval, "+
                                          "NVL(rollback_seg, ' '), "+
                                          "decode(push_deferred_rpc, 'Y', 'YES','NO'), "+
                                          "decode(refresh_after_errors, 'Y', 'YES', 'NO'), "+
                                          "decode(broken, 'Y', 'YES', 'NO'), "+
                                          "decode(implicit_destroy, 'Y', 'YES', 'NO'), "+
                                          "NVL(to_char(job), ' '), " +
                                          "NVL(to_char(purge_option), ' '), " +
                                          "NVL(to_char(parallelism), ' '), " +
                                          "NVL(to_char(heap_size), ' ') " +
                                                 "FROM all_refresh WHERE rowner = ? "+
                                                 "AND rname = ?");
            // Binds the owner and then the group name, matching the order of the two placeholders.
            pstmt.setString(i++, rgAttrs.m_schemaName);
            pstmt.setString(i++, rgAttrs.name);
            rs = pstmt.executeQuery();

            // Only the first row is read. If the group does not exist, the general fields keep
            // their defaults and the later queries still run.
            if(rs.next()) {
                initializeGeneralAttributes(rgAttrs, rs);
            }
            // Closes the first statement and result set before the variables are reused for the
            // second query, because the finally block closes only the last pair.
            JDBCUtil.close(pstmt, rs);

            // obtain info about all mviews are included in the refresh group
            pstmt = conn.prepareStatement("SELECT owner, name, decode(broken, 'Y', 'Broken', 'Normal'),  to_char(next_date, 'MM-DD-YYYY HH24:MI:SS'), job "+
                                                 " FROM all_refresh_children "+
                                                 " WHERE rowner = ? and rname = ? and type ='SNAPSHOT'");
            // The bind index restarts at 1 because placeholder positions belong to each new
            // statement.
            i  = 1;
            pstmt.setString(i++, rgAttrs.m_schemaName);
            pstmt.setString(i++, rgAttrs.name);
            rs = pstmt.executeQuery();

            initializeMViewAttributes(rgAttrs, rs);

            initializeRollbackSegments(rgAttrs, conn);
        }
        catch(SQLException ex)
        {
            throw new AdminObjectException(new StringBuffer().append("Failed initialize Table object: ").append(ex.getMessage()).toString());
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Clears m_rbs_list first, so a repeated call replaces the list rather than appending to it.
     * It then adds every segment name from sys.dba_rollback_segs in the order the query returns
     * them, whatever the refresh group is.
     */
    public void initializeRollbackSegments(RefGroupAttributes rfAttrs, EMConnection conn ) throws AdminObjectException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        rfAttrs.m_rbs_list.removeAllElements();
        try
        {

            pstmt = conn.prepareStatement("SELECT segment_name FROM sys.dba_rollback_segs");
            rs = pstmt.executeQuery();
            while(rs.next()) {
            	rfAttrs.m_rbs_list.addElement(rs.getString(1));
            }
        }
        catch(SQLException ex)
        {
            throw new AdminObjectException(new StringBuffer().append("Failed initialize rollback segments: ").append(ex.getMessage()).toString());
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
    }

    /**
     * Copies the current row into the attributes. Columns 4, 5 and 7 pass through decode in the
     * query, so they hold YES or NO before stringToBoolean maps them. Column 3 is a single space
     * when there is no rollback segment, which makes m_bUseDefaultRbs true after trimming.
     */
    private void initializeGeneralAttributes(RefGroupAttributes refgAttrs, ResultSet rs) throws AdminObjectException
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat(RefGroupAttributes.JAVA_DATE_FORMAT, Locale.US);
            Date date = null;

            // The next date is first tried as a calendar date in the pattern the query formats it
            // with. On success the calendar is set, along with the hour, minute and second text
            // without zero padding, so 14:05:09 gives "14", "5" and "9".
            try
            {
               date = sdf.parse(rs.getString(1));
               refgAttrs.m_calendar.setTime(date);
               refgAttrs.m_dateType = RefGroupAttributes.CALENDAR_DATE;
               refgAttrs.m_hour=refgAttrs.m_calendar.get(Calendar.HOUR_OF_DAY)+"";
	       refgAttrs.m_minute=refgAttrs.m_calendar.get(Calendar.MINUTE)+"";
               refgAttrs.m_second=refgAttrs.m_calendar.get(Calendar.SECOND)+"";
            }
            catch(Exception e)
            {
                // Text that does not parse as a date is kept verbatim as a user expression.
                refgAttrs.m_dateType = RefGroupAttributes.USER_EXPRESSION;
                refgAttrs.m_user_expression = rs.getString(1);
            }

            // A value equal to SYSDATE in any letter case overrides both earlier outcomes and
            // selects NOW.
            if(rs.getString(1).compareToIgnoreCase("SYSDATE") == 0) {
               refgAttrs.m_dateType = RefGroupAttributes.NOW;
            }

            refgAttrs.m_interval = rs.getString(2);
            refgAttrs.m_rollback_seg = rs.getString(3);
            refgAttrs.m_bUseDefaultRbs = refgAttrs.m_rollback_seg.trim().equals("");
            refgAttrs.m_push_deferred_rpc = stringToBoolean(rs.getString(4));
            refgAttrs.m_refresh_after_errors = stringToBoolean(rs.getString(5));
            refgAttrs.m_broken = rs.getString(6);
            refgAttrs.m_implicit_destroy = stringToBoolean(rs.getString(7));
            refgAttrs.m_job = rs.getString(8);
            refgAttrs.m_purge_option = rs.getString(9);
            refgAttrs.m_parallelism = rs.getString(10);
            refgAttrs.m_heap_size = rs.getString(11);

       }
        catch(SQLException ex)
        {
            throw new AdminObjectException(new StringBuffer().append("Failed initialize Table object: ").append(ex.getMessage()).toString());
        }
    }

    /**
     * Replaces m_mvList with a new Vector and appends one MViewInfo per row in result-set order.
     * The status arrives already decoded to Broken or Normal, and the next date arrives as
     * MM-DD-YYYY HH24:MI:SS text.
     */
    private void initializeMViewAttributes(RefGroupAttributes refgAttrs, ResultSet rs ) throws AdminObjectException
    {
        refgAttrs.m_mvList = new Vector();
        SimpleDateFormat sdf = new SimpleDateFormat(RefGroupAttributes.JAVA_DATE_FORMAT,Locale.US);
        Calendar calendar = Calendar.getInstance(getLocale());

        try
        {
            String name=null, owner=null;
            String status=null, nextDate = null, jobID = null;
            while(rs.next())
            {
                owner = rs.getString(1);
                name =  rs.getString(2);
                status = rs.getString(3);
                nextDate = rs.getString(4);
                jobID = rs.getString(5);
                refgAttrs.m_mvList.addElement(new MViewInfo(owner,name,status,nextDate,jobID));
            }
        }
        catch(SQLException ex)
        {
            throw new AdminObjectException(ex.getMessage());
        }
    }

    /**
     * Only the exact uppercase YES yields true; NO and any other text yield false.
     */
    private boolean stringToBoolean(String str)
    {
        if(str.equals("YES")) {
            return true;
        }
        else if(str.equals("NO")) {
            return false;
        }
        else {
            return false;
        }
    }

}
