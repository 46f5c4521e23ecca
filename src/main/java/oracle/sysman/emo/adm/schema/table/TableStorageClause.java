package oracle.sysman.emo.adm.schema.table;

/**
 * Storage Clause Class
 */
public class TableStorageClause
{
}
