package oracle.sysman.emo.util.convert;

/**
 * Plain holder of source database facts; every String field starts as "" so readers need no null
 * check, but archiveLocs starts as null and must be checked before use.
 */
public class CommonAttributes {
	 	public String	osName;
	 	public String	osVersion;
	    public String	hostName;			// host name of source database
	    public String	dbName;				// name of source database
	    public String	oracleHome;			// oracle home of source database
	    public String	oracleSid;			// oracle sid of source database
	    public String	dbVersion;			// version of source database
	    public String	initFile;			// full path name of pfile if pfile is used
	    public String	spFile;				// full path name of spfile if spfile is used
	    public String	databaseSpace;
	    public String	recoverySpace;
	    public String[]	archiveLocs;
	    public String	archLogMode;
	    public String changeTrackingFile;
	    public String flashbackLogfile;

	    public CommonAttributes() {
	    	osName = "";
	    	osVersion ="";
	        hostName = "";
	        dbName = "";
	        oracleHome = "";
	        oracleSid = "";
	        dbVersion = "";
	        initFile = "";
	        spFile = "";
	        databaseSpace = "";
	        recoverySpace = "";
	        // Null, not an empty array, means no archive locations were recorded.
	        archiveLocs = null;
	        archLogMode = "";
	        changeTrackingFile = "";
	        flashbackLogfile="";
	      }
	    
}
