/*
 * Maps each row of the feature usage search query into a UsageSearchAttributes object, collected
 * in a Vector that is returned. The column positions follow the SELECT list built by
 * UsageSQLGenerator, from host at 1 to description at 16.
 */
package oracle.sysman.emo.adm.usage;

import java.sql.SQLException;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emo.adm.instance.rsrcutil.SQLHelper;

public class UsageSQLFeatureUsageSearchHelper extends SQLHelper
{
  private Vector m_featureUsageSearch = null;  
  
  public UsageSQLFeatureUsageSearchHelper()
  {
  }

  public UsageSQLFeatureUsageSearchHelper(OracleConnection dbConn)
  {
    super(dbConn);
  }

  protected Object getFromResultSet() throws SQLException
  {
    UsageSearchAttributes attributes = null;

    // Each call starts a new Vector, so only the rows of the current result set are returned.
    m_featureUsageSearch = new Vector();
    while ( m_result.next() )
    {
      attributes = new UsageSearchAttributes();

      attributes.hostname = getString( m_result.getString(1) );
      attributes.database = getString( m_result.getString(2) );
      attributes.target_type = getString( m_result.getString(3) );
      attributes.instance_name = getString( m_result.getString(4) );
      attributes.name = getString( m_result.getString(5) );
      attributes.currently_used = getString( m_result.getString(6) );
      attributes.detected_usages = getLong( m_result.getString(7) );
      attributes.first_usage_date = getString( m_result.getString(8) );
      attributes.last_usage_date = getString( m_result.getString(9) );
      attributes.version = getString( m_result.getString(10) );
      attributes.last_sample_date = getString( m_result.getString(11) );
      attributes.next_sample_date = getString( m_result.getString(12) );
      attributes.last_sample_period = getPeriod( m_result.getString(13) );
      attributes.total_samples = getLong( m_result.getString(14) );
      // The aux count is stored as returned and may be null; the other text columns fall back to
      // an empty string.
      attributes.aux_count = m_result.getString(15);
      attributes.description = getString( m_result.getString(16) );

      m_featureUsageSearch.addElement( attributes );
    }
    return m_featureUsageSearch;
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
    // Only null maps to 0; non-numeric text throws NumberFormatException out of getFromResultSet,
    // unlike getDouble, which falls back to 0.0.
    long ret = 0;
    if ( null != val )
    {
      ret = Long.parseLong(val);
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
    // Divides seconds by 86400, scales by 10, rounds and scales back; 604800 seconds gives 7.0
    // days and 129600 gives 1.5.
    return Double.toString( (Math.round( (getDouble(val) / 86400) * slider ))  / slider );
  }
}
