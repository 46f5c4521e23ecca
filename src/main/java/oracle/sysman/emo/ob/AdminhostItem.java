package oracle.sysman.emo.ob;

/**
 * Holds information for an Adminhost object available from the properties page. 
 *
 */

public class AdminhostItem {
    
  /**
   * Every field stays null, and the selection false, until its setter is called; the setters store
   * values as given, with no checks.
   */
  private String m_name = null;
  private String m_pd = null;
  private String m_username = null;
  private String m_install_path = null;
  private boolean m_selected = false;

  /**
   * Items are filled through the setters only; AdminhostObject builds one for each row of
   * MGMT_OB_ADMIN_HOSTS.
   */
  public AdminhostItem() {
  }

  /**
   * Set Adminhost item name.
   *
   * @param name Adminhost item name.
   * @return None
   */
  public void setName(String name) {
    m_name = name;
  }

  /**
   * Return Adminhost item name.
   * 
   *  @return String Adminhost item name.			 	 		  			 	  		
   */
  public String getName() {
    return m_name;
  }

  /**
   * Set Adminhost item path delimiter.
   *
   * @param pd Adminhost item path delimiter.
   * @return None
   */
  public void setPD(String pd) {
    // Stored as given; AdminhostObject sets "0" for every item it reads from the repository.
    m_pd = pd;
  }

  /**
   * Return Adminhost item path delimiter.
   * 
   *  @return String Adminhost item path delimiter.
   */
  public String getPD() {
    return m_pd;
  }
  
  /**
   * Set Adminhost item install path.
   * @param Install path
   * @return None
   */
  public void setInstallPath(String path){
	  m_install_path = path;
  }
  
  /**
   * Get Adminhost item install path.
   * @return Install path
   */
  public String getInstallPath(){
	  return m_install_path;
  }
  
  /**
   * Set Adminhost item selection state.
   *
   * @param selected Adminhost item selection state.
   * @return None
   */
  public void setSelected(boolean selected) {
    m_selected = selected;
  }

  /**
   * Return Adminhost item selection state.
   * 
   *  @return boolean Adminhost item selection state.
   */
  public boolean getSelected() {
    return m_selected;
  }


  /**
   * Set OB Admind's username info.
   *
   * @param username Username 
   * @return None
   */
  public void setUsername(String username) {
    m_username = username;
  }

  /**
   * Return OB Admind's username info.
   * 
   *  @return username (String) - Username info.
   */
  public String getUsername() {
    return m_username;
  }

}
