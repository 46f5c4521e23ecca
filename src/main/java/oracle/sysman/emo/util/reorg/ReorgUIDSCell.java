package oracle.sysman.emo.util.reorg;

/**
 *  This class represents the data for a single cell.
 */
public class ReorgUIDSCell
{
	// each cell may contain more than one item
	ReorgUIDSCell [] items         = null;
	
	// whether a cell is selected
	boolean isSelected             = false;
	
	// multi item
	Object data                    = null;
	/**
	 * Cell attributes for rendering; styleClass has no setter here and stays null.
	 */
	String url, image, imageWidth, imageHeight, shortDesc, styleClass, onClick;	
	
	// set if this cell represents an object that can be reorganized
	Object reorgObject             = null;
	/**
	 * -1 means no dependency index has been set.
	 */
	int reorgDepIndex              = -1;
	/**
	 * Cells are read-only by default.
	 */
	boolean readOnly               = true;
	
	// constructor for single item cell
	ReorgUIDSCell ()
	{
		items     = null;
		url       = null;
		image     = null;
		imageWidth = null;
		imageHeight = null;
		shortDesc = null;
		styleClass = null;
		onClick   = null;
	}
	
	// constructor for multi item cell
	ReorgUIDSCell (int numberOfItems)
	{
		// Runs the field defaults first, then replaces the null items array.
		this ();
		
		// Each item is itself a single-item cell, so items never nest further.
		items = new ReorgUIDSCell [numberOfItems];
		for (int i = 0; i < numberOfItems; i ++)
			items [i] = new ReorgUIDSCell ();
	}

	// multi items stuff
	void setItemAt (Object data, int itemIndex)
	{
		items [itemIndex].data = data;
	}
	
	Object getItemAt (int itemIndex)
	{
		return items [itemIndex].data;
	}
}
