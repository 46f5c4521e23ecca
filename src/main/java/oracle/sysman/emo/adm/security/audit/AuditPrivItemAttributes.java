/*
 * Holds the privilege-audit choices: available and selected privilege option vectors plus three
 * role flags. clone gives the copy its own vectors, so list edits on it do not change the source.
 */
package oracle.sysman.emo.adm.security.audit;

import java.util.Vector;

public class AuditPrivItemAttributes extends AuditAttributes {

  // system privs (user-defined)
  public Vector m_availPrivOptions = new Vector();  
  public Vector m_selectedPrivOptions = new Vector();

  public boolean m_roleConnect = false;
  public boolean m_roleDBA = false;
  public boolean m_roleResource = false;

  //
  // clone current state
  //
  public Object clone() {
    AuditPrivItemAttributes _clone = (AuditPrivItemAttributes)super.clone();
    if (_clone != null) {
      _clone.m_availPrivOptions = (Vector)m_availPrivOptions.clone();
      _clone.m_selectedPrivOptions = (Vector)m_selectedPrivOptions.clone();
    }
    return _clone;
  }
}
