/*
 * Holds one String constant per resource key used by the TransformationMsg bundles, so a key can
 * be named through a constant instead of a literal. Each constant's value is spelled exactly like
 * its field name. It must match a key in the bundle tables, because lookup is exact and
 * case-sensitive.
 */
package oracle.sysman.db.rsc.streams;

/**
 * Contains the IDs of all the resources in *Msg.java files
 */
public class TransformationMsgID
{
    /**
     * These are compile-time constants, so the compiler copies their values into any class that
     * uses them. Changing a value therefore means recompiling those classes as well as editing the
     * matching key in every bundle.
     */
    public static final String TRANSFORMATION =  "TRANSFORMATION";
	public static final String TRANSFORMATIONS =  "TRANSFORMATIONS";
	public static final String SCHEMA =  "SCHEMA";
	public static final String FROM_TYPE =  "FROM_TYPE";
	public static final String TO_TYPE =  "TO_TYPE";
	public static final String ATTRIBUTE_NUM  = "ATTRIBUTE_NUM";
	public static final String TRANSFORMATION_EXPRESSION  = "TRANSFORMATION_EXPRESSION";
        public static final String TRANSFORMATION_MESSAGE = "TRANSFORMATION_MESSAGE";
        public static final String TRANSFORMATION_SEARCH_INSTR = "TRANSFORMATION_SEARCH_INSTR";
        public static final String TRANSFORMATION_NAME = "TRANSFORMATION_NAME";
	/**
	 * A key ending in _MSG holds, in the base bundle, a longer sentence that goes with its short
	 * label key. For example, TRANSFORMATION_NAME gives "Transformation Name" and
	 * TRANSFORMATION_NAME_MSG gives "Name of the transformation".
	 */
	public static final String TRANSFORMATION_NAME_MSG = "TRANSFORMATION_NAME_MSG";
	public static final String TRANSFORM_FROM = "TRANSFORM_FROM";
	public static final String TRANSFORM_FROM_MSG = "TRANSFORM_FROM_MSG";
        public static final String TRANSFORM_TO = "TRANSFORM_TO";
        public static final String TRANSFORM_TO_MSG = "TRANSFORM_TO_MSG";
        public static final String ANONYMOUS = "ANONYMOUS";
        public static final String SCHEMA_NAME_MSG = "SCHEMA_NAME_MSG";
        public static final String CREATE_TRANSFORMATION = "CREATE_TRANSFORMATION";
        public static final String ATTRIBUTE_NAME = "ATTRIBUTE_NAME";
        public static final String TRANSFORMATION_ENTIRE_OBJECT = "TRANSFORMATION_ENTIRE_OBJECT";
	public static final String TRANSFORMATION_INDIVIDUAL_ATTRIBUTE = "TRANSFORMATION_INDIVIDUAL_ATTRIBUTE";
	public static final String TRANSFORMATION_ENTIRE_OBJECT_MSG   = "TRANSFORMATION_ENTIRE_OBJECT_MSG";
	public static final String USER_DEFINED_FUNCTION = "USER_DEFINED_FUNCTION";
	public static final String FUNCTION = "FUNCTION";
	public static final String FUNCTION_MSG = "FUNCTION_MSG";
	public static final String SQL_EXPRESSION = "SQL_EXPRESSION";
	public static final String SQL_EXPRESSION_MSG = "SQL_EXPRESSION_MSG";
	public static final String TRANSFORMATION_EXPRESSION_MSG = "TRANSFORMATION_EXPRESSION_MSG";
	public static final String FINISH = "FINISH";
	public static final String ATTRIBUTE_EXPRESSION   = "ATTRIBUTE_EXPRESSION";
	public static final String SPECIFY_TRANSFORMATION = "SPECIFY_TRANSFORMATION";
	public static final String SET_EXPRESSION = "SET_EXPRESSION";
        public static final String NO_TRANSFORMATIONS_FOUND = "NO_TRANSFORMATIONS_FOUND";
        /**
         * In the base bundle, the ERR_ keys map to validation texts. Four of them say a field
         * cannot be blank, and ERR_INDIVIDUAL_ATTRIBUTES asks the user to select the
         * individual-attributes option.
         */
        public static final String ERR_TRANSFORMATION_NAME = "ERR_TRANSFORMATION_NAME";
        public static final String ERR_SCHEMA_NAME = "ERR_SCHEMA_NAME";
        public static final String ERR_TRANSFORMATION_FROM = "ERR_TRANSFORMATION_FROM";
        public static final String ERR_TRANSFORMATION_TO = "ERR_TRANSFORMATION_TO";
        public static final String ERR_INDIVIDUAL_ATTRIBUTES = "ERR_INDIVIDUAL_ATTRIBUTES";
        public static final String TRANSFORMATION_LIST_TABLE  = "TRANSFORMATION_LIST_TABLE";
        public static final String ATTRIBUTE_TABLE  = "ATTRIBUTE_TABLE";
}
