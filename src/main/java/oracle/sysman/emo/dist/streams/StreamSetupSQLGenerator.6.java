package oracle.sysman.emo.dist.streams;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;

public class StreamSetupSQLGenerator
{
  public String getSaveExportImportScript(PageInfo pInfo,StreamSetupBean bean)
  {
    if(!bean.getPrepareForSQLGeneration())
        bean.prepareDataForSQLGeneration(pInfo);
    // The SCN is read before the script is built so the import sees source data as of one
    // consistent point; rows changed after it are left for the apply rules to deliver.
    long scn = StreamSetupCommandHandler.getInstance().getFlashbackSCN(bean.getEMConnection());
    String fileNamePrefix = "StreamImport_";
    // The millisecond timestamp makes the log file name unique per generated script, e.g.
    // "StreamImport_1700000000000.log".
    String timeStamp    = String.valueOf(System.currentTimeMillis());

    String dmpFileName  = new StringBuffer().append(fileNamePrefix).append(timeStamp).append(".dmp").toString();
    String logFileName  = new StringBuffer().append(fileNamePrefix).append(timeStamp).append(".log").toString();
    String jobName      = new StringBuffer().append(fileNamePrefix).append(timeStamp).toString();

    // Connect descriptor for the destination; retToken supplies the CONNECT_DATA key placed before
    // the service name.
    String connStr      = new StringBuffer()
                              .append("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)")
                              .append("(HOST=")
                              .append(bean.destDescriptor.getHostName())
                              .append(")(PORT=")
                              .append(bean.destDescriptor.getPort())
                              .append(")))(CONNECT_DATA=(")
                              .append(bean.retToken())
                              .append("=")
                              .append(bean.destDescriptor.getServiceName())
                              .append(")(server=DEDICATED)))")
                              .toString();

    StringBuffer script = new StringBuffer();

    // the passwords are asked for when the script is run
    script.append(
            new StringBuffer()
                .append(" ACCEPT strm_pwd_src PROMPT 'Enter Password of Streams Admin \"")
                .append(bean.getSrcStrmUser())
                .append("\" at Source : ' HIDE  \n")
                .toString()
        );
    script.append(
            new StringBuffer()
                .append(" ACCEPT strm_pwd_dest PROMPT 'Enter Password of Streams Admin \"")
                .append(bean.getDestStrmUser())
                .append("\" at Destination : ' HIDE  \n")
                .toString()
        );

    script.append(new StringBuffer()
                              .append("connect ")
                              .append(StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true)).append("/&strm_pwd_dest@")
                              .append(StreamsRemoteHelper.prepForSQL(connStr, true)).append(";").toString());
    script.append("\n");

    script.append("set serverout on; \n");

    script.append("DECLARE \n");
    script.append("  handle1 number; \n");
    script.append("  ind number; \n");
    script.append("  percent_done number; \n");
    script.append("  job_state VARCHAR2(30); \n");
    script.append("  le ku$_LogEntry; \n");
    script.append("  js ku$_JobStatus; \n");
    script.append("  jd ku$_JobDesc; \n");
    script.append("  sts ku$_Status; \n");

    script.append("BEGIN   \n");

    script.append("  handle1 := DBMS_DATAPUMP.OPEN('IMPORT',");

    // Exactly one of the rule kinds is expected; if none is set, OPEN is left without its
    // arguments and the script does not compile.
    if (bean.isSchemaRule()){
      script.append("'SCHEMA', ")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }else if (bean.isGlobalRule()){
      script.append("'FULL', ")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }else if (bean.isTableRule()){
      script.append("'TABLE',")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }
    script.append("  DBMS_DATAPUMP.ADD_FILE(handle1, '")
          .append(logFileName)
          .append("', '")
          .append(bean.getDestDirectoryObject())
          .append("', '',  DBMS_DATAPUMP.KU$_FILE_TYPE_LOG_FILE); \n");

   script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'FLASHBACK_SCN', ")
         .append(scn)
         .append("); \n");



    if (bean.isSchemaRule())
    {
        StringBuffer schemaPart = new StringBuffer();
        Vector chosenSchemas         = bean.getIncludedSchemas();
        for(int ii = 0, ss= chosenSchemas.size(); ii<ss; ii++)
        {
            // The name is quoted twice: the inner call escapes it for the SQL expression, the
            // outer for the PL/SQL literal that holds that expression, so O'Brien becomes
            // O''''Brien inside the script.
            schemaPart.append("''")
                      .append(escapeQuotes(escapeQuotes((String)chosenSchemas.elementAt(ii))))
            .append("''");
            if(ii < ss-1)
            {
                schemaPart.append(",");
            }
        }
        script.append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'SCHEMA_EXPR', 'IN (" + schemaPart.toString()+ ")'); ");
    }

    if(bean.isTableRule())
    {
        StringBuffer tablePart = new StringBuffer();
        StringBuffer schemaPart = new StringBuffer();
        String schemaName = new String();

        Vector chosenTables         = bean.getIncludedTables();
        for(int ii = 0, ss= chosenTables.size(); ii<ss; ii++)
        {
            String strQualTableName = (String)chosenTables.elementAt(ii);
            // Splits at the last dot, so "HR.EMP" gives schema "HR" and table "EMP"; a name with
            // no dot gives indexPos -1 and substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            int indexPos = strQualTableName.lastIndexOf(".");
            schemaName = strQualTableName.substring(0, indexPos);
            String tableName = strQualTableName.substring(indexPos+1, strQualTableName.length());

            tablePart.append("''")
                     .append(escapeQuotes(escapeQuotes(tableName)))
                     .append("''");
            if(ii < ss-1)
            {
                tablePart.append(",");
            }//end if(ii < ss-1)
        }//end for
        Vector chosenSubsettedTables = bean.getIncludedSubset();
        int limit = chosenSubsettedTables.size();
        // Adds the separator between the plain and subsetted table lists only when both are
        // non-empty, so the IN list never starts, ends or doubles a comma.
        if(chosenTables.size()>0 && limit>0)
          tablePart.append(",");
        for(int ii = 0, ss= limit; ii<ss; ii++)
        {
            // Each subset entry is a String array holding the qualified table name at index 0 and
            // the row condition at index 1.
            String strQualTableName = ((String[])chosenSubsettedTables.elementAt(ii))[0];
            int indexPos = strQualTableName.lastIndexOf(".");
            schemaName = strQualTableName.substring(0, indexPos);
            String tableName = strQualTableName.substring(indexPos+1, strQualTableName.length());

            tablePart.append("''")
                     .append(escapeQuotes(escapeQuotes(tableName)))
                     .append("''");
            if(ii < ss-1)
            {
                tablePart.append(",");
            }//end if(ii < ss-1)
        }//end for
        // Only the schema of the last table processed is used, so every selected table is filtered
        // under one schema; tables from different schemas would be matched against that single
        // schema.
        schemaPart.append("''")
               .append(escapeQuotes(escapeQuotes(schemaName)))
               .append("''");
        script.append("\n")
              .append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'SCHEMA_EXPR', 'IN (" + schemaPart.toString()+ ")'); ");
        script.append("\n")
              .append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'NAME_EXPR', 'IN (" + tablePart.toString()+ ")'); ");
    }//end if(tableLevel)
    script.append("\n");

    // Metadata is always included; when data is not copied, INCLUDE_ROWS 0 drops rows so only
    // object definitions are imported.
    if(bean.getCopyData())
    {
        script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'INCLUDE_METADATA', 1); \n");
    }
    else
    {
        script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'INCLUDE_METADATA', 1); \n");
        script.append("  DBMS_DATAPUMP.DATA_FILTER(handle1, 'INCLUDE_ROWS', 0); \n");
    }

    script.append("  DBMS_DATAPUMP.START_JOB(handle1);  \n");

    script.append("  percent_done :=0; \n");
    script.append("  job_state := 'UNDEFINED'; \n");

    // Polls the job until it ends, printing the percent done only when it changes and any
    // work-in-progress or error log lines; a job that never reaches COMPLETED or STOPPED keeps the
    // loop running.
    script.append("  while (job_state != 'COMPLETED') and (job_state != 'STOPPED') loop \n");
    script.append("  dbms_datapump.get_status(handle1, dbms_datapump.ku$_status_job_error + dbms_datapump.ku$_status_job_status + dbms_datapump.ku$_status_wip,-1,job_state,sts); \n");
    script.append("  js := sts.job_status; \n");
    script.append("  if js.percent_done != percent_done \n");
    script.append("  then \n");
    script.append("     dbms_output.put_line('*** Job percent done = ' || to_char(js.percent_done)); \n");
    script.append("     percent_done := js.percent_done; \n");
    script.append("  end if; \n");
    script.append("  if(bitand(sts.mask, dbms_datapump.ku$_status_wip) != 0) \n");
    script.append("  then \n");
    script.append("    le := sts.wip; \n");
    script.append("  else \n");
    script.append("     if(bitand(sts.mask,dbms_datapump.ku$_status_job_error) != 0) \n");
    script.append("     then \n");
    script.append("       le := sts.error; \n");
    script.append("     else \n");
    script.append("       le := null; \n");
    script.append("     end if; \n");
    script.append("  end if; \n");
    script.append("  if le is not null \n");
    script.append("  then \n");
    script.append("    ind := le.FIRST; \n");
    script.append("    while ind is not null loop \n");
    script.append("      dbms_output.put_line(le(ind).LogText); \n");
    script.append("      ind := le.NEXT(ind); \n");
    script.append("    end loop; \n");
    script.append("  end if; \n");
    script.append("  end loop; \n");
    script.append("  dbms_output.put_line('Job has completed'); \n");
    script.append("  dbms_output.put_line('Final job state = ' || job_state); \n");
    script.append("  dbms_datapump.detach(handle1); \n");

    script.append("END;   \n");
    script.append("/");
    script.append("\n");

    // One ADD_SUBSET_RULES block runs per subsetted table after the import, each closed with "/"
    // so SQL*Plus runs it as its own unit.
    if(!bean.getIncludedSubset().isEmpty()){
        Vector temp = bean.getIncludedSubset();

        for (int i=0;i<temp.size();i++){
            String[] subset_rule = (String[]) temp.get(i);

            script.append("BEGIN \n");

            script.append("  DBMS_STREAMS_ADM.ADD_SUBSET_RULES( \n");
            script.append("    table_name         => ")
                  .append("'")
                  .append(canonicalize(subset_rule[0]))
                  .append("', \n");
            script.append("    dml_condition      => ")
                  .append("'")
                  .append(escapeQuotes(subset_rule[1]))
                  .append("', \n");
            script.append("    streams_type       => 'apply',")
                  .append(" \n");
            script.append("    streams_name       => ")
                  .append("'")
                  .append(StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true))
                  .append("', \n");
            // An existing apply process keeps its own queue; a new one gets a queue named after
            // the destination Streams admin and the apply name plus "_Q".
            if(!bean.applyObj.isNew()){
                script.append("    queue_name         => ")
                .append("'")
                .append(StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true))
                .append(".")
                .append(StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true))
                .append("', \n");

            }else{
                script.append("   queue_name         => ")
                      .append("'")
                      .append(StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true))
                      .append(".")
                      .append(StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true))
                      .append("', \n");
            }
            script.append("    source_database    => ")
                  .append("'")
                  .append(bean.getDBName())
                  .append("', \n")
                  .append("    include_tagged_lcr => false); \n");

            script.append("END; \n");
            script.append("/");
            script.append("\n");
        }
    }

    return new String(script);
   }

   /**
    * Same script as the saved variant, except the destination password is written into the connect
    * line instead of being prompted for, so the output carries a credential.
    */
   public String getExportImportScript(PageInfo pInfo,StreamSetupBean bean)
  {
    if(!bean.getPrepareForSQLGeneration())
        bean.prepareDataForSQLGeneration(pInfo);
    long scn = StreamSetupCommandHandler.getInstance().getFlashbackSCN(bean.getEMConnection());
    String fileNamePrefix = "StreamImport_";
    String timeStamp    = String.valueOf(System.currentTimeMillis());

    String dmpFileName  = new StringBuffer().append(fileNamePrefix).append(timeStamp).append(".dmp").toString();
    String logFileName  = new StringBuffer().append(fileNamePrefix).append(timeStamp).append(".log").toString();
    String jobName      = new StringBuffer().append(fileNamePrefix).append(timeStamp).toString();

    String connStr      = new StringBuffer()
                              .append("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)")
                              .append("(HOST=")
                              .append(bean.destDescriptor.getHostName())
                              .append(")(PORT=")
                              .append(bean.destDescriptor.getPort())
                              .append(")))(CONNECT_DATA=(")
                              .append(bean.retToken())
                              .append("=")
                              .append(bean.destDescriptor.getServiceName())
                              .append(")(server=DEDICATED)))")
                              .toString();

    StringBuffer script = new StringBuffer();


    // The password from the bean is embedded here, unlike the prompted connect in the saved
    // script.
    script.append(new StringBuffer()
                              .append("connect ")
                              .append(StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true)).append("/")
                              .append(StreamsRemoteHelper.prepForSQL(bean.getDestStrmPwd(), true)).append("@")
                              .append(StreamsRemoteHelper.prepForSQL(connStr, true)).append(";\n").toString());
    script.append("\n");

    script.append("set serverout on; \n");

    script.append("DECLARE \n");
    script.append("  handle1 number; \n");
    script.append("  ind number; \n");
    script.append("  percent_done number; \n");
    script.append("  job_state VARCHAR2(30); \n");
    script.append("  le ku$_LogEntry; \n");
    script.append("  js ku$_JobStatus; \n");
    script.append("  jd ku$_JobDesc; \n");
    script.append("  sts ku$_Status; \n");

    script.append("BEGIN   \n");

    script.append("  handle1 := DBMS_DATAPUMP.OPEN('IMPORT',");

    if (bean.isSchemaRule()){
      script.append("'SCHEMA', ")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }else if (bean.isGlobalRule()){
      script.append("'FULL', ")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }else if (bean.isTableRule()){
      script.append("'TABLE',")
            .append("'")
            .append(bean.getDBName())
            .append("'); \n");
    }

    script.append("  DBMS_DATAPUMP.ADD_FILE(handle1, '")
          .append(logFileName)
          .append("', '")
          .append(bean.getDestDirectoryObject())
          .append("', '',  DBMS_DATAPUMP.KU$_FILE_TYPE_LOG_FILE); \n");

   script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'FLASHBACK_SCN', ")
         .append(scn)
         .append("); \n");



    // Schema filter built the same way as in the saved script: names escaped twice for the nested
    // literal.
    if (bean.isSchemaRule())
    {
        StringBuffer schemaPart = new StringBuffer();
        Vector chosenSchemas         = bean.getIncludedSchemas();
        for(int ii = 0, ss= chosenSchemas.size(); ii<ss; ii++)
        {
            schemaPart.append("''")
                      .append(escapeQuotes(escapeQuotes((String)chosenSchemas.elementAt(ii))))
            .append("''");
            if(ii < ss-1)
            {
                schemaPart.append(",");
            }
        }
        script.append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'SCHEMA_EXPR', 'IN (" + schemaPart.toString()+ ")'); ");
    }

    if(bean.isTableRule())
    {
        StringBuffer tablePart = new StringBuffer();
        StringBuffer schemaPart = new StringBuffer();
        Vector chosenTables         = bean.getIncludedTables();
        String schemaName = new String();

        for(int ii = 0, ss= chosenTables.size(); ii<ss; ii++)
        {
            String strQualTableName = (String)chosenTables.elementAt(ii);
            int indexPos = strQualTableName.lastIndexOf(".");
            schemaName = strQualTableName.substring(0, indexPos);
            String tableName = strQualTableName.substring(indexPos+1, strQualTableName.length());

            tablePart.append("''")
                     .append(escapeQuotes(escapeQuotes(tableName)))
                     .append("''");
            if(ii < ss-1)
            {
                tablePart.append(",");
            }//end if(ii < ss-1)
        }//end for
        // Subsetted tables are also imported in full here; their row restriction comes from the
        // subset rules added after the import.
        Vector chosenSubsettedTables = bean.getIncludedSubset();
        int limit = chosenSubsettedTables.size();
        if(chosenTables.size()>0 && limit>0)
          tablePart.append(",");
        for(int ii = 0, ss= limit; ii<ss; ii++)
        {
            String strQualTableName = ((String[])chosenSubsettedTables.elementAt(ii))[0];
            int indexPos = strQualTableName.lastIndexOf(".");
            schemaName = strQualTableName.substring(0, indexPos);
            String tableName = strQualTableName.substring(indexPos+1, strQualTableName.length());

            tablePart.append("''")
                     .append(escapeQuotes(escapeQuotes(tableName)))
                     .append("''");
            if(ii < ss-1)
            {
                tablePart.append(",");
            }//end if(ii < ss-1)
        }//end for
        schemaPart.append("''")
               .append(escapeQuotes(escapeQuotes(schemaName)))
               .append("''");
        script.append("\n")
              .append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'SCHEMA_EXPR', 'IN (" + schemaPart.toString()+ ")'); ");
        script.append("\n")
              .append("   DBMS_DATAPUMP.METADATA_FILTER(handle1, 'NAME_EXPR', 'IN (" + tablePart.toString()+ ")'); ");
    }//end if(tableLevel)
    script.append("\n");

    if(bean.getCopyData())
    {
        script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'INCLUDE_METADATA', 1); \n");
    }
    else
    {
        script.append("  DBMS_DATAPUMP.SET_PARAMETER(handle1, 'INCLUDE_METADATA', 1); \n");
        script.append("  DBMS_DATAPUMP.DATA_FILTER(handle1, 'INCLUDE_ROWS', 0); \n");
    }

    script.append("  DBMS_DATAPUMP.START_JOB(handle1);  \n");

    script.append("  percent_done :=0; \n");
    script.append("  job_state := 'UNDEFINED'; \n");

    script.append("  while (job_state != 'COMPLETED') and (job_state != 'STOPPED') loop \n");
    script.append("  dbms_datapump.get_status(handle1, dbms_datapump.ku$_status_job_error + dbms_datapump.ku$_status_job_status + dbms_datapump.ku$_status_wip,-1,job_state,sts); \n");
    script.append("  js := sts.job_status; \n");
    script.append("  if js.percent_done != percent_done \n");
    script.append("  then \n");
    script.append("     dbms_output.put_line('*** Job percent done = ' || to_char(js.percent_done)); \n");
    script.append("     percent_done := js.percent_done; \n");
    script.append("  end if; \n");
    script.append("  if(bitand(sts.mask, dbms_datapump.ku$_status_wip) != 0) \n");
    script.append("  then \n");
    script.append("    le := sts.wip; \n");
    script.append("  else \n");
    script.append("     if(bitand(sts.mask,dbms_datapump.ku$_status_job_error) != 0) \n");
    script.append("     then \n");
    script.append("       le := sts.error; \n");
    script.append("     else \n");
    script.append("       le := null; \n");
    script.append("     end if; \n");
    script.append("  end if; \n");
    script.append("  if le is not null \n");
    script.append("  then \n");
    script.append("    ind := le.FIRST; \n");
    script.append("    while ind is not null loop \n");
    script.append("      dbms_output.put_line(le(ind).LogText); \n");
    script.append("      ind := le.NEXT(ind); \n");
    script.append("    end loop; \n");
    script.append("  end if; \n");
    script.append("  end loop; \n");
    script.append("  dbms_output.put_line('Job has completed'); \n");
    script.append("  dbms_output.put_line('Final job state = ' || job_state); \n");
    script.append("  dbms_datapump.detach(handle1); \n");

    script.append("END;   \n");
    script.append("/");
    script.append("\n");

    // Subset rules are appended only when subsetted tables exist; with none, the script ends after
    // the import block.
    if(!bean.getIncludedSubset().isEmpty()){
        Vector temp = bean.getIncludedSubset();

        for (int i=0;i<temp.size();i++){

            String [] subset_rule = (String []) temp.get(i);

            script.append("BEGIN \n");

            script.append("  DBMS_STREAMS_ADM.ADD_SUBSET_RULES( \n");
            script.append("    table_name         => ")
                  .append("'")
                  .append(canonicalize(subset_rule[0]))
                  .append("', \n");
            script.append("    dml_condition      => ")
                  .append("'")
                  .append(escapeQuotes(subset_rule[1]))
                  .append("', \n");

            script.append("    streams_type       => 'apply',")
                  .append(" \n");
            script.append("    streams_name       => ")
                  .append("'")
                  .append(StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true))
                  .append("', \n");
            if(!bean.applyObj.isNew()){
                script.append("    queue_name         => ")
                .append("'")
                .append(StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true))
                .append(".")
                .append(StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true))
                .append("', \n");

            }else{
                script.append("   queue_name         => ")
                      .append("'")
                      .append(StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true))
                      .append(".")
                      .append(StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true))
                      .append("', \n");
            }
            script.append("    source_database    => ")
                  .append("'")
                  .append(bean.getDBName())
                  .append("', \n")
                  .append("    include_tagged_lcr => false); \n");

            script.append("END; \n");
            script.append("/");
            script.append("\n");
         }
    }

    return new String(script);
   }

   // returns a fixed placeholder query
   public String getDestSubsetSQL(PageInfo pInfo,StreamSetupBean bean, int diff)
   {
     StringBuffer str = new StringBuffer();
     if(!bean.getPrepareForSQLGeneration())
        bean.prepareDataForSQLGeneration(pInfo);
     // The bean is still prepared so later calls see prepared data, though the query returned
     // never depends on it.
     str.append("select sysdate from dual;");
     return new String(str);
   }

   // doubles single quotes so the value stays inside a SQL string literal
   private static String escapeQuotes(String value)
   {
     // Null passes through as null; callers appending it to a buffer would write the text "null".
     if (value == null)
       return null;
     StringBuffer buf = new StringBuffer(value.length());
     for (int i = 0; i < value.length(); i++)
     {
       char c = value.charAt(i);
       if (c == '\'')
         buf.append('\'');
       buf.append(c);
     }
     return buf.toString();
   }


} // end class StreamSetupSQLGenerator
