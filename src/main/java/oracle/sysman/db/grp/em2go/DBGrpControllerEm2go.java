/*
 * Runs the parent's event handling, then maps the page file name to its em2go form and sets a logo
 * path request attribute, returning the parent's forward unchanged.
 */
package oracle.sysman.db.grp.em2go;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.grp.DBGrpController;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;

import org.apache.log4j.Category;

public class DBGrpControllerEm2go extends DBGrpController
{
  static Class dbGrpControllerEm2goClass;

  /**
   * The Class is looked up by name once and kept in the static field for later reads.
   */
  private static final Category m_log = Category.getInstance(dbGrpControllerEm2goClass == null ? (dbGrpControllerEm2goClass = classForName("oracle.sysman.db.grp.em2go.DBGrpControllerEm2go")) : dbGrpControllerEm2goClass);

  protected PageForward handleEvent(PageInfo pageinfo)
    throws ServletException, IOException
  {
    PageForward forward = super.handleEvent(pageinfo);
    pageinfo.setFileName(Em2goUtil.getEm2goPathForLink(pageinfo.getFileName()));
    HttpServletRequest request = pageinfo.getServletRequest();
    // The path is built from the context path, so a context of "/em" gives
    // "/em/images/em2go/pdaOracle.gif".
    request.setAttribute("oraclelogo", request.getContextPath() + "/images/em2go/pdaOracle.gif");
    return forward;
  }

  static Class classForName(String s)
  {
    Class class1;
    try
    {
      class1 = Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      // A missing class surfaces as an Error, so callers need no checked-exception handling.
      throw new NoClassDefFoundError(e.getMessage());
    }
    return class1;
  }

}
