/*
 * Backs a page for granting object privileges on one schema object: it works out which privileges
 * apply to the object's type, lists users and roles from the data dictionary for a search key, and
 * tracks which rows the user has ticked. The privilege and grantee lists are built lazily the
 * first time their table data sources are requested. The selection, validation and paging methods
 * then share them. For a synonym, the privilege list follows the type of the object it points to.
 * Selections live in the m_isSelected flags of the Privilege and Grantee entries and are read back
 * by scanning the lists.
 */
package oracle.sysman.emo.adm.schema;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class GrantObjectPrivs extends SchemaObject
{
	/**
	 * Choices offered for the grantee filter; doSearch picks its query by comparing m_granteeType
	 * with these values.
	 */
	final String[] GRANTEE_TYPES = { "USER", "ROLE", "ALL"};
	
    final String CONST_ALL  = "ALL";
    final String CONST_USER = "USER";
    final String CONST_ROLE = "ROLE";
    final String CONST_PUBLIC = "PUBLIC";
    final String PERCENT_SIGN = "%";

    final int GRANTEE_NAME_COL = 0;


    public static final String AVAIL_PRIVS_UI		= "availPrivsTableUI";
    public static final String AVAIL_GRANTEES_UI	= "availGranteesTableUI";
    public static final String GRANT_OPTION			= "grantOption";    	



    /**
     * Built by getPrivsDataSource, and rebuilt whenever m_privilegeList is found empty.
     */
    GrantObjPrivsPrivilegeDataSource m_privsDataSource    = null;
    GrantObjPrivsGranteeDataSource  m_granteeDataSource    = null;

    SimpleTableUIDataSource  		m_privsUIDataSource   = null;
    GrantObjPrivsGranteeUIDataSource m_granteeUIDataSource   = null;

    /**
     * Filled by setAvailablePrivsInfo and doSearch respectively; the data sources are constructed
     * over these vectors.
     */
    Vector		m_privilegeList     = new Vector();
    Vector		m_granteeList     = new Vector();

    /**
     * Reused result buffers: getSelectedPrivs and getSelectedGrantees empty and refill them on
     * each call, so callers get the same Vector back every time.
     */
    Vector		m_selectedPrivs     = new Vector();
    Vector		m_selectedGrantees  = new Vector();
    String		m_searchKey  = "";
    /**
     * Defaults to USER, so a first search with no key lists users plus PUBLIC.
     */
    String		m_granteeType = GRANTEE_TYPES[0];
    
    boolean   m_withGrantOpt = true; // grant option is on by default
    private HttpServletRequest m_request = null;

    /**
     * Lazily cached message-bundle class, filled on first use by whichever of getTitle, doSearch,
     * validate or getTableRowSelectionTip runs first.
     */
    static Class dbObjectMsgClass;

    public GrantObjectPrivs(){
        setCurrentAttributes(new GrantObjPrivsAttributes());
        setOriginalAttributes(new GrantObjPrivsAttributes());
    }


    public EMObjectSQLGenerator getSQLGenerator(){
        return null;
    }
    public EMObjectInitializer getInitializer(){
        return DBGrantObjPrivsInitializer.getInstance();
    }

    public void setRequest(HttpServletRequest request){
        m_request = request;
    }
    public void initializeAll() throws AdminObjectException {
        // When creating, there is no existing object to load, so initialization is skipped.
        if (!isCreating()) {
	      initialize();
        }
    }

    public String getDestination() {
        return resolveURLPrefix("");
    }

    public String resolveURLPrefix(String dest) {
        // Every destination of this page sits under /grantObjPrivs, e.g. "/x" is resolved by the
        // superclass as "/grantObjPrivs/x".
        return super.resolveURLPrefix("/grantObjPrivs" + dest);
    }

    public void setSchemaName(String schemaName) {
        ((GrantObjPrivsAttributes)getCurrentAttributes()).m_schemaName = schemaName;
    }

    public String getSchemaName() {
        return ((GrantObjPrivsAttributes)getCurrentAttributes()).m_schemaName;
    }


    public String getObjectName() {
	// Any failure in the short-name lookup yields an empty string instead of an exception.
	String objName = "";
	try {
	    objName = getShortObjectName();
	}
	catch (Exception ex) {}
	return objName;
    }


    private String getShortObjectName() throws SQLException {
        GrantObjPrivsAttributes attrs = (GrantObjPrivsAttributes) getCurrentAttributes();
	String longname = getName();
	if (longname == null) return "";

	// Names over 30 characters are replaced by their short form from javasnm; if no row matches,
	// the long name is kept, and if several match, the last one wins.
	if (longname.length() > 30) {
	    PreparedStatement stmt = null;
	    ResultSet rs = null;
	    try {
		stmt = this.getEMConnection().prepareStatement("SELECT short FROM javasnm where longname = ?");
		stmt.setString(1, longname);
		rs = stmt.executeQuery();
		while (rs.next()) longname = rs.getString(1).trim();
	    }
	    catch (SQLException e) {
		// Rethrown as a plain SQLException carrying only the message.
		throw new SQLException(e.getMessage());
	    }
	    finally {
		JDBCUtil.close(stmt, rs);
	    }
	}
	// Stores the resolved name back, so later getName calls see the short form.
	setName(longname);
	return getName();
    }


    public void setObjectType(String type){
        ((GrantObjPrivsAttributes)getCurrentAttributes()).m_objectType = type ;
    }

    public String getObjectType(){
        return ((GrantObjPrivsAttributes)getCurrentAttributes()).m_objectType;
    }


    public String getTitle(){
	// Title is the GRANT_PRIVS_ON pattern filled with the localized object type (the type string
	// itself is the bundle key) and "schema.object".
	ResourceBundle bundle = ResourceBundle.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")): dbObjectMsgClass).getName(), getLocale());
        MessageFormat form = new MessageFormat(bundle.getString("GRANT_PRIVS_ON"));
        String objectName = getSchemaName() + "." + getObjectName();
        return form.format(new Object[]{bundle.getString(getObjectType()), objectName});
    }

    public SimpleTableUIDataSource getAvailPrivsTableUI() {
        // Built once; later calls return the same UI source, so its paging state survives between
        // requests.
        if(m_privsUIDataSource == null){
            m_privsDataSource = getPrivsDataSource();
            m_privsUIDataSource = new SimpleTableUIDataSource(m_privsDataSource);
	}
        return m_privsUIDataSource;
    }

    private GrantObjPrivsPrivilegeDataSource getPrivsDataSource(){
        // An empty privilege list is treated as not yet computed, so for an object type that
        // matches none of the cases the list is recomputed on every call.
        if(m_privsDataSource == null || (m_privsDataSource != null && m_privilegeList.size() == 0)) {

            setAvailablePrivsInfo();
            m_privsDataSource = new GrantObjPrivsPrivilegeDataSource(m_privilegeList);
            m_privsDataSource.setLocale(getLocale());
        }

        return m_privsDataSource;
    }

    public GrantObjPrivsGranteeUIDataSource getAvailGranteesTableUI() {
        // The first call also runs the initial grantee search through getGranteesDataSource.
        if (m_granteeUIDataSource  == null) {
            m_granteeDataSource  = getGranteesDataSource();
            m_granteeUIDataSource  = new GrantObjPrivsGranteeUIDataSource(m_granteeDataSource);
        }
            return m_granteeUIDataSource ;
    }	
	
    private GrantObjPrivsGranteeDataSource getGranteesDataSource(){
        if(m_granteeDataSource  == null) {
            try {
		// The initial search uses the current search key and grantee type; doSearch reports SQL
		// errors itself, so nothing is handled here.
		doSearch();
	    }
	    catch(SQLException sqle)
            {
		}
            m_granteeDataSource  = new GrantObjPrivsGranteeDataSource (m_granteeList);
            m_granteeDataSource.setLocale(getLocale());
        }
        
        return m_granteeDataSource ;
    }	

    public void setAvailablePrivsInfo () {
	String objtype = getObjectType();

	// A synonym has no privileges of its own: the two queries find the object it names and then
	// that object's type, which drives the privilege list below.
	if (objtype.equals("SYNONYM")) {
	    PreparedStatement stmt = null;
	    ResultSet rs = null;
	    try {
		EMConnection emc = getEMConnection();
		String basename = getSchemaName();
		String objname = getObjectName();
		String statement = null;
		// Short names are matched directly; the first variant also maps the target table name to
		// its long form through javasnm when the connection reports the checked option as
		// supported.
		if (objname.length() <= 30) {
		    if (emc.isOptionSupported((short) 19)) {
			statement = "SELECT s.table_owner, NVL(l.longname, s.table_name) FROM sys.dba_synonyms s "+
			    ", javasnm l WHERE s.table_name = l.short(+) and s.owner = ? AND s.synonym_name = ?"; }
		    else {
			statement = "SELECT s.table_owner, s.table_name FROM sys.dba_synonyms s "+
			"WHERE s.owner = ? and s.synonym_name = ?"; }
		}
		else {
		    // Names over 30 characters are matched on javasnm's long name, falling back to the
		    // synonym name when there is no mapping.
		    statement = "SELECT s.table_owner, dbms_java.longname(s.table_name) FROM sys.dba_synonyms s "+
		    ", javasnm l WHERE s.synonym_name = l.short(+) and s.owner = ? AND NVL(l.longname, s.synonym_name) = ?";
		}

		stmt = emc.prepareStatement(statement);
		stmt.setString(1, basename);
		stmt.setString(2, objname);
		rs = stmt.executeQuery();
		// If several rows come back, the last one decides the target owner and name.
		while (rs.next()) {
		    basename = rs.getString(1).trim();
		    objname = rs.getString(2).trim();
		}
		JDBCUtil.close(stmt, rs);

		// The target's type is looked up the same way, by plain name or via javasnm for long
		// names; the uppercased result replaces objtype.
		if (objname.length() <= 30) {
		    statement = "SELECT object_type FROM sys.dba_objects o WHERE o.owner = ? AND o.object_name = ?"; }
		else {
		    statement = "SELECT o.object_type FROM sys.dba_objects o, javasnm l WHERE o.owner = ? AND "+
		    "o.object_name = l.short(+) AND NVL(l.longname, o.object_name) = ?"; }

		stmt = emc.prepareStatement(statement);
		stmt.setString(1, basename);
		stmt.setString(2, objname);
		rs = stmt.executeQuery();
		while (rs.next()) {
		    objtype = rs.getString(1).trim().toUpperCase();
		}
		JDBCUtil.close(stmt, rs);
	    }
	    catch (SQLException ex) {
		// On error objtype can stay SYNONYM, which matches none of the cases below, so no
		// privileges are added.
		System.err.println ("SQLException : "+ex);
	    }
	    finally {
		JDBCUtil.close(stmt, rs);
	    }
	}

	// Privileges are appended, not replaced, and getPrivsDataSource calls this only while the list
	// is empty. E.g. TABLE yields 7 entries, while MATERIALIZED_VIEW yields those 7 plus DEBUG, ON
	// COMMIT REFRESH and QUERY REWRITE, and FLASHBACK on 10.0 or later, 11 in all.
	if (hasExecutePriv(objtype)) m_privilegeList.add(new Privilege("EXECUTE"));

	if (objtype.equals("SEQUENCE")) {
	    m_privilegeList.add(new Privilege("ALTER"));
	    m_privilegeList.add(new Privilege("SELECT"));
	}

	if (objtype.equals("SNAPSHOT") || objtype.equals("MATERIALIZED_VIEW") || objtype.equals("TABLE")) {
	    m_privilegeList.add(new Privilege("ALTER"));
	    m_privilegeList.add(new Privilege("DELETE"));
	    m_privilegeList.add(new Privilege("INSERT"));
	    m_privilegeList.add(new Privilege("SELECT"));
	    m_privilegeList.add(new Privilege("UPDATE"));
	    m_privilegeList.add(new Privilege("INDEX"));
	    m_privilegeList.add(new Privilege("REFERENCES"));
	}

	if (objtype.equals("SNAPSHOT") || objtype.equals("MATERIALIZED_VIEW")) {
	    m_privilegeList.add(new Privilege("DEBUG"));
	    m_privilegeList.add(new Privilege("ON COMMIT REFRESH"));
	    m_privilegeList.add(new Privilege("QUERY REWRITE"));
	    if (is10iOrHigher()) m_privilegeList.add(new Privilege("FLASHBACK"));
	}

	if (objtype.equals("VIEW")) {
	    m_privilegeList.add(new Privilege("DELETE"));
	    m_privilegeList.add(new Privilege("INSERT"));
	    m_privilegeList.add(new Privilege("SELECT"));
	    m_privilegeList.add(new Privilege("UPDATE"));
	}

    }


    public boolean is10iOrHigher() {
	// True when the connected database reports version 10.0 or higher.
	return getEMConnection().isVersionEqualOrHigher("10.0");
    }


    /**
     * Refills m_granteeList from dba_users, dba_roles or both according to m_granteeType,
     * filtering with LIKE on the converted search key when one is given. SQL errors are not
     * thrown: they are stored under the request attribute "errors" and the list is left empty.
     */
    public void doSearch() throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;

        Hashtable errors = new Hashtable();
	ResourceBundle bundle = ResourceBundle.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")): dbObjectMsgClass).getName(), getLocale());

        try {
            EMConnection emc = getEMConnection();
	    String DBA_USERS = "sys.dba_users";
	    String DBA_ROLES = "sys.dba_roles";

	    String statement = null;  
	    // A null or empty key means no WHERE clause and no bind values.
	    boolean isLiteralSpecified =  (m_searchKey != null && !m_searchKey.equals("")) ? true : false;
	    
	    if(m_granteeType.equals(CONST_USER))
	    {
		if( isLiteralSpecified )
		    statement = "SELECT 'USER', username FROM " + DBA_USERS + " WHERE username like ? ORDER BY username ASC"; 
		else 
		    statement = "SELECT 'USER', username FROM " + DBA_USERS + " ORDER BY username ASC"; 
	    }
	    else if (m_granteeType.equals(CONST_ROLE))
	    {
		if( isLiteralSpecified )
		    statement = "SELECT 'ROLE', role FROM " + DBA_ROLES + " WHERE role like ? ORDER BY role ASC"; 
		else
		    statement = "SELECT 'ROLE', role FROM " + DBA_ROLES + " ORDER BY role ASC";
	    }
	    else if (m_granteeType.equals(CONST_ALL))
	    {
		// The combined search binds the key twice; ORDER BY 1 DESC puts the 'USER' rows ahead of
		// the 'ROLE' rows.
		if( isLiteralSpecified )
		    statement = "SELECT 'USER', username FROM " + DBA_USERS + " WHERE username like ? UNION "
		    + "SELECT 'ROLE', role FROM " + DBA_ROLES + " WHERE role like ? ORDER BY 1 DESC";
		else
		    statement = "SELECT 'USER', username FROM " + DBA_USERS + " UNION SELECT 'ROLE', role FROM "
		    + DBA_ROLES + " ORDER BY 1 DESC";  
	    }

	    stmt = emc.prepareStatement(statement);
	    String searchkey = SearchKeyUtils.convertSearchKey(m_searchKey);
	    if( isLiteralSpecified )
	    {
		stmt.setString(1, searchkey);
		// The ALL query has a second placeholder for the role filter.
		if (m_granteeType.equals(CONST_ALL))
		    stmt.setString(2, searchkey);
	    }
            
            rs = stmt.executeQuery();

	    m_granteeList.removeAllElements();
	    // PUBLIC is not read from dba_users, so it is added first as a USER entry, but only when
	    // users are listed and the converted key is empty or "%".
	    if( (m_granteeType.equals(CONST_ALL) || m_granteeType.equals(CONST_USER)) && (searchkey.equals("") || searchkey.equals(PERCENT_SIGN)) ) 
	    {
		m_granteeList.add(new Grantee(CONST_PUBLIC, CONST_USER));
	    }
	    String currGrantType = "";
	    String currGrantName = ""; 

            while (rs.next()) {
		String type = rs.getString(1).trim();
		String name = rs.getString(2).trim();
		m_granteeList.add(new Grantee(name, type));
            }
        }
        catch (SQLException sqle) {
	    // titleText and mainText form the error shown for the failed search.
	    errors.put("titleText", bundle.getString("SQL_ERROR"));
	    errors.put("mainText", sqle.getMessage());
        }
        finally {
            JDBCUtil.close(stmt, rs);
        }		
	// check if error occured
	if( errors.size() != 0)
	{
	    m_granteeList.removeAllElements();
	    m_request.setAttribute("errors", errors);
	}
	// The result set has changed, so the grantee table goes back to its first row.
	this.resetFirstVisibleRow(m_granteeUIDataSource, 0);
    }


    private boolean hasExecutePriv(String objtype) {

	// Object types, in both spaced and underscored or joined spellings, that get EXECUTE.
	if (objtype.equals("FUNCTION")  || objtype.equals("PACKAGE")     ||
	    objtype.equals("PACKAGE BODY") || objtype.equals("PACKAGE_BODY") ||
	    objtype.equals("PROCEDURE") || objtype.equals("TYPE")        ||
	    objtype.equals("OBJECTTYPE") || objtype.equals("ARRAYTYPE")  ||
	    objtype.equals("TABLETYPE")  || objtype.equals("TYPE BODY")  ||
	    objtype.equals("JAVASOURCE") || objtype.equals("JAVA SOURCE")||
	    objtype.equals("JAVACLASS")  || objtype.equals("JAVA CLASS") ) {
	    return true;
	}
	else return false;
    }  

    public boolean getGrantOption(){
	return m_withGrantOpt;
    }
    
    public void setGrantOption(boolean withGrantOpt){
	m_withGrantOpt = withGrantOpt;
    }
    
    public String getSearchKey(){
	return m_searchKey;
    }

    public void setSearchKey(String searchKey){
	m_searchKey = searchKey;
    }

    /**
     * Clears the first numRowsOnPage privileges counting from index 0; privilege indexes are not
     * shifted by a page offset.
     */
    public void clearSelPrivOnPage(int numRowsOnPage) {
       Vector currentPrivList = this.getPrivsDataSource().getPrivileges();
       for (int ii=0; ii<numRowsOnPage; ii++) {
	   ((Privilege)currentPrivList.elementAt(ii)).m_isSelected = false;
       }
    }
    
    public void addSelectedPriv(int i) {
	Vector currentPrivList = this.getPrivsDataSource().getPrivileges();
        ((Privilege)currentPrivList.elementAt(i)).m_isSelected = true;
    }


    public void clearSelGranteeOnPage(int numRowsOnPage) {
        // Grantee rows are paged, so page-relative rows are shifted by the first visible row; e.g.
        // a first row of 25 with 10 rows clears entries 25 to 34.
        int firstRowIndex = getTableFirstVisibleRow(AVAIL_GRANTEES_UI);
        Vector currentGranteeList = this.getGranteesDataSource().getGrantees();
	for (int ii=firstRowIndex; ii<firstRowIndex+numRowsOnPage; ii++) {
	    ((Grantee)currentGranteeList.elementAt(ii)).m_isSelected = false;
	}
    }

    public void addSelectedGrantee(int i) {
        // i is relative to the current page: with a first visible row of 25, i = 3 marks entry 28.
        int firstRowIndex = getTableFirstVisibleRow(AVAIL_GRANTEES_UI);
        Vector currentGranteeList = this.getGranteesDataSource().getGrantees();
	((Grantee)currentGranteeList.elementAt(i + firstRowIndex)).m_isSelected = true;
    }

    /**
     * Unknown table ids report 0; asking for either known table builds its data source if needed.
     */
    public int getTableFirstVisibleRow(String id) {
	if (id.equals(AVAIL_GRANTEES_UI)) {
	    SimpleTableUIDataSource dataSource = this.getAvailGranteesTableUI();
	    return dataSource.getIndexOfFirstVisibleRow();
	}
	else if (id.equals(AVAIL_PRIVS_UI)) {
	    SimpleTableUIDataSource dataSource = this.getAvailPrivsTableUI();
	    return dataSource.getIndexOfFirstVisibleRow();
	}
	else {
	    return 0;
	} 
    }
    

    public void validate(Hashtable errors){
        ResourceBundle bundle = ResourceBundle.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")): dbObjectMsgClass).getName(), getLocale());

        // Each failed check adds a message keyed by the UI element it belongs to.
        if(getSelectedPrivs().size() == 0)
            errors.put(AVAIL_PRIVS_UI, bundle.getString("NEED_PRIVILEGE"));
       if(getSelectedGrantees().size() == 0)
            errors.put(AVAIL_GRANTEES_UI, bundle.getString("NEED_USER_OR_ROLE"));
	       // The grant option is refused when any selected grantee is a role; that check queries
	       // the database.
	       if (granteeListHasRole() && getGrantOption())
	           errors.put(GRANT_OPTION, bundle.getString("CANNOT_GRANT_ROLE_WITH_GRANT_OPTION"));
    }

    /**
     * Asks dba_roles whether each selected grantee name is a role, stopping at the first match; a
     * SQL error leaves the answer false.
     */
    private boolean granteeListHasRole()
    {
	PreparedStatement stmt = null;
	    ResultSet rs = null;
	boolean stmtHasRole = false;
	    try {
		String statement = null;		   
		for (int ii=0;ii<getSelectedGrantees().size();ii++) {
		    String granteeName = (String)getSelectedGrantees().elementAt(ii);
		    statement = "SELECT count(role) FROM sys.dba_roles where role = ?";
		    // One statement serves every pass; each pass closes the previous result set, and the
		    // statement and last result set are closed in finally.
		    JDBCUtil.close(rs);
		    if (stmt == null)
		        stmt = this.getEMConnection().prepareStatement(statement);
		    stmt.setString(1, BeanUtils.prepForSQL(granteeName));   
		    rs = stmt.executeQuery();
		    if (rs.next() && rs.getInt(1) > 0) {
			//             grantee is a ROLE
			stmtHasRole = true;       
			break;
		    }
		}
	    } catch (SQLException e) {
	    }
	    finally {
		JDBCUtil.close(stmt, rs);
	    }
	return stmtHasRole;
    }

    /**
     * Scans all privileges and returns the names of the flagged ones in list order.
     */
    public Vector getSelectedPrivs() {
	m_selectedPrivs.removeAllElements();
	Vector currentList = this.getPrivsDataSource().getPrivileges();
	for (int ii=0; ii<currentList.size(); ii++) {
	    Privilege privObj = (Privilege) currentList.elementAt(ii);
	    if (privObj.m_isSelected) m_selectedPrivs.add(privObj.getName());
	}

        return m_selectedPrivs;
    }

    /**
     * Collects selected names across every page, not just the visible one.
     */
    public Vector getSelectedGrantees() {
	m_selectedGrantees.removeAllElements();
	Vector currentList = this.getGranteesDataSource().getGrantees();
	for (int ii=0; ii<currentList.size(); ii++) {
	    Grantee granteeObj = (Grantee) currentList.elementAt(ii);
	    if (granteeObj.m_isSelected) m_selectedGrantees.add(granteeObj.getName());
	}

        return m_selectedGrantees;
    }


    public void setGranteeType(String granteeType) {
        m_granteeType = granteeType;
    }

    public String getGranteeType() {
        return m_granteeType;
    }

    public String[] getGranteeTypes() {
        return GRANTEE_TYPES;
    }

    public List getPrivsSelection() {
	ArrayList selections = new ArrayList();
	// Ensures m_privsDataSource exists before its rows are read.
	getAvailPrivsTableUI();
	// One map per privilege row, holding only its "selected" flag.
	for (int i = 0; i < m_privsDataSource.getRowCount() ; i++) {
	    HashMap map = new HashMap();
	    
	    Privilege privObj = (Privilege)m_privsDataSource.getPrivileges().elementAt(i);
	    map.put("selected", new Boolean(privObj.m_isSelected));
	    selections.add(map);
	}
	return selections;
    }
    
    public List getGranteesSelection() {
	ArrayList selections = new ArrayList();
	// Despite its name, this is the index of the first visible row; the page covers at most 25
	// rows from there, e.g. 60 grantees with a first row of 50 give 10 maps for entries 50 to 59.
	int totalRows = getAvailGranteesTableUI().getIndexOfFirstVisibleRow();
	int numRowsOnPage = Math.min(25, m_granteeDataSource.getRowCount() - totalRows);
	for (int i = 0; i < numRowsOnPage ; i++) {
	    HashMap map = new HashMap();
	    
	    Grantee granteeObj = (Grantee)m_granteeDataSource.getGrantees().elementAt(i + totalRows);
	    map.put("selected", new Boolean(granteeObj.m_isSelected));
	    selections.add(map);
	}
	return selections;
    }
    
    public String getNumPreviouslySelectedRows() {
	// Count of selected grantees across all pages, as text for the selection tip.
	return ""+getSelectedGrantees().size();
    }

    public String getTableRowSelectionTip() {
      ResourceBundle bundle = ResourceBundle.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")): dbObjectMsgClass).getName(), getLocale());
        MessageFormat form = new MessageFormat(bundle.getString("TABLE_ROW_SELECTION_TIP"));
        return form.format(new Object[]{getNumPreviouslySelectedRows()});
    }

    public String getDBObjectType() {
	return this.getObjectType();
    }

	static Class classForName(String s) {
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException e) {
			// A missing bundle class surfaces as an Error rather than a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
