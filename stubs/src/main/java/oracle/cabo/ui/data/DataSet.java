// Stand-in for the UI framework's data set interface (framework not available).
package oracle.cabo.ui.data;

/**
 * A list of data objects that is itself a data object (a table's rows plus table-wide values).
 */
public interface DataSet extends DataObject, DataObjectList
{
}
