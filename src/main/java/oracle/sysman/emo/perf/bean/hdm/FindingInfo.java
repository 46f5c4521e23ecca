package oracle.sysman.emo.perf.bean.hdm;

import java.util.ResourceBundle;

/**
 ** Bean class to hold all the information associated with a
 ** finding object. This bean is used to pass in all the information
 ** associated with the finding.
 */
public class FindingInfo
{
  /**
   ** Holds the finding message
   ** which describes the finding.
   */
  protected String m_message;

  /**
   ** Holds the impact in percentage
   ** attributed to the finding.
   */
  protected double m_impactInPct;

  /**
   ** Holds the impact in mins
   ** attributed to the finding.
   */
  protected long m_impactInMin;
  
  /**
   ** Holds the total DB Elapsed time
   */
  protected long m_dbElapsedTime;
  
  //Resource Bundle used to format the strings
  ResourceBundle m_rb = null;

  /**
   ** FindingInfo class Constructor
   */
  public FindingInfo(ResourceBundle rb)
  {    
    // Stored as given, may be null; nothing in this class reads it.
    m_rb = rb;    
  }
  
  /**
   ** Sets the impact in percentage.
   ** @param impact The impact in percentage
   **               attributable to the finding.
   */
  public void setImpactInPct(double impact)
  {
    // Kept apart from the minutes value; setting one does not update the other.
    m_impactInPct = impact;
  }

  /**
   ** Returns the impact in percentage.
   ** @return The impact in percentage
   **         attributable to the finding.
   */
  public double getImpactInPct()
  {
    return m_impactInPct;
  }
  
  /**
   ** Sets the impact in min
   ** @param impact The impact in min
   **               attributable to the finding.
   */
  public void setImpactInMin(long impact)
  {
    m_impactInMin = impact;
  }

  /**
   ** Returns the impact in min.
   ** @return The impact in min
   **         attributable to the finding.
   */
  public long getImpactInMin()
  {
    return m_impactInMin;
  }


  /**
   ** Sets the finding's message.
   ** @param message The finding's message.
   */
  public void setMessage(String message)
  {
    m_message = message;
  }

  /**
   ** Gets the finding's message.
   ** @return The finding's message.
   */
  public String getMessage()
  {
    return m_message;
  }
  
  /**
   ** Sets the DB elapsed time
   */
  public void setDbElapsedTime(long dbElapsedTime)
  {
    // Write-only here: no getter exists, so the value can only be read by a subclass or a class in
    // the same package.
    m_dbElapsedTime = dbElapsedTime;
  }
}
