/*
 * Holds the Streams capture rows shown in a table and serves them by row and column index.
 * populateData turns each twelve-element row vector into a CaptureData and stores it in vData,
 * which getRowCount, getDataAt and sort all read. Column headers come from the CaptureMsg bundle
 * for the locale set in the constructor. sort reorders vData in place with one
 * CaptureStringComparator per column, or reverses it when only the direction of the current sort
 * column changes.
 */
package oracle.sysman.emo.dist.streams.capture;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.streams.CaptureMsg;
import oracle.sysman.emo.dist.streams.BaseDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class CaptureDataSource extends BaseDataSource
{
	private static final Category              s_log             = Category.getInstance("eml.streams.capture");

	/**
	 * Resource keys for the column headers; each key's position is the column index that
	 * getDataAt, getColumnType and the comparators switch on, and the array length (11) is the
	 * column count.
	 */
	private String[]				columnNameIDs = {
		"NAME", "SRC_DB", "POSITIVE_RULE_SET",
		"NEGATIVE_RULE_SET", "QUEUE", "STATE",
		"STATUS", "FIRST_SCN", "START_SCN", 
		"CAPTURE_TYPE", "MOST_RECENT_ERROR"	
	};

	private CaptureUIDataSource			uiDS = null;
	/**
	 * Created once in initDataSource and then reused, so populateData and clearDataSource empty it
	 * rather than replace it.
	 */
	private Vector					vData = null;
	/**
	 * Obtained lazily from CaptureCommandHandler.getInstance on the first createNegRuleSet call.
	 */
	private CaptureCommandHandler		handler = null;
	private EMConnection                    conn = null;
	
	public CaptureDataSource(Locale locale,EMConnection conn)
	{
		// The locale must be set before initDataSource, which loads the header texts from the
		// bundle for getLocale().
		setLocale(locale);

		if (s_log.isDebugEnabled())
			s_log.debug("CaptureDataSource.CaptureDataSource() calling initDataSource()...");

                initDataSource();
		if (s_log.isDebugEnabled())
			s_log.debug("CaptureDataSource.CaptureDataSource() called initDataSource()...");

                // initDataSource does not read the connection; createNegRuleSet passes it to the
                // handler.
                this.conn = conn;
	}

	/**
	 * Builds the negative rule set name by appending _NEG (ORDERS_RS becomes ORDERS_RS_NEG) and
	 * asks the handler to create it for the given positive set. The name is returned only when the
	 * handler returns 0. Any other result yields n/a, and so does a SQLException, which is logged
	 * at debug level and leaves result at -1.
	 */
	private String createNegRuleSet(String posRuleSetName)
	{
		if(handler == null)
		{
			handler = CaptureCommandHandler.getInstance();
		}
		String negRuleSetName =posRuleSetName + "_NEG";
		int result = -1;
		try
		{
			result = handler.createNegRuleSet(negRuleSetName,posRuleSetName,conn);
		}
		catch(SQLException e)
		{
                        if (s_log.isDebugEnabled())
                        {
                            s_log.debug("Exception creating negative rule set: " + e.toString());
                        }
		}
		
		if(result == 0)
		{
			return negRuleSetName;
		}
		else
		{
			return "n/a";
		}	
	
	}

        public void clearDataSource()
        {
                if (this.vData.size() > 0)
                        this.vData.removeAllElements();
        }

	/**
	 * Replaces the current rows with those in vec, whose elements must each be a Vector. Only
	 * vectors of exactly 12 entries become rows; shorter or longer ones are skipped silently.
	 * Entries 0 to 10 fill the displayed columns in columnNameIDs order. Entry 11 holds the queue
	 * owner, which has no column and is read through getQueueOwner. The new rows are not sorted
	 * here.
	 */
	public void populateData(Vector vec)
	{
                if (this.vData.size() > 0)
                        this.vData.removeAllElements();

		for(int i = 0; i < vec.size(); i++)
		{
			Vector vecTemp = (Vector)vec.elementAt(i);
			if(vecTemp.size() == 12)
			{
				CaptureData data = new CaptureData();
				data.setCaptureName((String)vecTemp.elementAt(0));
				data.setSrcDb((String)vecTemp.elementAt(1));
				data.setPveRuleSetName((String)vecTemp.elementAt(2));
				data.setNveRuleSetName((String)vecTemp.elementAt(3));
				data.setQueueName((String)vecTemp.elementAt(4));
				data.setState((String)vecTemp.elementAt(5));
				data.setStatus((String)vecTemp.elementAt(6));
				data.setFirstSCN((String)vecTemp.elementAt(7));
				data.setAppliedSCN((String)vecTemp.elementAt(8));
				data.setCaptureType((String)vecTemp.elementAt(9));
				data.setErrorno((String)vecTemp.elementAt(10));
				data.setQueueOwner((String)vecTemp.elementAt(11));
				this.vData.addElement(data);
			}	

		}
		if (s_log.isDebugEnabled())
		{
			s_log.debug("CaptureDataSource.populate() -> size of vector = " +this.vData.size());
		}
	}

	private void initDataSource()
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("CaptureDataSource.initDataSource() -> IN");
		}
		// Sized from getColumnCount, so the header array always matches columnNameIDs; a key
		// missing from the bundle makes getString throw MissingResourceException.
		columnNames = new String[getColumnCount()];
		ResourceBundle rb
			= ResourceBundle.getBundle(CaptureMsg.class.getName(), getLocale());
		for (int i = 0; i < columnNameIDs.length; i++)
			columnNames[i] = rb.getString(columnNameIDs[i]);
		if(vData == null)
			vData = new Vector();

		// The comparators are sized from columnNames, so setColumnComparators has to run after the
		// header array is filled.
		initializeColumnSortStatus();
		setNotSortableColumns(new int[]{});
		setColumnComparators();
	}	

	public int getColumnCount() { return columnNameIDs.length; }	

	public int getColumnType(int columnIndex)
	{
		if (   columnIndex == 0
			|| columnIndex == 2
			|| columnIndex == 3
			|| columnIndex == 4
			|| columnIndex == 7
			|| columnIndex == 8
			|| columnIndex == 10)
			return 100;
		else
			return 0;
	}

	public String[] getColumnNames(){ return columnNames; }

	public int getRowCount() { return this.vData.size(); }
		
	/**
	 * Returns an empty string for any row or column out of range instead of throwing, so a table
	 * asking past the end gets a blank cell.
	 */
	public Object getDataAt(int rowIndex, int columnIndex)
	{
		String data = "";
		if (   isValidColIndex(columnIndex)
			&& isValidRowIndex(rowIndex))
		{
			CaptureData rtd = ((CaptureData)(vData.get(rowIndex)));
			switch (columnIndex)
			{
				case 0: data = rtd.getCaptureName(); break;
				case 1: data = rtd.getSrcDb(); break;
				case 2: data = rtd.getPveRuleSetName(); break;
				case 3: data = rtd.getNveRuleSetName(); break;
				case 4: data = rtd.getQueueName(); break;
				case 5: data = rtd.getState(); break;
				case 6: data = rtd.getStatus(); break;
				case 7: data = rtd.getFirstSCN(); break;
				case 8: data = rtd.getAppliedSCN(); break;
				case 9: data = rtd.getCaptureType(); break;
				case 10: data = rtd.getErrorno(); break;
			}
		}
		return data;
	}
	/**
	 * There is no range check here: idx must be a valid row, or Vector.get throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getQueueOwner(int idx)
	{
		return ((CaptureData)vData.get(idx)).getQueueOwner();
	}
	public CaptureUIDataSource getUIDataSource()
	{
		return uiDS;
	}
	
	public void setUIDataSource(CaptureUIDataSource uids)
	{
		this.uiDS = uids;
	}	
	private boolean isValidRowIndex(int rowIndex)
	{
		if ((rowIndex > -1) 
			&& (rowIndex < this.vData.size()))
			return true;
		return false;
	}
	private boolean isValidColIndex(int columnIndex)
	{
		if ((columnIndex > -1) 
			&& (columnIndex < getColumnCount()))
			return true;
		return false;
	}	
	protected void setColumnComparators()
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("CaptureDataSource.setColumnComparators() -> IN");
		}
		// Builds one comparator per column, indexed by column; sort sets the direction just before
		// using a comparator.
		columnComparator = new BaseComparator[columnNames.length];
		for (int i=0; i<columnNames.length; i++)
		{
			columnComparator[i] = new CaptureStringComparator(i);
		}
	}	
	/**
	 * Does nothing if notSortableColumns is null or contains columnIndex. If the column is already
	 * the sorted one, asking for the same direction is a no-op, and asking for the opposite
	 * direction reverses the list instead of sorting it again. Otherwise the column's comparator
	 * gets the requested direction and sorts vData. Afterwards every column is marked 1 and the
	 * chosen one 2 or 3.
	 */
	public void sort(int columnIndex, boolean status)
	{
		if (s_log.isDebugEnabled())
		{
			s_log.debug("CaptureDataSource.sort() -> IN");
		}
		if (notSortableColumns != null)
		{
			for (int i=0; i<notSortableColumns.length; i++)
			{
				if (columnIndex == notSortableColumns[i])
				return;
			}
			if (columnIndex == sortedColumnIndex)
			{
				if (sortedColumnAscending == status)
					return;
				Collections.reverse(vData);
			}
			else
			{
				columnComparator[columnIndex].setAscending(status);
				Collections.sort(vData, columnComparator[columnIndex]);
			}
			// 1 = sortable, 2 = ascending, 3 = descending
			for (int i=0; i<sortingStatus.length; i++)
			{
				sortingStatus[i] = 1;
			}
			sortingStatus[columnIndex] = status ? 2 : 3;
		}
	}	
    /**
     * Orders rows by the integer value of column 7 or 8, parsed with new Integer. A non-numeric
     * SCN string, or one beyond the int range, therefore throws NumberFormatException. For any
     * other column both values stay null, and the null branches return -1.
     */
    class CaptureNumericComparator extends BaseDataSource.BaseComparator
	{
        /**
         * Constructor.
         * 
         * @param columnIndex 
         * @param ascending 
         */
        public CaptureNumericComparator(int columnIndex, boolean ascending)
        {
            super(columnIndex, ascending);
        }

        /**
         * Constructor.
         * 
         * @param columnIndex 
         */
        public CaptureNumericComparator(int columnIndex)
        {
            super(columnIndex);
        }

        /**
         * Comparator for numbers.
         * 
         * @param arg0 
         * @param arg1 
         * @return int The value 0 if the argument is a number equal to this Integer; a value less than 0 if the argument is 
         * a number greater than this Integer; and a value greater than 0 if the argument is a number less than this Integer.
         */
        @Override
        public int compare(Object arg0, Object arg1)
        {
            if (s_log.isDebugEnabled())
			{
				s_log.debug("CaptureDataSource.CaptureNumericComparator.compare() -> IN");
			}
			CaptureData row1 = (CaptureData)arg0;
			CaptureData row2 = (CaptureData)arg1;
			Integer int1 = null, int2 = null;
			//First SCN
			if (columnIndex == 7)
			{
				int1 = new Integer(row1.getFirstSCN());
				int2 = new Integer(row2.getFirstSCN());
			}
			//Applied SCN
			else if (columnIndex == 8)
			{
				int1 = new Integer(row1.getAppliedSCN());
				int2 = new Integer(row2.getAppliedSCN());
			}
			
			
            if (ascending)
            {
                if ((int1 != null) && (int2 != null))
                {
                    return int1.compareTo(int2);
                }
                else
                {
                    return (int1 == null) ? (-1) : (1);
                }
            }
            else
            {
                if ((int2 != null) && (int1 != null))
                {
                    return int2.compareTo(int1);
                }
                else
                {
                    return (int2 == null) ? (-1) : (1);
                }
            }
        }

    }
	/**
	 * Orders rows by String.compareTo on the field picked by columnIndex, swapping the operands
	 * for descending order. SCN columns 7 and 8 therefore compare as text, so "100" sorts before
	 * "9".
	 */
	class CaptureStringComparator extends BaseDataSource.BaseComparator
	{
        /**
         * Constructor.
         * 
         * @param columnIndex 
         * @param ascending 
         */
        public CaptureStringComparator(int columnIndex, boolean ascending)
        {
            super(columnIndex, ascending);
        }

        /**
         * Constructor.
         * 
         * @param columnIndex 
         */
        public CaptureStringComparator(int columnIndex)
        {
            super(columnIndex);
        }

		public int compare(Object arg0, Object arg1)
		{
			if (s_log.isDebugEnabled())
			{
				s_log.debug("CaptureDataSource.CaptureStringComparator.compare() -> IN");
			}
			CaptureData row1 = (CaptureData)arg0;
			CaptureData row2 = (CaptureData)arg1;
			String string1 = null, string2 = null;
			//Capture name
			if (columnIndex == 0)
			{
				string1 = row1.getCaptureName();
				string2 = row2.getCaptureName();
			}
			else if (columnIndex == 1)
			{
				string1 = row1.getSrcDb();
				string2 = row2.getSrcDb();
			}
			else if (columnIndex == 2)
			{
				string1 = row1.getPveRuleSetName();
				string2 = row2.getPveRuleSetName();
			}
			else if (columnIndex == 3)
			{
				string1 = row1.getNveRuleSetName();
				string2 = row2.getNveRuleSetName();
			}
			else if (columnIndex == 4)
			{
				string1 = row1.getQueueName();
				string2 = row2.getQueueName();
			}
			else if (columnIndex == 5)
			{
				string1 = row1.getState();
				string2 = row2.getState();
			}
			else if (columnIndex == 6)
			{
				string1 = row1.getStatus();
				string2 = row2.getStatus();
			}
			if (columnIndex == 7)
			{
				string1 = row1.getFirstSCN();
				string2 = row2.getFirstSCN();
			}
			else if (columnIndex == 8)
			{
				string1 = row1.getAppliedSCN();
				string2 = row2.getAppliedSCN();
			}
			else if (columnIndex == 9)
			{
				string1 = row1.getCaptureType();
				string2 = row2.getCaptureType();
			}
			else if (columnIndex == 10)
			{
				string1 = row1.getErrorno();
				string2 = row2.getErrorno();
			}
			if (ascending)
				return string1.compareTo(string2);
			else
				return string2.compareTo(string1);
		}
	}
}
