package oracle.sysman.emo.adm.schema.table;

/**
 * Data type names shared by the table pages. DATA_TYPES is read by position everywhere (for
 * example entries 13 to 15 are the LOB types and 17 is the TIMESTAMP prefix), so entries must
 * never be reordered. The DISP_ lists are the choices of the column type drop-down for each
 * server release, with and without the XMLTYPE option.
 */
public interface TableConst
{
  /**
   * The DISP_ lists use the labels "INTERVAL YEAR" and "INTERVAL DAY" rather than entries 20 and
   * 21 here, and they follow a different order. A drop-down position is therefore not an index
   * into DATA_TYPES.
   */
  public static final String[] DATA_TYPES =
  {
    "VARCHAR2",                        // 0
    "NUMBER",                          // 1
    "DATE",                            // 2
    "NVARCHAR2",                       // 3
    "FLOAT",                           // 4
    "NCHAR",                           // 5
    "CHAR",                            // 6
    "VARCHAR",                         // 7
    "LONG",                            // 8
    "LONG RAW",                        // 9
    "RAW",                             // 10
    "BFILE",                           // 11
    "UROWID",                          // 12
    "BLOB",                            // 13
    "CLOB",                            // 14
    "NCLOB",                           // 15
    "ROWID",                           // 16
    "TIMESTAMP",                       // 17
    "TIMESTAMP WITH TIME ZONE",        // 18
    "TIMESTAMP WITH LOCAL TIME ZONE",  // 19
    "INTERVAL YEAR TO MONTH",          // 20
    "INTERVAL DAY TO SECOND",          // 21
    "MLSLABEL",                        // 22
    "BINARY_FLOAT",                    // 23
    "BINARY_DOUBLE"                    // 24
  };

  /** Drop-down choices from release 10 on. */
  public static final String[] DISP_DATA_TYPES =
  {
    "VARCHAR2", "NUMBER", "DATE", "CHAR", "NVARCHAR2", "NCHAR", "FLOAT", "LONG", "RAW",
    "LONG RAW", "BLOB", "CLOB", "NCLOB", "BFILE", "ROWID", "UROWID", "TIMESTAMP",
    "INTERVAL YEAR", "INTERVAL DAY", "BINARY_FLOAT", "BINARY_DOUBLE"
  };

  /** Drop-down choices for release 9. */
  public static final String[] DISP_DATA_TYPES_9i =
  {
    "VARCHAR2", "NUMBER", "DATE", "CHAR", "NVARCHAR2", "NCHAR", "FLOAT", "LONG", "RAW",
    "LONG RAW", "BLOB", "CLOB", "NCLOB", "BFILE", "ROWID", "UROWID", "TIMESTAMP",
    "INTERVAL YEAR", "INTERVAL DAY"
  };

  /** Drop-down choices for release 8i, which has no TIMESTAMP or INTERVAL types. */
  public static final String[] DISP_DATA_TYPES_8i =
  {
    "VARCHAR2", "NUMBER", "DATE", "CHAR", "NVARCHAR2", "NCHAR", "FLOAT", "LONG", "RAW",
    "LONG RAW", "BLOB", "CLOB", "NCLOB", "BFILE", "ROWID", "UROWID"
  };

  /** Drop-down choices from release 10 on when the XMLTYPE option is installed. */
  public static final String[] DISP_DATA_TYPES_WITH_XMLTYPE =
  {
    "VARCHAR2", "NUMBER", "DATE", "CHAR", "NVARCHAR2", "NCHAR", "FLOAT", "LONG", "RAW",
    "LONG RAW", "BLOB", "CLOB", "NCLOB", "BFILE", "ROWID", "UROWID", "TIMESTAMP",
    "INTERVAL YEAR", "INTERVAL DAY", "BINARY_FLOAT", "BINARY_DOUBLE", "XMLTYPE"
  };

  /** Drop-down choices for release 9 when the XMLTYPE option is installed. */
  public static final String[] DISP_DATA_TYPES_WITH_XMLTYPE_9i =
  {
    "VARCHAR2", "NUMBER", "DATE", "CHAR", "NVARCHAR2", "NCHAR", "FLOAT", "LONG", "RAW",
    "LONG RAW", "BLOB", "CLOB", "NCLOB", "BFILE", "ROWID", "UROWID", "TIMESTAMP",
    "INTERVAL YEAR", "INTERVAL DAY", "XMLTYPE"
  };
}
