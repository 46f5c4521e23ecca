package oracle.sysman.emo.adm.storage.tablespace;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectCommandMsg;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.stor.TablespaceMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.em2go.DBObjectDescriptorsEm2go;
import oracle.sysman.emo.adm.storage.StorageObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.w3c.dom.Node;

/**
 * A physical tablespace object.
 */
public class Tablespace extends StorageObject
{

  protected TSDatafiles m_datafiles = null;

  protected TSStorage m_storage = null;

  protected TSOccupants m_occupants = null;

  // Lazily obtained SQL generator
  private TablespaceSQLGenerator m_tablespaceSQLGenerator = null;

  // Lazily created UI helper
  private TablespaceUI m_tablespaceUI = null;

  // Denotes if Undo Retention Guarantee (Flashback) is enabled
  private boolean m_undoRetentionGuarantee = false;

  // Denotes Cascade is set
  private boolean m_cascadeDelete = false;

  // if this tablspace is created from datafile page, set this to true
  // the current tablespace ui will be displayed
  private boolean m_fromDatafile = false;

  public static final String TEXT_KEY = "textKey";
  public static final String VALUE_KEY = "valueKey";

  boolean m_bOccupantsInitialized = false;  // used to initialize oocupants info only when
                                            // occupants page is processed
  private SimpleChartDataSource chartDataSource = null;
  boolean m_bUserSysdba = false;  
  private String noneString = null;
  private Vector allInstances = null;  
  private Boolean undoAssignmentEnabled = null;

  /**
   * Constructor
   */
  public Tablespace()
  {
    super();
    setCurrentAttributes( new TablespaceAttributes() );
    setOriginalAttributes( new TablespaceAttributes() );
  }

  
  protected TSThresholds m_thresholds = null;

  private EMConnection m_repositoryConnection=null;
  private String m_targetName = null;
  private String m_targetType = null;
  private boolean m_enterpriseMode = false;
  private boolean m_dbAdminOnly = false;
    
  //============================================================
  //   Init Methods
  //============================================================

  /**
   * Initializes the tablespace beans. The page specified initializes itself and the pages numbered
   * before it.
   */
  public void initialize() throws AdminObjectException 
  {
    // Only the first call does the work; editing also loads the datafiles, creating does not.
    if ( isEditing() && !isInitialized()) 
    {
	super.initialize();
	getTSDatafiles().initialize();
    }
    else if (isCreating() && !isInitialized()) 
    {
      super.initialize();
    }

    // Sync the current retention guarantee with the original (database) value
    setUndoRetentionGuarantee(getUndoRetentionGuaranteeOriginal());
  }
  
  
  /**
  * Getter for the DBTablespaceInitializer
  */
  public EMObjectInitializer getInitializer() 
  {
    if ( getInitializationType() == 0)
    {
      return DBTablespaceInitializer.getInstance();
    }
    else return null;
  }
  
  public void initializeAll() throws AdminObjectException
  {
    initialize();
  }

  

  /**
   * Interface called to initialize object from an XML encode input steam */
  public void initializeAll(Node xmlNode,
                            EMConnection emConn,
                            String moXmlFileName,
                            int type)
                 throws AdminObjectException 
  { 
     // XML initialization needs an existing object, so the create mode is rejected before anything
     // is loaded.
     if (isCreating())
        throw new AdminObjectException("Initialize with xml not supported for Create. ");
   
     // The object has to be initialized before the datafiles read from the same node.
     initialize(xmlNode, emConn, moXmlFileName, type); // Must initialize the object first

     // Initialize datafiles object
     if (m_datafiles == null)
     {
         m_datafiles = new TSDatafiles(); 
         m_datafiles.setup(this);
         m_datafiles.initialize(xmlNode);
     }
  }

  /**
  *  Returns the static EMObjectXmlInitializer instance 
  */
  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBTablespaceXMLInitializer.instance();
  }

  // initialize the occupants page that was waiting until this minute to be initialized
  //
  public void initializeOccupantsPage() throws AdminObjectException
  {
    // Occupants are loaded only once, only when editing SYSAUX on a 10.0+ connection that was not
    // initialized from XML.
    if ( isEditing() && !m_bOccupantsInitialized && isVersion10iOrHigher() && getName().equalsIgnoreCase("SYSAUX"))
    {
       getTSOccupants().initialize();
       m_bOccupantsInitialized = true;       

     	// detect the last occupant called other, and if found, localize it 
     	// additionally, because it's an artifical occupant which happens to be invisible in the page, 
     	// lets make its desc the same as name as well
     	//
        Vector v = getTSOccupants().getOccupantList();
      	if (v!=null && v.size()>0)
      	{ 
      	  // The "others" entry is expected to be last in the list, so only that element is
      	  // checked.
      	  OneTSOccupantAttributes lastElement = (OneTSOccupantAttributes)v.elementAt(v.size()-1);
      	  // prepare the bundle
		  ResourceBundle bundle = ResourceBundle.getBundle (TablespaceMsg.class.getName(), getLocale());

		  // If the last occupant is the "others" entry, localize it and set the desc to be the same as name
		  if (lastElement.m_occupantName.equals(bundle.getString("OCCUPANTS_OTHERS")))
		  {
			lastElement.m_occupantName = bundle.getString("OCCUPANTS_OTHERS");
			lastElement.m_occupantDesc = bundle.getString("OCCUPANTS_OTHERS");
		  }
		  // sort in descending order according to size
          getTSOccupants().getOccupantsUIDataSource().sort(2,false);
      	}      	
     }          
  }
   
  
  /**
   * Getter to return all the Operations for this Object. The labels returned depend
   * on the user's current locale
   */
  public ListDataObjectList getActionsList() 
  {
    ListDataObjectList dolist = new ListDataObjectList();
    DictionaryData dd;
    
    String operations[] = getOperationsText();
    String operationsIds[] = getOperationsId();
    
    // The id and text arrays are walked by the same index, so their order must match.
    for (int ix = 0; ix < operations.length; ix++) 
    {
      dd = new DictionaryData();
      dd.put( Tablespace.VALUE_KEY, operationsIds[ix] );
      dd.put( Tablespace.TEXT_KEY, operations[ix] );
      dolist.addItem ( dd );
    }

    return dolist;
  }
  
  
  /**
   * Returns the list of operations for ONLY this instance
   */
  public String[] getOperationsText()
  {
    // Ids double as resource keys, so each id must exist in the DBObjectMsg bundle or getString
    // throws.
    String[] operations = getOperationsId();
    if (operations == null)   
      return null;

    // prepare the bundle
    ResourceBundle bundle = ResourceBundle.getBundle (DBObjectMsg.class.getName(), getLocale());
  
    int cntOps = operations.length;
    String[] operationsName = new String[cntOps];

    for (int i = 0; i < cntOps; i++)
    {
      operationsName[i] = bundle.getString(operations[i]);
    }
    
    return operationsName;
  }
  
  
  /**
   * Returns the list of operations for ONLY this instance
   */
  public String[] getOperationsId()
  {
    oracle.sysman.emo.adm.DBObjectDescriptor descriptor = null;
    String[] operations;
    

    // Assumes the descriptor has at least five operations. Mode 5 offers entries 1, 2 and 4, mode
    // 6 offers 1, 3 and 4, and any other mode offers 0 and 4.
    descriptor = DBObjectDescriptorsEm2go.getDescriptor("TABLESPACE",  getEMConnection());
    operations = descriptor.getOperations();
    
    if (((TablespaceAttributes)getCurrentAttributes()).m_mode == 5)
    {
      return new String[] { operations[1],
                            operations[2],
                            operations[4] };
    }
    else if (((TablespaceAttributes)getCurrentAttributes()).m_mode == 6)
    {
      return new String[] { operations[1],
                            operations[3],
                            operations[4] };
    }
    else
    {
      return new String[] { operations[0],
                            operations[4]
                            };
    }
  }


  //============================================================
  //   Commit Methods
  //============================================================

  /**
   * Commits the tablespace to the database. This method defers to the base classes
   * commit method, and then prepares the datafiles for editing again.
   */
  public void commit() throws AdminObjectException
  {
    super.commit();

    // After the base commit, the datafiles are prepared for editing again so the next change
    // starts from the committed state.
    getTSDatafiles().initDatafilesForEditing();
  }


  //============================================================
  //   Single tree hierarchy accessor methods
  //============================================================

  public TSDatafiles getTSDatafiles()
  {
    if ( m_datafiles == null ) {
      m_datafiles = new TSDatafiles();
      m_datafiles.setup( this );
    }
    return m_datafiles;
  }

  public TSStorage getTSStorage()
  {
    if ( m_storage == null ) {
      m_storage = new TSStorage();
      m_storage.setup( this );
    }
    return m_storage;
  }

  public TSOccupants getTSOccupants()
  {
    if ( m_occupants == null ) {
      m_occupants = new TSOccupants();
      m_occupants.setup( this );
    }
    return m_occupants;
  }


  /**
  * Returns true if the occupant is the special free space occupant
  */
  public boolean isFreeSpaceOccupant( OneTSOccupantAttributes occupantAttr )
  {
      // prepare the bundle
      //
    ResourceBundle bundle = ResourceBundle.getBundle (TablespaceMsg.class.getName(), getLocale());

    // All three fields must match, including an empty schema name; a null field here throws.
    return ( occupantAttr.m_occupantName.equals( bundle.getString("FREE_SPACE")) 
             && occupantAttr.m_occupantDesc.equals( bundle.getString("FREE_SPACE")) 
             && occupantAttr.m_schemaName.equals( "" ) ); 
  }
  
  /**
   * Sums datafile sizes into one figure; unit 1 is divided by 1024*1024, unit 2 by 1024 and unit 3
   * is added as is, so with 3 as MB a 2048 in unit 2 adds 2.0. Any other unit code adds nothing.
   */
  public float getTbspSize()
  {
      TablespaceAttributes tsAttr = (TablespaceAttributes)getCurrentAttributes();
      float tbspSize = 0;
      
      for ( int i=0; i< tsAttr.m_tsDatafilesAttr.m_datafileList.size(); i++ )
      {
        OneTSDatafileAttributes datafileAttr = (OneTSDatafileAttributes)tsAttr.m_tsDatafilesAttr.m_datafileList.elementAt(i);
        switch ( datafileAttr.m_sizeUnit ) {
            case 1:
             // Both operands may be integral, so this division can truncate before the float add;
             // a size below 1024*1024 in unit 1 then adds 0.
             tbspSize = (tbspSize + datafileAttr.m_size/(1024 * 1024));
             break;
            case 2:
             // Dividing by 1024.0 forces floating-point division, so fractional parts are kept
             // here.
             tbspSize = (float) ( tbspSize + datafileAttr.m_size / 1024.0 );
             break;
            case 3:
             tbspSize = tbspSize + datafileAttr.m_size;
             break;
            default:
            break;
        }
      }
      return tbspSize;
  }
  
  public float getSpaceUsedPercent()
  {
     // Used space over total size as a percentage, e.g. 25 of 200 gives 12.5. With no sized
     // datafiles the divisor is 0 and the float division yields Infinity or NaN.
     double rawpercent = (double)getTotalOccupantSpaceUsed()/getTbspSize() * 100;
     // Built from the double value itself, so the BigDecimal carries its binary expansion until
     // setScale rounds it to two places.
     BigDecimal truncpercent = new BigDecimal(rawpercent);
     truncpercent = truncpercent.setScale(2, BigDecimal.ROUND_HALF_UP);
     return truncpercent.floatValue();   
  }

  public float getTbspFreeSpace()
  {
     // Free space is total size minus used occupant space, rounded half-up to two places; it can
     // go negative if occupants report more than the datafiles add up to.
     float rawFree = (getTbspSize() - getTotalOccupantSpaceUsed());
     BigDecimal truncMbfree = new BigDecimal(rawFree);
     truncMbfree = truncMbfree.setScale(2, BigDecimal.ROUND_HALF_UP);
     return truncMbfree.floatValue();
  }
  


  /**
   * Sums the MB usage of every occupant except the artificial free-space entry, which would
   * otherwise be counted as used space.
   */
  public float getTotalOccupantSpaceUsed()
  {
     Vector occupantAttrlist = getTSOccupants().getOccupantList();
     float totalSpaceUsed = 0;
     OneTSOccupantAttributes ots = null;
     
     for ( int i=0; i < occupantAttrlist.size(); i++ )
     {
        ots = getTSOccupants().getOccupantAt(i);
           
        // The free-space entry is recognised by its localized label, so this check depends on the
        // same locale that built the occupant list.
        if ( isFreeSpaceOccupant( ots ) )
           {continue;}
        totalSpaceUsed = (float)(totalSpaceUsed + ots.m_spaceUsageMB);
     }
     
     BigDecimal truncTotalSpaceUsed = new BigDecimal(totalSpaceUsed);
     truncTotalSpaceUsed = truncTotalSpaceUsed.setScale(2, BigDecimal.ROUND_HALF_UP);
     return truncTotalSpaceUsed.floatValue(); 
  }

  /**
   * Built once and cached. If construction throws, the field stays null, null is returned, and the
   * next call tries again.
   */
  public SimpleChartDataSource getOccupantPieChartDataSource()
  {
    if (chartDataSource == null) 
    {
      Vector chartData = getChartData();
      try 
      {
        chartDataSource = new SimpleChartDataSource(chartData);
      } 
      catch (Exception e) { }
    }
    
    return chartDataSource;
  }

  /**
   * Each chart row is a Vector of description, name and space usage as a String, in that order.
   */
  private Vector getChartData()
  {
    Vector data = new Vector();
    Vector vOccupantAttrlist = getTSOccupants().getChartOccupantList();
    OneTSOccupantAttributes ots = null;

    for  (int i=0; i < vOccupantAttrlist.size(); i++) 
    {
      ots = getTSOccupants().getChartOccupantAt(i);
      Vector v = new Vector();
      v.addElement(ots.m_occupantDesc);
      v.addElement(ots.m_occupantName);
      v.addElement(Double.toString(ots.m_spaceUsageMB));
      data.addElement(v);
    }
    return data;
  }

  /*
   ----------------------
   sysdba user
   ----------------------
   */
  public boolean getSysdbaUser()
  {
  return m_bUserSysdba;
  }

  public void setSysdbaUser(boolean p)
  {
    m_bUserSysdba = p;
  }
 
  //============================================================
  //   Tablespace Main User Interface Page
  //============================================================
  /**
  * Getter for the name attribute.
  */
  public String getTablespaceName()
  {
    if ( getName() == null )
    {
      return "";
    }
    else
    {
      return BeanUtils.prepForDisplay ( getName() );
    }
  }

  /**
  * Setter for the name attribute.
  */
  public void setTablespaceName( String tablespaceName )
  {
    setName( BeanUtils.prepForSQL( tablespaceName ) );
  }

  /**
  * Setter for the Tablespace mode.
  */
  public void setMode(int val)
  {
    // Only modes 0 and 1 reach the base class. The fall-through into default is harmless, since
    // default only breaks.
    switch (val) {
      case 0:
      case 1:
        super.setMode(val);
      default: break;
    }

    TablespaceAttributes current = (TablespaceAttributes)getCurrentAttributes();
    TablespaceAttributes original = (TablespaceAttributes)getOriginalAttributes();
 
    // Every mode is stored in the attributes. Mode 5 clears read-only, 6 sets it, and 7 restores
    // the original value.
    current.m_mode = val;
    if (val == 5)
      current.m_bReadOnly = false;
    else if (val == 6) 
      current.m_bReadOnly = true;  
    else if (val == 7)	  
      current.m_bReadOnly = original.m_bReadOnly;          
  }
  
  /**
  * Getter for the Tablespace mode.
  */
  public int getMode()
  {
    return ((TablespaceAttributes)getCurrentAttributes()).m_mode;
  }

  /**
  * Setter for the temporary tablespace type.
  */
  public void setTemporary(boolean bTemp)
  {
    TablespaceAttributes attr = (TablespaceAttributes)getCurrentAttributes();
    // Nothing changes when the flag is unchanged, so the dependent flags are not touched.
    if (attr.m_bTemp == bTemp) return;

    attr.m_bTemp = bTemp;

    // Temporary and undo exclude each other. A permanent tablespace cannot be the default
    // temporary one.
    if (bTemp)
      attr.m_bUndo = false;
    else
      attr.m_bDefaultTemp = false;
    
    // This block of code is to support temporary extent 
    // management display on the Storage tab  when tablespace mode is creating                 
    if (isCreating()){
      // Extent settings follow the type only while creating with local extent management.
      if(attr.m_tsStorageAttr.m_extentMgmtAttr.m_bLocal){
         getTSStorage().getExtentMgmt().adjustExtentMgmtForTemporaryTS(bTemp);
      }   
    }    

     

  }

  /**
  *  This function returns true if the tablespace type is local extent managed
  */
  public boolean isLocallyManaged()
  {
    if ( getTSStorage().getExtentMgmt().isLocal() )
      return true;
    else
      return false;
  }

  /**
  *  This function returns true if the tablespace is temporary and locally managed
  */
  public boolean isLocalAndTemp()
  {
    if ( isTemporary() 
    &&  getTSStorage().getExtentMgmt().isLocal() )
      return true;
    else
      return false;
  }

  /**
  *  This function returns true if the tablespace is permanent and locally managed
  */
  public boolean isLocalAndPermanent()
  {
    if ( getTSStorage().getExtentMgmt().isLocal() )
    {
      if ( isLocalAndTemp() || isUndo())
	{return false;}
      return true;
    }  
    return false;
  }


  /**
  * Getter for the temporary tablespace type.
  */
  public boolean isTemporary()
  {
    return ((TablespaceAttributes)getCurrentAttributes()).m_bTemp;
  }

  /**
  * Getter to define the disable mode on the permanent radio button
  */
  public boolean isPermanentDisabled()
  {
    if (isCreating()) return false;
    else if (!isCreating() 
	       && (getTSStorage().getExtentMgmt().isLocal() 
	           || isUndo()))
        return true;
    return false;
  }

  /**
  * Getter to define the disable mode on the extentalloc radio button
  */
  public boolean isExtentAllocationDisabled()
  {
    if (isCreating()) return false;
    else if (!isCreating() 
	    && getTSStorage().getExtentMgmt().isLocal())
        return true;
    // Both branches after creating return true, so edit mode always disables extent allocation.
    return true;
  }

  /**
  * Getter to define the disable mode on the temporary radio button
  */
  public boolean isTemporaryDisabled()
  {
    if (isCreating()) return false;
    else if (!isCreating() 
	       && (getTSStorage().getExtentMgmt().isLocal() 
	           || isUndo()) )
      return true;
    return false;
  }

  /**
  * Getter to define the disable mode on the Undo UI property
  */
  public boolean isUndoDisabled()
  {
    if (isCreating()) return false;
    return true;
  }
  
  /**
   * Setter The RetentionGuarantee value.
   */
  public void setUndoRetentionGuarantee( String v )
  {
    // A null value is ignored. Any other text counts as true only if it is "YES" after trimming,
    // ignoring case.
    if(v != null)
      setUndoRetentionGuarantee(v.trim().equalsIgnoreCase("YES"));
  }

  /**
   * Setter The RetentionGuarantee value.
   */
  public void setUndoRetentionGuarantee(boolean bVal)
  {
    m_undoRetentionGuarantee = bVal;
    TablespaceAttributes attr = ((TablespaceAttributes) getCurrentAttributes());
    // The bean field and the current attributes are kept in step, so the generated SQL sees the
    // same value.
    attr.retention_guarantee = m_undoRetentionGuarantee;

  }

  /**
   * Getter The RetentionGuarantee value.
   */
  public boolean getUndoRetentionGuarantee()
  {
    return m_undoRetentionGuarantee;
  }

  /**
   * Getter The RetentionGuarantee value.
   */
  public String getUndoRetentionGuaranteeString()
  {
    return getUndoRetentionGuarantee()?"YES":"NO";
  }

  /**
   * Getter to ORIGINAL The RetentionGuarantee value. (the one retreived from the database or used at creat
   * time)
   */
  public boolean getUndoRetentionGuaranteeOriginal()
  {
    return ((TablespaceAttributes) getOriginalAttributes()).retention_guarantee;      
  }

  /**
   * Getter to define the display mode on the ShowUndoRetentionGuarantee value.
   */
  public boolean isShowUndoRetentionGuarantee()
  {
    // database version must b 10i+
    //
    return isVersion10iOrHigher() &&
           (isCreating() || isUndo());
  }


  /**
   * Getter to define the display mode on the Undo UI property
   */
  public boolean isCreateand10i()
  {
    if (isCreating() && isVersion10iOrHigher()) return true;
    return false;
  }
  

  /**
   * Getter to define the display mode on the Undo UI property
   */
  public boolean isNotCreateand10i()
  {
    if (!isCreating() && isVersion10iOrHigher()) return true;
    return false;
  }

  /**
   * Returns true only if not XML initialized and the version is 10.0 or greater
   */
  public boolean isVersion10iOrHigher()
  {
    // An XML-initialized object never counts as 10.0+, so features gated on this stay hidden for
    // it.
    return !isXmlInitialized() && getEMConnection().isVersionEqualOrHigher("10.0");
  }


  public boolean isVersionEqualOrHigher(String versionString)
  {
    return (getEMConnection().isVersionEqualOrHigher(versionString));
  }

  /**
  * Getter to define the disable mode on the default temporary checkbox
  */
  public boolean isDefaultTempDisabled()
  {
    if (isCreating()) return false;
    if (isTemporary()) return false;
    return isTemporaryDisabled();
  }

  /**
  * Getter to define the disable mode on the default permanent checkbox
  */
  public boolean isDefaultPermanentDisabled()
  {
    if (isCreating()) return false;
    if (isTemporary() || isUndo()) return isPermanentDisabled();
    return false;
  }

  /**
  * Getter to define the disable mode on the RW UI property
  */
  public boolean isReadWriteDisabled()
  {
    if (isCreating()) return false;
    else {
      if (isReadOnlyDisabled() && isOfflineDisabled())
	return true;
      return false;
    }
  }

  /**
  * Getter to define the disable mode on the RO UI property
  */
  public boolean isReadOnlyDisabled()
  {
    if (isCreating()) return false;
    else {
      if (isLocalAndTemp()) return true; 
      else if (isUndo()) return true;
      else if (isSysauxTablespace()) return true;
      return false;
    }
    
  }

  /**
  * Getter to define the disable mode on the OFFLINE UI property
  */
  public boolean isOfflineDisabled()
  {
    if (isCreating()) return false;
    if (isLocalAndTemp()) return true; 
    return false;
  }

  /**
  * Setter to the Undo type of tablespace. This member is called when this
  * is creating undo tablespace
  */
  public void setUndo(boolean bUndo)
  {
    TablespaceAttributes attr = (TablespaceAttributes)getCurrentAttributes();

    attr.m_bUndo = bUndo;

    // Undo excludes both the temporary and the default temporary flags.
    if (bUndo) {
      attr.m_bTemp = false;
      attr.m_bDefaultTemp = false;
    }

  }

  /**
  * Getter to the Undo type of tablespace.
  */
  public boolean isUndo()
  {
    return ((TablespaceAttributes)getCurrentAttributes()).m_bUndo;
  }

  /**
  * Getter to the cascade delete option
  */
  public boolean isCascadeDelete()
  {
    return m_cascadeDelete;
  }

  /**
  * Setter to the cascade delete option
  */
  public void setCascadeDelete( boolean val )
  {
    m_cascadeDelete = val;
  }
  
  /**
  * Getter to the from-datafile option
  */
  public boolean isFromDatafile()
  {
    return m_fromDatafile;
  }


  /**
  * Setter to the from-datafile option
  */
  public void setFromDatafile(boolean val)
  {
    m_fromDatafile = val;
  }

  /**
  * Getter to the default temp tablespace option
  */
  public boolean isDefaultTemp()
  {
    return ((TablespaceAttributes)getCurrentAttributes()).m_bDefaultTemp;
  }

  /**
  * Setter to the default temp tablespace option
  */
  public void setDefaultTemp( boolean val )
  {
    ((TablespaceAttributes)getCurrentAttributes()).m_bDefaultTemp = val;
  }
  
  /**
  * Getter to the default permanent tablespace option
  */
  public boolean isDefaultPermanent()
  {
    return ((TablespaceAttributes)getCurrentAttributes()).m_bDefaultPermanent;
  }

  /**
  * Setter to the default permanent tablespace option
  */
  public void setDefaultPermanent( boolean val )
  {
    ((TablespaceAttributes)getCurrentAttributes()).m_bDefaultPermanent = val;
  }



  /**
  * Getter to the Small/Big Datafile option
  */
  public boolean isSingleDatafile()
  {
    return ((TablespaceAttributes)getCurrentAttributes()).bft;
    
  }

  /**
  * True when editing a bigfile tablespace
  */
  public boolean isEditingandBft()
  {
    return (isEditing() && isSingleDatafile());
    
  }

  /**
  * True when editing against a 10i+ database
  */
  public boolean isDisablesftineditmode()
  {
    return (isEditing() && isVersion10iOrHigher());
    
  }


  /**
  * bft option
  */
  public void setSingleDatafile(boolean val)
  {
    ((TablespaceAttributes)getCurrentAttributes()).bft = val;
  }

  /**
  * Getter to offline mode
  */
  public int getOfflineMode()
  {
    return ((TablespaceAttributes)getCurrentAttributes()).m_offlineMode;
  }

  /**
  * Runs the offline SQL based on the offline mode.
  * Note that this function takes Hashtable as argument. If there is a problem
  * with running the DDL at the database, this Hashtable will contain the message.
  */
  public void takeOffline(Hashtable values)
  {
    if (getEMConnection() == null) 
    {
      ResourceBundle bundle = ResourceBundle.getBundle (DBObjectCommandMsg.class.getName(), getLocale());
      values.put("mainText", bundle.getString("DATABASE_NOT_AVAILABLE"));
      return;
    }

    // The generated statement follows the current offline mode. On failure the database message
    // goes into values under "mainText" and nothing is thrown.
    String sql = ((TablespaceSQLGenerator)getSQLGenerator()).getOfflineSQL(this);

    try 
    {
      getEMConnection().executeDDL(sql);
    }
    catch (SQLException e)
    {
      values.put("mainText", e.getMessage());
    }
  }

  public void setOfflineMode(int mode)
  {
    ((TablespaceAttributes)getCurrentAttributes()).m_offlineMode = mode;
  }

  /**
  * Returns true if version 8.0 or greater, or if XML initialized
  */
  public boolean is80OrHigher()
  {
   // Without a database to ask, an XML-initialized object is treated as meeting the version.
   if (!isXmlInitialized()) return getEMConnection().isVersionEqualOrHigher("8.0");
   return true;
  }

  /**
  * Returns true if version 8.1 or greater, or if XML initialized
  */
  public boolean is81OrHigher()
  {
    if (!isXmlInitialized()) return getEMConnection().isVersionEqualOrHigher("8.1");
    return true;
  }

  /**
  * Returns true if version 8.2 or greater, or if XML initialized
  */
  public boolean is82OrHigher()
  {
    if (!isXmlInitialized()) return getEMConnection().isVersionEqualOrHigher("8.2");
    return true;
  }
  
  /**
  * Returns true if version 9.0 or greater, or if XML initialized
  */
  public boolean is90OrHigher()
  {
    if (!isXmlInitialized()) return getEMConnection().isVersionEqualOrHigher("9.0");
    return true;
  }


  /**
   * Returns true if Tablespace Name is SYSAUX and Targeted DB Major Version is 10.0 and Higher
   */
  public boolean isSysauxTablespace()
  {
     if (isVersion10iOrHigher() && getTablespaceName().equalsIgnoreCase("SYSAUX"))
      return true;
    return false;
  }


  /**
    *Tabslespace name is SYSAUX and db version is higher than or equal to 10.0
  */
  public boolean getSysauxTablespace()
  {
    if (!isXmlInitialized() && isVersion10iOrHigher() && getTablespaceName().equalsIgnoreCase("SYSAUX")) 
      {
        return true;
      }
      return false;
  }
  
  /**
    *Tablespace edit - if Tabslespace name is SYSAUX and the original mode is offline
  */
  public boolean isSysauxOffline()
  {
    TablespaceAttributes origAttr = (TablespaceAttributes)getOriginalAttributes();
    
    if (isSysauxTablespace() && origAttr.m_mode == 7)
        {return true;}
      return false;
  }
  
    /**
     * Cached after the first lookup. A missing key makes getString throw rather than return null.
     */
    private String getNoneString()
    {
        if (noneString == null)
        {
            noneString = ResourceBundle.getBundle (TablespaceMsg.class.getName(), getLocale()).getString("NONE");
            if (noneString == null)
            {
                noneString = "None";
                //should never get here
            }
        }
        return noneString;
    }
    /**
     * The localized "none" entry is always first, then instance names in sorted order. The list is
     * cached, so a partial result after an SQLException is kept for later calls.
     */
    public Vector getAllInstances()
    {
        if (allInstances == null)
        {
            allInstances = new Vector();
            allInstances.addElement(getNoneString()); 
            EMConnection connection = getEMConnection();       
            PreparedStatement ps = null;
            ResultSet rs = null;            
            try
            {
                ps = connection.prepareStatement("SELECT instance_name FROM gv$instance ORDER BY instance_name");
                rs = ps.executeQuery();           
                while(rs.next())
                {
                    allInstances.addElement(rs.getString(1));
                }
            }
            catch (java.sql.SQLException e)
            {
                // ignored; the list then holds only the instances read so far
            }
            finally
            {
                JDBCUtil.close(ps, rs);
            }
        }  
        return allInstances;
    }
    
    public String getAssignedInstance()
    {
        TablespaceAttributes attrs = ((TablespaceAttributes)getCurrentAttributes());         
        // A null assignment is shown as the "none" entry, and setAssignedInstance maps that entry
        // back to null.
        return (attrs.m_assignedInstance == null)?getNoneString():(attrs.m_assignedInstance);
    }
    
    public void setAssignedInstance(String assignedInstance)
    {      
        ((TablespaceAttributes)getCurrentAttributes()).m_assignedInstance = 
            (assignedInstance.equals(getNoneString()))?null:assignedInstance;      
    }
    
    public boolean isUndoAssignmentEnabled()
    {
        // Computed once and cached. When creating, or for an undo tablespace, it needs a
        // connection, 9.0 or later and option 2 support.
        if (undoAssignmentEnabled == null)    
        {
            if (isUndoDisabled() && !isUndo())            
                undoAssignmentEnabled = new Boolean(false);
            else
            {
                EMConnection connection = getEMConnection();       
                undoAssignmentEnabled = new Boolean(
                    connection != null &&
                    is90OrHigher()     &&
                    connection.isOptionSupported((short) 2)
                );
            }
        }
        return undoAssignmentEnabled.booleanValue();
    }
    /**
    * Returns the SQL Generator.  This is used in the EditModeFactory for 
    * running SQL commands.
    */
    public EMObjectSQLGenerator getSQLGenerator()
    {
      if ( m_tablespaceSQLGenerator == null ) 
      {
        m_tablespaceSQLGenerator = TablespaceSQLGenerator.getInstance();
      }
      return m_tablespaceSQLGenerator;
    }


    //============================================================
    //   Miscellaneous methods
    //============================================================
   
    protected void initCreating()
    {
      // Default the extent management to local if the database version permits
      TSExtentMgmtAttributes currentExtmgmt = (TSExtentMgmtAttributes)getTSStorage().getExtentMgmt().getCurrentAttributes();

      // Local extent management is the default only on 8.1 or later.
      if ( getEMConnection().isVersionEqualOrHigher("8.1") ) {
        currentExtmgmt.m_bLocal = true;
      }
    }

    /**
     * Prepares the attributes for creating like another tablespace. Remove
     * all datafiles imported from the originial TS.
     */
    public void createLikeInit()
    {
      TablespaceAttributes attr = (TablespaceAttributes)getCurrentAttributes();
      if ( attr != null ) {
        attr.m_bDefaultTemp = false;
	// Datafiles from the source tablespace are dropped so the copy does not reuse them.
	attr.m_tsDatafilesAttr.m_datafileList.removeAllElements();
      }


      
    }


    //============================================================
    //  Validation & sql generation methods
    //============================================================


    /**
     * Reports an error when BFT is checked and there is exactly one datafile
     */
    public Hashtable validateSingledatafile(Hashtable hash)
    {
      ResourceBundle bundle = ResourceBundle.getBundle (TablespaceMsg.class.getName(), getLocale());
         
      // This check flags exactly one datafile; the form-submission variant below flags more than
      // one.
      if ( isSingleDatafile() &&
           (getTSDatafiles().getDatafileCount() == 1) ) {
      hash.put("singleDatafile", bundle.getString("BFT_DATAFILE_ERROR"));
      }
      return hash;
    }

    public Hashtable validateSingledatafileinformsubmission(Hashtable hash)
    {
      ResourceBundle bundle = ResourceBundle.getBundle (TablespaceMsg.class.getName(), getLocale());
         
      if ( isSingleDatafile() &&
           (getTSDatafiles().getDatafileCount() > 1) ) {
      hash.put("singleDatafile", bundle.getString("BFT_DATAFILE_ERROR"));
      }
      return hash;
    }


    /**
     * Check the tablespace name and the bigfile settings when add is invoked
     */
    public void validateOsmAdd(Hashtable hash)
    {
      ResourceBundle bundle = ResourceBundle.getBundle (TablespaceMsg.class.getName(), getLocale());
         
      if ( getTablespaceName() == null || getTablespaceName().equals("") ) {
        hash.put("tablespaceName", bundle.getString("ERROR_NEED_TABLESPACE_NAME"));
      }

       // A bigfile on 10.0+ is rejected with dictionary extents, or when it is permanent and local
       // without automatic segment space management.
       if ( isVersion10iOrHigher() &&
            (((TablespaceAttributes)getCurrentAttributes()).bft) &&
          (getTSStorage().getExtentMgmt().getTSExtentMgmtUI().getExtentMgmtType().equals("EXTENT_DICTIONARY") ||
          (isLocalAndPermanent() && !getTSStorage().getExtentMgmt().isAutoSegmentSpaceMgmt())) ) {
      hash.put("bigfiletbs", bundle.getString("BFT_ERROR"));
      }

 


    }

    /**
     * Check if the tablespace name and datafile locations are set.
     */
    public void validate(Hashtable hash)
    {
      ResourceBundle bundle = ResourceBundle.getBundle (TablespaceMsg.class.getName(), getLocale());
         
      if ( getTablespaceName() == null || getTablespaceName().equals("") ) {
        hash.put("tablespaceName", bundle.getString("ERROR_NEED_TABLESPACE_NAME"));
      }

      // A new locally managed temporary tablespace must be in mode 5, the mode that clears
      // read-only.
      if ( (isCreating() &&
          getTSStorage().getExtentMgmt().getTSExtentMgmtUI().getExtentMgmtType().equals("EXTENT_LOCAL") &&
          getTablespaceUI().getTablespaceType().equals("Temporary") &&
          getMode() != 5)) {
        hash.put("modeType", bundle.getString("ERROR_LOCAL_TEMP_READ_WRITE"));
      }


      if ( isVersion10iOrHigher() &&
           (((TablespaceAttributes)getCurrentAttributes()).bft) &&
           (getTSStorage().getExtentMgmt().getTSExtentMgmtUI().getExtentMgmtType().equals("EXTENT_DICTIONARY") ||
            (isLocalAndPermanent() && !getTSStorage().getExtentMgmt().isAutoSegmentSpaceMgmt())) ) {
        hash.put("bigfiletbs", bundle.getString("BFT_ERROR"));
      }


       // Uses the field directly, so it must already be set by an accessor or by initialization.
       int count = m_datafiles.getDatafileCount();
       if ( count == 0 ) {
        hash.put("datafilesTable", bundle.getString("ERROR_ENTER_DATAFILE"));
       }
       else {
         // Numbering starts at 1 for the message. A size of -1 marks a missing size, and only the
         // last such datafile's message stays under the key.
         for (int i = 1; i <= m_datafiles.getDatafileCount(); i++) {
           if ( m_datafiles.getDatafileAt(i-1).m_size == -1 ) {

              MessageFormat mf = new MessageFormat(bundle.getString("ERROR_NEED_DATAFILE_SIZE"));

                hash.put("datafilesTable", mf.format(new Object[] {String.valueOf(i)}));
              }
         }
       }

    }

  //Checks if the undo tablespace assignment is being changed
  //Generates a confirmation message if this is the case
  public String checkUndoTableSpaceAssignment() throws SQLException
  {
        TablespaceAttributes attrs = ((TablespaceAttributes)getCurrentAttributes());
        TablespaceAttributes origAttrs = ((TablespaceAttributes)getOriginalAttributes());

        String message = null;

        //check if undo tablespace assignment is enabled
        if (isUndoAssignmentEnabled() && 
            isUndo()                 && 
            attrs.m_assignedInstance != null 
            &&
            (origAttrs.m_assignedInstance == null ||
              !attrs.m_assignedInstance.equals(origAttrs.m_assignedInstance)
            )
        )
        {
            EMConnection connection = getEMConnection();       
            PreparedStatement ps = null;
            ResultSet rs = null;    
            String undoTableSpace = null;        
            try
            {
                // Reads that instance's current undo_tablespace setting; with no match or a blank
                // value, null is returned.
                ps = connection.prepareStatement("SELECT value FROM gv$instance i, gv$parameter p WHERE i.inst_id = p.inst_id AND name='undo_tablespace' AND instance_name=?");
                ps.setString(1, attrs.m_assignedInstance);
                rs = ps.executeQuery();           
                if(rs.next())
                {
                    undoTableSpace = rs.getString(1);
                }
            }            
            finally
            {
                JDBCUtil.close(ps, rs);
            }
            
            if (undoTableSpace != null && !undoTableSpace.trim().equals(""))
            {                
                //Ask for UNDO TABLESPACE assignment confirmation - preporepare the bundle
                //
                ResourceBundle bundle = ResourceBundle.getBundle (TablespaceMsg.class.getName(), getLocale());
                message = (MessageFormat.format(bundle.getString("UNDOTBSCONFIRMMSG"), 
                    new Object[] {attrs.m_assignedInstance, undoTableSpace, attrs.name}));
            }
        }
      return message;
  }
    
  //============================================================
  //   UI Group Methods
  //============================================================

  /**
  * Returns the TablespaceUI. This instance has implmentation specific information.
  */
  public TablespaceUI getTablespaceUI()
  {
    if ( m_tablespaceUI == null ) {
      m_tablespaceUI = new TablespaceUI( this );
    }
    return m_tablespaceUI;
  }


  //============================================================
  //   Sql Text Methods
  //============================================================


   /**
   * Returns the sql text that need to be executed for previewing.
   */
   public String getSQLText()
   {
      String sqlText = "";
      Vector sqls;
     
      // Modified according to the mode of creating
     if (isCreating())
        sqls = getCreateSQLs();
     else 
        sqls =  getEditSQLs();
      

      if (sqls == null)
         return sqlText;

      for (int i = 0; i < sqls.size(); i++)
      {
         // Each statement is followed by a newline. A null list gives an empty string.
         sqlText = sqlText + (String) sqls.elementAt(i) + "\n";
      }

      return sqlText;
   }



  /**
   * Simplified locale access
   */
  public Locale getLocale()
  {
    return super.getLocale();
  }


 
  //============================================================
  //   Thresholds page methods.
  //============================================================
  /**
   * Returns the threshold object, creates one if necessary
   */
  public TSThresholds getTSThresholds()
   {
    if (m_thresholds == null)
    {
      m_thresholds = new TSThresholds();
      m_thresholds.setup(this);
    }
    return m_thresholds;
  }

  /**
   * Shows thresholds if not XML initialized
   */
  public boolean isShowThresholds()
  {
    if (!isXmlInitialized()) return getTSThresholds().isShowThresholds();
    else return false;
  }


  //============================================================
  //   Associated targets page methods.
  //============================================================

  public EMConnection getRepositoryConnection() {
    return m_repositoryConnection;
  }

  public void setRepositoryConnection(EMConnection repositoryConnection) 
  {
     m_repositoryConnection = repositoryConnection;
  }

  
  public String getTargetName() {
    return m_targetName;
  }

  public void setTargetName(String targetName) {
    // A null argument throws; surrounding whitespace is dropped.
    m_targetName = targetName.trim();
  }
  
  public String getTargetType() {
    return m_targetType;
  }

  public void setTargetType(String targetType) {
    m_targetType = targetType.trim();
  }

  public boolean isEnterpriseMode() {
    return m_enterpriseMode;
  }

  public void setEnterpriseMode(boolean bEnterprise) {
    m_enterpriseMode = bEnterprise;
  }

  public boolean isDBAdminOnly() {
    return m_dbAdminOnly;
  }

  public void setDBAdminOnly(boolean bAdmin) {
    m_dbAdminOnly = bAdmin;
  }

}
