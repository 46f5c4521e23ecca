package oracle.sysman.emo.adm.osm;

import java.util.List;
import java.util.Locale;

/**
 * The files and directories of one disk group folder, one row per alias: name, properties
 * link, space and size in KB, directory flag, system-created flag, file (or reference) number
 * and parent index, the order the file queries of DiskGroup select them in.
 */
public class MemberFilesDataSource extends OSMObjectsDataSource
{
  /**
   * Column IDs in the order the file queries select their columns; only NAME and SYSTEM carry an
   * ID, and the length must match the row width.
   */
  public static final String[] columnIDs = {
    "NAME",
    "",
    "",
    "",
    "",
    "SYSTEM",
    "",
    ""
  };

  public MemberFilesDataSource(List rows, Locale locale)
  {
    super(rows, columnIDs, locale);
    initializeColumnSortStatus();
    setColumnComparators();
  }
}
