/*
 * Decides whether an edited trace row differs from its original by comparing waits, binds and,
 * where the info type has one, the instance name. Each overload pulls those values from its own
 * info type and delegates to one shared comparison.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

public class SQLTraceEnableUtil
{
    public static boolean isRowModified(ServiceEnableInfo current, ServiceEnableInfo original)
    {
        String waits = current.getWaits();
        String binds = current.getBinds();
        String instanceName = current.getInstanceName();

        String originalWaits = original.getWaits();
        String originalBinds = original.getBinds();
        String originalInstanceName = original.getInstanceName();

        // The helper returns true when any of the three values differ, so true here means the row
        // was modified.
        return equals(waits, binds, instanceName, originalWaits, originalBinds, originalInstanceName);
    }

    public static boolean isRowModified(SMEnableInfo current, SMEnableInfo original)
    {
        String waits = current.getWaits();
        String binds = current.getBinds();
        String instanceName = current.getInstanceName();

        String originalWaits = original.getWaits();
        String originalBinds = original.getBinds();
        String originalInstanceName = original.getInstanceName();

        return equals(waits, binds, instanceName, originalWaits, originalBinds, originalInstanceName);
    }

    public static boolean isRowModified(SMAEnableInfo current, SMAEnableInfo original)
    {
        String waits = current.getWaits();
        String binds = current.getBinds();
        String instanceName = current.getInstanceName();

        String originalWaits = original.getWaits();
        String originalBinds = original.getBinds();
        String originalInstanceName = original.getInstanceName();

        return equals(waits, binds, instanceName, originalWaits, originalBinds, originalInstanceName);
    }

    public static boolean isRowModified(ClientEnableInfo current, ClientEnableInfo original)
    {
        String waits = current.getWaits();
        String binds = current.getBinds();

        String originalWaits = original.getWaits();
        String originalBinds = original.getBinds();

        // Both instance names are passed as null, which the helper turns into empty strings, so
        // only waits and binds can mark a client row as modified.
        return equals(waits, binds, null, originalWaits, originalBinds, null);
    }

    /**
     * Null instance names count as empty and surrounding blanks are ignored, so null and "  "
     * compare equal; waits and binds are compared exactly, and the current ones must not be null
     * or equals throws.
     */
    protected static boolean equals(String waits, String binds, String instanceName, String originalWaits, String originalBinds, String originalInstanceName)
    {
        //clear out instance name white space
        if (instanceName == null)
            instanceName = "";
        else
            instanceName = instanceName.trim();

        if (originalInstanceName == null)
            originalInstanceName = "";
        else
            originalInstanceName = originalInstanceName.trim();


        // For example, waits "TRUE" against "TRUE" with binds "FALSE" against "TRUE" gives true,
        // while three matching values give false.
        return !waits.equals(originalWaits) || !binds.equals(originalBinds) || !instanceName.equals(originalInstanceName);
    }
}
