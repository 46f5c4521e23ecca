package oracle.sysman.emo.adm.schema.refgroup;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

public class RefGroupAttributes extends SchemaAttributes
{
    /*
     * Fields for the refresh group management
     */
    public String m_hour = "";     // hour to refresh at
    public String m_minute = "";   // minute to refresh on
    public String m_second = "";   // second to refresh on

    // flag to indicating whether to use sysdate
    // address m_schedule_date/next_date appropriately
    public boolean m_is_sysdate = true;

    // the expression entered by the user for next_date
    public String m_user_expression = "";

    // date to schedule the refresh
    public String m_schedule_date = "";

    // next date refresh should happen
    public String m_next_date = "SYSDATE";
   	/**
   	 * Default interval is one day after the current time.
   	 */
   	public String m_interval = "/*24:Hr*/sysdate + 24/24";

   	//rollback segment
   	public String m_rollback_seg = "";
   	public Vector m_rbs_list = new Vector();
    public boolean m_bUseDefaultRbs = true;

	// refgroup properties
	public boolean m_push_deferred_rpc = false;
	public boolean m_refresh_after_errors = false;
	public String m_broken = "";
	public boolean m_implicit_destroy = false;
	public String m_job = "";
	public String m_purge_option = "";
	public String m_parallelism = "";
	public String m_heap_size = "";

    public static final String SQL_DATE_FORMAT = "MM-DD-YYYY HH24:MI:SS";
    /**
     * Must match SQL_DATE_FORMAT so Java can parse to_char output; MM-DD-YYYY HH24:MI:SS
     * corresponds to MM-dd-yyyy HH:mm:ss.
     */
    public static final String JAVA_DATE_FORMAT = "MM-dd-yyyy HH:mm:ss";

    public static final int NOW             = 1;
    public static final int CALENDAR_DATE   = 2;
    public static final int USER_EXPRESSION = 3;


    //for next date refresh
    public int m_dateType = RefGroupAttributes.NOW;
    public Calendar m_calendar = new GregorianCalendar();


    // refgroup - MVs relationship
    public Vector m_mvList = new Vector();

    public RefGroupAttributes()
    {
        super();
        m_schemaName = "";
    }

    /**
     * Deep-copies the view list and calendar so edits to the copy do not change the original;
     * other Vector fields such as m_rbs_list are left to super.clone.
     */
    public Object clone()
    {
        RefGroupAttributes refg  = null;
        refg = (RefGroupAttributes)super.clone();
        refg.m_mvList = new Vector();
        for ( int i = 0; i < m_mvList.size(); i++) {
            MViewInfo mvi = (MViewInfo)m_mvList.elementAt(i);
            refg.m_mvList.addElement(mvi.clone());
        }
        refg.m_calendar = (Calendar)m_calendar.clone();
        return refg;
    }
}
