/*
 * Adapts a DataPartitionsDataSource for a paged table view, working out each cell's value,
 * tooltip, link and flag image from the wrapped source. The results depend on three settings fixed
 * in the constructor: the partition level, the template flag and the source's object type.
 * getShortDescAt reads values through getDataAt. That lets getDataAt tell a range source whether
 * to serve template or regular subpartitions before each read. Links open a tablespace
 * list-of-values picker, keyed by form name, column and row within the block.
 */
package oracle.sysman.emo.adm.schema.partitions;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Class presents the DataPartitionsUIDataSource object.
 */

//--------------------------------------------------------------
//		DataPartitionsUIDataSource Class Declaration
//--------------------------------------------------------------
public class DataPartitionsUIDataSource extends SimpleTableUIDataSource
{
	/**
	 * getUrlAt reduces row numbers modulo this size, so a picker link names the row inside the
	 * current block; for example, row 23 gives index 3.
	 */
	private static final int BLOCKSIZE = 10;

  private static final String UPDATE_ICON = "/em/images/true.gif";

	private String   m_path = null;
	/**
	 * Is 0 for partition level and becomes 1 when the constructor is told the data is
	 * subpartitioned; getUrlAt and getDataAt branch on it.
	 */
	private byte     m_pType = 0;
	/**
	 * Is kept only when m_pType becomes 1; otherwise it stays false whatever the argument was.
	 */
	private boolean  m_isTemplate = false;
	private byte     m_oType = 1;
	private DataPartitionsDataSource 	m_dataSource = null;

  //--------------------------------------------------------------------------
  //  DataPartitionsUIDataSource::DataPartitionsUIDataSource(path, isSubpartitioned)
  //
  //--------------------------------------------------------------------------
	public DataPartitionsUIDataSource(DataPartitionsDataSource dataSource, 
																		String path, boolean isSubpartitioned, 
																		boolean isTemplate)
	{
		super (dataSource);
		m_dataSource = dataSource;
		m_path = path;
		if (isSubpartitioned)
		{
			m_pType = 1;
			m_isTemplate = isTemplate;
		}

		// The object type is read once here, so getUrlAt never sees a later change in the source.
		m_oType = dataSource.getObjectType();

		indexOfFirstVisibleRow = 0;
	}

  //--------------------------------------------------------------------------
  //  DataPartitionsUIDataSource::getUrlAt(row, col)
  //
  //--------------------------------------------------------------------------
  public String getUrlAt(int row, int col)
	{
		int index = row % BLOCKSIZE;

		// In PMOP mode, object types 1 and 3 always link to the dataPartitionsUI form, whatever
		// the partition level; any other type gets an empty string, meaning no link.
		if(m_dataSource.inPMOP())
		{
			if (m_oType == 1)
			{
    		return "javascript:startLov('dataPartitionsUI:" +  col + ":" + index + "', 'ListTablespacePerm')";
			}
			else if(m_oType == 3)
			{
    		return "javascript:startLov('dataPartitionsUI:" +  col + ":" + index + "', 'ListTablespacePerm')";
			}

			return "";
		}


		if (m_oType == 1)
		{
			String route = (m_dataSource.isCreating() ? "selectTablespace" : (m_isTemplate ? "selectSubtempTS" : ""));

			// For object type 1, partition-level rows link to dataPartitionsUI; subpartition rows
			// link to the template form only while creating with m_isTemplate set, and otherwise
			// to dataSubpartitionsUI.
			if (m_pType == 0)
			{
    		return "javascript:startLov('dataPartitionsUI:" +  col + ":" + index + "', 'ListTablespacePerm')";
			}
			else
			{
				if (m_dataSource.isCreating())
				{
					if (m_isTemplate)
					{
    				return "javascript:startLov('dataSubpartTemplateUI:" +  col + ":" + index + "', 'ListTablespacePerm')";
					}
					else
					{
    				return "javascript:startLov('dataSubpartitionsUI:" +  col + ":" + index + "', 'ListTablespacePerm')";
					}
				}
				else
				{
    			return "javascript:startLov('dataSubpartitionsUI:" +  col + ":" + index + "', 'ListTablespacePerm')";
				}
			}
		}
		else if (m_oType == 3)
		{
			if ( m_pType == 0)
				return "javascript:startLov('dataPartitionsUI:" +  col + ":" + index + "', 'ListTablespacePerm')";
			else
				return "javascript:startLov('dataSubpartitionsUI:" +  col + ":" + index + "', 'ListTablespacePerm')";
		}

		return "";
	}

  //--------------------------------------------------------------------------
  //  DataPartitionsUIDataSource::getShortDescAt(row, col)
  //
  //--------------------------------------------------------------------------
	public String getShortDescAt(int row, int col)
	{
		// Both tablespace columns share one tooltip from the source; other cells show their own
		// text, or the no-value tooltip when it is null or empty.
		if (col == m_dataSource.getPartTablespaceColIndex() ||
				col == m_dataSource.getPartOverflowTablespaceColIndex())
		{
			return m_dataSource.getTSShortDesc();
		}

		String data = (String)getDataAt(row, col);

		if ((data != null) && (data.length() > 0))
		{
			return data;
		}
		else
		{
			return m_dataSource.getNoValueShortDesc();
		}
	}

  //--------------------------------------------------------------------------
  //  DataPartitionsUIDataSource::isColumnHidden(col)
  //
  //--------------------------------------------------------------------------
  public boolean isColumnHidden(int col)
  {
 		return ((DataPartitionsDataSource)twoDDataSource).isColumnHidden(col);
	}


  //--------------------------------------------------------------------------
  //  DataPartitionsUIDataSource::getDataAt(row, col)
  //
  //--------------------------------------------------------------------------
  public Object getDataAt(int row, int col)
	{
		DataPartitionsDataSource ds = (DataPartitionsDataSource)twoDDataSource;

		// The subpartition choice is stored in the shared source, so it is set again before every
		// read to match this view's template flag; this cast needs a range-partition source.
		if (m_pType == 1)
		{
			((DataRPartitionsDataSource)ds).setSubpartitionType(m_isTemplate);
		}

		return ds.getDataAt(row, col);
	}

  //--------------------------------------------------------------------------
  //  DataPartitionsUIDataSource::getImageAt(row, col)
  //
  //--------------------------------------------------------------------------
  public String getImageAt(int row, int col)
	{
		DataPartitionsDataSource ds = (DataPartitionsDataSource)twoDDataSource;

		// Hidden columns never get an image.
		if (ds.isColumnHidden(col))
		{
			return null;
		}
	
		// When the source reports partition rows, the flag is read per partition; otherwise the
		// source must be the range-composite subtype, whose subpartition row flag decides.
		boolean b = ds.getIsParts()
				? (ds).flagRow(row)
				: ((DataRCPartitionsDataSource)ds).flagSubRow(row);
		if (b)
		{
			return UPDATE_ICON;
		}

		return null;
	}
}
