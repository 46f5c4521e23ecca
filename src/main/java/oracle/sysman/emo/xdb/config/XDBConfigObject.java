/*
 * Holds the editing state for four database XML configuration pages and writes the user's changes
 * back into the database configuration document. Each page has a current bean, created lazily by
 * its getter, and an original bean that the caller supplies; change checks and main-page field
 * writes compare the two. A caller picks a page path with setCommitPage, then validate removes
 * blank rows and checks input for that page, and commit dispatches on the same path. Every write
 * runs a PL/SQL block that reads the configuration with dbms_xdb.cfg_get, applies updateXML at an
 * XPath and stores the result with dbms_xdb.cfg_update. The main page writes single text values
 * inside one transaction, while the list pages replace a whole XML fragment passed through a
 * temporary CLOB.
 */
package oracle.sysman.emo.xdb.config;

import java.io.IOException;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sql.CLOB;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.xdb.XDBBaseObject;
import oracle.sysman.emo.xdb.XDBUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * Connection, logging, locale, request parameters, validation messages and the current/original
 * attribute pair are inherited, since this class calls them without defining them.
 */
public class XDBConfigObject extends XDBBaseObject
{

	public static final int RES_NO_PERM = 0;
	public static final int RES_READ_PERM = 2;
	public static final int RES_WRITE_PERM = 4;
	/**
	 * Created on first call to getInitializer and then reused for the life of this object.
	 */
	private XDBConfigInitializer m_xdbConfigInit;
	private XDBConfigSQLGenerator m_xdbSQLGen;
	/**
	 * Created eagerly; only getNumRows reads it.
	 */
	private XDBConfigPageAttributes m_pageAttrs;
	private String m_strDestination;
	private XDBConfigMainPageDetailsBean m_objMainPage;
	private XDBConfigMimeMapPageDetailsBean m_objMimeMapPage;
	private XDBConfigOtherMapPageDetailsBean m_objOtherMapPage;
	private XDBConfigWelcomePageDetailsBean m_objWelcomeFilePage;
	/**
	 * Original beans are set from outside and act as the baseline for isPageChanged, the main-page
	 * field comparison, the other-mapping comparison and the revert methods.
	 */
	private XDBConfigMainPageDetailsBean m_objOrigMainPage;
	private XDBConfigMimeMapPageDetailsBean m_objOrigMimeMapPage;
	private XDBConfigOtherMapPageDetailsBean m_objOrigOtherMapPage;
	private XDBConfigWelcomePageDetailsBean m_objOrigWelFilePage;
	/**
	 * Page path that selects the branch in commit, validate and deleteEmptyRows; it starts null,
	 * so setCommitPage must run before any of those or equalsIgnoreCase throws a
	 * NullPointerException.
	 */
	private String m_strPage;
	/**
	 * Permission value handed to each page bean's constructor; beans created before
	 * setLoggedInUserResPrivs runs keep the value they were built with, because the int is passed
	 * by value.
	 */
	private int m_iACLPermissions;
	/**
	 * Cache for the message bundle class, filled on first validation by loadClass and reused
	 * afterwards.
	 */
	static Class xdbConfigMsgClass;

	/**
	 * Page beans stay null here and are built on demand by their getters.
	 */
	public XDBConfigObject()
	{
		m_xdbConfigInit = null;
		m_xdbSQLGen = null;
		m_pageAttrs = new XDBConfigPageAttributes();
		m_strDestination = null;
		m_objMainPage = null;
		m_objMimeMapPage = null;
		m_objOtherMapPage = null;
		m_objWelcomeFilePage = null;
		m_objOrigMainPage = null;
		m_objOrigMimeMapPage = null;
		m_objOrigOtherMapPage = null;
		m_objOrigWelFilePage = null;
		m_iACLPermissions = 0;
		// Gives the inherited attribute pair fresh, separate objects for the current and original
		// values.
		setCurrentAttributes(new XDBConfigObjectAttributes());
		setOriginalAttributes(new XDBConfigObjectAttributes());
	}

	/**
	 * Builds the bean once, then pushes the latest request parameters and destination into it on
	 * every call, so callers always see the current request.
	 */
	public XDBConfigMainPageDetailsBean getMainPageBean()
	{
		if(m_objMainPage == null)
		{
			m_objMainPage = new XDBConfigMainPageDetailsBean(m_iACLPermissions);
		}
		m_objMainPage.setRequestParams(getRequestParams());
		m_objMainPage.setDestination(getDestination());
		return m_objMainPage;
	}

	/**
	 * Same lazy build and per-call refresh as getMainPageBean, for the MIME mapping page.
	 */
	public XDBConfigMimeMapPageDetailsBean getMimeMapPageBean()
	{
		if(m_objMimeMapPage == null)
		{
			m_objMimeMapPage = new XDBConfigMimeMapPageDetailsBean(m_iACLPermissions);
		}
		m_objMimeMapPage.setRequestParams(getRequestParams());
		m_objMimeMapPage.setDestination(getDestination());
		return m_objMimeMapPage;
	}

	/**
	 * Same lazy build and per-call refresh, for the page holding the language, encoding and
	 * character set mappings.
	 */
	public XDBConfigOtherMapPageDetailsBean getOtherMapPageBean()
	{
		if(m_objOtherMapPage == null)
		{
			m_objOtherMapPage = new XDBConfigOtherMapPageDetailsBean(m_iACLPermissions);
		}
		m_objOtherMapPage.setRequestParams(getRequestParams());
		m_objOtherMapPage.setDestination(getDestination());
		return m_objOtherMapPage;
	}

	/**
	 * Same lazy build and per-call refresh, for the welcome file list page.
	 */
	public XDBConfigWelcomePageDetailsBean getWelcomePageBean()
	{
		if(m_objWelcomeFilePage == null)
		{
			m_objWelcomeFilePage = new XDBConfigWelcomePageDetailsBean(m_iACLPermissions);
		}
		m_objWelcomeFilePage.setRequestParams(getRequestParams());
		m_objWelcomeFilePage.setDestination(getDestination());
		return m_objWelcomeFilePage;
	}

	/**
	 * One generator per object, created on first use.
	 */
	public EMObjectSQLGenerator getSQLGenerator()
	{
		logDebugMessage("XDBConfigObject getSQLGenerator() called..");
		if(m_xdbSQLGen == null)
		{
			m_xdbSQLGen = new XDBConfigSQLGenerator();
		}
		return m_xdbSQLGen;
	}

	/**
	 * The returned object is always an XDBConfigInitializer, which readLoggedInUserPerms relies on
	 * when it casts.
	 */
	public EMObjectInitializer getInitializer()
	{
		logDebugMessage("XDBConfigObject getInitializer() called..");
		if(m_xdbConfigInit == null)
		{
			m_xdbConfigInit = new XDBConfigInitializer();
		}
		return m_xdbConfigInit;
	}

	/**
	 * Loading everything is the same as a plain initialize for this object.
	 */
	public void initializeAll()
		throws AdminObjectException
	{
		initialize();
	}

	public String getNumRows()
	{
		return m_pageAttrs.getNumRows();
	}

	public String getDestination()
	{
		return m_strDestination;
	}

	public void setDestination(String destination)
	{
		m_strDestination = destination;
	}

	/**
	 * Runs only the commit for the page set by setCommitPage; an unmatched path writes nothing.
	 * SQL and I/O failures are logged and rethrown as AdminObjectException carrying only the
	 * message text.
	 */
	public void commit()
		throws AdminObjectException
	{
		logDebugMessage("XDBConfigObject.commit() called... ");
		try
		{
			if(m_strPage.equalsIgnoreCase("/database/xdb/config/mainPage"))
			{
				commitMainPage();
			} else
			if(m_strPage.equalsIgnoreCase("/database/xdb/config/mimeMappings"))
			{
				commitMimeMappingPage();
			} else
			if(m_strPage.equalsIgnoreCase("/database/xdb/config/otherMappings"))
			{
				commitOtherMappingPage();
			} else
			if(m_strPage.equalsIgnoreCase("/database/xdb/config/welcomeFileList"))
			{
				commitWelcomeFilePage();
			}
		}
		catch(SQLException e)
		{
			logException("SQL Exception in committing XDBConfigObject", e, Priority.ERROR);
			throw new AdminObjectException(e.getMessage());
		}
		catch(IOException e)
		{
			logException("IOException in committing XDBConfigObject", e, Priority.ERROR);
			throw new AdminObjectException(e.getMessage());
		}
		logDebugMessage("XDBConfigObject.commit() ended... ");
	}

	public void setCommitPage(String page)
	{
		m_strPage = page;
	}

	public String getCommitPage()
	{
		return m_strPage;
	}

	public void setOrigMainPageBean(XDBConfigMainPageDetailsBean bean)
	{
		m_objOrigMainPage = bean;
	}

	public XDBConfigMainPageDetailsBean getOrigMainPageBean()
	{
		return m_objOrigMainPage;
	}

	public void setOrigMimeMapPageBean(XDBConfigMimeMapPageDetailsBean bean)
	{
		m_objOrigMimeMapPage = bean;
	}

	public XDBConfigMimeMapPageDetailsBean getOrigMimeMapBean()
	{
		return m_objOrigMimeMapPage;
	}

	public void setOrigOtherMapPageBean(XDBConfigOtherMapPageDetailsBean bean)
	{
		m_objOrigOtherMapPage = bean;
	}

	public void setOrigWelFilePageBean(XDBConfigWelcomePageDetailsBean bean)
	{
		m_objOrigWelFilePage = bean;
	}

	/**
	 * Returns false for an unknown path, or when either the current or the original bean for that
	 * page is null; otherwise it defers to the bean's equals.
	 */
	public boolean isPageChanged(String page)
	{
		boolean changed = false;
		if("/database/xdb/config/mainPage".equalsIgnoreCase(page))
		{
			if(m_objMainPage != null && m_objOrigMainPage != null)
			{
				changed = !m_objMainPage.equals(m_objOrigMainPage);
			}
		} else
		if("/database/xdb/config/mimeMappings".equalsIgnoreCase(page))
		{
			if(m_objMimeMapPage != null && m_objOrigMimeMapPage != null)
			{
				changed = !m_objMimeMapPage.equals(m_objOrigMimeMapPage);
			}
		} else
		if("/database/xdb/config/otherMappings".equalsIgnoreCase(page))
		{
			if(m_objOtherMapPage != null && m_objOrigOtherMapPage != null)
			{
				changed = !m_objOtherMapPage.equals(m_objOrigOtherMapPage);
			}
		} else
		if("/database/xdb/config/welcomeFileList".equalsIgnoreCase(page) && m_objWelcomeFilePage != null && m_objOrigWelFilePage != null)
		{
			changed = !m_objWelcomeFilePage.equals(m_objOrigWelFilePage);
		}
		return changed;
	}

	/**
	 * Goes through the getters, so a missing bean is created before its tables are scrolled back
	 * to the first row; the main page has no table and is ignored.
	 */
	public void resetStartIndex(String page)
	{
		if("/database/xdb/config/mimeMappings".equalsIgnoreCase(page))
		{
			getMimeMapPageBean().getMimeMapDataSourceUI().setIndexOfFirstVisibleRow(0);
		} else
		if("/database/xdb/config/otherMappings".equalsIgnoreCase(page))
		{
			getOtherMapPageBean().getLangMapDataSourceUI().setIndexOfFirstVisibleRow(0);
			getOtherMapPageBean().getEncMapDataSourceUI().setIndexOfFirstVisibleRow(0);
			getOtherMapPageBean().getCharSetDataSourceUI().setIndexOfFirstVisibleRow(0);
		} else
		if("/database/xdb/config/welcomeFileList".equalsIgnoreCase(page))
		{
			getWelcomePageBean().getWelcomeFileUI().setIndexOfFirstVisibleRow(0);
		}
	}

	/**
	 * Blank rows are removed first so that the checks and the later commit both see only filled-in
	 * rows; errors are added to the caller's table keyed by a localized field label.
	 */
	public void validate(Hashtable errors)
	{
		deleteEmptyRows();
		if(m_strPage.equalsIgnoreCase("/database/xdb/config/mainPage"))
		{
			validateMainPage(errors);
		} else
		if(m_strPage.equalsIgnoreCase("/database/xdb/config/mimeMappings"))
		{
			validateMimeMappingPage(errors);
		} else
		if(m_strPage.equalsIgnoreCase("/database/xdb/config/otherMappings"))
		{
			validateOtherMappingPage(errors);
		} else
		if(m_strPage.equalsIgnoreCase("/database/xdb/config/welcomeFileList"))
		{
			validateWelcomePage(errors);
		}
	}

	/**
	 * Reads the page beans directly rather than through the getters, so the bean for the selected
	 * list page must already exist; the main page has no rows to clean.
	 */
	public void deleteEmptyRows()
	{
		logDebugMessage(" ### XDBConfigObject.deleteEmptyRows called... ");
		if(m_strPage.equalsIgnoreCase("/database/xdb/config/mimeMappings"))
		{
			deleteEmptyRows(m_objMimeMapPage.getMimeMapDataSourceUI());
		} else
		if(m_strPage.equalsIgnoreCase("/database/xdb/config/otherMappings"))
		{
			deleteEmptyRows(m_objOtherMapPage.getCharSetDataSourceUI());
			deleteEmptyRows(m_objOtherMapPage.getEncMapDataSourceUI());
			deleteEmptyRows(m_objOtherMapPage.getLangMapDataSourceUI());
		} else
		if(m_strPage.equalsIgnoreCase("/database/xdb/config/welcomeFileList"))
		{
			deleteEmptyRows(m_objWelcomeFilePage.getWelcomeFileUI());
		}
		logDebugMessage(" ### XDBConfigObject.deleteEmptyRows completed... ");
	}

	/**
	 * Asks the initializer to load the logged-in user's privileges over this object's connection.
	 */
	public void readLoggedInUserPerms()
		throws AdminObjectException
	{
		((XDBConfigInitializer)getInitializer()).initPrivilegesForUser(this, getEMConnection());
	}

	/**
	 * Replaces the current MIME table with a clone of the original one, so later edits do not
	 * touch the baseline; both beans must already exist.
	 */
	public void revertMimeMapData()
	{
		m_objMimeMapPage.m_mimeMappingDS = (XDBConfigMappingDataSourceUI)m_objOrigMimeMapPage.m_mimeMappingDS.clone();
	}

	/**
	 * Restores all three mapping tables from clones of the original bean's tables.
	 */
	public void revertOtherMapData()
	{
		m_objOtherMapPage.m_langMappingDS = (XDBConfigMappingDataSourceUI)m_objOrigOtherMapPage.m_langMappingDS.clone();
		m_objOtherMapPage.m_encMappingDS = (XDBConfigMappingDataSourceUI)m_objOrigOtherMapPage.m_encMappingDS.clone();
		m_objOtherMapPage.m_charSetMappingDS = (XDBConfigMappingDataSourceUI)m_objOrigOtherMapPage.m_charSetMappingDS.clone();
	}

	/**
	 * Falls back to cloning the current bean's own list when no original was set, so the call
	 * still replaces the table with a fresh copy.
	 */
	public void revertWelcomeFileData()
	{
		XDBConfigWelcomePageDetailsBean source = m_objOrigWelFilePage != null ? m_objOrigWelFilePage : m_objWelcomeFilePage;
		m_objWelcomeFilePage.m_welcomeFileDS = (XDBConfigWelcomeFileDataSourceUI)source.m_welcomeFileDS.clone();
	}

	/**
	 * Stores the privilege value that later-built page beans receive.
	 */
	protected void setLoggedInUserResPrivs(int privs)
	{
		m_iACLPermissions = privs;
	}

	protected int getLoggedInUserResPrivs()
	{
		return m_iACLPermissions;
	}

	/**
	 * Keeps a row only when both extension and value are non-null and non-empty. For example, rows
	 * (xml, text/xml), ("", text/plain) and (doc, null) leave only the first. The filtered list is
	 * built separately and installed through setObjects.
	 */
	private void deleteEmptyRows(XDBConfigMappingDataSourceUI dataSourceUI)
	{
		logDebugMessage(" ### XDBConfigObject.deleteEmptyRows called for XDBConfigMappingDataSourceUI... ");
		XDBConfigMappingDataSource mappingDS = (XDBConfigMappingDataSource)dataSourceUI.getTwoDDataSource();
		ArrayList rows = mappingDS.getObjects();
		ArrayList keptRows = new ArrayList(rows.size());
		int rowCount = rows.size();
		logDebugMessage((new StringBuffer()).append("Array returned size is: ").append(rows.size()).toString());
		for(int j = 0; j < rowCount; j++)
		{
			XDBConfigMappingData mapping = (XDBConfigMappingData)rows.get(j);
			if(mapping.getExtension() != null && mapping.getExtension().length() > 0 && mapping.getValue() != null && mapping.getValue().length() > 0)
			{
				keptRows.add(mapping);
			}
		}

		dataSourceUI.setObjects(keptRows);
		logDebugMessage(" ### XDBConfigObject.deleteEmptyRows completed for XDBConfigMappingDataSourceUI... ");
	}

	/**
	 * Keeps each welcome file name that is non-null and non-empty; a name of only spaces has
	 * length above zero and is kept.
	 */
	private void deleteEmptyRows(XDBConfigWelcomeFileDataSourceUI welcomeFileUI)
	{
		logDebugMessage(" ### XDBConfigObject.deleteEmptyRows called for XDBConfigWelcomeFileDataSourceUI... ");
		XDBConfigWelcomeFileDataSource welcomeFileDS = (XDBConfigWelcomeFileDataSource)welcomeFileUI.getTwoDDataSource();
		ArrayList rows = welcomeFileDS.getObjects();
		ArrayList keptRows = new ArrayList(rows.size());
		int rowCount = rows.size();
		for(int j = 0; j < rowCount; j++)
		{
			String fileName = (String)rows.get(j);
			if(fileName != null && fileName.length() > 0)
			{
				keptRows.add(fileName);
			}
		}

		welcomeFileUI.setObjects(keptRows);
		logDebugMessage(" ### XDBConfigObject.deleteEmptyRows completedd for XDBConfigWelcomeFileDataSourceUI... ");
	}

	/**
	 * Writes only the main-page fields whose current value differs from the original bean, so
	 * m_objOrigMainPage must be set before commit. The one prepared statement is rebound and run
	 * once per changed field; each run fetches the configuration, replaces one text node and
	 * stores the document.
	 */
	private void commitMainPage()
		throws SQLException
	{
		logDebugMessage("XDBConfigObject.commitMainPage() called....");
		CallableStatement stmt = null;
		EMConnection conn = getEMConnection();
		long startTime = System.currentTimeMillis();
		logDebugMessage("Starting transaction....");
		// Auto-commit is switched off so that all field updates below land in one transaction.
		// The caller's setting is saved and put back when the method ends.
		boolean autoCommit = conn.getAutoCommit();
		if(autoCommit)
		{
			conn.setAutoCommit(false);
		}
		try
		{
			long prepareStart = System.currentTimeMillis();
			// Parameter 1 is the XPath of the text node, parameter 2 the new value and parameter 3
			// the namespace mapping that lets the unprefixed XPath match the configuration
			// document.
			stmt = conn.prepareCall("DECLARE \n doc XMLTYPE;\n doc1 XMLTYPE; \n BEGIN\n   doc := dbms_xdb.cfg_get();\n   select updateXML( doc, ?, ?, ? ) into doc1 from dual; \n   dbms_xdb.cfg_update( doc1 );\n END; \n");
			long prepareEnd = System.currentTimeMillis();
			logDebugMessage((new StringBuffer()).append("Prepared callable statement in: ").append((new Long(prepareEnd - prepareStart)).toString()).toString());
		
			// Timeout fields are entered in seconds and go through convertSecondsToMilliSeconds
			// before being written.
			if(!XDBUtil.isSame(m_objMainPage.getCommonCallTimeout(), m_objOrigMainPage.getCommonCallTimeout()))
			{
				stmt.setString(1, "/xdbconfig/sysconfig/call-timeout/text()");
				stmt.setString(2, convertSecondsToMilliSeconds(m_objMainPage.getCommonCallTimeout()));
				stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
				stmt.executeUpdate();
			}
			if(!XDBUtil.isSame(m_objMainPage.getCommonLockTimeout(), m_objOrigMainPage.getCommonLockTimeout()))
			{
				stmt.setString(1, "/xdbconfig/sysconfig/default-lock-timeout/text()");
				stmt.setString(2, convertSecondsToMilliSeconds(m_objMainPage.getCommonLockTimeout()));
				stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
				stmt.executeUpdate();
			}
			// Pool size and ports are written as entered, with no unit conversion.
			if(!XDBUtil.isSame(m_objMainPage.getCommonSessionPoolSize(), m_objOrigMainPage.getCommonSessionPoolSize()))
			{
				stmt.setString(1, "/xdbconfig/sysconfig/protocolconfig/common/session-pool-size/text()");
				stmt.setString(2, m_objMainPage.getCommonSessionPoolSize());
				stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
				stmt.executeUpdate();
			}
			if(!XDBUtil.isSame(m_objMainPage.getCommonSessionTimeout(), m_objOrigMainPage.getCommonSessionTimeout()))
			{
				stmt.setString(1, "/xdbconfig/sysconfig/protocolconfig/common/session-timeout/text()");
				stmt.setString(2, convertSecondsToMilliSeconds(m_objMainPage.getCommonSessionTimeout()));
				stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
				stmt.executeUpdate();
			}
			if(!XDBUtil.isSame(m_objMainPage.getFtpPort(), m_objOrigMainPage.getFtpPort()))
			{
				stmt.setString(1, "/xdbconfig/sysconfig/protocolconfig/ftpconfig/ftp-port/text()");
				stmt.setString(2, m_objMainPage.getFtpPort());
				stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
				stmt.executeUpdate();
			}
			if(!XDBUtil.isSame(m_objMainPage.getFtpSessionTimeout(), m_objOrigMainPage.getFtpSessionTimeout()))
			{
				stmt.setString(1, "/xdbconfig/sysconfig/protocolconfig/ftpconfig/session-timeout/text()");
				stmt.setString(2, convertSecondsToMilliSeconds(m_objMainPage.getFtpSessionTimeout()));
				stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
				stmt.executeUpdate();
			}
			
			// Header size is entered in kilobytes and request body size in megabytes; both are
			// converted to byte counts before writing.
			if(!XDBUtil.isSame(m_objMainPage.getHttpMaxHdrSize(), m_objOrigMainPage.getHttpMaxHdrSize()))
			{
				stmt.setString(1, "/xdbconfig/sysconfig/protocolconfig/httpconfig/max-header-size/text()");
				stmt.setString(2, convertKBToBytes(m_objMainPage.getHttpMaxHdrSize()));
				stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
				stmt.executeUpdate();
			}
			if(!XDBUtil.isSame(m_objMainPage.getHttpMaxReqBody(), m_objOrigMainPage.getHttpMaxReqBody()))
			{
				stmt.setString(1, "/xdbconfig/sysconfig/protocolconfig/httpconfig/max-request-body/text()");
				stmt.setString(2, convertMBToBytes(m_objMainPage.getHttpMaxReqBody()));
				stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
				stmt.executeUpdate();
			}
			if(!XDBUtil.isSame(m_objMainPage.getHttpPort(), m_objOrigMainPage.getHttpPort()))
			{
				stmt.setString(1, "/xdbconfig/sysconfig/protocolconfig/httpconfig/http-port/text()");
				stmt.setString(2, m_objMainPage.getHttpPort());
				stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
				stmt.executeUpdate();
			}
			if(!XDBUtil.isSame(m_objMainPage.getHttpServerName(), m_objOrigMainPage.getHttpServerName()))
			{
				stmt.setString(1, "/xdbconfig/sysconfig/protocolconfig/httpconfig/server-name/text()");
				stmt.setString(2, m_objMainPage.getHttpServerName());
				stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
				stmt.executeUpdate();
			}
			if(!XDBUtil.isSame(m_objMainPage.getHttpSessionTimeout(), m_objOrigMainPage.getHttpSessionTimeout()))
			{
				stmt.setString(1, "/xdbconfig/sysconfig/protocolconfig/httpconfig/session-timeout/text()");
				stmt.setString(2, convertSecondsToMilliSeconds(m_objMainPage.getHttpSessionTimeout()));
				stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
				stmt.executeUpdate();
			}
			logDebugMessage("Committing transaction....");
			// The commit comes after every changed field is written, so a SQLException from any
			// update skips it and the transaction is rolled back below.
			conn.commit();
			long endTime = System.currentTimeMillis();
			logDebugMessage((new StringBuffer()).append("Method execution time is: ").append((new Long(endTime - startTime)).toString()).toString());
		}
		catch(SQLException e)
		{
			// Undoes every field already written in this transaction before passing the error up.
			conn.rollback();
			throw e;
		}
		finally
		{
			// Auto-commit is restored on every path.
			try
			{
				JDBCUtil.close(stmt);
			}
			finally
			{
				conn.setAutoCommit(autoCommit);
			}
		}
	}

	/**
	 * Writes the whole MIME mapping table every time, without comparing it to the original, then
	 * scrolls the table back to its first row.
	 */
	private void commitMimeMappingPage()
		throws SQLException, IOException
	{
		logDebugMessage("XDBConfigObject.commitMimeMappingPage() called...");
		XDBConfigMappingDataSourceUI mimeMapUI = m_objMimeMapPage.getMimeMapDataSourceUI();
		commitXMLData("/xdbconfig/sysconfig/protocolconfig/common/extension-mappings/mime-mappings", mimeMapUI.getDataAsXML());
		mimeMapUI.setIndexOfFirstVisibleRow(0);
	}

	/**
	 * Replaces the element at the given XPath with the supplied XML text. The text goes through a
	 * temporary CLOB because xmltype.createxml takes it as parameter 2, and the CLOB is freed in
	 * the finally block whether or not the update succeeds.
	 */
	private void commitXMLData(String xpath, String xml)
		throws SQLException, IOException
	{
		logDebugMessage("XDBConfigObject.commitXMLData() called...");
		long startTime = System.currentTimeMillis();
		CallableStatement stmt = null;
		CLOB clob = null;
		Writer writer = null;
		try
		{
			EMConnection conn = getEMConnection();
			long prepareStart = System.currentTimeMillis();
			stmt = conn.prepareCall("DECLARE \n doc XMLTYPE;\n doc1 XMLTYPE; \n BEGIN\n   doc := dbms_xdb.cfg_get();\n   select updateXML( doc, ?, xmltype.createxml( ? ), ? ) into doc1 from dual; \n   dbms_xdb.cfg_update( doc1 );\n END; \n");
			long prepareEnd = System.currentTimeMillis();
			logDebugMessage((new StringBuffer()).append("Prepared callable statement in: ").append((new Long(prepareEnd - prepareStart)).toString()).toString());
			stmt.setString(1, xpath);
			logDebugMessage("Using CLOB.DURATION_SESSION for CLOB.createTemporary");
			clob = CLOB.createTemporary(conn.getUnWrappedConnection(), false, 10);
			// Writes the XML from the start of the CLOB; the writer is closed and set to null so
			// the finally block does not close it again.
			writer = clob.setCharacterStream(0L);
			writer.write(xml);
			writer.flush();
			writer.close();
			writer = null;
			stmt.setClob(2, clob);
			stmt.setString(3, "xmlns=\"http://xmlns.oracle.com/xdb/xdbconfig.xsd\"");
			stmt.executeUpdate();
			long endTime = System.currentTimeMillis();
			logDebugMessage((new StringBuffer()).append("Method execution time is: ").append((new Long(endTime - startTime)).toString()).toString());
		}
		finally
		{
			if(writer != null)
			{
				writer.close();
				writer = null;
			}
			if(clob != null)
			{
				CLOB.freeTemporary(clob);
				clob = null;
			}
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Compares each of the three data sources with the original bean's and writes only those that
	 * differ. Each write is a separate commitXMLData call, and this method does not roll back
	 * earlier writes if a later one fails; m_objOrigOtherMapPage must be set or the comparisons
	 * throw.
	 */
	private void commitOtherMappingPage()
		throws SQLException, IOException
	{
		logDebugMessage("XDBConfigObject.commitOtherMappingPage() method called...");
		if(!m_objOtherMapPage.getLangMapDataSourceUI().getTwoDDataSource().equals(m_objOrigOtherMapPage.getLangMapDataSourceUI().getTwoDDataSource()))
		{
			logDebugMessage("Language Mappings are changed, need to save it...");
			XDBConfigMappingDataSourceUI langMapUI = m_objOtherMapPage.getLangMapDataSourceUI();
			commitXMLData("/xdbconfig/sysconfig/protocolconfig/common/extension-mappings/lang-mappings", langMapUI.getDataAsXML());
			langMapUI.setIndexOfFirstVisibleRow(0);
		}
		if(!m_objOtherMapPage.getEncMapDataSourceUI().getTwoDDataSource().equals(m_objOrigOtherMapPage.getEncMapDataSourceUI().getTwoDDataSource()))
		{
			logDebugMessage("Encoding Mappings are changed, need to save it...");
			XDBConfigMappingDataSourceUI encMapUI = m_objOtherMapPage.getEncMapDataSourceUI();
			commitXMLData("/xdbconfig/sysconfig/protocolconfig/common/extension-mappings/encoding-mappings", encMapUI.getDataAsXML());
			encMapUI.setIndexOfFirstVisibleRow(0);
		}
		if(!m_objOtherMapPage.getCharSetDataSourceUI().getTwoDDataSource().equals(m_objOrigOtherMapPage.getCharSetDataSourceUI().getTwoDDataSource()))
		{
			logDebugMessage("Character set mappings are changed, need to save it...");
			XDBConfigMappingDataSourceUI charSetMapUI = m_objOtherMapPage.getCharSetDataSourceUI();
			commitXMLData("/xdbconfig/sysconfig/protocolconfig/common/extension-mappings/charset-mappings", charSetMapUI.getDataAsXML());
			charSetMapUI.setIndexOfFirstVisibleRow(0);
		}
	}

	/**
	 * Writes the whole welcome file list without a change check, then scrolls the list back to its
	 * first row.
	 */
	private void commitWelcomeFilePage()
		throws SQLException, IOException
	{
		logDebugMessage("XDBConfigObject.commitWelcomeFilePage() method called...");
		XDBConfigWelcomeFileDataSourceUI welcomeFileUI = m_objWelcomeFilePage.getWelcomeFileUI();
		commitXMLData("/xdbconfig/sysconfig/protocolconfig/httpconfig/webappconfig/welcome-file-list", welcomeFileUI.getDataAsXML());
		welcomeFileUI.setIndexOfFirstVisibleRow(0);
	}

	/**
	 * Null or blank input returns null, which is then bound as the new value; other text is
	 * trimmed and parsed as an int, so a non-numeric value throws NumberFormatException out of
	 * commit.
	 */
	private String convertSecondsToMilliSeconds(String seconds)
	{
		if(seconds != null && seconds.trim().length() > 0)
		{
			int secondsValue = Integer.parseInt(seconds.trim());
			return (new Integer(secondsValue * 100)).toString();
		} else
		{
			return null;
		}
	}

	/**
	 * Parses the text as a double, so the result keeps a decimal point: "2" gives 2 * 1024 =
	 * 2048.0, written as "2048.0". An empty string throws NumberFormatException; only null returns
	 * null.
	 */
	private String convertKBToBytes(String kilobytes)
	{
		if(kilobytes != null)
		{
			double kbValue = Double.parseDouble(kilobytes);
			return (new Double(kbValue * 1024)).toString();
		} else
		{
			return null;
		}
	}

	/**
	 * Multiplies by 1024 twice: "1.5" gives 1.5 * 1048576 = 1572864.0, written as "1572864.0".
	 * Null input returns null.
	 */
	private String convertMBToBytes(String megabytes)
	{
		if(megabytes != null)
		{
			double mbValue = Double.parseDouble(megabytes);
			return (new Double(mbValue * 1024 * 1024)).toString();
		} else
		{
			return null;
		}
	}

	/**
	 * Timeouts and pool size must be integers greater than zero, ports and the FTP and HTTP
	 * session timeouts integers of zero or more, and the two HTTP sizes numbers greater than zero.
	 * The server name must be non-empty.
	 */
	private void validateMainPage(Hashtable errors)
	{
		XDBConfigMainPageDetailsBean mainPage = getMainPageBean();
		// Loads the message bundle class once and reuses its name as the resource bundle base
		// name, localized by the inherited locale.
		String bundleName = xdbConfigMsgClass != null ? xdbConfigMsgClass.getName() : (xdbConfigMsgClass = loadClass("oracle.sysman.db.rsc.xdb.XDBConfigMsg")).getName();
		ResourceBundle bundle = ResourceBundle.getBundle(bundleName, getLocale());
		if(!XDBUtil.isValidPositiveInt(mainPage.getCommonSessionPoolSize(), true))
		{
			errors.put(bundle.getString("XDBCONFIG_SESSION_POOL_SIZE"), getValidationMsg("INTEGER_GREATER_THAN_ZERO"));
		}
		if(!XDBUtil.isValidPositiveInt(mainPage.getCommonCallTimeout(), true))
		{
			errors.put(bundle.getString("XDBCONFIG_CALLTIMEOUT"), getValidationMsg("INTEGER_GREATER_THAN_ZERO"));
		}
		if(!XDBUtil.isValidPositiveInt(mainPage.getCommonSessionTimeout(), true))
		{
			errors.put(bundle.getString("XDBCONFIG_SESSIONTIMEOUT"), getValidationMsg("INTEGER_GREATER_THAN_ZERO"));
		}
		if(!XDBUtil.isValidPositiveInt(mainPage.getCommonLockTimeout(), true))
		{
			errors.put(bundle.getString("XDBCONFIG_DEFLOCKTIMEOUT"), getValidationMsg("INTEGER_GREATER_THAN_ZERO"));
		}
		if(!XDBUtil.isValidPositiveInt(mainPage.getFtpPort(), false))
		{
			errors.put(bundle.getString("XDBCONFIG_FTPPORT"), getValidationMsg("INTEGER_NON_NEGATIVE"));
		}
		if(!XDBUtil.isValidPositiveInt(mainPage.getHttpPort(), false))
		{
			errors.put(bundle.getString("XDBCONFIG_HTTPPORT"), getValidationMsg("INTEGER_NON_NEGATIVE"));
		}
		if(!XDBUtil.isValidPositiveDouble(mainPage.getHttpMaxHdrSize(), true))
		{
			errors.put(bundle.getString("XDBCONFIG_MAXHDRSIZE"), getValidationMsg("NUMBER_GREATER_THAN_ZERO"));
		}
		if(!XDBUtil.isValidPositiveDouble(mainPage.getHttpMaxReqBody(), true))
		{
			errors.put(bundle.getString("XDBCONFIG_MAXREQBODY"), getValidationMsg("NUMBER_GREATER_THAN_ZERO"));
		}
		if(!XDBUtil.isValidPositiveInt(mainPage.getFtpSessionTimeout(), false))
		{
			// This key is the same one used for the common session timeout, so an error here
			// replaces any earlier entry under it in the table.
			errors.put(bundle.getString("XDBCONFIG_SESSIONTIMEOUT"), getValidationMsg("INTEGER_NON_NEGATIVE"));
		}
		if(!XDBUtil.isValidPositiveInt(mainPage.getHttpSessionTimeout(), false))
		{
			errors.put(bundle.getString("XDBCONFIG_SESSIONTIMEOUT"), getValidationMsg("INTEGER_NON_NEGATIVE"));
		}
		
		if(mainPage.getHttpServerName() == null || mainPage.getHttpServerName().length() == 0)
		{
			errors.put(bundle.getString("XDBCONFIG_SERVERNAME"), getValidationMsg("XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY"));
		}
	}

	/**
	 * Reports a single error for the whole table if any row's extension is numeric; the scan stops
	 * at the first such row, and a null row list adds no error.
	 */
	private void validateMimeMappingPage(Hashtable errors)
	{
		XDBConfigMappingDataSource mappingDS = (XDBConfigMappingDataSource)getMimeMapPageBean().getMimeMapDataSourceUI().getTwoDDataSource();
		String bundleName = xdbConfigMsgClass != null ? xdbConfigMsgClass.getName() : (xdbConfigMsgClass = loadClass("oracle.sysman.db.rsc.xdb.XDBConfigMsg")).getName();
		ResourceBundle bundle = ResourceBundle.getBundle(bundleName, getLocale());
		ArrayList rows = mappingDS.getObjects();
		if(rows == null)
		{
			return;
		}
		int rowCount = rows.size();
		boolean numericFound = false;
		for(int j = 0; j < rowCount; j++)
		{
			numericFound = XDBUtil.isNumeric(((XDBConfigMappingData)rows.get(j)).getExtension());
			if(numericFound)
			{
				break;
			}
		}

		if(numericFound)
		{
			errors.put(bundle.getString("XDBCONFIG_MIMEMAPPINGS"), getValidationMsg("XDBCONFIG_MIMEMAP_EXTN_NONUM"));
		}
	}

	private void validateOtherMappingPage(Hashtable errors)
	{
	}

	private void validateWelcomePage(Hashtable errors)
	{
	}

	// Resolves a class by name; callers cache the result in a static field.
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			// A missing class becomes NoClassDefFoundError, an unchecked error, so callers do not
			// need to declare ClassNotFoundException.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
