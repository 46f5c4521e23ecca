/*
 * Builds SQL text fragments for hash partitioning: the partitioning clause used when creating an
 * object, plus ADD PARTITION and REBUILD PARTITION fragments. getCreateSQL picks a leading clause,
 * then getPartitionValuesClause wraps each partition's text from onePartitionValuesClause in
 * parentheses. getAddSQL reuses onePartitionValuesClause, so an added partition is rendered the
 * same way as at create time. The storage, LOB, IOT, online, statistics, parallel and update-index
 * clauses come from inherited helpers. Callers get the one shared instance through getInstance.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;

/**
 * SQL generator for hash partitioned tables.
 */

public class DataHPartitionsSQLGenerator extends DataPartitionsSQLGenerator
{

	/* HASH clause */
	private static final String PARTITION_BY_HASH_CLAUSE = " PARTITION BY HASH ";
	private static final String GLOBAL_PARTITION_BY_HASH_CLAUSE = " GLOBAL PARTITION BY HASH ";
	
	/* PARTITION clause */
	private static final String  PARTITION_CLAUSE = "PARTITION ";

	/**
	 * Created on the first getInstance call and returned on every later call; the private
	 * constructor makes getInstance the only way to obtain a generator.
	 */
	private static DataHPartitionsSQLGenerator s_instance = null;

	/**
	 * Constructor.
	 */
	private DataHPartitionsSQLGenerator ()
	{
	}

	public static DataPartitionsSQLGenerator getInstance ()
	{
		if (s_instance == null)
		{
	    	s_instance = new DataHPartitionsSQLGenerator ();
		}
	    return s_instance;	
	}
	
	public String getCreateSQL (BaseAdminObject object)
	{
		DataPartitionsAttributes attrs = (DataPartitionsAttributes)
				((DataPartitions) object).getCurrentAttributes();

		// Invalid attributes yield an empty string, so nothing is added to the caller's statement.
		if (attrs.isValid() == false)
			return "";
		
		StringBuffer sb = new StringBuffer ();

		// Object type 1 and partition type 7 both fall through to add the column list and the
		// partition list. The local branches return early with no column list, and a local view
		// other than "0" emits only the LOCAL keyword.
		if (((DataPartitions)object).getObjectType() == 1)
		{
			sb.append (PARTITION_BY_HASH_CLAUSE);
		}
		else if (attrs.getPartitionType() == 7)
	    {
			sb.append (GLOBAL_PARTITION_BY_HASH_CLAUSE);
	    }
		else if (((DataPartitions)object).getLocalView().equals("0") == true)
		{
			/* LOCAL view */
			sb.append (" LOCAL ");

			sb.append (getPartitionValuesClause(attrs.getPartitions(),
					((DataPartitions)object).isParentIOT()));
			
			return sb.toString ();
		}
		else 
		{
			return " LOCAL ";
		}

		sb.append (getColumnList(attrs.getPartitionColumns()));

		sb.append (getPartitionValuesClause(attrs.getPartitions(),
				((DataPartitions)object).isParentIOT()));

		return sb.toString();

	}
	
	private String getPartitionValuesClause (ArrayList parts, boolean isIOT)
	{
		// A null or empty list yields no parenthesised clause at all.
		if ((parts == null) || (parts.size() == 0))
			return "";
		StringBuffer sb = new StringBuffer (" (");
		int i = 0;
		// Appends every partition except the last, each followed by a comma. The loop leaves i at
		// size-1, so the last one is appended without a separator; three partitions a, b, c give "
		// (PARTITION a..., PARTITION b..., PARTITION c...)".
		for (i = 0; i < parts.size() - 1; i++)
		{
			sb.append (onePartitionValuesClause((OneDataPartitionAttributes)parts.get(i),
					isIOT));
			sb.append (", ");
		}
		sb.append (onePartitionValuesClause((OneDataPartitionAttributes)parts.get(i),
				isIOT));
		sb.append (")");
		return sb.toString();
	}

	protected String onePartitionValuesClause(
			OneDataPartitionAttributes partAttr, boolean isIOT)
	{
		// Clauses follow in this order: quoted name, storage, LOB storage, then the IOT clause
		// only when the parent is index-organized.
		StringBuffer sb = new StringBuffer (PARTITION_CLAUSE);
		sb.append (BeanUtils.addQuotes(partAttr.getPartitionName()));
		sb.append (getStorageClause(partAttr, false, false));
	    sb.append (getLOBStorageClause(partAttr));

	    if (isIOT)
	    {
	    	sb.append (getIOTClause(partAttr));
	    }
	    return sb.toString();
	}
	
	/* ===================== Redo SQL ======================== */

	/**
	 * Generate REBUILD PARTITION SQL.
	 * 
	 * @param pmop
	 * @return SQL string
	 */
	protected String getRebuildPartitionSQL (OnePMOP pmop)
	{
		// Clauses follow in this order: storage taken from the first partition of the operation,
		// online, compute statistics, parallel.
		StringBuffer sb = new StringBuffer ("REBUILD PARTITION ");
		sb.append (BeanUtils.addQuotes(pmop.getPartitionName()));
		sb.append (getStorageClause(pmop.getPart1(), false, false));
		sb.append (getOnlineClause(pmop));
		sb.append (getComputeStatsClause(pmop));
		sb.append (getParallelClause(pmop));
		return sb.toString ();
	}

	/* ======================= ADD PMO SQL =========================== */
	protected String getAddSQL (BaseAdminObject partObj, OnePMOP pmop)
	{
	    StringBuffer sb = new StringBuffer ("ADD ");
	   
	    // Because onePartitionValuesClause starts with PARTITION, the result reads ADD PARTITION
	    // name, followed by the same options used at create time.
	    OneDataPartitionAttributes partAttr = pmop.getPart1();
	    
	    /* partition options */
	    sb.append (onePartitionValuesClause(partAttr, ((DataPartitions)partObj).isParentIOT()));

		/* update indexes */
	    sb.append (getUpdateIndexesClause(partObj, pmop));
	    
	    /* parallel clause */
		sb.append (getParallelClause(pmop));

		return sb.toString ();
	}
	
}
