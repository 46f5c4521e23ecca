/*
 * Backs the database link pages: the current attributes hold what the user edits, the original
 * ones what was loaded, and DbLinkSQLGenerator turns the pair into statements. Names and user
 * names pass through BeanUtils.prepForSQL on the way in and prepForDisplay on the way out. The
 * event type set for each request decides the header, whether fields are editable and whether a
 * password is required, so setEventType should be called before getHeader, getDisable or validate.
 */
package oracle.sysman.emo.adm.schema.dblink;

import java.util.Hashtable;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObject;

/**
 * A database link as the create, edit and view pages show it: its name and owner, whether
 * it is public, the net service name and how it connects (connected user, current user, or a
 * fixed user with a password that is entered twice).
 */
public class DbLink extends SchemaObject
{
  private DbLinkSQLGenerator m_sqlGenerator = null;
  private String m_eventType = "view";

  /**
   * Message class resolved on first use; both getNLSMsg overloads share it.
   */
  static Class dbLinkMsgClass;

  public DbLink()
  {
    setCurrentAttributes(new DbLinkAttributes());
    setOriginalAttributes(new DbLinkAttributes());
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    if (m_sqlGenerator == null)
      m_sqlGenerator = DbLinkSQLGenerator.getInstance();
    return m_sqlGenerator;
  }

  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 reads from the dictionary; other types get no initializer.
    if (getInitializationType() == 0)
      return DBDbLinkInitializer.getInstance();
    return null;
  }

  public void initializeAll()
    throws AdminObjectException
  {
    // A link being created has nothing in the dictionary to load.
    if (!isCreating())
      initialize();
  }

  private DbLinkAttributes attrs()
  {
    return (DbLinkAttributes) getCurrentAttributes();
  }

  public String getNLSMsg(String key)
  {
    if (dbLinkMsgClass == null)
      dbLinkMsgClass = classForName("oracle.sysman.db.rsc.schm.DbLinkMsg");
    return super.getNLSMsg(dbLinkMsgClass.getName(), key);
  }

  public String getNLSMsg(String key, Object[] args)
  {
    if (dbLinkMsgClass == null)
      dbLinkMsgClass = classForName("oracle.sysman.db.rsc.schm.DbLinkMsg");
    return super.getNLSMsg(dbLinkMsgClass.getName(), key, args);
  }

  /** The event of the request: create, createLike, edit, view ... */
  public void setEventType(String eventType)
  {
    if (eventType != null)
      m_eventType = eventType;
  }

  public String getEventType()
  {
    return m_eventType;
  }

  private boolean isCreateEvent()
  {
    return "create".equals(m_eventType) || "createLike".equals(m_eventType);
  }

  public String getHeader()
  {
    if (isXmlInitialized())
      return null;
    if (isCreateEvent())
      return getNLSMsg("CREATE_HEADER");
    // Edit and view headers show the owner and the link name, with PUBLIC as owner for a public
    // link.
    Object[] args = {getSchemaName(), getDbLinkName()};
    return getNLSMsg("edit".equals(m_eventType) ? "EDIT_HEADER" : "VIEW_HEADER", args);
  }

  public String resolveURLPrefix(String prefix)
  {
    // Every URL of this object is placed under /dbLink; the destination is that prefix alone.
    return super.resolveURLPrefix("/dbLink" + prefix);
  }

  public String getDestination()
  {
    return resolveURLPrefix("");
  }

  public String getDbLinkName()
  {
    String n = getName();
    return BeanUtils.prepForDisplay(n == null ? "" : n);
  }

  public void setDbLinkName(String name)
  {
    // Blank input becomes an empty name, which validate then rejects.
    setName(BeanUtils.prepForSQL(name == null ? "" : name.trim()));
  }

  /** A public link shows PUBLIC as its owner while it is created. */
  public String getSchemaName()
  {
    if (getIsPublic())
      return "PUBLIC";
    return super.getSchemaName();
  }

  public boolean getIsPublic()
  {
    // A link loaded under the PUBLIC owner counts as public even when the flag was never set.
    return attrs().m_isPublic || "PUBLIC".equals(attrs().m_schemaName);
  }

  public void setIsPublic(boolean isPublic)
  {
    attrs().m_isPublic = isPublic;
  }

  public String getServiceName()
  {
    return attrs().m_serviceName;
  }

  public void setServiceName(String serviceName)
  {
    attrs().m_serviceName = (serviceName == null) ? "" : serviceName.trim();
  }

  /** CONNECTED_USER, CURRENT_USER or FIXED_USER. */
  public String getConnectAs()
  {
    return attrs().m_connectAs;
  }

  public void setConnectAs(String connectAs)
  {
    // Null or empty input leaves the current kind unchanged.
    if (connectAs != null && connectAs.length() > 0)
      attrs().m_connectAs = connectAs;
  }

  public boolean getIsFixedUser()
  {
    return DbLinkAttributes.FIXED_USER.equals(attrs().m_connectAs);
  }

  public String getUsername()
  {
    return BeanUtils.prepForDisplay(attrs().m_userName);
  }

  public void setUsername(String userName)
  {
    attrs().m_userName = BeanUtils.prepForSQL(userName == null ? "" : userName.trim());
  }

  public String getPassword()
  {
    return attrs().m_password;
  }

  public void setPassword(String password)
  {
    attrs().m_password = (password == null) ? "" : password;
  }

  public String getConfirmPassword()
  {
    return attrs().m_confirmPassword;
  }

  public void setConfirmPassword(String password)
  {
    attrs().m_confirmPassword = (password == null) ? "" : password;
  }

  /** Fields are read-only except while creating or editing. */
  public boolean getDisable()
  {
    // Any event other than create, createLike or edit, including the default view, makes the
    // fields read-only.
    return !(isCreateEvent() || "edit".equals(m_eventType));
  }

  /**
   * A link needs a name and a net service name; a fixed user needs a user name and the same
   * password twice, the other kinds need neither.
   */
  public void validate(Hashtable bag)
  {
    if (getDbLinkName().length() == 0)
      bag.put("dbLinkName", getNLSMsg("NEED_SPECIFY_DBLINK_NAME"));
    if (getServiceName() == null || getServiceName().length() == 0)
      bag.put("serviceName", getNLSMsg("NEED_SPECIFY_SERVICE_NAME"));
    DbLinkAttributes a = attrs();
    if (getIsFixedUser())
    {
      if (a.m_userName == null || a.m_userName.length() == 0)
        bag.put("username", getNLSMsg("NEED_SPECIFY_USERNAME"));
      // On edit an empty password means the password is not being changed, so only a typed one
      // must be confirmed; for example, editing with password x and confirmation y records a
      // mismatch, while editing with both empty records nothing.
      boolean passwordNeeded = isCreateEvent() || a.m_password.length() > 0;
      if (passwordNeeded && a.m_password.length() == 0)
        bag.put("password", getNLSMsg("NEED_SPECIFY_PASSWORD"));
      else if (passwordNeeded && !a.m_password.equals(a.m_confirmPassword))
        bag.put("confirmPassword", getNLSMsg("NEED_SPECIFY_PASSWORD_MATCH"));
    }
    else
    {
      // Connected-user and current-user links take no credentials, so any typed user name or
      // password is reported.
      if (a.m_userName != null && a.m_userName.length() > 0)
        bag.put("username", getNLSMsg("NO_NEED_SPECIFY_USERNAME"));
      if (a.m_password != null && a.m_password.length() > 0)
        bag.put("password", getNLSMsg("NO_NEED_SPECIFY_PASSWORD"));
    }
  }

  /**
   * A missing message class is raised as NoClassDefFoundError, an unchecked error, so callers need
   * no catch.
   */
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
