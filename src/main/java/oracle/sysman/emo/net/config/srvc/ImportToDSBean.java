/*
 * Holds the localized texts shown on the progress page while services are imported into a
 * directory. Every string is computed once in the constructor from two resource bundles in the
 * given locale, and the getters only return them. The exception is getTitle, which formats the
 * header into the SDK TITLE message using the default locale rather than the constructor's.
 */
package oracle.sysman.emo.net.config.srvc;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class represents a bean which is used to display the import to ds status.  
 */
public class ImportToDSBean
{
  private String m_progressingDesc;
  private String m_progressDesc;
  private String m_progressDetail;
  private String m_header; 


  public ImportToDSBean(Locale locale, String nsNamesClob, String oracleContext, String tnsAdminDir)
  {
    ResourceBundle serviceMsgBundle =
      ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg").getName(),locale);

    ResourceBundle helperBundle =
      ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.NetMsg").getName(), locale);


    m_progressDesc = serviceMsgBundle.getString("IMPORT_PROCESS_DESC");

    m_progressingDesc = serviceMsgBundle.getString("IMPORT_PROCESSING_DESC");
   
    
    // The header wraps the localized import process name in the shared PROCESSING_HDR pattern, the
    // same pattern ConnectionTester uses for its progress header.
    MessageFormat mfContextURL = new MessageFormat(helperBundle.getString("PROCESSING_HDR"));
    Object[] arguments  = new Object[1];    
    arguments[0] = serviceMsgBundle.getString("IMPORT_PROCESS_NAME");

    m_header =  mfContextURL.format(arguments);

    // The detail pattern receives nsNamesClob, oracleContext and tnsAdminDir as arguments 0, 1 and
    // 2, in that order, so its placeholders must follow this order.
    arguments = new Object[3];
    arguments[0] = nsNamesClob;
    arguments[1] = oracleContext;
    arguments[2] = tnsAdminDir;


    m_progressDetail = (new MessageFormat(serviceMsgBundle.getString("IMPORT_PROCESS_DETAIL"))).format(arguments);

    
  }

  public String getHeader()       {   return (m_header);                }
  public String getTitle()        
  { 
    Object[]  arguments  = {getHeader()};
    return MessageFormat.format( ResourceBundle.getBundle( classForName("oracle.sysman.emSDK.eml.SDKUIMsg").getName()).getString( "TITLE" ), arguments);       
  }                              
  public String getProgressDescription()       {   return (m_progressDesc);                }
  public String getProgressDetail(){ return (m_progressDetail);        }
  public String getProgressingDescription() {   return (m_progressingDesc);                }

  
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
