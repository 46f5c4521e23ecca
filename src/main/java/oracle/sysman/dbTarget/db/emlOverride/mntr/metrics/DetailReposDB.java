/*
 * Provides detail-page data. populate runs the base populate, then reads the latest value and its
 * time from out parameters 7 and 8 of m_stmt. PointData reads string history from cursor 16 and
 * numeric statistics from cursor 15, each fetched on first use. String rows fill the value and
 * time, while numeric rows fill only average, min and max. close releases the latest PointData,
 * then the base resources.
 */
package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DetailBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  This class is bean which provides  PageDB functionality for the Detail
 *  page.  The data is gathered from the Repos database
 */

public class DetailReposDB extends DetailBaseDB
{
    private static final Category m_log =
      Category.getInstance(DetailReposDB.class);

    PointData    m_pointData;
    String       m_latestValue;
    Timestamp       m_latestTime;

  /**
   * Populates the bean and reads the latest value and its time.
   * @return  the result of the base class populate
   *
  */

  public boolean populate() throws GetDataException
  {
    boolean result = false;
    try
    {
      // Parameters 7 and 8 are read right after the base populate has executed m_stmt, whatever
      // boolean it returned. A GetDataException from the base populate propagates without reaching
      // these reads.
      result = super.populate();
      m_latestValue = m_stmt.getString(7);
      m_latestTime = m_stmt.getTimestamp(8);
      }catch (SQLException e)
          {
          // The SQLException is recorded on this bean, then rethrown wrapped.
          setException(e);
          throw new GetDataException(e);
          }
      return result;
  }
  
  public DetailBaseDB.PointData getPointData() throws GetDataException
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

        /**
         * Both stay null until populate has completed.
         */
        public String   getLatestValue() { return m_latestValue;};
        public Timestamp getLatestTime() { return m_latestTime;};

public  class  PointData extends DetailBaseDB.PointData
{
    DetailBaseDB m_parent;
    ResultSet  m_numericInfo;
    ResultSet   m_stringInfo;
    String         m_val;
    Timestamp      m_time;
    String         m_avg;
    String         m_min;
    String         m_max;

  public PointData(DetailBaseDB detailDB) throws GetDataException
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
      // Out-parameter cursor 16 is fetched on the first call only.
      if(m_stringInfo == null)
      m_stringInfo = m_parent.getStmt().getCursor(16);


      result =  m_stringInfo.next();

      if(result)
      {
      // The value comes from the "string_value" column and the time from the base getTimestamp
      // helper.
      m_time = DetailReposDB.this.getTimestamp(m_stringInfo);
        m_val = DetailReposDB.this.getString(m_stringInfo, "string_value");
      }
    }
    catch (SQLException e)
    {
        DetailReposDB.this.setException(e);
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
       // Out-parameter cursor 15 is fetched on the first call only.
       if(m_numericInfo == null)
         m_numericInfo = m_parent.getStmt().getCursor(15);


       result = m_numericInfo.next();

       if(result)
       {
         // Average, min and max are read by position from columns 1 to 3. Numeric rows leave the
         // value and time untouched, so the string getters still show the last string row.
         m_avg = DetailReposDB.this.getString(m_numericInfo, 1);
          m_min = DetailReposDB.this.getString(m_numericInfo, 2);
         m_max = DetailReposDB.this.getString(m_numericInfo, 3);
       }
     }
     catch (SQLException e)
     {
         DetailReposDB.this.setException(e);
         throw new GetDataException(e);
     }

     return result;
   }

  public String   getStringValue() { return m_val; } ;
  public Timestamp getStringTimestamp() { return m_time; } ;
  public String   getAvgValue() { return m_avg; } ;
       public String   getMinValue() { return m_min; } ;
     public String   getMaxValue() { return m_max; } ;
     
       public void    close()
       {
         // Closes both cursors but not the parent's statement.
         JDBCUtil.close(m_numericInfo);
         JDBCUtil.close(m_stringInfo);
       }
       
     }
}
