/*
 * Backs a five-step wizard that turns the target database into a cluster database, from the
 * credential, host, options and shared-storage pages through review to job submission. For each
 * stage, createProcessBeanImpl sets up a ProcessBean with one step whose name matches a validate
 * method of the inner ProcessBeanImpl, and a return URL whose event parameter picks the next page.
 * Each validate method calls a check method, which runs a check synchronously and, on success,
 * stores what it found on this bean. getSummary, the tip getters and submitJob later read that
 * stored state back, so the checks must run before the review page and the job.
 */
package oracle.sysman.db.util.rconfig;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.rconfig.ClusterCheck;
import oracle.sysman.emo.util.rconfig.Convert;
import oracle.sysman.emo.util.rconfig.HostListItem;
import oracle.sysman.emo.util.rconfig.LocalNodeCheck;
import oracle.sysman.emo.util.rconfig.OptionsCheck;
import oracle.sysman.emo.util.rconfig.RConfigLogger;
import oracle.sysman.emo.util.rconfig.RConfigUtil;
import oracle.sysman.emo.util.rconfig.RconfigObject;
import oracle.sysman.emo.util.rconfig.SharedStorageCheck;
import oracle.sysman.util.jdbc.EMConnection;

public class RconvertBean extends RconfigObject {

  /**
   * Created lazily by getHostListDataSource and kept on the bean, so the host table and its
   * selection stay the same object across requests.
   */
  private HostListDS      m_hostListDataSource;

  
  //RConvert page beans will be signaled by this request name
  public final static String REQUEST_NAME = "ConvertToRAC";

  private String m_localStorageState = null;
  
  private String m_listener_info = null;

  
  /**
   *  Constructor for convert dbuiclient page beans
   *  
   *  @param info PageInfo object
   *
   */
  public RconvertBean(  final   PageInfo info )
  {
    
    super( info );

    // HostListDS compares the request name with REQUEST_NAME to choose its host-name and
    // software-installed columns.
    m_requestName = REQUEST_NAME;
    setLocale( NLSUtil.getClientLocale( info.getServletRequest()));
    
  }

  public void initialize(EMConnection conn, EMConnection prevConn, String newTarget, String type) {
    super.initialize(conn, prevConn, newTarget, type);
    // The instance prefix is at most the first five characters of the database name, e.g.
    // "ORCLDB01" gives "ORCLD" while "orcl" is used whole.
    String host = getDBName();
    if (host.length() > 5)
      setInstancePrefix(host.substring(0,5));
    else
      setInstancePrefix(host);
  }

  /**
   * Ignored because getTrainLinks builds the train labels itself.
   */
  public void setTrainLinks(Link[] links) {
    // Do nothing.
  }

  public String[]       getTrainLinks()
  {

    // The label order follows the wizard stages and must keep the count returned by
    // getMaxPageSequence.
    Vector vector = new Vector();

    String[] stringArray = null; 
    Link link = null;

    //make trainlinks like array of string now.
    vector.addElement(getMsgBundle().getString("SPECIFY_CREDENTIALS"));
    vector.addElement(getMsgBundle().getString("HOST_SELECTION"));
    vector.addElement(getMsgBundle().getString("OPTIONS"));
    vector.addElement(getMsgBundle().getString("SPECIFY_SHARED_STORAGE"));
    vector.addElement(getMsgBundle().getString("REVIEW"));
    
    stringArray = new String[vector.size()];
    vector.copyInto(stringArray);

    return stringArray;
  }



  /**
   * Returns the number of steps of the convert train.
   */
  public int  getMaxPageSequence()
  {
    // Must equal the number of labels added in getTrainLinks.
    return 5;
    
  }

  /**
   * Returns the data source used for the host table select.
   * @return HostListDS
   */
  public HostListDS getHostListDataSource()
  {
    if( m_hostListDataSource == null)
    {
      // The data source reads the request name and host lists from this bean and takes its column
      // headers from m_rconfigBundle.
      m_hostListDataSource = new HostListDS(this, m_rconfigBundle );
    }
    return m_hostListDataSource;
  }
    
   
  public String getJobDescription( )
    {
      return getMsgBundle().getString( "JOB_DESC_RCONVERT" );
    }
  
  public DataObjectList getSummary( )
  {
    GenDataObjectList list = new GenDataObjectList( false );

    // Only the first host row carries the label, e.g. three hosts give rows (label, host1), ("",
    // host2), ("", host3).
    boolean bHostNameDone = true;
    // Filled through setSelectedHostList, which HostListDS calls whenever the host selection
    // changes.
    ArrayList selectedHosts=getSelectedHostList();

    for(int i = 0; i<selectedHosts.size();i++)
    {
       DictionaryData dictDoData = new DictionaryData();
       
       if(bHostNameDone)
       {
           dictDoData.put( "name", getMsgBundle().getString( "RCONVERT_HOSTS" ) );
           bHostNameDone = false;
       }
       else
           dictDoData.put( "name", "" );

       dictDoData.put ( "value", ((HostListItem)selectedHosts.get(i)).getName() );
       list.addItem( dictDoData );
    }

    //host credentials
    DictionaryData dictDoData = new DictionaryData();
    dictDoData.put( "name", getMsgBundle().getString( "CLUSTER_USERNAME" ) );
    dictDoData.put ( "value", getHostUserName() );
    list.addItem( dictDoData );

    //asm account
    if( getIsASMDatabase()  )
    {
      dictDoData = new DictionaryData();
      dictDoData.put( "name", getMsgBundle().getString( "ASM_USERNAME" ) );
      dictDoData.put ( "value", getUserName() );
      list.addItem( dictDoData );
    }

    //listenerPort
    dictDoData = new DictionaryData();
    dictDoData.put( "name", getMsgBundle().getString( "LISTENER_PORT" ) );
    RConfigLogger.debug("Review getListenerPort()="+getListenerPort());
    // A null, empty or blank port is shown as the same-listener message instead of a value.
    dictDoData.put ( "value", (getListenerPort()!= null && (getListenerPort().trim()).length()!=0)?getListenerPort(): 
	  getMsgBundle().getString("SAME_LISTENER") );
    list.addItem( dictDoData );

    //instance prefix
    dictDoData = new DictionaryData();
    dictDoData.put( "name", getMsgBundle().getString( "RCONVERT_INSTANCE_PREFIX" ) );
    dictDoData.put ( "value", getInstancePrefix() );
    list.addItem( dictDoData );

    //Data Area
    dictDoData = new DictionaryData();
    dictDoData.put( "name", getMsgBundle().getString( "RCONVERT_DATABASE_AREA" ) );
    RConfigLogger.debug("Review getDatabaseArea()="+getDatabaseArea());
    // A null or blank database area is shown as the same-storage message.
    dictDoData.put ( "value", (getDatabaseArea()!= null && (getDatabaseArea().trim()).length()!=0)?getDatabaseArea():
	  getMsgBundle().getString("SAME_STORAGE"));
    list.addItem( dictDoData );

    //Recovery Area
    if(getIsRecoveryAreaConfigured())
      {
	dictDoData = new DictionaryData();
	dictDoData.put( "name", getMsgBundle().getString( "RCONVERT_RECOVERY_AREA" ) );
	dictDoData.put ( "value", (getRecoveryArea()!= null && (getRecoveryArea().trim()).length()!=0)?getRecoveryArea(): 
	      getMsgBundle().getString("SAME_STORAGE"));
	list.addItem( dictDoData );
      }

    return list;

  }

  /**
   * Returns the page title.
   *
   *  @return The page title.
   */
  public String getTitle() {
    return getMsgBundle().getString("HOST_SELECTION");
  }

   /**
   * Returns the page destination.
   */
  public String getDestination() {
    // Same path that getControllerURI prefixes with the context path.
    return "/console/database/rconfig/rconvert";
  }


  //methods that get the content tips
  public String getHeaderForCreds()
    {
      return m_rconfigBundle.getString("SPECIFY_CREDENTIALS_CONVERT");          // detail properties region
    }
  public String getHeaderForHosts()
    {
      return m_rconfigBundle.getString("HOST_SELECTION_CONVERT");          // detail properties region
    }
  public String getHeaderForReview()
    {
      return m_rconfigBundle.getString("REVIEW_CONVERT");          // detail properties region
    }

  public boolean checkLocalNode(EMConnection repConn, Hashtable errorMap, Hashtable warnMap) {
    // On success the host list is replaced by the hosts the check reports, which
    // HostListDS.populate later reads through getHostList.
    LocalNodeCheck latest = new LocalNodeCheck(this, REQUEST_NAME);
    RConfigUtil.performSynchronousOp(repConn, latest, this, errorMap, warnMap);
    RConfigLogger.debug("Done checking localnode,isSuccess="+latest.isSuccess());
    if (latest.isSuccess())
      {
	setHostList((ArrayList)latest.getHostListConfig());
	return true;
      }
    else
      return false;
  }


  public boolean checkCluster(EMConnection repConn, Hashtable errorMap, Hashtable warnMap, 
      Hashtable infoMap) {
    // On success the listener status and the existing port are kept; m_existing_lsnr is what
    // getLsnrExistTip shows.
    ClusterCheck latest = new ClusterCheck(this, REQUEST_NAME);
    RConfigLogger.debug("Done creating ClusterCheckObject");
    RConfigUtil.performSynchronousOp(repConn, latest, this, errorMap, warnMap);
    RConfigLogger.debug("Done SyncOperation");
    if (latest.isSuccess())
      {
	m_clusterListenerRunning = latest.getListenerStatus();
	m_existing_lsnr = latest.getExistingPort();
	return true;
      }
    else
      return false;
  }


  public boolean checkOptions(EMConnection repConn, Hashtable errorMap, 
      Hashtable warnMap, Hashtable infoMap) {
    // On success the shared-storage flag drives getIsStorageLocal, and the existing recovery area
    // feeds getRecoveryExistTip.
    OptionsCheck latest = new OptionsCheck(this, REQUEST_NAME);
    RConfigUtil.performSynchronousOp(repConn, latest, this, errorMap, warnMap);
    if (latest.isSuccess())
    {
      setIsStorageShared(latest.isLocalStorageShared());
      RConfigLogger.debug("IsStorageShared::" + getIsStorageShared());

      setLocalStorageType(latest.getLocalStorageType());
      m_existing_recovery = latest.getRecoveryArea();
      RConfigLogger.debug("ExistingRecoveryArea="+m_existing_recovery);
      return true;
    }
    else
      return false;
  }


  public boolean checkSharedStorage(EMConnection repConn, Hashtable errorMap, Hashtable warnMap) {
    SharedStorageCheck latest = new SharedStorageCheck(this, REQUEST_NAME);
    RConfigUtil.performSynchronousOp(repConn, latest, this, errorMap, warnMap);

    if (latest.isSuccess())
      return true;
    else
      return false;
  }


  public String submitJob() throws Exception
  {
    // The agent home is stored on the bean before the Convert operation is built from it.
    String agentHome = RConfigUtil.getAgentHome(m_repConn, m_targetName, m_targetType);
    setAgentHome(agentHome);
    // Passes this bean to Convert, so all state gathered by the earlier checks is available to the
    // job.
    return submitJob( new Convert(this, REQUEST_NAME), true);
  }  

  public String getJobType()
  {
      return "ConvertToClusterDB";
  }
  
  public boolean showListener()
  {
      return true;
  }

  public boolean getIsStorageLocal() { return !getIsStorageShared(); }

  public String getLsnrExistTip()
  {
    // MessageFormat prints a null argument as "null"; unlike the data and recovery tips, this one
    // does not replace null with an empty string.
    Object oargs[] = { m_existing_lsnr };
    MessageFormat mInfoTip = new MessageFormat( getMsgBundle().getString( "LSNR_EXIST_TIP" ) );
    String tip = mInfoTip.format(oargs);
    return tip;
  }

  public String getDataAreaExistTip()
  {
    // A null existing data area becomes an empty string so the tip does not show "null".
    Object oargs[] = { (m_existing_data==null)?"":m_existing_data};
    MessageFormat mInfoTip = new MessageFormat( getMsgBundle().getString( "DATA_EXIST_TIP" ) );
    String tip = mInfoTip.format(oargs);
    return tip;
  }

  public String getRecoveryExistTip()
  {
    Object oargs[] = { (m_existing_recovery==null)?"":m_existing_recovery };
    MessageFormat mInfoTip = new MessageFormat( getMsgBundle().getString( "RECOVERY_EXIST_TIP" ) );
    String tip = mInfoTip.format(oargs);
    return tip;
  }
  
  private String getControllerURI( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String contextPath = request.getContextPath();

    // The event parameter appended by createProcessBeanImpl selects which wizard page this
    // controller shows.
    return contextPath+"/console/database/rconfig/rconvert";
  }


  /**
   * Replaced on every createProcessBeanImpl call; getProcessBeanImpl returns the one from the
   * latest stage.
   */
  private ProcessBeanImpl processBeanImpl = null;
  // This is inner class of the Bean!
  public class ProcessBeanImpl {

    PageInfo      pageInfo             = null;
    RconvertBean  rconvertbean   = null;
    EMConnection     privateRepConn  = null;

    // Error handler
    Hashtable errors = null;
    Hashtable warnings = null;
    Hashtable info = null;

    /**
     * Stays false until a validate method runs, then holds the result of the last check.
     */
    boolean bRetValue = false;

    public ProcessBeanImpl(  final  Hashtable                       err,
                       final  Hashtable                       warn,
                       final  Hashtable                       in,
                       final  PageInfo                        pageinfo,
                       final  EMConnection                         conn                     )
    {
      errors         = err;
      warnings       = warn;
      info           = in;
      pageInfo       = pageinfo;
      privateRepConn = conn;
    }                                                      

    // Information handler
    public Hashtable getPageInfor()
    {
      return info;
    }
    public Hashtable getPageErrors()
    {
      return errors;
    }
    public Hashtable getPageWarns()
    {
      return warnings;
    }
    public boolean getReturnValue() { return bRetValue; }

    /**
     * Each validate method only records its check's result; the checks write errors and warnings
     * into the shared maps.
     */
    public void validateLocalNode()
    {
      bRetValue = checkLocalNode(privateRepConn, errors, warnings);
    }

    public void validateHosts()
    {
      bRetValue = checkCluster(privateRepConn, errors, warnings, info);
    }

    public void validateOptions()
    {
      bRetValue = checkOptions(privateRepConn, errors, warnings, info);
    }

    public void validateShStorage()
    {
      bRetValue = checkSharedStorage( privateRepConn, errors, warnings );
    }

  } // end class 

  public void createProcessBeanImpl( final PageInfo pageInfo, final Hashtable err, final Hashtable warn,
                                 final Hashtable info,
                                 final ProcessBean bean, final String stage )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String nextURL = "";
    ResourceBundle reportBundle = super.getMsgBundle();
    ArrayList selectedList = null;
    // One repository connection is fetched per stage and shared by the check run for that stage.
    EMConnection repConn = DBVerify.getRepConnection( pageInfo, true );
    processBeanImpl = new ProcessBeanImpl( err, warn, info, pageInfo, repConn );
    // Registered before any step is added, so the ProcessBean holds the object that owns the
    // validate methods.
    bean.setProcessingObject(processBeanImpl);

    // Stages map to steps and next events: creds to validateLocalNode then hostlist, hosts to
    // validateHosts then options, options to validateOptions then storage, shstorage to
    // validateShStorage then review; any other stage adds no step and leaves the return URL empty.
    if( stage.equals( "creds" ) )
      {
        bean.addStep( "validateLocalNode", "Validating Credentials");
        // Set page header and description
        bean.setPageHeader( reportBundle.getString("SPECIFY_CREDENTIALS") );
        bean.setPrimaryMessage( "Validating Credentials" );
        // Hands the request and the "target,type" list to appendParams so the next page keeps
        // those parameters from the current request.
        nextURL = ParamUtil.appendParams( getControllerURI( pageInfo ) + "?event=hostlist", "target,type", request);
      }
    else if( stage.equals( "hosts" ) )
      {
        bean.addStep( "validateHosts", "Validating Hosts");
        // Set page header and description
        bean.setPageHeader( reportBundle.getString("HOST_SELECTION") );
        bean.setPrimaryMessage( "Validating Hosts" );
        nextURL = ParamUtil.appendParams( getControllerURI( pageInfo ) + "?event=options", "target,type", request);
      }
    else if( stage.equals( "options" ) )
      {
        bean.addStep( "validateOptions", "Validating Options");
        // Set page header and description
        bean.setPageHeader( reportBundle.getString("OPTIONS") );
        bean.setPrimaryMessage( "Validating Options" );
        nextURL = ParamUtil.appendParams( getControllerURI( pageInfo ) + "?event=storage", "target,type", request);
      }
    else if (stage.equals("shstorage"))
      {
        bean.addStep( "validateShStorage", "Validating Shared Storage");
        // Set page header and description
        bean.setPageHeader( reportBundle.getString("SPECIFY_SHARED_STORAGE") );
        bean.setPrimaryMessage( "Validating Shared Storage" );
        nextURL = ParamUtil.appendParams( getControllerURI( pageInfo ) + "?event=review", "target,type", request);
      }
    bean.setSecondaryMessage( "" );

    bean.setReturnURL(  nextURL );
    bean.setSelectedGlobalTabOrButton( "targets" );
    bean.setSelectedGlobalHeader( "allTargets" );
    // Stored last so the saved state includes the step, messages, return URL and tab settings made
    // above.
    bean.storeData( request );
  }

  public ProcessBeanImpl getProcessBeanImpl() {
    return processBeanImpl;
  }


}
