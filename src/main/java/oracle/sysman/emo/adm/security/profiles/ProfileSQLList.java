/*
 * Holds the profile SQL text: queries on the dictionary views for a profile's limits and its user
 * count, plus the drop statement, each with one ? placeholder.
 */
package oracle.sysman.emo.adm.security.profiles;

/**
 *  ProfileSQLList.java - Contains the SQL statements for profiles.
 */
public class ProfileSQLList
{
    public final static String ProfileLimits = "SELECT resource_name, limit FROM sys.dba_profiles WHERE profile = ? ORDER BY resource_name";
    public final static String ProfileUserCount = "SELECT count(username) FROM sys.dba_users WHERE profile = ?";

    public final static String DropProfile   = "DROP PROFILE ? CASCADE";
}
