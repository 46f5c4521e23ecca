package oracle.sysman.emo.adm.storage.tablespace;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.emSDK.creds.DBComboCredsBean;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/** Allows a user to move a tablespace occupant to a different tablespace.
 */
public class TSOccupantMoveBean
{
    private ScheduleBean        m_scheduleBean;
    private OneTSOccupantAttributes m_attributes;
    private String              m_sourceTablespace  = "";
    private String              m_destinationTablespace = "";
    private String              m_jobName           = "";
    private String              m_jobDescription    = "";
    private String              m_targetName        = "";
    private String              m_targetType        = "";
    String[]                    m_jobId             = null;
    private DBComboCredsBean    m_dbComboCredsBean  = null;
    boolean                     m_bSchedulePageInitialized  = false;
    String                      m_generatedJobName  = "";

    public TSOccupantMoveBean()
    {
        m_attributes = new OneTSOccupantAttributes();
        m_scheduleBean = new ScheduleBean();
    }

    public TSOccupantMoveBean( OneTSOccupantAttributes attributes )
    {
        // The attributes are cloned, so later changes to the caller's object do not affect this
        // bean.
        m_attributes = (OneTSOccupantAttributes)attributes.clone();
        m_scheduleBean = new ScheduleBean();
    }

    public void setAttributes(OneTSOccupantAttributes attributes)
    {
        m_attributes = (OneTSOccupantAttributes)attributes.clone();
    }
    
    public void setTargetName( String targetName )
    {
        m_targetName = targetName;
    }
    
    public void setTargetType( String targetType )
    {
        m_targetType = targetType;
    }
    
    public String getOccupantName()
    {
        return m_attributes.m_occupantName;
    }

    public String getOccupantDescription()
    {
        return m_attributes.m_occupantDesc;
    }
    
    public String getOccupantSchema()
    {
        return m_attributes.m_schemaName;
    }

    public boolean getIsMovable()
    {
        // An occupant counts as movable only when it has a move procedure, and that procedure is
        // what submitJob runs.
        return (m_attributes.m_moveProcedure != null );
    }

    public String getSourceTablespace()
    {
        return m_sourceTablespace;
    }

    public void setSourceTablespace( String sourceTablespace )
    {
        m_sourceTablespace = sourceTablespace;
    }

    public String getDestinationTablespace()
    {
        // The name is stored in SQL form by the setter and converted back for display here, so the
        // getter and setter are not exact inverses.
        return BeanUtils.prepForDisplay( m_destinationTablespace );
    }

    public void setDestinationTablespace( String destinationTablespace )
    {
        m_destinationTablespace = BeanUtils.prepForSQL( destinationTablespace );
    }

    public double getSpaceUsed()
    {
        return m_attributes.m_spaceUsageMB;
    }

    public String getJobName()
    {
        return BeanUtils.prepForDisplay( m_jobName );
    }

    public void setJobName( String jobName )
    {
        m_jobName = BeanUtils.prepForSQL( jobName );
    }

    public String getJobDescription()
    {
        return m_jobDescription;
    }

    public void setJobDescription( String jobDescription )
    { 
        m_jobDescription = jobDescription;
    }

    public ScheduleBean getJobScheduleBean()
    {
        return m_scheduleBean;
    }

    /** Init/retrieve the Db user/password combo creds bean for this tablespace bean.
     *
     * @param pageInfo the page info object that gives access to the http session.
     */
    public DBComboCredsBean getDBComboCredsBean( PageInfo pageInfo )
    {
        // The bean is created once and kept, so later calls ignore the pageInfo, target name and
        // target type passed in. The role choice is disabled and the credential set is fixed to
        // SYSDBA, which matches the as SYSDBA role suffix used by submitJob.
        if ( m_dbComboCredsBean == null )
        {
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle bundle = NLSUtil.getBundle(
                    (tablespaceMsgClass==null ? (tablespaceMsgClass=classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) : tablespaceMsgClass).getName(), 
                    request );

            //instantiate a DBComboCredsBean
            m_dbComboCredsBean = new DBComboCredsBean(pageInfo, m_targetName, m_targetType);
            m_dbComboCredsBean.setDefaultCredSet("DBCredsSYSDBA");
            m_dbComboCredsBean.setUserName("");
            m_dbComboCredsBean.setSecretPassword("");
            m_dbComboCredsBean.setCredSet("DBCredsSYSDBA");
            m_dbComboCredsBean.loadCreds(pageInfo);
            m_dbComboCredsBean.setRoleDisabled(true);
            m_dbComboCredsBean.setConnectMsg(bundle.getString("DB_CREDENTIALS_INSTRUCTION"));
        }
        return m_dbComboCredsBean;
    }

    public String getHostUserName()
    {
        return m_dbComboCredsBean.getHostUserName();
    }

    public String getHostPassword()
    {
        return m_dbComboCredsBean.getHostPassword();
    }
    
    public String getDbUserName()
    {
        return m_dbComboCredsBean.getUserName();
    }

    public String getDbPassword()
    {
        return m_dbComboCredsBean.getPassword();
    }

    /** Validate the bean on the destination tablespace page
    * @param errors the errors hashtable
    * @param pageInfo the page info object that gives access to the http request objects.
    * @param uids the list of tablespaces that can be moved to from this one.
    * @param conn the EMConnection object.
    */
    public void validateDestinationPage(Hashtable errors, PageInfo pageInfo, TSSelectTbspcUIDS uids, EMConnection conn )
    {
            
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle bundle = NLSUtil.getBundle(
                    (tablespaceMsgClass==null ? (tablespaceMsgClass=classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) : tablespaceMsgClass).getName(), 
                    request );
            
            // Guard against a null errors hashtable.
            if ( errors == null )
                errors = new Hashtable();
        
            // Verify that the destinatin tablespace is not null and does not equal the source tablespace
            if ( m_destinationTablespace == null || m_destinationTablespace.trim().equals( "" ) )
            {
                errors.put( "destinationTablespace",  bundle.getString("ERROR_DEST_TABLESPACE_NONE") );
                return;
            }
            // The comparison ignores case, so a destination differing from the source only in case
            // is still refused.
            if ( m_destinationTablespace.equalsIgnoreCase( m_sourceTablespace ) )
            {
                errors.put( "destinationTablespace", new MessageFormat(bundle.getString("ERROR_DEST_TABLESPACE_SAME")).format(new Object[] {m_sourceTablespace}) );
                return;
            }
    
            // Make sure the destination tablespace is not system
            if ( m_destinationTablespace.equalsIgnoreCase( "system" )  )
            {
                errors.put( "destinationTablespace", bundle.getString("ERROR_DEST_TABLESPACE_SYSTEM") );
                return;
            }
    
            // Verify that the destination tablespace exists in the tablespace list
            boolean bDestinationExists = false;
            boolean bHasError = false;
            // With no tablespace list, none of the existence, space or quota checks run and no
            // error is added.
            if ( uids != null )
            {
                for ( int intRow=0; intRow<uids.getRowCount(); intRow++)
                {
                    // Verify the name of the destination tablespace against this row
                    String  elem = ( (String)( uids.getDataAt( intRow, 0 ) ) );
                    if ( m_destinationTablespace.equalsIgnoreCase( elem ) )
                    {
                        // Was found, examine the parameters
                        bDestinationExists  = true;
                        // Column 1 holds the tablespace contents type; temporary and undo
                        // tablespaces are rejected before the space check.
                        boolean bIsTemp     = (((String)(uids.getDataAt(intRow, 1))).equals("TEMPORARY"));
                        boolean bIsUndo     = (((String)(uids.getDataAt(intRow, 1))).equals("UNDO"));
                        String status       = (String)uids.getDataAt( intRow, 3);
                        String totalSpaceMB = (String)uids.getDataAt( intRow, 4);
                        String totalFreeMB  = (String)uids.getDataAt( intRow, 5);

                        // make sure the tablespace is not temporary
                        if ( bIsTemp )
                        {
                            errors.put( "destinationTablespace", bundle.getString("ERROR_DEST_TABLESPACE_TEMP") );
                            break;
                        }
                
                        // make sure the tablespace is not undo
                        if ( bIsUndo )
                        {
                            errors.put( "destinationTablespace", bundle.getString("ERROR_DEST_TABLESPACE_UNDO") );
                            break;
                        }
                
                        // only check the remaining space when the status column is "NO"
                        if ( status.equals( 
                            ResourceBundle.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request.getLocale() ).getString("NO")) )
                        {  
                            // do we have enough space?
                            float fTotalSpace = ((new Float( totalSpaceMB ).floatValue()) - (new Float( totalFreeMB ).floatValue()));
                            java.math.BigDecimal  totalSpace = new BigDecimal( fTotalSpace );
                            java.math.BigDecimal  spaceUsed = new BigDecimal( this.getSpaceUsed() );
                            if ( fTotalSpace < this.getSpaceUsed() )
                            {
                                errors.put( "destinationTablespace", new MessageFormat(bundle.getString("ERROR_DEST_TABLESPACE_SPACE")).format(new Object[] {m_destinationTablespace,getOccupantDescription(), m_destinationTablespace,totalSpace.setScale(2, BigDecimal.ROUND_HALF_UP), getOccupantDescription(), spaceUsed.setScale(2, BigDecimal.ROUND_HALF_UP)}) );
                                bHasError = true;
                                break;
                            }
                        }
                    
                        // The matching row has been handled, so no later row is examined.
                        break;
                    }
                }
            
                if ( !bDestinationExists )
                {
                    errors.put( "destinationTablespace",  new MessageFormat(bundle.getString("ERROR_DEST_TABLESPACE_INVALID")).format(new Object[] {m_destinationTablespace}));
                    bHasError = true;
                }

                // The quota query runs only when the destination was found and passed the space
                // check, so at most one error is recorded for the destination field.
                if ( !bHasError )
                {
                    // Verify that the user has enough quota on the destination tablespace.  The result will be
                    // -1 to indicate that the user has unlimited quota and there is nothing else to check.
                    float quota = getQuotaRemainingMB( m_destinationTablespace, getOccupantSchema(), conn );
                    // The -1 sentinel must be tested first, since -1 is always less than any
                    // non-negative space used and would otherwise be reported as too little quota.
                    if ( quota != -1 && quota < getSpaceUsed() )
                    {
                        java.math.BigDecimal  spaceUsed = new BigDecimal( this.getSpaceUsed() );
                        java.math.BigDecimal  quotaSQL;
                        quotaSQL = new BigDecimal( quota );
                        errors.put( "destinationTablespace", new MessageFormat(bundle.getString("ERROR_DEST_TABLESPACE_QUOTA")).format(new Object[] {getOccupantSchema(),m_destinationTablespace, getOccupantDescription(), getOccupantSchema(), quotaSQL.setScale(2, BigDecimal.ROUND_HALF_UP), getOccupantDescription(), spaceUsed.setScale(2, BigDecimal.ROUND_HALF_UP)}) ); 
                    }
                }
            }               
    }

    // This private method returns the amount of quota left, in megabytes, that a user has on a particular tablespace.  
    // If it is unlimited quota it returns -1.  If there is no quota on the tablespace it returns 0.
    private float getQuotaRemainingMB( String tablespace, String schema, EMConnection conn )
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        // Stays 0 when neither query finds a row or when a SQLException is swallowed below, which
        // callers read as no quota at all.
        float quota = 0;

        // Check to see if the user has the "resource" role or "unlimited tablespace" privilege.  If he or she does,
        // then we can pretty much free to go with the tablespace we want to move to.
        try
        {
            int numFound = 0;
            // The two counts are joined with UNION, not UNION ALL, so equal counts collapse to one
            // row; the loop below therefore reads one or two rows, and any row above zero marks
            // the schema as having unlimited quota.
            stmt = conn.prepareStatement( "SELECT count(*) from dba_role_privs where grantee = ? and granted_role = 'RESOURCE' UNION SELECT count(*) from sys.dba_sys_privs where grantee = ? and privilege = 'UNLIMITED TABLESPACE'" );
            stmt.setString( 1, schema );
            stmt.setString( 2, schema );
            rs = stmt.executeQuery();
            while ( rs.next() )
            {
                // NOTE that we dont distinguish here.  If the user either has RESOURCE or UNLIMITED TABLESPACE then we
                // assume that the user has unlimited quota, which is perhaps a little shaky.
                numFound = rs.getInt(1);
                if ( numFound > 0 )
                {
                    quota = -1;
                    break;
                }
            }

            // if we did not just find something in the above, then lets check via dba_ts_quotas and see if they are 
            // just regular quotas.  Otherwise we assume hey have no quota.
            if ( quota != -1 )
            {
                stmt = conn.prepareStatement("SELECT bytes, max_bytes from dba_ts_quotas where tablespace_name = ? and username = ?");
                stmt.setString(1, tablespace );
                stmt.setString( 2, schema );
                rs = stmt.executeQuery();
                while( rs.next() )
                {
                    // These byte counts are read with getLong, so values beyond the int range
                    // still fit.
                    long used = rs.getLong(1);
                    long max = rs.getLong(2);
                    // A max_bytes of -1 in dba_ts_quotas means no limit on this tablespace,
                    // reported with the same -1 sentinel as the role or privilege check above.
                    if ( max == -1 )
                    {
                        quota = -1.0f;
                    }
                    else
                    {
                        // Bytes left are converted to megabytes only when positive; zero or a
                        // negative remainder is returned unchanged, so a caller comparing against
                        // getSpaceUsed treats it as too little room. For example, max 10485760 and
                        // used 5242880 give 5242880 bytes, which is 5.0 MB.
                        quota = (max - used);
                        if ( quota > 0 )
                            quota = quota/1024/1024;
                    }
                    // Only the first quota row is used.
                    break;
                }
            }                    
        }
        catch (SQLException sqlE)
        {
        }
        finally
        {
            JDBCUtil.close( stmt, rs );
        }
        return quota;
    }
    
    /** Validate the bean on the schedule page
    * @param errors the errors hashtable
    * @param pageInfo the page info object.
    * @param conn the EMConnection object.
    */
    public void validateSchedulePage(Hashtable errors, PageInfo pageInfo, EMConnection conn, DBMetaConnection dbConn )
    {
        String msg ="";
            
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle(
                (tablespaceMsgClass==null ? (tablespaceMsgClass=classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) : tablespaceMsgClass).getName(), 
                request );

        if ( errors == null )
            errors = new Hashtable();
            
        // Verify job name and that it is unique
        if ( this.getJobName().trim().equals("") )
        {
            errors.put( "jobName", bundle.getString("JOB_NAME_ERROR") );
        }

            
        // Verify credentials and all.
        boolean bSuccess = true;
        // These getters read m_dbComboCredsBean directly, so getDBComboCredsBean must have created
        // it before validation, or a NullPointerException follows.
        if ( (getHostUserName() == null) ||  getHostUserName().equals( "" ) )
        {
            msg = bundle.getString("HOST_USER_NAME_ERROR");
            errors.put("HostUserName", msg);
            getDBComboCredsBean( pageInfo ).setHostUserNameError( msg );
            bSuccess = false;
        }

        if ( (getHostPassword() == null) ||  getHostPassword().equals( "" ) )
        {
            msg = bundle.getString("HOST_PASSWORD_ERROR");
            errors.put("HostPassword", msg);
            getDBComboCredsBean( pageInfo ).setHostPasswordError( msg );
            bSuccess = false;
        }

        if ( (getDbUserName() == null) ||  getDbUserName().equals( "" ) )
        {
            msg = bundle.getString("DB_USER_NAME_ERROR");
            errors.put("DbUserName", msg);
            getDBComboCredsBean( pageInfo ).setUserNameError( msg );
            bSuccess = false;
        }

        if ( ( (getDbPassword() == null) ||  getDbPassword().equals( "" ) ) )
        {
            msg = bundle.getString("DB_PASSWORD_ERROR");
            errors.put("DbPassword", msg);
            getDBComboCredsBean( pageInfo ).setPasswordError( msg );
            bSuccess = false;
        }

        if ( bSuccess )
        {
            ArrayList statusList = 
                DBVerify.verifyCredentials(conn, getHostUserName(), getHostPassword(), m_targetName, 
                                m_targetType, request.getLocale() );
            //Status
            String status       = (String)(statusList.get(0));
            String resultStr    = (String)(statusList.get(1));
            String statusString = (String)(statusList.get(2));
              
            // An empty status string means the host credentials were accepted. A bad password is
            // shown with this page's own message, and any other status text is shown as it is.
            if( statusString.length() != 0 )
            {
                if( statusString.equals( ResourceBundle.getBundle( (dbVerifyMsgClass==null ? (dbVerifyMsgClass=classForName("oracle.sysman.db.rsc.DBVerifyMsg")) : dbVerifyMsgClass).getName(), request.getLocale())
                    .getString("ERR_BADPASSWORD") ))
                {
                    msg = bundle.getString("INCORRECT_PASSWORD_ERROR");
                    errors.put("HostPassword", msg);
                    getDBComboCredsBean( pageInfo ).setHostPasswordError( msg );
                }
                else
                {
                    msg = statusString;   
                    errors.put("HostPassword", msg);
                    getDBComboCredsBean( pageInfo ).setHostPasswordError( msg );
                }    
                bSuccess = false;
            }
        }

        if ( bSuccess )
        {
            try 
            {
                // First check whether the username and password are valid
                DBMetaConnection c = new DBMetaConnection( dbConn.getTargetName(), dbConn.getTargetType() );
                c.setUsername( getDbUserName() );
                c.setPassword( getDbPassword() );
                // The connection is made as SYSDBA, matching the credential set chosen in
                // getDBComboCredsBean.
                c.setRole( "SYSDBA" );

                // Need to obtain the MachineName, Port, & SID properties from the target
                String machine = "";
                String port    = "";
                String sid     = "";
                {
                    PreparedStatement stmt = null;
                    ResultSet rs = null;
    
                    try
                    {
                        stmt = conn.prepareStatement( "select prop.property_name, prop.property_value "+
                                                    "from mgmt_target_properties prop, mgmt_targets tgt "+
                                                    "where  tgt.target_name = ? and tgt.target_type = ? "+
                                          "and  tgt.target_guid = prop.target_guid "+
                                          "and  prop.property_name in ('MachineName','Port','SID') " );
                        stmt.setString( 1, m_targetName );
                        stmt.setString( 2, m_targetType );
                        rs = stmt.executeQuery();

                        while( rs.next() )
                        {
                            String prop = rs.getString(1);
                            if ( prop.equals("MachineName") )
                                machine = rs.getString(2);
                            else if ( prop.equals("Port") )
                                port = rs.getString(2);
                            else if ( prop.equals("SID") )
                                sid = rs.getString(2);
                        }
                    }
                    catch( SQLException e )
                    {
                        // ignore; we'll handle the errors later
                    }
                    finally
                    {
                        // Only the statement and result set are closed, so conn stays usable for
                        // the job name uniqueness check further down this method.
                        JDBCUtil.close(stmt, rs);
                    }
                }
                c.addAddressList( machine, port, sid );
                
                // Only a successful connect matters here. A SQLException, including one from
                // missing MachineName, Port or SID that were left empty above, is reported as a
                // database credentials error.
                c.getDBConnection();
                      
            }
            catch ( SQLException d )
            {
                // Was not able to connect to db, put error in the bean.
                msg = bundle.getString("DB_CREDENTIALS_ERROR");
                errors.put( "DbPassword", msg );
                getDBComboCredsBean( pageInfo ).setPasswordError(msg);
                bSuccess = false;
            }
        }
    
        // at this point, if the credential checks passed, save the creds so the user 
        // only has to do it once
        if ( bSuccess )
        {
            m_dbComboCredsBean.saveCreds( pageInfo );
                
            // Finally, make sure the job name is unique
            try
            {
                // getJobName never returns null here, because m_jobName starts as an empty string
                // and the blank case was already reported at the top of this method.
                if ( getJobName() != null && !getJobName().trim().equals("") && !isJobNameUnique(conn, this.getJobName()) )
                {
                    errors.put("jobName", ResourceBundle.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass=classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request.getLocale() ).getString("JOB_NAME_NOT_UNIQUE_ERROR"));
                }
            } 
            catch( SQLException e )
            {
                // we'll already be handling an sql error on the db connection so don't worry about it too much here
            }
        }
    }
    
    public String getJobSummary()
    {
        return new StringBuffer()
          .append("/console/jobs/results$ctxType=ctxSummary$execId=")
          .append(getExecId())
          .toString();
    }
    
    public String getExecId()
    {
        // An id of the scheduled execution is read from the second element of the array returned
        // by scheduleJob, and an empty string is used when fewer than two elements exist.
        if ( m_jobId == null || m_jobId.length < 2 )
            return "";
        return m_jobId[1];
    }
    
    /** Submits the job to move the tablespace to the destination tablespace.
     */
    public void submitJob( PageInfo pageInfo, EMConnection conn ) throws SQLException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        
        // Autocommit is turned off so the job scheduling can be committed as one unit.
        conn.setAutoCommit( false );
                                 
        String jobName = m_jobName;
        Target[] targets = { new Target( m_targetName, m_targetType ) };
        
        // Create the parameters object.
        Parameter [] params = new Parameter[6];

        // Need to put the destination tablespace into one single quotes in case it contains spaces
        String procName = m_attributes.m_moveProcedure;
        if ( procName == null )
                procName = "";
        // The destination name is put inside single quotes in the generated SQL call. A null move
        // procedure produces a script with no procedure name.
        String sqlScript = "execute " + procName + "('" + m_destinationTablespace + "');";
        params[0] = new Parameter("sql_script", sqlScript );
        params[1] = new Parameter("host_username", m_dbComboCredsBean.getHostUserName() );
        params[2] = new Parameter("host_password", m_dbComboCredsBean.getHostPassword() );
        params[3] = new Parameter("db_username", m_dbComboCredsBean.getUserName() );
        params[4] = new Parameter("db_password", m_dbComboCredsBean.getPassword() );
        params[5] = new Parameter("db_role_suffix", "as SYSDBA" );

        try
        {
            // Schedule the job                              
            Schedule aSchedule = new ScheduleData(m_scheduleBean).getSchedule();
            m_jobId = JobManager.instance().scheduleJob( conn,
                                              jobName,
                                              "MoveOccupant",
                                              m_jobDescription,
                                              targets,
                                              params,
                                              aSchedule );
            // The rollback in finally always runs after this commit, so it undoes nothing that was
            // committed. The connection is always closed, whether the job was scheduled or not.
            conn.commit();
        }
        catch(SQLException sqlE)
        {
            throw(sqlE);
        }
        catch(Exception e)
        {
            // other errors are reported to the caller as a SQLException
            throw new SQLException( e.toString() );
        }
        finally
        {
                                try
            {
                if( conn != null)
                {
                    conn.rollback();
                    conn.close();
                }
            }
            catch(Exception sqle)
            {
                // ignored
            }
                
        }
    }
    
    /**
     * These class objects are loaded lazily, on first use, through classForName, and their names
     * are then used to look up resource bundles.
     */
    static Class tablespaceMsgClass;
    static Class dbObjectMsgClass;
    static Class dbVerifyMsgClass;
    
    /**
     * This method initializes default values for the schedule bean.  This will be done only the first
     * time this method is called.
     * 
     *@param pageInfo PageInfo object
     *@param conn The EMConnection
     */
    public void initializeSchedulePage( PageInfo pageInfo, EMConnection conn, String machine, String port )
    {
        // If already initialized then don't do anything
        if ( m_bSchedulePageInitialized )
            return;
            
        // Get default job name
        generateNextJobName( pageInfo, conn );
        
        HttpServletRequest request = pageInfo.getServletRequest();      
        m_scheduleBean.setLocale( request.getLocale() );
        m_scheduleBean.setUseLocaleDateFormat( true );
        m_scheduleBean.init( "now",              // start type
                             "oneTimeOnly",      // end type
                             "indefinite",       // repeat interval
                             -1,                 // numWeeks
                             null,               // weeklyIntervalType
                             null,               // nameTypesList
                             0,                  // int startDateType,
                             0,                  // int numDays,
                             true );             //boolean useLocaleDatePattern         
        m_scheduleBean.set5MinuteAccuracy();

        m_bSchedulePageInitialized = true;
    }
    
    /** This method generates the next scheduled job name.  It queries the database for a sequence to us
     * and initializes the numberic part of the job name such that the job name will be unique (sequence numbers
     * are unique).  The job prefix is fixed as MOVE.
     * @param pageInfo the page info object that gives access to the http request objects.
     * @param conn the EMConnection object for access to the database.
     */
    public void generateNextJobName( PageInfo pageInfo, EMConnection conn )
    {
        // Get Next job name.  The job name is of the form "MOVE_<occupant>_<n>" where the numeric part of this string
        // is gotten from a sequence in the database named db_job_sequence.  This sequence is used so that it is 
        // guaranteed that our Next Job Name is never going to be duplicated in the job system.
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String prefix = "MOVE";
        int seqval = -1;
        // The sequence is read only once for each bean, so repeated calls keep the same generated
        // name. If the query fails, the name stays blank and the job name is set to an empty
        // string.
        if ( m_generatedJobName == null || m_generatedJobName.trim().equals("") )
        {
            try
            {
                stmt = conn.prepareStatement( "select db_job_sequence.nextval from dual" );
                rs = stmt.executeQuery();
                if ( rs.next() )
                {
                    seqval = rs.getInt(1);
                    // For example, occupant SYSAUX and sequence value 42 give MOVE_SYSAUX_42.
                    m_generatedJobName = prefix + "_"+this.getOccupantName()+"_"+seqval;
                }
            }
            catch (SQLException sqlE)
            {
            }
            finally
            {
                JDBCUtil.close( stmt, rs );
            }
        }

        // If the job name on the summary or schedule pages is blank, then setup default
        // job name of the next generated job name.  Otherwise we leave well enough alone.
        if ( getJobName() == null || getJobName().trim().equals("") )
            this.setJobName( m_generatedJobName );
    }   
    
    /** This function determines whether the proposed name is unique in the database,
    * comparing job names case-insensitively.  This is necessary for the schedule page.
    * @param sTested the name to test
    */
    public boolean isJobNameUnique( EMConnection conn, String sTested ) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            // The name is upper-cased in Java and compared with upper(job_name), so names that
            // differ only in case count as taken. A null name matches no row, which gives a count
            // of 0 and so is reported as unique.
            stmt = conn.prepareStatement( "SELECT count(*) FROM mgmt_job WHERE upper(job_name) = ?" ); 
            stmt.setString(1, sTested == null ? null : sTested.toUpperCase() );
            rs = stmt.executeQuery();
            while( rs.next() )
            {
                if ( rs.getInt(1) == 0 )
                    return true;
            }
        }
        catch(SQLException sqlE)
        {
            throw( sqlE );
        }
        finally
        {
            JDBCUtil.close(stmt, rs);         
        }
        // Reached only when the count query returns no row or a count above zero.
        return false;
    }
    
    static Class classForName(String sClass){
      try {
        return Class.forName( sClass );
      }catch(ClassNotFoundException e)
      {
        // A missing class is rethrown as an Error, so callers cannot recover from it with a normal
        // catch of Exception.
        throw new NoClassDefFoundError(e.getMessage());  
      }
    }
}
