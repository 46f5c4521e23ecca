/*
 * Holds the state of the init-parameter page between requests, mostly as untyped objects. Most
 * view settings exist as a pair, one for the running mode and one for the configured mode. The
 * unqualified getters and setters pick the slot by comparing paramMode with RUNNING, ignoring
 * case, and treat any other value as configured. So setParamMode decides which slot later calls
 * read and write, and paramMode must be a non-null String whenever those calls run. A few
 * accessors take the mode explicitly instead.
 */
package oracle.sysman.emo.adm.instance.initparam;

import java.util.Date;

public class InitParametersPageBean
{
    /**
     * Values for paramMode; every mode-dependent accessor treats RUNNING in any case as running
     * and any other value as configured.
     */
    public static final String RUNNING = "RUNNING";
    public static final String CONFIGURED = "CONFIGURED";

    //default page block size
    public static final int DEFAULTBLOCKSIZE = 25;

    /**
     * Values for omsMode, read only by getShowRelatedLinks.
     */
    public static final short ENTERPRISE_MODE   = 0;
    public static final short STANDALONE_MODE   = 1;
    public static final short STUDIO_MODE       = 2;

    public static final String ALL = "ALL";
    
    public static final String YES = "TRUE";
    
    public static final String NO = "FALSE";

    /**
     * Must hold an InitParameters when setApplyToBothModes is called, which casts it.
     */
    private Object initParameters = null;
    private Object useSPFile = new Boolean(false);
    private Object spfile = null;
    /**
     * Must be a non-null String whenever a mode-dependent accessor runs, since each one casts it
     * and calls equalsIgnoreCase on it.
     */
    private Object paramMode = RUNNING; //by default, initial screen will show 'running' parameters
    /**
     * This field and the next, like each running/configured pair below, hold one value per mode;
     * the unqualified accessors pick the slot from paramMode.
     */
    private Object runningUIDS = null;
    private Object configuredUIDS = null;
    /**
     * Both search names start empty, and every filter starts as ALL in both modes.
     */
    private Object runningSearchName = "";
    private Object configuredSearchName = "";
    private Object runningFilterBasic = ALL;
    private Object configuredFilterBasic = ALL;
    private Object runningFilterDynamic = ALL;
    private Object configuredFilterDynamic = ALL;
    private Object runningFilterDefault = ALL;
    private Object configuredFilterDefault = ALL;
    private Object runningFilterCategory = ALL;
    private Object configuredFilterCategory = ALL;
    private Object changedParamDS = null;
    /**
     * Either set directly or derived from the clock by the no-argument setter.
     */
    private Object uniqueUIDataSourceID;

    // int to store the index of first visible item in the Table
    private int firstVisibleIndex;
    
    // flag indicating whether a restart is needed
    private Object restartFlag = null;
    
    private Object connectingRole = null;
    private Object errorMsgs = null;
    private Object errorUrls = null;
    private Object messageType = null;

    /**
     * Both start at DEFAULTBLOCKSIZE, 25 rows; the setter accepts any int without checks.
     */
    private int runningBlockSize = DEFAULTBLOCKSIZE;
    private int configuredBlockSize = DEFAULTBLOCKSIZE;
    private boolean runningShowAll = false;
    private boolean configuredShowAll = false;
    private boolean runningIsShowAllVisible = true;
    private boolean configuredIsShowAllVisible = true;

    // the controller path, such as /em/ADMInitParameters
    private Object controllerPath = null;
    
    /**
     * Stays null until setIsRAC is called; getIsRAC reads null as false, while getIsRACObject
     * hands out the null.
     */
    private Object isRAC = null;

    // flag indicating if this is database level initParam page on RAC environment
    private boolean isRacDatabaseLevel = false;

    private int selectedIndex = 0;
    
    private Object initParamChangeHistoryLink = null;
    private Object initParamHistoryLink = null;

    // operation mode: enterprise mode (0) or stand-alone mode (1) or OEM studio mode (2)
    private short omsMode = ENTERPRISE_MODE;

    private String pageBackURL = null;

    public InitParametersPageBean()
    {
    }

    public void setIsRacDatabaseLevel(boolean isRacDbLevel)
    {
        isRacDatabaseLevel = isRacDbLevel;
    }

    public boolean getIsRacDatabaseLevel()
    {
        return isRacDatabaseLevel;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setIsRAC(boolean inIsRAC)
    {
        isRAC = new Boolean(inIsRAC);
    }

    public boolean getIsRAC()
    {
        return (isRAC == null) ? false : ((Boolean)isRAC).booleanValue();
    }

    public Object getIsRACObject()
    {
        return isRAC;
    }

    public void setControllerPath(Object controllerPath)
    {
        this.controllerPath = controllerPath;
    }
    
    public Object getControllerPath()
    {
        return controllerPath;
    }

    /**
     * Appends the redisplay event to the controller path, so /em/ADMInitParameters gives
     * /em/ADMInitParameters?event=redisplay; a null path yields null?event=redisplay, since
     * StringBuffer appends null as that text.
     */
    public Object getRedisplayURL()
    {
        return new StringBuffer().append(controllerPath).append("?event=redisplay").toString();
    }
    
    /**
     * Passes straight through to the held InitParameters; nothing is stored in this bean.
     */
    public void setApplyToBothModes (boolean finalApplyToBoth)
    {
        ((InitParameters)initParameters).setApplyToBothModes(finalApplyToBoth);
    }

    /**
     * Writes only the slot of the current mode, so setParamMode must come first: with paramMode
     * "running" the running slot changes, and with "CONFIGURED" or any other string the configured
     * one does.
     */
    public void setIsShowAllVisible(boolean finalIsShowAllVisible)
    {
        if (((String)paramMode).equalsIgnoreCase(RUNNING))
        {
            runningIsShowAllVisible = finalIsShowAllVisible;
        }
        else
        {
            configuredIsShowAllVisible = finalIsShowAllVisible;
        }
    }

    public boolean getIsShowAllVisible()
    {
        return (((String)paramMode).equalsIgnoreCase(RUNNING) ? runningIsShowAllVisible : configuredIsShowAllVisible);
    }

    public void setShowAll(boolean finalShowAll)
    {
        if (((String)paramMode).equalsIgnoreCase(RUNNING))
        {
            runningShowAll = finalShowAll;
        }
        else
        {
            configuredShowAll = finalShowAll;
        }
    }

    public boolean getShowAll()
    {
        return (((String)paramMode).equalsIgnoreCase(RUNNING) ? runningShowAll : configuredShowAll);
    }

    public void setBlockSize(int finalBlockSize)
    {
        if (((String)paramMode).equalsIgnoreCase(RUNNING))
        {
            runningBlockSize = finalBlockSize;
        }
        else
        {
            configuredBlockSize = finalBlockSize;
        }
    }

    public int getBlockSize()
    {
        return (((String)paramMode).equalsIgnoreCase(RUNNING) ? runningBlockSize : configuredBlockSize);
    }
    
    public void setErrorUrls(Object errorUrls)
    {
        this.errorUrls = errorUrls;
    }

    public Object getErrorUrls()
    {
        return errorUrls;
    }

    public void setErrorMsgs(Object errorMsgs)
    {
        this.errorMsgs = errorMsgs;
    }

    public Object getErrorMsgs()
    {
        return errorMsgs;
    }

    public void setMessageType(Object messageType)
    {
        this.messageType = messageType;
    }

    public Object getMessageType()
    {
        return messageType;
    }

    public void setConnectingRole (Object connectingRole)
    {
        this.connectingRole = connectingRole;
    }
    
    public Object getConnectingRole ()
    {
        return connectingRole;
    }
    
    public boolean getIsGoodPage()
    {
        // False only for the sysoper role, in any letter case; connectingRole must be a non-null
        // String here.
        return !(((String)connectingRole).equalsIgnoreCase("sysoper"));
    }

    public Object getRestartFlag()
    {
        return restartFlag;
    }
    
    public void setRestartFlag (Object restartOSFlag)
    {
        restartFlag = restartOSFlag;
    }
    
    public Object getUniqueUIDataSourceID()
    {
        return uniqueUIDataSourceID;
    }

    public void setUniqueUIDataSourceID(Object id)
    {
        uniqueUIDataSourceID = id;
    }

    public void setUniqueUIDataSourceID()
    {
        // Uses the current time in milliseconds as a decimal string, so two calls within the same
        // millisecond produce the same id.
        uniqueUIDataSourceID = String.valueOf(new Date().getTime());    
    }

    public int getFirstVisibleIndex()
    {
        return firstVisibleIndex;
    }

    public void setFirstVisibleIndex(int firstVisibleIndex)
    {
        this.firstVisibleIndex = firstVisibleIndex;
    }
	
    public Object getSearchName()
    {
        return (((String)paramMode).equalsIgnoreCase(RUNNING) ? runningSearchName : configuredSearchName);
    }

    /**
     * Reads by the given mode instead of paramMode; mode must not be null.
     */
    public Object getSearchName(String mode)
    {
        return (mode.equalsIgnoreCase(RUNNING) ? runningSearchName : configuredSearchName);
    }

    public void setSearchName(Object inSearchName)
    {
        if (((String)paramMode).equalsIgnoreCase(RUNNING))
        {
            runningSearchName = inSearchName;
        }
        else
        {
            configuredSearchName = inSearchName;
        }
    }

    public void setFilterBasic(Object inFilterBasic)
    {
        if (((String)paramMode).equalsIgnoreCase(RUNNING))
        {
            runningFilterBasic = inFilterBasic;
        }
        else
        {
            configuredFilterBasic = inFilterBasic;
        }
    }

    public Object getFilterBasic()
    {
        return (((String)paramMode).equalsIgnoreCase(RUNNING) ? runningFilterBasic : configuredFilterBasic);
    }	

    public void setFilterDefault(Object inFilterDefault)
    {
        if (((String)paramMode).equalsIgnoreCase(RUNNING))
        {
            runningFilterDefault = inFilterDefault;
        }
        else
        {
            configuredFilterDefault = inFilterDefault;
        }
    }

    public Object getFilterDefault()
    {
        return (((String)paramMode).equalsIgnoreCase(RUNNING) ? runningFilterDefault : configuredFilterDefault);
    }	

    public void setFilterDynamic(Object inFilterDynamic)
    {
        if (((String)paramMode).equalsIgnoreCase(RUNNING))
        {
            runningFilterDynamic = inFilterDynamic;
        }
        else
        {
            configuredFilterDynamic = inFilterDynamic;
        }
    }

    public Object getFilterDynamic()
    {
        return (((String)paramMode).equalsIgnoreCase(RUNNING) ? runningFilterDynamic : configuredFilterDynamic);
    }	

    public void setFilterCategory(Object inFilterCategory)
    {
        if (((String)paramMode).equalsIgnoreCase(RUNNING))
        {
            runningFilterCategory = inFilterCategory;
        }
        else
        {
            configuredFilterCategory = inFilterCategory;
        }
    }

    public Object getFilterCategory()
    {
        return (((String)paramMode).equalsIgnoreCase(RUNNING) ? runningFilterCategory : configuredFilterCategory);
    }	

    /**
     * True only in running mode.
     */
    public boolean getShowDefault()
    {
        return (((String)paramMode).equalsIgnoreCase(RUNNING));
    }

    public void setChangedParamDS(Object inChangedParameters)
    {
        changedParamDS = inChangedParameters;
    }

    public Object getChangedParamDS()
    {
        return changedParamDS;
    }

    public void setUseSPFile(Object inUseSPFile)
    {
        useSPFile = inUseSPFile;
    }

    public Object getUseSPFile()
    {
        return useSPFile;
    }

    public void setSPFile(Object inSPFile)
    {
        spfile = inSPFile;
    }

    public Object getSPFile()
    {
        return spfile;
    }

    public Object getParamMode()
    {
        return paramMode;
    }

    public void setParamMode(Object inParamMode)
    {
        paramMode = inParamMode;
    }

    /**
     * return the tab index we want to display, 
     * only two possible values
     */
    public int getSelectTabIndex()
    {
        // 0 for RUNNING in any case, 1 for any other mode.
        return (((String)paramMode).equalsIgnoreCase(RUNNING) ? 0 : 1);
    }
    
    public void setInitParameters(Object inInitParam) {
        initParameters = inInitParam;
    }

    public Object getInitParameters() {
        return initParameters;
    }

    public Object getUIDataSource()
    {
        return (((String)paramMode).equalsIgnoreCase(RUNNING) ? runningUIDS : configuredUIDS);
    }

    public void setUIDataSource(Object inUIDS)
    {
        if (((String)paramMode).equalsIgnoreCase(RUNNING))
        {
            runningUIDS = inUIDS;
        }
        else
        {
            configuredUIDS = inUIDS;
        }
    }

    public Object getUIDataSource(String mode)
    {
        return (mode.equalsIgnoreCase(RUNNING) ? runningUIDS : configuredUIDS);
    }

    /**
     * Sets the slot of the given mode regardless of paramMode.
     */
    public void setUIDataSource(String mode, Object inUIDS)
    {
        if (mode.equalsIgnoreCase(RUNNING))
        {
            runningUIDS = inUIDS;
        }
        else
        {
            configuredUIDS = inUIDS;
        }
    }

    public void setInitParamChangeHistoryLink(Object inInitParamChangeHistoryLink)
    {
        initParamChangeHistoryLink = inInitParamChangeHistoryLink;
    }

    public Object getInitParamChangeHistoryLink()
    {
        return initParamChangeHistoryLink;
    }

    public void setInitParamHistoryLink(Object inInitParamHistoryLink)
    {
        initParamHistoryLink = inInitParamHistoryLink;
    }

    public Object getInitParamHistoryLink()
    {
        return initParamHistoryLink;
    }

    public boolean getAreRelatedLinksVisible()
    {
        // Depends only on the change-history link; the history link alone does not make them
        // visible.
        return (initParamChangeHistoryLink != null);
    }

    public Object getCurrentTime()
    {
        // Milliseconds since the epoch as a string, newly read on each call.
        return String.valueOf(new Date().getTime());
    }

    /**
     * No range check; a value other than 0 or 2 behaves like stand-alone mode in
     * getShowRelatedLinks.
     */
    public void setOmsMode(short omsMode)
    {
        this.omsMode = omsMode;
    }

    /**
     * Stand-alone mode on RAC gives true, stand-alone mode without RAC gives false, and studio
     * mode gives false even on RAC.
     */
    public boolean getShowRelatedLinks()
    {
        //shown in enterprise mode, or on RAC in any mode except studio mode
        return (omsMode == ENTERPRISE_MODE || (getIsRAC() && omsMode != STUDIO_MODE));
    }

    public boolean getHasPageBackURL()
    {
        // False for null, empty or whitespace-only URLs: "  " trims to "" and gives false.
        return ((pageBackURL != null) && !(pageBackURL.trim().equals("")));
    }

    public String getPageBackURL()
    {
        return pageBackURL;
    }

    public void setPageBackURL(String url)
    {
        pageBackURL = url;
    }
}
