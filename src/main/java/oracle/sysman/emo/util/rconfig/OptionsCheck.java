/*
 * Builds the options-check request for one node and reads the options-check result back out of an
 * XML response document. The constructor copies the listener port and instance prefix from the
 * RconfigObject, and createChildren writes them into the request after the superclass's own
 * children. On the way back, parseReturnValue points at the ReturnValue element under the
 * inherited XPath base and fills four result fields through the public static evaluate methods.
 * Those methods can also be called on any document and base path. Each evaluator runs XPath from
 * the document root, trims the string value and logs what it parsed.
 */
package oracle.sysman.emo.util.rconfig;

import javax.xml.transform.TransformerException;

import org.apache.log4j.Category;
import org.apache.xml.utils.PrefixResolver;
import org.apache.xpath.XPathAPI;
import org.apache.xpath.objects.XObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A Step whose request carries listener and prefix options and whose result describes local
 * storage; the four result fields start as null or false by Java defaults and are set only in
 * parseReturnValue.
 */
public class OptionsCheck extends Step
{
    private static final Category m_logger = Category.getInstance("em.jobs");

    // Input Options
    private String      _port;        // Options: user input listener port
    private String      _prefix;      // Options: user input instance prefix
    
    // Return Values  
    private String      _localStorageType;
    private String      _localStorageState;
    private String       _existingrecoveryArea;
    private boolean        _isShared;
    
    public static final String LOCAL_STORAGE_SHARED = "SHARED_ACROSS_NODES";

    /**
     * Both values are read once here, so later changes to the RconfigObject don't reach the
     * request that createChildren builds.
     */
    public OptionsCheck( RconfigObject jobParser, String nodeName  )
    {
        super( nodeName, jobParser );

        // Get port number and instance prefix from RconfigObject
        _port   = jobParser.getListenerPort();
        _prefix = jobParser.getInstancePrefix();
    }

    /**
     * True only when the shared attributes of both the DB area and the recovery area parsed as
     * true.
     */
    public boolean isLocalStorageShared()
    {
        return _isShared;
    }
    
    public String getLocalStorageState()
    {
        return _localStorageState;
    }
    
    public String getLocalStorageType()
    {
        return _localStorageType;
    }

    public String getRecoveryArea()
    {
        return _existingrecoveryArea;
    }

    /**
     * Evaluates <xpBase>/LocalStorageType against the document element; the XPath string value is
     * trimmed, so surrounding whitespace and line breaks in the element text are dropped.
     */
    public static String evaluateLocalStorageType(Document document, String xpBase, PrefixResolver prefixResolver) throws TransformerException
    {
        String localStorageType = null;
        
        String xp = new StringBuffer().append(xpBase).append("/LocalStorageType").toString();            

        // LocalStorageType  (1 string)
        XObject localstorageTypeXO = XPathAPI.eval(document.getDocumentElement(), xp, prefixResolver);
        if (localstorageTypeXO != null)
        {
            localStorageType = localstorageTypeXO.str().trim();
        }

        RConfigLogger.debug("Parsed LocalStorageType:" + localStorageType);
        
        return localStorageType;
    }

    /**
     * Runs both attribute lookups and answers true only if both are shared; for example DB area
     * shared="true" with recovery area shared="false" gives false.
     */
    public static boolean evaluateIsShared(Document document, String xpBase, PrefixResolver prefixResolver) throws TransformerException
    {
        boolean isDBAreaShared       = evaluateIsDBAreaShared(document, xpBase, prefixResolver);
        boolean isRecoveryAreaShared = evaluateIsRecAreaShared(document, xpBase, prefixResolver);
        return (isDBAreaShared && isRecoveryAreaShared);
    }

    private static boolean evaluateIsDBAreaShared(Document document, String xpBase, PrefixResolver prefixResolver) throws TransformerException
    {
        boolean isShared = false;

        String xp = new StringBuffer().append(xpBase).append("/LocalStorageStateForDBArea/@shared").toString();
        
        // "shared" attribute of LocalStorageStateForDBArea (1 boolean)
        XObject isSharedXO = XPathAPI.eval(document.getDocumentElement(), xp, prefixResolver);
        if (isSharedXO != null)
        {
            // Boolean's String constructor yields true only for "true" in any letter case, so an
            // absent attribute, "yes" or "1" all count as not shared.
            isShared = new Boolean(isSharedXO.str().trim()).booleanValue();
        }

        RConfigLogger.debug("Parsed LocalStorageStateForDBArea Attribute shared:" + isShared);
        
        return isShared;
    }

    private static boolean evaluateIsRecAreaShared(Document document, String xpBase, PrefixResolver prefixResolver) throws TransformerException
    {
        boolean isShared = false;
        String xp = new StringBuffer().append(xpBase).append("/LocalStorageStateForRecoveryArea/@shared").toString();
        
        // "shared" attribute of LocalStorageStateForRecoveryArea (1 boolean)
        XObject isSharedXO = XPathAPI.eval(document.getDocumentElement(), xp, prefixResolver);
        if (isSharedXO != null)
        {
            isShared = new Boolean(isSharedXO.str().trim()).booleanValue();
        }

        RConfigLogger.debug("Parsed LocalStorageStateForRecoveryArea Attribute shared:" + isShared);
        
        return isShared;
    }

    /**
     * Reads the text of both state elements, then returns one of them according to the two shared
     * flags.
     */
    public static String evaluateLocalStorageState(Document document, String xpBase, PrefixResolver prefixResolver) throws TransformerException
    {
        String dbAreaState = null;
        String xp = new StringBuffer().append(xpBase).append("/LocalStorageStateForDBArea").toString();
                    
        // LocalStorageState  (1 string)
        XObject localstorageStateXO = XPathAPI.eval(document.getDocumentElement(), xp, prefixResolver);
        if (localstorageStateXO != null)
        {
            dbAreaState = localstorageStateXO.str().trim();
        }
        
        RConfigLogger.debug("Parsed LocalStorageState For DBArea:" + dbAreaState);
            
        String recoveryAreaState= null;
        xp = new StringBuffer().append(xpBase).append("/LocalStorageStateForRecoveryArea").toString();
        
        // LocalStorageState  (1 string)
        localstorageStateXO = XPathAPI.eval(document.getDocumentElement(), xp, prefixResolver);
        if (localstorageStateXO != null)
        {
            recoveryAreaState = localstorageStateXO.str().trim();
        }
        
        RConfigLogger.debug("Parsed LocalStorageStateForRecoveryArea:" + recoveryAreaState);
        
        // The shared flags are read again here rather than taken from evaluateIsShared, so this
        // method gives the same answer when called on its own.
        boolean isDBAreaShared       = evaluateIsDBAreaShared(document, xpBase, prefixResolver);
        boolean isRecoveryAreaShared = evaluateIsRecAreaShared(document, xpBase, prefixResolver);
        
        // A non-shared DB area wins; if the DB area is shared but the recovery area is not, the
        // recovery area's state is returned; when both are shared the DB area's state is returned.
        // E.g. flags true and false return recoveryAreaState.
        if (!isDBAreaShared)
            return dbAreaState;
        if (!isRecoveryAreaShared)
            return recoveryAreaState;
        return dbAreaState;
    }

    public static String evaluateExistingRecoveryArea(Document document, String xpBase, PrefixResolver prefixResolver) throws TransformerException
    {
        String existingrecoveryArea = null;

        String xp = new StringBuffer().append(xpBase).append("/ExistingRecoveryArea").toString();

        // RecoveryArea (1 string)
        XObject recoveryAreaXO = XPathAPI.eval(document.getDocumentElement(), xp, prefixResolver);

        if (recoveryAreaXO != null)
            existingrecoveryArea = recoveryAreaXO.str().trim();

        // Blank text and the literal word null are both folded into Java null, so callers test
        // only for null; e.g. "  null " trims to "null" and becomes null.
        if (existingrecoveryArea == null || existingrecoveryArea.length() == 0 || existingrecoveryArea.equals("null"))
            existingrecoveryArea = null;

        RConfigLogger.debug("Parsed ExistingRecoveryArea:" + existingrecoveryArea);

        return existingrecoveryArea;
    }

    /**
     * All four lookups are relative to <_xpBase>/ReturnValue and use the inherited
     * _prefixResolver; if one throws, the fields set before it keep their new values and the ones
     * after it keep their old ones.
     */
    protected void parseReturnValue( Document document ) throws TransformerException
    {
        // XPath to ReturnValue
        String xpReturnValue = new StringBuffer().append(_xpBase).append("/ReturnValue").toString();
            
       // Parse LocalStorageType
       _localStorageType   = evaluateLocalStorageType(document, xpReturnValue, _prefixResolver);

       // Parse is Shared
       _isShared = evaluateIsShared(document, xpReturnValue, _prefixResolver);
       
       // Parse LocalStorageState
       _localStorageState   = evaluateLocalStorageState(document, xpReturnValue, _prefixResolver);

       // Parse ExistingRecoveryArea
        _existingrecoveryArea = evaluateExistingRecoveryArea(document, xpReturnValue, _prefixResolver);
    }

    /**
     * Superclass children are written first, then a Listener element with the port as its port
     * attribute, then an InstancePrefix text element only when a prefix was given; a null prefix
     * leaves that element out entirely.
     */
    protected void createChildren( Document doc,
                    Element optionsEl )
            throws StepExecutionException
    {
        super.createChildren( doc, optionsEl );

        Element portEl = XMLHelper.createElement(
            doc, "Listener", optionsEl );
        portEl.setAttribute( "port", _port );

        if(_prefix != null )
        {
            Element prefixEl = XMLHelper.createElement(
                doc, "InstancePrefix", optionsEl );
            XMLHelper.createTextNode(
                doc, _prefix, prefixEl );
        }
    }

} // OptionsCheck
