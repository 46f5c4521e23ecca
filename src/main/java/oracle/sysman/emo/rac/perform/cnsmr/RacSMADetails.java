/*
 * Supplies the service/module/action values that RacConsumerDetails asks its subclasses for: a
 * type tag, a lookup key, a localized header and no-statistics text, an empty general-tab header
 * and a null data source.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import java.text.MessageFormat;

//-----------------------------------------------------------------------
//RacSMADetails
//-----------------------------------------------------------------------
/**
 * Detail bean for a single service/module/action consumer on a RAC database.
 * It has no data source of its own.
 */
public class RacSMADetails
  extends RacConsumerDetails
{
  //-----------------------------------------------------------------------
  // getType()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getType()
   */
  protected String getType()
  {
    return "SMA";
  }
  
  //-----------------------------------------------------------------------
  // getKey()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getKey()
   */
  protected String getKey()
  {
    // Joins service, module and action with backspace characters, so service "S1", module "M" and
    // action "A" give "S1\bM\bA"; RacSMDetails builds its key the same way without the action
    // part.
    return new StringBuffer()
      .append(m_service).append("\b")
      .append(m_module).append("\b")
      .append(m_action)
      .toString();
  }
  
  //-----------------------------------------------------------------------
  // getHeader()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getHeader()
   */
  public String getHeader()
  {
    String action = m_action;
    // The action counts as blank when it is empty or only whitespace, so an action of "  " is
    // shown as the localized UNNAMED text.
    if (action.trim().equals(""))
      action = getBundle().getString("UNNAMED");
    Object[] messageArgs = {action};
    // Puts the chosen action text into the SMA_DETAILS pattern as argument {0}.
    return MessageFormat.format(getBundle().getString("SMA_DETAILS"), messageArgs);    
  }
    
  //-----------------------------------------------------------------------
  // getNoStatText()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getNoStatText()
   */
  public String getNoStatText()
  {
    return getBundle().getString("STAT_UNAVAILABLE_SMA");
  }
  
  //-----------------------------------------------------------------------
  // getGeneralTabHeader()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getGeneralTabHeader()
   */
  public String getGeneralTabHeader()
  {
    // An empty string gives this consumer no general-tab title, where RacSMDetails returns
    // ACTION_BREAKDOWN.
    return "";
  }
  
  //-----------------------------------------------------------------------
  // getDataSource()
  //-----------------------------------------------------------------------
  /**
   * @see RacConsumerDetails#getDataSource()
   */
  public RacTopConsumers getDataSource()
    throws Exception
  {
    // Callers must be ready for null here, since no RacActions source is built for a single
    // action.
    return null;
  }

} // End of class
