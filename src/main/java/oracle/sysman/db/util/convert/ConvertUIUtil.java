package oracle.sysman.db.util.convert;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.osm.OsmLoginController;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.EMConnection;

public class ConvertUIUtil
{

  /**
   * Cached lazily by getRepConnection; there is no synchronization, so concurrent first calls may
   * each look it up, with the same result.
   */
  static Class connectionServiceClass;
  
  /**
   * getRepConnection returns the repository connection of the request,
   * obtained from the connection service, or null if there is no page info.
   */
  public static OracleConnection getRepConnection(PageInfo pi)
      throws SQLException
  {
    OracleConnection retval = null;
    if (pi != null)
    {
      /* Get the connection service component */
      ConnectionService connectionService =
        (ConnectionService) ServiceUtil.getService(pi.getServletContext(),
            (connectionServiceClass == null
             ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))
             : connectionServiceClass).getName());
      /* Get the connection of the user in the request */
      Object anyjdbconn = null;
      // Connection bound to this request's user, as supplied by the connection service.
      retval = 
          connectionService.getConnection(pi.getServletRequest());
    }
    return retval;
  }

  /**
   * Returns null when pi is null or no meta connection is obtained; the cast requires the
   * underlying connection to be an EMConnection.
   */
  public static OracleConnection getASMConnection(PageInfo pi, String userName, String  password, 
                                 String asmhostname, String asmport,
                                 String asmsid, boolean isSysdbaUser, Hashtable props ) 
    throws SQLException
  {
    OracleConnection retval = null;
      
    if (pi != null)
    {
       
        EMConnection conn =null;

        DBMetaConnection  dbMetaConnection = 
          OsmLoginController.getDBMetaConnection(pi, userName,  password, 
                                asmhostname, asmport, asmsid, isSysdbaUser, props);


       if (dbMetaConnection != null) {
      
         conn = (EMConnection) dbMetaConnection.getDBConnection();
       }
       retval = conn;
   }
  
   return retval;  
}


  public static OracleConnection getASMConnection(PageInfo pi, String userName, String  password, 
                                 String ohome, String serviceName, String jdbcRole,
                                 String asmhostname, String asmport,
                                 String asmsid, boolean isSysdbaUser, Hashtable props ) 
    throws SQLException
  {
    OracleConnection retval = null;
      
    if (pi != null)
    {
       
       EMConnection conn =null;

       DBMetaConnection  dbMetaConnection = 
                  OsmLoginController.getDBMetaConnection(pi, userName,  password, 
                           asmhostname, asmport, asmsid, 
                           ohome, serviceName, jdbcRole, 
                           isSysdbaUser, props);


       if (dbMetaConnection != null) {
      
         conn = (EMConnection) dbMetaConnection.getDBConnection();
       }
       retval = conn;
   }
  
   return retval;  
} 


  /**
   * Registers the target through the agent on machineName; the password is passed with the extra
   * true flag, unlike the other properties.
   */
  public static void addTarget(OracleConnection repconn, 
                               String targetName, String targetType,
                               String machineName, String port,
                               String sid, String oraHome, String userName,
                               String password, String role)
    throws Exception
  {
    Object props = null;
    EMDClient client = DBVerify.createRemoteEMDClient(repconn, machineName,
                      ConvertUIConstants.HOST_TARGET_TYPE);
    TargetInstance target = new TargetInstance(targetType, targetName);
    TargetProperties targetProps = target.getProperties();
    targetProps.setValue("MachineName", machineName);
    targetProps.setValue("Port", port);
    targetProps.setValue("SID", sid);
    targetProps.setValue("OracleHome", oraHome);
    targetProps.setValue("UserName", userName);
    targetProps.setValue("password", password, true);
    targetProps.setValue("Role", role);
    client.saveTarget(target, true);
  }

 /**
   * just get the console path
   */
  public static String getConsolePath(PageInfo pi)
  {
    if ( pi != null) {
      return
        EMServletUtil.getConsoleServletPath(
            pi.getServletContext());
    }

    // Fallback used when there is no page info.
    return "/console";

  }

 /**
   * return the current timestamp 
   */
  public static Timestamp getCurrentTimeStamp() {

      return new Timestamp((new Date()).getTime());
  }


 /**
   * trim
   */
  public static String trimReqParam(String param) {
     
     // Null and empty input come back unchanged, so callers must still handle null.
     if (param == null || param.length() ==0 ) {
       return param;
     }
     
     return param.trim();
  }
  
 /**
   * reads all the request parameters of a page; nothing is printed
   */
  public static void printRequestParameters(PageInfo pi)
  {
    if ( pi != null) {
      HttpServletRequest servlReq =
        pi.getServletRequest(); 
      Enumeration paramNames = servlReq.getParameterNames();

      while (paramNames.hasMoreElements()) {
         String paramName = (String)paramNames.nextElement();
         String param = servlReq.getParameter(paramName);
      }
    }
  }
  
  /** This function returns the directory containing the string
   * passed for it, or null if there's no directory
   */
  public static String getDirAboveLeaf(String dirName)
  {
    // Null and "" pass through. One trailing separator is dropped first, so "/a/b/" gives "/a". A
    // name with no separator gives null, and "/a" gives "".
    if (dirName == null) {
       return null;
    }

    if (dirName.equals(""))
         return "";

    int lastSlashIndex  = -1;
    int lastBSlashIndex = -1;
    int aboveIndex      = -1;
    
    lastSlashIndex  = dirName.lastIndexOf('/');
    lastBSlashIndex = dirName.lastIndexOf('\\');

    // Only the trailing separator of the matching kind is removed, then the last index of that
    // kind is looked up again.
    if (lastSlashIndex == (dirName.length() - 1) ) {
        dirName =  dirName.substring(0, lastSlashIndex);
        lastSlashIndex = dirName.lastIndexOf('/');         
    }
    else if (lastBSlashIndex == (dirName.length() - 1) ) {
        dirName =  dirName.substring(0, lastBSlashIndex);
        lastBSlashIndex = dirName.lastIndexOf('\\');         
    }

    if (lastSlashIndex > lastBSlashIndex)   //regular path
        return  dirName.substring(0, lastSlashIndex);
    else if (lastBSlashIndex > lastSlashIndex)    //windows path   
        return  dirName.substring(0, lastBSlashIndex);
    else
        return null;
  }

 /**
   * takes a path and returns it with the subdirectory appended
   */
  public static String addSubdir(String dirName, String subdir) {
    
    // An empty subdir returns dirName unchanged. Otherwise the separator kind that appears last in
    // dirName is used; a dirName with no separator returns null, and a null dirName throws.
    if (subdir == null || subdir.equals(""))
       return dirName;
       
    int lastSlashIndex  = -1;
    int lastBSlashIndex = -1;
    int aboveIndex      = -1;
    
    lastSlashIndex  = dirName.lastIndexOf('/');
    lastBSlashIndex = dirName.lastIndexOf('\\');

    if (lastSlashIndex > lastBSlashIndex)  //on unix
    {
        String retStr = dirName + ConvertUIConstants.DIR_TOKEN + subdir;
        return retStr;
    }

    else if (lastBSlashIndex > lastSlashIndex)  //on windows
    {
        String retStr = dirName + ConvertUIConstants.NT_DIR_TOKEN + subdir;
        return retStr;
        
    }
    else
        return null;
  }
  
  /** This function returns the leaf directory (the rightmost
   * one) containing the string passed for it, or null if 
   * there's no directory
   */
  public static String getLeafDir(String dirName)
  {
    // Same trailing-separator handling as getDirAboveLeaf: "/a/b/" gives "b", and "/" gives "".
    if (dirName == null) {
       return null;
    }

    if (dirName.equals(""))
         return "";

    int lastSlashIndex  = -1;
    int lastBSlashIndex = -1;
    int myindex   =-1;
    
    lastSlashIndex  = dirName.lastIndexOf('/');
    lastBSlashIndex = dirName.lastIndexOf('\\');

    if (lastSlashIndex == (dirName.length() - 1) ) {
        dirName =  dirName.substring(0, lastSlashIndex);
        lastSlashIndex = dirName.lastIndexOf('/');         
    }
    else if (lastBSlashIndex == (dirName.length() - 1) ) {
        dirName =  dirName.substring(0, lastBSlashIndex);
        lastBSlashIndex = dirName.lastIndexOf('\\');         
    }

    if (lastSlashIndex > lastBSlashIndex)  //regular path
    {
        return  dirName.substring(lastSlashIndex+1);
    }
    else if (lastBSlashIndex > lastSlashIndex)   //windows path   
    {
        return  dirName.substring(lastBSlashIndex+1);
    }
    else
        return null;
  }

  /** This function returns an array of Strings which are
   * the names of the directories from rightmost to leftmost
   * which contain the leaf directory you pass in.
   * @return a <code>String[]</code>.
   */  
  public static String[] getDirArray(String Path) {
    
    if (Path == null) { 
       return null;
    }
     
    Vector dirVector = new Vector();
    String leaf = getLeafDir(Path);
    String abovePath = getDirAboveLeaf(Path);

    // Loops until getLeafDir returns "" or null; e.g. "/u01/db" gives {"db","u01"}. A path with no
    // separator makes getLeafDir return null, which also ends the walk.
    while (leaf != null && !leaf.equals(""))
    {
       dirVector.add(leaf);
       leaf = getLeafDir(abovePath);
       abovePath = getDirAboveLeaf(abovePath);
    }
    
    if (dirVector.size() < 1) {
       return null;
    }
             
    String [] retValue = new String [dirVector.size()];     
    dirVector.copyInto(retValue);
    dirVector.removeAllElements();

    return retValue;
    
  }

  
 /**
  * takes a path and returns a file name 
  */
  public static String getFileNameFromPath(String pathString) {
      // With no separator index is -1, so the whole string is returned.
      int index  = 0;
      int slash  = -1;
      int bslash = -1;

      slash  = pathString.lastIndexOf('/');
      bslash = pathString.lastIndexOf('\\');
      index = Math.max(slash,bslash);

      //search from rightmost side
      return pathString.substring(index+1);
  }

  /** This function returns path without ending slash, or "" if
   * the path is empty
   */
  public static String rmEndingSlash(String dirName)
  {
    if (dirName == null) {
       return null;
    }

    if (dirName.equals(""))
         return "";

    int lastSlashIndex  = -1;
    int lastBSlashIndex = -1;
    int aboveIndex      = -1;
    
    lastSlashIndex  = dirName.lastIndexOf('/');
    lastBSlashIndex = dirName.lastIndexOf('\\');

    // Removes at most one trailing separator: "a//" becomes "a/".
    if (lastSlashIndex == (dirName.length() - 1) ) {
        dirName =  dirName.substring(0, lastSlashIndex);
        return dirName;
    }
    else if (lastBSlashIndex == (dirName.length() - 1) ) {
        dirName =  dirName.substring(0, lastBSlashIndex);
        return dirName;
    }

    return dirName;
  }

  /** This function returns true if dirName is properly
   * terminated, else false.
   */
  public static boolean properlyTerminated(String dirName)
  {
    int aboveIndex      = -1;
    
    // True only when the last character is a separator; null input throws.
    aboveIndex = Math.max(dirName.lastIndexOf('/'), dirName.lastIndexOf('\\'));
    if (aboveIndex == -1)
      return false;

    if (aboveIndex == (dirName.length() - 1) )
        return true;
    else
        return false;
  }

  /** This function the directory string dirName and a boolean windows which should
   * be true if it's windows or false if unix.  It checks the directory named to
   * make sure that it is windows or unix as specified by the boolean this 
   * function is passed.  It return the boolean true if the dirName passed for
   * it is good else false.
   */
  public static boolean isPathValid(String dirName, boolean windows)
  {
    int aboveIndex      = -1;
    
    // The first separator found counts as the root: "/x" and "C:\x" pass, while a relative "x/y"
    // fails. Mixed separator kinds are rejected.
    int slash  = dirName.indexOf('/');
    int bslash = dirName.indexOf('\\');
    aboveIndex = Math.max(slash,bslash);

    if (aboveIndex == -1)
      return false;

    if (windows && slash != -1) {
        /*windows not valid path*/
        return false;
    }
    else if (!windows && bslash != -1) {
        /*unix not valid path*/
        return false;
    }

    if (aboveIndex == 0)
        return true;
 
    // The drive letter form needs a colon at index 1, e.g. "C:\"; the separator may come anywhere
    // after it.
    if (windows && (dirName.indexOf(':') == 1))
       return true;
    
    return false;
  }
  
  
  /**
   * This method checks to see if the string that gets passed to it contains
   * the parameter delimiter.
   */
  public static boolean isDelimiterInPath(String path) {
    if (path.indexOf(ConvertUIConstants.PARAM_DELIMITER) == -1)
      return false;
    else
      return true;
  }

 /**
   * checks for parsing token
   */
  public static boolean isPPPDelimiterInPath(String path) {
    // "###" is the second reserved token, also rejected by isReservedStringInPath.
    if (path.indexOf("###") == -1)
      return false;
    else
      return true;
  }  

 /**
   * checks whether a reserved substring is in the path
   */
  public static boolean isReservedStringInPath(String pathString) {
    if ( pathString.indexOf(ConvertUIConstants.PARAM_DELIMITER) != -1)
      return true;
    if ( pathString.indexOf("###") != -1)
      return true;
    
    return false;
  }

 /**
   * replaces every forward slash in the path with a backslash
   */
  public static String convertSlashFowardToBack(String pathString) {
    char[] pathChar = pathString.toCharArray();
    StringBuffer strBuf = new StringBuffer();  
  
    for (int i = 0; i < pathChar.length; i++) {   
      if ( pathChar[i] == '/' ) {
        strBuf.append('\\');
      }
      else 
        strBuf.append(pathChar[i]);  
    }
    return strBuf.toString();
  }
    
 
  /**
   * Sets the help topic for the request and returns pageName unchanged; unknown pages fall back to
   * the intro topic. A null pageName throws.
   */
  public static String mapHelpPage(HttpServletRequest req, 
                                   String pageName,
                                   String mode)

  {
    // default, point to the intro page
    String helpTopicId = "oemdba_consens_asm_migrate_intro_page";

    // for the defined page, map the help id
    if (pageName.equals(ConvertUIConstants.STARTING_PAGE)) {
       helpTopicId = "oemdba_consens_asm_migrate_asm_instance_page";
    }
    else if (pageName.equals(ConvertUIConstants.SOURCE_OPTIONS_PAGE)) {
       helpTopicId = "oemdba_consens_asm_migrate_migration_options_page";
    }
    else if (pageName.equals(ConvertUIConstants.DEST_OPTIONS_PAGE)) {
       helpTopicId = "oemdba_consens_asm_migrate_disk_group_options_page";
    }
    else if (pageName.equals(ConvertUIConstants.ADV_DEST_OPTIONS_PAGE)) {
       helpTopicId = "oemdba_consens_asm_migrate_disk_customize_datafiles_location_page";
    }
    else if (pageName.equals(ConvertUIConstants.MULTIPLEX_LOCATIONS_PAGE)) {
       helpTopicId = "oemdba_consens_asm_migrate_multiplex_redo_logs_and_control_files_page";
    }
    else if (pageName.equals(ConvertUIConstants.REDOLOGS_CONTROLFILES_PAGE)) {
       helpTopicId = "oemdba_consens_asm_migrate_view_redo_logs_and_control_files_page";
    } 
    else if (pageName.equals(ConvertUIConstants.RECOVERY_RELATED_PAGE)) {
       helpTopicId = "oemdba_consens_asm_migrate_view_recovery_related_files_page";
    } 
    else if (pageName.equals(ConvertUIConstants.SCHEDULE_PAGE)) {
       helpTopicId = "oemdba_consens_asm_migrate_schedule_page";
    } 
    else if (pageName.equals(ConvertUIConstants.REVIEW_PAGE)) {
       helpTopicId = "oemdba_consens_asm_migrate_review_page";
    } 
       
    Help.setHelpTopic(req, helpTopicId);

    // return page name as before
    return pageName;
  }

  /**
   * Turns a missing class into an Error, so the caller needs no checked exception handling.
   */
  static Class classForName(String className)  {
         try {
                return Class.forName(className);
          }
          catch (ClassNotFoundException e) {
             throw new NoClassDefFoundError(e.getMessage());
          }          
  }  

}
