/*
 * Prepares the data for an included page that shows the spec behind a job execution. prepareData
 * reads execId and jobType from the request and opens a repository connection. It then asks
 * JobUtil for the baseline or comparison identifiers of that execution, builds a SpecDef from
 * them, and stores that bean with two message bundles as request attributes. It returns true only
 * when the bean was stored. Once the connection has been requested, the finally block closes it on
 * every path, including the early return.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.dbTarget.db.changemgr.emo.job.JobUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CMJobInclude extends IncludedPageHandler
{
  /**
   * Class-wide logger; every trace below is written only when debug logging is enabled.
   */
  private static transient final Category s_log = Category.getInstance(CMJobInclude.class);

  /**
   * Constructor
   *
   */
  public CMJobInclude()
  {
  }

  /**
   * Prepare all data that a jsp page (or a component's jsp page) needs
   *
   */
  public boolean prepareData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();

    String execId = CMUIUtils.getParameterValue(request, "execId");

    String jobType = CMUIUtils.getParameterValue(request, "jobType");

    boolean bResult = false;

    if (s_log.isDebugEnabled())
    {
      s_log.debug(new StringBuffer(">>> CMJobInclude.prepareData() , jobType=").append(jobType).
                  append(", execId=").append(execId).toString());
    }

    // Without an execId nothing is looked up and false is returned before any connection is
    // opened.
    if (execId == null)
      return bResult;

    Connection con = null;
    String[] arrayBaisIds = null;
    SpecDef specDefBean = null;
    String specType = null;

    try
    {
        // This connection is released in the finally block, including when the return at the
        // SpecDef failure is taken.
        con = CMDBUtils.getRepConnection(request, context);

      // "CaptureBaseline" maps to BASELINES and "Comparison" to COMPARISONS; any other job type
      // leaves arrayBaisIds null, so no bean is built and the result is false.
      if ("CaptureBaseline".equals(jobType))
      {
        specType = "BASELINES";
        arrayBaisIds = JobUtil.getJobExecBaselineId(con, execId);
      }
      else if ("Comparison".equals(jobType))
      {
        specType = "COMPARISONS";
        arrayBaisIds = JobUtil.getJobExecComparisonId(con, execId);
      }

      if (s_log.isDebugEnabled() && (arrayBaisIds != null) && (arrayBaisIds.length == 3))
        s_log.debug(new StringBuffer("CMJobInclude: GUID = ").append(arrayBaisIds[0]).append(", version=").
                  append(arrayBaisIds[1]).append(", status=").append(arrayBaisIds[2]).toString());

      // The lookup must return exactly three values, the GUID, version and status (in the order
      // logged above), which are passed in that order to SpecDef with the spec type.
      if ((arrayBaisIds != null) && (arrayBaisIds.length == 3))
      {
        try
        {
          specDefBean = new SpecDef(request, context, arrayBaisIds[0], arrayBaisIds[1], arrayBaisIds[2], specType);
        }
        catch (Exception ex)
        {
          if (s_log.isDebugEnabled())
            ex.printStackTrace();

          // Any exception while building the bean gives false; the finally block still closes the
          // connection.
          return bResult;
        }
      }

      // Both bundles are set only on success, so the page finds them only together with the bean.
      if (specDefBean != null)
      {
        // create Message Bundle and put it into the request object
        request.setAttribute("dbMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), request)));
        request.setAttribute("cmMsgBundle", new BundleDataObject(NLSUtil.getBundle((changeMgrCommonMsgClass != null ? changeMgrCommonMsgClass : (changeMgrCommonMsgClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg"))).getName(), request)));

        // Store spec definition bean
        request.setAttribute("specDefBean", specDefBean);
        // This is the only place the result becomes true.
        bResult = true;
      }
    }
    catch (SQLException ex)
    {
      // A database failure is swallowed; the result stays false.
      if (s_log.isDebugEnabled())
        ex.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(con);
    }

    return bResult;
  } // prepareData

  // Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Lazily loaded bundle classes, shared by all instances and filled on first successful use.
   */
  static Class dbObjectMsgClass;
  static Class changeMgrCommonMsgClass;
} // CMJobInclude
