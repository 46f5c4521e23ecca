package oracle.sysman.emo.trb.adap;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.cmu.CMUtilComment;

/**
 * Interface for wrapping the data related to the action script of a job.
 *
 */
public interface TRScript
{

  public static final String SQL                 = "SQL";
  public static final String COMMENT             = "COMMENT";
  public static final String PROCEED             = "PROCEED";
  public static final String REVERT              = "REVERT";
  public static final String NO_OP               = "NO-OP";
  public static final String CLEANUP             = "CLEANUP";
  public static final String COPY_DATA           = "COPY DATA";
  public static final String COMMIT              = "COMMIT";
  public static final String ERROR               = "ERROR";
  public static final String TCL                 = "TCL";
  public static final String SETUP               = "SETUP";
  public static final String HANDLER             = "HANDLER";
  public static final String PROCESS_GRANT       = "PROCESS GRANT";
  public static final String EXIT                = "EXIT";
  public static final String PROCESS_DROP_TBSP   = "DROP TABLESPACE";
  /**
   * The leading space is part of the value, so comparisons must use the exact string.
   */
  public static final String SQL_CLEANUP         = " SQL CLEANUP";
  public static final String DEFER               = "DEFER";

  /**
   * Bit flags, so they can be combined with bitwise OR and tested with AND.
   */
  public static final int    COMMIT_STEP_FLAG            = 0x02;

  public static final int    PROCESS_GRANT_FLAG          = 0x04;
  public static final int    PROCESS_DROP_TBSP_FLAG      = 0x08;


  // ------------ Methods for using the datamodel ---------------------------

  /**
   * Initialize TRScript object
   */
  public void init( TRDBAccess trdb )
    throws TRDBAccessException;

  /**
   * Initialize TRScript object
   */
  public void init( TRDBAccess  trdb,
                    ResourceBundle bundle )
    throws TRDBAccessException;

  /**
   * Releases what init acquired; call it after the script is finished with.
   */
  public void cleanup()
    throws TRDBAccessException;

  // Call this if there has been a script generation error.
  public void setScriptGenError( boolean scriptGenError );

  /** Called to initiate saving of the script
   */
  public void startSaveScript() throws TRDBAccessException;

  /** Called to finish saving of the script
   */
  public void finishSaveScript() throws TRDBAccessException;


  /**
   * This is called to save the script.
   */
  public void  saveScript( String name, String bodyTxt )
    throws TRDBAccessException, IOException, CMUtilAssertionException;

  /**
   * Called to retrieve a reference to the vector with the summary text lines
   */
  public Vector getScriptSummary()
    throws TRDBAccessException;

  /**
   * Put a new hard coded row in the script.
   */
  public int putStep( String stepId )
    throws TRDBAccessException;

  /**
   * Put a new dynamic row in the script.
   */
  public int putStep( String stepId, Vector args)
    throws TRDBAccessException;

  /**
   * Put a new row in the script.
   */
  public int putStep( String stepId, String objectType, int retryable, String description )
    throws TRDBAccessException;


  /**
   * Start a new row in the script.
   */
  public void startStep();

  /**
   * Called to flush a new row in the script.
   */
  public void stepBody( String body, String stepType, int scriptType, String objID )
    throws TRDBAccessException;

  /**
   * Called to flush comments to the script.
   */
  public void putCommentScript(CMUtilComment comment) throws TRDBAccessException;

  /**
   * Called to complete current row in the script.
   */
  public void finishStep();

  /**
   * Returns current step no.
   */
  public int getStepNo();

  /**
   * Put a new handler entry in the script.
   */
  public int addHandlerEntry( String id )
    throws TRDBAccessException;

  /**
   * Put a new handler entry in the script for a specific step.
   */
  public void addHandlerEntry( String id, int step )
    throws TRDBAccessException;



  /**
   * Called to add a new handler step to script.
   */
  public void putHandlerStep(  int    stepId,
                               int    runStage,
                               String handlerId,
                               String periodicity,
                               int    retryable,
                               String idchain )
    throws TRDBAccessException;

  /**
   * Records whether the table has a LONG column, which script generation may need to handle
   * differently.
   */
  public void setTableWithLong( boolean tableWithLong );

  public boolean getTableWithLong();

  public void setTablespaceRename( boolean useRenameTsp );

  public boolean getUseRenameTablespace();

  /**
   * Commit interval used when steps copy data; its unit depends on the implementation.
   */
  public void setCommitInterval( int commitInterval );

  public int getCommitInterval();

  public void setScriptId( int scriptId );

  public int getScriptId();

  public void setUser( String user );

  public String getUser();

  public void setPasswd( String passwd);

  public String getPasswd();

  /**
   * Companion to getPasswd that returns the stored password in encrypted form rather than the
   * plain one.
   */
  public String getEncryptedPasswd();

  public void setRole( String role);

  public String getRole();

  public void setConnectionDescriptor( String connDescr );

  public String getConnectionDescriptor();

  public void setOracleHome( String oracleHome );

  public String getOracleHome();

  /**
   * The path separator is passed in by the caller so the result matches the target platform; see
   * isUnix.
   */
  public String getOracleLibPath( String slash );

  public boolean isUnix();

  public TRDBStatement getRTSScriptStatement()
    throws TRDBAccessException, CMUtilAssertionException;

}
