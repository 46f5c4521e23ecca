/*
 * Models where a wallet is found (a file directory, a registry key, MCS, or an Entrust profile and
 * ini file) and converts between that model and a nested
 * "(SOURCE=(METHOD=...)(METHOD_DATA=(...)))" string. The two-argument constructor fills the fields
 * by tokenizing such a string, and toString rebuilds one from whichever fields match the method.
 * The directory, profile and inifile getters build a default path from fileSeparator on first use
 * and store it in the field, so later reads and toString see that default.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.StringTokenizer;

public class Wallet implements Cloneable
{

  private static final String SOURCE = "SOURCE";
  private static final String METHOD_DATA = "METHOD_DATA";
  private static final String METHOD = "METHOD";
  private static final String DIRECTORY = "DIRECTORY";
  private static final String KEY = "KEY";
  private static final String PROFILE = "PROFILE";
  private static final String INIFILE = "INIFILE";

  private static final String FILE_SYSTEM = "FILE";
  private static final String MS_CERTIFICATE = "MCS";
  private static final String MS_REGISTRY = "REG";
  private static final String ENTRUST = "ENTR";

  private String method = null;            // FILE or REG or MCS or ENTR
  private String directory = null;         //used by FILE method
  private String key = null;               //used by REG method
  private String profile = null;           //used by ENTRUST method
  private String inifile = null;           //used by ENTRUST method

  /**
   * Put before each segment of the default paths; with "/" the default directory is
   * "/etc/oracle/wallets/databases", and a null separator is appended as the text "null".
   */
  private String fileSeparator = null;

  public Wallet(){}

  public Object clone()
  {
    Object copy = null;
    try
    {
      // Object.clone gives a field-by-field copy; since the class implements Cloneable this
      // succeeds, and only a thrown exception would leave null to return.
      copy = super.clone();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return copy;
  }


  public Wallet(String fileSeparator)
  {
    // No source string is parsed, so only the method is set and the location fields stay null
    // until their getters supply defaults.
    this.method = FILE_SYSTEM;
    this.fileSeparator = fileSeparator;
  }

  public Wallet(String walletString, String fileSeparator)
  {
    this.fileSeparator = fileSeparator;
    // Fields not named in the string stay null; their getters later fill in defaults.
    parseWalletString(walletString);
  }

  public String getMethod()
  {
    return method;
  }

  public void setMethod(String method)
  {
    this.method = method;
  }

  public String getDirectory()
  {
    if(directory == null)
    {
      // Built once and stored, so a later setDirectory(null) brings the default back on the next
      // call.
      StringBuffer sb = new StringBuffer();
      sb.append(fileSeparator);
      sb.append("etc");
      sb.append(fileSeparator);
      sb.append("oracle");
      sb.append(fileSeparator);
      sb.append("wallets");
      sb.append(fileSeparator);
      sb.append( "databases");
      directory = sb.toString();
    }

    return directory;
  }

  public void setDirectory(String directory)
  {
    this.directory = directory;
  }

  public String getKey()
  {
    return key;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public String getProfile()
  {
    if(profile == null)
    {
      StringBuffer sb = new StringBuffer();
      sb.append(fileSeparator);
      sb.append("etc");
      sb.append(fileSeparator);
      sb.append("oracle");
      sb.append(fileSeparator);
      sb.append("wallets");
      sb.append(fileSeparator);
      sb.append("test.epf");
      this.profile = sb.toString();
    }
    return profile;
  }

  public void setProfile(String profile)
  {
    this.profile = profile;
  }

  public String getInifile()
  {
    if(this.inifile == null)
    {
      StringBuffer sb = new StringBuffer();
      sb.append(fileSeparator);
      sb.append("etc");
      sb.append(fileSeparator);
      sb.append("oracle");
      sb.append(fileSeparator);
      sb.append("wallets");
      sb.append(fileSeparator);
      sb.append("test.ini");
      this.inifile = sb.toString();
    }
    return this.inifile;
  }

  public void setInifile(String inifile)
  {
    this.inifile = inifile;
  }

  /**
   *  If FILE then (SOURCE=(METHOD=file)(METHOD_DATA=(DIRECTORY=/etc/oracle/wallets/databases)))
   *  If REG  then (SOURCE=(METHOD=REG)(METHOD_DATA=(KEY=SALESAPP)))
   *  If MCS  then (SOURCE=(METHOD=MCS))
   *  If ENTR then (SOURCE=(METHOD=ENTR)(METHOD_DATA=(PROFILE=startup.epf)(INIFILE=ewallet.ini)))
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("(");
    sb.append(SOURCE);
    sb.append("=");
    sb.append("(");
    sb.append(METHOD);
    sb.append("=");
    // The method text is written as stored, and it must be non-null because the branches below
    // call equals on it.
    sb.append(method + ")");

    if(method.equals(MS_CERTIFICATE))
    {
      // MCS carries no method data, so this closes SOURCE at once, giving "(SOURCE=(METHOD=MCS))".
      sb.append(")");
    }
    else if(method.equals(FILE_SYSTEM))
    {
      sb.append("(");
      sb.append(METHOD_DATA);
      sb.append("=(");
      // Goes through getDirectory, so the default path is applied and stored when no directory
      // was set.
      if(getDirectory() != null)
      {
        sb.append(DIRECTORY);
        sb.append("=");
        sb.append(directory);
        // Closes DIRECTORY, METHOD_DATA and SOURCE in that order.
        sb.append(")))");
      }
    }
    else if(method.equals(MS_REGISTRY))
    {
      sb.append("(");
      sb.append(METHOD_DATA);
      sb.append("=(");
      // Reads the field, not a getter, so no default key is supplied.
      if(key != null)
      {
        sb.append(KEY);
        sb.append("=");
        sb.append(key);
        sb.append(")))");
      }
    }
    else if(method.equals(ENTRUST))
    {
      sb.append("(");
      sb.append(METHOD_DATA);
      sb.append("=(");
      // Reads the fields directly, so the default paths from getProfile and getInifile are not
      // used here; both must have been set or parsed.
      if(profile != null && inifile != null)
      {
        sb.append(PROFILE);
        sb.append("=");
        sb.append(profile+")");
        sb.append("(");
        sb.append(INIFILE);
        sb.append("=");
        sb.append(inifile+")");
        // Closes METHOD_DATA and SOURCE after the two inner pairs.
        sb.append("))");
      }
    }

    return sb.toString();
  }

  public void printAll()
  {
    // Prints raw fields, so defaults not yet produced by a getter show as null.
    System.out.println("METHOD        : "+method);
    System.out.println("KEY           : "+key);
    System.out.println("DIRECTORY     : "+directory);
    System.out.println("PROFILE       : "+profile);
    System.out.println("INIFILE       : "+inifile);
  }

  private void parseWalletString(String walletString)
  {
    // Splitting on both parentheses turns "(SOURCE=(METHOD=file)(METHOD_DATA=(DIRECTORY=/d)))"
    // into "SOURCE=", "METHOD=file", "METHOD_DATA=" and "DIRECTORY=/d".
    StringTokenizer st1 = new StringTokenizer(walletString, "()");
    while(st1.hasMoreTokens())
    {
      String token = st1.nextToken();
      StringTokenizer st2 = new StringTokenizer(token, "=");
      String param = null;
      while(st2.hasMoreTokens())
      {
        // A token such as "SOURCE=" yields only a name, so no value is stored for it.
        if(param == null)
        {
          param = st2.nextToken();
        }
        else
        {
          String value = st2.nextToken();
          // Only the method is upper-cased ("file" becomes "FILE" to match the constants); the
          // other values keep their case, and unknown names are ignored.
          if(param.equals(METHOD))
            method = value.toUpperCase();
          else if(param.equals(DIRECTORY))
            directory = value;
          else if(param.equals(KEY))
            key = value;
          else if(param.equals(PROFILE))
            profile = value;
          else if(param.equals(INIFILE))
            inifile = value;
          // The value becomes the next name, so in "A=B=C" the pair B, C is also checked.
          param = value;
        }
      }
    }
  }


  public static void main(String args[])
  {
    String fileSource = "(SOURCE=(METHOD=file)(METHOD_DATA=(DIRECTORY=/etc/oracle/wallets/databases)))";
    String mcsSource = "(SOURCE=(METHOD=mcs))";
    String regSource = "(SOURCE=(METHOD=REG)(METHOD_DATA=(KEY=SALESAPP)))";
    String entrSource = "(SOURCE=(METHOD=entr)(METHOD_DATA=(PROFILE=/etc/oracle/wallets/test.epf)(INIFILE=/etc/oracle/wallets/test.ini)))";

    Wallet wf = new Wallet(fileSource);
    wf.printAll();
    System.out.println(wf);

    Wallet wm = new Wallet(mcsSource);
    wm.printAll();
    System.out.println(wm);

    Wallet wr = new Wallet(regSource);
    wr.printAll();
    System.out.println(wr);

    Wallet we = new Wallet(entrSource);
    we.printAll();
    System.out.println(we);

  }
}
