/*
 * Manages the datafile rows of a tablespace being created or edited, storing them inside the
 * parent Tablespace's current and original attribute objects rather than in fields of its own.
 * Every list method reaches the TSDatafilesAttributes hung off the parent's TablespaceAttributes,
 * so setCurrentAndOriginal, or the two setters, must have run first. Edits go to the current list
 * while the original list serves as the baseline. A row counts as new when no original entry has
 * the same m_id and file_id, and that decides whether removal happens at once or goes through
 * version, SYSTEM and droppability checks. Status and default paths come from queries on the
 * v$datafile and dba_data_files views.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.stor.DatafileMsg;
import oracle.sysman.db.rsc.stor.TablespaceMsg;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.storage.datafile.DBDatafileInitializer;
import oracle.sysman.emo.adm.storage.datafile.Datafile;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TSDatafiles extends ComponentDBObject
{
  private TSDatafilesSQLGenerator m_tsDatafilesSQLGenerator = null;
  /**
   * Static, so one Datafile is shared by every instance; getDatafileObjectAt replaces it on each
   * call and createDatafileObject creates it only when none exists yet.
   */
  private static Datafile         m_datafile;
  /**
   * Built on first request by getDatafilesUIDataSource and reused afterwards.
   */
  private TSDatafilesDataSource   m_datafilesUIDS = null;

  /**
   * Clears m_bCreating on every entry of both the current and the original list.
   */
  public void initDatafilesForEditing()
  {
    int             i;
    Vector          v = getDatafileList();
    OneTSDatafileAttributes oneDatafileAttr;
    TSDatafilesAttributes originalTSAttrs;

    // getRowCount is the current list size, so this loop walks the current entries.
    for ( i=0; i<getRowCount(); i++)
    {
      oneDatafileAttr =(OneTSDatafileAttributes)v.elementAt(i);
      oneDatafileAttr.m_bCreating = false;
    }

    originalTSAttrs = (TSDatafilesAttributes)getOriginalAttributes();
    v = originalTSAttrs.m_datafileList;
    for (i=0; i<v.size(); i++)
    {
      oneDatafileAttr = (OneTSDatafileAttributes)v.elementAt(i);
      oneDatafileAttr.m_bCreating = false;
    }
  }


  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBTSDatafilesXMLInitializer.instance();
  }  

  public Vector getDatafileList()
  {
    return ((TSDatafilesAttributes) getCurrentAttributes()).m_datafileList;     
  }

  /**
   * Loads the status of the datafile at index once and writes the same values into both the
   * current and the original entry, pairing them by position rather than by m_id. It returns
   * without querying when index is past either list or when the current entry is already marked as
   * initialized.
   */
  public void initializeStatusforDatafileAt(int index, Tablespace tsDBObj)
  {
    OneTSDatafileAttributes originalOneTSDatafileAttrs;
    OneTSDatafileAttributes currentOneTSDatafileAttrs;    
    TSDatafilesAttributes originalTSDatafilesAttrs;
    TSDatafilesAttributes currentTSDatafilesAttrs = (TSDatafilesAttributes)getCurrentAttributes();
  
    if (index >= currentTSDatafilesAttrs.m_datafileList.size())
      return;
    currentOneTSDatafileAttrs = 
      (OneTSDatafileAttributes)currentTSDatafilesAttrs.m_datafileList.elementAt(index);      
    if (currentOneTSDatafileAttrs.m_bStatusInitialized)
      return;
    originalTSDatafilesAttrs = (TSDatafilesAttributes)getOriginalAttributes();
    if (index >= originalTSDatafilesAttrs.m_datafileList.size())
      return;
    originalOneTSDatafileAttrs = 
        (OneTSDatafileAttributes)originalTSDatafilesAttrs.m_datafileList.elementAt(index);

    PreparedStatement statement = null;
    ResultSet result = null;
    EMConnection conn = tsDBObj.getEMConnection();
    try 
	{
      statement = conn.prepareStatement(
            "SELECT status from v$datafile where name = ?");
      // The lookup matches on the file name held in the current entry.
      statement.setString(1, currentOneTSDatafileAttrs.name);
      result = statement.executeQuery();
      // Mapping: ONLINE or SYSTEM gives m_bOnline true and m_status 0; OFFLINE or SYSOFF gives 1;
      // RECOVER gives 2. Any other value sets m_bOnline false and leaves m_status as it was.
      while (result.next()) 
	  {
        String status = result.getString(1);
        originalOneTSDatafileAttrs.m_bOnline = 
          currentOneTSDatafileAttrs.m_bOnline = (status.equals("ONLINE") || status.equals("SYSTEM"));
        // 0 = normal, 1 = offline, 2 = needs recovery
        if (status.equals("ONLINE") || status.equals("SYSTEM"))
		{
          originalOneTSDatafileAttrs.m_status = 
            currentOneTSDatafileAttrs.m_status = 0;
        }
        else if (status.equals("OFFLINE") || status.equals("SYSOFF"))
		{
          originalOneTSDatafileAttrs.m_status = 
            currentOneTSDatafileAttrs.m_status = 1;  
        }
        else if (status.equals("RECOVER"))
		{
           originalOneTSDatafileAttrs.m_status = 
            currentOneTSDatafileAttrs.m_status = 2;
        }
      }
      // Also set when no row matched, so a missing file is not queried again. An SQLException
      // skips this step, which leaves the flag false and lets a later call try again.
      currentOneTSDatafileAttrs.m_bStatusInitialized = 
      originalOneTSDatafileAttrs.m_bStatusInitialized = true;
    } 
	catch (SQLException e) { } 
	finally 
	{
      JDBCUtil.close(statement, result);
    }
  }

  public int getDatafileCount()
  {
    return ((TSDatafilesAttributes) getCurrentAttributes()).m_datafileList.size();     
  }

  /**
   * Builds a new Datafile whose original attributes are the live entry from the current list and
   * whose current attributes are that entry's clone(). The result is also stored in the shared
   * static field. Returns null when index is past the end of the list.
   */
  public Datafile getDatafileObjectAt(int index)
  {
    TSDatafilesAttributes currentTSDatafilesAttrs = (TSDatafilesAttributes)getCurrentAttributes();
    TSDatafilesAttributes originalTSDatafilesAttrs = (TSDatafilesAttributes)getOriginalAttributes();

    if (index >= currentTSDatafilesAttrs.m_datafileList.size())
	{
      return null;
    }

    OneTSDatafileAttributes oneDatafileAttr = 
          (OneTSDatafileAttributes)currentTSDatafilesAttrs.m_datafileList.elementAt(index);

    m_datafile = new Datafile();

    m_datafile.setOriginalAttributes((OneTSDatafileAttributes)(currentTSDatafilesAttrs.m_datafileList.elementAt(index)));

    m_datafile.setCurrentAttributes((OneTSDatafileAttributes)m_datafile.getOriginalAttributes().clone());

    m_datafile.initializedWithAttributes();

    return m_datafile;
  }

  /**
   * Returns the live entry rather than a copy, so changes made through it alter the current list
   * directly; null when index is past the end.
   */
  public OneTSDatafileAttributes getDatafileAt(int index)
  {
    TSDatafilesAttributes currentTSDatafilesAttrs = (TSDatafilesAttributes)getCurrentAttributes();
    TSDatafilesAttributes originalTSDatafilesAttrs = (TSDatafilesAttributes)getOriginalAttributes();

    if (index >= currentTSDatafilesAttrs.m_datafileList.size())
    {
      return null;
    }

    OneTSDatafileAttributes oneDatafileAttr = 
          (OneTSDatafileAttributes)currentTSDatafilesAttrs.m_datafileList.elementAt(index);

    return oneDatafileAttr;
  }

  /**
   * Returns true only when the row is an existing file that may be dropped; the caller must then
   * call doRemoveDatafileAt to remove it. New rows are removed here at once, and false is
   * returned. On refusal, one message is put under the key "datafilesTable" in htErrors and false
   * is returned. Example: while editing, row 2 with m_id 2 and an original entry with the same
   * m_id and file_id, on 10.2.0 or later, not in SYSTEM, with m_bIsDroppable true, stays in the
   * list and the method returns true.
   */
  public boolean removeDatafileAt(int index, Hashtable htErrors)
  {
    boolean bDoRemoveDatafile = false;

    TSDatafilesAttributes currentTSDatafilesAttrs = (TSDatafilesAttributes)getCurrentAttributes();

    if (index >= currentTSDatafilesAttrs.m_datafileList.size())
	{
      return bDoRemoveDatafile;
    }
    // While the tablespace is being created, no row exists in the database yet, so every row is
    // simply dropped from the list.
    if (((Tablespace)getParentAdminObject()).isCreating())
    {
      currentTSDatafilesAttrs.m_datafileList.remove(index);
    }
    else
    {
      OneTSDatafileAttributes oneTSDatafileAttr = 
          (OneTSDatafileAttributes) currentTSDatafilesAttrs.m_datafileList.elementAt(index);
      TSDatafilesAttributes originalTSDatafilesAttrs = (TSDatafilesAttributes)getOriginalAttributes();

      OneTSDatafileAttributes originalOneTSDatafileAttr = 
        originalTSDatafilesAttrs.getAttribute(oneTSDatafileAttr.m_id);
      // No original entry with this m_id, or one whose file_id differs, means the row was added in
      // this session.
      if (originalOneTSDatafileAttr == null || 
          originalOneTSDatafileAttr.file_id != oneTSDatafileAttr.file_id)
      {
        currentTSDatafilesAttrs.m_datafileList.remove(index);
      }
      else
      {
        // Dropping an existing datafile is refused outright on connections older than 10.2.0; the
        // later checks apply only from that version on.
        if (!((Tablespace)getParentAdminObject()).getEMConnection().isVersionEqualOrHigher("10.2.0"))
		{
          ResourceBundle rsb = ResourceBundle.getBundle(TablespaceMsg.class.getName(), ((Tablespace)getParentAdminObject()).getLocale());
          htErrors.put("datafilesTable", rsb.getString("ERROR_CANNOT_DELETE_EXISTING_DATAFILE"));
        }
        else if ("SYSTEM".equals(oneTSDatafileAttr.m_tablespace))
        {
          ResourceBundle rsb =  ResourceBundle.getBundle(DatafileMsg.class.getName(),
                                ((Tablespace)getParentAdminObject()).getLocale());
          new Hashtable();
          // MessageFormat puts the datafile name into the message's first placeholder; the
          // droppability branch below does the same.
          htErrors.put("datafilesTable", (new MessageFormat(rsb.getString("ERR_SYSTEM_TS"))).format(new Object[]{oneTSDatafileAttr.name}));
        }
        else if (!oneTSDatafileAttr.m_bIsDroppable)
        {
          ResourceBundle rsb =  ResourceBundle.getBundle(DatafileMsg.class.getName(),
                                ((Tablespace)getParentAdminObject()).getLocale());
          new Hashtable();
          htErrors.put("datafilesTable", (new MessageFormat(rsb.getString("ERR_CANT_DROP"))).format(new Object[]{oneTSDatafileAttr.name}));
        }
        else
          bDoRemoveDatafile = true;
      }
    }

    return bDoRemoveDatafile;
  }

  /**
   * Unconditional removal from the current list, meant to follow a true result from
   * removeDatafileAt; an index past the end is ignored.
   */
  public void doRemoveDatafileAt(int index)
  {
    TSDatafilesAttributes currentTSDatafilesAttrs = (TSDatafilesAttributes)getCurrentAttributes();

    if (index >= currentTSDatafilesAttrs.m_datafileList.size())
    {
      return;
    }
    currentTSDatafilesAttrs.m_datafileList.remove(index);
  }
  
  /**
   * Applies the same rule as removeDatafileAt: every row is new while the tablespace is being
   * created, and otherwise a row is new when no original entry has its m_id and file_id. Returns
   * false when index is past the end.
   */
  public boolean isNewDatafile(int index)
  {
    TSDatafilesAttributes currentTSDatafilesAttrs = (TSDatafilesAttributes)getCurrentAttributes();

    if (index >= currentTSDatafilesAttrs.m_datafileList.size())
    {
      return false;
    }

    if (((Tablespace)getParentAdminObject()).isCreating())
    {
      return true;
    }
    else
    {
      OneTSDatafileAttributes oneTSDatafileAttr = 
            (OneTSDatafileAttributes) currentTSDatafilesAttrs.m_datafileList.elementAt(index);
      TSDatafilesAttributes originalTSDatafilesAttrs = (TSDatafilesAttributes)getOriginalAttributes();

      OneTSDatafileAttributes originalOneTSDatafileAttr = 
        originalTSDatafilesAttrs.getAttribute(oneTSDatafileAttr.m_id);
      if (originalOneTSDatafileAttr == null || 
          originalOneTSDatafileAttr.file_id != oneTSDatafileAttr.file_id)
        return true;
      else
        return false;
    }
  }

  /**
   * Empties only the current list; the original list stays as it was.
   */
  public void removeAllElements()
  {
    ((TSDatafilesAttributes) getCurrentAttributes()).m_datafileList.removeAllElements();
  }

  public void addDatafile(OneTSDatafileAttributes newDatafileAttr)
  {
    ((TSDatafilesAttributes) getCurrentAttributes()).m_datafileList.addElement(newDatafileAttr);
  }


  /**
   * Appends a blank row: the name is the default directory prefix, ending in its separator, the
   * tablespace name is taken from the parent, and a fresh m_id comes from the initializer. This
   * relies on getInitializer returning DBTSDatafilesInitializer, which happens only when the
   * parent's initialization type is 0.
   */
  public void addDatafile()  // add empty for UI
  {
    TSDatafilesAttributes currentTSDatafilesAttrs = (TSDatafilesAttributes) getCurrentAttributes();

    OneTSDatafileAttributes newDatafileAttr = new OneTSDatafileAttributes();
    newDatafileAttr.name = getDefaultDatafilePath((Tablespace)getParentAdminObject());
	// m_osm_name starts out equal to the prefix name.
	newDatafileAttr.m_osm_name = newDatafileAttr.name;
    newDatafileAttr.m_tablespace = ((Tablespace)getParentAdminObject()).getName();
    newDatafileAttr.m_id = ((DBTSDatafilesInitializer)getInitializer()).generateNextDatafileID();

    currentTSDatafilesAttrs.m_datafileList.addElement(newDatafileAttr);

    Tablespace parent = (Tablespace)getParentAdminObject();
    EMConnection conn = parent.getEMConnection();

    DBDatafileInitializer initter = DBDatafileInitializer.getInstance();
    String defaultName = getSystemDatafilePath(parent);
    // The disk group is fixed first because the template step reads m_diskGroup, and
    // m_osm_diskGroup then copies the final value.
    initter.fixDiskGroupName(newDatafileAttr, conn, defaultName);
    initter.fixDiskGroupsTemplates(newDatafileAttr, conn, newDatafileAttr.m_diskGroup);
    newDatafileAttr.m_osm_diskGroup = newDatafileAttr.m_diskGroup;
  }


  /**
   * Returns null for any initialization type other than 0.
   */
  public EMObjectInitializer getInitializer()
  {
    EMObjectInitializer initializer = null;
    if (((DBObject)getParentAdminObject()).getInitializationType() == 0)
    {
      initializer = DBTSDatafilesInitializer.getInstance();
    }
    return initializer;
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    if (m_tsDatafilesSQLGenerator == null)
       m_tsDatafilesSQLGenerator = TSDatafilesSQLGenerator.getInstance();
    return (EMObjectSQLGenerator)m_tsDatafilesSQLGenerator;
  }

  /**
   * Writes the name into both lists so current and original entries keep the same tablespace name.
   */
  public void setTablespaceName(String tablespaceName)
  {
    TSDatafilesAttributes currentTSDatafilesAttrs = (TSDatafilesAttributes) getCurrentAttributes();
    for (int i=0; i<currentTSDatafilesAttrs.m_datafileList.size(); i++)
    {
      ((OneTSDatafileAttributes)currentTSDatafilesAttrs.m_datafileList.elementAt(i)).m_tablespace = tablespaceName;
    }
    TSDatafilesAttributes originalTSDatafilesAttrs = (TSDatafilesAttributes) getOriginalAttributes();
    for (int i=0; i<originalTSDatafilesAttrs.m_datafileList.size(); i++)
    {
      ((OneTSDatafileAttributes)originalTSDatafilesAttrs.m_datafileList.elementAt(i)).m_tablespace = tablespaceName;
    }
  }

  /**
   * While the tablespace is being created, the prefix is the SYSTEM datafile's directory.
   * Otherwise it is the directory of the last original datafile, falling back to the SYSTEM
   * directory when none can be derived. Example: "/u01/data/users01.dbf" gives "/u01/data/".
   */
  protected String getDefaultDatafilePath(Tablespace tablespaceDBObj)
  {
    String defaultnamePrefix = "";
    String lastSeperator;
    String lastDatafileName;

    if (tablespaceDBObj.isCreating())
    {
      defaultnamePrefix = getSystemDatafilePath(tablespaceDBObj);
    }
    else
    {
      TSDatafilesAttributes originalTSDatafilesAttrs = (TSDatafilesAttributes)getOriginalAttributes();
      if (originalTSDatafilesAttrs.m_datafileList.size() > 0)
      {
        lastDatafileName = 
          ((OneTSDatafileAttributes)originalTSDatafilesAttrs.m_datafileList.elementAt(originalTSDatafilesAttrs.m_datafileList.size()-1)).name;

        if (lastDatafileName != null)
        {
          // The separator is '/' when the name contains one and a backslash otherwise. A name with
          // neither, or an empty name, gives an empty prefix and triggers the fallback.
          lastSeperator = lastDatafileName.length() > 0 && lastDatafileName.indexOf("/") != -1 ? "/" : "\\";
          int i = lastDatafileName.lastIndexOf(lastSeperator);
          if (i >= 0)
            defaultnamePrefix = lastDatafileName.substring(0, i+1);
          else
            defaultnamePrefix = "";
        }
      }
      if (defaultnamePrefix == null || defaultnamePrefix.equals(""))
      {
        defaultnamePrefix = getSystemDatafilePath(tablespaceDBObj);
      }
    }
    return defaultnamePrefix;
  }

  /**
   * Returns the directory of the first row for the SYSTEM tablespace, with its trailing separator.
   * It returns "" when there is no row, when no separator is found, or on SQLException.
   */
  private String getSystemDatafilePath(Tablespace tsDBObj)
  {
    String defaultDatafileName = "";
    PreparedStatement statement = null;
    ResultSet result = null;
    EMConnection conn = tsDBObj.getEMConnection();
    try
	{
        // The query has no ORDER BY, so when SYSTEM has several files, the row that comes first is
        // the one the database happens to return first.
        statement = conn.prepareStatement(
              "SELECT file_name FROM dba_data_files WHERE tablespace_name like 'SYSTEM'");
        result = statement.executeQuery();
        String systemDatafileName = "";
        if (result.next())
		{
          systemDatafileName = result.getString(1);
        }
        String lastSeperator;
        // A leading '/' selects '/', and anything else selects a backslash, so
        // "C:\data\system01.dbf" gives "C:\data\".
        lastSeperator = systemDatafileName.length() > 0 && systemDatafileName.charAt(0) == '/' ? "/" : "\\";
        int lastIndex;
        // Names starting with '+' always split on '/', so "+DATA/db/system01.dbf" gives
        // "+DATA/db/".
        lastIndex = systemDatafileName.lastIndexOf(systemDatafileName != null && systemDatafileName.startsWith("+") ? "/" : lastSeperator);
        if (lastIndex >= 0)
        {
          // The trailing separator is kept in the prefix
          defaultDatafileName = systemDatafileName.substring(0, lastIndex+1);
        }
    } 
	catch (SQLException e) { defaultDatafileName="";} 
	finally 
	{ JDBCUtil.close(statement, result);}
  
    return defaultDatafileName;
  }
    
  /**
   * Returns the shared Datafile, which is whatever getDatafileObjectAt last built, or a new empty
   * one when none exists.
   */
  static Datafile createDatafileObject()	  
  {
    if (m_datafile == null)
      m_datafile = new Datafile();
    return m_datafile;
  }

  
  /**
   * Same value as getDatafileCount: the size of the current list.
   */
  public int getRowCount()
  {  
     return getDatafileList().size();
  }

  /**
   * Gives both parent attribute objects a TSDatafilesAttributes when theirs is null and keeps any
   * existing one, so the getters below never return null afterwards.
   */
  protected void setCurrentAndOriginal()
  {
    Tablespace tablespace = (Tablespace)getParentAdminObject();
    TablespaceAttributes currentAttr = (TablespaceAttributes)(tablespace.getCurrentAttributes());
    if (currentAttr.m_tsDatafilesAttr == null)
    {
      currentAttr.m_tsDatafilesAttr = new TSDatafilesAttributes();
    }

    TablespaceAttributes originalAttr = (TablespaceAttributes)(tablespace.getOriginalAttributes());
    if (originalAttr.m_tsDatafilesAttr == null)
    {
      originalAttr.m_tsDatafilesAttr = new TSDatafilesAttributes();
    }
  }

  /**
   * No storage of its own: reads the datafile attributes from the parent's current attributes,
   * which may be null before setCurrentAndOriginal.
   */
  public ComponentAttributes getCurrentAttributes()
  {
    Tablespace tablespace = (Tablespace)getParentAdminObject();
    TablespaceAttributes currentAttr = (TablespaceAttributes)(tablespace.getCurrentAttributes());
    return currentAttr.m_tsDatafilesAttr;
  }

  public ComponentAttributes getOriginalAttributes()
  {
    Tablespace tablespace = (Tablespace)getParentAdminObject();
    TablespaceAttributes originalAttr = (TablespaceAttributes)(tablespace.getOriginalAttributes());
    return originalAttr.m_tsDatafilesAttr;
  }

  /**
   * Replaces the reference held by the parent; the setter for the original attributes below works
   * the same way.
   */
  public void setCurrentAttributes(ComponentAttributes attr)
  {
    Tablespace tablespace = (Tablespace)getParentAdminObject();
    TablespaceAttributes currentAttr = (TablespaceAttributes)(tablespace.getCurrentAttributes());
    currentAttr.m_tsDatafilesAttr = (TSDatafilesAttributes)attr;
  }

  public void setOriginalAttributes(ComponentAttributes attr)
  {
    Tablespace tablespace = (Tablespace)getParentAdminObject();
    TablespaceAttributes originalAttr = (TablespaceAttributes)(tablespace.getOriginalAttributes());
    originalAttr.m_tsDatafilesAttr = (TSDatafilesAttributes)attr;
  }

  public TSDatafilesDataSource getDatafilesUIDataSource()
  {
    if (m_datafilesUIDS == null)
      m_datafilesUIDS = new TSDatafilesDataSource(this);
    return m_datafilesUIDS;
  }

 /**
  * True means delete is disabled. With one or zero rows it is disabled; with more rows than the
  * original list it is enabled; otherwise it is disabled before 10.2.0, and on later versions it
  * is enabled only when some row is droppable. Example: three original rows and four current rows
  * enables it, while three current rows with none droppable on 10.2.0 disables it.
  */
 public boolean getDisableDelete()
 {
    int currentRowCount = getRowCount();
    if (currentRowCount <= 1) {
      return true;
    }
    
    // rows added beyond the original datafiles can always be deleted
    if (currentRowCount > ((TSDatafilesAttributes)getOriginalAttributes()).m_datafileList.size())
      return false;
    else
    {
      if (!((Tablespace)getParentAdminObject()).getEMConnection().isVersionEqualOrHigher("10.2.0"))
        return true;
      TSDatafilesAttributes attrs = (TSDatafilesAttributes)getCurrentAttributes();
      
      for (int i=0; i<attrs.m_datafileList.size(); i++)
      {
        OneTSDatafileAttributes oneTSDatafileAttr = 
          (OneTSDatafileAttributes) attrs.m_datafileList.elementAt(i);
        // delete stays enabled only if at least one datafile is droppable
        if (oneTSDatafileAttr.m_bIsDroppable)
        	return false;
      }
      return true;
    }
 }
}
