/*
 * Loads a report for one configuration rule on a group target, listing the database members of the
 * group that have results for the rule. The constructor reads the rule, target and type request
 * parameters and a localized message bundle, then calls init. init runs two repository queries:
 * the first fills the target list, the second reads the rule's message. The getters then hand the
 * list, the message, a one-column header and format, and a title to the page. If anything in init
 * throws, an error table is stored on the request under ERRORS instead.
 */
package oracle.sysman.db.rprt.rules;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RuleGroupBean{
	
	private    ResourceBundle  m_bundle = null;
	private    String          m_rule   = "";
	private    String          m_target = "";
	private    String          m_type   = "";
	private    GenDataObjectList m_targetList = null;
	

	// holds rule message
	private String m_message = "";
	
	public RuleGroupBean (PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// The Class object is cached in a static field on first use, and the bundle is resolved
		// against the request.
		m_bundle = NLSUtil.getBundle((rulesMsgClass==null?(rulesMsgClass=loadClass("oracle.sysman.db.rsc.rprt.RulesMsg")):rulesMsgClass).getName(), request);
		// The parameters are taken untrimmed and may be null; they are bound unchanged as the
		// query placeholders in init.
		m_rule = request.getParameter("rule");
		m_target = request.getParameter("target");
		m_type = request.getParameter("type");
		// init must come after m_bundle is set, because its catch block reads the ERROR text from
		// the bundle.
		init(pageInfo);
		
	}
	
	public void init(PageInfo pageInfo) 
	{
		ServletContext servletContext = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();

		ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(servletContext, (connectionServiceClass==null?(connectionServiceClass=loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());

		String           policyPack = null;
		String           policyGrp = null;
		String           policy     = "";
		Connection       conn       = null;
		PreparedStatement ps        = null;
		ResultSet        rs         = null;		
		// The list is created before the try block, so getRuleTableData returns an empty list, not
		// null, when a query fails.
		m_targetList = new GenDataObjectList(false);
		DictionaryData rule;
		try
		{
			conn = connectionService.getConnection (request);
			// The nested selects turn the rule name, and the target name and type, into guids. The
			// join keeps only the composite's member databases that have rule results, and
			// DISTINCT collapses members with several result rows into one.
			ps = conn.prepareStatement("SELECT DISTINCT m.member_target_name "
			 				+ " FROM mgmt_dbconfig_rule_results t, mgmt_target_memberships m "
							+ "WHERE t.rule_guid =  (SELECT rule_guid FROM mgmt_dbconfig_rule_ids WHERE name=?) "
							+ "AND t.target_guid = m.member_target_guid "
							+ "AND m.composite_target_guid =  (SELECT target_guid   FROM mgmt_targets  "
							+ " WHERE target_name = ? AND   target_type = ?) "
							+ "AND m.member_target_type = 'oracle_database' ");

			// The bind order must follow the placeholders: rule name first, then the composite
			// target's name and type.
			ps.setString(1, m_rule);
			ps.setString(2, m_target);
			ps.setString(3, m_type);
			
			rs = ps.executeQuery();
			while(rs != null && rs.next())
			{
				String target = rs.getString(1);
				rule = new DictionaryData();
				rule.put("target", target);
				// Each row becomes a dictionary under the key "target", the key the table column
				// reads.
				m_targetList.addItem(rule);
			}
			ps.clearParameters();

			ps = conn.prepareStatement("SELECT MESSAGE FROM mgmt_dbconfig_rule_ids WHERE name=?");
			ps.setString(1, m_rule);
			rs = ps.executeQuery();
			// Only the first row is used; with no row, m_message stays "".
			if(rs != null && rs.next())
				m_message = rs.getString(1);
			
		}catch(Exception e){
				// The page shows the exception text as the main message under the localized ERROR
				// title.
				Hashtable errors = new Hashtable();
				errors.put(RulesConstants.TITLE_TEXT,m_bundle.getString("ERROR"));
				errors.put(RulesConstants.MSG_TEXT,e.toString());
				request.setAttribute(RulesConstants.ERRORS, errors);
			}finally{
				 JDBCUtil.close(rs); 
				 JDBCUtil.close(conn, ps);
			 }
	} // init

	public String getRuleMessage()
	{
		 return m_message;
	}
	public DataObjectList getRuleTableData()
	{
		return m_targetList;
	}


	public DataObjectList getColumnFormats() 
	{
		// There is a single full-width text column, matching the single "target" key in each row.
		GenDataObjectList columnFormats = new GenDataObjectList(false);
		DictionaryData df = new DictionaryData();
		df.put("columnDataFormat", "textFormat");
		df.put("width", "100%");
		columnFormats.addItem(df);
		return columnFormats;
	}

	public DataObjectList getColumnHeaderData() 
	{
		GenDataObjectList columnHeaders = new GenDataObjectList(false);
		DictionaryData headerData = new DictionaryData();
		headerData.put("text", m_bundle.getString("TARGET"));
		columnHeaders.addItem(headerData);
		return columnHeaders;
	}

	public String getRuleGroupHeader()
	{
		// If RULE reads "Rule" and the rule parameter is "Force logging", this gives "Rule:Force
		// logging"; a null rule appends "null".
		return new StringBuffer().append(m_bundle.getString("RULE")).append(":").append(m_rule).toString();
	}
	static Class rulesMsgClass;
	static Class connectionServiceClass;
	/**
	 * The checked ClassNotFoundException is rethrown as NoClassDefFoundError, so the static caches
	 * need no try block.
	 */
	static Class loadClass(String className) {
	    try {
	      return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	    } 
    }

}
