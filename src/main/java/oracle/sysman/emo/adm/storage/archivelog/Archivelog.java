/*
 * Models one archived redo log as a DBObject whose current and original attribute sets are both
 * ArchivelogAttributes. getInitializer hands back the shared ArchivelogInitializer, after passing
 * it this object's locale, only when the initialization type is 0. That initializer looks the log
 * up by name in v$archived_log and writes the sequence, size, times and change numbers into the
 * attributes. The typed getters and setters cast the current attribute set, so they read and write
 * whatever the initializer stored there.
 */
package oracle.sysman.emo.adm.storage.archivelog;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * This class represents the archived log to DB Control.
 * 
 */

public class Archivelog extends DBObject
{
    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public Archivelog()
    {
        // Both sets start with every field as an empty string; every accessor casts the current
        // set to ArchivelogAttributes, so it must stay of that type.
        setCurrentAttributes(new ArchivelogAttributes());
        setOriginalAttributes(new ArchivelogAttributes());
    }

    // ------------------------------------------------------------------------
    // Overridden Methods
    // ------------------------------------------------------------------------

    /**
     * Returns the initializer for this object.
     */
    public EMObjectInitializer getInitializer()
    {
        EMObjectInitializer initr = null;
        
        // Only type 0 has an initializer; any other type gets null, and nothing is loaded from the
        // database.
        if (getInitializationType() == 0)
        {
            // The initializer is a single shared instance, so it formats timestamps with whatever
            // locale was set on it most recently.
            initr = ArchivelogInitializer.getInstance();
            ((ArchivelogInitializer) initr).setLocale(getLocale());
        }
        else
        {
            // if no initializer then don't intialize
            initr = null;
        }
        return initr;
    }

    /**
     * Returns the SQL generator for this object.
     */
    public EMObjectSQLGenerator getSQLGenerator()
    {
        // Returns null: no SQL is generated for an archived log.
        return null;
    }

    /**
     * This method initializes the archived log.
     */
    public void initializeAll() throws AdminObjectException
    {
        // An object that is still being created has no row to read, so initialization is skipped
        // in that case.
        if (!isCreating())
            initialize();
    }

    // ------------------------------------------------------------------------
    // Accessor Methods
    // ------------------------------------------------------------------------

    public String getSequenceNum()
    {
        return ((ArchivelogAttributes) getCurrentAttributes()).sequenceNum;
    }

    /**
     * Each setter trims its argument, so a null argument throws NullPointerException; the
     * initializer instead assigns the fields directly without trimming.
     */
    public void setSequenceNum(String seqNum)
    {
        ((ArchivelogAttributes) getCurrentAttributes()).sequenceNum = seqNum.trim();
    }

    public String getSize()
    {
        // After initialization this holds the size in kilobytes as a decimal string; before it, an
        // empty string.
        return ((ArchivelogAttributes) getCurrentAttributes()).size;
    }

    public void setSize(String size)
    {
        ((ArchivelogAttributes) getCurrentAttributes()).size = size.trim();
    }

    public String getArchivalTime()
    {
        return ((ArchivelogAttributes) getCurrentAttributes()).archivalTime;
    }

    public void setArchivalTime(String archivalTime)
    {
        ((ArchivelogAttributes) getCurrentAttributes()).archivalTime = archivalTime.trim();
    }

    public String getFirstChangeNum()
    {
        return ((ArchivelogAttributes) getCurrentAttributes()).firstChangeNum;
    }

    public void setFirstChangeNum(String firstChangeNum)
    {
        ((ArchivelogAttributes) getCurrentAttributes()).firstChangeNum = firstChangeNum.trim();
    }

    public String getFirstChangeTime()
    {
        return ((ArchivelogAttributes) getCurrentAttributes()).firstChangeTime;
    }

    public void setFirstChangeTime(String firstChangeTime)
    {
        ((ArchivelogAttributes) getCurrentAttributes()).firstChangeTime = firstChangeTime.trim();
    }

    public String getLastChangeNum()
    {
        return ((ArchivelogAttributes) getCurrentAttributes()).lastChangeNum;
    }

    public void setLastChangeNum(String lastChangeNum)
    {
        ((ArchivelogAttributes) getCurrentAttributes()).lastChangeNum = lastChangeNum.trim();
    }

    public String getLastChangeTime()
    {
        return ((ArchivelogAttributes) getCurrentAttributes()).lastChangeTime;
    }

    public void setLastChangeTime(String lastChangeTime)
    {
        ((ArchivelogAttributes) getCurrentAttributes()).lastChangeTime = lastChangeTime.trim();
    }
}
