package oracle.sysman.emo.adm.security.role;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.security.GranteeSQLGenerator;
import oracle.sysman.emo.adm.security.RoleItem;
import oracle.sysman.emo.adm.security.RoleItemList;

/**
 * Description:
 *   This concrete class handles the SQL generation for Role edit/create SQLs
 *   having a singleton
 */
public class GranteeRoleSQLGenerator extends GranteeSQLGenerator {
	// Singleton Instance
	private static GranteeRoleSQLGenerator s_This = null;

	/**
	 * Gets the singleton instance
	 *
	 * @return
	 *   The reference of this instance
	 */
	public static GranteeRoleSQLGenerator getInstance() {
		// The instance is created lazily on first call; the check and assignment are not
		// synchronized, so two threads arriving together may each build one.
		if (s_This == null) {
			s_This = new GranteeRoleSQLGenerator();
		}
		return s_This;
	}

	/**
	 * Creates a new instance of this object
	 */
	private GranteeRoleSQLGenerator() {
		super();
	}

	/**
	 * Doubles any double quote in a name that is placed inside a quoted identifier
	 */
	private static String escapeQuotes(final String name) {
		// Null and names without a double quote come back unchanged, so most names cost no copy.
		if (name == null || name.indexOf('"') < 0) {
			return name;
		}
		// Each quote becomes two quotes so the name stays inside one quoted identifier, e.g. a"b
		// becomes a""b; the extra 8 slots leave room for a few doubled quotes before the buffer
		// grows.
		StringBuffer sb = new StringBuffer(name.length() + 8);
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == '"') {
				sb.append('"');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Gets all the stms to create a database object to a Db
	 *
	 * @return
	 *   stms to be executed
	 */
	public Vector getCreateSQLs(final BaseAdminObject obj) {

		return getDefinitionSQLs(obj, true, ALL_SQL);
	}

	/**
	 * Gets all the stms to edit a database object in a Db
	 *
	 * @return
	 *   stms to be executed
	 */
	public Vector getEditSQLs(final BaseAdminObject obj) {

		return getDefinitionSQLs(obj, false, ALL_SQL);
	}

	/**
	 * Gets all the stms to define a database object in a Db
	 *
	 * @return
	 *   stms to be executed
	 */
	private Vector getDefinitionSQLs(final BaseAdminObject obj, final boolean isCreate,
			final short scope) {
		// Statements are collected in order: revokes from dropped users first, then changes for
		// added or altered users, then role revokes, then role grants.
		String temp = "";
		Vector definitionSqls = new Vector();

			final GranteeRole GranteeRole = (GranteeRole) obj;
					  // revoke this role from the users marked for deletion
			boolean revokestatement_isneeded = false;
			String revokestatement = "REVOKE \"%s\" FROM ";
			// Cutting at "%s" keeps only the prefix REVOKE " so the escaped role name can be
			// joined on directly.
			revokestatement = revokestatement.substring(0,revokestatement.indexOf("%s"));
			revokestatement = revokestatement + escapeQuotes(GranteeRole.getName()) + "\" FROM ";
			StringBuffer stm = new StringBuffer(revokestatement);
			// A comma is written before each deleted item except the first, so the list never
			// ends with a comma.
			for (int k = 0; k < GranteeRole.getModifiedUsers().size(); k++) {
				if (((RoleItem)GranteeRole.getModifiedUsers().elementAt(k)).tobeDeleted == true) {
					if (revokestatement_isneeded) {
						stm.append(",");
					}
					stm.append("\"");
					stm.append(escapeQuotes(((RoleItem)GranteeRole.getModifiedUsers().elementAt(k)).name));
					stm.append("\"");
					revokestatement_isneeded = true;
				}
			}
			// No REVOKE is emitted when no user is marked for deletion, because a bare "REVOKE ...
			// FROM" would be incomplete.
			if (revokestatement_isneeded == true ) { definitionSqls.add(stm.toString()); }

			RoleItemList originalUsers = GranteeRole.getOriginalUsers();
			RoleItemList addedUsers = GranteeRole.getAddedUsers(); 

			int index;
			// binarySearch below needs originalUsers sorted in RoleItem natural order; this sorts
			// the list returned by getOriginalUsers itself.
			Collections.sort(originalUsers);
					  //Alter the changed users
			for (int k=0; k < addedUsers.size(); k++) {
				index = Collections.binarySearch(originalUsers,
												 (RoleItem)addedUsers.elementAt(k));	 
				
				// A match means the user already held the role, so only changes in the default and
				// admin flags produce SQL.
				if (index >= 0) {
					//user is in added user list and is in original user list. 
					// check to see if the Default and Admin flag are changed for this user .
					// Is the user default for this Role?
					RoleItem tempUser = (RoleItem)originalUsers.elementAt(index);
					if ( tempUser.isDefault && ( !((RoleItem) addedUsers.elementAt(k)).isDefault)) {
							  // check to see if for this user this Role is the only default Role
						   ArrayList currentDefaultRolesOfThisUser = GranteeRole.getOtherDefaultRolesForUser(tempUser.name);
						   // With no other default roles left, the user gets DEFAULT ROLE NONE
						   // rather than an empty role list.
						   if(currentDefaultRolesOfThisUser.size()==0){
						   		definitionSqls.add("ALTER USER \"" + escapeQuotes(tempUser.name) + "\" DEFAULT ROLE NONE");
						   }else{
								String temp_sql = "ALTER USER \"" + escapeQuotes(tempUser.name) + "\" DEFAULT ROLE ";
								StringBuffer stm1 = new StringBuffer(temp_sql);
								for(int t=0;t<currentDefaultRolesOfThisUser.size();t++){
									// The other default role names are appended as returned,
									// without quoting or escaping.
									stm1.append((String)currentDefaultRolesOfThisUser.get(t));
									if(t!=currentDefaultRolesOfThisUser.size()-1)
								  		stm1.append(",");
								}
							  	definitionSqls.add(stm1.toString());
						   }
					}else if (tempUser.isDefault == false && ((RoleItem) addedUsers.elementAt(k)).isDefault) {
							// If there are no other default roles use ALL, otherwise add this role to them.
							  	  ArrayList currentDefaultRolesOfThisUser = GranteeRole.getOtherDefaultRolesForUser(tempUser.name);
								  // When this becomes the user's only default role, DEFAULT ROLE
								  // ALL is used instead of naming it.
								  if(currentDefaultRolesOfThisUser.size()==0){
								  		definitionSqls.add("ALTER USER \"" + escapeQuotes(tempUser.name) + "\" DEFAULT ROLE ALL");
								  } else{
									  String temp_sql = "ALTER USER \"" + escapeQuotes(tempUser.name) + "\" DEFAULT ROLE ";
									  StringBuffer stm2 = new StringBuffer(temp_sql);
									  for(int t=0;t<currentDefaultRolesOfThisUser.size();t++){
											stm2.append((String)currentDefaultRolesOfThisUser.get(t));
											// Every other role is followed by a comma because this
											// role's quoted name is always appended last.
											stm2.append(",");
									  }

									  stm2.append("\"");
									  stm2.append(escapeQuotes(GranteeRole.getName()));
									  stm2.append("\"");
									  definitionSqls.add(stm2.toString());
								  }

					}

					// A change in the admin flag is applied by revoking the role and granting it
					// again, with or without ADMIN OPTION to match the new flag.
					if ( tempUser.isAdmin != ((RoleItem) addedUsers.elementAt(k)).isAdmin ) {
							  // the admin priviledge has changed.
							  //  Just revoke the the Role and regrant the privilege.
							  definitionSqls.add("REVOKE \"" + escapeQuotes(GranteeRole.getName()) + "\" FROM \"" + escapeQuotes(tempUser.name) + "\""); 
					}
							  if (( (RoleItem) addedUsers.elementAt(k)).isAdmin && 
									  tempUser.isAdmin != ((RoleItem) addedUsers.elementAt(k)).isAdmin) {
							 
			  	 					      definitionSqls.add("GRANT \""+ escapeQuotes(GranteeRole.getName()) + "\" TO \"" + escapeQuotes(tempUser.name) + "\" WITH ADMIN OPTION");  
							 
							  } else if (!( (RoleItem) addedUsers.elementAt(k)).isAdmin && 
									  tempUser.isAdmin != ((RoleItem) addedUsers.elementAt(k)).isAdmin ) {
							  	 
			  	 					      definitionSqls.add("GRANT \""+ escapeQuotes(GranteeRole.getName()) + "\" TO \"" + escapeQuotes(tempUser.name) + "\"");  
							 
					}

			  // here the items from the added user list are actually  new users to this role. 
			  // they are not in original list of users 
			} else { 
				  //adding users to GranteeRole
				if ( ((RoleItem) addedUsers.elementAt(k)).isAdmin == true)  {
					definitionSqls.add("GRANT \"" + escapeQuotes(GranteeRole.getName()) + "\" TO \"" 
										+ escapeQuotes(((RoleItem)addedUsers.elementAt(k)).name) + "\" WITH ADMIN OPTION");  
				} else {
					definitionSqls.add("GRANT \"" + escapeQuotes(GranteeRole.getName()) + "\" TO \"" 
								+ escapeQuotes(((RoleItem)addedUsers.elementAt(k)).name) + "\"");
				}	
				// A newly granted role counts as a default role unless the item says otherwise, so
				// DEFAULT ROLE is reset to the user's other default roles, or to NONE when there
				// are none.
				if (!((RoleItem) addedUsers.elementAt(k)).isDefault) {
					// If this is not the default Role for this User then add any other roles which 
					// were default roles for this user
	 					ArrayList currentDefaultRolesOfThisUser = GranteeRole.getOtherDefaultRolesForUser((((RoleItem)addedUsers.elementAt(k)).name));
							  if(currentDefaultRolesOfThisUser.size()==0){
								   definitionSqls.add("ALTER USER \"" + escapeQuotes(( (RoleItem)addedUsers.elementAt(k)).name) +"\" DEFAULT ROLE NONE");
							  } else {
	  					  			  temp = "ALTER USER \"" + escapeQuotes(((RoleItem) addedUsers.elementAt(k)).name) +"\" DEFAULT ROLE ";
							  	 	   StringBuffer stm3 = new StringBuffer(temp);
			  						   for(int t=0;t<currentDefaultRolesOfThisUser.size();t++){
											stm3.append((String)currentDefaultRolesOfThisUser.get(t));
											if(t!=currentDefaultRolesOfThisUser.size()-1)
											stm3.append(",");
		   		  		   		  		 } 
		   		  		   		  	   definitionSqls.add(stm3.toString());
	  				  			   } //end else of if(currentDefaultRolesOfThisUser.size()==0)
				} 
			}//end if (index >= 0)

	 	}// for k=0

		// revoke this role from the roles marked for deletion
		boolean revkrolefromRole_isneeded=false;
		String revokefromRole="REVOKE \"%s\" FROM ";
		revokefromRole=revokefromRole.substring(0,revokefromRole.indexOf("%s"));
		revokefromRole=revokefromRole+escapeQuotes(GranteeRole.getName())+"\" FROM ";
		StringBuffer roleString = new StringBuffer(revokefromRole);
		for (int k=0; k < GranteeRole.getModifiedRoles().size() ; k++) {
			if ( ((RoleItem) GranteeRole.getModifiedRoles().elementAt(k)).tobeDeleted == true) {
				// As with users, a comma is written only between deleted items.
				if (revkrolefromRole_isneeded)
				roleString.append(",");
				roleString.append("\"");
				roleString.append(escapeQuotes(((RoleItem)GranteeRole.getModifiedRoles().elementAt(k)).name));
				roleString.append("\"");
				revkrolefromRole_isneeded=true;
			}
		} 
		if (revkrolefromRole_isneeded == true )  definitionSqls.add(roleString.toString());	
		RoleItemList tempAddedList = GranteeRole.getAddedRoles();
		RoleItemList tempOriginalList = GranteeRole.getOriginalRoles(); 
   		// Sorting is needed for the binarySearch below; only roles absent from the original list
   		// are granted, and flag changes on roles already held produce no SQL.
   		Collections.sort(tempOriginalList); 
				 for (int h=0; h<tempAddedList.size() ; h++){

				 	int i =  Collections.binarySearch(tempOriginalList,(RoleItem) tempAddedList.elementAt(h));
					if ( i <  0) // role is not in original list
					{
										definitionSqls.add("GRANT \"" + escapeQuotes(GranteeRole.getName()) + "\" TO \"" + escapeQuotes(((RoleItem)tempAddedList.elementAt(h)).name) + "\"");

					}

				}
	
		return definitionSqls;
	}

	/**
	 * Gets all the drop statements to for this type of DBObject
	 *
	 * @param emObject
	 *   The emObject
	 *
	 * @return
	 *   all the stms
	 */
	public Vector getDropSQLs(final DBObject emObject) {

		Vector stms = new Vector(1);
		stms.addElement(getDropSQL(emObject));
		return stms;
	}

	/**
	 * Gets the drop statement for this type of DBObject
	 *
	 * @param emObject
	 *   The emObject
	 *
	 * @return
	 *   the stm
	 */
	private String getDropSQL(final DBObject emObject) {

		final String DropRoleTemplate = "DROP ROLE \"%s\"";
		final oracle.sysman.emo.adm.security.role.Role Role = (oracle.sysman.emo.adm.security.role.Role)emObject;
		// The template has one placeholder, so only args[0] is filled in.
		String args [] = new String [2];
		args [0] = escapeQuotes(Role.getName());
		String stmt  = doSubs (DropRoleTemplate, args);
		return stmt;
	}
}
