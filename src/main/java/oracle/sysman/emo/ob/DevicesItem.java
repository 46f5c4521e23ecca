package oracle.sysman.emo.ob;

/**
 * DevicesItem class. This class is intended to describe devices.
 */


public class 
DevicesItem

{
  /**
   * Plain holder with no validation. Every string field starts as null, whether or not it is
   * written out below, and each setter stores whatever it is given, null included.
   */
  private String  m_Name,
                  m_Type,
                  m_DTE,
                  m_Status,
                  m_State,
                  m_Host          = null,
                  m_Vendor        = null,
                  m_Firmware      = null,
                  m_Clean,
                  m_Library;                 
  
  /**
   * Starts false and changes only through setSelected.
   */
  private boolean m_selected;
                  
  // Dirty flag for this device
  private boolean m_dirty         = false;
  
  // Inventory flag for this device
  private boolean m_inv           = false;

  /**
   * Set Device name
   * @param name
   */
  public void 
  setName(String name)
  {
    m_Name = name;
  }


  /**
   * Get Device name
   * @return
   */
  public String 
  getName()
  {
    return m_Name;
  }


  /**
   * Set Device type
   * @param type
   */
  public void 
  setType(String type)
  {
    m_Type = type;
  }


  /**
   * Get device type
   * @return
   */
  public String 
  getType()
  {
    return m_Type;
  }


  /**
   * Set Device DTE
   * @param dte
   */
  public void 
  setDTE(String dte)
  {
    m_DTE = dte;
  }


  /**
   * get Device DTE
   * @return
   */
  public String 
  getDTE()
  {
    return m_DTE;
  }


  /**
   * Set device status
   * @param status
   */
  public void 
  setStatus(String status)
  {
    m_Status = status;
  }


  /**
   * Get device status
   * @return
   */
  public String 
  getStatus()
  {
    return m_Status;
  }


  /**
   * Set device state
   * @param state
   */
  public void 
  setState(String state)
  {
    m_State = state;
  }


  /**
   * Get device state
   * @return
   */
  public String 
  getState()
  {
    return m_State;
  }


  /**
   * Set device vendor.
   * @param vendor
   */
  public void 
  setVendor(String vendor)
  {
    m_Vendor = vendor;
  }


  /**
   * Get device vendor.
   * @return
   */
  public String
  getVendor()
  {
    return m_Vendor;
  }


  /**
   * Set device host.
   * @param host
   */
  public void 
  setHost(String host)
  {
    m_Host = host;
  }


  /**
   * Get device host
   * @return
   */
  public String 
  getHost()
  {
    return m_Host;
  }
  
  /**
   * Set device firmware.
   * @param firmware
   */
  public void 
  setFirmware(String firmware)
  {
    m_Firmware = firmware;
  }


  /**
   * Get device firmware
   * @return
   */
  public String 
  getFirmware()
  {
    return m_Firmware;
  }


  /**
   * Set device clean.
   * @param clean
   */
  public void 
  setClean(String clean)
  {
    m_Clean = clean;
  }


  /**
   * Get device clean
   * @return
   */
  public String 
  getClean()
  {
    return m_Clean;
  }


  /**
   * Set device library.
   * @param library
   */
  public void 
  setLibrary(String library)
  {
    m_Library = library;
  }


  /**
   * Get device library
   * @return
   */
  public String 
  getLibrary()
  {
    return m_Library;
  }


  /**
   * Get device selected
   * @return
   */
  public boolean 
  getSelected()
  {
    return m_selected;
  }


  /**
   * Set device selected
   * @param selected
   */
  public void 
  setSelected(boolean selected)
  {
    m_selected = selected;
  }
  
  
  /**
   * Get Dirty flag
   */
  public boolean
  getDirty()
  {
      return m_dirty;    
  }
  
  
  /**
   * Set Dirty flag
   *
   * @param dirty
   */
  public void
  setDirty(boolean dirty)
  {
      // Only stored here. This class never sets the flag itself, so it stays false until a caller
      // marks the device as changed.
      m_dirty = dirty;
  }
  
  
  /**
   * Get Inventory
   */
  public boolean
  getInventory()
  {
      return m_inv;
  }
  
  
  /**
   * Set Inventory
   *
   * @param inv
   */
  public void
  setInventory(boolean inv)
  {
      // Like the dirty flag, this defaults to false and changes only through this setter.
      m_inv = inv;
  }
}
