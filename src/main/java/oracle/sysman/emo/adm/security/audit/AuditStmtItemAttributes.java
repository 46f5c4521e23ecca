/*
 * Holds a statement audit item's delete choice, which defaults to selectedOptions, and its
 * available and selected statement vectors, both starting empty.
 */
package oracle.sysman.emo.adm.security.audit;

import java.util.Vector;

/**
  * Attributes of a statement audit item.
  */

public class AuditStmtItemAttributes extends AuditAttributes
    implements AuditConstants
    {

    public String m_deleteOption = "selectedOptions";
    
    public Vector m_availStmtOptions = new Vector();

    public Vector m_selectedStmtOptions = new Vector();
}
