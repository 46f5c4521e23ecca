/*
 * Provides static checks on datatype names and size inputs used when defining object types, plus
 * the name lists those checks draw on. The name checks compare exact, case-sensitive strings,
 * except the two array lookups, which ignore case and accept null. The range checks take
 * user-entered text and treat empty text as acceptable. They report problems either as false or as
 * a localized message, where null means valid.
 */
package oracle.sysman.emo.adm.schema.objtype;

import java.util.ResourceBundle;

public class TypeUtils {

	public static boolean isPrecisionType (String i_typeName)
	{
		boolean retval = false;

		// Requires a non-null name, as do the other equals-based checks here; "NUMBER" and "DEC"
		// return true, while "number" returns false.
		if (i_typeName.equals("DECIMAL") || i_typeName.equals("DEC") || i_typeName.equals("NUMBER") || i_typeName.equals("NUMERIC"))
			retval = true;

		return retval;
	}

	public static boolean isFloatType (String i_typeName)
	{
		boolean retval = false;

		if (i_typeName.equals("FLOAT"))
			retval = true;

		return retval;
	}

	public static boolean isLengthType (String i_typeName)
	{
		boolean retval = false;

		// Eleven names accept a size, including NUMBER, FLOAT and the ANSI character spellings.
		if (i_typeName.equals("VARCHAR2") || i_typeName.equals("NUMBER")
				|| i_typeName.equals("RAW")
				|| i_typeName.equals("CHAR") || i_typeName.equals("CHARACTER")
				|| i_typeName.equals("CHARACTER VARYING") || i_typeName.equals("CHAR VARYING")
				|| i_typeName.equals("NUMERIC") || i_typeName.equals("DECIMAL")
				|| i_typeName.equals("DEC") || i_typeName.equals("FLOAT"))
			retval = true;

		return retval;
	}


	public static boolean isLengthRange (String l)
	{
		boolean retval = true;
		int ln=-1;

		// Empty text passes, while non-numeric text or a value of zero or less fails, so "10" is
		// true and both "0" and "abc" are false.
		if (l.equals(""))
			return retval;

		try
			{
				ln = Integer.parseInt(l, 10);
			}
		catch (NumberFormatException e)
			{
				return false;
			}

		if (ln <= 0)
		{
			retval = false;
		}
		else
		{
			retval = true;
		}

		return retval;
	}

	// retval = null means OK, not null means error message
	public static String isLengthRange (String l, String typeName, ResourceBundle msg)
	{
		int ln=-1;
		String retval = null;

		if (l.equals(""))
			return retval;

		try
			{
				ln = Integer.parseInt(l, 10);
			}
		catch (NumberFormatException e)
			{
				return msg.getString("MUST_BE_NUMBER");
			}

		// Accepted lengths are 1 to 32767 for CHAR, VARCHAR2 and RAW, 1 to 126 for FLOAT and 1 to
		// 38 for NUMBER. Any other type only has to parse, so "40" with NUMBER returns the 38
		// message and "40" with DATE returns null.
		if (typeName.equals("CHAR") || typeName.equals("VARCHAR2") || typeName.equals("RAW"))
		{
			if (ln <= 0 || ln >= 32768)
			{
				retval = msg.getString("LENGTH_BETWEEN_0_AND_32767");
			}
		}
		else if (typeName.equals("FLOAT"))
		{
			if (ln <= 0 || ln >= 127)
			{
				retval = msg.getString("LENGTH_BETWEEN_0_AND_126");
			}
		}
		else if (typeName.equals("NUMBER"))
		{
			if (ln <= 0 || ln >= 39)
			{
				retval = msg.getString("LENGTH_BETWEEN_0_AND_38");
			}
		}

		return retval;
	}

	// retval = null means OK, not null means error message
	public static String isPrecisionRange (String l, ResourceBundle msg)
	{
		int ln=-1;
		String retval = null;

		if (l.equals(""))
			return retval;

		try
			{
				ln = Integer.parseInt(l, 10);
			}
		catch (NumberFormatException e)
			{
				return msg.getString("MUST_BE_NUMBER");
			}

		// Accepts -84 through 127: "-84" and "127" pass, while "-85" and "128" return the message.
		if (ln <= -85 || ln >= 128)
		{
			retval = msg.getString("PRECISION_BETWEEN_MINUS84_AND_127");
		}

		return retval;
	}


	public static boolean isPredefinedObjectType (String i_typeName)
	{
		boolean retval = false;

		// Matches the same ten names as PredefinedTypes10g.
		if (i_typeName.equals("VARCHAR2") || i_typeName.equals("NUMBER")
				|| i_typeName.equals("RAW")
				|| i_typeName.equals("CHAR") || i_typeName.equals("BLOB")
				|| i_typeName.equals("CLOB") || i_typeName.equals("NCLOB")
				|| i_typeName.equals("BFILE") || i_typeName.equals("FLOAT")
				|| i_typeName.equals("DATE"))
			retval = true;

		return retval;
	}


	public static boolean isUserDefinedObjectType (String otName)
	{
		boolean retval = false;

		for (int i = 0; i < PredefinedTypes.length; i++)
		{
			if ((otName != null) && (otName.equalsIgnoreCase(PredefinedTypes[i])))
			{
				retval = true;
				break;
			}
		}

		return retval;
	}

	public static boolean isPLSQLObjectType (String otName)
	{
		boolean retval = false;

		// Case-insensitive lookup in PLSQLTypes; null returns false, and "integer" matches
		// INTEGER.
		for (int i = 0; i < PLSQLTypes.length; i++)
		{
			if ((otName != null) && (otName.equalsIgnoreCase(PLSQLTypes[i])))
			{
				retval = true;
				break;
			}
		}

		return retval;
	}

    public static final String[] PredefinedTypes10g = {
        "CHAR", "VARCHAR2", "NUMBER", "DATE", "RAW", "BLOB", "CLOB", "NCLOB", "BFILE", "FLOAT"
    };

    public static final String[] PredefinedTypes = {
        "CHAR", "VARCHAR2", "NUMBER", "DATE", "RAW", "BLOB", "CLOB", "BFILE", "FLOAT"
    };

    public static final String[] PLSQLTypes = {
        "BINARY_INTEGER", "DEC", "DECIMAL", "DOUBLE PRECISION", "INT", "INTEGER", "NATURAL", "NATURALN", "NUMERIC", "PLS_INTEGER", "POSITIVE", "POSITIVEN", "REAL", "SIGNTYPE", "SMALLINT", "CHARACTER", "LONG", "LONG RAW", "NCHAR", "NVARCHAR2", "ROWID", "STRING", "UROWID", "VARCHAR"
    };

    /**
     * Holds every entry of PredefinedTypes10g and PLSQLTypes, 34 names in all.
     */
    public static final String[] CombinedTypes = {
        "BINARY_INTEGER", "BFILE", "BLOB", "CHAR", "CLOB", "DATE", "DEC", "DECIMAL", "DOUBLE PRECISION", "FLOAT", "INT", "INTEGER", "NATURAL", "NATURALN", "NCLOB", "NUMBER", "NUMERIC", "PLS_INTEGER", "POSITIVE", "POSITIVEN", "RAW", "REAL", "SIGNTYPE", "SMALLINT", "CHARACTER", "LONG", "LONG RAW", "NCHAR", "NVARCHAR2", "ROWID", "STRING", "UROWID", "VARCHAR", "VARCHAR2"
    };

    public static final String[] OTMethTypeChoices = {"FUNCTION", "PROCEDURE", "MAP", "ORDER"};

    public static final String convertPLSQLTypes (String i_typeName)
    {
        // Maps the "PL/SQL ..." labels to plain type keywords, such as "PL/SQL LONG RAW" to "LONG
        // RAW"; the name must be non-null, and any other name comes back unchanged.
        String retval = i_typeName;

        if (i_typeName.equals("PL/SQL BINARY INTEGER"))
        {
            retval = "BINARY_INTEGER";
        }
        if (i_typeName.equals("PL/SQL PLS INTEGER"))
        {
            retval = "PLS_INTEGER";
        }
        else if (i_typeName.equals("PL/SQL LONG"))
        {
            retval = "LONG";
        }
        else if (i_typeName.equals("PL/SQL LONG RAW"))
        {
            retval = "LONG RAW";
        }
        else if (i_typeName.equals("PL/SQL ROWID"))
        {
            retval = "ROWID";
        }
        else if (i_typeName.equals("PL/SQL BOOLEAN"))
        {
            retval = "BOOLEAN";
        }

        return retval;
    }

    // <p>Name: stringContainsOnePeriod</p>
    // <p>Description: Returns true if there is only one period in the string. False if there are no or more than one period. </p>
    public static boolean stringContainsOnePeriod(String name)
    {
        int count = 0;
        for (int i = 0; i < name.length(); i++)
        {
            if (name.charAt(i) == '.')
                count++;
        }
        // For example, "A.B" gives true, while "AB" and "A.B.C" give false.
        if (count == 1)
            return true;
        return false;
    }

    // <p>Name: stringContainsNoPeriods</p>
    // <p>Description: Returns true if there are no periods in the string. False if there is one or more than one period. </p>
    public static boolean stringContainsNoPeriods(String name)
    {
        for (int i = 0; i < name.length(); i++)
        {
            if (name.charAt(i) == '.')
                return false;
        }
        return true;
    }

    // <p>Name: parseFullObjectType</p>
    // <p>Description: Parse out a name in the form SCHEMA.TYPE into its parts or set as TYPE if there is no SCHEMA. </p>
    public static String[] parseFullObjectType(String fullName)
    {
        String[] retVal = new String[2];
        retVal[0] = "";
        retVal[1] = "";

        // "SCOTT.EMP_T" splits into {"SCOTT", "EMP_T"} and "EMP_T" gives {"", "EMP_T"}, while
        // ".X", "X." and "A.B.C" leave both parts empty.
        if (stringContainsOnePeriod(fullName) && (!fullName.startsWith(".")) && (!fullName.endsWith(".")))
        {
            int i = 0;
            // Because a leading period was excluded, the loop stops at the single period with i as
            // its index, for example 5 for "SCOTT.EMP_T".
            while (fullName.charAt(i) != '.')
            {
                i++;
                if (i == fullName.length())
                    return retVal;
            }
            retVal[0] = fullName.substring(0, i);
            retVal[1] = fullName.substring(i + 1, fullName.length());
        }
        else if (stringContainsNoPeriods(fullName))
        {
            // not a fully qualified object name
            retVal[1] = fullName;
        }

        return retVal;
    }

    // <p>Name: isPositiveInteger</p>
    // <p>Description: Returns true if the string consists only of digits, or is null or empty </p>
    public static boolean isPositiveInteger( String toBeParsed )
    {
        if( toBeParsed == null || toBeParsed.equals("") )
            return true;
        // Only digit characters are accepted, so "-5" and "1.0" return false while "007" returns
        // true; no size limit is applied.
        for( int i = 0; i < toBeParsed.length(); i++ )
        {
            if( !Character.isDigit( toBeParsed.charAt(i) ) )
                return false;
        }
        return true;
    }
}
