package oracle.sysman.db.eusr.net;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.net.ldap.NNFLWrapper;
import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.BinaryAttribute;
import oracle.sysman.db.eusr.dir.EnterpriseDatabase;
import oracle.sysman.db.eusr.dir.EnterpriseDomain;
import oracle.sysman.db.eusr.dir.EnterpriseRole;
import oracle.sysman.db.eusr.dir.ErrorMessageProvider;
import oracle.sysman.db.eusr.dir.GlobalIdentifier;
import oracle.sysman.db.eusr.dir.Mapping;
import oracle.sysman.db.eusr.dir.Options;
import oracle.sysman.db.eusr.dir.OracleContext;
import oracle.sysman.db.eusr.dir.Password;
import oracle.sysman.db.eusr.dir.User;
import oracle.sysman.euser.AdminTRACE;

/**
 *   NNFLAttribute: the native implementation class of the first level.
 *   It wraps the attribute level interaction with the directory
 *   through the NNFL wrapper session.
 *   @see NNFLConstants
 */
public class NNFLAttribute {
  protected NNFLWrapper m_session = null;
  protected ErrorMessageProvider m_err = null;

  //  cache these associated limits in every request
  private int m_maxTime = 0;
  private int m_maxResults = 0;
  private String m_enterpriseUserSearchFilter = null;
  private String m_enterpriseUserSearchBase = null;
  //  useful shorthands for often used Not Implemented error code

  protected static int NNFLERROR_NNFG_NOTIMP = 4;
  // CONNECTION
  protected static int NNFLERROR_NNFGECONN = 101;
  // INIT - NS
  protected static int NNFLERROR_NNFGEINIT = 102;
  // INIT- NET
  protected static int NNFLERROR_NNFGENINIT = 103;
  // AUTH
  protected static int NNFLERROR_NNFGEAUTH = 104;
  // TIME
  protected static int NNFLERROR_NNFGETIME = 105;
  //  NOENT
  protected static int NNFLERROR_NNFGENOENT = 106;
  //  BUF
  protected static int NNFLERROR_NNFGEBUF = 107;
  // PERM
  protected static int NNFLERROR_NNFGEPERM = 108;
  // NO ATTR
  protected static int NNFLERROR_NNFGENOATTR = 109;
  //  NOVALS
  protected static int NNFLERROR_NNFGENOVALS = 110;
  // EXIST
  protected static int NNFLERROR_NNFGEEXIST = 111;
  // GEN
  protected static int NNFLERROR_NNFGEGEN = 112;

  protected ResourceBundle m_msgBundle = null;
  
  //  this is for the use with shared wrapper session

  //  construct a NNFLAttribute instance with the given wrapper
  //  instance and error  propagation
  public NNFLAttribute(NNFLWrapper session, ErrorMessageProvider err, int groupId) {
    this.m_session = session;
    this.m_err = err;
    // The message class is loaded once and cached in the static field; a missing class turns into
    // NoClassDefFoundError through classForName.
    m_msgBundle = ResourceBundle.getBundle((esmtMsgClass == null
        ? (esmtMsgClass = classForName("oracle.sysman.db.eusr.rsc.EsmtMsg"))
        : esmtMsgClass).getName());
  }

  /**
   * Throws MissingResourceException when the key is not in the bundle.
   */
  protected String getMessage(String key){
    return m_msgBundle.getString(key);
  }


  //  protected service to pick off max limits and reset them
  //  for the current instance
  public void resetOptions(Options opt) throws AdministratorException {
    if (opt != null) {
      // MAX TIME
      if (opt.getMaxTime() >= 0) {
        this.m_maxTime = opt.getMaxTime();
      }
      // MAX RESULTS
      if (opt.getMaxResults() >= 0) {
        this.m_maxResults = opt.getMaxResults();
      }
      // USER SEARCH BASE
      if (opt.getUserSearchBase() != null) {
        this.m_enterpriseUserSearchBase = opt.getUserSearchBase();
      }

      // USER SEARCH FILTER
      if (opt.getUserSearchFilter() != null) {
        this.m_enterpriseUserSearchFilter = opt.getUserSearchFilter();
      }
    }
    else{
        // A null Options is not fatal: the trace is printed and the cached limits keep their
        // earlier values.
        try{ throw new Exception("attempted null Options!"); }
        catch(Exception e){ e.printStackTrace(); }
    }
  }


  //  protected service to package the replace parts of the 'root' context
  //  currently {searchbase, nickname, version compatibility}
  protected Attribute[] getReplaceOracleContextAttributes(OracleContext package_ocs) {
    Attribute attribL = null;
    Attribute[] attribSet = null;
    Vector attributes = new Vector();

    String[] uMember = package_ocs.getUserSearchBases();
    // A null list is passed through unchanged, but an empty list becomes a single empty-string
    // value so the replace clears every existing search base instead of being skipped.
    if ((uMember != null) && (uMember.length == 0)) {
      //  this is a total delete of the attribute value set since
      //  there are no values
      //  we fake a null attr value here
      uMember = new String[1];
      uMember[0] = "";

    }
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_VALUE_COMMON_SEARCH_BASE, uMember);
    attributes.addElement(attribL);

    // NICKNAMES
    String[] nMember = new String[1];
    nMember[0] = package_ocs.getNickName();
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_VALUE_COMMON_NICKNAME, nMember);
    attributes.addElement(attribL);

    // VERSION COMPATIBILITY
    String[] vMember = new String[1];
    vMember[0] = package_ocs.getorclVersionComp();
    attribL = new Attribute(NNFLConstants.LDAP_ORCL_DB_VERSION_COMPATIBILITY, vMember);
    attributes.addElement(attribL);

    //  create the output  array
    attribSet = new Attribute[attributes.size()];
    attributes.copyInto(attribSet);

    return attribSet;
  }

  protected void addObjectAttributes(String context, String attributeName, Object objectValues) throws AdministratorException {
    int nnflRet = NNFLConstants.ERROR;

    debug("addObjectAttributes: addAttributeValue @ ["+context+"]");

    if (m_session != null) {
      NNFLAddObject nnfladdobj = new NNFLAddObject(m_session);
      // A null value set is rejected before any call is made and reported against the context.
      if (objectValues != null) {
        try {
          nnflRet = nnfladdobj.addAttributeValue(context, attributeName, objectValues);
        } catch (NNFLAddObjectException nnnfladdobje) {
          throw new AdministratorException(context, m_err);
        }
        if (nnflRet == NNFLConstants.NNFL_RETURN_SUCCESS) {
          return;
        } else {
          throw new AdministratorException(nnflRet, m_err);
        }
      }

      else throw new AdministratorException(context, m_err);
    }
    else  throw new AdministratorException(context, m_err);
  }

  protected void removeObjectAttributes(String context, String attributeName, String[] objectValues) throws AdministratorException {
    int nnflRet = NNFLConstants.ERROR;
    if (m_session != null) {
      NNFLAddObject nnfladdobj = new NNFLAddObject(m_session);
      //  without values on the attribute list nothing is deleted and the error code is thrown
      if ((attributeName != null) && (objectValues != null) && (objectValues.length > 0)) {
        try {
          debug("removeObjectAttributes: deleteAttributeValue at ["+context+"]..");
           nnflRet = nnfladdobj.deleteAttributeValue(context, attributeName, objectValues);
        } catch (NNFLAddObjectException nnnfladdobje) {
          throw new AdministratorException(context, m_err);
        }
      } else {
        debug("removeObjectAttributes: no attibute values!");
      }

      // Any return other than NNFL_RETURN_SUCCESS is turned into an AdministratorException
      // carrying that code.
      if (nnflRet == NNFLConstants.NNFL_RETURN_SUCCESS) {
        return;
      } else {
        throw new AdministratorException(nnflRet, m_err);
      }
    }

    else throw new AdministratorException(context, m_err);
  }

  protected void replaceObjectAttributes(String context, String attributeName, String values[]) throws AdministratorException {
    int nnflRet = NNFLConstants.ERROR;
    debug("replaceObjectAttributes: ["+context+"] ["+attributeName+"]");

    if (m_session != null) {
      NNFLAddObject nnfladdobj = new NNFLAddObject(m_session);
      try {
        nnflRet = nnfladdobj.replaceAttributeValue(context, attributeName, values);
      } catch (NNFLAddObjectException nnnfladdobje) {
        throw new AdministratorException(context, m_err);
      }
      if (nnflRet == NNFLConstants.NNFL_RETURN_SUCCESS) {
        return;
      } else {
        debug("replaceObjectAttributes: nnflRet ["+nnflRet+"]");
        throw new AdministratorException(nnflRet, m_err);
      }
    }
    else throw new AdministratorException(context, m_err);
  }

  //  protected service to package the initial EnterpriseUser
  protected Attribute[] get81CreateEnterpriseUserAttributes(User package_eu, String schemaObjectList[], boolean withOW) {
        debug("get81CreateEnterpriseUserAttributes: enter..");
    return getCreateEnterpriseUserAttributes(package_eu, schemaObjectList, withOW, false);
  }

  // 90schema
  protected Attribute[] get82CreateEnterpriseUserAttributes(User package_eu, String schemaObjectList[], boolean withOW) {
  debug("get82CreateEnterpriseUserAttributes: enter..");
  return getCreateEnterpriseUserAttributes(package_eu, schemaObjectList, withOW, true);
  }

  private Attribute[] getCreateEnterpriseUserAttributes(User package_eu, String schemaObjectList[], boolean withOW, boolean schema90){
    Attribute attribL = null;
    Attribute[] attribSet = null;
    Vector attributes = new Vector();

    // OCs
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS, schemaObjectList);
    attributes.addElement(attribL);

    // MULTIPLE COMMONNAME
    String[] multiCommonMember = package_eu.getMultiName();
    // getMultiName must not return null, because its length is read here; fewer than two names is
    // only traced, not rejected.
    if(multiCommonMember.length<2) debug("getCreateEnterpriseUserAttributes: no multiple values !");
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME, multiCommonMember);
    attributes.addElement(attribL);

    // SN
    String[] snMember = new String[1];
    snMember[0] = package_eu.getSurname();
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_SURNAME, snMember);
    // Optional single values such as surname, uid and mail are added only when non-null, so the
    // result length changes with the user data.
    if(snMember[0] != null) attributes.addElement(attribL);

    // UIDs
    String[] userMember = new String[1];
    userMember[0] = package_eu.getUserID();
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_USERID, userMember);
    if(userMember[0] != null) attributes.addElement(attribL);

    // EMAILS
    String[] mailMember = new String[1];
    mailMember[0] = package_eu.getEmail();
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_MAIL, mailMember);
    if(mailMember[0] != null) attributes.addElement(attribL);

    if(schema90) {// 90schema
      String[] gMember = new String[1];
      // A fresh identifier is made on every call, so two calls for the same user give different
      // global ids.
      gMember[0] = (new GlobalIdentifier()).toString();
      attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_GLOBALID, gMember);
      if(gMember[0] != null) attributes.addElement(attribL);
    }

    String[] wlMember = new String[1];
    wlMember[0] = package_eu.getPassword();
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_USER_PASSWORD, wlMember);
    if(wlMember[0] != null) attributes.addElement(attribL);

    // oracle password for OW - done only on request i.e. withOW
    if (withOW && schema90) {
      String[] oraP = new String[1];
      String userID = package_eu.getUserID();
      // The verifier is built from the user id and clear password, so both should be set before
      // this call.
      oraP[0] = new Password(userID, package_eu.getPassword()).getO3LogonVerifier();

      attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_USER_ORACLE_PASSWORD, oraP);
      if(oraP[0]!=null)  attributes.addElement(attribL);
    }
    else{
      debug("getCreateEnterpriseUserAttributes 90 schema: "+schema90);
      debug("getCreateEnterpriseUserAttributes: no oracle password");
    }

    //  create the output  attribute array
    attribSet = new Attribute[attributes.size()];
    attributes.copyInto(attribSet);

    return attribSet;
  }


  //  protected services to alter user password(s)
  protected Attribute[] get81ReplaceUserPasswordAttributes(User package_u, int passwordType) {
    return getReplaceUserPasswordAttributes(package_u, false, passwordType);
  }

  //  protected services to alter user password(s)
  protected Attribute[] get82ReplaceUserPasswordAttributes(User package_u, int passwordType) {
    return getReplaceUserPasswordAttributes(package_u, true, passwordType);
  }

  //  passwordType: 0 directory password, 1 oracle password, 2 both
  private Attribute[] getReplaceUserPasswordAttributes(User package_u, boolean newschema, int passwordType){

    Attribute attribL = null;
    Attribute[] attribSet = null;
    Vector attributes = new Vector();

    //  DIR PASSWORD
    if (passwordType == 0 || passwordType == 2) {
      debug("getReplaceUserPasswordAttributes: DIR Password..");

      String[] wlMember = new String[1];
      wlMember[0] = package_u.getPassword();
      attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_USER_PASSWORD, wlMember);
      attributes.addElement(attribL);
    }

    //  ORACLE PASSWORD
    attribL = null;

    if (passwordType == 1 || passwordType == 2) {
      debug("getReplaceUserPasswordAttributes: O3L Password..");

      String[] oraP = new String[1];
      oraP[0] = new Password(package_u.getUserID(), package_u.getPassword()).getO3LogonVerifier();
      attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_USER_ORACLE_PASSWORD, oraP);
      // On the old schema the verifier is still computed but left out of the result.
      if (newschema) {
        attributes.addElement(attribL);
      } else {
        debug("getReplaceUserPasswordAttributes: no oracle password");
      }
    }


    //  PASSWORD HINT - oracle specific password changer only
    String[] pwH = new String[1];
    pwH[0] = package_u.getPasswordReminder();
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_USER_PASSWORD_HINT, pwH);
    // The hint is written only on the new schema and only when the user has one; a null hint
    // leaves the stored hint as it is.
    if (newschema && (pwH[0] != null)) {
      attributes.addElement(attribL);
    } else {
      debug("getReplaceUserPasswordAttributes: no oracle password");
    }

    //  create the output  array
    attribSet = new Attribute[attributes.size()];
    attributes.copyInto(attribSet);

    return attribSet;
  }


  //  protected service to find ED attributes
  protected String[] searchEnterpriseDomainAttributes(String domainContext, String attrName, String filter) throws AdministratorException {

    String[] valueSet = null;

    // A null filter runs the unfiltered search; both paths end in the same search call.
    if(filter!=null) valueSet = searchFilteredAttributes(domainContext, attrName, filter);
    else valueSet = searchFilteredAttributes(domainContext, attrName);

    return valueSet;

  }

  //  protected service to add simple String attributes
  protected void addEnterpriseDomainAttributes(String domainContext, String attributeName, String[] values) throws AdministratorException {
    addObjectAttributes(domainContext, attributeName, values);
  }

  //  protected service to delete simple String attributes
  protected void removeEnterpriseDomainAttributes(String domainContext, String attributeName, String[] values) throws AdministratorException {
    removeObjectAttributes(domainContext, attributeName, values);
  }

  //  protected service to package the initial EnterpriseDomain
  protected Attribute[] get81CreateEnterpriseDomainAttributes(EnterpriseDomain package_ed) {
    Attribute attribL = null;
    Attribute[] attribSet = null;
    Vector attributes = new Vector();

    // OCs
    String[] objectclassMember = new String[2];
    objectclassMember[0] = NNFLConstants.LDAP_OBJECT_CLASS_TOP;
    objectclassMember[1] = NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DOMAIN;
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS, objectclassMember);
    attributes.addElement(attribL);

    // CNAMES
    String[] cMember = new String[1];
    cMember[0] = package_ed.getName();
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME, cMember);
    attributes.addElement(attribL);

    //  create the output  array
    attribSet = new Attribute[attributes.size()];
    attributes.copyInto(attribSet);

    return attribSet;
  }


  //  protected service to package the initial EnterpriseDomain
  protected Attribute[] get82CreateEnterpriseDomainAttributes(EnterpriseDomain package_ed, String OWMember, String owner) {
    Attribute attribL = null;
    Attribute[] attribSet = null;
    Vector attributes = new Vector();

    // OCs
    String[] objectclassMember = new String[5];
    objectclassMember[0] = NNFLConstants.LDAP_OBJECT_CLASS_TOP;
    objectclassMember[1] = NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DOMAIN;
    // The auxiliary and group classes let the 82 domain entry carry the owner uniqueMember and
    // database auth attribute added below.
    objectclassMember[2] = NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DOMAIN_AUX82;
    objectclassMember[3] = NNFLConstants.LDAP_OBJECT_CLASS_GROUP_OF_UNIQUE_NAMES;
    objectclassMember[4] = NNFLConstants.LDAP_OBJECT_CLASS_PRIVILEGE_GROUP;
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS, objectclassMember);
    attributes.addElement(attribL);

    // OWNER
    String[] oMember = new String[1];
    oMember[0] = OWMember;
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER, oMember);
    attributes.addElement(attribL);

    // CNAMES
    String[] cMember = new String[1];
    cMember[0] = package_ed.getName();
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME, cMember);
    attributes.addElement(attribL);

    // DATABASE AUTH
    String[] owner_authMember = new String[1];
    owner_authMember[0] = owner;
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_DBAUTH, owner_authMember);
    attributes.addElement(attribL);

    //  create the output  array
    attribSet = new Attribute[attributes.size()];
    attributes.copyInto(attribSet);

    return attribSet;
  }

    //  protected service to package the initial EnterpriseDomain admin group
    protected Attribute[] getCreateEnterpriseDomainAdminAttributes(EnterpriseDomain package_ed, String OWMember) {
      Attribute attribL = null;
      Attribute[] attribSet = null;
      Vector attributes = new Vector();
  
      // OCs
      String[] objectclassMember = new String[3];
      objectclassMember[0] = NNFLConstants.LDAP_OBJECT_CLASS_TOP;
      objectclassMember[1] = NNFLConstants.LDAP_OBJECT_CLASS_GROUP_OF_UNIQUE_NAMES;
      objectclassMember[2] = NNFLConstants.LDAP_OBJECT_CLASS_PRIVILEGE_GROUP;
      attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS, objectclassMember);
      attributes.addElement(attribL);
  
      // OWNER
      String[] oMember = new String[1];
      oMember[0] = OWMember;
      attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER, oMember);
      attributes.addElement(attribL);
  
      // CNAMES
      String[] cMember = new String[1];
      // The admin group always uses the fixed common name, whatever the domain is called.
      cMember[0] = NNFLConstants.LDAP_ATTRIBUTE_VALUE_DOMAIN_ADMIN_COMMON_NAME;
      attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME, cMember);
      attributes.addElement(attribL);
  
      //  create the output  array
      attribSet = new Attribute[attributes.size()];
      attributes.copyInto(attribSet);
  
      return attribSet;
    }
  

  //  protected service to find ER attributes
  protected String[] searchEnterpriseRoleAttributes(String roleContext, String attrName, String filter) throws AdministratorException {
    String[] valueSet = null;

    if(filter!=null) valueSet = searchFilteredAttributes(roleContext, attrName, filter);
    else valueSet = searchFilteredAttributes(roleContext, attrName);

    return valueSet;
  }

  //  protected service to add simple String attributes
  protected void addEnterpriseRoleAttributes(String roleContext, String attributeName, String[] values) throws AdministratorException {
    addObjectAttributes(roleContext, attributeName, values);
  }

  //  protected service to delete simple String attributes
  protected void removeEnterpriseRoleAttributes(String roleContext, String attributeName, String[] values) throws AdministratorException {
    removeObjectAttributes(roleContext, attributeName, values);
  }

  //  protected service to package the initial EnterpriseRole
  protected Attribute[] get81CreateEnterpriseRoleAttributes(EnterpriseRole package_er) {
    Attribute attribL = null;
    Attribute[] attribSet = null;
    Vector attributes = new Vector();

    // OCs
    String[] objectclassMember = new String[2];
    objectclassMember[0] = NNFLConstants.LDAP_OBJECT_CLASS_TOP;
    objectclassMember[1] = NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_ROLE;

    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS, objectclassMember);
    attributes.addElement(attribL);

    // CNAME
    String[] cMember = new String[1];
    cMember[0] = package_er.getName();
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME, cMember);
    attributes.addElement(attribL);

    //  create the output  array
    attribSet = new Attribute[attributes.size()];
    attributes.copyInto(attribSet);

    return attribSet;
  }

  //  protected service to package the initial EnterpriseRole
  protected Attribute[] get82CreateEnterpriseRoleAttributes(EnterpriseRole package_er, String OWMember) {
    Attribute attribL = null;
    Attribute[] attribSet = null;
    Vector attributes = new Vector();

    // OCs
    String[] objectclassMember = new String[4];
    objectclassMember[0] = NNFLConstants.LDAP_OBJECT_CLASS_TOP;
    objectclassMember[1] = NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_ROLE;
    objectclassMember[2] = NNFLConstants.LDAP_OBJECT_CLASS_GROUP_OF_UNIQUE_NAMES;
    // The group class is what allows the owner to be stored as a uniqueMember on the role.
    objectclassMember[3] = NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_ROLE_AUX82;

    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS, objectclassMember);
    attributes.addElement(attribL);

    // OWNER
    String[] oMember = new String[1];
    oMember[0] = OWMember;
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER, oMember);
    attributes.addElement(attribL);

    // CNAME
    String[] cMember = new String[1];
    cMember[0] = package_er.getName();
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME, cMember);
    attributes.addElement(attribL);

    //  create the output  array
    attribSet = new Attribute[attributes.size()];
    attributes.copyInto(attribSet);

    return attribSet;
  }

  //  protected service to find database attributes
  protected String[] searchEnterpriseDatabaseAttributes(String databaseContext, String attrName) throws AdministratorException {
    String[] valueSet = null;

    valueSet = searchFilteredAttributes(databaseContext, attrName);

    return valueSet;
  }

  //  protected service to package the initial EnterpriseDatabase
  protected Attribute[] getCreateEnterpriseDatabaseAttributes(EnterpriseDatabase package_ed) {
    Attribute attribL = null;
    Attribute[] attribSet = null;
    Vector attributes = new Vector();

    // OCs
    String[] objectclassMember = new String[3];
    objectclassMember[0] = NNFLConstants.LDAP_OBJECT_CLASS_TOP;
    objectclassMember[1] = NNFLConstants.LDAP_OBJECT_CLASS_ENTERPRISE_DATABASE;
    objectclassMember[2] = NNFLConstants.LDAP_OBJECT_CLASS_SERVICE;

    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS, objectclassMember);
    attributes.addElement(attribL);

    // CNAMES
    String[] cMember = new String[1];
    cMember[0] = package_ed.getName();
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME, cMember);
    attributes.addElement(attribL);

    //  create the output  array
    attribSet = new Attribute[attributes.size()];
    attributes.copyInto(attribSet);

    return attribSet;
  }

  //  protected service to package the initial Mapping
  protected Attribute[] getCreateMappingAttributes(Mapping package_map, String mappingRootReference1) {
    Attribute attribL = null;
    Attribute[] attribSet = null;
    Vector attribs = new Vector();
    String objectclass = null;
    Vector gVals = null;

    // OCs
    objectclass = NNFLConstants.LDAP_OBJECT_CLASS_ENTRY_LEVEL_MAPPING;
    // Entry-level mapping is the default; any level other than SUBTREE_LEVEL_MAPPING keeps it.
    if(package_map.getMappingLevel()==Mapping.SUBTREE_LEVEL_MAPPING) objectclass = NNFLConstants.LDAP_OBJECT_CLASS_SUBTREE_LEVEL_MAPPING;

    String[] objectclassMember = new String[2];
    objectclassMember[0] = NNFLConstants.LDAP_OBJECT_CLASS_TOP;
    objectclassMember[1] = objectclass;

    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS, objectclassMember);
    attribs.addElement(attribL);

    // CNAMES
    String[] cMember = new String[1];
    cMember[0] = mappingRootReference1;
    attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME, cMember);
    attribs.addElement(attribL);

    // ORCLDNVALUES
    gVals = package_map.getValues();
    // Only the first value of the mapping is stored; any further values are ignored.
    if(gVals!=null && gVals.size()>0) {
      String[] vMember = new String[1];
      vMember[0] = (String)gVals.elementAt(0);
      attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_MAPPING_VALUES, vMember);
      attribs.addElement(attribL);
    }
    else debug("getCreateMappingAttributes: no orclDBDistinguishedName..");

    // ORCLNTVUSER
    String target = package_map.getTarget();
    // The native user attribute is left out when the mapping has no target.
    if(target!=null){
      String[] tMember = new String[1];
      tMember[0] = target;
      attribL = new Attribute(NNFLConstants.LDAP_ATTRIBUTE_MAPPING_NATIVE_USER, tMember);
      attribs.addElement(attribL);
    }
    else debug("getCreateMappingAttributes: no orclDBNativeUser..");

    //  create the output  array
    attribSet = new Attribute[attribs.size()];
    attribs.copyInto(attribSet);

    return attribSet;
  }

  //  protected service to find Mapping attributes
  protected String[] searchMappingAttributes(String mappingContext, String attrName) throws AdministratorException {
    Attribute[] attributes = null;
    String[] valSet = null;
    NNFLSearchObject nnflsearchobj = null;

    if (m_session != null) {
      // timeouts
      Integer valErrors[] = new Integer[1];
      // Each search gets the cached time and result limits from resetOptions, so zero limits are
      // passed unchanged until options are set.
      valErrors[0] = new Integer(NNFLERROR_NNFG_NOTIMP);
      nnflsearchobj = new NNFLSearchObject(m_session, this.m_maxTime, this.m_maxResults, null, valErrors);
      try {
        attributes = nnflsearchobj.getObjectAttributes(mappingContext);
      } catch (NNFLSearchObjectException nnnflsearchobje) {
        // A positive hint from the search is passed on as the specific error code; otherwise the
        // error is reported against the context that was searched.
        if (nnnflsearchobje.m_hint > 0) {
          throw new AdministratorException(nnnflsearchobje.m_hint, m_err);
        }
        else throw new AdministratorException(mappingContext, m_err);
      }
      //  exit here without empty value set
      if (attributes == null) {
        throw new AdministratorException(mappingContext, m_err);
      }

      String nextName = null;
      for (int i = 0; i < attributes.length; i++) {
        //  for each element in the attributelist find
        //  and return its value
        Attribute nextAttrib = attributes[i];
        nextName = nextAttrib.getType();
        // Every matching attribute overwrites valSet, so if the type appears more than once the
        // last match wins; a null return means no attribute matched attrName.
        if (nextName.equalsIgnoreCase(attrName)) {
          //  doesn't effect the iterator
          valSet = nextAttrib.getValues();

        }
      }
      return valSet;
    } else {
      throw new AdministratorException("no session!");
    }
  }


  //  ATTRIBUTES - unfiltered search
  public String[] searchFilteredAttributes(String context, String attrName) throws AdministratorException {
    return searchFilteredAttributes(context, attrName, null);
  }


  //  NNF specific search for the values of the named attribute,
  //  optionally restricted by the given filter
  public String[] searchFilteredAttributes(String context, String attrName, String filter) throws AdministratorException {
    NNFLSearchObject nnflsearchobj = null;
    String typeName = null;
    Attribute[] attributes = null;
    String val[] = null;

    debug("searchFilteredAttributes: enter for ["+context+"]..");

    if (m_session != null) {
      // timeouts
      Integer valErrors[] = new Integer[1];
      valErrors[0] = new Integer(NNFLERROR_NNFG_NOTIMP);

      //  this always occurs on the value set
      nnflsearchobj = new NNFLSearchObject(m_session, this.m_maxTime, this.m_maxResults, null, valErrors);
      try {
        attributes = nnflsearchobj.getObjectAttributes(context, filter);
      } catch (NNFLSearchObjectException nnflsearchobje) {
        //  this could be because there's no such object
        //  note that this could be because there are no values
        if (nnflsearchobje.m_hint > 0) {
          throw new AdministratorException(nnflsearchobje.m_hint, m_err);
        } else {
          throw new AdministratorException(context, m_err);
        }
      }
      //  exit here as there is no value set
      if (attributes == null) {
        debug("searchFilteredAttributes: No attributes for ["+context+"]");
        throw new AdministratorException(context, m_err);
      }
      // for each element in the attributelist find and return its value
      int nAttribs = attributes.length;

      debug("searchFilteredAttributes: ["+nAttribs+"] Attributes..");

      for (int i = 0; i < nAttribs; i++) {
        //  for each element in the attributelist find and return its value
        Attribute nextAttrib = attributes[i];
        typeName = nextAttrib.getType();

        // Matching ignores case, as LDAP attribute type names do. Each match replaces val, so with
        // duplicate types the last one is returned; if nothing matches the method returns null
        // rather than throwing.
        if (typeName.equalsIgnoreCase(attrName)) {
          debug("searchFilteredAttributes: ["+typeName+"] found!");
          // strings
          val = null;
          val = nextAttrib.getValues();

          // A matching attribute with a null or zero-length value set is an error, so a caller
          // that gets a non-null result always gets at least one value.
          if (val != null && val.length > 0) {
            //  doesn't effect the iterator
            debug("searchFilteredAttributes: got ["+val[0]+"]");
          } else {
            //  where there isn't one
            throw new AdministratorException(context, m_err);
          }
        }

        else {
          debug("searchFilteredAttributes: attrType ["+typeName+"] is not = ["+attrName+"]..");
        }
      }
    }

    else throw new AdministratorException("no session!");

    return val;
  }


  public byte[] searchFilteredBinaryAttributes(String context, String attrName) throws AdministratorException {
    NNFLSearchObject nnflsearchobj = null;
    BinaryAttribute[] attributes = null;
    byte val[] = null;

    if (m_session != null) {
      // timeouts
      Integer valErrors[] = new Integer[1];
      valErrors[0] = new Integer(NNFLERROR_NNFG_NOTIMP);

      //  this always occurs on the value set
      nnflsearchobj = new NNFLSearchObject(m_session, this.m_maxTime, this.m_maxResults, null, valErrors);
      try {
        attributes = nnflsearchobj.getObjectBinaryAttributes(context, attrName);
      } catch (NNFLSearchObjectException nnflsearchobje) {
        // this could be because there's no such object
        // note that this could be because there are no values
        if (nnflsearchobje.m_hint > 0) {
          throw new AdministratorException(nnflsearchobje.m_hint, m_err);
        } else {
          throw new AdministratorException(context, m_err);
        }
      }
      // exit here as there is no value set
      if (attributes == null) {
        debug("searchFilteredAttributes: No attributes for ["+context+"]");
        throw new AdministratorException(context, m_err);
      }

      //  take the values of the first attribute
      BinaryAttribute nextAttrib = attributes[0];
      val = nextAttrib.getBinaryValues();

      if (val != null && val.length >0) {
        return val;
      }
      else {
        // where there isn't one
        throw new AdministratorException(context, m_err);
      }
    } else {
      throw new AdministratorException("no session!");
    }
  }


  /**
   * Retrieve the set of attributes from the given context.
   *
   * @param dirDN the directory context/DN from which
   *  to retrieve attributes
   * @return the set of attributes for the given directory context
   */
  public Attribute[] getObjectAttributes(String dirDN) throws AdministratorException {
    NNFLSearchObject nnflsearchobj = null;
    Attribute[] attributes = null;

    debug("getObjectAttributes: enter..");


    if (m_session != null) {
      // timeouts
      Integer valErrors[] = new Integer[1];
      valErrors[0] = new Integer(NNFLERROR_NNFG_NOTIMP);
      debug("getObjectAttributes: make a SearchObject..");
      debug("getObjectAttributes: max vals: "+this.m_maxTime+" "+this.m_maxResults);

      //  this always occurs on the value set
      nnflsearchobj = new NNFLSearchObject(m_session, this.m_maxTime, this.m_maxResults, null, valErrors);
      try {
        debug("getObjectAttributes: get attrs for "+dirDN);
        attributes = nnflsearchobj.getObjectAttributes(dirDN);
      } catch (NNFLSearchObjectException nnflsearchobje) {
        // this could be because there's no such object
        // note that this could be because there are no values
        debug("getObjectAttributes: problem: "+nnflsearchobje.toString());
        if (nnflsearchobje.m_hint > 0) {
          throw new AdministratorException(nnflsearchobje.m_hint, m_err);
        } else {
          throw new AdministratorException(dirDN, m_err);
        }
      }
      // exit here as there is no value set
      if (attributes == null) {
        throw new AdministratorException("["+dirDN+"] null attribute set fetched from search!");
      }

      // Callers get copies with wallet values masked, never the raw binary data.
      return cleanBinaryAttributes(attributes);
    }

    else{
      debug("getObjectAttributes: throw no session!");
      throw new AdministratorException(dirDN, m_err);
    }
  }

  private Attribute[] cleanBinaryAttributes(Attribute attList[])
  {
    //the user wallet is binary, so only a placeholder message is shown in its place
    Attribute attribSet[] = new Attribute[attList.length] ;
    // traverse all the elements of the attribute set
    for (int i=0;i<attList.length;i++){
      debug("cleanBinaryAttributes :: attr type "+attList[i].getType());
      // Wallet values are binary, so they are swapped for a one-element placeholder message from
      // the bundle; every other attribute is rebuilt with its own type and values. Output order
      // and length match the input one for one.
      if (attList[i].getType().equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_USER_WALLET)) {
        debug("cleanBinaryAttributes ::  inside if statement");
        String temp = "(" +getMessage("5015") + ")";
          String val[] = new String[1];
          val[0] = temp;
        attribSet[i]= new Attribute(attList[i].getType(), val);
      }
      else
        attribSet[i]= new Attribute(attList[i].getType(),attList[i].getValues());
    }
    debug("cleanBinaryAttributes :: list "+attList.length);
    debug("cleanBinaryAttributes :: ret "+attribSet.length);
    return attribSet;
  }


  public String[] searchPrivilegeGroupAttributes(String domainContext, String domContRef, String filter) throws AdministratorException {

    String[] valueSet = null;

    if (filter != null) {
      debug("searchPrivilegeGroupAttributes: filter "+filter);

      valueSet = searchFilteredAttributes(domainContext, domContRef, filter);
    } else {
      valueSet = searchFilteredAttributes(domainContext, domContRef);
    }
    return valueSet;
  }

  //  service to add simple String attributes
  //  to groups of unique names
  public void addPrivilegeGroupAttributes(String context, String attributeName, String[] values) throws AdministratorException {
    addObjectAttributes(context, attributeName, values);
  }
  //  service to delete simple String attributes
  //  from groups of unique names
  public void removePrivilegeGroupAttributes(String context, String attributeName, String[] values) throws AdministratorException {
    removeObjectAttributes(context, attributeName, values);
  }

  /**
   * NATIVE LDAP Functions for the ACL attribute
   */

  protected void replaceObjectACLAttributes(String context, String values[]) throws AdministratorException {
    replaceObjectAttributes(context, NNFLConstants.LDAP_ATTRIBUTE_ACL, values);
  }

  /**
   * Add the specified ACLs entry to a directory object.
   *
   * @param context the Directory context in which to place
   *  the object
   * @param values the ACL to add
   */
  protected void addObjectACLAttributes(String context, String values[]) throws AdministratorException {
    addObjectAttributes(context, NNFLConstants.LDAP_ATTRIBUTE_ACL, values);
  }

  /**
   * Remove the specified ACL from the entity in the Directory
   * This deletes the entire ACL, not just a single entry
   */
  protected void removeObjectACLAttributes(String context) throws AdministratorException {

    // A single empty value is passed because removeObjectAttributes deletes nothing and throws
    // when the value list is empty; the empty string is what asks for the whole ACL to go.
    String[] dummy = new String[1];
    dummy[0] = "";
    removeObjectAttributes(context, NNFLConstants.LDAP_ATTRIBUTE_ACL, dummy);
  }


  public void debug(String trace) {
    AdminTRACE.out("NNFLAttribute: "+trace);
  }



  static Class esmtMsgClass;

  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
