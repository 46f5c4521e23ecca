/*
 * Name and string value pair used to build XML elements and attributes, with an optional size unit
 * code and instance name. Numeric and boolean constructors store the value as text through
 * String.valueOf. The static methods map unit codes 1, 2 and 4 to and from the labels Bytes, KB
 * and MB.
 */
package oracle.sysman.emo.util.dbclone.xml;

public class Tag
{
    public final static String    BYTES          = "Bytes";

    public final static String    KBYTES         = "KB";

    public final static String    MBYTES         = "MB";

    private String                m_tagName;

    private String                m_tagValue;

    private String                m_include      = String.valueOf(false);

    /**
     * "-1" means no unit was given; only the three-argument constructor sets it.
     */
    private String                m_sizeUnit     = new String("-1");

    private String		 m_instanceName = null;

    public Tag(String elem, String value)
    {
        m_tagName = elem;
        m_tagValue = value;
    }

    public Tag(String elem, int value)
    {
        m_tagName = elem;
        m_tagValue = String.valueOf(value);
    }

    public Tag(String elem, short value)
    {
        m_tagName = elem;
        m_tagValue = String.valueOf(value);
    }

    public Tag(String elem, float value)
    {
        m_tagName = elem;
        m_tagValue = String.valueOf(value);
    }

    public Tag(String elem, boolean value)
    {
        m_tagName = elem;
        m_tagValue = String.valueOf(value);
    }

    public Tag(String elem, int value, short unit)
    {
        m_tagName = elem;
        m_tagValue = String.valueOf(value);
        m_sizeUnit = String.valueOf(unit);
    }

    public String getName()
    {
        return m_tagName;
    }

    public String getInstance()
    {
    	return m_instanceName;
    }

    public String getValue()
    {
        return m_tagValue;
    }

    public String getUnit()
    {
        return m_sizeUnit;
    }

    public String isIncluded()
    {
        return m_include;
    }

    public void setValue(String val)
    {
        m_tagValue = val;
    }

    public boolean needUnitTag()
    {
        // True only for a unit other than "-1" or "1", so bytes and unset units need no unit tag;
        // e.g. unit 2 (KB) gives true.
        return ((m_sizeUnit.equals("-1") || m_sizeUnit.equals("1")) ? false : true);
    }

    public boolean needInstanceTag()
    {
        // True only for a non-empty name other than the literal text "null".
        return ((m_instanceName == null 
        		|| m_instanceName.length() == 0
        		|| m_instanceName.compareTo("null") == 0) ? false : true);
    }

    public static String getDisplayUnit(String u)
    {
        // Any code other than "2" or "4" gives Bytes, and u must not be null; e.g. "4" gives MB.
        String unit = BYTES;

        if(u.equals("1"))
        {
            unit = BYTES;
        }
        else if(u.equals("2"))
        {
            unit = KBYTES;
        }
        else if(u.equals("4"))
        {
            unit = MBYTES;
        }

        return unit;
    }

    public static short getInternalUnit(String unit)
    {
        // internal unit codes: 1 = bytes, 2 = KB, 4 = MB
        short u = 1;

        // Unknown labels fall back to 1; matching is case-sensitive, so "kb" gives 1.
        if(unit.equals(BYTES))
        {
            u = 1;
        }
        else if(unit.equals(KBYTES))
        {
            u = 2;
        }
        else if(unit.equals(MBYTES))
        {
            u = 4;
        }

        return u;
    }
}
