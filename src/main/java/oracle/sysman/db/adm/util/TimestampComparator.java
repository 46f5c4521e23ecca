/*
 * Orders DataObject items by the java.sql.Timestamp found under one key, by default
 * "timeStampDate". Items whose value is missing or not a Timestamp compare equal to each other and
 * sort before any item with a timestamp; later timestamps sort after earlier ones.
 */
package oracle.sysman.db.adm.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

public class TimestampComparator
    implements Comparator, Serializable
{

    public TimestampComparator()
    {
        key = null;
        key = "timeStampDate";
    }

    /**
     * A null key falls back to the default key.
     */
    public TimestampComparator(String key)
    {
        this.key = null;
        if(key != null)
            this.key = key;
        else
            this.key = "timeStampDate";
    }

    /**
     * Both arguments are cast to DataObject, so any other type throws ClassCastException; values
     * are read with null as the first argument to selectValue.
     */
    public int compare(Object first, Object second)
    {
        DataObject firstData = (DataObject)first;
        DataObject secondData = (DataObject)second;
        java.sql.Timestamp timestamp = null;
        java.sql.Timestamp timestamp1 = null;
        Object firstValue = firstData.selectValue(null, key);
        Object secondValue = secondData.selectValue(null, key);
        if(firstValue instanceof java.sql.Timestamp)
            timestamp = (java.sql.Timestamp)firstValue;
        if(secondValue instanceof java.sql.Timestamp)
            timestamp1 = (java.sql.Timestamp)secondValue;
        if(timestamp == null && timestamp1 == null)
            return 0;
        if(timestamp == null && timestamp1 != null)
            return -1;
        if(timestamp != null && timestamp1 == null)
            return 1;
        // Equal instants give 0; otherwise an earlier first timestamp gives -1 and a later one
        // gives 1.
        if(timestamp.equals(timestamp1))
            return 0;
        return !timestamp.before(timestamp1) ? 1 : -1;
    }

    private String key;
    public static final String TIMESTAMP_DATE_KEY = "timeStampDate";
}
