/*
 * Supplies a sortable table of propagations, one PropagateData per row with eight columns, to the
 * streams table framework. The constructor loads localized headers and sets up sort state and
 * comparators; populateData then converts raw eight-field rows into PropagateData, cutting the
 * most recent error down to its error number. sort reorders the row vector with a per-column
 * comparator, numeric for the failure count and textual for the rest. The UI data source is
 * supplied from outside through setUIDataSource.
 */
package oracle.sysman.emo.dist.streams.propagate;

import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emo.dist.streams.BaseDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class PropagateDataSource extends BaseDataSource
{
	private static final Category s_log = Category.getInstance("eml.streams.propagate");
	/**
	 * Header resource keys in column order; index 6 is the failure count, which
	 * setColumnComparators sorts numerically.
	 */
	private String[] columnNameIDs =  {"NAME", "PVRULESET", "NVRULESET", "SOURCEQ", "DEST_DB_LINK", 
										"STATUS", "NO_FAIL", "MOST_RECENT_ERROR"};			
	private PropagateUIDataSource uiDS = null;
	private Vector vData = null;
	private EMConnection conn = null;
	private  PropagateCommandHandler hl = null;
	/**
	 * Message class cached across instances after the first bundle lookup.
	 */
	static Class propagateMsgClass;

	public PropagateDataSource(Locale locale, EMConnection conn)
	{
		setLocale(locale);	// Set locale that is used to lookup the resource bundle containing column names
		initDataSource();
		this.conn = conn;
	}
	
	/**
	 * Builds the negative rule set name by appending "_NEG", so "RS1" becomes "RS1_NEG", and
	 * returns it only when the handler's create call returns 0; any other result, or a
	 * SQLException (logged at debug level), yields "n/a".
	 */
	private String createNegRuleSet(String posRuleSet)
	{
		if (hl == null)
		{
			hl = PropagateCommandHandler.getInstance();
		}
		String negRuleSet = posRuleSet + "_NEG";
		int result = -1;
		try
		{
			result = hl.createNegRuleSet(negRuleSet, posRuleSet, conn);
		}
		catch (SQLException e)
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("Exception creating negative rule set: " + e.toString());
			}
		}
		if (result == 0)
		{
			return negRuleSet;
		}
		else
		{
			return "n/a";
		}
		
	}
						
	public void populateData(Vector tempVector)
	{				
		// Each call replaces the previous rows rather than adding to them.
		if( vData.size() > 0 )
		{
			vData.removeAllElements();
		}
		for(int i=0;i<tempVector.size();i++)
		{
			Vector curRow = (Vector)tempVector.elementAt(i);
			// Each row must hold eight String fields in column order; rows of any other size are
			// skipped without notice, and a non-String field throws ClassCastException.
			if(curRow.size() == 8)
			{
				PropagateData propData = new PropagateData();
				propData.setPropagateName((String)curRow.elementAt(0));
				propData.setPveRuleSet((String)curRow.elementAt(1));
				propData.setNveRuleSet((String)curRow.elementAt(2));
				propData.setSrcQ((String)curRow.elementAt(3));
				propData.setDestDbLink((String)curRow.elementAt(4));
				propData.setStatus((String)curRow.elementAt(5));
				propData.setNoFailures((String)curRow.elementAt(6));				
				String orig = (String)curRow.elementAt(7);
				//keep only the error number between "ORA-" and the first colon
				int start = orig.indexOf("ORA-");
				// This is the first colon at or after "ORA-"; a colon before "ORA-" is skipped.
				int end = orig.indexOf(":", start);
				if (s_log.isDebugEnabled())
				{
					s_log.debug("PropagateDataSource : start=" + start + " end=" + end);
				}
				String newError = "";
				// Example: "ORA-01234: text" gives start 0 and end 9, so substring(4, 9) keeps
				// "01234". Without "ORA-", start is -1 and the stored error is empty; a null
				// element 7 throws NullPointerException.
				if (start >= 0 && end > 0)
				{
					newError = orig.substring(start+4, end);
				}
				else
				{
					newError = "";
				}
				propData.setMostRecentError(newError);
				vData.addElement(propData);												
			}
		}
	}

	private void initDataSource()
	{
		// columnNames is an inherited field; it is sized to match the eight keys before the bundle
		// fills it.
		columnNames = new String[getColumnCount()];
		ResourceBundle rb = ResourceBundle.getBundle((propagateMsgClass == null ? (propagateMsgClass = classForName("oracle.sysman.db.rsc.streams.PropagateMsg")) : propagateMsgClass).getName()
		, getLocale());
		for(int i = 0; i < columnNameIDs.length; ++i)
		{
			columnNames[i] = rb.getString(columnNameIDs[i]);
		}		
		if (vData == null)
		{
			vData = new Vector();
		}
		initializeColumnSortStatus();
		// An empty array marks every column sortable; sort only proceeds when this array is
		// non-null.
		setNotSortableColumns(new int[0]);
		setColumnComparators();		
	}

	public int getColumnCount()
	{
		return columnNameIDs.length;
	}

	public int getColumnType(int colIndex)
	{
		// Columns 0, 1, 2, 3, 5 and 7 report type 100; columns 4 and 6 and any out-of-range index
		// report 0.
		int colType=0;
		if((colIndex > -1) && (colIndex < getColumnCount()))
		{
			switch(colIndex)
			{
				case 0:{ colType = 100;break; }
				case 1:{ colType = 100;break; }
				case 2:{ colType = 100;break; }
				case 3:{ colType = 100;break; }
				case 5:{ colType = 100;break; }
				case 7:{ colType = 100;break; }
			}			
		}
		return colType;
	}

	public String[] getColumnNames()
	{
		return columnNames;
	}
	
	public int getRowCount()
	{
		return vData.size();
	}
	
	public Object getDataAt(int rowIndex, int colIndex)
	{
		String stringVal = "";
		// Invalid indices fall through and return an empty string; values are returned as stored,
		// with no display preparation.
		if(isValidColIndex(colIndex) && isValidRowIndex(rowIndex))
		{
            PropagateData dd = (PropagateData)vData.get(rowIndex);
			switch(colIndex)
			{
				case 0:
					stringVal = dd.getPropagateName();
					break;
				case 1:
					stringVal = dd.getPveRuleSet();
					break;
				case 2:
					stringVal = dd.getNveRuleSet();
					break;
			      case 3:
					stringVal = dd.getSrcQ();
					break;
			      case 4:
					stringVal = dd.getDestDbLink();
					break;
			      case 5:
					stringVal = dd.getStatus();
					break;
				case 6:
					stringVal = (dd.getNoFailures());
					break;
			      case 7:
					stringVal = dd.getMostRecentError();
					break;
			}
		}
		if (s_log.isDebugEnabled())
		{
			s_log.debug("PropagateDataSource : getDataAt()  -> row:" + rowIndex + ",col:" + colIndex + ",data:" + stringVal.toString());
		}
		return stringVal;
	}

	public PropagateUIDataSource getUIDataSource()
	{
		// Returns null until setUIDataSource is called; this source never creates its own UI
		// wrapper.
		return this.uiDS;
	}

	public void setUIDataSource(PropagateUIDataSource uiDS)
	{
		this.uiDS = uiDS;
	}

	private boolean isValidRowIndex(int row)
	{
		boolean validRow=false;
		if((row > -1) && (row < vData.size()))
		{
			validRow=true;
		}
		else
		{
			validRow=false;
		}
		return validRow;
	}

	private boolean isValidColIndex(int col)
	{
		boolean validCol=false;
		if((col > -1) && (col < getColumnCount()))
		{
			validCol = true;
		}
		else
		{
			validCol = false;
		}
		return validCol;
	}
	
	protected void setColumnComparators()
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("PropagateDataSource.setColumnComparators() -> IN");
		}
		columnComparator = new BaseDataSource.BaseComparator[columnNames.length];
		for(int i = 0; i < columnNames.length; ++i)
		{
			// Failure counts compare as numbers, so "10" sorts after "9"; compared as strings,
			// "10" would come first.
			if(i == 6)
				columnComparator[i] = new PropagateNumericComparator(i);
			else
				columnComparator[i] = new PropagateStringComparator(i);
		}
	}
	
	public void sort(int col, boolean ascending)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("PropagateDataSource.sort() -> IN");
		}

		if(notSortableColumns != null)
		{
			for(int i = 0; i < notSortableColumns.length; ++i)
			{
				if(col == notSortableColumns[i])
				{
					// This column is not sortable
					return;
				}
			}
			// Same column: an equal direction leaves the rows alone, and the opposite direction
			// reverses the vector, which depends on it still being fully sorted by that column
			// from the previous sort.
			if(col == sortedColumnIndex)
			{
				if(sortedColumnAscending == ascending)
				{
					// Table is currently sorted by this column in this direction
					return;
				}
				// Complete sort has been done, simply reverse the vector
				java.util.Collections.reverse(vData);
			}
			else
			{
				// The shared comparator for this column keeps the direction it is given here, and
				// the whole vector is sorted with it.
				columnComparator[col].setAscending(ascending);
				// Sort columns full sort...
				java.util.Collections.sort(vData, columnComparator[col]);
			}
			// update internal state
			for(int i = 0; i < sortingStatus.length; ++i)
			{
				sortingStatus[i] = 1;
			}
			sortingStatus[col] = ascending ? 2 : 3;
		}
	}
	
	class PropagateStringComparator extends BaseComparator
	{
		public PropagateStringComparator(int col, boolean ascending)
		{
			super(col, ascending);
		}
		
		public PropagateStringComparator(int col)
		{
			super(col);
		}
		
		public int compare(java.lang.Object o1, java.lang.Object o2)
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("PropagateDataSource.PropagateStringComparator.compare() -> IN");
			}
			PropagateData cd1 = (PropagateData)o1;
			PropagateData cd2 = (PropagateData)o2;
			
			String d1 = null;
			String d2 = null;
			
			// Column 6 has no branch here, which would leave d1 null; setColumnComparators gives
			// that column the numeric comparator instead.
			if(this.columnIndex == 0) {
				d1 = cd1.getPropagateName();
				d2 = cd2.getPropagateName();
			} else if(this.columnIndex == 1) {
				d1 = cd1.getPveRuleSet();
				d2 = cd2.getPveRuleSet();
			} else if(this.columnIndex == 2) {
				d1 = cd1.getNveRuleSet();
				d2 = cd2.getNveRuleSet();
			} else if(this.columnIndex == 3) {
				d1 = cd1.getSrcQ();
				d2 = cd2.getSrcQ();
			} else if(this.columnIndex == 4) {
				d1 = cd1.getDestDbLink();
				d2 = cd2.getDestDbLink();
			} else if(this.columnIndex == 5) {
				d1 = cd1.getStatus();
				d2 = cd2.getStatus();
			} else if(this.columnIndex == 7){ 
				d1 = cd1.getMostRecentError();
				d2 = cd2.getMostRecentError();
			}
			
			if(this.ascending)
			{
				// Descending order swaps the arguments; String.compareTo is case-sensitive and
				// puts empty strings first.
				return d1.compareTo(d2);
			}
			else
			{
				return d2.compareTo(d1);
			}
		}
	}
	
	class PropagateNumericComparator extends BaseComparator
	{
		public PropagateNumericComparator(int col, boolean ascending)
		{
			super(col, ascending);
		}
		
		public PropagateNumericComparator(int col)
		{
			super(col);
		}
		
		public int compare(java.lang.Object o1, java.lang.Object o2)
		{
			
			if (s_log.isDebugEnabled())
			{
				s_log.debug("PropagateDataSource.PropagateNumericComparator.compare() -> IN");
			}
			PropagateData cd1 = (PropagateData)o1;
			PropagateData cd2 = (PropagateData)o2;
			
			Integer  d1 = null;
			Integer  d2 = null;
			
			if(this.columnIndex == 6) {
				// Counts must parse as decimal integers: an empty or non-numeric value throws
				// NumberFormatException from the Integer constructor.
				d1 = new Integer(cd1.getNoFailures());
				d2 = new Integer(cd2.getNoFailures());			}
			
			if(this.ascending)
			{
				// The null branches are reached only when this comparator is used for a column
				// other than 6.
				if((d1 != null) && (d2!=null))
					return d1.compareTo(d2);
				else
					return (d1==null?-1:1);

			}
			else
			{
				if((d1 != null) && (d2!=null))
					return d2.compareTo(d1);
				else
					return (d2==null?-1:1);
			}
		}
	}
	
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so a missing message class fails the
	 * constructor with an unchecked error.
	 */
	static Class classForName(String s)
	{
	    try
	    {
	        return Class.forName(s);
	    }
	    catch(ClassNotFoundException ex)
	    {
	        throw new NoClassDefFoundError(ex.getMessage());
	    }
	}
	
}
