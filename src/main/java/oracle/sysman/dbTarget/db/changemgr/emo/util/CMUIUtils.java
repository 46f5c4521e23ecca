package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.db.util.rman.JobUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * <p>
 *  A class to contain Utilities for the Config Manager UI.
 * </p>
 */
public class CMUIUtils
{

  public static final int        TARGET_RECORD_SIZE         = 2;
  public static final int        TARGET_NAME_POS            = 0;
  public static final int        TARGET_TYPE_POS            = 1;

  public static final String     MESSAGE_TBL_KEY            = "messageTable";

  public static final String     S_COMP_DATABASE_T          = "D";
  public static final String     S_COMP_BASELINE_T          = "B";

  public static final int        S_COMP_ALL                 = 0;
  public static final int        S_COMP_LHS                 = 1;
  public static final int        S_COMP_RHS                 = 2;
  public static final int        S_COMP_SAME                = 3;
  public static final int        S_COMP_DIFF                = 4;

  public static final String     S_SCHMMAP_SYMBOL           = "<==>";

  /**
   * The logger is bound to this class through the cached class reference; if the lookup fails,
   * loadClass raises NoClassDefFoundError while the class is being initialised.
   */
  private static final Category  s_log                      = Category.getInstance(CMUIUtils.cmUIUtilsClass == null ? (cmUIUtilsClass = loadClass("oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils")) : CMUIUtils.cmUIUtilsClass);

  private static final String    MESSAGE_TYPE_ATTR          = "messageType";
  private static final String    TITLE_KEY                  = "titleText";
  private static final String    MAIN_KEY                   = "mainText";

  private static final String    MDAPI_SHORT_DATE_FORMAT    = "dd-MMM-yy";
  private static final String    MDAPI_FULL_DATE_FORMAT     = "yyyy-MM-dd HH:mm:ss";

  public static final String     S_CM_VERSION_LBKT          = "[";
  public static final String     S_CM_VERSION_RBKT          = "]";

  static Class changeMgrCommonMsgClass;
  static Class cmUIUtilsClass;

  /**
   *  This returns the selected indices that have been picked from
   *  a table on a form which has the table name specified.
   *
   * @param req The current servlet request
   * @param tablename The of the table to get the selected indices for
   *
   * @return An array of the selected indices
   */
  public static int[] getSelectedIndicesFor(HttpServletRequest req, String tablename)
  {

    if (req == null || tablename == null || tablename.equals("")) return null;
    
    return SelectionUtils.getSelectedIndices(new ServletRequestDataSet(req,
                                                                       tablename));
      
  } // end getSelectedIndicesFor()

  /**
   * Calls the getString method of the resource bundle with the given
   * key to get a display string. If the lookup fails for any reason
   * the key itself is returned.
   * @param rsc ResourceBundle object to get String from
   * @param key key for the String to get
   * @return the key's value from the ResourceBundle object rsc, or the key
   *   itself if the lookup fails
   */
  public static String getDisplayString(ResourceBundle rsc, String key)
  {
    // Any failure falls back to the key, including a null bundle, a null key or a missing
    // resource, so callers always get displayable text.
    try
    {
      return rsc.getString(key);
    }
    catch (Exception e)
    {
      return key;
    }
  }

  /**
   * This returns the string at a particular location within an Object
   * array obtained from a GenDataObjectList instance
   *
   * @param values The Object array extracted from a GenDataObjectList
   * @param idx The column index within the Object array
   *
   * @return The trimmed String value from the resulting Object at the
   * index location. The method ensures that the Object value is not null, and
   * that no blank string is returned.
   */
   public static String getSafeTextValueAt(Object values, int idx)
    {
    String value = null;
    
    if ( values == null ) return ("");

    // The Link[] check must come before the Object[] cast so that link text, not the link object's
    // toString, is returned.
    if (values instanceof Link[] )
      {
       Link link = ((Link[]) values)[idx]; 
       if (link != null) {value = link.getText();} 
      }
    else
      {
       Object obj = ((Object[])values)[idx];
       if (obj != null) {value = obj.toString();} 
      }

    if (value != null) value = value.trim();
    // The literal text "null" is treated like a missing value, so the result is never null and
    // never the word "null".
    if (value == null || value.equals("null")) value = ("");
   
    return (value);

  } // end getSafeTextValueAt()

  
  
  /**
   * Get the object from the row and column number passed in. GenDataObjectList
   * holds the data as DictionaryData which in turn is a 1D Object Array.
   *
   * @param list List to query values from
   * @param row Rwo number to extract the data from
   * @param col Column number to extract the data from
   * @return The selected object
   */
  public static Object getSafeDataAt(List list, int row, int col)
  {
    if(list == null)
    {
      return null;
    }
    else
    {
      int len = list.size();

      // Out-of-range rows and columns, and null rows, give null instead of throwing.
      if(row < 0 || row >= len)
      {
        return null;
      }
      else
      {
        Object[] values = (Object[])list.get(row);
        if (values == null || col < 0 || col >= values.length)
        {
          return null;
        }
        else
        {
          Object value = values[col];
          if (value == null)
          {
            return null;
          }
          else
          {
            return value;
          }
        }
      }
    }
  }

  /**
   *  This returns the data value from the row at the selected index.
   *
   * @param req The current form servlet request
   * @param tablename The table to extract the value from
   * @param basename The column to extract the cell data from
   *
   * @return The String value of the cell at the selected row intersected
   * by the column headed by the basename. Returns null if no cell selected.
   */
  public static String getFromValueAtSelectedIndex(HttpServletRequest req,
                                                   String tablename,
                                                   String basename)
   {
    // Get the index of the selected cell if any.
    String idxStr = getSelectedIndexStr(req, tablename);
    if (idxStr != null && !idxStr.trim().equals(""))
      idxStr = (tablename + ":" + basename + ":" + idxStr);

    return (req.getParameter(idxStr));
            } // end getFromValueAtSelectedIndex()

  /**
    Returns the selectedIndex of a table with selection from the request
    @param req ServletRequest object containing the table parameter
    @param tablename name of the table as chosen in JSP

    @return integer value of the selected index of table whose name is tablename
    or -1 if the input argumemts are invalid. Also takes care of number format parsing
    exceptions due to javasript errors
  */
  public static int getSelectedIndex(HttpServletRequest req, String tablename)
  {
    String selIdxStr = getSelectedIndexStr(req, tablename);
    // A missing selection and an unparseable one both give -1.
    if (selIdxStr == null || selIdxStr.equals("")) return -1;
    try
    {
      return Integer.parseInt(selIdxStr);
    }
    catch (NumberFormatException nfx)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("~~ " + "NumberFormatException: " + nfx.getMessage());
    }
    return -1;
  } // end getSelectedIndex()

  public static String getSelectedIndexStr(HttpServletRequest req,
                                           String tablename)
   {

    if (req == null || tablename == null)
      return null;

    // The selection travels as the request parameter "<table>:selected".
    String selIdxStr = req.getParameter(tablename + ":selected");
    return selIdxStr;
  } // end getSelectedIndexStr()

  public static String getFormValueAt(HttpServletRequest req,
                                      String tablename,
                                      String basename)
  {
    // get the index of the selected cell if any.
    String idxStr = getSelectedIndexStr(req, tablename);
    if (idxStr == null || idxStr.equals("")) return null;
    // A cell value travels as "<table>:<column>:<index>", using the selected row index as the
    // suffix.
    return (req.getParameter(tablename + ":" + basename + ":" + idxStr));
    } // end getFormValueAt()

  /**
     Returns an array of target information containing the target name and the target
     type or null if the underlying servlet request does not contain the information
   */
  public static String[] getTargetInfo(HttpServletRequest req)
  {
    // Request parameters win. Attributes are used only when a parameter is missing or empty, and
    // null is returned unless both name and type are found.
    String targetName = req.getParameter("target");
    String targetType = req.getParameter("type");
    if ((targetName == null) || (targetName.length() == 0))
      targetName = (String)req.getAttribute("target");
    if ((targetType == null) || (targetType.length() == 0))
      targetType = (String)req.getAttribute("type");
    if ((targetName == null) || (targetType == null))
      return null;
    return new String[] {targetName, targetType};
  }

  public static String getParameterValue(HttpServletRequest req, String name)
    {
    if (req == null || name == null || name.equals("")) return null;
    String value = req.getParameter(name);
    // An empty parameter counts as missing, so a value set as an attribute by an earlier step can
    // still be used.
    if (value == null || value.equals(""))
      value = (String)req.getAttribute(name);
    return (value);
} // end getParameterValue()

  /* helper that cleans up the parameter if necessary */
  public static String trimParam(String param)
  {
    return (param == null) ? null : param.trim();
  }

  /**
   *  Adds the keyed elements as message text elements into
   *  a Hashtable which can be used to transfer messages through
   *  a servlet request attribute. Accepts null input arguments
   *  for bundle, titleKey, etc. such that:<br>
   *
   *  If titleKey is null then no add to the newly
   *  created hashtable. Similarly for messageKey.
   *  Returns the newly populated Hashtable or
   *  an empty hashtable if both keys were null
   *
   * p'String titleKey'
   * The resource bundle key for the message title text
   *
   *
   * p'String messageKey'
   * The resource bundle key for the main text message.
   */
  public static Hashtable setupMessaging(HttpServletRequest req,
                                         ResourceBundle bundle,
                                         String type,
                                         String titleKey,
                                         String messageKey)
{
    // Capacity 2 with load factor 1 holds the title and main text without rehashing.
    Hashtable table = new Hashtable(2, 1.0f);
    if (titleKey != null) table.put(TITLE_KEY, getDisplayString(bundle, titleKey));
    if (messageKey != null) table.put(MAIN_KEY, getDisplayString(bundle, messageKey));
    // Request attributes are set only when there is something to show, so an empty call leaves any
    // earlier message in the request untouched.
    if (!table.isEmpty())
    {
      req.setAttribute(MESSAGE_TYPE_ATTR, type);
      req.setAttribute(MESSAGE_TBL_KEY, table);
    }
    return (table);
  } // end setupMessaging()


  public static Hashtable setupMessaging(HttpServletRequest req,
                                         ResourceBundle bundle,
                                         String type,
                                         String titleKey,
                                         String messageKey,
                                         String[] args)
{
   Hashtable table = new Hashtable(2, 1.0f);
   if (titleKey != null) table.put(TITLE_KEY, getDisplayString(bundle, titleKey));
   if (messageKey != null) {
     String _str = getDisplayString(bundle, messageKey);
     // MessageFormat runs only when arguments are given, so apostrophes and braces in messages
     // without arguments are shown literally.
     if(args != null && args.length > 0 ) _str = MessageFormat.format(_str, args);
     table.put(MAIN_KEY, _str);
   }
   if (!table.isEmpty())
   {
     req.setAttribute(MESSAGE_TYPE_ATTR, type);
     req.setAttribute(MESSAGE_TBL_KEY, table);
   }
   return (table);
 } // end setupMessaging()



  public static void setupMessaging(HttpServletRequest req,
                                    ResourceBundle bundle,
                                    Hashtable table,
                                    String type,
                                    String titleKey,
                                    String messageKey)
  {
    // The caller's table may already hold entries, so the attributes are set even when both keys
    // are null, as long as the table is not empty.
    if (table == null) return;
    if (titleKey != null) table.put(TITLE_KEY,
                                    getDisplayString(bundle, titleKey));
    if (messageKey != null) table.put(MAIN_KEY,
                                      getDisplayString(bundle, messageKey));
    if (!table.isEmpty())
    {
      req.setAttribute(MESSAGE_TYPE_ATTR, type);
      req.setAttribute(MESSAGE_TBL_KEY, table);
    }

  } // end setupMessaging()


  /**
   * Get Yes or No string for a boolean according to the Locale
   *
   * @param lc The locale to use to find resource bundle
   * @param yes boolean value; true for Y, false for N
   *
   * @return A String value for Yes or No depending on the boolean.
   */
  public static String getYesNoString(Locale lc, boolean yes)
  {
    if (lc == null) return null;
    // The common message bundle is looked up for the given locale on every call. A missing key
    // comes back as the key itself through getDisplayString.
    ResourceBundle rb = ResourceBundle.getBundle((changeMgrCommonMsgClass == null ? (changeMgrCommonMsgClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg")) : changeMgrCommonMsgClass).getName(), lc);
    if(yes)
    {
      return getDisplayString(rb, "YES");
    }
    else
    {
      return getDisplayString(rb, "NO");
    }
  }

  /**
   * Populates a general data object list with a set of localized keys for the
   * passed in Locale
   *
   * @param locale The locale to localize with
   * @param dlist The GenDataObjectList to populate
   * @param keyValues The localized keys
   * @param values The values that the keys correspond to
   */
  public static void populateGenList(Locale locale,
                                     GenDataObjectList dlist,
                                     String[] keyValues,
                                     String[] values)
  {
    if(locale == null || keyValues == null || dlist == null ) return;

    ResourceBundle rb = ResourceBundle.getBundle((changeMgrCommonMsgClass == null ? (changeMgrCommonMsgClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg")) : changeMgrCommonMsgClass).getName(), locale);

    // The supplied values are used only when there is exactly one per key. Otherwise each option's
    // value is its key, and a shorter values array is ignored rather than indexed out of range.
    boolean doUseValues = (values != null && values.length == keyValues.length);

    int len = keyValues.length;
    for(int i = 0; i < len; i++)
    {
      DictionaryData opt = new DictionaryData();
      opt.put("text", getDisplayString(rb, keyValues[i]));
      opt.put("value", doUseValues ? values[i] : keyValues[i]);
      dlist.addItem(opt);
    }
  }


  /**
   * Get the display key for a difference state
   * @param state the difference state type
   * @return an appropriate state display key, or null if the state is unknown
   */
  public static String getStateDisplayId(int state)
  {
  
  // use template keys for now
  if (state == S_COMP_DIFF)
  {
    return("DIFFERENT"); 
  }
  else if (state == S_COMP_SAME)
  {
    return("SAME");
  }
  else if (state == S_COMP_LHS)
  {
    return("LEFT_ONLY");
  }
  else if (state == S_COMP_RHS)
  {
    return("RIGHT_ONLY");  
  }
  else 
  {
    return null;
  }

  } // end getStateDisplayId()

/**
 * Method that returns true if the underlying HTTPServletRequest contains 
 * a parameter named 'specType' with value 'BASELINES'.  
 * This is currently used by the ConfigMgr system.
 * 
 * @param req HttpServletRequest object
 * @return true if the user is trying a baseline type compare.  false otherwise
 */
public static boolean isBaselineType(HttpServletRequest req)  
  {
  // A null request or a missing specType gives false, because the constant is compared with equals
  // on the constant side.
  return ((req != null) ? (isBaselineType(getParameterValue(req, "specType"))) : false);
  }    

/**
 * Gets the parametes indicated by the input parameter string and determines
 * if this is a baseline comparison.
 * @param sPar this is a string containing the parameter specified by the user
 * @return bParam true if this is a baseline comparison; false otherwise.
 */  
public static boolean isBaselineType(String sPar)  
  {
  return("BASELINES".equals(sPar));
  }    

/**
 * Method that returns true if the underlying HTTPServletRequest contains 
 * a parameter named 'specType' with value 'COMPARISONS'.  
 * This is currently used by the ConfigMgr system.
 * 
 * @param req HttpServletRequest object
 * @return true if the user is trying a comparison type compare.  false otherwise
 */
public static boolean isComparisonType(HttpServletRequest req)  
  {
  return ((req != null) ? (isComparisonType(getParameterValue(req, "specType"))) : false);
  }    

/**
 * Gets the parametes indicated by the input parameter string and determines
 * if this is a comparison comparison.
 * @param sPar this is a string containing the parameter specified by the user
 * @return bParam true if this is a comparison comparison; false otherwise.
 */  
public static boolean isComparisonType(String sPar)  
  {
  return("COMPARISONS".equals(sPar));
  }    


// ************************************************************************ //
   /**
    * boolean test for baseline source type ('B')
    * @return true if sourceType is baseline
    */
public static boolean isSourceTypeBaseline(String sourceType)
  {
  return S_COMP_BASELINE_T.equals(sourceType);  
  }
  
// ************************************************************************ //
     /**
      * boolean test for database source type ('D')
      * @return true if sourceType is database
      */
public static boolean isSourceTypeDatabase(String sourceType)
    {
    return S_COMP_DATABASE_T.equals(sourceType);  
    }  

// ************************************************************************ //
/**
 * Sort the input general objectlist using the kind of sort that has been 
 * selected in the form
 * String.
 * 
 * @param gelist GenDataObjectList to sort.  Must not be null
 * @param harray Optional GenDataObjectList that contains header descriptions.  It's
 * elements have been scanned to disable sorting, if specified.  It is used in 
 * conjunction with the x-oems:col-field:sort, x-oems:col-field:value, x-oems:col-field:state attributes.
 * @param req HttpServletRequest object containing use form request that selects the sort
 */
public static void sort(GenDataObjectList gelist,
                        GenDataObjectList harray,
                        HttpServletRequest req)
  {
  if (gelist == null || req == null) return;
  String pVal = getParameterValue(req, "value");
  String pSta = getParameterValue(req, "state");
  // This toggles the direction: a column currently shown "ascending" is re-sorted descending, and
  // any other state, including a missing one, sorts ascending.
  boolean doAcend = (pSta == null || !pSta.equals("ascending"));
  try
  {
    // A missing or non-numeric column value throws here. The catch below then leaves both the list
    // and the headers unchanged.
    gelist.sort(Integer.parseInt(pVal), doAcend);
    // After a re-sort the view goes back to the start so the first rows of the new order are
    // shown.
    gelist.setStart(0); // reset position
    updateHeaderSortable(gelist, harray);
  }
  catch (Throwable th)
  {
    th.printStackTrace();
  }
} // end sort()


// ************************************************************************ //
/**
 * Paints selected new page of the input general objectlist using the kind 
 * of selection that has been selected in the form
 * 
 * @param gelist GenDataObjectList to navigate into.  Must not be null
 * @param req HttpServletRequest object containing use form request that selects the page
 * @return an integer indicating position of current selected page if called successfully
 * -1 otherwise
 */
public static int navigate(GenDataObjectList gelist, HttpServletRequest req)
  {
  if (gelist == null || req == null) return -1;
  String pVal = req.getParameter("value");
  int bSz = gelist.getBlockSize();
  // Paging applies only when there are more items than fit in one block; otherwise -1 is returned
  // and the start position is left unchanged.
  if ( gelist.getMax() > bSz)
  {
    int _pageNumber = 1;
    if (pVal != null) {
      try {
            // Page numbers from the form start at 1. A missing or unparseable value falls back to
            // page 1, and setStart receives the number minus one, so page 3 becomes 2.
            _pageNumber = Integer.parseInt(pVal);
          }
     catch (NumberFormatException e) { }
    }

   gelist.setStart(_pageNumber - 1); 
   return _pageNumber;
  }
  return -1;
} // end navigate()

// ************************************************************************ //
/**
 * Update the sort state of the input header GenDataObjectList array elements.
 * Headers marked "no" are left alone; the currently sorted column gets its
 * direction, every other column is marked sortable.  This is a helper method 
 * for use by sort().
 *
 * @param gelist - The general data objectlist to query
 * @param harray - The array to enable or disable sorting in
 *
 * @see GenDataObjectList
 * @see DictionaryData
 */
public static void updateHeaderSortable(GenDataObjectList gelist, GenDataObjectList harray)
  {
  // Headers are only updated after a sort has actually been applied to the list.
  if (harray == null || gelist == null || !gelist.isSorted()) return;
  DictionaryData coldata = null;
  int cIdx = gelist.getSortedColumnIndex();
  boolean cIsAcend = gelist.isSortedColumnAscending();  
  int _size = harray.getLength();
  for (int i = 0; i < _size; i++)
  {
    coldata = (DictionaryData)harray.getItem(i);
    // Headers marked "no" are never touched, so sorting stays disabled for them. Every other
    // header is rewritten on each call.
    if( coldata != null && !"no".equals(((String)coldata.selectValue(null,"sort")))) 
    {
      if ( i == cIdx) 
       {
         coldata.put("sort",(cIsAcend) ? "ascending" : "descending");
       }
      else 
       {
         coldata.put("sort","yes");
       }
    }    
  }
 } // end updateHeaderSortable()
 
  /**
   * Converts columns in the match list corresponding to the requested column
   * name into a comma separated string
   *
   * @param list The list to query
   * @param columnName The column name to find
   * @return If the list is not null and the column name not null, a comma
   * separated list of the elements in the column orr null
   */
  public static String getCSVString(GenDataObjectList list, String columnName)
  {
    // columnName is trimmed here before use, so surrounding spaces in the caller's value do not
    // affect the lookup.
    if(list == null || list.getMax() == 0 || columnName == null || (columnName = columnName.trim()).equals("")) return null;

    StringBuffer csvStr = null;
    int len = list.getMax();
    DictionaryData data;
    for(int i = 0; i < len; i++)
    {
      // Null items are skipped without adding a separator. If every item is null, the result is
      // null rather than an empty string.
      if((data = (DictionaryData)list.getActualItem(i)) != null)
      {
        if(csvStr == null)
        {
          csvStr = new StringBuffer();
        }
        else
        {
          csvStr.append(", ");
        }
        csvStr.append((String)data.selectValue(null, columnName));
      }
    }
    return(csvStr == null ? null : csvStr.toString());
  }

  public static String getCSVString(String[] values, boolean doLookUp, ResourceBundle rb)
  {
   int i = 0;
   int len = 0;
   // An empty or null array gives null, while an array with only empty strings gives a string of
   // separators.
   if(values == null || (len = values.length) == 0) return null;

   StringBuffer csvStr = null;
   for(i = 0; i < len; i++)
   {
      if(csvStr == null)
      {
        csvStr = new StringBuffer();
      }
      else
      {
        csvStr.append(", ");
      }
     if(doLookUp)
     {
       csvStr.append(getDisplayString(rb, values[i]));
     }
     else
     {
       csvStr.append(values[i]);
     }
   }
   return(csvStr == null ? null : csvStr.toString());
  }

  public static GregorianCalendar getCalendarFromMDAPIDateString(String dStr)
  {
    if(dStr == null || (dStr = dStr.trim()).length() == 0) return null;
    Date date = null;
    GregorianCalendar gcal = null;
    SimpleDateFormat df = null;
    // what format?
    String _format = (dStr.length() > MDAPI_SHORT_DATE_FORMAT.length()) ? MDAPI_FULL_DATE_FORMAT : MDAPI_SHORT_DATE_FORMAT;

    try
    {
      df = new SimpleDateFormat(_format, Locale.US);
      date = df.parse(dStr);
    }
    catch(Throwable th){}
    
    if(date != null)
    {
      gcal = new GregorianCalendar();
      gcal.setTime(date);
    }
    return (gcal);
  }

  public static GregorianCalendar getCalendarFromMDAPITO_DATEString(String dStr)
  {
    if(dStr == null || (dStr = dStr.trim()).length() == 0) return null;
    Date date = null;
    GregorianCalendar gcal = null;
    try
    {
      int i = -1;
      int k = -1;
      // keep only the text between the first pair of single quotes, if any
      if((i = dStr.indexOf("'")) >= 0)
      {
        dStr = dStr.substring(i + 1);
        if((k = dStr.indexOf("'")) >= 0)
        {
          dStr = dStr.substring(0, k);
        }
      }
      SimpleDateFormat sdf = new SimpleDateFormat(MDAPI_FULL_DATE_FORMAT, Locale.US);
      date = sdf.parse(dStr);
    }
    catch(Throwable th){}

    if(date != null)
    {
      gcal = new GregorianCalendar();
      gcal.setTime(date);
    }
    return (gcal);
  } // end getCalendarFromMDAPITO_DATEString


 /**
   * Creates a versioned name from the passed in name and the version
   *
   * @param name Name to be versioned
   * @param version The versiion to be used
   *
   * @return A String with a versioned name
   */
  public static String getNameWithVersion(String name, int version)
  {
    return(getNameWithVersion(name, String.valueOf(version)));
  }

  public static String getNameWithVersion(String name, String version)
  {
    if(name != null) name = name.trim();
    if(version != null) version = version.trim();
    // StringBuffer appends a null name or version as the text "null". For example ("emp", 2) gives
    // "emp[2]", which getVersionFromFullName reads back as 2.
    return(new StringBuffer().append(name).
                              append(CMUIUtils.S_CM_VERSION_LBKT).
                              append(version).
                              append(CMUIUtils.S_CM_VERSION_RBKT).toString());
  }

  public static int getVersionFromFullName(String fname)
  {
    if (fname == null) return -1;
    fname = fname.trim();
    
    int i = -1;
    int k = -1;
    int ver = -1;
    if((i = fname.indexOf(CMUIUtils.S_CM_VERSION_LBKT)) >= 0 &&
       (k = fname.lastIndexOf(CMUIUtils.S_CM_VERSION_RBKT)) >= 0)
    {
      try
      {
        // The number is taken between the first "[" and the last "]". For example "emp[12]" gives
        // 12 and "emp[x]" gives -1. If the "]" comes before the "[", substring throws, which is
        // caught here and also gives -1.
        ver = Integer.parseInt(fname.substring(i + 1, k));
      }
      catch(Throwable th)
      {
        ver = -1;
      }
    }

    return ver;
  }

  /**
   * create an intermediate date by reading the date and time fields of the
   * input date in the default timezone and setting them in the given timezone
   *
   * @param date Date to query for date and time
   * @param timezoneId to set the timezone to, e.g. CST
   *
   * @return a date with the input date's fields interpreted in the given timezone
   *
   */
  public static Date getIntermediateDate(Date date, String timezoneId)
  {
    if(date == null || timezoneId == null) return null;

    Calendar dateCal = Calendar.getInstance();
    dateCal.setTime(date);
    // The year, month, day, hour, minute and second read in the default zone are written unchanged
    // into a calendar for the given zone. TimeZone.getTimeZone falls back to GMT for an id it does
    // not recognise.
    Calendar mixedCal = Calendar.getInstance(TimeZone.getTimeZone(timezoneId));
    // first set the date fields of the input date
    mixedCal.set(Calendar.YEAR, dateCal.get(Calendar.YEAR));
    mixedCal.set(Calendar.MONTH, dateCal.get(Calendar.MONTH));
    mixedCal.set(Calendar.DATE, dateCal.get(Calendar.DATE));
    // then set the other fields to the same values as of the input date
    mixedCal.set(Calendar.HOUR_OF_DAY, dateCal.get(Calendar.HOUR_OF_DAY));
    mixedCal.set(Calendar.MINUTE, dateCal.get(Calendar.MINUTE));
    mixedCal.set(Calendar.SECOND, dateCal.get(Calendar.SECOND));

    return (mixedCal.getTime());
  }

  /**
   * tranforms a date to a time stamp having reposDB's time as well as timezone
   * but using a local date as that returned by Java
   *
   * The language and timezone set should be that of the JSP. All those
   * should be set in the calling class accordingly.
   *
   * @param date Date to query
   * @param dbtimezone timezone, e.g. PST, PDT, MST, MDT, CST, CDT, EST, EDT
   * @param locale locale whose timezones is set to dbtimezone
   *
   */
  public static String getFormattedReposUTCWithTZ(Date date, String dbtimezone, Locale locale)
  {
    if(date == null || dbtimezone == null || locale == null) return null;

    // The wall-clock time is reinterpreted as GMT. For example, 10:00 in the server zone becomes
    // 10:00 GMT before it is formatted in the repository zone.
    Date newdate = CMUIUtils.getIntermediateDate(date, "GMT");
    // now format it with everything is set accordingly
    return (NLSUtil.getFormattedDateWithTZ(locale, newdate, JobUtil.fixReposRegionValue(dbtimezone)));
  } // end getFormattedReposUTCWithTZ

  /**
   * returns the proper string portion of the full name string
   * this should handle what ever passed to it, including null.
   * 
   * Ordinarily, a string with versionning information should be 
   * of this format "name[version]  description"
   * Processes only the "name" portion; the rest is strip off and discarded without
   * notice
   * 
   * If no version bracket is found this just returns the trimmed input
   * string. If the input string is null, return null to callet
   *
   * @param full Versioned string to be parsed
   * @return The name portion of the string
   */
   public static String getNameFromFullName(String full)
   {
     if(full == null) return (null);
 
     full = full.trim();
 
     int i = -1;
     // Only the text before the first "[" is kept, and it is not trimmed again, so "emp [2]" gives
     // "emp " with the space kept.
     if((i = full.indexOf(CMUIUtils.S_CM_VERSION_LBKT)) < 0) return full;
 
     return (full.substring(0, i));
   } // end getNameFromFullName
 
  /**
    * Utility to print values from Servlet request parameters onto the console. The calling class
    * will have to have their own mechanism to turn the display on or off
    *
    * @param req The HttpServletRequet from which to print the parameters
    */
  public static void peekReqParams(HttpServletRequest req)
   {
    if(req == null) return;
    Enumeration enn = req.getParameterNames();
    if(enn != null)
    {
     String k = null;
     while(enn.hasMoreElements())
     {
       k = (String)enn.nextElement();
       // Every parameter goes to standard output unconditionally; callers decide whether to call
       // this at all.
       System.out.println(" Request param=" +  k  + ", value="  + req.getParameter(k));
     }
    } // enn ! null
  } // end peekReqParams

/**
 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the static
 * field initialisers and the bundle lookups can call this without a try block.
 */
static Class loadClass(String s)
{
  try {
        return Class.forName(s);
      }
  catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
     }
  }

} // end CMUIUtils
