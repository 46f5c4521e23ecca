/*
 * Builds, for each auditable object type, the list of audit operations that apply to it, and picks
 * the list for the type the caller is auditing. The two builder methods each fill a vector of
 * ObjectAuditOption entries on the shared AuditObjItemAttributes, choosing some entries by the
 * connection's reported version, and then sort that vector by type name. initAuditObjectItem runs
 * both builders first, because its selection loop reads m_objectAuditOptions and would otherwise
 * see an empty or stale vector. The result ends up in m_availAuditOptions.
 */
package oracle.sysman.emo.adm.security.audit;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

public class DBAuditObjectInitializer extends EMObjectInitializer
{
	private static DBAuditObjectInitializer s_instance = null;

	/**
	 * Creates the instance lazily on the first call and hands back that same instance afterwards;
	 * the private constructor leaves this as the only way to get one.
	 */
	public static DBAuditObjectInitializer getInstance()
	{
		if( s_instance == null )
		{
			s_instance = new DBAuditObjectInitializer();
		}
		return s_instance;
	}

	private DBAuditObjectInitializer()
	{
	}

	/**
	 * The cast runs before the base call, so attributes of any other type fail with
	 * ClassCastException before the base initializer sees them.
	 */
	public void initialize(Attributes itemAttrs, EMConnection conn, int initLocation) throws AdminObjectException
	{
		AuditObjItemAttributes attributes = (AuditObjItemAttributes) itemAttrs;
		super.initialize(attributes, conn, initLocation);
	}

	/**
	 * This two-argument form builds the option lists, while the three-argument form only passes
	 * through to the base initializer.
	 */
	public void initialize(Attributes itemAttrs, EMConnection conn) throws AdminObjectException
	{
		initAuditObjectItem(itemAttrs, conn);
	}

	/**
	 * Precondition: m_auditObject must be non-null, because the loop below calls equals on it.
	 */
	public void initAuditObjectItem(Attributes itemAttrs, EMConnection conn) throws AdminObjectException
	{
		AuditObjItemAttributes attributes = (AuditObjItemAttributes) itemAttrs;
		PreparedStatement pstmt = null;
		ResultSet rset = null;

		initObjectAuditObjects(conn, attributes);
		initObjectAuditSynonymOTypes(conn, attributes);

		// Pick the option list matching the audited object's type
		for(int index = 0; index < attributes.m_objectAuditOptions.size(); index += 1)
		{
			// The match uses case-sensitive equals, unlike the case-insensitive sort, so "VIEW"
			// selects the VIEW list but "view" matches nothing. If nothing matches,
			// m_availAuditOptions keeps its earlier value.
			ObjectAuditOption option = (ObjectAuditOption) attributes.m_objectAuditOptions.elementAt(index);
			if(attributes.m_auditObject.equals(option.m_objectType))
			{
				// This shares the option's list by reference, not a copy, so later changes to
				// either one show up in both.
				attributes.m_availAuditOptions = option.m_auditOptions;
			}
		}
	}

	/**
	 * Returns a query with three bind parameters that must be set in order: owner, object name and
	 * object type.
	 */
	private String getInitSQL(EMConnection conn)
	{
		String sql;
		// On 10.0 or higher the query gains an FBK column, giving 17 columns instead of 16, so
		// callers reading columns by position must allow for either width.
		if(conn.isVersionEqualOrHigher("10.0"))
		{
	        sql = "SELECT ALT, AUD, COM, DEL, GRA, IND, INS, LOC, REN, SEL, UPD, REF, EXE, CRE, REA, WRI, FBK "
                    + " FROM sys.dba_obj_audit_opts "
                    + " WHERE owner = ? AND object_name = ? and object_type = ?";
		}
		else
        {
			sql = "SELECT ALT, AUD, COM, DEL, GRA, IND, INS, LOC, REN, SEL, UPD, REF, EXE, CRE, REA, WRI "
                    + " FROM sys.dba_obj_audit_opts "
                    + " WHERE owner = ? AND object_name = ? and object_type = ?";
        }
			
		return sql;
	}
	
	/**
	 * Each call replaces m_objectAuditOptions with a new vector, so calling it again rebuilds the
	 * list rather than appending duplicates.
	 */
	public void initObjectAuditObjects(EMConnection conn, AuditObjItemAttributes itemAttrs)
	{
		boolean isVER8_1_OR_HIGHER = conn.isVersionEqualOrHigher("8.0"); 
		boolean isVER9_2_OR_HIGHER = conn.isVersionEqualOrHigher("9.0");							
		boolean isVER10_1_OR_HIGHER = conn.isVersionEqualOrHigher("10.0");	

		itemAttrs.m_objectAuditOptions = new Vector();

		ObjectAuditOption object = null;

		object = new ObjectAuditOption("TABLE");
		object.m_auditOptions.add("ALTER");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("COMMENT");
		object.m_auditOptions.add("DELETE");
		// On 10.0 or higher TABLE and VIEW gain FLASHBACK, placed between DELETE and GRANT so each
		// list stays alphabetical.
		if (isVER10_1_OR_HIGHER)
		{
			object.m_auditOptions.add("FLASHBACK");
		}
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("INDEX");
		object.m_auditOptions.add("INSERT");
		object.m_auditOptions.add("LOCK");
		object.m_auditOptions.add("RENAME");
		object.m_auditOptions.add("SELECT");
		object.m_auditOptions.add("UPDATE");
		itemAttrs.m_objectAuditOptions.add(object);

		object = new ObjectAuditOption("VIEW");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("COMMENT");
		object.m_auditOptions.add("DELETE");
		if (isVER10_1_OR_HIGHER)
		{
			object.m_auditOptions.add("FLASHBACK");
		}
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("INSERT");
		object.m_auditOptions.add("LOCK");
		object.m_auditOptions.add("RENAME");
		object.m_auditOptions.add("SELECT");
		object.m_auditOptions.add("UPDATE");
		itemAttrs.m_objectAuditOptions.add(object);

		object = new ObjectAuditOption("SEQUENCE");
		object.m_auditOptions.add("ALTER");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("SELECT");
		itemAttrs.m_objectAuditOptions.add(object);

		object = new ObjectAuditOption("PROCEDURE");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("EXECUTE");
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("RENAME");
		itemAttrs.m_objectAuditOptions.add(object);

		object = new ObjectAuditOption("FUNCTION");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("EXECUTE");
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("RENAME");
		itemAttrs.m_objectAuditOptions.add(object);

		object = new ObjectAuditOption("PACKAGE");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("EXECUTE");
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("RENAME");
		itemAttrs.m_objectAuditOptions.add(object);

		object = new ObjectAuditOption("MATERIALIZED_VIEW");
		object.m_auditOptions.add("ALTER");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("COMMENT");
		object.m_auditOptions.add("DELETE");
		object.m_auditOptions.add("INDEX");
		object.m_auditOptions.add("INSERT");
		object.m_auditOptions.add("LOCK");
		// MATERIALIZED_VIEW goes the other way: it offers RENAME only below 10.0.
		if (!isVER10_1_OR_HIGHER)
		{
			object.m_auditOptions.add("RENAME");
		}
		object.m_auditOptions.add("SELECT");
		object.m_auditOptions.add("UPDATE");
		itemAttrs.m_objectAuditOptions.add(object);

		object = new ObjectAuditOption("DIRECTORY");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("READ");
		itemAttrs.m_objectAuditOptions.add(object);

		object = new ObjectAuditOption("LIBRARY");
		object.m_auditOptions.add("EXECUTE");
		object.m_auditOptions.add("GRANT");
		itemAttrs.m_objectAuditOptions.add(object);

		object = new ObjectAuditOption("OBJECTTYPE");
		object.m_auditOptions.add("ALTER");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("GRANT");
		itemAttrs.m_objectAuditOptions.add(object);

		object = new ObjectAuditOption("CONTEXT");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("GRANT");
		itemAttrs.m_objectAuditOptions.add(object);

		// SYNONYM carries an empty option list here, so selecting SYNONYM in initAuditObjectItem
		// yields no options. The per-target option lists for synonyms are built separately, in
		// m_objectAuditSynonymOTypeOptions.
		object = new ObjectAuditOption("SYNONYM");
		itemAttrs.m_objectAuditOptions.add(object);

		// The entries were added in a fixed order. Sorting by type name yields CONTEXT, DIRECTORY,
		// FUNCTION, LIBRARY, MATERIALIZED_VIEW, OBJECTTYPE, PACKAGE, PROCEDURE, SEQUENCE, SYNONYM,
		// TABLE, VIEW.
		sortOptions( itemAttrs.m_objectAuditOptions );
	}
	
	/**
	 * Sorts the vector in place: it copies the elements to an array, sorts the array, then clears
	 * the vector and refills it in sorted order, so callers keep the same Vector reference.
	 */
	private void sortOptions( Vector v )
	{
		ObjectAuditOption[] strs =
		(ObjectAuditOption[])v.toArray(new ObjectAuditOption[v.size()]);
		
		Arrays.sort( strs, new AuditOptionComparator() );
		v.clear();
		for ( byte i = 0; i < strs.length; i++ ) v.add(strs[i]);
	}
	
	/**
	 * Builds the per-target options for synonyms. It adds ARRAYTYPE and TABLETYPE and omits
	 * CONTEXT, DIRECTORY, LIBRARY and SYNONYM, and otherwise follows the same version rules as
	 * initObjectAuditObjects.
	 */
	public void initObjectAuditSynonymOTypes(EMConnection conn, AuditObjItemAttributes itemAttrs)
	{
		boolean isVER8_1_OR_HIGHER = conn.isVersionEqualOrHigher("8.0"); 
		boolean isVER9_2_OR_HIGHER = conn.isVersionEqualOrHigher("9.0");							
		boolean isVER10_1_OR_HIGHER = conn.isVersionEqualOrHigher("10.0");	

		itemAttrs.m_objectAuditSynonymOTypeOptions = new Vector();	
		
		ObjectAuditOption object = null;

		object = new ObjectAuditOption("TABLE");
		object.m_auditOptions.add("ALTER");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("COMMENT");
		object.m_auditOptions.add("DELETE");
		if (isVER10_1_OR_HIGHER)
		{
			object.m_auditOptions.add("FLASHBACK");
		}
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("INDEX");
		object.m_auditOptions.add("INSERT");
		object.m_auditOptions.add("LOCK");
		object.m_auditOptions.add("RENAME");
		object.m_auditOptions.add("SELECT");
		object.m_auditOptions.add("UPDATE");
		itemAttrs.m_objectAuditSynonymOTypeOptions.add(object);

		object = new ObjectAuditOption("VIEW");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("COMMENT");
		object.m_auditOptions.add("DELETE");
		if (isVER10_1_OR_HIGHER)
		{
			object.m_auditOptions.add("FLASHBACK");
		}
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("INSERT");
		object.m_auditOptions.add("LOCK");
		object.m_auditOptions.add("RENAME");
		object.m_auditOptions.add("SELECT");
		object.m_auditOptions.add("UPDATE");
		itemAttrs.m_objectAuditSynonymOTypeOptions.add(object);

		object = new ObjectAuditOption("SEQUENCE");
		object.m_auditOptions.add("ALTER");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("SELECT");
		itemAttrs.m_objectAuditSynonymOTypeOptions.add(object);

		object = new ObjectAuditOption("PROCEDURE");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("EXECUTE");
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("RENAME");
		itemAttrs.m_objectAuditSynonymOTypeOptions.add(object);

		object = new ObjectAuditOption("FUNCTION");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("EXECUTE");
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("RENAME");
		itemAttrs.m_objectAuditSynonymOTypeOptions.add(object);

		object = new ObjectAuditOption("PACKAGE");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("EXECUTE");
		object.m_auditOptions.add("GRANT");
		object.m_auditOptions.add("RENAME");
		itemAttrs.m_objectAuditSynonymOTypeOptions.add(object);

		object = new ObjectAuditOption("MATERIALIZED_VIEW");
		object.m_auditOptions.add("ALTER");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("COMMENT");
		object.m_auditOptions.add("DELETE");
		object.m_auditOptions.add("INDEX");
		object.m_auditOptions.add("INSERT");
		object.m_auditOptions.add("LOCK");
		if (!isVER10_1_OR_HIGHER)
		{
			object.m_auditOptions.add("RENAME");
		}
		object.m_auditOptions.add("SELECT");
		object.m_auditOptions.add("UPDATE");
		itemAttrs.m_objectAuditSynonymOTypeOptions.add(object);

		object = new ObjectAuditOption("ARRAYTYPE");
		object.m_auditOptions.add("ALTER");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("GRANT");
		itemAttrs.m_objectAuditSynonymOTypeOptions.add(object);

		object = new ObjectAuditOption("OBJECTTYPE");
		object.m_auditOptions.add("ALTER");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("GRANT");
		itemAttrs.m_objectAuditSynonymOTypeOptions.add(object);

		object = new ObjectAuditOption("TABLETYPE");
		object.m_auditOptions.add("ALTER");
		object.m_auditOptions.add("AUDIT");
		object.m_auditOptions.add("GRANT");
		itemAttrs.m_objectAuditSynonymOTypeOptions.add(object);

		// Sorted the same way, this list ends up as ARRAYTYPE, FUNCTION, MATERIALIZED_VIEW,
		// OBJECTTYPE, PACKAGE, PROCEDURE, SEQUENCE, TABLE, TABLETYPE, VIEW.
		sortOptions( itemAttrs.m_objectAuditSynonymOTypeOptions );
	}
	
	/**
	 * Orders ObjectAuditOption entries by m_objectType, with null types placed before any named
	 * type.
	 */
	class AuditOptionComparator implements Comparator
	{
		public int compare( Object o1, Object o2 )
		{
			ObjectAuditOption ao1 = (ObjectAuditOption)o1;
			ObjectAuditOption ao2 = (ObjectAuditOption)o2;
			
			String type1 = ao1.m_objectType;
			String type2 = ao2.m_objectType;
			
			if ( type1 == null && type2 == null ) return 0;
			if ( type1 == null && type2 != null ) return -1;
			if ( type1 != null && type2 == null ) return 1;
		
			// Case is ignored, so "TABLE" and "table" compare as equal and keep their relative
			// order, since Arrays.sort on objects is stable.
			return String.CASE_INSENSITIVE_ORDER.compare(type1, type2);
		}
	} 
}
