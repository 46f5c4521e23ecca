/*
 * Holds one row of a map table: a consumer group name and the value mapped to it. Both fields are
 * reachable through the column indices CONSUMER_GROUP and VALUE, so table code can read, write and
 * sort rows without naming the fields. getColumnObject and setColumnObject switch on that index
 * and ignore any other column. getColumnComparator builds a string comparator for either column
 * and returns null otherwise. equals compares both fields by content, and treats two nulls as
 * equal.
 */
package oracle.sysman.emo.adm.instance.rsrcmap;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.ColumnComparison;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 * public class RsrcmapMapRowAttributes extends ComponentAttributes
 * One row of a map table: a consumer group and the mapped value.
 */
public class RsrcmapMapRowAttributes extends ComponentAttributes
                                     implements ColumnComparison
{

    // Column indices
    public final static int     CONSUMER_GROUP      =  0;
    public final static int     VALUE               =  1;
    /**
     * One past the last column index, so a loop from 0 to NUM_COLUMNS - 1 visits both columns.
     */
    public final static int     NUM_COLUMNS         =  2;

    public String               consumer_group      = "";
    public String               value               = "";

    /**
     * default Ctor
     */
    public RsrcmapMapRowAttributes()
    {
    }

    /**
     * Ctor
     */
    public RsrcmapMapRowAttributes(String dfltConsumerGroup, String dfltValue)
    {
        // Arguments are stored as given. A null here makes getColumnObject return null for that
        // column, and equals still matches it against another null.
        consumer_group      = dfltConsumerGroup;
        value               = dfltValue;
    }

    /**
     * Reset defaults
     */
    public void resetDefaults()
    {
    }
    /**
     * Get the value to be displayed given the column index.
     */
    public Object getColumnObject(int column)
    {
        Object retval = null;

        switch (column)
        {
        case CONSUMER_GROUP:
            retval = consumer_group;
            break;
        case VALUE:
            retval = value;
            break;
        default:
        }
        return retval;
    }

    public void setColumnObject(int column, Object obj)
    {
        switch (column)
        {
        case CONSUMER_GROUP:
            // A non-String obj throws ClassCastException here, while null is stored as is. An
            // unknown column index leaves the row unchanged.
            consumer_group = (String)obj;
            break;
        case VALUE:
            value = (String)obj;
            break;
        default:
        }
    }

    /**
     * Get a comparator that can compare the specified column of
     * different rows; null for an unknown column.
     */
    public static BaseComparator getColumnComparator(int column)
    {
        StringComparator ret      = null;

        switch (column)
        {
        case CONSUMER_GROUP:
            // Both columns use the same comparator type, which is told by the index which column
            // to read.
            ret = new StringComparator(column);
            break;
        case VALUE:
            ret = new StringComparator(column);
            break;
        default:
        }
        return ret;
    }
    /**
     * Clone
     */
    public Object clone()
    {
        Object retval = null;
        retval = (RsrcmapMapRowAttributes)super.clone();
        return retval;
    }

    /**
     * Equality
     */
    public boolean equals(Object obj)
    {
        if (null == obj)
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof RsrcmapMapRowAttributes))
        {
            return false;
        }

        RsrcmapMapRowAttributes attributes = (RsrcmapMapRowAttributes)obj;

        // compare consumer_group
        if (!stringRefEquals(this.consumer_group, attributes.consumer_group))
        {
            return false;
        }

        // compare value
        if (!stringRefEquals(this.value, attributes.value))
        {
            return false;
        }

        return true;
    }

    private boolean stringRefEquals (String lhs, String rhs)
    {
        boolean retval = false;
        // For example, (null, null) gives true, (null, "A") gives false and ("A", "A") gives true.
        // Unlike a direct lhs.equals call, a null left side never throws.
        if (null == lhs && null == rhs)
        {
            retval = true;
        }
        else
        if ((null != lhs && null != rhs)  && lhs.equals(rhs))
        {
            retval = true;
        }
        return retval;
    }

}
