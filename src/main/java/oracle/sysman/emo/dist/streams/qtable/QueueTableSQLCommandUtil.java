/*
 * Loads the queue-table listing into a QueueTableList through one lazily created shared instance.
 * Search names from the list become LIKE patterns. Result rows are copied cell by cell until the
 * list holds 2000 rows, and SQL errors are logged at debug level and rethrown.
 */
package oracle.sysman.emo.dist.streams.qtable;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class QueueTableSQLCommandUtil
{
	private static final Category	s_log		= Category.getInstance("emo.streams");
	private static QueueTableSQLCommandUtil	thisInstance = null;
	/**
	 * Default Constructor
	 */
	private QueueTableSQLCommandUtil()
	{
	}
	
	public static synchronized QueueTableSQLCommandUtil getInstance()
	{
		if(thisInstance == null)
			thisInstance = new QueueTableSQLCommandUtil();
		return thisInstance;
	}

	/**
	 * This method populates the queue table list, up to 2000 rows.
	 *
	 * @throws SQLException in case of error in querying for the data.
	 */
	public void populateQueueTableList(EMConnection emConn,
		QueueTableList qTabList) throws SQLException
	{
		if(s_log.isDebugEnabled())
			s_log.debug("QueueTableSQLCommandUtil.populateQueueTableList IN");
		PreparedStatement pstMt = null;
		ResultSet rst = null;

		try
		{
			pstMt = emConn.prepareStatement(QueueTableSQLList.GET_QTABLE_LIST);
			String schName = qTabList.getSchemaSearchName();
			String qtabName = qTabList.getQueueTableSearchName();
			// A null or empty name binds "%", so LIKE matches every owner; the table name below
			// follows the same rule.
			if(schName == null || schName.equals(""))
				pstMt.setString(1,"%");
			else
				pstMt.setString(1,SearchKeyUtils.convertSearchKey(schName));
			if(qtabName == null || qtabName.equals(""))
				pstMt.setString(2,"%");
			else
				pstMt.setString(2,SearchKeyUtils.convertSearchKey(qtabName));
			rst = pstMt.executeQuery();

			int rowIndex = -1;
			while(rst.next())
			{
				// Checked before appending, so this loop never grows the list past 2000 rows.
				if(qTabList.getRowCount() >= 2000)
					break;
				rowIndex++;
				qTabList.addARow();
				// columns: name, schema, number of queues, payload type, compatible, comment
				qTabList.putDataAt(rowIndex, 0,
					rst.getString(1));
				qTabList.putDataAt(rowIndex, 1,
					rst.getString(2));
				qTabList.putDataAt(rowIndex, 3,
					rst.getString(3));
				// SELECT column 4, the queue count, goes to slot 2, and column 3, the type, goes
				// to slot 3, following the display order listed above.
				qTabList.putDataAt(rowIndex, 2,
					new Long(rst.getLong(4)));
				qTabList.putDataAt(rowIndex, 4,
					rst.getString(5));
				qTabList.putDataAt(rowIndex, 5,
					rst.getString(6));
				// Raised once the 2000th row is stored, even if the result set holds no more rows.
				if(qTabList.getRowCount() == 2000)
					qTabList.setExcessRows(true);
			}
	   }
		catch (SQLException sqlex)
		{
			if(s_log.isDebugEnabled())
				s_log.debug("SQLException throws "+sqlex.toString());
			throw sqlex;
		}
		finally
		{
			JDBCUtil.close(pstMt, rst);
		}
		if(s_log.isDebugEnabled())
			s_log.debug("QueueTableSQLCommandUtil.populateQueueTableList OUT");
	}//end - populateQueueTableList

}
