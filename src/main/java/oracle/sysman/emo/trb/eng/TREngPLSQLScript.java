/*
 * Generates a SQL*Plus script file that runs a reorganization as numbered PL/SQL step procedures
 * which can be resumed. savePLSQL reads the script's lines from the target database in query
 * order. Each row's status and type decide which step, handler, cleanup or comment-header
 * procedure the row's code is wrapped in, and fixed helper procedures are written ahead of them.
 * After the loop it appends SQL*Plus calls that run these procedures and then drop them. The
 * highest step number and highest handler number are gathered while rows are read and are kept in
 * fields that the body and epilogue builders read, so those builders must run after the row loop.
 * At run time a checkpoint table keeps one row per script id holding the last started step, so a
 * rerun picks up from that step.
 */
package oracle.sysman.emo.trb.eng;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.reorg.TRBMsg;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBResultSet;
import oracle.sysman.emo.trb.adap.TRDBStatement;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class TREngPLSQLScript 
{
  private TREngScript m_script;
  private String m_scriptFilename;   // name of script file
  private String m_spoolFilename; //name of the spool file for the reorg of this script
  private TRDBAccess m_sess;
  /**
   * Used as the suffix of every generated procedure name and as the key of this script's row in
   * the checkpoint table.
   */
  private int m_scriptId;
  private String m_user;
  private String m_encryptedPasswd;
  private String m_role;
  private String m_desc;
  private String m_oracleHome;
  private String m_oracleLibPath;
  private boolean m_unix = true;
  private String m_checkpointTable;
  /**
   * Holds the step number of the row being read. startProceed and startHandler name the procedure
   * they open from it, so they must be called while it still holds that row's value.
   */
  protected int m_steps;
  /**
   * Largest step number seen in any row, whatever its status. The step body runs procedures 1
   * through this value, the epilogue drops them, and cleanup only runs once step_num passes it.
   */
  private int m_highestStep;
  /**
   * Largest step number among handler rows, raised in startHandler. Handler procedures 1 through
   * this value are run before the steps and dropped in the epilogue.
   */
  protected int m_handlersteps = 0;
  private ResourceBundle m_msgs = null;
  /**
   * Set when the open step has emitted a cleanup statement, so that a later copy-data fallback
   * re-runs cleanup_text first. finishStep clears it.
   */
  private boolean m_cleanupStepActive = false;
  /**
   * Set by addCopyData so that finishProceed adds its handler to the copy-data exception section
   * instead of writing a second EXCEPTION keyword. finishStep clears it.
   */
  private boolean m_copyDataStepActive = false;
  /**
   * The generated script uses bare line feeds on every platform.
   */
  private static final String newLine = "\n";

  // Log categories for the tools
  private static final Category s_log = Category.getInstance("emo.trb.eng");

  public TREngPLSQLScript( TREngScript script, String fileName, String spoolFilename, 
                           ResourceBundle msgs )
  {
    // Connection and environment values are read from the script object once, here. The two option
    // flags that initPrologue2 needs are instead queried while the prologue is written.
    m_script = script;
    m_scriptFilename = fileName;
    m_spoolFilename = spoolFilename;

    m_scriptId = m_script.getScriptId();
    m_user = m_script.getUser();
    // get db's encrypted password
    m_encryptedPasswd = m_script.getEncryptedPasswd();
    m_role = m_script.getRole();
    // get target db
    m_sess = m_script.getTargetDBAccess();
    m_desc = m_script.getConnectionDescriptor();
    m_oracleHome = m_script.getOracleHome();
    // Depends on m_oracleHome, so it must stay after the line that reads the home.
    m_oracleLibPath = m_script.getOracleLibPath( m_oracleHome );
    m_unix = m_script.isUnix();

    // Fixed checkpoint table name, passed to every generated call that reads or writes step
    // progress.
    m_checkpointTable = "MGMT$REORG_CHECKPOINT";
    m_steps = 0;
    m_highestStep = 0;

    // A null bundle falls back to the TRBMsg bundle for the default locale.
    if (msgs == null)
    {
      msgs = ResourceBundle.getBundle(TRBMsg.class.getName(), Locale.getDefault());
    }
    m_msgs = msgs;
  }

  /**
   * Writes the whole SQL*Plus script to m_scriptFilename in this order: prologue settings, the
   * per-script procedures built from the selected lines, the comment header, then the calls in the
   * main body, handler body and step body, and finally the epilogue. A database error while
   * reading the lines is logged at INFO level and then rethrown to the caller.
   */
  public void savePLSQL() throws TRDBAccessException, IOException
  {
    //This method does buffered write but controls
    //flushing to the file based on the threshold specified. 
    FileWriter writer = new FileWriter(m_scriptFilename);
    // The threshold counts row units, not characters. The 1000 × 1000 value only presizes the
    // buffer.
    int threshold = 1000;
    int totalMaxEntries = threshold * 1000;
    int currSize = 0;
    StringBuffer wbuffer = new StringBuffer(totalMaxEntries);
    try
    {
      //Initial bit that sets up env variables etc
      writer.write(initPrologue1());

      // Counts the prologue as one unit, so the flush check below starts from 1.
      currSize++;
      
      TRDBStatement stmt = null;
      TRDBResultSet rset = null;
      try
      {
        // Step number of the open proceed or handler procedure. Zero means none is open.
        int proceed_step = 0;
        // Empty until the first row, so the first row always counts as a status change.
        String lastStatus = "";
        int errorStep = 0;

        stmt = m_sess.createStatement(TREngSQLList.m_PLSQLSelectScriptLines);
        rset = m_sess.executeQuery(stmt);
        
        while (rset.next())
        {
          // Columns are step number, line type, status and the line text as a CLOB. m_steps is set
          // first because startProceed and startHandler read it.
          m_steps = rset.getInt(1);
          String type = rset.getString(2);
          String status = rset.getString(3);
          String text = TRDBAccess.readClob(rset.getClob(4));

          if( m_steps > m_highestStep )
          {
            m_highestStep = m_steps;
          }

          // Post-increment: with a threshold of 1000 the buffer is written out on the row where
          // the count already stood at 1001. This happens before that row's code is appended, so
          // the output order is unchanged.
          if(currSize++ > threshold)
          {
            writer.write(wbuffer.toString());
            writer.flush();
            wbuffer.setLength(0);
            currSize = 0;
          }
          
          // Sections are opened and closed only when the status changes. Consecutive rows with the
          // same status keep adding to the current section.
          if (!lastStatus.equals(status))
          {
            // Leaving the cleanup rows closes the cleanup procedure that startCleanup opened.
            if( lastStatus.equals("CLEANUP") )
            {
              wbuffer.append(finishCleanup());
            }
            else if((( lastStatus.equals("") && !status.equals("ERROR"))) || ( lastStatus.equals("ERROR")))
            {
              // The helper procedures are written when the first row is not ERROR, and again each
              // time a run of ERROR rows ends. Body code of ERROR rows read before that point
              // therefore comes ahead of the helpers.
              wbuffer.append(initPrologue2());
              // Counts the large helper block as ten units toward the flush threshold.
              currSize+=10;
            }

            if( status.equals("CLEANUP") )
            {
              // if there is an open step, end it
              if( proceed_step != 0 )
              {
                // A step still open when the cleanup rows begin is closed first. The previous
                // status chooses between the proceed ending and the handler ending.
                wbuffer.append(finishStep(lastStatus, proceed_step));
              }
              wbuffer.append(startCleanup());
            }
			else if( status.equals("COMMENT") )
            {
              // if there is a saved up step, end it
              if( m_highestStep != 0 )
              {
                // Closes under the highest step number seen so far rather than under proceed_step.
                // When the previous status was CLEANUP, finishStep only returns a line feed and
                // clears the step flags.
                wbuffer.append(finishStep(lastStatus, m_highestStep));
              }

              // if there was no cleanup section, take care of that now
              if( lastStatus.equals("CLEANUP") )
              {
                // we've already handled the cleanup, so do nothing
              }
              else
              {
                // Writes an empty cleanup procedure when no cleanup rows came before the comments,
                // because the epilogue always runs and drops mgmt$reorg_cleanup_<id>.
                wbuffer.append(startCleanup());
                wbuffer.append(finishCleanup());
              }

              // now, do the comments section
              wbuffer.append(startComments());
              currSize++;

            }
          }


          // A new procedure starts when the step number changes, or when the status switches
          // between PROCEED and HANDLER under the same number. For example, rows (1,PROCEED),
          // (1,PROCEED), (2,PROCEED) open step 1 once, then close it and open step 2.
          if( (status.equals("PROCEED") || status.equals("HANDLER")) && ((m_steps != proceed_step) || (!status.equals(lastStatus))) )
          {
            if( proceed_step != 0 )
            {
              wbuffer.append(finishStep(lastStatus, proceed_step));
            }

            // A row with step 0 closes the previous step but opens no procedure, so its body code
            // is written outside any step procedure.
            if( m_steps != 0 )
            {
              // Only the opening row's type decides whether the step declares cleanup_text. The
              // type literal has a leading blank, matching the one in bodyCode.
              wbuffer.append(startStep(status, type.equals(" SQL CLEANUP"), text));
            }

            proceed_step = m_steps;
          }

          //TODO if PLSQL already contains the end; after the first newline then we do not need the extra end;

          wbuffer.append(bodyCode(type, text));
          // Remembered so the next row can detect a status change and finishStep knows which kind
          // of procedure to close.
          lastStatus = status;
        }
      }
      catch( TRDBAccessException e )
      {
       // The guard skips building the message when INFO is off. The exception is rethrown
       // unchanged.
       if( s_log.isEnabledFor(Priority.INFO) )
       {
        s_log.info( "savePLSQL: " + e.getReason() + " : " + e.getSQLStatement() );
       }
       throw e;
      }
      finally
      {
        // Closes the result set before its statement, whether or not reading failed.
        if (rset != null)
        {
          rset.close();
        }
        if (stmt != null)
        {
          stmt.close();
        }
      }
      // Closes the comment-header procedure opened by the COMMENT status change, then writes out
      // whatever is still buffered.
      wbuffer.append( finishComments() );
      writer.write(wbuffer.toString());
      writer.flush();
      wbuffer.setLength(0);

      // These calls must come after the loop because they read m_highestStep and m_handlersteps.
      // The file order is main body, handler calls, step calls, epilogue.
      writer.write(initMainbody());
      writer.write(initHandlerbody());
      writer.write(initStepbody());
      writer.write(initEpilogue());
    }
    finally
    {
      // Runs even when reading fails, so a partly written script file is left behind in that case.
      writer.flush();
      writer.close();
    }
  }

  //Env variables and function defs that are common for the reorg of any element
  protected String initPrologue1()
  {
    StringBuffer sb = new StringBuffer(100);

    // serveroutput on makes the dbms_output lines from mgmt$reorg_sendMsg appear in the spool file
    // opened below. initEpilogue closes that spool.
    sb.append("set echo off" + newLine);
    sb.append("set feedback off" + newLine);
    sb.append("set serveroutput on" + newLine);
    sb.append("set pagesize 0" + newLine);
    sb.append(newLine);
    sb.append("spool " + m_spoolFilename + newLine);
    sb.append(newLine);

    return sb.toString();
  }

  //Function and procedure definitions used by the script
  protected String initPrologue2()
  {
    StringBuffer sb = new StringBuffer(7500);

    // Message keys are looked up in the bundle. A missing key makes ResourceBundle.getString
    // throw, which aborts writing the file.
    sb.append("-- " + m_msgs.getString("6001") + newLine);
    sb.append("-- ==============================================" + newLine);
    sb.append(newLine);

    sb.append("-- functions and procedures" + newLine);
    sb.append(newLine);
    // Prints the message in 255-character pieces. For a 600-character message, len goes 600, 345,
    // 90, -165, giving pieces that start at positions 1, 256 and 511.
    sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_sendMsg (msg IN VARCHAR2) IS" + newLine);
    sb.append("    msg1 VARCHAR2(1020);" + newLine);
    sb.append("    len INTEGER := length(msg);" + newLine);
    sb.append("    i INTEGER := 1;" + newLine);
    sb.append("BEGIN" + newLine);
    sb.append("    dbms_output.enable (1000000);" + newLine);
    sb.append(newLine);
    sb.append("    LOOP" + newLine);
    sb.append("      msg1 := SUBSTR (msg, i, 255);" + newLine);
    sb.append("      dbms_output.put_line (msg1);" + newLine);
    sb.append("      len := len - 255;" + newLine);
    sb.append("      i := i + 255;" + newLine);
    sb.append("    EXIT WHEN len <= 0;" + newLine );
    sb.append("    END LOOP;" + newLine);
    sb.append("END mgmt$reorg_sendMsg;" + newLine);
    sb.append("/" + newLine);
    sb.append(newLine);

    // Prints the message and then a fixed marker line. It raises nothing, so the caller keeps
    // running unless it returns itself, as the generated callers do.
    sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_errorExit (msg IN VARCHAR2) IS" + newLine);
    sb.append("BEGIN" + newLine);
    sb.append("    mgmt$reorg_sendMsg (msg);" + newLine);
    sb.append("    mgmt$reorg_sendMsg ('errorExit!');" + newLine);
    sb.append("END mgmt$reorg_errorExit;" + newLine);
    sb.append("/" + newLine);
    sb.append(newLine);

	sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_errorExitOraError (msg IN VARCHAR2, errMsg IN VARCHAR2) IS" + newLine);
    sb.append("BEGIN" + newLine);
    sb.append("    mgmt$reorg_sendMsg (msg);" + newLine);
    sb.append("    mgmt$reorg_sendMsg (errMsg);" + newLine);
    sb.append("    mgmt$reorg_sendMsg ('errorExitOraError!');" + newLine);
    sb.append("END mgmt$reorg_errorExitOraError;" + newLine);
    sb.append("/" + newLine);
    sb.append(newLine);

    // Only reports. When the session user has no DBA row in DBA_ROLE_PRIVS, the NO_DATA_FOUND
    // handler sends three messages and the script carries on.
    sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_checkDBAPrivs (user_name IN VARCHAR2)" + newLine);
    sb.append("AUTHID CURRENT_USER IS" + newLine);
    sb.append("    granted_role REAL := 0;" + newLine);
    sb.append("BEGIN" + newLine);
    sb.append("    EXECUTE IMMEDIATE 'SELECT 1 FROM SYS.DBA_ROLE_PRIVS WHERE GRANTED_ROLE = ''DBA'' AND GRANTEE = (SELECT USER FROM DUAL)'" + newLine);
    sb.append("      INTO granted_role;" + newLine);
    sb.append("EXCEPTION" + newLine);
    sb.append("    WHEN NO_DATA_FOUND THEN" + newLine);
    // Bundle text is placed inside a quoted literal, so addEscapeChars doubles its lone quotes.
    // With collapse on, a quote pair already in the text is dropped instead.
    sb.append("      mgmt$reorg_sendMsg ( '" + addEscapeChars(m_msgs.getString("6022"), true) + "' || user_name);" + newLine);
    sb.append("      mgmt$reorg_sendMsg ( '" + addEscapeChars(m_msgs.getString("6023"), true) + "' );" + newLine);
    sb.append("      mgmt$reorg_sendMsg ( '" + addEscapeChars(m_msgs.getString("6024"), true) + "' );" + newLine);
    sb.append("END mgmt$reorg_checkDBAPrivs;" + newLine );
    sb.append("/" + newLine);
    sb.append(newLine);

    // Creates the checkpoint table and ignores any error, such as the table already existing. It
    // then loads this script's stored step into step_num. With no stored row it inserts one
    // holding 0 and starts at step 1.
    sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_setUpJobTable (script_id IN INTEGER, job_table IN VARCHAR2, step_num OUT INTEGER)" + newLine);
    sb.append("AUTHID CURRENT_USER IS" + newLine);
    sb.append("    ctsql_text VARCHAR2(200) := 'CREATE TABLE ' || job_table || '(SCRIPT_ID NUMBER, LAST_STEP NUMBER, unique (SCRIPT_ID))';" + newLine);
    sb.append("    itsql_text VARCHAR2(200) := 'INSERT INTO ' || job_table || ' (SCRIPT_ID, LAST_STEP) values (:1, :2)';" + newLine);
    sb.append("    stsql_text VARCHAR2(200) := 'SELECT last_step FROM ' || job_table || ' WHERE script_id = :1';" + newLine);
    sb.append(newLine);
    sb.append("    TYPE CurTyp IS REF CURSOR;  -- define weak REF CURSOR type" + newLine);
    sb.append("    stsql_cur CurTyp;  -- declare cursor variable" + newLine);
    sb.append(newLine);
    sb.append("BEGIN" + newLine);
    sb.append("    step_num := 0;" + newLine);
    sb.append("    BEGIN" + newLine);
    sb.append("      EXECUTE IMMEDIATE ctsql_text;" + newLine);
    sb.append("    EXCEPTION" + newLine );
    sb.append("      WHEN OTHERS THEN" + newLine);
    sb.append("        NULL;" + newLine);
    sb.append("    END;" + newLine);
    sb.append(newLine);
    sb.append("    BEGIN" + newLine);
    sb.append("      OPEN stsql_cur FOR  -- open cursor variable" + newLine);
    sb.append("        stsql_text USING  script_id;" + newLine);
    sb.append("      FETCH stsql_cur INTO step_num;" + newLine);
    sb.append("      IF stsql_cur%FOUND THEN" + newLine);
    sb.append("        NULL;" + newLine);
    sb.append("      ELSE" + newLine);
    sb.append("        EXECUTE IMMEDIATE itsql_text USING script_id, step_num;" + newLine);
    sb.append("        COMMIT;" + newLine);
    sb.append("        step_num := 1;" + newLine);
    sb.append("      END IF;" + newLine);
    sb.append("      CLOSE stsql_cur;" + newLine);
    sb.append("    EXCEPTION" + newLine);
    sb.append("      WHEN OTHERS THEN" + newLine);
    // A failure while reading or inserting the checkpoint row is reported through errorExit, and
    // the procedure returns.
    sb.append("        mgmt$reorg_errorExit ('" + addEscapeChars(m_msgs.getString("6025"), true) + "' || job_table);" + newLine);
    sb.append("        return;" + newLine);
    sb.append("    END;" + newLine);
    sb.append(newLine);
    sb.append("    return;" + newLine);
    sb.append(newLine);
    sb.append("EXCEPTION" + newLine);
    sb.append("      WHEN OTHERS THEN" + newLine);
    sb.append("        mgmt$reorg_errorExit ('" + addEscapeChars(m_msgs.getString("6026"), true) + "' || job_table);" + newLine);
    sb.append("        return;" + newLine);
    sb.append("END mgmt$reorg_setUpJobTable;" + newLine);
    sb.append("/" + newLine);
    sb.append(newLine);

    // Deletes the checkpoint row only when step_num is past highest_step, that is, after every
    // step procedure has advanced it. A missing row is reported as an error.
    sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_deleteJobTableEntry(script_id IN INTEGER, job_table IN VARCHAR2, step_num IN INTEGER, highest_step IN INTEGER)" + newLine);
    sb.append("AUTHID CURRENT_USER IS" + newLine);
    sb.append("    delete_text VARCHAR2(200) := 'DELETE FROM ' || job_table || ' WHERE SCRIPT_ID = :1';" + newLine);
    sb.append("BEGIN" + newLine);
    sb.append(newLine);
    sb.append("    IF step_num <= highest_step THEN" + newLine);
    sb.append("      return;" + newLine);
    sb.append("    END IF;" + newLine);
    sb.append(newLine);
    sb.append("    BEGIN" + newLine);
    sb.append("      EXECUTE IMMEDIATE delete_text USING script_id;" + newLine);
    sb.append("      IF SQL%NOTFOUND THEN" + newLine);
    sb.append("        mgmt$reorg_errorExit ('" + addEscapeChars(m_msgs.getString("6027"), true) + "' || job_table);" + newLine);
    sb.append("        return;" + newLine);
    sb.append("      END IF;" + newLine);
    sb.append("    EXCEPTION" + newLine);
    sb.append("        WHEN OTHERS THEN" + newLine);
    sb.append("          mgmt$reorg_errorExit ('" + addEscapeChars(m_msgs.getString("6027"), true) + "' || job_table);" + newLine);
    sb.append("          return;" + newLine);
    sb.append("    END;" + newLine);
    sb.append(newLine);
    sb.append("    COMMIT;" + newLine);
    sb.append("END mgmt$reorg_deleteJobTableEntry;" + newLine);
    sb.append("/" + newLine);
    sb.append(newLine);

    // Stores the number of the step being started, so a rerun after a failure restarts that step
    // rather than the next one.
    sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_setStep (script_id IN INTEGER, job_table IN VARCHAR2, step_num IN INTEGER)" + newLine);
    sb.append("AUTHID CURRENT_USER IS" + newLine);
    sb.append("    update_text VARCHAR2(200) := 'UPDATE ' || job_table || ' SET last_step = :1 WHERE script_id = :2';" + newLine);
    sb.append("BEGIN" + newLine);
    sb.append("    -- update job table" + newLine);
    sb.append("    EXECUTE IMMEDIATE update_text USING step_num, script_id;" + newLine);
    sb.append("    IF SQL%NOTFOUND THEN" + newLine);
    sb.append("      mgmt$reorg_sendMsg ('" + addEscapeChars(m_msgs.getString("6028"), true) + "' || update_text);" + newLine);
    sb.append("      mgmt$reorg_errorExit ('" + addEscapeChars(m_msgs.getString("6026"), true) + "' || job_table);" + newLine);
    sb.append("      return;" + newLine);
    sb.append("    END IF;" + newLine);
    sb.append("    COMMIT;" + newLine);
    sb.append("EXCEPTION" + newLine);
    sb.append("    WHEN OTHERS THEN" + newLine);
    sb.append("      mgmt$reorg_errorExit ('" + addEscapeChars(m_msgs.getString("6026"), true) + "' || job_table);" + newLine);
    sb.append("      return;" + newLine);
    sb.append("END mgmt$reorg_setStep;" + newLine);
    sb.append("/" + newLine);
    sb.append(newLine);

    // The copy-data and long-move helpers are written only when getTableWithLong is true.
    // addCopyData emits calls to both, so COPY DATA rows depend on this flag.
    if (m_script.getTableWithLong())
    {
      // Builds an anonymous block that loops over a cursor on sourcesql and runs destsql with each
      // record's columns. When commit_interval is positive it commits every commit_interval rows,
      // and it always commits once at the end. The block is echoed, then executed.
      sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_copyData (sourcecols VARCHAR2, sourcesql VARCHAR2, destsql VARCHAR2, column_number INTEGER, commit_interval INTEGER)" + newLine);
      sb.append("AUTHID CURRENT_USER IS" + newLine);
      sb.append("    source VARCHAR2(32767) := '';" + newLine );
      sb.append("    plsqlblock VARCHAR2(32767) := '';" + newLine);
      sb.append("BEGIN" + newLine);

      sb.append("    plsqlblock := 'declare ';" + newLine);
      sb.append("    plsqlblock := plsqlblock || '    ';" + newLine);
      sb.append("    plsqlblock := plsqlblock || 'cursor c1 IS    ';" + newLine);
      sb.append("    plsqlblock := plsqlblock || ' ';" + newLine);
      sb.append("    plsqlblock := plsqlblock || sourcesql;" + newLine);
      sb.append("    plsqlblock := plsqlblock || ';    ';" + newLine);
      sb.append("    IF (commit_interval > 0) THEN" + newLine);
      sb.append("        plsqlblock := plsqlblock || ' ';" + newLine);
      sb.append("        plsqlblock := plsqlblock || 'counter NUMBER;        ';" + newLine);
      sb.append("    END IF;" + newLine);
      sb.append("    plsqlblock := plsqlblock || 'BEGIN    ';" + newLine);
      sb.append("    IF (commit_interval > 0) THEN" + newLine);
      sb.append("        plsqlblock := plsqlblock || ' ';" + newLine);
      sb.append("        plsqlblock := plsqlblock || 'counter := 0;';" + newLine);
      sb.append("    END IF;" + newLine);
      sb.append("    plsqlblock := plsqlblock || ' ';" + newLine);
      sb.append("    plsqlblock := plsqlblock || 'FOR c1rec IN c1 LOOP    ';" + newLine);
      sb.append("    plsqlblock := plsqlblock || ' ';" + newLine);
      sb.append("    plsqlblock := plsqlblock || destsql;" + newLine);
      sb.append("    plsqlblock := plsqlblock || '(';" + newLine);
      sb.append(newLine);

      // Turns a blank-separated list of quoted columns into record references: ' "A" "B"' becomes
      // ' "A", c1rec."B"' and then 'c1rec."A", c1rec."B"'.
      sb.append("    source := REPLACE (sourcecols, '\" \"', '\", c1rec.\"');" + newLine);
      sb.append("    source := REPLACE (source, ' \"', 'c1rec.\"');" + newLine);

      sb.append("    plsqlblock := plsqlblock || source;" + newLine);
      sb.append("    plsqlblock := plsqlblock || ');    ';" + newLine);
      sb.append(newLine);
      sb.append("    IF (commit_interval > 0) THEN" + newLine);
      sb.append("        plsqlblock := plsqlblock || ' ';" + newLine);
      sb.append("        plsqlblock := plsqlblock || 'counter := counter + 1;    ';" + newLine);
      sb.append("        plsqlblock := plsqlblock || ' ';" + newLine);
      sb.append("        plsqlblock := plsqlblock || 'IF MOD(counter, ' || commit_interval || ') = 0 THEN ';" + newLine);
      sb.append("        plsqlblock := plsqlblock || '   COMMIT;';" + newLine);
      sb.append("        plsqlblock := plsqlblock || 'END IF;';" + newLine);
      sb.append("    END IF;" + newLine);
      sb.append(newLine);
      sb.append("    plsqlblock := plsqlblock || ' ';" + newLine);
      sb.append("    plsqlblock := plsqlblock || 'END loop; ';" + newLine);
      sb.append("    plsqlblock := plsqlblock || 'commit; ';" + newLine);
      sb.append("    plsqlblock := plsqlblock || 'END; ';" + newLine);
      sb.append("    mgmt$reorg_sendMsg (plsqlblock);" + newLine);
      sb.append("    EXECUTE IMMEDIATE plsqlblock;" + newLine);
      sb.append("END mgmt$reorg_copyData;" + newLine);
      sb.append("/" + newLine);
      sb.append(newLine);

      // The library file name follows the platform flag. m_oracleLibPath is joined directly to the
      // file name, so it must end with a path separator.
      if(m_unix)
      {
        sb.append("CREATE OR REPLACE LIBRARY nmuc_utils AS '" + m_oracleLibPath +  "libnmuc.so'" + newLine);
      }
      else
      {
        sb.append("CREATE OR REPLACE LIBRARY nmuc_utils AS '" + m_oracleLibPath +  "oranmuc.dll'" + newLine);
      }
      sb.append("/" + newLine);
      sb.append(newLine);

      // Declares the external C routine from that library. The caller treats any nonzero return as
      // failure.
      sb.append("create or replace function mgmt$reorg_movelongcommand (dns IN VARCHAR2, user IN VARCHAR2, passwd IN VARCHAR2, role IN VARCHAR2, selStmt IN VARCHAR2, insStmt IN VARCHAR2, commitInterval IN BINARY_INTEGER) return BINARY_INTEGER" + newLine);
      sb.append("  AUTHID CURRENT_USER " + newLine);
      sb.append("  IS" + newLine);
      sb.append("  EXTERNAL" + newLine);
      sb.append("  LANGUAGE C" + newLine);
      sb.append("  LIBRARY nmuc_utils" + newLine);
      sb.append("  NAME \"nmuc_movelong\"" + newLine);
      sb.append("PARAMETERS (dns STRING, user STRING, passwd STRING, role STRING, selStmt STRING, insStmt STRING, commitInterval INT, RETURN INT);" + newLine);
      sb.append("/" + newLine);
      sb.append(newLine);

      sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_moveLong (sourcecols VARCHAR2, sourcesql VARCHAR2, destsql VARCHAR2, column_number INTEGER, commit_interval INTEGER)" + newLine);
      sb.append("AUTHID CURRENT_USER IS" + newLine);
      sb.append("  sql_text VARCHAR2(32767);" + newLine);
      sb.append("  connect_desc VARCHAR2(32767);" + newLine);
      sb.append("  username VARCHAR2(32767);" + newLine);
      sb.append("  password VARCHAR2(32767);" + newLine);
      sb.append("  role VARCHAR2(32767);" + newLine);
      sb.append("  retval number;" + newLine);
      sb.append("BEGIN" + newLine);
      // Builds the insert with one bind per column. For example, column_number 3 gives destsql ||
      // '(:1,:2,:3)'.
      sb.append("    sql_text := destsql || '(';" + newLine);
      sb.append("    FOR i IN 1..column_number LOOP" + newLine);
      sb.append("      IF (i>1) THEN" + newLine);
      sb.append("        sql_text := sql_text || ',';" + newLine);
      sb.append("      END IF;" + newLine);
      sb.append("      sql_text := sql_text || ':' || i;" + newLine);
      sb.append("    END LOOP;" + newLine);
      sb.append("    sql_text := sql_text || ')';" + newLine);
      // The connection descriptor, user, encrypted password and role are written into the
      // procedure as literals when the script is generated.
      sb.append("    connect_desc := '" + m_desc + "';" + newLine);
      sb.append("    username := '" + m_user + "';" + newLine);
      sb.append("    password := '" + m_encryptedPasswd + "';" + newLine);
      sb.append("    role := '" + m_role + "';" + newLine);
      sb.append("    retval := Mgmt$Reorg_MoveLongCommand (connect_desc, username, password, role, sourcesql, sql_text, commit_interval);" + newLine);
      // A nonzero return is printed, then raised with raise_application_error using that value as
      // the error number.
      sb.append("    IF retval <> 0 THEN" + newLine);
      sb.append("       mgmt$reorg_sendMsg ('Mgmt$Reorg_MoveLongCommand: ' || retval);" + newLine);
      sb.append("       raise_application_error(retval, ' " + addEscapeChars(m_msgs.getString("6008"), true) + " ');" + newLine);
      sb.append("    END IF;" + newLine);
      sb.append("END mgmt$reorg_moveLong;" + newLine);
      sb.append("/" + newLine);
      sb.append(newLine);
    }

    if(m_script.getUseRenameTablespace())
    {
      // Double quotes are stripped from the name only for the segment lookup. With no segments
      // found, the drop also removes contents and datafiles with cascade constraints; otherwise it
      // is a plain drop.
      sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_dropTbsp (tbsp_name IN VARCHAR2)" + newLine);
      sb.append("AUTHID CURRENT_USER IS" + newLine);
      sb.append("  sql_text VARCHAR2(2000) := 'SELECT count(*) FROM sys.seg$ s, sys.ts$ t ' ||" + newLine);
      sb.append("                             'WHERE s.ts# = t.ts# and t.name = :1 and rownum = 1';" + newLine);
      sb.append("  seg_count INTEGER := 1;" + newLine);
      sb.append("  tbsp_name_r VARCHAR2(30);" + newLine);
      sb.append("BEGIN" + newLine);                                         
      sb.append("  tbsp_name_r := REPLACE(tbsp_name, '\"', '');" + newLine);
      sb.append("  EXECUTE IMMEDIATE sql_text INTO seg_count USING tbsp_name_r;" + newLine);
      sb.append("  IF (seg_count = 0) THEN" + newLine);
      sb.append("    mgmt$reorg_sendMsg ('DROP TABLESPACE ' || tbsp_name || ' INCLUDING CONTENTS AND DATAFILES CASCADE CONSTRAINTS');" + newLine);
      sb.append("    EXECUTE IMMEDIATE 'DROP TABLESPACE ' || tbsp_name || ' INCLUDING CONTENTS AND DATAFILES CASCADE CONSTRAINTS';" + newLine);
      sb.append("  ELSE" + newLine);
      sb.append("    mgmt$reorg_sendMsg ('DROP TABLESPACE ' || tbsp_name);" + newLine);
      sb.append("    EXECUTE IMMEDIATE 'DROP TABLESPACE ' || tbsp_name;" + newLine);
      sb.append("  END IF;" + newLine);
      sb.append("END mgmt$reorg_dropTbsp;" + newLine);
      sb.append("/" + newLine);
      sb.append(newLine);
    }
    return sb.toString();
  }

  protected String initMainbody()
  {
    StringBuffer sb = new StringBuffer(500);

        
    sb.append("-- " + m_msgs.getString("6002") + newLine);
    sb.append("-- ==============================================" + newLine);
    sb.append(newLine);

    // SQL*Plus bind variable that carries the current step number across the exec calls of the
    // main, handler and step bodies.
    sb.append("variable step_num number;" + newLine);
    // The comment header procedure runs first, so savePLSQL must already have created it in the
    // procedure section.
    sb.append("exec mgmt$reorg_commentheader_" + m_scriptId + ";" + newLine);

    sb.append("exec mgmt$reorg_sendMsg ('" + addEscapeChars(m_msgs.getString("6003"), true) + "');" + newLine);
    sb.append("exec mgmt$reorg_sendMsg ('" + addEscapeChars(m_msgs.getString("6005"), true) + "' || '" + m_user + "');" + newLine);

    sb.append("exec mgmt$reorg_checkDBAPrivs ('" + m_user + "');" + newLine);
    // Fills :step_num from the checkpoint table, with 1 on a fresh run.
    sb.append("exec mgmt$reorg_setupJobTable (" + m_scriptId + ", '" + m_checkpointTable + "', :step_num);" + newLine);
    sb.append(newLine);
    
    return sb.toString();
  }

  protected String initEpilogue()
  {       


    // Capacity estimate only. With 3 handlers and 10 steps it presizes 200 + 150 + 500 = 850
    // characters, and the buffer grows if needed.
    int tmp1 = 200 + m_handlersteps*50 + m_highestStep*50;
    StringBuffer sb = new StringBuffer(tmp1);

     sb.append("exec mgmt$reorg_sendMsg ('" + addEscapeChars(m_msgs.getString("6009"), true) + "');" + newLine);
     sb.append(newLine);
     // Cleanup receives the highest step number, so it does nothing unless every step has advanced
     // :step_num past it. A failed step sets -1, which keeps cleanup from running.
     sb.append("exec mgmt$reorg_cleanup_" + m_scriptId + " (" + m_scriptId + ", '" + m_checkpointTable + "', :step_num, " + m_highestStep + ");" + newLine);
     sb.append(newLine);
     sb.append("exec mgmt$reorg_sendMsg ('" + addEscapeChars(m_msgs.getString("6012"), true) + "');" + newLine);
     sb.append(newLine);

    // Drops each handler and step procedure from 1 up to the recorded maximum, matching the exec
    // calls in initHandlerbody and initStepbody.
    for( int i = 1; i < m_handlersteps+1; i++ )
    {
        sb.append("DROP PROCEDURE mgmt$handler_" + i + "_" + m_scriptId + ";" + newLine);
    }

    if( m_handlersteps > 0 )
    {
        sb.append(newLine);
    }

    for( int i = 1; i < m_highestStep+1; i++ )
    {
        sb.append("DROP PROCEDURE mgmt$step_" + i + "_" + m_scriptId + ";" + newLine);
    }

        sb.append(newLine);
    sb.append("DROP PROCEDURE mgmt$reorg_cleanup_" + m_scriptId + ";" + newLine);
    sb.append("DROP PROCEDURE mgmt$reorg_commentheader_" + m_scriptId + ";" + newLine);
        sb.append(newLine);

    sb.append("exec mgmt$reorg_sendMsg ('" + addEscapeChars(m_msgs.getString("6013"), true ) + "');" + newLine);
        sb.append(newLine);
    sb.append("exec mgmt$reorg_sendMsg ('" + addEscapeChars(m_msgs.getString("6004"), true ) + "');" + newLine);
    sb.append(newLine);


    // Closes the spool opened in initPrologue1 and switches the session settings back.
    sb.append("spool off" + newLine);

    sb.append("set pagesize 24" + newLine);
    sb.append("set serveroutput off" + newLine);
    sb.append("set feedback on" + newLine );
    sb.append("set echo on" + newLine );
	

    return sb.toString();
  }

  protected String initHandlerbody()
  {
    int allocSize = (m_handlersteps*50);
    StringBuffer sb = new StringBuffer(allocSize);

    for( int i = 1; i < m_handlersteps+1; i++ )
    {
       // Handlers run in number order before any step, all sharing :step_num.
       sb.append("exec mgmt$handler_" + i + "_" + m_scriptId + "(:step_num);" + newLine);
    }

    if( m_handlersteps > 0 )
    {
       sb.append(newLine);
    }

    return sb.toString();
  }

  protected String initStepbody()
  {
    int allocSize = (m_highestStep*100);
    StringBuffer sb = new StringBuffer(allocSize);

    for( int i = 1; i < m_highestStep+1; i++ )
    {
       // Every step from 1 to the highest is called in order. Each returns at once unless
       // :step_num equals its number, so a resumed run skips finished steps and a run at -1 skips
       // them all.
       sb.append("exec mgmt$step_" + i + "_" + m_scriptId + "(" + m_scriptId + ", '" + m_checkpointTable + "', :step_num);" + newLine);
    }

    sb.append(newLine);

    return sb.toString();
  }

  // figure out what kind of step this is
  protected String startStep(String status, boolean sqlcleanup, String text)
  {
    // Statuses other than PROCEED and HANDLER yield just a line feed.
    String tmp = newLine;

    if( status.equals("PROCEED") )
    {
       tmp = startProceed( sqlcleanup, text );
    }

    else 
    {
        if( status.equals("HANDLER") )
        {
           tmp = startHandler();
        }
    }

    return tmp;
  }

  protected String finishStep(String status, int step)
  {
    String tmp = newLine;
    if( status.equals("PROCEED") )
    {
       tmp = finishProceed( step );
    }

    else if( status.equals("HANDLER") )
    {
       tmp = finishHandler();
    }
    // Both per-step flags reset on every close, whatever the status, so they never carry over into
    // the next step.
    m_cleanupStepActive = false;
    m_copyDataStepActive = false;
    return tmp;
  }

  // It adds escape char. for single quotes 
  protected String addOraSql(String si)
  {
    StringBuffer sb = new StringBuffer(1000);     
    // The text is escaped once and used both as the echoed message and as the dynamic statement.
    // For example, it's becomes it''s in both literals.
    String s = addEscapeChars(si);
    sb.append("      mgmt$reorg_sendMsg ('" + s + "');" + newLine);
    sb.append("      EXECUTE IMMEDIATE '" + s + "';" + newLine);

    return sb.toString();
  }

  // It adds escape char. for single quotes 
  protected String addOraSqlCleanup(String si)
  {
    StringBuffer sb = new StringBuffer(1000);     
    String s = addEscapeChars(si);

    // Needs cleanup_text to be declared, which startProceed does only when the step's opening row
    // had the cleanup type.
    sb.append("      cleanup_text := '" + s + "';" + newLine);
    sb.append("      EXECUTE IMMEDIATE cleanup_text;" + newLine);

    m_cleanupStepActive = true;

    return sb.toString();
  }

  protected String addCopyData(String s)
  {
    StringBuffer sb = new StringBuffer(5000);     

    m_copyDataStepActive = true;
    sb.append("      mgmt$reorg_sendMsg ('" + addEscapeChars(m_msgs.getString("6006"), true) + " ');" + newLine);
    // The row text is the argument list itself and is inserted as it stands.
    sb.append("      mgmt$reorg_copyData ( " + s + " );" + newLine);

    // Opens the exception section of the step's inner block. A VALUE_ERROR from copyData retries
    // through moveLong, and finishProceed later adds its WHEN OTHERS branch to this same section.
    sb.append("    EXCEPTION" + newLine);
    sb.append("      WHEN VALUE_ERROR THEN" + newLine);
    sb.append("        BEGIN" + newLine);

    if( m_cleanupStepActive )
    {
       // Re-runs the step's last cleanup statement before the retry, but only when one was emitted
       // earlier in this step.
       sb.append("          EXECUTE IMMEDIATE cleanup_text;" + newLine);
    }

    sb.append("          mgmt$reorg_sendMsg (' " + addEscapeChars(m_msgs.getString("6007"), true) + " ');" + newLine);
    sb.append("          mgmt$reorg_moveLong ( " + s + " );" + newLine);
    sb.append("        EXCEPTION" + newLine);
    sb.append("          WHEN OTHERS THEN" + newLine);
    sb.append("            mgmt$reorg_errorExit (' " + addEscapeChars( m_msgs.getString("6008"), true ) + " ');" + newLine);
    // Setting step_num to -1 makes every later step and the cleanup return without doing any work.
    sb.append("            step_num := -1;" + newLine);
    sb.append("            return;" + newLine);
    sb.append("        END;" + newLine);

    return sb.toString();
  }

  protected String addOraCommit()
  {
    StringBuffer sb = new StringBuffer(1000);     
    sb.append("    mgmt$reorg_sendMsg ('COMMIT');" + newLine);
    sb.append("    COMMIT;" + newLine);

    return sb.toString();
  }

  protected String addComment(String s)
  {
        String tmp = newLine;

        // Null text yields a blank line. Otherwise the text goes into the literal unescaped, so
        // any quotes in it must already be doubled.
        if (s != null )
        {

                tmp = ("     mgmt$reorg_sendMsg ('" + s + "');" + newLine); 

        }

        return tmp;
  }

  protected String addPLSQL(String s)
  {
    String tmp = newLine;

    // Null gives a blank line; any other text is copied verbatim as PL/SQL.
    if(s != null )
    {

      tmp = s + newLine; 

    }

    return tmp;

  }

  protected String addExit( String s )
  {
    String tmp = newLine;

    // Produces SQL*Plus commands, not PL/SQL. exit ends the session after the message is printed.
    // The text is used unescaped.
    if( s != null )
    {
      StringBuffer sb = new StringBuffer(1000);     

      sb.append("exec mgmt$reorg_errorExit ('" + s + "');"  + newLine);
      sb.append("exit;" + newLine);
      sb.append(newLine);

      tmp = sb.toString();
    }

    return tmp;
  }


  // It adds escape char. for single quotes 
  protected String addProcessGrant( String s )
  {
    StringBuffer sb = new StringBuffer(1000);     

    sb.append("    mgmt$reorg_sendMsg ('" + addEscapeChars(m_msgs.getString("6029"), true)+ "');" + newLine);

    // Row text has the form {owner}statement. For example, '{APP}GRANT SELECT ON T TO U' gives
    // owner APP and grantSql 'GRANT SELECT ON T TO U'. With no closing brace after the opening
    // one, hi is -1 and substring throws.
    int lo = s.indexOf("{");
    int hi = s.indexOf("}", lo);

    String owner = s.substring( lo+1, hi );
    String grantSql = s.substring( hi+1, s.length() );

    // Creates a temporary procedure in the owner's schema that parses the grant through DBMS_SQL.
    // Parsing a DDL statement executes it, so the grant is issued from that schema. grantSql is
    // inserted unescaped here, and the whole statement is escaped once below.
    String buildProc = "CREATE OR REPLACE procedure \"" + owner + "\".MGMT$REORG_GRANT_" + m_scriptId + " AS \n" +
                              "                grant_cur INTEGER; \n" +
                              "                BEGIN \n" +
                              "                  grant_cur := DBMS_SQL.OPEN_CURSOR; \n" +
                              "                  DBMS_SQL.PARSE (grant_cur, '" + grantSql + "', DBMS_SQL.NATIVE); \n" +
                              "                  DBMS_SQL.CLOSE_CURSOR (grant_cur); \n" +
                              "                END; ";

    String runProc = "BEGIN \"" + owner + "\".MGMT$REORG_GRANT_" + m_scriptId + "; END; ";
    String dropProc = "DROP procedure \"" + owner + "\".MGMT$REORG_GRANT_" + m_scriptId;

    String b = addEscapeChars(buildProc);
    String r = addEscapeChars(runProc);
    String d = addEscapeChars(dropProc);

    sb.append("    mgmt$reorg_sendMsg ('" + b + " ');" + newLine);
    sb.append("    mgmt$reorg_sendMsg ('" + r + " ');" + newLine);
    sb.append("    mgmt$reorg_sendMsg ('" + d + " ');" + newLine);

    // Build, run and drop are executed in that order, so an error in build or run stops before the
    // drop.
    sb.append("    EXECUTE IMMEDIATE '" + b + "';" + newLine);
    sb.append("    EXECUTE IMMEDIATE '" + r + "';" + newLine);
    sb.append("    EXECUTE IMMEDIATE '" + d + "';" + newLine);

    return sb.toString();
  }

  protected String addProcessDropTbsp(String s )
  {
    StringBuffer sb = new StringBuffer(100);
    // Row text is emitted verbatim as one indented statement with a semicolon.
    sb.append("      " + s + ";" + newLine);
    return sb.toString();
  }

  protected String finishComments()
  {
    StringBuffer sb = new StringBuffer(100);

    sb.append("END mgmt$reorg_commentheader_" + m_scriptId + ";" + newLine);
    sb.append("/" + newLine );
    sb.append(newLine);

    return sb.toString();
  }

  protected String bodyCode(String type, String s)
  {
    // Unknown types produce only a line feed, so the row's text is dropped. The cleanup type
    // literal has a leading blank and must match the stored value exactly.
    String tmp = newLine;

    if( type.equals("SQL") )
    {
       tmp = addOraSql(s);
    }
    else if( type.equals(" SQL CLEANUP") )
    {
       tmp = addOraSqlCleanup(s);
    }
    else if( type.equals("COPY DATA") )
    {
       tmp = addCopyData(s);
    }
    else if( type.equals("COMMENT") )
    {
       tmp = addComment(s);
    }
    else if( type.equals("COMMIT") )
    {
       tmp = addOraCommit();
    }
    else if( type.equals("TCL") )
    {
       tmp = addPLSQL(s);
    }
    else if( type.equals("PROCESS GRANT") )
    {
       tmp = addProcessGrant(s);
    }
    else if( type.equals("DROP TABLESPACE") )
    {
       tmp = addProcessDropTbsp(s);
    }
    else if( type.equals("EXIT") )
    {
       tmp = addExit(s);
    }

    return tmp;
  
 }

  protected String startCleanup()
  {
    StringBuffer sb = new StringBuffer(200);
    sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_cleanup_" + m_scriptId + " (script_id IN INTEGER, job_table IN VARCHAR2, step_num IN INTEGER, highest_step IN INTEGER)" + newLine);
    sb.append("AUTHID CURRENT_USER IS" + newLine);
    sb.append("BEGIN" + newLine);
    // The cleanup body runs only after every step has finished. savePLSQL appends the cleanup
    // rows' code after this header, and finishCleanup closes the procedure.
    sb.append("    IF step_num <= highest_step THEN" + newLine);
    sb.append("      return;" + newLine);
    sb.append("    END IF;" + newLine);
    sb.append(newLine);

    sb.append("    mgmt$reorg_sendMsg ('" + addEscapeChars(m_msgs.getString("6010"), true) + "');" + newLine);
    sb.append(newLine);

    return sb.toString();
  }

  protected String startComments()
  {
    StringBuffer sb = new StringBuffer(200);

    sb.append("CREATE OR REPLACE PROCEDURE mgmt$reorg_commentheader_" + m_scriptId + " IS" + newLine);
    sb.append("BEGIN" + newLine);

    return sb.toString();
  }

  /**
   * Escape existing single quotes in string
   *
   * @param s
   */
  protected String addEscapeChars(String s)
  { return addEscapeChars(s, false); }

  /**
   * Escape existing single quotes in string
   *
   * @param s
   * @param collapseQuote true means a pair of adjacent quotes is skipped instead of escaped
                          false means every quote is doubled
   */
  protected String addEscapeChars(String s, boolean collapseQuote)
  {

    /*
      Lines longer than 2400 chars are broken at the last blank
      outside of quotes.
    */
    String tmp = s;
    // s must not be null, since its length is read at once.
    int slen = s.length();
    StringBuffer sb = new StringBuffer(slen);
    // Stays false when nothing was added, so the caller gets the original string back. Dropped
    // pairs alone do not set it, so for example a''b returns unchanged even with collapse on.
    boolean addline = false;

    // second counts characters on the current output line; strlen counts the whole output length.
    int second = 0;
    int strlen = 0;
    // Output position of the last blank seen outside single and double quotes, or -1 until one
    // appears.
    int lastBlank = -1;
    boolean inDoubleQuote = false;
    boolean inSingleQuote = false;

    for (int i = 0; i < slen; i++)
    {
      char ch = s.charAt(i);

      if( ch == '\'' )
      {
        // For example, with collapse on, x''y'z becomes xy''z: the pair is dropped and the lone
        // quote is doubled.
        if (collapseQuote && ((i+1) < slen) && (s.charAt(i+1) == '\''))
        {
          i++;
          continue;
        }
        else
        {
          ++strlen;
          ++second;
          sb.append("'");
          addline = true;

          // Each quote toggles the in-literal state, so blanks inside literals or double-quoted
          // names are never used as break points.
          inSingleQuote = inSingleQuote ? false : true;
        }
      }
      else if( ch == '"' )
      {
        inDoubleQuote = inDoubleQuote ? false : true;
      }
      else if( ( ch == ' ' ) && !inSingleQuote && !inDoubleQuote )
      {
        lastBlank = strlen;
      }

      sb.append( ch );
      ++strlen;
      ++second;

      // how long is the line?
      if( second >= 2400 )
      {
        // Once a line reaches 2400 characters, the last blank outside quotes becomes a line feed.
        // second then restarts at the length written after that point.
        if( lastBlank >= 0 )
        {
          // move to a new line at the last blank
          addline = true;
          // lastBlank is an index into sb. This works because strlen tracks sb's length, including
          // doubled quotes.
          sb.setCharAt( lastBlank, '\n' );

          // calculate the length of the current line
          second = strlen - lastBlank;
        }
      }
    }

    if (addline)
    {
      tmp = new String(sb);
    }

    return tmp;
  }

  protected String startProceed(boolean sqlcleanup, String text)
  {
    StringBuffer sb = new StringBuffer(1000);

    // The name comes from m_steps, the current row's step, not from a parameter. finishProceed
    // must close the procedure with the same number.
    sb.append("CREATE OR REPLACE PROCEDURE mgmt$step_" + m_steps + "_" + m_scriptId + "(script_id IN INTEGER, job_table IN VARCHAR2, step_num IN OUT INTEGER)" + newLine);
    sb.append("AUTHID CURRENT_USER IS" + newLine);
    if( sqlcleanup )
    {
       sb.append("    cleanup_text VARCHAR2(200);" + newLine);
    }
    sb.append("    sqlerr_msg VARCHAR2(100);" + newLine);
    sb.append("BEGIN" + newLine);
    // Only the step that matches step_num does work; the others return at once. This is how a run
    // resumes, or stops after a failure.
    sb.append("    IF step_num <> " + m_steps + " THEN" + newLine);
    sb.append("      return;" + newLine);
    sb.append("    END IF;" + newLine);
    sb.append(newLine);

    // Records the step before running it and advances step_num, so on success the next step's
    // check passes. finishProceed closes the inner BEGIN opened below.
    sb.append("    mgmt$reorg_setStep (" + m_scriptId + ", '" + m_checkpointTable + "', step_num);" + newLine);
    sb.append("    step_num := step_num + 1;" + newLine);
    sb.append("    BEGIN" + newLine);

    return sb.toString();
  }

  protected String startHandler()
  {
    StringBuffer sb = new StringBuffer(1000);

    if(m_steps > m_handlersteps)
    {
      m_handlersteps = m_steps;
    }

    // Handler procedures have no step check and take only step_num.
    sb.append("CREATE OR REPLACE PROCEDURE mgmt$handler_" + m_steps + "_" + m_scriptId + "(step_num IN OUT INTEGER)" + newLine);
    sb.append("AUTHID CURRENT_USER IS" + newLine);
    sb.append("BEGIN" + newLine);

    return sb.toString();
  }

  protected String finishProceed(int steps)
  {
    StringBuffer sb = new StringBuffer(1000);

    // When copy data has already opened the EXCEPTION section, only the WHEN OTHERS branch is
    // added to it.
    if (!m_copyDataStepActive)
    {
        sb.append("    EXCEPTION" + newLine);
    }

    sb.append("      WHEN OTHERS THEN" + newLine);
    // Any other error is reported with the first 100 characters of SQLERRM, and step_num is set to
    // -1 so that later steps and cleanup do nothing.
    sb.append("        sqlerr_msg := SUBSTR(SQLERRM, 1, 100);" + newLine );
    sb.append("        mgmt$reorg_errorExitOraError('" + addEscapeChars(m_msgs.getString("6030"), true) + "',  sqlerr_msg);" + newLine );
    sb.append("        step_num := -1;" + newLine);
    sb.append("        return;" + newLine);
    sb.append("    END;" + newLine);
    sb.append("END mgmt$step_" + steps + "_" + m_scriptId + ";" + newLine);
    sb.append("/" + newLine );
    sb.append(newLine);
    
    return sb.toString();
  }

  protected String finishHandler()
  {
    StringBuffer sb = new StringBuffer(100);
        
    // Ends the handler procedure, which has no exception section of its own.
    sb.append("END;" + newLine );
    sb.append("/" + newLine);
    sb.append(newLine);

    return sb.toString();
  }

  protected String finishCleanup()
  {
    StringBuffer sb = new StringBuffer(200);

    // Uses the same guard as the cleanup header. Once every step has run the checkpoint row is
    // removed, so the next run starts again at step 1.
    sb.append("    mgmt$reorg_deleteJobTableEntry(script_id, job_table, step_num, highest_step);" + newLine);
    sb.append(newLine);
    sb.append("    mgmt$reorg_sendMsg ('" + addEscapeChars(m_msgs.getString("6011"), true) + "');" + newLine);
    sb.append("END mgmt$reorg_cleanup_" + m_scriptId + ";" + newLine);
    sb.append("/" + newLine );
    sb.append(newLine );

    return sb.toString();
  }
}
