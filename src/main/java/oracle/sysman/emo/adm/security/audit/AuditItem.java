/*
 * One audited entry that AuditCommandHandler turns into a NOAUDIT statement. The first constructor
 * fills a statement or privilege entry, the second an object entry. Fields a constructor leaves
 * unset stay null, except m_option and m_audit_options, which start as "".
 */
package oracle.sysman.emo.adm.security.audit;

public class AuditItem
{
  public String m_user = null;
  public String m_proxy = null;
  public String m_option = "";
  public String m_success = null;
  public String m_failure = null;

  //Object Item names;
  public String m_schema = null;
  public String m_oname = null;

  // audit options of an object item
  public String m_audit_options = "";
  public String m_otype = null;

  public AuditItem( String user, String proxy, String option,
                    String success, String failure )
  {
    m_user = user;
    m_proxy = proxy;
    m_option = option;
    m_success = success;
    m_failure = failure;
  }

  public AuditItem( String schema, String oname, String audit_options,
                    String otype )
  {
    m_schema = schema;
    m_oname = oname;
    m_audit_options = audit_options;
    m_otype = otype;
  }
}
