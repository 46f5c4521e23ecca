package oracle.sysman.db.dg.util;

/**
 * This class is a placeholder for the data associated with the values that
 * an instance of edit_enum can represent.
 */
public class EnumInfo
{
        /**
         * All three fields are public and are set directly by callers.
         */
        public String name;
        public String id;
        public String enabled;
}
