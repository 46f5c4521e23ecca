package oracle.sysman.db.dg;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ResourceBundle;

import oracle.sysman.db.dg.util.ConnectionUtil;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Class to implement the Reinstate processing.  This class calls DGB
 * to reinstate a database.
 */
public class ReinstateBean extends StateBean
{
  private DBInfo              dbInfo;
  private StandbyTargetInfo   stbyInfo;
 
  /**
   * @param DGBundle : Resource Bundle
   * @param p  The page info
   * @param bean
   * @param conn
   * @param _dbInfo : DBInfo: Database on which to perform the reinstate
   */
  public ReinstateBean(ResourceBundle DGBundle, PageInfo p, ConfigBean bean, 
         EMConnection conn, DBInfo _dbInfo) throws SQLException, VxxStandbyException

  {
    super(DGBundle, p, bean, conn);
    dbInfo = _dbInfo;
    // If no target info is found, construction fails instead of leaving a bean that would hit a
    // null target name later.
    stbyInfo = dbInfo.getDBTargetInfo(p);
    if (stbyInfo == null)
        throw new VxxStandbyException(m_DGBundle.getString("INTERNAL_ERROR"));
    String msg = StandbyUtil.getMessage("REINSTATE_COMPLETE", 
         new String[] {stbyInfo.targetName}, m_DGBundle);
    setCompletionMsg(msg);
  }

  /** Get the header for the job
   * @return Header for the job
   */
  public String getHeader()
  {
    return StandbyUtil.getMessage("REINSTATE_PROCESSING", m_DGBundle);
  }

  /** get the description for the job
   * @return Description of job
   */
  public String getDescription()
  {
    String msg = StandbyUtil.getMessage("REINSTATE_SHORT_DESC", 
      new String[] {stbyInfo.targetName}, m_DGBundle);
    return msg;
  }

  /** initialize the strings for the various job steps
   * @return array of strings for the job steps  
   */
  protected String[] initSteps()
  {
    String []m_steps =new String[3];   
    m_steps[0] = m_DGBundle.getString("REINSTATE_STEP_REINSTATE");
    m_steps[1] = m_DGBundle.getString("REINSTATE_STEP_BOUNCE");
    m_steps[2] = m_DGBundle.getString("PM_STEP_WAITING");
    return m_steps;
  }
  
  /**
   * This is the processing page shown while the reinstate runs.
   * @return String 
   */  
  public String getPageName()
    //override the processing pagename
  {
    return "reinstateProcPage";
  }
  
  protected String[] getWaitIDs()
  {
    return new String[] { dbInfo.getDBObjectID() };
  }

  protected TableInfo runBrokerOp() throws VxxStandbyException
  {
    return configImpl.reinstateDB(dbInfo.getObjectID());
  }
  
  /** Handle the event from the UI.  This does a check for Node Credentials
   *  and database credentials using the DBInfo passed on the constructor.
   *  @param p  The page info
   *  @throws SQLException
   *  @throws VxxStandbyException 
   *  @return destination for the forwarding action. 
   */
  public String handleEvent(PageInfo p) throws VxxStandbyException, SQLException
  {
    // Node credentials are checked before database credentials. An empty return tells the caller
    // not to forward, because credential entry is still pending.
    if (!getNodeCreds(p, "reset", dbInfo))
      return "";
    if (!ConnectionUtil.getDBCreds(configBean, p, dbInfo, "reset", false))
      return "";  //no creds; probably popped up another window
    // Processing starts only after both credential checks pass. execute() then runs on the
    // background thread.
    startProcessing(); //sets up stuff

    return StandbyUtil.mapHelpPage(p.getServletRequest(), 
       "database/dataguard/processing", "database/dataguard/editDatabase");
  }

  /**
   * This is where we do the real work and call the broker.
   */
  public void execute()
  {
    try
    {
      getRepSession();
      EMConnection conn = configBean.getConnMgr().getConnection(stbyInfo.targetName);
      if (conn == null)
      {
        StandbyUtil.logger.error("ReinstateBean.execute() db connection not found");
        throw new VxxStandbyException(m_DGBundle.getString("NO_CONNECTION_ERROR"));
      }

      boolean rollback;
      int numRetries = 0;

      // retry the broker operation up to 4 times, waiting for DR between tries
      while ( (rollback = handleBrokerOp()) && (numRetries < 4))
      {
        numRetries++;
        conn.refresh();
        StandbyUtil.waitForDR(conn, getWaitMask());
      }

      StandbyUtil.logger.debug("ReinstateBean.execute(): reinstate complete");

      if (rollback)
        throw new VxxStandbyException(m_DGBundle.getString("INTERNAL_ERROR"));

 
      // This waits a fixed 30 seconds (6 x 5 s) after the broker operation, then advances the
      // progress bar one step.
      for (int i=0; i<6; i++)
      {
         sleep(5);
      }
      StandbyUtil.logger.debug("ReinstateBean.execute(): wait complete");

      nextStep();
      // A further 5 seconds pass before the run is marked done, which releases the repository
      // session.
      for (int i=0; i<5; i++)
      {
         sleep(1);
      }

      setProcessingDone();
      StandbyUtil.logger.debug("ReinstateBean.execute(): processing done");
    }
    catch (SQLException se)
    {
      StandbyUtil.logger.error(
         "EditProtBean.execute: SQL Exception: " + se.getMessage());
      setCompletedWithError(se.getMessage());
    }
    catch (VxxStandbyException vxxe)
    {
      StandbyUtil.logger.error(
         "EditProtBean.execute: VxxStandbyException: " + vxxe.getMessage());
      setCompletedWithError(vxxe.getMessage());
    }
    catch (Exception e) 
    {
      StandbyUtil.logger.error(
        "EditProtBean.execute: Exception: " + e.getMessage());
      setCompletedWithError(e.getMessage());
    }
    catch (Throwable t)
    {
      String errMsg = t.getMessage();
      if (errMsg == null)
        errMsg = t.toString();
      errors.put("mainText", errMsg);
      StringWriter writer = new StringWriter(1000);
      PrintWriter pwriter = new PrintWriter(writer);
      t.printStackTrace(pwriter);
      StandbyUtil.logger.error(writer.toString());
      setCompletedWithError(errMsg);
    }   
  }
}
