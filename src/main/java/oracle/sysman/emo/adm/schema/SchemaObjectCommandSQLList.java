/*
 * Holds SQL templates whose %s slots take the schema, then the object name; the generic drop
 * template takes the object type first.
 */
package oracle.sysman.emo.adm.schema;

public class SchemaObjectCommandSQLList
{
    public final static String
        TableDrop = "DROP TABLE \"%s\".\"%s\"",
        TableDropCascade = "DROP TABLE \"%s\".\"%s\" CASCADE CONSTRAINTS",
        TableDelete = "DELETE \"%s\".\"%s\"",
        TableTruncate = "TRUNCATE TABLE \"%s\".\"%s\"";

   public final static String DropSchemaObject = "DROP %s \"%s\".\"%s\"";

}
