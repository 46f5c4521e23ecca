/*
 * Backs a sortable media family table: populate builds a MediafamilyObject once and keeps its
 * selected families as rows, while getDataAt and getUrlAt turn each MediafamilyItem into cell text
 * and edit links. A lazily created MediafamilyUI supplies the first visible row, which both
 * selection methods use as their offset. Selection is a round trip: getSelectedElements reads
 * submitted parameters into m_selectedMF, getSelection marks those items on the visible page, and
 * setSelectedMediafamily passes each one to the MediafamilyObject.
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
import oracle.sysman.emo.ob.MediafamilyItem;
import oracle.sysman.emo.ob.MediafamilyObject;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class MediafamilyDS extends SortableDataSource
{
  private static final Category m_logger = Category.getInstance("em.ob");
  private String[] m_columnNames;
  private MediafamilyUI m_mediafamilyUI;
  private ArrayList m_mediafamilies;
  /**
   * Items picked by the latest getSelectedElements call; each call swaps in a fresh list.
   */
  private ArrayList m_selectedMF = new ArrayList();
  private MediafamilyObject m_obj;
  private HttpServletRequest m_request;
  private ResourceBundle m_bundle;
  /**
   * List index of the last accepted selection, counted from the start of the full list rather than
   * the visible page.
   */
  private int m_selectedMFIndex = 0;
  
  /**
   * Header labels come from the bundle, so a missing key makes ResourceBundle.getString throw
   * MissingResourceException here.
   */
  public MediafamilyDS(MediafamilyObject obj, ResourceBundle bundle,HttpServletRequest request)
  {
    m_obj=obj;
    m_request = request;
    m_bundle=bundle;
    m_columnNames = new String[5];
    m_columnNames[MF_NAME_IDX]= m_bundle.getString("NAME");
    m_columnNames[VID_IDX] = m_bundle.getString("VIDU");
    m_columnNames[APP_IDX] = m_bundle.getString("APP");
    m_columnNames[WW_IDX] = m_bundle.getString("WW");
    m_columnNames[KVS_IDX] = m_bundle.getString("KVS");    
  }

  /**
   * Type codes per column, in the order of the *_IDX constants; an index outside 0..4 throws
   * ArrayIndexOutOfBoundsException.
   */
  private static final int[] s_columnTypes =
  {
    100,
    0,
    0,
    0,
    0
    
  };
  
  public static final int MF_NAME_IDX = 0;
  public static final int VID_IDX = 1;
  public static final int APP_IDX = 2;
  public static final int WW_IDX = 3;
  public static final int KVS_IDX = 4;
  
  public int getSelectedMF()
  {
	  return (m_selectedMFIndex);
  }
  
  public int getColumnType(int colIndex)
  {
    return s_columnTypes[colIndex];
  }
  
  /**
   * Built once and reused, so getSelection and getSelectedElements read the same first-visible-row
   * offset.
   */
  public SimpleTableUIDataSource getMediafamilyUI()
  {
    if (m_mediafamilyUI == null)
    {
      m_mediafamilyUI = new MediafamilyUI(this);
    }
    
    return m_mediafamilyUI;
  }
  
  public String[] getColumnNames()
  {
    return m_columnNames;
  }
  
  public int getRowCount()
  {
    if(m_mediafamilies==null)
      return 0;
    else 
      return m_mediafamilies.size();
  }
  
  public int getColumnCount()
  {
    return m_columnNames.length;
  }
  
  public ArrayList getAllItems()
  {
    return m_mediafamilies;
  }
  /**
   * Loads only while no MediafamilyObject exists; if the constructor was given one, this does
   * nothing, the row list stays null and getRowCount reports 0.
   */
  public void populate(EMConnection emCon, String targetName,String pageName,String filterName, PageInfo pi) throws Exception
  {
    if(m_obj==null)
    {
      m_obj=new MediafamilyObject(emCon,m_bundle,targetName,pageName,filterName, pi);
      m_mediafamilies=m_obj.getSelectedMediafamilies();
      super.populate();
    }
  }
  
  /**
   * Any column other than name, VID, appendable and write window falls through to the keep volume
   * set. A null or empty write window or keep volume set shows the localized NOT_SPECIFIED text.
   */
  public Object getDataAt(int row, int col)
  {
    MediafamilyItem item= (MediafamilyItem)m_mediafamilies.get(row);
    
    if(col==VID_IDX)
    {
      return item.getVID();
    }
    if(col==APP_IDX)
    {
      return item.getAppendable();
    }
    if(col==WW_IDX)
    {
      if(item.getWritewindow()==null||item.getWritewindow().length()==0)
      {
        return m_bundle.getString("NOT_SPECIFIED");
      }
      else
      {
        return item.getWritewindow();
      }
    }
    if(col==MF_NAME_IDX)
    {
      return item.getName();
    }
    if(item.getKeepvolumeset()==null||item.getKeepvolumeset().length()==0)
    {
      return m_bundle.getString("NOT_SPECIFIED");
    }
    else
    {
      return item.getKeepvolumeset();
    }
  }
  
  /**
   * Only the name column links, to the edit page with the target name, the family name and this
   * row number; other columns get null.
   */
  public String getUrlAt(int row, int column)
  {
    String url = null;
    MediafamilyItem item= (MediafamilyItem)m_mediafamilies.get(row);
    if(column==MF_NAME_IDX)
    {
    	Integer rowIndex = new Integer(row);
    	return ObUtil.buildURL(m_request,"editMediafamily","adminName",m_obj.getTargetName(),"mediafamilyName",item.getName(),"rowIndex",rowIndex.toString(),null,null);
    }
    else 
    	return url;
  }
  
  /**
   * Gives one map per displayed row with a Boolean under "selected", covering at most ten rows:
   * with 25 items and first visible row 20, 25 - 20 = 5 maps for rows 20 to 24.
   */
  public List getSelection()
  {
    ArrayList outerList = new ArrayList();
    int indexOfFirstVisibleRow=getMediafamilyUI().getIndexOfFirstVisibleRow() ;
    int noOfRowsObeingDisplayed;
    
    if(m_mediafamilies.size() - indexOfFirstVisibleRow > 10 )
      noOfRowsObeingDisplayed=10;
    else
      noOfRowsObeingDisplayed= m_mediafamilies.size() - indexOfFirstVisibleRow ;
    
    for(int i=indexOfFirstVisibleRow;i< noOfRowsObeingDisplayed+indexOfFirstVisibleRow;i++)
    {
      HashMap map=new HashMap();
      // Membership uses the list's equals checks; m_selectedMF holds the rows chosen in
      // getSelectedElements.
      if(m_selectedMF.contains((MediafamilyItem)m_mediafamilies.get(i)))
        map.put("selected",new Boolean(true));
      else
        map.put("selected", new Boolean(false));
      
      outerList.add(map);
    }
    
    return outerList;
  }
  
  /**
   * Takes parameters named "<table>:selected..." whose value is a page-relative row; adding the
   * first visible row gives the list index, so "3" with offset 10 picks row 13. Indexes at or past
   * the list size are skipped, and with several matches the returned name and index come from the
   * one enumerated last.
   */
  public String getSelectedElements(PageInfo pageInfo, String mainTableName)
  {
    HttpServletRequest req=pageInfo.getServletRequest();
    int indexOfFirstVisibleRow= getMediafamilyUI().getIndexOfFirstVisibleRow();
    m_selectedMF = new ArrayList();
    
    String selected = "";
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
      
      // Thanks to short-circuit &&, the second token is read only after the table name matched.
      if((mainTableName.equals(tokenizer.nextToken()))&& (("selected").equals(tokenizer.nextToken())))
      {
        int selrow=Integer.parseInt(req.getParameter(currKey))+ indexOfFirstVisibleRow;
        if(selrow<m_mediafamilies.size())
        {
          m_selectedMFIndex = selrow;
          MediafamilyItem mf=(MediafamilyItem)m_mediafamilies.get(selrow);
          m_selectedMF.add(mf);
          selected=mf.getName();
        }
      }
    }
    return selected;
  }
  
  /**
   * Applies the same in-service flag to every item from the latest getSelectedElements call.
   */
  public void setSelectedMediafamily(boolean isInService)
  {
    for(int i=0;i<m_selectedMF.size();i++)
    {
      m_obj.setMediafamilyItemSelection((MediafamilyItem)m_selectedMF.get(i),isInService);
    }
  }
}
