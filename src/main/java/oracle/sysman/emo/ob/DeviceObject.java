/*
 * Drives a backup tool's device commands through its command-line program and turns the text it
 * prints into counts, strings and DevicesItem lists for the pages. Each method builds a command
 * from obCLIPath, "--gui --user" and obUsername, runs it through runObCommand from ObObject, and
 * reads element 0 of the result as the remote return code. A code other than "0" goes to
 * handleRemoteOpError; otherwise the rest is usually passed through handleOBError. The listing
 * parsers read "name: value" lines, where a line with a name and an empty value starts a new
 * device. getSelectedDevices fills three cached arrays once through initializeDevices, then lets
 * the two query flags choose which one to return; action only stores its command in m_command for
 * getCommand.
 */
package oracle.sysman.emo.ob;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Keeps three device arrays (all, problem, active) that initializeDevices fills together, plus two
 * flags that decide which of them getSelectedDevices hands back.
 */
public class DeviceObject extends ObObject
{
  //log4j Category
  private static final Category m_logger = Category.getInstance("em.ob");

  /**
   * Copy of the array that getSelectedDevices chose last; it stays null until that method first
   * runs, which is what deviceListNull reports.
   */
  private DevicesItem[] m_devices = null;
  /**
   * Every device in the long listing, in listing order.
   */
  private DevicesItem[] m_all_devices = null;
  /**
   * Devices whose In service value was missing or was neither yes nor no, plus the libraries they
   * reference.
   */
  private DevicesItem[] m_pd_devices = null;
  /**
   * Devices that had a Reservation section, plus the libraries they reference.
   */
  private DevicesItem[] m_active_devices = null;

  /**
   * When true, getSelectedDevices returns the problem devices; it is checked before
   * m_active_query_status, so it wins when both are set.
   */
  private boolean m_pd_query_status = false;
  private boolean m_active_query_status = false;

  /**
   * Set only by action and read by getCommand; null until action is called.
   */
  private String m_command = null;

  /**
   * Taken before ensureLibIsPresent adds libraries, so it can be smaller than
   * m_active_devices.length.
   */
  private int m_active_device_ct = 0;
  /**
   * Taken before ensureLibIsPresent adds libraries, so it can be smaller than m_pd_devices.length.
   */
  private int m_prob_device_ct = 0;

  /**
   * Leaves both query flags false, so getSelectedDevices returns every device.
   */
  public DeviceObject(EMConnection em_conn, ResourceBundle msg_bundle,
                      String hostname, String host, String catalog,
                      PageInfo page_info)
  {
    super(em_conn, msg_bundle, hostname, host, catalog, page_info);
  }

  /**
   * Sets exactly one of the two query flags: the problem flag when isPD is true, otherwise the
   * active flag.
   */
  public DeviceObject(EMConnection em_conn, ResourceBundle msg_bundle,
                      String hostname, String host, String catalog,
                      boolean isPD, PageInfo page_info)
  {
    super(em_conn, msg_bundle, hostname, host, catalog, page_info);
   
    if (isPD)
    {
      m_pd_query_status = true;
    }
    else
    {
      m_active_query_status = true;
    }
  }

  /**
   * Returns the command text that action last built, or null if action has not run.
   */
  public String getCommand()
  {
    return m_command;
  }

  /**
   * Counts the devices that are not in service and are attached to hostName, returning the count
   * as text, or "0" when the command fails. For example, the lines "drv1:", "In service: not
   * accessible" and "Host: h1" with hostName "h1" give "1".
   */
  public String getPD(String hostName)
  {
    // The listing comes from getAdminDeviceNIS, so it holds only devices flagged as not in
    // service.
    ArrayList op_output = getAdminDeviceNIS();
    // Element 0 is the remote return code as text; only "0" means the command ran.
    String errno = (String)op_output.get(0);
    String clean = null;
    Integer device_count = new Integer(0);
    String hostlist = null;

    //exit if no valid return code
    //
    if (errno.equals("0") == false)
    {
      device_count = new Integer(0);

      //may return the Operation Error_Msg.
      //
      handleRemoteOpError(op_output);

      return device_count.toString();
    }

    //clean up errors
    op_output = handleOBError(op_output);

    int hostlist_flag = 0;
    //parse the attributes
    for (int i=0; i<op_output.size(); i++)
    {
      String line = (String)op_output.get(i);

      if ((line != null) && (line.length() > 1))
      {
        // Each line longer than one character is expected to hold a colon; the name is what comes
        // before the first colon and the value is what follows it, both trimmed.
        String attribute_name = line.substring(0, line.indexOf(":")).trim();
        String attribute_value = line.substring(line.indexOf(":") + 1).trim();

        if ((attribute_name != null) && (attribute_value != null))
        {
          // A name with an empty value starts a new device; "Attachment" is a sub-heading inside a
          // device and is skipped, so it doesn't reset the state.
          if ((attribute_value.length() == 0) &&
              (attribute_name.length() > 0) &&
              (attribute_name.indexOf("Attachment") == -1))
          {
            //starting a new device, re-initialize object
            hostlist_flag = 0;
            hostlist = "";
          }
          else if (attribute_name.equals("In service"))
          {
            // Holds the In service value until a Host line for the same device shows up; the flag
            // says a value is waiting.
            hostlist = attribute_value;
            hostlist_flag = 1;
          }
          else if (attribute_name.equals("Host"))
          {
            // Counts a device at most once: the flag is cleared after the first matching Host, so
            // later Host lines for that device add nothing.
            if (attribute_value.equals(hostName) && (hostlist_flag == 1))
            {
              // "yes" and "no" are the normal values; any other text is treated as a problem state
              // and counted.
              if (!((hostlist.equals("yes")) || (hostlist.equals("no"))))
              {
                device_count = new Integer(device_count.intValue() + 1);
              }

              hostlist_flag = 0;
            }
          }
        }
      }
    }

    return device_count.toString();
  }

  /**
   * Counts every device whose In service value is neither yes nor no, with no host filter. For
   * example, the values "yes", "no" and "not accessible" give "1". The count is returned as text,
   * and "0" is returned when the command fails.
   */
  public String getPD()
  {
    ArrayList op_output = getAdminDeviceNIS();
    String errno = (String)op_output.get(0);
    String clean = null;
    Integer device_count = new Integer(0);

    //exit if no valid return code
    //
    if (errno.equals("0") == false)
    {
      device_count = new Integer(0);

      //may return the Operation Error_Msg.
      //
      handleRemoteOpError(op_output);

      return device_count.toString();
    }

    //clean up errors
    op_output = handleOBError(op_output);
    
    //parse the attributes
    for (int i=0; i<op_output.size(); i++)
    {
      String line = (String)op_output.get(i);

      if ((line != null) && (line.length() > 1))
      {
        String attribute_name = line.substring(0, line.indexOf(":")).trim();
        String attribute_value = line.substring(line.indexOf(":") + 1).trim();

        if ((attribute_name != null) && (attribute_value != null))
        {
          // A device header line; the count is driven only by In service lines, so this branch
          // changes nothing that is returned.
          if ((attribute_value.length() == 0) &&
              (attribute_name.length() > 0) &&
              (attribute_name.indexOf("Attachment") == -1))
          {
            //starting a new device, re-initialize object
            clean = "";
          }
          else if (attribute_name.equals("In service"))
          {
            // Each In service line with an unusual value adds one, so a device with two such lines
            // would count twice.
            if (!((attribute_value.equals("yes")) ||
                  (attribute_value.equals("no"))))
            {
              device_count = new Integer(device_count.intValue() + 1);
            }
          }
        }
      }
    }

    return device_count.toString();
  }

  /**
   * Builds "<cli> --gui --user <user> rmdev --nq <name>" and returns the output after error
   * handling; "rm" and "dev" are joined with no space between them.
   */
  public ArrayList removeDevice(String name)
  {
    ArrayList op_output = null;

    //build the obtool command
    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("rm");
    opBuf.append("dev");
    opBuf.append(" ");
    opBuf.append("--nq");
    opBuf.append(" ");
    opBuf.append(name);

    //run the obtool command
    op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    // On a nonzero code the caller receives whatever handleRemoteOpError returns, not the raw
    // output.
    if (errno.equals("0") == false)
    {
      return (handleRemoteOpError(op_output));
    }

    //might return Error_Msg
    //
    return (handleOBError(op_output));
  }

  /**
   * Returns "tape" when the first Device type value contains "tape", "library" for any other
   * value, "" if there is no Device type line, and "0" when the command fails. getDeviceVolumes
   * and inventoryDevice choose -L for every result except "tape".
   */
  public String getDeviceType(String name)
  {
    ArrayList op_output = getObLongDevice(name);

    String errno = (String)op_output.get(0);

    String type = null;
    Integer device_count = new Integer(0);

    //exit if no valid return code
    //
    if (errno.equals("0") == false)
    {
      device_count = new Integer(0);

      //may return the Operation Error_Msg.
      //
      handleRemoteOpError(op_output);

      return device_count.toString();
    }

    //clean up errors
    op_output = handleOBError(op_output);

    //parse the attributes
    for (int i=0; i<op_output.size(); i++)
    {
      String line = (String)op_output.get(i);

      if ((line != null) && (line.length() > 1))
      {
        String attribute_name = line.substring(0, line.indexOf(":")).trim();
        String attribute_value = line.substring(line.indexOf(":") + 1).trim();

        if ((attribute_name != null) && (attribute_value != null))
        {
          if (attribute_name.equals("Device type"))
          {
            // A containment test, so a value such as "tape drive" also counts as tape.
            if (attribute_value.indexOf("tape") != -1)
            {
              return "tape";
            }
            else
            {
              return "library";
            }
          }
        }
      }
    }

    return "";
  }

/**
 *  Initializes the device list, builds the arrays of devices for all,
 *  problem and active devices
 */
 private void initializeDevices()
  {
	// The three vectors collect finished devices; device_item holds the device being parsed until
	// the next header files it.
	Vector all_devs_vector = new Vector();
	Vector prob_devs_vector = new Vector();
	Vector host_devs_vector = new Vector();
  
	DevicesItem device_item = null;
  
	//call ob to return all devices
	ArrayList op_output = getObDevices("");
  
	String errno = null;
	String host = null;
	// Counts the hosts written into the current device's host text; after three, a single "..." is
	// added and later hosts are ignored.
	int host_replacement = 0;
	// Set to 1 at each header and cleared when In service is yes or no, so a device with no In
	// service line, or with another value, is filed as a problem.
	int problem_drive = 0;
	// Set by a Reservation line and cleared once the device is filed under active.
	int active_drive = 0;
	// Stays 0 until the first header, so the null device_item that exists before that header is
	// never added to the all-devices vector.
	int device_init = 0; 
  
	for (int i=0; i<op_output.size(); i++) 
	{
  	  String line = (String)op_output.get(i);
  
  	  if ((line != null) && (line.length() > 1)) 
  	  {
	    String attribute_name = line.substring(0, line.indexOf(":")).trim();
	    String attribute_value = line.substring(line.indexOf(":") + 1).trim();
      
	    if ((attribute_name != null) && (attribute_value != null)) 
	    {
		  // A header is a name with an empty value that is not one of the known sub-section
		  // labels; those labels also come as "label:" lines and must not start a new device.
		  if ((attribute_value.length() == 0) && (attribute_name.length() > 0)
		      && (attribute_name.indexOf("Reservation") == -1)
		      && (attribute_name.indexOf("Vendor") == -1)
		      && (attribute_name.indexOf("Product") == -1)
		      && (attribute_name.indexOf("Firmware") == -1)
		      && (attribute_name.indexOf("Use list") == -1)
		      && (attribute_name.indexOf("Inquiry data") == -1)
		      && (attribute_name.indexOf("Attachment") == -1)) 
		  {			
		    // The flags still describe the previous device here, so it is filed before device_item
		    // is replaced. On the first header problem_drive is 0, so nothing is filed.
		    if (problem_drive != 0) 
		    {
		      //add previous object to vector
		      prob_devs_vector.add(device_item);
			} 
			else 
			{
			  problem_drive = 1;
			}
			if (active_drive != 0) 
			{
			  host_devs_vector.add(device_item);
			  active_drive = 0;
			}
			if (device_init == 0) 
			{
			  device_init = 1;
			} 
			else 
			{
			  //add previous object to vector
			  all_devs_vector.add(device_item);
			}		
			// Each new item starts from the bundle defaults before its name is set.
			device_item = new DevicesItem();
			initDevicesItem(device_item);
			
			device_item.setName(attribute_name);
			host_replacement = 0;
		  } 
		  else if (attribute_name.equals("DTE")) 
		  {
			device_item.setDTE(attribute_value);
		  } 
		  else if (attribute_name.equals("Library")) 
		  {
			device_item.setLibrary(attribute_value);
		  } 
		  else if (attribute_name.equals("Device type")) 
		  {
			// An exact "tape" type is shown as "drive"; any other type is stored unchanged.
			if (attribute_value.equals("tape")) 
			{
			  device_item.setType("drive");
			} 
			else 
			{
			  device_item.setType(attribute_value);
			}
		  } 
		  else if (attribute_name.equals("Vendor")) 
		  {
			device_item.setVendor(attribute_value);
		  } 
		  else if (attribute_name.equals("Product")) 
		  {
			// Product is appended to the Vendor text with a space; if no Vendor line came first,
			// it is appended to the NOT_SPECIFIED default.
			device_item.setVendor(device_item.getVendor() + " " + attribute_value);
		  } 
		  else if (attribute_name.equals("Firmware")) 
		  {
			device_item.setFirmware(attribute_value);
		  } 
		  else if (attribute_name.equals("Component")) 
		  {
			// The Component value is kept in errno and used only to build the in-use text when a
			// Process line arrives.
			errno = attribute_value;
		  } 
		  else if (attribute_name.equals("Host")) 
		  {
			// errno and host are not reset at a new header, so a Process line shows the most
			// recent Component and Host seen, even if they came from an earlier device.
			host = attribute_value;
			// Trace with hosts h1 to h4: h1 replaces the NOT_SPECIFIED default (count 1), h2 and
			// h3 are appended (counts 2 and 3), h4 adds ",..." (count 4), and later hosts change
			// nothing. The indexOf test also skips a host whose name is a substring of the text
			// already stored.
			if (((device_item.getHost() != null) && (device_item.getHost().length() > 0)
			     && (device_item.getHost().equals(obBundle.getString("NOT_SPECIFIED")) == false)) && (host_replacement < 3)) 
			{
			  if (device_item.getHost().indexOf(attribute_value) == -1) 
			  {
				device_item.setHost(device_item.getHost() + "," + attribute_value);
                host_replacement++;
			  }
		    } 
		    else if (host_replacement < 3) 
		    {
			  device_item.setHost(attribute_value);
		      host_replacement++;
		    } else if (host_replacement == 3) 
		    {
				device_item.setHost(device_item.getHost() + "," + "...");
			    host_replacement++;
		    }
		  } 
		  else if (attribute_name.equals("Process")) 
		  {
			// Builds the state from bundle strings as IN_USE_BY, the component, "(" PID pid ")",
			// ON, and the host.
			StringBuffer opBuf = new StringBuffer(obBundle.getString("IN_USE_BY"));
			opBuf.append(" ");
			opBuf.append(errno);
			opBuf.append(" (");
			opBuf.append(obBundle.getString("PID"));
			opBuf.append(" ");
			opBuf.append(attribute_value);
			opBuf.append(") ");
			opBuf.append(obBundle.getString("ON"));
			opBuf.append(" ");
			opBuf.append(host);
		
			device_item.setState(opBuf.toString());
		  } 
		  else if (attribute_name.equals("Cleaning required")) 
		  {
			// Only "yes" replaces the NONE_REQUIRED default set in initDevicesItem.
			if (attribute_value.equals("yes")) {
			  device_item.setClean("Cleaning required");
			}
		  } 
		  else if (attribute_name.equals("In service")) 
		  {
			// A yes or no value means the device is not a problem, so the header logic will not
			// file it under problems.
			if ((attribute_value.equals("yes")) || (attribute_value.equals("no"))) 
			{
			  problem_drive = 0;
			}
		    if (attribute_value.equals("yes")) 
			{
			  device_item.setStatus("In service");
			} 
			else if (attribute_value.equals("no")) 
			{
			  device_item.setStatus("Not in service");
			} 
			else 
			{
			  device_item.setStatus(attribute_value);
			}
		  } 
		  else if (attribute_name.indexOf("Reservation") != -1) 
		  {
			// Any attribute name containing "Reservation" marks the current device as active.
			active_drive = 1;
		  }
		}
	  }
    }

    //add last object to array
    if (problem_drive != 0) 
    {
      //add new object to vector
  	  prob_devs_vector.add(device_item);
    }
    if (active_drive != 0) 
    {
	  host_devs_vector.add(device_item);
    }
    // device_item is null only when no header was seen, so an empty listing gives three empty
    // arrays.
    if (device_item != null)
    {
      all_devs_vector.add(device_item);
    }

    // The counts are recorded before libraries are added, so they count only the drives that were
    // selected.
    m_active_device_ct = host_devs_vector.size();
    m_prob_device_ct = prob_devs_vector.size();
    
    //make sure the libraries of the selected drives are listed too
    prob_devs_vector = ensureLibIsPresent(prob_devs_vector, all_devs_vector);
    host_devs_vector = ensureLibIsPresent(host_devs_vector, all_devs_vector); 

    // All three arrays are replaced together, so once filled, none of them is null for
    // getSelectedDevices' refresh check.
    m_all_devices = new DevicesItem[all_devs_vector.size()];
    m_pd_devices = new DevicesItem[prob_devs_vector.size()];
    m_active_devices = new DevicesItem[host_devs_vector.size()];

    all_devs_vector.copyInto(m_all_devices);
    prob_devs_vector.copyInto(m_pd_devices);
    host_devs_vector.copyInto(m_active_devices);
  }

  /**
   * Sets every field that the parser may not overwrite, so a device with missing lines shows
   * bundle text instead of null; Library is not set here.
   */
  private void initDevicesItem(DevicesItem deviceItem) {
  	deviceItem.setName("");
  	deviceItem.setType("");
  	deviceItem.setDTE("");
  	deviceItem.setStatus("");
  	deviceItem.setState(obBundle.getString("IDLE"));
  	deviceItem.setClean(obBundle.getString("NONE_REQUIRED"));
  	deviceItem.setHost(obBundle.getString("NOT_SPECIFIED"));
  	deviceItem.setVendor(obBundle.getString("NOT_SPECIFIED"));
  	deviceItem.setFirmware(obBundle.getString("NOT_SPECIFIED"));
  }

  /**
   * Runs "dumpdev [--clear --nq] <name>" and returns the output lines joined with newlines, or ""
   * on a nonzero return code; --nq is added only together with --clear.
   */
  public String getDeviceDump(String name, boolean clear)
  {
    ArrayList op_output = null;

    String dump = "";

    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("dump");
    opBuf.append("dev");
    opBuf.append(" ");

    if (clear)
    {
      opBuf.append("--clear");
      opBuf.append(" ");
      opBuf.append("--nq");
      opBuf.append(" ");
    }

    opBuf.append(name);

    //run the obtool command
    op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      //may return the Operation Error_Msg.
      //
      handleRemoteOpError(op_output);

      return dump;
    }

    //obtool errors handled in this call
    op_output = handleOBError(op_output);

    for (int i=0; i<op_output.size(); i++)
    {
      // Each line, including any left by handleOBError, ends with a newline.
      dump += ((String)op_output.get(i) + "\n");
    }

    return dump;
  }

  /**
   * Lists a device's volumes with "lsvol -D|-L <name> --long". This costs one extra CLI call,
   * because getDeviceType runs first to choose -D (tape) or -L (anything else).
   */
  public String getDeviceVolumes(String name)
  {
    ArrayList op_output = null;

    String dump = "";
    String type = getDeviceType(name);

    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("ls");
    opBuf.append("vol");
    opBuf.append(" ");
    if (type.equals("tape"))
    {
      opBuf.append("-D");
    }
    else
    {
      opBuf.append("-L");
    }
    opBuf.append(" ");
    opBuf.append(name);
    opBuf.append(" ");
    opBuf.append("--long");

    //run the obtool command
    op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      //may return the Operation Error_Msg.
      //
      handleRemoteOpError(op_output);

      return dump;
    }

    //obtool errors handled in this call
    op_output = handleOBError(op_output);

    for (int i=0; i<op_output.size(); i++)
    {
      dump += ((String)op_output.get(i) + "\n");
    }

    return dump;
  }

  /**
   * Runs "discoverdev --host <host> --verbose" and returns the output as text, or "" when the
   * return code is nonzero. This method skips handleOBError and filters the raw lines itself.
   */
  public String discoverDevices(String host)
  {
    ArrayList op_output = null;

    String dump = "";

    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("discover");
    opBuf.append("dev");
    opBuf.append(" ");
    opBuf.append("--host");
    opBuf.append(" ");
    opBuf.append(host);
    opBuf.append(" ");
    opBuf.append("--verbose");

    //run the obtool command
    op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      //may return the Operation Error_Msg.
      //
      handleRemoteOpError(op_output);

      return dump;
    }

    //account for notes and info etc.
    for (int i=0; i<op_output.size(); i++)
    {
      String note = (String)op_output.get(i);

      //don't return attribute names, just the values
      if ((note != null) && (note != ""))
      {
        // A line with no colon is kept as it is.
        if (note.indexOf(":") == -1)
        {
          dump += (note + "\n");
        }
        else
        {
          String attribute_name = note.substring(0, note.indexOf(":")).trim();
          String attribute_value = note.substring(note.indexOf(":") + 1).trim();

          // For Success, Note and Info lines only the value is kept; for example "Info: found
          // drive" becomes "found drive". Other colon lines are kept whole.
          if ((attribute_name.equals("Success")) ||
              (attribute_name.equals("Note")) ||
              (attribute_name.equals("Info")))
          {
            dump += (attribute_value + "\n");
          }
          else
          {
            dump += ((String)op_output.get(i) + "\n");
          }
        }
      }
    }

    return dump;
  }

  /**
   * Runs "pingdev <name>" and returns only the values of lines that contain "Info:", one per line,
   * or "" on a nonzero return code.
   */
  public String pingDev(String name)
  {
    ArrayList op_output = null;

    String dump = "";

    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("ping");
    opBuf.append("dev");
    opBuf.append(" ");
    opBuf.append(name);

    //run the obtool command
    op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      //may return the Operation Error_Msg.
      //
      handleRemoteOpError(op_output);

      return dump;
    }

    //remove the errors and just show Info
    for (int i=0; i<op_output.size(); i++)
    {
      String attribute = (String)op_output.get(i);

      // Matches "Info:" anywhere in the line, but the value taken is everything after the line's
      // first colon.
      if (attribute.indexOf("Info:") != -1)
      {
        String attribute_name = attribute.substring(0, attribute.indexOf(":")).trim();
        String attribute_value = attribute.substring(attribute.indexOf(":") + 1).trim();

        dump += (attribute_value + "\n");
      }
    }

    // Runs after the Info values have already been read from the raw output, so the text returned
    // does not depend on it.
    handleOBError(op_output);

    return dump;
  }

  /**
   * Runs "inventory [--force] -D|-L <name>", with -D only when getDeviceType reports tape. Any
   * non-empty force adds --force. The output lines are returned joined with newlines, or "" on
   * failure.
   */
  public String inventoryDevice(String name, String force)
  {
    ArrayList op_output = null;

    String dump = "";
    String type = getDeviceType(name);

    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("inventory");
    opBuf.append(" ");
    if ((force != null) && (force.length() > 0))
    {
      opBuf.append("--force");
      opBuf.append(" ");
    }
    if (type.equals("tape"))
    {
      opBuf.append("-D");
    }
    else
    {
      opBuf.append("-L");
    }
    opBuf.append(" ");
    opBuf.append(name);

    //run the obtool command
    op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      //may return the Operation Error_Msg.
      //
      handleRemoteOpError(op_output);

      return dump;
    }

    //obtool errors handled in this call
    op_output = handleOBError(op_output);

    for (int i=0; i<op_output.size(); i++)
    {
      dump += ((String)op_output.get(i) + "\n");
    }

    return dump;
  }

  /**
   * Runs "lsdev --long --description --geometry --nohierarchy <name>" and returns the output as
   * newline-joined text, or "" on a nonzero return code.
   */
  public String getDeviceList(String name)
  {
    ArrayList op_output = null;

    String dump = "";

    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("ls");
    opBuf.append("dev");
    opBuf.append(" ");
    opBuf.append("--long");
    opBuf.append(" ");
    opBuf.append("--description");
    opBuf.append(" ");
    opBuf.append("--geometry");
    opBuf.append(" ");
    opBuf.append("--nohierarchy");
    opBuf.append(" ");
    opBuf.append(name);
    opBuf.append(" ");

    //run the obtool command
    op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      //may return the Operation Error_Msg.
      //
      handleRemoteOpError(op_output);

      return dump;
    }

    //obtool errors handled in this call
    op_output = handleOBError(op_output);

    for (int i=0; i<op_output.size(); i++)
    {
      dump += ((String)op_output.get(i) + "\n");
    }

    return dump;
  }

  /**
   * Returns the raw output of "lsdev --long --notinservice" without checking the return code; both
   * getPD methods read element 0 themselves.
   */
  protected ArrayList getAdminDeviceNIS()
  {
    //build the obtool command
    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("ls");
    opBuf.append("dev");
    opBuf.append(" ");
    opBuf.append("--long");
    opBuf.append(" ");
    opBuf.append("--notinservice");
    opBuf.append(" ");

    //run the obtool command
    //may return Error_Msg
    return (runObCommand(opBuf.toString()));
  }

  /**
   * Builds and runs "chdev" when act is "editDevice", otherwise "mkdev", adding each option only
   * when its argument is non-empty, with the quoted name at the end. For example, type "library",
   * inservice "is" and name "lib1" give "... mkdev --type library --inservice  \"lib1\"".
   */
  public ArrayList createLib(String act, String name, String type, String wwn,
                             String barcodes, String barcodeReader, String barcodesRequired,
                             String autoclean, String cleanInterval, String cleanEmptiest,
                             String unloadrequired, String attach, String inservice)
  {
    //build the obtool command
    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    if ((act != null) && act.equals("editDevice"))
    {
      opBuf.append("ch");
    }
    else
    {
      opBuf.append("mk");
    }
    opBuf.append("dev");
    opBuf.append(" ");
    if ((type != null) && (type.length() > 0))
    {
      opBuf.append("--type");
      opBuf.append(" ");
      opBuf.append(type);
      opBuf.append(" ");
    }
    if ((wwn != null) && (wwn.length() > 0))
    {
      opBuf.append("--wwn");
      opBuf.append(" ");
      opBuf.append(wwn);
      opBuf.append(" ");
    }
    if ((barcodeReader != null) && (barcodeReader.length() > 0))
    {
      opBuf.append("--barcodereader");
      opBuf.append(" ");
      if (barcodeReader.equals("default"))
      {
        // "default" is sent as an empty quoted string, so the reader setting is passed as an empty
        // value.
        opBuf.append(" \"\"");
      }
      else
      {
        opBuf.append(barcodeReader);
      }
      opBuf.append(" ");
    }
    if ((barcodesRequired != null) && (barcodesRequired.length() > 0))
    {
      opBuf.append("--barcodesrequired");
      opBuf.append(" ");
      opBuf.append(barcodesRequired);
      opBuf.append(" ");
    }
    if ((autoclean != null) && (autoclean.length() > 0))
    {
      opBuf.append("--autoclean");
      opBuf.append(" ");
      // "interval" is sent as "--autoclean yes"; the interval itself goes out separately as
      // --cleaninterval.
      if (autoclean.equals("interval"))
      {
        opBuf.append("yes");
      }
      else
      {
        opBuf.append(autoclean);
      }
      opBuf.append(" ");
    }
    if ((unloadrequired != null) && (unloadrequired.length() > 0))
    {
      opBuf.append("--unloadrequired");
      opBuf.append(" ");
      opBuf.append(unloadrequired);
      opBuf.append(" ");
    }
    // autoclean.equals runs only when cleanInterval is non-empty, and in that case autoclean must
    // not be null.
    if ((cleanInterval != null) && (cleanInterval.length() > 0) &&
        (autoclean.equals("interval")))
    {
      opBuf.append("--cleaninterval");
      opBuf.append(" ");
      opBuf.append(cleanInterval);
      opBuf.append(" ");
    }
    if ((cleanEmptiest != null) && (cleanEmptiest.length() > 0))
    {
      opBuf.append("--cleanemptiest");
      opBuf.append(" ");
      opBuf.append(cleanEmptiest);
      opBuf.append(" ");
    }
    if ((attach != null) && (attach.length() > 0))
    {
      opBuf.append("--attach");
      opBuf.append(" ");
      opBuf.append(attach);
      opBuf.append(" ");
    }
    // Only "is" and "nis" map to a flag; any other value, or null, adds neither flag.
    if ((inservice != null) && (inservice.equals("is")))
    {
      opBuf.append("--inservice");
    }
    else if ((inservice != null) && (inservice.equals("nis")))
    {
      opBuf.append("--notinservice");
    }
    opBuf.append(" ");
    // The name is always last and wrapped in double quotes.
    opBuf.append(" \"");
    opBuf.append(name);
    opBuf.append("\"");

    //run the obtool command
    ArrayList op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      //this may also return OB Errors
      //
      return (handleRemoteOpError(op_output));
    }
	
    //might return Error_Msg..clean up that.
	//
    return (handleOBError(op_output));
  }

  /**
   * Builds and runs chdev or mkdev for a tape drive, following the same rules as createLib: act
   * "editDevice" selects ch, each option is added only when non-empty, and the quoted name goes
   * last. The output after error handling is returned.
   */
  public ArrayList createTape(String act, String name, String type, String libOrDev, String devOption,
                          String lib, String dte, String automount, String erate, String blockingfactor,
                          String maxblockingfactor, String current, String usage, String uselist,
                          String attach, String inservice)
  {
    //build the obtool command
    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    if ((act != null) && act.equals("editDevice"))
    {
      opBuf.append("ch");
    }
    else
    {
      opBuf.append("mk");
    }
    opBuf.append("dev");
    opBuf.append(" ");
    if ((type != null) && (type.length() > 0))
    {
      opBuf.append("--type");
      opBuf.append(" ");
      opBuf.append(type);
      opBuf.append(" ");
    }
    if ((lib != null) && (lib.length() > 0))
    {
      opBuf.append("--library");
      opBuf.append(" ");
      opBuf.append(lib);
      opBuf.append(" ");
    }
    if ((dte != null) && (dte.length() > 0))
    {
      opBuf.append("--dte");
      opBuf.append(" ");
      opBuf.append(dte);
      opBuf.append(" ");
    }
    if ((automount != null) && (automount.length() > 0))
    {
      opBuf.append("--automount");
      opBuf.append(" ");
      opBuf.append(automount);
      opBuf.append(" ");
    }
    if ((erate != null) && (erate.length() > 0))
    {
      opBuf.append("--erate");
      opBuf.append(" ");
      opBuf.append(erate);
      opBuf.append(" ");
    }
    if ((blockingfactor != null) && (blockingfactor.length() > 0))
    {
      opBuf.append("--blockingfactor");
      opBuf.append(" ");
      opBuf.append(blockingfactor);
      opBuf.append(" ");
    }
    if ((maxblockingfactor != null) && (maxblockingfactor.length() > 0))
    {
      opBuf.append("--maxblockingfactor");
      opBuf.append(" ");
      opBuf.append(maxblockingfactor);
      opBuf.append(" ");
    }
    if ((current != null) && (current.length() > 0))
    {
      opBuf.append("--current");
      opBuf.append(" ");
      opBuf.append(current);
      opBuf.append(" ");
    }
    if ((uselist != null) && (uselist.length() > 0))
    {
      opBuf.append("--uselist");
      opBuf.append(" ");
      opBuf.append(uselist);
      opBuf.append(" ");
    }
    if ((usage != null) && (usage.length() > 0))
    {
      opBuf.append("--usage");
      opBuf.append(" ");
      opBuf.append(usage);
      opBuf.append(" ");
    }
    if ((attach != null) && (attach.length() > 0))
    {
      opBuf.append("--attach");
      opBuf.append(" ");
      opBuf.append(attach);
      opBuf.append(" ");
    }
    // As in createLib, only "is" or "nis" adds a service flag.
    if ((inservice != null) && (inservice.equals("is")))
    {
      opBuf.append("--inservice");
      opBuf.append(" ");
    }
    else if ((inservice != null) && (inservice.equals("nis")))
    {
      opBuf.append("--notinservice");
      opBuf.append(" ");
    }
    opBuf.append(" \"");
    opBuf.append(name);
    opBuf.append("\"");

    //run the obtool command
    ArrayList op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      return (handleRemoteOpError(op_output));
    }

    //might return Error_Msg
    return (handleOBError(op_output));
  }

  /**
   * Runs "lsdev --short" and returns the processed output. The type filter is added only when type
   * is longer than one character, so a one-character type lists every device.
   */
  public ArrayList getDeviceNames(String type)
  {
    //build the obtool command
    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("ls");
    opBuf.append("dev");
    opBuf.append(" ");
    opBuf.append("--short");
    opBuf.append(" ");
    if ((type != null) && (type.length() > 1))
    {
      opBuf.append("--type");
      opBuf.append(" ");
      opBuf.append(type);
    }

    ArrayList op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      return (handleRemoteOpError(op_output));
    }

    return (handleOBError(op_output));
  }

  /**
   * Used by initializeDevices with an empty name to list every device in full. A non-empty name
   * adds --nohierarchy, so the listing covers that device alone.
   */
  public ArrayList getObDevices(String name)
  {
    //build the obtool command
    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("ls");
    opBuf.append("dev");
    opBuf.append(" ");
    opBuf.append("--long");
    opBuf.append(" ");
    opBuf.append("--reservations");
    opBuf.append(" ");

    if ((name != null) && (name.length() > 0))
    {
      opBuf.append("--nohierarchy");
      opBuf.append(" ");
    }

    opBuf.append("--reservations");
    opBuf.append(" ");
    opBuf.append("--description");
    opBuf.append(" ");
    opBuf.append(name);
    opBuf.append(" ");

    //run the obtool command
    //may return Error_Msg
    ArrayList op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      return (handleRemoteOpError(op_output));
    }

    return (handleOBError(op_output));
  }

  /**
   * Returns the raw "lsdev --long <name>" output without checking the return code; getDeviceType
   * reads element 0 itself.
   */
  protected ArrayList getObLongDevice(String name)
  {
    //build the obtool command
    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("ls");
    opBuf.append("dev");
    opBuf.append(" ");
    opBuf.append("--long");
    opBuf.append(" ");
    opBuf.append(name);

    //run the obtool command
    //may return Error_Msg
    return (runObCommand(opBuf.toString()));
  }

  /**
   * Builds a command for a device operation but does not run it; the text is only stored for
   * getCommand. Each flag is added when its argument is non-empty. For example, verb "mountdev",
   * name "tape1" and mountFlag "read" give "... mountdev --mount read tape1 ".
   */
  public void action(String verb, String name, String type, String device,
                     String options, String volume, String barcode,
                     String clean, String force,
                     String obtarOpt, String element, String target, String unload,
                     String unmount, String norewind, String operation, String writeFlag,
                     String overwriteFlag, String readFlag, String useFlag,
                     String mountFlag, String requestFlag, String ut1,
                     String ut2, String cleanO, String cleanO2, String cleanU,
                     String cleanM)
  {
    //build the obtool command
    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append(verb);
    opBuf.append(" ");

    // For verbs other than mountdev and unmountdev, the name follows the verb: bare for tape
    // borrow and return, after -D for other tape verbs, and after -L for anything that is not
    // tape.
    if ((verb != null) && ((verb.equals("mountdev") == false) && (verb.equals("unmountdev") == false)))
    {
      if ((type != null) && (type.equals("tape")))
      {
        if ((verb.equals("borrow")) || (verb.equals("return")))
        {
          opBuf.append(name);
          opBuf.append(" ");
        }
        else
        {
          opBuf.append("-D");
          opBuf.append(" ");
          opBuf.append(name);
          opBuf.append(" ");
        }
      }
      else
      {
        opBuf.append("-L");
        opBuf.append(" ");
        opBuf.append(name);
        opBuf.append(" ");
      }
    }
    //operation
    //
    if ((operation != null) && (operation.length() > 0))
    {
      // Only these three operation values map to flags; any other value adds nothing.
      if (operation.equals("importdevice"))
      {
        opBuf.append("--import");
        opBuf.append(" ");
      }
      else if (operation.equals("identifydevice"))
      {
        opBuf.append("--identify");
        opBuf.append(" ");
      }
      else if (operation.equals("unlabeldevice"))
      {
        opBuf.append("--unlabel");
        opBuf.append(" ");
      }
    }

    if ((force != null) && (force.length() > 0))
    {
      opBuf.append("--force");
      opBuf.append(" ");
    }
    if ((obtarOpt != null) && (obtarOpt.length() > 0))
    {
      opBuf.append("--obtaropt");
      opBuf.append(" ");
      opBuf.append(obtarOpt);
      opBuf.append(" ");
    }
    if ((readFlag != null) && (readFlag.length() > 0))
    {
      opBuf.append("--read");
      opBuf.append(" ");
    }
    if ((writeFlag != null) && (writeFlag.length() > 0))
    {
      opBuf.append("--write");
      opBuf.append(" ");
    }
    if ((overwriteFlag != null) && (overwriteFlag.length() > 0))
    {
      opBuf.append("--overwrite");
      opBuf.append(" ");
    }
    if ((unload != null) && (unload.length() > 0))
    {
      opBuf.append("--unload");
      opBuf.append(" ");
    }
    if ((unmount != null) && (unmount.length() > 0))
    {
      opBuf.append("--unmount");
      opBuf.append(" ");
    }
    if ((norewind != null) && (norewind.length() > 0))
    {
      opBuf.append("--norewind");
      opBuf.append(" ");
    }
    if ((requestFlag != null) && (requestFlag.length() > 0))
    {
      opBuf.append("--req");
      opBuf.append(" ");
    }
    if ((mountFlag != null) && (mountFlag.length() > 0))
    {
      opBuf.append("--mount");
      opBuf.append(" ");
      opBuf.append(mountFlag);
      opBuf.append(" ");
    }
    // ut1 and ut2 only act as switches: a non-empty value adds the bare word "unknown" or
    // "unlabeled".
    if ((ut1 != null) && (ut1.length() > 0))
    {
      opBuf.append("unknown");
      opBuf.append(" ");
    }
    if ((ut2 != null) && (ut2.length() > 0))
    {
      opBuf.append("unlabeled");
      opBuf.append(" ");
    }
    //cleanO, cleanO2 = options
    //cleanU = clean uses
    //cleanM = max uses
    if ((clean != null) && (clean.length() > 0) && (cleanO != null) && (cleanO.length() > 0) && (cleanU != null) && (cleanU.length() > 0) && (cleanO2 != null) && (cleanO2.length() > 0) && (cleanM != null) && (cleanM.length() > 0))
    {
      // This part is added only when clean, cleanO, cleanO2, cleanU and cleanM are all non-empty;
      // cleanO and cleanO2 are only tested, never written, and the text becomes "clean --uses
      // <cleanU> --maxuses <cleanM>".
      opBuf.append("clean");
      opBuf.append(" ");
      opBuf.append("--uses");
      opBuf.append(" ");
      opBuf.append(cleanU);
      opBuf.append(" ");
      opBuf.append("--maxuses");
      opBuf.append(" ");
      opBuf.append(cleanM);
      opBuf.append(" ");
    }
    if ((useFlag != null) && (useFlag.length() > 0) && (cleanU != null) && (cleanU.length() > 0))
    {
      // --use takes its count from cleanU, so it is added only when both useFlag and cleanU are
      // non-empty.
      opBuf.append("--use");
      opBuf.append(" ");
      opBuf.append(cleanU);
      opBuf.append(" ");
    }
    if ((volume != null) && (volume.length() > 0))
    {
      opBuf.append("--volume");
      opBuf.append(" ");
      opBuf.append(volume);
      opBuf.append(" ");
    }
    if ((barcode != null) && (barcode.length() > 0))
    {
      opBuf.append("--barcode");
      opBuf.append(" ");
      opBuf.append(barcode);
      opBuf.append(" ");
    }
    // The positional arguments come after all flags, in the order device, element, options,
    // target.
    if ((device != null) && (device.length() > 0))
    {
      opBuf.append(device);
      opBuf.append(" ");
    }
    if ((element != null) && (element.length() > 0))
    {
      opBuf.append(element);
      opBuf.append(" ");
    }
    if ((options != null) && (options.length() > 0))
    {
      opBuf.append(options);
      opBuf.append(" ");
    }
    if ((target != null) && (target.length() > 0))
    {
      opBuf.append(target);
      opBuf.append(" ");
    }
    // For mountdev and unmountdev the device name goes last instead of after the verb.
    if ((verb != null) && ((verb.equals("mountdev")) || (verb.equals("unmountdev"))))
    {
      opBuf.append(name);
      opBuf.append(" ");
    }

    m_command = opBuf.toString();
  }

  /**
   * Runs "lsdev --short" with no type filter and returns the output after error handling.
   */
  protected ArrayList getObDeviceNames()
  {
    //build the obtool command
    StringBuffer opBuf = new StringBuffer(obCLIPath);

    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("ls");
    opBuf.append("dev");
    opBuf.append(" ");
    opBuf.append("--short");
    opBuf.append(" ");

    //run the obtool command
    //may return Error_Msg
    ArrayList op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      return (handleRemoteOpError(op_output));
    }
	
    //obtool errors handled in this call
    //
    return (handleOBError(op_output));
  }

  //Returns tape device names and their host attachments
  //
  public ArrayList getObResDev() 
  {
    //return values must be in the form:
    //  Rn@h1
    //  Rn@h2
    //  dn
    //  dn@h1

    //build the obtool command
    StringBuffer opBuf = new StringBuffer(obCLIPath);

    // Runs "lsdev --long" over every device and keeps only tape devices, returning a list of
    // device names, "device@host" entries and "@host" entries.
    opBuf.append(" ");
    opBuf.append("--gui");
    opBuf.append(" ");
    opBuf.append("--user");
    opBuf.append(" ");
    opBuf.append(obUsername);
    opBuf.append(" ");
    opBuf.append("ls");
    opBuf.append("dev");
    opBuf.append(" ");
    opBuf.append("--long");

    //run the obtool command
    //might return Error_Msg
    //
    ArrayList op_output = runObCommand(opBuf.toString());

    String errno = (String)op_output.get(0);

    if (errno.equals("0") == false)
    {
      return (handleRemoteOpError(op_output));
    }

    //clean up errors
    op_output = handleOBError(op_output);

    //initialize the return array
    ArrayList resDevs = new ArrayList();

    // device is the tape device being read, or null once a non-tape type is seen; prim_host is the
    // first host listed for it.
    String device = null;
    String prim_host = null;
    // Collects every host seen across all devices, so a host that appears again is known to be
    // shared.
    ArrayList temp_hosts = new ArrayList();

    for (int i=0; i<op_output.size(); i++)
    {
      String line = (String)op_output.get(i);

      if ((line != null) && (line.length() > 1))
      {
        String attribute_name = line.substring(0, line.indexOf(":")).trim();
        String attribute_value = line.substring(line.indexOf(":") + 1).trim();

        if ((attribute_name != null) && (attribute_value != null))
        {
          // A header starts a new device. Filtering by type applies only to Host lines read after
          // the Device type line, because device is cleared only when that line arrives.
          if ((attribute_value.length() == 0) &&
              (attribute_name.length() > 0) &&
              (attribute_name.indexOf("Reservation") == -1) &&
              (attribute_name.indexOf("Inquiry data") == -1) &&
              (attribute_name.indexOf("Use list") == -1) &&
              (attribute_name.indexOf("Attachment") == -1))
          {
            //retrieve the device name
            device = attribute_name;

            //clean up from the last device
            prim_host = null;
          }
          else if (attribute_name.equals("Device type"))
          {
            //only interested in TAPE devices
            if (attribute_value.indexOf("tape") == -1)
            {
              //clean up if device is not tape
              device = null;
            }
          }
          else if (attribute_name.equals("Host") && (device != null))
          {
            // The device name is added once, on its first Host line.
            if (resDevs.indexOf(device) == -1)
            {
              resDevs.add(device);
            }

            // Trace: if drv1 lists h1 and h2, and drv2 lists h1, the result is drv1, drv1@h2,
            // drv1@h1, drv2, @h1, because h1 is seen a second time under drv2.
            if (temp_hosts.indexOf(attribute_value) != -1)
            {
              String host = ("@" + attribute_value);

              if (resDevs.indexOf(host) == -1)
              {
                resDevs.add(host);
              }
            }
            else
            {
              temp_hosts.add(attribute_value);
            }

            // The first host only becomes the primary. A device@host entry for it is added only
            // when a second host shows up, right after that second host's entry, so a device with
            // one host appears as its bare name alone.
            if (prim_host == null)
            {
              prim_host = attribute_value;
            }
            else 
            {
              // add this host's entry for the device
              resDevs.add(device + "@" + attribute_value);
              // add the primary host's entry for the device
              String host = (device + "@" + prim_host);
              
              if (resDevs.indexOf(host) == -1)
              {
                resDevs.add(host);
              }   
            }
          }
        }
      }
    }

    return resDevs;
  }

  /**
   * Returns true until getSelectedDevices has run once.
   */
  public boolean deviceListNull()
  {
    if (m_devices == null)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   *  Filters the device list based on whether only problem
   *  or busy drives are available
   */
  public ArrayList getSelectedDevices()
  {
    //if one of the arrays is null, then must refresh
    if ((m_all_devices == null) || (m_active_devices == null) || (m_pd_devices == null))
    {
      // All three arrays are built in one pass, so this runs only on the first call. Later calls
      // reuse the cached arrays even if the query flags change.
      initializeDevices();
    }
    
    // The problem flag is tested first, so it decides the result when both flags are true.
    if (m_pd_query_status == true)
    {
      // A new array holding the same DevicesItem references as the cached array.
      m_devices = new DevicesItem[m_pd_devices.length];
      for (int i=0; i<m_pd_devices.length; i++)
      {
        m_devices[i] = m_pd_devices[i];
      }
    }
    else if (m_active_query_status == true)
    {
      m_devices = new DevicesItem[m_active_devices.length];
      for (int i=0; i<m_active_devices.length; i++)
      {
        m_devices[i] = m_active_devices[i];
      }
    }
    else
    {
      m_devices = new DevicesItem[m_all_devices.length];
      for (int i=0; i<m_all_devices.length; i++)
      {
        m_devices[i] = m_all_devices[i];
      }
    }

  	//return the selected devices as a list
  	ArrayList devicelist = new ArrayList();
  	// The list holds the same items, in the same order, as m_devices.
  	for (int i = 0; i < m_devices.length; i++)
  	    devicelist.add(m_devices[i]);
  	
  	return devicelist;
  }

  public boolean getActiveQueryStatus()
  {
    return m_active_query_status;
  }

  /**
   * Changing a flag changes only which cached array the next getSelectedDevices returns; it does
   * not cause a new listing.
   */
  public void setActiveQueryStatus(boolean status)
  {
    m_active_query_status = status;
  }

  public boolean getPDQueryStatus()
  {
    return m_pd_query_status;
  }

  public void setPDQueryStatus(boolean status)
  {
    m_pd_query_status = status;
  }

  /**
   * Returns 0 before initializeDevices has run; after that it returns the array length.
   */
  public int getAllDeviceCount()
  {
    if (m_all_devices == null)
    {
      return 0;
    }
    else
    {
      return m_all_devices.length;
    }
  }

  /**
   * Returns the count taken before libraries were added. For example, two problem drives in one
   * library give an array of 3 but a count of 2.
   */
  public int getProblemDeviceCount()
  {
    if (m_pd_devices == null)
    {
      return 0;
    }
    else
    {
      return m_prob_device_ct;
    }
  }

  /**
   * Like getProblemDeviceCount, it excludes libraries added by ensureLibIsPresent.
   */
  public int getActiveDeviceCount()
  {
    if (m_active_devices == null)
    {
      return 0;
    }
    else
    {
      return m_active_device_ct;
    }
  }

  /**
   * True whenever either flag is set, meaning the view is not currently all devices.
   */
  public boolean mustResetForAll()
  {
    //reset when an active or PD query is set
    if ((m_pd_query_status == true) || (m_active_query_status == true))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * False only when the active flag alone is set; true when no flag is set or the problem flag is
   * set.
   */
  public boolean mustResetForActive()
  {
    if ((m_pd_query_status == false) && (m_active_query_status == false))
    {
      return true;
    }
    else
    {
      if (m_pd_query_status == true)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
  }

  /**
   * False only when the problem flag alone is set; true when no flag is set or the active flag is
   * set, including when both are set.
   */
  public boolean mustResetForProblem()
  {
    if ((m_pd_query_status == false) && (m_active_query_status == false))
    {
      return true;
    }
    else
    {
      if (m_active_query_status == true)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
  }


  /**
   * Keys the selected devices by name and, for each item whose Library value is not null and not
   * already a key, adds the device of that name from allDevices. Every such library name must name
   * a device in allDevices. Selected devices that share a name collapse into one entry.
   */
  private Vector ensureLibIsPresent(Vector problemDevices, Vector allDevices) {
  	Hashtable problemDeviceHash = getDeviceHash(problemDevices);
  	Hashtable allDeviceHash = getDeviceHash(allDevices);
  
  	for (int i = 0; i < problemDevices.size(); i++) {
  		DevicesItem item = (DevicesItem) problemDevices.get(i);
  		if (item.getLibrary() != null) {
  			DevicesItem test = (DevicesItem) problemDeviceHash.get(item.getLibrary());
  			if (test == null) {
  				DevicesItem lib = (DevicesItem) allDeviceHash.get(item.getLibrary());
  				problemDeviceHash.put(lib.getName(), lib);
  			}
  		}
  	}
  	 
  	// The returned Vector follows the Hashtable's enumeration order, not the order the devices
  	// were listed in.
  	Vector v = new Vector();
  	Enumeration e = problemDeviceHash.elements();
  	int i = 0;
	while (e.hasMoreElements()) {
  		v.add(e.nextElement());
  	}
  	
  	return v;
  
  }
  
  /**
   * Maps device name to item; when names repeat, the later item replaces the earlier one.
   */
  private Hashtable getDeviceHash(Vector devices) {
  	Hashtable h = new Hashtable(devices.size());
  	for (int i = 0; i < devices.size(); i++) {
  		DevicesItem item = (DevicesItem) devices.get(i);
  		h.put(item.getName(),item);
  	}
  	
  	return h;
  }
  
}
