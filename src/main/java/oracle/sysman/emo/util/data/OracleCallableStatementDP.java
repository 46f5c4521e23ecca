package oracle.sysman.emo.util.data;

import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.NUMBER;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Wraps a callable statement so the same call sequence can either run it or only record its
 * arguments and print the SQL with those values filled in.
 */
public class OracleCallableStatementDP 
{

  private static String NULL_VALUE = "NULL_VALUE";
  /*
   * Stores whether the user wants to print or execute. When printing ocs object
   * does not get created.
   */
  private boolean printOnly = false;
  
  
  /*
   * Stores the SQL which the user intends to print
   */
  private String sql;
  private Vector args = new Vector();
  private OracleCallableStatement ocs = null;
  /**
   * Returned by getString in print-only mode; toString prints it as h1.
   */
  public final static String HANDLE_STRING = "2222";
  
    
  OracleCallableStatementDP()
  {

  }

  public OracleCallableStatement getOcs() {
	return ocs;
  }

static OracleCallableStatementDP prepareCall(OracleConnection connection,
                                               String sql) throws SQLException {
        return prepareCall(connection, sql, false);
  }

/*
 * Constucts the OracleCallableStatementDP object. If printOnly is true
 * will not create ocs object.
 */
  static OracleCallableStatementDP prepareCall(OracleConnection connection, String sql, boolean printOnly) throws SQLException
  {
    OracleCallableStatementDP ocsdp = new OracleCallableStatementDP();
	ocsdp.sql = sql;
	ocsdp.printOnly = printOnly; 
    if (!printOnly)
    {
     // A print-only wrapper never gets a statement, so turning printOnly off later with
     // setPrintOnly makes the JDBC calls throw NullPointerException.
     ocsdp.ocs = (OracleCallableStatement)connection.prepareCall(sql);
    }
    return ocsdp;
  }


  public void setInt(int paramIndex, int value) throws SQLException {
	if (isPrintOnly())
        setArg(paramIndex, Integer.toString(value));
    else 
        ocs.setInt(paramIndex, value);
  }

  public void setNull(int paramIndex, int type) throws SQLException {
	if (isPrintOnly())
       setArg(paramIndex, NULL_VALUE);
    else
       ocs.setNull(paramIndex, type);
  }
  
  public void registerOutParameter(int paramIndex, int type,String typeName) throws SQLException {
	if (!isPrintOnly())
      ocs.registerOutParameter(paramIndex, type,typeName);
  }  

  public void setString(int paramIndex, String value) throws SQLException {
	// String values are quoted but embedded quotes are not escaped, so the printed SQL is for
	// display only.
	if (isPrintOnly())
		setArg(paramIndex, "'"+value+"'");
    else
		ocs.setString(paramIndex, value);
  }

  public String getString(int paramIndex) throws SQLException {
	// Print-only getters return fixed placeholders: HANDLE_STRING, null, true, 1 and null.
	if (isPrintOnly())
    	return HANDLE_STRING;
    else
        return ocs.getString(paramIndex);
  }
  
  public NUMBER getNUMBER(int paramIndex) throws SQLException {
	if (isPrintOnly())
    	return null;
    else
        return ocs.getNUMBER(paramIndex);
  }


  public boolean getBoolean(int paramIndex) throws SQLException {
	if (isPrintOnly())
    	return true;
    else
        return ocs.getBoolean(paramIndex);
  }


  public int getInt(int paramIndex) throws SQLException {
	  if (isPrintOnly())
      	return 1;
      else
          return ocs.getInt(paramIndex);
  }

  public Object getObject(int paramIndex) throws SQLException {
	  if (!isPrintOnly())
      	return ocs.getObject(paramIndex);
      else
          return null;
  }

  public void close() throws SQLException {
  	if (!isPrintOnly())	
          JDBCUtil.close(ocs);
  }

  public void clearParameters() throws SQLException {
      if (isPrintOnly())
         args = new Vector();
      else 
          ocs.clearParameters();
  }
  
  public void execute() throws SQLException {
     if (!isPrintOnly())
        ocs.execute();
  }
  
  public void registerOutParameter(int paramIndex, int type) throws SQLException {
     if (!isPrintOnly())
        ocs.registerOutParameter(paramIndex, type);
  }

  
  private void setArg(int paramIndex, String value)
  {
    int size = args.size();    
    // JDBC parameters start at 1; for example parameter 3 goes into slot 2.
    paramIndex--; // Arg Vector is 0 based
    
    if (size == paramIndex)
       args.add(value);
    else if (size < paramIndex)
    {
       // if gap add blank values in the gap
       for (int i=size; i < paramIndex; i++)
       {
          // Skipped parameters are filled with empty strings, so they print as nothing between
          // their commas.
          args.add("");
       }
       args.add(value);
    }
    else // size > paramIndex
    {
       args.setElementAt(value, paramIndex);
    }
  
  }
  
  public String toString()
  {
    String fsql = sql;
    
    for (int i=0; i < args.size(); i++)
    {
       // Each argument replaces the first remaining '?' in order; fewer '?' than arguments makes
       // iPos -1 and substring throws.
       int iPos = fsql.indexOf('?');
       String newValue = (String)args.elementAt(i);
       // An argument equal to "2222", including a plain int of 2222, prints as h1.
       if (newValue.equals(HANDLE_STRING))
          newValue = "h1";
       fsql = fsql.substring(0, iPos)+newValue +
              fsql.substring(iPos+1);    
    }

 return filterNullValues(fsql);

  }

/**  The sql generated might be something like this pgfn_upsertname(h1,h1,NULL_VALUE,15,null).
* This method drops every comma separated part that contains the NULL_VALUE char sequence,
* keeping the call text up to the '(' when that part is the first one.
* If the last part contains NULL_VALUE and a ')', the preceding "," is removed and the
* text from the ')' on is kept.
*/
private String filterNullValues(String sqlString)
{
  StringBuffer strbuf = new StringBuffer();
  String delim = ",";
  // This compares references, not contents, so only the identical empty-string instance is
  // skipped.
  if ((sqlString != null) && (sqlString != ""))
  {
    if (sqlString.indexOf(NULL_VALUE) != -1)
    {
      // Need to parse here, if not a NULL_VALUE and not last then keep the ","
      // If not a NULL_VALUE but the last parameter then just keep.
      // If NULL_VALUE and not the last parameter drop it.
      // if NULL_VALUE and the last parameter then drop it together with the preceding ","
      StringTokenizer strTokens = new StringTokenizer(sqlString, delim);
      while (strTokens.hasMoreTokens())
      {
        String token = strTokens.nextToken();
        if (token.indexOf(NULL_VALUE) == -1){
           strbuf.append(token);
           // A comma is added after every kept token except the last.
           if(strTokens.countTokens() != 0){
             strbuf.append(delim);
           } 
        }
        else if (strbuf.length() == 0 && strTokens.countTokens() != 0){
           // The first part also holds the call name; keep the text up to its '('.
           strbuf.append(token.substring(0, token.lastIndexOf('(', token.indexOf(NULL_VALUE)) + 1));
        }
        else if (strTokens.countTokens() == 0){
 		//  The last parameter is NULL so we should remove the ","
 		//  which has been tacked on from earlier iteration.
 		//  The NULL_VALUE can be inside a method get_some_value( blah, blah, NULL_VALUE)
 		//  whose ')' we have to keep other wise we get error like Missing right-parenthesis
 		    // Find the position of ')' in the last token 
 	        int position = token.indexOf(")");
 	        // If ')' is in the token, remove the last ',' inserted earlier using substring()
 	    if(position != -1){
               // Only when the last token holds a ')'; without one the last token is dropped and
               // the trailing comma stays.
               String temp = strbuf.toString();  	   	
               if (temp.endsWith(delim))
 	         strbuf = new StringBuffer(temp.substring(0, temp.length()-1));
               else
                 strbuf.append(token.substring(0, token.lastIndexOf('(', token.indexOf(NULL_VALUE)) + 1));
 	       //tack on the rest of the chars present from the ')'.
 	       strbuf.append(token.substring(position, token.length()));
 	    }
        }
    }
    return strbuf.toString();
  }
}
// Reached only for a null string or the identical empty-string instance; any other input returns
// from inside the block above.
return sqlString;
}



	public void setPrintOnly(boolean printOnly) {
		this.printOnly = printOnly;
	}



	public boolean isPrintOnly() {
		return printOnly;
	}

}
