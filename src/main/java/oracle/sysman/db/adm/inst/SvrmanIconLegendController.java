/*
 * Builds the icon legend page by placing context-relative image URLs and a localized header into
 * request attributes. prepareData stores nine image paths, each made from the context path, the
 * HDMConstants image folder and one icon name, and then defers to the base handler. getPageHeader
 * reads the legend header from the HDMMsg bundle for the request's locale and returns it. The
 * bundle class is resolved on first use and kept in a static field.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.perf.bean.hdm.HDMConstants;

public class SvrmanIconLegendController extends PageHandler
{
    /**
     * Cached Class for the HDMMsg bundle; it stays null until getPageHeader first needs it and
     * then holds the loaded class.
     */
    static Class hdmMsgClass;

    protected PageForward prepareData(PageInfo info) throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
        // Every URL is context path, then image folder, then icon file, so with context "/em" each
        // value starts with "/em"; each plain icon has a "selected" twin set on the next line
        // under a matching attribute name.
        request.setAttribute("taskWithFindingsImage", new StringBuffer().append(request.getContextPath()).append(HDMConstants.IMAGES_FOLDER).append(HDMConstants.ICON_HDM_RUN).toString());
        request.setAttribute("selectedTaskWithFindingsImage", new StringBuffer().append(request.getContextPath()).append(HDMConstants.IMAGES_FOLDER).append(HDMConstants.ICON_SELECTED_HDM_RUN).toString());
        request.setAttribute("taskWithErrorsImage", new StringBuffer().append(request.getContextPath()).append(HDMConstants.IMAGES_FOLDER).append(HDMConstants.ICON_ERROR_HDM_RUN).toString());
        request.setAttribute("selectedTaskWithErrorsImage", new StringBuffer().append(request.getContextPath()).append(HDMConstants.IMAGES_FOLDER).append(HDMConstants.ICON_SELECTED_ERROR_HDM_RUN).toString());
        request.setAttribute("taskWithNoFindingsImage", new StringBuffer().append(request.getContextPath()).append(HDMConstants.IMAGES_FOLDER).append(HDMConstants.ICON_NO_FINDING_RUN).toString());
        request.setAttribute("selectedTaskWithNoFindingsImage", new StringBuffer().append(request.getContextPath()).append(HDMConstants.IMAGES_FOLDER).append(HDMConstants.ICON_SELECTED_NO_FINDING_RUN).toString());
        request.setAttribute("snapshotImage", new StringBuffer().append(request.getContextPath()).append(HDMConstants.IMAGES_FOLDER).append(HDMConstants.ICON_SNAPSHOT).toString());
        request.setAttribute("startSnapshotImage", new StringBuffer().append(request.getContextPath()).append(HDMConstants.IMAGES_FOLDER).append(HDMConstants.ICON_START_SNAPSHOT).toString());
        request.setAttribute("endSnapshotImage", new StringBuffer().append(request.getContextPath()).append(HDMConstants.IMAGES_FOLDER).append(HDMConstants.ICON_END_SNAPSHOT).toString());
        // All attributes are set before delegating, and the base handler's forward is returned
        // unchanged.
        return super.prepareData(info);
    }

    protected String getPageHeader(PageInfo info)
    {
        info.getServletContext();
        HttpServletRequest request = info.getServletRequest();
        // The bundle is looked up by the class's fully qualified name and the request;
        // ResourceBundle.getString throws MissingResourceException if ICON_LEGEND_HEADER is
        // absent.
        String header = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((hdmMsgClass != null ? hdmMsgClass : (hdmMsgClass = loadClass("oracle.sysman.db.rsc.inst.HDMMsg"))).getName(), request).getString("ICON_LEGEND_HEADER");
        // The header is also exposed under "header" so the page can show it, besides being
        // returned.
        request.setAttribute("header", header);
        return header;
    }

    /**
     * Resolves a class by name and rethrows ClassNotFoundException as the unchecked
     * NoClassDefFoundError, so the lazy lookups in the ternaries need no try block.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
