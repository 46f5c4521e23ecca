package oracle.sysman.emo.perf.bean.sesn;

import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.rt.HangAnalyzeRecord;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Page bean for hang analysis pop up.
 */
public class HangDrilldownBean extends DBMonitoringObject
{
    /**
     * Global variables.
     */
    private Date           m_date                = null;
    private ResourceBundle m_resBundle           = null;
    private MetricResult   m_result              = null;
    private String         ospid;
    private String         nodeNum;
    private String         sid;
    private String         serialNo;
    private String         session;
    private String         blockerNum;
    private String         blockerSid;
    private String         sqlAddress;
    private String         fileNum;
    private String         sqlHash;
    private String         eventName;
    private String         userID;
    private String         program;
    /**
     * Logger for hang analysis
     */
    private static   Category       s_log                = Category.getInstance("em.db.perf.hangs");

    /**
     * Returns the header of the dialog window.
     * 
     * @return Header of the dialog window.
     */
    public String getHeader()
    {
        return getBundle().getString(
            "HANG_DRILLDOWN_HEADER");
    }

    /**
     * Helper method to get ResourceBundle
     * 
     * @return ResourceBundle
     */
    private ResourceBundle getBundle()
    {
        if (m_resBundle == null)
        {
            // The message class is looked up once and kept in the static m_dbMsgClass; the bundle
            // itself is cached per bean and locale at first use.
            m_resBundle = ResourceBundle.getBundle((m_dbMsgClass == null
                ? (m_dbMsgClass = HangDrilldownBean
                    .loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : m_dbMsgClass)
                .getName(), getLocale());
        }
        return m_resBundle;
    }

    /**
     * Gets the data from the server
     * 
     * @param conn
     *            -- the EM connection
     * @exception exception
     *                in case of failure
     */
    protected void init(EMConnection conn) throws Exception
    {
        try
        {
            // Retrieve date of metric
            m_date = new Date();

            // get the metric result
            m_result = DBUtil.getMetricResult(
                getServletRequest(), getTargetName(), 
                "oracle_database_ha", "HANG_ANALYSIS");

            //Cast data into array
            Object[] dataObj = (Object[]) m_result.getDataObject();

            //Second entry in array holds the hang analysis records
            Object[] hash = (Object[]) dataObj[1];

           // The "clickid" request parameter is the node number of the clicked row; a missing or
           // non-numeric value makes the parseInt below throw, which the catch only logs, leaving
           // every field after this point null.
           nodeNum = getServletRequest().getParameter("clickid");

           //Increment node num to be sid
            sid = "" + (Integer.parseInt(nodeNum) + 1);
            serialNo = "";
            session = "";
            blockerNum = "";
            blockerSid = "";
            ospid = "";

            //Set variables
            for (int i = 0; i < hash.length; i++)
            {
                // Each entry of the second data slot is cast to HangAnalyzeRecord; any other type
                // ends the whole load through the catch below.
                HangAnalyzeRecord hangRec = (HangAnalyzeRecord) hash[i];

                //Right row
                if (hangRec.getNodeNum().equals(nodeNum))
                {
                    // No break, so if several records share the node number the last one wins;
                    // with no match the sid stays the node number plus one and the other fields
                    // stay empty strings, e.g. node "4" gives sid "5".
                    sid = hangRec.getSid();
                    serialNo = hangRec.getSerialNo();
                    session = hangRec.getSession();
                    blockerNum = hangRec.getBlockerNum();
                    blockerSid = hangRec.getBlockerSid();
                    ospid = hangRec.getOSPid();
                }
            }

            // This second metric reuses m_result, so after init it holds the drilldown result, not
            // the hang analysis one.
            m_result = DBUtil.getMetricResult(
                getServletRequest(), getTargetName(), 
                "oracle_database_ha", 
                "HANG_DRILLDOWN");
                
            ArrayList al = (ArrayList) m_result.getDataObject();
            for (int i = 0; i < al.size(); i++)
            {
                ArrayList a2 = (ArrayList) al.get(i);
                // Rows are matched on the sid chosen above; index 5 is skipped, and with no
                // matching row the SQL, event, user and program fields stay null.
                if (sid.equals(a2.get(0)))
                {
                    //1 is SQLAddress, 2 is SQLHash, 3 is fileNum, 4 is 
                    // Event, 6 is User_ID, 7 is Program
                    sqlAddress = (String) a2.get(1);
                    sqlHash = (String) a2.get(2);
                    fileNum = (String) a2.get(3);
                    eventName = (String) a2.get(4);
                    userID = (String) a2.get(6);
                    program = (String) a2.get(7); 
                }
            }       
        }
        catch (Exception my_e)
        {
            // Failures are only logged, so the page still renders with whatever fields were set
            // before the exception.
            s_log.error(my_e, my_e);
        }
    }

    /**
     * Returns the time the data has been retrieved.
     * 
     * @return Labeled time the data has been retrieved
     */
    public String getRetrievalTime()
    {
        // m_date is set only by init, so this runs on a null date if init was never called.
        return NLSUtil.getFormattedDate(getLocale(), m_date);
    }
    
    public String getNodeNum ()
    {
        return nodeNum;
    }
    
    public String getSid ()
    {
        return sid;
    }
    
    public String getSerialNo ()
    {
        return serialNo;
    }

    public String getSession ()
    {
        return session;
    }
    
    public String getBlockerNum ()
    {
        return blockerNum;
    }
    
    public String getPid ()
    {
        return ospid;
    }
    
    public String getBlockerSid ()
    {
        return blockerSid;
    }

    public String getSqlAddress()
    {
        return sqlAddress;
    }
    
    public String getFileNum()
    {
        return fileNum;
    }

    public String getSqlHash()
    {
        return sqlHash;
    }

    public String getEventName()
    {
        return eventName;
    }

    public String getUserID()
    {
        return userID;
    }

    public String getProgram()
    {
        return program;
    }

    /**
     * Class load
     * 
     * @param classname
     *            class
     * @return Class loaded class
     */
    static Class loadClass(String classname)
    {
        Class c = null;
        try
        {
            c = Class.forName(classname);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class is rethrown as an Error so callers need no checked exception
            // handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return c;
    }

    /**
     * Cached DBMsg resource class
     */
    static Class m_dbMsgClass;

}
