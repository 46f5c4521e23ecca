package oracle.sysman.emo.dist.streams.admin;

import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

//Bean class for initialization parameters


public class DBConfigParams {
    private static final Category s_log = Category.getInstance("emo.streams");

    // simple value object
    private EMConnection emConnection = null;
    private PageInfo pageInfo = null;
    private String aqTmProcessesName = null;
    private String jobQueueProcessesName = null;
    private String aqTmProcessesValue = null;
    private String jobQueueProcessesValue = null;

    private String undoRetentionName = null;
    private String undoRetentionValue = null;
    private String streamsPoolSizeName = null;
    private String streamsPoolSizeValue = null;
    private String sgaTargetName = null;
    private String sgaTargetValue = null;
    private String parallelMaxServersName = null;
    private String parallelMaxServersValue = null;

    /**
     * The connection is kept for populate(); the page info must be set separately before any URL
     * getter is called.
     */
    public DBConfigParams(EMConnection conn) {
        if (s_log.isDebugEnabled()) {
            s_log.debug(" DBConfigParams:DBConfigParams() IN");
        }

        setEmConnection(conn);
        if (s_log.isDebugEnabled()) {
            s_log.debug(" DBConfigParams:DBConfigParams() OUT");
        }
    }

    /**
     * Delegates to the shared AdministrationSQLUtil, passing this object as the target to fill;
     * the connection given at construction must still be open.
     */
    public void populate() throws
            SQLException {
        AdministrationSQLUtil.getInstance().populateConfigParams(this.
                getEmConnection(), this);
    }


    public EMConnection getEmConnection() {
        return this.emConnection;
    }

    public void setEmConnection(EMConnection emConnection) {
        this.emConnection = emConnection;
    }

    /**
     * Build and return the URL to display the  undo_retention configure parameter edior page
     *
     * @return Undo retention configure parameter edior page URL
     */
    public String getUndoRetentionURL() {

        HttpServletRequest request = this.getPageInfo().getServletRequest();
        HashMap params = new HashMap();

        // Tells the editor page which parameter to look up; the getters below differ from this one
        // only in this value and in the log text.
        params.put("initParamName", "undo_retention");

        // The editor returns to the streams administration page through this backURL, so the
        // current target and type survive the round trip.
        String backURL = getAdministrationURL();
        params.put("backURL", backURL);

        // target and type are copied from the current request only when present, so the built URL
        // never carries a null parameter value.
        String target = request.getParameter("target");
        if (target != null) {
            params.put("target", target);
        }
        String type = request.getParameter("type");
        if (type != null) {
            params.put("type", type);
        }
        // The findParameter event together with initParamName opens the editor on that single
        // parameter.
        params.put("event", "findParameter");
        String url = request.getContextPath() + "/console/database/instance/initParameters";
        String verEditURL = URLUtil.getURL(url, params);
        if (s_log.isDebugEnabled()) {
            s_log.debug("DBConfigParams:getUndoRetentionURL() " + verEditURL);
        }
        return verEditURL;

    } // getUndoRetentionURL


    /**
     * Build and return the URL to display the  streams_pool_size configure parameter edior page
     *
     * @return Streams_pool_size configure parameter edior page
     */
    public String getStreamsPoolSizeURL() {

        HttpServletRequest request = this.getPageInfo().getServletRequest();
        HashMap params = new HashMap();

        params.put("initParamName", "streams_pool_size");

        String backURL = getAdministrationURL();
        params.put("backURL", backURL);

        String target = request.getParameter("target");
        if (target != null) {
            params.put("target", target);
        }
        String type = request.getParameter("type");
        if (type != null) {
            params.put("type", type);
        }
        params.put("event", "findParameter");
        String url = request.getContextPath() + "/console/database/instance/initParameters";
        String verEditURL = URLUtil.getURL(url, params);
        if (s_log.isDebugEnabled()) {
            s_log.debug("DBConfigParams:getStreamsPoolSizeURL() " + verEditURL);
        }
        return verEditURL;

    } //getStreamsPoolSizeURL



    /**
     * Build and return the URL to display the  sga_target config parameter edior page
     *
     * @return sga_target config parameter edior page
     */
    public String getSgaTargetURL() {

        HttpServletRequest request = this.getPageInfo().getServletRequest();
        HashMap params = new HashMap();

        params.put("initParamName", "sga_target");

        String backURL = getAdministrationURL();
        params.put("backURL", backURL);

        String target = request.getParameter("target");
        if (target != null) {
            params.put("target", target);
        }
        String type = request.getParameter("type");
        if (type != null) {
            params.put("type", type);
        }
        params.put("event", "findParameter");
        String url = request.getContextPath() + "/console/database/instance/initParameters";
        String verEditURL = URLUtil.getURL(url, params);
        if (s_log.isDebugEnabled()) {
            s_log.debug("DBConfigParams:getSgaTargetURL() " + verEditURL);
        }
        return verEditURL;

    } // getSgaTargetURL


    /**
     * Build and return the URL to display the  parallel_max_servers configure parameter edior page
     *
     * @return parallel_max_servers configure parameter edior page
     */
    public String getParallelMaxServersURL() {

        HttpServletRequest request = this.getPageInfo().getServletRequest();
        HashMap params = new HashMap();

        params.put("initParamName", "parallel_max_servers");

        String backURL = getAdministrationURL();
        params.put("backURL", backURL);

        String target = request.getParameter("target");
        if (target != null) {
            params.put("target", target);
        }
        String type = request.getParameter("type");
        if (type != null) {
            params.put("type", type);
        }
        params.put("event", "findParameter");
        String url = request.getContextPath() + "/console/database/instance/initParameters";
        String verEditURL = URLUtil.getURL(url, params);
        if (s_log.isDebugEnabled()) {
            s_log.debug("DBConfigParams:getParallelMaxServersURL() " +
                        verEditURL);
        }
        return verEditURL;

    } //getParallelMaxServersURL


    /**
     * Build and return the URL to display the aq_tm_processes edior apge
     *
     * @return aq_tm_processes edior apge
     */
    public String getAqtmProcessURL() {

        HttpServletRequest request = this.getPageInfo().getServletRequest();
        HashMap params = new HashMap();

        params.put("initParamName", "aq_tm_processes");

        String backURL = getAdministrationURL();
        params.put("backURL", backURL);

        String target = request.getParameter("target");
        if (target != null) {
            params.put("target", target);
        }
        String type = request.getParameter("type");
        if (type != null) {
            params.put("type", type);
        }
        params.put("event", "findParameter");
        String url = request.getContextPath() + "/console/database/instance/initParameters";
        String verEditURL = URLUtil.getURL(url, params);
        if (s_log.isDebugEnabled()) {
            s_log.debug("DBConfigParams:getAqtmProcessURL() " + verEditURL);
        }
        return verEditURL;

    }  // getAqtmProcessURL

    /**
     * Build and return the URL to display the  job queue edior page
     *
     * @return job queue edior page
     */
    public String getJobQueueProcessURL() {

        HttpServletRequest request = this.getPageInfo().getServletRequest();
        HashMap params = new HashMap();

        params.put("initParamName", "job_queue_processes");

        String backURL = getAdministrationURL();
        params.put("backURL", backURL);

        String target = request.getParameter("target");
        if (target != null) {
            params.put("target", target);
        }
        String type = request.getParameter("type");
        if (type != null) {
            params.put("type", type);
        }
        params.put("event", "findParameter");
        String url = request.getContextPath() + "/console/database/instance/initParameters";
        String verEditURL = URLUtil.getURL(url, params);
        if (s_log.isDebugEnabled()) {
            s_log.debug("DBConfigParams:getJobQueueProcessURL() " +
                        verEditURL);
        }
        return verEditURL;

    }   // getJobQueueProcessURL

    /**
     * Returns the parallelMaxServersName.
     * @return String
     */
    public String getParallelMaxServersName() {
        return parallelMaxServersName;
    }

    /**
     * Sets the parallelMaxServersName.
     * @param parallelMaxServersName The parallelMaxServersName to set
     */
    public void setParallelMaxServersName(String parallelMaxServersName) {
        this.parallelMaxServersName = parallelMaxServersName;
    }

    /**
     * Returns the parallelMaxServersValue.
     * @return String
     */
    public String getParallelMaxServersValue() {
        return parallelMaxServersValue;
    }

    /**
     * Sets the parallelMaxServersValue.
     * @param parallelMaxServersValue The parallelMaxServersValue to set
     */
    public void setParallelMaxServersValue(String parallelMaxServersValue) {
        this.parallelMaxServersValue = parallelMaxServersValue;
    }

    /**
     * Returns the sgaTargetName.
     * @return String
     */
    public String getSgaTargetName() {
        return sgaTargetName;
    }

    /**
     * Sets the sgaTargetName.
     * @param sgaTargetName The sgaTargetName to set
     */
    public void setSgaTargetName(String sgaTargetName) {
        this.sgaTargetName = sgaTargetName;
    }

    /**
     * Returns the sgaTargetValue.
     * @return String
     */
    public String getSgaTargetValue() {
        return sgaTargetValue;
    }

    /**
     * Sets the sgaTargetValue.
     * @param sgaTargetValue The sgaTargetValue to set
     */
    public void setSgaTargetValue(String sgaTargetValue) {
        this.sgaTargetValue = sgaTargetValue;
    }

    /**
     * Returns the streamsPoolSizeName.
     * @return String
     */
    public String getStreamsPoolSizeName() {
        return streamsPoolSizeName;
    }

    /**
     * Sets the streamsPoolSizeName.
     * @param streamsPoolSizeName The streamsPoolSizeName to set
     */
    public void setStreamsPoolSizeName(String streamsPoolSizeName) {
        this.streamsPoolSizeName = streamsPoolSizeName;
    }

    /**
     * Returns the streamsPoolSizeValue.
     * @return String
     */
    public String getStreamsPoolSizeValue() {
        return streamsPoolSizeValue;
    }

    /**
     * Sets the streamsPoolSizeValue.
     * @param streamsPoolSizeValue The streamsPoolSizeValue to set
     */
    public void setStreamsPoolSizeValue(String streamsPoolSizeValue) {
        this.streamsPoolSizeValue = streamsPoolSizeValue;
    }

    /**
     * Returns the undoRetentionName.
     * @return String
     */
    public String getUndoRetentionName() {
        return undoRetentionName;
    }

    /**
     * Sets the undoRetentionName.
     * @param undoRetentionName The undoRetentionName to set
     */
    public void setUndoRetentionName(String undoRetentionName) {
        this.undoRetentionName = undoRetentionName;
    }

    /**
     * Returns the undoRetentionValue.
     * @return String
     */
    public String getUndoRetentionValue() {
        return undoRetentionValue;
    }

    /**
     * Sets the undoRetentionValue.
     * @param undoRetentionValue The undoRetentionValue to set
     */
    public void setUndoRetentionValue(String undoRetentionValue) {
        this.undoRetentionValue = undoRetentionValue;
    }

    /**
     * Returns the aqTmProcessesValue.
     * @return String
     */
    public String getAqTmProcessesValue() {
        return aqTmProcessesValue;
    }

    /**
     * Sets the aqTmProcessesValue.
     * @param aqTmProcessesValue The aqTmProcessesValue to set
     */
    public void setAqTmProcessesValue(String aqTmProcessesValue) {
        this.aqTmProcessesValue = aqTmProcessesValue;
    }

    /**
     * Returns the jobQueueProcessesValue.
     * @return String
     */
    public String getJobQueueProcessesValue() {
        return jobQueueProcessesValue;
    }

    /**
     * Sets the jobQueueProcessesValue.
     * @param jobQueueProcessesValue The jobQueueProcessesValue to set
     */
    public void setJobQueueProcessesValue(String jobQueueProcessesValue) {
        this.jobQueueProcessesValue = jobQueueProcessesValue;
    }

    /**
     * Returns the aqTmProcessesName.
     * @return String
     */
    public String getAqTmProcessesName() {
        return aqTmProcessesName;
    }

    /**
     * Sets the aqTmProcessesName.
     * @param aqTmProcessesName The aqTmProcessesName to set
     */
    public void setAqTmProcessesName(String aqTmProcessesName) {
        this.aqTmProcessesName = aqTmProcessesName;
    }

    /**
     * Returns the jobQueueProcessesName.
     * @return String
     */
    public String getJobQueueProcessesName() {
        return jobQueueProcessesName;
    }

    /**
     * Sets the jobQueueProcessesName.
     * @param jobQueueProcessesName The jobQueueProcessesName to set
     */
    public void setJobQueueProcessesName(String jobQueueProcessesName) {
        this.jobQueueProcessesName = jobQueueProcessesName;
    }

    /**
     * Returns the pageInfo.
     * @return PageInfo
     */
    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * Sets the pageInfo.
     * @param pageInfo The pageInfo to set
     */
    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Returns the administrationURL.
     * @return String
     */
    private String getAdministrationURL() {

        HttpServletRequest request = this.getPageInfo().getServletRequest();
        HashMap params = new HashMap();
        String returnURL=null;
        params.put("event", "redisplay");

        // Only non-null target and type are added, matching the editor URLs, so both links
        // identify the same page context.
        String target = request.getParameter("target");
        if (target != null) {
            params.put("target", target);
        }
        String type = request.getParameter("type");
        if (type != null) {
            params.put("type", type);
        }
        // Prefixed with the context path so the link still resolves when the application is
        // deployed under a non-root path.
        String url = request.getContextPath() +
                     "/console/database/dist/streams/administration";
        returnURL = URLUtil.getURL(url, params);
        if (s_log.isDebugEnabled()) {
            s_log.debug("DBConfigParams:getAdministrationURL() " + returnURL);
        }
        return returnURL;

    }


}
