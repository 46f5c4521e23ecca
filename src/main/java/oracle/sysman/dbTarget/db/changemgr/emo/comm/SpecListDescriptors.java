/*
 * Constants and lookup tables for the baseline and comparison spec list pages. They cover bit
 * positions of object-type filters, two maps between type id strings and those positions, parallel
 * column id, type and alignment arrays, and helpers that test single bits in a flags int. Static
 * blocks fill the public HashMaps when the class loads, and all state here is static and shared.
 * getTypeIdsFromCode turns a bitmask into type ids through s_typeIdBitMap, while getTypeBitCode
 * goes the other way through s_bitPosTypeIDMap. The getFor methods pick comparison arrays only for
 * the exact string "COMPARISONS" and baseline arrays for anything else.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.util.HashMap;
import java.util.Vector;

/**
 * This class provides all SpecList constants.
 */
public class SpecListDescriptors
{

  /* Migration compare filter bit positions  */

  /* General filters */
  public static final int BIT_POS_GRANTS       = 0;
  /**
   * The general filter positions reuse 0 and 1, the same values as BIT_POS_TABLE and
   * BIT_POS_INDEX, so a switch or map over these ints cannot tell the two groups apart.
   */
  public static final int BIT_POS_ALLSCHMS     = 1;

  /* Schema Type filters */
  public static final int BIT_POS_TABLE        = 0;
  /**
   * Positions 0 to 13 match the Integer literals in s_bitPosTypeIDMap and s_typeIdBitMap, which do
   * not reference these constants, so renumbering one here means editing both maps too.
   */
  public static final int BIT_POS_INDEX        = 1;
  public static final int BIT_POS_VIEW         = 2; 
  public static final int BIT_POS_TRIGGER      = 3; 
  public static final int BIT_POS_SYNONYM      = 4; 
  public static final int BIT_POS_PACKAGE      = 5; 
  public static final int BIT_POS_PACKAGE_BODY = 6; 
  public static final int BIT_POS_PROCEDURE    = 7; 
  public static final int BIT_POS_FUNCTION     = 8; 
  public static final int BIT_POS_SEQUENCE     = 9; 
  public static final int BIT_POS_DBLINK       = 10;
  public static final int BIT_POS_MVIEW        = 11; 
  public static final int BIT_POS_MVIEW_LOG    = 12; 
  public static final int BIT_POS_CLUSTER      = 13; 

  /* Non-Schema Type filters */
  public static final int BIT_POS_TBSP         = 14;
  /**
   * Positions 14 to 18 are the only values for which isSchemaType returns false.
   */
  public static final int BIT_POS_ROLLSEG      = 15;
  public static final int BIT_POS_USER         = 16;
  public static final int BIT_POS_ROLE         = 17;
  public static final int BIT_POS_PROFILE      = 18;

  /* Partitions filter */
  public static final int BIT_POS_PARTITIONS   = 200;

  /* Object Diff filters */
  public static final int BIT_POS_TABLE_COLUMN = 100;
  /**
   * The diff, partition and index filter values (100 and up) are in neither type map, so
   * getTypeIdsFromCode never yields a name for them.
   */
  public static final int BIT_POS_TABLE_SEGMENT = 101;
  public static final int BIT_POS_TABLE_CONSTRAINT = 102;
  public static final int BIT_POS_TABLE_IOT = 103;
  public static final int BIT_POS_TBSP_DF   = 104;
  public static final int BIT_POS_INDEX_COLUMN = 300;
  public static final int BIT_POS_INDEX_SEGMENT = 301;

  /**
   * Starts from true and clears it only for the five non-schema positions, so any other int counts
   * as schema, including unknown values such as 200 or -1; isSchemaType(16) is false,
   * isSchemaType(2) is true.
   */
  public static boolean isSchemaType(int typeBit)
  {
    boolean isSchema = true;
    switch(typeBit) {
    case BIT_POS_TBSP: 
      isSchema = false; 
      break;
    case BIT_POS_ROLLSEG: 
      isSchema = false; 
      break;
    case BIT_POS_USER: 
      isSchema = false; 
      break;
    case BIT_POS_ROLE: 
      isSchema = false; 
      break;
    case BIT_POS_PROFILE: 
      isSchema = false; 
      break;
    }
    return(isSchema);
  }

  /**
   * Entries follow bit positions 14 to 18 in order. The schema array below lists CLUSTER before
   * SEQUENCE while their bits are 13 and 9, so an index into that array is not a bit position.
   */
  public final static String[] S_NONSCHEMA_TYPE_IDS =
    { "TABLESPACE",
      "RB_SEGMENT",
      "USER",
      "ROLE",
      "PROFILE" };

  /* Define type ID's here */
  public final static String[] S_SCHEMA_TYPE_IDS = 
    { "TABLE", 
      "INDEX",
      "VIEW",
      "TRIGGER", 
      "SYNONYM", 
      "PACKAGE", 
      "PACKAGE_BODY",
      "PROCEDURE", 
      "FUNCTION",
      "CLUSTER",
      "SEQUENCE",
      "DATABASE_LINK",
      "MATERIALIZED_VIEW", 
      "MATERIALIZED_VIEW_LOG"
    };

  /* List of filters to disable if baseline is from 9i */
  public static HashMap s_disabledSType9i = new HashMap(5, 1.0F); 
  /**
   * Only presence matters, since every value is Boolean.TRUE and a lookup of an absent id returns
   * null; capacity 5 with load factor 1.0 holds the five entries without a rehash.
   */
  static 
  {
    s_disabledSType9i.put("CLUSTER", Boolean.TRUE);
    s_disabledSType9i.put("DATABASE_LINK", Boolean.TRUE);
    s_disabledSType9i.put("SEQUENCE", Boolean.TRUE);
    s_disabledSType9i.put("MATERIALIZED_VIEW", Boolean.TRUE);
    s_disabledSType9i.put("MATERIALIZED_VIEW_LOG", Boolean.TRUE);
  }

  /**
   * Maps each type id string to its Integer bit position; filled by the next static block and,
   * being public and mutable, shared by every caller.
   */
  public static HashMap s_bitPosTypeIDMap;

  static
  {
    // Capacity 19 at load factor 1.0 fits all nineteen entries without resizing.
    s_bitPosTypeIDMap = new HashMap(19, 1.0F);
    s_bitPosTypeIDMap.put("TABLE",new Integer(0));
    s_bitPosTypeIDMap.put("INDEX",new Integer(1));
    s_bitPosTypeIDMap.put("VIEW",new Integer(2));
    s_bitPosTypeIDMap.put("TRIGGER", new Integer(3));
    s_bitPosTypeIDMap.put("SYNONYM",new Integer(4));
    s_bitPosTypeIDMap.put("PACKAGE",new Integer(5));
    s_bitPosTypeIDMap.put("PACKAGE_BODY",new Integer(6));
    s_bitPosTypeIDMap.put("PROCEDURE",new Integer(7));
    s_bitPosTypeIDMap.put("FUNCTION",new Integer(8));
    s_bitPosTypeIDMap.put("SEQUENCE",new Integer(9));
    s_bitPosTypeIDMap.put("DATABASE_LINK",new Integer(10));
    s_bitPosTypeIDMap.put("MATERIALIZED_VIEW",new Integer(11));
    s_bitPosTypeIDMap.put("MATERIALIZED_VIEW_LOG",new Integer(12));
    s_bitPosTypeIDMap.put("CLUSTER",new Integer(13));
    s_bitPosTypeIDMap.put("TABLESPACE",new Integer(14));           
    s_bitPosTypeIDMap.put("RB_SEGMENT",new Integer(15));
    s_bitPosTypeIDMap.put("USER",new Integer(16));
    s_bitPosTypeIDMap.put("ROLE",new Integer(17));
    s_bitPosTypeIDMap.put("PROFILE",new Integer(18));            
  }

  /**
   * Returns null for an id not in the map, such as a misspelled or lower-case one, so a caller
   * that unboxes the result must check first; "VIEW" gives 2.
   */
  public static Integer getTypeBitCode(String typeId)
  {
    return((Integer)s_bitPosTypeIDMap.get(typeId));
  }

  /**
   * Must stay the exact inverse of s_bitPosTypeIDMap, keyed by Integer bit position, because
   * getTypeIdsFromCode reads names only from here.
   */
  public static HashMap s_typeIdBitMap;

  static
  {
    s_typeIdBitMap = new HashMap(19, 1.0F);
    s_typeIdBitMap.put(new Integer(0),"TABLE");
    s_typeIdBitMap.put(new Integer(1),"INDEX");
    s_typeIdBitMap.put(new Integer(2),"VIEW");
    s_typeIdBitMap.put(new Integer(3),"TRIGGER");
    s_typeIdBitMap.put(new Integer(4),"SYNONYM");
    s_typeIdBitMap.put(new Integer(5),"PACKAGE");
    s_typeIdBitMap.put(new Integer(6),"PACKAGE_BODY");
    s_typeIdBitMap.put(new Integer(7),"PROCEDURE");
    s_typeIdBitMap.put(new Integer(8),"FUNCTION");
    s_typeIdBitMap.put(new Integer(9),"SEQUENCE");
    s_typeIdBitMap.put(new Integer(10),"DATABASE_LINK");
    s_typeIdBitMap.put(new Integer(11),"MATERIALIZED_VIEW");
    s_typeIdBitMap.put(new Integer(12),"MATERIALIZED_VIEW_LOG");
    s_typeIdBitMap.put(new Integer(13),"CLUSTER");
    s_typeIdBitMap.put(new Integer(14),"TABLESPACE");           
    s_typeIdBitMap.put(new Integer(15),"RB_SEGMENT");
    s_typeIdBitMap.put(new Integer(16),"USER");
    s_typeIdBitMap.put(new Integer(17),"ROLE");
    s_typeIdBitMap.put(new Integer(18),"PROFILE");            
  }

  // convert a type code into the list of type ids
  public static String[] getTypeIdsFromCode(int typeCode)
  {
    Vector idList = new Vector();

    // Walks the mask from the lowest bit upward and shifts it right each pass, so ids come out in
    // ascending bit order. Example: 0x4005 has bits 0, 2 and 14 set and yields {"TABLE", "VIEW",
    // "TABLESPACE"}.
    int typeMask = typeCode; 
    int shifts = 0;

    // Zero or a negative code (sign bit set) never enters the loop and gives an empty array; set
    // bits above 18 are skipped by the containsKey test.
    while (typeMask > 0)
    {
      if ((typeMask & 1) == 1)
      {
        Integer iBitNum = new Integer(shifts);
        if (s_typeIdBitMap.containsKey(iBitNum))
        {
          idList.add((String)s_typeIdBitMap.get(iBitNum));
        }
      }
      typeMask >>= 1;
      shifts++;
    }
    // copyInto needs an array at least as long as the Vector, so it is sized exactly to the
    // collected ids.
    String[] idArray = new String[idList.size()];
    idList.copyInto(idArray);
    return(idArray);
  }


  /** 
   * Spec types
   */
  public final static String[] S_TYPES_SPEC = { "BASELINES", "COMPARISONS" };
  public final static String[] S_TYPES_SEARCH = { "NAME", "DATABASE", "OWNER" };

  /** 
   * Filter types on the spec list page
   */
  public final static String[] S_SHOW_OPTIONS = 
    { "ALL", "DIFFERENT_LONG", "LEFT_ONLY_LONG", "RIGHT_ONLY_LONG", "SAME_LONG" };
  /**
   * Pairs by index with S_SHOW_OPTIONS, so "DIFFERENT_LONG" maps to "4" and "SAME_LONG" to "3";
   * the values are not in ascending order, and reordering one array without the other changes
   * which filter each label sends.
   */
  public final static String[] S_SHOW_OPTION_VALUES = 
    { Integer.toString(0), 
      Integer.toString(4),
      Integer.toString(1),
      Integer.toString(2),
      Integer.toString(3)
    };

  /**
   * Ids and Column types of columns on the spec list page.
   */
  public final static String[] S_COL_NAMES_BASELINE = 
  {
    "NAME", "DATABASE", "DESCRIPTION", "VERSIONS", "MOST_RECENT_VERSION",
    "OWNER", "BASELINE_GUID", "SS_GUID", "LATESTVNUM", "TIMEZONE_REGION"
  };
  /**
   * Parallel to S_COL_NAMES_BASELINE, ten entries each, so entry i gives the type of column i, for
   * example NAME 100 and BASELINE_GUID 105.
   */
  public final static int[] S_COL_TYPES_BASELINE = 
  {
    100, 100, 0, 
    0, 100, 
    0, 105, 105,
    105, 0 
  };
  public final static String[] S_COL_NAMES_COMPARISON = 
  {
    "NAME", "LEFT_NAME", "LEFT_TYPE", "LEFT_ID", "LEFT_VERSION", "RIGHT_NAME", "RIGHT_TYPE", "RIGHT_ID",
    "RIGHT_VERSION", "VERSIONS", "MOST_RECENT_VERSION", "OWNER", "COMPARISON_GUID", "SS_GUID", "LATESTVNUM",
    "TIMEZONE_REGION"
  };
  /**
   * Sixteen entries, one per name in S_COL_NAMES_COMPARISON, in the same order.
   */
  public final static int[] S_COL_TYPES_COMPARISON = 
  {
    100, 100, 0, 
    105, 105, 100, 
    0, 105, 105,
    0, 100, 0, 
    105, 105, 105,
    0
  };

  /**
   * The schema and name indices apply to both object lists; the other constants below match the
   * positions of TYPE, OBJECTTYPE, RESULT and RESULTS in S_OBJLISTTABLE_IDS_BL and
   * S_OBJLIST_IDS_COMP.
   */
  public static final int OBJLIST_SCHEMA_UICOLIDX = 0;
  public static final int OBJLIST_NAME_UICOLIDX   = 1;
  
  // Child Baseline Object list
  public static final int BLOBJLIST_TYPE_UICOLIDX = 2;
  public static final int BLOBJLIST_TYPECODE_UICOLIDX = 3;

  // Child Comparison Object list
  public static final int COMPOBJLIST_RESULT_UICOLIDX = 2;
  public static final int COMPOBJLIST_TYPE_UICOLIDX = 3;
  public static final int COMPOBJLIST_STATE_UICOLIDX = 4;
  public static final int COMPOBJLIST_TYPECODE_UICOLIDX = 5;

  /******************************************************************* 
   * Baseline Object List Columns
   *******************************************************************/
  // Column Ids
  public final static String[] S_OBJLISTTABLE_IDS_BL = 
  {
    "SCHEMA", "NAME", "TYPE", "OBJECTTYPE"
  };
  /**
   * Parallel to S_OBJLISTTABLE_IDS_BL, so OBJECTTYPE at index 3 gets type 105.
   */
  public final static int[] S_OBJLISTTABLE_TYPES_BL = 
  {
    0, 100, 0,
    105
  };
  /**
   * The printable baseline list drops OBJECTTYPE, and every column in it has type 0.
   */
  public final static String[] S_PRNTBLOBJLIST_IDS_BL = 
  {
    "SCHEMA", "NAME", "TYPE"
  };
  public final static int[] S_PRNTBLOBJLIST_TYPES_BL = 
  {
    0, 0, 0 
  };

  /******************************************************************* 
   * Comparison Object List Columns
   ******************************************************************/
  public final static String[] S_OBJLIST_IDS_COMP =
  {
    "SCHEMA", "NAME", "RESULT", "TYPE", "RESULTS", "OBJECTTYPE"
  };
  public final static int[] S_OBJLIST_TYPES_COMP = 
  {
    0, 100, 
    101, 0, 
    105, 105
  };

  /**
   * Orders columns differently from S_OBJLIST_IDS_COMP and drops RESULTS, so the COMPOBJLIST index
   * constants do not apply to this list.
   */
  public final static String[] S_PRNTBLOBJLIST_IDS_COMP = 
  {
    "SCHEMA", "NAME", "TYPE", "OBJECTTYPE", "RESULT"
  };
  public final static int[] S_PRNTBLOBJLIST_TYPES_COMP =
  {
    0, 0, 0,
    0, 0
  };


  /******************************************************************* 
   * Baseline Version List Columns
   ******************************************************************/
  public final static String[] S_BASELINE_VERSION_IDS = 
  {
    "VERSION", "OBJECTS", "CREATION_DATE",  "TIMEZONE_REGION", 
    "JOB_STATUS", "EXECUTION_ID", "STATUS_CODE","DDL", "DDL_STATUS"
  };
  public final static String[] S_COMPARISON_VERSION_IDS = 
  {
    "VERSION", "LEFT_ONLY", "RIGHT_ONLY", "SAME", "DIFFERENT", "TOTAL", "CREATION_DATE", 
    "TIMEZONE_REGION",  "JOB_STATUS", "EXECUTION_ID", "STATUS_CODE"
  };
  /**
   * Nine entries, one per id in S_BASELINE_VERSION_IDS.
   */
  public final static int[] S_BASELINE_VERSION_TYPES = 
  { 
    100, 100,
    0, 0,
    100, 105,
    0,100,
    0
  };
  /**
   * Eleven entries, one per id in S_COMPARISON_VERSION_IDS; the trailing comma adds no element.
   */
  public final static int[] S_COMPARISON_VERSION_TYPES = 
  { 
    100, 0,
    0, 0,
    0, 0,
    0,0,
    100, 105,
    0,
  };
  /**
   * Nine alignments for the nine baseline version columns; VERSION and OBJECTS get 202, the rest
   * 200.
   */
  public final static int[] S_BASELINE_VERSION_ALIGNS = 
  { 
    202, 202,
    200, 200,
    200, 200,
    200,200,
    200, 
  };
  /**
   * Eleven alignments; the first six comparison columns, VERSION through TOTAL, get 202.
   */
  public final static int[] S_COMPARISON_VERSION_ALIGNS = 
  { 
    202, 202,
    202, 202,
    202, 202,
    200, 200,
    200, 200,
    200,
  };

  /**
   * Single-quoted, comma-separated strings rather than bare ids. They spell ROLLBACK_SEGMENT and
   * MATERIALIZED VIEW, unlike RB_SEGMENT and MATERIALIZED_VIEW in the type maps, so they cannot be
   * swapped for type ids.
   */
  public static final String S_NONSCHEMA_TYPE_LISTS = "'TABLESPACE', 'ROLLBACK_SEGMENT', 'USER', 'ROLE', 'PROFILE'";
  public static final String S_HASDEPENDENT_TYPE_LISTS = "'TABLE', 'VIEW', 'MATERIALIZED VIEW'";

  public static final String S_DB_LINK = "DB_LINK";
  public static final String S_MATERIALIZED_VIEW = "MATERIALIZED VIEW";


  // Flags helper functions
  
  /**
   * Return if ignore physical attributes is set
   */
  public static boolean getIgnorePhysicalAttributes(int flags)
  {
    // Each flag helper tests one bit with a positive mask, so a set sign bit elsewhere does not
    // disturb the result. Example: flags 0x0C makes this and getIgnoreTablespace true; bits 0 and
    // 1 are read by no helper here.
    return( (flags & 4) > 0 );
  };

  /**
   * Return if tablespace is ignored.
   */
  public static boolean getIgnoreTablespace(int flags)
  {
      return( (flags & 8) > 0);
  }

  /**
   * Return if constraints needs to be matched by name.
   */
  public static boolean getMatchConstraintsByName(int flags)
  {
    // Bit 4; flags 0x30 turns on both this and the constraint-name-diff report.
    return( (flags & 0x10) > 0 );
  }

  /**
   * Return if we need to report constraint name diffs
   */
  public static boolean getReportConstraintNameDiffs(int flags)
  {
    return( (flags & 0x20) > 0);
  }

  /**
   * Return if logical sql compare philosophy must be used
   */
  public static boolean getLogicalSQLCompare(int flags)
  {
    // Bit 6 (0x40); getCompareStats uses bit 7 (0x80).
    return( (flags & 0x40) > 0 );
  }

  /**
   * Return if stats should be compared
   */
  public static boolean getCompareStats(int flags)
  {
    return( (flags & 0x80) > 0 );
  }

  /**
   * Column ids and types of the spec list, the object lists and the version list, by spec type
   * ("BASELINES" or "COMPARISONS").
   */
  public static String[] getColIdsFor(String specType)
  {
    // The match is case-sensitive, and putting the constant first keeps a null specType from
    // throwing; "comparisons" or null both get the baseline arrays.
    return( "COMPARISONS".equals(specType) ? S_COL_NAMES_COMPARISON : S_COL_NAMES_BASELINE );
  }

  public static int[] getColTypesFor(String specType)
  {
    return( "COMPARISONS".equals(specType) ? S_COL_TYPES_COMPARISON : S_COL_TYPES_BASELINE );
  }

  public static String[] getObjListColIdsForType(String specType)
  {
    return( "COMPARISONS".equals(specType) ? S_OBJLIST_IDS_COMP : S_OBJLISTTABLE_IDS_BL );
  }

  public static int[] getObjListColTypesForType(String specType)
  {
    return( "COMPARISONS".equals(specType) ? S_OBJLIST_TYPES_COMP : S_OBJLISTTABLE_TYPES_BL );
  }

  public static String[] getPrntblObjListColIdsForType(String specType)
  {
    return( "COMPARISONS".equals(specType) ? S_PRNTBLOBJLIST_IDS_COMP : S_PRNTBLOBJLIST_IDS_BL );
  }

  public static int[] getPrntblObjListColTypesForType(String specType)
  {
    return( "COMPARISONS".equals(specType) ? S_PRNTBLOBJLIST_TYPES_COMP : S_PRNTBLOBJLIST_TYPES_BL );
  }

  public static String[] getVersionColIdsFor(String specType)
  {
    return( "COMPARISONS".equals(specType) ? S_COMPARISON_VERSION_IDS : S_BASELINE_VERSION_IDS );
  }

  public static int[] getVersionColTypesFor(String specType)
  {
    return( "COMPARISONS".equals(specType) ? S_COMPARISON_VERSION_TYPES : S_BASELINE_VERSION_TYPES );
  }

  /**
   * Returns the shared static array itself, so a caller that writes into the result changes it for
   * every later caller; the ids, types and alignments chosen for one spec type have matching
   * lengths.
   */
  public static int[] getVersionColAlgnsFor(String specType)
  {
    return( "COMPARISONS".equals(specType) ? S_COMPARISON_VERSION_ALIGNS : S_BASELINE_VERSION_ALIGNS );
  }
}
