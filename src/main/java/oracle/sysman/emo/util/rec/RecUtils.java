package oracle.sysman.emo.util.rec;

import java.util.StringTokenizer;

import org.apache.log4j.Category;

/**
 * This class contains static functions which can be used by any REC classes
 *
 */
// ---------------------------------------------------------
public class RecUtils {
    private static final Category m_logger = Category.getInstance("em.jobs");

// ---------------------------------------------------------
public static String getCleanedSearchFilter(final String filterStr) {
    String adjustedStr = filterStr;

    if ((filterStr != null) && !(filterStr.equals(""))) {
        // A lone "%" or "*" means match everything and yields an empty string; null or empty input
        // is returned unchanged.
        if ((filterStr.length() == 1) && ((filterStr.equals("%")) || (filterStr.equals("*")))) {
            // Return a null string if the filter string contains only a '%' or '*'
            adjustedStr = "";
        }
        else {
            adjustedStr = filterStr;
            if (
                    (adjustedStr.startsWith("*") == true) ||
                            (adjustedStr.startsWith("%") == true)
                    ) {
                // Only one leading and one trailing wildcard are stripped, e.g. "%ab%" gives "ab"
                // and "**ab" gives "*ab".
                adjustedStr = adjustedStr.substring(1); // strip starting '*' or '%'
            }

            if (
                    (adjustedStr.endsWith("*") == true) ||
                            (adjustedStr.endsWith("%") == true)
                    ) {
                adjustedStr = adjustedStr.substring(0, adjustedStr.length() - 1); // strip ending '*' or '%'
            }

        }
    }

    return adjustedStr;

}  // end clean filter

// ---------------------------------------------------------
public static String getEscapedOutputForPerl(String s) {
    final String searchStrings[] = {
            "\\",
            "$",
            "@",
            "\""
    };

    final String replacementStrings[] = {
            "\\\\",
            "\\$",
            "\\@",
            "\\\""
    };

    // The backslash must be escaped first; otherwise the backslashes added for $, @ and " would be
    // doubled again.
    for (int i = 0; i < searchStrings.length; i++) {
        s = replace(s, searchStrings[i], replacementStrings[i]);
    }

    return s;
}

/**
 * Replace each substring of this string that matches the given string
 * with the given replacement.
 */
// ------------------------------------------------------------
private static String replace(final String stringToModify, final String searchString, final String replacementString) {
    String targetString = stringToModify;

    if (
            (targetString != null) &&
                    (searchString != null) &&
                    (replacementString != null)
            ) {
        final StringBuffer text = new StringBuffer();

        // Use the searchString as the delimiter
        final StringTokenizer st = new StringTokenizer(targetString, searchString, true);
        String token;

        while (st.hasMoreTokens() == true) {
            token = st.nextToken();
            if (token.equals(searchString)) {
                // Do the replacement
                text.append(replacementString);
            }
            else {
                text.append(token);
            }
        }

        targetString = text.toString();
    }

    return targetString;

}   // end replace

/**
 * Convert the value to the number of Kbytes for RMAN
 */
// ------------------------------------------------------------
public static String getSizeInKbytes(final String value, final String removableMediaUnit) {

    // Only "K" returns the value untouched; any unit other than "M" is treated as G, e.g. 2 with
    // "M" gives 2048 and 2 with "G" gives 2097152.
    if (removableMediaUnit.equals("K") == true) {
        return value;
    }

    try {

        long newValue = 0;

        if (removableMediaUnit.equals("M") == true) {
            newValue = Integer.valueOf(value).intValue();
            // Long arithmetic holds large inputs, e.g. 4096 G exceeds the int range.
            newValue *= 1024;
        }
        else {
            newValue = Integer.valueOf(value).intValue();
            newValue *= 1048576;
        }

        return newValue + "";
    }
    catch (final NumberFormatException e) {
        m_logger.error("NumberFormatException: RecUtils.getSizeInKbytes(): " + e);
        return value;
    }

}

// ----------------------------------------------------
/**
 * Returns the filename of an absolute path name.
 */
public static String getFileNameFromPath(final String fullPathName) {
    // With no separator the index is -1, so the whole string is returned.
    return fullPathName.substring(findLastSeparator(fullPathName) + 1);

} // end getFileNameFromPath

// ----------------------------------------------------
/**
 * Returns the directory of an absolute path name.
 */
public static String getDirFromPath(final String fullPathName) {
    // With no separator this throws StringIndexOutOfBoundsException, since the end index is -1.
    return fullPathName.substring(0, findLastSeparator(fullPathName));

}

// ----------------------------------------------------
/** Finds the index of the last directory separator. This one finds '/', '\' or ']' */
public static int findLastSeparator(final String fullPathName) {
    int ix1, ix2, ix3;

    ix1 = fullPathName.lastIndexOf('/');
    ix2 = fullPathName.lastIndexOf('\\');
    // The ']' counts as a separator so directory-bracket path forms split correctly.
    ix3 = fullPathName.lastIndexOf(']');

    return Math.max(Math.max(ix1, ix2), ix3);
}
}
