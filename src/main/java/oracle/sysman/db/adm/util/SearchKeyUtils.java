package oracle.sysman.db.adm.util;

public class SearchKeyUtils {
	public SearchKeyUtils() {
	}


	/**
	 * This method converts the user entered string into a SQL-like format which
	 * will be used in the database query to make the search.
	 * 
	 * 1) If user entered nothing, a '%' is returned which means any name can be
	 * matched. 2) If user explicitly double-quoted his string, the quotation
	 * mark is removed and nothing but the original string in the quotation mark
	 * will be returned. This means the user does not want a wildcard match in
	 * this case. 3) If user entered other string including the wildcard
	 * character '*', '*' will be changed into '%'. '%' is the wildcard for a
	 * multiple-character match in the SQL language. The converted string will
	 * then be returned.
	 * 
	 * @param searchKey
	 *            The string entered by user.
	 * 
	 * @return String The converted search key.
	 */
	public static String convertSearchKey( String searchKey ) {
		// Plain search: an empty key matches everything. A quoted key is used exactly as typed,
		// with no case change and no wildcard. Any other key is uppercased, "*" becomes "%", and a
		// trailing "%" is added, so "emp*" becomes "EMP%%".
		if ( searchKey == null || searchKey.equals( "" ) )
			return "%";
		else if ( isDoubleQuoted( searchKey ) ) {
			return stripDoubleQuotes( searchKey );
		}

		if ( searchKey.indexOf( "*" ) != -1 )
			searchKey = searchKey.replace( '*', '%' );

		searchKey = searchKey.toUpperCase() + "%";

		return searchKey;

	}

	/**
	 * This method converts the user entered string into a SQL-like format which
	 * will be used in the database query to make the search.
	 * 
	 * 1) If user entered nothing, a '%' is returned which means any name can be
	 * matched. 2) If user explicitly double-quoted his string, the quotation
	 * mark is removed and nothing but the original string in the quotation mark
	 * will be returned. This means the user does not want a wildcard match in
	 * this case. 3) If user entered other string including the wildcard
	 * character '*', '*' will be changed into '%'. '%' is the wildcard for a
	 * multiple-character match in the SQL language. The converted string will
	 * then be returned.
	 * 
	 * @param searchKey
	 *            The string entered by user.
	 * @param objType
	 *            The search object type that the searchKey applies to.
	 * 
	 * @return String The converted searchKey.
	 */
	public static String convertSearchKey( String searchKey, String objType ) {
		return convertSearchKeyForSchemaOrObject( searchKey, objType, 0 );
	}
	// converts a search key that is matched against schema names
	public static String convertSearchKeyForSchema( String searchKey,
			String objType ) {
		return convertSearchKeyForSchemaOrObject( searchKey, objType, 1 );
	}

	/**
	 * This method converts the
	 * user entered string into a SQL-like format which will be used in the
	 * database query to make the search.
	 * 
	 * 1) If user entered nothing, a '%' is returned which means any name can be
	 * matched. 2) If user explicitly double-quoted his string, the quotation
	 * mark is removed and nothing but the original string in the quotation mark
	 * will be returned. This means the user does not want a wildcard match in
	 * this case. 3) If user entered other string including the wildcard
	 * character '*', '*' will be changed into '%'. '%' is the wildcard for a
	 * multiple-character match in the SQL language. The converted string will
	 * then be returned.
	 * 
	 * 4) mode allows control over shared java source searches
	 * 
	 * @param searchKey
	 *            The string entered by user.
	 * @param objType
	 *            The search object type that the searchKey applies to.
	 * @param mode
	 *            0 for loaded java source and similar object types 1 if
	 *            loadedjava sources are searched for schema name
	 * @return String The converted searchKey.
	 */

	public static String convertSearchKeyForSchemaOrObject( String searchKey,
			String objType, int mode ) {
		// objType must not be null once searchKey is non-empty. Java source, Java class and XML
		// schema names in mode 0 keep their case.
		if ( searchKey == null || searchKey.equals( "" ) )
			return "%";
		else if ( ( ( objType.equals( "JAVASOURCE" ) )
				|| ( objType.equals( "JAVACLASS" ) ) || ( objType
				.equals( "XMLSCHEMA" ) ) ) && mode == 0 ) { // check for this
															// type of objects
			if ( searchKey.indexOf( "*" ) != -1 )
				searchKey = searchKey.replace( '*', '%' );
			if ( isDoubleQuoted( searchKey ) ) {
				return stripDoubleQuotes( searchKey );
			}
			// java source is case sensitive.
			searchKey = searchKey + "%";
			return searchKey;
		} else if ( ( objType.equals( "DATAFILE" ) || objType
				.equals( "ARCHIVELOG" ) ) ) {// handle SPECIAL CASE datafile or
											// archivelogs
			return handleFileSearch( searchKey );

		} else if ( isDoubleQuoted( searchKey ) ) {
			return ( stripDoubleQuotes( searchKey ) );
		}

		if ( searchKey.indexOf( "*" ) != -1 ) // support for replacing asterisk
			// with %
			searchKey = searchKey.replace( '*', '%' );

		searchKey = searchKey.toUpperCase() + "%";
		return searchKey;

	}

	/***************************************************************************
	 * This method creates a search string that will match text before or after
	 * the input by wrapping it in '%' characters.
	 * 
	 * If the user explicitly double-quoted the string, it is instead escaped
	 * for SQL and returned without wildcards.
	 * 
	 * @param searchKey
	 *            The string entered by user.
	 * @return String The converted searchKey.
	 */
	public static String handleFileSearch( String searchKey ) {
		String modSrchKey = null;

		// A quoted key keeps its quotes and gets backslashes added. For example, "\"x\"" becomes
		// \"x\" rather than a wildcard pattern.
		if ( isDoubleQuoted( searchKey ) ) {
			modSrchKey = formatDoubleQuotesForSQL( searchKey );
		} else {
			modSrchKey = "%" + searchKey + "%";
		}
		return modSrchKey;
	} // end handleFileSearch

	/***************************************************************************
	 * This method determines if the string passed in is surrounded by double
	 * quotes or not
	 * 
	 * @param text
	 *            The string
	 * @return true if double quoted, otherwise false
	 */
	public static boolean isDoubleQuoted( String text ) {
		boolean doubleQuoted = false;

		// Both a leading and a trailing quote are needed. A lone "\"" does not count, because its
		// single character would be both.
		if( text == null || text.equals( "" ) ) {
			doubleQuoted = false;
		} else if( text.length() == 1 ) {
			doubleQuoted = false;
		} else {
			if( text.startsWith( "\"" ) && text.endsWith( "\"" ) )
				doubleQuoted = true;
			else
				doubleQuoted = false;
		}
		return doubleQuoted;

	} // end isDoubleQuoted

	/***************************************************************************
	 * This method strips the first and last characters, which are expected to
	 * be the surrounding double quotes.
	 * 
	 * @param text
	 *            The string
	 * @return The string without its first and last characters, or an empty
	 *         string if the input was null or empty
	 * 
	 */
	public static String stripDoubleQuotes( String text ) {
		// Callers should check isDoubleQuoted first. A one-character input would make substring(1,
		// 0) throw.
		if( text == null || text.equals( "" ) )
			return "";

		return text.substring( 1, text.length() - 1 );

	} // end stripDoubleQuotes

	/***************************************************************************
	 * This method formats the string to make it SQL * (Structured Query
	 * Language) friendly.
	 * 
	 * Adds a \ at the front and a \ in front of the last double quote.
	 * 
	 * @param text
	 *            The string to change
	 * @return The updated string
	 */
	private static String formatDoubleQuotesForSQL( String text ) {
		if( text == null || text.equals( "" ) ) {
			return "\"\"";
		}

		int len = text.length();
		String rawStr = text;
		StringBuffer outStr = new StringBuffer( "\\" );
		// Finds the closing quote; text without any quote makes lastQ -1 and the substring call
		// throws.
		int lastQ = rawStr.lastIndexOf( '"' );

		outStr.append( rawStr.substring( 0, lastQ ) );
		outStr.append( "\\" );
		outStr.append( rawStr.substring( lastQ ) );

		return outStr.toString();

	} // end formatDoubleQuotesForSQL

	/**************************************************************************
	 * This method strips off wildcard characters from the passed in search key.
	 * 
	 * The string is not uppercased if the object type is a java source, java
	 * class or xml schema, for which users have to enter case sensitive names.
	 * 
	 * @param searchKey
	 *            The passed in search key
	 * 
	 * @param objectType
	 *            The type of object one is searching on
	 * 
	 * @return The search name with wildcard characters stripped off if any
	 */
	public static String stripWildcardCharsIfAny( String searchKey,String objectType ) {

		String rawStr = searchKey;
		String matchStr = "";
		int matchLen = 0;
		int strLen = 0;

		// Return an empty string if no searchKey was entered
		if( searchKey == null || searchKey.equals( "" ) ) {
			return "";
		} else if( ( searchKey.equals( "%" ) ) || ( searchKey.equals( "*" ) ) ) {
			return "";
		}
		// check if it has quotes
		if( isDoubleQuoted( searchKey ) ) {
			// Quoted keys come back unchanged, quotes included, with no case change.
			return searchKey;
		}

		{
			// Start string matching
			strLen = rawStr.length();
			matchLen = strLen;

			// Drops leading "%" and "*" characters one at a time. For example, "**ab%" leaves
			// "ab%" here, and the next loop makes it "ab". A key made only of wildcards ends up
			// empty.
			for( int i = matchLen; i >= 1; i = matchLen ) {
				matchStr = rawStr.substring( 0, 1 );

				if( ( matchStr.equals( "%" ) || matchStr.equals( "*" ) ) ) {
					rawStr = rawStr.substring( 1, matchLen );
					matchLen = rawStr.length();
				} else
					break;
			}

			for( int i = matchLen; i >= 1; i = matchLen ) {
				matchStr = rawStr.substring( matchLen - 1, matchLen );

				if( matchStr.equals( "%" ) || matchStr.equals( "*" ) ) {
					rawStr = rawStr.substring( 0, matchLen - 1 );
					matchLen = rawStr.length();
				} else
					break;
			}
		}
		// if its javasource, javaclass or xmlschema do not
		// convert to uppercase
		if( ( objectType != null )
				&& ( ( objectType.equals( "JAVASOURCE" )
						|| objectType.equals( "JAVACLASS" ) || objectType
						.equals( "XMLSCHEMA" ) ) ) )
			return rawStr;
		else {
			rawStr = rawStr.toUpperCase();
			return rawStr;
		}

	} // end stripWildcardCharsIfAny

	/**************************************************************************
	 * This method strips off wildcard characters from the passed in search key
	 * and uppercases the result.
	 * 
	 * @param searchKey
	 *            The passed in search key
	 * 
	 * @return The search name with wildcard characters stripped off if any
	 */
	public static String stripWildcardCharsIfAny( String searchKey ) {

		String rawStr = searchKey;
		String matchStr = "";
		int matchLen = 0;
		int strLen = 0;

		// Return an empty string if no searchKey was entered
		if( searchKey == null || searchKey.equals( "" ) ) {
			return "";
		} else if( ( searchKey.equals( "%" ) ) || ( searchKey.equals( "*" ) ) ) {
			return "";
		}
		// check if it has quotes
		if( isDoubleQuoted( searchKey ) ) {
			return searchKey;
		}

		{
			// Start string matching
			strLen = rawStr.length();
			matchLen = strLen;

			for( int i = matchLen; i >= 1; i = matchLen ) {
				matchStr = rawStr.substring( 0, 1 );

				if( ( matchStr.equals( "%" ) || matchStr.equals( "*" ) ) ) {
					rawStr = rawStr.substring( 1, matchLen );
					matchLen = rawStr.length();
				} else
					break;
			}

			for( int i = matchLen; i >= 1; i = matchLen ) {
				matchStr = rawStr.substring( matchLen - 1, matchLen );

				if( matchStr.equals( "%" ) || matchStr.equals( "*" ) ) {
					rawStr = rawStr.substring( 0, matchLen - 1 );
					matchLen = rawStr.length();
				} else
					break;
			}
		}
		rawStr = rawStr.toUpperCase();
		return rawStr;

	} // end stripWildcardCharsIfAny

	/***************************************************************************
	 * This method finds and deletes the requested characters. An example would
	 * be {char=13} to remove all the carriage returns. The string would
	 * probably originate from a text-area box.
	 * 
	 * @param inputStr
	 *            The input string to strip off the character
	 * @param theChar
	 *            The character to remove
	 * 
	 * @return The updated string
	 */
	public static String yankCharFromString( String inputStr, char theChar ) {
		String outputStr = "";

		// 1) See if the incoming string is valid.
		int strLen = inputStr.length();
		if( strLen == 0 ) {
		} else {
			// 2) Now remove any occurrence of the character
			String rawStr = inputStr;
			int index = rawStr.indexOf( theChar );

			while( index != -1 ) {
				outputStr += rawStr.substring( 0, index );
				rawStr = rawStr.substring( index + 1 );
				index = rawStr.indexOf( theChar );
			}
			outputStr += rawStr;
		}

		return outputStr;

	} // end yankCharFromString

	/***************************************************************************
	 * This method removes all the lines that are blank at the front of the
	 * string.
	 * 
	 * @param inputStr
	 *            The string to strip of the front lines
	 * 
	 * @return The string without the blank lines in the front
	 */
	public static String yankEmptyLinesInFront( String inputStr ) {

		// Null or all-whitespace input comes back unchanged. Otherwise only lines before the first
		// non-blank line are removed, and a blank final segment with no newline is kept.
		if( inputStr == null || inputStr.trim().equals( "" ) )
			return inputStr;

		String rawStr = inputStr;
		String outputStr = "";
		int index = rawStr.indexOf( "\n" );
		String prefix = null;

		while( index != -1 ) {
			prefix = rawStr.substring( 0, index );

			if( prefix.trim().equals( "" ) )
				rawStr = rawStr.substring( index + 1 );
			else
				break;

			index = rawStr.indexOf( "\n" );

		}
		outputStr += rawStr;

		return outputStr;

	} // end yankEmptyLinesInFront

	/***************************************************************************
	 * This method adds double-quotes to the input string.
	 * 
	 * @param inputStr
	 *            The string to add the double quotes to
	 * @return The input wrapped with double quotes if non-null. Returns an
	 *         emply double-quote if the inputStr was non-null but empty
	 */
	public static String addDoubleQuotes( String inputStr ) {

		// 1) Screen input for anomolies
		if( inputStr == null )
			return null;
		else if( inputStr.trim().equals( "" ) )
			return "\"\"";

		String outputStr = "\"" + inputStr + "\"";

		return outputStr;

	} // end addDoubleQuotes

	/***************************************************************************
	 * This method compares the two text field strings taking into consideration
	 * the anomolies between Windows and Unix
	 * 
	 * @param oldText
	 *            String One to compare
	 * @param newText
	 *            String Two to compare
	 * 
	 * @return the boolean true if a match
	 */
	public static boolean areTextFieldStringsEqual( String oldText, String newText ) {

		// A null on either side is never equal, even when both are null.
		if( oldText == null || newText == null ) {
			return false;
		}
		String oldStr = oldText;
		String newStr = newText;

		// 1) Take out all carriage returns
		oldStr = yankCharFromString( oldStr, ( ( char )13 ) );
		newStr = yankCharFromString( newStr, ( ( char )13 ) );

		// 2) Now take out empty lines at the front
		oldStr = yankEmptyLinesInFront( oldStr );
		newStr = yankEmptyLinesInFront( newStr );

		if( oldStr.equals( newStr ) )
			return true;

		return false;

	} // end areTextFieldStringsEqual

}
