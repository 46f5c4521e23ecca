/*
 * Holder for one method entry: its type, name, argument list and line and column position.
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

public class PLSqlObjectMethod {
	public String m_methodType;
	public String m_methodName;
	public PLSqlObjectArgument[] m_arguments = null;

	public short m_lineNum;
	public short m_columnNum;

	public PLSqlObjectMethod() {

	}
}
