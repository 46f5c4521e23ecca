package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLVecHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * <pre>
 * This is the Bean class for the Resource Plan page.
 * </pre>
 *
 */
public class RsrcplnBean extends DBObject
{
    /**
     * Built lazily by getSQLGenerator and held for the life of this bean.
     */
    private RsrcplnSQLGenerator m_rsrcplnSQLGenerator = null;
    /**
     * Child bean for the selected plan, created lazily by getRsrcplnPlanBean; the table getters
     * below return null until it exists.
     */
    protected RsrcplnPlanBean m_rsrcplnPlanBean = null;
    /**
     * Stays null until setCpuAllocBean is called, so getCpuAllocTable returns null before then.
     */
    private RsrcplnCpuAllocBean m_rsrcplnCpuAllocBean = null;
    /**
     * Takes the connection at the start of each initialize call, not at construction.
     */
    private SQLVecHelper m_sqlHelper = new SQLVecHelper();
    /**
     * Cache refreshed from the current attributes by refreshCurrentPlanAttributes; the directive
     * getters and setters write through it.
     */
    private RsrcplnPlanAttributes m_currentPlanAttributes = null;
    private String m_originParam = null;

    /**
     * <pre>
     * Creates an instance of the class.
     * </pre>
     */
    public RsrcplnBean()
    {
        // Current and original attributes start out as separate empty objects, so edits to one do
        // not show in the other.
        RsrcplnAttributes currentAttrs = new RsrcplnAttributes();

        setCurrentAttributes(currentAttrs);

        // For reverting to the original values
        setOriginalAttributes(new RsrcplnAttributes());
    }

    /**
     * <pre>
     * Forces the object to deep initialize itself, by reading all related object data in
     * from the DB.
     * </pre>
     *
     * @exception AdminObjectException occurs when initialization fails.
     */
    public void initializeAll() throws AdminObjectException
    {
        // A plan that is still being created has nothing in the database to read, so loading is
        // skipped.
        if (!isCreating())
        {
            initialize();

            // Re-initialize our contained RsrcplnPlanBean child as well.
            getRsrcplnPlanBean().initialize();
        }
    }

    /**
     * <pre>
     * Initializes the attributes of the resource plan from the database.
     * </pre>
     *
     * @exception AdminObjectException occurs if anything goes wrong during initialization.
     */
    public void initialize() throws AdminObjectException
    {
        // Run the default initialization first.
        super.initialize();

        // Bean initialization
        m_sqlHelper.setEMConnection(this.getEMConnection());

        // The directive and group lists below are stored on these current attributes, not on the
        // plan attributes.
        RsrcplnAttributes rPlnAttributes = (RsrcplnAttributes) getCurrentAttributes();

        // Never null: empty plan attributes are created when the current attributes hold none.
        RsrcplnPlanAttributes planAttributes = refreshCurrentPlanAttributes();
        EMConnection emConnection = this.getEMConnection();
        //Always get directive attributes
        refreshAvailDirectives(rPlnAttributes, emConnection);
        refreshAvailGroupNames(rPlnAttributes, emConnection);
        refreshAvailGroupDirectiveNames(rPlnAttributes,emConnection);
        // Only 10.2 and later databases are asked for the auto-switch state. The plan bean's
        // originals are then reset from a clone so that a revert keeps the value just read.
        if (!getDbVersionPre102())
        {
        	refreshAutoSwitchingEnabledState(planAttributes, emConnection);
        	getRsrcplnPlanBean().setOriginalAttributes((RsrcplnPlanAttributes) planAttributes.clone());
        }
        
        //Make sure the selected directives of a known plan contain the other groups
        if (null != planAttributes.planName)
        	RsrcplnDirectiveAttributes.forceOtherGroups(planAttributes.selDirectives,
        											  planAttributes.planName,
        											  hasUnlimited());

    }

    /**
     * <pre>
     * Callback for a failed commit.
     * Clears and resubmits the pending area.
     * </pre>
     */
    public void onCommitError()
    {
        SQLHelper oper = new SQLHelper(this.getEMConnection());

        String sql = "BEGIN\n dbms_resource_manager.clear_pending_area();\n dbms_resource_manager.create_pending_area();\n dbms_resource_manager.submit_pending_area();\n END;";

        oper.execute(sql, null);
    }

    /**
     * <pre>
     * Get the message from the resource bundle.
     * </pre>
     *
     * @param message message
     *
     * @return String message.
     */
    public String getString(String message)
    {
        return (getBundle().getString(message));
    }

    static Class rsrcPlanMsgClass;
    /**
     * <pre>
     * Get Resource Bundle.
     * </pre>
     *
     * @return ResourceBundle
     */
    private ResourceBundle getBundle()
    {
        // The message class is looked up once and cached in a static field; a missing class
        // surfaces as NoClassDefFoundError.
        return ResourceBundle.getBundle(((rsrcPlanMsgClass==null)?(rsrcPlanMsgClass = classForName("oracle.sysman.db.rsc.inst.RsrcPlanMsg")):rsrcPlanMsgClass).getName(), getLocale());
    }

    /**
     * <pre>
     * Takes the plan attributes from the current attributes, or creates
     * empty ones if there are none, and caches them.
     * </pre>
     *
     * @return RsrcplnPlanAttributes current.
     */
    private RsrcplnPlanAttributes refreshCurrentPlanAttributes()
    {
        RsrcplnAttributes rPlnAttributes = (RsrcplnAttributes) getCurrentAttributes();

        m_currentPlanAttributes = rPlnAttributes.m_rsrcplnPlanAttributes;

        // If no stored attributes exist, create new one
        if (null == m_currentPlanAttributes)
        {
            m_currentPlanAttributes = new RsrcplnPlanAttributes();
        }

        return m_currentPlanAttributes;
    }

    /***
     * <PRE>
     * Returns the available plan names.
     ***/
    public Vector getAvailPlans()
    {
        RsrcplnAttributes rPlnAttributes = (RsrcplnAttributes) getCurrentAttributes();
        
        return rPlnAttributes.availPlanNames;
    }

    /***
     * <PRE>
     * Returns the plan bean, creating it on first use.
     ***/
    public RsrcplnPlanBean getRsrcplnPlanBean()
    {
        // Built on first use. When the new plan bean is in create mode, this bean's name is
        // cleared and the plan starts unnamed and inactive.
        if (null == this.m_rsrcplnPlanBean)
        {
            this.m_rsrcplnPlanBean = new RsrcplnPlanBean();
            // Setup interlinkages between this Bean and its related objects.
            m_rsrcplnPlanBean.setup(this);

            if (m_rsrcplnPlanBean.isCreating())
            {
            	this.setName("");
            	m_rsrcplnPlanBean.setPlanName(this.getName());
            	m_rsrcplnPlanBean.setActivated(false);
            }

        }

        return m_rsrcplnPlanBean;
    }

    /**
     * <pre>
     * Our associated SQL generator.
     * </pre>
     *
     * @return the associated SQL generator instance.
     */
    public EMObjectSQLGenerator getSQLGenerator()
    {
        EMObjectSQLGenerator gnr = null;

        if (null == this.m_rsrcplnSQLGenerator)
        {
            this.m_rsrcplnSQLGenerator = (RsrcplnSQLGenerator) this.createSQLGenerator();
        }

        return this.m_rsrcplnSQLGenerator;
    }

    /**
     * <pre>
     * Creates our associated SQL generator.
     * </pre>
     *
     * @return the associated SQL generator instance.
     */
    protected EMObjectSQLGenerator createSQLGenerator()
    {
        return RsrcplnSQLGenerator.getInstance();
    }

    /**
     * <pre>
     * Creates the DatabaseInitializer used to initialize the DBRsrcpln
     * service.
     * </pre>
     *
     * @return the initializer.
     */
    public EMObjectInitializer getInitializer()
    {
        DBRsrcplnInitializer initializer = null;


        // Only initialization type 0 has an initializer; any other type returns null.
        if (0 == this.getInitializationType())
        {
            initializer = DBRsrcplnInitializer.getInstance();
        }

        return initializer;
    }

    /***
     * <PRE> Read auto-switch-enabled value from DB.
     ***/
    private void refreshAutoSwitchingEnabledState (RsrcplnPlanAttributes planAttributes, EMConnection emConnection)
    {
    	// The row with no end_time belongs to the plan that is running now.
    	String planSql = "SELECT allowed_automated_switches FROM  v$rsrc_plan_history WHERE end_time is NULL";
        SQLVecHelper sqlHelper = new SQLVecHelper(emConnection);
        /*
         * Query V$RSRC_PLAN_HISTORY twice and retry, at most 10 times,
         * until both reads give the same auto-switch value.
         */
        int count = 0;
        Vector planVec;
        // Both values start empty so that equals never sees null. A query that returns nothing
        // keeps the value from the last read.
        String autoSwitchingEnabledState1 = new String();
        String autoSwitchingEnabledState2 = new String();
        // The two reads agree when both see the same value, or when both see nothing because no
        // top plan is running. When exactly one read returns a row, the loop does not stop and
        // tries again. After 10 tries it gives up and uses the first value it read.
        while (count < 10)
        {
        	boolean statesAgree = true;
        	int oneOrMoreValuesObtained = 0;

        	//execute the query and extract the value
        	planVec = (Vector)sqlHelper.executeQuery(planSql, null);
        	if (! isEmpty(planVec))
        	{
        		oneOrMoreValuesObtained++;
        		autoSwitchingEnabledState1 = (String) planVec.firstElement();
        	}
        	//re-execute the query and extract the value
        	planVec = (Vector)sqlHelper.executeQuery(planSql, null);
        	if (! isEmpty(planVec))
        	{
        		oneOrMoreValuesObtained++;
        		autoSwitchingEnabledState2 = (String) planVec.firstElement();
        	}

        	//Decide if values agree
            if (! autoSwitchingEnabledState1.equals(autoSwitchingEnabledState2) )
            	statesAgree = false;

            //Stop when the values agree, unless only one of the two queries returned a value
            //(there may be no values to be obtained if no plan is running as top plan)
            if (1 != oneOrMoreValuesObtained && statesAgree)
            	break;
            
            count++;
        }

        // Any value other than the exact string "TRUE", including an empty one, counts as
        // disabled.
        planAttributes.autoSwitchPlans = autoSwitchingEnabledState1.equals("TRUE");
    }
    
    private boolean isEmpty(Vector vector)
    {
    	boolean isEmpty = false;
    	if (null == vector || 0 == vector.size())
    		isEmpty = true;
    	return isEmpty;
    }

    /**
     * <pre>
     * Helper method for returning the available Consumer Group names.
     * Consumer Group names are non-editable and retrieved from db.
     * </pre>
     *
     * @return Vector of Consumer Group names.
     */
    public Vector getAvailGroupNames()
    {
        // Resync
        refreshCurrentPlanAttributes();

        RsrcplnAttributes rPlnAttributes = (RsrcplnAttributes) getCurrentAttributes();

        // The groups are only queried again when the cached list is missing or empty, so a
        // non-empty list is never reloaded here.
        if ((null == rPlnAttributes.availGroupNames) || (0 == rPlnAttributes.availGroupNames.size()))
        {
            // re-query if no valid data
            refreshAvailGroupNames(rPlnAttributes, this.getEMConnection());
        }

        return rPlnAttributes.availGroupNames;
    }

    /**
     * Helper method for returning the available Consumer Group directive names.
     * Consumer Group directive names are non-editable and retrieved from db.
     *
     * @return Vector of Consumer Group directive names.
     */
    public Vector getAvailGroupDirectives()
    {
        // Resync
        refreshCurrentPlanAttributes();

        RsrcplnAttributes rPlnAttributes = (RsrcplnAttributes) getCurrentAttributes();

        if ((null == rPlnAttributes.availGroupDirectiveNames) || (rPlnAttributes.availGroupDirectiveNames.isEmpty()))
        {
            // re-query if no valid data
            refreshAvailGroupDirectiveNames(rPlnAttributes, this.getEMConnection());
        }

        return rPlnAttributes.availGroupDirectiveNames;
    }
    
    /**
     * <pre>
     * Helper method for returning the available Directives.
     * Directives are Consumer Groups or Plans.
     * The current plan attributes are synced with the returned directives.
     * </pre>
     *
     * @return Vector of Directives.
     */
    public Vector getAvailDirectives()
    {
        // Resync
        refreshCurrentPlanAttributes();

        RsrcplnAttributes rPlnAttributes = (RsrcplnAttributes) getCurrentAttributes();
        Vector availDirectiveNames = rPlnAttributes.availDirectives;
        // The plan attributes share the same Vector object as the current attributes; no copy is
        // made.
        m_currentPlanAttributes.availDirectives = availDirectiveNames;
        return availDirectiveNames;
    }

    /**
     * Sets the available Directives on the current attributes and the
     * current plan attributes.
     *
     */
    public void setAvailDirectives(Vector avaiDir)
    {
        // Resync
        refreshCurrentPlanAttributes();
        RsrcplnAttributes rPlnAttributes = (RsrcplnAttributes) getCurrentAttributes();
        rPlnAttributes.availDirectives = avaiDir;
        m_currentPlanAttributes.availDirectives = avaiDir;
    }

    /**
     * Gets the name of the rsrcpln.
     *
     * @return The rsrcplnname value
     */
    public String getRsrcplnName()
    {
        return getName();
    }

    /**
     * Sets the name of the rsrcpln.
     *
     * @param rsrcplnname The new name value
     */
    public void setRsrcplnName(String rsrcplnname)
    {
        setName(rsrcplnname);
    }

    /***
     * <PRE>
     * get the CPU allocation table of the CPU allocation bean
     ***/
    public RsrcplnCpuAllocUIDataSource getCpuAllocTable()
    {
        RsrcplnCpuAllocUIDataSource rCpuAllocUIDataSource = null;

        if (null != m_rsrcplnCpuAllocBean)
        {
            rCpuAllocUIDataSource = m_rsrcplnCpuAllocBean.getCpuAllocTable();
        }

        return rCpuAllocUIDataSource;
    }

    /***
     * <PRE>
     * set the CPU allocation bean
     ***/
    public void setCpuAllocBean(RsrcplnCpuAllocBean rCpuBean)
    {
        m_rsrcplnCpuAllocBean = rCpuBean;
    }

    /**
     * <pre>
     * Helper method for refreshing the available Directives.
     * Consumer Group Names and Plan Names are first retrieved
     * from db using a UNION query. Then a directive attribute is created
     * for each name, flagged as a plan if the name is a plan.
     * </pre>
     */
    private void refreshAvailDirectives(RsrcplnAttributes rPlnAttributes, EMConnection emConnection)
    {
        // UNION removes duplicates, so a name that is both a group and a plan gives only one
        // directive. Rows still in the pending area are left out.
        String sqlQuery = "SELECT consumer_group FROM sys.dba_rsrc_consumer_groups"
            + " WHERE (status <> 'PENDING' OR status IS NULL)" + "UNION SELECT plan"
            + " FROM sys.dba_rsrc_plans" + " WHERE (status <> 'PENDING' OR status IS NULL)";

        SQLVecHelper sqlHelper = new SQLVecHelper(emConnection);

        Vector availDirRets = new Vector();

        // Query db for plan names and consumer group names
        Vector groupNames = (Vector)sqlHelper.executeQuery(sqlQuery, null);;

        // Get plan names
        sqlQuery = "SELECT plan" + " FROM sys.dba_rsrc_plans"
            + " WHERE (status <> 'PENDING' OR status IS NULL)";

        SQLVecHelper sqlHelperPlans =  new SQLVecHelper(emConnection);
        Vector planNames = (Vector) sqlHelperPlans.executeQuery(sqlQuery, null);
        rPlnAttributes.availPlanNames = planNames;


        // Iterate through group_names and create a directive for each
        RsrcplnDirectiveAttributes da;
        String directiveName;

        if (null != groupNames)
        {
            Enumeration elements = groupNames.elements();
            while (elements.hasMoreElements())
            {
                directiveName = (String) elements.nextElement();

                // Create the directive for it
                da = new RsrcplnDirectiveAttributes("", directiveName, hasUnlimited());

                // If the plan query returned null, this line fails whenever any group names were
                // returned.
                da.setIsPlan(planNames.contains(directiveName));

                // Add it to the list
                availDirRets.addElement(da);
            }
        }

        rPlnAttributes.availDirectives = availDirRets;

        return;
    }

    /**
     * <pre>
     * Helper method for refreshing the available Consumer Group Names.
     * Consumer Group Names are retrieved from db.
     * </pre>
     */
    private void refreshAvailGroupNames(RsrcplnAttributes rPlnAttributes, EMConnection EMConnection)
    {
        String sqlQuery = "SELECT consumer_group" + " FROM sys.dba_rsrc_consumer_groups"
            + " WHERE (status <> 'PENDING' OR status IS NULL)";

        SQLVecHelper sqlHelper = (new SQLVecHelper(EMConnection));

        // Query db for consumer groups
        Vector availGroupRets = (Vector) sqlHelper.executeQuery(sqlQuery, null);

        if (null != availGroupRets)
        {
            // The sort is done in place and ignores case, so "a" and "B" are ordered a, B.
            Collections.sort(availGroupRets, String.CASE_INSENSITIVE_ORDER);
        }

        // Save it
        rPlnAttributes.availGroupNames = availGroupRets;
    }
    
    /**
     * <pre>
     * Helper method for refreshing the available Consumer Group Directive Names.
     * Consumer Group Directive Names are retrieved from db.
     * </pre>
     */
    private void refreshAvailGroupDirectiveNames(RsrcplnAttributes rPlnAttributes,EMConnection emConnection)
    {
        String sqlQuery = "SELECT group_directive" + " FROM sys.dba_rsrc_group_directives"
            + " WHERE (status <> 'PENDING' OR status IS NULL)";

        SQLVecHelper sqlHelper = (new SQLVecHelper(emConnection));

        // Query db for consumer groups
        Vector availGroupDirectives = (Vector)sqlHelper.executeQuery(sqlQuery,null);

        // With no group directives in the database, the two built-in names are offered instead, so
        // the returned list is never empty.
        if ((null != availGroupDirectives) && (!availGroupDirectives.isEmpty()))
        {
            Collections.sort(availGroupDirectives, String.CASE_INSENSITIVE_ORDER);
        }
        else
        {
            // default options
            availGroupDirectives = new Vector();
            availGroupDirectives.addElement(new String("DEFAULT_DIRECTIVE"));
            availGroupDirectives.addElement(new String("MY_GROUP_DIRECTIVE"));
        }
        // Save it
        rPlnAttributes.availGroupDirectiveNames = availGroupDirectives;
    }

    /***
     * <PRE>Helper method for determining version.
     ***/
    private boolean isDb10ForDebug()
    {
        boolean isDb10 = false;

        // Debug switch; stays false in the product.
        if (isDb10)
        {
            return true;
        }

        return false;

    }
    
    /***
     * <PRE>Helper method for determining version.
     ***/
    public boolean getDbVersionPre901()
    {
        // Check for debug("Debug version 1.0 behaviour")
        if (isDb10ForDebug())
        {
            return false;
        }
        else
        {
        	EMConnection EMConnection = this.getEMConnection();
        	// The database is asked about its version on every call; the answer is not cached.
        	return (!EMConnection.isVersionEqualOrHigher("9.0.1"));
        }
    }

    /***
     * <PRE>Helper method for determining version.
     ***/
    public boolean getDbVersionPre10()
    {
        // Check for debug("Debug version 1.0 behaviour")
        if (isDb10ForDebug())
        {
            return false;
        }
        else
        {
        	EMConnection EMConnection = this.getEMConnection();
        	return (!EMConnection.isVersionEqualOrHigher("10.0.0"));
        }
    }

    /***
     * <PRE>Helper method for determining version.
     ***/
    public boolean getDbVersionPre102()
    {
        // Check for debug("Debug version 1.0 behaviour")
        if (isDb10ForDebug())
        {
            return false;
        }
        else
        {
        	EMConnection EMConnection = this.getEMConnection();
        	return (!EMConnection.isVersionEqualOrHigher("10.2.0"));
        }
    }

    /***
     * <PRE>Helper method for determining 901 or 10+version.
     ***/
    public boolean getDbVersion901to10()
    {
        // Check for debug("Debug version 1.0 behaviour")
        if (isDb10ForDebug())
        {
            return false;
        }
        else
        {
        	EMConnection EMConnection = this.getEMConnection();
        	// True for 9.0.1 up to, but not including, 10.0.0.
        	return EMConnection.isVersionEqualOrHigher("9.0.1") &&  getDbVersionPre10();
        }
    }

    /***
     * <PRE>Helper method for determining unlimited handling option.
     ***/
    public boolean hasUnlimited()
    {
      // Check for debug ("Unlimited handling behaviour")
      if ( isDb10ForDebug() ) return true;
      else
      {
    	  EMConnection EMConnection = this.getEMConnection();
    	  // At 9.2.0.1.0 and later, directives are built with unlimited handling.
    	  return EMConnection.isVersionEqualOrHigher("9.2.0.1.0");
      }
    }
    /**
    * <pre>
    * Helper method for determining whether a spfile should be used for a get/set/put request.
    * Always false.
    *
    * @return boolean true if a SPFILE should be used, false if not.
    * </pre>
    */
	public boolean useSPFile()
	{
		return false;
    }
	
    /**
     * Determine whether this DB Instance has the Real Application Clusters option installed and
     * enabled.
     *
     * @return True if the option is supported else false.
     */
    public boolean isRACSupported()
    {
      boolean racOptionSupported = false;
      // option id of RAC
      short db_option = 2;
      EMConnection EMConnection = this.getEMConnection();
      if (EMConnection != null)
        racOptionSupported = EMConnection.isOptionSupported(db_option);
      return(racOptionSupported);
    }

    /*------------------------------------------------------------------------
    * Obtain SID name for the database connection
    *-----------------------------------------------------------------------*/
    private String _sid = null;

    /**
     * Obtain the SID name for the database connection
     *
     * @return the SID name
     */
    public String getSID()
    {
		// Once a SID has been found it is cached. A failed or empty lookup leaves it null, so the
		// next call queries again.
		if (_sid == null)
	    {
	      EMConnection EMConnection = this.getEMConnection();

	      //-- Get the SID name from the database
	      try
		{
		  String sql = "SELECT instance_name FROM v$instance";

		  List data = EMConnection.executeQuery(sql, 1);

		  //-- Use the results
		  if (data != null && data.size() > 0)
	    	{
	      	  _sid = ((String[]) data.get(0))[0];
	    	}
		}
	      catch(Exception e)
		{
		}
	    }

		return _sid;
	  }


    /***
     * <PRE>Helper method for determining activePlan sql.
     ***/
    private String getActivePlanSQL(EMConnection EMConnection)
    {
        // On 10 and later the name comes from v$rsrc_plan; before 10 it comes from the
        // resource_manager_plan parameter. Both queries return the name in upper case and at most
        // one row.
        String sql = new String("SELECT upper(name) value FROM v$rsrc_plan WHERE is_top_plan='TRUE' AND rownum <= 1 ");

        if (getDbVersionPre10())
        {
            sql = new String("SELECT upper(value) value FROM v$parameter WHERE name = 'resource_manager_plan' AND rownum <= 1 ");
        }
        return sql;
    }

    /***
     * <PRE> Returns the name of the active plan in upper case,
     * or an empty string if there is none.
     ***/
    public String getActivePlan()
    {
        String activePlan = new String("");
        EMConnection EMConnection = this.getEMConnection();
        String sql = getActivePlanSQL(EMConnection);
        SQLVecHelper sqlHelper = new SQLVecHelper(EMConnection);
        Vector planRets = (Vector)sqlHelper.executeQuery(sql, null);

        // If there is an active plan
        if (null != planRets && !planRets.isEmpty())  // active plans exists
        {
            // Get active plan
            activePlan = (String) planRets.firstElement();
        }

        return activePlan;
    }

    /***
     * <PRE>
     * get the Number of non zero cpu cols
     ***/
    public int getNumNonZeroCPUCols()
    {
        int numPlans = 0;
        if (null == this.m_rsrcplnPlanBean)
        {
            return numPlans;
        }

        numPlans = m_rsrcplnPlanBean.getNumNonZeroCPUCols();

        return numPlans;
    }

    /**
     * <pre>
     * Reverts the data in the object back to the original values.
     * </pre>
     */
    public void revert()
    {
        RsrcplnAttributes rAttributes = (RsrcplnAttributes) getOriginalAttributes();

        // Before the base class reverts, the originals get their own copy of the original plan's
        // available directives, so later edits cannot change what a revert restores. This fails if
        // the original attributes hold no plan attributes.
        rAttributes.availDirectives = (Vector)
                rAttributes.m_rsrcplnPlanAttributes.availDirectives.clone();

        super.revert();
    }

    /***
     * <PRE>
     * get the RsrcplnUndoPoolUIDataSource
     ***/
	public RsrcplnUndoPoolUIDataSource getUndoPoolTable()
    {
    	RsrcplnUndoPoolUIDataSource rUndoPoolUIDataSource = null;

        if (null != m_rsrcplnPlanBean)
        {
            rUndoPoolUIDataSource = m_rsrcplnPlanBean.getUndoPoolTable();
        }

        return rUndoPoolUIDataSource;
    }

    /***
     * <PRE>
     * get the RsrcplnSessionPoolUIDataSource
     ***/
    public RsrcplnSessionPoolUIDataSource getSessionPoolTable()
    {
    	RsrcplnSessionPoolUIDataSource rSessionPoolUIDataSource = null;

        if (null != m_rsrcplnPlanBean)
        {
            rSessionPoolUIDataSource = m_rsrcplnPlanBean.getSessionPoolTable();
        }

        return rSessionPoolUIDataSource;
    }


    /***
     * <PRE>
     * get the RsrcplnParallelismUIDataSource
     ***/
    public RsrcplnParallelismUIDataSource getParallelismTable()
    {
    	RsrcplnParallelismUIDataSource rParallelismUIDataSource = null;
        if (null != m_rsrcplnPlanBean)
        {
            rParallelismUIDataSource = m_rsrcplnPlanBean.getParallelismTable();
        }
        return rParallelismUIDataSource;
    }

    /***
     * <PRE>
     * get the RsrcplnGroupSwitchingUIDataSource
     ***/
    public RsrcplnGroupSwitchingUIDataSource getGroupSwitchingTable()
    {
    	RsrcplnGroupSwitchingUIDataSource rGroupSwitchingUIDataSource = null;

        if (null != m_rsrcplnPlanBean)
        {
        	rGroupSwitchingUIDataSource = m_rsrcplnPlanBean.getGroupSwitchingTable();
        }
        return rGroupSwitchingUIDataSource;
    }

    /***
     * <PRE>
     * get the RsrcplnIdleTimeUIDataSource
     ***/
    public RsrcplnIdleTimeUIDataSource getIdleTimeTable()
    {
    	RsrcplnIdleTimeUIDataSource rIdleTimeUIDataSource = null;

        if (null != m_rsrcplnPlanBean)
        {
        	rIdleTimeUIDataSource = m_rsrcplnPlanBean.getIdleTimeTable();
        }
        return rIdleTimeUIDataSource;
    }

    /***
     * <PRE>
     * get the RsrcplnGeneralTableUIDataSource
     ***/
    public RsrcplnGeneralTableUIDataSource getGeneralTable()
    {
    	RsrcplnGeneralTableUIDataSource rGeneralTableUIDataSource = null;

        if (null != m_rsrcplnPlanBean)
        {
        	rGeneralTableUIDataSource = m_rsrcplnPlanBean.getGeneralTable();
        }
        return rGeneralTableUIDataSource;
    }

    /*
     * get the Rsrcpln ExecutionTimeUIDataSource
    *
     */
    public RsrcplnExecutionTimeUIDataSource getExecutionTimeTable()
    {
    	RsrcplnExecutionTimeUIDataSource rUIExeTableDS = null;

        if (null != m_rsrcplnPlanBean)
            rUIExeTableDS = m_rsrcplnPlanBean.getExecutionTimeTable();
        
        return rUIExeTableDS;

    }

	/*
	 *
	 * get the Rsrcpln CpuAllocViewUIDataSource
	 *
	 */
	public RsrcplnCpuAllocUIDataSource getCpuAllocViewTable()
	{
		RsrcplnCpuAllocUIDataSource rUIExeTableDS = null;

		if (null != m_rsrcplnPlanBean)
			rUIExeTableDS = m_rsrcplnPlanBean.getCpuAllocViewTable();
		
		return rUIExeTableDS;
		
	}
	
	/*
	 * get the Rsrcpln getViewDirectiveTable
	*
	 */
	public RsrcplnViewDirectiveUIDataSource getViewDirectiveTable()
	{
		RsrcplnViewDirectiveUIDataSource rUIExeTableDS = null;
	
		if (null != m_rsrcplnPlanBean)
			rUIExeTableDS = m_rsrcplnPlanBean.getViewDirectiveTable();
		
		return rUIExeTableDS;
		
	}
	
	/*
	 * get the Rsrcpln getGroupSwitchingViewTable
	 *
	 */
	public RsrcplnGroupSwitchingUIDataSource getGroupSwitchingViewTable()
	{
		RsrcplnGroupSwitchingUIDataSource rUIExeTableDS = null;
		
		if (null != m_rsrcplnPlanBean)
			rUIExeTableDS = m_rsrcplnPlanBean.getGroupSwitchingViewTable();
		
		return rUIExeTableDS;
		
	}

	/**
	 * Sets our origin parameter.
	 *
	 */	
	public void setOriginParam(String originParam) {
		m_originParam = originParam;
	}
	
	/**
	 * Returns the origin parameter that was set 
	 *
	 */
	public String getOriginParam() {
		return m_originParam;
	}
  
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException x1)
        {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
}
