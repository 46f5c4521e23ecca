/*
 * A node in a graph of I/O layout entries, identified by an integer index. Children and parents
 * are stored as lists of indexes, not object references, so a related item must be looked up by
 * index in a container such as LayoutItemList. addParent skips indexes it already holds, while
 * addChild does not. replaceChildId removes one child and adopts that child's own children, which
 * removes one level from the hierarchy.
 */
package oracle.sysman.db.adm.stg;

import java.util.Vector;

/**
 * Represents an item in a layout view of the I/O configuration
 * for a database or a set of databases.
 * This object is intended to be hierarchical.
 */
public class IOLayoutItem 
{
    private String m_name;
    private int m_index;
    private String m_type;
    private String m_description;
    /**
     * Size attributes are kept as text; a new item starts with zero sub-elements, size "100",
     * stripe size "0" and an empty element size.
     */
    private String m_numSubElements = "0";
    private String m_size = "100";        
    private String m_stripeSize = "0";     
    private String m_elementSize = "";

    /**
     * Nothing here keeps the two sides in step: callers must call addChild on the parent and
     * addParent on the child themselves.
     */
    private Vector m_childIndexList = new Vector();
    private Vector m_parentIndexList = new Vector();
    private boolean m_bGrandChildrenDataAvailable = false;
    private boolean m_bNonZeroSizeChildren = false;

    IOLayoutItem(String name, int index, String type, String description)
	{
	    m_name = name;
	    m_index = index;
	    m_type = type;
	    m_description = description;
    }

    /**
     * Fields this constructor leaves unset stay null, so getName, getType and getDescription can
     * return null.
     */
    IOLayoutItem(int index)
	{
	    m_index = index;
    }

    IOLayoutItem(String name, int index)
	{
	    m_name = name;
	    m_index = index;
    }

    public String getName()
	{
	    return m_name;
    }

    public void setName(String name)
	{
	    m_name = name;
    }

    public String getType()
	{
	    return m_type;
    }

    public void setType(String type)
	{
	    m_type = type;
    }

    public int getIndex()
	{
	    return m_index;
    }

    public String getDescription()
	{
	    return m_description;
    }

    public void setDescription(String description)
	{
	    m_description = description;
    }

    public String getNumSubElements()
	{
	    return m_numSubElements;
    }

    public void setNumSubElements(String numSubElements)
	{
	    m_numSubElements = numSubElements;
    }

    public String getSize()
	{
	    return m_size;
    }

    public void setSize(String size)
	{
	    m_size = size;
    }

    public String getStripeSize()
	{
	    return m_stripeSize;
    }

    public void setStripeSize(String stripeSize)
	{
	    m_stripeSize = stripeSize;
    }

    public String getElementSize()
	{
	    return m_elementSize;
    }

    public void setElementSize(String elementSize)
	{
	    m_elementSize = elementSize;
    }


    /**
     * Adding the same index twice makes it appear twice in the child list.
     */
    public void addChild(int childId)
	{
	    m_childIndexList.addElement(new Integer(childId));
    }

    public boolean isChild(int aChildId)
	{
	    for (int i = 0; i < getChildrenCount(); i++) {
		if (aChildId == getChildAt(i))
		    return true;
	    }
	    return false;
    }

    public int getChildrenCount()
	{ 
	    return m_childIndexList.size(); 
    }

    public int getChildAt(int pos)
	{ 
	    // pos must lie between 0 and getChildrenCount()-1, otherwise Vector.elementAt throws
	    // ArrayIndexOutOfBoundsException.
	    return ((Integer)(m_childIndexList.elementAt(pos))).intValue();
    }

    public void removeChildAt(int pos)
	{ 
	    m_childIndexList.removeElementAt(pos);
    }

    // Removes the given item from the children and adopts its children instead
    public void replaceChildId(IOLayoutItem aReplaceLayoutItem)
	{
	    // Starting at -1 leaves the later test false for an empty child list, unless the replaced
	    // item's index is itself -1.
	    int lChildId = -1;
	    int lChildPos = 0;
	    
	    for(lChildPos=0; lChildPos<m_childIndexList.size();  lChildPos++)
		{
		    lChildId = ((Integer)(m_childIndexList.elementAt(lChildPos))).intValue();
		    if(lChildId == aReplaceLayoutItem.getIndex())
			{
			    break;
			}
		}

	    // Tested again because the loop also ends when the list runs out, leaving lChildId at the
	    // last element; only the first matching position is removed.
	    if(lChildId == aReplaceLayoutItem.getIndex())
		{
		    m_childIndexList.removeElementAt(lChildPos);
		}

	    // The adopted children are appended at the end, and are added even if the item was not a
	    // child; e.g. children [4,7,9] with 7 replaced by an item with children [11,12] become
	    // [4,9,11,12].
	    for (lChildPos=0; lChildPos<aReplaceLayoutItem.getChildrenCount(); lChildPos++)
		{
		    addChild(aReplaceLayoutItem.getChildAt(lChildPos));
		}
    }
    
    /**
     * Each index is kept once; a repeated call with the same value leaves the list unchanged.
     */
    public void addParent(int childId)
	{
	    int lCount = 0;

	    for(lCount=0; lCount<m_parentIndexList.size(); lCount++)
		{
		    if(((Integer)(m_parentIndexList.elementAt(lCount))).intValue() == childId)
			{
			    return;
			}
		}
	    m_parentIndexList.addElement(new Integer(childId));
    }

    public int getParentCount()
	{
	    return m_parentIndexList.size();
    }

    public int getParentAt(int pos)
	{ 
	    return ((Integer)(m_parentIndexList.elementAt(pos))).intValue();
    }

    /**
     * Set only by callers; nothing in this class derives the flag from the child lists.
     */
    public void setGrandChildrenDataAvailable(boolean value)
	{
	    m_bGrandChildrenDataAvailable = value;
    }

    public boolean getGrandChildrenDataAvailable()
	{
	    return m_bGrandChildrenDataAvailable;
    }
}
