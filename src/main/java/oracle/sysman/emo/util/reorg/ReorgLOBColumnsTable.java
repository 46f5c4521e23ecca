package oracle.sysman.emo.util.reorg;

import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emo.trb.eng.TREngLOBColumn;
import oracle.sysman.emo.trb.eng.TREngStorage;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * The ReorgLOBColumnsTable class extends the ReorgUIDS
 * to provide support for manipulating table descriptions
 * presented in a UIDS table.
 */

public class ReorgLOBColumnsTable extends ReorgUIDS          
{
  /**
   * The bean is set only at the end of the constructor, so nothing the constructor calls can rely
   * on it; populate and mergeStorage need it.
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
  protected static final int LOB_COLUMNS_NAME = 0;
  /**
   * These indexes must match the order of m_colTypes and of the three columns each populate query
   * selects, because rows are copied column by column.
   */
  protected static final int LOB_COLUMNS_CURR = 1;
  protected static final int LOB_COLUMNS_DEST = 2;

  /**
   * This constructor constructs a column information table
   * for lobs.
   *
   */
  public ReorgLOBColumnsTable(ReorgBean reorgBean)
  {
    // The column types are static so they can be handed to the superclass before any instance
    // field is set.
    super(m_colTypes);

    // load the locale-dependent messages
    ResourceBundle rBundle = ResourceBundle.getBundle(
        ((reorgMsgClass == null) ?
             (reorgMsgClass = classForName("oracle.sysman.db.rsc.reorg.ReorgMsg")) : reorgMsgClass).getName(),
        reorgBean.getLocale());

    // define the column names
    m_colNames = new String[ m_colTypes.length ];
    // Each name goes into the slot given by its index constant, so the header order follows
    // LOB_COLUMNS_NAME, CURR and DEST and not the order of these lines.
    m_colNames[LOB_COLUMNS_NAME] = rBundle.getString("COL_NAME");
    m_colNames[LOB_COLUMNS_CURR] = rBundle.getString("COL_CURR_TBSPC");
    m_colNames[LOB_COLUMNS_DEST] = rBundle.getString("COL_DEST_TBSPC");
    setColumnNames(m_colNames);

    // Every column, the editable destination column included, is sorted as a string.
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
   * lobs.
   * 
   */

  public void populate() throws SQLException
  {
      // The selected name is split at dots as owner.table or owner.table.partition; with no dot at
      // all, indexOf returns -1 and substring(0, -1) throws.
      String selectedName = m_reorgBean.getSelectedTable().getSelectedName();
      int index = selectedName.indexOf(".");
      String owner = selectedName.substring(0,index);
      String name = selectedName.substring(index+1);
      String partition = null;
      // A second dot marks a partition; for a plain table the partition stays null.
      index = name.indexOf(".");
      if (index != -1)
      {
        partition = name.substring(index+1);
        name = name.substring(0,index);
      }

      String query = null;
      String[] args = null;

      String objType = m_reorgBean.getSelectedTable().getSelectedType();
      // Only "Table" and "Table Partition" are handled; any other type leaves query and args null
      // when they are passed to executeQuery.
      if (objType.equals("Table"))
      {


          // Current and destination both start as the segment's tablespace, so the destination
          // column shows the present location until a new tablespace is chosen.
          query = "select l.column_name, s.tablespace_name, s.tablespace_name from sys.dba_lobs l, sys.dba_segments s where " +
                  "l.owner=? and l.table_name=? and l.segment_name=s.segment_name and l.owner=s.owner";
          args = new String[2];
          args[0] = owner;
          args[1] = name;
      } else if (objType.equals("Table Partition")) {

          // The first branch covers partitions whose partobj$ spare2 mod 256 is 0, read through
          // lobfrag$; the second covers the nonzero case, read through lobcomppart$. Unused
          // columns are filtered out, and the attribute name from attrcol$ replaces the column
          // name when property bit 1 is set.
          query = "select  decode(bitand(c.property, 1), 1, a.name, c.name) column_name, ts.name, ts.name " +
"from   sys.obj$ o, sys.col$ c, sys.lob$ l, sys.obj$ lo, " +
" sys.lobfrag$ lf, sys.obj$ lpo, sys.obj$ po, sys.obj$ lipo, " +
" sys.partobj$ pobj, sys.ts$ ts, sys.seg$ s, sys.user$ u, sys.attrcol$ a " +
"where   u.name = ? " +
" and o.name = ? " +
" and po.subname = ? " +
" and o.owner# = u.user# " +
" and pobj.obj# = o.obj# " +
" and mod(pobj.spare2, 256) = 0 " +
" and o.obj# = c.obj# " +
" and c.obj# = l.obj# " +
" and c.intcol# = l.intcol# " +
" and l.lobj# = lo.obj# " +
" and l.lobj# = lf.parentobj# " +
" and lf.tabfragobj# = po.obj# " +
" and lf.fragobj# = lpo.obj# " +
" and lf.indfragobj# = lipo.obj# " +
" and ts.ts# = s.ts# " +
" and lf.file# = s.file# " +
" and lf.block# = s.block# " +
" and lf.ts# = ts.ts# " +
" and bitand(c.property,32768) != 32768           /* not unused column */ " +
" and c.obj# = a.obj#(+) and c.intcol# = a.intcol#(+) " +
"union all " +
" select " +
"  decode(bitand(c.property, 1), 1, a.name, c.name) column_name, ts.name, ts.name " +
"from " +
"  sys.obj$ o, " +
"sys.col$ c, " +
"sys.lob$ l, " +
"sys.obj$ lo, " +
" sys.lobcomppart$ lcp, " +
"sys.obj$ lpo, " +
"sys.obj$ po, " +
"sys.obj$ lipo, " +
" sys.ts$ ts, " +
"sys.partobj$ pobj, " +
"sys.user$ u, " +
"sys.attrcol$ a " +
"where " +
"  u.name = ? " +
" and o.name = ? " +
" and po.subname = ? " +
" and o.owner# = u.user# " +
" and pobj.obj# = o.obj# " +
" and mod(pobj.spare2, 256) != 0 " +
" and o.obj# = c.obj# " +
" and c.obj# = l.obj# " +
" and c.intcol# = l.intcol# " +
" and l.lobj# = lo.obj# " +
" and l.lobj# = lcp.lobj# " +
" and lcp.tabpartobj# = po.obj# " +
" and lcp.partobj# = lpo.obj# " +
" and lcp.indpartobj# = lipo.obj# " +
" and lcp.defts# = ts.ts# (+) " +
" and bitand(c.property,32768) != 32768           /* not unused column */ " +
" and c.obj# = a.obj#(+) and c.intcol# = a.intcol#(+)";
          // Each half of the union all takes owner, table and partition, so the three values are
          // bound twice in the same order.
          args = new String[6];
          args[0] = owner;
          args[1] = name;
          args[2] = partition;
          args[3] = owner;
          args[4] = name;
          args[5] = partition;
      }     // end if obj type

      // Each row comes back as a String array holding getColumnCount() values, which are copied
      // straight into the row.
      List vector = m_reorgBean.getEMConnection().executeQuery(query, args, getColumnCount());

      for (int i=0; i<vector.size(); i++)
      {
        String[] element = (String[])vector.get(i);

        // Rows are appended one at a time, so row i lines up with result i only if the table was
        // empty before populate ran; a second call puts its data at the old indexes.
        addRows(1);


        for (int j=0; j<getColumnCount(); j++)
          setDataAt(i,j,element[j]);

        // Only the destination cell is made editable; clicking it opens the tablespace list of
        // values for this row.
        setReadOnly( i, LOB_COLUMNS_DEST, false );
        // The column name is URL-encoded before it goes into the javascript string and URL.
        setOnClickAt("javascript:launchLov(" + "\'" + m_reorgBean.getReorgDestination() + "?event=selectTablespace" + "&rname=" + URLUtil.encode((String)getDataAt(i, LOB_COLUMNS_NAME))+ "&rtype=" + "lobcolumn" + "&target=" + m_reorgBean.getTargetDBName() + "&type=" + m_reorgBean.getTargetType()+ "&pageName=/database/reorg/wizSchemaObjGeneralAttr" + "\'" + ",700,500)",i,LOB_COLUMNS_DEST);

      }

    }  // end populate()



  /**
   * Selection state starts empty; an index of -1 and empty strings mean nothing is selected.
   */
  private int           m_selectedIndex = -1;
  private String        m_selectedName  = "";
  private String        m_selectedCurr  = "";
  private String        m_selectedDest  = "";


  /**
   * This method returns the name of the lob
   * column selected for reorganization.
   */
  public String getSelectedName()
  {
    return m_selectedName;
  }
  
  /**
   * This method returns the current tablespace of the lob
   * column selected for reorganization.
   */
  public String getSelectedCurrentTablespace()
  {
    return m_selectedCurr;
  }
  
  /**
   * This method returns the destination tablespace of the lob
   * column selected for reorganization.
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
    // Returns the first row whose name matches, or -1; passing null throws NullPointerException.
    for (int i=0; i<getRowCount(); i++)
      if (name.equals((String)getDataAt(i, LOB_COLUMNS_NAME)))
        return i;
    
    // fail safe
    return -1;
  }
    

  /**
   * This methods sets the name of the selected lob
   * column.
   */
  public void setSelectedObject(String name)
  {
    // A name that is not found gives -1, which clears the selection.
    setSelectedObject(getRowIndex(name));
  }
  
  /**
   * This method records the selected row; an index out of
   * range clears the selection.
   */
  public void setSelectedObject(int selectedIndex)
  {
    // Copies the three cells at selection time; later edits to the row do not change these values.
    if ((selectedIndex >= 0) && (selectedIndex < getRowCount())) {
      m_selectedIndex = selectedIndex;
      m_selectedName  = (String)getDataAt(selectedIndex, LOB_COLUMNS_NAME);
      m_selectedCurr  = (String)getDataAt(selectedIndex, LOB_COLUMNS_CURR);
      m_selectedDest  = (String)getDataAt(selectedIndex, LOB_COLUMNS_DEST);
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
   */
   public void mergeStorage(int rowIndex, TREngLOBColumn lobcol, ReorgObjectAttrTable attrtab)
   {
     // get the storage attributes
     TREngStorage storage = lobcol.getStorage();

     // merge in non-null tablespace
     if (storage.getTablespaceSet())
     {
         // Setting a tablespace also sets the extent and segment management of the attribute row
         // from the bean's two-element array for that tablespace.
         String tablespaceName = storage.getTablespace();
         String[] mgmt = m_reorgBean.getMgmtVector(tablespaceName);
         
         // The same rowIndex is used for this table and for attrtab, so their rows must stay
         // aligned.
         setDataAt(rowIndex, LOB_COLUMNS_DEST, tablespaceName);
         attrtab.setDataAt(rowIndex, ReorgObjectAttrTable.COL_TABLESPACE, tablespaceName);
         attrtab.setDataAt(rowIndex, ReorgObjectAttrTable.COL_EXTENT_MGMT, mgmt[0]);
         attrtab.setDataAt(rowIndex, ReorgObjectAttrTable.COL_SEGMENT_MGMT, mgmt[1]);         
     }

     // merge in non-null initial extent
     if (storage.getInitialExtentSet())
         attrtab.setDataAt(rowIndex, 4,
                       String.valueOf(storage.getInitialExtent().intValue()));

     // merge in non-null next extent
     if (storage.getNextExtentSet())
         attrtab.setDataAt(rowIndex, 5,
                       String.valueOf(storage.getNextExtent().intValue()));

     // merge in non-null pct increase
     if (storage.getPercentIncreaseSet())
         attrtab.setDataAt(rowIndex, 6,
                       String.valueOf(storage.getPercentIncrease()));

     // merge in non-null min extents
     if (storage.getMinExtentsSet() )
         attrtab.setDataAt(rowIndex, 7,
                       String.valueOf(storage.getMinExtents()));

     // merge in non-null max extents
     if (storage.getMaxExtentsSet())
         attrtab.setDataAt(rowIndex, 8,
                       String.valueOf(storage.getMaxExtents().getInteger().intValue()));

     // merge in non-null freelists
     if (storage.getFreelistsSet())
       attrtab.setDataAt(rowIndex, 9,
                         String.valueOf(storage.getFreelists()));

     // merge in non-null freelist groups
     if (storage.getFreelistGroupsSet())
       attrtab.setDataAt(rowIndex, 10,
                         String.valueOf(storage.getFreelistGroups()));

     // merge in non-null storeInRow flag
     if (storage.getStoreInRowSet())
       attrtab.setDataAt(rowIndex, 13,
                         new Boolean(storage.getStoreInRow()));

     // merge in non-null chunk value
     if (storage.getChunkSet())
       attrtab.setDataAt(rowIndex, 11,
                         String.valueOf(storage.getChunk()));

     // merge in non-null pctversion value
     if (storage.getPercentVersionSet())
       attrtab.setDataAt(rowIndex, 12,
                         String.valueOf(storage.getPercentVersion()));

   }  // end mergeStorage()





  /**
   * Cached by the constructor's lazy lookup and shared by all instances; concurrent first use may
   * look it up twice, which gives the same class.
   */
  static Class reorgMsgClass;

  
  /**
   * Turns the checked ClassNotFoundException into an error, so a missing message class fails
   * object creation.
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
