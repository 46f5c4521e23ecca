/*
 * Holds the configuration UI state for a clustered database target and the member instance UIs
 * that belong to it. The constructors load message bundles for the client locale and create a
 * RACDBConfigObject. For an existing target, they build one RACInstConfigUI per member, use a
 * DummyRACInstConfigUI when a member fails to initialize, and drop that member's agent from the
 * cluster host and URL lists. The do*RacInstance methods run an add, edit, delete, finish and
 * cancel cycle over racInstUIList, driven by newRacInst and selectedIndex. saveProperties and
 * AlterDbmPassordInAgent write instances, memberships and cluster properties to the repository and
 * the agents, gathering progress and error text that ends up in the request's "errors" attribute.
 * Before editing and saving, the monitoring credentials and the getOracleHome value are copied
 * from the cluster object onto each instance.
 */
package oracle.sysman.db.conf;

import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.STRUCT;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.rac.discovery.DiscoveredCompositeTarget;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.xml.sax.SAXException;

public class RACDBConfigUI extends DBConfigUI
{
    /**
     * getDefaultNameForNewInstance uses this as the base of its suffix: with target "sales" and
     * two instances, the default becomes "sales_INST3".
     */
    protected final static String DEF_INST_NAME="INST";
    /**
     * preSavePoperties uses this association name when it builds the CompositeTarget that makes an
     * instance a member of the cluster.
     */
    protected final static String AS_CLUSTER_MEMBER="cluster_member";

    /**
     * Member instance UIs in table order. selectedIndex and the table selection index into this
     * list, and the add and delete paths keep the RACDBConfigObject instance list in step with it.
     */
    protected Vector 	   racInstUIList 		= new Vector();
    /**
     * Clones taken by makeOriginalCopy, which onCancel copies back into racInstUIList.
     */
    protected Vector       origInstUIList       = new Vector();
    /**
     * The instance being added. It is non-null only between doNewRacInstance and finish or cancel,
     * and getSelectedRacInstance returns it ahead of selectedIndex.
     */
    protected DBConfigUI   newRacInst           = null;
    /**
     * Index into racInstUIList of the instance being edited; -1 means none is selected.
     */
    protected int          selectedIndex        = -1;
    /**
     * Table data source built from racInstUIList and the config bundle at the end of every
     * constructor.
     */
    protected RACInstTWODUIDS racInstTableData  = null;
    /**
     * Parallel to emdUrls: removeEmdUrlsNHosts deletes the same index from both, so entry i of
     * each must describe the same cluster node.
     */
    protected Vector       hosts                = null;
    protected Vector       emdUrls              = null;
    /**
     * Prepended, followed by ": ", to every page header that the get*Header methods return.
     */
    protected String       HEADER_PREFIX        = null;
    protected String       addInstanceHeader    = null;
    protected String       editInstanceHeader   = null;

    /*   private instance variable to hold the locale obtained from the client request */     
    protected Locale	   m_clientLocale	= null;
    
    /**
     * These static fields cache Class objects that are loaded by name through classForName the first
     * time each is needed, then reused.
     */
    static Class dbConfigMsgClass;



    static Class dbConfigSyncMsgClass;



    static Class prefCredsMsgClass;


    static Class connectionServiceClass;


    static Class operationExceptionClass;


    static Class commExceptionClass;


    static Class noSuchTargetExceptionClass;


    static Class sqlExceptionClass;


    static Class saxExceptionClass;


    public RACDBConfigUI(String srcTargetQual, String targetType,
                         PageInfo pInfo)
    {
        HttpServletRequest req = pInfo.getServletRequest();
	// The locale must be set before the bundles below, because getBundle and RACDBConfigObject
	// both read getClientLocale.
	setClientLocale(NLSUtil.getClientLocale(req));

	m_dbconfigBundle = NLSUtil.getBundle((dbConfigMsgClass == null?(dbConfigMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigMsg")):dbConfigMsgClass).getName(),pInfo.getServletRequest());
	m_dbconfigSyncBundle =  getBundle((dbConfigSyncMsgClass == null?(dbConfigSyncMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigSyncMsg")):dbConfigSyncMsgClass).getName());
	m_prefCredsBundle = getBundle((prefCredsMsgClass == null?(prefCredsMsgClass =classForName("oracle.sysman.resources.eml.creds.PrefCredsMsg")):prefCredsMsgClass).getName());
        m_dbconfigObj = new RACDBConfigObject(srcTargetQual, targetType, getClientLocale());

        // When the inherited initialize returns false, no member UIs are built. The headers and
        // the table data are still set up below over an empty list.
        if (initialize(pInfo,srcTargetQual))
        {
            // A SAXException from postInitRacProps is ignored, and member loading goes on.
            try
            {
                ((RACDBConfigObject)m_dbconfigObj).postInitRacProps();
            }
            catch(SAXException saxex)
            {
            }

            // Replaces hosts and emdUrls with the cluster lists gathered from the target's own
            // agent URL.
            initializeClusterInfo(m_dbconfigObj.getEmdUrl(), pInfo);

            Vector nameList = ((RACDBConfigObject)m_dbconfigObj).getMemberNames();
            Vector emdList  = ((RACDBConfigObject)m_dbconfigObj).getMemberEmdUrls();
            Vector errEmdUrlList = new Vector();
            Hashtable msgTable = new Hashtable();

            // nameList and emdList are read in parallel: member i runs under agent URL i.
            for(int i=0; i<nameList.size(); i++)
            {
                String MemberName = (String)nameList.elementAt(i);
                String emdUrl = (String)emdList.elementAt(i);
                RACInstConfigUI instUI = new RACInstConfigUI(MemberName, emdUrl, pInfo);
                // If the member UI fails to initialize, the "mainText" it left in the request's
                // errors is prefixed with AGENT_EXCEPTION formatted with the agent URL, and the
                // result is stored under the member name.
                if (!instUI.isInitied())
                {
                    Hashtable errors = (Hashtable)req.getAttribute("errors");
                    if (errors!=null)
                    {
                        String msg = m_dbconfigBundle.getString("AGENT_EXCEPTION");
                        msg = java.text.MessageFormat.format(msg, new Object[]{emdUrl});
                        msg += errors.get("mainText");
                        msgTable.put(MemberName, msg);
                    }

		    // The placeholder keeps the failed member visible in the table. Its agent URL is
		    // recorded so the cluster lists can drop it afterwards.
		    instUI = new DummyRACInstConfigUI(MemberName, "oracle_database", emdUrl, pInfo);
                    errEmdUrlList.addElement(emdUrl);
                }
                
                //pass hosts & emdUrls to the instance ui.
                instUI.setClusterHostsEmdUrls(hosts, emdUrls);

                // Every member, real or placeholder, is added to both the UI list and the config
                // object in the same order, which keeps the indexes aligned.
                racInstUIList.addElement(instUI);
                ((RACDBConfigObject)m_dbconfigObj).addRacInstance(instUI.getDBConfigObject());
            }

            // The request's errors are replaced only when at least one member failed. titleText
            // sits beside the per-member keys.
            if (msgTable.size()>0)
            {
                msgTable.put("titleText", m_dbconfigBundle.getString("ERROR"));
                req.setAttribute("errors", msgTable);
            }

            // Removes each failed agent's URL, and the host at the same index, from the cluster
            // lists.
            removeEmdUrlsNHosts(emdUrls, hosts,errEmdUrlList);
        }

        HEADER_PREFIX = m_dbconfigBundle.getString("CLSDB_WZD_HD");
        addInstanceHeader = m_dbconfigBundle.getString("ADD_INST_TITLE");
        editInstanceHeader = m_dbconfigBundle.getString("EDIT_INST_TITLE");
        racInstTableData = new RACInstTWODUIDS(racInstUIList, m_dbconfigBundle);
    }


    //this is called when discover a new RACDB target
    public RACDBConfigUI(Vector hosts, Vector emdUrls, String targetName,
                         DiscoveredCompositeTarget racdb,
                         String targetType, Vector nameList,
			 Locale clientLocale) throws Exception
    {
	setClientLocale(clientLocale);
	m_dbconfigBundle =  getBundle((dbConfigMsgClass == null?(dbConfigMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigMsg")):dbConfigMsgClass).getName());
	m_dbconfigSyncBundle = getBundle((dbConfigSyncMsgClass == null?(dbConfigSyncMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigSyncMsg")):dbConfigSyncMsgClass).getName());
	m_prefCredsBundle = getBundle((prefCredsMsgClass == null?(prefCredsMsgClass =classForName("oracle.sysman.resources.eml.creds.PrefCredsMsg")):prefCredsMsgClass).getName());
        // Discovery path: this constructor builds the cluster object from the discovered main
        // target and one instance UI per discovered child.
        m_dbconfigObj = new RACDBConfigObject(hosts, emdUrls, targetName,
                                              racdb.getMainTarget(),
                                              targetType, getClientLocale());

        // The vectors are kept by reference, so later removals through removeEmdUrlsNHosts or
        // other holders affect these same objects.
        this.hosts = hosts;
        this.emdUrls = emdUrls;

        // Child target i is paired with nameList element i. A null child list leaves the cluster
        // with no members.
        Vector instList = racdb.getChildTargets();
        if (instList!= null)
        {
            for(int i=0; i<instList.size(); i++)
            {
                TargetInstance instTgt = (TargetInstance)instList.elementAt(i);
                String memberName = (String)nameList.elementAt(i);
                RACInstConfigUI instUI = new RACInstConfigUI(hosts, emdUrls, instTgt, memberName, getClientLocale());

                racInstUIList.addElement(instUI);
                ((RACDBConfigObject)m_dbconfigObj).addRacInstance(instUI.getDBConfigObject());
            }
        }

        HEADER_PREFIX = m_dbconfigBundle.getString("CLSDB_WZD_HD");
        addInstanceHeader = m_dbconfigBundle.getString("ADD_INST_TITLE");
        editInstanceHeader = m_dbconfigBundle.getString("EDIT_INST_TITLE");
        racInstTableData = new RACInstTWODUIDS(racInstUIList, m_dbconfigBundle);
    }

    /**
     * New-cluster path: there are no members yet, and instances are added later through
     * doNewRacInstance and doFinishRacInstance.
     */
    public RACDBConfigUI(Vector hosts, Vector emdUrls,
                         String targetName,
			 Locale clientLocale) throws Exception
    {
	setClientLocale(clientLocale);
	m_dbconfigBundle =  getBundle((dbConfigMsgClass == null?(dbConfigMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigMsg")):dbConfigMsgClass).getName());
	m_dbconfigSyncBundle = getBundle((dbConfigSyncMsgClass == null?(dbConfigSyncMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigSyncMsg")):dbConfigSyncMsgClass).getName());
	m_prefCredsBundle = getBundle((prefCredsMsgClass == null?(prefCredsMsgClass =classForName("oracle.sysman.resources.eml.creds.PrefCredsMsg")):prefCredsMsgClass).getName());

        m_dbconfigObj = new RACDBConfigObject(hosts, emdUrls, targetName, getClientLocale());

        this.hosts   = hosts;
        this.emdUrls = emdUrls;

        HEADER_PREFIX = m_dbconfigBundle.getString("CLSDB_WZD_HD");
        addInstanceHeader = m_dbconfigBundle.getString("ADD_INST_TITLE");
        editInstanceHeader = m_dbconfigBundle.getString("EDIT_INST_TITLE");
        racInstTableData = new RACInstTWODUIDS(racInstUIList, m_dbconfigBundle);
    }


    //get hosts and emd urls of the cluster
    protected void initializeClusterInfo(String emdUrl, PageInfo pInfo)
    {
        // A DBConfigListUI built from one agent URL supplies the cluster's host names and agent
        // URLs.
        DBConfigListUI dbList = new DBConfigListUI(emdUrl, pInfo);
        hosts = dbList.getHostNames();
        emdUrls = dbList.getEmdUrlList();
    }
    //update mon user name & password with values in racdb
    protected boolean synchronizeMonUserPasswd(RACInstConfigUI racDb, boolean overWrite)
    {
        // Returns true only when the cluster values were copied. A SAXException from reading them
        // leaves the result false.
        boolean bRet = false;
        try
        {
            String monUser = racDb.getMonUserName();
            String monPasswd = racDb.getMonPassword();
            // overWrite forces the copy. Otherwise the copy happens only when the user or password
            // is null or blank, so user "dbsnmp" with password "  " is still replaced. The connect
            // role is copied together with the credentials.
            if (overWrite ||
                monPasswd==null || monPasswd.trim().equals("") ||
                monUser==null   || monUser.trim().equals(""))
            {
                racDb.setMonUserName(((RACDBConfigObject)m_dbconfigObj).getMonUserName());
                racDb.setMonPassword(((RACDBConfigObject)m_dbconfigObj).getMonPassword());
                racDb.setConnectRole(((RACDBConfigObject)m_dbconfigObj).getConnectRole());


                bRet = true;
            }
        }
        catch(SAXException ex)
        {
        }
        return bRet;
    }

    /**
     * Copies the cluster's getOracleHome value onto the instance. If reading it throws a
     * SAXException, the instance is left unchanged.
     */
    protected void synchronizeOracleHome(RACInstConfigUI rac)
    {
        try
        {
            rac.setOracleHome(((RACDBConfigObject)m_dbconfigObj).getOracleHome());
        }
        catch(SAXException ex)
        {
        }
    }


    /**
     * Uses the cluster target name, or "" when it is null, then "_" + DEF_INST_NAME + (current
     * count + 1).
     */
    protected String getDefaultNameForNewInstance()
    {
        String rcDBName = getTargetName();
        if (rcDBName==null) rcDBName = "";

        return rcDBName+"_"+DEF_INST_NAME+(racInstUIList.size()+1);
    }


    /**
     * Starts the add flow. It clears the selection, builds a blank instance UI over the cluster
     * host and URL lists, and gives it a default name and an editable host. It copies the home and
     * forces the credentials from the cluster, and makes the monitoring user read-only when the
     * connect role is "NORMAL". It returns false, with an errors attribute, if any step throws.
     */
    public boolean doNewRacInstance(PageInfo pInfo)
    {
        try
        {
            selectedIndex = -1;
	    // Refreshes the locale from the current request, so the new instance UI uses the locale of
	    // this page view.
	    setClientLocale(NLSUtil.getClientLocale(pInfo.getServletRequest()));
            newRacInst = new RACInstConfigUI(hosts, emdUrls, getClientLocale());
            newRacInst.setTargetName(getDefaultNameForNewInstance());
            newRacInst.setHostNameReadOnly(false);

            //set oracle home
            synchronizeOracleHome((RACInstConfigUI)newRacInst);
            synchronizeMonUserPasswd((RACInstConfigUI)newRacInst, true);
            ((RACInstConfigUI)newRacInst).setMonUserNameReadOnly("NORMAL".equals(((RACInstConfigUI)newRacInst).getConnectRole()));
            
            ((RACInstConfigUI)newRacInst).setHost("");
            ((RACInstConfigUI)newRacInst).setPropsHeader(addInstanceHeader);
            return true;
        }
        catch(Exception ex)
        {
            // newRacInst is reset so getSelectedRacInstance does not hand out a half-built
            // instance.
            Hashtable errors = new Hashtable();
            errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
            errors.put("mainText",  ex.toString());
            pInfo.getServletRequest().setAttribute("errors", errors);
            newRacInst = null;
            m_log.error(ex,ex);
            return false;
        }
    }

    /**
     * Picks the instance to edit, either from the "selectedRacInstanceIndex" parameter for the
     * "editInstanceByClick" event or from the "RacInstDS" table selection. A blank or non-numeric
     * parameter leaves selectedIndex at -1, and the method returns true with nothing selected.
     */
    public boolean doEditRacInstance(PageInfo pInfo)
    {
        HttpServletRequest req = pInfo.getServletRequest();
        String eventName = req.getParameter("event");
        selectedIndex = -1;

        //instance chosen by clicking its link
        if ("editInstanceByClick".equals(eventName))
        {
            String idxStr = req.getParameter("selectedRacInstanceIndex");
            if (idxStr!=null && !idxStr.trim().equals(""))
            {
                try
                {
                    selectedIndex = Integer.parseInt(idxStr);
                }
                catch(Exception ex){}
            }
        }

        else
        {
            selectedIndex = SelectionUtils.getSelectedIndex(new ServletRequestDataSet(req,"RacInstDS"));
        }
        // Cleared so getSelectedRacInstance returns the selected instance instead of a pending new
        // one.
        newRacInst = null;

        if (selectedIndex>=0)
        {
            RACInstConfigUI inst = (RACInstConfigUI)racInstUIList.elementAt(selectedIndex);

            // An existing member whose UI did not initialize cannot be edited. The error names the
            // instance and its agent URL, and false is returned.
            if (inst.getDBConfigObject().isEdit() && !inst.isInitied())
            {
                Hashtable errors = new Hashtable();
                errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
                errors.put("mainText", java.text.MessageFormat.format(
                                     m_dbconfigBundle.getString("UNABLE_MODIFY_INST"),
                                     new Object[]{inst.getTargetName(), inst.getDBConfigObject().getEmdUrl()}));
                req.setAttribute("errors", errors);

                return false;
            }

            // The cluster's credentials and home overwrite the instance's before the edit page
            // shows it.
            synchronizeMonUserPasswd(inst, true);
            synchronizeOracleHome(inst);

            inst.setPropsHeader(editInstanceHeader);

            // Snapshot that doCancelRacInstance restores through the instance's onCancel.
            inst.makeOriginalCopy();
        }
        return true;
    }

    /**
     * Only instances not yet saved (isEdit false) can be deleted. An existing member yields
     * ERR_DEL_EXISTING_INST, and an out-of-range or missing selection returns silently.
     */
    public void doDeleteRacInstance(PageInfo pInfo)
    {
        HttpServletRequest req = pInfo.getServletRequest();
        int idx = SelectionUtils.getSelectedIndex(new ServletRequestDataSet(req,"RacInstDS"));

        if (idx<0 || idx>=racInstUIList.size()) return;

        DBConfigUI inst = (DBConfigUI)racInstUIList.elementAt(idx);

        if (inst.getDBConfigObject().isEdit())
        {
            Hashtable errors = new Hashtable();
            errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
            errors.put("mainText", m_dbconfigBundle.getString("ERR_DEL_EXISTING_INST"));
            req.setAttribute("errors", errors);

            return;
        }
        // Removed from both the UI list and the cluster object so the two stay aligned.
        inst = (DBConfigUI)racInstUIList.remove(idx);
        ((RACDBConfigObject)m_dbconfigObj).deleteRacInstance(inst.getDBConfigObject());
    }
    
    /**
     * Only the add flow appends anything. An edit changed the list element in place, so finishing
     * it only clears the selection state.
     */
    public void doFinishRacInstance(PageInfo pInfo)
    {
        if (newRacInst != null)
        {
            racInstUIList.addElement(newRacInst);
            ((RACDBConfigObject)m_dbconfigObj).addRacInstance(newRacInst.getDBConfigObject());
        }

        newRacInst = null;
        selectedIndex = -1;
    }

    /**
     * When editing, the instance's own onCancel undoes the changes. When adding, newRacInst is
     * simply dropped.
     */
    public void doCancelRacInstance(PageInfo pInfo)
    {
        if (selectedIndex>=0)
            ((DBConfigUI)racInstUIList.elementAt(selectedIndex)).onCancel();

        newRacInst = null;
        selectedIndex = -1;
    }

    /**
     * Returns the pending new instance first, then the selected existing one, otherwise null.
     */
    public DBConfigUI getSelectedRacInstance(PageInfo pInfo)
    {
        if (newRacInst!=null)
            return newRacInst;
        if (selectedIndex >= 0)
            return ((DBConfigUI)racInstUIList.elementAt(selectedIndex));
        return null;
    }

    /**
     * Returns the live list, so callers see and affect later changes.
     */
    public Vector getRacInstUIList()
    {
        return this.racInstUIList;
    }

    public String getDbType()
    {
        return "racdb";
    }

    public SimpleTableUIDataSource getComponentDS()
    {
        return racInstTableData;
    }
    /**
     * This method and getClickableComponentDS set the link flag on the same shared data source, so
     * the latest call decides what every holder of it shows.
     */
    public SimpleTableUIDataSource getUnclickableComponentDS()
    {
        racInstTableData.setShowLink(false);
        return racInstTableData;
    }
    public SimpleTableUIDataSource getClickableComponentDS()
    {
        racInstTableData.setShowLink(true);
        return racInstTableData;
    }
    

    /**
     * With HEADER_PREFIX "X" this returns "X: " followed by the localized "PROPERTIES" text. The
     * headers below follow the same pattern.
     */
    public String getPropsHeader()
    {
        return HEADER_PREFIX+": "+m_dbconfigBundle.getString("PROPERTIES");
    }
    public String getMonitorHeader()
    {
        return HEADER_PREFIX+": "+m_dbconfigBundle.getString("MONITORING");
    }
    public String getPackageHeader()
    {
        return HEADER_PREFIX+": "+m_dbconfigBundle.getString("PACKAGES");
    }
    public String getCredentialsHeader()
    {
        return HEADER_PREFIX+": "+m_dbconfigBundle.getString("LOGIN");
    }
    public String getParamsHeader()
    {
        return HEADER_PREFIX+": "+m_dbconfigBundle.getString("PARAMETERS");
    }
    public String getSummaryHeader()
    {
        return HEADER_PREFIX+": "+m_dbconfigBundle.getString("SUMMARY");
    }

    /**
     * Prepares one instance for saving. It forces the cluster's credentials and home onto it and
     * replaces its memberships with a single link to the cluster. It also copies the instance's
     * MachineName, SID and Port onto the cluster target, so the cluster carries the values of
     * whichever instance was prepared last.
     */
    protected void preSavePoperties(RACInstConfigUI instUI)
    {
        TargetInstance targetInst = m_dbconfigObj.getTargetInst();
        CompositeTarget racdbInTg = new CompositeTarget(targetInst.getType(),
                                                        targetInst.getName(),
                                                        AS_CLUSTER_MEMBER);

        //synchronize password
        synchronizeMonUserPasswd(instUI, true);
        synchronizeOracleHome(instUI);

        TargetInstance instTgt = instUI.getDBConfigObject().getTargetInst();
        Vector racdbList = instTgt.getMemberships();
        // Clearing first leaves the cluster as the instance's only membership. A null membership
        // list is skipped.
        if (racdbList != null) racdbList.clear();
        instTgt.addMembership(racdbInTg);

        //copy MachineName, SID and Port from the instance
        try{
            // A failure stops the copy at that property and is ignored, so later properties keep
            // their earlier values.
            TargetProperties props = targetInst.getProperties();
            props.setValue("MachineName", instTgt.getProperty("MachineName"));
            props.setValue("SID", instTgt.getProperty("SID"));
            props.setValue("Port", instTgt.getProperty("Port"));
        }catch(Exception ex){}
    }



    //m_dbconfigObj is a RACDBConfigObject
    protected boolean AlterDbmPassordInAgent(PageInfo pageInfo, Hashtable savePropsMessages) {

    	// Returns true only if every instance, agent and property save succeeds. Failures are
    	// reported in savePropsMessages, which is also set as the request's "errors" attribute.
    	boolean bRet = true;
	
	HttpServletRequest request =  pageInfo.getServletRequest();
	    
	// The repository connection comes from the ConnectionService registered in the servlet
	// context.
	ConnectionService cs = (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(),
									  (connectionServiceClass == null?(connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());
	    
	EMConnection con = null;
	    
	Exception storedEx = null;
       	String exClassName = "";
	String exDetails = "";
	// self and other fill the UNABLE_TO_SAVE_TGT_MSG template. Agent-side exceptions switch other
	// to self, so the message names the agent instead of the repository.
	String self = m_dbconfigSyncBundle.getString("EMD");
	String other = m_dbconfigSyncBundle.getString("REPOSITORY");
	StringBuffer exceptionalMessages = new StringBuffer();

	try {

            con = (EMConnection) cs.getConnection(request);

            //get value from ui.
            String oldPassword = m_dbconfigObj.getSyncDbmPassword();

            // first set the 3 properties on the RACDB: dbsnmp, oldPassword, NORMAL
            ((RACDBConfigObject)m_dbconfigObj).setMonUserName("dbsnmp");
            ((RACDBConfigObject)m_dbconfigObj).setMonPassword(oldPassword);
            ((RACDBConfigObject)m_dbconfigObj).setConnectRole("NORMAL");

            //step1: save cluster children first and also update membership
            for (int i = 0; i < racInstUIList.size(); i++)
            {
         	RACInstConfigUI inst = (RACInstConfigUI)racInstUIList.elementAt(i);

         	// Skips existing members that failed to initialize. Of the rest, only existing members
         	// (isEdit) are saved in this loop.
         	if (!inst.getDBConfigObject().isEdit() || inst.isInitied())
         	{
                    if (inst.getDBConfigObject().isEdit())
                    {
                        preSavePoperties(inst);
                        String emdUrl = inst.getDBConfigObject().getEmdUrl();
                        exceptionalMessages.append(java.text.MessageFormat.format(m_dbconfigBundle.getString("SAVING_INST_TO_REP_AGNET"),
                                                                                  new Object[] {inst.getTargetName(), emdUrl}));


                        // A failed instance save clears bRet, but the loop goes on with the other
                        // instances.
                        if (!inst.saveProperties(con,exceptionalMessages))
                            bRet = false;

                        try
                        {
                            // Each existing member's agent also receives the cluster target. A
                            // failure is added to the message text instead of being thrown.
                            EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);

                            emdClient.saveTarget(m_dbconfigObj.getTargetInst(),true);
                        }
                        catch(Exception ex)
                        {
                            bRet = false;
                            m_log.error("exception caught when saving the rac db to "+emdUrl, ex);
                            exceptionalMessages.append(m_dbconfigBundle.getString("SAVE_RACDB_TO_AGENT_ERR")
                                                       +emdUrl+": "+ex.toString());
                        }
                        exceptionalMessages.append(m_dbconfigBundle.getString("FINISHED"));
                    }
         	}

            }

	    //then save the racdb properties to the agents and refresh the connection state
            Hashtable props2Save = getToBeUpdatedProperties(m_dbconfigObj.m_current.m_targetInst.getProperties());

            // Non-dynamic cluster properties are sent to the agents through RacTargetUtil, and a
            // false result marks the whole change as failed.
            if (!RacTargetUtil.saveRACProperties2Agent(con, m_dbconfigObj.getTargetName(), m_dbconfigObj.getTargetType(), props2Save, 1))
                bRet = false;

            // After the saves, the response metric and the connection test are refreshed. The
            // original password is then set to the current one, so no change is pending
            // afterwards.
            m_dbconfigObj.getResponseMetric(con);
            m_dbconfigObj.testConnection();
            m_dbconfigObj.setOriginalDbmPassword(m_dbconfigObj.getDbmPassword());

	} catch (OperationException opex) {


	    other = self;


	    if (opex != null && opex.getErrMsg() != null) {

		exDetails = " - " + opex.getErrMsg();

	    }

	    // Only one exception is stored, because the first catch ends the try.
	    storedEx = opex;
	    exClassName = (operationExceptionClass == null?(operationExceptionClass = classForName("oracle.sysman.emSDK.emd.comm.OperationException")):operationExceptionClass).getName();

	} catch (CommException commex) {

	    
	    other = self;


	    if (commex != null && commex.getMessage() != null) {

		exDetails = " - " + commex.getMessage();

	    }

	    storedEx = commex;
	    exClassName = (commExceptionClass == null?(commExceptionClass = classForName("oracle.sysman.emSDK.emd.comm.CommException")):commExceptionClass).getName();

	} catch (NoSuchTargetException ntex) {

	    if (ntex != null && ntex.getErrMsg() != null) {

		exDetails = " - " + ntex.getErrMsg();

	    }

	    storedEx = ntex;
	    exClassName = (noSuchTargetExceptionClass == null?(noSuchTargetExceptionClass = classForName("oracle.sysman.emSDK.emd.comm.NoSuchTargetException")):noSuchTargetExceptionClass).getName();

	} catch (SQLException sqlex) {

	    
	    exDetails = sqlex.toString();
	    storedEx = sqlex;
	    exClassName = (sqlExceptionClass == null?(sqlExceptionClass = classForName("java.sql.SQLException")):sqlExceptionClass).getName();

	} catch (SAXException saxex) {

	    
	    exDetails = saxex.toString();
	    storedEx = saxex;
	    exClassName = (saxExceptionClass == null?(saxExceptionClass = classForName("org.xml.sax.SAXException")):saxExceptionClass).getName();

	} finally {  	

	    // A stored exception takes priority: its message replaces the accumulated progress text.
	    // Otherwise, if bRet is false, the progress text itself is shown.
	    if (null != storedEx) {

		bRet = false;

	    	String msgTemplate = m_dbconfigSyncBundle.getString("UNABLE_TO_SAVE_TGT_MSG");

            	MessageFormat mf = new MessageFormat(msgTemplate);
            	
		// The exception class name, for example "java.sql.SQLException", is joined directly to the
		// formatted template.
		String logMessage = exClassName + mf.format(new String[] {other});
            	m_log.error(logMessage);

            	m_log.error(storedEx, storedEx );

            	if ((null != logMessage) && (0 != logMessage.length())) {
                
                    savePropsMessages.put("mainText", exDetails + "  " + logMessage);
                    savePropsMessages.put("titleText", m_dbconfigBundle.getString("ERROR"));
                    //put savePropsMessages in the request so it can be displayed to the user
                    request.setAttribute("errors", savePropsMessages);

	    	}

	    } else if (!bRet) {

		savePropsMessages.put("mainText", exceptionalMessages.toString());
                savePropsMessages.put("titleText", m_dbconfigBundle.getString("ERROR"));
                //put savePropsMessages in the request so it can be displayed to the user
                request.setAttribute("errors", savePropsMessages);

	    } // if ()

	} // finally

	return bRet;

    } // AlterDbmPassordInAgent

    /**
     * Saves the cluster and its instances and returns true only if everything succeeded. An empty
     * list fails at once with ERR_NO_INST. An existing cluster updates its members and agents. A
     * new cluster is written instance by instance: first to the repository, then to that
     * instance's agent.
     */
    protected boolean saveProperties(EMConnection con, StringBuffer exceptionalMessages)
    {
        boolean bRet = false;
        boolean failed = false;
        if (racInstUIList==null || racInstUIList.size()==0)
        {
            exceptionalMessages.append(m_dbconfigBundle.getString("ERR_NO_INST")+"<br>");
            bRet = false;
            return bRet;
        }

        //existing rac db: save the instances and the racdb properties to the agents
        if (m_dbconfigObj.isEdit())
        {
            // Agent URL of the cluster target itself. It is used to find ownInst and to skip that
            // agent when pushing the cluster target.
            String newEmdUrl = m_dbconfigObj.getEmdUrl();
            RACInstConfigUI ownInst = null;
        
            //find the instUI with the racdb's emdUrl
        
            for (int i=0; i<racInstUIList.size(); i++)
            {
                // The first instance on the cluster's own agent becomes ownInst. It is prepared
                // right away so the cluster's MachineName, SID and Port start from it.
                DBConfigUI dbInst = (DBConfigUI)racInstUIList.elementAt(i);
                if (dbInst.getDBConfigObject().getEmdUrl().equals(newEmdUrl))
                {
                    ownInst = (RACInstConfigUI)dbInst;
                    preSavePoperties(ownInst);
                    break;
                }
            }

            String emdUrl = null;
            //step1: save cluster children first and also update membership
            for (int i=0; i<racInstUIList.size(); i++)
            {
                RACInstConfigUI instUI = (RACInstConfigUI)racInstUIList.elementAt(i);

                // Skips existing members that failed to initialize. After each other instance is
                // prepared, ownInst is prepared again, which puts back the cluster's MachineName,
                // SID and Port that the previous call overwrote.
                if (!instUI.getDBConfigObject().isEdit() || instUI.isInitied())
                {
                    //re-set the membership
                    preSavePoperties(instUI);
                    //keep the cluster's values from its own-agent instance
                    if (ownInst != null && ownInst != instUI)
                        preSavePoperties(ownInst);

                    emdUrl = instUI.getDBConfigObject().getEmdUrl();
                    exceptionalMessages.append(java.text.MessageFormat.format(m_dbconfigBundle.getString("SAVING_INST_TO_REP_AGNET"),
                                                                              new Object[] {instUI.getTargetName(), emdUrl}));

                    // New instances also get a membership row. A membership SQL failure is logged
                    // and added to the messages but does not mark the save as failed.
                    if (instUI.saveProperties(con,exceptionalMessages))
                    {
                        if (!instUI.getDBConfigObject().isEdit())
                        {
                            try
                            {
                                saveMembership(con, m_dbconfigObj.getTargetInst(), instUI.getTargetInst());
                            }
                            catch(java.sql.SQLException sqlex)
                            {
                                m_log.error("exception caught when adding a new membership to an existing rac db", sqlex);
                                exceptionalMessages.append(m_dbconfigBundle.getString("SAVE_MEMSHIP_ERROR")+sqlex.toString());
                            }
                        }
                    }
                    else
                    {
                        failed = true;
                    }
                    // Agents other than the cluster's own receive the updated cluster target. A
                    // failure there marks the save as failed.
                    if (!emdUrl.equals(newEmdUrl))
                    {
                        try
                        {
                            EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);

                            emdClient.saveTarget(m_dbconfigObj.getTargetInst(),true);
                            bRet = true;
                        }
                        catch(Exception ex)
                        {
                            failed = true;
                            m_log.error("exception caught when saving the rac db to "+emdUrl, ex);
                            exceptionalMessages.append(m_dbconfigBundle.getString("SAVE_RACDB_TO_AGENT_ERR")
                                                       +emdUrl+": "+ex.toString());
                        }
                    }
                    // Each instance's progress block ends with FINISHED and "<br>", so the message
                    // text reads as HTML lines.
                    exceptionalMessages.append(m_dbconfigBundle.getString("FINISHED")+"<br>");
                }

            }

            // Only non-dynamic properties are sent. The return value is false if anything above
            // failed, whatever the agent save returns.
            Hashtable props2Save =  getToBeUpdatedProperties(m_dbconfigObj.m_current.m_targetInst.getProperties());         

            // The result of the existing-cluster path is false if an instance or agent save above
            // failed, otherwise the outcome of the agent property save.
            bRet =  RacTargetUtil.saveRACProperties2Agent(con, m_dbconfigObj.getTargetName() , m_dbconfigObj.getTargetType() , props2Save, 1 ) && !failed;

            return bRet;
        }

        //now add new db/rac db

        TargetInstance cluTarget = m_dbconfigObj.getTargetInst();

        for (int i=0; i<racInstUIList.size(); i++)
        {
            // Reset for each instance, so every instance gets its own membership row.
            boolean hasRelation = false;
            DBConfigUI dbInst = (DBConfigUI)racInstUIList.elementAt(i);
            DBConfigObject dbInstObj = dbInst.getDBConfigObject();

            String emdUrl = dbInstObj.getEmdUrl();

            preSavePoperties((RACInstConfigUI)dbInst);

            exceptionalMessages.append(java.text.MessageFormat.format(m_dbconfigBundle.getString("SAVING"),
                                                                      new Object[] {dbInstObj.getTargetName()}));

            //step1: save cluster target, unless an earlier instance already saved it
            try
            {
                // Auto-commit is off so the cluster, instance and membership rows commit together,
                // and only after the agent saves below succeed.
                con.setAutoCommit(false);

                // bRet turns true once the first instance fully commits. Until then, the cluster
                // row is written only when checkDuplicateTarget on the cluster object reports no
                // duplicate.
                if (!bRet && !m_dbconfigObj.checkDuplicateTarget(con))
                {
                    // The log messages tie these mode-0 calls with a connection to the repository,
                    // and the mode-1 calls with a null connection to the agent.
                    DBConfigObject.saveTargetInst(con, emdUrl, cluTarget, 0);
                }

                //step2: save inst target
                DBConfigObject.saveTargetInst(con, emdUrl, dbInstObj.getTargetInst(), 0);

                // hasRelation is always false here, so the membership is written for every
                // instance.
                if (!hasRelation)
                {
                    saveMembership(con, cluTarget, dbInstObj.getTargetInst());
                }
                //all succeeded
                hasRelation = true;
            }
            catch(Exception ex)
            {
                // The rollback discards this instance's partial repository rows, and the loop
                // moves on to the next instance.
                try {con.rollback();}catch(SQLException sqlex){}
                failed = true;
                m_log.error("Exception caught when saving to repository", ex);
                exceptionalMessages.append(ex.toString()+" - "+ex.getMessage()+"<br>");
            }

            // The agent step runs only when the repository step succeeded. The cluster target is
            // pushed to each instance's agent.
            if (hasRelation)
            {
                try
                {
                    //cluster, don't save memberships
                    DBConfigObject.saveTargetInst(null, emdUrl, cluTarget, 1);
                    DBConfigObject.saveTargetInst(null, emdUrl, dbInstObj.getTargetInst(), 1);
                    // The commit comes after both agent saves, so a committed instance always has
                    // its targets on the agent too.
                    con.commit();
                    bRet = true;
                }
                catch(Exception ex)
                {
                    // On an agent failure the repository rows are rolled back, and removal of both
                    // targets from that agent is attempted. Removal errors are ignored.
                    try {con.rollback();}catch(SQLException sqlex){}
                    EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);
                    //remove cluster target
                    try{emdClient.removeTarget(cluTarget.getType(), cluTarget.getName());}
                    catch(Exception remEx){}
                    try{emdClient.removeTarget(dbInstObj.getTargetInst().getType(),
                                               dbInstObj.getTargetInst().getName());}
                    catch(Exception remEx){}

                    failed = true;
                    m_log.error("Exception caught when saving to agent", ex);
                    exceptionalMessages.append(ex.toString()+" - "+ex.getMessage()+"<br>");
                }
            }
        }
        // True only if at least one instance committed and none failed. With three instances where
        // the second fails, the result is false.
        return bRet && !failed;
    }

    /**
     * Calls mgmt_target.modify_target for the cluster name and type, with a null property list and
     * one name/type pair for the instance as the fourth argument. The fifth and sixth arguments
     * are null arrays and the seventh a null string. The statement is closed in finally, and any
     * SQLException reaches the caller.
     */
    protected void saveMembership(EMConnection con, TargetInstance cluTgt, TargetInstance instTgt) throws SQLException
    {
        OracleCallableStatement ps = null;
        try
        {
            String clusterName = cluTgt.getName();
            String clusterType = cluTgt.getType();

            ps = (OracleCallableStatement)con.prepareCall(
                           "begin mgmt_target.modify_target(?,?,?,?,?,?,?); end; ");
            ps.clearParameters();
            ps.setString(1, clusterName);
            ps.setString(2, clusterType);
            ps.setNull(3, Types.ARRAY, "MGMT_TARGET_PROPERTY_LIST");

            String [] nv = new String[2];
            nv[0] = instTgt.getName();
            nv[1] = instTgt.getType();
            STRUCT[] eles = new STRUCT[1];
            eles[0] = JDBCUtil.getStruct(con, "SMP_EMD_NVPAIR", nv);
            JDBCUtil.setArray(con, ps, 4, "SMP_EMD_NVPAIR_ARRAY", eles);
            ps.setNull(5, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            ps.setNull(6, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            ps.setString(7, null);
            ps.execute();
        }
        finally
        {
            JDBCUtil.close(ps);
        }
    }

    /**
     * Returns false unconditionally, so callers never see a duplicate for this object.
     */
    public boolean checkDuplicate(EMConnection con) throws SQLException
    {
        return false;
    }

    /**
     * The list is cleared first so repeated snapshots do not pile up. Each instance UI is cloned
     * after the superclass takes its own snapshot.
     */
    public void makeOriginalCopy()
    {
        super.makeOriginalCopy();
        origInstUIList.clear();

        for (int i=0; i<racInstUIList.size(); i++)
        {
            DBConfigUI dbUI = (DBConfigUI)racInstUIList.elementAt(i);
            origInstUIList.addElement(dbUI.clone());
        }
    }


    /**
     * The clones themselves are put back, so both lists share the same elements until the next
     * makeOriginalCopy.
     */
    public void onCancel()
    {
        super.onCancel();
        racInstUIList.clear();
        for (int i=0; i<origInstUIList.size(); i++)
        {
            DBConfigUI dbUI = (DBConfigUI)origInstUIList.elementAt(i);
            racInstUIList.addElement(dbUI);
        }
    }


    public boolean checkDuplicateTarget(EMConnection emCon) throws SQLException
    {
        return false;
    }


    /**
     * Builds a name-to-value map of every non-null, non-dynamic property. This is the set that the
     * save paths send to the agents.
     */
    private Hashtable getToBeUpdatedProperties(TargetProperties allProps) 
    {
      Hashtable result = new Hashtable();
      allProps.elements();
      int count = 0;
      
      	for (Enumeration propEnum = allProps.elements();
		propEnum.hasMoreElements();) { 
		TargetProperty prop = (TargetProperty) propEnum.nextElement();

		if ((prop != null)&& !prop.isDynamic()) {

		    result.put(prop.getName(), allProps.getValue(prop.getName()));

		} // if

	} // for ()

	return result;

    } // getToBeUpdatedProperties

    /**
     * For each URL to remove, its first match in emdUrls is deleted along with the host at the
     * same index. Unknown URLs are skipped, and a null argument makes this a no-op. Example:
     * emdUrls [a,b,c] and hosts [h1,h2,h3], removing [b], leave [a,c] and [h1,h3].
     */
    public static void removeEmdUrlsNHosts(Vector emdUrls, Vector hosts , Vector removeEmdUrls)
    {
        if (emdUrls!= null && hosts!=null && removeEmdUrls!=null)
        {
            int size = removeEmdUrls.size();

            for(int i=0; i<size; i++)
            {
              int idx = emdUrls.indexOf((String)removeEmdUrls.elementAt(i));
              if (idx>=0)
              {  
                emdUrls.remove(idx);
                hosts.remove(idx);
              }
            }
        }
    }
        
    //overwrite parent method
    public void updateProps(ArrayList prompts, PageInfo pageInfo, Hashtable savePropsMessages)
    {
        // After the superclass applies the prompts, every member's credentials and home are forced
        // to the cluster values.
        super.updateProps(prompts, pageInfo, savePropsMessages);
        
        for (int i=0; i<racInstUIList.size(); i++)
        {
            RACInstConfigUI dbUI = (RACInstConfigUI)racInstUIList.elementAt(i);
            synchronizeMonUserPasswd(dbUI, true);
            synchronizeOracleHome(dbUI);
        }
    }


    /**
     * @param client locale from client. 
     */
    public void setClientLocale(Locale clientLocale)
    {
	m_clientLocale =  clientLocale;
	return;
    }


    /**
     * @return    Locale.
     */
    public Locale getClientLocale()
    {
       // Falls back to the JVM default locale when no client locale has been set.
       Locale retLoc = this.m_clientLocale;
       if(null==retLoc)
           retLoc = Locale.getDefault();
       return retLoc;
    } 
    /**
     * Helper method to get resource bundle for the client locale
     * @param baseName Name of the resource bundle
     * @return ResourceBundle getBundle
     */
    ResourceBundle getBundle(String baseName)
    {
	// Resolves the bundle for the client locale instead of the JVM default.
	return ResourceBundle.getBundle(baseName, getClientLocale());
    }      

 /**
     * Set the monitoring user password.
     *@param password.
    */
    public void setDbmPassword(String dbmPassword)
    {
        // The password goes to the superclass and also becomes the cluster's monitoring password.
        // An exception from the second step is ignored, leaving only the superclass value set.
        super.setDbmPassword(dbmPassword);
	try
        {
	    ((RACDBConfigObject)m_dbconfigObj).setMonPassword(dbmPassword);
        }
	catch(Exception excp)
	{
	    return;	    
	}	
        return;
    }


    /**
     * Loads the named class and turns a ClassNotFoundException into a NoClassDefFoundError with
     * the same message. The static Class fields above are filled through this method.
     */
    static Class classForName(String x0) {
		try {
		    return Class.forName(x0);
		} catch (ClassNotFoundException x1) {
		    throw new NoClassDefFoundError(x1.getMessage());
		}
    }

}
