// Stand-in for the topology library's node image keys (the library is a renderer and is not rebuilt).
package oracle.viz.iview.types;

/** Keys (and some values) for node image settings; each key is a distinct instance. */
public final class ImageAttribute
{
  public static final ImageAttribute IMAGE = new ImageAttribute("IMAGE");

  private final String m_name;

  private ImageAttribute(String name)
  {
    m_name = name;
  }

  public String toString()
  {
    return "ImageAttribute." + m_name;
  }
}
