/*
 * Represents one apply process, named through setApplyName, and serves lazily built beans and
 * lists that describe it: details, queue, coordinator, reader and server statistics, per-server
 * details, handlers, DML handler tables, apply errors, the LCRs of an error transaction and
 * compare rows. Every database read or write goes through the ApplyCommandHandler taken in
 * initializeAll, together with the connection from getEMConnection. Each getter builds and
 * populates its object once and caches it in a field, and the matching refresh method repopulates
 * that same instance. Errors, LCRs and compare rows form a drill-down chain: createLCRList reads a
 * row of the error list and createCompareList reads a row of the LCR list, so each list must exist
 * before the next is built.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

import org.apache.log4j.Category;

public class ApplyAdminObject extends DBObject
{
  /**
   * Every debug message below is guarded by isDebugEnabled, so message strings are only built when
   * debug logging is on.
   */
  private final static Category s_log = Category.getInstance("eml.streams.apply");

  private ApplyDetailsBean detailsBean         = null;
  private ApplyStatsBean   queueBean           = null;
  private CoordStatsBean   coordBean           = null;
  private ReaderStatsBean  readerBean          = null;
  private ServerStatsBean  serverBean          = null;
  private ApplyServerDetailsBean serverDetailsBean = null;
  private ApplyCommandHandler commandHandler = null;
  private String applyName = null;
  /**
   * Taken from the details bean on the first getDataSource call and reused afterwards.
   */
  private ObjectsUIDataSource ds = null;  
  private boolean paramsDirty = true;
  /**
   * Cached handler values; updateApplyHandlers looks up the keys "ddlHandler", "msgHandler" and
   * "precommitHandler" in it.
   */
  private Hashtable htHandlers = new Hashtable();
  /**
   * Starts true so the first getApplyHandlers call queries the database; set back to true after
   * every handler update or delete so the next read reloads.
   */
  private boolean bHandlerListDirty = true;
  private TableList tableList = null;
  private TableHandlerList tableHandlerList = null;
  private HandlerList handlerList = null;
  private ApplyErrorList errorList = null;
  private LCRList lcrList = null;
  private CompareList compareList = null;
  /**
   * Copied onto beans when they are created and onto lists each time they are fetched, so a later
   * setLocale reaches the lists but not beans already built.
   */
  private Locale locale = null;

  public ApplyAdminObject()
  {
    // Obtains the command handler up front, since every other method calls through it.
    initializeAll();
  }


  /**
   * On any failure the field is reset to null, so a later call retries instead of returning a
   * half-populated bean; the cause is rethrown as an AdminObjectException carrying its text.
   */
  public ApplyDetailsBean getApplyDetailsBean() throws AdminObjectException
  {
    if (detailsBean == null)
    {
      try
      {
        detailsBean = new ApplyDetailsBean(getApplyName());
        detailsBean.setLocale(locale);

        commandHandler.populateApplyDetails(getEMConnection(), detailsBean);
      }
      catch (Exception e)
      {
        if (s_log.isDebugEnabled())
          s_log.debug("AdminObjectException in getPropagateDetailsBean method");
        detailsBean = null;
        throw new AdminObjectException(e.toString());
      }
    }

    return detailsBean;
  }

  public void setLocale(Locale locale)
  {
    this.locale = locale;
  }

  public Locale getLocale()
  {
    return locale;
  }

  /**
   * Unlike the other statistics beans, this one gets no locale.
   */
  public ApplyStatsBean getApplyStatsBean() throws AdminObjectException
  {
    if ( queueBean == null )
    {
      queueBean = new ApplyStatsBean(getApplyName());
      commandHandler.populateStatsBean(getEMConnection(), queueBean);
    }

    return queueBean;
  }

  /**
   * With no bean yet this delegates to the getter, which creates and populates it; otherwise the
   * cached instance is repopulated in place, so callers holding the earlier reference see the new
   * values. The other refresh methods below follow the same pattern.
   */
  public void refreshStatsBean() throws AdminObjectException
  {
    if ( queueBean == null )
      getApplyStatsBean();
    else
      commandHandler.populateStatsBean(getEMConnection(), queueBean);
  }

  public CoordStatsBean getCoordStatsBean() throws AdminObjectException
  {
    if ( coordBean == null )
    {
      coordBean = new CoordStatsBean(getApplyName());
      coordBean.setLocale(locale);

      commandHandler.populateCoordBean(getEMConnection(), coordBean);
    }

    return coordBean;
  }

  public void refreshCoordStatsBean() throws AdminObjectException
  {
    if ( coordBean == null )
      getCoordStatsBean();
    else
      commandHandler.populateCoordBean(getEMConnection(), coordBean);
  }

  public ReaderStatsBean getReaderStatsBean() throws AdminObjectException
  {
    if ( readerBean == null )
    {
      readerBean = new ReaderStatsBean(getApplyName());
      readerBean.setLocale(locale);

      commandHandler.populateReaderBean(getEMConnection(), readerBean);
    }

    return readerBean;
  }

  public void refreshReaderStatsBean() throws AdminObjectException
  {
    if ( readerBean == null )
      getReaderStatsBean();
    else
      commandHandler.populateReaderBean(getEMConnection(), readerBean);
  }

  public void refreshServerStatsBean() throws AdminObjectException
  {
    if ( serverBean == null )
      getServerStatsBean();
    else
      commandHandler.populateServerBean(getEMConnection(), serverBean);
  }

  public ServerStatsBean getServerStatsBean() throws AdminObjectException
  {
    if ( serverBean == null )
    {
      serverBean = new ServerStatsBean(getApplyName());
      serverBean.setLocale(locale);

      commandHandler.populateServerBean(getEMConnection(), serverBean);
    }

    return serverBean;
  }


  public void initializeAll()
  {
    commandHandler = ApplyCommandHandler.getInstance();
  }


  public EMObjectSQLGenerator getSQLGenerator()
  {
    return null;
  }


  public EMObjectInitializer getInitializer()
  {
    return null;
  }

  /**
   * Reads the data source from detailsBean, so getApplyDetailsBean must have run first.
   */
  public ObjectsUIDataSource getDataSource()
  {
    if (ds == null)
    {      
        ds = detailsBean.getDataSource();
    }
    return ds;    
  }

  /**
   * Fills the details bean cached by getApplyDetailsBean with the search results; any failure is
   * rethrown as an AdminObjectException.
   */
  public void populateSearchData (String searchKey, String searchValue ) throws AdminObjectException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("ApplyAdminObject.populateSearchData -> IN\n");

    try
    {
      commandHandler.populateSearchData(searchKey, searchValue, getEMConnection(), detailsBean);
    }
    catch (Exception e)
    {
      if (s_log.isDebugEnabled())
        s_log.debug("AdminObjectException in getPropagateDetailsBean method");
      throw new AdminObjectException(e.toString());
    }    
  }

  public void setApplyName(String applyName)
  {
    this.applyName = applyName;
  }

  public String getApplyName()
  {
    return this.applyName;
  }

  /**
   * The cached bean is reused while applyServerName stays the same; a different server name builds
   * and populates a new bean.
   */
  public ApplyServerDetailsBean getApplyServerDetails(String applyServerName) throws AdminObjectException
  {
    if (serverDetailsBean == null || !applyServerName.equals(serverDetailsBean.getServerID()))
    {
      // The new bean is populated before it is stored, so a failed populate leaves the previously
      // cached bean in place.
      ApplyServerDetailsBean newBean = new ApplyServerDetailsBean(this.applyName, applyServerName);
      commandHandler.populateServerDetailsBean (getEMConnection(), newBean, this.locale);
      serverDetailsBean = newBean;
    }

    return serverDetailsBean;
  }

  /**
   * Repopulates whichever bean the last getApplyServerDetails call cached.
   */
  public void refreshServerDetailsBean() throws AdminObjectException
  {
    commandHandler.populateServerDetailsBean (getEMConnection(), serverDetailsBean, this.locale);
  }

  public Hashtable getApplyHandlers() throws AdminObjectException
  {
    // An empty table also forces a query, so an apply with no handlers is requeried on every call.
    if (htHandlers.size() == 0 || bHandlerListDirty)
    {
      commandHandler.getApplyHandlers(getEMConnection(), this.applyName, htHandlers);
      bHandlerListDirty = false;
    }
    return htHandlers;
  }

  /**
   * Returns false without touching the database when all three arguments are null or empty.
   * Otherwise each argument is compared with the value cached by getApplyHandlers, and a key
   * absent from the table counts as changed. Example: cached ddlHandler "A" and msgHandler "B"
   * with no precommit entry; the call ("A", "B", "") finds precommit changed, sends all three
   * values and returns true.
   */
  public boolean updateApplyHandlers(String ddlHandler, String messageHandler, String preCommitHandler) throws AdminObjectException
  {
    boolean bUpdated = false;
    if ( (ddlHandler == null  || ddlHandler.equals("")) && (messageHandler == null  || messageHandler.equals("")) && (preCommitHandler == null  || preCommitHandler.equals("")))
      return bUpdated;
    else
    {
      if (s_log.isDebugEnabled())
        s_log.debug("ApplyAdminObject.updateAppl()->not null ");
    }

    boolean bDDLUpdated = true;
    // A null argument never equals a cached value, so it counts as a change whenever that key is
    // present.
    if (htHandlers.containsKey("ddlHandler") && ((String)htHandlers.get("ddlHandler")).equals(ddlHandler) )
      bDDLUpdated = false;
    boolean bMessageUpdated = true;
    if (htHandlers.containsKey("msgHandler") && ((String)htHandlers.get("msgHandler")).equals(messageHandler) )
      bMessageUpdated = false;
    boolean bPrecommitUpdated = true;
    if (htHandlers.containsKey("precommitHandler") && ((String)htHandlers.get("precommitHandler")).equals(preCommitHandler) )
      bPrecommitUpdated = false;
    if (bDDLUpdated || bMessageUpdated || bPrecommitUpdated)
    {
      bUpdated = true;
      commandHandler.updateApplyHandlers(getEMConnection(), this.applyName, ddlHandler, messageHandler, preCommitHandler);
      // Forces the next getApplyHandlers to reload the values just written.
      bHandlerListDirty = true;
    }
    return bUpdated;
  }

  public void deleteHandler(String handler) throws AdminObjectException
  {
    commandHandler.deleteApplyHandlers(getEMConnection(), this.applyName, handler);
    // Forces the next getApplyHandlers to reload after the deletion.
    bHandlerListDirty = true;
  }


  //DML Handler Details

  public TableList getTableList()
  {
    // Created on first use; the locale is reapplied on every call.
    if (tableList == null) {
      tableList = new TableList();
    }
    tableList.setLocale(locale);
    return tableList;
  }

  public TableHandlerList getTableHandlerList()
  {
    if (tableHandlerList == null) {
      tableHandlerList = new TableHandlerList();
    }
    tableHandlerList.setLocale(locale);
    return tableHandlerList;
  }

  public void populateTableList(String ownerName, String objectName) throws AdminObjectException
  {
    // Goes through getTableList, so the list is created if clearTableList dropped it.
    commandHandler.populateTableList(getEMConnection(), getTableList(), ownerName, objectName);
  }

  public void clearTableList() throws AdminObjectException
  {
    if(s_log.isDebugEnabled()) {
        s_log.debug("ApplyAdminObject.clearTableList() -> removing all rows");
    }
    // Drops the whole list; the next getTableList call returns a fresh, empty one.
    tableList = null;
  }

  public void populateTableHandlerList() throws AdminObjectException{
     commandHandler.populateTableHandlerList(getEMConnection(), getTableHandlerList(), applyName);
  }

  //set other handler details
  public boolean setDMLHandler(String ownerName, String objectName, String operation, String handler, String use_database, String use_tag) throws AdminObjectException {
     // Maps the operation (case-insensitive) to a row and the use_database/use_tag pair (exact
     // "Y"/"N") to a column from 1 to 4 of handlerList, reads the current handler there, and calls
     // the database only if the handler differs. Example: "update" with use_database "Y" and
     // use_tag "N" gives row 1, column 3. An unrecognised operation stays on row 0 and any other
     // flag pair stays on column 1. handlerList must already be filled by populateHandlerList.
     int indexOperation = 0;
     int indexUseDb = 1;
     boolean bUpdated = false;
     if (operation.equalsIgnoreCase("INSERT"))
       indexOperation = 0;
     if (operation.equalsIgnoreCase("UPDATE"))
       indexOperation = 1;
     if (operation.equalsIgnoreCase("DELETE"))
       indexOperation = 2;
     if (operation.equalsIgnoreCase("LOB_UPDATE"))
       indexOperation = 3;

     if (use_database.equals("N") && use_tag.equals("N"))
        indexUseDb = 1;
     if (use_database.equals("N") && use_tag.equals("Y"))
        indexUseDb = 2;
     if (use_database.equals("Y") && use_tag.equals("N"))
        indexUseDb = 3;
     if (use_database.equals("Y") && use_tag.equals("Y"))
        indexUseDb = 4;
     String currHandler = (String)handlerList.getDataAt(indexOperation, indexUseDb);
     if(s_log.isDebugEnabled()) {
         s_log.debug("ApplyAdminObject : getAdminObject -> currHandler : " + currHandler + " , handler :" + handler);
     }
     // Null and empty are treated alike, so clearing a handler that is already unset returns false
     // without a call.
     if (handler == null || handler.equals("")) {
        if (currHandler == null || currHandler.equals(""))
          return bUpdated;
     }
     else {
        if (handler.equals(currHandler))
          return bUpdated;
     }
     // The table is passed as a single "owner.object" string.
     commandHandler.setDMLHandler(getEMConnection(), applyName, ownerName + "." + objectName, operation, handler, use_database, use_tag);
     bUpdated = true;
     return bUpdated;
  }

  public void populateHandlerList(String ownerName, String objectName) throws AdminObjectException {
  commandHandler.populateHandlerList(getEMConnection(), getHandlerList(), ownerName, objectName, applyName);
  }

  public HandlerList getHandlerList() {
  if (handlerList == null) {
    handlerList = new HandlerList();
  }
  handlerList.setLocale(locale);
  return handlerList;
  }


  //Error Details
  public ApplyErrorList getErrorList(String startRange, String endRange) throws AdminObjectException {
    if(errorList == null) {
      errorList = new ApplyErrorList(startRange, endRange, applyName);
      populateErrorList();
    }
    errorList.setLocale(locale);
    return errorList;
  }

  public void populateErrorList() throws AdminObjectException {
    // Does nothing until getErrorList has created the list.
    if(errorList != null)
      commandHandler.populateErrorList(getEMConnection(), errorList, applyName);
  }

  /**
   * Returns false if no error list exists; otherwise passes the transaction ID from column 0 of
   * the given row.
   */
  public boolean executeErrors(int rowIndex) throws AdminObjectException {
    if (errorList == null) {
      return false;
    }

    commandHandler.executeError(getEMConnection(), (String)errorList.getDataAt(rowIndex, 0));
    return true;
  }

  public boolean executeAllErrors() throws AdminObjectException {
    if(errorList == null) {
      return false;
    }
    // Acts on every error of the apply, not on the cached rows; the cached list is not reloaded
    // here, so populateErrorList must be called to see the result.
    commandHandler.executeAllErrors(getEMConnection(), applyName);
    return true;
  }

  public boolean deleteErrors(int rowIndex) throws AdminObjectException {
    if (errorList == null) {
      return false;
    }

    commandHandler.deleteError(getEMConnection(), (String)errorList.getDataAt(rowIndex, 0));
    return true;
  }

  public boolean deleteAllErrors() throws AdminObjectException {
    if(errorList == null) {
      return false;
    }
    commandHandler.deleteAllErrors(getEMConnection(), applyName);
    return true;
  }

  //LCR details
  public LCRList createLCRList(int rowIndex) throws AdminObjectException {
    String transactionID = "";
    int messageNumber = 0;

    // Column 0 of an error row holds the transaction ID and column 2 holds the message number as a
    // Long, narrowed here to int.
    transactionID = (String)errorList.getDataAt(rowIndex, 0);
    messageNumber = ((Long)errorList.getDataAt(rowIndex, 2)).intValue();

    // Replaces any earlier LCR list, so getLCRList then returns this one.
    lcrList = new LCRList();
    lcrList.setLocalTxnID(transactionID);
    lcrList.setMessageNumber(messageNumber);

    commandHandler.populateLCRList(getEMConnection(), lcrList, transactionID, messageNumber);
    lcrList.setLocale(locale);
    return lcrList;
  }

  public LCRList getLCRList() throws AdminObjectException {
  // Returns null until createLCRList has run.
  if (lcrList != null) {
    lcrList.setLocale(locale);
    return lcrList;
  } else
    return null;
  }

  /**
   * Reads one LCR row: column 0 holds the message number as a Long, columns 2 and 3 the object
   * name and owner, column 4 the value, and columns 6 and 7 hold row and column indexes as text.
   * Integer.parseInt throws NumberFormatException if either index is not numeric.
   */
  public CompareList createCompareList(int rowIndex) throws AdminObjectException{
     String transactionId = lcrList.getLocalTxnID();
     int msgNum = ((Long)lcrList.getDataAt(rowIndex, 0)).intValue();
     int rowLcrIndex = Integer.parseInt((String)lcrList.getDataAt(rowIndex, 6));
     int colLcrIndex = Integer.parseInt((String)lcrList.getDataAt(rowIndex, 7));
     String value = (String)lcrList.getDataAt(rowIndex, 4);
     String objName = (String)lcrList.getDataAt(rowIndex, 2);
     String objOwner = (String)lcrList.getDataAt(rowIndex, 3);

     compareList = new CompareList();
     commandHandler.populateCompareList(getEMConnection(), compareList, transactionId, msgNum, objOwner, objName, value, rowLcrIndex, colLcrIndex);
     compareList.setLocale(locale);
     return compareList;
  }

  /**
   * Returns null until createCompareList has run.
   */
  public CompareList getCompareList() {
  if (compareList != null)
    compareList.setLocale(locale);
  return compareList;
  }
}
