// Stand-in for the console framework's navigation link (name, text, destination, properties) (host not available).
package oracle.sysman.emSDK.nav;

import java.util.Hashtable;
import java.util.Locale;

/**
 * A navigation entry: its name (page path or key), the text shown, the destination URL, an
 * optional image and any named properties (target, type, bundleClass, textKey ...).
 */
public class Link implements Cloneable
{
  private String m_name;
  private String m_text;
  private String m_destination;
  private String m_image;
  private Locale m_locale;
  private Hashtable m_properties = new Hashtable();

  public Link()
  {
  }

  public String getName() { return m_name; }

  public void setName(String name) { m_name = name; }

  public String getText() { return m_text; }

  public void setText(String text) { m_text = text; }

  public String getDestination() { return m_destination; }

  public void setDestination(String destination) { m_destination = destination; }

  public void setImage(String image) { m_image = image; }

  public String getImage() { return m_image; }

  public void setLocale(Locale locale) { m_locale = locale; }

  public Locale getLocale() { return m_locale; }

  public String getProperty(String name)
  {
    return (name == null) ? null : (String) m_properties.get(name);
  }

  public void setProperty(String name, String value)
  {
    if (name == null)
      return;
    if (value == null)
      m_properties.remove(name);
    else
      m_properties.put(name, value);
  }

  /** The properties as a table (a copy). */
  Hashtable getProperties()
  {
    return (Hashtable) m_properties.clone();
  }

  public Object clone()
  {
    try
    {
      Link copy = (Link) super.clone();
      copy.m_properties = (Hashtable) m_properties.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError(e.toString());
    }
  }

  public String toString()
  {
    return "Link[" + m_name + ", " + m_text + ", " + m_destination + "]";
  }
}
