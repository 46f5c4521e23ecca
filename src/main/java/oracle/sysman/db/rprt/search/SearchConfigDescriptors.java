/*
 * Maps a search-type key to the column IDs and per-column type codes of that search's result
 * table, with one pair of parallel, index-aligned arrays per search. SearchConfigDataSource reads
 * both arrays through the two lookup methods. It takes the column count from the ID array's length
 * and sorts a column with NumericComparator when its code is 1 and with StringComparator
 * otherwise. The two lookup methods accept the same five keys, so names and types come back as a
 * matched pair.
 */
package oracle.sysman.db.rprt.search;

class SearchConfigDescriptors implements SearchConfigConstants
{

// Column types: 0 = string, 1 = numeric, 100 = console URL
static final String[]   s_sInitParamsIds          = {"PARAMETER_NAME",
                                                     "LAST_COLLECTED_VALUE",
                                                     "DATABASE_NAME",
                                                     "HOST_NAME",
                                                     "IS_DEFAULT",
                                                     "TARGET_TYPE"
                                                    };
/**
 * Database and host names (indices 2 and 3) carry code 100; the other four columns are strings.
 */
static final int[]      s_sInitParamsTypes        = {0,0,100,
                                                     100,0,0
                                                    };
// Column IDs and meta data types for DELTA section
static final String[]   s_sInitParamsDeltaIds     = {"PARAMETER_NAME",
                                                     "NEW_VALUE",
                                                     "OLD_VALUE_COLUMN_NAME",
                                                     "DATABASE_NAME",
                                                     "HOST_NAME",
                                                     "TIME_DETECTED",
                                                     "TARGET_TYPE"
                                                    };
/**
 * TIME_DETECTED at index 5 is formatted as a locale date when rows are read; with code 0 it sorts
 * through StringComparator.
 */
static final int[]      s_sInitParamsDeltaTypes   = {0,0,0,
                                                     100, 100,0,0
                                                    };
// Column IDs and meta data types
// Configuration Browser columns
static final String[]   s_sTablespaceIds          = {"TABLESPACE_NAME","STATUS" ,
                                                     "EXTENT_MANAGEMENT" ,"DATABASE_NAME",
                                                     "HOST_NAME","TBSP_TYPE","TBSP_ALLOCATION","TBSP_ENABLE_LOGGING","SIZE_MB",
                                                     "INITIAL_EXTENT","PCT_INCREASE","MAXIMUM_EXTENTS","TARGET_TYPE"
                                                    };
/**
 * Thirteen codes, one per ID: indices 0, 3 and 4 (tablespace, database and host names) are 100,
 * and SIZE_MB through MAXIMUM_EXTENTS (indices 8 to 11) are numeric.
 */
static final int[]      s_sTablespaceTypes        = {100, 0, 0, 100,
                                                     100, 0,0, 0,1,1,
                                                     1,1,0};

static final String[]   s_sDatafileIds            = {"DATAFILE_NAME","STATUS" ,
                                                     "DATABASE_NAME","HOST_NAME","TBSP_COLUMN","SIZE_MB","AUTOEXTENSIBLE",
                                                     "INCREMENT_BLOCKS",  "MAXIMUM_SIZE", "TARGET_TYPE"
                                                    };
/**
 * Ten codes match the ten IDs; for example SIZE_MB at index 5 is 1, so sorting on it compares
 * numbers rather than text.
 */
static final int[]      s_sDatafileTypes          = {0, 0, 100,100,
                                                     0,1,0,1,1, 0
                                                    };

// Column IDs and meta data types of the rules search, in the order of RULES_FIRST_CLAUSE
static final String[]   s_sRulesIds               = {"RULE_LEVEL","RULE_NAME","RULE_VALUE",
                                                     "DATABASE_NAME","HOST_NAME","RULE_MESSAGE","TARGET_TYPE"
                                                    };
/**
 * For rules, the data source reports column 0 as code 101 (an image) whatever this array holds,
 * and localizes indices 1 and 5 while reading rows.
 */
static final int[]      s_sRulesTypes             = {0, 0, 0, 100,
                                                     100, 0, 0
                                                    };

/**
 * Returns the shared static array itself, so a caller that writes into it changes the names seen
 * by every later lookup.
 */
static String[] getSearchTableColumnNames(String ssc)
{
    if("initParams".equals(ssc))
    {
        return s_sInitParamsIds;
    }
    else if("initParamsDelta".equals(ssc))
    {
        return s_sInitParamsDeltaIds;
    }
    else if("tbsp".equals(ssc))
    {
        return s_sTablespaceIds;
    }
    else if("datafile".equals(ssc))
    {
        return s_sDatafileIds;
    }
    else if("rules".equals(ssc))
    {
        return s_sRulesIds;
    }
    else
    {
        // Any unrecognised key, or null, yields null.
        return null;
    }
}

static int[]  getSearchTableColumnTypes(String ssc)
{
	
    if("initParams".equals(ssc))
    {
        return s_sInitParamsTypes;
    }
    else if("initParamsDelta".equals(ssc))
    {
        return s_sInitParamsDeltaTypes;
    }
    else if("tbsp".equals(ssc))
    {
        return s_sTablespaceTypes;
    }
  else if("datafile".equals(ssc))
  {
     return s_sDatafileTypes;
  }
  else if("rules".equals(ssc))
  {
     return s_sRulesTypes;
  }
    else
    {
        return null;
    }

}
}
