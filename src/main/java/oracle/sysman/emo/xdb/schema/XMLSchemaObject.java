package oracle.sysman.emo.xdb.schema;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sql.CLOB;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.xdb.XDBBaseSchemaObject;
import oracle.sysman.emo.xdb.XDBUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 *  This class is the storage for an admin XMLSchema object.
 *
 */

public class XMLSchemaObject extends XDBBaseSchemaObject
{

	/*=======================================================================
	                CLASS MEMBERS 
	=======================================================================*/

	private XMLSchemaSQLGenerator m_objSchemaSQLGen = null;
	private XMLSchemaInitializer m_objSchemaInit = null;
	private String m_strDeleteOption =  "0";

	private static final String SCHEMADOC_EXP = "schemadoc => ?";


	/*=======================================================================
	                    CONSTRUCTOR/FINALIZERS 
	=======================================================================*/

	//
	// Constructor
	//
	public XMLSchemaObject() {
		this.setOriginalAttributes( new XMLSchemaAttributes() );
		this.setCurrentAttributes( new XMLSchemaAttributes() );
	}


	/*=======================================================================
	                       PUBLIC METHODS 
	=======================================================================*/

	//  
	// get the XMLSchemaSQLGenerator
	// @override
	//
	public
	EMObjectSQLGenerator getSQLGenerator()
	{
		if ( m_objSchemaSQLGen == null) {
			m_objSchemaSQLGen = new XMLSchemaSQLGenerator();
		}
		return m_objSchemaSQLGen;
	}

	public EMObjectInitializer getInitializer() {

		if (m_objSchemaInit == null) {

			m_objSchemaInit = new XMLSchemaInitializer();
		}
		return m_objSchemaInit;
	}

	//
	// Initialize the XMLSchemaObject
	// @override
	//
	public void initializeAll() throws
		oracle.sysman.emSDK.admObj.AdminObjectException 
	{

		if (isCreating() == false) {
			initialize();
		}
	}


	/**
	 * Returns the localized page header for the current mode (create, delete or view).
	 */
	public String getHeader() {

		ResourceBundle resbundle = ResourceBundle.getBundle(
			(xdbSchemaMsgClass != null ? xdbSchemaMsgClass : (xdbSchemaMsgClass = loadClass
				("oracle.sysman.db.rsc.xdb.XDBSchemaMsg"))).getName(), getLocale());
		String s = "";
		if ( getName() != null ) {
			s = getName();
		}
		Object[] objArray = new Object[1];
		objArray[0] = s;
  
		// modes: 0 = create, 3 = delete, 2 = view
		if (getMode() == 0) {
			s = resbundle.getString("XMLSCHEMA_CREATE_HEADER");  
		} else if (getMode() == 3) {
			MessageFormat messageformat = new MessageFormat(resbundle.getString("XMLSCHEMA_DELETE_HEADER"));
			s = messageformat.format(objArray);

		} else if (getMode() == 2) {
			MessageFormat messageformat = new MessageFormat(resbundle.getString("XMLSCHEMA_VIEW_HEADER"));
			s = messageformat.format(objArray);
		}
		return s;
	}



	/*=======================================
	                Formatting methods 
	=======================================*/ 

	public boolean isFromFileAtURLRendered() {

		return this.getResSource().equalsIgnoreCase("URLSOURCE");
	}
	public boolean isFromFileAtFSRendered() {

		return this.getResSource().equalsIgnoreCase("FILESOURCE");
	}   
	public boolean isFromUserRendered() {

		return this.getResSource().equalsIgnoreCase("USERSOURCE");
	}
	public boolean isFromXMLDBRendered() {

		return this.getResSource().equalsIgnoreCase("XMLDBSOURCE");
	}


	public boolean isSchemaLocal() {

		return this.getResScope().equalsIgnoreCase("PRIVATE");
	}


	public String getDeleteOption() {

		return m_strDeleteOption;
	}

	public void setDeleteOption (String strDeleteOpt) {

		m_strDeleteOption = strDeleteOpt;
	}


	/*=========================================================
	  Method for registering schema through URI or a
	  a CLOB depending on the source w.r.t where to read
	  contents from.
	  For URL/XMLDB, use URI , for File/User use the CLOB
	=========================================================*/ 
	public void executeDDL(String strDDL ) throws java.sql.SQLException
	{
		logDebugMessage( " ###### XMLSchemaObject.executeDDL() called for sql:" + strDDL);
		if (isRegisterSchemaUsingCLOB() )
		{
			logDebugMessage("RegisterSchema is being done using CLOB....");
			executeRegSchemaUsingCLOB(strDDL);
		}
		else
		{
			logDebugMessage("RegisterSchema is being done using URI, use base class implementation....");
			super.executeDDL(strDDL);
		}
		logDebugMessage( " ###### XMLSchemaObject.executeDDL() ended ......");
	}

	/**
	 * validate creation time data
	 */
	public void validate(Hashtable hashtable )
	{
		if(getMode() == 0)
		{
			ResourceBundle resbundle = ResourceBundle.getBundle(
				(dbObjectMsgClass != null ? dbObjectMsgClass : (dbObjectMsgClass = loadClass
					("oracle.sysman.db.rsc.DBObjectMsg"))).getName(), getLocale());
			ResourceBundle xdbschemaresbundle = ResourceBundle.getBundle(
				(xdbSchemaMsgClass != null ? xdbSchemaMsgClass : (xdbSchemaMsgClass = loadClass
					("oracle.sysman.db.rsc.xdb.XDBSchemaMsg"))).getName(), getLocale());
			ResourceBundle xdbresresbundle = ResourceBundle.getBundle(
				(xdbResMsgClass != null ? xdbResMsgClass : (xdbResMsgClass = loadClass
					("oracle.sysman.db.rsc.xdb.XDBResMsg"))).getName(), getLocale());

			if((getSchemaName() == null) || (getSchemaName().length() == 0)) {
				hashtable.put(resbundle.getString("OWNER"), getValidationMsg("SCHEMA_MUST_SPECIFY"));
			}

			if((getResURLName() == null) || (getResURLName().length() == 0)) {
				hashtable.put(xdbschemaresbundle.getString("XMLSCHEMA_SCH_URL"), 
					getValidationMsg("XMLSCHEMAURLNAME_MUST_SPECIFY")); 
			}
			if (isFromFileAtURLRendered() && ((getResURL() == null) ||(getResURL().length() == 0))) {
				hashtable.put(xdbresresbundle.getString("XDBRES_URL"), 
					getValidationMsg("XMLSCHEMAURL_MUST_SPECIFY")); 
			}
			if (isFromFileAtFSRendered() && (getResFilePath() == null ||(getResFilePath().length() == 0))) {
				hashtable.put(xdbresresbundle.getString("XDBRES_PATHTOFILE"), 
					getValidationMsg("XMLSCHEMALOCALFILE_MUST_SPECIFY")); 
			}
			if (isFromUserRendered() && ((getResContents() == null) || (getResContents().length() == 0))) {
				hashtable.put(xdbresresbundle.getString("XDBRES_CONTENTS"), 
					getValidationMsg("XMLSCHEMACONTENTS_MUST_SPECIFY")); 
			}
			if (isFromXMLDBRendered() && ((getXmlDBResName() == null) || (getXmlDBResName().length() == 0))) {
				hashtable.put(xdbresresbundle.getString("XDBRES_COL_HEADER"), 
					getValidationMsg("XMLSCHEMARES_MUST_SPECIFY")); 
			}
		}
	}

	/** get the URL where this schema will be registered */
	public String getResURLName()
	{
		return ((XMLSchemaAttributes)this.getCurrentAttributes()).getResURLName();
	}
	/** set the URL where this schema will be registered */
	public void setResURLName(String strResURLName)
	{
		((XMLSchemaAttributes)this.getCurrentAttributes()).setResURLName(strResURLName);
	}

	/** is the schema local to the database */
	public String getResScope()
	{
		return ((XMLSchemaAttributes)this.getCurrentAttributes()).getResScope();
	}
	/** set whether this schema will be local to this Database */
	public void setResScope(String strResScope)
	{
		((XMLSchemaAttributes)this.getCurrentAttributes()).setResScope(strResScope);
	}

	/** get the source from where to read the resource w.r.t which XDB API to use */
	public String getResSource()
	{
		return ((XMLSchemaAttributes)this.getCurrentAttributes()).getResSource();
	}
	/** set the source from where to read the resource w.r.t which XDB API to use */
	public void setResSource(String strResSource)
	{
		((XMLSchemaAttributes)this.getCurrentAttributes()).setResSource(strResSource);
	}

	/** get the source URL*/
	public String getResURL()
	{
		return ((XMLSchemaAttributes)this.getCurrentAttributes()).getResURL();
	}
	/** set the source URL*/
	public void setResURL(String strResURL)
	{
		((XMLSchemaAttributes)this.getCurrentAttributes()).setResURL(strResURL);
	}

	/** get the file path */
	public String getResFilePath()
	{
		return ((XMLSchemaAttributes)this.getCurrentAttributes()).getResFilePath();
	}
	/** set the file path */
	public void setResFilePath(String strResPath)
	{
		((XMLSchemaAttributes)this.getCurrentAttributes()).setResFilePath(strResPath);
	}


	public String getResContents()
	{
		return ((XMLSchemaAttributes)this.getCurrentAttributes()).getResContents();
	}
	/** set the contents of the resource*/
	public void setResContents(String strResContents)
	{
		((XMLSchemaAttributes)this.getCurrentAttributes()).setResContents(strResContents);
	}

	/** get the resource path in XMLDB */
	public String getXmlDBResName()
	{
		return ((XMLSchemaAttributes)this.getCurrentAttributes()).getXmlDBResName();
	}
	/** set the resource path in XMLDB */
	public void setXmlDBResName(String strXMLDBResName)
	{
		((XMLSchemaAttributes)this.getCurrentAttributes()).setXmlDBResName(strXMLDBResName);
	}

	/** should we generate object types */
	public boolean isGenObjTypes()
	{
		return ((XMLSchemaAttributes)this.getCurrentAttributes()).isGenObjTypes();
	}
	/** setting whether we want to generate object types */
	public void setGenObjTypes(boolean bGenObjTypes)
	{
		((XMLSchemaAttributes)this.getCurrentAttributes()).setGenObjTypes(bGenObjTypes);
	}

	/** should we generate Default Tables */
	public boolean isGenObjTables()
	{
		return ((XMLSchemaAttributes)this.getCurrentAttributes()).isGenObjTables();
	}
	/** setting whether we need to generate default tables for all global elements */
	public void setGenObjTables(boolean bGenTables)
	{
		((XMLSchemaAttributes)this.getCurrentAttributes()).setGenObjTables(bGenTables);
	}

	/** should we ignore registration errors */
	public boolean isIgnoreRegErrors()
	{
		return ((XMLSchemaAttributes)this.getCurrentAttributes()).isIgnoreRegErrors();
	}
	/** setting whether we need to ignore registration errors */
	public void setIgnoreRegErrors(boolean bIgnoreRegErrors )
	{
		((XMLSchemaAttributes)this.getCurrentAttributes()).setIgnoreRegErrors( bIgnoreRegErrors );
	}


	public Vector getSqlList() {

		Vector v_sqls  = super.getSqlList();
		int nSql = v_sqls.size();

		for (int i = 0; i < nSql; i++)
		{
			// get the sql at this position
			String strSQL = (String)v_sqls.get(i);
			// if the resource source specifies a file or content area, 
			// replace the SQL if it is a RegisterSchema call with the appropriate readable text
			//   else do nothing
			if ( strSQL != null && strSQL.length() > 0 && isRegisterSchemaUsingCLOB() )
			{
				int nIndex = strSQL.indexOf( SCHEMADOC_EXP);
				int nExpLen = SCHEMADOC_EXP.length();
				if (nIndex != -1){
					String strRegSQL = getDisplaySQLForRegUsingCLOB();
					strSQL = strSQL.substring(0, nIndex) + strRegSQL +
						strSQL.substring( nIndex+nExpLen, strSQL.length());
					v_sqls.set( i, strSQL );
				}
			}
		}
		return v_sqls;
	} 



	/*=======================================================================
	                       PRIVATE/PROTECTED METHODS 
	=======================================================================*/

	/**
	   Method used for createing the XMLSchema using contents of the CLOB that are
	   read from file or specified by user.
	   Contents of CLOB are read from file or from the contents of the descriptor
	   depending on the option selected by user for Resource Source.(USER/FILE)
	*/
	protected void executeRegSchemaUsingCLOB(String strDDL ) throws java.sql.SQLException
	{
		logDebugMessage(" #### XMLSchemaObject.executeRegSchemaUsingCLOB() called ......");

		CLOB xcontent = null;
		EMConnection conn =  getEMConnection();
		CallableStatement stmt =null;

		try {
			// use User session duration for the CLOB just created as it will not be persisted any where
			logDebugMessage( " Using CLOB." + "DURATION_SESSION" + " for CLOB.createTemporary...");
			xcontent = CLOB.createTemporary( conn.getUnWrappedConnection(), false, CLOB.DURATION_SESSION);

			//fill the clob with the schema-data
			fillCLOB(xcontent);        

			logDebugMessage("Preparing callable statement....");
			stmt = conn.prepareCall(strDDL); 
			logDebugMessage("Prepared callable statement...");

			// bind the CLOB in
			stmt.setClob(1, xcontent);
			logDebugMessage("Execute the statement....");
			stmt.executeUpdate();
			logDebugMessage("Executed the statement...");
		}
		finally {

			JDBCUtil.close( stmt );
			stmt =null;
			// free the temporary CLOB that was allocated
			if ( xcontent != null ) {
				CLOB.freeTemporary( xcontent );
				xcontent = null;
			}
		}
		logDebugMessage(" #### XMLSchemaObject.executeRegSchemaUsingCLOB() ended ......");
	}

	/**
	   method returns a boolean indicating if registration to happen using CLOB or not
	*/
	private boolean isRegisterSchemaUsingCLOB()
	{
		boolean bCLOBused = false;

		String strResSource = getResSource();

		// if resource source is schema content or file use a CLOB , else default behaviour
		if (strResSource.equalsIgnoreCase("USERSOURCE") ||
			strResSource.equalsIgnoreCase("FILESOURCE"))
		{
			bCLOBused = true;
		}
		return bCLOBused;
	}


	/**
	   fill the specified CLOB with the schema-data. This method obtains the 
	   schema-data from the specified source.
	*/
	private void fillCLOB(CLOB xclob) throws java.sql.SQLException
	{

		logDebugMessage(" ##### XMLSchemaObject.fillCLOB called.... ");

		String strResSource = getResSource();

		if (strResSource.equals("FILESOURCE"))
		{
			// fill the CLOB with contents of the file from File System
			fillCLOBFromFile (xclob);
		}
		else if (strResSource.equals("USERSOURCE"))
		{
			// fill the CLOB with contents of the value specified by user in the content area.
			fillCLOBFromUserText(xclob);
		}
		logDebugMessage(" ##### XMLSchemaObject.fillCLOB ended.... ");
	}


	/**
	   Fill the CLOB with contents of file specified by user.
	 */
	private void fillCLOBFromFile(CLOB clob) throws java.sql.SQLException
	{
		logDebugMessage(" ###### XMLSchemaObject.fillCLOBFromFile() called....");
		if( clob != null)
		{
			Writer writeToClob = clob.setCharacterStream(0L);
			logDebugMessage("Reading contents from file name:" + getResFilePath());
			char[] buffer   = null;
			BufferedReader reader = null;
			try {
				File  file   = new File(getResFilePath());
				XDBUtil.checkUploadedFile(file);
				reader = new BufferedReader(new InputStreamReader( new FileInputStream(file),"UTF-8"));
				int nChunkSizeInChar = clob.getBufferSize();
				buffer =  new char[nChunkSizeInChar];
				int readCount = -1;
				int offset = 0;
				int readSizeInChar = nChunkSizeInChar;
				logDebugMessage("Reading from file in chunks of: "+ readSizeInChar);
				while (( readCount = reader.read(buffer, offset, readSizeInChar)) != -1 )
				{
					writeToClob.write(buffer, offset, readCount);
				}
			}
			catch(FileNotFoundException fne)
			{
				String strErrMsg = "File " + getResFilePath() + " not found, message is:" + fne.getMessage();
				logMessage( strErrMsg, Priority.ERROR);
				throw new SQLException(strErrMsg);
			}
			catch(IOException ioe)
			{
				String strErrMsg = "Error in reading from file, mesage is: " + ioe.getMessage();
				logMessage(strErrMsg, Priority.ERROR);
				throw new SQLException(strErrMsg);
			}
			finally {
				try {
					writeToClob.close();
				}
				catch (IOException ioe) {
				}
				if (buffer != null )
				{
					buffer = null;
				}

				try {
					if (reader != null) {
						reader.close();
						reader = null;
					}
				}
				catch ( IOException ioe ){
				}
			}
			logDebugMessage("Successfully read contents from file name:" + getResFilePath());
		}
		logDebugMessage(" ###### XMLSchemaObject.fillCLOBFromFile() completed....");
	}


	/**
	   Fill the CLOB with the value returned by getResContents() for the content field.
	 */
	private void fillCLOBFromUserText(CLOB xclob) throws java.sql.SQLException
	{
		logDebugMessage(" ###### XMLSchemaObject.fillCLOBFromUserText() called....");
		if ( xclob != null ) {

			Writer strwriter = xclob.setCharacterStream(0L);
			try {

				logDebugMessage ( "Write " + getResContents() + " to CLOB ");
				strwriter.write(getResContents());
				logDebugMessage("Wrote successfully .....");
			}
			catch(IOException ioe) {
				logMessage("IOException in filling CLOB from text, message is:" + ioe.getMessage(), 
					Priority.ERROR);
				throw new SQLException("IOException in filling CLOB from text, message is:" + ioe.getMessage());
			}

			finally {
				try {
					strwriter.close();
				}
				catch (IOException ie) {
				}
			}
		}
		logDebugMessage(" ###### XMLSchemaObject.fillCLOBFromUserText() completed....");
	}



	/**
	   returns the SQL that should be shown for the Registration SQL that is
	   done using a CLOB.
	 */
	private String getDisplaySQLForRegUsingCLOB()
	{
		StringBuffer strSQL = new StringBuffer();
		strSQL.append("schemadoc => ");

		String strResSource = getResSource();

		strSQL.append("'");
		// user content is shown as is, a file is read from the file system
		if (strResSource.equalsIgnoreCase("USERSOURCE"))
		{
			strSQL.append( getResContents());
			strSQL.append("'");
		}
		else if (strResSource.equalsIgnoreCase("FILESOURCE"))
		{
			strSQL.append(readFromFile(getResFilePath()));
			strSQL.append("'");
		}       
		return strSQL.toString();
	}


	/** read contents of a file and return in a string
	 */
	private String readFromFile(String strFileName)
	{
		StringBuffer strContents = new StringBuffer();
		BufferedReader reader = null;
		try 
		{
			XDBUtil.checkUploadedFile(new File(strFileName));
			reader = new BufferedReader( new FileReader(strFileName));
			String strTemp  = null;
			while ((strTemp = reader.readLine()) != null){
				strContents.append(strTemp);
			}
		}
		catch (IOException ioe ) 
		{
			logException("Exception while reading from file for showSQL", ioe, Priority.ERROR);
		}
		finally
		{
			if ( reader != null )
			{
				try {
					reader.close();
				}
				catch(IOException ioe)
				{
				}
			}
		}
		return strContents.toString();

	}

	static Class xdbSchemaMsgClass;
	static Class dbObjectMsgClass;
	static Class xdbResMsgClass;

	static Class loadClass(String s) 
	{
		try 
		{
			return Class.forName(s);
		}
		catch (ClassNotFoundException e) 
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/*=======================================================================
	                        INNER CLASSES 
	=======================================================================*/

	/**
	 *  This is a wrapper for tree node data.
	 */
	class NodeData implements DataObjectList
	{

		/*------------------------------------------------------------------- 
		 *  Construct the node data object from the given root node
		 */
		//
		// Constructor
		//
		NodeData( oracle.cabo.ui.data.tree.SimpleTreeData node ) {
			this.rootNode = node;
		}

		//
		// get the length of the List Data
		// @override
		//
		public int getLength()
		{
			return 1;
		}

		//
		// get an Item from this Data List
		// @override
		//
		public oracle.cabo.ui.data.DataObject getItem(int i)
		{
			// ensure that data is in range or just return null
			if (this.rootNode == null || (i >= 1 || i < 0)) 
				return null; // illegal argument
			return this.rootNode;
		}

		oracle.cabo.ui.data.tree.SimpleTreeData rootNode;
	}

}
