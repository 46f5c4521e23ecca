/*
 * Manages the partitioning settings of a table or index as a component of that parent schema
 * object. The settings live in a DataPartitionsAttributes held inside the parent's current and
 * original attribute sets, and every accessor here reaches them through getParentAdminObject.
 * Callers edit partition, subpartition, column and PMOP lists, and request per-row storage
 * (segment, overflow, LOB, local index) and statistics objects. These objects are built lazily,
 * seeded from the database, the parent's own storage or a tablespace, and then have their editable
 * options switched by partition type, object type and database version. SQL comes from a generator
 * chosen by partition type and cached until setPartitionType runs.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.index.IndexAttributes;
import oracle.sysman.emo.adm.schema.index.IndexColumns;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.table.TableAttributes;
import oracle.sysman.emo.adm.schema.table.TableColumns;
import oracle.sysman.emo.adm.schema.table.TableIOT;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

public class DataPartitions extends ComponentDBObject {

  /**
   * Generator picked and cached by getSQLGenerator; setPartitionType sets it back to null so the
   * next call picks again for the new type.
   */
  private DataPartitionsSQLGenerator m_dataPartitionsSQLGenerator = null;
  /**
   * Every table-or-index branch in this class tests this code; other values make those methods
   * return null, false or an empty string.
   */
  private byte m_partObjType = -1; // 1-Table, 2-MV, 3-Index
  private SchemaObject m_parentObj = null;
  private Locale m_locale = Locale.getDefault();
  /**
   * Localized label that stands for the default tablespace, loaded once by getDefaultTablespace
   * and kept even if the locale changes later.
   */
  private String m_defaultTS = null;
  /**
   * Only read and replaced through getLocalView and setLocalView.
   */
  private String m_localIndexDefault = "1";
  /**
   * Set to true by doPartitionSetup for an index whose parent asks to initialize everything;
   * otherwise only setEnabled changes it.
   */
  private boolean m_bEnabled = false;

  /**
   * Codes held in m_partObjType; the constructor assigns only the table and index codes.
   */
  static final byte TABLE_OBJ_TYPE = 1;
  static final byte MV_OBJ_TYPE = 2;
  static final byte INDEX_OBJ_TYPE = 3;

  public static final int UI_NUM_PARTITIONS_LIMIT = 50;
  
  /**
   * Any parent that is not an Index, including null, is handled as a table; the stored parent is
   * passed to each DataPartitionsAttributes created in setCurrentAndOriginal.
   */
  public DataPartitions(SchemaObject parentObj) {
    m_parentObj = parentObj;
    if (parentObj instanceof Index)
      m_partObjType = INDEX_OBJ_TYPE;
    else
      m_partObjType = TABLE_OBJ_TYPE;
  }


  /**
   * Gives both the current and the original attribute sets of the parent an empty
   * DataPartitionsAttributes when they lack one, leaving existing ones untouched, so the attribute
   * getters below have something to return. The two sets get separate instances, so edits made
   * through the current set do not show in the original.
   */
  protected void setCurrentAndOriginal() {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      TableAttributes attrs = (TableAttributes)table.getCurrentAttributes();
      if (attrs.getDataPartitionsAttr() == null)
        attrs.setDataPartitionsAttr(new DataPartitionsAttributes(m_parentObj));
      attrs = (TableAttributes)table.getOriginalAttributes();
      if (attrs.getDataPartitionsAttr() == null)
        attrs.setDataPartitionsAttr(new DataPartitionsAttributes(m_parentObj));
    }
    else if (m_partObjType == INDEX_OBJ_TYPE) {
      Index idx = (Index)getParentAdminObject();
      IndexAttributes attrs = (IndexAttributes)idx.getCurrentAttributes();
      if (attrs.getDataPartitionsAttr() == null)
        attrs.setDataPartitionsAttr(new DataPartitionsAttributes(m_parentObj));
      attrs = (IndexAttributes)idx.getOriginalAttributes();
      if (attrs.getDataPartitionsAttr() == null)
        attrs.setDataPartitionsAttr(new DataPartitionsAttributes(m_parentObj));
    }
  }


  /**
   * Reads the settings from the parent's current attribute set rather than from a field here, so
   * replacing the parent's attributes changes what every method in this class sees; null comes
   * back for an unknown object type or before setCurrentAndOriginal has filled the slot.
   */
  public ComponentAttributes getCurrentAttributes() {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      TableAttributes attrs = (TableAttributes)table.getCurrentAttributes();
      return attrs.getDataPartitionsAttr();
    }
    if (m_partObjType == INDEX_OBJ_TYPE) {
      Index idx = (Index)getParentAdminObject();
      IndexAttributes attrs = (IndexAttributes)idx.getCurrentAttributes();
      return attrs.getDataPartitionsAttr();
    }
    return null;
  }


  /**
   * Stores into the parent's current set; for an unknown object type the call does nothing, and an
   * argument of another ComponentAttributes type fails the cast.
   */
  public void setCurrentAttributes(ComponentAttributes newAttrs) {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      TableAttributes attrs = (TableAttributes)table.getCurrentAttributes();
      attrs.setDataPartitionsAttr((DataPartitionsAttributes)newAttrs);
    }
    else if (m_partObjType == INDEX_OBJ_TYPE) {
      Index idx = (Index)getParentAdminObject();
      IndexAttributes attrs = (IndexAttributes)idx.getCurrentAttributes();
      attrs.setDataPartitionsAttr((DataPartitionsAttributes)newAttrs);
    }
  }


  /**
   * Mirror of getCurrentAttributes over the parent's original attribute set.
   */
  public ComponentAttributes getOriginalAttributes() {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      TableAttributes attrs = (TableAttributes)table.getOriginalAttributes();
      return attrs.getDataPartitionsAttr();
    }
    if (m_partObjType == INDEX_OBJ_TYPE) {
      Index idx = (Index)getParentAdminObject();
      IndexAttributes attrs = (IndexAttributes)idx.getOriginalAttributes();
      return attrs.getDataPartitionsAttr();
    }
    return null;
  }


  /**
   * The locale reaches the SQL generator and initializer on each fetch and the statistics loads,
   * but not the default tablespace label once that has been cached.
   */
  public void setLocale(Locale myLocale) {
    m_locale = myLocale;
  }


  public Locale getLocale() {
    return m_locale;
  }


  public void setOriginalAttributes(ComponentAttributes newAttrs) {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      TableAttributes attrs = (TableAttributes)table.getOriginalAttributes();
      attrs.setDataPartitionsAttr((DataPartitionsAttributes)newAttrs);
    }
    else if (m_partObjType == INDEX_OBJ_TYPE) {
      Index idx = (Index)getParentAdminObject();
      IndexAttributes attrs = (IndexAttributes)idx.getOriginalAttributes();
      attrs.setDataPartitionsAttr((DataPartitionsAttributes)newAttrs);
    }
  }


  /**
   * This is called to get the SQL Generator for this component.
   */
  public EMObjectSQLGenerator getSQLGenerator() {
    // The generator is chosen once per partition type and reused. Codes 3 and 4, which
    // getSubpartition treats as composite, use the RC generator, 6 shares the range generator and
    // 7 the hash one.
    if (m_dataPartitionsSQLGenerator == null) {
      DataPartitionsAttributes currAttr = (DataPartitionsAttributes)getCurrentAttributes();
      if (currAttr.getPartitionType() == 0) {
        m_dataPartitionsSQLGenerator = DataRPartitionsSQLGenerator.getInstance();
      }
      else if (currAttr.getPartitionType() == 1) {
        m_dataPartitionsSQLGenerator = DataHPartitionsSQLGenerator.getInstance();
      }
      else if (currAttr.getPartitionType() == 2) {
        m_dataPartitionsSQLGenerator = DataLPartitionsSQLGenerator.getInstance();
      }
      else if (currAttr.getPartitionType() == 3) {
        m_dataPartitionsSQLGenerator = DataRCPartitionsSQLGenerator.getInstance();
      }
      else if (currAttr.getPartitionType() == 4) {
        m_dataPartitionsSQLGenerator = DataRCPartitionsSQLGenerator.getInstance();
      }
      else if (currAttr.getPartitionType() == 6) {
        m_dataPartitionsSQLGenerator = DataRPartitionsSQLGenerator.getInstance();
      }
      else if (currAttr.getPartitionType() == 7) {
        m_dataPartitionsSQLGenerator = DataHPartitionsSQLGenerator.getInstance();
      }
      else if (currAttr.getPartitionType() == 5) {
        // Code 5 defers to the object partition type filled by initObjectPartitionType: for
        // example object type 4 (RANGE with LIST subpartitions, as that method maps it) falls to
        // the final else and gets the RC generator, as does object type 3.
        if (currAttr.getObjectPartitionType() == 1) {
          m_dataPartitionsSQLGenerator = DataHPartitionsSQLGenerator.getInstance();
        }
        else if (currAttr.getObjectPartitionType() == 2) {
          m_dataPartitionsSQLGenerator = DataLPartitionsSQLGenerator.getInstance();
        }
        else if (currAttr.getObjectPartitionType() == 0) {
          m_dataPartitionsSQLGenerator = DataRPartitionsSQLGenerator.getInstance();
        }
        else {
          m_dataPartitionsSQLGenerator = DataRCPartitionsSQLGenerator.getInstance();
        }
      }
    }
    // The locale is applied on every call, not just when the generator is chosen, so a later
    // setLocale also reaches an already cached generator.
    m_dataPartitionsSQLGenerator.setLocale(getLocale());
    return (EMObjectSQLGenerator)m_dataPartitionsSQLGenerator;
  }


  /**
   * Returns the database initializer only when the parent's initialization type is 0; any other
   * type, or an unknown object type, yields null. The overflow and LOB getters below cast this
   * result and call it for existing partitions.
   */
  public EMObjectInitializer getInitializer() {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      if (table.getInitializationType() == 0) {
        DBDataPartitionsInitializer myInitializer = DBDataPartitionsInitializer.getInstance();
        myInitializer.setLocale(getLocale());
        return (EMObjectInitializer)myInitializer;
      }
      else
        return null;
    }
    else if (m_partObjType == INDEX_OBJ_TYPE) {
      Index idx = (Index)getParentAdminObject();
      if (idx.getInitializationType() == 0) {
        DBDataPartitionsInitializer myInitializer = DBDataPartitionsInitializer.getInstance();
        myInitializer.setLocale(getLocale());
        return (EMObjectInitializer)myInitializer;
      }
      else
        return null;
    }
    else
      return null;
  }


  /**
   * Unlike getInitializer, this is returned regardless of object type or initialization type.
   */
  public EMObjectXmlInitializer getXmlInitializer() {
    return (EMObjectXmlInitializer)DBDataPartitionsXmlInitializer.instance();
  }


  /////////////////////////////////////////////////////////////////////////////////
  // Public Utility Methods
  /////////////////////////////////////////////////////////////////////////////////
  byte getObjectType() {
    return m_partObjType;
  }


  public String getObjectTypeStr() {
    return String.valueOf(m_partObjType);
  }


  /**
   * Counts the partition list of the current attributes, so unsaved adds and removes are included.
   */
  public int getNumberPartitions() {
    return getPartitionList().size();
  }


  public ArrayList getPartitionList() {
    DataPartitionsAttributes currAttrs = (DataPartitionsAttributes)getCurrentAttributes();
    return currAttrs.getPartitions();
  }


  public int getNumberSubpartitions() {
    return getSubpartitionList().size();
  }


  ArrayList getSubpartitionList() {
    DataPartitionsAttributes currAttrs = (DataPartitionsAttributes)getCurrentAttributes();
    return currAttrs.getSubpartitions();
  }


  /**
   * Returns null when rowNum is at or past the end, so callers can probe beyond the last row; a
   * negative rowNum is not checked here and makes ArrayList.get throw IndexOutOfBoundsException.
   */
  public OneDataPartitionAttributes getPartitionAt(int rowNum) {
    OneDataPartitionAttributes currAttr = null;
    DataPartitionsAttributes currAttrs = (DataPartitionsAttributes)getCurrentAttributes();
    if (rowNum >= currAttrs.getPartitions().size())
      return null;

    currAttr = (OneDataPartitionAttributes)currAttrs.getPartitions().get(rowNum);
    return currAttr;
  }


  /**
   * Same bounds rule, over the subpartition list of the current attributes, whereas
   * getSubpartition searches the subpartitions held by one named partition.
   */
  public OneDataPartitionAttributes getSubpartitionAt(int rowNum) {
    OneDataPartitionAttributes currAttr = null;
    DataPartitionsAttributes currAttrs = (DataPartitionsAttributes)getCurrentAttributes();
    if (rowNum >= currAttrs.getSubpartitions().size())
      return null;

    currAttr = (OneDataPartitionAttributes)currAttrs.getSubpartitions().get(rowNum);
    return currAttr;
  }


  public void addPartition(OneDataPartitionAttributes one) {
    getPartitionList().add(one);
  }


  public void addSubpartition(OneDataPartitionAttributes one) {
    getSubpartitionList().add(one);
  }


  /**
   * Inserts before the row now at rowNum, shifting later rows down; a rowNum equal to the size
   * appends, as ArrayList.add(int, Object) allows.
   */
  public void addPartitionAt(OneDataPartitionAttributes one, int rowNum) {
    getPartitionList().add(rowNum, one);
  }


  public void addSubpartitionAt(OneDataPartitionAttributes one, int rowNum) {
    getSubpartitionList().add(rowNum, one);
  }


  public void removeSubpartitionAt(int rowNum) {
    getSubpartitionList().remove(rowNum);
  }


  public void revertSubs() {
    DataPartitionsAttributes currAttrs = (DataPartitionsAttributes)getCurrentAttributes();
    currAttrs.revertSubs();
  }


  public void resetSubs() {
    DataPartitionsAttributes currAttrs = (DataPartitionsAttributes)getCurrentAttributes();
    currAttrs.resetSubs();
  }


  public void removePartitionAt(int rowNum) {
    getPartitionList().remove(rowNum);
  }


  public void removeAllPartitions() {
    getPartitionList().clear();
  }


  public void removeAllSubpartitions() {
    getSubpartitionList().clear();
  }


  /**
   * Linear scan by exact, case-sensitive name; with duplicate names the first match wins. bFound
   * is needed because after a failed scan currPartition still holds the last row, which must not
   * be returned.
   */
  public OneDataPartitionAttributes getPartition(String partName) {
    OneDataPartitionAttributes currPartition = null;
    boolean bFound = false;
    int numPartitions = getPartitionList().size();
    ArrayList partitionList = getPartitionList();

    for (int i = 0; i < numPartitions; i++) {
      currPartition = (OneDataPartitionAttributes)partitionList.get(i);
      String onePartitionName = currPartition.getPartitionName();
      if (onePartitionName.equals(partName)) {
        bFound = true;
        break;
      }
    }
    if (bFound)
      return currPartition;
    else
      return null;
  }


  /**
   * Looks inside the named partition's own subpartitions, not the flat subpartition list, and only
   * for composite types 3, 4 and 5; other types return null without searching. The partition is
   * cast to OneDataRPartitionAttributes because that type holds subpartitions, and an unknown
   * partition name gives null.
   */
  public OneDataPartitionAttributes getSubpartition(String subPartName, String partName) {
    OneDataPartitionAttributes currSubpartition = null;
    OneDataRPartitionAttributes currPart = null;
    boolean bFound = false;

    // if not composite partitioning return null
    DataPartitionsAttributes attr = (DataPartitionsAttributes)getCurrentAttributes();
    int partType = attr.getPartitionType();
    if (partType != 3 && partType != 4 &&
        partType != 5)
      return null;

    currPart = (OneDataRPartitionAttributes)getPartition(partName);

    if (currPart != null) {
      int numSubs = currPart.getNumberSubpartitions();
      for (int i = 0; i < numSubs; i++) {
        currSubpartition = currPart.getSubpartitionAt(i);
        String oneSubpartitionName = currSubpartition.getPartitionName();
        if (oneSubpartitionName.equals(subPartName)) {
          bFound = true;
          break;
        }
      }
    }
    if (bFound)
      return currSubpartition;
    else
      return null;
  }


  /**
   * Builds the storage segment of one partition on first request and keeps it on the partition.
   * Existing partitions of an object being edited are loaded from the database; otherwise the
   * segment inherits the parent's segment, the parent's real tablespace or the partition's own
   * tablespace, in that order. The option flags after the initialization block are applied on
   * every call, cached or not. rowNum must be in range, since getPartitionAt returns null past the
   * end.
   */
  public PartitionSegment getPartitionSegmentAt(int rowNum) {
    boolean bTblSegmentInitialized = false;
    SchemaObject parent = (SchemaObject)getParentAdminObject();
    OneDataPartitionAttributes currPart = getPartitionAt(rowNum);
    PartitionSegment ps = currPart.getSegment(true);
    if (!ps.isPSInitialized()) {
      // Tablespace used instead of the localized default label when a new partition keeps the
      // default.
      String defaultTS = getRealTablespace();
      // whether the partition uses the default tablespace
      boolean bDefTS = currPart.getTablespace() == null ? true :
                       currPart.getTablespace().equalsIgnoreCase(getDefaultTablespace());
      // if in editing mode and the object is in original mode
      if (isParentEditing() && currPart.getOrigPartNum() >= 0 && !currPart.isNewTablespace()) {
        DataPartitionsAttributes currAttr = (DataPartitionsAttributes)getCurrentAttributes();
        try {
          // The true flag is what partitions pass here; getSubpartitionSegmentAt passes false for
          // subpartitions. Any exception from the load is swallowed and the segment is still
          // returned.
          ps.initialize(parent, currPart, true);
        }
        catch (Exception ae) {}
        
        if (m_partObjType == TABLE_OBJ_TYPE) {
          if (isParentIOT()) {
            // Disable PCT FREE and COMPRESS for IOT partitions
            ps.setPctFreeAvailable(false);
            ps.setCompressDisabled(true);
          }
        }
        else if (m_partObjType == INDEX_OBJ_TYPE) {
          // Disable PCT FREE and COMPRESS for index partitions
          ps.setPctFreeAvailable(false);
          ps.setCompressDisabled(true);
        }
      }
      else {
        // We should be in new mode - initialize from table 
        // First: see if we should inherit from the table
        // Second: if not inherited, use the default tablespace
        // Third: use the tablespace passed in
        if (m_partObjType == TABLE_OBJ_TYPE)
          bTblSegmentInitialized = ((Table)parent).getTableSegment().isInitialized();
        else if (m_partObjType == INDEX_OBJ_TYPE)
          bTblSegmentInitialized = ((Index)parent).getIndexSegment().isInitialized();

        // Inherits only if the parent's segment is already initialized and the partition keeps the
        // default or names the parent's real tablespace; for example USERS on a table stored in
        // USERS inherits, while USERS on a table stored elsewhere goes to the last branch. bDefTS
        // is tested first so a null partition tablespace never reaches equalsIgnoreCase.
        if (bTblSegmentInitialized && (bDefTS || currPart.getTablespace().equalsIgnoreCase(defaultTS))) {
          ps.initialize(parent);
        }
        else if (bDefTS) {
          try {
            ps.initialize(parent, defaultTS);
          }
          catch (Exception ae) {}
        }
        else {
          try {
            ps.initialize(parent, currPart.getTablespace());
          }
          catch (Exception ae) {}
        }
        ps.setPctFreeAvailable(true);
      }
    }

    // This condition is the exact opposite of the database-load branch above, so every row that
    // was seeded rather than loaded keeps PCT FREE editable, even on later calls that find the
    // segment cached.
    if (!isParentEditing() || currPart.getOrigPartNum() < 0 || currPart.isNewTablespace()) {
      ps.setPctFreeAvailable(true);
    }

    // Object-type rules come after initialization so they also hold for segments returned from the
    // cache.
    if (m_partObjType == TABLE_OBJ_TYPE) {
      // on IOT PCT USED is not available, so disable it
      if (isParentIOT())
        ps.setPctUsedAvailable(false);
      else {
        // only 9.2 or greater can set COMPRESS property, and never for hash partitions
        if (isVersionEqualOrHigher("9.2") && ((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType() != 1)
          ;     // do nothing
        else
          ps.setCompressAvailable(false);
      }

      // Hash type we always disabled
      if (((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType() == 1) {
        ps.setDisableAll(true);
      }

    }
    else if (m_partObjType == INDEX_OBJ_TYPE) {
      // Disable PCT USED for index partitions
      ps.setPctUsedAvailable(false);
 
      // Disable everything for system partitioning
      if (((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType() == 7) {
        ps.setDisableAll(true);
      }
      else {
        // Disable COMPRESS for range-hash and range-list partitioned objects
        if (((DataPartitionsAttributes)getCurrentAttributes()).getObjectPartitionType() == 3 ||
           ((DataPartitionsAttributes)getCurrentAttributes()).getObjectPartitionType() == 4)
          ps.setCompressAvailable(false);
      }
    }

    return ps;
  }


  /**
   * Overflow storage exists only for an index-organized table with an overflow segment; otherwise
   * null is returned. isParentOverflowSet is false for indexes, which keeps the Table cast below
   * valid. As in getPartitionSegmentAt, existing partitions of an edited object are loaded and
   * others inherit or take a tablespace.
   */
  public PartitionSegment getOverflowSegmentAt(int rowNum) {
    if (!isParentOverflowSet())
      return null;

    Table parent = (Table)getParentAdminObject();
    OneDataPartitionAttributes currPart = getPartitionAt(rowNum);
    PartitionSegment ps = currPart.getOverflowSegment(true);
    if (!ps.isPSInitialized()) {
      boolean bDefTS = currPart.getOverflowTablespace() == null ? true :
                       currPart.getOverflowTablespace().equalsIgnoreCase(getDefaultTablespace());

      TableIOT tblIOT = parent.getTableIOT();
      // Tablespace of the table's overflow segment, compared with the partition's overflow
      // tablespace to decide whether to inherit.
      String ts = tblIOT.getOverflowSegmentAttrs().getTblspcName();
      if (isParentEditing() && currPart.getOrigPartNum() >= 0) {
        DBDataPartitionsInitializer currInit = (DBDataPartitionsInitializer)getInitializer();
        try {
          currInit.initOverflowSegment((TableAttributes)parent.getCurrentAttributes(), getEMConnection(), currPart);
          // Fetched again without creation so ps is whatever the initializer left on the partition
          // rather than the object obtained above.
          ps = currPart.getOverflowSegment(false);
        }
        catch (Exception ae) {}
      }
      else {
        // First: check to see if we should go down the inherit path using the default values
        // Second: check to see if the passed in tablespace is the table's; if yes, inherit
        // Third: we have all real values, so use them (and check if they are the default)
        if (tblIOT.getOverflowSegment().isInitialized() && (bDefTS || currPart.getOverflowTablespace().equalsIgnoreCase(ts))) {
           // Copies the table-level overflow settings when the partition keeps the default or uses
           // the same tablespace as the table's overflow.
           ps.initialize(parent, tblIOT);
        }
        else if (bDefTS) {  // use default value
          try {
            ps.initialize(parent, parent.getRealTablespace());
          }
          catch (Exception ae) {}
        }
        else {
          try {
            ps.initialize(parent, currPart.getOverflowTablespace());
          }
          catch (Exception ae) {}
        } 
      }
    }

    // can't set compress at this level
    ps.setCompressAvailable(false);
    
    // Hash type we always disabled
    if (((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType() == 1) {
      ps.setDisableAll(true);
    }


    return ps;
  }


  /**
   * Builds one subpartition's segment. For a new parent it inherits the owning partition's segment
   * when that is initialized and the subpartition keeps the default or names the partition's
   * tablespace; else a default subpartition takes the partition's explicit tablespace; else the
   * table-level rules used for partitions apply. When editing, existing subpartitions load from
   * the database and new ones copy the partition segment.
   */
  public PartitionSegment getSubpartitionSegmentAt(int rowNum, int subRowNum, boolean start) {
    OneDataRPartitionAttributes currPart = null;
    SchemaObject parent = (SchemaObject)getParentAdminObject();
    currPart = (OneDataRPartitionAttributes)getPartitionAt(rowNum);
    OneDataPartitionAttributes currSub = currPart.getSubpartitionAt(subRowNum);
    PartitionSegment ps = currSub.getSegment(true);
    if (!ps.isPSInitialized()) {
      boolean bDefTS = currSub.getTablespace() == null ? true :
                       currSub.getTablespace().equalsIgnoreCase(getDefaultTablespace());
      // if in editing mode and the subpartition is in original mode
      if (!isParentEditing()) {  // use the owning partition as the default
        // A null result here counts as no partition segment to inherit from, as the check below
        // shows.
        PartitionSegment firstSub = currPart.getSegment(false);
        boolean bFirstSubTS = currPart.getTablespace() == null ? true :
                       currPart.getTablespace().equalsIgnoreCase(getDefaultTablespace());

        if (firstSub != null && firstSub.isPSInitialized() &&
            (bDefTS || currSub.getTablespace().equalsIgnoreCase(currPart.getTablespace()))) {
          ps.initialize(firstSub);
        }
        else if (bDefTS && !bFirstSubTS) { // use the partition's tablespace as default
          try {
            ps.initialize(parent, currPart.getTablespace());
          }
          catch (Exception ae) {}
        }
        else {
          boolean bTblSegmentInitialized = false;
          // The same three-step choice as for a new partition: inherit the parent's segment, then
          // the real tablespace, then the subpartition's own tablespace.
          String defaultTS = getRealTablespace();
          if (m_partObjType == TABLE_OBJ_TYPE)
            bTblSegmentInitialized = ((Table)parent).getTableSegment().isInitialized();
          else if (m_partObjType == INDEX_OBJ_TYPE)
            bTblSegmentInitialized = ((Index)parent).getIndexSegment().isInitialized();

          // Second: we're in new mode - use same tablespace as table
          // Third: use the tablespace passed in
          if (bTblSegmentInitialized && (bDefTS || currSub.getTablespace().equalsIgnoreCase(defaultTS))) {
            ps.initialize(parent);
          }
          else if (bDefTS) {
            try {
              ps.initialize(parent, defaultTS);
            }
            catch (Exception ae) {}
          }
          else {
            try {
              ps.initialize(parent, currSub.getTablespace());
            }
            catch (Exception ae) {}
          }
        }
      }
      else if (currSub.getOrigPartNum() >= 0 && !currSub.isNewTablespace()) {
        try {
          // false is what subpartitions pass; getPartitionSegmentAt passes true for partitions.
          ps.initialize(parent, currSub, false);
        }
        catch (Exception ae) {}
      }
      else { // we should be in new mode
        // Unlike the new-parent branch, this does not test whether the partition segment is
        // initialized, because getPartitionSegmentAt builds it before it is copied.
        if (bDefTS || currSub.getTablespace().equalsIgnoreCase(currPart.getTablespace())) {
          ps.initialize(getPartitionSegmentAt(rowNum));
        }
        else {
          try {
            ps.initialize(parent, currSub.getTablespace());
          }
          catch (Exception ae) {}
        }
      }
    }

    // can't set compress or place at this level - all greyed out
    ps.setDisableAll(true);
    
    // Applied after setDisableAll so the index and table rules still set the individual PCT USED
    // and COMPRESS flags.
    if (m_partObjType == INDEX_OBJ_TYPE) {
      // Disable PCT USED for index subpartitions
      ps.setPctUsedAvailable(false);
 
      // Disable COMPRESS for range-hash and range-list partitioned objects
      if (((DataPartitionsAttributes)getCurrentAttributes()).getObjectPartitionType() == 3 ||
         ((DataPartitionsAttributes)getCurrentAttributes()).getObjectPartitionType() == 4)
        ps.setCompressAvailable(false);
    }
    else{
      // For tables COMPRESS is disabled
      ps.setCompressAvailable(false);
    }

    return ps;
  }


  /**
   * Reloads an existing LOB segment of a partition from the database with a resolved tablespace,
   * and does nothing when the partition holds no LOB for that column. A default label is replaced
   * by the real tablespace for the load and put back afterwards. The last argument to initialize
   * is false only for hash partitioning (type 1).
   */
  public void reinitLOBSegmentAt(int rowNum, String lobColumnName) {
    PartitionLOB ps = null;
    OneDataPartitionAttributes currPart = getPartitionAt(rowNum);
    ps = currPart.getLOB(false, null, lobColumnName);
    if (ps == null)
      return;
    String defaultTS = ps.getTablespace();
    boolean bDefTS = defaultTS == null ? true : defaultTS.equalsIgnoreCase(getDefaultTablespace());
    if (bDefTS)
      defaultTS = getRealTablespace();

    try {
      ps.initialize(getEMConnection(), defaultTS, 
                    ((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType() == 1 ? 
                    false : true);
    }
    catch (Exception ae) {}

    // Puts the default label back so the row keeps showing the default choice rather than the
    // resolved tablespace name.
    if (bDefTS)
      ps.setTablespace(getDefaultTablespace());
  }


  /**
   * For an existing partition of an edited table, an already loaded LOB is reused; otherwise the
   * database initializer runs for the partition and the LOB is fetched again, which can leave
   * null. New partitions get a created LOB seeded from the table column's LOB attributes or, when
   * there are none, from the database with the partition's tablespace. Hash partitioning (type 1)
   * disables every option; other types mark a new LOB as new.
   */
  public PartitionLOB getPartitionLOBSegmentAt(int rowNum, String lobColumnName) {
    PartitionLOB ps = null;
    Table parent = (Table)getParentAdminObject();
    LobSegmentAttributes origAttr = null;
    OneDataPartitionAttributes currPart = getPartitionAt(rowNum);
    if (isParentEditing() && currPart.getOrigPartNum() >= 0) {
      ps = currPart.getLOB(false, parent, lobColumnName);
      if (ps != null && ps.isPLInitialized()) {
        if (((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType() == 
            1) {
          ps.setDisableAll(true);
        }
        return ps;
      }
      DBDataPartitionsInitializer currInit = (DBDataPartitionsInitializer)getInitializer();
      try {
        currInit.initLOBSegment((TableAttributes)parent.getCurrentAttributes(), getEMConnection(), 
                                currPart, ((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType() == 
                                1 ? false : true, false);
        ps = currPart.getLOB(false, parent, lobColumnName);    
      }
      catch (Exception ae) {}

      // If initialization threw or found no LOB, ps can be null here and is returned as it is.
      if (ps != null && ((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType() == 1) {
        ps.setDisableAll(true);
      }
    }
    else {      
      ps = currPart.getLOB(true, parent, lobColumnName);
      if (ps.isPLInitialized()) {
        return ps;
      }
      // if the lob was just created externally this could still be null
      LobSegmentAttributes segAttr = parent.getColumnLOBAttrs(lobColumnName);
      if (segAttr != null) {
        ps.initialize(segAttr, ((DataPartitionsAttributes)getCurrentAttributes()).
                      getPartitionType() == 1 ? false : true);
      }
      else {
        // Seeds from the partition's tablespace, swapping the default label for the real
        // tablespace during the load and restoring it after.
        String defaultTS = currPart.getTablespace();
        boolean bDefTS = defaultTS == null ? true : defaultTS.equalsIgnoreCase(getDefaultTablespace());
        if (bDefTS)
          defaultTS = getRealTablespace();

        try {
          ps.initialize(getEMConnection(), lobColumnName, defaultTS, 
                        ((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType() == 
                        1 ? false : true);
        }
        catch (Exception ae) {}

        if (bDefTS)
          ps.setTablespace(getDefaultTablespace());
      }

      if (((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType() == 
                  1) {
        ps.setDisableAll(true);
      }
      else
        ps.setNew(true);
    }

    return ps;
  }
  
  /**
   * Follows getPartitionLOBSegmentAt for one subpartition, with these differences: an existing
   * subpartition whose LOB is already loaded is returned fully disabled; initLOBSegment receives
   * true for both trailing flags; a new subpartition first copies an initialized LOB of its owning
   * partition before trying the column's LOB attributes; and every initialize call passes false.
   */
  public PartitionLOB getSubpartitionLOBSegmentAt(int rowNum, int subRowNum, 
                                                  boolean start, String lobColumnName) {
    PartitionLOB ps = null;
    OneDataRPartitionAttributes currPartition = null;
    OneDataPartitionAttributes currPart = null;
    Table parent = (Table)getParentAdminObject();
    currPartition = (OneDataRPartitionAttributes)getPartitionAt(rowNum);
    currPart = currPartition.getSubpartitionAt(subRowNum);
    if (isParentEditing() && currPart.getOrigPartNum() >= 0) {
      ps = currPart.getLOB(false, parent, lobColumnName);
      if (ps != null && ps.isPLInitialized()) {
        ps.setDisableAll(true);
        return ps;
      }
      DBDataPartitionsInitializer currInit = (DBDataPartitionsInitializer)getInitializer();
      try {
        currInit.initLOBSegment((TableAttributes)parent.getCurrentAttributes(), getEMConnection(), 
                                currPart, true, true);
        ps = currPart.getLOB(false, parent, lobColumnName);
      }
      catch (Exception ae) {}
    }
    else {     
      ps = currPart.getLOB(true, parent, lobColumnName);
      if (ps.isPLInitialized()) {
        return ps;
      }
      PartitionLOB psPart = currPartition.getLOB(false, parent, lobColumnName);
      if (psPart != null && psPart.isPLInitialized()) {
        ps.initialize(psPart, false);
      }
      else {
        LobSegmentAttributes segAttr = parent.getColumnLOBAttrs(lobColumnName);
        if (segAttr != null) {
          ps.initialize(segAttr, false);
        }
        else {
          String defaultTS = currPart.getTablespace();
          boolean bDefTS = defaultTS == null ? true : defaultTS.equalsIgnoreCase(getDefaultTablespace());
          if (bDefTS)
            defaultTS = getRealTablespace();

          try {
            ps.initialize(getEMConnection(), lobColumnName, defaultTS, false);
          }
          catch (Exception ae) {}

          if (bDefTS)
            ps.setTablespace(getDefaultTablespace());
        }
      }
    }
    return ps;
  }


  /**
   * Statistics are created on first request and loaded once; later calls return the cached object.
   * The load is keyed by schema, getTableName, partition name, whether the parent is a table, and
   * false for partition level. Any exception is swallowed and the object is returned as it stands.
   */
  public PartitionStats getPartitionStatsAt(int rowNum) {
    PartitionStats ps = null;
    OneDataPartitionAttributes currPart = getPartitionAt(rowNum);
    ps = currPart.getStats(true);
    if (ps.isStatsInitialized()) {
      return ps;
    }
    try {
      ps.initialize(getEMConnection(), getSchemaName(), getTableName(), 
                    currPart.getPartitionName(), m_partObjType == TABLE_OBJ_TYPE, false, getLocale());
    }
    catch (Exception ae) {}
    return ps;
  }


  /**
   * Same as getPartitionStatsAt, but the subpartition is found inside its owning partition, which
   * must be a OneDataRPartitionAttributes, and true is passed for subpartition level.
   */
  public PartitionStats getSubpartitionStatsAt(int rowNum, int subRowNum) {
    PartitionStats ps = null;
    OneDataRPartitionAttributes currPartition = null;
    OneDataPartitionAttributes currPart = null;
    currPartition = (OneDataRPartitionAttributes)getPartitionAt(rowNum);
    currPart = currPartition.getSubpartitionAt(subRowNum);

    ps = currPart.getStats(true);
    if (ps.isStatsInitialized()) {
      return ps;
    }
    try {
      ps.initialize(getEMConnection(), getSchemaName(), getTableName(), 
                    currPart.getPartitionName(), m_partObjType == TABLE_OBJ_TYPE, true, getLocale());
    }
    catch (Exception ae) {}

    return ps;
  }


  /**
   * Seeds a local index segment from the local index's own tablespace and leaves only PCT FREE
   * editable; everything is disabled under hash partitioning or when bCheckOnly is set. A segment
   * that is already initialized is returned before these flags run, so they are applied only on
   * the first call.
   */
  public PartitionSegment getLocalIndexSegmentAt(OneLocalIndexAttributes currIdx, boolean bCheckOnly) {
    PartitionSegment ps = currIdx.getSegment(true);
    if (ps.isPSInitialized()) {
      return ps;
    }
    try {
      ps.initialize((SchemaObject)getParentAdminObject(), currIdx.getTablespace());
    }
    catch (Exception ae) {}

    ps.setPctFreeAvailable(true);
    ps.setCompressAvailable(false);
    ps.setPctUsedAvailable(false);

    if (((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType() == 
        1 || bCheckOnly) {
      ps.setDisableAll(true);
    }

    return ps;
  }


  public int getNumberColumns() {
    return getPartitionColumnsList().size();
  }


  public ArrayList getPartitionColumnsList() {
    DataPartitionsAttributes currAttrs = (DataPartitionsAttributes)getCurrentAttributes();
    return currAttrs.getPartitionColumns();
  }


  public int getNumberSubColumns() {
    return getSubpartitionColumnsList().size();
  }


  public ArrayList getSubpartitionColumnsList() {
    DataPartitionsAttributes currAttrs = (DataPartitionsAttributes)getCurrentAttributes();
    return currAttrs.getSubpartitionColumns();
  }


  public OnePartitionColAttributes getSubpartitionColAt(int rowNum) {
    OnePartitionColAttributes currAttr = null;
    DataPartitionsAttributes currAttrs = (DataPartitionsAttributes)getCurrentAttributes();
    if (rowNum >= currAttrs.getSubpartitionColumns().size())
      return null;
    currAttr = (OnePartitionColAttributes)currAttrs.getSubpartitionColumns().get(rowNum);
    return currAttr;
  }


  public OnePartitionColAttributes getPartitionColAt(int rowNum) {
    OnePartitionColAttributes currAttr = null;
    DataPartitionsAttributes currAttrs = (DataPartitionsAttributes)getCurrentAttributes();
    if (rowNum >= currAttrs.getPartitionColumns().size())
      return null;

    currAttr = (OnePartitionColAttributes)currAttrs.getPartitionColumns().get(rowNum);
    return currAttr;
  }


  public void addPartitionCol(OnePartitionColAttributes one) {
    ((DataPartitionsAttributes)getCurrentAttributes()).getPartitionColumns().add(one);
  }


  public void addSubpartitionCol(OnePartitionColAttributes one) {
    ((DataPartitionsAttributes)getCurrentAttributes()).getSubpartitionColumns().add(one);
  }


  /**
   * Removes the column at rowNum from every partition's value list first and then from the column
   * list, keeping one value per column in each partition: with columns A, B, C and rowNum 1, every
   * partition loses its B value and the columns become A, C.
   */
  public void removePartitionColAt(int rowNum) {
    DataPartitionsAttributes currAttrs = (DataPartitionsAttributes)getCurrentAttributes();
    int numberPartitions = currAttrs.getPartitions().size();
    for (int i = 0; i < numberPartitions; i++) {
      OneDataPartitionAttributes currPartition = (OneDataPartitionAttributes)currAttrs.getPartitions().get(i);
      currPartition.removeValueColAt(rowNum);
    }
    currAttrs.getPartitionColumns().remove(rowNum);
  }


  /**
   * Unlike removePartitionColAt, partition and subpartition values are left as they are.
   */
  public void removeSubpartitionColAt(int rowNum) {
    ((DataPartitionsAttributes)getCurrentAttributes()).getSubpartitionColumns().remove(rowNum);
  }


  public void removeAllPartitionCols() {
    ((DataPartitionsAttributes)getCurrentAttributes()).getPartitionColumns().clear();
  }


  /**
   * Uses the parent's original name and falls back to the current name when there is none; the
   * statistics loads above key on this name.
   */
  public String getTableName() {
    String name = ((SchemaObject)getParentAdminObject()).getOrigObjName();
    if (name == null)
      name = getParentAdminObject().getName();
    return name;
  }


  public String getObjectName() {
    return getParentAdminObject().getName();
  }


  /**
   * For an index, the name of the object it is built on; tables get an empty string.
   * initObjectPartitionType binds this and getOnSchemaName as its query keys.
   */
  public String getOnTableName() {
    if (m_partObjType == INDEX_OBJ_TYPE) {
      Index idx = (Index)getParentAdminObject();
      IndexAttributes attrs = (IndexAttributes)idx.getCurrentAttributes();
      return attrs.m_onObjectName;
    }
    return "";
  }

  
  /**
   * A null or empty schema falls back to the connection's user name; if that call throws, the
   * result is an empty string rather than an exception.
   */
  public String getOnSchemaName() {
    if (m_partObjType == INDEX_OBJ_TYPE) {
      Index idx = (Index)getParentAdminObject();
      IndexAttributes attrs = (IndexAttributes)idx.getCurrentAttributes();
      String onSchemaName = attrs.m_onSchemaName;
      if (onSchemaName == null || onSchemaName.length() == 0) {
         try {
           onSchemaName = getEMConnection().getUserName();
         }
         catch (Exception e) {
           onSchemaName = "";            
         }
      }
      return onSchemaName;
    }
    return "";
  }

  public String getSchemaName() {
    return ((SchemaObject)getParentAdminObject()).getSchemaName();
  }


  public String getTablespace() {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      return table.getTablespace();
    }
  
    if (m_partObjType == INDEX_OBJ_TYPE) {
      Index idx = (Index)getParentAdminObject();
      return idx.getTablespace();
    }
    return null;
  }


  public String getRealTablespace() {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      return table.getRealTablespace();
    }
    else if (m_partObjType == INDEX_OBJ_TYPE) {
      Index idx = (Index)getParentAdminObject();
      return idx.getRealTablespace();
    }    
    return null;
  }

  // get the primary key name so we can add msgs to the primary key in case
  // we are messing with it
  public String getPrimaryKeyName() {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      TableAttributes attrs = (TableAttributes)table.getCurrentAttributes();
      return attrs.getPrimaryKeyName();
    }
    return null;
  }


  /**
   * Without an IOT overflow segment this gives the localized default label, not a tablespace name.
   */
  public String getOverflowTablespace() {
    if (isParentOverflowSet()) {
      Table table = (Table)getParentAdminObject();
      return table.getTableIOT().getOverflowTablespace();
    }
    else {
      return getDefaultTablespace();
    }
  }


  /**
   * All database work in this class goes through the parent's connection.
   */
  public EMConnection getEMConnection() {
    return ((DBObject)getParentAdminObject()).getEMConnection();
  }


  public TableColumns getTableColumns() {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      return table.getTableColumns();  
    }
    return null;
  }


  public IndexColumns getIndexColumns() {
    if (m_partObjType == INDEX_OBJ_TYPE) {
      Index index = (Index)getParentAdminObject();
      return index.getIndexColumns();  
    }
    return null;
  }


  /**
   * Every edit-or-new choice in the segment and LOB getters starts from this flag.
   */
  public boolean isParentEditing() {
    return getParentAdminObject().isEditing();
  }


  /**
   * Only table parents can be index-organized here; index parents always give false.
   */
  public boolean isParentIOT() {
    boolean bIOT = false;
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      bIOT = table.isIOT();
    }
    return bIOT;
  }


  public boolean isOnPartitioned() {
    if (m_partObjType == INDEX_OBJ_TYPE) {
      Index index = (Index)getParentAdminObject();
      return index.isOnPartitioned();
    }
    return false;
  }


  public boolean isBitmap() {
    if (m_partObjType == INDEX_OBJ_TYPE) {
      Index index = (Index)getParentAdminObject();
      return index.isBitmapIndex();
    }
    return false;
  }


  /**
   * Guards the Table casts in getOverflowSegmentAt and getOverflowTablespace.
   */
  public boolean isParentOverflowSet() {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table)getParentAdminObject();
      return table.isIOT() && table.getTableIOT().isOverflow();
    }
    return false;
  }


  public boolean isParentMappingTableSet() {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      Table table = (Table) getParentAdminObject();
      return table.isIOT() && table.getTableIOT().getMapping() == 1;
    }
    return false;
  }


  public boolean isParentOnlineAllowed() {
    if (m_partObjType == INDEX_OBJ_TYPE) {
      Index index = (Index)getParentAdminObject();
      return index.getEnableOnlineOpt();
    }
    return false;  
  }


  /**
   * Always false for index parents, since only table partitions carry a local index list here.
   */
  public boolean hasLocalIndexes() {
    if (m_partObjType == TABLE_OBJ_TYPE) {
      DataPartitionsAttributes dAttr = (DataPartitionsAttributes)getCurrentAttributes();
      return dAttr.getLocalIdxList().size() > 0;
    }
    return false;  
  }

   //Note: This will check if one of PLACE Index Partition of method is valid 
   public boolean placeIndexPMOPExists() {
      if (m_partObjType == TABLE_OBJ_TYPE) {
         DataPartitionsAttributes dAttr = (DataPartitionsAttributes)getCurrentAttributes();
         return dAttr.placeIndexPMOPExists();
      }
      return false;  
   }

   //Note: This will check if one of PLACE Index Subpartition of method is valid 
   public boolean placeIndexSubPMOPExists() {
      if (m_partObjType == TABLE_OBJ_TYPE) {
         DataPartitionsAttributes dAttr = (DataPartitionsAttributes)getCurrentAttributes();
         return dAttr.placeIndexSubPMOPExists();
      }
      return false;  
   }

 
   public boolean hasLOBs() {
      if (m_partObjType == TABLE_OBJ_TYPE) {
         Table table = (Table)getParentAdminObject();
         return table.hasLOBColumns();
       }
      return false;  
   }


   public boolean hasMultiLOBs() {
      if (m_partObjType == TABLE_OBJ_TYPE) {
         Table table = (Table)getParentAdminObject();
         return table.hasMultiLOBs();
      }
      return false;  
   }

   /**
    * When the parent asks to initialize everything, the create-like markers are reset for both
    * tables and indexes, and an index is also marked enabled and loses its partition columns. Only
    * the column list is cleared, because removeAllPartitionCols does not touch the values held in
    * each partition.
    */
   public void doPartitionSetup() {
      DataPartitionsAttributes dAttr = (DataPartitionsAttributes)getCurrentAttributes();
      if (m_partObjType == TABLE_OBJ_TYPE) {
          Table table = (Table) getParentAdminObject();
          // check the init all flag; if true, reset the create-like booleans for when 
          // we do the initialization of items.
          if (table.getInitializeAll())
             dAttr.resetCreateLike();
      }
      else if (m_partObjType == INDEX_OBJ_TYPE) {
         Index index = (Index) getParentAdminObject();
         // check initAll; if true then reset create-like
         if (index.getInitializeAll()) {
            dAttr.resetCreateLike();
            setEnabled(true);
            removeAllPartitionCols();
         }
      }
   }

  ////////////////////////////////////////////////////////////////////
  // Default Tablespace Account
  ////////////////////////////////////////////////////////////////////
  public String getDefaultTablespace() {
    // Looked up once under the key DEFAULT_OPT in the current locale and cached; a missing bundle
    // or key makes ResourceBundle throw MissingResourceException. Partitions and LOBs hold this
    // label, not a tablespace name, to mean the default, which is why the segment getters compare
    // against it case-insensitively.
    if (m_defaultTS == null) {
      // The message class is loaded by name into the static dbObjectMsgClass on first use, and its
      // name serves as the bundle base name.
      m_defaultTS = ResourceBundle.getBundle(
        (dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName()
      , getLocale()).getString("DEFAULT_OPT");
    }
    return m_defaultTS;
  }


  ////////////////////////////////////////////////////////////////////
  // Version manipulation
  ////////////////////////////////////////////////////////////////////
  public boolean isVersionEqualOrHigher(String compareToVer) {
    return ((DBObject)getParentAdminObject()).getEMConnection().isVersionEqualOrHigher(compareToVer);
  }


  /**
   * True only for an exact match, where VersionUtil.compareVersion returns 0;
   * isVersionEqualOrHigher covers the at-least case.
   */
  public boolean getEqualsVersion(String compareToVer) {
    String currVer = ((DBObject)getParentAdminObject()).getEMConnection().getDBVersion();
    int comp = VersionUtil.compareVersion(currVer, compareToVer);
    if (comp == 0) {
     return true;
    }
    else {
      return false;
    }
   
  }


  ////////////////////////////////////////////////////////////////////
  // Convenience Methods
  ////////////////////////////////////////////////////////////////////
  public void setPartitionType(int type) {
    ((DataPartitionsAttributes)getCurrentAttributes()).setPartitionType(type);
    // the matching SQL generator is chosen again on next use
    m_dataPartitionsSQLGenerator = null;
  }


  public int getPartitionType() {
    return ((DataPartitionsAttributes)getCurrentAttributes()).getPartitionType();
  }


  public void setObjectPartitionType(int type) {
    ((DataPartitionsAttributes)getCurrentAttributes()).setObjectPartitionType(type);
  }


  public int getObjectPartitionType() {
    return ((DataPartitionsAttributes)getCurrentAttributes()).getObjectPartitionType();
  }


  // just ask the SQL generator
  public ArrayList getEditPartitionSQL() {
    // The generator follows the current partition type, so setPartitionType must run before this
    // when the type changes.
    DataPartitionsSQLGenerator sqlGen = (DataPartitionsSQLGenerator)getSQLGenerator();      
    return sqlGen.getEditPartitionSQL(this);
  }


  /**
   * Reads the partitioning of the table an index is built on and stores it as the object partition
   * type: RANGE gives 0, or 3 with HASH and 4 with LIST subpartitioning; HASH gives 1 and LIST 2.
   * It returns at once if the value is already 0 or more, so the query runs only while the value
   * is negative. No row, a null type or another type string leaves the value unchanged. SQL errors
   * become AdminObjectException, and the statement and result set are closed either way.
   */
  public void initObjectPartitionType() throws AdminObjectException {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String subtype;
    String type;
    DataPartitionsAttributes dAttr = (DataPartitionsAttributes)getCurrentAttributes();

    if ( dAttr.getObjectPartitionType() >= 0)
      return;

    EMConnection emCon = getEMConnection();
    try {
      // Before 8.1 the subpartitioning column is selected as null, so only the main type is read;
      // the newer query also fetches def_subpartition_count, which the code below does not read.
      if (emCon.isVersionEqualOrHigher("8.1"))
        stmt = emCon.prepareStatement("SELECT partitioning_type, subpartitioning_type" +
                                      ", def_subpartition_count" +
                                      " FROM sys.dba_part_tables WHERE owner = ?" +
                                      " AND table_name = ?");
      else
        stmt = emCon.prepareStatement("SELECT partitioning_type, null"+
                                      " FROM sys.dba_part_tables WHERE owner = ?" +
                                      " AND table_name = ?");
      // For a table parent both getOnSchemaName and getOnTableName return an empty string.
      stmt.setString(1, getOnSchemaName());
      stmt.setString(2, getOnTableName());
      rs = stmt.executeQuery();
      if (rs.next()) {
        type = rs.getString(1);
        if (type != null) { 
          if (type.equals("RANGE")) {
            dAttr.setObjectPartitionType(0);
            subtype = rs.getString(2);
            if ( subtype != null) {
              // Overrides the 0 set just above; any other subtype string leaves plain range, 0.
              if ( subtype.equals("HASH"))
                dAttr.setObjectPartitionType(3);
              else if ( subtype.equals("LIST"))
                dAttr.setObjectPartitionType(4);
            }

          }
          else if (type.equals("HASH")) {
            dAttr.setObjectPartitionType(1);
          }
          else if (type.equals("LIST")) {
            dAttr.setObjectPartitionType(2);
          }
        }
      }
    }
    catch (SQLException se) {
      throw new AdminObjectException("Failed to initialize object partition type: " + se.getMessage());
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
  }


  public boolean getEnabled() {
    return m_bEnabled;
  }


  public void setEnabled(boolean bEnabled) {
    m_bEnabled = bEnabled;
  }


  public String getLocalView() {
    return m_localIndexDefault;
  }


  public void setLocalView(String view) {
    m_localIndexDefault = view;
  }

  /**
   * Routes the PMOP by its isSub flag to the subpartition list or the partition list of the
   * current attributes.
   */
  public void addPMOP(OnePMOP pmop) {
    DataPartitionsAttributes dAttr = (DataPartitionsAttributes)getCurrentAttributes();
    if (pmop.isSub())
      dAttr.getSubPMOPList().add(pmop);
    else
      dAttr.getPMOPList().add(pmop);
  }

  public void setPMOP(OnePMOP pmop) {
    DataPartitionsAttributes dAttr = (DataPartitionsAttributes)getCurrentAttributes();
    dAttr.setPMOP(pmop);
  }


  public void savePMOP() {
    DataPartitionsAttributes dAttr = (DataPartitionsAttributes)getCurrentAttributes();
    dAttr.savePMOP();
  }


  void saveSubPMOPs() {
    DataPartitionsAttributes dAttr = (DataPartitionsAttributes)getCurrentAttributes();
    dAttr.saveSubPMOPs();
  }


  void revertSubPMOPs() {
    DataPartitionsAttributes dAttr = (DataPartitionsAttributes)getCurrentAttributes();
    dAttr.revertSubPMOPs();
  }


  /**
   * Holds the message class after its first load; loadClass turns a missing class into
   * NoClassDefFoundError, an Error that handlers catching Exception do not catch.
   */
  static Class dbObjectMsgClass;
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } 
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


} // End DataPartitions
