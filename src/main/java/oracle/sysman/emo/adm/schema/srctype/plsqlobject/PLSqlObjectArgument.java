/*
 * Holder for one PL/SQL argument's name, data type and direction.
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

public class PLSqlObjectArgument {
	public String m_argName;
	public String m_dataType;
	public String m_inOrOut;

	public PLSqlObjectArgument() {
	}
}
