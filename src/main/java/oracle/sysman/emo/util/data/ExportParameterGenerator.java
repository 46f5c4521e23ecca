/*
 * Builds the parameters of an export job in two independent ways. The static generateCommand turns
 * an ExportAttributes into one space-separated string of KEY=value options, checking the dump file
 * list and export type and throwing ExportValidateException with text from the resource bundle.
 * The instance side works on a server job: init stores the connection and bean and calls
 * generateHandle, which opens the job and keeps its handle in m_handle. validateUserParameters
 * then runs callable statements from DatapumpPLSQLGenerator against that handle in a fixed order,
 * and finally stops the job on SQL failure or detaches from it otherwise. In print-only mode the
 * text of each executed statement is collected, and getParameters wraps it into an anonymous
 * PL/SQL block.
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
 * An instance carries one connection, bean and job handle from init through
 * validateUserParameters; generateCommand and stopJob are static and need no instance.
 */
public class ExportParameterGenerator implements ExportConstants
 {
   /**
    * Shared by all instances and the static methods; each message is guarded by isEnabledFor, so
    * its string is built only when that priority is enabled.
    */
   private final static Category m_logger = 
        Category.getInstance("em.jobs.datapump"); 
   
   /**
    * Suffix appended to every size: generateCommand writes FILESIZE=100M for a fileSize of 100,
    * and executeDumpFileStmt turns a bean size of "100" into "100M".
    */
   public final static String   FILE_SIZE_UNITS = "M";
   
   /**
    * Used for every job statement and every error-stack read; set only by init, so the instance
    * methods need init to have run first.
    */
   private OracleConnection         m_conn;
   private ExportBean       m_exportBean;
   /**
    * Only containsKey is ever called on this table, so the presence of a key such as EXP_LOGFILE
    * matters and its value does not.
    */
   private Hashtable        m_userParams;
   /**
    * Job handle as a decimal string: set from the first output parameter of the open statement, or
    * to "0" when opening fails. Every statement parses it with Integer.parseInt, so it must hold a
    * number before any of them run.
    */
   private String           m_handle = null;
   /**
    * Copied from the bean in init; passed to the open statement and tested against "EXPORT" in
    * validateLogFile and executeEstimateTypeStmt.
    */
   private String           m_operation = null;
   /**
    * Filled only by executeEstimateJobStmt, so it stays null unless an estimate-now run reaches
    * that step.
    */
   private String           m_estimate_result;
   /**
    * Set true only after the log file statement succeeds, so a later validateUserParameters call
    * on the same instance does not add the log file again.
    */
   private boolean          m_validatedLogFile = false;
   /**
    * Set true only after all dump file statements succeed; same once-only purpose as the log file
    * flag.
    */
   private boolean          m_validatedDumpFiles = false;
   /**
    * Cached by getJobName; null or empty makes the next getJobName call ask the bean again.
    */
   private String           m_jobName = null;

   /**
    * Null before init; "0" when generateHandle failed before a handle was read.
    */
   public
   String getHandle ()
   {
      return m_handle;
   }

   /**
    * Options are appended in a fixed order: files, log, object selection, grants, indexes, rows,
    * constraints, statistics, direct, buffer, consistency, compress, then the options gated by
    * userParams keys, and the raw extra text last. Each option ends with a space so the next can
    * be appended directly. Throws on a missing file list, on several files below 8.1.3 or without
    * a size, and on an unrecognised export type.
    */
   public static String generateCommand (ExportBean      exportBean,
                                         ExportAttributes attributes,
                                         Hashtable         userParams,
                                         ResourceBundle    messages)
        throws ExportValidateException
     {
       // Accumulates the whole command; nothing is written out until the final toString, so a
       // throw part-way returns no partial command.
       StringBuffer commandLine = new StringBuffer();
       if (m_logger.isEnabledFor(Priority.INFO))
            m_logger.info("ExportParameterGenerator: Generating the command line parameters:\n");

       //
       //  Establish the dumpfile and maxsize
       //
       String dumpfile = attributes.file;
       // A null or empty file list is rejected before any option is written.
       if (dumpfile == null || dumpfile.equals("")){
           String msg = messages.getString("INVALID_EXP_EXPORT_FILE_PARAMETERFILE_ERR"); 
           throw new ExportValidateException(msg); 
       }
       else {

           // Commas separate dump files: "a.dmp" gives one token and "a.dmp,b.dmp" two. A value
           // made only of commas gives zero tokens and takes the single-file branch, where
           // nextToken then throws NoSuchElementException.
           StringTokenizer st = new StringTokenizer(dumpfile, ",");
           int n = st.countTokens();

           // Single-file branch; the name may be a plain file name or a pattern holding a
           // substitution marker.
           if (n <= 1) {

               //define local variable
               String filePrefix = "";

               // Reuses the counting tokenizer; countTokens does not consume tokens, so the first
               // nextToken still returns the first name.
               StringTokenizer fileName =st;
               String tempDumpFile = fileName.nextToken();
               // Only the single name is trimmed; entries of a multi-file list keep surrounding
               // spaces, so "a.dmp, b.dmp" leaves " b.dmp" with its leading space.
               tempDumpFile = tempDumpFile.trim();
               // Lower-case "%s" is searched first and upper-case "%S" only if it is absent; idx
               // stays -1 when neither appears.
               int idx=tempDumpFile.indexOf("%s");
               if (idx==-1)
                   idx=tempDumpFile.indexOf("%S");

               if (idx==-1)
               {
                   // Names with a space are wrapped in single then double quotes only for 8.0 or
                   // later: "my file.dmp" becomes FILE='"my file.dmp"' followed by a space. Older
                   // versions get the name unquoted.
                   if (exportBean.isDB80orHigher()&& tempDumpFile.indexOf(" ")!= -1)
                   {
                       filePrefix = "'\"";
                       tempDumpFile = filePrefix + tempDumpFile + "\"' ";
                       commandLine.append("FILE=" + tempDumpFile);
                   }
                   else
                   {
                       commandLine.append("FILE=" + tempDumpFile + " ");
                   }

                   // FILESIZE is written only for 8.1.5 or later and only for a nonzero size; a
                   // size of 200 gives FILESIZE=200M.
                   if (exportBean.isDB815orHigher() && attributes.fileSize != 0)
                       commandLine.append ("FILESIZE=" + attributes.fileSize + FILE_SIZE_UNITS + " ");
               }

               else   // FILE_FORMAT
               {
                   
                   // A pattern name becomes FILE_FORMAT only when a size can be given (8.1.5 or
                   // later and nonzero size); otherwise it falls back to FILE= with the same
                   // quoting as a plain name.
                   if (exportBean.isDB815orHigher() && attributes.fileSize != 0)
                   {
                     // The FILE_FORMAT quoting tests only for a space; this branch is reached only
                     // on 8.1.5 or later, which already meets the 8.0 test used elsewhere.
                     if (tempDumpFile.indexOf(" ")!= -1)
                     {
                          commandLine.append("FILE_FORMAT='\"");
                          commandLine.append(tempDumpFile + "\"' ");
                     }
                     else
                          commandLine.append("FILE_FORMAT=" + tempDumpFile + " ");
                     
                     // FILE_FORMAT is always followed by FILESIZE here, because the branch
                     // requires a nonzero size.
                     commandLine.append("FILESIZE=" + attributes.fileSize + FILE_SIZE_UNITS + " ");
                   }
                   else
                   {
                       if (exportBean.isDB80orHigher() && tempDumpFile.indexOf(" ")!= -1)
                       {
                           filePrefix = "'\"";
                           tempDumpFile = filePrefix + tempDumpFile + "\"' ";
                           commandLine.append("FILE=" + tempDumpFile);
                       }
                       else
                       {
                           commandLine.append("FILE=" + tempDumpFile + " ");
                       }
                       
                   }

               }
           }
           else
           {
               // Multi-file branch: the n tokens are copied in order into an array of exactly n
               // entries.
               String[] files = new String[n];
               int count = 0;
               while (st.hasMoreTokens())
                   files[count++] = st.nextToken();

               // Several files are rejected below 8.1.3, reusing the same bundle message as a
               // missing file list.
               if (!exportBean.isDB813orHigher() && files.length > 1)
               {
                   String msg = messages.getString("INVALID_EXP_EXPORT_FILE_PARAMETERFILE_ERR");
                   throw new ExportValidateException(msg);
               }

               // All names go into one FILE= option separated by commas, e.g. FILE=a.dmp,b.dmp
               // followed by a space.
               commandLine.append("FILE=");
               for (int i=0; i< files.length; i++)
               {
                   String file = files[i];
                   if (file != null && !file.equals(""))
                   {
                       // The comma is written before every entry after the first, so the list
                       // never ends with a comma.
                       if (i > 0)
                           commandLine.append(",");

                       // Entries with a space get a double quote then a single quote on each side:
                       // " b.dmp" becomes "' b.dmp"'.
                       if (file.indexOf(" ")!= -1)
                           file = "\"'" + file + "\"'";
                       commandLine.append(file);
                   }
               }

               commandLine.append(" ");

               // A list of several files needs a nonzero size; a zero size throws the filesize
               // bundle message and no command is returned.
               if (attributes.fileSize == 0)
               {
                   String msg = messages.getString("INVALID_EXP_EXPORT_FILESIZE_PARAMETERFILE_ERR");
                   throw new ExportValidateException(msg);
               }
               commandLine.append("FILESIZE=" + attributes.fileSize + FILE_SIZE_UNITS + " ");
           }
       }

       
       //
       //  Establish the logfile
       //
       if (attributes.generateLog && userParams.containsKey("EXP_LOGFILE")){
           
           // LOG is written only when generateLog is set and the EXP_LOGFILE key is present; names
           // with a space are quoted the same way as a single dump file on 8.0 or later.
           String logfile = attributes.logFileName;
           logfile = logfile.trim();

           
           if (logfile != null && ! logfile.equals("")){

               if (exportBean.isDB80orHigher() && logfile.indexOf(" ")!= -1)
               {
                   String prefix = "'\"";
                   String postfix = "\"' ";
                   commandLine.append("LOG=" + prefix + logfile + postfix);
               }
               else
                   commandLine.append("LOG=" + logfile + " ");
           }
       }
       
       //
       //  Handle the export type (EXP type, Tablespace, User)
       //
       String exportType = attributes.exportType;
       // A null type adds no selection option and raises no error. The empty-string test compares
       // references, so an empty string that is not the same literal instance reaches the final
       // else and throws the export type message.
       if (exportType == null || exportType == "")
       {
         ;
       }
       else if (exportType.equals("DATABASE"))
       {
         // A DATABASE export selects everything with FULL=y.
         commandLine.append("FULL=y ");
       }
       else if (exportType.equals("TABLE"))
       {
            // Each comma-separated entry is split at dots into owner and table; when either part
            // is double-quoted the pair is rejoined inside single quotes, otherwise the entry is
            // copied as given. "\"Scott\".EMP" becomes '"Scott".EMP', while SCOTT.EMP is left
            // unchanged.
            String tempTables = attributes.tables;
            StringBuffer tablesStr = new StringBuffer();

            if (tempTables != null && ! tempTables.equals(""))
            {
                StringTokenizer stringTokens = new StringTokenizer(tempTables, ",");
                int tokenCount = stringTokens.countTokens();
                int tempCount = 0;
                while (stringTokens.hasMoreTokens())
                {
                    tempCount++;
                    String tempStr1 = stringTokens.nextToken();

                    String tableName = null;
                    String userName = null;

                    StringTokenizer x = new StringTokenizer(tempStr1, ".");
                    boolean changed = false;

                    if (x.hasMoreTokens())
                    {
                        String temp = (String)x.nextElement();
                        if (temp.startsWith("\"") && temp.endsWith("\""))
                        {
                            userName = temp;
                            changed = true;
                        }
                        else
                        {
                            userName = temp;
                        }
                    }

                    if (x.hasMoreTokens())
                    {
                        String temp = (String)x.nextElement();
                        if (temp.startsWith("\"") && temp.endsWith("\""))
                        {
                            tableName = temp;
                            changed = true;
                        }
                        else
                        {
                            tableName = temp;
                        }
                    }

                    if (changed)
                        tablesStr.append("'" + userName + "." + tableName + "'");
                    else
                        tablesStr.append(tempStr1);

                    // tempCount counts the tokens read so far, so a comma follows every entry but
                    // the last: three tables give two commas.
                    if (tempCount < tokenCount)
                    {
                        tablesStr.append(",");
                    }
                }
                // TABLES is written only for a non-empty table list; an empty one adds no TABLES
                // option and no error.
                commandLine.append("TABLES=");
                commandLine.append(tablesStr.toString() + " ");
            }
       }
       else if (exportType.equals("USER"))
       {
         // Each owner that is double-quoted is wrapped in single quotes, e.g. "\"Scott\"" becomes
         // '"Scott"'; unquoted names are copied as given.
         String tempOwner = attributes.owner;
         StringBuffer tempStr = new StringBuffer();

         if (tempOwner != null && ! tempOwner.equals(""))
         {
           StringTokenizer stringTokens = new StringTokenizer(tempOwner, ",");
           int tokenCount = stringTokens.countTokens();
           int tempCount = 0;
           while (stringTokens.hasMoreTokens())
           {
             tempCount++;
             String tempStr1 = stringTokens.nextToken();
             if (tempStr1.startsWith("\"") && tempStr1.endsWith("\""))
               tempStr.append("'" + tempStr1 + "'");
             else
               tempStr.append(tempStr1);
             if (tempCount < tokenCount)
             {
               tempStr.append(",");
             }
           }
         }
         // Unlike TABLES, OWNER is written even when the owner list is null or empty, giving
         // "OWNER= ".
         commandLine.append("OWNER=");
         commandLine.append(tempStr.toString() + " ");
       }
       else if (exportType.equals("TABLESPACES"))
       {
         commandLine.append("TABLESPACES=");
         // Appended as given; a null tablespaces value is written as the text "null" by string
         // concatenation.
         commandLine.append(attributes.tablespaces + " ");
       }
       else
       {
         // Any type other than DATABASE, TABLE, USER or TABLESPACES ends generation with the
         // bundle's export type message.
         String msg = messages.getString("INVALID_EXP_EXPORT_TYPE_ERR");
         throw new ExportValidateException(msg);
       }

       //
       //  Handle the Grants
       //
       if (attributes.grants)
           commandLine.append("GRANTS=y ");
       else
           commandLine.append("GRANTS=n ");
       
       //
       //  Handle the Indexes
       //
       if (attributes.indexes)
           commandLine.append("INDEXES=y ");
       else
           commandLine.append("INDEXES=n ");

       //
       //  Handle the Rows
       //
       if (attributes.rows)
           commandLine.append("ROWS=y ");
       else
           commandLine.append("ROWS=n ");

       //
       //  Handle the Constraints
       //
       if (attributes.constraints)
           commandLine.append("CONSTRAINTS=y ");
       else
           commandLine.append("CONSTRAINTS=n ");

       //
       //  Handle the Statistics
       //
       String statistics = attributes.statisticsType;
       // ESTIMATE and any value not listed add no STATISTICS option; COMPUTE and NONE add
       // STATISTICS=compute and STATISTICS=none. A null statisticsType throws NullPointerException
       // here.
       if (statistics.equalsIgnoreCase("ESTIMATE"))
         ;
       else if (statistics.equalsIgnoreCase("ESTIMATE"))
         commandLine.append("STATISTICS=estimate ");
       else if (statistics.equalsIgnoreCase("COMPUTE"))
         commandLine.append("STATISTICS=compute ");
       else if (statistics.equalsIgnoreCase("NONE"))
         commandLine.append("STATISTICS=none ");

       //
       //  Handle the Direct path
       //
       if (attributes.direct)
       {
           // This sits inside a test of the same flag, so DIRECT=y is written when direct is set
           // and no DIRECT option appears at all otherwise.
           if (attributes.direct)
               commandLine.append("DIRECT=y ");
           else
             commandLine.append("DIRECT=n ");
       }

       //
       //  Handle the Buffer Size
       //
       if (attributes.overwriteDefaultBuffer)
         if (attributes.buffer > 0 && attributes.buffer != 65535)
           commandLine.append("BUFFER=" + attributes.buffer + " ");

       //
       //  Handle the Read-Consistent
       //
       if (attributes.readConsistent)
       {
         // With read consistency on, the subtype picks the option: CONSISTENT=y,
         // OBJECT_CONSISTENT=y, FLASHBACK_SCN or FLASHBACK_TIME; an unrecognised subtype adds
         // nothing. With it off, CONSISTENT=n is written.
         String exportConsistentType = attributes.exportConsistentType;
           if (exportConsistentType.equalsIgnoreCase("EXP_CONSISTENT"))
             commandLine.append("CONSISTENT=y ");
           else if (exportConsistentType.equalsIgnoreCase("EXP_OBJECT_CONSISTENT"))
             commandLine.append("OBJECT_CONSISTENT=y ");
           else if (exportConsistentType.equalsIgnoreCase("FLASHBACK_SCN"))
           {
             // An SCN of zero is treated as unset and no FLASHBACK_SCN option is written.
             if (attributes.fbScn != 0)
               commandLine.append("FLASHBACK_SCN=" + attributes.fbScn + " ");
           }
           else if (exportConsistentType.equalsIgnoreCase("FLASHBACK_TIME"))
           {
             // Returns "" when any date or time part is missing, in which case no FLASHBACK_TIME
             // option is written.
             String dateTime = getFlashbackTime(exportBean);
             if (dateTime != null && !dateTime.equals(""))
             {
               commandLine.append("FLASHBACK_TIME=" + dateTime + " ");
             }
           }
       }
       else
         commandLine.append("CONSISTENT=n ");

       //
       //  Handle the Compress Export
       //
       if (! attributes.compress)
         commandLine.append("COMPRESS=n ");
       else if (attributes.compress)
         commandLine.append("COMPRESS=y ");
       else
         commandLine.append("COMPRESS=n ");

       // INCTYPE
       if (userParams.containsKey("EXP_INCTYPE"))
       {
         // INCTYPE is written only when the EXP_INCTYPE key is present and the value is one of the
         // four listed kinds, matched without regard to case and written in lower case.
         String tempStr;
         tempStr = attributes.inctype;
         if (tempStr.equalsIgnoreCase("COMPLETE"))
            commandLine.append("INCTYPE=complete ");
         else if (tempStr.equalsIgnoreCase("CUMULATIVE"))
            commandLine.append("INCTYPE=cumulative ");
         else if (tempStr.equalsIgnoreCase("INCREMENTAL"))
            commandLine.append("INCTYPE=incremental ");
         else if (tempStr.equalsIgnoreCase("NONE"))
            commandLine.append("INCTYPE=none ");
       }

       // RECORD
       if (userParams.containsKey("EXP_RECORD"))
       {
         // RECORD is written only when the EXP_RECORD key is present.
         if (attributes.record)
         {
           commandLine.append("RECORD=y ");
           // RECORDLENGTH is added only when positive and not 65535; a length of 8192 gives
           // RECORDLENGTH=8192.
           if (attributes.recordLength > 0 && attributes.recordLength != 65535)
             commandLine.append("RECORDLENGTH=" + attributes.recordLength + " ");
         }
         else
           commandLine.append("RECORD=n ");
       }

       // QUERY
       String query = attributes.query;
       // QUERY needs 8.1.5 or later, a non-empty query and direct mode off; the query is written
       // inside single quotes as given.
       if (exportBean.isDB815orHigher())
       {
         if (query != null && ! query.equals("") && !attributes.direct)
           commandLine.append("QUERY='" + query + "' ");
       }

       // PARFILE
       String parfile = attributes.parfile;
       // PARFILE is written only when the EXP_PARFILE key is present and a name is set; on 8.0 or
       // later a name with a space is wrapped in single quotes. Either form ends with two spaces.
       if (userParams.containsKey("EXP_PARFILE"))
       {
         if (parfile != null && ! parfile.equals(""))
         {
             if (exportBean.isDB80orHigher()&& parfile.indexOf(" ") != -1)
                 commandLine.append("PARFILE='" + parfile+ "' " +" ");
             else
                 commandLine.append("PARFILE=" + parfile+" " +" ");

         }
       }

        //  Handle the Transportable Tablespaces
        if (userParams.containsKey("EXP_TRANSPORTABLE_TABLESPACE"))
        {
            if (exportType.equals("TABLESPACES"))
                ;

            // Written as y or n whenever the EXP_TRANSPORTABLE_TABLESPACE key is present, whatever
            // the export type is.
            if (attributes.transportableTablespace)
                commandLine.append("TRANSPORTABLE_TABLESPACE=y ");
            else
                commandLine.append("TRANSPORTABLE_TABLESPACE=n ");
        }

        //  Handle the TTS Full Check
        if (userParams.containsKey("EXP_TTS_FULL_CHECK"))
        {
            // Written as y or n whenever the EXP_TTS_FULL_CHECK key is present.
            if (attributes.TTSFullCheck)
                commandLine.append("TTS_FULL_CHECK=y ");
            else
                commandLine.append("TTS_FULL_CHECK=n ");
        }

        //  Handle the Other Parameters
        String otherParams = attributes.otherParams;
        // The extra text is appended last and as given, with no separator or trailing space added,
        // so it must already be laid out as options.
        if (otherParams != null && !otherParams.equals(""))
            commandLine.append(otherParams);

         // Ends with a space unless extra text was appended.
         return commandLine.toString();
     }

   /**
    * Must run before any other instance method that uses the handle. The handle is opened only
    * when none exists yet, so a second init on the same instance keeps the earlier handle while
    * replacing the connection and bean.
    */
   public void init(OracleConnection conn, ExportBean exportBean, Hashtable userParams) throws ExportValidateException
   {
     m_conn = conn;
     m_exportBean = exportBean;
     m_userParams = userParams;
     m_operation = m_exportBean.getOperation();
     
     if (m_handle == null)
       generateHandle();
   }
   
   /* 
    * run one PLSQL command to generate a DP handle
    */
   public void generateHandle() throws ExportValidateException
   {
       // Debug setup runs before the open, only when debug logging is on and not in print-only
       // mode.
       if (m_logger.isEnabledFor(Priority.DEBUG) && !isPrintOnly())
       {
           executeDebugStmt();
       }
       
       OracleCallableStatementDP cStmt = null;
       
       String exportType   = m_exportBean.getExportType(); 

       // Maps the bean's export type to a job mode: DATABASE to FULL, USER to SCHEMA, TABLE to
       // TABLE and TABLESPACES to TABLESPACE. Any other type leaves job_type empty and no open
       // statement is built.
       String job_type="";
       if (exportType.equals("DATABASE"))
           job_type="FULL";
       else if (exportType.equals("USER"))
           job_type="SCHEMA";
       else if (exportType.equals("TABLE"))
           job_type="TABLE";
       else if (exportType.equals("TABLESPACES"))
           job_type="TABLESPACE";
       
       // Uses a name set by setJobName, otherwise one obtained from the bean.
       String jobName=getJobName();
       
       try {
           if (job_type != null && !job_type.equals(""))
           {
               logParameter("OPEN");
               // The open statement is built with the operation, job mode, the null-string
               // constant, the job name and the print-only flag.
               cStmt = DatapumpPLSQLGenerator.openStmt(m_conn, m_operation, job_type, DatapumpConstants.DP_NULL_STRING, jobName, isPrintOnly());
           }
           
           // Executed without closing because the handle must still be read from the statement;
           // the finally block closes it.
           executePLSQLStatement(cStmt,false);
           
           // The first output parameter of the open statement is the new handle.
           m_handle = cStmt.getString(1);
           
           if (m_logger.isEnabledFor(Priority.DEBUG) && !isPrintOnly())
           {
               // Tracing needs the handle, so it runs only after the handle has been read.
               executeTraceStmt();
           }
       } catch (SQLException e) {
           if (m_logger.isEnabledFor(Priority.ERROR))
               m_logger.error("ExportParameterGenerator: generateHandle():"+e);
           String errMsg = null;
           
           // if no handle is available, use 0
           if (m_handle == null)
               m_handle="0";
           if (m_handle != null )
           {
               try
               {
                   Vector ErrCodes = new Vector();
                   Vector ErrTexts = new Vector();
                   // readErrorStack fills the two vectors and returns true when the job's error
                   // stack holds entries; only then is the message built from them by formatError.
                   boolean b = MonitorBean.readErrorStack(m_conn, Integer.parseInt(m_handle), ErrCodes, ErrTexts);
                   if (b) // When Errors  exist in the errorStack
                   {
                       errMsg = m_exportBean.formatError(ErrCodes, ErrTexts, e.getMessage()) ;
                   }
               }
               catch (SQLException se) 
               {
                   if (m_logger.isEnabledFor(Priority.ERROR))
                       m_logger.error("ExportParameterGenerator: generateHandle(): readErrorStack Exception: "+se);
                   // When the error stack cannot be read, both the original exception and the read
                   // failure go into the message.
                   errMsg = "Exception : "+e + " : " + se ;
               }
           }
           
           // Fallback when no stack message was produced: the SQL exception text alone.
           if (errMsg == null || errMsg.equals(""))
               errMsg = "Exception : "+e;
           // SQL failures leave this method only as ExportValidateException.
           throw new ExportValidateException(errMsg);
       } finally {
           try {
               // Close failures are ignored so they never replace the exception already being
               // thrown.
               if (cStmt != null) cStmt.close();
           }
           catch (Exception ex) {}
       }
   } // generateHandle()
   
   /**
    * Returns the cached name. With no bean the cache becomes "", so each later call asks again
    * once a bean is present.
    */
   public
   String getJobName ()
   {
       // create job name if one has not been previously assigned
       if (m_jobName == null || m_jobName.equals("") ) 
           m_jobName=(m_exportBean != null ? m_exportBean.getOrGenerateJobName() : "");

       return m_jobName;
   }

    /**
     * Must run before init for the chosen name to reach the open statement; after that the job is
     * already open under the earlier name.
     */
    public
    void setJobName (String aJobName)
    {
        m_jobName = aJobName;
    }


   /**
    * Null unless an estimate-now run finished executeEstimateJobStmt.
    */
   public
   String getEstimateResult ()
   {
     return m_estimate_result;
   }

   /**
    * Logs only at debug level and never in print-only mode.
    */
   private
   void logParameter (String parameter)
   {
     if (isPrintOnly())
       ;
     else if (m_logger.isEnabledFor(Priority.DEBUG))
       m_logger.debug("ExportParameterGenerator: logParameter(): Parameter: " + parameter);
   }

   /**
    * Runs the job parameter statements in order: parallelism, log file, keep-master, object
    * selection and estimate method. An estimate-now run then estimates and returns; any other run
    * goes on to dump files, flashback, content, access method, object filters, row filters and the
    * start step. nextStatement holds the name of the last step begun, so an error log names the
    * failing step.
    */
   public
   void validateUserParameters ()
     throws ExportValidateException
   {
     String nextStatement = "";
     SQLException sqlError = null;  

     try
     {
       nextStatement = "PARALLELISM";
       logParameter(nextStatement);
       // Parallelism is applied first, before any file or filter statement.
       executeParallelismStmt();
 
       // The log file is added at most once per instance; later calls skip it after a success.
       if (!m_validatedLogFile) {
           validateLogFile();
       }
       
       nextStatement = "KEEP_MASTER";
       logParameter(nextStatement);
       executeKeepMasterStmt();
       
       nextStatement = "EXP_TYPE";
       logParameter(nextStatement);
       executeExportTypeStmt();
       
       nextStatement = "BLOCKS";
       logParameter(nextStatement);
       executeEstimateTypeStmt();

       // An estimate-now run stops after the estimate; dump files, flashback, filters and the
       // start step are skipped, but the finally block below still detaches.
       if (m_exportBean.isEstimateNow ())
       {
           nextStatement = "ESTIMATE_JOB";
           logParameter(nextStatement);
           executeEstimateJobStmt();
           return;
       }
       
       // Dump files are added at most once per instance; validateDumpFiles itself skips them for
       // estimate-now runs.
       if (!m_validatedDumpFiles ) {
           validateDumpFiles();
       }
       
       
       nextStatement = "FLASHBACK_SCN";
       logParameter(nextStatement);
       executeReadConsistentStmt();
       
       nextStatement = "CONTENT";
       logParameter(nextStatement);
       executeContentTypeStmt();
       
       nextStatement = "DIRECT_PATH";
       logParameter(nextStatement);
       executeAccessTypeStmt();
       
       nextStatement = "INCLUDE_PATH_EXPR";
       logParameter(nextStatement);
       executeAssociatedObjectsStmt();
       
       nextStatement = "INCLUDE_ROWS";
       logParameter(nextStatement);
       executeFilterTableStmt();
       
       // In print-only mode the collected text ends with the plain start statement; otherwise the
       // job is started with the abort-step argument.
       if (isPrintOnly())  //This should be the last statement for this method
       {
         executeStartJobStmt();
       }
       else
       {
           nextStatement = "START_JOB_ABORT_STEP";
           logParameter(nextStatement);
           executeStartJobAbortStepStmt ();
       }
     }
     catch (SQLException e)
     {
       // Recorded so the finally block stops the job rather than detaching from it.
       sqlError = e;
       if (m_logger.isEnabledFor(Priority.ERROR))
         m_logger.error("ExportParameterGenerator: validateUserParameters(): Parameter: " + nextStatement + ":\t" + e);

       String errMsg = null;
       // The handle is non-null here whenever init opened a job, so the job's error stack is read
       // to build the message.
       if (m_handle != null )
       {
         try
         {
           Vector ErrCodes = new Vector();
           Vector ErrTexts = new Vector();
           boolean b = MonitorBean.readErrorStack(m_conn, Integer.parseInt(m_handle), ErrCodes, ErrTexts);
           if (b) // When Errors  exist in the errorStack
           {
             errMsg = m_exportBean.formatError(ErrCodes, ErrTexts, e.getMessage()) ;
           }
         }
         catch (SQLException se)
         {
           if (m_logger.isEnabledFor(Priority.ERROR))
             m_logger.error("ExportParameterGenerator: validateUserParameters(): readErrorStack Exception: " + se);
           // Both the original exception and the failed stack read go into the message.
           errMsg = "Exception : "+e + " : " + se ;
         }
       }

       if (errMsg == null || errMsg.equals(""))
         errMsg = "Exception : "+e;
       // Thrown after the finally block runs, so the job is already stopped when the caller sees
       // this.
       throw new ExportValidateException(errMsg);
     }
     finally
     {
       try
       {
         // Only a SQLException caught above sets sqlError. An ExportValidateException from
         // validateLogFile or validateDumpFiles passes straight through with sqlError null, so
         // that path detaches instead of stopping the job. Errors from stop or detach are only
         // logged.
         if(sqlError != null) {
             // stop the job that failed
             stopJob(m_conn, m_handle);
         } else {
             logParameter("DETACH");
             executeDetachStmt();
         }
       }
       catch (SQLException se)
       {
         if (m_logger.isEnabledFor(Priority.ERROR))
           m_logger.error("ExportParameterGenerator: validateUserParameters():DETACH Exception: " + se);
       }
     }
   }  // validateUserParameters()
   
   
   /*
    * Validates the dump files.
    */
   protected
   void validateDumpFiles () 
     throws ExportValidateException
     {
       // Skipped for estimate-now runs. The flag is set only on success, and formatSQLException
       // always throws, so a failure leaves the flag false.
       if (! m_exportBean.isEstimateNow ())
       {
           try 
           {
               logParameter("EXP_FILE");
               executeDumpFileStmt(); 
               m_validatedDumpFiles = true;
           }
           catch (SQLException e)
           {
               formatSQLException(e, "EXP_FILE");
           }
       }
     }
   /*
    * Validates the log file.
    */
   protected
   void validateLogFile () 
     throws ExportValidateException
     {
       // Runs only for the EXPORT operation, compared by reference with the literal, and not for
       // estimate-now runs; executeLogFilestmt may still add nothing when its own conditions fail.
       if (m_operation == "EXPORT" && !m_exportBean.isEstimateNow ())
       {
           try
           {
               logParameter("EXP_LOGFILE");
               executeLogFilestmt();
               m_validatedLogFile =true;
           } 
           catch (SQLException e)
           {
               formatSQLException(e, "EXP_LOGFILE");
           }
       }
     
     }
   
   /**
    * Always throws. Unlike the other two handlers, a failure reading the error stack is only
    * logged, and the message then falls back to the SQL exception alone.
    */
   private
   void formatSQLException (SQLException sqlError, String param)
   throws ExportValidateException
   {
       if (m_logger.isEnabledFor(Priority.ERROR))
           m_logger.error("ExportParameterGenerator: formatSQLException(): Parameter: " + param + ":\t" +sqlError);

           String errMsg = null;
           if (m_handle != null )
           {
               try
               {
                   Vector ErrCodes = new Vector();
                   Vector ErrTexts = new Vector();
                   boolean b = MonitorBean.readErrorStack(m_conn, Integer.parseInt(m_handle), ErrCodes, ErrTexts);
                   if (b) // When Errors  exist in the errorStack
                   {
                       errMsg = m_exportBean.formatError(ErrCodes, ErrTexts, sqlError.getMessage()) ;
                   }
               }
               catch (SQLException se) 
               {
                   if (m_logger.isEnabledFor(Priority.ERROR))
                       m_logger.error("ExportParameterGenerator: formatSQLException() Exception: " + se);
               }
           }

           if (errMsg == null || errMsg.equals(""))
               errMsg = "Exception : "+sqlError;

           throw new ExportValidateException(errMsg);     
   }
   
   /**
    * Executes and always closes the statement.
    */
   private
   void executePLSQLStatement (OracleCallableStatementDP cStmt)
     throws SQLException
   {
     executePLSQLStatement(cStmt, true)  ;
   }

   /**
    * A null statement is skipped without error, which lets callers pass null when a parameter does
    * not apply. The statement is executed in print-only mode too, with its text recorded
    * afterwards; close is left to the caller when the flag is false so output parameters can still
    * be read.
    */
   private
   void executePLSQLStatement (OracleCallableStatementDP cStmt, boolean close)
     throws SQLException
   {
     try
     {
       if (cStmt != null)
       {
         cStmt.execute();
         if (isPrintOnly())
           setParameter(cStmt);
       }
     }
     finally
     {
       if (close)
       {
         if (m_logger.isEnabledFor(Priority.DEBUG))
           m_logger.debug("ExportParameterGenerator: executePLSQLStatement(): close()");
         if (cStmt != null)
           cStmt.close();
       }
     }
   }

   /**
    * Statements run and close one at a time in list order; a failure stops the loop, and later
    * statements in the list are neither run nor closed.
    */
   private
   void executePLSQLStatement (ArrayList aList)
     throws SQLException
   {
     OracleCallableStatementDP cStmt = null;
     for (int i=0; i<aList.size(); i++)
     {
       executePLSQLStatement((OracleCallableStatementDP)aList.get(i));
     }
   }

   private
   void executeParallelismStmt ()
     throws SQLException
   {
     // The bean's parallelism string is parsed as an int, so a non-numeric value throws
     // NumberFormatException before any statement runs.
     String parallel = m_exportBean.getParallelism();
     if (m_logger.isEnabledFor(Priority.DEBUG))
       m_logger.debug("Degree:" + parallel);

     executePLSQLStatement(DatapumpPLSQLGenerator.parallelismStmt(m_conn,
                                                                  Integer.parseInt(m_handle),
                                                                  Integer.parseInt(parallel),
                                                                  isPrintOnly()));
   }

   private
   void executeDumpFileStmt ()
     throws SQLException
   {
     ArrayList pStmts = new ArrayList();

     // Dump files are added with file type 1, while the log file in executeLogFilestmt uses 3.
     int filetype = 1;  // constant variable representing diskfile type

        //Setting up new parameters
        Vector fileNames = m_exportBean.getDumpFileNames();        
        Vector fileSizes = m_exportBean.getFileMaxSizes();

        Vector fileDirectories = m_exportBean.getFileDirectoryObjects();
        String currentSize;

        int index =0;

        // The directory vector is read at the same index as the names, so it needs at least as
        // many entries; sizes come from getFileMaxSize(index), not from the fileSizes vector.
        for (index = 0; index<fileNames.size(); index++)
        {
            currentSize = m_exportBean.getFileMaxSize(index);
            if ((currentSize == null || currentSize.equals("")) ) {
                currentSize ="";
            }
            else {
                // A size of "100" is passed as "100M"; a null or empty size is passed as "".
                currentSize = currentSize+FILE_SIZE_UNITS;
            }
            
            if (m_logger.isEnabledFor(Priority.DEBUG))
                m_logger.debug("fileNames: " + fileNames.elementAt(index)  +  " fileSize: " + currentSize + " fileDirectories: "+ fileDirectories.elementAt(index));
            pStmts.add(DatapumpPLSQLGenerator.addFileStmt(m_conn, 
                                                          Integer.parseInt(m_handle),
                                                          (String)fileNames.elementAt(index),
                                                          (String)fileDirectories.elementAt(index), 
                                                          currentSize, 
                                                          filetype, 
                                                          isPrintOnly()));

        }
       
       // One add-file statement per dump file, run in the order of the names.
       executePLSQLStatement(pStmts);
   }

   /*
    * Adds the log file to the job.
    */
   private
   void executeLogFilestmt ()
     throws SQLException
   {
       if (m_logger.isEnabledFor(Priority.DEBUG))
         m_logger.debug("ExportParameterGenerator: executeLogFilestmt(): LOG_FILES");
       OracleCallableStatementDP cStmt = null;
       String directoryName = m_exportBean.getLogDirectoryObject();
       // The log file is added only when the bean asks for one, the EXP_LOGFILE key is present and
       // a directory is set; otherwise cStmt stays null and nothing runs.
       if (m_exportBean.isGenerateLogFile() && m_userParams.containsKey("EXP_LOGFILE") && directoryName != null)
       {
           // File type 3 with an empty size marks this entry as the log file.
           cStmt = DatapumpPLSQLGenerator.addFileStmt(m_conn, Integer.parseInt(m_handle), m_exportBean.getLogFileName(),
                                                      directoryName, "", 3, isPrintOnly());
       }
       executePLSQLStatement(cStmt);
   }
   
   private
   void executeExportTypeStmt () throws SQLException
   {
     ArrayList pStmts = new ArrayList();

     String exportType = m_exportBean.getExportType();

     // A DATABASE job needs no filter, since its open mode already covers everything.
     if (exportType.equals("DATABASE"))
       ; // FULL
     else if (exportType.equals("USER"))
     {
       // Double quotes around each owner are stripped and the names joined with commas into one
       // SCHEMA_EXPR filter: ["\"Scott\"", "HR"] gives "Scott,HR". A null list adds no filter.
       Vector owners = m_exportBean.getSelectedUsers();
       if (owners != null)
       {
         StringBuffer schema_list = new StringBuffer();
         String tempStr1 = "";               //USER Name string
         for (int i=0; i<owners.size(); i++)
         {
           tempStr1 = (String)owners.get(i);
           if (tempStr1.startsWith("\"") && tempStr1.endsWith("\""))
           {
             tempStr1 = tempStr1.substring(1, tempStr1.length()-1);
             schema_list.append(tempStr1);
           }
           else
             schema_list.append(tempStr1);

           if (i != (owners.size() - 1)) //Comma is not appended if last object is reached
             schema_list.append(",");
         }
         pStmts.add(DatapumpPLSQLGenerator.applyMetaDataFilterStmt(m_conn,
                                                                   Integer.parseInt(m_handle),
                                                                   "SCHEMA_EXPR", 
                                                                   schema_list.toString(), 
                                                                   isPrintOnly()));
       }
     }
     else if (exportType.equals("TABLESPACES"))
    {
       // Tablespace names are joined with commas as given into one TABLESPACE_EXPR filter; a null
       // list adds no filter.
       Vector tablespaces = m_exportBean.getSelectedTablespaces();
       if (tablespaces != null)
       {
         StringBuffer tablespace_list = new StringBuffer();
         for (int i=0; i<tablespaces.size(); i++)
         {
       tablespace_list.append((String)tablespaces.get(i));
           if (i != (tablespaces.size() - 1)) //If last tablespace is not reached
             tablespace_list.append(",");
         }
         pStmts.add(DatapumpPLSQLGenerator.applyMetaDataFilterStmt(m_conn,
                                                                   Integer.parseInt(m_handle),
                                                                   "TABLESPACE_EXPR", 
                                                                   tablespace_list.toString(), 
                                                                   isPrintOnly()));
       }
     }
     else if (exportType.equals("TABLE"))
     {
       // Each "schema.table[:partition]" entry is split; entries without a dot after the first
       // character are skipped. For "HR.EMP:P1", "HR.EMP:P2", "HR.DEPT" the name list becomes
       // "EMP,DEPT", with one partition entry for EMP holding "'P1','P2'". Only the schema of the
       // last split entry is used for all filters.
       Vector tables = m_exportBean.getSelectedTables();
       String schema="";        //USER Name string
       String tablename="";     //Tablename string
       String concatTables ="";
       Vector pSchemaT = new Vector();
       Vector pNameT = new Vector();
       if (tables != null)
       {
         for (int i=0; i<tables.size(); i++)
         {
           String userTable = (String)tables.get(i);
           int sepPos = userTable.indexOf(".");
           
            if (sepPos > 0) //If "." exists. "." cannot be the first or last character of a name.
           {
             schema = userTable.substring(0, sepPos);         //Fetching USER name
             if (schema.startsWith("\"") && schema.endsWith("\""))
               schema = schema.substring(1, schema.length()-1);
             
             tablename = userTable.substring(sepPos + 1);  //Fetching Tablename
             
             if (tablename.startsWith("\"") && tablename.endsWith("\""))
               tablename = tablename.substring(1, tablename.length()-1);
             
             int partitionPos = tablename.indexOf((int)':');
             String partition ="",partitionlist ="";
              // A colon after the first character splits off the partition; the table part before
              // it is used from here on.
              if (partitionPos > 0) {
                  partition= tablename.substring(partitionPos+1); // Fetching partition name
                  tablename = tablename.substring(0, partitionPos); // new tablename without parition
                  
                  int index = pSchemaT.indexOf(tablename);
                  
                  // The table already has a partition entry, so this partition is appended to it
                  // and the table is not added to the name list again.
                  if (index > -1) {
                      partitionlist = (String)pNameT.get(index);
                      pNameT.set(index, partitionlist+",'"+partition+"'");
                      // the table is already in the name list
                      continue;
                  }
                  else {
                      pSchemaT.add(tablename);
                      pNameT.add("'"+partition+"'");
                  }
              }
             
             if (concatTables == "")
               concatTables = tablename;
             else
               concatTables = concatTables + ","+ tablename;
           }
         }
         // Filters are built only when a schema and at least one table name were found; otherwise
         // no statement runs.
         if (schema != null && schema != "" && concatTables != null && concatTables != "")
         {
           if (m_logger.isEnabledFor(Priority.DEBUG))
             m_logger.debug("ExportParaemterGenerator:executeExportTypeStmt() + schema: "+ schema +
                            " tables: "+concatTables);
           pStmts.add(DatapumpPLSQLGenerator.applyMetaDataFilterStmt(m_conn,
                                                                     Integer.parseInt(m_handle),
                                                                     "SCHEMA_EXPR", 
                                                                     schema, 
                                                                     isPrintOnly()));
           pStmts.add(DatapumpPLSQLGenerator.applyMetaDataFilterStmt(m_conn,
                                                                     Integer.parseInt(m_handle),
                                                                     "NAME_EXPR", 
                                                                     concatTables, 
                                                                     isPrintOnly()));
           // One PARTITION_LIST data filter per partitioned table, each limited to that table and
           // the shared schema.
           for (int i=0; i<pSchemaT.size(); i++) {
             String tabName = (String)pSchemaT.get(i);
             String pList = (String)pNameT.get(i);
             pStmts.add(DatapumpPLSQLGenerator.applyDataFilterStmt(m_conn,
                                                                   Integer.parseInt(m_handle),
                                                                   "PARTITION_LIST", 
                                                                   pList, 
                                                                   tabName,
                                                                   schema,    
                                                                   isPrintOnly()));    
           }
             
         }
       }
     }

     executePLSQLStatement(pStmts);
   }

   private
   void executeReadConsistentStmt ()
     throws SQLException
   {
     OracleCallableStatementDP cStmt = null;
     // Nothing is set unless read consistency is on; an SCN of zero, an empty flashback time or an
     // unrecognised subtype also leaves cStmt null.
     if (m_exportBean.isReadConsistent()) 
     {   
       String exportConsistentType = m_exportBean.getExportConsistentType();

       if (exportConsistentType.equalsIgnoreCase("FLASHBACK_SCN"))
       {
         if (m_logger.isEnabledFor(Priority.DEBUG))
           m_logger.debug("Parameter: FLASHBACK_SCN");

         long val = m_exportBean.getFlashbackScn();
         if (val != 0)
         {
           Long scn = new Long(val);
           // The SCN is passed as the int value of the long.
           cStmt = DatapumpPLSQLGenerator.parameterStmt(m_conn,
                                                        Integer.parseInt(m_handle),
                                                        "FLASHBACK_SCN",
                                                        scn.intValue(), 
                                                        isPrintOnly());
         }

       } else if (exportConsistentType.equalsIgnoreCase("FLASHBACK_TIME")){
         if (m_logger.isEnabledFor(Priority.DEBUG))
           m_logger.debug("Parameter: FLASHBACK_TIME");

         // Built by getFlashbackTime from the bean's date and 12-hour time, e.g. "15.30" for 3:30
         // PM after the date.
         String dateTime = getFlashbackTime(m_exportBean);
         if (dateTime != null &&  !dateTime.equals(""))
         {
           cStmt = DatapumpPLSQLGenerator.parameterStmt(m_conn,
                                                        Integer.parseInt(m_handle),
                                                        "FLASHBACK_TIME",
                                                        dateTime,
                                                        isPrintOnly());

         }
       }
     }
     // A null statement, when no flashback applies, makes this a no-op.
     executePLSQLStatement(cStmt);
   }

   private
   void executeContentTypeStmt ()
     throws SQLException
   {
     ArrayList pStmts = new ArrayList();
     String tempStr = m_exportBean.getContentType();

     // DATA_ONLY sets INCLUDE_METADATA to 0. METADATA_ONLY sets it to 1 and adds an INCLUDE_ROWS
     // filter of 0. ALL sets it to 1, and any other value adds nothing.
     if (tempStr.equalsIgnoreCase("DATA_ONLY"))
     {
       if (m_logger.isEnabledFor(Priority.DEBUG))
         m_logger.debug("Parameter: ROWS");
       pStmts.add(DatapumpPLSQLGenerator.parameterStmt(m_conn,
                                                       Integer.parseInt(m_handle),
                                                       "INCLUDE_METADATA", 
                                                       0, 
                                                       isPrintOnly()));
     }
     else if (tempStr.equalsIgnoreCase("METADATA_ONLY"))
     {
       if (m_logger.isEnabledFor(Priority.DEBUG))
         m_logger.debug("Parameter: CONTENT_METADATA_ONLY");
       pStmts.add(DatapumpPLSQLGenerator.parameterStmt(m_conn,
                                                       Integer.parseInt(m_handle),
                                                       "INCLUDE_METADATA", 
                                                       1, 
                                                       isPrintOnly()));
       pStmts.add(DatapumpPLSQLGenerator.applyDataFilterStmt(m_conn,
                                                             Integer.parseInt(m_handle),
                                                             "INCLUDE_ROWS",
                                                             0,
                                                             isPrintOnly()));
     }
     else if (tempStr.equalsIgnoreCase("ALL"))
     {
       if (m_logger.isEnabledFor(Priority.DEBUG))
         m_logger.debug("Parameter: CONTENT - ALL");
       pStmts.add(DatapumpPLSQLGenerator.parameterStmt(m_conn,
                                                       Integer.parseInt(m_handle),
                                                       "INCLUDE_METADATA", 
                                                       1, 
                                                       isPrintOnly()));
     }

     executePLSQLStatement(pStmts);
   }

   private
   void executeEstimateTypeStmt ()
       throws SQLException
   {
       
       OracleCallableStatementDP cStmt = null;
       String tempStr = m_exportBean.getEstimateType();
       String estimate = null;
       
       // An EXPORT run that does not estimate disk space sets no estimate method; the comparison
       // is by reference with the literal.
       if (m_operation == "EXPORT" && 
           !m_exportBean.isEstimateDiskSpace())
           return;
       
       // Only STATISTICS, SAMPLING and BLOCKS are recognised, matched without regard to case and
       // passed in upper case; any other value sets nothing.
       if (tempStr.equalsIgnoreCase("STATISTICS"))
       {
           estimate = "STATISTICS";
       }
       else if (tempStr.equalsIgnoreCase("SAMPLING"))
       {
           estimate = "SAMPLING";
       }
       else if (tempStr.equalsIgnoreCase("BLOCKS"))
       {
           estimate = "BLOCKS";
       }
       if (estimate != null)
       {
           if (m_logger.isEnabledFor(Priority.DEBUG))
               m_logger.debug("ExportParameterGenerator: executeEstimateTypeStmt(): estimate"+estimate);
           
           executePLSQLStatement(DatapumpPLSQLGenerator.parameterStmt(m_conn,
                                   Integer.parseInt(m_handle),
                                   "ESTIMATE",
                                   estimate,
                                   isPrintOnly()));
       }
   }

   private
   void executeAccessTypeStmt ()
     throws SQLException
   {
     OracleCallableStatementDP cStmt = null;
     String tempStr = m_exportBean.getAccessMethodType();
     String method = null;

     // AUTOMATIC, DIRECT_PATH and EXTERNAL_TABLE are recognised without regard to case; any other
     // value leaves method null and nothing runs.
     if (tempStr.equalsIgnoreCase("AUTOMATIC")){
       method = "AUTOMATIC";
     }

     else if (tempStr.equalsIgnoreCase("DIRECT_PATH"))
     {
       method = "DIRECT_PATH";
     }
     else if (tempStr.equalsIgnoreCase("EXTERNAL_TABLE"))
     {
       method = "EXTERNAL_TABLE";
     }
     if (method != null)
     {
       if (m_logger.isEnabledFor(Priority.DEBUG))
         m_logger.debug("Parameter: DATA_ACCESS");
       cStmt = DatapumpPLSQLGenerator.parameterStmt(m_conn,
                                                    Integer.parseInt(m_handle),
                                                    "DATA_ACCESS_METHOD",
                                                    method,
                                                    isPrintOnly());
     }
     executePLSQLStatement(cStmt);
   }

   private
   void executeAssociatedObjectsStmt ()
     throws SQLException
   {
     ArrayList pStmts = new ArrayList();
     String tempStr = m_exportBean.getAssociatedObjectsType();

     // No object filters are applied when all associated objects are wanted or when only data is
     // exported.
     if (tempStr.equalsIgnoreCase("ALL"))
     {
       ;
     }
     else if (m_exportBean.getContentType().equalsIgnoreCase("DATA_ONLY"))
     {
       ;
     }
     else
     {
       Vector otherObjects = m_exportBean.getObjectTypes();
       Vector objectNames = m_exportBean.getObjectNames();
       // Names and types are used pairwise by index, so both lists must be non-empty and of equal
       // length; otherwise no filter is added.
       if (objectNames.size() > 0 && otherObjects.size() > 0 
           && objectNames.size() == otherObjects.size())
       {
         Object substitutePaths = null; 
         String filterName;
         String filterType;
         for (int i=0; i<objectNames.size(); i++)
         {
           filterName = (String)objectNames.elementAt(i);
           filterType = (String)otherObjects.elementAt(i);

           if (m_logger.isEnabledFor(Priority.DEBUG))
             m_logger.debug("Parameter: " + tempStr
                            + " : filterName: "+ filterName +
                            " filterType: "+ filterType);

           // INCLUDE adds a name filter and an include-path filter for each pair; any other
           // setting is treated as exclusion and adds only an exclude-name filter.
           if (tempStr.equalsIgnoreCase("INCLUDE"))
           {
             pStmts.add(DatapumpPLSQLGenerator.applyMetaDataFilterValueStmt(m_conn,
                                                                            Integer.parseInt(m_handle),
                                                                            "NAME_EXPR", 
                                                                            filterName, 
                                                                            filterType, 
                                                                            isPrintOnly()));
             pStmts.add(DatapumpPLSQLGenerator.applyMetaDataFilterStmt(m_conn,
                                                                       Integer.parseInt(m_handle),
                                                                       "INCLUDE_PATH_EXPR", 
                                                                       filterType,
                                                                       isPrintOnly()));

           }
           else
           {
             pStmts.add(DatapumpPLSQLGenerator.applyMetaDataFilterValueStmt(m_conn,
                                                                            Integer.parseInt(m_handle),
                                                                            "EXCLUDE_NAME_EXPR", 
                                                                            filterName, 
                                                                            filterType, 
                                                                            isPrintOnly()));

           }
         }
       }
     }
     executePLSQLStatement(pStmts);
   }

   private
   void executeFilterTableStmt ()
     throws SQLException
   {
    // Each non-empty query becomes a SUBQUERY data filter for the table at the same index, so the
    // table list needs at least as many entries as the query list. "HR.EMP" is split into schema
    // HR and table EMP; a name without a dot is passed with an empty schema.
    String filterType = "SUBQUERY";
    ArrayList pStmts = new ArrayList();

    Vector filterQuerys = m_exportBean.getFilterQuerys();
    if (filterQuerys != null){
       Vector filterTables = m_exportBean.getFilterTables();
    for (int i=0; i<filterQuerys.size(); i++)
    {
      String query = (String)filterQuerys.elementAt(i);
      String table = (String)filterTables.elementAt(i);
      int dotIndex = -1;
      dotIndex = table.indexOf(".");
      if (query != null && !query.equals(""))
      {
        if (dotIndex > 0)
        {
          //If "." exists. "." cannot be the first or last character of a name.
          String schemaName = table.substring(0, dotIndex);
          String tempTableName = table.substring(dotIndex + 1, table.length());
          if (m_logger.isEnabledFor(Priority.DEBUG))
            m_logger.debug("Parameter: FILTER : query: "+ query + 
                           "schemaName: " + schemaName + 
                           " tableName: " + tempTableName);
          pStmts.add(DatapumpPLSQLGenerator.applyDataFilterStmt(m_conn,
                                                                Integer.parseInt(m_handle),
                                                                filterType,
                                                                query,
                                                                tempTableName,
                                                                schemaName,
                                                                isPrintOnly()));
        }
         else if (table !=null)
        {
          pStmts.add(DatapumpPLSQLGenerator.applyDataFilterStmt(m_conn,
                                                                Integer.parseInt(m_handle),
                                                                filterType,
                                                                query,
                                                                table,
                                                                "",
                                                                isPrintOnly()));

        }
        else
        {
          pStmts.add(DatapumpPLSQLGenerator.applyDataFilterStmt(m_conn,
                                                                Integer.parseInt(m_handle),
                                                                filterType,
                                                                query,
                                                                "",
                                                                "",
                                                                isPrintOnly()));
        }
      }
    }
    }
       executePLSQLStatement(pStmts);
   }

   private
   void executeKeepMasterStmt ()
     throws SQLException
   {
     // KEEP_MASTER is always set, to 1 when the bean keeps the master or the run is estimate-only,
     // and to 0 otherwise.
     if (m_exportBean.getKeepMaster() || m_exportBean.isEstimateNow ())
     {
       executePLSQLStatement(DatapumpPLSQLGenerator.parameterStmt(m_conn,
                                                                  Integer.parseInt(m_handle),
                                                                  "KEEP_MASTER",
                                                                  1, 
                                                                  isPrintOnly()));
     }
     else
       executePLSQLStatement(DatapumpPLSQLGenerator.parameterStmt(m_conn,
                                                                  Integer.parseInt(m_handle),
                                                                  "KEEP_MASTER",
                                                                  0, 
                                                                  isPrintOnly()));
   }

   private
   void executeStartJobStmt ()
     throws SQLException
   {
     // Plain start, used as the last step in print-only mode.
     executePLSQLStatement(DatapumpPLSQLGenerator.startJobStmt(m_conn,
                                                               Integer.parseInt(m_handle),
                                                               isPrintOnly()));
   }

   private
   void executeStartJobAbortStepStmt () 
     throws SQLException
   {
     // Start with the extra -1 argument, used when statements are run for real.
     executePLSQLStatement(DatapumpPLSQLGenerator.startJobStmt(m_conn,
                                                               Integer.parseInt(m_handle),
                                                               -1,
                                                               isPrintOnly()));
   }

   private
   void executeStartJobImmediateStmt ()
     throws SQLException
   {
     // Passes 0 and "COMPLETED" to the start-and-wait statement.
     executePLSQLStatement(DatapumpPLSQLGenerator.startJobWaitJobStmt(m_conn,
                                                                      Integer.parseInt(m_handle),
                                                                      0,  
                                                                      "COMPLETED", 
                                                                      isPrintOnly()));
   }

   /**
    * Sets ESTIMATE_ONLY to 1, then runs the estimate statement without closing it so output
    * parameter 8 can be read; the finally block closes it even when the run fails.
    */
   private
   void executeEstimateJobStmt ()
   throws SQLException
   {
       OracleCallableStatementDP cStmt = null;
       try
       {
           executePLSQLStatement(DatapumpPLSQLGenerator.parameterStmt(m_conn,
                   Integer.parseInt(m_handle),
                   "ESTIMATE_ONLY",
                   1,
                   isPrintOnly()));
           cStmt = DatapumpPLSQLGenerator.EstimateJobStmt(m_conn,
                   Integer.parseInt(m_handle),
                   0,
                   "COMPLETED",
                   isPrintOnly());
           executePLSQLStatement(cStmt, false);
           // The NUMBER in output parameter 8 is stored as its string form for getEstimateResult.
           m_estimate_result = cStmt.getNUMBER(8).stringValue();
       }
       finally
       {
           if (cStmt != null)
           cStmt.close();
       }
   }

   private
   void executeDebugStmt ()
   {
     try
     {
       // Failures are only logged, so debug setup never stops the open.
       executePLSQLStatement(DatapumpPLSQLGenerator.debugStmt(m_conn,
                                                              isPrintOnly()));
     }
     catch (SQLException e)
     {
       if (m_logger.isEnabledFor(Priority.ERROR))
         m_logger.error("ExportParameterGenerator: executeDebugStmt(): Exception: " + e);
     }
   }

   private
   void executeTraceStmt ()
   {
     try
     {
       // Failures are only logged, so tracing never turns a successful open into an error.
       executePLSQLStatement(DatapumpPLSQLGenerator.traceStmt(m_conn,
                                                              Integer.parseInt(m_handle),
                                                              isPrintOnly()));
     }
     catch (SQLException e)
     {
       if (m_logger.isEnabledFor(Priority.ERROR))
         m_logger.error("ExportParameterGenerator: executeTraceStmt(): Exception: " + e);
     }
   }

   private
   void executeDetachStmt ()
   throws SQLException
   {
       // Run after a successful validateUserParameters in place of stopping the job.
       executePLSQLStatement(DatapumpPLSQLGenerator.detachStmt(m_conn,
                                                               Integer.parseInt(m_handle),
                                                               isPrintOnly()));
   }
   
     
     
  /**
   * Static so it can be called with just a connection and handle. It passes false for print-only,
   * so the stop always executes; errors are logged and rethrown, and the statement is closed
   * either way.
   */
  public static
   void stopJob (OracleConnection aConn, String aHandle)
     throws SQLException
   {
     OracleCallableStatementDP cStmt = null;
     try
     {
         cStmt = DatapumpPLSQLGenerator.stopJobStmt(aConn,
                                   Integer.parseInt(aHandle),
                                                           1,
                                                           0,
                                                           0,
                                                           false);
       cStmt.execute ();
     }
     catch (SQLException ex)
     {
       if (m_logger.isEnabledFor(Priority.ERROR))
         m_logger.error("ExportBean: stopJob: " +  ex);
       throw ex;
     }
     finally
     {
       if (cStmt != null)
         cStmt.close();
     }
   }

   /**
    * When set, debug and trace setup are skipped and executed statement texts are collected for
    * getParameters; set it before init so the open statement is collected too.
    */
   private boolean m_printOnly=false;
   public boolean isPrintOnly()
   {
     return m_printOnly;
   }
   public void setPrintOnly(boolean m_printOnly)
   {
     this.m_printOnly = m_printOnly;
   }


   private String m_parameters = "";
   /**
    * Returns "" unless in print-only mode. m_parameters is rewritten in place, so the
    * declare/begin/end wrapping is applied again on every call.
    */
   public String getParameters()
   {
     if (!isPrintOnly())
       return "";

     // Add the handle inline handle
     int i = m_parameters.indexOf(":=");
     // "h1 " is inserted before the first ":=" after the first character, so the text "A:=B"
     // becomes "Ah1 :=B" and the handle result is assigned to the declared variable h1.
     if (i > 0)
       m_parameters = m_parameters.substring(0, i)  +
                      "h1 " +
                      m_parameters.substring(i);

     // Add the declare and begin/end wrapper
     m_parameters = "declare\n  h1   NUMBER;\nbegin\n"+
                    m_parameters+
                    "end;\n"+
                    "/\n";

     return m_parameters;
   }

   /**
    * Appends the statement's toString text and a newline; does nothing outside print-only mode or
    * for a null statement.
    */
   private void setParameter(OracleCallableStatementDP cStmt)
   {
     if (!isPrintOnly() || cStmt == null)
       return;

     m_parameters = m_parameters +  (cStmt != null ? cStmt.toString() : "") + "\n";
   }

   /**
    * Returns "" when the date, hour, minute or AM/PM marker is null or empty. Otherwise the hour
    * becomes 24-hour: "3" PM gives 15, "12" PM stays 12 and "12" AM gives 0, so "3", "30", "PM"
    * yields the date then " 15.30". The marker is compared case-sensitively, and a non-numeric
    * hour throws NumberFormatException.
    */
   private static String  getFlashbackTime(ExportBean exportBean)
   {
        String flashbackTime = "";
        String dateUS = "";
        String hour = "";
        String min = "";
        String ap = "";

        dateUS = exportBean.getFlashbackTimeDateUS();
        hour = exportBean.getFlashbackTimeHour();
        min  = exportBean.getFlashbackTimeMinute();
        ap   = exportBean.getFlashbackTimeAmPm();

        if (dateUS == null || dateUS.equals("") ||
              hour == null || hour.equals("") ||
              min == null || min.equals("") ||
              ap == null || ap.equals(""))
          ; //Problem
        else
        {
            Integer val = Integer.valueOf(hour);
            if (ap.equals("PM") && val.intValue() != 12)
              val = new Integer(val.intValue() + 12);
            else if (ap.equals("AM") && val.intValue() == 12)
              val = new Integer(0);
            flashbackTime = dateUS + " " + val.intValue() + "." + min;
        }
        return flashbackTime;
   }


}
