/*
 * Table UI source whose rows come through the superclass, while URL and alignment lookups are
 * forwarded to the wrapped source, which must be an RmanDataSource for the casts to succeed. It
 * starts at the first row.
 */
package oracle.sysman.emo.util.rec;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

import org.apache.log4j.Category;

// ------------------------------------------------------------------
// UI data source delegating URLs and alignment to an RmanDataSource
// ------------------------------------------------------------------
public class RmanTwoDUIDataSource extends SimpleTableUIDataSource
{
	private static final Category m_logger = Category.getInstance("em.jobs");
	
  public RmanTwoDUIDataSource(TwoDDataSource twoDDataSource)
  {
    super(twoDDataSource);
    setIndexOfFirstVisibleRow(0);
  }

  public String getUrlAt(int nRow, int nCol)
  {
    return ((RmanDataSource) getTwoDDataSource()).getUrlAt(nRow, nCol);
  }
  
  public int getColumnAlignment(int col)
  {
    return ((RmanDataSource) getTwoDDataSource()).getColumnAlignment(col);
  }
}
