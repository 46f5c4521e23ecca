/*
 * Holds one archived log's values, all as strings that start empty, so getters return "" until an
 * initializer fills them.
 */
package oracle.sysman.emo.adm.storage.archivelog;

import oracle.sysman.emSDK.admObj.Attributes;

/**
 * Attributes of an archived log object.
 * 
 */

public class ArchivelogAttributes extends Attributes
{
    public String sequenceNum = "";
    public String size = "";
    public String archivalTime = "";
    public String firstChangeNum = "";
    public String firstChangeTime = "";
    public String lastChangeNum = "";
    public String lastChangeTime = "";
}
