package oracle.sysman.emo.trb.adap;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.index.IndexAttributes;
import oracle.sysman.emo.adm.schema.index.IndexColumnsAttributes;
import oracle.sysman.emo.adm.schema.index.IndexJoiningColumnsInfo;
import oracle.sysman.emo.adm.schema.index.OneIndexColumnAttributes;
import oracle.sysman.emo.adm.schema.partitions.DataPartitions;
import oracle.sysman.emo.adm.schema.partitions.OneDataPartitionAttributes;

/**
 * This class extends TRPartStorageAdapter and implements object related functions specifically for index.  
 * @see TRPartStorageAdapter
 * @see TRStorageAdapter
 */
public class TRIndexAdapter extends TRPartStorageAdapter
{
    /**
     * Cached by getColumns and never refreshed, so the first call fixes the column list for this
     * adapter.
     */
    private String [] m_columns = null;
    
    /**
	 * Factory method to return underlying DBObject reference.
	 */
	protected DBObject  getNewEmoObj()
	{
		// Index objects have partitions and a tablespace, which the methods below use.
		return new Index();
	}

	/**
     * Get the underlying index object
     * @return the underlying Index
     */
	private Index getIndexImpl()
    {
        // Valid only after initFromExisting or setEmoObj has given the adapter an Index.
        return (Index)getEmoObj();
	}

    /**
     * Gets the object data partition information
     * @return DataPartitions object.
     * @see DataPartitions
     */
	public DataPartitions getDataPartitions()
	{
		return getIndexImpl().getDataPartitions();
	}



	/**
     * Gets the number of partitions on this index
     * @return # of partitions.
     */
	public int getNumberPartitions()
	{
		return getDataPartitions().getNumberPartitions();
	}

    
    /**
     * Gets the partition names
     * @return Vector of partition names
     */
    public Vector getPartitionNames()
    throws TRDBObjectException
    {
        Vector allPartNames = null;
         
        // The count is read once; each loop pass reads the partitions again by position 0..n-1.
        int iNumParts = getDataPartitions().getNumberPartitions();
        // Never null; an unpartitioned index gives an empty vector.
        allPartNames = new Vector();
        
        for (int ipart = 0; ipart < iNumParts; ipart++)
        {
        	allPartNames.addElement(getDataPartitions().getPartitionAt(ipart).getPartitionName());
        }
        return allPartNames;
    }

    /**
     * Gets the TROnePartitionAdapter object, given the position.
     * @param partPos position (starting from 0)
     * @return TROnePartitionAdapter
     * @see TROnePartitionAdapter
     */
	public TROnePartitionAdapter getPartitionAt(int partPos)
	throws TRDBObjectException
	{
		OneDataPartitionAttributes part = getDataPartitions().getPartitionAt(partPos);
        return new TROnePartitionAdapter( part );
	}

    /**
     * This will set/reset the partitioning.
     * @param bPartitioned_ set to true to partition, otherwise false
     */
    public void setPartitioned(boolean bPartitioned_)
    throws TRDBObjectException
    {
        // The Index stores this flag inverted, as a hide-partitions setting.
        getIndexImpl().setHidePartitions (!bPartitioned_);
	}


    /**
     * This will get the partitioned flag. 
     * @return true if this index is partitioned, otherwise false
     */
    public boolean getPartitioned()
    throws TRDBObjectException
    {
        return getIndexImpl().isPartitioned ();
	}


    /**
     * Get subpartition of a specified partition
     * @param partitionName_ partition name
     * @param subpartitionName_ subpartition name
     * @return TROnePartitionAdapter
     * @see TROnePartitionAdapter
     */
    public TROnePartitionAdapter getSubpartition(String partitionName_,
                                                 String subpartitionName_)
    throws TRDBObjectException
    {
        OneDataPartitionAttributes oneSubpart = null;
            
        oneSubpart = getIndexImpl().getSubpartition(partitionName_, subpartitionName_);
        return new TROnePartitionAdapter(oneSubpart);
    }

    /**
     * Sets the tablespace name for the storage
     * @param name_ Tablespace name.
     * @exception TRDBObjectException
     */
    public void setTablespace (String name_)
    throws TRDBObjectException
    {
        try
        {
            getIndexImpl().setTablespace (name_);
        }
        catch(AdminObjectException e)
        {
            throwDBObjectException(e, "TRIndexAdapter.setTablespace");
        }
    }

    /**
     * get the tablespace name for storage
     * @return Tablespace name.
     * @exception TRDBObjectException
     */
    public String getTablespace ()
        throws TRDBObjectException
    {
        return getIndexImpl().getTablespace ();
    }

    /**
     * get the columns that this index is on
     * @return Columns
     * @exception TRDBObjectException
     */
    public String [] getColumns ()
        throws TRDBObjectException
    {
        if (m_columns == null)
        {
            // Read once from the index columns and then reused on every later call.
            m_columns = getIndexImpl().getIndexColumnDS().getIndexColumnNames ();
        }

        return m_columns;
    }

    /**
     * Get the object name that this index is on.
     * @return Object name
     * @exception TRDBObjectException
     */
    public String getOnObject () throws TRDBObjectException
    {
        return getIndexImpl().getOnObjectName ();
    }

    /**
     * Set the object name that this index is on.
     * @param objectName_ Object name
     */
    public void setOnObject (String objectName_)
    {
        getIndexImpl().setOnObjectName( objectName_ );
    }

    /**
	 * Sets whether this index is online
     * @param bOnlineEnabled_ true or false
     */
    public void setOnlineEnabled (boolean bOnlineEnabled_)
    {
        getIndexImpl().setOnline (bOnlineEnabled_);
    }

    /**
     * Swaps the old table name by the new table name for the 
     * given index column attributes, bitmap join dependent tables
     * and bitmap join conditions.
     * @param schema Schema of the table
     * @param oldTabName Name of the old table
     * @param newTabName Name of the new table
     */
    public void setOuterJoinTableName (String schema, String oldTabName, String newTabName)
    {
      Index index = getIndexImpl ();  
      IndexColumnsAttributes indColAttr = ((IndexAttributes) index
          .getCurrentAttributes ()).m_indColAttr;
      // Every column that names the old table is renamed.
      Vector vctColList = indColAttr.m_columnList;
      // check for the normal columns for table swaps.
      for (int iCol = 0; iCol < vctColList.size (); iCol++)
      {
        OneIndexColumnAttributes oneColAttr = (OneIndexColumnAttributes) (vctColList
            .elementAt (iCol));
        String newColName = null;
        if ((newColName = colIsForTable (oneColAttr.m_name, schema, oldTabName, newTabName)) != null)
        {
          // swap the column name
          oneColAttr.m_name = newColName;
        }
      }
      // In case of Bitmaped indexes check for the 
      // bitmap dependent tables.
      Vector vctPreviousIncludedTables = indColAttr.getBitmapJoinDependTables ();
      for(int indx = 0; indx < vctPreviousIncludedTables.size(); indx++)
      {
          String tableName = (String) vctPreviousIncludedTables.elementAt(indx);
          int index4Dot = tableName.indexOf('.');
          // Entries must have the form schema.table; an entry with no dot, or starting with a dot,
          // is left alone.
          if(index4Dot > 0)
          {
            if(tableName.substring(0,index4Dot).equals(schema) && 
                tableName.substring(index4Dot+1).equals(oldTabName))
            {
              StringBuffer newTabName1 = new StringBuffer();
              newTabName1.append(schema).append( '.' ).append(newTabName);
              vctPreviousIncludedTables.setElementAt(newTabName1.toString(),indx);
              // Only the first matching dependent table is replaced.
              break;
            }
          }
      }
      
      
      // In case of Bitmaped indexes check for the 
      // bitmap join conditions
      Vector vctPreviousJoinConditions = indColAttr.getBitmapJoinJoiningColumns();
      // All join conditions are checked, like the index columns above and unlike the dependent
      // tables, so every outer column that names the old table is renamed.
      for(int indx = 0; indx < vctPreviousJoinConditions.size(); indx++)
      {
        String fullColName = ((IndexJoiningColumnsInfo) (vctPreviousJoinConditions.elementAt(indx))).m_outerColumn;
        String newColName = null;
        if ((newColName = colIsForTable (fullColName, schema, oldTabName, newTabName)) != null)
        {
          // swap the column name
          ((IndexJoiningColumnsInfo) (vctPreviousJoinConditions.elementAt(indx))).m_outerColumn = newColName;
        }  
      }
    }
    
    /**
     * This method checks whether the fullColName contains the schema name and table name
     * and if so it swap the old table name by the new name and returns the full col name
     * otherwise returns null;
     * @param fullColName_
     * @param schema_
     * @param oldTabName_
     * @param newTabName_
     * @return full column name
     */
    private String colIsForTable(String fullColName_,
                                 String schema_,                        
                                 String oldTabName_,
                                 String newTabName_)
    {
      String newColName = null;
      // The full name must be schema.table.column. For "S.T.C" the dots are at 1 and 3, so schema
      // is "S", table is "T" and the result is "S.NEW.C".
      int match1 = fullColName_.indexOf ('.');
      if(match1 > 0)
      {
        int match2 = match1;
        match1 = fullColName_.indexOf('.', match2 + 1);
        // A name with fewer than two dots, or a leading dot, gives null and is left unchanged.
        if(match1 > match2)
        {
          if(fullColName_.substring(0, match2).equals (schema_) && fullColName_.
              substring(match2 + 1, match1).equals (oldTabName_))
          {
            StringBuffer newFullColName = new StringBuffer ();
            newFullColName.append (schema_).append ('.').append (newTabName_);
            // Everything after the second dot is kept, so a column name that itself holds dots is
            // copied whole.
            newFullColName.append ('.').append (fullColName_.substring (match1 + 1));
            newColName = newFullColName.toString ();
          } // endif tabfullName matches with old table name
        } //endif match1 > match2
      } // endif match1 > 0
    
    return newColName;
  }
}
