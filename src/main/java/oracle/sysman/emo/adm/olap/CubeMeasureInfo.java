/*
 * Plain holder of one cube measure's name, dName, sCol, dType and desc strings plus an isAdded
 * flag, all public and set together by the constructor.
 */
package oracle.sysman.emo.adm.olap;

public class CubeMeasureInfo
{
    //---------------------------------------------------------------------
    //  constructor
    //---------------------------------------------------------------------
    public CubeMeasureInfo(String name, String dName, String sCol,
                           String dType, String desc, boolean isAdded)
    {
        this.name    = name;
        this.dName   = dName;
        this.sCol    = sCol;
        this.dType   = dType;
        this.desc    = desc;
        // Field initializers run first, so these assignments replace the empty-string and false
        // defaults, including with null.
        this.isAdded = isAdded;
    }

    //---------------------------------------------------------------------
    //  member variables
    //---------------------------------------------------------------------
    public String name = new String();
    public String dName = new String();
    public String sCol = new String();
    public String dType = new String();
    public String desc = new String();
    public boolean isAdded = false;
};
