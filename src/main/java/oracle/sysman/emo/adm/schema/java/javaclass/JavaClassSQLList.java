package oracle.sysman.emo.adm.schema.java.javaclass;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

/**
 * The string constants used to query and alter java class objects. 
 *
 * The actual SQL activity one or more of the SQL calls is paramaterized with field placeholders:
 * <OL>
 *     <LI>%s nth placeholder: String substitution </LI>
 * </OL>
 */

public class JavaClassSQLList extends SchemaSQLList
{
    /**
     * Both queries take owner then full name as bind values. Long names are matched through
     * javasnm's short name; without a mapping the stored name is used.
     */
    public final static String    GetJavaClass		      = "SELECT text FROM dba_source s, " +		       
                                                                    "javasnm l WHERE " +
                                                                    "s.owner = ? AND " + 
                                                                    "s.name = l.short(+) " +
                                                                    "and NVL(l.longname, s.name) = ? " +
                                                                    "AND s.type = 'JAVA CLASS' " +
                                                                    "ORDER BY s.line";

    public final static String    JavaClassErrors                      = "SELECT s.text FROM dba_errors s, " +
                                                                         "javasnm l " + 
                                                                         "WHERE s.owner = ? AND s.name = l.short(+) " + 
                                                                         "AND NVL(l.longname, s.name) = ? AND " +
                                                                         "s.type = 'JAVA CLASS' " +
                                                                         "ORDER BY s.sequence";

    /**
     * The placeholders are schema, name and resolver clause, in that order. JavaClassAlterCompile
     * uses the same text.
     */
    public final static String    JavaClassAlter 		      = "ALTER JAVA CLASS %s.%s %s RESOLVE";

    public final static String    JavaClassCreate			      = "CREATE %s %s %s JAVA CLASS NAMED %s.%s %s AS %s";

    public final static String JavaClassAlterCompile            = "ALTER JAVA CLASS %s.%s %s RESOLVE";//For compiling invalid java objects
}
