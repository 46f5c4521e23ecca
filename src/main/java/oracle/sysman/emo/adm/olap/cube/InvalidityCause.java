/*
 * Represents one reason an OLAP object, identified by owner and name, is invalid, stored as an
 * integer cause ID. getIvalidityCause turns that ID into a key from a fixed table and looks the
 * key up in a localized message bundle, so the displayed text comes from the bundle rather than
 * from this class.
 */
package oracle.sysman.emo.adm.olap.cube;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.olap.util;

/**
 * <p>Title: InvalidityCause</p>
 * <p>Description: An invalidity cause for cube and other OLAP components </p>
 *
 */

public class InvalidityCause {
    public static final int CUBE_NO_DIMENSIONS = 1;
    public static final int CUBE_NO_MEASURES = 2;
    public static final int CUBE_INVALID_DIMENSION = 3;
    public static final int CUBE_INVALID_MEASURE_MAPPING = 4;
    public static final int CUBE_INVALID_FACT_DIM_MAPPING = 5;
    public static final int CUBE_NO_FACT = 6;
    public static final int CUBE_INVALID_FACT = 7;
    /**
     * Indexed by cause ID: each constant above equals the position of its key, and index 0 holds
     * the fallback key. Example: CUBE_NO_FACT is 6, and aReasons[6] is "CUBE_NO_FACT".
     */
    private String[] aReasons = {
            "CUBE_UNKNOWN_CAUSE",
            "CUBE_NO_DIMENSIONS",
            "CUBE_NO_MEASURES",
            "CUBE_INVALID_DIMENSION",
            "CUBE_INVALID_MEASURE_MAPPING",
            "CUBE_INVALID_FACT_DIM_MAPPING",
            "CUBE_NO_FACT",
            "CUBE_INVALID_FACT",
    };
    private String sOwner = "";
    private String sName = "";
    /**
     * Defaults to 0, which maps to the unknown-cause key.
     */
    private int iIvalidityCauseID = 0;

    public InvalidityCause() {
    }

    public InvalidityCause(String o_name, String o_value, int invalidityID) {
        setOwner(o_name);
        setName(o_value);
        setIvalidityCauseID(invalidityID);
    }

    public void setOwner(String o_name) {
        sOwner = util.stringToString(o_name);
    }

    public String getOwner() {
        return sOwner;
    }

    public void setName(String o_value) {
        sName = util.stringToString(o_value);
    }

    public String getName() {
        return sName;
    }

    public void setIvalidityCauseID(int invalidityID) {
        iIvalidityCauseID = invalidityID;
    }

    public int getIvalidityCauseID() {
        return iIvalidityCauseID;
    }

    public String getIvalidityCause(Locale locale) {
        String result = "";

        String reason = "CUBE_UNKNOWN_CAUSE";
        // IDs outside 0..7 keep the unknown-cause key instead of throwing; for example ID 9 or -1
        // yields CUBE_UNKNOWN_CAUSE.
        if (iIvalidityCauseID >= 0 && iIvalidityCauseID < aReasons.length) {
            reason = aReasons[iIvalidityCauseID];
        }

        // The message class is resolved on first use and kept in cubeMsgClass for later calls;
        // getBundle throws MissingResourceException if no bundle exists for that name, and
        // getString does the same for a missing key.
        ResourceBundle messageBundle = ResourceBundle.getBundle(
                (cubeMsgClass != null ? cubeMsgClass :
                        (cubeMsgClass = loadClass(
                                "oracle.sysman.db.rsc.olap.CubeMsg"))).getName(),
                 locale);
        result = messageBundle.getString(reason);
        return result;
    }

    // Fields introduced to cache class literal results
    static Class cubeMsgClass; // Cube messages resource class.
    // Helper methods introduced to cache class literal results

    static Class loadClass(String className) {
        // ClassNotFoundException is rethrown as NoClassDefFoundError, so a missing message class
        // surfaces as an Error rather than a checked exception.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
