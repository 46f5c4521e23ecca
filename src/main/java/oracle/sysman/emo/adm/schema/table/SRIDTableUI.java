/*
 * Table UI for an SRIDTableDS that gives every column the form value name "srid" and lets
 * resetList move the view back to the first row.
 */
package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SRIDTableUI extends SimpleTableUIDataSource {
    public SRIDTableUI(SRIDTableDS ds)
    {
        super(ds);
        
        indexOfFirstVisibleRow = 0;
    }

    public String getFormValueName(int colIndex)
    {
        return "srid";
    }

    public void setIndexOfFirstVisibleRow(int indx) {
    	this.indexOfFirstVisibleRow = indx;
    }
}
