package oracle.sysman.db.ob;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.ob.DeviceObject;
import oracle.sysman.util.jdbc.EMConnection;

public class ObController extends PageHandler
{
  private ObBean obBean=null;
  private ResourceBundle obBundle=null;
  private String currentPage=null;
  private String current_device = null;

  private EMConnection repConn=null;
  private String adminHost=null;
  private String adminHostOSUser=null;
  private String adminHostOSPass=null;


  
  protected void populateAttachmentsDataSourceBean(PageInfo pageInfo, String dn)
  {
    String eventName = pageInfo.getServletRequest().getParameter("event");
    try
    {
      AttachmentsDS attachments = (AttachmentsDS)getAttachmentsDataSourceBean(pageInfo);      
      attachments.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, dn, pageInfo);
      if (eventName == null || !eventName.equals("goto"))
      {
        attachments.getAttachmentsUI().setIndexOfFirstVisibleRow(0);
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  protected Object getVarsDataSourceBean(PageInfo pageInfo)
  {
    HttpServletRequest  request = pageInfo.getServletRequest();
    Object pageBean = (VarsDS) getCachedObject(pageInfo,"varsDataSourceBean");
    VarsDS varsDataSourceBean = (VarsDS)pageBean; 
    if (pageBean == null)
    {
      varsDataSourceBean = ((ObBean) getBean (pageInfo)).getVarsDataSource(request);
    }
    
    request.setAttribute("varsDataSourceBean", varsDataSourceBean);
    setCachedObject(pageInfo, "varsDataSourceBean", (Object) varsDataSourceBean);
    return (Object) varsDataSourceBean; 
  }

  protected void populateVarsDataSourceBean(PageInfo pageInfo, String dn)
  {
    pageInfo.getServletRequest();
    try
    {
      VarsDS vars = (VarsDS)getVarsDataSourceBean(pageInfo);      
      vars.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, dn, pageInfo);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    } 
  }
  

 public String getDevicesPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_manage_devices_page");
    currentPage = "obManageDevcies";
    return onDevices(pageInfo);
  }

  public String getDeviceActionPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_device_action_page");
    currentPage = "obDeviceActions";
    return (String) onDeviceAction(pageInfo);
  }

  public String getDeviceOutputPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_device_output_page");
    currentPage = "obViewDeviceLog";
    return (String)onDeviceOutput(pageInfo);
  }

  public String getDiscoverDevicesPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_discover_devices_page");
    currentPage = "obDiscoverDevices";
    return (String)onDiscoverDevices(pageInfo);
  }

  public String getConfDiscDevicesPage (PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_edit_media_server_devices_page");
    currentPage = "obDiscDeviceConf";
    return getMSDevices(pageInfo);
  }

  public String handleFinishMSDev(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_media_servers_page");
    currentPage = "obDiscDeviceConf";
    return getFinishMSDevicePage(pageInfo);
  }

  public String handlePreviousMSDev(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_edit_media_server_devices_page");
    currentPage = "obDiscDeviceConf";
    return getPreviousMSDevicePage(pageInfo);
  }

  public String handleCancelMSDev(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable msgs = new Hashtable();
    msgs.put("titleText" , (String)obBundle.getString("SUCCESS"));
    msgs.put("mainText" , (String)obBundle.getString("OP_CANCELLED"));
    request.setAttribute("info", (Hashtable)msgs);
    obBean.setMSDev(null);
    obBean.setMSDevIt(0);
    return getMediaServersPage(pageInfo);
  }

  public String handleNextMSDev(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_edit_media_server_devices_page");
    currentPage = "obDiscDeviceConf";
    return getNextMSDevicePage(pageInfo);
  }

  public String getDeviceVolumesPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_device_volumes_page");
    currentPage = "obViewDeviceVolumes";
    return (String)onDeviceVolumes(pageInfo);
  }
  
  public String getDeviceCommandPage(PageInfo pageInfo)
  {
    pageInfo.getServletRequest();
    return (String)onDeviceCommand(pageInfo);
  }
  
  public String getDeviceListPage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_device_list_page");
    currentPage = "obViewDeviceList";
    return (String)onDeviceList(pageInfo);
  }


  public String getRemoveDevicePage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_manage_devices_page");
    currentPage = "obDevices";
    return getConfirmRemoveDevicePage(pageInfo);
  }

  public String getCreateDevicePage(PageInfo pageInfo)
  {
    Help.setHelpTopic(pageInfo.getServletRequest(), "oembkup_cs_oracle_backup_create_device_page");
    currentPage = "obCreateDevice";
    return (String) onCreateDevice(pageInfo);
  }

  public String getSubmitDevicePage(PageInfo pageInfo)
  {
    return (String) onSubmitDevice(pageInfo);
  }

  protected String onSubmitDevice(PageInfo pageInfo)
  {
    // onSubmitForm runs twice and only the first result is kept. Later success texts go into this
    // table, so it has to be the one placed on the request as "info".
    Hashtable msgs = onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageOperation = request.getParameter("pageOp");
    String attachments = null;
    onSubmitForm(pageInfo);
    DeviceObject deviceObj = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
    String dn;
    // When editing, the device name is read from "newdn" so that a rename in the form applies.
    // When creating, it is read from "dn". pageOp must be present or equals throws a
    // NullPointerException.
    if (pageOperation.equals("editDevice"))
      dn = request.getParameter("newdn");
    else
      dn = request.getParameter("dn");

    String obTyp = null;
    // The type set on the bean when the form was opened takes priority over the "ocn" request
    // parameter. If both are missing, obTyp stays null and obTyp.equals throws further down.
    if (obBean.getOcn()!=null && obBean.getOcn().length() > 0)
      obTyp = obBean.getOcn();
    else
      obTyp = request.getParameter("ocn");

    try
    {
      AttachmentsDS attachDSBean = (AttachmentsDS)getAttachmentsDataSourceBean(pageInfo);
      attachDSBean.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, dn, pageInfo);

      attachDSBean.getAttachmentsUI().setIndexOfFirstVisibleRow(0);
      attachments = attachDSBean.buildAttachmentsList(pageInfo);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }


    if(obTyp.equals("tape"))
    {
      String wwn = request.getParameter("wwn");
      String debug = request.getParameter("debug");
      String status = request.getParameter("status");
      String drvgrp = request.getParameter("library");
      // Choosing the localized "none" entry (the first one added to the library list in
      // onCreateDevice) means the drive has no library, so it is passed on as null.
      if (drvgrp != null &&  drvgrp.equals((String)obBundle.getString("NONE_UC")))
         drvgrp = null;
      String dte = request.getParameter("dte");
      String automount = request.getParameter("automount");
      String error_rate = request.getParameter("errorRate");
      String blocking_factor = request.getParameter("blockingFactor");
      String max_blocking_factor = request.getParameter("maxBlockingFactor");
      String cur_tape = request.getParameter("currentTape");

      String usage;
      String drv_usage = request.getParameter("usageValue");
      String drv_usage_unit = request.getParameter("usageUnit");
      // The amount and unit are joined with no space between them, e.g. "100" and "hours" give
      // "100hours". If the amount is empty or the unit is "none", usage is left unset.
      if (drv_usage != null && drv_usage_unit != null && drv_usage.length() > 0 && !drv_usage_unit.equals("none"))
        usage = drv_usage + drv_usage_unit;
      else
        usage = null;

      String use_list;
      String use_list_parm = request.getParameter("useList");
      // "none" is sent as a literal pair of double quotes, which is an explicit empty list, not a
      // missing value. "se" sends the typed range. Anything else, including null, means "all".
      if (use_list_parm != null && use_list_parm.equals("none"))
        use_list = "\"\"";
      else if (use_list_parm != null && use_list_parm.equals("se"))
        use_list = request.getParameter("useListRange");
      else
        use_list = "all";


      deviceObj.createTape (pageOperation, dn, obTyp, wwn, debug,
                            drvgrp, dte, automount, 
                            error_rate, blocking_factor,
                            max_blocking_factor, cur_tape, usage,
                            use_list, attachments, status);
    }
    else if(obTyp.equals("library"))
    {
      String wwn = request.getParameter("wwn");
      String debug = request.getParameter("debug");
      String status = request.getParameter("status");
      String barcode_reader = request.getParameter("barcodeReader");
      String barcode_required = request.getParameter("barcodeRequired");
      String auto_clean = request.getParameter("autoClean");

      String val;
      String clean_interval = request.getParameter("cleanIntervalValue");
      String unit =  request.getParameter("cleanIntervalUnit");
      // "forever" needs no amount. A missing amount or unit leaves the interval unset, and
      // otherwise the two are joined with no space, e.g. "30" and "days" give "30days".
      if (unit != null && unit.equals("forever"))
        val = unit;
      else if (clean_interval == null || clean_interval.length() == 0 || unit == null)
        val = null;
      else
        val = clean_interval + unit;

      String clean_emptiest = request.getParameter("cleanEmptiest");
      String unload_required = request.getParameter("unloadRequired");

      deviceObj.createLib (pageOperation, dn, obTyp, wwn, debug,
                           barcode_reader, barcode_required,
                           auto_clean, val,  clean_emptiest,
                           unload_required, attachments, status);
      String dii = request.getParameter("dii");
      // The inventory runs only when it was asked for and the library is in service ("is").
      if(dii!=null && dii.equals("yes") && status!=null && status.equals("is"))
      {
        deviceObj.inventoryDevice(dn, "yes");
      }
    }

    // The cached device list is cleared at all three levels (request, page cache and bean) so that
    // the repopulate reads fresh data and shows the new or changed device.
    request.setAttribute ("devicesDataSourceBean", null);
    setCachedObject(pageInfo, "devicesDataSourceBean", null);
    obBean.setDevicesDataSource(null);
    populateDevicesDataSourceBean(pageInfo);

    // An empty error list counts as success, and warnings are shown only in that case. Both paths
    // lead back to the device list.
    if ( deviceObj.getErrors().size() == 0 )
    {
      if (pageOperation.equals("editDevice"))
      {
        msgs.put("titleText", (String)obBundle.getString("SUCCESS"));
        msgs.put("mainText", (String)obBundle.getString("DEV_CHANGED"));
        request.setAttribute("info", (Hashtable)msgs);
      }
      else
      {
        msgs.put("titleText", (String)obBundle.getString("SUCCESS"));
        msgs.put("mainText", (String)obBundle.getString("DEV_CREATED"));
        request.setAttribute("info", (Hashtable)msgs);
      }
      request.setAttribute("warnings", deviceObj.getWarnings());
      return getDevicesPage(pageInfo);
    }
    else
    {
      request.setAttribute("errors", deviceObj.getErrors());
      return getDevicesPage(pageInfo);
    }
  }

  protected String onCreateDevice(PageInfo pageInfo)
  {
    onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    String oldEvent = request.getParameter("oldEvent");
    String event = request.getParameter("event");
    String pageNum = request.getParameter("pageNum");

    // Sort, show and hide only redraw the current form from the posted values. They skip the
    // device lookup and the attachments reset below. The "event" parameter must be present.
    if (event.equals("sort") || event.equals("show") || event.equals("hide"))
    {
      obBean.setOldEvent(oldEvent);
      setDeviceBeanValues(pageInfo);
      populateAttachmentsDataSourceBean(pageInfo, current_device);
      return (String) "database/ob/obCreateDevice.jsp";
    }

    DeviceObject deviceObj = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);
    String dtype = request.getParameter("dtype");
    if (dtype==null)
    {
       dtype="";
    }
    // Only a drive form needs the library choices. Entry 0 is the localized "none" value, which
    // onSubmitDevice turns back into null. For example, two libraries give a 3-entry array.
    if(!dtype.equals("library"))
    {
      ArrayList libNames = deviceObj.getDeviceNames("library");

      String libs[] = new String[libNames.size()+1];
      libs[0]=(String)obBundle.getString("NONE_UC");

      for (int i=0; i < libNames.size(); i++)
        libs[i+1] = (String) libNames.get(i);

      obBean.setObAdminHosts(libs);
    }

    obBean.setOldEvent(oldEvent);

    // The device is loaded from the tool only on the first entry to the edit page. Later posts
    // carry an oldEvent and keep whatever the user typed.
    if(  event.equals("editDevice") &&
         (oldEvent==null ||  oldEvent.length()==0)  )
    {

      obBean.setOldEvent(event);

      if (request.getParameter("oldEvent") != null)
        event = request.getParameter("oldEvent");

      if (request.getParameter("dn") != null)
        obBean.setDn(request.getParameter("dn"));

      if (event.equals("editDevice"))
      {
        String dn = null;

        obBean.setOldEvent(event);
        resetDeviceAttributes();
        String param = request.getParameter("vdev");
        // An explicit "vdev" parameter takes priority over the row picked in the device table.
        if (param != null && param.length() != 0)
          dn = param;
        else
        {
          try
          {
            DevicesDS devices = (DevicesDS)getDevicesDataSourceBean(pageInfo);
            devices.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, pageInfo);

            devices.getDevicesUI().setIndexOfFirstVisibleRow(0);
            dn = devices.getSelectedElements(pageInfo , "devicesUI");
          }
          catch(Exception e)
          {
            e.printStackTrace();
          }
        }

        if (dn == null || dn.length() == 0)
        {
          Hashtable errors = new Hashtable();
          errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
          errors.put("mainText", obBundle.getString("ERR_SELECT_DEV"));
          request.setAttribute("errors", errors);
          return getDevicesPage(pageInfo);
        }

        ArrayList obDevices = deviceObj.getObDevices(dn);
        obBean.setDn(dn);

        current_device=dn;
        // "In service" is handled correctly only if "Device type" appears earlier in the list.
        // Otherwise isLib is still 0, and an out-of-service library does not get the "inv" switch.
        int isLib = 0;
        obBean.setSwitch("noinv");


        // Each entry is a "key: value" line describing the device
        for(int i=0; i < obDevices.size(); i++)
        {
          // Entries are "key: value" lines. A line with no ':' makes indexOf return -1, and
          // substring(0, -1) then throws. The != "" test compares references, so an empty string
          // read from elsewhere still gets through.
          String tempStr = (String)obDevices.get(i);
          if (tempStr != null && tempStr != "")
          {
            String key = tempStr.substring(0, tempStr.indexOf(":")).trim();
            String value = tempStr.substring(tempStr.indexOf(":")+1).trim();

            if(key.equals("Device type"))
            {
              if(value.indexOf("tape")!=-1)
              {
                obBean.setText(obBundle.getString("HEADING_ED") );
                obBean.setDeviceText(obBundle.getString("EDIT_DRIVE"));
                obBean.setDtype(obBundle.getString("TYPE_TAPE"));
                obBean.setOcn("tape");
              }
              else
              {
                obBean.setText(obBundle.getString("HEADING_EL"));
                obBean.setDeviceText(obBundle.getString("EDIT_LIBRARY"));
                obBean.setDtype(obBundle.getString("TYPE_LIB"));
                obBean.setOcn("library");
                isLib = 1;
              }
            }
            else if(key.equals("In service"))
            {
              if(value != null)
                if(value.equals("yes"))
                  obBean.setStatus("is");
                else
                {
                  obBean.setStatus("nis");
                  if(isLib==1)
                    obBean.setSwitch("inv");
                }
            }
            else if(key.equals("World Wide Name") || key.equals("WWN") )
            {
              if(value != null)
                obBean.setWwn(value);
            }
            else if(key.equals("Debug mode"))
            {
              if(value != null)
                obBean.setDebug(value);
            }
            //LIBRARY  ATTRIBUTES
            else if(key.equals("Barcode reader"))
            {
              if(value != null)
                if(value.indexOf("yes") > -1) obBean.setBarcodeReader("yes");
                else
                {
                  if(value.indexOf("no") > -1) obBean.setBarcodeReader("no");
                  else obBean.setBarcodeReader("default");
                }
            }
            else if(key.equals("Barcodes required"))
            {
              if(value != null)
                obBean.setBarcodeRequired(value);
            }
            else if(key.equals("Auto clean"))
            {
              if(value != null)
                obBean.setAutoClean(value);
            }
            else if(key.equals("Clean interval"))
            {
              if(value != null)
              {
                // Any interval entry switches the auto-clean choice to "interval", overriding an
                // earlier "Auto clean" entry. A value containing "set" leaves both fields blank.
                obBean.setAutoClean("interval");
                if(value.indexOf("set") >-1)
                {
                  obBean.setCleanIntervalUnit("");
                  obBean.setCleanIntervalValue("");
                }
                else
                {
                  if(value.equals("disabled"))
                  {
                    obBean.setCleanIntervalUnit(value);
                    obBean.setCleanIntervalValue("");
                  }
                  else
                  {
                    String val_temp  = null;
                    String unit = null;
                    if(!value.equals("forever"))
                    {
                      // A value other than "forever" must hold a space, as in "3 days" giving
                      // value "3" and unit "days". A single word here throws
                      // StringIndexOutOfBoundsException.
                      val_temp  = value.substring(0, value.indexOf((int)' ')).trim();
                      unit = value.substring(value.indexOf((int)' ')+1).trim();
                    }
                    else
                    unit = "forever";
                    obBean.setCleanIntervalValue(val_temp);
                    obBean.setCleanIntervalUnit(unit);
                  }
                }
              }
            }
            else if(key.equals("Clean using emptiest"))
            {
              if(value != null)
                obBean.setCleanEmptiest(value);
            }
            else if(key.equals("Unload required"))
            {
              if(value != null)
                obBean.setUnloadRequired(value);
            }
            //TAPE  ATTRIBUTES
            else if(key.equals("Library"))
            {
              if(value != null)
                obBean.setLibrary(value);
            }
            else if(key.equals("DTE"))
            {
              if(value != null)
                obBean.setDte(value);
            }
            else if(key.equals("Automount"))
            {
              if(value != null)
                obBean.setAutomount(value);
            }
            else if(key.equals("Error rate"))
            {
              if(value != null)
                obBean.setErrorRate(value);
            }
            else if(key.equals("Blocking factor"))
            {
              // Values that mention "default" are skipped, so the field keeps its reset value of
              // null.
              if(value != null && value.indexOf("default")==-1)
                obBean.setBlockingFactor(value);
            }
            else if(key.equals("Max blocking factor"))
            {
              if(value != null && value.indexOf("default")==-1)
                obBean.setMaxBlockingFactor(value);
            }
            else if(key.equals("Current tape"))
            {
              if(value != null && value.indexOf("unknown")==-1)
                obBean.setCurrentTape(value);
            }
            else if(key.equals("Use list"))
            {
              // The value "all" or "none" and an empty value map to the radio choices. Anything
              // else is treated as a range list for "se".
              if(value !=null)
                if(value.equals("all"))
                {
                  obBean.setUseList(value);
                  obBean.setUseListRange("");
                }
                else if(value.equals("none") || value.length() ==0 )
                {
                  obBean.setUseList("none");
                  obBean.setUseListRange("");
                }
                else
                {
                  obBean.setUseList("se"); //ranges
                  obBean.setUseListRange(value);
                }
            }
            else if(key.equals("Drive usage"))
            {
              if(value != null)
              {
                if(value.indexOf("set")>-1)
                {
                  obBean.setUsageUnit("");
                  obBean.setUsageValue("");
                }
                else
                {
                  if(value.equals("none"))
                  {
                    obBean.setUsageValue("");
                    obBean.setUsageUnit(value);
                  }
                  else
                  {
                    // Values other than "none" or a "...set..." text are split at the first space,
                    // so "100 hours" gives value "100" and unit "hours". A value with no space
                    // throws.
                    String val_temp = value.substring(0, value.indexOf((int)' ')).trim();
                    String unit = value.substring(value.indexOf((int)' ')+1 ).trim();
                    obBean.setUsageValue(val_temp);
                    obBean.setUsageUnit(unit);
                  }
                }
              }
            }
          }//END OF IF
        }//END OF FOR
      }//END OF IF


      request.setAttribute("errors", deviceObj.getErrors());
      request.setAttribute("warnings", deviceObj.getWarnings());
      request.setAttribute("info", deviceObj.getInfo());
    }
    else if( event.equals("createLib") || event.equals("createDrive"))
    {
      obBean.setDn("");
      resetDeviceAttributes();

      if (event.equals("createLib"))
      {
        obBean.setOldEvent("createLib");
        obBean.setText(obBundle.getString("HEADING_CL") );
        obBean.setDtype(obBundle.getString("TYPE_LIB"));
        obBean.setOcn("library");
        obBean.setDeviceText(obBundle.getString("CREATE_LIBRARY"));
        obBean.setSwitch("inv");
        if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
          obBean.setText(obBundle.getString("HEADING_CL_DB"));   
        else
          obBean.setText(obBundle.getString("HEADING_CL"));  
      }
      else
      {
        obBean.setOldEvent("createDrive");
        obBean.setText(obBundle.getString("HEADING_CD") );
        obBean.setDtype(obBundle.getString("TYPE_TAPE"));
        obBean.setOcn("tape");
 
        obBean.setDeviceText(obBundle.getString("CREATE_DRIVE"));
        obBean.setSwitch("noinv");
        if (EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
          obBean.setText(obBundle.getString("HEADING_CD_DB"));   
        else
          obBean.setText(obBundle.getString("HEADING_CD"));  
      }
      current_device = "";
    }

    // Attachments are rebuilt except on page 35, where only the "removeAttachments" event forces a
    // rebuild. That keeps attachment edits made on that page. With a null pageNum they are always
    // rebuilt.
    if(pageNum== null || (!pageNum.equals("35") && !event.equals("removeAttachments")) )
    {
      request.setAttribute("attachmentsDataSourceBean", null);
      setCachedObject(pageInfo, "attachmentsDataSourceBean", null);
      obBean.setAttachmentsDataSource(null);

      populateAttachmentsDataSourceBean(pageInfo, current_device);

      setCachedObject(pageInfo, "obBean", (Object) obBean);
    }
    return (String)"database/ob/obCreateDevice.jsp";
  }//END CREATE DEVICE


  /**
   * These are the defaults for a new device, also applied before loading an existing one. Keys
   * that the tool does not return keep these values.
   */
  public void resetDeviceAttributes()
  {
    obBean.setWwn(null);
    obBean.setDebug("no");

    obBean.setBarcodeReader("default");
    obBean.setBarcodeRequired("yes");
    obBean.setAutoClean("yes");
    obBean.setCleanIntervalValue(null);
    obBean.setCleanIntervalUnit(null);
    obBean.setCleanEmptiest("no");
    obBean.setUnloadRequired("no");

    obBean.setLibrary(null);
    obBean.setDte(null);
    obBean.setAutomount("yes");
    obBean.setErrorRate(null);
    obBean.setBlockingFactor(null);
    obBean.setMaxBlockingFactor(null);
    obBean.setCurrentTape(null);

    obBean.setUseList("all");
    obBean.setUseListRange(null);

    obBean.setUsageValue(null);
    obBean.setUsageUnit(null);
  }
  
}
