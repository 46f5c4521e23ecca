/*
 * String constants shared by the OSM controllers and their pages. They cover request attribute
 * keys, page paths, URL parameter values and option names. Controllers look these up by constant,
 * so changing a literal changes the key or path that every user of the constant sees.
 */
package oracle.sysman.db.adm.osm;

public class JspConstants
{

  /**
   * Keys for the member-disk and cumulative-I/O views. The literal strings are the attribute names
   * themselves, so renaming a constant is harmless but editing its value is not.
   */
  public static final String S_MEMBER_DISKS_ATTR 		  = "memberDisks";
  public static final String S_CUMULATIVE_DEST_ATTR       = "ioCumulativeDest";
  public static final String S_SHOW_LAST_ATTR             = "showLast";
  public static final String S_SHOW_LAST_DEST             = "showLastDest";

  /**
   * These are keys inside a message Hashtable that the controllers place on the request. For
   * example, "missingDiskGroup" and "info" each carry a table with a title entry under this key
   * and a text entry under ATTR_ERR_TEXT.
   */
  public static final String ATTR_ERR_TITLE                 = "titleText";
  public static final String ATTR_ERR_TEXT                  = "mainText";
  
  /**
   * Request attribute name under which OsmConfigController stores its error Hashtable when
   * applying settings fails.
   */
  public static final String ATTR_ERRORS                  = "errors";
  public static final String ATTR_MSG_TYPE                = "msgType";


  // begin pages
  public static final String SHOWSQL_PAGE                 = "/database/showSQL";
  /**
   * Page paths are given without the request context path and without "/console", which
   * CONSOLE_PATH holds separately.
   */
  public static final String CREATE_PAGE                  = "/database/osm/createDG";
  public static final String DISKS_PAGE                   = "/database/osm/memberDisks";
  public static final String PERFORMANCE_PAGE             = "/database/osm/diskGroupPerformance";
  public static final String DG_PERFORMANCE_INSTANCE_PAGE = "/database/osm/diskGroupPerformanceByInstance";
  public static final String TEMPLATES_PAGE               = "/database/osm/templates";
  public static final String FILES_PAGE                   = "/database/osm/files";
  public static final String FILE_PROP_PAGE               = "/database/osm/fileProp";
  public static final String ALIAS_PROP_PAGE              = "/database/osm/aliasProp";
  public static final String FOLDER_PROP_PAGE             = "/database/osm/folderProp";
  public static final String DISK_PROP_PAGE               = "/database/osm/diskProp";
  public static final String DISK_PERF_PAGE               = "/database/osm/diskPerformanceByInstance";
  public static final String ADD_DISKS_PAGE               = "/database/osm/addDisks";
  public static final String DISKGROUPS_PAGE              = "/database/osm/diskGroups";
  public static final String OSM_CONFIRMATION_PAGE        = "/database/osm/osmConfirmation";
  public static final String CREATE_TEMPLATE_PAGE         = "/database/osm/createTemplate";
  public static final String EDIT_TEMPLATE_PAGE           = "/database/osm/editTemplate";
  public static final String ALIAS_CREATE_RENAME_PAGE     = "/database/osm/aliasPage";
  public static final String OSM_FORCE_OPTIONS_PAGE       = "/database/osm/osmForceOptions";
  public static final String OSM_RESIZE_OPTIONS_PAGE      = "/database/osm/osmResizeOptions";
  public static final String OSM_PROCESS                  = "/database/osm/osmProcess";
  public static final String REMOVE_DISKS_PAGE            = "/database/osm/removeDisks";

  public static final String OSM_PERFORMANCE_PAGE         = "/database/osm/osmPerformance";
  public static final String OSM_IO_CUMULATIVE_PAGE       = "/database/osm/diskGroupIOCumulative";


  /**
   * A full URL joins the context path, this prefix and a page path. For example, "/ctx" +
   * "/console" + "/database/osm/osmHealth" gives "/ctx/console/database/osm/osmHealth".
   */
  public static final String CONSOLE_PATH                 = "/console";
  public static final String OSM_HEALTH                  = "/database/osm/osmHealth";

  // end pages

  //Miscellaneous URL parameter strings
  public static final String CHECK   					  = "CHECK";
  public static final String RESIZE                       = "RESIZE";
  public static final String GO_CUMULATIVE                = "goCumulative";

  /**
   * Kept as a String, so any comparison against it must be done as text.
   */
  public static final String MANUAL_REFRESH               = "100000000";

  
  /**
   * Option names for choosing between the I/O summary, reads and writes views.
   */
  public static final String IO_SUMMARY_OPT               = "io_summary_opt";
  public static final String READS_OPT = "reads_opt";
  public static final String WRITES_OPT = "writes_opt";
  public static final String ATTR_CUMULATIVE_STATS = "cumulativeStats";

  public JspConstants()
  {
  }
}
