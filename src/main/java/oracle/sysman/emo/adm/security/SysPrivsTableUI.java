package oracle.sysman.emo.adm.security;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class
 SysPrivsTableUI
 extends SimpleTableUIDataSource
{

    /*  ========================================================================
     constructor
     param        dataSource - system privileges table data source
     ======================================================================== */
  SysPrivsTableUI(
   SysPrivsTableDS
    dataSource )
  //  **********************************
  {
   super(dataSource);

   // Rows are numbered from zero, matching the row index used by the data source.
   indexOfFirstVisibleRow=0;  //begin with 0

  }


    //
    //  Description
    //    This routine returns Specific short description for a particular row and
    //    column.
    //  ===============================================================================
    public String
     getShortDescAt(int  row, int
      column )
     {
  // Tooltips come from the data source, so only the admin column has one.
  return ((SysPrivsTableDS)getTwoDDataSource()).getShortDescAt(row,column);
 }

   }
