package oracle.sysman.emo.adm;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/** 
 *  This class provides all the display information about a particular
 *  Object type that needs to be present in the GUI. This stuff is used thorugh-out
 *  the ADM GUI. Including Search page, create pages etc. See getter methods
 *  for details.
 */
public class DBObjectDescriptor
{
  private String m_id;           // name of the display tyoe
  private String m_internalName; // name of the object in DB for fetching from the data dictionary
  private int    m_internalId;   // integer type internal id for use in the commands
  private String m_className;    // class name of the EM object
  /**
   * getOperations returns this same array.
   */
  private String[] m_operationIds; // These IDs will be used in script tags to figure out the op. Also will be visible in UI.
  private DBObjectCommandHandler m_commandHandler; // instance of the handler class
  private String m_url;          // For GUI displays like the details page/combine page etc.
  private DBObjectsMCWInfo m_mcw; // These help us get all the information for building the 2D pages.
  /**
   * A value of -1 means the grid has no such column, and getUrlAt then leaves out oname or sname.
   */
  private int    m_nameColumnIndex;
  private int    m_schemaColumnIndex;

  public static final String SEARCH_PG_REDISPLAY =
    "/console/database/databaseObjectsSearch?event=redisplay";
  public static final String EM2GO_SEARCH_PG_REDISPLAY =
    "/console/database/em2go/databaseObjectsSearch?event=redisplay";
  /**
   * Comma-separated request parameters that are copied onto the cancel URL so the search page
   * redisplays with the same filters.
   */
  public static final String SEARCH_PG_PARAMS =
    "target,type,objectType,otype";

  public DBObjectDescriptor(String id,
                       String dbDictName, int intObjType, String className, String url,
                       String[] operationIds,
                       DBObjectCommandHandler commandHandler,
                       DBObjectsMCWInfo mcw,
                       int nameColumnIndex,
                       int schemaColumnIndex)
  {
    this.m_id = id;
    this.m_internalName    = dbDictName;
    this.m_internalId      = intObjType;
    this.m_className       = className;
    this.m_commandHandler  = commandHandler;
    this.m_mcw             = mcw;
    this.m_url             = url;
    this.m_operationIds = operationIds;
    this.m_nameColumnIndex       = nameColumnIndex;
    this.m_schemaColumnIndex     = schemaColumnIndex;
  }

  public String getId()
  {
    return this.m_id;
  }

  public String getEMOClassName()
  {
    return this.m_className;
  }

  // If we want to have a separate display name from the ID, this getter method
  // should be filled up. For now just using the ID itself
  public String getDisplayName()
  {
    return this.m_id;
  }

  public String getDBDictionaryName()
  {
    return this.m_internalName;
  }
  
  public int getDBDictionaryId()
  {
    return this.m_internalId;
  }

  public String[] getOperationIds()
  {
    return this.m_operationIds;
  }

  public DBObjectCommandHandler getCommandHandler()
  {
    return this.m_commandHandler;
  }

  public String[] getOperations()
  {
    return this.m_operationIds;
  }

  public String getUrl()
  {
    return this.m_url;
  }

/***********************************************************************************
      The tablespace url is nothing but an edit link but is has some extra logic.
      The tablespace which we pull from the user need to be looked up in table
      dba_tablespace_groups. if the tablespace group to which the user belong is 
      present in dba_tablespace_groups then we consider the user tablespace as a temp
      tablespace group.
      We are just checking if the users database version is equal or higher
      to 10.0 then we will check if that tablespace is present in dba_tablespace_groups 
      table or not.If not present then we consider it as a tablespace and show the
      page for the tablespace .
      But if the version of the database is less than 10.0 then will consider the pulled
      tablespace as a tablespace only and we will show the page for tablespace.
**************************************************************************************/
  public String getUrlAt(int row, int c, DBObjectsTwoDUIDataSource ds)
  {
    // Builds the drill-down link for one cell. USER rows link columns 3 and 4 to a tablespace or a
    // temp tablespace group. A TABLESPACE USED_PERCENT cell links to the metric page. Every other
    // cell links to this type's own detail page.
    int nameColumnIndex = getNameColumnIndex();
    String objectName = ""; 
    if(nameColumnIndex != -1)
      objectName = (String)ds.getDataAt(row,nameColumnIndex);
    boolean isTblspcGrp=false;
    EMConnection emConn=null;
    if(getId().equals("USER"))
    {
      emConn = getMCWInfo().getEMConnection();
      if(emConn!=null)
      {
        if((emConn.isVersionEqualOrHigher("10.0")))
        {
          // this is just to check if the tablespace object is tablespace group.
          PreparedStatement ps = null;
          ResultSet rs = null;
          try
          {
            // LIKE with the raw cell value as the pattern, so "_" or "%" in a name act as
            // wildcards. Any row returned marks the value as a group.
            String tblSpaceSQL= "select group_name from dba_tablespace_groups where group_name like ? ";
            ps=emConn.prepareStatement(tblSpaceSQL);
            ps.setString(1,(String)(ds.getDataAt(row,c)));
            rs = ps.executeQuery();
            while(rs.next())
            {
              isTblspcGrp=true;
            }
          }
          catch(java.sql.SQLException exp)
          {
            // A query failure is logged and the value is treated as a plain tablespace rather than
            // failing the page.
            logStackTrace(exp);
          }
          finally
          {
            JDBCUtil.close(ps,rs);
          }
          // if not table space group then it will be a normal tablespace.
          if(isTblspcGrp)
          {
            if(c ==3)
            {
              HashMap urlParams=new HashMap();
              urlParams.put("oname", ds.getDataAt(row,c));
              urlParams.put("event","view");
              urlParams.put("otype","TABLESPACE");
              urlParams.put("cancelURL","/em" + SEARCH_PG_REDISPLAY);
              return (URLUtil.getURL(DBObjectDescriptors.getDescriptor("TABLESPACE").getUrl(), urlParams));
            }
            else if (c ==4)
            {        
              HashMap urlParams=new HashMap();
              urlParams.put("oname", ds.getDataAt(row,c));
              urlParams.put("event","view");
              urlParams.put("otype","TMPTBSGRP");
              urlParams.put("cancelURL","/em" + SEARCH_PG_REDISPLAY);
              return (URLUtil.getURL(DBObjectDescriptors.getDescriptor("TMPTBSGRP").getUrl(), urlParams));
            }
          } 
          else // not a tablespace group
          {
            // Column 3 or 4 of a USER row always falls through to the generic link. Other columns
            // fall through as well.
            if(c ==3 || c==4)
            {
              HashMap urlParams=new HashMap();
              urlParams.put("oname", ds.getDataAt(row,c));
              urlParams.put("event","view");
              urlParams.put("otype","TABLESPACE");
              urlParams.put("cancelURL","/em" + SEARCH_PG_REDISPLAY);
              return (URLUtil.getURL(DBObjectDescriptors.getDescriptor("TABLESPACE").getUrl(), urlParams));
            }
          }
        }
        else if(c==3 || c==4)// database versions below 10.0
        {
          HashMap urlParams=new HashMap();
          urlParams.put("oname", ds.getDataAt(row,c));
          urlParams.put("event","view");
          urlParams.put("otype","TABLESPACE");
          urlParams.put("cancelURL","/em" + SEARCH_PG_REDISPLAY);
          return (URLUtil.getURL(DBObjectDescriptors.getDescriptor("TABLESPACE").getUrl(), urlParams));
        }
      }
    }
  
    // An empty objectName, which means there is no name column, gives an empty link instead of a
    // metric URL without a key.
    if(requiresMntrIntg(getId(), c))
    {
      if(objectName.length() > 0)
        return (getMntrIntgUrl(ds, objectName,
          "monitoring/metricDetail", 
          "problemTbsp", "pctUsed", "byDay", "doLoad"));
      else
        return "";
    }

    DBObjectsDataSource dataSource = 
      (DBObjectsDataSource)(ds.getTwoDDataSource());
    HashMap urlParams=new HashMap();
    int schemaColumnIndex = getSchemaColumnIndex(); 
    if(schemaColumnIndex != -1)
      urlParams.put("sname", (String)ds.getDataAt(row,schemaColumnIndex));
    if(objectName.length() > 0)
      urlParams.put("oname", objectName);
    urlParams.put("event","view");
    urlParams.put("otype",getId());
    String cancelURL;

    HttpServletRequest req =dataSource.getPageInfo().getServletRequest();
    String str_tmpl=null;
    // em2go requests cancel back to the em2go search page, and all others go to the standard one.
    // Both keep the current search parameters.
    if(EMServletUtil.isEm2goApp(((DBObjectsDataSource)(ds.getTwoDDataSource())).getPageInfo().getServletRequest()))
    {
      String em2go_url = req.getContextPath()+ DBObjectDescriptor.EM2GO_SEARCH_PG_REDISPLAY;
      cancelURL = ParamUtil.appendParams(em2go_url, DBObjectDescriptor.SEARCH_PG_PARAMS, req);
    }
    else
    {
      String em_url = req.getContextPath()+ DBObjectDescriptor.SEARCH_PG_REDISPLAY;
      cancelURL=ParamUtil.appendParams(em_url, DBObjectDescriptor.SEARCH_PG_PARAMS,req);
    }

    urlParams.put("cancelURL",cancelURL);
    return (URLUtil.getURL(getUrl(), urlParams));
  }

  public DBObjectsMCWInfo getMCWInfo()
  {
    return this.m_mcw;
  }

  public int getNameColumnIndex()
  {
    return this.m_nameColumnIndex;
  }
  
  public int getSchemaColumnIndex()
  {
    return this.m_schemaColumnIndex;
  }

  /**
   * Path params are appended as "$name=value" with no separator between them. The name/value pairs
   * follow after a single "?", joined by "&", with no trailing "&" after the last pair. Nothing is
   * URL-encoded, and order follows the Dictionary's enumeration. For example, path "p" with
   * nvPairs {a=1,b=2} gives p?a=1&b=2, in enumeration order.
   */
  public static String getUnencodedDestination(String path, Dictionary params, Dictionary nvPairs)
  {
    StringBuffer destination = new StringBuffer(100);
    if(path != null)
      destination.append(path);
    if(params != null)
      if(!params.isEmpty())
      {
        String name;
        for(Enumeration paramKeys = params.keys(); paramKeys.hasMoreElements(); destination.append((String)params.get(name)))
        {
          name = (String)paramKeys.nextElement();
          destination.append('$');
          destination.append(name);
          destination.append('=');
        }

      }
    if(nvPairs != null)
      if(!nvPairs.isEmpty())
      {
        destination.append('?');
        int nPairs = nvPairs.size();
        int loopCount = 0;
        String name;
        for(Enumeration nvPairKeys = nvPairs.keys(); nvPairKeys.hasMoreElements(); )
        {
          name = (String)nvPairKeys.nextElement();
          destination.append(name);
          destination.append('=');
          destination.append((String)nvPairs.get(name));
          if(loopCount < nPairs - 1)
            destination.append('&');
          loopCount++;
        }

      }
    return destination.toString();
  }

  private static Category s_log = Category.getInstance("emo.adm.DBObjectDescriptor");

  public static final void logStackTrace(Throwable e)
  {
    StringWriter writer = new StringWriter(1000);
    e.printStackTrace(new PrintWriter(writer));
    s_log.error(writer.toString());
  }

  // link to metric detail page
protected static String getMntrIntgUrl(DBObjectsTwoDUIDataSource ds,
  String keyValue, String pageName, String metric, 
  String metricColumn, String pageType, String action)
{
  DBObjectsDataSource dataSource = 
      (DBObjectsDataSource)(ds.getTwoDDataSource());
  HttpServletRequest req = dataSource.getPageInfo().getServletRequest();
  String tgt = req.getParameter("target");
  // Target and type are read from request parameters first, then from request attributes, which is
  // where included pagelets receive them.
  if (tgt == null) // if included in pagelets, the params aren't passed in the
                    // same place.
    tgt = (String)req.getAttribute("target");
    
  String tgtType = req.getParameter("type");
  if (tgtType == null) // if included in pagelets, the params aren't passed in the
                    // same place.
    tgtType = (String)req.getAttribute("type");
    
  // The load factor of 1.0 means these tables, sized for their known entry counts, never rehash.
  Hashtable actionParams = new Hashtable(1, 
    (float)(1.)); // only action will be passed
  Hashtable displayParams = new Hashtable(6, 
    (float)(1.)); // default size, no resize
  actionParams.put("event", action);
  if(metricColumn != null)
    displayParams.put("metricColumn", metricColumn);
  if(metric != null)
    displayParams.put("metric", metric);
  if(tgtType != null)
    displayParams.put("type", tgtType);
  if(tgt != null)
    displayParams.put("target", tgt);
  if(pageType != null)
    displayParams.put("pageType", pageType);
  if(keyValue != null)
    displayParams.put("keyValue", keyValue);
  
  StringBuffer rBuf = new StringBuffer(EMServletUtil.getConsoleServletPath(dataSource.getPageInfo().getServletContext()));
  rBuf.append("/").append(pageName);
  return (PageUtil.getDestination(rBuf.toString(), displayParams, actionParams));
}
/**
 * True only for the USED_PERCENT column of a TABLESPACE grid. An index outside the column names,
 * or null names, gives false.
 */
protected boolean requiresMntrIntg(String objectType, int colIndex)
{
  String[] colNames = getMCWInfo().getColumnNames();
  if(colNames != null && colNames.length > colIndex)
    return ("TABLESPACE".equals(objectType) && 
      "USED_PERCENT".equals(colNames[colIndex]));
  else
    return false;
}

}
