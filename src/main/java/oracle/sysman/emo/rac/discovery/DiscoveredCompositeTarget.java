/*
 * Groups a main target instance with its member targets, keeping members distinct by type and
 * name, and derives display strings and host lists from their properties. The existedInRep and
 * memberChanged flags have three states, so "not set" can be told apart from false. saveTarget
 * uses the host derivation to send the agent only those targets that live on a given host.
 */
package oracle.sysman.emo.rac.discovery;

import java.util.Vector;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;

public class DiscoveredCompositeTarget
{
    public final static String CLUSTER_TYPE = "cluster";
    public final static String RAC_DATABASE_TYPE = "rac_database";
	public final static String ORACLE_LISTENER_TYPE = "oracle_listener";
	public final static String NODELIST_ATTR = "NodeList";
	public final static String MACHINENAME_ATTR = "MachineName";
	public final static String MACHINE_ATTR = "Machine";
	public final static String HOST_TYPE = "host";
    private TargetInstance mainTarget = null;
    /**
     * Created by the first addChildTarget call; null and empty both count as having no children.
     */
    private Vector childTargets = null;
    /**
     * null means the flag was never recorded; isExistedInRepSet and isMemberChangedSet report
     * that, while the value getters return false in that case.
     */
    private Boolean existedInRep = null;
    private Boolean memberChanged = null;

    public DiscoveredCompositeTarget(TargetInstance mainTarget)
    {
        this.mainTarget = mainTarget;
    }
    
    public TargetInstance getMainTarget()
    {
        return mainTarget;
    }
    
    public Vector getChildTargets()
    {
		return childTargets;
	}
	
	public boolean hasChildTargets()
	{
		return (childTargets != null && childTargets.size() > 0) ? true : false;
	}
    
    public boolean isExistedInRepSet()
    {
        if( existedInRep == null)
            return false;
        return true;
    }
    public boolean existedInRep()
    {
        if( existedInRep == null)
            return false;
        return existedInRep.booleanValue();
    }
    public void setExistedInRep( boolean val)
    {
        existedInRep = new Boolean( val);
    }

    public boolean isMemberChangedSet()
    {
        if( memberChanged == null)
            return false;
        return true;
    }
    public boolean memberChanged()
    {
        if( memberChanged == null)
            return false;
        return memberChanged.booleanValue();
    }
    public void setMemberChanged( boolean val)
    {
        memberChanged = new Boolean( val);
    }
	
    public String getTargetName()
    {
        return mainTarget.getName();
    }
    
    public String getTargetDisplayName()
    {
        return mainTarget.getDisplayName();
    }

    public void setTargetDisplayName( String newName)
    {
        mainTarget.setDisplayName( newName);
    }
    
    public String getTargetType()
    {
        return mainTarget.getType();
    }
    
	public Vector getMemberNamesInVector()
	{
		return getChildTargetNamesInVector();
	}
	
	public boolean isCluster()
	{
		return mainTarget.getType().equals( CLUSTER_TYPE) ? true : false;
	}
	
	public boolean isRACDatabase()
	{
		return mainTarget.getType().equals( RAC_DATABASE_TYPE) ? true : false;
	}
	
	/**
	 * Joins member names with sep, which is treated as "" when null; no members gives "". For
	 * example, ["a", "b"] with "," gives "a,b".
	 */
	public String getMemberNamesInString( String sep)
	{
		String s = "";

		Vector v = getMemberNamesInVector();
		
		if( sep == null)
			sep = "";
		if( v.size() > 0)
		{
			s = (String)v.elementAt( 0);
			for( int i=1; i<v.size(); i++)
				s += sep + (String)v.elementAt( i);
		}
		return s;
	}
	
    public Vector getChildTargetNamesInVector()
    {
        Vector v = new Vector();
        
        if( hasChildTargets())
        {
            for( int i=0; i<childTargets.size(); i++)
            {
                TargetInstance ti = (TargetInstance)childTargets.elementAt( i);
                v.addElement( ti.getName());
            }
        }
        
        return v;
    }
    
	public String getChildTargetNamesInString( String sep)
	{
		String s = "";
		if( sep == null)
			sep = "";
		if( hasChildTargets())
		{
			TargetInstance ti = (TargetInstance)childTargets.elementAt( 0);
			s = ti.getName();
			for( int i=1; i<childTargets.size(); i++)
			{
				ti = (TargetInstance)childTargets.elementAt( i);
				s += sep + ti.getName();
			}
		}
		return s;
	}
	
	/**
	 * Returns false and leaves the list unchanged when a member with the same type and name is
	 * already present; the first add creates the vector.
	 */
	public boolean addChildTarget( TargetInstance ti)
	{
        if( childTargets == null)
            { childTargets = new Vector(); childTargets.addElement( ti);}
        else
        {
            for( int i=0; i<childTargets.size(); i++)
            {
                if( targetsEqual( (TargetInstance)childTargets.elementAt( i), ti))
                    return false;
            }
            childTargets.addElement( ti);
        }
        return true;
	}
	
	/**
	 * Both targets must have non-null type and name; only type and name are compared, not other
	 * properties.
	 */
	private boolean targetsEqual( TargetInstance t1, TargetInstance t2)
	{
		String type1 = t1.getType();
		String type2 = t2.getType();
		String name1 = t1.getName();
		String name2 = t2.getName();
		
		return ( type1.equals( type2) && name1.equals( name2));
	}
	
	public boolean hasNameOf( String type, String name)
	{
        String type2 = this.mainTarget.getType();
        String name2 = this.mainTarget.getName();

        return ( type2.equals( type) && name2.equals( name));
	}
	
	public boolean hasNameOf( TargetInstance ti)
	{
		return this.hasNameOf( ti.getType(), ti.getName());
    }
	
	/**
	 * Collects the host of each member and uses the main target's host only when no member yields
	 * one. Repeated hosts are kept, so two members on h1 give [h1, h1].
	 */
	public Vector getTargetHostsInVector()
	{
		Vector v = new Vector();
		
		if( hasChildTargets())
		{
			for( int i=0; i<childTargets.size(); i++)
			{
				TargetInstance ti = (TargetInstance)childTargets.elementAt( i);
				String host = getHostPropertyValue( ti);
				if( host != null)
					v.addElement( host);
			}	
		}

		if( v.size() == 0)
		{
			String host = getHostPropertyValue( mainTarget);
			if( host != null)
				v.addElement( host);
		}

		return v;
	}

	/**
	 * RAC databases and clusters return "" without looking at any host.
	 */
	public String getTargetHostsInString( String sep)
	{
		String s = "";
		
		if( isRACDatabase() || isCluster())
			return s;
		
		Vector v = getTargetHostsInVector();
		if( sep == null)
			sep = "";
		if( v.size() > 0)
		{
			s = (String)v.elementAt( 0);
			for( int i=1; i<v.size(); i++)
				s += sep + (String)v.elementAt( i);
		}
		return s;
	}
	
	/**
	 * A host target's host is its own name; listeners read the "Machine" property and other types
	 * read "MachineName". The result is null when the property is absent.
	 */
	private String getHostPropertyValue( TargetInstance ti)
	{
		String propValue = null;

		if( ti.getType().equals( HOST_TYPE))
			return ti.getName();
		
		
		String propName = MACHINENAME_ATTR;
		if( ti.getType().equals( ORACLE_LISTENER_TYPE))
			propName = MACHINE_ATTR;
		
		propValue = getPropertyValue( ti, propName);
		
		return propValue;
	}
	
	private String getPropertyValue( TargetInstance ti, String propName)
	{
		return ti.getProperties().getValue( propName);
	}

	/**
	 * Saves the main target if hostName is among the collected hosts, then saves each member whose
	 * own host equals hostName. An exception from emd stops any remaining saves. For example, with
	 * members on h1 and h2 and hostName h1, the main target and the h1 member are saved.
	 */
	public void saveTarget( String hostName, EMDClient emd, boolean isResubmitOK)
		throws OperationException, CommException
	{
        Vector v = getTargetHostsInVector();

        if( v == null)
            return;

		if( v.contains( hostName))
			emd.saveTarget( mainTarget, isResubmitOK);
		
		if( hasChildTargets())
		{
			for( int i=0; i<childTargets.size(); i++)
			{
				TargetInstance ti = (TargetInstance)childTargets.elementAt( i);
				String value = getHostPropertyValue( ti);
				if( value != null && hostName.equals( value))
				{
    				emd.saveTarget( ti, isResubmitOK);
				}
			}	
		}
	}
}
