/*
 * Supplies current detail data through two independent cursors of the base statement: numeric
 * values at out-parameter position 12 and string values at 13. Each cursor is fetched on the first
 * nextNumeric or nextString call, so a caller reading only one kind never fetches the other. Both
 * readers write the same value and time fields, and the getters reflect whichever reader advanced
 * last. close releases the latest PointData's cursors, then the base resources.
 */
package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailCurrentBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  This class is bean which provides  PageDB functionality for the
 *  DetailCurrent page.  The data is gathered from the EM REPOS
 */

public class DetailCurrentReposDB extends DetailCurrentBaseDB
{

    private static final Category m_log =
      Category.getInstance(DetailCurrentReposDB.class);

      PointData m_pointData;
    
    public DetailCurrentBaseDB.PointData getPointData() throws GetDataException
  {
      // A new PointData is built on each call and replaces the stored one; close releases only the
      // latest.
      m_pointData = new PointData(this);
      return m_pointData;
  }
  
  public void  close()
  {
    if(this.m_pointData != null)
        m_pointData.close();
    super.close();
  }
  

  public  class  PointData extends DetailCurrentBaseDB.PointData
  {
    DetailCurrentBaseDB m_parent;
    ResultSet  m_numericInfo;
    ResultSet   m_stringInfo;
    String         m_val;
    Timestamp      m_time;

  public PointData(DetailCurrentBaseDB detailDB) throws GetDataException
  {
    m_parent        = detailDB;
    m_numericInfo   = null;
    // Null marks a cursor that has not been fetched yet.
    m_stringInfo    = null;
      
  }

    /**
     * Get the next row in the string result set.
  */
  public boolean nextString() throws GetDataException
  {
    boolean result = false;

    try
    {
      // The cursor is fetched only on the first call, and later calls keep advancing the same
      // cursor.
      if(m_stringInfo == null)
        m_stringInfo = m_parent.getStmt().getCursor(13);

      result =  m_stringInfo.next();

      if(result)
      {
        m_time = DetailCurrentReposDB.this.getTimestamp(m_stringInfo);
        // The value comes from the "string_value" column and the time from the base getTimestamp
        // helper.
        m_val = DetailCurrentReposDB.this.getString(m_stringInfo, "string_value");
      }
    }
    catch (SQLException e)
    {
        DetailCurrentReposDB.this.setException(e);
        throw new GetDataException(e);
    }
    return result;
  }

  /**
   * Get the next row in the numeric result set.
   */
  public boolean nextNumeric() throws GetDataException
  {
    boolean result = false;

    try
    {
      if(m_numericInfo == null)
        m_numericInfo = m_parent.getStmt().getCursor(12);


      result = m_numericInfo.next();
      if(result)
      {
        m_time = DetailCurrentReposDB.this.getTimestamp(m_numericInfo);
        // The numeric value is read as a string from the "value" column.
        m_val = DetailCurrentReposDB.this.getString(m_numericInfo, "value");
      }
    }
    catch (SQLException e)
    {
        DetailCurrentReposDB.this.setException(e);
        throw new GetDataException(e);
    }

    return result;
  }

  /**
   * The four getters share two fields. For example, after nextNumeric and then nextString,
   * getNumericValue returns the string row's value.
   */
  public String   getStringValue() { return m_val; } ;
  public Timestamp getStringTimestamp() { return m_time; } ;
  public String   getNumericValue() { return m_val; } ;
  public Timestamp getNumericTimestamp() { return m_time; } ;

  public void    close()
  {
    JDBCUtil.close(m_numericInfo);
    JDBCUtil.close(m_stringInfo);
  }
  }

}
