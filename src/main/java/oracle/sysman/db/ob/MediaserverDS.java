/*
 * Backs a sortable media server table like the media family one: populate builds a
 * MediaserverObject once and keeps its selected servers as rows. getDataAt, getUrlAt and
 * getImageAt render name, status, problem-device and access-method cells, and MediaserverUI
 * forwards image and link lookups back here. getSelectedElements records submitted rows,
 * getSelection marks them on the visible page of up to ten rows, and setSelectedMediaserver passes
 * each to the MediaserverObject with an in-service flag.
 */
package oracle.sysman.db.ob;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.ob.MediaserverItem;
import oracle.sysman.emo.ob.MediaserverObject;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class MediaserverDS extends SortableDataSource
{
  private static final Category m_logger = Category.getInstance("em.ob");
  private String[] m_columnNames;
  private MediaserverUI m_mediaserverUI;
  private ArrayList m_mediaservers;
  private ArrayList m_selectedMS = new ArrayList();
  private MediaserverObject m_obj=null;
  private ResourceBundle m_bundle;
  private HttpServletRequest m_request;
  /**
   * List index of the last accepted selection; stays 0 until a row is accepted.
   */
  private int m_selectedMSIndex=0;
  
  /**
   * Header labels are read from the bundle at the *_IDX positions; a missing key throws
   * MissingResourceException.
   */
  public MediaserverDS(MediaserverObject obj, ResourceBundle bundle,HttpServletRequest request)
  {
    m_obj=obj;
    m_bundle=bundle;
    m_request=request;
    m_columnNames = new String[4];
    m_columnNames[NAME_IDX]= m_bundle.getString("NAME");
    m_columnNames[STATUS_IDX]= m_bundle.getString("STATUS");
    m_columnNames[ALERTS_IDX] = m_bundle.getString("PROBLEM_DEVICES");
    m_columnNames[AM_IDX] = m_bundle.getString("ACCESS_METHOD");
  }

  /**
   * Type codes per column, in *_IDX order; getColumnType does no range check.
   */
  private static final int[] s_columnTypes =
  {
    100,
    101,
    100,
    0 
    
  };
  
  public static final int NAME_IDX = 0;
  public static final int STATUS_IDX = 1;
  public static final int ALERTS_IDX = 2;
  public static final int AM_IDX = 3;
  
  
  public int getColumnType(int colIndex)
  {
    return s_columnTypes[colIndex];
  }
  
  public SimpleTableUIDataSource getMediaserverUI()
  {
    if (m_mediaserverUI == null)
    {
      m_mediaserverUI = new MediaserverUI(this);
    }
    
    return m_mediaserverUI;
  }
  
  public String[] getColumnNames()
  {
    return m_columnNames;
  }
  
  public int getRowCount()
  {
    if(m_mediaservers==null)
      return 0;
    else
      return m_mediaservers.size();
  }
  
  public int getColumnCount()
  {
    return m_columnNames.length;
  }
  
  public ArrayList getAllItems()
  {
    return m_mediaservers;
  }
  
  public int getSelectedMS()
  {
    return (m_selectedMSIndex);
  }
  
  /**
   * Does nothing when a MediaserverObject already exists, so a data source built with one keeps a
   * null row list and reports 0 rows.
   */
  public void populate(EMConnection emCon, String targetName,String pageName,String filter, PageInfo pi)throws Exception
  {
    if(m_obj==null)
    {
      m_obj=new MediaserverObject(emCon,m_bundle,targetName,pageName,filter, pi);
      
      m_mediaservers=m_obj.getSelectedMediaservers();
      super.populate();
    }
  }
  
  /**
   * Status is returned for STATUS_IDX and for any column not matched above.
   */
  public Object getDataAt(int row, int col)
  {
    MediaserverItem item= (MediaserverItem)m_mediaservers.get(row);
    
    if(col==NAME_IDX)
    {
      return item.getName();
    }
    if(col==AM_IDX)
    {
      return item.getAccessmethod();
    }
    if(col==ALERTS_IDX)
    {
      return item.getMSAlerts();
    }
    
    return item.getStatus();
  }
  
  /**
   * Name cells link to the edit page with the server name and row number. Alert cells link to the
   * device list filtered to problem devices only when getPD() is nonzero, so a zero count leaves
   * the cell unlinked.
   */
  public String getUrlAt(int row, int column)
  {
    String url = null;
    MediaserverItem item= (MediaserverItem)m_mediaservers.get(row);
    if(column==NAME_IDX)
    {
      Integer rowIndex = new Integer(row);
      
      return ObUtil.buildURL(m_request,"editMediaserver","adminName",m_obj.getTargetName(),"newmsn",item.getName(),"rowIndex",rowIndex.toString(),null,null);
    }
    else 
      if (column==ALERTS_IDX) {
        // return url for problem devices
        if (item.getPD()!=0) {
          return ObUtil.buildURL(m_request,"manageDevices","adminName",m_obj.getTargetName(),"deviceListOptions","probDevices");
        }
      }
    return url;
  }
  
  /**
   * Builds one "selected" flag map per displayed row: with 8 items and first visible row 0, 8 - 0
   * = 8 maps; with 30 items, the count is capped at 10.
   */
  public List getSelection()
  {
    ArrayList outerList = new ArrayList();
    int indexOfFirstVisibleRow=getMediaserverUI().getIndexOfFirstVisibleRow() ;
    int noOfRowsObeingDisplayed;
    
    if(m_mediaservers.size() - indexOfFirstVisibleRow > 10 )
      noOfRowsObeingDisplayed=10;
    else
      noOfRowsObeingDisplayed= m_mediaservers.size() - indexOfFirstVisibleRow ;
    
    for(int i=indexOfFirstVisibleRow;i< noOfRowsObeingDisplayed+indexOfFirstVisibleRow;i++)
    {
      HashMap map=new HashMap();
      if(m_selectedMS.contains((MediaserverItem)m_mediaservers.get(i)))
        map.put("selected",new Boolean(true));
      else
        map.put("selected", new Boolean(false));
      
      outerList.add(map);
    }
    
    return outerList;
  }
  
  /**
   * Each "<table>:selected" parameter value is a page-relative row; adding the first visible row
   * gives the list index, e.g. "2" with offset 10 is row 12. Out-of-range rows are skipped, and
   * the last enumerated match sets the returned name and index.
   */
  public String getSelectedElements(PageInfo pageInfo, String mainTableName)
  {
    int indexOfFirstVisibleRow= getMediaserverUI().getIndexOfFirstVisibleRow();
    m_selectedMS = new ArrayList();
    String selected = "";
    HttpServletRequest req=pageInfo.getServletRequest();
    //get the number of selected rows
    String numRowsStr= req.getParameter(mainTableName+":length");
    int numRows = 0;
    
    if(numRowsStr !=null)
    {
      numRows = Integer.parseInt(numRowsStr);
    }
    
    Enumeration keys = req.getParameterNames();
    String currKey = null;
    StringTokenizer tokenizer;
    while(keys.hasMoreElements())
    {
      currKey=(String) keys.nextElement();
      
      tokenizer=new StringTokenizer(currKey,":");
      
      if((mainTableName.equals(tokenizer.nextToken()))&& (("selected").equals(tokenizer.nextToken())))
      {
        int selrow=Integer.parseInt(req.getParameter(currKey))+ indexOfFirstVisibleRow;
        if(selrow<m_mediaservers.size())
        {
          m_selectedMSIndex = selrow;
          MediaserverItem ms = (MediaserverItem)m_mediaservers.get(selrow);
          m_selectedMS.add(ms);
          selected=ms.getName();
        }
      }
    }
    
    return selected;
  }
  
  /**
   * Sends the same in-service flag for each server chosen in the latest getSelectedElements call.
   */
  public void setSelectedMediaserver(boolean isInService)
  {
    for(int i=0;i<m_selectedMS.size();i++)
    {
      m_obj.setMediaserverItemSelection((MediaserverItem)m_selectedMS.get(i),isInService);
    }
  }
  
  /**
   * Only the status column gets an image: the in-service icon when the status equals "In service"
   * exactly, otherwise the not-in-service icon; other columns get null.
   */
  public String getImageAt(int row, int column)
  {
    MediaserverItem item= (MediaserverItem)m_mediaservers.get(row);
    String imageName = null;
    if(column==STATUS_IDX)
    {
      if(item.getStatus().equals("In service"))
      {
        imageName="/em/images/database/ob/inservice.gif";
        
      } 
      else
      {
        imageName="/em/images/database/ob/notinservice.gif";
      }
    }
    return imageName;
  }
  
}
