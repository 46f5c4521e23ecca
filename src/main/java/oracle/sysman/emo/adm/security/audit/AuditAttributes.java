/*
 * Plain mutable record of audit settings that Audit reads and writes field by field. Defaults are
 * empty strings, zero counts and false flags; the user-or-proxy choice starts as byUser, the
 * session-or-access choice as SESSION and the when choice as both.
 */
package oracle.sysman.emo.adm.security.audit;

import oracle.sysman.emSDK.admObj.Attributes;

public class AuditAttributes extends Attributes implements AuditConstants
{

  public String m_auditTrail         = "";
  public String m_auditSysOp         = "";
  public String m_auditFileDest      = "";
  public int    m_numDefAudOpts      = 0;
  public int    m_iNumAuditObjs      = 0;
  public int    m_iNumAuditPrivs     = 0;
  public int    m_iNumAuditStmts     = 0;
  public String m_useRolePriv        = "useRole";
  public boolean m_connect           = false;
  public boolean m_resource          = false;
  public boolean m_dba               = false;
  public String m_useUserProxy       = AUDIT_ATTR_BY_USER;
  public String m_byUserName         = "";
  public String m_byProxyName        = "";
  public String m_sessAccBy          = SESSION;
  public String m_whenEver           = AUDIT_ATTR_BOTH;

}
