/*
 * Base table data source that sorts its own row Vector in place by column. initSort must run once
 * the column count and types are known; it gives every column a status of 1 and a comparator
 * chosen by column type. sort reverses the rows when col equals sortedColumnIndex with the other
 * direction, and otherwise sorts with that column's comparator. It then resets every status to 1
 * and marks the requested column 2 for ascending or 3 for descending.
 */
package oracle.sysman.emo.util.rec;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

abstract class SortableDS extends SimpleTableUIDataSource
{
    protected int[] sortingStatus = null;
    protected BaseComparator[] columnComparator = null;
    protected int sortedColumnIndex = -1;
    protected boolean sortedColumnAscending = true;
    protected DateFormat df = null;
    public void setDateFormat(DateFormat df){
        this.df = df;
    }
    public DateFormat getDateFormat(){
        if (df == null){
            df = DateFormat.getDateTimeInstance();
        }
        return df;
    }
    /**
     * Both arrays stay null until this runs, so sort and getColumnSortingStatus fail if they are
     * called earlier.
     */
    protected void initSort(){
        sortingStatus = new int[getColumnCount()];
        for (int i = 0; i < sortingStatus.length; i++){
            sortingStatus[i] = 1;
        }
        columnComparator = new BaseComparator[getColumnCount()];
        for (int i = 0; i < columnComparator.length; i++){
            // column type 1 is numeric, 2 is date, anything else is compared as text
            if(getColumnType(i) == 1){
                columnComparator[i] = new NumericComparator(i);
            }else if(getColumnType(i) == 2){
                columnComparator[i] = new DateComparator(i, getDateFormat());
            }else{
                columnComparator[i] = new StringComparator(i);
            }
        }
    }
    protected abstract Vector getRowsRef();
    public int getColumnSortingStatus(int columnno) {
        return sortingStatus[columnno];
    }
    public void sort(int col, boolean ascending) {
        // no need to sort, already sorted, or opposite sorting order
        if(col == sortedColumnIndex){
            if(sortedColumnAscending == ascending){
                return;
            }else{
                // Reversing rows that are already ordered by this column yields the opposite order
                // without a full sort.
                Collections.reverse(getRowsRef());
            }
        }else{
            // Each column keeps one comparator, so its direction is reset on every sort before it
            // is used.
            columnComparator[col].setAscending(ascending);
            Collections.sort(getRowsRef(), columnComparator[col]);
        }
        for (int i=0; i<sortingStatus.length; i++) {
            sortingStatus[i] = 1;
        }
        // Example: after sort(2, false) on four columns, the status array is {1, 1, 3, 1}.
        sortingStatus[col] = ascending? 2 : 3;
    }
}
