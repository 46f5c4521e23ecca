/*
 * Holds the editable model of a database dimension for a set of dimension pages: its levels,
 * hierarchies, join keys and attributes live in a current DimensionAttributes object, with a
 * second, original copy used to tell what is new. Pages drive it through getters and setters, and
 * many of these act as cursors: a shared row index and a shared choice index advance as a page
 * reads one row or option after another, so the order of getter calls per row matters. Tables,
 * columns and existing level attributes are read from data dictionary views over the bean's
 * connection, and most SQL failures are swallowed so the page gets an empty or partial result.
 * Validation methods fill a caller's Hashtable keyed by localized field labels. saveSelectiveState
 * copies current into original and, when the OLAP server is installed, may derive display metadata
 * from plain level attributes.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.olap.DimensionMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.olap.Definition;
import oracle.sysman.emo.adm.olap.cube.CubeDataSource;
import oracle.sysman.emo.adm.olap.util;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Bean holding the model of a dimension for the dimension pages. The attributes themselves
 * are kept in a DimensionAttributes object; clients access them through this class.
 */
public class DimensionBean extends SchemaObject
{
    /**
     * Filled on the first call to getSQLGenerator and reused afterwards.
     */
    private DimensionSQLGenerator m_dimensionSQLGenerator = null;

    /**
     * Both attribute objects start empty; the current one receives edits, while the original one
     * is the baseline that isLevelNew, isHierarchyNew and isDimAttributeNew compare against.
     */
    public DimensionBean()
    {
        setCurrentAttributes(new DimensionAttributes());
        setOriginalAttributes(new DimensionAttributes());
    }

    /**
     * Resolves the page path for dimension pages through SchemaObject's URL prefix; getSearchTable
     * builds on it.
     */
    public String getDestination()
    {
        return super.resolveURLPrefix("/database/olap/dimension");
    }

    public String getSearchTable()
    {
        // Builds a javascript: URL that opens the table-picker list of values at this bean's
        // destination with event=selectTable; the two numbers are passed through as launchLov's
        // last two arguments.
        return "javascript:launchLov('" + getDestination() + "?event=selectTable',700,600)";
    }

	/**
	 * Lazily fetches the shared DimensionSQLGenerator instance and caches it in the field, so
	 * later calls return the same object.
	 */
	public EMObjectSQLGenerator getSQLGenerator()
	{
					if (m_dimensionSQLGenerator == null)
									m_dimensionSQLGenerator = DimensionSQLGenerator.getInstance ();
					return m_dimensionSQLGenerator;
	}

    /**
     * Picks the create statements while creating and the edit statements otherwise, then joins
     * them with a newline after each one. Two lines "A" and "B" give "A\nB\n", and a null vector
     * gives an empty string.
     */
    public String getSQLText()
    {
        String text = "";
        Vector lines;
        if (isCreating ())
            lines = getCreateSQLs();
        else
            lines = getEditSQLs();
        if (lines != null)
            for (int i=0; i < lines.size(); i++)
                text += (String)lines.elementAt(i) + "\n";
        return text;
    }

    public EMObjectInitializer getInitializer()
    {
        // Only initialization type 0 is served: that case gets the shared DBDimensionInitializer
        // with this bean's locale set on it, and every other type gets null.
        if (getInitializationType () == 0)
        {
            EMObjectInitializer ini = DBDimensionInitializer.getInstance ();
            ini.setLocale(getLocale());
            return ini;
        }

        return null;
    }

    /**
     * Page size for the paged lists: getSearchResultTable and getAvailableAttrLevels return at
     * most this many rows per block.
     */
    public static final int blockSize = 10;

    // New Dimension Atributes
    public static final String ATTRIBUTE_STATE = "currentState";
    public static final String ATTRIBUTE_SELECTED_INDEX = "selectedIndex";
    public static final String ATTRIBUTE_PAGE_TITLE = "pageTitle";
    public static final String ATTRIBUTE_TABLE_NAME = "tableName";
    public static final String ATTRIBUTE_LEVEL_TYPE = "selLevelType";
    public static final String ATTRIBUTE_IS_SELECTED = "isSelectedLevel";
    public static final String ATTRIBUTE_LEVEL_NAME = "levelName";
    public static final String ATTRIBUTE_LENGTH = "length";
    public static final String ATTRIBUTE_SOURCE_COLUMN = "attributeSourceColumn";
    public static final String ATTRIBUTE_START_INDEX = "startIndex";
    public static final String ATTRIBUTE_LEVEL_ATTRIBUTE_DATA = "levelAttributeData";

    // parameter value that makes getResultArrayList skip binding the parameter
    private static final String Fake_Paramter_Value = "Fake0987654321123Value";

    /**
     * Turns the numeric iState into text through Definition.getStateString.
     */
    public String getStateString()
    {
            return Definition.getStateString(iState);
    }

    public int getState()
    {
            return iState;
    }

    public void setState(int a)
    {
            iState = a;
    }

    public boolean getIsNewItem()
    {
            return bIsNewItem;
    }

    public void setIsNewItem(boolean a)
    {
            bIsNewItem = a;
    }

    public String getDimName()
    {
        return getName();
    }

    public void setDimName(String a)
    {
        setName(a);
    }

    /**
     * Replaced as a side effect by getColumnValues with a copy of the column names it last read.
     */
    private Vector m_availCols = new Vector(1);

    public Vector getAvailColNames()
    {
        return m_availCols;
    }

    public void setAvailColNames(Vector a)
    {
        m_availCols = a;
    }

    private Vector m_selCols = new Vector(1);

    public Vector getSelColNames()
    {
        return m_selCols;
    }

    public void setSelColNames(Vector a)
    {
        m_selCols = a;
    }

    /**
     * Replaced by getLevelValues with a copy of the current level names each time that method
     * runs.
     */
    private Vector m_availLevels = new Vector(1);

    public Vector getAvailLevelNames()
    {
        return m_availLevels;
    }

    public void setAvailLevelNames(Vector a)
    {
        m_availLevels = a;
    }

    private Vector m_selLevels = new Vector(1);

    public Vector getSelLevelNames()
    {
        return m_selLevels;
    }

    public void setSelLevelNames(Vector a)
    {
        m_selLevels = a;
    }

    private String m_selHier = new String();

    /**
     * Defaults lazily. While the field is empty it takes the first name from getHiersWithJKS, so
     * the first hierarchy that has or needs join keys becomes the selection. If there is none, the
     * empty string is returned and the default is tried again on the next call.
     */
    public String getSelHier()
    {
        if (m_selHier.equals(""))
        {
            String[] allHiers = getHiersWithJKS();
            if (allHiers.length != 0)
                m_selHier = allHiers[0];
        }

        return m_selHier;
    }

    public void setSelHier(String a)
    {
        m_selHier = a;
    }

    private String m_selLevel = new String();

    /**
     * Same lazy default as getSelHier, using the first level name from getAllLevels.
     */
    public String getSelLevel()
    {
        if (m_selLevel.equals(""))
        {
            String[] allLevels = getAllLevels();
            if (allLevels.length != 0)
                m_selLevel = allLevels[0];
        }
        return m_selLevel;
    }

    /**
     * Copies getLevelValues into an array in the same order; getLevelValues also refreshes
     * m_availLevels on the way.
     */
    public String[] getAllLevels()
    {
        Vector allLevels = getLevelValues();
        String[] result = new String[allLevels.size()];
        for (int i = 0; i < allLevels.size(); i++)
        {
            String levelName = (String)allLevels.elementAt(i);
            result[i] = levelName;
        }

        return result;
    }

    public void setSelLevel(String a)
    {
        m_selLevel = a;
    }

    private String m_selLevelPair = new String();

    /**
     * Lazy default to the first entry of getLevelPairs, which depends on the selected hierarchy
     * held in m_selHier.
     */
    public String getSelLevelPair()
    {
        if (m_selLevelPair.equals(""))
        {
            String[] allLevelPairs = getLevelPairs();
            if (allLevelPairs.length != 0)
                m_selLevelPair = allLevelPairs[0];
        }
        return m_selLevelPair;
    }

    public void setSelLevelPair(String a)
    {
        m_selLevelPair = a;
    }

    private String m_newHier = new String();

    public String getNewHier()
    {
        return m_newHier;
    }

    public void setNewHier(String a)
    {
        m_newHier = a;
    }

    private String m_newLevel = new String();

    public String getNewLevel()
    {
        return m_newLevel;
    }

    public void setNewLevel(String a)
    {
        m_newLevel = a;
    }

    private String m_selLevelType = new String();

    public String getSelLevelType()
    {
        return m_selLevelType;
    }

    public void setSelLevelType(String a)
    {
        m_selLevelType = a;
    }

    private String m_selLevelTable = new String();

    public String getSelLevelTable()
    {
        return m_selLevelTable;
    }

    /**
     * Stores the value after util.stringToSearchStringKeepQuote, while setTableName below stores
     * it unchanged; both feed the same field read by getSelLevelTable and getTableName.
     */
    public void setSelLevelTable(String a)
    {
        m_selLevelTable = util.stringToSearchStringKeepQuote(a);
    }

    public String getTableName()
    {
        return m_selLevelTable;
    }

    public void setTableName(String a)
    {
        m_selLevelTable = a;
    }

    private Vector m_availTableColumns = new Vector(1);

    /**
     * Recomputes on every call the columns of the selected level table that are not yet in the
     * selected list; the field of the same name is not consulted.
     */
    public Vector getAvailTableColumns()
    {

        // get All table columns
        Vector m_availTableColumns = new Vector(1);
        // The table name is converted with util.stringToSearchString and must look like
        // OWNER.TABLE; without a dot, or when empty, the result is empty. Example: "SH.TIMES"
        // splits at index 2 into owner "SH" and table "TIMES".
        String sDelimitedLevelTableName = util.stringToSearchString(getSelLevelTable());
        if ((sDelimitedLevelTableName != null) &&
                (sDelimitedLevelTableName.length() > 0))
        {
            int iIndex = sDelimitedLevelTableName.indexOf(".");
            if (iIndex != -1)
            {
                String sOwner = sDelimitedLevelTableName.substring(0,iIndex);
                String sTable = sDelimitedLevelTableName.substring(iIndex+1);
                // getColumnValues also replaces m_availCols as a side effect.
                Vector allTableCols = getColumnValues(sOwner,sTable);


                Vector vSelectedCols = getSelTableColumns();
                //get the selected columns contained list
                String sContainName = null;
                for (int i = 0 ; i< allTableCols.size();i++)
                {
                    sContainName = (String) allTableCols.elementAt(i);
                    // Vector.indexOf uses equals, so a column is left out only when its exact name
                    // is already selected.
                    if (vSelectedCols.indexOf(sContainName)== -1)
                    {
                        m_availTableColumns.addElement((String) allTableCols.elementAt(i));
                    }

                }
            }
        }
        return m_availTableColumns;
    }

    public void setAvailTableColumns(Vector a)
    {
        m_availTableColumns = a;
    }

    private Vector m_selTableColumns = new Vector(1);

    public Vector getSelTableColumns()
    {
        return m_selTableColumns;
    }

    public void setSelTableColumns(Vector a)
    {
        m_selTableColumns = a;
    }

    private String m_newAttr = new String();

    public String getNewAttr()
    {
        return m_newAttr;
    }

    public void setNewAttr(String a)
    {
        m_newAttr = a;
    }

    private String m_selAttrType = new String();

    public String getSelAttrType()
    {
        return m_selAttrType;
    }

    public void setSelAttrType(String a)
    {
        m_selAttrType = a;
    }

    private Vector m_availAttrLevels = new Vector(1);

    public Vector getAvailAttrLevels()
    {
        // Works on the current attributes' level list and returns the level names not present in
        // m_selAttrLevels, in level order; the m_availAttrLevels field is not consulted.
        Vector allLevels = ((DimensionAttributes)getCurrentAttributes()).m_levels;

        Vector allLevelNames = new Vector(allLevels.size());
        for (int i = 0; i< allLevels.size(); i++)
            allLevelNames.addElement (((DimLevel) allLevels.elementAt(i)).levelName);

        Vector availableLevels = new Vector();

        // get the level names which besides in the selected levels.
        Vector selectedLevels = getSelAttrLevels();

        for (int i = 0; i < allLevelNames.size();i++)
        {
            if (selectedLevels.indexOf((String) allLevelNames.elementAt(i))== -1)
            {
                availableLevels.addElement((String) allLevelNames.elementAt(i));
            }
        }
        return availableLevels;
    }

    public void setAvailAttrLevels(Vector a)
    {
        m_availAttrLevels = a;
    }

    private Vector m_selAttrLevels = new Vector(1);

    public Vector getSelAttrLevels()
    {
        return m_selAttrLevels;
    }

    public void setSelAttrLevels(Vector a)
    {
        m_selAttrLevels = a;
    }

    private boolean m_createMetaDataNeeded = false;
    /**
     * Resets the list that getIsNewHierarchy checks; addNewHierarchy appends to it without
     * checking for duplicates.
     */
    public void clearNewHierarchies()
    {
        m_newHierarchies = new Vector();
    }

    public void addNewHierarchy(String a)
    {
        m_newHierarchies.addElement(a);
    }

    /**
     * True when the selected hierarchy name, read from the field without getSelHier's defaulting,
     * was registered through addNewHierarchy.
     */
    public boolean getIsNewHierarchy()
    {
        return (m_newHierarchies.indexOf(m_selHier) != -1);
    }

    private Vector m_newLevelsWithDefaults = new Vector();

    public Vector getNewLevelsWithDefaults()
    {
        return m_newLevelsWithDefaults;
    }

    public void setNewLevelsWithDefaults(Vector a)
    {
        m_newLevelsWithDefaults = a;
    }

    private Vector m_newHierarchies = new Vector();

    /**
     * Message bundle behind getMsgString, loaded at construction with the locale getLocale returns
     * then; setResourceBundle can replace it.
     */
    private ResourceBundle rb = ResourceBundle.getBundle(DimensionMsg.class.getName(),getLocale());


    /**
     * Wraps the page-specific text in the TITLE pattern from the SDKUIMsg bundle. While editing,
     * that text is EDIT_DIM formatted with the dimension name; otherwise it is the plain
     * CREATE_DIM text.
     */
    public String getTitle()
    {
            Object[] args = null;

            if (isEditing ())
            {
                MessageFormat mf = new MessageFormat(getMsgString("EDIT_DIM"));
                args = new Object[1];
                args[0] = mf.format (new Object[]{ getName () });
            }
            else
            {
                args = new Object[1];
                args[0] = getMsgString("CREATE_DIM");
            }

            ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName());
            MessageFormat mf = new MessageFormat(rb.getString("TITLE"));

            return mf.format (args);
    }


    public boolean getCreating()
    {
        return isCreating();
    }

    private String pageTitle = "";

    public String getPageTitle()
    {
        return pageTitle;
    }

    /**
     * The title is also kept as a breadcrumb, which getNavigatorPath shows once and then clears.
     */
    public void setPageTitle (String a)
    {
        pageTitle = a;
        sCubeBreadcrumbs = pageTitle;
    }

    private String confirmBody = "";

    public void setConfirmBodyMessage (String a)
    {
        confirmBody = a;
    }

    public String getConfirmBodyMessage ()
    {
        return confirmBody;
    }

    private String confirmDelete = "";

    public void setConfirmDeleteMessage (String a)
    {
        confirmDelete = a;
    }

    public String getConfirmDeleteMessage ()
    {
        return confirmDelete;
    }

    private String confirmPageName = "";
    public void setConfirmPageName (String a)
    {
        confirmPageName = a;
    }

    public String getConfirmPageName ()
    {
        return confirmPageName;
    }

    private String eventName = "";
    public void setEventName (String a)
    {
        eventName = a;
    }

    public String getEventName()
    {
        return eventName;
    }

    private String levelName = "";

    /**
     * Same text that getTitle places inside the TITLE pattern, returned without that wrapper.
     */
    public String getHeader()
    {
        if (isEditing ())
        {
            MessageFormat mf = new MessageFormat(getMsgString ("EDIT_DIM"));
            return mf.format (new Object[]{ getName () });
        }
        return getMsgString ("CREATE_DIM");
    }

    /**
     * Formats VIEW_DIM with the dimension name and wraps it in the SDKUIMsg TITLE pattern,
     * mirroring getTitle for view pages.
     */
    public String getViewTitle()
    {
        MessageFormat mf = new MessageFormat(getMsgString ("VIEW_DIM"));
        Object[] args = null;
        args = new Object[1];
        args[0] = mf.format (new Object[]{ getName () });

        ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName());
        mf = new MessageFormat(rb.getString("TITLE"));

        return mf.format (args);

    }

    public String getViewHeader()
    {
        MessageFormat mf = new MessageFormat(getMsgString ("VIEW_DIM"));
        return mf.format (new Object[]{ getName () });
    }

    /**
     * The current DimAttribute, used to help pass information between different pages
     */
    private DimAttribute dimAttribute = null;

    public DimAttribute getCurrentDimAttribute ()
    {
            return dimAttribute;
    }

    public void setCurrentDimAttribute (DimAttribute a)
    {
            dimAttribute = a;
    }

    /**
     * An attribute counts as new when none is set or its id is negative.
     */
    public boolean getIsNewDimAttribute ()
    {
        return ((dimAttribute == null) || (dimAttribute.id < 0));
    }

    /**
     * Row index chosen on a page; -1 means none and is rendered as the text "-1" by getItemIndex
     * and getSelectedIndex.
     */
    private int iSelectedIndex = -1;

    public String getItemIndex()
    {
            return "" + iSelectedIndex;
    }

    public int getSelectedIndexInt ()
    {
            return iSelectedIndex;
    }

    public String getSelectedIndex ()
    {
            return "" + iSelectedIndex;
    }

    public void setSelectedIndex (int a)
    {
            iSelectedIndex = a;
    }

    /**
     * Loads the dimension through initialize only when editing an existing object; during creation
     * the empty attributes from the constructor are kept.
     */
    public void initializeAll () throws AdminObjectException
    {
        if (!isCreating ())
        {
            initialize ();
        }
    }


    /**
     * Normalizes null to the empty string before handing it to SchemaObject.
     */
    public void setSchemaName(String schemaName)
    {
        if (schemaName == null)
            schemaName = "";

        super.setSchemaName(schemaName);

    }


    public boolean getOlapServerInstalled()
    {
        return ((DimensionAttributes) getCurrentAttributes()).m_olapServerInstalled;
    }

    /**
     * Gives "SCHEMA.TABLE" for the row last advanced to by getSearchResultSchemaName, or "" before
     * any row.
     */
    public String getSearchResultTableItem()
    {
    	return (currentSchemaTable != null ? (currentSchemaTable.getSchema() + "." + currentSchemaTable.getTable()) : "");
    }

    // Added for search function
    private ArrayList alSearchResultSchemaTable = null;
    /**
     * Row cursor for the table search results. Each call takes the entry at iRowIndex, advances
     * the index and remembers the entry in currentSchemaTable, which getSearchResultTableName and
     * getSearchResultTableItem then read. A page must therefore call this first for each row.
     * Reading past the list end makes ArrayList.get throw IndexOutOfBoundsException.
     */
    public String getSearchResultSchemaName()
    {
        if (alSearchResultSchemaTable != null)
        {
            currentSchemaTable = (SchemaTable)alSearchResultSchemaTable.get(iRowIndex++);

        }
        return (alSearchResultSchemaTable != null && currentSchemaTable != null ? currentSchemaTable.getSchema() : "");
    }

    public String getSearchResultTableName()
    {
        return (currentSchemaTable != null ? currentSchemaTable.getTable() : "");
    }


    /**
     * Calls getSearchResultTable for its side effects, loading the results and resetting
     * iRowIndex, and returns the full result size, not the block size.
     */
    public int getSearchResultTableLength()
    {
		return (getSearchResultTable () != null ? alSearchResultSchemaTable.size () : 0);
    }

    /**
     * Prepares one block of search results. It sets iRowIndex to the zero-based start
     * (m_startIndex 1 gives 0), loads the results on first use, and returns an array sized to the
     * rows left in the block. The array's entries are never filled, so callers use only its
     * length. Example: 25 results with m_startIndex 11 give iRowIndex 10 and 15 rows left, capped
     * to 10; m_startIndex 21 gives 5.
     */
    public String[] getSearchResultTable()
    {
    	String[] result = null;

   	    iRowIndex = m_startIndex > 0 ? m_startIndex - 1 : 0;
    	try
    	{
    		// Loads only once; after a filter change, getTableValues must be called directly, and
    		// that call replaces the list.
    		if(alSearchResultSchemaTable == null)
    			getTableValues();
    	}
    	catch(Exception ignored)
    	{
    	}
		if (alSearchResultSchemaTable != null)
		{
	      	int arraysize = alSearchResultSchemaTable.size() - iRowIndex;
    	  	if (arraysize > blockSize)
        		arraysize = blockSize;
   	      	result = new String [arraysize];
		}
    	return result;
    }

	private SchemaTable currentSchemaTable = null;


    /**
     * Runs the table search with the stored schema and name filters.
     */
    public ArrayList getTableValues()
    {
    	return getTableValues (searchFilterSchema, searchFilterName);
	}
	public ArrayList getTableValues(String schemaFilter)
    {
    	return getTableValues (schemaFilter, searchFilterName);
    }

    /**
     * Always starts a new result list, so a failed query leaves an empty or partly filled list
     * rather than the previous results.
     */
    public ArrayList getTableValues (String schemaFilter, String nameFilter)
	{
		alSearchResultSchemaTable = new ArrayList();
        String sqlCommand = "SELECT owner, table_name FROM dba_tables WHERE owner like ? AND table_name like ?";
		PreparedStatement ps = null;
		ResultSet rs = null;

        try
        {
			EMConnection conn = getEMConnection ();
            // When util.isVersionEqualOrHigher_10g reports true, only rows with DROPPED='NO' are
            // listed. Results are ordered by owner, then table name, so paging stays stable
            // between calls.
            ps = conn.prepareStatement (sqlCommand + (util.isVersionEqualOrHigher_10g (conn) ? " AND DROPPED='NO'" : "") + " ORDER BY owner, table_name");
			ps.setString (1, SearchKeyUtils.convertSearchKey (schemaFilter));
			// getSearchFilterLike also stores the name filter: a non-null nameFilter is trimmed
			// and kept, while null keeps the stored one. Example: nameFilter " EMP% " is stored as
			// "EMP%".
			ps.setString (2, getSearchFilterLike(searchFilterName, nameFilter));
            rs = ps.executeQuery ();
            while (rs.next())
            {
            	SchemaTable st = new SchemaTable (rs.getString (1), rs.getString (2));
                alSearchResultSchemaTable.add (st);
            }
		}
		catch (SQLException ignored)
                {
		}
                finally
                {
                    JDBCUtil.close (ps, rs);
                }
		 return alSearchResultSchemaTable;
	}

 	/**
     * The search filter string for schema
     */
    private String searchFilterSchema = "";

    /**
     * Set the search filter for schema
     * @param a the search filter
     */
    public void setSearchFilterSchema(String a)
    {
    	// The filter is stored after util.stringToSearchStringKeepQuote; getTableValues later
    	// passes it through SearchKeyUtils.convertSearchKey.
    	searchFilterSchema = util.stringToSearchStringKeepQuote (a);
    }

    /**
     * Get the search filter for schema
     * @return the search filter
     */
    public String getSearchFilterSchema()
    {
    	return searchFilterSchema;
    }

    /**
     * Set the search filter for table
     * @param a the search filter
     */
    public void setSearchFilterTable(String a)
    {
    	// The matching getter for this value is getSearchFilterName, not getSearchFilterTable.
    	searchFilterName = util.stringToSearchStringKeepQuote (a);
    }

    /**
     * Get the search filter for table
     * @return the search filter
     */
    public String getSearchFilterName()
    {
    	return searchFilterName;
    }

    /**
     * The search filter string for table name
     */
    private String searchFilterName = "";

	/*
 	* Stores the table name filter and returns it as a search key
 	*/
	private String getSearchFilterLike (String oldFilter, String newFilter)
	{
		// A null new filter keeps the old one; otherwise the trimmed new value replaces the stored
		// filter before conversion.
		searchFilterName = (newFilter != null ? newFilter.trim () : oldFilter);
		return SearchKeyUtils.convertSearchKey (searchFilterName);
	}

	/**
	 * One-based position of the first row of the current block; with blockSize 10, the value 1
	 * shows rows 0 to 9.
	 */
	private int m_startIndex = 1;
	public void setStartIndex (int i)
    {
        m_startIndex = i;
	}
	public int getStartIndex ()
    {
        return m_startIndex;
	}


	/**
	 * Counts all built attribute levels, not only the current block; gives 0 after the list has
	 * been reset to null.
	 */
	public Integer getLength_2()
	{
		int size = 0;
		if( vAvailableAttrLevels != null )
			size = vAvailableAttrLevels.size();
		return new Integer (size);
	}

	private boolean bDBVersion10 =  false;
	public boolean getIsDBVersion10 ()
	{
		return bDBVersion10;
	}
	/**
	 * Despite the set prefix, it takes no argument: it asks DBObjectsDataSource whether the
	 * connected database is at least version "10.0" and stores that flag.
	 */
	public void setISDBVersion10 ()
	{
		bDBVersion10 = DBObjectsDataSource.isDBVersionGTE(getEMConnection (),"10.0");
	}

	/**
	 * Forces getAvailableAttrLevels to rebuild its list from the current dimension attribute on
	 * its next call.
	 */
	public void resetAvailableAttributeLevel()
	{
		vAvailableAttrLevels = null;
	}

	public Vector getAllAvailableAttrLevels()
	{
		return vAvailableAttrLevels;
	}

	/* returns one block of levels, starting at the start index */
	public Vector getAvailableAttrLevels()
	{
		// The list is rebuilt only while the field is null, which resetAvailableAttributeLevel
		// arranges. The field starts as an empty Vector and getAttrLevels also assigns it, so in
		// those states the existing contents are paged as they are.
		if (vAvailableAttrLevels == null)
		{
			// Requires a current DimAttribute, since its levelAttributeNames are read
			// unconditionally. A null array gives a count of -1, so the matching loop below does
			// not run.
			Vector vLevels = getAttrLevels();
			LevelAttributeName[] lans = getCurrentDimAttribute().levelAttributeNames;
			int iLanCount = (lans != null ? lans.length : -1);
			if (vLevels != null)
			{
				int iSize = vLevels.size();
				vAvailableAttrLevels = new Vector(iSize);
				for (int i = 0; i < iSize; i++)
				{
					currentDimLevel = (DimLevel)vLevels.elementAt(i);
					// Each level is copied, so the selection flags set here do not touch the
					// dimension's own DimLevel objects; the levelColumns array reference is shared
					// with the original.
					DimLevel dl = new DimLevel();
					dl.levelName = currentDimLevel.levelName;
					dl.description = currentDimLevel.description;
					dl.levelColumns = currentDimLevel.levelColumns;
					// A level is marked selected when the attribute maps it, and the mapped source
					// column is recorded; the first match wins. Example: a mapping (MONTH,
					// MONTH_DESC) marks the copy of level MONTH and sets its source column to
					// MONTH_DESC.
					for (int j = 0; j < iLanCount; j++)
					{
						if (lans[j].levelName.equals(currentDimLevel.levelName))
						{
							dl.setSelected(true);
							dl.setAttributeSourceColumn(lans[j].levelAttributeName);
							break;
						}
					}
					vAvailableAttrLevels.add(dl);
				}
			}
		}
		Vector vBlock = new Vector();
		// The block starts at the one-based start index, converted to zero-based. The same index
		// is the row cursor that getIsSelectedLevel and getAttributeSourceColumn use while the
		// block renders. Example: start index 11 with 14 levels returns elements 10 to 13.
		iRowIndex = getStartIndex() - 1;
		if (vAvailableAttrLevels != null)
		{
			int iEnd = iRowIndex + blockSize;
			if (iEnd > vAvailableAttrLevels.size())
				iEnd = vAvailableAttrLevels.size();
			for (int i = iRowIndex; i < iEnd; i++)
				vBlock.add(vAvailableAttrLevels.get(i));
		}
		return vBlock;
	}

	/**
	 * The index is zero-based over the whole list, not the block; negative values are not guarded.
	 */
	public DimLevel getItemAvailableAttrLevels(int a)
	{
		return (vAvailableAttrLevels != null && a < vAvailableAttrLevels.size() ? (DimLevel)vAvailableAttrLevels.get(a) : null);
	}

	/**
	 * Besides returning the current dimension's level list, this overwrites vAvailableAttrLevels
	 * with that same Vector object.
	 */
	private Vector getAttrLevels()
	{
		return vAvailableAttrLevels = ((DimensionAttributes)getCurrentAttributes()).m_levels;
	}

	public String getLevelName()
	{
		return (vAvailableAttrLevels != null && currentDimLevel != null ? currentDimLevel.levelName : "");
	}

	public String getLevelNameDescription()
	{
		return (vAvailableAttrLevels != null && currentDimLevel != null ? currentDimLevel.description : "");
	}

	/**
	 * First step of each row in the attribute-level table. It reads the level at iRowIndex into
	 * currentDimLevel, which getLevelName, getLevelNameDescription and
	 * getSelectedAttributeSourceColumn then show. getAttributeSourceColumn advances the index, so
	 * per row this call must come first.
	 */
	public boolean getIsSelectedLevel()
	{
		return (vAvailableAttrLevels != null ? (currentDimLevel = (DimLevel)vAvailableAttrLevels.elementAt(iRowIndex)).isSelected() : false);
	}

	/* columns of the current level's table, with the "none" choice first */
	public Vector getAttributeSourceColumn()
	{
		// Starts a new option list for the row: the choice cursor is reset and the row cursor
		// advanced, so the next getIsSelectedLevel reads the following level.
		iChoiceIndex = 0;
		iRowIndex++;
		// Requires the current level to have at least one column. Its table name is split like
		// "SH.TIMES" into owner "SH" and table "TIMES"; names without a dot, with a leading dot or
		// ending in a dot yield only the none choice.
		String tableName = (currentDimLevel != null ? currentDimLevel.levelColumns[0].tableName : "");
		String sNone = getMsgString("NONE");
		vAttributeSourceColumn = null;
		int ind;
		if (util.isValidString(tableName) && (ind = tableName.indexOf(".")) > 0 && ind < tableName.length() - 1)
			vAttributeSourceColumn = getColumnValues(tableName.substring(0, ind), tableName.substring(ind + 1));
		if (vAttributeSourceColumn != null)
		{
			// The localized NONE entry goes first, so it is the default option; getChocieValue
			// returns "" for it.
			vAttributeSourceColumn.add(0, sNone);
		}
		else
		{
			vAttributeSourceColumn = new Vector();
			vAttributeSourceColumn.addElement(sNone);
		}
		return vAttributeSourceColumn;
	}

	/**
	 * Value for the option at the choice cursor, or "" for index 0, the NONE entry. Read it before
	 * getChocieText, which returns the label and advances the cursor.
	 */
	public String getChocieValue()
	{
		return (vAttributeSourceColumn != null && iChoiceIndex > 0 ? (String)vAttributeSourceColumn.elementAt(iChoiceIndex) : "");
	}

	public String getChocieText()
	{
		return (vAttributeSourceColumn != null ? (String)vAttributeSourceColumn.elementAt(iChoiceIndex++) : "");
	}

	public String getSelectedAttributeSourceColumn()
	{
		return (vAvailableAttrLevels != null && currentDimLevel != null ? currentDimLevel.getAttributeSourceColumn() : "");
	}


	/**
	 * Returns the column names of OWNER.TABLE in name order, read from all_tab_columns; on an SQL
	 * error, the rows read so far are returned. A table name with a dot is cut after the first
	 * dot, so "SH.TIMES" and "TIMES" both query TIMES. As a side effect, m_availCols is replaced
	 * with a copy of the result.
	 */
	public Vector getColumnValues(String schema, String table)
    {
        Vector columnValues = new Vector ();
        String sqlCommand = "SELECT column_name FROM all_tab_columns WHERE owner = ? AND table_name = ? ORDER BY column_name";
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            ps =  getEMConnection().prepareStatement(sqlCommand);
            ps.setString (1, schema);
            int ind = table.indexOf (".");
            String realTableName = table.substring (ind+1);
            ps.setString ( 2, realTableName );
            rs = ps.executeQuery();

            while (rs.next ())
                columnValues.addElement(rs.getString (1));

        }
    	catch (SQLException ignored)
        {

        }
        finally
	      {
		        JDBCUtil.close(ps, rs);
	      }


      	Object[] obj =  columnValues.toArray();
      	Vector selTableColumns = new Vector(columnValues.size());
      	for (int i = 0; i< columnValues.size(); i++)
        {
            selTableColumns.addElement((String) obj[i]);
        }
        m_availCols = selTableColumns;

        return columnValues;
    }

    /**
     * Get level values for the dimension.
     */
    public Vector getLevelValues()
    {
        // Lists the current level names in order and, as a side effect, replaces m_availLevels
        // with a separate copy of that list.
        DimensionAttributes da = (DimensionAttributes)getCurrentAttributes ();

        Vector levelValues = new Vector(da.m_levels.size());
        for (int i = 0; i < da.m_levels.size(); i++)
            levelValues.addElement(((DimLevel)da.m_levels.elementAt(i)).levelName);
        Object[] obj =  levelValues.toArray();
        Vector selCols = new Vector(levelValues.size());
        for (int i = 0; i< levelValues.size(); i++)
        {
            selCols.addElement((String) obj[i]);
        }

        m_availLevels = selCols;
        return levelValues;
    }


    /**
     * Copies the current dimension state into the original attributes.
     */
    protected void saveSelectiveState (int iGoneItem)
    {
        // Makes the original attributes a snapshot of the current ones, so that later isXNew
        // checks compare against it. Levels, hierarchies and attributes are cloned through
        // DimensionAttributes helpers; the parameter is not read.
        DimensionAttributes currentDa, originalDa;

        // get local references
        originalDa = (DimensionAttributes)getOriginalAttributes();

        currentDa = (DimensionAttributes)getCurrentAttributes();


        originalDa.m_valid = currentDa.m_valid;

        originalDa.m_createdDate = currentDa.m_createdDate;
        originalDa.m_modifiedDate = currentDa.m_modifiedDate;
        originalDa.m_levels = DimensionAttributes.cloneLevelVector(currentDa.m_levels);
        originalDa.m_hierarchies = DimensionAttributes.cloneHierarchyVector(currentDa.m_hierarchies);


        // With the OLAP server installed, the descriptive fields, the sort orders and the Exists
        // flags are copied too, and then the metadata sync runs. The sync must come after the copy
        // because it inspects the original attributes.
        if (currentDa.m_olapServerInstalled)
        {
                originalDa.m_valid = currentDa.m_valid;

                originalDa.m_pluralName = currentDa.m_pluralName;
                originalDa.m_displayName = currentDa.m_displayName;
                originalDa.m_description = currentDa.m_description;
                originalDa.m_short_description = currentDa.m_short_description;
                originalDa.m_defaultDisplayHierarchy = currentDa.m_defaultDisplayHierarchy;
                originalDa.m_levels = DimensionAttributes.cloneLevelVector(currentDa.m_levels);
                originalDa.m_hierarchies = DimensionAttributes.cloneHierarchyVector(currentDa.m_hierarchies);
                originalDa.m_attributes = DimensionAttributes.cloneDimAttributeVector(currentDa.m_attributes);
                originalDa.m_type = currentDa.m_type;
                originalDa.m_primaryDisplaySortOrder = currentDa.m_primaryDisplaySortOrder;
                originalDa.m_secondaryDisplaySortOrder = currentDa.m_secondaryDisplaySortOrder;
                originalDa.m_createdDate = currentDa.m_createdDate;
                originalDa.m_modifiedDate = currentDa.m_modifiedDate;

                originalDa.m_longDescExists = currentDa.m_longDescExists;
                originalDa.m_shortDescExists = currentDa.m_shortDescExists;
                originalDa.m_descExists = currentDa.m_descExists;
                originalDa.m_endDateExists = currentDa.m_endDateExists;
                originalDa.m_timeSpanExists = currentDa.m_timeSpanExists;
                _synchronizeOlapAndOracleServer();
            }
    }

    /**
     * Set by _synchronizeOlapAndOracleServer during saveSelectiveState, and through
     * setCreateMetaDataNeeded.
     */
    public boolean createMetaDataNeeded ()
    {
        return m_createMetaDataNeeded;
    }

    public void setCreateMetaDataNeeded (boolean a)
    {
    	m_createMetaDataNeeded = a;
    }

	/**
	* Find out if the diemsion needs join keys.
	*/
    public boolean getHasJoinKeys()
    {
        // True when any hierarchy already owns join keys or when some hierarchy crosses tables
        // without one.
        return (getCurrentlyHasJoinKeys() || getNeedsJoinKeys());
    }
	
	/**
	 * Scans the hierarchies in order and stops at the first one with a non-empty joinKeys array.
	 */
	public boolean getCurrentlyHasJoinKeys()
	{
        // find any join keys for the hierarchies
        DimensionAttributes currentDa = (DimensionAttributes)getCurrentAttributes();
        DimHierarchy hier = null;
        int iCnt;
        for (iCnt = 0; iCnt < currentDa.m_hierarchies.size(); iCnt++)
        {
            hier = (DimHierarchy) currentDa.m_hierarchies.elementAt(iCnt);
            if (hier.joinKeys.length > 0)
                return true;
        }
		return false;
	}

	/**
	 * Walks each hierarchy's levelRollup in order, keeping a parent level that starts as the first
	 * level. Each column of the current level is compared with the table of the parent's first
	 * column. On a mismatch, DimHelper.findJoinKey is asked for a key under the parent's level
	 * name, and a missing key returns true at once. Example: rollup [DAY, MONTH], with DAY in
	 * SH.TIMES and MONTH in SH.MONTHS, needs a key for parent DAY. Assumes each rollup name
	 * matches a level that has at least one column.
	 */
	public boolean getNeedsJoinKeys()
	{
        DimensionAttributes currentDa = (DimensionAttributes)(getCurrentAttributes());

        // check if there are hierachies that need join keys
        DimHierarchy hier = null;
        DimJoinKey hjk = null;
        int iHier, iLvl, iCol;
        DimLevel currLevel, parLevel = null;
        String currTable, parTable = null;
        for (iHier = 0; iHier < currentDa.m_hierarchies.size(); iHier++) // one hier's one level one column at a time
        {
            hier = (DimHierarchy) currentDa.m_hierarchies.elementAt(iHier);
            if (hier.levelRollup.length > 0)
            {
                int iNumLvls = hier.levelRollup.length;

                parLevel = DimHelper.findLevel(currentDa.m_levels, hier.levelRollup[0]); // first level of a hierarchy

                parTable = parLevel.levelColumns[0].tableName; // first level of a table in a hierarchy
                // The first pass compares the first level with itself, so only its columns held in
                // other tables can trigger a result there.
                for (iLvl = 0; iLvl < iNumLvls; iLvl++) // pair of levels at a time
                {
                    currLevel = DimHelper.findLevel(currentDa.m_levels, hier.levelRollup[iLvl]); // current level

                    for (iCol = 0; iCol < currLevel.levelColumns.length; iCol++) // one column at a time
                    {
                        currTable = currLevel.levelColumns[iCol].tableName;
                        if ((parTable.equals(currTable)) == false)
                        {
                            // tables differ, so join keys are needed
                            hjk = DimHelper.findJoinKey(hier.joinKeys, parLevel.levelName); // see if it has one
                            // no join keys, so they are needed
                            if (hjk == null) {
                                return true;
                            }
                        }
                    }

                    parLevel = currLevel;
                    parTable = parLevel.levelColumns[0].tableName;
                }
            }
        }
		return false;
	}


    //hierarchy member variable for level pairs
    public String[] getLevelPairs()
    {
        //get the current hierarchy
        DimensionAttributes currentDa = (DimensionAttributes)getCurrentAttributes ();
        // Uses the selected hierarchy name from the field directly, without getSelHier's
        // defaulting; an unknown hierarchy gives an empty array.
        DimHierarchy hier = DimHelper.findHierarchy (currentDa.m_hierarchies, m_selHier);
        int iCnt = 0;
        String[] result = new String[0];
        if (hier != null)
        {
            int iNumLvls = hier.levelRollup.length;
            Vector vLevelPairs = new Vector();
            int iLvl = 0;
            if (iNumLvls > 0)
            {
                // get first level and table info
                DimLevel currLevel = null;
                DimLevel parLevel = DimHelper.findLevel(currentDa.m_levels, hier.levelRollup[iLvl]);
                String currTable = null;
                String parTable = parLevel.levelColumns[0].tableName; // just assume first col is important
                // Compares consecutive levels by the table of their first column and records a
                // "PARENT - CHILD" label wherever it changes. Example: rollup [DAY, MONTH, YEAR]
                // with tables T1, T1, T2 gives ["MONTH - YEAR"].
                for (iLvl = 0; iLvl < iNumLvls - 1; iLvl++) // pair of levels at a time
                {
                    currLevel = DimHelper.findLevel(currentDa.m_levels, hier.levelRollup[iLvl+1]);
                    currTable = currLevel.levelColumns[0].tableName;


                    if ((parTable.equals(currTable)) == false)
                    {
                        vLevelPairs.addElement(new String(parLevel.levelName + " - " + currLevel.levelName));
                    }

                    parLevel = currLevel;
                    parTable = currTable;
                }

                // move vector into string[]
                result = new String[vLevelPairs.size()];
                for (iCnt = 0; iCnt < vLevelPairs.size(); iCnt++)
                    result[iCnt] = (String) vLevelPairs.elementAt(iCnt);
            }
        }
        return result;
    }

    // hierarchies that have or need join keys
    public String[] getHiersWithJKS()
    {
        // Collects hierarchy names in order: those with any join key, plus those where some column
        // of some rollup level lies in a table other than the first level's first-column table.
        // Levels that are not found are skipped, but the first level must exist.
        DimHierarchy hier = null;
        int iCnt, iLvl, iCol;
        DimLevel currLevel, parLevel = null;
        String currTable, parTable = null;
        int iNumLvls;

        DimensionAttributes currentDa = (DimensionAttributes)(getCurrentAttributes());

        String[] cbHiers = new String[0];
        for (iCnt = 0; iCnt < currentDa.m_hierarchies.size(); iCnt++) // one dim hierarchies at a time
        {
            hier = (DimHierarchy) currentDa.m_hierarchies.elementAt(iCnt);

            if (hier.joinKeys.length > 0)
                cbHiers = _appendHierList(cbHiers, hier.hierarchyName);
            else if (hier.levelRollup.length > 0)
            {
               iNumLvls = hier.levelRollup.length;
               parLevel = DimHelper.findLevel(currentDa.m_levels, hier.levelRollup[0]);
               parTable = parLevel.levelColumns[0].tableName;
               // at this point, it just checks if the level has some column(s) in the same table
               for (iLvl = 0; iLvl < iNumLvls; iLvl++)
               {
                  currLevel = DimHelper.findLevel(currentDa.m_levels, hier.levelRollup[iLvl]);
                  if (currLevel == null)
                    continue;
                  for (iCol = 0; iCol < currLevel.levelColumns.length; iCol++)
                  {
                    currTable = currLevel.levelColumns[iCol].tableName;
                    if ((parTable.equals(currTable)) == false)
                    {
                        cbHiers = _appendHierList(cbHiers, hier.hierarchyName);
                        // Setting both indexes to their bounds ends both loops, so each hierarchy
                        // name is added at most once.
                        iCol = currLevel.levelColumns.length;
                        iLvl = iNumLvls;
                    }
                  }
               }
            }
        }

        return cbHiers;
    }


    /**
     * Offers the time level types (normal 0 plus codes 5 to 8) only for a dimension of type 1, and
     * just the normal type otherwise. It also resets the choice cursor and stores the list for
     * getAttrTypesValue and getAttrTypesText to walk.
     */
    public String[][] getLevelTypes()
    {
        iChoiceIndex = 0;
        // current based on the dimension attributes
        String[][] levelTypes = {{getMsgString("ATTRIBUTE_NORMAL"), "0"}};
        DimensionAttributes currentDa = (DimensionAttributes)getCurrentAttributes ();
        saChoices = levelTypes;
        // dimension attributes,// time type 1 // other type
        saChoices = (currentDa.m_type == 1 ? getAllTimeLevelTypes() : levelTypes);
        return saChoices;
    }

    public String getLevelType(int type)
    {
        return getLevelType(type + "");
    }

    /**
     * Translates a stored level type code to its label from the time level list; unknown or
     * invalid codes fall back to the ATTRIBUTE_NORMAL text.
     */
    public String getLevelType(String sType)
    {
        return getType( getAllTimeLevelTypes(), sType);
    }

    /**
     * Same pattern as getLevelTypes. Other dimensions get normal, long and short description; type
     * 1 additionally gets end date (9) and time span (10).
     */
    public String[][] getAttrTypes()
    {
        iChoiceIndex = 0;
        // current based on the dimension attributes
        String[][] attrCubeTypes = {{getMsgString("ATTRIBUTE_NORMAL"), "0"}
                ,{getMsgString("ATTRIBUTE_LONG_DESCRIPTION"), "3"}
                ,{getMsgString("ATTRIBUTE_SHORT_DESCRIPTION"), "4"}};

        // dimension attributes
        DimensionAttributes currentDa = (DimensionAttributes)getCurrentAttributes ();

        saChoices = attrCubeTypes;
        saChoices = (currentDa.m_type == 1 ? getAllTimeAttributeTypes(): attrCubeTypes);
        return saChoices;
    }


    public String getAttributeType(String sItemSelValue)
    {
        return getType(getAllTimeAttributeTypes(), sItemSelValue);
    }

    public String getAttributeType(int type)
    {
        return getAttributeType(type + "");
    }

    /**
     * Finds the row whose code, the second element, equals the value and returns that row's label.
     * Example: "6" against the time level list returns the TIME_DIMENSION_LEVEL_MONTH text, while
     * "2" or an invalid string returns the ATTRIBUTE_NORMAL text.
     */
    private String getType(String[][] choices, String value)
    {
        String result = getMsgString("ATTRIBUTE_NORMAL");
        if (util.isValidString(value))
        {
            for (int i = 0, iLength = choices.length; i < iLength; i++)
            {
                if (value.equals(choices[i][1]))
                {
                    result = choices[i][0]; //get text
                    break;
                }
            }
        }
        return result;
    }


    /**
     * Lists the tables of the dimension's schema as "OWNER.TABLE" in name order from dba_tables;
     * on an SQL error, the rows read so far are used. If no level table is selected yet, the first
     * table becomes the selection.
     */
    public String[] getAllTables()
    {
        DimensionAttributes currentDa = (DimensionAttributes)getCurrentAttributes ();
        String sOwner = currentDa.m_schemaName;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String sqlCommand = "SELECT table_name FROM dba_tables WHERE owner = ? ORDER BY table_name";
        Vector vAllTables = new Vector();
        try
        {
            ps =  getEMConnection().prepareStatement(sqlCommand);
            ps.setString(1, sOwner);
            rs = ps.executeQuery();
            while (rs.next ())
                vAllTables.addElement(sOwner + "." + rs.getString (1));

        }
    	catch (SQLException ignored)
        {

        }
        finally
	    {
		    JDBCUtil.close(ps, rs);
	    }

        String[] results = new String[vAllTables.size()];
        for (int i = 0; i < vAllTables.size(); i++)
            results[i] = (String) vAllTables.elementAt(i);
        // default the selected level table to the first table
        if (m_selLevelTable.length() == 0 && vAllTables.size() > 0)
            m_selLevelTable = (String) vAllTables.elementAt(0);

        return results;
    }

    /**
     * Returns a new array one longer with the name appended; the input array is left unchanged.
     */
    private String[] _appendHierList(String[] hiers, String hierName)
    {
        int iLength = hiers.length;
        String[] result = new String[iLength + 1];
        System.arraycopy(hiers, 0, result, 0, iLength);
        result[iLength] = hierName;
        return result;
    }


    /**
     * Acts when the original attributes hold no dimension attributes and
     * DimHelper.levelAttributeExists reports true for them. In that case it raises the flag and
     * gives the current attributes derived display names, a default hierarchy and dimension
     * attributes. Otherwise it clears the flag.
     */
    private void _synchronizeOlapAndOracleServer()
    {
        DimensionAttributes da = (DimensionAttributes)getOriginalAttributes();
        if ((da.m_attributes.size() == 0) && (DimHelper.levelAttributeExists(da)))
        {
            // If there are no dimension attributes, but there ARE OracleServer only attributes then create meta data
            m_createMetaDataNeeded = true;
            _synchronizeDimension();
            _synchronizeLevels();
            _synchronizeHierarchies();
            _synchronizeDimAttributes();

        }
        else
            m_createMetaDataNeeded = false;
    }


    /**
     * Display and plural names copy the dimension name; an empty or null default hierarchy becomes
     * the first hierarchy when one exists.
     */
    private void _synchronizeDimension()
    {
        DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
        da.m_displayName = da.name;
        da.m_pluralName = da.name;

        // validate default hierarchy
        if ((da.m_hierarchies.size() > 0) &&
                ((da.m_defaultDisplayHierarchy == null) || (da.m_defaultDisplayHierarchy.equals("")))) {
            da.m_defaultDisplayHierarchy = ((DimHierarchy)da.m_hierarchies.firstElement()).hierarchyName;
        }

    }

    /**
     * Each level's display name is set to its level name, overwriting any earlier value.
     */
    private void _synchronizeLevels()
    {
        DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();

        int i, size;

        // check all levels
        size = da.m_levels.size();
        for (i = 0; i < size; i++)
        {
            DimLevel level = (DimLevel)da.m_levels.elementAt(i);
            level.displayName = level.levelName;
        }
    }


    /**
     * Each hierarchy's display name is set to its hierarchy name, overwriting any earlier value.
     */
    private void _synchronizeHierarchies()
    {
        DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
        DimHierarchy dh;
        int i, size;

        // check all dim hierarchies
        size = da.m_hierarchies.size();
        for (i = 0; i < size; i++)
        {
            dh = (DimHierarchy)da.m_hierarchies.elementAt(i);
            dh.displayName = dh.hierarchyName;
        }
    }


    /**
     * Builds one dimension attribute per distinct level-attribute column name and links it to
     * every level that uses that column. Example: levels REGION_L and CITY_L, both carrying column
     * NAME, yield one attribute NAME with two LevelAttributeName entries, one per level. An
     * existing attribute with the same name is reused rather than duplicated.
     */
    private void _synchronizeDimAttributes()
    {
        DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
        int i, j;
        int size = da.m_levels.size();
        if (size == 0)
            return; // no levels, and thus no attributes. So nothing to do.

        int size3;
        DimLevel level;
        LevelAttribute levelAttribute = null;
        boolean bAttrAdded;
        DimAttribute dimAttribute = null;
        LevelAttributeName lan = null;

        for (i = 0; i < size; i++) {// through levels

            level = (DimLevel)da.m_levels.elementAt(i);

            size3 = level.attrColumns.length; // through LevelAttributes
            for (j = 0; j < size3; j++) {

                bAttrAdded = false;
                levelAttribute =level.attrColumns[j];
                // The level attribute is renamed to its column name first, because that name is
                // the key for both the lookup and any new entry.
                levelAttribute.attributeName = levelAttribute.attrColumn.columnName;
                dimAttribute = DimHelper.findDimAttribute(da.m_attributes, levelAttribute.attributeName);
                if (dimAttribute == null) {
                    dimAttribute = DimensionAttributes.createDimAttribute();
                    dimAttribute.attributeName = levelAttribute.attributeName;
                    dimAttribute.displayName = levelAttribute.attributeName;
                    bAttrAdded = true;
                }

                lan = DimensionAttributes.createLevelAttributeName();
                lan.levelName = level.levelName;
                lan.levelAttributeName = levelAttribute.attributeName;
                dimAttribute.levelAttributeNames =
                        DimensionAttributes.appendLevelAttributeName(dimAttribute.levelAttributeNames, lan);

                // Only newly created attributes are added here; an existing one was already
                // updated in place.
                if (bAttrAdded)
                    da.m_attributes.addElement(dimAttribute);
            }
        }
    }




    /**
     * Puts messages into the caller's table keyed by the localized field label, so a later error
     * for the same field replaces an earlier one. The name must be non-empty, and the schema must
     * be non-empty and accepted by CubeDataSource.isValidSchemaOwner.
     */
    public void validateGeneral(Hashtable errors)
    {
        ResourceBundle rscBundlePreDef = ResourceBundle.getBundle (DBObjectMsg.class.getName(), getLocale());

        DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();

        if ((getName() == null) || getName().equals("")) {
            errors.put(rscBundlePreDef.getString("NAME"), getMsgString("ERR_NO_DIM_NAME"));
        }

        String m_schemaName = da.m_schemaName;
        if ((m_schemaName != null) && !m_schemaName.equals (""))
        {
            // check for invalid schema owner
            if (CubeDataSource.isValidSchemaOwner(getEMConnection (), m_schemaName) == false)
            {
                ResourceBundle rscBundle = ResourceBundle.getBundle (DimensionMsg.class.getName (), getLocale());
                String str = rscBundle.getString ("ERR_MSG_INVALID_SCHEMA");
                errors.put(rscBundlePreDef.getString("SCHEMA"), str);
            }
        }
        else
        {
            errors.put(rscBundlePreDef.getString("SCHEMA"), rscBundlePreDef.getString("NO_SCHEMA_ERROR"));
        }
    }


    /**
     * Reports three cases: no levels, a single placeholder level with an empty name and no
     * columns, and any level without columns. The column error uses one shared key, so it appears
     * once however many levels lack columns.
     */
    public void validateLevels(Hashtable errors)
    {
        DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
        int size = da.m_levels.size();
        if (size == 0) {
            errors.put(getMsgString ("LEVELS"), getMsgString ("ERR_INVALID_NUMBER_OF_LEVEL"));
        }
        if (da.m_levels.size() == 1) {
            DimLevel level = (DimLevel)da.m_levels.elementAt(0);
            if (level.levelName.equals("") && (level.levelColumns.length == 0)) {
                errors.put(getMsgString ("LEVELS"), getMsgString ("ERR_INVALID_NUMBER_OF_LEVEL"));
            }
        }
        for (int i = 0; i < size; i++) {
            DimLevel lvl = (DimLevel)da.m_levels.elementAt(i);
            if (lvl.levelColumns.length == 0) {
                errors.put(getMsgString ("COLUMNS"), getMsgString ("ERR_AT_LEAST_ONE_COLUMN_FOR_EACH_LEVEL"));
            }
        }

    }

    /**
     * Each hierarchy needs at least two rollup levels and, unless the dimension type is 0, no
     * repeated day, month, quarter or year level. All errors share the HIERARCHY key, so only the
     * last failing hierarchy's message remains.
     */
    public void validateHierarchies(Hashtable errors)
    {
        ResourceBundle.getBundle (DimensionMsg.class.getName(), getLocale ());
        DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
        int size = da.m_hierarchies.size();
        DimHierarchy dim = null;
        String sErrorMessage = null;
        for (int i = 0; i < size; i++)
        {
            dim = (DimHierarchy)da.m_hierarchies.elementAt(i);
            if (dim.levelRollup.length < 2)
            {
                Object[] a = new Object[1];
                a[0] = dim.hierarchyName;
                MessageFormat mf = new MessageFormat(getMsgString("ERR_INVALID_LEVELS_FOR_HIER"));
                sErrorMessage = mf.format(a);
                errors.put(getMsgString("HIERARCHY"), sErrorMessage);
            }
            else	// same type of levels, e.g. 'day' levels should not be inclued in the same Hierarchy
            {
                String sameTypeLevel = _validateHierarchyLevels (dim);
                if (sameTypeLevel != null)
                {
                    Object[] a = new Object[2];
                    a[0] = sameTypeLevel;
                    a[1] = dim.hierarchyName;
                    MessageFormat mf = new MessageFormat(getMsgString ("ERR_MULTI_SAME_TYPE_LEVELS_FOR_HIER"));
                    sErrorMessage = mf.format(a);
                    errors.put(getMsgString ("HIERARCHY"), sErrorMessage);
                }
            }

        }
    }

    /**
     * Looks the hierarchy up by name and reports under JOIN_KEYS when _validateJoinKeys fails. The
     * name must match an existing hierarchy, since the result is used without a null check.
     */
    public void validateJoinKeys(Hashtable errors, String hierarchy) {
            DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
        DimHierarchy dim = null;
        String sErrorMessage = null;
            dim = DimHelper.findHierarchy(da.m_hierarchies, hierarchy);
            if (_validateJoinKeys(dim) == false) {
                Object[] a = new Object[1];
                a[0] = hierarchy;
                MessageFormat mf = new MessageFormat(getMsgString ("ERR_INVALID_JOINKEYS_FOR_HIER"));
                sErrorMessage = mf.format(a);
                errors.put(getMsgString ("JOIN_KEYS"), sErrorMessage);
            }
    }


    /**
	 * Checks a hierarchy of a time dimension for several levels of the same time type.
	 * Returns null if there are none, otherwise the name of the repeated type.
	 */
    private String _validateHierarchyLevels (DimHierarchy hier)
    {
    	// Type 0 dimensions are skipped. For other types, each of the codes 5 to 8, which match
    	// the day, month, quarter and year entries of getAllTimeLevelTypes, may appear once per
    	// rollup. Example: levels typed 5, 6, 6 return "Month" at the third level. Other codes are
    	// not checked.
    	DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
        DimLevel level = null;

    	if (da.m_type == 0)
			return null;

        int size = hier.levelRollup.length;
        boolean isDaySet = false;
        boolean isMonthSet = false;
        boolean isQuarterSet = false;
        boolean isYearSet = false;
        for (int i = 0; i < size; i++)
        {
            // check for the levels day, month, quarter and year separately
            level = DimHelper.findLevel(da.m_levels, hier.levelRollup[i]);
            switch (level.type)
            {
            	case 5:
            		if (isDaySet)
            			return "Day";
            		isDaySet = true;
            		break;
            	case 6:
            		if (isMonthSet)
            			return "Month";
            		isMonthSet = true;
            		break;
            	case 7:
            		if (isQuarterSet)
            			return "Quarter";
            		isQuarterSet = true;
            		break;
            	case 8:
            		if (isYearSet)
            			return "Year";
            		isYearSet = true;
            		break;
            }
        }
        return null;
    }


    /* validate all of the join keys for the hierarchy */
    private boolean _validateJoinKeys(DimHierarchy hier) {
    // Walks consecutive rollup pairs. Pairs whose first columns share a table pass; otherwise the
    // parent level must own a join key with at least one child column, and each such column needs
    // a non-empty table and column name. A rollup of zero or one level passes. Example: DAY in
    // SH.TIMES and MONTH in SH.MONTHS need a key for DAY.
    DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
    DimLevel parentLevel = null, childLevel = null;

    int i, size;

    size = hier.levelRollup.length;
    for (i = 0; i < size - 1; i++) {

            // The parent is looked up only once; after that it is always the previous child.
            if (parentLevel == null)
                parentLevel = DimHelper.findLevel(da.m_levels, hier.levelRollup[i]);
        childLevel = DimHelper.findLevel(da.m_levels, hier.levelRollup[i + 1]);

        if (parentLevel.levelColumns[0].tableName.equals(childLevel.levelColumns[0].tableName)) {
            parentLevel = childLevel;
            continue;
        }

        // levels in different tables need a complete join key
        DimJoinKey jk = DimHelper.findJoinKey(hier.joinKeys, parentLevel.levelName);
        if (jk == null) {

            return false;
        }
        else {

            int size2 = jk.childKeyColumns.length;
            if (size2 == 0) {
                return false;
            }
            else {
                    DimColumn col = null;
                for(int j = 0; j < size2; j++) {
                    col = jk.childKeyColumns[j];
                    if ((col == null) || (col.tableName == null) || col.tableName.equals("") ||
                        (col.columnName == null) || col.columnName.equals(""))
                    return false;
                    }

            }
        }

            parentLevel = childLevel;
        }

    return true;
    }

    /**
     * An index of -1 appends; any other index inserts at that position, and Vector.add throws
     * ArrayIndexOutOfBoundsException when the index exceeds the size.
     */
    public void addLevel(DimLevel a, int b) throws AdminObjectException
    {
        if (b == -1)
            addLevel(a);
        else
            ((DimensionAttributes)getCurrentAttributes ()).m_levels.add(b, a);
    }



    public void addLevel(DimLevel a) throws AdminObjectException
    {
        ((DimensionAttributes)getCurrentAttributes ()).m_levels.addElement(a);
    }

    /**
     * Same index rule as addLevel, applied to the dimension attribute list.
     */
    public void addDimAttribute(DimAttribute a, int b) throws AdminObjectException
    {
        if (b == -1)
            addDimAttribute(a);
        else
            ((DimensionAttributes)getCurrentAttributes ()).m_attributes.add(b, a);
    }



    public void addDimAttribute(DimAttribute a) throws AdminObjectException
    {
        ((DimensionAttributes)getCurrentAttributes ()).m_attributes.addElement(a);
    }

    /**
     * Returns an array snapshot of the current attributes; copyInto copies references, so editing
     * an element changes the model.
     */
    public DimAttribute[] getDimAttributes() throws AdminObjectException
    {
    	DimensionAttributes da = (DimensionAttributes)getCurrentAttributes ();

    	DimAttribute[] result = new DimAttribute [da.m_attributes.size ()];
		da.m_attributes.copyInto (result);
    	return result;
    }

    /**
     * Reads the columns of a table in the bean's schema and returns them as "TABLE.COLUMN" in name
     * order; an SQL error yields whatever was read so far.
     */
    public String[] getChildTableCols(String tableName)
    {
        Vector columnValues = new Vector ();
        String sqlCommand = "SELECT column_name FROM all_tab_columns WHERE owner = ? AND table_name = ? ORDER BY column_name";
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            ps =  getEMConnection().prepareStatement(sqlCommand);
            ps.setString( 1, getSchemaName() );
            ps.setString( 2, tableName );
            rs = ps.executeQuery();

            while (rs.next ())
                // append the table name
                columnValues.addElement(tableName + "." + rs.getString (1));
        }
        catch (SQLException ignored)
        {
        }
        finally
	      {
		        JDBCUtil.close(ps, rs);
	      }

      Object[] obj =  columnValues.toArray();
      String[] results = new String[columnValues.size()];
      for(int i = 0; i< columnValues.size(); i++)
      {
            results[i] = (String) obj[i];
      }
      return results;
    }

  /**
  *	splits a ";"-separated string into a vector of its items
  *
  */

  private Vector getShuttleItems(String sItem)
  {
  	// Splits on ";" with StringTokenizer, which drops empty tokens: "A;B;;C" gives [A, B, C], and
  	// null gives an empty vector.
  	Vector vColumns = new Vector();

  	if (sItem != null)
    	{
    		StringTokenizer st = new StringTokenizer(sItem,";");
   		while (st.hasMoreTokens())
     		{
       			vColumns.addElement(st.nextToken());
     		}
    	}
    return vColumns;
  }


	public DimLevel[] getLevels() throws AdminObjectException
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes ();

		DimLevel[] result = new DimLevel [da.m_levels.size ()];
		da.m_levels.copyInto (result);
		return result;
	}
	public void removeAllLevels() throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_levels.removeAllElements ();
	}
	/**
	 * Removes only the first level with that name and leaves hierarchies and attributes that
	 * mention it untouched.
	 */
	public void removeLevel(String a) throws AdminObjectException
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes ();
    	for (int i = 0 ; i< da.m_levels.size(); i++)
    	{
    		if (a.equals (((DimLevel)da.m_levels.elementAt(i)).levelName))
    		{
    			da.m_levels.removeElementAt(i);
    			break;
    		}
    	}
	}


	public void removeAllDimAttributes() throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_attributes.removeAllElements ();
	}
	/**
	 * Removes only the first attribute with that name.
	 */
	public void removeDimAttribute(String a) throws AdminObjectException
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes ();
    		for (int i = 0 ; i< da.m_attributes.size(); i++)
    		{
    			if (a.equals (((DimAttribute)da.m_attributes.elementAt(i)).attributeName))
    			{
    				da.m_attributes.removeElementAt(i);
    				break;
    			}
    		}
	}

	public void addHierarchy(DimHierarchy a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_hierarchies.addElement(a);
	}


	public DimHierarchy[] getHierarchies() throws AdminObjectException
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes ();

		DimHierarchy[] result = new DimHierarchy [da.m_hierarchies.size ()];
		da.m_hierarchies.copyInto (result);
		return result;
	}
	public void removeAllHierarchies() throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_hierarchies.removeAllElements ();
	}
	public void removeHierarchy(String a) throws AdminObjectException
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes ();
    	for (int i = 0 ; i< da.m_hierarchies.size(); i++)
    	{
    		if (a.equals (((DimHierarchy)da.m_hierarchies.elementAt(i)).hierarchyName))
    		{
    			da.m_hierarchies.removeElementAt(i);
    			break;
    		}
    	}
	}

	/**
	 * Levels are matched against the original snapshot by id, whereas hierarchies and attributes
	 * below are matched by name, so a renamed hierarchy or attribute counts as new.
	 */
	public boolean isLevelNew(DimLevel a) throws AdminObjectException
	{
		return (DimHelper.findLevel(((DimensionAttributes)getOriginalAttributes ()).m_levels, a.id) == null);
	}

	public boolean isHierarchyNew(DimHierarchy a) throws AdminObjectException
	{
		return (DimHelper.findHierarchy(((DimensionAttributes)getOriginalAttributes ()).m_hierarchies, a.hierarchyName) == null);
	}

	public boolean isDimAttributeNew (DimAttribute a) throws AdminObjectException
	{
		return (DimHelper.findDimAttribute(((DimensionAttributes)getOriginalAttributes ()).m_attributes, a.attributeName) == null);
	}

	public int getDimType() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_type;
	}
	public boolean getValid() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_valid;
	}

	public void setDimType(int a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_type = a;
	}

	public int getPrimaryDisplaySortOrder() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_primaryDisplaySortOrder;
	}

	public void setPrimaryDisplaySortOrder(int a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_primaryDisplaySortOrder = a;
	}

	public int getSecondaryDisplaySortOrder() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_secondaryDisplaySortOrder;
	}

	public void setSecondaryDisplaySortOrder(int a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_secondaryDisplaySortOrder = a;
	}

	public String getPluralName() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_pluralName;
	}

	public void setPluralName(String a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_pluralName = a;
	}

	public String getDisplayName() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_displayName;
	}

	public void setDisplayName(String a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_displayName = a;
	}

	public String getDescription() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_description;
	}

	public void setDescription(String a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_description = a;
	}

	public String getShortDescription() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_short_description;
	}

	public void setShortDescription(String a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_short_description = a;
	}

	/**
	 * Falls back to the first hierarchy when the stored name matches none, and to "" when there
	 * are no hierarchies; the stored value itself is not changed.
	 */
	public String getDefaultDisplayHierarchy() throws AdminObjectException
	{
                DimensionAttributes currentDa = (DimensionAttributes)getCurrentAttributes ();

		// default to the first hierarchy if empty string or invalid name
		String defaultDisplayHierarchy = null;
                if (DimHelper.findHierarchy (currentDa.m_hierarchies, currentDa.m_defaultDisplayHierarchy) != null)
                    defaultDisplayHierarchy = currentDa.m_defaultDisplayHierarchy;
                else if (currentDa.m_hierarchies.size () > 0)
                    defaultDisplayHierarchy = ((DimHierarchy) currentDa.m_hierarchies.elementAt (0)).hierarchyName;
                else
                    defaultDisplayHierarchy = "";

		return defaultDisplayHierarchy;

	}

	public void setDefaultDisplayHierarchy(String a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_defaultDisplayHierarchy = a;
	}

	public boolean getIsLongDescExists() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_longDescExists;
	}

	public void setIsLongDescExists(boolean a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_longDescExists = a;
	}

	public boolean getIsShortDescExists() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_shortDescExists;
	}

	public void setIsShortDescExists(boolean a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_shortDescExists = a;
	}

	public boolean getIsEndDateExists() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_endDateExists;
	}

	public void setIsEndDateExists(boolean a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_endDateExists = a;
	}

	public boolean getIsTimeSpanExists() throws AdminObjectException
	{
		return ((DimensionAttributes)getCurrentAttributes ()).m_timeSpanExists;
	}

	public void setIsTimeSpanExists(boolean a) throws AdminObjectException
	{
		((DimensionAttributes)getCurrentAttributes ()).m_timeSpanExists = a;
	}

	/**
	 * Replaces old level name a with b wherever other objects refer to it: attribute level
	 * mappings, hierarchy rollups and join key parent names. The DimLevel's own name is changed
	 * separately, for instance by setLevelName, which finds the level by id.
	 */
	public void renameLevels(String a, String b)
    	{
        	DimensionAttributes da = (DimensionAttributes)getCurrentAttributes ();

        	for (int i = 0 ; i< da.m_attributes.size(); i++)
        	{
            		DimAttribute da2 = (DimAttribute)da.m_attributes.elementAt(i);
            		for (int j = 0; j < da2.levelAttributeNames.length; j++)
            		{
                		LevelAttributeName fooLAN = da2.levelAttributeNames[j];
                		if (fooLAN.levelName.equals(a)) {
                    			fooLAN.levelName = b;
                		}
            		}
        	}

		for (int i = 0 ; i< da.m_hierarchies.size(); i++)
		{
			DimHierarchy da3 = (DimHierarchy)da.m_hierarchies.elementAt(i);
			for (int j = 0 ; j< da3.levelRollup.length; j++)
			{
				if (da3.levelRollup[j].equals (a)) {
					da3.levelRollup[j] = b;
				}
			}
			for (int j = 0 ; j< da3.joinKeys.length; j++)
			{
				if (da3.joinKeys[j].parentLevelName.equals (a)) {
					da3.joinKeys[j].parentLevelName = b;
				}
			}
		}
    	}



	/**
	 * Finds the level by id, while the other level setters find it by name, so after this call
	 * those setters must be given the new name.
	 */
	public void setLevelName(String a, int b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimLevel dl = DimHelper.findLevel(da.m_levels, b);
		if (dl != null)
			dl.levelName = a;
	}

	public void setLevelDName(String a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimLevel dl = DimHelper.findLevel(da.m_levels, b);
		if (dl != null)
			dl.displayName = a;
	}

	/**
	 * Adds the column only when DimHelper.findColumn does not already find it in the level; a
	 * missing level is ignored.
	 */
	public void addLevelColumn(DimColumn a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimLevel dl = DimHelper.findLevel(da.m_levels, b);
		if (dl != null)
		{
			if (DimHelper.findColumn(dl.levelColumns, a) == null)
				dl.levelColumns = DimensionAttributes.appendColumn(dl.levelColumns, a);
		}
	}

	/**
	 * Removes the column only when it is present; a missing level or column is ignored.
	 */
	public void removeLevelColumn(DimColumn a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimLevel dl = DimHelper.findLevel(da.m_levels, b);
		if (dl != null)
		{
			if (DimHelper.findColumn(dl.levelColumns, a) != null)
				dl.levelColumns = DimensionAttributes.removeColumn(dl.levelColumns, a);
		}
	}

	public void setLevelType(int a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimLevel dl = DimHelper.findLevel(da.m_levels, b);
		if (dl != null)
			dl.type = a;
	}


	/**
	 * Duplicates are detected by the attribute column's name.
	 */
	public void addLevelAttribute(LevelAttribute a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimLevel dl = DimHelper.findLevel(da.m_levels, b);
		if (dl != null)
		{
			if (DimHelper.findAttribute(dl, a.attrColumn.columnName) == null)
				dl.attrColumns = DimensionAttributes.appendAttribute(dl.attrColumns, a);
		}
	}

	public void removeLevelAttribute(LevelAttribute a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimLevel dl = DimHelper.findLevel(da.m_levels, b);
		if (dl != null)
		{
			if (DimHelper.findAttribute(dl, a.attrColumn.columnName) != null)
				dl.attrColumns = DimensionAttributes.removeAttribute(dl.attrColumns, a);
		}
	}


	public void setLevelDesc(String a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimLevel dl = DimHelper.findLevel(da.m_levels, b);
		if (dl != null)
			dl.description = a;
	}


	// hierarchy
	public void setHierName(String a, int b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimHierarchy dh = DimHelper.findHierarchy(da.m_hierarchies, b);
		if (dh != null)
			dh.hierarchyName = a;
	}

	public void setHierDName(String a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimHierarchy dh = DimHelper.findHierarchy(da.m_hierarchies, b);
		if (dh != null)
			dh.displayName = a;
	}


	/**
	 * Inserts level a at position c of hierarchy b's rollup only when the level is not already in
	 * it, so a level appears at most once per rollup.
	 */
	public void insertLevelRollup(String a, String b, int c)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimHierarchy dh = DimHelper.findHierarchy(da.m_hierarchies, b);
		if (dh != null)
		{
			if (DimHelper.findString(dh.levelRollup, a) == -1)
		    		dh.levelRollup = DimensionAttributes.insertLevelRollup(dh.levelRollup, a, c);
		}
	}
	public void removeLevelRollup(String a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimHierarchy dh = DimHelper.findHierarchy(da.m_hierarchies, b);
		if (dh != null)
		{
			if (DimHelper.findString(dh.levelRollup, a) != -1)
				dh.levelRollup = DimensionAttributes.removeLevelRollup(dh.levelRollup, a);
		}
	}

	/**
	 * Appends without looking for an existing key; removeHierJoinkey below requires a key with the
	 * same parent level name to exist before it removes anything.
	 */
	public void addHierJoinkey(DimJoinKey a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimHierarchy dh = DimHelper.findHierarchy(da.m_hierarchies, b);
		if (dh != null)
			dh.joinKeys = DimensionAttributes.appendJoinKey(dh.joinKeys, a);
	}
	/**
	 * Removes only when DimHelper.findJoinKey finds a key under the given key's parent level name.
	 */
	public void removeHierJoinkey(DimJoinKey a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimHierarchy dh = DimHelper.findHierarchy(da.m_hierarchies, b);
		if (dh != null)
		{
			if (DimHelper.findJoinKey(dh.joinKeys, a.parentLevelName) != null)
				dh.joinKeys = DimensionAttributes.removeJoinKey (dh.joinKeys, a);
		}
	}



	public void setHierDesc(String a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimHierarchy dh = DimHelper.findHierarchy(da.m_hierarchies, b);
		if (dh != null)
			dh.description = a;
	}

	// attribute
	public void setAttrName(String a, int b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimAttribute da2 = DimHelper.findDimAttribute(da.m_attributes, b);
		if (da2 != null)
			da2.attributeName = a;
	}

	public void setAttrDName(String a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimAttribute da2 = DimHelper.findDimAttribute(da.m_attributes, b);
		if (da2 != null)
			da2.displayName = a;
	}


	public void addAttrLevelAttribute(LevelAttributeName a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimAttribute da2 = DimHelper.findDimAttribute(da.m_attributes, b);
		if (da2 != null)
		{
			if (DimHelper.findLevelAttributeName(da2.levelAttributeNames, a) == null)
		    		da2.levelAttributeNames = DimensionAttributes.appendLevelAttributeName(da2.levelAttributeNames, a);
		}
	}

	public void removeAttrLevelAttribute(LevelAttributeName a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimAttribute da2 = DimHelper.findDimAttribute(da.m_attributes, b);
		if (da2 != null)
		{
			if (DimHelper.findLevelAttributeName(da2.levelAttributeNames, a) != null)
				da2.levelAttributeNames = DimensionAttributes.removeLevelAttributeName(da2.levelAttributeNames, a);
		}
	}

	public void setAttrDesc(String a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimAttribute da2 = DimHelper.findDimAttribute(da.m_attributes, b);
		if (da2 != null)
			da2.description = a;
	}

	public void setAttrType(int a, String b)
	{
		DimensionAttributes da = (DimensionAttributes)getCurrentAttributes();
		DimAttribute da2 = DimHelper.findDimAttribute(da.m_attributes, b);
		if (da2 != null)
			da2.type = a;
	}

    private Vector linksNavigation = null;
    /**
     * The target and search-result links are built on the first call and cached, so later PageInfo
     * values do not change them; each call clones them and adds the dimension link. A breadcrumb
     * set by setPageTitle is appended once and then cleared, so the next call shows none unless
     * the title is set again.
     */
    public Link [] getNavigatorPath (PageInfo pageInfo, String dimName)
    {
        if (linksNavigation == null)
        {
            linksNavigation = new Vector ();
            DBObjectLinkFactory.addTargetLinks (pageInfo, linksNavigation);
            DBObjectLinkFactory.addSearchResultLink (pageInfo, linksNavigation);
        }
        // Add my own links
		Vector links = (Vector)linksNavigation.clone ();
		DBObjectLinkFactory.addDimensionLink(pageInfo, links, dimName);
        if (util.isValidString(sCubeBreadcrumbs))
        {
            DBObjectLinkFactory.addPlainLink(links, sCubeBreadcrumbs);
            sCubeBreadcrumbs = "";
        }
		Link [] absLinks = new Link[links.size()];
		links.copyInto(absLinks);
        return absLinks;
    }
    private String sCubeBreadcrumbs = "";


    /**
     * Level attribute data read from dba_dim_attributes, one LevelAttributeColumn per level;
     * loaded lazily by getLevelSelectedAttributes and edited in place.
     */
    private ArrayList alNonOlapAttribute = null;
    private ArrayList alLevelAttributes = null;
    private ArrayList alNewLevelAttributes = null;
    /**
     * Names of levels whose attribute data is to be dropped, collected by removeAttribute and
     * reset by revertLevelSelectedAttributes.
     */
    private ArrayList alDropNonOlapAttribute = new ArrayList();
    private LevelAttributeColumn currentLevelAttributeColumn = null;
    private DimLevel currentDimLevel = null;
    private Vector vAvailableAttrLevels = new Vector();
    private HashMap hashMapAttrLevels = new HashMap();
    private Vector vAttributeSourceColumn = new Vector();
    private String m_selAttrLevel = new String();
    private Vector m_availLevelColumns = new Vector(1);
    private Vector m_selLevelColumns = new Vector(1);

    /* used as source for attribute selection */
    public String getAttributeLevel()
    {
        // Row cursor over the level attribute list. Each call takes the entry at iRowIndex,
        // advances the index and makes the entry current for the column getters;
        // getLevelSelectedAttributes resets the index to 0.
        if (alNonOlapAttribute != null)
        {
            currentLevelAttributeColumn = (LevelAttributeColumn)alNonOlapAttribute.get(iRowIndex++);
        }
        return (alNonOlapAttribute != null && currentLevelAttributeColumn != null ? currentLevelAttributeColumn.getLevelName() : "");
    }

	public String getAttributeLevelSelectedColumn()
	{
		return getAttributeLevelSelectedColumn(false);
	}
	/**
	 * With the flag set, each chosen column is prefixed by the table part of the level's first
	 * column, so columns A and B of a level in "SH.TIMES" give "TIMES.A, TIMES.B"; without it the
	 * result is "A, B". The flag requires a current entry, because that entry is dereferenced
	 * first.
	 */
	public String getAttributeLevelSelectedColumn(boolean isDisplaySelectedColumnWithTable)
	{
        String sColumnName = "";
		String tableName = "";
		StringBuffer sbFormatColumnName = new StringBuffer();
		if (isDisplaySelectedColumnWithTable)
		{
			DimLevel dimLevel = getDimLevel(currentLevelAttributeColumn.getLevelName());
			int ind = -1;
			if (dimLevel != null)
			{
				tableName = dimLevel.levelColumns[0].tableName;
				if (util.isValidString(tableName) && (ind = tableName.indexOf(".")) > 0 && ind < tableName.length() - 1)
					tableName = tableName.substring(ind + 1) + ".";
			}
		}
        ArrayList alContains = null;
        int iSize = 0;
        if (currentLevelAttributeColumn != null)
            alContains = currentLevelAttributeColumn.getAttributeColumn();
        if (alContains != null && (iSize = alContains.size()) > 0)
        {
            for (int i = 0; i < iSize; i++)
            {
                sbFormatColumnName.append(sColumnName);
				if(isDisplaySelectedColumnWithTable)
					sbFormatColumnName.append(tableName);
				sbFormatColumnName.append(alContains.get(i));
                sColumnName = ", ";
            }
        }
        return sbFormatColumnName.toString();
	}

    /**
     * Joins with ", " the columns of the current entry's level table that the entry has not
     * chosen; the call to getLevelAttributes also resets the choice cursor and the option list.
     */
    public String getAttributeLevelAvailableColumn()
    {
        String sSeparator = "";
        StringBuffer sbAllColumns = new StringBuffer();
        ArrayList alLevelColumns = getLevelAttributes();
        if (alLevelColumns != null)
        {
            int iSize = alLevelColumns.size();
            if (iSize > 0)
            {
                for (int i = 0; i < iSize; i++)
                {
                    if (!currentLevelAttributeColumn.isContainAttributeColumn((String)alLevelColumns.get(i)))
                    {
                        sbAllColumns.append(sSeparator + alLevelColumns.get(i));
                        sSeparator = ", ";
                    }
                }
            }
        }
        return sbAllColumns.toString();
    }

    /**
     * Renames the first entry whose level name is a to b; nothing happens for an invalid a or an
     * empty list.
     */
    public void modifyAttributeLevelName(String a, String b)
    {
        int iSize = 0;
        ArrayList alSelected = getLevelSelectedAttributes();
        if (util.isValidString(a) && alSelected != null && (iSize = alSelected.size()) > 0)
        {
            for (int i = 0; i < iSize; i++)
            {
                LevelAttributeColumn lac = (LevelAttributeColumn)alSelected.get(i);
                if (lac != null && a.equals(lac.getLevelName()))
                {
                    lac.setLevelName(b);
                    break;
                }
            }
        }
    }


    /**
     * Removes the first entry for level a. Entries loaded from the database (states 0 and 1) are
     * also recorded in the drop list, while a new entry (state -1, set by setAddAttribute) is
     * simply discarded.
     */
    public void removeAttribute(String a)
    {
        int iSize = 0;
        ArrayList alSelected = getLevelSelectedAttributes();
        if (util.isValidString(a) && alSelected != null && (iSize = alSelected.size()) > 0)
        {
            for (int i = 0; i < iSize; i++)
            {
                LevelAttributeColumn lac = (LevelAttributeColumn)alSelected.get(i);
                if (lac != null && a.equals(lac.getLevelName()))
                {
                    if (lac.getState() == 0)
                    {
                        getDropNonOlapAttribute().add(a);
                    }
                    else if (lac.getState() == 1)
                    {
                        getDropNonOlapAttribute().add(a);
                    }
                    alSelected.remove(i);

                    break;
                }
            }
        }
    }
    /**
     * Recreates the list if it was set to null, so callers always receive a list.
     */
    public ArrayList getDropNonOlapAttribute()
    {
        if (alDropNonOlapAttribute == null)
            alDropNonOlapAttribute = new ArrayList();

        return alDropNonOlapAttribute;
    }

    /**
     * Searches the current dimension's levels by name; getAttrLevels also reassigns
     * vAvailableAttrLevels to that list.
     */
    public DimLevel getDimLevel(String a)
    {
        int iSize = 0;
        Vector vLevels = getAttrLevels();
        if (util.isValidString(a) && vLevels != null && (iSize = vLevels.size()) > 0)
        {
            for (int i = 0; i < iSize; i++)
            {
                DimLevel dl = (DimLevel)vLevels.elementAt(i);
                if (a.equals(dl.levelName))
                {
                    return dl;
                }
            }
        }
        return null;
    }

    /**
     * An index past the end, or a list that is not yet loaded, sets the current entry to null.
     */
    public void setCurrentLevelAttributeColumn(int a)
    {
        LevelAttributeColumn lac = null;

        if (alNonOlapAttribute != null && a < alNonOlapAttribute.size())
            lac = (LevelAttributeColumn)alNonOlapAttribute.get(a);

        setCurrentLevelAttributeColumn(lac);
    }

    public void setCurrentLevelAttributeColumn(LevelAttributeColumn a)
    {
        currentLevelAttributeColumn = a;
    }

    public void addCurrentLevelAttributeColumn()
    {
        if (alNonOlapAttribute == null)
            alNonOlapAttribute = new ArrayList();
        alNonOlapAttribute.add(currentLevelAttributeColumn);
    }


    public LevelAttributeColumn getCurrentLevelAttributeColumn()
    {
        return currentLevelAttributeColumn;
    }

	// used as rendered
	public boolean getMoreLevelAttribute()
	{
		// True while fewer levels have attribute data than the dimension has levels, so at least
		// one more level could still receive some.
		Vector vLevels = getAttrLevels();
		ArrayList alSelected = getLevelSelectedAttributes();
		return (vLevels != null && (alSelected == null || alSelected.size() < vLevels.size()));
	}


	// to decide which action to take after submitting
	public boolean getNewAttribute()
	{
		// State -1 marks an entry made by setAddAttribute that is not yet in the list.
		return (currentLevelAttributeColumn != null ? (currentLevelAttributeColumn.getState() == -1) : false);
	}
	public String getCurrentLevelName()
	{
		return (currentLevelAttributeColumn != null ? currentLevelAttributeColumn.getLevelName() : "");
	}

	private int iChoiceIndex = -1;
	/**
	 * Tells whether the option at the choice cursor is a column the current entry has chosen. Call
	 * it after getLevelAttributes has filled the option list and before getLevelAttributeName,
	 * which advances the cursor.
	 */
	public boolean getSelectedLevelAttributeName()
	{
		return (currentLevelAttributeColumn != null ? currentLevelAttributeColumn.isContainAttributeColumn((String)alLevelAttributes.get(iChoiceIndex)) : false);
	}

	public String getLevelAttributeName()
	{
		return (alLevelAttributes != null ? (String)alLevelAttributes.get(iChoiceIndex++) : "");
	}



	/**
	 * Value then text for each new-level option: getNewLevelNameValue reads at the cursor, and
	 * getNewLevelNameText reads and advances.
	 */
	public String getNewLevelNameValue()
	{
		return (alNewLevelAttributes != null ? (String)alNewLevelAttributes.get(iChoiceIndex) : "");
	}

    public String getNewLevelNameText()
	{
		return (alNewLevelAttributes != null ? (String)alNewLevelAttributes.get(iChoiceIndex++) : "");
	}


	/**
	 * Shared row cursor for the search results, the attribute-level block and the level attribute
	 * list; whichever of them is rendering owns it at that moment.
	 */
	private int iRowIndex = -1;

	/**
	 * Prepares a new entry for the first level that has no attribute data yet, or for "" when no
	 * such level is listed.
	 */
	public void setAddAttribute()
	{
		String sId = "";
		getNewLevelAttribute();
		if (alNewLevelAttributes != null && alNewLevelAttributes.size() > 0)
			sId = (String)alNewLevelAttributes.get(0);
		setAddAttribute(sId);
	}
	public void setAddAttribute(String a)
	{
		currentLevelAttributeColumn = new LevelAttributeColumn();
		currentLevelAttributeColumn.setState(-1);
		currentLevelAttributeColumn.setLevelName(a);
	}


	/**
	 * Lists, in level order, the names of levels that have no entry in the selected attribute
	 * list, and resets the choice cursor for getNewLevelNameValue and getNewLevelNameText.
	 * Example: levels [DAY, MONTH, YEAR] with an entry for DAY give [MONTH, YEAR]; when every
	 * level has an entry, the list is empty.
	 */
	public ArrayList getNewLevelAttribute()
	{
		int iSize1 = 0;
		int iSize2 = 0;
		iChoiceIndex = 0;
		boolean bIsNew = true;
		alNewLevelAttributes = new ArrayList();
		Vector vLevels = getAttrLevels();
		ArrayList alSelected = getLevelSelectedAttributes();
		if (vLevels != null && (alSelected == null || (iSize2 = alSelected.size()) < (iSize1 = vLevels.size())))
		{
			for (int i = 0; i < iSize1; i++)
			{
				bIsNew = true;
				String sLevelName = ((DimLevel)vLevels.elementAt(i)).levelName;
				for (int j = 0; j < iSize2; j++)
				{
					if (sLevelName.equals(((LevelAttributeColumn)alSelected.get(j)).getLevelName()))
					{
						bIsNew = false;
						break;
					}
				}
				if (bIsNew)
					alNewLevelAttributes.add(sLevelName);
			}
		}
		return alNewLevelAttributes;
	}

    /* used for the drop down list */
	public ArrayList getLevelAttributes()
	{
		// Reloads the options for the current entry's level and resets the choice cursor; with no
		// current entry, the options become null.
		iChoiceIndex = 0;
		alLevelAttributes = null;
		if (currentLevelAttributeColumn != null)
		{
			alLevelAttributes = getLevelAttributes(currentLevelAttributeColumn.getLevelName());
		}
		return alLevelAttributes;
	}

    public ArrayList getLevelAttributes(String a)
    {
        // Uses the table of the level's first column, split at the first dot into owner and table
        // as in "SH.TIMES". Any failure, including a missing level or a table name without a
        // usable dot, returns null.
        DimLevel dimLevel = getDimLevel(a);
        ArrayList alColumnName = null;
        String tableName = "";
        int ind = -1;

        if (dimLevel != null)
        {
            tableName = dimLevel.levelColumns[0].tableName;
            if (util.isValidString(tableName))
            {
                if ((ind = tableName.indexOf(".")) > 0 && ind < tableName.length() - 1)
                {
                    try
                    {
                        alColumnName = getResultArrayList (tableName.substring(0, ind), tableName.substring (ind + 1)
                                , "SELECT column_name FROM sys.dba_tab_columns WHERE owner = ? AND table_name = ? ORDER BY column_name");
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }
        return alColumnName;
    }


    /**
     * Discards pending drops and local edits, then reloads the level attribute list from the
     * database.
     */
    public void revertLevelSelectedAttributes()
	{
		alDropNonOlapAttribute = new ArrayList();
		alNonOlapAttribute = null;
		getLevelSelectedAttributes();
	}
	public ArrayList getLevelSelectedAttributes()
	{
		// Also resets the row cursor to 0; the list is read only once, and any error leaves it
		// null.
		iRowIndex = 0;
		try
		{
			if (alNonOlapAttribute == null)
				alNonOlapAttribute = getResultArrayList (getSchemaName (), getDimName (), "SELECT level_name, column_name from dba_dim_attributes where owner = ? and dimension_name = ? order by level_name, column_name");
		}
		catch (Exception e)
		{
		}
		return alNonOlapAttribute;
	}

    /**
    Runs one of the two known queries and builds the result list from it
    */
	public ArrayList getResultArrayList(String a, String b, String c) throws AdminObjectException
	{
		// Recognizes only two query texts, by exact string comparison. The column query yields
		// column names as strings, and the dba_dim_attributes query yields LevelAttributeColumn
		// entries; any other text runs but adds nothing. Both arguments must be valid strings,
		// otherwise null is returned.
		LevelAttributeColumn lac = null;
		ArrayList alResult = new ArrayList();
        	PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean bIsNonOlapAttributeSql = (c.equals("SELECT level_name, column_name from dba_dim_attributes where owner = ? and dimension_name = ? order by level_name, column_name") ? true : false);
		boolean bIsColumnNameSql = (c.equals("SELECT column_name FROM sys.dba_tab_columns WHERE owner = ? AND table_name = ? ORDER BY column_name") ? true : false);
		if (util.isValidString(a) && util.isValidString(b))
		{
            try
            {
				EMConnection conn = getEMConnection ();
				if (conn == null)
					throw new AdminObjectException ("TBD... connection null pointer");
                pstmt = conn.prepareStatement (c);
				// The marker value skips binding: a marker in a binds nothing, and a marker in b
				// binds only the first parameter.
				if (!a.equals(Fake_Paramter_Value))
				{
					pstmt.setString (1, a);
					if (!b.equals(Fake_Paramter_Value))
						pstmt.setString (2, b);
				}
                rs = pstmt.executeQuery ();
                while (rs.next()) {
                	if (bIsColumnNameSql)
                	{
                		alResult.add(rs.getString (1));
                	}
                	else if (bIsNonOlapAttributeSql)
					{
						// everytime getting the level name, compare to the existing name list to see if need to create a new ArrayList
						// i.e. the table should be sorted by level name
						String sLevelName = rs.getString(1);
						lac = null;
						// Rows are merged by level name into one entry each. Example: rows (L1,
						// A), (L1, B), (L2, C) give L1 with [A, B] and L2 with [C]. A row with an
						// invalid level name always starts a new entry.
						for (int i = 0; i < alResult.size(); i++)
						{
							if (util.isValidString(sLevelName) && sLevelName.equals(((LevelAttributeColumn)alResult.get(i)).getLevelName()))
								lac = (LevelAttributeColumn)alResult.get(i);
						}
						if (lac == null)
						{
							lac = new LevelAttributeColumn();
							lac.setLevelName(sLevelName);
							alResult.add(lac);
						}
						lac.addAttributeColumn(rs.getString(2));
					}
            	}
            }
			catch (SQLException e)
			{
                // SQL errors are rethrown as AdminObjectException carrying the driver's message;
                // the statement and result set are closed in every case.
                MessageFormat mf = new MessageFormat("");
                String sMessage = mf.format(new Object[]{a, b});

                throw new AdminObjectException (sMessage + e.getMessage());
            }
            finally
            {
                JDBCUtil.close(pstmt, rs);
            }
		}
		else
            	return null;

		return alResult;
	}


	// resources
  	public void setResourceBundle(ResourceBundle a)
  	{
  		// A null bundle is ignored, keeping the current one.
  		if (a != null)  rb = a;
  	}
  	public String getMsgString(String a)
  	{
  		// ResourceBundle.getString throws MissingResourceException for an unknown key.
  		return rb.getString(a);
  	}

  	/**
  	 * Option list walked by getAttrTypesValue and getAttrTypesText; filled by getLevelTypes and
  	 * getAttrTypes.
  	 */
  	private String[][] saChoices = new String[0][0];

  	/**
  	 * Pairs of label and code; the codes are what getType compares and what
  	 * _validateHierarchyLevels checks for 5 to 8.
  	 */
  	private String[][] getAllTimeLevelTypes ()
  	{
  	    return new String[][]{{getMsgString ("ATTRIBUTE_NORMAL")
			    , "0"}
			    , {getMsgString ("TIME_DIMENSION_LEVEL_DAY")
			    , "5"}
			    , {getMsgString ("TIME_DIMENSION_LEVEL_MONTH")
			    , "6"}
			    , {getMsgString ("TIME_DIMENSION_LEVEL_QUARTER")
			    , "7"}
			    , {getMsgString ("TIME_DIMENSION_LEVEL_YEAR")
			    , "8"}};
	}

	private String[][] getAllTimeAttributeTypes ()
	{
        return new String[][]{{getMsgString ("ATTRIBUTE_NORMAL")
			  , "0"}
			, {getMsgString ("ATTRIBUTE_LONG_DESCRIPTION")
			  , "3"}
			, {getMsgString ("ATTRIBUTE_SHORT_DESCRIPTION")
			  , "4"}
			, {getMsgString ("ATTRIBUTE_TYPE_END_DATE")
			  , "9"}
			, {getMsgString ("ATTRIBUTE_TYPE_TIME_SPAN")
			  , "10"}};
	}

    /**
     * Value then text for each option: this getter reads at the cursor, and getAttrTypesText reads
     * and advances; past the end, both return "".
     */
    public String getAttrTypesValue()
    {
        return (iChoiceIndex < saChoices.length ? saChoices[iChoiceIndex][1] : "");
    }

    public String getAttrTypesText()
    {
        return (iChoiceIndex < saChoices.length ? saChoices[iChoiceIndex++][0] : "");
    }


    /**
     * Page state read and written by getState and setState; its text form comes from
     * Definition.getStateString.
     */
    private int iState = 0;
	private boolean bIsNewItem = false;


    /**
     * One search result row; both names pass through util.stringToString when set.
     */
    class SchemaTable
    {
    	private String schema = "";
        private String table = "";

        public SchemaTable(String s, String t)
        {
      		setSchema(s);
            setTable(t);
        }


        public void setSchema(String a)
        {
       		schema = util.stringToString(a);
        }
        public String getSchema ()
        {
            return schema;
        }
        public void setTable(String a)
        {
           	table = util.stringToString(a);
        }
        public String getTable ()
        {
            return table;
        }
     } /* End inner class */


}
