/*
 * Loads and changes queue subscriber data for a SubscribersList table model over an EMConnection.
 * populateSubscriberList picks one of three loaders by queue type and 8.0 compatibility, and each
 * loader appends rows with addARow and fills numbered columns with putDataAt. The normal-queue
 * loader makes a second pass over the rule view to attach rules to rows it already added. The 8.0
 * loader copies subscribers into a scratch table with auto-commit off and then selects from it.
 * Search fields on the list become LIKE clauses through two private query builders that double
 * single quotes.
 */
package oracle.sysman.emo.dist.streams.subscriber;

import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
  * Class to generate a dynamic query and execute it against the database.
  */
public class SubscriberSQLCommandUtil
{
  /**
   * Shared by every method; each debug call is guarded by isDebugEnabled so the concatenated
   * messages are only built when debug logging is on.
   */
  private static final org.apache.log4j.Category s_log = org.apache.log4j.Category.getInstance("emo.streams");
  
  //reference to a private instance of myself ... singleton
  private static SubscriberSQLCommandUtil thisInstance = null;

   /******************************************************************
  * Private Constructor -- singleton. Use getInstance() actually.
  ******************************************************************/
  private SubscriberSQLCommandUtil()
  {
  }

 /******************************************************************
  * Get the singleton instance 
  * synchronised 
  ******************************************************************/
  public synchronized static SubscriberSQLCommandUtil getInstance()
  {
    // Created lazily on the first call; the method is synchronized on the class, so concurrent
    // first calls still produce one instance, and that instance holds no fields of its own.
    if(thisInstance == null) { thisInstance = new SubscriberSQLCommandUtil(); }
    return thisInstance;
  }

  
  /******************************************************************
  * Method to populate the SubscriberList. This list is the model for
  * the SubscriberList Table View.
  * This executes the appropriate SQL to get the subscriber info
  * from the database
  * @param conn - Database connection
  * @param subsList the subscribers table model
  * @throws SQLException
  ******************************************************************/
  public void populateSubscriberList(EMConnection conn, SubscribersList subsList) throws SQLException
  {
    // The queue type decides the loader: "NON_PERSISTENT_QUEUE" reads names only, and any other
    // value or null goes to a normal-queue loader chosen by 8.0 compatibility.
    String queueType = subsList.getQType();
    if(queueType != null && queueType.equals("NON_PERSISTENT_QUEUE"))
    {
      populateSubscriberListForNPQueue(conn, subsList);
    }
    else
    {
      // The same flag read here selects the loader below, so this log shows which branch is about
      // to run.
      if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.populateSubscriberList:subsList.isCompatibleWith80(): "+subsList.isCompatibleWith80());
      //check whether the oracle version is 8.0 or not
      if(subsList.isCompatibleWith80())
        populateSubscriberListFor80NormalQueue(conn, subsList);
      else
        populateSubscriberListForNormalQueue(conn, subsList);
    }
  }

   
  //****************************** Non Persistent specific ********************************/
  /**
  * Method to populate the subscriber list for a Non Persistent Queue
  * @param conn - Database connection
  * @param subsList the subscribers table model
  ******************************************************************/
  public void populateSubscriberListForNPQueue(EMConnection conn, SubscribersList subsList) throws SQLException
  {  
    if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.populateSubscriberListForNormalQueue IN");
		PreparedStatement ps = null;
		ResultSet rs = null;
    try {
		   
       // Queue name, queue table and schema must be non-null, because trim() on a null getter
       // result throws NullPointerException before any statement is opened.
       String qName        = subsList.getQName().trim();
       String qTableName   = subsList.getQTableName().trim();
			 String schema        = subsList.getSchema().trim();
       // For schema "S" and queue table "T" this gives "S.AQ$T_S", the subscriber view read below.
       String sView        = schema + "." +"AQ$"+ qTableName + "_S";

       //** Invoke BeanUtils.prepForSQL on all SQL String literals **//
       schema       = BeanUtils.prepForSQL(schema);
       qName        = BeanUtils.prepForSQL(qName);
       qTableName   = BeanUtils.prepForSQL(qTableName);

       if(s_log.isDebugEnabled())s_log.debug("##### schema: "+schema+" qName: "+qName+
                       " qTableName: "+qTableName+" sView: "+sView);
    
       //** invoking BeanUtils.addQuotes on schema name and owner string
       StringBuffer modSView= new StringBuffer();
  
       // Splits on '.' and uses at most two tokens, quoting each with addQuotes and putting the
       // dot back; for "S.AQ$T_S" this gives addQuotes("S") + "." + addQuotes("AQ$T_S"), and any
       // third token is dropped.
       StringTokenizer st = new StringTokenizer(sView, ".");
       if(st.hasMoreElements())
       {
         String someString3=st.nextToken();
         modSView.append(BeanUtils.addQuotes(someString3));
         modSView.append(".");
       }
       if(st.hasMoreElements())
       {
         String someString3=st.nextToken(); 
         modSView.append(BeanUtils.addQuotes(someString3)); 
       }
       sView=modSView.toString();

       StringBuffer query2BeExec = new StringBuffer();
       query2BeExec.append("SELECT NAME FROM ");
       query2BeExec.append(sView);
       // Two placeholders: the queue name is bound first, then the LIKE pattern for the subscriber
       // name; ORDER by 1 sorts by NAME.
       query2BeExec.append(" WHERE QUEUE = ? and NAME like ? ORDER by 1");

       ps = conn.prepareStatement(query2BeExec.toString());
       ps.setString(1, qName);

       String subsName = subsList.getSubscriberSearchName();
       // A null or empty search name binds "%", which matches every name in the queue.
       if(subsName == null || subsName.equals(""))
         ps.setString(2,"%");
       else
         ps.setString(2, SearchKeyUtils.convertSearchKey(subsName));
    
       if(s_log.isDebugEnabled())s_log.debug("##### FINAL query: "+query2BeExec.toString());

		   rs = ps.executeQuery();
       // Starts at -1 and is bumped before addARow, so the first row written is 0; indices line up
       // with addARow only if the list held no rows before the call.
       int rowCount = -1;
       while (rs.next())
       {
         //add a row initialised to null
         rowCount++;
         subsList.addARow();
         // Only column 0 (the name) is filled on this path.
         subsList.putDataAt(rowCount, 0, rs.getString(1));
       }
		}
		catch(SQLException sqe)
		{
      // Rethrown unchanged; the finally block still closes the statement and result set.
      throw sqe;
		}
		finally
		{ 
      JDBCUtil.close(ps,rs); 
		}
    if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.populateSubscriberListForNPQueue OUT");
  }

  //****************************** Normal Queue specific ********************************/
    /**
  * Method to populate the subscriber list for a Normal Queue
  * @param conn - Database connection
  * @param subsList the subscribers table model
  ******************************************************************/
  public void populateSubscriberListForNormalQueue(EMConnection conn, SubscribersList subsList) throws SQLException
  {  
    if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.populateSubscriberListForNormalQueue IN");
		PreparedStatement ps = null;
		ResultSet rs = null;
    try
    {
      String qName        = subsList.getQName().trim();
      String qTableName   = subsList.getQTableName().trim();
      String schema       = subsList.getSchema().trim();

      //** Invoke BeanUtils.prepForSQL on all SQL String literals **//
      schema       = BeanUtils.prepForSQL(schema);
      qName        = BeanUtils.prepForSQL(qName);
      qTableName   = BeanUtils.prepForSQL(qTableName);

      // Unlike the non-persistent loader, both view names are built from the values after
      // prepForSQL has been applied.
      String sView        = schema + "." +"AQ$"+ qTableName + "_S";
      String rView        = schema + "." +"AQ$"+ qTableName + "_R";

      if(s_log.isDebugEnabled())s_log.debug("##### schema: "+schema+" qName: "+qName+
                      " qTableName: "+qTableName+" sView: "+sView+" rView: "+rView);

      //** invoking BeanUtils.addQuotes on schema name and owner string
      StringBuffer modSView= new StringBuffer();
      StringTokenizer st = new StringTokenizer(sView, ".");
      if(st.hasMoreElements())
      {
       String someString3=st.nextToken();
       modSView.append(BeanUtils.addQuotes(someString3));
       modSView.append(".");
      }
      if(st.hasMoreElements())
      {
       String someString3=st.nextToken();
       modSView.append(BeanUtils.addQuotes(someString3));
      }
         sView=modSView.toString();

      StringBuffer query2BeExec = new StringBuffer();
      // The (+) outer join keeps subscribers that have no entry in SYS.AQ$INTERNET_USERS, and
      // their DB_USERNAME comes back null.
      query2BeExec.append("SELECT a.NAME, a.ADDRESS, a.PROTOCOL, a.TRANSFORMATION, b.DB_USERNAME FROM ");
      query2BeExec.append(sView);
      query2BeExec.append(" a, SYS.AQ$INTERNET_USERS b ");
      query2BeExec.append(" WHERE a.NAME = b.agent_name(+) and a.QUEUE = ? ");
      
			// getFinalQuery appends the search filters and " order by 1"; the queue name stays the
			// only placeholder.
			ps = conn.prepareStatement(getFinalQuery(query2BeExec.toString(), subsList));
      ps.setString(1, qName);

      if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.populateSubscriberListForNormalQueue: SQL: "+query2BeExec.toString());
		   rs = ps.executeQuery();
       int rowCount = -1;
       String subsAddress = null;
       while (rs.next())
       {
         //add a row initialised to null
         rowCount++;
         subsList.addARow();
         subsList.putDataAt(rowCount, 0, rs.getString(1));
         // Column 1 gets the text before the first '@' and column 2 the rest; for "AGENT@DB1@X",
         // column 1 is "AGENT" and adrs grows to "DB1@X@", which is stored as "DB1@X" after the
         // last '@' is cut off. StringTokenizer skips empty tokens, so "A@@B" gives "A" and "B".
         subsAddress = rs.getString(2);
         String adrs = ""; 
         if(subsAddress != null && !subsAddress.trim().equals(""))
         {
           StringTokenizer addrTokens = new StringTokenizer(subsAddress, "@");
           if(addrTokens.hasMoreElements())
           {
             subsList.putDataAt(rowCount, 1, addrTokens.nextToken());
           }
           
           //everything after the first '@' is the database link
           while(addrTokens.hasMoreElements())
           {
             adrs = adrs + addrTokens.nextToken() + "@";
             
           }
           // When the address has no '@', adrs stays empty and column 2 is not written.
           if (adrs != null && adrs.length() > 0) {
							subsList.putDataAt(rowCount, 2, adrs.substring(0,adrs.length() - 1));
					  }
         }
         // Protocol goes to column 5 as an Integer, and getInt returns 0 for SQL NULL;
         // transformation goes to column 4 and the internet user name to column 6.
         subsList.putDataAt(rowCount, 5, new Integer(rs.getInt(3)));
         subsList.putDataAt(rowCount, 4, rs.getString(4));
         subsList.putDataAt(rowCount, 6, rs.getString(5));
         if(s_log.isDebugEnabled())s_log.debug("$$$$$$$$$ SECURE QUEUE USER: "+rs.getString(5));
       }
       
       
       //Also populate the rule for this queue from the Rview
       if(subsList.getLength() > 0)
       {
         //close existing rs and ps
         JDBCUtil.close(ps, rs);
         // Cleared after closing so the finally block acts on the second statement and result set
         // rather than the first pair again.
         ps = null; 
         rs = null;

         StringBuffer modRView = new StringBuffer();
         
         StringTokenizer  st2 = new StringTokenizer(rView, ".");
         if(st2.hasMoreElements())
         {
           String someString = st2.nextToken();
           modRView.append(BeanUtils.addQuotes(someString));
           modRView.append(".");
         }
         if(st2.hasMoreElements())
         {
           String someString = st2.nextToken();
           modRView.append(BeanUtils.addQuotes(someString));
         }
         
         // No search filter or ordering is applied here; each rule row is matched back to a table
         // row by name, address, link and protocol.
         String rViewQuery = "SELECT NAME, ADDRESS, PROTOCOL, RULE FROM "+modRView.toString()+" WHERE QUEUE = ?";
         if(s_log.isDebugEnabled())s_log.debug("$$$$$$$$$$$$ Rview Query: "+rViewQuery+"    qName: "+qName);
         ps = conn.prepareStatement(rViewQuery);
         ps.setString(1, qName);
  		   rs = ps.executeQuery();
         while(rs.next())
         {
           String someAddress = null;
           String someDBLink = null;
           int subsProtocol    = 0;
           String subsRule = null;
           String subsName = rs.getString(1);
           String subsAddr = rs.getString(2);
           // This split keeps only the first two '@' tokens, so the link used to match a row is
           // just the token after the first '@'.
           if(subsAddr != null && !subsAddr.trim().equals(""))
           {
             StringTokenizer st3 = new StringTokenizer(subsAddr, "@");
             if(st3.hasMoreElements())
             {
               someAddress = st3.nextToken();
             }
            
             if(st3.hasMoreElements())
             {
               someDBLink = st3.nextToken();
             }
             
           }
           subsProtocol = rs.getInt(3);
           Clob rul = rs.getClob(4);
           // Null or empty rule CLOBs are skipped; getSubString is 1-based, so (1, length) reads
           // the whole rule, with the length cast to int.
           if(rul != null && rul.length() > 0)
           {
            subsRule  = rul.getSubString(1,(int)rul.length());
            // -1 means no row matches, for example a subscriber removed by the search filters, and
            // the rule is then dropped.
            int index = subsList.getMatchRowIndex(subsName, someAddress, someDBLink, subsProtocol);
            if(index != -1)
            {
              //populate the row with the rule
              subsList.putDataAt(index, 3, subsRule);
            }
           }
           
           
         }
       }
    }
		catch(SQLException sqe)
		{
      if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.populateSubscriberListForNormalQueue EXCEPTION ! ! "+sqe.getMessage());
      // The stack trace is printed and the exception is rethrown, so callers still see the
      // failure.
      sqe.printStackTrace();
      throw sqe;
		}
		finally
		{ 
      JDBCUtil.close(ps,rs); 
		}
    if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.populateSubscriberListForNormalQueue OUT");
  }


   /*********************************************************************************
  * Method to get all the subscribers for a queue on a 8.0 database
  *********************************************************************************/
  public void populateSubscriberListFor80NormalQueue(EMConnection conn, SubscribersList subsList) throws SQLException
  { 
    if(s_log.isDebugEnabled())s_log.debug("##### SubscriberSQLCommandUtil.populateSubscriberListFor80NormalQueue IN");
    Statement stmt = null;
    ResultSet rs = null;
		CallableStatement cStmt = null;
    
    String qName = subsList.getQName().trim();
    String schema      = subsList.getSchema().trim();
    // The schema-qualified name, such as "S.Q", is what gets bound into the PL/SQL block below.
    String qualifiedQName = schema+"."+qName;
    // The original auto-commit setting is saved here and restored when the method ends.
    boolean autoCommit = conn.getAutoCommit();
    
    try
    {
      long startTime = System.currentTimeMillis();
      if(s_log.isDebugEnabled())s_log.debug("Starting transaction....");
			// Auto-commit is turned off only when it was on, so the inserts and the select below
			// run in one transaction that is committed after the table is dropped.
			if(autoCommit)
				conn.setAutoCommit(false);

      stmt = conn.createStatement();

      //attempt to drop the table if already exists..Leave it if does not exist
      try
      {
        // Dropping first clears a table left by an earlier run, so the create below does not fail
        // because the name already exists; any error from this drop is ignored.
        int ddlStatus = stmt.executeUpdate("drop table SMP_OEM_DBAPP_$$_tmpTable");
        if(s_log.isDebugEnabled())s_log.debug("Temp table dropped successfully... "+ddlStatus); 
      }
      catch(SQLException exp)
      {
        if(s_log.isDebugEnabled())s_log.debug("SQLException. Temp Table does not exist to delete. ! ! !"); 
        //Temp table probably does not exist ... Hence leave it.
      }
      stmt.close();
      stmt = conn.createStatement();
      // Name holds up to 30 characters and address up to 1024, and protocol may be null, which is
      // read back as 0 by getInt below.
      int ddlStatus = stmt.executeUpdate("Create table SMP_OEM_DBAPP_$$_tmpTable(name VARCHAR2(30), address VARCHAR2(1024),protocol NUMBER NULL)");
      stmt.close();
      if(s_log.isDebugEnabled())s_log.debug("Temp table created successfully..."+ddlStatus);

      if(s_log.isDebugEnabled())s_log.debug("Executing the PL/SQL block...");
      // The block takes the qualified queue name, reads its subscribers with
      // dbms_aqadm.queue_subscribers, and loops over indices 0 to count-1, inserting each name,
      // address and protocol into the scratch table.
      cStmt = conn.prepareCall("DECLARE \nsubs dbms_aqadm.aq$_subscriber_list_t; \nnsubs BINARY_INTEGER; \ni BINARY_INTEGER; \nBEGIN \nsubs := dbms_aqadm.queue_subscribers(?); \nnsubs := subs.COUNT; \nFOR i IN 0..nsubs-1 LOOP \nINSERT into SMP_OEM_DBAPP_$$_tmpTable values(subs(i).name,subs(i).address,subs(i).protocol); \nEND LOOP; \nEND; \n");
      cStmt.setString(1, qualifiedQName);
      int status = cStmt.executeUpdate();
      if(s_log.isDebugEnabled())s_log.debug("PL/SQL blcok executed successfully. Status: "+status); 

      stmt = conn.createStatement();
      // The scratch-table query has no WHERE, so getFinal80Query adds one only when a search
      // filter is set, then appends " order by 1".
      rs = stmt.executeQuery(getFinal80Query(new String("SELECT name,address,protocol from SMP_OEM_DBAPP_$$_tmpTable"), subsList));
    
      int rowNo=-1;
      String subsAddress = null;
      while(rs.next())
      {
        rowNo++;
        subsList.addARow();
        subsList.putDataAt(rowNo, 0, rs.getString(1));
        subsAddress = rs.getString(2);
        String adrs = ""; 
         if(subsAddress != null && !subsAddress.trim().equals(""))
         {
           // Same split as the normal-queue loader: text before the first '@' goes to column 1 and
           // the remaining tokens joined by '@' go to column 2.
           StringTokenizer st = new StringTokenizer(subsAddress, "@");
           if(st.hasMoreElements())
           {
             subsList.putDataAt(rowNo, 1, st.nextToken());
           }
           
           //everything after the first '@' is the database link
           while(st.hasMoreElements())
           {
             adrs = adrs + st.nextToken() + "@";
           }
           
           if (adrs != null && adrs.length() > 0) {
							subsList.putDataAt(rowNo, 2, adrs.substring(0,adrs.length() - 1));
					 }
           
         }
        // Columns 3, 4 and 6 are not written on this path, because the scratch table holds only
        // name, address and protocol.
        subsList.putDataAt(rowNo, 5, new Integer(rs.getInt(3)));
      }
      // Closed and replaced by a fresh statement so the drop does not run on the statement that
      // owns the result set just read.
      stmt.close();

      //** Delete the Temp Table **//
      stmt = conn.createStatement();
      try
      {
        // A failed drop is only logged, so the rows read still stand and the commit below still
        // runs.
        int ddlStatus2 = stmt.executeUpdate("drop table SMP_OEM_DBAPP_$$_tmpTable");
        if(s_log.isDebugEnabled())s_log.debug("Temp table dropped successfully... "+ddlStatus2); 
      }
      catch(SQLException e)
      {
        if(s_log.isDebugEnabled())s_log.debug("SQLException. Could not delete temp Table. Something Wrong ! ! !"); 
      }

      if(s_log.isDebugEnabled())s_log.debug("Commiting the transaction... ");
      conn.commit();
      long endTime = System.currentTimeMillis();
      if(s_log.isDebugEnabled())s_log.debug("Method execution time is: "+new Long(endTime - startTime).toString());
    }
    catch(SQLException exp)
    {
      // On any failure the scratch table is dropped on a separate statement, and the original
      // exception is rethrown rather than one from the drop.
      if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.populateSubscriberListFor80NormalQueue EXCEPTION ! ! "+exp.getMessage()); 
      Statement dropStmt = null;
      try
      {
        dropStmt = conn.createStatement();
        dropStmt.executeUpdate("drop table SMP_OEM_DBAPP_$$_tmpTable");
      }
      catch(SQLException e)
      {
        if(s_log.isDebugEnabled())s_log.debug("SQLException. Could not delete temp Table after error."); 
      }
      finally
      {
        JDBCUtil.close(dropStmt);
      }
      throw exp;
    }    
    finally
    {
      JDBCUtil.close(stmt,rs);
      JDBCUtil.close(cStmt);
      // Runs on both success and failure, so the caller's auto-commit setting is back in place
      // after every call.
      conn.setAutoCommit(autoCommit);
    }
    if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.populateSubscriberListFor80NormalQueue OUT");
  }
  

    /**
  * Method to add a new Subscriber (for a Non Persistent Queue)
  * @param conn - Database connection
  * @param subsList the subscribers table model
  * @param subsName
  ******************************************************************/
  public void addSubscriber(EMConnection conn, SubscribersList subsList, String subsName) throws SQLException
  {  
    if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.addSubscriber IN");
		PreparedStatement ps = null;
    try
    {
			// The whole statement text comes from SubscriberCommandHandler and no parameters are
			// bound here, so the text it returns must be complete.
			ps = conn.prepareStatement(SubscriberCommandHandler.getInstance().getCreateSubsForNPSQL(subsList.getSchema(), subsList.getQName(), subsName));
      // Run with executeQuery and the returned result set is not read; a database error surfaces
      // as the SQLException rethrown below.
      ps.executeQuery();
		}
		catch(SQLException sqe)
		{
      throw sqe;
		}
		finally
		{ 
      JDBCUtil.close(ps); 
		}
    if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.addSubscriber OUT");
  }

   /**
  * Method to delete a Subscriber (for a Non Persistent Queue)
  * @param conn - Database connection
  * @param subsList the subscribers table model
  * @param subsName
  ******************************************************************/
  public void deleteSubscriber(EMConnection conn, SubscribersList subsList, String subsName) throws SQLException
  {  
    if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.deleteSubscriber IN");
		PreparedStatement ps = null;
    try
    {
			// Built the same way as in addSubscriber, from the list's schema and queue name and
			// the given subscriber name.
			ps = conn.prepareStatement(SubscriberCommandHandler.getInstance().getDeleteSubsForNPSQL(subsList.getSchema(), subsList.getQName(), subsName));
      ps.executeQuery();
		}
		catch(SQLException sqe)
		{
      throw sqe;
		}
		finally
		{ 
      JDBCUtil.close(ps); 
		}
    if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.deleteSubscriber OUT");
  }
   
  //********************************************************************************/
  //********************** private methods *****************************************/

  /**
  * Doubles single quotes so the value can be placed inside a SQL string literal.
  */
  private static String escapeQuotes(String value)
  {
    // Null comes back as null; "O'Neil" becomes "O''Neil", and all other characters are copied as
    // they are.
    if(value == null) return null;
    StringBuffer escaped = new StringBuffer();
    for(int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      escaped.append(c);
      if(c == '\'') escaped.append('\'');
    }
    return escaped.toString();
  }

  /**
   * Turns the list's three search fields into SQL appended after a WHERE clause that already
   * exists; for name "AB", address "X.Y" and link "L" it adds " and name like '<AB>' and address
   * like '%%<X>.%<Y>%@%<L>'" and then " order by 1", where <..> is the convertSearchKey result
   * with quotes doubled.
   */
  private String getFinalQuery(String query, SubscribersList subsList)
  {
    if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.getFinalQuery IN: query-> "+query+" SubscriberList: "+subsList);
    String order = " order by 1";
    StringBuffer finalQuery = new StringBuffer(query);

    // With no list, only the ordering is added.
    if(subsList == null){finalQuery.append(order); return finalQuery.toString();}

    String subsName = subsList.getSubscriberSearchName();
    String subsAddr = subsList.getAddressSearchName();
    String dbLink   = subsList.getDbLinkSearchName();
    
    // Blank or null fields add nothing; the name pattern is converted by SearchKeyUtils and
    // quote-escaped before it goes into the literal.
    if(subsName != null && !subsName.trim().equals("")) {  finalQuery.append(" and name like '"); finalQuery.append(escapeQuotes(SearchKeyUtils.convertSearchKey(subsName))); finalQuery.append("'");}
		
    // linkInAddress becomes 1 when the link pattern is folded into the address filter, which stops the
    // separate link filter below from being added.
    int linkInAddress = 0;
    if(subsAddr != null && !subsAddr.trim().equals("")) 
    {
      finalQuery.append(" and address like '%");
      // Splits the address search on '.' and uses at most two parts; a double-quoted part is
      // copied as typed without a leading '%', while any other part gets '%' before its converted
      // pattern.
      StringTokenizer st = new StringTokenizer(subsAddr, ".");
	    String firstPart = null;
	    String secondPart = null;

	    if(st.hasMoreElements())
	    {
		    firstPart = st.nextToken();
		    if(firstPart != null && !firstPart.trim().equals(""))
		    {
          if(SearchKeyUtils.isDoubleQuoted(firstPart))
          {
            finalQuery.append(escapeQuotes(firstPart));
          }
          else
          {
			      finalQuery.append("%");
            finalQuery.append(escapeQuotes(SearchKeyUtils.convertSearchKey(firstPart)));
          }
		    }
	    }
	    if(st.hasMoreElements())
	    {
	    	secondPart = st.nextToken();
	    	if(secondPart != null && !secondPart.trim().equals(""))
	    	{
		    	finalQuery.append(".");

          if(SearchKeyUtils.isDoubleQuoted(secondPart))
          {
            finalQuery.append(escapeQuotes(secondPart));
          }
          else
          {
			      finalQuery.append("%");
            finalQuery.append(escapeQuotes(SearchKeyUtils.convertSearchKey(secondPart)));
          }
	    	}
	    }
      // The closing '%' lets anything follow the typed parts, including the "@link" tail stored in
      // the address column.
      finalQuery.append("%");
      // When an address filter exists, the link pattern is joined into the same literal after
      // "@%", so one LIKE covers both.
      if(dbLink != null && !dbLink.trim().equals("")) {linkInAddress = 1; finalQuery.append("@%"); finalQuery.append(escapeQuotes(SearchKeyUtils.convertSearchKey(dbLink)));}
      finalQuery.append("'");
    }
  
    // A link search with no address search gets its own clause that matches any address containing
    // '@' followed by the link pattern.
    if(dbLink != null && !dbLink.trim().equals("") && linkInAddress == 0) {finalQuery.append(" and address like '%@%");finalQuery.append(escapeQuotes(SearchKeyUtils.convertSearchKey(dbLink)));finalQuery.append("'");}
    finalQuery.append(order);
	  if(s_log.isDebugEnabled())s_log.debug("## SubscriberSQLCommandUtil.getFinalQuery OUT: finalQuery-> "+finalQuery);
    return finalQuery.toString();
  }

  /**
  * Method to edit the query to be executed on an 8.0 database
  * @param query The original query
  * @param subsList the subscribers table model
  * @return Final Query after editing
  ******************************************************************/
  private String getFinal80Query(String query, SubscribersList subsList)
  {
    if(s_log.isDebugEnabled())s_log.debug("SubscriberSQLCommandUtil.getFinal80Query IN: query-> "+query+" SubscriberList: "+subsList);
    String order = " order by 1";
    // Same filters as getFinalQuery, but the base query has no WHERE, so this method adds the
    // keyword itself and puts "and" only before a clause that follows another.
    StringBuffer finalQuery = new StringBuffer(query);

    if(subsList == null) {finalQuery.append(order); return finalQuery.toString();}

    String subsName = subsList.getSubscriberSearchName();
    String subsAddr = subsList.getAddressSearchName();
    String dbLink   = subsList.getDbLinkSearchName();

    // WHERE is added only when at least one filter is present. hasNameFilter then records whether a later
    // clause needs a leading "and".
    if( (subsName != null && !subsName.trim().equals("")) ||
        (subsAddr != null && !subsAddr.trim().equals("")) ||
        (dbLink   != null && !dbLink.trim().equals("")) ) finalQuery.append(" where "); 
    int hasNameFilter=0; 
    // The name clause is always first when present, so it never needs "and".
    if(subsName != null && !subsName.trim().equals("")) { hasNameFilter=1; finalQuery.append(" name like '"); finalQuery.append(escapeQuotes(SearchKeyUtils.convertSearchKey(subsName))); finalQuery.append("'"); }

    int hasAddressFilter=0;
    if(subsAddr != null && !subsAddr.trim().equals(""))
    { 
      // For address "X" alone this yields " address like '%%<X>%'", and with link "L" the literal
      // becomes '%%<X>%@%<L>'.
      if(hasNameFilter == 1) finalQuery.append(" and address like '%"); else finalQuery.append(" address like '%");
      StringTokenizer st = new StringTokenizer(subsAddr, ".");
	    String firstPart = null;
	    String secondPart = null;

	    if(st.hasMoreElements())
	    {
		    firstPart = st.nextToken();
		    if(firstPart != null && !firstPart.trim().equals(""))
		    {
          if(SearchKeyUtils.isDoubleQuoted(firstPart))
          {
            finalQuery.append(escapeQuotes(firstPart));
          } 
          else 
          {
			      finalQuery.append("%");
            finalQuery.append(escapeQuotes(SearchKeyUtils.convertSearchKey(firstPart)));
          }
		    }
	    }
      
	    if(st.hasMoreElements())
	    {
	    	secondPart = st.nextToken();
	    	if(secondPart != null && !secondPart.trim().equals(""))
	    	{
		    	finalQuery.append(".");

          if(SearchKeyUtils.isDoubleQuoted(secondPart))
          {
            finalQuery.append(escapeQuotes(secondPart));
          } 
          else 
          {
			      finalQuery.append("%");
            finalQuery.append(escapeQuotes(SearchKeyUtils.convertSearchKey(secondPart)));
          }
	    	}
	    }
      finalQuery.append("%");
      // As in getFinalQuery, a link search is folded into the address literal when both are set.
      if(dbLink != null && !dbLink.trim().equals("")) {hasAddressFilter = 1; finalQuery.append("@%"); finalQuery.append(escapeQuotes(SearchKeyUtils.convertSearchKey(dbLink)));}
      finalQuery.append("'");
      // hasAddressFilter is set whenever an address filter exists, so the separate link filter below runs
      // only when there is no address filter.
      hasAddressFilter = 1;   
    }

    // Reached only for a link search with no address search; with name "N" and link "L" the result
    // is " where  name like '<N>' and address like '%@%<L>' order by 1".
    if(dbLink   != null && !dbLink.trim().equals("") && hasAddressFilter == 0)
    {
      // Here hasAddressFilter is always 0, so whether "and" is needed depends only on the name filter.
      if(hasNameFilter == 1 || hasAddressFilter == 1) finalQuery.append(" and address like '%@%"); else finalQuery.append(" address like '%@%");
      finalQuery.append(escapeQuotes(SearchKeyUtils.convertSearchKey(dbLink)));
      finalQuery.append("'");
    }

    finalQuery.append(order);
	  if(s_log.isDebugEnabled())s_log.debug("## SubscriberSQLCommandUtil.getFinal80Query OUT: finalQuery-> "+finalQuery);
    return finalQuery.toString();
  }
}
