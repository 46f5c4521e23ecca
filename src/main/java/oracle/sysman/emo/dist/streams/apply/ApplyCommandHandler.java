package oracle.sysman.emo.dist.streams.apply;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.rsc.streams.ApplyMsg;
import oracle.sysman.db.rsc.streams.StreamsMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.dist.streams.StreamsRemoteHelper;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class ApplyCommandHandler
{
	private static final Category s_log         = Category.getInstance("eml.streams.apply");
	private static ApplyCommandHandler handler  = null;
       
	private ApplyCommandHandler()
	{
	}

	public synchronized static ApplyCommandHandler getInstance()
	{
		if ( handler == null )
		{
			handler = new ApplyCommandHandler();
		}

		return handler;
	}


	public String createNegRuleSet( String applyName,
					EMConnection conn
		) throws SQLException
	{
		PreparedStatement ps    	= null;
		int cnt                 	= -1;
		String negativeRulesetName 	= null;
		String applyNegativeRulesetName = null;

		negativeRulesetName = applyName + "_NEG";
		applyNegativeRulesetName = conn.getUsername() + "." + negativeRulesetName;

		try
		{
			
			ps =  conn.prepareStatement(
				  " BEGIN \n"                                  
				+ " DBMS_RULE_ADM.CREATE_RULE_SET(   " 
				+ " rule_set_name  => ? ); \n " 
				+ " DBMS_APPLY_ADM.ALTER_APPLY(   "
				+ " apply_name             => ? , "
				+ "   negative_rule_set_name => ? ); \n "
				+ " END; \n"
			);

			ps.setString(1, applyNegativeRulesetName );
			ps.setString(2, applyName );
			ps.setString(3, applyNegativeRulesetName );

			cnt = ps.executeUpdate();
			ps.close();
		}
		catch( SQLException sqlExe )
		{
			throw sqlExe;
		}
		finally
		{
			if ( ps != null ) ps.close();
		}

		if ( cnt == 0 )
		{
			return negativeRulesetName;
		}
		else
		{
			return "n/a";
		}
	}
					


	/*
	 * Populates the data of all apply processes without trimming it.
	 */
	public Vector populateApplyDatas( EMConnection conn )
		throws AdminObjectException
	{
		PreparedStatement ps 	= null;
		PreparedStatement ps1 	= null;
		ResultSet rs         	= null;
		ResultSet rs1	     	= null;
		Vector vdata         	= new Vector();
		ApplyData adata      	= null;

		try
		{
			ps = conn.prepareStatement(
				  " SELECT A.APPLY_NAME, NVL(SOURCE_DATABASE, 'n/a'), "
				+ "NVL(RULE_SET_NAME, 'n/a' ), "
				+ " NVL(NEGATIVE_RULE_SET_NAME, 'n/a' ), "
				+ "QUEUE_NAME, APPLY_CAPTURED, "
				+ " APPLY_TAG, STATUS,"
				+ "DDL_HANDLER,PRECOMMIT_HANDLER,MESSAGE_HANDLER "
				+ "FROM DBA_APPLY A,DBA_APPLY_PROGRESS B "
				+ " WHERE B.APPLY_NAME(+)=A.APPLY_NAME "
			);


         		ps1 = conn.prepareStatement(
				  " SELECT STATE FROM V$STREAMS_APPLY_READER "
				+ "WHERE APPLY_NAME = ?"
			);


			rs = ps.executeQuery();
			
			while ( rs.next() )
			{
				adata = new ApplyData();
				adata.setApplyName(rs.getString(1));
				adata.setSrcDb    (rs.getString(2));
				adata.setPveRuleset(rs.getString(3));
				adata.setNveRuleset(rs.getString(4));
				adata.setQueue(rs.getString(5));
				adata.setApplyCaptured(rs.getString(6));
				adata.setApplyTag(rs.getString(7));
				adata.setStatus(rs.getString(8));
				ps1.setString(1,adata.getApplyName());
				rs1 = ps1.executeQuery();
		 		if(rs1.next())
				{
					adata.setState(rs1.getString(1));
				}
				else
				{
					adata.setState("n/a");
				}
				rs1.close();
				adata.setDdlHandler(rs.getString(9));
				adata.setPrecommitHandler(rs.getString(10));
				adata.setMessageHandler(rs.getString(11));
				vdata.addElement(adata);
			}

			/*
			 * Sets the error handler and DML handler flags for each apply process:
			 * an apply with DML error handlers gets the error handler flag, an apply
			 * with DML handlers gets the DML handler flag.
			 */
		
			checkDMLErrorHandler(conn,vdata);
			rs.close();

			return vdata;
		}
		catch (SQLException sqlExe )
		{
			throw new AdminObjectException( sqlExe.toString() );
		}
		finally
		{
			try
			{
				if ( rs != null )
				{
					rs.close();
				}
				if ( rs1 != null )
				{
					rs1.close();
				}
				if ( ps != null )
				{
					ps.close();
				}
				if(ps1 != null)
				{
					ps1.close();
				}
			}
			catch (SQLException sqlExe)
			{
				throw new AdminObjectException( sqlExe.toString() );
			}
		}
	}

	//stop an apply process
	public void stopApply(EMConnection conn, String applyName )
		throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			ps =  conn.prepareStatement(
				          " BEGIN\n"
					+ "   DBMS_APPLY_ADM.STOP_APPLY( "
					+ " apply_name => ?); \n"
					+ " END;"
			);

			ps.setString(1, StreamsRemoteHelper.prepForSQL(applyName,false));
			ps.executeUpdate();
		}
		catch(SQLException sqlExe )
		{
			throw new AdminObjectException(sqlExe.toString());
		}
		finally
		{
			try
			{
				if ( ps != null ) 
				{
					ps.close();
				}
			}
			catch ( SQLException sqlExe )
			{
				throw new AdminObjectException(sqlExe.toString());
			}
		}
	}


	//start an apply process
	public void startApply(EMConnection conn, String applyName )
		throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			ps =  conn.prepareStatement(
				          " BEGIN\n"
					+ "   DBMS_APPLY_ADM.START_APPLY( "
					+ " apply_name => ?); \n"
					+ " END;"
			);

			ps.setString(1, StreamsRemoteHelper.prepForSQL(applyName,false));
			ps.executeUpdate();
		}
		catch(SQLException sqlExe )
		{
			throw new AdminObjectException(sqlExe.toString());
		}
		finally
		{
			try
			{
				if ( ps != null ) 
				{
					ps.close();
				}
			}
			catch ( SQLException sqlExe )
			{
				throw new AdminObjectException(sqlExe.toString());
			}
		}
	}




	public void dropApply(EMConnection conn, String applyName )
		throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			ps =  conn.prepareStatement(
				          " BEGIN\n"
					+ "   DBMS_APPLY_ADM.DROP_APPLY( "
					+ " apply_name => ?, "
					+ " drop_unused_rule_sets => true); \n"
					+ " END;"
			);

			ps.setString(1, StreamsRemoteHelper.prepForSQL(applyName,false));
			ps.executeUpdate();
			ps.close();
		}
		catch(SQLException sqlExe )
		{
			throw new AdminObjectException(sqlExe.toString());
		}
		finally
		{
			try
			{
				if ( ps != null )
					ps.close();
			}
			catch ( SQLException sqlExe )
			{
				throw new AdminObjectException(sqlExe.toString());
			}
		}
	}




	public synchronized String checkApplyStatus(EMConnection conn,String applyName )
		throws AdminObjectException
	{
		PreparedStatement ps	= null;
		ResultSet rs 	 	= null;
		String status 		= "N/A";

		try
		{
			ps =  conn.prepareStatement(
				"SELECT STATUS FROM DBA_APPLY WHERE APPLY_NAME = ?"
			);
			ps.setString(1,applyName);
			rs = ps.executeQuery();

			if ( rs.next() )
			{
				status = rs.getString(1);
			}

			rs.close();
			ps.close();
		}
		catch( SQLException sqlExe )
		{
			throw new AdminObjectException(sqlExe.toString());
		}
		finally
		{
			try
			{
				if ( rs != null ) 
				{
					rs.close();
				}
				if ( ps != null )
				{
					ps.close();
				}
			}
			catch ( SQLException sqlExe )
			{
				throw new AdminObjectException(sqlExe.toString());
			}
		}

		return status;
	}


	public void populateApplyDetails(EMConnection conn, 
					 ApplyDetailsBean bean
				   	)
		throws AdminObjectException
	{
		PreparedStatement ps 	= null;
		ResultSet rs         	= null;
		Locale currLocale    	= null;
		ResourceBundle msgBundle = null;
		String noFlag        	= null;  
		String yesFlag       	= null;


		String preCommitHandler = null;
		String ddlHandler = null;
		String messageHandler = null;

		try
		{
			ps = conn.prepareStatement(
				  " SELECT QUEUE_NAME, QUEUE_OWNER, STATUS, "
				+ "NVL(RULE_SET_NAME,'n/a'), NVL(RULE_SET_OWNER,'n/a'), "
				+ "NVL(NEGATIVE_RULE_SET_NAME,'n/a'), "
				+ "NVL(NEGATIVE_RULE_SET_OWNER,'n/a'), "
				+ "PRECOMMIT_HANDLER, DDL_HANDLER, MESSAGE_HANDLER, "
				+ "ERROR_NUMBER, APPLY_CAPTURED, APPLY_TAG, "
				+ "MAX_APPLIED_MESSAGE_NUMBER"
                                + " FROM DBA_APPLY WHERE APPLY_NAME = ? "
			);


			ps.setString(1, bean.getApplyName());
			rs = ps.executeQuery();
			
                	currLocale = bean.getLocale();


			   msgBundle = ResourceBundle.getBundle(ApplyMsg.class.getName(),currLocale);

			noFlag  = msgBundle.getString("NO");
			yesFlag = msgBundle.getString("YES");

			if ( rs.next() )
			{
				bean.setQueueName(rs.getString(1));
				bean.setQueueSchema(rs.getString(2));
				bean.setStatus(rs.getString(3));

				bean.setPveRulesetName(rs.getString(4));
				bean.setPveRulesetOwner(rs.getString(5));
			
				bean.setNveRulesetName(rs.getString(6));
				bean.setNveRulesetOwner(rs.getString(7));


				preCommitHandler = rs.getString(8);
				if(preCommitHandler != null && !preCommitHandler.equals(""))
				{
					bean.setPreCommitHandler(yesFlag);
				}
				else
				{
					bean.setPreCommitHandler(noFlag);
				}
				ddlHandler = rs.getString(9);
				if(ddlHandler != null && !ddlHandler.equals(""))
				{
					bean.setDdlHandler(yesFlag);
				}
				else
				{
					bean.setDdlHandler(noFlag);
				}

				messageHandler = rs.getString(10);
				if(messageHandler != null && !messageHandler.equals(""))
				{
					bean.setMessageHandler(yesFlag);
				}
				else
				{
					bean.setMessageHandler(noFlag);
				}
				bean.setErrorNumber(rs.getString(11));
				bean.setApplyCaptured(rs.getString(12));
				bean.setApplyTag(rs.getString(13));
				bean.setMaxApplMsgNo(rs.getString(14));
			}

			rs.close();
		}
		catch( SQLException sqlExe )
		{
			throw new AdminObjectException(sqlExe.toString());
		}
		finally
		{
			try
			{
				if ( rs != null ) 
				{
		        		rs.close();
				}

				if ( ps != null )
				{
				      ps.close();
				}
			}
			catch ( SQLException sqlExe )
			{
				throw new AdminObjectException(sqlExe.toString());
			}
		}
	}


	public void parseAndPopulateData( ResultSet rs,
					  Vector vResult
                			)
		throws SQLException
	{		
		ObjectsData odata 	= null;
		String ownerName 	= null;
		String table_name 	= null;
		String objective_name 	= null;
		String ruleset_owner    = null;
		String rule_name        = null;

		while ( rs.next() )
		{
			odata = new ObjectsData();
			ownerName = rs.getString(1);
			table_name = rs.getString(2);

			if ( table_name != null && !table_name.equals("") )
			{
				objective_name = ownerName + "." + table_name;
			}
			else
			{
				objective_name = ownerName;
			}

			odata.setObjName(objective_name);
			odata.setRulesetType(rs.getString(3)); // for rule set type column
			odata.setChangeType(rs.getString(4)); // for rule type column

			ruleset_owner = rs.getString(5);
			rule_name = rs.getString(6);		
			odata.setRuleName(ruleset_owner+"."+rule_name);
			odata.setRuleType(rs.getString(7)); //Streams rule type column
			odata.setSameRuleCondition( rs.getString(8)); //same rule condition column
			vResult .add(odata);
		}
	}

	

	public void populateSearchData( String key, 
					String value, 
					EMConnection conn, 
					ApplyDetailsBean bean
				      ) 
		throws SQLException
	{
		PreparedStatement ps   	= null;
		ResultSet rs         	= null;
		Vector vResult      	= new Vector();
		Locale currLocale	= null;

		currLocale = bean.getLocale();
		ResourceBundle.getBundle(StreamsMsg.class.getName(),currLocale);

		try
		{
			if ( key.equals("Rule Type") )
			{
				ps = conn.prepareStatement(
					  " SELECT SCHEMA_NAME, OBJECT_NAME, "
					+ "RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, "
					+ "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"
					+ " FROM ALL_STREAMS_RULES"
					+ " WHERE  STREAMS_RULE_TYPE = ?"
					+ " AND STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ? "
				);

				ps.setString(1, value.toUpperCase());
				ps.setString(2, bean.getApplyName());
				rs = ps.executeQuery();

				parseAndPopulateData( rs, vResult);
				rs.close();
				ps.close();
			}

			if ( key.equals("Change Type") )
			{
				ps = conn.prepareStatement(
					  " SELECT SCHEMA_NAME, OBJECT_NAME, "
					+ "RULE_SET_TYPE, RULE_TYPE, RULE_OWNER,"
					+ "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"
					+ " FROM ALL_STREAMS_RULES"
					+ " WHERE  RULE_TYPE = ?"
					+ " AND STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ? "
				);

				ps.setString(1, value.toUpperCase() );
				ps.setString(2, bean.getApplyName() );
				rs = ps.executeQuery();

				parseAndPopulateData( rs, vResult);
				rs.close();
				ps.close();
			}


			if ( key.equals("Positive Rule Set") )
			{
				if (value == null || value.equals("") )
				{
					ps = conn.prepareStatement(
						  " SELECT SCHEMA_NAME, OBJECT_NAME, "
						+ "RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, "
						+ "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"
						+ " FROM ALL_STREAMS_RULES"
						+ " WHERE  RULE_SET_TYPE = 'POSITIVE'"
						+ " AND STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ?"
					);

					ps.setString(1, bean.getApplyName() );
				}
				else
				{
					ps = conn.prepareStatement(
						  " SELECT SCHEMA_NAME, OBJECT_NAME, "
						+ "RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, "
						+ "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"
						+ " FROM ALL_STREAMS_RULES"
						+ " WHERE  RULE_SET_TYPE = 'POSITIVE'"
						+ " AND STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ?"
						+ " AND RULE_NAME LIKE ?"
					);

					ps.setString(1, bean.getApplyName());
					ps.setString(2, value.toUpperCase() );
				}

				rs = ps.executeQuery();

				parseAndPopulateData( rs, vResult);
			rs.close();
				ps.close();
			}

			if ( key.equals("Negative Rule Set") )
			{
				if ( value == null || value.equals("") )
				{
					ps = conn.prepareStatement(
						  " SELECT SCHEMA_NAME, OBJECT_NAME, "
						+ "RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, "
						+ "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"
						+ " FROM ALL_STREAMS_RULES"
						+ " WHERE  RULE_SET_TYPE = 'NEGATIVE'"
						+ " AND STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ?"
					);

					ps.setString(1, bean.getApplyName() );
				}
				else
				{
					ps = conn.prepareStatement(
						  " SELECT SCHEMA_NAME, OBJECT_NAME, "
						+ "RULE_SET_TYPE, RULE_TYPE, RULE_OWNER, "
						+ "RULE_NAME, STREAMS_RULE_TYPE, SAME_RULE_CONDITION"
						+ " FROM ALL_STREAMS_RULES"
						+ " WHERE  RULE_SET_TYPE = 'NEGATIVE'"
						+ " AND STREAMS_TYPE = 'APPLY' AND STREAMS_NAME = ?"
						+ " AND RULE_NAME LIKE ?"
					);

					ps.setString(1, bean.getApplyName() );
					ps.setString(2, value.toUpperCase() );
				}

				rs = ps.executeQuery();
				parseAndPopulateData( rs, vResult);
				rs.close();
				ps.close();
			}

			((ObjectsDataSource)bean.getDataSource().
				getTwoDDataSource()).populateData( 
							vResult 
                        );
		}
		catch(SQLException sqlExe)
		{
			throw sqlExe;
		}
		finally
		{
			try
			{
				if ( rs != null ) 
				{
			        	rs.close();
				}
				if ( ps != null )
				{
				     	ps.close();
				}
			}
			catch ( SQLException sqlExe )
			{
			}
		}
	}



	public void populateStatsBean(EMConnection conn, 
				      ApplyStatsBean bean
				     ) 
		throws AdminObjectException
	{

		if (s_log.isDebugEnabled())
		{
		   s_log.debug("ApplyCommandHandler.populateStatsBean() -> ApplyName : " + bean.getApplyName()); 
		}

		PreparedStatement ps 	= null;
		PreparedStatement ps1 	= null;
		ResultSet rs         	= null;
		ResultSet rs1	     	= null;


			try
		{
			ps = conn.prepareStatement(
				  " SELECT WAITING, READY, EXPIRED, TOTAL_WAIT, "
				+ "ROUND(AVERAGE_WAIT,3) FROM GV$AQ, DBA_QUEUES, DBA_APPLY "
				+ " WHERE GV$AQ.QID = DBA_QUEUES.QID AND DBA_QUEUES.NAME = DBA_APPLY.QUEUE_NAME"
				+ " AND DBA_QUEUES.OWNER = DBA_APPLY.QUEUE_OWNER AND APPLY_NAME = ?"
			);


         		ps1 = conn.prepareStatement(
					  " SELECT NUM_MSGS, SPILL_MSGS FROM V$BUFFERED_QUEUES, "
					+ "DBA_APPLY WHERE  V$BUFFERED_QUEUES.QUEUE_NAME = DBA_APPLY.QUEUE_NAME"
					+ " AND V$BUFFERED_QUEUES.QUEUE_SCHEMA = DBA_APPLY.QUEUE_OWNER"
					+ " AND APPLY_NAME = ? "
			);

			ps.setString(1, bean.getApplyName());
			ps1.setString(1, bean.getApplyName());

			rs 	= ps.executeQuery();
			rs1	= ps1.executeQuery();
			
			if ( rs.next() )
			{
				bean.setNoMsgsWaiting(rs.getString(1));
				bean.setNoMsgsReady(rs.getString(2));
				bean.setNoMsgsExpired(rs.getString(3));
				bean.setTotalWaitTime(rs.getString(4));
				bean.setAvgWaitTime(rs.getString(5));
			}

			if ( rs1.next() )
			{
				bean.setNoMsgs(rs1.getString(1));
				bean.setNoSpilledMsgs(rs1.getString(2));
			}
		}
		catch ( SQLException sqlExe )
		{
			throw new AdminObjectException(sqlExe.toString());
		}
		finally
		{
			try
			{
				if (rs  != null) {rs.close();}
				if (ps  != null) {ps.close();}
				if (rs1 != null) {rs1.close();}
				if (ps1 != null) {ps1.close();}
			}
			catch ( SQLException sqlExe)
			{
			}
		}
	}



	public void populateCoordBean(EMConnection conn, 
				      CoordStatsBean bean
				     ) 
		throws AdminObjectException
	{
		PreparedStatement ps = null;
		ResultSet rs         = null;

			try
		{
			ps = conn.prepareStatement(
				  " SELECT STATE, TOTAL_APPLIED, TOTAL_WAIT_DEPS, "
				+ "TOTAL_WAIT_COMMITS, TOTAL_ADMIN, "
				+ "TOTAL_ASSIGNED, TOTAL_RECEIVED, "
				+ "TOTAL_ERRORS, cast(LWM_TIME as TIMESTAMP) , "
				+ "LWM_MESSAGE_NUMBER, "
				+ "cast(LWM_MESSAGE_CREATE_TIME  as TIMESTAMP),cast(HWM_TIME as TIMESTAMP), "
				+ "HWM_MESSAGE_NUMBER, "
				+ "cast(HWM_MESSAGE_CREATE_TIME as TIMESTAMP), "
				+ "cast(STARTUP_TIME as TIMESTAMP), "
				+ "ELAPSED_SCHEDULE_TIME"
				+ " FROM V$STREAMS_APPLY_COORDINATOR"
				+ " WHERE APPLY_NAME = ?"
			);

			 ps.setString(1, bean.getApplyName() );
			 rs = ps.executeQuery();
			
			if ( rs.next() )
			{
				bean.setState(rs.getString(1));
				bean.setTxnApplied(rs.getString(2));
				bean.setDepWaits(rs.getString(3));
				bean.setWaitsCommit(rs.getString(4));

				bean.setAdmReqIssued(rs.getString(5));
				bean.setTxnAssg(rs.getString(6));
				bean.setTxnRecd(rs.getString(7));
				bean.setTotErrorCnt(rs.getString(8));

				
                                bean.setLowwatermarkUpdateTime(NLSUtil.getFormattedDate(bean.getLocale(),
                                                rs.getTimestamp(9),DateFormat.LONG));

				bean.setLowwatermarkMsg(rs.getString(10));
				bean.setLowwatermarkCrtTime(   
                                                NLSUtil.getFormattedDate(bean.getLocale(),
                                                rs.getTimestamp(11),DateFormat.LONG));
                                bean.setHighwatermarkUpdateTime(NLSUtil.getFormattedDate(bean.getLocale(),
                                                rs.getTimestamp(12),DateFormat.LONG));
				bean.setHighwatermarkMsg(rs.getString(13));
				bean.setHighwatermarkCrtTime(NLSUtil.getFormattedDate(bean.getLocale(),
                                                rs.getTimestamp(14),DateFormat.LONG));
                                bean.setStartupTime(NLSUtil.getFormattedDate(bean.getLocale(),
                                                rs.getTimestamp(15),DateFormat.LONG));
				bean.setElapsedSchTime(rs.getString(16));
			}

			rs.close();
			ps.close();

		}
		catch ( SQLException sqlExe )
		{
			throw new AdminObjectException(sqlExe.toString());
		}
		finally
		{
			try
			{
				if (rs != null) {rs.close();}
				if (ps != null) {ps.close();}
			}
			catch ( SQLException sqlExe)
			{
			}
		}	

	}


	public void populateReaderBean(EMConnection conn, 
				       ReaderStatsBean bean
				      )
		throws AdminObjectException
	{
		PreparedStatement ps 	= null;
		ResultSet rs         	= null;

			try
		{
			ps = conn.prepareStatement(
				  " SELECT STATE, TOTAL_MESSAGES_DEQUEUED,"
				  + "cast(DEQUEUE_TIME as TIMESTAMP), "
				+ "DEQUEUED_MESSAGE_NUMBER, "
				+ "cast(DEQUEUED_MESSAGE_CREATE_TIME as TIMESTAMP), SGA_USED, "
				+ "ELAPSED_DEQUEUE_TIME, "
				+ "ELAPSED_SCHEDULE_TIME, "
				+ "LAST_BROWSE_NUM, OLDEST_SCN_NUM, LAST_BROWSE_SEQ, LAST_DEQ_SEQ"
				+ " FROM V$STREAMS_APPLY_READER"
				+ " WHERE APPLY_NAME = ?"
			);

        		ps.setString(1, bean.getApplyName());
			rs = ps.executeQuery();
			
			if ( rs.next() )
			{
				bean.setStateReader(rs.getString(1));
				bean.setTotMsgsDeqd(rs.getString(2));
				bean.setDeqTime(NLSUtil.getFormattedDate(bean.getLocale(),
                                                rs.getTimestamp(3),DateFormat.LONG));
				bean.setDeqMsgNo(rs.getString(4));
				bean.setDeqMsgCrtTime( NLSUtil.getFormattedDate(bean.getLocale(),
                                                rs.getTimestamp(5),DateFormat.LONG));
				bean.setSgaUsed(rs.getString(6));
				bean.setElapSchTime(rs.getString(8));
				bean.setElapDeqTime(rs.getString(7));

				bean.setLastBrwSCN(rs.getString(9));
				bean.setOldestSCN(rs.getString(10));
				bean.setLastBrwSeqNo(rs.getString(11));
				bean.setLastDeqSeqNo(rs.getString(12));
			}


			rs.close();
			ps.close();

		}
		catch ( SQLException sqlExe )
		{
			throw new AdminObjectException(sqlExe.toString());
		}
		finally
		{
			try
			{
				if (rs != null) {rs.close();}
				if (ps != null) {ps.close();}
			}
			catch ( SQLException sqlExe)
			{
				throw new AdminObjectException(sqlExe.toString());
			}
		}



	}


	
	public void populateServerBean(EMConnection conn, 
				       ServerStatsBean bean
				      )
		throws AdminObjectException
	{
		PreparedStatement ps 	= null;
		ResultSet rs         	= null;
		Vector vResult   	= new Vector();
		ServerData sdata      	= null;

		try
		{
			ps = conn.prepareStatement(
				  " SELECT SERVER_ID, XIDUSN, XIDSLT, XIDSQN, "
				+ "TOTAL_ASSIGNED, TOTAL_MESSAGES_APPLIED, STATE"
				+ " FROM V$STREAMS_APPLY_SERVER"
				+ " WHERE APPLY_NAME = ? "
			);


			ps.setString(1, bean.getApplyName() );
			rs = ps.executeQuery();
			
			while ( rs.next() )
			{
				sdata = new ServerData();
				sdata.setServerID(rs.getString(1));
				sdata.setXidusn(rs.getString(2));
				sdata.setXidslt(rs.getString(3));
				sdata.setXidsqn(rs.getString(4));
				sdata.setTxnAssg(rs.getString(5));
				sdata.setTxnApplied(rs.getString(6));
				vResult.addElement(sdata);
			}

			rs.close();
			ps.close();

			((ServerDataSource)bean.getDataSource().
				getTwoDDataSource()).populateData( vResult );
		}
		catch ( SQLException sqlExe )
		{
			throw new AdminObjectException(sqlExe.toString());
		}
		finally
		{
			try
			{
				if (rs != null) {rs.close();}
				if (ps != null) {ps.close();}
			}
			catch ( SQLException sqlExe)
			{
				throw new AdminObjectException(sqlExe.toString());
			}
		}


	}

		public void populateServerDetailsBean(EMConnection conn, 
				      ApplyServerDetailsBean bean,
				      Locale currLocale
				     ) 
		throws AdminObjectException
	{
		PreparedStatement ps 	= null;
		ResultSet rs         	= null;

		try
		{
			ps = conn.prepareStatement(
				  " SELECT  XIDUSN,XIDSLT, XIDSQN, "
				+ "COMMITSCN, DEP_XIDUSN, DEP_XIDSLT, DEP_XIDSQN, "
				+ "STATE, MESSAGE_SEQUENCE, "
				+ "TOTAL_ASSIGNED, TOTAL_ADMIN, TOTAL_MESSAGES_APPLIED,"
				+ "cast(APPLY_TIME as TIMESTAMP), APPLIED_MESSAGE_NUMBER, "
				+ "cast(APPLIED_MESSAGE_CREATE_TIME as TIMESTAMP), "
				+ "ELAPSED_DEQUEUE_TIME, ELAPSED_APPLY_TIME, "
				+ "SID, SERIAL#"
				+ " FROM V$STREAMS_APPLY_SERVER"
				+ " WHERE SERVER_ID = ? AND APPLY_NAME = ?"
			);


			ps.setString(1, bean.getServerID());
			ps.setString(2, bean.getApplyName());

			rs = ps.executeQuery();
			
			if ( rs.next() )
			{
				bean.setXidusn(rs.getString(1));
				bean.setXidslt(rs.getString(2));
				
				bean.setXidsqn(rs.getString(3));
				bean.setCommitSCN(rs.getString(4));
				bean.setDepXidusn(rs.getString(5));

				bean.setDepXidslt(rs.getString(6));
				bean.setDepXidsqn(rs.getString(7));
				bean.setState(rs.getString(8));

				bean.setMsgNo(rs.getString(9));
				bean.setTxnAssg(rs.getString(10));
				bean.setAdmJobsDone(rs.getString(11));

				bean.setMsgApplied(rs.getString(12));
				bean.setApplyTime(NLSUtil.getFormattedDate(currLocale,
                                                rs.getTimestamp(13),DateFormat.LONG));
				bean.setAppliedMsgNo(rs.getString(14));

				bean.setAppliedMsgCrtTime(NLSUtil.getFormattedDate(currLocale,
                                                rs.getTimestamp(15),DateFormat.LONG));
				bean.setElapDqTime(rs.getString(16));
				bean.setElapApplyTime(rs.getString(17));
				bean.setSessionID(rs.getString(18));
				bean.setSerialNo(rs.getString(19));
			}

			rs.close();
			ps.close();

		}
		catch ( SQLException sqlExe )
		{
			throw new AdminObjectException(sqlExe.toString());
		}
		finally
		{
			try
			{
				if (rs != null) {rs.close();}
				if (ps != null) {ps.close();}
			}
			catch ( SQLException sqlExe)
			{
				throw new AdminObjectException(sqlExe.toString());
			}
		}	
	}





	/************************
	 apply parameters
	************************/
	public void populateParamsBean(EMConnection conn,
                                       ApplyParamsBean bean
				       ) throws AdminObjectException
	{
		PreparedStatement ps = null;
		ResultSet rs         = null;
		String paramName     = null;
		String paramVal      = null;

		try
		{
			ps = conn.prepareStatement(
				  " SELECT PARAMETER,VALUE FROM "
				+ "DBA_APPLY_PARAMETERS WHERE APPLY_NAME = ?"
			);

			ps.setString(1, bean.getApplyName());
			rs = ps.executeQuery();
	
			while ( rs.next() )
			{
				paramName = rs.getString(1);
				paramVal  = rs.getString(2);


				if ( paramName.equalsIgnoreCase("STARTUP_SECONDS"))
				{
					if (paramVal.equals("INFINITE"))
					{
						bean.setStartupSeconds(paramVal);
						bean.setStartupSecondsValue("");
					}
					else
					{
						bean.setStartupSeconds("FINITE");
						bean.setStartupSecondsValue(paramVal);
					}
				}

				else if ( paramName.equalsIgnoreCase("TRACE_LEVEL"))
				{
					bean.setTraceLevel(paramVal);
				}
				else if ( paramName.equalsIgnoreCase("TIME_LIMIT"))
				{
					if (paramVal.equals("INFINITE"))
					{
						bean.setTimeLimit(paramVal);
						bean.setTimeLimitValue("");
					}
					else
					{
						bean.setTimeLimit("FINITE");
						bean.setTimeLimitValue(paramVal);
					}
				}
				else if ( paramName.equalsIgnoreCase("TRANSACTION_LIMIT"))
				{
					if (paramVal.equals("INFINITE"))
					{
						bean.setTxnLimit(paramVal);
						bean.setTxnLimitValue("");
					}
					else
					{
						bean.setTxnLimit("FINITE");
						bean.setTxnLimitValue(paramVal);
					}
				}
				else if ( paramName.equalsIgnoreCase("MAXIMUM_SCN"))
				{
					if (paramVal.equals("INFINITE"))
					{
						bean.setMaxSCN(paramVal);
						bean.setMaxSCNValue("");
					}
					else
					{
						bean.setMaxSCN("FINITE");
						bean.setMaxSCNValue(paramVal);
					}
				}
				else if ( paramName.equalsIgnoreCase("WRITE_ALERT_LOG"))
				{
					bean.setWriteAlertLog(paramVal);
				}
				else if ( paramName.equalsIgnoreCase("DISABLE_ON_LIMIT"))
				{
					bean.setDisableOnLimit(paramVal);
				}
				else if ( paramName.equalsIgnoreCase("DISABLE_ON_ERROR"))
				{
					bean.setDisableOnError(paramVal);
				}
				else if ( paramName.equalsIgnoreCase("COMMIT_SERIALIZATION"))
				{
					bean.setCommitSerialization(paramVal);
				}
				else if ( paramName.equalsIgnoreCase("PARALLELISM"))
				{
					bean.setParallelism(paramVal);
				}
			}
			
			rs.close();
			ps.close();
		}
		catch ( SQLException sqlExe )
		{
			throw new AdminObjectException(sqlExe.toString());
		}
		finally
		{
			try
			{
				if (rs != null) {rs.close();}
				if (ps != null) {ps.close();}
			}
			catch ( SQLException sqlExe)
			{
				throw new AdminObjectException(sqlExe.toString());
			}
		}

	}


	public void updateApplyParams(EMConnection conn,
				      String applyName,
				      String param, 
				      String value
				     ) throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			ps =  conn.prepareStatement(
				          " BEGIN\n"
					+ " DBMS_APPLY_ADM.SET_PARAMETER "
					+ "(   apply_name =>  ?, "
					+ " parameter => ?, "+" value => ?);\n"
					+ " END;\n"
			);
			

			ps.setString(1, StreamsRemoteHelper.prepForSQL(applyName,false));
			ps.setString(2, param);
			ps.setString(3, value);

			ps.executeUpdate();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.toString());
		}
		finally
		{
			try
			{
				if(ps != null )
					ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException(sqle.toString());
			}
		}
	}


	public void updateApplyTag(EMConnection conn,
				   String applyName,
				   String value
				  ) throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			ps =  conn.prepareStatement(
				          " BEGIN\n"
					+ " DBMS_APPLY_ADM.ALTER_APPLY(   apply_name =>  ?, "
					+ " apply_tag => ?);\n"
					+ " END;\n"
			);

			ps.setString(1, StreamsRemoteHelper.prepForSQL(applyName, false));
			ps.setString(2, value);

			ps.executeUpdate();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.toString());
		}
		finally
		{
			try
			{
				if(ps != null )
					ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException(sqle.toString());
			}
		}
	}


	public synchronized String getApplyTag(EMConnection conn,
                                           String applyName
				      )throws AdminObjectException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		String value = "N/A";

		try{

			ps =  conn.prepareStatement(
				          "select apply_tag from dba_apply where apply_name = ?"
			);

			ps.setString(1,applyName);

			rs = ps.executeQuery();

			if(rs.next())
			{
				value = rs.getString(1);
			}
			rs.close();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.toString());
		}
		finally
		{
			try
			{
				if(rs != null )
					rs.close();

				if(ps != null )
					ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException(sqle.toString());
			}
		}

		return value;

	}


	public void getApplyHandlers( EMConnection conn,
					   String applyName,
					   Hashtable hTable
					 ) throws AdminObjectException
	{
		PreparedStatement ps = null;
		ResultSet rs	     = null;
		String value	= null;
		String value1	= null;
		String value2	= null;

		try
		{
			ps =  conn.prepareStatement(
				  " SELECT DDL_HANDLER, MESSAGE_HANDLER, "
				+ "PRECOMMIT_HANDLER FROM DBA_APPLY"
				+ " WHERE APPLY_NAME = ?"
			);


			ps.setString(1,applyName);

			rs = ps.executeQuery();

			if ( rs.next() )
			{
				value = rs.getString(1);
				value1 = rs.getString(2);
				value2 = rs.getString(3);

				if(value == null || value.equals(""))
				{
					value = "";
				}
				hTable.put("ddlHandler", value);

				if(value1 == null || value1.equals(""))
				{
					value1 = "";
				}
				hTable.put("msgHandler", value1);

				if(value2 == null || value2.equals(""))
				{
					value2 = "";
				}
				hTable.put("precommitHandler", value2);
			}

			rs.close();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.toString());
		}
		finally
		{
			try
			{
				if(rs != null )
					rs.close();

				if(ps != null )
					ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException(sqle.toString());
			}
		}

	}

	public void updateApplyHandlers(EMConnection conn,
					String applyName,
					String ddlHandler,
					String messageHandler,
					String precommitHandler
				       ) throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			ps =  conn.prepareStatement(
			  " BEGIN\n"
				+ "   DBMS_APPLY_ADM.ALTER_APPLY( "
				+ "     apply_name      => ? , "
				+ "    ddl_handler => ?, "
				+ "     message_handler => ?, "
				+ "     precommit_handler => ?);"
				+ "  END;\n"
			);

			ps.setString(1, StreamsRemoteHelper.prepForSQL(applyName, false));

			if ( ddlHandler == null || ddlHandler.equals(""))
			{
				ps.setNull(2,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(2,ddlHandler);
			}

			if ( messageHandler == null || messageHandler.equals(""))
			{
				ps.setNull(3,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(3,messageHandler);
			}

			if ( precommitHandler == null || precommitHandler.equals(""))
			{
				ps.setNull(4,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(4,precommitHandler);
			}

			ps.executeUpdate();
			ps.close();

		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.toString());
		}
		finally
		{
			try
			{
				if(ps != null )
					ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException(sqle.toString());
			}
		}

	}



	public void deleteApplyHandlers( EMConnection conn,
                                         String applyName,
                                         String keyValue
                                       ) throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			String sqlStmt = "";
			if (keyValue.equals("ddlHandler"))
			{
				sqlStmt = 
					  " BEGIN\n"
					+ "   DBMS_APPLY_ADM.ALTER_APPLY( "
					+ "     apply_name      => ? , "
					+ "    remove_ddl_handler => true);"
					+ "  END;\n";
			}
			else if(keyValue.equals("msgHandler"))
			{
				sqlStmt = 
					  " BEGIN\n"
					+ "   DBMS_APPLY_ADM.ALTER_APPLY( "
					+ "     apply_name      => ? , "
					+ "    remove_message_handler => true);"
					+ "  END;\n";
			}
			else if(keyValue.equals("precommitHandler"))
			{
				sqlStmt = 
					  " BEGIN\n"
					+ "   DBMS_APPLY_ADM.ALTER_APPLY( "
					+ "     apply_name      => ? , "
					+ "    remove_precommit_handler => true);"
					+ "  END;\n";

			}
			else
			{
				return;
			}

			ps =  conn.prepareStatement( sqlStmt );
			ps.setString(1, StreamsRemoteHelper.prepForSQL(applyName, false));
			ps.executeUpdate();
			ps.close();

		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.toString());
		}
		finally
		{
			try
			{
				if(ps != null )
					ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException(sqle.toString());
			}
		}

	}


	/************************************************************
	 Populates the DML handlers that apply to the given apply
	 process, including those defined for all applies.
	*************************************************************/
	public void populateTableHandlerList(EMConnection conn,
					     TableHandlerList thList,
                                             String applyName
					    ) throws AdminObjectException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		String owner = null;
		String objectName = null;
		String operation = null;
		String procedureName = null;
		String errorHandler = null;
		String applyNameValue = null;

		TableHandlerObject thobj = null;

		try
		{
			ps = conn.prepareStatement(
				  " SELECT APPLY_NAME,OBJECT_OWNER, "
				+ "OBJECT_NAME,  OPERATION_NAME, USER_PROCEDURE, "
				+ "ERROR_HANDLER FROM DBA_APPLY_DML_HANDLERS "
				+ "WHERE ((APPLY_NAME IS NULL) OR (APPLY_NAME = ?))"
			);
			ps.setString(1,applyName);

			Vector vResult = new Vector();

			rs = ps.executeQuery();
			while (rs.next())
			{
				applyNameValue = rs.getString(1);
				owner = rs.getString(2);
				objectName = rs.getString(3);
				operation = rs.getString(4);
				procedureName = rs.getString(5);
				errorHandler = rs.getString(6);

				thobj = new TableHandlerObject(applyNameValue);
				thobj.setOwner(owner);
				thobj.setObject(objectName);
				thobj.setOperation(operation);
				thobj.setProcedure(procedureName);
				thobj.setErrorHandler(errorHandler);

				vResult.addElement(thobj);
			}

			thList.populate(vResult);

			rs.close();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.toString());
		}
		finally
		{
			try
			{
				if (rs != null) rs.close();
				if (ps  != null) ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException(sqle.toString());
			}
		}
	}


	/************************************************************
	 This method populates the particular User and Table
	 name data to client in a Vector
	*************************************************************/
	public void populateTableList(EMConnection conn,
			              TableList tblList,
				      String ownerName,
                                      String tableName
				     ) throws AdminObjectException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		String owner = null;
		String tblName = null;

		try
		{
			ps = conn.prepareStatement(
				      "SELECT OWNER, TABLE_NAME FROM "
				    + "DBA_TABLES WHERE OWNER LIKE ? "
				    + "AND TABLE_NAME LIKE ?"
			);

			if( ownerName == null || ownerName.equals("") )
			{
				ownerName = "%";
			}

			if ( tableName == null || tableName.equals("") )
			{
				tableName = "%";
			}

			ps.setString(1,ownerName.toUpperCase());
			ps.setString(2,tableName.toUpperCase());

			Vector vResult = new Vector();

			rs = ps.executeQuery();
			while (rs.next())
			{
				owner = rs.getString(1);
				tblName = rs.getString(2);

				vResult.addElement(new TableObject(owner,tblName));
			}

			tblList.populate(vResult);
			rs.close();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.toString());
		}
		finally
		{
			try
			{
				if (rs != null) rs.close();
				if (ps  != null) ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException(sqle.toString());
			}
		}
	}

	public void setDMLHandler( EMConnection conn,
				   String applyName,
				   String objectName,
				   String operation,
				   String userDefProc,
				   String localApplyFlag,
                                   String errorHandlerFlag
				 ) throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			if ( errorHandlerFlag.equals("Y"))
			{
				ps =  conn.prepareStatement(
				  " BEGIN\n"
					+ "   DBMS_APPLY_ADM.SET_DML_HANDLER( "
					+ "    object_name         => ?, "
					+ "    object_type         => ?, "
					+ "    operation_name      => ?, "
					+ "    error_handler       => true, "
					+ "    user_procedure      => ?, "
					+ "    apply_name          => ?);"
					+ " END;\n"
				);
			}
			else
                        {
				ps =  conn.prepareStatement(
				  " BEGIN\n"
					+ "   DBMS_APPLY_ADM.SET_DML_HANDLER( "
					+ "    object_name         => ?, "
					+ "    object_type         => ?, "
					+ "    operation_name      => ?, "
					+ "    error_handler       => false, "
					+ "    user_procedure      => ?, "
					+ "    apply_database_link => NULL, "
					+ "    apply_name          => ?);"
					+ " END;\n"
			);
			}

			ps.setString(1,objectName);
			ps.setString(2,"TABLE");
			ps.setString(3,operation);

			if ( userDefProc == null || userDefProc.equals("") )
			{
				ps.setNull(4,Types.VARCHAR);
			}
			else
			{
				ps.setString(4,userDefProc);
			}

			if ( localApplyFlag.equals("Y") )
			{
				ps.setNull(5,Types.VARCHAR);
			}
			else
			{
				ps.setString(5, StreamsRemoteHelper.prepForSQL(applyName,false));
			}

			ps.executeUpdate();
			ps.close();
		}
		catch( SQLException sqle )
		{
			throw new AdminObjectException( sqle.toString() );
		}
		finally
		{
			try
			{
				if (ps  != null) ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException( sqle.toString() );
			}
		}
	}


	public void populateHandlerList(EMConnection conn,
					HandlerList hList,
					String ownerName,
					String tableName,
					String applyName
				       ) throws AdminObjectException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		String operation = null;
		String userProcedure = null;
		String errorHandler = null;
		String apply = null;

		try
		{
			ps = conn.prepareStatement(
				  " SELECT APPLY_NAME, "
				+ " OPERATION_NAME, USER_PROCEDURE, ERROR_HANDLER FROM "
				+ "DBA_APPLY_DML_HANDLERS WHERE OBJECT_OWNER = ? AND OBJECT_NAME = ?"
				+ " AND ((APPLY_NAME IS NULL) OR (APPLY_NAME = ?))"
			);

			ps.setString(1,ownerName.toUpperCase());
			ps.setString(2,tableName.toUpperCase());
			ps.setString(3,applyName);

			Vector vResult = new Vector();

			HandlerObject insObj = new HandlerObject();
			insObj.setOperationType("INSERT");

			HandlerObject updObj = new HandlerObject();
			updObj.setOperationType("UPDATE");

			HandlerObject delObj = new HandlerObject();
			delObj.setOperationType("DELETE");

			HandlerObject lobObj = new HandlerObject();
			lobObj.setOperationType("LOB_UPDATE");

			rs = ps.executeQuery();
			while (rs.next())
			{
				apply = rs.getString(1);
				operation = rs.getString(2);
				userProcedure = rs.getString(3);
				errorHandler = rs.getString(4);

				HandlerObject thisObj = null;

				if ( operation.equalsIgnoreCase("INSERT"))
				{
					thisObj = insObj;
				}
				if ( operation.equalsIgnoreCase("UPDATE"))
				{
					thisObj = updObj;
				}
				if ( operation.equalsIgnoreCase("DELETE"))
				{
					thisObj = delObj;
				}
				if ( operation.equalsIgnoreCase("LOB_UPDATE"))
				{
					thisObj = lobObj;
				}
				if ( thisObj == null )
				{
					continue;
				}

				if ( apply != null && !apply.equals("") )
				{
					if ( errorHandler.equals("N") )
					{
						thisObj.setDmlHandler(userProcedure);
					}
					else
					{
						thisObj.setErrorHandler(userProcedure);
					}
				}
				else
				{
					if ( errorHandler.equals("N") )
					{
						thisObj.setGeneralDmlHandler(userProcedure);
					}	
					else
					{
						thisObj.setGeneralErrorHandler(userProcedure);
					}
				}
			}


			vResult.addElement(insObj);
			vResult.addElement(updObj);
			vResult.addElement(delObj);
			vResult.addElement(lobObj);

			hList.populate(vResult);

			rs.close();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException( sqle.toString() );
		}
		finally
		{
			try
			{
				if(rs != null) rs.close();
				if(ps != null) ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException( sqle.toString() );
			}
		}





	}



	public void populateErrorList(EMConnection conn,
				      ApplyErrorList errList,
				      String applyName
				     ) throws AdminObjectException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;

		try
		{
			ps = conn.prepareStatement(
				  " SELECT LOCAL_TRANSACTION_ID, "
				+ "MESSAGE_NUMBER, MESSAGE_COUNT, "
				+ "SOURCE_COMMIT_SCN, SOURCE_DATABASE, ERROR_NUMBER, "
				+ "ERROR_MESSAGE"
				+ " FROM DBA_APPLY_ERROR WHERE APPLY_NAME = ?"
			);

			ApplyErrorObject errObj = null;
			ps.setString(1,applyName);
			Vector vResult = new Vector();

			rs = ps.executeQuery();
			while (rs.next())
			{
				errObj = new ApplyErrorObject();
				errObj.setLocalTxnID(rs.getString(1));
				errObj.setMsgNo(rs.getString(2));
				errObj.setMsgCnt(rs.getString(3));
				errObj.setCommitSCN(rs.getString(4));
				errObj.setSourceDB(rs.getString(5));
				errObj.setErrorNo(rs.getString(6));
				errObj.setErrorMsg(rs.getString(7));

				vResult.addElement(errObj);
			}

			errList.populate(vResult);
			rs.close();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException( sqle.toString() );
		}
		finally
		{
			try
			{
				if(rs != null) rs.close();
				if(ps != null) ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException( sqle.toString() );
			}
		}
	}



	public void executeError( EMConnection conn,
				  String localTransactionID
				) throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			ps =  conn.prepareStatement(
				  " BEGIN\n"
				+ "  DBMS_APPLY_ADM.EXECUTE_ERROR( "
				+ " local_transaction_id => ?, "
				+ " execute_as_user      => false);"
				+ " END;\n"
			);

			ps.setString(1,localTransactionID);

			ps.executeUpdate();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException( sqle.toString() );
		}
		finally
		{
			try
			{
				if(ps != null) ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException( sqle.toString() );
			}
		}
	}


	public void executeAllErrors( EMConnection conn,
				      String applyName
				      ) throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			ps =  conn.prepareStatement(
				  " BEGIN\n"
				+ "  DBMS_APPLY_ADM.EXECUTE_ALL_ERRORS( "
				+ " apply_name => ?, "
				+ " execute_as_user      => false);"
				+ " END;\n"
			);

			ps.setString(1, StreamsRemoteHelper.prepForSQL(applyName,false));

			ps.executeUpdate();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException( sqle.toString() );
		}
		finally
		{
			try
			{
				if(ps != null) ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException( sqle.toString() );
			}
		}
	}


	public void deleteError( EMConnection conn,
				  String localTransactionID
				) throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			ps =  conn.prepareStatement(
				  " BEGIN\n"
				+ "  DBMS_APPLY_ADM.DELETE_ERROR( "
				+ " local_transaction_id => ?);"
				+ " END;\n"
			);

			ps.setString(1,localTransactionID);

			ps.executeUpdate();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException( sqle.toString() );
		}
		finally
		{
			try
			{
				if(ps != null) ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException( sqle.toString() );
			}
		}
	}

	public void deleteAllErrors( EMConnection conn,
				      String applyName
				      ) throws AdminObjectException
	{
		PreparedStatement ps = null;

		try
		{
			ps =  conn.prepareStatement(
				  " BEGIN\n"
				+ "  DBMS_APPLY_ADM.DELETE_ALL_ERRORS( "
				+ " apply_name => ?);"
				+ " END;\n"
			);

			ps.setString(1, StreamsRemoteHelper.prepForSQL(applyName,false));

			ps.executeUpdate();
			ps.close();
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException( sqle.toString() );
		}
		finally
		{
			try
			{
				if(ps != null) ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException( sqle.toString() );
			}
		}
	}



	public void populateLCRList( EMConnection conn,
				     LCRList lcrList,
				     String transactionID,
				     int msgCnt
				   ) throws AdminObjectException
	{
                OracleCallableStatement call = null;
		String lcrType = null;
		Vector vResult = new Vector();
		LCRObject lcrObj = null;
                int oldCount ;
                int newCount ;


                try
                {

				   call = (OracleCallableStatement)conn.prepareCall(
                				"DECLARE\n"
                                                + "  txnid    VARCHAR2(30);\n"
                                                + "  i        NUMBER;\n"
                                                + "  lcr      SYS.AnyData;\n"
                                                + "  typenm   VARCHAR2(61);\n"
                                                + "  ddllcr   SYS.LCR$_DDL_RECORD;\n"
                                                + "  proclcr  SYS.LCR$_PROCEDURE_RECORD;\n"
                                                + "  rowlcr   SYS.LCR$_ROW_RECORD;\n"
                                                + "  res      NUMBER;\n"
                                                + "  newlist  SYS.LCR$_ROW_LIST;\n"
                                                + "  oldlist  SYS.LCR$_ROW_LIST;\n"
                                                + "  ddl_text CLOB;\n"
                                                + "  srcdb    VARCHAR2(100);\n"
                                                + "  owner    VARCHAR2(30);\n"
                                                + "  obj      VARCHAR2(50);\n"
						+ "  tagnull  CHAR;\n"
						+ "  cmdtype  VARCHAR2(10);\n"
                                        	+ "BEGIN\n"
                                                + "  txnid := ?;\n"
                                                + "  i := ?;\n"
                                                + "  lcr := DBMS_APPLY_ADM.GET_ERROR_MESSAGE(i, txnid);\n"
						+ "  typenm := lcr.GETTYPENAME();\n"
						+ "  ? := typenm;\n"
						+ "  IF (typenm = 'SYS.LCR$_DDL_RECORD') THEN\n"
                                                + "    res := lcr.GETOBJECT(ddllcr);\n"
                                                + "    srcdb := ddllcr.GET_SOURCE_DATABASE_NAME;\n"
                                                + "    owner := ddllcr.GET_OBJECT_OWNER;\n"
                                                + "    obj := ddllcr.GET_OBJECT_NAME;\n"
						+ "    tagnull := ddllcr.IS_NULL_TAG;\n"
                                                + "    DBMS_LOB.CREATETEMPORARY(ddl_text, TRUE);\n"
                                                + "    ddllcr.GET_DDL_TEXT(ddl_text);\n"
                                                + "    ? := ddl_text;\n"
                                                + "    DBMS_LOB.FREETEMPORARY(ddl_text);\n"
						+ "  ELSIF (typenm = 'SYS.LCR$_ROW_RECORD') THEN\n"
                                                + "    res := lcr.GETOBJECT(rowlcr);\n"
                                                + "    srcdb := rowlcr.GET_SOURCE_DATABASE_NAME;\n"
                                                + "    owner := rowlcr.GET_OBJECT_OWNER;\n"
                                                + "    obj := rowlcr.GET_OBJECT_NAME;\n"
						+ "    tagnull := rowlcr.IS_NULL_TAG;\n"
						+ "    ? := rowlcr.GET_COMMAND_TYPE;\n"
						+ "    oldlist := rowlcr.GET_VALUES('OLD');\n"
                                                + "    ? := oldlist.count;\n"
                                                + "    newlist := rowlcr.GET_VALUES('NEW');\n"
                                                + "    ? := newlist.count;\n"
  						+ "  ELSE\n"
						+ "    ? := 'Non-LCR Message with type ' || typenm;\n"
                                        	+ "  END IF;\n"
                                                + "  ? := srcdb;\n"
                                                + "  ? := owner;\n"
                                                + "  ? := obj;\n"
                                                + "  ? := tagnull;\n"
                                	+ "END;"
			);

		call.setString(1,transactionID);
		call.registerOutParameter(3,Types.VARCHAR);		// TYPE
		call.registerOutParameter(4,Types.VARCHAR);		// ddl text
		call.registerOutParameter(5,Types.VARCHAR);		// command_type for row_lcr
		call.registerOutParameter(6,Types.INTEGER);		// old number of column values
		call.registerOutParameter(7,Types.INTEGER);		// new number of column values
		call.registerOutParameter(8,Types.VARCHAR);		// non-LCR message text
		call.registerOutParameter(9,Types.VARCHAR);		// src db name
		call.registerOutParameter(10,Types.VARCHAR);		// ownername
		call.registerOutParameter(11,Types.VARCHAR);		// object name
		call.registerOutParameter(12,Types.VARCHAR);		// tagnull
                for(int i = 1; i<=msgCnt ;i++ )
                {
			call.setInt(2,i);
			call.executeQuery();

			// populate vector here
			lcrType = call.getString(3);
			lcrObj = new LCRObject();

			lcrObj.setMessageNumber(i);

			if(lcrType.equals("SYS.LCR$_DDL_RECORD"))
			{
				lcrObj.setOperationType(call.getString(4));
				lcrObj.setSrcDB(call.getString(9));
				lcrObj.setOwner(call.getString(10));
				lcrObj.setObjectName(call.getString(11));
				lcrObj.setLcrType("DDL");
			}
			else if(lcrType.equals("SYS.LCR$_ROW_RECORD"))
			{
				lcrObj.setOperationType(call.getString(5));
				lcrObj.setSrcDB(call.getString(9));
				lcrObj.setOwner(call.getString(10));
				lcrObj.setObjectName(call.getString(11));

				lcrObj.setLcrType("DML");

				oldCount = call.getInt(6);
				newCount = call.getInt(7);

				lcrObj.setOldColCnt(oldCount);
				lcrObj.setNewColCnt(newCount);

			
			}
			else
			{
				lcrObj.setSrcDB(call.getString(9));
			        lcrObj.setOwner(call.getString(10));
			        lcrObj.setObjectName(call.getString(11));
				lcrObj.setLcrType(call.getString(8));
				lcrObj.setOperationType(call.getString(4));
			}

			/*For debugging purpose added this log message*/
			if(s_log.isDebugEnabled())
			{
				s_log.debug("ApplyCommandHandler.populateLCRList() -> LcrType : " + lcrObj.getLcrType());
			}

			vResult.addElement(lcrObj);
                }
		lcrList.populate(vResult);
		call.close();

                }
                catch(SQLException sqle)
                {
                        throw new AdminObjectException( sqle.toString() );
                }
                finally
                {
                        try
                        {
				if(call != null) call.close();
                        }
                        catch(SQLException sqle)
                        {
                                throw new AdminObjectException( sqle.toString() );
                        }
                }
	}


	public void populateCompareList( EMConnection conn,
				     CompareList compList,
				     String transactionID,
				     int messageNumber,
				     String objOwner,
				     String objName,
                                     String command_type,
				     int oldCount,
				     int newCount
				   ) throws AdminObjectException
	{
		if(s_log.isDebugEnabled())
		{
			s_log.debug("ApplyCommandHandler.populateCompareList -> IN");
	        	s_log.debug("localTxnID :" + transactionID + 
					",messageNumber :" + messageNumber + 
					",oldNumCols :" + oldCount + 
					",newNumCols :" + newCount 
				);
		}
		OracleCallableStatement call1 = null;
		OracleCallableStatement call2 = null;
		Vector vResult 		= new Vector();
		CompareObject comObj 	= null;
                int i ;
                int colCount= 0;
                String newcolName = "";
                String newdataType = "";
                String newval = "";
                String oldcolName = "";
                String olddataType = "";
                String oldval = "";

                try
                {
 				call1 = (OracleCallableStatement)conn.prepareCall(
					"DECLARE\n"
					+ "  txnid    VARCHAR2(30);\n"
					+ "  i        NUMBER;\n"
					+ "  lcr      SYS.AnyData;\n"
					+ "  rowlcr   SYS.LCR$_ROW_RECORD;\n"
					+ "  res      NUMBER;\n"
					+ "  oldlist  SYS.LCR$_ROW_LIST;\n"
					+ "  colindex NUMBER;\n"
					+ "  tn       VARCHAR2(61);\n"
					+ "  str      VARCHAR2(4000);\n"
					+ "  chr      CHAR(255);\n"
					+ "  num      NUMBER;\n"
					+ "  dat      DATE;\n"
					+ "  rw       RAW(4000);\n"
					+ "  val      VARCHAR2(4000);\n"
					+ "BEGIN\n"
				        + "  txnid := ?;\n"
					+ "  i := ?;\n"
					+ "  colindex := ?;\n"
				        + "  lcr := DBMS_APPLY_ADM.GET_ERROR_MESSAGE(i, txnid);\n"
				        + "  res := lcr.GETOBJECT(rowlcr);\n"
         				+ "  oldlist := rowlcr.GET_VALUES('OLD');\n"
         				+ "  if oldlist(colindex) is not null then\n"
         				+ "    ? := oldlist(colindex).column_name;\n"
         				+ "    tn := oldlist(colindex).data.GETTYPENAME();\n"
         				+ "    ? := tn;\n"
         				+ "    IF tn = 'SYS.VARCHAR2' THEN\n"
           				+ "      res := oldlist(colindex).data.GETVARCHAR2(str);\n"
           				+ "      val := str;\n"
         	 			+ "    ELSIF tn = 'SYS.CHAR' then\n"
           				+ "      res := oldlist(colindex).data.GETCHAR(chr);\n"
           				+ "      val := chr;\n"
         				+ "    ELSIF tn = 'SYS.VARCHAR' THEN\n"
           				+ "      res := oldlist(colindex).data.GETVARCHAR(chr);\n"
           				+ "      val := chr;\n"
         				+ "    ELSIF tn = 'SYS.NUMBER' THEN\n"
           				+ "      res := oldlist(colindex).data.GETNUMBER(num);\n"
           				+ "      val := num;\n"
         				+ "    ELSIF tn = 'SYS.DATE' THEN\n"
           				+ "      res := oldlist(colindex).data.GETDATE(dat);\n"
           				+ "      val := dat;\n"
         				+ "    ELSIF tn = 'SYS.RAW' THEN\n"
           				+ "      res := oldlist(colindex).data.GETRAW(rw);\n"
           				+ "      val := RAWTOHEX(rw);\n"
         				+ "    ELSE\n"
           				+ "      val := 'typename is ' || tn;\n"
         				+ "    END IF;\n"
         				+ "    ? := val;\n"
        				+ "  END IF;\n"
					+ "END;"
                                );



			call2 = (OracleCallableStatement)conn.prepareCall(
				"DECLARE\n"
				+ "  txnid    VARCHAR2(30);\n"
				+ "  i        NUMBER;\n"
				+ "  lcr      SYS.AnyData;\n"
				+ "  rowlcr   SYS.LCR$_ROW_RECORD;\n"
				+ "  res      NUMBER;\n"
				+ "  newlist  SYS.LCR$_ROW_LIST;\n"
				+ "  colindex NUMBER;\n"
				+ "  tn       VARCHAR2(61);\n"
				+ "  str      VARCHAR2(4000);\n"
				+ "  chr      CHAR(255);\n"
				+ "  num      NUMBER;\n"
				+ "  dat      DATE;\n"
				+ "  rw       RAW(4000);\n"
				+ "  val      VARCHAR2(4000);\n"
         			+ "BEGIN\n"
				+ "  txnid := ?;\n"
				+ "  i := ?;\n"
				+ "  colindex := ?;\n"
				+ "  lcr := DBMS_APPLY_ADM.GET_ERROR_MESSAGE(i, txnid);\n"
				+ "  res := lcr.GETOBJECT(rowlcr);\n"
				+ "  newlist := rowlcr.GET_VALUES('NEW');\n"
				+ "  if newlist(colindex) is not null then\n"
				+ "    ? := newlist(colindex).column_name;\n"
				+ "    tn := newlist(colindex).data.GETTYPENAME();\n"
				+ "    ? := tn;\n"
				+ "    IF tn = 'SYS.VARCHAR2' THEN\n"
				+ "      res := newlist(colindex).data.GETVARCHAR2(str);\n"
				+ "      val := str;\n"
				+ "    ELSIF tn = 'SYS.CHAR' then\n"
				+ "      res := newlist(colindex).data.GETCHAR(chr);\n"
				+ "      val := chr;\n"
				+ "    ELSIF tn = 'SYS.VARCHAR' THEN\n"
				+ "      res := newlist(colindex).data.GETVARCHAR(chr);\n"
				+ "      val := chr;\n"
				+ "    ELSIF tn = 'SYS.NUMBER' THEN\n"
				+ "      res := newlist(colindex).data.GETNUMBER(num);\n"
				+ "      val := num;\n"
				+ "    ELSIF tn = 'SYS.DATE' THEN\n"
				+ "      res := newlist(colindex).data.GETDATE(dat);\n"
				+ "      val := dat;\n"
				+ "    ELSIF tn = 'SYS.RAW' THEN\n"
				+ "      res := newlist(colindex).data.GETRAW(rw);\n"
				+ "      val := RAWTOHEX(rw);\n"
				+ "    ELSE\n"
				+ "      val := 'typename is ' || tn;\n"
				+ "    END IF;\n"
				+ "    ? := val;\n"
				+ "  END IF;\n"
				+ "END;"
			);

		call1.setString(1,transactionID);
		call1.setInt(2,messageNumber);

		call1.registerOutParameter(4,Types.VARCHAR);
		call1.registerOutParameter(5,Types.VARCHAR);
		call1.registerOutParameter(6,Types.VARCHAR);

		call2.setString(1,transactionID);
		call2.setInt(2,messageNumber);

		call2.registerOutParameter(4,Types.VARCHAR);
		call2.registerOutParameter(5,Types.VARCHAR);
		call2.registerOutParameter(6,Types.VARCHAR);

		colCount = (oldCount >= newCount) ? oldCount : newCount;

		Hashtable tempList = new Hashtable();

		for(i=1;i<=colCount;i++)
		{
                        oldcolName = "";
                        oldval = "";
			olddataType="";
			newcolName="";
			newdataType="";
			newval="";

			if(i<=oldCount)
			{
                        	call1.setInt(3,i);
                        	call1.executeQuery();

                        	oldcolName = call1.getString(4);
                        	olddataType = call1.getString(5);
                        	oldval = call1.getString(6);
			}

			if(i<=newCount)
			{
                        	call2.setInt(3,i);
                        	call2.executeQuery();

                        	newcolName = call2.getString(4);
                        	newdataType = call2.getString(5);
                        	newval = call2.getString(6);
			}

			if(oldcolName != null && !oldcolName.equals(""))
			{
				if(!tempList.containsKey(oldcolName))
				{
					comObj= new CompareObject();
					comObj.setColName(oldcolName);
					comObj.setColType(olddataType);

                        		comObj.setOldValue(oldval);

					tempList.put(oldcolName,comObj);
				}
				else
				{
					comObj = (CompareObject)tempList.get(oldcolName);
					comObj.setColName(oldcolName);
					comObj.setColType(olddataType);
                        		comObj.setOldValue(oldval);
				}
			}

			if(newcolName != null && !newcolName.equals(""))
			{
				if(!tempList.containsKey(newcolName))
				{
					comObj= new CompareObject();
					comObj.setColName(newcolName);
					comObj.setColType(newdataType);

                        		comObj.setNewValue(newval);

					tempList.put(newcolName,comObj);
				}
				else
				{
					comObj = (CompareObject)tempList.get(newcolName);
					comObj.setColName(newcolName);
					comObj.setColType(newdataType);
                        		comObj.setNewValue(newval);
				}
			}

		}


			Enumeration e = tempList.keys();
			while(e.hasMoreElements())
			{
				Object keyName = e.nextElement();
				comObj = (CompareObject)(tempList.get(keyName));


				System.out.println("Name    : " + comObj.getColName());
				System.out.println("Type    : " + comObj.getColType());
				System.out.println("Current : " + comObj.getCurrentValue());
				System.out.println("Old     : " + comObj.getOldValue());
				System.out.println("New     : " + comObj.getNewValue());

				vResult.addElement(comObj);

			}

         	compList.populate(vResult);
		setCurrentColumnValues( conn, compList, command_type, objOwner, objName );

		call1.close();
		call2.close();

                }
                catch(SQLException sqle)
                {
                        throw new AdminObjectException(sqle.toString());
                }
                finally
                {
                        try
                        {
				if(call1 != null ) call1.close();
                                if(call2 != null ) call2.close();
                        }
                        catch(SQLException sqle)
                        {
                                throw new AdminObjectException( sqle.toString() );
                        }
                }
	}

	private void setCurrentColumnValues( EMConnection conn, 
					     CompareList compList, 
					     String operationType, 
					     String objOwner, 
                                             String objName
					   ) throws AdminObjectException
	{
		Vector keyColVect = new Vector();
		Vector bindValues = new Vector();
		PreparedStatement selStmt = null;
		ResultSet rset = null;

		// collect the key columns of the table
                try
                {
                        selStmt = conn.prepareStatement(
					  "SELECT column_name "
					+ "FROM dba_apply_key_columns "
                                        + "WHERE object_owner = ? "
					+ "AND object_name = ?"
			);

                        selStmt.setString(1, objOwner);
                        selStmt.setString(2, objName);

                        rset = selStmt.executeQuery();
                        while( rset.next() )
                        {
                                keyColVect.addElement(rset.getString(1));
                        }

                        selStmt.close();
                        if ( keyColVect.size() == 0 )
                        {
                                selStmt = conn.prepareStatement(
						   " SELECT cc.column_name "
						+ "FROM dba_cons_columns cc, dba_constraints c "
						+ "WHERE c.owner = ? "
						+ "AND c.table_name = ? "
						+ "AND c.constraint_type = 'P' "
						+ "AND cc.owner = c.owner "
						+ "AND cc.table_name = c.table_name "
						+ "AND cc.constraint_name = c.constraint_name "
				);

                                selStmt.setString(1, objOwner);
                                selStmt.setString(2, objName);

                                rset = selStmt.executeQuery();
                                while ( rset.next() )
                                {
                                        keyColVect.addElement(rset.getString(1));
                                }
                                selStmt.close();
                        }
			
			// execute select stmt
			if ( keyColVect.size() > 0 )
			{
				StringBuffer sbSelStmt = new StringBuffer( "SELECT " );

				for(int i = 0; i < compList.getSize(); i++)
				{
					String dataType = (String)compList.getDataAt( i, 1 );
					String colRef = quoteIdentifier( compList.getDataAt( i, 0 ) );

					if ( i > 0 )
					{
						sbSelStmt.append(", ");
					}

					if ( dataType.equals( "RAW" ) )
					{
						sbSelStmt.append(
							 "rawtohex(" + colRef + ")"
					 	);
					}
					else if (   dataType.equals( "VARCHAR2" )
					  	 || dataType.equals( "CHAR" )
					)
					{
						sbSelStmt.append(colRef);
					}
					else if(   dataType.equals( "NVARCHAR2" )
						|| dataType.equals( "NCHAR" )
					)
					{
						sbSelStmt.append(
							  "translate(" + colRef
							+ " USING CHAR_CS)"
						);
					}
					else if ( dataType.equals( "DATE" ) )
					{
						sbSelStmt.append(
							  "to_char("+ colRef
							+ ", 'DD-MON-YYYY HH24:MI:SS')"
						);
					}
					else if (dataType.equals( "TIME" ) )
					{
						sbSelStmt.append(
							  "to_char(" + colRef
							+ ", 'HH.MI.SSXFF AM')"
						);
					}
					else if (   dataType.equals( "VARCHAR2" )
						 || dataType.equals( "CHAR" )
					)
					{
						sbSelStmt.append(colRef);
					}
					else if ( dataType.equals( "ROWID" ) )
					{
						sbSelStmt.append(
							  "rowidtochar("
							+ colRef
							+ ")"
						);
					}
					else if ( dataType.equals( "TIME WITH TIME ZONE" ) )
					{
						sbSelStmt.append(
							  "to_char("
							+ colRef
							+ ", 'HH.MI.SSXFF AM TZH:TZM')"
						);
					}
					else if (dataType.equals( "TIMESTAMP" ) )
					{
						sbSelStmt.append(
							  "to_char("
							+ colRef
							+ ", 'DD-MON-YYYY HH.MI.SSXFF AM')"
						);
					}
					else if ( dataType.equals( "TIMESTAMP WITH TIME ZONE" ) )
					{

						sbSelStmt.append(
							  "to_char("
							+ colRef
							+ ", 'DD-MON-YYYY HH.MI.SSXFF AM TZH:TZM')"
						);
					}
					else if (   dataType.equals( "BLOB" )
						 || dataType.equals( "CLOB" )
						 || dataType.equals( "NCLOB" )
					)
					{
						sbSelStmt.append("'-Binary Value-'");
					}
					else
					{
						sbSelStmt.append(
							  "to_char("
							+ colRef
							+ ")"
						);
					}

					sbSelStmt.append(
						" " + colRef
					);

				} // end for

				// populate where clause
				sbSelStmt.append(" FROM " + quoteIdentifier(objOwner) + "." + quoteIdentifier(objName) + " WHERE");
				for(int j = 0; j < keyColVect.size(); j++)
				{
					int rowOfCol = -1;

					if (j >= 1)
					{
						sbSelStmt.append(" AND ");
					}

					String keyCol = (String)keyColVect.elementAt(j);

					for (int k = 0; k < compList.getSize(); k++)
					{
						if(compList.getDataAt( k, 0 ).equals(keyCol))
						{
							rowOfCol = k;
							break;
						}
					}

					if ( rowOfCol != -1 )
					{
						String varValue = "";

						if (   operationType.equals("UPDATE")
					 	    || operationType.equals("DELETE")
						)
						{
							varValue = (
								(String)compList.getDataAt( rowOfCol, 2 )
							);
						}
						else if (operationType.equals("INSERT"))
						{
							varValue = (
								(String)compList.getDataAt( rowOfCol, 3 )
							);
						}

						// key values are passed as bind variables
						String tempVal = "?";

						if (compList.getDataAt( rowOfCol, 1 ).equals("DATE"))
						{
							tempVal = (
								  "to_date(?"
								+ ", 'DD-MON-YYYY HH24:MI:SS')"
							);
						}

						bindValues.addElement(varValue);

						sbSelStmt.append(
							  " ("
							+ quoteIdentifier(keyColVect.elementAt(j))
							+ "=" + tempVal
						);

						sbSelStmt.append(")");

					}
				}

				selStmt = conn.prepareStatement( sbSelStmt.toString() );
				for (int b = 0; b < bindValues.size(); b++)
				{
					selStmt.setString( b + 1, (String)bindValues.elementAt(b) );
				}
				rset = selStmt.executeQuery();
				if ( rset.next() )
				{
					int k = 0;
					ResultSetMetaData rs_md = rset.getMetaData();

					for (k = 0; k < rs_md.getColumnCount(); k++)
					{
						String colName = rs_md.getColumnName( k + 1 );

						for (int l = 0; l < compList.getSize(); l++)
						{
							if (compList.getDataAt( l, 0 ).equals(colName))
							{
								compList.setCurrentValue(
									l, rset.getString( k + 1 )
								);
							}
						}
					}

				}
			}
		}
		catch ( Exception e)
		{
			// errors are ignored; the current values are left unset
		}
		finally
		{
			if ( rset != null )
			{
				try
				{
					rset.close();
				}
				catch ( Exception e) {}
			}
			if ( selStmt != null )
			{
				try
				{
					selStmt.close();
				}
				catch ( Exception e) {}
			}
		}
	}


	private static String quoteIdentifier( Object name ) throws SQLException
	{
		String id = String.valueOf( name );
		if ( id.length() == 0 || id.indexOf('"') >= 0 || id.indexOf('\u0000') >= 0 )
		{
			throw new SQLException( "Invalid identifier: " + id );
		}
		return "\"" + id + "\"";
	}


	public void checkDMLErrorHandler( EMConnection conn,
						Vector vResult
					) throws AdminObjectException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;

		String applyName = null;
		String errorHandler = null;

		try
                {
			ps = conn.prepareStatement(
					  "SELECT DISTINCT "
					+ "APPLY_NAME, ERROR_HANDLER "
					+ "FROM DBA_APPLY_DML_HANDLERS "
					+ "WHERE APPLY_NAME IS NOT NULL"
			);

			rs = ps.executeQuery();
			while( rs.next())
			{
				applyName = rs.getString(1);
				errorHandler = rs.getString(2);

				for(int i=0;i<vResult.size();i++)
				{
					ApplyData adata = (ApplyData)vResult.elementAt(i);

					if(adata.getApplyName().equals(applyName))
					{
						if(errorHandler.equals("Y"))
						{
							adata.setErrorHandler("Y");
						}
						else if ( errorHandler.equals("N"))
                        			{
							adata.setDmlHandler("Y");
						}
					}
				}
			}
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.toString());
		}
		finally
		{
			try
			{
				if ( rs != null ) rs.close();
				if ( ps != null ) ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException(sqle.toString());
			}
		}
	}


	public String getCurrentStatus( EMConnection conn, 
                                        String applyName 
				      )
		throws AdminObjectException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		String status = "n/a";

		try
		{
			ps = conn.prepareStatement(
				 "SELECT STATUS FROM DBA_APPLY WHERE APPLY_NAME = ?"
			);

			ps.setString(1,applyName);
			rs = ps.executeQuery();
			if(rs.next())
			{
				status = rs.getString(1);
			}
		}
		catch(SQLException sqle)
		{
                        throw new AdminObjectException(sqle.toString());
		}
		finally
		{
                        try
			{
				if ( rs != null ) rs.close();
				if ( ps != null ) ps.close();
			}
			catch(SQLException sqle)
			{
				throw new AdminObjectException(sqle.toString());
			}
		}

		return status ;
	}


public Vector getParamsList( EMConnection conn,
							String applyName
							)
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		String[] params = null;
		Vector vResult = new Vector();

		try
		{
			ps = conn.prepareStatement(
				" select parameter, value, set_by_user from dba_apply_parameters where apply_name = ? "
			);

			ps.setString(1, applyName);
			rs = ps.executeQuery();

			while(rs.next() )
			{
				params = new String[3];
				params[0] = rs.getString(1);
				params[1] = rs.getString(2);
				params[2] = rs.getString(3);

				if ( params[0].startsWith("_"))
				{
					if(params[2].equalsIgnoreCase("yes"))
						vResult.addElement(params);
				}
				else
				{
					vResult.addElement(params);
				}
			}

			if ( rs != null ) rs.close();
			if ( ps != null ) ps.close();
		}
		catch ( SQLException sqle )
		{
			if (s_log.isDebugEnabled())
         		{
            			s_log.debug("Exception gettting streams apply parameters info =>" + sqle.toString()); 
         		}
		}
		finally
		{
			try
		       	{
                 	if ( rs != null ) rs.close();
		        if ( ps != null ) ps.close();		
			}
			catch( SQLException sqle ){}
		}
		return vResult;
	}

}
