package oracle.sysman.db.eusr.net;

import oracle.net.ldap.NNFLUpdateParam;
import oracle.net.ldap.NNFLWrapper;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.euser.AdminTRACE;

/**
 * This class contains support for adding and deleting objects to an NNFL
 * directory.
 */
public class NNFLAddObject
{
	/**
	 * Never read in this class; debug() always traces regardless of this flag.
	 */
	private boolean m_debug = true;
	private NNFLWrapper m_session = null;
	
	
	/**
	 * Constructor which requires an NNFLWrapper live connection.
	 * @param wrapper NNFLWrapper session
	 */
	public NNFLAddObject(NNFLWrapper wrapper)
	{
		// Stored as given; every later call dereferences it, so a null wrapper fails only on first
		// use.
		m_session = wrapper;
	}

	/**
	 * Add an entry to the directory with NNFL, building one update parameter
	 * per attribute from its type and values.
	 * @see oracle.sysman.db.eusr.dir.Attribute
	 * @param objectEntryDN the new object to add
	 * @param entries the list of attributes which will be applied to the new object
	 * @param baseDN the location in the DIT where the object entry will be added under
	 * @return int ultimate result of performing the update
	 * @throws NNFLAddObjectException
	 */
	public int addEntry(String objectEntryDN, Attribute[] entries, String baseDN) throws NNFLAddObjectException
	{
		int nnflRet = 0;
		int i=0;
		
		// A null entries array throws NullPointerException here, before anything is sent.
		int numParams = entries.length;
		debug("addEntry: attrs of length [" + numParams +"]..");
		NNFLUpdateParam mainParams[] = new NNFLUpdateParam[numParams];
		
		Attribute oneAttr;
		String oneAttrType;
		String oneValues[];
		
		for( i=0; i<numParams; i++)
		{
			oneAttr = entries[i];
			oneAttrType = oneAttr.getType();
			oneValues = oneAttr.getValues();
			
			debug("addEntry: NNFLUpdateParam for ["+ oneAttr.toString()+"]..");
			
			// Reads element zero, so an attribute with an empty values array throws
			// ArrayIndexOutOfBoundsException before the update is built.
			debug("addEntry: type ["+oneAttrType+"] values ["+oneValues[0]+"]..");
			mainParams[i] = new NNFLUpdateParam(  oneAttrType, oneValues);
		}	
		
		debug("addEntry: updateEntry @ [" + objectEntryDN +"]..");
		// A null base DN selects the three-argument updateEntry; any other value, even an empty
		// string, selects the overload that takes a base.
		if( baseDN == null )
		{
			// Both branches pass 0 as the mode, unlike the 1, 2 and 3 used by the attribute
			// methods below.
			nnflRet =m_session.updateEntry(objectEntryDN, mainParams, 0 );
		}
		else
		{
			nnflRet = m_session.updateEntry(objectEntryDN,baseDN,mainParams,0);
		}
		debug("addEntry returned ["+nnflRet+"]..");
		return nnflRet;
	}
	
	/**
	 * Add the new entry without an explicit base DN
	 * @see #addEntry(String, Attribute[], String)
	 * @param objectEntryDN the new object to add
	 * @param entries the list of attributes which will be applied to the new object
	 * @return int result of performing the update
	 * @throws NNFLAddObjectException
	 */
	public int addEntry(String objectEntryDN, Attribute entries[] )	 throws NNFLAddObjectException
	{
		// Passing null routes the call to the updateEntry overload without a base DN.
		return this.addEntry( objectEntryDN, entries, null );
	}
	

	
	/**
	 * Delete the entry in the directory with NNFL
	 * @param objectEntryDN the entry to delete
	 * @return int ultimate result of performing the update
	 * @throws NNFLAddObjectException
	 */
	public int deleteEntry( String objectEntryDN )	 throws NNFLAddObjectException
	{
		int nnflRet = 0;		
		nnflRet = m_session.deleteNamedEntry(objectEntryDN);
		debug("deleteEntry returned ["+nnflRet+"]..");
		return nnflRet;
	}

	/**
	 * Add an attribute to an existing entry in the directory
	 * @param objectEntryDN full location in DIT to ammend
	 * @param entryAttrName name of the attribute
	 * @param entryValues value of the attribute
	 * @return int result of the update
	 * @throws NNFLAddObjectException
	 */
	public int addAttributeValue(String objectEntryDN, String entryAttrName, Object entryValues )
	throws NNFLAddObjectException
	{
		// Mode 1 is the add mode; the value may be a String array or a byte array, anything else
		// is refused without an update.
		return modifyAttributeValue( objectEntryDN, entryAttrName, entryValues, 1);
	}
	
	/**
	 * Replace an attribute of an existing entry in the directory
	 * @param objectEntryDN full location in DIT to ammend
	 * @param entryAttrName name of the attribute
	 * @param entryValues value of the attribute
	 * @return int result of the update
	 * @throws NNFLAddObjectException
	 */
	public int replaceAttributeValue( String objectEntryDN, String entryAttrName, String entryValues[] )
	throws NNFLAddObjectException
	{
		int nnflRet = 0;
		debug("replaceAttributeValue  at ["  + objectEntryDN +"]" );
		debug("replaceAttributeValue  attr = "+  entryAttrName );
		// A null entryValues array throws NullPointerException here, before the null check in
		// protectedUdateEntry can refuse it.
		for(int i=0;i<entryValues.length; i++)
		{
			debug("replaceAttributeValue  values = " + entryValues[i]);
		}
		
		// Mode 3 is the replace mode.
		nnflRet = modifyAttributeValue( objectEntryDN, entryAttrName, entryValues, 3);
		
		debug("replaceAttributeValue: nnflRet ["+nnflRet+"]" );
		return nnflRet;
	}
	
	
	/**
	 * Delete an attribute from an existing directory entry 
	 * @param objectEntryDN full location in DIT to ammend
	 * @param entryAttrName name of the attribute
	 * @param entryValues value of the attribute
	 * @return int result of the update
	 * @throws NNFLAddObjectException
	 */
	public int deleteAttributeValue(String objectEntryDN , String entryAttrName, String entryValues[])
	throws NNFLAddObjectException
	{
		// Mode 2 is the delete mode.
		return modifyAttributeValue( objectEntryDN, entryAttrName, entryValues, 2);
	}
	
	
	/**
	 * Internal routine to modify an attribute of an object in the directory
	 * @param objectEntryDN full location in DIT to ammend
	 * @param entryAttrName name of the attribute
	 * @param entryValues value of the attribute
	 * @param mode the type of operation to perform with the attribute
	 * @return int result of the update
	 * @throws NNFLAddObjectException
	 */
	private int  modifyAttributeValue( String objectEntryDN, String entryAttrName, Object entryValues, int mode )
	throws NNFLAddObjectException
	{
		int nnflRet=0;
		debug("modifyAttributeValue:  enter..");
		
		// No exception is raised on refusal; a refused request returns 0, the same as the initial
		// result.
		nnflRet = protectedUdateEntry( objectEntryDN,  mode, entryAttrName, entryValues );
		
		debug("modifyAttributeValue: returned [" + nnflRet +"]..");
	
		return nnflRet;
	}
	
	/**
	 * Validates the attribute and its value, then updates the entry
	 * @param objectEntryDN full location in DIT to ammend
	 * @param attrBits the type of operation to perform
	 * @param aName the name of the attribute
	 * @param value the value of the attribute
	 * @return int result of the update
	 */
	private int  protectedUdateEntry( String objectEntryDN,  int attrBits, String aName, Object value )
	{
		int nnflRet=0;
		debug("protectedUdateEntry:  enter on ["+aName+"]");
		
		// Refusal covers a null name or value, an empty array, a String array whose first element
		// is null, and any type other than String[] or byte[].
		if( aName != null && value != null && testAttributeValues( value ) )
		{
			
			NNFLUpdateParam pam[]= new NNFLUpdateParam[1];
			
			if( value instanceof byte[] ) 
			{
				byte b[] = (byte[])value;
				pam[0] = new NNFLUpdateParam( aName, b);
			}
			else if( value instanceof String[] ) 
			{
				String s[]=(String[])value;	
				pam[0] = new NNFLUpdateParam( aName, s );
			}
			
			// Uses the non-short-circuit & for the pam check; pam is never null here, so only the
			// DN and pam[0] checks can fail.
			if( objectEntryDN != null && pam!=null & pam.length > 0 && pam[0] != null )
			{
				debug("protectedUdateEntry at   [" + objectEntryDN + "]..");
				// The empty-string base DN selects the four-argument overload, unlike addEntry,
				// which uses the three-argument one when no base is given.
				nnflRet = m_session.updateEntry( objectEntryDN, "", pam, attrBits );
			}
			else
			{
				debug("..refused:  bad paramters");
			}
		}
		else
		{
			debug("..refused:  bad attributes");
		}
		
		return nnflRet;
	}
	
	/**
	 * Internal routine to test the state of an attribute
	 * @param value 
	 * @return boolean true if it is a valid, false otherwise
	 */
	private boolean testAttributeValues( Object value )
	{
		// Only String[] and byte[] can pass; for String[] only the first element is checked for
		// null.
		boolean ret = false;
		
		if( value instanceof String[] )
		{
			String sar[] = (String[])value;
			ret = sar.length > 0 && sar[0] != null;
		}
		else if(  value instanceof byte[] )
		{
			byte b[]=(byte[])value;
			ret = b.length > 0;
		}
		
		return ret;
	}
	
	public void debug(String debg)
	{
		AdminTRACE.out("NNFLAddObject: "+debg);
	}
}
