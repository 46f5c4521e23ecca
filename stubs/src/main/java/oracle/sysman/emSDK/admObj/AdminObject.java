// Stand-in for the console framework's admin object base class (framework not available).
package oracle.sysman.emSDK.admObj;

import java.util.Vector;

/**
 * A top-level object the console administers (tablespace, user, table, listener ...). It keeps
 * its original and current attributes, its mode, its name, the context it was made in and its
 * components. Subclasses load attributes, then call initialize() here to take the loaded values
 * as the original ones; they run their SQL or save their configuration, then call commit() here
 * to take the current values as the new original ones.
 */
public abstract class AdminObject extends BaseAdminObject
{
  private String             m_name       = null;
  private AdminObjectContext m_context    = null;
  private Vector             m_components = new Vector();

  protected AdminObject()
  {
  }

  //------------------------------------------------------------ attributes

  public Attributes getCurrentAttributes()
  {
    return (Attributes) getCurrentBaseAttributes();
  }

  public void setCurrentAttributes(Attributes attrs)
  {
    boolean hadNone = getCurrentBaseAttributes() == null;
    setCurrentBaseAttributes(attrs);
    // A name set before the object had attributes is kept.
    if (hadNone && attrs != null && attrs.name == null && m_name != null)
      attrs.name = m_name;
  }

  public Attributes getOriginalAttributes()
  {
    return (Attributes) getOriginalBaseAttributes();
  }

  public void setOriginalAttributes(Attributes attrs)
  {
    setOriginalBaseAttributes(attrs);
  }

  //------------------------------------------------------------ name

  /**
   * The name of the object: the name in the current attributes, or the name set on the object if
   * it has no attributes.
   */
  public String getName()
  {
    BaseAttributes current = getCurrentBaseAttributes();
    if (current instanceof Attributes)
      return ((Attributes) current).name;
    return m_name;
  }

  /** Sets the name in the current attributes (a changed name is a rename). */
  public void setName(String name)
  {
    m_name = name;
    BaseAttributes current = getCurrentBaseAttributes();
    if (current instanceof Attributes)
      ((Attributes) current).name = name;
  }

  /** The name of an existing object, set in both attribute sets. */
  void setExistingName(String name)
  {
    m_name = name;
    BaseAttributes current = getCurrentBaseAttributes();
    if (current instanceof Attributes)
      ((Attributes) current).name = name;
    BaseAttributes original = getOriginalBaseAttributes();
    if (original instanceof Attributes)
      ((Attributes) original).name = name;
  }

  //------------------------------------------------------------ context

  /** The context the object was made in; an object made without one gets an empty context. */
  public AdminObjectContext getContext()
  {
    if (m_context == null)
      m_context = new AdminObjectContext();
    return m_context;
  }

  public void setContext(AdminObjectContext context)
  {
    m_context = context;
  }

  /**
   * The page the object's forms go to. An object without a page of its own has none (null);
   * subclasses that have one return it.
   */
  public String getDestination()
  {
    return null;
  }

  //------------------------------------------------------------ components

  void addComponent(ComponentAdminObject component)
  {
    if (!m_components.contains(component))
      m_components.addElement(component);
  }

  void removeComponent(ComponentAdminObject component)
  {
    m_components.removeElement(component);
  }

  //------------------------------------------------------------ life cycle

  /**
   * Called after the subclass has loaded the current attributes: a copy of them becomes the
   * original attributes, and the object is initialized and unmodified.
   */
  public void initialize() throws AdminObjectException
  {
    Attributes current = getCurrentAttributes();
    if (current != null)
      setOriginalAttributes((Attributes) current.clone());
    setModified(false);
    setInitialized(true);
  }

  /**
   * Loads the object again: the object is marked not initialized and initialize() runs. The
   * current attributes object stays (values set on it before and objects that keep a reference
   * to it see what the load fills in).
   */
  public void reinitialize() throws AdminObjectException
  {
    setInitialized(false);
    initialize();
  }

  /**
   * Called after the subclass has applied the changes: a copy of the current attributes becomes
   * the original attributes. A created object is an existing one from now on.
   */
  public void commit() throws AdminObjectException
  {
    Attributes current = getCurrentAttributes();
    if (current != null)
      setOriginalAttributes((Attributes) current.clone());
    if (isCreating())
      setCreating(false);
    setModified(false);
    setInitialized(true);
  }

  /**
   * Drops the edits: a copy of the original attributes becomes the current attributes again.
   */
  public void revert()
  {
    Attributes original = getOriginalAttributes();
    if (original != null)
      setCurrentAttributes((Attributes) original.clone());
    setModified(false);
    for (int i = 0; i < m_components.size(); i++)
      ((ComponentAdminObject) m_components.elementAt(i)).setModified(false);
  }

  /**
   * Prepares this new object as a copy of another ("create like"): it gets a copy of the other
   * object's current attributes and is marked initialized, so the defaults for a new object do
   * not overwrite the copy.
   */
  protected void initializeCreating(BaseAdminObject from)
  {
    if (from != null)
    {
      BaseAttributes attrs = from.getCurrentBaseAttributes();
      if (attrs != null)
        setCurrentBaseAttributes((BaseAttributes) attrs.clone());
      if (from instanceof AdminObject && m_context == null)
        m_context = ((AdminObject) from).getContext();
    }
    setCreating(true);
    setModified(false);
    setInitialized(true);
  }
}
