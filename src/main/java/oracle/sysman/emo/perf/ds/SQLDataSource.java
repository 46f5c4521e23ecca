package oracle.sysman.emo.perf.ds;

import java.sql.Connection;

/**
 * A managing data source for accessing its associated schema and connection.
 */
public abstract class SQLDataSource
	extends DataSource
{
	/**
	 * Every occurrence of this token in a command is replaced with the schema name plus a dot.
	 */
	public static final String SCHEMA_PLACEHOLDER = "$$schema";
	
	protected Connection m_cxn;
	
	/**
	 * Construct a data source wrapper around a database connection.
	 * @param cxn the underlying connection
	 */
	public SQLDataSource(Connection cxn) {
		m_cxn = cxn;
	}
	
	/**
	 * Execute a given query with parameters.
	 * @param signature the static query metadata
	 * @param criteria parameters for the query
	 * @return the result from the query
	 */
	@Override
	public abstract StructuredResult query(QuerySignature signature, QueryCriteria criteria) throws Exception;
	
	/**
	 * Return the schema name.
	 * @return the name of the schema
	 */
	public String getSchema() {
		// The default is an empty schema, so placeholders are removed with no prefix added.
		return "";
	}
	
	/**
	 * Live connections should sometimes be replaced or otherwise refreshed
	 * with a more current one that still points to the same schema.
	 * @param cxn a replacement connection
	 */
	public void refreshConnection(Connection cxn) {
		m_cxn = cxn;
	}

	/**
	 * Return the connection used by the data source.  This should be
	 * valid until modified.
	 * @return the underlying connection
	 */
	public Connection getConnection() { return m_cxn; }
	
	/**
	 * Builds the final SQL string by choosing the command for the criteria and then substituting
	 * the schema. For example, the schema "S" turns "$$schema.T" into "S.T".
	 */
	protected String _instantiateCommand(QuerySignature signature, QueryCriteria criteria) throws Exception {
		// replace every schema placeholder with the schema prefix
		StringBuffer buffer = new StringBuffer(signature.getCommand(criteria));
		String command = buffer.toString();
		String schemaPrefix = getSchema();
		
		final int PH_LEN = SCHEMA_PLACEHOLDER.length();
		String replacement = null;
		if (schemaPrefix != null && schemaPrefix.length() != 0) {
			replacement = new StringBuffer().append(schemaPrefix).append(".").toString();
		}
		else {
			replacement = "";
		}
		
		// The command is rescanned after every replacement, so each placeholder is replaced in
		// turn until none remain.
		for (int pos; (pos = command.indexOf(SCHEMA_PLACEHOLDER)) != -1; command = buffer.toString()) {
			buffer.replace(pos, pos + PH_LEN, replacement);
		}
		
		return command;
	}
}
