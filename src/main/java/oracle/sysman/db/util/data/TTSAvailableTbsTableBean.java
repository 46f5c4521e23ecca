package oracle.sysman.db.util.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.emo.util.data.AvailTableBean;
import oracle.sysman.emo.util.data.AvailTableDataSource;
import oracle.sysman.emo.util.data.AvailTableUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
  *  TTS Available Tablespace Table Bean 
  */

public class TTSAvailableTbsTableBean extends AvailTableBean
{
   private DBJobObject m_parentBean = null;

   public TTSAvailableTbsTableBean()
   {
   }

  /**
   * Sets the parent bean
   */
   public void setParentBean(DBJobObject parent)
   {
      m_parentBean = parent;
   }

  /**
   *  Method to return the parent bean
   */
   public DBJobObject getParentBean()
   {
      return m_parentBean;
   }


   /**
   *  Method to set the available tablespaces
   * @param Vector objects
   */
   public void setAvailObjects(Vector objects)
   {
      setAvailableTablespaces(objects);
   }

   /**
   * Method to return the available tablespaces
   * @return Vector a copy of the tablespaces available for transport
   */
   public Vector getAvailObjects()
   {
      // A copy is returned, so callers can change it without touching the stored list.
      return new Vector (getAvailableTablespaces());
   }

   /**
   * Method to return the search filter
   */
   public String getSearchFilter()
   {
      return m_searchFilter;
   }

   /**
    * Method to set the search filter
    */
   public void setSearchFilter( String filter )
   {
      // We have to apply a simple rule here. When a person uses double quotes
      // it always means a case sensitive search
      if (null != filter)
      {
         if (! SearchKeyUtils.isDoubleQuoted(filter))
         {
            // Unquoted filters are upper-cased with the default locale to match dictionary names,
            // which are stored in upper case unless quoted.
            filter = filter.toUpperCase(Locale.getDefault());
         }

         m_searchFilter = filter;
      }
   }

   /**
   *  Method to populate m_items with the searched objects.
   * @param Vector items  a vector of search keys
   * @param Vector addedItems a vector of user added tablespaces
   */
   public String filterAvailObjects(Vector items, Vector addedItems, EMConnection conn)
   {
      String text1 = null;
      // m_items is replaced on every call, even when the query fails, so a failure leaves an empty
      // list.
      m_items = new Vector();
      String filter = "";
      PreparedStatement stmt = null;
      ResultSet rset = null;

      // Only the first search key is used; with none, the stored filter is reset and all
      // tablespaces are listed.
      if (null != items && items.size() >= 1)
      {
         filter = SearchKeyUtils.convertSearchKey((String)(items.elementAt(0)));
      }
      else
      {
         setSearchFilter("");
      }

      setShowTable(true);

      try
      {
         // An empty converted key falls through to the unfiltered query.
         if ((null != filter) && (! filter.equals("")))
         {
            stmt = conn.prepareStatement(
            "SELECT tablespace_name " +
            "FROM sys.dba_tablespaces " +
            "WHERE tablespace_name LIKE ? " +
            "AND tablespace_name not in "+
            " ('SYSTEM','SYSAUX') " +
            "AND " +
	        "contents not in " +
	        "('TEMPORARY', 'UNDO')");
            stmt.setString(1, filter);
         }
         else
         {
            stmt = conn.prepareStatement(
            "SELECT tablespace_name " +
            "FROM dba_tablespaces " +
            "WHERE " +
            "tablespace_name not in "+
            " ('SYSTEM','SYSAUX') " +
            "AND " +
	        "contents not in " +
	        "('TEMPORARY', 'UNDO')");
         }


         rset = stmt.executeQuery();

         while(rset.next())
         {
            String tbs = rset.getString(1);

            if(tbs != null)
            {
                   // This is a reference comparison; toUpperCase may return the same object when
                   // nothing changes, so a name gets quoted when it is, or is treated as, mixed
                   // case.
                   if (tbs != tbs.toUpperCase())
                     m_items.addElement("\"" + tbs + "\"");
                   else
                     m_items.addElement(tbs);
            }
         }
         stmt.close();
      }
      catch(Exception exception)
      {
        // Any failure is returned as its message instead of thrown; null means success.
        text1 = exception.getMessage();
      }
      finally
      {
	     JDBCUtil.close(stmt, rset);
      }
      setAvailObjects(m_items);

      // Tablespaces the user already added are taken out of the available list.
      removeAvailObjectNames(addedItems);

      // Reset the table data source so AvailTableBean regenerates an
      // updated table data source
      m_tableUIDataSource = null;

      return text1;
   }

   /**
   * Method to retrieve the array of column names to use when
   * constructing the table display
   */
   public String[] getColumnNames()
   {
	  String as[] = new String[1];
      as[0] = "Tablespace";
      return as;

   }

   /**
   *  Method to retrieve the number of columns
   * @return int
   */
   public int getColumnCount()
   {
      return 1;
   }

   /**
   *  Method to return the AvailTableUIDataSource for the available
   * tablespaces table
   */
   public AvailTableUIDataSource getAvailTablespaceTable()
   {
      // The data source is built once, then only its data is refreshed with a fresh copy.
      if (null == m_tableUIDataSource)
      {
         m_tableDataSource = new AvailTableDataSource(getAvailObjects(), this);
         m_tableUIDataSource = new AvailTableUIDataSource(m_tableDataSource);
      }
      else
      {
         // Refresh table data source's data set
         m_tableDataSource.setTableData(getAvailObjects());
      }
      return m_tableUIDataSource;
   }

  /**
    * Private instance variable
    */
   private Vector m_availableTablespaces = new Vector();

   /**
   *  Method to set a list of available tablespaces for the tts generate job.
   * @param Vector availableTablespaces
   */
   public void setAvailableTablespaces(Vector availableTablespaces)
   {
      // The vector is stored as is, not copied.
      m_availableTablespaces = availableTablespaces;
   }

   /**
   *  Method to retrieve  a list of available tablespaces for the tts generate job.
   * @return Vector
   */
   public Vector getAvailableTablespaces()
   {
      return m_availableTablespaces;
   }
} // end of TTSAvailableTbsTableBean class
