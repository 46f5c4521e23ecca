/*
 * Extends TopSessions for the cluster-wide top sessions page. Column 0 holds the instance name, so
 * the session columns shift right by one: 1 is the SID, 2 the serial number and 3 the user.
 * initAllViews builds one single-column view for each statistic name and for each non-statistic
 * name. getUrlAt turns the instance and SID cells into links to per-instance pages, resolving the
 * instance target through RacTargetUtil with m_pageInfo, so setPageInfo should run before links
 * are built. setSelectedIndex captures one row's values for the kill-session flow, whose cancel
 * link reloads this cluster page.
 */
package oracle.sysman.emo.rac.perform;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.uix.TopSessionDataObject;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.bean.sesn.TopSessions;

/**
 * <p>This data source is used on RAC database top sessions page. It add an INSTANCE_NAME as the first column of the data returned from TopSessions class.</p>
 * @see oracle.sysman.emo.perf.bean.sesn.TopSessions
 *
 */
public class TopSessionDS extends TopSessions
{
    /**
     * Stays empty until setSelectedIndex runs, so getSelectedInstName returns "" before any row is
     * picked.
     */
    private String m_selectedInstName = "";
    /**
     * Passed to RacTargetUtil by getUrlAt; it is null until setPageInfo is called.
     */
    private PageInfo m_pageInfo;

    /**
     * {@inheritDoc} */
    protected ArrayMap initAllViews(String[] viewNames) {
        int viewCount = viewNames.length;
        ArrayMap allViews = new ArrayMap(viewCount);

        for (int i=0;i<viewCount;++i) {
            String name = viewNames[i];
            // Each view gets one column pair: the view name as its key and its display label from
            // TopSessionDataObject.
            String [][] columnNames = new String[1][2];
            columnNames[0][0] = name;
            columnNames[0][1] = TopSessionDataObject.getViewLabel(name);
            RacTopSessViewData viewData = new RacTopSessViewData(name, -1, columnNames, null);
            allViews.put(name, viewData);
        } // end for
        int len_m_nonStatNames = m_nonStatNames.length;
        for (int i = 0; i < len_m_nonStatNames; i++) {
            // Layer on the non-statistic views, labelled by their own names
            String name = m_nonStatNames[i];
            String [][] columnNames = new String[1][2];
            columnNames[0][0] = name;
            // Non-statistic views use their own name as the label, with no lookup.
            columnNames[0][1] = name;
            RacTopSessViewData viewData = new RacTopSessViewData(name, -1, columnNames, null);
            allViews.put(name, viewData);
        } // end for

        return allViews;
    }

    public String getKillSessionCancelURL() {

        String contextPath = getContextPath();
        String targetName = getTargetName();
        String targetType = getTargetType();
        // Example: context "/em", target "db1" and type "t" give
        // "/em/console/rac/racTopSessions?event=reload&target=db1&type=t".
        StringBuffer urlBuf = new StringBuffer();
        urlBuf.append(contextPath);
        urlBuf.append("/console/rac/racTopSessions?");
        urlBuf.append("event=");
        urlBuf.append("reload");
        urlBuf.append("&target=");
        urlBuf.append(targetName);
        urlBuf.append("&type=");
        urlBuf.append(targetType);
     
        return urlBuf.toString();  
    }


    /**
     * {@inheritDoc} */
    public boolean showInstName() {
        // Always true, so the instance column is shown and getUrlAt picks its branch by column
        // index alone.
        return true;
    }

    protected int[] getLinkColIndex() {
        // Columns 0 (instance) and 1 (SID) are the linked columns, matching the two branches of
        // getUrlAt.
        int[] linkColIndexArr = new int[2];
        linkColIndexArr[0] = 0;
        linkColIndexArr[1] = 1;
        return linkColIndexArr;
    }
    
    /**
     * Return the page title/header, prefixed with the RAC database label.
     */
    public String getHeader() {
        String racString;
        // The bundle class is loaded once and cached in racCommonMsgClass, and only its name is
        // used, with the page locale. A missing RAC_DATABASE key makes getString throw
        // MissingResourceException.
        ResourceBundle rb = ResourceBundle.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), getLocale());

        racString = rb.getString("RAC_DATABASE");
        return racString + " " + super.getHeader();
    } // end getHeader()

    /** {@inheritDoc} */
    public String getUrlAt(int rowIndex, int colIndex) {
        if ((showInstName()) && (colIndex == 0)) {
            String type = "oracle_database";
            String contextPath = getContextPath();
            String page = "/console/database/instance/topSessions";
            String event = "doLoad";

            Hashtable parameters = new Hashtable();
            parameters.put("event", event);
            // The instance key is the cluster target name, then "_[INST]", then the column 0
            // value; for example "db1" and "inst2" give "db1_[INST]inst2", which RacTargetUtil
            // resolves to the instance target. Here rowIndex is used as given, with no visible-row
            // offset.
            String instName = getTargetName() + "_[INST]" + getDataAt(rowIndex, 0);
            String target = RacTargetUtil.getRacInstTargetName(m_pageInfo, instName, type);
            parameters.put("target", target);
            parameters.put("type", type);
            String util = contextPath + page;
           
            String url = URLUtil.getURL(util, parameters, null, true);
            return url;
        }
        else if ((showInstName()) && (colIndex == 1)) {
            String type = "oracle_database";
            String contextPath = getContextPath();
            String page = "/console/database/instance/sessionDetails";
            String event = "doLoad";
            String instName = getTargetName() + "_[INST]" + getDataAt(rowIndex, 0);
            String target = RacTargetUtil.getRacInstTargetName(m_pageInfo, instName, type);
            String objTyp = "oracle_database";
            // SID from column 1.
            String indx = (String)getDataAt(rowIndex, 1);
            String serialNum = (String)getDataAt(rowIndex, 2);
            String topList = "topSessions";
            String lnkType = "1";
            return LinkingUtil.getSessionDetailsURL(contextPath, page, event, target, objTyp, indx, serialNum, topList, lnkType);
        }
        // Any other column gets no link.
        return null;
    } // end getUrlAt(int, int)

    /**
     * Capture the currently selected element from the heirarchical row, used in generating the Kill Session url.
     */
    public void setSelectedIndex(int rowIndex) {
        // rowIndex counts from the first visible row, so the offset makes it absolute: with first
        // visible row 25, a rowIndex of 2 reads row 27. The SID, serial, user and program fields
        // are inherited from TopSessions.
        m_selectedInstName = (String)getDataAt(rowIndex + getIndexOfFirstVisibleRow(), 0);
        m_selectedSID = (String)getDataAt(rowIndex + getIndexOfFirstVisibleRow(), 1); // use 1, not 0, here as column 0 holds the instance name.
        m_selectedSerial = (String)getDataAt(rowIndex + getIndexOfFirstVisibleRow(), 2);
        m_selectedDBUser = (String)getDataAt(rowIndex + getIndexOfFirstVisibleRow(), 3);
        // The program is the fifth column from the end.
        m_selectedProgram = (String)getDataAt(rowIndex + getIndexOfFirstVisibleRow(), (getColumnCount() - 5));
    } // end setSelectedIndex(int)

    public String getSelectedInstName() {
        return m_selectedInstName;
    } // end getSelectedInstName()

    public void setPageInfo(PageInfo pageInfo) {
        m_pageInfo = pageInfo;
    }

    private static Class racCommonMsgClass;
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so getHeader needs
     * no checked handler.
     */
    private static Class loadClass (String className) {
        try {
            return Class.forName (className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage ());
        }
    } // end loadClass(String)
}
