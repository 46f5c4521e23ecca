package oracle.sysman.emo.adm.schema.index;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
* Index Spatial Create/Edit Command Class
*/
public class IndexSpatialCommandHandler extends SchemaObjectCommandHandler 
{

    private Category cat = Category.getInstance("oracle.sysman.emo.adm.schema.index");
    

    /**
     * Retuns an instance of this Handler
     * @return IndexSpatialCommandHandler
     */
    public static IndexSpatialCommandHandler getInstance()
    {
        return new IndexSpatialCommandHandler();
    }

    /**
     * Checks whther number of dimensions > 2    
     * @param pIndexOb The index Object
     * @return the number of dimensions if greater than 2, otherwise 2
     * @exception adminObject Exception
     */
    protected int numOfDimensionGreaterThan2(Index pIndexOb) throws AdminObjectException
    {
        // Defaults to 2 so that no row, or a stored value of 2 or less, still yields the
        // two-dimension default.
        int dimensions = 2;
        Statement stmt = null;
        ResultSet rset = null;
        EMConnection conn = pIndexOb.getEMConnection();
        String spatialDimSql = ((IndexSQLGenerator) pIndexOb.getSQLGenerator()).getNoofDimensionSQL(pIndexOb);
        try
        {
            stmt = conn.createStatement();
            rset = stmt.executeQuery(spatialDimSql);
            if(rset != null)
            {
                // Only the first row is read; the break makes the loop act as a single "if".
                while(rset.next())
                {
                    int temp = rset.getInt(1);
                    if(temp > 2)
                        dimensions = temp;
                    break;
                }
            }
        }
        catch(SQLException sqlE)
        {
         // Only the message is carried over; the SQL state and cause are dropped.
         throw new AdminObjectException(sqlE.getMessage());
        }
        finally
        {
            // Runs whether the query succeeded or threw, so the statement and result set are
            // always released.
            JDBCUtil.close(stmt,rset);
        }
        return dimensions;
    }

    /**
     * Check if the spatial column is  geodetic
     * @param pIndexOb The index object
     * @return the geodetic count, or -1 if no row was returned
     * @exception adminObject Exception
     */
    protected int geodeticCount(Index pIndexOb) throws AdminObjectException
    {
        // -1 marks "no row returned", so callers can tell it apart from a genuine count of 0.
        int count = -1;
        Statement stmt = null;
        ResultSet rset = null;
        EMConnection conn = pIndexOb.getEMConnection();
        String isGeodeticSql = ((IndexSQLGenerator) pIndexOb.getSQLGenerator()).getSpatialColumnIsGeodeticSQL(pIndexOb);
        try
        {
            stmt = conn.createStatement();
            rset = stmt.executeQuery(isGeodeticSql);
            if(rset != null && rset.next())
            {
                count = rset.getInt(1);
            }
        }
        catch(SQLException sqlE)
        {
         throw new AdminObjectException(sqlE.getMessage());
        }
        finally
        {
            JDBCUtil.close(stmt,rset);
        }
        return count;
    }
    
    /**
    * This method checks if spatial index metadata exists for the
    * index owner and name given in the attributes
    */
    protected boolean checkSpatialExists(IndexAttributes indexAttrObj, EMConnection emcon) throws AdminObjectException
    {

    	boolean isExists = false;
    	PreparedStatement ps = null;
        ResultSet rset = null;
        int bindNum = 1;

        String getTypeSql = "SELECT count(*) FROM mdsys.sdo_index_metadata_table where sdo_index_owner = ? and sdo_index_name = ? ";

        try
        {
            // A missing connection is turned into a SQLException so it surfaces as the same
            // AdminObjectException as a query failure.
            if(emcon == null)
                throw new SQLException();
            ps = emcon.prepareStatement(getTypeSql);
            // Bind order must match the placeholders: owner first, then index name.
            ps.setString(bindNum++, indexAttrObj.m_schemaName);
            ps.setString(bindNum++, indexAttrObj.name);

            rset = ps.executeQuery();
            // count(*) always returns one row; any count above zero means metadata exists.
            while(rset.next())
            {
                int count = rset.getInt(1);
                if(count >0)
                	isExists = true;
                break;
            }
        }
        catch(SQLException sqlE)
        {
            throw new AdminObjectException(sqlE.getMessage()); 
        }
        finally
        {
            JDBCUtil.close(ps, rset);
        }
        
        return isExists;
    }
}
