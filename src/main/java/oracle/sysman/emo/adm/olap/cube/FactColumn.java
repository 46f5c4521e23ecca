/*
 * Holds one fact table column as a name and data type pair; both start as empty strings, and each
 * setter passes its value through util.stringToString before storing it.
 */
package oracle.sysman.emo.adm.olap.cube;

import oracle.sysman.emo.adm.olap.util;

public class FactColumn {

    private String sColumnName;
    private String sDataType;

    public FactColumn() {
        sColumnName = "";
        sDataType   = "";
    }

    public void setColumnName(String columnName) {
        sColumnName = util.stringToString(columnName);
    }

    public String getColumnName(){
        return sColumnName;
    }

    public void setDataType(String dataType) {
        sDataType = util.stringToString(dataType);
    }

    public String getDataType(){
        return sDataType;
    }
}
