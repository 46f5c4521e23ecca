/*
 * Holds the SQL text used for XML schemas: a details query, a temporary-CLOB block and two
 * DBMS_XMLSCHEMA.REGISTERSCHEMA templates. The generator fills each %s in order through doSubs. In
 * the CLOB template, schemadoc stays a JDBC "?" that XMLSchemaObject binds at index 1, and its
 * getSqlList finds the exact text "schemadoc => ?" to show readable SQL instead.
 */
package oracle.sysman.emo.xdb.schema;

/**
 *  A static structure of SQL queries for XMLSchemas
 */
public class XMLSchemaSQLList {
  /**
   * These names become double-quoted column aliases in GETXMLSCHDETAILS, so callers read result
   * columns by these exact strings.
   */
  public static final String XMLSCH_COL_OWNER          = "Owner";
  public static final String XMLSCH_COL_SCHURL         = "SchemaURL";
  public static final String XMLSCH_COL_SCOPE          = "Scope";
  public static final String XMLSCH_COL_SCHTEXT        = "SchemaText";
  /**
   * Takes two LIKE binds, owner pattern first and schema URL pattern second. The decode turns
   * local 'NO' into PUBLIC and any other value into PRIVATE, the value isSchemaLocal tests for.
   */
  public static final String GETXMLSCHDETAILS          = "SELECT "                                          
    + "s.owner " + "\"" + XMLSCH_COL_OWNER + "\", "
    + " s.schema_url " + "\"" + XMLSCH_COL_SCHURL + "\", "
    + " decode( s.local, 'NO', 'PUBLIC', 'PRIVATE') " + "\"" + XMLSCH_COL_SCOPE + "\", "
    + " s.schema.getClobVal() " + "\"" +  XMLSCH_COL_SCHTEXT + "\" "
    + " FROM SYS.DBA_XML_SCHEMAS s "
    + "WHERE owner LIKE ? and schema_url LIKE ?";

  /**
   * The single "?" receives the new session-duration temporary CLOB.
   */
  public static final String CREATETEMPCLOB = 
                               "DECLARE\n" +
                               "\txclob CLOB;\n" +
                               "BEGIN\n" +
                               "\tDBMS_CLOB.CREATETEMPORARY(xclob, FALSE, dbms_lob.SESSION);\n" +
                               "\t? := xclob;\n";

  // parameters:
  // 0. String  SCHEMAURL
  // 1. String  SCHEMADOC
  // 2. boolean LOCAL
  // 3. boolean GENTYPES
  // 4. boolean GENBEAN
  // 5. boolean GENTABLES
  // 6. boolean FORCE
  // 7. String  OWNER
  public static final String REGISTERXMLSCHEMA_USINGURI = 
                               "BEGIN\n" +
                               "\tDBMS_XMLSCHEMA.REGISTERSCHEMA(\n" +
                               "\t\tschemaurl => %s,\n" +
			       "\t\tschemadoc => %s,\n" +
			       "\t\tlocal => %s,\n" +
			       "\t\tgentypes => %s,\n" +
			       "\t\tgenbean => %s,\n" +
			       "\t\tgentables => %s,\n" +
			       "\t\tforce => %s,\n" +
			       "\t\towner => %s);\n" +
  		               "END;\n";

  // parameters (SCHEMADOC is bound as a CLOB):
  // 0. String  SCHEMAURL
  // 1. boolean LOCAL
  // 2. boolean GENTYPES
  // 3. boolean GENBEAN
  // 4. boolean GENTABLES
  // 5. boolean FORCE
  // 6. String  OWNER
  public static final String REGISTERXMLSCHEMA_USINGCLOB = 
		               "BEGIN\n" +
  			       "\tDBMS_XMLSCHEMA.REGISTERSCHEMA(\n" +
	   		       "\t\tschemaurl => %s,\n" +
			       "\t\tschemadoc => ?,\n" +
		      		"\t\tlocal => %s,\n" +
			       "\t\tgentypes => %s,\n" +
			       "\t\tgenbean => %s,\n" +
			       "\t\tgentables => %s,\n" +
			       "\t\tforce => %s,\n" +
			       "\t\towner => %s);\n" +
  		               "END;\n";

  /**
   * Only static constants live here, so the constructor is private.
   */
  private XMLSchemaSQLList() {
  }
}
