package oracle.sysman.emo.adm.instance.recovery;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.initparam.InitParamSqlList;
import oracle.sysman.emo.adm.instance.initparam.InitParameters;
import oracle.sysman.emo.adm.instance.initparam.InitParametersSQLGenerator;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The object for setting/getting Recovery-relative init parameters.
 *
 * getCurrentAttributes().allParameterList and getCurrentAttributes().allSPParameterList are the objects
 * which keep the users' changes ( through populateChanges() and etc)
 * getOriginalAttributes().allParameterList and getOriginalAttributes().allSPParameterList keep
 * the original values.
 */
public class Recovery extends InitParameters
{
	protected RecoveryAttributes curAtt;

	protected short dbVer820OrUp = -1, dbVer902OrUp = -1, dbVer10OrUp = -1, dbVer1020OrUp = -1;
	protected short isAdvisoriesTurnedOn = -1;
	protected short isSYSDBA = -1;
  protected short logArchiveDestUpgradable = -1;
    protected short srvMgtEnabled = -1;

	public static final short DATABASE_ROLE_PRIMARY = 0;
	public static final short DATABASE_PHYSICAL_PRIMARY = 1;
	public static final short DATABASE_LOGICAL_PRIMARY = 2;
	public short dbRole = -1;
	public String openMode = null;
	public Boolean dgBrokerStart = null;

	/**
	 * The current and original attributes are separate objects, so edits to curAtt never touch the
	 * originals. Changes apply to both memory and spfile by default.
	 */
	public Recovery()
	{
		curAtt = new RecoveryAttributes();
		setCurrentAttributes(curAtt);
		setOriginalAttributes(new RecoveryAttributes());
		setApplyToBothModes(true);
	}

	/**
          * Register the locale for this Recovery object                            
	  * @param the Locale to register                                            
	  */
	public void setLocale(Locale locale)
	{
		curAtt.m_locale = locale;
		((RecoveryAttributes) getOriginalAttributes()).m_locale = locale;
	}

    /**
     * Get the initializer Used for initializing data in the object.
	 * @return the initializer used to initialize data for this object
     */
   	public EMObjectInitializer getInitializer()
    {
    	return RecoveryInitializer.getInstance();
    }

    /**
     * Is item "Instance Recovery" enabled or disabled (that is different from whether it is readable or writable)
	 * from the original value of desired MTTR
     */
	public boolean getIsInstanceRecoveryEnabled()
	{
		String mttr;
		RecoveryAttributes oriAtt =(RecoveryAttributes) getOriginalAttributes();

		if(oriAtt.desiredMTTR == null)
			return false;
		mttr = oriAtt.desiredMTTR.trim();
		if(mttr.equals("") || mttr.equals("0"))
			return false;
		return true;
	}

	/**
     * Get the desired MTTR value of the current object. One can get this value after init()
     * @return String mttr
     */
   	public String getDesiredMTTR()
    {
    	return curAtt.desiredMTTR;
    }

	/**
     * Get unit for the desired MTTR value of the current object. One can get this value after init()
     * @return short value for unit of timed mttr
     */
	public short getDesiredMTTRUnit()
	{
		return curAtt.desiredMTTRUnit;
	}

	/**
     * Set the desired MTTR value of the current object.
     * @param String mttr The new desired MTTR
     */
	public void setDesiredMTTR(String mttr)
	{
		curAtt.desiredMTTR = mttr;
	}

	/**
     * Set the desired MTTR value unit of the current object.
     * @param short mttrUnit The new desired MTTR unit
     */
	public void setDesiredMTTRUnit(short mttrUnit)
	{
		curAtt.desiredMTTRUnit = mttrUnit;
	}

	/**
	 * Is the DesiredMTTR read only
	 */
	public boolean getIsDesiredMTTRReadOnly()
	{
		return curAtt.isDesiredMTTRReadOnly();
	}

	/**
	 * Is the DesiredMTTR static (can not be changed w/o restart)
	 */
	public boolean getIsDesiredMTTRStatic()
	{
		return curAtt.isDesiredMTTRStatic();
	}

	/**
     * Get the (current) mttr value of the instance recovery feature
     * @return String mttr
     */
   	public String getCurrentMTTR()
    {
    	return curAtt.currentMTTR;
    }

	/**
	 * Whether the session is connected as SYSDBA
	 */
	  public boolean getIsSYSDBA()
	  {
	    if (isSYSDBA == -1)
	      initIsSYSDBA();
	    return (isSYSDBA == 1);
	  }

  /**
   * Init functions
   */
  private void initIsSYSDBA()
  {
    // The connecting role is compared without regard to case. The result is cached as 0 or 1 in
    // isSYSDBA.
    if ((getEMConnection().getConnectingRole()).equalsIgnoreCase("SYSDBA"))
      isSYSDBA = 1;
    else
      isSYSDBA = 0;
  }

	/**
     * Get Archive Log Mode in the current attributes. One can get this value after init()
     * @return boolean archiveLogMode
     */
   	public boolean getArchiveLogMode()
    {
    	return curAtt.archiveLogMode;
    }

	/**
     * Set Archive Log Mode of the current object.
     * @param boolean mode The new Archive Log Mode
     */
	public void setArchiveLogMode(boolean mode)
	{
		curAtt.archiveLogMode = mode;
	}

	/**
     * Get the original Archive Log Mode in the original attributes. One can get this value after init()
     * @return boolean origArchiveLogMode
     */
   	public boolean getOrigArchiveLogMode()
    {
    	return ((RecoveryAttributes)getOriginalAttributes()).archiveLogMode;
    }

    /**
     * Is the Archive log mode read only
     */
	public boolean getIsArchiveLogModeReadOnly()
	{
		// Only SYSDBA sessions outside the option-2 (instance-level) case may change archive log
		// mode.
		return !(getIsSYSDBA()) || !isNotRacInstanceLevel();
	}
    
	/**
     * Get Auto Archive Mode being on or off
     * @return boolean autoArchiveMode
     */
   	public boolean getAutoArchiveMode()
    {
    	return curAtt.autoArchiveMode;
    }
    
	/**
     * Set Auto Archive Mode of the current object.
     * @param boolean autoArchiveMode The new Auto Archive Mode
     */
	public void setAutoArchiveMode(boolean autoArchiveMode)
	{
		curAtt.autoArchiveMode = autoArchiveMode;
	}

   /**
    * Is AutoArchiveMode read only
    */
	public boolean getIsAutoArchiveModeReadOnly()
	{
		return !getIsSYSDBA();
	}


	/**
    * Get the log archive format value of the current object.
    *
    * @return String the log archive format value
	*/
	   	public String getLogArchiveFormat()
    {
    	return curAtt.getLogArchiveFormat();
    }

		/**
		 * Is LogArchiveFormat flag read only
		*/
	public boolean getIsLogArchiveFormatReadOnly()
	{
		return curAtt.isLogArchiveFormatReadOnly();
	}

	/**
	 * Is "log_archive_format" static (can not be changed w/o restart)
	 */
	public boolean getIsLogArchiveFormatStatic()
	{
		return curAtt.isLogArchiveFormatStatic();
	}

	/**
    * Set the log archive format value of the current object
    *
	* @param String log archive format value
	*/
	public void setLogArchiveFormat(String format)
	{
		curAtt.setLogArchiveFormat(format);
	}

	/**
    * Set the log archive start flag
	*/
	public void setLogArchiveStart(boolean start)
	{
		curAtt.setLogArchiveStart(start);
	}

	/**
    * Get the log archive start flag
    *
	*/
	public boolean getLogArchiveStart()
	{
		return curAtt.getLogArchiveStart();
	}

	/**
   * Get the array of LOG ARCHIVE DESTINATIONS
   *
   * @return LogArchiveDestStruct[] the LOG ARCHIVE DESTINATIONS of the current object
	*/
   	public LogArchiveDestStruct[] getLogArchiveDestArray()
    {
    	return curAtt.logArchiveDestArray;
    }

   	/**
   	 * Is LogArchiveDestArray readonly
   	 */
	public boolean getIsLogArchiveDestArrayReadOnly()
	{
		return !getIsSYSDBA();
	}

	/**
  * Is the database version 8.2.0 or higher
   */
	public boolean getDBVer820OrUp()
	{
		if (dbVer820OrUp == -1)
			if (getEMConnection().isVersionEqualOrHigher("8.2.0"))
				dbVer820OrUp = 1;
			else
				dbVer820OrUp = 0;
		return (dbVer820OrUp == 1);
	}

	/**
  * Is the database version 9.0.2 or higher
   */
	public boolean getDBVer902OrUp()
	{
		if (dbVer902OrUp == -1)
			if (getEMConnection().isVersionEqualOrHigher("9.0.2"))
				dbVer902OrUp = 1;
			else
				dbVer902OrUp = 0;
		return (dbVer902OrUp == 1);
	}

	/**
   	* Is the database version 10.0.0 or higher
     */
	public boolean getDBVer10OrUp()
	{
		if (dbVer10OrUp == -1)
			if (getEMConnection().isVersionEqualOrHigher("10.0.0"))
				dbVer10OrUp = 1;
			else
				dbVer10OrUp = 0;
		return (dbVer10OrUp == 1);
	}

	/**
  * Is the database version below 10.0.0
   */
	public boolean getDBVerBelow10()
	{
		if (dbVer10OrUp == -1)
			if (getEMConnection().isVersionEqualOrHigher("10.0.0"))
				dbVer10OrUp = 1;
			else
				dbVer10OrUp = 0;
		return (dbVer10OrUp == 0);
	}

 /**
   	* Is the database version 10.2.0 or higher
     */
	public boolean getDBVer1020OrUp()
	{
        if (dbVer1020OrUp == -1)
           if(getEMConnection().isVersionEqualOrHigher("10.2.0"))
        	   dbVer1020OrUp = 1;
          else
        	   dbVer1020OrUp = 0;
		return (dbVer1020OrUp == 1);
	}

	 /**
            * Get whether the log_archive_dest* parameters are upgradable
            *
            * @return boolean the whether the log_archive_dest* parameters are upgradable
        */
        public boolean getIsLogArchiveDestUpgradable()
        {
		if (logArchiveDestUpgradable == -1)
                {
			if(refreshLogArchiveDestUpgradable())
				logArchiveDestUpgradable=1;
	                else
	                        logArchiveDestUpgradable = 0;
                }
		return (logArchiveDestUpgradable == 1);
        }

        /**
         * Upgradable requires an archive version of 81 or more and at least one of
         * log_archive_dest or log_archive_duplex_dest being non-empty. Example: version 81 with
         * both empty gives false.
         */
        public boolean refreshLogArchiveDestUpgradable()
        {
		RecoveryAttributes origAtt = (RecoveryAttributes)getOriginalAttributes();
		return (origAtt.m_oracleVersionForArchive >= 81 &&
			 !(origAtt.getLogArchiveDest().equals("") && origAtt.getLogArchiveDuplexDest().equals("")));
        }

	/**
     * Populate the initParam attributes into currentAttributes (flag changed is maintained inside
	 * (See comments in InitParameters class).)
     * @param Hashtable errmsgs collects the validation errors
     */
	public void populateChanges(Hashtable errmsgs)
	{
		curAtt.validate(errmsgs);

		if (errmsgs.size() == 0)
		{
			curAtt.populateDesiredMTTR();
      // Destination changes are populated only for SYSDBA sessions, matching the read-only rule
      // for the destination array.
      if (!getIsLogArchiveDestArrayReadOnly())
      			pupulateLogArchiveChanges();
            curAtt.populateDBRecoveryFileDestSize();
			curAtt.populateRetentionTime();
		}
	}

	/**
	 * Builds the same ordered statement list that commitChanges executes, for display. Keep the
	 * two methods in step when the order or conditions change.
	 */
	public Vector getEditSQLs()
	{
		Vector sqls = getInitParameterSqls();
		
		// append the sqls in mount state when they can be executed
		if (isMountStateSqlExecutable())
		{
			sqls.addAll(getSqlsInMountState());
		}

		// append the sqls outside of mount state w/o killing sessions
		Vector afterSqls = RecoverySQLGenerator.getInstance().getArchiveSQLs(this);
		if( afterSqls.size() >0)
		{
			String lastone = (String)afterSqls.lastElement();
			// Mirrors commitChanges. Only a trailing ALTER SYSTEM ARCHIVE LOG statement runs
			// outside mount state.
			if(lastone.indexOf("ALTER SYSTEM ARCHIVE LOG ") >=0)
			{
				sqls.addElement(lastone);
			}
		}

		String archLogCompSql = RecoverySQLGenerator.getInstance().getArchiveLogCompressionSQL(this);

		if(archLogCompSql !=null)
		{
			sqls.addElement(archLogCompSql);
		}

		return sqls;
	}

	/**
	 * With an spfile in use, every parameter is written through the spfile path, whatever the
	 * apply-to-both-modes setting says.
	 */
	protected Vector getInitParameterSqls()
	{
		String spfileName = null;
		Vector sqls;
		if (curAtt.useSPFile)
		{
			sqls = new Vector();

			// always save in spfile
			InitParametersSQLGenerator.getInstance().getApplySPParamsSqls(sqls,
														null,
														null,
														this);
		}
		else
		{
			sqls = super.getEditSQLs();
		}
		return sqls;
	}

	/**
	 * Runs the parent's init parameter statements first, then the mount-state statements, then a
	 * trailing ARCHIVE LOG statement, then compression. Each executed statement is appended to
	 * sqls with a null result. Each failure goes to failedsqls and failedStatements with the
	 * exception text in errNumbers, and the loop carries on. Any of these collector vectors may be
	 * null.
	 */
	public boolean commitChanges(Vector sqls, Vector results, Vector failedsqls, Vector errNumbers, Vector failedStatements, int error)
	{

		boolean ret = super.commitChanges(sqls, results, failedsqls, errNumbers, failedStatements, error);

		RecoverySQLGenerator rsg = RecoverySQLGenerator.getInstance();
		EMConnection conn = getEMConnection();

		// The mount-state statements must be rebuilt here from the current attributes. They are
		// not part of what the parent executed.
		Vector afterSqls = getSqlsInMountState();
		int j;
		if ( afterSqls.size() >0 )
		{
			if (isMountStateSqlExecutable())
			{
				for (j=0; j< afterSqls.size(); j++)
				{
					String oneSql = (String) afterSqls.elementAt(j);
					try
					{
						conn.executeDDL(oneSql);
						if(sqls!=null)
							sqls.addElement(oneSql);
						if(results!=null)
							results.addElement(null);
					} catch (SQLException e)
					{
						if(failedsqls!=null)
							failedsqls.addElement(oneSql);
						if(failedStatements!=null)
							failedStatements.addElement(oneSql);
						if(errNumbers != null)
							errNumbers.addElement(e.toString());
					}
				}
			}
			else
			{
				// When the database is not in an exclusive mount state, the mount-state statements
				// are skipped and the call still reports true.
				ret = true;
			}
		}

		// execute the sqls outside of mount state w/o killing sessions
		afterSqls = rsg.getArchiveSQLs(this);
		if( afterSqls.size() >0)
		{
			String lastone = (String)afterSqls.lastElement();
			if(lastone.indexOf("ALTER SYSTEM ARCHIVE LOG ") >=0)
			{
				try
				{
					conn.executeDDL(lastone);
					if(sqls!=null)
						sqls.addElement(lastone);
					if(results!=null)
						results.addElement(null);
				} catch (SQLException e)
				{
					if(failedsqls!=null)
						failedsqls.addElement(lastone);
					if(failedStatements!=null)
						failedStatements.addElement(lastone);
					if(errNumbers != null)
						errNumbers.addElement(e.toString());
				}
			}
		}

		String archLogCompSql = rsg.getArchiveLogCompressionSQL(this);

		if(archLogCompSql !=null)
		{
			try
			{
				conn.executeDDL(archLogCompSql);
				if(sqls!=null)
					sqls.addElement(archLogCompSql);
				if(results!=null)
					results.addElement(null);
			} catch (SQLException e)
			{
				if(failedsqls!=null)
					failedsqls.addElement(archLogCompSql);
				if(failedStatements!=null)
					failedStatements.addElement(archLogCompSql);
				if(errNumbers != null)
					errNumbers.addElement(e.toString());
			}
		}

		// re-init log archive dest array in curAtt
		try
		{
			((RecoveryInitializer)getInitializer()).initLogArchiveDestArray(curAtt, getEMConnection());
		}
		catch(Exception e) {}

                  // refresh if the log_archive_dest parameters are upgradable
                  if(refreshLogArchiveDestUpgradable())
                          logArchiveDestUpgradable=1;
                  else
                          logArchiveDestUpgradable = 0;

		return ret;
	}

	/**
	 * Copies the original values back into the current lists for every log_archive_dest parameter
	 * index, and for the single dest and duplex dest indexes when those are at least 0. The spfile
	 * list is restored as well when an spfile is in use.
	 */
	private void restoreArchiveDestInitParameters()
	{
		RecoveryAttributes  origAtt =(RecoveryAttributes)(getOriginalAttributes());
		OneInitParameterAttribute oriParam, curParam;
		int index;
		
		if(curAtt.logArchiveDestParamIndexes != null)
		{
			for(int i = 0; i < curAtt.logArchiveDestParamIndexes.length; i ++)
			{
				index = curAtt.logArchiveDestParamIndexes[i];
				oriParam=(OneInitParameterAttribute)origAtt.allParameterList.elementAt(index);
				curParam=(OneInitParameterAttribute)curAtt.allParameterList.elementAt(index);
				curParam.value = oriParam.value;

                if (curAtt.useSPFile)
				{
					oriParam=(OneInitParameterAttribute)origAtt.allSPParameterList.elementAt(index);
					curParam=(OneInitParameterAttribute)curAtt.allSPParameterList.elementAt(index);
					curParam.value = oriParam.value;
				}
			}
		}

		// A negative index means the parameter is absent, so it is skipped.
		int na_param = curAtt.logArchiveDestIndex;
		if(na_param >= 0)
		{
			oriParam = (OneInitParameterAttribute)origAtt.allParameterList.elementAt(na_param);
			curParam = (OneInitParameterAttribute)curAtt.allParameterList.elementAt(na_param);
			curParam.value = oriParam.value;

            if (curAtt.useSPFile)
			{
				oriParam = (OneInitParameterAttribute)origAtt.allSPParameterList.elementAt(na_param);
				curParam = (OneInitParameterAttribute)curAtt.allSPParameterList.elementAt(na_param);
				curParam.value = oriParam.value;
			}
		}

		na_param = curAtt.logArchiveDuplexDestIndex;
		if(na_param >= 0)
		{
			oriParam = (OneInitParameterAttribute)origAtt.allParameterList.elementAt(na_param);
			curParam = (OneInitParameterAttribute)curAtt.allParameterList.elementAt(na_param);
			curParam.value = oriParam.value;

            if (curAtt.useSPFile)
			{
				oriParam = (OneInitParameterAttribute)origAtt.allSPParameterList.elementAt(na_param);
				curParam = (OneInitParameterAttribute)curAtt.allSPParameterList.elementAt(na_param);
				curParam.value = oriParam.value;
			}
		}
	}

	/**
	 * Copies the destination changes into the init parameter lists only when some destination or
	 * quota differs from the original. The parameters are always reset first, so a previous
	 * populate leaves nothing stale behind.
	 */
	private void pupulateLogArchiveChanges()
	{
		boolean logArchiveDestChanged = false;

		LogArchiveDestStruct []  curLogArcDestArray = curAtt.logArchiveDestArray;
		LogArchiveDestStruct []  oldLogArcDestArray = ((RecoveryAttributes)getOriginalAttributes()).logArchiveDestArray;

		// reset the log archive dest parameters in the current parameter lists to their original values
		// before checking if the destinations got changed
		restoreArchiveDestInitParameters();

		// check if the destinations parameter values got changed
		if(curLogArcDestArray != null)
		{
			for (int i = 0; i < curLogArcDestArray.length; i++)
			{
				LogArchiveDestStruct curEle = curLogArcDestArray[i];
				// Assumes the original destination array is at least as long as the current one.
				// Both destination and quota must be non-null for equals to work.
				LogArchiveDestStruct oldEle = oldLogArcDestArray[i];

				if (!curEle.destination.equals(oldEle.destination) ||
				    !curEle.quota.equals(oldEle.quota))
				{
					logArchiveDestChanged = true;
					break;
				}
			}
		}

		// if the destinations parameters got changed populate the relevant changes
		if (logArchiveDestChanged)
		{
			
			curAtt.populateLogArchiveDests();
		}
	}

	/**
     * Is Advisories turned off or on
     
     */
	public int getIsAdvisoriesTurnedOn() throws AdminObjectException
	{
		// Caches the first answer. turnAdvisoriesOn also forces the cache to 1.
		if(isAdvisoriesTurnedOn == -1)
			isAdvisoriesTurnedOn = refreshIsAdvisoriesTurnedOn();
		return isAdvisoriesTurnedOn;
	}

	public short refreshIsAdvisoriesTurnedOn() throws AdminObjectException
	{
		String ret = queryParameter("statistics_level");
		// A statistics_level that is missing or BASIC counts as off, and any other value counts as
		// on.
		if(ret != null && !ret.equalsIgnoreCase("BASIC")) 
		{
			return 1;
		}
		return 0;
	}

	/**
	 * Has no effect before 9.0.2. Otherwise it raises statistics_level to TYPICAL only when it is
	 * missing or BASIC.
	 */
	public void turnAdvisoriesOn()throws AdminObjectException
	{
		if( getDBVer902OrUp()) 
		{
			turnAdvisoriesOnIfNeeded();
			isAdvisoriesTurnedOn = 1;
		}
	}

	private void turnAdvisoriesOnIfNeeded() throws AdminObjectException
	{
		String ret = queryParameter("statistics_level");
		if( ret == null || ret.equalsIgnoreCase("BASIC"))
		{
			alterParameter("statistics_level", "TYPICAL");
		}
	}

	public void alterParameter(String param, String newValue) throws AdminObjectException
	{
		try
		{
			// Both the name and the value are concatenated into the statement text, and the value
			// is wrapped in single quotes.
			getEMConnection().executeDDL("ALTER SYSTEM SET "+param+" = '"+newValue+"'");
		} 
		catch (SQLException e)
		{
			throw new AdminObjectException(e.getMessage());
		} 
	}

	/**
	 * Returns the first column of the first row, or null when the parameter is not found. SQL
	 * errors are rethrown as AdminObjectException, and the statement is always closed.
	 */
	private String queryParameter(String param) throws AdminObjectException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			ps = getEMConnection().prepareStatement(InitParamSqlList.getSQLItem("GetParameterValueFromv$parameter"));
			ps.setString(1, param);
			rs = ps.executeQuery();
			if (rs.next())
				return rs.getString(1);
			else
				return null;
		} 
		catch (SQLException e)
		{
			throw new AdminObjectException(e.getMessage());
		} 
		finally
		{
			JDBCUtil.close(ps,rs);
		}
	}

	public void revert()
	{
		super.revert();
		// The parent's revert may reset the apply mode, so it is set back to both modes.
		setApplyToBothModes(true);
	}



	// **** DB Recovery	

	/**
     * Get the DB Recovery File Destination value of the current object. One can get this value after init()
     */
   	public String getDBRecoveryFileDest()
    {
    	return curAtt.getDBRecoveryFileDest();
    }

	/**
	 * Is the DBRecovery File Destination read only
	 */
	public boolean getIsDBRecoveryFileDestReadOnly()
	{
		return curAtt.isDBRecoveryFileDestReadOnly() || !isNotRacInstanceLevel();
	}

	/**
	 * Is "DBRecovery File Destination" static (can not be changed w/o restart)
	 */
	public boolean getIsDBRecoveryFileDestStatic()
	{
		return curAtt.isDBRecoveryFileDestStatic();
	}


	/**
     * Set the DB Recovery File Destination value of the current object.
     * @param String dbRecoveryFileDest. The new DB Recovery File Destination
     */
	public void setDBRecoveryFileDest(String dbRecoveryFileDest)
	{
		curAtt.setDBRecoveryFileDest(dbRecoveryFileDest);
	}

	/**
     * Get DB Recovery File Destination Size of the current object.
     * @return String dbRecoveryFileDestSize
     */
   	public String getDBRecoveryFileDestSize()
    {
    	return curAtt.dbRecoveryFileDestSize;
    }

	/**
     * Get DB Recovery File Destination Unit of the current object.
     * @return short dbRecoveryFileDestSizeUnit
     */
   	public short getDBRecoveryFileDestSizeUnit()
    {
    	return curAtt.dbRecoveryFileDestSizeUnit;
    }

 	/**
     * Set the DB Recovery File Destination Size of the current object.
     * @param String dbRecoveryFileDestSize. The new DB Recovery File Destination Size
     */
	public void setDBRecoveryFileDestSize(String dbRecoveryFileDestSize)
	{
		curAtt.dbRecoveryFileDestSize = dbRecoveryFileDestSize;
	}
 	/**
     * Set the DB Recovery File Destination Unit of the current object.
     * @param short dbRecoveryFileDestSizeUnit. The new DB Recovery File Destination Unit
     */
	public void setDBRecoveryFileDestSizeUnit(short dbRecoveryFileDestSizeUnit)
	{
		curAtt.dbRecoveryFileDestSizeUnit = dbRecoveryFileDestSizeUnit;
	}

 	/**
     * Is DB Recovery File Destination Size read only
     */
	public boolean getIsDBRecoveryFileDestSizeReadOnly()
	{
		return curAtt.isDBRecoveryFileDestSizeReadOnly() || !isNotRacInstanceLevel();
	}
 	/**
     * Is DB Recovery File Destination Size static
     */
	public boolean getIsDBRecoveryFileDestSizeStatic()
	{
		return curAtt.isDBRecoveryFileDestSizeStatic();
	}

	/**
     * Get DB Recovery File Destination Size Used of the current object.
     * @return String dbRecoveryFileDestSizeUsed
     */
   	public String getDBRecoveryFileDestSizeUsed()
    {
    	return curAtt.dbRecoveryFileDestSizeUsed;
    }

	/**
     * Get Used Unit.
     * @return String dbRecoveryFileDestSizeUsedUnit
     */
   	public String getDBRecoveryFileDestSizeUsedUnit()
    {
    	return curAtt.dbRecoveryFileDestSizeUsedUnit;
    }

	/**
     * Get DB Recovery File Destination Size Unused of the current object
     * @return String dbRecoveryFileDestSizeUnused
     */
   	public String getDBRecoveryFileDestSizeUnused()
    {
    	return curAtt.dbRecoveryFileDestSizeUnused;
    }

	/**
         * Get Unused size as a numeric value.
         * @return long dbRecoveryFileDestSizeUnusedLong
         */
        public long getDBRecoveryFileDestSizeUnusedLong()
        {
	    	return curAtt.dbRecoveryFileDestSizeUnusedLong;
        }


	/**
         * Get Unused Unit.
         * @return String dbRecoveryFileDestSizeUnusedUnit
         */
        public String getDBRecoveryFileDestSizeUnusedUnit()
        {
            return curAtt.dbRecoveryFileDestSizeUnusedUnit;
        }

        /**
         * Get DB Recovery File Destination Size Reclaim of the current object
         * @return String dbRecoveryFileDestSizeReclaim
         */
        public String getDBRecoveryFileDestSizeReclaim()
        {
	    	return curAtt.dbRecoveryFileDestSizeReclaim;
        }
        /**
         * Get Size of Recoverable Files that can be reclaimed, as a numeric value.
         * @return long dbRecoveryFileDestSizeReclaimLong
         */
        public long getDBRecoveryFileDestSizeReclaimLong()
        {
	    	return curAtt.dbRecoveryFileDestSizeReclaimLong;
        }

        /**
         * Get Reclaim Unit.
         * @return String dbRecoveryFileDestSizeReclaimUnit
         */
        public String getDBRecoveryFileDestSizeReclaimUnit()
        {
            return curAtt.dbRecoveryFileDestSizeReclaimUnit;
        }

	/**
         * Get the upper limit of DBRecoveryFileDest Size
         * @return long dbRecoveryFileDestSizeLimitLong
         */
        public long getDBRecoveryFileDestSizeLimitLong()
        {
            return curAtt.dbRecoveryFileDestSizeLimitLong;
        }

        /**
         * Get unit for the upper limit of DBRecoveryFileDest Size
         * @return String dbRecoveryFileDestSizeLimitUnit
         */
        public String getDBRecoveryFileDestSizeLimitUnit()
        {
            return curAtt.dbRecoveryFileDestSizeLimitUnit;
        }

	// 1. Archivelog Compression (if Oracle>=10G)
	/**
     * Get Archive Log Compression Mode being on or off
     * @return boolean archiveLogCompression
     */
   	public boolean getArchiveLogCompression()
    {
    	return curAtt.archiveLogCompression;
    }

	/**
     * Set Archive Log Compression Mode of the current object.
     * @param boolean archiveLogCompression The new Archive Log Compression Mode
     */
	public void setArchiveLogCompression(boolean archiveLogCompression)
	{
		curAtt.archiveLogCompression = archiveLogCompression;
	}

   /**
    * Is Archive Log Compression Toggle flag read only
    */
	public boolean getIsArchiveLogCompressionReadOnly()
	{
	  	return !( getIsSYSDBA()   && getDBVer10OrUp());
	}

  protected short racInstanceLev = -1;

  // true when the connection does not support option 2
  public boolean isNotRacInstanceLevel()
  {
 	 if( racInstanceLev == -1 && getEMConnection().isOptionSupported((short) 2))
 	 {
 	 	 racInstanceLev = 1;
 	 }
      else if (racInstanceLev == -1 )
      {
 	 	 racInstanceLev = 0;
      }

      if (racInstanceLev == 0)
      {
	  	 return true;
      }
      else 
      {
	  	 return false;
      }
  } 

  /**
   * Get the Flashback on flag of the current object
   */
	public boolean getFlashbackOn()
	{
	  return curAtt.flashbackOn;
	}

  /**
   * Set the Flashback on flag of the current object
   */
	public void setFlashbackOn(boolean flashbackOn)
	{
	  curAtt.flashbackOn = flashbackOn;
	}

   /**
    * Is Flashback On is read only
    */
	public boolean getIsFlashbackOnReadOnly()
	{
		return !getIsSYSDBA() || !isNotRacInstanceLevel();
	}


 /**
  * restore point only mode
  */
	public boolean getRestorePointOnly()
	{
		return curAtt.restorePointOnly;
	}

   
  /**
   * Get Retention Time value of the current object.
   * One can get this value after init()
   */
	public String getRetentionTime()
	{
		return curAtt.retentionTime;
	}

  /**
   * Get Retention Timed unit of the current object.
   * One can get this value after init()
   */
public short getRetentionTimeUnit()
{
  return curAtt.retentionTimeUnit;
}

  /**
   * Set the Retention Time of the current object.
   * @param String retentionTime The new Retention Time
   */
	public void setRetentionTime(String retentionTime)
	{
  		curAtt.retentionTime = retentionTime;
	}

  /**
   * Set the Retention Timed Unit of the current object.
   * @param short unit The new Retention Time unit of the current object.
   */
public void setRetentionTimeUnit(short unit)
{
  curAtt.retentionTimeUnit = unit;
}


	/**
	 * Is the RetentionTime read only
	 */
	public boolean getIsRetentionTimeReadOnly()
	{
		return curAtt.isRetentionTimeReadOnly() || !isNotRacInstanceLevel();
	}

	/**
	 * Is the RetentionTime static (can not be changed w/o restart)
	 */
	public boolean getIsRetentionTimeStatic()
	{
		return curAtt.isRetentionTimeStatic();
	}
  
  /**
   * Get Flash Back Log Size of the current object.
   * One can get this value after init()
   */
   public String getFlashbackSize()
   {
     return curAtt.flashbackSize;
   }

  /**
   * Get Flash Back Log Size unit.
   */
   public String getFlashbackSizeUnit()
   {
     return curAtt.flashbackSizeUnit;
   }

  /**
   * Get Flash Back SCN of the current object.
   * One can get this value after init()
   */
   public String getFlashbackSCN()
   {
     return curAtt.flashbackSCN;
   }

   /**
    * Get Flash Back Timestamp.
    */
   public String getFlashbackTime()
   {
     return curAtt.flashbackTime;
   }

   public boolean isRecoveryAreaVisible()
   {
   	return ( getDBVer10OrUp());
   }

   public boolean isFlashbackVisible()
   {
   	return ( getDBVer10OrUp() && getEMConnection().isEnterpriseEdition());
   }

    /**
     * Returns the mount-state statements in execution order. Flashback is switched off before
     * leaving archive log mode is considered, and archive log mode is entered before flashback is
     * switched on, so flashback never stays on while the database runs without archive logging.
     * Example: enabling both yields [ARCHIVELOG, FLASHBACK ON]; disabling both yields [FLASHBACK
     * OFF, NOARCHIVELOG].
     */
    public Vector getSqlsInMountState()
	{
		RecoverySQLGenerator rsg = RecoverySQLGenerator.getInstance();
		Vector ret = new Vector();
		Vector beforeSqls;
		String oneSql;
		String flashbackSQLS = null;
		String archiveLogSQLS = null; 	
		boolean sysArchSQLIsArchive = false;
		boolean flashbackOn = false;

		// Step 1,  get pre operation analysis
	   	beforeSqls = rsg.getArchiveSQLs(this);
		// Only the third element of the archive statement list is taken as the archive log mode
		// statement, and only when at least four statements are present. With fewer, no archive
		// log mode statement is scheduled here.
		if ( beforeSqls != null && beforeSqls.size() >=4)
		{
 		   	archiveLogSQLS = (String) beforeSqls.elementAt(2);
		    // Any statement that does not contain NOARCHIVELOG is treated as switching archive
		    // logging on, which decides whether it goes before or after the flashback statement.
		    sysArchSQLIsArchive = archiveLogSQLS.indexOf("NOARCHIVELOG")<0;
		}
		// Step 2,  analyze opeartions on flashback 
		flashbackSQLS = rsg.getFlashbackSQL(this);
		if ( flashbackSQLS != null)
		{
		   	// The flashback target state is read only when a flashback statement exists. Otherwise
		   	// flashbackOn stays false and neither flashback branch below fires.
		   	flashbackOn = curAtt.flashbackOn; 
		}

		// Step 3) place the operations on flashback in a smart way
		if (flashbackSQLS!=null && !flashbackOn)
		{
			// op: set flasback off first
			ret.addElement(flashbackSQLS);
		}
		if (archiveLogSQLS !=null && sysArchSQLIsArchive)
		{
			// op: set archive log mode first
		   	ret.addElement(archiveLogSQLS);
		}
		if (flashbackSQLS!=null && flashbackOn)
		{
			// op: set flasback on
		   	ret.addElement(flashbackSQLS);
		}
		if (archiveLogSQLS !=null && !sysArchSQLIsArchive)
		{
			// op: set no archive log mode
		   	ret.addElement(archiveLogSQLS);
		}

		return ret;
	}

	// database_role can be PRIMARY, PHYSICAL STANDBY or LOGICAL STANDBY
	// open_mode can be OPEN or MOUNTED, i.e. a PRIMARY could be just mounted but not opened.
	protected void initDatabaseStatus()
	{
		EMConnection conn = getEMConnection();
		String dbRole;
		PreparedStatement ps = null;
	    ResultSet rs = null; 

		try
		{
			ps = conn.prepareStatement ("SELECT database_role, open_mode FROM v$database");
			rs = ps.executeQuery();
			if (rs.next())
			{
				dbRole = rs.getString(1);
				if ("PHYSICAL STANDBY".equals(dbRole))
					this.dbRole = Recovery.DATABASE_PHYSICAL_PRIMARY;
				else if ("LOGICAL STANDBY".equals(dbRole))
					this.dbRole = Recovery.DATABASE_LOGICAL_PRIMARY;
				else
					this.dbRole = Recovery.DATABASE_ROLE_PRIMARY;

				openMode = rs.getString(2);
			}
		}catch (SQLException e)
		{
		}
		finally
		{
			JDBCUtil.close(ps,rs);
		}

	    try
	    {
			String dgbrokerStart = queryParameter("dg_broker_start");
			// dgBrokerStart becomes TRUE only for a case-insensitive TRUE value. A failed query
			// leaves it null, which causes a retry on the next check.
			dgBrokerStart = new Boolean("TRUE".equalsIgnoreCase(dgbrokerStart)); 
	    }catch(AdminObjectException e)
	    {
	    	;
	    }
    }

	/**
	 * Role constants above 0 are the standby kinds.
	 */
	public boolean isStandBy()
	{
		if (dbRole == -1)
			initDatabaseStatus();
		return (dbRole > DATABASE_ROLE_PRIMARY); // 0 is primary. >0 is standby (physical or logical)
	}

	public boolean isPhysicalStandBy()
	{
		if (dbRole == -1)
			initDatabaseStatus();
		return (dbRole == DATABASE_PHYSICAL_PRIMARY); 
	}

	public boolean isLogicalStandBy()
	{
		if (dbRole == -1)
			initDatabaseStatus();
		return (dbRole == DATABASE_LOGICAL_PRIMARY); 
	}

	/**
	 * Mount-state statements run only when the database is MOUNTED and is not a standby.
	 */
	public boolean isMountStateSqlExecutable()
	{
		return (isMountExclusive()) && !isStandBy();
	}

	public boolean isMountExclusive()
	{
		return isMount();
	}

	public boolean isMount()
	{
		if (openMode == null)
			initDatabaseStatus();
		return "MOUNTED".equals(openMode);
	}

	/**
	 * Triggers the status query whenever openMode is still null, including after a failed query.
	 */
	public String getOpenMode()
	{
		if (openMode == null)
			initDatabaseStatus();
		return openMode;
	}

	public boolean isDgBrokerEnabled()
	{
		if(dgBrokerStart == null)
			initDatabaseStatus();
		return (dgBrokerStart != null && dgBrokerStart.booleanValue()); 
	}

	/**
	 * The mode counts as changed exactly when the generator produces a flashback statement.
	 */
	public boolean isFlashbackModeChanged()
	{
		RecoverySQLGenerator rsg = RecoverySQLGenerator.getInstance();
		String flashbackSQLS = rsg.getFlashbackSQL(this);
		if (flashbackSQLS!=null)
			return true;
		return false;
	}
}
