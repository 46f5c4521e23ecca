package oracle.sysman.emo.adm.storage.datafile;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.SelectTablespaceObject;
import oracle.sysman.emo.adm.SelectTablespaceUIDataSource;
import oracle.sysman.emo.adm.em2go.DBObjectDescriptorsEm2go;
import oracle.sysman.emo.adm.storage.StorageObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/***
 * Object representing one DataFile
 * 
 */
public class Datafile extends StorageObject
{
  private DatafileSQLGenerator m_datafileSQLGenerator =        null;
  private ResourceBundle        m_rbDatafile;
  private String []             m_units;
  private java.util.Vector      m_tbsVector                  = null;
  private boolean               m_tbs2Datafile               = false;
  private boolean               m_tbsCreating                = false;
  public static final String    TEXT_KEY                     = "textKey";
  public static final String    VALUE_KEY                    = "valueKey";
  private boolean               m_fromTablespace             = false;
  private boolean               m_addDatafileFromTablespaceSearch        = false;
  private boolean               m_dfCreating                 = false;
  private SelectTablespaceObject m_selectTablespaceObject    = null;
  
  
  public Datafile()
  {
    setCurrentAttributes(new DatafileAttributes());
    setOriginalAttributes(new DatafileAttributes());
  }

  /**
   * Loads the datafile resources and initializes the labels of the
   * available size units.
   */
  public void initializeUnits()
  {
    //initialize resources
    m_rbDatafile = ResourceBundle.getBundle(
                    (datafileMsgClass == null ? (datafileMsgClass = classForName("oracle.sysman.db.rsc.stor.DatafileMsg")) : datafileMsgClass).getName(), 
					                        getLocale());  

    // Initialize unit array
    if (isVersion10iOrHigher())
    {
      m_units = new String[4];
      m_units[0] = m_rbDatafile.getString("TXT_K_BYTES");  /*TXT_K_BYTES*/
      m_units[1] = m_rbDatafile.getString("TXT_TM_BYTES");  /*TXT_M_BYTES*/
      m_units[2] = m_rbDatafile.getString("TXT_G_BYTES");  /*TXT_G_BYTES*/
      m_units[3] = m_rbDatafile.getString("TXT_T_BYTES");  /*TXT_T_BYTES*/
      
    }
    else
    {
      m_units = new String[2];
      m_units[0] = m_rbDatafile.getString("TXT_K_BYTES");  /*TXT_K_BYTES*/
      m_units[1] = m_rbDatafile.getString("TXT_TM_BYTES");  /*TXT_M_BYTES*/
    }
  }
  
  public void initializeAll() throws AdminObjectException
  {
    initialize();      
  }
  /**
   * Initializes the default values for the Datafile before creating
   */
  public void initCreating()
  {
    // initialize data file location
    String strLocation = "";
    String fileName = "";

 	// 
	// Retrieve SYSTEM datafile
	//
    PreparedStatement stmt = null;
    ResultSet rsltSet = null;
    EMConnection connection = getEMConnection();
    
    // select name of SYSTEM Datafile
    try
    {
      stmt = connection.prepareStatement("SELECT file_name FROM dba_data_files WHERE tablespace_name like 'SYSTEM'");
      rsltSet =  stmt.executeQuery();
      // Only the first row is read, even if the SYSTEM tablespace has several datafiles. Its
      // directory becomes the default location for the new file.
      while (rsltSet.next())
      {
        fileName = rsltSet.getString(1);
        break; // single row returned
      }
      // file path delimiter is set forward or back slash
      String pathDelim = "\\";
      if (fileName.length() > 0)
      {
        if (fileName.charAt(0) == '/')
        {
          pathDelim = "/";     
        }
      }
      // location is the path up to the last delimiter
      int dataFileNameEnd = fileName.lastIndexOf(
                            fileName != null && fileName.startsWith("+") ? "/" : pathDelim);
      if (dataFileNameEnd >= 0) // delimiter found
      {
        strLocation = fileName.substring(0, dataFileNameEnd + 1);
      }    	    		 
    }    
    catch (SQLException e)
    {
      strLocation = "";      
    }
    finally
    {
 	  //
 	  // close DBSQL objects
 	  //
      JDBCUtil.close(stmt, rsltSet);
    }

    // initialize disk group name 
    if (strLocation != null && strLocation.startsWith("+"))
    {
      // A location such as "+DATA/db/" yields the disk group "DATA", which is the text between the
      // '+' and the first '/'. If the location has no '/', indexOf returns -1 and substring
      // throws.
      int idxPath = strLocation.indexOf("/");
      String strDiskGroupName = strLocation.substring(1, idxPath);
      String strDiskGroupPath = "";
      if (idxPath < strLocation.length() - 1)
        strDiskGroupPath = strLocation.substring(idxPath + 1);
      setDiskGroup(strDiskGroupName);
      setStorageType("OSM");
    }
    else if (this.isOMF()) // OMF is enabled
    {
      setFilepath(getOMFDir());
      setFilename(ResourceBundle.getBundle(
                 (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale())
                 .getString("DEFAULT_OPT"));
    }
    else
    {
      setFilepath(strLocation);      
    }
    
	// fix DG names, populate DG and Templates pull down lists
    initDiskGroupsTemplatesCreating(connection, fileName);
  }
  
  public void fixDiskGroupNameForOsm(EMConnection connection, String fileName)
  {
	// fix DG names
    if (connection != null)
    {
      DBDatafileInitializer init = (DBDatafileInitializer)this.getInitializer();
	  DatafileAttributes attr = (DatafileAttributes)getCurrentAttributes();
	  init.fixDiskGroupName(attr, connection, fileName);
		  
	  if (attr.m_storageType.equals("OSM"))
	  {
      	// set alias name
      	if (this.getAliasName() == null || 
      	    this.getAliasName().equals(""))
      	{
      	  this.setAliasName(this.getFilename());
      	}
      	// set alias path
      	if (this.getAliasPath() == null || 
      	    this.getAliasPath().equals(""))
      	{
      	  String strDiskGroupPath = this.getFilepath();
      	  if (strDiskGroupPath != null)
      	  {
            int idxDiskGroupName = strDiskGroupPath.indexOf("/");
            String strAliasPath = "";
            if (idxDiskGroupName > 0 && idxDiskGroupName < strDiskGroupPath.length() - 1)
              strAliasPath = strDiskGroupPath.substring(idxDiskGroupName + 1);
          }
      	}		    
	    this.setStorageType("OSM");
	  }
	  else
 	  {
	    this.setStorageType("FILESYSTEM");
	  }
    }    
  }
  
  	  
  private void initDiskGroupsTemplatesCreating(EMConnection connection, String fileName)
  {
	// populate DG and Templates pull down lists
    if (connection != null)
    {
      DBDatafileInitializer init = (DBDatafileInitializer)this.getInitializer();
	  DatafileAttributes attr = (DatafileAttributes)getCurrentAttributes();
	  init.fixDiskGroupName(attr, connection, fileName);
	  // Disk group names must be fixed before templates are fetched, because the templates are
	  // looked up for attr.m_diskGroup as it stands after the fix.
	  init.fixDiskGroupsTemplates(attr, connection, attr.m_diskGroup);
	}
  }
  
  /**
   * create from existing datafile  
   */
  public void createLikeInit(Datafile aDatafile)
  {
    // set default file path
    setFilepath(aDatafile.getFilepath());

	EMConnection connection = getEMConnection();
	
	// fix DG names
    fixDiskGroupNameForOsm(connection, "");

    // check if file storage based on OSM or NONOSM
    DatafileAttributes attr = (DatafileAttributes)aDatafile.getCurrentAttributes();
    // A source name starting with '+' lives in ASM. The name is cleared so that a new one is given
    // in the disk group, instead of copying the source file name.
    if (attr != null && attr.name != null && attr.name.startsWith("+"))
    {
    	this.setStorageType("OSM");
    	this.setName(null);
    }
	  else
 	{
	  this.setStorageType("FILESYSTEM");
		   
      // populate Disk Group and Template lists
      if (this.isOsmFeasible() && connection != null)
      {
        this.populateDGTempCreateLikeInit(connection);          	
      }
	}
  }  
  
  private void populateDGTempCreateLikeInit(EMConnection connection)
  {
 	PreparedStatement stmt = null;
 	ResultSet rsltSet = null;
 	String fileName = null;
 	DBDatafileInitializer init = (DBDatafileInitializer)this.getInitializer();
 	DatafileAttributes attr = (DatafileAttributes)getCurrentAttributes();
 	
	// select name of SYSTEM Datafile
	try
	{
  	  stmt = connection.prepareStatement("SELECT file_name FROM dba_data_files WHERE tablespace_name like 'SYSTEM'");
      rsltSet =  stmt.executeQuery();                      	
      while (rsltSet.next())
      {
   	    fileName = rsltSet.getString(1);
   	    break; // single row returned
   	  }
       
   	  // populate DG and Template pull down lists by the disk group of the SYSTEM datafile
   	  if (fileName != null && fileName.startsWith("+") &&
   	      fileName.indexOf("/") > 0)
   	  {
   	    init.fixDiskGroupsTemplates(attr, connection, fileName.substring(1, fileName.indexOf("/")));
   	  }
    }    
    catch (SQLException e)
    {
      // When the query fails, the disk group is cleared and no lists are filled. The finally block
      // still closes the statement and result set.
      this.setDiskGroup(null);
      return;
    }
    finally
    {
 	  //
 	  // close DBSQL objects
 	  //
      JDBCUtil.close(stmt, rsltSet);
    }
  }
  
  /**
   * returns SQL generator for this object.
   * 
   * @see oracle.sysman.emo.adm.storage.datafile.DatafileSQLGenerator
   */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    if (this.m_datafileSQLGenerator == null)
    {
      this.m_datafileSQLGenerator = DatafileSQLGenerator.getInstance();
    }
    return (this.m_datafileSQLGenerator);
  }

  /**
   * returns Initializer for this object.
   * 
   * @see oracle.sysman.emo.adm.storage.datafile.DBDatafileInitializer
   */
  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 has an initializer. Any other type returns null, and callers that
    // cast and use the result would then fail.
    if (this.getInitializationType() == 0)
    {
      return DBDatafileInitializer.getInstance();
    }
    else
    {
      return null;
    }
  }

  /**
   * setter method for Attribute datafileName
   * 
   * @param a_datafileName
   */
  public void setDatafileName(String a_datafileName)
  {
    this.setName(a_datafileName);
  }

  /**
   * getter method for Attribute datafileName
   * 
   * @return datafile name
   */

  public String getDatafileName()
  {
    return this.getName();
  }
  /**
   * getter method for Attribute tablespace
   * 
   * @return m_tablespace
   */

  public String getTablespace()
  {
    return ((DatafileAttributes)this.getCurrentAttributes()).m_tablespace;
  }

  /**
   * getter method to get all Tablespace names
   * 
   * @return Vector
   */

  public Vector getTablespaces()
  {
    String sqlStr = "SELECT distinct(tablespace_name) FROM dba_tablespaces ORDER BY 1";
    // Tablespace names are loaded once and cached for the life of this object. If the query fails,
    // an empty or partly filled vector is cached and never retried.
    if (m_tbsVector == null)
    {
      m_tbsVector = new java.util.Vector();

      PreparedStatement stmt = null;
      ResultSet rsltSet = null;
      try
      {
        stmt = this.getEMConnection().prepareStatement(sqlStr);

        rsltSet =  stmt.executeQuery();

        while (rsltSet.next())
        { // loops through each of the records retrieved by the query
          m_tbsVector.addElement(rsltSet.getString(1));
        } // while
      }
      catch (Exception e)
      {
      }
      finally
      {
        JDBCUtil.close(stmt, rsltSet);
      }
    }// if
    return m_tbsVector;
  }
  /**
   * setter method for Attribute tablespace
   * 
   * @param a_tablespace
   */
  public void setTablespace(String a_tablespace)
  {
	DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    // A leading quote is treated as a quoted identifier: the first and last characters are
    // removed. For example, "\"Users\"" is stored as "Users". A null argument throws.
    if (a_tablespace.indexOf("\"") == 0)
    {
      attr.m_tablespace = a_tablespace.substring(1, a_tablespace.length() - 1);
    }
    else
    { 
      attr.m_tablespace = a_tablespace;
    }
  }
  
  /**
   * setter method for Attribute storageType
   * 
   * @param storageType type of datafile type, such as FILESYSTEM or OSM
   */
  public void setStorageType(String storageType)
  {
	super.setStorageType(storageType);
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    attr.m_storageType = storageType;
  }

  /**
   * returns the file size label containing the current size unit
   * 
   * @return String label
   */

  public String getFileSizeWithUnitLabel()
  {
    Object [] args = {getDatafileSizeUnit()};
    
    return (new MessageFormat(m_rbDatafile.getString("FILE_SIZE_WITH_UNITS"))).format(args);
  }
  /**
   * getter method for Attribute filename.
   * 
   * @return m_name (datafile name)
   */

  public String getFilename()
  {
    String fullName;
    String filename;

    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    if (attr.name == null)
    {
      return "";
    }
    
    // get full file name
    fullName = attr.name;

    // file path delimiter is set forward or back slash
    String pathDelim = "\\";
    // The delimiter is '/' if the name contains any '/', and a backslash otherwise. The file name
    // is the text after the last delimiter, for example "/u01/db/a.dbf" gives "a.dbf".
    if (fullName.length() > 0)
    {
      if (fullName.indexOf("/") != -1)
      {
        pathDelim = "/";     
      }
    }

    // file name is without directory prefix  
    int filenameIndex = (attr.name).lastIndexOf(pathDelim);
    if (filenameIndex >= 0)
    {
      filename = attr.name.substring(filenameIndex + 1);
    }
    else
    {
      filename = attr.name;
    }

    return filename;

  }

  /**
   * setter method for Attribute filename.
   * 
   * @param a_filename(datafile name)
   */
  public void setFilename(String a_filename)
  {
    if (a_filename == null)
    {
      return;
    }
    
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    // The new name is the current directory prefix plus the given file name. The path must
    // therefore be set before the file name, or the name gets no directory.
    attr.name = new StringBuffer().append(getFilepath()).append(a_filename).
                                                        toString();
  }

  /**
   * getter method for Attribute filepath.
   * 
   * @return filepath
   */
  public String getFilepath()
  {
    String filepath;
    String pathDelim;
    int    filenameIndex;

    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    String filename = attr.name;

    if (filename == null)
    {
      return "";
    }
    
    if (filename.length() > 0)
    {
      if (filename.indexOf("/") != -1)
      {
        pathDelim = "/";     
      }
      else
      {
        pathDelim = "\\";     
      }
    }
    else
    {
      pathDelim = "\\";     
    }
    
      // The path keeps its trailing delimiter, for example "/u01/db/a.dbf" gives "/u01/db/". A
      // name with no delimiter gives "".
      filenameIndex = filename.lastIndexOf(pathDelim); 
    if (filenameIndex >= 0)
    {
      filepath = filename.substring(0, filenameIndex + 1);
    }
    else
    {
      filepath = "";
    }

    return filepath;
  }

  /**
   * setter method for Attribute filepath.
   * 
   * @param value of filepath.
   */
  public void setFilepath(String a_filepath)
  {
    StringBuffer filepath = new StringBuffer();
    StringBuffer filename=null;
    String pathDelim;
    int    filenameIndex;
    
    if (a_filepath == null)
    {
      return;
    }
    // A path that mixes '/' and '\\' is ignored without any error, and the current name stays as
    // it was.
    if ((a_filepath != null)&&(a_filepath.indexOf("/")>= 0)&&(a_filepath.indexOf("\\")>= 0))
    {
      return;
    }
    pathDelim = this.getPathDelimiter(a_filepath);
    if( (a_filepath != null)&&(a_filepath.length() == 0)) 
    {
      filepath = new StringBuffer();
    }
    else
    {
       // A trailing delimiter is added when it is missing, so "/u01/db" becomes "/u01/db/". An
       // empty path stays empty.
       if ((a_filepath != null)&&((a_filepath.length() - 1) != a_filepath.lastIndexOf(pathDelim)))
       {
          // append the missing trailing delimiter
          filepath = new StringBuffer().append(a_filepath).append(pathDelim);
        }
        else
        {
          filepath = new StringBuffer().append(a_filepath);
        }        
    }

    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    String oldname = attr.name;
    // With no current name, the name becomes just the directory. A later setFilename then appends
    // to it.
    if (oldname == null)
    {
      attr.name = filepath.toString();
      return;
    }

    // The old file name is split using its own delimiter, which may differ from the delimiter of
    // the new path.
    pathDelim = this.getPathDelimiter(oldname);
    
    filenameIndex = (oldname).lastIndexOf(pathDelim);
    if (filenameIndex >= 0)
    {
      filename = new StringBuffer(oldname.substring(filenameIndex + 1));
      filepath.append(filename);
    }
    else
    {
      filepath.append(oldname);
    }

    attr.name = filepath.toString();
    // Changing the path makes any cached disk group stale, so it is cleared here.
    attr.m_diskGroup = null; // force reset of diskGroup
    
    return;
  }

  /**
   * getter method for Attribute temp datafile
   * 
   * @return m_bTemp check if datafil is temporary
   */

  public boolean isTempDatafile()
  {
    return ((DatafileAttributes)this.getCurrentAttributes()).m_bTemp;
  }

  public boolean isLocalTemporaryTablespace()
  {
    PreparedStatement stmt = null;
    ResultSet rsltSet = null;
    EMConnection connection = getEMConnection();
    boolean bIsLocalTemporaryTablespace = false;
    
    try
    {
      // The query returns 1 only when the tablespace is both TEMPORARY and locally managed,
      // because the two decodes are multiplied. If the tablespace has no row or the query fails,
      // the result is false.
      stmt = connection.prepareStatement("SELECT decode(t.contents, 'TEMPORARY', 1, 0) * " +
                                         "decode(t.extent_management, 'LOCAL', 1, 0) " +
                                         " FROM sys.dba_tablespaces t " + 
                                         " WHERE t.tablespace_name = ?");
      stmt.setString(1, this.getTablespace());
      rsltSet = stmt.executeQuery();
      while (rsltSet.next())
      {
        bIsLocalTemporaryTablespace = rsltSet.getBoolean(1);
        break; // single row returned
      }
    }
    catch (SQLException ex)
    {
      return bIsLocalTemporaryTablespace;
    }
    finally
    {
      JDBCUtil.close(stmt, rsltSet);
    }
    return bIsLocalTemporaryTablespace;
  }

  /**
   * setter method for Attribute temp datafile
   */
  public void setTempDatafile(boolean a_bTemp)
  {
    ((DatafileAttributes)this.getCurrentAttributes()).m_bTemp = a_bTemp;
  }

  /**
   * getter method for Attribute Version10iOrHigher.
   * 
   * @return true if the database version is 10.0 or higher
   */

  public boolean isVersion10iOrHigher()
  {
    return (getEMConnection().isVersionEqualOrHigher("10.0"));
  }

  /**
   * getter method for Attribute units.
   * 
   * @return m_units
   */

  public String[] getUnits()
  {
    return m_units;
  }

  /**
   * getter method for Attribute datafileOnline.
   * 
   * @return m_bOnline
   */

  public boolean isDatafileOnline()
  {
    return ((DatafileAttributes)this.getCurrentAttributes()).m_bOnline;
  }

  /**
   * setter method for Attribute datafileOnline.
   * 
   * @param a_bOnline
   */
  public void setDatafileOnline(boolean a_bOnline)
  {
    ((DatafileAttributes)this.getCurrentAttributes()).m_bOnline = a_bOnline;
  }

  /**
   * getter method for Attribute datafileStatus.
   * 
   * @return m_status (real status value)
   */
  public int getDatafileStatus()
  {
    return ((DatafileAttributes)this.getCurrentAttributes()).m_status;
  }

  /**
   * setter method for Attribute datafileStatus.
   * 
   * @param a_status
   */
  public void setDatafileStatus(int a_status)
  {
    ((DatafileAttributes)this.getCurrentAttributes()).m_status = a_status;
    // Status code 0 means online. Every other code marks the file offline.
    if (a_status == 0)
      setDatafileOnline(true);
    else
      setDatafileOnline(false);
  }

  /**
   * getter method for Attribute datafileSize.
   * 
   * @return m_size (real data file size)
   */
  public int getDatafileSize()
  {
    return ((DatafileAttributes)this.getCurrentAttributes()).m_size;
  }

  /**
   * setter method for Attribute datafileSize.
   * 
   * @param a_size
   * @exception AdminObjectException
   */
  public void setDatafileSize(int a_size) throws AdminObjectException
  {
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    // Zero and negative sizes are rejected, and the stored size stays unchanged.
    if (a_size <= 0)
    {
      throw new AdminObjectException(
        m_rbDatafile.getString("ERROR_ENTER_POSITIVE_INTEGER") /*The size must be positive integer */);
    }
    attr.m_size = a_size;
  }

  /**
   * getter method for Attribute datafileUsed.
   * 
   * @return m_used
   */
  public float getDatafileUsed()
  {
    return ((DatafileAttributes)this.getCurrentAttributes()).m_used;
  }

  /**
   * setter method for Attribute datafileUsed.
   * 
   * @param a_used
   */
  public void setDatafileUsed(int a_used)
  {
    ((DatafileAttributes)this.getCurrentAttributes()).m_used = a_used;
  }

  /**
   * The label of a unit code: 2=K, 3=M, 4=G and 5=T. Any other code falls back to the kilobyte
   * label.
   */
  private String getUnitLabel(int unitCode)
  {
    String unitLabelKey = "TXT_K_BYTES"; /*kilobytes default*/
    switch (unitCode)
    {
      case 2 : 
        unitLabelKey = "TXT_K_BYTES"; /*kilobytes*/
        break;
      case 3: 
        unitLabelKey = "TXT_TM_BYTES"; /*megabytes*/
        break;
      case 4: 
        unitLabelKey = "TXT_G_BYTES"; /*gigabytes*/
        break;
      case 5: 
        unitLabelKey = "TXT_T_BYTES"; /*terabytes*/
        break;
    }
    return m_rbDatafile.getString(unitLabelKey);
  }

  /**
   * getter method for Attribute datafileSizeUnit.
   * 
   * @return m_sizeUnit
   */
  public String getDatafileSizeUnit()
  {
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    return getUnitLabel(attr.m_sizeUnit);
  }

  /**
   * setter method for Attribute datafileSizeUnit.
   * 
   * @param a_sizeUnit
   */
  public void setDatafileSizeUnit(String a_sizeUnit)
  {
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    // An unrecognised label, including the kilobyte label, maps to code 2.
    int unitCode = 2;
    if (a_sizeUnit.equals(m_rbDatafile.getString("TXT_TM_BYTES"))/*"TXT_M_BYTES"*/)
    {
      unitCode = 3;
    }
    else if (a_sizeUnit.equals(m_rbDatafile.getString("TXT_G_BYTES"))/*"TXT_G_BYTES"*/)
    {
      unitCode = 4;
    }
    else if (a_sizeUnit.equals(m_rbDatafile.getString("TXT_T_BYTES"))/*"TXT_T_BYTES"*/)
    {
      unitCode = 5;
    }
    attr.m_sizeUnit = (short)unitCode;
  }

  /**
   * getter method for Attribute datafileReuse.
   * 
   * @return m_bReuse
   */

  public boolean isDatafileReuse()
  {
    return ((DatafileAttributes)this.getCurrentAttributes()).m_bReuse;
  }

  /**
   * sets the value of Reuse Option.
   * 
   * @param a_bReuse.
   */
  public void setDatafileReuse(boolean a_bReuse)
  {
    ((DatafileAttributes)this.getCurrentAttributes()).m_bReuse = a_bReuse;
  }

  /**
   * gets the value of AutoExtend Option.
   * 
   * @return autoExtend
   */

  public boolean isDatafileAutoExtend()
  {
    return ((DatafileAttributes)this.getCurrentAttributes()).m_bAutoExtend;
  }

  /**
   * sets the value of AutoExtend Option.
   * 
   * @param a_bAutoExtend
   */
  public void setDatafileAutoExtend(boolean a_bAutoExtend)
  {
    ((DatafileAttributes)this.getCurrentAttributes()).m_bAutoExtend = a_bAutoExtend;
  }

  /**
   * getter method for Attribute datafileIncrement.
   * 
   * @return m_increment
   */
  public String getDatafileIncrement()
  {
    return BeanUtils.suppressValues(
        ((DatafileAttributes)this.getCurrentAttributes()).m_increment);
  }

  /**
   * setter method for Attribute datafileIncrement.
   * 
   * @param a_increment
   * @exception NumberFormatException
   */
  public void setDatafileIncrement(String a_increment) throws NumberFormatException
  {
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    try
    {
      attr.m_increment = BeanUtils.suppressValues(a_increment);
    }
    catch (NumberFormatException e)
    {
	  String   str = m_rbDatafile.getString("ERROR_ENTER_VALID_NUMBER"); 
      throw new NumberFormatException(str);
    }
  }
  
  /**
   * getter method for Attribute datafileIncrementUnit.
   * 
   * @return m_incrementUnit
   */
  public String getDatafileIncrementUnit()
  {
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    return getUnitLabel(attr.m_incrementUnit);
  }

  /**
   * setter method for Attribute datafileIncrementUnit.
   * 
   * @param a_incrementUnit
   */
  public void setDatafileIncrementUnit(String a_incrementUnit)
  {
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    int unitCode = 2;
    if (a_incrementUnit.equals(m_rbDatafile.getString("TXT_TM_BYTES"))/*"TXT_M_BYTES"*/)
    {
      unitCode = 3;
    }
    else if (a_incrementUnit.equals(m_rbDatafile.getString("TXT_G_BYTES"))/*"TXT_G_BYTES"*/)
    {
      unitCode = 4;
    }
    else if (a_incrementUnit.equals(m_rbDatafile.getString("TXT_T_BYTES"))/*"TXT_T_BYTES"*/)
    {
      unitCode = 5;
    }
    attr.m_incrementUnit = (short)unitCode;
  }

  /**
   * getter method for Attribute datafileMaxSize.
   * 
   * @return m_maxSize
   */
  public String getDatafileMaxSize()
  {
    return BeanUtils.suppressValues(
        ((DatafileAttributes)this.getCurrentAttributes()).m_maxSize);
  }

  /**
   * setter method for Attribute datafileMaxSize.
   * 
   * @param a_maxSize
   * @exception NumberFormatException
   */
  public void setDatafileMaxSize(String a_maxSize) throws NumberFormatException
  {
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    try
    {
      attr.m_maxSize = BeanUtils.suppressValues(a_maxSize);
    }
    catch (NumberFormatException e)
    {
	  String   str = m_rbDatafile.getString("ERROR_ENTER_VALID_NUMBER"); 
      throw new NumberFormatException(str);
    }
  }

  /**
   * getter method for Attribute datafileMaxSizeUnlimited.
   * 
   * @return m_maxSizeUnlimited
   */
  public boolean isMaxSizeUnlimited()
  {
    return ((DatafileAttributes)this.getCurrentAttributes()).m_maxSizeUnlimited;
  }

  /**
   * setter method for Attribute datafileMaxSizeUnlimited.
   * 
   * @param a_maxSizeUnlimited
   */
  public void setMaxSizeUnlimited(boolean a_maxSizeUnlimited)
  {
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    attr.m_maxSizeUnlimited = a_maxSizeUnlimited;
    // Unlimited is stored as max size -2. Turning unlimited off leaves the stored size as it was.
    if(a_maxSizeUnlimited == true)
    {
      attr.m_maxSize = -2;
    }
  }

  /**
   * getter method for Attribute datafileMaxSizeUnit.
   * 
   * @return a_maxSizeUnit
   */
  public String getDatafileMaxSizeUnit()
  {
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    return getUnitLabel(attr.m_maxSizeUnit);
  }

  /**
   * setter method for Attribute datafileMaxSizeUnit.
   * 
   * @param a_maxSizeUnit
   */
  public void setDatafileMaxSizeUnit(String a_maxSizeUnit)
  {
    DatafileAttributes attr = (DatafileAttributes)this.getCurrentAttributes();
    int unitCode = 2;
    if (a_maxSizeUnit.equals(m_rbDatafile.getString("TXT_TM_BYTES"))/*"TXT_M_BYTES"*/)
    {
      unitCode = 3;
    }
    else if (a_maxSizeUnit.equals(m_rbDatafile.getString("TXT_G_BYTES"))/*"TXT_G_BYTES"*/)
    {
      unitCode = 4;
    }
    else if (a_maxSizeUnit.equals(m_rbDatafile.getString("TXT_T_BYTES"))/*"TXT_T_BYTES"*/)
    {
      unitCode = 5;
    }
    attr.m_maxSizeUnit = (short)unitCode;
  }

  /**
   * checks the attributes of the Datafile and puts error messages into the table.
   * 
   * @param aErrorTable
   */
  public void validate(Hashtable aErrorTable)
  {
    String s;
    
    // check Data File Name UI fields
    if (aErrorTable.get("datafileName") == null) {
 	  s = this.getDatafileName();
	  s = this.getDiskGroup();
      if (this.isOsmType())
      {
 	    if (s == null || s.equals(""))
 	    {
	      aErrorTable.put("DiskGroup", 
		    /*TXT_SPECIFY_DISK_GROUP*/m_rbDatafile.getString("TXT_SPECIFY_DISK_GROUP")); 
	    }
      }
      
      if (this.isOsmType())
      {    
      	s = this.getAliasPath();
      	String aliasName = this.getAliasName();
      	if (s != null && s.startsWith("+"))
      	{
      	  int i = s.indexOf("/");
      	  // disk group is the part between '+' and the first '/'
      	  String dg = i >= 0 ? s.substring(1, i) : s.substring(1);
      	  if (dg == null || !dg.equals(getDiskGroup()))
      	  {
      	    aErrorTable.put("AliasPath", 
      	        /*ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1*/m_rbDatafile.getString("ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART1") 
      	      + this.getDiskGroup() + m_rbDatafile.getString("ERROR_DISK_GROUP_ALIAS_PATH_DIFF_PART2"));
      	  }
      	}
        // A backslash in the alias path overwrites any disk group mismatch error, because both use
        // the "AliasPath" key.
        if (s != null && s.indexOf("\\") >= 0)
        {
 	      aErrorTable.put("AliasPath",
 	        /*ERROR_INVALID_CHAR_ALIAS_PATH*/m_rbDatafile.getString("ERROR_INVALID_CHAR_ALIAS_PATH"));
 	    }  
 	  
 	    // alias name is required if alias path specified
        if (s != null && !s.trim().equals(""))
        {
          if (aliasName == null || aliasName.trim().equals(""))
          {
            aErrorTable.put("AliasName",
              /*ERROR_SPECIFY_ALIAS_NAME*/m_rbDatafile.getString("ERROR_SPECIFY_ALIAS_NAME"));
          }
        }
 	   }      
      
      s = this.getFilename();
      if (this.isFileSystemType())
      {
        if (s == null || s.equals(""))
        {
	      aErrorTable.put("filename", 
		    /*TXT_SPECIFY_NAME*/m_rbDatafile.getString("TXT_SPECIFY_NAME")); 
	    }
      } 
      	 
      s = this.getFilepath();
      if (this.isFileSystemType())
      {
        if (s == null || s.equals(""))
        {
	      aErrorTable.put("filepath", 
		    /*TXT_SPECIFY_PATH*/m_rbDatafile.getString("TXT_SPECIFY_PATH")); /*TXT_SPECIFY_PATH*/ 
	    }
      }
    }
      
    // Mixing both delimiters is an error for filesystem datafiles and overwrites an earlier
    // "filepath" error.
    if (this.isFileSystemType() &&
       (this.getFilepath() != null && this.getFilepath().indexOf("/") >= 0) &&
       (this.getFilepath() != null && this.getFilepath().indexOf("\\") >= 0)) 
    {
      aErrorTable.put("filepath", 
        /* INVALID_PATH_CHAR */m_rbDatafile.getString("INVALID_PATH_CHAR"));
    }
    
    s = this.getTablespace();
    if (s == null || s.equals(""))
    {
      aErrorTable.put("tablespace", 
        /*ERROR_ENTER_TABLESPACE*/m_rbDatafile.getString("ERROR_ENTER_TABLESPACE")); /*ERROR_ENTER_TABLESPACE*/ 
    }

    int tmpInt = 0;

    if (aErrorTable.get("datafileIncrement") == null)
    {
      // If the autoextend is turned on, then the increment must not be negative
      if (this.isDatafileAutoExtend())
      {
        // The increment is checked only when autoextend is on and no increment error was already
        // recorded.
        tmpInt = BeanUtils.suppressValues(this.getDatafileIncrement());
        if (tmpInt < 0)
        {
          aErrorTable.put("datafileIncrement",
            /*The size must be positive integer */m_rbDatafile.getString(
              "ERROR_ENTER_POSITIVE_INTEGER"));
        }
      }
    }
  }

  /**
   * set initialized and creating flags to true
   */
  public void initializedWithAttributes()
  {
    this.setModified(false);
    this.setInitialized(true);
    this.setCreating(true);
  }
  
  /** 
   * get path delimiter of the given path:
   * (\) if the path contains a backslash, (/) otherwise
   *
   */
  protected String getPathDelimiter(String filePath)
  {
    String pathDelim = "/";
    // The delimiter is a backslash whenever one appears anywhere in the path, and '/' otherwise.
    // This also applies to an empty path.
    if (-1 != filePath.lastIndexOf("\\")) 
    {
      pathDelim = "\\";
    }
    return pathDelim;
  }
    
  public boolean isDatafileFromTbs()
  {
      return this.m_tbs2Datafile;
  }

  public void setDatafileFromTbs(boolean value)
  {
      this.m_tbs2Datafile=value;
  }

  public boolean isDatafileCreatingFromTbs()
  {
      return this.m_tbsCreating;
  }

  public void setDatafileCreatingFromTbs(boolean value)
  {
      this.m_tbsCreating=value;
  }
  
  public boolean isDatafileCreating()
  {
    return this.m_dfCreating;
  }

  public void setDatafileCreating(boolean dfCreating)
  {
    this.m_dfCreating = dfCreating;
    // Leaving create mode switches the object into edit mode.
    if(dfCreating == false)
    {
      this.setEditMode(); 
    }
  }

  public boolean isFromTablespace()
  {
    return this.m_fromTablespace;
  }

  /**
   * setter for the flag indicating the datafile is added from a tablespace
   */
  public void setFromTablespace(boolean fromTablespace)
  {
    this.m_fromTablespace = fromTablespace;
  }
  
  public boolean isAddDatafileFromTablespaceSearch() 
  {
    return this.m_addDatafileFromTablespaceSearch;
  }

  /**
   * setter for the flag indicating the datafile is added from the
   * tablespace search
   */
  public void setAddDatafileFromTablespaceSearch(boolean addDatafileFromTablespaceSearch)
  {
    this.m_addDatafileFromTablespaceSearch = addDatafileFromTablespaceSearch;
  }
 
  public void copyCurrentIntoOriginal()
  {
    ((DatafileAttributes)this.getOriginalAttributes()).copy(
               ((DatafileAttributes)this.getCurrentAttributes()));
  }
  
  /* 
   * getter method for m_diskGroup 
   * 
   * @return m_diskGroup 
   */ 
  public String getDiskGroup() 
  { 
    return ((DatafileAttributes)this.getCurrentAttributes()).m_diskGroup; 
  } 
  
  /*
   * setter method for m_diskGroup 
   * 
   * @param a_diskGroup 
   */
  public void setDiskGroup(String a_diskGroup)
  { 
    ((DatafileAttributes)this.getCurrentAttributes()).m_diskGroup = a_diskGroup; 
  } 
 
  /* 
   * getter method for m_diskGroupNumber 
   * 
   * @return m_diskGroupNumber 
   */ 
  public String getDiskGroupNumber() 
  { 
    return ((DatafileAttributes)this.getCurrentAttributes()).m_diskGroupNumber; 
  } 
  
  /*
   * setter method for m_diskGroupNumber 
   * 
   * @param a_diskGroupNumber 
   */
  public void setDiskGroupNumber(String a_diskGroupNumber)
  { 
    ((DatafileAttributes)this.getCurrentAttributes()).m_diskGroupNumber = a_diskGroupNumber; 
    
    // set Disk Group Name, based on the value of Disk Group Number
    setDiskGroupByNumber(); 
  } 
  
  /**
   * Resolves m_diskGroup from m_diskGroupNumber by scanning m_diskGroups for the entry whose
   * "value" equals the number and copying its "text". If the list or the number is null, or
   * nothing matches, m_diskGroup is left unchanged.
   */
  private void setDiskGroupByNumber()
  {
      DatafileAttributes attr = (DatafileAttributes)getCurrentAttributes();
      if(attr.m_diskGroups != null && attr.m_diskGroupNumber != null)
      {
        int len = attr.m_diskGroups.getLength();
        for(int i = 0; i < len; i++)
        {
          DataObject [] dataobject = new DataObject[1];
          dataobject[0] = attr.m_diskGroups.getItem(i);
          if(dataobject[0] != null && 
             attr.m_diskGroupNumber.equals((String )dataobject[0].selectValue(null, "value")))
          {
             attr.m_diskGroup = (String )dataobject[0].selectValue(null, "text");
             break;
          }
        }
    } 
  }
   
  /* 
   * getter method for m_template 
   * 
   * @return m_template
   */ 
  public String getTemplate() 
  { 
    return ((DatafileAttributes)this.getCurrentAttributes()).m_template; 
  } 
  
  /*
   * setter method for m_template 
   * 
   * @param a_template 
   */
  public void setTemplate(String a_template)
  { 
    ((DatafileAttributes)this.getCurrentAttributes()).m_template = a_template; 
  } 
 
  /* 
   * getter method for m_aliasName 
   * 
   * @return m_aliasName
   */ 
  public String getAliasName() 
  { 
    return ((DatafileAttributes)this.getCurrentAttributes()).m_aliasName; 
  } 
  
  /*
   * setter method for m_aliasName 
   * 
   * @param a_aliasName 
   */
  public void setAliasName(String a_aliasName)
  { 
    ((DatafileAttributes)this.getCurrentAttributes()).m_aliasName = a_aliasName; 
  } 

  /* 
   * getter method for m_aliasPath 
   * 
   * @return m_aliasPath
   */ 
  public String getAliasPath() 
  { 
    return ((DatafileAttributes)this.getCurrentAttributes()).m_aliasPath; 
  } 
  
  /*
   * setter method for m_aliasPath 
   * 
   * @param a_aliasPath 
   */
  public void setAliasPath(String a_aliasPath)
  { 
    ((DatafileAttributes)this.getCurrentAttributes()).m_aliasPath = a_aliasPath; 
  } 
  
  /* 
   * string setter method for m_aliasPath 
   * 
   * @param a_aliasPath 
   */
  public void setAliasPathString(String a_aliasPath)
  { 
    ((DatafileAttributes)this.getCurrentAttributes()).m_aliasPath = a_aliasPath; 
  } 
  
  /* 
   * 
   * populates drop down list with value List of 
   * disk names to choose from 
   * 
   */ 
  public DataObjectList getDiskGroups() 
  { 
    DatafileAttributes attr = (DatafileAttributes)getCurrentAttributes();
    // The blank default entry is inserted only when OMF is enabled and the first entry does not
    // already have an empty value. This check is what stops repeated calls from stacking more
    // blank rows.
    if(this.isOMF() && 
       attr.m_diskGroups != null && !attr.m_diskGroups.getItem(0).selectValue(null, "value").equals(""))
    {
      String diskGroupBlank = ResourceBundle.getBundle(
                   (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), 
                   getLocale()).getString("DEFAULT_OPT");
      DictionaryData data = new DictionaryData();
      data.put("text",  diskGroupBlank);
      data.put("value", "");
      data.put("rendered", Boolean.TRUE);
      // insertItem changes the stored list itself, so the blank row stays in place for later
      // calls.
      attr.m_diskGroups.insertItem(data, 0);
    }
 
    return (DataObjectList)attr.m_diskGroups; 
  } 
   
  /* 
   * 
   * populates drop down list with value List of 
   * template names to choose from 
   * 
   */ 
  public DataObjectList getTemplates() 
  { 
    DatafileAttributes attr = (DatafileAttributes)getCurrentAttributes();
    // The blank default row is added only once: a list whose first value is already "" is returned
    // unchanged. An empty list is returned without a blank row.
    if(attr.m_templates != null && 
       attr.m_templates.getLength() > 0 && 
       !attr.m_templates.getItem(0).selectValue(null, "value").equals(""))
    {
      String templateBlank = ResourceBundle.getBundle(
                   (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), 
                   getLocale()).getString("DEFAULT_OPT");
      DictionaryData data = new DictionaryData();
      data.put("text",  templateBlank);
      data.put("value", "");
      data.put("rendered", Boolean.TRUE);
      attr.m_templates.insertItem(data, 0);
    }
    return (DataObjectList)attr.m_templates; 
  } 
   
  /* 
   * method used to update template list for a new disk group 
   */ 
  public void repopulateTemplates() 
  { 
    DatafileAttributes attr = (DatafileAttributes)getCurrentAttributes();
    // Without a disk group number the template list is left as it is.
    if (attr.m_diskGroupNumber == null) return;
 
    // SQL query 
    String queryStr = "SELECT NAME FROM V$ASM_TEMPLATE WHERE GROUP_NUMBER=? ORDER BY NAME"; 
 
    // template list 
    PreparedStatement stmt = null; 
    ResultSet rsltSet = null;  
    EMConnection connection = getEMConnection();
    try 
    { 
      stmt = connection.prepareStatement(queryStr); 
      stmt.setString(1, attr.m_diskGroupNumber);
      rsltSet = stmt.executeQuery(); 
 
      // The list and the selected template are reset before the rows are read. If the query fails,
      // the list becomes null, so getTemplates returns null.
      attr.m_templates = new GenDataObjectList(false); 
      attr.m_template = ""; 
      while (rsltSet.next()) 
      { 
        DictionaryData data = new DictionaryData(); 
        data.put("text",  rsltSet.getString(1)); 
        data.put("value", rsltSet.getString(1)); 
        data.put("rendered", Boolean.TRUE); 
        attr.m_templates.addItem(data); 
      } 
    } 
    catch (SQLException e) 
    { 
      attr.m_templates = null; 
    } 
    finally 
    { 
      JDBCUtil.close(stmt, rsltSet); 
    } 
  } 

  /**
   *  diskGroup and aliasPath must match, ex. if alias path is +testdisk, 
   *  then disk group must be testdisk
   */
  public void aliasPathMustMatchDiskGroup()
  {
    DatafileAttributes attr = (DatafileAttributes)getCurrentAttributes();
    String aliasPath = attr.m_aliasPath;
    String dg=null;
    if (aliasPath != null && aliasPath.startsWith("+"))
    {
      int i = aliasPath.indexOf("/");
      dg = i >= 0 ? aliasPath.substring(1, i) : aliasPath.substring(1);
      // A "+dg" alias path that names a different disk group from the selected one is cleared, not
      // reported.
      if (dg == null || !dg.equals(attr.m_diskGroup))
      {
        attr.m_aliasPath = "";
      }
    }
  }

  /**
   * reset FS attributes for recreation of FS option
   *
   */
  public void resetFileSystemAttributes()
  {
    DatafileAttributes attr = (DatafileAttributes)getCurrentAttributes();
    // The filesystem option is restored from the m_osm_name and m_osm_diskGroup fields.
    attr.name = attr.m_osm_name;
    attr.m_diskGroup = attr.m_osm_diskGroup;
  }
  
  /**
   * reset OSM attributes
   *
   */
  public void resetOsmAttributes()
  {
    DatafileAttributes attr = (DatafileAttributes)getCurrentAttributes();
    attr.m_aliasPath = null;
    attr.m_aliasName = null;
    attr.m_template = null;
    attr.name = null;
    attr.m_diskGroup = null;
  }
  
  /**
   * Checks the storage type of datafile OSM
   *
   * @return true (if storage type is based on OSM), false(otherwise)
   */
  public boolean isOsmType()
  {
	// A null name is replaced by "" before the check, so this method can change the name.
	if (this.getName() == null)
      this.setName("");
	
	// While creating, the type comes from the chosen storage type. For existing files, a name
	// starting with '+' means OSM.
	if (this.isCreating())
	{
      return (super.isOsmType());
	}
	else
	{
      return (this.getName() != null && this.getName().startsWith("+"));
	}
  }
  
  /**
   * @return the object representing tablespace
   */
  public SelectTablespaceObject
  getSelectTablespaceObject()
  {
    // Built once and cached. If the factory throws, the field stays null, and the next call tries
    // again.
    if (m_selectTablespaceObject == null)
    {
      try
      {
        m_selectTablespaceObject =
          (SelectTablespaceObject) AdminObjectFactory.getObjectForCreate(
            (selectTablespaceObjectClass == null ? (selectTablespaceObjectClass = classForName("oracle.sysman.emo.adm.SelectTablespaceObject")) : selectTablespaceObjectClass).getName());
        m_selectTablespaceObject.setLocale(this.getLocale());
        m_selectTablespaceObject.setEMConnection(this.getEMConnection());
         
        m_selectTablespaceObject.setDestination(resolveURLPrefix("/database/storage/datafile"));

      }
      catch(AdminObjectException ae)
      {
        ;
      }
    }
    
    return m_selectTablespaceObject;

  } 
  
  public SelectTablespaceUIDataSource
  getTablespaceDataSource()
  {

    // Throws NullPointerException if the tablespace object could not be created.
    return getSelectTablespaceObject().getTablespaceDataSource();
  }
  
  public void
  setSelectTablespacePageFirstVisibleRow(int firstRow)
  {
    this.getTablespaceDataSource().setIndexOfFirstVisibleRow(firstRow);
  }
  
  /**
   * @return List with Actions associated with current datafile 
   * and its status.
   */
  public ListDataObjectList getActionsList()
  {
    ListDataObjectList list = new ListDataObjectList();
    String operationsText[] = this.getOperationsText();
    String operationsId[] = this.getOperationsId();
    for (int i=0;i<operationsText.length; i++)
    {
      DictionaryData temp = new DictionaryData();
      temp.put(this.VALUE_KEY, operationsId[i]);
      temp.put(this.TEXT_KEY, operationsText[i]);
      list.addItem(temp);
    }
    
    return list;
  }
  
  /**
   * @return List of operations' labels
   */
  public String[] getOperationsText()
  {
    // Each operation id is also the resource key of its label.
    String operations[] = this.getOperationsId();
    if (operations == null)
      return null;
    
    ResourceBundle resources = ResourceBundle.getBundle(
                   (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), 
                   this.getLocale());
    int length = operations.length;
    String operationsText[] = new String[length];
    for (int i=0; i<length; i++)
      operationsText[i] = resources.getString(operations[i]);
    
    return operationsText;
  }
  
  /**
   * @return List of operations' ids
   */
  public String[] getOperationsId()
  {
    String[] operations = DBObjectDescriptorsEm2go.getDescriptor(
               "DATAFILE", this.getEMConnection()).getOperations();
    String status = "OFFLINE";
    // The descriptor's operations are ordered so that index 1 is offered for an online file
    // (status 0) and index 0 for any other status.
    if (this.getDatafileStatus() == 0)
      status = "ONLINE";
    if (status.equalsIgnoreCase("ONLINE"))
    {
      return new String[] {operations[1]};
    }
    return new String[] {operations[0]};
  }  

  /**
   * Reports a missing class as NoClassDefFoundError, which is unchecked, instead of the checked
   * ClassNotFoundException.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Cached Class objects, each filled lazily by the null-check-then-assign expressions above. No
   * lock is taken.
   */
  static Class datafileMsgClass;
  static Class dbObjectMsgClass;
  static Class selectTablespaceObjectClass;

}
