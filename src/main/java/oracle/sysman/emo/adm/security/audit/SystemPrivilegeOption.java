/*
 * Holds a category string and a vector of system privileges, both initially empty.
 */
package oracle.sysman.emo.adm.security.audit;

import java.util.Vector;

public class SystemPrivilegeOption
{
  public String m_category = "";
  public Vector m_sysPrivs = new Vector();
}
