package oracle.sysman.emo.rac.services;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.db.rac.util.RacSrvctlUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.rac.util.SrvctlDatabaseInfo;
import oracle.sysman.db.rac.util.SrvctlServiceInfo;
import oracle.sysman.emo.rac.RacCommonFlowBean;
import oracle.sysman.emo.util.DBStateResult;
import oracle.sysman.emo.util.DBStateUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class acts as the bean which manages the services pages, and which
 * provides data to the respective data sources.
 *
 * Operation types: 2 start, 3 stop, 4 enable, 5 disable, 6 relocate,
 * 7 create, 8 modify, 9 delete, 10 test connection.
 *
 * Error types: -91 unknown, -90 SQL exception, 1 SRVCTL error,
 * 2 parse error, 5 invalid property, 6 remote operation error.
 */

public class RacServices extends RacCommonFlowBean
{
    /**
     * isServiceOp
     *      If true then the operation is a "start/stop" of an entire service.
     *      Otherwise it is a "start/stop" of a specific instance of a service.
     */
    private boolean m_isServiceOp = false;

    /**
     * result
     *      This string is the output from the operation.
     */
    private String m_resultStr = "";


    /**
     * srvctlVers
     *      The SRVCTL version in use. It is retrieved once when the main
     *      page is populated and passed to the SRVCTL operations.
     */
    private String m_srvctlVers = null;

    /**
     * servicesDS
     *      This holds the services-main data passed between the screens.
     */
    private RacServicesDataSource m_servicesDS;

    /**
     * servDetailDS
     *      This holds the details data passed between the screens.
     */
    private RacServiceDetailDataSource m_servDetailDS;

    /**
     * relocateDS
     *      This holds the data passed between the relocate screen,
     *		and the targeted instance info.
     */
    private RacRelocateTargetDataSource	m_relocateDS;

    /**
     * instConfigDS
     *      This holds the data passed between the instance configuration,
     *		for select of preferred/available instances.
     */
    private RacInstConfigDataSource	m_instConfigDS;

    /**
     * selectedAction
     *      Tracks which action was selected from the drop-down menu next
     *      to services and instances in the top level table.
     */
    private String	    m_selectedAction = null;

    /**
     * selectedServiceIndex (int)
     *      Tracks the index of the selected service from the table on the
     *      top level.
     */
    private int		m_selectedServiceIndex = 0;

    /**
     * selectedInstIndex (int)
     *      Tracks the index of the selected instance on the details page. This
	 *      is used for the srvctl operations to identify which instance to
	 *      perform the operation on.
     */
    private int		m_selectedInstIndex = 0;

    /**
     * selectedRelocateIndex (int)
     *      Tracks the index of the selected instance on the relocate page. This
	 *      is used for the srvctl operations to identify which instance to
	 *      relocate to.
     */
    private int		m_selectedRelocateTargetIndex = 0;

    /**
     * allServInfo (SrvctlServiceInfo)
     *      Holds the details for all instances and all services running for
     *      the target database, or the error of the last retrieval.
     */
    private SrvctlServiceInfo m_allServInfo = null;

    /**
     * selServInfo (SrvctlServiceInfo)
     *      Holds the details for the selected service from the current page.
     */
    private SrvctlServiceInfo m_selServInfo = null;
	
    /**
     * dbConfig (DBStateResult)
     *      Holds the database state result, including the database
     *      information used for the instance lists.
     */
    private DBStateResult m_dbConfig = null;

    /**
     * selServiceName  (String)
     *      The currently selected service name.
     */
    private String	    m_selServiceName;

    /**
     * selRelocateTargetName  (String)
     *      The currently selected instance name which is the target of the
	 *      relocation.
     */
    private String	    m_selRelocateTargetName;

	
    /**
     * newServiceName  (String)
     *      This is the new service name, used for the create operation.
     *      Resetting the new service info sets it to a blank value.
     */
	private String	  m_newServiceName = "";	

    /**
     * tafPolicy
     *      The current TAF policy for the service.  It starts as a null
     *      value which tells it to query the current setting for the
     *      service.  That applies anytime except for a "create" operation.
     */
	private String	  m_tafPolicy = null;

    /**
     * startServiceAfterAdd
     *      After a service is created, the default behavior is to start
	 *		the service.  However, that can be disabled by unchecking the
	 *		"start service" checkbox; this var tracks the default.
     */
	private boolean	  m_startServiceAfterAdd = true;

    /**
     * m_jobClassList
     *      This ArrayList object holds the list of job classes.
	 *
     */
	private ArrayList m_jobClassList = new ArrayList();

    /**
     * m_consumerGroupList
     *      This ArrayList object holds the list of consumer groups.
	 *
     */
	private ArrayList m_consumerGroupList = new ArrayList();

    /**
     * m_selJobClass
     *      This String object holds the name of the selected job class.
	 *
     */
	private String m_selJobClass = null;

    /**
     * m_selConsumerGroup
     *      This String object holds the name of the selected consumer group.
	 *
     */
	private String m_selConsumerGroup = null;

    /**
     * isMetricsPostingEnabled (boolean)
     *      Holds setting to track whether to post metrics from service.
     */
    private boolean	    m_metricsPostingEnabled = false;

    /**
     * m_metricsPostingGoal (String)
     *      Holds the name of the goal for the metrics posting, either
     *      SERVICE_TIME or THROUGHPUT. The default is SERVICE_TIME.
     */
	private String m_metricsPostingGoal = "SERVICE_TIME";

    /**
     * aqHAEnabled
     *      This boolean indicates whether AQ HA notifications are enabled.
     */
	private boolean m_aqHAEnabled = false;
	
    /**
     * dtpEnabled
     *      This boolean indicates whether DTP is enabled for the service.
     */
	private boolean m_dtpEnabled = false;
	
    /**
     * m_clbGoal
     *      Holds the name of the connection load balancing goal, either
     *      LONG or SHORT. The default is SHORT.
     */
	private String m_clbGoal = "SHORT";

    /**
     * elapsedTimeThreshWarn
     *      The warning threshold set for this service for the elapsed
     *      time metric.
     */
	private String m_elapsedTimeThreshWarn=null;

    /**
     * cpuTimeThreshWarn
     *      The warning threshold set for this service for the CPU
     *      time metric.
     */
	private String m_cpuTimeThreshWarn=null;

    /**
     * elapsedTimeThreshCrit
     *      The critical threshold set for this service for the elapsed
     *      time metric.
     */
	private String m_elapsedTimeThreshCrit=null;

    /**
     * cpuTimeThreshCrit
     *      The critical threshold set for this service for the CPU
     *      time metric.
     */
	private String m_cpuTimeThreshCrit=null;

    /**
     * doDisconnect
     *      The current setting for disconnect with the force switch.
     */
	private boolean m_doDisconnect = true;

	private boolean m_configDone = false;

    /**
     * Method to return the result string for the current operation.
     */
    public String getResult() { return m_resultStr; }

    /**
     * Method to retrieve the main data source.
     */
    public RacServicesDataSource getServicesDataSource() { return m_servicesDS; }

    /**
     * Method to set the main data source.
     */
    public void setServicesDataSource(RacServicesDataSource servicesDS)
    {
		m_servicesDS = servicesDS;
    }

	/**
     * Method to retrieve the details data source.
     */
    public RacServiceDetailDataSource getServiceDetailDataSource()
    {
		return m_servDetailDS;
    }

    /**
     * Method to set the details data source.
     */
    public void setServiceDetailDataSource(RacServiceDetailDataSource detDataSource)
    {
		m_servDetailDS = detDataSource;
    }

	/**
     * Method to retrieve the data source for relocate targets.
     */
    public RacRelocateTargetDataSource getRelocateTargetDataSource()
    {
		return m_relocateDS;
    }

    /**
     * Method to set the data source for relocate targets.
     */
    public void setRelocateTargetDataSource(RacRelocateTargetDataSource relocateDataSource)
    {
		m_relocateDS = relocateDataSource;
    }


    /**
     * Method to retrieve the configuration data source.
     */
    public RacInstConfigDataSource getInstConfigDataSource()
    {
		return m_instConfigDS;
    }

    /**
     * Method to set the configuration data source.
     */
    public void setInstConfigDataSource(RacInstConfigDataSource configDataSource)
    {
		m_instConfigDS = configDataSource;
    }

	/**
     * Method to retrieve all services information from the data source.
     */
    public SrvctlServiceInfo getAllServiceInfo() { return m_servicesDS.getServiceInfo(); }

    /**
     * Method to retrieve the current action to be executed (start/stop/
     *      enable/disable).
     */
    public String getSelectedAction() { return m_selectedAction; }

    /**
     * Method to set the current action to be executed.
     * @param sAction   - action string, one of start/stop/enable/disable
     */
    public void setSelectedAction(String sAction) { this.m_selectedAction = sAction; }

    /**
     * Method to retrieve the status information for the currently selected service.
     */
    public SrvctlServiceInfo getSelServiceInfo() { return m_servDetailDS.getServiceInfo(); }

    /**
     * Method to set the service info in the details data source
     * @param servInfo     - SRVCTL info for the selected service.
     */
    public void setSelServiceInfo(SrvctlServiceInfo servInfo)
                            {
                                m_servDetailDS.setServiceInfo(servInfo);
                            }

    /**
     * Method to retrieve information about the current database state.
     */
    public SrvctlDatabaseInfo getSelDBInfo() { return m_servDetailDS.getDBInfo(); }

    /**
     * Method to set the database state info in the details data source.
     * @param dbInfo     - SRVCTL info for the database associated with the service.
     */
    public void setSelDBInfo(SrvctlDatabaseInfo dbInfo)
                            {
                                m_servDetailDS.setDBInfo(dbInfo);
                            }
    /**
     * Method to retrieve the current selected service name.  This must be an
     *      existing service, so it is selected from drop down lists.
     * @return		    - name of selected service.
     */
    public String getSelServiceName() { return m_selServiceName; }

    /**
     * Method to set the currently selected service name.
     * @param sServName - service name to be set.
     */
    public void setSelServiceName(String sServName) { this.m_selServiceName = sServName; }

    /**
     * Method to retrieve the new service name. This is only valid when
     *      we're adding a new service.
     * @return		    - name of the service.
     */
    public String getNewServiceName() { return m_newServiceName; }

    /**
     * Method to set the new service name.
     * @param sServName - new service name to be set.
     */
    public void setNewServiceName(String sServName) { this.m_newServiceName = sServName; }

    /**
     * Method to retrieve the service name. This can be either the new
     *      service name (for a create), or the selected service name for
     *      other operations.
     * @return		    - name of the service.
     */
    public String getServiceName() 
	{ 
		// Operation type 7 (create) names the service being added. Every other operation names the
		// service already selected from the list.
		return (m_opType == 7 ? getNewServiceName() : getSelServiceName()); 
	}

    /**
     * Method to set the service name.  Depending on the operation type,
     *      this will be the value for either setNewServiceName or
     *      setSelServiceName.
     * @param sServName - service name to be set.
     */
    public void setServiceName(String sServName) 
	{ 
		if (m_opType == 7) { this.m_newServiceName = sServName; }
		else { m_selServiceName = sServName; }
	}

    /**
     * Method to retrieve the TAF policy for a service.
     * @return		    - the TAF policy name.
     */
    public String getTafPolicy() 
	{ 
		// A null policy means the user has not chosen one yet, so the stored policy of the
		// existing service is used. On create there is no existing service, and null is returned
		// as is.
		if (m_tafPolicy == null && m_opType != 7) {
			return getSelServiceTafPolicy();
		}
		return m_tafPolicy;
	}

    /**
     * Method to set the TAF policy for a service.
     * @param sPolicy   - the TAF policy name to set.
     */
    public void setTafPolicy(String sPolicy) { this.m_tafPolicy = sPolicy; }

    /**
     * Method to retrieve the currently selected job class name.
	 *
     * @return		    - the name of the selected job class
     */
    public String getSelJobClass() { return m_selJobClass; }

    /**
     * Method to set the currently selected job class name.
	 *
     * @param sJobClass - the name of the selected job class
     */
    public void setSelJobClass(String sJobClass) { this.m_selJobClass = sJobClass; }

    /**
     * Method to retrieve the currently selected consumer group name.
	 *
     * @return		    - the name of the selected consumer group
     */
    public String getSelConsumerGroup() { return m_selConsumerGroup; }

    /**
     * Method to set the currently selected consumer group name.
	 *
     * @param sGroup	- the name of the selected consumer group
     */
    public void setSelConsumerGroup(String sGroup) { this.m_selConsumerGroup = sGroup; }

    /**
     * Method to retrieve the list of consumer groups, to be used for display in
	 * the select list.
	 *
     */
    public ArrayList getConsumerGroupList()
    {
		ArrayList result = new ArrayList();

		// Add one element for 'none'
		HashMap newEntry = new HashMap();
		// Entry zero is always "none", with an empty value, so the select list is never empty. The
		// empty value stands for no consumer group chosen.
		newEntry.put("text", getServMsgBundle().getString("NONE"));
		newEntry.put("value", "");
		result.add(newEntry);

		if (m_consumerGroupList != null) {
			for (int i = 0; i < m_consumerGroupList.size(); i++) {
				newEntry = new HashMap();
				newEntry.put("text", (String)m_consumerGroupList.get(i));
				newEntry.put("value", (String)m_consumerGroupList.get(i));
				result.add(newEntry);
			}
		}
		return result;
    }

    /**
     * Method to retrieve the list of job classes, to be used for display in
	 * the select list.
	 *
     */
    public ArrayList getJobClassList()
    {
		ArrayList result = new ArrayList();

		// Add one element for 'none'
		HashMap newEntry = new HashMap();
		// Entry zero is always "none", with an empty value, so the select list is never empty. The
		// empty value stands for no job class chosen.
		newEntry.put("text", getServMsgBundle().getString("NONE"));
		newEntry.put("value", "");
		result.add(newEntry);

		if (m_jobClassList != null) {
			for (int i = 0; i < m_jobClassList.size(); i++) {
				newEntry = new HashMap();
				newEntry.put("text", (String)m_jobClassList.get(i));
				newEntry.put("value", (String)m_jobClassList.get(i));
				result.add(newEntry);
			}
		}
		return result;
    }

    /**
     * Method to retrieve the metrics posting enabled setting.
     * @return		    - metrics posting enabled, as booleans.
     */
    public boolean getMetricsPostingEnabled() { return m_metricsPostingEnabled; }

    /**
     * Method to set the metrics posting enabled setting.
     * @param isEnabled - metrics posting enabled, as booleans.
     */
    public void setMetricsPostingEnabled(boolean isEnabled)
							    { 
									m_metricsPostingEnabled = isEnabled; 
							    }

    /**
     * Method to retrieve the metrics posting goal setting.
     * @return		    - metrics posting goal, as String.
     */
    public String getMetricsPostingGoal() { return m_metricsPostingGoal; }

    /**
     * Method to set the metrics posting goal.
     * @param sGoalSetting - metrics posting goal, as String.
     */
    public void setMetricsPostingGoal(String sGoalSetting)
							    { 
									this.m_metricsPostingGoal = sGoalSetting; 
							    }


    /**
     * Method to retrieve the aq ha enabled setting.
     * @return		    - aq ha enabled, as booleans.
     */
    public boolean getAqHAEnabled() { return m_aqHAEnabled; }

    /**
     * Method to set the aq ha enabled setting.
     * @param isEnabled - aq ha enabled, as booleans.
     */
    public void setAqHAEnabled(boolean isEnabled)
							    { 
									m_aqHAEnabled = isEnabled; 
							    }


    /**
     * Method to retrieve the dtp enabled setting.
     * @return		    - dtp enabled, as booleans.
     */
    public boolean getDtpEnabled() { return m_dtpEnabled; }

    /**
     * Method to set the dtp enabled setting.
     * @param isEnabled - dtp enabled, as booleans.
     */
    public void setDtpEnabled(boolean isEnabled)
							    { 
									m_dtpEnabled = isEnabled; 
							    }

    /**
     * Method to retrieve the CLB goal setting.
     * @return		    - CLB goal setting, as String.
     */
    public String getClbGoal() { return m_clbGoal; }

    /**
     * Method to set the CLB goal.
     * @param sGoalSetting - CLB goal, as String.
     */
    public void setClbGoal(String sGoalSetting)
							    { 
									this.m_clbGoal = sGoalSetting; 
							    }

    /**
     * Method to retrieve the warning level for elapsed time threshold
     *      setting.
     * @return		    - warning threshold setting, as String.
     */
    public String getElapsedTimeThreshWarn() { return m_elapsedTimeThreshWarn; }

    /**
     * Method to set the warning level for elapsed time threshold setting.
     * @param sLevelSetting - warning threshold setting, as String.
     */
    public void setElapsedTimeThreshWarn(String sLevelSetting)
								    { 
										this.m_elapsedTimeThreshWarn = sLevelSetting; 
							    	}
    /**
     * Method to retrieve the warning level for CPU time threshold
     *      setting.
     * @return		    - warning threshold setting, as String.
     */
    public String getCpuTimeThreshWarn() { return m_cpuTimeThreshWarn; }

    /**
     * Method to set the warning level for CPU time threshold setting.
     * @param sLevelSetting - warning threshold setting, as String.
     */
    public void setCpuTimeThreshWarn(String sLevelSetting)
								    { 
										this.m_cpuTimeThreshWarn = sLevelSetting; 
							    	}
    /**
     * Method to retrieve the critical level for elapsed time threshold
     *      setting.
     * @return		    - critical threshold setting, as String.
     */
    public String getElapsedTimeThreshCrit() { return m_elapsedTimeThreshCrit; }

    /**
     * Method to set the critical level for elapsed time threshold setting.
     * @param sLevelSetting - critical threshold setting, as String.
     */
    public void setElapsedTimeThreshCrit(String sLevelSetting)
								    { 
										this.m_elapsedTimeThreshCrit = sLevelSetting; 
							    	}
    /**
     * Method to retrieve the critical level for CPU time threshold
     *      setting.
     * @return		    - critical threshold setting, as String.
     */
    public String getCpuTimeThreshCrit() { return m_cpuTimeThreshCrit; }

    /**
     * Method to set the critical level for CPU time threshold setting.
     * @param sLevelSetting - critical threshold setting, as String.
     */
    public void setCpuTimeThreshCrit(String sLevelSetting)
								    { 
										this.m_cpuTimeThreshCrit = sLevelSetting; 
							    	}

    /**
     * Method to retrieve the selected disconnect-force setting.
     * @return         - disconnect-force enabled, as booleans.
     */
    public boolean getDoDisconnect() { return m_doDisconnect; }

    /**
     * Method to set the disconnect-force setting.
     * @param setting  - disconnect-force enabled, as booleans.
     */
    public void setDoDisconnect(boolean setting) { m_doDisconnect = setting; }

    /**
     * Method to retrieve the 'started-after-add' enabled setting.
     * @return		    - 'started-after-add' enabled, as booleans.
     */
    public boolean getStartServiceAfterAdd() { return m_startServiceAfterAdd; }

    /**
     * Method to set the 'started-after-add' enabled setting.
     * @param isEnabled    - 'started-after-add' enabled, as booleans.
     */
    public void setStartServiceAfterAdd(boolean isEnabled)
								    { 
										this.m_startServiceAfterAdd = isEnabled;
								    }

    /**
     * Method to retrieve the TAF policy setting for a service from the
     *      data source. It doesn't get it from the page.
     * @return		    - service taf policy as string.
     */
    public String getSelServiceTafPolicy() 
	{ 
		// The stored TAF policy is upper-cased, so it matches the selection values no matter how
		// the stored value is cased.
		return getAllServiceInfo().getTAFPolicy(m_selServiceName).toUpperCase(); 
	}

    /**
     * Method to retrieve the advice text for a service.
     * @return		    - advisory text for the service.
     */
    public String getSelServiceAdviceRollupText() 
	{ 
		return m_servicesDS.getAdviceText(getSelServiceName());
	}

    /**
     * Method to retrieve the advice image for a service.
     * @return		    - URL path to image for service advisory icon.
     */
    public String getSelServiceAdviceRollupImage() 
	{ 
		return m_servicesDS.getAdviceImage(getSelServiceName());
	}

    /**
     * Method to retrieve the list of instances selected. For an instance
     *      operation this holds the selected instance; for an operation
     *      on the entire service it is empty.
     * @return			list of selected instance names.
     */
    public Vector getSelInstList(int opType)
    {
		Vector result;

		// For an instance operation the list holds just the instance at m_selectedInstIndex. For a
		// whole-service operation the list is empty, so the operation covers every instance. The
		// opType argument is not used.
		if (!m_isServiceOp) {
			result = new Vector();
			result.add(getSelServiceInfo().getInstName(getSelServiceName(), 
				m_selectedInstIndex));
		}
		else {
			result = new Vector();
		}
		return(result);
    }

    /**
     * Method to retrieve the current service operation type.
     *      Status <code>true</code> if this is an operation for an
     *      entire service, <code>false</code> for an instance operation.
     */
    public boolean isServiceOp() { return m_isServiceOp; }

    /**
     * Method to set the current service operation type.
     * @param bIsServiceOp  - indicates whether this is an operation for a
     *                        service, <code>true</code>, or an operation
     *                        for an instance, <code>false</code>.
     */
    public void setIsServiceOp(boolean bIsServiceOp)
							    { 
									m_isServiceOp = bIsServiceOp; 
							    }

    /**
     * Method to retrieve the selected service index.
     */
    public int getSelectedServiceIndex() { return m_selectedServiceIndex; }
    /**
     * Method to set the selected service index.
     * @param index    - index of service.
     */
    public void setSelectedServiceIndex(int index)
    {
		this.m_selectedServiceIndex = index;
		// The service name is resolved from the index immediately, so the index and
		// m_selServiceName always change together. This requires the main data source to be
		// populated first.
		m_selServiceName = getAllServiceInfo().getServiceName(m_selectedServiceIndex);
    }

    /**
     * Method to retrieve the selected service instance name.
     */
    public String getSelInstName()
							    { 
									return m_servDetailDS.getServiceInfo().getInstName (
										getSelServiceName(), m_selectedInstIndex); 
							    }
    /**
     * Method to retrieve the selected service instance index.
     */
    public int getSelectedInstIndex() { return m_selectedInstIndex; }
    /**
     * Method to retrieve the selected service instance index, normalized
     * to the first visible row in the table for display in HTML.
     */
    public int getSelectedInstIndexNormalized() 
    {
		int firstVisibleIndex = getServiceDetailDataSource().getIndexOfFirstVisibleRow();
		
		log (s_log,
			"***** firstVisibleIndex = " + firstVisibleIndex + ", selectedindex = " + m_selectedInstIndex);
		// The result is relative to the first visible row. For example, a selected index of 12
		// with the first visible row at 10 gives row 2 on the page.
		return (m_selectedInstIndex - firstVisibleIndex);
    }
    /**
     * Method to set the normalized to view selected service instance index.
     */
    public void setSelectedInstIndexNormalized(int sInstance) 
	{ 
		// The first visible row is added back, so the index stored here is absolute and the
		// getter's shift returns the same page row.
		this.m_selectedInstIndex = sInstance + 
			getServiceDetailDataSource().getIndexOfFirstVisibleRow();
	}
    /**
     * Method to set the unnormalized selected service instance index.
     */
    public void setSelectedInstIndex(String sInstance) 
            { 
                // The instance name is mapped to its absolute row index within the selected
                // service.
                m_selectedInstIndex = getSelServiceInfo().getInstIndex (
						getSelServiceName(), sInstance);
            }


    /**
     * Method to retrieve the selected service instance index for the
     *      relocate target.
     */
    public int getSelectedRelocateTargetIndex() { return m_selectedRelocateTargetIndex; }
    /**
     * Method to set the selected service instance index for the relocate
     *      target.
     */
    public void setSelectedRelocateTargetIndex(int sInstance) 
	{ 
		m_selectedRelocateTargetIndex	= sInstance; 
	}

    /**
     * Method to retrieve the currently selected relocate target
     */
    public String getSelRelocateTargetName() 
	{ 
		return m_relocateDS.getTargetInstAt(m_selectedRelocateTargetIndex); 
	}

    /**
     * Method to retrieve the currently selected relocate-from instance.
     */
    public String getSelRelocateFromName() 
	{ 
		return m_relocateDS.getFromInstName(); 
	}

    /**
     * Method to retrieve the selected modify page flag. If the operation type
     *      is modify (8), then return true. Otherwise return false.
     */
    public Boolean getIsModifyPage() { return (m_opType == 8 ? Boolean.TRUE : Boolean.FALSE); }

    /**
     * Method to retrieve the selected add page flag. If the operation type
     *      is create (7), then return true. Otherwise return false.
     */
    public Boolean getIsAddPage() { return (m_opType == 7 ? Boolean.TRUE : Boolean.FALSE); }

    /**
     * Method to retrieve the service add/modify page title.
     */
    public String getAddModifyTitle() 
	{ 
		if (m_opType == 7) {
			return (getServMsgBundle().getString("CREATE_SERVICE_TITLE")); 
		} 
		else if (m_opType == 8) {
			String values[] = {getSelServiceName()};
			return (MessageFormat.format (
				getServMsgBundle().getString("EDIT_SERVICE_TITLE"),
					values)); 
		}
		return ("");
	}

    /**
     * Method to retrieve the instance service add/modify page description.
     */
    public String getAddModifyDesc() 
	{ 
		if (m_opType == 7)
			return (getServMsgBundle().getString("CREATE_SERVICE_DESC"));
		return (getServMsgBundle().getString("EDIT_SERVICE_DESC"));
	}

    /**
     * Method to retrieve the instance remove service title
     *      for the service removal page.
     */
    public String getRemoveServiceTitle()
    {
		String values[] = {getSelServiceName()};

		return (MessageFormat.format (
			getServMsgBundle().getString("DELETE_SERVICE_TITLE"),
			values));
    }

    /**
     * Method to retrieve the instance remove service description.
     */
    public String getRemoveServiceDesc()
    {
		String values[] = {getSelServiceName()};

		return (MessageFormat.format (
			getServMsgBundle().getString("DELETE_SERVICE_DESC"), values));
    }

    
    /**
     * Method to retrieve the details page header text.
     */
    public String getDetailHeaderText()
    {
		String values[] = {getServiceName()};

		return (MessageFormat.format (
			getServMsgBundle().getString("SERVICE_DETAILS_TITLE"), values));
    }
			
    /**
     * Method to retrieve the detail header text for relocate operation.
     * This is the title of the relocate page, for the relocate-from instance.
     */
    public String getRelocateHeaderText()
    {
		String values[] = {getSelRelocateFromName()};
		return (MessageFormat.format (
			getServMsgBundle().getString("RELOCATE_TITLE"), values));
    }
			
    /**
     * Method to retrieve the processing page text for the operation.
     */
    public String getProcessPageText()
    {
		String retVal = "";
		
		if (m_isOp) {
			if (!m_isServiceOp) {
				String values[] = {getSelServiceName(), getSelInstName()};
				switch (m_opType) {
					case 2:
							retVal = (MessageFormat.format (
								getServMsgBundle().getString("PROCESS_START_TEXT"), 
								values));
							break;
					case 3:
							retVal = (MessageFormat.format (
								getServMsgBundle().getString("PROCESS_STOP_TEXT"), 
								values));
							break;
					case 4:
							retVal = (MessageFormat.format (
								getServMsgBundle().getString("PROCESS_ENABLE_TEXT"), 
								values));
							break;
					case 5:
							retVal = (MessageFormat.format (
								getServMsgBundle().getString("PROCESS_DISABLE_TEXT"), 
								values));
							break;
					case 6:
					{
						String values2[] = {getSelServiceName(), getSelRelocateFromName(), 
							getSelRelocateTargetName()};
						retVal = (MessageFormat.format (
							getServMsgBundle().getString("PROCESS_RELOCATE_TEXT"), 
							values2));
						break;
					}
					default:
						break;
				}
			}
			else {
				String values[] = {getServiceName()};
				switch (m_opType) {
					case 2:
							retVal = (MessageFormat.format (
								getServMsgBundle().getString("PROCESS_START_SERVICE_TEXT"), 
								values));
							break;
					case 3:
							retVal = (MessageFormat.format (
								getServMsgBundle().getString("PROCESS_STOP_SERVICE_TEXT"), 
								values));
							break;
					case 4:
							retVal = (MessageFormat.format (
								getServMsgBundle().getString("PROCESS_ENABLE_SERVICE_TEXT"), 
								values));
							break;
					case 5:
							retVal = (MessageFormat.format (
								getServMsgBundle().getString("PROCESS_DISABLE_SERVICE_TEXT"), 
								values));
							break;
					case 7:
							retVal = (MessageFormat.format (
								getServMsgBundle().getString("PROCESS_CREATE_SERVICE_TEXT"), 
								values));
							break;
					case 8:
							retVal = (MessageFormat.format (
								getServMsgBundle().getString("PROCESS_EDIT_SERVICE_TEXT"), 
								values));
							break;
					case 9:
						retVal = (MessageFormat.format (
							getServMsgBundle().getString("PROCESS_DELETE_SERVICE_TEXT"), 
							values));
						break;
					default:
						break;
				}
			}
		}
		else {
			retVal = getServMsgBundle().getString("PROCESS_PAGELOAD_TEXT");
		}
		return (retVal);
    }
    /**
     * Method to retrieve the header text for the operation main area.
     */
    public String getProcessPageHeader()
    {
		String retVal = "";
		
		if (m_isOp) {
			retVal = getDetailHeaderText();
		}
		else {
			retVal = getServMsgBundle().getString("SERVICES_TITLE");
		}
		return (retVal);
    }
    /**
     * Method to retrieve the confirmation page text for the operation.
     */
    public String getConfirmPageText()
    {
		String retVal = "";
		
		if (!m_isServiceOp) {
			String values[] = {getSelServiceName(), getSelInstName()};
			switch (m_opType) {
				case 3:
						retVal = (MessageFormat.format (
							getServMsgBundle().getString("CONFIRM_STOP_TEXT"), 
							values));
						break;
				case 5:
						retVal = (MessageFormat.format (
							getServMsgBundle().getString("CONFIRM_DISABLE_TEXT"), 
							values));
						break;
				default:
					break;
			}
		}
		else {
			String values[] = {getSelServiceName()};
			switch (m_opType) {
				case 3:
						retVal = (MessageFormat.format (
							getServMsgBundle().getString("CONFIRM_STOP_SERVICE_TEXT"), 
							values));
						break;
				case 5:
						retVal = (MessageFormat.format (
							getServMsgBundle().getString("CONFIRM_DISABLE_SERVICE_TEXT"), 
							values));
						break;
				default:
					break;
			}
		}
		return (retVal);
    }

    /**
     * Method to initialize data source with the current page settings.
     */
    public void initServicesDataSource()
    {
		m_servicesDS = new RacServicesDataSource(getServMsgBundle());
    }

    /**
     * Method invoked after the main page is loaded.  It
     * gets the database state information and all service
     * information.
     */
    public void populateMainPage()
    {
		// Initialize the data source.
		initServicesDataSource();
		m_servicesDS.setTargetName(getTargetName());
		m_servicesDS.setTargetType(getTargetType());
		m_servicesDS.setContextPath(getContextPath());		
			
		// Log the properties.
		logProperties(true);
		
		// Validate the database properties.
		m_allServInfo = RacSrvctlUtil.verifyDBProperties(m_emdUrl, m_oracleHome, m_dbName, m_locale);

		// If there is an error, no need to continue,
		if (m_allServInfo.hasError()) {
			// The version lookup and status retrieval are skipped. m_allServInfo keeps the
			// validation error, which mainResultHasError and getMainErrorMsg then report.
			return;
		}
			
			// If SRVCTL version known, then skip since we have it. Otherwise if unknown, 
		// need to get it here.
		DBStateResult vresult = null;
		// The SRVCTL version is fetched only once per bean and is reused by every later srvctl
		// call.
		if (m_srvctlVers == null) {
			vresult = DBStateUtil.getSRVCTLVersion
				(getDBStatePerlPath(), getTargetType(), m_emdUrl, m_oracleHome,
				getOsUserName(), getOsUserPassword(), m_locale);

			// If error, stop execution and return.
			if (vresult.hasErr()) {
				log(s_log,
					"RacServices.populateMainPage: result from version retrieval had error: " + 
					vresult.getOutput());
				// A version-lookup failure is recorded as a remote operation error (type 6). Its
				// raw output becomes the message, which getErrorMsgForType shows without change.
				m_allServInfo = new SrvctlServiceInfo ("", -1, 0);
				m_allServInfo.setErrorType(6);
				m_allServInfo.setErrorMsg(vresult.getOutput());
				return;
			}
			else {
				// Get the version string   
				m_srvctlVers = vresult.getSRVCTLVersion();
				log(s_log, "RacServices.populateMainPage: srvctl version = " + m_srvctlVers);
			}
		}

		// Retrieve the status of all services.
		m_allServInfo = RacSrvctlUtil.getServiceStatus 
			(m_srvctlVers, m_oracleHome, m_dbName,
			m_emdUrl, getOsUserName(), getOsUserPassword(), 
			null, getServicesPerlPath(), m_locale);

			if (s_log.isDebugEnabled ()) {
			s_log.debug
			("RacServices.populateMainPage: done retrieving and parsing data.");
		}
			
			m_servicesDS.setServiceInfo(m_allServInfo);

			// Get the DB info also if dbConfig's not initialized yet and the service status has no error.
			if (m_dbConfig == null && !m_allServInfo.hasError()) {
				m_dbConfig = DBStateUtil.getDatabaseState
					(getDBStatePerlPath(), getTargetType(), 
					m_emdUrl, m_oracleHome, "", m_dbName, "", "", "SYSDBA", 
					null, getOsUserName(), getOsUserPassword(), null, true, m_srvctlVers, m_locale);
			}
			
		return;
    }

    /**
     * Method to retrieve the flag indicating whether the results contain errors.
     * @return		    - either <code>true</code> if results contain error,
     *                    or <code>false</code> if no errors.
     */
    public boolean mainResultHasError()
    {
		// Reported errors take priority over null checks. A null result also counts as an error,
		// so the page cannot render without both the service info and the database state.
		if ((m_allServInfo != null) && m_allServInfo.hasError()) {
			return true;
		}
		if ((m_dbConfig != null) && m_dbConfig.hasErr()) {
			return true;
		}
			
		if (m_allServInfo == null) {
			s_log.error
			("RacServices: m_allServInfo is null.");
			return true;
		}

		if (m_dbConfig == null) {
			s_log.error
			("RacServices: m_dbConfig is null.");
			return true;
		}
			
		return false;
    }

    /**
     * Method to retrieve the main error message related to errors from a
     * page update or load.
     */
    public String getMainErrorMsg()
    { 
		if ((m_allServInfo != null) && m_allServInfo.hasError()) {
			return m_allServInfo.getErrorMsg();
		}
		if ((m_dbConfig != null) && m_dbConfig.hasErr()) {
			return m_dbConfig.getOutput();
		}
		return null;
    }

    /**
     * Method to retrieve the error type related to errors from a page update
     * or load.
     */
    public int getMainErrorType()
    { 
		if ((m_allServInfo != null) && m_allServInfo.hasError()) {
			return m_allServInfo.getErrorType();
		}
		if ((m_dbConfig != null) && m_dbConfig.hasErr()) {
			return m_dbConfig.getErrorType();
		}
		// -91 is the unknown-error type, returned when neither source recorded an error.
		return -91;
    }

	/**
     * Method to initialize the service details data source with the current page settings.
     */
    public void initServiceDetailDataSource()
    {
		m_servDetailDS = new RacServiceDetailDataSource(getServMsgBundle());
    }
		
    /**
     * Method invoked after the details page is loaded. It gets the database state 
     * information and the service information for the one selected. 
     *
     * @param bRefresh - if true, the service data is refreshed even if cached.
     */
    public void populateDetailPage(boolean bRefresh)
    {
		// Initialize the data source.
		initServiceDetailDataSource();
		m_servDetailDS.setServiceName(getSelServiceName());
		m_servDetailDS.setTargetName(getTargetName());
		m_servDetailDS.setTargetType(getTargetType());
		m_servDetailDS.setContextPath(getContextPath());		
		
		SrvctlServiceInfo servInfo = m_servDetailDS.getServiceInfo();

		// Create list with the selected service for the operations.
		Vector servList = new Vector();
		servList.add (getSelServiceName());
					
		// Log the properties.
		logProperties(true);
		
		// Refresh service data if dataSource cache's been cleared or if we're coming from operations
		if (bRefresh || servInfo == null) {
			if (s_log.isDebugEnabled ()) {
				s_log.debug ("RacServices.populateDetailPage: Refreshing service data ...");
			}
			m_selServInfo = RacSrvctlUtil.getServiceStatus 
				(m_srvctlVers, m_oracleHome, m_dbName,
				m_emdUrl, getOsUserName(), getOsUserPassword(), 
				servList, getServicesPerlPath(), m_locale);
			m_servDetailDS.setServiceInfo(m_selServInfo);
		}

		// Get the database info
		if (s_log.isDebugEnabled ()) {
			s_log.debug ("RacServices.populateDetailPage: Getting database data ...");
		}
		// Unlike on the main page, the database state is always refreshed here, and the shared
		// m_dbConfig is overwritten.
		m_dbConfig = DBStateUtil.getDatabaseState (getDBStatePerlPath(), getTargetType(),
			m_emdUrl, m_oracleHome, "", m_dbName, "", "", "SYSDBA", 
			null, getOsUserName(), getOsUserPassword(), null, true, m_srvctlVers, m_locale);
		m_servDetailDS.setDBResult(m_dbConfig);

		if (s_log.isDebugEnabled ()) {
		s_log.debug
			("RacServices.populateDetailPage: done retrieving and parsing data.");
		}
		return;
    }

    /**
     * Method to retrieve the flag indicating whether the results contain errors.
     * @return		    - either <code>true</code> if results contain error,
     *                    or <code>false</code> if no errors.
     */
    public boolean detailResultHasError()
    {
		// Database state errors are checked before service errors, which is the reverse of the
		// main page order. getDetailErrorMsg and getDetailErrorType follow the same order.
		if ((m_dbConfig != null) && m_dbConfig.hasErr()) {
			return true;
		}
		if ((m_selServInfo != null) && m_selServInfo.hasError()) {
			return true;
		}
			
		if (m_selServInfo == null) {
			s_log.error
			("RacServices: m_selServInfo is null.");
			return true;
		}

		if (m_dbConfig == null) {
			s_log.error
			("RacServices: m_dbConfig is null.");
			return true;
		}
			
		return false;
    }

    /**
     * Method to retrieve the detail error message related to errors from a
     * page update or load.
     */
    public String getDetailErrorMsg()
    { 
		if ((m_dbConfig != null) && m_dbConfig.hasErr()) {
			return m_dbConfig.getOutput();
		}
		if ((m_selServInfo != null) && m_selServInfo.hasError()) {
			return m_selServInfo.getErrorMsg();
		}

		return null;
    }

    /**
     * Method to retrieve the error type related to errors from a page update
     * or load.
     */
    public int getDetailErrorType()
    { 
		if ((m_dbConfig != null) && m_dbConfig.hasErr()) {
			return m_dbConfig.getErrorType();
		}
		if ((m_selServInfo != null) && m_selServInfo.hasError()) {
			return m_selServInfo.getErrorType();
		}

		return -91;
    }

	/**
     * Method to initialize the instance configuration data source with the current page settings.
     */
    public void initInstConfigDataSource()
    {
		m_instConfigDS = new RacInstConfigDataSource(getServMsgBundle());
    }

	/**
     * Method invoked after the add service page is loaded.
	 * It initializes the instance list and retrieves the
	 * service properties.
     */
    public void populateAddServicePage()
	{
		populateAddServicePage (true);
	}

    /**
     * This method is invoked after the add service page is loaded.
	 * It initializes the instance list and sets the available
	 * and selected lists in the data source so they can be
	 * used in the HTML.
	 *
	 * @param bGetProperties - if true, the service properties are retrieved.
     */
    public void populateAddServicePage(boolean bGetProperties)
    {
		if (m_instConfigDS == null) {
			initInstConfigDataSource();
		}
		// m_dbConfig must already be loaded by a main or detail page populate. If it is not, this
		// line throws a NullPointerException.
		m_instConfigDS.setDBInfo(m_dbConfig.getDBInfo());
		m_instConfigDS.initInstanceList();
		
		// Get the service information, from the database.
		if (bGetProperties) {
			getServiceProperties();
		}
		
		// Log the properties.
		logProperties(false);
	
		return;
    }

    /**
     * This method resets the new service property settings
     * to their defaults.
     */
    public void resetNewServiceInfo()
    {
		// Clear the TAF policy, set metrics posting to false and clear thresholds.
		m_newServiceName = "";
		// A null TAF policy makes getTafPolicy fall back to the stored policy of the selected
		// service on non-create operations.
		m_tafPolicy = null;
		m_metricsPostingEnabled = false;
		m_metricsPostingGoal = "SERVICE_TIME";
		m_clbGoal = "SHORT";
		m_aqHAEnabled = false;
		m_dtpEnabled = false;
		m_elapsedTimeThreshWarn = null;
		m_cpuTimeThreshWarn = null;
		m_elapsedTimeThreshCrit = null;
		m_cpuTimeThreshCrit = null;
		m_selConsumerGroup = null;
		m_selJobClass = null;

		// And init start-after-add to true.
		m_startServiceAfterAdd = true;
		
		// Create a new data source to clear the lists.
		initInstConfigDataSource();

		return;
    }

    /**
     * This method is invoked after the modify service page is loaded.
	 * It initializes the instance list and sets the available
	 * and selected lists in the data source so they can be
	 * used in the HTML.
     */
    public void populateModifyServicePage()
    {
		// The properties are not fetched here because the service name is not yet set on the data
		// source. They are fetched below, after the name is set.
		populateAddServicePage (false);
		
		// Set the service name and all services info for the data source.
		m_instConfigDS.setServiceName(getSelServiceName());
		m_instConfigDS.setServiceInfo(m_allServInfo);
		
		// Retrieve settings for the service.
		getServiceProperties();
		
		// Log the properties.
		logProperties(false);
	
		return;
    }

    /**
     * This method creates a new relocation data source.
     */
    public void initRelocateDataSource()
    {
		m_relocateDS = new RacRelocateTargetDataSource(getServMsgBundle());
    }

	/**
     * This method is invoked after the relocate page is loaded.
	 * It sets up the selected service, "from" instance, and target list.
     */
    public void populateRelocatePage()
    {
		initRelocateDataSource();
		m_relocateDS.setServiceName(getSelServiceName());
		m_relocateDS.setFromInstName(getSelInstName());
		m_relocateDS.setServiceInfo(getSelServiceInfo());
		// The target list is built from the service info and the from-instance, so both must be
		// set before this call.
		m_relocateDS.initTargetInstList();
	
		if (s_log.isDebugEnabled ()) {
			s_log.debug
				("RacServices.populateRelocatePage: done initializing relocate target list.");
		}
	
		return;
    }

    /**
     * This method returns whether or not there are any target instances
	 * for the relocation.
     */
	public boolean relocateHasInsts()
	{
		return m_relocateDS.hasTargetInsts();
	}

    /**
     * This method is invoked after the user has entered the required
     * information to carry out the operation, and hasn't cancelled.
     *
     * @param opType    - the type of operation being performed.
     */
    public SrvctlServiceInfo doOperation (int opType, boolean bAddI2Service)
    {
		
		if (s_log.isDebugEnabled ()) {
			s_log.debug
				("RacServices.doOperation: starting operation for opType = " + opType);
		}
		
		SrvctlServiceInfo retVal = null;	
		logProperties(false);

		// Invoke one of the operations, with the current settings
		switch (opType) {
		case 2:
			{
				retVal = RacSrvctlUtil.doServiceStart(m_srvctlVers,
					getSelServiceName(), getSelInstList(opType),
					m_oracleHome, m_dbName, m_emdUrl,
					   getOsUserName(), getOsUserPassword(), bAddI2Service, getServicesPerlPath(), m_locale);
				break;
			}
		case 3:
			{
				retVal = RacSrvctlUtil.doServiceStop (m_srvctlVers,
					getSelServiceName(), getSelInstList(opType),
					m_oracleHome, m_dbName, m_emdUrl,
					   getOsUserName(), getOsUserPassword(), bAddI2Service, getServicesPerlPath(), m_locale);
				break;
			}
		case 4:
			{
				retVal = RacSrvctlUtil.doServiceEnable (m_srvctlVers,
					getSelServiceName(), getSelInstList(opType),
					m_oracleHome, m_dbName, m_emdUrl,
					   getOsUserName(), getOsUserPassword(), bAddI2Service, getServicesPerlPath(), m_locale);
				break;
			}
		case 5:
			{
				retVal = RacSrvctlUtil.doServiceDisable (m_srvctlVers,
					getSelServiceName(), getSelInstList(opType),
					m_oracleHome, m_dbName, m_emdUrl,
					   getOsUserName(), getOsUserPassword(), bAddI2Service, getServicesPerlPath(), m_locale);
				break;
			}
		case 6:
			{
				retVal = RacSrvctlUtil.doServiceRelocate (m_srvctlVers,
					getSelServiceName(), getSelRelocateFromName(), 
					getSelRelocateTargetName(), m_oracleHome, m_dbName, m_emdUrl,
					getOsUserName(), getOsUserPassword(), getServicesPerlPath(), m_locale);
				break;
			}
		case 7:
		{
			retVal = RacSrvctlUtil.doServiceAdd(m_srvctlVers,
				getNewServiceName(), m_instConfigDS.getPrefList(), m_instConfigDS.getAvailList(),
				getTafPolicy(), m_startServiceAfterAdd, 
				m_oracleHome, m_dbName, m_emdUrl,
				   getOsUserName(), getOsUserPassword(), 
				getServicesPerlPath(), m_locale);

			log(s_log, "Completed srvctl add operation, hasError = " + retVal.hasError());

			// Set the JDBC and other properties,
			if (!retVal.hasError()) {
				// srvctl succeeded, so the service exists now. The database-side properties are
				// then written, and the result of that write replaces the srvctl result as the
				// value returned.
				SrvctlServiceInfo jdbcVal = setServiceProperties();
					
					// Do a refresh of everything
					if (jdbcVal.hasError()) {
					// After a property-write failure the main page data is reloaded, so the
					// services list reflects the service that srvctl did create or change.
					populateMainPage();
					}

					// Return the result of setting the properties
					retVal = jdbcVal;
			}
			break;
		}
		case 8:
		{
			retVal = RacSrvctlUtil.doServiceModify(m_srvctlVers,
				getSelServiceName(), m_instConfigDS.getPrefList(), m_instConfigDS.getAvailList(),
				getTafPolicy(),
				m_oracleHome, m_dbName, m_emdUrl,
				   getOsUserName(), getOsUserPassword(),
				getServicesPerlPath(), m_locale);

			log(s_log, "Completed srvctl modify operation, hasError = " + retVal.hasError());

			// Set the JDBC and other properties,
			if (!retVal.hasError()) {
				SrvctlServiceInfo jdbcVal = setServiceProperties();
					
					// Do a refresh of everything
					if (jdbcVal.hasError()) {
					populateMainPage();
					}

					// Return the result of setting the properties
					retVal = jdbcVal;
			}
			break;
		}
		case 9:
		{
			retVal = RacSrvctlUtil.doServiceRemove(m_srvctlVers,
				getSelServiceName(),
				m_doDisconnect, m_oracleHome, m_dbName, m_emdUrl,
				   getOsUserName(), getOsUserPassword(),
				   getServicesPerlPath(), m_locale);

			log(s_log, "Completed srvctl remove operation, hasError = " + retVal.hasError());
				
			// Remove the service object from the database,
			if (!retVal.hasError()) {
				// The database service object is removed only after srvctl has removed the
				// service, and that result replaces the srvctl result.
				SrvctlServiceInfo jdbcVal = removeServiceObject();
					
					// Do a refresh of everything
					if (jdbcVal.hasError()) {
					populateMainPage();
					}

					// Return the result of removing the service object
					retVal = jdbcVal;
			}
			break;
		}
			
		default:
			{
				if (s_log.isEnabledFor(Priority.ERROR)) {
					s_log.error("RacServices.doOperation: opType = " + opType
						+ " is not a supported operation type");
				}
				break;
			}
		}
		return retVal;
    }

/**
 * Retrieves the job class and consumer group lists and, for a named service,
 * its flags and metric thresholds from the database.
 */
public void getServiceProperties()
{
	// The four lookups below run independently, so one SQL failure does not stop the others. Only
	// the last error message survives, and it is reported once through setMsg at the end.
	boolean bHasError = false;
	String errMsg = null;
		EMConnection conn = null;
	
		try {
			// Establish a connection to the database.
			conn = connectDB();
			
			try {
			m_jobClassList = ServicesUtil.getJobClassList(conn);
					log(s_log, "Done retrieving job class list...");
			}
			catch (SQLException se)
			{
			RacTargetUtil.logStackTrace (s_log,
				"SQLException from ServicesUtil.getJobClassList: " + se.getMessage (),
				se);		
				bHasError = true;
				errMsg = se.getMessage();
			}

			try {
			m_consumerGroupList = ServicesUtil.getConsumerGroupList(conn);
					log(s_log, "Done retrieving consumer group list...");
			}
			catch (SQLException se)
			{
			RacTargetUtil.logStackTrace (s_log,
				"SQLException from ServicesUtil.getConsumerGroupList: " + se.getMessage (),
				se);		
				bHasError = true;
				errMsg = se.getMessage();
			}
			
			try {
				String servName = getServiceName();

				// If no name or blank, we're adding a service so skip it.
				if (servName == null || servName.trim().equals("")) {
				// This returns before the shared error reporting at the end of the method. A
				// list-retrieval error recorded above is therefore never shown when the service
				// name is blank, as it is on the add page.
				return;
				}
				
				// Get the service flags.
				String flagStrings[] = ServicesUtil.getServiceFlags (conn, getServiceName());

				// Parse the service flags
				if (flagStrings[0] != null && 
					(flagStrings[0].equalsIgnoreCase ("SERVICE_TIME") || 
						flagStrings[0].equalsIgnoreCase ("THROUGHPUT"))) {
					m_metricsPostingEnabled = true;
					m_metricsPostingGoal = flagStrings[0];
				}
				else {
					m_metricsPostingEnabled = false;
				}

				// DTP and AQ HA
				if (flagStrings[1] != null && flagStrings[1].equalsIgnoreCase("Y")) 
				{
					m_dtpEnabled = true;
				}
				else {
					m_dtpEnabled = false;
				}
				if (flagStrings[2] != null && flagStrings[2].equalsIgnoreCase("YES")) 
				{
					m_aqHAEnabled = true;
				}
				else {
					m_aqHAEnabled = false;
				}
				// An unrecognised or null CLB goal leaves m_clbGoal unchanged rather than
				// resetting it to SHORT.
				if (flagStrings[3] != null && (flagStrings[3].equalsIgnoreCase ("LONG") || 
					flagStrings[3].equalsIgnoreCase ("SHORT"))) 
					{
				m_clbGoal = flagStrings[3]; 
					}
						
				log(s_log, "Done retrieving service flags...");
			}
			catch (SQLException se)
			{
			RacTargetUtil.logStackTrace (s_log,
				"SQLException from ServicesUtil.getServiceFlags: " + se.getMessage (),
				se);		
				bHasError = true;
				errMsg = se.getMessage();
			}

			try {
				String metricStrings[] = ServicesUtil.getServiceMetricThresholds
					(conn, getServiceName());				

				// A missing threshold becomes an empty string, not null, so fetched values can be
				// told apart from the null defaults set by resetNewServiceInfo.
				if (metricStrings[0] != null)
					m_elapsedTimeThreshWarn = metricStrings[0];
				else m_elapsedTimeThreshWarn = "";
				if (metricStrings[1] != null)
					m_elapsedTimeThreshCrit = metricStrings[1];
				else m_elapsedTimeThreshCrit = "";
				if (metricStrings[2] != null)
					m_cpuTimeThreshWarn = metricStrings[2];
				else m_cpuTimeThreshWarn = "";
				if (metricStrings[3] != null)
					m_cpuTimeThreshCrit = metricStrings[3];
				else m_cpuTimeThreshCrit = "";
					
				log(s_log, "Done retrieving service metric thresholds...");
			}
			catch (SQLException se)
			{
			RacTargetUtil.logStackTrace (s_log,
				"SQLException from ServicesUtil.getServiceMetricThresholds: " + se.getMessage (),
				se);		
				bHasError = true;
				errMsg = se.getMessage();
			}
		 }
		catch (SQLException e) {
			RacTargetUtil.logStackTrace (s_log,
				"SQLException in RacServices.getServiceProperties(): " 
				+ e.getMessage(), e);
			bHasError = true;
			errMsg = e.getMessage();
		}

		if (bHasError) {
		String values[] = {errMsg};

		setMsg (MessageFormat.format(
			getServMsgBundle().getString("GET_PROPS_SQL_ERROR_MSG"), values));
		setMsgTitle (getServMsgBundle().getString("SQL_EXCEPTION_TITLE"));
		setMsgType ("error");
		}
		
		return;
}

	
/**
 * Writes the service flags, job class and consumer group mappings and
 * metric thresholds to the database. Returns a result with the last
 * SQL error, if any.
 */
public SrvctlServiceInfo setServiceProperties()
{
	// The result starts with no error and is marked failed only if one of the four independent
	// writes throws. Each write is attempted even if an earlier one failed, and only the message
	// of the last failure is kept.
	SrvctlServiceInfo result = new SrvctlServiceInfo("", 0, -1);
		String errMsg = null;
	boolean bHasError = false;
	
		EMConnection conn = null;
	
		try {
		conn = connectDB();
		
		try {
				// create_service is requested only when a new service will not be started after
				// the add; a started service presumably already exists in the database, so the
				// flags are set on it without a create.
				boolean callCreate = (m_opType == 7 && !m_startServiceAfterAdd); 
				log(s_log, "Need to call create_service = " + callCreate);
				ServicesUtil.setServiceFlags 
					(conn, getServiceName(), callCreate, getMetricsPostingEnabled(),
					getMetricsPostingGoal(), getAqHAEnabled(), getDtpEnabled(), getClbGoal());
						
				log(s_log, "Successfully set service flags...");
		}
		catch (SQLException se)
		{
			RacTargetUtil.logStackTrace (s_log,
				"SQLException from ServicesUtil.setServiceFlags: " + se.getMessage (),
				se);		
				bHasError = true;
				errMsg = se.getMessage();
		}

		try {
			ServicesUtil.setJobClassMapping(conn, getSelJobClass(), getServiceName());
						
				log(s_log, "Successfully set job class mapping...");
		}
		catch (SQLException se)
		{
			RacTargetUtil.logStackTrace (s_log,
				"SQLException from ServicesUtil.setJobClassMapping: " + se.getMessage (),
				se);		
				bHasError = true;
				errMsg = se.getMessage();
		}

		try {
			ServicesUtil.setConsumerGroupMapping(conn, getSelConsumerGroup(), getServiceName());
						
				log(s_log, "Successfully set consumer group mapping...");
		}
		catch (SQLException se)
		{
			RacTargetUtil.logStackTrace (s_log,
				"SQLException from ServicesUtil.setConsumerGroupMapping: " + se.getMessage (),
				se);		
				bHasError = true;
				errMsg = se.getMessage();
		}

		try {
			ServicesUtil.setServiceMetricThresholds 
				(conn, getServiceName(), getElapsedTimeThreshWarn(),
				getElapsedTimeThreshCrit(), getCpuTimeThreshWarn(),
				getCpuTimeThreshCrit());
						
				log(s_log, "Successfully set service metric thresholds...");
		}
		catch (SQLException se)
		{
			RacTargetUtil.logStackTrace (s_log,
				"SQLException from ServicesUtil.setServiceMetricThresholds: " + se.getMessage (),
				se);		
				bHasError = true;
				errMsg = se.getMessage();
		}

 	 }
		catch (SQLException e) {
			bHasError = true;
			errMsg = e.getMessage();
		}
		if (bHasError) {
			result.setHasError(true);
			result.setErrorMsg(errMsg);
			result.setErrorType(-90);
		}
		return result;
}
	
/**
 * Removes the service object from the database.
 */
public SrvctlServiceInfo removeServiceObject()
{
	SrvctlServiceInfo result = new SrvctlServiceInfo("", 0, -1);
	
 	// Establish a connection to the database.
		try {
		// Delete the service
			ServicesUtil.removeService(connectDB(), getServiceName());
		log(s_log, "Successfully removed service name.");
		}
		catch (SQLException se)
		{
			RacTargetUtil.logStackTrace (s_log,
				"SQLException from ServicesUtil.removeServiceObject: " + se.getMessage (),
				se);		
				result.setHasError(true);
				result.setErrorMsg(se.getMessage());
				result.setErrorType(-90);
		}
	
		return result;
}
	
/**
 * This is the method which performs the test of connection and sets
 *    the message state with the result.
 */
public void testConnection()
{
 	// Establish a connection to the database.
		try {
		// Only whether connectDB succeeds is tested. Any SQLException is turned into an error
		// message rather than thrown.
		connectDB();
		log(s_log, "RacServices.testConnction: connection to " + getServiceName() + " succeeded.");

		String values[] = {getServiceName()};
		setMsg (MessageFormat.format(
			getServMsgBundle().getString("TEST_CONNECTION_SUCCESS"), 
			values));
		setMsgTitle (getServMsgBundle().getString("TEST_CONNECTION"));
		setMsgType ("info");
		}
		catch (SQLException se)
		{
			log(s_log, "RacServices.testConnction: connection to " + getServiceName() + " failed: " + se.getMessage());
			RacTargetUtil.logStackTrace (s_log,
				"Failed to make connection to service=" + getServiceName() + 
				", following exception: " + se.getMessage (),
				se);		

		String values[] = {getServiceName(), se.getMessage()};
		setMsg (MessageFormat.format(
			getServMsgBundle().getString("TEST_CONNECTION_ERROR"), 
			values));
		setMsgTitle (getServMsgBundle().getString("TEST_CONNECTION"));
		setMsgType ("error");
		}
}

	/**
	 * Sets all boolean properties to false, even if they're used
	 * in another case.
	 */
	public void resetBooleans()
	{
		// m_doDisconnect is also cleared here, even though its field default is true.
		setStartServiceAfterAdd(false);
		setMetricsPostingEnabled(false);
		setAqHAEnabled(false);
		setDtpEnabled(false);
		setDoDisconnect(false);
	}
	/**
	 * This function logs the properties associated
	 * with this processing.
	 *
	 * @param bBasicOnly	-	if true, only the basic properties are logged;
	 *                          otherwise the operation specific ones follow.
	 *
	 */
    public void logProperties (boolean bBasicOnly)
    {
		  log(s_log, "operation type = " + m_opType);
		  log(s_log, "SRVCTL version = " + m_srvctlVers);
		  log(s_log, "service name = " + getServiceName());
		  log(s_log, "oracle home = " + m_oracleHome);
		  log(s_log, "db name = " + m_dbName);
		  log(s_log, "emd Url = " + m_emdUrl);
		  log(s_log, "OS user name = " + getOsUserName());

		  // Log the parameters depending on operation type.
		  if (!bBasicOnly) {
		  // Extra parameters are logged according to the operation type. Create and modify (7, 8)
		  // log their property settings, and the others log only what they use.
		  if (m_opType != 7 && m_opType != 8) {
			  if (m_opType == 9) {
				  log(s_log, "doDisconnect = " + m_doDisconnect);
			  }
			  else if (m_opType == 4 || m_opType == 5 || 
				  m_opType == 2 || m_opType == 3) {
					   log(s_log, "selected instance list = "  + getSelInstList(m_opType));
					   log(s_log, "isServiceOp = "  + m_isServiceOp);
			  }
			  else if (m_opType == 6) {
				  log(s_log, "selected relocate-from name = "  + getSelRelocateFromName());
				  log(s_log, "selected relocate-target name = "  + getSelRelocateTargetName());
			  }
		  }
		  else {
				log(s_log, "preferred list = "  + m_instConfigDS.getPrefList());
				log(s_log, "available list = "  + m_instConfigDS.getAvailList());
				log(s_log, "TAF policy = "  + getTafPolicy());
				
			 log(s_log, "isMetricsPostingEnabled = " + getMetricsPostingEnabled());
			 log(s_log, "metrics posting goal = " + getMetricsPostingGoal());

			 log(s_log, "aq ha enabled = " + getAqHAEnabled());
			 log(s_log, "dtp enabled = " + getDtpEnabled());
			 log(s_log, "clb goal = " + getClbGoal());
				
				 log(s_log, "elapsed time warning threshold = " + getElapsedTimeThreshWarn());
				 log(s_log, "elapsed time critical threshold = " + getElapsedTimeThreshCrit());
				 log(s_log, "cpu time warning threshold = " + getCpuTimeThreshWarn());
				 log(s_log, "cpu time critical threshold = " + getCpuTimeThreshCrit());

				 log(s_log, "selected job class = " + getSelJobClass());
				 log(s_log, "job class list = " + m_jobClassList);

				 log(s_log, "selected consumer group = " + getSelConsumerGroup());
				 log(s_log, "consumer group list = " + m_consumerGroupList);
		  }
		  }

        return;
    }

    /**
     * This function processes the operation data update
     * performed on the instances page after
     * the operation signals that it completed successfully.
     * The data source's rows for services and
     * instances are updated.
     */
    public void updateStatus(int opType)
    {
		// The main data source is pointed at the service info from the detail page, so both pages
		// share one object. The status changes below are therefore seen by both.
		SrvctlServiceInfo servInfo = getSelServiceInfo();
		m_servicesDS.setServiceInfo(servInfo);
		
		// Process start/stop/enable/disable/relocate,
		switch (opType) {
		case 2:
			// For start operation, mark as started.
			{
				SrvctlDatabaseInfo dbInfo = getSelDBInfo();
				servInfo.setInstStarted(getSelServiceName(), getSelInstName());
				// Only a start updates the database info as well, marking its instance started.
				dbInfo.setInstStarted(getSelInstName());
				setSelDBInfo(dbInfo);
				break;
			}
		case 3:
			// For stop operation, mark as stopped.
			servInfo.setInstStopped(getSelServiceName(), getSelInstName());
			break;
			
		case 4:
			// For enable operation, mark as enabled.
			servInfo.setInstEnabled(getSelServiceName(), getSelInstName());
			break;
			
		case 5:
			// For disable operation, mark as disabled.
			servInfo.setInstDisabled(getSelServiceName(), getSelInstName());
			break;
			
		case 6:
			// For relocate operation, mark from instance as stopped
			// and target instance as started.
			servInfo.setInstStopped(getSelServiceName(), getSelRelocateFromName());
			servInfo.setInstStarted(getSelServiceName(), getSelRelocateTargetName());
			break;
			
		default:
			break;
		}
		
		// Set the new service information.
		setSelServiceInfo(servInfo);
		
		return;
    }

    /**
     * Method to test whether an operation is allowed for the service or
     *      instance selected.
     * @param opType    - type of operation from JSP
     * @param bIsService - status of service for operation.
     * @return    <code>true</code> if the operation is allowed, otherwise
     *                    <code>false</code>.
     */
    public boolean isOpAllowed(int opType, boolean bIsService)
    {
		boolean retVal = false;
		
		// Process start/stop/enable/disable/relocate for instance first
		if (!bIsService) {
			SrvctlServiceInfo servInfo = getSelServiceInfo();
			
			switch (opType) {
			case 2:
				{
					// An instance may start only if it is stopped, not disabled, and the service
					// is below its cardinality. For example, with a cardinality of 2 and 2
					// instances already started, the start is refused.
					retVal = servInfo.isInstStopped(getSelServiceName(), getSelInstName())
						&& !servInfo.isInstDisabled(getSelServiceName(), getSelInstName());

					// need to get the cardinality and started instances before comparing.
					if (retVal) {
						int cardVal = servInfo.getServiceCardinality(getSelServiceName());
						Vector startInsts = servInfo.getStartedInsts(getSelServiceName());
						retVal = startInsts.size() < cardVal;	
					}
					break;
				}
			case 3:
					retVal = servInfo.isInstStarted(getSelServiceName(), getSelInstName());
					break;
			case 4:	
					retVal = servInfo.isInstDisabled(getSelServiceName(), getSelInstName());
					break;
			case 5:
				{
					// An instance may be disabled only if it is enabled and also stopped.
					retVal = !servInfo.isInstDisabled(getSelServiceName(), getSelInstName()) &&
						servInfo.isInstStopped(getSelServiceName(), getSelInstName());
					break;
				}
			default:
				break;
			}

		}
		else {
			SrvctlServiceInfo servInfo = getAllServiceInfo();
			
			switch (opType) {
			case 2:
				{
					retVal = !servInfo.isServiceStarted(getSelServiceName()) &&
						!servInfo.areAllInstsDisabled(getSelServiceName());
					break;
				}
			case 3:
					retVal = servInfo.isServiceStarted(getSelServiceName());
					break;
			case 4:	
					retVal = servInfo.areAllInstsDisabled(getSelServiceName());
					break;
			case 5:
				{
					Vector started = servInfo.getStartedInsts(getSelServiceName());
					// A service may be disabled only when no instance is running and at least one
					// instance is still enabled.
					retVal = started.size() == 0 && !servInfo.areAllInstsDisabled(getSelServiceName());
					break;
				}
			case 7:
				{
					// needs preferred instances, the service must not exist,
					// and DTP requires exactly one preferred instance
					retVal = m_instConfigDS.getPrefList().size() > 0 && 
						!servInfo.doesServiceExist(getNewServiceName()) &&
							(!m_dtpEnabled || (m_dtpEnabled && m_instConfigDS.getPrefList().size() == 1));
					break;
				}
			case 8:
				{
					// needs preferred instances, and DTP requires exactly one
					retVal = m_instConfigDS.getPrefList().size() > 0 &&
						(!m_dtpEnabled || (m_dtpEnabled && m_instConfigDS.getPrefList().size() == 1));
					break;
				}
			// Delete is always allowed.
			case 9:
					retVal = true;
					break;
			// for connect, only allowed if the service is started.
			case 10:
					retVal = servInfo.isServiceStarted(getSelServiceName());
					break;
			default:
				break;
		}
		}
		return (retVal);
    }

    /**
     * Method to retrieve success message based on type of this bean operation,
     *      since the messages for relocate versus start/stop/enable/disable
     *      may differ.
     * @param opType    - type of operation from JSP
     * @param bIsService - status for service vs instance values.
     * @return          - the success message text returned for operation.
     */
    public String getSuccessMsg(int opType, boolean bIsService)
    {
		String retVal = "";
		if (!bIsService) {
			String values[] = {getSelServiceName(), getSelInstName()};
			switch (opType) {
			case 2:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("START_SUCCESS_ONE_INSTANCE"), values);
					break;
			case 3:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("STOP_SUCCESS_ONE_INSTANCE"), values);
					break;
			case 4:	
					retVal = MessageFormat.format(
						getServMsgBundle().getString("ENABLE_SUCCESS_ONE_INSTANCE"), values);
					break;
			case 5:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("DISABLE_SUCCESS_ONE_INSTANCE"), values);
					break;
			case 6:
			{
				String values2[] = {getSelServiceName(), getSelRelocateFromName(), 
						getSelRelocateTargetName()};
					retVal = MessageFormat.format(
						getServMsgBundle().getString("RELOCATE_SUCCESS_TEXT"), values2);
					break;
			}
			default:
				break;
			}
		}
		else {
			String values[] = {getServiceName()};
			
			switch (opType) {
			case 2:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("START_SUCCESS_SERVICE"), values);
					break;
			case 3:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("STOP_SUCCESS_SERVICE"), values);
					break;
			case 4:	
					retVal = MessageFormat.format(
						getServMsgBundle().getString("ENABLE_SUCCESS_SERVICE"), values);
					break;
			case 5:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("DISABLE_SUCCESS_SERVICE"), values);
					break;
			case 7:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("CREATE_SUCCESS_TEXT"), values);
					break;
			case 8:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("EDIT_SUCCESS_TEXT"), values);
					break;
			case 9:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("DELETE_SUCCESS_TEXT"), values);
					break;
			default:
				break;
			}
		}
		return (retVal);
    }

	
    /**
     * This method returns the message filled in as appropriate for the
     * issue with the operation.
     * @param opType - the type of operation currently in use.
     * @param bIsService - whether this is being called to get message for service
     *     or instance status values.
     */
    public String getNotAllowedMsg(int opType, boolean bIsService)
    {
		String retVal = "";
		if (!bIsService) {
			String values[] = {getSelServiceName(), getSelInstName()};
			SrvctlServiceInfo servInfo = getSelServiceInfo();
			
			switch (opType) {
			case 2:
				{
					// The reason is chosen in the order isOpAllowed checks: already started, then
					// disabled, and otherwise cardinality reached.
					if (servInfo.isInstStarted(getSelServiceName(), getSelInstName())) {
						retVal = MessageFormat.format(
							getServMsgBundle().getString("INSTANCE_ALREADY_STARTED"), values);
					}
					else if (servInfo.isInstDisabled(getSelServiceName(), getSelInstName())) {
						retVal = MessageFormat.format(getServMsgBundle().getString("NOSTART_INSTANCE_DISABLED"), values);
					}
					else {	
						// get info on cardinality.
						String values2[] = {Integer.toString(servInfo.getServiceCardinality(getSelServiceName()))};
						
						retVal = MessageFormat.format(getServMsgBundle().getString("SERVICE_ALREADY_STARTED_CARDINALITY"), values2);
					}
					break;
				}
			case 3:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("INSTANCE_ALREADY_STOPPED"), values);
					break;
			case 4:	
					retVal = MessageFormat.format(
						getServMsgBundle().getString("INSTANCE_ALREADY_ENABLED"), values);
					break;
			case 5:
				{
					if (servInfo.isInstDisabled(getSelServiceName(), getSelInstName())) 
					{
						retVal = MessageFormat.format(
							getServMsgBundle().getString("INSTANCE_ALREADY_DISABLED"), values);
					}
					else {
						retVal = MessageFormat.format(
							getServMsgBundle().getString("NODISABLE_INSTANCE_STARTED"), values);
					}
					break;
				}
			case 6:
				if (!servInfo.isInstStarted(getSelServiceName(), getSelInstName())) {
					// error is from instance not running.
						retVal = MessageFormat.format(
							getServMsgBundle().getString("RELOCATE_FROMINST_NOTSTARTED"), values);
				}
				else {
					// no targets for the service
						retVal = MessageFormat.format(
							getServMsgBundle().getString("RELOCATE_NOTARGETINST"), values);
				}
				break;
			default:
				break;
			}
		}
		else {
			String values[] = {getServiceName()};
			SrvctlServiceInfo servInfo = getAllServiceInfo();
			
			switch (opType) {
			case 2:
				{
					int origLen = servInfo.getStartedInsts(getSelServiceName()).size();
					if (origLen > 0) {
						retVal = MessageFormat.format(
							getServMsgBundle().getString("SERVICE_ALREADY_STARTED"), 
							values);
					}
					else {
						retVal = MessageFormat.format(
							getServMsgBundle().getString("NOSTART_SERVICE_DISABLED"), values);
					}
					break;
				}
			case 3:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("SERVICE_ALREADY_STOPPED"), 
						values);
					break;
			case 4:	
					retVal = MessageFormat.format(
						getServMsgBundle().getString("SERVICE_ALREADY_ENABLED"), 
						values);
					break;
			case 5:
				{
					if (servInfo.areAllInstsDisabled(getSelServiceName())) {
						retVal = MessageFormat.format(
							getServMsgBundle().getString("SERVICE_ALREADY_DISABLED"), 
							values);
					}
					else {
						retVal = MessageFormat.format(
							getServMsgBundle().getString("NODISABLE_SERVICE_STARTED"), 
							values);
					}
					break;
				}
			case 7:
			{
					if (m_instConfigDS.getPrefList().size() == 0) {
					retVal = MessageFormat.format(
						getServMsgBundle().getString("NO_PREF_INST_SELECTED"), values);
					}
					// must not exist
					else if (servInfo.doesServiceExist(getNewServiceName())) {
						retVal = MessageFormat.format(
							getServMsgBundle().getString("SERVICE_EXISTS"), values);
					}
					else {
						// This is reached only when the other checks pass, which leaves the DTP
						// rule of exactly one preferred instance as the cause.
						retVal = getServMsgBundle().getString("DTP_CARDINALITY_ONE");
					}
					break;
			}
			case 8:
			{
				if (m_instConfigDS.getPrefList().size() == 0) {
					retVal = MessageFormat.format(
						getServMsgBundle().getString("NO_PREF_INST_SELECTED"), 
						values);
					}	
					else {
						retVal = getServMsgBundle().getString("DTP_CARDINALITY_ONE");
					}
					break;
			}
			case 9:
					break;
			case 10:
					retVal = MessageFormat.format(
						getServMsgBundle().getString("TEST_CONNECTION_SERVICE_DOWN"), 
						values);
					break;
			default:
				break;
		}
		}
		return (retVal);
    }

    /**
     * Method to retrieve the message title associated with the
     *      success of this bean operation.
     * @param opType    - type of operation from JSP
     * @return          - the title text returned for operation.
     */
    public String getSuccessTitle(int opType)
    {
		String retVal = "";
		switch (opType) {
		case 2:
				retVal = getServMsgBundle().getString("START_SUCCESS");
				break;
		case 3:
				retVal = getServMsgBundle().getString("STOP_SUCCESS");
				break;
		case 4:	
				retVal = getServMsgBundle().getString("ENABLE_SUCCESS");
				break;
		case 5:
				retVal = getServMsgBundle().getString("DISABLE_SUCCESS");
				break;
		case 6:
				retVal = getServMsgBundle().getString("RELOCATE_SUCCESS");
				break;
		case 7:
				retVal = getServMsgBundle().getString("CREATE_SUCCESS");
				break;
		case 8:
				retVal = getServMsgBundle().getString("EDIT_SUCCESS");
				break;
		case 9:
				retVal = getServMsgBundle().getString("DELETE_SUCCESS");
				break;
		default:
				break;
		}
		return (retVal);
    }
	
    /**
     * Method to return error msg.
     * @param errType  - internal type value for error.
     * @param errText  - error text
     * @param bFromOp   - boolean indicating if the error comes from an
     *                  operation or from loading the main page.
     *
     * @return          - the message as string for error type which was
     *                    set following operation attempt.
     */
	public String getErrorMsgForType (int errType, String errText, boolean bFromOp)
    {
		String retVal = "";
		switch (errType) {
		case -91:
				retVal = getServMsgBundle().getString("UNKNOWN_ERROR_MSG");;
				break;
		case 6:
				// Remote operation errors (type 6) show their raw text, since it already is the
				// message.
				retVal = errText;
				break;
		case 1:
		{
				String values[] = {getHostName()};
				if (!bFromOp) {
					// For SRVCTL errors (type 1), the raw SRVCTL output is appended to a
					// host-specific prefix, which depends on whether the error came from an
					// operation or from loading the page.
					retVal = MessageFormat.format(
						getServMsgBundle().getString("SRVCTL_ERROR_MSG"), values) + errText;
				}
				else {
					retVal = MessageFormat.format(
						getServMsgBundle().getString("SRVCTL_FROMOP_ERROR_MSG"), values) + errText;
				}
				break;
		}
		case 2:
				// Parse errors (type 2) ignore errText and show only a fixed message.
				retVal = getServMsgBundle().getString("PARSE_ERROR_MSG");;
				break;
		case -90:
		{
			String values[] = {errText};
			retVal = MessageFormat.format(
				getServMsgBundle().getString("SET_PROPS_SQL_ERROR_MSG"), values);
			break;
		}
		case 5:
		{
			String values[] = {errText};
			retVal = MessageFormat.format(
				getServMsgBundle().getString("INVALID_PROP_ERROR"), values);
			break;
		}

		default:
				break;
		}
		return (retVal);
    }
			
    /**
     * Method to return error title
     * @param errType  - internal type value for error.
     *
     * @return          - the message title as string for error type which
     *                    was set following operation attempt.
     */
	public String getErrorTitleForType (int errType)
    {
		String retVal = "";
				
		switch (errType) {
		case -91:
			retVal = getServMsgBundle().getString("UNKNOWN_ERROR_TITLE");;
			break;
		case 6:
			retVal = getServMsgBundle().getString("REMOTEOP_ERROR_TITLE");;
			break;
		case 1:
			retVal = getServMsgBundle().getString("SRVCTL_ERROR_TITLE");;
			break;
		case 2:
			retVal = getServMsgBundle().getString("PARSE_ERROR_TITLE");;
			break;
		case -90:
			retVal = getServMsgBundle().getString("SQL_EXCEPTION_TITLE");;
			break;
		case 5:
			retVal = getServMsgBundle().getString("INVALID_PROP_ERROR_TITLE");;
			break;

		default:
				break;
		}
		return (retVal);
    }
	
    /**
     * Method to retrieve message title based on type of this bean operation.
     * @param opType    - type of operation from JSP
     * @return          - the title returned for operation error.
     */
    public String getErrorTitle(int opType)
    {
		String retVal = "";
		switch (opType) {
		case 2:
				retVal = getServMsgBundle().getString("START_ERROR");
				break;
		case 3:
				retVal = getServMsgBundle().getString("STOP_ERROR");
				break;
		case 4:	
				retVal = getServMsgBundle().getString("ENABLE_ERROR");
				break;
		case 5:
				retVal = getServMsgBundle().getString("DISABLE_ERROR");
				break;
		case 6:
				retVal = getServMsgBundle().getString("RELOCATE_ERROR");
				break;
		case 7:
				retVal = getServMsgBundle().getString("CREATE_ERROR");
				break;
		case 8:
				retVal = getServMsgBundle().getString("EDIT_ERROR");
				break;
		case 9:
				retVal = getServMsgBundle().getString("DELETE_ERROR");
				break;
		default:
				break;
		}
		return (retVal);
    }

    /**
     * Method to retrieve info message title based on type of this bean operation.
     * @param opType    - type of operation from JSP
     * @return          - the title returned for operation info.
     */
    public String getInfoTitle(int opType)
    {
		String retVal = "";
		switch (opType) {
		case 2:
				retVal = getServMsgBundle().getString("START_INFO");
				break;
		case 3:
				retVal = getServMsgBundle().getString("STOP_INFO");
				break;
		case 4:	
				retVal = getServMsgBundle().getString("ENABLE_INFO");
				break;
		case 5:
				retVal = getServMsgBundle().getString("DISABLE_INFO");
				break;
		case 6:
				retVal = getServMsgBundle().getString("RELOCATE_INFO");
				break;
		case 7:
				retVal = getServMsgBundle().getString("CREATE_INFO");
				break;
		case 8:
				retVal = getServMsgBundle().getString("EDIT_INFO");
				break;
		case 9:
				retVal = getServMsgBundle().getString("DELETE_INFO");
				break;
		case 10:
				retVal = getServMsgBundle().getString("TEST_CONNECTION");
				break;
		default:
				break;
		}
		return (retVal);
    }

    //
    // Logger for RacServices.
    //
    private static Category s_log = Category.getInstance("em.rac.services");
}
