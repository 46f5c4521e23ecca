/*
 * Plain holder for one database's common values, all kept as strings. Every field starts as an
 * empty string, so a value that is never set stays empty rather than null.
 */
package oracle.sysman.emo.util.dbclone.xml;

public class CommonAttributes {
    public String osName      		 = "";
    public String osVersion     	 = "";
    public String os          	     = ""; 
    public String hostName    		 = "";  
    public String oracleHome  		 = "";
    public String oracleSid   		 = "";
    public String dbVersion   		 = ""; 
    public String archLogMode 		 = "";
    public String maxLogSequence     = ""; 
    public String initFile    		 = ""; 
    public String spFile      		 = ""; 
    public String tempSpace   		 = ""; 
    public String totalSpace  		 = ""; 
    public String dbName      		 = ""; 
    public String dbID        		 = ""; 
    public String backupType  		 = ""; 
    public String passwordFile       = ""; 
    public String maxStamp           = ""; 
 }
