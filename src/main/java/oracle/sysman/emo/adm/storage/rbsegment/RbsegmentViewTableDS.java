package oracle.sysman.emo.adm.storage.rbsegment;

import java.text.DateFormat;

import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * Read-only table over the arrays passed in. They are kept by reference, and every mutator does
 * nothing.
 */
public class RbsegmentViewTableDS implements TwoDDataSource{

	private String[] m_columnNames;
	private String[][] m_tableData;

	public RbsegmentViewTableDS(String[] names, String[][] data){
		m_columnNames = names;
		m_tableData = data;
	}
	
    public int getColumnCount(){
    	return m_columnNames.length;
    }

    public int getColumnType(int column){
    	return 0;
    }
  
    public String[] getColumnNames(){
    	return m_columnNames;
    }
  
    public int getColumnSortingStatus(int column){
    	return 0;
    }

    public int getRowCount(){
    	// Row count comes from the outer array. Each row is expected to hold getColumnCount()
    	// entries.
    	return m_tableData.length;  
    }

    public Object getDataAt(int row, int column){
    	// Indices outside the arrays throw ArrayIndexOutOfBoundsException.
    	return m_tableData[row][column];
    }
  
    public void setDataAt(int row, int column, Object data){
    	//not called since viewable table
    }

    public boolean isReadOnly(int row, int column){
    	return true;
    }
  
    public void addRows(int numRows){
    	//not called since viewable table
    }

    public void insertRowAt(int row){
    	//not called since viewable table
    }
  
    public void removeRowAt(int row){
    	//not called since viewable table
    }	  

    public void removeAllRows(){
    	//not called since viewable table
    }

    public void moveRow(int row1, int row2){
    	//not called since viewable table
    }
  
    public void sort(int column, boolean ascending){
    	//not called since viewable table
    }
  
    public int getMaximumLength(int column){
    	return 0;
    }
    
    
    public DateFormat getDateFormat(int column){
    	return null;
    }
  
    public String[] getEnumValues(int column){
    	return null;
    }

}
