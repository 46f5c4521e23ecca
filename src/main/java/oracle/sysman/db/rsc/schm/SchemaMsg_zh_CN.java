/*
 * Supplies Simplified Chinese text for a set of schema-page messages as a
 * java.util.ListResourceBundle. A static two-column table maps each string key to its localized
 * value, and getContents hands that table to the bundle machinery. ResourceBundle.getBundle picks
 * this class when asked for base name oracle.sysman.db.rsc.schm.SchemaMsg with locale zh_CN,
 * because the class name is that base name plus the _zh_CN suffix. The superclass reads the table
 * on the first lookup and answers later getString or getObject calls from what it read. Values
 * holding {0}, {1} and so on are java.text.MessageFormat patterns whose arguments come from the
 * caller.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Lookup goes by exact, case-sensitive key. A key missing here is searched in the parent bundles
 * that ResourceBundle links by locale fallback, such as a zh or base-name bundle when one exists.
 * getString throws MissingResourceException only if no bundle in that chain holds the key.
 * getBundle finds this class by its fully qualified name, so renaming it or moving it to another
 * package stops it from being chosen for zh_CN. A key that exists in a parent but not here shows
 * the parent's text instead.
 */
public class SchemaMsg_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily, on the first lookup, and copies the rows into its own
   * hash map. Changes to the array after that load do not reach the lookups of that bundle
   * instance. During the copy, a row with a null key or a null value raises NullPointerException,
   * and the key cell must be a String. When two rows share a key, the later row overwrites the
   * earlier one. An empty table would be accepted and would leave every lookup to the parent
   * chain.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every instance and every call share one
    // table. The field is package-private, so classes in this package can read the same rows
    // directly without going through the bundle. The array and its inner rows are mutable. A write
    // from such code would change what any bundle instance sees if it loads after the write.
    return contents;
  }

  /**
   * Each row is {key, value}, and the trailing comma after the last row is legal in a Java array
   * initializer. Placeholders index MessageFormat arguments: SHRINK_HEADER formatted with "HR" and
   * "EMP" yields its label followed by HR.EMP. SHRINK_MVIEW_ROWMOVE_ERR and SHRINK_TABLESPACE_ERR
   * each take four arguments, {0} to {3}. In MessageFormat a pair of apostrophes quotes the text
   * between them and is itself removed. So the single-quoted word in SEGMENTS_INSTRUCTION and
   * SPACE_USAGE_REFRESH_TIP would print without quotes if formatted, but prints as written through
   * plain getString. KB_USED and SPACE_USED, like KB_ALLOCATED and SPACE_ALLOCATED, hold equal
   * text as separate entries, so editing one leaves the other unchanged.
   */
  static final Object[][] contents = {
    {
      "DEFAULT_NONE",
      "<\u65E0>"
    },
    {
      "ATTRIBUTES",
      "\u5c5e\u6027"
    },
    {
      "SPECIFIC_ATTRIBUTES",
      "{0} \u5c5e\u6027"
    },
    {
      "DEFINITION",
      "\u5b9a\u4e49"
    },
    {
      "SIZE",
      "\u5927\u5c0f"
    },
    {
      "SCALE",
      "\u6bd4\u4f8b"
    },
    {
      "OEM_TITLE",
      "Oracle Enterprise Manager - {0}"
    },
    {
      "INSERT",
      "\u63d2\u5165"
    },
    {
      "PARTITIONS",
      "\u5206\u533a"
    },

    // SPACE USAGE STUFF
    {
      "SPACE_USAGE_TITLE",
      "\u201C\u7A7A\u95F4\u4F7F\u7528\u60C5\u51B5\u201D\u9875"
    },
    {
      "SPACE_USAGE",
      "\u7A7A\u95F4\u4F7F\u7528\u60C5\u51B5"
    },
    {
      "SPACE_USAGE_TREND",
      "\u7A7A\u95F4\u4F7F\u7528\u8D8B\u52BF"
    },
    {
      "SPACE_USAGE_TREND_TITLE",
      "{0} {1} \u7684\u7A7A\u95F4\u4F7F\u7528\u8D8B\u52BF"
    },  
    
    {
      "SPACE_USED",
      "\u5DF2\u7528\u7A7A\u95F4 (KB)"
    },
    {
      "SPACE_ALLOCATED",
      "\u5DF2\u5206\u914D\u7A7A\u95F4 (KB)"
    },
    {
      "WASTED_SPACE",
      "\u6D6A\u8D39\u7684\u7A7A\u95F4\u767E\u5206\u6BD4 (%)"
    },
    {
      "ALLOCATED",
      "\u5DF2\u5206\u914D\u7684"
    },
    {
      "MB_USED",
      "\u5DF2\u7528 MB"
    },
    {
      "MB_ALLOCATED",
      "\u5206\u914D\u7684 MB"
    },    
    {
      "KB_USED",
      "\u5DF2\u7528\u7A7A\u95F4 (KB)"
    },
    {
      "KB_ALLOCATED",
      "\u5DF2\u5206\u914D\u7A7A\u95F4 (KB)"
    },
    {
      "PROJECTED",
      "\u9884\u8BA1"
    },
    {
      "SEGMENTS_INSTRUCTION",
      "\u4ECE\u5C5E\u6bB5\u662F\u6570\u636E\u5E93\u4E2D\u7EC4\u6210\u6B64\u5BF9\u8C61\u7684\u6240\u6709\u6bB5\u3002\u6570\u636E\u5E93\u6536\u96C6\u5E76\u5B58\u50A8\u4E86\u6709\u5173\u8FD9\u4E9B\u6bB5\u7684\u7A7A\u95F4\u4F7F\u7528\u60C5\u51B5\u7684\u5386\u53F2\u4FE1\u606F\u3002\u7A7A\u95F4\u4F7F\u7528\u8D8B\u52BF\u663E\u793A\u8FD9\u4E9B\u5386\u53F2\u8BB0\u5F55\u6570\u636E\u3002\u901A\u8FC7\u8F93\u5165\u4E00\u4E2A\u5C06\u6765\u7684\u65E5\u671F\u518D\u5355\u51FB '\u5237\u65B0' \u6309\u94AE\u53EF\u4EE5\u751F\u6210\u7A7A\u95F4\u4F7F\u7528\u60C5\u51B5\u9884\u6D4B\u3002\u663E\u793A\u7A7A\u95F4\u4F7F\u7528\u8D8B\u52BF\u662F\u4E00\u4E2A\u8017\u65F6\u7684\u64CD\u4F5C, \u53EF\u80FD\u9700\u8981\u4E00\u6BB5\u65F6\u95F4\u3002"
    },
    {
      "CANNOT_SHOW_CHART_MSG",
      "\u6B64\u6bB5\u7684\u7A7A\u95F4\u4F7F\u7528\u8D8B\u52BF\u4E0D\u53EF\u7528\u3002\u4EC5\u5F53\u4E3A\u6B64\u6bB5\u6536\u96C6\u4E86\u8DB3\u591F\u7684\u5386\u53F2\u8BB0\u5F55\u540E\u624D\u80FD\u663E\u793A\u7A7A\u95F4\u4F7F\u7528\u8D8B\u52BF\u3002"
    },
    {
      "SPACE_USAGE_REFRESH_TIP",
      "\u9009\u62E9\u6bb5\u5E76\u5355\u51FB '\u5237\u65B0' \u6309\u94AE\u53EF\u67E5\u770B\u7A7A\u95F4\u4F7F\u7528\u8D8B\u52BF\u3002"
    },    
    {
      "SPACE_USAGE_TREND_TIP",
      "\u8F93\u5165\u4E00\u4E2A\u5C06\u6765\u7684\u65E5\u671F\u540E, \u5C06\u751F\u6210\u6709\u5173\u8BE5\u65E5\u671F\u7684\u7A7A\u95F4\u4F7F\u7528\u60C5\u51B5\u9884\u6D4B\u4FE1\u606F\u3002\u83B7\u53D6\u7A7A\u95F4\u4F7F\u7528\u8D8B\u52BF\u662F\u4E00\u4E2A\u8017\u65F6\u7684\u64CD\u4F5C, \u56E0\u800C\u9700\u8981\u4E00\u6BB5\u65F6\u95F4\u3002"
    },            
    // SHRINK SEGMENT STUFF
    {
      "SHRINK_TITLE",
      "\u201C\u6536\u7F29\u6BB5\u201D\u9875"
    },    
    {
      "SHRINK_HEADER",
      "\u6536\u7F29\u6BB5: {0}.{1}"
    },       
    {
      "SHRINK_OPT_PG_HEADER",
      "\u6536\u7F29\u6BB5: \u9009\u9879"
    },       
    {
      "SHRINK_INSTRUCTIONS",
      "\u6536\u7F29\u64CD\u4F5C\u53EF\u4EE5\u538B\u7F29\u7A7A\u95F4\u788E\u7247, \u8FD8\u53EF\u4EE5\u91CA\u653E\u7A7A\u95F4\u3002\u6536\u7F29\u64CD\u4F5C\u9700\u8981\u4E00\u6BB5\u65F6\u95F4, \u5E76\u5C06\u4F5C\u4E3A\u4F5C\u4E1A\u6765\u8C03\u5EA6\u3002"
    },       
    {
      "SHRINK_OPT_HEADER",
      "\u6536\u7F29\u9009\u9879"
    },       
    {
      "SHRINK_OPT_OFFLINE",
      "\u538B\u7F29\u6BB5\u5E76\u91CA\u653E\u7A7A\u95F4"
    },
    {
      "SHRINK_OPT_OFFLINE_TEXT",
      "\u6B64\u64CD\u4F5C\u5C06\u9996\u5148\u538B\u7F29\u6BB5, \u7136\u540E\u5C06\u6062\u590D\u7684\u7A7A\u95F4\u91CA\u653E\u5230\u8868\u7A7A\u95F4\u4E2D\u3002\u5C3D\u7BA1\u7A7A\u95F4\u91CA\u653E\u9636\u6bB5\u6240\u6301\u7EED\u7684\u65F6\u95F4\u5F88\u77ED, \u4F46\u5728\u6B64\u671F\u95F4, \u6240\u6709\u5F15\u7528\u6B64\u6bB5\u7684\u6E38\u6807\u90FD\u5C06\u5931\u6548\u5E76\u4E14\u5BF9\u6B64\u6bB5\u7684\u67E5\u8BE2\u53EF\u80FD\u4F1A\u53D7\u5230\u5F71\u54CD\u3002"
    },
    {
      "SHRINK_OPT_ONLINE",
      "\u538B\u7F29\u6BB5"
    },
    {
      "SHRINK_OPT_ONLINE_TEXT",
      "\u538B\u7F29\u64CD\u4F5C\u5C06\u5728\u4E0D\u91CA\u653E\u6062\u590D\u7A7A\u95F4\u7684\u60C5\u51B5\u4E0B\u538B\u7F29\u6bB5\u6570\u636E\u3002\u5728\u538B\u7F29\u6570\u636E\u540E, \u901A\u8FC7\u8FD0\u884C\u201C\u538B\u7F29\u6bB5\u5E76\u91CA\u653E\u7A7A\u95F4\u201D, \u53EF\u4EE5\u5FEB\u901F\u91CA\u653E\u6062\u590D\u7684\u7A7A\u95F4\u3002"
    },     
    {
      "SHRINK_SEGMENT_HEADER",
      "\u9009\u62E9\u6bB5"
    },  
    {
      "SHRINK_THIS_SEG",
      "\u4EC5\u6536\u7F29 {0}.{1}"
    },      
    {
      "SHRINK_CASCADE",
      "\u6536\u7F29 {0}.{1} \u548C\u6240\u6709\u4ECE\u5C5E\u6bB5"
    },
    {
      "SHRINK_RELATED_SEGS",
      "\u6536\u7F29\u6240\u9009\u7684\u4ECE\u5C5E\u6bB5"
    },    
    {
      "SHRINK_TBL_ROWMOVE_ERR",
      "\u8981\u6536\u7F29\u8868\u6bB5 {0}.{1}, \u5FC5\u987B\u5728\u8be5\u6bB5\u4E0A\u542F\u7528\u884C\u79FB\u52A8\u3002\u5F53\u524D, \u6b64\u6bB5\u7684\u884C\u79FB\u52A8\u662F\u7981\u7528\u7684\u3002"
    }, 
    {
      "SHRINK_MVIEW_ROWMOVE_ERR",
      "\u8981\u6536\u7F29 {0}.{1}, \u5FC5\u987B\u542F\u7528\u8868\u6bB5 {2}.{3} \u7684\u884C\u79FB\u52A8\u3002\u5F53\u524D, \u6b64\u6bB5\u7684\u884C\u79FB\u52A8\u662F\u7981\u7528\u7684\u3002"
    },    
    {
      "SHRINK_TABLESPACE_ERR",
      "\u6536\u7F29\u4EC5\u53EF\u7528\u4E8E\u5177\u6709\u672C\u5730\u533A\u7BA1\u7406\u548C\u81EA\u52A8\u6bb5\u7BA1\u7406\u7684\u8868\u7A7A\u95F4\u4E2D\u7684\u6bB5\u3002\u6bB5 {0}.{1} \u4F4D\u4E8E\u5177\u6709 {2} \u533A\u7BA1\u7406\u548C {3} \u6bb5\u7BA1\u7406\u7684\u8868\u7A7A\u95F4\u4E2D\u3002"
    },
    {
      "AVG_SPC_FREELIST_BLKS",
      "\u7A7A\u95F2\u5217\u8868\u4E2D\u7684\u5757\u5E73\u5747\u7A7A\u95F4"
    },
    {
      "NUM_FREELIST_BLKS",
      "\u7A7A\u95F2\u5217\u8868\u4E2D\u7684\u5757\u6570"
    },      
    {
      "NEVER_ANALYZED",
      "\u4ECE\u672A\u5206\u6790"
    },      
    {
      "N_A",
      "N/A"
    },
    // SCHEDULER
    {
      "SHRINK_JOB_PG_HEADER",
      "\u6536\u7F29\u6BB5: \u8C03\u5EA6"
    },    
    {
      "SUBMIT_JOB_FAILED_EXC",
      "\u63D0\u4EA4\u4F5C\u4E1A\u5931\u8D25, \u51FA\u73B0\u5F02\u5E38\u9519\u8BEF: {0}"
    },
    {
      "JOB_NAME",
      "\u4F5C\u4E1A\u540D\u79F0"
    },    
    {
      "JOB_DESC",
      "\u8BF4\u660E"
    },
    {
      "SCHED_OPT_HDR",
      "\u8C03\u5EA6\u9009\u9879"
    },    
    {
      "HOST_CRED_HDR",
      "\u4E3B\u673A\u8EAB\u4EFD\u8BC1\u660E"
    },
    {
      "DATABASE_CRED_HDR",
      "\u6570\u636E\u5E93\u8EAB\u4EFD\u8BC1\u660E"
    },    
    {
      "USERNAME",
      "\u7528\u6237\u540D"
    },
    {
      "PASSWORD",
      "\u53E3\u4EE4"
    },    
    {
      "MSG_NO_JOB_NAME",
      "\u672A\u6307\u5B9A\u4F5C\u4E1A\u540D\u3002\u4F5C\u4E1A\u540D\u662F\u5FC5\u9700\u7684\u3002"
    },
    {
      "MSG_NO_HOST_USER_NAME",
      "\u672A\u6307\u5B9A\u4E3B\u673A\u7528\u6237\u540D\u3002\u4E3B\u673A\u7528\u6237\u540D\u662F\u5FC5\u9700\u7684\u3002"
    },
    {
      "MSG_NO_HOST_PASSWORD",
      "\u672A\u6307\u5B9A\u4E3B\u673A\u53E3\u4EE4\u3002\u4E3B\u673A\u53E3\u4EE4\u662F\u5FC5\u9700\u7684\u3002"
    },
    {
      "MSG_NO_TARGET_USER_NAME",
      "\u672A\u6307\u5B9A\u6570\u636E\u5E93\u7528\u6237\u540D\u3002\u6570\u636E\u5E93\u7528\u6237\u540D\u662F\u5FC5\u9700\u7684\u3002"
    },
    {
      "MSG_NO_TARGET_PASSWORD",
      "\u672A\u6307\u5B9A\u6570\u636E\u5E93\u53E3\u4EE4\u3002\u6570\u636E\u5E93\u53E3\u4EE4\u662F\u5FC5\u9700\u7684\u3002"
    },
    {
      "MSG_HOST_NOT_VERIFIED",
      "\u672A\u9A8C\u8BC1\u4E3B\u673A\u8EAB\u4EFD\u8BC1\u660E\u3002"
    },
    {
      "MSG_TARGET_NOT_VERIFIED",
      "\u672A\u9A8C\u8BC1\u6570\u636E\u5E93\u8EAB\u4EFD\u8BC1\u660E\u3002"
    },
    {
      "JOB_INSTR",
      "\u5C06\u63D0\u4EA4\u521B\u5EFA\u5BF9\u8C61\u4F5C\u4E1A\u3002\u53EF\u4EE5\u7ACB\u5373\u8FD0\u884C\u63D0\u4EA4\u7684\u4F5c\u4E1a, \u4E5F\u53EF\u4EE5\u5728\u4EE5\u540E\u67D0\u4E2A\u65E5\u671F\u8FD0\u884C\u3002"
    },
    {
      "SQL_SCRIPT_LENGTH",
      "PL SQL \u811A\u672C\u7684\u5927\u5c0f\u5927\u4E8E\u4F5C\u4E1A\u7CFB\u7EDF\u6240\u8BBE\u7F6E\u7684\u9650\u5236\u3002\u8BF7\u590D\u5236 PL SQL \u811A\u672C\u5E76\u76F4\u63A5\u5BF9\u76EE\u6807\u6267\u884C\u8BE5\u811A\u672C, \u6216\u8005\u51CF\u5C11\u8981\u5206\u6790\u7684\u5BF9\u8C61\u6570\u3002"
    },
    {
      "CLUSTER_COLUMNS",
      "\u96C6\u7FA4\u5217"
    },
    {
      "SEGMENTS",
      "\u6bB5"
    },
    {
      "RELATED_SEGMENTS",
      "\u4ECE\u5C5E\u6bB5"
    },
    {
      "SELECT_SEGMENTS",
      "\u9009\u62E9\u6B64\u4ECE\u5C5E\u6bB5"
    },
    {
      "MAPPING_TABLE",
      "\u4F7F\u7528\u6620\u5C04\u8868"
    },
    {
      "PARALLEL_DEGREE",
      "\u5E76\u884C\u5EA6"
    },

    // For Grant Privilege wizard
    {
      "FROM",
      "\u81EA"
    },
    {
      "TO",
      "\u81F3"
    },
    {
      "PRIVILEGE",
      "\u6743\u9650"
    },
    {
      "GRANTEE",
      "\u88AB\u6388\u6743\u8005"
    },
    {
      "GRANTOR",
      "\u6388\u4E88\u8005"
    },
    {
      "GRANT_OPTION",
      "\u6388\u6743\u9009\u9879"
    },
    {
      "GRANT_NEW_PRIV_TXT",
      "\u6388\u4E88\u65B0\u6743\u9650"
    },
    {
      "DELETE_OBJ_PRIV_TXT",
      "\u5220\u9664\u5BF9\u8C61\u6743\u9650"
    },
    {
      "REVOKE_PRIV_CASCADE_OPT",
      "CASCADE CONSTRAINTS - \u5220\u9664\u88AB\u64A4\u6D88\u8005\u4F7F\u7528 REFERENCES \u6743\u9650\u5B9A\u4E49\u7684\u4EFB\u4F55\u5F15\u7528\u5B8C\u6574\u6027\u7EA6\u675F\u6761\u4EF6\u3002"
    },
    {
      "REVOKE_PRIV_FORCE_OPT",
      "FORCE - \u64A4\u6D88\u7528\u6237\u5B9A\u4E49\u7684\u5177\u6709\u8868\u6216\u7C7B\u578B\u76F8\u5173\u6027\u7684\u7C7B\u578B\u7684 EXECUTE \u6743\u9650\u3002"
    },
    // For New Task Wizard
    {
      "TASK_EXISTS",
      "\u6B64\u4EFB\u52A1\u540D\u6b63\u5728\u4F7F\u7528\u3002\u8BF7\u8F93\u5165\u53E6\u4E00\u4E2A\u4EFB\u52A1\u540D\u3002"
    },
    {
      "SPACE_USAGE_INFO_NONE_PRIV_USER",
      "\u8FDE\u63A5\u7684\u7528\u6237\u6CA1\u6709\u8DB3\u591F\u7684\u6743\u9650\u83B7\u5F97\u6bB5\u7A7A\u95F4\u4F7F\u7528\u60C5\u51B5\u6570\u636E\u3002" 
    },      
    {
      "SPACE_USAGE_TREND_NONE_PRIV_USER",
      "\u8FDE\u63A5\u7684\u7528\u6237\u6CA1\u6709\u8DB3\u591F\u7684\u6743\u9650\u83B7\u5F97\u5BF9\u8C61\u589E\u957F\u8D8B\u52BF\u6570\u636E\u3002" 
    },     
    // TREND GRAPH STUFF
      {
      "SPACE_USAGE_NO_HIST_DATA",
      "\u6CA1\u6709\u8DB3\u591F\u7684\u5386\u53F2\u8BB0\u5F55\u6570\u636E, \u65E0\u6CD5\u5448\u73B0\u5BF9\u8C61\u589E\u957F\u8D8B\u52BF\u56FE\u3002" 
    },
    {
      "SPACE_USAGE_INVALID_DATE",
      "\u6307\u5B9A\u7684\u65E5\u671F\u65E0\u6548\u3002\u6240\u9009\u65E5\u671F\u65E0\u53EF\u7528\u6570\u636E\u3002" 
    },        
  };
}
