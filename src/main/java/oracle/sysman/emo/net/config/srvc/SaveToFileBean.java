/*
 * Holds the localized texts for a save-to-file progress page, all read once in the constructor
 * from the ServiceMsg and NetMsg bundles for the given locale and handed out by plain getters.
 */
package oracle.sysman.emo.net.config.srvc;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class SaveToFileBean
{
  private String m_progressingDesc;
  private String m_progressDesc;
  private String m_progressDetail;
  private String m_header;

  public SaveToFileBean(Locale locale) {
    ResourceBundle rb = ResourceBundle.getBundle((serviceMsgClass == null ? (serviceMsgClass = classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) :serviceMsgClass).getName(), locale);
    ResourceBundle netRb = ResourceBundle.getBundle((netMsgClass == null ? (netMsgClass = classForName("oracle.sysman.db.rsc.net.NetMsg")) :netMsgClass).getName(), locale);
    
    m_progressDesc = rb.getString( "SAVE_TO_FILE_PROCESS_DESC" );
    m_progressingDesc = rb.getString( "SAVE_TO_FILE_PROCESSING_DESC");
    // The header is the NetMsg PROCESSING_HDR pattern with the localized process name as argument
    // 0.
    String headerPattern = netRb.getString("PROCESSING_HDR");
    MessageFormat header = new MessageFormat(headerPattern);
    Object[] args = new Object[1];
    args[0] = rb.getString("SAVE_TO_FILE_PROCESS_NAME");
    m_header = header.format(args);
    m_progressDetail= rb.getString( "SAVE_TO_FILE_PROCESS_DETAIL");
   }

  public String getHeader() { return m_header; }
  public String getTitle()
  {
    // Looked up without a locale, so the default locale applies even when the constructor used
    // another; the header fills argument 0 of the TITLE pattern.
    ResourceBundle rBundle = ResourceBundle.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) :sdkUiMsgClass).getName());
    String formatString = rBundle.getString("TITLE");
    Object[] args = new Object[1];
    args[0] = getHeader();
    java.text.MessageFormat mf = new java.text.MessageFormat(formatString);
    return mf.format(args);
  }
  public String getProgressDescription() { return m_progressDesc; }
  public String getProgressDetail() { return m_progressDetail; }
  public String getProgressingDescription() { return m_progressingDesc; }

    /**
     * Bundle classes are looked up by name on first use and cached in these static fields.
     */
    static Class serviceMsgClass;

    static Class netMsgClass;

    static Class sdkUiMsgClass;

    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError
     */
    static Class classForName(String cname){
        try{
            return Class.forName(cname);
        } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
