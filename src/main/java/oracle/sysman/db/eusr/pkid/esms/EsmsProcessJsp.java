/*
 * Maps an integer page-type code to one of eight page builders, constructs that builder with the
 * current request, and returns the UI node tree from its getPage. Each call builds a new builder,
 * so no builder is shared between calls. A code outside 0 to 7 matches no case and yields null,
 * which callers need to handle.
 */
package oracle.sysman.db.eusr.pkid.esms;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.sysman.db.eusr.pkid.esma.EsmaAddAdmin;
import oracle.sysman.db.eusr.pkid.esma.EsmaAddPolicy;
import oracle.sysman.db.eusr.pkid.esma.EsmaDelPolicies;
import oracle.sysman.db.eusr.pkid.esma.EsmaEditPolicies;
import oracle.sysman.db.eusr.pkid.esma.EsmaEditPolicy;
import oracle.sysman.db.eusr.pkid.esma.EsmaRemoveAdmin;
import oracle.sysman.db.eusr.pkid.esma.EsmaUpdateOrderPolicy;
import oracle.sysman.db.eusr.pkid.esma.EsmaUpdateRaCaUrl;

/**
 * Class that calls the EnterpriseSecurityManagement JSP handlers
 *
 */
public class EsmsProcessJsp
{             
    /**
     * Each code is distinct and selects one case in getPage; callers pass these values, so
     * changing one changes which page an existing caller receives.
     */
    public static final int ADD_POLICY        =   0;
    public static final int EDIT_POLICY       =   1;
    public static final int EDIT_POLICIES     =   2;
    public static final int UPDATE_ORDER_POLICY = 3;
    public static final int DEL_POLICIES      =   4;
    public static final int UPDATE_URL        =   5;
    public static final int ADD_ADMIN         =   6;
    public static final int REMOVE_ADMIN      =   7;
    
    /**
     * Instantiate the appropriate page handler depending on the 
     * passed page type.
     * 
     * @param request - instance of HttpServletRequest
     * @param iPageType - value representing the expected page type
     * @return an instance of BaseMutableUINode
     */
    public static BaseMutableUINode getPage(HttpServletRequest request, int iPageType)
    {
        // The cast makes overload resolution pick the ServletRequest version; without it this call
        // would pick itself as the most specific match and recurse until the stack overflows.
        return getPage((ServletRequest) request, iPageType);
    }

    /**
     * Instantiate the appropriate page handler depending on the 
     * passed page type.
     * 
     * @param request - instance of ServletRequest
     * @param iPageType - value representing the expected page type
     * @return an instance of BaseMutableUINode
     */
    public static BaseMutableUINode getPage(ServletRequest request, int iPageType)
    {
        //Policy beans
        EsmaAddPolicy      addPolicy = null;
        // Only the local matching iPageType is ever assigned; the rest stay null.
        EsmaEditPolicy     editPolicy = null;
        EsmaEditPolicies   editPolicies = null;
        EsmaUpdateOrderPolicy updateOrderPolicy = null;
        EsmaDelPolicies    delPolicies = null;
        //Others
        EsmaUpdateRaCaUrl     updateRaCaUrl = null;
        EsmaAddAdmin       addAdmin = null;
        EsmaRemoveAdmin    removeAdmin = null;
        //Page reference
        BaseMutableUINode bPage = null;

        // Every case builds its handler from the same request and stops at break; the default case
        // leaves bPage null, for example for a code of 8 or -1.
        switch(iPageType)
        {
            case ADD_POLICY:    
                addPolicy = new EsmaAddPolicy(request);
                bPage = addPolicy.getPage();
                break;
            case EDIT_POLICY:
                editPolicy = new EsmaEditPolicy(request);
                bPage = editPolicy.getPage();
                break;
            case EDIT_POLICIES:
                editPolicies = new EsmaEditPolicies(request);
                bPage = editPolicies.getPage();
                break;             
            case UPDATE_ORDER_POLICY:
                updateOrderPolicy = new EsmaUpdateOrderPolicy(request);
                bPage = updateOrderPolicy.getPage();
                break;    
            case DEL_POLICIES:
                delPolicies = new EsmaDelPolicies(request);
                bPage = delPolicies.getPage();
                break;             
            case UPDATE_URL:
                updateRaCaUrl = new EsmaUpdateRaCaUrl(request);
                bPage = updateRaCaUrl.getPage();
                break;
            case ADD_ADMIN:
                addAdmin = new EsmaAddAdmin(request);
                bPage = addAdmin.getPage();
                break;
            case REMOVE_ADMIN:
                removeAdmin = new EsmaRemoveAdmin(request);
                bPage = removeAdmin.getPage();
                break;            
            default:                
                break;
        }
        
        // Null here means the code matched no case.
        return bPage;
    }   //getPage
}
