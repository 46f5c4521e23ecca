/*
 * Carries one feature usage search row in public fields and exposes them by integer column index
 * through ColumnComparison, so list views can sort on any column. The static getColumnComparator
 * and the instance getColumnObject must agree on each index: columns returned as String get a
 * StringComparator, and the two numeric counts are boxed to Long for the default LongComparator.
 * equals compares the text fields, and clone relies on the superclass copy.
 */
package oracle.sysman.emo.adm.usage;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.ColumnComparison;
import oracle.sysman.emo.adm.instance.rsrcutil.LongComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
 * Attributes of one feature usage search result row.
 */
public class UsageSearchAttributes extends ComponentAttributes
    implements ColumnComparison
{
    // ********************************************************************************
    // Constants
    // ********************************************************************************
    /** ListView column indexes */
    public static final int HOSTNAME            = 0;
    public static final int DATABASE            = 1;
    public static final int NAME                = 2;
    public static final int CURRENTLY_USED      = 3;
    public static final int DETECTED_USAGES     = 4;
    public static final int FIRST_USAGE_DATE    = 5;
    public static final int LAST_USAGE_DATE     = 6;
    public static final int VERSION             = 7;
    /**
     * NUM_COLUMNS counts only indexes 0 to 7; index 9 is unused and indexes 10 to 17 lie beyond
     * it, so a loop bounded by NUM_COLUMNS never reaches those columns.
     */
    public static final int NUM_COLUMNS         = 8;
    /**
     * These indexes start at 10 so they cannot clash with the first eight or with NUM_COLUMNS.
     */
    public static final int TARGET_TYPE         = 10;
    public static final int INSTANCE_NAME         = 11;
    public static final int TOTAL_SAMPLES         = 12;
    public static final int LAST_SAMPLE_DATE         = 13;
    public static final int NEXT_SAMPLE_DATE         = 14;
    public static final int LAST_SAMPLE_PERIOD         = 15;
    public static final int DESCRIPTION         = 16;
    public static final int AUX_COUNT         = 17;
        
    
    // ********************************************************************************
    // Member Variables
    // ********************************************************************************
    public String   hostname            = "";
    public String   database            = "";
    public String   target_type            = "";
    public String   name                = "";
    public String   currently_used      = "";
    /**
     * Exposed as a Long by getColumnObject and sorted through the default LongComparator branch.
     */
    public long     detected_usages     = 0;
    public String   first_usage_date    = "";
    public String   last_usage_date     = "";
    public String   version             = "";
    public String   instance_name             = "";
    /**
     * Like detected_usages, this is sorted as a number rather than as text.
     */
    public long     total_samples       = 0;
    public String   last_sample_date       = "";
    public String   next_sample_date       = "";
    public String   last_sample_period       = "";
    /**
     * Unlike the other text fields, this defaults to null, so getColumnObject can return null for
     * AUX_COUNT and equals has to test it for null before comparing.
     */
    public String   aux_count       = null;
    public String   description         = "";
        

    // ********************************************************************************
    // Static Public Methods (from interface ColumnComparison)
    // ********************************************************************************
    /**
     * Get the comparator for the given column index.
     *
     * @param  int columnIndex - identifier of column.
     * @return BaseComparator.
     */
    public static BaseComparator getColumnComparator(int columnIndex)
    {
        BaseComparator comp = null;
        // Every text column is listed by name, and everything else falls to the default. That
        // covers DETECTED_USAGES and TOTAL_SAMPLES, but also unknown indexes such as 8 or 9, which
        // get a LongComparator as well.
        switch( columnIndex )
        {
        case HOSTNAME:
        case DATABASE:
        case TARGET_TYPE:
        case INSTANCE_NAME:
        case NAME:
        case CURRENTLY_USED:
        case FIRST_USAGE_DATE:
        case LAST_USAGE_DATE:
        case VERSION:
        case LAST_SAMPLE_DATE:
        case NEXT_SAMPLE_DATE:
        case LAST_SAMPLE_PERIOD:
        case DESCRIPTION:
        case AUX_COUNT:
            comp = new StringComparator( columnIndex );
            break;

        default:
            comp = new LongComparator( columnIndex );
            break;
        }   // endswitch
        return comp;
    } // endmthd().

    
    // ********************************************************************************
    // Public Methods (from interface ColumnComparison)
    // ********************************************************************************
    /**
     * Get the value of the given column index.
     *
     * @param  int columnIndex - identifier of column.
     * @return Object - the column value, or null for an unknown column.
     */
    public Object getColumnObject(int columnIndex)
    {
        // Stays null for any index without a case, such as 8 (NUM_COLUMNS) or 9.
        Object value = null;
        switch( columnIndex )
        {
        case HOSTNAME:
            value = hostname;
            break;
        case DATABASE:
            value = database;
            break;
        case TARGET_TYPE:
            value = target_type;
            break;
        case INSTANCE_NAME:
            value = instance_name;
            break;
        case NAME:
            value = name;
            break;
        case CURRENTLY_USED:
            value = currently_used;
            break;
        case DETECTED_USAGES:
            // Boxed so that the LongComparator picked for this index receives an object.
            value = new Long(detected_usages);
            break;
        case FIRST_USAGE_DATE:
            value = first_usage_date;
            break;
        case LAST_USAGE_DATE:
            value = last_usage_date;
            break;
        case LAST_SAMPLE_DATE:
            value = last_sample_date;
            break;
        case NEXT_SAMPLE_DATE:
            value = next_sample_date;
            break;
        case LAST_SAMPLE_PERIOD:
            value = last_sample_period;
            break;
        case TOTAL_SAMPLES:
            // Boxed for the same reason as detected_usages.
            value = new Long(total_samples);
            break;
        case VERSION:
            value = version;
            break;
        // DESCRIPTION is a String and gets a StringComparator in getColumnComparator.
        case DESCRIPTION:
            value = description;
            break;
        case AUX_COUNT:
            value = aux_count;
            break;
            
        }   // endswitch
        return value;
    } // endmthd().

    
    // ********************************************************************************
    // Public Methods
    // ********************************************************************************
    /**
     * Clone this object.
     *
     *@return Object
     */
    public Object clone()
    {
        Object copy = null;
        // The copy is made entirely by ComponentAttributes.clone(); the cast makes a
        // ClassCastException appear here if that call returns another type.
        copy               = (UsageSearchAttributes)super.clone();
        return copy;
    } // endmthd().


    /**
     * Compare two search attribute objects for equality.
     *
     * @param  Object object - object to be compared.
     * @return bool - true if object equals this, false otherwise.
     */
    public boolean equals(Object object)
    {
        // Protect
        if( null == object )  return false;

        // Check for ourselves
        if( this == object )
            return true;
        
        // Check the class
        if( !(object instanceof UsageSearchAttributes) ) 
            return false;
        
        // Cast the search attributes
        UsageSearchAttributes mpa = (UsageSearchAttributes)object;

        // Check the member variables
        if( !hostname.equals( mpa.hostname ) )            return false;
        // Only text fields are compared, so two rows that differ only in detected_usages or
        // total_samples are equal. Each of these fields must be non-null on this object, because
        // equals is called on it; a null on the other object's side just returns false.
        if( !database.equals( mpa.database ) )            return false;
        if( !target_type.equals( mpa.target_type ) )      return false;
        if( !instance_name.equals( mpa.instance_name ) )      return false;
        if( !name.equals( mpa.name ) )                    return false;
        if( !currently_used.equals( mpa.currently_used ) )return false;
        if( !first_usage_date.equals( mpa.first_usage_date ) )return false;
        if( !last_usage_date.equals( mpa.last_usage_date ) )return false;
        if( !last_sample_date.equals( mpa.last_sample_date ) )return false;
        if( !next_sample_date.equals( mpa.next_sample_date ) )return false;
        if( !last_sample_period.equals( mpa.last_sample_period ) )return false;
        if( !version.equals( mpa.version ) )              return false;
        if( !description.equals( mpa.description ) )              return false;
        // aux_count defaults to null
        if( aux_count == null ? mpa.aux_count != null : !aux_count.equals( mpa.aux_count ) )              return false;
        
        
        // Everything is equal
        return true;
    } // endmthd().
}
