/*
 * Builds the page for editing one policy as a tree of layout beans. getPage sets the inherited
 * header and sub tabs, then setBody adds the form from getTable. That form nests the tables from
 * getSSLTable and getMimeTable beside their labels inside a boxed outer table. Every input starts
 * empty or at a fixed default, so nothing here is filled from the request, and the form posts its
 * named fields to editPolicy.jsp. The inherited pageLayout is created by setHeader, so getPage
 * must run it before setSubHeader and setBody add to that layout.
 */
package oracle.sysman.db.eusr.pkid.esma;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;

/** This page allows the administrator to edit the contents of a given
    entry called a Policy. */
public class EsmaEditPolicy extends EsmaPolicy
{
    /**
     * The request is only kept by the base header; nothing in this class reads it, so the page is
     * built the same whether or not a request is given.
     */
    public EsmaEditPolicy(ServletRequest req)
    {
        super(req);
    }

    /**
     * Delegates with a null request, which still builds a complete page because no field here is
     * read from the request.
     */
    public EsmaEditPolicy()
    {
        this(null);
    }

    /**
     * Returns a four-row table of label and control pairs for the MIME key settings: enable
     * checkbox, algorithm choice, key size choice and expiry days. It mirrors getSSLTable row for
     * row, but each control has its own name, so both sections can sit in one form without their
     * submitted values colliding.
     */
    private BaseMutableUINode
    getMimeTable()
    {
        TableLayoutBean mimeTable = new TableLayoutBean();
        mimeTable.setCellSpacing(3);

        RowLayoutBean mimeEnableRow = new RowLayoutBean();

        CellFormatBean mimeEnableLabelCell = new CellFormatBean();
        mimeEnableLabelCell.setWidth("80");
        mimeEnableLabelCell.addIndexedChild(new TextNode("Enable Mime"));
        mimeEnableRow.addIndexedChild(mimeEnableLabelCell);

        CellFormatBean mimeEnableCell = new CellFormatBean();
        mimeEnableCell.setWidth("30");
        // Starts unchecked, whereas the SSL checkbox starts checked, so a fresh form shows SSL
        // enabled and MIME disabled.
        mimeEnableCell.addIndexedChild(
            new CheckBoxBean("mimeEnable", "", false));
        mimeEnableRow.addIndexedChild(mimeEnableCell);

        mimeTable.addRowLayout(mimeEnableRow);

        RowLayoutBean mimeAlgoRow = new RowLayoutBean();
        CellFormatBean mimeAlgoLabelCell = new CellFormatBean();
        mimeAlgoLabelCell.setWidth("100");
        mimeAlgoLabelCell.addIndexedChild(new TextNode("Key Algorithm"));
        mimeAlgoRow.addIndexedChild(mimeAlgoLabelCell);

        // Each option uses the same string for label and value, so the submitted value is exactly
        // the text shown; for example, choosing Entrust posts mimeKeyAlgo=Entrust.
        ChoiceBean mimeAlgoChoice = new ChoiceBean("mimeKeyAlgo");
        mimeAlgoChoice.addOption("RSA", "RSA");
        mimeAlgoChoice.addOption("Entrust", "Entrust");
        mimeAlgoChoice.addOption("Verisign", "Verisign");
        mimeAlgoChoice.addOption("Oracle", "Oracle");

        CellFormatBean mimeAlgoChoiceCell = new CellFormatBean();
        mimeAlgoChoiceCell.setWidth("80");
        mimeAlgoChoiceCell.addIndexedChild(mimeAlgoChoice);
        mimeAlgoRow.addIndexedChild(mimeAlgoChoiceCell);

        mimeTable.addRowLayout(mimeAlgoRow);

        RowLayoutBean mimeSizeRow = new RowLayoutBean();
        CellFormatBean mimeSizeLabelCell = new CellFormatBean();
        mimeSizeLabelCell.setWidth("70");
        mimeSizeLabelCell.addIndexedChild(new TextNode("Key Size"));
        mimeSizeRow.addIndexedChild(mimeSizeLabelCell);

        // Sizes are offered as strings in ascending order; with no option marked selected, the
        // browser shows and submits the first one, 64, if the user changes nothing.
        ChoiceBean mimeSizeChoice = new ChoiceBean("mimeKeySize");
        mimeSizeChoice.addOption("64", "64");
        mimeSizeChoice.addOption("128", "128");
        mimeSizeChoice.addOption("256", "256");
        mimeSizeChoice.addOption("512", "512");
        mimeSizeChoice.addOption("1024", "1024");

        CellFormatBean mimeSizeChoiceCell = new CellFormatBean();
        mimeSizeChoiceCell.addIndexedChild(mimeSizeChoice);
        mimeSizeRow.addIndexedChild(mimeSizeChoiceCell);

        mimeTable.addRowLayout(mimeSizeRow);

        RowLayoutBean mimeExpiryRow = new RowLayoutBean();
        CellFormatBean mimeExpiryLabelCell = new CellFormatBean(
            "top",
            "left"
        );
        mimeExpiryLabelCell.addIndexedChild(
            new TextNode("Key Expiry - # Days "));
        mimeExpiryRow.addIndexedChild(mimeExpiryLabelCell);

        CellFormatBean mimeExpiryCell = new CellFormatBean(
            "top",
            "left"
        );
        // Posted under the name sslMimeExpiry, which differs from the SSL section's sslKeyExpiry,
        // so any handler reading the MIME expiry must use this name. The empty initial text means
        // no default number of days is proposed.
        mimeExpiryCell.addIndexedChild(
            new TextInputBean("sslMimeExpiry", "", 5, 0));
        mimeExpiryRow.addIndexedChild(mimeExpiryCell);

        mimeTable.addRowLayout(mimeExpiryRow);

        return mimeTable;
    }

    /**
     * Builds the SSL counterpart of getMimeTable with the same four rows and widths. The choice
     * lists are written out separately in each method, so adding an algorithm or size means
     * changing both.
     */
    private BaseMutableUINode
    getSSLTable()
    {
        TableLayoutBean sslTable = new TableLayoutBean();
        sslTable.setCellSpacing(3);

        RowLayoutBean sslEnableRow = new RowLayoutBean();
        CellFormatBean sslEnableLabelCell = new CellFormatBean();
        sslEnableLabelCell.setWidth("80");
        sslEnableLabelCell.addIndexedChild(new TextNode("Enable SSL"));
        sslEnableRow.addIndexedChild(sslEnableLabelCell);

        CellFormatBean sslEnableCell = new CellFormatBean();
        sslEnableCell.setWidth("30");
        // Checked by default, the opposite of mimeEnable.
        sslEnableCell.addIndexedChild(new CheckBoxBean("sslEnable", "", true));
        sslEnableRow.addIndexedChild(sslEnableCell);

        sslTable.addRowLayout(sslEnableRow);

        RowLayoutBean sslAlgoRow = new RowLayoutBean();
        CellFormatBean sslAlgoLabelCell = new CellFormatBean();
        sslAlgoLabelCell.setWidth("100");
        sslAlgoLabelCell.addIndexedChild(new TextNode("Key Algorithm"));
        sslAlgoRow.addIndexedChild(sslAlgoLabelCell);

        ChoiceBean sslAlgoChoice = new ChoiceBean("sslKeyAlgo");
        sslAlgoChoice.addOption("RSA", "RSA");
        sslAlgoChoice.addOption("Entrust", "Entrust");
        sslAlgoChoice.addOption("Verisign", "Verisign");
        sslAlgoChoice.addOption("Oracle", "Oracle");

        CellFormatBean sslAlgoChoiceCell = new CellFormatBean();
        sslAlgoChoiceCell.setWidth("80");
        sslAlgoChoiceCell.addIndexedChild(sslAlgoChoice);
        sslAlgoRow.addIndexedChild(sslAlgoChoiceCell);

        sslTable.addRowLayout(sslAlgoRow);




        RowLayoutBean sslSizeRow = new RowLayoutBean();
        CellFormatBean sslSizeLabelCell = new CellFormatBean();
        sslSizeLabelCell.setWidth("70");
        sslSizeLabelCell.addIndexedChild(new TextNode("Key Size"));
        sslSizeRow.addIndexedChild(sslSizeLabelCell);

        ChoiceBean sslSizeChoice = new ChoiceBean("sslKeySize");
        sslSizeChoice.addOption("64", "64");
        sslSizeChoice.addOption("128", "128");
        sslSizeChoice.addOption("256", "256");
        sslSizeChoice.addOption("512", "512");
        sslSizeChoice.addOption("1024", "1024");

        CellFormatBean sslSizeChoiceCell = new CellFormatBean();
        sslSizeChoiceCell.addIndexedChild(sslSizeChoice);
        sslSizeRow.addIndexedChild(sslSizeChoiceCell);

        sslTable.addRowLayout(sslSizeRow);

        RowLayoutBean sslExpiryRow = new RowLayoutBean();
        CellFormatBean sslExpiryLabelCell = new CellFormatBean(
            "top",
            "left"
        );
        sslExpiryLabelCell.addIndexedChild(new TextNode("Key Expiry - # Days "));
        sslExpiryRow.addIndexedChild(sslExpiryLabelCell);

        CellFormatBean sslExpiryCell = new CellFormatBean(
            "top",
            "left"
        );
        sslExpiryCell.addIndexedChild(
            new TextInputBean("sslKeyExpiry", "", 5, 0));
        sslExpiryRow.addIndexedChild(sslExpiryCell);

        sslTable.addRowLayout(sslExpiryRow);

        return sslTable;
    }


    /**
     * Assembles the whole editable area and returns it already wrapped in its form, so the caller
     * gets a single node to add to the page. The field table has two columns, label and value, and
     * the SSL and MIME rows each put a full nested table in the value cell.
     */
    protected BaseMutableUINode
    getTable()
    {
        // Used to define where value is positioned in the cell.
        final String TOP  = "top";
        final String LEFT = "left";

        TableLayoutBean policyFieldsTable = new TableLayoutBean();
        // The form name formEditPolicy must match the name given to the submit button below,
        // because that name ties the button to this form.
        FormBean editPolicyForm = new FormBean(
            "formEditPolicy",
            "editPolicy.jsp"
        );

        RowLayoutBean nameRow = new RowLayoutBean();
        CellFormatBean nameLabelCell = new CellFormatBean(TOP, LEFT);
        nameLabelCell.addIndexedChild(new TextNode("Policy Name"));
        nameRow.addIndexedChild(nameLabelCell);

        CellFormatBean nameInputCell = new CellFormatBean(TOP, LEFT);
        // Posted as PolicyDN and starts empty; the label reads Policy Name, but PolicyDN is the
        // name a handler reads.
        nameInputCell.addIndexedChild(new TextInputBean("PolicyDN"));
        nameRow.addIndexedChild(nameInputCell);

        policyFieldsTable.addRowLayout(nameRow);

        RowLayoutBean sslRow = new RowLayoutBean();
        CellFormatBean sslLabelCell = new CellFormatBean(TOP, LEFT);
        sslLabelCell.addIndexedChild(new TextNode("SSL"));
        sslRow.addIndexedChild(sslLabelCell);

        CellFormatBean sslCell = new CellFormatBean(TOP, LEFT);
        sslCell.addIndexedChild(getSSLTable());

        sslRow.addIndexedChild(sslCell);

        policyFieldsTable.addRowLayout(sslRow);

        RowLayoutBean mimeRow = new RowLayoutBean();
        CellFormatBean mimeLabelCell = new CellFormatBean(TOP, LEFT);
        mimeLabelCell.addIndexedChild(new TextNode("Mime"));
        mimeRow.addIndexedChild(mimeLabelCell);

        CellFormatBean mimeCell = new CellFormatBean(TOP, LEFT);
        mimeCell.addIndexedChild(getMimeTable());

        mimeRow.addIndexedChild(mimeCell);

        policyFieldsTable.addRowLayout(mimeRow);

        RowLayoutBean buttonRow = new RowLayoutBean();
        // A column span of 2 stretches the button cell under both the label and value columns of
        // this two-column table.
        CellFormatBean buttonCell = new CellFormatBean(2,0);
        buttonCell.addIndexedChild(
            new SubmitButtonBean("Update Policy", "formEditPolicy"));
        buttonCell.setHeight("40");
        buttonRow.addIndexedChild(buttonCell);

        policyFieldsTable.addRowLayout(buttonRow);

        policyFieldsTable.setCellSpacing(4);
        policyFieldsTable.setHAlign("center");

        // This one-cell outer table draws a border of width 1 around the field table.
        TableLayoutBean outerTable = new TableLayoutBean();
        outerTable.setBorderWidth(1);
        outerTable.setHAlign("center");
        RowLayoutBean outerRow = new RowLayoutBean();

        CellFormatBean outerCell = new CellFormatBean(TOP, LEFT);
        outerCell.addIndexedChild(policyFieldsTable);

        outerRow.addIndexedChild(outerCell);
        outerTable.addIndexedChild(outerRow);

        // Only the outer table is added to the form, but the field table sits inside it, so every
        // input above ends up within formEditPolicy and is posted with it.
        editPolicyForm.addIndexedChild(outerTable);

        return editPolicyForm;
    }

    /**
     * Overrides the empty setBody of EsmaPolicy and needs pageLayout to exist already, which is
     * why getPage calls it after setHeader.
     */
    protected void
    setBody()
    {
        // Add the table which bears the content to the overall page Layout.
        pageLayout.addIndexedChild(getTable());
    }

    /**
     * Builds a fresh layout on every call, because setHeader replaces pageLayout. On a new
     * instance, calling setBody before setHeader would fail on a null layout, and calling setBody
     * twice without setHeader would add the form twice.
     */
    public BaseMutableUINode
    getPage()
    {
        // Set the Header as Editing Policies.
        super.setHeader(EsmaHeader.PKI_CONFIG_TAB);
        // Highlights the Edit Policy sub tab, the same one the policy list page uses, while the
        // main tab bar highlights PKI Deployment at index 0.
        super.setSubHeader(EsmaPolicy.EDIT_POLICY_TAB);
        setBody();
        return pageLayout;
    }
}
