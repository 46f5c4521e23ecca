/*
 * Holds the control file's values. These are two lists, one of images and one of record-section
 * tuples, plus strings for identity and times, short limits defaulting to 0 and two flags
 * defaulting to false.
 */
package oracle.sysman.emo.adm.storage.controlfile;

import oracle.sysman.emo.adm.storage.StorageAttributes;

/**
 * Attributes of the singleton Controlfile object.
 *
 */
public class ControlfileAttributes extends StorageAttributes
{
    /**
     * Starts as an empty list, so the array getters return empty arrays before initialization.
     */
    public ControlfileImagesList images = new ControlfileImagesList();
    public String DBID = "";
    public String type = "";
    public String date_created = "";
    public String seq_num = "";
    public String change_num = "";
    public String last_backup_time = "";
    
    public short maxDatafiles = 0;
    public short maxLogfiles = 0;
    public short maxLogMembers = 0;
    public short maxLogHistory = 0;
    public short maxInstances = 0;
    public boolean bAutoBackUpCtrlFiles = false;
    public boolean bVer9OrHigher = false;
    
    // Record Section
    public ControlfileRecSecTupleList recsecTuples = new ControlfileRecSecTupleList();
    
    
    /**
     * Prints only the images, the string fields and the record-section tuples; the short limits
     * and the two flags are left out.
     */
    public String toString() 
    {
        String ret = "ControlfileAttributes : \n";
        ret += "Images = \n" + images + "\n";    
        ret += "DBID = " + DBID + "\n";
        ret += "type = " + type + "\n";
        ret += "date created = " + date_created + "\n";
        ret += "seq num = " + seq_num + "\n";
        ret += "change num = " + change_num + "\n";
        ret += "last backup time = " + last_backup_time + "\n";
        ret += "recsecTuples = \n" + recsecTuples;
        
        return ret;
    }
}
