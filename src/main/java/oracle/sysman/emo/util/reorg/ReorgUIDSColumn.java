package oracle.sysman.emo.util.reorg;

import java.text.DateFormat;
import java.util.Comparator;

/**
 *  This class represents a single column.
 */
public class ReorgUIDSColumn
{	
	String name                = null;
	
	// after this constructor, only type remains to be filled in
	ReorgUIDSColumn ()
	{
		// 0 is the status before any sort; sort itself writes 1 to 3.
		sortingStatus 	      = 0;
		
		// multiple items
		itemCount             = -1;
		
		// set default max length to be 15 characters
		maximumLength         = 15;
		
		// enum support
		enumValues            = null;
		
		// alignment support
		alignment             = 200;
		itemSpacing           = 10;
		
		// sorting support
		comparator            = null;
		
		// date format support
		dateFormat            = null;
		
		// hide/unhide support
		hidden                = false;
		
		// layout support
		layout                = 500;
		
		// item types support
		itemTypes             = null;
		
		// form field support
		formValueName         = null;
	}

	/**
	 * Set by the constructors of ReorgUIDS right after this default constructor.
	 */
	int type                   = 0;
	int sortingStatus;                                 // Sorting
	DateFormat dateFormat;                             // Date columns
	
	Comparator comparator;                             // sorting strategy (String, type)
	
	int maximumLength;                                 // predefined widths
	String[] enumValues;                               // enumerated list of values for enumerated column
	
	// alignment support
	int alignment;
	
	// hide/unhide support
	boolean hidden;
	
	// layout support
	int layout;
	int itemSpacing;
	/**
	 * -1 means no count set, which setItemType rejects when it builds itemTypes.
	 */
	int itemCount;
	/**
	 * Built lazily by setItemType with itemCount entries.
	 */
	int [] itemTypes;
	
	// form field support
	String formValueName; 
}
