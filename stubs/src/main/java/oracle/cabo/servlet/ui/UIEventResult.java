// Stand-in for the UI framework's event result with page data (framework not available).
package oracle.cabo.servlet.ui;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.data.DataProvider;

/**
 * An event result that also hands data (for example messages) to the next page.
 */
public class UIEventResult extends EventResult
{
  public UIEventResult(Page page)
  {
    super(page);
  }

  public DataProvider getDataProvider()
  {
    return _dataProvider;
  }

  public void setDataProvider(DataProvider dataProvider)
  {
    _dataProvider = dataProvider;
  }

  private DataProvider _dataProvider;
}
