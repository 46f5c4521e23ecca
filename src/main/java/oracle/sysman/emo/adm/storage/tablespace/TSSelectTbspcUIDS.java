/*
 * Backs a selectable tablespace table with fourteen columns: seven headings localized from two
 * resource bundles, plus columns 7 to 13 that echo earlier data through getDataAt. The constructor
 * stores the request first, because setColumnNames resolves its bundles with the request's locale.
 * It then gives every column a comparator. Column 6 (the USED_PERCENT heading) is drawn as six
 * nested items. Items 0 to 3 are images whose source and size come from Cigar.getCigarData, fed
 * with the row's columns 4 and 5. Item 4 is a fixed image and item 5 is the text of column 6.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.Cigar;
import oracle.sysman.emo.util.reorg.ReorgUIDS;
import oracle.sysman.emo.util.reorg.ReorgUIDSComparatorString;

public class TSSelectTbspcUIDS extends ReorgUIDS{

	/**
	 * One type code per column, passed to the superclass constructor; its 14 entries match
	 * columnNames and the indexes filled in setColumnNames.
	 */
	private static final int columnTypes[] = { 0, 0, 0, 0, 1, 1, 103, 105,  105,  105,  105, 105,  105,  105} ;

	/**
	 * These literals only fix the column count; setColumnNames replaces every entry with a
	 * localized string or an empty heading.
	 */
	private static final String columnNames[] = {"Tablespace","TYPE","EXTENT_MANAGEMENT","Autoextensible","SIZE_WITH_MB","USED_WITH_MB","Used (%)","","","","","","",""};

	private int sortingStatus[] = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

	private String m_selectionType=null;
	HttpServletRequest m_request;
	/**
	 * One type per nested item of column 6, read by getItemType; its six entries match
	 * getItemCount(6).
	 */
	private int itemTypes[] = {101, 101, 101, 101, 101, 1};

  public TSSelectTbspcUIDS(String selectionType, HttpServletRequest request) {
		super(columnTypes);
		// Must come before setColumnNames: with a null request getLocale returns null and
		// ResourceBundle.getBundle throws NullPointerException.
		this.setRequest(request);
		setColumnNames(columnNames);
		m_selectionType = selectionType;
    	indexOfFirstVisibleRow = 0;
  		// Every column, blank ones 7 to 13 included, starts with sorting status 1 and a comparator
  		// keyed on its own index.
  		for(int i=0;i<columnNames.length;i++)
  		{
  			setColumnSortingStatus(i,1);    // default sorting status
  			setComparator(i, new ReorgUIDSComparatorString(i));   // assumes data is text

  		}
  	}

  	static Class tablespaceMsgClass;
  	static Class dbObjectMsgClass;

  	/**
  	 * The argument's contents are ignored; only its length sizes the result, so an array shorter
  	 * than 14 fails at index 13. Headings 0 and 6 come from DBObjectMsg, 1 to 5 from
  	 * TablespaceMsg, and 7 to 13 are empty.
  	 */
  	public void setColumnNames(String columnNames[]) {
		String localizedColumnNames[] = new String[columnNames.length];
		ResourceBundle bundle = ResourceBundle.getBundle((tablespaceMsgClass == null ? (tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) : tablespaceMsgClass).getName(),
			getLocale());
		ResourceBundle dbObjectMsgBundle = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
			getLocale());
		localizedColumnNames[0] = dbObjectMsgBundle.getString("TABLESPACE");
		localizedColumnNames[1] = bundle.getString("TYPE");
		localizedColumnNames[2] = bundle.getString("EXTENT_MANAGEMENT");
		localizedColumnNames[3] = bundle.getString("AUTOEXTENSIBLE");
		localizedColumnNames[4] = bundle.getString("SIZE_WITH_MB");
		localizedColumnNames[5] = bundle.getString("USED_WITH_MB");
		localizedColumnNames[6] = dbObjectMsgBundle.getString("USED_PERCENT");
		localizedColumnNames[7] = "";
		localizedColumnNames[8] = "";
		localizedColumnNames[9] = "";
		localizedColumnNames[10] = "";
		localizedColumnNames[11] = "";
		localizedColumnNames[12] = "";
		localizedColumnNames[13] = "";
		super.setColumnNames(localizedColumnNames);
 	}

	public void setRequest(HttpServletRequest request) {
		this.m_request = request;
	}

	public Locale getLocale() {
		return m_request != null ? m_request.getLocale() : null;
	}

	public Object getDataAt(int row, int column)
  	{
  		// columns 8 to 13 show the data of columns 1 to 6
  		if((column == 7) && ("selectTablespace".equals(m_selectionType)))
  		{
  		  // Both branches for column 7 return the name from column 0 after
  		  // BeanUtils.prepForDisplay; column 7 never reads its own data.
  		  return BeanUtils.prepForDisplay((String)super.getDataAt(row, 0));
  		}
  		else if(column == 7)
  		{
  		  String TSName = (String) super.getDataAt(row, 0);
  		  String TSType = (String) super.getDataAt(row, 1);
  		  return BeanUtils.prepForDisplay(TSName);
  		}
  		else if(column == 8)
	  		column = 1;
  		else if(column == 9)
  			column = 2;
  		else if(column == 10)
  			column = 3;
	    else if(column == 11)
  	  		column = 4;
  		else if(column == 12)
	  		column = 5;
	    else if(column == 13)
  	  		column = 6;
  		// After remapping, columns 8 to 13 read columns 1 to 6, e.g. column 11 returns the value
  		// of column 4; columns 0 to 6 pass through unchanged.
  		return super.getDataAt(row, column);
  	}

	/**
	 * Only column 8 maps to the form name ExtentMgmt; every other column, out-of-range ones
	 * included, yields Tablespace.
	 */
	public String getFormValueName(int column){
    	if(column == 8)
    		return "ExtentMgmt";
    	else
    		return "Tablespace";
	}
	
	
	public void sort(int columnNo, boolean ascendingOrder) {
		super.sort(columnNo, ascendingOrder);	
	}

  	/**
  	 * getDataAt(row, 6) is not remapped, so nested item 5 gets column 6's string and every other
  	 * nested item gets null; a non-String value there raises ClassCastException.
  	 */
  	public Object getDataAt(int row, int column, int nestedColumn) {
		String usedPct = (String) (getDataAt(row, 6));

		switch (nestedColumn) {
		case 5:
			return usedPct;
		}
  		return null;
  	}

  	/**
  	 * Each call builds a fresh Hashtable and calls Cigar.getCigarData with column 5 as level and
  	 * column 4 as action, so source, width and height lookups each repeat that work. Items 0 to 3
  	 * read img0Src to img3Src, item 4 is a fixed path under the request's context path, and other
  	 * items give null.
  	 */
  	public String getImageAt(int row, int column, int nestedColumn) {
		String action     = (String) (getDataAt(row, 4));
		String level      = (String) (getDataAt(row, 5));

		Hashtable imgIns = new Hashtable();
		Cigar.getCigarData(m_request, imgIns, level, action);

	    switch(nestedColumn) {
			case 0:
			  return (String) (imgIns.get("img0Src"));
           	case 1:
			  return (String) (imgIns.get("img1Src"));
			case 2:
			  return (String) (imgIns.get("img2Src"));
			case 3:
			  return (String) (imgIns.get("img3Src"));
			case 4:
			  return m_request.getContextPath() + "/cabo/images/t.gif";
		}
  		return null;
  	}


  	/**
  	 * Same lookup as getImageAt, returning the img0Width to img3Width entries; item 4 has a fixed
  	 * width of "10".
  	 */
  	public String getImageWidthAt(int row, int column, int nestedColumn) {
		String action     = (String) (getDataAt(row, 4));
		String level      = (String) (getDataAt(row, 5));

		Hashtable imgIns = new Hashtable();
		Cigar.getCigarData(m_request, imgIns, level, action);

	    switch(nestedColumn) {
			case 0:
			  return (String) (imgIns.get("img0Width"));
           	case 1:
			  return (String) (imgIns.get("img1Width"));
			case 2:
			  return (String) (imgIns.get("img2Width"));
			case 3:
			  return (String) (imgIns.get("img3Width"));
			case 4:
			  return "10";
		}
  		return null;
  	}

  	/**
  	 * Item 4 reuses the img0Height entry, so its height equals image 0's.
  	 */
  	public String getImageHeightAt(int row, int column, int nestedColumn) {
		String action     = (String) (getDataAt(row, 4));
		String level      = (String) (getDataAt(row, 5));

		Hashtable imgIns = new Hashtable();
		Cigar.getCigarData(m_request, imgIns, level, action);

	    switch(nestedColumn) {
			case 0:
			  return (String) (imgIns.get("img0Height"));
           	case 1:
			  return (String) (imgIns.get("img1Height"));
			case 2:
			  return (String) (imgIns.get("img2Height"));
			case 3:
			  return (String) (imgIns.get("img3Height"));
			case 4:
			  return (String) (imgIns.get("img0Height"));
		}
  		return null;
  	}

     /*
   	 * Specifying nested column and number of nested items for each column
     * here, we only have 6 nested elements in column 6
     */
  	public int getItemCount(int column) {
		// Six nested items in column 6, indexes 0 to 5, as handled by the image and data methods
		// above.
		if (column == 6)
			return 6;
		else
			return super.getItemCount(column);
  	}

	public int getItemSpacing(int column) {
		return 0;
	}

	public int getItemType(int row, int nestedColumn) {
			// For a first argument of 6, nestedColumn must be 0 to 5 or itemTypes throws
			// ArrayIndexOutOfBoundsException.
			if (row == 6) {
				return itemTypes[nestedColumn];
			} else {
				return super.getItemType(row, nestedColumn);
			}
	}

  	public int getColumnAlignment(int column) {
		if (column == 6)
			return 201;
		else
			return super.getColumnAlignment(column);
  	}
 	/**
 	 * Turns ClassNotFoundException into NoClassDefFoundError so the lazy static lookups need no
 	 * checked exception handling.
 	 */
 	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
