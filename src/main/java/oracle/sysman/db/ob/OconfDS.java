/*
 * Supplies the rows of a table of OconfItem objects and keeps the user's row selection across
 * pages. populate builds an OconfObject, loads its items into m_oconfs and notes whether any item
 * is global. getDataAt and getImageAt answer per cell, while OconfUI, created once by getOconfUI,
 * sends item-level questions back here. Selection lives in m_selectedAH: setSelectedRows rebuilds
 * the visible page's part of it from request parameters, getSelection reports it for that page,
 * and setSelectedOconf passes it to the OconfObject. Row methods rely on populate having loaded
 * m_oconfs first.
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
import oracle.sysman.emo.ob.OconfItem;
import oracle.sysman.emo.ob.OconfObject;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

//
//  DESCRIPTION
//  This file defines the class OconfDS.java whose objects will act as data sources
//  for OconfUI.
//
public    class OconfDS
             extends SortableDataSource
{


  private String[]         m_columnNames;
  /**
   * Column types indexed by the *_IDX constants; only CONTENT_IDX (0) has a value different from
   * the other columns.
   */
  private static final int[]       m_columnTypes = { 103, 0, 0, 0, 0, 0 };
  private OconfUI          m_oconfUI = null;
  private ArrayList m_oconfs;
  /**
   * Selected items from every page seen so far; membership is tested with contains and indexOf, so
   * OconfItem equality decides whether a row counts as selected.
   */
  private ArrayList m_selectedAH = new ArrayList();
  private OconfObject m_obj = null;

  private HttpServletRequest     m_request;
  private ResourceBundle     m_bundle;

  /**
   * These indexes position both the header labels in m_columnNames and the values returned by
   * getDataAt; column 0 is also the one the item-level methods treat specially.
   */
  public static final int CONTENT_IDX = 0;
  public static final int COPYNUM_IDX = 1;
  public static final int MF_IDX = 2;
  public static final int RES_WT_IDX = 3;
  public static final int RES_IDX = 4;
  public static final int NAME_IDX = 5;

  /**
   * Set by populate to true when at least one loaded item reports getGlobal().
   */
  private boolean m_haveGlobalOconfs;

  private static final  Category m_logger = Category.getInstance("em.ob");

  public OconfDS (OconfObject ob,
                  ResourceBundle bundle,
                  HttpServletRequest req
                  )
  {

       m_obj = ob;

       m_request = req;
       m_bundle = bundle;

       // Header labels come from the bundle by key; ResourceBundle.getString throws
       // MissingResourceException if a key is absent.
       m_columnNames = new String[6];
       m_columnNames[CONTENT_IDX ] =  m_bundle.getString("CONTENT");
       m_columnNames[COPYNUM_IDX ] =  m_bundle.getString("COPY_NUMBER");
       m_columnNames[MF_IDX ] =       m_bundle.getString("MF");
       m_columnNames[RES_WT_IDX] =    m_bundle.getString("RES_WAIT_TIME");
       m_columnNames[RES_IDX ] =      m_bundle.getString("DEVICES");
       m_columnNames[NAME_IDX] = m_bundle.getString("OCONFS");

   
  }

  public int getColumnType(int columnNumber)
  {
     return m_columnTypes[columnNumber];

  }


  /**
   * Built on first use and then reused, so getSelection, setSelectedRows and getSelectedItem all
   * read the same first visible row.
   */
  public SimpleTableUIDataSource getOconfUI() {

    if (m_oconfUI == null) {

      m_oconfUI = new OconfUI(this);
    }

    return m_oconfUI;
  }

  public String[] getColumnNames()
  {

    return m_columnNames;
  }

   public int getRowCount() {
    return m_oconfs.size();
  }

  public int getColumnCount() {

    return m_columnNames.length;
  }

  public ArrayList getAllItems() {
    return m_oconfs;
  }

  /*==========================================================
                            getItemCount
  Table should call this method first to know how many items it will display in
  this row and a column.

  For example, the row might have 3 items,

  {image1} short text 1
  value   {image2}

  If 0 is returned, no item will be displayed in the row, column cell.

  ==========================================================*/
  public int getItemCount(int columnNumber)
  {
      // Column 0 shows two items, item 0 as text (the content types) and item 1 as the global
      // image; other columns report none and use the plain getDataAt(row, column) value.
      if (columnNumber == 0)
         return 2;
      else
         return 0;
  }

  /**==========================================================
     Data source should return one of the layout codes of the Table
     for the items of the given column.

     ==========================================================*/
  public int getItemLayout(int columnNumber)
  {
     if (columnNumber == 0)
       return 500;
     else
     return 0;
  }

  public int getItemSpacing(int columnNumber)
  {
     if (columnNumber == 0)
       return 8;
     else
     return 0;
  }

  /**==========================================================
     Datasource should return one of the data types in the Table
     interface. In this method, an item can be either image
     or text.

     ==========================================================*/

  public int getItemType(int columnNumber, int item)
  {
     // Item 1 of column 0 is the one getImageAt fills; item 0 shares type 0 with the plain
     // columns.
     if (columnNumber == 0)
        if (item == 0)
           return 0;
        else
          return 101;
     else
        return 0;
  }

  //Text Alignment
  public int getColumnAlignment(int columnNumber)
  {
       if (columnNumber == 0)
       {
          return 201;
       }
       else
         return  200;
  }

  public boolean getGlobalOconf ()
  {

      return m_haveGlobalOconfs;
  }

  /**
    This method will be invoked by Search pannel
  **/

  public void populate(EMConnection conn,
                       String selected,
                       String context,
                       String target,
                       String pageString,
                       PageInfo pageInfo) throws Exception {

      // Loading runs only when the constructor got no OconfObject; once m_obj is set, later calls
      // skip the whole block, including super.populate().
      if (this.m_obj == null) {

          this.m_obj = new OconfObject(conn,
                                   m_bundle,
                                   context,
                                   target,
                                   pageString,
                                   pageInfo);

         this.m_oconfs = this.m_obj.getSelectedOconfs(selected);



         // The scan stops at the first global item; a null list leaves m_haveGlobalOconfs
         // unchanged (false by default).
         if (this.m_oconfs != null)
         {

              int ct = this.m_oconfs.size();
              this.m_haveGlobalOconfs = false;

              OconfItem ocItem = null;
              for (int i = 0; i < ct; i++)
              {
                   ocItem = (OconfItem)this.m_oconfs.get(i);
                   if (ocItem != null && ocItem.getGlobal())
                   {
                      this.m_haveGlobalOconfs = true;
                      break;
                   }
              }

         }

         super.populate();
      }


  }

  public OconfObject getOconfObject() {

    return m_obj;
  }


 public Object getDataAt(int row, int column)
 {

   OconfItem currentItem = (OconfItem) m_oconfs.get(row);

   if (column == NAME_IDX)
   {
            return currentItem.getName();
   }

    else
    if (column == RES_IDX)
    {
         String tmp = currentItem.getResList();


         // Long device lists are cut for display, e.g. a 40-character list becomes its first 31
         // characters plus "...", 34 in all.
         if (tmp.length() > 31)
         {
          tmp = tmp.substring(0, 31) + "...";
         }

         return tmp;

    }
    else
    if (column == RES_WT_IDX)
    {
         return currentItem.getResourceWaitTime();
    }
    else
    if (column == MF_IDX)
    {
         return currentItem.getMF();
    }
    else
    if (column == COPYNUM_IDX)
    {
         return currentItem.getCopyNum();
    }
    else
    if (column == CONTENT_IDX)
    {
         return currentItem.getContentTypesList();
    }
    else

     return null;

 }

  public Object getDataAt(int row, int column, int item)
  {

      // Only item 0 of column 0 carries text here; item 1 of that column is served by getImageAt.
      if (column == 0 && item == 0)
      {
          OconfItem currentItem = (OconfItem) m_oconfs.get(row);

          if (currentItem != null)
          {
              return currentItem.getContentTypesList();
          }
      }

      return null;
  }

 public String getImageAt(int row, int column, int item)
 {
     switch (column)
     {
           case 0:
              if (item == 1)
              {
                 OconfItem currentItem = (OconfItem) m_oconfs.get(row);

                  // The image path is returned only for global items; any other case falls through
                  // to null, so no image is drawn.
                  if (currentItem != null && currentItem.getGlobal())
                      return "/em/images/database/ob/globaloconf.gif";
              }

            break;

      }

     return null;
 }

  public List getSelection()
  {
    // At most ten rows from the first visible row; e.g. with 23 items and firstRow 20, len is 3
    // and rows 20 to 22 get a map saying whether their item is in m_selectedAH.
    int pageSize = 10; // Page size should be 10 rows. 
    ArrayList models = new ArrayList();
    int firstRow = getOconfUI().getIndexOfFirstVisibleRow();
    int len;
    if (m_oconfs.size() - firstRow > pageSize )
                         //show full 10 rows per page
     	len = pageSize;
    else                 //show only remaining number of rows
     	len = m_oconfs.size() - firstRow;

    for (int i = firstRow; i < firstRow + len; i++)
    {
         HashMap model = new HashMap();
         if (m_selectedAH.contains((OconfItem)m_oconfs.get(i)))
            model.put("selected", new Boolean(true));
         else 
            model.put("selected", new Boolean(false));
        models.add(model);
    }
    return models;
  }

   /**
    Subtract page offset from selectedrows, convert each selected row into
  corresponding OconfItem and store the selected items in a list
  **/

  public void setSelectedRows(HttpServletRequest request, String namespace)
  {

      // Works in two passes: first drop the current page's items from m_selectedAH, then add back
      // those whose row is named in the request.
      int firstRow = getOconfUI().getIndexOfFirstVisibleRow();
      
      String lengthStr = request.getParameter(namespace + ":length");
      int pageSize = 0;
      if (lengthStr != null)
          pageSize = Integer.parseInt(lengthStr);
      
      // Remove selection only on the page
      for(int i  = 0; i < pageSize; i++)
      {
         // Only rows on this page are cleared, so items selected on other pages stay selected; the
         // loop stops early when the last page is shorter than pageSize.
         int index = i + firstRow;
         
	 if (index >= m_oconfs.size()) break;
         OconfItem item = (OconfItem) m_oconfs.get(index);
         if(m_selectedAH!=null)
         {
             int location=m_selectedAH.indexOf(item);
     		if (location != -1)
     		{
     	    	    //location=-1 -> values present in viewable page not selected 
         	    m_selectedAH.remove(location);
     		}
         }
      }      	
    
    Enumeration parameterNames = request.getParameterNames();
    StringTokenizer tokenizer = null;
    String token;
    String tempStr;
    int selectedRow = -1;
    String parameterName = null;
    while (parameterNames.hasMoreElements())
    {
        tempStr = (String) parameterNames.nextElement();
        tokenizer = new StringTokenizer(tempStr, ":");
        // Parameters whose name splits on ':' into the namespace followed by "selected" carry a
        // row offset within the page; e.g. value "2" with firstRow 10 adds item 12.
        token = tokenizer.nextToken ();
        
        if (namespace.equals(token))
        {
            token = tokenizer.nextToken();
            if ("selected".equals(token))
            {
                parameterName = tempStr;
                selectedRow = Integer.parseInt(request.getParameter(parameterName)) + firstRow;
                m_selectedAH.add(m_oconfs.get(selectedRow));
            }
        }
    }
  }

 /** Enables or disables the selected oconfs as per input parameter*/
public void setSelectedOconf(boolean oc_enable)
{

  // Applies every selected item, including ones chosen on pages not currently shown.
  for(int i = 0; i < m_selectedAH.size(); i++ )
  {
      OconfItem jlItem = (OconfItem)m_selectedAH.get(i);

      m_obj.setOconfItemSelection(jlItem, oc_enable);
  } // end for
}


  public String getSelectedElements(PageInfo pageInfo, String namespace)
  {
     // Empty string when no row is selected on the page.
     String outStr = "";
     OconfItem olObj = getSelectedItem(pageInfo, namespace);
     if (olObj != null)
         outStr = olObj.getName();
     
     return outStr;
    
  }

  /**
   * Returns the selected item on the current page; if several rows are
   * selected, the last one found wins.
   * @param pageInfo
   * @param namespace
   */
  public OconfItem getSelectedItem(PageInfo pageInfo, String namespace)
  {

      // Uses the same parameter scan as setSelectedRows but leaves m_selectedAH untouched, and
      // skips offsets that land at or past the end of the list.
      int firstRow = getOconfUI().getIndexOfFirstVisibleRow();
      ArrayList selObjects = new ArrayList();
      HttpServletRequest request = pageInfo.getServletRequest();
      String lengthStr = request.getParameter(namespace + ":length");
      int pageSize = 0;
      if (lengthStr != null)
          pageSize = Integer.parseInt(lengthStr);
  
        Enumeration parameterNames = request.getParameterNames();
      StringTokenizer tokenizer = null;
      String token;
      String tempStr;
      int selectedRow = -1;
    OconfItem objTemp = null;
      while (parameterNames.hasMoreElements())
      {
          tempStr = (String) parameterNames.nextElement();
          tokenizer = new StringTokenizer(tempStr, ":");
          token = tokenizer.nextToken ();
      
          if (namespace.equals(token))
          {
              token = tokenizer.nextToken();
              if ("selected".equals(token))
              {
                  String strSelectedIndex = request.getParameter(tempStr); 
                  selectedRow = Integer.parseInt(strSelectedIndex) + firstRow;
                  if (selectedRow < m_oconfs.size())
                  {
                      objTemp = (OconfItem)m_oconfs.get(selectedRow);
                  }
              }
          }
      }
    // Null when no selection parameter for this namespace was found.
    return objTemp;
  }

}
