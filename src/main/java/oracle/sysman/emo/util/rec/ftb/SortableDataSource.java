package oracle.sysman.emo.util.rec.ftb;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.ob.AdminhostItem;
import oracle.sysman.emo.ob.AttachmentsItem;
import oracle.sysman.emo.ob.DevicesItem;
import oracle.sysman.emo.ob.MediafamilyItem;
import oracle.sysman.emo.ob.MediaserverItem;
import oracle.sysman.emo.ob.OconfItem;
import oracle.sysman.emo.ob.SectionsItem;
import oracle.sysman.emo.ob.TargetItem;
import oracle.sysman.emo.ob.VolumesItem;
import oracle.sysman.emo.util.rconfig.HostListItem;
import oracle.sysman.emo.util.rec.DatafileItem;
import oracle.sysman.emo.util.rec.RestorePoint;
import oracle.sysman.emo.util.rec.TablespaceItem;

import org.apache.log4j.Category;

/** 
 *  SortableDataSource is a common object that is capable of sorting data.
 */
public abstract class SortableDataSource extends AbstractTwoDDataSource
{

  private static final Category m_logger = Category.getInstance("em.jobs");
  // Sorting status of each column: 1 = not sorted, 2 = ascending,
  // 3 = descending
  protected int[] sortingStatus = null;

  // Array of comparator objects used to sort
  protected BaseComparator [] columnComparator = null;

  // constants used for specifying different column data types
  public static final int TYPE_TIMESTAMP  = 5;

  // Stores these for doing "toggle" of sort order. Whenever a column is
  // re-sorted, check to see if the column index and ascending/descending
  // status is the same.  If so, then simply reverse the sort order
  protected int sortedColumnIndex = -1;
  protected boolean sortedColumnAscending = true;

  /**
   * populate
   * @throws Exception
   */
  public void populate() throws Exception
  {
    // Sort status must be sized before comparators are built; both arrays take their length from
    // getColumnNames(), so a sort before populate() fails on a null array.
    initializeColumnSortStatus();
    setColumnComparators();
  }


  /**
   * Marks every column as not sorted.
   */
  protected void initializeColumnSortStatus()
  {
    // One slot per column; the value 1 marks the column as unsorted, as in the field comment.
    sortingStatus = new int[getColumnNames().length];
    // Initialize sorting status array.
    for (int i = 0; i < getColumnNames().length; i++)
    {
      sortingStatus[i] = 1;
    }
  }

  /**
   * setColumnComparators
   */
  protected void setColumnComparators()
  {
    // The comparator for a column is chosen once here from getColumnType(i); if the column types
    // change later, populate() must run again.
    columnComparator = new BaseComparator[getColumnNames().length];

    for (int i = 0; i < getColumnNames().length; i++)
    {
      // 1 = numeric column, 2 = date column
      if (getColumnType(i) == 1)
      {
        // Type 1 compares by number, type 2 by date, TYPE_TIMESTAMP by timestamp; any other type
        // falls back to a string comparison.
        columnComparator[i] = new NumericComparator(i);
      }
      else if (getColumnType(i) == 2)
      {
        columnComparator[i] = new DateComparator(i);
      }
      else if (getColumnType(i) == TYPE_TIMESTAMP)
      {
        columnComparator[i] = new TimestampComparator(i);
      }
      else
      {
        // A non-null result gives the key for every column, so columnKeys[i] must exist for each
        // index up to the column count.
        String[] columnKeys = getColumnKeysForDictionaryData();
        if (columnKeys == null)
        {
          columnComparator[i] = new StringComparator(i);
        }
        else // this is a dictionary data datasource
        {
          // With a column key, rows that are DictionaryData are compared by a value lookup on that
          // key instead of by index.
          columnComparator[i] = new StringComparator(i, columnKeys[i]);
        }
      }
    }
  }

  /**
   * getColumnSortingStatus
   * @param column index of the column
   * @return sorting status of the column
   */
  public int getColumnSortingStatus(int column)
  {
    // The result is 1, 2 or 3 as set by sort(); an index out of range throws
    // ArrayIndexOutOfBoundsException.
    return sortingStatus[column];
  }

  /**
   * sort
   * @param columnIndex index of the column to sort on
   * @param ascending true to sort in ascending order
   */
  public void sort(int columnIndex, boolean ascending)
  {
    // is the data already sorted on the specified column?
    if (columnIndex == sortedColumnIndex)
    {
      // if so, check to see if the current sorting is
      // asc or desc.  If it's the the same, then there is no
      // need to do anything.  If not, simply reverse the rows
      // of the data, which will produce the opposite sort
      // order of what the data currently is already sorted in.
      if (sortedColumnAscending == ascending)
      {
        // The rows are already in the requested order, so the sort status is left as it is.
        return;
      }
      else
      {
        // Reversing is only correct because the rows are still in the order of the last full sort
        // on this column.
        Collections.reverse(getAllItems());
      }
    }
    else
    {
      // set the sort column and sort the rows
      columnComparator[columnIndex].setAscending(ascending);
      // Collections.sort is stable, so rows with equal keys keep their earlier relative order.
      Collections.sort(getAllItems(), columnComparator[columnIndex]);
    }
    // reset the column sort status
    for (int i = 0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }
    // Only the sorted column is marked 2 (ascending) or 3 (descending); every other column is
    // reset to 1.
    sortingStatus[columnIndex] = (ascending) ? 2 : 3;
  }

  /**
   * This must return the live list behind the data source, because sorting and reversing change it
   * in place.
   */
  protected abstract ArrayList getAllItems();


  /**
   * getColumnKeysForDictionaryData is used to optimize comparing dictionary
   * data objects.  The value of this dictionary data is looked up by the
   * column key. There is a unique key specified for each column of this
   * dictionary data.
   * @return String[] the column keys of dictionary datasources.  This can return
   * null, which means this isn't a DictionaryData datasource.
   */
  protected String[] getColumnKeysForDictionaryData()
  {
    // The default null makes every text column use the plain StringComparator.
    return null;
  }

  //-----------------------------------------------------------//
  //   Comparator object in hierarchical order                 //
  //   BaseComparator                                          //
  //     StringComparator                                      //
  //     NumericComparator                                     //
  //     DateComparator                                        //
  //     TimestampComparator                                   //
  //-----------------------------------------------------------//

  abstract class BaseComparator implements Comparator
  {
    /**
     * Index of the column in a String[] row, or the field number chosen in the item-type branches.
     */
    protected int columnIndex;
    protected boolean ascending;

    public BaseComparator(int columnIndex, boolean ascending)
    {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }

    public BaseComparator(int columnIndex)
    {
      this(columnIndex, true);
    }

    /**
     * sort() calls this before each full sort, so one comparator per column is reused for both
     * directions.
     */
    public void setAscending(boolean ascending)
    {
      this.ascending = ascending;
    }

    public abstract int compare(Object a, Object b);
  } // end of BaseComparator

  class StringComparator extends BaseComparator
  {
    /**
     * Null unless the data source gives dictionary keys; the DictionaryData branch is used only
     * when this is set.
     */
    String columnKey; // used to speed up comparison for dictionary data
    public StringComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public StringComparator(int columnIndex, String columnKey)
    {
      super(columnIndex);
      this.columnKey = columnKey;
    }

    public StringComparator(int columnIndex)
    {
      super(columnIndex);
    }

    public int compare(Object a, Object b)
    {
      // A column index with no branch for the item type leaves both values null, and compareTo
      // then throws NullPointerException.
      String a_val = null,b_val = null;

      // It is very common that the value is null, in which case the string value of that
      // is an  empty string.
      if( a instanceof TxnOperation)
      {
          TxnOperation aOp = (TxnOperation)a;
          TxnOperation bOp = (TxnOperation)b;
          if( columnIndex == 0)
          {
              a_val = aOp.operation;
              b_val = bOp.operation;
          }
          else if(columnIndex == 1)
          {
              a_val = aOp.tableOwner;
              b_val = bOp.tableOwner;
          }
          else if(columnIndex == 2)
          {
              a_val = aOp.tableName;
              b_val = bOp.tableName;
          }
          else if(columnIndex == 3)
          {
              a_val = aOp.undoSQL;
              b_val = bOp.undoSQL;
          }
      }
      else if (a instanceof TabColumn)
      {
          TabColumn tabCol1 = (TabColumn) a;
          TabColumn tabCol2 = (TabColumn) b;
          if( columnIndex == 0)
          {
              a_val = tabCol1.columnName;
              b_val = tabCol2.columnName;
          }
          else if( columnIndex == 1)
          {
              a_val = tabCol1.dataType;
              b_val = tabCol2.dataType;
          }
      }

      else if (a instanceof TableObj)
      {
        TableObj tab1 = (TableObj) a;
        TableObj tab2 = (TableObj) b;
        if( columnIndex == 0)
        {
          a_val = tab1.schemaName;
          b_val = tab2.schemaName;
        }
        else if( columnIndex == 1)
        {
          a_val = tab1.tableName;
          b_val = tab2.tableName;
        }
      }
      else if( a instanceof TablespaceItem )
      {
          if( columnIndex == 0 )
          {
             a_val = ((TablespaceItem)a).getName();
             b_val = ((TablespaceItem)b).getName();
          }
          else if( columnIndex == 2 )
          {
             a_val = ((TablespaceItem)a).getStatus();
             b_val = ((TablespaceItem)b).getStatus();
          }
          else if( columnIndex == 3 )
          {
             a_val = ((TablespaceItem)a).getContents();
             b_val = ((TablespaceItem)b).getContents();
          }
      }
      else if( a instanceof DatafileItem )
      {
          if( columnIndex == 0 )
          {
             a_val = ((DatafileItem)a).getName();
             b_val = ((DatafileItem)b).getName();
          }
          else if( columnIndex == 2 )
          {
             a_val = ((DatafileItem)a).getStatus();
             b_val = ((DatafileItem)b).getStatus();
          }
          else if( columnIndex == 3)
          {
             a_val = ((DatafileItem)a).getEnabled();
             b_val = ((DatafileItem)b).getEnabled();
          }
      }
      else if( a instanceof RestorePoint )
      {
          if( columnIndex == 0 )
          {
             a_val = ((RestorePoint)a).getName();
             b_val = ((RestorePoint)b).getName();
          }
          else if( columnIndex == 2 )
          {
             a_val = ((RestorePoint)a).getGuaranteed();
             b_val = ((RestorePoint)b).getGuaranteed();
          }
          else if( columnIndex == 3)
          {
             // Size is compared as text, so "9" sorts after "10".
             a_val = "" + ((RestorePoint)a).getSize();
             b_val = "" + ((RestorePoint)b).getSize();
          }
      }
      else if( a instanceof HostListItem)
      {
          if( columnIndex == 0 )
          {
              a_val = ((HostListItem)a).getName();
              b_val = ((HostListItem)b).getName();
          }
          if( columnIndex == 1 )
          {
              // Compared as "true" or "false" text, so false rows come first when ascending.
              a_val = (new Boolean(((HostListItem)a).getIsSoftwareInstalled())).toString();
              b_val = (new Boolean(((HostListItem)b).getIsSoftwareInstalled())).toString();
          }

      } // end of RMAN config dataSource
      else if( a instanceof DictionaryData && columnKey != null)
      {
          DictionaryData dd1 = (DictionaryData) a;
          DictionaryData dd2 = (DictionaryData) b;
          // The lookup value is cast to String; a value of another type throws ClassCastException.
          a_val = (String) dd1.selectValue(null, columnKey);
          b_val = (String) dd2.selectValue(null, columnKey);
      } // end of DictionaryData dataSource
      else if( a instanceof DevicesItem)
      {
          if( columnIndex == 0)
          {
             a_val = ((DevicesItem)a).getName();
             b_val = ((DevicesItem)b).getName();
          }
          else if( columnIndex == 1)
          {
             a_val = ((DevicesItem)a).getType();
             b_val = ((DevicesItem)b).getType();
          }
          else if( columnIndex == 2)
          {
             a_val = ((DevicesItem)a).getDTE();
             b_val = ((DevicesItem)b).getDTE();
          }
          else if( columnIndex == 3)
          {
             a_val = ((DevicesItem)a).getStatus();
             b_val = ((DevicesItem)b).getStatus();
          }
          else if( columnIndex == 4)
          {
             a_val = ((DevicesItem)a).getState();
             b_val = ((DevicesItem)b).getState();
          }
          else if( columnIndex == 5)
          {
             a_val = ((DevicesItem)a).getClean();
             b_val = ((DevicesItem)b).getClean();
          }
          else if( columnIndex == 6)
          {
             a_val = ((DevicesItem)a).getHost();
             b_val = ((DevicesItem)b).getHost();
          }
          else if( columnIndex == 7)
          {
             a_val = ((DevicesItem)a).getVendor();
             b_val = ((DevicesItem)b).getVendor();
          }
          else if( columnIndex == 8)
          {
             a_val = ((DevicesItem)a).getFirmware();
             b_val = ((DevicesItem)b).getFirmware();
          }
      }// end of Devices dataSource
      else if( a instanceof OconfItem)
      {
          if (columnIndex == 5)
          {
              a_val = ((OconfItem)a).getName();
              b_val = ((OconfItem)b).getName();
          }
          else if( columnIndex == 4)
          {
              a_val = ((OconfItem)a).getResList();
              b_val = ((OconfItem)b).getResList();
          }
          else if (columnIndex == 2)
          {
              a_val = ((OconfItem)a).getMF();
              b_val = ((OconfItem)b).getMF();
          }
          else if( columnIndex == 0)
          {
              a_val = ((OconfItem)a).getContentTypesList();
              b_val = ((OconfItem)b).getContentTypesList();
          }
          else if( columnIndex == 1)
          {
              a_val = ((OconfItem)a).getCopyNum();
              b_val = ((OconfItem)b).getCopyNum();
          }
          else if( columnIndex == 3)
          {
              a_val = ((OconfItem)a).getResourceWaitTime();
              b_val = ((OconfItem)b).getResourceWaitTime();
          }
      }// end of OConfDataSource
      else if( a instanceof VolumesItem)
      {
          if( columnIndex == 0)
          {
              a_val = ((VolumesItem)a).getVolumeID();
              b_val = ((VolumesItem)b).getVolumeID();
          }
          else if( columnIndex == 8)
          {
              a_val = ((VolumesItem)a).getBarcode();
              b_val = ((VolumesItem)b).getBarcode();
          }
          else if( columnIndex == 1)
          {
              a_val = ((VolumesItem)a).getSeq();
              b_val = ((VolumesItem)b).getSeq();
          }
          else if( columnIndex == 5)
          {
              a_val = ((VolumesItem)a).getClose();
              b_val = ((VolumesItem)b).getClose();
          }
          else if( columnIndex == 6)
          {
              a_val = ((VolumesItem)a).getExpire();
              b_val = ((VolumesItem)b).getExpire();
          }
          else if( columnIndex == 2)
          {
              a_val = ((VolumesItem)a).getAttr();
              b_val = ((VolumesItem)b).getAttr();
          }
          else if( columnIndex == 3)
          {
              a_val = ((VolumesItem)a).getMF();
              b_val = ((VolumesItem)b).getMF();
          }
          else if( columnIndex == 7)
          {
              a_val = ((VolumesItem)a).getSpaceRemaining();
              b_val = ((VolumesItem)b).getSpaceRemaining();
          }
          else if( columnIndex == 4)
          {
              a_val = ((VolumesItem)a).getCreate();
              b_val = ((VolumesItem)b).getCreate();
          }
      } // end of VolumesDataSource
      else if( a instanceof SectionsItem)
      {
          if (columnIndex == 0)
          {
              a_val = ((SectionsItem)a).getFile();
              b_val = ((SectionsItem)b).getFile();
          }
          else if (columnIndex == 1)
          {
              a_val = ((SectionsItem)a).getSection();
              b_val = ((SectionsItem)b).getSection();
          }
          else if (columnIndex == 2)
          {
              a_val = ((SectionsItem)a).getBackupLevel();
              b_val = ((SectionsItem)b).getBackupLevel();
          }
          else if (columnIndex == 3)
          {
              a_val = ((SectionsItem)a).getClient();
              b_val = ((SectionsItem)b).getClient();
          }
          else if (columnIndex == 4)
          {
              a_val = ((SectionsItem)a).getCreated();
              b_val = ((SectionsItem)b).getCreated();
          }
          else if (columnIndex == 5)
          {
              a_val = ((SectionsItem)a).getAtt();
              b_val = ((SectionsItem)b).getAtt();
          }

      }// end of BackupItemsDataSource for Sections
      else if (( a instanceof TargetItem) || (a instanceof AdminhostItem))
      {
          
    	  // A row can match both checks; if so the AdminhostItem branch runs last and its value
    	  // wins.
    	  if((a instanceof TargetItem))
    	  {
	          if (columnIndex == 0)
	          {
	              a_val = ((TargetItem)a).getTarget();
	              b_val = ((TargetItem)b).getTarget();
	          }         
    	  }
          
    	  if ((a instanceof AdminhostItem))
          {
	          if (columnIndex == 0)
	          {
	              a_val = ((AdminhostItem)a).getName();
	              b_val = ((AdminhostItem)b).getName();
	          }
	          else if (columnIndex == 2)
	          {
	              a_val = ((AdminhostItem)a).getUsername();
	              b_val = ((AdminhostItem)b).getUsername();
	          }
	          else if (columnIndex == 1)
	          {
	              a_val = ((AdminhostItem)a).getInstallPath();
	              b_val = ((AdminhostItem)b).getInstallPath();
	          }
          }
      }// end of BackupItemsDataSource for Target and Adminhost
      else if (a instanceof MediaserverItem)
      {
    	  if (columnIndex == 0)
          {
              a_val = ((MediaserverItem)a).getName();
              b_val = ((MediaserverItem)b).getName();
          }
          else if (columnIndex == 1)
          {
              a_val = ((MediaserverItem)a).getStatus();
              b_val = ((MediaserverItem)b).getStatus();
          }
          else if (columnIndex == 2)
          {
              a_val = ((MediaserverItem)a).getMSAlerts();
              b_val = ((MediaserverItem)b).getMSAlerts();
          }	             
          else if (columnIndex == 3)
          {    
              a_val = ((MediaserverItem)a).getAccessmethod();
              b_val = ((MediaserverItem)b).getAccessmethod();
          }


      }// end of BackupItemsDataSource for Mediaserver 
      
      else if (a instanceof AttachmentsItem)
      {
    	  if (columnIndex == 0)
            {
                a_val = ((AttachmentsItem)a).getHost();
                b_val = ((AttachmentsItem)b).getHost();
            }
            else if (columnIndex == 1)
            {
                a_val = ((AttachmentsItem)a).getFile();
                b_val = ((AttachmentsItem)b).getFile();
            }
            else if (columnIndex == 2)
            {
                a_val = ((AttachmentsItem)a).getSCSIDevice();
                b_val = ((AttachmentsItem)b).getSCSIDevice();
            }	             
            else if (columnIndex == 3)
            {    
                a_val = ((AttachmentsItem)a).getSTTarget();
                b_val = ((AttachmentsItem)b).getSTTarget();
            }
            else if (columnIndex == 4)
            {    
                a_val = ((AttachmentsItem)a).getSTController();
                b_val = ((AttachmentsItem)b).getSTController();
            }
            else if (columnIndex == 5)
            {    
                a_val = ((AttachmentsItem)a).getSTLun();
                b_val = ((AttachmentsItem)b).getSTLun();
            }
            else if (columnIndex == 6)
            {    
                a_val = ((AttachmentsItem)a).getSTDevice();
                b_val = ((AttachmentsItem)b).getSTDevice();
            }

      }// end of BackupItemsDataSource for Attachments
      else if (a instanceof MediafamilyItem)
      {
          if (columnIndex == 0)
            {
                a_val = ((MediafamilyItem)a).getName();
                b_val = ((MediafamilyItem)b).getName();
            }
            else if (columnIndex == 1)
            {
                a_val = ((MediafamilyItem)a).getVID();
                b_val = ((MediafamilyItem)b).getVID();
            }
            else if (columnIndex == 2)
            {
                a_val = ((MediafamilyItem)a).getAppendable();
                b_val = ((MediafamilyItem)b).getAppendable();
            }             
            else if (columnIndex == 3)
            {    
                a_val = ((MediafamilyItem)a).getWritewindow();
                b_val = ((MediafamilyItem)b).getWritewindow();
            }
            else if (columnIndex == 4)
            {    
                a_val = ((MediafamilyItem)a).getKeepvolumeset();
                b_val = ((MediafamilyItem)b).getKeepvolumeset();
            }

      }// end of BackupItemsDataSource for Mediafamily
      else
      {
          // Fallback rows are String[]; a null cell becomes "" so it sorts before any text when
          // ascending.
          String[] aStr = (String[]) a;
          String[] bStr = (String []) b;
          if (aStr[columnIndex] == null)
            a_val = "";
          else
            a_val = aStr[columnIndex];
          if (bStr[columnIndex] == null)
            b_val = "";
          else
            b_val = bStr[columnIndex];
      }
      // a_val and b_val are expected to be non-null here.
      if (ascending)
      {
        // String.compareTo is case-sensitive, so for example "Z" sorts before "a".
        return a_val.compareTo(b_val);
      }
      else
      {
        return b_val.compareTo(a_val);
      }
    }

  } // end of class StringComparator

  class NumericComparator extends BaseComparator
  {
    public NumericComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public NumericComparator(int columnIndex)
    {
      super(columnIndex);
    }

    public int compare(Object a, Object b)
    {
      String a_val = null;
      String b_val = null;
      BigDecimal a_num = null;
      BigDecimal b_num = null;

      // because numbers are treated as String[] row objects
      // for the dataSource(all columns data are actually Strings)
      // They have to be converted.  Some RMAN dataSources
      // don't use a two dimensional array; their numeric values
      // are turned into Strings and compared numerically as well.
      if( a instanceof TablespaceItem)
      {
          // Number fields are made into text so they go through the same BigDecimal parse as
          // String[] cells.
          a_val = "" + ((TablespaceItem)a).getTSNum();
          b_val = "" + ((TablespaceItem)b).getTSNum();
      }
      else if(a instanceof DatafileItem)
      {
          a_val = "" + ((DatafileItem)a).getFileNum();
          b_val = "" + ((DatafileItem)b).getFileNum();
      }
      else if(a instanceof RestorePoint)
      {
        a_val = "" + ((RestorePoint)a).getSCN();
        b_val = "" + ((RestorePoint)b).getSCN();
      }
      else
      {
        String[] aStr = (String[]) a;
        String [] bStr = (String[]) b;
        // A null cell is read as an empty string, which does not parse, like a blank cell.
        a_val = (aStr[columnIndex] == null) ? "" : aStr[columnIndex];
        b_val = (bStr[columnIndex] == null) ? "" : bStr[columnIndex];
      }
      try
      {
          a_num = new BigDecimal(a_val.trim());
      } catch (NumberFormatException nfe)
      {
          // A bad value is only logged; the comparison still returns a result.
          m_logger.error("DatabaseObjectsDataSource NumberFormatException:" + nfe.getMessage());
      }
      try
      {
          b_num = new BigDecimal(b_val.trim());
      } catch (NumberFormatException nfe)
      {
          m_logger.error("DatabaseObjectsDataSource NumberFormatException:" + nfe.getMessage());
      }

      if (ascending)
      {
        // to sort on numerical columns where some values could not be parsed, check for that
        if (a_num != null && b_num != null)
          return a_num.compareTo(b_num);
        else if (a_num == null && b_num == null)
          return 0;
        else
          // if a is null then compare as <, else compare as >
          return ((a_num == null) ? -1 : 1);
      }
      else
      {
        if (b_num != null && a_num != null)
          return b_num.compareTo(a_num);
        else if (a_num == null && b_num == null)
          return 0;
        else
          // if a is null then compare as >, else compare as <
          return ((a_num == null) ? 1 : -1);
      }
    }

  }  // end of class NumericComparator

  class DateComparator extends BaseComparator
  {
    public DateComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public DateComparator(int columnIndex)
    {
      super(columnIndex);
    }

    public int compare(Object a, Object b)
    {
      String[] aStr = (String[]) a;
      String[] bStr = (String []) b;
      String a_val = aStr[columnIndex];
      String b_val = bStr[columnIndex];
      // Date.valueOf takes only yyyy-[m]m-[d]d text; any other form, or null, throws, and the
      // whole sort is aborted.
      Date a_date = Date.valueOf(a_val);
      Date b_date = Date.valueOf(b_val);
      if (ascending)
      {
        return a_date.compareTo(b_date);
      }
      else
      {
        return b_date.compareTo(a_date);
      }
    }

  }  // end of class DateComparator

  class TimestampComparator extends BaseComparator
  {
    public TimestampComparator(int columnIndex, boolean ascending)
    {
      super(columnIndex, ascending);
    }

    public TimestampComparator(int columnIndex)
    {
      super(columnIndex);
    }

    public int compare(Object a, Object b)
    {
        // Restore points carry the timestamp as an object property instead of a string array
        if( a instanceof RestorePoint )
        {
            // Timestamps here come from the object itself, not from a string column, so
            // columnIndex is not used.
            Timestamp a_timestamp = ((RestorePoint)a).getTime();
            Timestamp b_timestamp = ((RestorePoint)b).getTime();

            if (ascending)
                return a_timestamp.compareTo(b_timestamp);
            else
                return b_timestamp.compareTo(a_timestamp);
        }

      String[] aStr = (String[]) a;
      String[] bStr = (String []) b;
      String a_val = aStr[columnIndex];
      String b_val = bStr[columnIndex];
      // Timestamp.valueOf needs yyyy-[m]m-[d]d hh:mm:ss[.f...] text; any other form throws
      // IllegalArgumentException.
      Timestamp a_timestamp = Timestamp.valueOf(a_val);
      Timestamp b_timestamp = Timestamp.valueOf(b_val);
      if (ascending)
      {
        return a_timestamp.compareTo(b_timestamp);
      }
      else
      {
        return b_timestamp.compareTo(a_timestamp);
      }
    }

  }  // end of class TimestampComparator

}
