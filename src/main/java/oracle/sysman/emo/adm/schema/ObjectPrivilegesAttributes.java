package oracle.sysman.emo.adm.schema;

import java.util.Vector;

/**
 * Holds the schema, object name and object type, plus one OneObjPrivsRowAttributes per privilege
 * row, for a single object.
 */
public class ObjectPrivilegesAttributes extends SchemaAttributes
{
   public String m_sname;
   public String m_oname;
   public String m_otype;

   public boolean m_revokeCascade;
   public boolean m_revokeForce;

   private Vector m_privileges;

   public ObjectPrivilegesAttributes()
   {
      m_sname     = "";
      m_oname     = "";
      m_otype     = "";
      m_revokeCascade  = false;
      m_revokeForce    = false;
      m_privileges = new Vector();
   }

   public Vector getPrivilegesList()
   {
      return m_privileges;
   }


   /**
    *  Adds the OneObjPrivsRowAttributes.
    */
   public void addRow(OneObjPrivsRowAttributes row)
   {
      m_privileges.add(row);
   }


   /*
   ** Insert a list of rows in the front of the privileges list. If any row has the same paramenters in
   ** the OneObjPrivsRowAttributes as one of the current rows in the privileges list will remove the row
   ** in the current list and then insert the new inserted row.
   */
   public void addRowsInFront(Vector rows)
   {
      // Remove rows from the current list that match an added row.
      Vector frontRows = new Vector();


      for(int r=0; r < rows.size(); r++)
      {
         OneObjPrivsRowAttributes row2Add = (OneObjPrivsRowAttributes) rows.elementAt(r);
         // The match ignores grantable. A re-added row that differs only in its grant option
         // therefore replaces the existing row instead of duplicating it. Only the first match is
         // removed for each added row.
         int rowLevel = contains(row2Add, false);
         if (rowLevel != -1)
         {
            removeRow(rowLevel);
         }

         // Add this to a front row Rows.
         frontRows.add(row2Add);
      }

      // Now insert all the frontRows objects into thr privileges list at the top of the list.
      m_privileges.addAll(0, frontRows);
   }

   /**
    * Resets the privileges list.
    */
   public void resetPrivilegesList()
   {
      m_privileges.removeAllElements();
   }


   public int getNumRows()
   {
      int numRows = m_privileges.size();
      return(numRows);
   }

   /*
   ** removes the row at rowIndex position from the vector containing the privileges
   */
   public void removeRow(int rowIndex)
   {
      int numRows = getNumRows();
      // An out-of-range index is ignored without error.
      if((rowIndex >= 0) && (rowIndex < numRows ))
      {
         m_privileges.remove(rowIndex);
      }
      return;
   }

   // Removes the selected rows given by thier indexes
   public void removeSelectedRows(Vector indexes)
   {
      Vector rows = new Vector();

      for(int i=0; i < indexes.size() ; i ++)
      {
         // Indexes are turned into row objects before anything is removed, so deleting one row
         // does not shift the positions of the others.
         rows.add(getRowAt(((Integer)indexes.elementAt(i)).intValue()));
      }

      m_privileges.removeAll(rows);
      return;
   }

   /**
    * Returns the OneObjPrivsRowAttributes for the row
    * given by rowIndex position.
    */
   public OneObjPrivsRowAttributes getRowAt(int rowIndex)
   {
      OneObjPrivsRowAttributes retRow = null;
      int numRows = getNumRows();
      // Returns null for an index outside 0 to size-1.
      if((rowIndex >= 0) && (rowIndex < numRows ))
      {

         retRow = (OneObjPrivsRowAttributes) m_privileges.elementAt(rowIndex);
      }
      return(retRow);
   }

   public int contains(OneObjPrivsRowAttributes row2Check)
   {
      // This overload includes grantable in the comparison.
      return(contains(row2Check, true));
   }

   /**
    * Returns -1 if not contains or the index (zero based) of the OneObjPrivsRowAttributes.
    * compGrant tells whether grantable is part of the comparison.
    */
   public int contains(OneObjPrivsRowAttributes row2Check, boolean compGrant)
   {
      int contains = -1;
      // Returns the first matching index, so duplicates after it are not seen.
      for(int i=0; i < m_privileges.size(); i++)
      {
         OneObjPrivsRowAttributes privRow =  getRowAt(i);
         if(privRow.equals(row2Check, compGrant) )
         {
            contains = i;
            break;
         }
      } // endfor
      return(contains);
   }

   public Object clone()
   {
      ObjectPrivilegesAttributes clone;
      clone = (ObjectPrivilegesAttributes)super.clone();
      if (clone != null)
      {
         // Each row is cloned, so later edits to the current rows leave the original snapshot
         // unchanged.
         clone.m_privileges = new Vector();
         for(int i = 0; i < m_privileges.size(); i ++)
         {
            clone.m_privileges.add((OneObjPrivsRowAttributes)
                                   ((OneObjPrivsRowAttributes)m_privileges.elementAt(i)).clone());
         }
      }

      return(clone);
   }
}
