/*
 * Holds one database's RMAN backup settings as mutable fields, fills them from the target database
 * and a stored configuration row, and turns them into RMAN command text. Each init method queries
 * a different source and overwrites only the fields that source covers: initRmanConfiguration
 * parses v$rman_configuration rows, initBackupConfiguration reads a row by job name, and
 * initRecoveryArea, initBlockChangeTracking, initOracleBackup and setALPolicyConfig fill the rest.
 * Methods that take a second instance (isSameAs, getRmanDiffScript, saveBackupConfiguration,
 * saveBlockChangeTracking, validatePolicySettings) compare it with this one, then emit or execute
 * only what differs. Retention and archive log policies are kept both as RMAN text and as a type
 * plus numbers, and their getters and setters resynchronise the two forms. Save and validate
 * methods report through a two-element list of status code and message rather than by throwing.
 */
package oracle.sysman.emo.util.rec;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Every field has a default, so an instance is usable before any init method runs.
 * initBackupConfiguration and initRmanConfiguration both set the disk location, disk and tape
 * parallelism, tape parms, piece size and unit, and the copy counts, so whichever of the two runs
 * last decides those fields.
 */
public class BackupConfig 
    implements Cloneable, RmanConstants
{
    // Tracing category
    private static final Category m_logger = Category.getInstance("em.jobs");

    /**
     * Static and not final, so the value is shared by all instances. getDiskFormat appends it to
     * the disk location, and getTapeTestScript uses it as the tape channel format.
     */
    public static String FORMAT = "%U";

    /**
     * Backup type text that is emitted after BACKUP TYPE TO and after "as" in the test scripts.
     * Values handled in this class are BACKUPSET, COPY and COMPRESSED BACKUPSET, the last one
     * built from two tokens when DEVICE TYPE rows are parsed.
     */
    private String m_diskBackupType = "BACKUPSET";
    private String m_tapeBackupType = "BACKUPSET";

    /**
     * initRecoveryArea fills these only from non-empty parameter values. An empty string means
     * unset, which getUseRecoveryArea and getUseOmf detect by length.
     */
    private String m_recoveryArea = "";
    private String m_omfLocation = "";
    
    private boolean m_bUseDisk = true;
    private int     m_diskParallelism = 1;
    /**
     * Directory part only, without the file pattern: setDiskFormat strips the pattern off, and
     * getDiskFormat adds FORMAT back on. Empty means no explicit location.
     */
    private String  m_diskLocation = "";

    private boolean m_bUseTape = false;
    /**
     * Kept as text so that an empty string can mean not configured. setTapeParallelism turns null
     * into "", and getTapeParallelismCount parses the text to a number.
     */
    private String  m_tapeParallelism = "";
    private String  m_tapeParms = "";
    
    /**
     * Size number held as text and paired with m_pieceSizeUnit whenever a MAXPIECESIZE clause is
     * built. An empty size leaves the clause out entirely.
     */
    private String  m_maxPieceSize = "";
    private String  m_pieceSizeUnit = "M";
    private int     m_tapeDFCopies = 1;
    private int     m_tapeALCopies = 1;
    
    private boolean m_bForce = false;
    private boolean m_bNoExclude = false;
    private String  m_keepType = "none";
    private int     m_untilDays = 31;
    
    /**
     * Autobackup flag and the directory that getDiskAutoBackupFormat combines with the %F pattern.
     * The dbid is read from, and written to, the stored configuration row.
     */
    private boolean m_bAutoBackup = false;
    private String  m_diskAutoBackupLoc = "";
    private long    m_dbid = 0;

    /**
     * Policy text plus its parsed parts. setRetentionPolicy parses text into a type and a number,
     * and getRetentionPolicy rebuilds the text from them, so the defaults (redundancy 1) agree
     * with each other.
     */
    private String  m_retentionPolicy = "TO REDUNDANCY 1"; 
    private String  m_retentionPolicyType = "redundancy";
    private int     m_recoveryWindow = 31;
    private int     m_redundancy = 1;

    /**
     * Same two-form scheme for the archived log deletion policy. The disable flag is set by
     * setALPolicyConfig from a database check.
     */
    private String  m_archiveLogPolicyType = "none";
    private String  m_archiveLogPolicy = "TO NONE";
    private boolean m_bArchiveLogPolicyDisable = false;
    
    /**
     * Tablespace names separated by commas and/or spaces; getRmanDiffScript splits on both
     * characters.
     */
    private String  m_excludedTSList = "";
    
    private boolean m_bOptimize = false;
    
    /**
     * Read by initBlockChangeTracking and applied by saveBlockChangeTracking. An empty file makes
     * saveBlockChangeTracking enable tracking without a USING FILE clause, which
     * validatePolicySettings allows only when an OMF location is known.
     */
    private boolean m_bBlockChangeTracking = false;
    private String  m_blockChangeTrackingFile = "";
    
    /**
     * initOracleBackup fills the first two when its check reports an installation.
     * m_usingOracleBackup changes only through its setter; getRmanDiffScript reads it to decide
     * whether to auto-configure the tape device.
     */
    private boolean m_bOracleBackup = false;
    private String  m_oracleBackupVersion = "";
    private boolean m_usingOracleBackup = false;
    
    private String  m_mediaFamilyName = "";
    
    // list of restricted devices to use
    private ArrayList m_restrictedDevices; 
    
    // Attribute to keep track if tape device is configured
    // If not configured, command to run the backup needs to make sure the
    // tape device is auto configured.
    private boolean m_tapeDeviceConfigured = true;
    
    /**
     * Shallow copy made by Object.clone. Strings and primitives end up independent, but the
     * restricted device list is the same ArrayList in both objects. The class implements
     * Cloneable, so the catch is not reached; if it were, the method would return null.
     */
    public Object
    clone()
    {
        Object clone = null;
        
        try
        {
            clone = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            m_logger.error("Backupconfig.clone() CloneNotSupportedException: " + e);
        }

        return clone;
    }
    
    public String
    getDiskBackupType()
    {
        return m_diskBackupType;
    }

    public void
    setDiskBackupType(String diskBackupType)
    {
        m_diskBackupType = diskBackupType;
    }
    
    /**
     * An explicit disk location wins over the recovery area. With location "" and a non-empty
     * recovery area the result is true, but any non-empty location makes it false.
     */
    public boolean
    getUseRecoveryArea()
    {
        return (getDiskLocation().length() == 0 &&
                getRecoveryArea().length() > 0);
    }
    
    public String
    getRecoveryArea()
    {
        return m_recoveryArea;
    }

    public void
    setRecoveryArea(String area)
    {
        m_recoveryArea = area;
    }
    
    /**
     * True once a non-empty db_create_file_dest has been stored. validatePolicySettings relies on
     * this when tracking is enabled without a file name.
     */
    public boolean
    getUseOmf()
    {
        return (getOmfLocation().length() > 0);
    }
    
    public String
    getOmfLocation()
    {
        return m_omfLocation;
    }

    public void
    setOmfLocation(String location)
    {
        m_omfLocation = location;
    }
    
    public boolean
    getUseDisk()
    {
        return m_bUseDisk;
    }

    public void
    setUseDisk(boolean bUseDisk)
    {
        m_bUseDisk = bUseDisk;
    }
    
    public void
    setDiskParallelism(int parallelism)
    {
        m_diskParallelism = parallelism;
    }

    public int
    getDiskParallelism()
    {
        return m_diskParallelism;
    }

    public void
    setDiskLocation(String location)
    {
        m_diskLocation = location;
    }

    public String
    getDiskLocation()
    {
        return m_diskLocation;
    }
    
    public boolean
    getUseTape()
    {
        return m_bUseTape;
    }

    public void
    setUseTape(boolean bUseTape)
    {
        m_bUseTape = bUseTape;
    }
    
    public void
    setTapeParallelism(String parallelism)
    {
        // Null is stored as "" so that later length and equals calls in getTapeParallelismCount
        // and getRmanDiffScript work. Both database readers pass raw column values here, and those
        // values can be null.
        if (parallelism == null)
            parallelism = "";
            
        m_tapeParallelism = parallelism;
    }
    
    public String
    getTapeParallelism()
    {
        return m_tapeParallelism;
    }
    
    /**
     * Return tape parallelism in integer value.
     * If m_tapeParallelism is not configured, return 0.
     */
    public int
    getTapeParallelismCount()
    {
        int parCount = 0;
        
        // Non-numeric text throws NumberFormatException. For example, "4" gives 4 and "" gives 0;
        // initRmanConfiguration treats 0 as the signal to store the default "1".
        if (m_tapeParallelism != null && m_tapeParallelism.length() > 0)
            parCount = new Integer(m_tapeParallelism).intValue();
            
        return parCount;
    }
    
    public void
    setTapeParms(String parms)
    {
        m_tapeParms = parms;
    }

    public String
    getTapeParms()
    {
        return m_tapeParms;
    }
    
    public String
    getTapeParms2()
    {
        return m_tapeParms;
    }
    
    public String
    getTapeBackupType()
    {
        return m_tapeBackupType;
    }

    public void
    setTapeBackupType(String tapeBackupType)
    {
        m_tapeBackupType = tapeBackupType;
    }
    
    /**
     * Joins a directory and a file pattern, reusing the directory's last separator. Trace:
     * "/u01/bkp" with "%U" has its last '/' at index 4, so the result is "/u01/bkp/%U";
     * "/u01/bkp/" already ends with a separator and gives the same result. A location containing
     * no '/', '\' or ']', including "", yields the pattern alone and drops the location.
     */
    public String getDiskBackupFormat(String diskLocation, String strDefault)
    {     
        // Before appending FORMAT option to DiskLocation,
        // check whether the disk location ends with '/' or '\'. If not, add the 
        // appropriate character and then append the FORMAT.
        int i = diskLocation.lastIndexOf('/');
        int j = diskLocation.lastIndexOf('\\');
        int k = diskLocation.lastIndexOf(']');
        // Whichever of the three separators occurs last decides which character is appended, so
        // "C:\bkp/sub" gets '/'.
        int l = Math.max(Math.max(i,j),k);
                
        if (diskLocation.endsWith("/") || diskLocation.endsWith("\\")
                || diskLocation.endsWith("]"))
        {
            return diskLocation + strDefault;
        }
        else
        {
            if(l>=0)
            {
                char slash = diskLocation.charAt(l);
                return diskLocation + slash + strDefault;
            }
            else
            {
                return strDefault;
            }
        }
    }
    
    public String
    getDiskFormat()
    {
        return getDiskBackupFormat(getDiskLocation(), FORMAT);
    }
    
    /**
     * Inverse of getDiskFormat. It keeps everything before the last '/' or '\' and drops that
     * separator, so "/u01/bkp/%U" becomes "/u01/bkp". ']' is used only when neither slash occurs,
     * and it is kept, so "[bkp]%U" becomes "[bkp]". With no separator at all the location becomes
     * "", and a null format throws NullPointerException.
     */
    public void
    setDiskFormat(String format)
    {
        int i = format.lastIndexOf('/');
        int j = format.lastIndexOf('\\');
        int k = format.lastIndexOf(']');
        int l = Math.max(i,j);
        
        if (l >= 0 )
        {
            setDiskLocation(format.substring(0, l));
        }
        else if (k >= 0)
        {
            setDiskLocation(format.substring(0, k+1));
        }
        else
        {
            setDiskLocation("");
        }
    }
    
    public void 
    setTapeDeviceConfigured(boolean configured)
    {
        m_tapeDeviceConfigured = configured;
    }
    public boolean 
    getTapeDeviceConfigured()
    {
        return m_tapeDeviceConfigured;
    }
    
    /**
     *  Return current processor local time that can be used as unique rman backup tag
     *  example : BACKUP...; RESTORE ... from tag xxxx;
     */
    private String getUniqueBackupTag()
    {
        Date cur_date = new Date();
        // Fourteen digits: month, day, four-digit year, 12-hour hour, minutes and seconds. Two
        // calls within the same second therefore return the same tag.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddyyyyhhmmss");
       
        return simpleDateFormat.format(cur_date);
    }
       
    /**
     * Builds a self-checking RMAN script. Inside one run block it backs up the current control
     * file under a fresh tag, validates a restore from that tag, and releases the channel. After
     * the block it opens a maintenance channel and deletes what it just wrote. bodyIsBackupSet
     * adds the "as <type>" clause and validates in place; when false, the restore target is /tmp.
     * The delete syntax depends on the backup type and on bHostTypeMFS.
     */
    public String
    getDiskTestScript(boolean bodyIsBackupSet, boolean bHostTypeMFS)
    {
        // Uses oem_disk_backup for channel name.
        // Does a real backup that backs up current control file.
        
        // Generate a unique tag to use for the backup
        String unique_tag = getUniqueBackupTag();

        StringBuffer script = new StringBuffer();
        
        // Allocate channel.
        script.append("run {\n");
        
        // If disk is the destination for the backup and recovery area is used,
        // do not set FORMAT.
        
        if (bodyIsBackupSet && getUseRecoveryArea())
        {
            script.append("allocate channel oem_disk_backup device type disk;\n");
        }
        else
        {
            script.append("allocate channel oem_disk_backup type disk");
            // getDiskFormat gives the location plus FORMAT, for example "/u01/bkp/%U". With an
            // empty location it gives just "%U".
            script.append(" format '" + getDiskFormat() + "'");
            script.append("\n;");
        }

        // Backup current controlfile
        script.append("backup ");
        
        if (bodyIsBackupSet)
        {
            script.append("as " + getDiskBackupType() + " ");
        }
        
        // The backup, the validating restore and the final delete find each other only through
        // this tag, so all three must use the same unique_tag value.
        script.append("current controlfile tag '" + unique_tag + "';\n");
        
        // Restore the controlfile validate
        if (bodyIsBackupSet)
        {
            script.append("restore controlfile validate from tag '" 
                          + unique_tag + "';\n");
        }
        else
        {
            script.append("restore controlfile to '" 
                          + "/tmp" + "' validate from tag '" 
                          + unique_tag + "';\n");
        } 
        
        // Always release channel
        script.append("release channel oem_disk_backup;\n");
        script.append("}\n");
        
        // The run block has already released oem_disk_backup, so the delete that follows gets its
        // own maintenance channel.
        script.append("allocate channel for maintenance type disk;\n");
        
        // COPY output is removed with the controlfilecopy form; otherwise bHostTypeMFS chooses
        // between the two backup piece delete syntaxes. The COPY branch needs bodyIsBackupSet,
        // because only then is "as COPY" emitted at all.
        if (bodyIsBackupSet && getDiskBackupType().equalsIgnoreCase("COPY"))
        {
            script.append("delete noprompt controlfilecopy tag '"
                          + unique_tag + "';\n");
        }
        else if (bHostTypeMFS)
        {
            script.append("delete noprompt backuppiece tag '"  
                          + unique_tag + "';\n");
        }
        else
        {
            script.append("change backuppiece tag '" 
                          + unique_tag + "' delete;\n");
        }
        
        return script.toString();    
    }
    
    /**
     * Tape counterpart of getDiskTestScript with the same steps. Here the channel is always
     * sbt_tape with the shared FORMAT pattern, and the recovery area is never considered.
     */
    public String
    getTapeTestScript(boolean bodyIsBackupSet, boolean bHostTypeMFS)
    {
        // Uses oem_sbt_backup for channel name.
        // Does a real backup that backs up current control file, using tapeBackupType parameter.
        // If type is not backupset, restores controlfile into /tmp.
        
        // Generate a unique tag to use for the backup and restore
        String unique_tag = getUniqueBackupTag();
          
        StringBuffer script = new StringBuffer();
        
        // Allocate channel
        script.append("run {\n");
        script.append("allocate channel oem_sbt_backup");
        script.append(" type 'sbt_tape' format '" + FORMAT + "'");
        // PARMS is added only for non-empty text. It is repeated on the maintenance channel below
        // so that both channels are opened with the same parameters.
        if (getTapeParms() != null && getTapeParms().length() > 0)
            script.append(" parms '" + getTapeParms() + "'");
        
        script.append(";\n");
        

        // Backup current controlfile
        script.append("backup ");
        
        if (bodyIsBackupSet)
        {
            script.append("as " + getTapeBackupType() + " ");
        }
        
        script.append("current controlfile tag '" + unique_tag + "';\n");
        
        // Restore the controlfile validate
        if (bodyIsBackupSet)
        {
            script.append("restore controlfile validate from tag '"
                          + unique_tag + "';\n");
        }
        else
        {
            script.append("restore controlfile to '" 
                          + "/tmp" + "' validate from tag '" 
                          + unique_tag + "';\n");
        }
        
        // Release channel
        script.append("release channel oem_sbt_backup;\n");
        script.append("}\n");        
        
        script.append("allocate channel for maintenance type 'sbt_tape' ");
        if (getTapeParms() != null && getTapeParms().length() > 0)
           script.append(" parms '" + getTapeParms() + "'");
        script.append(";\n");
        
        // Delete backup
        if (bodyIsBackupSet && getTapeBackupType().equalsIgnoreCase("COPY"))
        {
            // This tests the tape backup type, which is the one the backup above used with "as".
            script.append("delete noprompt controlfilecopy tag '"
                          + unique_tag + "';\n");
        }
        else if (bHostTypeMFS)
        {
            script.append("delete noprompt backuppiece tag '" 
                          + unique_tag + "';\n");
        }
        else
        {
            script.append("change backuppiece tag '" 
                          + unique_tag + "' delete;\n");
        }
        
        return script.toString();    
    }
    
    /**
     * The maximum size of the backup pieces.
     */
    public void
    setMaxPieceSize(String pieceSize)
    {
        m_maxPieceSize = pieceSize;
    }
    
    /**
     * The maximum size of the backup pieces.
     */
    public String
    getMaxPieceSize()
    {
        return m_maxPieceSize;
    }
    
    /**
     * Unit of the backup pieces size.
     *             (eg. 1024 K: then set maxPieceSize to 1024 and pieceSizeUnit to K)
     * @param pieceSizeUnit is the unit to use in defining maxpiecesize.
     *   Valid values : K, M, G.  
     */
    public void
    setPieceSizeUnit(String pieceSizeUnit)
    {
        m_pieceSizeUnit = pieceSizeUnit;
    }
    
    public String
    getPieceSizeUnit()
    {
        return m_pieceSizeUnit;
    }
        
    /**
     * The number of copies of each data file to produce as part 
     * of the backup job.
     * @param copies
     */
    public void
    setTapeDFCopies(int copies)
    {
        m_tapeDFCopies = copies;
    }
    
    /**
     * The number of copies of each data file to produce as part 
     * of the backup job.
     */
    public int
    getTapeDFCopies()
    {
        return m_tapeDFCopies;
    }
    
    /**
     * The number of copies of each archived redo log to produce as part 
     * of the backup job.
     * @param copies
     */
    public void
    setTapeALCopies(int copies)
    {
        m_tapeALCopies = copies;
    }
    
    /**
     * The number of copies of each archived redo log to produce as part 
     * of the backup job.
     */
    public int
    getTapeALCopies()
    {
        return m_tapeALCopies;
    }
    
    public boolean
    getAutoBackup()
    {
        return m_bAutoBackup;
    }
    
    public void
    setAutoBackup(boolean bAutoBackup)
    {
        m_bAutoBackup = bAutoBackup;
    }
    
    public void
    setDiskAutoBackupLoc(String autoBackupLoc)
    {
        m_diskAutoBackupLoc = autoBackupLoc;
    }
    
    public String
    getDiskAutoBackupLoc()
    {
        return m_diskAutoBackupLoc;
    }
    
    /**
     * Uses the "%F" pattern instead of FORMAT. An empty autobackup location yields just "%F",
     * while "/u01/ab" yields "/u01/ab/%F".
     */
    public String getDiskAutoBackupFormat()
    {
        return getDiskBackupFormat(getDiskAutoBackupLoc(), "%F");
    }
    
    /**
     * Same split rules as setDiskFormat, applied to the autobackup location. initRmanConfiguration
     * calls it with the quoted text taken from the CONTROLFILE AUTOBACKUP FORMAT row.
     */
    public void setDiskAutoBackupFormat(String format)
    {
        int i = format.lastIndexOf('/');
        int j = format.lastIndexOf('\\');
        int k = format.lastIndexOf(']');
        int l = Math.max(i,j);
        
        if (l >= 0 )
        {
            setDiskAutoBackupLoc(format.substring(0, l));
        }
        else if (k >= 0)
        {
            setDiskAutoBackupLoc(format.substring(0, k+1));
        }
        else
        {
            setDiskAutoBackupLoc("");
        }
    }
    
    public boolean
    getOptimize()
    {
        return m_bOptimize;
    }
    
    public void
    setOptimize(boolean bOptimize)
    {
        m_bOptimize = bOptimize;
    }
    
    public String
    getExcludedTSList()
    {
        return m_excludedTSList;
    }
    
    public void
    setExcludedTSList(String excludedTSList)
    {
        m_excludedTSList = excludedTSList;
    }
    
    public String
    getRetentionPolicyType()
    {
        return m_retentionPolicyType;
    }
    
    public void
    setRetentionPolicyType(String rpType)
    {
        m_retentionPolicyType = rpType;
    }
    
    public int
    getRecoveryWindow()
    {
        return m_recoveryWindow;
    }
    
    public void
    setRecoveryWindow(int recoveryWindow)
    {
        m_recoveryWindow = recoveryWindow;
    }
    
    public int
    getRedundancy()
    {
        return m_redundancy;
    }
    
    public void
    setRedundancy(int redundancy)
    {
        m_redundancy = redundancy;
    }
    
    /**
     * Rebuilds the text from type and numbers on every call and stores it, so a setRecoveryWindow
     * or setRedundancy call made after setRetentionPolicy still shows up. For example, type
     * "recovery_window" with window 7 gives "TO RECOVERY WINDOW OF 7 DAYS"; passing that through
     * setRetentionPolicy reparses it to the same type and number. An unknown type leaves the
     * stored text as it was.
     */
    public String
    getRetentionPolicy()
    {
        if (getRetentionPolicyType().equals("none"))
            setRetentionPolicy("TO NONE");
        else if (getRetentionPolicyType().equals("recovery_window"))
            setRetentionPolicy("TO RECOVERY WINDOW OF " +
                               getRecoveryWindow() + " DAYS");
        else if (getRetentionPolicyType().equals("redundancy"))
            setRetentionPolicy("TO REDUNDANCY " + getRedundancy());
            
        return m_retentionPolicy;
    }
    
    /**
     * Parses text back into a type and a number, testing for RECOVERY WINDOW before REDUNDANCY.
     * Text with neither phrase, such as "TO NONE", sets type "none". The input must be non-null.
     * Too few tokens throws NoSuchElementException and a non-numeric count throws
     * NumberFormatException; callers that catch only SQLException do not catch either one.
     */
    public void
    setRetentionPolicy(String rp)
    {
        if (m_logger.isDebugEnabled())
            m_logger.debug("====CAT setRetentionPolicy: " + rp);
        
        m_retentionPolicy = rp;
        
        if (m_retentionPolicy.indexOf("RECOVERY WINDOW") != -1)
        {
            setRetentionPolicyType("recovery_window");
            // the window is the 5th token: TO RECOVERY WINDOW OF x DAYS
            StringTokenizer st = new StringTokenizer(m_retentionPolicy);
            String temp = "";
            for (int i = 0; i < 5; i++)
            {
                temp = st.nextToken();
            }
            setRecoveryWindow(new Integer(temp).intValue());
        }
        else if (m_retentionPolicy.indexOf("REDUNDANCY") != -1)
        {
            setRetentionPolicyType("redundancy");
            // the redundancy is the 3rd token: TO REDUNDANCY x 
            StringTokenizer st = new StringTokenizer(m_retentionPolicy);
            String temp = "";
            for (int i = 0; i < 3; i++)
            {
                temp = st.nextToken();
            }
            setRedundancy(new Integer(temp).intValue());
        }
        else
        {
            setRetentionPolicyType("none");
        }
    }
    
    public String
    getArchiveLogPolicyType()
    {   
        return m_archiveLogPolicyType;
    }
    
    public void
    setArchiveLogPolicyType(String alpType)
    {
        m_archiveLogPolicyType = alpType;
    }
    
    public void
    setArchiveLogPolicyDisable(boolean bDisable)
    {
        m_bArchiveLogPolicyDisable = bDisable;
    }
    
    public boolean
    getArchiveLogPolicyDisable()
    {
        return m_bArchiveLogPolicyDisable;
    }
    
    /**
     * Only the types "none" and "standby" are rebuilt into fixed text. For any other type the
     * stored text is returned unchanged.
     */
    public String
    getArchiveLogPolicy()
    {
        if (getArchiveLogPolicyType().equals("none"))
            setArchiveLogPolicy("TO NONE");
        else if (getArchiveLogPolicyType().equals("standby"))
            setArchiveLogPolicy("TO APPLIED ON STANDBY");
            
        return m_archiveLogPolicy;
    }
    
    /**
     * Maps text back to a type by substring: anything containing NONE becomes "none", and
     * otherwise anything containing STANDBY becomes "standby". Once the type is "standby",
     * getArchiveLogPolicy returns the fixed TO APPLIED ON STANDBY text. Any other text keeps the
     * previous type, and null input throws NullPointerException.
     */
    public void
    setArchiveLogPolicy(String alp)
    {
        if (m_logger.isDebugEnabled())
            m_logger.debug("====CAT setArchiveLogPolicy: " + alp);
        
        m_archiveLogPolicy = alp;
        
        if (m_archiveLogPolicy.indexOf("NONE") != -1)
            setArchiveLogPolicyType("none");
        else if (m_archiveLogPolicy.indexOf("STANDBY") != -1)
            setArchiveLogPolicyType("standby");
    }
    
    public void
    setBlockChangeTracking(boolean bTrack)
    {
        m_bBlockChangeTracking = bTrack;
    }
    
    public boolean
    getBlockChangeTracking()
    {
        return m_bBlockChangeTracking;
    }
    
    public void
    setBlockChangeTrackingFile(String trackingFile)
    {
        m_blockChangeTrackingFile = trackingFile;
    }
    
    public String
    getBlockChangeTrackingFile()
    {
        return m_blockChangeTrackingFile;
    }
    
    public boolean
    getOracleBackup()
    {
        return m_bOracleBackup;
    }
    
    public void
    setOracleBackup(boolean bOracleBackup)
    {
        m_bOracleBackup = bOracleBackup;
    }
    
    public String
    getOracleBackupVersion()
    {
        return m_oracleBackupVersion;
    }
    
    public void
    setOracleBackupVersion(String version)
    {
        m_oracleBackupVersion = version;
    }
    
    public boolean
    getUsingOracleBackup()
    {
        return m_usingOracleBackup;
    }
    
    public void
    setUsingOracleBackup(boolean bUsing)
    {
        m_usingOracleBackup = bUsing;
    }
    
    public String
    getMediaFamilyName()
    {
        return m_mediaFamilyName;
    }
    
    public void
    setMediaFamilyName(String mfName)
    {
        m_mediaFamilyName = mfName;
    }
    
    /**
     * Joins the restricted devices with ", ", using each element's string form. For example, a
     * list holding "d1" and "d2" gives "d1, d2"; a null or empty list gives "".
     */
    public String
    getRestrictedDevicesSelected()
    {
        StringBuffer selected = new StringBuffer();
        ArrayList rd = getRestrictedDevices();
        
        if (rd != null && rd.size() > 0)
        {
            for (int j=0; j < rd.size(); j++)
            {
                if (j > 0)
                    selected.append(", ");
                    
                selected.append(rd.get(j));
            }
        }
        
        return selected.toString();
    }
    
    public ArrayList
    getRestrictedDevices()
    {
        return m_restrictedDevices;
    }
    
    public void
    setRestrictedDevices(ArrayList restrictedDevices)
    {
        m_restrictedDevices = restrictedDevices;
    }
    
    public boolean
    getForce()
    {
        return m_bForce;
    }
    
    public void
    setForce(boolean bForce)
    {
        m_bForce = bForce;
    }
    
    public boolean
    getNoExclude()
    {
        return m_bNoExclude;
    }
    
    public void
    setNoExclude(boolean bNoExclude)
    {
        m_bNoExclude = bNoExclude;
    }
    
    public String
    getKeepType()
    {
        return m_keepType;
    }
    
    public void
    setKeepType(String keepType)
    {
        m_keepType = keepType;
    }
    
    public int
    getUntilDays()
    {
        return m_untilDays;
    }
    
    public void
    setUntilDays(int untilDays)
    {
        m_untilDays = untilDays;
    }
    
    public long
    getdbid()
    {
        return m_dbid;
    }
    
    public void
    setdbid(long dbid)
    {
        m_dbid = dbid;
    }
    
    /**
     * Compares disk and tape use, disk parallelism and location, tape parallelism and parms, piece
     * size and unit, and both copy counts; policies, autobackup settings and backup types play no
     * part. saveBackupConfiguration uses the result to skip an update. newConfig must be non-null.
     */
    public boolean
    isSameAs(BackupConfig newConfig)
    {
        if (getUseDisk() != newConfig.getUseDisk())
            return false;
        
        if (getDiskParallelism() != newConfig.getDiskParallelism())
            return false;
            
        if (!getDiskLocation().equals(newConfig.getDiskLocation()))
            return false;
            
        if (getUseTape() != newConfig.getUseTape())
            return false;
            
        // not matching if parallelism changes from having a value to null.
        // If parallelism removed, configuration will be different.
        if (getTapeParallelism() != newConfig.getTapeParallelism())
            return false;
        
        if (!getTapeParms().equals(newConfig.getTapeParms()))
            return false;
            
        if (getMaxPieceSize() != newConfig.getMaxPieceSize())
            return false;
            
        if (!getPieceSizeUnit().equals(newConfig.getPieceSizeUnit()))
            return false;
            
        if (getTapeDFCopies() != newConfig.getTapeDFCopies())
            return false;
            
        if (getTapeALCopies() != newConfig.getTapeALCopies())
            return false;
                
        return true;
    }
    
    // Method : getRmanDiffScript()
    // Description:
    //    Returns the RMAN script that converts one configuration to another
    //    Channel configuration to disk and tape are done independently but
    //    if any parameter changes for one will result into configuring both.
    //
    public String
    getRmanDiffScript(BackupConfig newConfig)
    {
        // Every emitted value comes from this object; newConfig is only the side it is compared
        // against. The script therefore moves a database configured like newConfig to this
        // object's settings. For example, if this has optimization on and newConfig has it off,
        // the output contains "CONFIGURE BACKUP OPTIMIZATION ON;". Sections appear in a fixed
        // order, and all but the final auto-configure line depend on a difference.
        StringBuffer rmanDiff = new StringBuffer();
        // Becomes true whenever tape parallelism, tape channel options or the tape backup type is
        // emitted. When true, it suppresses the auto-configure line at the end; tape copy counts
        // do not set it.
        boolean bTapeChangeRequired = false;
        
        // AutoBackup
        if (getAutoBackup() != newConfig.getAutoBackup())
        {   
            if (getAutoBackup())
                rmanDiff.append("CONFIGURE CONTROLFILE AUTOBACKUP ON;\n");
            else
                rmanDiff.append("CONFIGURE CONTROLFILE AUTOBACKUP OFF;\n");
        }

        // getDiskAutoBackupFormat is used so that the command carries the full pattern, for
        // example "/u01/ab/%F", not the bare directory.
        if (!(getDiskAutoBackupLoc().equals(newConfig.getDiskAutoBackupLoc())))
        {
            rmanDiff.append("CONFIGURE CONTROLFILE AUTOBACKUP FORMAT"
                + " FOR DEVICE TYPE DISK TO '" 
                + getDiskAutoBackupFormat() + "';\n");
        }  

        // Optimization
        if (getOptimize() != newConfig.getOptimize())
        {            
            if (getOptimize())
                rmanDiff.append("CONFIGURE BACKUP OPTIMIZATION ON;\n");
            else
                rmanDiff.append("CONFIGURE BACKUP OPTIMIZATION OFF;\n");
        }
       
        // Retention policy
        if (!getRetentionPolicy().equals(newConfig.getRetentionPolicy()))
        {
            rmanDiff.append("CONFIGURE RETENTION POLICY " 
                + getRetentionPolicy() + ";\n");
        }

        // Archive log policy
        if (!getArchiveLogPolicy().equals(newConfig.getArchiveLogPolicy()))
        {
            rmanDiff.append("CONFIGURE ARCHIVELOG DELETION POLICY " 
                + getArchiveLogPolicy() + ";\n");
        }

        // Excluded tablespace
        if (!getExcludedTSList().equals(newConfig.getExcludedTSList()))
        {
            // remove old excluded tablespaces
            StringTokenizer st 
                = new StringTokenizer(newConfig.getExcludedTSList(), ", ");
            // Splitting on both comma and space makes "USERS, TOOLS" and "USERS TOOLS" parse the
            // same way. For example, newConfig "USERS" and this "TOOLS" give a CLEAR for USERS
            // followed by an exclude for TOOLS; a name present in both lists is cleared and then
            // excluded again.
            while (st.hasMoreTokens())
            {
                rmanDiff.append("CONFIGURE EXCLUDE FOR TABLESPACE '"
                    + st.nextToken() + "' CLEAR;\n");
            }
            
            // add new excluded tablespaces
            st = new StringTokenizer(getExcludedTSList(), ", ");
            while (st.hasMoreTokens())
            {
                rmanDiff.append("CONFIGURE EXCLUDE FOR TABLESPACE '"
                    + st.nextToken() + "';\n");
            }
        }
        
        // Parallelism
        if (getDiskParallelism() != newConfig.getDiskParallelism())
        {
            rmanDiff.append("CONFIGURE DEVICE TYPE DISK PARALLELISM " + getDiskParallelism() + ";\n");
        }

        // equals can be called directly here because setTapeParallelism stores "" in place of
        // null. An empty value clears the whole SBT_TAPE device setting instead of setting a
        // parallelism.
        if (!getTapeParallelism().equals(newConfig.getTapeParallelism()))
        {
            // if new parallelism is valid use it; if not, clear device config
            if (getTapeParallelism() != null && getTapeParallelism().length() > 0)
            {
                rmanDiff.append("CONFIGURE DEVICE TYPE 'SBT_TAPE' PARALLELISM " + getTapeParallelism() + ";\n");
                bTapeChangeRequired = true;
            }
            else // not using tape
                rmanDiff.append("CONFIGURE DEVICE TYPE 'SBT_TAPE' clear;\n");
        }
        
        // Device Configuration
        boolean bDeviceChange = false;
        // Both option strings are built from this object's full values, whether or not each value
        // changed, because a device change clears both channel configurations and everything must
        // be sent again. Example: location "/u01/bkp", size "2", unit "G" and empty parms give
        // disk options " FORMAT '/u01/bkp/%U' MAXPIECESIZE 2 G" and tape options " MAXPIECESIZE 2
        // G".
        StringBuffer diskOptions = new StringBuffer();
        StringBuffer tapeOptions = new StringBuffer();
        
        if (!getDiskLocation().equals(newConfig.getDiskLocation()))
            bDeviceChange = true;
        
        // Disk location configured using FORMAT
        if (getDiskLocation() != null && getDiskLocation().length() > 0)
            diskOptions.append(" FORMAT '" + getDiskFormat() + "'");
        
        if (!getTapeParms().equals(newConfig.getTapeParms()))
            bDeviceChange = true;
        
        // Tapeparms is configured using PARMS
        if (getTapeParms() != null && getTapeParms().length() > 0)
            tapeOptions.append(" PARMS '" + getTapeParms() + "'");   
            
        // Max piece size and its unit
        if (!getMaxPieceSize().equals(newConfig.getMaxPieceSize()) ||
            !getPieceSizeUnit().equals(newConfig.getPieceSizeUnit()))
            bDeviceChange = true;
        
        if (getMaxPieceSize() != null && getMaxPieceSize().length() > 0)
        {
            diskOptions.append(" MAXPIECESIZE " + getMaxPieceSize() + " " 
                + getPieceSizeUnit());
            tapeOptions.append(" MAXPIECESIZE " + getMaxPieceSize() + " " 
                + getPieceSizeUnit());
        }
        
        // Both channels are cleared first. A channel whose option string is empty gets no
        // CONFIGURE CHANNEL line afterwards, so it stays cleared.
        if (bDeviceChange)
        {
            rmanDiff.append("CONFIGURE CHANNEL DEVICE TYPE DISK clear;\n");
            rmanDiff.append("CONFIGURE CHANNEL DEVICE TYPE 'SBT_TAPE' clear;\n");
        
            if (diskOptions.length() > 0)
            {
                rmanDiff.append("CONFIGURE CHANNEL DEVICE TYPE DISK" + diskOptions.toString() + ";\n");
            }
        
            if (tapeOptions.length() > 0)
            {
                rmanDiff.append("CONFIGURE CHANNEL DEVICE TYPE 'SBT_TAPE'" + tapeOptions.toString() + ";\n");
                bTapeChangeRequired = true;
            }
        }
        
        // TapeDFCopies
        if (getTapeDFCopies() != newConfig.getTapeDFCopies())
        {
            // Copy counts are written whenever they differ, without checking whether tape is in
            // use and without setting bTapeChangeRequired.
            rmanDiff.append("CONFIGURE DATAFILE BACKUP COPIES" 
                + " FOR DEVICE TYPE 'SBT_TAPE' TO " + getTapeDFCopies() + ";\n");
        }   
        
        // TapeALCopies
        if (getTapeALCopies() != newConfig.getTapeALCopies())
        {
            rmanDiff.append("CONFIGURE ARCHIVELOG BACKUP COPIES" 
                + " FOR DEVICE TYPE 'SBT_TAPE' TO " + getTapeALCopies() + ";\n");
        }   
        
        // AutoBackup (disk location)
        if (!(getDiskAutoBackupLoc().equals(newConfig.getDiskAutoBackupLoc())))
        {
            rmanDiff.append("CONFIGURE CONTROLFILE AUTOBACKUP FORMAT"
                + " FOR DEVICE TYPE DISK TO '" 
                + getDiskAutoBackupFormat() + "';\n");
        }   
        
        // Backup type for disk
        if (!(getDiskBackupType().equals(newConfig.getDiskBackupType())))
        {
            // The backup type text goes in verbatim, so "COMPRESSED BACKUPSET" produces "TO
            // COMPRESSED BACKUPSET".
            rmanDiff.append("CONFIGURE DEVICE TYPE DISK BACKUP TYPE"
                + " TO " + getDiskBackupType() + ";\n");
        }
        
        // Backup type for tape
        if (!(getTapeBackupType().equals(newConfig.getTapeBackupType())))
        {
            rmanDiff.append("CONFIGURE DEVICE TYPE 'SBT_TAPE' BACKUP TYPE"
                + " TO " + getTapeBackupType() + ";\n");
            bTapeChangeRequired = true;
        }
        
        // If tape device is not configured explicitly, and backup uses oraclebackup
        // need to configure tape channel
        if (!getTapeDeviceConfigured() && getUsingOracleBackup() 
            && (!bTapeChangeRequired))
        {
            // Log
            if (m_logger.isDebugEnabled())
                m_logger.debug("BackupConfig.getRmanDiffScript()"
                    + " auto configuring tape device");
                
            // Example: the tape device is not configured, Oracle Backup is in use, and no tape
            // line was emitted above, so this single PARALLELISM 1 line is added.
            rmanDiff.append("CONFIGURE DEVICE TYPE 'SBT_TAPE' PARALLELISM 1;\n");
        }
       
        return rmanDiff.toString();
    }

    /**
     * If existing tape device settings are changed from what is defined in tape library,
     *  then this script can be used to re-save the values.
     */
    public String getRmanSaveMMVScript(BackupConfig newConfig)
    {
        StringBuffer rmanSaveMMVScript = new StringBuffer();

        StringBuffer tapeOptions = new StringBuffer();

        // Nothing is emitted unless tape parms are non-empty. MAXPIECESIZE is added only inside
        // that case, so a piece size alone never produces output. The result is either "" or a
        // clear followed by one CONFIGURE CHANNEL line.
        if (getTapeParms() != null && getTapeParms().length() > 0)
        {
            // TapeParms is configured using PARMS
            tapeOptions.append(" PARMS '" + getTapeParms() + "'");

            // Max piece size and its unit
            if (getMaxPieceSize() != null && getMaxPieceSize().length() > 0)
            {
                tapeOptions.append(" MAXPIECESIZE " + getMaxPieceSize() + " " + getPieceSizeUnit());
            }

            rmanSaveMMVScript.append("CONFIGURE CHANNEL DEVICE TYPE 'SBT_TAPE' clear;\n");
            rmanSaveMMVScript.append("CONFIGURE CHANNEL DEVICE TYPE 'SBT_TAPE'" + tapeOptions.toString() + ";\n");
        }

        return rmanSaveMMVScript.toString();
    }
    
    // Method : initBackupConfiguration(targetConn, fullJobName)
    // Description:
    //    Initialize object's attributes by retrieving values from the
    //    RMAN_CONFIGURATION table.
    //    Returns true if no configuration was found or an error occurred.
    public boolean
    initBackupConfiguration(EMConnection targetConn, String fullJobName)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        // Query value
        boolean bError = true;
                
        try
        {
            // fullJobName is the only bound parameter. A job name with no stored row leaves every
            // field unchanged and returns true.
            pstmt = targetConn.prepareStatement(BackupSQLList.initBackupConfiguration);    
            pstmt.setString(1, fullJobName);
            
            rs = pstmt.executeQuery();

            // Only the first row is read. bError becomes false before any column is read, so an
            // SQLException from a later column still returns false with only some fields set.
            if(rs.next())
            { 
                bError = false;
                
                // DBID value
                setdbid(rs.getLong(1));

                if (m_logger.isDebugEnabled())
                    m_logger.debug("BackupConfig.initBackupConfiguration dbid=" 
                    	+ getdbid());
                
                // Columns 1 to 12 carry the same fields, in the same order, as parameters 1 to 12
                // bound by saveBackupConfiguration. Null string columns become "".
                String autoBackupLoc = rs.getString(2);   
                setDiskAutoBackupLoc(autoBackupLoc == null ? "" : autoBackupLoc);
                // Columns 3 and 6 are compared with "YES" without a null check, so a null there
                // throws NullPointerException, which the SQLException handler does not catch. Any
                // other text means false.
                setUseDisk(rs.getString(3).equals("YES"));
                setDiskParallelism(rs.getInt(4));
                
                String diskLoc = rs.getString(5);   
                setDiskLocation(diskLoc == null ? "" : diskLoc);
                setUseTape(rs.getString(6).equals("YES"));
                // No null check is needed here, because setTapeParallelism stores "" for null.
                setTapeParallelism(rs.getString(7));
             
                String tapeParms = rs.getString(8);
                setTapeParms(tapeParms == null ? "" : tapeParms);
                
                String pieceSizeUnit = rs.getString(9);
                setPieceSizeUnit(pieceSizeUnit == null ? "" : pieceSizeUnit);
                
                String maxPieceSize = rs.getString(10);      
                setMaxPieceSize(maxPieceSize == null ? "" : maxPieceSize);
                
                setTapeDFCopies(rs.getInt(11));
                setTapeALCopies(rs.getInt(12));
            }

            pstmt.close();
        }
        catch (SQLException e)
        {
            m_logger.error("BackupConfig.initBackupConfiguration() SQLException: " + e);
        }
        finally
        {
			JDBCUtil.close(pstmt, rs);
        }      
        
        return bError;
    }
    
    // Method : saveBackupConfiguration(targetConn, bInsert, oldRn, userName)
    // Description:
    //    Update/Enter the auto-disk backup configuration on RMAN_CONFIGURATION table
    //
    //    result[0] : "0" successful / "1" error
    //    result[1] : error message 
    protected ArrayList
    saveBackupConfiguration(EMConnection targetConn, boolean bInsert, 
    	                    BackupConfig oldRn, String userName)
    {
        // Query string
        PreparedStatement pstmt = null;

        // Error return code: "0" successful; "1" error
        // If error is "1" then the second field will have the error message
        ArrayList errorCode = new ArrayList();
        errorCode.add("0");
        errorCode.add("");
        
        // If we are creating the config and save was initiated then we should
        // save the config.  Otherwise, no need to save since nothing has 
        // changed.
        if (!bInsert && isSameAs(oldRn))
            return errorCode;
        
        // Insert and update share one binding sequence of 13 parameters ending with userName, so
        // both statements have to take the fields in this order.
        try
        {
            if (bInsert)
            {
                pstmt = targetConn.prepareStatement(BackupSQLList.createBackupConfiguration);
            }
            else
            {
                pstmt = targetConn.prepareStatement(BackupSQLList.updateBackupConfiguration);
            }
            
            // dbid is whatever initBackupConfiguration or setdbid last stored; the default is 0.
            pstmt.setLong(1, getdbid());
            pstmt.setString(2, getDiskAutoBackupLoc());
            
            // Booleans are stored as "YES" or "NO", the form initBackupConfiguration tests for
            // when reading them back.
            if (getUseDisk())
                pstmt.setString(3, "YES");
            else
                pstmt.setString(3, "NO");
            
            pstmt.setInt(4, getDiskParallelism());
            pstmt.setString(5, getDiskLocation());

            if (getUseTape())
                pstmt.setString(6, "YES");
            else
                pstmt.setString(6, "NO");
            
            pstmt.setString(7, getTapeParallelism());
            pstmt.setString(8, getTapeParms());
            pstmt.setString(9, getPieceSizeUnit());
            pstmt.setString(10, getMaxPieceSize());
            pstmt.setInt(11, getTapeDFCopies());
            pstmt.setInt(12, getTapeALCopies());
            pstmt.setString(13, userName);
            
            pstmt.execute();
            if (m_logger.isDebugEnabled())
                m_logger.debug("BackupConfig.saveBackupConfiguration() updated rows: " + pstmt.getUpdateCount());
            
            pstmt.close();
        }
        catch (SQLException e)
        {
            // On failure the list is rebuilt to exactly two elements: "1" and a message that
            // includes the exception text.
            errorCode.clear();
            errorCode.add("1");    
            errorCode.add("BackupConfig.saveBackupConfiguration() SQLException: " + e);
            m_logger.error("BackupConfig.saveBackupConfiguration() SQLException: " + e);
        }
        finally
        {
			JDBCUtil.close(pstmt);
        }
 
        return errorCode;
    }
    
    // Method : initRecoveryArea(dbconn, targetconn, targetname)
    // Description:
    //    Initialize recovery area and OMF location.
    protected void
    initRecoveryArea(EMConnection dbconn, EMConnection targetconn, String targetname)
    {
        if (dbconn == null && targetconn == null)
            return;
        
        PreparedStatement pstmt = null;
        ResultSet rs = null;
         
        try
        {
            // A direct database connection is preferred. Otherwise the repository view is queried,
            // with targetname bound as the target_guid value.
            if (dbconn == null)
            {
                pstmt = targetconn.prepareStatement("SELECT name, value FROM mgmt$db_init_params WHERE target_guid = ?"
                    + " AND name IN ('db_create_file_dest', 'db_recovery_file_dest',"
                	+ " 'db_name', 'db_unique_name')");
                pstmt.setString(1, targetname); 
            }
            else
            {
                pstmt = dbconn.prepareStatement("SELECT name, value FROM v$parameter WHERE name in ('db_create_file_dest', "
                    + "'db_recovery_file_dest', 'db_name', 'db_unique_name')");
            }              
            
            rs = pstmt.executeQuery();              
            while(rs.next())
            {
                String name = rs.getString(1);
                String value = rs.getString(2);
                
                // Only non-empty values overwrite, so a missing or empty parameter keeps any value
                // stored earlier.
                if (name.equals("db_create_file_dest"))
                {
                    if (value != null && value.length() > 0)
                        setOmfLocation(value);
                }
                else if (name.equals("db_recovery_file_dest"))
                {
                    if (value != null && value.length() > 0)
                        setRecoveryArea(value);
                }
            }

            pstmt.close();
        }
        catch (SQLException e)
        {
            m_logger.error("BackupConfig.initRecoveryArea() SQLException: " + e);
        }
        finally
        {
			JDBCUtil.close(pstmt, rs);
        }
        
        return; 
    }
   
    // Method : initRmanConfiguration(targetConn)
    // Description:
    //    Initialize object's attributes by retrieving values from the
    //    V$RMAN_CONFIGURATION table.
    public void
    initRmanConfiguration(EMConnection targetConn)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        // Query value
        try
        {
            pstmt = targetConn.prepareStatement("SELECT name, value FROM v$rman_configuration");
            rs = pstmt.executeQuery();
            // Each row is routed by its name column, and a later row for the same setting
            // overwrites an earlier one. Parse failures such as a non-numeric count throw
            // unchecked exceptions, which the SQLException handler does not catch.
            while(rs.next())
            {
                String name = rs.getString(1);
                
                if (name.indexOf("RETENTION POLICY") != -1)
                {
                    setRetentionPolicy(rs.getString(2));
                }
                else if (name.indexOf("ARCHIVELOG DELETION POLICY") != -1)
                {
                    setArchiveLogPolicy(rs.getString(2));
                }
                else if (name.indexOf("OPTIMIZATION") != -1)
                {
                    // Any value other than exactly "ON" means off.
                    setOptimize(rs.getString(2).equals("ON"));
                }
                else if (name.equals("CONTROLFILE AUTOBACKUP"))
                {
                    // An exact match is required because the autobackup FORMAT row's name also
                    // contains "CONTROLFILE AUTOBACKUP" and must fall through to the next branch.
                    setAutoBackup(rs.getString(2).equals("ON"));
                }
                else if (name.indexOf("CONTROLFILE AUTOBACKUP FORMAT FOR DEVICE TYPE") != -1)
                {
                    String format = rs.getString(2);
                    // Only the DISK autobackup format is kept; rows for other device types change
                    // nothing.
                    if (format.indexOf("DISK")!=-1)
                    {
                        // Takes the text between the first and last quote, preferring single
                        // quotes. For example, "DISK TO '/u01/ab/%F'" yields "/u01/ab/%F" and then
                        // the location "/u01/ab". A value with no quote at all gives indexes 0 and
                        // -1, and substring throws StringIndexOutOfBoundsException.
                        int firstQuoteIdx = format.indexOf("'")+1;
                        if (firstQuoteIdx ==0)
                            firstQuoteIdx = format.indexOf("\"")+1;
                            
                        int lastQuoteIdx = format.lastIndexOf("'");
                        if (lastQuoteIdx == -1)
                            lastQuoteIdx = format.lastIndexOf("\"");
                        
                        setDiskAutoBackupFormat(format.substring(firstQuoteIdx, lastQuoteIdx));
                    }
                }
                else if (name.equals("DEVICE TYPE")) // backup type
                {
                    // DEVICE TYPE DISK BACKUP TYPE x; // parallelism is not on this line
                    // DEVICE TYPE DISK PARALLELISM x BACKUP TYPE x;
                    StringTokenizer st = new StringTokenizer(rs.getString(2), " '");
                    // The delimiters include the quote character, so "'SBT_TAPE' PARALLELISM 2
                    // BACKUP TYPE TO BACKUPSET" tokenizes as SBT_TAPE, PARALLELISM, 2, BACKUP,
                    // TYPE, TO, BACKUPSET. The first token names the device, and the loop picks
                    // the two keywords out of the rest.
                    String myDevice = st.nextToken();
                    String token = "";
                    
                    while (st.hasMoreTokens())
                    {
                        token = st.nextToken();
                        
                        if (token.equals("BACKUP"))
                        {
                            token = st.nextToken(); // read "TYPE"
                            token = st.nextToken(); // read "TO"
                            token = st.nextToken(); // read backupset type (without the COMPRESS part)
                            // A COMPRESSED prefix is joined with the next token to give
                            // "COMPRESSED BACKUPSET", the exact text validateDeviceSettings
                            // compares against.
                            if (token.equals("COMPRESSED"))
                                token = token + " " + st.nextToken();
                            
                            if (myDevice.equals("DISK"))
                                setDiskBackupType(token);
                            else if (myDevice.equals("SBT_TAPE"))
                                setTapeBackupType(token);
                        }
                        else if (token.equals("PARALLELISM"))
                        {
                            // Disk parallelism is parsed to an int here, while tape parallelism
                            // stays text. Devices other than DISK and SBT_TAPE are skipped.
                            token = st.nextToken(); // read parallelism
                            
                            if (myDevice.equals("DISK"))
                                setDiskParallelism(new Integer(token).intValue());
                            else if (myDevice.equals("SBT_TAPE"))
                            {
                                setTapeParallelism(token);
                            }
                        }
                    }
                }
                else if (name.equals("DATAFILE BACKUP COPIES FOR DEVICE TYPE"))
                {
                    // DATAFILE BACKUP COPIES FOR DEVICE TYPE SBT TO 1
                    StringTokenizer st = new StringTokenizer(rs.getString(2), " '");
                    // With value "'SBT_TAPE' TO 2" the tokens are SBT_TAPE, TO and 2. Exactly
                    // three tokens plus the device test select the row, the middle TO is skipped,
                    // and 2 becomes the copy count. Rows for other devices are ignored.
                    if (st.countTokens() == 3 && st.nextToken().equals("SBT_TAPE"))
                    {
                        st.nextToken();
                        String token = st.nextToken();
                        setTapeDFCopies(new Integer(token).intValue());
                    }
                }
                else if (name.equals("ARCHIVELOG BACKUP COPIES FOR DEVICE TYPE"))
                {
                    // ARCHIVELOG BACKUP COPIES FOR DEVICE TYPE SBT TO 1
                    StringTokenizer st = new StringTokenizer(rs.getString(2), " '");
                    // Same three-token check as the datafile copies row above.
                    if (st.countTokens() == 3 && st.nextToken().equals("SBT_TAPE"))
                    {
                        st.nextToken();
                        String token = st.nextToken();
                        setTapeALCopies(new Integer(token).intValue());
                    }
                }
                else if (name.equals("CHANNEL"))
                {
                    String line = rs.getString(2);
                    
                    // Format: "CHANNEL DEVICE TYPE sbt_tape FORMAT 'xxx';"
                    int position = line.indexOf("DEVICE TYPE ");
                    
                    // Each break at this level leaves the whole row loop, not just this row. A
                    // CHANNEL row without "DEVICE TYPE ", or with nothing after the device, stops
                    // all later rows from being read, and control moves on to the tape device
                    // query.
                    if (position == -1)
                        break;
                        
                    int formatPos = position + 12; //after "DEVICE TYPE "
                    // For "CHANNEL DEVICE TYPE DISK FORMAT '/u01/bkp/%U' MAXPIECESIZE 2 G" the
                    // remainder is "DISK FORMAT '/u01/bkp/%U' MAXPIECESIZE 2 G". DISK becomes
                    // myDevice, and the line is then cut to start at its first property, FORMAT.
                    String myLine = line.substring(formatPos).trim();
                    
                    StringTokenizer st = new StringTokenizer(myLine, " '");
                    String myDevice = "";
                    String token = "";
                    
                    if (st.hasMoreTokens())
                        myDevice = st.nextToken();
                    else
                        break;
                        
                    int fPos;
                    
                    if (st.hasMoreTokens())
                    {
                        token = st.nextToken();
                        fPos = myLine.indexOf(token);
                    }
                    else
                        break;
                        
                    myLine = myLine.substring(fPos).trim();
                    // From here on '=' is also a delimiter. A null propertyName means the next
                    // token is read as a property name, and unknown names are dropped one token at
                    // a time by the final branch.
                    st = new StringTokenizer(myLine, " =");
                    String propertyName = null;
                    String propertyValue = "";
                    
                    while (st.hasMoreTokens())
                    {
                        if (propertyName == null)
                            propertyName = st.nextToken();
                    
                        // Get format property
                        if (propertyName.equals("FORMAT"))
                        {
                            if (st.hasMoreTokens())
                            {
                                // The quoted value is consumed only for DISK, with its first and
                                // last characters removed before setDiskFormat; for example,
                                // "'/u01/bkp/%U'" becomes location "/u01/bkp". For other devices
                                // the value token is left in the tokenizer and discarded as an
                                // unknown name on the next pass.
                                if (myDevice.equals("DISK"))
                                {
                                    propertyValue = st.nextToken();
                                    setDiskFormat(propertyValue.substring(1, propertyValue.length()-1));
                                }
                                propertyName = null;
                            }
                            else
                                break;
                        }
                        // Get PARMS property
                        else if (propertyName.equals("PARMS"))
                        {
                            if (st.hasMoreTokens())
                            {
                               // A PARMS value can contain spaces and '=', both of which are
                               // delimiters, so it is cut from the raw text instead. The token
                               // after PARMS is used only to locate the opening quote, and the
                               // value runs to the next quote. For "PARMS 'ENV=(X=1)' MAXPIECESIZE
                               // 1 G" the parms become "ENV=(X=1)", and parsing restarts on
                               // "MAXPIECESIZE 1 G".
                               myLine = myLine.substring(myLine.indexOf(st.nextToken())+1).trim();
                               fPos = myLine.indexOf("'");
                               if (fPos == -1)
                                  fPos = myLine.indexOf("\"");
                               
                               setTapeParms(myLine.substring(0, fPos));
                               myLine = myLine.substring(fPos+1).trim();
                               st = new StringTokenizer(myLine, " =");
                               propertyName = null;
                            }
                            else
                                break;
                        }
                        // Get MAXPIECESIZE  property
                        else if (propertyName.equals("MAXPIECESIZE"))
                        {
                            if (st.hasMoreTokens())
                            {
                                // For example, "MAXPIECESIZE 2 G" stores size "2" and unit "G".
                                setMaxPieceSize(st.nextToken());
                                if (st.hasMoreTokens())
                                {
                                    token = st.nextToken();
                                    if (token.equals("K") || token.equals("M")
                                        || token.equals("G"))
                                    {
                                        setPieceSizeUnit(token);
                                        propertyName = null;
                                    }
                                    else
                                    {
                                        // no unit given, token is the next property
                                        propertyName = token;
                                    }
                                }
                            }
                            else
                                break;
                        }
                        else
                        {
                            propertyName = null;
                        }
                    }
                }
            }

            // The first statement and its cursor are closed here because the finally block only
            // sees these variables after they are reassigned to the second query.
            pstmt.close();
            rs.close();
            
            // Check if tape device is configured.
            // If not configured, tape device needs to be auto configured by job. 
            // While displaying custom RMAN cmd, auto configure device cmd can be
            // appended to tape backup properties.          
            pstmt = targetConn.prepareStatement(BackupSQLList.getTapeDeviceConfigured);
            rs = pstmt.executeQuery();
            // A positive count marks the device configured and, if no parallelism was parsed, sets
            // it to "1". Zero marks it unconfigured, which lets getRmanDiffScript add the
            // auto-configure line. With no row, the flag keeps its current value.
            if (rs.next())
            {
                if (rs.getInt(1) > 0)
                {
                    setTapeDeviceConfigured(true);
                    
                    // set tape parallelism to default value
                    // if device is configured but parallelism is not
                    if (getTapeParallelismCount() == 0)
                        setTapeParallelism("1");
                        
                    return;
                }
                else
                    setTapeDeviceConfigured(false);
            }
        }
        catch (SQLException e)
        {
            m_logger.error("BackupConfig.initRmanConfiguration() SQLException: " + e);
        }
        finally
        {
 			JDBCUtil.close(pstmt, rs);
        }
        
        return; 
    }
    
    // Method : setALPolicyConfig(targetConn)
    // Description:
    //    Set ARCHIVELOG DELETION POLICY (ALP) enable/disable flag.
    public void
    setALPolicyConfig(EMConnection targetConn)
    {
        // the policy is enabled only when the check returns 1
        CallableStatement cstmt = null;

        try
        {
            cstmt = targetConn.prepareCall(BackupSQLList.archiveLogConfigValid);
            cstmt.clearParameters();
            cstmt.registerOutParameter(1, Types.INTEGER);
            cstmt.execute();
    
            // Any result other than 1, including 0, sets the disable flag. An SQLException leaves
            // the flag at its previous value.
            if (cstmt.getInt(1) == 1)
            {
                m_bArchiveLogPolicyDisable = false;
            }
            else
            {
                m_bArchiveLogPolicyDisable = true;
            }
        }
        catch (SQLException e)
        {
            m_logger.error("BackupConfig.setALPolicyConfig() SQLException: " + e);
        }
        finally
        {
 			JDBCUtil.close(cstmt);
        }
            
        return;
    }
    
    /**
     * Reads only the first row. An ENABLED status, in any case, records the tracking file; any
     * other status clears both fields; no row leaves them unchanged. A null status throws
     * NullPointerException, which the SQLException handler does not catch.
     */
    protected void
    initBlockChangeTracking(EMConnection targetConn)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try
        {
            pstmt = targetConn.prepareStatement("SELECT status, filename FROM v$block_change_tracking");
            
            rs = pstmt.executeQuery();              
            
            if (rs.next())
            {
                if (rs.getString(1).equalsIgnoreCase("ENABLED"))
                {
                    setBlockChangeTracking(true);
                    setBlockChangeTrackingFile(rs.getString(2));
                }
                else
                {
                    setBlockChangeTracking(false);
                    setBlockChangeTrackingFile("");
                }
            }            
        }
        catch (SQLException e)
        {
            m_logger.error("BackupConfig.initBlockChangeTracking() SQLException: " + e);
        }
        finally
        {
			JDBCUtil.close(pstmt, rs);
        }
            
        return;        
    }
    
    /**
     * Only a result of 1 in the second out value changes state; otherwise the flag and version
     * keep their earlier values. Failures are logged at debug level only, so a failed call just
     * leaves Oracle Backup reported as not installed.
     */
    protected void
    initOracleBackup(EMConnection targetConn)
    {
        // if oracle backup is installed
        // then store the version value
        CallableStatement cstmt = null;

        try
        {
            cstmt = targetConn.prepareCall(BackupSQLList.getOracleBackup);
            cstmt.clearParameters();
            cstmt.registerOutParameter(1, Types.VARCHAR);
            cstmt.registerOutParameter(2, Types.INTEGER);
            cstmt.execute();
    
            if (cstmt.getInt(2) == 1)
            {
                setOracleBackup(true);
                setOracleBackupVersion(cstmt.getString(1));
            }
        }
        catch (SQLException e)
        {
            // Log as incidental since not a fatal exception.
            // Just returns oracle backup is not installed.
            if (m_logger.isDebugEnabled())
                m_logger.debug("BackupConfig.initOracleBackup()"
                    + " Oracle Backup is not installed " + e);
        }
        finally
        {
			JDBCUtil.close(cstmt);
        }
            
        return;
    }
    
    /**
     * Applies tracking changes relative to oldRn using ALTER DATABASE statements. There are three
     * cases. If the on/off state differs, tracking is switched. If the state is the same, the file
     * name differs ignoring case, and tracking is on, tracking is disabled and re-enabled with the
     * new file. Otherwise nothing runs, including when the file changes while tracking stays off.
     * On error the list holds the vendor error code as text and the message, not the "1" that
     * saveBackupConfiguration uses.
     */
    protected ArrayList
    saveBlockChangeTracking(EMConnection targetConn, BackupConfig oldRn)
    {
        PreparedStatement pstmt = null;
        ArrayList errorCode = new ArrayList();
        errorCode.add("0");    
        errorCode.add("");
        
        try
        {
            // If enabling/disabling
            if (getBlockChangeTracking() != oldRn.getBlockChangeTracking())
            {   
                if (getBlockChangeTracking())
                {
                    // The file name is placed inside single quotes in the statement text, with
                    // each quote doubled so it stays one literal. An empty name enables tracking
                    // without USING FILE.
                    if (getBlockChangeTrackingFile().length() > 0)
                        pstmt = targetConn.prepareStatement("alter database enable block" 
                            + " change tracking using file '" + getBlockChangeTrackingFile().replace("'", "''") + "'");
                    else
                        pstmt = targetConn.prepareStatement("alter database enable block" 
                            + " change tracking");
                }
                else
                {
                    pstmt = targetConn.prepareStatement("alter database disable block" 
                        + " change tracking");
                }
                
                pstmt.execute();
                pstmt.close();
            }
            else if(!getBlockChangeTrackingFile().equalsIgnoreCase(oldRn.getBlockChangeTrackingFile()))
            {
                if (getBlockChangeTracking())
                {
                    pstmt = targetConn.prepareStatement("alter database disable block" 
                        + " change tracking");
                    pstmt.execute();
                    pstmt.close();
                    
                    if (getBlockChangeTrackingFile().length() > 0)
                    {
                        try
                        {
                            pstmt = targetConn.prepareStatement("alter database enable block" 
                                + " change tracking using file '" + getBlockChangeTrackingFile().replace("'", "''") + "'");
                            pstmt.execute();
                            pstmt.close();
                        }
                        catch (SQLException e)
                        {
                            // If the new file is refused, the error is recorded and tracking is
                            // re-enabled without a file, since it was disabled just above. A
                            // failure there falls to the outer catch, which replaces this error.
                            errorCode.clear();
                            errorCode.add(Integer.toString(e.getErrorCode()));
                            errorCode.add(e.getMessage());
                            
                            m_logger.error("BackupConfig.saveBlockChangeTracking - enable with" 
                                + " file () SQLException: " + e);
                            
                            pstmt = targetConn.prepareStatement("alter database enable block" 
                                + " change tracking");
                            pstmt.execute();
                            pstmt.close();
                        }
                    }
                    else
                    {
                        pstmt = targetConn.prepareStatement("alter database enable block" 
                            + " change tracking");
                        pstmt.execute();
                        pstmt.close();
                    }
                }
            }
        }
        catch (SQLException e)
        {
            errorCode.clear();
            errorCode.add(Integer.toString(e.getErrorCode()));
            errorCode.add(e.getMessage());
            
            m_logger.error("targetConn.saveBlockChangeTracking() SQLException: " + e);
        }
        finally
        {
        	JDBCUtil.close(pstmt);
        }
            
        return errorCode;
    }
    
    /**
     * Returns "0" unless a device selected by deviceOption ("disk", "tape" or "both") has type
     * COMPRESSED BACKUPSET (in any case) while isCompatibleVersionEqualOrHigher("10") returned
     * false. With a null connection the check counts as passed, and a null deviceOption skips both
     * tests. The disk test runs first, and the first failure is returned.
     */
    protected ArrayList
    validateDeviceSettings(EMConnection targetConn, ResourceBundle errors, 
                           String deviceOption)
    {
        ArrayList errorCode = new ArrayList();
        errorCode.add("0");    
        errorCode.add("");
        boolean bEqualTo10 = true;
        
        if (targetConn != null)
            bEqualTo10 = targetConn.isCompatibleVersionEqualOrHigher("10");  
        
        // Checking compatibility on device selected.
        if (deviceOption != null 
            && (deviceOption.equals("disk") || deviceOption.equals("both")) 
            && getDiskBackupType().equalsIgnoreCase("COMPRESSED BACKUPSET") 
            && !bEqualTo10)
        {
            errorCode.clear();
            errorCode.add("1");    
            // errors must contain this key, or ResourceBundle.getString throws
            // MissingResourceException.
            errorCode.add(errors.getString("COMPRESSED_COMPATIBLE_ERROR"));
            return errorCode;
        }
        
        if (deviceOption != null 
            && (deviceOption.equals("tape") || deviceOption.equals("both")) 
            && getTapeBackupType().equalsIgnoreCase("COMPRESSED BACKUPSET") 
            && !bEqualTo10)
        {
            errorCode.clear();
            errorCode.add("1");    
            errorCode.add(errors.getString("COMPRESSED_COMPATIBLE_ERROR"));
            return errorCode;
        }
        
        return errorCode;
    }
    
    /**
     * Runs two checks against oldRn and returns the first failure. Example: tracking off, old file
     * "" and new file "/u01/bct.f" fails with TRACKING_NOT_ENABLED_ERR. Tracking on with file ""
     * and no OMF location fails with TRACKING_FILE_NOT_SET_ERR, which is the case where
     * saveBlockChangeTracking would enable tracking without a file.
     */
    protected ArrayList
    validatePolicySettings(ResourceBundle errors, BackupConfig oldRn)
    {
        ArrayList errorCode = new ArrayList();
        errorCode.add("0");    
        errorCode.add("");
        
        // Checking adding tracking file when tracking is not enabled
        if (!getBlockChangeTrackingFile()
            .equalsIgnoreCase(oldRn.getBlockChangeTrackingFile()) 
            && getBlockChangeTrackingFile().length() > 0 
            && !getBlockChangeTracking())
        {
            errorCode.clear();
            errorCode.add("1");    
            errorCode.add(errors.getString("TRACKING_NOT_ENABLED_ERR"));
            return errorCode;
        }
        
        // If enabling tracking, check tracking file is not set
        // and DB_CREATE_FILE_DEST is not set as well
        if (getBlockChangeTracking() && getBlockChangeTrackingFile().length() == 0)
        {
            if (!getUseOmf())
            {
                errorCode.clear();
                errorCode.add("1");    
                errorCode.add(errors.getString("TRACKING_FILE_NOT_SET_ERR"));
                return errorCode;
            }
        }
        
        return errorCode;
    }
}
