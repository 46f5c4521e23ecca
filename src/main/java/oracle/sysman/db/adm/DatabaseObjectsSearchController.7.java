package oracle.sysman.db.adm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.util.stats.StatsBean;
import oracle.sysman.util.jdbc.EMConnection;

public class DatabaseObjectsSearchController extends DBController {

	/**
	 * Class objects for the message bundles, resolved on first use and kept here for later
	 * lookups.
	 */
	static Class class$oracle$sysman$db$rsc$DBObjectMsg;
	static Class class$oracle$sysman$db$rsc$stor$TablespaceMsg;
	static Class class$oracle$sysman$db$rsc$stats$StatsMsg;

	/**
	 * Builds the forward to the statistics page for the selected row, carrying schema, name, real
	 * type and a URL that returns to this search.
	 */
	protected PageForward analyze(PageInfo pageInfo,
								  DBObjectsDataSource dbObjectsDataSrc,
								  int selectedIndex)

	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap hashMap = new HashMap();
		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		int ownerColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();
		ResourceBundle bundle = NLSUtil.getBundle(class$oracle$sysman$db$rsc$stats$StatsMsg == null ? (class$oracle$sysman$db$rsc$stats$StatsMsg = class$("oracle.sysman.db.rsc.stats.StatsMsg")).getName()
							: class$oracle$sysman$db$rsc$stats$StatsMsg.getName(), request);
		Hashtable errorMsgHashtable = null;
		String owner = null;
		String name = null;
		if(ownerColumnIndex != -1)
		{
			// The cast assumes the owner column holds a String; a null owner would fail at the SYS
			// comparison.
			owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, ownerColumnIndex);		
				//  Confirm that the current user gas at least ANALYZE ANY DICTIONARY privilege in
				//  order to analyze SYS obejcts
			if(owner.equalsIgnoreCase("SYS"))
			{
				boolean hasPrivs = false;
				int leaseId = 0;
				EMConnection emConnection = getEMConnection(pageInfo);
				// On release 10.0 and later the ANALYZE ANY DICTIONARY check is used; older
				// releases fall back to the general system privilege check.
				if(emConnection.isVersionEqualOrHigher("10.0"))
					hasPrivs = StatsBean.getHasAnalyzeAnyDictPrivs(emConnection);
				else
					hasPrivs = StatsBean.getHasSysPrivs(emConnection);
				//  The SYSDBA role also has all required privileges and should be allowed
				String role = DBLoginUtil.getRole(pageInfo);
				// A SYSDBA login passes even when the privilege queries report false.
				if(role != null && role.equalsIgnoreCase("SYSDBA"))
					hasPrivs = true;
				// Without privileges the error table is put on the request and null is returned,
				// so no forward happens and the caller shows the errors.
				if(!hasPrivs)
				{
					errorMsgHashtable = new Hashtable();
					errorMsgHashtable.put("mainText", bundle.getString("USER_PRIVS_CONTEXT"));     
					ResourceBundle dbobjectBundle = NLSUtil.getBundle(class$oracle$sysman$db$rsc$DBObjectMsg == null ? (class$oracle$sysman$db$rsc$DBObjectMsg = class$("oracle.sysman.db.rsc.DBObjectMsg")).getName()
														: class$oracle$sysman$db$rsc$DBObjectMsg.getName(), request);
					errorMsgHashtable.put("titleText", dbobjectBundle.getString("WARNING"));
					request.setAttribute("errors", errorMsgHashtable);
					return null;
				}
			}
			hashMap.put("sname", owner);
		}
		if(nameColumnIndex != -1)
		{
			name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
			hashMap.put("oname", name);
		}
		hashMap.put("otype", dbObjectsDataSrc.getRealObjectType());
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("event", "start");
		// Target and type from the current request are appended so the statistics page works
		// against the same target.
		String url = URLUtil.getURL(request.getContextPath() + "/console/database/stats/stats", hashMap);
		url = ParamUtil.appendParams(url, "target,type", request);
		PageForward pageforward = new PageForward(url, true);
		return pageforward;
	}
 
	protected PageForward ViewData(PageInfo pageInfo,
								   DBObjectsDataSource dbObjectsDataSrc,
								   int selectedIndex)

	{

		HttpServletRequest request = pageInfo.getServletRequest();

		String url = request.getContextPath() +	"/console/database/dataBrowser";

		HashMap hashMap = new HashMap();
		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		int ownerColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();
		if(ownerColumnIndex != -1)
		{
			String owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, ownerColumnIndex);
			hashMap.put("sname", owner);
		}
		if(nameColumnIndex != -1)
		{
			String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
			hashMap.put("oname", name);
		}

		hashMap.put("event", "go");
		hashMap.put("pageName", "/database/dataBrowser");
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		url = URLUtil.getURL(url, hashMap);
		url = ParamUtil.appendParams(url, "target,type", request);
		PageForward pageforward = new PageForward(url, true);
		return pageforward;
	}

	protected PageForward showDependencies(PageInfo pageInfo,
									DBObjectsDataSource dbObjectsDataSrc,
									int selectedIndex)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		HashMap hashMap = new HashMap();
		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		int ownerColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();
		if(ownerColumnIndex != -1)
		{
			String owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, ownerColumnIndex);
			hashMap.put("sname", owner);
		}
		if(nameColumnIndex != -1)
		{
			String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
			hashMap.put("oname", name);
		}
		String realObjectType = dbObjectsDataSrc.getRealObjectType();
		if(realObjectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
			realObjectType = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex+1);
		hashMap.put("otype", realObjectType);
		hashMap.put("pageName", "/database/showdep/showDependencies");
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("event", "go");
	
		// Here target and type go into the map as empty strings when absent, instead of being
		// appended from the request.
		String target = "";
		if(request.getParameter("target") != null)
		{
			target = request.getParameter("target");
		}
		String type = "";
		if(request.getParameter("type") != null)
		{
			type = request.getParameter("type");
		}
		hashMap.put("target", target);
		hashMap.put("type", type);
		String url = URLUtil.getURL(request.getContextPath() + "/console/database/showdep/showdep", hashMap);
		PageForward pageforward = new PageForward(url, true);
		return pageforward;
	}

	protected PageForward onDisplayContents(PageInfo pageInfo,
											DBObjectsDataSource dbObjectsDataSrc,
											int selectedIndex)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		HashMap hashMap = new HashMap();
		Hashtable errMsgHashtable = new Hashtable();
		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		String realObjectType = dbObjectsDataSrc.getRealObjectType();
		// On refusal the search bean is put back on the request so the results page can be redrawn
		// with the errors already stored.
		if(!canDisplayContents(pageInfo, errMsgHashtable, realObjectType))
		{
			restoreObjectSearchBean(pageInfo);
			return null;
		}
		int ownerColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();
		if(ownerColumnIndex != -1)
		{
			String owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, ownerColumnIndex);
			hashMap.put("sname", owner);
		}
		if(nameColumnIndex != -1)
		{
			String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
			hashMap.put("oname", name);
		}
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("otype", realObjectType);
		hashMap.put("pageName", "/database/schema/displayContentsPage");
		hashMap.put("event", "displayContents");
		// cancelURL is put twice; the second put replaces the first with the same kind of value.
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		String url = URLUtil.getURL(request.getContextPath() + "/console/database/schema/displayContents", hashMap);
		url = ParamUtil.appendParams(url, "target,type", request);
		PageForward pageforward = new PageForward(url, true);
		return pageforward;
	}
     

	/**
	 * Tables and views can always show contents; a synonym can only when it refers to a table or
	 * view that is not across a database link; every other type is refused, and for those other
	 * types no error text is set here.
	 */
	protected boolean canDisplayContents(PageInfo pageInfo,
										 Hashtable errMsgHashtable, String objectType)
	{

		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle msgBundle = NLSUtil.getBundle(class$oracle$sysman$db$rsc$DBObjectMsg == null ? (class$oracle$sysman$db$rsc$DBObjectMsg = class$("oracle.sysman.db.rsc.DBObjectMsg")).getName()
							: class$oracle$sysman$db$rsc$DBObjectMsg.getName(), request);        
		String optionChoice = request.getParameter("optionChoice");
		if(objectType.equalsIgnoreCase("TABLE"))
			return true;
		else if(objectType.equalsIgnoreCase("VIEW"))
			return true;
		else if(objectType.equalsIgnoreCase("SYNONYM"))
		{
			DBObjectsDataSource objDS = (DBObjectsDataSource)getBean(pageInfo);
			DBObjectDescriptor desc = objDS.getDescriptor();
			String schema = "";
			String name = "";
			int ownerIndex = desc.getSchemaColumnIndex();
			int nameIndex = desc.getNameColumnIndex();
			int index = getSelectedIndex(pageInfo);
			if(ownerIndex != -1)
				schema = (String)objDS.getDataAt(index, ownerIndex);
			if(nameIndex != -1)
				name = (String)objDS.getDataAt(index, nameIndex);
			String fullNameOfSelObj = "";
			// An empty or null schema gives just the name in the message, otherwise "schema.name",
			// for example "HR.EMP".
			if((schema == null) || (schema.equals("")))
				fullNameOfSelObj = name;
			else
				fullNameOfSelObj = schema + '.' + name;
			// The option choice request parameter doubles as the bundle key for the title, so it
			// must name an existing key.
			errMsgHashtable.put("titleText", msgBundle.getString(optionChoice));
			desc.getMCWInfo().getColumnNames();
			String psynref = getSynRefObjectType(pageInfo);
			if(psynref.equalsIgnoreCase("TABLE") || psynref.equalsIgnoreCase("VIEW"))
			{
				if(synonymOnRemoteObject(pageInfo))
				{
					MessageFormat msgFormat = new MessageFormat(msgBundle.getString("CANNOT_DISPLAY_CONTENTS_FOR_REMOTE_DB"));
					errMsgHashtable.put("mainText", msgFormat.format(new Object[]{fullNameOfSelObj}));
					request.setAttribute("errors", errMsgHashtable);
					return false;
				}
				return true;
			} else
			{
				MessageFormat msgFormat = new MessageFormat(msgBundle.getString("CANNOT_DISPLAY_CONTENTS"));
				errMsgHashtable.put("mainText", msgFormat.format(new Object[]{fullNameOfSelObj}));
				request.setAttribute("errors", errMsgHashtable);
				return false;
			}
		}
		return false;
	}

	/**
	 * Finds the REF_OBJECT_TYPE column by exact, case-sensitive name; if the column is absent an
	 * empty string is returned, which does not match TABLE or VIEW.
	 */
	protected String getSynRefObjectType(PageInfo pageInfo)
	{
		String ReturnValue = "";
		DBObjectsDataSource objectDS = (DBObjectsDataSource)getBean(pageInfo);
		DBObjectDescriptor desc = objectDS.getDescriptor();
		String[] columnNames = desc.getMCWInfo().getColumnNames();
		int selected = getSelectedIndex(pageInfo);
		int objectTypeIndex = -1;
		for(int count = 0; count < columnNames.length; count++)
		{
			if(columnNames[count].equals("REF_OBJECT_TYPE"))
			{
				objectTypeIndex = count;
				break;
			}
		}
		if(objectTypeIndex != -1)
			ReturnValue = (String)objectDS.getDataAt(selected, objectTypeIndex);
		return ReturnValue;
	}

	/**
	 * A synonym counts as remote when its LINK column holds any non-null value; with no LINK
	 * column the answer is false.
	 */
	protected boolean synonymOnRemoteObject(PageInfo pageInfo)
	{
		boolean ReturnValue = false;
		DBObjectsDataSource objectDS = (DBObjectsDataSource)getBean(pageInfo);
		DBObjectDescriptor desc = objectDS.getDescriptor();
		String[] columnNames = desc.getMCWInfo().getColumnNames();
		int selected = getSelectedIndex(pageInfo);
		int index = -1;
		for(int count = 0; count < columnNames.length; count++)
			if(columnNames[count].equals("LINK"))
			{
				index = count;
				break;
			}
		if(index != -1)
			ReturnValue = ((String)objectDS.getDataAt(selected, index)) != null;
		return ReturnValue;
	}

	/**
	 * Prefers the cached search bean and falls back to the current bean, so the results list
	 * survives a refused action.
	 */
	protected void restoreObjectSearchBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		DBObjectsDataSource dataSource = (DBObjectsDataSource)getCachedObject(pageInfo, "objectSearchBean");
		if(dataSource == null)
			dataSource = (DBObjectsDataSource)getBean(pageInfo); 
		request.setAttribute("objectSearchBean", dataSource);
	}

	protected PageForward shrinkSegments(PageInfo pageInfo,
								  DBObjectsDataSource dbObjectsDataSrc,
								  int selectedIndex)
	{

		HttpServletRequest request = pageInfo.getServletRequest();

		HashMap hashMap = new HashMap();

		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		int ownerColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();

		if(ownerColumnIndex != -1)
		{
			String owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, ownerColumnIndex);
			hashMap.put("sname", owner);
		}
		if(nameColumnIndex != -1)
		{
			String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
			hashMap.put("oname", name);
		}
		String realObjectType = dbObjectsDataSrc.getRealObjectType();
		if(realObjectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
			realObjectType = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex+1);
		hashMap.put("otype", realObjectType);
		hashMap.put("pageName", "/database/schema/utilities/shrink/segmentShrink");
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("event", "go");
		String url = URLUtil.getURL(request.getContextPath() + "/console/database/schema/utilities/shrink", hashMap);
		url = ParamUtil.appendParams(url, "target,type", request);
		PageForward pageforward = new PageForward(url, true);
		return pageforward;
	}

	protected PageForward onShowSegments(PageInfo pageInfo,
								  DBObjectsDataSource dbObjectsDataSrc,
								  int selectedIndex)

	{
		HttpServletRequest request = pageInfo.getServletRequest();

		HashMap hashMap = new HashMap();

		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();

		  //Disable the "Segments" action for a temporary tablespace.
		String tsType = (String)dbObjectsDataSrc.getDataAt(selectedIndex, 7);
		if("TEMPORARY".equals(tsType))
		{
			ResourceBundle msgBundle = null;
			msgBundle = NLSUtil.getBundle(class$oracle$sysman$db$rsc$stor$TablespaceMsg == null
							? (class$oracle$sysman$db$rsc$stor$TablespaceMsg = class$("oracle.sysman.db.rsc.stor.TablespaceMsg")).getName()
							: class$oracle$sysman$db$rsc$stor$TablespaceMsg.getName(), request);
			String url = getSearchRedisplayUrl(pageInfo);
			url = appendURLParam(url, "operation_information",  msgBundle.getString("TS_NO_MAP_FOR_TEMP"));
			PageForward pageforward = new PageForward(url, true);
			return pageforward;
  		} 

		int nameColumnIndex = desc.getNameColumnIndex();
		String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);

		hashMap.put("oname", name);
		String realObjectType = dbObjectsDataSrc.getRealObjectType();
		hashMap.put("otype", realObjectType);
		hashMap.put("pageName", "/database/storage/tablespace/showSegments");

		String url = request.getContextPath() + "/console/database/storage/tablespace";
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("event", "go");
		hashMap.put("optionChoice", request.getParameter("optionChoice"));
		url = URLUtil.getURL(url, hashMap);
		url = ParamUtil.appendParams(url, "target,type", request);
		PageForward pageforward = new PageForward(url, true);
		// The forward is also recorded on the page info, unlike the other single-row actions.
		setPageForward(pageInfo, pageforward);
		return pageforward;
	}

	/**
	 * Unlike the other actions, schema and name indexes are used without checking for -1.
	 */
	protected PageForward onAudit(PageInfo pageInfo,
	                              DBObjectsDataSource dataSrc, int selectedIndex)
					throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap hashMap = new HashMap();		
		DBObjectDescriptor desc = dataSrc.getDescriptor();
		String name;
		int schemaColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();
		String owner = (String)dataSrc.getDataAt(selectedIndex, schemaColumnIndex);
		name = (String)dataSrc.getDataAt(selectedIndex, nameColumnIndex);

		String realObjectType = dataSrc.getRealObjectType();
		hashMap.put("auditOwner", owner);
		hashMap.put("auditName", name);
		hashMap.put("auditType", realObjectType);
		hashMap.put("event", "createAuditObj");
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));

		String url =  URLUtil.getURL(request.getContextPath()
				+ "/console/database/security/objectAudit", hashMap);
		url =  ParamUtil.appendParams(url, "target,type", request);
		PageForward pageforward = new PageForward(url, true);
		return pageforward;
	}

	/**
	 * Single selection forwards with schema and name in the URL; multiple selection forwards with
	 * only the type and passes the names through the cache.
	 */
	protected PageForward onGoRbsegment(PageInfo pageInfo,
										DBObjectsDataSource dbObjectsDataSrc)
							throws ServletException, IOException
	{
		boolean multiple = dbObjectsDataSrc.isMultipleSelection();
		int selectedIndex = 0;
		Vector vectOfIndexes = null;
		if(multiple == false)
		{
			selectedIndex = getSelectedIndex(pageInfo);
		} else
		{
			vectOfIndexes = getSelectedIndexes(pageInfo);
		}
       
		HttpServletRequest request = pageInfo.getServletRequest();
        
		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		int nameColumnIndex = desc.getNameColumnIndex();
		String realObjectType = dbObjectsDataSrc.getRealObjectType();
         
		// Cache key for the names selected in a multiple-selection operation
		String operation = realObjectType + "@@" + "multiOpOnames";
		// Any list left from an earlier multi-selection is cleared first, so a single-selection
		// forward never meets stale names under this key.
		removeCachedObject(pageInfo, "", operation);

		String url = request.getContextPath() + 
				"/console/database/storage/rbsegment";
		HashMap hashMap = new HashMap();
         
		hashMap.put("otype", realObjectType);
		hashMap.put("pageName", "/database/confirmation");
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("event", "go");
		hashMap.put("optionChoice", request.getParameter("optionChoice"));
		if(multiple == false)
		{
			int schemaColumnIndex = desc.getSchemaColumnIndex();
			if(schemaColumnIndex != -1)
			{
				String owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, schemaColumnIndex);
				hashMap.put("sname", owner);
			}
			if(nameColumnIndex != -1)
			{
				String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
				hashMap.put("oname", name);
			}
			// The resolved type is assigned after "otype" was already put into the map, so the URL
			// still carries the type reported by the data source.
			if(realObjectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
				realObjectType = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex+1);
			url = URLUtil.getURL(url, hashMap);
			url = ParamUtil.appendParams(url, "target,type", request);
			PageForward pageforward = new PageForward(url, true);
			setPageForward(pageInfo, pageforward);
			return pageforward;
		} else
		{
			// With nothing selected, null is returned and no page forward is set.
			if(hasSelections(pageInfo) == false)
				return null;
			int occurences = vectOfIndexes.size();
			Vector vectOfNames = new Vector();
			if(nameColumnIndex != -1)
			{
				for(int count = 0; count < occurences; count++)
				{
					int index = ((Integer)vectOfIndexes.elementAt(count)).intValue();
					String name = (String)dbObjectsDataSrc.getDataAt(index, nameColumnIndex);

					vectOfNames.add(name);
				}
			}
			// The name list is cached rather than put in the URL; it is empty when the descriptor
			// has no name column.
			setCachedObject(pageInfo, "", operation, vectOfNames);
			url = URLUtil.getURL(url, hashMap);
			url = ParamUtil.appendParams(url, "target,type", request);
			PageForward pageforward = new PageForward(url, true);
			setPageForward(pageInfo, pageforward);
			return pageforward;
		}
	}

	/**
	 * Shows a not-implemented message titled by the option choice and restores the search bean;
	 * the local forward is never used.
	 */
	protected void showNotImplMsg(HttpServletRequest request, PageInfo pageInfo)
	{
		PageForward forward = null;
		String optionchoice = request.getParameter("optionChoice");
		Hashtable errorMsg = new Hashtable();        
		ResourceBundle bundle = NLSUtil.getBundle(class$oracle$sysman$db$rsc$DBObjectMsg == null
							? (class$oracle$sysman$db$rsc$DBObjectMsg = class$("oracle.sysman.db.rsc.DBObjectMsg")).getName()
							: class$oracle$sysman$db$rsc$DBObjectMsg.getName(), request);        
		errorMsg.put("titleText", bundle.getString(optionchoice));
		errorMsg.put("mainText", bundle.getString("NOT_IMPL_YET"));
		request.setAttribute("errors", errorMsg);
		restoreObjectSearchBean(pageInfo);
	}

	/**
	 * Builds breadcrumbs only for the object list and search pages; any other page gets null.
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		String fileName;
		if(!(fileName = pageInfo.getFileName()).equals("/database/dbObjectsList") && !fileName.equals("/database/dbObjectsSearch"))
			return null;
		Vector vectNavLinks = new Vector();
		DBObjectLinkFactory.addTargetLinks(pageInfo, vectNavLinks);
		DBObjectsDataSource dataSource = (DBObjectsDataSource)getBean(pageInfo);
		DBObjectDescriptor desc = dataSource.getDescriptor();
		if(desc != null)
		{
			String titleKey = desc.getMCWInfo().getDisplayName();
			HttpServletRequest request = pageInfo.getServletRequest();
			Locale currentLocale = request.getLocale();
			// The bundle is loaded with the browser locale taken from the request, not through
			// NLSUtil as elsewhere.
			ResourceBundle bundle = ResourceBundle.getBundle(class$oracle$sysman$db$rsc$DBObjectMsg == null
								? (class$oracle$sysman$db$rsc$DBObjectMsg = class$("oracle.sysman.db.rsc.DBObjectMsg")).getName()
								: class$oracle$sysman$db$rsc$DBObjectMsg.getName(), currentLocale);
			// Without a display name key only the target links are returned.
			if(titleKey != null)
			{
				String title = bundle.getString(titleKey);
				DBObjectLinkFactory.addSearchResultLink(pageInfo, vectNavLinks, title);
			}
		}
		Link navLinks[] = new Link[vectNavLinks.size()];
		vectNavLinks.copyInto(navLinks);
		return navLinks;
	}

	/**
	 * Clears every cached item of the search flow so the next search starts empty.
	 */
	protected void resetBean(PageInfo pageInfo)
	{
		removeCachedObject(pageInfo, "objectSearchBean");
		removeCachedObject(pageInfo, "", "operationsChoiceBean");
		removeCachedObject(pageInfo, "", "objectBean");
		removeCachedObject(pageInfo, "msgTable");
		removeCachedObject(pageInfo, "DBObjectsList");
		removeCachedObject(pageInfo, "searchCriteria");
		removeCachedObject(pageInfo, "dfTablespace");

	}

}
