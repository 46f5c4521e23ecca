// Stand-in for the console framework's one key column of a home page's alert table (host not available).
package oracle.sysman.emSDK.tgt.home;

/**
 * Header, text and style of one key column.
 */
public class HomeAlertKeyInfo
{
  private String m_header;
  private String m_text;
  private String m_style;

  public HomeAlertKeyInfo(String header, String text, String style)
  {
    m_header = header;
    m_text = text;
    m_style = style;
  }

  public String getHeader() { return m_header; }

  public String getText() { return m_text; }

  public String getStyle() { return m_style; }
}
