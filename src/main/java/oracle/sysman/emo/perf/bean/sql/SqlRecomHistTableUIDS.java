/*
 * Wraps a SqlRecomHistTwoDDS for display, hiding the plan hash, object id, task id and scope
 * columns. It turns cells in columns 0 and 1 into links to the sqltune console page. getUrlAt
 * casts the wrapped source to SqlRecomHistTwoDDS and reads the target, type, context path and
 * current URL from the SqlObject. For that reason, setSqlobject must be called before any link is
 * requested.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.util.Hashtable;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.bean.sqlt.StatementResults;

public class SqlRecomHistTableUIDS extends SimpleTableUIDataSource 
{
	private SqlObject m_sqlObject;
	
	public SqlRecomHistTableUIDS(TwoDDataSource dataSource)
	{
	  super(dataSource);
	  this.indexOfFirstVisibleRow = -1;
	}
	
	
	  /**
	   * Type codes per column, in the column order of SqlRecomHistTwoDDS.
	   */
	  private static final int COLUMN_TYPES[] = {100,  	// hash value
	  		  										100,  // name
	  		  										0,  
	  		  										0,
	  		  										0,
	  		  										1,  
	  		  										1}; 
  
	public int getColumnType(int columnIndx) {
		
		return COLUMN_TYPES[columnIndx];
	}
	
	
	public void setSqlobject(SqlObject sqlObject) 
	{
		m_sqlObject = sqlObject;
	}

	public String getUrlAt(int row, int col)
	{
		String urlString = null;

		StatementResults statementResults = 
			((SqlRecomHistTwoDDS)getTwoDDataSource()).getStatementResultsAt(row);
  
		// The column 0 link identifies one statement through its task id, object id and plan hash,
		// and it carries a backURL. The column 1 link carries only the task id and target. The
		// numeric ids are turned into strings by concatenating them with "".
		if (col==0)
		{
            Hashtable params = new Hashtable();
   			params.put("task_id", ""+statementResults.getTaskId());
   			params.put("objectId", ""+statementResults.getObjectId());
   			params.put("planHashValue", statementResults.getPlanHashValue());
   			params.put("event", "viewstmt");

   			params.put("target", m_sqlObject.getTargetName());
   			params.put("type", m_sqlObject.getTargetType());
   			params.put("backURL", m_sqlObject.getCurrentUrl());

            urlString = URLUtil.getURL((m_sqlObject.getContextPath())+("/console/database/instance/sqltune"), params);
		} 
		else if (col==1)
		{
			 Hashtable params = new Hashtable();
 			 params.put("task_id", ""+statementResults.getTaskId());
 			 
 			 params.put("target", m_sqlObject.getTargetName());
  			 params.put("type", m_sqlObject.getTargetType());
  			 
			 params.put("event", "view"); 

		     urlString = URLUtil.getURL((m_sqlObject.getContextPath())+("/console/database/instance/sqltune"), params);
		}
		return urlString;
	}


	/**
	 * Columns 0, 3, 5 and 6 are hidden, which leaves task name, owner and completion time visible.
	 */
	public boolean isColumnHidden(int columnIndx)
	{
		if (columnIndx == SqlRecomHistTwoDDS.PLAN_HASH_VALUE_COLUMN ||
			
			columnIndx == SqlRecomHistTwoDDS.OBJECT_ID_COLUMN ||
			
			columnIndx == SqlRecomHistTwoDDS.TASK_ID_COLUMN ||
			
			columnIndx == SqlRecomHistTwoDDS.TASK_SCOPE_COLUMN) 
		{
			return true;
		} 
		else
		{
			return false;
		} 
	}
}
