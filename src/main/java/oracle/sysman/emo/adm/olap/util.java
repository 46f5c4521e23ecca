package oracle.sysman.emo.adm.olap;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import oracle.sysman.util.jdbc.EMConnection;

//-----------------------------------------------------------------------
public class util
{
  //-----------------------------------------------------------------------
  private static Random randomNumber = new Random();

  /**
   * Checks whether the string is NULL or blank.
   *
   * @param   str   the string to be verified
   * @return  true  valid string -> not NULL and trimmed length > 0
   * @return  false invalid string -> either NULL or blank
   */
  public static boolean isValidString(String str)
  {
      // Strings of only whitespace count as invalid.
      return( str != null && str.trim().length() > 0 );
  }


  //---------------------------------------------------------------------
  //  input data format conversion functions
  //---------------------------------------------------------------------
    /**
     * Converts a string to true or false. All characters are converted
     * to upper case before performing conversion. The string "Y" or
     * "YES" is converted to true, and the string "N" or "NO" is
     * converted to false. Otherwise, the given default value is
     * returned. The one-argument form uses false as the default value.
     *
     * @param   value   the string to be converted
     * @return  true    if value is either "Y" or "YES"
     * @return  false   if value is either "N" or "NO"
     * @return  the default value otherwise
    */
    public static boolean stringToBoolean( String value )
    {
        return stringToBoolean(value, false);
    }
    public static boolean stringToBoolean( String value, boolean isDefaultSetTrue )
    {
        boolean isReturn= isDefaultSetTrue;
        String strValue;

        // Matching is on the trimmed, upper-cased value, so " yes " and "y" are true.
        if (isValidString(value)) {
            strValue= value.trim().toUpperCase();
            if (strValue.equals("Y") || strValue.equals("YES")) {
                isReturn= true;
            } else if (strValue.equals("N") || strValue.equals("NO")) {
                isReturn= false;
            }
        }

        return isReturn;
    }

    /**
     * Converts a string to an integer. Returns the default value (-1 for
     * the one-argument form) if a NULL value or some non-numeric value.
     *
     * @param   value   the string to be converted
     * @return  the parsed value if a valid integer value is found
     * @return  the default value otherwise
     */
    public static int stringToInt( String value )
    {
        return stringToInt(value, -1);
    }
    public static int stringToInt( String value, int defaultValue )
    {
        int intValue;

        if (isValidString(value)) {
            try {
                // The untrimmed value is parsed, so " 12" fails and yields the default.
                intValue = Integer.parseInt(value);
            } catch (Exception e) {
                intValue = defaultValue;
            }
        } else {
            intValue = defaultValue;
        }

        return intValue;
    }


    /**
     * Converts the size of an ArrayList to an Integer. The default value
     * (-1 for the one-argument form) is returned if the ArrayList is null.
     *
     * @param   array   the ArrayList to be converted
     * @return  the size of the ArrayList, or the default value
     *
     */
    public static Integer sizeToInteger( ArrayList array )
    {
        return sizeToInteger(array, -1);
    }
    public static Integer sizeToInteger( ArrayList array, int defaultValue )
    {
        // The default is boxed too, so a null list gives -1 rather than a null Integer.
        return new Integer(array != null ? array.size() : defaultValue );
    }

  /**
   * Returns a valid string if possible. If value is NULL, an empty
   * string is returned.
   *
   * @param   str   the string to be be trimmed
   * @return  empty string if str is NULL
   * @return  trimmed string of str.
   */
  public static String stringToString(String str)
  {
      return( str != null ? str.trim() : "" );
  }


  /**
   * Converts a string to a valid string for the SQL predicates. All
   * single quotes are considered as SQL string constants. Double them
   * all for EMO. Returns an empty string if a NULL is passed in.
   *
   * @param   value   the string or NULL to be converted
   * @return  empty string if NULL value is passed in
   * @return  string usable as a SQL predicate
   */
  public static String stringToSQLString(String value)
  {
      // Doubling quotes only escapes a value meant to sit inside a single-quoted SQL literal; the
      // result is also trimmed, and null becomes an empty string.
      return stringSubstitute(value, "'", "''");
  }


  /**
   * Replaces all instances of "pattern" with "substitute" in the trimmed
   * value and returns the new string. If pattern is an empty string, or
   * either pattern or substitute is NULL, no substitution is performed.
   *
   * @param   value       string to be modified
   * @param   pattern     substitution pattern that will be replaced
   * @param   substitute  replacement of all instances of pattern
   * @return  modified string string when substitution is successful
   */
  public static String stringSubstitute(  String value,
                                          String pattern,
                                          String substitute )
  {
      StringBuffer buffer;
      String newValue= stringToString(value);

      // An empty pattern would match at index 0 forever, which is why it is excluded.
      if (pattern != null && pattern.length() > 0 && newValue.indexOf(pattern) >= 0 && substitute != null)
      {
          int start;
          int end;
          buffer= new StringBuffer();
          // Each pass consumes the text up to and past one match, e.g. "a'b'" with "'" to "''"
          // gives "a''b''".
          while( (start= newValue.indexOf(pattern)) >= 0 )
          {
              buffer.append(newValue.substring(0, start) + substitute);
              end= start + pattern.length();
              if (end < newValue.length())
              {
                  newValue= newValue.substring(end);
              }
              else
              {
                  newValue= "";
              }
          }
          buffer.append(newValue);
          newValue= buffer.toString();
      }
      return newValue;
  }

  /**
   * Converts a string into a string that will be searched in a database.
   * If the string begins and ends with quote symbol (""), then the quotes
   * are removed and the case of the string is kept as is, otherwise,
   * the string is uppercased.
   *
   * @param   value      the string literal to be converted
   * @return  an uppercased string or as is string that will be searched in
   *          a database table
   */
  public static String stringToSearchString(String value)
  {
      String searchStringValue= stringToString(value).trim();
      int length= searchStringValue.length();

      // length > 2 rejects "\"\"" and a lone quote, so stripping never yields an empty or negative
      // range; "\"Ab\"" gives "Ab".
      if (    searchStringValue.indexOf("\"") == 0 &&
              searchStringValue.lastIndexOf("\"") == length - 1 &&
              length > 2
         )
      {
          searchStringValue= searchStringValue.substring(1, length - 1);
      }
      else
      {
          searchStringValue= searchStringValue.toUpperCase();
      }
      return( searchStringValue );
  }


  /**
   * Converts a string into a string that will be searched in a database.
   * If the string begins and ends with quote symbol (""), then the string
   * is unchanged, otherwise, the string is uppercased.
   *
   * @param   value      the string literal to be converted
   * @return  an uppercased string or as is string that will be searched in
   *          a database table
   */
  public static String stringToSearchStringKeepQuote(String value)
  {
      String searchStringValue= stringToString(value).trim();
      int length= searchStringValue.length();

      // This is the exact negation of the stringToSearchString test, so a quoted value keeps its
      // quotes and case.
      if (    searchStringValue.indexOf("\"") != 0 ||
              searchStringValue.lastIndexOf("\"") != length - 1 ||
              length <= 2
         )
      {
          searchStringValue= searchStringValue.toUpperCase();
      }
      return( searchStringValue );
  }

  /**
   * Converts a string into a string that will be searched in a database.
   * When the trimmed string does not begin with a quote symbol but ends
   * with one and is longer than two characters, it is wrapped in quotes
   * if the flag is set and the string is not all uppercase; otherwise it
   * is uppercased. Any other string is returned trimmed.
   *
   * @param   value      the string literal to be converted
   * @param   isReplaceBlankToUnderscore whether a mixed-case string is quoted
   * @return  a special string that will be searched in a database table
   */
  public static String stringToGUISearchString(String value, boolean isReplaceBlankToUnderscore)
  {
      String searchStringValue= stringToString(value).trim();
      int length= searchStringValue.length();

      // Only values that end with a quote but do not start with one are changed; all others come
      // back only trimmed.
      if (    searchStringValue.indexOf("\"") != 0 &&
	     searchStringValue.lastIndexOf("\"") == length - 1 &&
	     length > 2
	 )
      {
          if (isReplaceBlankToUnderscore && !searchStringValue.toUpperCase().equals(searchStringValue)) {
              searchStringValue= "\"" + searchStringValue + "\"";
          } else {
              searchStringValue= searchStringValue.toUpperCase();
          }
      }
      return( searchStringValue );
  }


  public static int getStartIndexUixBlock(int currentIndex, int itemsPerPage) {
      // Uses 1-based indexes, e.g. index 25 with 10 per page gives start 21.
      return  (((currentIndex - 1) / itemsPerPage) * itemsPerPage + 1);
  }


  public static int getLastSelectItemUix(int currentIndex, int itemsPerPage) {
      // Gives the 0-based offset within the block, e.g. 25 with 10 per page gives 4.
      return  (currentIndex - 
               ((currentIndex - 1) / itemsPerPage) * itemsPerPage - 1);
  }


  public static String getNextUniqueID() {
      StringBuffer uniqueID;
      int sharkRandomNumber= randomNumber.nextInt();
      // Integer.MIN_VALUE stays negative after negation, so a leading minus sign is still
      // possible.
      if (sharkRandomNumber < 0) {
          sharkRandomNumber *= -1;
      }
      uniqueID= new StringBuffer();
      uniqueID.append("");
      // Millisecond time followed by a random number; two IDs are equal only when both parts
      // match.
      uniqueID.append(new Date().getTime());
      uniqueID.append("");
      uniqueID.append(sharkRandomNumber);
      return uniqueID.toString();
  }
  
    public static boolean
    isVersionEqualOrHigher_10g(EMConnection conn)
    {
        boolean isVersionEqualOrHigher_10g = false;
        
        // A null connection is treated as below 10g.
        if (conn != null && conn.isVersionEqualOrHigher("10.0")) 
            isVersionEqualOrHigher_10g = true;
            
        return isVersionEqualOrHigher_10g;
    }
  
};
