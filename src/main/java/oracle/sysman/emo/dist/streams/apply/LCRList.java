package oracle.sysman.emo.dist.streams.apply;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

/**
 * Help class extends <code>UIXDataSource</code> for <code>UIXTable</code>
 * drawing.
 */

public class LCRList extends UIXDataSource {
  /**
   * logging category
   */
  private static final Category s_log= Category.getInstance("eml.streams.apply");

  /**
   * Column data types, used to pick the comparator of each column
   * (1 = long, 0 = string).
   */
  private static int[]  m_colTypes = { 1  /*MSGNUM*/, 0, 0, 0,
                                              0, 0, 0, 0 };

  // column index constants
  public static final int MSGNUM_INDEX = 0; // msg
  /**
   * Each *_INDEX value is the column position used by populate and selectValue, and must stay in
   * step with the order of m_colTypes. For example, MSGNUM_INDEX 0 is the only column that
   * m_colTypes marks as long.
   */
  public static final int SRCDB_INDEX = 1; // srcDB
  public static final int OBJNAME_INDEX = 2; // objName
  public static final int OWNER_INDEX = 3; // owner
  public static final int OPERTYPE_INDEX = 4; // operationType
  public static final int LCRTYPE_INDEX = 5; // lcrType
  public static final int OLDCOLCNT_INDEX = 6; // changes-old
  public static final int NEWCOLCNT_INDEX = 7; // changes-new


  /**
   * Kept only for callers through the getter and setter. populate never reads or writes it.
   */
  private String localTxnID = "";
  private int messageNumber = 0;

  /**
     * LCR list column numbers.
  */
  private static final int NUM_COLS = 8;
  /**
   * Row count from the last populate call. getSize and the "numRows" key return it, so it goes
   * stale if rows are added by any other route than populate.
   */
  private int SIZE = 0;
  /**
   * Constructor
   */
  public LCRList() {
    // The column count passed to super has to match NUM_COLS and the length of m_colTypes.
    // Otherwise the comparator loop below reads past the end of the array.
    super(NUM_COLS);
    // Table view block size = 25
    super.setBlockSize(25);
    // Start with 0
    super.setStartIndex(0);
    // set sorting columns
    for(int i = 0; i < NUM_COLS; i++)
    {
      // set every column's default sorting status
      setColumnSortingStatus(i, 1);
      // Column 0 holds Long values, so it gets the long comparator. Every other column holds a
      // String and gets the string comparator.
      if(m_colTypes[i] == 1)
        setComparator(i,new UIXDataSourceComparatorLong(i));
      else
        setComparator(i,new UIXDataSourceComparatorString(i));
    }
    // set the source database column as the initial sort order
    setColumnSortingStatus(SRCDB_INDEX, 2);
  }

  public String getLocalTxnID()
  {
    return localTxnID;
  }

  public void setLocalTxnID(String localTxnID_)
  {
    localTxnID = localTxnID_;
  }

  public int getMessageNumber()
  {
    return messageNumber;
  }

  public void setMessageNumber(int messageNumber_)
  {
    messageNumber = messageNumber_;
  }
  /**
   * Helper method for populating lcrs.
   * Each row index matches the index in the vector parameter vlcrs.
   * @param vlcrs the vector of lcrs
   */
  public void populate(Vector vlcrs)
  {
    // reset runs first so that rows from an earlier call are dropped. This lets row i line up with
    // vlcrs element i.
    reset();

    int size = vlcrs.size();
    LCRObject lcr;
    // SIZE is set before the loop. It reflects the vector's size even if a cast further on throws
    // partway through.
    SIZE = size;
    for(int i = 0; i < size; i++)
    {
        // The row must exist before setDataAt fills its cells, and it is added at index i.
        addARow();
        lcr = (LCRObject) vlcrs.elementAt(i);
        // The message number is boxed as a Long to fit the long comparator for column 0. The
        // column counts become Strings and are therefore compared as text, so "10" sorts before
        // "9".
        setDataAt(i, MSGNUM_INDEX, new Long(lcr.getMessageNumber())); // msgnumber
        setDataAt(i, SRCDB_INDEX, lcr.getSrcDB()); // srcDB
        setDataAt(i, OBJNAME_INDEX, lcr.getObjectName()); // objName
        setDataAt(i, OWNER_INDEX, lcr.getOwner()); // owner
        setDataAt(i, OPERTYPE_INDEX, lcr.getOperationType()); // operationType
        setDataAt(i, LCRTYPE_INDEX, lcr.getLcrType()); // lcrtype
        setDataAt(i, OLDCOLCNT_INDEX,String.valueOf(lcr.getOldColCnt())); // old
        setDataAt(i, NEWCOLCNT_INDEX,String.valueOf(lcr.getNewColCnt())); // new
    }
  }

  /**
     * @return the SIZE
     */
  public int getSize() {
    return SIZE;
  }

  /**
   * Override <code>UIXDataSource.selectValue</code> method to handle some special
   * value retrival.
   * @param rc
   * @param object
   * @return object
   */
  public Object selectValue(RenderingContext rc, Object object) {
    // Keys that match nothing return null. The value keys read the row at m_rowIndex, which comes
    // from the parent class.
    Object value = null;
    // value for JSP expression parameter
    if (object.equals("msgNum")) {
        value = getDataAt(m_rowIndex, MSGNUM_INDEX);
    } else
    if (object.equals("srcDB")) {
        value = getDataAt(m_rowIndex, SRCDB_INDEX);
    } else
    if (object.equals("objName")) {
        value = getDataAt(m_rowIndex, OBJNAME_INDEX);
    } else
    if (object.equals("owner")) {
        value = getDataAt(m_rowIndex, OWNER_INDEX);
    } else
    if (object.equals("operationType")) {
        value = getDataAt(m_rowIndex, OPERTYPE_INDEX);
    } else
    if (object.equals("lcrType")) {
        value = getDataAt(m_rowIndex, LCRTYPE_INDEX);
    } else
    if (object.equals("blockSize")) {
        value = super.getBlockSizeInteger();
    } else
    if (object.equals("numRows")) {
        // This is the count from the last populate, not the parent's current row count.
        value = new Integer(SIZE);
    } else
    if (object.equals("startIndex")) {
        value = new Integer(getStartIndex());
    } else
    if (object.equals("rowData")) {
        value = getRowData();
    }

    return value;
  }

    /**
     * Add extra row(s) to the <code>UIXDataSource</code> object.
     */
    public void addARow(){
    // Adds exactly one row, despite the plural in its doc.
    super.addRows(1);}

    /**
     * Print basic information for the class.
     * @return class name
     */
    public String toString()
    {
        // Returns a fixed label rather than the class name, with no row data.
        return "TableListBean";
    }
}
