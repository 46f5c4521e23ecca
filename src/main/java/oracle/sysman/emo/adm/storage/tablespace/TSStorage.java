/*
 * Holds the storage part of a tablespace being created or edited: block size and its unit, minimum
 * extent size and unit, logging, and whether default extent settings are overridden. Its state
 * lives in m_tsStorageAttr of the parent Tablespace's current and original TablespaceAttributes,
 * not in this object. setCurrentAndOriginal or setCurrentAttributes must fill that field before
 * the accessors, which dereference it. Unit labels are localized through the UnitsMsg bundle in
 * the parent's locale and stored as codes 1, 2 and 3 for bytes, KB and MB. initialize snapshots
 * current into original, and block size choices come from nonzero db_Nk_cache_size parameters.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.StorageClauseNLS;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The <code>TSStorage</code> class is the storage component of a tablespace:
 * block size, minimum extent size, logging and extent defaults.
 */

public class TSStorage extends ComponentDBObject {


  /////////////////////////
  // Protected Data Members
  //
  protected StorageClauseNLS    m_storage;
  /**
   * Created on the first getExtentMgmt call and set up against the parent.
   */
  protected TSExtentMgmt        m_extentMgmt;
  /**
   * Last block size read from the connection; keeps its previous value, initially 0, when the read
   * throws.
   */
  private   int                 dbs = 0; // to store default block size
  private   TSStorageSQLGenerator m_tsStorageSQLGenerator = null;
  private   TSStorageUI m_tsStorageUI = null;
  /**
   * Null until the first getAdditionalBlockSizes call, then cached for the life of this object,
   * even when empty or when the query failed part way.
   */
  private   Vector              m_additionalBlockSizes = null;   // 2k, 4k, 8k, 16k, 32k


  ////////////////////
  // Public Interface
  //

  /**
   * Get storage metadata.
   *
   * @return object storing storage metadata.
   */
  public StorageClauseNLS getStorageClause() {
      // Created once; the locale comes from the parent, which must be a Tablespace or the cast
      // fails.
      if(m_storage == null)
      {
          m_storage =  new TSStorageClause();
          m_storage.setLocale(((Tablespace)getParentAdminObject()).getLocale());
          m_storage.setup((DBObject)getParentAdminObject());
      }
      return m_storage;
  }


  public TSExtentMgmt getExtentMgmt() {
      if(m_extentMgmt == null) {
          m_extentMgmt = new TSExtentMgmt();
          m_extentMgmt.setup( (DBObject) getParentAdminObject());
      }
      return m_extentMgmt;
  }


  /**
   * Indicates whether the tablespace is a Sysaux tablespace or not.
   * @return true if Sysaux tablespace else false.
  */

public boolean isSysauxTablespace()
  {
	  return ((Tablespace)getParentAdminObject()).isSysauxTablespace();
  }

public boolean getSysauxTablespace()
{
	  return ((Tablespace)getParentAdminObject()).getSysauxTablespace();
}

public boolean isSysauxOffline()
{
	  return ((Tablespace)getParentAdminObject()).isSysauxOffline();
}


  public String getInitialSizeWithUnitLabel()
  {
    ResourceBundle tablespaceResourceBundle =
					ResourceBundle.getBundle
					(
						(tablespaceMsgClass == null ?
							 (tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) :
							 tablespaceMsgClass).getName(),
						((Tablespace)getParentAdminObject()).getLocale()
					);

    // The unit comes from the storage clause's UI, so calling this creates the storage clause if
    // needed. The pattern's argument 0 receives the unit; e.g. a pattern "Initial Size ({0})" with
    // unit "KB" formats as "Initial Size (KB)".
    Object[] initSizeTokens = new Object[] {getStorageClause().getStorageClauseUI().getInitExtentSizeUnit()};

	MessageFormat initSizeMessageFormat = new MessageFormat(tablespaceResourceBundle.getString("INITIAL_SIZE_WITH_UNITS"));
    return initSizeMessageFormat.format(initSizeTokens);
  }

  public String getNextSizeWithUnitLabel()
  {

	ResourceBundle tablespaceResourceBundle =
				ResourceBundle.getBundle
				(
					(tablespaceMsgClass == null ?
						 (tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) :
						 tablespaceMsgClass).getName(),
					((Tablespace)getParentAdminObject()).getLocale()
				);

    // Same as the initial size label, using the NEXT_SIZE_WITH_UNITS pattern and the next extent
    // unit.
    Object[] nextSizeTokens = new Object[] {getStorageClause().getStorageClauseUI().getNextExtentSizeUnit()};

    MessageFormat nextSizeMessageFormat = new MessageFormat(tablespaceResourceBundle.getString("NEXT_SIZE_WITH_UNITS"));
    return nextSizeMessageFormat.format(nextSizeTokens);
  }


  /**
   * get block size with unit label
   *
   * @return the block size with unit label.
  */
  public String getBlockSizeWithUnitLabel()
  {
	    ResourceBundle tablespaceResourceBundle =
					ResourceBundle.getBundle
					(
						(tablespaceMsgClass == null ?
							 (tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) :
							 tablespaceMsgClass).getName(),
						((Tablespace)getParentAdminObject()).getLocale()
					);

    // Argument 0 is the localized block size unit from getBlockSizeUnit.
    Object[] blockSizeTokens = new Object[] {getBlockSizeUnit()};

	MessageFormat blockSizeMessageFormat = new MessageFormat(tablespaceResourceBundle.getString("BLOCK_SIZE_WITH_UNITS"));
    return blockSizeMessageFormat.format(blockSizeTokens);
  }


  /**
   * get block size
   *
   * @return the block size.
   */
  public int getBlockSize() {
      TSStorageAttributes currentAttr = (TSStorageAttributes)getCurrentAttributes();
      // UNINITIALIZED is -1; getDefaultBlockSize also stores the database block size in the
      // attributes, so later calls return the stored value.
      if (currentAttr.m_blockSize == TSStorageAttributes.UNINITIALIZED) {
          return getDefaultBlockSize();
      } else {
          return currentAttr.m_blockSize;
      }
  }
  
  /**
   * Sets the block size for the tablespace.
   * @param blockSize block size to set.
   */
  public void setBlockSize(int blockSize) {
      ((TSStorageAttributes)getCurrentAttributes()).m_blockSize = blockSize;
  }  

  /**
   * get the default block size
   *
   * @return the database block size
  */
  public int getDefaultBlockSize() {
    // Queries the connection on every call. On SQLException the error is dropped, the attributes
    // stay as they were, and the last dbs value is returned, 0 if no read has succeeded.
    TSStorageAttributes  currentAttr = (TSStorageAttributes) getCurrentAttributes();
    try {
    // get the database block size; use it if the block size is not yet initialized
      dbs = ((DBObject) getParentAdminObject()).getEMConnection().getDBBlockSize();
      // Only an unset block size is overwritten; one chosen with setBlockSize is kept.
      if(currentAttr.m_blockSize == TSStorageAttributes.UNINITIALIZED)
         currentAttr.m_blockSize = dbs;

    } catch(SQLException e)
    {
    }

    return dbs;
  }


  /**
   * get block size unit
   *
   * @return units for Block Size(Bytes, KB, MB)
   */
  public String getBlockSizeUnit() {
    TSStorageAttributes  currentAttr = (TSStorageAttributes) getCurrentAttributes();

    String unitsKey = "BYTES";  // default

    // Codes 2 and 3 map to KB and MB; 1 and any other value fall back to BYTES. E.g. code 2 gives
    // the localized KBYTES label.
    switch(currentAttr.m_blockSizeUnit) {
      case 2:
        unitsKey = "KBYTES";
        break;
      case 3:
        unitsKey = "MBYTES";
        break;
    }
    ResourceBundle bundle = ResourceBundle.getBundle((unitsMsgClass == null ? (unitsMsgClass = classForName("oracle.sysman.db.rsc.stor.UnitsMsg")) : unitsMsgClass).getName(), ((Tablespace)getParentAdminObject()).getLocale());
    return bundle.getString(unitsKey);
  }

  /**
   * set block size unit
   *
   * @param unit units for Block Size(Bytes, KB, MB)
   */
  public void setBlockSizeUnit(String unit) {
    TSStorageAttributes  currentAttr = (TSStorageAttributes) getCurrentAttributes();
    ResourceBundle bundle = ResourceBundle.getBundle((unitsMsgClass == null ? (unitsMsgClass = classForName("oracle.sysman.db.rsc.stor.UnitsMsg")) : unitsMsgClass).getName(), ((Tablespace)getParentAdminObject()).getLocale());

	// Matches the localized labels of the same locale, so a label from getBlockSizeUnit
	// round-trips to its code. Any other text, the bytes label included, becomes code 1, and a
	// null unit throws NullPointerException.
	if(unit.equals(bundle.getString("KBYTES")))
      currentAttr.m_blockSizeUnit = 2;
    else if(unit.equals(bundle.getString("MBYTES")))
      currentAttr.m_blockSizeUnit = 3;
    else
      currentAttr.m_blockSizeUnit = 1;
  }



  /**
   * getMinExtentSize
   *
   * @return a string representation of MinExtentSize
   */
  public String getMinExtentSize() {
    // get the extent size value passed by the user
    return BeanUtils.suppressValues((((TSStorageAttributes)getCurrentAttributes()).m_minExtentSize));
  }


  /**
   * set min extent size
   *
   * @param minExtentSize
   * @throws NumberFormatException numbers are not formatted  correctly
   */
  public void setMinExtentSize(String minExtentSize) throws NumberFormatException {
    TSStorageAttributes  currentAttr = (TSStorageAttributes) getCurrentAttributes();

    try {
		   // On a parse failure the assignment does not happen, so the earlier minimum extent size
		   // stays; the exception is replaced by one carrying the localized
		   // ERROR_ENTER_VALID_NUMBER text.
		   currentAttr.m_minExtentSize = BeanUtils.suppressValues(minExtentSize);
    } catch (NumberFormatException nfe) {

      ResourceBundle bundle = ResourceBundle.getBundle((tablespaceMsgClass == null ? (tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) : tablespaceMsgClass).getName(), ((Tablespace)getParentAdminObject()).getLocale());

      String   errorStr =  bundle.getString("ERROR_ENTER_VALID_NUMBER");
      throw new NumberFormatException(errorStr);
    }
  }


  /**
   * get min extent size unit
   *
   * @return units for MinExtentSize(Bytes, KB, MB)
   */
  public String getMinExtentSizeUnit() {
    TSStorageAttributes  currentAttr = (TSStorageAttributes) getCurrentAttributes();

    String unitsKey = "BYTES";  // default

    // Same code mapping as the block size unit; the attributes start this unit at 2, so an
    // untouched value reads as KB.
    switch(currentAttr.m_minExtentSizeUnit) {
      case 2:
        unitsKey = "KBYTES";
        break;
      case 3:
        unitsKey = "MBYTES";
        break;
    }
    ResourceBundle bundle = ResourceBundle.getBundle((unitsMsgClass == null ? (unitsMsgClass = classForName("oracle.sysman.db.rsc.stor.UnitsMsg")) : unitsMsgClass).getName(), ((Tablespace)getParentAdminObject()).getLocale());
  	return bundle.getString(unitsKey);
  }


  /**
   * set min extent size unit
   *
   * @param unit units for MinExtentSize(Bytes, KB, MB)
   */
  public void setMinExtentSizeUnit(String unit) {
    TSStorageAttributes  currentAttr = (TSStorageAttributes) getCurrentAttributes();
    ResourceBundle bundle = ResourceBundle.getBundle((unitsMsgClass == null ? (unitsMsgClass = classForName("oracle.sysman.db.rsc.stor.UnitsMsg")) : unitsMsgClass).getName(), ((Tablespace)getParentAdminObject()).getLocale());

  	// Same matching rules as setBlockSizeUnit, applied to the minimum extent unit.
  	if(unit.equals(bundle.getString("KBYTES")))
       currentAttr.m_minExtentSizeUnit = 2;
    else if(unit.equals(bundle.getString("MBYTES")))
       currentAttr.m_minExtentSizeUnit = 3;
    else
       currentAttr.m_minExtentSizeUnit = 1;
  }

  /**
   * enable the logging
   *
   * bLogging - if true, set to logging (the default)
   *            if false, set to nologging
   */
  public void setLogging(boolean bLogging) {
    TSStorageAttributes  currentAttr = (TSStorageAttributes) getCurrentAttributes();
    currentAttr.m_bLogging = bLogging;
  }

  /**
   * is logging
   */
  public boolean isLogging() {
    TSStorageAttributes  currentAttr = (TSStorageAttributes) getCurrentAttributes();
    return currentAttr.m_bLogging;
  }

  /**
   * overrideDefaultExtent
   */
  public void setOverrideDefaultExtent(boolean bOverrideDefaultExtent) {
    TSStorageAttributes  currentAttr = (TSStorageAttributes) getCurrentAttributes();
    // Stored inverted: m_bUseDefaults starts true, so getOverrideDefaultExtent is false until this
    // is called with true.
    currentAttr.m_bUseDefaults = !bOverrideDefaultExtent;
  }

  public boolean getOverrideDefaultExtent() {
    TSStorageAttributes currentAttr = (TSStorageAttributes)getCurrentAttributes();
    return !currentAttr.m_bUseDefaults;
  }

 /////////////////////
  // Protected Methods
  //


  /**
   * Use the storage SQLGenerator
   *
   * @return the shared storage SQL generator.
   */
  public EMObjectSQLGenerator getSQLGenerator() {
    if(m_tsStorageSQLGenerator == null) {
      // The generator is fetched once and the reference kept.
      m_tsStorageSQLGenerator = TSStorageSQLGenerator.getInstance();
    }
    return m_tsStorageSQLGenerator;
  }




  protected void setCurrentAndOriginal() {
    // Creates empty attributes in the parent's current and original sets only where missing, so
    // repeated calls keep values already entered.
    TablespaceAttributes currentAttributes = (TablespaceAttributes)((Tablespace)getParentAdminObject()).getCurrentAttributes();
    if(currentAttributes.m_tsStorageAttr == null)
      {
         currentAttributes.m_tsStorageAttr =  new TSStorageAttributes();
      }
      TablespaceAttributes    originalAttributes = (TablespaceAttributes)((Tablespace)getParentAdminObject()).getOriginalAttributes();
      if(originalAttributes.m_tsStorageAttr == null)
      {
          originalAttributes.m_tsStorageAttr =  new TSStorageAttributes();
      }
  }


  /**
   * Storage metadata.
   *
   * @return the storage attributes held in the parent tablespace's attributes
   */
  public ComponentAttributes getCurrentAttributes() {
    // Returns the parent's live object, so every setter here changes the parent's current
    // attributes directly; null until setCurrentAndOriginal or setCurrentAttributes has run.
    return ((TablespaceAttributes)(((Tablespace)getParentAdminObject()).getCurrentAttributes())).m_tsStorageAttr;
  }

  public ComponentAttributes getOriginalAttributes() {
    return ((TablespaceAttributes)(((Tablespace)getParentAdminObject()).getOriginalAttributes())).m_tsStorageAttr;
  }

  /**
   * The argument must be a TSStorageAttributes or the cast throws ClassCastException.
   */
  public void setCurrentAttributes(ComponentAttributes attr) {
    ((TablespaceAttributes)(((Tablespace)getParentAdminObject()).getCurrentAttributes())).m_tsStorageAttr =  (TSStorageAttributes) attr;
  }

  public void setOriginalAttributes(ComponentAttributes attr) {
    ((TablespaceAttributes)(((Tablespace)getParentAdminObject()).getOriginalAttributes())).m_tsStorageAttr =  (TSStorageAttributes) attr;
  }

  /**
   * Initialize data for modification purposes.
   *
   * @exception  AdminObjectException  Initialization failed.
   */
  public void initialize() throws AdminObjectException {
        // Runs only while editing and before initialization, and setInitialized(true) makes later
        // calls skip it. The parent is initialized first so the current attributes hold loaded
        // values before they are cloned into the original set, and the modified flag starts
        // cleared.
        if (isEditing() == true && isInitialized() == false) {
            DBObject parent = (DBObject)getParentAdminObject();
            parent.initialize();
            // Current Attributes => Original.
            setOriginalAttributes((ComponentAttributes)getCurrentAttributes().clone());
            setModified(false);
            setInitialized(true);
        }
  }

  protected Vector getAdditionalBlockSizes() {
    if(m_additionalBlockSizes != null)
    {
     return m_additionalBlockSizes;
    }
    m_additionalBlockSizes = new Vector();

    PreparedStatement stmt = null;
    ResultSet result = null;
    // A SQLException is dropped; sizes added before it stay in the cached vector.
    try {
      stmt = ((DBObject)getParentAdminObject()).getEMConnection().prepareStatement(
        "SELECT name, value FROM v$parameter WHERE name LIKE 'db_%k_cache_size'");
      result = stmt.executeQuery();

      String parameterName = null;
      // Each nonzero cache size parameter adds its block size in bytes, in row order. A value of
      // "0" after trimming is skipped, and names outside the five listed are ignored. E.g. a
      // nonzero db_16k_cache_size adds 16384.
      while (result.next()) {
        parameterName = result.getString(1);
        if (result.getString(2).trim().equals("0"))
          continue;
        else if (parameterName.equalsIgnoreCase("db_2k_cache_size"))
          m_additionalBlockSizes.addElement(new Integer(2048));
        else if (parameterName.equalsIgnoreCase("db_4k_cache_size"))
          m_additionalBlockSizes.addElement(new Integer(4096));
        else if (parameterName.equalsIgnoreCase("db_8k_cache_size"))
          m_additionalBlockSizes.addElement(new Integer(8192));
        else if (parameterName.equalsIgnoreCase("db_16k_cache_size"))
          m_additionalBlockSizes.addElement(new Integer(16384));
        else if (parameterName.equalsIgnoreCase("db_32k_cache_size"))
          m_additionalBlockSizes.addElement(new Integer(32768));
      }

    } catch(SQLException e)
    {
    }
    finally{
      // always close, otherwise the cursor leaks
      JDBCUtil.close(stmt,result);
    }

    return m_additionalBlockSizes;
  }

  public boolean isAdditionalBlockSizes()
  {
    // check if additional block sizes are available
    Vector v = getAdditionalBlockSizes();
    // When no additional sizes exist this also overwrites the current block size with the database
    // default, even one chosen earlier via setBlockSize.
    if ((v == null) || (v.size() == 0))
    {
	  // Initialize block size to default block size
      this.setBlockSize(this.getDefaultBlockSize());


      return false;
    }
    else
    {
      return true;
    }
  }


  public Vector getBlockSizeChoices()
  {
    // The cached vector is cloned so inserting the default leaves the cache unchanged. The first
    // element is the default as a String and the rest are Integer objects; e.g. default 8192 with
    // a 16k cache gives ["8192", 16384].
    Vector v = (Vector) getAdditionalBlockSizes().clone();
    v.add(0, Integer.toString(getDefaultBlockSize()));
    return v;
  }

  /**
   * No initializer is provided; callers receive null.
   */
  public EMObjectInitializer getInitializer() {
      return null;
  }

  public TSStorageUI getTSStorageUI() {
      // Created once and bound to this storage component.
      if (m_tsStorageUI == null) {
          m_tsStorageUI = new TSStorageUI(this);
      }
      return m_tsStorageUI;
  }

/**
 * Lazily filled by classForName; only their names are used, as bundle base names.
 */
static Class tablespaceMsgClass;
static Class unitsMsgClass;

/**
 * Turns ClassNotFoundException into NoClassDefFoundError so the lazy lookups need no checked
 * exception handling.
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

}
