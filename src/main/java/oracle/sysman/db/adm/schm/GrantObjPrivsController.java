package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.schema.GrantObjectPrivs;
import oracle.sysman.emo.adm.schema.OneObjPrivsRowAttributes;

/**
 * Controller of the page "Grant Privileges On", opened from the object privileges page
 * (ObjectPrivsController, event grantNewPriv) with event grantPrivilege, sname, oname and otype.
 * The user picks privileges of the object and grantees (users, roles or both, found with a search
 * key); "ok" caches one new row a privilege and grantee under "otype@@newPrivs" and returns to the
 * object privileges page with event addNewPriv, which puts the rows in front of its table; the
 * grants are sent when that page is applied.
 */
public class GrantObjPrivsController extends DBController
{
  /**
   * Null when the main bean is not a GrantObjectPrivs; onEvent and onSubmitForm then do nothing.
   */
  protected GrantObjectPrivs getGrantBean(PageInfo info)
  {
    Object bean = getMainBean(info);
    return (bean instanceof GrantObjectPrivs) ? (GrantObjectPrivs) bean : null;
  }

  protected String onEvent(String event, PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    GrantObjectPrivs bean = getGrantBean(info);

    if (bean == null || event == null)
      return null;
    bean.setRequest(request);
    if (event.equals("grantPrivilege"))
    {
      // The bean is made for create and knows only its schema: name and type come from the link.
      bean.setName(request.getParameter("oname"));
      bean.setObjectType(request.getParameter("otype"));
      return SchemaPages.GRANT_OBJECT_PRIVS_PG;
    }
    else if (event.equals("search"))
    {
      // The search runs with the key and grantee type just posted, and the rows ticked on the page
      // shown are kept first.
      onSubmitForm(info);
      try
      {
        bean.doSearch();
      }
      catch (SQLException e)
      {
        // doSearch reports its own errors on the request.
      }
      return SchemaPages.GRANT_OBJECT_PRIVS_PG;
    }
    else if (event.equals("ok"))
    {
      Hashtable errors = onSubmitForm(info);
      // A checkbox is posted only when ticked, so a missing parameter means no grant option.
      bean.setGrantOption(request.getParameter(GrantObjectPrivs.GRANT_OPTION) != null);
      // Runs after onSubmitForm so validation sees the privileges and grantees just ticked.
      bean.validate(errors);
      if (errors.size() > 0)
      {
        ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
        errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", bundle.getString("CORRECT_ERROR"));
        request.setAttribute("errors", errors);
        return SchemaPages.GRANT_OBJECT_PRIVS_PG;
      }
      Vector privs = bean.getSelectedPrivs();
      Vector grantees = bean.getSelectedGrantees();
      Vector newPrivs = new Vector();
      // One row for each grantee and privilege, grouped by grantee, with the connected user as
      // grantor. For example, 2 grantees and 3 privileges give 6 rows.
      for (int g = 0; g < grantees.size(); g++)
        for (int p = 0; p < privs.size(); p++)
          newPrivs.add(new OneObjPrivsRowAttributes((String) privs.elementAt(p), (String) grantees.elementAt(g),
                                                    getEMConnection(info).getUsername(), bean.getGrantOption()));
      // The key depends on the object type, so otype must reach the object privileges page
      // unchanged or it will not find these rows.
      setCachedObject(info, "", bean.getObjectType() + "@@newPrivs", newPrivs);

      HashMap params = new HashMap();
      // Names posted with the form win; the bean's own values are used only when the request lacks
      // them.
      params.put("sname", request.getParameter("sname") != null ? request.getParameter("sname") : bean.getSchemaName());
      params.put("oname", request.getParameter("oname") != null ? request.getParameter("oname") : bean.getName());
      params.put("otype", bean.getObjectType());
      params.put("event", "addNewPriv");
      String url = URLUtil.getURL(request.getContextPath() + "/console/database/schema/objectPrivs", params);
      // Carries the target and type of this request, so the object privileges page opens for the
      // same database.
      setPageForward(info, new PageForward(ParamUtil.appendParams(url, "target,type", request), true));
      // Null because the page forward set above replaces the page.
      return null;
    }
    return null;
  }

  /**
   * Keeps the search key and grantee type, and the rows chosen in the privilege and grantee tables
   * of the page shown (each table posts its row count as ":length" and its selection).
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    GrantObjectPrivs bean = getGrantBean(info);
    Hashtable errors = new Hashtable();

    if (bean == null)
      return errors;
    if (request.getParameter("searchKey") != null)
      bean.setSearchKey(request.getParameter("searchKey"));
    if (request.getParameter("granteeType") != null)
      bean.setGranteeType(request.getParameter("granteeType"));
    // A table posts ":length" only when it was on the page shown; otherwise its earlier selection
    // is left as it is.
    String rows = request.getParameter(GrantObjectPrivs.AVAIL_PRIVS_UI + ":length");
    if (rows != null)
    {
      int[] selected = SelectionUtils.getSelectedIndices(new ServletRequestDataSet(request, GrantObjectPrivs.AVAIL_PRIVS_UI));
      // The rows of this page are cleared before the ticked ones are added, so a row unticked
      // since the last post drops out. A non-numeric length throws NumberFormatException.
      bean.clearSelPrivOnPage(Integer.parseInt(rows));
      for (int i = 0; i < selected.length; i++)
        bean.addSelectedPriv(selected[i]);
    }
    rows = request.getParameter(GrantObjectPrivs.AVAIL_GRANTEES_UI + ":length");
    if (rows != null)
    {
      int[] selected = SelectionUtils.getSelectedIndices(new ServletRequestDataSet(request, GrantObjectPrivs.AVAIL_GRANTEES_UI));
      bean.clearSelGranteeOnPage(Integer.parseInt(rows));
      for (int i = 0; i < selected.length; i++)
        bean.addSelectedGrantee(selected[i]);
    }
    // Always empty here; errors are only added later by validate in the "ok" event.
    return errors;
  }
}
