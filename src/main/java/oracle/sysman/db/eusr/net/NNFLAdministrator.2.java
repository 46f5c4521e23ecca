package oracle.sysman.db.eusr.net;
import java.util.Vector;
import oracle.net.ldap.NNFLWrapper;
import oracle.sysman.db.eusr.dir.Administrator;
import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.CommonNameRec;
import oracle.sysman.db.eusr.dir.EnterpriseRole;
import oracle.sysman.db.eusr.dir.ErrorMessageProvider;
import oracle.sysman.db.eusr.dir.Login;
import oracle.sysman.db.eusr.dir.OracleContext;
import oracle.sysman.db.eusr.dir.SearchResult;
import oracle.sysman.db.eusr.dir.SearchResultComparitor;
import oracle.sysman.db.eusr.dir.User;
import oracle.sysman.db.eusr.dir.Wallet;
import oracle.sysman.db.eusr.svc.PhaosWallet;
import oracle.sysman.db.eusr.svc.WalletWrapper;

public class NNFLAdministrator
   implements Administrator, 
              NNFLSearchObjectEventListener, 
              ErrorMessageProvider,
              SearchResultComparitor
{
   // ---------------------------
   // member variables
   // ---------------------------
   protected NNFLAdministratorAdapter  m_adapter = null;
   protected NNFLAttribute            m_attribute = null;
   protected Login                     m_login = null;
   protected NNFLWrapper               m_session = null;
   private int                         m_maxTime = 0;
   private int                         m_maxResults = 0;
   private String                      m_enterpriseUserSearchFilter = null;
   private String                      m_enterpriseUserSearchBase = null;
   protected SearchResult              m_fetchedSearchEntries = null;
   private boolean                     m_useRACA = true;
   private byte[] m_walletByEWM = null;
   private byte[] m_walletByLocalCA = null;
   private String                      m_WRL = "/etc/ORACLE/WALLETS/CA";
   private String                      CA_CERT_DER     = "ca-cert.der";
   private String                      ENC_CA_KEY_DER  = "enc-ca-key.der";

    // CONSTANTS
   private int                         CERT_VALIDITY_DAYS = 180;
   // NNFL Error definition
   protected static int NNFLERROR_NNFG_NOTIMP = 4;
   protected static int NNFLERROR_NNFGENOENT = 106;
   protected static int NNFLERROR_NNFGEEXIST = 111;
   protected static int NNFLERROR_MALFORMED_URL = 113;
   protected static int NNFLERROR_INCORRECT_CA_PWD = 114;
   protected static int NNFLERROR_WALLET_ERROR = 115;
   protected static int NNFLERROR_WALLET_ADMIN_WALLET_NOT_FOUND = 118;
 
   // ---------------------------
   // Implementations
   // ---------------------------
      

   public void setOracleContext(OracleContext oc, String dn) throws AdministratorException
   {
      Attribute[] contextAttrs = null;
      NNFLAddObject no = null; 
      int ret = NNFLConstants.ERROR;

      if (m_session != null) {
         no = new NNFLAddObject(m_session);

         String orclCtxDN[] = getOracleContextDNValues(dn);
         // With fewer than two DN values nothing is written and ret stays ERROR, so this path
         // still ends in an exception below rather than returning quietly.
         if (orclCtxDN != null && orclCtxDN.length > 1) {

            try {
               contextAttrs = getReplaceOracleContextAttributes(oc);
               // contextAttrs must not be null here; a null array would throw outside the caught
               // exception type.
               for (int i=0; i<contextAttrs.length ; i++) {
                  Attribute attr = contextAttrs[i];
                  String type = attr.getType();
                  String values[] = attr.getValues();
                  if (values != null && values.length > 0) {

                     debug("setOracleContext: " + type + " [" + values[0] + "]..");
                     // The version-compatibility attribute is written to the entry at index 2 of
                     // the context DN values, all others to index 1. The guard above only checks
                     // length > 1, so this branch needs at least three values.
                     if ( type.equals(NNFLConstants.LDAP_ORCL_DB_VERSION_COMPATIBILITY) ) {
                        ret = no.replaceAttributeValue(orclCtxDN[2], type, values);
                     }
                     else {
                        ret = no.replaceAttributeValue(orclCtxDN[1], type, values);
                     }
                  }
                  else {
                     // An attribute with no values is skipped but counts as success, so it neither
                     // stops the loop nor makes the method fail.
                     ret = NNFLConstants.NNFL_RETURN_SUCCESS;
                  }
                  // The first failed replace stops the loop; later attributes are not written, and
                  // earlier ones stay changed.
                  if (ret != NNFLConstants.NNFL_RETURN_SUCCESS) break;
               }
            }
            catch(NNFLAddObjectException ee) {
               throw new AdministratorException(dn, this);
            }
         }
         else {
            // no-op
            debug("setOracleContext: no known context attrs to modify..");
         }
         if (ret == NNFLConstants.NNFL_RETURN_SUCCESS) {
            return;
         }
         throw new AdministratorException(ret, this);
      }
      throw new AdministratorException(dn, this);
   }

   protected Attribute[] getReplaceOracleContextAttributes(OracleContext oc)
   {
      return m_attribute.getReplaceOracleContextAttributes(oc);
   }

   // Context Users
   public Vector getContextUserSearchBases(String ldapcontext) throws AdministratorException
   {
      Vector v = new Vector();
      try {
         OracleContext oc = getOracleContext(ldapcontext);
         // A null list of search bases gives an empty vector, not an error. Any failure, including
         // a missing context, is rewrapped using its message text.
         String[] searchBases = oc.getUserSearchBases();
         if (searchBases != null) {
            for (int i=0; i<searchBases.length; i++) {
               String tmp = searchBases[i];
               debug("getContextUserSearchBases: found [" + tmp +"]");
               v.addElement(new CommonNameRec(tmp));
            }
         }
         else {
            debug("getContextUserSearchBases: none exist!");
         }
      }
      catch ( Exception ee2 )
      {
         throw new AdministratorException(ee2.toString(), this);
      }
      return v;
   }

   public Login getLoginAuthorization() throws AdministratorException
   {
      return m_login;
   }

   protected void addObjectAttributes(String dn, String type, Object value) 
      throws AdministratorException
   {
      m_attribute.addObjectAttributes(dn, type, value);
   }

   protected void removeObjectAttributes(String dn, String type, String[] values) 
      throws AdministratorException
   {
      m_attribute.removeObjectAttributes(dn, type, values);
   }

   protected void replaceObjectAttributes(String dn, String type, String[] values) 
      throws AdministratorException
   {
      m_attribute.replaceObjectAttributes(dn, type, values);
   }

   protected void removeObject(String dn) throws AdministratorException
   {
      NNFLAddObject no = null; 
      int ret = NNFLConstants.ERROR;

      if (m_session != null) {
         no = new NNFLAddObject(m_session);


         try {
            debug("removeObject: removeEntry at [" + dn +"]..");
            ret = no.deleteEntry(dn);
         }
         catch(NNFLAddObjectException ee) {
            throw new AdministratorException(dn, this);
         }
         if (ret == NNFLConstants.NNFL_RETURN_SUCCESS) {
            return;
         }
         // A non-success delete return is thrown as an error code; a missing session is reported
         // using the DN.
         throw new AdministratorException(ret, this);
      }
      throw new AdministratorException(dn, this);
   }

   public void createEnterpriseUser(User user, String ldapcontext, boolean bOnlyUpdate)
   throws AdministratorException
   {
      Attribute[] addAttrs = null;
      NNFLAddObject no = null; 
      String dn = null;
      String password = null;
      String userID = null;
      int ret = NNFLConstants.ERROR;

      if (m_session != null) {
         no = new NNFLAddObject(m_session);

         try {
             dn = user.getDN();
             debug("createEnterpriseUser: updating user with dn [" + dn + "]");

             // A reset skips creating the entry and only reapplies the wallet and password steps
             // to an existing DN.
             if (!bOnlyUpdate) {
                try {
                   debug("createEnterpriseUser: addEntry at [" + dn +"]..");
                   addAttrs = getCreateEnterpriseUserAttributes(user, false);
                   ret = m_adapter.addEntry(no, dn, addAttrs);
                   // A non-success return is turned into an AdministratorException, which the
                   // NNFLAddObjectException handler below does not catch, so it reaches the caller
                   // with its code intact.
                   if (ret != NNFLConstants.NNFL_RETURN_SUCCESS) {
                      throw new AdministratorException(ret, this);
                   }
                   debug("createEnterpriseUser: entry created at [" + dn +"]..");
                }
                catch(NNFLAddObjectException ee) {
                   debug("createEnterpriseUser: addEntry failed on " + dn);
                   throw ee;
                }
             }
             else {
                debug("createEnterpriseUser: reset the users attributes..");
                ret = NNFLConstants.NNFL_RETURN_SUCCESS;
             }
             // The wallet attached here is whichever byte array the last createUserWallet call
             // cached on this instance, not one built for this DN, so createUserWallet must run
             // first for the same user.
             boolean walletStatus = getWalletStatus(user);
             if (walletStatus) {
                debug("createEnterpriseUser: set new wallet..");
                setEnterpriseUserEncryptedWallet(
                   dn,
                   getWallet(dn)
                );
             }
             else {
                debug("createEnterpriseUser: no wallet..");
             }
             userID = getUserIDForPassword(user, ldapcontext);
             password = user.getPassword();

             debug("createEnterpriseUser: user id [" + userID + "]");
             debug("createEnterpriseUser: user pwd [****]");

             String externalName = userID;
             // The external name is the same value as the user ID chosen for the password.
             int domainType = 2;

             setEnterpriseUserPassword(dn, userID, password, externalName, domainType);
         }
         catch(NNFLAddObjectException ee) {
            ee.printStackTrace();
            throw new AdministratorException(dn, this);
         }
          // ret is only ever SUCCESS by this point, because the add path throws on any other
          // value.
          if (ret == NNFLConstants.NNFL_RETURN_SUCCESS) {
              return;
          }
          throw new AdministratorException(ret, this);
       }
       else {
          throw new AdministratorException("createEnterpriseUser: no session!");
       }
   }

   public void createEnterpriseUser(User user) throws AdministratorException
   {
      createEnterpriseUser(user, getDirectoryRootDN(), false);
   }

   /**
     * @see Administrator
     */
   public void resetEnterpriseUser(User user) throws AdministratorException
   {
      createEnterpriseUser(user, getDirectoryRootDN(), true);
   }

   protected Attribute[] getCreateEnterpriseUserAttributes (
         User user, 
         boolean bOnlyUpdate 
      ) {
         debug("getCreateEnterpriseUserAttributes: " + bOnlyUpdate);
         if (getBaseSchemaVersion().equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
            return get82CreateEnterpriseUserAttributes(user, bOnlyUpdate);
         }
         else {
            return get81CreateEnterpriseUserAttributes(user, bOnlyUpdate);
         }
      }

   private Attribute[] get81CreateEnterpriseUserAttributes(User user, boolean bOnlyUpdate)
   {
      String[] objClassList = m_adapter.getEnterpriseUserObjectClassList(false);
      return m_attribute.get81CreateEnterpriseUserAttributes(user, objClassList, bOnlyUpdate);
   }

   private Attribute[] get82CreateEnterpriseUserAttributes(User user, boolean bOnlyUpdate)
   {
      String[] objClassList = m_adapter.getEnterpriseUserObjectClassList(true);
      return m_attribute.get82CreateEnterpriseUserAttributes(user, objClassList, bOnlyUpdate);
   }

   protected String getUserIDForPassword(User user, String base) throws AdministratorException
   {
      String common = null;
      String nickName = null;
      try {
         OracleContext oc = getOracleContext(base);
         nickName = oc.getNickName();

         debug("getUserIDForPassword: user id is [" + nickName + "]");
      }
      catch(AdministratorException ee) {
         debug("getUserIDForPassword: no context at [" + base + "]");
      }
      // The context nickname names the attribute whose first value becomes the user ID. If several
      // attributes match, ignoring case, the last match wins.
      if (nickName != null) {
         String dn = user.getDN();
         Attribute[] attrs = getObjectAttributes(dn);
         for (int i = 0; i<attrs.length; i++) {
            Attribute tmp = attrs[i];
            String type = tmp.getType();
            if (type.equalsIgnoreCase(nickName)) {
               // choose one
               String[] values = tmp.getValues();
               if (values.length > 0) {
                  common = values[0];
                  debug("getUserIDForPassword: [" + common + "]");
               }
            }
         }
      }
      else {
         debug("getUserIDForPassword: no userID attribute obtained!");
      }
      // Fallback order: the nickname attribute value, then the user's own ID, then the full DN, so
      // a non-null user DN always yields a non-null result.
      if (common == null) {
         common = user.getUserID();
         if (common == null) {
            common = user.getDN();
         }
         debug("getUserIDForPassword: failed! use [" + common + "]");
      }
      debug("getUserIDForPassword: will use [" + common + "]");
      return common;
   }

   private Wallet getWallet(String userDN) {
      Wallet userWallet = new Wallet();
      // The mode flag picks which cached wallet to use. If that cache is empty, the Wallet is
      // returned without PKCS#12 data instead of failing.
      if(m_useRACA) {
        if (m_walletByEWM != null) {
          userWallet.setPKCS12Wallet(m_walletByEWM);
        } else {
          debug("getWallet: m_walletByEWM is null!");
        }
      } else {
        if (m_walletByLocalCA != null) {
          userWallet.setPKCS12Wallet(m_walletByLocalCA);
        }
      }
      return userWallet;
    }

  public byte[] createLocalWallet( String userName, String userPassword,
    int validOn, String caParent, String caPassword )
            throws AdministratorException {
    try {
      PhaosWallet pw = new PhaosWallet();
      pw.setDN(userName);
      pw.setWalletPassword(userPassword);
      pw.setValidDays(validOn);

      // The CA certificate and encrypted key files are expected side by side directly under
      // caParent, joined with the platform separator.
      String SEP = (String) System.getProperties().get("file.separator");
      pw.setCA(caParent + SEP + CA_CERT_DER, caParent + SEP + ENC_CA_KEY_DER, caPassword);
      pw.printAttributes();
      pw.createWallet();
      byte[] wallet = pw.getWallet();
      return wallet;
    } catch (Exception e) {
      // Any failure from wallet creation, including missing CA files, is reported only as its
      // message text.
      throw new AdministratorException(e.toString());
    }
  }

  public void setUseRACA(boolean useRACA) {
    m_useRACA = useRACA;
  }

  /*
   * set root wallet location
   */
  public void setWRL(String WRL) {
    m_WRL = WRL;
  }

  public void createUserWallet(String userDN, String sslPassword, String rootKeyPassword)
          throws AdministratorException {
    debug("createUserWallet:enter");
    boolean is82Schema = getBaseSchemaVersion().equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82);
    // The day count passed on as validity is CERT_VALIDITY_DAYS, despite the variable name.
    int years = CERT_VALIDITY_DAYS;

    if (is82Schema) {
      // wallets are only generated with the 8.2 schema
      if (m_useRACA) {
        debug("createUserWallet: for " + userDN + " ..");
        WalletWrapper walletTool = new WalletWrapper();
        byte[] returnWallet = walletTool.getWallet(userDN, sslPassword, rootKeyPassword);
        // A null wallet leaves any earlier cached wallet in place, so a later createEnterpriseUser
        // could attach a stale one unless a status check below throws.
        if (returnWallet != null) {
          debug("createUserWallet: obtained length " + returnWallet.length);
          m_walletByEWM = returnWallet;
        }
        // Status codes map one-to-one onto this class's NNFL error numbers; any other status
        // returns normally.
        if (walletTool.getStatus() == WalletWrapper.WALLET_MALFORMED_URL) {
          throw new AdministratorException(NNFLERROR_MALFORMED_URL, this);
        }
        else if (walletTool.getStatus() == WalletWrapper.WALLET_INCORRECT_CA_PWD) {
          throw new AdministratorException(NNFLERROR_INCORRECT_CA_PWD, this);
        }
        else if (walletTool.getStatus() == WalletWrapper.WALLET_UNKNOWN_ERROR) {
          throw new AdministratorException(NNFLERROR_WALLET_ERROR, this);
        }
        else if (walletTool.getStatus() == WalletWrapper.WALLET_ADMIN_NOT_FOUND) {
          throw new AdministratorException(NNFLERROR_WALLET_ADMIN_WALLET_NOT_FOUND, this);
        }
      } else {
        if(null == m_WRL) {
          System.err.println("m_WRL is null");
          throw new AdministratorException("Root wallet location is null");
        } else {
          byte[] returnWallet = createLocalWallet(userDN, sslPassword, years, m_WRL, rootKeyPassword);
          m_walletByLocalCA = returnWallet;
        }
      }
    }
    else {
      // The same "admin wallet not found" code is reused when the schema is not 8.2.
      throw new AdministratorException(NNFLERROR_WALLET_ADMIN_WALLET_NOT_FOUND, this);
    }
  }

    private boolean getWalletStatus(User user) {
       return user.getWalletStatus();
    }

    public String getUserWalletIssuedDN() throws AdministratorException
    {
        String ret = "";
        return ret;
    }

    public String getUserSubjectDN() throws AdministratorException
    {
       return "";
    }

   public void removeEnterpriseUser(String userDN) throws AdministratorException
   {
      // This condition is always false, so only the plain removeObject in the else branch ever
      // runs; the role check is never reached.
      if (0!=0) {
         String ctxDN = getCurrentOracleAdministrationContext();
         EnterpriseRole[] ents = null;
         try {
            ents = getEnterpriseUserEnterpriseRoles(ctxDN, userDN);
         }
         catch(AdministratorException ee) {
            if (ee.getError() != NNFLERROR_NNFGENOENT) {
               throw ee;
            }
            // else it's ok!
         }
         if (ents != null && ents.length > 0) {
            throw new AdministratorException(NNFLERROR_NNFGEEXIST, this);             
         }
         removeObject(userDN);
      }
      else {
         removeObject(userDN);
      }
   }

   protected Vector typedSearchEnterpriseUsers(
      int searchScope,
      String searchBase, 
      String searchFilter,
      String[] attributes) 
   throws AdministratorException
   {
      int itmp = -1;
      String[] attrList = null;
      Vector ret = null;

      // A null base falls back to the directory root DN; an empty string is passed through as is.
      if (searchBase==null) {
        debug("typedSearchEnterpriseUsers: empty search base!..");
	searchBase = getDirectoryRootDN();
      }

      // sanity check
      if (m_session != null) {
         // Errors with the NOTIMP code are passed to the search object as excluded codes.
         Integer excl[] = {
            new Integer(NNFLERROR_NNFG_NOTIMP)
         };
         
         String adjustedFilter = modifySearchByFilter(searchFilter, attributes);
         NNFLSearchObject sobj = new 
            NNFLSearchObject(
               m_session,
               m_maxTime,
               m_maxResults,
               adjustedFilter, 
               excl);
         String unwantedUserNames[] = {
           // never show these as enterprise users
           NNFLConstants.LDAP_ATTRIBUTE_VALUE_NET_ADMIN_COMMON_NAME,
           NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_SECURITY_ADMIN_COMMON_NAME,
           NNFLConstants.LDAP_ATTRIBUTE_VALUE_DB_INSTALL_ADMIN_COMMON_NAME
         };
         sobj.setUnwantedEntries(unwantedUserNames);
         // The shared result buffer is cleared before each search, so results from an earlier
         // search are lost even if this one fails.
         if (m_fetchedSearchEntries == null) {
            m_fetchedSearchEntries = new SearchResult();
         }
         else {
            m_fetchedSearchEntries.removeAllElements();
         }
         try {
            if (sobj != null) {
               // This instance listens for found entries during the search. If the search throws,
               // the listener is not removed, because removal below runs only on the normal path.
               sobj.addNNFLSearchObjectEventListener(this);
               NNFLAdministratorSearch nas = new NNFLAdministratorSearch();
               nas.setSearch(NNFLAdministratorSearch.SEARCH_ENTERPRISE_USERS);
               // attrList is always null here, so the search does not pass a specific attribute
               // list.
               itmp = sobj.nnflFindEntry(nas, searchBase, searchScope, attrList, null);
               if (itmp != NNFLConstants.NNFL_RETURN_SUCCESS) {
                  throw new AdministratorException(itmp, this);
               }
            }
         }
         catch(NNFLSearchObjectException ee) {
            // A positive hint is reported as the error code; otherwise the search base is reported
            // instead.
            if (ee.m_hint > 0) {
               throw new AdministratorException(ee.m_hint, this);
            }
            else {
               throw new AdministratorException(searchBase, this);
            }
         }
         sobj.removeNNFLSearchObjectEventListener(this);
         ret = getLastFetchedSearchEntries(true);
      }
      else {
         throw new AdministratorException("typedSearchEnterpriseUsers: no session!");
      }
      debug("typedSearchEnterpriseUsers: exit..");
      return ret;
   }

  /* Append attribute/value prefix pairs to the search filter */
  private String modifySearchByFilter(String origFilter, String[] attributes) {
    String oid = null;
    String value = null;
    String result = "";
    int i=0;

    // if no additional filter is chosen then just return
    boolean lastPass = false;
    // Fewer than two entries means no pair can be formed, so the original filter is returned
    // unchanged; the default {""} used by getEnterpriseUsers takes this path.
    if((null != attributes) && (attributes.length >1)) {
      do {
        // Each pass consumes two entries as an attribute/value pair; an odd trailing entry is
        // ignored, and the loop stops once fewer than two remain. Example: {"cn","ab","sn"} yields
        // "(cn=ab*)" and drops "sn".
        if(i + 1 < attributes.length) {  // get next pair to attach
          oid = attributes[i++];
          value = attributes[i++];
          result = result + "(" + oid + "=" + value + "*" + ")";
        } else {
          lastPass = true;
        }
      } while(!lastPass);
    }
    if(result.length() > 0) {
      // Extra pairs are ANDed with the base filter, e.g. "(objectclass=x)" plus "(cn=ab*)" becomes
      // "(&(objectclass=x)(cn=ab*))". The values are inserted as given, with a trailing wildcard,
      // so each acts as a prefix match.
      result = "(&" + origFilter + result + ")";
    } else {
      result = origFilter;
    }

    return result;
  }

   /**
    * Searches enterprise users below the given base.
    */
  protected Vector searchEnterpriseUsersAtBase(
      boolean scopeSub, String base, String[] attributes) 
            throws AdministratorException
  {
    // Subtree search uses scope 2 and the default uses 3; these are the values the NNFL search
    // accepts for those modes.
    int scope = 3;
    if (scopeSub) {
      scope = 2;
    }
    return typedSearchEnterpriseUsers(
      scope, 
      base, 
      getSearchUsersAndGroupsFilter(),
      attributes);
  }
   
  protected String getSearchUsersAndGroupsFilter() throws AdministratorException
  {
     String ff = null;
     // An empty configured filter counts as unset and falls back to the adapter's filter.
     if (m_enterpriseUserSearchFilter != null && m_enterpriseUserSearchFilter.length() > 0) {
       ff = m_enterpriseUserSearchFilter;
     }
     else {
       ff = m_adapter.getSearchUsersAndGroupsFilter();
     }
     return ff;
  }

  public Vector getEnterpriseUsers(boolean scopeSub, boolean doSearchAgain)
    throws AdministratorException
  {
    return getEnterpriseUsers(scopeSub, doSearchAgain, new String[] {""});
  }

  public Vector getEnterpriseUsers(boolean scopeSub, 
                                   boolean doSearchAgain,
                                   String[] attributes) throws AdministratorException
  {
    Vector ret = null;
    debug("getEnterpriseUsers: enter: newsearch [" + doSearchAgain + "]");
    if (doSearchAgain) {
      ret = newGetEnterpriseUsers(scopeSub, attributes);
    }
    else {
      ret = currentGetEnterpriseUsers();
    }
    return ret;
  }

  /* fetch users from the last search only
   */
  private Vector currentGetEnterpriseUsers() throws AdministratorException
  {
    // This reuses the entries held from the last search without querying again, so it reflects
    // only the most recent typedSearchEnterpriseUsers call.
    return getCommonNameRecsBySearchEntries(
      getLastFetchedSearchEntries(true));
  }

  private Vector newGetEnterpriseUsers(boolean scopeSub, String[] attributes) 
      throws AdministratorException
  {
     Vector ret = null;
     // A fresh search needs the user search base to be set first; there is no fallback to the root
     // DN at this level.
     if (m_enterpriseUserSearchBase == null) {
        debug("User Search Base not set!..throwing");
        throw new AdministratorException("newGetEnterpriseUsers", this);
     }
     else {
        ret = searchEnterpriseUsersAtBase(
          scopeSub, 
          m_enterpriseUserSearchBase,
	  attributes);
     }
     debug("newGetEnterpriseUsers: get commonRecs..");
     return getCommonNameRecsBySearchEntries(ret);
  }

  private Vector getCommonNameRecsBySearchEntries(Vector entries) throws AdministratorException {
    Vector searchResult = new Vector();
    NNFLSearchEntry sent = null;
    CommonNameRec rec = null;

    debug("getCommonNameRecsBySearchEntries: enter..");
    // Entries are assumed to be NNFLSearchEntry objects; null records are left out, and the first
    // conversion error stops the whole list.
    for (int i=0, limit=entries.size(); i<limit; i++) {
      sent = (NNFLSearchEntry)entries.elementAt(i);
      try {
         rec = getCommonNameRecByEntry(sent);
         if (rec != null) {
            searchResult.addElement(rec);
         }
      }
      catch(AdministratorException ee) {
         ee.printStackTrace();
         throw ee;
      }
    }
    return searchResult;
  }
  
   public CommonNameRec[] getAuthorizedUsers(String resource) 
   throws AdministratorException
   {
      return null;
   }
}
