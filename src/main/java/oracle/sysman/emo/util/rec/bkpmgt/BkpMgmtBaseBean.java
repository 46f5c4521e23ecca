/*
 * Shared base for beans that read RMAN backup views. It wraps a BkpMgmtObject that supplies the
 * target name, type, DBID, locale and connections. One flag chooses between the recovery catalog
 * connection with the RC_ view names and the target connection with the V$ view names. populate
 * runs prePopulate, which on the catalog sets the database only once per bean, then the subclass's
 * doPopulate, and always ends with postPopulate receiving any SQLException. The bean also builds a
 * cached return URL, formats timestamps and numbers for the locale, and keeps static timing points
 * for debugging.
 */
package oracle.sysman.emo.util.rec.bkpmgt;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Base class for RMAN backup management beans.
 */
public abstract class BkpMgmtBaseBean{
    protected static final Category m_logger = Category.getInstance("em.jobs");


    public static final String V_RMAN_BACKUP_JOB_DETAILS =
        "V$RMAN_BACKUP_JOB_DETAILS";
    public static final String RC_RMAN_BACKUP_JOB_DETAILS =
        "RC_RMAN_BACKUP_JOB_DETAILS";
    public final static String V_RMAN_OUTPUT = "V$RMAN_OUTPUT";
    public final static String RC_RMAN_OUTPUT = "RC_RMAN_OUTPUT";


    protected BkpMgmtObject m_bkpMgmtObj;
    protected boolean m_databaseSet = false;

    /**
     * URL to return after clicking OK/Cancel
     */
    protected String m_returnUrl;

    protected DateFormat m_df;

    /**
     * True if data has been populated from DB
     */
    protected boolean m_populated = false;

    /**
     * True if executing as part of a group
     */
    protected boolean m_fromGroup = false;

    /* osb (default backup media manager) */
    protected String m_osb = null;

    protected static final int DBG_MAX_POINTS = 100;

    public BkpMgmtBaseBean(BkpMgmtObject bkpMgmtObj) {
        m_bkpMgmtObj = bkpMgmtObj;
    }

    public String getCurrentDatabaseName(){
        return m_bkpMgmtObj.getTargetName();
    }

    public String getCurrentDatabaseType(){
        return m_bkpMgmtObj.getTargetType();
    }

    public String getCurrentDatabaseNType(){
        return m_bkpMgmtObj.getTargetName()+"("+
            getCurrentDatabaseType()+")";
    }

    public boolean getUseRCView(){
        return m_bkpMgmtObj.getUseRC();
    }

    public EMConnection getTargetConnection(){
        return m_bkpMgmtObj.getTargetConnection();
    }

    public EMConnection getRcConnection(){
        try{
            // On SQLException this logs the error and returns null, so callers of getConnection
            // can receive null.
            return m_bkpMgmtObj.getRcConnection();
        }catch (SQLException e){
            m_logger.error(e,e);
            return null;
        }
    }

    public EMConnection getConnection(){
        // Example: with the catalog flag set, this returns the catalog connection, which is null
        // if opening it failed.
        if (getUseRCView()){
            return getRcConnection();
        }else{
            return getTargetConnection();
        }
    }

    public void setBkpMgmtObject(BkpMgmtObject bkpMgmtObj){
        m_bkpMgmtObj = bkpMgmtObj;
    }

    public String getDBID(){
        return String.valueOf(m_bkpMgmtObj.getDbid());
    }

    public Locale getLocale(){
        return m_bkpMgmtObj.getLocale();
    }


    protected abstract void doPopulate() throws SQLException;
    public void populate() throws SQLException{
        // With no connection, populate returns without doing anything and postPopulate is not
        // called.
        if (null == getConnection()) {
            return;
        }
        SQLException ex = null;
        try{
            prePopulate();
            doPopulate();
        }catch(SQLException e){
            // The exception is recorded before it is rethrown, so postPopulate in the finally
            // block sees it; on success it receives null.
            ex = e;
            throw e;
        }
        finally{
            postPopulate(ex);
        }
    }


    protected void prePopulate()
        throws SQLException
    {
        // Applies only to the catalog views. m_databaseSet is set only after execute succeeds, so
        // a failed call is tried again on the next populate.
        if(getUseRCView() && !m_databaseSet){
            PreparedStatement preStmt = null;
            String dbSql = "begin dbms_rcvman.setDatabase(null,null,null," +
                getDBID()+"); end;";
            try{
                preStmt = getConnection().prepareStatement(dbSql);
                preStmt.execute();
                preStmt.close();
                m_databaseSet = true;
            }finally{
                // Also closes the statement when prepare or execute throws, since the close above
                // is skipped in that case.
                JDBCUtil.close(preStmt);
            }
        }
    }

    public boolean getPopulated(){
        return m_populated;
    }

    public void setPopulated(boolean b){
        m_populated = b;
    }

    public boolean getFromGroup(){
        return m_fromGroup;
    }

    public void setFromGroup(boolean b){
        m_fromGroup = b;
    }

    protected void postPopulate(SQLException ex){}

    protected String getBackupJobDetailsViewName(){
        if(getUseRCView()){
            return RC_RMAN_BACKUP_JOB_DETAILS;
        }else{
            return V_RMAN_BACKUP_JOB_DETAILS;
        }
    }

    protected String getOutputViewName(){
        if(getUseRCView()){
            return RC_RMAN_OUTPUT;
        }else{
            return V_RMAN_OUTPUT;
        }
    }

    public String getReturnUrl(){
        // Built once and then cached. For target T of type X it carries event=redisplay, target=T,
        // type=X and objType=jobs, plus ignoreRelogin=true when there is no target connection.
        // Setting the URL to null makes the next call rebuild it.
        if (m_returnUrl == null){
            HashMap map = new HashMap();
            map.put("event", "redisplay");
            map.put("target", getCurrentDatabaseName());
            map.put("type", getCurrentDatabaseType());
            map.put("objType", "jobs");
            if ( null == m_bkpMgmtObj.getTargetConnection()){
                map.put("ignoreRelogin", "true");
            }
            m_returnUrl = URLUtil.getURL("bkpMgmt", map);
        }
        return m_returnUrl;
    }

    public void setReturnUrl(String url) {
        m_returnUrl = url;
    }


    public String formatTime(String timeStr){
        // null gives null. Text that is not in Timestamp escape form is logged at debug level and
        // returned unchanged instead of throwing.
        if (timeStr == null) return null;
        Timestamp stamp;
        try{
            stamp = Timestamp.valueOf(timeStr);
        }catch (IllegalArgumentException e){
            m_logger.debug(e,e);
            return timeStr;
        }
        return getDateFormat().format(stamp);
    }

    public DateFormat getDateFormat(){
        // Created on first use with medium date and medium time styles for the bean's locale at
        // that moment; a later change of locale is not picked up.
        if (m_df == null){
            m_df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                                                  DateFormat.MEDIUM,
                                                  getLocale());
        }
        return m_df;
    }

    // format number
    public static String formatDouble(String numStr, Locale locale){
        // null is returned as is, and unparsable text is logged and returned unchanged. Example:
        // "3.14159" formats as "3.142", rounded to at most three fraction digits with the locale's
        // separators; a null locale uses the default one.
        if (numStr == null) return numStr;
        double d;

        try{
            d = Double.parseDouble(numStr);
        }catch (NumberFormatException e){
            m_logger.debug(e,e);
            return numStr;
        }

        NumberFormat nf = (null == locale) ? DecimalFormat.getInstance() :
                 DecimalFormat.getInstance(locale);
        nf.setMaximumFractionDigits(3);
        return nf.format(d);
    }

    /**
     * Static buffers shared by every bean; they hold at most 100 points, and DEBUG_addTimePoint
     * indexes past the end after that.
     */
    protected static long[] dbg_timepoints = new long[100];
    protected static Vector dbg_pointNames;
    protected static int dbg_curr_point;
    public static void DEBUG_startRecord(String pointName){
        // Resets the names and the count. This must run before DEBUG_addTimePoint, which needs
        // dbg_pointNames to be non-null.
        dbg_pointNames = new Vector();
        dbg_curr_point=0;

        DEBUG_addTimePoint(pointName);
    }

    public static void DEBUG_addTimePoint(String pointName){
        dbg_timepoints[dbg_curr_point++]= System.currentTimeMillis();
        dbg_pointNames.addElement(pointName);
    }

    public static void DEBUG_printTimePoints(){
        // Prints each point with its gap from the previous point, then the total time from first
        // to last. Example: points at 100, 150 and 400 print gaps of 50 and 250 and a total of
        // 300.
        long lastOne = 0;
        if (dbg_curr_point > 0){
            System.out.println(dbg_timepoints[0]+" : "
                               +(String)dbg_pointNames.elementAt(0));
            lastOne = dbg_timepoints[0];
        }
        for (int i = 1; i < dbg_curr_point; ++i){
            String pname = (String)dbg_pointNames.elementAt(i);
            System.out.println(dbg_timepoints[i]
                    +"("+(dbg_timepoints[i]-lastOne)+") : "
                    +pname);
            lastOne = dbg_timepoints[i];
        }
        System.out.println("Total elapsed time: "+(dbg_timepoints[dbg_curr_point-1]
                                                   -dbg_timepoints[0]));
    }

    /* set and get osb (default backup media manager) */
    public String getOsb() {
        return m_osb;
    }
    public void setOsb(String osb) {
        m_osb = osb;
    }

}
