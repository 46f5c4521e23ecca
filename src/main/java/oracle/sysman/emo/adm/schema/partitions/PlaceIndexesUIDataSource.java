package oracle.sysman.emo.adm.schema.partitions;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Table view of the local indexes placed by a partition operation; the tablespace cells open
 * the tablespace list of values.
 */
public class PlaceIndexesUIDataSource extends SimpleTableUIDataSource
{
  private static final int BLOCKSIZE = 10;

  private DataPartitionsDataSource m_partitions;
  private String m_path;

  public PlaceIndexesUIDataSource(PlaceIndexesDataSource dataSource, DataPartitionsDataSource partitions, String path)
  {
    super(dataSource);
    m_partitions = partitions;
    m_path = path;
    indexOfFirstVisibleRow = 0;
  }

  public String getPath()
  {
    return m_path;
  }

  public String getUrlAt(int row, int col)
  {
    if (col != PlaceIndexesDataSource.TS_COL)
      return "";
    // Only tablespace cells link to the list of values. The row is sent as its place within a
    // block of BLOCKSIZE rows, so row 23 is sent as 3.
    return "javascript:startLov('placeIndexesUI:" + col + ":" + (row % BLOCKSIZE) + "', 'ListTablespacePerm')";
  }
}
