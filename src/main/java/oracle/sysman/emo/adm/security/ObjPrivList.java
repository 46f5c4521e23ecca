/*
 * Keeps ObjPriv entries in a SortedList ordered by schema, object name and privilege, and converts
 * between an entry and its "PRIV ON SCHEMA.OBJECT" string. The constructor passes the comparison
 * mask to the superclass, compareWithMask applies it, and findByName rebuilds an entry from a
 * string so the list's search can locate it.
 */
package oracle.sysman.emo.adm.security;

import oracle.sysman.util.jdk.SortedList;

/**
 * Sorted list of object privileges.
 */
public class ObjPrivList extends SortedList implements Cloneable
{

	public final static int PRIVILEGE_MASK	= 0x00000001;
	public final static int SCHEMANAME_MASK = 0x00000002;
	public final static int OBJECTNAME_MASK = 0x00000004;
	public final static int GRANTABLE_MASK	 = 0x00000008;

	public ObjPrivList()
	{
		// The mask leaves out GRANTABLE_MASK, so entries that differ only in grant option compare
		// as equal.
		super(  PRIVILEGE_MASK | SCHEMANAME_MASK | OBJECTNAME_MASK );
	}

	/* Compare objects with specified mask:
	 * schema, then object, then privilege, then grantable
	 */
	public int compareWithMask(Object first , Object second , int mask)
	{
		int result = 0;
		try
		{
 			ObjPriv candidate = (ObjPriv) first;
 			ObjPriv srcroll = (ObjPriv) second;
			
			// Fields are compared in this fixed order whatever the bit values; each test runs only
			// while earlier fields tie.
			if (result == 0 && (mask & SCHEMANAME_MASK)  > 0)  result = candidate.schemaName.compareTo(srcroll.schemaName);
			if (result == 0 && (mask & OBJECTNAME_MASK)  > 0) result = candidate.objectName.compareTo(srcroll.objectName);
			if (result == 0 && (mask & PRIVILEGE_MASK)  > 0) result = candidate.privilege.compareTo(srcroll.privilege);
			if (result == 0 && (mask & GRANTABLE_MASK)   > 0 )result = compareBool(candidate.isGrantable,srcroll.isGrantable);			
		}
		catch (ClassCastException ex)
		{
			// A non-ObjPriv argument leaves result at 0 and is treated as equal.
			;
		}		
 		return result;		
	}

	public void checkInstanceOf(Object obj) throws ClassCastException
	{
		ObjPriv entry = (ObjPriv) obj;
	}

	static private String ON = " ON ";
	
	public static String getName(ObjPriv entry)
	{
		StringBuffer name = new StringBuffer().append(entry.privilege);
        name.append(ON);	
		name.append(entry.schemaName);
		name.append(".");
		name.append(entry.objectName);
		String nam = name.toString();
		return nam;
	}

	public static ObjPriv createUseName(String name)
	{
		int pos = name.indexOf(ON);
		if (pos < 0) return null;
		String privilege = name.substring(0,pos);
		pos = name.indexOf(".");
		if (pos < 0) return null;
		// For "SELECT ON SCOTT.EMP", ON is at 6, so the privilege is SELECT; the first dot is at
		// 15, so the schema is substring(10,15), which is SCOTT, and the object is EMP.
		String schema  = name.substring(ON.length() + privilege.length() , pos);
		String object = name.substring(pos+1);
		ObjPriv entry = new ObjPriv(privilege,schema,object,false); 
		return entry;
	}


	public  ObjPriv findByName(String name)
	{
		ObjPriv entry = ObjPrivList.createUseName(name);
		if (entry == null) return null;
		// A negative position means no match for privilege, schema and object.
		int pos = search(entry);
		if (pos < 0)  return null;
		return (ObjPriv) elementData[pos];
	}

	public ObjPriv findByPrivName(String privName, String objName)
	{
		// Linear scan, case-insensitive, ignoring schema; returns the first match.
		for (int i = 0; i < size(); i++)
		{
			ObjPriv target = (ObjPriv) elementAt(i);
			if ( target.privilege.equalsIgnoreCase(privName) && 
				 target.objectName.equalsIgnoreCase(objName) )
				return target;
		}
		return null;
	}


	public Object clone()
	{
		// Builds new ObjPriv objects so that edits to the copy leave the source entries unchanged.
		ObjPrivList ret = new ObjPrivList();
		for (int i = 0; i < size(); i++)
		{
			ObjPriv role = new ObjPriv();
			ObjPriv src = (ObjPriv) elementAt(i);
			role.isOld = src.isOld;
			role.privilege = src.privilege; 
			role.schemaName = src.schemaName;
			role.objectName = src.objectName;
			role.isGrantable = src.isGrantable;
			ret.addElement(role);
		}
		return ret;
	}

	public void print()
	{
		for (int i = 0 ; i <  elementCount  ; i++)
		{
			try { 
				ObjPriv det = (ObjPriv) elementData[i];
			}
			catch( ClassCastException ex ){  };
		}
	}
	
}
