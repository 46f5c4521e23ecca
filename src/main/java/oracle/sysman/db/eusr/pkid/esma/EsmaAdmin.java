/*
 * Supplies the tab bar for the admin pages. setSubHeader builds a GlobalHeaderBean with Add
 * Administrator and Remove Administrator links and sets it as pageLayout's page header. The link
 * whose id matches tabid is marked selected.
 */
package oracle.sysman.db.eusr.pkid.esma;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;

public class EsmaAdmin extends EsmaHeader
{
  protected static final int         ADD_ADMIN_TAB             = 0;
  protected static final int         REMOVE_ADMIN_TAB          = 1;

  public EsmaAdmin( ServletRequest request )
  {
    super (request);
  }

  public EsmaAdmin( )
  {
    super (null);
  }

  protected BaseMutableUINode getSubHeaderTabs (int tabid)
  {
    GlobalHeaderBean    global = new GlobalHeaderBean();
    // The boolean marks the selected link; a tabid other than 0 or 1 leaves both links unselected.
    if (tabid == ADD_ADMIN_TAB)
      global.addLink ("Add Administrator", "addAdmin.jsp", true);
    else
      global.addLink ("Add Administrator", "addAdmin.jsp", false);
    if (tabid == REMOVE_ADMIN_TAB)
      global.addLink ("Remove Administrator", "removeAdmin.jsp", true);
    else
      global.addLink ("Remove Administrator", "removeAdmin.jsp", false);
    return  global;
  }

  protected void setSubHeader (int tabid)
  {
    pageLayout.setPageHeader (getSubHeaderTabs (tabid) );
  }
}
