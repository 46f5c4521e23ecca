/*
 * Holds one statement's default audit settings and applicable object types.
 */
package oracle.sysman.emo.adm.security.audit;

public class DefaultAuditOption
{
  public String m_statement = "";
  public String m_succOption = "";
  public String m_failOption = "";
  public String m_applicableObjects = "";
}
