/*
 * Builds Oracle DDL text for range-composite partitioned objects on top of the range generator.
 * getCreateSQL writes either the PARTITION BY RANGE clause with HASH or LIST subpartitioning, or a
 * LOCAL clause. The per-partition and per-subpartition helpers nest subpartition lists inside each
 * partition entry. For each operation, every override except the add-values and drop-values ones
 * passes non-subpartition work to the superclass and builds the SUBPARTITION statement itself.
 * getPMOPSQL gathers the partition-level operation list and then the subpartition-level one into a
 * single result. Callers share one lazily created instance through getInstance.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;
import java.util.Calendar;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;

/**
 * Class presents Range-Composite Partitioned table & index SQL generator objects.<br>
 */
public class DataRCPartitionsSQLGenerator extends DataRPartitionsSQLGenerator
{
	private static final String MODIFY_SUBPARTITION_CLAUSE = "MODIFY SUBPARTITION ";
	private static final String SUBPARTITION_BY_HASH_CLAUSE = " SUBPARTITION BY HASH ";
	private static final String SUBPARTITION_BY_LIST_CLAUSE = " SUBPARTITION BY LIST ";
	private static final String SUBPARTITION_TEMPLATE_CLAUSE = " SUBPARTITION TEMPLATE ";

	private static final String DELETE_SUBPARTITION_CLAUSE = "DROP SUBPARTITION ";
	private static final String ADD_CLAUSE = " ADD ";		
	private static final String VALUES_CLAUSE = " VALUES ";		
	private static final String SPLIT_SUBPARTITION_CLAUSE = "SPLIT SUBPARTITION ";
	private static final String MERGE_SUBPARTITION_CLAUSE = "MERGE SUBPARTITIONS ";
	private static final String RENAME_SUBPARTITION_CLAUSE = "RENAME SUBPARTITION ";
	private static final String TRUNCATE_SUBPARTITION_CLAUSE = "TRUNCATE SUBPARTITION ";
    private static final String MOVE_SUBPARTITION_CLAUSE = "MOVE SUBPARTITION ";
    protected static final String EXCHANGE_SUBPARTITION_CLAUSE = "EXCHANGE SUBPARTITION ";

	private static final String ADD_VALUES_CLAUSE = " ADD VALUES ";
	private static final String DROP_VALUES_CLAUSE = " DROP VALUES ";

	private static final String REBUILD_SUBPARTITION_CLAUSE = "REBUILD SUBPARTITION ";

	/**
	 * Is created on the first getInstance call; the private constructor stops other code from
	 * making more.
	 */
	private static DataRCPartitionsSQLGenerator s_instance = null;

	private DataRCPartitionsSQLGenerator()
	{
	}

	public static DataPartitionsSQLGenerator getInstance()
	{
		if (s_instance == null)
		{
			s_instance = new DataRCPartitionsSQLGenerator();
		}
		return s_instance;
	}

	public String getCreateSQL(BaseAdminObject obj)
	{
		DataPartitionsAttributes attr = (DataPartitionsAttributes)((DataPartitions)obj).getCurrentAttributes();
		ArrayList templates = attr.getSubpartitions();
		// Partition type 4 selects LIST subpartitioning; any other value falls back to HASH.
		boolean subpartitionByList = (attr.getPartitionType() == 4);

		// Invalid attributes give an empty string instead of a partial clause.
		if (!attr.isValid())
		{
			return "";
		}

		// For object type 3 the result is a LOCAL clause: when the local view flag is "0", the
		// partition list follows with no partition columns; otherwise the result is LOCAL alone.
		if (((DataPartitions)obj).getObjectType() == 3)
		{
			if (((DataPartitions)obj).getLocalView().equals("0"))
			{
    		StringBuffer buffer = new StringBuffer(" LOCAL ");
    		buffer.append(getPartitionValuesClause(null, attr.getPartitions(), obj));

    		return buffer.toString();
			}
			else
			{
    		return " LOCAL ";
			}
		}
		else
		{
    	StringBuffer buffer = new StringBuffer(" PARTITION BY RANGE ");
    	buffer.append(getColumnList(attr.getPartitionColumns()));
    	if (subpartitionByList)
			{
    		buffer.append(SUBPARTITION_BY_LIST_CLAUSE);
			}
    	else
			{
    		buffer.append(SUBPARTITION_BY_HASH_CLAUSE);
			}
    	buffer.append(getColumnList(attr.getSubpartitionColumns()));

			// A SUBPARTITION TEMPLATE is written only when the version check passes and at least
			// one template subpartition exists; otherwise onePartitionValuesClause may copy the
			// template into each partition.
			if (((DataPartitions)obj).isVersionEqualOrHigher("9.0.2")
				&& templates.size() > 0)
			{
				buffer.append(SUBPARTITION_TEMPLATE_CLAUSE);
    		buffer.append(getSubpartitionValuesClause(templates, null, true));
			}

    	buffer.append(getPartitionValuesClause(attr.getPartitionColumns(), attr.getPartitions(), obj));


    	return buffer.toString();
		}
	}

	/**
	 * Builds one PARTITION entry: the quoted name, then a VALUES LESS THAN bound only when isLast
	 * is true, then the storage and LOB clauses, then any subpartitions.
	 */
	protected String onePartitionValuesClause(ArrayList pcols, OneDataRPartitionAttributes a, boolean isLast, BaseAdminObject object)
	{
		StringBuffer buffer = new StringBuffer("PARTITION ");

		buffer.append(BeanUtils.addQuotes(a.getPartitionName()));

		if (isLast)
		{
			buffer.append(" VALUES LESS THAN ");
			buffer.append(highValuesClause(pcols, a.getValues()));
		}

		buffer.append(getStorageClause(a, true, false));
		buffer.append(getLOBStorageClause(a));

		// The partition's own visible subpartitions are listed; for object type 3 with local view
		// "0", their VALUES lists are left out (stor false).
		if (a.getNumberSubpartitions() > 0 && !a.getSubsHidden())
		{
			if (((DataPartitions)object).getObjectType() == 3
				&& ((DataPartitions)object).getLocalView().equals("0"))
			{
				buffer.append(getSubpartitionValuesClause(a.getSubpartitions(), null, false));					
			}
			else
			{
				buffer.append(getSubpartitionValuesClause(a.getSubpartitions(), null, true));					
			}
		}
		else
		{
			// Below the version check, a partition with no visible subpartitions of its own
			// repeats the table-level template list, with each name prefixed by the parent; for
			// example, partition P1 and template S1 give the name P1_S1 before quoting.
			if (!((DataPartitions)object).isVersionEqualOrHigher("9.2"))
			{
 				buffer.append(getSubpartitionValuesClause
											(((DataPartitionsAttributes)((DataPartitions)object).getCurrentAttributes()).getSubpartitions(), a.getPartitionName(), true));
			}
		}

		return buffer.toString();
	}

	protected ArrayList getPMOPSQL(BaseAdminObject object)
	{
		ArrayList result = new ArrayList(10);

		// Partition-level statements go into the list before subpartition-level ones, so they come
		// first in the result.
		getPMOPSQLList(object, ((DataPartitionsAttributes)((DataPartitions)object).getCurrentAttributes()).getPMOPList(), result);
		getPMOPSQLList(object, ((DataPartitionsAttributes)((DataPartitions)object).getCurrentAttributes()).getSubPMOPList(), result);

		return result;
	}

	/**
	 * Gives an empty string for a null or empty list; otherwise the entries are joined by ", "
	 * inside parentheses, with the last one added after the loop so there is no trailing
	 * separator, as in (A, B).
	 */
	private String getSubpartitionValuesClause(ArrayList a, String parent, boolean stor)
	{
		if (a == null || a.size() == 0)
		{
			return "";
		}

    StringBuffer buffer = new StringBuffer("(");
		int i = 0;
		for(i = 0; i < a.size()-1; i++)
		{
			OneDataPartitionAttributes attr = (OneDataPartitionAttributes)a.get(i);
			buffer.append(oneSubpartitionValuesClause(attr, parent, stor));
			buffer.append(", ");
		}
		OneDataPartitionAttributes attr = (OneDataPartitionAttributes)a.get(i);
		buffer.append(oneSubpartitionValuesClause(attr, parent, stor));
    buffer.append(")");

    return buffer.toString();
	}

	private String oneSubpartitionValuesClause(OneDataPartitionAttributes p, String parent, boolean stor)
	{
  	StringBuffer buffer = new StringBuffer("SUBPARTITION ");

		// With a parent name the subpartition is named parent_child; without one, its own name is
		// used.
		if (parent != null)
		{
			StringBuffer buffer1 = new StringBuffer(parent);
			buffer1.append("_");
			buffer1.append(p.getPartitionName());
			buffer.append(BeanUtils.addQuotes(buffer1.toString()));
		}
		else
		{
    	buffer.append(BeanUtils.addQuotes(p.getPartitionName()));
		}

		// stor only decides whether a LIST subpartition gets its VALUES list; every subpartition
		// gets the storage and LOB clauses either way.
		if (p instanceof OneDataLPartitionAttributes)
		{
			if (stor)
			{
    		buffer.append(" VALUES ");
    		buffer.append(listValuesClause(((OneDataLPartitionAttributes)p).getValues()));
			}
			buffer.append(getStorageClause(p, false, false));
			buffer.append(getLOBStorageClause(p));			
		}
		else
		{
			buffer.append(getStorageClause(p, false, false));
			buffer.append(getLOBStorageClause(p));			
		}

 	  return buffer.toString();
	}

	/**
	 * Formats values as " (v1,v2)" with no spaces. Calendar values become TO_DATE calls in
	 * month/day/year form, and one is added because Calendar.MONTH counts from 0, so a MONTH of 0
	 * prints as 1. Any other value is cast to String and appended unchanged, so it must already be
	 * SQL literal text.
	 */
	private String listValuesClause(ArrayList values)
	{
		if (values == null || values.size() == 0)
		{
			return "";
		}

		Object v = null;
		StringBuffer b = null;

		StringBuffer buffer = new StringBuffer(" (");
		int i = 0;
		for (i = 0; i < values.size() - 1; i++)
		{
			if (values.get(i) instanceof Calendar)
			{
				buffer.append("TO_DATE('");
				Calendar date = (Calendar)values.get(i);
				b = new StringBuffer(String.valueOf(date.get(Calendar.MONTH) + 1));
    		b.append("/");
    		b.append(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
    		b.append("/");
    		b.append(String.valueOf(date.get(Calendar.YEAR)));
      	buffer.append(b);
				buffer.append("','MM/DD/YYYY')");
			}
			else
			{
      	buffer.append((String)values.get(i));
			}

			buffer.append(",");
		}
		// The last value is written after the loop so that no comma follows it.
		if (values.get(i) instanceof Calendar)
		{
    	buffer.append("TO_DATE('");
			Calendar date = (Calendar)values.get(i);
			b = new StringBuffer(String.valueOf(date.get(Calendar.MONTH) + 1));
    	b.append("/");
    	b.append(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
    	b.append("/");
    	b.append(String.valueOf(date.get(Calendar.YEAR)));
      buffer.append(b);
			buffer.append("','MM/DD/YYYY')");
		}
		else
		{
      buffer.append((String)values.get(i));
		}
    buffer.append(")");

    return buffer.toString();
	}

	/**
	 * A subpartition is added through its parent: MODIFY PARTITION names the parent, and ADD
	 * carries the full definition of getPart2 including its VALUES, followed by the index and
	 * parallel clauses.
	 */
	protected String getAddSQL(BaseAdminObject object, OnePMOP pmop) 
	{
		if (!pmop.isSub())
		{
			return super.getAddSQL(object, pmop);
		}

  	StringBuffer buffer = new StringBuffer("MODIFY PARTITION ");
   	buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
  	buffer.append(ADD_CLAUSE);
		buffer.append(oneSubpartitionValuesClause(pmop.getPart2(), null, true));
    buffer.append(getUpdateIndexesClause(object, pmop));
    buffer.append(getParallelClause(pmop));

    return buffer.toString();
	}

	/**
	 * The dropped subpartition's name comes from getPart2; the index and parallel clauses are
	 * added only when index updating is requested.
	 */
	protected String getDeleteSQL(BaseAdminObject object, OnePMOP pmop) 
	{
		if (!pmop.isSub())
		{
			return super.getDeleteSQL(object, pmop);
		}

  	StringBuffer buffer = new StringBuffer(DELETE_SUBPARTITION_CLAUSE);
   	buffer.append(BeanUtils.addQuotes(pmop.getPart2().getPartitionName()));

		if (pmop.getUpdateIndexes())
		{
    	buffer.append(getUpdateIndexesClause(object, pmop));
    	buffer.append(getParallelClause(pmop));
		}

    return buffer.toString();
	}

	/**
	 * Writes MODIFY SUBPARTITION only when the edited storage or LOB clause of getPart1 is
	 * non-empty, storage first; with neither, it returns an empty string.
	 */
	protected String getModifyStorageSQL(OnePMOP pmop)
	{
		if (!pmop.isSub())
		{
			return super.getModifyStorageSQL(pmop);
		}

		OneDataPartitionAttributes orig = pmop.getPart1();
		String storage = getEditStorageClause(orig);
		String lob = getEditLOBStorageClause(orig);

 		if (storage.length() > 0)
		{
  		StringBuffer buffer = new StringBuffer(MODIFY_SUBPARTITION_CLAUSE);
			buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
			buffer.append(storage);
			if (lob.length() > 0)
			{
				buffer.append(lob);
			}

 			return buffer.toString();
		}
		else if (lob.length() > 0)
		{
  		StringBuffer buffer = new StringBuffer(MODIFY_SUBPARTITION_CLAUSE);
			buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
			buffer.append(lob);

 			return buffer.toString();
		}

 		return "";
	}

	/**
	 * Splits on the VALUES list of getPart2; the two new subpartitions are getPart2 and getPart3,
	 * written without their VALUES. All three parts must be list subpartition attributes for the
	 * casts to succeed.
	 */
	protected String getSplitSQL(BaseAdminObject object, OnePMOP pmop)
	{
		if (!pmop.isSub())
		{
			return super.getSplitSQL(object, pmop);
		}

		OneDataLPartitionAttributes orig = (OneDataLPartitionAttributes)pmop.getPart1();

  	StringBuffer buffer = new StringBuffer(SPLIT_SUBPARTITION_CLAUSE);
  	buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
 		buffer.append(" VALUES ");
		buffer.append(listValuesClause(((OneDataLPartitionAttributes)pmop.getPart2()).getValues()));
 		buffer.append(" INTO ");
  	buffer.append("(");
		buffer.append(oneSubpartitionValuesClause((OneDataLPartitionAttributes)pmop.getPart2(), null, false));
   	buffer.append(", ");
		buffer.append(oneSubpartitionValuesClause((OneDataLPartitionAttributes)pmop.getPart3(), null, false));
  	buffer.append(")");
    buffer.append(getUpdateIndexesClause(object, pmop));
    buffer.append(getParallelClause(pmop));

    return buffer.toString();
	}

	/**
	 * Names the two source subpartitions from getPart1 and getPart2; the merged result is
	 * getPart3, defined without VALUES.
	 */
	protected String getMergeSQL(BaseAdminObject object, OnePMOP pmop)
	{
		if (!pmop.isSub())
		{
			return super.getMergeSQL(object, pmop);
		}

  	StringBuffer buffer = new StringBuffer(MERGE_SUBPARTITION_CLAUSE);
		buffer.append(BeanUtils.addQuotes(pmop.getPart1().getPartitionName()));
   	buffer.append(", ");
		buffer.append(BeanUtils.addQuotes(pmop.getPart2().getPartitionName()));
   	buffer.append(" INTO ");
		buffer.append(oneSubpartitionValuesClause((OneDataLPartitionAttributes)pmop.getPart3(), null, false));
    buffer.append(getUpdateIndexesClause(object, pmop));
    buffer.append(getParallelClause(pmop));

    return buffer.toString();
	}

	/**
	 * The keep-space clause is always written; the index and parallel clauses only when index
	 * updating is requested.
	 */
	protected String getTruncateSQL(BaseAdminObject object, OnePMOP pmop)
	{
		if (!pmop.isSub())
		{
			return super.getTruncateSQL(object, pmop);
		}

  	StringBuffer buffer = new StringBuffer(TRUNCATE_SUBPARTITION_CLAUSE);
  	buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
		buffer.append(getKeepSpaceClause(pmop));

		if (pmop.getUpdateIndexes())
		{
    	buffer.append(getUpdateIndexesClause(object, pmop));
    	buffer.append(getParallelClause(pmop));
		}

    return buffer.toString();
	}

	/**
	 * Uses the partitionName argument rather than the name held by the operation.
	 */
	protected String getRebuildIdxSQL(OnePMOP pmop, String partitionName)
	{
		if (!pmop.isSub())
		{
			return super.getRebuildIdxSQL(pmop, partitionName);
		}

		StringBuffer buffer = new StringBuffer(MODIFY_SUBPARTITION_CLAUSE);
    buffer.append(BeanUtils.addQuotes(partitionName));
		buffer.append(" REBUILD UNUSABLE LOCAL INDEXES");	 		

		return buffer.toString();
	}

	protected String getUnusableIdxSQL(OnePMOP pmop) 
	{
		if (!pmop.isSub())
		{
			return super.getUnusableIdxSQL(pmop);
		}

		StringBuffer buffer = new StringBuffer(MODIFY_SUBPARTITION_CLAUSE);
    buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
		buffer.append(" UNUSABLE LOCAL INDEXES");	 		

		return buffer.toString();
	}

	protected String getRenameSQL(OnePMOP pmop) 
	{
		if (!pmop.isSub())
		{
			return super.getRenameSQL(pmop);
		}

		StringBuffer buffer = new StringBuffer(RENAME_SUBPARTITION_CLAUSE);
		buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
		buffer.append(" TO ");
		buffer.append(BeanUtils.addQuotes(pmop.getPart2().getPartitionName()));
		return buffer.toString();
	}

	protected String getMoveSQL(BaseAdminObject object, OnePMOP pmop)
	{
		if (!pmop.isSub())
		{
			return super.getMoveSQL(object, pmop);
		}

  	StringBuffer buffer = new StringBuffer(MOVE_SUBPARTITION_CLAUSE);
   	buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
		buffer.append(getStorageClause(pmop.getPart1(), true, true));
  	buffer.append(getUpdateIndexesClause(object, pmop));
 		buffer.append(getParallelClause(pmop));

    return buffer.toString();
	}

  /**
   * The exchange table's name is read from the partition name of getPart2; the index, validation
   * and exceptions clauses always follow.
   */
  protected String getExchangeSQL(BaseAdminObject object, OnePMOP pmop)
  {
    if (!pmop.isSub())
    {
      return super.getExchangeSQL(object, pmop);
    }

    StringBuffer buffer = new StringBuffer(EXCHANGE_SUBPARTITION_CLAUSE);
    buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
    buffer.append(" WITH TABLE ");
    buffer.append(pmop.getPart2().getPartitionName());
    buffer.append(getExchangeIndexesClause(pmop));
    buffer.append(getExchangeValidationClause(pmop));
    buffer.append(getExchangeExceptionsClause(pmop));
    if (pmop.getUpdateIndexes())
    {
      buffer.append(getUpdateIndexesClause(object, pmop));
      buffer.append(getParallelClause(pmop));
    }

    return buffer.toString();
  }

	/**
	 * Has no isSub check, so it always writes the subpartition form; the added values come from
	 * getPart2.
	 */
	protected String getAddValsSQL(BaseAdminObject object, OnePMOP pmop) 
	{
		OneDataLPartitionAttributes orig = (OneDataLPartitionAttributes)pmop.getPart1();

  	StringBuffer buffer = new StringBuffer(MODIFY_SUBPARTITION_CLAUSE);
  	buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
   	buffer.append(ADD_VALUES_CLAUSE);
		buffer.append(listValuesClause(((OneDataLPartitionAttributes)pmop.getPart2()).getValues()));

    return buffer.toString();
	}

	/**
	 * Has no isSub check either; the dropped values come from getPart3.
	 */
	protected String getDropValsSQL(BaseAdminObject object, OnePMOP pmop) 
	{
		OneDataLPartitionAttributes orig = (OneDataLPartitionAttributes)pmop.getPart1();

  	StringBuffer buffer = new StringBuffer(MODIFY_SUBPARTITION_CLAUSE);
  	buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
   	buffer.append(DROP_VALUES_CLAUSE);
		buffer.append(listValuesClause(((OneDataLPartitionAttributes)pmop.getPart3()).getValues()));

    return buffer.toString();
	}

	/**
	 * Rebuilds with getPart1's storage clause built with both flags false, then the online and
	 * parallel clauses.
	 */
	protected String getRebuildPartitionSQL(OnePMOP pmop) 
	{
		if (!pmop.isSub())
		{
			return super.getRebuildPartitionSQL(pmop);
		}

		StringBuffer buffer = new StringBuffer(REBUILD_SUBPARTITION_CLAUSE);
		buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));
		buffer.append(getStorageClause(pmop.getPart1(), false, false));
    buffer.append(getOnlineClause(pmop));
    buffer.append(getParallelClause(pmop));
    return buffer.toString();
	}

	protected String getCoalesceIndexSQL(OnePMOP pmop)
	{
		if (!pmop.isSub())
		{
			return super.getCoalesceIndexSQL(pmop);
		}

		StringBuffer buffer = new StringBuffer(MODIFY_SUBPARTITION_CLAUSE);
		buffer.append(BeanUtils.addQuotes(pmop.getPartitionName()));	
		buffer.append(" COALESCE");

		return buffer.toString();
	}
}
