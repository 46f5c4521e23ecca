package oracle.sysman.emo.adm.schema.table;

/**
 * One column of a table as the table pages see it; implemented by OneTableColumnAttributes.
 */
public interface TableColumn
{
  /** The position of the column in the table, used to pair current and original columns. */
  public short getOrdinal();
}
