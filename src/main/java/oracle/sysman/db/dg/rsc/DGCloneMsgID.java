package oracle.sysman.db.dg.rsc;

/**
 * Defines message IDs for DBClone.
 */

public interface DGCloneMsgID
{

    //  Data Guard specific
    public static final String SAME_DIR_PROMPT = "SAME_DIR_PROMPT";
    /**
     * Each constant's value equals its own name and must stay identical to a key in DGCloneMsg.
     */
    public static final String CUSTOM_PROMPT = "CUSTOM_PROMPT";
    /**
     * Only this key and its message exist in DGCloneMsg for the physical standby instance name
     * prompt.
     */
    public static final String DESTINATION_DBNAME_INSTRUCTION_PHYS = "DESTINATION_DBNAME_INSTRUCTION_PHYS";
    /**
     * Used as the label for the compression option.
     */
    public static final String DG_COMPRESS_FILES = "DG_COMPRESS_FILES";

    // Primary database uses ASM
    public static final String ASM_STANDBY = "ASM_STANDBY";
    /**
     * Shown together with ASM_STANDBY when the primary database uses ASM.
     */
    public static final String ASM_STANDBY_TIP = "ASM_STANDBY_TIP";

    //file system or raw devices
    public static final String STORAGE_TIP = "STORAGE_TIP";

}
