/*
 * Sets up the shared PL/SQL object controller for functions. It passes "FUNCTION" to the parent
 * and supplies the admin object class name, the "/function" destination, a localized type label
 * and a help topic chosen by the "event" parameter.
 */
package oracle.sysman.db.adm.schm;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class FunctionController 
	extends PLSqlObjectController {

	/**
	 * Both Class fields are resolved lazily on first use and then reused.
	 */
	static Class functionClass;
	static Class dbObjectMsgClass;

	public FunctionController(){
		super("FUNCTION");
	}

	protected String getEMObjectString(){
		return ((functionClass == null) 
			? (functionClass = classForName("oracle.sysman.emo.adm.schema.srctype.plsqlobject.Function")) 
			: functionClass)
		. getName();
	}

	// Returns the localized type name of the current database object
	public String getDisplayObjectType(PageInfo pageInfo){

		HttpServletRequest request = pageInfo.getServletRequest();
		// Looks up the "FUNCTION" key in the DBObjectMsg bundle for the request's locale.
		return NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),request).getString("FUNCTION");
	
	}

	protected String getActualDestination(){
		return "/function";
	}
	
	protected String getHelpTopic(PageInfo pageInfo){

		String helpTopic = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter("event");
		// A missing event is turned into "" so the comparison below cannot throw; only "view" gets
		// the view-page topic.
		if (event == null)
			event = "";
		if (event.equals("view"))
			helpTopic = "oemdba_consens_function_view_page";
		else
			helpTopic = "oemdba_consens_function_page";
		return helpTopic;
	}
	
	/**
	 * Same conversion as in DisplayContentsController: a missing class becomes
	 * NoClassDefFoundError.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}		

}
