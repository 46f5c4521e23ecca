/*
 * Holds the SSL settings of a network profile for editing in a web page. Each getter and setter
 * passes through to the Ssl held as the current attributes, while a second Ssl, held as the
 * original attributes, keeps the loaded state as a baseline. initialize fills the original from
 * the web context and puts a clone of it into the current slot, so isModified can later compare
 * the two field by field for a named page. Helpers that return "true"/"false" strings and builders
 * of option lists feed the page controls. validate fills a caller's Hashtable with localized
 * messages for path fields that invalidSpecialCharsFound rejects.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

/**
 * Every accessor casts the inherited attribute objects to Ssl, so both the current and the
 * original attributes must stay Ssl instances.
 */
public class SslAdminObject extends NetworkObject
   implements NetObjectInitializer
 {

   // logger instance
   private static final Category s_log = Category.getInstance("emo.net");

   /**
    * Page names that isModified matches exactly; each one selects the set of fields compared for
    * that page.
    */
   private static final String SSL_PARAM_PAGE = "/net/profile/sslparam";
   private static final String WALLET_PAGE = "/net/profile/wallet";

   /**
    * Keys under which each list entry built below stores its display text and its stored value.
    */
   public static final String TEXT_KEY="textKey";
   public static final String VALUE_KEY="valueKey";
   

   /**
    * Both slots start as separate fresh Ssl objects, so accessors work before initialize runs;
    * initialize later replaces the current one with a clone of the original.
    */
   public SslAdminObject()
   {
     setCurrentAttributes(new Ssl());
     setOriginalAttributes(new Ssl());
   }

   /**
    * The object serves as its own initializer because it implements NetObjectInitializer.
    */
   public NetObjectInitializer getInitializer()
   {
      return this;
   }

   public void initialize(final Attributes loadedAttributes)
      throws AdminObjectException
   {
      // The original attributes are filled from the web context; the current attributes are then
      // derived from them.
      Ssl originalAttributes =(Ssl)getOriginalAttributes();
      Ssl ssl = (Ssl)loadedAttributes;
      originalAttributes.initialize(getWebContext());
      // A clone rather than a shared reference, so edits made through the setters change only the
      // current copy and leave the original as the baseline for isModified.
      setCurrentAttributes((Attributes)originalAttributes.clone());
   }

   public String getConfiguration()
   {
       return  ((Ssl)getCurrentAttributes()).getConfiguration();
   }

   public void setConfiguration(String mode)
   {
      ((Ssl)getCurrentAttributes()).setConfiguration(mode);
   }

   public String getSslMethod()
   {
       return  ((Ssl)getCurrentAttributes()).getSslMethod();
   }

   public void setSslMethod(String sslMethod)
   {
      ((Ssl)getCurrentAttributes()).setSslMethod(sslMethod);
   }

   public String getSslVersion()
   {
       return  ((Ssl)getCurrentAttributes()).getSslVersion();
   }

   public void setSslVersion(String sslVersion)
   {
      ((Ssl)getCurrentAttributes()).setSslVersion(sslVersion);
   }

   public String getMatchSeverName()
   {
       return  ((Ssl)getCurrentAttributes()).getMatchSeverName();
   }
   public void setMatchSeverName(String matchSeverName)
   {
      ((Ssl)getCurrentAttributes()).setMatchSeverName(matchSeverName);
   }

   public boolean getClientAuthentication()
   {
       return  ((Ssl)getCurrentAttributes()).getClientAuthentication();
   }
   public void setClientAuthentication( boolean clientAuthentication )
   {
      ((Ssl)getCurrentAttributes()).setClientAuthentication(clientAuthentication);
   }

   public String getRevocationCheck()
   {
       return  ((Ssl)getCurrentAttributes()).getRevocationCheck();
   }
   public void setRevocationCheck( String rtc )
   {
      ((Ssl)getCurrentAttributes()).setRevocationCheck(rtc);
   }

   public String getRevocationDir()
   {
       return  ((Ssl)getCurrentAttributes()).getRevocationDir();
   }
   public void setRevocationDir( String rtd )
   {
      ((Ssl)getCurrentAttributes()).setRevocationDir(rtd);
   }

   public String getRevocationFile()
   {
       return  ((Ssl)getCurrentAttributes()).getRevocationFile();
   }
   public void setRevocationFile( String rtf )
   {
      ((Ssl)getCurrentAttributes()).setRevocationFile(rtf);
   }

   public String getWalletDir()
   {
       return  ((Ssl)getCurrentAttributes()).getWalletDir();
   }
   public void setWalletDir( String walletDir )
   {
      ((Ssl)getCurrentAttributes()).setWalletDir(walletDir);
   }

   public String getRegistryKey()
   {
       return  ((Ssl)getCurrentAttributes()).getRegistryKey();
   }
   public void setRegistryKey( String registryKey )
   {
      ((Ssl)getCurrentAttributes()).setRegistryKey(registryKey);
   }

   public String getProfileLocation()
   {
       return  ((Ssl)getCurrentAttributes()).getProfileLocation();
   }

   public void setProfileLocation(String profileLocation )
   {
      ((Ssl)getCurrentAttributes()).setProfileLocation(profileLocation);
   }

   public String getInifileLocation()
   {
       return  ((Ssl)getCurrentAttributes()).getInifileLocation();
   }

   public void setInifileLocation( String inifileLocation )
   {
      ((Ssl)getCurrentAttributes()).setInifileLocation(inifileLocation);
   }

   public String[] getChiperSuites()
   {
       return  ((Ssl)getCurrentAttributes()).getChiperSuites();
   }
   public String[] getAvailableChiperSuites()
   {
       return  ((Ssl)getCurrentAttributes()).getAvailableChiperSuites();
   }
   public void setChiperSuites( String[] chiperSuites )
   {
      ((Ssl)getCurrentAttributes()).setChiperSuites(chiperSuites);
   }

   /**
    * Returns a string rather than a boolean, for use by the page. It needs a non-null
    * configuration; only the exact value "SERVER" gives "true".
    */
   public String getServer()
   {
      String isServer = "false" ;
      if( getConfiguration().equals("SERVER") )
         isServer = "true";
      return isServer;
   }
   public String getClient()
   {
      String isClient = "false";
      if( getConfiguration().equals("CLIENT") )
         isClient = "true";
      return isClient;
   }
   /**
    * The four method flags below test the same codes that getSslMethodList offers: FILE, MCS, REG
    * and ENTR.
    */
   public String getFileSystem()
   {
      String isFileSystem = "false";
      if( getSslMethod().equals("FILE") )
        isFileSystem = "true";
      return isFileSystem;
   }
   public String getMsCertificate()
   {
      String isMicrosoftCertificate = "false";
      if( getSslMethod().equals("MCS") )
         isMicrosoftCertificate = "true";
      return isMicrosoftCertificate;
   }
   public String getMsRegistry()
   {
      String isMicrosoftRegistry= "false";
      if( getSslMethod().equals("REG") )
         isMicrosoftRegistry = "true";
      return isMicrosoftRegistry;
   }
   public String getEntrust()
   {
      String isEntrust = "false";
      if( getSslMethod().equals("ENTR") )
        isEntrust = "true";
      return isEntrust;
    }

  /**
   * Maps the stored method code to the same display names used in getSslMethodList, for example
   * "REG" to "Microsoft Registry". Any other code gives an empty string.
   */
  public String getConfigMethod()
  {
    String myConfigMethod  = getSslMethod();
    String configMethod = "";
    if (myConfigMethod.equals("FILE"))
      configMethod = "File System";
    else if (myConfigMethod.equals("MCS"))
      configMethod = "Microsoft Certificate";
    else if (myConfigMethod.equals("REG"))
      configMethod = "Microsoft Registry";
    else if (myConfigMethod.equals("ENTR"))
      configMethod = "Entrust";
    return configMethod;
  }
   public ListDataObjectList getSslVersionList()
   {
		ListDataObjectList	     d = new ListDataObjectList();
		// The same string serves as both value and text, so the stored version is the displayed
		// one, for example "TLS 1.0".
		String dispList[] = new String[3];
// The dispList will have the String that are to be actually displayed.
		dispList[0] ="ANY";
		dispList[1] ="SSL 3.0";
		dispList[2] ="TLS 1.0";
		for (int i = 0; i < dispList.length; i++)
		{
			DictionaryData b = new DictionaryData();
			b.put(this.VALUE_KEY, dispList[i]);
			b.put(this.TEXT_KEY, dispList[i]);
			d.addItem(b);
		}
        return d;
   }

   public ListDataObjectList getRevocationCheckList()
   {
		ListDataObjectList	     d = new ListDataObjectList();
		// As with the version list, each option's stored value equals its displayed text.
		String dispList[] = new String[3];
// The dispList will have the String that are to be actually displayed.
		dispList[0] ="NONE";
		dispList[1] ="REQUIRED";
		dispList[2] ="REQUESTED";
		for (int i = 0; i < dispList.length; i++)
		{
			DictionaryData b = new DictionaryData();
			b.put(this.VALUE_KEY, dispList[i]);
			b.put(this.TEXT_KEY, dispList[i]);
			d.addItem(b);
		}
        return d;
   }

   public ListDataObjectList getSslMethodList()
   {
		ListDataObjectList	     d = new ListDataObjectList();
		// The two arrays run in parallel: the code at index i is shown with the name at the same
		// index.
		String dispList[] =  {"FILE","MCS","REG","ENTR"};
		String nameList[] = {"File System", "Microsoft Certificate", "Microsoft Registry", "Entrust"};
		// The Microsoft methods are only offered on Windows.
		for ( int i = 0; i < dispList.length; i++ )
		{
            // Indices 1 and 2 are MCS and REG. An entry is skipped only when it is one of these
            // and getWindows returns "false". On an OS name such as "Linux" the list holds FILE
            // and ENTR; on "Windows" it holds all four.
            if ( !(i == 1 || i == 2) || !getWindows().equals("false") )
            {
               DictionaryData b = new DictionaryData();
               b.put(this.VALUE_KEY, dispList[i]);
               b.put(this.TEXT_KEY,  nameList[i]);
               d.addItem(b);
            }
		}
        return d;
   }

    public String getWindows()
    {
        String os = ((Ssl)getCurrentAttributes()).getOsName();
        // A case-insensitive substring test: "Windows 2000" upper-cased contains "WIN" and gives
        // "true". The OS name must not be null.
        if ( os.toUpperCase().indexOf("WIN") != -1 )
        {
            return "true";
        }
        else
            return "false";
    }

    /**
     * Reports problems by putting entries into the caller's table, keyed by the localized field
     * label with a localized message as the value. An empty table means no problem was found. Only
     * the revocation directory, revocation file and wallet directory are checked.
     */
    public void validate( Hashtable errors )
    {      
      if (s_log.isDebugEnabled())
        s_log.debug( "SslAdminObject : validate : IN" );

        // Clearing first drops entries from an earlier call, so the table reflects only this
        // validation.
        errors.clear();
        // The message class is resolved by name on first use and cached in a static field; later
        // calls reuse it. The bundle is looked up for the object's locale.
        ResourceBundle profileRb = ResourceBundle.getBundle(  ((profileMsgClass==null)?(profileMsgClass=classForName("oracle.sysman.db.rsc.net.profile.ProfileMsg")):profileMsgClass).getName(), getLocale());
        ResourceBundle netRb = ResourceBundle.getBundle(  ((netMsgClass==null)?(netMsgClass=classForName("oracle.sysman.db.rsc.net.NetMsg")):netMsgClass).getName(), getLocale());

        String crlDir = getRevocationDir();
		// Null or blank values are skipped, so an empty field never gets an error.
		if (crlDir != null && crlDir.trim().length()>0){
			if (this.invalidSpecialCharsFound(crlDir))
				errors.put(profileRb.getString("CRL_DIR"), netRb.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));
		}
        String crlFile = getRevocationFile();
		if (crlFile != null && crlFile.trim().length()>0) {
			if (this.invalidSpecialCharsFound(crlFile))
				errors.put(profileRb.getString("CRL_FILE"), netRb.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));
		}

        String walletDir = getWalletDir();
		if (walletDir != null && walletDir.trim().length()>0) {
			if (this.invalidSpecialCharsFound((walletDir)))
				errors.put(profileRb.getString("WALLET_DIR"), netRb.getString("INVALID_INPUT_SPECIAL_CHARS_FOUND"));
			}

       if (s_log.isDebugEnabled())
            s_log.debug( "SslAdminObject  : validate : OUT" );
    }


   /**
    * Returns true as soon as any compared field differs. For most fields the rule is the same: if
    * the original is null, a non-blank current value counts as a change; otherwise the trimmed
    * current value must equal the original exactly. Only the current value is trimmed, so the
    * original is compared as stored.
    */
   public boolean isModified(String pageName)
   {
      Ssl originalAttributes =(Ssl)getOriginalAttributes();
      Ssl currentAttributes =(Ssl)getCurrentAttributes();

      if (pageName.equals(SSL_PARAM_PAGE))
      {
        if (originalAttributes.getConfiguration() == null )
        {
          if (currentAttributes.getConfiguration().trim().length() != 0 )
            return true;
        }
        else if(!currentAttributes.getConfiguration().trim().equals(originalAttributes.getConfiguration())) {
            return true;
        }
        
        if (originalAttributes.getSslMethod() == null)
        {
          if (currentAttributes.getSslMethod().trim().length() != 0)
           return true;
        }
        else if(!currentAttributes.getSslMethod().trim().equals(originalAttributes.getSslMethod())) {
            return true;
        }

        if (originalAttributes.getSslVersion() == null)
        {
          if (currentAttributes.getSslVersion().trim().length() != 0)
           return true;
        }
        else if(!currentAttributes.getSslVersion().trim().equals(originalAttributes.getSslVersion())) {
            return true;
        }

        // Compared without a null check on either side, so both values are expected to be present.
        if (! (currentAttributes.getRevocationCheck().trim().equals(originalAttributes.getRevocationCheck())))
            return true;

        if (originalAttributes.getRevocationDir() == null)
        {
          // Unlike most fields here, the revocation directory and file also allow a null current
          // value, which counts as unchanged when the original is null.
          if (currentAttributes.getRevocationDir() != null)
          {
            if (currentAttributes.getRevocationDir().trim().length() != 0)
              return true;
          }
        }
        else if(!currentAttributes.getRevocationDir().trim().equals(originalAttributes.getRevocationDir())) {
            return true;
        }

        if (originalAttributes.getRevocationFile() == null)
        {
          if (currentAttributes.getRevocationFile() != null)
          {
            if (currentAttributes.getRevocationFile().trim().length() != 0)
              return true;
          }
        }
        else if(!currentAttributes.getRevocationFile().trim().equals(originalAttributes.getRevocationFile())) {
            return true;
        }
        if (originalAttributes.getWalletDir() == null)
        {
          if (currentAttributes.getWalletDir().trim().length() != 0)
           return true;
        }
        else if(!currentAttributes.getWalletDir().trim().equals(originalAttributes.getWalletDir())) {
            return true;
        }
        if (originalAttributes.getProfileLocation() == null)
        {
          if (currentAttributes.getProfileLocation().trim().length() != 0)
           return true;
        }
        else if(!currentAttributes.getProfileLocation().trim().equals(originalAttributes.getProfileLocation())) {
            return true;
        }
        if (originalAttributes.getInifileLocation() == null)
        {
          if (currentAttributes.getInifileLocation().trim().length() != 0)
           return true;
        }
        else if(!currentAttributes.getInifileLocation().trim().equals(originalAttributes.getInifileLocation())) {
            return true;
        }
        
        String[] listSelected =originalAttributes.getChiperSuites();
        String[] myListSelected =currentAttributes.getChiperSuites();

        // Cipher suites are compared as lists that ignore order. Differing lengths mean a change.
        // Otherwise each original entry must appear somewhere in the current list, so {"A","B"}
        // against {"B","A"} is unchanged.
        if (listSelected.length != myListSelected.length) {
            return true;
        }

        for (int i = 0; i < listSelected.length; i++) {
            boolean found = false;
            // Iterate and find match for each in the listbox
            for (int j = 0; j < myListSelected.length; j++)
            {
                if (listSelected[i].equals(myListSelected[j]))
                    found = true;
            }
            if (!found)
                return true;
        }
      }

      // The wallet page compares only configuration, method, wallet directory, profile location
      // and inifile location. The two page names differ, so at most one block runs. Any other page
      // name falls through to false.
      if (pageName.equals(WALLET_PAGE))
      {
        if (originalAttributes.getConfiguration() == null )
        {
          if (currentAttributes.getConfiguration().trim().length() != 0 )
            return true;
        }
        else if(!currentAttributes.getConfiguration().trim().equals(originalAttributes.getConfiguration())) {
            return true;
        }
        
        if (originalAttributes.getSslMethod() == null)
        {
          if (currentAttributes.getSslMethod().trim().length() != 0)
           return true;
        }
        else if(!currentAttributes.getSslMethod().trim().equals(originalAttributes.getSslMethod())) {
            return true;
        }

        if (originalAttributes.getWalletDir() == null)
        {
          if (currentAttributes.getWalletDir().trim().length() != 0)
           return true;
        }
        else if(!currentAttributes.getWalletDir().trim().equals(originalAttributes.getWalletDir())) {
            return true;
        }
        if (originalAttributes.getProfileLocation() == null)
        {
          if (currentAttributes.getProfileLocation().trim().length() != 0)
           return true;
        }
        else if(!currentAttributes.getProfileLocation().trim().equals(originalAttributes.getProfileLocation())) {
            return true;
        }
        if (originalAttributes.getInifileLocation() == null)
        {
          if (currentAttributes.getInifileLocation().trim().length() != 0)
           return true;
        }
        else if(!currentAttributes.getInifileLocation().trim().equals(originalAttributes.getInifileLocation())) {
            return true;
        }
      }
      return false;

   }
  /**
   * Cached Class objects shared by all instances; validate fills them on first use through
   * classForName.
   */
  static Class netMsgClass;
  static Class profileMsgClass;

  /**  
  * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
  */
  static Class classForName( String className )
  {
  try
  {
  return Class.forName(className);
  }
  catch (ClassNotFoundException x)
  {
  // Turning the checked exception into an Error lets validate look up the message classes without
  // declaring or catching an exception.
  throw new NoClassDefFoundError(x.getMessage());
  }
  }
  
} //end class SslAdminobject
