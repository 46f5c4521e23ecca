/*
 * Gives each message key of the rollback segment bundles a named constant, so code can pass
 * RbsegmentMsgID fields to a ResourceBundle lookup instead of bare string literals. Each
 * constant's value must equal a key in the contents tables of RbsegmentMsg, RbsegmentMsg_de and
 * RbsegmentMsg_es; a value with no matching row makes ResourceBundle.getString throw
 * MissingResourceException at run time rather than failing at compile time.
 */
package oracle.sysman.db.rsc.stor;

/**
 * Holds only public static final String fields; because these are compile-time constants, the
 * compiler copies their values into the classes that use them, so changing a value here needs
 * those callers recompiled as well.
 */
public class RbsegmentMsgID 
{
  /**
   * The field name and its value are the same text for all fields but one, which keeps each Java
   * name and its bundle key easy to match.
   */
  public static final String TITLE_GENERAL             = "TITLE_GENERAL";
  public static final String TITLE_VIEW                = "TITLE_VIEW";
  public static final String TITLE_SHRINK              = "TITLE_SHRINK"; 
  public static final String TAB_GENERAL               = "TAB_GENERAL";
  public static final String TAB_EXTENTS               = "TAB_EXTENTS";  
  public static final String LBL_NAME                  = "LBL_NAME";
  public static final String LBL_TABLESPACE            = "LBL_TABLESPACE";
  public static final String LBL_STATUS                = "LBL_STATUS";
  public static final String LBL_INIT_SIZE             = "LBL_INIT_SIZE";
  public static final String LBL_NEXT_SIZE             = "LBL_NEXT_SIZE";
  public static final String LBL_OPT_SIZE              = "LBL_OPT_SIZE";
  public static final String LBL_MINIMUM_NUM           = "LBL_MINIMUM_NUM";
  public static final String LBL_MAXIMUM_NUM           = "LBL_MAXIMUM_NUM";
  public static final String LBL_RBSEGMENT             = "LBL_RBSEGMENT";
  public static final String LBL_SIZE                  = "LBL_SIZE";
  public static final String LBL_PUBLIC                = "LBL_PUBLIC";
  public static final String LBL_WRAPS                 = "LBL_WRAPS";
  public static final String LBL_SHRINKS               = "LBL_SHRINKS";
  public static final String LBL_HIGH_WATER_MARK       = "LBL_HIGH_WATER_MARK";
  public static final String LBL_ACTIVE_TRANS          = "LBL_ACTIVE_TRANS";  
  public static final String TXT_PUBLIC                = "TXT_PUBLIC";
  public static final String TXT_BYTES                 = "TXT_BYTES";
  public static final String TXT_K_BYTES               = "TXT_K_BYTES";
  public static final String TXT_M_BYTES               = "TXT_M_BYTES";
  public static final String TXT_ONLINE                = "TXT_ONLINE";  
  public static final String TXT_OFFLINE               = "TXT_OFFLINE";
  public static final String TXT_UNLIMITED             = "TXT_UNLIMITED";
  public static final String TXT_VALUE                 = "TXT_VALUE";
  public static final String TXT_OPT_SIZE              = "TXT_OPT_SIZE";  
  public static final String TXT_YES                   = "TXT_YES";
  public static final String TXT_NO                    = "TXT_NO";
  /**
   * Here the name and value differ: the field is TXT_SELECT but the bundle key is DEF_SELECT, the
   * row whose English text is <Select>; changing the value to match the field name would break
   * that lookup.
   */
  public static final String TXT_SELECT                = "DEF_SELECT";
  public static final String TXT_EXAMINE_ERRORS        = "TXT_EXAMINE_ERRORS";
  public static final String TXT_SPECIFY_NAME          = "TXT_SPECIFY_NAME";
  public static final String TXT_SELECT_TABLESPACE     = "TXT_SELECT_TABLESPACE";
  /**
   * Keys come in singular and plural pairs, such as TXT_PLACE_ONLINE with TXT_PLACE_ONLINES, whose
   * texts take one {0} argument: a single segment name for the singular and, by the bundle
   * wording, the set of names for the plural.
   */
  public static final String TXT_PLACE_ONLINE          = "TXT_PLACE_ONLINE";
  public static final String TXT_PLACE_ONLINES         = "TXT_PLACE_ONLINES";  
  public static final String TXT_TAKE_OFFLINE          = "TXT_TAKE_OFFLINE";
  public static final String TXT_TAKE_OFFLINES         = "TXT_TAKE_OFFLINES";
  public static final String TXT_PLACED_ONLINE         = "TXT_PLACED_ONLINE";
  public static final String TXT_PLACED_ONLINES        = "TXT_PLACED_ONLINES";
  public static final String TXT_TAKEN_OFFLINE         = "TXT_TAKEN_OFFLINE";
  public static final String TXT_TAKEN_OFFLINES        = "TXT_TAKEN_OFFLINES";  
  /**
   * The two ERR_ keys take two arguments, {0} and {1}, with the same meaning in every translation,
   * so a caller passes the segment first and the error text second.
   */
  public static final String ERR_PLACE_ONLINE          = "ERR_PLACE_ONLINE";
  public static final String ERR_TAKE_OFFLINE          = "ERR_TAKE_OFFLINE";
  public static final String TXT_SHRINK_SUCCESSFUL     = "TXT_SHRINK_SUCCESSFUL";
  public static final String TXT_SHRINK_ERROR          = "TXT_SHRINK_ERROR";
  public static final String TXT_MUST_BE_INTEGER       = "TXT_MUST_BE_INTEGER";
  public static final String TXT_MUST_BE_POSITIVE      = "TXT_MUST_BE_POSITIVE";
  public static final String TXT_DELETE_ONLINE_ERROR   = "TXT_DELETE_ONLINE_ERROR";    
  /**
   * EDIT_RBSEG's text takes one {0} argument while CREATE_RBSEG's takes none; the order here
   * differs from the bundle order, which has no effect because lookup is by key.
   */
  public static final String EDIT_RBSEG                = "EDIT_RBSEG";    
  public static final String CREATE_RBSEG              = "CREATE_RBSEG";
  public static final String AUTO_UNDO_MGMT_DB         = "AUTO_UNDO_MGMT_DB";
  public static final String LBL_SIZE_UNIT             = "LBL_SIZE_UNIT";
  public static final String LBL_INIT_SIZE_UNIT        = "LBL_INIT_SIZE_UNIT";  
  public static final String LBL_NEXT_SIZE_UNIT        = "LBL_NEXT_SIZE_UNIT";
  public static final String LBL_OPT_SIZE_UNIT         = "LBL_OPT_SIZE_UNIT";
  /**
   * The last four keys are an extent management caption and three texts for its possible values.
   */
  public static final String EXTENT_MANAGEMENT         = "EXTENT_MANAGEMENT";
  public static final String DICTIONARY                = "DICTIONARY";
  public static final String LOCAL                     = "LOCAL";
  public static final String MIGRATED_LOCAL            = "MIGRATED_LOCAL";  
}
