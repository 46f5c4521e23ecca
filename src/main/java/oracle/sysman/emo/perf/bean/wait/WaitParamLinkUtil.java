/*
 * Builds drill-down links and display text for wait-event parameter values. getURLFor and
 * getURLForEm2go first check the clickable flag and the parameter name, then pass the value to
 * private builders. Datafile names become a query-string URL under the given context path. Schema
 * objects, encoded as class number, owner and name separated by periods, become an object link
 * through LinkingUtil. getUserVisibleParamVal shortens the same values for display, and failures
 * are caught and written to the shared log rather than thrown.
 */
package oracle.sysman.emo.perf.bean.wait;

import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.sysman.db.adm.LinkingUtil;

import org.apache.log4j.Category;

public class WaitParamLinkUtil
{

    private WaitParamLinkUtil()
    {
    }

    /**
     * Returns null when the value is not clickable, is named redundant, or cannot be parsed; any
     * exception, such as a NumberFormatException from a non-numeric class number, is logged and
     * also leaves the result null.
     */
    public static String getURLFor(String waitParamValue, String clickable, String waitParamName, String strContextPath,
            String strTargetName, String strTargetType, String sWaitEvent)
    {
        String paramURL = null;
        try
        {
            if (!"true".equals(clickable) || "redundant".equals(waitParamName))
                return null;
            if ("dataFileName".equals(waitParamName))
                paramURL = getDatafileURL(strContextPath, strTargetName, strTargetType, waitParamValue);
            else if ("schemaObject".equals(waitParamName))
            {
                // Needs two periods: for "1.SCOTT.EMP" the class number is 1, the owner SCOTT and
                // the name EMP; anything after the second period, including further periods, stays
                // in the name. With fewer than two periods no URL is built.
                int indexOfFirstPeriod = waitParamValue.indexOf(".");
                int indexOfSecondPeriod = -1;
                if (indexOfFirstPeriod != -1)
                    indexOfSecondPeriod = waitParamValue.indexOf(".", indexOfFirstPeriod + 1);
                if (indexOfSecondPeriod != -1)
                    paramURL = getObjectURL(Integer.parseInt(waitParamValue.substring(0, indexOfFirstPeriod)),
                        waitParamValue.substring(indexOfFirstPeriod + 1, indexOfSecondPeriod),
                        waitParamValue.substring(indexOfSecondPeriod + 1), strContextPath, strTargetName, strTargetType,
                        sWaitEvent);
            }
        } catch (Exception e)
        {
            logStackTrace(e);
        }
        return paramURL;
    }

    /**
     * Unlike getURLFor, only datafile names are linked here; schema objects and every other name
     * return null.
     */
    public static String getURLForEm2go(String waitParamValue, String clickable, String waitParamName,
            String strContextPath, String strTargetName, String strTargetType, String sWaitEvent)
    {
        String paramURL = null;
        try
        {
            if (!"true".equals(clickable) || "redundant".equals(waitParamName))
                return null;
            if ("dataFileName".equals(waitParamName))
                paramURL = getDatafileEm2goURL(strContextPath, strTargetName, strTargetType, waitParamValue);
        } catch (Exception e)
        {
            logStackTrace(e);
        }
        return paramURL;
    }

    /**
     * Class numbers outside the accepted set return null before any lookup. For the rest, the
     * object type comes either from objectTypeNames indexed by the class number (2 gives TABLE) or
     * from an explicit string; an unmatched number keeps an empty type. The link also carries the
     * waiting-sessions URL for the wait event as its last argument.
     */
    private static String getObjectURL(int classNum, String strObjectOwner, String strObjectName,
            String strContextPath, String strTargetName, String strTargetType, String sWaitEvent)
    {
        if (classNum < 1 || classNum == 3 || classNum == 10 || classNum >= 13 && classNum <= 27 || classNum >= 30
                && classNum <= 46 || classNum > 48)
            return null;
        String objectType = "";
        if (classNum == 1 || classNum == 2 || classNum >= 4 && classNum <= 9 || classNum == 12)
            objectType = objectTypeNames[classNum];
        else if (classNum == 11)
            objectType = "PACKAGE_BODY";
        else if (classNum == 19 || classNum == 34)
            objectType = "TABLE";
        else if (classNum == 20 || classNum == 35)
            objectType = "INDEX";
        else if (classNum == 28)
            objectType = "JAVASOURCE";
        else if (classNum == 29)
            objectType = "JAVACLASS";
        else if (classNum == 47)
            objectType = "RESOURCE_PLAN";
        return LinkingUtil.getObjectURL("view", strObjectOwner, strObjectName, objectType, strContextPath,
            LinkingUtil.getWaitingSessionsURLForWaitEvent(strContextPath, strTargetName, strTargetType, sWaitEvent));
    }

    /**
     * The values are appended exactly as given after the fixed datafile view path.
     */
    private static String getDatafileURL(String strContextPath, String strTargetName, String strTargetType,
            String strDatafileName)
    {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(strContextPath).append("/console/database/storage/datafile").append("?event=view")
                .append("&otype=DATAFILE").append("&target=").append(strTargetName).append("&type=")
                .append(strTargetType).append("&oname=").append(strDatafileName);
        return urlBuffer.toString();
    }

    /**
     * Same shape as getDatafileURL, but it opens the em2go edit page and adds a fixed cancelURL
     * whose query part is already percent-encoded.
     */
    private static String getDatafileEm2goURL(String strContextPath, String strTargetName, String strTargetType,
            String strDatafileName)
    {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(strContextPath).append("/console/database/em2go/storage/datafile")
                .append("?otype=DATAFILE").append("&event=edit").append("&target=").append(strTargetName)
                .append("&type=").append(strTargetType).append("&oname=").append(strDatafileName)
                .append("&cancelURL=/console/databaseObjectSearch%3Fevent%3Dredisplay");
        return urlBuffer.toString();
    }

    /**
     * Schema object values lose everything up to and including the first period, so "1.SCOTT.EMP"
     * shows as "SCOTT.EMP", and a value with no period is kept whole. Datafile names longer than
     * 40 characters keep their first 25 and last 12 characters joined by "...", giving exactly 40;
     * for example, a 50-character name drops its middle 13 characters.
     */
    public static final String getUserVisibleParamVal(String waitParamValue, String waitParamName)
    {
        String strParamVal = waitParamValue;
        if ("schemaObject".equals(waitParamName))
        {
            strParamVal = waitParamValue.substring(waitParamValue.indexOf(".") + 1);
        } else if ("dataFileName".equals(waitParamName))
        {
            if (waitParamValue != null && waitParamValue.length() > 40)
            {
                StringBuffer strbTmp = new StringBuffer();
                strbTmp.append(waitParamValue.substring(0, 25));
                strbTmp.append("...");
                strbTmp.append(waitParamValue.substring(waitParamValue.length() - 12));
                strParamVal = strbTmp.toString();
            }
        }
        return strParamVal;
    }

    /**
     * Writes the whole stack trace into one string so it is logged as a single error entry.
     */
    private static final void logStackTrace(Throwable e)
    {
        StringWriter sw = new StringWriter(1000);
        e.printStackTrace(new PrintWriter(sw));
        log.error(sw.toString());
    }

    /**
     * getObjectURL indexes this array directly by class number, so positions must stay aligned,
     * with empty strings filling unused numbers.
     */
    private static final String objectTypeNames[] = { "NEXT OBJECT", "INDEX", "TABLE", "CLUSTER", "VIEW", "SYNONYM",
            "SEQUENCE", "PROCEDURE", "FUNCTION", "PACKAGE", "", "PACKAGE BODY", "TRIGGER", "TYPE", "TYPE BODY", "", "",
            "", "", "TABLE PARTITION", "INDEX PARTITION", "", "LIBRARY", "DIRECTORY", "QUEUE", "", "", "",
            "JAVA SOURCE", "JAVA CLASS", "JAVA RESOURCE", "", "INDEXTYPE", "OPERATOR", "TABLE SUBPARTITION",
            "INDEX SUBPARTITION", "", "", "", "LOB PARTITION", "LOB SUBPARTITION", "", "", "DIMENSION", "CONTEXT", "",
            "", "RESOURCE PLAN", "CONSUMER GROUP", "", "", "SUBSCRIPTION", "LOCATION", "UNDEFINED" };
    private static Category log;
    private static final int FILE_NAME_LENGTH_LIMIT = 40;
    private static final int FILE_NAME_PREFIX_LENGTH = 25;
    private static final int FILE_NAME_POSTFIX_LENGTH = 12;

    /**
     * Creates the logger when the class loads, before any static method can log.
     */
    static 
    {
        log = Category.getInstance("em.db.perf.waits");
    }
}
