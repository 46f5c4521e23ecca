/*
 * Defines string constants that name message keys, so code can refer to a resource entry through a
 * checked field instead of a repeated literal. Each value equals its field name except for the
 * first two constants, whose Q prefix is left out of the value. The class has no methods and no
 * mutable state.
 */
package oracle.sysman.db.rsc.streams;

/** Constant Message Keys IDs for QueueSchedule model */
public class QueueScheduleMsgID
 {
   /**
    * The field carries a Q prefix but the key does not, so a lookup asks for PROPAGATIONSCHEDULES;
    * renaming the field leaves the key the same.
    */
   public static final String QPROPAGATIONSCHEDULES        = "PROPAGATIONSCHEDULES";
   /**
    * Differs from the key above only by the final S; bundle keys match exactly, so the two resolve
    * to separate entries.
    */
   public static final String QPROPAGATIONSCHEDULE         = "PROPAGATIONSCHEDULE";
   public static final String NO_PROPAGATIONS_FOUND        = "NO_PROPAGATIONS_FOUND";
   /**
    * Being static final Strings set from literals, these are compile-time constants: classes that
    * use them copy the value when they are built, so changing a value means rebuilding those
    * classes as well.
    */
   public static final String DESTINATION                  = "DESTINATION";
   /**
    * ENABLED, START_TIME, AM, PM, IMMEDIATELY, LATER, DATE, TIME, INFINITE, FINITE, DURATION,
    * NEXT_TIME, SIMPLE, ADVANCED, FREQUENCY, LATENCY, BY_DAYS, HOURS and DAYS in this class are
    * also keys in PropagateMsg_zh_TW.
    */
   public static final String ENABLED                      = "ENABLED";
   /**
    * The value is the key text STATUS_IMAGE_URL itself, not a URL; whatever the bundle maps it to
    * is what a caller gets.
    */
   public static final String STATUS_IMAGE_URL             = "STATUS_IMAGE_URL";
   public static final String QUEUE_NAME                   = "QUEUE_NAME";
   public static final String START_TIME                   = "START_TIME";
   public static final String AM                           = "AM";
   public static final String PM                           = "PM";
   public static final String DBLINK                       = "DBLINK";
   public static final String CREATE_DBLINK                = "CREATE_DBLINK";
   public static final String IMMEDIATELY                  = "IMMEDIATELY";
   public static final String LATER                        = "LATER";
   public static final String DATE                         = "DATE";
   public static final String TIME                         = "TIME";
   public static final String TIMEZONE                     = "TIMEZONE";
   public static final String PROPAGATION_DURATION         = "PROPAGATION_DURATION";
   public static final String INFINITE                     = "INFINITE";
   public static final String FINITE                       = "FINITE";
   public static final String DURATION                     = "DURATION";
   public static final String NEXT_TIME                    = "NEXT_TIME";
   public static final String SIMPLE                       = "SIMPLE";
   public static final String ADVANCED                     = "ADVANCED";
   public static final String ADVANCED_TIP                 = "ADVANCED_TIP";
   public static final String FREQUENCY                    = "FREQUENCY";
   /**
    * PropagateMsg_zh_TW has no REPEAT_PROPAGATION key; its nearest key is REPEAT_PROP, and looking
    * up this value there alone throws MissingResourceException.
    */
   public static final String REPEAT_PROPAGATION           = "REPEAT_PROPAGATION";
   public static final String LATENCY                      = "LATENCY";
   public static final String LATENCY_INSTR                = "LATENCY_INSTR";
   public static final String LATENCY_TIP                  = "LATENCY_TIP";
   public static final String LATENCY_SECONDS              = "LATENCY_SECONDS";
   /**
    * The BY_SECONDS, BY_MINUTES and BY_HOURS values have no matching keys in PropagateMsg_zh_TW,
    * which uses BY_SECS, BY_MINS and BY_HRS. Only BY_DAYS is spelled the same in both.
    */
   public static final String BY_SECONDS                   = "BY_SECONDS";
   public static final String BY_MINUTES                   = "BY_MINUTES";
   public static final String BY_HOURS                     = "BY_HOURS";
   public static final String BY_DAYS                      = "BY_DAYS";
   /**
    * In the same way, SECONDS and MINUTES have no match in PropagateMsg_zh_TW, which uses SECS and
    * MINS.
    */
   public static final String SECONDS                      = "SECONDS";
   public static final String MINUTES                      = "MINUTES";
   public static final String HOURS                        = "HOURS";
   public static final String DAYS                         = "DAYS";
   public static final String ENABLE_DISABLE               = "ENABLE_DISABLE";
   public static final String ENABLE_CONFIRMATION          = "ENABLE_CONFIRMATION";
   public static final String DISABLE_CONFIRMATION         = "DISABLE_CONFIRMATION";
   public static final String PROPAGATE_PAGEINFO           = "PROPAGATE_PAGEINFO";
   public static final String SETUP_PROPAGATION            = "SETUP_PROPAGATION";
   public static final String PROPAGATION_NAME             = "PROPAGATION_NAME";
   public static final String DESTINATION_DBLINK           = "DESTINATION_DBLINK";
   public static final String DESTINATION_QUEUE            = "DESTINATION_QUEUE";
   public static final String SOURCE_QUEUE                 = "SOURCE_QUEUE";
   public static final String PROP_TIP                     = "PROP_TIP";
   public static final String POSITIVE_RULESET             = "POSITIVE_RULESET";
   public static final String NEGATIVE_RULESET             = "NEGATIVE_RULESET";
   public static final String LOCAL_DATABASE               = "LOCAL_DATABASE";
   public static final String NO_PROP_NAME                 = "NO_PROP_NAME";
   public static final String NO_SRC_Q                     = "NO_SRC_Q";
   public static final String NO_DEST_Q                    = "NO_DEST_Q";
   public static final String NO_DBLINK                    = "NO_DBLINK";
   public static final String NO_POS                       = "NO_POS";
   public static final String NO_NEG                       = "NO_NEG";
   public static final String SAME_RULESET                 = "SAME_RULESET";
   public static final String VALIDATION_ERROR             = "VALIDATION_ERROR";
   public static final String TIMEZONE_HINT                = "TIMEZONE_HINT";
   public static final String V_DURATION_EMPTY             = "V_DURATION_EMPTY";
   public static final String V_NEGATIVE_NUMBER            = "V_NEGATIVE_NUMBER";
   public static final String V_LAT_NEGATIVE_NUMBER        = "V_LAT_NEGATIVE_NUMBER";
   public static final String V_INVALID_NUMBER             = "V_INVALID_NUMBER";
   public static final String PROP_SUMMARY                 = "PROP_SUMMARY";
   public static final String SELECT_PROP                  = "SELECT_PROP";
   /**
    * V_DURATION is a prefix of V_DURATION_EMPTY, but because matching is exact, each value names
    * its own entry.
    */
   public static final String V_DURATION                   = "V_DURATION";
 }
