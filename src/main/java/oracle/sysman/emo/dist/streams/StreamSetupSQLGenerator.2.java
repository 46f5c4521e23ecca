package oracle.sysman.emo.dist.streams;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Builds SQL*Plus scripts of DBMS_STREAMS_ADM calls from a StreamSetupBean; every anonymous block
 * ends with a lone "/" line so the client executes it before reading the next one.
 */
public class StreamSetupSQLGenerator {
	
	/*****************************************************************
	 * Doubles single quotes so the text can be placed inside a
	 * PL/SQL string literal.
	 *****************************************************************
	 */
	private static String escapeLiteralText(String text)
		{
		// Null passes through, so the caller's concatenation writes the word null into the
		// literal.
		if (text == null)
			return null;
		// Doubling each quote keeps the literal closed only where the generator wraps the result
		// in single quotes; "a='x'" becomes "a=''x''".
		return text.replace("'", "''");
		}
	
	
	/*****************************************************************
	 * This function returns the table propagation rules for the
	 * included tables, at most five starting at index i.
	 *****************************************************************
	 */
	public String getSrcTablePropSQL(PageInfo page_info, StreamSetupBean streambean, int i)
		{
		
		StringBuffer retval = new StringBuffer();
		
		// The bean's data is prepared once, on the first call only, so later calls in a paging
		// sequence reuse the same prepared lists.
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);
		
		if (!streambean.getIncludedTables().isEmpty())
			{
			int len = streambean.getIncludedTables().size();
			
			int end=0;
			// Each call emits at most five rules, from index i up to but not including i+5,
			// clipped to the list size; with 12 tables and i=10, end is 12 and two rules are
			// written. Callers step i by five to cover the whole list.
			if ( len < (i+5))
				{
				end = len;
				}
			else
				{
				end = i+5;
				}
			
			String tabName = null;

			for (int cnt=i; cnt<end; cnt++ )
				{		
				retval.append("BEGIN "+"\n");
				retval.append("  DBMS_STREAMS_ADM.ADD_TABLE_PROPAGATION_RULES( "+"\n");				
				// Table names go through canonicalize rather than prepForSQL, so their quoting
				// follows that method's rules.
				retval.append("    table_name             => '"+this.canonicalize((String)streambean.getIncludedTables().elementAt(cnt)) + "', "+"\n");
				retval.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(streambean.getPropagateName(),true) + "', "+"\n");
				
				String source_queue_name = null;
				String destination_queue_name = null;
				// An existing propagation keeps its own queues and database link; a new one
				// derives the queue names from the capture and apply names with a "_Q" suffix, so
				// those names must match what the queue creation step used.
				if (streambean.propagateObj.isNew() == false)
					{
					source_queue_name = StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueName(),true);
					// The part after "@" is appended as given, without prepForSQL, unlike the
					// owner and queue names.
					destination_queue_name = StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueName(),true) + "@" + streambean.propagateObj.getDestDBLink();
					}
				else
					{
					source_queue_name = StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true);
					// For a new propagation the destination is reached through the destination
					// global name rather than a stored database link, so a link with that name
					// must exist on the source.
					destination_queue_name = StreamsRemoteHelper.prepForSQL(streambean.getDestStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getApplyName()+"_Q"), true) + "@" + streambean.getDestGlobalName();
					}
				retval.append("    source_queue_name      => '" + source_queue_name + "', "+"\n");
				retval.append("    destination_queue_name      => '" + destination_queue_name + "', "+"\n");
				// The DML and DDL flags are written as raw text, so their string forms must be
				// valid PL/SQL booleans.
				retval.append("    include_dml            => " + streambean.getDMLChanges()+", "+"\n");
				retval.append("    include_ddl            => " + streambean.getDDLChanges()+", "+"\n");
				retval.append("    source_database        => '" + streambean.getDBName()+"', "+"\n");		
				retval.append("    inclusion_rule         => true );"+"\n");
				retval.append("END; "+"\n");
				retval.append("/");		
				retval.append("\n");

				}
			
			// The progress message is written once after the batch, not once per rule, so it
			// appears even when the batch covers only part of the list.
			retval.append("BEGIN "+"\n");
			// Source and propagation names go into this literal without escaping, so a quote in
			// either would end the string early.
			retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configured Table Rule at the source database " + streambean.getSourceName() + " for the propagation: " + streambean.getPropagateName() + " successfully. ***');"+"\n");
			retval.append("END; "+"\n");
			retval.append("/");		
			retval.append("\n");
	


			}
		else
			{
			// An empty list still yields a harmless statement, so the caller always gets something
			// to run.
			retval.append("select sysdate from dual;");
			}
		return new String(retval);
		}

	
	/*****************************************************************
	 * This function returns the subset propagation rules to 
	 * be included at the source.
	 *****************************************************************
	 */
	public String getSrcSubsetPropSQL(PageInfo page_info, StreamSetupBean streambean, int idx)
		{
		StringBuffer retval = new StringBuffer();
		
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);
		
		if (!streambean.getIncludedSubset().isEmpty())
			{
			int len = streambean.getIncludedSubset().size();
			int end = 0;
			if (len < (idx+5))
				{
				end = len;
				}
			else
				{
				end = idx+5;
				}
			String[] curr = null;
			for (int i = idx; i <end; i++)
				{
				// Each subset entry is a String array holding the table name at index 0 and the
				// row condition at index 1.
				curr = (String[])streambean.getIncludedSubset().get(i);
				retval.append("BEGIN "+"\n");
				retval.append("  DBMS_STREAMS_ADM.ADD_SUBSET_PROPAGATION_RULES( "+"\n");		
				retval.append("    table_name             => '" + this.canonicalize(curr[0]) + "', "+"\n");
				// The condition is free text placed inside a quoted literal, so its quotes are
				// doubled here.
				retval.append("    dml_condition          => '" + escapeLiteralText(curr[1]) + "', "+"\n");				
				retval.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(streambean.getPropagateName(),true) + "', "+"\n");		
				
				String source_queue_name = null;
				String destination_queue_name = null;
				if (streambean.propagateObj.isNew() == false)
					{
					source_queue_name = StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueName(),true);
					destination_queue_name = StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueName(),true) + "@" + streambean.propagateObj.getDestDBLink();
					}
				else
					{
					source_queue_name = StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true);
					destination_queue_name = StreamsRemoteHelper.prepForSQL(streambean.getDestStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getApplyName()+"_Q"),true) + "@" + streambean.getDestGlobalName();
					}				
				
				retval.append("    source_queue_name      => '" + source_queue_name + "', "+"\n");
				retval.append("    destination_queue_name => '" + destination_queue_name + "', "+"\n");				
				retval.append("    source_database        => '" + streambean.getDBName() + "', "+"\n");
				// Tagged changes are left out, so changes that already carry a tag are not
				// propagated by these rules.
				retval.append("    include_tagged_lcr     => false); "+"\n");
				retval.append("END; "+"\n");
				retval.append("/");		
				retval.append("\n");

				}
			retval.append("BEGIN "+"\n");
            retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configured Subset Rule at the source database " + streambean.getSourceName() + " for the propagation: " + streambean.getPropagateName() + " successfully. ***');"+"\n");
            retval.append("END; "+"\n");
			retval.append("/");		
			retval.append("\n");

			}
		else
			{
			retval.append("select sysdate from dual;");
			}
		return new String(retval);
		
		}

	
	
	/*****************************************************************
	 * This function returns the subset rules to be included
	 * for the capture process.
	 *****************************************************************
	 */
	public String getSrcSubsetSQL(PageInfo page_info, StreamSetupBean streambean, int idx)
		{
		StringBuffer retval = new StringBuffer();
		
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);
		
		if (!streambean.getIncludedSubset().isEmpty())
			{
			int len = streambean.getIncludedSubset().size();
			int end = 0;
			if (len < (idx+5))
				{
				end = len;
				}
			else
				{
				end = idx+5;
				}
			String[] curr = null;
			for (int i = idx; i <end; i++)
				{
				curr = (String[])streambean.getIncludedSubset().get(i);
				retval.append("BEGIN "+"\n");
				retval.append("  DBMS_STREAMS_ADM.ADD_SUBSET_RULES( "+"\n");											
				retval.append("    table_name         => '" + this.canonicalize(curr[0]) + "', "+"\n");
				retval.append("    dml_condition      => '" + escapeLiteralText(curr[1]) + "', "+"\n");
				// These subset rules are added to the capture process, while getSrcSubsetPropSQL
				// adds the same subsets to the propagation; both are needed for a subset to flow
				// end to end.
				retval.append("    streams_type       => 'capture', "+"\n");
				retval.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(streambean.getCaptureName(),true) + "', "+"\n");
				String queuename = null;
				// An existing capture keeps its own queue; a new one uses the source Streams user
				// and the capture name plus "_Q", the same queue the propagation reads from.
				if (streambean.captureObj.isNew() == false)
					{
					queuename = StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueName(),true);
					}
				else
					{
					queuename = StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true);
					}
				retval.append("    queue_name         => '" + queuename + "', "+"\n");
				retval.append("    include_tagged_lcr => false); "+"\n");
				retval.append("END; "+"\n");
				retval.append("/");		
				retval.append("\n");

				}
			
			retval.append("BEGIN "+"\n");
            retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configured Subset Rule at the source database " + streambean.getSourceName() + " for the capture process : " + streambean.getCaptureName() + " successfully. ***');"+"\n");
            retval.append("END; "+"\n");
			retval.append("/");		
			retval.append("\n");

			}
		else
			{
			retval.append("select sysdate from dual;");
			}
		return new String(retval);
		
		}
	
	
	/****************************************************************************************************
	 * Adds rules to exclude changes for the excluded schemas
	 * to the negative rule set of a propagation.
	 ****************************************************************************************************
	 */
	public String getSrcGlobalRuleExcludeSchemaPropSQL(PageInfo page_info, StreamSetupBean streambean, int idx)
		{
		StringBuffer retval = new StringBuffer();
		
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);
		
		// Schemas here are excluded, not included: each rule is added with inclusion_rule false,
		// which places it in the negative rule set.
		if (!streambean.getExcludedSchemas().isEmpty())
			{
			int len = streambean.getExcludedSchemas().size();
			int end = 0;
			if (len < (idx+5))
			{
			end = len;
			}
			else
			{
			end = idx+5;
			}
			for(int cnt =idx; cnt< end ;cnt++)				
				{
				retval.append("BEGIN "+"\n");
				retval.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_PROPAGATION_RULES( "+"\n");
				retval.append("    schema_name            => '" + StreamsRemoteHelper.prepForSQL((String)(streambean.getExcludedSchemas().elementAt(cnt)),true) + "', "+"\n");
				retval.append("    streams_name           => '" + StreamsRemoteHelper.prepForSQL(streambean.getPropagateName(),true) + "', "+"\n");				
				// The same isNew test is made twice, once per queue, and both branches have to
				// agree on whether the propagation already exists.
				if (streambean.propagateObj.isNew() == false)
					{
					retval.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueName(),true) + "', "+"\n");
					}
				else
					{					
					retval.append("    source_queue_name      => '" + StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true) + "." + StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true) + "', "+"\n");					
					}
				if (streambean.propagateObj.isNew() == false)
					{
					retval.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueName(),true) + "@" + streambean.propagateObj.getDestDBLink() + "', "+"\n");
					}
				else
					{
					
					retval.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getDestStrmUser(),true)+"."+StreamsRemoteHelper.prepForSQL((streambean.getApplyName()+"_Q"),true) + "@" + streambean.getDestGlobalName() + "', "+"\n");
					}
				retval.append("    include_dml            => " + streambean.getDMLChanges()+", "+"\n");
				retval.append("    include_ddl            => " + streambean.getDDLChanges()+", "+"\n");
				retval.append("    source_database        => '" + streambean.getDBName()+"', "+"\n");	
				// False sends the rule to the propagation's negative rule set, so matching changes
				// in this schema are discarded.
				retval.append("    inclusion_rule         => false );"+"\n");
				retval.append("END; "+"\n");
				retval.append("/");		
				retval.append("\n");

				}
			
			retval.append("BEGIN "+"\n");
            retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configure Global Rule at the source database " + streambean.getSourceName() + ". Added schema rules to the negative ruleset of the propagation: " + streambean.getPropagateName() + " successfully. ***');"+"\n");
            retval.append("END; "+"\n");
			retval.append("/");		
			retval.append("\n");

			}
		else
			{
			retval.append("select sysdate from dual;");
			}
		return new String(retval);
		
		}
	
	
	
	
	
	/***************************************************************************************************
	 * Adds rules to exclude changes for the excluded schemas
	 * to the negative rule set of a capture process.
	 ***************************************************************************************************
	 */
	public String getSrcGlobalRuleExcludeSchemaSQL(PageInfo page_info, StreamSetupBean streambean, int idx)
		{
		StringBuffer retval = new StringBuffer();
		
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);
		
		if (!streambean.getExcludedSchemas().isEmpty())
			{
			int len = streambean.getExcludedSchemas().size();
			int end = 0;
			if (len < (idx+5))
			{
			end = len;
			}
			else
			{
			end = idx+5;
			}
			
			
			for(int cnt =idx; cnt< end ;cnt++)				
				{
				retval.append("BEGIN "+"\n");
				retval.append("  DBMS_STREAMS_ADM.ADD_SCHEMA_RULES( "+"\n");
				retval.append("    schema_name        => '" + StreamsRemoteHelper.prepForSQL((String)(streambean.getExcludedSchemas().elementAt(cnt)),true) + "', "+"\n");
				retval.append("    streams_type       => 'capture', "+"\n");
				retval.append("    streams_name       => '" + StreamsRemoteHelper.prepForSQL(streambean.getCaptureName(),true) + "', "+"\n");
				if (streambean.captureObj.isNew() == false)
					{
					retval.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueName(),true) + "', "+"\n");
					}
				else
					{
					retval.append("    queue_name         => '" + StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true) + "." +StreamsRemoteHelper.prepForSQL( (streambean.getCaptureName()+"_Q"),true) + "', "+"\n");
					}
				retval.append("    include_dml        => " +streambean.getDMLChanges()+ ", "+"\n");
				retval.append("    include_ddl        => " + streambean.getDDLChanges()+ ", "+"\n");
				// Tagged changes are not matched by the exclusion rule.
				retval.append("    include_tagged_lcr => false, "+"\n");
				// False puts the rule in the capture's negative rule set, which removes the schema
				// from the global capture.
				retval.append("    inclusion_rule     => false); "+"\n");
				retval.append("END; "+"\n");
				retval.append("/");		
				retval.append("\n");

				}
			
			retval.append("BEGIN "+"\n");
            retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configure Global Rule at the source database " + streambean.getSourceName() + ". Added schema rules to the negative ruleset of the capture process: " + streambean.getCaptureName() + " successfully. ***');"+"\n");
            retval.append("END; "+"\n");
			retval.append("/");		
			retval.append("\n");

			}
		else
			{
			retval.append("select sysdate from dual;");
			}
		return new String(retval);
		
		}	
	
	
	
	/** This function returns the string for the Global Rule
	 *  Action.
	 * 
	 * @return The string script
	 ***************************************************************************************************
	 */
	public String getSrcGlobalSQL(PageInfo page_info, StreamSetupBean streambean)
		{
		StringBuffer retval = new StringBuffer();
		
		if (streambean.getPrepareForSQLGeneration() == false)
			streambean.prepareDataForSQLGeneration(page_info);		
		
		retval.append("BEGIN "+"\n");
		retval.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_RULES( "+"\n");
		retval.append("    streams_type => 'capture', "+"\n");
		retval.append("    streams_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getCaptureName(),true) + "', "+"\n");
		
		if (streambean.captureObj.isNew() == false)
			{
			retval.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.captureObj.getQueueName(),true) + "', "+"\n");
			}
		else
			{
			retval.append("    queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true) + "." + StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true) + "', "+"\n");
			}
		retval.append("    include_dml => " + streambean.getDMLChanges() + ", "+"\n");
		retval.append("    include_ddl => " + streambean.getDDLChanges() + ", "+"\n");
		retval.append("    include_tagged_lcr => false, "+"\n");
		// NULL source database for the capture rule, while the propagation rule below names the
		// source with getDBName.
		retval.append("    source_database => NULL, "+"\n");
		retval.append("    inclusion_rule => true );"+"\n");
		retval.append("END; "+"\n");
		retval.append("/");		
		retval.append("\n");		
		
		retval.append("BEGIN "+"\n");
		retval.append("  DBMS_STREAMS_ADM.ADD_GLOBAL_PROPAGATION_RULES( "+"\n");
		
		retval.append("    streams_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getPropagateName(),true) + "', "+"\n");
		if (streambean.propagateObj.isNew() == false)
			{
			retval.append("    source_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getSourceQueueName(),true) + "', "+"\n");
			}
		else
			{
			retval.append("    source_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getSrcStrmUser(),true) + "." + StreamsRemoteHelper.prepForSQL((streambean.getCaptureName()+"_Q"),true) + "', "+"\n");
			}
		
		if (streambean.propagateObj.isNew() == false)
			{
			retval.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueOwner(),true) + "." + StreamsRemoteHelper.prepForSQL(streambean.propagateObj.getDestQueueName(),true) + "@" + streambean.propagateObj.getDestDBLink() + "', "+"\n");
			}
		else
			{
			retval.append("    destination_queue_name => '" + StreamsRemoteHelper.prepForSQL(streambean.getDestStrmUser(),true) + "." + StreamsRemoteHelper.prepForSQL((streambean.getApplyName() + "_Q") ,true)+ "@" + streambean.getDestGlobalName() + "', "+"\n");
			}
		retval.append("    include_dml => " + streambean.getDMLChanges() + ", "+"\n");
		retval.append("    include_ddl => " + streambean.getDDLChanges() + ", "+"\n");
		// The propagation rule is limited to changes from this source database, so changes that
		// arrived from elsewhere are not forwarded.
		retval.append("    source_database => '" + streambean.getDBName()+ "', "+"\n") ;
		retval.append("    inclusion_rule => true );"+"\n");
		retval.append("END; "+"\n");
		retval.append("/");		
		retval.append("\n");
		
		retval.append("BEGIN "+"\n");
		// This single message covers both blocks, and it runs only if neither block above it
		// failed, provided the script stops on error.
		retval.append("DBMS_OUTPUT.PUT_LINE('*** Progress Message ===> Configured Global Rules and Global Propagation Rule at the source database " + streambean.getSourceName() + ", successfully!!! ***');"+"\n");
		retval.append("END; "+"\n");
		retval.append("/");		
		retval.append("\n");
		
		return new String(retval);
		}
	
}
