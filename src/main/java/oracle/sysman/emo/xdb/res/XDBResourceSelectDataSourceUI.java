package oracle.sysman.emo.xdb.res;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class XDBResourceSelectDataSourceUI extends SimpleTableUIDataSource
  {

    public XDBResourceSelectDataSourceUI(
        XDBResourceSelectDataSource twoDDataSource)
    {
      super(twoDDataSource);

      // start iterator at 0
      this.indexOfFirstVisibleRow = 0;

    }

    /**
     * This method will need to overriden and make sure that it returns the
     * value from the column mapped to the "variable"ized name of the column
     */
    public String getFormValueName(int iColIndex)
    {
      String strName = "";

      // The form value column is named "XDBResource", matching the checkbox name set in
      // getResValues.
      if (((XDBResourceSelectDataSource) twoDDataSource)
          .isFormValueField(iColIndex))
      {
        strName = "XDBResource";
      }
      else
      {
        // Other columns are named by their localized header text.
        strName = twoDDataSource.getColumnNames()[iColIndex];
      }

      return strName;
    }

    public Object getDataAt(int iRowIndex, int iColIndex)
    {

      // the form value column takes its data from the first column
      if (((XDBResourceSelectDataSource) twoDDataSource)
          .isFormValueField(iColIndex))
      {
        // Redirected to column 0, so the submitted form value is the resource owner string that
        // getDataAt returns for that column.
        iColIndex = 0;
      }

      return super.getDataAt(iRowIndex, iColIndex);
    }

  }
