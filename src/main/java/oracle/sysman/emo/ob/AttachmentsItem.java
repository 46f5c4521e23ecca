/*
 * Holds one device attachment: its host, raw device file, SCSI device and ST device, controller,
 * target and lun, plus a selection flag. Each string setter stores an empty string as null, so a
 * getter returns null whether the value was missing or blank.
 */
package oracle.sysman.emo.ob;

/**
 * Holds information for an AttachmentsItem object available from the properties page. 
 *
 */

public class AttachmentsItem {
  private String m_Host = null;
  private String m_File = null;
  private String m_st_device = null;
  private String m_st_controller = null;
  private String m_st_target = null;
  private String m_st_lun = null;
  private String m_scsi_device = null;
  /**
   * Starts false; getSelectedAttachments in AttachmentObject puts items where this is true in its
   * selected list and all others in the available list it returns.
   */
  private boolean m_selected;

  public AttachmentsItem() {
	  m_selected = false;
  }

  public void setHost(String toName) {
     // An empty string is turned into null before storing; a null argument stays null. For
     // example, setHost("") makes getHost() return null.
     if (toName != null && toName.length() == 0)
	toName = null;
      m_Host = toName;
   }

   public String getHost() {
     return m_Host;
   }

  public void setFile(String toName) {
     if (toName != null && toName.length() == 0)
	toName = null;
    m_File = toName;
  }

  public String getFile() {
    return m_File;
  }

  public void setSTLun(String toName) {
     if (toName != null && toName.length() == 0)
	toName = null;
     m_st_lun = toName;
  }

  public String getSTLun() {
    return m_st_lun;
  }

  public void setSTController(String toName) {
     if (toName != null && toName.length() == 0)
	toName = null;
    m_st_controller = toName;
  }

  public String getSTController() {
    return m_st_controller;
  }

    public void setSTDevice(String toName) {
     if (toName != null && toName.length() == 0)
        toName = null;
    m_st_device = toName;
  }

  public String getSTDevice() {
    return m_st_device;
  }

  public void setSCSIDevice(String toName) {
     if (toName != null && toName.length() == 0)
        toName = null;
    m_scsi_device = toName;
  }

  public String getSCSIDevice() {
    return m_scsi_device;
  }

  public void setSTTarget(String toName) {
     if (toName != null && toName.length() == 0)
        toName = null;
      m_st_target = toName;
  }

  public String getSTTarget() {
    return m_st_target;
  }

  public boolean getSelected() {
    return m_selected;
  }

  public void setSelected(boolean selected) {
    m_selected = selected;
  }
}
