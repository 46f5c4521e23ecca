package oracle.sysman.emo.ob;

/**
 * MediafamilyItem Class. This class is intended to describe mediafamilies.
 */

public class 
MediafamilyItem

{
  
  /**
   * Unlike the attribute fields below, the name starts as null. A parsed media family gets its
   * name before any attribute is set.
   */
  private String m_name;
  /**
   * Attributes start as empty strings, so if a family's listing has no line for an attribute, its
   * getter returns "" rather than null.
   */
  private String m_vid                  = "";
  private String m_appendable           = "";
  private String m_write_window         = "";
  private String m_keep_volume_set      = "";
  
  /**
   * False until setSelected(true). getSelectedMediafamilies sorts items into selected and
   * available by this flag.
   */
  private boolean m_selected;
                  
                  
  /**
   * Set Mediafamily Name
   * @param name
   */
  public void
  setName(String name)

  {
    m_name = name;
  }


  /**
   * Get Mediafamily Name
   * @return
   */
  public String
  getName()

  {
    return m_name;
  }
  
  
  /**
   * Set Mediafamily VID
   * @param vid
   */
  public void
  setVID(String vid)

  {
    m_vid = vid;
  }


  /**
   * Get Mediafamily VID
   * @return
   */
  public String
  getVID()

  {
    return m_vid;
  }

  /**
   * Set Mediafamily Appendable
   * @param append
   */
  public void
  setAppendable(String append)

  {
    m_appendable = append;
  }


  /**
   * Get Mediafamily Appendable
   * @return
   */
  public String
  getAppendable()

  {
    return m_appendable;
  }


  /**
   * Set Mediafamily Writewindow
   * @param window
   */
  public void
  setWritewindow(String window)

  {
    m_write_window = window;
  }
  
  
  /**
   * Get Mediafamily Writewindow
   * @return
   */
  public String
  getWritewindow()
  
  {
    return m_write_window;
  }
  
  
  /**
   * Set Mediafamily Selected (on resource selection)
   * @param selected
   */
  public void
  setSelected(boolean selected)

  {
    m_selected = selected;
  }


  /**
   * Get Mediafamily Selected (on resource selection)
   * @return
   */
  public boolean
  getSelected()
  {
    return m_selected;
  }
  
  
  /**
   * Set Keep volume set
   * @param keep_volume_set
   */
  public void
  setKeepvolumeset(String keep_volume_set)

  {
    m_keep_volume_set = keep_volume_set;
  }


  /**
   * Get Mediafamily Keep volume set
   * @return
   */
  public String
  getKeepvolumeset()
  {
    return m_keep_volume_set;
  }

  
}
