/*
 * Backs the database-objects search and results pages. A caller first picks an object set with
 * setObjectSet, which fixes the list of selectable object types and the access flags. The caller
 * then sets the type, schema, name and status filters and calls populate. populate looks up the
 * descriptor for the current type, rewrites its SQL for index or invalid-object searches, builds
 * the bind values and loads up to MAX_ROW_COUNT rows through the parent class; it then rebuilds
 * the multi-selection list and reformats date columns for the locale. The remaining getters turn
 * this shared state into localized labels, choice lists, button flags and tablespace totals,
 * mostly through the DBObjectMsg bundle keyed by object type ids.
 */
package oracle.sysman.emo.adm;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;

/**
 * Holds the per-page search state (object set, current type, filters, selection mode, access
 * flags) and the rows loaded through the parent class; a DBObjectsTwoDUIDataSource created on
 * demand wraps this same object to page through those rows.
 */
public class DBObjectsDataSource extends DatabaseObjectsDataSource
{

    private Category cat = Category.getInstance("oracle.sysman.emo.adm");

    protected DBObjectDescriptor descriptor = null;

    protected HttpServletRequest m_request;

    protected PageInfo m_pageInfo;

    /**
     * Session attribute name under which onNoSearch stores the OLAP-unavailable message table
     * built from the titleText and mainText entries.
     */
    public static final String NON_OLAP_MESSAGE_TYPE = "info";

    /**
     * TEXT_KEY and VALUE_KEY are the label and value keys of every DictionaryData choice this
     * class builds for the page's choice lists.
     */
    public static final String TEXT_KEY = "textKey";

    public static final String VALUE_KEY = "valueKey";

    /**
     * Index search modes read by setSearchIndexesSQL: 0 filters on index owner and index name, 1
     * on table owner and table name.
     */
    public static final int SEARCH_BY_INDEX_NAME = 0;

    public static final int SEARCH_BY_TABLE_NAME = 1;

    /**
     * Row cap and JDBC prefetch size that populate passes to the parent's populate(int, int).
     */
    public static final int MAX_ROW_COUNT = 2000;

    public static final int PREFETCH_SIZE = 100;

    /**
     * -1 shows that setObjectSet has not run yet; it differs from OBJECT_SET_UNDEFINED (0), which
     * setObjectSet would store unchanged if passed.
     */
    private int m_objectSet = -1 ;

    public static final int OBJECT_SET_UNDEFINED = 0;

    public static final int OBJECT_SET_SCHEMA = 1;

    public static final int OBJECT_SET_PROFILE = 2;

    public static final int OBJECT_SET_RSRCDIR = 3;

    public static final int OBJECT_SET_RSRCGRP = 4;

    public static final int OBJECT_SET_RSRCPLN = 5;

    public static final int OBJECT_SET_RBSEGMENT = 6;

    public static final int OBJECT_SET_TABLESPACE = 7;

    public static final int OBJECT_SET_ROLE = 8;

    public static final int OBJECT_SET_REDOLOG = 9;

    public static final int OBJECT_SET_ARCHIVELOG = 10;

    public static final int OBJECT_SET_USER = 11;

    public static final int OBJECT_SET_DATAFILE = 12;

    public static final int OBJECT_SET_DIMENSION = 13;

    public static final int OBJECT_SET_ANALYTIC = 14;

    public static final int OBJECT_SET_DIR_OBJ = 25;
    
    public static final int OBJECT_SET_DM_MFS = 15;

    public static final int OBJECT_SET_DM_PDS = 16;

    public static final int OBJECT_SET_DM_MAO = 17;

    public static final int OBJECT_SET_DM_TASK = 18;
    
    public static final int OBJECT_SET_DM_MODEL = 19;
    
    public static final int OBJECT_SET_DM_RESULT = 20;
    
    public static final int OBJECT_SET_CUBE = 21;

    public static final int OBJECT_SET_MEASFLDR = 22;

    public static final int OBJECT_SET_RAC_RSRCPLN = 23;

    public static final int OBJECT_SET_TMPTBSGRP = 24;

    public static final int OBJECT_SET_XMLTABLE = 30;
    
    public static final int OBJECT_SET_XMLVIEW = 31;
    
    public static final int OBJECT_SET_XMLCOLUMN = 32;
    
    public static final int OBJECT_SET_XMLACL = 33;
    
    public static final int OBJECT_SET_STORAGE = 34;    
    
    public static final int OBJECT_SET_SECURITY = 35;    

    public static final int OBJECT_SET_WAREHOUSE = 36;
    
    /**
     * The two values m_selectionMode is compared against; getSelectionModeOptions offers exactly
     * these two.
     */
    public static final String SINGLE_SELECTION = "SINGLE_SELECTION";

    public static final String MULTIPLE_SELECTION = "MULTIPLE_SELECTION";


    /** heart of the access control */
    protected boolean m_canSelect = true;

    protected boolean m_canCreate = true;

    protected boolean m_canEdit = true;

    protected boolean m_canView = true;

    protected boolean m_canDelete = true;

    /**
     * Cached delete-disabled answer; for datafiles getDisableDelete overwrites it from
     * haveDroppableDatafile.
     */
    protected boolean m_disableDelete = false;

    /**
     * While true, the next getDisableDelete on a DATAFILE type reruns the per-row droppable check;
     * getDisableDelete clears it after one run.
     */
    protected boolean m_checkForDroppableDatafiles = true;

    /**
     * Cleared by setObjectSet for every data-mining set except DM_TASK.
     */
    protected boolean m_hasOptions = true;

    /**
     * isMultipleSelection compares with equals, so only the exact MULTIPLE_SELECTION string turns
     * multi-selection on; any other non-null value behaves as single selection.
     */
    protected String m_selectionMode= SINGLE_SELECTION;

    /**
     * One DBObjectMultiSelItem per result row, kept in row order; saveMultipleSelection rebuilds
     * it after each populate, sort reorders it, and getMultiSelection reads it by row index.
     */
    protected Vector m_selObjectsList = new Vector();

    /** Flag for showing storage layout buttons */
    protected boolean m_canShowStgLayout = false;
    /** Whether the search page is skipped. */
    protected boolean m_skipSearch = true;

	// Whether search results are shown
    private boolean m_bShowResults = true;
    
    /**
     * Lists every database user name from sys.dba_users in ascending order.
     */
    public static final String GetSchemas = "SELECT username FROM sys.dba_users ORDER BY username";

    /**
     * Created lazily by getSqlDateFormat and reused for every date cell.
     */
    private SimpleDateFormat m_sqlDateFormat = null;

    /**
     * The two schema lists differ only by the trailing XMLSCHEMA entry and the two storage lists
     * only by TMPTBSGRP; setObjectSet chooses within each pair from what the connection reports.
     * isSchemaObject compares these arrays by reference, so they must be assigned as they are,
     * never copied.
     */
    private static String [] schemaObjectTypesWithXML=
    {
        "ARRAYTYPE",
        "CUBE",
        "DATABASE_LINK",
        "DIMENSION",
        "FUNCTION",
        "INDEX",
        "JAVACLASS",
        "JAVASOURCE",
        "MATERIALIZED_VIEW",
        "MATERIALIZED_VIEW_LOG",
        "MEASFLDR",
        "OBJECTTYPE",
        "PACKAGE",
        "PACKAGE_BODY",
        "PROCEDURE",
        "REFRESH_GROUP",
        "SEQUENCE",
        "SYNONYM",
        "TABLE",
        "TABLETYPE",
        "TRIGGER",
        "VIEW",
		"XMLSCHEMA"
    },
    schemaObjectTypes=
    {
        "ARRAYTYPE",
        "CUBE",
        "DATABASE_LINK",
        "DIMENSION",
        "FUNCTION",
        "INDEX",
        "JAVACLASS",
        "JAVASOURCE",
        "MATERIALIZED_VIEW",
        "MATERIALIZED_VIEW_LOG",
        "MEASFLDR",
        "OBJECTTYPE",
        "PACKAGE",
        "PACKAGE_BODY",
        "PROCEDURE",
        "REFRESH_GROUP",
        "SEQUENCE",
        "SYNONYM",
        "TABLE",
        "TABLETYPE",
        "TRIGGER",
        "VIEW"
    },
    storageObjectTypes=
    {
        "CONTROLFILE",
        "TABLESPACE",
        "DATAFILE",
        "RB_SEGMENT",
        "REDOLOG",
        "ARCHIVELOG"
    },
    storageObjectTypes10g=
    {
        "CONTROLFILE",
        "TABLESPACE",
        "DATAFILE",
        "RB_SEGMENT",
        "REDOLOG",
        "ARCHIVELOG",
        "TMPTBSGRP"
    },
    securityObjectTypes=
    {
        "USER",
        "ROLE",
        "PROFILE",
        "DIRECTORY_OBJECT"
    };

    protected String profileObjectTypes[]= {"PROFILE"};
    protected String rsrcdirObjectTypes[]= {"RESOURCE_DIRECTIVE"};
    /**
     * Same two types as rsrcgrpObjectTypes in the opposite order; because setObjectSet makes the
     * first entry the current objectType, the order decides which type the page starts on.
     */
    protected String rsrcgrpObjectTypes[]= {"RESOURCE_GROUP", "RESOURCE_PLAN"};
    protected String rsrcplnObjectTypes[]= {"RESOURCE_PLAN", "RESOURCE_GROUP"};
    protected String racRsrcplnObjectTypes[]= {"RAC_RESOURCE_PLAN"};
    protected String rbsegmentObjectTypes[]= {"RB_SEGMENT"};
    protected String archivelogObjectTypes[]= {"ARCHIVELOG"};
    protected String tablespaceObjectTypes[]= {"TABLESPACE"};
    protected String tmptbsgrpObjectTypes[]= {"TMPTBSGRP"};
    protected String roleObjectTypes[]= {"ROLE"};
    protected String redologObjectTypes[]= {"REDOLOG"};
    protected String userObjectTypes[]= {"USER"};
    protected String dirObjectTypes[]= {"DIRECTORY_OBJECT"};
    protected String datafileObjectTypes[]= {"DATAFILE"};
    protected String dimensionObjectTypes[]= {"DIMENSION"};
    protected String analyticObjectTypes[]= {"ANALYTIC"};
    protected String cubeObjectTypes[]= {"CUBE"};
    protected String measfldrObjectTypes[]= {"MEASFLDR"};
    protected String dmMFS_Types[] = {"DM_MFS"};
    protected String dmPDS_Types[] = {"DM_PDS"};
    protected String dmMAO_Types[] = {"DM_MAO"}; 
    protected String dmTask_Types[] = {"DM_TASK"}; 
    protected String dmModel_Types[] = {"DM_MODEL"}; 
    protected String dmResult_Types[] = {"DM_RESULT"};   
    protected String xmlTableTypes[] = {"XMLTABLE"};
    protected String xmlColTypes[] = {"XMLCOLUMN"};
    protected String xmlViewTypes[] = {"XMLVIEW"};
    protected String xmlACLTypes[] = {"XDBACL"};


    /**
     * Set by setObjectSet to one of the arrays above or to null; its first entry seeds objectType,
     * its length drives isMultipleChoice, and its identity drives isSchemaObject.
     */
    protected String [] objectTypesId = null; 

    /**
     * Current object type id; it selects the descriptor, the bundle key for labels and most
     * per-type branches. setObjectType, setRealObjectType and setSelectedObjectType all write it.
     */
    protected String objectType = null;     

    protected String m_selectedObjectType = null;

    protected String m_selectedObjectStatus = null;

    protected String selectedOperation = "";

    /**
     * Starts at 1, which is SEARCH_BY_TABLE_NAME, so index searches match on table owner and table
     * name until setIndexSearchBy changes it.
     */
    protected int indexSearchBy = 1; 

    /**
     * The raw search inputs; populate converts them through SearchKeyUtils before binding, and
     * getSchemaName and getObjectName pass them through prepSearchForDisplay.
     */
    protected String schemaName = null;

    protected String objectName = null;

    protected DBObjectsTwoDUIDataSource objectsTwoDUIDataSource=null;

    protected ListDataObjectList m_otypesInfo = null;

    protected ListDataObjectList m_indexSearchByChoices = null;

    protected ListDataObjectList m_objectStatusInfo = null;

    protected ListDataObjectList m_selectionModeOptions = null;

    ResourceBundle m_tempRb = null;

    protected static String [] createSchemaObjectTypes=
    {
        "TABLE",
        "INDEX",
        "VIEW",
        "PACKAGE",
        "PACKAGE_BODY",
        "PROCEDURE",
        "FUNCTION",
        "TRIGGER",
        "SYNONYM",
        "SEQUENCE",
        "ARRAYTYPE",
        "OBJECTTYPE",
        "TABLETYPE",
        "JAVASOURCE",
        "JAVACLASS",
        "DATABASE_LINK",
        "MATERIALIZED_VIEW",
    };

    /**
     * Used for every bundle lookup, comparator and date format; defaults to the JVM locale until
     * setLocale is called.
     */
    protected Locale m_locale = Locale.getDefault();

    /**
     * Maps an OBJECT_SET_* value to its type list and, for data-mining sets, turns off create,
     * edit and view. Flags are only cleared here and never set back, so a later call for another
     * set keeps them false. Values without a case, such as OBJECT_SET_TABLESPACE or
     * OBJECT_SET_USER, leave objectTypesId and objectType null, which makes populate and
     * onNoSearch return at once.
     */
    public void setObjectSet (int sqlType)
    {
        switch (sqlType)
        {
        case OBJECT_SET_SCHEMA:
            // The list with XMLSCHEMA is chosen only when a connection exists and reports option
            // 22 as supported; with no connection the plain schema list applies.
            if (emConnection != null && emConnection.isOptionSupported((short) 22))
                objectTypesId = schemaObjectTypesWithXML;
            else
                objectTypesId = schemaObjectTypes;
            m_skipSearch = true;
            break;
        case OBJECT_SET_SECURITY:
            objectTypesId = securityObjectTypes;
            m_skipSearch = true;
            break;
        case OBJECT_SET_RSRCDIR:
            objectTypesId = rsrcdirObjectTypes;
            break;
        case OBJECT_SET_RSRCGRP:
            objectTypesId = rsrcgrpObjectTypes;
            break;
        case OBJECT_SET_RSRCPLN:
            objectTypesId = rsrcplnObjectTypes;
            break;
        case OBJECT_SET_RAC_RSRCPLN:
            objectTypesId = racRsrcplnObjectTypes;
            break;
        case OBJECT_SET_STORAGE:
            // A database at version 10.0 or higher also gets TMPTBSGRP; with no connection the
            // shorter list is used.
            if (emConnection != null && emConnection.isVersionEqualOrHigher("10.0"))
                objectTypesId = storageObjectTypes10g;
            else
                objectTypesId = storageObjectTypes;
            m_skipSearch = true;
            break;
        case OBJECT_SET_RBSEGMENT:
            objectTypesId = rbsegmentObjectTypes;
            break;
        case OBJECT_SET_DIR_OBJ:
            objectTypesId = dirObjectTypes;
            break;
        case OBJECT_SET_XMLTABLE:
            objectTypesId = xmlTableTypes;
            break;
        case OBJECT_SET_XMLVIEW:
            objectTypesId = xmlViewTypes;
            break;
        case OBJECT_SET_XMLCOLUMN:
            objectTypesId = xmlColTypes;
            break;
        case OBJECT_SET_XMLACL:
            objectTypesId = xmlACLTypes;
            break;
        case OBJECT_SET_ANALYTIC:
            objectTypesId = analyticObjectTypes;
            m_skipSearch = true;
            break;
        case OBJECT_SET_DM_MFS:
            objectTypesId = dmMFS_Types;
            m_canCreate = false;
            m_canEdit = false;
            m_canView = false;
            m_hasOptions = false;
            m_skipSearch = true;
            break;
        case OBJECT_SET_DM_PDS:
            objectTypesId = dmPDS_Types;
            m_canCreate = false;
            m_canEdit = false;
            m_canView = false;
            m_hasOptions = false;
            m_skipSearch = true;
            break;
        case OBJECT_SET_DM_MAO:
            objectTypesId = dmMAO_Types;
            m_canCreate = false;
            m_canEdit = false;
            m_canView = false;
            m_hasOptions = false;
            m_skipSearch = true;
            break;
        case OBJECT_SET_DM_TASK:
            objectTypesId = dmTask_Types;
            m_canCreate = false;
            m_canEdit = false;
            m_canView = false;
            m_skipSearch = true;
            break;
        case OBJECT_SET_DM_MODEL:
            objectTypesId = dmModel_Types;
            m_canCreate = false;
            m_canEdit = false;
            m_canView = false;
            m_hasOptions = false;
            m_skipSearch = true;
            break;
        case OBJECT_SET_DM_RESULT:
            objectTypesId = dmResult_Types;
            m_canCreate = false;
            m_canEdit = false;
            m_canView = false;
            m_hasOptions = false;
            m_skipSearch = true;
            break;
        default:
            objectTypesId = null;
        }

        // The first listed type becomes the current type, so OBJECT_SET_RSRCGRP starts on
        // RESOURCE_GROUP and OBJECT_SET_RSRCPLN on RESOURCE_PLAN.
        if (objectTypesId != null)
            objectType = objectTypesId[0];
        else
            objectType = null;
        // Stores the raw argument even when no case matched.
        this.m_objectSet = sqlType;
    }

    public void setLocale (Locale l)
    {
        m_locale = l;
    }

    public Locale getLocale ()
    {
        return m_locale;
    }

    /**
     * Created on first call and reused afterwards; it wraps this object, so both see the same
     * rows.
     */
    public DBObjectsTwoDUIDataSource getObjectsTwoDUIDataSource()
    {
        if (objectsTwoDUIDataSource == null)
        {
            objectsTwoDUIDataSource = new DBObjectsTwoDUIDataSource(this);
        }
        return objectsTwoDUIDataSource;
    }
    /**
     * Besides storing the descriptor, copies its SQL and localized column names into the parent
     * through setMCWValues; anything that replaces the SQL afterwards, such as
     * setInvalidObjectSearchSQL, has to run after this call or its change is overwritten.
     */
    public void setDescriptor(DBObjectDescriptor descriptor)
    {
        this.descriptor = descriptor;
        setMCWValues(descriptor);
    }

    public void setRequest(HttpServletRequest request)
    {
        m_request = request;
    }

    public HttpServletRequest getRequest()
    {
        return m_request;
    }

    public void setPageInfo(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
    }

    public PageInfo getPageInfo()
    {
        return m_pageInfo;
    }

    /**
     * Uses the generic hint unless the current type is a Java type or DATAFILE; those names are
     * kept as typed by prepSearchForDisplay and have hint keys of their own.
     */
    public String getSearchHint()
    {
        ResourceBundle rb = ResourceBundle.getBundle ("oracle.sysman.db.rsc.DBObjectMsg",
                getLocale());
        String message = rb.getString("SEARCH_HINT");
        if ("JAVASOURCE".equalsIgnoreCase(objectType)
                    || "JAVACLASS".equalsIgnoreCase(objectType))
            message = rb.getString("JAVA_SEARCH_HINT");
        else if ("DATAFILE".equalsIgnoreCase(objectType))
            message = rb.getString("DATAFILES_SEARCH_HINT");
        return message;
    }

    public void setSelectionMode(String mode)
    {
        m_selectionMode = mode;
    }

    public String getSelectionMode()
    {
        return m_selectionMode;
    }

    /**
     * Built once and cached, so a later locale change does not relabel it; each entry pairs a
     * localized label with SINGLE_SELECTION or MULTIPLE_SELECTION.
     */
    public ListDataObjectList getSelectionModeOptions()
    {
        if (m_selectionModeOptions == null)
        {
            ResourceBundle rb = ResourceBundle.getBundle ("oracle.sysman.db.rsc.DBObjectMsg", getLocale());
            
            m_selectionModeOptions = new ListDataObjectList();
            String [] choicesTxts = {rb.getString("SINGLE"), rb.getString("MULTIPLE")};
            String [] choicesValues= {SINGLE_SELECTION, MULTIPLE_SELECTION};            
            for (int i = 0; i < choicesTxts.length; i++)
            {
                DictionaryData choice = new DictionaryData();
                choice.put (VALUE_KEY, choicesValues[i]);
                choice.put (TEXT_KEY, choicesTxts[i]);
                m_selectionModeOptions.addItem (choice);
            }
        }
        return m_selectionModeOptions;
    }

    public void setOptionChoice(String option)
    {
        selectedOperation = option;
    }

    public String getOptionChoice()
    {
        return selectedOperation;
    }

    public DBObjectDescriptor getDescriptor()
    {
        return descriptor;
    }

    /**
     * A null descriptor leaves the parent's SQL and columns untouched.
     */
    protected void setMCWValues(DBObjectDescriptor descriptor)
    {
        if (descriptor == null) {
            return ;
        }
        DBObjectsMCWInfo descriptorInfo = descriptor.getMCWInfo() ;
        setSql(descriptorInfo.getSQL());
        // Descriptor column names are bundle keys, translated one by one into a parallel array.
        String [] synthColumnNames = descriptorInfo.getColumnNames() ;
        String columnNames[] = new String[synthColumnNames.length] ;
        ResourceBundle rb = ResourceBundle.getBundle ("oracle.sysman.db.rsc.DBObjectMsg", getLocale());
        for (int i = 0 ; i < synthColumnNames.length ; i++) {
            try {
                // A key missing from the bundle leaves that column name null instead of failing
                // the page.
                columnNames[i] = rb.getString(synthColumnNames[i]) ;
            } catch (MissingResourceException mre) {
            }
        }
        setColumnNames(columnNames);
        setMCWInfo(descriptorInfo);
    }

    /**
     * Resolves the descriptor for the current objectType on the current connection; several
     * methods call it again, so it always reflects the type as it is at that moment.
     */
    public DBObjectDescriptor getDescriptorfromDescriptors()
    {
        return DBObjectDescriptors.getDescriptor(objectType, emConnection) ;
    }

	public void setShowResults(boolean _bShowResults)
	{
		m_bShowResults = _bShowResults;
	}

	public boolean getShowResults()
	{
		return m_bShowResults;
	}

	/**
	 * Text for an empty table: the no-objects message after a search, or the shrink-advisor
	 * bundle's no-search prompt when results were hidden with setShowResults(false).
	 */
	public String getUITableAlterText()
	{
		ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.db.rsc.DBObjectMsg", getLocale());
		ResourceBundle rb1 = ResourceBundle.getBundle("oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg", getLocale());
										   
		if(this.getShowResults())
			return rb.getString("NO_OBJECT_FOUND");
		else
            return rb1.getString("SCHEMA_NO_SEARCH");
					
	}
    public String getDeleteButtonText()
    {
        ResourceBundle rb = ResourceBundle.getBundle (
                "oracle.sysman.db.rsc.DBObjectMsg", getLocale());
        // TABLE and XMLSCHEMA deletes offer extra options, so their button takes a different
        // label.
        if (objectType.equals("TABLE") || objectType.equals("XMLSCHEMA"))
            return rb.getString("DELETE_WITH_OPTIONS");
        else
            return rb.getString("DELETE");
    }
    
    /**
     * Installs the descriptor for the current type without running a query, so the page can draw
     * an empty table with the right columns.
     */
    public void onNoSearch()
    {
        if (objectType == null)
            return;
        if (("CUBE".equalsIgnoreCase(objectType)
                    || "MEASFLDR".equalsIgnoreCase(objectType))
                && (DBObjectsDataSource.isEnabledOLAP(emConnection) == false))
        {
            // Without OLAP, cube and measure-folder types fall back to TABLE; when page info
            // exists, an information message is also placed in the session, creating a session if
            // none exists.
            objectType = "TABLE";
            if (getPageInfo() != null)
            {
                Hashtable info = new Hashtable();
        
                ResourceBundle rb = ResourceBundle.getBundle (
                        "oracle.sysman.db.rsc.DBObjectMsg", getLocale());
                info.put("titleText", rb.getString("INFORMATION"));
                info.put("mainText",  rb.getString("OLAP_UNAVAILABLE"));
                HttpSession session = getPageInfo().getServletRequest().getSession(true);
                session.setAttribute(NON_OLAP_MESSAGE_TYPE, info);           
            }
        }

        DBObjectDescriptor _descriptor = getDescriptorfromDescriptors() ;
        setDescriptor(_descriptor) ;
    }

    /**
     * Runs the search for the current type. The steps are ordered: load the descriptor, rewrite
     * index SQL, install the descriptor (which resets SQL and columns), override the SQL for
     * invalid-status searches, build binds, query, then refresh selections, dates and the first
     * visible row.
     */
    public void populate() throws SQLException
    {
        if (objectType == null)
            return;
        DBObjectDescriptor _descriptor = getDescriptorfromDescriptors() ;
        if (getRealObjectType().equalsIgnoreCase("INDEX") == true)
        {
        }
        // Runs before setDescriptor so that the rewritten index SQL is what setMCWValues copies
        // into the parent.
        setSearchIndexesSQL (_descriptor, getIndexSearchBy());
        setDescriptor(_descriptor);
        String status = getSelectedObjectStatus();
        // Only the INVALID status swaps the SQL; VALID and "%" keep the descriptor's query and
        // reach it through the status bind.
        if (status != null && status.equals("INVALID") )
            setInvalidObjectSearchSQL(_descriptor);

        String [] schemaParams = null;
        // When the descriptor declares a bind layout, each placeholder gets the value its code
        // names, so any parameter order works; codes {1, 0, 2} bind schema, name, status in that
        // order.
        int [] bindingTypes = _descriptor.getMCWInfo().getSQLBindingMetadata();
        
        if (bindingTypes != null)
        {
            schemaParams = new String[bindingTypes.length];
            for (int i = 0; i < bindingTypes.length; i++)
            {
                // 0 = object name, 1 = schema name, 2 = status
                if (bindingTypes[i] == 0)
                    schemaParams[i] = SearchKeyUtils.convertSearchKey(objectName, objectType);
                else if (bindingTypes[i] == 1)
                    schemaParams[i] = SearchKeyUtils.convertSearchKeyForSchema(schemaName, objectType);
                else if (bindingTypes[i] == 2)
                    schemaParams[i] = getStatusSearchKey();
            }
        }
        else if (getObjectHasStatus() == true)
        {
            // Without a layout, binds follow a fixed order: schema, object name, then status for
            // types that have one according to getObjectHasStatus.
            schemaParams = new String[3];
            schemaParams[0] = SearchKeyUtils.convertSearchKeyForSchema(schemaName, objectType);
            schemaParams[1] = SearchKeyUtils.convertSearchKey(objectName, objectType);
            schemaParams[2] = getStatusSearchKey();
        }
        else
        {
            schemaParams = new String[2];
            schemaParams[0] = SearchKeyUtils.convertSearchKeyForSchema(schemaName, objectType);
            schemaParams[1] = SearchKeyUtils.convertSearchKey(objectName, objectType);
        }

        setBindings(schemaParams);

        // After the query the selection list is rebuilt from the new rows, dates are rewritten in
        // place, and the UI view returns to the first row so paging does not point past a shorter
        // result.
        super.populate(MAX_ROW_COUNT, PREFETCH_SIZE);
        saveMultipleSelection();
        formatDateColumns();
        resetUIDataSourceIndex();
    }

    /**
     * Carries selections across a re-query by key. Selected items become "schema.name" strings, or
     * just the name when the descriptor has no schema column; the list is then rebuilt with one
     * item per new row. In multiple-selection mode a row whose key matches is marked selected
     * again, so a selected SCOTT/EMP row stays selected if the new result still holds SCOTT/EMP at
     * any position.
     */
    protected void saveMultipleSelection()
    {        
        // if any previously selected items, save them
        DBObjectDescriptor _descriptor = getDescriptorfromDescriptors();
        // An index of -1 means the descriptor has no such column, and that part of the key stays
        // the empty string.
        int nameIdx = _descriptor.getNameColumnIndex();
        int schemaIdx = _descriptor.getSchemaColumnIndex();
        Vector prevSelItems = new Vector();
        for (int i = 0; i < m_selObjectsList.size(); i++)
        {
            DBObjectMultiSelItem item = (DBObjectMultiSelItem)m_selObjectsList.elementAt(i);
            if (item.m_isSelected == true)
            {
                // Ensures the UI data source exists before the selection list is rebuilt.
                getObjectsTwoDUIDataSource();
                String name="", schema="";
                if (nameIdx != -1)
                    name = ((item.getOneRowValues())[nameIdx]);
                if (schemaIdx != -1)
                    schema = ((item.getOneRowValues())[schemaIdx]);
                prevSelItems.add (schema.equals("") ? name : (schema + "." + name));
            }
        }

        // rebuild selObjectList
        m_selObjectsList.removeAllElements();
        for (int i = 0; i < getRowCount(); i++)
        {
            // rows is the parent's result list; each entry is a String array in descriptor column
            // order.
            String [] rowValues = (String [])rows.get (i);                
            DBObjectMultiSelItem item = new DBObjectMultiSelItem(rowValues);
            // In single-selection mode every rebuilt item starts unselected.
            if (isMultipleSelection())
            {
                String name="", schema="";
                if (nameIdx != -1)
                    name = rowValues[nameIdx];
                if (schemaIdx != -1)
                    schema = rowValues[schemaIdx];
                if (prevSelItems.contains(schema.equals("") ? name : (schema + "." + name)))
                    item.m_isSelected = true;
            }
            m_selObjectsList.add (item);
        }
    }

    public Vector getObjectsSelectionList()
    {
        return (m_selObjectsList);
    }

    /** Depending on locale, format dates; called from populate.
     */
    private void formatDateColumns()
    {
        // Only columns typed 2 (date) change. Each cell is parsed in the yyyy-MM-dd HH:mm:ss form
        // that the queries produce with to_char and is written back in place as a locale date-time
        // string.
        String [] colNames = getColumnNames();
        for (int col = 0; col < colNames.length; col++)
        {
            if (getColumnType(col) != 2)
                continue;
            if (rows == null)
                continue;
            for (int r = 0; r < rows.size(); r++)
            {
                String [] row = (String [])rows.get(r);
                String orig = row[col];
                if (col < 0 || col >= row.length || orig == null)
                    continue;
                Calendar cal = new GregorianCalendar();
                String csDate = null;
                try {
                    cal.setTime(getSqlDateFormat().parse(orig));
                    csDate = getNLSDateFormat().format(cal.getTime());
                } catch (Exception e) {
                    // Any parse or format failure keeps the raw text, so one odd value does not
                    // break the page.
                    csDate = row[col];
                }
                row[col] = csDate;
            }
        }
    }

    /** @return DateFormat tailored to this locale
     */
    private DateFormat getNLSDateFormat()
    {
        // Medium date style with long time style for the current locale; a new instance is built
        // on each call.
        return DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM, DateFormat.LONG,
                this.getLocale());
    }

    /** @return SimpleDateFormat pre-loaded for SQL translations
     */
    private SimpleDateFormat getSqlDateFormat()
    {
        // Locale.US keeps parsing independent of the display locale; HH is the 24-hour field
        // matching HH24 in the SQL.
        if (m_sqlDateFormat == null)
            m_sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return m_sqlDateFormat;
    }

    /**
     * Applies only to IndexDescriptor. It compares the descriptor's SQL with four known index
     * queries and swaps in the variant whose WHERE clause filters on index owner and name for
     * SEARCH_BY_INDEX_NAME, or table owner and name for SEARCH_BY_TABLE_NAME. The two LIKE
     * placeholders stay in schema-then-name order, so populate's binds need no change.
     */
    private void setSearchIndexesSQL(DBObjectDescriptor _descriptor, int indexSearchBy)
    {
        if (_descriptor == null)
            return ;

        if(!(_descriptor instanceof IndexDescriptor))
            return ;

        ResourceBundle.getBundle (
                "oracle.sysman.db.rsc.DBObjectMsg", getLocale());
        DBObjectsMCWInfo descriptorInfo = _descriptor.getMCWInfo();
        String sql = descriptorInfo.getSQL();
        String newSql = "";

        // First pair: the query over sys.obj$, sys.ind$ and related dictionary tables, filtering
        // u.name/o.name or iu.name/io.name.
        if(sql.equals("SELECT iu.name table_owner, io.name tablename, decode(ac.name, null, c.name, ac.name) column_name, u.name owner, o.name index_name, DECODE(io.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', 4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 'UNDEFINED') table_type, DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic WHERE u.name LIKE ? AND o.name LIKE ? AND io.owner# = iu.user# AND i.type# <> 4 AND o.obj# = i.obj#  AND ic.bo# = c.obj#  AND ic.bo# = io.obj#  AND ic.obj# = o.obj#  AND u.user# = o.owner#  AND c.obj# = ac.obj#(+)  AND c.intcol# = ac.intcol#(+) AND i.ts# = ts.ts# (+)  AND bitand(i.flags, 4096) = 0  AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol#  ORDER BY 1,2"))
        {
            if(indexSearchBy == SEARCH_BY_TABLE_NAME)
                newSql = "SELECT iu.name table_owner, io.name tablename, decode(ac.name, null, c.name, ac.name) column_name, u.name owner, o.name index_name, DECODE(io.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', 4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 'UNDEFINED') table_type, DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic WHERE iu.name LIKE ? AND io.name LIKE ? AND io.owner# = iu.user# AND i.type# <> 4 AND o.obj# = i.obj#  AND ic.bo# = c.obj#  AND ic.bo# = io.obj#  AND ic.obj# = o.obj#  AND u.user# = o.owner#  AND c.obj# = ac.obj#(+)  AND c.intcol# = ac.intcol#(+) AND i.ts# = ts.ts# (+)  AND bitand(i.flags, 4096) = 0  AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol#  ORDER BY 1,2";

            else
                newSql = "SELECT iu.name table_owner, io.name tablename, decode(ac.name, null, c.name, ac.name) column_name, u.name owner, o.name index_name, DECODE(io.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', 4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 'UNDEFINED') table_type, DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic WHERE u.name LIKE ? AND o.name LIKE ? AND io.owner# = iu.user# AND i.type# <> 4 AND o.obj# = i.obj#  AND ic.bo# = c.obj#  AND ic.bo# = io.obj#  AND ic.obj# = o.obj#  AND u.user# = o.owner#  AND c.obj# = ac.obj#(+)  AND c.intcol# = ac.intcol#(+) AND i.ts# = ts.ts# (+)  AND bitand(i.flags, 4096) = 0  AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol#  ORDER BY 1,2";
        }
        else if(sql.equals("SELECT iu.name table_owner, io.name tablename, decode(ac.name, null, c.name, ac.name) column_name, u.name owner, o.name index_name, DECODE(io.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', 4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 'UNDEFINED') table_type, DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic WHERE u.name LIKE ? AND o.name LIKE ? AND io.owner# = iu.user# AND i.type# <> 4 AND o.obj# = i.obj#  AND ic.bo# = c.obj#  AND ic.bo# = io.obj#  AND ic.obj# = o.obj#  AND u.user# = o.owner#  AND c.obj# = ac.obj#(+)  AND c.intcol# = ac.intcol#(+) AND i.ts# = ts.ts# (+)  AND bitand(o.flags, 128) != 128   AND bitand(i.flags, 4096) = 0  AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol#  ORDER BY 1,2"))
        {
            // This pair carries an extra o.flags filter, and both of its rewrites keep it.
            if(indexSearchBy == SEARCH_BY_TABLE_NAME)
                newSql = "SELECT iu.name table_owner, io.name tablename, decode(ac.name, null, c.name, ac.name) column_name, u.name owner, o.name index_name, DECODE(io.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', 4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 'UNDEFINED') table_type, DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic WHERE iu.name LIKE ? AND io.name LIKE ? AND io.owner# = iu.user# AND i.type# <> 4 AND o.obj# = i.obj#  AND ic.bo# = c.obj#  AND ic.bo# = io.obj#  AND ic.obj# = o.obj#  AND u.user# = o.owner#  AND c.obj# = ac.obj#(+)  AND c.intcol# = ac.intcol#(+) AND i.ts# = ts.ts# (+)  AND bitand(o.flags, 128) != 128   AND bitand(i.flags, 4096) = 0  AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol#  ORDER BY 1,2";
            else
                newSql = "SELECT iu.name table_owner, io.name tablename, decode(ac.name, null, c.name, ac.name) column_name, u.name owner, o.name index_name, DECODE(io.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', 4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 'UNDEFINED') table_type, DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic WHERE u.name LIKE ? AND o.name LIKE ? AND io.owner# = iu.user# AND i.type# <> 4 AND o.obj# = i.obj#  AND ic.bo# = c.obj#  AND ic.bo# = io.obj#  AND ic.obj# = o.obj#  AND u.user# = o.owner#  AND c.obj# = ac.obj#(+)  AND c.intcol# = ac.intcol#(+) AND i.ts# = ts.ts# (+)  AND bitand(o.flags, 128) != 128   AND bitand(i.flags, 4096) = 0  AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol#  ORDER BY 1,2";           
        }
        else if(sql.equals("SELECT a.table_owner, a.table_name, b.column_name, a.owner, a.index_name,  a.table_type,   DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned,    to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed   FROM sys.dba_indexes a, sys.dba_ind_columns b   WHERE a.owner like ? AND a.index_name like ? AND a.index_type <> 'IOT - TOP'   AND a.dropped='NO'   AND a.owner = b.index_owner AND a.table_owner = b.table_owner   AND a.index_name = b.index_name AND a.table_name = b.table_name   ORDER BY 1,2"))
        {
            // The dba_indexes query with the dropped='NO' filter, kept in both rewrites.
            if(indexSearchBy == SEARCH_BY_TABLE_NAME)
                newSql = "SELECT a.table_owner, a.table_name, b.column_name, a.owner, a.index_name,  a.table_type,   DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned,    to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed   FROM sys.dba_indexes a, sys.dba_ind_columns b   WHERE a.table_owner like ? AND a.table_name like ? AND a.index_type <> 'IOT - TOP'   AND a.dropped='NO'   AND a.owner = b.index_owner AND a.table_owner = b.table_owner   AND a.index_name = b.index_name AND a.table_name = b.table_name   ORDER BY 1,2";
            else
                newSql = "SELECT a.table_owner, a.table_name, b.column_name, a.owner, a.index_name,  a.table_type,   DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned,    to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed   FROM sys.dba_indexes a, sys.dba_ind_columns b   WHERE a.owner like ? AND a.index_name like ? AND a.index_type <> 'IOT - TOP'   AND a.dropped='NO'   AND a.owner = b.index_owner AND a.table_owner = b.table_owner   AND a.index_name = b.index_name AND a.table_name = b.table_name   ORDER BY 1,2";           
        }
        else
        {
            // Any other SQL ends up as the dba_indexes query without the dropped filter.
            if(indexSearchBy == SEARCH_BY_TABLE_NAME)
                newSql = "SELECT a.table_owner, a.table_name, b.column_name, a.owner, a.index_name,  a.table_type,   DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned,    to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed   FROM sys.dba_indexes a, sys.dba_ind_columns b  WHERE a.table_owner like ? AND a.table_name like ? AND a.index_type <> 'IOT - TOP'   AND a.owner = b.index_owner AND a.table_owner = b.table_owner   AND a.index_name = b.index_name AND a.table_name = b.table_name   ORDER BY 1,2";
            else        
                newSql = "SELECT a.table_owner, a.table_name, b.column_name, a.owner, a.index_name,  a.table_type,   DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned,    to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed   FROM sys.dba_indexes a, sys.dba_ind_columns b   WHERE a.owner like ? AND a.index_name like ? AND a.index_type <> 'IOT - TOP'   AND a.owner = b.index_owner AND a.table_owner = b.table_owner   AND a.index_name = b.index_name AND a.table_name = b.table_name   ORDER BY 1,2";           
        }

        // Writes into the descriptor's info object, which setDescriptor then copies into the
        // parent.
        descriptorInfo.setSQL(newSql);
    }

    /**
     * Return integer constant indicating what kind of data the column
     * contains.
     * Subclasses should override to register knowledge about their data.
     */
    public int getColumnType (int index)
    {
        // default type
        int type = 0;
        // Types come from the descriptor installed by setDescriptor; an index past the end of the
        // type list yields 0, which setColumnComparators sorts as text.
        DBObjectDescriptor _descriptor = getDescriptor();
        DBObjectsMCWInfo descriptorInfo = _descriptor.getMCWInfo();
        if (descriptorInfo != null)
        {
            int [] types = descriptorInfo.getColumnTypes();
            if (index < types.length)
                type = types[index];
        }
        return type;
    }

    /**
     * Install comparator objects in this table model.
     */
    protected void setColumnComparators()
    {
        // create a place to hold the comparators
        String [] names = getDescriptor().getMCWInfo().getColumnNames();
        // One comparator per descriptor column: type 1 sorts as numbers, type 2 as dates,
        // everything else as strings.
        columnComparator = new BaseComparator [names.length];
        for (int column = 0; column < names.length; column++)
        {
            // 1 = number, 2 = date
            if (getColumnType(column) == 1)
                columnComparator[column] = new NumericComparator(column);
            else if (getColumnType(column) == 2)
                columnComparator[column] = new DateComparator(column);
            // Catch non-standard column which does not start with a number
            else if (isRedoLogType() == true && names[column].equals("GROUP"))
                columnComparator[column] = new NumericComparator(column);
            else
                columnComparator[column] = new StringComparator(column);
            // The locale is set so that text ordering follows the page locale.
            columnComparator[column].setLocale(this.getLocale());
        }
    }

    /**
     * True only when the database is at version 9.0 or higher and V$OPTION reports OLAP as TRUE,
     * ignoring case; if several rows return, the last one decides. Any failure, including a query
     * error, is swallowed and gives false.
     */
    public static boolean isEnabledOLAP(EMConnection emConnection)
    {
        boolean isOlapOn = false;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String sql = null;

        try
        {
            // Check if version >= 9.0
            if (isDBVersionGTE(emConnection, "9.0") == true)
            {
                // Execute the query
                sql = "select VALUE from V$OPTION where PARAMETER='OLAP'";
                ps = emConnection.prepareStatement(sql);
                rs = ps.executeQuery();
                while (rs.next())
                {
                    String olapOpt = rs.getString(1);
                    isOlapOn = olapOpt != null && olapOpt.length() > 0 && olapOpt.equalsIgnoreCase("TRUE");
                }
            }
        } catch (Exception ex) { }
        finally {
            JDBCUtil.close(ps, rs);
        }
        return isOlapOn;
    }

    /**
     * Asks the connection whether option 19 is supported; getObjectTypesInfo uses it to hide the
     * Java types.
     */
    public static boolean isEnabledJAVA(EMConnection emConnection)
    {
        return emConnection.isOptionSupported((short) 19);
    }

    /**
     * An empty or null target version counts as met, and an unknown database version (no
     * connection or a failed lookup) counts as not met. Any result from VersionUtil.compareVersion
     * other than -1 is taken as equal or higher.
     */
    public static boolean isDBVersionGTE (EMConnection emConnection, String compareVersion)
    {
        if (compareVersion == null || compareVersion.length() < 1)
            return true;

        String dbVersion = getDBVersion(emConnection);

        if (dbVersion == null || dbVersion.length() < 1)
            return false;
            
        if (-1 != VersionUtil.compareVersion(dbVersion, compareVersion))
            return true;
        else
            return false;
    }

    /**
     * Never throws: a null connection or an exception gives the empty string, which isDBVersionGTE
     * treats as failing any check.
     */
    public static String getDBVersion (EMConnection emConnection)
    {
        String dbVersion = null;
        try
        {
            dbVersion = (emConnection != null) ?
                    emConnection.getDBVersion() : "";
        }
        catch (Exception ex)
        {
            dbVersion = "";
        }

        return dbVersion;
    }

    /**
     * Rebuilt on every call, because OLAP and Java availability are queried each time. Cube and
     * measure-folder types are dropped without OLAP, Java class and source types without Java, and
     * a null id is dropped whenever either option is off.
     */
    public ListDataObjectList getObjectTypesInfo()
    {
        boolean olap_enabled = isEnabledOLAP(emConnection);
        boolean java_enabled = isEnabledJAVA(emConnection);

        m_otypesInfo = new ListDataObjectList();
        // The two arrays are index-aligned: label i is the translation of id i.
        String [] objectTypeNLS = getObjectTypesText();
        String [] objectTypeNLSId = getObjectTypesId();
        for (int i = 0; i < objectTypeNLS.length; i++)
        {
            if (olap_enabled == false
                && (objectTypeNLSId[i] == null
                    || objectTypeNLSId[i].equals("CUBE") 
                    || objectTypeNLSId[i].equals("MEASFLDR")) )
                continue;

            // Hide Java options if Java is not supported by the connection.
            if (java_enabled == false
                && (objectTypeNLSId[i] == null
                    || objectTypeNLSId[i].equals("JAVACLASS") 
                    || objectTypeNLSId[i].equals("JAVASOURCE")) )
                continue;

            DictionaryData type = new DictionaryData();
            type.put(VALUE_KEY, objectTypeNLSId[i]) ;
            type.put(TEXT_KEY, objectTypeNLS[i]) ;
            m_otypesInfo.addItem(type) ;
        }

        return m_otypesInfo;
    }

    /**
     * Cached after the first call; the Integer values 0 and 1 are SEARCH_BY_INDEX_NAME and
     * SEARCH_BY_TABLE_NAME, the values setIndexSearchBy expects back.
     */
    public ListDataObjectList getIndexSearchByOptions()
    {
        ResourceBundle rb = ResourceBundle.getBundle ("oracle.sysman.db.rsc.DBObjectMsg", getLocale());

        if (m_indexSearchByChoices != null) return m_indexSearchByChoices;


        m_indexSearchByChoices = new ListDataObjectList();
        DictionaryData choice = new DictionaryData();
        choice.put (VALUE_KEY, new Integer(SEARCH_BY_INDEX_NAME));
        choice.put (TEXT_KEY, rb.getString("INDEX_NAME"));
        m_indexSearchByChoices.addItem (choice);

        choice = new DictionaryData();
        choice.put (VALUE_KEY, new Integer(SEARCH_BY_TABLE_NAME));
        choice.put (TEXT_KEY, rb.getString("TABLE_NAME"));
        m_indexSearchByChoices.addItem (choice);

        return m_indexSearchByChoices;
    }

    public int getIndexSearchBy()
    {
        return indexSearchBy;
    }

    public void setIndexSearchBy(int indexSearchBy)
    {
        this.indexSearchBy = indexSearchBy;
    }

    public int getObjectSet()
    {
        return m_objectSet;
    }

    public String [] getObjectTypesId()
    {
        return objectTypesId;
    }

    /**
     * Every id in objectTypesId must be a key in DBObjectMsg, since ResourceBundle.getString
     * throws MissingResourceException for a missing key.
     */
    public String [] getObjectTypesText()
    {
        ResourceBundle rb = ResourceBundle.getBundle ("oracle.sysman.db.rsc.DBObjectMsg", getLocale());
        int len = objectTypesId.length;
        String [] objectTypesNLS = new String[len];

        for( int i=0; i< len; i++)
        {
            objectTypesNLS[i] = rb.getString(objectTypesId[i]);
        }
        return objectTypesNLS;
    }

    public void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }

    public String getObjectType()
    {
        return objectType;
    }

    /**
     * Reads the same field as getObjectType.
     */
    public String getRealObjectType()
    {
        return objectType;
    }

    /**
     * Also records the type as the selected type, which isIndexType reads.
     */
    public void setRealObjectType(String objectType)
    {
        this.objectType = objectType;
        setSelectedObjectType(objectType);
    }

    public String getSelectedObjectType()
    {
        return m_selectedObjectType;
    }

    /**
     * Writing both fields keeps getSelectedObjectType and the current type in step.
     */
    public void setSelectedObjectType(String selection)
    {
        this.objectType = selection;
        this.m_selectedObjectType = selection;
    }

    /**
     * Gates the three tablespace totals below.
     */
    public boolean isTablespaceType()
    {
        return (objectType.equals("TABLESPACE"));
    }

    /**
     * Lets setColumnComparators sort the redo-log GROUP column as numbers.
     */
    public boolean isRedoLogType()
    {
        return objectType.equals("REDOLOG");
    }

    /**
     * Requires a schema object set, so an INDEX type reached through any other set does not count
     * here.
     */
    public boolean isIndexType()
    {
        return isSchemaObject() && "INDEX".equals(getSelectedObjectType());
    }

    /** Valid, invalid or all objects
     */
    public String getSelectedObjectStatus()
    {
        return m_selectedObjectStatus;
    }

    /** Valid, invalid or all objects : % or null = all
     */
    public void setSelectedObjectStatus(String status)
    {
        m_selectedObjectStatus = status;
    }

    private String getStatusSearchKey()
    {
        String status = getSelectedObjectStatus();
        try {
            // Privileged monitoring users get the status key used by the
            // repository queries; on any failure the selected status is kept.
            if (emConnection != null
                    && (emConnection.hasAdditionalDbappsPrivs() || emConnection.hasOEMMonitorRole()))
            {
                // Both VALID and INVALID become "1", so an "o.status NOT LIKE ?" filter keeps rows
                // whose status code is not 1; a null status throws inside the try and is returned
                // unchanged.
                if (status.equals("VALID") || status.equals("INVALID"))
                    status = "1";
            }
        } catch (Exception e) { }

        return status;
    }


    /**
     * Null when there is no type or the type is ALL_SCHEMA_TYPE; otherwise the label stored under
     * the type id.
     */
    public String getObjectTypeNLS()
    {
        String objectTypeNLS = null;
        if (objectType != null && getIsAllSchemaType() == false)
        {
            ResourceBundle rb = ResourceBundle.getBundle (
                "oracle.sysman.db.rsc.DBObjectMsg", getLocale());
            objectTypeNLS = rb.getString(objectType);
        }

        return objectTypeNLS;
    }

    /**
     * Case-insensitive match on the ALL_SCHEMA_TYPE id, which switches off the type label, the
     * named header and create.
     */
    public boolean getIsAllSchemaType()
    {
        return getRealObjectType().equalsIgnoreCase("ALL_SCHEMA_TYPE");
    }

    public void setCanSelect(boolean value)
    {
        m_canSelect = value;
    }

    public boolean getCanSelect()
    {
        return m_canSelect;
    }

    /**
     * ALL_SCHEMA_TYPE and JAVACLASS never allow create, whatever m_canCreate holds; every other
     * type follows the flag.
     */
    public boolean getCanCreate()
    {
        if (getRealObjectType().equalsIgnoreCase("ALL_SCHEMA_TYPE"))
            return false;

        String type = getRealObjectType();
        if (type == null) return m_canCreate;
        if (type.equals("JAVACLASS"))
            return false;

        return m_canCreate;
    }

    public void setCanCreate(boolean value)
    {
        m_canCreate = value;
    }

    /**
     valid operations for Java
     */
    public boolean getCanLoadDrop ()
    {
        // True only for Java source and class types; a null type gives false.
        String type = getRealObjectType();
        if (type == null) return false;
        if (type.equals("JAVASOURCE") || type.equals("JAVACLASS"))
            return true;
        else
            return false;
    }



    public void setCanEdit(boolean value)
    {
        m_canEdit = value;
    }

    public void setCanView(boolean value)
    {
        m_canView = value;
    }

    public void setCanDelete(boolean value)
    {
        m_canDelete = value;
    }

    //for OBJECT_SET_DATAFILE
    public void setDisableDelete(boolean _disableDelete)
    {
        m_disableDelete = _disableDelete;
    }

    public void setCheckForDroppableDatafiles(boolean _val)
    {
        m_checkForDroppableDatafiles = _val;
    }

    public void setHasOptions(boolean value)
    {
        m_hasOptions = value;
    }

    public boolean getCanEdit()
    {
        return m_canEdit;
    }

    public boolean getCanView()
    {
        return m_canView;
    }

    public boolean getCanDelete()
    {
        return m_canDelete;
    }

    //for OBJECT_SET_DATAFILE
    public boolean getDisableDelete()
    {
        // For datafiles the droppable check runs once: m_disableDelete becomes true when no listed
        // datafile can be dropped, and the check flag is cleared so later calls return the cached
        // answer until setCheckForDroppableDatafiles(true). Other types return the value set
        // through setDisableDelete.
        if ("DATAFILE".equals(getRealObjectType()) && m_checkForDroppableDatafiles)
        {
            m_disableDelete = !haveDroppableDatafile();
            m_checkForDroppableDatafiles = false;
        }

        return m_disableDelete;
    }

    public boolean getHasOptions()
    {
        return m_hasOptions;
    }

    public boolean getSkipSearch()
    {
        return m_skipSearch;
    }

    /**
      * Depending on whether this is a named object type, returns
      * a header for search screens and result screens
      */
    public String getSearchHeader()
    {
        ResourceBundle rb = ResourceBundle.getBundle ("oracle.sysman.db.rsc.DBObjectMsg", getLocale());
        if (objectType == null || getIsAllSchemaType())
            return rb.getString("SEARCH_RESULTS");
        else
        {
            // The localized type label is passed to the NAMED_SEARCH_RESULTS pattern as its first
            // argument.
            MessageFormat msgFormat = new MessageFormat(
                rb.getString("NAMED_SEARCH_RESULTS"));
            return msgFormat.format(new Object [] {
                rb.getString(objectType) });
        }
    }


    /**
     * Returns the display form of the stored search key, as built by prepSearchForDisplay.
     */
    public String getObjectName()
    {
        return prepSearchForDisplay(objectName, objectType);
    }

    public String getSchemaName()
    {
        return prepSearchForDisplay(schemaName, "SCHEMA");
    }


    /**
     * Wraps getDestination in a JavaScript launchLov call for the selectSchema event, with 700 and
     * 500 as its other arguments.
     */
    public String getSchemaDestination()
    {
        return "javascript:launchLov('" +
            getDestination() +
            "?event=selectSchema',700,500)";
    }

    /**
     * Turns a stored search key into what the search field shows. Null, "%" or "*" become empty;
     * double-quoted values and Java, DATAFILE and XMLSCHEMA names are shown as typed; anything
     * else is upper-cased, so "emp" shows as "EMP".
     */
    private String prepSearchForDisplay(String value, String type)
    {
        String ret = null;
        if (value == null || value.equals("%") || value.equals("*"))
        {
            ret = "";
        }
        else if (SearchKeyUtils.isDoubleQuoted(value) == true || "JAVASOURCE".equals(type)
                    || "JAVACLASS".equals(type) || "DATAFILE".equals(type)
                        || "XMLSCHEMA".equals(type))
        {
            ret = value;
        }
        else
            ret = value.toUpperCase();

        return ret;
    }

    public void setObjectName(String value)
    {
        objectName = value;
    }

    /**
     * Compares array identity, not contents, so only the exact arrays assigned by setObjectSet
     * count: the two schema lists, the analytic list and the data-mining lists qualify; the
     * security, storage and other lists do not.
     */
    public boolean isSchemaObject()
    {
        return (objectTypesId == schemaObjectTypes
                    || objectTypesId == schemaObjectTypesWithXML
                    || objectTypesId == analyticObjectTypes
                    || objectTypesId == dmMFS_Types
                    || objectTypesId == dmPDS_Types
                    || objectTypesId == dmMAO_Types
                    || objectTypesId == dmTask_Types
                    || objectTypesId == dmModel_Types
                    || objectTypesId == dmResult_Types 
                );
    }

    /**
     * Only for schema object sets and privileged connections; any other case, and any type not
     * listed, keeps the descriptor's SQL. Each query reads sys.obj$ directly and filters with
     * "o.status NOT LIKE ?", bound from getStatusSearchKey, so with the key "1" only rows whose
     * status code is not 1 remain.
     */
    private void setInvalidObjectSearchSQL(DBObjectDescriptor d)
    {
        //for procedure owner, procedure name, created, last modified and status (valid, invalid)
        String objType = getRealObjectType();
        if (isSchemaObject() == false)
            return;

        // check if connected user is privileged to access supplemental repository queries.
        if (emConnection != null &&
                (emConnection.hasAdditionalDbappsPrivs() || emConnection.hasOEMMonitorRole()))
        {
            if (objType.equals("VIEW"))
                setSql("SELECT u.name, o.name, DECODE(o.status, 0, 'N/A', 1, 'Valid', 'Invalid') FROM sys.user$ u, sys.obj$ o WHERE u.name LIKE ? AND o.name LIKE ? AND o.status NOT LIKE ? AND o.owner# = u.user# AND o.type# = 4 ORDER BY 1");

            else if (objType.equals("PACKAGE"))
                setSql("SELECT u.name, o.name, to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') FROM sys.user$ u, sys.obj$ o WHERE u.name LIKE ? AND o.name LIKE ? AND o.owner# = u.user# AND o.type# = 9 AND o.status NOT LIKE ? ORDER BY 1, 2, 3");

            else if (objType.equals("PACKAGE_BODY"))
                setSql("SELECT u.name, o.name, to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') FROM sys.user$ u, sys.obj$ o WHERE u.name LIKE ? AND o.name LIKE ? AND o.owner# = u.user# AND o.type# = 11 AND o.status NOT LIKE ? ORDER BY 1, 2, 3");

            else if (objType.equals("FUNCTION"))
                setSql("SELECT u.name, o.name, to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') FROM sys.user$ u, sys.obj$ o WHERE u.name LIKE ? AND o.name LIKE ? AND o.owner# = u.user# AND o.type# = 8 AND o.status NOT LIKE ? ORDER BY 1, 2, 3");

            else if (objType.equals("PROCEDURE"))
                setSql("SELECT u.name, o.name, to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') FROM sys.user$ u, sys.obj$ o WHERE u.name LIKE ? AND o.name LIKE ? AND o.owner# = u.user# AND o.type# = 7 AND o.status NOT LIKE ? ORDER BY 1, 2, 3");

            else if (objType.equals("TRIGGER"))
                setSql("SELECT t.owner, t.trigger_name, t.trigger_type, t.triggering_event, t.base_object_type, t.table_owner, t.table_name, decode(o.status, 1, 'VALID', 'INVALID'), decode(t.status, 'ENABLED', 'YES', 'NO') FROM sys.dba_triggers t, sys.obj$ o, sys.user$ u WHERE t.owner LIKE ? AND t.owner = u.name AND o.name LIKE ? AND o.owner# = u.user# AND o.name = t.trigger_name AND o.type# = 12 AND o.status NOT LIKE ? ORDER BY 1, 2, 3");

            else if (objType.equals("JAVASOURCE"))
                setSql("SELECT u.name, NVL(l.longname,o.name), to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, DECODE(o.status, 0, 'N/A', 1, 'Valid', 'Invalid') FROM sys.user$ u,  sys.obj$ o, javasnm l WHERE u.name LIKE ? AND (o.name LIKE ? or l.longname LIKE ?) AND o.status NOT LIKE ? AND o.owner# = u.user# AND o.type# = 28 AND o.name = l.short(+) ORDER BY 1,2");

            else if (objType.equals("JAVACLASS"))
                setSql("SELECT u.name, NVL(l.longname,o.name), to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, DECODE(o.status, 0, 'N/A', 1, 'Valid', 'Invalid') FROM sys.user$ u,  sys.obj$ o, javasnm l WHERE u.name LIKE ? AND (o.name LIKE ? or l.longname LIKE ?) AND o.status NOT LIKE ? AND o.owner# = u.user# AND o.type# = 29 AND o.name = l.short(+) ORDER BY 1,2");
        }
    }

    /**
     * Types that carry a validity status; populate adds a third bind for status for these when the
     * descriptor has no bind layout.
     */
    public boolean getObjectHasStatus()
    {
        String objType = getRealObjectType();
        return isSchemaObject() && 
            (objType.equals("VIEW")
             || objType.equals("PACKAGE")
             || objType.equals("PACKAGE_BODY") 
             || objType.equals("FUNCTION")
             || objType.equals("PROCEDURE")
             || objType.equals("TRIGGER")
             || objType.equals("JAVASOURCE")
             || objType.equals("JAVACLASS") );
    }

    /** provide status criteria for search pages
     */
    public ListDataObjectList getObjectStatusOptions()
    {
        // Cached after the first call; the "%" value means all statuses, matching the LIKE
        // wildcard in the status filters.
        if (m_objectStatusInfo != null)
            return m_objectStatusInfo;

        m_objectStatusInfo = new ListDataObjectList();
        ResourceBundle rb = ResourceBundle.getBundle (
                "oracle.sysman.db.rsc.DBObjectMsg", getLocale());
        String [] status_option = {
            rb.getString("ALL"), rb.getString("VALID"), rb.getString("INVALID")
        };
        String status_choice[] = {
            "%", "VALID", "INVALID"
        };

        for (int i = 0; i < status_option.length; i++)
        {
            DictionaryData row = new DictionaryData();
            row.put(VALUE_KEY, status_choice[i]);
            row.put(TEXT_KEY, status_option[i]);
            m_objectStatusInfo.addItem(row);
        }

        return m_objectStatusInfo;
    }

    /** True for schema object sets, unless the selected type is MEASFLDR.
     */
    public boolean isShowSchemaObject()
    {
        return isSchemaObject() && (objectType == null || objectType.equalsIgnoreCase("MEASFLDR") == false);
    }

    /** Handle the choice menu for schema types.
     */
    public boolean isMultipleChoice()
    {
        // Only a set with more than one type gets a type chooser; a null list gets none.
        if (objectTypesId == null)
            return false;
        return (objectTypesId.length > 1);
    }

    /**
     * Builds the search page path from the request's context path, so context "/app" gives
     * "/app/console/database/databaseObjectsSearch"; without a request it returns the empty
     * string.
     */
    public String getDestination()
    {
        String msgFormat = null;
        if (m_request != null)
        {
            String appName = m_request.getContextPath();

            if (appName != null)
                msgFormat = appName + "/console" ;
            else
                msgFormat = "/console" ;

            msgFormat += "/database/databaseObjectsSearch" ;
            return msgFormat;
        }
        else
            return "";
    }


    /** Get the logged in schema name. To be used in the schema: 
     *  'Create Table in __schema__' message.
     *
     */
    public String getConnSchemaName()
    {
        // Empty string when there is no request or no user name; otherwise the LOGGED_IN_AS
        // pattern filled with the name from DBLoginUtil. getSession(true) creates a session if
        // none exists.
        String msg = null;
        if (m_request != null)
        {
            HttpSession session = m_request.getSession(true);
            ResourceBundle rb = ResourceBundle.getBundle ("oracle.sysman.db.rsc.DBObjectMsg", getLocale());
            String schema = null;                  
            if (session != null)
                schema = DBLoginUtil.getUsername(m_request);
            if (schema != null && schema.equals("") == false)
            {
                MessageFormat msgFormat = new MessageFormat(rb.getString("LOGGED_IN_AS"));
                msg = msgFormat.format(new Object [] { schema });
            }
            else
                msg = "";
        }
        else
            msg = "";

        return msg;
    }


    public void setSchemaName(String value)
    {
        schemaName = value;
    }


    public Hashtable validate()
    {
        Hashtable error = null;

        if (error != null && error.isEmpty() == false)
        {
            error.put("titleText", "Error");
            error.put("mainText",  "Please correct the following errors");
        }
        return error;
    }

    /**
     * Called at the end of populate; does nothing if the UI data source was never created.
     */
    private void resetUIDataSourceIndex()
    {
        if (objectsTwoDUIDataSource != null)
            objectsTwoDUIDataSource.setIndexOfFirstVisibleRow(0);
    }

    /**
     * Reloads the descriptor for the current type and assigns the field directly, bypassing
     * setDescriptor, so this call does not refresh the parent's SQL or columns.
     */
    public String getPluralDisplayName()
    {
        ResourceBundle rb = ResourceBundle.getBundle ("oracle.sysman.db.rsc.DBObjectMsg", getLocale());
        descriptor = getDescriptorfromDescriptors();
        return rb.getString(descriptor.getMCWInfo().getDisplayName());
    }

    /**
     * The TABLESPACE STATUS column gets code 203, columns of type 103 get 201, and all others get
     * 200; the codes are returned to the caller as they are.
     */
    public int getColumnAlignment(int colIdx)
    {
        DBObjectDescriptor _descriptor = getDescriptor();
        if (_descriptor.getId().equals("TABLESPACE")
                && _descriptor.getMCWInfo().getColumnNames()[colIdx].equals("STATUS"))
            return 203;

        int type = getColumnType(colIdx);
        if (type == 103)
            return 201;

        return 200;            
    }

    public boolean isMultipleSelection()
    {
        return m_selectionMode.equals(MULTIPLE_SELECTION);
    }

    /** Multi-Row Selection is not supported for archive logs, resource
     *  groups and plans, and datafiles.
     */
    public boolean isMultipleSelSupported()
    {
        // The local variable shadows the field and holds the current type; these five types never
        // offer multi-row selection.
        boolean supported = true;
        String objectType = getRealObjectType();
        if (objectType.equals("ARCHIVELOG"))
            supported = false;
        else if (objectType.equals("RESOURCE_GROUP"))
            supported = false;
        else if (objectType.equals("RESOURCE_PLAN"))
            supported = false;
        else if (objectType.equals("RAC_RESOURCE_PLAN"))
            supported = false;
        else if (objectType.equals("DATAFILE"))
            supported = false;

        return supported;
    }

    /**
     * The multi-select control shows only when the type supports it, at least one row exists and
     * delete is allowed.
     */
    public boolean getShowMultiSelectOption()
    {
        return isMultipleSelSupported() && (getRowCount() > 0) && getCanDelete();
    }

    /**
     * Builds one map per visible row, at most 25, starting at the UI view's first visible row.
     * "selected" comes from m_selObjectsList at the same absolute index, or false if the list is
     * shorter. With 60 rows and first visible row 50, the list holds min(25, 10) = 10 entries, for
     * rows 50 to 59.
     */
    public List getMultiSelection()
    {
        List selections = new ArrayList();
        // Tests the field first so this call does not create the UI data source; without one,
        // paging starts at row 0.
        int firstRow = (objectsTwoDUIDataSource == null) ? 0 : 
                    getObjectsTwoDUIDataSource().getIndexOfFirstVisibleRow();
        // at most 25 visible rows
        int rows = Math.min(25, (getRowCount() - firstRow));
        for (int i = 0; i < rows; i++)
        {
            HashMap selection = new HashMap();
            if (m_selObjectsList.size() > (firstRow + i))
            {
                DBObjectMultiSelItem item = (DBObjectMultiSelItem)m_selObjectsList.elementAt(firstRow + i);
                selection.put("selected", new Boolean(item.m_isSelected));
            }
            else
                 selection.put("selected", new Boolean(false));
            selections.add(selection);
        }
        return selections;
    }

    /**
     * Counted over the whole selection list, not just the visible page; always "0" in
     * single-selection mode, and returned as a String for use as a message argument.
     */
    public String getNumPreviouslySelectedRows()
    {
        int numPrevSelectedRows = 0;
        if (isMultipleSelection())
        {                
            for (int i = 0; i < m_selObjectsList.size(); i++)
            {
                DBObjectMultiSelItem item = (DBObjectMultiSelItem)m_selObjectsList.elementAt(i);
                if (item.m_isSelected == true)
                    numPrevSelectedRows++;
            }
        }
        return (numPrevSelectedRows + "");
    }

    public String getTableRowSelectionTip()
    {
        ResourceBundle rb = ResourceBundle.getBundle ("oracle.sysman.db.rsc.DBObjectMsg", getLocale());
        MessageFormat msgFormat = new MessageFormat(rb.getString("TABLE_ROW_SELECTION_TIP"));
        return msgFormat.format(
                    new Object [] { getNumPreviouslySelectedRows() });
    }

    /**
     * In multiple mode the selection list is sorted with the same column comparator as the rows,
     * since getMultiSelection reads both by the same index.
     */
    public void sort(int sortColumn, boolean ascending)
    {
        super.sort(sortColumn, ascending);

        if(isMultipleSelection())
            Collections.sort(m_selObjectsList, columnComparator[sortColumn]);
    }

    /**
     * Sums column 1 over all rows, skipping null cells, rounds half-up to one decimal and formats
     * the result; non-tablespace types get "". Cells 10.25 and 5 give 15.25, which rounds to 15.3.
     */
    public String getTbspTotalSize()
    {
        if (isTablespaceType() == false)
            return "";
        double totalVal = 0.0;
        for (int i = 0; i < getRowCount(); i++)
        {
            String val = (String)getDataAt(i, 1);
            if(val != null)
            {
                totalVal += parseNumber(val).doubleValue();
            }
        }
        BigDecimal temp = new BigDecimal(totalVal).setScale(1, BigDecimal.ROUND_HALF_UP);
        totalVal = temp.doubleValue();
        return formatNumber(totalVal);
    }

    /**
     * Same as getTbspTotalSize but over column 2.
     */
    public String getTbspTotalUsed()
    {
        if (isTablespaceType() == false)
            return "";
        double totalVal = 0.0;
        for (int i = 0; i < getRowCount(); i++)
        {
            String val = (String)getDataAt(i, 2);
            if(val != null)
            {
                totalVal += parseNumber(val).doubleValue();
            }
        }
        BigDecimal temp = new BigDecimal(totalVal).setScale(1, BigDecimal.ROUND_HALF_UP);
        totalVal = temp.doubleValue();
        return formatNumber(totalVal);
    }

    /**
     * Same rounding over column 4, whose cells are trimmed before parsing.
     */
    public String getTbspTotalFree()
    {
        if (isTablespaceType() == false)
            return "";
        double totalVal = 0.0;
        for (int i = 0; i < getRowCount(); i++)
        {
            String val = (String)getDataAt(i, 4);
            if(val != null)
            {
                totalVal += parseNumber(val.trim()).doubleValue();
            }
        }
        BigDecimal temp = new BigDecimal(totalVal).setScale(1, BigDecimal.ROUND_HALF_UP);
        totalVal = temp.doubleValue();
        return formatNumber(totalVal);
    }

    //for OBJECT_SET_DATAFILE
    private boolean haveDroppableDatafile()
    {
        // True when at least one listed datafile can be dropped. It calls
        // DBMS_SPACE.ISDATAFILEDROPPABLE_NAME once per row with the name from the descriptor's
        // name column and stops at the first out value of 1. With no connection, or if a call
        // fails, the result stays true. With three rows where the second returns 1, the loop stops
        // at rowCount 1 and returns true; if none returns 1, rowCount reaches 3 and the result is
        // false.
        boolean com = true;
        if(emConnection == null)
            return com;
        CallableStatement stat = null;

        int index = getDescriptorfromDescriptors().getNameColumnIndex();

        try
        {
            // The call is prepared once and reused; only the input name changes per row.
            stat = emConnection.prepareCall("BEGIN DBMS_SPACE.ISDATAFILEDROPPABLE_NAME(:1,:2); END;");
            stat.registerOutParameter(2, Types.INTEGER);

            int rowCount = 0;
            while (rowCount < getRowCount())
            {
                stat.setString(1, (String)getDataAt(rowCount, index));
                stat.execute();
                if( stat.getInt(2) == 1 )
                    break;
                rowCount++;
            }


            if(rowCount == getRowCount())
                com = false;
        }
        catch (SQLException ex)
        {}
        catch (Exception e)
        {}
        finally
        {
            JDBCUtil.close(stat);
        }
        return com;
    }
}
