package oracle.sysman.emo.util.dbclone.xml;

/**
 * Values used when the parsed document omits a MaxInfo entry; all are kept as strings.
 */
public class ControlFileMaxInfo {
    public String maxDatafiles  = "100";   // default values
    public String maxLogfiles   = "10";    // default values
    public String maxLogmembers = "5";     // default values
    public String maxArchlogs   = "500";   // default values
    public String maxInstances  = "2";     // default values
    public String characterSet  = "WE8DEC"; // default values
  }
