/*
 * Serves the operations of one flashback transaction as a read-only table with four columns:
 * operation, table owner, table name and undo SQL. The column headers are looked up in the
 * resource bundle when the object is built. The rows come from the FlashbackObject's transaction
 * info in populate. populate must therefore run before getRowCount, getDataAt or getAllItems,
 * because the list is null until then.
 */
package oracle.sysman.emo.util.rec.ftb;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class TxnInfoDataSource extends SortableDataSource
{
  private FlashbackObject m_object = null;
  private String[] m_columnNames = null;
  private SimpleTableUIDataSource m_uiDataSource = null;
  /**
   * Each of the four columns reports type 0; an index outside 0 to 3 throws
   * ArrayIndexOutOfBoundsException.
   */
  private static final int[] s_columnTypes = {0, 0, 0, 0};

  private ArrayList               m_operations = null;

  protected static final int OPERATION_COL_IDX = 0;
  protected static final int TABLE_OWNER_COL_IDX = 1;
  protected static final int TABLE_NAME_COL_IDX = 2;
  protected static final int UNDO_SQL_COL_IDX = 3;

  public static final String FLASHBACK_DEST   = "/console/database/rec/flashback";

  public TxnInfoDataSource(FlashbackObject object, ResourceBundle myResource)
  {
    m_object = object;
    m_columnNames = new String[4];
    m_columnNames[OPERATION_COL_IDX] = myResource.getString("OPERATION_COL");
    m_columnNames[TABLE_OWNER_COL_IDX] = myResource.getString("TABLE_OWNER_COL");
    m_columnNames[TABLE_NAME_COL_IDX] = myResource.getString("TABLE_NAME_COL");
    m_columnNames[UNDO_SQL_COL_IDX] = myResource.getString("UNDO_SQL_COL");
  }

  public String getDestination()
  {
    return FLASHBACK_DEST;
  }

  public int getColumnType(int index)
  {
    return s_columnTypes[index];
  }

  public SimpleTableUIDataSource getTxnInfoUIDataSource()
  {
    // The UI wrapper is built on first request and then reused, so every caller shares one
    // instance bound to this source.
    if (m_uiDataSource == null)
      m_uiDataSource = new SimpleTableUIDataSource(this);
    return m_uiDataSource;
  }

  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  public int getRowCount()
  {
    return m_operations.size();
  }

  public int getColumnCount()
  {
    return m_columnNames.length;
  }

  public void populate() throws InvalidTableNameException, InternalErrorException, Exception
  {
    // The list is assigned before super.populate is called, so getAllItems already returns the new
    // list while the superclass populate runs.
    m_operations = m_object.getTxnInfo().operations;
    super.populate();
  }

  public Object getDataAt(int row, int col)
  {
    // Every cell is built as a String. A null field appends as the text "null", and a column index
    // outside 0 to 3 yields an empty string.
    StringBuffer sb = new StringBuffer();
    TxnOperation txnOp = (TxnOperation)m_operations.get(row);
    if (col == OPERATION_COL_IDX)
    {
      sb.append(txnOp.operation);
    }
    else if (col == TABLE_OWNER_COL_IDX)
    {
      sb.append(txnOp.tableOwner);
    }
    else if (col == TABLE_NAME_COL_IDX)
    {
      sb.append(txnOp.tableName);
    }
    else if (col == UNDO_SQL_COL_IDX)
    {
      sb.append(txnOp.undoSQL);
    }
    return sb.toString();
  }

  protected ArrayList getAllItems()
  {
    return m_operations;
  }
}
