/*
 * Adapts a LocksEm2goDataSource to a simple table UI: cell values and hidden-column flags come
 * straight from the wrapped source, and getUrlAt builds session, SQL and object links from that
 * source's target details and row cells. getUrlAt picks a link by column index and relies on
 * getObjectURL to turn a numeric object type into a type name. The context path given to
 * setContextPath is read only by the addContextPath helpers, which getImageAt uses, while getUrlAt
 * takes its context path from the wrapped source instead.
 */
package oracle.sysman.emo.perf.bean.lock.em2go;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.em2go.LinkingUtilEm2go;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emo.perf.bean.lock.TopLock;

import org.apache.log4j.Category;

public class LocksEm2goUIDataSource extends SimpleTableUIDataSource
{

  private String m_contextPath = null;
  private ServletContext m_servletContext = null;
  private ServletRequest m_servletRequest = null;

  public void setContextPath( String value )
  { m_contextPath = value; }

  public void setServletContext( ServletContext servletContext )
  { m_servletContext = servletContext; }

  public void setServletRequest( ServletRequest servletRequest )
  { m_servletRequest = servletRequest; }

   /**
    * The same source goes to the superclass and into twoDDataSource, which the casts in getDataAt
    * and isColumnHidden depend on being a LocksEm2goDataSource.
    */
   public LocksEm2goUIDataSource( LocksEm2goDataSource a2DDataSource)
   {
      super( a2DDataSource );
      twoDDataSource = a2DDataSource;
      indexOfFirstVisibleRow = 0; // no scrolling, so start at the first record
   }

  public Object getDataAt( int row, int column )
   {

      return ((LocksEm2goDataSource)twoDDataSource).getDataAt(  row, column );
   }


  /**
   * Every column reports the same form value name, so the column argument has no effect.
   */
  public String getFormValueName(int column )
   {
     return "Object";
   }

  public String getImageAt( int row, int column )
   {

     String usersCount = (String) getDataAt( row, column );

     int usersCountInt = 0;

     // The cell should hold a numeric string, but the parsed count does not change the result:
     // both paths return addContextPath of an empty string, for example "/em/" when the context
     // path is "/em", or empty when none is set.
     try
      {
        usersCountInt = (Integer.parseInt( usersCount ));

        return addContextPath( "" );

      }
     catch ( Exception e )
     {
        usersCountInt = 0;
        // A non-numeric or null cell ends up here; the stack trace is logged and the same URL is
        // returned, so the caller never sees the exception.
        logStackTrace(e);
        return addContextPath( "" );
     }

   }


   public String getUrlAt(int row,int column)
   {
     LocksEm2goDataSource   twoDDS = (LocksEm2goDataSource)getTwoDDataSource();

     // Because showInstName returns false, both column 0 and column 2 link to the session details
     // page, and the session value is always read from column 2.
     if ((column == 2)||(((!showInstName())&&(column==0))))
       return LinkingUtil.getSessionDetailsURL(twoDDS.getContextPath(),
                                               "/console/database/em2go/instance/sessionDetails",
                                               "doLoad",
                                               twoDDS.getTargetName(),
                                               twoDDS.getTargetType(),
                                               (String)getDataAt(row,2),
                                               "topLocks",
                                               "1" );

    if (column == 5){
        String ctxPath     = twoDDS.getContextPath();
        String sessionPage = "doLoad";
        String dbname = twoDDS.getTargetName();
        String dbtype = twoDDS.getTargetType();
        String instName ,sid;
        String urlString;
       String instId;
        //Get Instance Name
        String dispName = (String) getDataAt( row, 0 );
        int posInst = dispName.indexOf( "--" );
        if ( posInst == -1 )
          instName = "";
        else
           instName = dispName.substring( posInst + 3 ).trim();

        String cpuNum = (String) getDataAt( row, 5 );
        // A column 5 value of "0" yields no link; otherwise that value and the column 20 value,
        // read after getRowArray is called for the row, are passed to the SQL details URL.
        if( cpuNum.equals("0") ) return null;

      twoDDS.getRowArray(row);
       String sqlId0 = (String) getDataAt( row, 20 );
       String showChildCur = "topSQL";
       String historic = "1";
       urlString = LinkingUtilEm2go.
                         getRTSQLDetailsURLPre10g(
                                                  ctxPath,
                                                  dbname,
                                                  "oracle_database",
                                                  cpuNum,
                                                  sqlId0,
                                                  "RT_MAN",
                                                  null,
                                                  historic);

        return urlString;

     }
     if (column == 11){
       String ctxPath     = twoDDS.getContextPath();
       String sessionPage = "doLoad";
       String dbname = twoDDS.getTargetName();
       String dbtype = twoDDS.getTargetType();
       String instName ,sid;
       String urlString;
       String objOwner = (String) getDataAt( row, 10 );
       // The type is read from the raw row at COL_OBJECTTYPE; new Integer throws
       // NumberFormatException if it is not a decimal string, ending the call.
       String type_obj =  twoDDS.getObjectAt( row )[LocksEm2goDataSource.COL_OBJECTTYPE];
       int type_obj_1 = new Integer(type_obj).intValue();
       String objName = (String) getDataAt( row, 11 );
       String showChildCur = "topLocks";
       String  historic = "1";

        // Owner comes from column 10 and name from column 11; getObjectURL returns null for
        // unsupported types, which leaves the cell without a link.
        urlString = getObjectURL(type_obj_1, objOwner, objName, ctxPath);

                    return urlString;

   }

   return null;
   }

   /**
    * Joins with one slash, so url should not start with one: "/em" and "img/a.gif" give
    * "/em/img/a.gif".
    */
   public String addContextPath( String url )
   {
      if( m_contextPath != null && !m_contextPath.equals( "" ) )
          return m_contextPath + "/"  + url;
      return url;
   }

   /**
    * Unlike addContextPath, a missing context path still gets the console prefix: null and "x"
    * give "console/x", while "/em" gives "/em/console/x".
    */
   public String addContextPathWithConsole( String url )
   {
      if( m_contextPath != null && !m_contextPath.equals( "" ) )
          return m_contextPath + "/console/" + url;

      return "console/" + url;
   }


    private static Category s_log = Category.getInstance( "em.db.perf.sitemap" );

    /**
     * Renders the whole trace into a buffer so it is logged as a single error entry.
     */
    public static final void logStackTrace( Throwable throwable )
    {
        StringWriter sw = new StringWriter(1000);

        throwable.printStackTrace( new PrintWriter(sw) );
        s_log.error( sw.toString() );
    }

    public boolean isColumnHidden( int column )
    {
        return ((LocksEm2goDataSource)twoDDataSource).isColumnHidden( column );
    }

    public boolean showInstName()
    {
      return false;
    }


    public String getObjectURL(int typeID, String owner, String name,String ctxPath)
    {


      // Only codes 1, 2, 4 to 9, 11, 12, 28, 29, 47 and 48 pass this filter. For example 3 returns
      // null, 11 becomes PACKAGE_BODY, 5 uses TopLock.objectTypes[5], and 48 passes with an empty
      // type name.
      if (((typeID <= 0)||(typeID==3)||(typeID==10)||((typeID>=13)&&(typeID<=27))||((typeID>=30)&&(typeID<=46) )|| typeID >48))
        return null;

      String typeName="";
      if (((typeID>=1)&&(typeID<=2))
          ||
          ((typeID>=4)&&(typeID<=9))||(typeID==12))
        typeName = TopLock.objectTypes[typeID];
      else if (typeID==11)
        typeName = "PACKAGE_BODY";
      else if ((typeID==19)||(typeID==34))
        typeName = "TABLE";
      else if ((typeID==20)||(typeID==35))
        typeName = "INDEX";
      else if (typeID==28)
        typeName = "JAVASOURCE";
      else if (typeID==29)
        typeName = "JAVACLASS";
      else if (typeID==47)
        typeName = "RESOURCE_PLAN";
      else
        typeName = "";

      return LinkingUtilEm2go.getObjectURL("view",
                                   owner,
                                   name,
                                   typeName,
                                   ctxPath,
                                   null);


    }

  }
