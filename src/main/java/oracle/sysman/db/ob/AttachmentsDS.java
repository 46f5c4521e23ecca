/*
 * Backs a seven-column table of host attachments (host, raw device and optional SCSI and ST
 * fields) for one AttachmentObject. populate loads the rows once into m_attachments, and every
 * other method reads or edits that same list in place. The row accessors return fixed fallback
 * text for missing optional fields. The selection methods turn page-relative row numbers from
 * request parameters into list indexes using the first visible row of the lazily created
 * AttachmentsUI. buildAttachmentsList serializes the current list back to a single string.
 */
package oracle.sysman.db.ob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.ob.AttachmentObject;
import oracle.sysman.emo.ob.AttachmentsItem;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * the datasource class for the AttachmentsUI
 *
 * @nodep
 */

public class AttachmentsDS extends SortableDataSource
{
  private static final Category m_logger = Category.getInstance("em.ob");

  /**
   * Localized headers, filled by the constructor at the positions given by the *_IDX constants;
   * getColumnCount is its length, 7.
   */
  private String[] m_columnNames;
  private AttachmentsUI    m_attachmentsUI;
  /**
   * Rows as AttachmentsItem objects; stays null until populate runs, and getRowCount reports 0
   * meanwhile.
   */
  private ArrayList m_attachments = null;
  private ArrayList m_selectedA;
  private AttachmentObject m_obj = null;
  private HttpServletRequest m_request;
  private ResourceBundle m_bundle;
  /**
   * One entry per column; getColumnType indexes this directly, so valid column indexes are 0 to 6.
   */
  private static final int[] s_columnTypes = {0, 0, 0, 0, 0, 0, 0};

  public static final int HOST_IDX = 0;
  public static final int FILE_IDX = 1;
  public static final int SCSI_DEVICE_IDX = 2;
  public static final int ST_TARGET_IDX = 3;
  public static final int ST_CONTROLLER_IDX = 4;
  public static final int ST_LUN_IDX = 5;
  public static final int ST_DEVICE_IDX = 6;

 
  /**
   * Constructor
   *
   */
  public AttachmentsDS(AttachmentObject object, ResourceBundle resB, HttpServletRequest request)
  {
    // Every header key is read from the bundle here, so the bundle must define all seven keys.
    m_obj = object;
    m_request = request;
    m_bundle = resB;
    m_columnNames = new String[7];
    m_columnNames[HOST_IDX] = m_bundle.getString("HOST");
    m_columnNames[FILE_IDX] = m_bundle.getString("RAW_DEVICE");
    m_columnNames[SCSI_DEVICE_IDX] = m_bundle.getString("SCSI_DEVICE");
    m_columnNames[ST_TARGET_IDX] = m_bundle.getString("ST_TARGET");
    m_columnNames[ST_CONTROLLER_IDX] = m_bundle.getString("ST_CONTROLLER");
    m_columnNames[ST_LUN_IDX] = m_bundle.getString("ST_LUN");
    m_columnNames[ST_DEVICE_IDX] = m_bundle.getString("ST_DEVICE");
  }
  public int getColumnType(int columnIndex)
  {
    return s_columnTypes[columnIndex];
  }
  /**
   * Created once and reused, so the first-visible-row offset that the selection methods read stays
   * the same across requests.
   */
  public SimpleTableUIDataSource getAttachmentsUI()
  {
    if (m_attachmentsUI == null)
    {
      m_attachmentsUI  = new AttachmentsUI(this);
    }
    return m_attachmentsUI;
  }
  public String[] getColumnNames()
  { return m_columnNames;}


   public int getRowCount()
  {
    if (m_attachments == null)
    {
      return(0);
    }
    else
    {
      return(m_attachments.size());
    }
  }
  public int getColumnCount()
  { return m_columnNames.length; }


  public ArrayList getAllItems()
  {
    return m_attachments;
  }
  /**
   * populate
   *
   */
  public void populate(EMConnection con, String adminName, String devPrefix, String attPrefix, String defValue, PageInfo page)
    throws Exception
  {
    // Loads only while the list is still null; once a list exists, later calls do nothing, so
    // edits made through add and remove persist. A non-empty defValue seeds the rows from the
    // attachment object, otherwise the table starts empty.
    if ( (m_obj == null ) || ( m_attachments == null))
    {
      m_obj = new AttachmentObject(con, m_bundle, adminName, devPrefix, attPrefix, page);
      if ((defValue != null) && (defValue.length() >0))
      {
        m_attachments = m_obj.getSelectedAttachments(defValue);
      }
      else
      {
        if ( m_attachments == null)
        {
          m_attachments = new ArrayList();
        }
      }
      super.populate();
    }
  }
  /**
   * getDataAt
   *
   * @param rowIndex int
   * @param columnIndex int
   * @return Object
   */
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    // Host and file are returned as stored, while a null SCSI or ST field shows the localized
    // NOT_APPLICABLE text. FILE_IDX has no branch of its own: it and any unmatched index fall
    // through to the final else and return the file.
    AttachmentsItem item = (AttachmentsItem) m_attachments.get(rowIndex);
    if (columnIndex == HOST_IDX)
      return item.getHost();
    else if (columnIndex == SCSI_DEVICE_IDX)
    {
      if ( item.getSCSIDevice() == null)
        return m_bundle.getString("NOT_APPLICABLE");
      else
        return item.getSCSIDevice();
    }
    else if (columnIndex == ST_TARGET_IDX)
    {
      if ( item.getSTTarget() == null)
        return m_bundle.getString("NOT_APPLICABLE");
      else
        return item.getSTTarget();
    }
    else if (columnIndex == ST_CONTROLLER_IDX)
    {
      if ( item.getSTController() == null)
        return m_bundle.getString("NOT_APPLICABLE");
      else
        return item.getSTController();
    }
    else if (columnIndex == ST_LUN_IDX)
    {
      if ( item.getSTLun() == null)
        return m_bundle.getString("NOT_APPLICABLE");
      else
        return item.getSTLun();
    }
    else if (columnIndex == ST_DEVICE_IDX)
    {
      if ( item.getSTDevice () == null)
        return m_bundle.getString("NOT_APPLICABLE");
      else
        return item.getSTDevice();
    }
    else
      return item.getFile();
  }

  /**
   * Scans parameters named "<subArea>:selected..." and maps each page-relative row to a list
   * index; with first visible row 10 and value "3" it reads item 13. Indexes at or past the list
   * size are ignored. When several parameters match, the last one enumerated sets the "host:file"
   * result, and "" comes back if none match.
   */
  public String getSelectedElements(PageInfo page, String subArea)
  {
    int startIndex = getAttachmentsUI().getIndexOfFirstVisibleRow();
    ArrayList values = new ArrayList();
    String retValue = new String("");
    HttpServletRequest request = page.getServletRequest();

    String lastRow = request.getParameter(subArea+":length");
    int nrows =0;
    if (lastRow != null )
    {
      nrows = Integer.parseInt(lastRow);
    }
    Enumeration in = request.getParameterNames();
    StringTokenizer tokenizer = null;
    String tmpStr = null;
    while (in.hasMoreElements())
    {
      tmpStr = (String) in.nextElement();
      tokenizer = new StringTokenizer(tmpStr, ":");
      if (subArea.equals(tokenizer.nextToken()))
      {
        if ("selected".equals(tokenizer.nextToken()))
        {
          String selectedRow = request.getParameter(tmpStr);
          int tmpIndex = startIndex+Integer.parseInt(selectedRow);
          if ( tmpIndex < m_attachments.size())
          {
            AttachmentsItem item = (AttachmentsItem) m_attachments.get(tmpIndex);
            retValue = item.getHost()+":"+item.getFile();
          }
        }// if (selectedstring)
      }//if (subarea)
    }//while
    return retValue;
  }

  /**
   * Uses the same parameter matching and row offset as getSelectedElements, but removes every
   * matching row instead of returning one.
   */
  public void removeSelectedElements(PageInfo page, String subArea)
  {
    int startIndex = getAttachmentsUI().getIndexOfFirstVisibleRow();
    ArrayList values = new ArrayList();
    String retValue = new String("");
    HttpServletRequest request = page.getServletRequest();

    String lastRow = request.getParameter(subArea+":length");
    int nrows =0;
    if (lastRow != null )
    {
      nrows = Integer.parseInt(lastRow);
    }
    Enumeration in = request.getParameterNames();
    StringTokenizer tokenizer = null;
    String tmpStr = null;
    while (in.hasMoreElements())
    {
      tmpStr = (String) in.nextElement();
      tokenizer = new StringTokenizer(tmpStr, ":");
      if (subArea.equals(tokenizer.nextToken()))
      {
        if ("selected".equals(tokenizer.nextToken()))
        {
          String selectedRow = request.getParameter(tmpStr);
          int tmpIndex = startIndex+Integer.parseInt(selectedRow);
          // Indexes are collected first and removed from highest to lowest, so each removal leaves
          // the remaining indexes pointing at the rows shown.
          if (tmpIndex < m_attachments.size())
          {
            values.add(new Integer(tmpIndex));
          }
        }// if (selectedstring)
      }//if subarea
    }//while
    // Sorting in descending order matters because removing index 2 before index 5 would shift the
    // row that was at 5 down to 4.
    Collections.sort(values, Collections.reverseOrder());
    for (int i = 0; i < values.size(); i++)
    {
      m_attachments.remove(((Integer) values.get(i)).intValue());
    }
  }

  /**
   * Appends to the loaded list with no duplicate check, so populate must have run first to create
   * m_attachments.
   */
  public void addElements(PageInfo page, String host, String rawDevice, String stDevice, 
			     String stController, String stTarget, String stLun, String scsiName)
  {
    AttachmentsItem item = new AttachmentsItem();
      item.setHost(host);
      item.setFile(rawDevice);
      item.setSTDevice(stDevice);
      item.setSTController(stController);
      item.setSTTarget(stTarget);
      item.setSTLun(stLun);
      item.setSCSIDevice(scsiName);
    m_attachments.add(item);
  }
  /**
   * Joins items with "," as "host:file", adding "+key=value" for each non-null field in the fixed
   * order stlun, stcontroller, sttarget, stdevice, scsidevice. For example, h1 /dev/a with LUN 0,
   * then h2 /dev/b, gives "h1:/dev/a+stlun=0,h2:/dev/b". Returns null for a null or empty list.
   */
  public String buildAttachmentsList(PageInfo page)
  {
    AttachmentsItem item;
    String retstr = null;
    
    if (m_attachments != null)
    {
      for (int i =0; i < m_attachments.size(); i++)
      {
        item = (AttachmentsItem) m_attachments.get(i);
        if (retstr == null)
        {
          retstr = item.getHost()+":"+item.getFile();
        }
        else
        {
          retstr = retstr+","+item.getHost()+":"+item.getFile();
        }
        if (item.getSTLun() != null)
        {
          retstr = retstr+"+"+"stlun"+"="+item.getSTLun();
        }
        if (item.getSTController() != null)
        {
          retstr = retstr+"+"+"stcontroller"+"="+item.getSTController();
        }
        if (item.getSTTarget() != null)
        {
          retstr = retstr+"+"+"sttarget"+"="+item.getSTTarget();
        }
        if (item.getSTDevice() != null)
        {
          retstr = retstr+"+"+"stdevice"+"="+item.getSTDevice();
        }
        if (item.getSCSIDevice() != null)
        {
          retstr = retstr+"+"+"scsidevice"+"="+item.getSCSIDevice();
        }
      }
     }  

    return retstr;
  }

}
