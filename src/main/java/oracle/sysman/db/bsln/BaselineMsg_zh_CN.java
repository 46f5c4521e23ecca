/*
 * Maps the string keys used by the baseline pages to localized display text, as a
 * ListResourceBundle whose only data is the static key/value table below. ResourceBundle.getBundle
 * finds this class through its _zh_CN locale suffix, creates it with the public no-argument
 * constructor, and reads the table through getContents the first time a key is looked up. Many
 * values are java.text.MessageFormat patterns whose {0} and {1} arguments, typed as date,medium or
 * number,integer where stated, are filled in by the caller. The two PATTERN_ entries are
 * date-format patterns instead. Keys missing here are searched for in the parent chain that
 * getBundle builds.
 */
package oracle.sysman.db.bsln;

import java.util.ListResourceBundle;

/**
 * Contains all the messages on the Baseline pages
 */
public class BaselineMsg_zh_CN extends ListResourceBundle
{
  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates the bundle
   * reflectively through this constructor. A private constructor or one with parameters would stop
   * getBundle from creating it for this locale. There is nothing to set up here, since all state
   * lives in the static table that getContents hands back.
   */
  public BaselineMsg_zh_CN()
  {
  }

  /**
   * ListResourceBundle calls this once per instance, on the first lookup or key listing, and
   * copies each row into a hash map keyed by the row's first element. Every row therefore needs
   * exactly a non-null String key followed by a non-null value; a null in either place makes that
   * first lookup throw NullPointerException. If a key appeared in two rows, the later row's value
   * would replace the earlier one in the map. Lookups after the first read only the map, so the
   * rows are not consulted again by this instance.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, so every instance builds its map from the same rows.
    // Values with placeholders are meant to go through MessageFormat. For example,
    // MESSAGE_CONF_CREATE holds one {0}, and formatting it with a baseline name puts that name
    // where {0} stands, inside the quotes. ATTRVAL_INTERVALSTATIC takes two Date arguments, begin
    // then end, each rendered in the locale's medium date style. ATTRVALFMT_NAMEMOVING and
    // ATTRVAL_RETENTION format {0} as an integer, so 7 renders as 7 and 7.6 rounds to 8. A single
    // apostrophe added to any such value would be read by MessageFormat as a quote mark; the
    // escaped double quotes used here are plain text to it. PATTERN_HOUROFDAY "ha" read by
    // SimpleDateFormat gives the hour on a 1 to 12 clock plus the locale's AM/PM marker, so 14:00
    // becomes 2 followed by the PM marker. PATTERN_DAYOFWEEK "EEE" gives the abbreviated weekday
    // name.
    return s_contents;
  }
  
  /**
   * messages available on the Baselines pages
   */
  public static final Object[][] s_contents =
  {
    // main management page
    {"TITLE_MANAGEBASELINING", "\u5ea6\u91cf\u57fa\u7ebf"},
    {"TITLE_ALLBASELINES", "\u7ba1\u7406\u9759\u6001\u5ea6\u91cf\u57fa\u7ebf"},
    
    {"TITLE_NORMALIZATION", "\u57fa\u7ebf\u89c4\u8303\u5316\u7684\u5ea6\u91cf"},
    
    {"TITLE_NORMALIZEDBASELINE", "\u57fa\u7ebf\u89c4\u8303\u5316\u7684\u5ea6\u91cf: {0}"},
  
    {"TITLE_CONFIGNORMALIZATION", "\u914d\u7f6e\u89c4\u8303\u5316\u5ea6\u91cf: {0}"},
  
    {"TITLE_CONFIGCUSTOMNORMALIZATION", "\u914d\u7f6e\u89c4\u8303\u5316\u65f6\u95f4\u95f4\u9694: {0}"},
    
    // the wizard page to create baselines
    {"TITLE_CREATEBASELINE", "\u521b\u5efa\u9759\u6001\u5ea6\u91cf\u57fa\u7ebf"},
  
    // the main page to manage adaptive threshold
    {"TITLE_VIEWPARAMETERS", "\u7ba1\u7406\u81ea\u9002\u5e94\u9608\u503c"},

    // the main page to manage adaptive threshold for a particular baseline
    {"TITLE_BASELINETHRESHOLDS", "\u7ba1\u7406\u81ea\u9002\u5e94\u9608\u503c: {0}"},

    // the page to supply the baseline adaptive threshold parameters
    {"TITLE_SUPPLYPARAMETERS", "\u914d\u7f6e\u81ea\u9002\u5e94\u9608\u503c: {0}"},

    // the page for the user to display the statistical information in chart form
    {"TITLE_METRICSTATISTICS", "\u57fa\u7ebf\u7edf\u8ba1\u4fe1\u606f\u53ef\u89c6\u5316"},

    // the first title for a progress page for creating a baseline
    {"TITLE_CREATINGBASELINE", "\u521b\u5efa\u9759\u6001\u57fa\u7ebf"},

    // the first title for a progress page for activating a baseline
    {"TITLE_ACTIVATINGBASELINE", "\u6fc0\u6d3b\u57fa\u7ebf"},
    
    // first line in a section explaining the baseline
    // the P is filled in by the baseline name
    {"HEADER_BASELINE", "\u57fa\u7ebf: {0}"},
    
    {"HEADER_CHANGEACTIVE", "\u9009\u62e9\u6d3b\u52a8\u57fa\u7ebf"},

    {"HEADER_METRICSELECTION", "\u5e26\u57fa\u7ebf\u7684\u5ea6\u91cf\u9009\u62e9"},
    {"HEADER_TIMESELECTION", "\u65f6\u95f4\u9009\u62e9"},

    {"HEADER_NORMALIZEDBASELINE_CHANGEDISPLAY", "\u66f4\u6539\u89c4\u8303\u5316\u7684\u5ea6\u91cf\u503c\u663e\u793a"},
    
    // create baseline wizard
    {"HEADER_CREATEBASELINE_GENERAL", "\u4e00\u822c\u4fe1\u606f"},  
    {"HEADER_CREATEBASELINE_TIMEPERIOD", "\u65f6\u6bb5"},  
    {"HEADER_CREATEBASELINE_TIMEPARTITIONING", "\u65f6\u95f4\u5206\u7ec4"},  
    {"HEADER_CREATEBASELINE_SUMMARY", "\u7edf\u8ba1\u4fe1\u606f\u9884\u89c8"},  
    
    // edit baseline wizard
    {"HEADER_VIEWEDIT_THRESHOLDS", "\u7f16\u8f91\u57fa\u7ebf\u9884\u8b66\u53c2\u6570"},
  
    {"CHART_METRICVALUEDISTRIBUTION", "\u6309\u57fa\u7ebf\u65f6\u95f4\u7ec4\u6392\u5e8f\u7684 {0} \u767e\u5206\u6bd4\u503c"},
    
    // metric categories 
    {"CATEGORY_ALL", "\u6240\u6709\u7b26\u5408\u6761\u4ef6\u7684\u5ea6\u91cf"},
    {"CATEGORYPERFORMANCE", "\u6027\u80fd\u5ea6\u91cf"},
    {"CATEGORYWORKLOAD", "\u5de5\u4f5c\u91cf\u7c7b\u578b\u5ea6\u91cf"},
    {"CATEGORYDEMAND", "\u5de5\u4f5c\u91cf\u5ea6\u91cf"},
    
    {"TIP_EXAMPLE_DATE", "(\u4f8b\u5982: {0,date,medium})"},
    {"TIP_EMPTY_DATE", "\u4fdd\u7559\u4e3a\u7a7a\u5219\u4f7f\u7528\u5f53\u524d\u65f6\u95f4"},
    {"TIP_DAYTIME_DEF", "\u6bcf\u65e5\u7684\u65f6\u95f4\u4e3a\u4e0a\u5348 7 \u70b9\u5230\u4e0b\u5348 7 \u70b9\u3002"},
    {"TIP_WEEKEND_DEF", "\u5468\u672b\u662f\u6307\u661f\u671f\u516d\u548c\u661f\u671f\u65e5\u3002"},
    {"TIP_MOVING", "\u79fb\u52a8\u57fa\u7ebf (\u5efa\u8bae) \u9002\u7528\u4e8e\u53d1\u5c55\u53d8\u5316\u7684\u7cfb\u7edf\u3002"},

    {"DESC_BASELINEDEFINITION", "\u9759\u6001\u57fa\u7ebf\u662f\u4e00\u4e2a\u4e0e\u76ee\u6807\u76f8\u5173\u8054\u7684\u5df2\u547d\u540d\u56fa\u5b9a\u65f6\u6bb5, \u5b83\u7528\u4f5c\u8bc4\u4f30\u76ee\u6807\u6027\u80fd\u7684\u53c2\u8003\u3002\u7edf\u8ba1\u4fe1\u606f\u662f\u6839\u636e\u7279\u5b9a\u76ee\u6807\u5ea6\u91cf\u7684\u57fa\u7ebf\u65f6\u6bb5\u8ba1\u7b97\u5f97\u51fa\u7684\u3002\u5982\u679c\u60a8\u7684\u7cfb\u7edf\u5728\u4e1a\u52a1\u5468\u671f\u7684\u4e0d\u540c\u9636\u6bb5\u5177\u6709\u660e\u663e\u4e0d\u540c\u7684\u4f7f\u7528\u6a21\u5f0f, \u5219\u521b\u5efa\u591a\u4e2a\u9759\u6001\u57fa\u7ebf\u3002"},
    {"DEF_BASELINETIMEPERIOD", "\u9759\u6001\u57fa\u7ebf\u65f6\u6bb5\u662f\u8fc7\u53bb\u7684\u56fa\u5b9a\u65f6\u6bb5, \u957f\u5ea6\u81f3\u5c11\u4e3a 7 \u5929\u3002"}, 
    {"DESC_BASELINETIMEPERIOD", "\u9759\u6001\u57fa\u7ebf\u53ef\u4ee5\u6355\u83b7\u548c\u4fdd\u7559\u91cd\u8981\u7684\u65f6\u6bb5, \u4ee5\u4f9b\u5c06\u6765\u8fdb\u884c\u6bd4\u8f83\u3002\u4f8b\u5982, \u9ad8\u5cf0\u8d1f\u8f7d\u5904\u7406\u65f6\u6bb5\u5bf9\u57fa\u7ebf\u53ef\u80fd\u6709\u7528\u3002"},
    {"DEF_BASELINEPARTITION", "\u6839\u636e\u9884\u671f\u7684\u6bcf\u5929\u548c\u6bcf\u5468\u4f7f\u7528\u5468\u671f, \u5c06\u65f6\u6bb5\u5212\u5206\u4e3a\u7ec4\u3002"},
    {"DESC_BASELINEPARTITION", "\u65f6\u95f4\u5206\u7ec4\u5141\u8bb8\u8c03\u6574\u57fa\u7ebf\u4ee5\u9002\u5e94\u6bcf\u5929\u6216\u6bcf\u5468\u4f7f\u7528\u6a21\u5f0f\u3002\u9009\u62e9\u65f6\u95f4\u5206\u7ec4\u53ef\u6536\u96c6\u9884\u671f\u7684\u4f7f\u7528\u8303\u56f4\u5185\u7684\u6570\u636e, \u4f8b\u5982\u6309\u5de5\u4f5c\u65e5/\u5468\u672b\u5206\u7ec4\u3002\u8f83\u5927\u7684\u7ec4\u53ef\u6536\u96c6\u8f83\u591a\u7684\u6570\u636e, \u63d0\u4f9b\u8f83\u51c6\u786e\u7684\u7edf\u8ba1\u4f30\u8ba1\u3002\u8f83\u5c0f\u7684\u7ec4\u53ef\u4ee5\u5c06\u5ea6\u91cf\u6570\u636e\u66f4\u7ec6\u81f4\u5730\u5212\u5206\u5230\u7edf\u8ba1\u5b66\u4e0a\u76f8\u4f3c\u7684\u7ec4\u4e2d\u3002"},
    {"DESC_BASELINEUSAGE", "\u4f7f\u7528\u5019\u9009\u65f6\u6bb5\u548c\u5206\u7ec4\u9009\u9879\u6765\u8ba1\u7b97\u7edf\u8ba1\u4fe1\u606f, \u4ee5\u786e\u5b9a\u662f\u5426\u6709\u8db3\u591f\u7684\u6570\u636e\u6765\u914d\u7f6e\u57fa\u672c\u7edf\u8ba1\u4fe1\u606f\u9884\u8b66\u9608\u503c\u3002\u901a\u8fc7\u5355\u51fb\u201c\u8be6\u7ec6\u8d44\u6599\u201d\u56fe\u6807\u53ef\u4ee5\u67e5\u770b\u5ea6\u91cf\u503c\u5728\u6240\u9009\u65f6\u95f4\u7ec4\u4e2d\u7684\u5206\u5e03\u60c5\u51b5\u3002\u8fd9\u5bf9\u4e8e\u68c0\u6d4b\u5e94\u5f53\u5728\u65f6\u95f4\u5206\u7ec4\u4e2d\u8003\u8651\u7684\u5468\u671f\u6027\u4f7f\u7528\u6a21\u5f0f\u5f88\u6709\u7528\u3002\u5982\u679c\u6570\u636e\u4e0d\u8db3, \u8bf7\u6269\u5c55\u65f6\u6bb5\u6216\u91c7\u7528\u66f4\u5927\u7684\u65f6\u95f4\u7ec4, \u4ece\u66f4\u591a\u6570\u636e\u6837\u672c\u4e2d\u6536\u96c6\u7edf\u8ba1\u4fe1\u606f\u3002"},
    {"DESC_BULKSETTHRESHOLDS", "\u9009\u62e9\u9608\u503c\u7c7b\u578b\u5e76\u4e3a\u6240\u9009\u7684\u5ea6\u91cf\u8bbe\u7f6e\u9608\u503c\u53c2\u6570\u3002"},
    {"DESC_METRICVALUEDISTRIBUTION", "\u5ea6\u91cf\u7684\u767e\u5206\u70b9 (.50, .95 \u548c .99) \u4ee5\u8f83\u9ed1\u7684\u9634\u5f71\u663e\u793a\u3002\u4f30\u7b97\u7684\u767e\u5206\u70b9 (.999 \u548c .9999) \u4ee5\u7070\u8272\u7684\u9634\u5f71\u663e\u793a\u3002"},
    {"DESC_METRICSELECTION", "\u4ece\u6bcf\u4e2a\u7c7b\u522b\u4e2d\u9009\u62e9\u8981\u663e\u793a\u5728\u57fa\u51c6\u89c4\u8303\u5316\u5ea6\u91cf\u9875\u4e2d\u7684\u4e09\u4e2a\u5ea6\u91cf\u3002"},

    {"ACTION_ENABLECOLLECTION", "\u542f\u7528\u5ea6\u91cf\u57fa\u7ebf"},
    {"ACTION_DISABLECOLLECTION", "\u7981\u7528\u5ea6\u91cf\u57fa\u7ebf"},
    {"ACTION_CHANGEAWRRETENTION", "(\u66f4\u6539 AWR \u4fdd\u7559)"},
    {"ACTION_REGISTERDATASOURCES", "\u6ce8\u518c\u6570\u636e\u6e90"},
    {"ACTION_MANAGESTATIC", "\u7ba1\u7406\u9759\u6001\u57fa\u7ebf"},
    
    {"ACTION_RESET", "\u8fd8\u539f"},        // resets a field to its default value
    {"ACTION_CREATE", "\u521b\u5efa"},
    {"ACTION_ACTIVATE", "\u6fc0\u6d3b"},
    {"ACTION_DEACTIVATE", "\u505c\u7528"},
    {"ACTION_DROP", "\u5220\u9664"},
    {"ACTION_EDITPARAMSASGROUP", "\u7f16\u8f91"},
    {"ACTION_EDITTHRESHOLDS", "\u8bbe\u7f6e\u81ea\u9002\u5e94\u9608\u503c"},
    {"ACTION_SETTHRESHOLDS", "\u8bbe\u7f6e\u9608\u503c"},
    {"ACTION_CLEARTHRESHOLDS", "\u6e05\u9664"},
    {"ACTION_COMPUTESTATISTICS", "\u8ba1\u7b97\u7edf\u8ba1\u4fe1\u606f"},
    {"ACTION_REVIEWSTATISTICS", "\u590d\u67e5\u7edf\u8ba1\u4fe1\u606f"},
    {"ACTION_LONG_LEAVETHRESHOLDS", "\u4fdd\u7559\u4ee5\u524d\u7684\u9608\u503c"},
    {"ACTION_LONG_CLEARTHRESHOLDS", "\u9690\u85cf\u9884\u8b66"},
    
    // this action is for a button meant to configure something, such as a time partition for baseline statistics
    {"ACTION_CONFIGURE", "\u914d\u7f6e"},
    
    // this text will be mapped to one of the <CHOICE_...> entries below
    {"CHOICE_SETTHRESHOLDS", "\u9608\u503c\u57fa\u4e8e: {0}"},
    {"CHOICE_HIGHDAMP", "\u9ad8"},
    {"CHOICE_MEDIUMDAMP", "\u4e2d"},
    {"CHOICE_LOWDAMP", "\u4f4e"},
    {"CHOICE_MANUAL_REFRESH", "\u5b9e\u65f6: \u624b\u52a8\u5237\u65b0"},
    {"CHOICE_ONE_MINUTE_REFRESH", "\u5b9e\u65f6: 1 \u5206\u949f\u5237\u65b0"},
    {"CHOICE_FIVE_MINUTE_REFRESH", "\u5b9e\u65f6: 5 \u5206\u949f\u5237\u65b0"},
    {"CHOICE_CUSTOM", "\u5386\u53f2"},
    {"CHOICE_NOTCONFIGURED", "\u65e0\u6d3b\u52a8\u57fa\u7ebf"},

    {"LINK_NORMALIZEDMETRICS", "\u89c4\u8303\u5316\u7684\u5ea6\u91cf\u503c"},

    {"MESSAGE_VIEW_DATA", "\u67e5\u770b\u6570\u636e"},
    {"MESSAGE_NONEFOUND", "\u672a\u627e\u5230\u9759\u6001\u57fa\u7ebf"},
    {"MESSAGE_NOMETRICSSELECTED", "\u672a\u9009\u62e9\u5ea6\u91cf"},
    {"MESSAGE_POPULATESTATISTICS", "\u8ba1\u7b97\u7edf\u8ba1\u4fe1\u606f\u4ee5\u7f6e\u5165\u6b64\u8868"},
    
    // simple sanity check
    {"MESSAGE_INVALID_BASELINEDEF", "\u6b64\u9759\u6001\u57fa\u7ebf\u5b9a\u4e49\u65e0\u6548\u3002"},
    {"MESSAGE_INVALID_BASELINESEL", "\u672a\u9009\u62e9\u4efb\u4f55\u57fa\u7ebf\u3002"},
    {"MESSAGE_INVALID_THRESHOLDS", "\u6b64\u9608\u503c\u53c2\u6570\u503c\u7684\u7ec4\u5408\u65e0\u6548\u3002"},
    {"MESSAGE_INVALID_INTERVAL", "\u6240\u9009\u7684\u65f6\u95f4\u95f4\u9694\u65e0\u6548\u3002"},
    
    // missing data errors.
    {"MESSAGE_INLINE_NOEMPTYBASELINENAME", "\u57fa\u7ebf\u540d\u4e0d\u80fd\u4e3a\u7a7a"},
    {"MESSAGE_INLINE_NONAMESELECTED", "\u5fc5\u987b\u9009\u62e9\u57fa\u7ebf\u540d\u3002"},
    {"MESSAGE_INLINE_NONEGATIVEDAYS", "\u5929\u6570\u5fc5\u987b >= {0}"},
    {"MESSAGE_INLINE_NOINTERVALSELECTED", "\u5fc5\u987b\u9009\u62e9\u79fb\u52a8\u65f6\u95f4\u95f4\u9694\u3002"},
    // the P is filled in with a number of days
    {"MESSAGE_INLINE_BEGINBEFOREEND", "\u5f00\u59cb\u65e5\u671f\u5fc5\u987b\u81f3\u5c11\u6bd4\u7ed3\u675f\u65e5\u671f\u65e9 {0} \u5929"},
    // the P is filled in with a number of days
    {"MESSAGE_INLINE_ENDAFTERBEGIN", "\u7ed3\u675f\u65e5\u671f\u5fc5\u987b\u81f3\u5c11\u6bd4\u5f00\u59cb\u65e5\u671f\u665a {0} \u5929"},
    
    // input data errors
    {"MESSAGE_INLINE_BEGINFORMAT", "\u65e0\u6cd5\u5bf9\u5f00\u59cb\u65e5\u671f\u8fdb\u884c\u8bed\u6cd5\u5206\u6790"},
    {"MESSAGE_INLINE_ENDFORMAT", "\u65e0\u6cd5\u5bf9\u7ed3\u675f\u65e5\u671f\u8fdb\u884c\u8bed\u6cd5\u5206\u6790"},
    {"MESSAGE_INLINE_DAYSFORMAT", "\u65e0\u6cd5\u5bf9\u5929\u6570\u8fdb\u884c\u8bed\u6cd5\u5206\u6790"},
    {"MESSAGE_INLINE_NOTBOTHNULL", "\u5fc5\u987b\u81f3\u5c11\u6307\u5b9a\u4e00\u4e2a\u8b66\u544a\u548c\u4e25\u91cd\u7ea7\u522b"},
    {"MESSAGE_INLINE_NONEGATIVEPCT", "\u9608\u503c\u767e\u5206\u6bd4\u4e0d\u80fd\u4e3a\u8d1f\u503c"},
    {"MESSAGE_INLINE_POSITIVECNT", "\u53d1\u751f\u6b21\u6570\u8ba1\u6570\u5fc5\u987b\u4e3a\u6b63\u503c"},
    // The P stands for the text that can't be parsed
    {"MESSAGE_INLINE_NOTANUMBER", "\"{0}\" \u662f\u65e0\u6548\u7684\u6570\u5b57\u3002"},
    
    {"MESSAGE_INSUFFICIENT_PRIVS", "\u60a8\u6ca1\u6709\u6267\u884c\u6b64\u64cd\u4f5c\u6240\u9700\u7684\u6743\u9650"},
    {"MESSAGE_ENABLE_TO_CONFIG1", "\u5f53\u524d\u5df2\u4e3a\u6b64\u6570\u636e\u5e93\u5b9e\u4f8b\u7981\u7528\u5ea6\u91cf\u57fa\u7ebf\u3002"},
    {"MESSAGE_ENABLE_TO_CONFIG2", "\u542f\u7528\u5ea6\u91cf\u57fa\u7ebf\u5c06\u4f7f\u5f97\u8f83\u5c0f\u7684\u5b9e\u4f8b\u6027\u80fd\u5ea6\u91cf\u96c6\u7ee7\u7eed\u5e94\u7528\u4e8e\u81ea\u52a8\u5de5\u4f5c\u91cf\u8d44\u6599\u6863\u6848\u5e93\u3002\u73b0\u5728\u5355\u51fb\u201c\u542f\u7528\u5ea6\u91cf\u57fa\u7ebf\u201d\u6309\u94ae\u53ef\u542f\u7528\u6b64\u529f\u80fd\u3002"},
    
    // the P will contain the baseline name
    {"MESSAGE_CONF_CREATE", "\u5df2\u521b\u5efa\u57fa\u7ebf \"{0}\"\u3002"},
    {"MESSAGE_CONF_ACTIVATE", "\u5df2\u6fc0\u6d3b\u57fa\u7ebf \"{0}\"\u3002"},
    {"MESSAGE_CONF_DEACTIVATE", "\u5df2\u505c\u7528\u57fa\u7ebf \"{0}\"\u3002"},
    {"MESSAGE_CONF_DROP", "\u5df2\u5220\u9664\u57fa\u7ebf \"{0}\"\u3002"},
    {"MESSAGE_CONF_ENABLECOLLECTION", "\u5ea6\u91cf\u57fa\u7ebf\u5df2\u542f\u7528\u3002"},
    {"MESSAGE_CONF_DISABLECOLLECTION", "\u5ea6\u91cf\u57fa\u7ebf\u5df2\u7981\u7528\u3002"},
    // the P will contain the baseline name
    {"MESSAGE_DENY_ACTIVATE", "\u672a\u6fc0\u6d3b\u57fa\u7ebf \"{0}\"\u3002"},
    {"MESSAGE_DENY_DEACTIVATE", "\u672a\u505c\u7528\u57fa\u7ebf \"{0}\"\u3002"},
    {"MESSAGE_DENY_DROP", "\u672a\u5220\u9664\u57fa\u7ebf \"{0}\"\u3002"},
    {"MESSAGE_DENY_ENABLECOLLECTION", "\u5ea6\u91cf\u57fa\u7ebf\u672a\u542f\u7528\u3002"},
    {"MESSAGE_DENY_DISABLECOLLECTION", "\u5ea6\u91cf\u57fa\u7ebf\u672a\u7981\u7528\u3002"},
    // The P will contain the baseline name
    {"MESSAGE_CONF_SETTHRESHOLDS", "\u5df2\u66f4\u65b0\u57fa\u7ebf \"{0}\" \u7684\u9608\u503c\u3002"},

    {"MESSAGE_ERROR_COMPUTE", "\u65e0\u6cd5\u8ba1\u7b97\u6b64\u57fa\u7ebf\u5b9a\u4e49\u7684\u7edf\u8ba1\u4fe1\u606f\u3002"},

    // the P will contain the baseline name
    {"MESSAGE_ERROR_CREATE", "\u65e0\u6cd5\u521b\u5efa\u57fa\u7ebf \"{0}\"\u3002"},
    {"MESSAGE_ERROR_ACTIVATE", "\u65e0\u6cd5\u6fc0\u6d3b\u57fa\u7ebf \"{0}\"\u3002"},
    {"MESSAGE_ERROR_DEACTIVATE", "\u65e0\u6cd5\u505c\u7528\u57fa\u7ebf \"{0}\"\u3002"},
    {"MESSAGE_ERROR_DROP", "\u65e0\u6cd5\u5220\u9664\u57fa\u7ebf \"{0}\"\u3002"},
    {"MESSAGE_ERROR_SETTHRESHOLDS", "\u57fa\u7ebf \"{0}\" \u65e0\u6cd5\u63a5\u53d7\u9608\u503c\u66f4\u65b0\u3002"},
    {"MESSAGE_ERROR_ENABLECOLLECTION", "\u65e0\u6cd5\u4e3a\u6b64\u6570\u636e\u5e93\u5b9e\u4f8b\u542f\u7528\u5ea6\u91cf\u57fa\u7ebf\u3002"},
    {"MESSAGE_ERROR_DISABLECOLLECTION", "\u65e0\u6cd5\u4e3a\u6b64\u6570\u636e\u5e93\u5b9e\u4f8b\u7981\u7528\u5ea6\u91cf\u57fa\u7ebf\u3002"},
    {"MESSAGE_ERROR_PREPARINGPAGE", "\u51c6\u5907\u6b64\u9875\u7684\u5185\u5bb9\u65f6\u51fa\u73b0\u610f\u5916\u9519\u8bef\u3002"},
    {"MESSAGE_ERROR_BAD_INTERVAL", "\u7ed3\u675f\u65e5\u671f\u5fc5\u987b\u665a\u4e8e\u5f00\u59cb\u65e5\u671f\u3002"},
    
    {"MESSAGE_WARNING_ENABLECOLLECTION", "\u5ea6\u91cf\u57fa\u7ebf\u5df2\u542f\u7528, \u4f46\u5230\u5b9e\u4f8b\u91cd\u542f\u52a8\u65f6\u5373\u4f1a\u505c\u7528\u3002\u5982\u679c\u5e0c\u671b\u5728\u5b9e\u4f8b\u91cd\u542f\u52a8\u65f6\u4ecd\u4fdd\u6301\u542f\u7528\u5ea6\u91cf\u57fa\u7ebf, \u8bf7\u5207\u6362\u5230 SPFILE \u521d\u59cb\u5316\u6216\u7f16\u8f91 init.ora \u6587\u4ef6\u5907\u6848\u3002"},
    
    {"MESSAGE_CONSEQ1_ACTIVATE", "\u5982\u679c\u6fc0\u6d3b\u57fa\u7ebf, \u5219\u4f1a\u4f7f\u7528\u57fa\u7ebf\u9884\u8b66\u53c2\u6570\u548c\u57fa\u7ebf\u65f6\u95f4\u7ec4\u7edf\u8ba1\u4fe1\u606f\u6765\u8ba1\u7b97\u9884\u8b66\u9608\u503c\u7684\u81ea\u52a8\u8bbe\u7f6e\u3002\u4ee5\u524d\u5904\u4e8e\u6d3b\u52a8\u72b6\u6001\u7684\u57fa\u7ebf\u5c06\u505c\u7528, \u5e76\u4e14\u4f1a\u7acb\u5373\u8bbe\u7f6e\u57fa\u4e8e\u65b0\u7684\u6d3b\u52a8\u57fa\u7ebf\u7684\u9884\u8b66\u9608\u503c\u3002"},
    {"MESSAGE_CONSEQ2_ACTIVATE", "\u6fc0\u6d3b\u79fb\u52a8\u7a97\u53e3\u57fa\u7ebf\u5c06\u5bfc\u81f4\u7cfb\u7edf\u6bcf\u665a\u8ba1\u7b97\u65b0\u7684\u65f6\u95f4\u7ec4\u7edf\u8ba1\u4fe1\u606f, \u4ee5\u4fbf\u83b7\u5f97\u7b2c\u4e8c\u5929\u7684\u9608\u503c\u3002"},
    {"MESSAGE_CONSEQ1_DEACTIVATE", "\u505c\u7528\u6d3b\u52a8\u57fa\u7ebf\u5c06\u7ec8\u6b62\u9884\u8b66\u9608\u503c\u7684\u81ea\u52a8\u8bbe\u7f6e\u5e76\u6e05\u9664\u73b0\u6709\u9608\u503c\u3002"},
    {"MESSAGE_CONSEQ2_DEACTIVATE", "\u5982\u679c\u505c\u7528\u57fa\u7ebf, \u5c06\u4e0d\u8ba1\u7b97\u79fb\u52a8\u7a97\u53e3\u57fa\u7ebf\u7684\u7edf\u8ba1\u4fe1\u606f\u3002"},
    {"MESSAGE_CONSEQ1_DROP", "\u4e0d\u80fd\u53d6\u6d88\u5220\u9664\u57fa\u7ebf\u64cd\u4f5c\u3002"},
    {"MESSAGE_CONSEQ2_DROP", "\u5220\u9664\u6d3b\u52a8\u57fa\u7ebf\u5c06\u7ec8\u6b62\u9884\u8b66\u9608\u503c\u7684\u81ea\u52a8\u8bbe\u7f6e\u5e76\u6e05\u9664\u73b0\u6709\u9608\u503c\u3002"},
    {"MESSAGE_CONSEQ1_ENABLECOLLECTION", "\u542f\u7528\u76ee\u6807\u7684\u5ea6\u91cf\u57fa\u7ebf\u6240\u5e26\u6765\u7684\u7a7a\u95f4\u548c\u5904\u7406\u6210\u672c\u5fae\u4e4e\u5176\u5fae\u3002"},
    {"MESSAGE_CONSEQ1_DISABLECOLLECTION", "\u7981\u7528\u76ee\u6807\u7684\u5ea6\u91cf\u57fa\u7ebf\u4f1a\u5173\u95ed\u5ea6\u91cf\u6536\u96c6\u548c\u7edf\u8ba1\u4fe1\u606f\u8ba1\u7b97\u3002"},
        
    {"MESSAGE_CREATINGBASELINE", "\u6b63\u5728\u521b\u5efa\u9759\u6001\u57fa\u7ebf\u3002"},
    {"MESSAGE_JUSTIFY_CREATINGBASELINE", "\u521b\u5efa\u9759\u6001\u57fa\u7ebf\u5305\u62ec\u5373\u65f6\u8ba1\u7b97\u7edf\u8ba1\u4fe1\u606f\u3002"},    
        
    {"MESSAGE_ACTIVATINGBASELINE", "\u6b63\u5728\u6fc0\u6d3b\u57fa\u7ebf\u3002"},
    {"MESSAGE_JUSTIFY_ACTIVATINGBASELINE", "\u6fc0\u6d3b\u57fa\u7ebf\u4f1a\u7acb\u5373\u8bbe\u7f6e\u9884\u8b66\u9608\u503c\u3002\u79fb\u52a8\u7a97\u53e3\u57fa\u7ebf\u4e5f\u4f1a\u91cd\u65b0\u8ba1\u7b97\u7edf\u8ba1\u4fe1\u606f\u3002"},    
    
    {"MESSAGE_INFO_NOACTIVEBASELINE", "\u5f53\u524d\u6ca1\u6709\u6b64\u76ee\u6807\u7684\u6d3b\u52a8\u57fa\u7ebf\u3002\u4ece\u201c\u5ea6\u91cf\u57fa\u7ebf\u201d\u9875\u6fc0\u6d3b\u57fa\u7ebf\u4ee5\u4f7f\u7528\u8be5\u663e\u793a\u3002"},
    {"MESSAGE_INFO_SVG_PLUGIN", "\u6700\u597d\u4f7f\u7528\u6700\u65b0\u7684 SVG \u63d2\u4ef6\u67e5\u770b"},

    {"CONFIRM_ACTIVATE", "\u662f\u5426\u786e\u5b9e\u8981\u6fc0\u6d3b\u6b64\u57fa\u7ebf?"},
    {"CONFIRM_DEACTIVATE", "\u662f\u5426\u786e\u5b9e\u8981\u505c\u7528\u6b64\u57fa\u7ebf?"},
    {"CONFIRM_DROP", "\u662f\u5426\u786e\u5b9e\u8981\u5220\u9664\u57fa\u7ebf?"},
    {"CONFIRM_ENABLECOLLECTION", "\u662f\u5426\u786e\u5b9e\u8981\u542f\u7528\u6b64\u76ee\u6807\u7684\u57fa\u7ebf?"},
    {"CONFIRM_DISABLECOLLECTION", "\u662f\u5426\u786e\u5b9e\u8981\u7981\u7528\u6b64\u76ee\u6807\u7684\u57fa\u7ebf?"},
    
    {"STATUS_COMPUTINGSTATISTICS", "\u6b63\u5728\u751f\u6210\u7edf\u8ba1\u4fe1\u606f\u9884\u89c8\u3002\u8bf7\u7a0d\u5019\u3002"},
    {"STATUS_CREATINGBASELINE", "\u6b63\u5728\u521b\u5efa\u57fa\u7ebf\u3002\u8bf7\u7a0d\u5019\u3002"},
    {"STATUS_ACTIVATINGBASELINE", "\u6b63\u5728\u6fc0\u6d3b\u57fa\u7ebf\u3002\u8bf7\u7a0d\u5019\u3002"},

    // attribute display names
    {"ATTRNAME_NAME", "\u540d\u79f0"},
    {"ATTRNAME_TYPE", "\u7c7b\u578b"}, 

    {"ATTRNAME_INTERVAL", "\u65f6\u6bb5"},
    {"ATTRNAME_INTERVALBEGIN", "\u5f00\u59cb\u65e5\u671f"},
    {"ATTRNAME_INTERVALFROM", "\u4ece"},
    {"ATTRNAME_INTERVALEND", "\u7ed3\u675f\u65e5\u671f"},
    {"ATTRNAME_INTERVALTO", "\u5230"},
    {"ATTRNAME_INTERVALDAYS", "\u5929\u6570"},
    
    // referring to how the dataset is subdivided
    {"ATTRNAME_SUBDIVIDEDBY", "\u65f6\u95f4\u5206\u7ec4"},
    {"ATTRNAME_SUBDIVIDEDBYDAY", "\u65e5\u671f\u5206\u7ec4"},
    {"ATTRNAME_SUBDIVIDEDBYWEEK", "\u5468\u5206\u7ec4"},
    {"ATTRNAME_SUBDIVISION", "\u65f6\u95f4\u7ec4"},
    
    {"ATTRNAME_ACTIVESTATUS", "\u72b6\u6001"},
    
    {"ATTRNAME_METRICNAME", "\u5ea6\u91cf\u540d"},
    {"ATTRNAME_THRESHOLDTYPE", "\u9608\u503c\u7c7b\u578b"},
    {"ATTRNAME_WARNINGLEVEL", "\u8b66\u544a\u7ea7\u522b"},
    {"ATTRNAME_CRITICALLEVEL", "\u4e25\u91cd\u7ea7\u522b"},
    {"ATTRNAME_OCCURRENCES", "\u53d1\u751f\u6b21\u6570"},
    
    {"ATTRNAME_NODATAACTION", "\u6570\u636e\u4e0d\u8db3\u65f6\u7684\u64cd\u4f5c"},
    {"ATTRNAME_DATASUFFICIENCY", "\u6570\u636e\u5145\u8db3"},
    {"ATTRNAME_METRICSTATMODELFIT", "\u6570\u636e\u5145\u8db3"},
    {"ATTRNAME_METRICSTATDETAILS", "\u8be6\u7ec6\u8d44\u6599"},
    {"ATTRNAME_LONG_INSUFFICIENTDATAACTION", "\u6570\u636e\u4e0d\u8db3\u65f6\u7684\u9608\u503c\u64cd\u4f5c:"},
    {"ATTRNAME_BEGINTIME", "\u5f00\u59cb\u65f6\u95f4"},
    {"ATTRNAME_ENDTIME", "\u7ed3\u675f\u65f6\u95f4"},
    {"ATTRNAME_DAMPENING", "\u964d\u4f4e\u566a\u58f0"},
    {"ATTRNAME_ACCUMULATION", "\u53ef\u7528\u7684\u79fb\u52a8\u7a97\u53e3\u6570\u636e"},
    
    // attribute values
    {"ATTRVAL_STATIC", "\u9759\u6001\u5ea6\u91cf\u57fa\u7ebf"},
    {"ATTRVAL_ROLLING", "\u79fb\u52a8\u7a97\u53e3\u57fa\u7ebf"},
    // the P is the number of days
    {"ATTRVALFMT_NAMEMOVING", "\u968f\u540e {0,number,integer} \u5929"},
    {"ATTRVAL_NONE", "\u65e0"},
    {"ATTRVAL_NOTAPPLICABLE", "N/A"},
    {"ATTRVAL_BYHOUR", "\u6bcf\u5929\u51e0\u70b9"},
    {"ATTRVAL_BYDAY", "\u661f\u671f\u51e0"},
    {"ATTRVAL_BYHOURxDAY", "\u6309\u6bcf\u5929\u51e0\u70b9"},
    {"ATTRVAL_BYWEEKDAYvEND", "\u661f\u671f\u51e0/\u5468\u672b"},
    {"ATTRVAL_BYHOURxWEEKDAYvEND", "\u661f\u671f\u51e0/\u5468\u672b\u51e0\u70b9"},
    {"ATTRVAL_ALLHOURS", "\u65e0"},
    {"ATTRVAL_BYEACHHOUR", "\u6309\u6bcf\u5929\u51e0\u70b9"},
    {"ATTRVAL_BYEACHHOURxDAY", "\u6309\u4e00\u5468\u4e2d\u6bcf\u5929\u51e0\u70b9"},
    {"ATTRVAL_BYEACHHOURxWEEKDAY", "\u6309\u5de5\u4f5c\u65e5\u548c\u5468\u672b\u7684\u6bcf\u5929\u51e0\u70b9"},
    {"ATTRVAL_BYDAYNIGHT", "\u6309\u767d\u5929\u548c\u591c\u665a"},
    {"ATTRVAL_BYDAYNIGHTxDAY", "\u6309\u4e00\u5468\u4e2d\u6bcf\u5929\u7684\u767d\u5929\u548c\u591c\u665a"},
    {"ATTRVAL_BYDAYNIGHTxWEEKDAY", "\u6309\u5de5\u4f5c\u65e5\u548c\u5468\u672b\u7684\u767d\u5929\u548c\u591c\u665a"},
    {"ATTRVAL_ALLDAYS", "\u65e0"},
    {"ATTRVAL_BYEACHDAY", "\u6309\u661f\u671f\u51e0"},
    {"ATTRVAL_BYWEEKDAYWEEKEND", "\u6309\u5de5\u4f5c\u65e5\u548c\u5468\u672b"},
    {"ATTRVAL_ACTIVE", "\u6d3b\u52a8"},
    {"ATTRVAL_INACTIVE", "\u4e0d\u6d3b\u52a8"},
    // the P0 to P1 is the beginning and ending dates
    {"ATTRVAL_INTERVALSTATIC", "\u4ece {0,date,medium} \u5230 {1,date,medium}"}, 
    // the P is the number of days
    {"ATTRVAL_INTERVALROLLING", "{0,number,integer} \u5929"},
    // the P is the number of days
    {"ATTRVAL_ACCUMULATION", "{0,number,integer} \u5929"},
    // the P is the number of days
    {"ATTRVAL_RETENTION", "(\u5171 {0,number,integer} \u5929 AWR \u4fdd\u7559)"},

    {"ATTRVAL_HIGH", "\u9ad8"},
    {"ATTRVAL_VERYHIGH", "\u5f88\u9ad8"},
    {"ATTRVAL_SEVERE", "\u4e25\u91cd"},
    {"ATTRVAL_EXTREME", "\u6781\u4e25\u91cd"},
    {"ATTRVAL_ALLOW", "\u4fdd\u7559"},
    {"ATTRVAL_SUPPRESS", "\u9690\u85cf"},
    {"ATTRVAL_SIGLVL", "\u91cd\u8981\u7ea7\u522b"},
    {"ATTRVAL_PCTMAX", "\u6700\u5927\u767e\u5206\u6bd4"},
    
    // patterns used to render dates to strings
    {"PATTERN_HOUROFDAY", "ha"},
    {"PATTERN_DAYOFWEEK", "EEE"},

    // descriptive names for baseline groupings of data
    {"LABEL_TIME_ALL", "\u6574\u4e2a\u65f6\u6bb5"},
    {"LABEL_TIME_HOUR", "\u6bcf\u5929\u51e0\u70b9"},
    {"LABEL_TIME_DAY", "\u661f\u671f\u51e0"},
    {"LABEL_TIME_DAYxHOUR", "\u6309\u6bcf\u5929\u51e0\u70b9"}
  };
}
