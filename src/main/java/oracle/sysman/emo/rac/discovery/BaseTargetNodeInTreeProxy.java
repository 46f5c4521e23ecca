/*
 * Adds target attributes to the tree node (name, type, host and a selected monitoring level) and
 * maps name, type and host to columns 0, 1 and 2 for display, editing and sorting. The base
 * methods keep these attributes in a Hashtable, and subclasses may override the getters.
 * selectValue answers the extra rendering keys and hands the rest to the base class. Event names
 * and the configuration link are built from the node's unique id, so each node gets distinct
 * names.
 */
package oracle.sysman.emo.rac.discovery;

import java.util.Hashtable;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;

public abstract class BaseTargetNodeInTreeProxy extends BaseNodeInTree
{
    /**
     * These column indices match getCellAt and are passed as compareByWhat to sort.
     */
    public static final int COMPARE_BY_NAME = 0;
    public static final int COMPARE_BY_TYPE = 1;
    public static final int COMPARE_BY_HOST = 2;

    /**
     * Each prefix is joined with the node's unique id; id 7 gives "cr7", "mr7" and "MLN7".
     */
    public static final String confEventPrefix = "cr";
    public static final String metEventPrefix = "mr";
    public static final String monNamePrefix = "MLN";

    /**
     * A Hashtable rejects null keys and values, so setting an attribute to null here throws
     * NullPointerException.
     */
    private Hashtable attrs = new Hashtable();

    public BaseTargetNodeInTreeProxy()
    {
    }

    public String getName()
    {
        return (String)getAttributeValue( "name");
    }

    public String getType()
    {
        return (String)getAttributeValue( "type");
    }

    public String getHost()
    {
        return (String)getAttributeValue( "host");
    }

    public void setName( String value)
    {
        setAttributeValue( "name", value);
    }

    public void setType( String value)
    {
        setAttributeValue( "type", value);
    }

    public void setHost( String value)
    {
        setAttributeValue( "host", value);
    }

	public boolean isNameReadonly()
	{
		return true;
	}

    public Object getTargetRef()
    {
        return null;
    }

    /**
     * Target keys are checked first; any key not listed here falls through to the base
     * selectValue.
     */
    public Object selectValue(RenderingContext context, Object key)
    {
        Object result = null;
        
        String newKey = (String)key ;
        
        if (newKey.equals( "name"))
        {
            result = getName();
        }
        else if( newKey.equals( "type"))
        {
            result = getType();
        }
        else if( newKey.equals( "host"))
        {
            result = getHost();
        }
		else if( newKey.equals( "nameReadonly"))
        {
            result = new Boolean( isNameReadonly());
        }
        else if( newKey.equals( "selMonLev"))
        {
            result = getSelMonLev();
        }
        else if( newKey.equals( "monLevName"))
        {
            result = getMonLevName();
        }
        else if( newKey.equals( "confEvent"))
        {
            result = getConfEvent();
        }
        else if( newKey.equals( "metEvent"))
        {
            result = getMetEvent();
        }
        else if( newKey.equals( "configurable"))
        {
            result = isConfigurable();
        }
        else if( newKey.equals( "hasMetric"))
        {
            result = hasMetric();
        }
        else if( newKey.equals( "confLink"))
        {
            result = getConfLink();
        }
        else if( newKey.equals( "configIcon"))
        {
            result = getConfigIcon();
        }

        else
        {
            result = super.selectValue( context, key);
        }
        
        return result;
    }
    
    /**
     * Columns other than 0 to 2 return null, which the sort comparator treats as empty text.
     */
    public String getCellAt( int index)
	{
		String result = null;
		switch( index)
		{
		case 0:
			result = getName();
			break;
		case 1:
			result = getType();
			break;
		case 2:
			result = getHost();
			break;
		default:
		}
		return result;
	}
	
	/**
	 * Only column 0 can ever be writable, and only when isNameReadonly is false; setCellAt
	 * likewise handles only column 0.
	 */
	public boolean isReadonlyAt( int index)
	{
		if( 0 == index)
			return isNameReadonly();
		else
			return true;
	}
	
	public void setCellAt( int index, String value)
	{
		if( index == 0)
			setName( value);
	}
	
	/**
	 * Gathers selected nodes across the whole subtree, expanded or not, and skips nodes whose
	 * target reference is null. Every selected node must be a BaseTargetNodeInTreeProxy, or the
	 * cast throws.
	 */
	public void getSelectedTargetRefs( Vector vTargetRefsDstVector)
	{
		Vector vSelectedNodes = new Vector();
		getSelectedNodes( vSelectedNodes);
		for( int i=0; i<vSelectedNodes.size(); ++i)
		{
			BaseTargetNodeInTreeProxy node = (BaseTargetNodeInTreeProxy)vSelectedNodes.elementAt( i);
			Object target = node.getTargetRef();
			if( target != null)
				vTargetRefsDstVector.addElement( target);
		}
	}
    
    public String getSelMonLev()
    {
        return (String) getAttributeValue( "selMonLev");
    }

    public String getMonLevName()
    {
        return monNamePrefix + getUniqueID();
    }

    public void setSelMonLev( String value)
    {
        setAttributeValue( "selMonLev", value);
    }

    public String getConfEvent()
    {
        return confEventPrefix + getUniqueID();
    }

    public String getConfigIcon()
    {
        return null;
    }

    /**
     * For id 7 this produces javascript:iconButtonFunc( 'add', 'cr7' ).
     */
    public String getConfLink()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append( "javascript:iconButtonFunc( 'add', '");
        buffer.append( getConfEvent());
        buffer.append( "' )");
        return buffer.toString();
    }

    public String getMetEvent()
    {
        return metEventPrefix + getUniqueID();
    }

    public Object getAttributeValue( Object key)
    {
        return attrs.get( key);
    }

    public void setAttributeValue( Object key, Object value)
    {
        attrs.put( key, value);
    }

    public void addChild( BaseTargetNodeInTreeProxy child)
    {
    }

    public Boolean isConfigurable()
    {
        return Boolean.FALSE;
    }

    public Boolean hasMetric()
    {
        return Boolean.FALSE;
    }

	
}
