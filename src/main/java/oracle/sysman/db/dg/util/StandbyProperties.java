/*
 * Holds one shared table that maps each data guard property name to its documentation ID, value
 * type and the database roles it applies to. The table is filled once, when the class loads and
 * creates the single instance held in m_this, so it is ready before any static lookup runs. The
 * static lookups read that instance and fall back to a fixed value for names it lacks: -1 for the
 * type and an empty string for the doc ID. Option lists and the boolean-plus check are separate
 * fixed name checks that ignore case, whereas the table lookups match names exactly.
 */
package oracle.sysman.db.dg.util;

import java.util.Hashtable;

public class StandbyProperties extends Hashtable
{
    // *Brief {EN}TEXT String Property Type{/EN} {FR}TEXTE Property Type de
    // chaîNE{/FR}
    public static final int TEXT = 0;

    // *Brief {EN}NUMBER Hash Property Type{/EN} {FR}NUMéRO Hash Property Type{/FR}
    public static final int NUMBER = 1;

    // *Brief {EN}BOOLEAN Property Type{/EN} {FR}BOOLéEN Property Type{/FR}
    public static final int BOOL = 3;

    // Enumerated Property Type
    public static final int ENUM = 4;

    // *Brief {EN}No Category value{/EN} {FR}No Valeur de catéGORIES{/FR}
    public static final int NONE = 1;

    // *Brief {EN}Physical Standby Category value{/EN} {FR}PHYSIQUE D'ATTENTE
    // Valeur de catéGORIES{/FR}
    public static final int PHYSICAL = 2;

    // *Brief {EN}LOGICAL Category Value{/EN} {FR}LOGIQUE Valeur de catéGORIES{/FR}
    public static final int LOGICAL = 4;

    // *Brief {EN}PRIMARY Category VALUE{/EN} {FR}Valeur de catégorie PRIMARY{/FR}
    public static final int PRIMARY = 8;

    /**
     * One table entry: the documentation ID, one of the type constants (TEXT, NUMBER, BOOL, ENUM)
     * and a bit mask built from the category constants.
     */
    class PropInfo
    {
        public int type;
        public int category;
        public String docID;

        PropInfo( String docID_, int type_, int category_ )
        {
            docID = docID_;
            this.category = category_;
            this.type = type_;
        };
    };

    /**
     * Built as the class initialises, so getPropertyList and every static lookup see an already
     * filled table without any setup call.
     */
    private static StandbyProperties m_this = new StandbyProperties();

    /**
     * Fixed value lists for enumerated and boolean-plus properties; getOptions returns these same
     * array objects rather than copies.
     */
    static public final String[] TYPE_BOOLEAN_PLUS = { "FALSE", "TRUE" };
    static public final String[] TYPE_LOGXPTMODE = { "ARCH", "ASYNC", "SYNC" };
    static public final String[] TYPE_LSBYTXNCONSISTENCY = { "NONE",
            "READ_ONLY", "FULL" };
    static public final String[] TYPE_ONOFF = { "ON", "OFF" };
    static public final String[] TYPE_YESNO = { "YES", "NO" };

    // The Method to retrieve The Singleton Ref.
    static public StandbyProperties getPropertyList()
    {
        return m_this;
    }

    // Hidden Constructor
    StandbyProperties()
    {

        // Categories are combined bitwise.

        put( "ApplyNoDelay", new PropInfo( "DGBKR825", ENUM, PHYSICAL ) );
        // The category is a bit mask, for example LOGICAL | PRIMARY is 4 | 8 = 12, and a role test
        // masks with one flag, so 12 & PHYSICAL is 0.
        put( "ArchiveLagTarget", new PropInfo( "DGBKR835", NUMBER, LOGICAL | PRIMARY ) );
        put( "AsyncBlocks", new PropInfo( "DGBKR840", NUMBER, PHYSICAL | LOGICAL ) );
        put( "Binding", new PropInfo( "DGBKR845", ENUM, PHYSICAL | LOGICAL ) );
        put( "DbFileNameConvert", new PropInfo( "DGBKR850", TEXT, PHYSICAL ) );
        put( "DelayMins", new PropInfo( "DGBKR855", NUMBER, PHYSICAL | LOGICAL ) );
        put( "Dependency", new PropInfo( "DGBKR860", ENUM, PHYSICAL | LOGICAL ) );
        put( "LogArchiveFormat", new PropInfo( "DGBKR875", NUMBER, PHYSICAL | LOGICAL | PRIMARY ) );
        put(
                "LogArchiveMaxProcesses",
                new PropInfo( "DGBKR880", NUMBER, PHYSICAL | LOGICAL | PRIMARY ) );
        put(
                "LogArchiveMinSucceedDest",
                new PropInfo( "DGBKR885", NUMBER, PRIMARY ) );
        put(
                "LogArchiveTrace",
                new PropInfo( "DGBKR890", NUMBER, PHYSICAL | LOGICAL | PRIMARY ) );
        put(
                "LogFileNameConvert",
                new PropInfo( "DGBKR895", TEXT, PHYSICAL ) );
        put( "LogShipping", new PropInfo( "DGBKR900", ENUM, PHYSICAL | LOGICAL ) );
        put( "LogXptMode", new PropInfo( "DGBKR905", ENUM, PHYSICAL | LOGICAL ) );
        put(
                "LsbyMaxEventsRecorded",
                new PropInfo( "DGBKR940", NUMBER, LOGICAL ) );
        put(
                "LsbyMaxSga",
                new PropInfo( "DGBKR945", NUMBER, LOGICAL ) );
        put(
                "LsbyMaxServers",
                new PropInfo( "DGBKR950", NUMBER, LOGICAL ) );
        put(
                "LsbyRecordAppliedDdl",
                new PropInfo( "DGBKR955", BOOL, LOGICAL ) );
        put(
                "LsbyRecordSkipDdl",
                new PropInfo( "DGBKR960", BOOL, LOGICAL ) );
        put(
                "LsbyRecordSkipErrors",
                new PropInfo( "DGBKR965", BOOL, LOGICAL ) );
        put(
                "LsbyTxnConsistency",
                new PropInfo( "DGBKR970", ENUM, LOGICAL ) );

        put(
                "MaxFailure",
                new PropInfo( "DGBKR975", NUMBER, PHYSICAL | LOGICAL ) );

        put( "ReopenSecs", new PropInfo( "DGBKR995", NUMBER, PHYSICAL | LOGICAL ) );
        put(
                "StandbyArchiveDest",
                new PropInfo( "DGBKR1010", TEXT, PHYSICAL | LOGICAL ) );
        put(
                "StandbyFileManagement",
                new PropInfo( "DGBKR1015", ENUM, PHYSICAL ) );

        put(
                "AlternateLocation",
                new PropInfo( "DGBKR810", TEXT, PHYSICAL | LOGICAL ) );

        // Uses the same doc ID as StandbyArchiveDest, so getDocID and getPropertyDest return the
        // same value for both names.
        put( "StandbyArchiveLocation", new PropInfo( "DGBKR1010",
                TEXT, PHYSICAL | LOGICAL ) );

        put( "PreferredApplyInstance", new PropInfo( "DGBKR985",
                TEXT, PHYSICAL | LOGICAL ) );

        // Shares its doc ID with PreferredApplyInstance.
        put( "ActualApplyInstance", new PropInfo( "DGBKR985", TEXT,
                PHYSICAL | LOGICAL ) );

        put( "RealTimeApply", new PropInfo( "DGBKR990", TEXT, PHYSICAL | LOGICAL ) );

        put( "FlashRecoveryArea", new PropInfo( "REFRN10234",
                TEXT, PHYSICAL | LOGICAL | PRIMARY ) );

        put( "destSize", new PropInfo( "REFRN10235", TEXT, PHYSICAL | LOGICAL | PRIMARY ) );

        put( "spName",
                new PropInfo( "REFRN10242", TEXT, PHYSICAL | LOGICAL | PRIMARY ) );

        put( "AFO_CONFIG_AFO_TIMEOUT", new PropInfo( "DGBKR863",
                TEXT, PHYSICAL | LOGICAL | PRIMARY ) );

        put( "AFO_OBSERVER_SET_OBSERVER", new PropInfo(
                "DGBKR394", TEXT, PHYSICAL | LOGICAL | PRIMARY ) );

    }

    /**
     * Looks the name up exactly as given, so case matters; a name with no entry gives -1, which is
     * none of the type constants.
     */
    static public int getTableType( String propertyName )
    {
        PropInfo props = ( PropInfo ) m_this.get( propertyName );
        if ( props == null )
            return -1;
        return props.type;
    }

    /**
     * Returns an empty string for a name that has no entry, so callers get a string and never
     * null.
     */
    static public String getDocID( String propertyName )
    {
        PropInfo props = ( PropInfo ) m_this.get( propertyName );
        if ( props == null )
            return "";
        return props.docID;
    }

    /**
     * Matches names ignoring case and does not read the table; any property without a listed value
     * set, including enumerated ones such as Binding, gets null.
     */
    static public String[] getOptions( String propertyName )
    {
        if ( propertyName.equalsIgnoreCase( "LogXptMode" ) )
            return TYPE_LOGXPTMODE;
        else if ( propertyName.equalsIgnoreCase( "LogShipping" ) )
            return TYPE_ONOFF;
        else if ( propertyName.equalsIgnoreCase( "LsbyTxnConsistency" ) )
            return TYPE_LSBYTXNCONSISTENCY;
        else if ( propertyName.equalsIgnoreCase( "RealTimeApply" ) )
            return TYPE_ONOFF;
        else
            return null;
    }

    /**
     * These three logical standby names are also stored as BOOL in the table, and this check,
     * which ignores case, marks them as taking the TRUE/FALSE values in TYPE_BOOLEAN_PLUS.
     */
    static public boolean isBooleanPlusType( String property )
    {
        if ( property.equalsIgnoreCase( "LSBYRECORDSKIPERRORS" ) )
            return true;
        else if ( property.equalsIgnoreCase( "LSBYRECORDSKIPDDL" ) )
            return true;
        else if ( property.equalsIgnoreCase( "LSBYRECORDAPPLIEDDDL" ) )
            return true;
        else
            return false;
    }

    /**
     * Appends the doc ID to a fixed documentation address; for an unknown name the doc ID is
     * empty, so the bare address comes back.
     */
    static public String getPropertyDest( String propertyName )
    {
        String docID = getDocID( propertyName );
        return "http://otn.oracle.com/pls/db10g/db10g.to_xlink?xlink=" + docID;
    }

}
