/*
 * Serves as the table data source for range-hash partitions, with two views selected by
 * m_currType. When m_currType is 0, or while a PMOP is in progress, rows and cells come from the
 * parent class. Otherwise each row is one subpartition of the current partition, with columns for
 * name, tablespace and, outside create and table-type mode, status. Cell edits are written
 * straight into the subpartition objects. The class also builds and runs a COALESCE SUBPARTITION
 * statement and then reloads its cached subpartitions. Validation records errors in a hashtable
 * keyed by field and 1-based subpartition position.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DataRHPartitionsDataSource extends DataRCPartitionsDataSource
{

	public DataRHPartitionsDataSource(DataPartitions partitions, String name, Locale locale)
	{
		super(partitions, name, locale);
		// Runs after the parent constructor because it reads m_partitionMsgs to fill in the column
		// headers.
		loadNLSStrings();
	}

	//***********************************************************
	// Table model methods
	//
	public int getColumnCount()
	{
		int ret = 0;
		// In the subpartition view, create and table-type modes drop the status column, leaving 3
		// columns. Other modes show 4, with status at IDX_STATUS_COL.
		if(m_currType == 0)
			ret = super.getColumnCount();
		else if (isCreating() || getIsTableType())
			ret = 3;
		else
			ret = 4;
		return ret;
	}

	public int getColumnType(int columnIndex)
	{
		// Columns other than the flagged-selection column and column 1 keep type code 106.
		int ret = 106;
		if(m_currType == 0)
			ret = super.getColumnType(columnIndex);
		else if(columnIndex == getFlaggedSelectionColIndex())
			ret = 101;
		else if (columnIndex == 1)
			ret = 0;
		return ret;
	}

	public String[] getColumnNames()
	{
		String[] ret;
		if(m_currType == 0)
			ret = super.getColumnNames();
		else
			ret = m_RHSubColumnNames;
		return ret;
	}

	// subpartition columns: 1 = name, 2 = tablespace, 3 = status
	public Object getDataAt(int rowIndex, int columnIndex)
	{
		Object ret = null;

		if (m_currType == 0 || m_bInPMOP)
			ret = super.getDataAt(rowIndex, columnIndex);
		else
		{
			// Converts the table row to a subpartition position through getSubPartitionRowIndex
			// before the lookup.
			OneDataPartitionAttributes subPart = getSubpartitionAt(getSubPartitionRowIndex(rowIndex));
			if (columnIndex == 1)
				ret = BeanUtils.prepForDisplay(subPart.getPartitionName());
			else if (columnIndex == 2)
			{
				ret = subPart.getTablespace();
				// The default tablespace value is returned unchanged, and every other value goes
				// through prepForDisplay. setDataAt does the reverse with prepForSQL.
				if (!m_defaultTS.equals(ret))
					ret = BeanUtils.prepForDisplay((String) ret);
			}
			else if (columnIndex == IDX_STATUS_COL)
				ret = subPart.getStatus();
			else
				ret = null;
		}
		return ret;
	}

	public void setDataAt(int rowIndex, int columnIndex, Object value)
	{
		if (m_currType == 0 || m_bInPMOP)
			super.setDataAt(rowIndex, columnIndex, value);
		else
		{
			OneDataPartitionAttributes subpartition = getSubpartitionAt(getSubPartitionRowIndex(rowIndex));
			if (columnIndex == 1)
				subpartition.setPartitionName(BeanUtils.prepForSQL((String) value));
			else if (columnIndex == 2)
			{
				String tmpStr = (String) value;
				if (!m_defaultTS.equals(tmpStr))
					tmpStr = BeanUtils.prepForSQL(tmpStr);
				subpartition.setTablespace(tmpStr);
			}
			else if (columnIndex == IDX_STATUS_COL)
				subpartition.setStatus((String) value);
		}
	}

	public boolean getCanCoalesce()
	{
		// Coalesce is offered only while editing a partition that already exists, and only in the
		// subpartition view (m_currType 1).
		return isEditing() && !m_currPart.getIsNew() && m_currType == 1;
	}

	public boolean getDisableCoalesce()
	{
		boolean ret = true;
		// Coalesce stays disabled unless there is more than one subpartition and no subpartition
		// PMOPs are pending. For example, 2 subpartitions with nothing pending enables it.
		if (getNumberSubpartitions() > 1 && !((DataPartitionsAttributes) m_partitions.getCurrentAttributes())
				.pendingSubPMOPs())
			ret = false;
		return ret;
	}

	public boolean getDisableDelete()
	{
		boolean disableDel = false;
		if (m_currType == 0)
			disableDel = super.getDisableDelete();
		else if (isCreating())
		{
			// While creating, the last remaining subpartition cannot be deleted, so a count of 1
			// disables delete.
			if (getNumberSubpartitions() <= 1)
				disableDel = true;
		}
		else
		{
			// For an existing partition, delete is allowed only when the partition is new or has
			// new subpartitions.
			if(! ((OneDataRPartitionAttributes)m_currPart).getNewSubpartitions() && !m_currPart.getIsNew())
				disableDel = true;
		}
		return disableDel;
	}

	public boolean allowDelete()
	{
		boolean ret;
		if (isCreating() || m_currType == 0)
			ret = true;
		else
			ret = m_currSub.getIsNew();
		return ret;
	}

	public void coalescePMOPFinish()
	{
		try
		{
			// If the coalesce throws, the error is passed on to the caller and the cached
			// subpartitions are not rebuilt.
			coalesceSubpartition();
			((OneDataRPartitionAttributes) m_currPart).removeAllSubpartitions();
			// The cached list is cleared and reloaded so that it matches the table after the
			// coalesce.
			initSubpartitions();
			((DataPartitionsAttributes) m_partitions.getCurrentAttributes()).resetSubs();
			buildSearchReference();
		}
		catch (Exception e)
		{
			// Wraps the checked failure in an unchecked exception and keeps its message.
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	private void coalesceSubpartition() throws AdminObjectException
	{
		EMConnection emc = m_partitions.getEMConnection();
		PreparedStatement ps = null;
		StringBuffer sql = null;

		try
		{
			// alter table modify partition current partition coalesce subpartition
			sql = new StringBuffer("ALTER TABLE ");
			// Produces, for example, ALTER TABLE "S"."T" MODIFY PARTITION "P" COALESCE
			// SUBPARTITION UPDATE INDEXES PARALLEL 4.
			sql.append(BeanUtils.addQuotes(m_partitions.getSchemaName()));
			sql.append(".");
			sql.append(BeanUtils.addQuotes(m_partitions.getTableName()));
			sql.append(" MODIFY PARTITION ");
			sql.append(BeanUtils.addQuotes(m_currPart.getPartitionName()));
			sql.append(" COALESCE SUBPARTITION");

			OnePMOP currPMOP = getCurrentPMOP();

			// get updateindexes
			if (currPMOP.getUpdateIndexes())
			{
				// The getIs10i flag chooses between the UPDATE INDEXES and UPDATE GLOBAL INDEXES
				// wording.
				if (getIs10i())
					sql.append(" UPDATE INDEXES");
				else
					sql.append(" UPDATE GLOBAL INDEXES");
			}

			// get parallel clause
			if (currPMOP.getParallel())
			{
				sql.append(" PARALLEL");
				if (!currPMOP.getDefaultDegree())
				{
					int degree = currPMOP.getDegree();
					// A degree is appended only when the default degree is off and the value is
					// positive. A degree of 0 leaves a bare PARALLEL.
					if (degree > 0)
					{
						sql.append(" ");
						sql.append(degree);
					}
				}
			}

			ps = emc.prepareStatement(sql.toString());
			ps.execute();
		}
		catch (SQLException sqle)
		{
			String msg = sqle.getMessage();
			// Falls back to toString when the driver supplies no message.
			if (msg == null)
				msg = sqle.toString();

			AdminObjectException aoe = new AdminObjectException(msg);
			throw aoe;
		}
		finally
		{
			// Closes the statement on both the success path and the error path.
			JDBCUtil.close(ps);
		}
	}

	public void validateOnePartSubs(Hashtable errors, OneDataRPartitionAttributes onePart)
	{
		OneDataPartitionAttributes oneSub = null;
		String subName = null;
		String subTS = null;
		for (int j = 0, subTot = onePart.getNumberSubpartitions(); j < subTot; j++)
		{
			oneSub = onePart.getSubpartitionAt(j);
			if (oneSub != null)
			{
				subName = oneSub.getPartitionName();
				subTS = oneSub.getTablespace();

				// Error keys append the 1-based position, so the third subpartition reports under
				// m_errKey6 + "[3]". A name longer than 32 characters gets the long-name message
				// with the name filled in.
				if (subName == null || subName.length() == 0)
				{
					// no name has been entered for this subpartition column
					errors.put(m_errKey6 + "[" + (j + 1) + "]", m_errNoValue);
				}
				else if (subName.length() > 32)
					errors.put(m_errKey6 + "[" + (j + 1) + "]", MessageFormat.format(m_errLongSname,
							new Object[]
							{	subName}));

				if (subTS == null || subTS.length() == 0)
					errors.put(m_errKey3 + "[" + (j + 1) + "]", m_errNoValue);
				else
				{
					try
					{
						// The default tablespace is not checked. Any other tablespace is converted
						// to display form before the existence check.
						if (!m_defaultTS.equals(subTS))
							checkTablespaceExists(BeanUtils.prepForDisplay(subTS), m_errKey3 + "[" + (j + 1) + "]",
									errors);
					}
					catch (AdminObjectException aoe)
					{
					}
				}
			}
		}
	}

	//***********************************************************
	// Local data/methods
	//
	private String[] m_RHSubColumnNames = null;

	/**
	 * Index 3 matches "STATUS", the fourth entry of RHSUB_COLUMN_NAME_IDS.
	 */
	protected static final byte IDX_STATUS_COL = 3;

	private static final String[] RHSUB_COLUMN_NAME_IDS =
	{"ACTION_PENDING", "SNAME", "TS", "STATUS"};

	private void loadNLSStrings()
	{
		// Headers are resolved by ID in the same order as the column indexes 0 to 3.
		m_RHSubColumnNames = new String[RHSUB_COLUMN_NAME_IDS.length];
		for (byte i = 0; i < RHSUB_COLUMN_NAME_IDS.length; i++)
			m_RHSubColumnNames[i] = m_partitionMsgs.getString(RHSUB_COLUMN_NAME_IDS[i]);
	}

	// returns an instance of the subpartition base class with default values
	protected OneDataPartitionAttributes getOneNewSub()
	{
		return (new OneDataPartitionAttributes());
	}

	protected OneDataPartitionAttributes getOneCopySub(OneDataPartitionAttributes oneNew)
	{
		OneDataPartitionAttributes newSub = new OneDataPartitionAttributes();
		newSub.setPartitionName(oneNew.getPartitionName());
		newSub.setTablespace(oneNew.getTablespace());
		// Status is copied only outside table type, which matches the three-column table view that
		// has no status column.
		if (!getIsTableType())
			newSub.setStatus(oneNew.getStatus());
		return newSub;
	}

	public boolean getIsSubHash()
	{
		// Always returns true, because the subpartitions in this source are hash subpartitions.
		return true;
	}
}// DataRHPartitionsDataSource
