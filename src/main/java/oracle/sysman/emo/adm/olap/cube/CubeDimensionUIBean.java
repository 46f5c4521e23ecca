/*
 * Backs the cube-dimension pages of a UIX editor, serving both as the table's DataSet and, through
 * getItem returning this, as the row DataObject whose selectValue answers every bound key.
 * Dimensions are loaded once into cubeDimData and edited in place: saveData takes
 * dependent-dimension choices from the table rows, while renderData and saveDimension rebuild,
 * validate and store the add/edit form. Each edit keeps a first-seen snapshot in hashmapBackupData
 * so isModified can set state 1 (modified) or 0, and deleted rows move to dropDimensionData. All
 * getters act on the shared cubeDimensionCurrent, and setCubeBean must be called before any method
 * that reaches the database.
 */
package oracle.sysman.emo.adm.olap.cube;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.db.rsc.olap.CubeMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.olap.Definition;
import oracle.sysman.emo.adm.olap.Message;
import oracle.sysman.emo.adm.olap.util;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * State codes used throughout: 3 marks a dimension new to the cube, -1 one still being added on
 * the form, 1 a modified one and 0 an unchanged one.
 */
public class CubeDimensionUIBean extends Definition implements DataSet {
  private String classname = CubeDimensionUIBean.class.getName();

  public static final String ATTRIBUTE_PAGE_TITLE = "pageTitle";
  public static final String ATTRIBUTE_CUBE_DIM_DATA = "cubeDimData";
  public static final String ATTRIBUTE_CUBE_DIM_DEPEND_DATA = "cubeDimDependData";
  public static final String ATTRIBUTE_CUBE_DIM_ALIAS = "cubeDimAlias";
  public static final String ATTRIBUTE_CUBE_DIM_SCHEMA = "schemaName";
  public static final String ATTRIBUTE_CUBE_DIM_OBJECT = "cubeDimObject";
  public static final String ATTRIBUTE_CUBE_DIM_DEPENDENCY = "cubeDimDependency";
  public static final String ATTRIBUTE_CUBE_DIM_CAL_HIERARCHY = "cubeDimCalHierarchy";
  public static final String ATTRIBUTE_SELECTED_INDEX = "selectedIndex";
  public static final String ATTRIBUTE_VALUE_KEY = "valueKey";
  public static final String ATTRIBUTE_TEXT_KEY = "textKey";
  public static final String ATTRIBUTE_DEPEND_SELECTED = "dependSelected";
  public static final String ATTRIBUTE_DEPEND_DIM_NAME = "dependDimName";
  public static final String ATTRIBUTE_IS_NEW_DIMENSION = "isNewDimension";
  public static final String ATTRIBUTE_LEVEL_TABLE_NAME = "levelTableName";
  public static final String ATTRIBUTE_DIMENSION_TABLE = "dimensionTable";
  public static final String ATTRIBUTE_DELETE_DIMENSION = "deleteDimension";

  // Dimension's join level
  public static final String ATTRIBUTE_LEVEL_NAME = "levelName";
  public static final String ATTRIBUTE_COLUMN_NAME = "columnName";
  public static final String ATTRIBUTE_KEY_COLUMN_DATA = "KeyColumnData";
  public static final String ATTRIBUTE_KEY_COLUMN_DIM_TABLE = "KeyColumnDimTable";
  public static final String ATTRIBUTE_KEY_COLUMN_FACT_TABLE = "KeyColumnFactTable";
  public static final String ATTRIBUTE_EQUAL = "Equal";

  public static final String ATTRIBUTE_DIMENSION_LIST_DATA = "DimListData";
  public static final String ATTRIBUTE_DIMENSION_LIST_VALUE = "DimListValue";
  public static final String ATTRIBUTE_DIMENSION_LIST_TEXT = "DimListText";
  public static final String ATTRIBUTE_HIERARCHY_LIST_DATA = "HierarchyListData";
  public static final String ATTRIBUTE_HIERARCHY_LIST_VALUE = "HierarchyListValue";
  public static final String ATTRIBUTE_HIERARCHY_LIST_TEXT = "HierarchyListText";
  public static final String ATTRIBUTE_JOIN_LEVEL_DATA = "JoinLevelData";
  public static final String ATTRIBUTE_JOIN_LEVEL_VALUE = "JoinLevelValue";
  public static final String ATTRIBUTE_JOIN_LEVEL_TEXT = "JoinLevelText";

  /**
   * Page size shared with CubeBean, used for both the paged row list and the start/selected index
   * arithmetic.
   */
  private static final int BlockSize = CubeBean.getBlockSize();
  /**
   * Request parameter prefixes: the table row number is appended, so row 2's dependency choice
   * arrives as "UITable:cubeDimDependency:2".
   */
  private static final String SELECT_DIM_DEPEND_DATA = "UITable:cubeDimDependency:";
  private static final String SELECT_KEY_COLUMN = "UITable:KeyColumnDimTable:";
  private static final String SELECT_FACT_TABLE_DATA = "UITable:KeyColumnFactTable:";

  /**
   * Never null after updateCubeDimData, which replaces a null result with an empty list.
   */
  private ArrayList cubeDimData = new ArrayList();
  /**
   * Receives every dimension removed by deleteItem.
   */
  private ArrayList dropDimensionData = new ArrayList();
  // this is a one-to-one pair map
  private HashMap hashmapBackupData = new HashMap();
  /**
   * The dimension every getter and selectValue key reads; getItem moves it to the rendered row in
   * basic mode, while the form methods point it at the edited or added dimension.
   */
  private CubeDimension cubeDimensionCurrent = null;

  private ArrayList alDimensionOwnerList = null; // list of valid dim owner for cube
  private ArrayList alDimensionList = null; // list of valid dim object for cube
  private ArrayList alHierarchyList = null;
  private ArrayList alJoinLevel = null; // dim's join level
  private ArrayList alDistinctJoinLevel = null;
  private ArrayList alKeyColumnData = null;

  private CubeBean cubeBean = null;
  private String cubeOwner = null;
  /**
   * In MODE_EDIT getLength counts key-column rows instead of dimensions, and getItem stops moving
   * cubeDimensionCurrent.
   */
  private static final int MODE_BASIC = 0;
  private static final int MODE_EDIT = 1;
  private int m_mode = MODE_BASIC;

  private ResourceBundle rsMsg = null;

  /**
   * Row last passed to getItem; indexes alKeyColumnData for the fact-table key.
   */
  private int currentIndex = 0;
  /**
   * One-based first row of the visible page; getCubeDimData subtracts one for PagedDataObjectList.
   */
  private int m_startIndex = 1;
  /**
   * Cursor for the dependency choice list; -1 stands for the leading "none" entry.
   */
  private int m_DimDependIndex = 0;
  /**
   * One cursor shared by the dimension, hierarchy and join-level choice lists, so only one of them
   * can be iterated at a time.
   */
  private int m_choiceIndex = 0;
  private int iSelectedIndex = 0;

  /**
   * Messages come from the CubeMsg bundle for the JVM default locale until setResourceBundle
   * replaces it.
   */
  public CubeDimensionUIBean() {
    rsMsg = ResourceBundle.getBundle(CubeMsg.class.getName(), Locale.getDefault());
  }

  /**
   * Loads the cube's dimensions at once; setCubeBean is still needed before list or validation
   * methods run.
   */
  public CubeDimensionUIBean(EMConnection sysOrclConn, String cubeOwner, String cubeName) {
    this();
    updateCubeDimData(sysOrclConn, cubeOwner, cubeName);
  }

  /**
   * A failed fetch is swallowed and leaves the previous list in place.
   */
  public void updateCubeDimData(EMConnection sysOrclConn, String cubeOwner, String cubeName) {
    try {
      cubeDimData = CubeDataSource.getCubeDimension(sysOrclConn, cubeOwner, cubeName);
    } catch (Exception e) {
    }

    // Guarantees a non-null list so isEmpty, getLength and the loops can skip null checks.
    if (cubeDimData == null)
      cubeDimData = new ArrayList();
  }

  /**
   * Fetched once and cached; nothing in this class clears it, and it stays null if cubeBean is
   * unset or the fetch fails.
   */
  public ArrayList getDimensionList() {
    try {
      if (alDimensionList == null && cubeBean != null) {
        alDimensionList = CubeDataSource.getDimensionList(cubeBean.getEMConnection(),
                                                          cubeOwner);
        // Index 0 becomes the "select dimension" prompt, which is why DIMENSION_LIST_VALUE returns
        // an empty value at choice index 0.
        alDimensionList.add(0, getMsgString("MSG_SELECT_DIMENSION"));
      }
    } catch (Exception e) {
    }
    return alDimensionList;
  }

  /**
   * Queried once and cached; used by addItem to preset the owner.
   */
  public String getFirstAvailableDimensionOwner() {
    if (alDimensionOwnerList == null) {
      try {
        alDimensionOwnerList = CubeDataSource.getAvailableDimensionOwner(cubeBean.getEMConnection(),
                                                                         "%");
      } catch (Exception e) {
      }
    }

    // Empty string when nothing was found or the query failed.
    return alDimensionOwnerList == null || alDimensionOwnerList.isEmpty() ? "" :
           (String) alDimensionOwnerList.get(0);
  }

  /**
   * Prefers the hierarchy list cached on the current dimension and fetches and caches it only when
   * absent, so setHierarchy(null) forces a refetch; cubeDimensionCurrent must not be null.
   */
  public ArrayList getHierarchyList() {
    alHierarchyList = cubeDimensionCurrent.getHierarchy();

    try {
      if (alHierarchyList == null && cubeBean != null) {
        alHierarchyList = CubeDataSource.getHierarchyList(cubeBean.getEMConnection(),
                                                          cubeDimensionCurrent.getDimensionOwner(),
                                                          cubeDimensionCurrent.getDimensionName());
        cubeDimensionCurrent.setHierarchy(alHierarchyList);
      }
    } catch (Exception e) {
    }
    return alHierarchyList;
  }

  /**
   * Not cached; returns null if the fetch fails.
   */
  public ArrayList getLevelList() {
    ArrayList levelList = null;
    try {
      levelList = CubeDataSource.getLevelList(cubeBean.getEMConnection(),
                                              cubeDimensionCurrent.getDimensionOwner(),
                                              cubeDimensionCurrent.getDimensionName());
    } catch (Exception e) {
    }
    return levelList;
  }

  /**
   * Fallback level for getLevelName when the chosen level matches no join level.
   */
  public String getLowestLevel() {
    return CubeDataSource.getLowestLevel(cubeBean.getEMConnection(),
                                         cubeDimensionCurrent.getDimensionOwner(),
                                         cubeDimensionCurrent.getDimensionName());
  }

  /**
   * Same cache-or-fetch pattern as getHierarchyList, keyed on the current dimension's owner and
   * name and stored back on it.
   */
  public ArrayList getJoinLevel() {
    alJoinLevel = cubeDimensionCurrent.getJoinLevel();
    try {
      if (alJoinLevel == null && cubeBean != null) {
        alJoinLevel = CubeDataSource.getJoinLevel(cubeBean.getEMConnection(),
                                                  cubeDimensionCurrent.getDimensionOwner(),
                                                  cubeDimensionCurrent.getDimensionName());
        cubeDimensionCurrent.setJoinLevel(alJoinLevel);
      }
    } catch (Exception e) {
    }
    return alJoinLevel;
  }

  /**
   * Removes duplicate level names from the join levels, keeping the first entry for each name and
   * skipping invalid names; for example A(t1), A(t2), B yields A(t1), B. The result is cached on
   * the current dimension.
   */
  public ArrayList getDistinctJoinLevel() {
    alDistinctJoinLevel = cubeDimensionCurrent.getDistinctJoinLevel();
    if (alDistinctJoinLevel == null) {
      alDistinctJoinLevel = new ArrayList();
      DimensionLevel dimLevel = null;
      ArrayList alJoinLevel = getJoinLevel();
      int levelSize = 0;
      if (alJoinLevel != null && (levelSize = alJoinLevel.size()) > 0) {
        String joinLevel;
        for (int i = 0; i < levelSize; i++) {
          joinLevel = ((DimensionLevel) alJoinLevel.get(i)).getLevelName();
          if (util.isValidString(joinLevel)) {
            boolean bDistinct = true;
            // Linear scan of the levels kept so far, so the cost grows with the square of the
            // level count.
            for (int j = 0; j < alDistinctJoinLevel.size(); j++) {
              dimLevel = (DimensionLevel) alDistinctJoinLevel.get(j);
              if (joinLevel.equals(dimLevel.getLevelName())) {
                bDistinct = false;
                break;
              }
            }

            if (bDistinct)
              alDistinctJoinLevel.add(alJoinLevel.get(i));
          }
        }
      }
      cubeDimensionCurrent.setDistinctJoinLevel(alDistinctJoinLevel);
    }
    return alDistinctJoinLevel;
  }

  /**
   * Rebuilt on each call: one entry, the current dimension's fact column, when it has a valid
   * name, otherwise empty.
   */
  public ArrayList getKeyColumnData() {
    alKeyColumnData = new ArrayList();
    if (cubeDimensionCurrent != null &&
        util.isValidString(cubeDimensionCurrent.getDimensionName())) {
      alKeyColumnData.add(cubeDimensionCurrent.getColumnName());
    }
    // Switching to MODE_EDIT makes getLength report this list's size, which is 0 or 1, so the
    // key-column table renders at most one row.
    m_mode = MODE_EDIT;
    return alKeyColumnData;
  }

  /**
   * Must come before any database-backed method; the cube owner taken from the bean scopes the
   * dimension list.
   */
  public void setCubeBean(CubeBean newCubeBean) {
    cubeBean = newCubeBean;
    cubeOwner = cubeBean.getSchemaName();// get cube owner
  }

  /**
   * Prepares a copied cube: each dimension is marked new and its use ID and dependency ID are both
   * prefixed, so dependencies still match. For example "D1" depending on "D2" becomes "NewD1"
   * depending on "NewD2". Leaves cubeDimensionCurrent on the last dimension.
   */
  public void initCreateLike() {
    int dimSize = 0;
    if (cubeDimData != null && (dimSize = cubeDimData.size()) > 0) {
      for (int i = 0; i < dimSize; i++) {
        cubeDimensionCurrent = (CubeDimension) cubeDimData.get(i);
        // getJoinLevel below reads the join levels through cubeDimensionCurrent, so it must be set
        // first.
        cubeDimensionCurrent.setState(3); // new object
        // clear all dimension data, for join level and its related table/column
        getJoinLevel(); // resume default join level
        cubeDimensionCurrent.setDimensionTable(getLevelTableName());
        cubeDimensionCurrent.setLevelTableName(getLevelColumnName());
        // Both IDs carry the same prefix, which keeps each dependency pointing at the renamed
        // dimension.
        cubeDimensionCurrent.setCubeDimensionUseID("New" +
                                                   cubeDimensionCurrent.getCubeDimensionUseID());
        // Only a valid dependency ID is prefixed, so "none" stays as it is.
        if (util.isValidString(cubeDimensionCurrent.getDependentOnDimUseID()))
          cubeDimensionCurrent.setDependentOnDimUseID("New" +
                                                      cubeDimensionCurrent.getDependentOnDimUseID());
      } // end for
    } // end if
  }

  public ArrayList getDimensionData() {
    return cubeDimData;
  }

  public ArrayList getDropDimensionData() {
    return dropDimensionData;
  }

  /**
   * Case-insensitive match on alias and owner; returns -1 when no row matches or either argument
   * is invalid. saveDimension uses it to reject duplicate aliases.
   */
  public int getExistingCubeDimensionIndex(String dimensionAlias, String dimensionOwner) {
    int dimCount = 0;

    if (util.isValidString(dimensionAlias) && util.isValidString(dimensionOwner) &&
        cubeDimData != null && !cubeDimData.isEmpty()) {
      dimCount = cubeDimData.size();

      for (int i = 0; i < dimCount; i++) {
        final CubeDimension nextCubeDimension = (CubeDimension) cubeDimData.get(i);

        if (dimensionAlias.equalsIgnoreCase(nextCubeDimension.getDimensionAlias()) &&
            dimensionOwner.equalsIgnoreCase(nextCubeDimension.getDimensionOwner())) {
          return i;
        }
      }
    }

    return -1;
  }

  /**
   * Case-sensitive match on name, alias and owner; dimensions in state 3 are ignored.
   */
  public CubeDimension getExistingCubeDimension(String dimensionName, String dimensionAlias,
                                                String dimensionOwner) {
    int dimCount = 0;

    if (util.isValidString(dimensionName) && util.isValidString(dimensionAlias) &&
        util.isValidString(dimensionOwner) && cubeDimData != null && !cubeDimData.isEmpty()) {
      dimCount = cubeDimData.size();

      for (int i = 0; i < dimCount; i++) {
        CubeDimension nextCubeDimension = (CubeDimension) cubeDimData.get(i);

        if (nextCubeDimension.getState() != 3 &&
            dimensionName.equals(nextCubeDimension.getDimensionName()) &&
            dimensionAlias.equals(nextCubeDimension.getDimensionAlias()) &&
            dimensionOwner.equals(nextCubeDimension.getDimensionOwner())) {
          return nextCubeDimension;
        }
      }
    }

    return null;
  }

  /**
   * Also makes the match the current dimension, so later getters read it; returns an empty string
   * when nothing matches.
   */
  public String getExistingDimensionTable(String dimensionName, String dimensionAlias,
                                          String dimensionOwner) {
    cubeDimensionCurrent = getExistingCubeDimension(dimensionName, dimensionAlias, dimensionOwner);
    return cubeDimensionCurrent != null ? getLevelTableName() : "";
  }

  /**
   * Exact match on use ID; null for an invalid ID or no match.
   */
  public CubeDimension getCubeDimension(String cubeDimensionID) {
    int dimCount = 0;

    if (util.isValidString(cubeDimensionID) && cubeDimData != null && !cubeDimData.isEmpty()) {
      dimCount = cubeDimData.size();

      for (int i = 0; i < dimCount; i++) {
        CubeDimension nextCubeDimension = (CubeDimension) cubeDimData.get(i);

        if (cubeDimensionID.equals(nextCubeDimension.getCubeDimensionUseID())) {
          return nextCubeDimension;
        }
      }
    }

    return null;
  }

  /**
   * Null means no snapshot exists, either because the dimension is new or because the last
   * isModified found it unchanged.
   */
  public CubeDimension getOriginalCubeDimension(String cubeDimensionID) {
    return (CubeDimension) hashmapBackupData.get(cubeDimensionID);
  }

  /**
   * Keeps only the first snapshot per use ID, so later edits are still compared with the values
   * from before editing began. New dimensions (state 3) get no snapshot.
   */
  public void backupCubeDimension(CubeDimension cubeDimension) {
    if (!hashmapBackupData.containsKey(cubeDimension.getCubeDimensionUseID()) &&
        cubeDimension.getState() != 3) {
      CubeDimension backupData = new CubeDimension();

      backupData.setDependentOnDimUseID(cubeDimension.getDependentOnDimUseID());
      backupData.setCalculationHierarchy(cubeDimension.getCalculationHierarchy());
      backupData.setLevelName(cubeDimension.getLevelName());
      backupData.setColumnName(cubeDimension.getColumnName());

      hashmapBackupData.put(cubeDimension.getCubeDimensionUseID(), backupData);
    }
  }

  /**
   * Compares the four snapshot fields with the current ones; with no snapshot it reports
   * unchanged. An unchanged dimension loses its snapshot, so the next edit snapshots it again.
   */
  public boolean isModified(CubeDimension cubeDimension) {
    // get backup data from the map
    CubeDimension backupData = getOriginalCubeDimension(cubeDimension.getCubeDimensionUseID());
    boolean bModified = backupData == null ? false :
           (!cubeDimension.getDependentOnDimUseID()
                          .equals(backupData.getDependentOnDimUseID()) ||
            !cubeDimension.getCalculationHierarchy()
                          .equals(backupData.getCalculationHierarchy()) ||
            !cubeDimension.getLevelName().equals(backupData.getLevelName()) ||
            !cubeDimension.getColumnName().equals(backupData.getColumnName()));
    // unchanged data needs no backup any more
    if (!bModified && backupData != null)
      hashmapBackupData.remove(cubeDimension.getCubeDimensionUseID());
    return bModified;
  }

  /**
   * Applies the dependency choices posted from one page of the table. "startIndex" is one-based
   * and "UITable:length" is the row count; startIndex 11 with length 5 maps request rows 0 to 4
   * onto cubeDimData entries 10 to 14.
   */
  public void saveData(PageInfo pageInfo) {
    int startIndex, endIndex;
    HttpServletRequest request = pageInfo.getServletRequest();
    // get start/end index from uix
    startIndex = util.stringToInt(request.getParameter("startIndex")) - 1;
    // get table size from uix
    endIndex = util.stringToInt(request.getParameter("UITable:length"));

    // A missing or non-positive parameter skips the update entirely.
    if (!isEmpty() && startIndex >= 0 && endIndex > 0) {
      String dependData;

      for (int i = 0; i < endIndex; i++) {
        // Guards the last page, which may have fewer dimensions than the posted row count.
        if (startIndex < getLength()) {
          cubeDimensionCurrent = (CubeDimension) cubeDimData.get(startIndex++);
          dependData = request.getParameter(SELECT_DIM_DEPEND_DATA + i);
          // index 0 is always "none"
          if (dependData != null &&
              !dependData.equals(cubeDimensionCurrent.getDependentOnDimUseID())) {
            // backup object data
            backupCubeDimension(cubeDimensionCurrent);
            // save dependent dimension
            cubeDimensionCurrent.setDependentOnDimUseID(dependData);
            // set state for modified data
            if (cubeDimensionCurrent.getState() != 3) {
              // A new dimension keeps state 3; others become 1 or 0 depending on whether the
              // snapshot still differs.
              cubeDimensionCurrent.setState((isModified(cubeDimensionCurrent) ? 1 : 0));
            }
          }
        }
      } // end for
    } // end if
  }

  /**
   * Rebuilds cubeDimensionCurrent as a fresh object for redrawing the form without touching
   * cubeDimData. It is seeded from the request when adding and from the selected row otherwise.
   * Owner and name pass through stringToSearchString for validation and lookups, and the raw
   * request values are put back at the end for display.
   */
  public void renderData(PageInfo pageInfo, String pageRendered) {
    int m_State = 0;
    Hashtable htInvalid = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();
    int index = util.stringToInt(request.getParameter(ATTRIBUTE_SELECTED_INDEX));
    String dimensionOwner = util.stringToString(request.getParameter(ATTRIBUTE_CUBE_DIM_SCHEMA));
    String dimensionName = util.stringToString(request.getParameter(ATTRIBUTE_CUBE_DIM_OBJECT));

    setStartIndex(1); // reset uix table index
    m_mode = MODE_BASIC;
    cubeDimensionCurrent = new CubeDimension();// reset
    // Adding takes priority; an out-of-range index leaves the fresh object at state 0 with no
    // data.
    if (isAddItem(pageInfo)) {
      m_State = -1; // item being added
      cubeDimensionCurrent.setState(m_State);
      cubeDimensionCurrent.setDimensionOwner(util.stringToSearchString(dimensionOwner));
      cubeDimensionCurrent.setDimensionName(util.stringToSearchString(dimensionName));
    } else if (!isEmpty() && index >= 0 && index < getLength()) {
      CubeDimension cubeDimension = (CubeDimension) cubeDimData.get(index);
      m_State = cubeDimension.getState();
      cubeDimensionCurrent.setState(m_State);
      // A new dimension copies nothing here because its alias, owner and name come from the
      // request below.
      if (m_State != 3) {
        cubeDimensionCurrent.setDimensionAlias(cubeDimension.getDimensionAlias());
        cubeDimensionCurrent.setDimensionOwner(cubeDimension.getDimensionOwner());
        cubeDimensionCurrent.setDimensionName(cubeDimension.getDimensionName());
        cubeDimensionCurrent.setHierarchy(cubeDimension.getHierarchy());
        cubeDimensionCurrent.setJoinLevel(cubeDimension.getJoinLevel());
      }
    }

    // reset
    if (m_State == 3 || m_State == -1) {
      // Dimensions in state 3 or -1 may still change owner and name, so the form values win over
      // any stored ones.
      cubeDimensionCurrent.setDimensionAlias(request.getParameter(ATTRIBUTE_CUBE_DIM_ALIAS));
      cubeDimensionCurrent.setDimensionOwner(util.stringToSearchString(dimensionOwner));
      cubeDimensionCurrent.setDimensionName(util.stringToSearchString(dimensionName));
    }

    // Checks run in order owner, owner validity, name, then name validity, and the first failure
    // stops the chain.
    validateDimensionOwnerObject(cubeDimensionCurrent, htInvalid);

    if (htInvalid.isEmpty()) {
      cubeDimensionCurrent.setCalculationHierarchy(request.getParameter(ATTRIBUTE_CUBE_DIM_CAL_HIERARCHY));
      cubeDimensionCurrent.setLevelName(request.getParameter(ATTRIBUTE_LEVEL_NAME));
      // The hierarchy and join-level caches on the fresh object are empty for new dimensions, so
      // both lists are fetched for the chosen dimension, and the level name is snapped to a
      // matching join level or the lowest level.
      if (m_State == 3 || m_State == -1) {
        // refresh data
        getHierarchyList();
        getJoinLevel();
        if (!util.isValidString(cubeDimensionCurrent.getDimensionAlias()))
          cubeDimensionCurrent.setDimensionAlias(cubeDimensionCurrent.getDimensionName());
        cubeDimensionCurrent.setLevelName(getLevelName());
      }
    } else {
      // Puts the placeholder "none" lists in place so the choice lists still render after a bad
      // owner or name.
      Message.setValidationErrorMessage(pageInfo, rsMsg.getString("ERROR_MSG_CORRECT_ERROR"),
                                        htInvalid);
      resetDimensionCurrentData();
    }

    // Shows the owner and name exactly as the user entered them.
    if (m_State == 3 || m_State == -1) {
      cubeDimensionCurrent.setDimensionOwner(dimensionOwner);
      cubeDimensionCurrent.setDimensionName(dimensionName);
    }
  }

  /**
   * Returns true when validation failed. Existing dimensions are edited in place inside
   * cubeDimData and snapshotted first, so a rejected edit keeps the posted values. A valid new
   * dimension gets an ID from the current time in milliseconds, state 3, a place at the end of the
   * list, and an aggregation from CubeBean.
   */
  public boolean saveDimension(PageInfo pageInfo) {
    int index = 0;

    Hashtable htInvalid = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();
    index = util.stringToInt(pageInfo.getServletRequest().getParameter(ATTRIBUTE_SELECTED_INDEX));
    boolean bAddItem = isAddItem(pageInfo);

    m_mode = MODE_BASIC;
    // With neither an add nor a valid index, nothing is copied and validation runs on whatever
    // dimension is already current.
    if (bAddItem || (!isEmpty() && index >= 0 && index < getLength())) {
      if (bAddItem) {
        cubeDimensionCurrent = new CubeDimension();
        cubeDimensionCurrent.setState(-1);
      } else {
        // Moves the table paging so the edited row stays visible.
        cubeDimensionCurrent = (CubeDimension) cubeDimData.get(index);
        backupCubeDimension(cubeDimensionCurrent);
        showSelectIndex(index);
      }

      // save data from request
      if (bAddItem || cubeDimensionCurrent.getState() == 3) {
        // save dimension alias and dimension before any other changes
        // and may reset join level and hierarchy
        cubeDimensionCurrent.setDimensionAlias(request.getParameter(ATTRIBUTE_CUBE_DIM_ALIAS));

        String value = request.getParameter(ATTRIBUTE_CUBE_DIM_SCHEMA);
        cubeDimensionCurrent.setDimensionOwner(util.stringToSearchString(value));
        value = request.getParameter(ATTRIBUTE_CUBE_DIM_OBJECT);
        cubeDimensionCurrent.setDimensionName(util.stringToSearchString(value));

        // Clearing both caches makes getJoinLevel and getHierarchyList fetch lists for the newly
        // chosen dimension rather than reuse the old ones.
        cubeDimensionCurrent.setJoinLevel(null);

        cubeDimensionCurrent.setHierarchy(null);
      }

      // Key columns come from row 0 of the one-row key-column table.
      cubeDimensionCurrent.setCalculationHierarchy(request.getParameter(ATTRIBUTE_CUBE_DIM_CAL_HIERARCHY));
      cubeDimensionCurrent.setLevelName(request.getParameter(ATTRIBUTE_LEVEL_NAME));
      cubeDimensionCurrent.setLevelTableName(request.getParameter(SELECT_KEY_COLUMN + "0"));
      cubeDimensionCurrent.setColumnName(request.getParameter(SELECT_FACT_TABLE_DATA + "0"));
      cubeDimensionCurrent.setDimensionTable(request.getParameter(ATTRIBUTE_DIMENSION_TABLE));
      // Adds and new dimensions keep their state; others become 1 or 0 against the snapshot.
      if (!bAddItem && cubeDimensionCurrent.getState() != 3)
        cubeDimensionCurrent.setState((isModified(cubeDimensionCurrent) ? 1 : 0));
    }

    // validate input
    if (bAddItem || cubeDimensionCurrent.getState() == 3) {
      // Aliases are checked only where they can change: a missing alias is an error, and so is a
      // clash with any other row of the same owner.
      if (!util.isValidString(cubeDimensionCurrent.getDimensionAlias()))
        htInvalid.put(rsMsg.getString("LABEL_DIMENSION_ALIAS"),
                      rsMsg.getString("ERROR_MSG_SPECIFIED_DIM_ALIAS"));
      else {
        int dimIndex = getExistingCubeDimensionIndex(cubeDimensionCurrent.getDimensionAlias(),
                                                     cubeDimensionCurrent.getDimensionOwner());

        // When editing, a match at the row's own index is not a clash.
        if (dimIndex >= 0 && (bAddItem || dimIndex != index))
          htInvalid.put(rsMsg.getString("LABEL_DIMENSION_ALIAS"),
                        rsMsg.getString("ERROR_MSG_EXISTS_DIMENSION"));
      }
    }

    validateDimensionOwnerObject(cubeDimensionCurrent, htInvalid);

    // Join level and fact column are checked only once owner and object are valid, because both
    // lookups need a real dimension.
    if (htInvalid.isEmpty()) {
      // validate join level
      getJoinLevel();
      // The posted level matches no join level, so it is replaced with a matching or lowest level
      // and both related choices are flagged.
      if (getDimensionLevel() == null) {
        cubeDimensionCurrent.setLevelName(getLevelName());
        htInvalid.put(rsMsg.getString("LABEL_CAL_HIERARCHY"),
                      rsMsg.getString("ERROR_MSG_INVALID_SELECTION"));
        htInvalid.put(rsMsg.getString("LABEL_JOIN_LEVEL"),
                      rsMsg.getString("ERROR_MSG_INVALID_SELECTION"));
      } else if (!util.isValidString(cubeDimensionCurrent.getColumnName())) {
        htInvalid.put(rsMsg.getString("COL_HEADER_FKEY_COLUMN"),
                      rsMsg.getString("ERROR_MSG_INVALID_SELECTION_CHOICE"));
      }
    }

    // An error message is shown and nothing is appended or repositioned.
    boolean bInvalid = !htInvalid.isEmpty();
    if (bInvalid)
      Message.setValidationErrorMessage(pageInfo, rsMsg.getString("ERROR_MSG_CORRECT_ERROR"),
                                        htInvalid);
    else {
      if (bAddItem) {
        // The "New" prefix plus the millisecond clock gives an ID that stays unique unless two
        // adds happen within the same millisecond.
        cubeDimensionCurrent.setCubeDimensionUseID("New" + new Date().getTime());
        cubeDimensionCurrent.setState(3);

        // After appending, paging moves to the last block and selection to the new last row.
        cubeDimData.add(cubeDimensionCurrent);
        // get start index
        setStartIndex(util.getStartIndexUixBlock(getLength(), BlockSize));
        // get last item's index
        setSelectedIndex(util.getLastSelectItemUix(getLength(), BlockSize));

        // add aggregation for this new dimension
        cubeBean.getCubeAggregationUIBean().generateAggregation(cubeDimensionCurrent);
      }
    }
    return bInvalid;
  }

  /**
   * Adds error entries keyed by field label; it adds nothing when the owner and object are both
   * valid.
   */
  private void validateDimensionOwnerObject(CubeDimension cubeDimensionCurrent, Hashtable htInvalid) {
    if (!util.isValidString(cubeDimensionCurrent.getDimensionOwner())) {
      htInvalid.put(rsMsg.getString("LABEL_DIMENSION_OWNER"),
                    rsMsg.getString("ERROR_MSG_SPECIFIED_DIM_OWNER"));
      htInvalid.put(rsMsg.getString("LABEL_DIMENSION_OBJECT"),
                    rsMsg.getString("ERROR_MSG_SPECIFIED_DIM_OBJECT"));
    } else if (!CubeDataSource.isValidDimensionOwner(cubeBean.getEMConnection(),
                                                     cubeDimensionCurrent.getDimensionOwner())) {
      htInvalid.put(rsMsg.getString("LABEL_DIMENSION_OWNER"),
                    rsMsg.getString("ERROR_MSG_INVALID_DIMENSION_OWNER"));
      htInvalid.put(rsMsg.getString("LABEL_DIMENSION_OBJECT"),
                    rsMsg.getString("ERROR_MSG_INVALID_DIMENSION"));
    } else if (!util.isValidString(cubeDimensionCurrent.getDimensionName())) {
      htInvalid.put(rsMsg.getString("LABEL_DIMENSION_OBJECT"),
                    rsMsg.getString("ERROR_MSG_SPECIFIED_DIM_OBJECT"));
    } else if (!CubeDataSource.isValidDimensionObject(cubeBean.getEMConnection(),
                                                      cubeDimensionCurrent.getDimensionOwner(),
                                                      cubeDimensionCurrent.getDimensionName())) {
      htInvalid.put(rsMsg.getString("LABEL_DIMENSION_OBJECT"),
                    rsMsg.getString("ERROR_MSG_INVALID_DIMENSION"));
    }
  }

  /**
   * Prepares a blank add form: state -1, the first available owner, and single "none" choice lists
   * until a dimension is picked.
   */
  public void addItem() {
    cubeDimensionCurrent = new CubeDimension();
    cubeDimensionCurrent.setState(-1);
    // default to the first available dimension owner
    cubeDimensionCurrent.setDimensionOwner(getFirstAvailableDimensionOwner());
    resetDimensionCurrentData();
  }

  /**
   * Each list gets one "none" entry and the fields that the VALUE and TEXT keys read are refreshed
   * too; the join-level lists share one DimensionLevel instance.
   */
  private void resetDimensionCurrentData() {
    alHierarchyList = new ArrayList(1);
    alHierarchyList.add(getMsgString("DATA_NONE"));
    cubeDimensionCurrent.setHierarchy(alHierarchyList);

    alDistinctJoinLevel = new ArrayList(1);
    alJoinLevel = new ArrayList(1);
    DimensionLevel dimLevel = new DimensionLevel();
    dimLevel.setLevelName(getMsgString("DATA_NONE"));
    alJoinLevel.add(dimLevel);
    alDistinctJoinLevel.add(dimLevel);
    cubeDimensionCurrent.setJoinLevel(alJoinLevel);
    cubeDimensionCurrent.setDistinctJoinLevel(alDistinctJoinLevel);
  }

  /**
   * True only when the request's "currentState" parameter is "Add".
   */
  public boolean isAddItem(PageInfo pageInfo) {
    return (util.stringToString(pageInfo.getServletRequest().getParameter("currentState")).equals("Add"));
  }

  /**
   * Dimensions in state 3 show their use ID instead of their name; an empty string is returned for
   * an out-of-range index.
   */
  public String getDimensionName(int index) {
    String dimName = "";

    if (!isEmpty() && index >= 0 && index < getLength()) {
      CubeDimension cubeDimension = (CubeDimension) cubeDimData.get(index);
      if (cubeDimension != null) {
        dimName =
            cubeDimension.getState() == 3 ? cubeDimension.getCubeDimensionUseID() :
            cubeDimension.getDimensionName();
      }
    }
    return dimName;
  }

  /**
   * Falls back to the database's lowest level when the current level name matches no join level.
   */
  public String getLevelName() {
    DimensionLevel dimLevel = getDimensionLevel();
    return dimLevel != null ? dimLevel.getLevelName() : getLowestLevel();
  }

  public String getLevelTableName() {
    DimensionLevel dimLevel = getDimensionLevel();
    return dimLevel != null ? dimLevel.getLevelTableName() : "";
  }

  public String getLevelColumnName() {
    DimensionLevel dimLevel = getDimensionLevel();
    return dimLevel != null ? dimLevel.getColumnName() : "";
  }

  /**
   * Returns the first join level whose name equals the current dimension's level name, or null;
   * calling getJoinLevel may fetch and cache the list.
   */
  private DimensionLevel getDimensionLevel() {
    DimensionLevel defaultDimLevel = null;

    if (cubeDimensionCurrent != null) {
      String levelName = cubeDimensionCurrent.getLevelName();
      ArrayList alLevel = getJoinLevel();
      if (alLevel != null && !alLevel.isEmpty()) {
        int size = alLevel.size();

        DimensionLevel dimLevel = null;
        for (int i = 0; i < size; i++) {
          dimLevel = (DimensionLevel) alLevel.get(i);

          if (levelName.equals(dimLevel.getLevelName()))
            return dimLevel;
        }
      }
    }

    return defaultDimLevel;
  }

  /**
   * Follows getLength, so in MODE_EDIT it tests the key-column rows, not the dimensions.
   */
  public boolean isEmpty() {
    return getLength() < 1;
  }

  /**
   * Covers both a dimension still on the add form (-1) and one added but not yet saved to the cube
   * (3).
   */
  public boolean isNewItem() {
    return (cubeDimensionCurrent.getState() == 3 ||
            cubeDimensionCurrent.getState() == -1);
  }

  /**
   * Moves paging to a new start and clears the selection if start plus selection passes the end;
   * start 11, selection 3 and length 12 give 14 > 12, so selection becomes 0.
   */
  public void makeSelectIndex(int newSelectedIndex) {
    setStartIndex(newSelectedIndex);
    if ((newSelectedIndex + iSelectedIndex) > this.getLength())
      this.setSelectedIndex(0);
  }

  /**
   * Turns a zero-based row into a one-based position capped at the length, so row 7 with length 5
   * gives 5, then derives the block start and the position inside that block.
   */
  public void showSelectIndex(int newSelectedIndex) {
    int lastSelect = 0;
    m_mode = MODE_BASIC;
    // get total length
    if (newSelectedIndex >= getLength())
      lastSelect = this.getLength();
    else
      lastSelect = newSelectedIndex + 1;
    setStartIndex(util.getStartIndexUixBlock(lastSelect, BlockSize));
    // get last item's index
    setSelectedIndex(util.getLastSelectItemUix(lastSelect, BlockSize));
  }

  /**
   * An out-of-range index is ignored; removed dimensions are kept for the caller through
   * getDropDimensionData.
   */
  public void deleteItem(int index) {
    if (index >= 0 && index < getLength()) {
      dropDimensionData.add(cubeDimData.get(index));
      cubeDimData.remove(index);
    }
  }

  public void setSelectedIndex(int iSelectedIndex) {
    this.iSelectedIndex = iSelectedIndex;
  }

  public Integer getSelectedIndex() {
    return new Integer(iSelectedIndex);
  }

  public void setStartIndex(int startIndex) {
    this.m_startIndex = startIndex;
  }

  public Integer getStartIndex() {
    return new Integer(m_startIndex);
  }

  /**
   * Always returns this; in basic mode the row's dimension becomes current so selectValue answers
   * for that row, while in edit mode only currentIndex moves.
   */
  public DataObject getItem(int index) {
    this.currentIndex = index;
    if (index >= 0 && getLength() > index && m_mode == MODE_BASIC)
      cubeDimensionCurrent = (CubeDimension) cubeDimData.get(index);
    return this;
  }

  /**
   * In MODE_EDIT this calls getKeyColumnData, which rebuilds the key list on each call.
   */
  public int getLength() {
    return (m_mode == MODE_EDIT ? getKeyColumnData().size() : (cubeDimData == null ? 0 :
                                                               cubeDimData.size()));
  }

  /**
   * Answers each bound UIX key from cubeDimensionCurrent or the choice cursors. The cursor keys
   * rely on render order: a DATA key resets the cursor, then for each option VALUE reads at the
   * cursor and TEXT reads and advances. Any unknown key yields an empty string.
   */
  public Object selectValue(RenderingContext rc, Object key) {
    if (ATTRIBUTE_CUBE_DIM_ALIAS.equals(key)) {
      return cubeDimensionCurrent.getDimensionAlias();
    } else if (ATTRIBUTE_CUBE_DIM_SCHEMA.equals(key)) {
      return cubeDimensionCurrent.getDimensionOwner();
    } else if (ATTRIBUTE_CUBE_DIM_OBJECT.equals(key)) {
      return cubeDimensionCurrent.getDimensionName();
    } else if (ATTRIBUTE_CUBE_DIM_DEPEND_DATA.equals(key)) {
      // Rewinds the dependency cursor so the first option rendered is "none".
      m_DimDependIndex = -1; // refresh index
      return cubeDimData;
    } else if (ATTRIBUTE_VALUE_KEY.equals(key)) {
      String value = "";
      // The "none" option posts an empty value.
      if (m_DimDependIndex < 0)
        value = new String();
      else {

        // A dimension cannot depend on itself, so its own entry is skipped by advancing the
        // cursor, and the TEXT key that follows then labels the next dimension.
        value = ((CubeDimension) cubeDimData.get(m_DimDependIndex)).getCubeDimensionUseID();
        if (value.equals(cubeDimensionCurrent.getCubeDimensionUseID())) {
          // skip this current object
          value = ((CubeDimension) cubeDimData.get(++m_DimDependIndex)).getCubeDimensionUseID();
        }
      }
      return value;
    } else if (ATTRIBUTE_TEXT_KEY.equals(key)) {
      String lable = "";
      if (m_DimDependIndex < 0)
        lable = getMsgString("DATA_NONE");
      else {
        lable = ((CubeDimension) cubeDimData.get(m_DimDependIndex)).getDisplayName();
      }
      // Advancing here, after the label, moves the cursor to the next option.
      m_DimDependIndex++;
      return lable;
    } else if (ATTRIBUTE_DEPEND_SELECTED.equals(key)) {
      return cubeDimensionCurrent.getDependentOnDimUseID();
    } else if (ATTRIBUTE_DEPEND_DIM_NAME.equals(key)) {
      CubeDimension cubeDim =
        getCubeDimension(cubeDimensionCurrent.getDependentOnDimUseID());
      return cubeDim != null ? cubeDim.getDimensionName() : "";
    } else if (ATTRIBUTE_CUBE_DIM_CAL_HIERARCHY.equals(key)) {
      return cubeDimensionCurrent.getCalculationHierarchy();
    } else if (ATTRIBUTE_IS_NEW_DIMENSION.equals(key)) {
      return new Boolean(isNewItem());
    } else if ("currentState".equals(key)) {
      String currentState = "";
      // Only modified (1) and new (3) dimensions get a label; other states show an empty string.
      switch (cubeDimensionCurrent.getState()) {
      case 1: // modified object
        currentState = getMsgString("MSG_STATE_EDIT");
        break;
      case 3: // new object
        currentState = getMsgString("MSG_STATE_NEW");
        break;
      }
      return currentState;
    } else if ("stateOfObject".equals(key)) {
      return getStateString(cubeDimensionCurrent.getState());

    } else if (ATTRIBUTE_CUBE_DIM_DATA.equals(key)) {
      // Switches back to basic mode so the table iterates dimensions rather than key-column rows.
      m_mode = MODE_BASIC;
      return this.getCubeDimData();
    } else if ("startIndex".equals(key)) {
      return getStartIndex();
    } else if ("selectedIndex".equals(key)) {
      return getSelectedIndex();
    } else if ("length".equals(key)) {
      return new Integer(getLength());
    } else if ("creating".equals(key)) {
      // pass creating cube status from CubeBean
      return cubeBean.isCubeCreating();
    } else if (ATTRIBUTE_DIMENSION_LIST_DATA.equals(key)) {
      // Option 0 is the "select dimension" prompt, so its VALUE is empty while its TEXT shows the
      // prompt.
      m_choiceIndex = 0; // refresh index for choice list
      return getDimensionList();
    } else if (ATTRIBUTE_DIMENSION_LIST_VALUE.equals(key)) {
      // VALUE leaves the shared cursor alone; the TEXT key below advances it.
      return alDimensionList != null && m_choiceIndex > 0 ?
             (String) alDimensionList.get(m_choiceIndex) : new String();
    } else if (ATTRIBUTE_DIMENSION_LIST_TEXT.equals(key)) {
      // The shared cursor serves whichever of the three choice lists was last reset by its DATA
      // key.
      return alDimensionList != null ? (String) alDimensionList.get(m_choiceIndex++) :
             new String();
    } else if (ATTRIBUTE_HIERARCHY_LIST_DATA.equals(key)) {
      m_choiceIndex = 0; // refresh index for choice list
      return getHierarchyList();
    } else if (ATTRIBUTE_HIERARCHY_LIST_VALUE.equals(key)) {
      return alHierarchyList != null ? (String) alHierarchyList.get(m_choiceIndex) :
             new String();
    } else if (ATTRIBUTE_HIERARCHY_LIST_TEXT.equals(key)) {
      return alHierarchyList != null ? (String) alHierarchyList.get(m_choiceIndex++) :
             new String();
    } else if (ATTRIBUTE_JOIN_LEVEL_DATA.equals(key)) {
      m_choiceIndex = 0; // refresh index for choice list
      // Join-level options come from the de-duplicated list, so each level name appears once.
      return getDistinctJoinLevel();
    } else if (ATTRIBUTE_JOIN_LEVEL_VALUE.equals(key)) {
      return alDistinctJoinLevel != null ?
             ((DimensionLevel) alDistinctJoinLevel.get(m_choiceIndex)).getLevelName() :
             new String();
    } else if (ATTRIBUTE_JOIN_LEVEL_TEXT.equals(key)) {
      return alDistinctJoinLevel != null ?
             ((DimensionLevel) alDistinctJoinLevel.get(m_choiceIndex++)).getLevelName() :
             new String();
    } else if (ATTRIBUTE_LEVEL_NAME.equals(key)) {
      return cubeDimensionCurrent.getLevelName();
    } else if (ATTRIBUTE_COLUMN_NAME.equals(key)) {
      return cubeDimensionCurrent.getColumnName();
    } else if (ATTRIBUTE_LEVEL_TABLE_NAME.equals(key)) {
      return getLevelTableName();
    } else if (ATTRIBUTE_KEY_COLUMN_DATA.equals(key)) {
      // Puts the bean in MODE_EDIT before handing back the paged list, so the table sees 0 or 1
      // key-column rows.
      this.getKeyColumnData();
      return this.getCubeDimData();
    } else if (ATTRIBUTE_KEY_COLUMN_DIM_TABLE.equals(key)) {
      return getLevelColumnName();
    } else if (ATTRIBUTE_KEY_COLUMN_FACT_TABLE.equals(key)) {
      // Reads the key list built by the last getKeyColumnData call, using the row set by getItem.
      return (String) alKeyColumnData.get(currentIndex);
    } else if (ATTRIBUTE_EQUAL.equals(key)) {
      return getMsgString("DATA_NONE");
    } else if (ATTRIBUTE_PAGE_TITLE.equals(key)) {
      // State -1 means the form is adding; every other state uses the edit header.
      return getMsgString(cubeDimensionCurrent.getState() == -1 ?
                          "SEC_HEADER_ADD_DIMENSION" : "SEC_HEADER_EDIT_DIMENSION");
    } else if (ATTRIBUTE_DELETE_DIMENSION.equals(key)) {
      // The message pattern receives alias, owner and name as arguments 0, 1 and 2.
      MessageFormat mf =
        new MessageFormat(getMsgString("MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION"));
      return mf.format(new Object[] { cubeDimensionCurrent.getDimensionAlias(),
                                      cubeDimensionCurrent.getDimensionOwner(),
                                      cubeDimensionCurrent.getDimensionName() });
    }
    return new String();
  }

  /**
   * Wraps this bean as the paged data source; m_startIndex is one-based, so 1 maps to offset 0.
   */
  private DataObjectList getCubeDimData() {
    return new PagedDataObjectList(this, CubeDimensionUIBean.BlockSize, m_startIndex - 1);
  }
      
  /**
   * A null bundle is ignored, keeping the default-locale bundle loaded by the constructor.
   */
  public void setResourceBundle(ResourceBundle rsMsg) {
    if (rsMsg != null)
      this.rsMsg = rsMsg;
  }

  public String getMsgString(String key) {
    return rsMsg.getString(key);
  }

}
