package oracle.sysman.db.ob;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.ob.DeviceObject;
import oracle.sysman.emo.ob.DevicesItem;
import oracle.sysman.emo.ob.ObObject;
import oracle.sysman.emo.ob.ObRemoteOpProcessBean;
import oracle.sysman.util.jdbc.EMConnection;

public class ObController extends PageHandler
{

  //////////////////////////////////////////////////////////////////
  // private fields
  //////////////////////////////////////////////////////////////////
  private ObBean          obBean      = null;
  private Locale          m_locale    = null;
  private ResourceBundle  obBundle    = null;
  private String          bean_action = null;
  private ObUtil          obUtil      = null;
  private String _lastPageNum         = null;
  private EMConnection    repConn     = null;
  private String          adminHost   = null;
  private String          adminHostOSUser = null;
  private String          adminHostOSPass = null;

  /**
   * Returns null when no connection can be had; the caller then skips attaching it to the object.
   */
  protected EMConnection getPrivateRepConnection(PageInfo pageInfo)
  {
    ConnectionService conSvc = (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(),
                                                                         ConnectionService.class.getName());

    EMConnection epConn = null;
    try
    {
      epConn = (EMConnection)conSvc.getPrivateConnection(pageInfo.getServletRequest());
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
    return epConn;
  }

  //////////////////////////////////////////////////////////////////
  // Process mechanism
  //////////////////////////////////////////////////////////////////
  public String setupProcessPage(PageInfo pageInfo, String action, String dest, String errPageName, ObObject obObject)
  {
    // Starts a remote operation in the background, registers it by id in the cached process table,
    // and returns the polling page; onRefresh later finds it by that id.
    HttpServletRequest request = pageInfo.getServletRequest();

    EMConnection repConn = getPrivateRepConnection(pageInfo);

    bean_action = action;

    if (obObject != null && repConn != null)
      obObject.setRepositoryConnection(repConn);

    ObRemoteOpProcessBean processBean = null;

    // The volumes page needs the data source and search state so the process can rebuild the
    // volume list once it completes.
    if (errPageName.equals("manageVolumes"))
    {
      VolumesDS vds = (VolumesDS)getVolumesDataSourceBean(pageInfo);

      processBean = new ObRemoteOpProcessBean(vds, adminHost, adminHostOSUser, adminHostOSPass,
                                              obBean.getSearchCriteria(), obBean.getSearchSections(),
                                              repConn, pageInfo);
    }
    else
      processBean = new ObRemoteOpProcessBean(obObject, errPageName);

    processBean.setAction(action);
    processBean.setDestination(dest);
    processBean.startProcessing();
    getProcessTable(pageInfo).put(processBean.getProcessId(),
                                  processBean);

    request.setAttribute("processId",
                         processBean.getProcessId());

    obBean.setProcessBean(processBean);

    return "/database/ob/processPage.jsp";
  }

  /**
   * The table is created on first use and kept as a cached object, so all requests that share that
   * cache see the same running processes.
   */
  protected Hashtable getProcessTable(PageInfo pageInfo)
  {
    Hashtable processTable = (Hashtable)getCachedObject(pageInfo,
                                                        "processTable");
    if (processTable == null)
    {
      processTable = new Hashtable();
      setCachedObject(pageInfo,
                      "processTable",
                      processTable);
    }
    return processTable;
  }

  //////////////////////////////////////////////////////////////////
  // Refresh handling...
  //////////////////////////////////////////////////////////////////
  public String onRefresh(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String processId = request.getParameter("processId");
    String pageNum = request.getParameter("pageNum");
    ObRemoteOpProcessBean processBean = null;
    // With no page number in the request, the stored last page number is used; if neither is set,
    // the check further down throws NullPointerException.
    if (pageNum == null)
      pageNum = _lastPageNum;

    Hashtable processTable = getProcessTable(pageInfo);
    if (processId != null)
      processBean = (ObRemoteOpProcessBean)processTable.get(processId);

    if (processBean != null)
      bean_action = processBean.getAction();
    else
      bean_action = null;

    // An unfinished process keeps the polling page on screen. Once it has finished, its connection
    // is closed and it is removed from the table, so each result is reported only once.
    if (processBean != null &&
        !processBean.processingDone())
    {
      // still processing...
      return "/database/ob/processPage.jsp";
    }
    else
    {
      String pageName = request.getParameter("pageName");
      // Once the finished process page asks for itself again, the user is sent to the redirect
      // page rather than being shown the result a second time.
      if (pageName != null &&
          pageName.equals("/database/ob/processPage.jsp"))
      {
        // we don't want to see the process page anymore...
        return "/database/ob/redirect.jsp";
      }
      else // we're done...
      {
        Hashtable info = new Hashtable();
        String titleText = "";
        String destination = null;

        if (processBean != null)
        {
          processBean.closeRepConnection();
          processTable.remove(processId);
          // The comparison is by reference, not by string content; when the destination is
          // "manageVolumes", its errors list is shown as "errors" even if it is empty.
          if (processBean.getErrors().size() == 0 && processBean.getDestination() != "manageVolumes")
          {
            String opMsg = obBundle.getString("OP_MSG");
            Object args[] = {processBean.getAction()};
            String mainText = MessageFormat.format(opMsg,
                                                   args);

            titleText = obBundle.getString("SUCCESS");
            info.put("titleText",
                     titleText);
            info.put("mainText",
                     mainText);
            request.setAttribute("info",
                                 info);
          }
          else
          {
            request.setAttribute("errors", processBean.getErrors());
          }

          request.setAttribute("warnings", processBean.getWarnings());
          destination = processBean.getDestination();
        }

        if (destination == null)
        {
          // With no process, page number "5" leads to the volumes page and "7" to the devices
          // page; any other number falls through to the default page.
          if (pageNum.equals("5"))
            destination = "manageVolumes";
          else
            if(pageNum.equals("7"))
              destination = "manageDevices";
            else
              destination = "";
        }

        if (destination.equals("manageDevices"))
        {
          return getDevicesPage(pageInfo);
        }
        else if (destination.equals("manageVolumes"))
        {
          VolumesDS vds;

          // The finished process brings its own volume data with it; without a process, the data
          // source is populated again from the start.
          if(processBean != null)
          {
              vds = processBean.getVolumesDS();
              if (vds != null)
              {
                  request.setAttribute("volumesDataSourceBean", vds);
                  setCachedObject(pageInfo, "volumesDataSourceBean", vds);
              }
          }
          else {
              populateVolumesDataSourceBean(pageInfo);
              getVolumesDataSourceBean(pageInfo);
          }

          return getManageVolumesPage(pageInfo);
        }
        else // fail-safe behavior
        {
          return getDefaultPage(pageInfo);
        }
      }
    }
  }

  private void updateResourceBundle(PageInfo pageInfo)
  {
 Locale locale = pageInfo.getServletRequest().getLocale();
 // The bundle and bean are reloaded only when the request locale is new or has changed, so
 // repeated requests in the same locale reuse them.
 if (m_locale == null || !m_locale.equals(locale)) {
   m_locale = locale;
   obBundle = obUtil.getMsgBundle(pageInfo);
   obBean   = (ObBean)getBean(pageInfo);
   obBean.setObBundle(obBundle);
   resetBeanForLocaleChange(pageInfo);
   }
  }

  private String getPreviousMSDevicePage(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    // The new index is taken before lookForMSDevChanges so the edits of the current page are saved
    // against the current item first. At index 0 the cursor stays put and the page is redrawn.
    int itemIndex = obBean.getMSDevIt()-1;
    ArrayList MSDevices = obBean.getMSDev();

    lookForMSDevChanges(pageInfo);

    if(obBean.getMSDevIt() == 0)
      return "database/ob/obDiscDeviceConf.jsp";
    else {
      obBean.setMSDevIt(itemIndex);
      setMSDevices(pageInfo, MSDevices, itemIndex);
      return "database/ob/obDiscDeviceConf.jsp";
   }
  }

  private String getFinishMSDevicePage(PageInfo pageInfo)
  {
    // Commits every device marked dirty on the current media server, then runs at most one
    // inventory and returns to the media servers page. The device list is cleared on success and
    // on failure alike, so the wizard always restarts from a fresh load.
    HttpServletRequest request = pageInfo.getServletRequest();
    onSubmitForm(pageInfo);
    ArrayList MSDevices = obBean.getMSDev();
    Hashtable info = new Hashtable();
    // index of the library to inventory, -1 if none
    int mInv = -1;

    lookForMSDevChanges(pageInfo);

    DeviceObject devObj = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);

    // The cursor is reset before committing so a later visit starts at the first device.
    obBean.setMSDevIt(0);

    for (int i=0; (MSDevices != null) && (i < MSDevices.size()); i++) {
      if (((DevicesItem)MSDevices.get(i)).getDirty()) {
        if (((DevicesItem)MSDevices.get(i)).getType().equals("drive") ||
            ((DevicesItem)MSDevices.get(i)).getType().equals("tape"))
           devObj.createTape("editDevice",((DevicesItem)MSDevices.get(i)).getName(),
                             null, null, null,
                             ((DevicesItem)MSDevices.get(i)).getLibrary(),
                             ((DevicesItem)MSDevices.get(i)).getDTE(),
                             null, null, null, null, null, null, null,null,
                             ((DevicesItem)MSDevices.get(i)).getStatus());
        else {
          devObj.createLib("editDevice", ((DevicesItem)MSDevices.get(i)).getName(), null, null,
                            null,null, null, null, null, null, null, null,
                            ((DevicesItem)MSDevices.get(i)).getStatus());

          // Only the last dirty library that asked for an inventory is kept here; an earlier
          // request is overwritten, so at most one inventory runs per finish.
          if (((DevicesItem)MSDevices.get(i)).getInventory() == true)
              mInv = i;
        }
      }
    }

    // do single inventory
    if (mInv != -1)
      devObj.inventoryDevice(((DevicesItem)MSDevices.get(mInv)).getName(),"yes");

    if(devObj.getErrors().size() == 0) {
      String titleText = obBundle.getString("SUCCESS");
      info.put("titleText",
               titleText);
      info.put("mainText",
               obBundle.getString("DEVS_CHANGED"));
      request.setAttribute("info",
                           info);
      request.setAttribute("warnings", devObj.getWarnings());
      obBean.setMSDev(null);
      return getMediaServersPage(pageInfo);
    }
    else {
      request.setAttribute("errors", devObj.getErrors());
      obBean.setMSDev(null);
      return getMediaServersPage(pageInfo);
    }
  }

  private String getNextMSDevicePage(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    int itemIndex = obBean.getMSDevIt()+1;
    ArrayList MSDevices = obBean.getMSDev();

    lookForMSDevChanges(pageInfo);

    // Guards against moving past the end; otherwise the cursor advances and the bean fields are
    // refilled for the next device.
    if(obBean.getMSDevIt() >= MSDevices.size())
      return "database/ob/obDiscDeviceConf.jsp";
    else {
      obBean.setMSDevIt(itemIndex);
      setMSDevices(pageInfo, MSDevices, itemIndex);
      return "database/ob/obDiscDeviceConf.jsp";
    }
  }

  /**
   * Folds the submitted form fields into the device at the current cursor. This must run before
   * the cursor moves, or the edits would land on the wrong item.
   */
  private void lookForMSDevChanges(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    int itemIndex = obBean.getMSDevIt();
    ArrayList MSDevices = obBean.getMSDev();

    // was a status change made
    String sta = "nis";
    // Maps the stored status text to the form's "is"/"nis" codes. Any status other than these two
    // texts is treated as "nis", so a submitted "nis" leaves such a device unchanged.
    if (((DevicesItem)MSDevices.get(itemIndex)).getStatus().equals("Not in service"))
        sta = "nis";
    else if (((DevicesItem)MSDevices.get(itemIndex)).getStatus().equals("In service"))
        sta = "is";
    String Status = request.getParameter("status");
    // A missing parameter means the field was not on the submitted form; only a value that differs
    // from the stored one marks the item dirty.
    if (Status != null)
        if(!sta.equals(Status)) {
          ((DevicesItem)MSDevices.get(itemIndex)).setDirty(true);
          ((DevicesItem)MSDevices.get(itemIndex)).setStatus(Status);
        }

    // The branch follows the type shown on the page that was submitted (set by setMSDevices), not
    // the stored item's type.
    if ((obBean.getDtype().equals("drive")) || (obBean.getDtype().equals("tape"))) {
        // changes to the drive dialog
        String dteValue = request.getParameter("dte");
        String libValue = request.getParameter("library");
        String dte = ((DevicesItem)MSDevices.get(itemIndex)).getDTE();
        if(dteValue != null)
          if (!dteValue.equals(dte)) {
            ((DevicesItem)MSDevices.get(itemIndex)).setDirty(true);
            ((DevicesItem)MSDevices.get(itemIndex)).setDTE(dteValue);
          }
        String lib = ((DevicesItem)MSDevices.get(itemIndex)).getLibrary();
        if(libValue !=null)
          if (!libValue.equals(lib)) {
            ((DevicesItem)MSDevices.get(itemIndex)).setDirty(true);
            ((DevicesItem)MSDevices.get(itemIndex)).setLibrary(libValue);
          }
    } else {
        //  was an inventory requested
        String inv = request.getParameter("dii");
        // Only "yes" sets the inventory flag; any other value leaves an earlier request in place,
        // so an inventory once asked for is not cleared here.
        if (inv != null) {
          if (inv.equals("yes")){
            ((DevicesItem)MSDevices.get(itemIndex)).setDirty(true);
            ((DevicesItem)MSDevices.get(itemIndex)).setInventory(true);
          }
        }
    }
  }

  private String getMSDevices(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();

    ArrayList CMSDevices = new ArrayList();

    MediaserverDS msds = null;
    String selectedMS = "";
    try
    {
        msds = (MediaserverDS)getMediaserverDataSourceBean(pageInfo);
        msds.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);

        selectedMS = msds.getSelectedElements(pageInfo,
                                              "mediaserverUI");
        obBean.setSelectedMS(msds.getSelectedMS());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // check datasource/dropdown for a selected mediaserver
    if (msds == null ||
        selectedMS == null || selectedMS.length() == 0) {
        String selErr = obBundle.getString("ERR_SELECTION_ERROR");
        String selErrMsg = obBundle.getString("ERR_SELECT_MS");
        errors.put("titleText",selErr);
        errors.put("mainText", selErrMsg);
        request.setAttribute("errors",errors);
        return getMediaServersPage(pageInfo);
    } else {
        // same mediaserver as before: restart at its first device
        if(obBean.getMSDev() != null && selectedMS.equals(obBean.getMsn()) ) {
          obBean.setMSDevIt(0);
          return "database/ob/obDiscDeviceConf.jsp";
        }
        obBean.setMsn(selectedMS);
    }

    DeviceObject devObj = new DeviceObject(repConn, obBundle, adminHost,  adminHostOSUser, adminHostOSPass, pageInfo);

    // selected devices and known library names
    ArrayList Selecteddevices = devObj.getSelectedDevices();
    ArrayList al = devObj.getDeviceNames("library");

    // library choices, led by a "none" entry
    String[] libs = new String[al.size()+1];
    libs[0] = obBundle.getString("NONE_UC");
    for(int i=0;i<al.size();i++) {
        libs[i+1] = (String)al.get(i);
    }
    obBean.setObAdminHosts(libs);

    // create the new list of devices of the selected mediaserver
    if (Selecteddevices != null && Selecteddevices.size() != 0) {
      for(int i=0; i<Selecteddevices.size(); i++){
        DevicesItem di = (DevicesItem)Selecteddevices.get(i);
        if(di!= null && di.getHost().equals(selectedMS))
            CMSDevices.add((DevicesItem)Selecteddevices.get(i));
      }
    } else {
      String selErr = obBundle.getString("ERROR");
      String selErrMsg = obBundle.getString("ERR_NO_DEVICES");
      errors.put("titleText",selErr);
      errors.put("mainText", selErrMsg);
      request.setAttribute("errors",errors);
      return getMediaServersPage(pageInfo);
    }
    // The list and cursor are stored before the empty check, so an empty list is left in the bean
    // when that error is shown.
    obBean.setMSDev(CMSDevices);
    obBean.setMSDevIt(0);

    // This catches the case where devices exist, but none of them belongs to the selected media
    // server.
    if (CMSDevices == null || CMSDevices.size() == 0) {
      String selErr = obBundle.getString("ERROR");
      String selErrMsg = obBundle.getString("ERR_NO_DEVICES");
      errors.put("titleText",selErr);
      errors.put("mainText", selErrMsg);
      request.setAttribute("errors",errors);
      return getMediaServersPage(pageInfo);
    }

    setMSDevices(pageInfo, CMSDevices, 0);
    return "database/ob/obDiscDeviceConf.jsp";
  }

  private void setMSDevices(PageInfo pageInfo, ArrayList devices, int item)
 {
    pageInfo.getServletRequest();

    // An index past the end leaves the bean fields as they were.
    if (item >= devices.size()) return;
    obBean.setDn(((DevicesItem)devices.get(item)).getName());
    if (((DevicesItem)devices.get(item)).getStatus().equals("In service"))
        obBean.setStatus("is");
    else
        obBean.setStatus("nis");

    // The check is a substring match on the type, so any type text that contains "tape" or "drive"
    // gets the tape settings page.
    if (((DevicesItem)devices.get(item)).getType().indexOf("tape") != -1 ||
        ((DevicesItem)devices.get(item)).getType().indexOf("drive") != -1) {
        obBean.setHeading(obBundle.getString("TAPE_SETTINGS"));
        obBean.setText(obBundle.getString("HEADING_CMSD"));
        obBean.setOcn(obBundle.getString("TYPE_DRIVE"));
        obBean.setDtype("tape");
        obBean.setDte(((DevicesItem)devices.get(item)).getDTE());
        obBean.setLibrary(((DevicesItem)devices.get(item)).getLibrary());
        obBean.setSwitch("noinv");
    } else {
        obBean.setHeading(obBundle.getString("LIBRARY_SETTINGS"));
        obBean.setText(obBundle.getString("HEADING_CMSL"));
        obBean.setOcn(obBundle.getString("TYPE_LIB"));
        obBean.setDtype("library");
        obBean.setSwitch("inv");
    }

    // The next and previous links are shown only when a neighbour exists. For example, with 3
    // devices and item 2, next is cleared and previous is "yes".
    if(devices.size()>item+1)
        obBean.setNext("yes");
    else
        obBean.setNext(null);

    if(item > 0)
        obBean.setPrev("yes");
    else
        obBean.setPrev(null);
  }

}
