/*
 * Adapts one LOB column of a table to the storage-adapter API, so tablespace, chunk size, in-row
 * storage and version-percentage edits land on that column's LobSegmentAttributes. Every setter
 * and getter goes through getLobAttrs, which returns the attributes given to the constructor or
 * else looks the column up by name in the owning table and caches them.
 */
package oracle.sysman.emo.trb.adap;

import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.schema.table.OneTableColumnAttributes;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;

public class TRLOBColumnAdapter
  extends  TRStorageAdapter
{
  private String         m_name        = null;
  private Table          m_owningTable = null;
  /**
   * Set by the three-argument constructor; with the two-argument one it stays null until the first
   * getLobAttrs call.
   */
  private LobSegmentAttributes m_lobAttrs = null;

  TRLOBColumnAdapter( Table      owningTable,
                      String     name )
  {
    // The column's LOB attributes become the base class's segment attributes, but m_lobAttrs is
    // left null. The column must exist here, because getColumn's result is dereferenced directly.
    super ( owningTable,
            owningTable.getTableColumns().getColumn( name).getLobAttrs() );
    m_name        = name;
    m_owningTable = owningTable;
  }

  TRLOBColumnAdapter( Table owningTable,
                      LobSegmentAttributes lobAttrs,
                      String               name )
  {
    super ( owningTable,
            lobAttrs);
    m_lobAttrs    = lobAttrs;
    m_name        = name;
    m_owningTable = owningTable;
  }

  protected DBObject getNewEmoObj()
  {
    return null; // Can't be created
  }

  public LobSegmentAttributes getLobAttrs()
  {
    OneTableColumnAttributes oneColumnAttrs = null;

    // The lookup runs only while nothing is cached. If no column has that name, the field stays
    // null, null is returned, and the next call looks again.
    if (      (null == m_lobAttrs)
           && (null != ( oneColumnAttrs = m_owningTable.getTableColumns().getColumn( m_name)) ) )
      m_lobAttrs = oneColumnAttrs.getLobAttrs();

    return m_lobAttrs;
  }

  public String getName()
  {
    return m_name;
  }


  public void setTablespace(String tblspcName )
  throws TRDBObjectException
  {
    getLobAttrs().setTblspcName( tblspcName );
  }

  public String getTablespace()
  throws TRDBObjectException
  {
    return getLobAttrs().getTblspcName();
  }


  public void setChunkSize( int chunkSize )
  throws TRDBObjectException
  {
    getLobAttrs().setChunk( chunkSize );
  }

  public void setEnableStorageInRow(boolean isInRow)
  throws TRDBObjectException
  {
    getLobAttrs().setStorageInRow( isInRow );
  }

  public void setPctVersion(int pct)
  throws TRDBObjectException
  {
    getLobAttrs().setPctVersion(pct);
  }
}
