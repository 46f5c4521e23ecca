/*
 * Turns each row of a feature usage result set into a UsageStatisticsAttributes object and returns
 * them all as a Vector. Null text becomes an empty string, unparsable counts become 0, and the
 * sample period is converted from seconds to days before it is stored.
 */
package oracle.sysman.emo.adm.usage;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Utility class to read feature usage statistics from the SQL result set.
 *
 */
public class UsageSQLFeatureUsageHelper extends SQLHelper
{

  // Cache the vector of feature usage statistics
  private Vector m_featureUsageStatistics = null;
  
  public UsageSQLFeatureUsageHelper()
  {
  }

  public UsageSQLFeatureUsageHelper(EMConnection dbConn)
  {
    super(dbConn);
  }

  /**
   * This function reads each row into a UsageStatisticsAttributes object.
   */
  protected Object getFromResultSet() throws SQLException
  {
    UsageStatisticsAttributes attributes = null;

    // A fresh Vector is built on each call, so the cached field holds only the rows of the latest
    // result set.
    m_featureUsageStatistics = new Vector();
    while ( m_result.next() )
    {
      attributes = new UsageStatisticsAttributes();

      attributes.name = getString( m_result.getString(1) );
      attributes.currently_used = getString( m_result.getString(2) );
      attributes.detected_usages = getLong( m_result.getString(3) );
      attributes.total_samples = getLong( m_result.getString(4) );
      attributes.first_usage_date = getString( m_result.getString(5) );
      attributes.last_usage_date = getString( m_result.getString(6) );
      attributes.version = getString( m_result.getString(7) );
      attributes.description = getString( m_result.getString(8) );
      // The aux count and the CLOB are copied as returned, so either can be null, unlike the text
      // fields around them.
      attributes.aux_count = m_result.getString(9);
      attributes.feature_info = m_result.getClob(10);
      attributes.last_sample_date = getString( m_result.getString(11) );
      attributes.next_sample_date = getString( m_result.getString(12) );
      attributes.last_sample_period = getPeriod( m_result.getString(13) );

      m_featureUsageStatistics.addElement( attributes );
    }
    return m_featureUsageStatistics;
  }

  private String getString(String val)
  {
    String ret = "" ;
    if ( null != val )
    {
      ret = val;
    }
    return ret;
  }
  
  private long getLong(String val)
  {
    // Null or non-numeric text, such as "n/a", yields 0 rather than an exception.
    long ret = 0;
    if ( null != val )
    {
      try 
      {
        ret = Long.parseLong(val);
      } 
      catch (NumberFormatException NFE)
      {
        ret = 0;
      }
    }
    return ret;
  }

  private double getDouble(String val)
  {
    double ret = 0.0;
    if ( null != val )
    {
      try 
      {
        ret = Double.parseDouble(val);
      } 
      catch (Exception e)
      {
        ret = 0.0;
      }
    }
    return ret;
  }
  
  // Converts seconds to days, rounded to one decimal place
  private String getPeriod(String val)
  {
    double slider = 10.0;
    // Example: 90000 seconds is about 1.0417 days, times 10 is about 10.417, which rounds to 10
    // and divides back to 1.0; null or non-numeric input gives 0.0.
    return Double.toString( (Math.round( (getDouble(val) / 86400) * slider ))  / slider );
  }

}
