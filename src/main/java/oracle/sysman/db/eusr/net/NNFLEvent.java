package oracle.sysman.db.eusr.net;

/**
 * The event data an NNFLSearchObject hands to its listeners for each entry found: the entry, the
 * caller's event data and the tag naming the search that found it.
 */
public class NNFLEvent
{
  private NNFLSearchEntry m_searchEntry = null;
  private Object          m_eventData = null;
  private Object          m_eventTag = null;

  public NNFLEvent( NNFLSearchEntry searchEntry, Object eventData )
  {
    m_searchEntry = searchEntry;
    m_eventData = eventData;
  }

  public NNFLSearchEntry getSearchEntry()
  {
    return m_searchEntry;
  }

  public Object getEventData()
  {
    return m_eventData;
  }

  /**
   * The constructor does not set the tag; it stays null until set here.
   */
  public void setNNFLEventTag( Object eventTag )
  {
    m_eventTag = eventTag;
  }

  public Object getNNFLEventTag()
  {
    return m_eventTag;
  }
}
