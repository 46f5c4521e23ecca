package oracle.sysman.emo.util.reorg;

import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emo.trb.eng.TREngObject;
import oracle.sysman.emo.trb.eng.TREngPartition;
import oracle.sysman.emo.trb.eng.TREngStorage;

/* ------------------------------------------------------------------------------ */
/**
 * The ReorgOverflowSegmentTable class extends the ReorgUIDS
 * to provide support for manipulating table descriptions
 * presented in a UIDS table.
 */

public class ReorgOverflowSegmentTable extends ReorgUIDS
{
  /**
   * The bean is set only at the end of the constructor; populate and mergeStorage depend on it.
   */
  private ReorgBean m_reorgBean;

  // Defines column data types
  private static int[] m_colTypes = {
      0,    // column name
      0,    // column curr
      106   // column dest
  };
  // Defines column names
  private String[] m_colNames = null;

  // Defines column indexes
  protected static final int OVERFLOW_SEG_NAME = 0;
  /**
   * These indexes must match m_colTypes and the three columns each populate query selects.
   */
  protected static final int OVERFLOW_SEG_CURR = 1;
  protected static final int OVERFLOW_SEG_DEST = 2;

  /**
   * This constructor constructs a column information table
   * for overflow segment details.
   *
   */
  public ReorgOverflowSegmentTable(ReorgBean reorgBean)
  {
    // The static column types go to the superclass before any instance field exists.
    super(m_colTypes);

    // load the locale-dependent messages
    ResourceBundle rBundle = ResourceBundle.getBundle(
        ((reorgMsgClass == null) ?
             (reorgMsgClass = classForName("oracle.sysman.db.rsc.reorg.ReorgMsg")) : reorgMsgClass).getName(),
        reorgBean.getLocale());

    // define the column names
    m_colNames = new String[ m_colTypes.length ];
    // Headers are placed by index constant, not by the order of these lines.
    m_colNames[OVERFLOW_SEG_NAME] = rBundle.getString("COL_NAME");
    m_colNames[OVERFLOW_SEG_CURR] = rBundle.getString("COL_CURR_TBSPC");
    m_colNames[OVERFLOW_SEG_DEST] = rBundle.getString("COL_DEST_TBSPC");
    setColumnNames(m_colNames);

    // All three columns get string comparators, the destination column included.
    for( int i=0; i<m_colNames.length; i++ )
    {
      // initially every column can be sorted
      setColumnSortingStatus( i, 1 );

      // set a comparator to each column
      setComparator(i, new ReorgUIDSComparatorString(i));
    }


    // Set the index of the first visible row
    setIndexOfFirstVisibleRow(0);

    // set the back-end pointer
    m_reorgBean = reorgBean;

  }


  /**
   * This function will populate the table with details about
   * overflow segments.
   * 
   */

  public void populate() throws SQLException
  {


      // Splits owner.table[.partition]; a name with no dot makes substring(0, -1) throw.
      String selectedName = m_reorgBean.getSelectedTable().getSelectedName();
      int index = selectedName.indexOf(".");
      String owner = selectedName.substring(0,index);
      String name = selectedName.substring(index+1);
      String partition = null;
      index = name.indexOf(".");
      if (index != -1)
      {
        partition = name.substring(index+1);
        name = name.substring(0,index);
      }

      String query = null;
      String[] args = null;

      String objType = m_reorgBean.getSelectedTable().getSelectedType();
      // Only "Table" and "Table Partition" are handled; other types pass null query and args on.
      if (objType.equals("Table"))
      {
          // Finds overflow tables through iot_name, the IOT they belong to; current and
          // destination start equal.
          query = "select table_name, tablespace_name, tablespace_name from sys.dba_tables where " +
                  "owner=? and iot_name=?";
          args = new String[2];
          args[0] = owner;
          args[1] = name;
      } else if (objType.equals("Table Partition")) {
          // For a partition, only SYS_IOT_OVER_ tables of this IOT are matched; the binds come in
          // the order owner, partition, table, unlike the LOB query.
          query = "select p.table_name, p.tablespace_name, p.tablespace_name from sys.dba_tab_partitions p, " +
                  "sys.dba_tables t where p.table_name like 'SYS_IOT_OVER_%' and " +
                  " p.table_owner=? and p.partition_name=? and " +
                  " t.table_name=p.table_name and t.iot_name=?";
          args = new String[3];
          args[0] = owner;
          args[1] = partition;
          args[2] = name;
      }



  
      // Each result row is a String array holding getColumnCount() values.
      List vector = m_reorgBean.getEMConnection().executeQuery(query, args, getColumnCount());

      for (int i=0; i<vector.size(); i++)
      {
        String[] element = (String[])vector.get(i);

        // Rows are appended, so indexes match only when the table starts empty.
        addRows(1);


        for (int j=0; j<getColumnCount(); j++)
          setDataAt(i,j,element[j]);

        // Only the destination cell can be edited, through the tablespace list of values.
        setReadOnly( i, OVERFLOW_SEG_DEST, false );
        setOnClickAt("javascript:launchLov(" + "\'" + m_reorgBean.getReorgDestination() + "?event=selectTablespace" + "&rname=" + getDataAt(i, OVERFLOW_SEG_NAME)+ "&rtype=" + "overflowsegment" + "&target=" + m_reorgBean.getTargetDBName() + "&type=" + m_reorgBean.getTargetType()+ "&pageName=/database/reorg/wizSchemaObjGeneralAttr" + "\'" + ",700,500)",i,OVERFLOW_SEG_DEST);

      }



    }  // end populate()



  /**
   * An index of -1 and empty strings mean no selection.
   */
  private int           m_selectedIndex = -1;
  private String        m_selectedName  = "";
  private String        m_selectedCurr  = "";
  private String        m_selectedDest  = "";



  /**
   * This method returns the name of the overflow segment
   * selected for reorganization.
   */
  public String getSelectedName()
  {
    return m_selectedName;
  }
  
  /**
   * This method returns the current tablespace of the overflow
   * segment selected for reorganization.
   */
  public String getSelectedCurrentTablespace()
  {
    return m_selectedCurr;
  }
  
  /**
   * This method returns the destination tablespace of the overflow
   * segment selected for reorganization.
   */
  public String getSelectedDestinationTablespace()
  {
    return m_selectedDest;
  }

  
  /**
   * This method returns the row index where the selected
   * name is found in the table.
   */
  public int getRowIndex(String name)
  {
    // Returns the first match or -1; a null name throws.
    for (int i=0; i<getRowCount(); i++)
      if (name.equals((String)getDataAt(i, OVERFLOW_SEG_NAME)))
        return i;
    
    // fail safe
    return -1;
  }
    

  /**
   * This methods sets the name of the selected overflow
   * segment.
   */
  public void setSelectedObject(String name)
  {
    // An unknown name gives -1 and clears the selection.
    setSelectedObject(getRowIndex(name));
  }
  
  /**
   * This method records the selected row; an index out of
   * range clears the selection.
   */
  public void setSelectedObject(int selectedIndex)
  {
    // Keeps copies of the row's values taken at selection time.
    if ((selectedIndex >= 0) && (selectedIndex < getRowCount())) {
      m_selectedIndex = selectedIndex;
      m_selectedName  = (String)getDataAt(selectedIndex, OVERFLOW_SEG_NAME);
      m_selectedCurr  = (String)getDataAt(selectedIndex, OVERFLOW_SEG_CURR);
      m_selectedDest  = (String)getDataAt(selectedIndex, OVERFLOW_SEG_DEST);
    }
    else {
      m_selectedIndex = -1;
      m_selectedName  = "";
      m_selectedCurr  = "";
      m_selectedDest  = "";
    }
  }

  /**
   * This method merges in non-null values from
   * the TREngStorage object into the attributes table.
   * The overflow storage is taken from the given
   * TREngObject or TREngPartition; any other object
   * is ignored.
   */
  public void mergeStorage(int rowIndex, Object table_part, ReorgObjectAttrTable attrtab)
  {

    // get the storage attributes for an overflow segment
    TREngStorage overflowStorage = null;
    // TREngObject is tested first, so an argument that is both takes the object's overflow
    // storage.
    if (table_part instanceof TREngObject) {
      overflowStorage = ((TREngObject)table_part).getOverflowStorage();
    } else if (table_part instanceof TREngPartition) {
      overflowStorage = ((TREngPartition)table_part).getOverflowStorage();
    } else {
      // Other types are ignored, so nothing is merged.
      return;
    }

    // merge in non-null tablespace
    if (overflowStorage.getTablespaceSet())
    {
        // The tablespace also sets the extent and segment management columns from the bean's
        // two-element array.
        String tablespaceName = overflowStorage.getTablespace();
        String[] mgmt = m_reorgBean.getMgmtVector(tablespaceName);
        
        // The rowIndex is shared with attrtab, so the rows of both tables must correspond.
        setDataAt(rowIndex, OVERFLOW_SEG_DEST, tablespaceName);
        attrtab.setDataAt(rowIndex, ReorgObjectAttrTable.COL_TABLESPACE, tablespaceName);
        attrtab.setDataAt(rowIndex, ReorgObjectAttrTable.COL_EXTENT_MGMT, mgmt[0]);
        attrtab.setDataAt(rowIndex, ReorgObjectAttrTable.COL_SEGMENT_MGMT, mgmt[1]);         
    }
    
    // merge in non-null pctfree
    if (overflowStorage.getPercentFreeSet() )
        attrtab.setDataAt(rowIndex, 4,
                          String.valueOf(overflowStorage.getPercentFree()));
    
    // merge in non-null pctused
    if (overflowStorage.getPercentUsedSet())
        attrtab.setDataAt(rowIndex, 5,
                          String.valueOf(overflowStorage.getPercentUsed()));
    
    // merge in non-null IniTrans
    if (overflowStorage.getIniTransSet())
        attrtab.setDataAt(rowIndex, 6,
                          String.valueOf(overflowStorage.getIniTrans()));
    
    // merge in non-null MaxTrans
    if (overflowStorage.getMaxTransSet())
        attrtab.setDataAt(rowIndex, 7,
                          String.valueOf(overflowStorage.getMaxTrans()));
    
    // merge in non-null initial extent
    if (overflowStorage.getInitialExtentSet())
        attrtab.setDataAt(rowIndex, 8,
                          String.valueOf(overflowStorage.getInitialExtent().intValue()));
    
    // merge in non-null next extent
    if (overflowStorage.getNextExtentSet())
        attrtab.setDataAt(rowIndex, 9,
                          String.valueOf(overflowStorage.getNextExtent().intValue()));
    
    // merge in non-null pct increase
    if (overflowStorage.getPercentIncreaseSet())
        attrtab.setDataAt(rowIndex, 10,
                          String.valueOf(overflowStorage.getPercentIncrease()));
    
    // merge in non-null min extents
    if (overflowStorage.getMinExtentsSet() )
        attrtab.setDataAt(rowIndex, 11,
                          String.valueOf(overflowStorage.getMinExtents()));
    
    // merge in non-null max extents
    if (overflowStorage.getMaxExtentsSet())
        attrtab.setDataAt(rowIndex, 12,
                          String.valueOf(overflowStorage.getMaxExtents().getInteger().intValue()));
    
    // merge in non-null freelists
    if (overflowStorage.getFreelistsSet())
      attrtab.setDataAt(rowIndex, 13,
                        String.valueOf(overflowStorage.getFreelists()));
    
    
    // merge in non-null freelist groups
    if (overflowStorage.getFreelistGroupsSet())
      attrtab.setDataAt(rowIndex, 14,
                        String.valueOf(overflowStorage.getFreelistGroups()));


  }  // end mergeStorage()


  /**
   * Lazily cached message class shared by all instances.
   */
  static Class reorgMsgClass;

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError so a missing bundle class fails
   * construction.
   */
  static Class classForName(String className)
  {
    Class ret = null;
    try
    {
      ret = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }

    return ret;

  }



}
