package oracle.sysman.emo.util.data;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class TTSUtil
{
	private static String DEFAULT_COMMA_DELIMITOR = ",";

	/**
	* Converts vector to a delimited string using DEFAULT_COMMA_DELIMITOR 
	*
	*@param strVector The Vector to be converted into a String
	*@return the string version of vector delimited by the delimiter
	*/	
	public static String vector2String(Vector strVector)
	{
		return vector2String(strVector,DEFAULT_COMMA_DELIMITOR);
	}
 
   /**
    * Converts vector to a delimited string
    * 
    * @param strVector The Vector to be converted into a String
    * @param delimiter The char to be used as the boundary between the fields 
    * @return the string version of vector delimited by the delimiter
    */
  public static String vector2String(Vector strVector, String delimiter)
  {
     // Null or empty input gives null rather than "".
     if(strVector==null || strVector.isEmpty())
         return null;

        Enumeration v = strVector.elements();
        StringBuffer sb = new StringBuffer();
        int count = 0;
        while(v.hasMoreElements())
        {
  		    // Every element must be a String, or the cast throws ClassCastException.
  		    String str  = (String) v.nextElement();
        		sb.append(str);
        		//don't attach delimiter if the field is the last one
        		if(++count < strVector.size())
    			    sb.append(delimiter);
        }
        	
		 // Returns null when every element was an empty string.
		 if(sb.length() > 0) 
		 {		
	        return sb.toString();
 		 }
	     else
		 {
			 return null;
		 }
  	}
 
  /**
  * Converts vector to a String array 
   *
   *@param strVector The Vector to be converted into a String  
   *@return String[] array of columns
  */	 
  public static String[] vector2StringArray(Vector strVector)
  {
		// Throws NullPointerException on a null vector, unlike the other converters.
		return (String[]) strVector.toArray(new String[0]);
	}

  /**
  * Converts String array to a Vector 
  *
  *@param strArray The String[] array to be converted into a vector
  *@return Vector the vector of strings
  */	 
  public static Vector stringArray2Vector(String[] strArray)
  {
		if(strArray==null) return null;
		
		Vector strVector = new Vector();
    for(int i=0; i<strArray.length; i++)
    {
			String aStr = strArray[i];
			// Null entries are dropped, so the vector can be shorter than the array.
			if(aStr != null)
				strVector.addElement(aStr);
    }		
		
		return strVector;
	}
  
  /**
  * Converts string array to a string representation
  *
  */  
  public static String stringArray2String(String[] strArray) 
  {
    return stringArray2String(strArray, DEFAULT_COMMA_DELIMITOR, true);
  }

  /**
  * Converts string array to a string representation
  *
  */  
  public static String stringArray2String(String[] strArray, boolean withDelimiter) 
  {
    return stringArray2String(strArray, DEFAULT_COMMA_DELIMITOR, withDelimiter);
  }

  /**
  * Converts string array to a string representation
  *
  */  
  public static String stringArray2String(String[] strArray, String delimiter) 
  {
    return stringArray2String(strArray,delimiter,true);
  }

  /**
  * Converts string array to a string representation
  *
  */
  public static String stringArray2String(String[] strArray, String delimiter, boolean withDelimiter)
  {
    if(strArray==null) return null;
    StringBuffer sb = new StringBuffer();
    for(int i=0; i<strArray.length; i++)
    {
      String aStr = strArray[i];
      if(aStr != null)
      {
    		sb.append(aStr);
        // The delimiter is written after each non-null item except the last index, so a null last
        // entry leaves a trailing delimiter: {"a","b",null} gives "a,b,".
        if(withDelimiter && i != strArray.length-1)
		    {
				  sb.append(delimiter);
			  }
      }
    }

    // An array of only nulls or empty strings gives null.
    if(sb.length() > 0) 
		{		
	        return sb.toString();
		}
		else
		{
			return null;
		}
  }
  
  
  /**
  * Converts string to a string array
  *
  */
  public static String[] string2StringArray(String str)
  {
    return string2StringArray(str, DEFAULT_COMMA_DELIMITOR);
  }

  /**
  * Converts string to a string array
  *
  */
  public static String[] string2StringArray(String str, String delimiter)
  {
    if(str==null) return null;
	
    // StringTokenizer treats each character of the delimiter as a separator and skips empty
    // fields, so "a,,b" gives two tokens.
    StringTokenizer st = new StringTokenizer(str, delimiter);
    if(st.countTokens() > 0)
    {
			String[] tokens = new String[st.countTokens()];
			int i=0;
			while(st.hasMoreElements())
			{
				tokens[i++] = (String) st.nextElement();
			}
			return tokens;
		}
		else
		{
			// Input made only of delimiters, or an empty string, gives null here but an empty
			// vector from string2Vector.
			return null;
		}
  }
  
   /**
  * Converts string to a Vector
  *
  */
  public static Vector string2Vector(String str)
  {
  	return string2Vector(str, DEFAULT_COMMA_DELIMITOR);
  }

  /**
  * Converts string to a Vector
  *
  */
  public static Vector string2Vector(String str, String delimiter)
  {
    if(str==null) return null;
    StringTokenizer st = new StringTokenizer(str, delimiter);
    Vector tokens = new Vector();
    while(st.hasMoreElements())
    {
      String aStr = (String) st.nextElement();
      if(aStr != null)
      {
        tokens.addElement(aStr);
      }
    }
    return tokens;
  }

  private static String DEFAULT_SINGLE_QUOTE="\'";
  
  /**
  * Encloses strings in a comma separated string with single quotes
  *
  */
  public static String addQuotes(String str)
  {
  	return addQuotes(str,DEFAULT_COMMA_DELIMITOR,DEFAULT_SINGLE_QUOTE);
  }
  
  /**
  * Encloses strings in a comma separated string with single quotes
  *
  */
  public static String addQuotes(String str, String delim, String quoteChars)
  {
    if(str==null) return null;
    // Delimiters are returned as tokens so they can be copied through unquoted, e.g. "a,b" gives
    // "'a','b'"; equality with the whole delim holds only for a one-character delimiter.
    StringTokenizer st = new StringTokenizer(str, delim, true);
    StringBuffer sb = new StringBuffer();
    while(st.hasMoreTokens())
    {
			String aStr = st.nextToken();
			if(aStr.equals(delim))
			{
			  sb.append(aStr);
			}
			else
			{
			  sb.append(quoteChars).append(aStr).append(quoteChars);
			}
    }
    return sb.toString();
  }
    
    
  public static String mapTTSHelpPage(String key)
  {
  	String helpTag = "oemdba_consens_transport_tablespaces_type";
  	// A null key throws NullPointerException; unknown keys fall back to the default tag.
  	if(key.equals("/database/data/transportType"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_type";
  	}
  	else if(key.equals("/database/data/ttsGenerateSelectTablespaces"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_export_select_tablespaces_page";
  	}
  	else if(key.equals("/database/data/ttsGenerateAvailTablespaces"))
    {
			helpTag = "oemdba_consens_transport_tablespaces_export_add_tablespaces_page";
  	}
  	else if(key.equals("/database/data/ttsGenerateOptions"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_destination_characteristics_page";
  	}
  	else if(key.equals("/database/data/ttsGenerateConversion"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_conversion_page";
		}
  	else if(key.equals("/database/data/ttsGenerateFiles"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_export_files_page";
  	}
  	else if(key.equals("/database/data/ttsGenerateSchedule"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_export_schedule_page";
  	}
  	else if(key.equals("/database/data/ttsGenerateReview"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_export_review_page";
		}
  	else if(key.equals("/database/data/ttsGenerateCreateDir"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_type";
		}
  	else if(key.equals("/database/data/ttsProcessing"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_type";
		}
  	else if(key.equals("/database/data/ttsIntegrateFiles"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_export_files_page";
		}
  	else if(key.equals("/database/data/ttsIntegrateDatafileCopy"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_datafile_destinations_page";
		}
  	else if(key.equals("/database/data/ttsIntegrateOptions"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_export_options_page";
		}
  	else if(key.equals("/database/data/ttsIntegrateSchedule"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_export_schedule_page";
		}
  	else if(key.equals("/database/data/ttsIntegrateReview"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_export_review_page";
		}
  	else if(key.equals("/database/data/ttsIntegrateCreateDir"))
  	{
			helpTag = "oemdba_consens_transport_tablespaces_type";
		}
			
  	return helpTag;
  }
  
	public static void main(String[] args)
	{		
	  	// Prints array references, not contents, for the String[] results.
	  	String[] strArray = string2StringArray("1,2,3,4,5");
		 System.out.println("string2StringArray: "+ strArray);
		 System.out.println("string2Vector: "+ string2Vector("1,2,3,4,5"));
		 System.out.println("stringArray2String: "+ stringArray2String(strArray));

 	 	 String[] strArray2 = new String[3];
 		 strArray2[0] = "11";
 		 strArray2[1] = "22";
 		 strArray2[2] = "33";
	
		 System.out.println("stringArray2String: "+ stringArray2String(strArray2));
		 System.out.println("stringArray2Vector: "+ stringArray2Vector(strArray2));

 	 	 //Empty array
 		 String[] strArray3 = new String[3];
		 System.out.println("stringArray2String: "+ stringArray2String(strArray3));
		 System.out.println("stringArray2Vector: "+ stringArray2Vector(strArray3));
			
  	   //////////////////////////////////////		
  	  	//Vector tests
  		//////////////////////////////////////		
  	
  	  Vector aVector = new Vector();
  	  aVector.addElement("aa");
  	  aVector.addElement("bb");
  	  aVector.addElement("cc");
  	  aVector.addElement("dd");
  	  
  	 System.out.println("vector2String : "+ vector2String(aVector));
  	
  	 String[] strArray4 = vector2StringArray(aVector);
  	 System.out.println("vector2StringArray: "+ strArray4);
  	
  	 System.out.println("stringArray2String: "+ stringArray2String(strArray4));

  	 //Empty vector
  	 Vector aVector2 = new Vector();
		 System.out.println("vector2String: "+ vector2String(aVector2));
  	 String[] strArray5 = vector2StringArray(aVector2);
  	 System.out.println("vector2StringArray: "+ strArray5);
  	 System.out.println("stringArray2String: "+ stringArray2String(strArray5));


		//Test add Quotes
		String quotedString = "a,b,c,dd,ee";
  		System.out.println("addQuotes: "+ addQuotes(quotedString));
  	
  		//null string
		    System.out.println("addQuotes: "+ addQuotes(null));
 
	}

	
	
}	// end of class
