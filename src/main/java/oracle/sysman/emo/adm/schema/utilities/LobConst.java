/*
 * Holds constants for LOB segment handling: byte codes for the cache mode and space-padded SQL
 * keyword fragments used to build LOB storage clauses.
 */
package oracle.sysman.emo.adm.schema.utilities;

public interface LobConst
{
    public static final int UNINITIALIZED = -1;
    /**
     * Cache mode codes; LobSegmentAttributes starts its cache field at 2, which is CACHE_OFF.
     */
    public static final byte CACHE_DEFAULT = 0;
    public static final byte CACHE_ON = 1;
    public static final byte CACHE_OFF = 2;
    
    public static final byte CACHE_READS = 3; // cache lob reads
    
    //Constants for generating sql detailing the changes to this as we process updates
    public static final String S_STORE_AS = " STORE AS ";
    /**
     * Each fragment has a space at both ends, so fragments can be appended back to back without
     * extra separators.
     */
    public static final String S_ENABLE = " ENABLE ";
    public static final String S_DISABLE = " DISABLE ";
    
    public static final String S_STORAGE_IN_ROW = " STORAGE IN ROW ";
    public static final String S_CHUNK = " CHUNK ";
    public static final String S_MODIFY = " MODIFY ";
    public static final String S_LOB = " LOB ";
    public static final String S_PCTVERSION = " PCTVERSION ";
    public static final String S_CACHE = " CACHE ";
    public static final String S_NO_CACHE = " NOCACHE ";
    public static final String S_CACHE_READS = " CACHE READS "; // cache lob reads
}
