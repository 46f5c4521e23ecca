/*
 * Supplies per-cell content for a datafile list table whose section 5 holds five image items
 * followed by a text item. Text and image values come from the datafile search data source that
 * RootController caches for the page. The three image methods share a one-cell cache. Whichever
 * runs first for a new row and column fetches the cell's used-percentage value, normalises it
 * through parseNumber and records the row and column, so the other two reuse it. Each image call
 * then has Cigar fill a fresh attribute table from that percentage and a fixed size of 100.
 */
package oracle.sysman.emo.adm.storage.datafile;

import java.util.Hashtable;

import oracle.sysman.db.adm.RootController;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.db.util.Cigar;
import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.emo.adm.DBObjectsTwoDUIDataSource;

public class DatafileMCWInfo extends DBObjectsMCWInfo {

  /**
   * Row and column of the cell whose value is held in m_usedPctStr; the initial -1 forces a lookup
   * on the first image call.
   */
  private int m_lastRow = -1;
  private int m_lastColumn = -1;
  /**
   * Normalised percentage of the last looked-up cell, passed to Cigar together with m_sizeStr.
   */
  private String m_usedPctStr = "";
  /**
   * Fixed second value handed to Cigar with every percentage; no method changes it.
   */
  private String m_sizeStr = "100";


  /**
   * Create a new instance of this object based on the specified data.
   */
  public DatafileMCWInfo(String idColumn, String versionColumn,
                         String[ ] displayColumns, int[ ] sortableColumns,
                         String tableId)
  {
    // Delegates with null column widths, leaving width handling to the superclass.
    this(idColumn, versionColumn, displayColumns, sortableColumns, tableId,
         null);
  }


  /**
   * Create a new instance of this object based on the specified data, using
   * the specified column widths.
   */
  public DatafileMCWInfo(String idColumn, String versionColumn,
                         String[ ] displayColumns, int[ ] sortableColumns,
                         String tableId, int[ ] columnWidths)
  {
    super(idColumn,versionColumn,displayColumns,sortableColumns,tableId,columnWidths);
  }


  /**
   * Only section 5 has text: the data source's value at the same row and column with surrounding
   * whitespace removed. Every other section yields null.
   */
  public Object getDataAt (int inRow, int inColumn, int inSection,
                             PageInfo pageInfo)
  {
      if (inSection == 5)
      {
          DBObjectsTwoDUIDataSource search = (DBObjectsTwoDUIDataSource) RootController.getCachedObject(pageInfo,"oracle.sysman.db.adm.DatabaseObjectsSearchController","DBObjectsList@@DATAFILE");
          String dataFileName = ((String) search.getDataAt(inRow, inColumn)).trim();
          return dataFileName;
      }
      else return null;
  }


  public String getImageAt (int inRow, int inColumn, int inImage,
                            PageInfo pageInfo)
  {
    Hashtable hash = new Hashtable();
    // Reloads only when the cell differs from the last one seen by any of the three image methods,
    // so the source, width and height calls for one cell share a single lookup.
    if (inRow != m_lastRow || inColumn != m_lastColumn)
    {
      DBObjectsTwoDUIDataSource search = (DBObjectsTwoDUIDataSource) RootController.getCachedObject(pageInfo,"oracle.sysman.db.adm.DatabaseObjectsSearchController","DBObjectsList@@DATAFILE");
      String usedPctStr = (String) search.getDataAt(inRow, inColumn);
      m_usedPctStr = parseNumber(usedPctStr).toString();
      m_lastRow = inRow;
      m_lastColumn = inColumn;
    }
    // The attribute table is rebuilt on every call, even when the percentage comes from the cache.
    Cigar.getCigarData(pageInfo.getServletRequest(), hash, m_usedPctStr,
                       m_sizeStr);
    // Items 0 to 3 are read from the table Cigar filled. Item 4 is a fixed spacer image under the
    // request's context path, and any other index gives null.
    switch (inImage)
    {
    case 0:
      return (String) hash.get("img0Src");
    case 1:
      return (String) hash.get("img1Src");
    case 2:
      return (String) hash.get("img2Src");
    case 3:
      return (String) hash.get("img3Src");
    case 4:
      return pageInfo.getServletRequest().getContextPath()+"/cabo/images/t.gif";
    }
    return null;
  }


  public String getImageWidthAt (int inRow, int inColumn, int inImage,
                                 PageInfo pageInfo)
  {
    Hashtable hash = new Hashtable();
    if (inRow != m_lastRow || inColumn != m_lastColumn)
    {
      DBObjectsTwoDUIDataSource search = (DBObjectsTwoDUIDataSource) RootController.getCachedObject(pageInfo,"oracle.sysman.db.adm.DatabaseObjectsSearchController","DBObjectsList@@DATAFILE");
      String usedPctStr = (String) search.getDataAt(inRow, inColumn);
      m_usedPctStr = parseNumber(usedPctStr).toString();
      m_lastRow = inRow;
      m_lastColumn = inColumn;
    }
    Cigar.getCigarData(pageInfo.getServletRequest(), hash, m_usedPctStr,
                       m_sizeStr);
    switch (inImage)
    {
    case 0:
      return (String) hash.get("img0Width");
    case 1:
      return (String) hash.get("img1Width");
    case 2:
      return (String) hash.get("img2Width");
    case 3:
      return (String) hash.get("img3Width");
    case 4:
      // Fixed width for the spacer image that getImageAt returns as item 4.
      return "20";
    }
    return null;
  }


  public String getImageHeightAt (int inRow, int inColumn, int inImage,
                                  PageInfo pageInfo)
  {
    Hashtable hash = new Hashtable();
    if (inRow != m_lastRow || inColumn != m_lastColumn)
    {
      DBObjectsTwoDUIDataSource search = (DBObjectsTwoDUIDataSource) RootController.getCachedObject(pageInfo,"oracle.sysman.db.adm.DatabaseObjectsSearchController","DBObjectsList@@DATAFILE");
      String usedPctStr = (String) search.getDataAt(inRow, inColumn);
      m_usedPctStr = parseNumber(usedPctStr).toString();
      m_lastRow = inRow;
      m_lastColumn = inColumn;
    }
    Cigar.getCigarData(pageInfo.getServletRequest(), hash, m_usedPctStr,
                       m_sizeStr);
    switch (inImage)
    {
    case 0:
      return (String) hash.get("img0Height");
    case 1:
      return (String) hash.get("img1Height");
    case 2:
      return (String) hash.get("img2Height");
    case 3:
      return (String) hash.get("img3Height");
    case 4:
      // The spacer item takes the same height as image 0.
      return (String) hash.get("img0Height");
    }
    return null;
  }


  /**
   * Six items for section 5, matching the six entries of itemTypes; -1 for any other section.
   */
  public int getItemCount(int section)
  {
      if (section == 5) 
          return 6;
      return -1;
  }


  public int getItemSpacing (int section)
  {
    return 0;
  }


  /**
   * Indexes itemTypes directly, so an item outside 0 to 5 in section 5 throws
   * ArrayIndexOutOfBoundsException.
   */
  public int getItemType(int section, int item)
  {
      if (section == 5)
          return itemTypes[item];
      return 0;
  }
  
  // five image items followed by one text item
  private int[] itemTypes = new int[] {
      101,
      101,
      101,
      101,
      101,
      0
  };

}
