/*
 * Serves the list-of-values selection page at /database/selectLOV through a LovBean kept in the
 * session cache. getBean either builds a new bean and fetches the first block, or reuses the
 * cached one and re-attaches a connection. The sort, goto and generic event handlers call getBean,
 * update paging or search state on it, and always return the same page. setRequestAttributes then
 * exposes the bean and, if too many rows matched, an information message. A caller can register a
 * special connection with setSpecialEMConnection, and beans flagged to need it use that connection
 * instead of the normal one.
 */
package oracle.sysman.db.adm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.LovBean;
import oracle.sysman.util.jdbc.EMConnection;

public class LovController extends DBController
{
   /**
    * Used as the owner name for the static special-connection cache entry, so every instance of
    * this controller shares the same entry.
    */
   private static final String classname = LovController.class.getName();
   /**
    * bean attribute/instance variable names
    */
   private static final String SESSION_ATTR_LOV_BEAN = "lovBean";
   private static final String SESSION_ATTR_SPECIAL_EMCONNECTION = "specialEMConnection";

   private static final String PAGE_LOV = "/database/selectLOV";
   public static final String EVENT_CHANGE_SEARCH_CRITERIA = "changeSearchCriteria";

   /**
    * When the bean reports that its fetch limit was exceeded, the LRS_REFINE text is formatted
    * with the limit (for example 500 gives a message mentioning 500) and stored as "info", with
    * titleText and mainText keys.
    */
   protected void setRequestAttributes(PageInfo pageInfo)
   {
      super.setRequestAttributes(pageInfo);

      HttpServletRequest request = pageInfo.getServletRequest();
      LovBean lovBean = (LovBean)getBean(pageInfo);
      request.setAttribute(SESSION_ATTR_LOV_BEAN, lovBean);

      // if the max fetch row count was exceeded, inform the user
      if (lovBean != null && lovBean.isExceedMaxRowCount())
      {
         ResourceBundle bundle = NLSUtil.getBundle(
                                    (dbObjectMsgClass == null ?
                                     (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                      dbObjectMsgClass).getName(),
                                      request);

         String msg = bundle.getString("LRS_REFINE");
         MessageFormat mf = new MessageFormat(msg);
         String[] args =
         {"" + lovBean.getMaxRowCount()};
         msg = mf.format(args);
         Hashtable info = new Hashtable();
         info.put("titleText", bundle.getString("INFORMATION"));
         info.put("mainText", msg);
         request.setAttribute("info", info);
      }
   }

   /**
   * get the bean for the page. The bean is cached between requests.
   */
   protected Object getBean(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      LovBean lovBean = null;
      String pageName = request.getParameter(ParameterNames.PAGE_NAME);

      // The cache key is the bare attribute name "lovBean", because getCachedKey returns attrName
      // unchanged.
      lovBean = (LovBean)getCachedObject(pageInfo,SESSION_ATTR_LOV_BEAN);
      // Example: a request with pageName "/database/selectLOV" reuses the cached bean whatever its
      // timestamp. A request without pageName reuses it only if the timestamps match. A request
      // from any other page always gets a new bean.
      boolean sameTimeStamp = lovBean != null ? lovBean.isSameTimeStamp(request) : false;
      // create a new bean if none is cached, the cached one has expired,
      // or the request comes from another page
      if (lovBean == null || (pageName == null && !sameTimeStamp) ||
          (pageName != null && !PAGE_LOV.equals(pageName)))
      {
         // The bean is first built with the normal connection. If it reports needing the special
         // one, reset() is called after swapping connections so the query is rebuilt against the
         // special connection.
         lovBean = new LovBean(request, getEMConnection(pageInfo));

         // use the special connection and reset the sql
         if (lovBean.isSpecialEMConnection())
         {
            lovBean.setEMConnection(getSpecialEMConnection(pageInfo));
            lovBean.reset();
         }

         // A new bean always starts by fetching block 1.
         lovBean.getBlockData(1);
      }
      else
      {
         // set the EMConnection before using it
         if (lovBean.isSpecialEMConnection())
         {
            lovBean.setEMConnection(getSpecialEMConnection(pageInfo));
         }
         else
         {
            lovBean.setEMConnection(getEMConnection(pageInfo));
         }
      }

      //always store the bean
      setCachedObject(pageInfo,SESSION_ATTR_LOV_BEAN, lovBean);
      return lovBean;
   }

   protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String state = request.getParameter("state");
      // A missing or non-numeric column value sorts by column 0.
      int sortColumn = stringToInt(request.getParameter(ParameterNames.VALUE), 0);
      // The "state" parameter holds the current order: "ascending" gives a descending sort, and
      // anything else, including null, gives an ascending one.
      boolean ascendingOrder = (state == null || !state.equals("ascending"));

      LovBean lovBean = (LovBean)getBean(pageInfo);
      if (lovBean != null)
      {
         // The user's current selection is saved before the order changes, so it survives
         // re-sorting and paging.
         lovBean.saveSelectionItem(request);
         lovBean.setOrderBy(sortColumn, ascendingOrder);
      }
      return PAGE_LOV;
   }

   protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String str = request.getParameter(ParameterNames.VALUE);
      LovBean lovBean = (LovBean)getBean(pageInfo);
      if (lovBean != null)
      {
         lovBean.saveSelectionItem(request);
         // The value "all" turns on show-all, and because "all" is not a number stringToInt falls
         // back to 1, so block 1 is fetched.
         lovBean.setShowAll("all".equals(str));
         lovBean.getBlockData(stringToInt(str, 1));
      }
      return PAGE_LOV;
   }

   protected String onEvent(String event, PageInfo pageInfo)
      throws ServletException, IOException
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String pageName = request.getParameter(ParameterNames.PAGE_NAME);
      String value = request.getParameter(ParameterNames.VALUE);

      LovBean lovBean = (LovBean)getBean(pageInfo);

      // Form properties and the start index are read only when the request comes from the
      // selection page itself; the start index defaults to 1.
      if (lovBean != null && PAGE_LOV.equals(pageName))
      {
         lovBean.setProperty(request);
         lovBean.setStartIndex(stringToInt(value, 1));
      }

      if (event == null)
      {
         event = "";
      }
      else if (EVENT_CHANGE_SEARCH_CRITERIA.equals(event))
      {
         // Reached only for the change-search-criteria event.
         lovBean.setNewSearchCriteria(request);
      }
      return PAGE_LOV;
   }

   public String getCachedKey(PageInfo pageInfo, String attrName)
   {
      return attrName;
   }

   /**
    * A null pageInfo is ignored, so nothing is stored.
    */
   public static void setSpecialEMConnection(PageInfo pageInfo,EMConnection conn)
   {
      if(pageInfo != null)
      {
         setCachedObject(pageInfo,classname,SESSION_ATTR_SPECIAL_EMCONNECTION,conn);
      }
   }

   public static EMConnection getSpecialEMConnection(PageInfo pageInfo)
   {
      return (pageInfo != null) ? 
                (EMConnection)getCachedObject(pageInfo,classname, SESSION_ATTR_SPECIAL_EMCONNECTION) : null;
   }

   /**
    * Surrounding spaces are trimmed before parsing, so " 12 " gives 12. Null, blank or non-numeric
    * text such as "all" gives defaultValue.
    */
   private int stringToInt(String value, int defaultValue)
   {
      int intValue = defaultValue;

      if ((value != null) && (value.trim().length() > 0))
      {
         try
         {
            intValue = Integer.parseInt(value.trim());
         }
         catch (Exception ex)
         { // not a number: fall back to the default
            intValue = defaultValue;
         }
      }
      return intValue;
   }

   static Class classForName(String pClassName)
   {
      Class t_cl = null;
      try
      {
         t_cl = Class.forName(pClassName);
      }
      catch (ClassNotFoundException t_cnfe)
      {
         throw new NoClassDefFoundError(t_cnfe.getMessage());
      }
      return t_cl;
   }

   static Class dbObjectMsgClass;
}
