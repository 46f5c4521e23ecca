/*
 * Presents a MonitorJobsTableDS as a table whose percent-done column is drawn as a six-item cigar
 * bar: four images, a transparent spacer and the number. For that column, each image, width and
 * height getter calls Cigar.getCigarData with the row's percent and a total of "100", then reads
 * one key of the filled Hashtable chosen by item index. Column data and URLs are taken from the
 * wrapped source. The request object must be set through setRequestObject before image items are
 * asked for, since it is passed to Cigar and the spacer path reads its context path.
 */
package oracle.sysman.emo.util.data;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.db.util.Cigar;

public class MonitorJobsTableUI extends SimpleTableUIDataSource {

  MonitorJobsTableUI(MonitorJobsTableDS dataSource) {
    super(dataSource);
    // Rendering starts at the first row.
    setIndexOfFirstVisibleRow(0);
  }
  
  public int getColumnType(int column) {
    return super.getColumnType(column);
  }
  /* (non-Javadoc)
   * @see TableUIDataSource#isColumnHidden(int)
   */
  public boolean isColumnHidden(int column) {
    return false;
  }
  public void setRequestObject(HttpServletRequest req) {
    // Only non-null requests are passed on, and the data source also ignores null, so an earlier
    // request stays in place.
    if(twoDDataSource != null && req != null) {
      MonitorJobsTableDS objectTableDataSource = (MonitorJobsTableDS)twoDDataSource;
      objectTableDataSource.setRequestObject(req);
    }
  }

  public Object getDataAt(int row, int column, int itemIndex)
  {
    // Item 5 is the number item, the only one typed 0 in itemTypes; for example "42.5" gives the
    // Float 42.5, and null or "" gives 0.
    if(itemIndex == 5)
    {
     // The number item of the cigar shows the cell value as a Float.
      String  pctDone = (String)((MonitorJobsTableDS)twoDDataSource).getDataAt(row, column);
      if (pctDone == null || pctDone.equals(""))
        pctDone = "0";
      return(new Float(pctDone));
    }
    return null;    
  }

  public String getImageAt(int row, int column, int itemIndex)
  {
    Hashtable cigarData = new Hashtable();
    MonitorJobsTableDS ds = (MonitorJobsTableDS)twoDDataSource;

     // getPercentDoneData ignores the column it is given and always reads PERCENT_DONE_INDEX, so
     // every item in a cell sees the same percent.
     String  pctDone = ((MonitorJobsTableDS)twoDDataSource).
                           getPercentDoneData(row, column);
     Cigar.getCigarData(ds.getRequestObject(), cigarData, String.valueOf(pctDone), "100");
     // Items 0 to 3 are the bar images; item 4 is the spacer image under the request's context
     // path; any other index gives null.
     switch(itemIndex)
     {
        case 0:
            return((String)cigarData.get("img0Src"));
        case 1:
            return((String)cigarData.get("img1Src"));
        case 2:
            return((String)cigarData.get("img2Src"));
        case 3:
            return((String)cigarData.get("img3Src"));
        case 4:
            return(ds.getRequestObject().getContextPath() + "/cabo/images/t.gif");
    }
    return null;
  }

  public String getImageWidthAt(int row, int column, int itemIndex)
  {
     Hashtable cigarData = new Hashtable();
     MonitorJobsTableDS ds = (MonitorJobsTableDS)twoDDataSource;
     String  pctDone = ((MonitorJobsTableDS)twoDDataSource).
                           getPercentDoneData(row, column);
     // The cigar data is rebuilt on each call, so the width, height and image of one item are
     // computed separately but from the same inputs.
     Cigar.getCigarData(ds.getRequestObject(), cigarData, String.valueOf(pctDone), "100");

     switch(itemIndex)
     {
        case 0:
            return((String)cigarData.get("img0Width"));
        case 1:
            return((String)cigarData.get("img1Width"));
        case 2:
            return((String)cigarData.get("img2Width"));
        case 3:
            return((String)cigarData.get("img3Width"));
        case 4:
            return("10"); // Transparent image width.
    }
    return null;
  }


  public String getImageHeightAt(int row, int column, int itemIndex)
  {
    Hashtable cigarData = new Hashtable();
    MonitorJobsTableDS ds = (MonitorJobsTableDS)twoDDataSource;
    String  pctDone = ((MonitorJobsTableDS)twoDDataSource).
                           getPercentDoneData(row, column);
    Cigar.getCigarData(ds.getRequestObject(), cigarData, String.valueOf(pctDone), "100");

    // The spacer reuses the first bar image's height so that it lines up with the bar.
    switch(itemIndex)
    {
        case 0:
            return((String)cigarData.get("img0Height"));
        case 1:
            return((String)cigarData.get("img1Height"));
        case 2:
            return((String)cigarData.get("img2Height"));
        case 3:
            return((String)cigarData.get("img3Height"));
        case 4:
            return( (String)cigarData.get("img0Height")); // Transparent image height.
    }
    return null;
  }
    // should return a value of 6 if the column index corresponds to cigarIndex
  public int getItemCount(int column)
  {
      // Only the column the data source names as the cigar column (PERCENT_DONE_INDEX, 3) gets six
      // items; the others keep the superclass count.
      if (column == ((MonitorJobsTableDS)twoDDataSource).getCigarColumnIndex())
        return 6;
      return super.getItemCount(column);
  }

    // no spacing between the items of any column
  public int  getItemSpacing(int column)
  {
    return 0;
  }

  public int getItemType(int column, int itemIndex)
  {
    // Item indices 0 to 5 index itemTypes directly, so getItemCount and this array must stay the
    // same length.
    if (column == ((MonitorJobsTableDS)twoDDataSource).getCigarColumnIndex())
        return itemTypes[itemIndex];
    return super.getItemType(column, itemIndex);
  }

  public int  getColumnAlignment(int column)
  {
    if ( column == ((MonitorJobsTableDS)twoDDataSource).getCigarColumnIndex())
        return 201;
    return super.getColumnAlignment(column);
  }

  public String getImageAt(int row, int column)
  {
    return ((MonitorJobsTableDS)twoDDataSource).getImageAt(row, column);
  }

  private int[] itemTypes = new int[] {101, 101, // corresponds to start cigar
                                       101, 101, // corresponds to middle cigar
                                       101, 0}; // transparent image and the number

public String getUrlAt(int row, int column) {
    MonitorJobsTableDS twoDDataSource = (MonitorJobsTableDS) this.twoDDataSource;
    if (twoDDataSource!=null) {
      return twoDDataSource.getUrlAt(row, column);
    }
    return null;
  }
}
