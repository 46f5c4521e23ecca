/*
 * Builds the init parameter changes for a standby database made by cloning. The constructor drops
 * the standby-specific parameters in FILTERED_INIT_PARAMETERS and sets fixed override values for
 * control_files, db_name, dg_broker_start and remote_login_passwordfile. The version methods
 * (set9iOnly, set10iOnly, set102Only) and setPhysicalOnly then add archive destination and
 * file-name-convert settings. Every single change goes through modify, which wraps one key/value
 * pair for modifyMoreInitParameters. getDbFileList turns the original and new datafile or logfile
 * paths into convert pairs.
 */
package oracle.sysman.db.dg.crt;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emo.util.dbclone.DBCloneAttributes;
import oracle.sysman.emo.util.dbclone.DatabaseFileAttributes;
import oracle.sysman.emo.util.dbclone.InitParamAttributes;

public abstract class DGInitParamAttributes extends InitParamAttributes
{

  // Standby specific parameters

  public static final String  LOCDEST                  = "dgarc";
  public static final String LOCK_NAME_SPACE          = "lock_name_space";
  public static final String STANDBY_FILE_MANAGEMENT  = "standby_file_management";
  public static final String DG_BROKER_START          = "dg_broker_start";
  public static final String REMOTE_LOGIN_PW_FILE     = "remote_login_passwordfile";
  public static final String GC_ROLLBACK_LOCKS        = "gc_rollback_locks";
  public static final String LOG_ARCHIVE_FORMAT       = "log_archive_format";
  public static final String AUDIT_TRAIL              = "audit_trail";

  /**
   * Passed to filterMoreInitParameters in the constructor so these parameters are not copied over
   * as they are.
   */
  private static String[] FILTERED_INIT_PARAMETERS = { 
        STANDBY_FILE_MANAGEMENT,
        LOCK_NAME_SPACE,
        DG_BROKER_START,
        REMOTE_LOGIN_PW_FILE,
        GC_ROLLBACK_LOCKS,
        LOG_ARCHIVE_FORMAT,
        AUDIT_TRAIL
  };


  /**
   * Paired by index with m_modifiedInitParamValues, which the constructor fills in exactly this
   * order, so adding or reordering a name here needs a matching value there.
   */
  private static String[] MODIFIED_INIT_PARAMETERS =  { 
        "control_files",
        "db_name",
        DG_BROKER_START,
        REMOTE_LOGIN_PW_FILE
  };



  /**
   * DGInitParamAttributes Constructor
   *
   * @param attr The parent attributes bean
   */
  public DGInitParamAttributes(DBCloneAttributes attr)
  {
    super(attr);

    // The cast needs attr to be a DGCloneAttributes; any other DBCloneAttributes throws
    // ClassCastException after the parent constructor has run.
    DGCloneAttributes dgAttr = (DGCloneAttributes)attr;

    filterMoreInitParameters(FILTERED_INIT_PARAMETERS);

    // Now, add in the more specific filter modifications
    m_modifiedInitParamNames = MODIFIED_INIT_PARAMETERS;
    // Sized from the names array so the two arrays stay the same length.
    m_modifiedInitParamValues = new String[MODIFIED_INIT_PARAMETERS.length];

    int i=0;
    m_modifiedInitParamValues[i++] = dgAttr.getDestStandbyCtlFileName();
    // If this is a Standby, then we need to change the dbName to
    // the dbname of the Source which is what the
    // value.default.initParam has for the the dbName
    // attribute at this point.
    m_modifiedInitParamValues[i++] = dgAttr.getInitDBName();
    // Goes with dg_broker_start, the third name.
    m_modifiedInitParamValues[i++] = "true";
    // Goes with remote_login_passwordfile, the fourth name.
    m_modifiedInitParamValues[i++] = "exclusive";

  }

/**
 *  *** Version specific Modifications ****
 */

/**
 * 9i Specific Modifications
 */

public void set9iOnly()
{
  DGCloneAttributes m_cloneAttr = (DGCloneAttributes)this.m_cloneAttr;
  modify("standby_archive_dest", m_cloneAttr.getStbyArchDest());
  // LOCDEST is appended after addTerminator's result, so the local archive goes to a "dgarc" entry
  // under the standby archive destination.
  String usPlainText = StandbyUtil.addTerminator(m_cloneAttr.getStbyArchDest()) + LOCDEST;
  modify("log_archive_dest_1", 
         "'LOCATION=" +  usPlainText + "'");

}


/**
 *  10i Specific Modifications
 */

public void set10iOnly()
{
  DGCloneAttributes m_cloneAttr = (DGCloneAttributes)this.m_cloneAttr;
  if (!m_cloneAttr.getUseRecArea())
  {
    // Manually set log_archive_dest entries... set 1/2 only
    modify("log_archive_dest_1", 
           "'LOCATION=" +  
           StandbyUtil.addTerminator(m_cloneAttr.getStbyArchDest()) + 
           LOCDEST + 
           "'#'valid_for=(" + 
           "ALL_ROLES" + "#" +
           "ONLINE_LOGFILE" + ")'"
          );
    // Unlike dest_1, no LOCDEST entry is appended here. The '#' joins the two quoted parts of the
    // value, giving 'LOCATION=dir'#'valid_for=(STANDBY_ROLE#STANDBY_LOGFILE)'.
    modify("log_archive_dest_2", 
            "'LOCATION=" + 
             m_cloneAttr.getStbyArchDest() + 
             "'#'valid_for=(" + 
             "STANDBY_ROLE" + "#" +
             "STANDBY_LOGFILE" + ")'"
          );
  }
  else
  {
    // using Recovery Area
    if (!(m_cloneAttr.getUseOmf().equals("Y") ||
          m_cloneAttr.getUseAsm().equals("Y"))) 
    {
      // we do not mess with paths when using OMF/ASM
      modify("db_recovery_file_dest", "'" + m_cloneAttr.getStbyArchDest() + "'");
      modify("db_recovery_file_dest_size", m_cloneAttr.getRecAreaSize());
    }
    // Runs whether or not OMF/ASM skipped the recovery destination settings, so both archive
    // destinations always point at the recovery area in this branch.
    modifyForRecArea();
 }
}

/**
 *
 * Point log_archive_dest_1 and log_archive_dest_2 at the recovery area.
 *
 */
protected void modifyForRecArea()
{
  modify("log_archive_dest_1", 
         "'LOCATION=use_db_recovery_file_dest'#'valid_for=(ALL_ROLES#" + 
         "ONLINE_LOGFILE" + ")'"
        );
  modify("log_archive_dest_2", 
         "'LOCATION=use_db_recovery_file_dest'#'valid_for=(STANDBY_ROLE#" +
          "STANDBY_LOGFILE" + ")'"
        );
}

/**
 *  102 Specific Modifications
 */

public void set102Only()
{
  // Same as 10i, plus db_domain when a domain name is set
  set10iOnly();
  // set10iOnly has already applied its archive destination changes, so db_domain is the only extra
  // change for this version.
  DGCloneAttributes m_cloneAttr = (DGCloneAttributes)this.m_cloneAttr;
  if (!StandbyUtil.checkEmpty(m_cloneAttr.getDomainName()))
  {
    modify("db_domain", m_cloneAttr.getDomainName());
  }
}


/**
 * Set the db_unique_name init parameter
 *
 * @param dbUniqueName
 */
public void setSpName(String dbUniqueName)
{

  String[] keys = new String[1];
  String[] values = new String[1];

  keys[0] = "db_unique_name";

  values[0] = dbUniqueName;

  // Uses a one-element array because modifyMoreInitParameters takes parallel key and value arrays.
  modifyMoreInitParameters(keys, values);

}

/**
 * Modify a single init parameter
 *
 * @param key
 * @param value
 */

public void modify(String key, String value){

  String[] keys = new String[1];
  String[] values = new String[1];

  keys[0] = key;

  values[0] = value;

  modifyMoreInitParameters(keys, values);

}


  /**
   * Set attributes for physical standby.
   */
  protected void setPhysicalOnly()
  {
    DGCloneAttributes m_cloneAttr = (DGCloneAttributes)this.m_cloneAttr;

    // set varaibles only for physical standby.
    if (m_cloneAttr.getCreateType() == 1)
    {
      // set db file name convert if primary uses file system
      if (m_cloneAttr.getUseOmf().equals("Y") ||
          m_cloneAttr.getUseAsm().equals("Y")             ||
          m_cloneAttr.getUseRawDevices()  )
      {
        // With OMF, ASM or raw devices, no file name convert parameters are set.
        return;
      }

      DatabaseFileAttributes fileAttr = m_cloneAttr.getDatabaseFileAttr();
  		if (fileAttr != null)
      {
	  		String dbFileName = getDbFileList(fileAttr.getOrigFileNamesArray(fileAttr.getDatafiles()),
	                                        		 fileAttr.getFileNamesArray(fileAttr.getDatafiles()));
	  		if (dbFileName != null)
	  		{
	      		// standby_file_management is set to auto only when datafile pairs exist. Logfile
	      		// pairs alone do not set it.
	      		modify("db_file_name_convert", dbFileName);
	      		modify("standby_file_management", "auto");
	  		}

	  		dbFileName = getDbFileList(fileAttr.getOrigFileNamesArray(fileAttr.getLogfiles()),
	                                        fileAttr.getFileNamesArray(fileAttr.getLogfiles()));
	  		if (dbFileName != null)
	  		{
	      		modify("log_file_name_convert", dbFileName);
	  		}

  		}

    }

  }

  /**
   * Get the file list for the given origFileList and fileList arrays
   */
  protected String getDbFileList(String[] origFileList, String[] fileList)
  {

    // Builds a flat list of primary/standby entries, two elements per pair, with one pair per
    // distinct directory mapping, then joins them into one quoted '#'-separated value.
    String        origPathName, pathName, filePathName;
    String        nextOrigPathName, nextPathName;

    int           offset;

    if (StandbyUtil.logger.isInfoEnabled ())
    {
       StandbyUtil.logger.info("AddDRWiz.setDbFileList()");
    }
    // list of primary/standby path pairs
    Vector dbFileList = new Vector();

    // fileList is read with the same index, so it must have at least as many entries as
    // origFileList.
    for (int i=0; i<origFileList.length; i++)
    {
	    origPathName = origFileList[i];
	    filePathName = fileList[i];
	    if (StandbyUtil.logger.isInfoEnabled ())
	    {
	      StandbyUtil.logger.info("\tprocessing " + origPathName);
	    }
	    origPathName = StandbyUtil.getPathNameFromPath(origPathName);
	    pathName     = StandbyUtil.getPathNameFromPath(filePathName);

	    // The first file seeds the list directly, because there is no pair yet to compare with.
	    if (i == 0)
      {
	      if (StandbyUtil.logger.isInfoEnabled ())
	      {
	         StandbyUtil.logger.info("\tseed pair " + origPathName + ", " + pathName);
	      }
	      dbFileList.addElement(origPathName);
	      dbFileList.addElement(pathName);
	      continue;
	    }

	    // now compare with other pairs
	    offset = 0;
	    // Each pass consumes two elements, one pair. offset tracks the vector index of the pair
	    // being checked, so inserts land just before it.
	    for (Enumeration eFileList = dbFileList.elements();
	         eFileList.hasMoreElements();)
      {
	      nextOrigPathName = (String)eFileList.nextElement();
	      nextPathName     = (String)eFileList.nextElement();
	      if (nextOrigPathName.equals(origPathName) &&
	          nextPathName.equals(pathName))
        {
	         if (StandbyUtil.logger.isInfoEnabled ())
           {
	         StandbyUtil.logger.info("\talready processed pair " + origPathName
	                                                   + ", " + pathName);
	         }
	         break;
	      }
	      if (nextOrigPathName.equals(origPathName))
        {
	         if (StandbyUtil.logger.isInfoEnabled ())
           {
	         StandbyUtil.logger.info("\t\thave prmy path " + origPathName
	                                          + ", but NOT stby path " + pathName);
	         }

	         // The primary directory is already mapped to a different standby directory, so this
	         // file's full paths are inserted ahead of that pair. The file-level mapping then
	         // comes before the directory mapping. The loop breaks right away, so the enumeration
	         // is not used after the vector changes.
	         dbFileList.insertElementAt(origFileList[i], offset);
	         dbFileList.insertElementAt(fileList[i], offset + 1);
	         break;
	      }
	        // Reached only on the last pair with no match, so a new directory pair is added only
	        // after every existing pair has been checked.
	        if (!eFileList.hasMoreElements())
          {
          if (StandbyUtil.logger.isInfoEnabled ())
            {
	           StandbyUtil.logger.info("\tnew pair " + origPathName + ", " + pathName);
	          }
	           dbFileList.addElement(origPathName);
	           dbFileList.addElement(pathName);
	           break;
	      }
	      offset = offset + 2;
	    }
    }

    // The list is empty only when origFileList is empty. The null return makes setPhysicalOnly
    // skip the parameter.
    if(dbFileList.isEmpty()) return null;
      StringBuffer elementlist = new StringBuffer();
      Enumeration eFileNames = dbFileList.elements();
      //construct the elementlist
     elementlist.append("'" + ( (String) eFileNames.nextElement()).trim());
      while (eFileNames.hasMoreElements())
      {
        elementlist.append("'#'" +   ( (String) eFileNames.nextElement()).trim());
      }//end while
      elementlist.append("'\n");
      return elementlist.toString();
  }

}
