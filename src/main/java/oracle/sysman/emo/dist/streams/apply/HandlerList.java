/*
 * Shows the handlers assigned to each operation type as a five-column table. populate rebuilds the
 * rows from HandlerObject entries, one row per entry, copying the operation type, the DML handler,
 * the error handler and the two general handlers. selectValue then answers rendering keys for the
 * current row. Plain keys return cell values, keys ending in Lov return a JavaScript call that
 * opens a procedure picker for that row's field, and the remaining keys return paging data.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emo.util.UIXDataSource;

import org.apache.log4j.Category;

public class HandlerList extends UIXDataSource
{
        private static final Category s_log = Category.getInstance("eml.streams.apply");   //$NON-NLS-1$

	private static int[] m_colTypes =	{	0,
	    								0
							};

	public static final int OPERATION_INDEX	= 0;	//Column Index for the Operation Type
 	public static final int DML_HANDLER_INDEX	= 1;	//Column Index for the DML Handler
 	public static final int ERROR_HANDLER_INDEX	= 2;	//Column Index for the Error Handler
 	public static final int GEN_DML_INDEX		= 3;	//Column Index for the General DML Handler
 	public static final int GEN_ERROR_INDEX		= 4;	//Column Index for the General Error Handler

	private static final int NUM_COLS = 5;
	/**
	 * SIZE is written only by populate and backs numRows.
	 */
	private int SIZE = 0;

        public HandlerList()
        {
		super(NUM_COLS);

                setBlockSize(25);
                setStartIndex(0);

		//Set initial sorting status for all columns
		setColumnSortingStatus(OPERATION_INDEX, 0);
		// All five columns start with sorting status 0, and no comparator is set here.
		setColumnSortingStatus(DML_HANDLER_INDEX, 0);
		setColumnSortingStatus(ERROR_HANDLER_INDEX, 0);
		setColumnSortingStatus(GEN_DML_INDEX, 0);
		setColumnSortingStatus(GEN_ERROR_INDEX, 0);
        }

	public void populate(Vector list){
		// reset drops earlier rows. Each entry must be a HandlerObject, and a row is added before
		// its cells are set.
		reset();

		int listSize = list.size();
		SIZE=listSize;

		for(int i=0; i<listSize; i++ ) {

			addARow();

			HandlerObject co = (HandlerObject)list.elementAt(i);
			setDataAt(i, OPERATION_INDEX, co.getOperationType());
			setDataAt(i, DML_HANDLER_INDEX, co.getDmlHandler());
			setDataAt(i, ERROR_HANDLER_INDEX, co.getErrorHandler());
			setDataAt(i, GEN_DML_INDEX, co.getGeneralDmlHandler());
			setDataAt(i, GEN_ERROR_INDEX, co.getGeneralErrorHandler());

		}
	}

	public Object selectValue(RenderingContext rc, Object var) {

		// Unknown keys return null, and var must not be null.
		Object retValue = null;

		if (var.equals("operationIndex"))
		{
			retValue = getDataAt(m_rowIndex, OPERATION_INDEX);
		}
		else if (var.equals("dmlHandlerIndex"))
		{
			retValue = getDataAt(m_rowIndex, DML_HANDLER_INDEX);
		}
		else if (var.equals("dmlHandlerLov"))
		{
			// The row index is embedded in the field id, so row 2 yields
			// startLov('handlersList:dmlHandler:2', 'ListAllProcedures') after the owner search
			// filter is set.
			retValue = "setSearchFilter('owner');startLov('handlersList:dmlHandler:"+m_rowIndex+"', 'ListAllProcedures')";
		}
		else if (var.equals("errorHandlerIndex"))
		{
			retValue = getDataAt(m_rowIndex, ERROR_HANDLER_INDEX);
		}
		else if (var.equals("errorHandlerLov"))
		{
			retValue = "setSearchFilter('owner');startLov('handlersList:errorHandler:"+m_rowIndex+"', 'ListAllProcedures')";
		}
		else if (var.equals("generalDmlHandler"))
		{
			retValue = getDataAt(m_rowIndex, GEN_DML_INDEX);
		}
		else if (var.equals("generalDmlHandlerLov"))
		{
			retValue = "setSearchFilter('owner');startLov('handlersList:generalDmlHandler:"+m_rowIndex+"', 'ListAllProcedures')";
		}
		else if (var.equals("generalErrorHandler"))
		{
			retValue = getDataAt(m_rowIndex, GEN_ERROR_INDEX);
		}
		else if (var.equals("generalErrorHandlerLov"))
		{
			retValue = "setSearchFilter('owner');startLov('handlersList:generalErrorHandler:"+m_rowIndex+"', 'ListAllProcedures')";
		}
		else if (var.equals("blockSize"))
		{
			retValue = super.getBlockSizeInteger();
		}
		else if (var.equals("numRows"))
		{
			// numRows reflects the last populate, not rows added since.
			retValue = new Integer(SIZE);
		}
		else if (var.equals("startIndex"))
		{
			retValue = new Integer(getStartIndex());
		}
		else if (var.equals("rowData"))
		{
			retValue = getRowData();
		}
	    return retValue;

	}

	public void addARow(){
		addRows(1);
	}

	public String toString()
	{
        	return "TableListBean";
	}

}
