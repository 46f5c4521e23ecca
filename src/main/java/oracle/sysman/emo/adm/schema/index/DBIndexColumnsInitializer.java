/*
 * Loads the column list of an existing index from the data dictionary into the column collection
 * held by the index attributes. The singleton's initialize runs its queries one after another on
 * the caller's connection. First it reads the function-based flag, then the plain or bitmap-join
 * column list. For a bitmap-join index it then reads the depending tables and the joining columns,
 * and for a function-based index the column expressions. It finishes by sorting everything by
 * position. Both column queries and the expression query return the same four-column row shape, so
 * a single mapper builds every entry.
 */
package oracle.sysman.emo.adm.schema.index;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/*
 *  Class to retrieve the index columns information from the database
 *  for initialization purposes.
 */

public class DBIndexColumnsInitializer extends EMObjectInitializer
{
    /** The only instance of this class */
    private static DBIndexColumnsInitializer s_instance = null;

    /**
     *  Gets the only instance of this class.
     *
     * @return the instance.
     */
    public static DBIndexColumnsInitializer getInstance()
    {
        // The instance is created on the first call and the same one is returned afterwards.
        if (s_instance == null)
            s_instance = new DBIndexColumnsInitializer();
        return s_instance;
    }

    /**
     * Constructor of DBIndexColumnsInitializer.
     */
    private DBIndexColumnsInitializer()
    {
    }

    /**
     * Initializes the administrative object attributes using a valid EMConnection.
     *
     * @param  attrs    the attributes object to initialize
     * @param  conn     a valid EMConnection
     * @throws AdminObjectException
     */
    public void initialize(Attributes attrs, EMConnection conn) throws AdminObjectException
    {
        IndexAttributes             indAttrs          = (IndexAttributes)attrs;
        IndexColumnsAttributes      indColAttrs       = indAttrs.m_indColAttr;
        PreparedStatement           pstmt             = null;
        ResultSet                   rs                = null;

		// This flag chooses which column query runs and whether the join tables and joining
		// columns are read afterwards.
		boolean bitmapJoin = indAttrs.m_bBitmapJoin;

        try
        {
           	int bindIdx = 1;
			pstmt = conn.prepareStatement("SELECT decode(funcidx_status, null, 'NO', funcidx_status, 'YES') FROM sys.dba_indexes WHERE owner = ? and index_name = ?");
			// Set the parameters to the bind variables
			pstmt.setString(bindIdx++, indAttrs.m_schemaName);
			pstmt.setString(bindIdx++, indAttrs.name);
			rs = pstmt.executeQuery();
            // The decode turns any non-null funcidx_status, such as ENABLED, into YES and a null
            // status into NO. If no row matches, m_bFuncIdx keeps whatever value it already had.
            if (rs.next())
                indColAttrs.m_bFuncIdx = rs.getString(1).equals("YES");
            // Each statement is closed before pstmt and rs are reused, so the finally block only
            // has to close the last pair.
            JDBCUtil.close(pstmt, rs);

            bindIdx = 1;
			if(!bitmapJoin)
			{
				// The join with dba_tab_columns supplies each column's data type, and the query is
				// limited to the owner and name of the indexed table.
				pstmt = conn.prepareStatement("SELECT a.column_name, b.data_type, a.column_position, decode(a.descend, 'DESC', 1, 'Y', 1, 0) FROM sys.dba_ind_columns a, sys.dba_tab_columns b WHERE a.table_owner = b.owner and a.table_name = b.table_name and a.column_name = b.column_name and a.index_owner = ? and a.index_name = ? and a.table_owner = ? and a.table_name = ? ORDER BY a.column_position");
				pstmt.setString(bindIdx++, indAttrs.m_schemaName);
				pstmt.setString(bindIdx++, indAttrs.name);
				pstmt.setString(bindIdx++, indAttrs.m_onSchemaName);
				pstmt.setString(bindIdx++, indAttrs.m_onObjectName);
			}
			else
			{
				// Bitmap-join columns can come from several tables, so each name is qualified as
				// owner.table.column. The allowed owners are written into the SQL as literals,
				// which is why only the two index binds are set below.
				String SELECT_INDEX_COLUMNS_BITMAP_JOIN = new StringBuffer().
				append("SELECT a.table_owner ||'.'|| a.table_name ||'.'|| a.column_name, b.data_type, a.column_position, " +
						"decode(a.descend, 'DESC', 1, 'Y', 1, 0) FROM sys.dba_ind_columns a, sys.dba_tab_columns b WHERE " +
						"a.table_owner = b.owner and a.table_name = b.table_name and a.column_name = b.column_name and " +
						"a.index_owner = ? and a.index_name = ? and a.table_owner in ").
				append(getBitmapJoinIdxTblOwnersInClause(indAttrs, conn)).toString();

				pstmt = conn.prepareStatement(new StringBuffer().
				append(SELECT_INDEX_COLUMNS_BITMAP_JOIN).
				append(" ORDER BY a.column_position").
				toString());

				pstmt.setString(bindIdx++, indAttrs.m_schemaName);
				pstmt.setString(bindIdx++, indAttrs.name);
			}

            rs = pstmt.executeQuery();
            // The existing columns are cleared first, so calling initialize again on the same
            // attributes does not duplicate entries.
            indColAttrs.removeAllColumns();
            while (rs.next())
                indColAttrs.addColumn(initializeColumnAttributes(rs));
            JDBCUtil.close(pstmt, rs);

			// Additional processing for Bitmap join index
			if(bitmapJoin)
			{
				// Find the depending tables
				bindIdx = 1;
				pstmt = conn.prepareStatement("SELECT inner_table_owner||'.'||inner_table_name, outer_table_owner||'.'||outer_table_name FROM sys.dba_join_ind_columns WHERE index_owner = ? and index_name = ? ");
				pstmt.setString(bindIdx++, indAttrs.m_schemaName);
				pstmt.setString(bindIdx++, indAttrs.name);
				rs = pstmt.executeQuery();
				while(rs.next())
				{
					String source = rs.getString(1);
					String destination = rs.getString(2);
					// Both the inner and the outer table of each join row are added, skipping
					// names already listed. For example, rows (HR.A, HR.B) and (HR.A, HR.C) give
					// HR.A, HR.B, HR.C.
					if(!FoundInVector(source, indColAttrs.getBitmapJoinDependTables()))
					{
						indColAttrs.addBitmapJoinDependTable(source);
					}
					
					if(!FoundInVector(destination, indColAttrs.getBitmapJoinDependTables()))
					{
						indColAttrs.addBitmapJoinDependTable(destination);
					}
				}
				JDBCUtil.close(pstmt, rs);

				// Find the joining columns
				bindIdx = 1;
				pstmt = conn.prepareStatement("SELECT inner_table_owner||'.'||inner_table_name||'.'||inner_table_column, outer_table_owner||'.'||outer_table_name||'.'||outer_table_column FROM sys.dba_join_ind_columns WHERE index_owner = ? and index_name = ? ");
				pstmt.setString(bindIdx++, indAttrs.m_schemaName);
				pstmt.setString(bindIdx++, indAttrs.name);
				rs = pstmt.executeQuery();
				while(rs.next())
				{
					String source = rs.getString(1);
					String destination = rs.getString(2);
					// One source and destination column pair is recorded for each join row, with
					// no duplicate check.
					indColAttrs.addBitmapJoinJoiningColumns(new IndexJoiningColumnsInfo(source, destination));
				}
				JDBCUtil.close(pstmt, rs);
			}
			
			// Expression rows are appended after the plain columns, with the literal COLUMN
			// EXPRESSION as their data type. They keep their column_position, so the final sort
			// puts them in place. For example, plain columns at 1 and 3 plus an expression at 2
			// end up ordered 1, 2, 3.
			if(indColAttrs.m_bFuncIdx)
            {
                int index = 1;
                pstmt = conn.prepareStatement("SELECT e.column_expression, 'COLUMN EXPRESSION', e.column_position, decode(c.descend,'DESC', 1, 'Y', 1, 0) FROM sys.dba_ind_expressions e, sys.dba_ind_columns c WHERE e.table_owner = c.table_owner and e.table_name = c.table_name and e.index_owner = c.index_owner and e.index_name = c.index_name and e.column_position = c.column_position and e.index_owner = ? and e.index_name = ? ORDER BY e.column_position");
                // Set the parameters to the bind variables
                pstmt.setString(index++, indAttrs.m_schemaName);
                pstmt.setString(index++, indAttrs.name);
                rs = pstmt.executeQuery();
                while(rs.next())
                    indColAttrs.addColumn(initializeColumnAttributes(rs));
                JDBCUtil.close(pstmt, rs);            
            }
        }
        catch(SQLException e)
        {
           // Every SQL failure in the sequence surfaces as one AdminObjectException that carries
           // the driver's message.
           throw new AdminObjectException("Failed initialize IndexColumns object: "  + e.getMessage());
        }
        finally
        {
            // This closes the statement that was still open if an exception interrupted the
            // sequence of queries.
            JDBCUtil.close(pstmt, rs);
		}
		// The sort runs only when every query succeeded, because an exception leaves the method
		// before this line.
		indColAttrs.sortByPosition();
    }

    /**
     * Builds the in clause for params of the query
     */
	private String getBitmapJoinIdxTblOwnersInClause(IndexAttributes indAttrs, EMConnection conn) throws AdminObjectException
	{
		// Builds a parenthesized list of quoted owners, such as ('HR', 'SH'), from both owner
		// columns of the join view. The HashSet removes repeated owners, and its iteration order
		// is unspecified. With no rows the result is ().
		String owners = "(";
		HashSet set = new HashSet();
		IndexColumnsAttributes  indColAttrs = indAttrs.m_indColAttr;
		PreparedStatement           pstmt             = null;
		ResultSet                   rs                = null;
		
		try
		{
			int bindIdx = 1;
			pstmt = conn.prepareStatement("SELECT inner_table_owner, outer_table_owner FROM sys.dba_join_ind_columns WHERE index_owner = ? and index_name = ? ");
			pstmt.setString(bindIdx++, indAttrs.m_schemaName);
			pstmt.setString(bindIdx++, indAttrs.name);
			rs = pstmt.executeQuery();
			while(rs.next())
			{
				set.add(rs.getString(1));
				set.add(rs.getString(2));
			}
			
			int idx = 0;
			// idx counts the iterations so that a comma separator goes before every owner except
			// the first.
			for(Iterator it = set.iterator(); it.hasNext();idx ++)
			{
				if(idx != 0)
				{ 
					owners = new StringBuffer().append(owners).append(", ").toString();
				}
				String owner = (String)it.next();
				// escape quotes so the owner name stays a single literal
				if(owner != null)
				{
					// A quote inside an owner is doubled, so O'X becomes 'O''X' once it is
					// wrapped.
					owner = owner.replace("'", "''");
				}
				owners = new StringBuffer().append(owners).append("'").append(owner).append("'").toString();
			}
		}
		catch(SQLException e)
		{
				throw new AdminObjectException("Failed initialize IndexColumns object: "  + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(pstmt, rs);
		}
				
		owners = new StringBuffer().append(owners).append(")").toString();
		return(owners);
	}

	/**
	 * Initialize index columns attributes
	 *
	 * @param  rs      results from the query with index column information
	 * @return newly initialized attributes object
	 * @throws SQLException
	 */
	private OneIndexColumnAttributes initializeColumnAttributes(ResultSet rs) throws SQLException
	{
		// Expects the row shape name, data type, position, descend flag. The decode yields 1 for
		// DESC or Y, which getBoolean reads as true.
		OneIndexColumnAttributes oneIndexColumnAttributes = new OneIndexColumnAttributes();
		oneIndexColumnAttributes.m_name     = rs.getString(1);
		oneIndexColumnAttributes.m_datatype = rs.getString(2);
		oneIndexColumnAttributes.m_position = rs.getInt(3);
		oneIndexColumnAttributes.m_bDesc    = rs.getBoolean(4);
		return oneIndexColumnAttributes;
	}
	
	// Get the depending table of the bitmap join index on the passed result set
	private String getBitmapJoinIndexDependingTable(ResultSet rs) throws SQLException
	{
		// Removes the last dot-separated part, so HR.EMP.DEPTNO becomes HR.EMP. A value without a
		// dot is returned unchanged.
		String fullQualTableName = rs.getString(1);
		int lastIndex = fullQualTableName.lastIndexOf('.');
		if(lastIndex != -1)
		{
			fullQualTableName = fullQualTableName.substring(0,lastIndex);
		}
		return fullQualTableName;
	}
	
	/**
	 * Scans the vector linearly with name.equals, so name must be non-null and the elements must
	 * be Strings.
	 */
	protected boolean FoundInVector(String name, Vector vector)
	{
		for (int i = 0; i < vector.size(); i++)
		{
			String pool = (String) vector.elementAt(i);
			if (name.equals(pool))
			{
				return true;
			}
		}
		return false;
	}
}
