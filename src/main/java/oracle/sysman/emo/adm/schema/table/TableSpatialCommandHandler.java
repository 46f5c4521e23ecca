/*
 * Answers spatial reference lookups for an SRID or a search key by running the fixed queries in
 * TableSpatialSQLList against the caller's connection. Each method prepares, binds and runs its
 * own statement and closes it with its result set in a finally block, so no JDBC state is kept
 * between calls. The geodetic check and the name lookup turn SQL errors into AdminObjectException,
 * while the search swallows them and returns what it has. getDeleteSQL yields null because these
 * lookups delete nothing.
 */
package oracle.sysman.emo.adm.schema.table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TableSpatialCommandHandler extends DBObjectCommandHandler
{
  private Category cat = Category.getInstance("oracle.sysman.emo.adm.schema.table");

  /**
   * The constructor is private, so this is the only way to get a handler, and each call builds a
   * new one.
   */
  public static TableSpatialCommandHandler getInstance()
  {
    return new TableSpatialCommandHandler();
  }

  /**
   * True only when the IS_GEODETIC count for the SRID is above zero; an SRID with no row counts as
   * not geodetic.
   */
  public boolean isGeodetic(long srid, EMConnection conn) throws AdminObjectException
  {
    boolean               isGeodetic  = false;
    PreparedStatement     pstmt       = null;
    ResultSet             result      = null;
    String                sql         = TableSpatialSQLList.IS_GEODETIC; 

    try
    {
      pstmt = conn.prepareStatement(sql);
      pstmt.setLong(1, srid);
      result = pstmt.executeQuery();

      if(result.next() && result.getInt(TableSpatialSQLList.ENTRIES) > 0)
      {
        isGeodetic = true;
      }
    }

    catch(SQLException sqlException)
    {
      throw new AdminObjectException(sqlException.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, result);
    }
    return isGeodetic;
  }

  /**
   * When no row matches the SRID the result is a single space, not null or empty; a matching row
   * with a null CS_NAME gives null.
   */
  public String getCoordinateSystem(long srid, EMConnection conn) throws AdminObjectException
  {
    String                coOrdinateSystem  = " ";
    PreparedStatement     pstmt             = null;
    ResultSet             result            = null;
    String                sql               = TableSpatialSQLList.COORDINATE_SYSTEM;

    try
    {
      pstmt = conn.prepareStatement(sql);
      pstmt.setLong(1, srid);
      result = pstmt.executeQuery();

      if(result.next())
      {
        coOrdinateSystem = result.getString(TableSpatialSQLList.CS_NAME);
      }
    }

    catch(SQLException sqlException)
    {
      throw new AdminObjectException(sqlException.getMessage());
    }
    finally
    {
      JDBCUtil.close(pstmt, result);
    }
  return coOrdinateSystem;
  }

  public List getSridCoos(EMConnection conn, String searchKey) 
  {
    List                    sridCoos    = new ArrayList();
    PreparedStatement       pstmt       = null;
    ResultSet               result      = null;
    String                  sql         = TableSpatialSQLList.FILTER_CS;

    boolean nullKeyFlag = false;
    // A null or blank key selects ALL_CS with no binds; otherwise the trimmed key, for example "
    // wgs " becoming "wgs", is converted and bound twice.
    if(searchKey == null || searchKey.trim().length() == 0)
    {
      nullKeyFlag = true;
      sql = TableSpatialSQLList.ALL_CS;
    }
    else
    {
      searchKey = searchKey.trim();
    }

    try
    {
      pstmt = conn.prepareStatement(sql);

      if(nullKeyFlag == false)
      {
        // FILTER_CS has two placeholders, one matched against the upper-cased name and one against
        // the SRID.
        pstmt.setString(1, SearchKeyUtils.convertSearchKey(searchKey));
        pstmt.setString(2, SearchKeyUtils.convertSearchKey(searchKey));
      }

      result = pstmt.executeQuery();

      while(result.next())
      {
        int srid = result.getInt(TableSpatialSQLList.SRID);
        String csName = result.getString(TableSpatialSQLList.CS_NAME);
        sridCoos.add(new SpatialReferenceData(srid, csName));
      }
    }

    catch(SQLException sqlException)
    {
      // A SQL error ends the search silently, returning any rows already added, possibly none.
      return sridCoos;
    }
    finally
    {
      JDBCUtil.close(pstmt, result);
    }
  return sridCoos;
  }

  /**
  * Overidden method of DBObjectCommandHandler. A delete SQL
  * is not needed for table spatial, so the method is just overidden
  * to return nothing
  */ 
  protected String getDeleteSQL(AdminObjectContext ctx)
    throws DBObjectCommandException
  {return null;}
  
  private TableSpatialCommandHandler()
  {
  }
}
