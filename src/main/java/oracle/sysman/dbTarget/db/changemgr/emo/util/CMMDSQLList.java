/*
 * Holds the SQL and PL/SQL text that CMMDCommandHandler prepares as callable statements against
 * the dbms_metadata package. Each constant fixes the order of its ? placeholders, and callers bind
 * by position. Changing a string therefore means changing every caller that binds it. The usual
 * sequence is to open a handle, set filters and a count on it, fetch, then close. The s_fetchOne*
 * blocks run that whole sequence inside one anonymous block.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

// This class contains the SQL statements used to fetch metadata from Oracle
// Database metadata API (the "dbms_metadata" package)
class CMMDSQLList
{
	// dbms_metadata prepare statements (methods)
	static final String s_openMDHandle = 	 				
									"begin ? := dbms_metadata.open(?); end; ";
	static final String s_fetchClob = 	 				
									"begin ? := dbms_metadata.fetch_clob(?); end; ";
	static final String s_setSchemaExprFilter =
									"begin dbms_metadata.set_filter(?,'SCHEMA_EXPR',?); end; ";
	/**
	 * Bound as the SCHEMA_EXPR filter value, giving an expression that matches every schema name.
	 */
	static final String s_allSchemaExpr =
									" like '%' ";
	
	/**
	 * The four placeholders alternate handle and value: 1 handle, 2 schema, 3 handle, 4 object
	 * name, so the same handle is bound twice.
	 */
	static final String	s_setSchemaObjectNameFilter =
			"begin dbms_metadata.set_filter(?,'SCHEMA',?); " +
					"dbms_metadata.set_filter(?,'NAME'  ,?); " +
					"end;";
	static final String	s_setTotalOrderFilter =
			"begin dbms_metadata.set_filter(?,'TOTAL_ORDER'); " +
					"end; ";
	static final String s_setCount =
			"begin dbms_metadata.set_count(?,?); " +
					"end; ";

    /**
     * Parameter 1 is the handle, 2 the out CLOB and 3 the out length; 3 is assigned only when
     * l_clob is not null. The temporary LOB has call duration, so it is freed when the call ends.
     */
    static final String s_fetchClobWithSize =
			"declare "+ 
				"l_clob clob:=null; begin "+
					"      dbms_lob.createtemporary(l_clob, TRUE, dbms_lob.CALL); "+
					"      dbms_metadata.fetch_clob(?, l_clob); "+
					"      ?:= l_clob;"+
					" if ( l_clob is not null ) then ? := dbms_lob.getlength(l_clob); end if; "+
					"end; ";
    /**
     * Opens, filters, fetches and closes its own handle in one round trip, so it needs no handle
     * from s_openMDHandle. Binds are 1 type, 2 name, 3 schema and 4 out CLOB; name comes before
     * schema, the reverse of s_setSchemaObjectNameFilter.
     */
    static final String s_fetchOneClob = 
            "declare " +
                "l_clob clob:=null; " +
                "l_handle NUMBER; " +
                "begin " +
                "dbms_lob.createtemporary(l_clob, TRUE, dbms_lob.CALL); " +
                "l_handle := dbms_metadata.open(?); " +
                "dbms_metadata.set_filter( l_handle, 'NAME', ?); " +
                "dbms_metadata.set_filter( l_handle, 'SCHEMA', ?); " +
                "dbms_metadata.fetch_clob(l_handle, l_clob); " +
                "? := l_clob; " +
                "dbms_metadata.close( l_handle ); " +
                "end; ";
    /**
     * The same block as s_fetchOneClob without the SCHEMA filter; binds are 1 type, 2 name and 3
     * out CLOB.
     */
    static final String s_fetchOneNSClob =         // non-schema object Clob
            "declare " +
                "l_clob clob:=null; " +
                "l_handle NUMBER; " +
                "begin " +
                "dbms_lob.createtemporary(l_clob, TRUE, dbms_lob.CALL); " +
                "l_handle := dbms_metadata.open(?); " +
                "dbms_metadata.set_filter( l_handle, 'NAME', ?); " +
                "dbms_metadata.fetch_clob(l_handle, l_clob); " +
                "? := l_clob; " +
                "dbms_metadata.close( l_handle ); " +
                "end; ";
    /**
     * Filters on the base object rather than the object itself; binds are 1 type, 2 base object
     * name, 3 base object schema and 4 out CLOB.
     */
    static final String s_fetchOneDepClob =         // dependent Clob
            "declare " +
                "l_clob clob:=null; " +
                "l_handle NUMBER; " +
                "begin " +
                "dbms_lob.createtemporary(l_clob, TRUE, dbms_lob.CALL); " +
                "l_handle := dbms_metadata.open(?); " +
                "dbms_metadata.set_filter( l_handle, 'BASE_OBJECT_NAME', ?); " +
                "dbms_metadata.set_filter( l_handle, 'BASE_OBJECT_SCHEMA', ?); " +
                "dbms_metadata.fetch_clob(l_handle, l_clob); " +
                "? := l_clob; " +
                "dbms_metadata.close( l_handle ); " +
                "end; ";
    /**
     * Setting BODY to FALSE keeps only the specification; the body variant below instead sets
     * SPECIFICATION to FALSE. Binds match s_fetchOneClob.
     */
    static final String s_fetchOne901PkgSpecClob =         // package specification Clob
            "declare " +
                "l_clob clob:=null; " +
                "l_handle NUMBER; " +
                "begin " +
                "dbms_lob.createtemporary(l_clob, TRUE, dbms_lob.CALL); " +
                "l_handle := dbms_metadata.open(?); " +
                "dbms_metadata.set_filter( l_handle, 'NAME', ?); " +
                "dbms_metadata.set_filter( l_handle, 'SCHEMA', ?); " +
                "dbms_metadata.set_filter( l_handle, 'BODY', FALSE ); " +
                "dbms_metadata.fetch_clob(l_handle, l_clob); " +
                "? := l_clob; " +
                "dbms_metadata.close( l_handle ); " +
                "end; ";
    static final String s_fetchOne901PkgBodyClob =         // package body Clob
            "declare " +
                "l_clob clob:=null; " +
                "l_handle NUMBER; " +
                "begin " +
                "dbms_lob.createtemporary(l_clob, TRUE, dbms_lob.CALL); " +
                "l_handle := dbms_metadata.open(?); " +
                "dbms_metadata.set_filter( l_handle, 'NAME', ?); " +
                "dbms_metadata.set_filter( l_handle, 'SCHEMA', ?); " +
                "dbms_metadata.set_filter( l_handle, 'SPECIFICATION', FALSE ); " +
                "dbms_metadata.fetch_clob(l_handle, l_clob); " +
                "? := l_clob; " +
                "dbms_metadata.close( l_handle ); " +
                "end; ";

    static final String s_closeMDHandle = 
					"begin dbms_metadata.close(?); end; ";
	/**
	 * A plain ALTER SESSION statement rather than a PL/SQL block, with no placeholders.
	 * CMMDCommandHandler runs it at most once per handler.
	 */
	static final String s_alterSessionNLSDateFormat =
                    "alter session set nls_date_format = 'YYYY-MM-DD HH24:MI:SS' ";
	
	static final String s_setGrantFilter = 
		"begin dbms_metadata.set_filter(?,'GRANTEE',?); end; ";
	/**
	 * Both the filter name and its string value are bound, so one statement serves any string
	 * filter.
	 */
	static final String s_setFilter = 
		"begin dbms_metadata.set_filter(?,?,?); end; ";

	static final String s_setSystemGenFilter =
    				"begin dbms_metadata.set_filter(?,'SYSTEM_GENERATED',FALSE); end; ";

	/**
	 * The boolean value is written into the text, so only the handle and the filter name are
	 * bound. setBooleanFilter picks this statement or the FALSE one below from its argument.
	 */
	static final String s_setBooleanFilterTrue =
					"begin dbms_metadata.set_filter(?,?,TRUE); end; ";

	static final String s_setBooleanFilterFalse =
					"begin dbms_metadata.set_filter(?,?,FALSE); end; ";
}
