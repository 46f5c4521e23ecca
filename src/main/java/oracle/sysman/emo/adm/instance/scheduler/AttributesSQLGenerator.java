package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class AttributesSQLGenerator extends DBObjectSQLGenerator
{
  public static AttributesSQLGenerator getSQLGenerator() {return new AttributesSQLGenerator();}

  public String getAttrSQL(BaseAdminObject adminObject, String attrName, String attrValue)
  {
    // Fills the name and the already quoted value into the set_attribute template, in that order.
    return doSubs(AttributesSQLList.setAttribute, new String[]{attrName, attrValue});
  }


  /**
   * getEditSQLs
   *
   * Purpose:  To generate edit SQL for the current AdminObject
   *
   * @param   adminObject:  the current AdminObject
   * @return  Vector: a Vector containing SQL strings
   */
  public Vector getEditSQLs(BaseAdminObject adminObject)
  {
    Vector vTemp = new Vector();

    StringBuffer sbSQL = new StringBuffer();

    GlobalAttributes globalAttributes = (GlobalAttributes)adminObject;
    AttributesAttributes curAttributes = (AttributesAttributes)globalAttributes.getCurrentAttributes();
    AttributesAttributes oriAttributes = (AttributesAttributes)globalAttributes.getOriginalAttributes();

    GenDataObjectList curGenDataObjectList = curAttributes.m_attributesList;
    GenDataObjectList oriGenDataObjectList = oriAttributes.m_attributesList;

    DictionaryData oriDictionaryData;
    DictionaryData curDictionaryData;

    String oriAttr;
    String oriValue;

    String curAttr;
    String curValue;

    // Items are matched by position, not by name, so both lists must have the same length and
    // order; a longer current list has its extra rows ignored.
    for(int item = 0; item < oriGenDataObjectList.getMax(); item++)
    {
      oriDictionaryData = (DictionaryData)oriGenDataObjectList.getActualItem(item);
      oriAttr = (String)oriDictionaryData.selectValue(null, AttributesConstants.ATTR);
      oriValue = (String)oriDictionaryData.selectValue(null, AttributesConstants.VAL);

      curDictionaryData = (DictionaryData)curGenDataObjectList.getActualItem(item);
      curAttr = (String)curDictionaryData.selectValue(null, AttributesConstants.ATTR);
      curValue = (String)curDictionaryData.selectValue(null, AttributesConstants.VAL);

      // An empty value resets the attribute to SQL null, but only if it had a value before; empty
      // to empty makes no statement.
      if (curValue == null || curValue.equals(""))
      {
        // generate SQL to set this attribute to null.
        if (oriValue != null && !oriValue.equals(""))
          sbSQL.append(getAttrSQL(adminObject, curAttr, "null"));
      }
      else if (!curValue.equals(oriValue))
      {
        // quotes in the value are doubled so it stays one string literal
        sbSQL.append(getAttrSQL(adminObject, curAttr, "'" + curValue.replace("'", "''")  + "'"));
      }
    }

    // All changed attributes go into one anonymous block, for example BEGIN, two set_attribute
    // calls, END. With no changes, null is returned instead of an empty Vector.
    if (sbSQL.length() > 0)
    {
      sbSQL.insert(0, "BEGIN\n");
      sbSQL.append("END;\n");
      vTemp.addElement(sbSQL.toString());
    }
    else
      return null;

    return vTemp;
  }

  /**
   * getDropSQLs
   *
   * Purpose:  To generate drop SQL for the passed object.
   *
   * @param   curDBObject:  the object to drop
   * @return  Vector: a Vector containing SQL strings
   */
  public Vector getDropSQLs(DBObject curDBObject)
  {
    // Global attributes cannot be dropped, so there is never any drop SQL.
    return null;
  }
}
