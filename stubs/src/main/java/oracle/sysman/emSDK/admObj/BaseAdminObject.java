// Stand-in for the console framework's base class of admin objects (framework not available).
package oracle.sysman.emSDK.admObj;

/**
 * State shared by every admin object: the original attributes (as loaded from the managed system,
 * or as last committed) and the current attributes (as edited), the mode (being created or being
 * edited), and the initialized and modified flags.
 * <p>
 * Modes: 0 the object is being created, 1 an existing object is being edited. Subclasses may use
 * other values of their own (for example a delete mode), which count as neither.
 */
public abstract class BaseAdminObject
{
  static final int MODE_CREATING = 0;
  static final int MODE_EDITING  = 1;

  private BaseAttributes m_currentAttributes  = null;
  private BaseAttributes m_originalAttributes = null;
  private int            m_mode        = MODE_CREATING;
  private boolean        m_initialized = false;
  private boolean        m_modified    = false;

  protected BaseAdminObject()
  {
  }

  //------------------------------------------------------------ attributes

  public BaseAttributes getCurrentBaseAttributes()
  {
    return m_currentAttributes;
  }

  public void setCurrentBaseAttributes(BaseAttributes attrs)
  {
    m_currentAttributes = attrs;
  }

  public BaseAttributes getOriginalBaseAttributes()
  {
    return m_originalAttributes;
  }

  public void setOriginalBaseAttributes(BaseAttributes attrs)
  {
    m_originalAttributes = attrs;
  }

  //------------------------------------------------------------ mode

  public int getMode()
  {
    return m_mode;
  }

  public void setMode(int mode)
  {
    m_mode = mode;
  }

  /**
   * True while the object does not exist yet and commit will create it. Reads the mode field
   * itself: subclasses give getMode() meanings of their own (a tablespace's read-write mode).
   */
  public boolean isCreating()
  {
    return m_mode == MODE_CREATING;
  }

  /** True while an existing object is edited and commit will alter it (the mode field itself). */
  public boolean isEditing()
  {
    return m_mode == MODE_EDITING;
  }

  /** true: the object is to be created; false: it exists and is edited. */
  public void setCreating(boolean creating)
  {
    m_mode = creating ? MODE_CREATING : MODE_EDITING;
    setMode(m_mode);
  }

  //------------------------------------------------------------ flags

  public boolean isInitialized()
  {
    return m_initialized;
  }

  public void setInitialized(boolean initialized)
  {
    m_initialized = initialized;
  }

  public boolean isModified()
  {
    return m_modified;
  }

  public void setModified(boolean modified)
  {
    m_modified = modified;
  }
}
