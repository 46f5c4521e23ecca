package oracle.sysman.emo.adm.security;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This tiny little list class is used to contain the final SQL statements
 * that will be generated for GRANT's / REVOKE's.
 * <p>Call getIDLRepresentation to obtain the statements as a String[].
 */
public class ParamList
{
  /**
   * params and mayNeedFix are parallel: index i in both describes the same statement. addItem and
   * clearParameters keep their lengths equal.
   */
  private Vector params;
  private Vector mayNeedFix;

  /**
   * Simple constructor
   */
  public ParamList()
  {
    params = new Vector(10, 0);
    mayNeedFix = new Vector(10, 0);
  }

  /**
   * Convenience constructor in which a set of existing SQL statements is
   * provided. These are simply added to the queue of statements.
   *
   *@param sqlStmts  statements to be added to the list
   */
  public ParamList(String[] sqlStmts)
  {
    // The array constructors default needsFix to true, whereas addItem(String) defaults it to
    // false.
    this(sqlStmts, true);
  }

  /**
   * Convenience constructor in which a set of existing SQL statements is
   * provided. These are simply added to the queue of statements.
   *
   *@param sqlStmts  statements to be added to the list
   *@param needsFix  should the SQL correct for multi-byte characters
   */
  public ParamList(String[] sqlStmts, boolean needsFix)
  {
    this();

    for ( int a = 0 ;a < sqlStmts.length; a++ )
      addItem( sqlStmts[a], needsFix );
  }

  /**
   * Returns a String[] of the elements in the parameter list.
   *
   *@return   IDL representation
   */
  public String[] getIDLRepresentation()
  {
    // Statements come out in insertion order. An empty list yields a zero-length array.
    String[] idlRep = new String[params.size()];
    Enumeration elements = params.elements();
    int count = 0;
    while ( elements.hasMoreElements() )
    {
      idlRep[count] = (String) elements.nextElement();
      count++;
    }

    return idlRep;
  }

  /**
   * Add an item to the list
   *
   *@param item  item to be added to the list
   */
  public void addItem(String item)
  {
    addItem(item, false);
  }

  /**
   * Add an item to the list
   *
   *@param item      item to be added to the list
   *@param needsFix  needs to check for multi-byte character
   */
  public void addItem(String item, boolean needsFix)
  {
    params.addElement(item);
    mayNeedFix.addElement(new Boolean(needsFix));
  }

  /**
   * Retrieve an item from the list at the specified index
   *
   *@param whichOne  index=0 is the first element
   */
  public String getItem(int whichOne)
  {
    return (String) params.elementAt(whichOne);
  }

  /**
   * Reads the flag stored with the statement at the same index. An index out of range throws from
   * Vector.
   */
  public boolean needsFix(int whichOne)
  {
    return ((Boolean) mayNeedFix.elementAt(whichOne)).booleanValue();
  }

  /**
   * How many parameters are there?
   */
  public int numParams()
  {
    return params.size();
  }

  public void clearParameters()
  {
    params.removeAllElements();
    mayNeedFix.removeAllElements();
  }

}
