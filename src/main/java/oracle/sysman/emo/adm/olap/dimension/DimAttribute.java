/*
 * Plain holder for one dimension attribute. The constructor sets id and type to -1 and gives empty
 * strings and an empty level-name array instead of nulls.
 */
package oracle.sysman.emo.adm.olap.dimension;

public class DimAttribute
{
    public int id;
    public String attributeName;
    public String displayName;
    public String description;
    public LevelAttributeName[] levelAttributeNames;
    public int type;

    public DimAttribute()
    {
        id = -1;
        attributeName = new String();
        displayName   = new String();
        description = new String();
        levelAttributeNames = new LevelAttributeName[0];
        type = -1;
    }
}
