/*
 * Models the object-privilege grants on one schema object as an editable bean that keeps two
 * ObjectPrivilegesAttributes sets, a current one and an original snapshot. The schema, object, row
 * and revoke-option accessors all read or write the current set. initialize loads the current set
 * through the shared initializer and then stores a deep clone as the original. privOptionsChanged
 * and the SQL generator compare the two sets to work out statements. The lazily built data source
 * shows the current rows as a table and reports which selected privileges are being removed.
 */
package oracle.sysman.emo.adm.schema;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class ObjectPrivilegeBean extends SchemaObject
{
   /**
    * Holds the shared generator singleton, fetched on the first getSQLGenerator call.
    */
   ObjectPrivsSQLGenerator    m_objPrivsSQLGenerator   = null;
   /**
    * Built on the first getPrivsDataSource call and reused afterwards, so the same instance, with
    * its selection and sort state, answers every later query.
    */
   ObjectPrivilegesDataSource m_objPrivsDataSource     = null;
   private String             m_header                 = "";

   /**
    * Both attribute sets must be installed before the setters run, because each setter casts
    * getCurrentAttributes and writes into it. The names go only into the current set, and the
    * original stays at empty defaults until initialize runs.
    */
   public ObjectPrivilegeBean(String sname, String oname, String otype)
   {
      super();

      setCurrentAttributes(new ObjectPrivilegesAttributes());

      setOriginalAttributes(new ObjectPrivilegesAttributes());

      setSchemaName(sname);

      setObjectName(oname);

      setObjectType(otype);

      setCreating(false);
   }

   public EMObjectSQLGenerator getSQLGenerator()
   {
      if (m_objPrivsSQLGenerator == null)
      {
         m_objPrivsSQLGenerator = ObjectPrivsSQLGenerator.getInstance();
      }
      return m_objPrivsSQLGenerator;
   }

   public EMObjectInitializer getInitializer()
   {
      return DBObjPrivsInitializer.getInstance();
   }

   /**
    * Loads from the database only for an existing object; while creating, the empty attribute sets
    * from the constructor are kept.
    */
   public void initializeAll()
      throws AdminObjectException
   {
      if (!isCreating())
      {
         initialize();
      }
   }

   public String getDestination()
   {
      return resolveURLPrefix("");
   }

   /**
    * Prepends "/objectPrivs" to def before the superclass resolves it; getDestination passes "",
    * so it resolves just "/objectPrivs".
    */
   public String resolveURLPrefix(String def)
   {
      return super.resolveURLPrefix("/objectPrivs" + def);
   }

   public void setSchemaName(String sname)
   {
      ((ObjectPrivilegesAttributes)getCurrentAttributes()).m_sname = sname;
   }

   public String getSchemaName()
   {
      return ((ObjectPrivilegesAttributes)getCurrentAttributes()).m_sname;
   }

   public String getObjectName()
   {
      return ((ObjectPrivilegesAttributes)getCurrentAttributes()).m_oname;
   }

   public void setObjectName(String oname)
   {
      ((ObjectPrivilegesAttributes)getCurrentAttributes()).m_oname = oname;
   }

   public void setObjectType(String otype)
   {
      ((ObjectPrivilegesAttributes)getCurrentAttributes()).m_otype = otype;
   }

   public String getObjectType()
   {
      return ((ObjectPrivilegesAttributes)getCurrentAttributes()).m_otype;
   }

   public int getNumRows()
   {
      return(((ObjectPrivilegesAttributes)getCurrentAttributes()).getNumRows());
   }

   public OneObjPrivsRowAttributes getRowAt(int index)
   {
      return(((ObjectPrivilegesAttributes)getCurrentAttributes()).getRowAt(index));
   }

   // This works on an object in getCurrent state
   public void removeRow(int rowIndex)
   {
      ((ObjectPrivilegesAttributes)getCurrentAttributes()).removeRow(rowIndex);
   }

   // This works on an object in the getCurrent state
   public void removeSelectedRows(Vector indexes)
   {
      ((ObjectPrivilegesAttributes)getCurrentAttributes()).removeSelectedRows(indexes);
   }

   // This works on an object in the getCurrent state.
   public void addRowsInFront(Vector vector)
   {
      ((ObjectPrivilegesAttributes)getCurrentAttributes()).addRowsInFront(vector);
   }

   public ObjectPrivilegesDataSource getPrivsDataSource()
   {
      if (m_objPrivsDataSource == null)
      {
         m_objPrivsDataSource = new ObjectPrivilegesDataSource(this);
      }
      return m_objPrivsDataSource;
   }

   public boolean isRemovingRefPriv()
   {
      return(getPrivsDataSource().isRemovingRefPriv());
   }

   public boolean isRemovingExecPriv()
   {
      return(getPrivsDataSource().isRemovingExecPriv());
   }

   public void initialize()
       throws AdminObjectException
   {
      // The current set must be loaded before it is cloned below. Cloning first would leave an
      // empty original, and every loaded row would then look like a new grant.
      getInitializer().initialize(getCurrentAttributes(), getEMConnection());

      // make a copy as the original one
      setOriginalAttributes((ObjectPrivilegesAttributes) ((ObjectPrivilegesAttributes)
                            getCurrentAttributes()).clone());

      // The current and original sets are now equal, so the bean starts out unmodified.
      setModified(false);

      setInitialized(true);
   }

   public Vector getSqlList()
   {
      // When no statements are returned, a one-element vector holding an empty string is returned
      // instead, so callers never get null.
      Vector sqls = getEditSQLs();
      if (sqls == null)
      {
         sqls = new Vector(1);
         sqls.add("");
      }
      return sqls;
   }

   /*
   ** This works on an object in the Original state
   */
   public Vector getOrigPrivilegesList()
   {
      return(((ObjectPrivilegesAttributes)getOriginalAttributes()).getPrivilegesList());
   }

   /*
   ** This works on an object in the getCurrent state.
   */
   public Vector getPrivilegesList()
   {
      return(((ObjectPrivilegesAttributes)getCurrentAttributes()).getPrivilegesList());
   }

   /**
    * Reports a change when the row counts differ. With equal counts, it reports a change only if
    * some current row has no match in the original, where a match also compares grantable.
    * Example: original {SELECT to A}, current {SELECT to A with grant option}; the counts are 1
    * and 1, the row has no match, and the result is true.
    */
   public boolean privOptionsChanged()
   {
      ObjectPrivilegesAttributes origAttrs = (ObjectPrivilegesAttributes)getOriginalAttributes();
      ObjectPrivilegesAttributes currAttrs = (ObjectPrivilegesAttributes)getCurrentAttributes();

      boolean privOptionsChanged = true;
      if (origAttrs.getNumRows() == getNumRows())
      {
         privOptionsChanged = false;
         int numRows = getNumRows();
         for(int i = 0; i < numRows; i ++)
         {
            boolean rowIsInBoth = false;
            if (origAttrs.contains(getRowAt(i)) != -1)
            {
               rowIsInBoth = true;
            }
            if (!rowIsInBoth)
            {
               privOptionsChanged = true;
               break;
            }
         }
      }
      return(privOptionsChanged);
   }

   public void setRevokeCascadeOption(boolean revokeCascade)
   {
      ((ObjectPrivilegesAttributes)getCurrentAttributes()).m_revokeCascade = revokeCascade;
   }

   public boolean getRevokeCascadeOption()
   {
      return(((ObjectPrivilegesAttributes)getCurrentAttributes()).m_revokeCascade);
   }

   public void setRevokeForceOption(boolean revokeForce)
   {
      ((ObjectPrivilegesAttributes)getCurrentAttributes()).m_revokeForce = revokeForce;
   }

   public boolean getRevokeForceOption()
   {
      return(((ObjectPrivilegesAttributes)getCurrentAttributes()).m_revokeForce);
   }

   /**
    * REFERENCES is checked first, so when both REFERENCES and EXECUTE rows are selected, only the
    * references instruction is returned. When neither is selected, the result is "".
    */
   public String getRevokeOptionsText()
   {
      String revokeOptions = "";
      if (isRemovingRefPriv())
      {
         // The message class is loaded once and cached in the static dbObjectMsgClass; only its
         // name is passed to getNLSMsg.
         revokeOptions = getNLSMsg((dbObjectMsgClass == null
                                    ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                    : dbObjectMsgClass).getName(), "OBJ_REF_PRIV_REVOKE_OPT_INSTRUCTION");
      }
      else if (isRemovingExecPriv())
      {
         revokeOptions = getNLSMsg((dbObjectMsgClass == null
                                    ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
                                    : dbObjectMsgClass).getName(), "OBJ_EXEC_PRIV_REVOKE_OPT_INSTRUCTION");
      }
      return revokeOptions;
   }

   public void setHeader(String header)
   {
      m_header = header;
   }

   public String getHeader()
   {
      return m_header;
   }

   /**
    * Wraps the checked ClassNotFoundException in a NoClassDefFoundError, so callers need no throws
    * clause.
    */
   static Class loadClass(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch(ClassNotFoundException cnfe)
      {
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }


   // Lazily loaded by getRevokeOptionsText
   static Class dbObjectMsgClass;

}
