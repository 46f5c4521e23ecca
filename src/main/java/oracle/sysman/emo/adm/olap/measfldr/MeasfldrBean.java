/*
 * Holds the state behind the pages that create, edit and view one measure folder, loading the
 * folder's properties and member measures lazily from MeasureFolderDataSource over the EM
 * connection. The renderer reads values through selectValue, keyed by the ATTRIBUTE_ constants.
 * Used as a DataSet, the bean serves rows from either the folder's member list or the
 * available-measure search list, depending on iMode. Request handlers (onSearch, saveSelection,
 * addMeasureSelection, deleteItem, saveData) move items between the available list, the member
 * list and the drop list. onRevert clears every cache so that the next getter reloads from the
 * database.
 */
package oracle.sysman.emo.adm.olap.measfldr;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rsc.olap.MeasfldrMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.olap.Message;
import oracle.sysman.emo.adm.olap.util;
import oracle.sysman.emo.adm.schema.SchemaObject;

public class MeasfldrBean extends SchemaObject implements DataSet
{
  private static String classname = MeasfldrBean.class.getName();

  public static final String ATTRIBUTE_CUBE_NAME = "cubeName";

  public static final String ATTRIBUTE_DESCRIPTION = "description";

  public static final String ATTRIBUTE_LONG_DESCRIPTION = "LongDescription";

  public static final String ATTRIBUTE_SHORT_DESCRIPTION = "ShortDescription";

  public static final String ATTRIBUTE_MEASURE_DELETE = "measureDelete";

  public static final String ATTRIBUTE_MEASURE_NAME = "measureName";

  public static final String ATTRIBUTE_MEASURE_FOLDER_NAME = "measureFolderName";

  public static final String ATTRIBUTE_SCHEMA_NAME = "schemaName";

  public static final String ATTRIBUTE_MEASURE_FOLDER_DATA = "measureFolderData";

  public static final String ATTRIBUTE_PARENT_FOLDER = "parentFolder";

  public static final String ATTRIBUTE_PARENT_FOLDER_NAME = "parentFolderName";

  public static final String ATTRIBUTE_PARENT_FOLDER_DATA = "parentFolderData";

  public static final String ATTRIBUTE_PARENT_FOLDER_TEXT = "parentFolderText";

  public static final String ATTRIBUTE_PARENT_FOLDER_VALUE = "parentFolderValue";

  public static final String ATTRIBUTE_MEASURE_AVAILABLE_DATA = "measureAvailableData";

  public static final String ATTRIBUTE_SELECTED_INDEX = "selectedIndex";

  public static final String ATTRIBUTE_IS_SELECTED = "isSelected";

  public static final String ATTRIBUTE_IS_CREATING = "isCreating";

  public static final String ATTRIBUTE_STATE = "state";

  public static final String ATTRIBUTE_SEARCH_SCHEMA_NAME = "searchSchema";

  public static final String ATTRIBUTE_SEARCH_CUBE_NAME = "searchCube";

  public static final String ATTRIBUTE_SEARCH_MEASURE_NAME = "searchMeasure";

  /** Page title. **/
  public static final String ATTRIBUTE_VIEW_TITLE = "viewTitle";
    
  /** Page header. **/
  public static final String ATTRIBUTE_VIEW_HEADER = "viewHeader";

  public static final String ATTRIBUTE_DBVERSION_10 = "DBVersion10";

  /** Page title. **/
  public static final String ATTRIBUTE_TITLE = "title";
  
  /** Page header. **/
  public static final String ATTRIBUTE_HEADER = "header";

  public static final String ATTRIBUTE_BLOCK_SIZE = "blockSize";

  public static final String ATTRIBUTE_SQL_LIST = "sqlList";

  public static final String ATTRIBUTE_UIX_CREATING = "creating";

  public static final String ATTRIBUTE_START_INDEX = "startIndex";
  
  public static final String ATTRIBUTE_LENGTH = "length";
  
  public static final String ATTRIBUTE_UI_TABLE = "UITable";
  
  /**
   * Prefix of the per-row checkbox request parameter; saveSelection appends the row's position
   * within the current page, so the first row on any page is "UITable:selected:0".
   */
  private static final String ATTRIBUTE_UI_TABLE_SELECT = ATTRIBUTE_UI_TABLE + ":selected:";
  
  public static final int blockSize = 10;
  
  /**
   * Boxed copy of blockSize, returned by selectValue for the blockSize key.
   */
  public static final Integer IntBlockSize = new Integer(blockSize);

  /**
   * Bundle for the default locale; setLocale and setResourceBundle can replace it later.
   */
  private ResourceBundle rsMsg = ResourceBundle.getBundle(MeasfldrMsg.class.getName(),
                                                          Locale.getDefault());
  
  /**
   * Confirmation text filled by selectValue with owner, cube and measure name, in that order;
   * setResourceBundle rebuilds it from the new bundle.
   */
  private MessageFormat Delete_Measure = new MessageFormat(rsMsg.getString("MSG_DELETE_CONFIRMATION_MEASURE_QUESTION"));
 
  private static final int iMode_General_Property = 0;
  private static final int iMode_Add_Measure = 1;
  
  /**
   * Chooses which list getLength and getItem expose. selectValue switches it whenever the member
   * or available data set is requested.
   */
  private int iMode = iMode_General_Property;

  /**
   * -1 while a new folder is being created; see setState.
   */
  private int iState = 0;

  private Boolean bIsCreating = new Boolean(false);

  /**
   * Selection flag of the row most recently passed to getItem in add mode; saveSelection also
   * overwrites it as a scratch value.
   */
  private boolean bSelected = false;
  
  /**
   * When set, getGeneralProperty loads the folder named ONAME as a template instead of the bean's
   * own folder.
   */
  private boolean bCreateLike = false;

  /**
   * Only assigned inside getGeneralProperty, so the DBVersion10 value is false until the
   * properties have been loaded once.
   */
  private boolean bDBVersion10 = false;

  /**
   * Resource key of an extra breadcrumb; getNavigatorPath uses it once and then clears it.
   */
  private String  sCubeBreadcrumbs = "";

  /** The NavigatorPath Link Vector. **/
  private Vector linksNavigation = null; 

  private MeasureFolderSQLGenerator m_MeasureFolderSQLGenerator = null;

  private String TitleLinks = null;
  
  private MeasureFolder GeneralProperty = null;
  
  private MeasureFolder GeneralPropertyOrig = null; // original values, kept while editing
  
  private ArrayList   alMeasureFolderData = null;
  
  private ArrayList   alParentFolderData = null;
  
  private ArrayList   alMeasureAvailableItemData = null;
  
  /**
   * Absolute indexes into alMeasureAvailableItemData of checked rows, kept in descending order so
   * that addMeasureSelection can remove by index without shifting the entries still to be removed.
   */
  private ArrayList   alSelectedItemList = new ArrayList();

  /**
   * Items that were already stored in the folder and have been deleted from the member list; they
   * are also kept out of the available list.
   */
  private ArrayList   alMeasureDropList = new ArrayList();

  /**
   * 1-based index of the first row on the shown page; getDataObjectList converts it to a 0-based
   * offset.
   */
  private int         m_startIndex = 1;

  /**
   * Cursor over alParentFolderData while the parent-folder choice options are rendered; reset by
   * the parentFolderData key.
   */
  private int         m_choiceIndex = 0;

  private int         iSelectedIndex = 0;

  private String      searchSchema = "";
  
  private String      searchCube = "";

  private String      searchMeasure = "";

  private String      ONAME = "";

  private Vector vSQLLIST = null;

  private MeasureFolderItem currentMeasureFolderItem;

  public MeasfldrBean ()
  {
    // Gives the superclass the attribute set for measure folders.
    setCurrentAttributes(new MeasureFolderAttributes());
  }

  public void setSQLList (Vector vSQLLIST)
  {
    this.vSQLLIST = vSQLLIST;
  }

  public Vector getSQLList ()
  {
    // Created on first use, so callers never get null.
    if (vSQLLIST == null)
      vSQLLIST = new Vector();
    
    return vSQLLIST;
  }

  /**
   * Also turns on create-like mode for the next load in getGeneralProperty.
   */
  public void setCreateLike(String oname) { 
	    this.ONAME = oname;
	    this.bCreateLike = true;
  }
  
  /**  
   *  GeneralProperty
   *  return MeasureFolder
   *  */
  public MeasureFolder getGeneralProperty()
  {
    // Loaded once and cached; if any exception occurs, GeneralProperty stays null and the next
    // call tries again.
    if (GeneralProperty == null) {
    	try {
    		bDBVersion10 = DBObjectsDataSource.isDBVersionGTE(getEMConnection(),"10.0");
    		if(this.bCreateLike)
                {
    			// The template folder's name is blanked so that the new folder starts without one.
    			if((GeneralProperty = MeasureFolderDataSource.getMeasureFolder(getEMConnection(),ONAME))!=null)
    				GeneralProperty.setCatalogName("");
    		}
    		else
    			GeneralProperty = isAddMeasureFolder() ? new MeasureFolder()
    				: MeasureFolderDataSource.getMeasureFolder(getEMConnection(), super.getName());
    	} catch (Exception ex) {}      
    }
    return GeneralProperty;
  }

  /**  
   *  GeneralPropertyOriginal
   *  return MeasureFolder
   *  */
  public MeasureFolder getGeneralPropertyOriginal()
  {
    return GeneralPropertyOrig;
  }


  /** 
   *  getMeasureFolderData
   *  return member measures ArrayList
   */
  public ArrayList getMeasureFolderData()
  { 
    // Needs the loaded properties for their catalog ID. The result stays null if loading fails,
    // and later calls retry.
    if ((alMeasureFolderData == null) && (getGeneralProperty() != null)) {
    	try {
    		alMeasureFolderData = MeasureFolderDataSource.getMeasureFolderItem(getEMConnection(), 
    				                                                           getGeneralProperty().getCatalogID());
    	} catch (Exception ex) {}
    }
    return alMeasureFolderData;
  }

  /**
   *  getParentFolderData
   *  return ArrayList
   */
  public ArrayList getParentFolderData() 
  {
	  // Builds the choice list once: all folders minus this folder and its descendants, with a
	  // root entry in front.
	  if (alParentFolderData == null) {
		  try 
		  {
			  // List all folders
			  alParentFolderData = MeasureFolderDataSource.getCatalogList(getEMConnection());
			  
			  if (alParentFolderData == null) 
			  { // there is no folder
				  alParentFolderData = new ArrayList();
			  }  
			  else if (util.isValidString(getGeneralProperty().getCatalogID()))
			  { // remove children and self item from available Folder List 
				  MeasureFolder generation = getGeneralProperty();
				  // Walks down the folder tree one generation at a time: every folder that is a child
				  // of, or is, a removed folder is removed too, until no match is left.
				  ArrayList alRemovedIDs = new ArrayList();
				  alRemovedIDs.add(generation.getCatalogID());
				  // alRemovedIDs grows while it is being iterated, so each removed folder's
				  // children are searched in turn. Example: self A with child B and grandchild C;
				  // pass 0 removes A and B, then pass 1 (B) removes C.
				  for (int iIdx = 0; iIdx < alRemovedIDs.size(); iIdx++)
				  {
				  	  while ((generation = getMyGeneration(alParentFolderData,(String)alRemovedIDs.get(iIdx)))!=null) {
				  	  	  alParentFolderData.remove(generation);
				  	  	  alRemovedIDs.add(generation.getCatalogID());
				  	  }
	              }
	          } 

			  // The root entry has only a name, with no catalog ID, and goes at index 0 even when
			  // the folder query returned nothing.
			  MeasureFolder oRootFolder = new MeasureFolder();
			  oRootFolder.setCatalogName(getString("ROOT"));
			  alParentFolderData.add(0, oRootFolder);
		  } catch (Exception ex)  {}
      }
      return alParentFolderData;
  }

  /** Find the first MeasureFolder in the list that is a child of, or is, the given catalog.
   * @param parentList  The list containing the MeasureFolders to search through.
   * @param parentCatalogID  The catalog ID to match against each folder's parent ID and own ID.
   */
  private MeasureFolder getMyGeneration(ArrayList parentList, String parentCatalogID) {
    MeasureFolder generation = null;
    
    // An empty or invalid ID, or a null list, yields null, which ends the caller's while loop.
    if(util.isValidString(parentCatalogID) && parentList != null) {
      for (int iIdx = 0, nSize = parentList.size(); iIdx < nSize; iIdx++) { 
        generation = ((MeasureFolder)parentList.get(iIdx));
        // Matching on the folder's own ID lets the first pass also remove the starting folder
        // itself.
        if (parentCatalogID.equals(generation.getParentCatalogID()) || parentCatalogID.equals(generation.getCatalogID())) {
          return generation;
        }
      }
    }
    return  null; 
  }
 
  /** 
   *  getMeasureDropList
   *  return member measures ArrayList
   */
  public ArrayList getMeasureDropList()
  { 
      return alMeasureDropList;
  }

  /**  
   *  getMeasureAvailableItemData
   *  return  ArrayList
   */
  public ArrayList getMeasureAvailableItemData()
  { 
    int iIdx;
    // Rebuilt only after onRevert or onSearch clears it. The selection is reset because its
    // indexes refer to the old list.
    if (alMeasureAvailableItemData == null) {
    	alSelectedItemList = new ArrayList();
    	try {
    		alMeasureAvailableItemData = MeasureFolderDataSource.getMeasureItemList(getEMConnection(), 
    				                                                                 getSearchFilterLike(searchSchema),
    				                                                                 getSearchFilterLike(searchCube),
    				                                                                 getSearchFilterLike(searchMeasure)
    				                                                                 );
    		
    		if (alMeasureAvailableItemData != null) {
    			// The index advances only when nothing is removed, because remove shifts the next
    			// item into the current slot.
    			for (iIdx = 0; iIdx < alMeasureAvailableItemData.size(); ) {  
    				MeasureFolderItem oItem = (MeasureFolderItem)alMeasureAvailableItemData.get(iIdx);
    				// Measures already in the folder, or dropped from it during this edit, are not
    				// offered again.
    				if (isContainMeasureFolderItem(alMeasureFolderData, oItem)) {
    					alMeasureAvailableItemData.remove(iIdx);
    					continue;
    				}
    				
    				if (isContainMeasureFolderItem(alMeasureDropList, oItem)) {
    					alMeasureAvailableItemData.remove(iIdx);
    					continue;
    				}
    				
    				// State 3 marks an item taken from the search list; deleteItem, isNewItem and
    				// the state column rely on it.
    				oItem.setState(3);
    				iIdx++;
    			}
    		}
    	} catch (Exception ex) {}
    }
    return alMeasureAvailableItemData;
  }
  
  /**
   *  setState
   *  @param state  -1 marks a measure folder that is being created
   */
  public void setState(int state)
  {
    iState = state;
    // Kept as a Boolean object because selectValue returns it directly to the renderer.
    bIsCreating = new Boolean (iState == -1);
  }
  
  /**
   * getter to the iState attribute
   */
  public int  getState() {
      return iState;
  }
  
  /** 
   *  isMeasureFolderCreating
   *  return Boolean
   */
  public Boolean isMeasureFolderCreating()
  {
    return bIsCreating;
  }

  public boolean isAddMeasureFolder() { return getState() == -1; }

  public boolean isNewItem() {
	  // Every item counts as new while the folder is being created; otherwise only items brought
	  // in from the available list (state 3) do.
	  return isCreating() || currentMeasureFolderItem.getState() == 3;
  }

  public void makeSelectIndex(int startIdx) 
  {
    setStartIndex(startIdx);
    // If the relative selection would point past the last row from the new start, the selection
    // falls back to 0.
    if (startIdx + iSelectedIndex > getLength()) {
      setSelectedIndex(0);
    }
  }
  
  /**
   * setStartIndex
   * @param idx
   */
  public void setStartIndex(int idx)
  {
    m_startIndex = idx;
  }

  /**
   * getStartIndex
   * return Integer
   */
  public Integer getStartIndex()
  {
    return new Integer(m_startIndex);
  }

  /**
   * setSelectedIndex
   * @param idx
   */
  public void setSelectedIndex(int idx)
  {
    iSelectedIndex = idx;
  }

  /**
   * getSelectedIndex
   * return Integer
   */
  public Integer getSelectedIndex()
  {
    return new Integer(iSelectedIndex);
  }

  public void showSelectIndex (int index)
  {
    // Converts a 0-based row into a 1-based position, clamped to the list length, before deriving
    // the page start and the in-page selection for that row.
    index = (index >= getLength()) ? getLength() : index + 1;
    setStartIndex(util.getStartIndexUixBlock(index, blockSize));
    setSelectedIndex(util.getLastSelectItemUix(index, blockSize));
  }

  /** 
   *  Switches to the general property mode.
   */
  public void setModeGeneralProperty ()
  {
	iMode = iMode_General_Property;
  }

  /** 
   *  Switches to the add measure mode.
   */
  public void setModeAddMeasure()
  {
	iMode = iMode_Add_Measure;
  }

  public boolean isModeGeneralProperty() { return iMode == iMode_General_Property; }

  public boolean isModeAddMeasure() { return iMode == iMode_Add_Measure; }

  /**
   * onRevert
   * MeasureFolderName revert 
   */
  public void onRevert()
  {
    // Dropping the caches makes the getters reload from the database, and clearing the lists
    // discards pending adds and deletes.
    GeneralProperty      = null;
    GeneralPropertyOrig  = null;
    alParentFolderData   = null;
    alMeasureFolderData  = null;
    alMeasureAvailableItemData  = null;
    alSelectedItemList   = new ArrayList();
    alMeasureDropList   = new ArrayList();
  }

  /**
   * onSearch
   * @param  pageInfo
   */
  public void onSearch(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest(); 

    // Each filter is upper-cased unless it contains a double quote; see convertSearchString.
    searchSchema = convertSearchString(request.getParameter(ATTRIBUTE_SEARCH_SCHEMA_NAME));
    
    searchCube = convertSearchString(request.getParameter(ATTRIBUTE_SEARCH_CUBE_NAME));
    
    searchMeasure = convertSearchString(request.getParameter(ATTRIBUTE_SEARCH_MEASURE_NAME));

    alMeasureAvailableItemData = null;

    alSelectedItemList = new ArrayList();

    // Runs the query right away with the new filters.
    getMeasureAvailableItemData();
  }
  
  /**
   * saveSelection
   * @param  pageInfo
   */
  public void saveSelection(PageInfo pageInfo) 
  {  
    HttpServletRequest request = pageInfo.getServletRequest(); 

    // Row count of the posted page and its 1-based start index; nothing is saved unless both are
    // present and valid.
    int lengthRows  = util.stringToInt(request.getParameter(ATTRIBUTE_UI_TABLE+":" + ATTRIBUTE_LENGTH));
    int iStartIndex = util.stringToInt(request.getParameter(ATTRIBUTE_START_INDEX)) - 1;
    Integer IndexObj; 
    int idx, index;

    if (lengthRows > 0 && iStartIndex>=0) { 
      for(idx = 0; idx < lengthRows; idx++) {
      	// Converts the in-page row number into an absolute index into the available list.
      	index = iStartIndex + idx;
    	IndexObj = new Integer(index); 
        bSelected = alSelectedItemList.contains(IndexObj);
      	if (util.isValidString(request.getParameter(ATTRIBUTE_UI_TABLE_SELECT + idx))) { 
          if (bSelected == false) {
            // insert into selectedList, kept in descending order
        	  int iIdx;
          	  boolean bAdd = true; 
              for (iIdx = 0; iIdx < alSelectedItemList.size(); iIdx++) {
            	// Inserts before the first smaller entry to keep the order descending. Example:
            	// [7, 3] plus 5 gives [7, 5, 3]; an index smaller than all of them is appended.
            	if (IndexObj.compareTo((Integer)alSelectedItemList.get(iIdx))> 0 ) {
            	  alSelectedItemList.add(iIdx,IndexObj); 
            	  bAdd = false;
            	  break;
            	}
              }
          	  if(bAdd) alSelectedItemList.add(IndexObj);
          	}
          } else { 
            if (bSelected == true) {
            	// Unchecking a row removes its Integer by equality, not by position.
            	alSelectedItemList.remove(IndexObj);
            }
          }
        }
      }
  }
  
  /**
   * addMeasureSelection
   * @param  pageInfo
   */
  public void addMeasureSelection(PageInfo pageInfo)
  {
    if (alMeasureFolderData == null) {
      alMeasureFolderData = new ArrayList();
    }
    // Position just past the existing members; every added measure is inserted there.
    int selectRowCount = alMeasureFolderData.size();

    // save selection
    saveSelection(pageInfo);

    Integer IndexObj; 
    for(int idx = 0; idx < alSelectedItemList.size(); idx++) { 
      IndexObj = (Integer)alSelectedItemList.get(idx);
      int iIdx = IndexObj.intValue();
      // Because indexes arrive in descending order, inserting each at the same position restores
      // the available-list order. Example: 3 members, selection [5, 2]: item 5 goes to position 3,
      // then item 2 is inserted at 3 and item 5 moves to 4.
      if (selectRowCount >= alMeasureFolderData.size()) {
        alMeasureFolderData.add(alMeasureAvailableItemData.get(iIdx)); 
      } else {
      	alMeasureFolderData.add(selectRowCount, alMeasureAvailableItemData.get(iIdx)); 
      }
      // Safe to remove by index here only because the later entries are smaller indexes, which are
      // unaffected by this removal.
      alMeasureAvailableItemData.remove(iIdx);
    }
    alSelectedItemList = new ArrayList();
    // Pages the member list so that the first newly added row is shown and selected.
    showSelectIndex(selectRowCount);
  }

  /** 
   *  deleteItem
   *  @param index
   */
  public void deleteItem(int index)
  {
	// getLength depends on iMode, so this check matches the member list only in general-property
	// mode.
	if (index < 0 || index >= getLength()) return;

	// A new item goes back to the available list; an item that was already stored goes to the drop
	// list. This applies while the folder is being created or the item at index has state 3.
	if (isCreating() || ((MeasureFolderItem)alMeasureFolderData.get(index)).getState() == 3) getMeasureAvailableItemData().add(alMeasureFolderData.get(index));
	else alMeasureDropList.add(alMeasureFolderData.get(index));

	alMeasureFolderData.remove(index);
  }

  /** 
   *  saveData
   *  Copies the request values into the general properties.
   *  return true if a validation error was found
   */
  public boolean saveData(PageInfo pageInfo)
  {
	boolean hasError = false;
	Hashtable errors = new Hashtable();
	HttpServletRequest request = pageInfo.getServletRequest(); 
	
	// Only a new folder takes its name from the request; it must be non-empty and not already used
	// under the chosen parent.
	if (isCreating()) {
		String MeasureFolderName = request.getParameter(ATTRIBUTE_MEASURE_FOLDER_NAME);

		getGeneralProperty().setCatalogName(MeasureFolderName);     
		// getGeneralProperty on the line above has loaded the cached properties, so the field can
		// be used directly.
		GeneralProperty.setParentCatalogID(request.getParameter(ATTRIBUTE_PARENT_FOLDER));

		if (!util.isValidString(MeasureFolderName)) {
			hasError = true;
			errors.put(getString("LABEL_NAME"), getString("ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME"));
			Message.setValidationErrorMessage(pageInfo, getString("ERROR_MSG_CORRECT_ERROR"), errors);
        }
        else if (MeasureFolderDataSource.isExistingMeasureFolder(getEMConnection(), 
        		                                                  GeneralProperty.getCatalogName(), 
        		                                                  GeneralProperty.getParentCatalogID()) ) {
        	hasError = true;
        	errors.put(getString("LABEL_NAME"), getString("ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME"));
        	Message.setValidationErrorMessage(pageInfo, getString("ERROR_MSG_CORRECT_ERROR"), errors);
        }

	}
	else if (GeneralPropertyOrig == null) {
		GeneralPropertyOrig = new MeasureFolder();
        GeneralPropertyOrig.setDescription(getGeneralProperty().getDescription()); 
        GeneralPropertyOrig.setShortDescription(GeneralProperty.getShortDescription());
        GeneralPropertyOrig.setLongDescription(GeneralProperty.getLongDescription());
        GeneralPropertyOrig.setParentCatalogID(GeneralProperty.getParentCatalogID());
	}

	// The fields are copied even when validation failed, so the form redisplays what the user
	// typed.
	GeneralProperty.setDescription(request.getParameter(ATTRIBUTE_DESCRIPTION));
	GeneralProperty.setShortDescription(request.getParameter(ATTRIBUTE_SHORT_DESCRIPTION));
	GeneralProperty.setLongDescription(request.getParameter(ATTRIBUTE_LONG_DESCRIPTION));
	GeneralProperty.setParentCatalogID(request.getParameter(ATTRIBUTE_PARENT_FOLDER));

        // true means a validation message has already been put on the page.
        return hasError;
  }

  /**
   * 
   * @throws AdminObjectException
   */
  public void initializeAll () throws AdminObjectException
  {
  }

  public EMObjectInitializer getInitializer ()
  {
    EMObjectInitializer initializer = null;
    // Only initialization type 0 has an initializer; any other type returns null.
    if (getInitializationType() == 0)
    {
      initializer = DBMeasureFolderInitializer.getInstance();
    }
    return initializer;
  }

  /**   
  getSQLGenerator
  return MeasureFolderSQLGenerator
  */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    if (m_MeasureFolderSQLGenerator == null)
    {
      // The shared instance is fetched once and then reused by this bean.
      m_MeasureFolderSQLGenerator = MeasureFolderSQLGenerator.getInstance();
    }
    return m_MeasureFolderSQLGenerator;
  }  
  
 /**
  * getter for the blockSize attribute
  * @return int
  */
  public static int getBlockSize() { return blockSize; }

  /**
   * Change the locale for the resource bundle.
   *
   * @param     locale - new locale.
   */
  public void setLocale (Locale locale)
  {
    // Only the bundle changes here; Delete_Measure keeps the pattern it was built with.
    rsMsg = ResourceBundle.getBundle(MeasfldrMsg.class.getName(), locale);
  }

  public String getHeader() {
    // In edit mode the folder name is filled into the edit pattern; in create mode a fixed create
    // header is used.
    return isEditing() ? new MessageFormat(getString("EDIT_MEASFLDR")).format(new Object[]{getName()}) : getString("CREATE_MEASFLDR");
  }

  /** Get the Page Title for the Edit or Create MeasureFolder page. */
  public String getTitle()
  {
    // Computed once and cached, so a later change of name or locale does not change the title.
    if ( TitleLinks == null )
    {
      TitleLinks = new MessageFormat(getString(isEditing() ? "EDIT_MEASFLDR" : "CREATE_MEASFLDR")).format(new Object[]{getName()});
      // The edit or create text is wrapped in the shared SDK title pattern.
      TitleLinks = MessageFormat.format(ResourceBundle.getBundle(SDKUIMsg.class.getName()).getString("TITLE"),
                                                 new Object[]{TitleLinks});
    }

    return TitleLinks;
  }

  /**
   * Row access for the DataSet: the row's item is remembered in currentMeasureFolderItem and the
   * bean itself is returned, so the per-row keys of selectValue read from that item. An index past
   * the end leaves the current item null.
   */
  public DataObject getItem(int index) {
      if (isModeGeneralProperty()) {
          currentMeasureFolderItem = (getLength() > index) ? (MeasureFolderItem)alMeasureFolderData.get(index) : null;
      } else if (isModeAddMeasure()) {
          bSelected = alSelectedItemList.contains(new Integer(index));
          currentMeasureFolderItem = (getLength() > index) ? (MeasureFolderItem)alMeasureAvailableItemData.get(index) : null;
      }
      return this;
  }
  
  /**
   * Row count of whichever list iMode selects; an unloaded list counts as 0.
   */
  public int getLength() {
     int iRet = 0;

     if (isModeGeneralProperty()) {
         iRet = (alMeasureFolderData != null) ? alMeasureFolderData.size() : 0;
     } else if (isModeAddMeasure()) {
         iRet = (alMeasureAvailableItemData != null) ? alMeasureAvailableItemData.size() : 0;
     }
     return iRet;
  }

  /**
   * Dispatches a renderer key to its value; keys that are not recognized yield an empty string.
   */
  public Object selectValue(RenderingContext rc, Object o) 
  {
    if (ATTRIBUTE_TITLE.equals(o)) { 
      return getTitle();
    } else if (ATTRIBUTE_IS_CREATING.equals(o) || ATTRIBUTE_UIX_CREATING.equals(o)) {
      return isMeasureFolderCreating();
    } else if(ATTRIBUTE_BLOCK_SIZE.equals(o)) {
      return IntBlockSize;
    } else if (ATTRIBUTE_HEADER.equals(o)) {
      return getHeader();
    } else if (ATTRIBUTE_LENGTH.equals(o)) {
      return new Integer(getLength());
    } else if (ATTRIBUTE_DBVERSION_10.equals(o)) {
        return new Boolean(bDBVersion10);
    } else if (ATTRIBUTE_VIEW_TITLE.equals(o)) { 
        String viewTitle = new MessageFormat(getString("VIEW_MEASFLDR")).format(new Object[]{getName()});
        return MessageFormat.format(ResourceBundle.getBundle(SDKUIMsg.class.getName()).getString("TITLE"),
                                    new Object[]{viewTitle});
    } else if (ATTRIBUTE_VIEW_HEADER.equals(o)) {
        return new MessageFormat(getString("VIEW_MEASFLDR")).format(new Object[]{getName()});
    } else if (ATTRIBUTE_PARENT_FOLDER_NAME.equals(o)) {
    	// An empty parent ID means the root, shown by its resource name; a lookup that fails or
    	// finds nothing leaves the text empty.
    	String sRet = "";
        if (getGeneralProperty() != null) {
          try {
            if (util.isValidString(getGeneralProperty().getParentCatalogID())) {
              MeasureFolder oMF = MeasureFolderDataSource.getMeasureFolderFromID(getEMConnection(), 
      				                                                              getGeneralProperty().getParentCatalogID());
              if (oMF != null) { 
            	  sRet = oMF.getCatalogName();
              }
            } else {
          	  sRet = getString("ROOT");
            }
		  } catch (Exception ex) { }
        }
        return sRet;
    } else if (ATTRIBUTE_MEASURE_FOLDER_NAME.equals(o)) {
        return getGeneralProperty().getCatalogName();
    } else if (ATTRIBUTE_DESCRIPTION.equals(o)) {
        return getGeneralProperty().getDescription();
    } else if (ATTRIBUTE_LONG_DESCRIPTION.equals(o)) {
        return getGeneralProperty().getLongDescription();
    } else if (ATTRIBUTE_SHORT_DESCRIPTION.equals(o)) {
        return getGeneralProperty().getShortDescription();
    } else if (ATTRIBUTE_PARENT_FOLDER.equals(o)) {
        return "" + getGeneralProperty().getParentCatalogID();
    } else if (ATTRIBUTE_PARENT_FOLDER_DATA.equals(o)) {
      // Restarts the option cursor so the value and text keys below walk the list from its first
      // entry.
      m_choiceIndex = 0;
      return getParentFolderData();
    } else if (ATTRIBUTE_PARENT_FOLDER_VALUE.equals(o)) { 
      // Reads the current option without advancing; the text key advances. The renderer must
      // therefore ask for value before text for each option. Example: value and text of list[0],
      // after which the cursor moves to 1.
      return (alParentFolderData!=null && m_choiceIndex>=0) ? ((MeasureFolder)alParentFolderData.get(m_choiceIndex)).getCatalogID() : "";
    } else if (ATTRIBUTE_PARENT_FOLDER_TEXT.equals(o)) { 
      return (alParentFolderData!=null) ? ((MeasureFolder)alParentFolderData.get(m_choiceIndex++)).getCatalogName() : "";
    } else if (ATTRIBUTE_MEASURE_FOLDER_DATA.equals(o)) {
      // The mode is set before loading so that getLength and getItem of the paged list read the
      // member list.
      setModeGeneralProperty();
      getMeasureFolderData();
      return getDataObjectList();
    } else if (ATTRIBUTE_MEASURE_AVAILABLE_DATA.equals(o)) {
      // Same as above for the search results; this also reruns the query if the cache was cleared.
      setModeAddMeasure();
      getMeasureAvailableItemData();
      return getDataObjectList();
    } else if (ATTRIBUTE_STATE.equals(o)) {
      // Only items brought in from the available list (state 3) are labelled as new.
      return currentMeasureFolderItem!=null && currentMeasureFolderItem.getState() == 3 ? getString("MSG_STATE_NEW") : "";
    } else if (ATTRIBUTE_SCHEMA_NAME.equals(o)) {
      return currentMeasureFolderItem!=null ? currentMeasureFolderItem.getOwner() : "";
    } else if (ATTRIBUTE_CUBE_NAME.equals(o)) {
      return currentMeasureFolderItem!=null ? currentMeasureFolderItem.getCubeName() : "";
    } else if (ATTRIBUTE_MEASURE_NAME.equals(o)) {
      return currentMeasureFolderItem!=null ? currentMeasureFolderItem.getMeasureName() : "";
    } else if (ATTRIBUTE_IS_SELECTED.equals(o)) {
      return new Boolean(bSelected);
    } else if (ATTRIBUTE_SEARCH_SCHEMA_NAME.equals(o)) {
      return searchSchema;
    } else if (ATTRIBUTE_SEARCH_CUBE_NAME.equals(o)) {
      return searchCube;
    } else if (ATTRIBUTE_SEARCH_MEASURE_NAME.equals(o)) {
      return searchMeasure;
    } else if (ATTRIBUTE_MEASURE_DELETE.equals(o)) {
      Object MeasureDelete[] = { currentMeasureFolderItem.getOwner(), 
    		                     currentMeasureFolderItem.getCubeName(), 
    		                     currentMeasureFolderItem.getMeasureName() 
                               }; 
      return Delete_Measure.format(MeasureDelete);
    } else if (ATTRIBUTE_SELECTED_INDEX.equals(o)) {
      return getSelectedIndex();
    } else if (ATTRIBUTE_START_INDEX.equals(o)) {
      return getStartIndex();
    } else if (ATTRIBUTE_SQL_LIST.equals(o)) {
      return getSQLList();
    } else if (o.equals("displaySubmitJob")) {
        return new Boolean(getDisplaySubmitJob());
    }
        
    return new String();
  }
  private DataObjectList getDataObjectList() {
	  // Pages of blockSize rows starting at the 0-based offset m_startIndex - 1; for example, a
	  // start index of 11 gives offset 10.
	  return new PagedDataObjectList(this, blockSize, m_startIndex - 1);
  }

  private boolean isContainMeasureFolderItem(ArrayList selectList, MeasureFolderItem item)  
  {
     boolean bRet = false;
     if (selectList != null && item!= null) {
       MeasureFolderItem removeItem;
       int iIdx; 
       for (iIdx=0; iIdx<selectList.size(); iIdx++) {
          removeItem = ((MeasureFolderItem)selectList.get(iIdx));
          // Items from separate queries are separate objects, so matching is on owner, cube and
          // measure name rather than identity.
          if (item.getOwner().equals(removeItem.getOwner()) && 
              item.getCubeName().equals(removeItem.getCubeName()) && 
              item.getMeasureName().equals(removeItem.getMeasureName())) {
    		  bRet = true;
    		  break;
          }
       }
     }
     return bRet; 
  }

  private  String convertSearchString (String sValue)
  {
    // Text with a double quote keeps its case; all other text is upper-cased. Example: sales
    // becomes SALES, while "sales" stays as typed.
    String strValue = util.stringToString(sValue);

    if (strValue.indexOf("\"") < 0)
    {
      strValue = strValue.toUpperCase();
    }

    return strValue;
  }
  
  private String getSearchFilterLike(String searchKey) {
     // Turns the entered search text into the pattern passed to the measure query.
     return SearchKeyUtils.convertSearchKey(searchKey);
  }

  /** 
   * 
   * @param rs
   */
  public void setResourceBundle ( ResourceBundle rs)
  {
    // A null bundle is ignored; otherwise the delete confirmation is rebuilt from the new bundle.
    if(rs != null)
    {
      rsMsg = rs;
      Delete_Measure = new MessageFormat(rsMsg.getString("MSG_DELETE_CONFIRMATION_MEASURE_QUESTION"));
    };
  }
  
  /** 
   * 
   * @param key
   * @return String
   */
  public String getString(String key)
  {
    return rsMsg.getString(key);
  }
  
  public void setBreadcrumb(String s) { this.sCubeBreadcrumbs = s; }

  /**
   * Generates the full navigator path for this page.
   *
   * @return      Link[] - an array of navigation links.
   */
  public Link[] getNavigatorPath (PageInfo pageInfo, String oname)
  {
    // The target and search-result links are built once and cached across calls.
    if ( linksNavigation == null )
    {
      linksNavigation = new Vector();
      DBObjectLinkFactory.addTargetLinks(pageInfo,linksNavigation);
      DBObjectLinkFactory.addSearchResultLink(pageInfo,linksNavigation);
    }
    
    // A copy is used so that the per-call folder link and breadcrumb are not added to the cached
    // base links.
    Vector    vLinks  = (Vector)linksNavigation.clone();
    DBObjectLinkFactory.addMeasfldrLink(pageInfo,vLinks,oname);
    if (util.isValidString(sCubeBreadcrumbs))
    {
      DBObjectLinkFactory.addPlainLink(vLinks, getString(sCubeBreadcrumbs));
      // The breadcrumb key is consumed, so it appears only on the next path built after
      // setBreadcrumb.
      sCubeBreadcrumbs = "";
    }
    
    Link      []linkResult  = new Link[vLinks.size()];
    vLinks.copyInto(linkResult);
    
    return linkResult;
  }

}
