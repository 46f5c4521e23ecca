/*
 * Tree node for a discovered composite target: it wraps a DiscoveredCompositeTarget and builds one
 * member node for each of its child targets. Name, type and host come from the wrapped target when
 * one is set and from the inherited attribute table when targetRef is null. Nodes start selected
 * and selectable, have an editable name, and report that they are configurable and have metrics.
 */
package oracle.sysman.emo.rac.discovery;

import java.util.Vector;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;

public class CompositeTargetNodeInTreeProxy extends BaseTargetNodeInTreeProxy
{
    private DiscoveredCompositeTarget targetRef = null;
    private Boolean selected = null;
    private Boolean selectable = new Boolean( true);
    private ListDataObjectList children = null;
    private String configIconDest = null;

	/**
	 * A null selected defaults to true. The expandable state is set only when the target has child
	 * targets, so a composite without members stays non-expandable and expand and collapse do
	 * nothing to it.
	 */
	public CompositeTargetNodeInTreeProxy( DiscoveredCompositeTarget target, Boolean selected, boolean bDefaultExpand)
	{
		targetRef = target;
		if(  selected != null)
			this.selected = selected;
		else
			this.selected = new Boolean( true);
		
		if( target != null && target.hasChildTargets())
		{
			children = new ListDataObjectList();
			
			Vector childTargets = target.getChildTargets();
			
			for( int i=0; i<childTargets.size(); ++i)
			{
				TargetInstance member = (TargetInstance)childTargets.elementAt( i);
				children.addItem( new MemberTargetNodeInTreeProxy( member));
			}
			
			if( bDefaultExpand)
				setExpandable( "expanded");
			else
				setExpandable( "collapsed");
		}
	}

	public String getName()
    {
        return ( targetRef == null) ? super.getName() : targetRef.getTargetDisplayName();
    }
    
    public void setName( String value)
    {
        if( targetRef == null)
            super.setName( value);
        else
            targetRef.setTargetDisplayName( value);
    }

	public boolean isNameReadonly()
	{
		return false;
	}

    public String getType()
    {
        return ( targetRef == null) ? super.getType() :  targetRef.getTargetType();
    }
    
    public String getHost()
    {
        // Member hosts are joined with ", "; the result is empty for RAC databases and clusters.
        return ( targetRef == null) ? super.getHost() : targetRef.getTargetHostsInString( ", ");
    }
    
    public ListDataObjectList getChildren()   
    {
        return (children);    
    }
    
    public Boolean getSelected()
    {
        return selected;
    }
    
    public void setSelected( boolean value)
    {
        selected = new Boolean( value);
    }
    
    public Boolean getSelectable()
    {
        return (selectable);
    }
    
    public void setSelectable( boolean value)
    {
        selectable = new Boolean( value);
    }

    public Object getTargetRef()
    {
        return targetRef;
    }

    /**
     * Creates the list on first use but does not set the expandable state, so a node built without
     * members keeps its added children out of getVisibleNodes until setExpandable is called.
     */
    public void addChild( BaseTargetNodeInTreeProxy child)
    {
        if( children == null)
            children = new ListDataObjectList();
        children.addItem( child);
    }
    
    public void setTargetRef( DiscoveredCompositeTarget targetRef)
    {
        this.targetRef = targetRef;
    }   
    
    public void setChildren( ListDataObjectList children)
    {
        this.children = children;
    }
    
    /**
     * Takes over the source's target and its very children list object, so later changes to that
     * list show in both nodes.
     */
    public void copyData( CompositeTargetNodeInTreeProxy src)
    {
        setTargetRef( (DiscoveredCompositeTarget)src.getTargetRef());
        setChildren( src.getChildren());
    }
	
    public Boolean isConfigurable()
    {
        return Boolean.TRUE;
    }

    public Boolean hasMetric()
    {
        return Boolean.TRUE;
    }

    public void setConfigIcon( String icon)
    {
        configIconDest = icon;
    }

    /**
     * An explicitly set icon always wins. Otherwise the required-configuration icon is chosen when
     * the main target's "password" property is missing or blank; for example, "  " trims to "" and
     * selects configure_required.gif.
     */
    public String getConfigIcon()
    {
        if( configIconDest != null)
            return configIconDest;
        else if( targetRef == null)
            return null;

        String icon = "/em/images/database/config/configure.gif";
        String password = targetRef.getMainTarget().getProperties().getValue( "password");

        if( password == null || password.trim().equals( ""))
            icon = "/em/images/database/config/configure_required.gif";

        return icon;
    }
}
