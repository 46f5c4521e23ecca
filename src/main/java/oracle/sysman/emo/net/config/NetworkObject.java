package oracle.sysman.emo.net.config;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;

import org.apache.log4j.Category;

/**
 * Root configuration object. It owns a list of ComponentNetworkObject children that are committed
 * with it.
 */
public abstract class NetworkObject
  extends      AdminObject
  implements   Validation
{
  private  static final Category  s_log   = Category.getInstance("emo.net");

  private   Locale m_locale      = null;

  private   Vector              m_children = new Vector();

  private String m_defaultControllerURL = null;

  private String m_urlPrefix = null;

  public void initialize() throws AdminObjectException
  {
    if ( s_log.isDebugEnabled() )
    {
      s_log.debug("NetworkObject.initialize IN");
    }
    if ( isEditing() && !isInitialized() )
    {
      if ( s_log.isDebugEnabled() )
      {
        s_log.debug("NetworkObject.initialize initilize EDITING");
      }

      NetObjectInitializer initializer = getInitializer();
      // Attributes are loaded before super.initialize so that the superclass sees the populated
      // values.
      initializer.initialize(getCurrentAttributes());

      super.initialize();
    }
    else if ( isCreating() && !isInitialized() )
    {
      if ( s_log.isDebugEnabled() )
      {
        s_log.debug("NetworkObject.initialize initilize CREATING");
      }
      initCreating();
      setInitialized(true);
    }

    if ( s_log.isDebugEnabled() )
    {
      s_log.debug("NetworkObject.initialize IN");
    }
  }

  protected void initCreating()
  {
  }

  public abstract NetObjectInitializer getInitializer();

  //---------------------------------------------------------------
  /**
   * method to get web context
   * 
   * @return WebConfigContext
   */
  protected WebConfigContext getWebContext()
  {
    return (WebConfigContext)getContext().getContextAttribute(
      NetObjectContext.WEB_CONTEXT);
  }

  //----------------------------------------------------------------
  /**
   * Get the Locale object currently in use.
   *
   * @return Locale
   */
  public Locale getLocale()
  {
    // The locale is resolved on first use and then cached; a later change to the context attribute
    // has no effect unless setLocale is called.
    if(m_locale == null)
    {
      m_locale = (Locale)getContext().getContextAttribute("java.util.Locale");

      if(m_locale == null)
      {
        m_locale = Locale.getDefault();
      }
    }
    return m_locale;
  }

  //----------------------------------------------------------------
  /**
   * Set the Locale object currently in use.
   *
   * @param locale 
   */
  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * Commits this object, marks the contained component objects as
   * committed and saves the current attributes to the configuration.
   * @param ioHandler  WebIOHandler
   * 
   * @throws AdminObjectException
   */
  public void commit(WebIOHandler ioHandler) throws AdminObjectException
  {
    // The superclass commit runs first; if it throws, no child is marked committed and nothing is
    // saved.
    super.commit();
    
    Vector compObjs = getContainees();

    int count = compObjs.size();
    // Every child is cast to ComponentNetworkObject, so the containee list must hold only that
    // type; register guarantees this.
    for(int i=0; i<count; i++)
    {
      ComponentNetworkObject compObj = 
        (ComponentNetworkObject)compObjs.elementAt(i);
      compObj.pseudoCommit();
    }

    // Only attributes that can save themselves are written to the configuration; for any other
    // type the commit is in memory only.
    if ( getCurrentAttributes() instanceof NetworkObjectAttributes )
    {
      NetworkObjectAttributes attrs =
        (NetworkObjectAttributes)getCurrentAttributes();
      attrs.save(getWebContext().getConfig());
    }
  }

  //----------------------------------------------------------------
  /**
   * Gets the Name of this Network object
   *
   * @return String
   */
  public String getObjectName()
  {
    return getName();
  }

  //----------------------------------------------------------------
  /**
   * Sets the Name of this Network object
   *
   * @param name
   */
  public void setObjectName(String name)
  {
    setName(name);
  }

  //-----------------------------------------------------------------------------
  /*
   *  (non-Javadoc)
   * @see oracle.sysman.emo.adm.Validation#validate(java.util.Hashtable)
   */
  public void validate(Hashtable pageAttributeHash)
  {
  }

  //----------------------------------------------------------------
  /**
   * Set the prefix to use when generating URLs.
   *
   * @param urlPrefix
   */
  public void setURLPrefix(String urlPrefix)
  {
    m_urlPrefix = urlPrefix;
  }

  //----------------------------------------------------------------
  /**
   * Get the prefix to use when generating URLs.
   *
   * @return String
   */
  public String getURLPrefix()
  {
    return m_urlPrefix;
  }

  //----------------------------------------------------------------
  /**
   * Resolve given URL String with prefix
   *
   * @return String
   */
  public String resolveURLPrefix(String url)
  {
    // Plain concatenation with no separator. For example, the prefix "/em" and the url "x" give
    // "/emx".
    return (m_urlPrefix != null) ? m_urlPrefix + url : url;
  }

  //----------------------------------------------------------------
  /**
   * Sets the Default controller URL applicable to this network object
   *
   * @param m_defaultControllerURL
   */
  public void setDefaultControllerURL(String m_defaultControllerURL)
  {
    this.m_defaultControllerURL = m_defaultControllerURL;
  }

  //----------------------------------------------------------------
  /**
   * Gets the Default controller URL applicable to this network object
   *
   * @return String
   */
  public String getDefaultControllerURL()
  {
    return m_defaultControllerURL;
  }

  protected void register(ComponentNetworkObject cno)
  {
    // Duplicates are not checked for, so a child set up twice is also pseudo-committed twice.
    m_children.addElement(cno);
  }

  protected void deregister(ComponentNetworkObject cno)
  {
    m_children.removeElement(cno);
  }

  /**
   * Returns the live vector, not a copy.
   */
  protected Vector getContainees()
  {
    return m_children;
  }

  //------------------------------------------------------------------------
  /**
   * special charactes for tnsnames entries and listener name are :
   * @ ( ) + # =
   * @return boolean
   */
  protected boolean invalidSpecialCharsFound(String str)
  {
    boolean invalidSpecialCharFound = false;
    // A null or blank string counts as having no invalid characters, so any emptiness check must
    // be done separately.
    if ( str == null || str.trim().length() == 0 )
    {
      return false;
    }
    
    char[] chars = str.toCharArray();
    
    for(int i=0; i<chars.length; i++)
    { 
      char ch = chars[i];
      
      if( ( ch == '@' )   || 
          ( ch == '(' )   || 
          ( ch == ')' )   || 
          ( ch == '+' )   ||
          ( ch == '#' )   ||
          ( ch == '=' ) )
      { 
        invalidSpecialCharFound = true;
        break;
      }
    }
        
    return invalidSpecialCharFound;
    
  }
  //--------------------------------------------------------------

}
