package oracle.sysman.db.conf;

/**
 * A named monitoring level together with its count.
 */
class MonLevel
{
  String m_name;
  int m_count;
  
  /**
   * Stores both values as given, with no check on either.
   */
  public MonLevel(String name, int count)
  {
    m_name = name;
    m_count = count;
  }
  
  public String getName()
  {
    return m_name;
  }
  
  public int getCount()
  {
    return m_count;
  }
  
}
