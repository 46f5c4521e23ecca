/*
 * Holds one job page's state: job type, action, name and id, the create-like source job, and the
 * EM user's type ("SUPER" or "ADMIN") and access level ("VIEW_JOB", "FULL_JOB" or "OWNER_JOB").
 * setEmUser derives the user's type and level from the repository tables and the
 * mgmt_user.has_priv function, and needs the job action, and for existing jobs the job id, to be
 * set first. getAccessBean and initJobCredsBean create their helper beans lazily from these
 * fields. The isEmAccessLevel checks rely on the access level already being set.
 */
package oracle.sysman.db.util.rman;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

/**** this bean contains job data and the EM user's type and access level.
    *******************/

public class JobBean 
{  
  String m_jobType = null;
  
  String m_jobAction = null;
  String m_jobName = null;
  private String m_jobId = null;

  
  private String m_jobIdUpdateAccess = null;
  private String m_jobIdUpdateAccessForSubmitAndSaveOPSavePart = null;
  private String m_showSide = null;
  private String m_retDest = null;
  private String m_ctxType = null;

  private String m_canEditParams = null;


  // errors reported by the add access page
  private String m_errorsFromAddAccessPage = null;

  private String m_jobCreateLikeName = null;
  
  private String m_jobCreateLikeJobId = null;
  private AccessBean m_accessBean = null;

  private String m_emUserName = null;
  private String m_emUserType = null;
  private String m_emUserAccessLevel = null;
  
  private String m_contextPath = null;
  
  private ResourceBundle m_bundle = null;
  
  private JobCredsBean m_credsBean = null;

  public JobBean(String contextPath, ResourceBundle bundle)
  {
    super();
    this.m_contextPath = contextPath;
    this.m_bundle = bundle;
    
  }

  protected String getEmUserType()
  {
    return m_emUserType;
  }
  
  protected boolean isEmTypeSuperUser()
  {
    if ("SUPER".equals(m_emUserType))
      return true;
    else
      return false;    
  }

  /**
   * The access level must have been set by setEmUser or a setter first; a null level makes equals
   * throw a NullPointerException, here and in the two checks below.
   */
  protected boolean isEmAccessLevelOwner()
  {
    if (m_emUserAccessLevel.equals("OWNER_JOB"))
      return true;
    else
      return false;    
  }

  protected boolean isEmAccessLevelFull()
  {
    if (m_emUserAccessLevel.equals("FULL_JOB"))
      return true;
    else
      return false;    
  }
    protected boolean isEmAccessLevelView()
  {
    if (m_emUserAccessLevel.equals("VIEW_JOB"))
      return true;
    else
      return false;    
  }

  protected String getEmUserAccessLevel()
  {
    return m_emUserAccessLevel;
  }

  protected void setEmUserNameTypeAccessLevel(String userName, String userType, String accessLevel)
  {
    m_emUserName = userName;
    m_emUserType = userType;
    m_emUserAccessLevel = accessLevel;
  }

  protected void setEmUserAccessLevel(String accessLevel)
  {
    m_emUserAccessLevel = accessLevel;
  }
  
  protected String getJobType()
  {
    return m_jobType;
  }

  protected void setJobType(String jobType)
  {
    m_jobType = jobType;
  }

  protected String getJobAction()
  {
    return m_jobAction;
  }

  protected void setJobAction(String jobAction)
  {
    m_jobAction = jobAction;
  }

   protected String getJobCtxType()
  {
    return m_ctxType;
  }

  protected void setJobCtxType(String ctxType)
  {
    m_ctxType = ctxType;
  }

  protected void setShowSide(String side)
  {
    m_showSide = side;
  }
  protected String getShowSide()
  {
    return m_showSide;
  }

  protected void setJobID(String jobID)
  {
	 m_jobId = jobID; 
  }

  protected String getJobID()
  {
    return m_jobId;
  }

  protected void setJobIDUpdateAccess(String jobIdForUpdateAccess)
  {
	 m_jobIdUpdateAccess = jobIdForUpdateAccess; 
  }

  protected String getJobIDUpdateAccess()
  {
    return m_jobIdUpdateAccess;
  }

  protected String getJobIDSubmitAndSaveOPSavePart()
  {
    return m_jobIdUpdateAccessForSubmitAndSaveOPSavePart;
  }

  protected void setJobIDSubmitAndSaveOPSavePart(String id)
  {
    m_jobIdUpdateAccessForSubmitAndSaveOPSavePart = id;
  }
  
  protected void setRetDest(String retDest)
  {
	 m_retDest = retDest; 
  }

  protected String getRetDest()
  {
    return m_retDest;
  }

  protected void setCanEditParams(String canEditParams)
  {
    m_canEditParams = canEditParams;
  }

  protected String getCanEditParams()
  {
    return m_canEditParams;
  }

  protected String getJobName()
  {
    return m_jobName;
  }

  protected void setJobName(String jobName)
  {
    m_jobName = jobName;
  } 
  

  protected String getJobCreateLikeName()
  {
    return m_jobCreateLikeName;
  }


  protected String getJobCreateLikeJobID()
  {
    return m_jobCreateLikeJobId;
  }
 
  protected void setJobCreateLikeName(String name)
  {
    m_jobCreateLikeName = name;
  } 
  
  protected void setJobCreateLikeJobID(String id)
  {
    m_jobCreateLikeJobId = id;
  } 
  

  /**
   * Builds the AccessBean from the current fields on the first call only. Later calls return that
   * same instance even if the job or user fields have changed since, until resetAccessBean clears
   * it.
   */
  protected AccessBean getAccessBean(ConnectionService connectionService,
                      HttpServletRequest request)
  {
    if (m_accessBean == null)
    {      
      m_accessBean = new AccessBean(connectionService, request, m_jobName, m_jobType,
                                    m_jobAction, this.m_emUserName, this.m_emUserType,
                                    this.m_emUserAccessLevel, m_contextPath,
                                    m_jobCreateLikeName, m_bundle);
    }
    
    return m_accessBean;
  }

  protected AccessBean getAccessBean()
  {    
    return m_accessBean;
  }

  protected void resetAccessBean()
  {    
    m_accessBean = null;
  }  
  
  protected void setErrorMessageFromAddAccessPage(String msg)
  {
    m_errorsFromAddAccessPage = msg;
  } 
 

  protected String getErrorMessageFromAddAccessPage()
  {
    return m_errorsFromAddAccessPage;
  }
  
    
  
  /**
   * Works in three steps: read the user's grants to detect SUPER_USER, query FULL_JOB and VIEW_JOB
   * for edit and view actions, then give owner access. The job action must be non-null, since
   * getJobAction().equals is called on it.
   */
  protected void setEmUser(ConnectionService connectionService, HttpServletRequest request, String jobName)
  {
    // make sure a session exists
    request.getSession();
    String userLevel = null;
    PreparedStatement ps = null;
    OracleCallableStatement callPs = null;
    ResultSet rs = null;
    Connection conn = null;
    Vector priv = new Vector();
    
    // get the em user name
    String emUserName = LoginUtil.getUserName(request);
    String jobAction = getJobAction();
    
    int fullPriv = 0;
    int viewPriv = 0;
    int invokerPriv  = 0;
    int ownerPriv = 0;

    // get HAS_PRIV Info...
    try
    {
      conn = JobUtil.getConnection(connectionService, request);
   
      // for SUPER USER check...
      ps = conn.prepareStatement("SELECT PRIV_NAME FROM MGMT_PRIV_GRANTS WHERE GRANTEE= ?"); 
      ps.setString(1, emUserName);
      rs = ps.executeQuery();

      // The column index is looked up once before the loop, and every grant name is collected so
      // that SUPER_USER can be tested afterwards.
      int colPriv = rs.findColumn("PRIV_NAME");
      while (rs.next())
      {
        priv.add(rs.getString(colPriv));
      }
 
      boolean isSuperUser = priv.contains("SUPER_USER");

      // for edit and view actions, ask mgmt_user.has_priv for the FULL_JOB and VIEW_JOB access levels
      if ( (jobAction.equals("editJob")) || (jobAction.equals("viewJob")) )
      {
        // One anonymous PL/SQL block calls has_priv twice. Parameters 2 to 4 and 6 to 8 are the
        // user, privilege and job name, and the two results come back in out parameters 1 and 5.
        callPs = (OracleCallableStatement)conn.prepareCall("begin ? := mgmt_user.has_priv(?, ?, ?);  ? := mgmt_user.has_priv(?, ?, ?); end;");
        callPs.clearParameters();
        callPs.registerOutParameter(1, OracleTypes.INTEGER);
        callPs.setString(2, emUserName);
        callPs.setString(3, "FULL_JOB");
        callPs.setString(4, jobName);
        callPs.registerOutParameter(5, OracleTypes.INTEGER);
        callPs.setString(6, emUserName);
        callPs.setString(7, "VIEW_JOB");
        callPs.setString(8, jobName);
        callPs.executeUpdate();

   

        // the results are in the out params
        int hasPrivFull = callPs.getInt(1);
        int hasPrivView = callPs.getInt(5);
      
        // Only a result of exactly 1 counts as granted; any other value leaves the flag at 0.
        if (hasPrivFull == 1)
        {
          fullPriv = 1;
        }

        if (hasPrivView == 1)
        {
          viewPriv = 1;
        }
      
      } // edit or view job check


      // When both privileges are held, FULL_JOB wins, so the ternaries below see only one flag
      // set.
      if ( (viewPriv == 1) && (fullPriv == 1) )
      {
        // so, set FULL and no VIEW
        viewPriv = 0;
        fullPriv = 1;
      }

      // For actions other than editJob and viewJob both flags stay 0, so this branch always runs
      // and gives VIEW_JOB, with type SUPER or ADMIN depending on the SUPER_USER grant.
      if ( (viewPriv == 0) && (fullPriv == 0) )
      {
          if (isSuperUser)
          {
           setEmUserNameTypeAccessLevel(emUserName, "SUPER", "VIEW_JOB");
          }
          else
          {
            setEmUserNameTypeAccessLevel(emUserName, "ADMIN", "VIEW_JOB");
          }
      }
     else
     {
        // For example, view only gives ADMIN with VIEW_JOB, and full gives ADMIN with FULL_JOB. A
        // super user then has the type replaced by SUPER with the same level.
        setEmUserNameTypeAccessLevel(emUserName, "ADMIN", (viewPriv == 1) ? "VIEW_JOB" : "FULL_JOB");

          if (isSuperUser) 
          {
              setEmUserNameTypeAccessLevel(emUserName, "SUPER",(viewPriv == 1) ? "VIEW_JOB" : "FULL_JOB");
          }
     }
    
      
    }
    catch (SQLException se)
    {
      // on failure the user type and access level stay unset
    }
    finally
    {
      // ps and rs are reused by the owner query below, so they are closed here. The callable
      // statement is closed on its own line because this call takes the prepared statement.
      JDBCUtil.close(conn,ps,rs);
      JDBCUtil.close(callPs);
      
    }

    // createNew and createLike give OWNER_JOB without a query. For other actions the job's owner
    // is looked up, and if that fails the level from the first step stays.
    if ( (!getJobAction().equals("createNew")) && (!getJobAction().equals("createLike")) )
    {
      // the job owner gets owner access
    try
    {
       conn = JobUtil.getConnection(connectionService, request);
   
      // HEXTORAW turns the hex string in m_jobId into the raw job id that the table compares
      // against.
      ps = conn.prepareStatement("SELECT JOB_OWNER FROM MGMT_JOB WHERE JOB_ID = HEXTORAW( ? ) ");
      ps.setString(1, m_jobId);
      
      rs = ps.executeQuery();

      // If no job row matches, the access level keeps the value from the privilege step.
      if (rs.next())
      {
        String name = rs.getString(1);
        if (name.equals(emUserName))
          setEmUserAccessLevel("OWNER_JOB");
      }
    }
    catch (SQLException se)
    {
      // on failure the access level stays as set above
    }
    finally
    {
      JDBCUtil.close(conn,ps,rs);
      
    }
    }
    else
    {
      setEmUserAccessLevel("OWNER_JOB");
    }
  }


  /***********
   * returns the bean that contains credentials data
   **************** */

  public JobCredsBean getJobCredsBean()
  {
     return m_credsBean;
  }

  /***********
   * initializes the credential bean
   ************************ */

  public void initJobCredsBean(ConnectionService connectionService, HttpServletRequest request)
  {
      // The bean is created only once, but initialize runs on every call with the current fields.
      if (m_credsBean == null )
        m_credsBean = new JobCredsBean();


        // For createLike the credentials come from the source job's name and id, not from the job
        // being created.
        if ("createLike".equals(m_jobAction))
          m_credsBean.initialize(connectionService, request, m_jobCreateLikeName,m_jobType, m_jobCreateLikeJobId,
                                     m_emUserName, m_jobAction);
        else
          m_credsBean.initialize(connectionService, request, m_jobName,m_jobType, m_jobId,
                                     m_emUserName, m_jobAction);

  }
}
