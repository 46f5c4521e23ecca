/*
 * Holds a statement option string and a vector of entries, both empty at first.
 */
package oracle.sysman.emo.adm.security.audit;

import java.util.Vector;

public class StatementAuditOption
{
  public String m_statementOption = "";
  public Vector m_sqlStmtsAndOptions = new Vector();
}
