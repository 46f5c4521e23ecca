package oracle.sysman.emo.util.reorg;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rsc.reorg.ReorgMsg;
import oracle.sysman.emo.trb.eng.TREngTablespaceReorg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * Table of schemas for the reorg wizard, filled from sys.dba_users with one row per schema: name,
 * default tablespace and temporary tablespace.
 */
public class ReorgSchemasTable extends ReorgUIDS
{
  private ReorgBean m_reorgBean;

  /** Column data types */
  private static int[] m_colTypes = {100, 0, 0};

  /** Column headings */
  private String[] m_colNames = null;

  /** Columns in the table */
  protected final static int SCHEMAS_NAME         = 0;
  protected final static int SCHEMAS_TBSPC_DEF    = 1;
  protected final static int SCHEMAS_TBSPC_TMP    = 2;

  /** Selected row, as set by click of Select button or search link:
      interface between page and bean */
  protected int m_selectedIndexDS = 0;
  /** Selected row, as set on, or rendered display; in the LOV object,
      data is rendered in groups of 10, so this may NOT be equal to the
      Data Source row number; rows on display collection begin with zero: */
  protected int m_selectedIndexUI = 0;
  protected String m_schemaName = "";
  
  private String m_searchCriteria = null;

/**
    * Constructs a new ReorgSchemasTable instance.
    *
    * @param reorgBean - value of reorgBean
    */
  public ReorgSchemasTable(ReorgBean reorgBean)
  {
    // The column type array is static and shared by every instance; its length fixes the number of
    // columns, so the three index constants must stay below it.
    super(m_colTypes);
    m_reorgBean = reorgBean;

    // Initialize the table column names.
    // The column names are resource bundle items.
    ResourceBundle msgBundle = ResourceBundle.getBundle(ReorgMsg.class.getName(),
                                                        m_reorgBean.getLocale());
    // Sized from m_colTypes so the headings always match the declared column count.
    m_colNames = new String[m_colTypes.length];
    m_colNames[SCHEMAS_NAME]      = msgBundle.getString("COL_NAME");
    m_colNames[SCHEMAS_TBSPC_DEF] = msgBundle.getString("COL_TBSPC_DEF");
    m_colNames[SCHEMAS_TBSPC_TMP] = msgBundle.getString("COL_TBSPC_TMP");
    setColumnNames(m_colNames);

    // The comparator for the columns in this table uses string compare logic.
    for (int j=0; j < m_colNames.length; j++)
    {
      // Every column starts in the same sorting state; populate later marks the name column with
      // status 2, the state that follows the query's order by username.
      setColumnSortingStatus(j, 1);
      setComparator(j, new ReorgUIDSComparatorString(j));
    }

    // Set the default scroll position
    setIndexOfFirstVisibleRow(0);

    // Populate with rows from the database
    populate();
  }

  public void setSearchCriteria(String searchCriteria)
  {
      m_searchCriteria = searchCriteria;
  }
  
  public String getSearchCriteria()
  {
      return m_searchCriteria;
  }
  
  /**
   * Reloads the rows from the database using the current search criteria. On a SQL error it logs
   * at debug level and returns, leaving the table as it was if the query failed, or partly
   * refilled if the failure came while reading rows.
   */
  public void populate()
  {
    // Query the DB for the schemas.
    PreparedStatement stmt = null;
    ResultSet rset = null;
    String sql;
    String name = null;
    String defaultTablespace = null;
    String temporaryTablespace = null;
    // Starts at -1 so the first row added gets index 0.
    int row = -1;

    try
    {
      // SYS, SYSTEM and SYSAUX are never listed. The rows come back sorted by username, which
      // matches the sorting status set on the name column afterwards.
      sql = "select username, default_tablespace, temporary_tablespace from sys.dba_users " +
           "where username like ? and username != 'SYS' and username != 'SYSTEM' " +
           "and username != 'SYSAUX' " +
            "order by username";
            
      stmt = m_reorgBean.getEMConnection().prepareStatement(sql);
      // A null or empty search lists every schema through the "%" pattern; any other text goes
      // through SearchKeyUtils before it is bound to LIKE.
      if(m_searchCriteria == null || m_searchCriteria.equals(""))
          stmt.setString(1,"%");
      else
          stmt.setString(1, SearchKeyUtils.convertSearchKey(m_searchCriteria));
      
      rset = stmt.executeQuery();
      // Rows are cleared only after the query has run, so a failed prepare or execute keeps the
      // previous rows.
      removeAllRows();
      while (rset.next())
      {
        name = rset.getString(1);
        defaultTablespace = rset.getString(2);
        temporaryTablespace = rset.getString(3);
        row += 1;
        // Each result adds one row before its cells are set, so the row counter and the row count
        // stay equal.
        addRows(1);
        setDataAt(row, SCHEMAS_NAME,      name);
        setDataAt(row, SCHEMAS_TBSPC_DEF, defaultTablespace);
        setDataAt(row, SCHEMAS_TBSPC_TMP, temporaryTablespace);

        // The schema name is appended to the link without encoding, so each name goes into the URL
        // exactly as the database returns it.
        String schemaAttrURL = m_reorgBean.getReorgDestination() + '?' +
                  "event=setSchemaAttributes" + '&' +
                  "name=" + name + '&' +
                  "target=" + m_reorgBean.getTargetDBName() + '&' +
                  "type=" + m_reorgBean.getTargetType() + '&' +
                  "pageName=/database/reorg/wizSelectSchemaStep";

        setUrlAt(schemaAttrURL, row, SCHEMAS_NAME);
      }

      // Status 2 marks the name column as the sorted one.
      setColumnSortingStatus(SCHEMAS_NAME, 2);
    }
    catch (SQLException ex)
    {
      if (ReorgBean.s_log.isEnabledFor(Priority.DEBUG))
      {
        ReorgBean.s_log.debug("SQL Exception with schemas query: " + ex.getMessage());
      }
      return;
    }
    finally
    {
      // Runs on both the normal and the error path, including the early return from the catch
      // block.
      JDBCUtil.close(stmt, rset);
    }   
  }

  /**
    * Sets the selected row on the table.
    *
    * @param selIdx - selected row as set by the Select button click,
    *                 or the Search link
   */
  public void setSelectedSchema(int selIdx)
  {
    // Set the state of the selected and unselected
    m_selectedIndexDS = selIdx;
    // Clears the old highlight before moving it; otherwise two rows would show as selected.
    setIsSelected(m_selectedIndexUI,false);
    // The display shows rows in groups of 10, so the on-screen index is the data index modulo 10;
    // for example data row 23 is display row 3.
    m_selectedIndexUI = m_selectedIndexDS%10;
    setIsSelected(m_selectedIndexUI,true);
    // m_schemaName is read from the data row, not the display row, and canReorg checks this value.
    m_schemaName = (String)getDataAt(selIdx, SCHEMAS_NAME);
  }

  /**
    * Sets the selected row on the table.
    *
    * @param schemaName - name of the schema to select, as set by the
    *                 Select button click, or the Search link
   */
  public void setSelectedSchema(String schemaName)
  {
    // Set the state of the selected and unselected
    for (int selIdx=0; selIdx < getRowCount(); selIdx++)
    {
      // Throws if schemaName is null. When several rows match, each one is selected in turn and
      // the last match wins.
      if (schemaName.equals((String)getDataAt(selIdx, SCHEMAS_NAME)))
        setSelectedSchema(selIdx);
    }
  }

  /** Reset the selected value */
  public void resetSelected()
  {
    // Moves the highlight back to display row 0; m_selectedIndexDS and m_schemaName keep their
    // values.
    setIsSelected(m_selectedIndexUI,false);
    m_selectedIndexUI = 0;
    setIsSelected(m_selectedIndexUI,true);
  }

  /** No-op for the schemas table. */
   public void updateSelectedAttr(Hashtable attributes)
   {
   }

  /** No-op for the schemas table. */
   public void setReorgProperties(TREngTablespaceReorg tablespaceReorg)
   {
   }

  /**
   * SYSTEM can never be reorganized, and SYSAUX cannot be reorganized on version 10 or later. Any
   * other name, including the empty starting value, returns true.
   */
  public boolean canReorg()
  {
    if (m_schemaName.equals("SYSTEM"))
    {
      return false;
    }
    else if (m_reorgBean.getVersion10OrLater() &&
             m_schemaName.equals("SYSAUX"))
    {
      return false;
    }
    else
    {
      return true;
    }
  }
}
