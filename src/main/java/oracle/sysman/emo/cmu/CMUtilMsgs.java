/*
 * Shared access to the CMUMsg resource bundle for the default locale. The bundle is loaded once,
 * when the class is initialized, and held in a single instance. getMessage looks a key up and,
 * when given arguments, formats the text through MessageFormat.
 */
package oracle.sysman.emo.cmu;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.reorg.CMUMsg;

public class CMUtilMsgs {
  private Locale m_locale;
  private ResourceBundle m_msgs = null;

  private static CMUtilMsgs m_instance = null;

  static { m_instance = new CMUtilMsgs(); }

  public static ResourceBundle getMsgs() { return( m_instance.m_msgs ); }

  public static String getMessage( String msg, Object [] vals ) {
    MessageFormat mf = new MessageFormat( getMessage( msg ) );
    return( mf.format( vals ) );
  }

  public static String getMessage( String msg ) {
    return( m_instance.m_msgs.getString( msg ) );
  }

  private CMUtilMsgs() {
    if (m_msgs == null) {
       m_locale = Locale.getDefault();
       m_msgs = ResourceBundle.getBundle( CMUMsg.class.getName(), m_locale );
    }
  }
}
