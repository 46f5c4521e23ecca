// Stand-in for the console framework's registry of dynamic image factories (host not available).
package oracle.sysman.emSDK.img;

import java.util.Hashtable;

import javax.servlet.ServletContext;

/**
 * One per servlet context: image factories by name. The image servlet looks the factory up by the
 * path after the image servlet path.
 */
public class ImageFactoryManager
{
  private static final String ATTR = ImageFactoryManager.class.getName();
  private static ImageFactoryManager s_noContext = null;

  private Hashtable m_factories = new Hashtable();

  private ImageFactoryManager()
  {
  }

  public static synchronized ImageFactoryManager getInstance(ServletContext context)
  {
    if (context == null)
    {
      if (s_noContext == null)
        s_noContext = new ImageFactoryManager();
      return s_noContext;
    }
    ImageFactoryManager m = (ImageFactoryManager)context.getAttribute(ATTR);
    if (m == null)
    {
      m = new ImageFactoryManager();
      context.setAttribute(ATTR, m);
    }
    return m;
  }

  public void addImageFactory(String name, ImageFactory factory)
  {
    m_factories.put(name, factory);
  }

  /** Registers the factory under its own name. */
  public void addImageFactory(ImageFactory factory)
  {
    addImageFactory(factory.getName(), factory);
  }

  public ImageFactory getImageFactory(String name)
  {
    return name == null ? null : (ImageFactory)m_factories.get(name);
  }

  public String toString()
  {
    return "ImageFactoryManager(" + m_factories.keySet() + ")";
  }
}
