/*
 * Backs a console page that creates, edits, views or deletes one XDB resource, which is either a
 * file or a folder, by reading and writing its fields through the base class's current attribute
 * holder. A shared command handler does every database lookup: ACL file names, the parent folder's
 * ACL, the owner of an ACL file, a file's XML text, a folder's listing and whether a resource is a
 * folder. The results are cached in fields and turned into UI data here: localized headers, a tree
 * of folder contents and a list of ACL choices. Create mode is marked by mode 0, and only then
 * does validate check fields. commit runs the base commit, then commits the connection, and rolls
 * back on failure.
 */
package oracle.sysman.emo.xdb.res;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.SimpleTreeData;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.xdb.XDBBaseSchemaObject;
import oracle.sysman.emo.xdb.XDBUtil;

import org.apache.log4j.Priority;

/**
 * Resource object 
 */
public class  XDBResourceObject extends XDBBaseSchemaObject
{
	/**
	 * Built on the first getSQLGenerator call and reused after that.
	 */
	private XDBResourceSQLGenerator m_xdbResSQLGen			= null;
	/**
	 * Built on the first getInitializer call and reused after that; its locale is reset on every
	 * call.
	 */
	private XDBResourceInitializer			m_xdbResInit				= null;	

	/**
	 * One shared handler instance serves every database lookup this object makes.
	 */
	private XDBResourceCommandHandler			m_xdbCmdHdlr				= XDBResourceCommandHandler.getInstance();	

	private int 							m_iCurrentTab				= 0;
	
	/**
	 * ACL file names, replaced as a whole by initACLFiles; until then it is empty, so
	 * getResACLFiles returns an empty list.
	 */
	private ArrayList					m_arrACLFiles		= new ArrayList();
	/**
	 * Folder listing filled by initForDispContents; getFolderContents casts each element to
	 * XDBResFolderContents.
	 */
	private ArrayList					m_arrFolderContents		= new ArrayList();
	
	/**
	 * Set only by initForDispContents for file-type resources, so it stays null for folders or
	 * before that call.
	 */
	private String					m_strXMLContent;
	
	/**
	 * One-shot flag: only the first setACLFromParent call fetches the parent folder's ACL, so
	 * later calls keep any ACL chosen since then.
	 */
	private boolean 				m_bGetParentACL		= true;

		
	/**
	 * Message class handles, loaded on first use by loadClass and cached; only their names are
	 * used, to pick resource bundles.
	 */
	static Class xdbResMsgClass;
	static Class dbObjectMsgClass;
	/**
	 * Default constructor
	 */
	public XDBResourceObject()
	{
		
		// Only this constructor creates fresh attribute holders; the PageInfo constructor leaves
		// that to the superclass.
		setCurrentAttributes(new XDBResourceAttributes());
		setOriginalAttributes(new XDBResourceAttributes());
	}

	/**
	 * Constructor
	 * @param info The page info
	 */
	public XDBResourceObject(PageInfo info)
	{
		super(info);
	}
	
	// SQLGenerator
	public EMObjectSQLGenerator getSQLGenerator()
	{		
		logDebugMessage("XDBResourceObject.getSQLGenerator() called..");
		if (null == m_xdbResSQLGen)
			m_xdbResSQLGen	= new XDBResourceSQLGenerator();
		return m_xdbResSQLGen;
	}
	
	public EMObjectInitializer getInitializer()
	{
		logDebugMessage("XDBResourceObject.getInitializer() called..");
		if (null == m_xdbResInit)
			m_xdbResInit = new XDBResourceInitializer();
		// The locale is set on each call, so a reused initializer follows the caller's current
		// locale.
		m_xdbResInit.setLocale(getLocale());
		return m_xdbResInit;
	}
	
	public void initializeAll() throws AdminObjectException
	{
		logDebugMessage("XDBResourceObject.initializeAll() called...");
		// In create mode there is no stored resource to load yet, so initialization is skipped.
		if (!isCreating())
			initialize();
	}
	
	public String getDestination()
	{
		// Stays null when there is no current request; otherwise the context path goes in front,
		// e.g. context "/em" gives "/em/console/database/xdb/XDBResource".
		String strDestination	= null;
		HttpServletRequest httpServletRequest = getCurrentServletReq();
		if (null != httpServletRequest)
		{
			if (null != httpServletRequest.getContextPath())
				strDestination	= httpServletRequest.getContextPath() + "/console/database/xdb/XDBResource";
			else
				strDestination	= "/console/database/xdb/XDBResource";
		}			
		return strDestination;
	}

	public int getCurrentTab()
	{
		return m_iCurrentTab;
	}
	
	public void setCurrentTab(int iTab)
	{
		m_iCurrentTab	= iTab;
	}

	public void initACLFiles()
	{
		m_arrACLFiles = m_xdbCmdHdlr.getACLFiles(this.getEMConnection());
	}

	public void initForDispContents() throws AdminObjectException
	{
		// Attributes load first so that the type check and the name used in the lookup are
		// current; file types get their XML text and folder types get their listing.
		this.initializeAll();
		if (isResFileType())
			m_strXMLContent		= m_xdbCmdHdlr.getXMLContent(getEMConnection(), getResName());
		else
			m_arrFolderContents	= m_xdbCmdHdlr.getFolderContents(getEMConnection(), getResName());
	}
	
	public String getACLFileOwner()
	{
		return XDBResourceCommandHandler.getInstance().getACLFileOwner(this.getEMConnection(), getResACLFile());
	}
	
	public boolean isEditMode()
	{
		return (1 == getMode());
	}

	public boolean isCreateMode()
	{
		return (0 == getMode());
	}
	
	public void setACLFromParent()
	{
		// Runs once per object; the flag is cleared inside the branch, so a second call does
		// nothing.
		if (m_bGetParentACL)
		{
			setResACLFile(m_xdbCmdHdlr.getParentFolderACLFile(this.getEMConnection(), getResLocation()));
		m_bGetParentACL	= false;
    }
	}

	public String getDispXMLContent()
	{
		return m_strXMLContent;
	}

	public DataObjectList getFolderContents()
	{
		// One slot more than the listing: slot 0 is the root, named after the resource, and slot i
		// holds entry i-1, so a folder with 2 entries gives an array of 3 nodes.
		SimpleTreeData data[] = new SimpleTreeData[m_arrFolderContents.size()+1];
		data[0]				= new SimpleTreeData();
		data[0].setText(getResName());
		data[0].setExpandable("expanded");
		for (int i=1; i<data.length; i++)
		{
			XDBResFolderContents xdbResFolderContents = (XDBResFolderContents)m_arrFolderContents.get(i-1); 
			data[i]			= new SimpleTreeData();
			data[i].setText(xdbResFolderContents.getFullPath());
			// Every entry is attached directly under the root, so the tree is flat, one level
			// deep, and the root starts expanded.
			data[0].addChild(data[i]);
		}
		// The root alone is wrapped as a one-item list; the children are reached through the root
		// node.
		return new ResDataObjList(data[0]);
	}

	// Delegate Methods to CurrentAttributes

	public String getResName()
	{
		// The name passes through prepForDisplay before it is returned, and this returned value,
		// not the raw attribute, is the one that initForDispContents, updateResType and the
		// headers use.
		return XDBUtil.prepForDisplay(((XDBResourceAttributes)getCurrentAttributes()).getResName(), true);
	}
	
	public void setResName(String srv_RES_NAME)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setResName(srv_RES_NAME);
	}

	public String getResLocation()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getResLocation();
	}
	
	public void setResLocation(String srv_RES_LOCATION)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setResLocation(srv_RES_LOCATION);
	}

	public String getResType()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getResType();
	}
	
	public void setResType(String srv_RES_TYPE)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setResType(srv_RES_TYPE);
	}

	public String getResACLFile()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getResACLFile();
	}
	
	public void setResACLFile(String srv_RES_ACLFILE)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setResACLFile(srv_RES_ACLFILE);
	}

	public String getResURL()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getResURL();
	}
	
	public void setResURL(String srv_RES_URL)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setResURL(srv_RES_URL);
	}

	public String getResFilePath()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getResFilePath();
	}
	
	public void setResFilePath(String srv_RES_FILEPATH)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setResFilePath(srv_RES_FILEPATH);
	}

	public String getResContents()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getResContents();
	}
	
	public void setResContents(String srv_RES_CONTENTS)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setResContents(srv_RES_CONTENTS);
	}

	public String getCreator()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getCreator();
	}
	
	public void setCreator(String srv_CREATOR)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setCreator(srv_CREATOR);
	}

	public String getLastModifier()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getLastModifier();
	}
	
	public void setLastModifier(String srv_LAST_MODIFIER)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setLastModifier(srv_LAST_MODIFIER);
	}

	public String getDateCreated()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getDateCreated();
	}
	
	public void setDateCreated(String srv_DATE_CREATED)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setDateCreated(srv_DATE_CREATED);
	}

	public String getDateModified()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getDateModified();
	}
	
	public void setDateModified(String srv_DATE_MODIFIED)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setDateModified(srv_DATE_MODIFIED);
	}

	public String getLanguage()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getLanguage();
	}
	
	public void setLanguage(String srv_LANGUAGE)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setLanguage(srv_LANGUAGE);
	}

	public String getAuthor()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getAuthor();
	}
	
	public void setAuthor(String srv_AUTHOR)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setAuthor(srv_AUTHOR);
	}

	public String getComments()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getComments();
	}
	
	public void setComments(String srv_COMMENTS)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setComments(srv_COMMENTS);
	}

	public String getResSource()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getResSource();
	}
	
	public void setResSource(String RES_SRC)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setResSource(RES_SRC);
	}
	
	public String getDisplayName()
	{
		return XDBUtil.prepForDisplay(((XDBResourceAttributes)getCurrentAttributes()).getDisplayName(), true);
	}
	
	public void setDisplayName(String DISPLAY_NAME)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setDisplayName(DISPLAY_NAME);
	}
	
	public String getContentType()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getContentType();
	}
	
	public void setContentType(String CONTENT_TYPE)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setContentType(CONTENT_TYPE);
	}
	
	public String getCharacterSet()
	{
		return ((XDBResourceAttributes)getCurrentAttributes()).getCharacterSet();
	}
	
	public void setCharacterSet(String CHARSET)
	{
		((XDBResourceAttributes)getCurrentAttributes()).setCharacterSet(CHARSET);
	}
	
	public ListDataObjectList getResACLFiles()
	{
		ListDataObjectList ldol = new ListDataObjectList();
		if (null != m_arrACLFiles)
		{
			int iLength = m_arrACLFiles.size();
			for (int i=0; i<iLength; i++)
			{
				DictionaryData dd = new DictionaryData();
				// The same ACL file name serves as both the shown text and the submitted value of
				// each choice.
				dd.put("textKey", 		m_arrACLFiles.get(i));
				dd.put("valueKey", 		m_arrACLFiles.get(i));
				ldol.addItem(dd);
			}	
		}
		return ldol;
	}
	

	public String getHeader()
	{
		String strHeader = "";
		// The bundle name comes from the cached message class, which is loaded the first time any
		// method here needs it.
		ResourceBundle xdbResBundle = ResourceBundle.getBundle((xdbResMsgClass == null ? (xdbResMsgClass = loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg")) : xdbResMsgClass).getName(), getLocale());
		
		// The header starts as an empty string, and the display name is used as the argument only
		// when a name is set.
		if (getResName() != null)
		{
			strHeader = this.getDisplayName();	
		}

		Object[] arguments = {strHeader};
		// Mode 0 uses the create header with no argument; modes 1 to 3 put the display name into
		// {0} of their message, e.g. display name "a.xml" in mode 2 fills the view header with
		// "a.xml". Any other mode returns the bare display name or "".
		if (0 == this.getMode())
		{			
			strHeader = xdbResBundle.getString("XDBRES_CREATE_HEADER");	
		}
		else if (1 == this.getMode())
			strHeader = MessageFormat.format(xdbResBundle.getString("XDBRES_EDIT_HEADER"), arguments);
		else if (2 == this.getMode())
		{			
			strHeader = MessageFormat.format(xdbResBundle.getString("XDBRES_VIEW_HEADER"), arguments);
		}
		else if (3 == this.getMode())
			strHeader = MessageFormat.format(xdbResBundle.getString("XDBRES_DELETE_HEADER"), arguments);
		return strHeader;
	}

	public boolean isResFileType()
	{
		// Exact, case-sensitive match on "RESFILE", while getDisplayForResType compares ignoring
		// case.
		return getResType().equals("RESFILE");	
	}
	
	public boolean isFromURLDisabled()
	{
		// Each disabled flag is the plain negation of the matching rendered flag.
		return !isFromURLRendered();	
	}

	public boolean isFromFileDisabled()
	{
		return !isFromFileRendered();	
	}
	
	public boolean isFromUserDisabled()
	{
		return !isFromUserRendered();	
	}
	
	public boolean isFromURLRendered()
	{
		// A source counts as rendered only for file-type resources, so a folder reports all three
		// sources as not rendered and therefore disabled.
		return getResSource().equalsIgnoreCase("URLSOURCE") && isResFileType();
	}

	public boolean isFromFileRendered()
	{
		return getResSource().equalsIgnoreCase("FILESOURCE") && isResFileType();
	}
	
	public boolean isFromUserRendered()
	{
		return getResSource().equalsIgnoreCase("USERSOURCE") && isResFileType();
	}
	
	public String getDisplayForResType()
	{
		String strDispType = "";
		ResourceBundle bundleRes = ResourceBundle.getBundle((xdbResMsgClass == null ? (xdbResMsgClass = loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg")) : xdbResMsgClass).getName(), getLocale());
		
		// A type that is neither file nor folder leaves the display text as "".
		if (getResType().equalsIgnoreCase("RESFILE"))
			strDispType = bundleRes.getString("XDBRES_FILE_COL_HEADER");
		else if (getResType().equalsIgnoreCase("RESFOLDER"))
			strDispType	= bundleRes.getString("XDBRES_FOLDER_COL_HEADER");		
		return strDispType;
	}
	
	public void updateResType()
	{
		logDebugMessage(" ##### XDBResourceObject.updateResType() called...");		
		// The database decides the type from the prepared name and the schema name; any answer
		// other than folder makes the resource a file.
		if ((XDBResourceCommandHandler.getInstance()).isXMLResOfFolderType(this.getEMConnection(), getResName(), this.getSchemaName()))
		{
			logDebugMessage(" ##### XDBResourceObject.updateResType() res name: " +  getResName() + " is of folder type...");		
			setResType("RESFOLDER");	
		}
		else
		{
			logDebugMessage(" ##### XDBResourceObject.updateResType() res name: " +  getResName() + " is of file type...");		
			setResType("RESFILE");	
		}
	}
	
	public void validate(Hashtable messages)
	{
		// Only create mode is checked; in all other modes messages stays untouched.
		if (0 == this.getMode())
		{
			ResourceBundle xdbBundle = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
			ResourceBundle xdbResBundle = ResourceBundle.getBundle((xdbResMsgClass == null ? (xdbResMsgClass = loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg")) : xdbResMsgClass).getName(), getLocale());
			
			if (getSchemaName() == null || (getSchemaName()).length() == 0)
			{
				// Messages are keyed by the localized field label, so each field can carry at most
				// one message.
				messages.put(xdbBundle.getString("OWNER"), getValidationMsg("SCHEMA_MUST_SPECIFY"));
			}
			
			if (getResName() == null || (getResName()).length() == 0)
			{
				messages.put(xdbBundle.getString("NAME"), getValidationMsg("RESNAME_MUST_SPECIFY"));
			}
			if (getResLocation() == null || (getResLocation()).length() == 0)
			{
				messages.put(xdbResBundle.getString("XDBRES_LOCATION"), getValidationMsg("RESLOCATION_MUST_SPECIFY"));			
			}
			// The source checks apply only to files, and each one runs only when its source is the
			// chosen one, so only the field for that source is required.
			if (isResFileType())
			{
				if (isFromFileRendered())
				{
					if (getResFilePath() == null || (getResFilePath()).length() == 0)
					{
						messages.put(xdbResBundle.getString("XDBRES_PATHTOFILE"), getValidationMsg("RESLOCALFILE_MUST_SPECIFY"));			
					}
				}
				if (isFromURLRendered())
				{
					if (getResURL() == null || (getResURL()).length() == 0)
					{
						messages.put(xdbResBundle.getString("XDBRES_URL"), getValidationMsg("RESURL_MUST_SPECIFY"));					
					}
				}
				if (isFromUserRendered())
				{
					if (getResContents() == null || (getResContents()).length() == 0)
					{
						messages.put(xdbResBundle.getString("XDBRES_CONTENTS"), getValidationMsg("RESCONTENTS_MUST_SPECIFY"));			
					}
				}
			}
		}
	}
	
	public String getDisplayContentHeader()
	{
		ResourceBundle xdbResBundle = ResourceBundle.getBundle((xdbResMsgClass == null ? (xdbResMsgClass = loadClass("oracle.sysman.db.rsc.xdb.XDBResMsg")) : xdbResMsgClass).getName(), getLocale());
		
		String strResName = getResName();
		Object[] arguments = {strResName};
		// The resource name fills {0} of the display-content header.
		return MessageFormat.format(xdbResBundle.getString("XDBRES_DISPCONTENT_HEADER"), arguments);
	}

	public void commit() throws AdminObjectException
	{
		logDebugMessage("XDBResourceObject.commit() called... ");
		
		ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());

		try
		{
			// The connection commit runs only if super.commit returns without an exception.
			super.commit();
			getEMConnection().commit();
		}
		catch (SQLException e)
		{
			try
			{
				// Any rollback failure is swallowed so that the first error is the one logged and
				// reported.
				getEMConnection().rollback();		
			}
			catch (SQLException e1)
			{
			}
			logException("SQL Exception in committing XDBResourceObject", e, Priority.ERROR);
			// A SQLException is rethrown as an AdminObjectException carrying its message, while an
			// AdminObjectException is rethrown unchanged.
			throw new AdminObjectException("Failed to commit: " + e.getMessage());
		}
		catch (AdminObjectException e)
		{
			try
			{
				getEMConnection().rollback();		
			}
			catch (SQLException e1)
			{
			}
			logException("AdminObjectException in committing XDBResourceObject", e, Priority.ERROR);
			throw e;
		}
		logDebugMessage("XDBResourceObject.commit() ended... ");
	}

	/**
	 * A one-item list that hands the tree root to the UI.
	 */
	class ResDataObjList implements DataObjectList
	{
		SimpleTreeData    m_levels;

		ResDataObjList(SimpleTreeData levels)
		{
			m_levels = levels;
		}

		public int getLength()
		{
			return 1;
		}

		public DataObject getItem(int index)
		{
			// Any index below 1, negatives included, returns the root; a null root or a higher
			// index returns null.
			if ((m_levels != null) && (index < 1))
				return m_levels;

			return null;
		}
	}
	/**
	 * Converts a fully qualified class name String into a Class object
	 * @param className The class name
	 * @return The Class object
	 */
	static Class loadClass( final String className ) 
	{
		try 
		{
			// A missing class is turned into NoClassDefFoundError, an unchecked Error, so the
			// getBundle call sites need no checked handling.
			return Class.forName(className);
		} 
		catch (ClassNotFoundException ex) 
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
