// Stand-in for the console framework's chart colour table (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.Hashtable;

/**
 * The series colours charts use in turn, the named status colours, and colour-chip image paths.
 */
public class ChartColorTable
{
  private static final ChartColorTable s_default = new ChartColorTable(new Color[] {
    new Color(0x33, 0x66, 0x99), new Color(0xff, 0x99, 0x00), new Color(0x66, 0x99, 0x33),
    new Color(0xcc, 0x33, 0x33), new Color(0x99, 0x66, 0xcc), new Color(0x33, 0x99, 0x99),
    new Color(0xcc, 0xcc, 0x33), new Color(0x99, 0x66, 0x33), new Color(0x66, 0x66, 0x66),
    new Color(0xff, 0x66, 0x99) });

  private static final Hashtable s_named = new Hashtable();
  static
  {
    s_named.put("upColor", new Color(0x33, 0x99, 0x33));
    s_named.put("warningColor", new Color(0xff, 0xcc, 0x00));
    s_named.put("downColor", new Color(0xcc, 0x00, 0x00));
    s_named.put("agentDownColor", new Color(0x99, 0x00, 0x00));
    s_named.put("blackoutColor", new Color(0x33, 0x33, 0x33));
    s_named.put("unknownColor", new Color(0xcc, 0xcc, 0xcc));
  }

  /** Path below the image servlet where a colour chip of the given colour is served. */
  public static final String CHIP_PATH = "/dynamicImage/emSDK/chart/colorChip?color=";

  private Color[] m_colors;

  private ChartColorTable(Color[] colors)
  {
    m_colors = colors;
  }

  public static ChartColorTable getDefault()
  {
    return s_default;
  }

  /** The n-th colour, counting round the table. */
  public Color peek(int n)
  {
    return m_colors[((n % m_colors.length) + m_colors.length) % m_colors.length];
  }

  /** The image path of a small chip of the colour (black for null). */
  public String getColorChip(Color c)
  {
    return CHIP_PATH + hex(c == null ? Color.black : c);
  }

  /** A named status colour (upColor, warningColor, downColor ...); null for unknown names. */
  public static Color getColorFromString(String name)
  {
    return name == null ? null : (Color)s_named.get(name);
  }

  static String hex(Color c)
  {
    String s = Integer.toHexString(c.getRGB() & 0xffffff);
    while (s.length() < 6)
      s = "0" + s;
    return s;
  }
}
