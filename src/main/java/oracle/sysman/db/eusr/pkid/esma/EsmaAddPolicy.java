/*
 * Builds the add-policy page. getPage sets the header and sub-header, then setBody appends one
 * form, built by getTable, to the shared pageLayout. getTable lays out a two-column grid of labels
 * and inputs, nests the SSL and Mime settings tables from getSSLTable and getMimeTable, and wraps
 * the grid in a bordered outer table inside addForm, which posts to addPolicy.jsp. The two
 * settings tables have the same shape but different field names, so all their values arrive
 * together in one submission without overwriting each other.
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

public class EsmaAddPolicy extends EsmaPolicy
{
  public EsmaAddPolicy( ServletRequest request )
  {
    super (request);
  }

  public EsmaAddPolicy( )
  {
    super (null);
  }

  /**
   * Four label-and-control rows: an enable checkbox, key algorithm and key size drop-downs, and an
   * expiry field. The expiry field is named sslMimeExpiry, which differs from the SSL table's
   * sslKeyExpiry, so the two values stay apart.
   */
  private BaseMutableUINode getMimeTable ()
  {
    TableLayoutBean     table = new TableLayoutBean ();
  CellFormatBean      cell;
    table.setCellSpacing (3);
    RowLayoutBean       row = new RowLayoutBean ();
    cell = new CellFormatBean();
    cell.setWidth ("80");
    cell.addIndexedChild (new TextNode ("Enable Mime"));
    row.addIndexedChild (cell);
    cell = new CellFormatBean();
    cell.setWidth ("30");
    // Built with false, where the SSL table's checkbox uses true; that is the only difference in
    // how the two enable boxes are created.
    cell.addIndexedChild (new CheckBoxBean ("mimeEnable", "", false));
    row.addIndexedChild (cell);
    table.addRowLayout (row);
    row = new RowLayoutBean ();
    cell = new CellFormatBean();
    cell.setWidth ("100");
    cell.addIndexedChild (new TextNode ("Key Algorithm"));
    row.addIndexedChild (cell);
    ChoiceBean          algo = new ChoiceBean("mimeKeyAlgo");
    // Each option uses the same string for its text and its value, so the submitted mimeKeyAlgo is
    // exactly the label shown, for example Verisign.
    algo.addOption ("RSA", "RSA");
    algo.addOption ("Entrust", "Entrust");
    algo.addOption ("Verisign", "Verisign");
    algo.addOption ("Oracle", "Oracle");
    cell = new CellFormatBean ();
    cell.setWidth ("80");
    cell.addIndexedChild (algo);
    row.addIndexedChild (cell);
    table.addRowLayout (row);
    row = new RowLayoutBean ();
    cell = new CellFormatBean();
    cell.setWidth ("70");
    cell.addIndexedChild (new TextNode ("Key Size"));
    row.addIndexedChild (cell);
    ChoiceBean          size = new ChoiceBean ("mimeKeySize");
    // The sizes are strings, so a request reading mimeKeySize gets text such as "128", not a
    // number.
    size.addOption ("64", "64");
    size.addOption ("128", "128");
    size.addOption ("256", "256");
    size.addOption ("512", "512");
    size.addOption ("1024", "1024");
    cell = new CellFormatBean ();
    cell.addIndexedChild (size);
    row.addIndexedChild (cell);
    table.addRowLayout (row);

    row = new RowLayoutBean ();
    cell = new CellFormatBean ("top", "left");
    cell.addIndexedChild (new TextNode ("Key Expiry - # Days "));
    row.addIndexedChild (cell);
    cell = new CellFormatBean ("top", "left");
    // The expiry field starts empty, so a day count is only sent if the user types one.
    cell.addIndexedChild (new oracle.cabo.ui.beans.form.TextInputBean ("sslMimeExpiry",
     "", 5, 0));
    row.addIndexedChild (cell);
    table.addRowLayout (row);

    return  table;
  }

  /**
   * Same four rows as getMimeTable, with the names sslEnable, sslKeyAlgo, sslKeySize and
   * sslKeyExpiry.
   */
  private BaseMutableUINode getSSLTable ()
  {
    TableLayoutBean     table = new TableLayoutBean ();
  CellFormatBean      cell;
    table.setCellSpacing (3);
    RowLayoutBean       row = new RowLayoutBean ();
    cell = new CellFormatBean();
    cell.setWidth ("80");
    cell.addIndexedChild (new TextNode ("Enable SSL"));
    row.addIndexedChild (cell);
    cell = new CellFormatBean();
    cell.setWidth ("30");
    // Passes true here, unlike the Mime checkbox, which passes false.
    cell.addIndexedChild (new CheckBoxBean ("sslEnable", "", true));
    row.addIndexedChild (cell);
    table.addRowLayout (row);
    row = new RowLayoutBean ();
    cell = new CellFormatBean();
    cell.setWidth ("100");
    cell.addIndexedChild (new TextNode ("Key Algorithm"));
    row.addIndexedChild (cell);
    ChoiceBean          algo = new ChoiceBean("sslKeyAlgo");
    algo.addOption ("RSA", "RSA");
    algo.addOption ("Entrust", "Entrust");
    algo.addOption ("Verisign", "Verisign");
    algo.addOption ("Oracle", "Oracle");
    cell = new CellFormatBean ();
    cell.setWidth ("80");
    cell.addIndexedChild (algo);
    row.addIndexedChild (cell);
    table.addRowLayout (row);
    row = new RowLayoutBean ();
    cell = new CellFormatBean();
    cell.setWidth ("70");
    cell.addIndexedChild (new TextNode ("Key Size"));
    row.addIndexedChild (cell);
    ChoiceBean          size = new ChoiceBean ("sslKeySize");
    size.addOption ("64", "64");
    size.addOption ("128", "128");
    size.addOption ("256", "256");
    size.addOption ("512", "512");
    size.addOption ("1024", "1024");
    cell = new CellFormatBean ();
    cell.addIndexedChild (size);
    row.addIndexedChild (cell);
    table.addRowLayout (row);

    row = new RowLayoutBean ();
    cell = new CellFormatBean ("top", "left");
    cell.addIndexedChild (new TextNode ("Key Expiry - # Days "));
    row.addIndexedChild (cell);
    cell = new CellFormatBean ("top", "left");
    cell.addIndexedChild (new oracle.cabo.ui.beans.form.TextInputBean ("sslKeyExpiry",
     "", 5, 0));
    row.addIndexedChild (cell);
    table.addRowLayout (row);

    return  table;
  }

  /**
   * Returns the whole form rather than the table, so setBody can add the result to the page
   * directly.
   */
  protected BaseMutableUINode getTable ()
  {
  TableLayoutBean     table = new TableLayoutBean ();

    FormBean form = new FormBean ("addForm", "addPolicy.jsp");
    RowLayoutBean       row = new RowLayoutBean ();
    CellFormatBean      cell;
    cell = new CellFormatBean("top", "left");
    cell.addIndexedChild (new TextNode ("Policy Name"));
    row.addIndexedChild (cell);
    cell = new CellFormatBean("top", "left");
    // This input gets no initial value, unlike the admin search field, so every visit starts with
    // an empty policy name.
    cell.addIndexedChild (new TextInputBean("PolicyDN"));
    row.addIndexedChild (cell);
    table.addRowLayout (row);

    row = new RowLayoutBean ();
    cell = new CellFormatBean("top", "left");
    cell.addIndexedChild (new TextNode ("SSL"));
    row.addIndexedChild (cell);
    cell = new CellFormatBean("top", "left");
    // The SSL settings are a nested table in the right-hand cell, so they share one column with
    // the name input.
    cell.addIndexedChild (getSSLTable ());
    row.addIndexedChild (cell);
    table.addRowLayout (row);

    row = new RowLayoutBean ();
    cell = new CellFormatBean("top", "left");
    cell.addIndexedChild (new TextNode ("Mime"));
    row.addIndexedChild (cell);
    cell = new CellFormatBean("top", "left");
    cell.addIndexedChild (getMimeTable ());
    row.addIndexedChild (cell);
    table.addRowLayout (row);

    row = new RowLayoutBean ();
    // Spans the label column and the input column, so the button runs under both.
    cell = new CellFormatBean (2, 0);
    // The target addForm matches the FormBean created above; renaming one without the other stops
    // the button from submitting this form.
    cell.addIndexedChild (new SubmitButtonBean("Add Policy",
     "addForm"));
    cell.setHeight ("40");
    row.addIndexedChild (cell);
    table.addRowLayout (row);

    table.setCellSpacing (4);
    table.setHAlign ("center");

  // The outer table that will hold the table
    TableLayoutBean     otable = new TableLayoutBean ();
    // The bordered outer table frames the inner grid, which has no border set.
    otable.setBorderWidth (1);
    otable.setHAlign ("center");
    RowLayoutBean       orow = new RowLayoutBean ();
    CellFormatBean      ocell = new CellFormatBean ("top", "left");
    ocell.addIndexedChild (table);
    orow.addIndexedChild (ocell);
    otable.addIndexedChild (orow);
    form.addIndexedChild (otable);
    return  form;
  }

  protected void setBody ()
  {
    // Appends to pageLayout, so each extra call adds another copy of the form.
    pageLayout.addIndexedChild (getTable ());
  }

  public BaseMutableUINode getPage ()
  {
    // Header 0 and sub-header 1 are set before the body is added, and pageLayout holds all three.
    super.setHeader (0);
    super.setSubHeader (1);
    setBody ();
    return  pageLayout;
  }
}
