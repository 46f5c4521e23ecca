/*
 * Plain data holder that describes one monitored target: its name and type, instance, host, port,
 * home, platform and version details, and whether it is up. All fields are public and set directly
 * by callers; instInfo can point to another StandbyTargetInfo for an instance-level entry.
 */
package oracle.sysman.db.dg.util;

public class StandbyTargetInfo
{
    public String targetName;
    public String targetType;
    public String displayName;
    public String typeDisplayName;

    public String instanceName;
    public String SID;
    public String hostName;
    public String machineName;
    public String port;
    public String oHome;
    public String TNSAddress;

    public String Platform;
    public String OS;
    public String Version;
    public String OS_patchlevel;
    public String OS_version;
    public String ClusterName;
    public String DBUniqueName;
    public String DBDomain;

    public boolean targetUp;

    public StandbyTargetInfo instInfo;

    public StandbyTargetInfo( String tName, String tType,
            String dispName, String typeDisplayName )
    {
        targetName = tName;
        targetType = tType;
        displayName = dispName;
        this.typeDisplayName = typeDisplayName;
    }

    /**
     * Leaves every string field null and targetUp false until the caller assigns them.
     */
    public StandbyTargetInfo()
    {
        super();
    }

    public String getTargetName()
    {
        return targetName;
    }

    /**
     * Joins eleven fields with ", " in a fixed order; a field that was never set shows as the text
     * "null", so with only targetName "db1" set the result starts "db1, null, ...".
     */
    public String toString()
    {
        StringBuffer ret = new StringBuffer( targetName + ", " );
        ret.append( targetType + ", " );
        ret.append( instanceName + ", " );
        ret.append( SID + ", " );

        ret.append( hostName + ", " );
        ret.append( machineName + ", " );
        ret.append( port + ", " );
        ret.append( oHome + ", " );
        ret.append( Platform + ", " );
        ret.append( OS + ", " );
        ret.append( Version );

        return ret.toString();
    }
}
