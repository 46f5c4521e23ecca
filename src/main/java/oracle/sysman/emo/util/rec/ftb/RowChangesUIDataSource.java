/*
 * Shows a two-dimensional source whose underlying rows come in pairs, so that each displayed row
 * covers two stored rows. Column 0 shows only the value from the first row of the pair. Every
 * other column shows a read-only text field with the value from the first row, stacked above one
 * with the value from the second row.
 */
package oracle.sysman.emo.util.rec.ftb;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

import org.apache.log4j.Category;

/**
 * <p>
 * Customized SimpleTableUIDataSource class for the changes table
 *
 * </p>
 */
public class RowChangesUIDataSource
    extends SimpleTableUIDataSource
{

    private static final Category m_logger = Category.getInstance("em.jobs");
    public RowChangesUIDataSource(TwoDDataSource ds)
    {
        super(ds);
    }

    /**
     * @see oracle.sysman.emSDK.data.SimpleTableUIDataSource#getDataAt(int, int)
     */
    public Object getDataAt(int row, int column)
    {
        // For displayed row 3, this reads stored row 6.
        if(column == 0) // operation column(TXN)
            return super.getDataAt(row * 2, column);

        StackLayoutBean stack = new StackLayoutBean();
        // Puts a spacer between the two stacked fields so the two values appear as separate lines.
        stack.setSeparator(new SpacerBean(0, 5));

        // first row represents the before image
        RowLayoutBean beforeRow = new RowLayoutBean();
        CellFormatBean cell = new CellFormatBean();
        cell.setWrappingDisabled(true);
        TextInputBean beforeItem = new TextInputBean();
        // Read-only, so the cell only shows the value and cannot be edited.
        beforeItem.setAttributeValue(UIConstants.READ_ONLY_ATTR, new Boolean(true));
        beforeItem.setText((String) super.getDataAt(row * 2, column));
        cell.addIndexedChild(beforeItem);
        beforeRow.addIndexedChild(cell);
        stack.addIndexedChild(beforeRow);

        // second row represents the after image
        RowLayoutBean afterRow = new RowLayoutBean();
        cell = new CellFormatBean();
        cell.setWrappingDisabled(true);
        TextInputBean afterItem = new TextInputBean();
        afterItem.setAttributeValue(UIConstants.READ_ONLY_ATTR, new Boolean(true));
        // The second row of the pair sits at row * 2 + 1, so displayed row 3 reads stored row 7.
        afterItem.setText((String) super.getDataAt(row * 2 + 1, column));
        cell.addIndexedChild(afterItem);
        afterRow.addIndexedChild(cell);
        stack.addIndexedChild(afterRow);

        return stack;
    }
}
