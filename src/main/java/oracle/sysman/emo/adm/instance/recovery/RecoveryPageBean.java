package oracle.sysman.emo.adm.instance.recovery;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.creds.DBComboCredsBean;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RecoveryPageBean extends DBComboCredsBean
{
  protected static Category s_log = Category.getInstance("em.db.adm.recovery");

  public static String desiredMTTRLabelName = "desiredMTTR";
  public static String logArchiveFormatLabelName = "logArchiveFormat";
  public static String archiveLogModeName = "archiveLogMode";
  public static String autoArchiveModeName = "autoArchiveMode";
  public static String logArchiveDestDSTableName = "logArchiveDestDS";
  public static String dbRecoveryFileDestName = "DBRecoveryFileDest";
  public static String dbRecoveryFileDestSizeName = "DBRecoveryFileDestSize";
  public static String archiveLogCompressionName = "archiveLogCompression";
  public static String flashbackOnName = "flashbackOn";
  public static String retentionTimeName = "retentionTime";

  private boolean bSetFocusFRA  = false;
  private Object recoveryObj = null;
  private Object useSPFile = new Boolean("false");
  private Object spfile = null;
  private Object restartFlag = null;
  private Object connectingRole = null;
  private Object msgBundle = null;
  private Object logArchiveDestDS = null;
  private Object maxLogDestNumMsg = null;
  private boolean isMTTRAdviceAvailable = false;
  private Object MTTRAdviceLink = null;
  

  public void  setMTTRAdviceLink(Object adviceLink)
  {
    MTTRAdviceLink = adviceLink;
  }
  
  public Object getMTTRAdviceLink()
  {
    return(MTTRAdviceLink);
  }
  
  public void setIsMTTRAdviceAvailable (boolean isAdviceAvailable)
  {
    isMTTRAdviceAvailable = isAdviceAvailable;
  }

  public boolean getIsMTTRAdviceAvailable()
  {
    return(isMTTRAdviceAvailable);
  }

  /**
   * Getter for the datasource of the table
   * @return Object Table datasource
   */
  public Object getLogArchiveDestDS() { return logArchiveDestDS; }

  /**
   * Setter for log archive destination data source
   * @param dataSource log archive destination datasource
   */
  public void setLogArchiveDestDS(Object dataSource)
  {
    logArchiveDestDS = dataSource;
  }

  /**
  * Getter for the message about the maximum number of log archive destinations that user can specify
  */
  public Object getMaxLogDestNumMsg()
  {
    if (maxLogDestNumMsg == null)
    {
      // The message is built once and cached. A null recoveryObj here throws
      // ClassCastException-free NullPointerException, so setRecoveryObj must run first.
      LogArchiveDestStruct[] logArchiveDestArray = ((Recovery) recoveryObj).getLogArchiveDestArray();
      int len = logArchiveDestArray == null ? 0 : logArchiveDestArray.length;
      // The empty string is used when no bundle is set, so later calls still hit the cache and
      // never rebuild the message.
      maxLogDestNumMsg = "";
      if (msgBundle != null)
      {
        ResourceBundle msg_bundle = (ResourceBundle)msgBundle;
	      maxLogDestNumMsg = new StringBuffer().append(msg_bundle.getString("LOGFILENUMMSG")).append(String.valueOf(len)).append(msg_bundle.getString("LOGFILENUMMSG2")).toString();
      }
    }

    return maxLogDestNumMsg;
  }
  
  /**
  * Getter for indicator checking if row is addable or not
  */
  public boolean getIsRowAddable()
  {
    LogArchiveDestDS laDestDS = (LogArchiveDestDS) logArchiveDestDS;
    // Rows can be added only when the table is editable and there are still hidden rows to reveal.
    return   !laDestDS.getIsReadOnly() && (laDestDS.getInvisibleRowCount() >0);
  }
  
  /**
   * setter for message bundle
   */
  public void setMsgBundle(Object bundle)
  {
    msgBundle = bundle;
  }

  /**
   * Getter for message bundle
   */
  public ResourceBundle getMsgBundle()
  {
    return (ResourceBundle)msgBundle;
  }
  /**
   * Setter for recoveryObj
   * @param recovery recovery object
   */
  public void setRecoveryObj(Object recovery)
  {
    recoveryObj = recovery;
  }

  /**
   * Getter for recoveryObj
   * @return recovery object
   */
  public Object getRecoveryObj()
  {
    return recoveryObj;
  }

  /**
   * Setter for connecting role
   * @param role role
   */
  public void setConnectingRole(Object role)
  {
    connectingRole = role;
  }

  /**
   * getter for connecting role
   * @return connecting role
   */
  public Object getConnectingRole()
  {
    return connectingRole;
  }

  public Object getRestartFlag()
  {
    return restartFlag;
  }

  public void setRestartFlag(Object restart)
  {
    restartFlag = restart;
  }

  /**
   * Setter for use spfile when start up
   * @param usingSPFile parameter to indicate whether using spfile when starting up db
   */
  public void setUseSPFile(Object usingSPFile)
  {
    useSPFile = usingSPFile;
  }
  /**
   * Getter for use spfile
   * @return whether use spfile
   */
  public Object getUseSPFile()
  {
    return useSPFile;
  }

  /**
   * Setter for spfile
   * @param file spfile
   */
  public void setSPFile(Object file)
  {
    spfile = file;
  }

  /**
   * getter for spfile
   * @return spfile
   */
  public Object getSPFile()
  {
    return spfile;
  }

  /**
   * The flag is the inverse of the stored "apply to both modes" setting, so the getter and setter
   * each negate it.
   */
  public boolean getApplyToSPFILEOnly()
  {
    return !((Recovery)recoveryObj).getApplyToBothModes();
  }

  public void setApplyToSPFILEOnly(boolean bApplyToSPFILEOnly)
  {
    ((Recovery)recoveryObj).setApplyToBothModes(!bApplyToSPFILEOnly);
  }

  /**
   * Validates the changes
   * @param errors error messages by label name
   * @param errorLinks error links by label name
   */
  public void validate(Hashtable errors, Hashtable errorLinks)
  {
    // validate the input, if error exists, put the error message into error Hashtable
    // key is the value in html tags, the value in error Hashtable to show the error message
    Hashtable errorCodes = new Hashtable();
    ((Recovery)recoveryObj).populateChanges(errorCodes);
    // Only the three keys below are mapped to labels; any other key from populateChanges is
    // ignored. Every value must be an Integer or the cast fails.
    for (Enumeration keys = errorCodes.keys(); keys.hasMoreElements();)
    {
      String key = (String)keys.nextElement();
      Integer value = (Integer)errorCodes.get(key);
      if (key.equals("fast_start_mttr_target"))
        getErrorInfo(desiredMTTRLabelName, value.intValue(), errors, errorLinks);
      else if (key.equals("db_recovery_file_dest_size"))
        getErrorInfo(dbRecoveryFileDestSizeName, value.intValue(), errors, errorLinks);
      else if (key.equals("db_flashback_retention_target"))
        getErrorInfo(retentionTimeName, value.intValue(), errors, errorLinks);
    }
  }

  /**
   * Get the error information according to the number
   * @param labelName
   * @param value
   * @param errors
   * @param errorLinks
   */
  private void getErrorInfo(String labelName, int value, Hashtable errors, Hashtable errorLinks)
  {
    String msg = null;
    ResourceBundle msg_bundle = (ResourceBundle)msgBundle;
    // Only codes 1 and 2 carry a message. Any other value stores null, which Hashtable.put rejects
    // with NullPointerException.
    if (value == 1)
      msg = msg_bundle.getString("ERRORMSGNO1");
    if (value == 2)
      msg = msg_bundle.getString("ERRORMSGNO2");
    errors.put(labelName, msg);
    // The link is an in-page anchor named after the label, such as "#desiredMTTR".
    errorLinks.put(labelName, new StringBuffer().append("#").append(labelName).toString());
  }

  //The data for pie chart
  private Object[][] fraChartData;
  
  /**
   * Finds percent of FRA usage by usage type
   * @return boolean  True if an exception occurred and an error message should be shown to user
   *                   False if no exception occurred and pie chart data can be retrieved
   */
  public boolean getExceptionForPieChart()
  {
    boolean bFailure = false;
    // On SQLException fraChartData keeps its earlier value, so getPieChart should be used only
    // when this returns false.
    EMConnection emcn = ((Recovery)getRecoveryObj()).getEMConnection();
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    // Room for at most seven slices: up to six file-type rows from the query plus one "usable"
    // slice. A seventh query row would leave no slot for the usable slice, and an eighth would
    // throw ArrayIndexOutOfBoundsException.
    Object[][] chartData = new Object[7][2];
    
    String per;
    DecimalFormat df = new DecimalFormat("##########.##");
    double rawUsableValue, usableValue;
    long rawDefaultLong =  ((Recovery)getRecoveryObj()).getDBRecoveryFileDestSizeLimitLong();
    short unitMax = RecoveryInitializer.adjustUnitMax(rawDefaultLong);
    rawUsableValue = (double)rawDefaultLong;
    usableValue = RecoveryInitializer.adjustValueByUnit(rawUsableValue, unitMax);
    String usedUnit = ((Recovery)getRecoveryObj()).getDBRecoveryFileDestSizeUsedUnit();
    
    try 
    {
      ps = emcn.prepareStatement(RecoverySQLList.PieChartQuery);
      rs = ps.executeQuery();
      
      int i = 0;
     
      
      String typeName, fileName;
      double pc, pcp, subValue;
      double pcSum = 0.0;
      double pcpSum = 0.0;   
      while(rs.next())
      {
        fileName = rs.getString(1);
        // Known file types get a localized name and unknown types fall back to the raw name. Each
        // gets a trailing space before the "- size" suffix.
        if(fileName.equals("CONTROLFILE"))
          typeName = new StringBuffer().append(getMsgBundle().getString("CONTROLFILE")).append(" ").toString();
        else if(fileName.equals("ARCHIVELOG"))
          typeName = new StringBuffer().append(getMsgBundle().getString("ARCHIVELOG")).append(" ").toString();
        else if(fileName.equals("BACKUPPIECE"))
          typeName = new StringBuffer().append(getMsgBundle().getString("BACKUPPIECE")).append(" ").toString();
        else if(fileName.equals("FLASHBACKLOG"))
          typeName = new StringBuffer().append(getMsgBundle().getString("FLASHBACKLOG")).append(" ").toString();
        else if(fileName.equals("IMAGECOPY"))
          typeName = new StringBuffer().append(getMsgBundle().getString("IMAGECOPY")).append(" ").toString();
        else if(fileName.equals("ONLINELOG"))
          typeName = new StringBuffer().append(getMsgBundle().getString("ONLINELOG")).append(" ").toString();
        else
          typeName = new StringBuffer().append(fileName).append(" ").toString();
        
        // Both percentages are read as strings and parsed, so a null column would throw
        // NullPointerException out of this method, because only SQLException is caught.
        pc = Double.parseDouble(rs.getString(2));
        pcp = Double.parseDouble(rs.getString(3));
        // The slice is the used percent minus its reclaimable part, since reclaimable space is
        // counted in the usable slice instead.
        subValue = pc - pcp;
        pcSum += pc;
        pcpSum += pcp;
        // The label shows the non-reclaimable share as a size in the unit chosen for the limit.
        // For example, 30.0 used minus 10.0 reclaimable on a 2.0 usable value gives 20.0 * 2.0 *
        // .01 = 0.4.
        chartData[i][0] = new StringBuffer().append(typeName).append("- ").append(df.format(subValue*usableValue*.01)).append(usedUnit).append(" ").toString();
        chartData[i++][1] = new Double(subValue);
      }
      
      //Sorting the fraChart
      Arrays.sort(chartData, 0, 6, new ChartDataComparator());  
      
      short nAvailable;
      double  adjustedAvailableValue;
      // Free space counts both unused and reclaimable bytes, matching how the usable slice's
      // percentage is derived.
      long defaultAval = (((Recovery)getRecoveryObj()).getDBRecoveryFileDestSizeUnusedLong() + ((Recovery)getRecoveryObj()).getDBRecoveryFileDestSizeReclaimLong());
      String unitsA = "";
      nAvailable = RecoveryInitializer.adjustUnitMax(defaultAval);
      adjustedAvailableValue = RecoveryInitializer.adjustValueByUnit((double)defaultAval, nAvailable);
      chartData[i][0] = new StringBuffer().append(getMsgBundle().getString("USABLE")).append("  - ").append(df.format(adjustedAvailableValue)).append(RecoveryInitializer.unitsB[nAvailable]).append(" ").toString();
      // The usable slice is what is left of 100 after the non-reclaimable shares. For example,
      // sums of 60 used and 15 reclaimable give 100 - 60 + 15 = 55.
      chartData[i][1] = new Double((100.0 - pcSum + pcpSum)); 
      fraChartData = chartData;
      
    }
    catch (SQLException se)
    {
      bFailure = true;
      s_log.error(se, se);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return bFailure;
  }
  
  /**
   * Returns pie chart data source 
   */
  public SimpleChartDataSource getPieChart()
  {
   return new SimpleChartDataSource(fraChartData);
  }
  
  /**
   * Finds if FRA is set
   */
  public boolean getFRASet()
  {
    String dest = ((Recovery)getRecoveryObj()).getDBRecoveryFileDest();
    // The literal text "null" is treated the same as an unset destination.
    return ((dest == null) ||   (dest.trim().length() == 0) ||  dest.equals("null")) ? false: true;
  }
  
  /**
   * Finds if pie chart should be shown 
   * @return boolean  true if db is 10.2 or above and FRA is set and false otherwise
   */
  public boolean getShowPieChart()
  {
    return ((((Recovery)getRecoveryObj()).getDBVer1020OrUp()) &&  (getFRASet()));
  }
 
 /**
  * Setter for  bSetFocusFRA
  * @param  bSetFocusFRA 
  */
  public void setFocusFRA(boolean bSetFocusFRA)
  {
    this.bSetFocusFRA = bSetFocusFRA;
  }
  
 /**
  * Getter for  bSetFocusFRA
  * @return  bSetFocusFRA 
  */
  public boolean getFocusFRA()
  {
    return bSetFocusFRA;
  }
  
 /**
  * Returns reclaimable value for Flash Recovery Area (if it is set)
  * and a default "not applicable" value otherwise (if FRA is not set)
  */
  public String getDBRecoveryFileDestSizeReclaim()
  {
    return (getFRASet()) ?  ((Recovery)getRecoveryObj()).getDBRecoveryFileDestSizeReclaim() : getMsgBundle().getString("NOT_APPLICABLE");
  }
  
 /**
  * Returns unused value for Flash Recovery Area (if it is set)
  * and a default "not applicable" value otherwise (if FRA is not set)
  */
  public String getDBRecoveryFileDestSizeUnused()
  {
    return (getFRASet())  ? ((Recovery)getRecoveryObj()).getDBRecoveryFileDestSizeUnused() : getMsgBundle().getString("NOT_APPLICABLE");
 
  }
  
  
 /**
  * Returns a recovery area string depending upon the database version and whether the Flash Recovery Area is set
  * Three cases:
  *   1. Database version is 10.2 or above and FRA set -   string with reference to pie chart
  *   2. Database is pre 10.2 and FRA set -   string for pre 10.2 databases
  *   3. Otherwise -   default string
  */
  public String getRecoveryAreaMsg()
  {
    String msg;
    // The pie-chart check comes first because it implies the FRA is set, so the pre-10.2 branch
    // only catches older databases.
    if(getShowPieChart())
      msg = getMsgBundle().getString("RECOVERYAREAMSG_TENTWO_PLUS");
    else if(getFRASet())
      msg = getMsgBundle().getString("RECOVERYAREAMSG_PRE_TENTWO");
    else
      msg = getMsgBundle().getString("RECOVERYAREAMSG");
    return msg;
  }
  
}
