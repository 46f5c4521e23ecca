/*
 * Fills the spatial attributes of one table column from the database's spatial metadata views.
 * initializeSpatialColumn first checks whether a spatial index covers the column. It then reads
 * the column's SRID and dimension info, retrying with a schema-qualified table name when the plain
 * name has no row, and turns each dimension entry into a SpatialDimension. The connection-based
 * initialize is empty, so initializeSpatialColumn is the entry point. Every failure reaches the
 * caller as an AdminObjectException carrying only the original message.
 */
package oracle.sysman.emo.adm.schema.table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBTableSpatialInitializer extends EMObjectInitializer {
    @Override
    public void initialize(Attributes attribs, EMConnection conn) throws AdminObjectException {
    }

    /**
     * The column is looked up by index in the table's UI spatial list, and nothing is read from
     * the database when attribs is null.
     */
    public void initializeSpatialColumn(ComponentAttributes attribs, Table table, int index) throws AdminObjectException {
        try {
            EMConnection conn = table.getEMConnection();
            TableAttributes attrs = (TableAttributes) table.getCurrentAttributes();
            String schema = attrs.m_schemaName;
            String tableName = attrs.getName();
            TableSpatial spatialColumn = table.getTableColumns().getUISpatial(index);
            String columnName = spatialColumn.getSpatialColumnName();
            if (attribs != null) {
                TableSpatialAttributes spatialAttributes = (TableSpatialAttributes) attribs;
                checkIndexExists(schema, tableName, columnName, conn, spatialAttributes);
                PreparedStatement stmt = null;
                ResultSet rset = null;
                String sql = "SELECT SRID, DIMINFO FROM USER_SDO_GEOM_METADATA WHERE TABLE_NAME = ? AND COLUMN_NAME = ?";
                ARRAY array = null;
                // Stays 0 when neither lookup finds a row.
                long srid = 0;
                try {
                    stmt = conn.prepareStatement(sql);
                    stmt.setString(1, tableName);
                    stmt.setString(2, columnName);
                    rset = stmt.executeQuery();
                    if (rset.next()) {
                        srid = rset.getLong("SRID");
                        array = (ARRAY) rset.getObject("DIMINFO");
                    } else {
                        // Retry with the schema-qualified table name
                        rset.close();
                        stmt.close();
                        stmt = conn.prepareStatement(sql);
                        stmt.setString(1, schema + "." + tableName);
                        stmt.setString(2, columnName);
                        rset = stmt.executeQuery();
                        if (rset.next()) {
                            srid = rset.getLong("SRID");
                            array = (ARRAY) rset.getObject("DIMINFO");
                        }
                    }
                    rset.close();
                    stmt.close();
                    spatialAttributes.setSRID(srid);
                    boolean isGeodetic = spatialColumn.isGeodeticSQL(conn);
                    SpatialDimensionsList dimList = new SpatialDimensionsList(0);
                    Datum[] values = array.getOracleArray();
                    // Each DIMINFO element is a struct of dimension name, lower bound, upper bound
                    // and tolerance. The tolerance is set on every pass, so the last dimension's
                    // value is the one kept.
                    for (int i = 0; i < values.length; i++) {
                        Object[] vals = ((STRUCT) values[i]).getAttributes();
                        String nAttrs = vals[0].toString();
                        String lowerBound = vals[1].toString();
                        String upperBound = vals[2].toString();
                        spatialAttributes.setTolerance(vals[3].toString());
                        // Bounds are parsed and re-rendered as doubles, so "10" becomes "10.0". A
                        // non-numeric bound throws and reaches the caller through the outer catch.
                        SpatialDimension dim = new SpatialDimension(i, nAttrs, spatialColumn.getDimensionDescription(i, isGeodetic), "" + Double.parseDouble(lowerBound), "" + Double.parseDouble(upperBound));
                        dimList.addDimension(dim);
                    }
                    spatialAttributes.setSpatialDimensions(dimList);
                    spatialColumn.setCoordinateSystemSQL(conn);
                } catch (SQLException e) {
                    throw new AdminObjectException(e.getMessage());
                } finally {
                    JDBCUtil.close(stmt, rset);
                }
            }
        } catch (Exception e2) {
            // Also catches the AdminObjectException thrown above and replaces it with a new one
            // that has the same message.
            throw new AdminObjectException(e2.getMessage());
        }
    }

    /**
     * Sets the index flag to true when at least one spatial index matches owner, table and column,
     * using the metadata joined to the current user's indexes. A count of zero leaves the flag as
     * it was, and a blank column name skips the query entirely.
     */
    private void checkIndexExists(String schema, String tableName, String columnName, EMConnection conn, TableSpatialAttributes spatialAttributes) throws AdminObjectException {
        if (columnName == null || columnName.trim().length() == 0) {
            return;
        }
        ResultSet rset = null;
        PreparedStatement stmt = null;
        String sql = "SELECT count(*) FROM all_sdo_index_metadata, user_indexes WHERE \t INDEX_NAME = SDO_INDEX_NAME AND TABLE_OWNER = ? AND TABLE_NAME = ? AND SDO_COLUMN_NAME = ?";
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, schema);
            stmt.setString(2, tableName);
            // The column name is compared with double quotes included, so a column GEOM is matched
            // as "GEOM" with the quotes.
            stmt.setString(3, "\"" + columnName + "\"");
            rset = stmt.executeQuery();
            if (rset.next()) {
                int indexCount = rset.getInt(1);
                if (indexCount > 0) {
                    spatialAttributes.setIndexExists(true);
                }
            }
            rset.close();
            stmt.close();
        } catch (Exception e) {
            throw new AdminObjectException(e.getMessage());
        } finally {
            JDBCUtil.close(stmt, rset);
        }
    }
}
