/*
 * Builds the view link for one row of a schema-objects search table. It reads the schema, name and
 * type cells from the row's data source and strips the spaces from the cell just after the name,
 * lowercasing it into a path segment. URLUtil then joins that path with the collected parameters,
 * and the cancel parameter points back to the redisplayed search page.
 */
package oracle.sysman.emo.adm;

import java.util.HashMap;

import oracle.sysman.emSDK.util.jdk.URLUtil;

public class AllSchemaTypeDescriptor extends DBObjectDescriptor
{
    /**
     * The object type is always read from column 2, whatever the schema and name column indexes
     * are.
     */
    private static int OBJECT_TYPE_INDEX = 2;
    private static String WHITE_SPACE = " ";

    public AllSchemaTypeDescriptor(String objType , String elementName , int numUIColumn , String extensionClassName, String subgroupName , String[] dbColumns , DBObjectCommandHandler handler , DBObjectsMCWInfo mcwInfo , int schemaIndex , int nameIndex )
    {
        super( objType, elementName, numUIColumn, extensionClassName, subgroupName, dbColumns, handler, mcwInfo, schemaIndex, nameIndex );
    }

    public String getUrlAt(int rowIndex, int columnIndex, DBObjectsTwoDUIDataSource tds)
    {
        HashMap hm =  new HashMap();

        Object schemaName = tds.getDataAt(rowIndex, getSchemaColumnIndex());
        hm.put("sname", schemaName);
        Object objectName = tds.getDataAt(rowIndex, getNameColumnIndex());
        hm.put("oname", objectName);
        hm.put("event", "view");

        Object objectType = tds.getDataAt(rowIndex, OBJECT_TYPE_INDEX);
        hm.put("otype", objectType);

        // the column after the name holds the object type label used to pick the controller
        String objectSelector = (String)tds.getDataAt(rowIndex, getNameColumnIndex()+ 1);
        // The selector cell must hold a non-null String for the cast and trimSpaces to work; for
        // example "Materialized View" becomes "materializedview", giving
        // "/console/database/schema/materializedview".
        objectSelector = trimSpaces(objectSelector);
        objectSelector = objectSelector.toLowerCase();

        String ref = "/console/database/schema/" + objectSelector ;

        hm.put("cancelURL",
          "/console/database/databaseObjectsSearch?event=redisplay" );

        ref = URLUtil.getURL(ref, hm);
        return ref;
    }

    /**
     * Removes every plain space by cutting at each one in turn, while tabs and other whitespace
     * stay; for example "A B  C" goes "A" + "B  C", then "AB" + " C", then "AB" + "C", ending as
     * "ABC".
     */
    protected String trimSpaces(String objectSelector)
    {
        if (objectSelector.length() == 0) {
            return objectSelector;
        }
        String tempStr, returnStr = "";
        tempStr = objectSelector;

        int i = objectSelector.indexOf(WHITE_SPACE);
        if (i == -1) {
            return objectSelector;
        }

        while (i != -1) {
            returnStr += tempStr.substring(0,i);
            tempStr = tempStr.substring(i+1);
            i = tempStr.indexOf(WHITE_SPACE);
        }
        returnStr += tempStr;

        return returnStr;
    }

}
