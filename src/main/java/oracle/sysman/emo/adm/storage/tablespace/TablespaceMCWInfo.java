/*
 * Renders tablespace list cells that show several images each: the status column becomes one icon,
 * and the used-percent column becomes a gauge whose image sources and sizes come from
 * Cigar.getCigarData. Cell values are read from the data source cached by the database objects
 * search controller under the key "DBObjectsList@@TABLESPACE". The three image methods share
 * m_usedPctStr, m_prevRow and m_prevColumn, so the percent for a cell is parsed only once while
 * each item index of that cell is asked for its source, width and height.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.util.Hashtable;

import oracle.sysman.db.adm.RootController;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.db.util.Cigar;
import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.emo.adm.DBObjectsTwoDUIDataSource;

public class TablespaceMCWInfo extends DBObjectsMCWInfo
{

/*
** Delegates to the full constructor without ltypes 
*/
  public TablespaceMCWInfo(
    String name, 
    String icol, 
    String[] mcol, 
    int[] itypes, 
    String ucol) 
  {
    this(name, icol, mcol, itypes, ucol, null);
  }

  public TablespaceMCWInfo(
    String name, 
    String icol, 
    String[] mcol, 
    int[] itypes, 
    String ucol, 
    int[] ltypes) 
  {
    super(name, icol, mcol, itypes, ucol, ltypes);
    // Records the positions of the USED_PERCENT and STATUS columns in mcol; a column that is
    // absent keeps -1, and if a name repeats, the later position wins.
    for (int i = 0; i < mcol.length; ++i)
      if (mcol[i].equals("USED_PERCENT"))
        m_usedPctCol = i;
      else if (mcol[i].equals("STATUS"))
        m_statusCol = i;
  }

/*
** Get status image or Used Pct gauge image path 
*/
  public String getImageAt(
    int row, 
    int col, 
    int index, 
    PageInfo pageInfo)
  {
      if ( col == m_statusCol )
      {
        String status = (String)(((DBObjectsTwoDUIDataSource)RootController.getCachedObject(pageInfo,
                "oracle.sysman.db.adm.DatabaseObjectsSearchController",
                "DBObjectsList@@" + "TABLESPACE")).getDataAt(row, col));
        // The compare ignores case, so "online" also matches; any value other than ONLINE or
        // OFFLINE, such as READ ONLY, falls through to the read-only image.
        if (status.compareToIgnoreCase("ONLINE") == 0)
        {
          return pageInfo.getServletRequest().getContextPath() + ONLINE_IMG;
        }
        else if (status.compareToIgnoreCase("OFFLINE") == 0)
        {
          return pageInfo.getServletRequest().getContextPath() + OFFLINE_IMG;
        }
        else
        {
          return pageInfo.getServletRequest().getContextPath() + READONLY_IMG;
        }
      }
      else {
    	  // Each call builds a new table for Cigar.getCigarData to fill, so only the parsed
    	  // percent string carries over between calls.
    	  Hashtable results = new Hashtable();
    	  //parse the used percent to get the number before the % symbol
    	  if ( row != m_prevRow || col != m_prevColumn){
    		  // Parses again only when the cell differs from the previous call; calls for the same
    		  // cell reuse m_usedPctStr.
    		  m_usedPctStr = ((parseNumber((String)(((DBObjectsTwoDUIDataSource)RootController.getCachedObject(pageInfo,
    				  "oracle.sysman.db.adm.DatabaseObjectsSearchController","DBObjectsList@@" + "TABLESPACE")).getDataAt(row, col))))).toString();
    		  m_prevRow = row;
    		  m_prevColumn = col;
    	  }
    	  // The gauge is scaled against m_usedPctMaxStr, which is "100".
    	  Cigar.getCigarData(pageInfo.getServletRequest(), results, m_usedPctStr, m_usedPctMaxStr);
    	  // Indexes 0 to 3 are gauge pieces from Cigar, index 4 is the fixed t.gif image, and any
    	  // other index gives null.
    	  switch(index){
    	  case 0:
    		  return (String)results.get("img0Src");
    	  case 1:
    		  return (String)results.get("img1Src");
    	  case 2:
    		  return (String)results.get("img2Src");
    	  case 3:
    		  return (String)results.get("img3Src");
    	  case 4:
    		  return pageInfo.getServletRequest().getContextPath()+"/cabo/images/t.gif";
    	  default:
    		  return null;
    	  }
    	  
      }
  }
  /**
   * Status icons are 16 wide; otherwise index 4, the t.gif image, is a fixed 20 wide and indexes 0
   * to 3 take their widths from Cigar.
   */
  public String getImageWidthAt(int row, int col, int index, PageInfo pageInfo)
  {
    if ( col == m_statusCol )
    {
       return "16";
    }
    else
    {
		Hashtable results = new Hashtable();
		//parse the used percent to get the number before the % symbol
		if ( row != m_prevRow || col != m_prevColumn){
			m_usedPctStr = ((parseNumber((String)(((DBObjectsTwoDUIDataSource)RootController.getCachedObject(pageInfo,
					"oracle.sysman.db.adm.DatabaseObjectsSearchController","DBObjectsList@@" + "TABLESPACE")).getDataAt(row, col))))).toString();
			m_prevRow = row;
			m_prevColumn = col;
		}
		Cigar.getCigarData(pageInfo.getServletRequest(), results, m_usedPctStr, m_usedPctMaxStr);
		switch(index){
		case 0:
			return (String)results.get("img0Width");
		case 1:
			return (String)results.get("img1Width");
		case 2:
			return (String)results.get("img2Width");
		case 3:
			return (String)results.get("img3Width");
		case 4:
			return "20";
		default:
			return null;
		}
	}
  }
  public String getImageHeightAt(int row, int col, int index, PageInfo pageInfo)
  {
    if ( col == m_statusCol )
       return "16";
	else {
		Hashtable results = new Hashtable();
		//parse the used percent to get the number before the % symbol
		if ( row != m_prevRow || col != m_prevColumn){
			m_usedPctStr = ((parseNumber((String)(((DBObjectsTwoDUIDataSource)RootController.getCachedObject(pageInfo,
					"oracle.sysman.db.adm.DatabaseObjectsSearchController","DBObjectsList@@" + "TABLESPACE")).getDataAt(row, col))))).toString();
			m_prevRow = row;
			m_prevColumn = col;
		}
		Cigar.getCigarData(pageInfo.getServletRequest(), results, m_usedPctStr, m_usedPctMaxStr);
		switch(index){
		case 0:
			return (String)results.get("img0Height");
		case 1:
			return (String)results.get("img1Height");
		case 2:
			return (String)results.get("img2Height");
		case 3:
			return (String)results.get("img3Height");
		case 4:
			// The t.gif image at index 4 uses the height of the first gauge image, so it lines up
			// with the gauge.
			return (String)results.get("img0Height");
		default:
			return null;
		}
 
	}
     
  }

  public int getItemSpacing(int col) {
    return(0);
  }


  public int getItemType(int row, int col) {
    if ( row == m_usedPctCol )
    {
       return itemTypes[col];
    }
    if ( row == m_statusCol )
    {
       return 101;
    }
    else
    {
	   return 0;
	}
  }

/*
** Call this to find out how many data items will be displayed in a MCW.  
*/
  public int getItemCount(int col)
  {
    // The used-percent column reports itemTypes.length items (6), the status column 1 item, and
    // any other column -1.
    if ( col == m_usedPctCol )
    {
       return itemTypes.length;
    }
    if ( col == m_statusCol )
    {
       return 1;
    }
    return -1;
  }

  // This method returns the table data at row,col for item type 5
  public Object getDataAt(int row, int col, int type, PageInfo pageInfo)
  {

    // Only item type 5 reads cell data; String values come back trimmed and all other values come
    // back unchanged.
    if (type == 5) 
    {
        Object value = 
            ((DBObjectsTwoDUIDataSource)
              RootController.getCachedObject(pageInfo, 
                  "oracle.sysman.db.adm.DatabaseObjectsSearchController", 
                  "DBObjectsList@@" + "TABLESPACE")).getDataAt(row, col); 

        // Right trim for all Strings here.
        if (value instanceof String && value != null)
          return ((String)value).trim();
        else
          return value;
    }

    return null;
  }

  /**
   * Both start at -1, which no real cell matches, so the first image call always parses the
   * percent.
   */
  private int      m_prevRow      = -1;
  private int      m_prevColumn   = -1;
  private String   m_usedPctStr   = "";
  private String   m_usedPctMaxStr   = "100";
  private int      m_usedPctCol   = -1;
  private int      m_statusCol    = -1;

  static final String ONLINE_IMG   = "/images/ok.gif";
  static final String OFFLINE_IMG  = "/images/database/storage/off_line.gif";
  static final String READONLY_IMG = "/images/task.gif";

  /**
   * Five entries of 101 and one of 100; the array length sets the used-percent item count.
   */
  private int itemTypes[] = {
    101, 
    101, 
    101,
    101, 
    101, 
    100};

}
