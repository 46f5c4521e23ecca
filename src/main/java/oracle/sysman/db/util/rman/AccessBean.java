/*
 * Builds and saves a job's access grants against the repository. The constructor fills the
 * inherited accessTable from one of two sources picked by accessCase: for a new job, the
 * SUPER_USER grantees plus SYSTEM, SYS and the creator; for create-like, edit and view,
 * MGMT_USER.GET_JOB_GRANTS. It then wraps the bean in table data sources for the pages. Rows
 * chosen on the add-access page are merged in through addRowsFromAddAccessPage. The static
 * submitAccessPart reads the bean back from the session's JobBean and sends every grant and
 * revocation in one MODIFY_JOB_GRANTS call.
 */
package oracle.sysman.db.util.rman;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

public class AccessBean extends AccessBaseBean {

    private AccessTableDataSource m_accessTableDataSource = null;
    private AddAccessTableDataSource m_addAccessTableDataSource = null;
    private ResourceBundle m_bundle = null;

    public AccessBean(ConnectionService connectionService,
                      HttpServletRequest request, 
                      String moduleName,
                      String moduleOwner,
                      String accessCase,
                      String superAdminUserName, 
                      String superAdminEmUserType,
                      String superAdminAccessLevel,
                      String contextPath,
		      String v_inJobName,
                      ResourceBundle bundle) {
	super();

        m_bundle = bundle;

	JobBean jobBean = (JobBean)request.getSession().getAttribute("eml.jobs.jobUIBean");
	 
	String moduleId = null;

        // Each case stores a SQLException's message on the JobBean rather than throwing, so the
        // page still opens with whatever rows were read. Any other accessCase leaves the table
        // empty, and the data sources below are built in every case.
        if(accessCase.equals("createNew")) {
            try{
	       populateTableWithSuperAdministrators(connectionService,request, superAdminUserName);
            }catch(SQLException sqlEx) {
	       // Shown as the access page's warning box, so the incomplete table is not taken as whole.
	       jobBean.setErrorMessageFromAddAccessPage(JobUtil.getSQLExceptionMessage(sqlEx, request));
            }
	} else if(accessCase.equals("createLike")) {
	    // For create-like the grants come from the source job's ID, and the creator's name and
	    // type are passed so that ownership can be moved to them.
	    String likeJobId = jobBean.getJobCreateLikeJobID();

	    try{
                populateTable(connectionService,request, v_inJobName, moduleOwner,true,
			      superAdminUserName, superAdminEmUserType,likeJobId);
            }catch(SQLException sqlEx) {
	       jobBean.setErrorMessageFromAddAccessPage(JobUtil.getSQLExceptionMessage(sqlEx, request));
            }

	}else if(accessCase.equals("editJob") || accessCase.equals("viewJob")) {

	  // Edit and view read the grants of the job itself and pass no creator, so the stored owner
	  // stays owner.
	  moduleId = jobBean.getJobID();

	try{
	    populateTable(connectionService,request, moduleName, moduleOwner,false,
			  null,null,moduleId);
            }catch(SQLException sqlEx) {
	       jobBean.setErrorMessageFromAddAccessPage(JobUtil.getSQLExceptionMessage(sqlEx, request));
            }
	}

        m_accessTableDataSource = new AccessTableDataSource(this, accessCase, m_bundle);
	m_accessTableDataSource.setContextPath(contextPath);
        m_accessTableDataSource.setEmUserTypeAndAccessLevel(superAdminEmUserType, superAdminAccessLevel);

	m_addAccessTableDataSource = new AddAccessTableDataSource(m_bundle, superAdminUserName);
    }



    // Populate access table for the 'Create Like', 'Edit' and 'View' cases
  private void populateTable(ConnectionService connectionService, HttpServletRequest request, 
			     String jobName,String jobOwner,boolean isLikeJobCaseFlag, String superAdminUserName,
			     String superAdminEmUserType, String likeJobId ) throws SQLException {
   String ownerIs = null ;
    OracleCallableStatement m_Stmt = null;
    ResultSet rs = null;
    OracleConnection connection = null;

	try {
	    
	connection = JobUtil.getConnection(connectionService, request);
	// Parameter 1 is the job ID to read; output 2 returns the owner's name and output 3 a cursor
	// whose columns 1 to 3 are read as name, access level and type.
	m_Stmt = (OracleCallableStatement)connection.prepareCall("BEGIN MGMT_USER.GET_JOB_GRANTS(?,?,?); END; ");

    m_Stmt.setString(1,likeJobId);
    m_Stmt.registerOutParameter(2, Types.VARCHAR);
    // The cursor type is needed so that getCursor can fetch parameter 3.
    m_Stmt.registerOutParameter(3, OracleTypes.CURSOR); // DB Type = Cursor
    m_Stmt.execute();
    rs=m_Stmt.getCursor(3);
    ownerIs = m_Stmt.getString(2);
    
		
	while(rs.next()) {
	  AccessTableRow rowData = new AccessTableRow();
	  rowData.name = rs.getString(1);
	  rowData.isChanged=false;
	  rowData.type = rs.getString(3);

	// Copied rows are flagged changed so that submitAccessPart writes them for the new job even
	// without forceUpdate.
	if(isLikeJobCaseFlag)
	  rowData.isChanged=true;

	  rowData.accessLevel =rs.getString(2);
	  super.addRow(rowData);
	}

	    
	}finally{
	    // The connection is closed before the owner fix-up below, which works only on the
	    // in-memory table.
	    JDBCUtil.close(connection, m_Stmt,rs);
	}

	Vector accessTable = getAccessTable();

        if (accessTable != null){

	  // Looks up the owner's row with a probe row that carries only ownerIs.
	  int rowResult = accessTable.indexOf(new AccessTableRow(ownerIs, null, null, false));

	    if(rowResult > -1){
		 // Edit and view simply mark this stored owner row as OWNER_JOB.
		 AccessTableRow rowLocal = (AccessTableRow)accessTable.elementAt(rowResult);
		 // In create-like the creator, not the stored owner, becomes owner: if the creator is in
		 // the copied rows, that row gets OWNER_JOB, else a new row is appended. The copied
		 // owner's row keeps the level it was fetched with.
		 if(isLikeJobCaseFlag) {
		    if("SUPER".equals(superAdminEmUserType)
		       && accessTable.indexOf(new AccessTableRow(superAdminUserName, null, null, false)) > -1) {
			// Taken only when the SUPER creator is already in the copied rows; otherwise the branch
			// below adds the owner row.
			rowLocal  = (AccessTableRow)accessTable.elementAt(accessTable.indexOf(new AccessTableRow(superAdminUserName, null, null, false)));
			 rowLocal.accessLevel = "OWNER_JOB";
		    } else { // It is the creating user that has "OWNER_JOB" privilege
			rowResult = accessTable.indexOf(new AccessTableRow(superAdminUserName, null, null, false));
			if(rowResult > -1){
			   rowLocal  = (AccessTableRow)accessTable.elementAt(rowResult);
			    rowLocal.accessLevel = "OWNER_JOB";

			}else { // It is job_create user that has "OWNER_JOB" privilege, add the appropriate row
			    rowLocal = new AccessTableRow();
			    rowLocal.name = superAdminUserName;
			    rowLocal.type = superAdminEmUserType;
			    rowLocal.accessLevel = "OWNER_JOB";
			    rowLocal.isChanged = false;
			    accessTable.add(rowLocal);
  }

		    }
		} else
		     rowLocal.accessLevel = "OWNER_JOB";
	    }else{// The administrator that has "OWNER_JOB" privilege isn't still in the adminTable, add row
		    AccessTableRow rowLocal = new AccessTableRow();
		    rowLocal.accessLevel = "OWNER_JOB";
		    rowLocal.isChanged = false;

		    // The added owner is the creator with their own type in create-like, or ownerIs typed
		    // ADMIN in edit and view.
		    if(isLikeJobCaseFlag) {
			rowLocal.name = superAdminUserName;
			rowLocal.type = superAdminEmUserType;
		    } else {
			rowLocal.name = ownerIs;
			rowLocal.type = "ADMIN";
		    }

		    accessTable.add(rowLocal);
		}
        }
    }




    // Populate access table for the "Create New" Job case
    private void populateTableWithSuperAdministrators(ConnectionService connectionService, HttpServletRequest request, String likeJobId) throws SQLException {
	PreparedStatement preparedStatement = null;
	ResultSet rs = null;

        Connection conn = null;

	// Every SUPER_USER grantee becomes a SUPER row with VIEW_JOB, except the name in likeJobId,
	// which gets OWNER_JOB; the constructor fills likeJobId with the super admin user name.
	String sqlStr1 = "SELECT GRANTEE,PRIV_NAME FROM MGMT_PRIV_GRANTS WHERE PRIV_NAME='SUPER_USER'"; // SUPER Administrator list

	NLSUtil.getBundle(JobsResource.class.getName(), request);

        int granteeName;
	
	try {

 	    conn = JobUtil.getConnection(connectionService, request);
            preparedStatement = conn.prepareStatement(sqlStr1);
	    
	    rs = preparedStatement.executeQuery();

	    granteeName = rs.findColumn("GRANTEE");
	    rs.findColumn("PRIV_NAME");

	    while(rs.next()) {
	        AccessTableRow rowData = new AccessTableRow();
		rowData.name = rs.getString(granteeName);

		rowData.type = "SUPER";
		rowData.accessLevel = "VIEW_JOB";
                if(rowData.name.equals(likeJobId)) // if is a user that creates the job, he must be owner
		    rowData.accessLevel = "OWNER_JOB"; 
		rowData.isChanged=false;
		super.addRow(rowData);
	    }

            // Add SYSTEM user automatically
	    AccessTableRow rowData = new AccessTableRow();

	    // SYSTEM and SYS are appended after the query rows under the same rule, whether or not the
	    // query returned them.
	    rowData.name = "SYSTEM";
	    rowData.type = "SUPER";
	    rowData.accessLevel = "VIEW_JOB";
            if(rowData.name.equals(likeJobId)) // if is a user that creates the job, he must be owner
		 rowData.accessLevel = "OWNER_JOB";
	    rowData.isChanged=false;
	    super.addRow(rowData);

            // Add SYS automatically

	    rowData = new AccessTableRow();

  	    rowData.name = "SYS";
	    rowData.type = "SUPER";
	    rowData.accessLevel = "VIEW_JOB";
            if(rowData.name.equals(likeJobId)) // if is a user that creates the job, he must be owner
		 rowData.accessLevel = "OWNER_JOB";
            rowData.isChanged=false;
	    super.addRow(rowData);

    	    // The user that creates the job, must be in the administratos list (if it is not a super),
	    // and must be owner of the job. 

	    String callerName = likeJobId;
	    Vector accessTable = getAccessTable();

	    // If the creator matched none of the rows above, an ADMIN row with OWNER_JOB is added, so
	    // a creator who is not a super administrator still ends up as owner.
	    if(accessTable.indexOf(new AccessTableRow(callerName)) == -1){ // The user isn't a administrator

		    rowData = new AccessTableRow();
                    rowData.name = callerName;
                    rowData.type = "ADMIN";
		    rowData.accessLevel = "OWNER_JOB";
		    rowData.isChanged=false;
		    super.addRow(rowData);
	    }

	} finally{
	    JDBCUtil.close(conn, preparedStatement, rs);
	}

    }



    /**
     * Only delegates to the base class, which moves the row to removeTable; it returns null.
     */
    Hashtable removeRow(int rowForDeleteNumber) {

        super.removeRow(rowForDeleteNumber);

        return null;
    }



    Hashtable accessColumnCheck() {
        return null;
    }



    boolean isTargetListModified() {
        return false;
    }



    // Add rows to the Access page; returns true if some row was already present
    protected boolean addRows(Vector tableData) {
        int size = tableData.size();
        AccessTableRow rowData = null;
	boolean isModifiedFlag = false;

        for(int i=0; i<size;i++){
	   rowData = (AccessTableRow)tableData.elementAt(i);
	   // A row already shown is not added twice but makes the method return true. For example,
	   // three picked rows with one already present add two and return true.
	   if(getAccessTable().indexOf(rowData) != -1){ // Is present already in the accessList
	       isModifiedFlag = true;
	   } else {	   
	        addRow(rowData);
	   }
	}

	return isModifiedFlag;
    }



    /**
     * Reads the AccessBean from the session's JobBean and returns without any database call when
     * there is none.
     */
    protected static void submitAccessPart(HttpServletRequest request, OracleConnection connection,String moduleId, boolean forceUpdate) throws SQLException {
	NLSUtil.getBundle(JobsResource.class.getName(), request);
	JobBean jobBean = (JobBean)request.getSession().getAttribute("eml.jobs.jobUIBean");

	OracleCallableStatement m_Stmt = null;

        AccessBean ab = jobBean.getAccessBean();

	if(ab == null)
	    return;

        Vector accessTable = ab.getAccessTable();
        int accessTableSize = accessTable.size();
        AccessTableRow row = null;
	
	Vector removeTable = ab.getRemoveTable();
        int removeTableSize = removeTable.size();
	
	Vector vec = new Vector();
	
	jobBean.getJobName();
	jobBean.getJobType();
	
	for(int i=0; i<accessTableSize;i++) { // Set the Data in the repository

	    row = (AccessTableRow)accessTable.elementAt(i);
	    
	    // Unchanged rows are skipped unless forceUpdate asks for every row to be written.
	    if(row.isSelected || row.isChanged || forceUpdate){
		Object[] elm = new Object[2];

		elm[0] = row.name;
		elm[1] = row.accessLevel;
		vec.add(elm);
	    }
	}


	// Each removed row is sent with an empty access level to clear its grant.
	for(int i=0; i<removeTableSize; i++) { // Clear the Data up in the repository

	    row = (AccessTableRow)removeTable.elementAt(i);

		Object[] elm = new Object[2];

		elm[0] = row.name;
		elm[1] = "";

		vec.add(elm);
	}

	// With three table rows, one of them changed, and one removed row, size is 2; with no pairs
	// the procedure is not called.
	int size = vec.size();

	if(size == 0)
	    return;

	// The vector of pairs is copied into a two-column array so that ARRAY can map each row to one
	// SMP_EMD_NVPAIR_ARRAY element.
	Object [][] arr = new Object[size][2];

	for(int i=0; i<size; i++) {

	    arr[i] = new Object[2];

	    Object[] elm = (Object[])vec.elementAt(i);
	    arr[i][0] = elm[0];
	    arr[i][1] = elm[1];
	}

	try {
	    m_Stmt = (OracleCallableStatement)connection.prepareCall(" BEGIN MGMT_USER.MODIFY_JOB_GRANTS(?,?,?); END; ");

	    m_Stmt.setString(1, moduleId);
	    m_Stmt.setString(2, "N");

	    ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",connection);
	    ARRAY ar = new ARRAY(desc, connection, arr);
	    m_Stmt.setARRAY(3,ar);
	    
	    m_Stmt.execute();
	} finally {
	    // Only the statement is closed; the connection belongs to the caller.
	    JDBCUtil.close(m_Stmt);
	}
    }



    protected AccessTableDataSource getAccessPageTableDataSource() {
	return m_accessTableDataSource;
    }

    protected AddAccessTableDataSource getAddAccessPageTableDataSource() {
	return m_addAccessTableDataSource;
    }

    /**
     * Replaces the add-access data source with a fresh one, so selections made on the old one are
     * no longer read.
     */
    protected AddAccessTableDataSource resetAddAccessPageTableDataSource(String jobName) {
	m_addAccessTableDataSource = new AddAccessTableDataSource(m_bundle, jobName);
	return m_addAccessTableDataSource;
    }

    protected boolean addRowsFromAddAccessPage() {

	Vector vec1 = getAddAccessPageSelectedRows();
	Vector removeTable = getRemoveTable();
	// Loops over a clone so that removing from removeTable does not shift the indexes still to
	// visit. A removed row that is picked again is dropped from removeTable, so the save does not
	// revoke it.
	Vector clonedVector = (Vector)removeTable.clone();
        int sizeOfRemoveTable=removeTable.size();

	for(int i=0;i<sizeOfRemoveTable;i++) { 

           if(vec1.indexOf(clonedVector.elementAt(i))>-1) { // This row was added again

	      removeTable.remove(clonedVector.elementAt(i));
	   }
        }

	// Then merges the picks into accessTable, returning true if any was already there.
	return addRows(vec1);
    }

    

    protected boolean isSelectedRowsAddAccess() {
	Vector accessTableFromAddAccessPage = getAddAccessPageTableDataSource().getRowVector();
	Vector selectedRows = new Vector();

	// Stops at the first selected row.
	for(int i=0; i<accessTableFromAddAccessPage.size(); i++) 
	    if(((AccessTableRow)accessTableFromAddAccessPage.elementAt(i)).isSelected)
		return true;

	return false;
    }

    protected Vector getAddAccessPageSelectedRows() {
	Vector accessTableFromAddAccessPage = getAddAccessPageTableDataSource().getRowVector();
	Vector selectedRows = new Vector();

	for(int i=0; i<accessTableFromAddAccessPage.size(); i++) {
	    AccessTableRow row = (AccessTableRow)accessTableFromAddAccessPage.elementAt(i);
	    if(row.isSelected)
		selectedRows.addElement(row);
	}

	return selectedRows;
    }

  
}
