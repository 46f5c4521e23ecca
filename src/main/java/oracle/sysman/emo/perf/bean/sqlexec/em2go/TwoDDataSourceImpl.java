/*
 * Runs one SQL statement on the request's EM connection in the constructor and buffers the result
 * as strings, one String[] per row, for a read-only table. The text "EMPTY DATA" skips the
 * database and yields one column and one row, both reading "No Data". A statement that returns no
 * result set ends in an SQLException carrying its update count. getSqlExecBeanEm2go wraps this
 * source in one table bean, built on first use.
 */
package oracle.sysman.emo.perf.bean.sqlexec.em2go;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class TwoDDataSourceImpl extends AbstractTwoDDataSource
{
    protected String sqlquery = "";
    private Vector m_data = null;
    private int m_noOfCols;
    private String[] m_colNames;
    private SqlExecBeanEm2go sqlexecbean;

    public TwoDDataSourceImpl(HttpServletRequest request, String thisQuery) throws SQLException
    {
	sqlquery = thisQuery;
	int index;
	// thisQuery must not be null, since equals is called on it here.
	if (sqlquery.equals("EMPTY DATA"))
	{
	    m_noOfCols=1;
	    setColumnNames(new String[] {"No Data"});
	    String[] temp = {"No Data"};
	    Vector data = new Vector();
	    data.addElement(temp);
	    setData( data );
	}
	else
	{
	    OracleConnection oracleconnection = null;
	    ResultSet rs = null;
	    Statement statement = null;
	    try
	    {
		oracleconnection = RootController.getEMConnection(request);
		statement = oracleconnection.createStatement();
		
		// execute returns true only when the first result is a result set; updates and DDL take
		// the else branch.
		boolean hasResultSet = statement.execute(sqlquery);
		if (hasResultSet)
		{
		    rs = statement.getResultSet();
		    ResultSetMetaData resultsetmetadata=null;
		    resultsetmetadata = rs.getMetaData();
		    int i = resultsetmetadata.getColumnCount();
		    String[] columnNames = new String[i];
		    for (int j = 1; j <= i; j++)
		    {
			String label="";
			try
			{
			    label = resultsetmetadata.getColumnLabel(j);
			}
			catch(SQLException s)
			{
			    // keep only the columns whose labels could be read
			    i=j-1;
			    break;
			}
			columnNames[j-1] = label;
		    }
		    // After an early break, i is below columnNames.length, so the trailing names stay
		    // null; for example, five columns where the third label fails give i=2.
		    m_noOfCols=i;
		    setColumnNames(columnNames);
		    Vector data = new Vector();
		    while (rs.next())
		    {
			String[] row = new String[i];
			for (int j = 1; j <= i; j++)
			{
			    // JDBC columns are 1-based while row indexes are 0-based; SQL NULL becomes a null
			    // string.
			    row[j-1] = rs.getString(j);
			}
			data.addElement(row);
		    }
		    setData(data);
		    rs.close();
		    statement.close();
		}
		else
		{
		    index = statement.getUpdateCount();
		    // Three updated rows give the message "NOT QUERY~3".
		    throw new SQLException("NOT QUERY~"+index);
		}
	    }
	    catch(SQLException ex)
	    {
		if (statement != null)
		{
		    // The statement is closed before rethrowing so the failure does not leave it open.
		    statement.close();
		}
		throw ex;
	    }
	}
    }

    public SqlExecBeanEm2go getSqlExecBeanEm2go()
    {
        if (sqlexecbean == null) {
	  sqlexecbean = new SqlExecBeanEm2go(this);
        }
	return sqlexecbean;
    }

    public void setColumnNames(String[] col)
    {
	m_colNames = col;
    }

    public void setData(Vector vec)
    {
	m_data = vec;
    }

    public int getColumnCount()
    {
	return m_noOfCols;
    }

    public int getColumnType(int col)
    {
        return 0;
    }

    public String[] getColumnNames()
    {
	return m_colNames;
    }

    public int getColumnSortingStatus(int col)
    {
        return 0;
    }

    public int getRowCount()
    {
	int rowSize = m_data.size();
	return rowSize;
    }

    public Object getDataAt(int row, int col)
    {
	// Row and column are 0-based indexes into the buffered rows.
	String[] rowData = (String[])m_data.elementAt(row);
	return rowData[col];
    }

    public boolean isReadOnly(int row, int col)
    {
        return true;
    }

    public int getMaximumLength(int col)
    {
        return 50;
    }
}
