package oracle.sysman.db.ob;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.ob.DeviceObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * The ObController class provides all the actions that may be performed on page
 * for all the subtabs. A controller has actions
 * mapped directly from the HTTP request on the page.
 */

public class ObController extends PageHandler
{
   // member variables for page navigation
   private ObBean          obBean           = null;
      // obBean is a member variable that saves a reference to the bean, to save extra calls to retrieve the bean content

   private ResourceBundle obBundle = null;

   private String          currentPage      = null;
      // currentPage tracks the current page
   private String          current_device   = null;
      // current_device tracks the current device
   private EMConnection    repConn          = null;
   private String          adminHost        = null;
   
   // member variables for server side administration host credentials to use
   private String          adminHostOSUser  = null;
   private String          adminHostOSPass  = null;
      
   /**
    * Provides a list of all the devices command that may be performed on a
    * tape library device.
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @return jsp The name of the page to return in response to the request
    */
   protected String onDeviceAction(PageInfo info)
   {
       
      Hashtable errors = new Hashtable();
      String jsp = null;
      
      onSubmitForm(info);
      HttpServletRequest request = info.getServletRequest();
      
      DevicesDS devicesDS = null;

      String vdev = null;
      
      // falls back to the event name itself when it names no action field
      String deviceAction = request.getParameter("event");
      
      if (deviceAction.equals("deviceAction"))
      {
          deviceAction = request.getParameter("deviceAction");
      } else if (deviceAction.equals("deviceAction2"))
      {
          deviceAction = request.getParameter("deviceAction2");
      }
       
      
      DeviceObject deviceObject = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, info);
      
      if(request.getParameter("vdev") != null)
      {
          vdev = request.getParameter("vdev");
      }
      else
      {
          try
          {
              devicesDS = (DevicesDS)getDevicesDataSourceBean(info);
              devicesDS.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass, info);         
          }
          catch (Exception e)
          {
              e.printStackTrace();
          }
          
          if(devicesDS != null)
          {
              vdev = devicesDS.getSelectedElements(info, "devicesUI");
          }
      }
      
      if(deviceAction != null)
      {
          String cp = deviceAction;
          
          if(cp.equals("inventory"))
          {
              String result = deviceObject.getDeviceType(vdev);
              
              if(result.equals("tape"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("ERR_SELECT_LIB"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
          }
      }
              
      
      if(vdev != null && !(vdev.equals("")))
      {
          current_device = vdev;
          obBean.setSelectedDevice(vdev);
          
          if(deviceAction != null && (deviceAction.equals("extractvol") 
                                      || deviceAction.equals("importvol") 
                                      || deviceAction.equals("labelvol") 
                                      || deviceAction.equals("unlabelvol")
                                      || deviceAction.equals("mountdev")
                                      || deviceAction.equals("unmountdev")
                                      || deviceAction.equals("loadvol")
                                      || deviceAction.equals("unloadvol")
                                      || deviceAction.equals("movevol")
                                      || deviceAction.equals("insertvol")
                                      || deviceAction.equals("inventory")
                                      || deviceAction.equals("identifyvol")
                                      || deviceAction.equals("clean")
                                      || deviceAction.equals("insertvol")
                                      || deviceAction.equals("exportvol")))            
          {
              String vols = deviceObject.getDeviceVolumes(vdev);
              
              obBean.setDeviceVolumes(vols);
              obBean.setShowVols("vol");
          }

          Object[] arguments1 = {deviceAction};
          
          String devAction = MessageFormat.format(obBundle.getString("DEVICE_ACTION"), arguments1);
          obBean.setDeviceText(devAction);
          
          obBean.setDn(vdev);
          
          String type = deviceObject.getDeviceType(vdev);
          obBean.setDtype(type);
          
          String text = obBundle.getString("TYPE_LIB");
          obBean.setText(text);
          
          if(deviceAction.equals("inventory"))
          {
              obBean.setDeviceCommand("inventory");
              obBean.setDevOp("inventory");
              obBean.setDeviceOutput(obBundle.getString("INVENTORY_TIP"));
          }
          else if(deviceAction.equals("importvol"))
          {
              String importSpecText = MessageFormat.format(obBundle.getString("SPECIFY_VOLUMES"), arguments1);    
              obBean.setComment(importSpecText);
              obBean.setDeviceCommand("importvol");
              obBean.setDeviceOutput(obBundle.getString("IMPORT_VOL_TIP"));
          }
          
          else if(deviceAction.equals("exportvol"))
          {
              String exportSpecText = MessageFormat.format(obBundle.getString("SPECIFY_VOLUMES"), arguments1);    
              obBean.setComment(exportSpecText);
              obBean.setDeviceCommand("exportvol");
              obBean.setDeviceOutput(obBundle.getString("EXPORT_VOL_TIP"));
          }
          
          else if(deviceAction.equals("extractvol"))
          {
              String extractSpecText = MessageFormat.format(obBundle.getString("SPECIFY_VOLUMES"), arguments1);    
              obBean.setComment(extractSpecText);
              obBean.setDeviceCommand("extractvol");
              obBean.setDeviceOutput(obBundle.getString("EXTRACT_TIP"));
          }
          else if(deviceAction.equals("borrow"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("borrow");
                  obBean.setDeviceOutput(obBundle.getString("BORROW_VOLUME_TIP"));
              }
          }
          else if(deviceAction.equals("return"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("return");
                  obBean.setDeviceOutput(obBundle.getString("RETURN_TIP"));
              }
          }
          else if(deviceAction.equals("reuse"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("reuse");
                  obBean.setDeviceOutput(obBundle.getString("REUSE_VOLUME_TIP"));
              }
          }
          else if(deviceAction.equals("insertvol"))
          {
              obBean.setDeviceCommand("insertvol");
              obBean.setDeviceOutput(obBundle.getString("INSERT_VOLUME_TIP"));
          }
          else if(deviceAction.equals("movevol"))
          {
              obBean.setDeviceCommand("movevol");
              obBean.setDeviceOutput(obBundle.getString("MOVE_VOL_TIP"));
          }
          else if(deviceAction.equals("labelvol"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("labelvol");
                  obBean.setDeviceOutput(obBundle.getString("LABEL_VOLUME_TIP"));
              }
          }
          else if(deviceAction.equals("unmountdev"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("unmountdev");
                  obBean.setDeviceOutput(obBundle.getString("UNMOUNT_HEADING"));
              }
          }
          else if(deviceAction.equals("mountdev"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("mountdev");
                  obBean.setDeviceOutput(obBundle.getString("MOUNT_TIP"));
              }
          }
          else if(deviceAction.equals("unlabelvol"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("unlabelvol");
                  obBean.setDeviceOutput(obBundle.getString("UNLABEL_VOLUME_TIP"));
              }
          }
          else if(deviceAction.equals("clean"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
                  
              }
              else
              {
                  obBean.setDeviceCommand("clean");
                  obBean.setDeviceOutput(obBundle.getString("CLEAN_TIP"));
              }
          }
          else if(deviceAction.equals("loadvol"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("loadvol");
                  obBean.setDeviceOutput(obBundle.getString("LOAD_VOL_TIP"));
              }
          }
          else if(deviceAction.equals("identifyvol"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("identifyvol");
                  obBean.setDeviceOutput(obBundle.getString("IDENTIFY_VOLUME_TIP"));
              }
          }
          else if(deviceAction.equals("unloadvol"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("unloadvol");
                  obBean.setDeviceOutput(obBundle.getString("UNLOAD_VOL_TIP"));
              }
          }
          else if(deviceAction.equals("clean"))
          {
              if(obBean.getDtype().equals("library"))
              {
                  errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
                  errors.put("mainText", obBundle.getString("DRIVE_ONLY_ERROR"));
                  request.setAttribute("errors",errors);
                  jsp = getDevicesPage(info);
                  return jsp;
              }
              else
              {
                  obBean.setDeviceCommand("clean");
                  obBean.setDeviceOutput(obBundle.getString("CLEAN_TIP"));
              }
          }
          request.setAttribute("errors",deviceObject.getErrors());
          request.setAttribute("warnings",deviceObject.getWarnings());
          request.setAttribute("info",deviceObject.getInfo());
          
          setCachedObject(info, "obBean", obBean);
          
          if(deviceAction.equals("clean") || deviceAction.equals("return") || deviceAction.equals("identifyvol") ||  deviceAction.equals("borrow"))
          {
              jsp = "database/ob/obActions.jsp";
          }
          else
          {
              jsp = "database/ob/obDeviceActions.jsp";
          }
          return jsp;
      }
         
      errors.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
      errors.put("mainText", obBundle.getString("ERR_SELECT_DEV"));
      request.setAttribute("errors",errors);
      jsp = getDevicesPage(info);
      
      return jsp;
   
   } 

   /**
    * On Devices page.
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @return jsp The name of the page to return in response to the request
    */
   protected String onDevices(PageInfo info)
   {
      String jsp = "database/ob/obManageDevices.jsp";      
      
      onSubmitForm(info);
      HttpServletRequest request = info.getServletRequest();
      
      String adminName = getAdminFromTable(info);
      
      // needed to clear the DeviceObject - on page enter and refresh
      if(request.getParameter("refreshButton") != null && request.getParameter("refreshButton").equals("yes"))
      {
          request.setAttribute("devicesDataSourceBean", null);
          setCachedObject(info, "devicesDataSourceBean", null);   
          obBean.setDevicesDataSource(null);
      }

      
      if (adminName == null || adminName.length() == 0)
      {    
          adminName = request.getParameter("adminName");       
      }
      
      // set page bean attributes 
      obBean.setAdminNameShort(adminName);
      
      if(request.getParameter("deviceListOptions") != null
              && (request.getParameter("deviceListOptions").equals("probDevices") 
              || request.getParameter("deviceListOptions").equals("activeDevices"))
              && ( (request.getParameter("pageNum") == null)
              || !request.getParameter("pageNum").equals("21")))
      {
          if(request.getParameter("deviceListOptions").equals("activeDevices"))
          {
              populateDevicesDataSourceBean(info, false);
              obBean.setOptype("activeDevices");
          }
          else
          {
              populateDevicesDataSourceBean(info, true);
              obBean.setOptype("probDevices");
          }
      }
      else
      {
          populateDevicesDataSourceBean(info);
          obBean.setOptype("allDevices");
      }

         
      return jsp;
   } 
   
   /**
    * Runs a device command.  Sets up the page for this device command, 
    * processes the command, and resets the page ready for the next device command in the chain
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @return jsp The name of the page to return in response to the request
    */
   protected String onDeviceCommand(PageInfo info)
   {
      onSubmitForm(info);
      HttpServletRequest request = info.getServletRequest();

      String jsp = null;
      String slot = null;
      String bc = null;
      String es = null;  
      String mountw = null;
      String mounto = null;
      String mountr = null;
      String unload = null;
      String unmount = null;
      String norewind = null;
      String clean = null;
      String att1 = null;
      String att2 = null;
      String unknown = null;
      String unlabeled = null;
      String verify = null;
      String insertClean = null;
      String mmode = null;
      
      //getting the value of clean
      String cleanOld = request.getParameter("clean");
      
      DeviceObject deviceObject = new DeviceObject(repConn, obBundle, adminHost, adminHostOSUser, adminHostOSPass, info);
      
      String dc = request.getParameter("deviceCommand");
      
      if(dc != null && dc.equals("loadvol"))
      {
          if((request.getParameter("mount") != null) && (request.getParameter("mount").length() > 0))
          {
              String mountmode = request.getParameter("mountmode");
              if(mountmode != null)
              {
                  mmode = mountmode;
              }
          }
          
          String loadv = request.getParameter("loadvolop");
          
          if(loadv != null && loadv.equals("vid"))
          {
              slot = request.getParameter("vid");
          }
          else if(loadv != null && loadv.equals("bc"))
          {
              bc = request.getParameter("bc");
          }
          else if(loadv != null && loadv.equals("es"))
          {
              es = request.getParameter("es");
          }
      }
      else if(dc != null && dc.equals("clean"))
      {
          att1 = request.getParameter("es");
          if(att1 != null)
          {
              clean = "yes";
          }
      }
      else if(dc != null && dc.equals("insertvol"))
      {
          String insertv = request.getParameter("insertop");
          
          if(insertv != null && insertv.equals("vid"))
          {
              slot = request.getParameter("vid");
          }
          else if(insertv != null && insertv.equals("bc"))
          {
              bc = request.getParameter("bc");
          }
          else if(insertv != null && insertv.equals("unknown"))
          {
              unknown = "yes";
          }
          else if(insertv != null && insertv.equals("unlabeled"))
          {
              unlabeled = "yes";
          }
          else if(insertv != null && insertv.equals("clean"))
          {
              verify = "yes";
              insertClean = "yes";
              
              att1 = request.getParameter("att1");
              att2 = request.getParameter("att2");
              
              cleanOld = "yes";
          }
      }
      else if(dc != null && dc.equals("extractvol"))
      {
          String insertv = request.getParameter("volume");
          
          if(insertv != null && insertv.equals("vid"))
          {
              slot = request.getParameter("vid");
          }
          else if(insertv != null && insertv.equals("bc"))
          {
              bc = request.getParameter("bc");
          }
          else if(insertv != null && insertv.equals("se"))
          {
              es = request.getParameter("se");
          }
      }
      else if(dc != null && dc.equals("unmountdev"))
      {
          if(request.getParameter("mountatt") != null && (request.getParameter("mountatt").equals("unload")))
          {
              unload = "yes";
          }
          else if(request.getParameter("mountatt") != null && (request.getParameter("mountatt").equals("norewind")))
          {
              norewind = "yes";
          }
      }
      else if(dc != null && dc.equals("mountdev"))
      {
          if(request.getParameter("mountopt") != null && (request.getParameter("mountopt").equals("read")))
          {
              mountr = "yes";
          }
          else if(request.getParameter("mountopt") != null && (request.getParameter("mountopt").equals("write")))
          {
              mountw = "yes";
          }
          else if(request.getParameter("mountopt") != null && (request.getParameter("mountopt").equals("overwrite")))
          {
              mounto = "yes";
          }
          
          if(request.getParameter("mountatt") != null && (request.getParameter("mountatt").equals("unmount")))
          {
              unmount = "yes";
          }
          else if(request.getParameter("mountatt") != null && (request.getParameter("mountatt").equals("norewind")))
          {
              norewind = "yes";
          }
          
      }
      else
      {
          slot = request.getParameter("vid");
          bc = request.getParameter("bc");
          es = request.getParameter("se");
      }
      
      
      deviceObject.action(request.getParameter("deviceCommand"), 
              request.getParameter("dn"), 
              request.getParameter("dtype"), 
              es,
              request.getParameter("vol"), 
              slot, 
              bc, cleanOld, 
              request.getParameter("force"), 
              request.getParameter("obtaropt"), 
              request.getParameter("iee"), 
              request.getParameter("se_dest"), 
              unload, unmount, norewind, 
              request.getParameter("importopt"), 
              mountw, 
              mounto, 
              mountr, 
              clean,
              mmode, 
              request.getParameter("req"),
              unknown,
              unlabeled,
              verify, 
              insertClean,
              att1,
              att2);
      
      jsp = setupProcessPage(info, request.getParameter("deviceCommand"), new String("manageDevices"), deviceObject.getCommand(), deviceObject);
      
      return jsp;
   }       

   /**
    * DO NOT EDIT: Get a DataSourceBean for Devices page. DataSourceBean helps
    * maintain state
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * 
    * @return DataSourceBean for the page
    */
   protected Object getDevicesDataSourceBean(PageInfo info)
   {
      HttpServletRequest request = info.getServletRequest();
      Object bean = getCachedObject(info, "devicesDataSourceBean");
      DevicesDS devicesDataSourceBean = (DevicesDS)bean;
      if (bean == null)
      {
         ObBean ob_bean = (ObBean)getBean(info);
         devicesDataSourceBean = ob_bean.getDevicesDataSource(request);
      }
      request.setAttribute("devicesDataSourceBean",
            devicesDataSourceBean);
      setCachedObject(info,"devicesDataSourceBean",
            devicesDataSourceBean);

      return  devicesDataSourceBean;
   }   
  
   /**
    * DO NOT EDIT: This method populates the DataSourceBean with information
    * about what is to be displayed in the table.
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    */
   protected void populateDevicesDataSourceBean(PageInfo info)
   {
      try 
      {
         DevicesDS devicesDataSourceBean = (DevicesDS)getDevicesDataSourceBean(info);
         
         devicesDataSourceBean.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass,info);
         
         devicesDataSourceBean.getDevicesUI().setIndexOfFirstVisibleRow(0);
         
         ObBean ob_bean = (ObBean)getBean(info);
         ob_bean.setDeviceObject(devicesDataSourceBean.getDeviceObject());
         } 
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * DO NOT EDIT: This method populates the DataSourceBean with information
    * about what is to be displayed in the table.
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @param objCache
    *           Passed on to the data source's populate call
    */
   protected void populateDevicesDataSourceBean(PageInfo info, boolean objCache)
   {
      try 
      {
         DevicesDS devicesDataSourceBean = (DevicesDS)getDevicesDataSourceBean(info);
         
         devicesDataSourceBean.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass,objCache,info);
         
         devicesDataSourceBean.getDevicesUI().setIndexOfFirstVisibleRow(0);
         
         ObBean ob_bean = (ObBean)getBean(info);
         ob_bean.setDeviceObject(devicesDataSourceBean.getDeviceObject());
                
         } 
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }       
   
   /**
    * Confirms the removal of the media server.  Sets up the page for the remove media 
    * server command, processes the command, and resets the page ready for the next 
    * media server command in the chain
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @return jsp The name of the page to return in response to the request
    */
   public String getConfirmRemoveMediaserverPage(PageInfo info)
   {
       MediaserverDS mediaserverds = null;
       String bas = null;
    
      HttpServletRequest request = info.getServletRequest();  
    
      onSubmitForm(info);  
   
   try
   {
       mediaserverds = (MediaserverDS)getMediaserverDataSourceBean(info);  
       mediaserverds.populate(repConn, adminHost, adminHostOSUser, adminHostOSPass,info);
   }
   catch(Exception e)
   {
       e.printStackTrace();
   }
   
   if(mediaserverds != null)
   {
       bas = mediaserverds.getSelectedElements(info, "mediaserverUI");
       
       Object[] obj2 = {bas};
       String confirmMsg = MessageFormat.format(obBundle.getString("CONFIRM_RMS"), obj2);
       obBean.setActionObject(bas);
       
       Help.setHelpTopic(request, "oembkup_cs_oracle_backup_media_servers_page");
       
       obBean.setSelectedMS(0);
       obBean.setConfirmAction("removeMediaserver");
       obBean.setBaseAction("confMediaserver");
       obBean.setConfirmMsg(confirmMsg);
       setCachedObject(info, "obBean", obBean);
       
       currentPage = "obDevices";
       
       return "database/ob/obConfirm.jsp";
   }
   else
   {
       Hashtable hash2 = new Hashtable();
       hash2.put("titleText", obBundle.getString("ERR_SELECTION_ERROR"));
       hash2.put("mainText", obBundle.getString("ERR_SELECT_MS"));
       request.setAttribute("errors", hash2);
       return onMediaServer(info);
   }
   
   }      
      
   /**
    * Shows the todo page.
    * 
    * @param info
    *           The session specific info with the request/response wrappers etc
    * @return jsp The name of the page to return in response to the request
    */
   public String getTodoPage(PageInfo info)
   {
       currentPage = "obTodo";
       return "database/ob/todo.jsp";
   }

}
