package oracle.sysman.emo.util.rec;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

import org.apache.log4j.Category;

/**
 * Table UI data source wrapping a BmrDataSource.
 */

public class BmrTwoDUIDataSource extends SimpleTableUIDataSource
{
  private static final Category m_logger = Category.getInstance ("em.jobs");
  /**
   * Constructor. Sets the index of the first visible row to "0".
   * @param ds The model from which to retrieve the data.
   */
  public BmrTwoDUIDataSource(TwoDDataSource ds)
  {
    super(ds);
    this.setIndexOfFirstVisibleRow(0);
  }
}
