package oracle.sysman.emo.adm.usage;

import java.sql.Clob;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.instance.rsrcutil.BaseComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.ColumnComparison;
import oracle.sysman.emo.adm.instance.rsrcutil.LongComparator;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;

/**
	This class holds the attributes of one row of the statistics table in the usage statistic page.

	@see ComponentAttributes
	@see StringComparator
	@see ColumnComparison
  
 */
  
public class UsageStatisticsAttributes 
     extends ComponentAttributes 
     implements ColumnComparison
{
	/**
	 * Column indexes shared by getColumnComparator and getColumnObject; indexes 0 to 6 are the
	 * display columns counted by NUM_COLUMNS.
	 */
	public static final int NAME = 0;
	public static final int CURRENTLY_USED = 1;
	public static final int DETECTED_USAGES = 2;
	public static final int TOTAL_SAMPLES = 3;
	public static final int FIRST_USAGE_DATE = 4;
	public static final int LAST_USAGE_DATE = 5;
	public static final int VERSION = 6;
	public static final int NUM_COLUMNS = 7;
	/**
	 * AUX_COUNT is 7, the same value as NUM_COLUMNS, so a switch cannot list both as separate
	 * cases.
	 */
	public static final int AUX_COUNT = VERSION + 1;
	public static final int FEATURE_INFO = VERSION + 2;
	/**
	 * The indexes continue after FEATURE_INFO: 9, 10, 11 and 12 for DESCRIPTION, so no two
	 * constants below share a value.
	 */
	public static final int LAST_SAMPLE_DATE = NUM_COLUMNS + 2;
	public static final int NEXT_SAMPLE_DATE = NUM_COLUMNS + 3;
	public static final int LAST_SAMPLE_PERIOD = NUM_COLUMNS + 4;
	public static final int DESCRIPTION = NUM_COLUMNS + 5;

	/**
	 * The String fields start as "" rather than null so that equals can call equals on them
	 * directly.
	 */
	public String  name = "";
	public String  currently_used = "";
	public long	detected_usages = 0;	
	public long	total_samples = 0;
	public String  first_usage_date = "";
	public String  last_usage_date = "";
	public String  version = "";
	/**
	 * aux_count and feature_info start as null, and equals compares them with a null check.
	 */
	public String  aux_count = null;
	public Clob  feature_info = null;
	public String  last_sample_date = "";
	public String  next_sample_date = "";
	public String  last_sample_period = "";
	public String  description = "" ;

	// Constructors
	public UsageStatisticsAttributes()
	{
		super();
	}

	/**
		Returns the comparator used to sort the given column.
		
		@param column column number for display values
		@return {@link StringComparator} for the text and date columns, {@link LongComparator} for the others
		@see StringComparator
		
 	 */
	
	public static BaseComparator getColumnComparator(int column)
	{
		BaseComparator comparator = null;

		switch (column)
		{
			// Text and date columns sort as strings. Dates are held as String, so they sort by
			// their text and not by time.
			case NAME:
			case CURRENTLY_USED:
			case FIRST_USAGE_DATE:
			case LAST_USAGE_DATE:
			case VERSION:
			// NUM_COLUMNS equals AUX_COUNT, so this case sends the aux count column to the string
			// comparator.
			case NUM_COLUMNS:
			case LAST_SAMPLE_DATE:
			case NEXT_SAMPLE_DATE:
			case LAST_SAMPLE_PERIOD:
			case DESCRIPTION:
				comparator = new StringComparator(column);
				break;
			
			// DETECTED_USAGES, TOTAL_SAMPLES, FEATURE_INFO and any unlisted index land here and
			// get a LongComparator.
			default:
			  comparator = new LongComparator(column);
			  break;
		}

		return comparator;
	}
	
	/**
		This method implements the abstract method {@link ColumnComparison#getColumnObject}
		to retrieve the contents of the specified column.
		
		@param column column number for display values
      	@return Object depending on the Column
	
 	 */	

  // OVERRIDDEN from ColumnComparison
	public Object getColumnObject(int column)
	{
		Object result = null;

		// An index with no case returns null.
		switch (column)
		{
			case NAME:
				result = name;
				break;
			case CURRENTLY_USED:
				result = currently_used;
				break;
			case DETECTED_USAGES:
				// The long counters are boxed so that callers get an Object they can hand to a
				// LongComparator.
				result = new Long(detected_usages);
				break;
			case TOTAL_SAMPLES:
				result = new Long(total_samples);
				break;
			case FIRST_USAGE_DATE:
				result = first_usage_date;
				break;
			case LAST_USAGE_DATE:
				result = last_usage_date;
				break;
			case VERSION:
				result = version;
				break;
			case AUX_COUNT:
				result = aux_count;
				break;
			case FEATURE_INFO:
				result = feature_info;
				break;
			case LAST_SAMPLE_DATE:
				result = last_sample_date;
				break;
			case NEXT_SAMPLE_DATE:
				result = next_sample_date;
				break;
			case LAST_SAMPLE_PERIOD:
				result = last_sample_period;
				break;
              case DESCRIPTION:
                              result = description;				
                              break;
		}

		return result;
	}

	
	// Cloneable 
	/**
		This method overrides {@link ComponentAttributes#clone()}.
	
		@return a copy of these attributes
	 	@see ComponentAttributes#clone
 	 */
	
	public Object clone()
	{
		UsageStatisticsAttributes result = null;

		// The copy comes from super.clone, so the String and Clob fields are shared with the
		// original.
		result = (UsageStatisticsAttributes) super.clone();

		return result;
	}

	// Object
	/**
		This method compares the given object with the instance of UsageStatisticAttributes components.
	  	The check is done attribute by attribute.
	
    	@param  object the current object.
     	@return result returns the boolean value.
      
	*/
	public boolean equals(Object object)
	{
		boolean result = false;

		if (null != object)
		{
			if (this == object)
			{
				result = true;
			}
			else if (object instanceof UsageStatisticsAttributes)
			{
				UsageStatisticsAttributes that = (UsageStatisticsAttributes) object;

				// Each field check returns false as soon as one differs; detected_usages and
				// total_samples are not compared.
				if (!this.name.equals(that.name))
				{
					return result;
				}
				if (!this.currently_used.equals(that.currently_used))
				{
					return result;
				}
				if (!this.first_usage_date.equals(that.first_usage_date))
				{
					return result;
				}
				if (!this.last_usage_date.equals(that.last_usage_date))
				{
					return result;
				}
				if (!this.last_sample_date.equals(that.last_sample_date))
				{
					return result;
				}
				if (!this.next_sample_date.equals(that.next_sample_date))
				{
					return result;
				}
				if (!this.last_sample_period.equals(that.last_sample_period))
				{
					return result;
				}
				if (!this.version.equals(that.version))
				{
					return result;
				}
				if (!this.description.equals(that.description))
				{
					return result;
				}
				// feature_info and aux_count default to null
				if (this.feature_info == null ? that.feature_info != null : !this.feature_info.equals(that.feature_info))
				{
					return result;
				}
				if (this.aux_count == null ? that.aux_count != null : !this.aux_count.equals(that.aux_count))
				{
					return result;
				}
				
				result = true;
			}
		}

		return result;
	}
}
