/*
 * Builds the delete-policies page. getPage sets the header and sub-header, then setBody appends a
 * search form and a bordered list of policies, each a FormBean that posts to delPolicies.jsp. Each
 * submit button names its own form, searchForm or delPolicy, and the rows of the list share one
 * radio group. getOrderTable builds a separate row holding a hidden updateO field and an Update
 * Match Order button aimed at a form named editOrder. setBody only appends to pageLayout, so
 * calling getPage twice on one object adds the forms a second time.
 */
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

public class EsmaDelPolicies extends EsmaPolicy
{
  /* Constant values */
  public static final String TABLE_WIDTH    = "350";

  public EsmaDelPolicies( ServletRequest request )
  {
    super (request);
  }

  public EsmaDelPolicies( )
  {
    super (null);
  }

  protected BaseMutableUINode getSearchTable ()
  {
    TableLayoutBean     table = new TableLayoutBean (TABLE_WIDTH);
  CellFormatBean      cell;
    table.setHAlign ("center");
    RowLayoutBean       row = new RowLayoutBean ();
    cell = new CellFormatBean ("top", "left");
    cell.setHeight ("50");
    // The search field gets no initial value, so the typed text is not shown again after a submit.
    cell.addIndexedChild (new TextInputBean ("searchPolicy"));
    row.addIndexedChild (cell);

    // The (2, 0) arguments make the button cell span two columns; the button targets searchForm,
    // the form setBody wraps this table in.
    cell = new CellFormatBean (2, 0, "top", "left");
    cell.addIndexedChild (new SubmitButtonBean ("Search", "searchForm"));
    cell.setHeight ("50");
    row.addIndexedChild (cell);
    table.addRowLayout (row);
    return  table;
  }

  protected BaseMutableUINode getOrderTable ()
  {
    TableLayoutBean     table = new TableLayoutBean (TABLE_WIDTH);
    CellFormatBean      cell;
    table.setHAlign ("center");
    RowLayoutBean       row = new RowLayoutBean ();
    cell = new CellFormatBean ("top", "left");
    cell.setHeight ("50");
    // FormValueBean adds no visible control; it sends updateO with the value 1 in whatever form
    // contains this table.
    cell.addIndexedChild (new FormValueBean ("updateO", "1"));
    row.addIndexedChild (cell);
    cell = new CellFormatBean ("top", "left");
    cell.setHeight ("50");
    // Targets a form named editOrder, so it only submits when placed inside a FormBean with that
    // name.
    cell.addIndexedChild (new SubmitButtonBean ("Update Match Order", "editOrder"));
    row.addIndexedChild (cell);
    table.addRowLayout (row);
    return  table;
  }

  protected BaseMutableUINode getPoliciesTable ()
  {
    TableLayoutBean     table = new TableLayoutBean (TABLE_WIDTH);
    CellFormatBean      cell;
    table.setHAlign ("center");
    table.setCellSpacing (4);
    RowLayoutBean       row = new RowLayoutBean ();
    cell = new CellFormatBean ("left", "bottom");
    cell.setHeight ("10");
    cell.addIndexedChild (new TextNode ("HR Division"));
    row.addIndexedChild (cell);
    cell = new CellFormatBean ("left", "bottom");
    cell.setHeight ("10");
    // The second column numbers the policies 1, 2 and 3 down the list.
    cell.addIndexedChild (new TextNode ("1"));
    row.addIndexedChild (cell);
    cell = new CellFormatBean ("center", "top");
    // All three radios are named selPolicy, so only one policy can be chosen at a time; none of
    // them has a value set.
    cell.addIndexedChild (new RadioButtonBean ("selPolicy"));
    row.addIndexedChild (cell);
    table.addRowLayout (row);

    RowLayoutBean row2 = new RowLayoutBean ();
    cell = new CellFormatBean ("top", "left");
    cell.addIndexedChild (new TextNode ("Sales Division"));
    row2.addIndexedChild (cell);
    cell = new CellFormatBean ("top", "left");
    cell.addIndexedChild (new TextNode ("2"));
    row2.addIndexedChild (cell);
    cell = new CellFormatBean ("center", "top");
    cell.addIndexedChild (new RadioButtonBean ("selPolicy"));
    row2.addIndexedChild (cell);
    table.addRowLayout (row2);

    RowLayoutBean row3 = new RowLayoutBean ();
    cell = new CellFormatBean ("top", "left");
    cell.addIndexedChild (new TextNode ("Default"));
    row3.addIndexedChild (cell);
    cell = new CellFormatBean ("top", "left");
    cell.addIndexedChild (new TextNode ("3"));
    row3.addIndexedChild (cell);
    cell = new CellFormatBean ("center", "top");
    cell.addIndexedChild (new RadioButtonBean ("selPolicy"));
    row3.addIndexedChild (cell);
    table.addRowLayout (row3);

    RowLayoutBean row4 = new RowLayoutBean ();
    // Spans the three data columns, so the delete button sits under the whole list.
    cell = new CellFormatBean (3, 0, "left", "bottom");
    cell.setHeight ("60");
    // The target delPolicy matches form2 in setBody, the form this table ends up in.
    cell.addIndexedChild (new SubmitButtonBean ("Delete Policy", "delPolicy"));
    row4.addIndexedChild (cell);
    table.addRowLayout (row4);
    return  table;
  }

  protected void setBody ()
  {
    // Separate forms let searching and deleting submit on their own, each carrying only its own
    // fields to delPolicies.jsp.
    FormBean form = new FormBean ("searchForm", "delPolicies.jsp");
    FormBean form2 = new FormBean ("delPolicy", "delPolicies.jsp");
    form.addIndexedChild (getSearchTable ());
    // Added first, so the search form renders above the bordered policy list.
    pageLayout.addIndexedChild (form);

  // The outer table that will hold the table
  TableLayoutBean     otable = new TableLayoutBean ();
    otable.setHAlign ("center");
    otable.setBorderWidth (1);
    RowLayoutBean       orow = new RowLayoutBean ();
  CellFormatBean      ocell = new CellFormatBean ("center", "top");
    ocell.addIndexedChild (getPoliciesTable ());
    orow.addIndexedChild (ocell);
    otable.addIndexedChild (orow);
    form2.addIndexedChild (otable);

    pageLayout.addIndexedChild (form2);
  }

  public BaseMutableUINode getPage ()
  {
    // Header 0 and sub-header 2 are set before setBody adds the forms, and pageLayout holds all of
    // it.
    super.setHeader (0);
    super.setSubHeader (2);
    setBody ();
    return  pageLayout;
  }
}
