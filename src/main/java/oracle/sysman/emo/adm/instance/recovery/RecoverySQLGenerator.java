package oracle.sysman.emo.adm.instance.recovery;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class RecoverySQLGenerator extends EMObjectSQLGenerator
{
  /** static instance for singleton */
  private static RecoverySQLGenerator s_instance = null;

  /** get singleton */
  public static RecoverySQLGenerator getInstance()
  {
    // Lazy creation is not synchronized, so concurrent first calls may build more than one
    // instance.
    if (s_instance == null) s_instance = new RecoverySQLGenerator();
    return s_instance;
  }

  /** Cannot directly instantiate */
  private RecoverySQLGenerator() {}

  /**
   * Get SQL string to change archive log mode and auto archive mode
   * @param source The "sample" object
   */
  public Vector getArchiveSQLs(BaseAdminObject source)
  {
    Vector sqlCommandSet = new Vector();
    Recovery sampleObject = (Recovery)source;
    RecoveryAttributes currentAttrs = (RecoveryAttributes)sampleObject.getCurrentAttributes();
    RecoveryAttributes originalAttrs = (RecoveryAttributes)sampleObject.getOriginalAttributes();

    // Switching archive log mode requires the database to be mounted but not open, so the order
    // shutdown, mount, alter, open must be kept.
    if (currentAttrs.archiveLogMode != originalAttrs.archiveLogMode)
    {
      sqlCommandSet.addElement("SHUTDOWN");
      sqlCommandSet.addElement("STARTUP MOUNT");
      if (currentAttrs.archiveLogMode)
        sqlCommandSet.addElement("ALTER DATABASE ARCHIVELOG");
      else
        sqlCommandSet.addElement("ALTER DATABASE NOARCHIVELOG");
      sqlCommandSet.addElement("ALTER DATABASE OPEN");
    }
    // The auto archive command is added after the mode change, so it runs once the database is
    // open again.
    if (currentAttrs.autoArchiveMode != originalAttrs.autoArchiveMode)
    {
      if (currentAttrs.autoArchiveMode)
        sqlCommandSet.addElement("ALTER SYSTEM ARCHIVE LOG START");
      else
        sqlCommandSet.addElement("ALTER SYSTEM ARCHIVE LOG STOP");
    }

    return sqlCommandSet;
  }


  /**
   * Get SQL string to change archive log compression; always null here
   * @param source The "sample" object
   */
  public String getArchiveLogCompressionSQL(BaseAdminObject source)
  {
    // No compression statement is ever generated, so callers must handle null.
    return null;
  }

 /**
   * Get SQL string to change Flashback option
   * @param source The "sample" object
   */
  public String getFlashbackSQL(BaseAdminObject source)
  {
    Recovery sampleObject = (Recovery)source;
    RecoveryAttributes currentAttrs = (RecoveryAttributes)sampleObject.getCurrentAttributes();
    RecoveryAttributes originalAttrs = (RecoveryAttributes)sampleObject.getOriginalAttributes();
    if ( currentAttrs.flashbackOn != originalAttrs.flashbackOn)
    {
      if ( currentAttrs.flashbackOn)
        return "ALTER DATABASE FLASHBACK ON";
      else 
        return "ALTER DATABASE FLASHBACK OFF";
    }
  
    // Null means the flashback setting is unchanged and no statement is needed.
    return null;
  }
}
