/*
 * Holds a list of tablespace names for a UIX table, filled from a query on the target connection
 * and then edited in memory. sqlInit binds a converted search key to the caller's query and wraps
 * each row's first column in a Tablespace entry. getItem moves a row cursor that the set-level
 * selectValue then reads, so a row must be fetched through getItem before its column is selected.
 * Selection flags on entries drive addSelected, which copies checked entries from another set, and
 * removeSelected, which drops checked entries.
 */
package oracle.sysman.emo.util.stgAdv;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ListIterator;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TablespaceDataSet implements StgAdvConstants, DataSet
{
	/**
	 * Entries are Tablespace objects. add and addSelected skip names already present, but rows
	 * from the query are added exactly as returned.
	 */
	private ArrayList m_tablespaces = null;
	private EMConnection m_targetConn = null;
	/**
	 * Row cursor set by getItem and read by selectValue.
	 */
	private int m_rowIndex = 0;
	private String m_sqlQuery = null;

	/**
	 * Constructor.
	 */
	public TablespaceDataSet(EMConnection targetConn) throws SQLException
	{
		this(targetConn, null);
	}

	public TablespaceDataSet(EMConnection targetConn, String sqlQuery) throws SQLException
	{
		m_targetConn = targetConn;
		m_sqlQuery = sqlQuery;

		// With no query the set starts empty; otherwise it is filled using a null search key.
		sqlInit(null);
	}

	public void sqlInit(String searchKey) throws SQLException
	{
		// The list is replaced before the null-query check, so each call discards earlier rows and
		// in-memory additions.
		m_tablespaces = new ArrayList();
		if(m_sqlQuery == null)
			return;

		String sql = "SELECT tablespace_name "
					 	+ "FROM dba_tablespaces "
					 	+ "WHERE tablespace_name LIKE :1 "
					 		+ "AND contents = 'PERMANENT' "
							+ "AND tablespace_name != 'SYSTEM' "
							+ "AND tablespace_name != 'SYSAUX'";

		// The converted key is bound to the first placeholder of m_sqlQuery, so that query needs
		// at least one bind parameter.
		String key = SearchKeyUtils.convertSearchKey(searchKey);
		PreparedStatement stmt = null;
		ResultSet rset = null;

		try
		{
			stmt = m_targetConn.prepareStatement(m_sqlQuery);
			stmt.setString(1, key);
			rset = stmt.executeQuery();

			while(rset.next())
			{
				Tablespace tablespace = new Tablespace(rset.getString(1));
				m_tablespaces.add(tablespace);
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rset);
		}
	}

	public DataObject getItem(int rowIndex)
	{
		// Remembering the index lets selectValue answer for this row.
		m_rowIndex = rowIndex;
		return (DataObject)m_tablespaces.get(m_rowIndex);
	}

	public Object selectValue(RenderingContext rc, Object col)
	{
		Object value = null;
		String tablespace = null;
		// Only the "tablespace" column is served; any other key yields null.
		if(col.equals("tablespace"))
		{
			tablespace = ((Tablespace)m_tablespaces.get(m_rowIndex)).m_name;
		}
		value = tablespace;

		return value;
	}
	
	public int getLength()
	{
		return m_tablespaces.size();
	}

	public void add(String tablespaceName)
	{
		boolean found = false;

		// Linear scan by name, so adding a name that is already present does nothing.
		for(int i = 0; i < m_tablespaces.size(); i++)
		{
			if(((Tablespace)m_tablespaces.get(i)).m_name.equals(tablespaceName))
			{
				found = true;
				break;
			}
		}

		if(!found)
		{
			Tablespace tablespace = new Tablespace(tablespaceName);
			m_tablespaces.add(tablespace);
		}
	}

	public int addSelected(TablespaceDataSet otherDataSet)
	{
		int numAdded = 0;
		for(int i = 0; i < otherDataSet.getLength(); i++)
		{
			Tablespace tablespace = (Tablespace)otherDataSet.getItem(i);
			// contains uses Tablespace.equals, which compares names only, so a checked entry whose
			// name is already here is skipped and stays checked in the other set.
			if(tablespace.m_selected && !m_tablespaces.contains(tablespace))
			{
				// The same entry object now sits in both sets, so clearing its flag also unchecks
				// it in otherDataSet.
				m_tablespaces.add(tablespace);
				tablespace.m_selected = Boolean.FALSE;
				numAdded++;
			}
		}

		return numAdded;
	}

	public String getName(int rowIndex)
	{
		return ((Tablespace)m_tablespaces.get(rowIndex)).m_name;
	}

	public void setSelected(int rowIndex, Boolean selected)
	{
		((Tablespace)m_tablespaces.get(rowIndex)).m_selected = selected;
	}

	public void removeSelected()
	{
		ListIterator tbsIterator = m_tablespaces.listIterator();
		while(tbsIterator.hasNext())
		{
			// Removing through the iterator lets the list shrink during the walk.
			if(((Tablespace)tbsIterator.next()).m_selected)
			{
				tbsIterator.remove();
			}
		}
	}

	/**
	 * Tablespace inner class.
	 */
	private class Tablespace implements DataObject
	{
		public String m_name = null;
		public Boolean m_selected = Boolean.FALSE;

		public Tablespace(String name)
		{
			m_name = name;
		}

		/**
		 * Two entries are equal when their names match; selection state is ignored.
		 */
		public boolean equals(Object other)
		{
			if(other == null)
				return false;

			Tablespace otherTablespace = (Tablespace)other;
			if(otherTablespace.m_name.equals(m_name))
				return true;

			return false;
		}

		public Object selectValue(RenderingContext ctx, Object key)
		{
			Object value = null;

			// "tablespace" gives the name and "isSelected" gives the Boolean flag; other keys give
			// null.
			if(key.equals("tablespace"))
			{
				value = m_name;
			}
			else if(key.equals("isSelected"))
			{
				value = m_selected;
			}

			return value;
		}
	}
}
