package oracle.sysman.emo.adm.schema.dblink;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

/**
 * The definition of one database link: whether it is public, the net service name it uses
 * and how it connects (as the connected user, the current user or a fixed user with a
 * password). The link name is the object name, the owner the schema.
 */
public class DbLinkAttributes extends SchemaAttributes
{
  public static final String CONNECTED_USER = "CONNECTED_USER";
  public static final String CURRENT_USER = "CURRENT_USER";
  public static final String FIXED_USER = "FIXED_USER";

  boolean m_isPublic = false;
  String m_serviceName = "";
  /**
   * Defaults are empty strings rather than null, so a new link connects as the connected user and
   * validate sees no nulls.
   */
  String m_connectAs = CONNECTED_USER;
  String m_userName = "";
  String m_password = "";
  String m_confirmPassword = "";

  public DbLinkAttributes()
  {
    // The owner starts empty, so a new link is public only once setIsPublic sets the flag.
    m_schemaName = "";
  }
}
