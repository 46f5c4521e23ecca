package oracle.sysman.db.eusr.pkid.esma;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;

/**
 * Page for removing administrators: a search form and a list with one radio choice.
 */
public class EsmaRemoveAdmin extends EsmaAdmin
{
    public static final String TABLE_WIDTH = "350";

    public EsmaRemoveAdmin(ServletRequest req)
    {
        super(req);
    }

    public EsmaRemoveAdmin()
    {
        this(null);
    }

    /** Make the table to search for a user. */
    protected BaseMutableUINode
    getSearchTable()
    {
        // Containter table to hold the layout.
        TableLayoutBean searchTable = new TableLayoutBean(TABLE_WIDTH);
        searchTable.setHAlign("center");

        // First row: [search text field] [search button]
        RowLayoutBean searchRow = new RowLayoutBean();

        // Spans two columns, and is prefilled with the submitted "PolicyDN" so a search keeps its
        // text after the page reloads.
        CellFormatBean searchInputCell = new CellFormatBean(
            2,
            0,
            "top",
            "left"
        );
        searchInputCell.addIndexedChild(
            new TextInputBean("PolicyDN", getRequestParam("PolicyDN")));
        searchInputCell.setHeight("60");
        searchRow.addIndexedChild(searchInputCell);

        CellFormatBean searchButtonCell = new CellFormatBean(
            "top",
            "left"
        );
        searchButtonCell.setHeight("60");
        searchButtonCell.addIndexedChild(
            new SubmitButtonBean("Search User", "formSearchAdmin"));

        searchRow.addIndexedChild(searchButtonCell);

        // Add the rows.
        searchTable.addRowLayout(searchRow);

        searchTable.setCellSpacing(4);
        searchTable.setHAlign("center");

        return searchTable;
   }

    /** Make the table that lists out the administrators. */
    protected BaseMutableUINode
    getAdminTable()
    {
        // Containter table to hold the layout.
        TableLayoutBean adminTable = new TableLayoutBean(TABLE_WIDTH);
        adminTable.setHAlign("center");
        adminTable.setCellSpacing(4);

        // First row: [Administrator name] [DN] [Radio Button]
        RowLayoutBean firstRow = new RowLayoutBean();

        CellFormatBean firstNameCell = new CellFormatBean(
            "left",
            "bottom"
        );
        firstNameCell.setHeight("10");
        firstNameCell.addIndexedChild(new TextNode("Pat Example"));
        firstRow.addIndexedChild(firstNameCell);

        CellFormatBean firstDnCell = new CellFormatBean(
            "left",
            "bottom"
        );
        firstDnCell.setHeight("10");
        firstDnCell.addIndexedChild(new TextNode("cn=pexampl,o=st,c=us"));
        firstRow.addIndexedChild(firstDnCell);

        CellFormatBean firstRadioCell = new CellFormatBean(
            "center",
            "top"
        );
        firstRadioCell.setHeight("10");
        // All rows share "selUser", so only one administrator can be chosen per submit.
        RadioButtonBean firstRadio = new RadioButtonBean("selUser");
        firstRadio.setValue("cn=pexampl,o=st,c=us");
        firstRadioCell.addIndexedChild(firstRadio);
        firstRow.addIndexedChild(firstRadioCell);

        // Add the first row.
        adminTable.addRowLayout(firstRow);


        // Second row: [Administrator name] [DN] [Radio Button]
        RowLayoutBean secondRow = new RowLayoutBean();

        CellFormatBean secondNameCell = new CellFormatBean(
            "top",
            "left"
        );
        secondNameCell.addIndexedChild(new TextNode("Chris Sample"));
        secondRow.addIndexedChild(secondNameCell);

        CellFormatBean secondDnCell = new CellFormatBean(
            "top",
            "left"
        );
        secondDnCell.addIndexedChild(new TextNode("cn=csample,o=st,c=us"));
        secondRow.addIndexedChild(secondDnCell);

        CellFormatBean secondRadioCell = new CellFormatBean(
            "center",
            "top"
        );
        RadioButtonBean secondRadio = new RadioButtonBean("selUser");
        secondRadio.setValue("cn=csample,o=st,c=us");
        secondRadioCell.addIndexedChild(secondRadio);
        secondRow.addIndexedChild(secondRadioCell);

        // Add the second row.
        adminTable.addRowLayout(secondRow);


        // Third row: [Administrator name] [DN] [Radio Button]
        RowLayoutBean thirdRow = new RowLayoutBean();

        CellFormatBean thirdNameCell = new CellFormatBean(
            "top",
            "left"
        );
        thirdNameCell.addIndexedChild(new TextNode("Sam Placeholder"));
        thirdRow.addIndexedChild(thirdNameCell);

        CellFormatBean thirdDnCell = new CellFormatBean(
            "top",
            "left"
        );
        thirdDnCell.addIndexedChild(new TextNode("cn=splaceh,o=st,c=us"));
        thirdRow.addIndexedChild(thirdDnCell);

        CellFormatBean thirdRadioCell = new CellFormatBean(
            "center",
            "top"
        );
        RadioButtonBean thirdRadio = new RadioButtonBean("selUser");
        thirdRadio.setValue("cn=splaceh,o=st,c=us");
        thirdRadioCell.addIndexedChild(thirdRadio);
        thirdRow.addIndexedChild(thirdRadioCell);

        // Add the third row.
        adminTable.addRowLayout(thirdRow);


        // Last Row: [Button to remove administrators]
        RowLayoutBean buttonRow = new RowLayoutBean();
        // Spans the three columns of each administrator row.
        CellFormatBean buttonCell = new CellFormatBean(
            3,
            0,
            "left",
            "bottom"
        );
        buttonCell.setHeight("60");
        buttonCell.addIndexedChild(
            new SubmitButtonBean("Remove Administrator", "formRemoveAdmin"));
        buttonRow.addIndexedChild(buttonCell);

        adminTable.addRowLayout(buttonRow);

        return adminTable;
    }

    /** Set the Body of the page. */
    protected void
    setBody()
    {
        // Both forms post to removeAdmin.jsp; the submitting button's form decides which fields
        // arrive.
        FormBean searchForm = new FormBean("formSearchAdmin", "removeAdmin.jsp");
        FormBean removeForm = new FormBean("formRemoveAdmin", "removeAdmin.jsp");

        // Add the Search Table.
        searchForm.addIndexedChild(getSearchTable());

        // Set the searchForm as the body.
        pageLayout.addIndexedChild(searchForm);

        // Make a layout table that makes a box around the nested table
        // defined in getAdminTable().
        TableLayoutBean adminLayoutTable = new TableLayoutBean();
        adminLayoutTable.setHAlign("center");
        adminLayoutTable.setBorderWidth(1);
        RowLayoutBean adminRow = new RowLayoutBean();
        CellFormatBean adminCell = new CellFormatBean(
            "center",
            "top"
        );

        // Add the table with the listed Administrators to the Cell. This is all
        // Just to add a box border around it.
        adminCell.addIndexedChild(getAdminTable());
        adminRow.addIndexedChild(adminCell);

        adminLayoutTable.addIndexedChild(adminRow);
        removeForm.addIndexedChild(adminLayoutTable);
        pageLayout.addIndexedChild(removeForm);
    }

    /** Get the Content of the Body. */
    public BaseMutableUINode
    getPage()
    {
        // Set the header as Managing Administrators.
        super.setHeader(EsmaHeader.MANAGE_ADMIN_TAB);

        // Set the Sub header.
        super.setSubHeader(1);

        setBody();

        return pageLayout;
    }
}
