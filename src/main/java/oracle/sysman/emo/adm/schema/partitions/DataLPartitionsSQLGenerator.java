/*
 * Builds the partition SQL text for list partitioned objects. It produces a creation fragment,
 * which is either a LOCAL clause or a PARTITION BY LIST clause, and the ALTER fragments that add,
 * split or merge partitions or change their value lists. One lazily created instance is handed out
 * by getInstance. Every fragment is built around onePartitionValuesClause, which names one
 * partition, optionally adds its VALUES list from listValuesClause, and then appends the inherited
 * storage and LOB clauses.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;
import java.util.Calendar;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;

/**
 * DataLPartitionsSQLGenerator generates the SQL for list partitioned objects
 *
 */

public class DataLPartitionsSQLGenerator extends DataPartitionsSQLGenerator
{   
  private static final String         PARTITION_BY_LIST_CLAUSE = " PARTITION BY LIST ";
  private static final String         PARTITION_CLAUSE         = "PARTITION ";
  private static final String         VALUES_CLAUSE            = " VALUES ";
  private static final String         ADD_VALUES_CLAUSE        = " ADD VALUES ";
  private static final String         DROP_VALUES_CLAUSE       = " DROP VALUES ";
  /**
   * Shared instance, created by the first getInstance call and reused after that.
   */
  private static DataLPartitionsSQLGenerator s_instance = null;
      
  private DataLPartitionsSQLGenerator()
  {
  }
  public static DataPartitionsSQLGenerator getInstance()
  {
    if(s_instance == null)
    {
      s_instance = new DataLPartitionsSQLGenerator();
    }
    return s_instance;
  }
 
  /**
   * Returns an empty string when the current attributes are not valid. When getObjectType()
   * returns 3, the result starts with LOCAL, and the partition list is added only when
   * getLocalView() equals "0"; that path passes a null column list, so the partitions are written
   * without VALUES. In every other case the result is PARTITION BY LIST, then the column list,
   * then each partition with its values.
   */
  public String getCreateSQL(BaseAdminObject obj)
  {
    DataPartitionsAttributes attrs = (DataPartitionsAttributes)((DataPartitions)obj).getCurrentAttributes();
    if(attrs.isValid())
    {
      if(((DataPartitions)obj).getObjectType() == 3)
      {
        if(((DataPartitions)obj).getLocalView().equals("0"))
        {
          StringBuffer buf = new StringBuffer(" LOCAL ");
          buf.append(getPartitionValuesClause(null, attrs.getPartitions(), ((DataPartitions)obj).isParentIOT()));
          return buf.toString();
        }
        else
          return " LOCAL ";
      }
      else
      {
        StringBuffer buf = new StringBuffer(PARTITION_BY_LIST_CLAUSE);
        buf.append(getColumnList(attrs.getPartitionColumns()));
        buf.append(getPartitionValuesClause(attrs.getPartitionColumns(), attrs.getPartitions(), ((DataPartitions)obj).isParentIOT()));
        return buf.toString();
      }
    }
    return "";
  }
  
  /**
   * Wraps the partition clauses in parentheses and separates them with commas. The loop stops one
   * short of the end, so the last clause is followed by the closing parenthesis instead of a
   * comma. Three partitions give " (PARTITION a..., PARTITION b..., PARTITION c...)". With one
   * partition the loop body never runs and i stays 0. A null or empty list yields an empty string.
   */
  private String getPartitionValuesClause(ArrayList partColList, ArrayList partsList, boolean isParentIOT)
  {
    if(partsList == null || partsList.size() == 0)
      return "";
    
    StringBuffer buf = new StringBuffer(" (");
    OneDataLPartitionAttributes currPartAttrs = null;
    int i;
    for(i=0; i<partsList.size()-1; i++)
    {
      currPartAttrs = (OneDataLPartitionAttributes)partsList.get(i); 
      buf.append(onePartitionValuesClause(partColList, currPartAttrs, partColList != null, isParentIOT));
      buf.append(", ");
    }
    currPartAttrs = (OneDataLPartitionAttributes)partsList.get(i); 
    buf.append(onePartitionValuesClause(partColList, currPartAttrs, partColList != null, isParentIOT));
    buf.append(")");

    return buf.toString();
  }
  
  protected String onePartitionValuesClause(ArrayList partColList, OneDataLPartitionAttributes attrs, boolean includePartCol, boolean isParentIOT)
  {
    StringBuffer buf = new StringBuffer(PARTITION_CLAUSE);
    buf.append(BeanUtils.addQuotes(attrs.getPartitionName()));
    // VALUES is written only when includePartCol is true. Split and merge pass false, and creation
    // passes true only when a column list is supplied.
    if (includePartCol)
    {
      buf.append(VALUES_CLAUSE);
      buf.append(listValuesClause(attrs.getValues()));
    }
    buf.append(getStorageClause(attrs, true, false));
    buf.append(getLOBStorageClause(attrs)); 

    return buf.toString();
  }
  
  /**
   * Builds " (v1,v2,...)" from the values. String entries are written exactly as they are, with no
   * quoting added, so any literal quotes must already be in the string. Calendar entries become
   * TO_DATE in month/day/year form with mask MM/DD/YYYY. Calendar.MONTH is zero-based, so a month
   * field of 0 with day 5 begins the literal as "1/5/". An element of any other type fails the
   * String cast. Null or empty input gives an empty string.
   */
  private String listValuesClause(ArrayList values)
  {
    if(values == null || values.size() == 0)
      return "";
    
    StringBuffer buf = new StringBuffer(" (");
    StringBuffer tmpBuf = null;
    Calendar cal;
    int i;
    for(i=0; i<values.size()-1; i++)
    {
      if(values.get(i) instanceof Calendar)
      {
        buf.append("TO_DATE('");
        cal = (Calendar)values.get(i);
        tmpBuf = new StringBuffer(String.valueOf(cal.get(Calendar.MONTH)+1));
        tmpBuf.append("/");
        tmpBuf.append(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        tmpBuf.append("/");
        tmpBuf.append(String.valueOf(cal.get(Calendar.YEAR)));
        buf.append(tmpBuf);
        buf.append("','MM/DD/YYYY')");
      }
      else
        buf.append((String)values.get(i));
      buf.append(",");
    }
   
    // The last value is handled outside the loop, so a closing parenthesis follows it instead of a
    // comma.
    if(values.get(i) instanceof Calendar)
    {
      buf.append("TO_DATE('");
      cal = (Calendar)values.get(i);
      tmpBuf = new StringBuffer(String.valueOf(cal.get(Calendar.MONTH)+1));
      tmpBuf.append("/");
      tmpBuf.append(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
      tmpBuf.append("/");
      tmpBuf.append(String.valueOf(cal.get(Calendar.YEAR)));
      buf.append(tmpBuf);
      buf.append("','MM/DD/YYYY')"); 
    }
    else
      buf.append((String)values.get(i));
    buf.append(")");

    return buf.toString();
  }
  
  /**
   * Always writes the VALUES list of the new partition, taken from part1, and puts the parallel
   * clause before the update-indexes clause.
   */
  protected String getAddSQL(BaseAdminObject obj, OnePMOP chg)
  {
    StringBuffer buf = new StringBuffer("ADD ");
    buf.append(onePartitionValuesClause(((DataPartitions)obj).getPartitionColumnsList(), (OneDataLPartitionAttributes)chg.getPart1(), true, ((DataPartitions)obj).isParentIOT()));
    buf.append(getParallelClause(chg));
    buf.append(getUpdateIndexesClause(obj,chg));

    return buf.toString();
  }
  
  /**
   * Splits the named partition at the values held in part2. Those values are written once, after
   * VALUES, and the two resulting partitions, part2 and part3, are written without VALUES lists of
   * their own. Here the update-indexes clause comes before the parallel clause.
   */
  protected String getSplitSQL(BaseAdminObject obj, OnePMOP chg)
  { 
    OneDataLPartitionAttributes origPart = (OneDataLPartitionAttributes)chg.getPart1();
    ArrayList pcs = ((DataPartitions)obj).getPartitionColumnsList();

    StringBuffer buf = new StringBuffer("SPLIT PARTITION ");
    buf.append(BeanUtils.addQuotes(chg.getPartitionName()));

    buf.append(VALUES_CLAUSE); 
    buf.append(listValuesClause(((OneDataLPartitionAttributes)chg.getPart2()).getValues()));

    buf.append(" INTO ");
    buf.append("(");
    buf.append(onePartitionValuesClause(pcs, (OneDataLPartitionAttributes)chg.getPart2(), false, ((DataPartitions)obj).isParentIOT()));
    buf.append(", ");
    buf.append(onePartitionValuesClause(pcs, (OneDataLPartitionAttributes)chg.getPart3(), false, ((DataPartitions)obj).isParentIOT()));
    buf.append(")");

    buf.append(getUpdateIndexesClause(obj,chg));
    buf.append(getParallelClause(chg));

    return buf.toString();       
  }

  /**
   * Adds the values held in part2 to the named partition's list.
   */
  protected String getAddValsSQL(BaseAdminObject obj, OnePMOP chg)
  {
    OneDataLPartitionAttributes origPart = (OneDataLPartitionAttributes)chg.getPart1();

    StringBuffer buf = new StringBuffer("MODIFY PARTITION ");
    buf.append(BeanUtils.addQuotes(chg.getPartitionName()));

    buf.append(ADD_VALUES_CLAUSE);
    buf.append(listValuesClause(((OneDataLPartitionAttributes)chg.getPart2()).getValues()));
    
    return buf.toString();    
  }

  /**
   * Drops the values held in part3, not part2, from the named partition's list.
   */
  protected String getDropValsSQL(BaseAdminObject obj, OnePMOP chg)
  {
    OneDataLPartitionAttributes origPart = (OneDataLPartitionAttributes)chg.getPart1();

    StringBuffer buf = new StringBuffer("MODIFY PARTITION ");
    buf.append(BeanUtils.addQuotes(chg.getPartitionName()));

    buf.append(DROP_VALUES_CLAUSE);
    buf.append(listValuesClause(((OneDataLPartitionAttributes)chg.getPart3()).getValues()));
    
    return buf.toString();
  }

  /**
   * Merges part1 and part2 into part3. The target partition is written with no column list, no
   * VALUES clause and a false IOT flag.
   */
  protected String getMergeSQL(BaseAdminObject obj, OnePMOP chg)
  {
    StringBuffer buf = new StringBuffer("MERGE PARTITIONS ");
    buf.append(BeanUtils.addQuotes(chg.getPart1().getPartitionName()));
    buf.append(", ");
    buf.append(BeanUtils.addQuotes(chg.getPart2().getPartitionName()));
    
    buf.append(" INTO ");
    buf.append(onePartitionValuesClause(null, (OneDataLPartitionAttributes)chg.getPart3(), false, false));

    buf.append(getUpdateIndexesClause(obj,chg));
    buf.append(getParallelClause(chg));
    
    return buf.toString();
  }
}
