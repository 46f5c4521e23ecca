package oracle.sysman.emo.adm.schema.index;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Class to hold all the columns of a table (or object like table).
 * Provides methods to populate itself from the table columns.
 */


public class AvailTabColumns
{
    /** The column list */
    public  Vector m_tabColumns  = new Vector();

    /** Schema name the index belongs to as created */
    private String m_schemaName = "";

    /** The index name */
    private String m_indexName  = "";

	private boolean xmlTable = false;

	private static final String SDO_GEOMETRY_TYPE = "SDO_GEOMETRY";
    /**
     * Constructor of AvailTabColumns.
     */
    public AvailTabColumns()
    {
        m_tabColumns = new Vector();
    }

    /**
     * Sets the schema name to get the information from.
     *
     * @param  schemaName  the new schema name
     */
    public void setSchemaName(String schemaName)
    {
        m_schemaName = schemaName;
    }

    /**
     * Sets the index name to get information from.
     *
     * @param  indexName  the new index name
     */
    public void setIndexName(String indexName)
    {
        m_indexName = indexName;
    }

    /**
     * Populates the columns from an all columns cursor object.
     *
     * @param  indCols      pointer to the index columns information
     * @param  bAddExprs    should the column expressions be added
     * @throws SQLException
     */
    public void populateTableColumns(IndexColumns indCols, boolean bAddExprs) throws SQLException
    {
    	// Delegates with spatialOnly false, so when the table has both geometry and other columns
    	// only the non-geometry columns are kept.
    	populateTableColumns(indCols, bAddExprs, false);
    }
    
    /**
     * Populates the columns from an all columns cursor object.
     *
     * @param  indCols      pointer to the index columns information
     * @param  bAddExprs    should the column expressions be added
     * @param  spatialOnly  Show only the spatial columns
     * @throws SQLException
     */
    public void populateTableColumns(IndexColumns indCols, boolean bAddExprs, boolean spatialOnly) throws SQLException
    {
    	/* Only populate when the index is being created */
    	if(!indCols.isCreating())
    		return;
    	
    	// Only runs while creating, so the parent is cast to Index and its current attributes to
    	// IndexAttributes without a check.
    	Index parentObject = (Index)indCols.getParentAdminObject();

		IndexAttributes ia = (IndexAttributes)parentObject.getCurrentAttributes();
		String tableSchema  = ia.m_onSchemaName;
		String tableName    = ia.m_onObjectName;
        // Without a target table there is nothing to list, so the spatial UI is switched off and
        // the column list is left unchanged.
        if (tableSchema == null || tableName == null) {
			parentObject.getIndexColumnDS().setIsspatial(false);
			parentObject.getIndexColumnDS().setShowSpatial(false);
            return;
        }		
               

		EMConnection conn = parentObject.getEMConnection();
		// The XML check runs first because XML tables skip the dba_tables lookup and never get a
		// regular column list.
		xmlTable = checkForXmlTable(conn, tableSchema, tableName);

	    /* Tables that are not XML tables must be found in the dba tables view */
		if(parentObject.isOnTable() &&
			!xmlTable)
		{
			// A table missing from dba_tables also ends population here with spatial turned off,
			// so no columns are loaded.
			if(getOnPartitioned(conn, tableSchema, tableName, ia) == false)
			{
				parentObject.getIndexColumnDS().setIsspatial(false);
				parentObject.getIndexColumnDS().setShowSpatial(false);
				return;
			}
		}

		// An XML table gets no regular column list, so m_tabColumns keeps whatever it held before
		// this call.
		if(!xmlTable)
		{
			/* Regular column list */
			setColumnListForObjRelTabs(conn, tableSchema, tableName, spatialOnly, parentObject);
		}
		else
		{
			/* Disable the Spatial UI incase if it si a XmlTable*/
			parentObject.getIndexColumnDS().setIsspatial(false);
			parentObject.getIndexColumnDS().setShowSpatial(false);
		}

		// Expressions are appended after the table columns and are looked up by m_schemaName and
		// m_indexName, not by the table.
		if(bAddExprs)
    	    addColumnExpressions(conn);
    }

    /**
     * Populates the column expressions from the connection.
     *
     * @param  conn             a valid EMConnection object
     * @throws SQLException
     */
    public void addColumnExpressions(EMConnection conn) throws SQLException
    {
        OneAvailTabColAttributes  exprAttr  = null;
        PreparedStatement         pstmt     = null;
		ResultSet                 rs        = null;
        Vector                    colAttrs  = new Vector();
        // Positions come from this counter starting at 1 rather than from column_position, so gaps
        // in the stored positions are closed up.
        int position = 1;

        try 
        {
            int index = 1;
            // Throwing here still runs the finally block; closing null statement and result set
            // handles is left to JDBCUtil.close.
            if (conn == null) throw new SQLException();

            pstmt = conn.prepareStatement("SELECT e.column_expression, 'COLUMN EXPRESSION', e.column_position, decode(c.descend,'DESC', 1, 'Y', 1, 0) FROM sys.dba_ind_expressions e, sys.dba_ind_columns c WHERE e.table_owner = c.table_owner and e.table_name = c.table_name and e.index_owner = c.index_owner and e.index_name = c.index_name and e.column_position = c.column_position and e.index_owner = ? and e.index_name = ? ORDER BY e.column_position");            
            // Set the parameters to the bind variables
            pstmt.setString(index++, m_schemaName);
            pstmt.setString(index++, m_indexName);
            // The query should bring the results in the position order
            rs = pstmt.executeQuery();
            while (rs != null && rs.next())
            {
                exprAttr = new OneAvailTabColAttributes();
                exprAttr.m_name      = rs.getString(1);
                exprAttr.m_datatype  = rs.getString(2);
                // Column 4 is 1 for a descending column and 0 otherwise, so getBoolean maps it
                // straight to m_bDesc.
                exprAttr.m_bDesc     = rs.getBoolean(4);
                exprAttr.m_position  = position++;
                m_tabColumns.addElement(exprAttr);
            }
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
		}
    }
    
    /**
     * Get the number of columns.
     *
     * @return    the number of columns
     */
    public int getNumberColumns()
    {
        return m_tabColumns.size();
    }

    /**
     *  Removes all the columns.
     */
    public void removeAllColumns()
    {
        m_tabColumns.removeAllElements();
    }

    /**
     * Gets the column attributes for a given index.
     *
     * @param  i  the column index
     * @return    the column attributes
     */
    public OneAvailTabColAttributes getColumnAt(int i)
    {
        // Returns null for an index past the end; a negative index still reaches elementAt and
        // throws.
        if (i >= m_tabColumns.size())
            return null;
		OneAvailTabColAttributes tabColAttr = (OneAvailTabColAttributes )m_tabColumns.elementAt(i);
        return tabColAttr;
    }

    /**
     * Reset the position of the columns.
     */
    public void resetBooleanNumericalColumns()
    {
        int size = m_tabColumns.size();
        for(int i = 0; i < size; i++)
        {
			OneAvailTabColAttributes tabColAttr = (OneAvailTabColAttributes )m_tabColumns.elementAt(i);
            tabColAttr.m_selected = false;
            // A position of 0 counts as unset; updateIndexColumns rejects any selected column
            // still at 0.
            tabColAttr.m_position = 0;

        }
    }

    /**
     * Updates index columns attributes from the selected columns.
     *
     * @param  ics      the index columns attributes to update
     * @return    true if successful, false otherwise
     */
    public boolean updateIndexColumns(IndexColumnsAttributes ics)
    {
        Vector                       v           = new Vector();

        // first populate in proper sequence and sort out sequencing errors
        for(int i = 0, size = m_tabColumns.size(); i < size; i++)
        {
			OneAvailTabColAttributes tabColAttrLocal = (OneAvailTabColAttributes )m_tabColumns.elementAt(i);
            if (tabColAttrLocal.m_selected)
            {
                int position = tabColAttrLocal.m_position;
                if (position <= 0)
                    return false;
                // Growing v to the position fills the new slots with null, so an empty slot can be
                // told apart from a taken one.
                if (v.size() < position) v.setSize(position);
                OneIndexColumnAttributes oneIndexColAttr = new OneIndexColumnAttributes();
                oneIndexColAttr.m_name        = tabColAttrLocal.m_name;
                oneIndexColAttr.m_datatype    = tabColAttrLocal.m_datatype;
                oneIndexColAttr.m_bDesc       = tabColAttrLocal.m_bDesc;
                // if position beyond array size then return false
                if (position > size)
                    return false;
                // if there is already an object there for that position
                else if (v.elementAt(position - 1) != null)
                    return false;
                // Each selected column lands at its position minus 1, so positions 1, 2 and 3 fill
                // slots 0, 1 and 2.
                v.setElementAt(oneIndexColAttr, position - 1);
            }
        }

        int size = v.size();
        Vector errColumns = new Vector();
        for(int i = 0; i < size; i++)
        {
			// Any null slot means a gap in the positions; for example, columns at 1 and 3 with
			// nothing at 2 make the update fail.
			OneIndexColumnAttributes oneIndexColAttr = (OneIndexColumnAttributes )v.elementAt(i);
            if (oneIndexColAttr == null)
                return false;
        }
        // The index columns are only changed once every check has passed, so a failed check leaves
        // ics as it was.
        ics.updateIndexColumns(v);
        return true;
    }
    /**
     * Populates the columns with information from the table columns dba view.
     *
     * @param conn         pointer to a valid EMConnection object
     * @param schemaName   the schema name
     * @param tableName    the table name
	 * @param spatialOnly  Display only the geometry columns
	 * @param parentObject the index whose spatial settings are updated
     * @throws SQLException
     */
    private void setColumnListForObjRelTabs(EMConnection conn, String schemaName, String tableName, boolean spatialOnly,Index parentObject) throws SQLException
    {
        OneAvailTabColAttributes colAttr = null;
        PreparedStatement         pstmt  = null;
		ResultSet                 rs     = null;
		// Set when the table has at least one geometry column
		boolean isSpatial = false;
		// The list is cleared before the query, so an empty or failing query leaves no stale
		// columns behind.
		m_tabColumns.removeAllElements();

        try 
        {
            int bindIdx = 1;
            if (conn == null) throw new SQLException();

            pstmt = conn.prepareStatement(IndexSQLList.TableColumns);
            // Set the parameters to the bind variables
            if (schemaName != null && !schemaName.equals("")) 
            {
                pstmt.setString(bindIdx++, schemaName);
            }
            else
            {
                pstmt.setString(bindIdx++, conn.getUserName());
            }

            pstmt.setString(bindIdx++, tableName);
            rs = pstmt.executeQuery();
            int position = 0;

            Vector geomCols = new Vector();
            Vector nonGeomCols = new Vector();
            while (rs != null && rs.next())
            {
                colAttr = new OneAvailTabColAttributes();
                colAttr.m_name      = rs.getString(1);
                // The data type is read from result column 3 of IndexSQLList.TableColumns.
                colAttr.m_datatype  = rs.getString(3);
				if(SDO_GEOMETRY_TYPE.equals(colAttr.m_datatype))
				{
					isSpatial = true;
					geomCols.addElement(colAttr);
				}
				else
				{
					nonGeomCols.addElement(colAttr);
					// Here position counts only the non-geometry columns; it is not a column
					// position.
					position++;
				}
                // ok add this column
                m_tabColumns.addElement(colAttr);
            }

			// Every column was also added to m_tabColumns in the loop; when a geometry column
			// exists the list is replaced with one of the split lists.
			if(isSpatial)
			{
				if(spatialOnly)
					m_tabColumns = geomCols;
				else
					m_tabColumns = nonGeomCols;
				
				parentObject.getIndexColumnDS().setIsspatial(true);
				parentObject.setIsSpatial(true);
				if(position > 0)
				{
					parentObject.getIndexColumnDS().setDisabledOthersOptionForSpatial(false);
				}
				else
				{
					// When every column is a geometry column, the other options are disabled and
					// only the geometry columns are offered, whatever spatialOnly says.
					parentObject.getIndexColumnDS().setDisabledOthersOptionForSpatial(true);
					parentObject.getIndexColumnDS().setShowSpatial(true);
					m_tabColumns = geomCols;
				}
			}
			else
			{
				parentObject.getIndexColumnDS().setIsspatial(false);
				parentObject.getIndexColumnDS().setShowSpatial(false);
			}
		}
        finally
        {
            JDBCUtil.close(pstmt, rs);
		}

        // A single available column is given position 1 up front, so it passes the position check
        // in updateIndexColumns.
        if (m_tabColumns.size() == 1)
        {
			OneAvailTabColAttributes tabColAttr = (OneAvailTabColAttributes )m_tabColumns.elementAt(0);
            tabColAttr.m_position = 1;
        }
    }

    /**
     * Reads whether the table is partitioned into the index attributes.
     *
     * @param  conn     pointer to a valid EMConnection object
     * @param  schemaName    name of the schema the table belongs to
     * @param  tableName     name of the table
     * @param  ia            pointer to the index attributes
     * @return               true if the table was found, false otherwise
     * @throws SQLException
     */
    private boolean getOnPartitioned(EMConnection conn, String schemaName, String tableName, IndexAttributes ia) throws SQLException
    {
        PreparedStatement         pstmt             = null;
        ResultSet                 rs                = null;
        boolean                   bPartiti    = false;
        // query for the partitioned flag of the table
        final String              partitiSQL = "SELECT DECODE(partitioned, 'YES', 1, 0) FROM sys.dba_tables WHERE owner = ? AND table_name = ?";

        try 
        {
			int bindIdx = 1;

			if (conn == null) throw new SQLException();

            pstmt = conn.prepareStatement(partitiSQL);
            // Set the parameters to the bind variables
            if (schemaName != null && !schemaName.equals("")) 
            {
				pstmt.setString(bindIdx++, schemaName);
            }
            else
            {
                pstmt.setString(bindIdx++, conn.getUserName());
            }

            pstmt.setString(bindIdx++, tableName);
            rs = pstmt.executeQuery();
            // Only the first row is read; the method returns true if the table exists, whether or
            // not it is partitioned.
            if (rs.next())
            {
                bPartiti = true;
                // The DECODE gives 1 for 'YES' and 0 otherwise, so getBoolean gives the
                // partitioned flag.
                ia.setOnPartitioned(rs.getBoolean(1));
            }
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
		}

        return bPartiti;
    }

    /**
     * Add it to the vector of columns.
     *
     * @param  n    the column to add
     */
    public void addColumn(OneAvailTabColAttributes n)
    {
		m_tabColumns.addElement(n);
    }

    /**
     * Remove a particular index.
     *
     * @param  i    the index to remove (of the vector)
     */
    public void removeColumnAt(int i)
    {
        m_tabColumns.removeElementAt(i);
    }

	public boolean isXmlTable(){
		return xmlTable;
	}

	public void setXmlTable(boolean xmlTable)
	{
		this.xmlTable = xmlTable;
	}

	private boolean checkForXmlTable(EMConnection conn, String tableOwner, String tableName) throws SQLException
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean isXmlTab = false;
      
		// Unlike other failures, a null connection is thrown to the caller rather than turned into
		// false.
		if (conn == null)
			throw new SQLException();

		try
		{
			pstmt = conn.prepareStatement("SELECT xmlschema FROM SYS.DBA_XML_TABLES WHERE owner = ? AND table_name = ?");
       		pstmt.setString(1, tableOwner);
       		pstmt.setString(2, tableName);
			rs = pstmt.executeQuery();
			if (rs.next())
			{
				isXmlTab = true;
			}
		}
		catch(SQLException sql)
		{
			isXmlTab = false;
		}
		finally
		{
            JDBCUtil.close(pstmt, rs);
		}
	    return isXmlTab;
	}

}
