package oracle.sysman.euser;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is used to provide generic and DAS independent methods used as
 * utilities for string handling throughout the Admin APIs
 *
 */
public class AdminStringUtil {

  //**************************************************************************
  // Protected Methods
  //**************************************************************************
  /**
   * This method returns a DN in high order.  If a high order DN is passed
   * in, the DN is unchanged.  If a low order DN is passed in, a reversed
   * DN is returned.
   */
  protected String orderHigh(String sLowOrderDN) {
    debug("orderHigh: enter..");
    return orderDN(sLowOrderDN, true);
  }

  /**
   * This method returns a DN in low order.  If a low order DN is passed
   * in, the DN is unchanged.  If a high order DN is passed in, a reversed
   * DN is returned.
   */
  protected String orderLow(String sHighOrderDN) {
    debug("orderLow: enter..");
    return orderDN(sHighOrderDN, false);
  }

  /**
   * This method compares the DN to the input, and determines if the input DN
   * needs to be reversed.
   */
  protected String orderDN(String sDN, boolean bFormat) {
    debug("orderDN: enter for ["+ sDN +"]..");
    String cnAttr = new String ("cn");

    String sResultDN = sDN;
    boolean bReverse;

    try {
      // Takes the text before the first comma, then the text before the last "=" in it; for
      // "cn=joe,o=acme" this yields "cn". A DN with no comma makes the inner call return null and
      // the outer one throw, so it is left unreversed.
      sResultDN = getLHS(getLHS(sDN, ",", false), "=");
      // Only a leading cn attribute counts as high order; any other first attribute is treated as
      // low order.
      if ( sResultDN.equalsIgnoreCase(cnAttr) ) {
        debug("the DN is is in high order..");
        if ( bFormat )
          bReverse = false;
        else
          bReverse = true;
      } else {
        debug("the DN is is in low order..");
        if ( bFormat )
          bReverse = true;
        else
          bReverse = false;
      }

    } catch (Exception e) {
      // if the first attribute cannot be parsed, the DN is left as it is.
      debug("orderDN: Exception ["+ e.toString()  +"]");
      bReverse = false;
    }
    if ( bReverse ) {
      debug("reversing the DN..");
      sResultDN = reverseDN(sDN);
    }
    else
      sResultDN = sDN;

    return sResultDN;
  }

  /**
   * Ths method takes a DN, and returns the reverse order.
   */
  protected String reverseDN (String sDN) {
    String sTempStr = null;
    String sAttrVal = null;
    String sDelim = ",";
    Vector vStack = new Vector();
    String sResults = null;
    debug ("reverseDN: entry for ["+sDN+"]");

    // append a trailing delimiter so that every attribute, including the
    // last one, is followed by a delimiter when parsing.
    sDN = sDN + sDelim;
    // The loop relies on the trailing delimiter: each pass removes one attribute and its comma,
    // ending when the remainder is empty. A comma inside a value is split like any other.
    do {
      sAttrVal = getLHS(sDN, sDelim, false);
      sDN = getRHS(sDN, sDelim);

      debug ("reverseDN: adding ["+sAttrVal+"] to stack..");
      vStack.addElement(sAttrVal);

    } while ( sDN.length() > 0 );


    // now walk the stack from the top and return the reversed DN.
    sResults = "";
    // Walking from the last element gives reversed order; for "cn=a,o=b" the stack is [cn=a, o=b]
    // and the result is "o=b,cn=a".
    for ( int i = vStack.size() - 1; i >= 0; i-- ) {
      sTempStr = (String)vStack.elementAt(i);
      sResults = sResults + sTempStr;
      // last one has no trailing delimiter...
      if ( i != 0 )
        sResults = sResults + sDelim;
    }

    return sResults;
  }


  //**************************************************************************
  // Public Methods
  //**************************************************************************


  public String getAttr(String sInput, String sDelim, String sAttr) {
    String sLHS = null;
    String sRHS = null;

    debug("getAttr: enter for ["+ sInput +"] seperated by ["+ sDelim +"]");

    try {
      sRHS = new String();

      if (sInput != null) {

        // uppercase to remove any case comparison issues
        sInput = sInput.toUpperCase();
        if (sAttr != null) {
          sAttr = sAttr.toUpperCase();
          debug("getAttr: looking for ["+ sAttr +"] in ["+ sInput +"]");
        }

        // tokenize the input to look for the attributes
        StringTokenizer st = new StringTokenizer (sInput, sDelim);
        while (st.hasMoreTokens()) {
          sLHS = st.nextToken();

          // check that the lhs value is equivalent to the attribute name.
          if ((sLHS.startsWith (sAttr + "=")) ) {
            // Skips the attribute name plus one character, assumed to be "="; for "CN=JOE" this
            // returns "JOE", already uppercased. A token equal to the name alone throws and is
            // caught.
            sRHS = sLHS.substring(sAttr.length()+1);
            return sRHS;
          }
        }
      }
    } catch (Exception e) {
      debug("getAttr: cannot parse token at ["+ sDelim+"] " +
            "Exception : ["+ e.toString() +"]");
    }
    // only get here if the above fails
    try {
      // Reached when nothing matched or parsing failed; the stack trace is printed and an empty
      // string is returned, never null.
      throw new Exception(sInput);
    } catch (Exception e)
    {
      e.printStackTrace();
      return new String("");
    }
  }

  /**
   * Returns null when sValue is null or the delimiter is absent; bLastDelim picks the last
   * occurrence instead of the first.
   */
  public String getLHS (String sValue, String sDelim, boolean bLastDelim) {

    String sLHS = null;
    int i;

    if (sValue != null ) {
      debug("getLHS: for ["+ sDelim +"] in ["+ sValue +"]");
      if ( bLastDelim )
        i = sValue.lastIndexOf(sDelim);
      else
        i = sValue.indexOf(sDelim);

      if ( i >= 0)
        sLHS = sValue.substring(0, i);
    }
    return sLHS;
  }

  public String getLHS (String sValue, String sDelim) {

    // Splits at the last occurrence of the delimiter by default.
    return getLHS (sValue, sDelim, true);
  }

  /**
   * Returns the text after the first delimiter, or null when sValue is null or the delimiter is
   * absent; a trailing delimiter gives "".
   */
  public String getRHS (String sValue, String sDelim) {

    String sRHS = null;
    int i;

    if (sValue != null ) {
      i = sValue.indexOf(sDelim);
      if ( i >= 0 ) {
        sRHS = sValue.substring(i+sDelim.length());
      }
    }
    return sRHS;
  }

  /**
   * This method is used when dealing with names, to verify they
   * are "legal".  The following characters are deemed as acceptable:
   * 1) Letters
   * 2) Digits
   * 3) Period - .
   * 4) Hyphen - -
   * 5) Underline - _
   * 6) Space characters
   *
   * Method accepts name to be verified
   * Method returns true if name is "legal"
   */
  public static boolean isLegalNameStr(String sName) throws Exception {
    // A null name throws NullPointerException; an empty name is legal.
    for (int iIndex = 0; iIndex < sName.length(); iIndex++) {
      if (!isLegalNameChar(sName.charAt(iIndex))) {
        return false;
      }
    }

    return true;
  }

  /**
   * This helper method is used to verify that the
   * character is deemed to be "legal" in name space.
   * The following is considered legal:
   * 1) Letters
   * 2) Digits
   * 3) Period - .
   * 4) Hyphen - -
   * 5) Underline - _
   * 6) Space characters
   *
   * Method accepts character to be verified
   * Method returns true if character is "legal"
   */
  public static boolean isLegalNameChar(char ichar) throws Exception {

    if (Character.isLetterOrDigit(ichar)) {
      return(true);
    }
    if (ichar == '.') {
      return(true);
    }
    if (ichar == '-') {
      return(true);
    }
    if (ichar == '_') {
      return(true);
    }
    // isSpaceChar accepts Unicode space separators but not tabs or newlines.
    if (Character.isSpaceChar(ichar)) {
      return(true);
    }

    return(false);
  }



  //**************************************************************************
  // Debugging Methods
  //**************************************************************************

  protected void debug(String sMsg) {
    AdminTRACE.out( "AdminStringUtil: "+ sMsg);
  }
}
