/*
 * Pairs an object type name, set at construction, with a vector of its audit options.
 */
package oracle.sysman.emo.adm.security.audit;

import java.util.Vector;

public class ObjectAuditOption
{
  public String m_objectType;
  public Vector m_auditOptions = new Vector();

  public ObjectAuditOption(String type)
  {
    m_objectType = type;
  }
}
