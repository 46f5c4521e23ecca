package oracle.sysman.db.eusr.pkid.esma;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;

/**
 * Page that lists the policies, offers a search and lets one policy be picked for editing or the
 * match order be updated.
 */
public class EsmaEditPolicies extends EsmaPolicy
{
    /**
     * Width given to each inner layout table on this page, so the search, policy and order tables
     * line up.
     */
    public static final String TABLE_WIDTH = "350";

    public EsmaEditPolicies(ServletRequest req)
    {
        super(req);
    }

    public EsmaEditPolicies()
    {
        // With no request, getRequestParam returns an empty string for every name.
        this(null);
    }

    /** Make the table to search for a policy. */
    protected BaseMutableUINode
    getSearchTable()
    {
        // constants used to position the elements on the page.
        final String CENTER = "center";
        final String LEFT   = "left";
        final String TOP    = "top";

        // Container table to hold the layout.
        TableLayoutBean searchTable = new TableLayoutBean(TABLE_WIDTH);
        searchTable.setHAlign(CENTER);

        // First row: [search text field] [search button]
        RowLayoutBean searchRow = new RowLayoutBean();
        CellFormatBean searchTextCell = new CellFormatBean(TOP, LEFT);
        searchTextCell.setHeight("50");
        searchTextCell.addIndexedChild(new TextInputBean("searchPolicy"));
        searchRow.addIndexedChild(searchTextCell);

        // Spans two columns. The second argument to SubmitButtonBean is the name of the form it
        // submits, and it must equal the FormBean name "searchForm" made in setBody.
        CellFormatBean searchButtonCell = new CellFormatBean(2,0, TOP, LEFT);
        searchButtonCell.setHeight("50");
        searchButtonCell.addIndexedChild(new SubmitButtonBean("Search", "searchForm"));
        searchRow.addIndexedChild(searchButtonCell);

        searchTable.addRowLayout(searchRow);

	return searchTable;
    }

    protected BaseMutableUINode
    getOrderTable()
    {
        final String TOP = "top";
	final String LEFT = "left";

	TableLayoutBean orderTable = new TableLayoutBean(TABLE_WIDTH);

	orderTable.setHAlign("center");
	RowLayoutBean orderRow = new RowLayoutBean();
	CellFormatBean orderValueCell = new CellFormatBean(TOP, LEFT);
	orderValueCell.setHeight("50");
	// The value "1" is sent as "updateO" whenever the editOrder form is submitted.
	orderValueCell.addIndexedChild(new FormValueBean("updateO", "1"));
	orderRow.addIndexedChild(orderValueCell);
	CellFormatBean orderButtonCell = new CellFormatBean(TOP, LEFT);
	orderButtonCell.setHeight("50");
	// "editOrder" must equal the name of the FormBean built in setBody, or the button submits
	// nothing on this page.
	orderButtonCell.addIndexedChild(new SubmitButtonBean(
	    "Update Match Order",
	    "editOrder"
	));
	orderRow.addIndexedChild(orderButtonCell);
	orderTable.addRowLayout(orderRow);
	return orderTable;
    }

    /** Make the table that lists out the Policies. */
    protected BaseMutableUINode
    getPoliciesTable()
    {
        // Containter table to hold the layout.
        TableLayoutBean policiesTable = new TableLayoutBean(TABLE_WIDTH);
        policiesTable.setHAlign("center");
        policiesTable.setCellSpacing(4);

        // First row: [Policy name] [Policy id] [Radio Button]
        RowLayoutBean hrRow = new RowLayoutBean();

        CellFormatBean hrNameCell = new CellFormatBean(
            "left",
            "bottom"
        );
        hrNameCell.setHeight("10");
        hrNameCell.addIndexedChild(new TextNode("HR Division"));
        hrRow.addIndexedChild(hrNameCell);

        CellFormatBean hrIdCell = new CellFormatBean(
            "left",
            "bottom"
        );
        hrIdCell.setHeight("10");
        hrIdCell.addIndexedChild(new TextNode("1"));
        hrRow.addIndexedChild(hrIdCell);

        CellFormatBean hrRadioCell = new CellFormatBean(
            "center",
            "top"
        );
        // All three rows use the name "selPolicy", so the radio buttons form one group and at most
        // one policy is submitted.
        hrRadioCell.addIndexedChild(new RadioButtonBean("selPolicy"));
        hrRow.addIndexedChild(hrRadioCell);

        // Add the first row.
        policiesTable.addRowLayout(hrRow);


        // Second row: [Policy name] [Policy id] [Radio Button]
        RowLayoutBean salesRow = new RowLayoutBean();

        CellFormatBean salesNameCell = new CellFormatBean(
            "top",
            "left"
        );
        salesNameCell.addIndexedChild(new TextNode("Sales Division"));
        salesRow.addIndexedChild(salesNameCell);

        CellFormatBean salesIdCell = new CellFormatBean(
            "top",
            "left"
        );
        salesIdCell.addIndexedChild(new TextNode("2"));
        salesRow.addIndexedChild(salesIdCell);

        CellFormatBean salesRadioCell = new CellFormatBean(
            "center",
            "top"
        );
        salesRadioCell.addIndexedChild(new RadioButtonBean("selPolicy"));
        salesRow.addIndexedChild(salesRadioCell);

        // Add the second row.
        policiesTable.addRowLayout(salesRow);


        // Third row: [Policy name] [Policy id] [Radio Button]
        RowLayoutBean defaultRow = new RowLayoutBean();

        CellFormatBean defaultNameCell = new CellFormatBean(
            "top",
            "left"
        );
        defaultNameCell.addIndexedChild(new TextNode("Default"));
        defaultRow.addIndexedChild(defaultNameCell);

        CellFormatBean defaultIdCell = new CellFormatBean(
            "top",
            "left"
        );
        defaultIdCell.addIndexedChild(new TextNode("3"));
        defaultRow.addIndexedChild(defaultIdCell);

        CellFormatBean defaultRadioCell = new CellFormatBean(
            "center",
            "top"
        );
        defaultRadioCell.addIndexedChild(new RadioButtonBean("selPolicy"));
        defaultRow.addIndexedChild(defaultRadioCell);

        // Add the third row.
        policiesTable.addRowLayout(defaultRow);


        // Last Row: [Button to edit the selected Policy]
        RowLayoutBean buttonRow = new RowLayoutBean();
        // Spans three columns to match the three cells (name, id, radio) of each policy row.
        CellFormatBean buttonCell = new CellFormatBean(
            3,
            0,
            "left",
            "bottom"
        );
        buttonCell.setHeight("60");
        // Submits the "editUserPolicy" form, which wraps this table in setBody and posts to
        // editPolicy.jsp.
        buttonCell.addIndexedChild(
            new SubmitButtonBean("Edit Policy", "editUserPolicy"));
        buttonRow.addIndexedChild(buttonCell);

        policiesTable.addRowLayout(buttonRow);

        return policiesTable;
    }

    /** Set the Body of the page. */
    protected void
    setBody()
    {
        // Three separate forms, so each submit button posts only the fields of its own form to its
        // own page.
        FormBean searchForm = new FormBean("searchForm", "editPolicies.jsp");
        FormBean editUserPolicyForm = new FormBean(
            "editUserPolicy", "editPolicy.jsp"
        );

        FormBean editOrderForm = new FormBean(
            "editOrder", "updatePolicyOrder.jsp"
        );
        // Add the Search Table.
        searchForm.addIndexedChild(getSearchTable());

        // Set the searchForm as the body.
        pageLayout.addIndexedChild(searchForm);

        // Make a layout table that makes a box around the nested table
        // defined in getPoliciesTable().
        TableLayoutBean policiesLayoutTable = new TableLayoutBean();
        policiesLayoutTable.setHAlign("center");
        policiesLayoutTable.setBorderWidth(1);
        RowLayoutBean policiesRow = new RowLayoutBean();
        CellFormatBean policiesCell = new CellFormatBean(
            "center",
            "top"
        );

        // Add the table with the listed Policies to the Cell. This is all
        // Just to add a box border around it.
        policiesCell.addIndexedChild(getPoliciesTable());
        policiesRow.addIndexedChild(policiesCell);

        policiesLayoutTable.addIndexedChild(policiesRow);
        editUserPolicyForm.addIndexedChild(policiesLayoutTable);
        pageLayout.addIndexedChild(editUserPolicyForm);

	// Add the Order table.
	editOrderForm.addIndexedChild(getOrderTable());
	pageLayout.addIndexedChild(editOrderForm);
    }

    /** Get the Content of the Body. */
    public BaseMutableUINode
    getPage()
    {
        // Set the header as editing Policies.
        super.setHeader(EsmaHeader.PKI_CONFIG_TAB);

        // Set the Sub header as Editing Policies.
        super.setSubHeader(EsmaPolicy.EDIT_POLICY_TAB);

        // setBody appends to the layout that setHeader just made. Calling getPage twice builds a
        // fresh layout each time.
        setBody();

        return pageLayout;
    }
}
