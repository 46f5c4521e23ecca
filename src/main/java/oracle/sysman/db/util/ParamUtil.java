/*
 * Builds URLs by appending query parameters, either looked up by name in an HTTP request or taken
 * from a map. Both variants check whether the URL already has a '?', then put the first added
 * parameter after '?' and later ones after '&', passing each value through URLUtil.encode. The
 * PageInfo variant only unwraps its servlet request and delegates.
 */
package oracle.sysman.db.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class ParamUtil
{
  // Appends the named request attributes (or parameters) to the url as encoded query parameters
  public static String appendParams( String url, String names, HttpServletRequest request )
  {
    // A null or empty name list returns url unchanged; otherwise url must be non-null, since
    // indexOf is called on it.
    if ( ((names == null) ) || names.equals(""))
    {
      return url;
    }
    else
    {
      boolean hasQuery = url.indexOf( '?' ) != -1;


      // Copy of the url to append the parameters to.
      StringBuffer appendedBuffer = new StringBuffer( url );

      StringTokenizer st = new StringTokenizer( names, ",");

      while ( st.hasMoreTokens() )
      {
        String name = (st.nextToken()).trim();

        // A request attribute wins over a parameter of the same name, and a name found in neither
        // is skipped without adding a separator.
        Object obj = request.getAttribute( name );
        if ( obj == null )
          obj = request.getParameter( name );
        if ( obj != null )
        {
          if ( hasQuery )
          {
            appendedBuffer.append( '&' );
          }
          else
          {
            appendedBuffer.append( '?' );
            hasQuery = true;
          }
          String encodedValue = URLUtil.encode(obj.toString());
          // Names are trimmed, so "a, b" with only b set, applied to "page", gives "page?b="
          // followed by b's encoded value.
          appendedBuffer.append( name ).append( '=' ).append( encodedValue );
        }
      }
      return appendedBuffer.toString();
    }
  }


  public static String appendParams( String url, String names, PageInfo pageInfo )
  {
    return appendParams( url, names, pageInfo.getServletRequest() );
  }


  // Appends the String values of the map to the url as encoded query parameters
  public static String appendParams( String url, HashMap paramNameValueMap )
  {
    if ( (paramNameValueMap == null) || paramNameValueMap.equals("") )
    {
      return url;
    }
    else
    {
      boolean hasQuery = url.indexOf( '?' ) != -1;

      // Copy of the url to append the parameters to.
      StringBuffer appendedBuffer = new StringBuffer( url );

      Set entrySet = paramNameValueMap.entrySet();

      Iterator entrySetItr = entrySet.iterator();

      while( entrySetItr.hasNext() )
      {
        Map.Entry entry = (Map.Entry)entrySetItr.next();

        String key = (String)entry.getKey();

        Object obj = entry.getValue();

        if ( obj != null )
        {
          // Only String values are appended, in the map's iteration order; other non-null values
          // are dropped.
          if (obj instanceof String)
          {
            if ( hasQuery )
            {
              appendedBuffer.append( '&' );
            }
            else
            {
              appendedBuffer.append( '?' );
              hasQuery = true;
            }
            String encodedValue = URLUtil.encode(obj.toString());
            appendedBuffer.append( key ).append( '=' ).append( encodedValue );
          }
        }
      }
      return appendedBuffer.toString();
    }
  }
}
