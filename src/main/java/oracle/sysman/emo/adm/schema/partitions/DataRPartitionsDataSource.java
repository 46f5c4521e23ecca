package oracle.sysman.emo.adm.schema.partitions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;

import oracle.cabo.share.nls.LocaleContext;
import oracle.sysman.db.adm.util.BeanUtils;

/**
 * Data source for range partitions. The columns are: the pending action, the partition name, one
 * high value column per partition key column, the tablespace, and finally the overflow tablespace
 * for tables or the status for indexes.
 */
public class DataRPartitionsDataSource extends DataPartitionsDataSource
{
  /** Offset of the partition tablespace column. */
  protected static final byte TABLESPACE_COL = 2;

  /** Offset of the overflow/status column (depending on whether this is a table or index. */
  protected static final byte OVERFLOW_TABLESPACE_COL = 3;

  /** Offset of the idx status column (for slightly different processing in commit() */
  protected static final byte IDX_STATUS_COL = 4;

  /** The index in the data source of the first column that contains a high value. */
  protected static final int FIRST_HIGH_VALUE_COL = 2;

  /** The message identifiers for the column names. */
  private static final String[] COLUMN_NAME_IDS =
  {
    "ACTION_PENDING", "PNAME", "TS", "OVERTS", "STATUS"
  };

  /** High Value string (should? be displayed as a sub-header */
  protected String m_highValue        = null;
  protected String m_errKey5          = null;
  protected String m_errNoHVals       = null;
  /** Invalid high value string when MAXVALUE is not the only value for a part. */
  protected String m_errMaxLast       = null;
  /** The tooltip for the partition key columns (time-based */
  protected String m_dateRangeTip     = null;

  /**
   * Constructs a new range partition data source and loads its column labels.
   * 
   * @param partitionsIn
   * @param dataStoreNameIn
   * @param localeIn
   */
  public DataRPartitionsDataSource(DataPartitions partitionsIn, String dataStoreNameIn,
                                   Locale localeIn)
  {
    super(partitionsIn, dataStoreNameIn, localeIn);
    loadNLSStrings();
  }

  /**
   * {@inheritDoc}
   * <p>
   * Get the number of columns in this DS.
   */
  public int getColumnCount()
  {
    // Four fixed columns plus one high value column per partition key column; with two key columns
    // the count is 6 (action, name, two high values, tablespace, overflow or status).
    return m_partitions.getNumberColumns() + 4;
  }

  /**
   * {@inheritDoc}
   * <p>
   * The simple column names -- actually column labels.
   */
  public String[] getColumnNames()
  {
    DataPartitionsAttributes dpa = (DataPartitionsAttributes)m_partitions.getCurrentAttributes();
    // get the column names
    int numBaseCols = m_partitions.getNumberColumns() + 4;
    String[] colNames = new String[numBaseCols];
    colNames[0] = m_columnNames[0]; // ACTION_PENDING
    colNames[1] = m_columnNames[1]; // "Partition Name"
    // set the value columns
    StringBuffer buff = new StringBuffer(20);
    int mark = 2;
    // High value columns run from index 2 up to the column count minus 2, leaving the last two
    // slots for tablespace and overflow/status; with two key columns mark ends at 4.
    for (; mark < numBaseCols - 2; mark++)
    {
      // The position in the partition column list is the column index minus 2, because the first
      // two columns are action and name.
      OnePartitionColAttributes ocas = (OnePartitionColAttributes)dpa.getPartitionColumns().get(
          mark - 2);
      buff.setLength(0);
      buff.append(m_highValue).append(" - ").append(ocas.getColumnName()).append(" (").append(
          ocas.getDataType()).append(")");
      colNames[mark] = buff.toString();
    }
    // set the tablespace and overflow/status names
    colNames[mark++] = m_columnNames[2]; // "tablespace"
    // Only one of the overflow and status labels is used, so the array always ends with exactly
    // the tablespace label and one more.
    if (getIsTableType())
    {
      colNames[mark++] = m_columnNames[3];// "Overflow tablespace"
    }
    else
    {
      colNames[mark++] = m_columnNames[4];// "Status"
    }
    return colNames;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Get the data value at a specific row and column index
   */
  public Object getDataAt(int rowIn, int idxIn)
  {
    OnePMOP opmop;
    // Inside a PMOP the row number picks the second or third part of the operation rather than a
    // partition in the list.
    int partsIdx = getPartitionRowIndex(rowIn);
    if (m_bInPMOP)
    {
      opmop = ((DataPartitionsAttributes)m_partitions.getCurrentAttributes()).getPMOP();
      // in a PMOP, row 0 shows Part2 and row 1 shows Part3
      {
        if (idxIn == 1)
        {
          if (rowIn == 0)
          {
            return opmop.getPart2().getPartitionName();
          }
          return opmop.getPart3().getPartitionName();
        }
        // The tablespace and overflow/status indexes follow the key column count, so they are
        // compared through the helper methods rather than fixed offsets.
        if (idxIn == getPartTablespaceColIndex())
        {
          if (rowIn == 0)
          {
            return opmop.getPart2().getTablespace();
          }
          return opmop.getPart3().getTablespace();
        }
        if (idxIn == getPartOverflowTablespaceColIndex())
        {
          if (rowIn == 0)
          {
            if (getIsTableType())
            {
              return opmop.getPart2().getOverflowTablespace();
            }
            else
            {
              return opmop.getPart2().getStatus();
            }
          }
          else
          {
            if (getIsTableType())
            {
              return opmop.getPart3().getOverflowTablespace();
            }
            else
            {
              return opmop.getPart3().getStatus();
            }
          }
        }
        Object oVal = null;
        ArrayList vals;
        if (rowIn == 0)
        {
          vals = ((OneDataRPartitionAttributes)opmop.getPart2()).getValues();
        }
        else
        {
          vals = ((OneDataRPartitionAttributes)opmop.getPart3()).getValues();
        }
        // High values held as Calendar objects are formatted with the locale; every other value is
        // returned as stored.
        if (vals.get(idxIn - 2) instanceof Calendar)
        {
          return m_dateFormatter.formatObject(((Calendar)vals.get(idxIn - 2)).getTime(),
                                              new LocaleContext(m_locale));
        }
        return vals.get(idxIn - 2);
      }
    }
    else
    {
      OneDataRPartitionAttributes part;
      // partsIdx has already been mapped from the row.
      part = (OneDataRPartitionAttributes)getPartitionAt(partsIdx);
      if (idxIn == 1)
      {
        return BeanUtils.prepForDisplay(part.getPartitionName());
      }
      if (idxIn == getPartTablespaceColIndex())
      {
        String tablespace = part.getTablespace();
        // The default tablespace marker is shown as it is; only real names go through
        // prepForDisplay.
        if (!m_defaultTS.equals(tablespace))
        {
          tablespace = BeanUtils.prepForDisplay(tablespace);
        }
        return tablespace;
      }
      if (idxIn == getPartOverflowTablespaceColIndex())
      {
        if (getIsTableType())
        {
          String tablespace = part.getOverflowTablespace();
          if (!m_defaultTS.equals(tablespace))
          {
            tablespace = BeanUtils.prepForDisplay(tablespace);
          }
          return tablespace;
        }
        else
        {
          return part.getStatus();
        }
      }
      // for partition type 6 the last row holds MAXVALUE
      if (m_partitions.getPartitionType() == 6
          && partsIdx == getRowCount() - 1)
      {
        return "MAXVALUE";
      }
      // A partition may hold fewer values than there are key columns; the missing cells come back
      // as null.
      if ((idxIn - 2) < part.getValues().size())
      {
        OnePartitionColAttributes ovc = (OnePartitionColAttributes)m_partitions.getPartitionColumnsList().get(
            idxIn - 2);
        ArrayList al = part.getValues();
        // convert date strings to java dates...
        if (ovc.isDate() || m_partitions.isXmlInitialized())
        {
          convertDateStrings(al);
        }
        if (al.get(idxIn - 2) instanceof Calendar)
        {
          return m_dateFormatter.formatObject(((Calendar)al.get(idxIn - 2)).getTime(),
                                              new LocaleContext(m_locale));
        }
        return al.get(idxIn - 2);
      }
    }
    return null;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Set the data value for a specific row and column index
   */
  public void setDataAt(int rowIn, int idxIn, Object valIn)
  {
    OnePMOP opmop;
    if (m_bInPMOP)
    {
      opmop = ((DataPartitionsAttributes)m_partitions.getCurrentAttributes()).getPMOP();
      // in a PMOP, row 0 is written to Part2 and row 1 to Part3
      if (idxIn == 1)
      {
        if (rowIn == 0)
        {
          opmop.getPart2().setPartitionName(BeanUtils.prepForSQL((String)valIn));
        }
        else
        {
          opmop.getPart3().setPartitionName(BeanUtils.prepForSQL((String)valIn));
        }
      }
      else if (idxIn == getPartTablespaceColIndex())
      {
        if (rowIn == 0)
        {
          opmop.getPart2().setTablespace(BeanUtils.prepForSQL((String)valIn));
        }
        else
        {
          opmop.getPart3().setTablespace(BeanUtils.prepForSQL((String)valIn));
        }
      }
      else if (idxIn == getPartOverflowTablespaceColIndex())
      {
        if (rowIn == 0)
        {
          opmop.getPart2().setOverflowTablespace(BeanUtils.prepForSQL((String)valIn));
        }
        else
        {
          opmop.getPart3().setOverflowTablespace(BeanUtils.prepForSQL((String)valIn));
        }
      }
      else
      {
        Object oVal = valIn;
        // Read-only cells keep the raw value; editable cells are converted through processValue
        // for their key column.
        if (!isReadOnly(rowIn, idxIn))
        {
          oVal = processValue((OnePartitionColAttributes)m_partitions.getPartitionColumnsList().get(
              idxIn - 2), (String)valIn, true, false);
        }
        if (rowIn == 0)
        {
          if (((OneDataRPartitionAttributes)opmop.getPart2()).getValues().size() > idxIn - 2)
          {
            ((OneDataRPartitionAttributes)opmop.getPart2()).getValues().set(idxIn - 2, oVal);
          }
          else
          {
            // Short value lists are padded with empty strings so the new value lands at index
            // idxIn - 2; with two stored values and idxIn 6, two blanks are added and the value
            // goes to index 4.
            for (int xx = ((OneDataRPartitionAttributes)opmop.getPart2()).getValues().size(); xx < idxIn - 2; xx++)
            {
              ((OneDataRPartitionAttributes)opmop.getPart2()).getValues().add("");
            }
            ((OneDataRPartitionAttributes)opmop.getPart2()).getValues().add(oVal);
          }
        }
        else
        {
          if (((OneDataRPartitionAttributes)opmop.getPart3()).getValues().size() > idxIn - 2)
          {
            ((OneDataRPartitionAttributes)opmop.getPart3()).getValues().set(idxIn - 2, oVal);
          }
          else
          {
            for (int xx = ((OneDataRPartitionAttributes)opmop.getPart3()).getValues().size(); xx < idxIn - 2; xx++)
            {
              ((OneDataRPartitionAttributes)opmop.getPart3()).getValues().add("");
            }
            ((OneDataRPartitionAttributes)opmop.getPart3()).getValues().add(oVal);
          }
        }
      }
    }
    else
    {
      OneDataRPartitionAttributes part = (OneDataRPartitionAttributes)getPartitionAt(getPartitionRowIndex(rowIn));
      if (idxIn == 1)
      {
        part.setPartitionName(BeanUtils.prepForSQL((String)valIn));
      }
      else if (idxIn == getPartTablespaceColIndex())
      {
        String newTablespace = (String)valIn;
        // Mirrors getDataAt: the default tablespace marker is stored unchanged, other names go
        // through prepForSQL.
        if (!m_defaultTS.equals(newTablespace))
        {
          newTablespace = BeanUtils.prepForSQL(newTablespace);
        }
        part.setTablespace(newTablespace);
      }
      else if (idxIn == getPartOverflowTablespaceColIndex())
      {
        if (getIsTableType())
        {
          String newTablespace = (String)valIn;
          if (!m_defaultTS.equals(newTablespace))
          {
            newTablespace = BeanUtils.prepForSQL(newTablespace);
          }
          part.setOverflowTablespace(newTablespace);
        }
        else
        {
          part.setStatus((String)valIn);
        }
      }
      else
      {
        Object oVal = valIn;
        if (!isReadOnly(rowIn, idxIn))
        {
          oVal = processValue((OnePartitionColAttributes)m_partitions.getPartitionColumnsList().get(
              idxIn - 2), (String)valIn, true, false);
        }
        if (part.getValues().size() > idxIn - 2)
        {
          part.getValues().set(idxIn - 2, oVal);
        }
        else
        {
          // Same padding as in the PMOP branch, so the value list index always matches the column
          // index minus 2.
          for (int xx = part.getValues().size(); xx < idxIn - 2; xx++)
          {
            part.getValues().add("");
          }
          part.getValues().add(oVal);
        }
      }
    }
  }

  //--------------------------------------------------------------------------------------
  // Overrides for extended classes.
  //--------------------------------------------------------------------------------------

  /**
   * {@inheritDoc}
   * <p>
   * Each part type will call different constructors.
   */
  protected OneDataPartitionAttributes getOneNewPart()
  {
    return new OneDataRPartitionAttributes();
  }

  /**
   * {@inheritDoc}
   */
  protected OneDataPartitionAttributes getOneCopyPart(OneDataPartitionAttributes part1In)
  {
    OneDataRPartitionAttributes got = new OneDataRPartitionAttributes();
    got.setPartitionName(part1In.getPartitionName());
    got.setTablespace(part1In.getTablespace());
    // A null overflow tablespace is not copied, leaving the new part's own default in place.
    String ots = part1In.getOverflowTablespace();
    if (ots != null)
    {
      got.setOverflowTablespace(ots);
    }
    if (!getIsTableType())
    {
      // idx's have a status too
      got.setStatus(part1In.getStatus());
    }
    ArrayList vals = ((OneDataRPartitionAttributes)part1In).getValues();
    // Values are copied one by one into the new part's list, so adding or removing entries later
    // does not change the source list.
    for (int xx = 0; xx < vals.size(); xx++)
    {
      got.getValues().add(vals.get(xx));
    }
    return got;
  }

  //--------------------------------------------------------------------------------------
  // Specific to RANGE partition methods.
  //--------------------------------------------------------------------------------------
  /**
   * Outside a PMOP the row count is the partition row count. During a split two rows are shown,
   * during a merge two rows when there is a choice of neighbour and one otherwise.
   * <p>
   * {@inheritDoc}
   * 
   * @return Returns the getRowCount.
   */
  public int getRowCount()
  {
    if (m_bInPMOP)
    {
      // Operation 2 is a split and shows two rows; operation 1 is a merge and shows two rows only
      // when both neighbours can be chosen.
      if (m_currentOp == 2) // split
      {
        return 2;
      }
      else if (m_currentOp == 1) // merge
      {
        return m_bIsMergeChoice ? 2 : 1;
      }
      else
      {
        return 1;
      }
    }
    return getPartitionRowCount();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isReadOnly(int rowIn, int colIn)
  {
    OneDataPartitionAttributes part;
    if (m_partitions.isParentEditing())
    {
      if (!m_bInPMOP)
      {
        part = getPartitionAt(getPartitionRowIndex(rowIn));
        // New partitions are fully editable; existing ones depend on their edit flags.
        if (part.getIsNew())
        {
          return false;
        }
        else if (part.getCanEdit())
        {
          // Columns between the name and the tablespace are the high values, which have their own
          // edit flag.
          if (colIn > 1 && colIn < getPartTablespaceColIndex())
          {
            // high values are editable only when the part allows it
            return !part.getCanEditValues();
          }
          // ok
          return false;
        }
        else
        {
          return true;
        }
      }
      // in a PMOP
      if (m_currentOp == 2) // split
      {
        // the second row's high values can't be changed
        if (rowIn == 1 && colIn > 1 && colIn < getPartTablespaceColIndex())
        {
          return true;
        }
        if (!getIsTableType() && colIn == getPartOverflowTablespaceColIndex())
        {
          return true;
        }
      }
      else if (m_currentOp == 4)
      {
        if (colIn != getPartTablespaceColIndex())
        {
          return true;
        }
      }
      else if (m_currentOp == 1) // merge
      {
        return true;
      }
    }
    else
    // (not parent editing)
    {
      // With partition type 6, everything is locked when parts are disabled; otherwise only the
      // high values of the last row are locked, since that row holds MAXVALUE.
      if (m_partitions.getPartitionType() == 6)
      {
        // read only when parts are disabled, and the high values of the last row
        if (getPartsDisabled()
            || colIn >= 2
            && colIn < getPartTablespaceColIndex()
            && rowIn == getRowCount() - 1)
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Use of this method requires offset handling so that the first incremented value is properly
   * set.
   * <p>
   * {@inheritDoc}
   * 
   * @param idxIn
   * @param startValIn
   * @param incrByAmountIn
   */
  public void autoGenVals(int idxIn, int startValIn, int incrByAmountIn)
  {
    // A non-positive step or a negative column index does nothing.
    if (incrByAmountIn <= 0 || idxIn < 0)
    {
      return;
    }
    ArrayList al = m_partitions.getPartitionList();
    // The first partition gets start plus one step, not the start itself; start 100 and step 10
    // give 110, 120, 130. A long is used so the sum cannot overflow int.
    long curVal = (long)startValIn + incrByAmountIn;
    OneDataRPartitionAttributes part = null;
    for (int xx = 0; xx < al.size(); xx++)
    {
      ArrayList vals = ((OneDataRPartitionAttributes)al.get(xx)).getValues();
      // Each partition's value list is cleared first, so only the generated column stays set and
      // earlier columns become empty strings.
      vals.clear();
      // After the clear the list is empty, so this branch always runs and pads up to idxIn.
      if (idxIn > vals.size() - 1)
      {
        for (int yy = vals.size(); yy < idxIn; yy++)
        {
          vals.add("");
        }
        vals.add(String.valueOf(curVal));
      }
      else
      {
        vals.add(idxIn, String.valueOf(curVal));
      }
      curVal += incrByAmountIn;
    }
  }

  /**
   * Use of this method requires offset handling so that the first incremented value is properly
   * set.
   * <p>
   * {@inheritDoc}
   * 
   * @param idxIn
   * @param startValIn
   * @param calType
   * @param incrByAmountIn
   */
  public void autoGenVals(int idxIn, Date startValIn, int calType, int incrByAmountIn)
  {
    if (incrByAmountIn <= 0 || idxIn < 0)
    {
      return;
    }
    ArrayList al = m_partitions.getPartitionList();
    Date currVal = startValIn;
    Calendar currCal = null;
    OneDataRPartitionAttributes part = null;
    for (int xx = 0; xx < al.size(); xx++)
    {
      currCal = new GregorianCalendar();
      currCal.setTime(currVal);
      // As with the numeric form, the first partition is already one step past the start date;
      // monthly steps of 1 from January give February, March and so on.
      currCal.add(calType, incrByAmountIn);
      currVal = currCal.getTime();
      // create the insert/replace
      ArrayList vals = ((OneDataRPartitionAttributes)al.get(xx)).getValues();
      vals.clear();
      if (idxIn > vals.size() - 1)
      {
        for (int yy = vals.size(); yy < idxIn; yy++)
        {
          vals.add("");
        }
        vals.add(currCal);
      }
      else
      {
        vals.add(idxIn, currCal);
      }
    }
  }

  //--------------------------------------------------------------------------------------
  // Specific PMOP management functions.
  //--------------------------------------------------------------------------------------

  /**
   * Handles the edit existing values action.
   */
  public void editValsPMOP()
  {
    // no edit possible
  }

  /**
   * Starts a merge of the selected partition with a neighbouring partition.
   */
  public void mergePMOP()
  {
    m_bInPMOP = true;
    OnePMOP opmop = null;
    // save the current selected row
    saveVisibleIndex();
    // The first and last partitions have only one neighbour, so there is no choice of side.
    if (m_adjustedIndex == 0 || m_adjustedIndex == getNumberPartitions() - 1)
    {
      OneDataRPartitionAttributes other = null;
      if (m_adjustedIndex == 0)
      {
        other = (OneDataRPartitionAttributes)getPartitionAt(m_adjustedIndex + 1);
      }
      else
      {
        // at the end, merge with the previous partition
        other = (OneDataRPartitionAttributes)getPartitionAt(m_adjustedIndex - 1);
      }
      // The first partition merges with the next one, the last with the previous one; the third
      // slot stays null.
      opmop = new OnePMOP(m_adjustedIndex, 1, m_currPart, other, null, getOneNewPart());
      m_bIsMergeChoice = false;
    }
    else
    {
      opmop = new OnePMOP(m_adjustedIndex, 1, m_currPart, (OneDataRPartitionAttributes)getPartitionAt(m_adjustedIndex - 1),
          (OneDataRPartitionAttributes)getPartitionAt(m_adjustedIndex + 1), getOneNewPart());
      m_bIsMergeChoice = true;
    }
    m_newTablespace = m_partitions.getRealTablespace();
    m_selectedIndex3 = 0;
    m_currentOp = 1; // merge
    m_partitions.setPMOP(opmop);
  }

  /**
   * Finishes a merge: the two merged partitions are replaced by the new partition, which takes the
   * high values of the chosen side.
   */
  protected void mergePMOPFinish()
  {
    OnePMOP opmop = getCurrentPMOP();
    OneDataRPartitionAttributes newpart = (OneDataRPartitionAttributes)opmop.getPart4();
    boolean bMovedNewProps = false;
    newpart.setIsNewStorage(true);
    newpart.setCanEdit(true);
    newpart.incrPendingPMOPs();
    // check the hv checkbox, then rip out the part rows
    if (m_selectedIndex3 == 0)
    {
      // Index 0 of the side choice means the previous neighbour; this is also the path for the
      // last partition, which has only a previous neighbour.
      if (m_bIsMergeChoice || m_adjustedIndex > 0)
      {
        if (m_bIsMergeChoice)
        {
          // Both branches copy the high values of the selected part, the upper of the two being
          // merged.
          newpart.setValues(((OneDataRPartitionAttributes)opmop.getPart1()).getValues());
        }
        else
        {
          newpart.setValues(((OneDataRPartitionAttributes)opmop.getPart1()).getValues());
        }
        opmop.setPart2(getPartitionAt(m_adjustedIndex - 1));
        opmop.setPart3(getPartitionAt(m_adjustedIndex));
        // The higher index is removed first so the lower index still points at the right
        // partition.
        m_partitions.removePartitionAt(m_adjustedIndex);
        m_partitions.removePartitionAt(m_adjustedIndex - 1);
        m_partitions.addPartitionAt(newpart, m_adjustedIndex - 1);
        opmop.setIdx2(m_adjustedIndex - 1);
        // the only case where this has to be adjusted
        bMovedNewProps = true;
      }
      else
      {
        // The first partition merges forward and takes the high values of the next partition,
        // which is the upper one.
        newpart.setValues(((OneDataRPartitionAttributes)opmop.getPart2()).getValues());
        opmop.setPart2(getPartitionAt(m_adjustedIndex));
        opmop.setPart3(getPartitionAt(m_adjustedIndex + 1));
        m_partitions.removePartitionAt(m_adjustedIndex + 1);
        m_partitions.removePartitionAt(m_adjustedIndex);
        m_partitions.addPartitionAt(newpart, m_adjustedIndex);
        opmop.setIdx2(m_adjustedIndex + 1);
      }
    }
    else
    {
      newpart.setValues(((OneDataRPartitionAttributes)opmop.getPart3()).getValues());
      opmop.setPart2(getPartitionAt(m_adjustedIndex));
      opmop.setPart3(getPartitionAt(m_adjustedIndex + 1));
      m_partitions.removePartitionAt(m_adjustedIndex + 1);
      m_partitions.removePartitionAt(m_adjustedIndex);
      m_partitions.addPartitionAt(newpart, m_adjustedIndex);
      opmop.setIdx2(m_adjustedIndex + 1);
    }
    m_partitions.savePMOP();
    m_newPartName = "";
    // The merged part now starts one row earlier, so the selection moves back a row; from the top
    // of a page it moves to row 9 of the previous page of 10.
    if (bMovedNewProps)
    {
      // push on the part row adjust
      if (m_selectedIndex > 0)
      {
        setSelectedIndex(m_selectedIndex - 1);
      }
      else
      {
        // maintain the exact row in the currently selected 'page'...
        if (m_savedIndexOfVisibleRow >= 10)
        {
          m_savedIndexOfVisibleRow -= 10;
          setSelectedIndex(9);
        }
      }
    }
    m_bInPMOP = false;
    buildSearchReference();
  }

  /**
   * A new partition can't be added once MAXVALUE is set; while creating, only when partitions
   * already exist.
   * <p>
   * {@inheritDoc}
   * 
   * @return Returns the getCanAdd.
   */
  public boolean getCanAdd()
  {
    // Nothing can follow a MAXVALUE partition, since no high value can be above it.
    if (isMAXVALUESet())
    {
      return false;
    }
    if (isCreating())
    {
      return getNumberPartitions() > 0;
    }
    return true;
  }

  /**
   * MAXVALUE can be used when partitions exist and MAXVALUE is not set yet.
   * <p>
   * {@inheritDoc}
   * 
   * @return Returns the getCanUseMax.
   */
  public boolean getCanUseMax()
  {
    return getHaveParts() && !isMAXVALUESet();
  }

  /**
   * {@inheritDoc}
   * <p>
   * For use in the delete operation.
   */
  public boolean allowDelete()
  {
    if (!isEditing() && m_currType != 0)
    {
      return true;
    }
    if (m_partitions.getPartitionType() != 6 || !isEditing())
    {
      return true;
    }
    // For partition type 6 while editing, the last partition, which holds MAXVALUE, can't be
    // deleted.
    if (m_adjustedIndex == getNumberPartitions() - 1)
    {
      return false;
    }
    return true;
  }

  /**
   * Sets every high value of the last partition to MAXVALUE.
   */
  public void setMAXVALUE()
  {
    ArrayList vals = ((OneDataRPartitionAttributes)getPartitionAt(getNumberPartitions() - 1)).getValues();
    // Fills one MAXVALUE per key column, replacing existing values and appending missing ones.
    int mark = m_partitions.getNumberColumns();
    for (int xx = 0; xx < mark; xx++)
    {
      if (vals.size() > xx)
      {
        vals.set(xx, "MAXVALUE");
      }
      else
      {
        vals.add("MAXVALUE");
      }
    }
  }

  /**
   * Determine if the first high value of the last partition is MAXVALUE.
   * 
   * @return boolean
   */
  protected boolean isMAXVALUESet()
  {
    // Only the first high value is checked, and only when it is a string; case and surrounding
    // blanks are ignored.
    if (getRowCount() > 0)
    {
      OneDataRPartitionAttributes part = (OneDataRPartitionAttributes)getPartitionAt(getNumberPartitions() - 1);
      ArrayList vals = part.getValues();
      if (vals.size() > 0)
      {
        Object o = vals.get(0);
        if (o instanceof String)
        {
          if ("MAXVALUE".equalsIgnoreCase(((String)o).trim()))
          {
            return true;
          }
        }
      }
    }
    return false;
  }

  //--------------------------------------------------------------------------------------
  // commit/data validation/ re-expresion methods.
  //--------------------------------------------------------------------------------------

  /**
   * {@inheritDoc}
   * <p>
   * Also validates the high values.
   */
  public void validatePartitions(Hashtable messagesIn)
  {
    super.validatePartitions(messagesIn);
    validateHighValues(messagesIn);
  }

  //--------------------------------------------------------------------------------------
  // Support - nls, UI callbacks, validation.
  //--------------------------------------------------------------------------------------

  /**
   * Load all of the string constants for the column headers.
   */
  private void loadNLSStrings()
  {
    m_columnNames = new String[COLUMN_NAME_IDS.length];
    for (byte i = 0; i < COLUMN_NAME_IDS.length; i++)
    {
      m_columnNames[i] = m_partitionMsgs.getString(COLUMN_NAME_IDS[i]);
    }
    m_highValue = m_partitionMsgs.getString("HIGHVALUE");
    // The error key prefix reuses the high value label, so messages for partitions with no values
    // are keyed by the same text as the column headings.
    m_errKey5 = m_partitionMsgs.getString("HIGHVALUE");
    m_errNoHVals = m_partitionMsgs.getString("ERR_NOHVALS");
    m_errMaxLast = m_partitionMsgs.getString("MAXVALUE_LAST");
  }

  /**
   * Validate that the high values exist for every partition, and that the MAXVALUE if defined is
   * not in a lower partition than the very last.
   * 
   * @param messagesIn
   *          Hashtable
   */
  protected void validateHighValues(Hashtable messagesIn)
  {
    ArrayList parts = ((DataPartitionsAttributes)m_partitions.getCurrentAttributes()).getPartitions();
    OneDataRPartitionAttributes p = null;
    String bounds = null;
    ArrayList vals = null;
    String[] cnames = getColumnNames();
    int max_parts = parts.size();
    // no val in last for partition type 6
    if (m_partitions.getPartitionType() == 6)
    {
      if (max_parts > 0)
      {
        // The last partition of type 6 holds MAXVALUE and is not checked.
        max_parts -= 1;
      }
    }
    for (int xx = 0; xx < max_parts; xx++)
    {
      p = (OneDataRPartitionAttributes)parts.get(xx);
      vals = p.getValues();
      if (vals.size() < 1)
      {
        MessageFormat mf = new MessageFormat(m_errNoHVals);
        // Partition numbers in messages start at 1, so the first partition is reported as [1].
        Object fillers[] = {String.valueOf(xx + 1)};
        messagesIn.put(new StringBuffer().append(m_errKey5).append("[").append(xx + 1).append("]").toString(),
                       mf.format(fillers));
      }
      else
      {
        for (int yy = 0; yy < vals.size(); yy++)
        {
          if (vals.get(yy) instanceof String)
          {
            String s = (String)vals.get(yy);
            // An empty string counts as a missing high value; continue skips the MAXVALUE check
            // for that cell.
            if (s == null || s.length() == 0)
            {
              MessageFormat mf = new MessageFormat(m_errNoHVals);
              Object fillers[] = {String.valueOf(xx + 1)};
              messagesIn.put(new StringBuffer().append(cnames[yy + 2]).append("[").append(xx + 1).append("]").toString(),
                             mf.format(fillers));
              continue;
            }
            // MAXVALUE in the first key column is allowed only in the last checked partition.
            if ("MAXVALUE".equalsIgnoreCase(s.trim()) && yy == 0)
            { // this is illegal
              if (xx != max_parts - 1)
              {
                messagesIn.put(new StringBuffer().append(cnames[yy + 2]).append("[").append(xx + 1).append("]").toString(),
                               m_errMaxLast);
              }
            }
          }
        }
      }
    }
  }

  //--------------------------------------------------------------------------------------
  // Support - Range/Composite Partive table management methods.
  //--------------------------------------------------------------------------------------

  /**
   * Get the column index of the partition tablespace column. This is variable because of the obj
   * analogies for overflow parts and idx parts.
   * <p>
   * idx parts are generic and do not have overflow attributes.
   * 
   * @return The ArrayList index
   */
  protected int getPartTablespaceColIndex()
  {
    // The tablespace is always the next to last column and the overflow/status the last, whatever
    // the number of key columns.
    return getColumnCount() - 2;
  }

  /**
   * Get the column index of the partition overflow tablespace column. This is variable because of
   * the obj analogies for overflow parts and idx parts.
   * 
   * @return The ArrayList index
   */
  protected int getPartOverflowTablespaceColIndex()
  {
    return getColumnCount() - 1;
  }

  /**
   * Return the ToolTip for the range partitions spec, with sample dates for today and 3 and 6
   * months later. The format of the sample date is still decided in the resource bundle and the
   * formatter.
   */
  public String getDateRangeTip()
  {
    if (m_dateRangeTip == null)
    {
      String today = "";
      String plus6 = "";
      String plus3 = "";
      Date now = new Date();
      try
      {
        today = m_dateFormatter.formatObject(now, new LocaleContext(m_locale));
        Calendar cal = new GregorianCalendar();
        cal.setTime(now);
        // Three months are added twice to the same calendar, giving dates three and six months
        // after today.
        cal.add(Calendar.MONTH, 3);
        Date future = cal.getTime();
        plus3 = m_dateFormatter.formatObject(future, new LocaleContext(m_locale));
        cal.add(Calendar.MONTH, 3);
        future = cal.getTime();
        plus6 = m_dateFormatter.formatObject(future, new LocaleContext(m_locale));
      }
      catch (Exception e)
      {
      }
      m_dateRangeTip = formatMessage("PSPEC_AUTO_TIP2", new Object[] { today, plus3, plus6 });
    }
    return m_dateRangeTip;
  }
}
