/*
 * Loads the recovery settings of a clustered database into a RacRecoveryAttributes object. Each
 * parameter is read through RACInitParametersInitializer, which can return several entries. The
 * first entry is kept with sid "*"; when there are several, its value is blanked and a difference
 * flag for that parameter is raised. When the spfile is in use, each parameter also gets the list
 * of instance SIDs that carry their own spfile value, and RacRecoverySQLGenerator turns these
 * lists into ALTER SYSTEM RESET statements. Archive destinations, archiver state, estimated MTTR
 * and recovery-area settings come from the gv$ queries in RacRecoverySQLList.
 */
package oracle.sysman.emo.rac.recovery;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.emo.adm.instance.recovery.LogArchiveDestStruct;
import oracle.sysman.emo.adm.instance.recovery.RecoveryAttributes;
import oracle.sysman.emo.adm.instance.recovery.RecoveryInitializer;
import oracle.sysman.emo.rac.initparam.RACInitParametersInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RacRecoveryInitializer extends RecoveryInitializer 
{
  /**
   * Shared instance, created lazily by getInstance; because the constructor is private,
   * getInstance is the only way to obtain one.
   */
  private static RacRecoveryInitializer s_instance = null;

  public static RecoveryInitializer getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new RacRecoveryInitializer();
    }
    return s_instance;
  }

  private RacRecoveryInitializer()
  {
    super();
  }
  
  /*
   * initialize archive format, fast start mttr target, log_archive_dest array
   */
  protected void initRecoveryInitParameters(RecoveryAttributes p_recoveryAttrs, EMConnection p_conn) throws AdminObjectException
  {
    // The cast requires the caller to pass a RacRecoveryAttributes; any other RecoveryAttributes
    // fails with ClassCastException before any query runs.
    RacRecoveryAttributes racRecoveryAttrs = (RacRecoveryAttributes)p_recoveryAttrs;
    RACInitParametersInitializer racInitParamInitializer = RACInitParametersInitializer.getInstance();
    OneInitParameterAttribute parameterAttribute;
    InitParametersAttributesList paramList = null;

    paramList = racInitParamInitializer.reinitializeParameterGroup(  
                            "log_archive_format",
                            0,
                            p_conn,
                            racRecoveryAttrs.useSPFile,
                            false);   // reinitializeFromSPFIle
    // An empty list adds nothing to allParameterList. Example: two instances with different
    // formats give two entries, so the first entry is kept but its value becomes empty and
    // LAFValuesDif is set to mark that the instances disagree.
    if (paramList.size() > 0)
    {
      parameterAttribute = (OneInitParameterAttribute)paramList.elementAt(0);
      if (paramList.size() > 1)
      {
        parameterAttribute.value = "";
        racRecoveryAttrs.LAFValuesDif = true;
      }
      // sid "*" makes the single kept entry stand for every instance instead of the instance it
      // was read from.
      parameterAttribute.sid = "*";
      racRecoveryAttrs.allParameterList.addElement(parameterAttribute);
    }
    
    if (racRecoveryAttrs.useSPFile)
    {
      // collect the instances that have their own value for the parameter
      // in the spfile
      racRecoveryAttrs.LAFResetInsts = getInstsWithValueSetInSPFile(p_conn, "log_archive_format");
    }

    paramList = racInitParamInitializer.reinitializeParameterGroup(
                              "fast_start_mttr_target",
                              0,
                              p_conn,
                              racRecoveryAttrs.useSPFile,
                              false); 
    if (paramList.size() > 0)
    {
      parameterAttribute = (OneInitParameterAttribute)paramList.elementAt(0);
      if (paramList.size() > 1)
      {
        parameterAttribute.value = "";
        racRecoveryAttrs.FSMTValuesDif = true;
      }
      parameterAttribute.sid = "*";
      racRecoveryAttrs.allParameterList.addElement(parameterAttribute);
    }
    
    if (racRecoveryAttrs.useSPFile)
    {
      // collect the instances that have their own value for the parameter
      // in the spfile
      racRecoveryAttrs.FSMTResetInsts = getInstsWithValueSetInSPFile(p_conn, "fast_start_mttr_target");
    }


    // more than one row returned means the values differ across the instances
    racRecoveryAttrs.LADResetInstsAry = new Vector[racRecoveryAttrs.logArchiveDestParamNames.length];
    // Both arrays get one slot per name in logArchiveDestParamNames and share its indexes;
    // initLogArchiveDestArray and getResetSQLs read them by that index. Slots stay null or false
    // when nothing is found or the spfile is not used.
    racRecoveryAttrs.LADValuesDifAry = new boolean[racRecoveryAttrs.logArchiveDestParamNames.length];
    for(int i = 0; i < racRecoveryAttrs.logArchiveDestParamNames.length; i++)
    {
      paramList = racInitParamInitializer.reinitializeParameterGroup( 
                              racRecoveryAttrs.logArchiveDestParamNames[i],
                              0,
                              p_conn,
                              racRecoveryAttrs.useSPFile,
                              false); // reinitializeFromSPFIle
      if(paramList.size() > 0)
      {
        parameterAttribute = (OneInitParameterAttribute)paramList.elementAt(0);
        if(paramList.size() > 1)
        {
          parameterAttribute.value = "";
          racRecoveryAttrs.LADValuesDifAry[i] = true;
        }
        parameterAttribute.sid = "*";
        racRecoveryAttrs.allParameterList.addElement(parameterAttribute);
      }   

      if (racRecoveryAttrs.useSPFile)
      {
        // collect the instances that have their own value for the parameter
        // in the spfile
        racRecoveryAttrs.LADResetInstsAry[i] = getInstsWithValueSetInSPFile(p_conn, 
                                                    racRecoveryAttrs.logArchiveDestParamNames[i]);
      }
    }
    
    // log_archive_dest and log_archive_duplex_dest are loaded only when the archive version is 81
    // or higher, and their reset lists are kept apart from LADResetInstsAry; getResetSQLs tests
    // the same threshold.
    if(racRecoveryAttrs.m_oracleVersionForArchive >= 81)
    {
      paramList = racInitParamInitializer.reinitializeParameterGroup( 
                                 "log_archive_dest",
                                 0,
                                 p_conn,
                                 racRecoveryAttrs.useSPFile,
                                 false); // reinitializeFromSPFIle	
      if(paramList.size() > 0)
      {
        parameterAttribute = (OneInitParameterAttribute)paramList.elementAt(0);
        // Unlike the other parameters, a disagreement here raises no flag; the kept entry carries
        // the literal text "need to upgrade" as its value instead.
        if(paramList.size() > 1)
        {
          // values differ across instances
          parameterAttribute.value = "need to upgrade";
        }
        parameterAttribute.sid = "*";
        racRecoveryAttrs.allParameterList.addElement(parameterAttribute);
      }
      
      if (racRecoveryAttrs.useSPFile)
      {
        // collect the instances that have their own value for the parameter
        // in the spfile
        racRecoveryAttrs.LADResetInsts = getInstsWithValueSetInSPFile(p_conn, "log_archive_dest");
      }

      paramList = racInitParamInitializer.reinitializeParameterGroup( 
                                  "log_archive_duplex_dest",
                                  0,
                                  p_conn,
                                  racRecoveryAttrs.useSPFile,
                                  false); // reinitializeFromSPFIle		
      if(paramList.size() > 0)
      {
        parameterAttribute = (OneInitParameterAttribute)paramList.elementAt(0);
        if(paramList.size() > 1)
        {
          // values differ across instances
          parameterAttribute.value = "need to upgrade";
        }
        parameterAttribute.sid = "*";
        racRecoveryAttrs.allParameterList.addElement(parameterAttribute);
      }
      
      if (racRecoveryAttrs.useSPFile)
      {
        // collect the instances that have their own value for the parameter
        // in the spfile
      	racRecoveryAttrs.LADDResetInsts = getInstsWithValueSetInSPFile(p_conn, "log_archive_duplex_dest");
      }
    }
 
    // copy all collected parameters into allSPParameterList
    if (racRecoveryAttrs.useSPFile)
    {
      // Builds a fresh list of clones of every entry gathered so far and replaces
      // allSPParameterList with it. Entries that initAutoArchiveMode or initRecoveryArea append to
      // allSPParameterList before this call would be dropped, so those methods must run
      // afterwards.
      InitParametersAttributesList tmpParamList = new InitParametersAttributesList();
      for (int i = 0; i < racRecoveryAttrs.allParameterList.size(); i++)
      {
        tmpParamList.addElement(((OneInitParameterAttribute)racRecoveryAttrs.allParameterList.elementAt(i)).clone());    
      }
      racRecoveryAttrs.allSPParameterList = tmpParamList;
    }
    
    
    return;
  } 

  //
  // Returns the SIDs of the instances that have their own value for
  // p_parameterName specified in the spfile, or null if there are none.
  //
  protected Vector getInstsWithValueSetInSPFile(EMConnection p_conn, 
                                                String p_parameterName) throws AdminObjectException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;
    Vector vInsts = new Vector();
    
    try
    {
      // The one bind variable is the parameter name; the query skips the '*' entry, so only SIDs
      // with their own value come back, one row each.
      stmt = p_conn.prepareStatement(RacRecoverySQLList.GetInstsWithValueSetInSPFile);
      stmt.setString(1, p_parameterName);
      rset = stmt.executeQuery();

      while (rset.next())
      {
        vInsts.addElement(rset.getString(1));
      }
    }
    catch (SQLException sqlEx)
    {
      // SQL errors are rethrown as AdminObjectException carrying the exception's toString text;
      // the finally block closes the statement and result set either way.
      throw new AdminObjectException(sqlEx.toString());
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    
    if (vInsts.size() == 0)
    {
      vInsts = null;  // so there is no need to 'ALTER SYSTEM RESET'
    }

    return(vInsts);
  }

    
  /**
   * Derives one cluster-wide automatic archiving mode from the archiver column of gv$instance. It
   * then rewrites the LOG_ARCHIVE_START entry to match that mode rather than keeping the
   * parameter's stored value.
   */
  protected void initAutoArchiveMode(EMConnection p_conn, RecoveryAttributes p_recoveryAttrs) throws AdminObjectException
  {
    RacRecoveryAttributes p_recovery = (RacRecoveryAttributes)p_recoveryAttrs;
    String logArchiveMode = null;     // archiver state of the first instance
    String tmpStr;

    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
      stmt = p_conn.prepareStatement(RacRecoverySQLList.RacAutoArchiveLog);
      rset = stmt.executeQuery();
      // The first row is the reference value, and each later row is compared with it
      // case-insensitively; the first mismatch sets AAMValuesDif and ends the scan. Example:
      // STARTED then STOPPED sets the flag, while STARTED then started does not.
      if(rset.next())
      {
        logArchiveMode = rset.getString(1);
      }
      while(rset.next())
      {
        tmpStr = rset.getString(1);
        if(!logArchiveMode.equalsIgnoreCase(tmpStr))
        {
          p_recovery.AAMValuesDif = true;
          break;
        }
      }
    }
    catch(SQLException se)
    {
      throw new AdminObjectException(se.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  
    // Any disagreement gives AUTO_ARCHIVE_DIF. Otherwise a reference value of STARTED gives
    // AUTO_ARCHIVE_ENABLED, and anything else, including no rows at all (logArchiveMode still
    // null), gives AUTO_ARCHIVE_DISABLED.
    if(p_recovery.AAMValuesDif)
    {
      p_recovery.racAutoArchiveMode = RacRecoveryAttributes.AUTO_ARCHIVE_DIF;
    }
    else if(logArchiveMode != null && logArchiveMode.equalsIgnoreCase("STARTED"))
    {
      p_recovery.racAutoArchiveMode = RacRecoveryAttributes.AUTO_ARCHIVE_ENABLED;
    }
    else
    {
      p_recovery.racAutoArchiveMode = RacRecoveryAttributes.AUTO_ARCHIVE_DISABLED;
    }

    // reinitialize the LOG_ARCHIVE_START parameter and set its value from the archive mode
    InitParametersAttributesList paramList;
    OneInitParameterAttribute parameterAttribute = null;
    paramList = RACInitParametersInitializer.getInstance().reinitializeParameterGroup(
                                  RacRecoveryAttributes.LOG_ARCHIVE_START,
                                  0,
                                  p_conn,
                                  p_recoveryAttrs.useSPFile,
                                  false); // reinitializeFromSPFIle	  
    if(paramList.size() > 0)
    {
      parameterAttribute = (OneInitParameterAttribute)paramList.elementAt(0);
      // The stored value follows the archiver state: empty when instances disagree, TRUE when
      // archiving is enabled, FALSE otherwise.
      if (p_recovery.AAMValuesDif)
      {
        parameterAttribute.value = "";
      }
      else if ( p_recovery.racAutoArchiveMode == RacRecoveryAttributes.AUTO_ARCHIVE_ENABLED )
      {
        parameterAttribute.value="TRUE";
      }
      else
      {
        parameterAttribute.value="FALSE";
      }
      parameterAttribute.sid = "*";
      p_recovery.allParameterList.addElement(parameterAttribute);
    }
    
    if (p_recovery.useSPFile)
    {
      // collect the instances that have their own value for the parameter
      // in the spfile
      p_recovery.LASResetInsts = getInstsWithValueSetInSPFile(p_conn, RacRecoveryAttributes.LOG_ARCHIVE_START);
      // parameterAttribute stays null when the lookup returned no entries, and then no clone is
      // appended. allSPParameterList must already exist here; initRecoveryInitParameters creates
      // it when the spfile is used.
      if (parameterAttribute!= null)
      {
        p_recovery.allSPParameterList.addElement(parameterAttribute.clone());
      }
    }
    
    p_recovery.initRacAutoArchiveMode();
      
  }
  
  // Returns the highest estimated MTTR across the instances
  protected String getCurrentEstimatedMTTR(EMConnection p_conn) throws AdminObjectException
  {
    String currentEstimatedMTTR = null;
    PreparedStatement stmt = null;
    ResultSet rset = null;

    try 
    {
      // MAX over the per-instance rows returns a single row, so the result is the largest instance
      // estimate as text, or null when there is no value.
      stmt = p_conn.prepareStatement(RacRecoverySQLList.RacEstimatedMTTR);
      rset = stmt.executeQuery();
  
      if(rset.next())
      {
        currentEstimatedMTTR = rset.getString(1);
      }
                                                   
    }
    catch(SQLException se)
    {
      throw new AdminObjectException(se.getMessage());
    }  
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  
      return currentEstimatedMTTR;
  }
  
  // should call this after initRecoveryInitParameters, which allocates
  // LADValuesDifAry
  public void initLogArchiveDestArray(RecoveryAttributes p_recoveryAttrs, EMConnection p_conn) throws AdminObjectException
  {
    RacRecoveryAttributes p_recovery = (RacRecoveryAttributes)p_recoveryAttrs;
    // Both arrays are allocated fresh with one slot per log_archive_dest_n name, so any earlier
    // contents are discarded on every call.
    p_recovery.logArchiveDestArray = new LogArchiveDestStruct[p_recovery.logArchiveDestParamNames.length];
    p_recovery.LADQuotaDifAry = new boolean[p_recovery.logArchiveDestParamNames.length];

    // -1 means the archive version has not been determined yet; it is fetched here and stored on
    // the attributes so later calls reuse it.
    if(p_recovery.m_oracleVersionForArchive == -1)
    {
      p_recovery.m_oracleVersionForArchive = getOracleVersionForArchive(p_conn);
    }
    
    PreparedStatement stmt = null;
    ResultSet rset = null;
    
    // Destinations are loaded only for archive versions above 80.
    if(p_recovery.m_oracleVersionForArchive > 80)
    {
      try 
      {
        // quota_size is only queried for 9.0 and later
        if(p_recovery.m_oracleVersionForArchive >= 90)
        {
          // The 90 variant adds quota_size as a seventh column, which is why column 7 is read only
          // for those versions.
          stmt = p_conn.prepareStatement(RacRecoverySQLList.GetAllArchiveDest90);
        }else{
          stmt = p_conn.prepareStatement(RacRecoverySQLList.GetAllArchiveDest);
        }
        rset = stmt.executeQuery();
        int destIndex = -1;
        String prevDestId = null;
        // Rows arrive ordered by dest_id, one per instance per destination, so the rows for one
        // destination are adjacent. A new dest_id opens the next slot, and repeated ids are
        // compared against that slot. The loop ends when rows run out or once the last slot has
        // been opened.
        while(rset.next() && destIndex + 1 < p_recovery.logArchiveDestArray.length)
        {
          // Columns are read by position: dest_id, destination and status first; binding, target
          // and reopen_secs follow and are read only when a new slot is opened.
          int index = 1;
          String currDestId = rset.getString(index++);

          String destinationVal = rset.getString(index++);    //destination value
          String statusVal = rset.getString(index++);         //status value
          
          String quotaVal = null ;
          if(p_recovery.m_oracleVersionForArchive >= 90) quotaVal = rset.getString(7);
          if(quotaVal == null) quotaVal = "";
          if(destinationVal == null) 
            destinationVal = ""; // 0 length string to represent null
          
          // An unset destination or a null status clears both status and quota, so such rows carry
          // empty strings into the comparisons below.
          if(destinationVal.equals("") || statusVal == null)
          {
            statusVal = "";
            quotaVal = "";
          }

          // Example with two instances: rows (1,'/a') and (1,'/b') put '/a' into slot 0; the
          // mismatch then empties destination, status and quota and sets LADValuesDifAry[0]. Once
          // the flag is set, later rows for that destination are not compared again. Quota is
          // compared separately, so a quota difference alone blanks only the quota.
          if(prevDestId != null && currDestId.equals(prevDestId))
          {
            // same destination on another instance, check if the value differs
            if(!p_recovery.LADValuesDifAry[destIndex] 
              && !p_recovery.logArchiveDestArray[destIndex].destination.equals(destinationVal))
            {
              // values are different
              p_recovery.logArchiveDestArray[destIndex].destination = "";
              p_recovery.logArchiveDestArray[destIndex].status = "";
              p_recovery.logArchiveDestArray[destIndex].quota = "";
              p_recovery.LADValuesDifAry[destIndex] = true;
            }
            
            if( !p_recovery.LADQuotaDifAry[destIndex]
                && !p_recovery.logArchiveDestArray[destIndex].quota.equals(quotaVal))
            {
              // values are different
              p_recovery.logArchiveDestArray[destIndex].quota = "";
              p_recovery.LADQuotaDifAry[destIndex] = true;              
            }
          }
          else
          {
            destIndex++;
            p_recovery.logArchiveDestArray[destIndex] = new LogArchiveDestStruct();
            p_recovery.logArchiveDestArray[destIndex].destination = destinationVal;
            p_recovery.logArchiveDestArray[destIndex].status = statusVal;
            p_recovery.logArchiveDestArray[destIndex].quota = quotaVal;
            // Both flags are reset for each new slot, overwriting what initRecoveryInitParameters
            // stored in LADValuesDifAry for that index; only comparisons with this destination's
            // later rows can set them again.
            p_recovery.LADValuesDifAry[destIndex] = false;
            p_recovery.LADQuotaDifAry[destIndex] = false;

            
            p_recovery.logArchiveDestArray[destIndex].binding = rset.getString(index++);
            p_recovery.logArchiveDestArray[destIndex].target = rset.getString(index++);
            p_recovery.logArchiveDestArray[destIndex].reopen_secs = rset.getString(index++);
            prevDestId = currDestId;
          }
        }

        // Slots with no matching dest_id get entries whose fields are all empty strings, so after
        // a successful load no slot is null.
        if(destIndex + 1 < p_recovery.logArchiveDestArray.length)
        {
          // fill in the rest of the array
          int i = destIndex + 1;
          for(; i < p_recovery.logArchiveDestArray.length; i++)
          {
            p_recovery.logArchiveDestArray[i] = new LogArchiveDestStruct();
            p_recovery.logArchiveDestArray[i].destination = "";
            p_recovery.logArchiveDestArray[i].status = "";
            p_recovery.logArchiveDestArray[i].binding = "";
            p_recovery.logArchiveDestArray[i].target = "";
            p_recovery.logArchiveDestArray[i].reopen_secs = "";
            p_recovery.logArchiveDestArray[i].quota = "";
          }
        }
      }
      catch (SQLException e) 
      {
        throw new AdminObjectException(e.getMessage());
      }  
      finally
      {
        JDBCUtil.close(stmt, rset);
      }
      
      // Quota values, read only for version 90 and above, go through the inherited adjustQuotaUnit
      // after the result set is closed.
      if(p_recovery.m_oracleVersionForArchive >= 90)
      {
        adjustQuotaUnit(p_recovery.logArchiveDestArray);
      }
      
    }
    else
    {
      // archive_version must be a previously unsupported version
      AdminObjectException aoe = new AdminObjectException(  
        "The database has archive version of "
        + String.valueOf(p_recovery.m_oracleVersionForArchive)
        + ", which is not supported by EM. ");
    }
  }

  /*
   *   Initializes the db_recovery_file_dest_size and db_recovery_file_dest
   *   parameters (10.0 and later). If a parameter differs across instances its
   *   value is emptied and the corresponding difference flag is set.
   */
  protected void initRecoveryArea(RecoveryAttributes p_recoveryAttrs, EMConnection p_conn) throws AdminObjectException
  {
    // Below 10.0.0 the method does nothing, leaving the recovery-area attributes and flags
    // unchanged.
    if(p_conn.isVersionEqualOrHigher("10.0.0"))
    {
      RacRecoveryAttributes p_recovery = (RacRecoveryAttributes)p_recoveryAttrs;
      RACInitParametersInitializer racInitParamInitializer = RACInitParametersInitializer.getInstance();
      OneInitParameterAttribute parameterAttribute;
      InitParametersAttributesList paramList = null;
      // Collects only the two recovery-area entries, so that only they are cloned onto
      // allSPParameterList further down.
      InitParametersAttributesList tmpParameterAttributeList = new InitParametersAttributesList();
      paramList = racInitParamInitializer.reinitializeParameterGroup( 
                                  "db_recovery_file_dest_size",
                                  0,
                                  p_conn,
                                  p_recovery.useSPFile,
                                  false); // reinitializeFromSPFIle		
        if(paramList.size() > 0)
        {
          parameterAttribute = (OneInitParameterAttribute)paramList.elementAt(0);
          if(paramList.size() > 1)
          {
            // value may be different across instances, empty out
            parameterAttribute.value = "";
            p_recovery.DRFDSValuesDif = true; 
          }
          // The kept entry is added to allParameterList and tmpParameterAttributeList as the same
          // object, not as a copy.
          parameterAttribute.sid = "*";
          p_recovery.allParameterList.addElement(parameterAttribute);
          tmpParameterAttributeList.addElement(parameterAttribute);
        }

      if (p_recovery.useSPFile )
      {            
        // collect the instances that have their own value for the parameter in the spfile
        p_recovery.DRFDSResetInsts = getInstsWithValueSetInSPFile (p_conn, "db_recovery_file_dest_size");
      }

      paramList = racInitParamInitializer.reinitializeParameterGroup( 
                                "db_recovery_file_dest",
                                0,
                                p_conn,
                                p_recovery.useSPFile,
                                false); // reinitializeFromSPFIle 
        if(paramList.size() > 0)
         {
          parameterAttribute = (OneInitParameterAttribute)paramList.elementAt(0);
          if(paramList.size() > 1)
          {
            // value may be different across instances, empty out
            parameterAttribute.value = "";
            p_recovery.DRFDValuesDif = true;
          }
          parameterAttribute.sid = "*";
          p_recovery.allParameterList.addElement(parameterAttribute);
          tmpParameterAttributeList.addElement(parameterAttribute);
         }
     
      if (p_recovery.useSPFile )
      {            
        // collect the instances that have their own value for the parameter in the spfile
        p_recovery.DRFDResetInsts = getInstsWithValueSetInSPFile (p_conn, "db_recovery_file_dest");
      }

      // populate the allSPParameterList
      if(p_recovery.useSPFile)
      {
        // Appends the clones and keeps the entries already in allSPParameterList; the list must
        // already exist, as created by initRecoveryInitParameters.
        for(int i = 0; i < tmpParameterAttributeList.size(); i++)
        {
          // clone and add to the allSPParameterList
          p_recovery.allSPParameterList.addElement(((OneInitParameterAttribute)tmpParameterAttributeList.elementAt(i)).clone());
        }
      }      

      p_recovery.initDBRecoveryFileDest();
      p_recovery.initDBRecoveryFileDestSize();      
      
    }
    return;
  }

  protected void initLogArchiveStart(RecoveryAttributes p_recoveryAttrs, EMConnection p_conn)
  {
    // Nothing to do here; log_archive_start is handled in initAutoArchiveMode()
  }
  
}
