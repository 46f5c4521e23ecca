/*
 * Fills a six-column table model with five fixed tablespace metric rows, each holding a Boolean
 * collected flag in column 2 that starts false and can be edited. The two availability rows show
 * fixed text for thresholds and action and allow editing of column 2 only. The three performance
 * rows start with empty thresholds and allow editing of columns 2 through 5.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.emo.util.reorg.ReorgUIDS;

public class TSMetricsTable extends ReorgUIDS
{
  private TSThresholds m_bean;
  /**
   * Static because it is passed to the superclass constructor, which runs before instance fields
   * such as m_colNames are initialized.
   */
  private static int[] m_colTypes = {0, 0, 3, 0, 0, 0};
  private String[] m_colNames = {
    "Metric", "Type", "Collected?", "Warning Threshold", "Critical Threshold", "Response Action"
  };
  /**
   * Column indexes in the same order as m_colNames.
   */
  protected static final int COL_METRIC = 0;
  protected static final int COL_TYPE = 1;
  protected static final int COL_COLLECTED = 2;
  protected static final int COL_WARNING = 3;
  protected static final int COL_CRITICAL = 4;
  protected static final int COL_ACTION = 5;
  
  public TSMetricsTable(TSThresholds thresholds)
  {
    super(m_colTypes);
    setColumnNames(this.m_colNames);
    this.m_bean = thresholds;
    // i is the index of the row just appended, since each row is added with addRows(1) before its
    // cells are set.
    int i = 0;
    addRows(1);
    setDataAt(i, 0, "Segments approaching MAXEXTENTS");
    setDataAt(i, 1, "Availability");
    setDataAt(i, 2, new Boolean(false));
    setDataAt(i, 3, "Not applicable");
    setDataAt(i, 4, "Not applicable");
    setDataAt(i, 5, "Not applicable");
    setReadOnly(i, 2, false);
    i++;
    addRows(1);
    setDataAt(i, 0, "Segments unable to extend");
    setDataAt(i, 1, "Availability");
    setDataAt(i, 2, new Boolean(false));
    setDataAt(i, 3, "Not applicable");
    setDataAt(i, 4, "Not applicable");
    setDataAt(i, 5, "Not applicable");
    setReadOnly(i, 2, false);
    i++;
    addRows(1);
    setDataAt(i, 0, "Excessive row chaining");
    setDataAt(i, 1, "Performance");
    setDataAt(i, 2, new Boolean(false));
    // Column 5 of the performance rows gets no value but is still made editable.
    setDataAt(i, 3, "");
    setDataAt(i, 4, "");
    setReadOnly(i, 2, false);
    setReadOnly(i, 3, false);
    setReadOnly(i, 4, false);
    setReadOnly(i, 5, false);
    i++;
    addRows(1);
    setDataAt(i, 0, "Index fragmentation");
    setDataAt(i, 1, "Performance");
    setDataAt(i, 2, new Boolean(false));
    setDataAt(i, 3, "");
    setDataAt(i, 4, "");
    setReadOnly(i, 2, false);
    setReadOnly(i, 3, false);
    setReadOnly(i, 4, false);
    setReadOnly(i, 5, false);
    i++;
    addRows(1);
    setDataAt(i, 0, "Tables with wasted space below high water mark");
    setDataAt(i, 1, "Performance");
    
    setDataAt(i, 2, new Boolean(false));
    setDataAt(i, 3, "");
    setDataAt(i, 4, "");
    setReadOnly(i, 2, false);
    setReadOnly(i, 3, false);
    setReadOnly(i, 4, false);
    setReadOnly(i, 5, false);
    // Makes row 0 the first visible row once all five rows are in place.
    setIndexOfFirstVisibleRow(0);
  }
}
