package oracle.sysman.emo.util.remoteBrowser;

/**
 * Defines a single item <br>
 * Can be a file or a subdirectory depending on type <br>
 */
public class RemoteBrowserItem
{
  private String m_sName = null;
  private String m_sOwner = null;
  private String m_sGroup = null;
  private String m_sModified = null;
  /**
   * The size is kept in whatever unit the caller passes. parseRowDetails passes kilobytes.
   */
  private long m_lSize = 0;
  /**
   * The default type is 1, which RemoteBrowserData treats as a file. Directories are 0.
   */
  private int m_iType = 1;

  /**
   * Constructor for a plain RemoteBrowserItem <br>
   * Initializes all values to defaults and then relies on the set methods to correctly modify
   * the information <br>
   */
  public RemoteBrowserItem()
  {
  }

  /**
   * A full constructor for the RemoteBrowserItem <br>
   * @param sName the name of the field
   * @param sOwner the owner of the field
   * @param sGroup the group of the field
   * @param sModified the date modified
   * @param lSize the size of the field
   * @param iType the type of the field
   */
  public RemoteBrowserItem(String sName, String sOwner, String sGroup, String sModified, long lSize, int iType)
  {
    // Construction goes through the setters, so a subclass overriding a setter also changes what
    // this constructor stores.
    setName(sName);
    setOwner(sOwner);
    setGroup(sGroup);
    setLastModified(sModified);
    setSize(lSize);
    setType(iType);
  }

  /**
   * Returns the name of the field
   * @return the name of the field
   */
  public String getName()
  {
    return m_sName;
  }

  /**
   * Sets the name of the field
   * @param name the name of the field
   */
  public void setName(String name)
  {
    m_sName = name;
  }

  /**
   * Returns the owner of the field
   * @return the owner of the field
   */
  public String getOwner()
  {
    return m_sOwner;
  }

  /**
   * Sets the owner of the field
   * @param owner the owner of the field
   */
  public void setOwner(String owner)
  {
    m_sOwner = owner;
  }

  /**
   * Returns the group of the field
   * @return the group of the field
   */
  public String getGroup()
  {
    return m_sGroup;
  }

  /**
   * Sets the group of the field
   * @param group the group of the field
   */
  public void setGroup(String group)
  {
    m_sGroup = group;
  }

  /**
   * Returns the last modified date of the field
   * @return the last modified date of the field
   */
  public String getLastModified()
  {
    return m_sModified;
  }

  /**
   * Sets the last modified date of the field
   * @param date the last modified date of the field
   */
  public void setLastModified(String date)
  {
    m_sModified = date;
  }

  /**
   * Returns the size of the field
   * @return the size of the field
   */
  public long getSize()
  {
    return m_lSize;
  }

  /**
   * Sets the size of the field
   * @param size is the new size of the field
   */
  public void setSize(long size)
  {
    m_lSize = size;
  }
  
  /**
   * Returns the type of the field
   * @return the type of the field
   */
  public int getType()
  {
    return m_iType;
  }

  /**
   * Sets the type of the field
   * @param type the type of the field
   */
  public void setType(int type)
  {
    m_iType = type;
  }
}
