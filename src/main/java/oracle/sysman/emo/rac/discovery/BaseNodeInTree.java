/*
 * Models a tree of UIX data objects whose nodes answer rendering keys through selectValue and
 * expose text for each column. Subclasses supply children, cells and selection state, and the
 * recursive helpers here walk the subtree depth-first, parent before children, starting at the
 * node they are called on. Many operations first flatten the currently visible nodes into a Vector
 * and then address nodes by their position in that list. Visible nodes are this node plus the
 * descendants of nodes whose expandable value is "expanded", so a visible index only means
 * something against the expansion state at the time of the call. Each node also gets a lazily
 * assigned unique id that is used to find nodes and paths.
 */
package oracle.sysman.emo.rac.discovery;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ListDataObjectList;

public abstract class BaseNodeInTree implements DataObject
{
	public static final String SELECTABLE_KEY = "selectable";
	
	public static final String SELECTION_DISABLED_KEY = "selectionDisabled";

	public static final String UNIQUE_ID = "uniqueID";
	
	/**
	 * Holds null when the node cannot expand, otherwise "expanded" or "collapsed"; collapse and
	 * expand only change it while it is non-null.
	 */
	protected String expandable = null;
	protected String uniqueID = null;
	
    /**
     * The counter is shared by every node in the JVM, and the static synchronized accessor
     * serialises increments so two callers never receive the same number.
     */
    private static long m_unique_no = 0;
    protected synchronized static long get_a_unique_number()
    {
        return m_unique_no++;
    }
	
	public BaseNodeInTree()
	{
	}
	
    /**
     * One comparator is reused by every sort call on this node; sort overwrites its column and
     * direction before each use.
     */
    private NodeComparator nodeComparator = new NodeComparator( 0, true);
	
	/**
	 * Maps the key names a renderer asks for to getters, and unknown keys yield null. The key must
	 * be a String or the cast throws ClassCastException. Subclasses answer their own keys first
	 * and fall back to this method.
	 */
	public Object selectValue(RenderingContext context, Object key)    
	{    
		Object result = null;

		String newKey = (String)key;   

		if (newKey.equals(BaseNodeInTree.SELECTABLE_KEY))    
		{    
			result = getSelectable();   
		}    
		else if (newKey.equals(BaseNodeInTree.SELECTION_DISABLED_KEY))    
		{    
			result = getSelectionDisabled();   
		}    
		else if (newKey.equals("selected"))    
		{    
			result = getSelected();   
		}    
		else if (newKey.equals("nodes"))    
		{    
			result = getChildren();   
		}  
		else if (newKey.equals("expandable"))   
		{   
			result = expandable;   
		}  
		else if (newKey.equals("collapseDestination"))   
		{   
			result = getCollapseDestination();   
		}   
		else if (newKey.equals("expandDestination"))   
		{   
			result = getExpandDestination();   
		}
		else if (newKey.equals( BaseNodeInTree.UNIQUE_ID))
		{
			result = getUniqueID();
		}
		
		return result;    
	}    
	
	public void setExpandable( String value)
	{
		expandable = value;
	}
	
	public String getExpandable()
	{
		return expandable;
	}
	
	public String getCollapseDestination()
	{
		return null;
	}
	
	public String getExpandDestination()
	{
		return null;
	}
	
	protected String getFocusDestination()
	{
		return null;
	}
	
	/**
	 * Focus text defaults to column 0, which target subclasses map to the name.
	 */
	public String getFocusText()
	{
		return getCellAt(0);
	}
	
	public Boolean getSelectable()
	{
		return Boolean.FALSE;
	}
	
	/**
	 * The id is taken from the shared counter on first request and then cached, so a node keeps
	 * the same id for its lifetime; the first node ever asked gets "0".
	 */
	protected String getUniqueID()
	{
		if( uniqueID == null)
			uniqueID = String.valueOf( get_a_unique_number());
		return uniqueID;
	}
	
	public void setSelectable(boolean selectable)
	{
	}
	
	/**
	 * Always the inverse of getSelectable; an override returning null would throw
	 * NullPointerException when unboxed here.
	 */
	public Boolean getSelectionDisabled()    
	{    
		return getSelectable() ? Boolean.FALSE : Boolean.TRUE; 
	}    
	
	public Boolean getSelected()
	{
		return Boolean.FALSE;
	}
	
	public void setSelected(boolean selected)
	{
	}
	
	public ListDataObjectList getChildren()   
	{    
		return null;    
	}  
	
	public String getCellAt(int index)   
	{   
		return null;    
	}   

	public void setCellAt(int index, String value)
	{
	}

	public boolean isReadonlyAt(int index)
	{
		return true;
	}
	
	/**
	 * Appends this node first and descends only when it is expanded. For example, an expanded root
	 * with a collapsed child A (which has children of its own) and a leaf B yields [root, A, B].
	 */
	public void getVisibleNodes( Vector vNodesDstVector)
	{
		vNodesDstVector.addElement( this);
		if( "expanded".equals( getExpandable()))
		{
			ListDataObjectList ldol = getChildren();
			if( ldol != null)
			{
				for( int i=0; i<ldol.getLength(); ++i)
					((BaseNodeInTree)ldol.getItem( i)).getVisibleNodes( vNodesDstVector);
			}
		}
	}
	
	/**
	 * Indices at or beyond the visible count are skipped, a repeated index adds the same node
	 * twice, and results follow the order of the indices array.
	 */
	public Vector getNodesByVisibleIndices( int[] indices)
	{
		Vector vDst = new Vector();
		
		Vector vVisibleNodes = new Vector();
		getVisibleNodes( vVisibleNodes);
		for( int i=0; i<indices.length; ++i)
		{
			if( indices[i] < vVisibleNodes.size())
				vDst.addElement( vVisibleNodes.elementAt( indices[i]));
		}
		
		return vDst;
	}
	
	public BaseNodeInTree getNodeByVisibleIndex( int visibleIndex)
	{
		Vector vVisibleNodes = new Vector();
		getVisibleNodes( vVisibleNodes);
		
		if( visibleIndex < vVisibleNodes.size())
			return (BaseNodeInTree) vVisibleNodes.elementAt( visibleIndex);
		else
			return null;
	}
	
	/**
	 * Depth-first search that stops at the first match; uniqueID must not be null. Matching calls
	 * getUniqueID, which assigns ids to nodes that had none.
	 */
	public BaseNodeInTree getNodeByUniqueID( String uniqueID)
	{
		ListDataObjectList ldol = getChildren();
		BaseNodeInTree result = null;

		if( uniqueID.equals( getUniqueID()))
		{
			result = this;
		}
		else if( ldol != null)
		{
			for( int i=0; i<ldol.getLength(); ++i)
			{
				result = ((BaseNodeInTree)ldol.getItem( i)).getNodeByUniqueID( uniqueID);
				if( result != null)
					break;
			}
		}
		return result;
	}
	
	/**
	 * Unlike the visible-node helpers, this walks the whole subtree regardless of expansion, so
	 * hidden nodes that are selected are included.
	 */
	public void getSelectedNodes( Vector vNodesDstVector)
	{
		if( getSelected().booleanValue())
			vNodesDstVector.addElement( this);
		
		ListDataObjectList ldol = getChildren();
		if( ldol != null)
		{
			for( int i=0; i<ldol.getLength(); ++i)
				((BaseNodeInTree)ldol.getItem( i)).getSelectedNodes( vNodesDstVector);
		}
	}

	/**
	 * Builds the root-to-target path by backtracking: each call pushes itself, and pops itself
	 * again if neither it nor any descendant has the id. If A2 under A has the id, the vector ends
	 * as [root, A, A2] and true is returned.
	 */
	public boolean fromThisNodeToSpecifiedNode( Vector vPathDstVector, String srcUniqueID)
	{
		vPathDstVector.addElement( this);
		
		ListDataObjectList ldol = getChildren();
		
		if( srcUniqueID.equals( getUniqueID()))
		{
            return true;
		}
		else if( ldol != null)
		{
			for( int i=0; i<ldol.getLength(); ++i)
			{
				if( ((BaseNodeInTree)ldol.getItem( i)).fromThisNodeToSpecifiedNode( vPathDstVector, srcUniqueID))
					return true;
			}
		}
		
		// Without this pop, every branch that failed to match would stay in the path.
		vPathDstVector.removeElementAt( vPathDstVector.size()-1);
		return false;
	}
	
	public void collapse()
	{
		if( getExpandable() != null)
		{
			setExpandable( "collapsed");
		}
	}
	
	public void expand()
	{
		if( getExpandable() != null)
		{
			setExpandable( "expanded");
		}
	}
	
	/**
	 * Only "expanded" counts; null and "collapsed" both give false.
	 */
	public boolean isExpanded()
	{
		String expandable = getExpandable();
		if( expandable != null && "expanded".equals( expandable))
			return true;

		return false;
	}
	
	public boolean collapseNode( String srcNodeUniqueID)
	{
		BaseNodeInTree node = getNodeByUniqueID( srcNodeUniqueID);
		if( node != null)
		{
			node.collapse();
			return true;
		}
		else
			return false;
	}
	
	public boolean expandNode( String srcNodeUniqueID)
	{
		BaseNodeInTree node = getNodeByUniqueID( srcNodeUniqueID);
		if( node != null)
		{
			node.expand();
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Recurses through every descendant, not only the visible ones; nodes whose expandable is null
	 * are left unchanged.
	 */
	public void collapseAll()
	{
		collapse();
		ListDataObjectList ldol = getChildren();
		if( ldol != null)
		{
			for( int i=0; i<ldol.getLength(); ++i)
				((BaseNodeInTree)ldol.getItem( i)).collapseAll();
		}
	}
	
	public void expandAll()
	{
		expand();
		ListDataObjectList ldol = getChildren();
		if( ldol != null)
		{
			for( int i=0; i<ldol.getLength(); ++i)
				((BaseNodeInTree)ldol.getItem( i)).expandAll();
		}
	}
	
	/**
	 * Only visible nodes are cleared, so descendants hidden under collapsed nodes keep their
	 * previous selection. The listed indices are then selected, and any index past the end is
	 * ignored.
	 */
	public void setNodesSelected( int[] visibleIndices)
	{
		Vector vNodesDstVector = new Vector();
		getVisibleNodes( vNodesDstVector);
		for( int i=0; i<vNodesDstVector.size(); ++i)
		{
			((BaseNodeInTree)vNodesDstVector.elementAt( i)).setSelected( false);
		}

		for( int i=0; i<visibleIndices.length; ++i)
		{
			if( visibleIndices[i] < vNodesDstVector.size())
			{
				((BaseNodeInTree)vNodesDstVector.elementAt( visibleIndices[i])).setSelected( true);
			}
		}
	}
	
	/**
	 * rowIndices holds Integer visible indices that run parallel to values, so values[i] is
	 * written to row rowIndices[i]. Rows past the end and read-only cells are skipped.
	 */
	public void setNodesCellData(int column, Vector rowIndices, Vector values)
	{
		Vector vVisibleNode = new Vector();
		getVisibleNodes( vVisibleNode);
		for( int i=0; i<rowIndices.size(); ++i)
		{
			int visibleIndex = ((Integer)rowIndices.elementAt( i)).intValue();
			if( visibleIndex < vVisibleNode.size())
			{
				BaseNodeInTree node = (BaseNodeInTree)vVisibleNode.elementAt( visibleIndex);
				if( !node.isReadonlyAt( column))
					node.setCellAt( column, (String)values.elementAt( i));
			}
		}
	}
	    /**
	     * Sorts recursively, and only under nodes that are expanded.
	     */
	    public void sort( int compareByWhat, boolean ascending)
    {
        sort( compareByWhat, ascending, true, true);
    }

    /**
     * If onlyExpanded is set and this node is collapsed, nothing below it is sorted. Recursion
     * goes through the two-argument form, so descendants always sort with sortAll and onlyExpanded
     * true. The children are copied out, sorted, and then the list is cleared and refilled in the
     * new order.
     */
    public void sort( int compareByWhat, boolean ascending, boolean sortAll, boolean onlyExpanded)
    {
        if( !onlyExpanded || isExpanded())
        {
            ListDataObjectList ldol = getChildren();
            if( ldol != null)
            {
                Vector itemsStore = new Vector();
                for( int i=0; i<ldol.getLength(); ++i)
                {
                    BaseNodeInTree child = (BaseNodeInTree)ldol.getItem( i);
                    if( sortAll)
                        child.sort( compareByWhat, ascending);
                    itemsStore.addElement( ldol.getItem( i));
                }

                nodeComparator.setAscending( ascending);
                nodeComparator.setCompareByWhat( compareByWhat);
                Collections.sort( itemsStore, nodeComparator);

                ldol.clear();
                for( int i=0; i<itemsStore.size(); ++i)
                {
                    ldol.addItem( (DataObject)itemsStore.elementAt( i));
                }
            }
        }

    }

    /**
     * Compares the text in column compareByWhat and treats null as "", so cells without text come
     * first when ascending. String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
     */
    class NodeComparator implements Comparator {
        protected int compareByWhat;
        protected boolean ascending;

        public NodeComparator( int compareByWhat, boolean ascending)
        {
            this.compareByWhat = compareByWhat;
            this.ascending = ascending;
        }

        public int compare( Object o1, Object o2)
        {
            BaseNodeInTree n1 = (BaseNodeInTree)o1;
            BaseNodeInTree n2 = (BaseNodeInTree)o2;

            String cell1 = n1.getCellAt( compareByWhat);
            String cell2 = n2.getCellAt( compareByWhat);

            if( cell1 == null) cell1 = "";
            if( cell2 == null) cell2 = "";

            if( ascending)
                return cell1.compareTo( cell2);
            else
                return cell2.compareTo( cell1);
        }

        public void setAscending( boolean ascending)
        {
            this.ascending = ascending;
        }

        public void setCompareByWhat( int compareByWhat)
        {
            this.compareByWhat = compareByWhat;
        }
    }

	
}
