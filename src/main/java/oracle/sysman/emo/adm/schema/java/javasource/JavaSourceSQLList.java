/*
 * Holds the SQL text for Java source objects: queries use JDBC ? binds for owner and then name,
 * and DDL templates use %s slots that doSubs callers fill in order.
 */
package oracle.sysman.emo.adm.schema.java.javasource;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

/**
 * Contains the list of default SQL statements for use by the
 * JavaSource object type.
 */
public class JavaSourceSQLList extends SchemaSQLList
{
    /**
     * The outer join to javasnm maps short names to long ones, and NVL falls back to the stored
     * name when no mapping exists; ORDER BY line keeps lines in order for reassembly.
     */
    public static final String GetJavaSource =
        "SELECT text"
      + " FROM dba_source s, javasnm l"
      + " WHERE s.owner = ? AND s.name = l.short(+) and NVL(l.longname, s.name) = ? AND s.type = 'JAVA SOURCE' ORDER BY s.line";

    /**
     * Uses the same name mapping as the source query, with errors returned in sequence order.
     */
    public static final String JavaSourceErrors =
        "SELECT s.text"
      + " FROM dba_errors s, javasnm l"
      + " WHERE s.owner = ? AND s.name = l.short(+) AND NVL(l.longname, s.name) = ? AND s.type = 'JAVA SOURCE' ORDER BY s.sequence";

    public static final String JavaSourceAlter =
        "ALTER JAVA SOURCE %s.%s %s RESOLVE";

    /**
     * Seven slots in order: replace, compile and noforce clauses, schema, name, resolver clause
     * and source text.
     */
    public static final String JavaSourceCreate =
        "CREATE %s %s %s JAVA SOURCE NAMED %s.%s %s AS %s";

    /**
     * The third slot carries a resolver clause or an empty string.
     */
    public static final String JavaSourceAlterCompile =
        "ALTER JAVA SOURCE %s.%s %s COMPILE";

    /* SQL Statements for LoadJava */
    public static final String JavaSourceLoadFileWithResolver = "call dbms_java.loadjava('%s', '%s')";

    /**
     * The single slot takes the quote-escaped options string, used when there is no resolver
     * option.
     */
    public static final String JavaSourceLoadFile = "call dbms_java.loadjava('%s')";



}
