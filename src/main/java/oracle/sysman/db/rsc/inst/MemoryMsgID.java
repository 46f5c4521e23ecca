/*
 * Defines a flat set of public String constants, grouped by name around memory, SGA, PGA and
 * advice topics, where nearly every value repeats its field name exactly, so callers can pass a
 * field instead of typing the text and the compiler catches misspelt names. The class has no
 * methods, no mutable state and no required call order; other classes simply read the fields. Each
 * field is a static final String set from a literal, which makes it a compile-time constant that
 * javac copies into every class using it, so an edited value only reaches a caller once that
 * caller is recompiled. One field among the SGA chart keys does not follow the name-equals-value
 * pattern.
 */
package oracle.sysman.db.rsc.inst;

/**
 * This class contains Unique Message identifier for "Memory and Shared Pool"
 * I18n enhanced functionality Used when getting the message for
 * corresponding locale.
 * 
 */

public class MemoryMsgID
{

  /**
   * New keys should keep the same shape: a public static final String whose literal repeats the
   * field name. Callers receive the literal, not the field name, so the two must be kept in step
   * by hand. String literals are interned, but a key read back at runtime should still be compared
   * with equals rather than ==.
   */
  public static final String OEMTITLE = "OEMTITLE";

  /**
   * ENABLEAUTOSGA and DISABLEAUTOSGA are separate values, as are ENABLE_AUTO_TUNING and
   * DISABLE_AUTO_TUNING further down, so switching one pair does not change the other.
   */
  public static final String ENABLEAUTOSGA = "ENABLEAUTOSGA";

  public static final String DISABLEAUTOSGA = "DISABLEAUTOSGA";

  public static final String MEMORYTITLE = "MEMORYTITLE";

  /**
   * SGAAUTOTUNETEXT and SGAAUTOTUNEDISABLETEXT differ only by the inserted DISABLE, so a prefix
   * match on the shorter value would not tell them apart.
   */
  public static final String SGAAUTOTUNETEXT = "SGAAUTOTUNETEXT";

  public static final String SGAAUTOTUNEDISABLETEXT = "SGAAUTOTUNEDISABLETEXT";

  public static final String TIP_CHANGE_TAKES_EFFECT = "TIP_CHANGE_TAKES_EFFECT";

  public static final String SGA_RESIZE_CHART_INFO = "SGA_RESIZE_CHART_INFO";

  public static final String SGATITLE = "SGATITLE";

  public static final String PGATITLE = "PGATITLE";

  public static final String USERSESSIONTITLE = "USERSESSIONTITLE";

  public static final String PGADETAILTITLE = "PGADETAILTITLE";

  public static final String SHAREPOOLADVICETITLE = "SHAREPOOLADVICETITLE";

  public static final String SGAADVICETITLE = "SGAADVICETITLE";

  public static final String BUFFERCACHEADVICETITLE = "BUFFERCACHEADVICETITLE";

  public static final String JAVAPOOLADVICETITLE = "JAVAPOOLADVICETITLE";

  public static final String PGATARGETADVICETITLE = "PGATARGETADVICETITLE";

  public static final String CURRENTSGASIZE = "CURRENTSGASIZE";

  public static final String AUTOTUNESGASIZETEXT = "AUTOTUNESGASIZETEXT";

  /**
   * The declaration spans two lines only for width; the value is still the full field name.
   */
  public static final String AUTOMATIC_SHARED_MEMORY_MANAGEMENT = 
    "AUTOMATIC_SHARED_MEMORY_MANAGEMENT";

  public static final String DISABLE_AUTO_TUNING = "DISABLE_AUTO_TUNING";

  public static final String ENABLE_AUTO_TUNING = "ENABLE_AUTO_TUNING";

  public static final String ALLOCATION = "ALLOCATION";

  /**
   * CURRENT_ALLOCATION and CURRENT_ALLOCATION_MB are distinct values. The _MB suffix belongs to
   * the key text itself and is not appended by any code here.
   */
  public static final String CURRENT_ALLOCATION = "CURRENT_ALLOCATION";

  public static final String CURRENT_ALLOCATION_MB = "CURRENT_ALLOCATION_MB";

  public static final String CURRENT_SIZE_MB = "CURRENT_SIZE_MB";

  public static final String NEW_SIZE_MB = "NEW_SIZE_MB";

  public static final String SGA_ALLOCATION_MB = "SGA_ALLOCATION_MB";

  public static final String ALLOCATION_HISTORY = "ALLOCATION_HISTORY";

  public static final String SHAREDPOOL = "SHAREDPOOL"; // with no sizing units

  public static final String BUFFERCACHE = "BUFFERCACHE"; // with no sizing units

  public static final String LARGEPOOL = "LARGEPOOL"; // with no sizing units

  public static final String JAVAPOOL = "JAVAPOOL"; // with no sizing units

  public static final String TOTALSGA = "TOTALSGA"; // with no sizing units

  public static final String SGAMAXSIZE = "SGAMAXSIZE"; // with no sizing units

  /**
   * Each pool therefore has three unrelated keys: the bare one above, this _WITH_UNITS one and the
   * _UNIT one near the end, for example SHAREDPOOL, SHAREDPOOL_WITH_UNITS and SHAREDPOOL_UNIT.
   */
  public static final String SHAREDPOOL_WITH_UNITS = "SHAREDPOOL_WITH_UNITS"; // with sizing units (MB, GB etc)

  public static final String BUFFERCACHE_WITH_UNITS = 
    "BUFFERCACHE_WITH_UNITS"; // with sizing units (MB, GB etc)

  public static final String LARGEPOOL_WITH_UNITS = "LARGEPOOL_WITH_UNITS"; // with sizing units (MB, GB etc)

  public static final String JAVAPOOL_WITH_UNITS = "JAVAPOOL_WITH_UNITS"; // with sizing units (MB, GB etc)

  public static final String TOTALSGA_WITH_UNITS = "TOTALSGA_WITH_UNITS"; // with sizing units (MB, GB etc)

  public static final String SGAMAXSIZE_WITH_UNITS = 
    "SGAMAXSIZE_WITH_UNITS"; // with sizing units (MB, GB etc)

  public static final String AGGREGATEPGATARGET = "AGGREGATEPGATARGET";

  public static final String CURRENTPGAALLOCATED = "CURRENTPGAALLOCATED";

  public static final String MAXIMUMPGAALLOCATED = "MAXIMUMPGAALLOCATED";

  public static final String SINCESTARTUP = "SINCESTARTUP";

  public static final String CACHEHITPERCENTAGE = "CACHEHITPERCENTAGE";

  public static final String MAXCURRENTUSERS = "MAXCURRENTUSERS";

  public static final String SORTAREASIZE = "SORTAREASIZE";

  public static final String PGAUSEDBYSQL = "PGAUSEDBYSQL";

  /**
   * The value ends in IN exactly as the name does; nothing here appends text to it.
   */
  public static final String PERCENTAGEOFOPERATIONSIN = 
    "PERCENTAGEOFOPERATIONSIN";

  /**
   * OPTIMALMODE, ONEPASSMODE and MULTIPASSMODE are separate from the PGA_LEGEND_OPTIMAL,
   * PGA_LEGEND_ONEPASS and PGA_LEGEND_MULTIPASS keys, so renaming one trio leaves the other
   * untouched.
   */
  public static final String OPTIMALMODE = "OPTIMALMODE";

  public static final String ONEPASSMODE = "ONEPASSMODE";

  public static final String MULTIPASSMODE = "MULTIPASSMODE";

  public static final String CHARTSHOULDSHOW = "CHARTSHOULDSHOW";

  public static final String EXECUTIONPERCENTAGES = "EXECUTIONPERCENTAGES";

  public static final String NUMBEROFEXECUTION = "NUMBEROFEXECUTION";

  public static final String SHOWUSAGEDETAILS = "SHOWUSAGEDETAILS";

  /**
   * MANUALMODE and AUTOMODE are plain keys, and AUTOMODEMSG is a third, distinct value.
   */
  public static final String MANUALMODE = "MANUALMODE";

  public static final String AUTOMODE = "AUTOMODE";

  public static final String TOTAL_SGA_SIZE_MB = "TOTAL_SGA_SIZE_MB";

  public static final String MANUALLY_SPECIFIED = "MANUALLY_SPECIFIED";

  public static final String OTHER = "OTHER";

  public static final String OTHER_MB = "OTHER_MB";

  public static final String MEMORY_DESC = "MEMORY_DESC";

  public static final String SGA_DESC = "SGA_DESC";

  public static final String PGA_DESC = "PGA_DESC";

  public static final String SGA_MAX_DESC_MANUAL = "SGA_MAX_DESC_MANUAL";

  public static final String SGA_MAX_DESC_AUTO = "SGA_MAX_DESC_AUTO";

  public static final String SHOWSQL = "SHOWSQL";

  public static final String REVERT = "REVERT";

  public static final String APPLY = "APPLY";

  public static final String GO = "GO";

  public static final String CANCEL = "CANCEL";

  public static final String OK = "OK";

  public static final String TRYAGAIN = "TRYAGAIN";

  public static final String ENABLEADVISORIES = "ENABLEADVISORIES";

  public static final String ENABLECACHEADVICE = "ENABLECACHEADVICE";

  public static final String MEMORYUSAGEDETAILS = "MEMORYUSAGEDETAILS";

  public static final String SHOWADVICE = "SHOWADVICE";

  public static final String ENABLEADVICE = "ENABLEADVICE";

  /**
   * YES and NO hold only their own names; they are strings, not booleans.
   */
  public static final String YES = "YES";

  public static final String NO = "NO";

  public static final String CONFIRMATION = "CONFIRMATION";

  public static final String INPUTERROR = "INPUTERROR";

  public static final String INPUTERRORMSG = "INPUTERRORMSG";

  public static final String SQLERROR = "SQLERROR";

  public static final String SQLERRORMSG = "SQLERRORMSG";

  public static final String WARNING = "WARNING";

  public static final String RESTARTDBMSG = "RESTARTDBMSG";

  public static final String UPDATE = "UPDATE";

  public static final String DBRESTARTEDMSG = "DBRESTARTEDMSG";

  public static final String CHANGEMADEMSG = "CHANGEMADEMSG";

  public static final String SPFILECHANGEMADEMSG = "SPFILECHANGEMADEMSG";

  public static final String NOCHANGEMSG = "NOCHANGEMSG";

  public static final String NOTSYSDBAMSG = "NOTSYSDBAMSG";

  public static final String SYSOPERERROR = "SYSOPERERROR";

  public static final String SYSOPERERRORMSG = "SYSOPERERRORMSG";

  /**
   * The numbers in these names are carried unchanged into the values and are not contiguous (1, 2,
   * 101, 102, 111, 112), so nothing here supports iterating over them as a range.
   */
  public static final String ERRORMSGNO1 = "ERRORMSGNO1";

  public static final String ERRORMSGNO2 = "ERRORMSGNO2";

  public static final String ERRORMSGNO101 = "ERRORMSGNO101";

  public static final String ERRORMSGNO102 = "ERRORMSGNO102";

  public static final String ERRORMSGNO111 = "ERRORMSGNO111";

  public static final String ERRORMSGNO112 = "ERRORMSGNO112";

  public static final String MAXCONCURRENTUSERMSG = "MAXCONCURRENTUSERMSG";

  public static final String SORTAREASIZEMSG = "SORTAREASIZEMSG";

  public static final String MANUALTOTALPGAMSG = "MANUALTOTALPGAMSG";

  /**
   * The two values differ by a single digit after AUTO9, so an exact match is needed to tell them
   * apart.
   */
  public static final String AUTO92MEMORYSUMMSG = "AUTO92MEMORYSUMMSG";

  public static final String AUTO9MEMORYSUMMSG = "AUTO9MEMORYSUMMSG";

  public static final String AUTOMODEMSG = "AUTOMODEMSG";

  /**
   * Abbreviated names are used as they stand, and each value repeats the abbreviation letter for
   * letter.
   */
  public static final String SH_PL_AD_UNAVAILABLE = "SH_PL_AD_UNAVAILABLE";

  public static final String BF_CH_AD_UNAVAILABLE = "BF_CH_AD_UNAVAILABLE";

  public static final String PGA_TG_AD_UNAVAILABLE = "PGA_TG_AD_UNAVAILABLE";

  public static final String REVERTTITLE = "REVERTTITLE";

  public static final String REVERTMSG = "REVERTMSG";

  public static final String DATABASEERROR = "DATABASEERROR";

  /**
   * APPLYSPFILEONLYMSG1 near the end is a separate key; the trailing digit makes a different
   * value, not a variant of this one.
   */
  public static final String APPLYSPFILEONLYMSG = "APPLYSPFILEONLYMSG";

  public static final String STATICPARAMTOKEN = "STATICPARAMTOKEN";

  public static final String STATICPARAMMSG = "STATICPARAMMSG";

  /**
   * Chart keys come in groups of title, axis titles, curve legend and highlight legend; the values
   * keep the HIGHLTPT spelling of the names exactly.
   */
  public static final String PGA_ADVICE_CHART_TITLE = 
    "PGA_ADVICE_CHART_TITLE";

  public static final String PGA_ADVICE_XAXIS_TITLE = 
    "PGA_ADVICE_XAXIS_TITLE";

  public static final String PGA_ADVICE_YAXIS_TITLE = 
    "PGA_ADVICE_YAXIS_TITLE";

  public static final String PGA_ADVICE_CURVE_LEGEND = 
    "PGA_ADVICE_CURVE_LEGEND";

  public static final String PGA_ADVICE_HIGHLTPT_LEGEND = 
    "PGA_ADVICE_HIGHLTPT_LEGEND";

  /**
   * The overflow-range key exists only for the PGA advice chart; the other advice groups here have
   * no counterpart.
   */
  public static final String PGA_ADVICE_OVERFLOW_RANGE = 
    "PGA_ADVICE_OVERFLOW_RANGE";

  public static final String CACHEADVICE_CHART_TITLE = 
    "CACHEADVICE_CHART_TITLE";

  public static final String CACHEADVICE_XAXIS_TITLE = 
    "CACHEADVICE_XAXIS_TITLE";

  public static final String CACHEADVICE_YAXIS_TITLE = 
    "CACHEADVICE_YAXIS_TITLE";

  public static final String CACHEADVICE_CURVE_LEGEND = 
    "CACHEADVICE_CURVE_LEGEND";

  public static final String CACHEADVICE_HIGHLTPT_LEGEND = 
    "CACHEADVICE_HIGHLTPT_LEGEND";

  /**
   * The three tooltip keys are defined only for the cache advice chart.
   */
  public static final String CACHEADVICE_TOOLTIP_UNCHANGED = 
    "CACHEADVICE_TOOLTIP_UNCHANGED";

  public static final String CACHEADVICE_TOOLTIP_INCREASE = 
    "CACHEADVICE_TOOLTIP_INCREASE";

  public static final String CACHEADVICE_TOOLTIP_DECREASE = 
    "CACHEADVICE_TOOLTIP_DECREASE";

  /**
   * The MTTRADVICE group follows the same title, axis and legend pattern as the PGA and cache
   * advice groups.
   */
  public static final String MTTRADVICE_CHART_TITLE = 
    "MTTRADVICE_CHART_TITLE";

  public static final String MTTRADVICE_XAXIS_TITLE = 
    "MTTRADVICE_XAXIS_TITLE";

  public static final String MTTRADVICE_YAXIS_TITLE = 
    "MTTRADVICE_YAXIS_TITLE";

  public static final String MTTRADVICE_CURVE_LEGEND = 
    "MTTRADVICE_CURVE_LEGEND";

  public static final String MTTRADVICE_HIGHLTPT_LEGEND = 
    "MTTRADVICE_HIGHLTPT_LEGEND";

  /**
   * These PGA chart keys are separate from the PGA_ADVICE_* group above, even though both cover
   * PGA.
   */
  public static final String PGA_CHART_TITLE = "PGA_CHART_TITLE";

  public static final String PGA_XAXIS_TITLE = "PGA_XAXIS_TITLE";

  public static final String PGA_YAXIS_TITLE = "PGA_YAXIS_TITLE";

  public static final String PGA_LEGEND_OPTIMAL = "PGA_LEGEND_OPTIMAL";

  public static final String PGA_LEGEND_ONEPASS = "PGA_LEGEND_ONEPASS";

  public static final String PGA_LEGEND_MULTIPASS = 
    "PGA_LEGEND_MULTIPASS";

  /**
   * The shared pool advice group uses the longer SHAREDPOOL_ADVICE prefix, while
   * SHAREPOOLADVICETITLE near the top lacks the D; both spellings are kept as they are.
   */
  public static final String SHAREDPOOL_ADVICE_CHART_TITLE = 
    "SHAREDPOOL_ADVICE_CHART_TITLE";

  public static final String SHAREDPOOL_ADVICE_XAXIS_TITLE = 
    "SHAREDPOOL_ADVICE_XAXIS_TITLE";

  public static final String SHAREDPOOL_ADVICE_YAXIS_TITLE = 
    "SHAREDPOOL_ADVICE_YAXIS_TITLE";

  public static final String SHAREDPOOL_ADVICE_CURVE_LEGEND = 
    "SHAREDPOOL_ADVICE_CURVE_LEGEND";

  public static final String SHAREDPOOL_ADVICE_HIGHLTPT_LEGEND = 
    "SHAREDPOOL_ADVICE_HIGHLTPT_LEGEND";

  public static final String ADVICETIP = "ADVICETIP";

  public static final String SGAADVICETIP = "SGAADVICETIP";

  public static final String SGA_AUTO_TUNE_ENABLE_SUCCESS = 
    "SGA_AUTO_TUNE_ENABLE_SUCCESS";

  public static final String SGA_AUTO_TUNE_DISABLE_SUCCESS = 
    "SGA_AUTO_TUNE_DISABLE_SUCCESS";

  public static final String NOSQLCHANGE = "NOSQLCHANGE";

  public static final String SGADETAILS = "SGADETAILS";

  public static final String SGA_CHART_TITLE = "SGA_CHART_TITLE";

  /**
   * Unlike the other fields, this value is not the field name but the English word Megabytes, so a
   * caller gets that word directly.
   */
  public static final String SGA_CHART_XAXIS_TITLE = "Megabytes";

  public static final String SGA_COMPONENT = "SGA_COMPONENT";

  /**
   * DEFAULT_POOL and DEFAULT_BLOCK_SIZE further down are unrelated keys despite the shared prefix.
   */
  public static final String DEFAULT_POOL = "DEFAULT_POOL";

  public static final String USED = "USED";

  public static final String FREE_MEMORY = "FREE_MEMORY";

  public static final String SHARED_POOL_CURRENT_USAGE = 
    "SHARED_POOL_CURRENT_USAGE";

  public static final String SHARED_POOL_COMPONENT = 
    "SHARED_POOL_COMPONENT";

  public static final String SIZE = "SIZE";

  public static final String BUFFER_CACHE_USAGE = "BUFFER_CACHE_USAGE";

  public static final String BUFFER_CACHE_COMPONENT = 
    "BUFFER_CACHE_COMPONENT";

  /**
   * BUFFER_CACHE, JAVA_POOL, LARGE_POOL and SHARED_POOL differ from BUFFERCACHE, JAVAPOOL,
   * LARGEPOOL and SHAREDPOOL only by the underscore, yet each is a different string value.
   */
  public static final String BUFFER_CACHE = "BUFFER_CACHE";

  public static final String JAVA_POOL = "JAVA_POOL";

  public static final String LARGE_POOL = "LARGE_POOL";

  public static final String SHARED_POOL = "SHARED_POOL";

  public static final String LIBRARY_CACHE = "LIBRARY_CACHE";

  public static final String SQL_AREA = "SQL_AREA";

  /**
   * FREE and FREE_MEMORY are distinct values; neither is derived from the other.
   */
  public static final String FREE = "FREE";

  public static final String DICTIONARY_CACHE = "DICTIONARY_CACHE";

  /**
   * Each cache-size key is a separate value, and the block sizes covered are only those named
   * here: 2K, 4K, 8K, 16K and 32K, plus the plain, keep and recycle keys.
   */
  public static final String DB_CACHE_SIZE = "DB_CACHE_SIZE";

  public static final String DB_KEEP_CACHE_SIZE = "DB_KEEP_CACHE_SIZE";

  public static final String DB_RECYCLE_CACHE_SIZE = 
    "DB_RECYCLE_CACHE_SIZE";

  public static final String DB_2K_CACHE_SIZE = "DB_2K_CACHE_SIZE";

  public static final String DB_4K_CACHE_SIZE = "DB_4K_CACHE_SIZE";

  public static final String DB_8K_CACHE_SIZE = "DB_8K_CACHE_SIZE";

  public static final String DB_16K_CACHE_SIZE = "DB_16K_CACHE_SIZE";

  public static final String DB_32K_CACHE_SIZE = "DB_32K_CACHE_SIZE";

  public static final String DEFAULT_BLOCK_SIZE = "DEFAULT_BLOCK_SIZE";

  /**
   * The SGA advice group writes Y_AXIS with an underscore and has no x-axis key, unlike the PGA,
   * cache, MTTR and shared pool advice groups.
   */
  public static final String SGA_ADVICE_CHART_TITLE = 
    "SGA_ADVICE_CHART_TITLE";

  public static final String SGA_ADVICE_CHART_Y_AXIS = 
    "SGA_ADVICE_CHART_Y_AXIS";

  public static final String SGA_ADVICE_CURVE_LEGEND = 
    "SGA_ADVICE_CURVE_LEGEND";

  public static final String SGA_ADVICE_HIGHLTPT_LEGEND = 
    "SGA_ADVICE_HIGHLTPT_LEGEND";

  /**
   * These _UNIT keys pair with the pool keys above, but TOTAL_SGA_SIZE_UNIT follows the
   * TOTAL_SGA_SIZE_MB spelling rather than TOTALSGA.
   */
  public static final String SHAREDPOOL_UNIT = "SHAREDPOOL_UNIT";

  public static final String BUFFERCACHE_UNIT = "BUFFERCACHE_UNIT";

  public static final String LARGEPOOL_UNIT = "LARGEPOOL_UNIT";

  public static final String JAVAPOOL_UNIT = "JAVAPOOL_UNIT";

  public static final String TOTAL_SGA_SIZE_UNIT = "TOTAL_SGA_SIZE_UNIT";

  public static final String MAX_SGA_SIZE_LEGEND = "MAX_SGA_SIZE_LEGEND";

  public static final String MAX_SGA_HINT = "MAX_SGA_HINT";

  /**
   * PAGE_REFRESHED_TIME and REFRESH hold only their names; no time value is kept in this class.
   */
  public static final String PAGE_REFRESHED_TIME = "PAGE_REFRESHED_TIME";

  public static final String REFRESH = "REFRESH";

  public static final String APPLYSPFILEONLYMSG1 = "APPLYSPFILEONLYMSG1";

  public static final String SGA_HINT_TEXT = "SGA_HINT_TEXT";

  /**
   * The modifier order final static means the same as static final, so this is also a compile-time
   * constant inlined into callers.
   */
  public final static String CALCULATE = "CALCULATE";
}
