package oracle.sysman.emo.rac.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.TargetCredRecord;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.InstanceProperty;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class UpdateRacTargets implements CommandExecutor
{
	private static final Category s_log = Category.getInstance("em.jobs");

	// Exit status values
	public static final int TARGET_NOT_EXIST      = 15;

	public static final String HOST_PROPERTY = "MachineName";
	public static final String PORT_PROPERTY = "Port";
	public static final String SID_PROPERTY = "SID";

	// Association type
	public static final String CLUSTER_MEMBER = "cluster_member";

	private static final int NO_DATA_FOUND = 1403;

	// Runtime parameter name keys
	private static final String TARGETNAME_PARAM = "targetName";
	private static final String TARGETTYPE_PARAM = "targetType";
	private static final String UPDATEINSTANCE_PARAM = "updateInstance";
	private static final String PROPERTYNAMES_PARAM = "propertyNames";
	private static final String PROPERTYVALUES_PARAM = "propertyValues";
	private static final String INSTANCE_PROPERTY = "INSTANCE";

	// Runtime parameter values
	private String m_targetName = null;
	private String m_targetType = null;
	private String[] m_propertyNames =null;
	private String[] m_propertyValues =null;
	private int m_updateInstance = 0;

	// Queries
	private static final String getTargetGuid =
			"SELECT target_guid " +
			"FROM mgmt_targets " +
			"WHERE target_name = ? " +
			"AND target_type = ?";

	private static final String getEmdUrl =
			"SELECT emd_url " +
			"FROM mgmt_targets " +
			"WHERE target_guid = HEXTORAW(?)";

	private static final String getProperties =
			"SELECT p.property_name, p.property_value FROM mgmt_target_properties p, mgmt_targets t, mgmt_target_prop_defs d " +
			" WHERE p.target_guid=t.target_guid AND " +
			" t.target_type=d.target_type AND p.property_name=d.property_name AND " +
			" t.target_name = ? AND t.target_type= ? AND d.type_meta_ver = ? AND " +
			" p.property_type='INSTANCE'";

	private static final String getRacTargetInfo =
			"SELECT composite_target_name, composite_target_type, composite_target_guid " +
			"  FROM mgmt_target_memberships " +
			" WHERE member_target_guid = HEXTORAW(?) and composite_target_type='rac_database'";

  /**
   * Saves the instance target (if requested) and the cluster database target
   * it belongs to on the agent, using the repository properties, the runtime
   * property overrides and the monitoring credentials.
   *
   * Parameters:
   * conn - connection to the repository database
   * client - emdClient
   * instanceName - name of the instance
   * instanceType- type of instance
   * clusterName
   * clusterType
   */
    public void updateProperties(Connection conn, EMDClient client, String instanceName,
      String instanceType, String clusterName, String clusterType)
    	throws SQLException, CommException, OperationException, NoSuchTargetException
    {
            // The instance target and the cluster database target are both fetched from the agent
            // first, so a target the agent does not know fails with NoSuchTargetException before
            // anything is saved for that target.
            if (s_log.isInfoEnabled()) {
              s_log.info("UpdateRacTargets: IN updateProperties");
            }
            if (s_log.isInfoEnabled()) {
              s_log.info("UpdateRacTargets: Getting target instance with name "+instanceName+":"+instanceType+" on emd "+client.getEMDUrl());
            }

            PreparedStatement cStmt = null;
            ResultSet rset = null;
            CredentialManager cManager = CredentialManager.getInstance();
            // host, port and sid for the instance
            String host = "";
            String port = "";
            String sid =  "";

            // Get the metadata version
            String clusterVersion = RacTargetUtil.getDBMetadataVersion( (EMConnection)conn,
                                                                        clusterName,
                                                                        clusterType);
            // Get the metadata version
            String instanceVersion = RacTargetUtil.getDBMetadataVersion( (EMConnection)conn,
                                                                        instanceName,
                                                                        instanceType);

            // Get the instance target from the agent
            TargetInstance tgt = client.getTarget(instanceType, instanceName);

            TargetProperties tgtProps = new TargetProperties();

            //get all the properties for the instance
          try {


            // Only the INSTANCE-type properties defined for this metadata version are read. A
            // property with no definition for that version is not copied.
            cStmt = conn.prepareStatement( getProperties );
            cStmt.setString(1, instanceName);
            cStmt.setString(2, instanceType);
            cStmt.setString(3, instanceVersion);
            rset = cStmt.executeQuery();

            //set the properties on the target object
            while ( rset.next() )
            {
                String propName = rset.getString(1);
                String propValue = rset.getString(2);

                // Cache the properties to set on the cluster target also
                if(VersionUtil.compareVersion(clusterVersion, "4.0") < 0) {
                    // Host, port and SID are cached only when the cluster metadata version is
                    // below 4.0; in that case the cluster target carries these instance values,
                    // because the second property pass overwrites the cluster's own values with
                    // them.
                    if(propName.equals(HOST_PROPERTY)) {
                                host = propValue;
                    }
                    else if(propName.equals(PORT_PROPERTY)) {
                            port = propValue;
                    }
                     else if(propName.equals(SID_PROPERTY)) {
                            sid = propValue;
                    }
                }// END IF
                // Update property with runtime parameter if required
                String propValueTmp = getPropertyValue(propName, propValue);

                // Secure log
                if (propValueTmp != null)
                {
                  if (s_log.isInfoEnabled())
                    s_log.info("UpdateRacTargets: adding property ("+propName+", ********)");
                    TargetProperty prop = new TargetProperty(propName, propValueTmp, INSTANCE_PROPERTY);
                    prop.setDynamic(false);
                    tgtProps.setProperty(prop);
                }
            }

          } finally
          {
                if ( rset != null )
                {
                    JDBCUtil.close( rset );
                }

                if ( cStmt != null )
                {
                    JDBCUtil.close( cStmt );
                }
          }

            // Add the credential columns
            if (m_updateInstance != 0)
            {
					TargetCredRecord tcr = cManager.getTargetCredentials(
							conn,
							instanceName,
							instanceType,
							"DBCredsMonitoring",
							null);
					for(int i=0; i< tcr.m_values.length; i++) {
						String propName = tcr.m_values[i].m_credentialSetColumn;
						// Update property with runtime parameter if required
						String propValueTmp = getPropertyValue(propName, tcr.m_values[i].m_credentialValue);
						if(propValueTmp != null) {
							TargetProperty prop = new TargetProperty(propName, propValueTmp, INSTANCE_PROPERTY);
							prop.setDynamic(false);
							// Indicate if password property is to be encrypted
							if (propName.equals("password"))
								prop.setEncrypted(true);
							tgtProps.setProperty(prop);
						} // End of if(propValueTmp != null)
					} // End of for(int i=0; i< tcr.m_values.length; i++)

					tgt.setProperties(tgtProps);

				   //remove all old memberships
				   if(tgt.getMemberships() != null && tgt.getMemberships().size() != 0) {
					  tgt.getMemberships().removeAllElements();
				   } // End of if(memberships != null && memberships.size() != 0)

				   // Add the database to the cluster target association
				   CompositeTarget compTgt = new CompositeTarget(clusterType, clusterName, CLUSTER_MEMBER);
				   tgt.addMembership(compTgt);

				   if (s_log.isInfoEnabled())
					 s_log.info("UpdateRacTargets: Saving cluster database instance "+instanceName+" to emd");
            	    // The instance is saved before the cluster is read. A failure while updating
            	    // the cluster therefore leaves the instance already saved.
            	    client.saveTarget(tgt, true);
            	} // END if (m_updateInstance != 0)


            // Get the cluster target from the agent
            TargetInstance clusterTgt = client.getTarget(clusterType, clusterName);

            //Get the properties for the Cluster Target
            TargetProperties clusterTgtProps = new TargetProperties();

     try
     {
            // The statement and result set from the instance pass are reused here. They were
            // already closed in the finally block above, and each is reassigned before use.
            cStmt = conn.prepareStatement( getProperties );
            cStmt.setString(1, clusterName);
            cStmt.setString(2, clusterType);
            cStmt.setString(3, clusterVersion);
            rset = cStmt.executeQuery();

            //set the properties on the target object
            while ( rset.next() )
            {
                String propName = rset.getString(1);
                String propValue = rset.getString(2);
                String globalPropValue;

                // For cluster metadata below 4.0, the cluster's MachineName, Port and SID come
                // from the instance read above, not from the cluster's repository rows. If the
                // instance had no such row, the cached value is the empty string, and that empty
                // string is what the cluster gets.
                if (VersionUtil.compareVersion(clusterVersion, "4.0") < 0)
                {
                    if (propName.equals(HOST_PROPERTY))
                        globalPropValue = host;
                    else
                        if (propName.equals(PORT_PROPERTY))
                            globalPropValue = port;
                        else
                            if (propName.equals(SID_PROPERTY))
                                globalPropValue = sid;
                            else
                                globalPropValue = propValue;
                }
                else
                    globalPropValue = propValue;

                // Update property with runtime parameter if required
                String propValueTmp = getPropertyValue(propName, globalPropValue);

                if (propValueTmp != null)
                {
                    // Secure log
                    if (s_log.isInfoEnabled())
                        s_log.info("UpdateRacTargets: adding property ("+propName+", ********)");
                    TargetProperty prop = new TargetProperty(propName, propValueTmp, INSTANCE_PROPERTY);
                    prop.setDynamic(false);
                    clusterTgtProps.setProperty(prop);
                }
            }
      } finally
      {
                if ( rset != null )
                {
                    JDBCUtil.close( rset );
                }

                if ( cStmt != null )
                {
                    JDBCUtil.close( cStmt );
                }
      }
			// Add the credential columns
			if (VersionUtil.compareVersion(clusterVersion, "4.0") < 0) {
				TargetCredRecord tcr = cManager.getTargetCredentials(
					conn,
					clusterName,
					clusterType,
					"DBCredsMonitoring",
					null);
				for(int i=0; i< tcr.m_values.length; i++) {
					String propName = tcr.m_values[i].m_credentialSetColumn;
					// Update property with runtime parameter if required
					String propValueTmp = getPropertyValue(propName, tcr.m_values[i].m_credentialValue);
					if (propValueTmp != null)
					{
						TargetProperty prop = new TargetProperty(propName, propValueTmp, INSTANCE_PROPERTY);
						// Indicate if password property is to be encrypted
						if (propName.equals("password"))
							prop.setEncrypted(true);
						prop.setDynamic(false);
						clusterTgtProps.setProperty(prop);
					} // END IF
				} // END FOR
			} // END IF
			else {
				// Remove all old database memberships
					if(clusterTgt.getAssocTargetInstances() != null && clusterTgt.getAssocTargetInstances().size() != 0) {
						clusterTgt.getAssocTargetInstances().removeAllElements();
					}

				// Add the database to the cluster association
				AssocTargetInstance ati = new AssocTargetInstance("rac_instance", instanceName, instanceType);
				   clusterTgt.addAssocTargetInstance(ati);
			} // END IF

            clusterTgt.setProperties(clusterTgtProps);

    
            if (s_log.isInfoEnabled()) {
              s_log.info("UpdateRacTargets: Saving cluster database "+clusterName+" to emd");
            }
            client.saveTarget(clusterTgt, true);
    }//end updateProperties

	/**
	 * Obtain the target guid for the given target name/type
	 * @param targetName
	 * @param targetType
	 * @return
	 * @throws SQLException
	 */
	private String getTargetGuid(Connection conn, String targetName, String targetType) throws SQLException
	{
		String targetGuid = null;
		PreparedStatement cStmt = null;
		ResultSet rset = null;

		try
		{
			cStmt = conn.prepareStatement( getTargetGuid );
			cStmt.setString(1, targetName);
			cStmt.setString(2, targetType);
			rset = cStmt.executeQuery();

			// Target has been found
			if ( rset.next() )
			{
				targetGuid = rset.getString( rset.findColumn("target_guid"));
			}
		}
		finally
		{
			JDBCUtil.close( rset );
			JDBCUtil.close( cStmt );
		}

		return targetGuid;
	} // end getTargetGuid

	/**
	 * Obtain RAC target name and type from the guid for the given target
	 * @param conn
	 * @param targetGuid
	 * @return
	 * @throws SQLException
	 */
	private String[] getRacTargetInfo(Connection conn, String targetGuid) throws SQLException
	{
		String racTargetInfo[] = null;
		PreparedStatement cStmt = null;
		ResultSet rset = null;

		try
		{
			// The GUID is given as a hex string and converted with HEXTORAW in the query.
			cStmt = conn.prepareStatement( getRacTargetInfo );
			cStmt.setString(1, targetGuid);
			rset = cStmt.executeQuery();

			// Target has been found
			if ( rset.next() )
			{
				racTargetInfo = new String[3];
				racTargetInfo[0] = rset.getString( rset.findColumn("composite_target_name"));
				racTargetInfo[1] = rset.getString( rset.findColumn("composite_target_type"));
				racTargetInfo[2] = rset.getString( rset.findColumn("composite_target_guid"));
			}
		}
		finally
		{
			JDBCUtil.close( rset );
			JDBCUtil.close( cStmt );
		}

		return racTargetInfo;
	} // end getRacTargetInfo

       /**
	* Obtain the emd url for the target given the target guid
	* @param conn
	* @param targetGuid
	* @return
	* @throws SQLException
	*/
	private String getEmdUrl(Connection conn, String targetGuid) throws SQLException
	{
		String emdUrl = null;
		PreparedStatement cStmt = null;
		ResultSet rset = null;

		try
		{
			cStmt = conn.prepareStatement( getEmdUrl );
			cStmt.setString(1, targetGuid);
			rset = cStmt.executeQuery();

			// Target has been found
			if ( rset.next() )
			{
				emdUrl = rset.getString( rset.findColumn("emd_url"));
			}
		}
		finally
		{
			JDBCUtil.close( rset );
			JDBCUtil.close( cStmt );
		}

	    return emdUrl;
	} // end getEmdUrl

    /**
     * Resolves the target's GUID, its enclosing rac_database and its agent URL, then updates the
     * targets on that agent. Returns null on success, or a message naming the first lookup that
     * found nothing.
     */
    private String UpdateRacTargets(Connection conn)
      throws SQLException, CommException, OperationException, NoSuchTargetException,
             SAXException, SetCollectionException
	{

		String exitMsg = null;
		if (s_log.isInfoEnabled())
			s_log.info("UpdateRacTargets: IN UpdateRacTargets");

		// Get target target guid
		String targetGuid = getTargetGuid(conn, m_targetName, m_targetType);
		if( targetGuid == null )
		{
			if (s_log.isInfoEnabled())
				s_log.info("UpdateRacTargets: Could not get information about target: "+m_targetName+":"+m_targetType);
			return("The target "+m_targetName+":"+m_targetType+" does not exist");
		}

		// Get information about the rac target to which the given target belongs
		String[] racTargetInfo = getRacTargetInfo(conn, targetGuid);
		if( racTargetInfo == null )
		{
			if (s_log.isInfoEnabled())
				s_log.info("UpdateRacTargets: Could not get information about rac database info for target: "+m_targetName+":"+m_targetType);
			return("The target "+m_targetName+":"+m_targetType+" is not a member of a cluster database.");
		}

        // Get the url for the given target
        String emdUrl = getEmdUrl(conn, targetGuid);
        if( emdUrl == null)
        {
			if (s_log.isInfoEnabled())
				s_log.info("UpdateRacTargets: Could not get URL for target: "+m_targetName);
			return("The URL of target "+m_targetType+" does not exist");
        }

        // Get the EMD
        EMDClient emdClient = EMDClient.createRemoteEMDClient(emdUrl);
		Statement stmt = null;
		ResultSet rs = null;

        try
        {
          // Perform updateProperties
          updateProperties( conn, emdClient,  m_targetName,
                            m_targetType, racTargetInfo[0], racTargetInfo[1]);
      }

      catch (SQLException sqle)
      {
            throw(sqle);
      }

      catch (CommException ce)
      {
	  		throw(ce);
      }

      catch (OperationException oe)
      {
	  		throw(oe);
      }

      catch (NoSuchTargetException nste)
      {
            throw(nste);
      }

      finally
      {
            // Close the resource
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
      }

		if (s_log.isInfoEnabled())
			s_log.info("UpdateRacTargets: OUT UpdateRacTargets");

      return(exitMsg);
	}

	/**
	 * This function is used to handle runtime parameters.
	 */
	private int validateRuntimeParameters(HashMap runtimeParamMap, String[] errMsg)
	{
		// target name key argument
		if( (m_targetName = CommandHelper.getStringParam(runtimeParamMap, TARGETNAME_PARAM, errMsg)) == null)
			return 1;
		// target type key argument
		if( (m_targetType = CommandHelper.getStringParam(runtimeParamMap, TARGETTYPE_PARAM, errMsg)) == null)
			return 1;
		// propertyNames key argument
		if( (m_propertyNames = (String[])runtimeParamMap.get(PROPERTYNAMES_PARAM)) == null)
			return 1;
		// propertyValues key argument
		if( (m_propertyValues = (String[])runtimeParamMap.get(PROPERTYVALUES_PARAM)) == null)
			return 1;
		// update instance
		m_updateInstance =  CommandHelper.getIntParam(runtimeParamMap, UPDATEINSTANCE_PARAM, 0);
		return 0;
	} // end validateRuntimeParameters

	/**
	 * This entry point function is invoked to service a single request.
	 * @return Returns the status of the command execution. The return value is an array of two elements. The first
	 *				element corresponds to the exit status , the second element is the exit value
	 */
	public int[] executeCommand(String commandName, HashMap runtimeParamMap, CommandManager mgr)
	{
      if (s_log.isInfoEnabled())
        s_log.info("UpdateRacTargets: IN executeCommand");

		// Validate and retrieve the runtime parameters
		String errMsg[] = new String[1];
		int err = validateRuntimeParameters(runtimeParamMap, errMsg);
		// Parameter failures report status 3 with the validation code, before any repository
		// connection is opened.
		if(err > 0) {
			CommandHelper.writeOutput(mgr, errMsg[0]);
			if (s_log.isInfoEnabled())
			  s_log.info("UpdateRacTargets: Aborting, insufficient params");
			return(new int[] {3, err});
		}

		if (s_log.isInfoEnabled())
		  s_log.info("UpdateRacTargets: validated parameters");

		Connection repConn = null;
		String retMsg = null;

		try {
			repConn = mgr.getConnection(); // Get the database connection

			//perform UpdateRacTargets operation on the target
			retMsg = UpdateRacTargets(repConn);

			// Check return status
			if(retMsg != null)
			{
				// Close the connection
				JDBCUtil.close(repConn);
				repConn = null;

				CommandHelper.writeOutput(mgr, retMsg);
				return(new int[]{5, TARGET_NOT_EXIST});
			}
			if (s_log.isInfoEnabled())
              s_log.info("UpdateRacTargets: successful");
			return (new int[] {5, 0});
		}

	//    Checkstyle: MagicNumber off
        catch(SQLException sqle) {
			if (s_log.isInfoEnabled())
              s_log.info("UpdateRacTargets:",sqle);

				// Close the connection
				JDBCUtil.close(repConn);
				// The connection is set to null after closing so that the finally block does not
				// close it a second time.
				repConn = null;

            CommandHelper.writeOutput(mgr, sqle.getMessage());
            // Each failure kind is mapped to a fixed status pair in the form {status, exit value},
            // which callers may depend on.
            return(new int[]{3,
                               7});
        }

        catch(CommException ce) {
			if (s_log.isInfoEnabled())
              s_log.info("UpdateRacTargets:",ce);

				// Close the connection
				JDBCUtil.close(repConn);
				repConn = null;
            CommandHelper.writeOutput(mgr, ce.getMessage());
            return(new int[]{4,
                               5});
        }

        catch(NoSuchTargetException nste) {
			if (s_log.isInfoEnabled())
              s_log.info("UpdateRacTargets:",nste);
			// Close the connection
			JDBCUtil.close(repConn);
			repConn = null;
            CommandHelper.writeOutput(mgr, nste.getErrMsg());
            return(new int[]{5,
                               TARGET_NOT_EXIST});
        }

        catch(OperationException oe) {
			if (s_log.isInfoEnabled())
              s_log.info("UpdateRacTargets:",oe);

		   // Close the connection
		   JDBCUtil.close(repConn);
		   repConn = null;
           CommandHelper.writeOutput(mgr, oe.getErrMsg());
		   return(new int[]{5,
                              5});
        }

        catch(SAXException saxe) {
			if (s_log.isInfoEnabled())
              s_log.info("UpdateRacTargets:",saxe);
			// Close the connection
			JDBCUtil.close(repConn);
			repConn = null;
            CommandHelper.writeOutput(mgr, saxe.getMessage());
            return(new int[]{5,
                               5});
        }

        catch(SetCollectionException sce) {
			if (s_log.isInfoEnabled())
              s_log.info("UpdateRacTargets:",sce);
			// Close the connection
			JDBCUtil.close(repConn);
			repConn = null;
            CommandHelper.writeOutput(mgr, sce.getMessage());
            return(new int[]{5,
                               5});
        }
	//    Checkstyle: MagicNumber on

		finally {
			if (repConn != null) {
				JDBCUtil.close(repConn);
			}
		}
	}	// end executeCommand

	/**
	 * Check if propName exists in the Vector of properties.
	 */
	private boolean updateProp(Vector props, String propName)
	{
		boolean status = false;
		for(int i=0; i<props.size(); i++ ) {
			InstanceProperty instProp = (InstanceProperty)props.elementAt(i);
			if(instProp.getName().equalsIgnoreCase(propName)) {
				status = true;
				break;
			}
		}
		return status;
	}

	/**
	 * Returns the appropiate property value taking into consideration the runtime values
	 */
	private String getPropertyValue(String propName, String propValue)
	{
		String propValueToReturn = null;

		// Validate runtime property arrays
		if( (m_propertyNames != null) && (m_propertyValues != null) && (m_propertyNames.length == m_propertyValues.length) )
		{
			// Lookup the property name
			for (int i=0; i<m_propertyNames.length; i++)
			{
				if (m_propertyNames[i].equalsIgnoreCase(propName))
				{
					propValueToReturn = m_propertyValues[i];
					break;
				}
			}
		}

		// Respond using database value
		if (propValueToReturn == null)
			propValueToReturn = propValue;

		return propValueToReturn;
	} // END METHOD
} // end class
