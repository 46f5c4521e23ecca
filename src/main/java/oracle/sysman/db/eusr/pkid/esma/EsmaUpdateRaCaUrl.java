package oracle.sysman.db.eusr.pkid.esma;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;

/**
 * PKM Specific - For updating the RA/CA URL
 */
public class EsmaUpdateRaCaUrl extends EsmaHeader
{
    /**
     * EsmaUpdateRaCaUrl constructor
     *
     * @param request
     *          instance of javax.servlet.http.HttpServletRequest
     */
    public EsmaUpdateRaCaUrl(ServletRequest request)
    {
        super(request);
    }

    /**
     * Constructor
     */
    public EsmaUpdateRaCaUrl()
    {
        super(null);
    }

    /**
     * Index of the Update URL tab
     */
    protected static final int UPDATE_URL_TAB = 0;
    
    /**
     * Sets the main body table of the page
     */
    protected void setBody()
    {
        pageLayout.addIndexedChild(getTable());
    }
    
    /**
     * Returns Global Header Bean we put underneath the main Header
     */
    protected BaseMutableUINode getSubHeaderTabs(int iDefaultTab)
    {
        // A single tab is shown; it is highlighted only when the index is UPDATE_URL_TAB, and any
        // other index shows it unselected.
        GlobalHeaderBean gHeader = new GlobalHeaderBean();

        switch(iDefaultTab)
        {
            case UPDATE_URL_TAB:
                gHeader.addLink("Update URL", "updateRaCaUrl.jsp", true);
                break;
            default:
                gHeader.addLink("Update URL", "updateRaCaUrl.jsp", false);
        }

        return gHeader;
    }
        
    /**
     * Sets the content of the sub header. In this case, it sets the GlobalHeaderBean.
     * @param iDefaultTab 
     *          Index of the tab that needs to be selected.
     */
    protected void setSubHeader(int iDefaultTab)
    {
        pageLayout.setPageHeader(getSubHeaderTabs(iDefaultTab));
    }
    
    /**
     * Returns the table which has the element that handles 
     * Update RA/CA URL functionality
     */
    protected BaseMutableUINode getTable()
    {
        TableLayoutBean tableLayout = new TableLayoutBean();

        // The form posts back to the same page that the tab links to, so the submitted value comes
        // back in the "racaUrl" request parameter.
        FormBean form = new FormBean("updateForm", "updateRaCaUrl.jsp");
        RowLayoutBean rowLayout = new RowLayoutBean();

        CellFormatBean cellFormat = new CellFormatBean("left", "middle");
        cellFormat.addIndexedChild(new TextNode("Ra/Ca URL"));
        rowLayout.addIndexedChild(cellFormat);
        
        cellFormat = new CellFormatBean("left", "top");
        // The field is pre-filled with the "racaUrl" parameter, so the value just submitted shows
        // again after the page reloads.
        cellFormat.addIndexedChild(new TextInputBean("racaUrl",getRequestParam("racaUrl")));
        rowLayout.addIndexedChild(cellFormat);

        tableLayout.addRowLayout(rowLayout);

        rowLayout = new RowLayoutBean();
        CellFormatBean buttonCellFormat = new CellFormatBean(2, 0, "left", "bottom");
        // "updateForm" must stay equal to the FormBean name above.
        buttonCellFormat.addIndexedChild(new SubmitButtonBean("Update URL", "updateForm"));
        buttonCellFormat.setHeight("60");
        rowLayout.addIndexedChild(buttonCellFormat);
        tableLayout.addRowLayout(rowLayout);
        
        tableLayout.setCellSpacing(4);
        tableLayout.setHAlign("center");
        
        TableLayoutBean bodyTable = new TableLayoutBean();
        bodyTable.setBorderWidth(1);
        bodyTable.setHAlign("center");
        rowLayout = new RowLayoutBean();
        CellFormatBean mainCellFormat = new CellFormatBean("top", "left");
        mainCellFormat.addIndexedChild(tableLayout);
        rowLayout.addIndexedChild(mainCellFormat);
        bodyTable.addIndexedChild(rowLayout);
        form.addIndexedChild(bodyTable);
        return form;
    }

    /**
     * Returns the constructed page
     */
    public BaseMutableUINode getPage()
    {
        super.setHeader(1);
        // Uses this class's own setSubHeader, which puts the tab bar in the page header.
        setSubHeader(UPDATE_URL_TAB);
        setBody();
        return pageLayout;
    } 
}
