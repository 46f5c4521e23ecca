package oracle.sysman.emo.dist.streams;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;

public class StreamSetupSQLGenerator
{
    /**
     * Generates the script that sets the instantiation SCN at the destination and
     * starts the apply and capture processes. The Streams admin passwords are
     * prompted for when the script runs.
     */
    public String getSaveConstructStartupSQL(PageInfo paramPageInfo, StreamSetupBean paramStreamSetupBean)
    {

    	// Data for the bean is prepared only once; a bean already marked as prepared is reused as
    	// it stands.
    	if (!(paramStreamSetupBean.getPrepareForSQLGeneration()))
    		paramStreamSetupBean.prepareDataForSQLGeneration(paramPageInfo);

    	// One SCN is read up front and used for every instantiation call below, so all schemas and
    	// tables in the script share the same starting point.
    	long theScn = StreamSetupCommandHandler.getInstance().getFlashbackSCN(paramStreamSetupBean.getEMConnection());
        // Connect descriptor for the destination, built from the bean's destination host, port and
        // service name; the key before the service name comes from retToken().
        String destListener = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+paramStreamSetupBean.destDescriptor.getHostName()+")(PORT="+paramStreamSetupBean.destDescriptor.getPort()+")))(CONNECT_DATA=("+paramStreamSetupBean.retToken()+"="+paramStreamSetupBean.destDescriptor.getServiceName()+")(server=DEDICATED)))";

        StringBuffer tempBuffer = new StringBuffer();
        // ACCEPT with HIDE makes SQL*Plus prompt for the password without echoing it; the
        // substitution variables strm_pwd_src and strm_pwd_dest are read by the connect lines
        // below.
        tempBuffer.append(" ACCEPT strm_pwd_src PROMPT 'Enter Password of Streams Admin \"" + paramStreamSetupBean.getSrcStrmUser() + "\" at Source : ' HIDE  \n");
        tempBuffer.append(" ACCEPT strm_pwd_dest PROMPT 'Enter Password of Streams Admin \"" + paramStreamSetupBean.getDestStrmUser() + "\" at Destination : ' HIDE  \n");

        // The instantiation SCN and apply process are set at the destination, so this session
        // connects there first, using the prompted password and the descriptor above.
        tempBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getDestStrmUser(), true)+"/&strm_pwd_dest@"+StreamsRemoteHelper.prepForSQL(destListener, true)+";");
        tempBuffer.append("\n");

        // Lets DBMS_OUTPUT messages from the blocks below show in the SQL*Plus session.
        tempBuffer.append("set serverout on; \n");

        // Only one of global, schema or table rules is handled; if none is set, no instantiation
        // SCN is written and the script goes straight to starting the processes.
        if (paramStreamSetupBean.isGlobalRule())
        {
        	tempBuffer.append("BEGIN \n");
        	tempBuffer.append("DBMS_APPLY_ADM.SET_GLOBAL_INSTANTIATION_SCN(\n ");
        	tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getDBName(), true)+"', \n");
	        tempBuffer.append("   instantiation_scn    => "+theScn+",\n");
	        tempBuffer.append("   recursive            => true); \n");
	        tempBuffer.append("END; \n");
        	// A lone slash on its own line makes SQL*Plus run the PL/SQL block that precedes it.
        	tempBuffer.append("/");
        	tempBuffer.append("\n");
        }
        else if (paramStreamSetupBean.isSchemaRule())
        {
        	Vector includedSchemas = paramStreamSetupBean.getIncludedSchemas();
        	// One instantiation block per included schema; an empty list writes none, and this
        	// loop has no null check on the vector.
        	for (int i=0; i < includedSchemas.size(); i++)
        	{
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_SCHEMA_INSTANTIATION_SCN(\n ");
            	tempBuffer.append("   source_schema_name   => '"+StreamsRemoteHelper.prepForSQL((String)includedSchemas.elementAt(i), true)+"', \n");
        		tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getDBName(), true)+"', \n");
		        tempBuffer.append("   instantiation_scn    => "+theScn+",\n");
		        tempBuffer.append("   recursive            => true); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
        }
        else if (paramStreamSetupBean.isTableRule())
        {
            Vector includedTables = paramStreamSetupBean.getIncludedTables();
        	// Unlike the schema loop, a null table vector is allowed and simply writes no blocks.
        	for (int i=0; includedTables != null && i < includedTables.size(); i++)
        	{
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_TABLE_INSTANTIATION_SCN(\n ");
		        tempBuffer.append("   source_object_name   => '"+StreamsRemoteHelper.prepForSQL((String)includedTables.elementAt(i), true)+"', \n");
		        tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getDBName(), true)+"', \n");
		        // Table-level instantiation takes no recursive argument, unlike the global and
		        // schema calls.
		        tempBuffer.append("   instantiation_scn    => "+theScn+"); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
            Vector subsetTables = paramStreamSetupBean.getIncludedSubset();
        	for (int i=0; subsetTables != null && i < subsetTables.size(); i++)
        	{
        		// Each subset entry is a String array whose first element is the table name; any
        		// other elements are not used here.
        		String []table = (String[])subsetTables.elementAt(i);
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_TABLE_INSTANTIATION_SCN(\n ");
		        tempBuffer.append("   source_object_name   => '"+StreamsRemoteHelper.prepForSQL(table[0], true)+"', \n");
		        tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getDBName(), true)+"', \n");
		        tempBuffer.append("   instantiation_scn    => "+theScn+"); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
        }

        // Before starting apply process, first check if it has not been started already.
        tempBuffer.append("DECLARE \n");
        tempBuffer.append("   v_started number; \n");
        tempBuffer.append("BEGIN \n");
        // DECODE maps any status other than ENABLED to 0, so a disabled or aborted apply process
        // is started and an enabled one is left alone.
        tempBuffer.append("SELECT DECODE(status, 'ENABLED', 1, 0) INTO v_started \n");
        tempBuffer.append(" FROM DBA_APPLY where apply_name = '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getApplyName(), true)+"'; \n");

        tempBuffer.append(" if (v_started = 0) then \n");
        tempBuffer.append("  DBMS_APPLY_ADM.START_APPLY(apply_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getApplyName(), true)+"'); \n");
        tempBuffer.append(" end if; \n");
        tempBuffer.append("END; \n");

        tempBuffer.append("/");
        tempBuffer.append("\n");

        // Before starting capture process, first check if it has not been started already.
        tempBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getSrcStrmUser(), true)+"/&strm_pwd_src; \n");
        tempBuffer.append("\n");

        // Output setting is repeated because it belongs to the session and the connect above opens
        // a new one.
        tempBuffer.append("set serverout on; \n");
        tempBuffer.append("DECLARE \n");
        tempBuffer.append("   v_started number; \n");
        tempBuffer.append("BEGIN \n");
        // If no capture process has this name, SELECT INTO raises NO_DATA_FOUND and the block
        // fails without starting anything; the apply block above has the same behaviour.
        tempBuffer.append("SELECT DECODE(status, 'ENABLED', 1, 0) INTO v_started \n");
        tempBuffer.append(" FROM DBA_CAPTURE where CAPTURE_NAME = '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getCaptureName(), true)+"'; \n");

        tempBuffer.append(" if (v_started = 0) then \n");
        tempBuffer.append("  DBMS_CAPTURE_ADM.START_CAPTURE(capture_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getCaptureName(), true)+"'); \n");
        tempBuffer.append(" end if; \n");
        tempBuffer.append("END; \n");
        tempBuffer.append("/");
        tempBuffer.append("\n");

        // Print progress message
        tempBuffer.append("BEGIN \n");
        // The names are put inside a quoted PL/SQL string literal, so they go through prepForSQL
        // like every other value in the script.
        tempBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Started the capture process "+ StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getCaptureName(), true) +" at source database "+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getSourceName(), true) +" and the apply process "+ StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getApplyName(), true) +" at the destination database successfully. ***');\n");
        tempBuffer.append("END; \n");
        tempBuffer.append("/");
        tempBuffer.append("\n");

        // The caller gets the whole script as text; nothing here runs it.
        return new String(tempBuffer);
    }


    /**
     * Generates the script that sets the instantiation SCN at the destination and
     * starts the apply and capture processes, connecting with the Streams admin
     * passwords held in the bean.
     */
    public String getConstructStartupSQL(PageInfo paramPageInfo, StreamSetupBean paramStreamSetupBean)
    {
        // Same one-time preparation as in getSaveConstructStartupSQL.
        if (!(paramStreamSetupBean.getPrepareForSQLGeneration()))
        {
            paramStreamSetupBean.prepareDataForSQLGeneration(paramPageInfo);
        }

        // One SCN shared by every instantiation call in this script.
        long theScn = StreamSetupCommandHandler.getInstance().getFlashbackSCN(paramStreamSetupBean.getEMConnection());
        String destListener = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+paramStreamSetupBean.destDescriptor.getHostName()+")(PORT="+paramStreamSetupBean.destDescriptor.getPort()+")))(CONNECT_DATA=("+paramStreamSetupBean.retToken()+"="+paramStreamSetupBean.destDescriptor.getServiceName()+")(server=DEDICATED)))";

        StringBuffer tempBuffer = new StringBuffer();
        // connect to destination

        tempBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getDestStrmUser(), true)+"/"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getDestStrmPwd(), true)+"@" + StreamsRemoteHelper.prepForSQL(destListener, true)+";");
        tempBuffer.append("\n");

        tempBuffer.append("set serverout on; \n");

        // Apart from how the two connect lines get their passwords, the blocks from here on match
        // getSaveConstructStartupSQL; a change to one should be made to both.
        if (paramStreamSetupBean.isGlobalRule())
        {
        	tempBuffer.append("BEGIN \n");
        	tempBuffer.append("DBMS_APPLY_ADM.SET_GLOBAL_INSTANTIATION_SCN(\n ");
        	tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getDBName(), true)+"', \n");
	        tempBuffer.append("   instantiation_scn    => "+theScn+",\n");
	        tempBuffer.append("   recursive            => true); \n");
	        tempBuffer.append("END; \n");
        	tempBuffer.append("/");
        	tempBuffer.append("\n");
        }
        else if (paramStreamSetupBean.isSchemaRule())
        {
        	Vector includedSchemas = paramStreamSetupBean.getIncludedSchemas();
        	// No null check on the schema vector here, as in the other method.
        	for (int i=0; i < includedSchemas.size(); i++)
        	{
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_SCHEMA_INSTANTIATION_SCN(\n ");
            	tempBuffer.append("   source_schema_name   => '"+StreamsRemoteHelper.prepForSQL((String)includedSchemas.elementAt(i), true)+"', \n");
        		tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getDBName(), true)+"', \n");
		        tempBuffer.append("   instantiation_scn    => "+theScn+",\n");
		        tempBuffer.append("   recursive            => true); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
        }
        else if (paramStreamSetupBean.isTableRule())
        {
            Vector includedTables = paramStreamSetupBean.getIncludedTables();
        	// A null table or subset vector writes no blocks.
        	for (int i=0; includedTables != null && i < includedTables.size(); i++)
        	{
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_TABLE_INSTANTIATION_SCN(\n ");
		        tempBuffer.append("   source_object_name   => '"+StreamsRemoteHelper.prepForSQL((String)includedTables.elementAt(i), true)+"', \n");
		        tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getDBName(), true)+"', \n");
		        tempBuffer.append("   instantiation_scn    => "+theScn+"); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
            Vector subsetTables = paramStreamSetupBean.getIncludedSubset();
        	for (int i=0; subsetTables != null && i < subsetTables.size(); i++)
        	{
        		// Only element 0, the table name, is used from each subset entry.
        		String []table = (String[])subsetTables.elementAt(i);
        		tempBuffer.append("BEGIN \n");
            	tempBuffer.append("DBMS_APPLY_ADM.SET_TABLE_INSTANTIATION_SCN(\n ");
		        tempBuffer.append("   source_object_name   => '"+StreamsRemoteHelper.prepForSQL(table[0], true)+"', \n");
		        tempBuffer.append("   source_database_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getDBName(), true)+"', \n");
		        tempBuffer.append("   instantiation_scn    => "+theScn+"); \n");
		        tempBuffer.append("END; \n");
            	tempBuffer.append("/");
            	tempBuffer.append("\n");
        	}
        }

        // Before starting apply process, first check if it has not been started already.
        tempBuffer.append("DECLARE \n");
        tempBuffer.append("   v_started number; \n");
        tempBuffer.append("BEGIN \n");
        // Any status other than ENABLED leads to START_APPLY; a missing apply name makes the block
        // fail with NO_DATA_FOUND.
        tempBuffer.append("SELECT DECODE(status, 'ENABLED', 1, 0) INTO v_started \n");
        tempBuffer.append(" FROM DBA_APPLY where apply_name = '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getApplyName(), true)+"'; \n");

        tempBuffer.append(" if (v_started = 0) then \n");
        tempBuffer.append("  DBMS_APPLY_ADM.START_APPLY(apply_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getApplyName(), true)+"'); \n");
        tempBuffer.append(" end if; \n");
        tempBuffer.append("END; \n");

        tempBuffer.append("/");
        tempBuffer.append("\n");

        // Before starting capture process, first check if it has not been started already.
        tempBuffer.append("connect "+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getSrcStrmUser(), true)+"/"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getSrcStrmPwd(), true)+";");
        tempBuffer.append("\n");

        // Repeated because the new connection starts a new session.
        tempBuffer.append("set serverout on; \n");

        tempBuffer.append("DECLARE \n");
        tempBuffer.append("   v_started number; \n");
        tempBuffer.append("BEGIN \n");
        // Same guard as for apply: capture is started only when it is not already ENABLED.
        tempBuffer.append("SELECT DECODE(status, 'ENABLED', 1, 0) INTO v_started \n");
        tempBuffer.append(" FROM DBA_CAPTURE where CAPTURE_NAME = '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getCaptureName(), true)+"'; \n");

        tempBuffer.append(" if (v_started = 0) then \n");
        tempBuffer.append("  DBMS_CAPTURE_ADM.START_CAPTURE(capture_name => '"+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getCaptureName(), true)+"'); \n");
        tempBuffer.append(" end if; \n");
        tempBuffer.append("END; \n");
        tempBuffer.append("/");
        tempBuffer.append("\n");


        // Print progress message
        tempBuffer.append("BEGIN \n");
        tempBuffer.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Started the capture process "+ StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getCaptureName(), true) +" at source database "+StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getSourceName(), true) +" and the apply process "+ StreamsRemoteHelper.prepForSQL(paramStreamSetupBean.getApplyName(), true) +" at the destination database successfully. ***');\n");
        tempBuffer.append("END; \n");
        tempBuffer.append("/");
        tempBuffer.append("\n");

        return new String(tempBuffer);
    }



}
