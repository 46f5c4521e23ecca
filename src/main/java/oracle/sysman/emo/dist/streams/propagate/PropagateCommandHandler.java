/*
 * Runs the SQL and PL/SQL behind the propagation pages. It reads propagation definitions,
 * schedules, statistics and matching rules from the dictionary views and copies them into page
 * beans or Vectors. It also calls the administrative packages to create negative rule sets, to
 * enable, disable and alter schedules, and to drop propagations. One shared instance from
 * getInstance keeps no state of its own, so every method works only on the connection and bean
 * passed in. Schedule updates through updatePropagateSchedule rely on populateScheduleBean having
 * first filled the bean's status, schema, queue name and destination.
 */
package oracle.sysman.emo.dist.streams.propagate;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.rsc.streams.StreamsMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.dist.streams.StreamsRemoteHelper;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * PropagateCommandHandler class handles all the SQL commands for the pages 
 * in propagation section of streams operations.
 */

public class PropagateCommandHandler
{
	/**
	 * Shared logger for this handler; every debug message below is built only after checking
	 * isDebugEnabled, so string concatenation is skipped when debug is off.
	 */
	private static final Category s_log = Category.getInstance("eml.streams.propagate");

	/**
	 * Lazily created shared instance, returned by getInstance; the constructor is private so
	 * callers cannot make others.
	 */
	private static PropagateCommandHandler handler = null;
	
	/** Creates a new instance of PropagateCommandHandler */
	private PropagateCommandHandler()
	{
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static PropagateCommandHandler getInstance()
	{
		if (handler == null)
		{
			handler = new PropagateCommandHandler();
		}
		return handler;
	}
	
	/**
	 * createNegRuleSet creates a negative ruleset which is used for ALTER_PROPAGATION
	 *
	 * @param  rulesetName               Name of the negative ruleset
	 * @param  propName                  Name of propagation to alter
	 * @param  conn 		             Connection handle
	 
	 * @exception 					     SQLException
	 */
	public int createNegRuleSet(String rulesetName, String propName, EMConnection conn) throws SQLException
	{
		// Holds the count that executeUpdate reports for the anonymous block; an SQLException
		// leaves this method before the return is reached.
		int result = -1;
		PreparedStatement ps = null;
		//Prepend the rule owner(user name) to the ruleset name
		String rulesetOwner = conn.getUsername();
		// Qualifies the rule set with the connection's user name, so user STRMADMIN and
		// rulesetName NEG_RS give STRMADMIN.NEG_RS for both the create and the alter calls.
		StringBuffer fullRuleSetName = new StringBuffer();
		fullRuleSetName.append(rulesetOwner);
		fullRuleSetName.append(".");
		fullRuleSetName.append(rulesetName); 

		String rulesetNameFull = fullRuleSetName.toString();
		try
		{
			// One anonymous block creates the rule set and then attaches it as the negative rule
			// set, so both steps run in one round trip; the same qualified name is bound at
			// positions 1 and 3.
			ps = conn.prepareStatement(
					" BEGIN \n DBMS_RULE_ADM.CREATE_RULE_SET(" +
					"    rule_set_name  => ? ); \n  " +
					"DBMS_PROPAGATION_ADM.ALTER_PROPAGATION(" +
					"    propagation_name       => ? ," +
					"    negative_rule_set_name => ? ); \n  END; \n" );
			ps.setString(1, rulesetNameFull);
			ps.setString(2, propName);
			ps.setString(3, rulesetNameFull);

			result = ps.executeUpdate();
			ps.close();
			// Nulling the reference after closing keeps the finally block from closing the
			// statement a second time.
			ps = null;		  
		}
		catch(SQLException ex)
		{
			throw ex;            
		}

		finally
		{
			if(ps != null)
			{
			  ps.close();
			  ps = null;
			}
        }
		return result;
    }
	
	/**
	 * parseAndPopulateData method. This sets the data in the vector returned from the database with the ObjectsData object
	 *
	 * @param  rset                   Resultset object obtained from database
	 * @param  data 		          Vector to hold ObjectsData objects
	 
	 * @exception 					  SQLException
	 */
	public void parseAndPopulateData( ResultSet rset, Vector data ) throws SQLException
	{
		// Reads columns by position in this order: schema, object name, rule set type, rule type,
		// rule owner, rule name, streams rule type, same-rule condition, which is the order every
		// query in populateSearchData selects. Rows are appended to the caller's Vector, which is
		// never cleared here.
		try{
			while( rset.next() )
			{                
				// holds one row of rule information
				ObjectsData curr = new ObjectsData();

				String schemaName = rset.getString(1);
				String objName = rset.getString(2);
				// A null or empty object name, as for a schema-level rule, leaves just the schema,
				// e.g. "HR"; otherwise the two are joined, e.g. "HR.EMPLOYEES".
				if( ( objName!=null) && (!objName.equals("")))
				{              
					StringBuffer appendVal = new StringBuffer().append(schemaName);
					appendVal.append( "." );
					appendVal.append( objName );
					curr.setObjName(appendVal.toString() );
				}

				else
				{                
					curr.setObjName(schemaName);
				}

				curr.setRulesetType(rset.getString(3));
				// Column 4 is the view's RULE_TYPE and is stored as the change type, while column
				// 7, STREAMS_RULE_TYPE, is the one stored as the rule type.
				curr.setChangeType(rset.getString(4));
				String ruleOwner = rset.getString(5);
				// this string contains the rule owner prepended to the rule name. 
				String fullRuleName = new StringBuffer().append(ruleOwner).append(".").append(rset.getString(6)).toString();
				// StringBuffer.append writes the text "null" for a null reference, so a null owner
				// would yield a name such as "null.RULE1".
				curr.setRuleName(fullRuleName);
				curr.setRuleType(rset.getString(7));
				curr.setSameRuleCondition(rset.getString(8));
				// add the object data to the vector
				data.add(curr);
			}
		}
		catch(SQLException ex)
		{
			throw( ex);
		}        
	}

	/**
	 * populateSearchData method. This sets the data in the data source object after making database call using the search condition
	 *
	 * @param  type                   String representing the field to be searched
	 * @param  searchStr 		      String specifying search condition
	 * @param  conn 		          Connection object associated with the database
	 * @param  bean 		          PropagateDetailsBean object
	 
	 * @exception 					  AdminObjectException
	 */
	
	public void populateSearchData( String type,String searchStr, EMConnection conn, PropagateDetailsBean bean ) throws AdminObjectException
	{
		// The type string picks one of four queries, each limited to propagation rules of the
		// bean's propagation; a type matching none of them leaves data empty, and that empty
		// Vector is still handed to the data source.
		PreparedStatement ps = null;
		ResultSet rset = null;
		try{
			if( s_log.isDebugEnabled())
			{
				s_log.debug("^^^ Search Type : "+type);
				s_log.debug("^^^ Search String : "+searchStr);
			}
			Vector data = new Vector();
			
			Locale locale = bean.getLocale();
			//get the resourcebundle with respect to the locale.
			ResourceBundle bundle = ResourceBundle.getBundle( StreamsMsg.class.getName(), locale );
			
			// Type strings must match exactly, case included. The search string is upper-cased to
			// match the view's stored values, so "table" finds "TABLE"; a null search string makes
			// toUpperCase throw a NullPointerException, which the SQLException handler does not
			// catch.
			if (type.equals("Rule Type" ))
			{
				ps = conn.prepareStatement(
						" SELECT SCHEMA_NAME, OBJECT_NAME," +
						" RULE_SET_TYPE, RULE_TYPE," +
						" RULE_OWNER, RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"+
						" FROM ALL_STREAMS_RULES" +
						" WHERE  STREAMS_RULE_TYPE = ?" +
						" AND STREAMS_TYPE = 'PROPAGATION'"+
						" AND STREAMS_NAME = ? " );               
				ps.setString(1, searchStr.toUpperCase());
				ps.setString(2, bean.getName());
				rset = ps.executeQuery();
				parseAndPopulateData( rset, data );
				rset.close();
				ps.close();
			}

			// Filters on the RULE_TYPE column, which parseAndPopulateData stores as the change
			// type, with the same upper-casing and null behaviour as the rule type search.
			if( type.equals("Change Type"))
			{
				ps = conn.prepareStatement(
						" SELECT SCHEMA_NAME, OBJECT_NAME, " +
						"RULE_SET_TYPE, RULE_TYPE, RULE_OWNER," +
						"RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"+
						" FROM ALL_STREAMS_RULES" +
						" WHERE  RULE_TYPE = ?" +
						" AND STREAMS_TYPE = 'PROPAGATION'"+
						" AND STREAMS_NAME = ? " );
				ps.setString(1,searchStr.toUpperCase());
				ps.setString(2, bean.getName());
				rset = ps.executeQuery();
				parseAndPopulateData(rset,data);
				rset.close();
				ps.close();
			}

			if( type.equals("Positive Rule Set"))
			{
				// A non-empty search string is matched with LIKE and no wildcards are added, so
				// "rule1" matches only RULE1 unless the user types % or _; a null or empty string
				// lists every positive rule of the propagation.
				if (searchStr != null && !searchStr.equals(""))
				{
					ps = conn.prepareStatement(
							" SELECT SCHEMA_NAME, OBJECT_NAME," +
							" RULE_SET_TYPE, RULE_TYPE, RULE_OWNER," +
							" RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"+
							" FROM ALL_STREAMS_RULES" +
							" WHERE  RULE_SET_TYPE = 'POSITIVE'" +
							" AND STREAMS_TYPE = 'PROPAGATION'"+
							" AND STREAMS_NAME = ?"+
							" AND RULE_NAME LIKE ?" );
					// Unlike the rule type and change type branches, the propagation name is bound
					// first here because its placeholder comes first in this statement.
					ps.setString(1, bean.getName() );
					ps.setString(2,searchStr.toUpperCase());
				}
				else 
				{
					ps = conn.prepareStatement(
							" SELECT SCHEMA_NAME, OBJECT_NAME," +
							" RULE_SET_TYPE, RULE_TYPE, RULE_OWNER," +
							" RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"+
							" FROM ALL_STREAMS_RULES" +
							" WHERE  RULE_SET_TYPE = 'POSITIVE'" +
							" AND STREAMS_TYPE = 'PROPAGATION'"+
							" AND STREAMS_NAME = ?" );
					ps.setString(1, bean.getName());
				}

				rset = ps.executeQuery();
				parseAndPopulateData(rset,data);
				rset.close();
				ps.close();
			}

			if( type.equals("Negative Rule Set"))
			{
				// Same two forms as the positive branch, but restricted to rules in the negative
				// rule set.
				if (searchStr != null && !searchStr.equals(""))
				{
					ps = conn.prepareStatement(
							" SELECT SCHEMA_NAME, OBJECT_NAME," +
							" RULE_SET_TYPE, RULE_TYPE, RULE_OWNER," +
							" RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"+
							" FROM ALL_STREAMS_RULES" +
							" WHERE  RULE_SET_TYPE = 'NEGATIVE'" +
							" AND STREAMS_TYPE = 'PROPAGATION'"+
							" AND STREAMS_NAME = ?"+
							" AND RULE_NAME LIKE ?" );
					ps.setString(1, bean.getName());
					ps.setString(2,searchStr.toUpperCase());
				}
				else 
				{
					ps = conn.prepareStatement(
							" SELECT SCHEMA_NAME, OBJECT_NAME," +
							" RULE_SET_TYPE, RULE_TYPE, RULE_OWNER," +
							" RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"+
							" FROM ALL_STREAMS_RULES" +
							" WHERE  RULE_SET_TYPE = 'NEGATIVE'" +
							" AND STREAMS_TYPE = 'PROPAGATION'"+
							" AND STREAMS_NAME = ?" );
					ps.setString(1, bean.getName());
				}
				rset = ps.executeQuery();
				parseAndPopulateData(rset,data);
				rset.close();
				ps.close();
			}

			// The cast expects the bean's two-dimensional data source to be an ObjectsDataSource;
			// any other type throws ClassCastException, which is not converted.
			ObjectsDataSource twodataSource = (ObjectsDataSource)bean.getDataSource().getTwoDDataSource();
			twodataSource.populateData( data );
		}

		catch(SQLException sqlex )
		{
			// Only the message of the SQLException survives in the AdminObjectException; its cause
			// and error code are dropped.
			throw new AdminObjectException(sqlex.getMessage());
		}
		finally
		{            
			// Closes whatever statement and result set were opened last; closing ones already
			// closed in the try block is a no-op under JDBC, and close failures are ignored.
			try
			{
				if( rset!=null)
				{
					rset.close();
				}
				if( ps!=null )
				{
					ps.close();
				}
			}
			catch( SQLException ex )
			{
				//consume
			}
		}
	}

	
	
	/**
	 * populatePropagateDetails method. This sets the details in the PropagateDetailsBean
	 *
	 * @param  conn                   Connection object associated with the database
	 * @param  bean 		          PropagateDetailsBean object
	 
	 * @exception 					  AdminObjectException
	 */
	public void populatePropagateDetails(EMConnection conn, PropagateDetailsBean bean )
	throws AdminObjectException
	{
		// Runs two queries in turn on the same variables: the propagation definition first, then
		// its queue schedule.
		PreparedStatement ps = null;
		ResultSet rset = null;
		String propName ="",start_time;

		try
		{
			if( s_log.isDebugEnabled())
			  s_log.debug("Query :  SELECT PROPAGATION_NAME, SOURCE_QUEUE_NAME, SOURCE_QUEUE_OWNER,"+
							" DESTINATION_QUEUE_NAME, DESTINATION_QUEUE_OWNER, DESTINATION_DBLINK,"+
							" RULE_SET_NAME, RULE_SET_OWNER, NEGATIVE_RULE_SET_NAME, NEGATIVE_RULE_SET_OWNER"+
							" FROM DBA_PROPAGATION" +
							" WHERE PROPAGATION_NAME = ? " );
			ps = conn.prepareStatement(
					" SELECT PROPAGATION_NAME, SOURCE_QUEUE_NAME, SOURCE_QUEUE_OWNER,"+
					" DESTINATION_QUEUE_NAME, DESTINATION_QUEUE_OWNER, DESTINATION_DBLINK,"+
					" RULE_SET_NAME, RULE_SET_OWNER, NEGATIVE_RULE_SET_NAME, NEGATIVE_RULE_SET_OWNER"+
					" FROM DBA_PROPAGATION" +
					" WHERE PROPAGATION_NAME = ? " );
			ps.setString(1, bean.getName());
			rset = ps.executeQuery();
			// If the name matches several rows the last one read wins; no matching row leaves the
			// bean's fields unchanged.
			while (rset.next())
			{
				propName = rset.getString(1);
				bean.setName(propName);
				bean.setSrcQueue(rset.getString(2));
				bean.setSrcQueueSchema(rset.getString(3));
	            bean.setDestQueue(rset.getString(4));
				bean.setDestQueueSchema(rset.getString(5));
	            bean.setDBLink(rset.getString(6));
	            String ruleset =rset.getString(7);

				// Null rule set names and owners are shown as the placeholder "n/a", so a
				// propagation without a negative rule set displays "n/a" for both negative fields.
				if (ruleset == null)
	                bean.setPositiveRuleSet("n/a");
	            else
	                bean.setPositiveRuleSet(ruleset);

	            String rulesetOwner = rset.getString(8);

				if (rulesetOwner == null)
	                bean.setPositiveRuleSetOwner("n/a");
				else
	                bean.setPositiveRuleSetOwner(rulesetOwner);

	            String  negruleset =rset.getString(9);

				if (negruleset == null)
	                bean.setNegativeRuleSet("n/a");
	            else
	                bean.setNegativeRuleSet(negruleset);

				String negrulesetOwner =rset.getString(10);

	            if (negrulesetOwner == null)
	                bean.setNegativeRuleSetOwner("n/a");
	            else
	                bean.setNegativeRuleSetOwner(negrulesetOwner);
			}
			// Closed here, before ps and rset are reused for the schedule query, so the finally
			// block only has to handle the second pair.
			rset.close();
            ps.close();    


			// get the schedule Details for the propagation.

			
			
            ps   = conn.prepareStatement(" select to_char(start_date,'Mon DD, YYYY HH12:MI:SS AM'), to_char(last_error_date,'Mon DD, YYYY HH12:MI:SS AM'), last_error_msg, failures from dba_queue_schedules,dba_propagation where dba_queue_schedules.SCHEMA = dba_propagation.SOURCE_QUEUE_OWNER AND dba_queue_schedules.QNAME = dba_propagation.SOURCE_QUEUE_NAME AND dba_propagation.PROPAGATION_NAME = ? " );

            // Uses the name that the first query may just have stored. Schedules are joined only
            // on source queue owner and name, and dates are formatted in SQL with a fixed mask
            // rather than by the bean's locale as the statistics page does.
            ps.setString(1,bean.getName());
            rset = ps.executeQuery();

            // Because the join does not filter on destination, a source queue with schedules to
            // several destinations returns several rows and the last one read sets the fields. The
            // start date is stored without a null check, unlike the error date and message.
            while (rset.next()) {
                start_time = rset.getString(1);
                
                bean.setStartDate(start_time);
                String lerr_date = rset.getString(2);
                if (lerr_date == null)
                    bean.setLastErrorTime("n/a");
                else
                    bean.setLastErrorTime(lerr_date);
                String err_msg = rset.getString(3);
                if (err_msg == null)
                    bean.setLastErrorMsg("n/a");
                else
                    bean.setLastErrorMsg(err_msg);

                bean.setNumberOfErrors(rset.getString(4));
            }

            rset.close();
            ps.close();

		}

		catch( SQLException sqlex)
		{
			throw new AdminObjectException(sqlex.getMessage());
		}

		finally
		{
		try
		{
			if( rset!=null)
			{
				rset.close();
			}
			if( ps!=null)
			{
				ps.close();
			}
		}
		catch( SQLException ex )
		{
			//consume
		}
		}
    }

	/**
	 * populatePropagateStats method. This sets the details in the PropagateStatsBean
	 *
	 * @param  conn                   Connection object associated with the database
	 * @param  bean 		          PropagateStatsBean object
	 
	 * @exception 					  AdminObjectException
	 */
	public void populatePropagateStats(EMConnection conn, PropagateStatsBean bean, String mode )
	throws AdminObjectException
	{
		// All three queries return the same 20 columns in the same order, so the row loop below
		// reads every mode by position.
		PreparedStatement ps = null;
		ResultSet rset = null;
        String query;

		try {

			// A null mode combines buffered and persistent sources; "buffered" selects only the
			// buffered schedule and returns literal 'n/a' for the two wait columns; any other
			// value, including "BUFFERED" since equals is case-sensitive, takes the persistent
			// query with 'n/a' for message and spill counts.
			if (mode == null)  /* Mixed */
            {
                query = new String(" select schema, qname, total_number, total_bytes, total_time, " +
                        "max_number, max_bytes, round(avg_number), round(avg_size), round(avg_time), " +
                        "failures, cast(last_error_date as TIMESTAMP), cast(start_date as TIMESTAMP), process_name, session_id, instance, num_msgs, spill_msgs ,total_wait, average_wait" +
                        " from dba_queue_schedules s, dba_queues q, gv$aq g, v$buffered_queues b where s.schema=" +
                        "(select source_queue_owner from dba_propagation " +
                        "where propagation_name = ?)" +
						" and s.qname=" +
						"(select source_queue_name from dba_propagation " +
                        "where propagation_name= ?) " +
                        " and s.qname = q.NAME and s.SCHEMA = q.OWNER and s.qname = b.QUEUE_NAME and s.schema = b.QUEUE_SCHEMA and q.QID = g.QID");
            }

            else if (mode.equals("buffered"))
            {
                query = new String(" select schema, qname, total_number, total_bytes, total_time, " +
                        "max_number, max_bytes, round(avg_number), round(avg_size), round(avg_time), " +
                        "failures, cast(last_error_date as TIMESTAMP), cast(start_date as TIMESTAMP), process_name, session_id, instance, num_msgs, spill_msgs ,'n/a','n/a'" +
                        " from dba_queue_schedules s, v$buffered_queues b where s.schema=" +
                        "(select source_queue_owner from dba_propagation " +
                        "where propagation_name = ?)" +
						" and s.qname=" +
						"(select source_queue_name from dba_propagation " + 
                        "where propagation_name= ?)" +
                        " and message_delivery_mode='BUFFERED' and s.qname = b.QUEUE_NAME" +
                        " and s.SCHEMA = b.QUEUE_SCHEMA" );
            }

            else
            {
                query = new String(" select schema, qname, total_number, total_bytes, total_time, " +
                        "max_number, max_bytes, round(avg_number), round(avg_size), round(avg_time), " +
                        "failures, cast(last_error_date as TIMESTAMP), cast(start_date as TIMESTAMP), process_name, session_id, instance, 'n/a', 'n/a' ,total_wait, average_wait" +
                        " from dba_queue_schedules s, dba_queues q, gv$aq g where s.schema=" +
                        "(select source_queue_owner from dba_propagation " +
                        "where propagation_name = ?)" +
						" and s.qname=" +
						"(select source_queue_name from dba_propagation " + 
                        "where propagation_name= ?)" +
                        " and message_delivery_mode='PERSISTENT' and s.qname = q.NAME" +
                        " and s.SCHEMA = q.OWNER and q.QID = g.QID" );

            }
            ps  = conn.prepareStatement( query );

            // Both placeholders take the propagation name, one for each subquery that resolves the
            // source queue owner and name.
            ps.setString(1, bean.getName() );
            ps.setString(2, bean.getName() );
			
            rset = ps.executeQuery();

            // If the query returns several rows, each one overwrites the bean's fields and the
            // last row wins; no row leaves the bean untouched.
            while (rset.next()) {
                String srcSchemaName = rset.getString(1);
                String propName = rset.getString(2);
                bean.setMessagesPropagated(rset.getString(3));
                bean.setBytesPropagated(rset.getString(4));
                bean.setTotalPropagationTime(rset.getString(5));
                bean.setMaxMesg(rset.getString(6));
                bean.setMaxBytes(rset.getString(7));
                bean.setAvgMesg(rset.getString(8));
                bean.setAvgBytes(rset.getString(9));
                bean.setAvgPropagationTime(rset.getString(10));
                bean.setNumOfFailures(rset.getString(11));

                // The SQL casts both dates to TIMESTAMP so getTimestamp keeps the time of day;
                // they are then formatted through NLSUtil with the bean's locale. Only the last
                // error date is checked for null before formatting, the start time is passed as
                // read.
                Timestamp lasterrdate = rset.getTimestamp(12);
                if (lasterrdate == null)
                    bean.setLastErrorDate("n/a");
                else
					bean.setLastErrorDate(NLSUtil.getFormattedDate(bean.getLocale(),lasterrdate, 1));
								
				//get the status of the propagator
				bean.setStartTime(NLSUtil.getFormattedDate(bean.getLocale(),rset.getTimestamp(13), 1));
                bean.setProcessName(rset.getString(14));
               
			   bean.setSessionID(rset.getString(15));
               bean.setClusterDBInstance(rset.getString(16));
                String mesgCount = rset.getString(17);

                bean.setMesgCount(mesgCount);
                String spillMsg = rset.getString(18);
                bean.setSpilledMsg(spillMsg);
                bean.setTotalWaitTime(rset.getString(19));
                bean.setAvgWaitTime(rset.getString(20));
            }
			rset.close();
            ps.close();
		}
		
		catch( SQLException sqlex )
		{
			// Prints the stack trace to standard error before converting the exception, so the
			// cause is still visible after only its message is rethrown.
			sqlex.printStackTrace();
			throw new AdminObjectException(sqlex.getMessage());

		}

		finally
		{            
			try
			{
				if( rset!=null)
				{
					rset.close();
				}
				if( ps!=null )
				{
					ps.close();
				}
			}
			catch( SQLException ex )
			{
				//consume
			}
		}

    }

	 /**
	  * populate the vector from the passed resultset .
	  *@param rset the resultset to be parsed
	  *@return Vector of data populated
	  */
	public Vector toVector( ResultSet rset ) throws SQLException
	{
		// Reads the column count once from the metadata and turns every cell into a String,
		// whatever its SQL type.
		int ncolumns = rset.getMetaData().getColumnCount();
		Vector v = new Vector();
		while( rset.next() )
		{
			Vector row = new Vector();
			for ( int i=1;i<=ncolumns;++i )
			{
				String value = rset.getString(i);
				// Null or empty cells become "n/a", so a row (PROP1, null, "") is stored as
				// ["PROP1", "n/a", "n/a"]; each row is its own Vector in select order.
				if( value==null || value.equals("") ||  value.equals(null) )
					value ="n/a";
				row.addElement(value);
			}
			v.addElement(row);
		}
		return v;
	}

	/**
	 * getStrmPropagateData method. Returns one row of data for each streams propagation.
	 *
	 * @param  conn                   Connection object associated with the database
	 
	 * @exception 					  SQLException
	 */
	public synchronized Vector getStrmPropagateData( EMConnection conn )
      throws SQLException
   {
      PreparedStatement ps = null;
      ResultSet rset = null;
      Vector propData = null;

      try
      {
         // Synchronized on the shared instance, so it and getErrorDetails never run at the same
         // time. The join also matches the schedule destination to the database link, and DISTINCT
         // removes duplicate rows. DECODE turns Y into Disabled and N into Enabled; any other
         // value comes back null and toVector shows it as "n/a".
         ps = conn.prepareStatement(
               " SELECT DISTINCT PROPAGATION_NAME,RULE_SET_NAME,"
                             +"NEGATIVE_RULE_SET_NAME,SOURCE_QUEUE_NAME,"
							 +"DESTINATION_DBLINK, DECODE(SCHEDULE_DISABLED,'Y', 'Disabled',"
							 +"'N', 'Enabled'), FAILURES, LAST_ERROR_MSG "
							 +"FROM DBA_QUEUE_SCHEDULES,DBA_PROPAGATION "
							 +"WHERE DBA_QUEUE_SCHEDULES.SCHEMA = "
                             +"DBA_PROPAGATION.SOURCE_QUEUE_OWNER "
							 +"AND DBA_QUEUE_SCHEDULES.QNAME = "
                             +"DBA_PROPAGATION.SOURCE_QUEUE_NAME "
							 +"AND DBA_QUEUE_SCHEDULES.DESTINATION = "
                             +"DBA_PROPAGATION.DESTINATION_DBLINK");
            rset = ps.executeQuery();

         // toVector applies the "n/a" replacement to every column, including the decoded status
         // and the failure count.
         propData = toVector( rset );
         rset.close();
            ps.close();
            ps = null;

      }catch(SQLException sqlex){
		  if( s_log.isDebugEnabled())
		  {
			  s_log.debug("Exception gettting streams propagation data");  
		  }
           throw sqlex;
      }
      finally
      {
            try
            {
                if(rset != null) rset.close();
                if(ps != null) ps.close();
            } catch(SQLException ex) {
              //consume
            }
      }

      return propData;
   }
	
	
	/**
	  Gets only the last error data for the propagation.
	  @return Vector
	*/
	public synchronized Vector getErrorDetails( EMConnection conn, String propName,Locale locale )
      throws SQLException
   {
      PreparedStatement ps = null;
      ResultSet rset = null;
      // Returns a flat Vector that alternates formatted error date and message, two entries per
      // schedule row, e.g. [date1, msg1, date2, msg2]; with no schedule it is empty.
      Vector result = new Vector();

      try
      {
         ps = conn.prepareStatement(
               " SELECT CAST(LAST_ERROR_DATE AS TIMESTAMP), LAST_ERROR_MSG "
							+"FROM DBA_QUEUE_SCHEDULES,DBA_PROPAGATION "
							+"WHERE DBA_QUEUE_SCHEDULES.SCHEMA = "
                            +"DBA_PROPAGATION.SOURCE_QUEUE_OWNER "
							+"AND DBA_QUEUE_SCHEDULES.QNAME = "
                            +"DBA_PROPAGATION.SOURCE_QUEUE_NAME "
							+"AND DBA_PROPAGATION.PROPAGATION_NAME = ?" );

		 ps.setString(1, propName);
         rset = ps.executeQuery();
			
		// Unlike toVector, a null error message is added as null rather than "n/a".
		while (rset.next()) 
		{
			//timestamp
            result.addElement(NLSUtil.getFormattedDate(locale, rset.getTimestamp(1), 1));

			//error msg
            result.addElement(rset.getString(2));
        }

        rset.close();
        ps.close();

      } 
	  catch(SQLException sqlex){
			if (s_log.isDebugEnabled())
			{
				s_log.debug("Exception gettting streams propagation errors");
			}
           throw sqlex;
      }
      finally
      {
            try
            {
                if (rset != null) rset.close();
                if (ps != null) ps.close();
            } catch(SQLException ex) {
              //consume
            }
      }
      return result;
    }

	/**
	  Populate the streams propagation Schedule Details bean.
	  @param   conn              Connection object associated with the database
      @param 	bean 	     PropagateScheduleDetail bean object
	*/
	public void populateScheduleBean( EMConnection conn, PropagateScheduleBean bean )
      throws SQLException
    {
      PreparedStatement ps = null;
      ResultSet rset = null;

      try
      {
         // Finds the schedule through the propagation's source queue owner and name; DESTINATION
         // is read back so later enable, disable and alter calls can name the same schedule.
         ps = conn.prepareStatement(
               " SELECT SCHEDULE_DISABLED, START_DATE, START_TIME, NEXT_TIME, "
                    +"PROPAGATION_WINDOW, LATENCY, SCHEMA, QNAME, DESTINATION "
					+"FROM DBA_QUEUE_SCHEDULES ,DBA_PROPAGATION "
					+"WHERE DBA_QUEUE_SCHEDULES.SCHEMA = "
					+"DBA_PROPAGATION.SOURCE_QUEUE_OWNER "
					+"AND DBA_QUEUE_SCHEDULES.QNAME = "
                    +"DBA_PROPAGATION.SOURCE_QUEUE_NAME "
					+"AND DBA_PROPAGATION.PROPAGATION_NAME = ?");

                ps.setString(1, bean.getPropagationName());
            rset = ps.executeQuery();
			
            // Only the first row is read, so a source queue with several schedules yields
            // whichever row the database returns first; with no row the bean keeps its previous
            // values.
            if (rset.next())
            {
                // SCHEDULE_DISABLED becomes the bean's current status, which
                // enablePropagateSchedule and disablePropagateSchedule test as "Y" or "N".
                String schedule_disabled = rset.getString(1);
                java.sql.Date startDate = rset.getDate(2);
                String startTime = rset.getString(3);
                String nextTime = rset.getString(4);
                String duration = rset.getString(5);
                String latency = rset.getString(6);
                String schema = rset.getString(7);
                String qname = rset.getString(8);
                String destination = rset.getString(9);

                // Null text columns are stored as empty strings so the page never receives null
                // for them; the start date is the one field that can reach the bean as null.
                if (schedule_disabled == null)
                    schedule_disabled = "";
            
                if (startDate == null)
                    startDate = null;
            
                if (startTime == null)
                    startTime = "";
            
                if (nextTime == null)
                    nextTime = "";
            
                if (duration == null)
                    duration = "";
            
                if (latency == null)
                    latency = "";

                if (schema == null)
                    schema = "";
                if (qname == null)
                    qname = "";

                if (destination == null)
                    destination = "";

                bean.setCurrentStatus(schedule_disabled);
                bean.setStartDate(startDate);
                bean.setStartTime(startTime);
                bean.setNextTime(nextTime);
                bean.setDuration(duration);
                bean.setLatency(latency);
                bean.setSchema(schema);
                bean.setQName(qname);
                bean.setDestinationDb(destination);
            }

            rset.close();
            ps.close();

      } catch(SQLException sqlex){
          if (s_log.isDebugEnabled())
		  {
              s_log.debug("Exception gettting streams propagation errors");
          }
           throw sqlex;
      } finally {
            // This finally block does not catch close failures, so an SQLException from close
            // propagates and can replace one thrown in the try block.
            if (rset != null) rset.close();
            if (ps != null) ps.close();
      }
    }

	/**
	  Depending on the 'disable' flag, disables the schedule or enables and alters it.
	  @param   conn        Connection object associated with the database
      @param 	bean 	     PropagateScheduleDetails bean object
	  @param   disable     "Y" to disable the schedule
	*/
	public void updatePropagateSchedule(EMConnection conn, PropagateScheduleBean bean, String disable, String startDate, String startTime, String duration, String nextTime, String latency) throws SQLException
	{
		// A null disable flag throws NullPointerException here. "Y" only disables; any other value
		// enables the schedule and then alters it, and the start date and start time arguments are
		// not passed to either call.
		if (disable.equals("Y")) 
		  disablePropagateSchedule(conn, bean);
		else
		{
		  enablePropagateSchedule(conn, bean);
		  // Alter runs after enable, so the new duration, next time and latency apply to a
		  // schedule that is now enabled. Only this call lower-cases the destination; enable and
		  // disable pass it as stored in the bean.
		  alterPropagateSchedule(conn,bean.getQName(),bean.getSchema(),bean.getDestinationDb().toLowerCase(),duration,nextTime,latency);
		}
    }

	/**
	  Disables the propagation schedule if it is currently enabled.
	  @param   conn        Connection object associated with the database
      @param 	bean 	     PropagateScheduleDetails bean object
	*/
	public void disablePropagateSchedule(EMConnection conn, PropagateScheduleBean bean) throws SQLException
    {
      PreparedStatement ps = null;

	  // Acts only when the status read from the view is "N", meaning the schedule is enabled; any
	  // other value returns without a call, and a null status throws NullPointerException. The
	  // bean's status is not updated afterwards.
	  if (!(bean.getCurrentStatus()).equals("N"))
		  return;
      try
      {
           ps = conn.prepareStatement(
						   " BEGIN\n"
						   +"  DBMS_AQADM.DISABLE_PROPAGATION_SCHEDULE("
						   +"  queue_name  => ?," 
						   +"  destination => ? );\n"
						   +" END;\n");

	   // The queue is named as schema.queue, e.g. STRMADMIN.SRC_Q, and the destination is the
	   // value populateScheduleBean read from the view.
	   ps.setString(1, (new StringBuffer()).append(bean.getSchema()).append('.').append(bean.getQName()).toString());
       ps.setString(2, bean.getDestinationDb());

       ps.executeUpdate();
       ps.close();

      } catch(SQLException sqlex){
            if (s_log.isDebugEnabled())
			{
                s_log.debug("Exception disabling propagation Schedule");
            }
           throw sqlex;
      } finally {
            try
            {
				if (ps != null) ps.close();
            } catch(SQLException ex) {
			  //consume
			  ;
            }
      }
    }

	/**
	  Enables the propagation schedule if it is currently disabled.
	  @param   conn        Connection object associated with the database
      @param 	bean 	     PropagateScheduleDetails bean object
	*/
	public void enablePropagateSchedule(EMConnection conn, PropagateScheduleBean bean) throws SQLException
    {
      PreparedStatement ps = null;

      // Mirror of disablePropagateSchedule: it acts only when the status is "Y", meaning the
      // schedule is disabled, and leaves the bean's status as it was.
      if (!(bean.getCurrentStatus()).equals("Y"))
          return;

	  try
      {
          ps = conn.prepareStatement(
						" BEGIN\n"
					   +"  DBMS_AQADM.ENABLE_PROPAGATION_SCHEDULE("
					   +"  queue_name  => ?," 
					   +"  destination => ? );\n"
					   +" END;\n");

		ps.setString(1, (new StringBuffer()).append(bean.getSchema()).append('.').append(bean.getQName()).toString());
        ps.setString(2, bean.getDestinationDb());

        ps.executeUpdate();
        ps.close();
        } catch(SQLException sqlex){
            if (s_log.isDebugEnabled())
            {
                s_log.debug("Exception disabling propagation Schedule");
            }
           throw sqlex;
        } finally {
            try
            {
               if (ps != null)  
				   ps.close();
            } catch(SQLException ex) {
			  //consume
			  ;
            }
      }

    }

	/**
	  Alters the propagation schedule of the given queue and destination.
	  @param   conn        Connection object associated with the database
	  @param   qname       source queue name
	  @param   schema      source queue owner
	  @param   destination destination of the schedule
	  @param   duration    duration; empty or null sets NULL
	  @param   next_time   next time; empty or null sets NULL
	  @param   latency     latency; empty or null sets NULL
	*/
	public void alterPropagateSchedule(EMConnection conn, String qname, String schema, String destination,
              String duration, String next_time, String latency)
      throws SQLException
    {
      // Each optional value is bound as text when non-empty and as a typed SQL NULL otherwise,
      // e.g. duration "" becomes NULL while latency "60" is sent as '60' for the database to
      // convert.
      PreparedStatement ps = null;

	  try
      {
          ps = conn.prepareStatement(
						" BEGIN\n"
					   +"  DBMS_AQADM.ALTER_PROPAGATION_SCHEDULE("
					   +"  queue_name  => ? ," 
					   +"  destination => ? ,"
					   +"  duration    => ? ," 
					   +"  next_time   => ? ," 
					   +"  latency     => ?);\n"
					   +" END;\n");

		  // Sequence of setString Calls
		  ps.setString(1, (new StringBuffer()).append(schema).append('.').append(qname).toString());
          // The destination must match the schedule's stored destination; updatePropagateSchedule
          // lower-cases it before passing it here.
          ps.setString(2, destination);

          // set the duration 
          if ( duration != null && !duration.equals(""))
              ps.setString(3, duration);
          else
              ps.setNull(3, Types.NUMERIC);
          
          // set the next time
          if ( next_time != null && !next_time.equals(""))
              ps.setString(4, next_time);
          else
              ps.setNull(4, Types.VARCHAR);

          // set latency
		  if ( latency != null && !latency.equals(""))
              ps.setString(5, latency);
          else
              ps.setNull(5, Types.NUMERIC);
          
          ps.executeUpdate();
          ps.close();
          
        } catch(SQLException sqlex){
            if (s_log.isDebugEnabled())
            {
                s_log.debug("Exception disabling propagation Schedule");
            }
           throw sqlex;
        } finally {
            try
            {
				if (ps != null)  ps.close();
            } catch(SQLException ex) {
			  //consume
			  ;
            }
      }

    }

	/**
	  This function will drop a propagation with the property drop_unused_rule_sets set to true. 
      @param   conn        Connection object associated with the database
      @param   p_name      propagation name
	*/
	public void  dropPropagation(EMConnection conn, String p_name) throws SQLException
	{
		PreparedStatement ps = null;
		try
		{
				// A single anonymous block drops the propagation together with any rule sets it no
				// longer needs.
				ps = conn.prepareStatement(
                      " BEGIN\n"
					 +"  DBMS_PROPAGATION_ADM.DROP_PROPAGATION("
					 +"   propagation_name      => ? ,"
					 +"   drop_unused_rule_sets => true);\n"
					 +" END;\n");

                // The name goes through StreamsRemoteHelper.prepForSQL with false before binding,
                // so it reaches the database in the form that helper returns.
                ps.setString(1, StreamsRemoteHelper.prepForSQL(p_name, false));
                ps.executeUpdate();
				ps.close();
			} catch(SQLException sqlex){
				if (s_log.isDebugEnabled())
				{
					s_log.debug("Exception dropping propagation ");
				}
			   throw sqlex;
			} finally {
				try
				{
				   if (ps != null) ps.close();
				} catch(SQLException ex) {
				  //consume
					;
				}
			}

    }
	
	/**
	  Gets the version of the database.
      @param   conn        Connection object associated with the database
      @param   targetName  target name against which the operations have to be done
      @param   targetType  target type of the target
      */
	public String getDBVersion(OracleConnection conn, String targetName, String targetType) throws SQLException {
    PreparedStatement ps = null;
    ResultSet rset = null;
	String verStr = null;

    try {
        // Reads from the management repository tables rather than the monitored database's
        // dictionary, so conn must reach the repository. The target is found by type and name, and
        // its GUID is compared in hex form via RAWTOHEX.
        ps = conn.prepareStatement(
							   "select property_name \"propname\", property_value \"propvalue\"" +
                               " from mgmt_target_properties where property_name IN ('DBVersion')" +
                               " and target_guid IN (select RAWTOHEX(target_guid)" +
                               " from mgmt_targets where target_type=? and target_name=?)");
        ps.setString(1, targetType);
        ps.setString(2, targetName);

        rset = ps.executeQuery();

		// The WHERE clause already limits rows to DBVersion, so each row passes the check and the
		// last one wins; with no row the method returns null.
		while( rset.next() )  
		{
			if (( rset.getString(1)).equals("DBVersion"))
				verStr = rset.getString(2);
		}

		rset.close();
        ps.close();
		} catch(SQLException sqlex) {
            if (s_log.isDebugEnabled()) {
                s_log.debug("Exception getting db version :" + sqlex.toString());
            }
			throw sqlex;
        } finally {
			try
			{
				// Closes the statement before its result set, and ignores close failures so an
				// exception from the try block is kept.
				if (ps != null) ps.close();
				if(rset != null) rset.close();
			}
			catch(SQLException ex)
			{
			  ; //consume
			}
        }

		return verStr;
    }

}	// end  of PropagateCommandHandler
