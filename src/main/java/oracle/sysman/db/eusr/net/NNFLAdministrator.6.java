package oracle.sysman.db.eusr.net;

import java.util.Vector;
import oracle.net.ldap.NNFLWrapper;
import oracle.sysman.db.eusr.dir.Administrator;
import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.CommonNameRec;
import oracle.sysman.db.eusr.dir.EnterpriseDatabase;
import oracle.sysman.db.eusr.dir.ErrorMessageProvider;
import oracle.sysman.db.eusr.dir.Mapping;
import oracle.sysman.db.eusr.dir.MappingSet;
import oracle.sysman.db.eusr.dir.SearchResult;
import oracle.sysman.db.eusr.dir.SearchResultComparitor;

/**
 *  NNFL Implementation of Administrator 
 */



public class NNFLAdministrator 
	implements 
		Administrator, 
		NNFLSearchObjectEventListener,
		ErrorMessageProvider,
		SearchResultComparitor
{

	protected NNFLAdministratorAdapter 	m_adapter 				= null;
	protected NNFLAttribute				m_attribute				= null;
	protected NNFLWrapper				m_session 				= null;
	private   int						m_maxTime				= 0;
	private	  int						m_maxResults			= 0;
	
	protected SearchResult		  		m_fetchedSearchEntries 	= null;

	
	// LDAP error codes (all those listed as unsupported)
	protected static int				NNFLERROR_NNFG_NOTIMP	= 4;

	// group types
	protected static int				GROUP_TYPE_EDOMAIN	= 0;



	/*--------------------------------------------------------------
	 * METHODS
	 */

	public void createEnterpriseDomainEnterpriseDatabases( 
		String dn	        , 
		String[] dat        , 
		boolean createACLs  ) 
		throws AdministratorException
	{

		// When createACLs is true, ACLs are assigned before the attribute is added, so if ACL
		// assignment fails the databases are never added.
		if( true == createACLs )
		{
			assignEnterpriseDomainDatabaseACLs( dn, dat );
		} // end if

		addEnterpriseDomainAttributes( 
			dn								, 
			NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE  , 
			dat                             ); 

	} // end createEnterpriseDomainEnterpriseDatabases()



	protected void assignEnterpriseDomainDatabaseACLs( 
		String edDN                 , 
		String[] dat                ) 
		throws
			AdministratorException
	{
		m_adapter.assignEnterpriseDomainDatabaseACLs( edDN, dat );

	} // end assignEnterpriseDomainDatabaseACLs() 


	/**
	 * remove EnterpriseDatabases as from the given list EnterpriseDomain object.
	 */

	public void removeEnterpriseDomainEnterpriseDatabases
		( 
		String rDN, String[] dat ) 
		throws 
			AdministratorException
	{
		String oracleContext =
			getEnterpriseDomainOracleContext( rDN );

		String version =
			getOracleContextVersion( oracleContext, false );

		// Entries under an 8.2 schema Oracle context also hold databases in the group member
		// attribute; any other version uses only the enterprise database attribute.
		// getOracleContextVersion must not return null here.
		if( version.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ) )
		{
			remove82EnterpriseDomainEnterpriseDatabases( rDN, dat );
		} 
		else
			remove81EnterpriseDomainEnterpriseDatabases( rDN, dat );


	} // end removeEnterpriseDomainEnterpriseDatabases()



	private void remove82EnterpriseDomainEnterpriseDatabases(
		String rDN, String[] dat )
		throws AdministratorException
	{
		String attr	= NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER;
		
		// For 8.2, the DNs are removed from the group member attribute first and then from the
		// enterprise database attribute; ACLs are not removed on this path.
		removePrivilegeGroupAttributes( rDN, attr, dat );

		attr = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE;

		removePrivilegeGroupAttributes( rDN, attr, dat );

	} // end remove82EnterpriseDomainEnterpriseDatabases()




	private void remove81EnterpriseDomainEnterpriseDatabases(
		String rDN, String[] dat )
		throws AdministratorException
	{
		// The 8.1 path always removes the database ACLs along with the attribute values.
		removeEnterpriseDomainEnterpriseDatabases( rDN, dat, true );

	} // end remove81EnterpriseDomainEnterpriseDatabases()




	public void removeEnterpriseDomainEnterpriseDatabases( 
		String dn	 , 
		String[] dat , 
		boolean rem  ) 
		throws
			AdministratorException
	{

		// When rem is true, ACLs are removed before the attribute values, so a failure there
		// leaves the attribute unchanged.
		if( true == rem )
		{
			removeEnterpriseDomainDatabaseACLs( dn, dat );
		} // end if

		removeEnterpriseDomainAttributes(
			dn                                                                  , 
			NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE  , 
			dat                                                                 );


	}




	protected void removeEnterpriseDomainDatabaseACLs( 
		String dn	, 
		String[] dat) 
		throws AdministratorException
	{
		m_adapter.removeEnterpriseDomainDatabaseACLs( dn, dat );

	} // removeEnterpriseDomainDatabaseACLs() 




	public EnterpriseDatabase[] getEnterpriseDomainEnterpriseDatabases(
		String dn ) 
		throws AdministratorException
	{
		EnterpriseDatabase [] edbAry = null;

		String oracleContext =
			getEnterpriseDomainOracleContext( dn );

		String version =
			getOracleContextVersion( oracleContext, false );

		if( version.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82 ) ) {
			edbAry = get82EnterpriseDomainEnterpriseDatabases( oracleContext, dn );
		} 
		else
			edbAry = get81EnterpriseDomainEnterpriseDatabases( dn );

		return edbAry;

	} // end getEnterpriseDomainEnterpriseDatabases()

		


	private EnterpriseDatabase [] get82EnterpriseDomainEnterpriseDatabases(
		String or, String dn )
		throws AdministratorException
	{

		EnterpriseDatabase [] edbAry = null;

		// For 8.2, members are read from the group member attribute, using the default group
		// member DN for an enterprise domain in that Oracle context.
		String [] dat = searchEnterpriseDomainAttributes
			( dn, 
			NNFLConstants.LDAP_ATTRIBUTE_GROUP_MEMBER,
			getDefaultGroupMemberDN( or, GROUP_TYPE_EDOMAIN ) );


		edbAry = getEnterpriseDatabaseRecs( dat );


		return edbAry;

	} // end get82EnterpriseDomainEnterpriseDatabases()


		
	private EnterpriseDatabase [] get81EnterpriseDomainEnterpriseDatabases(
		String dn )
		throws AdministratorException
	{

		EnterpriseDatabase [] edbAry = null;


		String [] dat = searchEnterpriseDomainAttributes
			( dn, NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_ENTERPRISE_DATABASE );
		
		edbAry = getEnterpriseDatabaseRecs( dat );


		return edbAry;

	} // end get81EnterpriseDomainEnterpriseDatabases()




	private EnterpriseDatabase [] getEnterpriseDatabaseRecs(
		String [] dat )
		throws AdministratorException
	{
		EnterpriseDatabase [] edbAry      = null;


		// A null array gives an empty result, not null; null DNs inside it are skipped.
		int len = ( dat == null ) ? 0 : dat.length;

		Vector vec = new Vector();

		String [] cn = null;
	   
		for( int i = 0; i < len; i++ )
		{
			String dn = dat[ i ];

			if( null == dn )
				continue;

			EnterpriseDatabase edb = new EnterpriseDatabase();

			edb.setDN( dn );

			String attr = NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME;

			cn = null;

			try
			{
				cn = searchEnterpriseDatabaseAttributes( dn, attr );
			} // end try
			catch (AdministratorException e)
			{
				// When the common name lookup fails, the DN itself is used as the display name.
				cn		= new String[1];
				cn[0]	= dn;
			} // end catch

			if( null != cn )
			{
				// A lookup that succeeds but returns no values is an error; a null result leaves
				// the name unset.
				int lenCn = cn.length;
				if( lenCn > 0 )
					edb.setName( cn[0] );
				else
					throw new AdministratorException( dn, this );
			} // end if

			vec.addElement( edb );

		} // end for							


		edbAry = new EnterpriseDatabase[ vec.size() ];

		vec.copyInto( edbAry );


		return edbAry;

	} // end getEnterpriseDatabaseRecs()




	/**
	 * create attributes for a mapping in form useful for directory
	 */
	protected Attribute [] getCreateMappingAttributes(
		Mapping mapping, String cn ) 
	{
		return m_attribute.getCreateMappingAttributes( mapping, cn );

	} // end getCreateMappingAttributes()



	protected String [] searchMappingAttributes( 
		String dn		   , 
		String object      ) 
		throws AdministratorException
	{
		return m_attribute.searchMappingAttributes( dn, object );

	} // end searchMappingAttributes()

		



	/**
	 * alter a given mapping such that the values are added to the entry.
	 */

	public void alterMapping( Mapping mapping ) 
		throws AdministratorException
	{

		NNFLAddObject    	add 			= null;
		Attribute [] attrs 					= null;
		String 		 str 					= null;
		// err starts as ERROR, so if no attribute has any values nothing is written and the method
		// still throws with that error code after the loop.
		int     	 err 					= NNFLConstants.ERROR;

		debug( "alterMapping: enter.." );

		if( null != m_session )
		{

			add = new NNFLAddObject( m_session );

			String mDN = mapping.getMappingDN();

			try 
			{

				str = mapping.getMappingName();

				debug( "[" + mapping.toString() + "] [" + str + "].." );

				attrs = getCreateMappingAttributes( mapping, str );

				debug( "alterMapping: Entry at [" + mDN + "].." );

				// attrs comes from m_attribute and is dereferenced here without a null check, so a
				// null result ends in a NullPointerException.
				int len = attrs.length;

				for( int i = 0; i < len; i++ )
				{	
				
					Attribute curr 		= attrs[i];
					String    type 		= curr.getType();
					String [] values 	= curr.getValues();				
				
					if( ( null != values ) && ( values.length > 0 ) )
					{
						debug( "alterMapping: [" + type + "] [" + values[ 0 ] + "]" );

						err = add.replaceAttributeValue( mDN, type, values );

						// Stops at the first attribute that fails; attributes already replaced
						// before it stay changed, and the failing code is thrown below.
						if( err != NNFLConstants.NNFL_RETURN_SUCCESS )
							break;	
						
					} // end if
					else
					{
						debug( "alterMapping: bad attribute [" + type + "] !"  );
					} // end else

				} // end for

			
			} // end try
			catch( NNFLAddObjectException e )
			{

				throw new AdministratorException( 
					mDN, 
					this );

			} // end catch


			if( err != NNFLConstants.NNFL_RETURN_SUCCESS )
			{
				throw new AdministratorException( err, this );

			} // end if

		} // end if
		else
		{
			throw new AdministratorException( 
				"createEnterpriseDatabase: no session!" );

		} // end else

	} // end alterMapping()						




	/**
	 * addMapping adds a given mapping
	 */

	public void createMapping( Mapping mapping ) 
		throws
			AdministratorException
	{

		NNFLAddObject    	add 			= null;
		Attribute [] attrs 					= null;
		String 		 entry 					= null;
		String 		 str 					= null;
		int     	 err 					= NNFLConstants.ERROR;

		if( null != m_session )
		{

			add = new NNFLAddObject( m_session );

			String bDN = mapping.getBaseLevelDN();

			try 
			{

				bDN = mapping.getBaseLevelDN();

				// This name is computed again inside getMappingDN with a second directory search;
				// both calls must return the same name, or the cn attribute and the entry DN will
				// differ.
				str			 = getUniqueMappingCommonName( bDN );

				entry		 = getMappingDN( bDN );

				attrs        = getCreateMappingAttributes( mapping, str );

				debug( "createMapping: addEntry at [" + entry + "].." );

				err			 = m_adapter.addEntry( add, entry, attrs );

			} // end try
			catch( NNFLAddObjectException e )
			{

				throw new AdministratorException( 
					bDN, 
					this );

			} // end catch


			if( err != NNFLConstants.NNFL_RETURN_SUCCESS )
			{
				throw new AdministratorException( err, this );

			} // end if

		} // end if
		else
		{
			throw new AdministratorException( 
				"createEnterpriseDatabase: no session!" );

		} // end else

		return;

	} // end createMapping()						




	protected String getMappingDN( String bDN )
		throws AdministratorException
	{

		// Calls getMappings again, which clears and refills m_fetchedSearchEntries; any caller
		// still holding earlier results from that list sees them replaced.
		String str	  = getUniqueMappingCommonName( bDN );

		String result = null;

		CommonNameRec rec = new CommonNameRec();

		// The new entry DN is built from bDN and the chosen common name, for example "mapping2"
		// under bDN when mapping0 and mapping1 already exist.
		rec.setDN( bDN, str );

		result = rec.getDN();

		return result;

	} // end getMappingDN()



	/**
	 * return the first "mappingN" name not used by a mapping under bDN,
	 * or null if no mappings could be fetched there
	 */
	protected String getUniqueMappingCommonName( String bDN )
		throws AdministratorException
	{

		String result = null;

		Mapping [] mapArr = getMappings( bDN );


		String match = null;
		String name  = "mapping";

		boolean unique = false;

		// A null mapping array leaves result null and the loop below is skipped; an empty array
		// gives "mapping0" at once.
		int len		   = ( mapArr == null ) ? 0 : mapArr.length;
		int cnt		   = -1;

		String currName = null;
		Mapping currMapping = null;

		if( mapArr != null )
		{

			// Counts up from "mapping0" until a name matches no existing mapping name, ignoring
			// case. With names mapping0, MAPPING1 and mapping3 the result is "mapping2". The loop
			// always ends, because there are only len names to avoid.
			while( false == unique )
			{

				unique = true;

				cnt++;

				currName = ( name + cnt );

				debug( "getUniqueMappingCommonName: try [" + currName + "] ?" );

				for( int i = 0; i < len; i++ )
				{

					currMapping = mapArr[ i ];

					match = currMapping.getMappingName();

					// match can be null when a mapping had no common name; equalsIgnoreCase
					// returns false for null, so that mapping never blocks a name.
					if( currName.equalsIgnoreCase( match ) )
					{
						unique = false;

						break;

					} // end if												

				} // end for

				if( unique == true )					
				{
					result = currName;

					debug( "mapping name [" + result + "] ok" );

				} // end if
					

			} // end while

		} // end if

		return result;

	} // end getUniqueMappingCommonName()


	
	/**
	 * remove object at given location in directory
	 */

	public void removeMapping( String mDN ) 
		throws AdministratorException
	{
		debug( "removeMapping [" + mDN + "].." );
			
		removeObject( mDN );

	} // end removeMapping()



	/**
 	 * add a new value to a mapping entry.
	 */

	public void setMappingValue( String mDN, String val ) 
		throws
			AdministratorException
	{


		NNFLAddObject    	add 			= null;
		String 		 attr 					= null;
		int     	 err 					= NNFLConstants.ERROR;

		if( null != m_session )
		{

			add = new NNFLAddObject( m_session );

			try 
			{

				attr		 =	NNFLConstants.LDAP_ATTRIBUTE_MAPPING_VALUES;

				String [] vals = new String[ 1 ];

				vals[ 0 ]	=	val;

				debug( "setMappingValue: replaceAttributeValue at [" + mDN + "].." );

				err			 =	add.replaceAttributeValue( mDN, attr, vals );


			} // end try
			catch( NNFLAddObjectException e )
			{

				throw new AdministratorException( 
					mDN, 
					this );

			} // end catch


			if( err != NNFLConstants.NNFL_RETURN_SUCCESS )
			{
				throw new AdministratorException( err, this );

			} // end if

		} // end if
		else
		{
			throw new AdministratorException
				( 
				mDN, 
				this );

		} // end else

		return;

	} // end setMappingValue()						




	/**
	 * removeMappingValue removes a value associated with this mapping
	 */

	public void removeMappingValue( String mDN, String val ) 
		throws AdministratorException
	{

		// Always throws, so no mapping value is ever removed through this method.
		throw new AdministratorException
			 (
			  mDN, 
			  this );

	} // end removeMappingValue()						




	public void setMappingTarget( String mDN, String target ) 
		throws AdministratorException
	{

		NNFLAddObject    	add 			= null;
		String 		 attr 					= null;
		int     	 err 					= NNFLConstants.ERROR;

		if( null != m_session )
		{

			add = new NNFLAddObject( m_session );

			try 
			{

				attr		 =	NNFLConstants.LDAP_ATTRIBUTE_MAPPING_NATIVE_USER; 

				String [] vals = new String[ 1 ];

				vals[ 0 ]	=	target;

				debug( "setMappingTarget: replaceAttributeValue at [" + mDN + "].." );

				err			 =	add.replaceAttributeValue( mDN, attr, vals );


			} // end try
			catch( NNFLAddObjectException e )
			{

				// Unlike the other setters, this error carries only the exception text, not the
				// mapping DN.
				throw new AdministratorException( e.toString() );

			} // end catch


			if( err != NNFLConstants.NNFL_RETURN_SUCCESS )
			{
				throw new AdministratorException( err, this );

			} // end if

		} // end if
		else
		{
			throw new AdministratorException( 
				mDN,
				this );

		} // end else

		return;

	} // end setMappingTarget()						




	public void updateMappings( MappingSet mSet ) 
		throws AdministratorException
	{

		debug( "updateMappings: enter.." );

		Mapping [] 	newMaps 	= mSet.getNewMappings();
		Mapping [] 	remMaps 	= mSet.getRemovedMappings();
		Mapping [] 	altMaps 	= mSet.getAlteredMappings();


		// New mappings are created first, then altered ones changed, then removed ones deleted;
		// the first failure throws and the rest are not run.
		if( (newMaps != null ) && ( newMaps.length > 0 ) )
		{
			debug( "updateMappings: handle new mappings.." );

			for( int i = 0; i < newMaps.length; i++ )
			{
				createMapping( newMaps[ i ] );

			} // end for

		} // end if
		else
		{
			debug( "updateMappings: newMappings empty!" );
			
		} // end else

		if( (altMaps != null ) && ( altMaps.length > 0 ) )
		{
			debug( "updateMappings: handle altered mappings.." );

			for( int i = 0; i < altMaps.length; i++ )
			{
				alterMapping( altMaps[ i ] );

			} // end for

		} // end if
		else
		{
			debug( "alteredMappings: newMappings empty!" );
			
		} // end else


		if( (remMaps != null ) && ( remMaps.length > 0 ) )
		{
			debug( "updateMappings: handle removed mappings.." );

			int len = remMaps.length;

			debug( "updateMappings: remove [" + len + "]" );

			for( int i = 0; i < len; i++ )
			{
				Mapping mCurr = remMaps[ i ];				
			
				String mDN	= mCurr.getMappingDN();

				// A removed mapping with no DN stops the update; removals before it in the array
				// have already been applied.
				if( null == mDN )
				{

						throw new AdministratorException( 
							"updateMappings: null DN!", 
							this );
				} // end if
				else
				{
					removeMapping( mDN );

				} // end else
				
			} // end for

		} // end if
		else
		{
			debug( "updateMappings: removedMappings empty!" );
			
		} // end else



	} // end updateMappings()						
				

	/**
	 * return Mapping [] that is all mappings under mPoint
	 */


	protected Mapping [] searchMappings(
		String mPoint, String searchFilter ) 
		throws
			AdministratorException
	{

		Mapping [] 		 	mappings =  null;

		int scope	 =	3;

		String [] attribute	= null;

		NNFLAdministratorSearch search = null;
		
		debug( "searchMappings: enter at [" + mPoint + "]" );

		if( null != m_session )
		{

			// Error code NNFLERROR_NNFG_NOTIMP is passed as the only trapped error type for this
			// search.
			Integer errTypeTrapped = new Integer( NNFLERROR_NNFG_NOTIMP );

			Integer [] nnflErrTypeTrapped = new Integer[1]; 

			nnflErrTypeTrapped[ 0 ]	= errTypeTrapped;

			NNFLSearchObject searcher = 
				new NNFLSearchObject( m_session, 
				m_maxTime, 
				m_maxResults, 
				searchFilter, 
				nnflErrTypeTrapped );

			// m_fetchedSearchEntries is one shared buffer, filled through the search event
			// callbacks on this object, so every search clears it first. Searches on the same
			// instance must not overlap.
			if( m_fetchedSearchEntries == null )
				m_fetchedSearchEntries = new SearchResult();
			else
				m_fetchedSearchEntries.removeAllElements();

			try 
			{				

				if( searcher != null )
				{
					searcher.addNNFLSearchObjectEventListener( this );

					search = new NNFLAdministratorSearch();

					search.setSearch( NNFLAdministratorSearch.SEARCH_MAPPINGS );

					// Scope 3 and a null attribute list are passed unchanged to the search object.
					int rc = searcher.nnflFindEntry( 
						searchFilter	   	, 
						search				,
						mPoint              ,
						scope				, 
						attribute	            , 
						null	            );

					if( rc != NNFLConstants.NNFL_RETURN_SUCCESS )
					{
						throw new  AdministratorException( rc, this );


					} // end if
					
				} // end if		
				else
				{
					debug( 
						"searchMappings: empty search object!" );				

				} // end else

			} // end try
			catch (NNFLSearchObjectException e)
			{
				// A positive hint is reported as that error code; otherwise the error names the
				// search base.
				if( e.m_hint > 0 )
					throw new AdministratorException( e.m_hint, this );
				else
					throw new  AdministratorException( 
						mPoint, 
						this	);                   

			} // end catch

			// The listener is removed only when the search returns normally; after an exception
			// this object stays registered on the searcher.
			searcher.removeNNFLSearchObjectEventListener( this );


			if( m_fetchedSearchEntries != null )
			{

				debug( "searchMappings: entries fetched.." );

				int entryCnt = m_fetchedSearchEntries.size();

				if( 0 == entryCnt )
				{

					debug( "searchMappings: no SearchEntries fetched!" );

				} // end if

				// The array is sized to every fetched entry, but a slot stays null when its entry
				// is not an NNFLSearchEntry, so callers can meet null elements.
				// getUniqueMappingCommonName does not check for them.
				mappings = new Mapping[ entryCnt ];


				for( int i = 0; i < entryCnt; i++ )
				{

					String [] oclc			= null;
					String [] ntUsr			= null;
					String [] mtVal			= null;
					String [] cmNm			= null;

					Object temp = m_fetchedSearchEntries.elementAt( i );			

					if( temp instanceof NNFLSearchEntry )
					{
						NNFLSearchEntry currSE = 
							(NNFLSearchEntry)temp;


						String cn = currSE.getName();

						// The entry name is used as both the mapping name and its DN; the cn
						// attribute below, when present, replaces the mapping name.
						Mapping currMapping = new Mapping( cn );
						
						// set mapping DN
						currMapping.setMappingDN( cn );


						

						Attribute [] attrs = currSE.getAttributes();
						String 	 currAttr = null;


						for( int j = 0; j < attrs.length; j++ )
						{
							

							Attribute attr = attrs[ j ];

							currAttr = attr.getType();

							if( true == currAttr.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_OBJECT_CLASS ) )
								oclc = attr.getValues();
							else
							if( true == currAttr.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_MAPPING_NATIVE_USER ) )
								ntUsr = attr.getValues();
							else
							if( true == currAttr.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_MAPPING_VALUES ) )
								mtVal = attr.getValues();
							else
							if( true == currAttr.equalsIgnoreCase( NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME ) )
								cmNm  = attr.getValues();

						} // end for



						// Mappings default to subtree level; an objectClass value equal to the
						// entry level mapping class, ignoring case, switches to entry level.
						int mptMode			= Mapping.SUBTREE_LEVEL_MAPPING;

						int j = ( oclc == null ) ? 0 : oclc.length;

						if( ( null != oclc ) && ( j > 0 ) )
						{
						
							for( int k = 0; k < j; k++ )
							{
						
								currAttr = oclc[ k ];
																	
								if( currAttr.equalsIgnoreCase( NNFLConstants.LDAP_OBJECT_CLASS_ENTRY_LEVEL_MAPPING ) )
								{																										
									debug( 
										"[" +
										currAttr + 
										"] is entry level" );

									mptMode = Mapping.ENTRY_LEVEL_MAPPING;

									break;

								} // end if

							} // end for

						} // end if
						else
						{
							debug( "searchMappings: no mapping level found!" );
							
						} // end else

					
						currMapping.setMappingLevel( mptMode );


						if( ( null != ntUsr ) && ( ntUsr.length > 0 ) )
							currMapping.setTarget( ntUsr[ 0 ] );
						else
							debug( "searchMappings: no native user found!" );
	
							
						// Only the first mapping value and native user are kept, even when the
						// attribute has several values.
						if( ( null != mtVal ) && ( mtVal.length > 0 ) )
							currMapping.addValue( mtVal[ 0 ] );
						else
							debug( "searchMappings: no mapping value found!" );
															

						if( ( null != cmNm ) && ( cmNm.length > 0 ) )
							currMapping.setMappingName( cmNm[ 0 ] );
						else
							debug( "searchMappings: no common name!" );


						if( currMapping.getMappingLevel() == Mapping.ENTRY_LEVEL_MAPPING )
						{
							debug( "mapping [" +
								currMapping.toString() + "].." );

						} // end if


						mappings[ i ] = currMapping;


					} // end if
					else
					{
						debug( "getEnterpriseRoles: invalid entry type!" );
						
					} // end else


				} // end for

			} // end if
			else
			{
				debug( "searchMappings: no entries found" );
				
			} // end else
				

		} // end if
		else
		{						
			throw new AdministratorException( "no session!" );

		} // end else

		return mappings;

	} // end searchMappings()


	/**
	 * return Mapping [] that is all mappings under mPoint
	 */

	public Mapping [] getMappings( String mPoint ) 
		throws
			AdministratorException
	{

		return searchMappings( mPoint, 			
			NNFLConstants.LDAP_SEARCH_MAPPINGS );

	} // end getMappings






	/**
	 * return Vector of all entries that match the given filter and
     * scope at the given point in the tree
	 */


	protected Vector searchObjects( int scope, String point, String filter ) 
		throws
			AdministratorException
	{
	
		String [] attribute	= null;
		Vector vec			= null;

		if( point == null )
		{
			debug( "searchObjects: empty search base!.." );
			// A null search base falls back to the directory root DN.
			point = getDirectoryRootDN();

		} // end if

	

		if( null != m_session )
		{
			Integer errTypeTrapped = new Integer( NNFLERROR_NNFG_NOTIMP );		

			Integer [] nnflErrTypeTrapped = new Integer[1]; 

			nnflErrTypeTrapped[ 0 ]	= errTypeTrapped;

			NNFLSearchObject searcher = 
				new NNFLSearchObject( 
				m_session,  
				m_maxTime, 
				m_maxResults, 
				filter, 
				nnflErrTypeTrapped ) ;

			if( m_fetchedSearchEntries == null )
				m_fetchedSearchEntries = new SearchResult();
			else
				m_fetchedSearchEntries.removeAllElements();

			try 
			{


				if( searcher != null )
				{
					searcher.addNNFLSearchObjectEventListener( this );

					NNFLAdministratorSearch search 
						= new NNFLAdministratorSearch();

					// search object for database contexts
					search.setSearch( NNFLAdministratorSearch.SEARCH_ORACLE_CONTEXTS );

					
					int rc = searcher.nnflFindEntry( 
						search	, 
						point	, 
						scope   , 
						attribute      , 
						null	  );

					if( rc != NNFLConstants.NNFL_RETURN_SUCCESS )
					{
						throw new  AdministratorException( rc, this );

					} // end if

				} // end if

			} // end try
			catch (NNFLSearchObjectException e)
			{
				if( e.m_hint > 0 )
					throw new AdministratorException( e.m_hint, this );
				else
					throw new  AdministratorException( point, this );

			} // end catch

			searcher.removeNNFLSearchObjectEventListener( this );

			// Results are taken from the shared entry buffer that the listener callbacks filled
			// during nnflFindEntry.
			vec = getLastFetchedSearchEntries(true);

			debug( "searchObjects: exit.." );

		} // end if
		else
		{			
			throw new AdministratorException( 
				"searchObjects: no session!" );

		} // end else

		return vec;

	} // end searchObjects()

	
	/**
	 * return attributes that match criteria.
	 */

	public String [] searchFilteredAttributes(
		String dn, String filter ) 		
			throws AdministratorException
	{
		return m_attribute.searchFilteredAttributes( dn, filter );

	} // end searchFilteredAttributes()


	public byte [] searchFilteredBinaryAttributes(
		String dn, String filter ) 		
			throws AdministratorException
	{
		return m_attribute.searchFilteredBinaryAttributes( dn, filter );

	} // end searchFilteredBinaryAttributes()


} // end class NNFLAdministrator
