/*
 * Holds the filter and selection state for a backup maintenance page, and derives from it which
 * actions the page offers. Four content-type flags sit in one array addressed by the index
 * constants. Next to them are a status filter, an obsolete filter, three table data sources and a
 * few page values. The inherited backup-type filter decides whether the spfile flag counts: under
 * "backup" all four flags are checked, otherwise only datafile, redo log and control file. The
 * constructor loads the locale's message bundle and selects every content type, and clone gives
 * the copy its own flag array.
 */
package oracle.sysman.db.util.rec;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emo.util.rec.MaintenanceObject;

public class MntBean extends MaintenanceObject
{
	/**
	 * Loaded once in the constructor for the locale passed in, and returned as is by getMntBundle.
	 */
	private ResourceBundle mntBundle;

	// //////////////////////////////////////////////////////////////////////////
	// Indexes of the content type selections
	// //////////////////////////////////////////////////////////////////////////

	public static final int DATAFILE_INDEX = 0;
	/**
	 * Together with DATAFILE_INDEX these constants name the four slots of contentTypeSelections,
	 * so they must stay within 0 to 3 to match its length of four.
	 */
	public static final int REDO_LOG_INDEX = 1;
	public static final int SPFILE_INDEX = 2;
	public static final int CONTROL_FILE_INDEX = 3;

	// //////////////////////////////////////////////////////////////////////////
	// Instance data
	// //////////////////////////////////////////////////////////////////////////

	private boolean contentTypeSelections[] = new boolean[4];

	/* User selections on filters */
	private String filterStatus = "all";
	/**
	 * Starts as "all", like filterStatus; both setters store any string unchecked, and a value
	 * matching no known name makes every is...Selected test for it false.
	 */
	private String obsoleteSelected = "all";

	/**
	 * Stays null until setPageHeader is called.
	 */
	private String pageHeader = null;

	/* The data sources for different display tables on the page */
	private SimpleTableUIDataSource contentsDS = null;
	/**
	 * The three table data sources start as null and are filled only through their setters, so
	 * their getters return null until then.
	 */
	private SimpleTableUIDataSource piecesDS = null;
	private SimpleTableUIDataSource detDS = null;

	/* Recovery Catalog link */
	private String recoveryCatalogLink = null;

	/*
	 * Boolean variable to check if entered recovery catalog conn. details are
	 * valid or not
	 */
	protected Boolean validCredential = null;

	/**
	 * Defaults to not selected until setCrschkBeforeDelAllExp sets it.
	 */
	private boolean crschkBeforeDelAllExp = false;

	public MntBean(Locale locale)
	{
		super();

		this.setLocale(locale);

		// The class object is cached in the static maintenanceMsgClass after its first lookup by
		// name, and its name selects the bundle for this locale.
		mntBundle = ResourceBundle.getBundle((maintenanceMsgClass == null ? (maintenanceMsgClass = loadClassForName("oracle.sysman.db.rsc.rec.MaintenanceMsg"))
				: maintenanceMsgClass).getName(), locale);

		// Every content type starts selected, so areAllContentSelected is true for a new bean
		// whatever the backup type.
		for (int i = 0; i < contentTypeSelections.length; i++)
		{
			contentTypeSelections[i] = true;
		}
	}

	public Object clone()
	{
		MntBean obj = (MntBean) super.clone();
		// The clone gets a new array filled element by element, so changing one bean's selections
		// later does not change the other's.
		obj.contentTypeSelections = new boolean[contentTypeSelections.length];
		for (int i = 0; i < contentTypeSelections.length; i++)
		{
			obj.contentTypeSelections[i] = contentTypeSelections[i];
		}
		return obj;
	}

	public ResourceBundle getMntBundle()
	{
		return mntBundle;
	}

	public String getDestination()
	{
		return "/console/database/rec/mnt";
	}

	public boolean isBackupTypeSelected()
	{
		// The constant is on the left, so a null backup type gives false instead of throwing.
		return "backup".equals(getFilterBackupType());
	}

	public boolean isCopyTypeSelected()
	{
		return "copy".equals(getFilterBackupType());
	}

	public boolean isDatafileSelected()
	{
		return contentTypeSelections[DATAFILE_INDEX];
	}

	public boolean isRedoLogSelected()
	{
		return contentTypeSelections[REDO_LOG_INDEX];
	}

	public boolean isSpfileSelected()
	{
		return contentTypeSelections[SPFILE_INDEX];
	}

	public boolean isControlFileSelected()
	{
		return contentTypeSelections[CONTROL_FILE_INDEX];
	}

	public void setDatafileSelected(boolean val)
	{
		contentTypeSelections[DATAFILE_INDEX] = val;
	}

	public void setRedoLogSelected(boolean val)
	{
		contentTypeSelections[REDO_LOG_INDEX] = val;
	}

	public void setSpfileSelected(boolean val)
	{
		contentTypeSelections[SPFILE_INDEX] = val;
	}

	public void setControlFileSelected(boolean val)
	{
		contentTypeSelections[CONTROL_FILE_INDEX] = val;
	}

	public void clearContentTypeSelection()
	{
		contentTypeSelections[DATAFILE_INDEX] = false;
		contentTypeSelections[CONTROL_FILE_INDEX] = false;
		contentTypeSelections[REDO_LOG_INDEX] = false;
		// The spfile flag is cleared only under the "backup" type; otherwise it keeps its value,
		// which the other checks then ignore.
		if (isBackupTypeSelected())
		{
			contentTypeSelections[SPFILE_INDEX] = false;
		}
	}

	public boolean isAnyContentSelected()
	{
		// Only spfile selected gives true when the type is "backup" but false when it is "copy",
		// because the else branch skips the spfile slot.
		if (isBackupTypeSelected())
		{
			for (int i = 0; i < contentTypeSelections.length; i++)
			{
				if (contentTypeSelections[i])
				{
					return true;
				}
			}
			return false;
		}
		else
		{
			return contentTypeSelections[DATAFILE_INDEX] || contentTypeSelections[REDO_LOG_INDEX] || contentTypeSelections[CONTROL_FILE_INDEX];
		}
	}

	public boolean areAllContentSelected()
	{
		// Mirrors isAnyContentSelected: under "backup" all four flags must be true; otherwise a
		// false spfile flag still counts as all selected.
		if (isBackupTypeSelected())
		{
			return contentTypeSelections[DATAFILE_INDEX] && contentTypeSelections[REDO_LOG_INDEX] && contentTypeSelections[SPFILE_INDEX] && contentTypeSelections[CONTROL_FILE_INDEX];
		}
		else
		{
			return contentTypeSelections[DATAFILE_INDEX] && contentTypeSelections[REDO_LOG_INDEX] && contentTypeSelections[CONTROL_FILE_INDEX];
		}
	}

	/* return the user selection on status */
	public String getFilterStatus()
	{
		return filterStatus;
	}

	public void setFilterStatus(String val)
	{
		filterStatus = val;
	}

	/**
	 * Status values are compared case-sensitively: the status names are upper case, while the
	 * default "all" is lower case.
	 */
	public boolean isAvailableSelected()
	{
		return "AVAILABLE".equals(filterStatus);
	}

	public boolean isExpiredSelected()
	{
		return "EXPIRED".equals(filterStatus);
	}

	public boolean isUnavailableSelected()
	{
		return "UNAVAILABLE".equals(filterStatus);
	}

	public boolean isAllSelected()
	{
		return "all".equals(filterStatus);
	}

	/**
	 * Return the user selection on obsolete
	 */
	public String getObsoleteSelected()
	{
		return obsoleteSelected;
	}

	public void setObsoleteSelected(String val)
	{
		obsoleteSelected = val;
	}

	public boolean isTimeSelectionApplicable()
	{
		// Unconditional, so time selection is never hidden whatever the filters hold.
		return true; /* we should always let users select a time range */
	}

	public String getPageHeader()
	{
		return pageHeader;
	}

	public void setPageHeader(String val)
	{
		pageHeader = val;
	}

	public boolean isCrosscheckApplicable()
	{
		// For example, status "UNAVAILABLE" makes this false, while "EXPIRED" or "all" makes it
		// true.
		return isAvailableSelected() || isExpiredSelected() || isAllSelected();
	}

	public boolean isChangeToAvailableApplicable()
	{
		return isUnavailableSelected() || isAllSelected();
	}

	public boolean isChangeToUnavailableApplicable()
	{
		return isAvailableSelected() || isAllSelected();
	}

	public boolean isDeleteApplicable()
	{
		return true;
	}

	public boolean isValidateApplicable()
	{
		return isAvailableSelected() || isAllSelected();
	}

	/* decide whether the table selection should be shown or not */
	public boolean isTableSelectionApplicable()
	{
		// isDeleteApplicable returns true unconditionally, so as the code stands this is true for
		// every filter state.
		return isCrosscheckApplicable() || isChangeToAvailableApplicable() || isAvailableSelected() || isDeleteApplicable();
	}

	public void setBSDetailsDS(SimpleTableUIDataSource val)
	{
		detDS = val;
	}

	public SimpleTableUIDataSource getBSDetailsDS()
	{
		return detDS;
	}

	public void setBSContentsDS(SimpleTableUIDataSource val)
	{
		contentsDS = val;
	}

	public SimpleTableUIDataSource getBSContentsDS()
	{
		return contentsDS;
	}

	public void setBSPiecesDS(SimpleTableUIDataSource val)
	{
		piecesDS = val;
	}

	public SimpleTableUIDataSource getBSPiecesDS()
	{
		return piecesDS;
	}

	public boolean isCrschkBeforeDelAllExpSelected()
	{
		return crschkBeforeDelAllExp;
	}

	public void setCrschkBeforeDelAllExp(boolean val)
	{
		crschkBeforeDelAllExp = val;
	}

	public String getRecoveryCatalogLink()
	{
		return recoveryCatalogLink;
	}

	public void setRecoveryCatalogLink(String val)
	{
		recoveryCatalogLink = val;
	}

	public Boolean getValidCredential()
	{
		// Starts as null and holds whatever setValidCredential last stored.
		return validCredential;
	}

	/**
	 * Stores whether the entered recovery catalog credentials are valid.
	 */
	public void setValidCredential(Boolean val)
	{
		validCredential = val;
	}

	static Class maintenanceMsgClass;

	/**
	 * A missing class is turned into NoClassDefFoundError, so the constructor fails rather than
	 * running without its bundle.
	 */
	static Class loadClassForName(String arg)
	{
		try
		{
			return Class.forName(arg);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
