package oracle.sysman.emo.xdb;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.nav.Link;

//Misc util methods related to XDB


public class XDBUtil
{
  
  private static Class xdbConfigMsgClass;
  private static Class dbObjectMsgClass;
 

  // Utility method to compose the XDB configuration URL

  public static String getXDBConfigURL(XDBRequestParams objParams, String event)
  {
    // The path is already prefixed with "/console"; the context path goes in front of it in
    // getURL.
    return getURL(objParams, "/console/database/xdb/XDBConfig", event);
  }

  //Utility method to compose a controller URL

  public static String getURL(XDBRequestParams objParams,
                              String objControllerPath,
                              String event)
  {
    // Example: context "/em", path "/x", event "e" and target "db1" of type "oracle_database" give
    // "/em/x?event=e&target=db1&type=oracle_database". Values are not URL-encoded, and a null
    // target is written as "null".
    StringBuffer buf = new StringBuffer();

    buf.append(objParams.getContextPath());
    buf.append(objControllerPath);
    if (event != null)
    {
      buf.append("?event=");
      buf.append(event);
    }

    // The separator depends on whether the event already opened the query string.
    buf.append(event != null ? "&target=" : "?target=");
    buf.append(objParams.getTarget());
    buf.append("&type=");
    buf.append(objParams.getTargetType());
    return buf.toString();
  }

  /*
   * add breadcrumbs for XDB configuration pages
   */

  public static void addXDBConfigPageBreadCrumbs(XDBRequestParams objParams,
                                                 String pageName,
                                                 Vector vec)
  {
    // The bundle class is loaded only once and cached in a static field; this lazy set-up is not
    // synchronized.
    ResourceBundle objResBundle = ResourceBundle.getBundle((xdbConfigMsgClass==null?(xdbConfigMsgClass=loadClass("oracle.sysman.db.rsc.xdb.XDBConfigMsg")):xdbConfigMsgClass).getName(),objParams.getLocale());

    // The config title link always comes first; a second, link-less crumb is added only for the
    // three sub-pages.
    Link cfg = new Link();
    cfg.setName(objResBundle.getString("XDBCONFIG_TITLE"));
    cfg.setText(objResBundle.getString("XDBCONFIG_TITLE"));
    cfg.setDestination(getXDBConfigURL(objParams, XDBConstants.XDBCONFIG_REDISPLAY_EVENT));
    vec.add(cfg);

    Link lnk = new Link();
    if (XDBConstants.XDBCONFIG_MIMEMAPPING_PAGE.equals(pageName))
    {
      lnk.setName(objResBundle.getString("XDBCONFIG_MIMEMAPPINGS"));
      // An empty destination leaves the current page crumb without a link.
      lnk.setDestination("");
      lnk.setText(objResBundle.getString("XDBCONFIG_MIMEMAPPINGS"));
      vec.add(lnk);
    }
    else if (XDBConstants.XDBCONFIG_OTHERMAPPING_PAGE.equals(pageName))
    {
      lnk.setName(objResBundle.getString("XDBCONFIG_OTHERMAPPINGS"));
      lnk.setDestination("");
      lnk.setText(objResBundle.getString("XDBCONFIG_OTHERMAPPINGS"));
      vec.add(lnk);
    }
    else if (XDBConstants.XDBCONFIG_WELCOMEFILE_PAGE.equals(pageName))
    {
        lnk.setName(objResBundle.getString("XDBCONFIG_WELCOMELIST"));
        lnk.setDestination("");
        lnk.setText(objResBundle.getString("XDBCONFIG_WELCOMELIST"));
      vec.add(lnk);
    }
  }

  /**
   * Case-insensitive comparison, where null and a blank string count as equal. Examples: ("abc",
   * "ABC") is true, (null, "  ") is true, and (null, "x") is false.
   */
  public static boolean isSame(String name1, String newName)
  {
    boolean    result = false;
    if (name1 != null && newName != null)
    {
      result = name1.equalsIgnoreCase(newName);
    }
    else if (name1 == null && newName == null)
    {
      result = true;
    }
    else
    {
      if ((name1 != null && newName == null && name1.trim().length() == 0) ||
          name1 == null && newName != null && newName.trim().length() == 0)
      {
        result = true;
      }
    }

    return result;
  }

  /**
   * Refuses a file source that is not an upload: only the temporary file that XDBRootController
   * writes to the temporary folder is read.
   */
  public static void checkUploadedFile(File file) throws IOException
  {
    if (!new File(System.getProperty("java.io.tmpdir")).getCanonicalFile().equals(file.getCanonicalFile().getParentFile()))
      throw new IOException("Not an uploaded file: " + file.getPath());
  }

  /**
   * Joins a folder path and a name with a single "/": "/home" and "a.xml" give "/home/a.xml",
   * while "/" and "a.xml" give "/a.xml". A null location is written as "null".
   */
  public static String getFullPath(String location, String name)
  {
    return location + (String.valueOf(location).endsWith("/") ? "" : "/") + name;
  }

  public static String getFormattedDate(Date date, Locale locale)
  {
    // The value is round-tripped through a Calendar in the default time zone; the output uses a
    // medium date, a long time and the given locale.
    Calendar cal=new GregorianCalendar();
    cal.setTime(date);

    DateFormat df = DateFormat.
                    getDateTimeInstance(DateFormat.MEDIUM,
                                        DateFormat.LONG,
                                        locale);

    return (df.format(cal.getTime()));
  }

  /*
   Generic method that can be used to add  the
   breadcrumb headig XML Resources Search,
   then the rest of the breadcrum will be added
   using the stack(vector) from bean
*/

  public static void addXDBResourceSearchResultsLink(XDBRequestParams objParams,Vector vec)
 {

  // This shares its cached bundle class with the other two search-link methods.
  ResourceBundle res  =ResourceBundle.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(),objParams.getLocale());
  Link links;

  links   = new Link();
  links.setName(res.getString("XDBRESOURCES"));
  links.setText(res.getString("XDBRESOURCES"));
  // With no cancel URL the crumb has no destination and shows as plain text.
  if (objParams.getCancelURL() != null)
    links.setDestination(objParams.getCancelURL());
  vec.add(links);

}

 public static void addXDBSchemaSearchResultsLink(XDBRequestParams objParams,Vector vec,String destURL)
 {

  ResourceBundle res  =ResourceBundle.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(),objParams.getLocale());

  Link links   = new Link();
  links.setName(res.getString("XMLSCHEMAS"));
  links.setText(res.getString("XMLSCHEMAS"));
  links.setDestination(destURL);
  vec.add(links);

}

 
 
public static void addXDBACLSearchResultsLink(XDBRequestParams objParams,Vector vec)
 {

  ResourceBundle res  =ResourceBundle.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(),objParams.getLocale());
  Link links;

  links   = new Link();
  links.setName(res.getString("XDBACLS"));
  links.setText(res.getString("XDBACLS"));
  if (objParams.getCancelURL() != null)
    links.setDestination(objParams.getCancelURL());
  vec.add(links);
}



public static void addLink(String name, String destination, Vector vec)

{

  Link links = new Link();
  links.setName(name);
  links.setText(name);
  links.setDestination(destination);
  vec.add(links);
}

/**
 * "%" and "*" are wildcards that match everything, so they are shown as empty text. A
 * double-quoted value is kept exactly; otherwise the text is upper-cased unless quoting is true.
 */
public static String prepForDisplay(String txt, boolean quoting)
  {
    String strTxt = null;
    if ((txt == null) || (txt.equals("%")) || (txt.equals("*")))
    {
      strTxt = "";
    }
    else
    {
      /* check for quotes */
      if (SearchKeyUtils.isDoubleQuoted(txt))
      {
        strTxt = txt;
      }
      else if (!quoting)
      {
        /* not doubled quoted OR specified by user to be upper started */
        strTxt = txt.toUpperCase();
      }
      else
      {
        /* not doubled quoted OR specified by user to be case sensitive */
        strTxt = txt;
      }
    }
    return strTxt;
  }



  /**
   * Turns user search text into a SQL LIKE pattern. Empty gives "%", "ab*c" gives "ab%c%", "abc"
   * gives "abc%", and a double-quoted value loses its quotes and gets no wildcard.
   */
  public static String convertSearchKey(String txt)
  {
    String out = null;
    if ((txt == null) || (txt.length() == 0))
    {
      out = "%";
    }
    else
    {

      /* check for quotes */
      if (SearchKeyUtils.isDoubleQuoted(txt))
      {
        out = SearchKeyUtils.stripDoubleQuotes(txt);
      }
      else
      {

        /* check for user entered '*' */
        if (txt.indexOf("*") != -1)
          /* needs an % on the end regardless... */
          out = txt.replace('*', '%') + "%";
        else
          out = txt + "%";
      }
    }
    return out;
  }

  /**
   * Validates the string for positive number.
   * @param   strTxt    A string value.
   * @param   isZeroOk  if true, zero and empty values are rejected
   * @return  true if it is a valid positive number; otherwise, false
   */
  public static boolean isValidPositiveInt(String strTxt, boolean isZeroOk)
  {

    boolean isValid = false;
    if (strTxt != null && strTxt.trim().length() > 0)
    {
      try
      {
        int nValue = Integer.parseInt(strTxt);
        if (nValue > 0)
        {
          isValid = true;
        }
        else
        {

          if (0 == nValue && !isZeroOk)
          {
            isValid = true;
          }
        }
      }
      catch (Exception e)
      {
        isValid = false;
      }
    }
    else
    {

      if (!isZeroOk)
      {
        isValid = true;
      }
    }

    return (isValid);
  }

  public static boolean isValidPositiveDouble(String strTxt, boolean isZeroOk)
  {
    boolean isValid = false;

    if (strTxt != null && strTxt.trim().length() > 0)
    {
      try
      {
        double nValue = Double.parseDouble(strTxt);

        if (nValue > 0)
        {
          isValid = true;
        }
        else
        {
          if (0 == nValue && !isZeroOk)
          {
            isValid = true;
          }
        }
      }
      catch (Exception ee)
      {
        isValid = false;
      }
    }
    else
    {
      if (!isZeroOk)
      {
        isValid = true;
      }
    }

    return (isValid);
  }

  /**
               * Checks the string contains only digits
               */
  public static boolean isNumeric(String strTxt)
  {
    // The result starts true, so an empty string counts as numeric; only digit characters are
    // accepted, so signs and decimal points fail.
    boolean isNumeric = true;
    if (strTxt != null)
    {
      /**
       * validate each digit in the given string
       */
      char[] charArray = strTxt.toCharArray();
      for (int index = 0; index < charArray.length; index++)
      {
        isNumeric = Character.isDigit(charArray[index]);

        if (!isNumeric)
        {
          /**
           * returning since given string does not contain only digits
           */

          return (isNumeric);
        }
      } //for ends
    }
    else
    {
      isNumeric = false;
    }
    return (isNumeric);
  }

  private XDBUtil()
  {
  	super();
  }
  
  /**
   * A missing class becomes NoClassDefFoundError, which is unchecked, so the callers do not
   * declare a checked exception.
   */
  static Class loadClass(final String className)
   {
       try {
              return Class.forName(className);
       } catch (ClassNotFoundException e) {
             throw new NoClassDefFoundError(e.getMessage());
       }
   }
  
}
