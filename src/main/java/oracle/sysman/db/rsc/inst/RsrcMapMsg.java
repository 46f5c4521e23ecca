/*
 * Supplies the default text for the resource consumer group mapping screens as a
 * ListResourceBundle: getContents hands the Java bundle machinery a table of key and English text
 * pairs whose keys are the constants in RsrcMapMsgID. ResourceBundle.getBundle places this class
 * at the end of each lookup chain it builds for this base name, so it is the parent of the
 * language bundles and answers any key a language table lacks. RsrcMapMsg_en adds nothing and
 * inherits this table unchanged.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The message resource bundle for creating resource group mappings.
 *
 *@see oracle.sysman.db.rsc.inst.RsrcMapMsgID
 *@see java.util.ListResourceBundle
 */ 
public class RsrcMapMsg extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this lazily, on the first lookup against an instance, and copies the
    * pairs into its own hash map. Later lookups read that map and do not call this method again.
    * Because the copy goes into a map, a key repeated in the table would keep only its last row. A
    * null key or text makes that first lookup throw NullPointerException.
    */
   public Object [] [] getContents()
   {
      // Returns the static array itself, not a copy, so every instance of this class and of
      // RsrcMapMsg_en reads the same rows.
      return contents;
   }
   
   /**
    * Holds one row per constant in RsrcMapMsgID, in the order they are declared there; column 0 is
    * the key and column 1 the text. Row order has no effect on lookup. The array is
    * package-visible, so classes in this package can also read it directly.
    * DUPLICATE_IN_COLUMN_MSG and EMPTY_IN_COLUMN_MSG carry a {0} slot in java.text.MessageFormat
    * syntax. In such patterns an apostrophe starts quoted text, so adding one to either text
    * changes what formatting produces.
    */
   static final Object [][] contents =
   {
      { RsrcMapMsgID.GENERAL, "General" },
      { RsrcMapMsgID.VIEW, "View" },
      { RsrcMapMsgID.CONSUMER_GROUP_MAPPING, 
          "Resource Consumer Group Mapping" },
      { RsrcMapMsgID.SESSION_LOGIN_ATTRIBUTE_MAPPING, 
          "Session Login Attribute Mapping" },
      { RsrcMapMsgID.SESSION_RUNTIME_ATTRIBUTE_MAPPING, 
          "Session Runtime Attribute Mapping" },
      { RsrcMapMsgID.ATTRIBUTE_MAPPINGS, "Attribute Mappings" },
      { RsrcMapMsgID.CONSUMER_GROUP, "Consumer Group" },
      { RsrcMapMsgID.CONSUMER_GROUP_NAME, "Consumer Group Name" },
      { RsrcMapMsgID.AVAILABLE_USERS, "Available Users" },
      { RsrcMapMsgID.USER, "User" },
      { RsrcMapMsgID.ORACLE_USER_MAP, "Oracle User Map" },
      { RsrcMapMsgID.CLIENT_OS_USER_MAP, "Client OS User Map" },
      { RsrcMapMsgID.CLIENT_PROGRAM_MAP, "Client Program Map" },
      { RsrcMapMsgID.CLIENT_MACHINE_MAP, "Client Machine Map" },
      { RsrcMapMsgID.SERVICE_NAME_MAP, "Service Map" },
      { RsrcMapMsgID.MODULE_NAME_MAP, "Module Map" },
      { RsrcMapMsgID.MODULE_NAME_AND_ACTION_MAP, "Module and Action Map" },
      { RsrcMapMsgID.EXPLICIT_MAP, "Explicit Map" },
      { RsrcMapMsgID.ORACLE_USER, "Oracle User" },
      { RsrcMapMsgID.CLIENT_OS_USER, "Client OS User" },
      { RsrcMapMsgID.CLIENT_PROGRAM, "Client Program" },
      { RsrcMapMsgID.CLIENT_MACHINE, "Client Machine" },
      { RsrcMapMsgID.SERVICE_NAME, "Service" },
      { RsrcMapMsgID.MODULE_NAME, "Module" },
      { RsrcMapMsgID.SERVICE_MODULE, "Service and Module" },
      { RsrcMapMsgID.MODULE_NAME_AND_ACTION, "Module and Action" },
      { RsrcMapMsgID.SERVICE_MODULE_ACTION, "Service, Module, and Action" },
      { RsrcMapMsgID.EXPLICIT, "Explicit" },
      { RsrcMapMsgID.PRIORITIES, "Priorities" },
      { RsrcMapMsgID.PRIORITY_REORDER_TEXT, "Reorder the list of mappings " +
      "to set priorities.  Mappings at the top of the list receive the highest " +
      "priority." },
      { RsrcMapMsgID.EXPLICIT_PRIORITY_MSG, "'Explicit' should always have " +
          "the highest priority." },
      { RsrcMapMsgID.ADD, "Add" },
      { RsrcMapMsgID.REMOVE, "Remove" },
      { RsrcMapMsgID.ADD_ROW, "Add Another Row" },
      { RsrcMapMsgID.MAP_MODIFIED_MSG, 
          "The Resource Consumer Group Mappings have been modified " +
              "successfully." },
      { RsrcMapMsgID.DUPLICATE_IN_COLUMN_MSG, 
          "{0} column must not contain duplicate values." },
      { RsrcMapMsgID.EMPTY_IN_COLUMN_MSG, 
          "{0} column must not contain empty values." },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_TITLE, 
          "Oracle Enterprise Manager - Resource Consumer Group Mapping" },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_GENERAL_TITLE, 
          "Oracle Enterprise Manager - Resource Consumer Group Mapping - General" },
      { RsrcMapMsgID.RSRC_GROUP_MAPPING_VIEW_TITLE, 
          "Oracle Enterprise Manager - Resource Consumer Group Mapping - View" },
      { RsrcMapMsgID.SERVICE_MODULE_MAP, "Service and Module Map" },
      { RsrcMapMsgID.SERVICE_MODULE_ACTION_MAP, 
          "Service, Module, and Action Map" },
      { RsrcMapMsgID.ACTION_NAME, "Action" },
      { RsrcMapMsgID.AVAILABLE_SERVICES, "Available Services" },
      { RsrcMapMsgID.RSRC_MAPPING_INSTR,
      "Configure the Resource Manager to automatically assign consumer groups to sessions by providing mappings between session attributes and consumer groups." },
   };
}
