/*
 * Holds the string keys shared by every ArrayTypeMsg table. Each constant's value equals its own
 * name, so a key seen at lookup time maps straight back to its field.
 */
package oracle.sysman.db.rsc.schm;

/**
 * These are compile-time String constants, so the classes that use them inline the values.
 * Changing a value means recompiling those classes, and each locale table must still list the key.
 */
public class ArrayTypeMsgID

{

   public final static String SIZE = "SIZE";
   public final static String DATATYPE = "DATATYPE";
   public final static String TYPE = "TYPE";
   public final static String LENGTH = "LENGTH";
   public final static String PRECISION = "PRECISION";
   public final static String TYPE_REF = "TYPE_REF";
   public final static String CHOOSE_PREDEF_TYPE = "CHOOSE_PREDEF_TYPE";
   public final static String CHOOSE_USER_TYPE = "CHOOSE_USER_TYPE";
   public final static String CREATE_ARRAYTYPE = "CREATE_ARRAYTYPE";
   public final static String EDIT_ARRAYTYPE = "EDIT_ARRAYTYPE";
   public final static String VIEW_ARRAYTYPE = "VIEW_ARRAYTYPE";
   public final static String APPLIES_LENGTH = "APPLIES_LENGTH";
   public final static String APPLIES_NUMBER = "APPLIES_NUMBER";
   public final static String MUST_BE_NUMBER = "MUST_BE_NUMBER";
   /**
    * The numbers in this key name and the two below repeat the bounds written in the message text.
    * Changing a bound therefore touches the key and every translation.
    */
   public final static String LENGTH_BETWEEN_0_AND_32767 = "LENGTH_BETWEEN_0_AND_32767";
   public final static String LENGTH_BETWEEN_0_AND_126 = "LENGTH_BETWEEN_0_AND_126";
   public final static String LENGTH_BETWEEN_0_AND_38 = "LENGTH_BETWEEN_0_AND_38";
   public final static String PRECISION_BETWEEN_MINUS84_AND_127 = "PRECISION_BETWEEN_MINUS84_AND_127";
   public final static String COMPILE_ERROR_MSG = "COMPILE_ERROR_MSG";
   public final static String EDIT_ARRAYTYPE_HEADER = "EDIT_ARRAYTYPE_HEADER";
   public final static String VIEW_ARRAYTYPE_HEADER = "VIEW_ARRAYTYPE_HEADER";
   
}
