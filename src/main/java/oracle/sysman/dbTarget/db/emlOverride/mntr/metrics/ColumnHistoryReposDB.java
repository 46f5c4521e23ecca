/*
 * Supplies column-history rows for a metric from the result-set cursor at out-parameter position 9
 * of the base class's statement. Each getKeyData call builds a new KeyData and replaces the stored
 * reference, and close releases that latest one before running the base close. KeyData.next reads
 * one of two row layouts, numeric by default or string once setStringType has been called. It
 * copies the columns into fields that the getters return until the next advance.
 */
package oracle.sysman.dbTarget.db.emlOverride.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.ColumnHistoryBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *  This class is bean which provides  PageDB functionality for the ColumnHistory page.
 *  The data is gathered from the EM REPOS
 */
public class ColumnHistoryReposDB extends ColumnHistoryBaseDB
{

    private static final Category m_log =
      Category.getInstance(ColumnHistoryReposDB.class);

    /**
     * Most recent KeyData handed out; it is the only one close releases.
     */
    KeyData      m_keyData;


  
    /**
     *  Return the key data of the column history.
     */
  
    public  ColumnHistoryBaseDB.KeyData getKeyData()throws GetDataException
    {
      // The statement returned by getStmt must already have been executed, because the constructor
      // reads cursor 9 at once.
      m_keyData = new KeyData(this);
      return m_keyData;
    }
    
    public void close()
    {
      // Close the KeyData object results.
      if(m_keyData != null)
      m_keyData.close();
      // The KeyData cursor is closed first, then the base class close runs.
      super.close();
    }
    /**
        *  Inner class for obtaining metric information from repository.
        *
    */

    public class KeyData  extends ColumnHistoryBaseDB.KeyData
    {
      ColumnHistoryBaseDB m_parent;

  
      ResultSet       m_keyInfo;
     
      /**
       * False selects the numeric row layout. setStringType switches to the string layout, and
       * nothing switches it back.
       */
      boolean               m_isStringType = false;

      String m_keyValue;
      String m_avg;
      String m_min;
      String m_max;
      String m_curVal;
      String m_severity;
      String m_severityGuid;
      
      Timestamp m_lastCollectionTime;
      Timestamp m_lastAlertTime;

      // ColumnHistoryBaseDB.KeyData is constructed with the parent PageDB - ie: ColumnHistoryBaseDB
    
      public KeyData(ColumnHistoryBaseDB dbBean) throws GetDataException
      {
        m_parent      = dbBean;
        
        try
        {
          // An SQLException here is recorded on the outer bean and rethrown wrapped in
          // GetDataException.
          m_keyInfo      = m_parent.getStmt().getCursor(9);
        }
        catch (SQLException e)
        {
          ColumnHistoryReposDB.this.setException(e);
          throw new GetDataException(e);
        }
      }
  
      /**
       * Get the next row in the result set.
       *
       */
    
      public boolean next()  throws GetDataException
      {
        boolean result = false;
        try
        {
          result = m_keyInfo.next();
          
          // Numeric layout: key value, average, min, max, current value, severity and severity
          // GUID are in columns 1 to 7, and column 8 supplies both timestamps.
          if (result && (this.m_isStringType == false))
          {
            m_keyValue   = ColumnHistoryReposDB.this.getString(m_keyInfo, 1);
            m_avg   = ColumnHistoryReposDB.this.getString(m_keyInfo, 2);
            m_min = ColumnHistoryReposDB.this.getString(m_keyInfo, 3);
            m_max = ColumnHistoryReposDB.this.getString(m_keyInfo, 4);
            m_curVal = ColumnHistoryReposDB.this.getString(m_keyInfo, 5);
            m_severity = ColumnHistoryReposDB.this.getString(m_keyInfo, 6);
            m_severityGuid = ColumnHistoryReposDB.this.getString(m_keyInfo, 7);
            m_lastCollectionTime = m_keyInfo.getTimestamp(8);
            m_lastAlertTime = m_keyInfo.getTimestamp(8);
          }
          else if(result)//string version of metric
          {
            // String layout: key 1, current value 2, collection time 3, severity 4, severity GUID
            // 5, alert time 6. Average, min and max are not set here, so they stay null unless an
            // earlier numeric read filled them.
            m_keyValue   = ColumnHistoryReposDB.this.getString(m_keyInfo, 1);
            m_curVal = ColumnHistoryReposDB.this.getString(m_keyInfo, 2);
            m_lastCollectionTime = m_keyInfo.getTimestamp(3);
            m_severity = ColumnHistoryReposDB.this.getString(m_keyInfo, 4);
            m_severityGuid = ColumnHistoryReposDB.this.getString(m_keyInfo, 5);
            m_lastAlertTime = m_keyInfo.getTimestamp(6);
          }
          
          
        }
        catch (SQLException e)
          {
            ColumnHistoryReposDB.this.setException(e);
            throw new GetDataException(e);
          }
          // False once the cursor is exhausted. The fields then still hold the last row read.
          return result;
        }

        /**
         * Must be called before the first next for string metrics, or the rows are read with the
         * numeric column positions.
         */
        public void setStringType()
        {
            m_isStringType = true;
        }

      public String   getKeyValue() { return m_keyValue;}
      public String   getAvgValue() { return m_avg;}
            public String   getMinValue() { return m_min;}
      public String   getMaxValue() { return m_max;}
      public String   getCurVal() { return m_curVal;}
      public String   getSeverity() { return m_severity;}
      public String   getSeverityGuid() { return m_severityGuid;}
      public Timestamp   getLastCollectionTime() { return m_lastCollectionTime;}
      public Timestamp   getLastAlertTime() { return m_lastAlertTime;}

      
        /**
         * Closes only the cursor, not the parent's statement.
         */
        public void close()
      {
        JDBCUtil.close(m_keyInfo);

      }
    }
}
