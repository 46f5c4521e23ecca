package oracle.sysman.emo.adm.showdep;

/*
This class is use a structure only.
It is used in the implementation of DependUIDS.
It holds the actual data element for the table

This class can hold an array of sub-cells to act as a multi-item cell.

 */

public class DependUIDSCell {
    /**
     * This stays null unless the cell is built with a child count.
     */
    DependUIDSCell[] items; // sub-cells of a multi-item cell
    Object data = null; // actual object

     /**
      * Every new cell starts read-only.
      */
     boolean readOnly = true; // readOnly flag

     String url; // link
     String image; // image name associated with cell
	 String imageWidth;  // Width associated with cell
	 String imageHeight; // Height associated with cell

     String shortDesc; // shortDesc string
	 String styleClass; // styleClass
     String onClick; // onClick javascript string

     DependUIDSCell() {
		items = null;
		url = null;
		image = null;
		imageWidth = null;
		imageHeight= null;
		shortDesc = null;
		styleClass = null;
     	onClick = null;
     }


	/**
	 * Builds a cell with childCount empty sub-cells; each sub-cell has no sub-cells of its own.
	 */
	DependUIDSCell(int childCount) {
	this();
	items = new DependUIDSCell[childCount];

	for (int i=0; i< childCount; i++) {
		items[i] = new DependUIDSCell();
	}
	}

	/**
	 * Throws NullPointerException on a cell built without children.
	 */
	void setItemAt(Object obj, int item){
		items[item].data = obj;
	}
	Object getItemAt(int item){
		return items[item].data;
	}


}
