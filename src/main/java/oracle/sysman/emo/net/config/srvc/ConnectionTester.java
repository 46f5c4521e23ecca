/*
 * Runs a database connection test for a chosen net service on a remote host and turns the result
 * into localized messages. Callers set the service, and optionally a user and password, then call
 * testConnection. It builds a small Perl script, runs it through WebIOHandler.remoteOp, and stores
 * a message in m_testOutput plus a success flag. Empty script output counts as success, and
 * anything printed is treated as the failure reason. The other methods supply headers, titles and
 * progress text for the pages showing the test, and validate reports a missing user or password.
 */
package oracle.sysman.emo.net.config.srvc;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.net.common.netObject.NetService;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.util.agent.OperationException;

import org.apache.log4j.Category;

/**
 * Performs connect test for the selected connect descriptor.
 */
public class ConnectionTester  implements Validation
{
  private static final Category s_log =
    Category.getInstance("emo.net.config.srvc");

  private String[] m_hostCreds = null;     // Host Credential information
  private String m_user        = "dbsnmp"; // Username to log into connect test
  private String m_password    = "dbsnmp"; // Password for the above user name
  private String m_testOutput;             // Connectivity test Output
  private NetService m_service = null;
  private boolean  m_bDefaultTry = true ;  // Will turn this var to false
                                           // once user Test with his own username/passwd
  private boolean m_bLastTestSucc  = false;
  private Locale m_locale;
  private String m_progressingDesc;
  private String m_progressDesc;
  private String m_progressDetail;
  private String m_header; 
  
  /**
   * Creates instance of <code>ConnectionTester</code>
   *
   * @param locale <code>Locale</code> for translation of error messages.
   */
  public ConnectionTester( Locale locale )
  {
     m_locale = locale;
  }

  /**
   * Returns true once setUser or setPassword has been called, since both clear m_bDefaultTry; it
   * does not depend on whether testConnection has ever run.
   */
  public  boolean getTestedOnce()
   {
    return !m_bDefaultTry;
   }
   public void setUser(String user)
   {
     m_user = user;
     m_bDefaultTry = false;
   }

   public String getUser()
   {
     return m_user;
   }

   public String getServiceName()
   {
     String serviceName = "";

     if(m_service != null)
     {
       serviceName = m_service.getName();
     }

     return serviceName;
   }

   /**
    * Never returns the real password, only a fixed ten-asterisk mask when one is set, or an empty
    * string otherwise. setSecretPassword ignores that exact mask, so a form that posts it back
    * unchanged keeps the stored password.
    */
   public String getSecretPassword()
   {
     String pwdStr = "";
     if(m_password != null && !m_password.equals(""))
     {
       pwdStr = "**********";
     }

    return pwdStr;
   }
   public void setSecretPassword(String pwdStr)
   {
     if(pwdStr != null && !pwdStr.equals("**********"))
       setPassword(pwdStr);
   }

   public String getPassword()
   {
     return m_password;
   }
   public void setPassword(String pwd)
   {
    m_password = pwd;
    m_bDefaultTry = false;
   }

   public void setNetService(NetService service) {
     m_service =service;
   }

 /**
  * hostCreds goes straight to remoteOp, and oracleHome reaches the script as $ARGV[0] rather than
  * in its text. tnsAdminDir, the service's first description, the user and the password are
  * embedded as escaped Perl string literals.
  */
 public void testConnection(String[] hostCreds,WebIOHandler webIOHandler,String oraHostName,String oracleHome,String tnsAdminDir) throws OperationException
  {

      ResourceBundle serviceMsgBundle =
            ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg").getName(),
                                      m_locale);
      StringBuffer msg = new StringBuffer();
      String perlCmd = "";
      Object[]  arguments  = {m_user};
      msg.append(MessageFormat.format(serviceMsgBundle.getString("ATTEMPT_TEST"),arguments));
      String testOutput = null;


      // With no service the method returns without touching m_testOutput or m_bLastTestSucc, so
      // any previous result stays in place and the message built above is dropped.
      if(m_service == null)
      {
        return;
      }

     if (s_log.isDebugEnabled())
      {
        s_log.debug("ConnectionTester.testConnection IN");
        s_log.debug("target host name: "+oraHostName);
        s_log.debug("oracle home: "+oracleHome);


      }

     try
     {
      StringBuffer cmdParamBuffer = new StringBuffer();
      cmdParamBuffer.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/net/netAdmin.pl\";\n");
      cmdParamBuffer.append("my $oracleHome    = $ARGV[0];\n");
      cmdParamBuffer.append("my $tnsAdmin    = \""+perlEscape(tnsAdminDir)+"\";\n");      
      cmdParamBuffer.append("eval\n");
      cmdParamBuffer.append("{\n");
      cmdParamBuffer.append("my $retValue = testConnection($oracleHome,$tnsAdmin,\""+perlEscape(m_service.getFirstDescription().toNVString())+"\",\""+perlEscape(m_user)+"\",\"");
      // position of the password, so that it can be masked in the log
      int pwdStart = cmdParamBuffer.length();
      // pwdStart marks where the escaped password begins, and the escaped length is kept so the
      // debug log can overwrite exactly that span even when escaping added backslashes.
      String escapedPwd = perlEscape(m_password);
      cmdParamBuffer.append(escapedPwd+"\") ;\n");
      cmdParamBuffer.append("print \"$retValue\";\n");
      cmdParamBuffer.append("EMD_PERL_DEBUG(\"Printed return from testConnection = [$retValue]!!!\");\n");
      cmdParamBuffer.append("};\n");
      // A die inside the eval lands in $@. If it contains ' at', only the text before it ($`) is
      // printed, which drops Perl's location suffix; otherwise the whole message is printed.
      // Either way the output is non-empty and the test counts as failed.
      cmdParamBuffer.append("if($@)\n");
      cmdParamBuffer.append("{\n");
      cmdParamBuffer.append("EMD_PERL_DEBUG(\"Exception from testConnection = [$@]\");\n");
      cmdParamBuffer.append("if($@ =~ / at/)\n");
      cmdParamBuffer.append("{\n");
      cmdParamBuffer.append("EMD_PERL_DEBUG(\"Printing Exception = [$`]!!!!\");\n");
      cmdParamBuffer.append("print $`;\n");
      cmdParamBuffer.append("}\n");
      cmdParamBuffer.append("else\n");
      cmdParamBuffer.append("{\n");
      cmdParamBuffer.append("print $@;\n");
      cmdParamBuffer.append("EMD_PERL_DEBUG(\"Printing  Exception= [$@]!!!!\");\n");
      cmdParamBuffer.append("}\n");
      cmdParamBuffer.append("}\n");
      cmdParamBuffer.append("`$exit`;\n");

     // End of command formation
      String cmd = cmdParamBuffer.toString();
      perlCmd = "%perlbin%/perl";
      // The '-' argument makes perl read its program from standard input, and the Oracle home
      // follows as $ARGV[0].
      String argv[] = {"-",oracleHome};
      if (s_log.isDebugEnabled())
        s_log.debug("\nCommand:\n"+new StringBuffer(cmd).replace(pwdStart, pwdStart+escapedPwd.length(), "**********"));

      testOutput = webIOHandler.remoteOp(oraHostName,perlCmd,argv,cmd,hostCreds);
    }
      catch (Exception err)
      {
         throw new OperationException(err.getMessage());
      }


    if (s_log.isDebugEnabled())
    {
      s_log.debug("ConnectionTester.testConnection  : OUT");
      s_log.debug("\n\nOutput :"+testOutput+"\n\n");
    }

    // Success is judged by silence alone: null or whitespace-only output means the script printed
    // an empty return value and nothing was thrown.
    if(testOutput == null || testOutput.trim().length() == 0)
    {
      msg.append(serviceMsgBundle.getString("TEST_SUCC"));
      m_bLastTestSucc = true;
    }
    else
    {
      Object[]  errArguments  = {testOutput.toString()};
      msg.append(MessageFormat.format(serviceMsgBundle.getString("TEST_FAIL"),errArguments));
      msg.append(serviceMsgBundle.getString("TEST_FAIL_REASON"));
      m_bLastTestSucc  = false;
    }
    m_testOutput = msg.toString();
  }

  // Escapes a value for use inside a double-quoted Perl string literal
  private static String perlEscape(String value)
  {
    // String.valueOf turns a null argument into the text null instead of throwing. Each backslash,
    // double quote, dollar sign and at sign gets a preceding backslash so no interpolation happens
    // in the script: the input a"b$c becomes a\"b\$c.
    String str = String.valueOf(value);
    StringBuffer escaped = new StringBuffer();
    for (int i = 0; i < str.length(); i++)
    {
      char c = str.charAt(i);
      if (c == '\\' || c == '"' || c == '$' || c == '@')
        escaped.append('\\');
      escaped.append(c);
    }
    return escaped.toString();
  }

  public boolean wasLastTestSuccessful()
  {
    return m_bLastTestSucc;
  }

  public String getTestOutput()
  {
    return m_testOutput;
  }
  /**
   * Builds the result header lazily on first use. setProgressHeader also writes m_header, so
   * whichever of the two ran last decides what is returned.
   */
  public String getHeader()
  {
    if(m_header == null)
    {
      setOutputHeader();
    }
    return m_header;
  }

  /**
   * The title bundle is looked up without m_locale, so its pattern follows the JVM default locale
   * while the header placed into it uses m_locale.
   */
  public String getTitle()
  {
    Object[]  arguments  = {getHeader()};

    return MessageFormat.format( ResourceBundle.getBundle( classForName("oracle.sysman.emSDK.eml.SDKUIMsg").getName()).getString( "TITLE" ), arguments);
  }

  /**
   * Prepares the progress page texts: a description naming the service, a fixed in-progress text,
   * and a PROCESSING_HDR header around the test process name. It replaces m_header, so
   * setOutputHeader must run afterwards to restore the result header.
   */
  public void setProgressHeader()
  {

    ResourceBundle serviceMsgBundle =
      ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg").getName(),m_locale);

    ResourceBundle helperBundle =
      ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.NetMsg").getName(), m_locale);
    Object[]  arguments  = {getServiceName()};

    m_progressDesc = (new MessageFormat(serviceMsgBundle.getString("TEST_PROCESS_DESC"))).format(arguments);

    m_progressingDesc = serviceMsgBundle.getString("TEST_PROCESSING_DESC");
    arguments  = new Object[1];

    MessageFormat mfContextURL = new MessageFormat(helperBundle.getString("PROCESSING_HDR"));
    arguments[0] = serviceMsgBundle.getString("TEST_PROCESS_NAME");
    m_header =  mfContextURL.format(arguments);
  }

  public String getProgressDescription()
  {
    return m_progressDesc;
  }

  public String getProgressDetail()
  {
    return m_progressDetail;
  }
  public String getProgressingDescription()
  {
    return m_progressingDesc;
  }

  public void setOutputHeader()
  {
    ResourceBundle serviceMsgBundle =
      ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.net.srvc.ServiceMsg").getName(),m_locale);

    Object[]  arguments  = { getServiceName() };

    m_header= (new MessageFormat(serviceMsgBundle.getString("CONN_TEST_HDR"))).format(arguments);
  }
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

  /**
   * Implementation of validate() defined by the
   * <code>oracle.sysman.emo.adm.Validation</code> interface.
   */
   public void validate(Hashtable errors)
   {
     if (s_log.isDebugEnabled())
       s_log.debug("ConnectionTester.validate IN");

     ResourceBundle msgBundle =
       ResourceBundle.getBundle( classForName("oracle.sysman.db.rsc.net.NetMsg").getName(), m_locale );


     // Null and empty values are both reported, under separate keys for user and password; put
     // replaces any entry already stored under those keys.
     if (m_user == null || m_user.equals(""))
     {
        errors.put(

          "NET_LOGIN_USERNAME",
          msgBundle.getString("NO_NET_LOGIN_USERNAME")

          );
     }

     if( m_password == null || m_password.equals(""))
     {
        errors.put(
          "NET_LOGIN_PSWD",
          msgBundle.getString("NO_NET_LOGIN_PSWD")
          );
     }

     if (s_log.isDebugEnabled())
     {
       s_log.debug(
        "ConnectionTester.validate OUT: errors.isEmpty()="+errors.isEmpty());
     }
   }
}
