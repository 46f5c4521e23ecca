package oracle.sysman.emo.ob;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/** 
 * Manages OB attachment information.
 *
 */
public class AttachmentObject extends ObObject {

    /**
     * log4j logger.
     */
    private static final Category m_logger =
            Category.getInstance("em.ob");

    /**
     * Built once, from the device passed to the first getSelectedAttachments call; later calls
     * reuse it whatever device they name.
     */
    private AttachmentsItem[] m_attachments = null;
    /**
     * The same list object is cleared and refilled on each call, so a list returned earlier
     * changes with the next call.
     */
    private ArrayList m_availAttachments = null;
    private ArrayList m_selAttachments = null; 
    /**
     * Constructor
     * @param repConn
     * @param obBundle
     * @param targetName
     * @param targetUsername
     * @param targetPassword
     */
    public AttachmentObject(EMConnection repConn, ResourceBundle obBundle, 
                             String targetName, String targetUsername, String targetPassword, PageInfo pageInfo) {
        super(repConn, obBundle, targetName, targetUsername, targetPassword, pageInfo);
                
    }

    /**
     * Initialize Attachments object list.
     *
     * @param None
     * @return None
     */
    private void initializeAttachments(String selectedChangerDevice) {

        Vector attachments = new Vector();
	AttachmentsItem record = null;

        // Retrieve the device attachments
	ArrayList myattachs = getDeviceAttachments(selectedChangerDevice);
	String tt, property, value;
	boolean adding = false;

	// Output lines form records that each start with a "Host:" line; a new Host line closes the
	// previous record. Attribute lines must come after a Host line, since record is null until the
	// first one.
	for (int ii=0; ii < myattachs.size(); ii++) {
	   tt = (String)myattachs.get(ii);
	   if (tt == null || tt.length() <= 1) continue;    
	   property = tt.substring(0,tt.indexOf(":")).trim();
	   value = tt.substring(tt.indexOf(":")+1).trim(); 
	   if (property == null || value == null) continue;

	   // Only the Host, Raw device, SCSI device and ST lines are kept; DC and SP lines in the
	   // output are ignored.
	   if (property.equals("Host")) {
	   	if (adding) 
			attachments.add(record);
		else
			adding = true;

		record = new AttachmentsItem();
		record.setHost(value); 
           } 
	   else if (property.equals("Raw device")) {
		record.setFile(value);
           }
	   else if (property.equals("SCSI device")) {
		record.setSCSIDevice(value);
           }
	   else if (property.equals("ST device")) {
		record.setSTDevice(value);
           }
	   else if (property.equals("ST controller")) {
		record.setSTController(value);
           }
	   else if (property.equals("ST target")) {
		record.setSTTarget(value);
           }
	   else if (property.equals("ST lun")) {
		record.setSTLun(value);
           } 
         }

	 // Added last one
	 if(adding)
	    attachments.add(record);

         // Get results and place them into the item array.
         m_attachments = new AttachmentsItem[attachments.size()];
         attachments.copyInto(m_attachments);

    }

   /**
   * Get all device attachments.
   *
   * @param DeviceName 
   * @return ArrayList -  All device attachments.
   */
  public ArrayList getDeviceAttachments(String DeviceName) {
  /* example
    CLI command OB_HOME/bin/obtool --gui --user usr ls dev --nohierarchy --long "/dev/rmt/1m"
    CLI command exit code 0
    CLI command output 
	Operations command completed successfully
	Host: backuphost.example
	Raw device: /dev/rmt/1mn
	SCSI device: 0
	DC device: OFF
	DC controller: 0
	DC target: 1
	DC lun: 0
	SP device: 1
	SP controller: 0
	SP target: 1
	SP lun: 0
	ST device: OFF
	ST controller: 0
	ST target: 1
	ST lun: 0
   */
 
		StringBuffer cmd = new StringBuffer(obCLIPath);
		cmd.append(" ");
		cmd.append("--gui");
		cmd.append(" ");
		cmd.append("--user");
		cmd.append(" ");
		cmd.append(obUsername);
   		cmd.append(" ");
		cmd.append("ls");
   		cmd.append("dev");
    	cmd.append(" ");
    	cmd.append("--nohierarchy");
    	cmd.append(" ");
    	cmd.append("--long");
    	cmd.append(" ");
    	// The device name is quoted. The output lists one block of "Property: value" lines per
    	// attachment, as in the example above.
    	cmd.append("\"" + DeviceName + "\"");

    	ArrayList alist = runObCommand(cmd.toString());
    	// Element 0 is the status code. On "0" handleOBError's result is returned; otherwise
    	// handleRemoteOpError's result is returned.
    	if (((String)alist.get(0)).equals("0")) {
        	alist = handleOBError(alist);                
    	} else {
        	alist = handleRemoteOpError(alist);
	} 

    return alist;

  }

  /**
   * Sort the attachment items into selected and available lists.
   *
   * @param selectedChangerDevice Device whose attachments are listed.
   * @return ArrayList - Available (not selected) attachment items.
   */
  public ArrayList getSelectedAttachments(String selectedChangerDevice) {
      	
	AttachmentsItem item;
	//Initialize attachments environment. 
	if (m_attachments == null) {
	    initializeAttachments(selectedChangerDevice);
	}

       try	{
		if (m_selAttachments == null) {
			m_availAttachments = new ArrayList();
			m_selAttachments = new ArrayList();
                } else {
       	        	m_availAttachments.clear();
               		m_selAttachments.clear();
        	}

           // Items start unselected and nothing in AttachmentObject selects them, so unless a
           // caller changes them, every item goes to the available list.
           for (int i = 0; i < m_attachments.length; i++) { 
                // Get selected tape device. 
		if(m_attachments[i].getSelected()) { 
                   item = m_attachments[i];
		   m_selAttachments.add(item);
		}
	        else
                        m_availAttachments.add(m_attachments[i]);
           }
	} catch (Exception ee) {
	      m_logger.error("Exception: " +
			"ObObject.getSelectedAttachments(): " + ee);
        }

     return m_availAttachments;
  }

}
