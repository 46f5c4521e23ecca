/*
 * Holds the SQL text used for a table collection type: reading its element type details, listing
 * its compile errors, and dropping it.
 */
package oracle.sysman.emo.adm.schema.objtype.tabletype;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

public class TableTypeSQLList extends SchemaSQLList
{
    /**
     * Binds owner, then type name. A CLOB element whose character set is NCHAR_CS is reported as
     * NCLOB.
     */
    public static final String GetTableTypeInfo =
            "SELECT elem_type_owner, " +
                    "DECODE(elem_type_name, 'CLOB', DECODE(character_set_name,'NCHAR_CS','NCLOB','CLOB'), elem_type_name), " +
                    "elem_type_mod, " +
                    "length, " +
                    "precision, " +
                    "scale " +
                    "FROM sys.dba_coll_types " +
                    "WHERE owner = ? " +
                    "AND type_name = ? " +
                    "AND coll_type = 'TABLE'";

    public static final String ViewErrors =
            "SELECT text FROM sys.dba_errors " +
                    "WHERE owner = ? " +
                    "AND name = ? " +
                    "AND type = 'TYPE' " +
                    "ORDER BY line";

    /**
     * This is a format pattern, not a bind statement; the owner and type name are put into the
     * text itself.
     */
    public static final String TableTypeDrop =
            "DROP TYPE %s.%s";


}
