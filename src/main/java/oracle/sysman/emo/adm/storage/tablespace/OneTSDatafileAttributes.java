package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.emo.adm.storage.datafile.DatafileAttributes;

/**
 *  Class implemented separately from Attribute class
 *  to artificially distinguish between the datafiles
 *  that will be added to Tablespace on Create operation
 */

public class OneTSDatafileAttributes extends DatafileAttributes
{
   /**
    * -1 means the id has not been assigned yet.
    */
   public int m_id     = -1;
   public int file_id  = -1;
   public boolean m_bCreating = true;
   public boolean m_bStatusInitialized = false;
}
