package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.svlt.PageInfo;

public class StreamSetupSQLGenerator {

    public String getSaveConstructSetupSQL(PageInfo pageInfo, StreamSetupBean bean) {
        StringBuffer saveSQL = new StringBuffer();
        if(!bean.getPrepareForSQLGeneration())
            bean.prepareDataForSQLGeneration(pageInfo);
        String dstDescriptor = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + bean.destDescriptor.getHostName() + ")(PORT=" + bean.destDescriptor.getPort() + ")))(CONNECT_DATA=(" + bean.retToken() + "=" + bean.destDescriptor.getServiceName() + ")(server=DEDICATED)))";
        int passwordInputCount = 0;
        saveSQL.append("set echo on;\n");
        if(bean.getCreateSrcStrmUser()) {
            passwordInputCount = 3;
            saveSQL.append(" ACCEPT dba_pwd_src PROMPT 'Enter Password of user \"" + bean.getSrcSYSUser() + "\" to create Streams Admin at Source : ' HIDE  \n");
            saveSQL.append(" ACCEPT strm_pwd_src PROMPT 'Enter Password of Streams Admin \"" + bean.getSrcStrmUser() + "\" to be created at Source : ' HIDE  \n");
        } else {
            passwordInputCount = 2;
            saveSQL.append(" ACCEPT strm_pwd_src PROMPT 'Enter Password of Streams Admin \"" + bean.getSrcStrmUser() + "\" at Source : ' HIDE  \n");
        }
        if(bean.getCreateDestStrmUser()) {
            saveSQL.append(" ACCEPT dba_pwd_dest PROMPT 'Enter Password of user \"" + bean.getDestSYSUser() + "\" to create Streams Admin at Destination : ' HIDE  \n");
            saveSQL.append(" ACCEPT strm_pwd_dest PROMPT 'Enter Password of Streams Admin \"" + bean.getDestStrmUser() + "\" to be created at Destination : ' HIDE \n");
        } else {
            saveSQL.append(" ACCEPT strm_pwd_dest PROMPT 'Enter Password of Streams Admin \"" + bean.getDestStrmUser() + "\" at Destination : ' HIDE  \n");
        }
        if(bean.getCreateSrcStrmUser()) {
            if(bean.getSrcSYSUser().equalsIgnoreCase("SYS"))
                saveSQL.append("connect " + StreamsRemoteHelper.prepForSQL(bean.getSrcSYSUser(), true) + "/&dba_pwd_src as SYSDBA;\n");
            else
                saveSQL.append("connect " + StreamsRemoteHelper.prepForSQL(bean.getSrcSYSUser(), true) + "/&dba_pwd_src;\n");
            saveSQL.append("create user " + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + " identified by &strm_pwd_src;");
            saveSQL.append("\n");
            saveSQL.append("grant DBA, IMP_FULL_DATABASE, EXP_FULL_DATABASE to  " + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser()) + "; \n");
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");
            saveSQL.append("    grantee => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "', \n");
            saveSQL.append("    grant_privileges => true); \n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            saveSQL.append("COMMIT; \n");
            saveSQL.append("connect  " + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser()) + "/&strm_pwd_src;");
            saveSQL.append("\n");
            saveSQL.append("CREATE DATABASE LINK " + bean.getDestGlobalName() + " connect to  " + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser()) + " identified by &strm_pwd_dest");
            saveSQL.append(" using");
            saveSQL.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + bean.destDescriptor.getHostName() + ")(PORT=" + bean.destDescriptor.getPort() + ")))");
            saveSQL.append("(CONNECT_DATA=(" + bean.retToken() + "=" + bean.destDescriptor.getServiceName() + ")(server=DEDICATED)))';");
            saveSQL.append("\n");
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            saveSQL.append("    queue_table => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_QT", true) + "', \n");
            saveSQL.append("    queue_name  => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
            saveSQL.append("    queue_user  => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "'); \n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            saveSQL.append("COMMIT;");
            saveSQL.append("\n");
        } else {
            saveSQL.append("connect   " + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser()) + "/&strm_pwd_src;");
            saveSQL.append("\n");
            if(bean.getOldUserNewQueue()) {
                saveSQL.append("BEGIN \n");
                saveSQL.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
                saveSQL.append("    queue_table => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_QT", true) + "', \n");
                saveSQL.append("    queue_name  => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                saveSQL.append("    queue_user  => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "'); \n");
                saveSQL.append("END; \n");
                saveSQL.append("/");
                saveSQL.append("\n");
            }
        }
        if(bean.isTableRule()) {
            if(!bean.getIncludedTables().isEmpty()) {
                for(int count = 0; count < bean.getIncludedTables().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                    saveSQL.append("    table_name         => '" + canonicalize((String)bean.getIncludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    String captureQueueName = null;
                    if(!bean.captureObj.isNew())
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true);
                    else
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    queue_name         => '" + captureQueueName + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => true); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n");
                    saveSQL.append("    table_name             => '" + canonicalize((String)bean.getIncludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    String srcQueueName = null;
                    if(!bean.propagateObj.isNew())
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true);
                    else
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    source_queue_name      => '" + srcQueueName + "', \n");
                    String destQueueName = null;
                    if(!bean.propagateObj.isNew())
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink();
                    else
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName();
                    saveSQL.append("    destination_queue_name      => '" + destQueueName + "', \n");
                    saveSQL.append("    include_dml            => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl            => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    saveSQL.append("    inclusion_rule         => true );\n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            if(!bean.getIncludedSubset().isEmpty()) {
                String table[] = null;
                for(int count = 0; count < bean.getIncludedSubset().size(); count++) {
                    table = (String[])bean.getIncludedSubset().get(count);
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SUBSET_RULES( \n");
                    saveSQL.append("    table_name         => '" + canonicalize(table[0]) + "', \n");
                    saveSQL.append("    dml_condition      => '" + quoteLiteral(table[1]) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    String captureQueueName = null;
                    if(!bean.captureObj.isNew())
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true);
                    else
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    queue_name         => '" + captureQueueName + "', \n");
                    saveSQL.append("    include_tagged_lcr => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SUBSET_PROPAGATION_RULES( \n");
                    saveSQL.append("    table_name             => '" + canonicalize(table[0]) + "', \n");
                    saveSQL.append("    dml_condition          => '" + quoteLiteral(table[1]) + "', \n");
                    saveSQL.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    String srcQueueName = null;
                    if(!bean.propagateObj.isNew())
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true);
                    else
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    source_queue_name      => '" + srcQueueName + "', \n");
                    String destQueueName = null;
                    if(!bean.propagateObj.isNew())
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink();
                    else
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName();
                    saveSQL.append("    destination_queue_name => '" + destQueueName + "', \n");
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    saveSQL.append("    include_tagged_lcr     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            saveSQL.append("COMMIT;");
            saveSQL.append("\n");
        }
        if(bean.isSchemaRule()) {
            if(!bean.getIncludedSchemas().isEmpty()) {
                for(int count = 0; count < bean.getIncludedSchemas().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n");
                    saveSQL.append("    schema_name        => '" + StreamsRemoteHelper.prepForSQL((String)bean.getIncludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    String captureQueueName = null;
                    if(!bean.captureObj.isNew())
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true);
                    else
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    queue_name         => '" + captureQueueName + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => true); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( \n");
                    saveSQL.append("   schema_name            => '" + StreamsRemoteHelper.prepForSQL((String)bean.getIncludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("   streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    String srcQueueName = null;
                    if(!bean.propagateObj.isNew())
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true);
                    else
                        srcQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    source_queue_name      => '" + srcQueueName + "', \n");
                    String destQueueName = null;
                    if(!bean.propagateObj.isNew())
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink();
                    else
                        destQueueName = StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName();
                    saveSQL.append("    destination_queue_name => '" + destQueueName + "', \n");
                    saveSQL.append("    include_dml            => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl            => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    saveSQL.append("    inclusion_rule         => true );\n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            if(!bean.getExcludedTables().isEmpty()) {
                for(int count = 0; count < bean.getExcludedTables().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                    saveSQL.append("    table_name         => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    String captureQueueName = null;
                    if(!bean.captureObj.isNew())
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true);
                    else
                        captureQueueName = StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true);
                    saveSQL.append("    queue_name         => '" + captureQueueName + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n");
                    saveSQL.append("    table_name             => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink() + "', \n");
                    else
                        saveSQL.append("   destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName() + "', \n");
                    saveSQL.append("    include_dml            => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl            => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    saveSQL.append("    inclusion_rule         => false );\n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            saveSQL.append("COMMIT;");
            saveSQL.append("\n");
        }
        if(bean.isGlobalRule()) {
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( \n");
            saveSQL.append("    streams_type => 'capture', \n");
            saveSQL.append("    streams_name => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
            if(!bean.captureObj.isNew())
                saveSQL.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true) + "', \n");
            else
                saveSQL.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
            saveSQL.append("    include_dml => " + bean.getDMLChanges() + ", \n");
            saveSQL.append("    include_ddl => " + bean.getDDLChanges() + ", \n");
            saveSQL.append("    include_tagged_lcr => false, \n");
            saveSQL.append("    source_database => NULL, \n");
            saveSQL.append("    inclusion_rule => true );\n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES( \n");
            saveSQL.append("    streams_name => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
            if(!bean.propagateObj.isNew())
                saveSQL.append("    source_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true) + "', \n");
            else
                saveSQL.append("    source_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
            if(!bean.propagateObj.isNew())
                saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink() + "', \n");
            else
                saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName() + "', \n");
            saveSQL.append("    include_dml => " + bean.getDMLChanges() + ", \n");
            saveSQL.append("    include_ddl => " + bean.getDDLChanges() + ", \n");
            saveSQL.append("    source_database => '" + bean.getDBName() + "', \n");
            saveSQL.append("    inclusion_rule => true );\n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            if(!bean.getExcludedSchemas().isEmpty()) {
                for(int count = 0; count < bean.getExcludedSchemas().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n");
                    saveSQL.append("    schema_name        => '" + StreamsRemoteHelper.prepForSQL((String)bean.getExcludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    if(!bean.captureObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( \n");
                    saveSQL.append("    schema_name            => '" + StreamsRemoteHelper.prepForSQL((String)bean.getExcludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink() + "', \n");
                    else
                        saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName() + "', \n");
                    saveSQL.append("    include_dml            => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl            => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    saveSQL.append("    inclusion_rule         => false );\n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            if(!bean.getExcludedTables().isEmpty()) {
                for(int count = 0; count < bean.getExcludedTables().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                    saveSQL.append("    table_name         => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_type       => 'capture', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getCaptureName(), true) + "', \n");
                    if(!bean.captureObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.captureObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( \n");
                    saveSQL.append("    table_name             => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(bean.getPropagateName(), true) + "', \n");
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getSourceQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getCaptureName() + "_Q", true) + "', \n");
                    if(!bean.propagateObj.isNew())
                        saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.propagateObj.getDestQueueName(), true) + "@" + bean.propagateObj.getDestDBLink() + "', \n");
                    else
                        saveSQL.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "@" + bean.getDestGlobalName() + "', \n");
                    saveSQL.append("    include_dml            => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl            => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    source_database        => '" + bean.getDBName() + "', \n");
                    saveSQL.append("    inclusion_rule         => false );\n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            saveSQL.append("COMMIT;");
            saveSQL.append("\n");
        }
        if(bean.getCreateDestStrmUser()) {
            String tmpDestDescriptor = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + bean.destDescriptor.getHostName() + ")(PORT=" + bean.destDescriptor.getPort() + ")))(CONNECT_DATA=(" + bean.retToken() + "=" + bean.destDescriptor.getServiceName() + ")(server=DEDICATED)))";
            if(bean.getDestSYSUser().equalsIgnoreCase("SYS"))
                saveSQL.append("connect   " + StreamsRemoteHelper.prepForSQL(bean.getDestSYSUser()) + "/&dba_pwd_dest@" + StreamsRemoteHelper.prepForSQL(tmpDestDescriptor, true) + " as SYSDBA;\n");
            else
                saveSQL.append("connect   " + StreamsRemoteHelper.prepForSQL(bean.getDestSYSUser()) + "/&dba_pwd_dest@" + StreamsRemoteHelper.prepForSQL(tmpDestDescriptor, true) + ";\n");
            saveSQL.append("create user  " + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser()) + " identified by &strm_pwd_dest;");
            saveSQL.append("\n");
            saveSQL.append("grant DBA, IMP_FULL_DATABASE, EXP_FULL_DATABASE to " + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser()) + ";\n");
            saveSQL.append("\n");
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_AUTH.GRANT_ADMIN_PRIVILEGE( \n");
            saveSQL.append("    grantee => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "', \n");
            saveSQL.append("    grant_privileges => true); \n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            saveSQL.append("COMMIT;");
            saveSQL.append("\n");
            saveSQL.append("connect " + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser()) + "/&strm_pwd_dest@" + StreamsRemoteHelper.prepForSQL(tmpDestDescriptor, true) + ";\n");
            saveSQL.append("\n");
            saveSQL.append("CREATE DATABASE LINK " + bean.getDBName() + " connect to " + StreamsRemoteHelper.prepForSQL(bean.getSrcStrmUser()) + " identified by &strm_pwd_src");
            saveSQL.append(" using");
            saveSQL.append(" '(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + bean.sourceDescriptor.getHostName() + ")(PORT=" + bean.sourceDescriptor.getPort() + ")))");
            saveSQL.append("(CONNECT_DATA=(SID=" + bean.sourceDescriptor.getServiceName() + ")(server=DEDICATED)))';");
            saveSQL.append("\n");
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
            saveSQL.append("    queue_table => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_QT", true) + "', \n");
            saveSQL.append("    queue_name  => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
            saveSQL.append("    queue_user  => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "'); \n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
        } else {
            saveSQL.append("connect " + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser()) + "/&strm_pwd_dest@" + StreamsRemoteHelper.prepForSQL(dstDescriptor, true) + ";");
            saveSQL.append("\n");
            if(bean.getOldUserNewQueue()) {
                saveSQL.append("BEGIN \n");
                saveSQL.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( \n");
                saveSQL.append("    queue_table => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_QT", true) + "', \n");
                saveSQL.append("    queue_name  => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                saveSQL.append("    queue_user  => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "'); \n");
                saveSQL.append("END; \n");
                saveSQL.append("/");
                saveSQL.append("\n");
            }
        }
        if(bean.isGlobalRule()) {
            saveSQL.append("BEGIN \n");
            saveSQL.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( \n");
            saveSQL.append("    streams_type => 'apply', \n");
            saveSQL.append("    streams_name => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
            if(!bean.applyObj.isNew())
                saveSQL.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
            else
                saveSQL.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
            saveSQL.append("    include_dml => " + bean.getDMLChanges() + ", \n");
            saveSQL.append("    include_ddl => " + bean.getDDLChanges() + ", \n");
            saveSQL.append("    include_tagged_lcr => false, \n");
            saveSQL.append("    source_database => NULL, \n");
            saveSQL.append("    inclusion_rule => true );\n");
            saveSQL.append("END; \n");
            saveSQL.append("/");
            saveSQL.append("\n");
            if(!bean.getExcludedSchemas().isEmpty()) {
                for(int count = 0; count < bean.getExcludedSchemas().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n");
                    saveSQL.append("    schema_name        => '" + StreamsRemoteHelper.prepForSQL((String)bean.getExcludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("    streams_type       => 'apply', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
                    if(!bean.applyObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            if(!bean.getExcludedTables().isEmpty()) {
                for(int count = 0; count < bean.getExcludedTables().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                    saveSQL.append("    table_name         => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_type       => 'apply', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
                    if(!bean.applyObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
        }
        if(bean.isSchemaRule()) {
            if(!bean.getIncludedSchemas().isEmpty()) {
                for(int count = 0; count < bean.getIncludedSchemas().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( \n");
                    saveSQL.append("    schema_name        => '" + StreamsRemoteHelper.prepForSQL((String)bean.getIncludedSchemas().elementAt(count), true) + "', \n");
                    saveSQL.append("    streams_type       => 'apply', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
                    if(!bean.applyObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => true); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
            if(!bean.getExcludedTables().isEmpty()) {
                for(int count = 0; count < bean.getExcludedTables().size(); count++) {
                    saveSQL.append("BEGIN \n");
                    saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                    saveSQL.append("    table_name         => '" + canonicalize((String)bean.getExcludedTables().elementAt(count)) + "', \n");
                    saveSQL.append("    streams_type       => 'apply', \n");
                    saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
                    if(!bean.applyObj.isNew())
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
                    else
                        saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                    saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                    saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                    saveSQL.append("    include_tagged_lcr => false, \n");
                    saveSQL.append("    inclusion_rule     => false); \n");
                    saveSQL.append("END; \n");
                    saveSQL.append("/");
                    saveSQL.append("\n");
                }

            }
        }
        if(bean.isTableRule() && !bean.getIncludedTables().isEmpty()) {
            for(int count = 0; count < bean.getIncludedTables().size(); count++) {
                saveSQL.append("BEGIN \n");
                saveSQL.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( \n");
                saveSQL.append("    table_name         => '" + canonicalize((String)bean.getIncludedTables().elementAt(count)) + "', \n");
                saveSQL.append("    streams_type       => 'apply', \n");
                saveSQL.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(bean.getApplyName(), true) + "', \n");
                if(!bean.applyObj.isNew())
                    saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueOwner(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.applyObj.getQueueName(), true) + "', \n");
                else
                    saveSQL.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(bean.getDestStrmUser(), true) + "." + StreamsRemoteHelper.prepForSQL(bean.getApplyName() + "_Q", true) + "', \n");
                saveSQL.append("    include_dml        => " + bean.getDMLChanges() + ", \n");
                saveSQL.append("    include_ddl        => " + bean.getDDLChanges() + ", \n");
                saveSQL.append("    include_tagged_lcr => false, \n");
                saveSQL.append("    inclusion_rule     => true); \n");
                saveSQL.append("END; \n");
                saveSQL.append("/");
                saveSQL.append("\n");
            }

        }
        return new String(saveSQL);
    }

    private static String quoteLiteral(String value) {
        if(value == null)
            return null;
        return value.replace("'", "''");
    }
}
