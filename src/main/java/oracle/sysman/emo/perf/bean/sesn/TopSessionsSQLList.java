/*
 * Holds SQL query strings, as constants, for loading session statistics.
 */
package oracle.sysman.emo.perf.bean.sesn;

public class TopSessionsSQLList {
    /**
     * Ordering by name keeps each category's statistic list alphabetical.
     */
    public static final String AllStatNames =
             "SELECT class, name FROM v$statname ORDER BY 2";
    public static final String GetSerialNumber =
             "SELECT serial# FROM v$session WHERE sid = ?";

}
