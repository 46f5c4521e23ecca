// Stand-in for the topology library's node glyph keys (the library is a renderer and is not rebuilt).
package oracle.viz.iview.types;

/** Keys (and some values) for node glyph settings; each key is a distinct instance. */
public final class GlyphAttribute
{
  public static final GlyphAttribute GLYPH = new GlyphAttribute("GLYPH");
  public static final int GLYPH_NONE = 0;
  public static final int GLYPH_PLUS = 1;
  public static final int GLYPH_MINUS = 2;

  private final String m_name;

  private GlyphAttribute(String name)
  {
    m_name = name;
  }

  public String toString()
  {
    return "GlyphAttribute." + m_name;
  }
}
