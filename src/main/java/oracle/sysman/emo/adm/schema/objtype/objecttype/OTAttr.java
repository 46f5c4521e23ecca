/*
 * Holds one object type attribute as display strings plus a numeric id, and compares two
 * attributes on a chosen column, comparing the length and precision columns as numbers.
 */
package oracle.sysman.emo.adm.schema.objtype.objecttype;

/**
 * <code>OTAttr</code> is a simple Java Bean class which 
 * represents an element in the ObjectType's Attributes list.
 */

public class OTAttr
{ 
    public String  name;
    public String  typeSchema;
    public String  typeName;
    public String  typeLength;
    public String  typePrecision;
    public String  typeRef;
    public short   id;

    public OTAttr()
    {
       name = "";
       typeSchema = "";
       typeName = "";
       typeLength = "";
       typePrecision = "";
       typeRef = "";
       id = 0;
    }


    /*
     * Compares this OTAttr with another on the given column.
     */
    public int compareTo(OTAttr otAttr, int columnSort)
    {

        // Column 0 compares by name, 1 by schema, 2 by type name, 3 by length, 4 by precision and
        // 5 by the type modifier. Any other value returns 0, so the two attributes count as equal.
        switch (columnSort)
        {
            case 0:

                return (name.compareTo(otAttr.name));

            case 1:

                return (typeSchema.compareTo(otAttr.typeSchema));
            case 2:

                return (typeName.compareTo(otAttr.typeName));

           case 3:

                return (compareNumberValue(typeLength, otAttr.typeLength));

           case 4:

                return (compareNumberValue(typePrecision, otAttr.typePrecision));

            case 5:

                return (typeRef.compareTo(otAttr.typeRef));
        }

        return 0;
    }
    
    private String getLengthStr(String strLen)
    {
        return strLen == null ? "" : strLen.trim();
    }
    
    /**
     * An empty or null value sorts before any number, and two empty values are equal. Otherwise
     * the integers are subtracted, so "10" against "8" gives 2, where a string comparison would
     * put "10" first. A value that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int compareNumberValue(String str1, String str2)
    {
        String lengthStr1 = getLengthStr(str1);
        String lengthStr2 = getLengthStr(str2);
        if (lengthStr1.equals("") && lengthStr2.equals(""))
        {
            return 0;
        }
        if (lengthStr1.equals("") && !lengthStr2.equals(""))
        {
            return -1;
        }
        if (!lengthStr1.equals("") && lengthStr2.equals(""))
        {
            return 1;
        }

        return Integer.parseInt(lengthStr1) - Integer.parseInt(lengthStr2);
    }
    
}
