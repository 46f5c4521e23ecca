/*
 * Fills a table's constraint list and marks its primary-key columns from an XML table definition.
 * initialize rejects a null node and hands off to initializeGeneral. initializeGeneral looks up
 * the four constraint-list paths in the order CHECK, PRIMARY, UNIQUE, FOREIGN. For each child node
 * of a list it builds one constraint object, adds it to the table's constraint attributes, then
 * fills in that constraint's column names. One running ordinal is shared across all four types,
 * and a single lazily created instance is handed out by instance().
 */
package oracle.sysman.emo.adm.schema.table;

import java.util.Vector;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTableConstraintsAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DBTableConstraintsXmlInitializer extends EMObjectXmlInitializer
{
  public static DBTableConstraintsXmlInitializer instance()
  {
    // The instance is created on the first call, and every later call returns that same object.
    if (s_instance==null)
      s_instance = new DBTableConstraintsXmlInitializer();

    return s_instance;
  }

  /**
   * Initialize the table constraints attributes.
   * @param attrs reference to the attributes of the model counterpart.
   * @param node xml definition
   * @throws AdminObjectException
   */
   public void initialize(Attributes attrs, Node node)
                         throws AdminObjectException
   {
     // A null node is refused here, before initializeGeneral casts it to XMLNode.
     if (node == null)
       throw new AdminObjectException(
             "Invalid xml initialize for table columns");

     initializeGeneral(attrs, node);
   }

  /**
   * Initialize the table constraints attributes.
   * @param attrs reference to the Attributes of Table Object.
   * @param node reference to xml node.
   * @throws AdminObjectException
   */
   protected void initializeGeneral(Attributes attrs, Node node)
                                         throws AdminObjectException
   {
     int idx;
     // attrs must be a TableAttributes; the constraint and column attributes it holds are updated
     // in place.
     TableAttributes      tAttrs         = (TableAttributes)attrs;
     TableConstraintsAttributes consAttrs= tAttrs.getConstraintsAttr();
     TableColumnsAttributes colAttrs     = tAttrs.getTableColumnsAttr();

     OneTableConstraintAttributes oneTableConnAttrs;

     Node        xmlNode;
     NodeList    nl     = null;
     XMLAccessor acc    = null;

     int n              = 0;
     // The ordinal starts at 1 and is not reset per type. For example, two CHECK constraints get 1
     // and 2, so the first PRIMARY constraint gets 3.
     short consOrdinal  = 1;

     //for each constraint type that has an entry in the XML file initialize
     for (int i=0;i<S_CONSTRAINT_TYPE_IDS.length;i++)
     {
      // nl is cleared each pass so that a failed or empty lookup cannot reuse the previous type's
      // node list.
      nl      = null;
      try
      {
        // Any failure in the lookup or in getChildNodes is swallowed, so that type simply
        // contributes no constraints.
        xmlNode = ((XMLNode)node).selectSingleNode(S_CONSTRAINT_PATH_IDS[i]);

        if ((xmlNode!=null))
          nl = ((XMLNode)xmlNode).getChildNodes();
      }
      catch(Throwable t)
      {}

      //initialize the attibutes
      if ((nl!=null) && ((n = nl.getLength())>0))
      {
        for (idx=0;idx<n;idx++)
        {
          // Every child node of the list is wrapped in an accessor and treated as one constraint
          // definition.
          acc = XMLAccessor.getXMLAccessorForType(
                             102,(XMLNode)nl.item(idx));

          // The post-increment passes the current ordinal and then advances it for the next
          // constraint of any type.
          oneTableConnAttrs = 
                              initializeTableConstraintAttributes(acc,
                                                                  consOrdinal++,
                                                                  S_CONSTRAINT_TYPE_IDS[i]);

          // The constraint is added before its columns are set, and initializeConstraintColumns
          // then updates this same object.
          consAttrs.addConstraint(oneTableConnAttrs);

          initializeConstraintColumns(acc,
                                      oneTableConnAttrs,
                                      tAttrs,
                                      colAttrs);
        }
      }
     }
   }

   /**
    * Initialize constraint attributes of one table
    * from the given XML constraint definition.
    * @param acc
    * @param constraintOrdinal
    * @param constraintType
    */
   private OneTableConstraintAttributes initializeTableConstraintAttributes(XMLAccessor acc,
                                                                     short constraintOrdinal,
                                                                     String constraintType)
                                                                     throws AdminObjectException
   {
     XMLTableConstraintsAccessor tableConstraintAcc;
     OneTableConstraintAttributes oneTableConstraintAttr;

     oneTableConstraintAttr = new OneTableConstraintAttributes();

     // A null accessor aborts the whole initialization; the object created just above is
     // discarded.
     if (acc == null)
       throw new AdminObjectException("Invalid Table Constraint Accessor.");

     // The accessor must be an XMLTableConstraintsAccessor, or this cast throws
     // ClassCastException.
     tableConstraintAcc = (XMLTableConstraintsAccessor)acc;

     oneTableConstraintAttr.setConstraintOrdinal(constraintOrdinal);
     oneTableConstraintAttr.setConstraintType(constraintType);
     oneTableConstraintAttr.setConstraintName(tableConstraintAcc.getConstraintName());
     // These getters receive the constraint type because what they return depends on it.
     oneTableConstraintAttr.setCheckCondition(tableConstraintAcc.getCheckCondition(constraintType));
     oneTableConstraintAttr.setRefdSchema(tableConstraintAcc.getRefdSchema(constraintType));
     oneTableConstraintAttr.setRefdConsName(tableConstraintAcc.getRefdConsName(constraintType));
     oneTableConstraintAttr.setCascadeOnDelete(tableConstraintAcc.getCascadeOnDelete(constraintType));
     oneTableConstraintAttr.setDisable(tableConstraintAcc.getDisable());
     oneTableConstraintAttr.setDeferrable(tableConstraintAcc.getDeferrable());
     oneTableConstraintAttr.setDeferred(tableConstraintAcc.getDeferred());
     oneTableConstraintAttr.setValidate(tableConstraintAcc.getValidate());
     oneTableConstraintAttr.setEnforceConstraint(tableConstraintAcc.getEnforceConstraint());
     oneTableConstraintAttr.setGeneratedName(tableConstraintAcc.getGeneratedName());
     oneTableConstraintAttr.setRefConstraintId(tableConstraintAcc.getRefConstraintId(constraintType));
     oneTableConstraintAttr.setColumnLevelConstraint(tableConstraintAcc.getColumnLevelConstraint());
     // A referenced table name is read only for FOREIGN constraints; the other types leave it
     // unset.
     if ("FOREIGN".equals(oneTableConstraintAttr.getConstraintType()))
     oneTableConstraintAttr.setRefdTableName(tableConstraintAcc.getRefdTableName());
     // The constraint is flagged as not new because it was read from an existing definition.
     oneTableConstraintAttr.setNew(false);

     return oneTableConstraintAttr;
   }

  /**
   * Initializes the list of columns used for one particular constraint
   * with the information from the given XML constraint definition
   * @param acc
   * @param oneConstraintAttrs
   * @param tAttrs
   * @param colAttrs
   * @throws AdminObjectException
   */
   protected void initializeConstraintColumns(XMLAccessor acc,
                                              OneTableConstraintAttributes oneConstraintAttrs,
                                              TableAttributes tAttrs,
                                              TableColumnsAttributes colAttrs)
                                              throws AdminObjectException
   {
     int idx;
     int colID;
     int n = 0;

     NodeList nl        = null;
     XMLNode  xmlNode;
     XMLTableConstraintsAccessor tableConstraintAcc;
     OneTableColumnAttributes oneColAttrs;

     Vector colVec      = new Vector();

     String cName       = oneConstraintAttrs.getConstraintName();

     if (acc == null)
       throw new AdminObjectException("Invalid Table Constraint Accessor.");
     else
     {
       tableConstraintAcc = (XMLTableConstraintsAccessor)acc;
       // The accessor supplies one node per column taking part in this constraint.
       nl = tableConstraintAcc.getConstraintColumns();

       if ((nl!=null) && ((n = nl.getLength())>0))
       {
         for (idx=0;idx<n;idx++)
         {
           //for each column initialize
           if ((xmlNode = (XMLNode)nl.item(idx)) != null)
           {
             colVec.addElement(XMLTableConstraintsAccessor.getColumnName(xmlNode));

             // A non-numeric column ID throws NumberFormatException, which is not caught here and
             // leaves earlier constraints already added.
             colID = Integer.parseInt(XMLTableConstraintsAccessor.getColumnID(xmlNode));

             if (oneConstraintAttrs != null)
             {
               // The constraint's column is matched to the table column by numeric ID, not by
               // name.
               oneColAttrs = colAttrs.getColumnWithID(colID);

               // Only PRIMARY constraints change the table columns: each listed column is flagged
               // as a key column and as changed.
               if ("PRIMARY".equals(oneConstraintAttrs.getConstraintType()))
               {
                 oneColAttrs.setPrimaryKeyCol(true);
                 oneColAttrs.setChanged(true);
               }
             }
          }
        }
      }

      // The name list is set even when it is empty, for example when the constraint lists no
      // columns.
      if (oneConstraintAttrs != null)
        oneConstraintAttrs.setColumnNames(colVec);
    }
  }

   private static DBTableConstraintsXmlInitializer s_instance = null;

   private DBTableConstraintsXmlInitializer()
 {}

 /**
  * Absolute paths are used, so they are resolved from the document root rather than from the
  * passed node.
  */
 private static final String X_CONSTRAINTS          = "/TABLE/CONSTRAINTS";
 private static final String X_CON_CK_LIST          = X_CONSTRAINTS     + "/CHECK_CONSTRAINT_LIST";
 private static final String X_CON_PK_LIST          = X_CONSTRAINTS     + "/PRIMARY_KEY_CONSTRAINT_LIST";
 private static final String X_CON_UK_LIST          = X_CONSTRAINTS     + "/UNIQUE_KEY_CONSTRAINT_LIST";
 private static final String X_CON_FK_LIST          = X_CONSTRAINTS     + "/FOREIGN_KEY_CONSTRAINT_LIST";

 /**
  * This array and S_CONSTRAINT_PATH_IDS run in parallel: index i pairs a type with its list path.
  * Their order fixes the order in which ordinals are assigned.
  */
 public final static String[] S_CONSTRAINT_TYPE_IDS =
   {"CHECK", "PRIMARY", "UNIQUE", "FOREIGN"};

 public final static String[] S_CONSTRAINT_PATH_IDS =
   {X_CON_CK_LIST, X_CON_PK_LIST, X_CON_UK_LIST, X_CON_FK_LIST};

}
