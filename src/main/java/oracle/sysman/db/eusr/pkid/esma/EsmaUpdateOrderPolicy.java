/*
 * Builds the page for reordering how policies are matched: a form with one row per policy, each
 * row a label beside a three-choice match order drop-down, followed by a submit button. getPage
 * sets the inherited headers, then setBody adds the form from getTable to the inherited
 * pageLayout, and getPage returns that layout. The form posts to updatePolicyOrder.jsp. None of
 * the rows or choices is read from the request; all are fixed in the code.
 */
package oracle.sysman.db.eusr.pkid.esma;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;

/**
 * PKM Specific - To update the match order of the policies
 */
public class EsmaUpdateOrderPolicy extends EsmaPolicy
{
    /**
     * EsmaUpdateOrderPolicy constructor
     *
     * @param request
     *          instance of javax.servlet.http.HttpServletRequest
     */
    public EsmaUpdateOrderPolicy(ServletRequest request)
    {
        // Passes the request to the superclass; this class keeps no fields of its own.
        super(request);
    }

    /**
     * Constructor
     */
    public EsmaUpdateOrderPolicy()
    {
        // Builds the page with no request; getTable reads nothing from the request, so the rows
        // and choices come out the same either way.
        super(null);
    }

    /**
     * Returns the match order dropdown
     *
     * @param iDefaultChoose
     *        default choice displayed as the selected choice
     */
    private BaseMutableUINode getMatchOrderDropDown(int iDefaultChoose)
    {
        // Each call makes a new drop-down named matchOrder, so all three rows post their choice
        // under the same parameter name. Option values run 1 to 3 in the order added.
        ChoiceBean optionBean = new ChoiceBean("matchOrder");
        optionBean.addOption("1", "HR Division");
        optionBean.addOption("2", "Sales Division");
        optionBean.addOption("3", "Default");
        // iDefaultChoose is a zero-based index into the options, so 1 selects Sales Division,
        // whose posted value is 2.
        optionBean.setSelectedIndex(iDefaultChoose);

        return optionBean;
    }

    /**
     * Returns UI node which represents the form listing the policies,
     * each with a match order dropdown, and the update button.
     */
    protected BaseMutableUINode getTable()
    {
        TableLayoutBean tableLayout = new TableLayoutBean("250");
        // The form name must match the one given to the submit button below, which names this form
        // as the one it submits.
        FormBean form = new FormBean("updateOrderForm", "updatePolicyOrder.jsp");
        
        RowLayoutBean rowLayout = new RowLayoutBean();
        CellFormatBean hrDivisionCellFormat = new CellFormatBean("top", "left");
        hrDivisionCellFormat.addIndexedChild(new TextNode("HR Division"));
        rowLayout.addIndexedChild(hrDivisionCellFormat);
        CellFormatBean dropDownCellFormat = new CellFormatBean("center", "top");
        // Row k preselects option k, so the page opens with HR Division at 1, Sales Division at 2
        // and Default at 3.
        dropDownCellFormat.addIndexedChild(getMatchOrderDropDown(0));
        rowLayout.addIndexedChild(dropDownCellFormat);
        tableLayout.addRowLayout(rowLayout);
        
        rowLayout = new RowLayoutBean();
        hrDivisionCellFormat = new CellFormatBean("top", "left");
        hrDivisionCellFormat.addIndexedChild(new TextNode("Sales Division"));
        rowLayout.addIndexedChild(hrDivisionCellFormat);
        dropDownCellFormat = new CellFormatBean("center", "top");
        dropDownCellFormat.addIndexedChild(getMatchOrderDropDown(1));
        rowLayout.addIndexedChild(dropDownCellFormat);
        tableLayout.addRowLayout(rowLayout);

        rowLayout = new RowLayoutBean();
        hrDivisionCellFormat = new CellFormatBean("top", "left");
        hrDivisionCellFormat.addIndexedChild(new TextNode("Default"));
        rowLayout.addIndexedChild(hrDivisionCellFormat);
        dropDownCellFormat = new CellFormatBean("center", "top");
        dropDownCellFormat.addIndexedChild(getMatchOrderDropDown(2));
        rowLayout.addIndexedChild(dropDownCellFormat);
        tableLayout.addRowLayout(rowLayout);

        rowLayout = new RowLayoutBean();
        CellFormatBean buttonCellFormat = new CellFormatBean(2, 0, "left", "bottom");
        buttonCellFormat.setHeight("60");
        buttonCellFormat.addIndexedChild(new SubmitButtonBean("Update Match Order", "updateOrderForm"));
        rowLayout.addIndexedChild(buttonCellFormat);
        tableLayout.addRowLayout(rowLayout);
        tableLayout.setCellSpacing(4);
       
       //Create table to encompass table that has the other controls
        
        TableLayoutBean bodyTable = new TableLayoutBean();
        // The inner table is wrapped in a centered one-cell outer table with a border width of 1,
        // so the controls appear inside a box; the outer table, not the inner one, is what goes
        // into the form.
        bodyTable.setHAlign("center");
        bodyTable.setBorderWidth(1);
        rowLayout = new RowLayoutBean();
        CellFormatBean mainCellFormat = new CellFormatBean("center", "top");
        mainCellFormat.addIndexedChild(tableLayout);
        rowLayout.addIndexedChild(mainCellFormat);
        bodyTable.addIndexedChild(rowLayout);
        form.addIndexedChild(bodyTable);
        return form;
    }
    
    /**
     * Sets the main body of the page
     */
    protected void setBody()
    {
        // Called from getPage after the headers are set; this only adds the form and returns
        // nothing.
        pageLayout.addIndexedChild(getTable());
    }

    /**
     * Returns the constructed page
     */
    public BaseMutableUINode getPage()
    {
        // Both headers use index 0 and go through the superclass versions, so an override of
        // setHeader or setSubHeader in a subclass is not used here.
        super.setHeader(0);
        super.setSubHeader(0);
        setBody();
        return pageLayout;
    }
}
