/*
 * Drives the wizard that deletes one instance from a cluster database, in three steps:
 * credentials, instance selection and review. Validation runs through ProcessBeanImpl, whose step
 * methods call checkLocalNode or checkDeleteEnv against a private repository connection.
 * checkLocalNode replaces the host list that the summary and the job later read. submitJob builds
 * the DeleteInstance job and first calls adjustTargets, which fills m_jobtargets. It moves the job
 * to another instance when the instance being deleted is the one on the master agent.
 */
package oracle.sysman.db.util.rconfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.convert.ConvertUtil;
import oracle.sysman.emo.util.rconfig.DeleteCheck;
import oracle.sysman.emo.util.rconfig.DeleteInstance;
import oracle.sysman.emo.util.rconfig.HostListItem;
import oracle.sysman.emo.util.rconfig.LocalNodeCheck;
import oracle.sysman.emo.util.rconfig.RConfigLogger;
import oracle.sysman.emo.util.rconfig.RConfigUtil;
import oracle.sysman.emo.util.rconfig.RconfigObject;
import oracle.sysman.util.jdbc.EMConnection;

public class DeleteInstanceBean extends RconfigObject
{
  public static final String REQUEST_NAME = "DeleteInstanceFromRAC";
  /**
   * Created on first use by getHostListDataSource and then reused for the bean's lifetime.
   */
  private HostListDS m_hostListDataSource;
  private boolean m_clusterListenerRunning = false;

  private String m_listener_info = null;
  /**
   * Stays null until adjustTargets runs inside submitJob, so getTargets returns null before a job
   * is submitted.
   */
  private Target[] m_jobtargets = (Target[]) null;

  /**
   * Replaced on each createProcessBeanImpl call, so getProcessBeanImpl returns the object for the
   * most recent validation step.
   */
  private ProcessBeanImpl processBeanImpl = null;

  /**
   * Sets the request name and stores the locale taken from the client's servlet request.
   */
  public DeleteInstanceBean(PageInfo pi)
  {
    super(pi);
    this.m_requestName = "DeleteInstanceFromRAC";
    HttpServletRequest request = pi.getServletRequest();
    Locale clientLocale = NLSUtil.getClientLocale(request);
    setLocale(clientLocale);
  }

  /**
   * Does nothing; getTrainLinks always rebuilds the labels from the message bundle.
   */
  public void setTrainLinks(Link[] links)
  {
  }

  /**
   * Returns three labels in train order (credentials, instance selection, review), matching the
   * count of 3 from getMaxPageSequence.
   */
  public String[] getTrainLinks()
  {
     Vector links = new Vector();
	 Link link = null;
     links.addElement(getMsgBundle().getString("SPECIFY_CREDENTIALS"));
     links.addElement(getMsgBundle().getString("INSTANCE_SELECTION"));
     links.addElement(getMsgBundle().getString("REVIEW"));

     String[] linksArr = new String[links.size()];
     links.copyInto(linksArr);

     return linksArr;
  }

  public int getMaxPageSequence() {
    return 3;
  }

  public HostListDS getHostListDataSource()
  {
    if (this.m_hostListDataSource == null) {
      this.m_hostListDataSource = new HostListDS(this, this.m_rconfigBundle);
    }
    return this.m_hostListDataSource;
  }

  public String getJobDescription()
  {
    return getMsgBundle().getString("JOB_DESC_DELETE");
  }

  /**
   * Builds name/value rows for the review page: cluster user, node, instance and, for ASM
   * databases only, the ASM user.
   */
  public DataObjectList getSummary()
  {
    RConfigLogger.debug("Entered getSummary");

    GenDataObjectList summary = new GenDataObjectList(false);

    DictionaryData dd1 = new DictionaryData();

    dd1.put("name", getMsgBundle().getString("CLUSTER_USERNAME"));
    dd1.put("value", getHostUserName());
    summary.addItem(dd1);

    // Reads entry 0 of the selected host list without checking its selected flag, unlike
    // getHLItemToDelete. An empty list makes get(0) throw IndexOutOfBoundsException.
    HostListItem hlitem = (HostListItem)getSelectedHostList().get(0);

    RConfigLogger.debug("hlitem=" + hlitem);

    DictionaryData ddnode = new DictionaryData();
    ddnode.put("name", getMsgBundle().getString("DELETE_NODE_NAME"));

    String nodeName = hlitem.getName();
    ddnode.put("value", nodeName);

    summary.addItem(ddnode);

    RConfigLogger.debug("nodeName");

    DictionaryData ddninst = new DictionaryData();
    ddninst.put("name", getMsgBundle().getString("INSTANCE_NAME_DELETE"));
    ddninst.put("value", hlitem.getInstanceName());
    summary.addItem(ddninst);

    // The ASM row shows getUserName, while the first row shows getHostUserName.
    if(getIsASMDatabase())
    {
      DictionaryData dd = new DictionaryData();
      dd.put("name", getMsgBundle().getString("ASM_USERNAME"));
      dd.put("value", getUserName());
      summary.addItem(dd);
    }

    return summary;
  }

  public String getTitle() {
    return getMsgBundle().getString("INSTANCE_SELECTION");
  }

  public String getDestination()
  {
    return "/console/database/rconfig/deleteinstance";
  }

  public String getHeaderForCreds()
  {
    return this.m_rconfigBundle.getString("SPECIFY_CREDENTIALS_DELETE");
  }

  public String getHeaderForHosts()
  {
    return this.m_rconfigBundle.getString("HOST_SELECTION_DELETE");
  }

  public String getHeaderForReview()
  {
    return this.m_rconfigBundle.getString("REVIEW_DELETE");
  }

  /**
   * Runs LocalNodeCheck synchronously, with the operation filling errors and warnings. Only on
   * success is the host list replaced by the configuration the check collected; on failure the
   * earlier list stays.
   */
  public boolean checkLocalNode(EMConnection privateRepConn, Hashtable errors, Hashtable warnings)
  {
    LocalNodeCheck nodeCheck = new LocalNodeCheck(this, "DeleteInstanceFromRAC");
    RConfigUtil.performSynchronousOp(privateRepConn, nodeCheck, this, errors, warnings);

    RConfigLogger.debug("Done checking localnode,isSuccess=" + nodeCheck.isSuccess());
    if (nodeCheck.isSuccess()) {
      setHostList((ArrayList)nodeCheck.getHostListConfig());
      return true;
    }

    return false;
  }

  /**
   * Runs DeleteCheck synchronously and returns its success flag; the host list is left unchanged.
   */
  public boolean checkDeleteEnv(EMConnection privateRepConn, Hashtable errors, Hashtable warnings, Hashtable info)
  {
    DeleteCheck deleteCheck = new DeleteCheck(this, "DeleteInstanceFromRAC");

    RConfigUtil.performSynchronousOp(privateRepConn, deleteCheck, this, errors, warnings);

    if (deleteCheck.isSuccess()) {
      return true;
    }
    return false;
  }

  public Target[] getTargets()
  {
    return this.m_jobtargets;
  }

  /**
   * Returns the first entry whose selected flag is true, in list order, or null when no entry is
   * selected.
   */
  public HostListItem getHLItemToDelete()
  {
    List hostItemlist = getSelectedHostList();

    for (int i = 0; i < hostItemlist.size(); i++) {
      RConfigLogger.debug("HostItemlist.get=" + hostItemlist.get(i));
      HostListItem hlitem = (HostListItem)hostItemlist.get(i);
      boolean bSelected = hlitem.getSelected();
      if (!bSelected) {
        RConfigLogger.debug("Not Selected:::" + hlitem.getName());
        continue;
      }
      if (!bSelected) {
        continue;
      }
      return hlitem;
    }

    return null;
  }

  /**
   * Defaults the job target to the cluster database target and returns false. It returns true only
   * after retargeting the job to an alternate oracle_database instance.
   */
  private boolean adjustTargets()
  {
    this.m_jobtargets = new Target[1];
    this.m_jobtargets[0] = new Target(this.m_targetName, this.m_targetType);
    String nodeName = null;
    String deleteTargetInstance = null;
   
    // With no selected entry, deleteTargetInstance stays null, so the equals test below is false
    // and the default target is kept.
    HostListItem hlitem = getHLItemToDelete();
    if(hlitem!=null)
    {
      nodeName = hlitem.getName();
      deleteTargetInstance = hlitem.getInstanceName();
    }
    // SID of the instance that the master agent monitors, read from that instance's property map.
    String masterSID = (String) RacDatabaseUtil.getInstPropsOnMasterAgent(this.m_repConn, this.m_targetName).get("SID");

    RConfigLogger.debug("masterSID=" + masterSID);

    RConfigLogger.debug("deleteTargetInstance=" + deleteTargetInstance);

    // When the instance to delete is the master agent's instance, the job is moved to another
    // instance of the same cluster database, found relative to the master instance.
    if (masterSID.equals(deleteTargetInstance)) {
      String masterTargetInstance = RacDatabaseUtil.getInstOnMasterAgent(this.m_repConn, this.m_targetName);

      RConfigLogger.debug("masterTargetInstance=" + masterTargetInstance);

      String alternateTargetList = RacDatabaseUtil.getAltTarget(this.m_repConn, this.m_targetName, this.m_targetType, "oracle_database", masterTargetInstance);

      this.m_jobtargets[0] = new Target(alternateTargetList, "oracle_database");
      return true;
    }
    return false;
  }

  /**
   * True only when three things hold: the invoker is DBCONTROL, the connected instance is the one
   * being deleted, and its host runs exactly one instance in gv$instance.
   */
  public boolean getWillDbconsoleReconfigure()
  {
    RConfigLogger.debug("getInvoker()=" + getInvoker());

    if (!getInvoker().equals("DBCONTROL"))
    {
      return false;
    }
    HostListItem  hlItem     = this.getHLItemToDelete();
    if (hlItem == null)
    {
      return false;
    }
    String deleteTargetInstance =hlItem.getInstanceName();
    
    RConfigLogger.debug("deleteTargetInstance=" + deleteTargetInstance);

    ArrayList resultDataList = null;

    try {
       resultDataList = ConvertUtil.executeQuery(this.m_targetConn, "select instance_name, host_name from v$instance", null);

       // The code reads the first result row at index 3, so a list of three or fewer entries
       // counts as no row and ends in false.
       if (resultDataList.size() > 3)
       {
         String[] resultData = (String[])resultDataList.get(3);
         String connectInstanceName = resultData[0];
  
         RConfigLogger.debug("Connected Instance=" + connectInstanceName);
         // Deleting an instance other than the one this connection uses never triggers
         // reconfiguration.
         if (!connectInstanceName.equals(deleteTargetInstance))
         {
           return false;
         }

        String connectHostName = resultData[1];
        RConfigLogger.debug("Connected Host=" + connectHostName);

        String[] argv = { connectHostName };         
        // Counts the cluster instances on the connected host; the bind value is the host name from
        // v$instance.
        resultDataList = ConvertUtil.executeQuery(this.m_targetConn, "select count(host_name) from gv$instance where host_name=?", argv);

        if (resultDataList.size()  > 3)
        {           
           resultData = (String[])resultDataList.get(3);

           RConfigLogger.debug("Instances on current host=" + resultData[0]);

           // A count of "1" means the instance being deleted is the last one on its host, giving
           // true; "2" or more gives false.
           int inst_count = new Integer(resultData[0]).intValue();
           if (inst_count == 1)
           {             
             return true;
           }           
        }     
      }
    }
    catch (SQLException e)
    {
    
       // A query failure is printed and falls through to false.
       e.printStackTrace();
    }
        
    return false;
  }


  public String getDbReconfigureMsg()
  {
    // Appends the path of the trace log under the Oracle home to the message. For example, home /h
    // gives /h/cfgtoollogs/dbca/trace.log.
    return getMsgBundle().getString("DBCONSOLE_RECONFIGURED") + this.m_oracleHome + "/cfgtoollogs/dbca/trace.log";
  }

  /**
   * adjustTargets must run before super.submitJob so that m_jobtargets is set. When the job was
   * retargeted, the SID of the alternate target is looked up and set as the execution SID, and
   * true is passed to the superclass.
   */
  public String submitJob()
    throws Exception
  {
    DeleteInstance dbjob = new DeleteInstance(this, "DeleteInstanceFromRAC");
    String targetName = null;
    String exeSID = null;

    if (adjustTargets()) {
      targetName = this.m_jobtargets[0].getName();
      exeSID = RConfigUtil.getPropForTarget(this.m_repConn, targetName, "oracle_database", "SID");

      RConfigLogger.debug("exeSID=" + exeSID);
      dbjob.setExecutionSID(exeSID);
      return super.submitJob(dbjob, true);
    }

    return super.submitJob(dbjob, false);
  }

  public String getJobType()
  {
    return "DeleteInstance";
  }

  public String getRequestName() {
    return "DeleteInstanceFromRAC";
  }

  /**
   * Context path plus the same path that getDestination returns.
   */
  private String getControllerURI(PageInfo pi) {
    String contextPath = pi.getServletRequest().getContextPath();
    return contextPath + "/console/database/rconfig/deleteinstance";
  }

  /**
   * Opens a private repository connection and wraps it in a new ProcessBeanImpl registered as the
   * processing object. "creds" adds the validateLocalNode step and returns to the hostlist event.
   * "hosts" adds validateHosts and returns to the review event. Any other value adds no step and
   * leaves the return URL empty.
   */
  public void createProcessBeanImpl(PageInfo pi, Hashtable errors, Hashtable warnings, Hashtable info, ProcessBean pb, String processInfor)
  {
    HttpServletRequest request = pi.getServletRequest();

    String returnURL = "";

    ResourceBundle bundle = getMsgBundle();

    String primayMessage = null;
    EMConnection privateRepConn = DBVerify.getRepConnection(pi, true);
    this.processBeanImpl = new ProcessBeanImpl(errors, warnings, info, pi, privateRepConn);
    pb.setProcessingObject(this.processBeanImpl);
    if(processInfor.equals("creds"))
    {
      // The step name must match a ProcessBeanImpl method name.
      pb.addStep("validateLocalNode", "Validating Credentials");
      pb.setPageHeader(bundle.getString("SPECIFY_CREDENTIALS"));
      pb.setPrimaryMessage("Validating Credentials");
      // Carries the request's target and type parameters into the return URL.
      returnURL = ParamUtil.appendParams(new StringBuffer().append(getControllerURI(pi)).append("?event=hostlist").toString(), "target,type", request);
    }
    else if(processInfor.equals("hosts"))
    {
      pb.addStep("validateHosts", "Validating Hosts");
      pb.setPageHeader(bundle.getString("HOST_SELECTION"));
      pb.setPrimaryMessage("Validating Hosts");
      returnURL = ParamUtil.appendParams(new StringBuffer().append(getControllerURI(pi)).append("?event=review").toString(), "target,type", request);
    }
    pb.setSecondaryMessage("");
    pb.setReturnURL(returnURL);
    pb.setSelectedGlobalTabOrButton("targets");
    pb.setSelectedGlobalHeader("allTargets");
    // Called last, after every setting is in place, so the stored data is complete.
    pb.storeData(request);
  }

  public ProcessBeanImpl getProcessBeanImpl() {
    return this.processBeanImpl;
  }

  /**
   * Keeps the page's error, warning and info tables and the private connection for the step
   * methods. Each step stores its outcome in bRetValue, so getReturnValue reflects only the most
   * recent step.
   */
  public class ProcessBeanImpl
  {
    PageInfo pageInfo = null;
    DeleteInstanceBean delbean = null;

    EMConnection privateRepConn = null;
    Hashtable errors = null;
    Hashtable warnings = null;
    Hashtable info = null;
    boolean bRetValue = false;

    public ProcessBeanImpl(Hashtable errors, Hashtable warnings, Hashtable info, PageInfo pageInfo, EMConnection privteRepConn)
    {
      this.errors = errors;
      this.warnings = warnings;
      this.info = info;
      this.pageInfo = pageInfo;
      this.privateRepConn = privteRepConn;
    }

    public Hashtable getPageInfor()
    {
      return this.info;
    }

    public Hashtable getPageErrors()
    {
      return this.errors;
    }

    public Hashtable getPageWarns() {
      return this.warnings;
    }

    public boolean getReturnValue()
    {
      return this.bRetValue;
    }

    public void validateLocalNode()
    {
      // Passes the shared errors and warnings tables, so check messages reach the page that owns
      // them.
      this.bRetValue = DeleteInstanceBean.this.checkLocalNode(this.privateRepConn, this.errors, this.warnings);
    }

    public void validateHosts()
    {
      // Delegates to checkDeleteEnv with the same tables, and its result overwrites any earlier
      // step's result.
      this.bRetValue = DeleteInstanceBean.this.checkDeleteEnv(this.privateRepConn, this.errors, this.warnings, this.info);
    }
  }
}
