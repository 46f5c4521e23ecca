package oracle.sysman.db.rprt.rules;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 *  Table UI data source for the Rules report.
 */

public class RulesUIDataSource extends SimpleTableUIDataSource implements RulesConstants
{

  /**
   *  Constructor
   *  @param ds - The TwoDDataSource (in this case, a RulesDataSource) object used to build this
   */
   public RulesUIDataSource (TwoDDataSource ds)
   {
     // Table paging starts at the first row.
     super (ds);
     setIndexOfFirstVisibleRow(0);
   }

   // *************************************************************************
   //
   // other methods supporting the table data display
   //
   // *************************************************************************

   /**
    *  Return the image to be displayed at the given row and column in the table.
    *  @param row the row number
    *  @param col the column number
    */
   public String getImageAt(int row, int col)
   {
      // The cast requires the wrapped source to be a RulesDataSource; any other type throws
      // ClassCastException.
      return ((RulesDataSource)twoDDataSource).getImageAt(row, col);
   }

   /**
    *  Get width of the image at the given row and column.
    *  @param row - desired row
    *  @param col - desired column
    */
   public String getImageWidthAt(int row, int col)
   {
     // All images have a fixed width of 16.
     //

     return "16";
   }

   /**
    * Get height of the image at the given row and column.
    *  @param row - desired row
    *  @param col - desired column
    */
   public String getImageHeightAt(int row, int col)
   {
      // All images have a fixed height of 16.
      //
      return "16";
   }

}
