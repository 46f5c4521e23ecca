package oracle.sysman.db.adm.sec.em2go;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.sec.UserController;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Controller variant whose "view" event clears the cached object state and opens the view user
 * page; every other event is handled by UserController.
 */
public class UserControllerEm2go extends UserController
{

  // Constants
  private static final String VIEW_USER_PAGE = 
    "/database/em2go/security/users/viewUserPage"; //$NON-NLS-1$
  
  private static final String OBJECT_BEAN = "objectBean";
  
  /**
   * Process user action events. Handles the "view" event and passes
   * all other events to the parent controller.
   * 
   * @param event
   *          The name/id of the event.
   *          
   * @return      The name of next page.
   * @exception   ServletException
   * @exception   IOException
   */

  protected String onEvent(String event, PageInfo pageInfo)
      throws ServletException, IOException
  {
    // Get the request object.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    
    String pageName = request.getParameter("pageName");
    
    // Begin processing events.
    Object errObj = null;
    // Throws NullPointerException when event is null, because no null check comes before this
    // comparison.
    if (event.equals("view"))
    {
      // Reset the attribute keeping references to the DBObject class.
      session.removeAttribute(OBJECT_BEAN);
      // The session attribute is removed before resetBean, so the view page starts without an
      // object from an earlier request.
      resetBean(pageInfo);
        
      // Clear any previous SQL error.
      request.getSession(true).setAttribute("sqlError", null);
      
      // Navigate to the view user page.
      return VIEW_USER_PAGE;
    }
    else
    {
      // Only "view" is handled here; any other event, including one this class does not know,
      // returns whatever the parent controller decides.
      return super.onEvent(event, pageInfo);
    }
  }


}
