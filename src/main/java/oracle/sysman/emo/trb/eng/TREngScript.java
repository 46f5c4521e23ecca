package oracle.sysman.emo.trb.eng;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sql.CLOB;
import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.cmu.CMUtilComment;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBResultSet;
import oracle.sysman.emo.trb.adap.TRDBStatement;
import oracle.sysman.emo.trb.adap.TRScript;
import oracle.sysman.util.crypt.Crypt;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 ** Class used for generating the reorg script. The script is an ordered
 ** set of steps that can be submitted to the Oracle server in order
 ** to complete the steps of the reorg.
 **/
public class TREngScript implements TRScript 
{
  /**
   * Logger for this class; init and cleanup report database failures only at INFO level.
   */
  private static final Category s_log = Category.getInstance("emo.trb.eng");

  private TREngTurboReorg           m_turboReorg  = null;
  private ResourceBundle            m_msgs        = null;
  private int          m_steps;

  private int             m_handlerId               = 1;
  private boolean                   m_scriptErrorOccurred = false;
  private int                       m_lineNo              = 0;
  private TRDBAccess                m_sess                = null;     // don't instantiate until init()
  private TRDBStatement             m_scriptItemStmt      = null;
  private int                       m_scriptId            = 0;
  private int                       m_commitInterval      = 100;
  private String                    m_user                = null;
  private boolean                   m_tableWithLong       = true;
  private boolean                   m_useTablespaceRename = false;
  private String                    m_passwd              = "";
  private String                    m_encryptedPasswd     = null;
  private String                    m_role                = "NORMAL";
  private String                    m_desc                = "";
  private String                    m_oracleHome          = "";
  private boolean                   m_unix                = true;

  private String                    MGMT_PASSWORD         = "CHANGE_ME";

  private Crypt                     crypt;

  /**
   * The access argument is not kept; the session comes from init(), so init must run before any
   * script line is saved.
   */
  public TREngScript( TRDBAccess access, TREngTurboReorg turboReorg )
  {
    m_turboReorg = turboReorg;
  }

  public  void   setTableWithLong( boolean tableWithLong )      { m_tableWithLong       = tableWithLong;       }
  public  boolean  getTableWithLong()                       { return m_tableWithLong; }
  public  void   setTablespaceRename( boolean useTablespaceRename )       { m_useTablespaceRename      = useTablespaceRename;       }
  public  boolean  getUseRenameTablespace()                        { return m_useTablespaceRename;}
  public  void   setCommitInterval( int commitInterval ) { m_commitInterval = commitInterval;   }
  public  int    getCommitInterval()                     { return m_commitInterval;            }
  public  void   setScriptId( int scriptId ) 	   { m_scriptId = scriptId;   }
  public  int    getScriptId()           		   { return m_scriptId;            }
  public  void   setUser( String user )               { m_user = user;   	   }
  public  String getUser()                            { return m_user;                	   }
  public  void   setPasswd( String passwd )           { m_passwd = passwd; 	   }

  /**
   * Turns a null password into an empty string, so the encryption in getEncryptedPasswd always
   * receives a non-null value.
   */
  public  String getPasswd()
  {
    if (m_passwd == null)
      m_passwd = "";
    
    return m_passwd; 
  }
  
  /**
   * The Crypt instance is created on first use, and the result is recomputed from the current
   * password on every call.
   */
  public  String getEncryptedPasswd()  
  { 
    if ( crypt == null )	
    	crypt = new Crypt();
    m_encryptedPasswd = crypt.encrypt(getPasswd(),MGMT_PASSWORD);
    
    return m_encryptedPasswd; 
    }

  public  void   setRole( String role)                { m_role = role; 	   }
  public  String getRole()                            { return m_role;                	   }
  public  void   setConnectionDescriptor( String desc ){ m_desc = desc;                  }
  public  String getConnectionDescriptor()            { return m_desc;                	   }
 
  public  void   setOracleHome( String oracleHome )               { m_oracleHome = oracleHome;   	   }
  public  String getOracleHome()                            { return m_oracleHome;                	   }
  public  boolean isUnix()                              { return m_unix;                }
  /**
   * Picks the library directory from whichever separator appears last, and records the platform in
   * m_unix as a side effect. For "/u01/oh" it returns "/u01/oh/lib/"; for "C:\oh" it returns
   * "C:\oh\bin\". With no separator at all it returns null and leaves m_unix unchanged.
   */
  public String getOracleLibPath(String OracleHome)
  {
    String OracleLibPath=null;
    int LookingIndexUnixSlash;
    int LookingIndexNTSlash;
    String OracleHomePath=OracleHome;

    LookingIndexUnixSlash=OracleHome.lastIndexOf('/');
    LookingIndexNTSlash=OracleHome.lastIndexOf('\\');

    if ( LookingIndexUnixSlash > LookingIndexNTSlash )
    {
      OracleHome="/lib/";
      OracleLibPath=OracleHomePath+OracleHome;
      m_unix=true;
    }
    else if(LookingIndexNTSlash > LookingIndexUnixSlash )
    {
      OracleHome="\\bin\\";
      OracleLibPath=OracleHomePath+OracleHome;
      m_unix=false;
    }

    return OracleLibPath;
  }


  public  void   setScriptGenError( boolean error )   { m_scriptErrorOccurred = error; }
  public  TRDBAccess getTargetDBAccess()                    { return m_sess;            }

  public void init( TRDBAccess sess )
  {
    init( sess, null );
  }
  
  /**
   * Creates the session-private work table that holds the generated script. Rows survive commits,
   * so the periodic commits issued while saving do not discard script lines.
   */
  public void init( TRDBAccess sess, ResourceBundle msgs )
  {
	m_sess = sess;
    try
    {
      sess.executeDDL(
             "CREATE GLOBAL TEMPORARY TABLE MGMT$REORG_SCRIPTS"
               + " (SCRIPT_LINE_NO NUMBER NOT NULL"
               + ", SCRIPT_STEP_NO NUMBER DEFAULT 0 NOT NULL"
               + ", SCRIPT_LINE_TYPE VARCHAR2(15) DEFAULT 'unknown' NOT NULL"
               + ", SCRIPT_SECTION VARCHAR2(10) DEFAULT 'unknown' NOT NULL"
               + ",SCRIPT_LINE CLOB"
               + ", PRIMARY KEY (SCRIPT_LINE_NO)" + ") ON COMMIT PRESERVE ROWS"
       );
    }
    catch( TRDBAccessException ace )
    {
      // ORA-00955 means the table already exists from an earlier run and is expected, so it is not
      // logged. Any other failure is only logged, and the exception is not rethrown.
      if(    ( ace.getExceptionType()  == 1 )
          && ( ace.getOracleError() != 955  )

        )
      {
	      if(s_log.isEnabledFor(Priority.INFO))
        s_log.info("init (MGMT$REORG_SCRIPTS): " + ace.getReason() + " : " + ace.getSQLStatement() );
      }
    }

    // With no bundle supplied, the default reorg message bundle for the default locale is loaded.
    // Message keys such as "5015" and "5001" must exist in it.
    if ( msgs == null )
    {
      if(trbMsgClass == null)
      {
        trbMsgClass = classForName("oracle.sysman.db.rsc.reorg.TRBMsg");
      }
      
      msgs = 
        ResourceBundle.getBundle( trbMsgClass.getName(),
                            Locale.getDefault() );
    }
    m_msgs = msgs;
    // Step numbering restarts at zero on every init.
    m_steps = 0;
  }
  
  /**
   * The table is truncated before the drop, because a temporary table that still holds rows in
   * this session cannot be dropped. ORA-14452 raised by that condition is tolerated silently.
   */
  public void cleanup()
  {
    try
    {
      m_sess.executeDDL( "TRUNCATE TABLE MGMT$REORG_SCRIPTS" );
      m_sess.executeDDL( "DROP TABLE MGMT$REORG_SCRIPTS" );
    }
    catch( TRDBAccessException ace )
    {
      if(    ( ace.getExceptionType() == 1 )
          && ( ace.getOracleError()   != 14452 )
        )
      {
	      if(s_log.isEnabledFor(Priority.INFO))
        s_log.info("cleanup: " + ace.getReason() + " : " + ace.getSQLStatement() );
      }
    }
  }
  
  /**
   ** Return a Vector that contains the summary of the script.
   ** Each entry holds the text of one script line; data-copy lines
   ** are prefixed with a descriptive message.
   **/
  public Vector getScriptSummary() throws TRDBAccessException
  {
    TRDBStatement stmt = null;
    TRDBResultSet   rs = null;
    boolean    numbered    = false;
    boolean    showComment = true;
    Vector     summary     = new Vector();
    int        i           = 0;
    // numbered is always false here, so no line ever gets the "> " prefix.
    String     number      = numbered ? "> " : "";
    String     item        = null;

    try
    {
      stmt = m_sess.createStatement( TREngSQLList.m_selectScriptLines );
      rs = m_sess.executeQuery( stmt );
      while (rs.next())
      {
        String type      = rs.getString( 1 );
        String msgPrefix;

        // NO-OP lines exist only as placeholders to keep step numbers, so they never appear in the
        // summary.
        if (type.equals("NO-OP"))
          continue;

        boolean         isComment = type.equals( "COMMENT" );
        if ( isComment && !showComment )
        {
          i++;
          continue;
        }

        if ( type.equals( "COPY DATA" ) )
        {
          msgPrefix = m_msgs.getString( "5015" );
        }
        else
        {
          msgPrefix = "";
        }

        i++;
        CLOB cr = rs.getClob(2);
        try {
        	// If reading the CLOB fails, item still holds the previous line's text, or null for
        	// the first line, and that value is added anyway.
        	item = TRDBAccess.readClob(cr);
        }
        catch(IOException ex){
        	System.out.println("IOException from readClob()");
        	ex.printStackTrace();
        }

        summary.addElement( ( isComment ? "" : number ) + msgPrefix + item );
      }
    }
    finally
    {
      if ( rs  != null ) rs.close();
      if ( stmt != null ) stmt.close();
    }

    return summary;
  }

  /**
   ** Returns the current step number.
   **
   **/
  public int getStepNo()
  {
    return m_steps;
  }

  /**
   ** Appends SQL statement to the script.
   **/
  public int putStep( String sql )
      throws TRDBAccessException
  {
    return putStep( null, sql );
  }

  /**
   ** Appends comment and SQL statement to the script. This is alias of {@link #putStep(Vector, String)}.
   **/
  public int putStep( String sql, Vector comments )
      throws TRDBAccessException
  {
    return putStep( comments, sql );
  }

  /**
   ** Appends comment and SQL statement to the script.This is alias of {@link #putStep(Vector, String, String)}.
   **/
  public int putStep( Vector comments, String sql )
      throws TRDBAccessException
  {
    return putStep( comments, sql, null );
  }

  /**
   ** Adds step to the script.
   **
   ** @param comments information describing this step
   ** @param sql      SQL statement to be executed on the server.
   **/
  public int putStep( Vector comments, String sql, String detail )
      throws TRDBAccessException
  {
    return putStep( comments, "SQL", sql, "SQL", detail );
  }

  /**
   ** Add non-DDL lines to the script.
   **
   ** @param type    the type of line to be added:
   **                <ul>
   **                  <li>SQL,</li>
   **                  <li>" SQL CLEANUP",</li>
   **                  <li>COPY DATA,</li>
   **                  <li>TCL,</li>
   **                  <li>NO-OP - a NO-OP step</li>
   **                </ul>
   ** @param sql     the step
   ** @param flags   a bitmap of flags, one or more of which may be OR-ed together:
   **                <ul>
   **                  <li> 0 - NONE</li>
   **                  <li> 1 - not used</li>
   **                  <li> 2 - commit after this step</li>
   **                  <li> 4 - process the step as a grant</li>
   **                  <li> 8 - process the step as a tablespace drop</li>
   **                 </ul>
   ** @param owner   owner of grant step
   **/
  public int putStep( String type, String sql, int flags, String owner )
      throws TRDBAccessException
  {
    return putStep( null, type, sql, null, null, flags, owner );
  }

  /**
   ** Adds step to the script.
   **/
  public int putStep( Vector  comments,
                      String  type,
                      String  sql,
                      String  section,
                      String  detail )
      throws TRDBAccessException
  {
    return putStep( comments, type, sql, section, detail, 0, null );
  }

    /**
   ** Adds step to the script.
   **/
  protected int putStep( Vector comments,
                      String  type,
                      String  sql,
                      String  section,
                      String  detail,
                      int     flags,
                      String  owner )
      throws TRDBAccessException
  {
    // Nothing to do if nothing to add:

    if ( (sql != null) && (sql.equals("") ) )
      return m_steps;

    // Add a comment:

    m_steps++;
    if ( comments != null )
    {
      Enumeration commentEnumeration = comments.elements();
      while ( commentEnumeration.hasMoreElements() )
      {
        CMUtilComment comment = (CMUtilComment) commentEnumeration.nextElement();
        putCommentProceed( m_steps, comment );
      }
    }  // end if comments vector not null.

    // Add the lines:

    bodyProceed( type, sql, flags, owner );

    // Finish:

    return m_steps;
  }  // end putStep()

  /**
   ** Emit a comment line for the given step.
   **/
  public void putCommentProceed( int stepNo, CMUtilComment comment )
      throws TRDBAccessException
  {
    putCommentProceed( stepNo, comment, false );
  }

  /**
   ** Emit a comment line for the given step.
   **/
  public void putCommentProceed( int stepNo, CMUtilComment comment, boolean numbered )
      throws TRDBAccessException
  {
    // Comments are always written to the PROCEED section. The numbered flag has no effect.
    saveScriptLine( new TREngStepEntry( "COMMENT",
                                        "-- " + comment.getMessage( m_msgs ), stepNo ),
                    "PROCEED" );
  }

  /**
   ** Adds the body lines of the current step.
   **
   ** @param type     the type of line to be added, see {@link #bodyProceed(String,String,int,String)}
   ** @param sql      statement to process.
   ** @param flags    a bitmap of flags, see {@link #bodyProceed(String,String,int,String)}
   ** @param owner    owner of grant step
   **/
  public  void     stepBody( String type,
       String sql,
       int
       flags,
       String owner )
      throws TRDBAccessException
  {
    bodyProceed( type, sql, flags, owner );
  }
    
   /**
    * For callers that add body lines through stepBody: each body line inherits the current
    * m_steps, so startStep must be called first.
    */
   public void startStep()
   {
    m_steps++;
   }
   
   public void finishStep()
   {
    // do nothing for now
   }
   
  /**
   ** Process a SQL statement.
   **
   ** @param section  name of script section.
   ** @param sql      statement to process.
   ** @param type     statement type. In the style of STEP type, like "TCL", "SQL" etc.
   **/
  protected void addOraSql( String section, String sql, String type )
      throws TRDBAccessException
  {
    saveScriptLine( new TREngStepEntry( type, sql, m_steps ), section );
  }

  /**
   ** Process a data-copy operation.
   **
   ** @param section  name of script section.
   ** @param sql      statement to process.
   **/
  protected void addCopyData( String section, String sql )
      throws TRDBAccessException
  {
    saveScriptLine( new TREngStepEntry( "COPY DATA", sql, m_steps ), section );
  }

  /**
   ** Process a SQL statement used in the transaction context:
   **
   ** @param section  name of script section.
   ** @param sql      statement to process.
   **/
  protected void addTCL( String section, String sql )
      throws TRDBAccessException
  {
    saveScriptLine( new TREngStepEntry( "TCL", sql, m_steps ), section );
  }
  
  /**
   ** Issue a commit statement:
   **
   ** @param section  name of script section.
   **/
  protected void addOraCommit( String section )
      throws TRDBAccessException
  {
    saveScriptLine( new TREngStepEntry( "COMMIT", "COMMIT", m_steps ), section );
  }
  
  /**
   ** Process a GRANT for use on a user-defined type:
   **
   ** @param section  name of script section.
   ** @param owner    owner of the object in questions
   ** @param sql      statement to process.
   **/
  protected void addProcessGrant( String section, String owner, String sql )
      throws TRDBAccessException
  {
    // The owner is embedded in braces ahead of the statement, for example "{SCOTT} GRANT ...", so
    // the executor can tell which schema the grant runs as.
    String grantStr = "{" + owner + "} " + sql;
    saveScriptLine( new TREngStepEntry( "PROCESS GRANT", grantStr, m_steps ), section );
  }
  
  /**
   ** Process a drop tablespace statement.
   **
   ** @param section  name of script section.
   ** @param sql      statement to process.
   **/
  protected void addProcessDropTbsp(String section, String sql)
    throws TRDBAccessException
  {

  saveScriptLine( new TREngStepEntry( "DROP TABLESPACE", sql, m_steps ), section );
  }

  /**
   ** Process SQL statements of the current step in the PROCEED section.
   **
   ** @param type     the type of line to be added:
   **                <ul>
   **                  <li>SQL,</li>
   **                  <li>" SQL CLEANUP",</li>
   **                  <li>COPY DATA,</li>
   **                  <li>TCL,</li>
   **                  <li>NO-OP - a NO-OP step</li>
   **                 </ul>
   ** @param sql      statement to process.
   ** @param flags    - a bitmap of flags, one or more of which may be OR-ed together:
   **                 <ul>
   **                   <li> 0 - NONE</li>
   **                   <li> 2 - commit after this step</li>
   **                   <li> 4 - process the step as a grant</li>
   **                   <li> 8 - process the step as a tablespace drop</li>
   **                  </ul>
   ** @param  owner  owner of grant step
   **/
   protected void bodyProceed( String type,
                            String sql,
                            int    flags,
                            String owner)
    throws TRDBAccessException
  {
    // Flag bits are tested independently. The grant bit (4) takes precedence over the
    // tablespace-drop bit (8), and the commit bit (2) applies only to SQL types.
    boolean  commit         = (((flags & 2) != 0) ? true : false ) ;
    boolean  processGrants =  (((flags & 4) != 0) ? true : false ) ;
    boolean processTbsp = (((flags & 8) != 0 ) ? true : false);
    // A NO-OP line holds a single space, so saveScriptLine's non-empty check still stores it and
    // the step keeps a row.
    if (    ( sql == null)
       ||  ( type == "NO-OP")
       )
    {
      saveScriptLine( new TREngStepEntry( "NO-OP",
                                          " ", m_steps ),
                      "PROCEED" );
    }
    else
    {
      // Types are compared with ==, so only the literal constants shown here match. Any other type
      // value adds no line.
      if( ( type == "SQL" ) || ( type == " SQL CLEANUP" ) )
      {
        if ( processGrants )
        {
          addProcessGrant( "PROCEED", owner, sql );
        }
        else if (processTbsp)
        {
          addProcessDropTbsp("PROCEED", sql);
        }
        else {
          addOraSql( "PROCEED", sql, type );
        }

        if ( commit )
          addOraCommit( "PROCEED" );

      }
      else if ( type == "COPY DATA" )
      {
        addCopyData( "PROCEED", sql );
      }
      else if ( type == "TCL" )
      {
        addTCL( "PROCEED", sql );
      }
    } // end if we have something to add
  }  // end bodyProceed()
    /**
   ** Process SQL statements of a handler step in the HANDLER section.
   **
   ** @param type     the type of line to be added:
   **                <ul>
   **                  <li>SQL,</li>
   **                  <li>TCL,</li>
   **                  <li>NO-OP - a NO-OP step</li>
   **                 </ul>  
   ** @param sql      statement to process. 
   ** @param flags    - a bitmap of flags, one or more of which may be OR-ed together:
   **                 <ul>
   **                   <li> 0 - NONE</li>
   **                   <li> 2 - commit after this step</li>
   **                   <li> 4 - process the step as a grant</li>
   **                  </ul>
   ** @param  owner  owner of grant step
   **/
  protected void bodyHandler( int    handlerId,
                              String type,
                              String sql,
                              int    flags,
                              String owner)
      throws TRDBAccessException
  {
    boolean commit = (((flags & 2) != 0) ? true : false ) ;
    boolean grants =  (((flags & 4) != 0) ? true : false ) ;
    
    // Handler lines are written under the handler id rather than the running step number. The addX
    // helpers read m_steps, so it is swapped in temporarily and then restored. The restore is
    // skipped if a save throws.
    int savedSteps  = m_steps;
    m_steps         = handlerId;  // but do not increment m_steps!
    
    if (    ( sql == null)
         || ( type == "NO-OP")
       )
      {
        saveScriptLine( new TREngStepEntry( "NO-OP", " ", handlerId ), "HANDLER" );
      }
    else
      { // add the body of NON-NO-OP SQL
        if ( type == "SQL" )
          {
            if ( grants )
              addProcessGrant( "HANDLER", owner, sql );
            else
              addOraSql( "HANDLER", sql, type );
            
            if ( commit )
              addOraCommit( "HANDLER" );
          } // end if SQL type
        else if ( type == "TCL" )
          addTCL( "HANDLER", sql );
      } // end if we have something to add
    
    m_steps = savedSteps;
  }  // end bodyHandler()
  
  public void putHandlerStep( int    handlerId,
                              int    dependsOnId,
                              String type,   
                              String sql,
                              int    flags,
                              String owner)
      throws TRDBAccessException
  {
    // Empty or null SQL adds nothing for a handler. Unlike putStep, no NO-OP placeholder is
    // written.
    if (sql != null && !sql.equals("")) {
      bodyHandler( handlerId, type, sql, flags, owner);
    }
  } // end putHandlerStep()
  
  /**
   ** Emit a comment in the COMMENT section.
   **/
  public void putCommentScript( CMUtilComment comment )
      throws TRDBAccessException
  {
    if ( comment != null )
      saveScriptLine( new TREngStepEntry( "COMMENT",
                                          "-- " + comment.getMessage( m_msgs ),
                                          0 ),
                      "COMMENT" );
  }

  /**
   ** Saves the script line.  This had to be split from saveScriptLine
   ** in order to avoid extra DB hits on a Clob update.
   **/
  protected void saveLine( TRDBAccess sess, TRDBStatement stmt,
                           int line_no, int step_no,
                           String type, String text, String section )
      throws TRDBAccessException
  {
    // The CLOB is created for each line and freed after the insert, so only one temporary LOB is
    // held at a time.
    stmt.clearParameters();
    stmt.bindParameter( line_no );
    stmt.bindParameter( step_no );
    stmt.bindParameter( type );
    stmt.bindParameter( section );
    CLOB cr = sess.writeToClob(text);

    stmt.bindParameter(cr);
    sess.executeDML( stmt );

    sess.freeClob(cr);    
  }

  /**
   ** Initialize the store operations by truncating the temporary
   ** table and preparing the insert statement to be used on it.
   **/
  public void startSaveScript()
      throws TRDBAccessException
  {
   	// Clears lines from any earlier generation in this session and restarts numbering at 0.
   	// SCRIPT_LINE_NO is the primary key, so line numbers must be unique.
   	m_sess.executeDDL( "TRUNCATE TABLE MGMT$REORG_SCRIPTS" );
    m_lineNo = 0;
    m_scriptItemStmt = m_sess.createStatement( TREngSQLList.m_saveScriptLines );
  }

  public void addHandlerEntry( String errorName, int errorType)
      throws TRDBAccessException
  {
  // do nothing in this case!!
  } // addHandlerEntry
  
  public int addHandlerEntry( String errorName )
      throws TRDBAccessException
  {
    // Handler ids start at 1 and increase by one per call; the error name is not recorded.
    int errorId =  m_handlerId++;
    return errorId;
  } // addHandlerEntry
  
  /**
   ** Save a step to the saved script area:
   **
   ** @param step     description of step.
   ** @param section  name of target section.
   **
   ** @exception      a Reorg exception may be generated for any
   **                 exception that occurs in a lower layer.
   **/
  public void saveScriptLine( TREngStepEntry step, String section )
      throws TRDBAccessException
  {
    // Empty text is dropped without consuming a line number. A null text throws
    // NullPointerException.
    if ( step.m_text.length() > 0 )
    {
      saveLine( m_sess,
                m_scriptItemStmt,
                m_lineNo,
                step.m_stepNo,
                step.m_lineType,
                step.m_text,
                section );

      m_lineNo++;
    }
  }

  /**
   ** Complete all the store operations, adding the error exit
   ** line if a script generation error occurred, and close the
   ** insert statement.
   **
   **/
  public void finishSaveScript()
      throws TRDBAccessException
  {
    try
    {
      // The EXIT line under step 0 in the ERROR section is appended only when
      // setScriptGenError(true) was called.
      if ( m_scriptErrorOccurred )
        saveLine( m_sess,
                  m_scriptItemStmt,
                  m_lineNo,
                  0,
                  "EXIT",
                  m_msgs.getString("5001"),
                  "ERROR"
            );

      m_lineNo++;
    }
    finally
    {
      // The insert statement is closed even if the final save fails. startSaveScript must run
      // again before more lines are saved.
      if ( m_scriptItemStmt != null )
        m_scriptItemStmt.close();
    }
  }  // end finishSaveScript()

  /**
   ** Save the script to the specified target.
   **
   ** @exception      May throw TRDBAccessException
   **                 if something in the DB was unhappy with
   **                 a particular operation.
   **/
  public void saveScript( String name, String body )
      throws TRDBAccessException, IOException, CMUtilAssertionException
  {
    // Name, body, a positive script id and a user must all be set before the PL/SQL script is
    // stored.
    CMUtilAssertionException.assertException( name != null,
        m_msgs.getString( "8007" ) );
    CMUtilAssertionException.assertException( body != null,
        m_msgs.getString( "8008" ) );
    CMUtilAssertionException.assertException( m_scriptId > 0,
        m_msgs.getString( "8006" ) );
    CMUtilAssertionException.assertException( m_user != null,
        m_msgs.getString( "8009" ) );
    TREngPLSQLScript entry = new TREngPLSQLScript( this, name, body, m_msgs );
    entry.savePLSQL();
  }

  /**
   ** Get the prepared statement that selects the RTS script lines.
   **
   ** @return the prepared statement
   **/
  public TRDBStatement getRTSScriptStatement()
      throws TRDBAccessException, CMUtilAssertionException
  {
    TRDBStatement rtsScriptStmt = null;

    return m_sess.createStatement(TREngSQLList.m_selectRTSScriptLines);
  }
  
  static Class trbMsgClass;
  
  /**
   * Converts the checked lookup failure into an Error, so a missing message class aborts init.
   */
  static Class classForName(String className)
	{ 
      try
      {
    	return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
    	throw new NoClassDefFoundError(e.getMessage());
      }
    }
}  // end class TREngScript
