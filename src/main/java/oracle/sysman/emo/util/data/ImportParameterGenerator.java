/*
 * Builds parameters for a database import in two ways. The static generateCommand turns an
 * ImportAttributes object into a command-line string of NAME=value pairs. The instance methods
 * drive a DBMS_DATAPUMP job over a JDBC connection. init stores the connection, bean and user
 * parameters and calls generateHandle to open the job and keep its handle. validateUserParameters
 * then sends one statement per setting through executePLSQLStatement, starts the job, and either
 * detaches or stops it. In print-only mode the text of each executed statement is gathered in
 * m_parameters, which getParameters wraps into an anonymous PL/SQL block.
 */
package oracle.sysman.emo.util.data;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * One instance drives one job. Every statement after the open targets the handle stored in
 * m_handle, so init must run before validateUserParameters or any execute method.
 */
public class ImportParameterGenerator implements ImportConstants
{

  // constants
  private static final Category  m_logger    = Category.getInstance("em.jobs.datapump"); 

  // class variables
  private OracleConnection       m_conn;
  /**
   * Supplies nearly every job setting read by the instance methods: the import type, files,
   * remaps, filters and flags.
   */
  private ImportBean             m_importBean;
  /**
   * Only tested with containsKey. The presence of a key such as IMP_LOGFILE enables a step, and
   * its value is never read.
   */
  private Hashtable              m_userParams;
  
  /**
   * Stays null until generateHandle reads the job handle, and is set to "0" if opening fails.
   * Every statement builder parses it with Integer.parseInt, so a null or non-numeric handle fails
   * there.
   */
  private String                 m_handle         = null;
  public String getHandle(){ return m_handle;}
  
  /**
   * Copied from the bean in init. It is compared with "IMPORT" and "SQL_FILE" to decide which
   * steps validateUserParameters and executeAddFileStmt perform.
   */
  private String                 m_operation      = null;
  /**
   * Set only by executeEstimateJobStmt, from output parameter 8 of the estimate statement. It
   * stays null until an estimate has run.
   */
  private String                 m_estimate_result; 
  /**
   * Becomes true only after the log file statement succeeds, so a later validateUserParameters
   * call on the same instance does not add the log file again.
   */
  private boolean                m_validatedLogFile  = false;
  /**
   * Same guard for the dump files. It stays false in network mode because no files are added
   * there.
   */
  private boolean                m_validatedDumpFiles = false;
  /**
   * Filled lazily by getJobName, or set directly by setJobName before the job is opened.
   */
  private String                 m_jobName        = null;
  

  /**
   * Generate command string 
   */
  public static String generateCommand(ImportBean importBean, ImportAttributes attrs,
      Hashtable userParams, ResourceBundle rb) throws ImportValidateException
  {
    // Each appended parameter ends with a space, so pairs are separated without any join step.
    StringBuffer sb = new StringBuffer();

    
    
    if(m_logger.isEnabledFor(Priority.INFO))
    {
      m_logger.info("ImportParameterGenerator: Generating the command line parameters:\n");
    }

    // now do the import
    // dump filename, use the name once only
    String imp_file = attrs.file;
    // All parameter building depends on a non-empty file list. A null or empty value goes to the
    // final else and throws the file error.
    if ((imp_file != null) && !(imp_file.equals("")))
    {
      // Splits on commas, so "a.dmp,b.dmp" gives two tokens and takes the multi-file branch below.
      StringTokenizer token = new StringTokenizer(imp_file, ",");
      int imp_files = token.countTokens();

      String tmp = "";
      // The single-file branch. Only the first token is used, and no version check applies here.
      if (imp_files <= 1)
      {
        tmp = "";
        tmp = token.nextToken(); // use the first
        tmp.trim();               
        // A name containing %s or %S writes no FILE= at all. For example, "exp%s.dmp" leaves FILE
        // out of the command.
        if( (tmp.indexOf("%s") == -1 && tmp.indexOf("%S") == -1))   
        {                       
          // On 8.0 or higher, a name with a space is wrapped as '"name"'. For example, my file.dmp
          // becomes FILE='"my file.dmp"'. Older versions get the name unquoted.
          if( (importBean.isDB80orHigher()) && (tmp.indexOf(" ") != -1) )
          {
            sb.append("FILE=").append("'\"").append(tmp).append("\"' ");
          }
          else
          {
            sb.append("FILE=").append(tmp).append(" "); 
          } 
        }
      }
      else
      // multiple files
      {
        // Collects every token so the version check below can see how many were given.
        String[] tmp_file = new String[imp_files];
        int i = 0;
        while (token.hasMoreTokens())
        {
          tmp_file[i++] = token.nextToken();
        }

        // Before 8.1.3 a list of several files is rejected, with the same message used when no
        // file is given.
        if(!(importBean.isDB813orHigher()))
        {
          if(tmp_file.length > 1)
          {
            String msg = rb.getString("INVALID_IMP_IMPORT_FILE_PARAMETERFILE_ERR");
            ImportValidateException exception = new ImportValidateException(msg);
            throw exception;
          }
        }
        
        sb.append("FILE=");
        // Writes the names joined by commas. Any name with a space is quoted whatever the version.
        // For example, "a b.dmp,c.dmp" gives FILE='"a b.dmp"',c.dmp.
        for (i = 0; i < tmp_file.length; i++)
        {
          tmp = tmp_file[i];
          if((tmp != null) && !(tmp.equals("")))
          {
            // A comma goes before every element except the first, so the list has no leading or
            // trailing comma.
            if (i > 0) // add a comma if not the first element.
            {
              sb.append(",");
            }
            
            if(tmp.indexOf(" ") != -1)
              tmp = "'\"" + tmp + "\"'";
  
            sb.append(tmp);
          }
        }
        // space between ',' and 'LOG' or 'INDEXFILE'
        sb.append(" ");
      }

      
      // logging
      if (attrs.generateLogFile && userParams.containsKey("IMP_LOGFILE"))
      {
        tmp = attrs.logFileName;
        tmp.trim();
        if((tmp != null) && !(tmp.equals("")))
        {
          // Uses the same quoting rule as the single dump file. Note that the appended value is
          // attrs.logFileName itself.
          if( (importBean.isDB80orHigher()) && (tmp.indexOf(" ") != -1) )
          {
            sb.append("LOG=").append("'\"").append(attrs.logFileName).append("\"' ");
          }
          else
          {
            sb.append("LOG=").append(attrs.logFileName).append(" ");
          } 
        }
      }

      // import type
      String import_type = attrs.importType;
      // A null or empty type adds no mode parameter. Any value not matched below throws
      // INVALID_IMP_IMPORT_TYPE_ERR.
      if ((import_type != null) && !(import_type.equals("")))
      {
        // FULL and the other mode names are compared case-sensitively. Only TRANSPORT_TABLESPACE
        // below ignores case.
        if (import_type.equals("FULL"))
        {
          sb.append("FULL=y ");
        }
        else if (import_type.equals("TABLE"))
        {
          // The FROMUSER list comes from the bean, not from attrs. Only the TOUSER mapping uses
          // attrs.sourceSchemaName and attrs.destinationSchemaName.
          Vector fromUserList = importBean.getFromUserList();
          String fromUsers = schemaMapping(fromUserList);
          // schemaMapping returns null for a null or empty list. In that case neither FROMUSER nor
          // TOUSER is written.
          if (fromUsers != null)
          {
            sb.append("FROMUSER=").append(fromUsers).append(" ");

            // TOUSER needs a non-null source list, and also a non-null mapping result, which needs
            // all three lists non-empty.
            if(attrs.sourceSchemaName != null)
            {
              String toUsers = toUserSchemaMapping(fromUserList,
                                                   attrs.sourceSchemaName,
                                                   attrs.destinationSchemaName);
              if(toUsers != null)
                sb.append("TOUSER=").append(toUsers).append(" ");                
            }
          }

          // for table import
          String tables = attrs.tables;
          // Table tokens wrapped in double quotes are also wrapped in single quotes. For example,
          // "\"Emp\",dept" gives TABLES='"Emp"',dept.
          if ((tables != null) && !(tables.equals("")))
          {
            StringBuffer bf = new StringBuffer();
            StringTokenizer i2 = new StringTokenizer(tables, ",");

            // The token count is taken before the loop so that j can tell when the last table is
            // reached.
            int import_tables_size = i2.countTokens();
            int j = 0;

            while (i2.hasMoreTokens())
            {
              j++;
              tmp = i2.nextToken();
              if(tmp.startsWith("\"") && tmp.endsWith("\""))
                bf.append("'").append(tmp).append("'");
              else
                bf.append(tmp);

              // only needs "," if not last import table
              if (j < import_tables_size)
              {
                bf.append(",");
              }
            }
            sb.append("TABLES=").append(bf.toString()).append(" ");
          }
        }
        else if (import_type.equals("USER"))
        {
          // Same FROMUSER and TOUSER handling as TABLE, but with no TABLES list.
          Vector fromUserList = importBean.getFromUserList();
          String fromUsers = schemaMapping(fromUserList);
          if (fromUsers != null)
          {
            sb.append("FROMUSER=").append(fromUsers).append(" ");

            if(attrs.sourceSchemaName != null)
            {
              String toUsers = toUserSchemaMapping(fromUserList,
                                                   attrs.sourceSchemaName,
                                                   attrs.destinationSchemaName);
              if(toUsers != null)
                sb.append("TOUSER=").append(toUsers).append(" ");                
            }
          }
        }
        else if (import_type.equalsIgnoreCase("TRANSPORT_TABLESPACE"))
        {
          // The attribute value is appended as given, with no quoting or check.
          sb.append("TRANSPORT_TABLESPACE=");
          sb.append(attrs.transportTablespace).append(" ");
        }
        else if (import_type.equals("TABLESPACES"))
        {
          // The value is appended unchanged. The IMP_TRANSPORTABLE_TABLESPACE block further down
          // can append a second TABLESPACES entry.
          sb.append("TABLESPACES=");
          sb.append(attrs.tablespaces).append(" ");
        }
        else
        {
          String msg = rb.getString("INVALID_IMP_IMPORT_TYPE_ERR");
          ImportValidateException exception = new ImportValidateException(msg);
          throw exception;
        }

      }

      // grants
      if (attrs.grants) // grants = true
      {
        // GRANTS, INDEXES and ROWS are always written, as y or n, for every mode.
        sb.append("GRANTS=y ");
      }
      else
      {
        sb.append("GRANTS=n ");
      }

      // indexes
      if (attrs.indexes) // indexes = true
      {
        sb.append("INDEXES=y ");
      }
      else
      {
        sb.append("INDEXES=n ");
      }

      // rows
      if (attrs.rows) // rows = true
      {
        sb.append("ROWS=y ");
      }
      else
      {
        sb.append("ROWS=n ");
      }

      // constraints -> valid only for database version >= 8.1.3
      if(importBean.isDB813orHigher())
      {
        if (attrs.constraints) // constraints = true
        {
          sb.append("CONSTRAINTS=y ");
        }
        else
        {
          sb.append("CONSTRAINTS=n ");
        }
      }

      // indexfile
      if (attrs.writeIndexFile)
      {
        // An empty or null index file name writes nothing, even when writeIndexFile is set. A name
        // with a space on 8.0 or higher gets single quotes only.
        if(attrs.indexFile != null && !attrs.indexFile.equals(""))
        {
          if( (importBean.isDB80orHigher()) && (attrs.indexFile.indexOf(" ")!=-1) )
          {
            sb.append("INDEXFILE=").append("'").append(attrs.indexFile).append("' ");
          }
          else
          {
            sb.append("INDEXFILE=").append(attrs.indexFile).append(" ");
          }
        }
      }

      // ignore
      boolean ignore = attrs.ignore;
      // IGNORE=y is appended only when the flag is set. When it is false no IGNORE entry is
      // written, and the same holds below for SKIP_UNUSABLE_INDEXES, DESTROY, COMMIT and
      // RECALCULATE_STATISTICS.
      if (ignore) // ignore = true
      {
        if (ignore)
        {
          sb.append("IGNORE=y ");
        }
        else
        {
          sb.append("IGNORE=n ");
        }
      }
      
      // skip unuseable indexes
      boolean skipUnusableIndexes = attrs.skipUnusableIndexes;

      if (skipUnusableIndexes)
      {
        if (skipUnusableIndexes)
        {
          sb.append("SKIP_UNUSABLE_INDEXES=y ");
        }
        else
        {
          sb.append("SKIP_UNUSABLE_INDEXES=n ");
        }
      }

      // destroy
      boolean destroy = attrs.destroy;
      if (destroy) // destroy = true
      {
        if (destroy)
        {
          sb.append("DESTROY=y ");
        }
        else
        {
          sb.append("DESTROY=n ");
        }
      }

      // record length
      if (attrs.overwriteDefaultRecordLength && attrs.recordLength > 0 && attrs.recordLength != 65535)
      {
        sb.append("RECORDLENGTH=").append(attrs.recordLength).append(" ");
      }
      
      // buffer size
      if (attrs.overwriteDefaultBufferSize && attrs.buffer > 0 && attrs.buffer != 65535)
      {
        sb.append("BUFFER=").append(attrs.buffer).append(" ");
      }
      
      

      // commit
      boolean commit = attrs.commit;
      if (commit) // commit = true
      {
        if (commit)
        {
          sb.append("COMMIT=y ");
        }
        else
        {
          sb.append("COMMIT=n ");
        }
      }

      // Written only when IMP_INCTYPE is present, and then attrs.inctype must be non-null. RESTORE
      // or SYSTEM match in any case and are written in lowercase. Any other value throws
      // INVALID_IMP_INCREMENTAL_TYPE_ERR.
      if (userParams.containsKey("IMP_INCTYPE"))
      {
        String inctype = attrs.inctype;
        if (inctype.equalsIgnoreCase("RESTORE"))
          sb.append("INCTYPE=restore ");
        else if (inctype.equalsIgnoreCase("SYSTEM"))
          sb.append("INCTYPE=system ");
        else
        {
          String msg = rb.getString("INVALID_IMP_INCREMENTAL_TYPE_ERR");
          ImportValidateException exception = new ImportValidateException(msg);
          throw exception;
        }
      }

      // toid novalidate
      if (attrs.performTOIDValidation && attrs.inctype.equalsIgnoreCase("NONE"))
      {
          String tmpToid = attrs.toid;
          if((tmpToid != null) && !(tmpToid.equals("")))
          {
		sb.append("TOID_NOVALIDATE=").append("(").append(attrs.toid).append(")").append(" ");
	  }
      }      
      // analyze
      boolean analyze = attrs.analyze;
      // Only ANALYZE=n is ever written, when analyze is false. When it is true nothing is
      // appended.
      if (!analyze)
      {
        if (analyze)
        {
          sb.append("ANALYZE=y ");
        }
        else
        {
          sb.append("ANALYZE=n ");
        }
      }
      
      // recalculate statistics
      boolean recalStatistics = attrs.recalStatistics;
      if(recalStatistics)
      {
        if(recalStatistics)
        {
          sb.append("RECALCULATE_STATISTICS=y ");
        }
        else
        {
          sb.append("RECALCULATE_STATISTICS=n ");
        }
      }

      // parfile
      if (userParams.containsKey("IMP_PARFILE"))
      {
        if ((attrs.parfile != null) && !(attrs.parfile.equals("")))
        {
          if((importBean.isDB80orHigher()) && (attrs.parfile.indexOf(" ")!=-1))
          {
             sb.append("PARFILE=").append("'").append(attrs.parfile).append("' ");
          }
          else
          {
            sb.append("PARFILE=").append(attrs.parfile).append(" ");
          }
        }
      }

      // tablespaces
      if (userParams.containsKey("IMP_TRANSPORTABLE_TABLESPACE"))
      {
        if ((attrs.tablespaces != null) && !(attrs.tablespaces.equals("")))
        {
          sb.append("TABLESPACES= ");
          sb.append(attrs.tablespaces).append(" ");
        }
      }
     
      // transportable tablespace owners
      if (userParams.containsKey("IMP_TTS_OWNERS"))
      {
          // TTS_OWNERS needs both the IMP_TTS_OWNERS key and a non-empty owner string, which is
          // appended as given.
          if ((attrs.TTSOwners != null) && !(attrs.TTSOwners.equals("")))
          {
            sb.append("TTS_OWNERS=").append(attrs.TTSOwners).append(" ");
          
          }
      }
      
      // datafiles
      if(attrs.dataFiles)
      {
        // DATAFILES is always written, as y or n.
        sb.append("DATAFILES=y ");
      }
      else
      {
        sb.append("DATAFILES=n ");
      }
      
      // now add the other parameters
      if((attrs.otherParams != null) && !(attrs.otherParams.equals("")) )
        sb.append(attrs.otherParams);
    }
    else
    // [file] is not set
    {
      String msg = rb.getString("INVALID_IMP_IMPORT_FILE_PARAMETERFILE_ERR");
      throw new ImportValidateException(msg);
    }

    // Example result for one plain file and a FULL import with all flags off: "FILE=x.dmp FULL=y
    // GRANTS=n INDEXES=n ROWS=n ANALYZE=n DATAFILES=n ", plus CONSTRAINTS=n on 8.1.3 or higher.
    return sb.toString();
  }

  
  /**
   * Builds a comma separated schema list. Quoted schema names are wrapped in single quotes.
   * @param schemas Schemas to work with. May be quoted or not quoted
  */
  private static String schemaMapping(Vector schemas)
  {
    // Returning null for a null or empty list tells callers to write no FROMUSER or TOUSER entry.
    if (schemas == null)
      return null;

    int iSize = schemas.size();

    if (iSize == 0)
      return null;

    StringBuffer sb = new StringBuffer();

    for (int i = 0; i < iSize; i++)
    {
      // Elements must be Strings. A schema counts as quoted only if it both starts and ends with a
      // double quote, so ["\"Scott\"", "HR"] becomes '"Scott"',HR.
      String fromUser = (String) schemas.get(i);

      if (fromUser.startsWith("\"") && fromUser.endsWith("\""))
      {
        // Looking for FROMUSER=&quot;UserName&quot;
        sb.append("'").append(fromUser).append("'");
      }
      else
      {
        sb.append(fromUser);
      }

      // A comma is added only while another element follows.
      if (i + 1 < iSize)
      {
        sb.append(",");
      }
    }

    return sb.toString();
  }

  /**
   * We are changing schemas. Create a list of properly quoted 'old' schemas and a 
   * properly quoted 'new' schemas list.  Create Data Pump parameters 
   * @param fromSchemas Schemas to work with. May be  quoted or may be NOT quoted 
   * @param oldSchemas Schemas to map from. must match the quoted or unquoted 
   * @param newSchemas: Schemas to map to. must match the quoted or unquoted 
  */
  private static String toUserSchemaMapping(Vector fromSchemas, Vector oldSchemas, Vector newSchemas)
  {
    // If any of the three lists is null or empty the result is null, and the caller then writes no
    // TOUSER entry.
    if (fromSchemas == null || fromSchemas.size() == 0)
      return null;
    
    if ( (oldSchemas == null) || (oldSchemas.size() == 0) )
      return null;       
    
    if ( (newSchemas== null) || (newSchemas.size() == 0) )
      return null;       
    
    // Builds one target per from-schema, in the same order, so TOUSER lines up position by
    // position with the FROMUSER list built from the same vector.
    Vector v = new Vector();
    int iSize = fromSchemas.size();
    for (int i = 0; i < iSize; i++)
    {
      // indexOf uses equals, so quoting and case must match exactly. A match at position k takes
      // newSchemas' entry k, so newSchemas must be at least as long as oldSchemas. For example,
      // from [A,B], old [B] and new [C] give "A,C".
      int iFound = oldSchemas.indexOf(fromSchemas.get(i));
      if(iFound > -1)
        v.add(newSchemas.get(iFound));
      else
        v.add(fromSchemas.get(i));
    }
    // Reuses schemaMapping, so quoted targets get the same single-quote wrapping as FROMUSER.
    return schemaMapping(v);
  }    
  
  /**
   Initializes all information so as to generate parameters for dp engine
   */    
  public void init(OracleConnection conn, ImportBean importBean, Hashtable userParams)
      throws ImportValidateException
  {

    // Calling init again replaces the connection and bean but keeps an existing handle, so no
    // second job is opened.
    this.m_conn = conn;
    this.m_importBean = importBean;
    m_userParams = userParams;
    // The operation is captured before generateHandle runs, because the open statement needs it.
    m_operation = m_importBean.getOperation();
    
    // handle to the dp engine
    if(m_handle == null)
      generateHandle();
  }

  /**
     Generate the handle ID when you call DBMS_DATAPUMP.OPEN on the Data Pump engine
   */    
  public void generateHandle() throws ImportValidateException
  {
    // The debug statement runs before the job exists and only at DEBUG level outside print-only
    // mode. Its failures are logged only.
    if(m_logger.isEnabledFor(Priority.DEBUG) && !isPrintOnly())
      executeDebugStmt();

    OracleCallableStatementDP cstmt = null;
    String jobMode = "";
    // The import type must be non-null. TRANSPORT_TABLESPACE and any other type leave jobMode
    // empty, so no open statement is built.
    String importType = m_importBean.getImportType();

    if (importType.equals("FULL"))
      jobMode = "FULL";
    else if (importType.equals("USER"))
      jobMode = "SCHEMA";
    else if (importType.equals("TABLE"))
      jobMode = "TABLE";
    else if (importType.equals("TABLESPACES"))
      jobMode = "TABLESPACE";

    // Read before the try, so the job name comes from setJobName or from the bean as it stands
    // now.
    String jobName = getJobName();

    try
    {
      if ((jobMode != null) && !(jobMode.equals("")))
      {
        logParameter("OPEN");
        // Without a network link the null-string constant is passed. In network mode an empty link
        // is turned into that constant, while a null link is passed on as null.
        String dbLink = DatapumpConstants.DP_NULL_STRING;
        
        if(m_importBean.isNetworkMode())
        {
          //network mode
          dbLink = m_importBean.getDatabaseLink();
          if (dbLink != null && dbLink.equals(""))
            dbLink = DatapumpConstants.DP_NULL_STRING;
        }
        
        cstmt = DatapumpPLSQLGenerator.openStmt(m_conn, m_operation, jobMode, dbLink, jobName, isPrintOnly());
      }
      // An unsupported type becomes a SQLException, so it goes through the same error formatting
      // as a failed open.
      if (cstmt == null)
        throw new SQLException("Unsupported import type: " + importType);
      
      // Executed with close=false so the output parameter can still be read. The finally block
      // closes the statement.
      executePLSQLStatement(cstmt, false);
      // The handle is returned as output parameter 1 and kept as a string.
      m_handle = cstmt.getString(1);
      
      if(m_logger.isEnabledFor(Priority.DEBUG) && !isPrintOnly())
        executeTraceStmt();
      
    }
    catch (SQLException sqle)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("ImportParameterGenerator: generateHandle(): " + sqle);
      }
      
      String errorInfo = null;

      // A failed open leaves the handle null, so it becomes "0". The error stack read below and
      // later parseInt calls then get a number instead of null.
      if(m_handle == null) m_handle = "0";
      
      if(m_handle != null)
      {
        try
        {
          Vector eText = new Vector();
          Vector eInfo = new Vector();
          // When readErrorStack returns true, the bean formats the collected texts together with
          // the SQL message. Otherwise errorInfo stays null and the fallback below is used.
          if(MonitorBean.readErrorStack( m_conn, Integer.parseInt(m_handle), eText, eInfo))
            errorInfo = m_importBean.formatError(eText,eInfo,sqle.getMessage());
        }
        catch(SQLException sqle2)
        {
          if(m_logger.isEnabledFor(Priority.ERROR))
          {
            m_logger.error("ImportParameterGenerator: generateHandle(): readErrorStack Exception: " + sqle2);
          }
          // If reading the stack also fails, both exceptions are combined in one message.
          errorInfo = "Exception : " + sqle + " : " + sqle2;
        }
      }
      
      if(errorInfo == null || errorInfo.equals(""))
        errorInfo = "Exception : " + sqle ; 
      
      // Callers see only ImportValidateException, never the raw SQLException.
      throw new ImportValidateException(errorInfo);
    }
    finally
    {
      // Close failures are ignored so they cannot hide the exception already on its way out.
      try
      {
        if(cstmt != null)
          cstmt.close();
      }
      catch(Exception e)
      {}
    }
  }
  /**
     Returns jobname
   */
  public String getJobName()
  {
    // A null or empty name is asked for again on every call. If no bean is set yet the result is
    // "", which is not cached as a real name.
    if(m_jobName == null || m_jobName.equals(""))
    {
      m_jobName = (m_importBean != null ? m_importBean.getOrGenerateJobName() : "");
    }
    return m_jobName;
  }
  
  /**
     Sets jobname
   */
  public void setJobName(String name)
  {
    // Has effect on the open only if called before init, because generateHandle reads the name
    // once.
    m_jobName = name;
  }
    
  /**
   * Returns the result of the estimate job.
   */
  public String getEstimateResult() throws SQLException
  {
    // Returns null unless validateUserParameters has taken the estimate path on this instance.
    return m_estimate_result;
  }

  /**
     Used for logging purposes. Logs to the Debug category, marked when print_only is set
     @param s string to log
   */
  private void logParameter(String s)
  {
    // Both branches log only at DEBUG. Print-only mode just adds a PRINT_ONLY marker to the
    // message.
    if(!isPrintOnly())
    {
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ImportParameterGenerator: logParameter(): Parameter: " + s);
    }
    else
    {
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ImportParameterGenerator: logParameter(): PRINT_ONLY:Parameter: " + s);
    }
  }

  /**
   * validate values from user to dpengine using associated parameters.
   */
  public void validateUserParameters() throws ImportValidateException
  {
    // stmtType always names the step in progress, so formatSQLException can report which parameter
    // failed.
    String stmtType = "";
    SQLException exp = null;
    
    try
    {
      // Parallelism is the first setting sent after the open. The bean's degree must be a numeric
      // string.
      stmtType = "PARALLELISM";
      logParameter(stmtType);
      executeParallelismStmt();            
      
      // The log file is added once per instance. validateLogFile itself skips it for import-file
      // reads and estimates.
      if(!m_validatedLogFile)
        validateLogFile();

      //KEEP_MASTER: whether the master table is kept after the job
      stmtType = "KEEP_MASTER";
      logParameter(stmtType);
      executeKeepMasterStmt();

      // Dump files
      if(!m_validatedDumpFiles)
        validateDumpFiles();

      // When the job reads its settings from an import file, no mode filters or remaps are sent.
      if (!m_importBean.getReadImportFile())
      {
        stmtType = "IMP_TYPE";
        logParameter(stmtType);
        executeImportTypeStmt();
      }
      
      // The estimate path sends only the estimate type and the estimate-only job, then returns.
      // The finally block still detaches the job.
      if(m_importBean.isEstimateNow())
      {
        stmtType = "BLOCKS";
        logParameter(stmtType);
	executeEstimateTypeStmt();           
        
	stmtType = "ESTIMATE_JOB";
	logParameter(stmtType);
	executeEstimateJobStmt();

        return;
      }
      
      // Import specific parameters
      if( m_operation == "IMPORT" )
      {
        if (m_importBean.getReadImportFile())
        {
          // When importing from import file, just MASTER_ONLY=1 is set and the job is started.
          stmtType = "MASTER_ONLY";
          logParameter(stmtType);
          // MASTER_ONLY is sent and the job is started and waited on. The early return skips all
          // filters, and the finally block still detaches.
          executeMasterOnlyStmt();

          //Start the job if operation is Import.
          stmtType = "START_JOB_IMMEDIATE";
          logParameter(stmtType);
          executeStartJobImmediateStmt();
          
          // return here. Nothing else to do
          return;          
        }

        // not importing from Import File.
        if (!m_importBean.isNetworkMode())
        {
          /**
           DATA_ACCESS_METHOD: how data is loaded during import.
          */
          stmtType = "DIRECT_PATH";
          logParameter(stmtType);
          executeAccessTypeStmt();           
        }
        
        /**
         Network mode: estimate type, read consistency and row filters.
         */
        if(m_importBean.isNetworkMode())
        {
          //estimate type (only applies to disk estimates) else we should skip
          stmtType = "ESTIMATE-NETWORK";
          logParameter(stmtType);
          // In network mode the estimate type is sent only for disk-space estimates, as checked
          // inside executeEstimateTypeStmt, followed by the flashback setting and the row filters.
          executeEstimateTypeStmt();           

          // Set the Read Consistent parameter
          stmtType = "FLASHBACK_SCN";
          logParameter(stmtType);
          executeReadConsistentStmt();
          
          // row filters for the selected tables
          stmtType = "INCLUDE_ROWS";
          logParameter(stmtType);
          executeFilterTableStmt();
        }


        /** 
        a) content: DATA_ONLY, METADATA_ONLY or ALL
        b) datafiles: reuse of data files
        c) table_exists_action: Action to take if the table to be imported exists
        d) skip_unusable_indexes
        */
        stmtType = "CONTENT";
        logParameter(stmtType);
        // These four settings are sent in this order for every IMPORT that does not read an import
        // file.
        executeContentTypeStmt();
        
        stmtType = "REUSE_DATAFILES";
        logParameter(stmtType);
        executeDataFilesStmt();
          
        stmtType = "TABLE_EXISTS_ACTION";
        logParameter(stmtType);
        executeTableExistsActionStmt();
        
        stmtType = "SKIP_UNUSABLE_INDEXES";
        logParameter(stmtType);
        executeSkipUnusableIndexes();
      }
      

    /**
     INCLUDE_PATH_EXPR: include/exclude filters for associated objects
    */
    stmtType = "INCLUDE_PATH_EXPR";
    // Associated-object filters are applied to every operation that reaches this point.
    logParameter(stmtType);
    executeAssociatedObjectsStmt();


      /** Start the Job */
      if (isPrintOnly())
      {
        executeStartJobStmt();
      }
      else
      {
        stmtType = "START_JOB_ABORT_STEP";
        logParameter(stmtType);
        executeStartJobAbortStepStmt();
      }
      
    } 
    catch (SQLException sqle)
    {
      // Recording the exception tells the finally block to stop the job instead of detaching.
      exp = sqle;
      // formatSQLException always throws, so the exception leaves this method after the finally
      // block has stopped the job.
      formatSQLException(sqle,stmtType);
    } 
    catch (ImportValidateException ive)
    {
      // The SQLException built here only marks the failure for the finally block. The original
      // exception is rethrown.
      exp = new SQLException(ive.getMessage());
      throw ive;
    }
    finally
    {
      // must always detach hence put in finally
      try 
      { 
        // After any failure the job is handed to ExportParameterGenerator.stopJob with the same
        // handle. After success it is only detached.
        if(exp != null)
        {
          ExportParameterGenerator.stopJob(m_conn, m_handle);
        }
        else
        {
          stmtType = "DETACH";
          logParameter(stmtType);
          executeDetachStmt(); 
        }
      } 
      catch (SQLException sqle)
      {
        if(m_logger.isEnabledFor(Priority.ERROR))
        {
          m_logger.error("ImportParameterGenerator: validateUserParameters():Exception: " + sqle);
        }      
      }
    }
  }

  /**
   * validate the dump file
   */
  protected void validateDumpFiles() throws ImportValidateException
  {
    // In network mode no dump files are added and the flag stays false.
    if (!m_importBean.isNetworkMode())
    {
      // for network mode, there are no DUMP files

      try
      {
        String stmtType = "IMP_FILE";
        logParameter(stmtType);
        executeAddFileStmt();
        // The flag is set only after the statements succeed, so a failed attempt is retried on the
        // next call.
        m_validatedDumpFiles = true;
      }
      catch (SQLException sqle)
      {
        // formatSQLException always throws, so a failure here leaves validateUserParameters
        // through its ImportValidateException handler.
        formatSQLException(sqle, "IMP_FILE");
      }
    }
  }
  
  /**
   * validate the log file   
   */
  protected void validateLogFile() throws ImportValidateException
  {
    // No log file is added when reading from an import file or when only estimating, and the flag
    // then stays false.
    if (!m_importBean.getReadImportFile() && !m_importBean.isEstimateNow())

    {
      // if IMP Command Line import file do not add logfile
      // if Estimate now, do not add logfile      
      try
      {
        String stmtType = "IMP_LOGFILE";
        logParameter(stmtType);
        executeLogFilestmt();
        m_validatedLogFile = true;
      }
      catch (SQLException sqle)
      {
        formatSQLException(sqle, "IMP_LOGFILE");
      }
    }    
  }
  
  private void formatSQLException(SQLException sqle, String stmtType) 
    throws ImportValidateException
  {
    String errorInfo = null;
    if(m_logger.isEnabledFor(Priority.ERROR))
    {
      m_logger.error("ImportParameterGenerator: formatSQLException(): Parameter: " + stmtType + ":\t" + sqle);
    }
    
    // With no handle yet, the job's error stack is not read and only the plain message is used.
    if(m_handle != null)
    {
      try
      {
        Vector eText = new Vector();
        Vector eInfo = new Vector();
        // The handle string must be numeric here, so "0" set by a failed open is read as handle 0.
        if(MonitorBean.readErrorStack( m_conn, Integer.parseInt(m_handle), eText, eInfo))
          errorInfo = m_importBean.formatError(eText,eInfo,sqle.getMessage());
      }
      catch(SQLException sqle2)
      {
        if(m_logger.isEnabledFor(Priority.ERROR))
        {
          m_logger.error("ImportParameterGenerator: formatSQLException() Exception: " + sqle2);
        }
        errorInfo = "Exception : " + sqle + " : " + sqle2;
      }
    }
    
    // Falls back to the SQLException text whenever no formatted message was produced.
    if(errorInfo == null || errorInfo.equals(""))
      errorInfo = "Exception : " + sqle ; 
    
    throw new ImportValidateException(errorInfo);
  }
  
  /**
   Executes the statement and closes it afterwards
   @param cstmt the callable statement to execute
   */
  private void executePLSQLStatement(OracleCallableStatementDP cstmt) throws SQLException
  {
    // This overload always closes the statement after running it.
    executePLSQLStatement(cstmt, true);
  }
  
  private void executePLSQLStatement(OracleCallableStatementDP cstmt, boolean close) throws SQLException
  {
      try
      {
        // A null statement is allowed. Nothing is executed or closed, so builders can return null
        // to mean no parameter.
        if(cstmt != null)
        {
          cstmt.execute();
          
          // Statements are executed in print-only mode too. Their text is then appended to
          // m_parameters, in execution order.
          if(isPrintOnly())
            setParameter(cstmt);
        }
      }
      finally
      {
        // The statement is closed in finally, so it is released even when execute throws. Callers
        // passing close=false must close it themselves.
        if(close)
        {
          if(m_logger.isEnabledFor(Priority.DEBUG))
            m_logger.debug("ImportParameterGenerator: executePLSQLStatement(): close()");          
          if(cstmt != null)
            cstmt.close();
        }
      }
  }

  /**
   * Used to execute calls to DBMS_DATAPUMP.METADATA routines to format options 
   * for using the data pump api.
   
   * @param ocsdp  OracleCallableStatementDP for get metadata
   */
   
  private void executePLSQLStatement(ArrayList ocsdp) throws SQLException
  {
    OracleCallableStatementDP cstmt = null; 
    // Statements run in list order, each closed after it runs. An exception ends the loop and
    // propagates. An empty list does nothing.
    for (int i = 0; i < ocsdp.size(); i++)
    {
      cstmt = (OracleCallableStatementDP) ocsdp.get(i);
      this.executePLSQLStatement(cstmt);
    }
  }
  
  /**
   * Parallelism: This is the default for Advanced Options..User chooses the number of worker threads
   DBMS_DATAPUMP.SET_PARALLEL(handle, number_of_workers)
  */
  private void executeParallelismStmt() throws SQLException
  {
    OracleCallableStatementDP cstmt = null;
    // The degree string is parsed with Integer.parseInt, so it must be numeric.
    String parallelDegree = m_importBean.getParallelism();
    if(m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("ImportParameterGenerator: executeParallelismStmt(): Degree:" + parallelDegree);
      
    cstmt = DatapumpPLSQLGenerator.parallelismStmt(m_conn, Integer.parseInt(m_handle),
                                                 Integer.parseInt(parallelDegree), isPrintOnly());
    this.executePLSQLStatement(cstmt);
  }
  
  /**
   * the addfile call handles the IMP_FILE parameter
   */
  private void executeAddFileStmt() throws SQLException
  {
    ArrayList ocsdpList = new ArrayList();
    
    // The file and directory-object vectors are parallel. Entry i of each describes the same dump
    // file, so the directory list must be at least as long.
    Vector fileList = m_importBean.getImportFile();
    Vector dirObjectList = m_importBean.getFileDirectoryObjects();
    String fileName =  null;
    String dirObject = null;

    for (int i = 0; i < fileList.size(); i++)
    {
      fileName  = (String) fileList.elementAt(i);  
      dirObject = (String) dirObjectList.elementAt(i);    

      if(m_logger.isEnabledFor(Priority.DEBUG))
      {
        m_logger.debug("ImportParameterGenerator: executeAddFileStmt(): fileName: " 
                          + fileName);
        
        m_logger.debug("ImportParameterGenerator: executeAddFileStmt(): logDirectoryObject: " 
                          + dirObject);
      }
      // add a new definition (dump file)
      OracleCallableStatementDP cstmt = DatapumpPLSQLGenerator
                                                  .addFileStmt(m_conn, Integer.parseInt(m_handle),
                                                               fileName, dirObject, "", 
                                                               1, isPrintOnly());
      // All statements are collected first and run only after the loop, so an exception while
      // building them means no file is added.
      ocsdpList.add(cstmt);
    }
    
    // now do the SQL file
    if(   m_operation == "SQL_FILE" 
       && m_importBean.isGenerateSqlFile())
    {
      fileName = m_importBean.getSqlFileName();
      dirObject = m_importBean.getSqlDirectoryObject();
      if(m_logger.isEnabledFor(Priority.DEBUG))
      {
        m_logger.debug("ImportParameterGenerator: executeAddFileStmt(): fileName: "
                          + fileName);
        m_logger.debug("ImportParameterGenerator: executeAddFileStmt(): directory: "
                          + dirObject);
      }
      
      OracleCallableStatementDP cstmt = DatapumpPLSQLGenerator
                                                  .addFileStmt(m_conn, Integer.parseInt(m_handle),
                                                               fileName, dirObject, "", 
                                                               4, isPrintOnly());
      ocsdpList.add(cstmt);
    }
    this.executePLSQLStatement(ocsdpList);
  }
    
  /** 
	 * Adds the log file to the job when a log file is requested.
	 */
  private void executeLogFilestmt() throws SQLException
  {
    if(m_logger.isEnabledFor(Priority.DEBUG))
      m_logger.debug("ImportParameterGenerator: executeLogFilestmt(): LOG_FILES");
      
    OracleCallableStatementDP cstmt = null; 
    
    String dirObject = m_importBean.getLogDirectoryObject();
    
    // The log file is added only when the bean wants one, IMP_LOGFILE is present and a directory
    // object is set. Otherwise cstmt stays null and the execute below does nothing.
    if(m_importBean.isGenerateLogFile()
       && m_userParams.containsKey("IMP_LOGFILE") 
       && dirObject != null)
    {
      // add a definition for the logfile
      cstmt = DatapumpPLSQLGenerator
                                .addFileStmt(m_conn, Integer.parseInt(m_handle), m_importBean.getLogFileName(),
                                             dirObject, "", 3, isPrintOnly());
    }
    
    this.executePLSQLStatement(cstmt);
  }    
  
  private void executeImportTypeStmt() throws SQLException
  {
    OracleCallableStatementDP cstmt = null; 
    ArrayList ocsdpList = new ArrayList();
    
    String importType = m_importBean.getImportType();
    
    // A FULL import sends no schema, tablespace or table filter. The remaps below still apply.
    if (importType.equals("FULL"))
    {
      // no filter for a full import
    }
    else if (importType.equals("USER"))
    {
      Vector schemaList = m_importBean.getSelectedFromUsers();

      if(schemaList != null)
      {
        StringBuffer buff = new StringBuffer();
        // Joins the names with commas. For example, [HR, SCOTT] becomes "HR,SCOTT", sent as the
        // SCHEMA_EXPR value.
        for (int i = 0; i < schemaList.size(); i++)
        {
          buff.append((String)schemaList.get(i));
          if(i != schemaList.size() - 1)
             buff.append(",");
        }

        // filter on the selected schemas
        cstmt = DatapumpPLSQLGenerator.applyMetaDataFilterStmt(m_conn, Integer.parseInt(m_handle),
                                                               "SCHEMA_EXPR",buff.toString(),isPrintOnly());
        ocsdpList.add(cstmt);
        
      }
    }
    else if (importType.equals("TABLESPACES"))
    {
      Vector tablespaceList = m_importBean.getSelectedTablespaces();
      
      if (tablespaceList != null)
      {
        StringBuffer buff = new StringBuffer();

        // Tablespaces are joined the same way and sent as TABLESPACE_EXPR.
        for (int i = 0; i < tablespaceList.size(); i++)
        {
          buff.append((String)tablespaceList.get(i));
          if(i != tablespaceList.size() - 1)
            buff.append(",");
        }
          

        // filter on the selected tablespaces
        cstmt = DatapumpPLSQLGenerator.applyMetaDataFilterStmt(m_conn, Integer.parseInt(m_handle),
                                                               "TABLESPACE_EXPR",buff.toString(),isPrintOnly());
        ocsdpList.add(cstmt);
      }
    }
    else if (importType.equals("TABLE"))
    {
      Vector tableList = m_importBean.getSelectedTables();
      if(tableList != null)
      {
        String schemaName = "";
        
        // Build multiple tables, comma separated
        String tableNames = "";
        
        // Loop through list, seperate out schema name and table name        
        for (int i = 0; i < tableList.size(); i++)
        {
          String pt = (String)tableList.get(i); //May have a quoted schema and a quoted table name.        
          
          // Entries need a schema prefix. An entry with no dot, or with the dot first, is skipped.
          int ispt = pt.indexOf(".");
          if(ispt > 0)
          {
            schemaName = pt.substring(0,ispt);
            String tableName  = pt.substring(ispt+1,pt.length());
            
            // One pair of surrounding double quotes is removed from each part before the names are
            // used.
            if(schemaName.startsWith("\"") && schemaName.endsWith("\""))
              schemaName = schemaName.substring(1, schemaName.length() - 1);
            if(tableName.startsWith("\"") && tableName.endsWith("\""))
              tableName = tableName.substring(1, tableName.length() - 1);
            
            if(tableNames == "")
            {
              // schemaName is overwritten by each entry, so only the last entry's schema is sent.
              // For example, ["\"Hr\".\"Emp\"", "HR.DEPT"] gives schema HR and tables "Emp,DEPT".
              tableNames = tableName;
            }
            else
            {
              tableNames = tableNames + "," + tableName;
            }
          }
        }

        // Filters are added only when at least one schema.table entry was found.
        if(schemaName != null && schemaName != "" 
            && tableNames != null && tableNames != "")
        {
          cstmt = DatapumpPLSQLGenerator.applyMetaDataFilterStmt(m_conn, Integer.parseInt(m_handle),
                                                                 "SCHEMA_EXPR", schemaName, isPrintOnly());
          ocsdpList.add(cstmt);
          
          cstmt = DatapumpPLSQLGenerator.applyMetaDataFilterStmt(m_conn, Integer.parseInt(m_handle),
                                                                 "NAME_EXPR",tableNames,isPrintOnly());
          ocsdpList.add(cstmt);          
        }
      
      }
    }

    // Each remap runs its statements at once, so all remaps are executed before the filters
    // collected in ocsdpList.
    this.executeMapping(m_importBean.getSourceSchemaName(), m_importBean.getDestinationSchemaName(),
                        "REMAP_SCHEMA");    
    this.executeMapping(m_importBean.getSourceTablespaceName(), m_importBean.getDestinationTablespaceName(),
                        "REMAP_TABLESPACE");    
    this.executeMapping(m_importBean.getSourceDatafileName(), m_importBean.getDestinationDatafileName(),
                        "REMAP_DATAFILE");
    
    this.executePLSQLStatement(ocsdpList);
  }

  //Common routine to map between source and destination data members
  private void executeMapping(Vector sourceMapValues, Vector destinationMapValues, String stmtType) throws SQLException
  {
    ArrayList ocsdpList = new ArrayList();
    OracleCallableStatementDP cstmt = null; 
    
    // Both vectors must be non-null. The loop follows the source size, so the destination vector
    // must be at least as long.
    if(sourceMapValues.size() > 0 && destinationMapValues.size() > 0)
    {
      // Loop through the source/destination pairs
      for (int i = 0; i < sourceMapValues.size(); i++)
      {
        
        String oldValue = (String)sourceMapValues.elementAt(i);
        String newValue = (String)destinationMapValues.elementAt(i);
        
        // A pair with a null or empty side is skipped without error.
        if (oldValue == null || oldValue.equals("") ||
            newValue == null || newValue.equals("")) 
          continue;
        
        // A name counts as quoted only if it both starts and ends with a double quote. Unquoted
        // names are upper-cased with the bean's locale.
        if(!oldValue.startsWith("\"") || !oldValue.endsWith("\""))
        {
          //not quoted and not already upper case;
          oldValue = oldValue.toUpperCase(m_importBean.getLocale());
        }
        
        if(!newValue.startsWith("\"") || !newValue.endsWith("\""))
        {
          //not quoted and not already upper case;
          newValue = newValue.toUpperCase(m_importBean.getLocale());
        }
        
        // Don't bother remaping when the same name is used.
        if(!oldValue.equals(newValue))
        {
          cstmt = DatapumpPLSQLGenerator.metadataRemapStmt(m_conn, Integer.parseInt(m_handle),
                                                         stmtType, oldValue, newValue,isPrintOnly());
          ocsdpList.add(cstmt);          
        }
      }
      
      // Only the statements for differing pairs are run, in source order.
      this.executePLSQLStatement(ocsdpList);
    }
  }
    
 /**
  * Used to execute calls to DBMS_DATAPUMP.PARAMETER to set the
  * FLASHBACK_SCN or FLASHBACK_TIME parameter
	 */  
  private void executeReadConsistentStmt() throws SQLException
  {
    // Nothing is sent unless the bean asks for read consistency.
    if(m_importBean.isReadConsistent())
    {
      OracleCallableStatementDP cstmt = null; 
      
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ImportParameterGenerator: executeReadConsistentStmt(): READ_CONSISTENT");
      
      String readConsistent = m_importBean.getExportConsistentType();
      
      // The type is matched ignoring case. Any other value leaves cstmt null, so the execute below
      // does nothing.
      if (readConsistent.equalsIgnoreCase("FLASHBACK_SCN"))
      {
        long flashScn = m_importBean.getFlashbackScn();
        if(m_logger.isEnabledFor(Priority.DEBUG))
          m_logger.debug("ImportParameterGenerator: executeReadConsistentStmt(): FLASHBACK_SCN: "
                         + flashScn);
        // An SCN of 0 sends no flashback parameter.
        if(flashScn != 0)
        {
          Long lng = new Long(flashScn);
          cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle), 
                                                       "FLASHBACK_SCN", lng.intValue(), isPrintOnly());
        }
      }
      else if (readConsistent.equalsIgnoreCase("FLASHBACK_TIME"))
      {
        // getFlashbackTime returns "" when any part of the date is missing, and then no
        // FLASHBACK_TIME is sent.
        String flashbackTime = getFlashbackTime(m_importBean);
        if(m_logger.isEnabledFor(Priority.DEBUG))
          m_logger.debug("ImportParameterGenerator: executeReadConsistentStmt(): FLASHBACK_TIME: "
                         + flashbackTime);
        if(flashbackTime != null && !flashbackTime.equals(""))
        {
          cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle), 
                                                       "FLASHBACK_TIME", flashbackTime, isPrintOnly());
        }
      }
      
      this.executePLSQLStatement(cstmt);
    }
  }
 
  /**
	 * Used to execute calls to DBMS_DATAPUMP.METADATA routines to include or exclude
	 * associated objects by name and type.
 */
  private void executeAssociatedObjectsStmt() throws SQLException
  {
    ArrayList ocsdpList = new ArrayList();

    OracleCallableStatementDP cstmt = null; 
    String associatedObjects = m_importBean.getAssociatedObjectsType();
    
    // No filters are sent when all associated objects are wanted or when only data is imported.
    // Both bean values must be non-null.
    if (associatedObjects.equalsIgnoreCase("ALL")==false
        && m_importBean.getContentType().equalsIgnoreCase("DATA_ONLY") == false)
      {
        // filter associated objects by type and name
        Vector typeList = m_importBean.getObjectTypes();
        Vector valueList = m_importBean.getObjectNames();
        int nSize = valueList.size();
        // The name and type vectors must be non-empty and of equal size. Otherwise nothing is
        // sent.
        if(nSize > 0 && typeList.size() > 0 &&
           valueList.size() == typeList.size())
        {
          String filterValue = null;
          String filterType  = null;
          String includeOrExclude;
          // Only INCLUDE, in any case, selects INCLUDE_PATH_EXPR. Every other value selects
          // EXCLUDE_NAME_EXPR.
          if(associatedObjects.equalsIgnoreCase("INCLUDE"))
          {
            includeOrExclude = "INCLUDE_PATH_EXPR";
          }
          else   // must be "EXCLUDE"
          {
            includeOrExclude = "EXCLUDE_NAME_EXPR";
          }
          for (int i = 0; i < valueList.size(); i++)
          {
            filterValue = (String)valueList.elementAt(i);            
            filterType = (String)typeList.elementAt(i);
            if(m_logger.isEnabledFor(Priority.DEBUG))
            {
              m_logger.debug("Parameter: INCLUDE/EXCLUDE : filterName: " + filterValue
                              + " filterType: " + filterType);
            }
            
            // Each pair sends two statements: a NAME_EXPR filter for the name scoped to its type,
            // then the include or exclude filter for that type. For example, ("EMP_IDX","INDEX")
            // with INCLUDE gives NAME_EXPR EMP_IDX for INDEX, then INCLUDE_PATH_EXPR INDEX.
            cstmt = DatapumpPLSQLGenerator.applyMetaDataFilterValueStmt(m_conn, Integer.parseInt(m_handle),
                                                                        "NAME_EXPR", filterValue, filterType, isPrintOnly());
            ocsdpList.add(cstmt);
            
            cstmt = DatapumpPLSQLGenerator.applyMetaDataFilterStmt(m_conn, Integer.parseInt(m_handle),
                                                                   includeOrExclude, filterType, isPrintOnly());
            ocsdpList.add(cstmt);
          }
        }
      }
    executePLSQLStatement(ocsdpList);
  }
 
  /**
     * Used to execute calls to DBMS_DATAPUMP.DATA_FILTER routines 
     * to filter the rows of the selected tables
     * using a subquery.
  */
  private void executeFilterTableStmt() throws SQLException
  {
    String filterType = "SUBQUERY";   // always a subquery
    OracleCallableStatementDP cstmt = null; 
    
    ArrayList ocsdpList = new ArrayList();
    Vector queryList = m_importBean.getFilterQuerys();
    // With no query list no filters are sent. The table vector is read in parallel and must be at
    // least as long.
    if(queryList != null)
    {
      Vector tableList = m_importBean.getFilterTables();
      
      for (int i = 0; i < queryList.size(); i++)
      {
        String query = (String)queryList.elementAt(i);
        String table = (String)tableList.elementAt(i);
        
        // Entries with an empty query are skipped.
        if((query != null) && !query.equals(""))
        {
          // The name is split at the first dot, so "HR.EMP" gives schema HR and table EMP. Quotes
          // are kept here, unlike in executeImportTypeStmt.
          int isschema = table.indexOf(".");
          if(isschema > 0)  // this table is of the form schema_name.table_name
          {
            String schema = table.substring(0, isschema);
            String tName = table.substring(isschema+1,table.length());
            
            if(m_logger.isEnabledFor(Priority.DEBUG))
            {
              m_logger.debug("Parameter: FILTER : query: " + query + "schemaName: " + schema
                             + " tableName: " + tName);
            }
            
            cstmt = DatapumpPLSQLGenerator.applyDataFilterStmt(m_conn, Integer.parseInt(m_handle),
                                                                 filterType, query, tName, schema, isPrintOnly());
            ocsdpList.add(cstmt);
          }
          else      // no schema, use all defaults
          {
            // With no usable schema prefix, the whole name is sent as the table with an empty
            // schema.
            if((table != null))
              cstmt = DatapumpPLSQLGenerator.applyDataFilterStmt(m_conn, Integer.parseInt(m_handle),
                                                                   filterType, query, table, "", isPrintOnly());
            else
              cstmt = DatapumpPLSQLGenerator.applyDataFilterStmt(m_conn, Integer.parseInt(m_handle),
                                                                   filterType, query, "", "", isPrintOnly());
            
            ocsdpList.add(cstmt);
          }
        }
      }
    }
    this.executePLSQLStatement(ocsdpList);
  }
  
	/**
	 * Used to execute calls to DBMS_DATAPUMP.PARAMETER to set parameter
	 */
	private void executeEstimateTypeStmt() throws SQLException
	{
		OracleCallableStatementDP cstmt = null;
		String estimate;
    estimate = null;
		String estimateType = m_importBean.getEstimateType();

    //in network mode the estimate type is only set for disk space estimates
    if(m_importBean.isNetworkMode() && m_importBean.isEstimateDiskSpace() == false)
    {
      return;
    }

		// The type is matched ignoring case and sent in upper case. An unknown value sends
		// nothing.
		if (estimateType.equalsIgnoreCase("STATISTICS"))
			estimate = "STATISTICS";
		else if (estimateType.equalsIgnoreCase("SAMPLING"))
			estimate = "SAMPLING";
		else if (estimateType.equalsIgnoreCase("BLOCKS"))
			estimate = "BLOCKS";

    
		if(estimate != null)
		{
		  if(m_logger.isEnabledFor(Priority.DEBUG))
		    m_logger.debug("ImportParameterGenerator: executeEstimateTypeStmt(): estimate" + estimate);
			cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
					 "ESTIMATE", estimate, isPrintOnly());
			
		  executePLSQLStatement(cstmt);
		}
	}
  
  /**
     * Used to execute calls to DBMS_DATAPUMP.PARAMETER to set parameter
     */  
  private void executeContentTypeStmt() throws SQLException
  {
    OracleCallableStatementDP cstmt = null; 
    ArrayList ocsdpList = new ArrayList();
    int type = 0;
    
    String contentType = m_importBean.getContentType();
    
    // DATA_ONLY sends INCLUDE_METADATA 0. METADATA_ONLY sends INCLUDE_METADATA 1 plus an
    // INCLUDE_ROWS data filter of 0. ALL sends INCLUDE_METADATA 1. Any other value sends nothing.
    if (contentType.equalsIgnoreCase("DATA_ONLY"))
    {
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ImportParameterGenerator: executeContentTypeStmt(): ROWS");
      type = 0;
      cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                   "INCLUDE_METADATA", type, isPrintOnly());
      ocsdpList.add(cstmt);
    }
    else if (contentType.equalsIgnoreCase("METADATA_ONLY"))
    {
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ImportParameterGenerator: executeContentTypeStmt(): CONTENT_METADATA_ONLY");
      type = 1;  //include content metadata
      cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                   "INCLUDE_METADATA", type, isPrintOnly());
      ocsdpList.add(cstmt);
      
      type = 0;    //include_rows = N
      cstmt = DatapumpPLSQLGenerator.applyDataFilterStmt(m_conn, Integer.parseInt(m_handle),
                                                   "INCLUDE_ROWS", type, isPrintOnly());
      ocsdpList.add(cstmt);
    }
    else if (contentType.equalsIgnoreCase("ALL"))
    {
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("Parameter: CONTENT - ALL");
      type = 1;
      cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                   "INCLUDE_METADATA", type, isPrintOnly());
      ocsdpList.add(cstmt);
    }

    this.executePLSQLStatement(ocsdpList);
  }
  
  /**
     * Used to execute calls to DBMS_DATAPUMP.PARAMETER 
     * to set parameter REUSE_DATAFILES for DataPump Files Overwriting.
     * Only set when the import type is FULL.
     */
  
  private void executeDataFilesStmt() throws SQLException
  {
    OracleCallableStatementDP cstmt = null; 
    
    String importType = m_importBean.getImportType();
    
    // REUSE_DATAFILES is sent only for FULL imports, as 1 or 0.
    if (importType.equals("FULL"))
    {
      if(m_logger.isEnabledFor(Priority.DEBUG))
        m_logger.debug("ImportParameterGenerator: executeDataFilesStmt(): DATA FILES REUSE");
      // variable decides whether to datapump process to overwrite files or not.
      if (m_importBean.isOverwriteDataFiles())
      {
        cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                     "REUSE_DATAFILES", 1, isPrintOnly());
      }
      else
      {
        cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                     "REUSE_DATAFILES", 0, isPrintOnly());
      }
      this.executePLSQLStatement(cstmt);    
    }    
  }
  
  /**
    	 * Used to execute calls to DBMS_DATAPUMP.PARAMETER to set parameter
    	 * TABLE_EXISTS_ACTION
    	 */  
    private void executeTableExistsActionStmt() throws SQLException
    {
      // TABLE_EXISTS_ACTION is sent only when the bean's check is set. The action string is passed
      // through unchanged.
      if(m_importBean.isTableExistsActionCheck())
      {
        OracleCallableStatementDP cstmt = null; 
        
        String tableExistsAction = m_importBean.getTableExistsAction();
        if(m_logger.isEnabledFor(Priority.DEBUG))
          m_logger.debug("ImportParameterGenerator: executeTableExistsActionStmt(): TABLE EXISTS ACTION: "
                         + tableExistsAction);
        cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                   "TABLE_EXISTS_ACTION", tableExistsAction, isPrintOnly());
        this.executePLSQLStatement(cstmt);    
      }
    }
  
  /**
     * Used to execute calls to DBMS_DATAPUMP.PARAMETER to set parameter
     * SKIP_UNUSABLE_INDEXES
     */  
    private void executeSkipUnusableIndexes() throws SQLException
    {
        OracleCallableStatementDP cstmt = null; 
        
        if(m_logger.isEnabledFor(Priority.DEBUG))
          m_logger.debug("ImportParameterGenerator: executeSkipUnusableIndexes(): SKIP UNUSABLE INDEXES: ");
        // Unlike the command-line builder, this always sends SKIP_UNUSABLE_INDEXES, as 1 or 0.
        if (m_importBean.isSkipUnusableIndexes())
          cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                       "SKIP_UNUSABLE_INDEXES", 1, isPrintOnly());
        else
          cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                       "SKIP_UNUSABLE_INDEXES", 0, isPrintOnly());
          
        this.executePLSQLStatement(cstmt);    
    }
    
  /**
     * Used to execute calls to DBMS_DATAPUMP.PARAMETER to set parameter
     * DATA_ACCESS_METHOD
     */  
    private void executeAccessTypeStmt() throws SQLException
    {
      OracleCallableStatementDP cstmt = null; 
      
      String accessType = null;
      String access  = m_importBean.getAccessMethodType();
    
      // The method is matched ignoring case and sent in upper case. An unknown value leaves cstmt
      // null and sends nothing.
      if (access.equalsIgnoreCase("AUTOMATIC"))
        accessType = "AUTOMATIC";
      else if (access.equalsIgnoreCase("DIRECT_PATH"))
        accessType = "DIRECT_PATH";
      else if (access.equalsIgnoreCase("EXTERNAL_TABLE"))
        accessType = "EXTERNAL_TABLE";
      
      if (accessType != null)
      {
        if(m_logger.isEnabledFor(Priority.DEBUG))
          m_logger.debug("ImportParameterGenerator: executeAccessTypeStmt(): DATA_ACCESS");
        cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                   "DATA_ACCESS_METHOD", accessType, isPrintOnly());
      }
      this.executePLSQLStatement(cstmt);    
    }
  
  /**
   * Used to execute calls to DBMS_DATAPUMP.PARAMETER to set parameter
   * MASTER_ONLY
   * --This is set when importing from an import dump file
   */
  private void executeMasterOnlyStmt() throws SQLException
  {
    OracleCallableStatementDP cstmt = null; 
    
    // This method is called only on the import-file path, where the flag is true, so 1 is sent
    // there.
    if (m_importBean.getReadImportFile())
    {
      cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                   "MASTER_ONLY", 1, isPrintOnly());
    }
    else
    {
      cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                   "MASTER_ONLY", 0, isPrintOnly());
    }
    
    this.executePLSQLStatement(cstmt);    
  }
  
  /**
     * Used to execute calls to DBMS_DATAPUMP.PARAMETER to set parameter
     * 	DBMS_DATAPUMP.SET_PARAMETER(h, "KEEP_MASTER", 1);

     */  
    private void executeKeepMasterStmt() throws SQLException
    {
      OracleCallableStatementDP cstmt = null; 
      
      // The master table is kept when reading an import file, when the bean asks for it, or when
      // only estimating. In every other case 0 is sent.
      if (   m_importBean.getReadImportFile() 
          || m_importBean.getKeepMaster()
          || m_importBean.isEstimateNow())
      {
        cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                     "KEEP_MASTER", 1, isPrintOnly());
      }
      else
      {
        cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
                                                     "KEEP_MASTER", 0, isPrintOnly());
      }
      
      this.executePLSQLStatement(cstmt);    
    }
  
  /**
   Executes dbms_datapump.start_job
   */
  private void executeStartJobStmt() throws SQLException
  {
    OracleCallableStatementDP cstmt = null; 
    
    // Used only in print-only mode. Every other path starts the job through the abort-step or
    // immediate variants.
    cstmt = DatapumpPLSQLGenerator.startJobStmt(m_conn, Integer.parseInt(m_handle), isPrintOnly());
    this.executePLSQLStatement(cstmt);
  }

  /**
   Executes dbms_datapump.start_job
   */
  private void executeStartJobAbortStepStmt() throws SQLException
  {
    OracleCallableStatementDP cstmt = null; 
    
    // Passes -1 as the extra start argument, compared with the plain start statement.
    cstmt = DatapumpPLSQLGenerator.startJobStmt(m_conn, 
                                                Integer.parseInt(m_handle),
                                                -1,
                                                isPrintOnly());
    this.executePLSQLStatement(cstmt);
  }

  /**
   * Starts the job and waits until it is COMPLETED.
   */
  private void executeStartJobImmediateStmt() throws SQLException
  {
    OracleCallableStatementDP cstmt = null; 
    
    // Passes 0 and "COMPLETED" to the builder, the same arguments the estimate statement uses.
    cstmt = DatapumpPLSQLGenerator.startJobWaitJobStmt(m_conn, Integer.parseInt(m_handle),
                                                       0, "COMPLETED", isPrintOnly());
    this.executePLSQLStatement(cstmt);
  }
  
  /**
  * Used to execute calls to DBMS_DATAPUMP.PARAMETER to set parameter
  * ESTIMATE_ONLY and runs the estimate job
  */  
  private void executeEstimateJobStmt() throws SQLException
  {
		OracleCallableStatementDP cstmt = null;
	
		//for IMPORT, there is return String column
			cstmt = DatapumpPLSQLGenerator.parameterStmt(m_conn, Integer.parseInt(m_handle),
											 "ESTIMATE_ONLY", 1, isPrintOnly());		 
			
			this.executePLSQLStatement(cstmt);	
			
			cstmt = DatapumpPLSQLGenerator.EstimateJobStmt(m_conn, Integer.parseInt(m_handle),
										 0, "COMPLETED", isPrintOnly());
			// The estimate statement is kept open after execution so that output parameter 8 can
			// be read, then closed by hand.
			this.executePLSQLStatement(cstmt, false);
			m_estimate_result = cstmt.getString(8);      
			cstmt.close();
	}

  /**
   * Executes the debug statement
   * 
   */
  private void executeDebugStmt()
  {
    try
    {
      OracleCallableStatementDP cstmt = null;
      cstmt = DatapumpPLSQLGenerator.debugStmt(m_conn, isPrintOnly());
  
      // Failures are logged and swallowed, so debugging can never stop generateHandle from opening
      // the job.
      this.executePLSQLStatement(cstmt);
    }
    catch (SQLException sqle)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("ImportParameterGenerator: executeDebugStmt(): Exception: " + sqle);
      }
    }
  }
  
  /**
   * Executes the trace statement for the job
   * 
   */
  private void executeTraceStmt()
  {
    try
    {
      OracleCallableStatementDP cstmt = null;
      // Needs a valid handle, so it runs only after the open has stored one. Its failures are only
      // logged.
      cstmt = DatapumpPLSQLGenerator.traceStmt(m_conn, Integer.parseInt(m_handle), isPrintOnly());
  
      this.executePLSQLStatement(cstmt);
    }
    catch (SQLException sqle)
    {
      if(m_logger.isEnabledFor(Priority.ERROR))
      {
        m_logger.error("ImportParameterGenerator: executeTraceStmt(): Exception: " + sqle);
      }
    }
  }
  
	  
	/**
	 * Executes DBMS_DATAPUMP.DETACH
	 * 
	 */
	public void executeDetachStmt() throws SQLException
	{
		OracleCallableStatementDP cstmt = null;
		// Public so that callers can detach a job on their own. It also needs a numeric handle.
		cstmt = DatapumpPLSQLGenerator.detachStmt(m_conn, Integer.parseInt(m_handle), isPrintOnly());

		this.executePLSQLStatement(cstmt);
	
	}
  
  /**
   * Must be set before init, because the open statement and every later builder receive this flag.
   */
  private boolean m_printOnly = false;
  
  public boolean isPrintOnly()
  {
    return m_printOnly;
  }
  /**
   * When set, the executed PL/SQL statements are collected so that they can be 
   * run elsewhere, for example, in sqlplus.
   */
  public void setPrintOnly(boolean p)
  {
    m_printOnly=p;
  }
	  private String m_parameters="";
	  public String getParameters()
	  {
	    // Outside print-only mode no text is collected, so the result is "".
	    if(!isPrintOnly())
	      return "";
	    
	    // replace the first := with h1 :=
	    int i = m_parameters.indexOf(":=");
	    // A ":=" at position 0 is left unchanged. Otherwise "h1 " is inserted just before the
	    // first one. For example, text "x:=y" becomes "xh1 :=y".
	    if(i>0)
	    {
	      m_parameters=m_parameters.substring(0,i) + "h1 " + m_parameters.substring(i);
	    }
	    // The result is stored back into m_parameters, so a second call wraps and rewrites the
	    // already wrapped text. Call it once, after the job is built.
	    m_parameters = "declare\nh1   NUMBER;\n begin\n" + m_parameters+ "end;\n/\n";
	    return m_parameters;
	  }
	  private void setParameter(OracleCallableStatementDP p)
	  {
	    if(!isPrintOnly())
	      return;
	    if(p == null)
	      return;
	    // Appends whatever the statement's toString returns, one statement per line.
	    m_parameters=m_parameters+p.toString() + "\n";
	  }
  // get the date string - in US format
  private static String getFlashbackTime(ImportBean importBean)
  {
    // Returns "" if any part is missing. Otherwise 12 counts as 0 and PM adds 12 to the hour. For example date D,
    // "3", "05", PM gives "D 15.05".
    String dateTime="";
    String dateUS = importBean.getFlashbackTimeDateUS();
    String hours = importBean.getFlashbackTimeHour();
    String minutes = importBean.getFlashbackTimeMinute();
    String ampm = importBean.getFlashbackTimeAmPm();
    
    if(      dateUS == null || dateUS.equals("")
          || hours == null  || hours.equals("")
          || minutes == null || minutes.equals("")
          || ampm == null || ampm.equals(""))
    {
      return dateTime;
    }
    
    // Integer.valueOf throws NumberFormatException for a non-numeric hour. Any marker other than
    // exactly "PM" keeps the hour as it is.
    int iHours = Integer.valueOf(hours) % 12;
      
    if(ampm.equals("PM"))
      iHours = iHours + 12;

    // Minutes are appended as given, with no padding. For example, "9", "5", "AM" gives "D 9.5".
    dateTime = dateUS + " " + iHours + "." + minutes;
    
    return dateTime;
  }
}
