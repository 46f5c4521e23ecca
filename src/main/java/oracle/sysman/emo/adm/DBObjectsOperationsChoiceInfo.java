package oracle.sysman.emo.adm;

import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnBean;
import oracle.sysman.emo.adm.security.user.User;
import oracle.sysman.emo.adm.storage.datafile.Datafile;
import oracle.sysman.emo.adm.storage.rbsegment.Rbsegment;
import oracle.sysman.emo.adm.storage.tablespace.Tablespace;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Builds the list of operations offered for one database object: starts from the descriptor's
 * operation ids and removes those the connection, console mode, object type or current object
 * state rule out.
 */
public class DBObjectsOperationsChoiceInfo {
	// declaring instance variables
	private ListDataObjectList 		m_operationChoiceInfoForEdit = null;
	/**
	 * Replaced by a fresh list on every getOperationsChoiceInfo call, so subclasses see only the
	 * most recent result.
	 */
	protected ListDataObjectList 	m_operationChoiceInfo = null;
	private DBObjectDescriptor 		m_descriptor = null;
	private Object 					m_mainBean = null;
	private String 					m_objectType = "";
	private Locale					m_locale = null;
	private EMConnection			m_conn = null;
	private PageInfo				m_pageInfo = null;
	private String 					m_selectedOperationChoice = "";
	private boolean 				m_bStgMappingSupported = false;
	private boolean 				m_flashbackFeaturesSupported = false;
	private boolean					m_shrinkFeaturesSupported = false;
	private boolean					m_tuneMVFeatureSupported = false;
	private boolean					m_reorgFeaturesSupported = false;
	private ResourceBundle 			m_tempRb = null;
	
	// declaring class variables
	public static final String 		TEXT_KEY = "textKey";
	public static final String 		VALUE_KEY = "valueKey";
	/**
	 * Filled lazily on the first getOperationsText call and reused afterwards; loadClass throws
	 * NoClassDefFoundError if the bundle class cannot be found.
	 */
	static Class					dbObjectMsgClass;


	public DBObjectsOperationsChoiceInfo(EMConnection conn)
	{
		// With no descriptor, getOperationsId returns null, so this instance offers no operations
		// until setDescriptor is called.
		this(null, "", null, null, conn, null);
	}
	

	public DBObjectsOperationsChoiceInfo(PageInfo pageInfo, String objType, DBObjectDescriptor descriptor, Locale locale, EMConnection conn)
	{
		this(pageInfo, objType ,descriptor, locale, conn, null);
	}

	/**
	 * The feature flags are computed once here from the arguments given; setPageInfo or other
	 * setters called later do not recompute them.
	 */
	public DBObjectsOperationsChoiceInfo(PageInfo pageInfo, String objType, DBObjectDescriptor descriptor, Locale locale, EMConnection conn, Object mainObjectBean)
	{
		m_pageInfo = pageInfo;
		m_objectType = objType;
		m_descriptor = descriptor;
		m_locale = locale;
		m_conn = conn;
		m_mainBean = mainObjectBean;
		
		// Storage mapping stays false without a connection, so SHOW_STGLAYOUT is hidden for
		// tables, datafiles and indexes.
		if(m_conn != null)
			m_bStgMappingSupported = m_conn.isOptionSupported((short) 23);

		//check whether Flashback features are supported?
		setFlashbackFeaturesSupported();
		//check whether shrink features are supported?
		setShrinkFeaturesSupported();
		//check whether TuneMV features is supported or not?
		setTuneMVFeatureSupported();
		// check whether Reorganize features is supported or not?
		setReorgFeaturesSupported();
	}


	public void setMainObjectBean(Object bean)
	{
		m_mainBean = bean;
	}
	
	
	public void setRealObjectType(String objType)
	{
		m_objectType = objType;
	}


	public String getRealObjectType()
	{
		return m_objectType;
	}

	
	public void setLocale(Locale locale)
	{
		m_locale = locale;
	}


	public Locale getLocale()
	{
		return m_locale;
	}
		

	public void setPageInfo(PageInfo pageInfo)
	{
		m_pageInfo = pageInfo;
	}


	public void setSelectedOperationChoice(String selectedOperation)
	{
		m_selectedOperationChoice = selectedOperation;
	}


	public String getSelectedOperationChoice()
	{
		return m_selectedOperationChoice;
	}


	public void setDescriptor(DBObjectDescriptor descriptor)
	{
		m_descriptor = descriptor;
	}


	public DBObjectDescriptor getDescriptor()
	{
		return m_descriptor;
	}


	public boolean isStgMappingSupported()
	{
		return m_bStgMappingSupported;
	}
	
	public boolean isFlashbackFeaturesSupported()
	{
		return this.m_flashbackFeaturesSupported;
	}
	
	/** Depending on the DB version, set up the value for the m_flashbackFeaturesSupported flag. 
	 */
	public void setFlashbackFeaturesSupported() {
		/**
		 * If the DB version is 10 or higher, then FLASHBACK TABLE statement will be available.
		 * Let the UI show the link for these pages.
		 */
		if(m_conn != null && m_conn.isVersionEqualOrHigher("10.0.0")) {
			m_flashbackFeaturesSupported = true;
		}
		else {
			m_flashbackFeaturesSupported = false;
		}
	}
	
	public boolean isShrinkFeaturesSupported()
	{
		return this.m_shrinkFeaturesSupported;
	}
	
	/** Depending on the DB version and the console mode, set up the value for the m_shrinkFeaturesSupported flag. 
	 */
	public void setShrinkFeaturesSupported() {
		/**
		 * If the DB version is 10 or higher and the console runs in enterprise or embedded DB console mode,
		 * then the shrink operations will be available.
		 */
		if(m_conn == null || m_pageInfo == null)
			return;
			
		boolean dbVersionOK = m_conn.isVersionEqualOrHigher("10.0.0");
		boolean isEnterpriseMode = EMServletUtil.isEnterpriseMode(m_pageInfo.getServletContext());
		boolean isEmbeddedDBConsole = EMServletUtil.isEmbeddedDBConsoleMode(m_pageInfo.getServletContext());

		if(dbVersionOK && (isEnterpriseMode || isEmbeddedDBConsole)) {
			m_shrinkFeaturesSupported = true;
		}
		else {
			m_shrinkFeaturesSupported = false;
		}		
	}
	

	public boolean isTuneMVFeatureSupported()
	{
		return this.m_tuneMVFeatureSupported;
	}
	
	
	/** Depending on the DB version, set up the value for the m_tuneMVFeatureSupported flag. 
	 */
	public void setTuneMVFeatureSupported() {
		
		// Without a connection the flag keeps its earlier value rather than being reset to false.
		if(m_conn == null)
			return;
		
		/**
		 * If the DB version is 10 or higher, then TUNE MATERIALIZED VIEW statement will be available.
		 * Let the UI show the link for respective page.
		 */
		m_tuneMVFeatureSupported = m_conn.isVersionEqualOrHigher("10.0.0");
	}
	

	/**
	 * return true if Reorganization features is supported
	 */
	public boolean isReorgFeaturesSupported()
	{
		return this.m_reorgFeaturesSupported;
	}
	
	
	/** Depending on the console mode, set up the value for the m_reorgFeaturesSupported flag.
	 *  This is supported in enterprise or embedded DB console mode. 
	 */
	public void setReorgFeaturesSupported() {
		
		// Without page info the flag keeps its earlier value, which is false when called from the
		// constructor, so reorg operations are hidden.
		if(m_pageInfo == null)
			return;
		
		boolean isEnterpriseMode = EMServletUtil.isEnterpriseMode(m_pageInfo.getServletContext());
		boolean isEmbeddedDBConsole = EMServletUtil.isEmbeddedDBConsoleMode(m_pageInfo.getServletContext());

		if(!isEnterpriseMode && !isEmbeddedDBConsole) {
			m_reorgFeaturesSupported = false;
		}
		else
		{
			m_reorgFeaturesSupported = true;
		}		
	}
	
	
	public boolean getHasOperations()
	{
		// Builds the whole filtered id list just to test for null; an empty array still counts as
		// having operations.
		return getOperationsId() != null;
	}

	
	public ListDataObjectList getOperationsChoiceInfo()
	{
		m_operationChoiceInfo = new ListDataObjectList();

		String opTexts[] = getOperationsText();
		String opIds[] = getOperationsId();

		// Texts are null exactly when ids are null, so checking texts alone also covers opIds in
		// the loop.
		if(opTexts == null)
			return null;
		
		for(int i = 0; i < opTexts.length; i++)
		{
			DictionaryData data = new DictionaryData();
			// Ids and texts share an index; a text missing from the bundle is stored as null
			// beside its id.
			data.put(VALUE_KEY, opIds[i]);
			data.put(TEXT_KEY, opTexts[i]);
			m_operationChoiceInfo.addItem(data);
		}

		return m_operationChoiceInfo;
	}
	
	
	public ListDataObjectList getOperationsChoiceInfoForEdit()
	{
		m_operationChoiceInfoForEdit = new ListDataObjectList();

		String opTexts[] = getOperationsText();
		String opIds[] = getOperationsId();

		if(opTexts == null)
			return null;
		
		for(int i = 0; i < opTexts.length; i++)
		{
			// Leaves out operations that only make sense for a list or multiple selection
			// (compile, refresh, enable and so on) from the edit page's choice list.
			if((!opIds[i].equals("COMPILE")) && (!opIds[i].equals("MVIEW_ANALYZE"))
					&& (!opIds[i].equals("MVIEW_REFRESH")) && (!opIds[i].equals("MVIEW_EXPLAIN"))
					&& (!opIds[i].equals("ENABLE")) && (!opIds[i].equals("DISABLE")))
			{
				DictionaryData data = new DictionaryData();
				data.put(VALUE_KEY, opIds[i]);
				data.put(TEXT_KEY, opTexts[i]);
				m_operationChoiceInfoForEdit.addItem(data);
			}
		}
		
		return m_operationChoiceInfoForEdit;
	}

	
	public String[] getOperationsText()
	{
		String opIds[] = getOperationsId();
		if(opIds == null) return null;
		
		// Looked up again on every call using the current locale, so a setLocale call takes effect
		// on the next call.
		ResourceBundle bundle = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());
		int count = opIds.length;
		String opTexts[] = new String[count];
		for(int k = 0; k < count; k++)
			try
			{
				// A missing key leaves that slot null instead of failing, so texts stay aligned
				// with ids.
				opTexts[k] = bundle.getString(opIds[k]);
			}
			catch(MissingResourceException ex)
			{
				;
			}
		return opTexts;
	}

	
	public String[] getOperationsId()
	{
		String[] ops = null;
		DBObjectsDataSource dbObjDataSource;
		// Defaults to true, so the EXPLAIN_REWRITE check below only applies when the main bean is
		// a DBObjectsDataSource on an older connection.
		boolean isDbVersionGte90 = true;
		if(m_descriptor == null) return null;
		if(this.m_mainBean != null && this.m_mainBean instanceof DBObjectsDataSource) {
			dbObjDataSource = (DBObjectsDataSource) m_mainBean;
			isDbVersionGte90 = DBObjectsDataSource.isDBVersionGTE(dbObjDataSource.getEMConnection(),"9.0");

			// With multiple selection, a fixed short list by descriptor id is returned, skipping
			// every filter below; an unlisted type returns null, meaning no operations.
			if(dbObjDataSource.isMultipleSelection())
			{
				String objType = m_descriptor.getId();
				if(objType.equals("VIEW") || objType.equals("PACKAGE")
						|| objType.equals("PACKAGE_BODY") || objType.equals("FUNCTION")
						|| objType.equals("PROCEDURE") || objType.equals("JAVASOURCE")
						|| objType.equals("JAVACLASS") || objType.equals("MATERIALIZED_VIEW"))
				{
					ops = new String[1];
					ops[0] = "COMPILE";
				}
				else
					if(objType.equals("TRIGGER"))
					{
						ops = new String[3];
						ops[0] = "COMPILE";
						ops[1] = "ENABLE";
						ops[2] = "DISABLE";
					}
					else
						if(objType.equals("TABLESPACE"))
						{
							ops = new String[1];
							ops[0] = "PLACE_ONLINE";
						}
						else
							if(objType.equals("DATAFILE") || objType.equals("RB_SEGMENT"))
							{
								ops = new String[2];
								ops[0] = "PLACE_ONLINE";
								ops[1] = "TAKE_OFFLINE";
							}
							else
								return null;
				return ops;
			}
		}
		// The filters below go by getRealObjectType, not the descriptor id, and each one returns a
		// new array, so their order does not change the result.
		ops = m_descriptor.getOperations();
		if(!isStgMappingSupported() && (getRealObjectType().equalsIgnoreCase("TABLE") || getRealObjectType().equalsIgnoreCase("DATAFILE") || getRealObjectType().equalsIgnoreCase("INDEX"))) {
			ops = hideStgLayoutOperaion(ops);
		}

		// Flashback entries are removed for every type except TABLE, not only when the version
		// check fails.
		if(!isFlashbackFeaturesSupported() || !(getRealObjectType().equalsIgnoreCase("TABLE"))) {
			ops = hideFlashbackFeatures(ops);
		}
		
		if(!isShrinkFeaturesSupported() && 
			(getRealObjectType().equalsIgnoreCase("TABLE") ||
			getRealObjectType().equalsIgnoreCase("INDEX") ||
			getRealObjectType().equalsIgnoreCase("MATERIALIZED_VIEW")||
			getRealObjectType().equalsIgnoreCase("MATERIALIZED_VIEW_LOG")||
			getRealObjectType().equalsIgnoreCase("TABLESPACE")))
		{
			ops = hideShrinkOperaion(ops);
		}
		
		if(!isTuneMVFeatureSupported() && getRealObjectType().equalsIgnoreCase("MATERIALIZED_VIEW"))
		{
			ops = hideTuneMViewOperaion(ops);
		}

		if(!isDbVersionGte90 && getRealObjectType().equalsIgnoreCase("MATERIALIZED_VIEW"))
		{
			ops = hideOperation(ops,new String[]{"EXPLAIN_REWRITE"});
		}

		//hide REORGANIZE, REORGANIZE_TBSPC and MAKE_LOCAL unless running in enterprise or embedded DB console mode
		if(!isReorgFeaturesSupported() && 
			(getRealObjectType().equalsIgnoreCase("TABLE") || 
				getRealObjectType().equalsIgnoreCase("INDEX") ||
				getRealObjectType().equalsIgnoreCase("TABLESPACE")))
		{
			ops = hideReorgFeaturesOperation(ops);
		}

		// Runs last so that state-based removals act on the list already trimmed by feature
		// checks.
		return hideAdditionalOperations(ops);
	}

	
	protected String[] hideAdditionalOperations(String[] ops)
	{
		// A DBObjectsDataSource main bean matches none of the branches below, so the list passes
		// through unchanged.
		if(this.m_mainBean == null) {
			return ops;
		}
		Vector select = new Vector();		
		if(this.m_mainBean instanceof User) {
			User userbean = (User) this.m_mainBean;
			/**
			 * Do not show the Lock and unlock user
			 */
			String userStatus = userbean.getStatus();
			// The status string is compared as is; a null status or expired value would throw a
			// NullPointerException here.
			if(userStatus.equals("LOCK")) {
				select.add("LOCK_USER");
			}
			
			if(userStatus.equals("UNLOCK")) {
				select.add("UNLOCK_USER");
			}
			/**
			 * Do not show the expire passwd if the user is already expired.
			 */
			String expired = userbean.getExpired();
			if(expired.equals("Expired")) {
				select.add("EXPIREPASSWD");
			}
		}
		
		else if(m_mainBean instanceof Tablespace) {
			Tablespace tablespaceBean = (Tablespace) this.m_mainBean;
			String modeType = tablespaceBean.getTablespaceUI().getModeType();
			
			// Hides the action that would put the tablespace into the mode it already has, e.g.
			// ReadOnly hides MAKE_READONLY and PLACE_ONLINE.
			if(modeType.equals("Offline")) {
				select.add("TAKE_OFFLINE");
			}
			else if(modeType.equals("ReadOnly")) {
				select.add("PLACE_ONLINE");
				select.add("MAKE_READONLY");
			}
			else if(modeType.equals("ReadWrite")) {
				select.add("PLACE_ONLINE");
				select.add("MAKE_WRITABLE");
			}
		}
		
		else if(m_mainBean instanceof Datafile) {
			Datafile datafileBean = (Datafile) this.m_mainBean;
			boolean datafileType = datafileBean.isDatafileOnline();
			if(datafileBean.isDatafileOnline()) {
				select.add("PLACE_ONLINE");
			}
			else {
				select.add("TAKE_OFFLINE");
			}
		}
		
		else if(m_mainBean instanceof Rbsegment) {
			Rbsegment rbsegmentBean = (Rbsegment) this.m_mainBean;
			String status = rbsegmentBean.getRbsegmentComponent().getStatus();
			if(status.equals("OFFLINE")) {
				select.add("TAKE_OFFLINE");
			}
			else if(status.equals("ONLINE")) {
				select.add("PLACE_ONLINE");
			}
		}
		else if(m_mainBean instanceof RsrcplnBean){
			// For a resource plan bean these three ids are always removed, whatever the plan's
			// state.
			select.add("ACTIVATE");
			select.add("DEACTIVATE");
			select.add("ACTIVATE_DEACTIVE");
		}

		if(ops != null && ops.length > 0) {
			Vector tempVector = new Vector();
			for(int i = 0 ; i < ops.length ; i++) {
				// Null entries are kept in the result; only matching ids are dropped.
				if(ops[i] != null && select.contains(ops[i])) {
					/**
					 * Do nothing, for this is the operation that has to be removed.
					 */
					continue;
				}
				tempVector.addElement(ops[i]);
			}
			String[] strArr = new String[tempVector.size()];
			tempVector.copyInto(strArr);
			
			return strArr;
		}
		return ops;
	}
	
	
	/*
	 * Hide storage layout option when storage mapping is not supported by the connection.
	 */
	protected String[] hideStgLayoutOperaion(String[] ops)
	{

		//Vector for storing Operations excluding SHOW_STGLAYOUT option
		if(ops != null && ops.length > 0) {
			Vector tempVector = new Vector();
			for(int i = 0 ; i < ops.length ; i++) {
				if( ops[i] != null && ops[i].equals("SHOW_STGLAYOUT")) {
					/**
					 * Do nothing, for this is the operation that has to be removed.
					 */
					continue;
				}
				tempVector.addElement(ops[i]);
			}
			String[] strArr = new String[tempVector.size()];
			tempVector.copyInto(strArr);
			return strArr;
			
		}
		return ops;
	}


	/**
	 * This method will remove Flashback Table, Flashback By ROW Versions options
	 * 	when DB version is less than 10.0 or the object is not a table.
	 */
	private String[] hideFlashbackFeatures(String[] ops) {
		//Vector for storing Operations excluding flashback options
		if(ops != null && ops.length > 0) {
			Vector tempVector = new Vector();
			for(int i = 0 ; i < ops.length ; i++) {
				if(ops[i] != null && (ops[i].equals("FLASHBACK_TABLE") || ops[i].equals("FLASHBACK_BY_ROW_VERSIONS"))) {
					/**
					 * Do nothing, for this is the operation that has to be removed.
					 */
					continue;
				}
				tempVector.addElement(ops[i]);
			}
			String[] strArr = new String[tempVector.size()];
			tempVector.copyInto(strArr);
			
			return strArr;
		}
		return ops;
	}
	
	
	/**
	 * This method will remove various shrink options
	 * when shrink features are not supported.
	 */
	private String[] hideShrinkOperaion(String[] ops) {
		//Vector for storing Operations excluding shrink options
		if(ops != null && ops.length > 0) {
			Vector tempVector = new Vector();
			for(int i = 0 ; i < ops.length ; i++) {
				if(ops[i] != null && (ops[i].equals("SEGMENT_SHRINK") || 
						ops[i].equals("SHRINK_ADVICE_SCHEMA") || 
						ops[i].equals("SHRINK_ADVICE_TS"))) {
					/**
					 * Do nothing, for this is the operation that has to be removed.
					 */
					continue;
				}
				tempVector.addElement(ops[i]);
			}
			String[] strArr = new String[tempVector.size()];
			tempVector.copyInto(strArr);
			
			return strArr;
		}
		return ops;
	}
	
	
	/**
	 * This method will remove option TUNE MATERIALIZED VIEW when DB release is lower than 10g.
	 */
	private String[] hideTuneMViewOperaion(String[] ops) {

		//Vector for storing Operations excluding MVIEW_TUNE option
		if(ops != null && ops.length > 0) {
			Vector tempVector = new Vector();
			for(int i = 0 ; i < ops.length ; i++) {
				if( ops[i] != null && ops[i].equals("MVIEW_TUNE")) {
					/**
					 * Do nothing, for this is the operation that has to be removed.
					 */
					continue;
				}
				tempVector.addElement(ops[i]);
			}
			String[] strArr = new String[tempVector.size()];
			tempVector.copyInto(strArr);
			return strArr;
			
		}
		return ops;
	}


	/**
	 * This method will remove Reorg options
	 * when not running in enterprise or embedded DB console mode.
	 */
	private String[] hideReorgFeaturesOperation(String[] ops) {
		
		//Vector for storing Operations excluding reorg options
		if(ops != null && ops.length > 0) {
			Vector tempVector = new Vector();
			for(int i = 0 ; i < ops.length ; i++) {
				if(ops[i] != null && (ops[i].equals("REORGANIZE") || 
						ops[i].equals("REORGANIZE_TBSPC") || 
						ops[i].equals("MAKE_LOCAL"))) {
					/**
					 * Do nothing, for this is the operation that has to be removed.
					 */
					continue;
				}
				tempVector.addElement(ops[i]);
			}
			String[] strArr = new String[tempVector.size()];
			tempVector.copyInto(strArr);
			
			return strArr;
		}
		return ops;
	}


	/**
	 * This method will remove inputted options from Ops array;
	 */
	private String[] hideOperation(String[] ops, String[] removeableStrings) {
		ArrayList<String> listOfRemainingOps = new ArrayList<String>();

		if(ops != null && ops.length > 0) {
			if (removeableStrings == null || removeableStrings.length < 1 )
				return ops;

			ArrayList<String> removeableStringsArrList = new ArrayList<String>();
			for (int j = 0; j < removeableStrings.length; j++) {
				removeableStringsArrList.add(removeableStrings[j]);
			}

			for(int i = 0 ; i < ops.length ; i++) {
				// Null ops entries pass unless null is listed for removal; null or empty ops give
				// an empty array, not null, unlike the other hide methods.
				if(!removeableStringsArrList.contains(ops[i])) {
					listOfRemainingOps.add(ops[i]);
				}
			}
		}

		String[] strArr = listOfRemainingOps.toArray(new String[listOfRemainingOps.size()])	;
		
		return strArr;
	}


	static Class loadClass(String s)
	{
		try
		{
			// Class.forName runs static initializers; failure becomes an Error, not a checked
			// exception.
			return Class.forName(s);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
