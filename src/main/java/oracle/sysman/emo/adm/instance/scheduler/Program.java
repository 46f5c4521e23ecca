/*
 * Models a database scheduler program whose settings live in two ProgramAttributes objects: the
 * current one, which is edited, and the original one, which holds the loaded state. Getters and
 * setters read or write fields on one of the two, and the program type decides which action field
 * applies and which argument list getArguments hands out. Argument lists are kept per type and
 * created lazily. initializeAll and commit copy the current argument rows into a snapshot that
 * revert later hands back. Queries run through the object's EMConnection to fill the procedure
 * source, the procedure arguments and the list of jobs that use this program.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class Program extends SchemaObject
{
  /**
   * These three Class references are filled on first use by getHeader, validate and getWarnMsg
   * through classForName, then reused; only their names are used, as resource bundle base names.
   */
  static Class dbObjectMsgClass;
  static Class dbMsgClass;
  static Class programMsgClass;

  public Program()
  { super();

    setCurrentAttributes(new ProgramAttributes());
    setOriginalAttributes(new ProgramAttributes());
  }

  /**
   * Fetches the shared generator once and keeps it in m_programSQLGenerator for later calls.
   */
  public EMObjectSQLGenerator getSQLGenerator()
  { 
    if(m_programSQLGenerator == null)
    { m_programSQLGenerator = ProgramSQLGenerator.getInstance();
    }

    return m_programSQLGenerator;
  }

  /**
   * Joins the create statements or the edit statements, chosen by isCreating, and ends each with a
   * newline; two statements "A" and "B" give "A\nB\n", and a null vector gives "".
   */
  public String getSQLText() 
  { String sqlText = "";
    Vector v = null;

    if(isCreating())
    { v = getCreateSQLs();
    }
    else
    { v = getEditSQLs();
    }

    if(v != null)
    { 
      for(int i = 0; i < v.size(); i++)
      { sqlText = sqlText + (String)v.elementAt(i) + "\n";
      }
    }

    return sqlText;
  } 

  public EMObjectInitializer getInitializer()
  { return ProgramInitializer.getInstance();
  }

  /**
   * Arguments are populated only after initialize has run, and the rows are then copied so that
   * revert has a baseline; an SQLException while populating is rethrown as an AdminObjectException
   * carrying its message.
   */
  public void initializeAll() throws AdminObjectException
  {
    initialize();

    try
    {
      getArguments().populate();
      setOriginalArgumentRows();
    }
    catch(SQLException e)
    { throw new AdminObjectException("Failed to initialize program arguments " + e.getMessage());
    }
  }

  public String getProgramType()
  { return ((ProgramAttributes)getCurrentAttributes()).m_type;
  }

  /**
   * Does nothing while freezeType is in effect. The type must be non-null because equals is called
   * on it.
   */
  public void setProgramType(String type)
  {
    if(m_freezeType)
      return;
    ProgramAttributes pa = (ProgramAttributes)getCurrentAttributes(); 
    pa.m_type = type;

    // Switching to STORED_PROCEDURE while no procedure is set fills one in from the first row of
    // the schema object data source and loads its arguments; any exception from that load is
    // swallowed, so the type change still succeeds.
    if(type.equals("STORED_PROCEDURE"))
    { if((pa.m_storedProcedure == null) || (pa.m_storedProcedure.equals("")))
      {  SchemaObjectUIDataSource sodatasource = getSchemaObjectUIDataSource();
         // Columns 0 and 1 of the first row are joined with a dot; a row ("HR", "P1") gives
         // "HR.P1".
         if (sodatasource.getRowCount() > 0)
         { pa.m_storedProcedure = sodatasource.getDataAt(0,0) + "." + sodatasource.getDataAt(0,1);
          try {
            loadProcedureArguments();
          } catch (Exception e) {
            // a failure to load the arguments is ignored
          }
         }
      }
    }
  }

  public String getOriginalType()
  { return ((ProgramAttributes)getOriginalAttributes()).m_type;
  }

  public String getEnabled()
  { return ((ProgramAttributes)getCurrentAttributes()).m_enabled;
  }

  public void setEnabled(String enabled)
  { ((ProgramAttributes)getCurrentAttributes()).m_enabled = enabled;
  }

  public String getOriginalEnabled()
  { return ((ProgramAttributes)getOriginalAttributes()).m_enabled;
  }

  /**
   * Returns the action field that matches the current type; any other type yields "", and the type
   * must be non-null.
   */
  public String getAction()
  { if(getProgramType().equals("PLSQL_BLOCK"))
      return getPLSQLBlock();
    else if(getProgramType().equals("STORED_PROCEDURE"))
      return getStoredProcedure();
    else if(getProgramType().equals("EXECUTABLE"))
      return getExecutable();
    else
      return "";
  }

  public String getPLSQLBlock()
  { return ((ProgramAttributes)getCurrentAttributes()).m_PLSQLBlock;
  }

  public String getStoredProcedure()
  { return ((ProgramAttributes)getCurrentAttributes()).m_storedProcedure;
  }

  public String getExecutable()
  { return ((ProgramAttributes)getCurrentAttributes()).m_executable;
  }

  /**
   * Carriage returns are stripped before storing, so "a\r\nb" is kept as "a\nb".
   */
  public void setPLSQLBlock(String PLSQLBlock)
  { ((ProgramAttributes)getCurrentAttributes()).m_PLSQLBlock = processAction(PLSQLBlock);
  }

  public void setStoredProcedure(String storedProcedure)
  { ((ProgramAttributes)getCurrentAttributes()).m_storedProcedure = storedProcedure;
  }

  public void setExecutable(String executable)
  { ((ProgramAttributes)getCurrentAttributes()).m_executable = executable;
  }

  /**
   * Same choice as getAction, but made on the original type and the original attributes.
   */
  public String getOriginalAction()
  { ProgramAttributes pa = (ProgramAttributes)getOriginalAttributes();

    if(getOriginalType().equals("PLSQL_BLOCK"))
      return getOriginalPLSQLBlock();
    else if(getOriginalType().equals("STORED_PROCEDURE"))
      return getOriginalStoredProcedure();
    else if(getOriginalType().equals("EXECUTABLE"))
      return getOriginalExecutable();
    else
      return "";
  }

  public String getOriginalPLSQLBlock()
  { return ((ProgramAttributes)getOriginalAttributes()).m_PLSQLBlock;
  }

  public String getOriginalStoredProcedure()
  { return ((ProgramAttributes)getOriginalAttributes()).m_storedProcedure;
  }

  public String getOriginalExecutable()
  { return ((ProgramAttributes)getOriginalAttributes()).m_executable;
  }

  public String getComment()
  { return ((ProgramAttributes)getCurrentAttributes()).m_comment;
  }

  public void setComment(String comment)
  { ((ProgramAttributes)getCurrentAttributes()).m_comment = comment;
  }

  public String getOriginalComment()
  { return ((ProgramAttributes)getOriginalAttributes()).m_comment;
  }

  public String getCreateArgList()
  {
    return m_createArgList;
  }

  public void setCreateArgList(String createArgList)
  {
    m_createArgList = createArgList;
  }

  public String getDropForce()
  {
    return m_dropForce;
  }

  public void setDropForce(String dropForce)
  {
    m_dropForce = dropForce;
  }

  /**
   * Mode 0 formats CREATE_OBJ_HDR with only the program label. Modes 1 and 2 format EDIT_OBJ_HDR
   * and VIEW_OBJ_HDR with the label and full name. Any other mode returns "label: full name"
   * without a template.
   */
  public String getHeader()
  {
    ResourceBundle rsc = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
    ResourceBundle rsc1 = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale());

    if(getMode() == 0)
    { MessageFormat mf = new MessageFormat(rsc.getString("CREATE_OBJ_HDR"));
      return mf.format(new Object[] { rsc1.getString("PROGRAM")});
    }
    else if(getMode() == 1)
    { MessageFormat mf = new MessageFormat(rsc.getString("EDIT_OBJ_HDR"));
      return mf.format(new String[] { rsc1.getString("PROGRAM"),
                                      getFullName()});
    }
    else if(getMode() == 2)
    { MessageFormat mf = new MessageFormat(rsc.getString("VIEW_OBJ_HDR"));
      return mf.format(new String[] { rsc1.getString("PROGRAM"),
                                      getFullName()});
    }
    else
      return rsc1.getString("PROGRAM") + ": " + getFullName();
  }

  public String getObjectName()
  { return getName();
  }

  public void setObjectName(String name)
  { setName(name);
  }

  /**
   * Adds the schema prefix only when the schema name is non-null and non-empty; otherwise the bare
   * name is returned.
   */
  public String getFullName()
  {
    if (getSchemaName() == null || getSchemaName().equals(""))
      return getName();
    else
      return getSchemaName() + "." + getName();
  }

  /**
   * Puts messages into errors keyed by the form field: objectName when the name is null or empty,
   * and the action field of the current type when that field is empty. Other types get no action
   * check.
   */
  public void validate(Hashtable errors)
  {
    ResourceBundle rsc = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
    ResourceBundle myMsg = ResourceBundle.getBundle((programMsgClass == null ? (programMsgClass = classForName("oracle.sysman.db.rsc.inst.ProgramMsg")) : programMsgClass).getName(), getLocale());

    if (getObjectName() == null ||getObjectName().equals(""))
      errors.put("objectName", rsc.getString("NO_NAME_ERROR"));

    if(getProgramType().equals("PLSQL_BLOCK"))
    { if((getPLSQLBlock() == null) || (getPLSQLBlock().equals("")))
        errors.put("PLSQLBlock", myMsg.getString("NO_ACTION_ERROR"));
    }
    else if(getProgramType().equals("STORED_PROCEDURE"))
    { if((getStoredProcedure() == null) || (getStoredProcedure().equals("")))
        errors.put("storedProcedure", myMsg.getString("NO_ACTION_ERROR"));
    }
    else if(getProgramType().equals("EXECUTABLE"))
    { if((getExecutable() == null) || (getExecutable().equals("")))
        errors.put("executable", myMsg.getString("NO_ACTION_ERROR"));
    }
  }

  /**
   * Wraps getDestination in a launchLov script call with event selectSchema and a 700 by 500
   * window.
   */
  public String getSchemaDestination()
  {
    StringBuffer buffer = new StringBuffer("javascript:launchLov('");
    buffer.append(getDestination() + "&event=selectSchema',700,500)");
    
    return buffer.toString();
  }

  /**
   * Same as getSchemaDestination but with event selectSchemaAndObject.
   */
  public String getProcedureDestination()
  {
    StringBuffer buffer = new StringBuffer("javascript:launchLov('");
    buffer.append(getDestination() + "&event=selectSchemaAndObject',700,500)");
    
    return buffer.toString();
  }

  /**
   * oname is the literal text "null" unless both schema and name are set, in which case it is
   * "schema.name"; the target name and type are appended unescaped.
   */
  public String getDestination()
  {
    String name = "null";
    if (getSchemaName() != null && getName() != null)
      name = getSchemaName() + "." + getName();

    StringBuffer buffer = new StringBuffer("/em/console/database/instance/schr/program?target=");
    buffer.append(getTargetName());
    buffer.append("&type=");
    buffer.append(getTargetType());
    buffer.append("&oname=");
    buffer.append(name);

    return buffer.toString();
  }

  public String getSearchObjectType()
  { return "PROCEDURE";
  }

  /**
   * Keeps one list per type. Stored procedure lists get setType(0), executable lists get
   * setType(1), and any other type shares a list on which setType is never called. Each list is
   * built with the name and schema current at its creation, and later calls return that same
   * instance.
   */
  public ProgramArguments getArguments()
  { ProgramArguments args;

    if(getProgramType().equals("STORED_PROCEDURE"))
    { if(m_procedureArguments == null)
      { m_procedureArguments = new ProgramArguments(getEMConnection(), getName(), getSchemaName());
        m_procedureArguments.setType(0);
      }

      args = m_procedureArguments;
    }
    else if(getProgramType().equals("EXECUTABLE"))
    { if(m_executableArguments == null)
      { m_executableArguments = new ProgramArguments(getEMConnection(), getName(), getSchemaName());
        m_executableArguments.setType(1);
      }

      args = m_executableArguments;
    }
    else
    { if(m_dummyArguments == null)
      { m_dummyArguments = new ProgramArguments(getEMConnection(), getName(), getSchemaName());
      }

      args = m_dummyArguments;
    }

    return args;
  }

  /**
   * When editing, the committed argument rows become the new snapshot, so a later revert returns
   * to them rather than to the rows first loaded.
   */
  public void commit() throws AdminObjectException
  {
    super.commit();

    if(!isCreating())
    { setOriginalArgumentRows();
    }
  }

  /**
   * The old source is kept in os and restored if the query fails. A missing connection is raised
   * as an SQLException so that it takes the same restore path.
   */
  public void updateProcedureSource() throws AdminObjectException
  { OracleCallableStatement stmt = null;
    ResultSet rset = null;

    String os = m_procSource;
    m_procSource = "";

    EMConnection connection = getEMConnection();

    try
    { if(connection == null)
        throw new SQLException();

      StringBuffer buffer = null;

      String fname = getAction();
      String fowner = getSchemaName();

      // An action such as "HR.P1" splits into owner "HR" and name "P1"; without a dot, the schema
      // name is the owner.
      if(fname.indexOf(".") != -1)
      { fowner = fname.substring(0, fname.indexOf("."));
        fname = fname.substring(fname.indexOf(".") + 1);
      }

      buffer = new StringBuffer("SELECT text FROM all_source");
      buffer.append(" WHERE owner = ?");
      buffer.append(" AND name = ?");
      buffer.append(" AND type = 'PROCEDURE'");
      buffer.append(" ORDER BY line");

      // The statement is cast to the Oracle type so that statement caching can be turned off for
      // this query.
      stmt = (OracleCallableStatement)connection.prepareStatement(buffer.toString());
      stmt.setDisableStmtCaching(true);

      stmt.setString(1, fowner);
      stmt.setString(2, fname);

      rset = stmt.executeQuery();
      // Each source line is appended with a newline, in the order of its line number.
      while(rset.next())
        m_procSource = m_procSource + rset.getString(1) + "\n";
    }
    catch(SQLException e)
    { m_procSource = os;
      throw new AdminObjectException("Failed initialize view object: " + e.getMessage());
    }
    finally
    { JDBCUtil.close(stmt, rset);
    }
  }

  public String getProcedureSource()
  { return m_procSource;
  }

  /**
   * Only PL/SQL blocks hide the argument section.
   */
  public boolean getShowArguments()
  { if(getProgramType().equals("PLSQL_BLOCK"))
      return false;
    else
      return true;
  }

  /**
   * Sets the query and bindings on whichever list getArguments returns for the current type, so it
   * should be called while the type is STORED_PROCEDURE.
   */
  public void loadProcedureArguments() throws AdminObjectException
  {
    try
    { ProgramArguments args = getArguments();

      // arguments of a standalone procedure; object, table and varray types are shown as owner.type
      args.setSql(
                   "SELECT argument_name, position, DECODE(data_type, 'OBJECT', concat(concat(type_owner,'.'),type_name), 'TABLE', concat(concat(type_owner,'.'),type_name), 'VARRAY', concat(concat(type_owner,'.'),type_name), data_type), default_value, in_out" +
                     " FROM all_arguments" +
                     " WHERE owner = ?" +
                     " AND object_name = ?" +
                     " AND package_name is null" +
                     " ORDER BY 2");

      String fname = getAction();
      String fowner = getSchemaName();

      // Same owner and name split as in updateProcedureSource.
      if(fname.indexOf(".") != -1)
      { fowner = fname.substring(0, fname.indexOf("."));
        fname = fname.substring(fname.indexOf(".") + 1);
      }

      args.setBindings(new String[] {fowner, fname});
      args.populate();
    }
    catch(SQLException e)
    { throw new AdminObjectException("Failed to initialize program arguments " + e.getMessage());
    }
  }

  public SimpleTableUIDataSource getTwoDUIDataSource()
  { return getArguments().getTwoDUIDataSource();
  }

  public void freezeType()
  { m_freezeType = true;
  }

  public void unfreezeType()
  { m_freezeType = false;
  }

  /**
   * Copies every String[] row into a new array, so later edits to the current rows leave the
   * snapshot unchanged. A null row list keeps the earlier snapshot.
   */
  public void setOriginalArgumentRows()
  { List currRows = getArguments().getRows();

    if(currRows == null)
      return;

    m_origArgRows = new Vector();

    for(int i = 0; i < currRows.size(); i++)
    { String[] row = (String[])currRows.get(i);
      int rlen = row.length;
      String[] newRow = new String[rlen];

      for(int j = 0; j < rlen; j++)
      { newRow[j] = row[j];
      }

      m_origArgRows.add(newRow);
    }
  }

  public Vector getOriginalArgumentRows()
  { return m_origArgRows;
  }

  /**
   * Restores the attributes first and then hands the saved snapshot to the list that getArguments
   * returns for the restored type.
   */
  public void revert()
  {
    super.revert();
    getArguments().setRows(getOriginalArgumentRows());
  }

  /* --------- private routines --------- */

  private String processAction(String action)
  { if((action == null) || (action.equals("")))
      return action;

    // Deleting at i shifts the rest of the text left, so i is stepped back to re-check the same
    // index and l shrinks to match; "a\r\rb" becomes "ab".
    StringBuffer sb = new StringBuffer(action);
    for(int i = 0, l = sb.length(); i < l; i++)
    { if(sb.charAt(i) == (char)13)
      { sb.deleteCharAt(i);
        i--;
        l--;
      }
    }

    return sb.toString();
  }

  /**
   * Formats the DEL_QUES template with the full name.
   */
  public String getWarnMsg()
  {
    ResourceBundle rsc = ResourceBundle.getBundle((programMsgClass == null ? (programMsgClass = classForName("oracle.sysman.db.rsc.inst.ProgramMsg")) : programMsgClass).getName(), getLocale());

    MessageFormat mf = new MessageFormat(rsc.getString("DEL_QUES"));
    return mf.format(new String[] { getFullName()});
  }

  /**
   * Refills m_dependentJobs with owner.job_name for every job that names this program's owner and
   * name. It returns false when there is no connection or a query fails, and getDependentJobs
   * reads the list this method fills.
   */
  public boolean getHasDependentJobs() throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rset = null;

    try
    {
      EMConnection conn = getEMConnection();

      if (conn == null)
        return false;

      StringBuffer sb = new StringBuffer("SELECT CONCAT(owner, CONCAT('.', job_name)) FROM all_scheduler_jobs WHERE program_owner = ? AND program_name = ?");

      stmt = conn.prepareStatement(sb.toString());
      stmt.setString(1, getSchemaName());
      stmt.setString(2, getName());

      rset = stmt.executeQuery();

      // The list is created on the first successful query and cleared on later ones, so a failed
      // query can leave the previous contents in place.
      if (m_dependentJobs == null)
      { m_dependentJobs = new Vector();
      }
      else
      { m_dependentJobs.clear();
      }

      while (rset.next())
      { m_dependentJobs.add(rset.getString(1));
      }

      return (m_dependentJobs.size() > 0) ? true : false;
    }
    catch (SQLException sqle) 
    { return false; 
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
  }

  public Vector getDependentJobs()
  { return m_dependentJobs; 
  }
 
  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  /* --------- private data --------- */

  private ProgramSQLGenerator m_programSQLGenerator = null;

  private ProgramArguments      m_executableArguments;
  private ProgramArguments      m_procedureArguments;

  private ProgramArguments      m_dummyArguments;    // for other program types

  /**
   * These flags are held as the strings "FALSE" and "TRUE" and are read back only through their
   * getters.
   */
  private String                m_createArgList = "FALSE";
  private String                m_dropForce = "TRUE";

  private String                m_procSource = "";

  /**
   * While true, setProgramType ignores every call.
   */
  private boolean               m_freezeType = false;

  /**
   * Set by setOriginalArgumentRows and read by revert through getOriginalArgumentRows.
   */
  private Vector                m_origArgRows;    // for revert

  private Vector                m_dependentJobs = null;

  private String                m_targetName;
  private String                m_targetType;

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lazy lookups
   * inside the bundle expressions need no try block.
   */
  static Class classForName(String s)
  { try
    { return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    { throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
