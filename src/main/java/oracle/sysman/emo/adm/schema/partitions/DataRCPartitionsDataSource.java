package oracle.sysman.emo.adm.schema.partitions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;

public abstract class DataRCPartitionsDataSource extends DataRPartitionsDataSource
{
	/**
	 * SUBS and SUBTEMP are the non-zero values of m_currType; the literal 0, used throughout,
	 * selects the partition list.
	 */
	static final byte SUBS = 1;
	static final byte SUBTEMP = 2;
	/**
	 * Count of fixed columns added to the partitioning key columns: two at the front and three at
	 * the end, so a 2-column key gives 7 columns numbered 0 to 6.
	 */
	protected static final byte SUBPARTITION_COL = 5;
	/**
	 * Message keys loaded in this order by loadNLSStrings; getColumnNames reads them by position,
	 * so reordering changes which header lands where.
	 */
	protected static final String COLUMN_NAME_IDS[] =
	{
		"ACTION_PENDING",
		"PNAME",
		"SUB_DEFAULT_TS",
		"OVERTS",
		"STATUS",
		"SUBPARTITIONS"
	};
	/**
	 * Name length cap returned by getMaxPartitionNameLength for this composite source.
	 */
	protected static final byte MAX_COMP_PART_NAME_LEN = (byte) 18;

	/**
	 * m_selectedIndex2 is the selected row relative to the subpartition page's first visible row;
	 * m_adjustedIndex2 is the matching index into the subpartition list after search mapping.
	 */
	protected int m_selectedIndex2 = 0;
	protected int m_adjustedIndex2 = 0;
	/**
	 * Page position saved by saveVisibleIndex while a sub-level operation view is open; -1 after a
	 * restore means there is nothing left to restore.
	 */
	protected int m_savedIndexOfVisibleRow2 = 0;
	/**
	 * When non-null, holds the list indices (as Integer) of subpartitions matching the current
	 * search, in list order; null means no filter.
	 */
	private ArrayList m_aSearchReferenceSub = null;
	private String m_searchSubPartName = "";
	private MessageFormat m_subStorageHdr = null;
	private MessageFormat m_subLobAttrHdr = null;
	private MessageFormat m_subStatsHdr = null;
	private MessageFormat m_subHdr = null;
	private MessageFormat m_iSubHdr = null;
	private String m_subTempHdr = null;
	private MessageFormat m_subPLIStorageHdr = null;
	/**
	 * Pager for the subpartition table, built lazily by getDataSubpartitionsUI; insertSRowAt and
	 * removeSRowAt read it without a null check, so it must exist before they run.
	 */
	protected DataPartitionsUIDataSource m_dataSubpartitionsUIDataSource = null;
	/**
	 * Counter used to number new template subpartitions; starts at the template count, returns to
	 * 0 in removeAllSRows and is resynced in revertSubs, while template deletes leave it alone, so
	 * a template of 3 with one row deleted still names the next row with 4.
	 */
	protected int m_numSubpartitionsAdded = 0;
	/**
	 * Count typed for the template; -1 until set.
	 */
	protected int m_numSubpartitionsToAdd = -1;
	/**
	 * Number of usable entries in m_tablespacesS and the modulus for round-robin assignment; 0
	 * makes getNextTablespaceS return the default tablespace.
	 */
	private int m_tsCountS = 0;
	protected ArrayList m_tablespacesS = null;
	protected String m_tablespaceListS = null;

	/**
	 * Name stem for generated subpartition names, rebuilt by setupSubpartitionPrefix before each
	 * naming pass; m_sPrefix is the one-character base from the SPREFIX message.
	 */
	protected String m_subpartitionPrefix = null;
	protected String m_sPrefix = null;
	private boolean m_hideSubpartitions = false;
	/**
	 * Labels used by getDataAt beside a subpartition count; m_noneStr is set to the m_defaultTS
	 * text.
	 */
	private String m_globalStr = null;
	private String m_partSpecStr = null;
	private String m_noneStr = null;

	/**
	 * Error key prefixes for subpartition names and the template default tablespace; validateSubs
	 * appends a one-based "[n]" position.
	 */
	protected String m_errKey6 = null, m_errKey7 = null;
	protected String m_errLongSname = null;
	/**
	 * Name of the last existing subpartition deleted, formatted by getDeletedSubText.
	 */
	protected String m_deletedSubName = null;
	protected oracle.sysman.emo.adm.schema.partitions.OneDataPartitionAttributes m_currSub = null;
	/**
	 * This formatter and the rest down to m_deleteSubText are built only when isEditing() is true
	 * at construction, so their getters work only in edit mode.
	 */
	protected MessageFormat m_subSplitHdr = null;
	protected MessageFormat m_subRenameHdr = null;
	protected MessageFormat m_subMoveHdr = null;
	protected MessageFormat m_subMergeHdr = null;
	protected MessageFormat m_subMergeText = null;
	protected MessageFormat m_subExchangeHdr = null;
	protected MessageFormat m_subDeleteText = null;
	protected MessageFormat m_subRebuildText = null;
	protected MessageFormat m_subTruncateText = null;
	protected MessageFormat m_subUnusableIndexesText = null;
	protected MessageFormat m_subCoalesceIdxText = null;
	protected MessageFormat m_subEditValsHdr = null;
	protected MessageFormat m_subRebuildPartHdr = null;
	protected MessageFormat m_deleteSubText = null;

	public void
	setHideSubs()
	{
	}


	/**
	 * Seeds the template name counter from the current template count before loading messages;
	 * loadNLSStrings reads inherited state such as m_partitionMsgs and isEditing(), so it runs
	 * after the superclass constructor.
	 */
	public
	DataRCPartitionsDataSource(DataPartitions partitions, String path, Locale locale)
	{
		super(partitions, path, locale);
		m_numSubpartitionsAdded = partitions.getNumberSubpartitions();
		m_tablespacesS = new ArrayList(10);
		loadNLSStrings();
	}

	protected abstract OneDataPartitionAttributes
	getOneNewSub();
	protected abstract OneDataPartitionAttributes
	getOneCopySub(OneDataPartitionAttributes curr);
	protected abstract void
	validateOnePartSubs(Hashtable errors, OneDataRPartitionAttributes currPart);

	public int
	getColumnCount()
	{
		return (m_partitions.getNumberColumns() + SUBPARTITION_COL);
	}

	/**
	 * The subpartition-count column gets type 0 while editing or for non-table objects, the same
	 * cases in which getDataAt returns a bare count; otherwise the superclass decides.
	 */
	public int
	getColumnType(int col)
	{
		if (col == getPartSubpartitionColIndex() && (isEditing() || !getIsTableType()))
			return 0;
		else
			return super.getColumnType(col);
	}

	/**
	 * Layout: the first two fixed names, one "high value - COLUMN (TYPE)" header per key column,
	 * then the SUB_DEFAULT_TS header, the OVERTS header for tables or the STATUS header otherwise,
	 * and last the SUBPARTITIONS header. With 2 key columns len is 7: the loop fills 2 and 3, and
	 * 4, 5 and 6 take the fixed names.
	 */
	public String[]
	getColumnNames()
	{
		DataPartitionsAttributes data = (DataPartitionsAttributes)m_partitions.getCurrentAttributes();
		final int len = m_partitions.getNumberColumns() + SUBPARTITION_COL;
		String names[] = new String[len];
		int i;
		names[0] = m_columnNames[0];
		names[1] = m_columnNames[1];
		StringBuffer sb = new StringBuffer(20);
		// Stopping at len - 3 leaves exactly three slots; i keeps its value after the loop to fill
		// them.
		for(i = 2; i < (len - 3); i++)
		{
			OnePartitionColAttributes col =
				(OnePartitionColAttributes)data.getPartitionColumns().get(i-2);
			sb.setLength(0);
			sb.append(m_highValue);
			sb.append(" - ");
			sb.append(col.getColumnName());
			sb.append(" (");
			sb.append(col.getDataType());
			sb.append(")");
			names[i] = sb.toString();
		}
		names[i++] = m_columnNames[2];
                if (getIsTableType())
                {
			names[i++] = m_columnNames[3];
                }
		else
		{
			names[i++] = m_columnNames[4];
		}
		names[i] = m_columnNames[5];
		return names;
	}

	/**
	 * Only the subpartition-count column of the partition list is built here; every other cell,
	 * and every cell during an operation, comes from the superclass.
	 */
	public Object
	getDataAt(int row, int col)
	{
		int adjustedRow = getPartitionRowIndex(row);
		if ( ! m_bInPMOP && col == getPartSubpartitionColIndex())
		{
			OneDataRPartitionAttributes currPart = (OneDataRPartitionAttributes)getPartitionAt(adjustedRow);
			// While editing, or for non-table objects, the cell is just the partition's own count,
			// e.g. "4".
			if(isEditing() || !getIsTableType())
			{
				OneDataPartitionAttributes currentPart = m_currPart;
				m_currPart = getPartitionAt(adjustedRow);
				m_currPart = currentPart;
			        return Integer.toString(currPart.getNumberSubpartitions());
			}
			// Otherwise the count is labelled by its source: a partition with 4 subpartitions
			// shows "4 (" plus the PART_SPEC text plus ")", a partition with none falls back to
			// the template count with the GLOBAL label, and with no template either the m_noneStr
			// text is shown.
			if (currPart.getNumberSubpartitions() > 0)
			{
				StringBuffer buff = new StringBuffer(Integer.toString(currPart.getNumberSubpartitions()));
				buff.append(" (");
				buff.append(m_partSpecStr);
				buff.append(")");
				return buff.toString();
			}
			else if (m_partitions.getNumberSubpartitions() > 0)
			{
				StringBuffer buff = new StringBuffer(Integer.toString(m_partitions.getNumberSubpartitions()));
				buff.append(" (");
				buff.append(m_globalStr);
				buff.append(")");
				return buff.toString();
			}
			else
			{
				return m_noneStr;
			}
		}
		else
			return super.getDataAt(row, col);
	}

	/**
	 * During an operation the table shows only its rows: 2 for op 2, 2 or 1 for op 1 in the
	 * partition list depending on m_bIsMergeChoice, one fewer than the partition's subpartitions
	 * for op 1 at sub level, and 1 otherwise. Outside an operation it is the filtered partition
	 * count, the template size, or the filtered subpartition count.
	 */
	public int
	getRowCount()
	{
		if (m_bInPMOP)
		{
			if (m_currentOp == 2)
				return 2;
			else if (m_currentOp == 1)
				if (m_currType == 0)
				{
						return m_bIsMergeChoice ? 2 : 1;
				}
				else
				{
					return (((OneDataRPartitionAttributes)m_currPart).getNumberSubpartitions() - 1);
				}
			else
				return 1;
		}
		else if (m_currType == 0)
			return getPartitionRowCount();
		else if (m_currType == SUBTEMP)
			return m_partitions.getNumberSubpartitions();
		else
			return getSubPartitionRowCount();
	}



	/**
	 * In an operation, op 2 locks the key value cells of its second row, op 4 locks all but the
	 * tablespace column and op 1 locks everything. In the partition list the count column is
	 * locked, other cells of new partitions are open, editable existing ones may change key values
	 * only when getCanEditValues allows, and the rest are locked. At sub level only new
	 * subpartitions can be edited.
	 */
	public boolean
	isReadOnly(int row, int col)
	{
		if (isEditing())
		{
			if (m_bInPMOP)
			{
				if (m_currentOp == 2)
				{
					if (row == 1 && col > 1 && col < getPartTablespaceColIndex())
						return true;
				}
				else if (m_currentOp == 4)
				{
					if (col != getPartTablespaceColIndex())
						return true;
				}
				else if (m_currentOp == 1)
					return true;
			}
			else if (m_currType == 0)
			{
				int adjustedRow = getPartitionRowIndex(row);
				OneDataPartitionAttributes part = getPartitionAt(adjustedRow);
				if (col == getPartSubpartitionColIndex())
					return true;
				else if (part.getIsNew())
					return false;
				else if (part.getCanEdit())
				{
					// Key value cells lie between column 1 and the tablespace column.
					if (col > 1 && col < getPartTablespaceColIndex())
						return part.getCanEditValues() ? false : true;
					else
						return false;
				}
				else
					return true;
			}
			else if (m_currType == SUBS)
			{
				int adjustedRow = getSubPartitionRowIndex(row);
				OneDataPartitionAttributes part = getSubpartitionAt(adjustedRow);
				if (! part.getIsNew()) //can't edit existing sub
					return true;
			}
		}
		else
		{
			if (m_currType == 0 && col == getPartSubpartitionColIndex())
				return true;
		}
		return false;
	}

	/**
	 * The count column hides on request or during an operation; when not creating, the flag column
	 * hides during an operation and otherwise shows only while pending operations exist at the
	 * current level.
	 */
	public boolean
	isColumnHidden(int col)
	{
		if (col == getPartSubpartitionColIndex() &&
			m_currType == 0)
			return (m_hideSubpartitions || m_bInPMOP);
		else if ( ! isCreating())
			if (m_currType == 0)
			{
				if (col == getFlaggedSelectionColIndex())
				{
					if (m_bInPMOP)
						return true;
					else
						return ! ((DataPartitionsAttributes)m_partitions.getCurrentAttributes())
							.pendingPMOPs();
				}
			}
			else if (m_currType == SUBS)
			{
				if (col == getFlaggedSelectionColIndex())
				{
					if (m_bInPMOP)
						return true;
					else
						return ! ((OneDataRPartitionAttributes)m_currPart).getPendingSubPMOPs();
				}
			}
		return super.isColumnHidden(col);
	}

	protected OneDataPartitionAttributes
	getOneCopyPart(OneDataPartitionAttributes curr)
	{
		// Adds the source partition's subpartition count to the superclass copy.
		OneDataRPartitionAttributes key =
			(OneDataRPartitionAttributes)super.getOneCopyPart(curr);
                key.setNumSubs(((OneDataRPartitionAttributes)curr).getNumberSubpartitions());
                return key;
	}

    	public boolean
	getCanEditOpts()
	{
		if (m_currType == 0)
			return super.getCanEditOpts();
		else
			return false;
	}

        public boolean
        getIsParts()
        {
		return (m_currType == 0);
        }

	public boolean
	getIsComposite()
	{
		return true;
	}

	public boolean
        isCurrentNew()
        {
                // List mode checks the selected partition; both sub modes check m_currSub.
                return (m_currType == 0)?m_currPart.getIsNew():m_currSub.getIsNew();
        }

        public boolean
        getCurrentExists()
        {
                // At sub level a subpartition counts as existing when its original position is 0
                // or more.
                return m_currType == 0?super.getCurrentExists():m_currSub.getOrigPartNum() >= 0;
        }

	/**
	 * Sub-level headers here and below format the name of m_currSub into their pattern, so a
	 * selection must have been made first.
	 */
	public String
	getStorageHdr()
	{
		if (m_currType == 0)
			return super.getStorageHdr();
		else
			return m_subStorageHdr.format(
				new Object[] {m_currSub.getPartitionName()});
	}

	public String
	getLobAttrHdr()
	{
		if (m_currType == 0)
			return super.getLobAttrHdr();
		else
			return m_subLobAttrHdr.format(
				new Object[] {m_currSub.getPartitionName()});
	}

	public String
	getStatsHdr()
	{
		if (m_currType == 0)
			return super.getStatsHdr();
		else
			return m_subStatsHdr.format(
				new Object[] {m_currSub.getPartitionName()});
	}

	/**
	 * The sub-level variant names the local index partition at m_adjustedIndex4 of the current
	 * operation, not the subpartition.
	 */
	public String
        getPLIStorageHdr()
        {
                if (m_currType == 0)
                        return super.getPLIStorageHdr();
                else
                        return m_subPLIStorageHdr.format(
                                new Object[] {getCurrentPMOP().getLocalIndexAt(m_adjustedIndex4).getIndexPartitionName()});
        }


	public boolean
	getCanAdd()
	{
		if (m_currType == 0)
			return super.getCanAdd();
		else
			return true;
	}

	/**
	 * At sub level delete is disabled when the list at hand has 1 or fewer entries, so at least
	 * one always remains.
	 */
	public boolean
	getDisableDelete()
	{
		if (m_currType == 0)
			return super.getDisableDelete();
		else
			return getNumberSubpartitions() <= 1;
	}

        /**
         * Search is offered for a partition with more than 10 subpartitions when not creating;
         * otherwise any earlier sub search is cleared as a side effect, so a stale filter cannot
         * hide rows.
         */
        public boolean
        getCanSearch()
        {
                if (m_currType == 0)
                {
                        return super.getCanSearch();
                }
                else if (!isCreating() && ((OneDataRPartitionAttributes)m_currPart).getNumberSubpartitions() > 10)
                {
                        return true;
                }
                else
                {
                        resetSearchSubPart();
                        return false;
                }
        }


	public boolean
	getIsSubHash()
	{
		return false;
	}

	public boolean
	getCanRebuild()
	{
		return false;
	}

        public boolean
        getComputeStatsAllowed()
        {
                return false;
        }

	/**
	 * At sub level remembers the page and jumps to row 0 for the operation view;
	 * restoreVisibleIndex puts it back once.
	 */
	protected void
	saveVisibleIndex()
	{
		if (m_currType == 0)
			super.saveVisibleIndex();
		else
		{
			m_savedIndexOfVisibleRow2 = m_dataSubpartitionsUIDataSource.getIndexOfFirstVisibleRow();
			m_dataSubpartitionsUIDataSource.setIndexOfFirstVisibleRow(0);
		}
	}

	protected void
	restoreVisibleIndex()
	{
		if (m_currType == 0)
			super.restoreVisibleIndex();
		else if (m_savedIndexOfVisibleRow2 >= 0)
		{
			m_dataSubpartitionsUIDataSource.setIndexOfFirstVisibleRow(m_savedIndexOfVisibleRow2);
			m_savedIndexOfVisibleRow2 = -1;
		}
	}

	/**
	 * Only SUBS reads the selected partition; the partition list and the template both report the
	 * template count.
	 */
	public int
	getNumberSubpartitions()
	{
		if (m_currType == SUBS)
			return ((OneDataRPartitionAttributes)m_currPart).getNumberSubpartitions();
		else
			return m_partitions.getNumberSubpartitions();
	}

	/**
	 * Call when opening the subpartitions of m_currPart. In edit mode, unless isSubsInitialized
	 * already reports true, a new partition gets its subpartitions generated by addSRows from its
	 * count, while an existing one loads them through initDataSubpartitions and then resets.
	 * Outside edit mode the list is saved via saveSubs. The pager, when present, then returns to
	 * the first row.
	 */
	public void
	initSubpartitions()
	{
		if (isEditing())
		{
			resetSearchSubPart();
			if (! ((OneDataRPartitionAttributes)m_currPart).isSubsInitialized())
			{
				if (m_currPart.getIsNew())
				{
					addSRows(((OneDataRPartitionAttributes)m_currPart)
						.getNumberSubpartitions());
					((OneDataRPartitionAttributes)m_currPart).finishSubsInit();
				}
				else
				{
					try
					{
					        // Object type 3 uses the object partition type instead of the plain
					        // partition type.
					        int objectType;
					        if (getObjectType() == 3)
					        {
					                objectType = ((DataPartitionsAttributes)m_partitions.getCurrentAttributes()).getObjectPartitionType();
					        }
					        else
					        {
					                objectType = ((DataPartitionsAttributes)m_partitions.getCurrentAttributes()).getPartitionType();
					        }
						((OneDataRPartitionAttributes)m_currPart)
							.initDataSubpartitions(objectType,
								m_partitions.getSchemaName(),
								m_partitions.getTableName(),
								m_partitions.getEMConnection(),
								getObjectType());

					}
					catch (AdminObjectException e)
					{
					}
					resetSubs();
				}
			}
		}
		else
			((OneDataRPartitionAttributes)m_currPart).saveSubs();

		if (m_dataSubpartitionsUIDataSource != null)
			m_dataSubpartitionsUIDataSource.setIndexOfFirstVisibleRow(0);
	}

	public void
	initSubTemplate()
	{
		if (m_dataSubpartitionsUIDataSource != null)
			m_dataSubpartitionsUIDataSource.setIndexOfFirstVisibleRow(0);
		resetSubs();
	}


	public DataPartitionsUIDataSource
	getDataSubpartitionsUI()
	{
		if (m_dataSubpartitionsUIDataSource == null)
		{
			m_dataSubpartitionsUIDataSource =
				new DataPartitionsUIDataSource(this, getPath(), true, false);
		}
		return m_dataSubpartitionsUIDataSource;
	}


	/**
	 * Resets the selection to 0 when there is no pager or the index is negative, past the filtered
	 * row count, or past the rows left on the page; with 23 rows and first visible row 20, only 0
	 * to 2 survive.
	 */
	public int
	getSelectedIndex2()
	{
		int numRows = getSubPartitionRowCount();
		if (m_dataSubpartitionsUIDataSource == null ||
			m_selectedIndex2 < 0 ||
			m_selectedIndex2 >= numRows ||
			m_selectedIndex2 >= (numRows - m_dataSubpartitionsUIDataSource
				.getIndexOfFirstVisibleRow()))
			setSelectedIndex2(0);
		return m_selectedIndex2;
	}

	/**
	 * Turns the page-relative index into a list index: first visible row 10 plus selection 3 gives
	 * row 13, which the search list maps to its stored index, and m_currSub follows. Without a
	 * pager the first subpartition is chosen.
	 */
	public void
	setSelectedIndex2(int index)
	{
		m_selectedIndex2 = index;
		if (m_dataSubpartitionsUIDataSource != null)
			m_adjustedIndex2 = getSubPartitionRowIndex(
				m_dataSubpartitionsUIDataSource.getIndexOfFirstVisibleRow() + m_selectedIndex2);
		else
			m_adjustedIndex2 = 0;
		m_currSub = getSubpartitionAt(m_adjustedIndex2);
		return;
	}

	public boolean
	getHaveSubs()
	{
		return (getNumberSubpartitions() > 0);
	}

	public String
	getNumSubparts()
	{
		// Template mode keeps the typed count here; sub mode keeps it on the selected partition.
		return m_currType == SUBTEMP ? BeanUtils.suppressValues(m_numSubpartitionsToAdd)
			: ((OneDataRPartitionAttributes)m_currPart).getNumSubparts();
	}

	public void
	setNumSubparts(String num)
	{
		if (m_currType == SUBTEMP)
			m_numSubpartitionsToAdd = BeanUtils.suppressValues(num);
		else
			((OneDataRPartitionAttributes)m_currPart).setNumSubparts(num);
		return;
	}

	/**
	 * The template list defaults lazily to the object's tablespace; the partition list has none.
	 */
	public String
	getTablespaceListS()
	{
		if (m_currType == SUBTEMP)
		{
			if (m_tablespaceListS == null)
				m_tablespaceListS = m_partitions.getTablespace();
			return m_tablespaceListS;
		}
		else if (m_currType == SUBS)
			return ((OneDataRPartitionAttributes)m_currPart).getTablespaceListS();
		else
			return "";
	}

	public void
	setTablespaceListS(String tsl)
	{
		if (m_currType == SUBTEMP)
		{
			m_tablespaceListS = tsl;
		}
		else if (m_currType == SUBS)
                        ((OneDataRPartitionAttributes)m_currPart).setTablespaceListS(tsl);
                return;
	}

	public boolean
	getIsSubTemplate()
	{
		return m_currType == SUBTEMP;
	}

	public PartitionSegment
	getSubpartitionSegment()
	{
		// Segment and LOB lookups take the partition index, the subpartition index and the
		// template flag; the stats lookup takes no template flag.
		return m_partitions.getSubpartitionSegmentAt(
			m_adjustedIndex, m_adjustedIndex2, m_currType == SUBTEMP);
	}

	public PartitionLOB
	getSubpartitionLOB()
	{
		return m_partitions.getSubpartitionLOBSegmentAt(
			m_adjustedIndex, m_adjustedIndex2, m_currType == SUBTEMP, getLobCol());
	}

	public PartitionStats
	getSubpartitionStats()
	{
		return m_partitions.getSubpartitionStatsAt(
			m_adjustedIndex, m_adjustedIndex2);
	}

	/**
	 * Inserts a blank subpartition at the page-relative index plus the first visible row, without
	 * search mapping; only the template path advances the name counter.
	 */
	public void
	insertSRowAt(int index)
	{
		if (m_currType == SUBTEMP)
		{
			m_partitions.addSubpartitionAt(getOneNewSub(),
				m_dataSubpartitionsUIDataSource.getIndexOfFirstVisibleRow() + index);
			m_numSubpartitionsAdded++;
		}
		else
			((OneDataRPartitionAttributes)m_currPart).addSubpartitionAt(getOneNewSub(),
				m_dataSubpartitionsUIDataSource.getIndexOfFirstVisibleRow() + index);
	}

	public String
	getSubHdr()
	{
		if (m_currType == SUBTEMP)
			return m_subTempHdr;
		else if (getObjectType() == 3)
			return m_iSubHdr.format(new Object[] {m_currPart.getPartitionName()});
		else
			return m_subHdr.format(new Object[] {m_currPart.getPartitionName()});
	}

	/**
	 * Template mode removes the row under the page-relative index. Sub mode removes the selected
	 * subpartition (m_adjustedIndex2) and, when altering, records the delete: for a new
	 * subpartition it marks the current operation temporary and lowers the partition's added
	 * count, while for an existing one it saves a delete operation and raises the partition's
	 * pending count. The search list is rebuilt because indices shift.
	 */
	public void
	removeSRowAt(int index)
	{
		if (m_currType == SUBTEMP)
		{
			int subIndex = m_dataSubpartitionsUIDataSource.getIndexOfFirstVisibleRow() + index;
			m_partitions.removeSubpartitionAt(getSubPartitionRowIndex(subIndex));
			// When the removed row was alone on the last page, steps back a page: with 11 rows and
			// the page at 10, removing row 10 leaves 10 rows, subIndex 10 equals the count and is
			// a multiple of 10, so the page moves to 0.
			if (subIndex >= 10 &&
			subIndex == getSubPartitionRowCount() &&
			(subIndex % 10) == 0)
				m_dataSubpartitionsUIDataSource.setIndexOfFirstVisibleRow(subIndex - 10);
		}
		else
		{
			int subIndex = m_dataSubpartitionsUIDataSource
				.getIndexOfFirstVisibleRow() + index;
			int adjustedSub = m_adjustedIndex2;
			if ( ! isCreating())
			{
				DataPartitionsAttributes data = (DataPartitionsAttributes)
					m_partitions.getCurrentAttributes();
				OneDataPartitionAttributes sub = m_currSub;
				data.adjustForDelete(sub, true);
				if (sub.getIsNew())
				{
					getCurrentPMOP().setIsTemp(true);
					((OneDataRPartitionAttributes)m_currPart).decrementAdded();
				}
				else
				{
					m_deletedSubName = sub.getPartitionName();
					m_partitions.savePMOP(); //save status delete to PMOP
					((OneDataRPartitionAttributes)m_currPart).incrPendingSubPMOPs();
				}
			}
			((OneDataRPartitionAttributes)m_currPart)
				.removeSubpartitionAt(adjustedSub);
			buildSearchReference();
			if (subIndex >= 10 &&
			subIndex == getSubPartitionRowCount() &&
			(subIndex % 10) == 0)
				m_dataSubpartitionsUIDataSource.setIndexOfFirstVisibleRow(subIndex - 10);
		}
	}

	public void
	setSubpartitionType(boolean composite)
	{
		// true selects the template, false the selected partition's subpartitions.
		m_currType = composite ? SUBTEMP : SUBS;
	}

	public void
	setHideSubpartitions(boolean hide)
	{
		m_hideSubpartitions = hide;
	}

	/**
	 * When creating, or when no operation is pending and the current one is not sub-level,
	 * generates num named subpartitions with round-robin tablespaces. Otherwise adds the staged
	 * subpartition from the current operation (getPart2) and clears m_currentOp. The view then
	 * pages to the first new row.
	 */
	public void
	addSRows(int num)
	{
		// Row count before adding decides the page and selection afterwards.
		int origRowCount = getRowCount();
		boolean adding = isCreating();
		if (adding || (m_currentOp == -1 &&
                        ! getCurrentPMOP().isSub()))
		{
			OneDataPartitionAttributes part = null;
			setupSubpartitionPrefix(m_currPart);
			setupSubTablespaceLists();
			for (int i = 0; i < num; i++)
			{
                                part = getOneNewSub();
                                if(m_currType == SUBTEMP)
                                {
					// Template names use a counter that only climbs while rows are added, so with
					// three already added the next is the prefix plus "4"; partition-level names
					// use the partition's added count plus one.
					part.setPartitionName(m_subpartitionPrefix + String.valueOf(++m_numSubpartitionsAdded));
				}
				else
                                {
                                        part.setPartitionName(m_subpartitionPrefix + String.valueOf(((OneDataRPartitionAttributes)m_currPart).getNumSubpartsAdded()+1));
				}
				// Passing i spreads rows round-robin, so with [A, B] rows get A, B, A and so on.
				part.setTablespace(getNextTablespaceS(i));
				addSRow(part);
			}
		}
		else
		{
			if (m_currType == SUBTEMP)
				m_numSubpartitionsAdded++;
			addSRow(getCurrentPMOP().getPart2());
			m_currentOp = -1;
		}
		adjustVisibleRowAfterAddS(origRowCount);
	}

	/**
	 * Must run before getNextTablespaceS. While creating it splits the comma list of the template
	 * or the selected partition, trimming and dropping blanks: "A, ,B" gives [A, B] and a count of
	 * 2, and a null list leaves the count 0. For an existing object only the partition's real
	 * tablespace is used.
	 */
	protected void
	setupSubTablespaceLists()
	{
		m_tsCountS = 0;
		m_tablespacesS.clear();
		if (isCreating())
		{
			if (m_currType == SUBTEMP)
			{
				if (m_tablespaceListS != null)
				{
					StringTokenizer st = new StringTokenizer(m_tablespaceListS, ",");
					String temp = null;
					m_tsCountS = st.countTokens();
					for (int i = 0; i < m_tsCountS; i++)
					{
						temp = st.nextToken().trim();
						if (temp.length() > 0)
							m_tablespacesS.add(temp);
					}
					// Recount after blanks are dropped so the modulus matches the list size.
					m_tsCountS = m_tablespacesS.size();
				}
			}
			else
			{
        	                String tsl = ((OneDataRPartitionAttributes)m_currPart).getTablespaceListS();
				if (tsl != null)
				{
					StringTokenizer st = new StringTokenizer(tsl, ",");
					String temp = null;
					m_tsCountS = st.countTokens();
					for (int i = 0; i < m_tsCountS; i++)
					{
						temp = st.nextToken().trim();
						if (temp.length() > 0)
							m_tablespacesS.add(temp);
					}
					m_tsCountS = m_tablespacesS.size();
				}
			}
		}
		else //existing partitions
		{
			m_tsCountS = 1;
			m_tablespacesS.clear();
			m_tablespacesS.add(m_currPart.getRealTablespace());
		}
	}

	/**
	 * Picks entry index mod count, e.g. index 5 over 2 entries gives entry 1; non-default names go
	 * through prepForSQL, and an empty list yields the default.
	 */
	protected String
	getNextTablespaceS(int index)
	{
		if (m_tsCountS > 0)
		{
			String temp = (String)m_tablespacesS.get(index % m_tsCountS);
			if ( ! m_defaultTS.equals(temp))
				temp = BeanUtils.prepForSQL(temp);
			return temp;
		}
		else
			return m_defaultTS;
	}

	/**
	 * Reassigns every subpartition's tablespace from a freshly parsed list, starting at entry 0.
	 */
	public void
	resetSubTablespaces()
	{
		int numRows = getNumberSubpartitions();
		OneDataPartitionAttributes part = null;
		setupSubTablespaceLists();
		for (int i = 0; i < numRows; i++)
		{
			part = getSubpartitionAt(i);
			part.setTablespace(getNextTablespaceS(i));
		}
	}

	/**
	 * Template names use the bare one-character prefix. Partition-level names use the partition
	 * name cut to 25 characters, then "_" and the prefix, at most 27 characters before the number;
	 * an unnamed partition falls back to the bare prefix.
	 */
	private void
	setupSubpartitionPrefix(OneDataPartitionAttributes defPart)
	{
		if (m_currType == SUBTEMP)
			m_subpartitionPrefix = m_sPrefix;
		else
		{
			String partName = defPart.getPartitionName();
			if (partName == null || partName.length() == 0)
				m_subpartitionPrefix = m_sPrefix;
			else
			{
				StringBuffer temp = new StringBuffer(partName);
				if (temp.length() > 25)
                                       	temp.setLength(25);
				temp.append("_").append(m_sPrefix);
				m_subpartitionPrefix = temp.toString();
			}
		}
	}

	public void
	removeAllSRows()
	{
		// Clearing the template also restarts its name counter at 0.
		if (m_currType == SUBTEMP)
		{
			m_partitions.removeAllSubpartitions();
			m_numSubpartitionsAdded = 0;
		}
		else
			((OneDataRPartitionAttributes)m_currPart).removeAllSubpartitions();
	}

	/**
	 * Marks the row new with new storage. For an existing partition in edit mode the add is saved
	 * as an operation, and the subpartition at the operation's first index and the partition are
	 * both flagged pending.
	 */
	public void
	addSRow(OneDataPartitionAttributes part)
	{
		part.setIsNew(true);
		part.setIsNewStorage(true);
		if (m_currType == SUBTEMP)
			m_partitions.addSubpartition(part);
		else
			((OneDataRPartitionAttributes)m_currPart)
				.addSubpartition(part);
		if (isEditing() && ! m_currPart.getIsNew())
		{
			m_partitions.savePMOP();
			getSubpartitionAt(getCurrentPMOP().getIdx1()).incrPendingPMOPs();
			((OneDataRPartitionAttributes)m_currPart).incrPendingSubPMOPs();
		}
	}

	/**
	 * Pages to the block of ten holding the first added row and selects it: 23 old rows gives
	 * first visible row 20 and selection 3, i.e. row 23.
	 */
	protected void
	adjustVisibleRowAfterAddS(int origRowCount)
	{
		getDataSubpartitionsUI().setIndexOfFirstVisibleRow(
			(origRowCount / 10) * 10);
		setSelectedIndex2(origRowCount % 10);
	}

	/**
	 * When altering, applies the object's default subpartition count to m_currPart after the
	 * superclass add.
	 */
	public void
	addRows(int num)
	{
		super.addRows(num);
		if ( ! isCreating()) //set numsubs default val
		{
			DataPartitionsAttributes data =
				(DataPartitionsAttributes)m_partitions.getCurrentAttributes();
			((OneDataRPartitionAttributes)m_currPart)
				.setNumSubs(data.getNumDefSubs());
		}
	}

	public void
	revertSubs()
	{
		// Reverting the template resyncs its name counter with the restored count.
		if (m_currType == SUBTEMP)
		{
			m_partitions.revertSubs();
			m_numSubpartitionsAdded = m_partitions.getNumberSubpartitions();
		}
		else
			((OneDataRPartitionAttributes)m_currPart).revertSubs();
	}

	public void
	resetSubs()
	{
		if (m_currType == SUBTEMP)
			m_partitions.resetSubs();
		else
			((OneDataRPartitionAttributes)m_currPart).resetSubs();
	}

	public boolean
	isCurrentSubNew()
	{
		return m_currSub.getIsNew();
	}

	public boolean
	isCurrentSubsHidden()
	{
		return ((OneDataRPartitionAttributes)m_currPart).getSubsHidden();
	}

	protected int
	getMaxPartitionNameLength()
	{
		return MAX_COMP_PART_NAME_LEN;
	}

	/**
	 * Takes a list index, not a visible row; callers map rows through getSubPartitionRowIndex
	 * first.
	 */
	protected OneDataPartitionAttributes
	getSubpartitionAt(int index)
	{
		if (m_currType == SUBTEMP)
			return m_partitions.getSubpartitionAt(index);
		else
			return ((OneDataRPartitionAttributes)m_currPart)
				.getSubpartitionAt(index);
	}

	public PartitionSegment
	getPartitionSegment()
	{
		if (m_currType == 0)
			return super.getPartitionSegment();
		else
			return getSubpartitionSegment();
	}

	public PartitionLOB
	getPartitionLOB()
	{
		if (m_currType == 0)
			return super.getPartitionLOB();
		else
			return getSubpartitionLOB();
	}

	public PartitionStats
	getPartitionStats()
	{
		if (m_currType == 0)
			return super.getPartitionStats();
		else
			return getSubpartitionStats();
	}


	/**
	 * With partitioning columns but no partitions only that error is recorded; otherwise the
	 * partitions, the template subpartitions and every partition's own subpartitions are checked
	 * in turn into the same table.
	 */
	public void
	validate(Hashtable errors)
	{
		if (m_partitions.getNumberColumns() > 0 && getNumberPartitions() < 1)
		{
			errors.put(m_errKey1, m_errNoParts);
		}
		else
		{
			validatePartitions(errors);
			validateSubs(errors);
			validatePartSubs(errors);
		}
	}

	/**
	 * Checks only the template list, skipping null entries. Error keys carry a one-based position,
	 * so the third row's name error goes under the SNAME text plus "[3]". Names must be 1 to 32
	 * characters; a tablespace must be set, and any other than the default must exist.
	 */
	public void
	validateSubs(Hashtable errors)
	{
		OneDataPartitionAttributes currSub = null;
		String sname = null, tablespace = null;
		for (int i = 0; i < m_partitions.getNumberSubpartitions(); i++)
		{
			currSub = m_partitions.getSubpartitionAt(i);
			if (currSub != null)
			{
				sname = currSub.getPartitionName();
				tablespace = currSub.getTablespace();
				if (sname == null || sname.length() == 0)
				{
					errors.put(m_errKey6 + "[" + (i+1) + "]",
						m_errNoValue);
				}
				else if (sname.length() > 32)
				{
					errors.put(m_errKey6 + "[" + (i+1) + "]",
					MessageFormat.format(m_errLongSname, new Object[] {sname}));
				}
				if (tablespace == null || tablespace.length() == 0)
				{
					errors.put(m_errKey3 + "[" + (i+1) + "]",
						m_errNoValue);
				}
				else
				{
					try
					{
						if ( ! m_defaultTS.equals(tablespace))
						{
							checkTablespaceExists(BeanUtils.prepForDisplay(tablespace),
								m_errKey3 + "[" + (i+1) + "]", errors);
						}
					}
					catch (AdminObjectException e)
					{
					}
				}
			}
		}
	}

	/**
	 * Walks partitions by list index and hands each to the subclass check.
	 */
	public void
	validatePartSubs(Hashtable errors)
	{
		OneDataPartitionAttributes currPart = null;
		for (int partIndex = 0, partLen = getNumberPartitions();
			partIndex < partLen; partIndex++)
		{
			currPart = getPartitionAt(partIndex);
			validateOnePartSubs(errors, (OneDataRPartitionAttributes)currPart);
		}
		return;
	}

	public void
	validateCurrPartSubs(Hashtable errors)
	{
		validateOnePartSubs(errors, (OneDataRPartitionAttributes)m_currPart);
	}


	protected String
	getTSErrKey()
	{
		return m_errKey7;
	}

	/**
	 * A tablespace is required everywhere except on existing rows while editing.
	 */
	protected boolean
	requireTS(OneDataPartitionAttributes curr)
	{
		if (isEditing() && ! curr.getIsNew())
			return false;
		else
			return true;
	}


	/**
	 * When the parent name differs from m_prevParentName, renumbers every partition as the new
	 * prefix plus its one-based position and each of its subpartitions as its own prefix plus
	 * position; the second subpartition of partition 3 gets that partition's new name cut to 25,
	 * "_", the one-letter prefix and "2". Names typed earlier are overwritten.
	 */
	protected void
	checkForNameChange()
	{
		String currentName = m_partitions.getObjectName();
		if (currentName == null || (currentName.equals(m_prevParentName)))
			return;
		// first, the parent object name changed. Set up new prefix
		setupPartitionPrefix();
		// loop through all partitions and adjust names
		OneDataPartitionAttributes currPart = null, currSpart = null;
		int currSubpartLen = 0;

		for (int i = 0, len = getNumberPartitions(); i < len; i++)
		{
			currPart = getPartitionAt(i);
			if (currPart != null)
			{
				currPart.setPartitionName(m_partitionPrefix +
					String.valueOf(i+1));
				// loop through subs of partition and adjust their names
				currSubpartLen = ((OneDataRPartitionAttributes)currPart).getNumberSubpartitions();
				if (currSubpartLen > 0)
				{
					setPartitionType();
					setupSubpartitionPrefix(currPart);
					for (int j = 0; j < currSubpartLen; j++)
					{
						currSpart = 
							((OneDataRPartitionAttributes)currPart).getSubpartitionAt(j);
						if (currSpart != null)
							currSpart.setPartitionName(m_subpartitionPrefix +
								String.valueOf(j+1));
					}
				}
			}
		}
		return;
	}

	/**
	 * Called from the constructor; headers, column names and error texts always load, operation
	 * texts only in edit mode.
	 */
	private void
	loadNLSStrings()
	{
		m_columnNames = new String[COLUMN_NAME_IDS.length];
		for (byte i = 0; i < COLUMN_NAME_IDS.length; i++)
			m_columnNames[i] = m_partitionMsgs.getString(COLUMN_NAME_IDS[i]);
		StringBuffer temp = new StringBuffer(m_partitionMsgs.getString("SPREFIX"));
		// subpartition prefix is a single character
		if (temp.length() > 1)
			temp.setLength(1);
		m_sPrefix = temp.toString();

		m_subStorageHdr =
			new MessageFormat(m_partitionMsgs.getString
				("SUB_STORAGE_PAGE_HDR"));
		m_subLobAttrHdr =
			new MessageFormat(m_partitionMsgs.getString
				("SUB_LOB_ATTR_PAGE_HDR"));
		m_subStatsHdr =
			new MessageFormat(m_partitionMsgs.getString
				("SUB_STATS_PAGE_HDR"));
		m_subHdr =
			new MessageFormat(m_partitionMsgs.getString("SUB_PAGE_HDR"));
		m_iSubHdr =
			new MessageFormat(m_partitionMsgs.getString("ISUB_PAGE_HDR"));
		m_subTempHdr = m_partitionMsgs.getString("SUBTEMP_PAGE_HD");
		m_subPLIStorageHdr = new MessageFormat(m_partitionMsgs.getString("PLI_SUB_STORAGE_PAGE_HDR"));

		if (isEditing())
		{
			//editing pmops
			m_subSplitHdr =
				new MessageFormat(m_partitionMsgs.getString("SUB_SPLIT_PAGE_HDR"));
			m_subRenameHdr =
				new MessageFormat(m_partitionMsgs.getString("SUB_RENAME_PAGE_HDR"));
			m_subMoveHdr =
				new MessageFormat(m_partitionMsgs.getString("SUB_MOVE_PAGE_HDR"));
			m_subMergeHdr =
				new MessageFormat(m_partitionMsgs.getString("SUB_MERGE_PAGE_HDR"));
			m_subMergeText =
				new MessageFormat(
					m_partitionMsgs.getString("SUB_MERGE_SELECT"));
			m_subExchangeHdr =
				new MessageFormat(
					m_partitionMsgs.getString("SUB_EXCHANGE_PAGE_HDR"));
			m_subDeleteText =
				new MessageFormat(
					m_partitionMsgs.getString("CONFIRM_SUB_DELETE_QUESTION"));
			m_subRebuildText =
				new MessageFormat(
					m_partitionMsgs.getString("CONFIRM_SUB_REBUILD_QUESTION"));
			m_subTruncateText =
				new MessageFormat(
					m_partitionMsgs.getString("CONFIRM_SUB_TRUNCATE_QUESTION"));
			m_subUnusableIndexesText =
				new MessageFormat(
					m_partitionMsgs.getString("CONFIRM_SUB_UNUSABLE_INDEXES_QUESTION"));
                        m_subCoalesceIdxText = new MessageFormat(m_partitionMsgs.getString("CONFIRM_SUB_COALESCE_IDX_QUESTION"));
			m_subEditValsHdr =
				new MessageFormat(
					m_partitionMsgs.getString("SUB_EDIT_VALS_PAGE_HDR"));
			m_subRebuildPartHdr =
				new MessageFormat(
					m_partitionMsgs.getString("SUB_REBUILDPART_PAGE_HDR"));
			m_deleteSubText =
				new MessageFormat(
					m_partitionMsgs.getString("SUB_DELETED"));	
			
		}

		m_globalStr = m_partitionMsgs.getString("GLOBAL");
		m_partSpecStr = m_partitionMsgs.getString("PART_SPEC");
		// The no-subpartitions label reuses the default tablespace text.
		m_noneStr = m_defaultTS;

		m_errKey6 = m_partitionMsgs.getString("SNAME");
		m_errKey7 = m_partitionMsgs.getString("SUB_DEFAULT_TS");
		m_errLongSname = m_partitionMsgs.getString("SUB_NAME_TOO_LONG");
		return;
	}

	/**
	 * In the partition list the tablespace column is third from last, so with 2 key columns it is
	 * 4, overflow is 5 and the count is 6. At sub level it is last for tables and while creating,
	 * otherwise second from last.
	 */
	protected int
	getPartTablespaceColIndex()
	{
		if (m_currType == 0)
		        return getColumnCount() - 3;
                else if (getIsTableType())
                {
                        return getColumnCount() - 1;
                }
                else
                {
			if (isCreating()) return getColumnCount() - 1;
			else return getColumnCount() - 2;
                }
	}

	/**
	 * Second from last in the partition list; sub-level tables have none (-1), and other objects
	 * use the last column.
	 */
	protected int
	getPartOverflowTablespaceColIndex()
	{
	        if (m_currType == 0)
		        return getColumnCount() - 2;
                else if (getIsTableType())
                {
                        return -1;
                }
                else
                {
                        return getColumnCount() - 1;
                }
	}

	private int
	getPartSubpartitionColIndex()
	{
		return getColumnCount() - 1;
	}

	/**
	 * Sub-level header by op code: 2 split, 3 rename, 4 rebuild for object type 3 else move, 1
	 * merge, 8 exchange, 9 edit values; other codes give an empty string.
	 */
	public String
	getPMOPHdr()
	{
		if (m_currType == 0)
			return super.getPMOPHdr();
		else if (m_currentOp == 2)
			return getSubSplitHdr();
		else if (m_currentOp == 3)
			return getSubRenameHdr();
		else if (m_currentOp == 4)
                {
                        if (getObjectType() == 3)
                        {
                                return getSubRebuildPartHdr();
                        }
                        else
                        {
                                return getSubMoveHdr();
                        }
                }
		else if (m_currentOp == 1)
			return getSubMergeHdr();
		else if (m_currentOp == 8)
			return getSubExchangeHdr();
		else if (m_currentOp == 9)
			return getSubEditValsHdr();
		else
			return "";
	}

	public String
	getSubSplitHdr()
	{
		return m_subSplitHdr.format(new Object[] {m_currSub.getPartitionName()});
	}

	public String
	getSubRenameHdr()
	{
		return m_subRenameHdr.format(new Object[] {m_currSub.getPartitionName()});
	}


	public String
	getSubMoveHdr()
	{
		return m_subMoveHdr.format(new Object[] {m_currSub.getPartitionName()});
	}

	public String
	getSubMergeHdr()
	{
		return m_subMergeHdr.format(new Object[] {m_currSub.getPartitionName()});
	}

	public String
	getSubMergeText()
	{
		return m_subMergeText.format(new Object[] {m_currSub.getPartitionName()});
	}


	public String
	getSubExchangeHdr()
	{
		return m_subExchangeHdr.format(new Object[] {m_currSub.getPartitionName()});
	}


	public String
	getSubDeleteText()
	{
		return m_subDeleteText.format(new Object[] {m_currSub.getPartitionName()});
	}

	public String
	getSubRebuildText()
	{
		return m_subRebuildText.format(new Object[] {m_currSub.getPartitionName()});
	}

	public String
	getDeletedSubText()
	{
		return m_deleteSubText.format(new Object[] {m_deletedSubName});
	}


	public String
	getSubTruncateText()
	{
		return m_subTruncateText.format(new Object[] {m_currSub.getPartitionName()});
	}

	public String
	getSubUnusableIndexesText()
	{
		return m_subUnusableIndexesText.format(new Object[] {m_currSub.getPartitionName()});
	}

	public String
	getSubEditValsHdr()
	{
		return m_subEditValsHdr.format(new Object[] {m_currSub.getPartitionName()});
	}


	public String
	getSubRebuildPartHdr()
	{
		return m_subRebuildPartHdr.format(new Object[] {m_currSub.getPartitionName()});
	}


	public String
	getSubCoalesceIdxText()
	{
		return m_subCoalesceIdxText.format(new Object[] {m_currSub.getPartitionName()});
	}


	/**
	 * Operations apply only to partitions that already exist while editing.
	 */
	public boolean
	getAllowPMOPs()
	{
		if (isEditing() && !m_currPart.getIsNew())
			return true;
		else
			return false;
	}

	/**
	 * At sub level makes the pending operation that findSelectedPMOP returns for m_currSub the
	 * current one and reports whether there was one.
	 */
	public boolean
	allowPlaceIndexes()
	{
		if (m_currType == 0)
			return super.allowPlaceIndexes();
		else
		{
			DataPartitionsAttributes attrs =
				(DataPartitionsAttributes)m_partitions
					.getCurrentAttributes();
			OnePMOP pmop = attrs.findSelectedPMOP(m_currSub);
			if (pmop != null)
			{
				m_partitions.setPMOP(pmop);
				return true;
			}
			else
				return false;
		}
	}


	/**
	 * Needs getIs10i(), local indexes and a pending sub-level place-index operation.
	 */
	public boolean
	getCanPlaceIndexesSubAction()
	{
		if (getIs10i() && m_partitions.hasLocalIndexes() &&
                        m_partitions.placeIndexSubPMOPExists())
			return true;
		else
			return false;
	}


	/**
	 * Enters operation mode and stages an exchange of m_currSub against a blank target, whose name
	 * exchangePMOPFinish fills in later.
	 */
	public void
 	exchangePMOP()
	{
		if (m_currType == 0)
			super.exchangePMOP();
		else
		{
			m_bInPMOP = true;
			OnePMOP pmop =
				new OnePMOP(m_adjustedIndex2, 8,
					m_currSub, new OneDataPartitionAttributes(),
					m_currPart, true);
			m_currentOp = 8;
			m_partitions.setPMOP(pmop);
		}
	}

 	/**
 	 * Rename and move stage a copy of m_currSub as the target, enter operation mode and save the
 	 * page so restoreVisibleIndex can return to it.
 	 */
 	public void
 	renamePMOP()
	{
		if (m_currType == 0)
			super.renamePMOP();
		else
		{
			m_bInPMOP = true;
			OnePMOP pmop = new OnePMOP(m_adjustedIndex2,
				3, m_currSub, getOneCopySub(
				m_currSub), m_currPart, true);
			m_currentOp = 3;
			m_partitions.setPMOP(pmop);
			saveVisibleIndex();
		}
	}

 	public void
 	movePMOP()
	{
		if (m_currType == 0)
			super.movePMOP();
		else
		{
			m_bInPMOP = true;
			OnePMOP pmop = new OnePMOP(m_adjustedIndex2,
				4, m_currSub, getOneCopySub(
				m_currSub), m_currPart, true);
			m_currentOp = 4;
			m_partitions.setPMOP(pmop);
			saveVisibleIndex();
		}
	}

 	/**
 	 * Staged without entering operation mode; truncatePMOPFinish records it.
 	 */
 	public void
 	truncatePMOP()
	{
		if (m_currType == 0)
			super.truncatePMOP();
		else
		{
			OnePMOP pmop = new OnePMOP(m_adjustedIndex2, 0, m_currSub, m_currPart, true);
			m_currentOp = 0;
			m_partitions.setPMOP(pmop);
		}
	}

 	/**
 	 * The merged result (part4) gets the object's default subpartition count and hidden
 	 * subpartitions.
 	 */
 	public void
 	mergePMOP()
 	{
 		super.mergePMOP();
 		OneDataRPartitionAttributes part4 = (OneDataRPartitionAttributes)(getCurrentPMOP()).getPart4();
		part4.setNumSubs(((DataPartitionsAttributes)m_partitions
			.getCurrentAttributes()).getNumDefSubs());
		part4.setSubsHidden(true);
 	}

 	/**
 	 * Both split results get hidden subpartitions.
 	 */
 	public void
 	splitPMOP()
 	{
 		super.splitPMOP();
		((OneDataRPartitionAttributes)getCurrentPMOP().getPart2()).setSubsHidden(true);
		((OneDataRPartitionAttributes)getCurrentPMOP().getPart3()).setSubsHidden(true);
	}


	/**
	 * Queued at once with addPMOP, with no finish step; raising the subpartition and partition
	 * counters makes flagSubRow and flagRow mark them.
	 */
	public void
	rebuildIdxPMOP()
	{
		if (m_currType == 0)
			super.rebuildIdxPMOP();
		else
		{
			OnePMOP pmop = new OnePMOP(m_adjustedIndex2,
				6, m_currSub,
				m_currPart, true);
			m_currentOp = 6;
			m_partitions.addPMOP(pmop);
			m_currSub.incrPendingPMOPs();
			((OneDataRPartitionAttributes)m_currPart).incrPendingSubPMOPs();
		}
	}

	/**
	 * Queues a storage change only when m_currSub's storage is not yet new and it has edit SQL or
	 * LOB changes; marking its storage new afterwards keeps a second call from queueing it again.
	 */
	public void
	modifyStoragePMOP()
	{
		if (m_currType == 0)
			super.modifyStoragePMOP();
		else if ( ! m_currSub.getIsNewStorage())
		{
			if ((m_currSub.getSegment(false).getEditSQL().length() > 0)
			|| haveLOBchanges(m_currSub))
			{
				OnePMOP pmop = new OnePMOP(m_adjustedIndex2,
					12, m_currSub,
					m_currPart, true);
				m_currentOp = 12;
				m_partitions.addPMOP(pmop);
				m_currSub.setIsNewStorage(true);
				m_currSub.incrPendingPMOPs();
				((OneDataRPartitionAttributes)m_currPart).incrPendingSubPMOPs();
			}
		}
	}

	public void
	unusableIdxPMOP()
	{
		if (m_currType == 0)
			super.unusableIdxPMOP();
		else
		{
			OnePMOP pmop = new OnePMOP(m_adjustedIndex2,
				7, m_currSub,
				m_currPart, true);
			m_currentOp = 7;
			m_partitions.addPMOP(pmop);
			m_currSub.incrPendingPMOPs();
			((OneDataRPartitionAttributes)m_currPart).incrPendingSubPMOPs();
		}
	}

 	/**
 	 * Stages the delete with the partition first and the subpartition second, the reverse of the
 	 * other builders.
 	 */
 	public void
 	deletePMOP()
	{
		if (m_currType == 0)
			super.deletePMOP();
		else
		{
			OnePMOP pmop = new OnePMOP(m_adjustedIndex2, 11, m_currPart,
				m_currSub, true);
			m_currentOp = 11;
			m_partitions.setPMOP(pmop);
		}
	}

 	/**
 	 * Stages a new subpartition at the end of the partition's list, index equal to the current
 	 * count, named from the partition prefix and the added count plus one. It takes round-robin
 	 * entry 1: the second tablespace when two or more are listed, the only one when there is one
 	 * (1 mod 1 is 0).
 	 */
 	public void
 	addPMOP()
	{
		if (m_currType == 0)
			super.addPMOP();
		else
		{
			setupSubpartitionPrefix(m_currPart);
			setupSubTablespaceLists();
			OneDataPartitionAttributes part = getOneNewSub();
			part.setPartitionName(m_subpartitionPrefix + String.valueOf(((OneDataRPartitionAttributes)m_currPart).getNumSubpartsAdded() + 1));
			part.setTablespace(getNextTablespaceS(1));
			OnePMOP pmop = new OnePMOP(((OneDataRPartitionAttributes)m_currPart)
				.getNumberSubpartitions(),
				10, m_currPart, part, true);
			m_currentOp = 10;
			m_partitions.setPMOP(pmop);
		}
	}

        public void
        coalesceIdxPMOP()
        {
                if (m_currType == 0)
                        super.coalesceIdxPMOP();
                else
                {
                        OnePMOP pmop = new OnePMOP(m_adjustedIndex2,
                                13, m_currSub,
                                m_currPart, true);
                        m_currentOp = 13;
                        m_partitions.addPMOP(pmop);
                        m_currSub.incrPendingPMOPs();
                        ((OneDataRPartitionAttributes)m_currPart).incrPendingSubPMOPs();
                }
        }

	/**
	 * Saves the staged truncate and flags the subpartition and partition pending.
	 */
	protected void
 	truncatePMOPFinish()
 	{
 		if (m_currType == 0)
 			super.truncatePMOPFinish();
 		else
		{
	 		m_partitions.savePMOP();
			m_currSub.incrPendingPMOPs();
			((OneDataRPartitionAttributes)m_currPart).incrPendingSubPMOPs();
 		}
	}

	/**
	 * Applies the SQL-prepared name to m_currSub and the staged target and clears the input; only
	 * an existing subpartition records an operation, a new one just takes the name.
	 */
	protected void
 	renamePMOPFinish()
 	{
 		if (m_currType == 0)
 			super.renamePMOPFinish();
 		else
		{
                        String temp = BeanUtils.prepForSQL(m_newPartName);
			m_currSub.setPartitionName(temp);
			getCurrentPMOP().getPart2().setPartitionName(temp);
			m_newPartName = "";
			if ( ! m_currSub.getIsNew())
			{
		 		m_partitions.savePMOP();
				m_currSub.incrPendingPMOPs();
				((OneDataRPartitionAttributes)m_currPart).incrPendingSubPMOPs();
			}
 		}
	}

	/**
	 * Copies the target's tablespace and marks new storage; an operation is recorded only for an
	 * existing subpartition.
	 */
	protected void
 	movePMOPFinish()
	{
 		if (m_currType == 0)
 			super.movePMOPFinish();
 		else
		{
			m_currSub.setTablespace(getCurrentPMOP().getPart2().getTablespace());
                        m_currSub.setIsNewStorage(true);
			if ( ! m_currSub.getIsNew())
	 		{
	 			m_partitions.savePMOP();
				m_currSub.incrPendingPMOPs();
				((OneDataRPartitionAttributes)m_currPart).incrPendingSubPMOPs();
	 		}
	 	}
	}

	/**
	 * The typed name, passed through prepSchemaAndTable, becomes the exchange target's name; the
	 * operation is always recorded.
	 */
	protected void
 	exchangePMOPFinish()
 	{
 		if (m_currType == 0)
 			super.exchangePMOPFinish();
 		else
		{
			getCurrentPMOP().getPart2().setPartitionName(
                                prepSchemaAndTable(m_newPartName));
			m_newPartName = "";
	 		m_partitions.savePMOP();
			m_currSub.incrPendingPMOPs();
			((OneDataRPartitionAttributes)m_currPart).incrPendingSubPMOPs();
		}
	}


	/**
	 * The visible row is mapped through the search list before the lookup.
	 */
	boolean
	flagSubRow(int row)
	{
		return getSubpartitionAt(getSubPartitionRowIndex(row)).getPendingPMOPs();
	}


	/**
	 * A partition is flagged for its own pending operations or any on its subpartitions.
	 */
	boolean
	flagRow(int row)
	{
		OneDataRPartitionAttributes data =
			(OneDataRPartitionAttributes)getPartitionAt(getPartitionRowIndex(row));
		return (data.getPendingPMOPs() || data.getPendingSubPMOPs());
	}

	public void
	onCancelEditSubs()
	{
		cancelEditSubs();
	}

	public void
	onFinishSubs()
	{
		finishSubs();
	}

	/**
	 * Does nothing while creating. Subpartitions loaded fresh for this visit are dropped;
	 * otherwise pending sub-level operations are rolled back and the operation list reset.
	 */
	protected void
        cancelEditSubs()
        {
        	if (! isCreating())
		{
			if (((OneDataRPartitionAttributes)m_currPart)
				.getSubsNewlyInitialized())
			{
				((OneDataRPartitionAttributes)m_currPart)
				.removeAllSubpartitions();
			}
			else
			{
				m_partitions.revertSubPMOPs();
				((DataPartitionsAttributes)m_partitions
					.getCurrentAttributes()).resetPMOPList();
			}
		}
	}

	protected void
	cancelPMOP()
	{
		super.cancelPMOP();
	}

	/**
	 * Saves pending sub operations when altering, then shows the subpartitions and clears the
	 * newly-loaded mark so a later cancel reverts instead of dropping.
	 */
	protected void
	finishSubs()
	{
        	if (! isCreating())
		{
			m_partitions.saveSubPMOPs();
		}
		((OneDataRPartitionAttributes)m_currPart).setSubsHidden(false);
		((OneDataRPartitionAttributes)m_currPart).setSubsNewlyInitialized(false);
	}

	/**
	 * With a search active the count is the number of matches, which can be 0.
	 */
	public int
        getSubPartitionRowCount()
        {
                if(m_aSearchReferenceSub == null)
                        return getNumberSubpartitions();
                else
                        return m_aSearchReferenceSub.size();
        }

        /**
         * With no search, or for rows past the match list, the row passes through as the index.
         */
        public int
        getSubPartitionRowIndex(int row)
        {
                if(m_aSearchReferenceSub != null && row < m_aSearchReferenceSub.size())
                        return ((Integer) m_aSearchReferenceSub.get(row)).intValue();
                else
                      return row;
        }


        public String
        getSearchSubPartName()
        {
		return m_searchSubPartName;
        }

        public void
        setSearchSubPartName(String name)
        {
                m_searchSubPartName = name;
        }

        public void
        resetSearchSubPart()
        {
                m_aSearchReferenceSub = null;
                setSearchSubPartName("");
        }

        /**
         * Does nothing with no filter or an out-of-range index.
         */
        public void
        removeSearchReferenceIndexSub(int index)
        {
                if(m_aSearchReferenceSub != null && m_aSearchReferenceSub.size() > 0 &&
                        m_aSearchReferenceSub.size() > index)
                        m_aSearchReferenceSub.remove(index);
        }



        /**
         * Rebuilds from the stored search text for the current level; the partition list uses the
         * superclass version.
         */
        public void
        buildSearchReference()
        {
		buildSearchReference(m_currType == 0 ? getSearchPartName() : getSearchSubPartName());
        }

  public void
  buildSearchReference(String searchName)
  {
    if (m_currType == 0)
    {
      super.buildSearchReference(searchName);
    }
    else
    {
      buildSearchReference(searchName, ((OneDataRPartitionAttributes)m_currPart).getSubpartitions());
    }
  }

  /**
   * Text holding two double quotes matches exactly, case-sensitively, on what lies between the
   * first and last quote; other text is upper-cased and matched as a substring. Searching p1 finds
   * "A_P1" and "P10", while "\"p1\"" finds only "p1". A null or empty search, or an empty list,
   * leaves the filter null so all rows show; a search with no hits yields an empty list and zero
   * rows.
   */
  public void buildSearchReference(String searchName, ArrayList partitionS)
  {
    ArrayList tempSearch = null;
    int partitionLength = 0;
    setSearchSubPartName(searchName);
    if(partitionS != null)
    {
      partitionLength = partitionS.size();
    }
    if(searchName != null && searchName.length() > 0 && partitionLength > 0)
    {
      boolean hasQuotes = false;
      int begQuotePos, endQuotePos;
      String searchNameStripped;
      // Needs a second quote after the first; a lone quote falls to the substring branch and stays
      // in the search text.
      if ((begQuotePos = searchName.indexOf("\"")) >= 0 &&
        (endQuotePos = searchName.lastIndexOf("\"")) > begQuotePos)
      {
        hasQuotes = true;
        searchNameStripped = searchName.substring(begQuotePos + 1, endQuotePos);
      }
      else
      {
        searchNameStripped = searchName.toUpperCase();
      }
      tempSearch = new ArrayList();
      OneDataPartitionAttributes aPart = null;
      for (int i = 0; i < partitionLength; i++)
      {
        aPart = (OneDataPartitionAttributes)partitionS.get(i);
        if (aPart != null)
        {
          String value = aPart.getPartitionName();
          if (hasQuotes)
          {
            if (value.equals(searchNameStripped))
            {
              tempSearch.add(new Integer(i));
            }
          }
          else
          {
            if (value.indexOf(searchNameStripped) >= 0)
            {
              tempSearch.add(new Integer(i));
            }
          }
        }
      }
      // A new filter sends the pager back to the first row.
      if (m_dataSubpartitionsUIDataSource != null)
      {
        m_dataSubpartitionsUIDataSource.setIndexOfFirstVisibleRow(0);
      }
    }
    m_aSearchReferenceSub = tempSearch;
  }
}
