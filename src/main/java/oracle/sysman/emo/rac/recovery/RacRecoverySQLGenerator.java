/*
 * Turns the spfile reset lists gathered by RacRecoveryInitializer into ALTER SYSTEM RESET
 * statements for the changed parameters. getResetSQLs checks each parameter group in a fixed order
 * and emits one statement per SID in that parameter's list, returning the statements as a Vector
 * of strings.
 */
package oracle.sysman.emo.rac.recovery;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * Generates SQL statements specifically required for Recovery's RAC.
 */
public class RacRecoverySQLGenerator extends EMObjectSQLGenerator
{
  /**
   * Shared instance, created lazily by getInstance; the private constructor leaves that method as
   * the only way to obtain one.
   */
  private static RacRecoverySQLGenerator s_instance = null;
  /**
   * MessageFormat template in which {0} is the parameter name and {1} the SID; each doubled quote
   * produces one literal quote. Example: log_archive_format and inst1 give ALTER SYSTEM RESET
   * log_archive_format SCOPE=SPFILE SID='inst1'.
   */
  private static String RESET_SQL_TEMPLATE = "ALTER SYSTEM RESET {0} SCOPE=SPFILE SID=''{1}''";

  /**
   * Returns the singleton instance of SQL generator for RAC Recovery Subpage.
   * 
   * @return RacRecoverySQLGenerator class.
   */
  public static RacRecoverySQLGenerator getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new RacRecoverySQLGenerator();
    }
    return (s_instance);
  }
  private RacRecoverySQLGenerator()
  {
    super();
  }

  //
  // Generate ALTER SYSTEM RESET statements for the changed properties
  // that have instance-specific values set in the spfile.
  //
  public Vector getResetSQLs(Vector properties, RacRecovery p_recovery)
  {
    Vector commands = new Vector();
    boolean archiveDestSelected = false;

    // Reused for every statement: args[0] is set per parameter before its SID loop and args[1] per
    // SID, and each format call reads the values current at that moment.
    String[] args = new String[2];  //arguments for MessageFormat

    RacRecoveryAttributes recoveryAttributes = (RacRecoveryAttributes) p_recovery.getCurrentAttributes();

    // properties is searched with Vector.contains, which uses equals, so names must match these
    // literals exactly, including case. A null reset list means no instance had its own value and
    // yields no statements.
    if (recoveryAttributes.useSPFile)
    {
      // for each changed property, generate a reset statement for every
      // instance that has its own value in the spfile
      
      if(properties.contains("log_archive_format"))
      {
        args[0] = "log_archive_format";
        if (recoveryAttributes.LAFResetInsts != null)
        {
          for (int j = 0; j < recoveryAttributes.LAFResetInsts.size() ; j++)
          {
            args[1] = (String) recoveryAttributes.LAFResetInsts.elementAt(j);
            commands.addElement(MessageFormat.format(RESET_SQL_TEMPLATE, args));
          }
        }
      }

      if(properties.contains("fast_start_mttr_target")) 
      {
        args[0] = "fast_start_mttr_target";        
        if (recoveryAttributes.FSMTResetInsts != null)
        {
          for (int j = 0; j < recoveryAttributes.FSMTResetInsts.size() ; j++)
          {
            args[1] = (String) recoveryAttributes.FSMTResetInsts.elementAt(j);
            commands.addElement(MessageFormat.format(RESET_SQL_TEMPLATE, args));
          }
        }
      }   
      
      //log archive start is changed
      if(properties.contains(RacRecoveryAttributes.LOG_ARCHIVE_START)) 
      {
        args[0] = RacRecoveryAttributes.LOG_ARCHIVE_START;    
        if (recoveryAttributes.LASResetInsts != null)
        {
          for (int j = 0; j < recoveryAttributes.LASResetInsts.size() ; j++)
          {
            args[1] = (String) recoveryAttributes.LASResetInsts.elementAt(j);
            commands.addElement(MessageFormat.format(RESET_SQL_TEMPLATE, args));
          }
        }
      }
      
      // Indexes of LADResetInstsAry follow logArchiveDestParamNames; archiveDestSelected records
      // whether any of those names was among the changed properties.
      if(recoveryAttributes.LADResetInstsAry != null)
      {
        for (int i = 0; i < recoveryAttributes.logArchiveDestParamNames.length; i++)
        {
          if(properties.contains(recoveryAttributes.logArchiveDestParamNames[i]))
          {
            archiveDestSelected = true;
            args[0] = recoveryAttributes.logArchiveDestParamNames[i];        
            if (recoveryAttributes.LADResetInstsAry[i] != null)
            {
              for (int j = 0; j < recoveryAttributes.LADResetInstsAry[i].size() ; j++)
              {
                args[1] = (String) recoveryAttributes.LADResetInstsAry[i].elementAt(j);
                commands.addElement(MessageFormat.format(RESET_SQL_TEMPLATE, args));
              }
            }
          }
        }
      }
      
      // log_archive_dest and log_archive_duplex_dest are reset only when some log_archive_dest_n
      // changed and the archive version is 81 or higher, the same threshold at which the
      // initializer loaded them. A change to these two names alone triggers nothing here.
      if (recoveryAttributes.m_oracleVersionForArchive >= 81 && archiveDestSelected)
      {
        args[0] = "log_archive_dest";        
        if (recoveryAttributes.LADResetInsts != null)
        {
          for (int j = 0; j < recoveryAttributes.LADResetInsts.size() ; j++)
          {
            args[1] = (String) recoveryAttributes.LADResetInsts.elementAt(j);
            commands.addElement(MessageFormat.format(RESET_SQL_TEMPLATE, args));
          }
        }

        // do the same for duplex
        args[0] = "log_archive_duplex_dest";        
        if (recoveryAttributes.LADDResetInsts != null)
        {
          for (int j = 0; j < recoveryAttributes.LADDResetInsts.size() ; j++)
          {
            args[1] = (String) recoveryAttributes.LADDResetInsts.elementAt(j);
            commands.addElement(MessageFormat.format(RESET_SQL_TEMPLATE, args));
          }
        }
      }
    }
    // The recovery-area checks sit outside the useSPFile test. Their lists are filled by the
    // initializer only when the spfile is used, and a null list emits nothing.
    if(properties.contains("db_recovery_file_dest_size")) 
    {
      args[0] = "db_recovery_file_dest_size";    
      if (recoveryAttributes.DRFDSResetInsts != null)
      {
        for (int j = 0; j < recoveryAttributes.DRFDSResetInsts.size() ; j++)
        {
          args[1] = (String) recoveryAttributes.DRFDSResetInsts.elementAt(j);
          commands.addElement(MessageFormat.format(RESET_SQL_TEMPLATE, args));
        } 
      }
    }
    if(properties.contains("db_recovery_file_dest")) 
    {
      args[0] = "db_recovery_file_dest";    
      if (recoveryAttributes.DRFDResetInsts != null)
      {
        for (int j = 0; j < recoveryAttributes.DRFDResetInsts.size() ; j++)
        {
          args[1] = (String) recoveryAttributes.DRFDResetInsts.elementAt(j);
          commands.addElement(MessageFormat.format(RESET_SQL_TEMPLATE, args));
        } 
      }
    }
    return (commands);
  }
}
