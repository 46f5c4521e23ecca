/*
 * Builds the add-administrator page as a tree of UIX layout beans. getPage sets the header and the
 * admin tab bar, then setBody appends two forms to the shared pageLayout: a search form above a
 * bordered list of selectable users. Each submit button names the form it belongs to, and both
 * forms post back to addAdmin.jsp. setBody only appends, so calling getPage twice on one object
 * adds the forms a second time.
 */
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

public class EsmaAddAdmin  extends EsmaAdmin
{
  /* Constant values */
  public static final String TABLE_WIDTH    = "350";

  public EsmaAddAdmin( ServletRequest request )
  {
    super (request);
  }

  public EsmaAddAdmin( )
  {
    // A page built this way has no request, yet getSearchTable still looks up PolicyDN through
    // getRequestParam.
    super (null);
  }

  protected BaseMutableUINode getSearchTable ()
  {
    TableLayoutBean     table = new TableLayoutBean (TABLE_WIDTH);
  CellFormatBean      cell;
    table.setHAlign ("center");
    RowLayoutBean       row = new RowLayoutBean ();
    // The leading (2, 0) arguments make the input cell span two columns, so the submit button
    // becomes the row's last cell.
    cell = new CellFormatBean (2, 0, "top", "left");
  // Pre-fills the input with the PolicyDN value from the current request, so the search text comes
  // back filled in after the form posts to addAdmin.jsp.
  cell.addIndexedChild (new TextInputBean ("PolicyDN", getRequestParam ("PolicyDN")));
    cell.setHeight ("60");
    row.addIndexedChild (cell);
    cell = new CellFormatBean ("top", "left");
    cell.setHeight ("60");
    // The second argument must equal the FormBean name used in setBody, formSearchAdmin, for this
    // button to submit that form.
    cell.addIndexedChild (new SubmitButtonBean ("Search User", "formSearchAdmin"));
    row.addIndexedChild (cell);
    table.addRowLayout (row);
    table.setCellSpacing (4);
    table.setHAlign ("center");
    return table;
  }

  protected BaseMutableUINode getAdminTable ()
  {
    TableLayoutBean     table = new TableLayoutBean (TABLE_WIDTH);
  CellFormatBean      cell;
    table.setHAlign ("center");
    table.setCellSpacing (4);
    RowLayoutBean       row = new RowLayoutBean ();
    cell = new CellFormatBean ("left", "bottom");
    cell.setHeight ("10");
    cell.addIndexedChild (new TextNode ("Pat Sample"));
    row.addIndexedChild (cell);
    cell = new CellFormatBean ("left", "bottom");
    cell.setHeight ("10");
    cell.addIndexedChild (new TextNode ("cn=psample,o=st,c=us"));
    row.addIndexedChild (cell);
    cell = new CellFormatBean ("center", "top");
    cell.setHeight ("10");
    // Every radio in the list is named selUser, which makes them one group: only one row can be
    // picked, and its value (the row's DN) is sent as selUser.
    RadioButtonBean radio = new RadioButtonBean ("selUser");
    radio.setValue ("cn=psample,o=st,c=us");
    cell.addIndexedChild (radio);
    row.addIndexedChild (cell);
    table.addRowLayout (row);

    RowLayoutBean row2 = new RowLayoutBean ();
    cell = new CellFormatBean ("top", "left");
    cell.addIndexedChild (new TextNode ("Chris Example"));
    row2.addIndexedChild (cell);
    cell = new CellFormatBean ("top", "left");
    cell.addIndexedChild (new TextNode ("cn=cexampl,o=st,c=us"));
    row2.addIndexedChild (cell);
    cell = new CellFormatBean ("center", "top");
    radio = new RadioButtonBean ("selUser");
    radio.setValue ("cn=cexampl,o=st,c=us");
    cell.addIndexedChild (radio);
    row2.addIndexedChild (cell);
    table.addRowLayout (row2);

    RowLayoutBean row3 = new RowLayoutBean ();
    cell = new CellFormatBean ("top", "left");
    cell.addIndexedChild (new TextNode ("Robin Demo"));
    row3.addIndexedChild (cell);
    cell = new CellFormatBean ("top", "left");
    cell.addIndexedChild (new TextNode ("cn=rdemo,o=st,c=us"));
    row3.addIndexedChild (cell);
    cell = new CellFormatBean ("center", "top");
    radio = new RadioButtonBean ("selUser");
    radio.setValue ("cn=rdemo,o=st,c=us");
    cell.addIndexedChild (radio);
    row3.addIndexedChild (cell);
    table.addRowLayout (row3);

    RowLayoutBean row4 = new RowLayoutBean ();
    // Spans the three columns of the data rows, so the button sits under the whole list.
    cell = new CellFormatBean (3, 0, "left", "bottom");
    cell.setHeight ("60");
    // Targets formAddAdmin, the form that setBody places this table in.
    cell.addIndexedChild (new SubmitButtonBean ("Add Administrator", "formAddAdmin"));
    row4.addIndexedChild (cell);
    table.addRowLayout (row4);
    return table;
  }

  protected void setBody ()
  {
  // Searching and adding are separate forms that submit on their own, so a post from either
  // carries only that form's fields, even though both go to the same JSP.
  FormBean  form = new FormBean ("formSearchAdmin", "addAdmin.jsp");
  FormBean  form2 = new FormBean ("formAddAdmin", "addAdmin.jsp");
    form.addIndexedChild (getSearchTable ());
    // The order of adding sets the order on screen: the search form renders above the user list.
    pageLayout.addIndexedChild (form);

  // The outer table that will hold the admin table
    TableLayoutBean     otable = new TableLayoutBean ();
    otable.setHAlign ("center");
    // Border width 1 frames the list; the inner table has no border of its own.
    otable.setBorderWidth (1);
    RowLayoutBean       orow = new RowLayoutBean ();
    CellFormatBean      ocell = new CellFormatBean ("center", "top");
    ocell.addIndexedChild (getAdminTable ());
    orow.addIndexedChild (ocell);
    otable.addIndexedChild (orow);
    form2.addIndexedChild (otable);

    pageLayout.addIndexedChild (form2);
  }

  public BaseMutableUINode getPage ()
  {
    // Passes 2 to the header and ADD_ADMIN_TAB to the tab bar so Add Administrator shows as
    // selected, then builds the body before handing back pageLayout, which holds all of it.
    super.setHeader (2);
    super.setSubHeader (ADD_ADMIN_TAB);
    setBody ();
    return  pageLayout;
  }
}
