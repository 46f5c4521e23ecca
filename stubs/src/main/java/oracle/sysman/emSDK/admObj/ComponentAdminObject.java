// Stand-in for the console framework's admin-object component base class (framework not available).
package oracle.sysman.emSDK.admObj;

/**
 * A part of an admin object (storage, data files, columns, addresses ...). Its attributes live
 * inside its parent's attributes, so the subclasses give access to them; it follows its parent's
 * mode until a mode of its own is set.
 */
public abstract class ComponentAdminObject extends BaseAdminObject
{
  private AdminObject m_parent  = null;
  private boolean     m_ownMode = false;

  protected ComponentAdminObject()
  {
  }

  //------------------------------------------------------------ parent

  public AdminObject getParentAdminObject()
  {
    return m_parent;
  }

  /**
   * Attaches this part to its parent; the parent lists it among its components.
   */
  public void setParentAdminObject(AdminObject parent)
  {
    if (m_parent == parent)
      return;
    if (m_parent != null)
      m_parent.removeComponent(this);
    m_parent = parent;
    if (parent != null)
      parent.addComponent(this);
  }

  //------------------------------------------------------------ attributes

  public abstract ComponentAttributes getCurrentAttributes();

  public abstract ComponentAttributes getOriginalAttributes();

  public abstract void setCurrentAttributes(ComponentAttributes attrs);

  public abstract void setOriginalAttributes(ComponentAttributes attrs);

  public BaseAttributes getCurrentBaseAttributes()
  {
    return getCurrentAttributes();
  }

  public void setCurrentBaseAttributes(BaseAttributes attrs)
  {
    setCurrentAttributes((ComponentAttributes) attrs);
  }

  public BaseAttributes getOriginalBaseAttributes()
  {
    return getOriginalAttributes();
  }

  public void setOriginalBaseAttributes(BaseAttributes attrs)
  {
    setOriginalAttributes((ComponentAttributes) attrs);
  }

  //------------------------------------------------------------ mode

  /** The mode set on this part, or else the parent's mode. */
  public int getMode()
  {
    if (!m_ownMode && m_parent != null)
      return m_parent.getMode();
    return super.getMode();
  }

  public void setMode(int mode)
  {
    super.setMode(mode);
    m_ownMode = true;
  }

  /** Whether this part, or else its parent, is being created. */
  public boolean isCreating()
  {
    if (!m_ownMode && m_parent != null)
      return m_parent.isCreating();
    return super.isCreating();
  }

  /** Whether this part, or else its parent, is being edited. */
  public boolean isEditing()
  {
    if (!m_ownMode && m_parent != null)
      return m_parent.isEditing();
    return super.isEditing();
  }

  //------------------------------------------------------------ life cycle

  /**
   * Loads the part. The base version only marks it initialized; subclasses load their
   * attributes from the parent's.
   */
  public void initialize() throws AdminObjectException
  {
    setInitialized(true);
  }

  /** Loads the part again. */
  public void reinitialize() throws AdminObjectException
  {
    setInitialized(false);
    initialize();
  }

  /** Puts a copy of the original attributes back as the current ones. */
  public void revert()
  {
    ComponentAttributes original = getOriginalAttributes();
    if (original != null)
      setCurrentAttributes((ComponentAttributes) original.clone());
    setModified(false);
  }
}
