package oracle.sysman.db.adm.util;

import oracle.sysman.emSDK.util.jdk.BeanUtil;

public class BeanUtils extends BeanUtil
{
  /**
   * prepForSQL
   * 
   * This method does the following:
   *    - trims anything that is passed to this method and converts it to uppercase.
   *    - if string is enclosed by double quotes it does not change it to uppercase 
   * 		and removes the quotes
   */
  public static synchronized String prepForSQL(String var) 
  {
    // A null input yields an empty string, not null.
    String rv = "";
    if (var != null)
    {
    	boolean makeUpperCase = true;
      rv = var.trim();
      
      // if the string is double quoted we will not convert it to uppercase
  	  if(((rv.length() > 2) && (rv.charAt(0) == '\"')) &&
  			       (rv.charAt(rv.length()-1) == '\"'))
      {
      	// Quoted names keep their case: "\"MyTab\"" becomes MyTab, while " mytab " becomes MYTAB.
      	rv = rv.substring(1,(rv.length() -1));
      	makeUpperCase = false;
      }

      if(makeUpperCase)
      {
      	rv = rv.toUpperCase();
      }
    }
    return(rv);
  }

  /**
   * prepForDisplay
   * 
   * This method does the following:
   *    - trims anything that is passed to this method and enclose the string in double quotes 
   *      if the string is not in upper case.  
   */
  public static synchronized String prepForDisplay(String var) 
  {
    String rv = var;
    
    if(var != null)
    {
    	var = var.trim();
    	if(!(var.toUpperCase().equals(var)))
    	{
    		// The leading-quote check alone decides; a value ending in a quote but not starting
    		// with one still gets wrapped.
    		if((var.length() > 0) && (var.charAt(0) != '\"'))
    		{
    			StringBuffer sb = new StringBuffer();
    			sb.append("\"");
    			sb.append(var);
    			sb.append("\"");
    			var = sb.toString();
    		}
    	}
      rv = var;
    }

    return(rv) ;
  }

  /**
   * addQuotes
   * 
   * This method encloses the string in double quotes if the string
   * is not empty and doesn't start with a quote.  
   */
  public static synchronized String addQuotes(String var) 
  {
    String rv = var;
    
    if(var != null)
    {
  		if((var.length() > 0) && (var.charAt(0) != '\"'))
  		{
  			StringBuffer sb = new StringBuffer();
  			sb.append("\"");
  			sb.append(var);
  			sb.append("\"");
  			var = sb.toString();
  		}
      rv = var;
    }

    return(rv) ;
  }
  
  /**
   * convertObjType
   * 
   * This takes a string that is separated by spaces and separates 
   * them by an underscore. eg. "Table Partition" gets converted to "TABLE_PARTITION"
   */
  public static synchronized String convertObjType(String var) 
  {
    if (var == null) 
    {
      return("");
    }
    
    if (var.length() == 0) 
    {
      return(var);
    }
    
    String tempString = "";
    String tempReturn = var;
    // Each single space becomes an underscore, so two spaces in a row give two underscores and
    // leading or trailing spaces are kept as underscores.
    int index = tempReturn.indexOf(" ");
    if(index == -1)
    {
    	return(var.toUpperCase());
    }
    
    while(index != -1)
    {
    	tempString = tempString + tempReturn.substring(0 , index);
    	tempString = tempString + "_";
    	tempReturn = tempReturn.substring(index + 1);
    	index = tempReturn.indexOf(" ");
    }

    tempString = tempString + tempReturn;

    return(tempString.toUpperCase());
  }
  

  /**
   *  suppressValues
   * 
   * Converts a non-negative int to a string; negative values become an empty string.
   * 
   */
  public static synchronized String suppressValues(int var) 
  {
    String rv = "";
    if (var >= 0) 
    {
      rv = Integer.toString(var);
    }
    return(rv);
  }


  /**
   *  suppressValues
   * 
   * Parses the string as an int; a null or blank string becomes -1.
   * 
   */
  public static synchronized int suppressValues(String var) throws NumberFormatException 
  {
    int rv = -1;
    // A non-numeric string still throws NumberFormatException; only null or blank map to -1.
    if ((var != null) && (var.trim().length() > 0)) 
    {
      rv = (new Integer(var)).intValue();
    }
    return(rv);
  }
  
  /**
   * escapeQuote
   * 
   * This method escapes quotes inside the string 
   * and doubles the quotes.
   * 
   * For example
   *   a'ac  becomes a''ac
   *   a'a'c becomes a''a''c
   *   aac   becomes aac
   */
  public static String escapeQuote(String inputStr)
  {
	  if(inputStr == null)
	  {
		  return(inputStr);
	  }
	  
		StringBuffer stringBuf = new StringBuffer();
		int strlength = inputStr.length();

		for (int i = 0 ; i < strlength ; i++)
		{
			char currentChar = inputStr.charAt(i);

			// if the character is a quote insert 2 quotes
			if (currentChar ==  '\'')
			{
				stringBuf.append(currentChar);
				stringBuf.append(currentChar);
			}
			else
			{
				stringBuf.append(currentChar);
			}
		}

		return stringBuf.toString();
	}  
}
