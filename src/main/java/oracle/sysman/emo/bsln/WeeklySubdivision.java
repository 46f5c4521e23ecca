package oracle.sysman.emo.bsln;

import java.text.NumberFormat;
import java.text.ParseException;

/** Week subdivisions in which epoch inputs may be incrementally collated.
 */
public class WeeklySubdivision
  implements Comparable
{
  /** Creates a weekly subdivision element.
   *
   * @param  subdividedBy      The subdivision component indicator.
   * @param  subdivisionCode   The subdivision itself, within the component frame.
   */
  public WeeklySubdivision(String subdividedBy, 
                           String subdivisionCode)
  {
    super();

    // subdividedBy takes two letters. The first is X, H or N (none, hour, day/night) and the
    // second is X, D or W (none, day of week, workweek). Any other value is rejected, so the
    // substring calls below cannot fail on it.
    if (subdividedBy == null)
    {
      throw new IllegalArgumentException("subdividedBy: <null>");
    }
    else if ( !"XX".equals(subdividedBy) && !"HX".equals(subdividedBy) &&
              !"NX".equals(subdividedBy) && !"XD".equals(subdividedBy) &&
              !"HD".equals(subdividedBy) && !"ND".equals(subdividedBy) &&
              !"XW".equals(subdividedBy) && !"HW".equals(subdividedBy) &&
              !"NW".equals(subdividedBy))
    {
      throw new IllegalArgumentException("subdividedBy: " + subdividedBy);
    }
    
    m_subdividedBy    = subdividedBy;
    // The code is not checked. The accessors expect characters 0-1 to hold the hour or DY/NT, and
    // characters 3-4 to hold the day or WD/WE.
    m_subdivisionCode = subdivisionCode;
  } // WeeklySubdivision()

  /** Getters.
   */
  public String getSubdividedBy()
  { return m_subdividedBy; }
  
  public String getSubdivisionCode()
  { return m_subdivisionCode; }

  /** Convenience methods for extracting hourly components as applicable.
   */
  public boolean hasHourComponent()
  { return hasHourComponent(m_subdividedBy); }

  public Integer getHour()
  {
    Integer hour = null;
    
    if (hasHourComponent())
    {
      hour = new Integer(_hourOfDay());
    }
    
    return hour;
  } // getHour()

  public boolean hasDaytimeComponent()
  { return hasDaytimeComponent(m_subdividedBy); }

  /**
   * Throws if the code has fewer than 2 characters or is null. It does not check
   * hasDaytimeComponent().
   */
  public boolean isDaytime()
  { return "DY".equals(m_subdivisionCode.substring(0,2)); }

  public boolean isNighttime()
  { return "NT".equals(m_subdivisionCode.substring(0,2)); }

  /** Convenience methods for extracting weekly day components as applicable.
   */
  public boolean hasDayComponent()
  { return hasDayComponent(m_subdividedBy); }

  public Integer getDay()
  {
    Integer day = null;
    
    if (hasDayComponent())
    {
      day = new Integer(_dayOfWeek());
    }
    
    return day;
  } // getDay()

  public boolean hasWorkWeekComponent()
  { return hasWorkWeekComponent(m_subdividedBy); }

  /**
   * Needs a code of at least 5 characters.
   */
  public boolean isWeekday()
  { return "WD".equals(m_subdivisionCode.substring(3,5)); }

  public boolean isWeekend()
  { return "WE".equals(m_subdivisionCode.substring(3,5)); }

  /** Weekly subdivisions are comparable so that hours within the day, days
   * of the week, and/or workweek/weekend portions of the week may be sorted
   * within a collection.
   *
   * @param  obj  The WeeklySubdivision to compare subdivision coordinates with.
   */
  public int compareTo(Object obj)
  {
    int cmp = 0;
    
    if (obj instanceof WeeklySubdivision)
    {
      WeeklySubdivision other_obj = (WeeklySubdivision) obj;
     
      // Different subdividedBy values compare as 0, as do non-WeeklySubdivision objects, so this
      // order is only meaningful within one subdivision scheme.
      if (m_subdividedBy.equals(other_obj.m_subdividedBy))
      {
        if (hasWorkWeekComponent(m_subdividedBy))
        {
          // The operands are reversed, so WE sorts before WD.
          if (!m_subdivisionCode.equals(other_obj.m_subdivisionCode))
          {
            cmp =
              other_obj.m_subdivisionCode.substring(3,5).compareTo(
              m_subdivisionCode.substring(3,5));
          }
        }
        else if (hasDayComponent())
        {
          cmp = (this._dayOfWeek() - other_obj._dayOfWeek());
        }

        // The week part decides the order first; the intraday part only breaks ties.
        if (cmp == 0)
        {
          if (hasDaytimeComponent(m_subdividedBy))
          {
            if (!m_subdivisionCode.equals(other_obj.m_subdivisionCode))
            {
              // Reversed again, so NT sorts before DY.
              cmp =
                other_obj.m_subdivisionCode.substring(0,2).compareTo(
                m_subdivisionCode.substring(0,2));
            }
          }
          else if (hasHourComponent())
          {
            // An unparseable hour gives -1, so that entry sorts first.
            cmp = (this._hourOfDay() - other_obj._hourOfDay());
          }
        } // if (cmp == 0)
      }
    }
    
    return cmp;
  } // compareTo()

  /** Convenience equality semantics.
   */
  public boolean equals(Object obj)
  {
    return (obj instanceof WeeklySubdivision) &&
           m_subdividedBy.equals(((WeeklySubdivision) obj).m_subdividedBy) &&
           (compareTo(obj) == 0);
  }

  public int hashCode()
  { return m_subdividedBy.hashCode(); }

  /** Accessors.
   */
  static String getIntradayComponent(String subdividedBy)
  { return subdividedBy.substring(0,1); }
  
  static boolean hasHourComponent(String subdividedBy)
  { return "H".equals(getIntradayComponent(subdividedBy)); }
  
  static boolean hasDaytimeComponent(String subdividedBy)
  { return "N".equals(getIntradayComponent(subdividedBy)); }

  static String getIntraweekComponent(String subdividedBy)
  { return subdividedBy.substring(1,2); }
  
  static boolean hasDayComponent(String subdividedBy)
  { return "D".equals(getIntraweekComponent(subdividedBy)); }
  
  static boolean hasWorkWeekComponent(String subdividedBy)
  { return "W".equals(getIntraweekComponent(subdividedBy)); }

  /** Returns the hour of day from the subdivision as an int.  This must 
   * have already been checked to be an hourly subdivision.
   */
  private int _hourOfDay()
  { 
    int hour = -1;
    
    // Parsing follows the default locale. Unparseable input is logged and gives -1.
    NumberFormat fmt = NumberFormat.getNumberInstance();
    
    try
    {
      hour = fmt.parse(m_subdivisionCode.substring(0,2)).intValue();
    }
    catch (ParseException ex)
    {
      BaselineEngine.s_log.error(ex.getMessage(), ex);
    }
    
    return hour;
  } // _hourOfDay()
  
  /** Returns the day of week from the subdivision as an int.  This must 
   * have already been checked to be a daily subdivision.
   */
  private int _dayOfWeek()
  {
    int day = -1;
    
    NumberFormat fmt = NumberFormat.getNumberInstance();
    
    try
    {
      day = fmt.parse(m_subdivisionCode.substring(3,5)).intValue();
    }
    catch (ParseException ex)
    {
      BaselineEngine.s_log.error(ex.getMessage(), ex);
    }
    
    return day;
  } // _dayOfWeek()
  
  protected String m_subdividedBy;
  protected String m_subdivisionCode;
}
