/*
 * Keeps a job's access-page rows in two vectors: accessTable for the grants on screen and
 * removeTable for rows the user deleted, which a save can then revoke. Rows enter through addRow
 * and move from one vector to the other through removeRow.
 */
package oracle.sysman.db.util.rman;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class AccessBaseBean {

    private Vector accessTable = null;
    private Vector removeTable = null;

    public AccessBaseBean() {
	accessTable = new Vector();
	removeTable = new Vector();
    }

    protected Vector getAccessTable() {
	return accessTable;
    }

    protected Vector getRemoveTable() {
	return removeTable;
    }

    // Update access level on the Access page
    Hashtable updateAccessColumn(Vector tableData) {
        // Copies levels by position, so tableData must list rows in accessTable's order and be no
        // longer than it.
        for(int i=0; i<tableData.size();i++) {
	    AccessTableRow rowData = (AccessTableRow)accessTable.elementAt(i);
	    AccessTableRow rowTableDataNew = (AccessTableRow)tableData.elementAt(i);
	    rowData.accessLevel = rowTableDataNew.accessLevel;
	}

        return null;
    }

    // Add rows to the Access page
    boolean addRows(Vector tableData) {
        // Not implemented
        return false;
    }

    void addRow(AccessTableRow row) {
        accessTable.add(row);
    }

    Hashtable removeRow(int selectedRow) {
        // Adds to removeTable before removing, since afterwards elementAt(selectedRow) would
        // return the next row.
        removeTable.add(accessTable.elementAt(selectedRow));
        accessTable.removeElementAt(selectedRow);

        return null;
    }

    protected JobBean getJobBean(HttpServletRequest request) {
	return (JobBean)request.getSession().getAttribute("eml.jobs.jobUIBean");
    }
}
