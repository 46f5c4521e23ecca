package oracle.sysman.db.ob;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.ob.DeviceObject;
import oracle.sysman.util.jdbc.EMConnection;

public class ObController extends PageHandler
{
  private ObBean obBean = null;
  private ResourceBundle obBundle = null;
  private String current_device = null;
  private String current_ms = null;
  private EMConnection repConn = null;
  private String adminHost = null;
  private String adminHostOSUser = null;
  private String adminHostOSPass = null;

  public void deviceBean(PageInfo pageInfo, String deviceName)
  {
    // A fresh DeviceObject is built for each call, so errors and warnings from earlier requests
    // are not carried over.
    Object m_deviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);

    ArrayList deviceArrayList = ((DeviceObject)m_deviceObject).getObDevices(deviceName);

    this.obBean.setDn(deviceName);
    this.obBean.setOldEvent("editDevice");

    // Each entry is a "label: value" line describing the device
    for (int i = 0; i < deviceArrayList.size(); ++i)
    {
      String s = (String)deviceArrayList.get(i);
      if ((s == null) || (s.equals("")))
      {
        continue;
      }
      // Each line is split at its first colon, so the value may contain further colons. For
      // example, "Clean interval: 30 days" gives the label "Clean interval" and the value "30
      // days". Every non-empty line must contain a colon.
      String label = s.substring(0, s.indexOf(":")).trim();
      String value = s.substring(s.indexOf(":") + 1).trim();

      if (label.equals("Device type"))
      {
        String theType;
        // Any device type that mentions "tape" is shown as a tape; every other type is shown as a
        // library.
        if (value.indexOf("tape") != -1)
        {
          theType = this.obBundle.getString("TYPE_TAPE");

          this.obBean.setDtype(theType);
        }
        else
        {
          theType = this.obBundle.getString("TYPE_LIB");

          this.obBean.setDtype(theType);
        }

      }
      else if (((!label.equals("World Wide Name")) && (!label.equals("WWN"))) || (value == null))
      {
        if ((label.equals("Debug mode")) && (value != null))
        {
          this.obBean.setDebug(value);
        }
        else if ((label.equals("Barcode reader")) && (value != null))
        {
          // The checks run in order, and the first keyword found wins. Values matching none of the
          // three keywords leave the barcode reader setting unchanged.
          if (value.indexOf("default") > -1)
          {
            this.obBean.setBarcodeReader("default");
          }
          else if (value.indexOf("enabled") > -1)
          {
            this.obBean.setBarcodeReader("yes");
          }
          else if (value.indexOf("disabled") > -1)
          {
            this.obBean.setBarcodeReader("no");
          }
        }
        else if ((label.equals("Barcodes required")) && (value != null))
        {
          this.obBean.setBarcodeRequired(value);

        }
        else if ((label.equals("Auto clean")) && (value != null))
        {
          this.obBean.setAutoClean(value);

        }
        else if ((label.equals("Clean interval")) && (value != null))
        {
          String v;
          String u;
          // Any value containing "set" clears both the interval value and its unit. This check
          // comes before the "disabled" test, so it takes precedence.
          if (value.indexOf("set") > -1)
          {
            this.obBean.setCleanIntervalUnit("");
            this.obBean.setCleanIntervalValue("");
          }
          else if (value.equals("disabled"))
          {
            this.obBean.setCleanIntervalUnit(value);
            this.obBean.setCleanIntervalValue("");
          }
          else
          {
            // "<value> <unit>"
            v = value.substring(0, value.indexOf(' ')).trim();
            u = value.substring(value.indexOf(' ') + 1).trim();
            this.obBean.setCleanIntervalValue(v);
            this.obBean.setCleanIntervalUnit(u);
          }
        }
        else if ((label.equals("Clean using emptiest")) && (value != null))
        {
          this.obBean.setCleanEmptiest(value);
        }
        else if ((label.equals("Unload required")) && (value != null))
        {
          this.obBean.setUnloadRequired(value);

        }
        else if ((label.equals("Library")) && (value != null))
        {
          this.obBean.setLibrary(value);

        }
        else if ((label.equals("DTE")) && (value != null))
        {
          this.obBean.setDte(value);

        }
        else if ((label.equals("Automount")) && (value != null))
        {
          this.obBean.setAutomount(value);

        }
        else if ((label.equals("Error rate")) && (value != null))
        {
          this.obBean.setErrorRate(value);

        }
        else if ((label.equals("Blocking factor")) && (value != null) && (value.indexOf("default") == -1))
        {
          this.obBean.setBlockingFactor(value);

        }
        else if ((label.equals("Max blocking factor")) && (value != null) && (value.indexOf("default") == -1))
        {
          this.obBean.setMaxBlockingFactor(value);

        }
        else if ((label.equals("Current tape")) && (value != null) && (value.indexOf("unknown") == -1))
        {
          this.obBean.setCurrentTape(value);

        }
        else if ((label.equals("Use list")) && (value != null))
        {
          // "all" is stored as is. "none" and an empty value both become "none". Any other value
          // is treated as a range: the use list is set to "se" and the original text is kept as
          // the range.
          if (value.equals("all"))
          {
            this.obBean.setUseList(value);
          }
          else if ((value.equals("none")) || (value.length() <= 0))
          {
            this.obBean.setUseList("none");
          }
          else
          {
            this.obBean.setUseList("se");
            this.obBean.setUseListRange(value);
          }
        }
        else if ((label.equals("Drive usage")) && (value != null))
        {
          String s1;
          String s2;
          // This follows the same rule as the clean interval, except that here the keyword "none"
          // marks the absence of a value.
          if (value.indexOf("set") > -1)
          {
            this.obBean.setUsageUnit("");
            this.obBean.setUsageValue("");
          }
          else if (value.equals("none"))
          {
            this.obBean.setUsageUnit(value);
            this.obBean.setUsageValue("");
          }
          else
          {
            // "<value> <unit>"
            s1 = value.substring(0, value.indexOf(' ')).trim();
            s2 = value.substring(value.indexOf(' ') + 1).trim();
            this.obBean.setUsageValue(s1);
            this.obBean.setUsageUnit(s2);
          }
        }
      }
      else
      {
        this.obBean.setWwn(value);
      }

    }

    // The bean is cached after parsing so the edit page can read the filled-in fields.
    setCachedObject(pageInfo, "obBean", this.obBean);
  }

  /**
   * Only parameters present in the request overwrite bean fields. Absent parameters leave earlier
   * values, such as those loaded by deviceBean, in place.
   */
  public void setDeviceBeanValues(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    if (request.getParameter("dn") != null)
    {
      this.obBean.setDn(request.getParameter("dn"));
    }

    if (request.getParameter("dtype") != null)
    {
      this.obBean.setDtype(request.getParameter("dtype"));
    }

    if (request.getParameter("wwn") != null)
    {
      this.obBean.setWwn(request.getParameter("wwn"));
    }

    if (request.getParameter("debug") != null)
    {
      this.obBean.setDebug(request.getParameter("debug"));
    }

    // Library-only settings are applied only when dtype is "library". Tape and drive settings are
    // applied only for "tape" or "drive". Any other dtype updates just the common fields above.
    if ((request.getParameter("dtype") != null) && (request.getParameter("dtype").equals("library")))
    {
      if (request.getParameter("barcodeReader") != null)
      {
        this.obBean.setBarcodeReader(request.getParameter("barcodeReader"));
      }
      if (request.getParameter("barcodeRequired") != null)
      {
        this.obBean.setBarcodeRequired(request.getParameter("barcodeRequired"));
      }
      if (request.getParameter("autoClean") != null)
      {
        // When autoClean is "interval", only the interval value and unit are stored, and the
        // autoClean field itself is left unchanged.
        if (request.getParameter("autoClean").equals("interval"))
        {
          if (request.getParameter("cleanIntervalValue") != null)
          {
            this.obBean.setCleanIntervalValue(request.getParameter("cleanIntervalValue"));
          }
          if (request.getParameter("cleanIntervalUnit") != null)
          {
            this.obBean.setCleanIntervalUnit(request.getParameter("cleanIntervalUnit"));
          }
        }
        else
        {
          this.obBean.setAutoClean(request.getParameter("autoClean"));
        }

      }

      if (request.getParameter("cleanEmptiest") != null)
      {
        this.obBean.setCleanEmptiest(request.getParameter("cleanEmptiest"));
      }
      if (request.getParameter("unloadRequired") != null)
      {
        this.obBean.setUnloadRequired(request.getParameter("unloadRequired"));
      }

    }
    else if ((request.getParameter("dtype") != null) && ((request.getParameter("dtype").equals("tape")) || (request.getParameter("dtype").equals("drive"))))
    {
      if (request.getParameter("useList") != null)
      {
        this.obBean.setUseList(request.getParameter("useList"));
      }
      if (request.getParameter("useListRange") != null)
      {
        this.obBean.setUseListRange(request.getParameter("useListRange"));
      }
      if (request.getParameter("usageValue") != null)
      {
        this.obBean.setUsageValue(request.getParameter("usageValue"));
      }
      if (request.getParameter("usageUnit") != null)
      {
        this.obBean.setUsageUnit(request.getParameter("usageUnit"));
      }
      if (request.getParameter("library") != null)
      {
        this.obBean.setLibrary(request.getParameter("library"));
      }
      if (request.getParameter("dte") != null)
      {
        this.obBean.setDte(request.getParameter("dte"));
      }
      if (request.getParameter("automount") != null)
      {
        this.obBean.setAutomount(request.getParameter("automount"));
      }
      if (request.getParameter("errorRate") != null)
      {
        this.obBean.setErrorRate(request.getParameter("errorRate"));
      }
      if (request.getParameter("blockingFactor") != null)
      {
        this.obBean.setBlockingFactor(request.getParameter("blockingFactor"));
      }
      if (request.getParameter("maxBlockingFactor") != null)
      {
        this.obBean.setMaxBlockingFactor(request.getParameter("maxBlockingFactor"));
      }
      if (request.getParameter("currentTape") != null)
      {
        this.obBean.setCurrentTape(request.getParameter("currentTape"));
      }
    }
    setCachedObject(pageInfo, "obBean", this.obBean);
  }

  /**
   * Builds the confirmation page for removing the device selected in the devices table. If the
   * data source cannot be obtained, it falls back to the devices page with a selection error.
   */
  public String getConfirmRemoveDevicePage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    DevicesDS mDevicesDS = null;
    Object element = null;
    String deviceName = null;

    try
    {
      mDevicesDS = (DevicesDS)getDevicesDataSourceBean(pageInfo);
      // The data source is populated before the selection is read, and the table is reset to its
      // first row.
      mDevicesDS.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
      mDevicesDS.getDevicesUI().setIndexOfFirstVisibleRow(0);
      deviceName = mDevicesDS.getSelectedElements(pageInfo, "devicesUI");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // Only the data source is checked here, not the selected name, so the confirmation message may
    // be formatted with a null name.
    if (mDevicesDS != null)
    {
      Object[] msgArgs = { deviceName };

      String confirmMsg = MessageFormat.format(this.obBundle.getString("CONFIRM_RMDEV"), msgArgs);

      this.obBean.setActionObject(deviceName);
      this.obBean.setConfirmAction("removeDevice");
      this.obBean.setBaseAction("manageDevices");
      this.obBean.setConfirmMsg(confirmMsg);

      setCachedObject(pageInfo, "obBean", this.obBean);

      return "database/ob/obConfirm.jsp";
    }
    Hashtable selectionError = new Hashtable();
    selectionError.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
    selectionError.put("mainText", this.obBundle.getString("ERR_SELECT_DEV"));
    request.setAttribute("errors", selectionError);

    return getDevicesPage(pageInfo);
  }

  /**
   * Removes the device named by the "oaction" parameter, then rebuilds the devices data source so
   * the list no longer shows it.
   */
  protected String onRemoveDevice(PageInfo pageInfo)
  {
    Hashtable mSuccess = onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String deviceName = request.getParameter("oaction");
    request.getParameter("adminName");

    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);

    mDeviceObject.removeDevice(deviceName);

    // The stale data source is cleared from the request, the cache and the bean before it is
    // repopulated; otherwise the removed device would still be listed.
    request.setAttribute("devicesDataSourceBean", null);
    setCachedObject(pageInfo, "devicesDataSourceBean", null);

    this.obBean.setDevicesDataSource(null);
    populateDevicesDataSourceBean(pageInfo);

    // The success message is shown only when removal reported no errors. Both paths return the
    // devices page.
    if (mDeviceObject.getErrors().size() == 0)
    {
      Object[] msgArgs = { deviceName };

      String successMsg = MessageFormat.format(this.obBundle.getString("DEVICE_REMOVED"), msgArgs);

      mSuccess.put("titleText", this.obBundle.getString("SUCCESS"));
      mSuccess.put("mainText", successMsg);
      request.setAttribute("info", mSuccess);
    }
    else
    {
      request.setAttribute("errors", mDeviceObject.getErrors());
      request.setAttribute("warnings", mDeviceObject.getWarnings());
      request.setAttribute("info", mDeviceObject.getInfo());

      return getDevicesPage(pageInfo);
    }
    return getDevicesPage(pageInfo);
  }

  /**
   * Discovers devices on a media server. The server name comes either from the "msn" parameter or
   * from the media server table selection.
   */
  protected String onDiscoverDevices(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    MediaserverDS mediaserverDataSourceBean = null;
    String mediaServerName = request.getParameter("msn");
    String pageNum = request.getParameter("pageNum");
    Object element = null;
    Hashtable messages = new Hashtable();

    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);

    // Unless coming from page 44 with a media server name, take the selection from the media server table
    if ((pageNum == null) || (!pageNum.equals("44")) || (mediaServerName == null) || (mediaServerName.length() == 0))
    {
      try
      {
        mediaserverDataSourceBean = (MediaserverDS)getMediaserverDataSourceBean(pageInfo);
        mediaserverDataSourceBean.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

      if (mediaserverDataSourceBean != null)
      {
        mediaServerName = mediaserverDataSourceBean.getSelectedElements(pageInfo, "mediaserverUI");
      }
      // With no server selected, the handler returns to the media servers page with a selection
      // error before running any discovery.
      if ((mediaServerName == null) || (mediaServerName.equals("")))
      {
        messages.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
        messages.put("mainText", this.obBundle.getString("ERR_SELECT_MS"));
        request.setAttribute("errors", messages);
        return getMediaServersPage(pageInfo);
      }
    }
    this.current_ms = mediaServerName;
    String discoveredDeviceText = mDeviceObject.discoverDevices(mediaServerName);

    this.obBean.setDeviceText(discoveredDeviceText);
    this.obBean.setHostName(mediaServerName);

    // The cached devices data source is dropped so that the next devices page reloads it and
    // includes the newly discovered devices.
    request.setAttribute("devicesDataSourceBean", null);
    setCachedObject(pageInfo, "devicesDataSourceBean", null);

    this.obBean.setDevicesDataSource(null);

    setCachedObject(pageInfo, "obBean", this.obBean);
    // The success info is always set. When discovery reports errors, those errors are shown
    // alongside it on the media servers page instead of the discovery page.
    messages.put("titleText", this.obBundle.getString("SUCCESS"));
    messages.put("mainText", this.obBundle.getString("MS_CREATED_AND_DISC"));
    request.setAttribute("info", messages);
    request.setAttribute("errors", mDeviceObject.getErrors());
    request.setAttribute("warnings", mDeviceObject.getWarnings());

    if (mDeviceObject.getErrors().size() != 0)
    {
      return getMediaServersPage(pageInfo);
    }
    return "database/ob/obDiscoverDevices.jsp";
  }

  /**
   * Shows a device's log. For the clearLog event, the device name comes from the request parameter
   * instead of the table selection, and the log is cleared as it is read.
   */
  protected String onDeviceOutput(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    DevicesDS mDevicesDS = null;
    String deviceName = null;
    Object element = null;
    String event = request.getParameter("event");

    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);

    if ((event == null) || (!event.equals("clearLog")))
    {
      try
      {
        mDevicesDS = (DevicesDS)getDevicesDataSourceBean(pageInfo);
        mDevicesDS.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

      if (mDevicesDS != null)
      {
        deviceName = mDevicesDS.getSelectedElements(pageInfo, "devicesUI");
      }
    }
    else {
      deviceName = request.getParameter("deviceName");
    }

    if ((deviceName != null) && (!deviceName.equals("")))
    {
      this.current_device = deviceName;
      String deviceOutput;
      // The boolean passed to getDeviceDump is true only for the clearLog event.
      if ((event != null) && (event.equals("clearLog")))
      {
        deviceOutput = mDeviceObject.getDeviceDump(deviceName, true);
      }
      else
      {
        deviceOutput = mDeviceObject.getDeviceDump(deviceName, false);
      }

      this.obBean.setDeviceOutput(deviceOutput);
      this.obBean.setDeviceName(deviceName);
      setCachedObject(pageInfo, "obBean", this.obBean);

      // The clear-success message is added only when clearing produced no errors.
      if (((event != null) && (event.equals("clearLog"))) && (mDeviceObject.getErrors().size() == 0))
      {
        Hashtable clear = new Hashtable();

        clear.put("titleText", this.obBundle.getString("SUCCESS"));
        clear.put("mainText", this.obBundle.getString("CLEAR_LOG_SUCCESS"));
        request.setAttribute("info", clear);
      }
      request.setAttribute("errors", mDeviceObject.getErrors());
      request.setAttribute("warnings", mDeviceObject.getWarnings());

      return "database/ob/obViewDeviceLog.jsp";
    }
    Hashtable selectionError = new Hashtable();
    selectionError.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
    selectionError.put("mainText", this.obBundle.getString("ERR_SELECT_DEV"));
    request.setAttribute("errors", selectionError);

    return getDevicesPage(pageInfo);
  }

  /**
   * Shows the volumes of the selected device, or returns to the devices page with a selection
   * error if nothing is selected.
   */
  protected String onDeviceVolumes(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    DevicesDS mDevicesDS = null;
    String deviceName = null;
    Object element = null;
    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    try
    {
      mDevicesDS = (DevicesDS)getDevicesDataSourceBean(pageInfo);
      mDevicesDS.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    if (mDevicesDS != null)
    {
      deviceName = mDevicesDS.getSelectedElements(pageInfo, "devicesUI");
    }

    if ((deviceName != null) && (!deviceName.equals("")))
    {
      this.current_device = deviceName;
      String deviceVolumes = mDeviceObject.getDeviceVolumes(deviceName);

      this.obBean.setDeviceVolumes(deviceVolumes);
      this.obBean.setDeviceName(deviceName);
      setCachedObject(pageInfo, "obBean", this.obBean);

      request.setAttribute("errors", mDeviceObject.getErrors());
      request.setAttribute("warnings", mDeviceObject.getWarnings());
      request.setAttribute("info", mDeviceObject.getInfo());

      return "database/ob/obViewDeviceVolumes.jsp";
    }
    Hashtable selectionError = new Hashtable();
    selectionError.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
    selectionError.put("mainText", this.obBundle.getString("ERR_SELECT_DEV"));
    request.setAttribute("errors", selectionError);

    return getDevicesPage(pageInfo);
  }

  /**
   * Pings the selected device and shows the result on the devices page.
   */
  protected String onPingDev(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    DevicesDS mDevicesDS = null;
    String deviceName = null;
    Object element = null;
    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    try
    {
      mDevicesDS = (DevicesDS)getDevicesDataSourceBean(pageInfo);
      mDevicesDS.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    if (mDevicesDS != null)
    {
      deviceName = mDevicesDS.getSelectedElements(pageInfo, "devicesUI");
    }

    if ((deviceName != null) && (!deviceName.equals("")))
    {
      this.current_device = deviceName;
      String statusMsg = mDeviceObject.pingDev(deviceName);

      boolean noInformation = false;
      Hashtable hInfoHashtable = new Hashtable();

      // A non-empty status is shown as info. An empty status with no errors and no warnings is
      // reported as an error.
      if (statusMsg.length() > 0)
      {
        hInfoHashtable.put("mainText", statusMsg);
      }
      else if ((statusMsg.length() == 0) && (mDeviceObject.getErrors().size() == 0) && (mDeviceObject.getWarnings().size() == 0))
      {
        // Nothing came back at all: reported as an error
        noInformation = true;
        hInfoHashtable.put("mainText", this.obBundle.getString("PING_DEV_NO_INFO"));
        request.setAttribute("errors", hInfoHashtable);
      }

      // Device errors replace the no-information message if both are set, since they are written
      // to the same "errors" attribute.
      if (mDeviceObject.getErrors().size() > 0)
      {
        request.setAttribute("errors", mDeviceObject.getErrors());
      }

      // The noInformation flag keeps the no-information text from also being shown as info.
      if ((hInfoHashtable.size() > 0) && (!noInformation))
      {
        request.setAttribute("info", hInfoHashtable);
      }

      if (mDeviceObject.getWarnings().size() > 0)
      {
        request.setAttribute("warnings", mDeviceObject.getWarnings());
      }

      setCachedObject(pageInfo, "obBean", this.obBean);
      return getDevicesPage(pageInfo);
    }
    Hashtable selectionError = new Hashtable();
    selectionError.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
    selectionError.put("mainText", this.obBundle.getString("ERR_SELECT_DEV"));
    request.setAttribute("errors", selectionError);

    return getDevicesPage(pageInfo);
  }

  /**
   * Shows the device list for the selected device, reusing the device output field of the bean.
   */
  protected String onDeviceList(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    DevicesDS mDevicesDS = null;
    String deviceName = null;
    Object element = null;
    DeviceObject mDeviceObject = new DeviceObject(this.repConn, this.obBundle, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    try
    {
      mDevicesDS = (DevicesDS)getDevicesDataSourceBean(pageInfo);
      mDevicesDS.populate(this.repConn, this.adminHost, this.adminHostOSUser, this.adminHostOSPass, pageInfo);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    if (mDevicesDS != null)
    {
      deviceName = mDevicesDS.getSelectedElements(pageInfo, "devicesUI");
    }

    if ((deviceName != null) && (!deviceName.equals("")))
    {
      this.current_device = deviceName;
      String deviceList = mDeviceObject.getDeviceList(deviceName);

      this.obBean.setDeviceOutput(deviceList);

      request.setAttribute("errors", mDeviceObject.getErrors());
      request.setAttribute("warnings", mDeviceObject.getWarnings());
      request.setAttribute("info", mDeviceObject.getInfo());

      setCachedObject(pageInfo, "obBean", this.obBean);

      return "database/ob/obViewDeviceList.jsp";
    }
    Hashtable selectionError = new Hashtable();
    selectionError.put("titleText", this.obBundle.getString("ERR_SELECTION_ERROR"));
    selectionError.put("mainText", this.obBundle.getString("ERR_SELECT_DEV"));
    request.setAttribute("errors", selectionError);

    return getDevicesPage(pageInfo);
  }
}
