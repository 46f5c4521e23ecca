// Stand-in for the console framework's description of one page error (host not available).
package oracle.sysman.emSDK.util.error;

/**
 * One error a page can show: the label of the field in error, the message, the anchor the
 * message links to, the field, the names of the inline message and message type slots in the
 * page's data, and the tip shown inline.
 */
public class ErrorData
{
  private boolean m_warning;
  private String m_label;
  private String m_message;
  private String m_anchor;
  private String m_field;
  private String m_inlineMsgKey;
  private String m_tip;
  private String m_msgTypeKey;

  public ErrorData(boolean warning, String label, String message, String anchor, String field,
                   String inlineMsgKey, String tip, String msgTypeKey)
  {
    m_warning = warning;
    m_label = label;
    m_message = message;
    m_anchor = anchor;
    m_field = field;
    m_inlineMsgKey = inlineMsgKey;
    m_tip = tip;
    m_msgTypeKey = msgTypeKey;
  }

  public boolean isWarning() { return m_warning; }
  public String getLabel() { return m_label; }
  public String getMessage() { return m_message; }
  public String getAnchor() { return m_anchor; }
  public String getField() { return m_field; }
  public String getInlineMsgKey() { return m_inlineMsgKey; }
  public String getTip() { return m_tip; }
  public String getMsgTypeKey() { return m_msgTypeKey; }
}
