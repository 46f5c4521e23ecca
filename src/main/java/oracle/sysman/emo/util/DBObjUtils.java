package oracle.sysman.emo.util;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg;

/**
 * Maps segment type names to localized strings and back, keeping one cached map per locale.
 */
public class DBObjUtils
{

    // per-locale caches, so each locale's bundle strings are looked up only once
    private static Hashtable m_localeTables = new Hashtable(3);
    /**
     * Keyed by Locale, one map per direction; neither cache is ever cleared.
     */
    private static Hashtable m_typeLocaleTables = new Hashtable(3);

    // segment type names, mapped to language based strings
    // in the shrinkAdv resource bundle

    public static final String TABLE                  = "TABLE";
    public static final String INDEX                  = "INDEX";
    public static final String TABLE_PARTITION        = "TABLE PARTITION";
    public static final String TABLE_SUBPARTITION     = "TABLE SUBPARTITION";
    public static final String INDEX_PARTITION        = "INDEX PARTITION";
    public static final String INDEX_SUBPARTITION     = "INDEX SUBPARTITION";
    public static final String LOBINDEX               = "LOBINDEX";
    public static final String LOBSEGMENT             = "LOB";
    public static final String LOB_PARTITION          = "LOB PARTITION";
    public static final String LOB_SUBPARTITION       = "LOB SUBPARTITION";
    public static final String IOT_OVERFLOW           = "IOT_OVERFLOW";
    public static final String IOT_OVERFLOW_PART      = "IOT_OVERFLOW_PART";

    public static final String MC_TABLE                   = "Table";
    public static final String MC_INDEX                   = "Index";
    public static final String MC_TABLE_PARTITION         = "Table Partition";
    public static final String MC_TABLE_SUBPARTITION      = "Table Subpartition";
    public static final String MC_INDEX_PARTITION         = "Index Partition";
    public static final String MC_INDEX_SUBPARTITION      = "Index Subpartition";

    /** Get a cached map from segment type names to localized display strings */
    public static final HashMap getObjectTypeStrs(Locale locale)
    {
        //see if we have something cached
        HashMap hash = (HashMap)m_localeTables.get(locale);
        // what we'll return...if null, create/store
        if (hash == null)
        {
            // Throws MissingResourceException if the bundle or any key below is absent, and
            // nothing is cached in that case.
            ResourceBundle rs = ResourceBundle.getBundle(
                    ShrinkAdvMsg.class.getName(), locale);
            hash = new HashMap(20);
            // map type names to localized strings and store
            String value = rs.getString("TABLES");
            hash.put(TABLE, value);
            // Both the upper-case segment type and its mixed-case form map to the same text, so
            // either spelling can be looked up.
            hash.put(MC_TABLE, value);
            value = rs.getString("INDEXES");
            hash.put(INDEX, value);
            hash.put(MC_INDEX, value);
            value = rs.getString("TABLE_PARTS");
            hash.put(TABLE_PARTITION, value);
            hash.put(MC_TABLE_PARTITION, value);
            value = rs.getString("TABLE_SUB_PARTS");
            hash.put(TABLE_SUBPARTITION, value);
            hash.put(MC_TABLE_SUBPARTITION, value);
            value = rs.getString("INDEX_PARTS");
            hash.put(INDEX_PARTITION, value);
            hash.put(MC_INDEX_PARTITION, value);
            value = rs.getString("INDEX_SUB_PARTS");
            hash.put(INDEX_SUBPARTITION, value);
            hash.put(MC_INDEX_SUBPARTITION, value);
            // LOB_SUBPARTITION and LOBINDEX get no entry here, so a lookup for them returns null.
            hash.put(IOT_OVERFLOW, rs.getString("IOT_OVERFLOW") );
            hash.put(IOT_OVERFLOW_PART, rs.getString("IOT_OVERFLOW_PART") );
            hash.put(LOBSEGMENT, rs.getString("LOBSEGMENT") );
            hash.put(LOB_PARTITION, rs.getString("LOB_PARTITION") );

            //store in class static hash
            m_localeTables.put(locale, hash);
        }
        // faster access the next time
        return hash;
    }

    /** Get a cached map from localized display strings to segment type names */
    public static final HashMap getObjectTypes(Locale locale)
    {
        //see if we have something cached
        HashMap hash = (HashMap)m_typeLocaleTables.get(locale);
        // what we'll return...if null, create/store
        if (hash == null)
        {
            // Same bundle and keys as getObjectTypeStrs, so both maps stay consistent for a
            // locale.
            ResourceBundle rs = ResourceBundle.getBundle(
                    ShrinkAdvMsg.class.getName(), locale);
            hash = new HashMap(20);
            // map localized strings to type names and store
            hash.put( rs.getString("TABLES"), TABLE  );
            hash.put( rs.getString("INDEXES"), INDEX  );
            hash.put( rs.getString("TABLE_PARTS"), TABLE_PARTITION  );
            hash.put( rs.getString("TABLE_SUB_PARTS"), TABLE_SUBPARTITION  );
            hash.put( rs.getString("INDEX_PARTS"), INDEX_PARTITION  );
            hash.put( rs.getString("INDEX_SUB_PARTS"), INDEX_SUBPARTITION  );
            // Unlike the forward map, IOT_OVERFLOW_PART has no reverse entry here.
            hash.put( rs.getString("IOT_OVERFLOW"), IOT_OVERFLOW  );
            hash.put( rs.getString("LOBSEGMENT"), LOBSEGMENT  );
            hash.put( rs.getString("LOB_PARTITION"), LOB_PARTITION  );

            //store in class static hash
            m_typeLocaleTables.put(locale, hash);
        }
        // faster access the next time
        return hash;
    }

}
