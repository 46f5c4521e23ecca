package oracle.sysman.db.dg.crt;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.dbclone.DBCloneObject;
import oracle.sysman.emo.util.dbclone.DatabaseFileAttributes;
import oracle.sysman.emo.util.dbclone.InitParamAttributes;

/**
 * Clone object for creating a standby. When the bean is backup-only, it swaps the job type,
 * targets and parameters for a source-side backup job.
 */
public class DGCloneObject extends DBCloneObject
{

  /**
   * Corresponding Cloning Job Type
   */
  public static final String DGJOBTYPE = "DGCreateStandby";

  public static final String DGJOBTYPE_BU_ONLY = "DGBackup";

  /**
   * MessageFormat placeholders are {0}=destination host, {1}=port and {2}=SID, and the order must
   * match the argument array in updateNetworkConfigFiles.
   */
  private final String TNS_DESC = "(DESCRIPTION=" + 
                            "(ADDRESS_LIST = " +
                              "(ADDRESS=(PROTOCOL=tcp)(HOST={0})(PORT={1}))" +
                            ")" +
                            "(CONNECT_DATA=(SID={2})(SERVER=DEDICATED))" +
                            ")";

  private CreateJob createBean;


  public DGCloneObject ()
  {
  }

  /**
   * The cloneAttr argument must be a DGCloneAttributes, since later methods cast m_cloneAttributes
   * to that type.
   */
  public DGCloneObject(DGCloneAttributes cloneAttr, CreateJob bean)
  {
    super(cloneAttr);
    createBean = bean;

  }

  /**
   * Produces a script line such as setSrcDBCredential($sourceDBUserName,
   * $sourceDBPassword,"<srcTNSAddr>"); the user and password stay as $ variables for the script to
   * resolve.
   */
  protected String getSrcDBCredentialLine()
  {
  	StringBuffer buf = new StringBuffer();

    buf.append("setSrcDBCredential(");
    buf.append("$sourceDBUserName, $sourceDBPassword,\"");
    buf.append(m_cloneAttributes.getSrcTNSAddr());
    buf.append("\");\n");

    return buf.toString();
  }

  /**
   * Update Network Configuration Files.
   * The is just an override of the parent
   *
   * @throws Exception
   */
  public void updateNetworkConfigFiles() throws Exception
  {

    // In backup-only mode the step still counts toward progress through incrProcess, so progress
    // totals stay in step with the full flow.
    if (createBean.isBackupOnly ()) {
      // DG: For ONLY Backup, don't update the Network configuration files
      createBean.incrProcess();
      return;
    }

    // update the network configuration files: tnsnames.ora, sqlnet.ora and listener.ora
    super.updateNetworkConfigFiles();

    // This needs m_destPort, so it must run after super.updateNetworkConfigFiles.
    String standbyTNSAddr = MessageFormat.format (TNS_DESC,
                                         new Object[]{m_cloneAttributes.getDestHostName(),
                                                      m_destPort,
                                                      m_cloneAttributes.getDestSid()});
    if (StandbyUtil.logger.isDebugEnabled())
    {
      StandbyUtil.logger.debug("DGCloneObject.updateNetworkConfigFiles: standby TNS addr = " + standbyTNSAddr);
    }
    ((DGCloneAttributes)m_cloneAttributes).setDestTNSAddr(standbyTNSAddr);
    ((DGCloneAttributes)m_cloneAttributes).setDestPort(m_destPort);

    // This is the last cancellation check. After setNoCancel, later steps run to completion.
    if (createBean.isCancelled ()) {
      throw new Exception("DGCreateCancel");
    }

    createBean.incrProcess();

    // After this point, don't allow cancellations, We are almost done
    createBean.setNoCancel();

  }


  protected String getSrcArchNamePrefix()
  {
    return((DGCloneAttributes)m_cloneAttributes).getArchLogRestoreDir();
  }

  /**
   * Source, destination and existing archive-log prefixes all resolve to the same archive log
   * restore directory.
   */
  protected String getDestArchNamePrefix()
  {
    return getSrcArchNamePrefix();
  }

  protected String getExistingArchNamePrefix()
  {
    return getSrcArchNamePrefix();
  }

  protected String getDGOptions()
  {
    return((DGCloneAttributes)m_cloneAttributes).getDGOptions();
  }

  /**
   * Returns the Job Type, Backup for backup only, otherwise Create Standby
   *
   * @return the type of job to run
   */
  public String getJobType(){

    if (createBean.isBackupOnly ())
    {
       return DGCloneObject.DGJOBTYPE_BU_ONLY;
    }
    return DGCloneObject.DGJOBTYPE;
  }

  /**
   * Returns the targets
   *
   * @return the array of targets encapsulated in the object
   */
  public Target[] getTargets()
  {

    // A backup-only job runs only on the source host, so it targets just that one host.
    if (createBean.isBackupOnly ())
    {
       // DG: We only show the source host
       Target[] targets = new Target[1];
       targets[0] = new Target(m_cloneAttributes.getSrcHostName(), "host");
       return targets;
    }

    return super.getTargets();
  }


  /**
   * Returns the parameter array containing the job parameters
   *
   * @exception IOException
   * @exception Exception
   * @return the array of key pair values
   */
  public Parameter[] getParameters() throws IOException, Exception
  {

    if (!createBean.isBackupOnly ())
    {
       return super.getParameters();
    }

    // The rest of this method builds the backup-only parameter set. A full standby job uses the
    // parent's parameters instead.
    InitParamAttributes iParam = ((DGCloneAttributes)m_cloneAttributes).getInitParametersAttr();

    String srcCtlFileName = m_cloneAttributes.getStandbyCtlFileName();
    DatabaseFileAttributes fileAttr = m_cloneAttributes.getDatabaseFileAttr();

    // If there is no standby control file name, the default name CONTROL_FILE_BACKUP is used under
    // the backup location.
    if (srcCtlFileName.equals(""))
    {
      srcCtlFileName = "CONTROL_FILE_BACKUP";
    }

    String srcBS = m_cloneAttributes.getSrcBsLocation();

    // Each Parameter is Key/pair value
    // where the Key corresponds to the EMD key and the value
    // corresponds to the actual to either a string, a boolean
    // value or array.

    // Remember, we only want to Backup only, so need to modify
    // the parameter file for the Backup #1 component below.
    Parameter[] jobParams = new Parameter[22];
    // Only 21 of the 22 slots are filled below, so the last array element stays null.
    int         j=0;

    jobParams[j++] = new Parameter("clonePurpose", 
                                    m_cloneAttributes.getClonePurpose());
    jobParams[j++] = new Parameter("sourceOracleHome", m_cloneAttributes.getSrcOracleHome());
    jobParams[j++] = new Parameter("sourceOracleSide", m_cloneAttributes.getSrcDbName());
    jobParams[j++] = new Parameter("sourceDBUsername", getSourceDBUsername());
    jobParams[j++] = new Parameter("sourceDBPassword", getSourceDBPassword());
    jobParams[j++] = new Parameter("sourceUsername", m_cloneAttributes.getSrcUserName());
    jobParams[j++] = new Parameter("sourcePassword", m_cloneAttributes.getSrcPassWord());
    jobParams[j++] = new Parameter("sourceTempDir", m_cloneAttributes.getSrcBsLocation());
    jobParams[j++] = new Parameter("sourcePasswdFile",  getPasswdFilePath(m_cloneAttributes.getSrcOracleHome(), m_cloneAttributes.getSrcDbName()));
    jobParams[j++] = new Parameter("sourcePasswdFileUsage",  m_cloneAttributes.getPasswordFileUsage());

    // temp backups for Passwd File/InitParams
    jobParams[j++] = new Parameter("srcTempPasswdFile",  
                                    getFullFileName(srcBS, 
                                    getPasswdFileName(m_cloneAttributes.getSrcOracleHome(), 
                                                            m_cloneAttributes.getSrcDbName())));


    jobParams[j++] = new Parameter("sourceInitFile",  getFullFileName(srcBS, m_cloneAttributes.getSrcPfileName()));
    jobParams[j++] = new Parameter("sourceCtlFile", getFullFileName(srcBS, srcCtlFileName));
    jobParams[j++] = new Parameter("srcBackupPieceNames",  getBackupPieceNameArray(m_cloneAttributes.getSrcBsLocation(),
                                                                       getShippedDatafileIDsArray(fileAttr),
                                                                       getRetainBackupSetFlag()));
    jobParams[j++] = new Parameter("srcBackupArchName", getFullFileName(m_cloneAttributes.getSrcBsLocation(), "LOG_BACKUP"));
    jobParams[j++] = new Parameter("srcTNSAddr", m_cloneAttributes.getSrcTNSAddr());

    jobParams[j++] = new Parameter("initMaxLogSeqNum", m_maxLogSequenceNum);
    jobParams[j++] = new Parameter("retainBackupSet",  getRetainBackupSetFlag());
    jobParams[j++] = new Parameter("datafile_num_array",  getShippedDatafileIDsArray(fileAttr));

    // Large inputs, filled in by prepareLargeParams
    jobParams[j++] = new Parameter("backupOneDatafileInput");
    // The same perl clone script content feeds both large inputs, so the file is read only once.
    String ocloneContent = DBVerify.getFileContent(m_cloneAttributes.getOmsPerlClonePath());
    setBackupOneDatafileInput(ocloneContent);

    jobParams[j++] = new Parameter("sourcePrepareInput");
    setSourcePrepareInput(iParam, m_cloneAttributes.getSourceDBPfile(),  getRetainBackupSetFlag() , m_cloneAttributes.getSrcBsLocation(),  fileAttr.getOldExternalFileNames(), fileAttr.getExternalFileIDs(), ocloneContent);

    jobParams[j++] = new Parameter("compressBackupFiles", m_cloneAttributes.getCompressBackupFilesFlag());

    return jobParams;
  }

  /**
   * Backup-only mode prepares just the source-prepare and backup-datafile inputs.
   */
  protected void prepareLargeParams(Connection conn, String srcBS, String buName) throws SQLException
  {
    if (createBean.isBackupOnly ())
    {
      prepareSourcePrepareInput(conn, srcBS, buName);
      prepareBackupDatafileInput(conn, srcBS, buName);
    }
    else
    {
      super.prepareLargeParams(conn, srcBS, buName);
    }
  }

}
