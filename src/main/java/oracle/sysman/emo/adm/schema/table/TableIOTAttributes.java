/*
 * Wraps the inherited IOT overflow settings in table-specific accessors; the tablespace accessors
 * read and write through the overflow segment attributes.
 */
package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.utilities.IOTAttributes;

/**
* This class represents the Table DDL attributes that IOT mapping requires.
*/

public class TableIOTAttributes extends IOTAttributes 
{

public boolean isOverflow()
{ 
    return getOverflow();
}

public SchemaObjectSegmentAttributes getOverflowSegmentAttr()
{ 
    return getOverflowAttrs();
}

/**
 * Takes an argument and replaces the overflow segment attributes.
 */
public void getOverflowSegmentAttr(SchemaObjectSegmentAttributes newAttr)
{ 
    setOverflowAttrs(newAttr);
}

public String getOverflowTablespace()
{ 
    // Needs overflow segment attributes to be present, because the result of getOverflowAttrs is
    // dereferenced without a check.
    return getOverflowAttrs().getTblspcName();
}

public void setOverflowTablespace(String tblspcName)
{ 
    getOverflowAttrs().setTblspcName(tblspcName);
}

}
