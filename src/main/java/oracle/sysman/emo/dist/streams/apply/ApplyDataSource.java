/*
 * Backs the apply-process table: it holds a Vector of ApplyData rows, maps ten column positions to
 * ApplyData getters, and reports localized headers from the ApplyMsg bundle. The constructor must
 * run initDataSource, which sets up headers, the row vector and the per-column comparators before
 * any getter or sort is used. populateData swaps in new rows. getDataAt(row, col) serves the plain
 * columns, while the handler column 5 is read piece by piece through getDataAt(row, col, dataKey).
 * sort reorders the shared vector in place and records the result in sortingStatus.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Collections;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emo.dist.streams.BaseDataSource;

import org.apache.log4j.Category;

public class ApplyDataSource extends BaseDataSource {

	private static final Category s_log = Category.getInstance("eml.streams.apply");
	/**
	 * Header message keys, one per column; their order fixes the column indexes used by every
	 * switch below, and their count is the column count.
	 */
	private String[] columnNameIDs = {"NAME","SRDB","PVERULESET","NVERULESET","QUEUE",
			"HANDLER","APPLY_CAPTURED","APPLY_TAG","STATUS","STATE"};
	private ApplyUIDataSource uiDS = null; 
	private Vector vData = null;

	public ApplyDataSource(Locale locale){
		this.setLocale(locale);
		initDataSource();
	}

	public void populateData(Vector data){
		if(vData.size() > 0)
			vData.removeAllElements();
		vData = data;
	}

	private void initDataSource(){
		// columnNames must exist before setColumnComparators, which sizes the comparator array
		// from it.
		columnNames = new String[getColumnCount()];
		// The message class is loaded once and cached in applyMsgClass; a missing class surfaces
		// as NoClassDefFoundError from loadClass.
		ResourceBundle msgBundle = ResourceBundle.getBundle(
				(applyMsgClass == null ? (applyMsgClass = loadClass("oracle.sysman.db.rsc.streams.ApplyMsg")) : applyMsgClass).getName(),getLocale());
		for(int i=0; i<columnNameIDs.length; i++){
			columnNames[i] = msgBundle.getString(columnNameIDs[i]);
		}
		if(vData == null)
			vData = new Vector();
		initializeColumnSortStatus();
		// Column 5 holds several handler labels rather than one string, so it is excluded from
		// sorting.
		setNotSortableColumns(new int[]{5});
		setColumnComparators();
	}

	public int getColumnCount(){
		return columnNameIDs.length;
	}

	/**
	 * Returns 100 for columns 0–3 and 7, 103 for the handler column 5, and 0 for every other
	 * index, including out-of-range ones.
	 */
	public int getColumnType(int colIndex){
		int type = 0;
		switch(colIndex){
		case 0:
		case 1:
		case 2:
		case 3:
		case 7:
			type = 100;
			break;
		case 5:
			// the handler column is filled through getDataAt(int, int, int)
			type = 103;
			break;
		}
		return type;
	}

	public String[] getColumnNames(){
		return columnNames;
	}

	public int getRowCount(){
		return vData.size();
	}

	/**
	 * Only column 5 with a valid row yields anything other than "". dataKey 0 gives the DDL label
	 * when a DDL handler is set, the NA label when all five handlers are empty, and null
	 * otherwise; keys 1 and 4 need the value "Y"; keys 2 and 3 need any non-empty value. For
	 * example, with DDL "" and DML "Y", key 0 returns null and key 1 returns the DML label.
	 */
	public Object getDataAt(int rowIndex, int colIndex, int dataKey){
		String value = "";
		if(isValidRowIndex(rowIndex)){
			if(colIndex == 5){
				ResourceBundle msgBundle = ResourceBundle.getBundle(
						(applyMsgClass == null ? (applyMsgClass = loadClass("oracle.sysman.db.rsc.streams.ApplyMsg")) : applyMsgClass).getName(),getLocale());
				ApplyData data = (ApplyData)vData.get(rowIndex);
				switch(dataKey){
				case 0:
					if(data.getDdlHandler() != null && !data.getDdlHandler().equals("")){
						value = msgBundle.getString("DDL");
					}else{
						// Null handlers are treated as "" so the all-empty test below can call
						// equals on each.
						String ddlHandler = data.getDdlHandler();
						if(ddlHandler == null)
							ddlHandler = "";
						String dmlHandler = data.getDmlHandler();
						if(dmlHandler == null)
							dmlHandler = "";
						String preCommitHandler = data.getPrecommitHandler();
						if(preCommitHandler == null)
							preCommitHandler = "";
						String messageHandler = data.getMessageHandler();
						if(messageHandler == null)
							messageHandler = "";
						String errorHandler = data.getErrorHandler();
						if(errorHandler == null)
							errorHandler = "";
						if(ddlHandler.equals("") && dmlHandler.equals("") && 
								preCommitHandler.equals("") && messageHandler.equals("") && errorHandler.equals("")){
							value = msgBundle.getString("NA");
						}else{
							value = null;
						}
					}
					break;
				case 1:
					if(data.getDmlHandler() != null && data.getDmlHandler().equals("Y")){
						value = msgBundle.getString("DML");
					}else{
						value = null;
					}
					break;
				case 2:
					if(data.getPrecommitHandler() != null && !data.getPrecommitHandler().equals("")){
						value = msgBundle.getString("PRECOMMIT");
					}else{
						value = null;
					}
					break;
				case 3:
					if(data.getMessageHandler() != null && !data.getMessageHandler().equals("")){
						value = msgBundle.getString("MESSAGE");
					}else{
						value = null;
					}
					break;
				case 4:
					if(data.getErrorHandler() != null && data.getErrorHandler().equals("Y")){
						value = msgBundle.getString("ERROR");
					}else{
						value = null;
					}
					break;
				}
			}
		}
		return value;
	}

	/**
	 * An invalid index or the handler column 5 leaves the result as "", and a getter that returns
	 * null passes null through.
	 */
	public Object getDataAt(int rowIndex, int colIndex){
		String value = "";
		if(isValidColIndex(colIndex) && isValidRowIndex(rowIndex)){
			ApplyData data = (ApplyData)vData.get(rowIndex);
			switch(colIndex){
			case 0:
				value = data.getApplyName();
				break;
			case 1:
				value = data.getSrcDb();
				break;
			case 2:
				value = data.getPveRuleset();
				break;
			case 3:
				value = data.getNveRuleset();
				break;
			case 4:
				value = data.getQueue();
				break;
			case 6:
				value = data.getApplyCaptured();
				break;
			case 7:
				value = data.getApplyTag();
				break;
			case 8:
				value = data.getStatus();
				break;
			case 9:
				value = data.getState();
				break;
			}
		}
		return value;
	}

	public ApplyUIDataSource getUIDataSource(){
		return uiDS; 
	}

	public void setUIDataSource(ApplyUIDataSource uids){
		uiDS = uids;
	}

	private boolean isValidRowIndex(int rowIndex){
		return rowIndex > -1 && rowIndex < vData.size();
	}

	private boolean isValidColIndex(int rowIndex){
		return rowIndex > -1 && rowIndex < getColumnCount();
	}
	
	protected void setColumnComparators(){
		if(s_log.isDebugEnabled())
			s_log.debug("ApplyDataSource.setColumnComparators() -> IN");
		columnComparator = new BaseComparator[columnNames.length];

		for(int i=0 ; i < columnNames.length ; i++){
			columnComparator[i] = new ApplyStringComparator(i);
		}
	}
	
	/**
	 * Nothing happens unless notSortableColumns is set, and a column listed there is ignored. If
	 * the column is already the sorted one, the same direction returns early and the opposite
	 * direction reverses the vector instead of sorting again. Any other column is sorted with its
	 * comparator after that comparator's direction is set.
	 */
	public void sort(int columnIndex, boolean ascendingOrder){
		if(s_log.isDebugEnabled())
			s_log.debug("ApplyDataSource.sort() -> IN");
		if(notSortableColumns != null){
			for(int i=0; i< notSortableColumns.length; i++){
				if(columnIndex == notSortableColumns[i])
					return;
			}
			if(columnIndex == sortedColumnIndex){
				if(sortedColumnAscending == ascendingOrder)
					return;
				Collections.reverse(vData);
			}else{
				columnComparator[columnIndex].setAscending(ascendingOrder);
				Collections.sort(vData,columnComparator[columnIndex]);
			}  
			// reset every column's sort status, then mark the sorted column
			for(int i=0 ; i < sortingStatus.length ; i++)
				sortingStatus[i] = 1;
			sortingStatus[columnIndex] = ascendingOrder ? 2 : 3;
		}
	}
	/**
	 * This class compares two {@link ApplyData} objects based on the
	 * column property specified.
	 *
	 */
	class ApplyStringComparator extends BaseComparator{
		public ApplyStringComparator(int columnIndex, boolean ascendingOrder){
			super(columnIndex, ascendingOrder);
		}

		public ApplyStringComparator(int columnIndex){
			super(columnIndex);
		}

		/**
		 * Picks the pair of strings for columnIndex and compares them with String.compareTo;
		 * descending order swaps the operands rather than negating the result.
		 */
		public int compare(Object object1, Object object2){
			if(s_log.isDebugEnabled()){
				s_log.debug("PropagateDataSource.PropagateStringComparator.compare() -> IN");
			}
			ApplyData applyData1 = (ApplyData)object1;
			ApplyData applyData2 = (ApplyData)object2;
			String column1 = null;
			String column2 = null;
			if(columnIndex == 0){
				column1 = applyData1.getApplyName();
				column2 = applyData2.getApplyName();
			}else if(columnIndex == 1){
				column1 = applyData1.getSrcDb();
				column2 = applyData2.getSrcDb();
			}else if(columnIndex == 2){
				column1 = applyData1.getPveRuleset();
				column2 = applyData2.getPveRuleset();
			}else if(columnIndex == 3){
				column1 = applyData1.getNveRuleset();
				column2 = applyData2.getNveRuleset();
			}
			else if(columnIndex == 4){
				column1 = applyData1.getQueue();
				column2 = applyData2.getQueue();
			}else if(columnIndex == 6){
				column1 = applyData1.getApplyCaptured();
				column2 = applyData2.getApplyCaptured();
			}
			else if(columnIndex == 7){
				column1 = applyData1.getApplyTag();
				column2 = applyData2.getApplyTag();
			}
			else if(columnIndex == 8){
				column1 = applyData1.getStatus();
				column2 = applyData2.getStatus();
			}
			else if(columnIndex == 9){
				column1 = applyData1.getState();
				column2 = applyData2.getState();
			}
			return ascending ? column1.compareTo(column2) : column2.compareTo(column1);
		}
	}
	static Class applyMsgClass;
	/**
	 * Turns a missing class into an unchecked NoClassDefFoundError so that the bundle lookups need
	 * no checked exception handling.
	 */
	static Class loadClass(String name){
		try{
			return Class.forName(name);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
