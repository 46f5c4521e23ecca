/*
 * Drives a command-line exercise of an enterprise-directory administration API. testMain splits
 * the arguments into a URL, an operation, an object keyword and the remaining operands, then hands
 * them to processOp. processOp gets a Login and an Administrator from the abstract factory methods
 * a subclass implements, points the login at the URL and initializes the directory with it. It
 * then dispatches on the operation to one of three routers for create, delete and fetch, and each
 * router picks a handler by the object keyword. Most handlers check their exact operand count,
 * build the objects or one-element arrays the API expects, call the Administrator and print
 * results through debug. Both fields are shared state that processOp fills in, so handlers only
 * work after it has run.
 */
package oracle.sysman.db.eusr.dir;

import java.util.Vector;

/**
 * Concrete subclasses supply the Login and Administrator through getLogin and getAdministrator,
 * then call testMain with the command-line arguments.
 */
public abstract class AdministratorTest {

// data
  private Administrator          m_administrator = null;
  /**
   * Set by processOp from getLogin; it receives the URL before it is passed to
   * initializeDirectory.
   */
  private Login                  m_login         = null;

// constants

private static String ARG_ENTERPRISE_USER_FETCH_ONE_LEVEL = "oneLevel";

/**
 * Object keyword used with create to set a domain's trust flag and with fetch to read it back.
 */
private static String ARG_ENTERPRISE_DOMAIN_TRUST = "EnterpriseDomainTrust";

/**
 * Operation keywords, matched case-insensitively in processOp against the second command-line
 * argument.
 */
private static String ARG_CREATE                                = "create";
private static String ARG_DELETE                                = "delete";
private static String ARG_FETCH                                 = "fetch";

/**
 * Object keywords, matched case-insensitively against the third argument. One keyword can mean a
 * different call under each operation: EnterpriseRoleEnterpriseUser assigns under create, revokes
 * under delete and lists the role's users under fetch.
 */
private static String ARG_ENTERPRISE_USER                       = "EnterpriseUser";
/**
 * Like the user-enterprise-role, database-domain, database-enterprise-role and user-global-role
 * keywords, this one is recognized only by processFetchOp.
 */
private static String ARG_ENTERPRISE_USER_DETAILS               = "EnterpriseUserDetails";
private static String ARG_ENTERPRISE_USER_ENTERPRISE_ROLE       = "EnterpriseUserEnterpriseRole";
private static String ARG_ENTERPRISE_ROLE                       = "EnterpriseRole";
private static String ARG_ENTERPRISE_DOMAIN                     = "EnterpriseDomain";
private static String ARG_ENTERPRISE_DATABASE                   = "EnterpriseDatabase";
private static String ARG_ENTERPRISE_DATABASE_DOMAIN            = "EnterpriseDatabaseEnterpriseDomain";
private static String ARG_ENTERPRISE_ROLE_ENTERPRISE_USER       = "EnterpriseRoleEnterpriseUser";
private static String ARG_ENTERPRISE_DATABASE_ENTERPRISE_ROLE   = "EnterpriseDatabaseEnterpriseRole";
private static String ARG_ENTERPRISE_ROLE_GLOBAL_ROLE           = "EnterpriseRoleGlobalRole";
private static String ARG_ENTERPRISE_USER_GLOBAL_ROLE           = "EnterpriseUserGlobalRole";
private static String ARG_ENTERPRISE_DOMAIN_ENT_DATABASE        = "EnterpriseDomainEnterpriseDatabase";

private static String ARG_MAPPING                               = "Mapping";
/**
 * Level keyword for processCreateMappingOp; any other level string, however spelled, selects
 * subtree-level mapping.
 */
private static String ARG_MAPPING_ENTRY_LEVEL                   = "entrylevel";

/**
 * These five keywords are fetch-only; the naming-context, attribute-identifier and
 * administration-context fetches are called without operands, so any extra operands are ignored.
 */
private static String ARG_NAMING_CONTEXTS                       = "NamingContexts";
private static String ARG_ATTRIBUTE_IDENTIFIERS                 = "AttributeIdentifiers";
private static String ARG_ALL_OBJECT_DNS                        = "AllObjectDNs";
private static String ARG_OBJECT_ATTRIBUTES                     = "ObjectAttributes";
private static String ARG_ORACLE_ADMIN_CONTEXT                  = "OracleAdministrationContext";

/**
 * Expects exactly two operands: the first becomes the user's DN through setDN, and the second goes
 * to the User constructor.
 */
private void processCreateEnterpriseUserOp(String[] args) throws ClientException
{
  int N_ARGS = 2;

  // An exact match is required, so both too few and extra operands are rejected before any
  // directory call and the indexing below stays in bounds; the same check opens the other
  // handlers.
  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String userDN  = args[0];
  String adminDN = args[1];

  User   user = new User(adminDN);

  user.setDN(userDN);

  m_administrator.createEnterpriseUser(user);

  debug("Created user at [" + userDN + "]");
}

private void processCreateEnterpriseDomainOp(String[] args) throws ClientException
{
  int N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String domDN    = args[0];
  String adminDN  = args[1];

  EnterpriseDomain ent = new EnterpriseDomain(adminDN);

  ent.setDN(domDN);

  m_administrator.createEnterpriseDomain(ent);

  debug("Created domain at [" + domDN + "]");
}

private void processCreateEnterpriseRoleOp(String[] args) throws ClientException
{
  int N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String roleDN  = args[0];
  String adminDN = args[1];

  EnterpriseRole role = new EnterpriseRole(adminDN);

  role.setDN(roleDN);

  m_administrator.createEnterpriseRole(role);

  debug("Created role at [" + roleDN + "]");
}

private void processCreateEnterpriseDatabaseOp(String[] args) throws ClientException
{
  int N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String databaseDN  = args[0];
  String adminDN     = args[1];

  EnterpriseDatabase dbase = new EnterpriseDatabase(adminDN);

  dbase.setDN(databaseDN);
  // The name is set to the same string given to the constructor, so the second operand fills both
  // roles.
  dbase.setName(adminDN);   // name == adminDN

  m_administrator.createEnterpriseDatabase(dbase);

  debug("Created database at [" + databaseDN + "]");
}

/**
 * Links one database to a domain; the API takes an array of database strings, so the single
 * operand is wrapped in a one-element array.
 */
private void processCreateEnterpriseDomainEntDatabaseOp(String[] args) throws ClientException
{
  int N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String domString  = args[0];
  String dbString   = args[1];

  String[] dbStringArray = new String[1];
  dbStringArray[0]       = dbString;

  m_administrator.createEnterpriseDomainEnterpriseDatabases(domString, dbStringArray);
}


private void processCreateEnterpriseRoleGlobalRoleOp(String[] args) throws ClientException
{
  int N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String roleString  = args[0];
  String grString    = args[1];

  // The global role is built from its string through the constructor, whereas the delete path sets
  // the value through setGlobalRoleAttribute on an empty GlobalRole.
  GlobalRole[] gRoleStringArray = new GlobalRole[1];
  gRoleStringArray[0]           = new GlobalRole(grString);

  m_administrator.createEnterpriseRoleGlobalRoles(roleString, gRoleStringArray);
}

private void processSetEnterpriseDomainTrustOp(String[] args) throws ClientException
{
  int N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String domString = args[0];
  // Only "true" in any letter case sets trust; every other value, including "yes" or "1", clears
  // it.
  boolean trust = (args[1].equalsIgnoreCase("true")) ? true : false;

  m_administrator.setEnterpriseDomainTrust(domString, trust);

  debug("Domain [" + domString + "] is set to :[" + trust + "]");
}

private void processAssignEnterpriseRoleEnterpriseUserOp(String[] args) throws ClientException
{
  int N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }
  String roleString = args[0];
  String userString = args[1];

  // The API takes a user array, so the single user operand is wrapped in a one-element array.
  String[] users    = new String[1];
  users[0]          = userString;

  m_administrator.assignEnterpriseRoleEnterpriseUsers(roleString, users);
  debug("Role [" + roleString + "] assigned to: ");

  // Echoes the array that was submitted rather than anything the directory returned, so it prints
  // exactly the one operand.
  for(int i = 0; i < users.length; i++)
  {
    debug("User [" + users[i] + "]");
  }

}

/**
 * Takes four operands in order: the DN given to the Mapping constructor, the level keyword, the
 * target, and one value added to the mapping.
 */
private void processCreateMappingOp(String[] args) throws ClientException
{
  int mapLevel;

  int N_ARGS = 4;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String userDN  = args[0];
  String level   = args[1];
  String target  = args[2];
  String id      = args[3];

  Mapping mapping = new Mapping(userDN);
  // For example "EntryLevel" selects ENTRY_LEVEL_MAPPING, while "subtree", an empty string or a
  // typo all fall through to SUBTREE_LEVEL_MAPPING.
  if(level.equalsIgnoreCase(ARG_MAPPING_ENTRY_LEVEL))
  {
    mapLevel = Mapping.ENTRY_LEVEL_MAPPING;
  }
  else
  {
    mapLevel = Mapping.SUBTREE_LEVEL_MAPPING;
  }
  mapping.setMappingLevel(mapLevel);

  mapping.setTarget(target);

  mapping.addValue(id);

  m_administrator.createMapping(mapping);
}

/**
 * Removes by DN alone; unlike the create handler, no second operand is taken.
 */
private void processDeleteEnterpriseUserOp(String[] args) throws ClientException
{
  int N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String userDN  = args[0];

  m_administrator.removeEnterpriseUser(userDN);

  debug("Deleted user : [" + userDN + "]");
}

private void processDeleteEnterpriseDomainOp(String[] args) throws ClientException
{
  int N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String domDN  = args[0];

  m_administrator.removeEnterpriseDomain(domDN);

  debug("Deleted domain : [" + domDN + "]");
}

private void processDeleteEnterpriseRoleOp(String[] args) throws ClientException
{
  int N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String roleDN  = args[0];

  m_administrator.removeEnterpriseRole(roleDN);

  debug("Deleted role : [" + roleDN + "]");
}

/**
 * Two operands: the enterprise role string and the global role attribute value to remove from it.
 */
private void processDeleteEnterpriseRoleGlobalRoleOp(String[] args) throws ClientException
{
  int N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String roleString  = args[0];
  String grString    = args[1];

  GlobalRole[] gRoleStringArray = new GlobalRole[1];
  // Uses the no-argument constructor plus setGlobalRoleAttribute rather than the string
  // constructor of the create path, so the request carries the value only through that attribute.
  GlobalRole   gRole            = new GlobalRole();

  gRole.setGlobalRoleAttribute(grString);
  gRoleStringArray[0] = gRole;

  m_administrator.removeEnterpriseRoleGlobalRoles(roleString, gRoleStringArray);
}

private void processDeleteEnterpriseDatabaseOp(String[] args) throws ClientException
{
  int N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String databaseDN  = args[0];

  m_administrator.removeEnterpriseDatabase(databaseDN);

  debug("Deleted database : [" + databaseDN + "]");
}

/**
 * Counterpart of the create link: removes one database from a domain, again passed as a
 * one-element array.
 */
private void processDeleteEnterpriseDomainEntDatabaseOp(String[] args) throws ClientException
{
  int N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String domString  = args[0];
  String dbString   = args[1];

  String[] dbStringArray = new String[1];
  dbStringArray[0] = dbString;

  m_administrator.removeEnterpriseDomainEnterpriseDatabases(domString, dbStringArray);

  debug("Removed DB [" + dbString + "]");
}

/**
 * Counterpart of the assign handler; it passes the same kind of one-element user array to
 * revokeEnterpriseRoleEnterpriseUsers.
 */
private void processRevokeEnterpriseRoleEnterpriseUserOp(String[] args) throws ClientException
{
  int N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }
  String roleString = args[0];
  String userString = args[1];

  String[] users    = new String[1];
  users[0]          = userString;

  m_administrator.revokeEnterpriseRoleEnterpriseUsers(roleString, users);
  debug("Role [" + roleString + "] revoked from: ");

  for(int i = 0; i < users.length; i++)
  {
    debug("User [" + users[i] + "]");
  }
}

private void processDeleteMappingOp(String[] args) throws ClientException
{
}

/**
 * Two operands: a search base DN and a scope word. The base is stored on the Administrator with
 * setEnterpriseUserSearchBase before the listing call, which takes no base of its own, so these
 * two calls must stay in this order.
 */
private void processFetchEnterpriseUserOp(String[] args) throws ClientException
{
  boolean   oneLevel;
  int       N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String baseDN   = args[0];
  String scope    = args[1];

 // "oneLevel" in any letter case gives true; any other scope word gives false.
 oneLevel = scope.equalsIgnoreCase(ARG_ENTERPRISE_USER_FETCH_ONE_LEVEL);

 m_administrator.setEnterpriseUserSearchBase(baseDN);

 Vector tempVect = m_administrator.getEnterpriseUsers(oneLevel,true);

 int n_users     = tempVect.size();
 String[] users  = new String[n_users];
 // copyInto needs every element of the Vector to be a String, otherwise it throws
 // ArrayStoreException; the array is sized to the Vector, so it always fits.
 tempVect.copyInto(users);

 for(int i = 0; i < n_users; i++)
 {
    debug(users[i]);
 }
}

private void processFetchEnterpriseUserDetailsOp(String[] args) throws ClientException
{
  int       N_ARGS = 1;
  User      aUser;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String userDN   = args[0];

  // Reads the common name, telephone and email from the returned User and prints each in brackets.
  aUser     = m_administrator.getEnterpriseUserDetails(userDN);
  String commonName = aUser.getName();
  String telephone  = aUser.getTelephone();
  String email      = aUser.getEmail();

  debug(" Users common name :[" + commonName + "]");
  debug(" Users telelphone :[" + telephone + "]");
  debug(" Users email :[" + email + "]");
}

private void processFetchEnterpriseDomainOp(String[] args) throws ClientException
{
  int       N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String baseDN   = args[0];
  EnterpriseDomain[] domainVect = null;

  // The single operand is the base DN; each returned domain is printed by getName, one per line.
  domainVect = m_administrator.getEnterpriseDomains(baseDN);

  for(int i = 0; i < domainVect.length; i++)
  {
    debug(domainVect[i].getName());
  }
}

private void processFetchEnterpriseRoleOp(String[] args) throws ClientException
{
  int       N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String baseDN   = args[0];
  EnterpriseRole[] roleVect = null;

  roleVect = m_administrator.getEnterpriseRoles(baseDN);

  for(int i = 0; i < roleVect.length; i++)
  {
    debug(roleVect[i].getName());
  }
}

/**
 * Lists the users holding one enterprise role, printing each CommonNameRec through its toString.
 */
private void processFetchEnterpriseRoleEnterpriseUsersOp(String[] args) throws ClientException
{
  int       N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String enterpriseRoleDN   = args[0];
  CommonNameRec[] usersArray = null;

  usersArray = m_administrator.getEnterpriseRoleEnterpriseUsers(enterpriseRoleDN);

  for(int i = 0; i < usersArray.length; i++)
  {
    String userNameDN = usersArray[i].toString();
    debug("User [" + userNameDN + "]");
  }

}

/**
 * Two operands, user DN then domain DN, both passed unchanged to getEnterpriseUserEnterpriseRoles.
 */
private void processFetchEnterpriseUserEnterpriseRolesOp(String[] args) throws ClientException
{
  int       N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String enterpriseUserDN   = args[0];
  String enterpriseDomainDN = args[1];

  EnterpriseRole[] roles = null;

  roles = m_administrator.getEnterpriseUserEnterpriseRoles(enterpriseUserDN, enterpriseDomainDN);
  int numberOfRoles = roles.length;

  for(int i = 0; i < numberOfRoles; i++)
  {
    debug("Role [" + roles[i].getName() + "]");
  }
}

private void processFetchEnterpriseDatabaseEnterpriseRolesOp(String[] args) throws ClientException
{
  int       N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String enterpriseDatabaseDN = args[0];
  String enterpriseDomainDN   = args[1];

  EnterpriseRole[] roles = null;

  roles = m_administrator.getEnterpriseDatabaseEnterpriseRoles(enterpriseDatabaseDN, enterpriseDomainDN);
  int numberOfRoles = roles.length;

  for(int i = 0; i < numberOfRoles; i++)
  {
    // Unlike the user-role listing, this prints each EnterpriseRole by string concatenation, so
    // the text comes from its toString rather than getName.
    debug("Role [" + roles[i] + "]");
  }
}

private void processFetchEnterpriseDatabaseOp(String[] args) throws ClientException
{
  int       N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String baseDN   = args[0];
  EnterpriseDatabase[] dbVect = null;

  dbVect = m_administrator.getEnterpriseDatabases(baseDN);

  for(int i = 0; i < dbVect.length; i++)
  {
    debug(dbVect[i].getName());
  }
}

/**
 * Operands are the database DN and then a base DN, passed in that order to
 * getEnterpriseDatabaseEnterpriseDomains.
 */
private void processFetchEnterpriseDatabaseDomainOp(String[] args) throws ClientException
{
  int       N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String enterpriseDatabaseDN = args[0];
  String baseDN               = args[1];

  EnterpriseDomain[] domVect = null;

  domVect = m_administrator.getEnterpriseDatabaseEnterpriseDomains(enterpriseDatabaseDN, baseDN);

  for(int i = 0; i < domVect.length; i++)
  {
    debug(domVect[i].getName());
  }
}

private void processFetchEnterpriseDomainTrustOp(String[] args) throws ClientException
{
  int       N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String enterpriseDomain   = args[0];

  boolean trusted = m_administrator.getEnterpriseDomainTrust(enterpriseDomain);
  // new Boolean(trusted).toString() yields exactly "true" or "false".
  String  trust   = new Boolean(trusted).toString();

  debug(" Domain trusted :[" + trust + "]");
}

private void processFetchEnterpriseRoleGlobalRolesOp(String[] args) throws ClientException
{
  int       N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String enterpriseRoleDN  = args[0];
  GlobalRole[] grVect = null;

  // Each global role of the enterprise role is printed by getName.
  grVect = m_administrator.getEnterpriseRoleGlobalRoles(enterpriseRoleDN);

  for(int i = 0; i < grVect.length; i++)
  {
    String _globalRoleDN = null;
      _globalRoleDN = grVect[i].getName();
    debug("Global Role [" + _globalRoleDN + "]");
  }
}

private void processFetchEnterpriseUserGlobalRolesOp(String[] args) throws ClientException
{
  int       N_ARGS = 2;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String enterpriseUserDN       = args[0];
  String enterpriseDomainDN     = args[1];

  GlobalRole[] grVect = null;

  grVect = m_administrator.getEnterpriseUserGlobalRoles(enterpriseUserDN, enterpriseDomainDN);

  for(int i = 0; i < grVect.length; i++)
  {
    String _globalRoleDN = null;
    _globalRoleDN = grVect[i].getName();
    debug("Global Role [" + _globalRoleDN + "]");
  }
}

/**
 * Lists the databases linked to one domain, the reverse of the create and delete link handlers.
 */
private void processFetchEnterpriseDomainEntDatabaseOp(String[] args) throws ClientException
{
  int       N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String enterpriseDomainDN       = args[0];

  EnterpriseDatabase[] edbs = null;
  String               databaseName  = null;

  edbs = m_administrator.getEnterpriseDomainEnterpriseDatabases(enterpriseDomainDN);

  for(int i = 0; i < edbs.length; i++)
  {
    databaseName = edbs[i].getName();
    debug("Domain DB [" + databaseName + "]");
  }
}


/**
 * Called without operands, so nothing is counted and any extra command-line operands are ignored.
 */
private void processFetchNamingContextsOp() throws ClientException
{
  String[]  dns    = null;

  dns = m_administrator.getNamingContexts();

  for(int i = 0; i < dns.length; i++)
  {
    debug("Naming Context [" + dns[i] + "]");
  }
}

private void processFetchAttributeIdentifiersOp() throws ClientException
{
  AttributeIdentifier[] attributeIdentifiers    = null;

  attributeIdentifiers = m_administrator.getAttributeIdentifiers();
  int n_identifiers = attributeIdentifiers.length;

  for(int i = 0; i < n_identifiers; i++)
  {
    // getValue supplies the identifier printed as the name, and getAlias its alias.
    String name  = attributeIdentifiers[i].getValue();
    String alias = attributeIdentifiers[i].getAlias();
    debug("Identifier [" + name + "], Alias [" + alias + "]");
  }
}

/**
 * Three operands: the DN to search under, an attribute name and one value. They become a single
 * Attribute holding a one-value array, and the two boolean flags passed with it are fixed here.
 */
private void processFetchAllObjectDNsOp(String[] args) throws ClientException
{
  int       N_ARGS = 3;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String dn          = args[0];
  String attribName  = args[1];
  String attribValue = args[2];

  String[] values    = new String[1];
  values[0]          = attribValue;

  Attribute attribs[] = new Attribute[1];
  attribs[0]          = new Attribute(attribName, values);

  String[] objectDNs = m_administrator.getAllObjectDNs(dn, attribs, true, false);

  for(int i = 0; i < objectDNs.length; i++)
  {
    debug("Object DB [" + objectDNs[i] + "]");
  }
}

private void processFetchObjectAttributesOp(String[] args) throws ClientException
{
  int       N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String objectDN = args[0];

  Attribute[] attributes = null;

  attributes = m_administrator.getObjectAttributes(objectDN);

  int n_attributes = attributes.length;

  for(int i = 0; i < n_attributes; i++)
  {
    String attribName = attributes[i].getType();

    //NOTE: for this example we will just pick the first attribute value
    String[]    attributeValues = attributes[i].getValues();
    // Only the first value is shown, so each returned attribute must carry at least one value, or
    // this index throws ArrayIndexOutOfBoundsException.
    String      attribValue     = attributeValues[0];

    debug("AttribName [" + attribName + "], AttribVals [" + attribValue + "]");
  }
}

private void processFetchMappingOp(String[] args) throws ClientException
{
  int       N_ARGS = 1;

  if(args.length != N_ARGS)
  {
    throw new ClientException("Wrong number of args!");
  }

  String mappingDN = args[0];

  // getMappings takes the DN operand; each mapping prints its mapping DN and its target, with the
  // target under the "user" label.
  Mapping mappings[] = m_administrator.getMappings(mappingDN);

  int n_mappings = mappings.length;
  for(int i = 0; i < n_mappings; i++)
  {
    String mapDN    = mappings[i].getMappingDN();
    String mapRules = mappings[i].getTarget();
    debug("Mapping [" + mapDN + "] for user [" + mapRules + "]");
  }
}

/**
 * Takes no operands and prints the default administration context string the Administrator
 * returns.
 */
private void processFetchOracleAdministrationContextOp() throws ClientException
{
  String  adminDN = null;

  adminDN = m_administrator.getDefaultOracleAdministrationContext();

  debug("Administration Context [" + adminDN + "]");
}

/**
 * Routes a create request by object keyword through a fixed chain of case-insensitive comparisons.
 * An unknown keyword throws a ClientException naming it, which testMain catches and prints.
 */
private void processCreateOp(String object, String[] args) throws ClientException
{
  if(object.equalsIgnoreCase(ARG_ENTERPRISE_USER))
  {
    processCreateEnterpriseUserOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DOMAIN))
  {
    processCreateEnterpriseDomainOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_ROLE))
  {
    processCreateEnterpriseRoleOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DATABASE))
  {
    processCreateEnterpriseDatabaseOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DOMAIN_TRUST))
  {
    processSetEnterpriseDomainTrustOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_ROLE_ENTERPRISE_USER))
  {
    processAssignEnterpriseRoleEnterpriseUserOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_ROLE_GLOBAL_ROLE))
  {
    processCreateEnterpriseRoleGlobalRoleOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DOMAIN_ENT_DATABASE))
  {
    processCreateEnterpriseDomainEntDatabaseOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_MAPPING))
  {
    processCreateMappingOp(args);
  }
  else
  {
    throw new ClientException("processCreateOp: unrecognized object [" + object + "]");
  }
}

/**
 * Same routing scheme for delete; here the role-user keyword revokes a role from a user rather
 * than removing an entry.
 */
private void processDeleteOp(String object, String[] args) throws ClientException
{
  if(object.equalsIgnoreCase(ARG_ENTERPRISE_USER))
  {
    processDeleteEnterpriseUserOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DOMAIN))
  {
    processDeleteEnterpriseDomainOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_ROLE))
  {
    processDeleteEnterpriseRoleOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DATABASE))
  {
    processDeleteEnterpriseDatabaseOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_ROLE_ENTERPRISE_USER))
  {
    processRevokeEnterpriseRoleEnterpriseUserOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_ROLE_GLOBAL_ROLE))
  {
    processDeleteEnterpriseRoleGlobalRoleOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DOMAIN_ENT_DATABASE))
  {
  processDeleteEnterpriseDomainEntDatabaseOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_MAPPING))
  {
    processDeleteMappingOp(args);
  }
  else
  {
    throw new ClientException("processDeleteOp: unrecognized object [" + object + "]");
  }
}

/**
 * Logs entry before matching, so this line appears even when the keyword turns out to be unknown.
 */
private void processFetchOp(String object, String[] args) throws ClientException
{
  debug("processFetchOp: enter..");
  
  if(object.equalsIgnoreCase(ARG_ENTERPRISE_USER))
  {
    processFetchEnterpriseUserOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_USER_DETAILS))
  {
    processFetchEnterpriseUserDetailsOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DOMAIN))
  {
    processFetchEnterpriseDomainOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_ROLE))
  {
    processFetchEnterpriseRoleOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DATABASE))
  {
    processFetchEnterpriseDatabaseOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_ROLE_ENTERPRISE_USER))
  {
    processFetchEnterpriseRoleEnterpriseUsersOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DATABASE_DOMAIN))
  {
    processFetchEnterpriseDatabaseDomainOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DOMAIN_TRUST))
  {
    processFetchEnterpriseDomainTrustOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_USER_ENTERPRISE_ROLE))
  {
    processFetchEnterpriseUserEnterpriseRolesOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DATABASE_ENTERPRISE_ROLE))
  {
    processFetchEnterpriseDatabaseEnterpriseRolesOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_ROLE_GLOBAL_ROLE))
  {
    processFetchEnterpriseRoleGlobalRolesOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_USER_GLOBAL_ROLE))
  {
    processFetchEnterpriseUserGlobalRolesOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ENTERPRISE_DOMAIN_ENT_DATABASE))
  {
    processFetchEnterpriseDomainEntDatabaseOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_NAMING_CONTEXTS))
  {
    processFetchNamingContextsOp();
  }
  else if(object.equalsIgnoreCase(ARG_ATTRIBUTE_IDENTIFIERS))
  {
    processFetchAttributeIdentifiersOp();
  }
  else if(object.equalsIgnoreCase(ARG_ALL_OBJECT_DNS))
  {
    processFetchAllObjectDNsOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_OBJECT_ATTRIBUTES))
  {
    processFetchObjectAttributesOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_MAPPING))
  {
    processFetchMappingOp(args);
  }
  else if(object.equalsIgnoreCase(ARG_ORACLE_ADMIN_CONTEXT))
  {
    processFetchOracleAdministrationContextOp();
  }
  else
  {
    throw new ClientException("processFetchOp: unrecognized object [" + object + "]");
  }
}

/**
 * Order matters: the URL is set on the login before initializeDirectory receives it, and the
 * directory is initialized before any handler runs. Initialization is skipped when
 * getAdministrator returns null.
 */
private void processOp(String URL, String oper, String object, String[] args) throws ClientException
{
  m_login = getLogin();

  debug("processOp: URL [" + URL + "]..");
  m_login.setURL(URL);

  //debug login
  debug("processOp: login object for [" + m_login.getHostForDisplay() + "] [" 
                                        + m_login.getPortForDisplay() + "]..");

  // get Administrator object
  m_administrator = getAdministrator();
  if(m_administrator != null)
  {
    m_administrator.initializeDirectory(m_login);
  }
  // The operation keyword is checked only after login and directory setup, so an unknown operation
  // still goes through that setup first.
  if(oper.equalsIgnoreCase(ARG_CREATE))
  {
    processCreateOp(object, args);
  }
  else if(oper.equalsIgnoreCase(ARG_DELETE))
  {
    processDeleteOp(object, args);
  }
  else if(oper.equalsIgnoreCase(ARG_FETCH))
  {
    processFetchOp(object, args);
  }
  else
  {
    throw new ClientException("processOp: unrecognized oper [" + oper + "]");
  }
}

/**
 * Expects a URL, an operation and an object keyword, then zero or more operands; with fewer than
 * three arguments it prints usage and does nothing else.
 */
public void testMain(String[] args)
{
  int n_args = args.length;

  if(n_args < 3)
  {
    debug("usage: java AdministratorTest URL <oper> <object> {args}");
  }
  else
  {
    try
    {
      String URL    = args[0];
      String oper   = args[1];
      String object = args[2];

      String[] newArgs = null;

      // For example {url, fetch, NamingContexts} gives argLength 0 and an empty operand array,
      // while {url, delete, EnterpriseUser, dn} gives newArgs {dn}.
      int argLength = n_args-3;

      newArgs = new String[argLength];

      for(int i = 0; i < argLength; i++)
      {
        newArgs[i] = args[i+3];
      }

      processOp(URL, oper, object, newArgs);
    } 
    catch(Exception e)
    {
      // Any exception from setup or a handler ends here with a stack trace, including a
      // ClientException for a bad operand count or keyword, so testMain itself throws no checked
      // exception.
      e.printStackTrace();
    }
  }
}

/**
 * Single output path for usage text, progress and results; it is protected and not final, so a
 * subclass can redirect it.
 */
protected void debug(String debugString)
{
  System.out.println(debugString);
}

/**
 * Called once at the start of every processOp; its result replaces m_login and then gets the URL.
 */
public abstract Login getLogin();
  
/**
 * Called after the login has its URL; a null return skips initializeDirectory.
 */
public abstract Administrator getAdministrator();  
};
