package oracle.sysman.emo.perf.ds;

/**
 * Mask-like constants that describe the properties of {@link QuerySignature}
 * parameters and return columns. 
 */
public class QueryConstants
{
	/**
	 * No type; returned when a named return column cannot be found.
	 */
	public static final short TYP_NONE = 0;
				 
	/**
	 * Bit flags. Exactly one dimension bit (base, key or time) is combined with one value bit
	 * (integer, float, string or date) to form a TYP_ constant.
	 */
	static final short DIM_BASE    = 1;
	static final short DIM_KEY     = 2;
	static final short DIM_TIME    = 4;
	
	/**
	 * For example, TYP_KEY_STRING is 2 | 32 = 34, and TYP_TIME_DATE is 4 | 64 = 68.
	 */
	static final short DIM_INTEGER = 8;
	static final short DIM_FLOAT   = 16;
	static final short DIM_STRING  = 32;
	static final short DIM_DATE    = 64;
	
	/**
	 * Long integer type (non-string, non-time) that corresponds to
	 * an <code>Integer</code> or <code>Long</code>.
	 */
	public static final short TYP_BASE_INTEGER = DIM_BASE | DIM_INTEGER;

	/**
	 * Floating point type (non-string, non-time) that corresponds to
	 * a <code>Double</code>.
	 */
	public static final short TYP_BASE_FLOAT   = DIM_BASE | DIM_FLOAT;
	
	/**
	 * Character string type (non-number, non-time) that corresponds to a
	 * <code>String</code>.
	 */
	public static final short TYP_BASE_STRING  = DIM_BASE | DIM_STRING;
	
	/**
	 * Long integer type that corresponds to a <code>Time</code> instance 
	 * converted to its equivalent long integer representation.
	 */	
	public static final short TYP_TIME_INTEGER = DIM_TIME | DIM_INTEGER;

	/**
	 * Internal date type (globally ordered) that corresponds to a 
	 * <code>Timestamp</code>.
	 */	
	public static final short TYP_TIME_DATE    = DIM_TIME | DIM_DATE;
	
	/**
	 * Character string that describes key dimensions (distinct). Applies
	 * only to return columns. <code>String</code> type.
	 */	
	public static final short TYP_KEY_STRING   = DIM_KEY  | DIM_STRING;
	
	/**
	 * Return <code>true</code> if the specified type is a number, 
	 * <code>false</code> otherwise.
	 * @param type one of the types specified in this class
	 * @return <code>true</code> if the type corresponds to double, long 
	 * or <code>Time</code>-long
	 */
	static public boolean isNumber(short type) { return 0 != (type & (DIM_FLOAT | DIM_INTEGER)); }	
	
	/**
	 * Tests only the string bit, so this is true for both base strings and key strings.
	 */
	static public boolean isString(short type) { return 0 != (type & DIM_STRING); }
	
	static public boolean isDate  (short type) { return 0 != (type & DIM_DATE); }
	
	/**
	 * Tests only the key bit, so in practice this matches only TYP_KEY_STRING.
	 */
	static public boolean isKey   (short type) { return 0 != (type & DIM_KEY); }
	
	/**
	 * Holds constants only and is not meant to be instantiated.
	 */
	private QueryConstants() { }
}
