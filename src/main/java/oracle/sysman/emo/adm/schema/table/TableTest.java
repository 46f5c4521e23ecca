/*
 * Declares an empty class with no members.
 */
package oracle.sysman.emo.adm.schema.table;

public class TableTest
{
}
