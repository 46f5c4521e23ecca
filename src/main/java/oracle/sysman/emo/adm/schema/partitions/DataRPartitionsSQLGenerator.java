/*
 * Builds range-partitioning DDL fragments: the create-time PARTITION BY RANGE, GLOBAL PARTITION BY
 * RANGE or LOCAL clause, plus ADD, SPLIT and MERGE partition clauses. Every path builds its
 * per-partition text through onePartitionValuesClause. That method quotes the name, adds VALUES
 * LESS THAN from highValuesClause when asked, then adds the inherited storage, IOT and LOB
 * clauses. getInstance hands out one shared instance, created on first call.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.util.ArrayList;
import java.util.Calendar;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;

/*
 SQL generator for RANGE partitions.
 */
public
class DataRPartitionsSQLGenerator extends DataPartitionsSQLGenerator
{

   protected static final String PARTITION_BY_RANGE_CLAUSE     = " PARTITION BY RANGE ";
   protected static final String PARTITION_CLAUSE              = "PARTITION ";
   private static final   String AT_CLAUSE                     = " AT";
   protected static final String VALUES_LESS_THAN_CLAUSE       = " VALUES LESS THAN ";
   protected static final String GLOBAL_PARTITION_BY_RANGE_CLAUSE = " GLOBAL PARTITION BY RANGE ";
   protected static final String MAXVALUE = "MAXVALUE";

   /**
    * Shared instance returned by getInstance; it stays null until the first call.
    */
   private static DataRPartitionsSQLGenerator   s_instance = null;


   protected
   DataRPartitionsSQLGenerator() {
      super();
   }

   public static
   DataPartitionsSQLGenerator getInstance()
   {
      if (s_instance == null)
      {
         s_instance = new DataRPartitionsSQLGenerator();
      }
      return s_instance;
   }

   public String
   getCreateSQL(BaseAdminObject baseObj) {

      int numCols = 0;
      DataPartitions obj = (DataPartitions) baseObj;
      DataPartitionsAttributes attr =
         (DataPartitionsAttributes)obj.getCurrentAttributes();
      // Invalid attributes produce an empty string rather than partial SQL.
      if (attr.isValid()) {
         StringBuffer sb = new StringBuffer();
         // Object type 1 and partition type 6 both continue to the column list and bounds below.
         // Any other case is emitted as a local index and returns early, so no column list is
         // written.
         if (obj.getObjectType() == 1) {
            sb.append(PARTITION_BY_RANGE_CLAUSE);
         }
         else if (attr.getPartitionType() == 6)
         {
            sb.append(GLOBAL_PARTITION_BY_RANGE_CLAUSE);
            // Temporarily set the values of the last partition to MAXVALUE.
            int partNum = attr.getPartitions().size() - 1;
            numCols = attr.getPartitionColumns().size();
            // Fills one slot per partition column of the last partition with MAXVALUE, growing the
            // list if it is short. For example, 2 columns with values ["x"] become [MAXVALUE,
            // MAXVALUE].
            ArrayList alValues = ((OneDataRPartitionAttributes)(attr.getPartitions().get(partNum))).getValues();
            for( int i = 0; i < numCols; i++ ) {
               if( alValues.size() > i ) {
                  alValues.set(i, MAXVALUE);
               } else {
                  alValues.add(MAXVALUE);
               }
            }
         } else {
            // With local view "0", a null column list is passed, so each partition is listed by
            // name without VALUES LESS THAN.
            if (obj.getLocalView().equals("0")) {
               sb.append(" LOCAL ");
               sb.append(getPartitionValuesClause(
                  null, attr.getPartitions(), obj));
            } else {
               sb.append(" LOCAL ");
            }
            return sb.toString();
         }


         sb.append(getColumnList(attr.getPartitionColumns()));
         sb.append(getPartitionValuesClause(
            attr.getPartitionColumns(), attr.getPartitions(), obj));
         if (attr.getPartitionType() == 6)
         {
            // Set the values of the last partition back to blanks.
            ArrayList alValues = ((OneDataRPartitionAttributes)(attr.getPartitions().get(attr.getPartitions().size() - 1))).getValues();
            // Only the first numCols slots are blanked; entries added above remain as empty
            // strings afterward.
            for( int i = 0; i < numCols; i++ ) {
               alValues.set(i, "");
            }
         }
         return sb.toString();
      }
      else {
         return "";
      }
   }

   protected String
   getPartitionValuesClause(
    ArrayList       partColumnList,
    ArrayList       partList,
    BaseAdminObject obj) {

      // A null or empty partition list yields "", so no parentheses are emitted.
      if (partList == null || partList.size() == 0) {
         return "";
      }

      StringBuffer sb =  new StringBuffer(" (");
      OneDataRPartitionAttributes part = null;
      int i;
      // Stops before the last partition so ", " goes only between entries; two partitions give "
      // (PARTITION a..., PARTITION b...)".
      for (i = 0; i < partList.size() - 1; i++) {
         part = (OneDataRPartitionAttributes) partList.get(i);
         sb.append(onePartitionValuesClause(
          partColumnList,
          part,
          partColumnList != null,
          obj));
         sb.append(", ");
      }
      part = (OneDataRPartitionAttributes) partList.get(i);
      sb.append(onePartitionValuesClause(
       partColumnList,
       part,
       partColumnList != null,
       obj));
      sb.append(")");
      return sb.toString();
   }

   protected String
   onePartitionValuesClause(
    ArrayList                    partColumnList,
    OneDataRPartitionAttributes  part,
    boolean                      doValues,
    BaseAdminObject              obj) {

      StringBuffer sb = new StringBuffer(PARTITION_CLAUSE);
      sb.append(BeanUtils.addQuotes(part.getPartitionName()));
      // Split targets, the merge target and local index listings pass false, so they carry no
      // bound of their own.
      if (doValues) {
         sb.append(VALUES_LESS_THAN_CLAUSE);
         sb.append(highValuesClause(partColumnList, part.getValues()));
      }
      sb.append(getStorageClause(part, true, false));
      // The IOT clause is added only when the parent object reports isParentIOT.
      if (((DataPartitions)obj).isParentIOT()) {
         sb.append(getIOTClause(part));
      }
      sb.append(getLOBStorageClause(part));
      return sb.toString();
   }

   protected String
   highValuesClause(ArrayList partColumnList, ArrayList values)
   {
      // No values gives "", so the caller appends VALUES LESS THAN with nothing after it.
      if (values == null || values.size() == 0)
      {
         return "";
      }

      // A value count that differs from the partition column count also yields "" instead of a
      // partial bound list.
      if (values.size() != partColumnList.size())
      {
         return "";
      }

      StringBuffer sb = new StringBuffer(" (");
      Calendar cal    = null;
      int i;
      for (i = 0; i < values.size() - 1; i++)
      {
         // Calendar values become TO_DATE literals built from month plus one (Calendar months
         // start at 0), day and year; MONTH 2, DATE 5 gives '3/5/<year>'. Any other value is cast
         // to String and inserted verbatim, for example MAXVALUE.
         if (values.get(i) instanceof Calendar)
         {
            sb.append("TO_DATE('");
            cal = (Calendar) values.get(i);
            StringBuffer sbDate = new StringBuffer(
                  String.valueOf(cal.get(Calendar.MONTH) + 1));
            sbDate.append("/");
            sbDate.append(String.valueOf(cal.get(Calendar.DATE)));
            sbDate.append("/");
            sbDate.append(String.valueOf(cal.get(Calendar.YEAR)));
            sb.append(sbDate);
            sb.append("','MM/DD/YYYY')");
         }
         else
         {
            sb.append((String) values.get(i));
         }
         sb.append(",");
      }
      // The last value gets the same handling but no trailing comma, followed by the closing
      // parenthesis.
      if (values.get(i) instanceof Calendar)
      {
         sb.append("TO_DATE('");
         cal = (Calendar) values.get(i);
         StringBuffer sbDate = new StringBuffer(
               String.valueOf(cal.get(Calendar.MONTH) + 1));
         sbDate.append("/");
         sbDate.append(String.valueOf(cal.get(Calendar.DATE)));
         sbDate.append("/");
         sbDate.append(String.valueOf(cal.get(Calendar.YEAR)));
         sb.append(sbDate);
         sb.append("','MM/DD/YYYY')");
      }
      else
      {
         sb.append((String) values.get(i));
      }
      sb.append(")");
      return sb.toString();
   }


   protected String
   getAddSQL(BaseAdminObject obj, OnePMOP pmop) {
      StringBuffer sb = new StringBuffer("ADD ");

      ArrayList partColumnList =
         ((DataPartitions)obj).getPartitionColumnsList();
      // The added partition always carries its own VALUES LESS THAN bound, taken from part1's
      // values.
      sb.append(onePartitionValuesClause(partColumnList,
        (OneDataRPartitionAttributes) pmop.getPart1(), true, obj));

      sb.append(getUpdateIndexesClause(obj, pmop));

      sb.append(getParallelClause(pmop));

      return sb.toString();
   }

   protected String
   getSplitSQL(BaseAdminObject obj, OnePMOP pmop) {

      OneDataRPartitionAttributes splitPart =
         (OneDataRPartitionAttributes) pmop.getPart1();
      ArrayList partColumnList =
         ((DataPartitions)obj).getPartitionColumnsList();

      StringBuffer sb = new StringBuffer("SPLIT PARTITION ");
      sb.append(BeanUtils.addQuotes(pmop.getPartitionName()));
      sb.append(AT_CLAUSE);
      // The split point comes from part2's values, the first resulting partition. Part2 and part3
      // are then listed without bounds inside INTO.
      sb.append(highValuesClause(partColumnList, ((OneDataRPartitionAttributes)
        pmop.getPart2()).getValues()));
      sb.append(" INTO ");
      sb.append("(");
      sb.append(onePartitionValuesClause(partColumnList,
        (OneDataRPartitionAttributes) pmop.getPart2(), false, obj));
      sb.append(", ");
      sb.append(onePartitionValuesClause(partColumnList,
        (OneDataRPartitionAttributes) pmop.getPart3(), false, obj));
      sb.append(")");

      sb.append(getUpdateIndexesClause(obj, pmop));

      sb.append(getParallelClause(pmop));

      return sb.toString();
   }

   protected String
   getMergeSQL(BaseAdminObject obj, OnePMOP pmop)
   {
      StringBuffer sb =
         new StringBuffer("MERGE PARTITIONS ");
      // Part2 and part3 are the partitions merged; part4 describes the result and is written
      // without a bound.
      sb.append(BeanUtils.addQuotes(pmop.getPart2().getPartitionName()));
      sb.append(", ");
      sb.append(BeanUtils.addQuotes(pmop.getPart3().getPartitionName()));
      sb.append(" INTO ");
      sb.append(onePartitionValuesClause(null,
        (OneDataRPartitionAttributes) pmop.getPart4(), false, obj));

      sb.append(getUpdateIndexesClause(obj, pmop));

      sb.append(getParallelClause(pmop));

      return sb.toString();
   }
}
