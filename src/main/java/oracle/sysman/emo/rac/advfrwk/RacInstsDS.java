/*
 * Table data source for the RAC instance list, describing three columns whose indices match the
 * row arrays built in RacAdvisorTasksObject.initInsts.
 */
package oracle.sysman.emo.rac.advfrwk;

import java.util.ArrayList;

import oracle.sysman.emo.rac.RacBaseDataSource;

/*
 *<DL>
 *The datasource for the RAC instances table.
 *</DL>
 */
public class RacInstsDS extends RacBaseDataSource
{
  /**
   * Cell positions in each row array; ALL_COLS is the array length, not a column.
   */
  public static final int NAME_COL   = 0;
  public static final int INSTID_COL = 1;
  public static final int NODE_COL   = 2;
  public static final int ALL_COLS   = 3;

  public RacInstsDS  (ArrayList objects)
  {
    super(objects);
  }

  private final String[] columnNames = {"INSTANCE_NAME", "INSTANCE_NUM", "NODE_NAME"};
  private static final int[] columnTypes = {
                                      0,  //0 INSTANCE_NAME
                                      0,  //1 INSTANCE_NUMBER
                                      0,  //2 HOST_NAME
                                    };

  /**
   * One sorting flag per column, in the same order as columnNames.
   */
  private int[] sortingStatus  = {1, 1, 1};

  public String[] myGetColumnNames(){ return columnNames; }

  public int[] myGetColumnTypes(){ return columnTypes; }

  public int[] myGetSortingStatus(){ return sortingStatus; }

  //--------------------------------------------------------------
  public String getUrlAt(int nRow, int nCol) {return null;}
}
