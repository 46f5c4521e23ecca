/*
 * Static helpers for the database clone pages. They look up a repository connection and the
 * console servlet path from a PageInfo, trim request parameters, and split, build and check file
 * system paths that may use either '/' or '\' as separator. Most path helpers pick the separator
 * from whichever kind occurs last in the string, so the same code handles Unix and Windows paths.
 * getDirArray calls getLeafDir and getDirAboveLeaf in turn to peel components off the end of a
 * path. The only shared state is the ConnectionService class, which is loaded lazily and kept in a
 * static field.
 */
package oracle.sysman.db.util.dbclone;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

public class DBCloneUtil
{
	/* --------------------------------------------------------------------
	 * static methods
	 * --------------------------------------------------------------------*/

	public static OracleConnection
	getRepConnection(PageInfo a_pi) throws SQLException {
		OracleConnection  oc  = null;

		// Returns null when no PageInfo is given. Otherwise it asks the servlet context's service
		// registry for the service registered under the ConnectionService class name, then gets a
		// connection for the current request.
		if (a_pi != null) {
			// The class is loaded through loadClass on the first call and cached in
			// connectionServiceClass, and later calls reuse it. If the class is missing, the
			// failure surfaces as NoClassDefFoundError.
			ConnectionService conn_svc = (ConnectionService)
				ServiceUtil.getService(
					a_pi.getServletContext(),
					(connectionServiceClass == null ? 
						(connectionServiceClass = 
							loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
			oc = conn_svc.getConnection(a_pi.getServletRequest());
		}
		return(oc);
	}

	public static String
	getConsolePath(PageInfo a_pi) {
		// Falls back to "/console" only when there is no PageInfo; otherwise the servlet context
		// decides the path.
		String path = "/console";

		if (a_pi != null) {
			path = EMServletUtil.getConsoleServletPath(a_pi.getServletContext());
		}
		return(path);
	}

	public static Timestamp
	getCurrentTimeStamp() {
		Date      dt = new Date();
		// Built from the current time in milliseconds, so any fraction below a millisecond is
		// zero.
		Timestamp ts = new Timestamp(dt.getTime());

		return(ts);
	}

	public static String
	trimReqParam(String a_param) {
		// Null and empty strings come back unchanged; anything else loses leading and trailing
		// whitespace, so "  " becomes "".
		if ((a_param != null) && (a_param.length() != 0)) {
			a_param = a_param.trim();
		}
		return(a_param);
	}

	public static	void
	printRequestParameters(PageInfo pi)
	{
		if (pi != null) {
			HttpServletRequest req = pi.getServletRequest();
			Enumeration parameters = req.getParameterNames();

			while (parameters.hasMoreElements()) {
				String name = (String)parameters.nextElement();
				String value = req.getParameter(name);
			}
		}
		return;
	}

	/**
	 * Removes the last component and ignores one trailing separator. For example, "/u01/app/" and
	 * "/u01/app" both give "/u01", "/u01" gives "" and "C:\a" gives "C:". Null gives null, ""
	 * gives "", and a string with no separator left, such as "abc" or "/", gives null.
	 */
	public static String
	getDirAboveLeaf(String a_s) {
		if (a_s == null) {
			return(null);
		}
		else if (a_s.equals("")) {
			return(a_s);
		}

		int delim_idx = -1;
		int idx_1     = -1;
		int idx_2     = -1;
		
		delim_idx = a_s.lastIndexOf('/');
		idx_1     = a_s.lastIndexOf('/');
		idx_2     = a_s.lastIndexOf('\\');
	
		// Only one separator in the very last position is stripped. The index is then searched
		// again in the shorter string so that the comparison below sees the real last separator.
		if (idx_1 == (a_s.length()-1)) {
			a_s = a_s.substring(0,idx_1);
			idx_1 = a_s.lastIndexOf('/');
		}
		else if (idx_2 == (a_s.length()-1)) {
			a_s = a_s.substring(0,idx_2);
			idx_2 = a_s.lastIndexOf('\\');
		}
		
		delim_idx = idx_1>idx_2 ? idx_1 : idx_2;

		// With mixed separators the later one wins; the two indexes are equal only when both are
		// -1.
		if (idx_1 > idx_2) {
			return(a_s.substring(0,idx_1));
		}
		else if (idx_2 > idx_1) {
			return(a_s.substring(0,idx_2));
		}
		else {
			return(null);
		}
	}

	/**
	 * Appends a_dir with the separator kind that occurs last in a_path: "/u01" and "app" give
	 * "/u01/app", and "C:\a" and "b" give "C:\a\b". A null or empty a_dir returns a_path
	 * unchanged, and a_path with no separator gives null. a_path is used as is, so "/u01/" gives
	 * "/u01//app".
	 */
	public static String
	addSubdir(String a_path, String a_dir) {
		if ((a_dir == null) || a_dir.equals("")) {
			return(a_path);
		}
		int delim_idx = -1;
		int idx_1     = -1;
		int idx_2     = -1;
		
		delim_idx = a_path.lastIndexOf('/');
		idx_1     = a_path.lastIndexOf('/');
		idx_2     = a_path.lastIndexOf('\\');
	
		delim_idx = idx_1>idx_2 ? idx_1 : idx_2;

		if (idx_1 > idx_2) {
			return(a_path+'/'+a_dir);
		}
		else if (idx_2 > idx_1) {
			return(a_path+'\\'+a_dir);
		}
		else {
			return(null);
		}
	}

	/**
	 * Uses the same separator rules as getDirAboveLeaf: "/u01/app/" gives "app" and "/u01" gives
	 * "u01". Null gives null and "" gives "". A string with no separator, such as "C:", gives
	 * null, which ends the loop in getDirArray.
	 */
	public static String
	getLeafDir(String a_s) {
		if (a_s == null) {
			return(null);
		}
		else if (a_s.equals("")) {
			return(a_s);
		}

		int delim_idx = -1;
		int idx_1     = -1;
		int idx_2     = -1;
		
		delim_idx = a_s.lastIndexOf('/');
		idx_1     = a_s.lastIndexOf('/');
		idx_2     = a_s.lastIndexOf('\\');
	
		if (idx_1 == (a_s.length()-1)) {
			a_s = a_s.substring(0,idx_1);
			idx_1 = a_s.lastIndexOf('/');
		}
		else if (idx_2 == (a_s.length()-1)) {
			a_s = a_s.substring(0,idx_2);
			idx_2 = a_s.lastIndexOf('\\');
		}
		
		delim_idx = idx_1>idx_2 ? idx_1 : idx_2;

		if (idx_1 > idx_2) {
			return(a_s.substring(idx_1+1));
		}
		else if (idx_2 > idx_1) {
			return(a_s.substring(idx_2+1));
		}
		else {
			return(null);
		}
	}

	/**
	 * Returns null for null input or when no component is found, as with "abc". For "C:\a" the
	 * result is {"a"}, because the remaining "C:" has no separator and yields a null leaf.
	 */
	public static String[]
	getDirArray(String a_s) {
		if (a_s == null) {
			return(null);
		}
		Vector  dir_vec = new Vector();
		
		String leaf = getLeafDir(a_s);
		String path = getDirAboveLeaf(a_s);
		// Splits off leaves from the end, so "/u01/app" gives {"app", "u01"} in leaf-first order.
		// The loop ends when the leaf becomes "" or null, i.e. the path has reached the root "/"
		// or has no separator left.
		while ((leaf != null) && !leaf.equals("")) {
			dir_vec.add(leaf);
			leaf = getLeafDir(path);
			path = getDirAboveLeaf(path);
		}
		if (dir_vec.size() < 1) {
			return(null);
		}
		else {
			String[] str_arr = new String[dir_vec.size()];
			dir_vec.copyInto(str_arr);
			dir_vec.removeAllElements();
			return(str_arr);
		}
	}

	/**
	 * Drops exactly one trailing '/' or '\': "a/b/" gives "a/b", "a//" gives "a/" and "/" gives
	 * "".
	 */
	public static String
	rmEndingSlash(String a_path) {
		if (a_path == null) {
			return(null);
		}
		else if (a_path.equals("")) {
			return(a_path);
		}

		String str_val = a_path;
		int idx_1     = -1;
		int idx_2     = -1;
		
		idx_1     = str_val.lastIndexOf('/');
		idx_2     = str_val.lastIndexOf('\\');
	
		if (idx_1 == (str_val.length()-1)) {
			str_val = str_val.substring(0,idx_1);
		}
		else if (idx_2 == (str_val.length()-1)) {
			str_val = str_val.substring(0,idx_2);
		}
		
		return(str_val);
	}

	public static String
	getFileNameFromPath(String a_path) {
		// The name is everything after the last separator of either kind. A string with no
		// separator comes back whole, because -1 plus 1 is 0, and one ending in a separator gives
		// "".
		int slash_idx = Math.max(a_path.lastIndexOf('/'), a_path.lastIndexOf('\\'));
		return(a_path.substring(slash_idx+1));
	}

	public static boolean
	properlyTerminated(String a_path) {
		int slash_idx = Math.max(a_path.lastIndexOf('/'), a_path.lastIndexOf('\\'));

		// Without this check an empty path would pass the next test, since -1 equals length minus
		// one when the length is 0.
		if (slash_idx == -1) {
			return(false);
		}
		if (slash_idx == (a_path.length() - 1)) {
			return(true);
		}
		return(false);
	}


	/**
	 * Looks at the first occurrence of each separator kind. A path must contain a separator and
	 * use only the kind that matches a_is_win. It is accepted when it starts with that separator
	 * or, on Windows, when its second character is ':'. For example, "/u01" passes with a_is_win
	 * false, "C:\app" and "\app" pass with it true, and "u01/x" fails either way.
	 */
	public static boolean
	isPathValid(String a_path, boolean a_is_win) {
		int forward_slash_idx = a_path.indexOf('/');
		int back_slash_idx = a_path.indexOf('\\');
		int slash_idx = Math.max(forward_slash_idx, back_slash_idx);

		if (slash_idx == -1) {
			return(false);
		}

		/* must check for mixed slashes */
		if (a_is_win && (forward_slash_idx != -1)) {
			return(false);
		}
		if (!a_is_win && (back_slash_idx != -1)) {
			return(false);
		}

		/* first char is '/' */
		if (slash_idx == 0) {
			return(true);
		}

		/* '<drive letter>:/' is ok */
		if (a_is_win && (a_path.indexOf(':') == 1)) {
			return(true);
		}

		return(false);
	}

/*-----------------------------------------------------------------------
 * isDelimiterInPath
 *
 * Parameters:
 *		a_path  :  path to check
 * Detailed Description: this method accepts a string as input and returns
 *  true if that string contains the ":::" delimiter token, else false
 * Return value: boolean -- true if ":::" is found in the a_path
 *
 ----------------------------------------------------------------------*/
	public static boolean
	isDelimiterInPath(String a_path) {
		if (a_path.indexOf(":::") == -1) {
			return(false);
		}
		return(true);
	}

/*-----------------------------------------------------------------------
 * isPPPDelimiterInPath
 *
 * Parameters:
 *		a_path  :  path to check
 * Detailed Description: this method accepts a string as input and returns
 *  true if that string contains the "###" delimiter token, else false
 * Return value: boolean -- true if "###" is found in the a_path
 *
 ----------------------------------------------------------------------*/
	public static boolean
	isPPPDelimiterInPath(String a_path) {
		if (a_path.indexOf("###") == -1) {
			return(false);
		}
		return(true);
	}

/*-----------------------------------------------------------------------
 * isReservedStringInPath
 *
 * Parameters:
 *	a_path  :  path to check
 * Detailed Description: this method accepts a string as input and returns
 *  true if that string contains any of the reserved token strings
 * Return value: boolean -- true if a "reserved" token string found in the a_path
 *
 ----------------------------------------------------------------------*/
	public static boolean
	isReservedStringInPath(String a_path) {

		if (a_path.indexOf(":::") != -1) {
			return(true);
		}
		else if (a_path.indexOf("###") != -1) {
			return(true);
		}
		return(false);
	}

/*-----------------------------------------------------------------------
 * convertSlashFowardToBack
 *
 * Parameters:
 *	a_slash   :  string to convert
 *
 * Detailed Description: this method replaces forward-slashes(/) with
 *  back-slashes(\)
 *
 * Return value: 
 *	converted string
 ----------------------------------------------------------------------*/
	public static String
	convertSlashFowardToBack(String a_slash) {
		// Every '/' becomes '\' and all other characters, including existing backslashes, are
		// copied unchanged, so "C:/a/b" gives "C:\a\b".
		char[] slash_arr = a_slash.toCharArray();
		StringBuffer convert = new StringBuffer();
		for (int i = 0; i < slash_arr.length; i++) {
			if (slash_arr[i] == '/') {
				convert.append('\\');
			}
			else {
				convert.append(slash_arr[i]);
			}
		}
		return(convert.toString());
	}

	/**
	 * Fills a DBCredsBean for dbName with the given user, password and role, and returns the
	 * String that validateCreds produces for it.
	 */
	public static String 
	testDBConnection(PageInfo pageInfo, String dbName, String username,
			 String password, String role)
	{
		DBCredsBean	creds = new DBCredsBean(pageInfo , dbName);
		creds.setUserName(username);
		creds.setSecretPassword(password);
		creds.setRole(role);
		return (creds.validateCreds(pageInfo, false));
	} //end testDBConnection

	/**
	 * Accepts only the ASCII ranges A-Z, a-z and 0-9, so '_', '$' and accented letters give false,
	 * unlike in isDbnameValid.
	 */
	public static boolean
	isAsciiAlphanumeric(char a_char) {
		if ( ((a_char >= 'A') && (a_char <= 'Z')) ||
			((a_char >= 'a') && (a_char <= 'z')) ||
			((a_char >= '0') && (a_char <= '9')) ) {
			return(true);
		}
		else {
			return(false);
		}
	}

	/**
	 * A name may contain only ASCII letters, digits, '_' and '$'; the first other character
	 * returns false at once. An empty name has nothing to reject and returns true.
	 */
	public static boolean
	isDbnameValid(String a_dbname) {
	
		char db_idx = 0;
		for (int i = 0; i < a_dbname.length(); i++) {
			db_idx = a_dbname.charAt(i);
			switch (db_idx) {
			  case '0':
			  case '1':
			  case '2':
			  case '3':
			  case '4':
			  case '5':
			  case '6':
			  case '7':
			  case '8':
			  case '9':
			  case 'a':
			  case 'b':
			  case 'c':
			  case 'd':
			  case 'e':
			  case 'f':
			  case 'g':
			  case 'h':
			  case 'i':
			  case 'j':
			  case 'k':
			  case 'l':
			  case 'm':
			  case 'n':
			  case 'o':
			  case 'p':
			  case 'q':
			  case 'r':
			  case 's':
			  case 't':
			  case 'u':
			  case 'v':
			  case 'w':
			  case 'x':
			  case 'y':
			  case 'z':
			  case 'A':
			  case 'B':
			  case 'C':
			  case 'D':
			  case 'E':
			  case 'F':
			  case 'G':
			  case 'H':
			  case 'I':
			  case 'J':
			  case 'K':
			  case 'L':
			  case 'M':
			  case 'N':
			  case 'O':
			  case 'P':
			  case 'Q':
			  case 'R':
			  case 'S':
			  case 'T':
			  case 'U':
			  case 'V':
			  case 'W':
			  case 'X':
			  case 'Y':
			  case 'Z':
			  case '_':
			  case '$':
				break;
			  default:
				return(false);
			}
		}
		return(true);
	}


	/* --------------------------------------------------------------------
	 * static members
	 * --------------------------------------------------------------------*/
	 static Class connectionServiceClass;


	/* --------------------------------------------------------------------
	 * static helpers
	 * --------------------------------------------------------------------*/

	 static Class loadClass( String name ) {
		 // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
		 // getRepConnection needs no throws clause for it.
		 Class clazz;
		 try {
			 clazz = Class.forName( name );
		 }
		 catch ( ClassNotFoundException exception ) {
			 throw new NoClassDefFoundError( exception.getMessage( ) );
		 }
		 return clazz;
	 }

}
