/*
 * Turns the difference between a grantee's original and current attribute snapshots into an
 * ordered list of SQL and PL/SQL statements. updatePrivileges first rebuilds ten instance-level
 * grant and revoke lists for system, object, column, role and consumer group privileges. It takes
 * them from the whole current state when isGrant is true, or from a SortedList.diff of original
 * against current otherwise. granteeSQLs then walks those lists and emits revokes before grants,
 * plus default-role and initial consumer group statements for users. It also clears and refills
 * scratch lists on the current GranteeAttributes, and builds each statement text with
 * doShowSQLText, which fills %s markers in order and strips quote characters from the values.
 */
package oracle.sysman.emo.adm.security;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.security.user.User;
import oracle.sysman.util.jdk.SortedList;

/**
 * Knows how to generate SQLs from Grantees.
 */
public abstract class GranteeSQLGenerator extends DBObjectSQLGenerator
{

	// Modes for granteeSQLs
	public static short GRANTEE_ONLY        = 1;
	/**
	 * Only ALL_SQL and PRIVS_ONLY make granteeSQLs emit anything; with GRANTEE_ONLY or
	 * DEFAULT_ROLES_ONLY it still refreshes the grant and revoke lists but returns an empty
	 * vector.
	 */
	public static short PRIVS_ONLY          = 2;
	public static short DEFAULT_ROLES_ONLY  = 3;
	public static short ALL_SQL             = 4;

	/**
	 * Grant and revoke work lists, emptied and refilled on every updatePrivileges call by the
	 * matching _update method; granteeSQLs turns each entry into one or more statements, so their
	 * contents describe only the grantee of the latest call.
	 */
	private SysPrivList     _sysPrivGrantList         = new SysPrivList();
	private SysPrivList     _sysPrivRevokeList        = new SysPrivList();
	private ObjPrivList     _objPrivGrantList         = new ObjPrivList();
	private ObjPrivList     _objPrivRevokeList        = new ObjPrivList();
	private ColumnPrivList    _columnPrivGrantList          = new ColumnPrivList();
	private ColumnPrivList    _columnPrivRevokeList         = new ColumnPrivList();

	private ConsumerGroupPrivList	_consumerGroupPrivGrantList			= new ConsumerGroupPrivList();
	private ConsumerGroupPrivList	_consumerGroupPrivRevokeList		= new ConsumerGroupPrivList();

	private RoleItemList          _roleGrantList            = new RoleItemList();
	private RoleItemList          _roleRevokeList           = new RoleItemList();
	/**
	 * Set by _updateRole: on creation when the default-role option is available and roles exist,
	 * on an edit when a granted role is default or the sets of default roles differ.
	 */
	private boolean          _isRoleDefaultChanged     = false;

	/**
	 * True after updatePrivileges when any of the ten work lists holds at least one entry.
	 */
	private boolean          _isPrivilegesModified     = false;

	// Was the initial ConsumerGroup updated?
	private boolean _isInitialConsumerGroupChanged;

	/* Oracle AQ support - Privileges */
	private static final String _AQ_GRANT_ENQUEUE                = "ENQUEUE ANY QUEUE";
	/**
	 * Each display name of a queue system privilege is paired with the name passed to the queue
	 * administration package; _getAQSysPriv maps one to the other.
	 */
	private static final String _AQ_GRANT_ENQUEUE_PLSQL          = "ENQUEUE_ANY";
	private static final String _AQ_GRANT_DEQUEUE                = "DEQUEUE ANY QUEUE";
	private static final String _AQ_GRANT_DEQUEUE_PLSQL          = "DEQUEUE_ANY";
	private static final String _AQ_GRANT_MANAGE                 = "MANAGE ANY QUEUE";
	private static final String _AQ_GRANT_MANAGE_PLSQL           = "MANAGE_ANY";

	/* Resource Manager support - Privileges */
	private static final String _RSRCMGR_GRANT_ADMIN             = "ADMINISTER RESOURCE MANAGER";
	/**
	 * Same pairing for the resource manager privilege, mapped by _getRsrcMgrSysPriv.
	 */
	private static final String _RSRCMGR_GRANT_ADMIN_PLSQL       = "ADMINISTER_RESOURCE_MANAGER";

	/* Version Workspace - System Privileges */
	private static final String ACCESS_ANY_WKSPC   = "ACCESS_ANY_WORKSPACE";
	/**
	 * Workspace system privilege names recognised by _isVerWkspcSysPriv; matching privileges are
	 * granted and revoked through DBMS_WM calls instead of plain GRANT and REVOKE.
	 */
	private static final String CREATE_ANY_WKSPC   = "CREATE_ANY_WORKSPACE";
	private static final String REMOVE_ANY_WKSPC   = "REMOVE_ANY_WORKSPACE";
	private static final String ROLLBACK_ANY_WKSPC = "ROLLBACK_ANY_WORKSPACE";
	private static final String MERGE_ANY_WKSPC    = "MERGE_ANY_WORKSPACE";

	/* Version Workspace - Object Privileges */
	private static final String ACCESS_WKSPC   = "ACCESS_WORKSPACE";
	/**
	 * Workspace object privilege names recognised by _isVerWkspcObjPriv; these also go through
	 * DBMS_WM, with objectName used as the workspace.
	 */
	private static final String CREATE_WKSPC   = "CREATE_WORKSPACE";
	private static final String REMOVE_WKSPC   = "REMOVE_WORKSPACE";
	private static final String ROLLBACK_WKSPC = "ROLLBACK_WORKSPACE";
	private static final String MERGE_WKSPC    = "MERGE_WORKSPACE";

	/* Oracle Queue - Object Privileges */
	private static final String QPRIV_ENQUEUE = "ENQUEUE";
	/**
	 * Queue object privileges recognised by _isAQObjPriv; they are issued through dbms_aqadm with
	 * the queue named as schema.object.
	 */
	private static final String QPRIV_DEQUEUE = "DEQUEUE";

	private static final String AQ_TYPE_ACCESS = "AQ TYPE ACCESS";
	/**
	 * Default roles are never altered for a user whose name is exactly this value.
	 */
	private static final String PUBLIC_USERGRP  = "PUBLIC";

	/**
	 * Generates grantee-related sql based on the mode
	 */
	protected Vector granteeSQLs(BaseAdminObject abaseadminobject, short mode,
	                               boolean isGrant)
	{
		// The cast requires a Grantee; any other BaseAdminObject fails here with
		// ClassCastException before any SQL is built.
		Grantee grantee = (Grantee) abaseadminobject;
		// Must run first: it refills all ten work lists from the attribute snapshots, and
		// everything below only reads those lists.
		updatePrivileges(grantee,isGrant);
		Vector s = new Vector();

		// gattr is the edited state and gattr_old the state before editing; comparing them decides
		// the default-role and initial consumer group statements.
		GranteeAttributes gattr = (GranteeAttributes)abaseadminobject.getCurrentBaseAttributes();
		GranteeAttributes gattr_old = (GranteeAttributes)abaseadminobject.getOriginalBaseAttributes();

		// Statements follow a fixed order: system, object and column revokes, object regrants,
		// role and consumer group revokes, then system, object and column grants, role grants,
		// default roles, consumer group grants and the initial group. With revokes first, a grant
		// emitted later is not undone by a revoke of the same privilege.
		if (mode == ALL_SQL || mode == PRIVS_ONLY)
		{
			// do Revokes before Grants
			// first revoke sys privs
			int numSysPrivRevokes  =  _sysPrivRevokeList.size();
			// One statement per revoked system privilege; _getSysRevokeSQL picks the plain or the
			// package-call form.
			for (int i = 0; i < numSysPrivRevokes; i++)
			{
				s.addElement(
				    _getSysRevokeSQL((SysPriv)_sysPrivRevokeList.elementAt(i),
				                     getGranteeName(grantee)));
			}
			// revoke object privileges
			int numObjPrivRevokes =  _objPrivRevokeList.size();
			// Object revokes likewise, with queue and workspace privileges turned into package
			// calls.
			for (int i = 0; i < numObjPrivRevokes; i++)
			{
				s.addElement(
				    _getObjRevokeSQL((ObjPriv)_objPrivRevokeList.elementAt(i),
							getGranteeName(grantee)));
			}

			// revoke column privileges
			int numColumnPrivRevokes = _columnPrivRevokeList.size();
			// A revoke of an object privilege applies to the whole object, so columns that must
			// keep the privilege are granted again after it.
			ColumnPriv curRevokedColumnPriv = null;
			// These accumulators on the current attributes are refilled by _getColumnRevokeSQL
			// below; clearing them keeps entries from an earlier call from producing extra
			// regrants.
			gattr.revokedObjPrivToBeGranted.removeAllElements();
			gattr.toGrantObjPrivs.removeAllElements();
			gattr.revokedPrivToBeGranted.removeAllElements();

			// vRevokedColumnPriv holds one representative per privilege, schema and object already
			// handled; revoked_identical collects the keys still to process after this loop.
			Vector vRevokedColumnPriv = new Vector();
			Vector revoked_identical = new Vector();
			boolean b_identical = false;
			// Deduplicates by privilege, schema and object, ignoring the column. Example: revokes
			// SELECT on S.T.C1, SELECT on S.T.C2 and UPDATE on S.T.C1 give one immediate call for
			// SELECT on S.T and one queued call for UPDATE on S.T, because one object-level revoke
			// covers both SELECT columns.
			for (int i=0; i < numColumnPrivRevokes; i++)
			{
				curRevokedColumnPriv = (ColumnPriv)_columnPrivRevokeList.elementAt(i);
				// The first one is revoked right away, the others only once
				// per privilege, schema and object
				if (i >0)
				{
					b_identical = false;
					for (int k=0; k < vRevokedColumnPriv.size(); k++)
					{
						ColumnPriv revokedPriv = (ColumnPriv)vRevokedColumnPriv.elementAt(k);
						// columnName and isGrantable take no part in this test, so two columns of
						// the same privilege on one object count as identical.
						if (curRevokedColumnPriv.privilege.equals(revokedPriv.privilege) &&
						                curRevokedColumnPriv.schemaName.equals(revokedPriv.schemaName) &&
						                curRevokedColumnPriv.objectName.equals(revokedPriv.objectName)
						   )
						{
							b_identical = true;
						}
					}
					if (!b_identical)
					{
						revoked_identical.addElement( curRevokedColumnPriv);
						vRevokedColumnPriv.addElement( curRevokedColumnPriv);
					}
				}
				else
				{
					vRevokedColumnPriv.addElement(curRevokedColumnPriv);
					// The first entry is handled at once, and its statements are appended to s in
					// place.
					_getColumnRevokeSQL(grantee, curRevokedColumnPriv, getGranteeName(grantee),s);
				}
			}
			// additional statements for the other privileges, schemas and objects
			for (int i=0; i < revoked_identical.size(); i++)
				_getColumnRevokeSQL(grantee, (ColumnPriv)revoked_identical.elementAt(i), getGranteeName(grantee), s);

			// revokedObjPrivToBeGranted now lists the privilege and object pairs revoked at object
			// level. Because such a revoke also removes a whole-object privilege of the same kind,
			// the next loop looks for those pairs in this snapshot of the current object
			// privileges.
			gattr.revokedObjPrivsList = (ObjPrivList) gattr.objPrivList.clone();

			ColumnPriv pcol_privs;
			ObjPriv pobj_privs=null;
			boolean present=false;
			// For each pair present in the current object privileges, every matching objPrivList
			// entry is queued in toGrantObjPrivs and granted again. Example: when SELECT on S.T
			// was revoked to drop a column and SELECT on S.T is still in objPrivList, a GRANT
			// SELECT on S.T follows.
			for (int i=0; i < gattr.revokedObjPrivToBeGranted.size(); i++)
			{
				pcol_privs  = (ColumnPriv) gattr.revokedObjPrivToBeGranted.elementAt(i);
				present=false;
				for (int j=0; j < gattr.revokedObjPrivsList.size(); j++)
				{
					pobj_privs = (ObjPriv) gattr.revokedObjPrivsList.elementAt(j);
					// Matches on privilege, schema and object only; present stays true once any
					// entry has matched.
					if (pobj_privs.privilege.equals(pcol_privs.privilege) &&
					                pobj_privs.schemaName.equals(pcol_privs.schemaName) &&
					                pobj_privs.objectName.equals(pcol_privs.objectName))
					{
						present = true;
					}
				}
				if (present)
				{
					for (int k=0; k < gattr.objPrivList.size(); k++)
					{
						pobj_privs = (ObjPriv) gattr.objPrivList.elementAt(k);
						if (pcol_privs.privilege.equals(pobj_privs.privilege) &&
						                pcol_privs.schemaName.equals(pobj_privs.schemaName) &&
						                pcol_privs.objectName.equals(pobj_privs.objectName))
						{
							gattr.toGrantObjPrivs.addElement(pobj_privs);
						}
					}
				}
			}
			// Regrants go through _getObjGrantSQL, so they carry WITH GRANT OPTION when the entry
			// is grantable and the option is available.
			for (int i=0; i < gattr.toGrantObjPrivs.size(); i++)
			{
				s.addElement(
				    _getObjGrantSQL(grantee, (ObjPriv) gattr.toGrantObjPrivs.elementAt(i), getGranteeName(grantee)));
			}

			// revoke roles
			int numRoleRevokes = _roleRevokeList.size();
			// Role revokes; _getRoleRevokeActionInfo adds the role and then the grantee, matching
			// the marker order of the format below.
			for (int i = 0; i < numRoleRevokes; i++)
			{
				RoleItem roleItem = ((RoleItem) _roleRevokeList.elementAt(i));
				ParamList params = new ParamList();
				_getRoleRevokeActionInfo(roleItem,
				                               getGranteeName(grantee),
				                               params);
				// Both markers follow a double quote, so doShowSQLText removes any double quotes
				// from the role and grantee names before they are enclosed.
				String fmt = new String("REVOKE \"%s\" FROM \"%s\"");
				String sql = doShowSQLText(fmt,params);
				s.addElement(sql);
			}

			// revoke Consumer Group Privilege
			int numCGRevokes = _consumerGroupPrivRevokeList.size();
			// Consumer group switch privileges are revoked through dbms_resource_manager_privs;
			// the helper adds the grantee first and then the group, matching revokee_name and
			// consumer_group.
			for (int i = 0; i < numCGRevokes; i++)
			{
				ConsumerGroupPriv cgPriv = ((ConsumerGroupPriv) _consumerGroupPrivRevokeList.elementAt(i));
				ParamList params = new ParamList();
				_getConsumerGroupRevokeActionInfo(cgPriv,
												  getGranteeName(grantee),
												  params);
				// Both values sit inside single quotes, so doShowSQLText removes single quotes
				// from them.
				String fmt = new String("BEGIN\n\t" +
						"dbms_resource_manager_privs.revoke_switch_consumer_group(\n\t\t" +
						"revokee_name => '%s',\n\t\t" +
						"consumer_group => '%s'\n\t" +
						");\n" +
						"END;");
				String sql = doShowSQLText(fmt,params);
				s.addElement(sql);
			}

			// do Grants after Revokes
			// do sys priv grants
			int numSysPrivGrants    =  _sysPrivGrantList.size();
			// Grants start here, after every revoke has been appended.
			for (int i = 0; i < numSysPrivGrants; i++)
			{
				s.addElement(
				    _getSysGrantSQL(
				        grantee, (SysPriv)_sysPrivGrantList.elementAt(i),
				        getGranteeName(grantee)));
			}

			// do object privileges
			int numObjPrivGrants =  _objPrivGrantList.size();
			// On an edit these are the additions from the diff; on creation they are every current
			// object privilege.
			for (int i = 0; i < numObjPrivGrants; i++)
			{
				s.addElement(
				    _getObjGrantSQL(
				        grantee, (ObjPriv)_objPrivGrantList.elementAt(i),
				        getGranteeName(grantee)));
			}
			// Fills columnPrivsLst with current column privileges whose privilege and object match
			// an entry of objPrivsGrantables, unless granteeObjPrivEnabled is 2.
			populateColumnPrivs(grantee);

			ColumnPriv col;
			ColumnPriv col_, col_p;
			ColumnPriv colp;
			ObjPriv tmp = null;
			boolean isObjPrivGranted = false;
			boolean isColumnPrivGranted = false;
			// First pass: when an entry has the same full key as one in the current columnPrivList
			// but a different grantable flag, the current object is swapped in.
			for(int i=0; i< gattr.columnPrivsLst.size(); i++)
			{
				colp = (ColumnPriv)gattr.columnPrivsLst.elementAt(i);
				for(int j =0; j< gattr.columnPrivList.size(); j++)
				{
					col = (ColumnPriv)gattr.columnPrivList.elementAt(j);
					if (colp.privilege.equals(col.privilege) &&
					                colp.schemaName.equals(col.schemaName) &&
					                colp.objectName.equals(col.objectName) &&
					                colp.columnName.equals(col.columnName) &&
					                colp.isGrantable != col.isGrantable)
					{
						// Replaces an entry whose grantable flag differs from the current list
						// with the current version. Removal shifts later elements down, so the
						// loop index is stepped back and the element moved into slot i is
						// rechecked.
						gattr.columnPrivsLst.removeElementAt(i);
						gattr.columnPrivsLst.addElement(col);
						i--;
						break;

					}
				}
			}
			// Second pass: a columnPrivsLst entry is granted here only when the same privilege on
			// the same object is also being granted at object level in this call, which puts it
			// after that object grant. It is recorded in alreadyAddedColumnPrivs so the third pass
			// does not grant it again.
			for (int i=0; i<gattr.columnPrivsLst.size(); i++)
			{
				col_ = (ColumnPriv) gattr.columnPrivsLst.elementAt(i);
				isObjPrivGranted=false;
				for (int j=0; j<_objPrivGrantList.size(); j++)
				{
					tmp = (ObjPriv)_objPrivGrantList.elementAt(j);
					if (tmp.privilege.equals(col_.privilege) &&
					                tmp.schemaName.equals(col_.schemaName) &&
					                tmp.objectName.equals(col_.objectName))
					{
						isObjPrivGranted=true;
					}
				}
				isColumnPrivGranted = false;
				for (int k=0; k<_columnPrivGrantList.size(); k++)
				{
					col_p = (ColumnPriv)_columnPrivGrantList.elementAt(k);
					if (col_p.privilege.equals(col_.privilege) &&
					                col_p.schemaName.equals(col_.schemaName) &&
					                col_p.objectName.equals(col_.objectName) &&
					                col_p.columnName.equals(col_.columnName))
					{
						isColumnPrivGranted = true;
					}
				}
				if (isObjPrivGranted)
				{
					gattr.alreadyAddedColumnPrivs.addElement(col_);
					ParamList params = new ParamList();
					_getColumnPrivGrantActionInfo(grantee, col_, getGranteeName(grantee), params);
					// The markers take privilege, column, schema, object, grantee and the
					// grant-option suffix, in the order _getColumnPrivGrantActionInfo adds them.
					String fmt =  new String("GRANT %s (%s) ON \"%s\".\"%s\" TO \"%s\"%s");
					String sql = doShowSQLText(fmt,params);
					s.addElement(sql);
				}
			}
			// Flag value 1; populateColumnPrivs skips its work only when the value is 2.
			gattr.granteeObjPrivEnabled = 1;
			// do column privileges
			int numColPrivGrants;
			numColPrivGrants = _columnPrivGrantList.size();
			ColumnPriv col_grant;
			isObjPrivGranted = false;
			// Third pass over the column grants from updatePrivileges. An entry is skipped when
			// the second pass already granted its full key, or when its privilege, schema and
			// object were handled by _getColumnRevokeSQL above, which already emitted grants for
			// the current columns of that key.
			for (int i = 0; i < numColPrivGrants; i++)
			{
				col_p = (ColumnPriv)_columnPrivGrantList.elementAt(i);
				isObjPrivGranted=false;
				boolean isColumnAddedgt = false;
				for (int k=0; k<gattr.alreadyAddedColumnPrivs.size(); k++)
				{
					col_grant = (ColumnPriv)gattr.alreadyAddedColumnPrivs.elementAt(k);
					// Full key including the column, so another column of the same privilege and
					// object is still granted.
					if (col_grant.privilege.equals(col_p.privilege) &&
					                col_grant.schemaName.equals(col_p.schemaName) &&
					                col_grant.objectName.equals(col_p.objectName) &&
					                col_grant.columnName.equals(col_p.columnName))
					{
						isColumnAddedgt = true;
					}
				}
				for(int l=0; l< vRevokedColumnPriv.size(); l++)
				{
					col_=(ColumnPriv) vRevokedColumnPriv.elementAt(l);
					// Column-blind match, like the deduplication of the revokes.
					if (col_.privilege.equals(col_p.privilege) &&
					                col_.schemaName.equals(col_p.schemaName) &&
					                col_.objectName.equals(col_p.objectName))
					{
						isObjPrivGranted = true;
					}
				}
				if(!isObjPrivGranted && !isColumnAddedgt)
				{
					ParamList params = new ParamList();
					_getColumnPrivGrantActionInfo(grantee, col_p, getGranteeName(grantee), params);
					String fmt =  new String("GRANT %s (%s) ON \"%s\".\"%s\" TO \"%s\"%s");
					String sql = doShowSQLText(fmt,params);
					s.addElement(sql);
				}
			}
			// Cleared so that the next call starts with no record of granted columns.
			gattr.alreadyAddedColumnPrivs.removeAllElements();

			// do role grants
			int numRoleGrants  = _roleGrantList.size();
			// Role grants, carrying WITH ADMIN OPTION when the role is marked admin and the option
			// is available.
			for (int i = 0; i < numRoleGrants; i++)
			{
				RoleItem roleItem = ((RoleItem) _roleGrantList.elementAt(i));
				ParamList params = new ParamList();
				_getRoleGrantActionInfo(
				    grantee,  roleItem,
				    getGranteeName(grantee),params );
				// The third marker has no quote before it, so it takes the empty string or the
				// admin suffix with only single quotes stripped.
				String fmt = new String("GRANT \"%s\" TO \"%s\"%s");
				String sql = doShowSQLText(fmt,params);
				s.addElement(sql);
			}


			/* Default roles of a user other than PUBLIC */
			if (abaseadminobject instanceof User  &&  !PUBLIC_USERGRP.equals(((Grantee)abaseadminobject).getName()))
			{
				// Default roles are rebuilt from the whole current role list rather than from the
				// diff, as ALL, ALL EXCEPT with a list of names, or NONE.
				ParamList params = new ParamList();
				StringBuffer sb = new StringBuffer("ALL ");
				// Decide if SQL need to be generated.
				int numRoles = gattr.roleList.size();
				// roleChanged compares the two role lists by position with RoleItem.equals, and
				// any difference in size counts as a change.
				boolean roleChanged = false;

				if (numRoles == gattr_old.roleList.size())
				{
					for (int i=0; i<numRoles; i++)
					{
						RoleItem roleItem = (RoleItem)gattr.roleList.elementAt(i);
						RoleItem oldRoleItem = (RoleItem)gattr_old.roleList.elementAt(i);
						if ( ! roleItem.equals(oldRoleItem) )
						{
							roleChanged = true;
							break;
						}
					}
				}
				else
				{
					roleChanged = true;
				}

				// SQL is only generated when the roles changed
				// and the object has roles.
				if  (roleChanged && numRoles > 0)
				{
					// roleChanged is always true inside this block; defaultCount counts the roles
					// not marked default.
					int defaultCount = 0;
					// List the roles that are not default
					for (int i=0; i<numRoles; i++)
					{
						// Builds the EXCEPT list. Example: roles A (default), B and C (not
						// default) give sb = ALL EXCEPT "B" "C" with a trailing space, and
						// defaultCount = 2.
						RoleItem defaultRoleItem = (RoleItem)gattr.roleList.elementAt(i);
						if ( !defaultRoleItem.isDefault )
						{
							if ( defaultCount == 0 )
							{
								sb.append("EXCEPT ");
							}
							// Double quotes are removed from the role name before it is enclosed
							// in quotes of its own.
							sb.append( "\"" + defaultRoleItem.name.replace("\"", "") + "\" " );
							defaultCount++;
						}
					}

					// When no role is default, the else branch emits DEFAULT ROLE NONE instead of
					// an EXCEPT list naming every role.
					if ( defaultCount != numRoles )
					{
						// Markers take the user name, then the role clause; the clause follows a
						// space, not a quote, so only single quotes are stripped from it.
						params.addItem(((User)abaseadminobject).getName().trim());
						params.addItem(sb.toString());
						String fmt = null;
						// When editing, generate the SQL if the roles changed;
						// otherwise only if some roles are not default
						if ( abaseadminobject.isEditing() )
						{
							// roleChanged is known to be true here, so while editing this
							// statement is always emitted.
							if ( roleChanged )
							{
								fmt = new String("ALTER USER \"%s\" DEFAULT ROLE %s");
								String sql = doShowSQLText(fmt,params);
								s.addElement(sql);
							}
						}
						else
						{
							// On creation nothing is emitted when sb is still ALL, which happens
							// when every role is default.
							if (!sb.toString().equals("ALL "))
							{
								fmt = new String("ALTER USER \"%s\" DEFAULT ROLE %s");
								String sql = doShowSQLText(fmt,params);
								s.addElement(sql);
							}
						}
					}
					else
					{
						// Reached when defaultCount equals numRoles, so none of the roles is
						// marked default.
						params.addItem(((User)abaseadminobject).getName().trim());
						params.addItem("NONE");
						String fmt = new String("ALTER USER \"%s\" DEFAULT ROLE %s");
						String sql = doShowSQLText(fmt,params);
						s.addElement(sql);
					}
				}
			}

			//do Consumer Group grants
			int numCGPrivGrants  = _consumerGroupPrivGrantList.size();
			// Consumer group grants through dbms_resource_manager_privs; the third value is TRUE
			// or FALSE for grant_option.
			for (int i = 0; i < numCGPrivGrants; i++)
			{
				ConsumerGroupPriv cgPriv = ((ConsumerGroupPriv) _consumerGroupPrivGrantList.elementAt(i));
				ParamList params = new ParamList();
				_getConsumerGroupGrantActionInfo(
						grantee, cgPriv,
						getGranteeName(grantee),params );
				String fmt = new String("BEGIN\n\t" +
						"dbms_resource_manager_privs.grant_switch_consumer_group( \n\t\t" +
						"grantee_name => '%s',\n\t\t" +
						"consumer_group => '%s',\n\t\t" +
						"grant_option => %s\n\t" +
						");\n" +
						"END;");
				String sql = doShowSQLText(fmt,params);
				s.addElement(sql);
			}

			//Generate Set Initial Consumer Group statement
			String grantedInitConsumerGroup = gattr.defaultconsgrp;

			// Only for users, and only when defaultconsgrp holds a value other than empty or None
			// that differs from the original; an original of null counts as different.
			if ( abaseadminobject instanceof User
					&&
					grantedInitConsumerGroup != null
					&&
					! grantedInitConsumerGroup.equals("")
					&&
					! grantedInitConsumerGroup.equals("None")
					&&
					! grantedInitConsumerGroup.equals(gattr_old.defaultconsgrp) )
			{
				ParamList params = new ParamList();
				//Prepare Set Initial Consumer Group SQL
				params.addItem(((User)abaseadminobject).getName().trim());
				// The user name and the group both land inside single quotes, so single quotes are
				// stripped from each.
				params.addItem(grantedInitConsumerGroup);
				String fmt = new String("BEGIN \n\t" +
						"dbms_resource_manager.set_initial_consumer_group( \n\t\t" +
						"user => '%s',\n\t\t" +
						"consumer_group => '%s'\n\t" +
						");\n" +
						"END;");

				s.addElement(doShowSQLText(fmt, params));
			}
		}
		// Empty for GRANTEE_ONLY or DEFAULT_ROLES_ONLY, or when the lists hold nothing and no
		// user-specific statement applies.
		return s;
	}

	/**
	 * Grant only those sys privileges that are missing.
	 */
	private void _updateSysPriv(Grantee grantee, boolean isGrant)
	{
		// gattr is the current snapshot and gattr_old the original one.
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();
		GranteeAttributes gattr_old = (GranteeAttributes)grantee.getOriginalBaseAttributes();

		// Both lists are emptied first, so results from an earlier grantee or call never carry
		// over.
		_sysPrivGrantList.removeAllElements();
		_sysPrivRevokeList.removeAllElements();

		// isGrant true stands for a new grantee: every current system privilege goes to the grant
		// list and nothing is revoked.
		if (isGrant)
		{
			// Grant everything that is currently set
			int numSysPrivs = gattr.sysPrivList.size();
			for (int i = 0; i < numSysPrivs; i++)
			{
				_sysPrivGrantList.insertElement(gattr.sysPrivList.elementAt(i));
			}
		}
		else
		{
			// On an edit, SortedList.diff splits original against current into the revoke and
			// grant lists named in the argument comments. The two branches differ only in the
			// mask: -1 when the admin option is available, otherwise the list's own key mask.
			if (gattr.bAvailableSysPrivAdminOption)
			{
				SortedList.diff(
				    gattr_old.sysPrivList,  // original
				    gattr.sysPrivList,  // current - we want to grant what is currently set on the gui
				    _sysPrivRevokeList,     // diff/revokes
				    _sysPrivGrantList,      // diff/intersect/grants
				    _sysPrivRevokeList,     // onlyElementsToBeDeleted/revokes
				    _sysPrivGrantList,      // onlyElementsToBeAdded/grants
				    -1
				);
			}
			else
			{
				SortedList.diff(
				    gattr_old.sysPrivList,  // original
				    gattr.sysPrivList,  // current - we want to grant what is currently set on the gui
				    _sysPrivRevokeList,     // diff/revokes
				    _sysPrivGrantList,      // diff/intersect/grants
				    _sysPrivRevokeList,     // onlyElementsToBeDeleted/revokes
				    _sysPrivGrantList,      // onlyElementsToBeAdded/grants
				    gattr.sysPrivList.getKeyMask());
			}
		}
	}

	/**
	 * Grant/Revoke only those object privileges that are required.
	 */
	private void _updateObjPriv(Grantee grantee, boolean isGrant)
	{
		// Same scheme as _updateSysPriv, applied to object privileges.
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();
		GranteeAttributes gattr_old = (GranteeAttributes)grantee.getOriginalBaseAttributes();
		_objPrivGrantList.removeAllElements();
		_objPrivRevokeList.removeAllElements();
		if (isGrant)
		{
			// Grant everything that is currently set
			int numObjPrivs = gattr.objPrivList.size();

			for (int i = 0; i < numObjPrivs; i++)
				_objPrivGrantList.insertElement(gattr.objPrivList.elementAt(i));
		}
		else
		{
			// Here the grantable option decides the mask: -1 when it is available, the key mask
			// otherwise.
			if (gattr.bAvailableObjPrivGrantableOption)
			{
				SortedList.diff(
				    gattr_old.objPrivList,   // original
				    gattr.objPrivList,   // current - we want to grant what is currently set on the gui
				    _objPrivRevokeList,      // diff/revokes
				    _objPrivGrantList,       // diff/intersect/grants
				    _objPrivRevokeList,      // onlyElementsToBeDeleted/revokes
				    _objPrivGrantList,       // onlyElementsToBeAdded/grants
				    -1
				);
			}
			else
			{
				SortedList.diff(
				    gattr_old.objPrivList,   // original
				    gattr.objPrivList,   // current - we want to grant what is currently set on the gui
				    _objPrivRevokeList,      // diff/revokes
				    _objPrivGrantList,       // diff/intersect/grants
				    _objPrivRevokeList,      // onlyElementsToBeDeleted/revokes
				    _objPrivGrantList,       // onlyElementsToBeAdded/grants
				    gattr.objPrivList.getKeyMask());
			}
		}
	}

	/**
	 * Grant/Revoke only those column privileges that are required.
	 */
	private void _updateColumnPriv(Grantee grantee, boolean isGrant)
	{
		// Same scheme for column privileges, but the mask choice also depends on adminOption.
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();
		GranteeAttributes gattr_old = (GranteeAttributes)grantee.getOriginalBaseAttributes();
		_columnPrivGrantList.removeAllElements();
		_columnPrivRevokeList.removeAllElements();
		if (isGrant)
		{
			// Grant everything that is currently set
			int numColumnPrivs = gattr.columnPrivList.size();

			for (int i = 0; i < numColumnPrivs; i++)
				_columnPrivGrantList.insertElement(gattr.columnPrivList.elementAt(i));
		}
		else
		{
			// With the grantable option available, adminOption true selects the key mask and false
			// selects -1; without that option the key mask is used.
			if (gattr.bAvailableColumnPrivGrantableOption)
			{
				if (gattr.adminOption)
				{
					SortedList.diff(
							gattr_old.columnPrivList,   // original
							gattr.columnPrivList,   // current - we want to grant what is currently set on the gui
							_columnPrivRevokeList,      // diff/revokes
							_columnPrivGrantList,       // diff/intersect/grants
							_columnPrivRevokeList,      // onlyElementsToBeDeleted/revokes
							_columnPrivGrantList,       // onlyElementsToBeAdded/grants
							gattr.columnPrivList.getKeyMask());
				}
				else
				{
					SortedList.diff(
							gattr_old.columnPrivList,   // original
							gattr.columnPrivList,   // current - we want to grant what is currently set on the gui
							_columnPrivRevokeList,      // diff/revokes
							_columnPrivGrantList,       // diff/intersect/grants
							_columnPrivRevokeList,      // onlyElementsToBeDeleted/revokes
							_columnPrivGrantList,       // onlyElementsToBeAdded/grants
							-1
					);
				}
			}
			else
			{
				SortedList.diff(
						gattr_old.columnPrivList,   // original
						gattr.columnPrivList,   // current - we want to grant what is currently set on the gui
						_columnPrivRevokeList,      // diff/revokes
						_columnPrivGrantList,       // diff/intersect/grants
						_columnPrivRevokeList,      // onlyElementsToBeDeleted/revokes
						_columnPrivGrantList,       // onlyElementsToBeAdded/grants
						gattr.columnPrivList.getKeyMask());
			}
		}
	}


	/**
	 * Grant/Revoke only those roles that are missing.
	 */
	private void _updateRole(Grantee grantee, boolean isGrant)
	{
		// Same diff scheme for roles; it also sets _isRoleDefaultChanged for both creation and
		// edit.
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();
		GranteeAttributes gattr_old = (GranteeAttributes)grantee.getOriginalBaseAttributes();
		_roleGrantList.removeAllElements();
		_roleRevokeList.removeAllElements();

		if (isGrant)
		{
			// Grant everything that is currently set
			int numRoles = gattr.roleList.size();
			for (int i = 0; i < numRoles; i++)
			{
				_roleGrantList.insertElement(gattr.roleList.elementAt(i));
			}

			// For an object to create, if the default role option is available,
			// and if there are roles available for the new object,
			// then turn on the isRoleDefaultChanged flag
			if ( gattr.bAvailableRoleDefaultOption  &&  numRoles > 0)
			{
				_isRoleDefaultChanged = true;
			}
			else
			{
				_isRoleDefaultChanged = false;
			}
		}
		else
		{
			// With the admin option available, bit 2 is ORed into the key mask passed to the diff.
			if (gattr.bAvailableRoleAdminOption)
			{
				SortedList.diff(
				    gattr_old.roleList,     // original
				    gattr.roleList,     // current  - we want to grant what is currently set on the gui
				    _roleRevokeList,        // diff/revokes
				    _roleGrantList,         // diff/intersect/grants
				    _roleRevokeList,        // onlyElementsToBeDeleted/revokes
				    _roleGrantList,         // onlyElementsToBeAdded/grants
				    gattr.roleList.getKeyMask() | 2);
			}
			else
			{
				SortedList.diff(
				    gattr_old.roleList,     // original
				    gattr.roleList,     // current - we want to grant what is currently set on the gui
				    _roleRevokeList,        // diff/revokes
				    _roleGrantList,         // diff/intersect/grants
				    _roleRevokeList,        // onlyElementsToBeDeleted/revokes
				    _roleGrantList,         // onlyElementsToBeAdded/grants
				    gattr.roleList.getKeyMask());
			}

			// For updated privilege of an object
			_isRoleDefaultChanged = false;

			// On an edit the flag starts false. It becomes true when any role being granted is
			// default; failing that, it becomes true when _isDefaultRolesChanged finds that the
			// sets of default roles differ.
			if ( gattr.bAvailableRoleDefaultOption )
			{
				int numRolesGranted = _roleGrantList.size();
				for (int i=0; i<numRolesGranted; i++)
				{
					RoleItem roleItem = (RoleItem)_roleGrantList.elementAt(i);
					if ( roleItem.isDefault )
					{
						_isRoleDefaultChanged = true;
						break;
					}
				}

				if ( ! _isRoleDefaultChanged )
				{
					// Reached only when none of the roles being granted is default.
					_isRoleDefaultChanged = _isDefaultRolesChanged(grantee);
				}
			}
		}
	}


	/**
	 * Grant/Revoke only those consumer groups that are missing.
	 */
	private void _updateConsumerGroupPriv(Grantee grantee, boolean isGrant)
	{
		// Same diff scheme for consumer group privileges; it also sets
		// _isInitialConsumerGroupChanged.
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();
		GranteeAttributes gattr_old = (GranteeAttributes)grantee.getOriginalBaseAttributes();
		_consumerGroupPrivGrantList.removeAllElements();
		_consumerGroupPrivRevokeList.removeAllElements();

		if (isGrant)
		{
			_isInitialConsumerGroupChanged = false;

			// Grant everything that is currently set
			int numConsumerGroupPrivs = gattr.consumerGroupPrivList.size();
			for (int i = 0; i < numConsumerGroupPrivs; i++)
			{
				ConsumerGroupPriv cgPriv = ((ConsumerGroupPriv) gattr.consumerGroupPrivList.elementAt(i));
				_consumerGroupPrivGrantList.insertElement(cgPriv);
			}

			// For an object to create, if the InitialConsumerGroup option is available,
			// and if there are new Consumer Groups available for the new object,
			// then turn on the _isInitialConsumerGroupChanged flag
			if (gattr.bAvailableConsumerGroupPrivInitialGroupOption)
			{
				// On creation, any initial group found in the grant list marks the initial group
				// as changed.
				ConsumerGroupPriv consumerGroupPriv = _consumerGroupPrivGrantList.findInitialConsumerGroup();
				if (consumerGroupPriv != null)
				{
					_isInitialConsumerGroupChanged = true;
				}
			}
		}
		else
		{
			if (gattr.bAvailableConsumerGroupPrivGrantableOption)
			{
				SortedList.diff(
						gattr_old.consumerGroupPrivList,  	// original
						gattr.consumerGroupPrivList,  		// current  - we want to grant what is currently set on the gui
						_consumerGroupPrivRevokeList,       // diff/revokes
						_consumerGroupPrivGrantList,        // diff/intersect/grants
						_consumerGroupPrivRevokeList,       // onlyElementsToBeDeleted/revokes
						_consumerGroupPrivGrantList,        // onlyElementsToBeAdded/grants
						-1
				);
			}
			else
			{
				SortedList.diff(
						gattr_old.consumerGroupPrivList,  	// original
						gattr.consumerGroupPrivList,  		// current - we want to grant what is currently set on the gui
						_consumerGroupPrivRevokeList,     	// diff/revokes
						_consumerGroupPrivGrantList,     	// diff/intersect/grants
						_consumerGroupPrivRevokeList,     	// onlyElementsToBeDeleted/revokes
						_consumerGroupPrivGrantList,     	// onlyElementsToBeAdded/grants
						gattr.consumerGroupPrivList.getKeyMask());
			}

			// For updated privilege of an object
			_isInitialConsumerGroupChanged = false;

			if (gattr.bAvailableConsumerGroupPrivInitialGroupOption)
			{
				// On an edit the flag is set when the current list has an initial group and the
				// original has none, or one with a different groupName. A removed initial group
				// leaves the flag false.
				ConsumerGroupPriv new_consumerGroupPriv = gattr.consumerGroupPrivList.findInitialConsumerGroup();
				if (new_consumerGroupPriv != null)
				{
					ConsumerGroupPriv old_consumerGroupPriv = gattr_old.consumerGroupPrivList.findInitialConsumerGroup();

					// Is this the new initial Consumer Group? If not, this possibly denotes a change.
					if ( (old_consumerGroupPriv == null) // New initial Consumer Group
						||
						 ! new_consumerGroupPriv.groupName.equals(old_consumerGroupPriv.groupName) // Now this is a diffrent one
						 )
					{
						_isInitialConsumerGroupChanged = true;
					}
				}
			}
		}
	}


	/**
	 * Runs the five _update methods, each clearing and refilling its own pair of lists from the
	 * snapshots, then records in _isPrivilegesModified whether any list has entries. None of the
	 * five reads another's lists, so their order does not change the result.
	 */
	protected void updatePrivileges(Grantee grantee,boolean isGrant)
	{
		_updateSysPriv(grantee,isGrant);

		_updateObjPriv(grantee,isGrant);

		_updateColumnPriv(grantee,isGrant);

		_updateRole(grantee,isGrant);

		_updateConsumerGroupPriv(grantee,isGrant);

		_isPrivilegesModified = !_sysPrivGrantList.isEmpty() ||
		                        !_objPrivGrantList.isEmpty() ||
		                        !_columnPrivGrantList.isEmpty() ||
		                        !_roleGrantList.isEmpty() ||
		                        !_consumerGroupPrivGrantList.isEmpty() ||
		                        !_sysPrivRevokeList.isEmpty() ||
		                        !_objPrivRevokeList.isEmpty() ||
		                        !_columnPrivRevokeList.isEmpty() ||
		                        !_roleRevokeList.isEmpty() ||
		                        !_consumerGroupPrivRevokeList.isEmpty();
	}

	/**
	 * Get the grantee name.
	 */
	private String getGranteeName(Grantee grantee)
	{
		// Trims surrounding whitespace; a null name throws NullPointerException from trim.
		return  (grantee.getName().trim());
	}

	private void populateColumnPrivs(Grantee grantee)
	{
		ColumnPriv col;
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();
		GranteeAttributes gattr_old = (GranteeAttributes)grantee.getOriginalBaseAttributes();
		ObjPriv objp = new ObjPriv();
		ObjPriv objp2;

		// A flag value of 2 skips population entirely.
		if (gattr.granteeObjPrivEnabled == 2)
			return;

		// For each current column privilege, looks in objPrivsGrantables for the same privilege,
		// schema and object. On a match the column privilege is added to columnPrivsLst unless its
		// full key, column included, is already there. Example: SELECT on S.T.C with SELECT on S.T
		// present is added once, even across repeated calls.
		for (int i=0; i<gattr.columnPrivList.size(); i++)
		{
			col = (ColumnPriv) gattr.columnPrivList.elementAt(i);
			for (int j=0; j< gattr.objPrivsGrantables.size(); j++)
			{
				objp2 = (ObjPriv)gattr.objPrivsGrantables.elementAt(j);
				if (objp2.privilege.equals(col.privilege) &&
				                objp2.schemaName.equals(col.schemaName) &&
				                objp2.objectName.equals(col.objectName))
				{
					int k=0;
					// The empty-list case adds directly; the general loop below would give the
					// same result.
					if(gattr.columnPrivsLst.size()==0)
						gattr.columnPrivsLst.addElement(col);
					else
					{
						boolean bColAdded=false;
						for (k=0; k<gattr.columnPrivsLst.size(); k++)
						{
							ColumnPriv colp;
							colp=(ColumnPriv) gattr.columnPrivsLst.elementAt(k);
							// isGrantable is not part of this key, so an entry with another grant
							// flag counts as present; granteeSQLs refreshes the flag afterwards.
							if (col.privilege.equals(colp.privilege) &&
							                col.schemaName.equals(colp.schemaName) &&
							                col.objectName.equals(colp.objectName) &&
							                col.columnName.equals(colp.columnName))
							{
								bColAdded=true;
							}
						}
						if (!bColAdded)
							gattr.columnPrivsLst.addElement(col);
					}
				}
			}
		}
		return;
	}
	/**
	 * Gets the revoke SQL for a system privilege.
	 */
	private String _getSysRevokeSQL(SysPriv priv, String sqlGranteeName)
	{
		// Picks one of four statement forms by the privilege name.
		String sqlStmt = null;
		ParamList params = new ParamList();

		// if Queue Access System Privilege -
		// queue grants get generated as sql via DBMS_AQADM package
		if ( _isAQSysPriv(priv) )
		{
			// Queue system privileges use the package name from _getAQSysPriv and include a
			// COMMIT.
			sqlStmt = "BEGIN \n"+
			          "dbms_aqadm.revoke_system_privilege(" +
			          "privilege=>'%s', " +
			          "grantee=>'%s'); \n" +
			          "COMMIT; \n" +
			          "END; \n";
			params.addItem(_getAQSysPriv(priv));
			params.addItem(sqlGranteeName);
		}
		else if (_isRsrcMgrSysPriv(priv))
		{
			// The resource manager privilege is revoked through dbms_resource_manager_privs under
			// its package name.
			sqlStmt = "BEGIN \n"+
			          "dbms_resource_manager_privs.revoke_system_privilege(" +
			          "privilege_name=>'%s', " +
			          "revokee_name=>'%s'); \n" +
			          "END; \n";
			params.addItem(_getRsrcMgrSysPriv(priv));
			params.addItem(sqlGranteeName);
		}
		else if (_isVerWkspcSysPriv(priv))
		{
			// Workspace system privileges pass the name unchanged to DBMS_WM.
			sqlStmt = "BEGIN \n" +
			          "DBMS_WM.RevokeSystemPriv(" +
			          "'%s', " +  // SystemPriv
			          "'%s'" +  // grantee name
			          ");\n" +
			          "END; \n";
			params.addItem(priv.name);
			params.addItem(sqlGranteeName);
		}
		else
		{
			// Plain form: the privilege name is not quoted, the grantee is. Example: CREATE
			// SESSION and U1 give REVOKE CREATE SESSION FROM "U1".
			sqlStmt = "REVOKE %s FROM \"%s\"";
			params.addItem(priv.name);
			params.addItem(sqlGranteeName);
		}

		return doShowSQLText(sqlStmt, params);
	}

	private void _getRoleRevokeActionInfo(RoleItem roleItem,
	                                            String granteeName,
	                                            ParamList params)
	{
		// Adds the role first and then the grantee, matching REVOKE "%s" FROM "%s".
		params.addItem(roleItem.name);
		params.addItem(granteeName);
	}


	private void _getConsumerGroupRevokeActionInfo(
			ConsumerGroupPriv cgPriv,
			String granteeName,
			ParamList params)
	{
		// Grantee first, then group, to match revokee_name and consumer_group.
		params.addItem(granteeName);
		params.addItem(cgPriv.groupName);
	}


	private void _getColumnRevokeSQL(Grantee grantee,ColumnPriv curRevokedColumnPriv, String sqlGranteeName, Vector vs)
	{
		// Appends to vs instead of returning because it may emit several statements: at most one
		// object-level revoke, then grants that restore the current columns of the same privilege
		// and object.
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();
		ParamList params = new ParamList();
		ColumnPriv col2 = new ColumnPriv();
		ParamList params2 = new ParamList();
		String fmt2 = "";
		int p = 0;

		// The regrant loop below reads this copy of the current column privileges.
		gattr.grantedColPrivsList = (ColumnPrivList) gattr.columnPrivList.clone();
		boolean useColumn = false;

		// useColumn turns true when the same privilege on the same object is already in the object
		// revoke list; granteeSQLs emits that revoke, so none is added here.
		for (int i=0; i < _objPrivRevokeList.size(); i++)
		{
			ObjPriv objp = (ObjPriv) _objPrivRevokeList.elementAt(i);
			if (curRevokedColumnPriv.privilege.equals(objp.privilege) &&
			                curRevokedColumnPriv.schemaName.equals(objp.schemaName) &&
			                curRevokedColumnPriv.objectName.equals(objp.objectName))
			{
				useColumn = true;
			}
		}
		if(!useColumn)
		{
			// Revokes for the whole object. The key is recorded in revokedObjPrivToBeGranted so
			// granteeSQLs can regrant whole-object privileges, and the statement text goes into
			// revokedPrivToBeGranted.
			String fmt = "REVOKE %s ON \"%s\".\"%s\" FROM \"%s\"";
			params.addItem(curRevokedColumnPriv.privilege);
			params.addItem(curRevokedColumnPriv.schemaName);
			params.addItem(curRevokedColumnPriv.objectName);
			params.addItem(sqlGranteeName);
			gattr.revokedObjPrivToBeGranted.addElement(curRevokedColumnPriv);
			vs.addElement(doShowSQLText(fmt,params));
			gattr.revokedPrivToBeGranted.addElement(doShowSQLText(fmt,params));
		}
		// For each current column with the same privilege and object, a column grant is emitted
		// unless the object grant list already holds that privilege on that object.
		for(int j=0; j< gattr.grantedColPrivsList.size(); j++)
		{
			// params2 is reused across iterations, so it is cleared before each column.
			params2.clearParameters();
			col2 = (ColumnPriv) gattr.grantedColPrivsList.elementAt(j);
			if (col2.privilege.equals(curRevokedColumnPriv.privilege) &&
			                col2.schemaName.equals(curRevokedColumnPriv.schemaName) &&
			                col2.objectName.equals(curRevokedColumnPriv.objectName))
			{
				useColumn = false;
				//- check to see if table level grant exists
				for (int i=0; i < _objPrivGrantList.size(); i++)
				{
					ObjPriv objp = (ObjPriv) _objPrivGrantList.elementAt(i);
					if (curRevokedColumnPriv.privilege.equals(objp.privilege) &&
					                curRevokedColumnPriv.schemaName.equals(objp.schemaName) &&
					                curRevokedColumnPriv.objectName.equals(objp.objectName))
					{
						useColumn = true;
					}
				}
				if(!useColumn)
				{
					// Same six-marker format as the column grants in granteeSQLs.
					_getColumnPrivGrantActionInfo(grantee, col2, sqlGranteeName, params2);
					fmt2 = "GRANT %s (%s) ON \"%s\".\"%s\" TO \"%s\"%s";
					String sql = doShowSQLText(fmt2,params2);
					vs.addElement(sql);
					gattr.revokedPrivToBeGranted.addElement(doShowSQLText(fmt2,params2));
					if (j != (gattr.grantedColPrivsList.size()-1))
						sql = sql + "";
					else if (j==(gattr.grantedColPrivsList.size()-1) && gattr.revokedPrivToBeGranted.size()!=0)
						sql = sql + "";
				}
			}
		}
	}

	/**
	 * Gets the revoke SQL for an object privilege.
	 */
	private String _getObjRevokeSQL(ObjPriv priv, String sqlGranteeName)
	{
		// Picks one of three statement forms by the privilege.
		String sqlStmt = null;
		ParamList params = new ParamList();

		// if Queue Access Object Privilege -
		// queue grants get generated as sql via DBMS_AQADM package
		if ( _isAQObjPriv(priv) )
		{
			// queue_name joins schema and object with a dot; the block includes a COMMIT.
			sqlStmt = "BEGIN \n" +
			          "dbms_aqadm.revoke_queue_privilege(" +
			          "privilege=>'%s', " +
			          "queue_name=>'%s', " +
			          "grantee=>'%s'); \n" +
			          "COMMIT; \n" +
			          "END; \n";
			params.addItem(priv.privilege);
			params.addItem(priv.schemaName + "." + priv.objectName);
			params.addItem(sqlGranteeName);
		}
		else if (_isVerWkspcObjPriv(priv))
		{
			// The workspace form passes objectName as the workspace; the schema is not used.
			sqlStmt = "BEGIN \n" +
			          "DBMS_WM.RevokeWorkspacePriv(" +
			          "'%s', " +  // ObjectPriv
			          "'%s', " +  // workspace name
			          "'%s'" +    // grantee name
			          ");\n" +
			          "END; \n";
			params.addItem(priv.privilege);
			params.addItem(priv.objectName);
			params.addItem(sqlGranteeName);
		}
		else
		{
			// Plain form with schema and object each in double quotes.
			sqlStmt = "REVOKE %s ON \"%s\".\"%s\" FROM \"%s\"";
			params.addItem(priv.privilege);
			params.addItem(priv.schemaName);
			params.addItem(priv.objectName);
			params.addItem(sqlGranteeName);
		}

		return doShowSQLText(sqlStmt, params);
	}

	/**
	 * Gets the grant SQL for an object privilege.
	 */
	private String _getObjGrantSQL(Grantee grantee, ObjPriv priv,
	                                           String sqlGranteeName)
	{
		String sqlStmt = null;
		ParamList params = new ParamList();
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();

		// if Queue Access Object Privilege -
		// queue grants get generated as sql via DBMS_AQADM package
		if ( _isAQObjPriv(priv) )
		{
			// grant_option is TRUE only when the grantable option is available and the privilege
			// is grantable.
			sqlStmt = "BEGIN \n" +
			          "dbms_aqadm.grant_queue_privilege(" +
			          "privilege=>'%s', " +
			          "queue_name=>'%s', " +
			          "grantee=>'%s', " +
			          "grant_option=>%s); \n" +
			          "COMMIT; \n" +
			          "END; \n";
			params.addItem(priv.privilege);
			params.addItem(priv.schemaName + "." + priv.objectName);
			params.addItem(sqlGranteeName);
			if ( gattr.bAvailableObjPrivGrantableOption  &&  priv.isGrantable )
				params.addItem("TRUE");
			else
				params.addItem("FALSE");
		}
		else if (_isVerWkspcObjPriv(priv))
		{
			// The fourth argument is YES or NO, decided by bAvailableSysPrivAdminOption together
			// with isGrantable.
			sqlStmt = "BEGIN \n" +
			          "DBMS_WM.GrantWorkspacePriv(" +
			          "'%s', " +
			          "'%s', " +
			          "'%s', " +
			          "'%s'" +
			          ");\n" +
			          "END; \n";
			params.addItem(priv.privilege);
			params.addItem(priv.objectName);
			params.addItem(sqlGranteeName);
			if ( gattr.bAvailableSysPrivAdminOption  &&  priv.isGrantable )
				params.addItem("YES");
			else
				params.addItem("NO");
		}
		else
		{
			// Names longer than 30 characters are replaced by grantee.getShortObjPrivName(priv);
			// the new name is written into priv.objectName, so the list entry keeps it.
			if (priv.objectName.length() > 30)
				priv.objectName = grantee.getShortObjPrivName(priv);
			// The second marker is DIRECTORY for READ, in any letter case, and empty otherwise.
			// Example: SELECT on S.T to U1 gives GRANT SELECT ON  "S"."T" TO "U1", with two spaces
			// after ON.
			sqlStmt = "GRANT %s ON %s \"%s\".\"%s\" TO \"%s\"%s";
			params.addItem(priv.privilege);
			if (priv.privilege != null && priv.privilege.equalsIgnoreCase("READ"))
			{
				params.addItem("DIRECTORY");
			}
			else
				params.addItem("");
			String pstr;
			// A schema containing a double quote loses its first and last characters, and two more
			// if a quote remains. Example: "S" with its quotes becomes S; any quotes still left
			// are stripped by doShowSQLText, since the marker follows a quote.
			if (priv.schemaName.indexOf("\"") >= 0)
			{
				pstr = priv.schemaName.substring(1, priv.schemaName.length() -1);
				if (pstr.indexOf("\"")>=0)
					params.addItem(pstr.substring(1,pstr.length()-1));
				else
					params.addItem(pstr);
			}
			else
			{
				params.addItem(priv.schemaName);
			}
			// The same trimming is applied to the object name.
			if (priv.objectName.indexOf("\"") >= 0)
			{
				pstr = priv.objectName.substring(1, priv.objectName.length() -1);
				if (pstr.indexOf("\"")>=0)
					params.addItem(pstr.substring(1,pstr.length()-1));
				else
					params.addItem(pstr);
			}
			else
				params.addItem(priv.objectName);
			params.addItem(sqlGranteeName);
			// The suffix needs both the available grantable option and a grantable privilege.
			if ( gattr.bAvailableObjPrivGrantableOption  &&  priv.isGrantable )
				params.addItem(" WITH GRANT OPTION");
			else
				params.addItem("");
		}
		return doShowSQLText(sqlStmt, params);
	}

	/**
	 * Gets the grant SQL for a system privilege.
	 */
	private String _getSysGrantSQL(Grantee grantee, SysPriv priv,
	                                           String sqlGranteeName)
	{
		// Same four forms as _getSysRevokeSQL; the admin flag needs bAvailableSysPrivAdminOption
		// and priv.isAdmin.
		String sqlStmt = null;
		ParamList params = new ParamList();
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();

		// if Queue Access System Privilege -
		// queue grants get generated as sql via DBMS_AQADM package
		if ( _isAQSysPriv(priv) )
		{
			sqlStmt = "BEGIN \n" +
			          "dbms_aqadm.grant_system_privilege(" +
			          "privilege=>'%s', " +
			          "grantee=>'%s', " +
			          "admin_option=>%s); \n" +
			          "COMMIT; \n" +
			          "END; \n";
			params.addItem(_getAQSysPriv(priv));
			params.addItem(sqlGranteeName);

			// to support the "WITH ADMIN OPTION"
			if ( gattr.bAvailableSysPrivAdminOption  &&  priv.isAdmin)
				params.addItem("TRUE");
			else
				params.addItem("FALSE");
		}
		else if (_isRsrcMgrSysPriv(priv))
		{
			sqlStmt = "BEGIN \n" +
			          "dbms_resource_manager_privs.grant_system_privilege(" +
			          "privilege_name=>'%s', " +
			          "grantee_name=>'%s', " +
			          "admin_option=>%s); \n" +
			          "END; \n";
			params.addItem(_getRsrcMgrSysPriv(priv));
			params.addItem(sqlGranteeName);

			// to support the "WITH ADMIN OPTION"
			if ( gattr.bAvailableSysPrivAdminOption  &&  priv.isAdmin)
				params.addItem("TRUE");
			else
				params.addItem("FALSE");
		}
		else if (_isVerWkspcSysPriv(priv))
		{
			sqlStmt = "BEGIN \n" +
			          "DBMS_WM.GrantSystemPriv(" +
			          "'%s', " +  // SystemPriv
			          "'%s', " +  // grantee name
			          "'%s'" + // with admin option
			          ");\n" +
			          "END; \n";
			params.addItem(priv.name);
			params.addItem(sqlGranteeName);
			if ( gattr.bAvailableSysPrivAdminOption  &&  priv.isAdmin )
				params.addItem("YES");
			else
				params.addItem("NO");
		}
		else
		{
			// Example: CREATE SESSION to U1 with admin gives GRANT CREATE SESSION TO "U1" WITH
			// ADMIN OPTION.
			sqlStmt = "GRANT %s TO \"%s\"%s";
			params.addItem(priv.name);
			params.addItem(sqlGranteeName);
			if ( gattr.bAvailableSysPrivAdminOption  &&  priv.isAdmin )
				params.addItem(" WITH ADMIN OPTION");
			else
				params.addItem("");
		}
		return doShowSQLText(sqlStmt, params);
	}

	/**
	 * Is this a OracleAQ system privilege.
	 */
	private boolean _isAQSysPriv(SysPriv priv)
	{
		// Exact, case-sensitive match on the display names.
		return (priv.name.equals(_AQ_GRANT_ENQUEUE) ||
		        priv.name.equals(_AQ_GRANT_DEQUEUE) ||
		        priv.name.equals(_AQ_GRANT_MANAGE));
	}

	/**
	 * Is this a ResourceManager system privilege.
	 */
	private boolean _isRsrcMgrSysPriv(SysPriv priv)
	{
		return (priv.name.equals(_RSRCMGR_GRANT_ADMIN));
	}
	/**
	 * Is this a Version Workspace system privilege.
	 */
	private boolean _isVerWkspcSysPriv(SysPriv priv)
	{
		// Exact match against the five workspace system privilege names.
		return (priv.name.equals(ACCESS_ANY_WKSPC) ||
		        priv.name.equals(CREATE_ANY_WKSPC) ||
		        priv.name.equals(REMOVE_ANY_WKSPC) ||
		        priv.name.equals(ROLLBACK_ANY_WKSPC) ||
		        priv.name.equals(MERGE_ANY_WKSPC));
	}

	/**
	 * Is this a OracleAQ object privilege.
	 */
	private boolean _isAQObjPriv(ObjPriv priv)
	{
		// Exact match on ENQUEUE or DEQUEUE.
		return (priv.privilege.equals(QPRIV_ENQUEUE) ||
		        priv.privilege.equals(QPRIV_DEQUEUE));
	}

	/**
	 * Get PLSQL parameter for queue sys priv.
	 */
	private String _getAQSysPriv(SysPriv priv)
	{
		// Returns null for any other name; granteeSQLs only reaches it after _isAQSysPriv returned
		// true.
		String name = priv.name;

		if ( name.equals(_AQ_GRANT_ENQUEUE) )
			return _AQ_GRANT_ENQUEUE_PLSQL;
		else if ( name.equals(_AQ_GRANT_DEQUEUE) )
			return _AQ_GRANT_DEQUEUE_PLSQL;
		else if ( name.equals(_AQ_GRANT_MANAGE) )
			return _AQ_GRANT_MANAGE_PLSQL;

		return null;
	}

	/**
	 * Get PLSQL parameter for ResourceManager sys priv.
	 */
	private String _getRsrcMgrSysPriv(SysPriv priv)
	{
		// Returns null for any other name; it is called only after _isRsrcMgrSysPriv returned
		// true.
		String name = priv.name;

		if ( name.equals(_RSRCMGR_GRANT_ADMIN) )
			return _RSRCMGR_GRANT_ADMIN_PLSQL;

		return null;
	}

	/**
	 * Is this a Version Workspace object privilege.
	 */
	private boolean _isVerWkspcObjPriv(ObjPriv priv)
	{
		// Exact match against the five workspace object privilege names.
		return (priv.privilege.equals(ACCESS_WKSPC) ||
		        priv.privilege.equals(CREATE_WKSPC) ||
		        priv.privilege.equals(REMOVE_WKSPC) ||
		        priv.privilege.equals(ROLLBACK_WKSPC) ||
		        priv.privilege.equals(MERGE_WKSPC));
	}

	private void _getColumnPrivGrantActionInfo(Grantee grantee, ColumnPriv priv,
	                                        String granteeSQLName, ParamList params)
	{
		// Adds six values in the column grant marker order: privilege, column, schema, object,
		// grantee, suffix.
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();

		params.addItem(priv.privilege);
		params.addItem(priv.columnName);
		params.addItem(priv.schemaName);
		params.addItem(priv.objectName);

		params.addItem(granteeSQLName);

		// support the "WITH GRANT OPTION"
		if ( gattr.bAvailableObjPrivGrantableOption  &&  priv.isGrantable )
			params.addItem(" WITH GRANT OPTION");
		else
			params.addItem("");
	}

	/**
	 * Gets the relaionship info between grantee and granted role.
	 */
	private void _getRoleGrantActionInfo(Grantee grantee, RoleItem roleItem,
	                                        String granteeSQLName, ParamList params)
	{
		// Adds the role, the grantee and then the admin suffix or an empty string.
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();
		params.addItem(roleItem.name);
		params.addItem(granteeSQLName);

		// support the "WITH ADMIN OPTION"
		if ( gattr.bAvailableRoleAdminOption  &&  roleItem.isAdmin )
			params.addItem(" WITH ADMIN OPTION");
		else
			params.addItem("");
	}


	/**
	 * Gets the relationship info between grantee and denoted consumer group.
	 */
	private void _getConsumerGroupGrantActionInfo(
			Grantee grantee,
			ConsumerGroupPriv cgPriv,
			String granteeSQLName,
			ParamList params)
	{
		// Adds the grantee, the group, and TRUE or FALSE for the grant option.
		GranteeAttributes gattr = (GranteeAttributes)grantee.getCurrentBaseAttributes();
		params.addItem(granteeSQLName);
		params.addItem(cgPriv.groupName);

		// support the grant option
		if ( gattr.bAvailableConsumerGroupPrivGrantableOption  &&  cgPriv.isGrantable )
			params.addItem("TRUE");
		else
			params.addItem("FALSE");
	}


   /**
    * Return if the default roles for a Grantee are changed.
    * This method is called only when
    * 	gattr.bAvailableRoleDefaultOption is true
    * 	isGrant is false
    */
	private boolean _isDefaultRolesChanged (Grantee newRole)
	{
		GranteeAttributes gattr = (GranteeAttributes)newRole.getCurrentBaseAttributes();
		GranteeAttributes gattr_old = (GranteeAttributes)newRole.getOriginalBaseAttributes();

		// Repeats the caller's precondition and returns false when the default-role option is off.
		if ( ! gattr.bAvailableRoleDefaultOption )
			return false;

		// The default-marked roles of each snapshot are collected into these lists, which are then
		// diffed.
		RoleItemList originalDefaultRoleItemList = new RoleItemList();
		RoleItemList editedDefaultRoleItemList = new RoleItemList();

		// For original, get the role-items that are marked as default
		// to put into the original default-attribute-list
		Enumeration e = gattr_old.roleList.elements();
		while (e.hasMoreElements())
		{
			RoleItem roleItem = (RoleItem)e.nextElement();
			if ( roleItem.isDefault )
			{
				originalDefaultRoleItemList.insertElement (roleItem);
			}
		}

		// For editing, get the role-items that are marked as default
		// to put into the new default-attribute-list
		e = gattr.roleList.elements();
		while (e.hasMoreElements())
		{
			RoleItem roleItem = (RoleItem)e.nextElement();
			if ( roleItem.isDefault )
			{
				editedDefaultRoleItemList.insertElement (roleItem);
			}
		}

		// Compare the two default-attribute-lists
		RoleItemList onlyElementsToBeDeleted = new RoleItemList();
		RoleItemList onlyElementsToBeAdded = new RoleItemList();

		// Bit 4 is ORed into the key mask and the last two outputs are null. Both output lists are
		// checked, so a difference in either direction means the default roles changed.
		SortedList.diff(
		    originalDefaultRoleItemList,
		    editedDefaultRoleItemList,
		    onlyElementsToBeAdded,
		    onlyElementsToBeDeleted,
		    null,
		    null,
		    gattr.roleList.getKeyMask() | 4
		);

		// If the differences are found in the two default-attribute-list, the default-roles are changed.
		if (onlyElementsToBeDeleted.size() > 0  ||  onlyElementsToBeAdded.size() > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	/**
	 * Generate the number from passed string of privileges name
	 */
	protected String generatePrivNumberString(String privNames)
	{
		// Maps one privilege name to a decimal string. The argument can equal at most one name, so
		// at most one branch adds; an unknown name gives 0, and null throws NullPointerException.
		int val=0;
		// Single names map to the powers of two from 1 to 2048.
		if (privNames.equals("dac:all"))
			val++;

		if (privNames.equals("readProperties"))
			val+=2;

		if (privNames.equals("readContents"))
			val+=4;

		if (privNames.equals("update"))
			val+=8;

		if (privNames.equals("bind"))
			val+=16;

		if (privNames.equals("unbind"))
			val+=32;

		if (privNames.equals("readACL"))
			val+=64;

		if (privNames.equals("writeACLRef"))
			val+=128;

		if (privNames.equals("updateACL"))
			val+=256;

		if (privNames.equals("execute"))
			val+=512;

		if (privNames.equals("link"))
			val+=1024;

		if (privNames.equals("unlink"))
			val+=2048;

		// Group names give sums: dac:read 6 = 2 + 4 (readProperties, readContents), dac:write 2104
		// = 8 + 16 + 32 + 2048 (update, bind, unbind, unlink), dac:writeACL 384 = 128 + 256
		// (writeACLRef, updateACL).
		if (privNames.equals("dac:read"))
			val+=6;
		if (privNames.equals("dac:write"))
			val+=2104;
		if (privNames.equals("dac:writeACL"))
			val+=384;

		return String.valueOf(val);
	}

	 public static String doShowSQLText(String fmt, ParamList params)
    {
        // Fills each %s of fmt from left to right with the next parameter, after quote cleanup by
        // _fitToQuotes.
        StringBuffer result = new StringBuffer();

        String tmpStr = new String(fmt);

        // With null or empty params, fmt is returned unchanged, markers included.
        if (params != null && params.numParams() > 0)
        {
            int marker = 0;
            String subStrFmt = new String("");

            StringBuffer buffer = new StringBuffer();

            int arrayIndex = 0;

            // look for first instance of format markers
            int firstMarker = tmpStr.indexOf("%s", marker);

            // Markers beyond the parameter count are dropped without replacement, and extra
            // parameters are ignored. Example: REVOKE "%s" FROM "%s" with R1 and U1 gives REVOKE
            // "R1" FROM "U1"; with only R1 it gives REVOKE "R1" FROM "".
            while (firstMarker != -1)
            {
                // get substring up to firstMarker
                subStrFmt = tmpStr.substring(marker, firstMarker);

                buffer.append(subStrFmt);

                String match = null;
                if (arrayIndex < params.numParams())
                {
                    match = params.getItem(arrayIndex);

                    // The marker position lets _fitToQuotes look at the character just before the
                    // marker.
                    buffer.append(_fitToQuotes(match, tmpStr, firstMarker));
                }

                // The search continues in fmt, not in the output, so a %s inside a substituted
                // value is never replaced.
                marker = firstMarker + 2;
                // look for next marker
                firstMarker = tmpStr.indexOf("%s", marker);
                arrayIndex++;
            }

            // get last substring
            subStrFmt = tmpStr.substring(marker);
            // Text after the last marker.
            buffer.append(subStrFmt);

            result = buffer;
            tmpStr = result.toString();
        }

        return tmpStr;
    }

	/**
	 * Removes from a value the quote character that encloses its marker
	 * in the format, then applies fixQuotes.
	 */
	private static String _fitToQuotes(String value, String fmt, int markerPos)
	{
		// At position 0 there is no preceding character, so only fixQuotes applies. Example: a"b
		// placed after a double quote becomes ab.
		if (value != null && markerPos > 0)
		{
			char before = fmt.charAt(markerPos - 1);
			if (before == '"')
				value = value.replace("\"", "");
			else if (before == '\'')
				value = value.replace("'", "");
		}
		// fixQuotes then drops single quotes too, so a value after a double quote loses both
		// kinds.
		return fixQuotes(value);
	}

	/**
	 * Removes single quotes unless the text contains GLOBALLY after its start.
	 */
	public static String fixQuotes(String str)
	{
		// indexOf <= 0 means GLOBALLY is absent or at index 0; only an occurrence after the first
		// character keeps the quotes. Example: O'NEIL becomes ONEIL, while X GLOBALLY AS 'y' is
		// returned as is.
		if(str != null && str.indexOf("GLOBALLY") <= 0)
		{
			int lastIndex = 0;
			int startIndex = 0;
			StringBuffer buffer = new StringBuffer();

			int singleQuote = str.indexOf('\'', startIndex);
			// Copies the text between quote characters and drops each quote.
			while (singleQuote != -1)
			{
				buffer.append(str.substring(startIndex, singleQuote));
				startIndex = singleQuote + 1;
				singleQuote = str.indexOf('\'', startIndex);
			}
			// Appends the rest after the last quote; with no quotes the string is rebuilt
			// unchanged.
			buffer.append(str.substring(startIndex));
			str = buffer.toString();
		}
		// A null argument comes back as null.
		return str;
	}

}
