package oracle.sysman.emo.adm.showdep;

import java.text.DateFormat;
import java.util.Comparator;

/**
 * Holds per-column settings; the defaults are set in the constructor.
 */
public class DependUIDSColumn
{
	// type is TableColumn.TABLE_COLUMN_TYPE_DEFAULT, TABLE_COLUMN_TYPE_BOOLEAN_VALUE,
	// TABLE_COLUMN_TYPE_INTEGER_VALUE, TABLE_COLUMN_TYPE_STRING, TABLE_COLUMN_TYPE_STRING_LIST
	int type = 0;
	String name = null;
	int alignment;
	int maximumLength;
	int sortingStatus;
	String [] enumValues;

	Comparator comparator;
	int itemCount;
	int layout;
	int itemSpacing;
	int itemTypes[];

	DateFormat dateFormat;

	boolean hidden;
	String formValueName;

	DependUIDSColumn()
	{

		sortingStatus = 0;
		// A value of -1 means no item count has been set, and setItemType checks for it.
		itemCount = -1;
		// Display defaults: 15 characters and 10 pixels of item spacing.
		maximumLength = 15;
		enumValues = null;
		alignment = 200;
		itemSpacing = 10; //default space in pixels
		comparator = null;
		dateFormat = null;
		hidden = false; // by default it is not hidden
		layout = 500;
		itemTypes = null;
		formValueName = null;
	}

}
