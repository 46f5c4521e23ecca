package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * This class generates the SQL scripts for setting up streams
 * 
 */
public class StreamSetupSQLGenerator
{

	/**
	 * This method will generate the table rules for destination
	 */
	public String getDestTableSQL(PageInfo pageInfo, StreamSetupBean sBean,
										int start)
	{
		// Returns a SQL*Plus script that adds positive table rules to the apply process, at most
		// five tables per call, starting at index start. Callers page through the list by calling
		// again with start raised by 5.
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if
		// it is done already
		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		// An empty list yields a plain query rather than PL/SQL, so the caller always gets a
		// runnable, non-empty script.
		if(!sBean.getIncludedTables().isEmpty())
		{
			// Generate SQL for setting up table rules
			// for at most five included tables, beginning at start
			int count = 0;
			int i = 0;

			int siz = sBean.getIncludedTables().size();

			// The batch ends at min(size, start + 5). For example, size 12 with start 10 gives
			// indexes 10 and 11; start 0 gives 0 to 4. If start is at or past size, no rule blocks
			// are written, but the progress message below still is.
			if(siz < start + 5)
				count = siz;
			else
				count = start + 5;

			for(i = start ; i < count; i++)
			{
				// Each rule is its own anonymous block ended by "/", so SQL*Plus runs it at once
				// and a failure in one table does not hide the others.
				sb.append("BEGIN ");
				sb.append("\n");
				sb.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( ");
				sb.append("\n");
				// Table names pass through canonicalize, while schema and apply names pass through
				// prepForSQL.
				sb.append("    table_name         => '" +
							canonicalize((String)sBean.getIncludedTables().elementAt(i)) + "', ");
				sb.append("\n");
				sb.append("    streams_type       => 'apply', ");
				sb.append("\n");
				sb.append("    streams_name       => '" +
							StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
				sb.append("\n");

				// if apply already exists then use its queue owner and queue name
				if(!sBean.applyObj.isNew())
					sb.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
				else
					// use strmUser and applyName_Q as queue
					sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");

				sb.append("\n");
				// The DML and DDL values are pasted in unquoted, so they must render as the PL/SQL
				// literals true or false.
				sb.append("    include_dml        => " + sBean.getDMLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_ddl        => " + sBean.getDDLChanges() + ", ");
				sb.append("\n");
				// Only untagged changes are matched by these rules.
				sb.append("    include_tagged_lcr => false, ");
				sb.append("\n");
				// With inclusion_rule true the rule goes to the positive rule set.
				sb.append("    inclusion_rule     => true); ");
				sb.append("\n");
				sb.append("END; ");
				sb.append("\n");
				sb.append("/");
				sb.append("\n");
			}

			// The progress message is written once per batch, after all rule blocks of that batch.
			sb.append("BEGIN ");
			sb.append("\n");
			sb.append("DBMS_OUTPUT." + "PUT_LINE(");
			sb.append(
						"'*** Progress Message ===> Configured table at the destination database for the apply process : " +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");
			sb.append("END; ");
			sb.append("\n");
			sb.append("/");
			sb.append("\n");
		}
		else
		{
			// This is the placeholder script used when there are no included tables.
			sb.append("select sysdate from dual;");
		}

		return new String(sb);
	}


	/**
	 * Works like getDestTableSQL, but for the excluded tables. Five per call, starting at start,
	 * each added with inclusion_rule false so the rule lands in the apply process's negative rule
	 * set.
	 */
	public String getDestSchemaRuleExcludeTableSQL(PageInfo pageInfo, StreamSetupBean sBean,
														int start)
	{
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if it is done already
		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		if(!sBean.getExcludedTables().isEmpty())
		{
			// Generate SQL for setting up negative table rules
			// for the excluded tables
			int count = 0;
			int i = 0;

			int siz = sBean.getExcludedTables().size();

			if(siz < start + 5)
				count = siz;
			else
				count = start + 5;

			for(i = start ; i < count; i++)
			{
				sb.append("BEGIN ");
				sb.append("\n");
				sb.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( ");
				sb.append("\n");
				sb.append("    table_name         => '" +
							canonicalize((String)sBean.getExcludedTables().elementAt(i)) + "', ");
				sb.append("\n");
				sb.append("    streams_type       => 'apply', ");
				sb.append("\n");
				sb.append("    streams_name       => '" +
							StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
				sb.append("\n");

				// if apply already exists then use its queue owner and queue name
				if(!sBean.applyObj.isNew())
					sb.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
				else
					// use strmUser and applyName_Q as queue
					sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");

				sb.append("\n");
				sb.append("    include_dml        => " + sBean.getDMLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_ddl        => " + sBean.getDDLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_tagged_lcr => false, ");
				sb.append("\n");
				// With false, the rule goes to the negative rule set, so changes to this table are
				// discarded by the apply process.
				sb.append("    inclusion_rule     => false); ");
				sb.append("\n");
				sb.append("END; ");
				sb.append("\n");
				sb.append("/");
				sb.append("\n");
			}

			sb.append("BEGIN ");
			sb.append("\n");
			sb.append("DBMS_OUTPUT." + "PUT_LINE(");
			sb.append(
						"'*** Progress Message ===> Added table rule to the negative ruleset at the destination database for the apply process : " +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");
			sb.append("END; ");
			sb.append("\n");
			sb.append("/");
			sb.append("\n");
		}
		else
		{
			// This is the placeholder script used when there are no excluded tables.
			sb.append("select sysdate from dual;");
		}

		return new String(sb);
	}


	/**
	 * This method will generate the schema rules for destination
	 */
	public String getDestSchemaSQL(PageInfo pageInfo, StreamSetupBean sBean,
										int start)
	{
		// Returns up to five ADD_SCHEMA_RULES blocks for the included schemas, from index start.
		// The batch bounds are the same as for the table methods.
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if
		// it is done already
		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		if(!sBean.getIncludedSchemas().isEmpty())
		{
			// Generate SQL for adding schema rules for each included schema
			int i = 0;
			int count = 0;

			int siz = sBean.getIncludedSchemas().size();

			if(siz < start + 5)
				count = siz;
			else
				count = start + 5;

			for(i = start ; i < count; i++)
			{
				sb.append("BEGIN ");
				sb.append("\n");
				sb.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( ");
				sb.append("\n");
				// Schema names go through prepForSQL, not canonicalize as table names do.
				sb.append(
							"    schema_name        => '" +
							StreamsRemoteHelper.prepForSQL((String)sBean.getIncludedSchemas().elementAt(i), true) +
							"', ");
				sb.append("\n");
				sb.append("    streams_type       => 'apply', ");
				sb.append("\n");
				sb.append("    streams_name       => '" +
							StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
				sb.append("\n");

				// if apply already exists then use its queue owner and queue name
				if(!sBean.applyObj.isNew())
					sb.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
				else
					// use strmUser and applyName_Q as queue
					sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");

				sb.append("\n");
				sb.append("    include_dml        => " + sBean.getDMLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_ddl        => " + sBean.getDDLChanges() + ", ");
				sb.append("\n");

				sb.append("    include_tagged_lcr => false, ");
				sb.append("\n");
				sb.append("    inclusion_rule     => true); ");
				sb.append("\n");
				sb.append("END; ");
				sb.append("\n");
				sb.append("/");
				sb.append("\n");
			}

			sb.append("BEGIN ");
			sb.append("\n");
			sb.append("DBMS_OUTPUT." + "PUT_LINE(");
			sb.append(
						"'*** Progress Message ===> Configured schema rule at the destination database for the apply process : " +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");
			sb.append("END; ");
			sb.append("\n");
			sb.append("/");
			sb.append("\n");
		}
		else
		{
			sb.append("select sysdate from dual;");
		}

		return new String(sb);
	}


	/**
	 * Builds the same negative table rules as getDestSchemaRuleExcludeTableSQL, with the same
	 * paging and the same empty-list placeholder. It is used on the global-rule path.
	 */
	public String getDestGlobalRuleExcludeTableSQL(PageInfo pageInfo, StreamSetupBean sBean,
														int start)
	{
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if it is done already
		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		if(!sBean.getExcludedTables().isEmpty())
		{
			// Generate SQL for setting up negative table rules
			// for the excluded tables
			int count = 0;
			int i = 0;

			int siz = sBean.getExcludedTables().size();

			if(siz < start + 5)
				count = siz;
			else
				count = start + 5;

			for(i = start ; i < count; i++)
			{
				sb.append("BEGIN ");
				sb.append("\n");
				sb.append("  DBMS_STREAMS_ADM.ADD_TABLE_RULES( ");
				sb.append("\n");
				sb.append("    table_name         => '" +
							canonicalize((String)sBean.getExcludedTables().elementAt(i)) + "', ");
				sb.append("\n");
				sb.append("    streams_type       => 'apply', ");
				sb.append("\n");
				sb.append("    streams_name       => '" +
							StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
				sb.append("\n");

				// if apply already exists then use its queue owner and queue name
				if(!sBean.applyObj.isNew())
					sb.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
				else
					// use strmUser and applyName_Q as queue
					sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");
				sb.append("\n");
				sb.append("    include_dml        => " + sBean.getDMLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_ddl        => " + sBean.getDDLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_tagged_lcr => false, ");
				sb.append("\n");
				sb.append("    inclusion_rule     => false); ");
				sb.append("\n");
				sb.append("END; ");
				sb.append("\n");
				sb.append("/");
				sb.append("\n");
			}

			sb.append("BEGIN ");
			sb.append("\n");
			sb.append("DBMS_OUTPUT." + "PUT_LINE(");
			sb.append(
						"'*** Progress Message ===> Added table rule to the negative ruleset at the destination database for the apply process : " +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");
			sb.append("END; ");
			sb.append("\n");
			sb.append("/");
			sb.append("\n");
		}
		else
		{
			sb.append("select sysdate from dual;");
		}
		return new String(sb);
	}


	/**
	 * Adds negative schema rules for the excluded schemas, five per call from start. This keeps
	 * those schemas out even when a global positive rule covers everything.
	 */
	public String getDestGlobalRuleExcludeSchemaSQL(PageInfo pageInfo, StreamSetupBean sBean,
														int start)
	{
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if it is done already
		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		if(!sBean.getExcludedSchemas().isEmpty())
		{
			// Generate SQL for setting up schema rules
			// for all the schemas that need to be excluded from sync.
			int count = 0;
			int i = 0;

			int siz = sBean.getExcludedSchemas().size();

			if(siz < start + 5)
				count = siz;
			else
				count = start + 5;

			for(i = start ; i < count; i++)
			{
				sb.append("BEGIN ");
				sb.append("\n");
				sb.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( ");
				sb.append("\n");
				sb.append(
							"    schema_name        => '" +
							StreamsRemoteHelper.prepForSQL((String)sBean.getExcludedSchemas().elementAt(i), true) +
							"', ");
				sb.append("\n");
				sb.append("    streams_type       => 'apply', ");
				sb.append("\n");
				sb.append("    streams_name       => '" +
							StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
				sb.append("\n");

				// if apply already exists then use its queue owner and queue name
				if(!sBean.applyObj.isNew())
					sb.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
				else
					// use strmUser and applyName_Q as queue
					sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
								"." +
								StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");
				sb.append("\n");
				sb.append("    include_dml        => " + sBean.getDMLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_ddl        => " + sBean.getDDLChanges() + ", ");
				sb.append("\n");
				sb.append("    include_tagged_lcr => false, ");
				sb.append("\n");
				// With false, each schema rule goes to the negative rule set.
				sb.append("    inclusion_rule     => false); ");
				sb.append("\n");
				sb.append("END; ");
				sb.append("\n");
				sb.append("/");
				sb.append("\n");
			}

			sb.append("BEGIN ");
			sb.append("\n");
			sb.append("DBMS_OUTPUT." + "PUT_LINE(");
			sb.append(
						"'*** Progress Message ===> Added schema rule to the negative ruleset at the destination database for the apply process : " +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");
			sb.append("END; ");
			sb.append("\n");
			sb.append("/");
			sb.append("\n");
		}
		else
		{
			sb.append("select sysdate from dual;");
		}
		return new String(sb);
	}


	/**
	 * This method will generate the Global rule for destination
	 */
	public String getDestGlobalSQL(PageInfo pageInfo, StreamSetupBean sBean)
	{

		// Unlike the list methods, this always emits exactly one rule block plus a message. There
		// is no paging and no empty-list placeholder.
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if
		// it is done already

		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		sb.append("BEGIN ");
		sb.append("\n");
		sb.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( ");
		sb.append("\n");
		sb.append("    streams_type => 'apply', ");
		sb.append("\n");
		sb.append("    streams_name => '" +
					StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + "', ");
		sb.append("\n");

		// if apply already exists then use its queue owner and queue name
		if(!sBean.applyObj.isNew())
			sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueOwner(), true) + "." +
						StreamsRemoteHelper.prepForSQL(sBean.applyObj.getQueueName(), true) + "', ");
		else
			// use strmUser and applyName_Q as queue
			sb.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) +
						"." +
						StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");
		sb.append("\n");

		sb.append("    include_dml => " + sBean.getDMLChanges() + ", ");
		sb.append("\n");
		sb.append("    include_ddl => " + sBean.getDDLChanges() + ", ");
		sb.append("\n");
		sb.append("    include_tagged_lcr => false, ");
		sb.append("\n");
		// With NULL the global rule is not limited to changes from one source database.
		sb.append("    source_database => NULL, ");
		sb.append("\n");
		// A positive global rule accepts all untagged changes. Exclusions must then come from the
		// negative rules above.
		sb.append("    inclusion_rule => true );");
		sb.append("\n");
		sb.append("END; ");
		sb.append("\n");
		sb.append("/");
		sb.append("\n");

		sb.append("BEGIN ");
		sb.append("\n");
		sb.append("DBMS_OUTPUT." + "PUT_LINE(");
		sb.append(
					"'*** Progress Message ===> Configured Global Rule at the destination database for the apply process : " +
					StreamsRemoteHelper.prepForSQL(sBean.getApplyName(), true) + " successfully. ***');\n");

		sb.append("END; ");
		sb.append("\n");
		sb.append("/");
		sb.append("\n");


		return new String(sb);
	}


	/**
	 * This method will generate the sql to connect as the existing streams
	 * admin and set up a new queue, qtable and queueuser
	 */
	public String getDestOldUserNewQueueSQL(PageInfo pageInfo, StreamSetupBean sBean)
	{

		// Returns a script that first connects as the destination streams user, then creates the
		// queue table and queue for the apply process.
		StringBuffer sb = new StringBuffer();

		// Data preparation for SQL generation should happen only once. So check
		// if
		// it is done already

		if(!sBean.getPrepareForSQLGeneration())
		{
			// Need to set up data for SQL generation first
			sBean.prepareDataForSQLGeneration(pageInfo);
		}

		// Construct connect alias.
		String connectString = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=";

		// Builds a full connect descriptor, so no tnsnames entry is needed. For example, host h,
		// port 1521 and service s give
		// (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT=1521)))(CONNECT_DATA=(<token>=s)(server=DEDICATED))),
		// where the token is whatever retToken returns.
		connectString = connectString + sBean.destDescriptor.getHostName() + ")(PORT=" +
						sBean.destDescriptor.getPort() + ")))(CONNECT_DATA=(";

		connectString = connectString + sBean.retToken() + "=" + sBean.destDescriptor.getServiceName() + ")(server=DEDICATED)))";

		// The connect must come before SET_UP_QUEUE. The unqualified queue and queue table names
		// are then created in this user's schema, which makes the queue destStrmUser.applyName_Q
		// that the rule methods reference.
		sb.append("connect " + StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) + "/" +
					StreamsRemoteHelper.prepForSQL(sBean.getDestStrmPwd(), true) + "@" +
					StreamsRemoteHelper.prepForSQL(connectString, true) + ";\n");

		sb.append("\n");

		// Then add queue, qtable and queueuser using strm

		sb.append("BEGIN ");
		sb.append("\n");
		sb.append("  DBMS_STREAMS_ADM.SET_UP_QUEUE( ");
		sb.append("\n");
		// Names are the apply name plus _QT for the queue table and _Q for the queue. Changing
		// either suffix breaks the queue_name used by the rule methods for a new apply process.
		sb.append("    queue_table => '" +
					StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_QT", true) + "', ");
		sb.append("\n");
		sb.append("    queue_name  => '" +
					StreamsRemoteHelper.prepForSQL(sBean.getApplyName() + "_Q", true) + "', ");
		sb.append("\n");
		// The streams user is granted enqueue and dequeue rights on the new queue.
		sb.append("    queue_user  => '" +
					StreamsRemoteHelper.prepForSQL(sBean.getDestStrmUser(), true) + "'); ");
		sb.append("\n");
		sb.append("END; ");
		sb.append("\n");
		sb.append("/");
		sb.append("\n");


		return new String(sb);
	}

}
