/*
 * Fills MViewLogAttributes from an XML description rather than from the database, through one
 * shared instance. initialize(Attributes, Node) gets the accessor of type 12 and forwards to
 * initialize(Attributes, XMLAccessor). That method sets the original name and schema, then copies
 * the degree, the logging options and the filter columns. The degree mapping matches the database
 * initializer, but here the cache flag is always set to false and no server version check is made.
 */
package oracle.sysman.emo.adm.schema.mvlog;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLMViewLogAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBMViewLogXmlInitializer extends EMObjectXmlInitializer
{
    private static DBMViewLogXmlInitializer s_instance = null;

    public  static DBMViewLogXmlInitializer instance()
    {
       if ( s_instance == null)
       {
          s_instance = new DBMViewLogXmlInitializer();
       }
       return s_instance;
     }

     /**
      * Private, so instance() is the only way to obtain an object.
      */
     private DBMViewLogXmlInitializer()
     {
     }

    public void  initialize(Attributes pAttrs, Node pNode)
       throws AdminObjectException {
       if (pNode == null)
          throw new AdminObjectException("Invalid (null) xml for mvlog initialization.");
       MViewLogAttributes mlAttr = (MViewLogAttributes)pAttrs;

       XMLAccessor a = XMLAccessor.getXMLAccessorForType(12,
        (XMLNode)pNode);
       if (a == null)
             throw new AdminObjectException("Invalid (null) MView Log Accessor.");

       // The accessor overload can also be called directly, but its argument must be an
       // XMLMViewLogAccessor or the cast fails.
       initialize(pAttrs, a);

     }
    public void  initialize(Attributes pAttrs, XMLAccessor pAccessor)
       throws AdminObjectException {

       MViewLogAttributes mlAttr = (MViewLogAttributes)pAttrs;
       XMLMViewLogAccessor mvAccessor = (XMLMViewLogAccessor)pAccessor;
       // The original name comes from the XML, so segment lookups keyed on it use the name
       // recorded there.
       mlAttr.setOrigObjName(mvAccessor.getName());
       mlAttr.setSchemaName(mvAccessor.getSchema());
       initializeGeneralAttributes(mlAttr, mvAccessor);
       initializeBasicAttributes(mlAttr, mvAccessor);
       initializeFilterColumnsAttributes(mlAttr, mvAccessor);

       }
       /**
        * All five values are copied with no version check, unlike the database path, which skips
        * the sequence and new-value flags below 9.0.
        */
       protected void initializeBasicAttributes(MViewLogAttributes mlAttr, XMLMViewLogAccessor mvAccessor)
             throws AdminObjectException
       {
           mlAttr.m_onTableName = mvAccessor.getOnTableName();
           mlAttr.m_bUseRowID = mvAccessor.getUseRowID();
           mlAttr.m_bUsePrimaryKey = mvAccessor.getUsePrimaryKey();
           mlAttr.m_bUseSequenceValue = mvAccessor.getUseSequenceValue();
           mlAttr.m_bUseNewValue = mvAccessor.getUseNewValue();

       }
       protected void initializeGeneralAttributes(MViewLogAttributes mlAttr, XMLMViewLogAccessor mvAccessor)
       {
            /* Get the degree. */
           String sValue = mvAccessor.getDegree();
           // A null degree means not parallel; m_bDefaultDegree and m_degree then keep their prior
           // values.
           if (sValue != null)
           {
             if (sValue.equals("1"))
               mlAttr.m_bParallel = false;
             else
             {
               mlAttr.m_bParallel = true;
               if (sValue.equals("DEFAULT"))
               {
                 mlAttr.m_bDefaultDegree = true;
                 mlAttr.m_degree = -1;
               }
               else
               {
                 mlAttr.m_bDefaultDegree = false;
                 mlAttr.m_degree = Integer.parseInt(sValue);
               }
             }
           }
           else
             mlAttr.m_bParallel = false;

           // Cache is not read from the XML and is always false on this path.
           mlAttr.m_bCache = false;

       }
       protected void initializeFilterColumnsAttributes(MViewLogAttributes mlAttr, XMLMViewLogAccessor mvAccessor)
       {
           String[] saValues = mvAccessor.getFilterColumns();
           mlAttr.m_filterColumns.removeAllElements();
           // A null or empty array leaves the list empty, and null entries are skipped, so {"A",
           // null, "B"} gives [A, B].
           if ((saValues != null) && (saValues.length > 0))
           {
             for (int i = 0; i < saValues.length; i++)
             {
               String sValue = saValues[i];
               if (sValue != null)
                  mlAttr.m_filterColumns.addElement(sValue);
             }
           }

       }
}
