/*
 * Holds the SQL text for looking up a synonym's target (owner, object name, database link) and
 * that target's object type; each query binds owner first and name second. The Nojava variants are
 * the same queries without the dbms_java name conversion.
 */
package oracle.sysman.emo.adm.schema.synonym;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

public class SynonymSQLList extends SchemaSQLList 
{
    public static final String Get1SynonymDetails =
        "SELECT table_owner, "+
               "dbms_java.longname(table_name), "+
               "db_link "+
        "FROM sys.dba_synonyms "+
        "WHERE owner = ? AND "+
             "synonym_name = ?";
    
    public static final String Get1SynonymDetailsNojava =
        "SELECT table_owner, "+
               "table_name, "+                         
               "db_link "+
        "FROM sys.dba_synonyms "+
        "WHERE owner = ? AND "+
             "synonym_name = ?";
    
    /**
     * Shortens the bound name with dbms_java.shortname before matching object_name, so a long name
     * from Get1SynonymDetails can be passed back.
     */
    public static final String GetObjectType = 
        "SELECT object_type "+
        "FROM sys.dba_objects "+
        "WHERE owner = ? AND object_name = dbms_java.shortname(?)";   
        
    public static final String GetObjectTypeNojava = 
        "SELECT object_type "+
        "FROM sys.dba_objects "+
        "WHERE owner = ? AND object_name = ?";    
    
    public SynonymSQLList() {
        super();
    }
}
