/*
 * Holds one object in a change-management scope as an integer type, a schema and a name; the
 * constructor requires a name but accepts a null schema.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

public class SpecObject {
	private int 	m_type;
	private String	m_schema;
	private String	m_name;
	public SpecObject(int type, String schema, String name) throws IllegalArgumentException {
		if(name == null) throw new IllegalArgumentException("nulls are not allowed for an object name in CM scope");
		m_type = type;
		m_schema = schema;
		m_name = name;
	}
	public int getType() {
		return m_type;
	}
	public String getName() {
		return m_name;
	}
	public String getSchema() {
		return m_schema;
	}
}
