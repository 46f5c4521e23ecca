/*
 * Drives the add-instance wizard for a cluster database through three train steps (credentials,
 * host selection and review), then builds a summary of the chosen values and submits the job.
 * initialize derives the new instance name from the highest redo thread number. For the
 * credentials and hosts steps, createProcessBeanImpl builds a ProcessBeanImpl and hands it to a
 * ProcessBean, registering a step whose name matches the ProcessBeanImpl method that calls
 * checkLocalNode or checkCluster. Those checks run synchronously through RConfigUtil, fill the
 * caller's error and warning tables, and update the host list and storage settings kept by the
 * bean.
 */
package oracle.sysman.db.util.rconfig;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.convert.ConvertUtil;
import oracle.sysman.emo.util.rconfig.AddInstance;
import oracle.sysman.emo.util.rconfig.ClusterCheck;
import oracle.sysman.emo.util.rconfig.HostListItem;
import oracle.sysman.emo.util.rconfig.LocalNodeCheck;
import oracle.sysman.emo.util.rconfig.RConfigLogger;
import oracle.sysman.emo.util.rconfig.RConfigUtil;
import oracle.sysman.emo.util.rconfig.RconfigObject;
import oracle.sysman.util.jdbc.EMConnection;

/** AddInstanceBean.java -- Bean that implements the behavior for AddInstance page
 **/

public class AddInstanceBean extends RconfigObject
{
  /**
   * Passed to the local-node check, cluster check and AddInstance operation, and returned by
   * getRequestName.
   */
  public  static final String REQUEST_NAME = "AddInstanceToRAC";
  /**
   * Created on first use by getHostListDataSource and then reused for the bean's lifetime.
   */
  private HostListDS m_hostListDataSource;

  private String      m_localStorageState    = null;
  private boolean     m_clusterListenerRunning  = false;
  private String      m_listener_info = null;
  /**
   * Replaced on every createProcessBeanImpl call; null until the first one.
   */
  private ProcessBeanImpl processBeanImpl = null;

  public AddInstanceBean( PageInfo pageInfo )
    {
      super( pageInfo );

      m_requestName = REQUEST_NAME;
      
      // Message lookups use the locale of the client that made the request.
      setLocale(NLSUtil.getClientLocale(pageInfo.getServletRequest()));
    }

  public String getTitle()
    {
      return getMsgBundle().getString("SINGLE_HOST_SELECTION");
    }

  /**
   * Runs the base initialization first, then queries v$thread over the SYSDBA connection. Any
   * failure, including a missing or non-numeric maximum, is only logged, and the new instance name
   * is then not set by this method.
   */
  public void initialize( EMConnection sysDBA, EMConnection conn, 
                          String dbUser, String dbPassword )
    {
      super.initialize(sysDBA, conn, dbUser, dbPassword);

		EMConnection repconn = null;
      try {
			RConfigLogger.debug("RconfigObject:Enter bean.initialize()  conn = " + sysDBA);
			String sql_query = "\n" +
				  "select max( thread#) from v$thread\n";
			// the new instance is named after the database plus the next thread number
			ArrayList col_data_info = ConvertUtil.executeQuery(sysDBA, sql_query, null);
			// The element at index 3 of the query result is cast to a String array, and its first
			// entry is parsed as the thread number.
			String[] col_info = (String[])(col_data_info.get(3));
			// For a database named orcl whose highest thread number is 2, the new name is orcl3.
			setNewInstanceName(getDBName() + (Integer.parseInt(col_info[0]) + 1));
      }
      catch( Exception exception )
      {
      	//Log error
      	RConfigLogger.error("RconfigObject.initialize(): Exception: "+ exception.getMessage());
      }	

  		RConfigLogger.debug("RconfigObject: bean.initialize() Leave");
    }

  public void setTrainLinks( Link[] trainLinks )
    {
      // This bean doesn't do anything with the links, so
      // just ignore this call
    }
	/**
	* get train links
	* @return links
	*/
  public String[] getTrainLinks()
    {
      Vector links = new Vector();

      // Links for this page are:
      //   Credentials
      //   Host Selection
      //   Review
      links.addElement( getMsgBundle().getString("SPECIFY_CREDENTIALS") );
      links.addElement( getMsgBundle().getString("SINGLE_HOST_SELECTION") );
      links.addElement( getMsgBundle().getString("REVIEW") );

      String arr[] = new String[ links.size() ]; 
      links.copyInto( arr );

      return arr;
    }
	
	/**
	* get Max Page Sequence
	* @return max page
	*/
  public int getMaxPageSequence()
  {
    // Matches the three train links returned by getTrainLinks.
    return 3;
  }
	
	/**
	* get host list data source
	* @return HostListDS hostListDS
	*/
  public HostListDS getHostListDataSource()
    {
       if (m_hostListDataSource == null) {
        m_hostListDataSource = new HostListDS( (RconfigObject)this, m_rconfigBundle);
      }
      return m_hostListDataSource;
    }
	
	/**
	* get job description
	* @return desc  
	*/
  public String getJobDescription()
  {
    return getMsgBundle().getString("JOB_DESC_ADD");
  }
	
	/**
	* get summary  
	* @return DataObjectList infoList
	*/
  public DataObjectList getSummary()
    {
        // Each row is a DictionaryData with "name" and "value" keys, added in display order.
        RConfigLogger.debug("Enter getSummary");
      // make the data object list to setup the table presentation
      GenDataObjectList infoList = new GenDataObjectList(false);

      // Cluster user name
      DictionaryData clusterDict = new DictionaryData();
      clusterDict.put( "name", getMsgBundle().getString("CLUSTER_USERNAME") );
      clusterDict.put( "value", getHostUserName() );
      infoList.addItem( clusterDict );

      // Add node name
      DictionaryData nodeNameDict = new DictionaryData();
      nodeNameDict.put("name", getMsgBundle().getString("ADD_NODE_NAME"));
      // Only the first selected host is shown, so this step expects at least one selected host; an
      // empty list makes get(0) throw.
      HostListItem hostListItem = (HostListItem) getSelectedHostList().get(0);
      RConfigLogger.debug("NodeName="+ hostListItem.getName());
      nodeNameDict.put("value", hostListItem.getName());
      infoList.addItem(nodeNameDict);
    
      // Display ASM credentials if the database uses ASM storage
      if (getIsASMDatabase())
      {
        DictionaryData asmUserDict = new DictionaryData();
        asmUserDict.put( "name", getMsgBundle().getString("ASM_USERNAME") );
        // This row shows the database user name from getUserName, not the cluster host user.
        asmUserDict.put( "value", getUserName() );
        infoList.addItem( asmUserDict );
      }

      RConfigLogger.debug("NodeName="+ hostListItem.getName());

      // New instance name
      DictionaryData instanceInfo = new DictionaryData();
      instanceInfo.put("name",  getMsgBundle().getString("INSTANCE_NAME_ADD"));
      RConfigLogger.debug("InstanceName="+ getNewInstanceName());
      instanceInfo.put("value", getNewInstanceName());
      infoList.addItem(instanceInfo);

      RConfigLogger.debug("Return from getSummary");
      return infoList;
    }
	
	/**
	* get URL for destination page
	* @return desc  
	*/
  public String  getDestination()
  {
    return "/console/database/rconfig/addinstance";
   }
	
	/**
	* get header for creds
	* @return desc  
	*/
  public String  getHeaderForCreds()
  {
    return m_rconfigBundle.getString("SPECIFY_CREDENTIALS_ADD");
  }
	
	/**
	* get header for hosts
	* @return desc  
	*/
  public String  getHeaderForHosts()
  {
    return m_rconfigBundle.getString("HOST_SELECTION_ADD");
  }
	
	/**
	* get header for review
	* @return desc  
	*/
  public String  getHeaderForReview()
  {
    return m_rconfigBundle.getString("REVIEW_ADD");
  }

  /*
   * This is called from the validation step
   */
  public boolean checkLocalNode(EMConnection localCon,Hashtable errorHash,          
                                Hashtable warningHash)                                
    {                                                                                   
      // Runs the local-node check to completion before returning, with errors and warnings going
      // into the caller's tables. The bean's host list is replaced with the configuration the
      // check found only when the check succeeds.
      LocalNodeCheck obj = new LocalNodeCheck(this, REQUEST_NAME);                      
      RConfigUtil.performSynchronousOp(localCon, obj, this, errorHash, warningHash);    
      RConfigLogger.debug("Done checking localnode,isSuccess="+obj.isSuccess());       
      if(obj.isSuccess())                                                               
      {                                                                                 
        //Update Config data                                                            
        setHostList((ArrayList) obj.getHostListConfig());                               
        return true;                                                                    
      }                                                                                 
      else                                                                              
        return false;                                                                   
    }                                                                                   
                                                                                        
                                                                                        
  /**check cluster */                                                          
  public boolean checkCluster(EMConnection localCon,Hashtable errorHash
                              ,Hashtable warningHash, Hashtable pageinfo)
    {
      // Fails when the cluster check itself fails or when it reports that local storage is not
      // shared. In the second case the check's storage state text is stored under the "ERROR" key.
      // The storage type is recorded only when storage is shared.
      ClusterCheck obj = new ClusterCheck(this, REQUEST_NAME);
      RConfigLogger.debug("Done creating ClusterCheckObject");
      RConfigUtil.performSynchronousOp(localCon, obj, this, errorHash, warningHash);  
      RConfigLogger.debug("Done SyncOperation");
      if(obj.isSuccess())
      {
        setIsStorageShared(obj.isLocalStorageShared());
        RConfigLogger.debug("IsStorageShared::"+getIsStorageShared());
        if(!getIsStorageShared())
        {
          errorHash.put("ERROR", obj.getLocalStorageState());
          return false;
        }
        setLocalStorageType(obj.getLocalStorageType());
        return true;
      }
      else
        return false;
    }

	/**get raw message
	* @return mess
	*/
  public String getRawMessage()
  {
    // The host comes from the EMD client used for job execution. A null client gives "", and an
    // exception leaves the host null, which is written as a single space. The message then ends
    // with host, ':' and the rawMapping.txt path under m_oracleHome, as in
    // "host1:/u01/db/assistants/rconfig/rawMapping.txt".
    String hostName=null;
    try {
      EMDClient emdc = getEMDClientForJobExecution();
      hostName = (emdc == null ? "" : emdc.getHost());
    } catch(Exception e) { e.printStackTrace(); }
    String message = getMsgBundle().getString("ADD_RAW") +
                     (hostName == null ? " " : hostName) + ":" + 
                     m_oracleHome + "/assistants/rconfig/rawMapping.txt";

    return message;
  }

	/**submit job
	 * @return jobid  
	* @throws Exception
	*/
 
  public String submitJob() throws Exception
  {
      // Wraps this bean in an AddInstance operation under REQUEST_NAME and lets RconfigObject
      // submit it with false as the second argument.
      return super.submitJob(new AddInstance(this, REQUEST_NAME), false);
  }


  public String getJobType()
    {
      return "AddInstance";
    }
	
	/**show listener  
	* @return desc  
	*/
  public boolean showListener()
    { 
      return false;
   }


  public String getRequestName()
    {
        return AddInstanceBean.REQUEST_NAME;
    }	

  /*
   * private method
   * @param pageinfo
   * @return str
   */
  private String getControllerURI(PageInfo pageinfo)
  {
      // Prefixes the request's context path, so a context path of /em gives
      // /em/console/database/rconfig/addinstance; getDestination returns the same path without it.
      StringBuffer applicationURL = new StringBuffer(pageinfo.getServletRequest().getContextPath());
      applicationURL.append("/console/database/rconfig/addinstance");
      return applicationURL.toString();
	  
  }
  /*
     * public method
     * @param pageInfo
     * @param errors,warnings,info,processBean,step
     */  
  public void createProcessBeanImpl(PageInfo pageInfo,Hashtable errors, Hashtable warnings, Hashtable info, ProcessBean processBean, String step)  
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    String returnURL = "";
    ResourceBundle bundle = getMsgBundle();

    // A repository connection is obtained on each call and handed to the new ProcessBeanImpl,
    // which uses it for both validation methods.
    EMConnection privateRepConn = DBVerify.getRepConnection(pageInfo, true);
    
    processBeanImpl = new ProcessBeanImpl(errors, warnings, info, pageInfo, privateRepConn);
    processBean.setProcessingObject(processBeanImpl);

    // "creds" registers step validateLocalNode and returns to the hostlist event; "hosts"
    // registers validateHosts and returns to the review event. Any other value adds no step and
    // leaves the return URL empty.
    if (step.equals("creds"))
    {
      processBean.addStep("validateLocalNode", "Validating Credentials");

      //Set the title
      processBean.setPageHeader(bundle.getString("SPECIFY_CREDENTIALS"));
      //Set the message
      processBean.setPrimaryMessage("Validating Credentials");
      // The target and type parameters of the current request are carried over to the next page's
      // URL.
      returnURL = getControllerURI(pageInfo)+"?event=hostlist";
  		returnURL = ParamUtil.appendParams(returnURL, "target,type", req);

    }
    else if (step.equals("hosts"))
    {
      processBean.addStep("validateHosts", "Validating Hosts");
      //Set the title
      processBean.setPageHeader(bundle.getString("HOST_SELECTION"));
      // Set the progress message
      processBean.setPrimaryMessage("Validating Hosts");
      returnURL = getControllerURI(pageInfo)+ "?event=review";
	    returnURL = ParamUtil.appendParams(returnURL, "target,type", req);

    }

    //Set the Secondary text, if any  
    processBean.setSecondaryMessage("");

    //Set the return url, used when the operation is complete
    processBean.setReturnURL(returnURL);

    //Set the selected tab and header
    processBean.setSelectedGlobalTabOrButton("targets");
    processBean.setSelectedGlobalHeader("allTargets");

    //Store the data if any so that it can be accessed later
    processBean.storeData(req);

  }
  public ProcessBeanImpl getProcessBeanImpl ()
    {
      return processBeanImpl;
    }

  /**
   * Being an inner class, its validate methods call the enclosing bean's checkLocalNode and
   * checkCluster with the connection and tables captured at construction. The tables are the same
   * objects the caller passed in, so check results are visible through both. bRetValue holds the
   * outcome of the most recent validation and is false until one runs.
   */
  public class ProcessBeanImpl
    {
    PageInfo       pageInfo = null;
    AddInstanceBean addbean = null;
    EMConnection privateRepConn = null; 
    Hashtable errors = null;
    Hashtable warnings = null;
    Hashtable info = null;
    boolean bRetValue = false;
    /*
     *constructor
     * @param errors,warnings,info,pageInfo,privateRepConn
     */  
    public ProcessBeanImpl(Hashtable errors, Hashtable warnings, Hashtable info, PageInfo pageInfo, EMConnection privateRepConn)
    {
      this.errors = errors;
      this.warnings = warnings;
      this.info = info;
      this.pageInfo = pageInfo;
      this.privateRepConn = privateRepConn;
    } 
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
    public boolean getReturnValue()
    {
      return bRetValue;
    }
    public void  validateLocalNode()
    {
      bRetValue = checkLocalNode(privateRepConn, errors, warnings);
    }
    public void  validateHosts()
    {
      // The info table is passed as checkCluster's pageinfo argument.
      bRetValue = checkCluster(privateRepConn, errors, warnings, info);
    }
  
    
  }

}
