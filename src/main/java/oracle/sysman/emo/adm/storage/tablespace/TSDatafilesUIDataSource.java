/*
 * Adapts the datafile list of a tablespace into a read-only table of six columns: file name,
 * directory, size, used space, autoextend and increment. Row data comes from the
 * TSDatafilesDataSource's datafile list. Several answers depend on flags of the parent Tablespace:
 * XML-initialized, file-system type, version and creating. The used column is drawn as a bar from
 * Cigar image data computed from each file's used and total size. Column 0 links to an edit or a
 * view page, chosen by the view flag. setRequest must be called before rendering, because column
 * names, unit labels, image data and links all read the request.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.stor.TablespaceMsg;
import oracle.sysman.db.rsc.stor.UnitsMsg;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.db.util.Cigar;

public class TSDatafilesUIDataSource extends SimpleTableUIDataSource
{
  /**
   * Supplies the rows: every per-row lookup goes through its datafile list, and that list's parent
   * admin object is cast to Tablespace for table-wide decisions.
   */
  TSDatafilesDataSource m_tsDatafilesDataSource;

  /**
   * Set at construction; it selects view links over edit links in getUrlAt. It also makes
   * getColumnType use viewColumnTypes even on a file-system tablespace.
   */
  private boolean m_isView = false;
  /**
   * Set at construction; it hides column 3 only when the parent tablespace is not XML-initialized.
   */
  private boolean m_isCreating = false;

  /**
   * Set by setRequest. It is read for the locale, the context path, the EM2GO check and Cigar
   * data, so it must be set before any of those methods runs.
   */
  HttpServletRequest m_request;

  private static final int[] columnTypes = new int[] {
    100, 
    0, 
    1,
    103,
    0,
    1
  };
  
  private static final int[] viewColumnTypes = new int[] {
    100, 
    0, 
    1,
    103,
    0,
    1
  };
  
  private String[] columnNames = null;

  private static final String[] columnNameIDs = new String[] {
    "FILE_NAME", 
    "FILE_DIR", 
    "SIZE_WITH_MB", 
    "USED_WITH_MB", 
    "AUTOEXTENSIBLE",
    "INCREMENT_SIZE"
  };

  /**
   * Per-item types for column 3, which getItemCount reports as six items; getItemType indexes this
   * array by item number, so only items 0 to 5 are valid.
   */
  private int[] itemTypes = new int[] {
    101,
    101,
    101,
    101,
    101,
    0
  };

  /**
   * Localized unit labels, built by the first call to getEnumValues and reused for the life of
   * this object.
   */
  private String[] fileSizeUnits = null; 

  private static final String[] fileSizeUnitIDs = new String[] {
    "KBYTES", 
    "MBYTES"
  };

  /**
   * Four-entry unit list, used instead of fileSizeUnitIDs when the parent tablespace reports
   * version 10i or higher.
   */
  private static final String[] bftfileSizeUnitIDs = new String[] {
    "KBYTES", 
    "MBYTES",
    "GBYTES",
    "TBYTES"
  };

  public boolean isView()
  {
    return m_isView;
  }

  public TSDatafilesUIDataSource(TSDatafilesDataSource dsource, boolean isView,
                                  boolean isCreating)
  {
    super(dsource);
    m_tsDatafilesDataSource = dsource;
    m_isView                = isView;
    m_isCreating            = isCreating;
  }

  public int getColumnCount()
  {
    return columnNameIDs.length;
  }

  /**
   * Column 0 of an XML-initialized tablespace returns type 0 ahead of every other rule. Otherwise,
   * edit mode on a file-system tablespace uses columnTypes, with column 3 overridden to 1 under
   * EM2GO. Every remaining case uses viewColumnTypes.
   */
  public int getColumnType(int column)
  {
    if (((Tablespace)m_tsDatafilesDataSource.getDatafiles().getParentAdminObject()).isXmlInitialized()
        && (column == 0))
    {
      return 0;
    }
    else if (!m_isView && ((Tablespace)m_tsDatafilesDataSource.getDatafiles().getParentAdminObject()).isFileSystemType())
    {
      // EM2GO pages show the used column as plain data
      if (column == 3 && EMServletUtil.isEm2goApp(m_request))
      {
        return 1;
      }
      else
      {
        return columnTypes[column];
      }
    }
    else
    {
      return viewColumnTypes[column];
    }
  }

  /**
   * For XML-initialized tablespaces only column 3 is hidden. Otherwise columns 4 and 5 are always
   * hidden, and column 3 is hidden only while creating.
   */
  public boolean isColumnHidden(int column)
  {
    if (((Tablespace)m_tsDatafilesDataSource.getDatafiles().getParentAdminObject()).isXmlInitialized())
    {
      if (column == 3)
      {
        //Hide the used column for XML-initialized tablespaces.
        return true;
      }
      else
      {
        return false;
      }
    }
    else if ((column == 4) || (column == 5))
    {
      return true;
    }
    else if (column == 3)
    {
      if (m_isCreating)
      {
        //A tablespace being created has no used data to display.
        return true;
      }
      else
      {
        return false;
      }
    }
    else
    {
      return false;
    }
  }

  public String[] getColumnNames()
  {
    // Built on the first call with the request's locale at that moment; later calls return the
    // cached array even if the locale changes.
    if (columnNames == null)
    {
      columnNames = new String[columnNameIDs.length];

      ResourceBundle bundle = ResourceBundle.getBundle(
          TablespaceMsg.class.getName(),
          NLSUtil.getClientLocale(m_request));
               
      for (int i=0; i < columnNameIDs.length; i++)
      {
        columnNames[i] = bundle.getString(columnNameIDs[i]);
      }
    }

    return columnNames;
  }

  public boolean isReadOnly(int row, int column)
  {
    return true;
  }

  /**
   * Only column 5 yields a value: the file's m_used rescaled by its m_sizeUnit code and rounded
   * half-up to two decimals. Every other column returns null.
   */
  public Object getDataAt(int row, int item, int column)
  {
    OneTSDatafileAttributes datafile = 
      m_tsDatafilesDataSource.getDatafiles().getDatafileAt(row);
   
    if (column == 5)
    {
      float fSize = 0;

      // Codes 2 to 5 scale by powers of 1024 relative to code 3, and any other code gives 0. For
      // example, m_used 3 with unit code 4 becomes 3072, returned as 3072.00.
      switch (datafile.m_sizeUnit)
      {
        default:
          fSize = 0;
          break;
        case 2:
          fSize = (datafile.m_used / 1024);
          break;
        case 3:
          fSize = datafile.m_used;
          break;
        case 4:
          fSize = (datafile.m_used * 1024);
          break;
        case 5:
          fSize = (datafile.m_used * 1024 * 1024);
          break;
      }
      return new BigDecimal(fSize).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
    else
    {
      return null;
    }
  }

  /**
   * A gif is used to display the used space in a datafile in a bar-like format.
   */
  public String getImageAt(int row, int item, int column)
  {
    String sImageSrc = null;
    OneTSDatafileAttributes datafile = 
      m_tsDatafilesDataSource.getDatafiles().getDatafileAt(row);
    Hashtable cigarData = new Hashtable();

    // Fills cigarData from the file's used and total size passed as strings. Each image method
    // repeats this computation per call rather than sharing one result.
    Cigar.getCigarData(
      m_request, cigarData, String.valueOf(datafile.m_used), 
      String.valueOf(datafile.m_size));

    switch (column)
    {
      case 0 :
        sImageSrc = (String)cigarData.get("img0Src");
        break;
      case 1 :
        sImageSrc = (String) cigarData.get("img1Src");
        break;
      case 2 :
        sImageSrc = (String) cigarData.get("img2Src");
        break;
      case 3 :
        sImageSrc = (String) cigarData.get("img3Src");
        break;
      case 4 :
        // Column 4 is a fixed image under the context path rather than Cigar output.
        sImageSrc = m_request.getContextPath() + "/cabo/images/t.gif";
        break;
    }
    return sImageSrc;
  }

  public String getImageWidthAt(int row, int item, int column)
  {
    String sImage_width= null;
    OneTSDatafileAttributes datafile = 
      m_tsDatafilesDataSource.getDatafiles().getDatafileAt(row);
    Hashtable cigarData = new Hashtable();

    Cigar.getCigarData(
      m_request, cigarData, String.valueOf(datafile.m_used), 
      String.valueOf(datafile.m_size));

    switch (column)
    {
      case 0 :
        sImage_width = (String)cigarData.get("img0Width");
        break;
      case 1 :
        sImage_width = (String) cigarData.get("img1Width");
        break;
      case 2 :
        sImage_width = (String) cigarData.get("img2Width");
        break;
      case 3 :
        sImage_width = (String) cigarData.get("img3Width");
        break;
      case 4 :
        // The fixed image of column 4 has a constant width of 10.
        sImage_width = "10";
        break;
    }
    return sImage_width;
  }

  public String getImageHeightAt(int row, int item, int column)
  {
    String sImage_height= null;
    OneTSDatafileAttributes datafile = 
      m_tsDatafilesDataSource.getDatafiles().getDatafileAt(row);
    Hashtable cigarData = new Hashtable();

    Cigar.getCigarData(
      m_request, cigarData, String.valueOf(datafile.m_used), 
      String.valueOf(datafile.m_size));

    switch (column)
    {
      case 0 :
        sImage_height = (String) cigarData.get("img0Height");
        break;
      case 1 :
        sImage_height = (String) cigarData.get("img1Height");
        break;
      case 2 :
        sImage_height = (String) cigarData.get("img2Height");
        break;
      case 3 :
        sImage_height = (String) cigarData.get("img3Height");
        break;
      case 4 :
        // Column 4 reuses the height of the first Cigar image.
        sImage_height = (String) cigarData.get("img0Height");
        break;
    }
    return sImage_height;
  }

  public int getItemCount(int column)
  {
    // Column 3 holds six items, one per entry of itemTypes; other columns defer to the superclass.
    if (column == 3)
    {
      return 6;
    }
    else
    {
      return super.getItemCount(column);
    }
  }

  public int getItemSpacing(int column)
  {
    return 0;
  }

  public int getItemType(int column, int item)
  {
    if (column == 3)
    {
      return itemTypes[item];
    }
    else
    {
      return super.getItemType(column, item);
    }
  }

  public int getColumnAlignment(int column)
  {
    if (column == 3)
    {
      return 201;
    }
    else
    {
      return super.getColumnAlignment(column);
    }
  }

  public int getMaximumLength(int column)
  {
    if (column == 0)
    {
      return 20;
    }
    else if (column == 1)
    {
      return 45;
    }
    else
    {
      return super.getMaximumLength(column);
    }
  }

  public String[] getEnumValues(int column)
  {
    // Built once. The parent's version check picks the four-entry or the two-entry list, and that
    // choice stays fixed after the first call. The column argument is ignored, so every column
    // gets the same list.
    if (fileSizeUnits == null)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(
          UnitsMsg.class.getName(), NLSUtil.getClientLocale(m_request));

      if (((Tablespace)m_tsDatafilesDataSource.getDatafiles().getParentAdminObject()).isVersion10iOrHigher())
      {
          fileSizeUnits = new String[bftfileSizeUnitIDs.length];

          for (int i=0; i < bftfileSizeUnitIDs.length; i++)
          {
            fileSizeUnits[i] = bundle.getString(bftfileSizeUnitIDs[i]);
          }
      }
      else
      {
          fileSizeUnits = new String[fileSizeUnitIDs.length];

          for (int i=0; i < fileSizeUnitIDs.length; i++)
          {
            fileSizeUnits[i] = bundle.getString(fileSizeUnitIDs[i]);
          }
      }
    }

    return fileSizeUnits;
  }

  public void setRequest(HttpServletRequest request)
  {
    m_request = request;
  }

  /**
   * Dispatches on the view flag fixed at construction.
   */
  public String getUrlAt(int row, int column)
  {
    if (m_isView)
    {
      return getViewUrlAt(row, column);
    }
    else
    {
      return getEditUrlAt(row, column);
    }
  }

  public String getEditUrlAt(int row, int column)
  {
    // Only column 0 carries a link; other columns get an empty string.
    if (column != 0)
    {
      return "";
    }
    // The row index goes in as the datafilesTable selection alongside the dfEditLink event.
    HashMap hps = new HashMap();
    String pageURL = "";
    hps.put("event", "dfEditLink");
    hps.put("datafilesTable:selected", String.valueOf(row));
    
    // EM2GO pages use their own page names
    if (EMServletUtil.isEm2goApp(m_request))
    {
      hps.put("pageName", "/database/em2go/storage/tablespace/generalPage");
    }
    else
    {
      hps.put("pageName", "/database/storage/tablespace/generalPage");
    }

    
    // The URL prefix follows the same EM2GO choice as the page name and is resolved through the
    // parent tablespace.
    String prefix = null;
    if (EMServletUtil.isEm2goApp(m_request))
    {
      prefix = ((Tablespace)m_tsDatafilesDataSource.getDatafiles().getParentAdminObject()).resolveURLPrefix("/database/em2go/storage/tablespace");
    }
    else
    {
      prefix = ((Tablespace)m_tsDatafilesDataSource.getDatafiles().getParentAdminObject()).resolveURLPrefix("/database/storage/tablespace");
    }
    pageURL = URLUtil.getURL(prefix, hps);

    return pageURL;
  }

  public String getViewUrlAt(int row, int column)
  {
    if (column != 0)
    {
      return "";
    }
    Tablespace ts = (Tablespace)m_tsDatafilesDataSource.getDatafiles().getParentAdminObject();
    // A datafile with a disk group gets no link while the tablespace is being created: null here,
    // not the empty string used for other columns.
    if ((m_tsDatafilesDataSource.getDatafiles().getDatafileAt(row).m_diskGroup != null) &&
    	ts.isCreating())
	{
      return null;
	}
    HashMap hps = new HashMap();
    String pageURL = "";
    // The view link names the datafile and adds the fromTablespace marker.
    hps.put("oname", m_tsDatafilesDataSource.getDatafiles().getDatafileObjectAt(row).getDatafileName());
    hps.put("event", "view");
    hps.put("otype", "DATAFILE");
    hps.put("fromTablespace", "fromTablespace");
    pageURL = URLUtil.getURL(
      ((Tablespace)m_tsDatafilesDataSource.getDatafiles().getParentAdminObject()).resolveURLPrefix("/database/storage/datafile"), hps);
     return pageURL;
  }
}
