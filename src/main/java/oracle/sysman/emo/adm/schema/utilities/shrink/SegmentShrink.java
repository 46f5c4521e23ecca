/*
 * Builds Oracle segment-shrink statements and checks whether a segment meets the shrink
 * prerequisites. initMainSegment reads data dictionary views through the given connection and
 * fills the row-movement and tablespace-management fields of a RelatedSegmentAttrs.
 * isRowMovementValid and isTablespaceValid then test those fields, treating empty strings as not
 * checked. The SQL builders assemble ALTER statements from the SegmentShrinkConst fragments:
 * getHeaderClause gives the ALTER prefix, getShrinkClause the SHRINK SPACE options, and
 * getDependentSegmentSQL the MODIFY part for partitions and LOBs. generateShrinkSQLScript wraps a
 * list of statements into one anonymous PL/SQL block.
 */
package oracle.sysman.emo.adm.schema.utilities.shrink;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emo.adm.schema.utilities.RelatedSegmentAttrs;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SegmentShrink implements SegmentShrinkConst {

    // Check if the table of the segment can be shrunk. Row Movement is the 

    // prerequisite for shrinking.

    /**
     * @return boolean Row movement is "ENABLED" or not known ("")
     */
    public boolean isRowMovementValid(RelatedSegmentAttrs  relSegAttrs) {
    int returnValue = 1;
		// True for "ENABLED" or for "", which is the value initMainSegment stores for partitioned
		// and index-organized tables. getRowMovement() must not return null here, since equals is
		// called on its result.
		return (((relSegAttrs.getRowMovement().equals("ENABLED")) || (relSegAttrs).getRowMovement().equals("")));
    }

    /**
     * @return boolean the tablespace has "LOCAL" Extent Management and "AUTO"
       segment space management, or its extent management is not known ("")
       */
    public boolean isTablespaceValid(RelatedSegmentAttrs  relSegAttrs) {
        int returnValue = 1;
	// Both extent management "LOCAL" and segment space management "AUTO" are needed, so LOCAL with
	// MANUAL returns false. An empty extent management returns true whatever the second field
	// holds.
	return (((relSegAttrs.getTablespaceExtentMgmt().equals("LOCAL")) && ((relSegAttrs).getTablespaceSegMgmt().equals("AUTO"))) ||
		relSegAttrs.getTablespaceExtentMgmt().equals(""));
    }

	/**
	 * Fills r in place, and the validity checks read what this sets, so it should run before them.
	 * For a materialized view or its log it also stores the container or master table name as the
	 * dependent segment name, which getSegmentShrinkSQL and getCheckShrinkSQL use for logs.
	 */
	public void initMainSegment(EMConnection conn, RelatedSegmentAttrs r) {
// Look up the tablespace of the main segment (table, index, materialized view or its log)
	// and record its row movement and space management settings
		String segType = r.getObjectType();
		String mainTablespace = "";
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		try {
			// A null connection jumps straight to the catch below, leaving r unchanged.
			if (conn == null)
				throw new SQLException();
			if (("INDEX").equals(segType)) {
				pstmt = conn.prepareStatement("SELECT tablespace_name FROM dba_indexes " + "WHERE owner=? AND index_name=?");
				pstmt.setString(1, r.getSchemaName());
				pstmt.setString(2, r.getObjectName());
				rset = pstmt.executeQuery();

				if (rset.next()) {
					mainTablespace = rset.getString(1);
				}
			}

			// check if table is valid, or if MV, get underlying table...

			else if (("TABLE").equals(segType)) {
				pstmt = conn.prepareStatement("SELECT tablespace_name, row_movement, iot_type, partitioned " + "FROM dba_tables WHERE owner=? AND table_name=?");
				pstmt.setString(1, r.getSchemaName());
				pstmt.setString(2, r.getObjectName());
				String iotType = "";
				String partitioned = "";

				rset = pstmt.executeQuery();

				if (rset.next()) {
					mainTablespace = rset.getString(1);
					r.setRowMovement(rset.getString(2));
					iotType = rset.getString(3);
					partitioned = rset.getString(4);
				}

				// Clearing the tablespace makes the early return below skip the tablespace query.
				// The empty row movement makes isRowMovementValid accept the table.
				if (("YES").equals(partitioned)) {
					// partitioned tables are not checked
					mainTablespace = "";
					r.setRowMovement("");
				}
				// An index-organized table keeps its rows in the IOT top index, so the tablespace
				// is taken from that index's row in dba_indexes.
				if (("IOT").equals(iotType)) {
					r.setRowMovement("");
					// Closes the first statement and result set before the same variables are
					// reused for the second query, so the first ones are not left open.
					JDBCUtil.close(pstmt, rset);
					pstmt = conn.prepareStatement("SELECT tablespace_name FROM dba_indexes " + "WHERE table_owner=? AND table_name=? AND index_type='IOT - TOP'");
					pstmt.setString(1, r.getSchemaName());
					pstmt.setString(2, r.getObjectName());

					rset = pstmt.executeQuery();

					if (rset.next()) {
						mainTablespace = rset.getString(1);
					}
				}
			}

			else if (("MATERIALIZED VIEW").equals(segType)) {
				// The container table holds the view's rows, so its tablespace and row movement
				// stand for the view.
				pstmt = conn.prepareStatement("SELECT container_name FROM dba_mviews WHERE owner=? AND mview_name=?");
				pstmt.setString(1, r.getSchemaName());
				pstmt.setString(2, r.getObjectName());
				rset = pstmt.executeQuery();

				if (rset.next()) {
					r.setDependentSegName(rset.getString(1));
				}
				if (r.getDependentSegName() != null && (!r.getDependentSegName().equals(""))) {
					JDBCUtil.close(pstmt, rset);
					pstmt = conn.prepareStatement("SELECT tablespace_name, row_movement, iot_type, partitioned " + "FROM dba_tables WHERE owner=? AND table_name=?");
					pstmt.setString(1, r.getSchemaName());
					pstmt.setString(2, r.getDependentSegName());
					rset = pstmt.executeQuery();

					if (rset.next()) {
						mainTablespace = rset.getString(1);
						r.setRowMovement(rset.getString(2));
					}
				}
			}

			else if (("MATERIALIZED VIEW LOG").equals(segType)) {
				// The master column names the table whose changes the log records; it is kept as
				// the dependent segment name.
				pstmt = conn.prepareStatement("SELECT master FROM dba_mview_logs WHERE log_owner=? AND log_table=?");
				pstmt.setString(1, r.getSchemaName());
				pstmt.setString(2, r.getObjectName());
				rset = pstmt.executeQuery();

				if (rset.next()) {
					r.setDependentSegName(rset.getString(1));
				}
				if (r.getDependentSegName() != null && (!r.getDependentSegName().equals(""))) {
					JDBCUtil.close(pstmt, rset);
					pstmt = conn.prepareStatement("SELECT tablespace_name, row_movement, iot_type, partitioned " + "FROM dba_tables WHERE owner=? AND table_name=?");
					pstmt.setString(1, r.getSchemaName());
					pstmt.setString(2, r.getObjectName());
					rset = pstmt.executeQuery();

					if (rset.next()) {
						mainTablespace = rset.getString(1);
						r.setRowMovement(rset.getString(2));
					}
				}
			}
			// Releases whatever statement the branch left open. For other object types no query
			// runs and mainTablespace stays empty, so the method returns next.
			JDBCUtil.close(pstmt, rset);

			if (mainTablespace == null || mainTablespace.equals("")) {
// if we can't get the tablespace, finish with it..
				return;
			}

			// Only reached with a known tablespace name; if no row comes back, both management
			// fields keep their earlier values.
			pstmt = conn.prepareStatement("SELECT extent_management, segment_space_management FROM dba_tablespaces WHERE " + "tablespace_name=?");
			pstmt.setString(1, mainTablespace);
			rset = pstmt.executeQuery();


			if (rset.next()) {
				r.setTablespaceExtentMgmt(rset.getString(1));
				r.setTablespaceSegMgmt(rset.getString(2));
			}
		}
		catch (SQLException e) {
			// leave the attributes as far as they were read
		}
		finally {
			// Closes the tablespace query, or whatever was open when an SQLException was thrown.
			JDBCUtil.close(pstmt, rset);
		}
	}


    /**
     * @param sqlToExecute
     * @return String
     *      e.g:

begin EXECUTE IMMEDIATE 'ALTER INDEX "SYSMAN"."TEMP"  SHRINK SPACE CASCADE'; end;

     */
    public String generateShrinkSQLScript(Vector sqlToExecute) {
	// Each element must be a String, or the cast below fails. Each one is placed in single quotes
	// after EXECUTE IMMEDIATE, so the block runs them in iteration order. An empty vector gives a
	// begin/end block with no statements.
	StringBuffer sqlScript = new StringBuffer();
        Iterator iter = sqlToExecute.iterator();

        sqlScript.append("\n begin ");

        while (iter.hasNext()) {
	    String statement = (String) (iter.next());
            sqlScript.append("\n EXECUTE IMMEDIATE '");
            sqlScript.append(statement);
            sqlScript.append("'; ");
	}

	sqlScript.append("\n end; ");

        return sqlScript.toString();
    }

    /**
     * This method is to generate the ALTER .... SHRINK SQL for the given
     * segment
     */
    
    public final String getSegmentShrinkSQL( RelatedSegmentAttrs r, boolean bCompact, boolean bCascade )
    {
        // For a log, initMainSegment must already have stored the master table name. Example:
        // schema SCOTT, table EMP, compact false, cascade true gives "ALTER TABLE " + quoted SCOTT
        // + "." + quoted EMP + " SHRINK SPACE CASCADE ".
        String schema      = r.getSchemaName();
        String objectName  = r.getObjectName();
        String objectType  = r.getObjectType();
        // a materialized view log is altered through its master table
        if ("MATERIALIZED VIEW LOG".equals(objectType)) {
            objectName = r.getDependentSegName();
        }
        
        return  getHeaderClause( schema, objectName, objectType ).
                    append( getShrinkClause( bCompact, bCascade )).toString();
    }
    
    public final ArrayList getRelatedSegmentSQL( ArrayList segments, boolean bCompact )
    {
        // Iterating from the last element reverses the order, so for segments [A, B, C] the list
        // holds C's statement first. Top-level segments get no CASCADE; dependent ones get the
        // MODIFY form from getDependentSegmentSQL.
        ArrayList sqlStatements = new ArrayList();

        // walk the segments in reverse order
        for ( int i = segments.size() - 1; i >= 0; i-- )
        {
            RelatedSegmentAttrs r = (RelatedSegmentAttrs)segments.get(i);
            if ( ! r.getDependent() )
                sqlStatements.add( getSegmentShrinkSQL( r, bCompact, false ));
            else
                sqlStatements.add( getDependentSegmentSQL( r, bCompact ));
        }
        return sqlStatements;
    }
    
    public final ArrayList getCheckShrinkSQL( ArrayList allTopSegs )
    {
        // Builds the same statement shapes as getRelatedSegmentSQL but without COMPACT or CASCADE,
        // ending each with CHECK, e.g. "ALTER TABLE ... SHRINK SPACE CHECK". The list holds
        // StringBuffer objects, not Strings, in reverse input order.
        ArrayList sqlStatements = new ArrayList();
        StringBuffer sqlStatement = null;

        // walk the segments in reverse order
        for ( int i = allTopSegs.size() - 1; i >= 0; i-- )
        {
            sqlStatement = new StringBuffer();
            RelatedSegmentAttrs r = (RelatedSegmentAttrs)allTopSegs.get(i);
            String schema      = r.getSchemaName();
            String objectName  = r.getObjectName();
            String objectType  = r.getObjectType();
            // a materialized view log is altered through its master table
            if ("MATERIALIZED VIEW LOG".equals(objectType)) {
                objectName = r.getDependentSegName();
            }
            if ( ! r.getDependent() )
                sqlStatement = sqlStatement.append(
                                    getHeaderClause( schema, objectName, objectType ))
                                        .append( S_SHRINK_SPACE ).append( S_CHECK );
            else
                sqlStatement = sqlStatement.append( getDependentSegmentSQL( r, false ) )
                                .append( S_CHECK );
            sqlStatements.add(sqlStatement);
        }
        return sqlStatements;
    }
    
    private final StringBuffer getHeaderClause( final String sSchema, final String sObjectName, final String sObjectType )
    {
        // Produces "ALTER <type> <schema>.<name>" with both names passed through
        // BeanUtils.addQuotes. For a materialized view log the object follows ON, as in "ALTER
        // MATERIALIZED VIEW LOG ON s.t". There is no trailing space, so each appended fragment
        // supplies its own leading space.
        StringBuffer clause = new StringBuffer( "" );
        clause = clause.append( S_ALTER ).append( sObjectType );
        if ( "MATERIALIZED VIEW LOG".equals( sObjectType ) )  // log is the exception ...
            clause = clause.append( " ON" );
        clause = clause.append( " " ).append( BeanUtils.addQuotes( sSchema )).
            append( "." ).append( BeanUtils.addQuotes( sObjectName ));
        
        return clause;
    }

    // this produces the "MODIFY..." part of the statement for dependent objects
    private final String getDependentSegmentSQL( final RelatedSegmentAttrs r, boolean bCompact )
    {
        // A null r yields an empty string rather than a statement.
        if ( r == null )
            return "";
        
        StringBuffer clause = getHeaderClause( r.getSchemaName(), r.getObjectName(), r.getObjectType()).append( S_MODIFY );
        
        // The dependent segment type picks the clause. A type that matches no branch leaves just
        // the header followed by " MODIFY ". CASCADE is never added for dependent segments.
        String modifySegType = r.getDependentSegType();

        if ( "TABLE PARTITION".equals( modifySegType ) || "INDEX PARTITION".equals( modifySegType ) )
        {
            clause = clause.append( S_PARTITION ).append( BeanUtils.addQuotes( r.getDependentSegName() ) ).
                append( getShrinkClause( bCompact, false ));
        } else if ( "TABLE SUBPARTITION".equals( modifySegType ) || "INDEX SUBPARTITION".equals( modifySegType ) )
        {
            clause = clause.append( S_SUBPARTITION ).append( BeanUtils.addQuotes( r.getDependentSegName() ) ).
                append( getShrinkClause( bCompact, false ));
        } else if ( "LOBSEGMENT".equals( modifySegType ) )
        {
            // Example for LOB column DOC: header + " MODIFY  LOB( " + quoted DOC + " ) ( SHRINK
            // SPACE )".
            clause = clause.append( S_LOB ).append( BeanUtils.addQuotes( r.getLobColName() ) ).
                append( S_END_LOB ).append( "(" ).append( getShrinkClause( bCompact, false )).append( ")" );
        } else if ( "LOB PARTITION".equals( modifySegType ) )
        {
            clause = clause.append( S_PARTITION ).append( BeanUtils.addQuotes( r.getDependentSegName() ) ).
                append( S_LOB ).append( BeanUtils.addQuotes( r.getLobColName() ) ).
                append( S_END_LOB ).append( "(" ).append( getShrinkClause( bCompact, false )).append( ")" );
        } else if ( "LOB SUBPARTITION".equals( modifySegType ) )
        {
            clause = clause.append( S_SUBPARTITION ).append( BeanUtils.addQuotes( r.getDependentSegName() ) ).
                append( S_LOB ).append( BeanUtils.addQuotes( r.getLobColName() ) ).
                append( S_END_LOB ).append( "(" ).append( getShrinkClause( bCompact, false )).append( ")" );
        }
        return clause.toString();
    }
    
    private final String getShrinkClause( final boolean bCompact, final boolean bCascade )
    {
        // CASCADE is appended before COMPACT, so both true gives " SHRINK SPACE CASCADE COMPACT "
        // and both false gives " SHRINK SPACE ".
        StringBuffer clause = new StringBuffer( S_SHRINK_SPACE );
        if ( bCascade )
            clause = clause.append( S_CASCADE );
        if ( bCompact )
            clause = clause.append( S_DEFRAG );

        return clause.toString();
    }
}
