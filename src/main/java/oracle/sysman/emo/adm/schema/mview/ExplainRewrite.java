package oracle.sysman.emo.adm.schema.mview;

/**
 * One step of query rewrite output; all string fields are trimmed and never null.
 */
public class ExplainRewrite



{

  // member variables

  private boolean bRewriteable = false; // rewriteable (default not)

  private String sQuery = "";           // SQL Statment for this rewrite step

  private String sRewrittenText = "";   // equvialent rewrite for this SQL statement

  private String sMessage = "";         // message from OracleDB on why this was not rewriten

  private String sOwner = "";           // Owner of the materialized view

  private String sMVName = "";          // Name of the materialized view

  private int iOrginalCost = 0;         // orginal Cost for this query

  private int iRewrittenCost = 0;       // rewritten cost for this query

  private int iQueryBlockNumber = 0;    // query Block Number for this query

  // static messages for "Stmt can be rewritten" messages

  private static final String[] saRewriteYes =

    {

        "QSM-01009",

        "QSM-01022",

        "QSM-01033",

        "QSM-01126",

        "QSM-01127",

        "QSM-01151",

        "QSM-01509",

        "QSM-01522",

        "QSM-01533"

    };



  /**

   * Constructor .

   * @param Query name of the Query

   * @param Message the message from the DB

   */

  public ExplainRewrite(String Query, String Message)

  {

    // Owner, view name and rewritten text default to "", and the costs to 0.
    this(Query,Message,0,0);

  }



   /**

   * Constructor .

   * @param Query name of the Query

   * @param Message the message from the DB

   * @param Owner of the MV

   * @param MV name of the materialized view

   */

  public ExplainRewrite(String Query, String Message, String Owner, String MV)

  {

    this(Query,Message,0,0,Owner,MV,0,"");

  }



  /**

   * Constructor .

   * @param Query name of the Query

   * @param Message the message from the DB

   * @param OriginalCost orginal Cost for this query

   * @param RewrittenCost rewritten cost for this query

   */

  public ExplainRewrite(String Query, String Message, int OriginalCost, int RewrittenCost)

  {

    this(Query, Message, OriginalCost, RewrittenCost, "" , "" , 0, "");

  }



  /**

   * Constructor .

   * @param Query name of the Query

   * @param Message the message from the DB

   * @param OriginalCost orginal Cost for this query

   * @param RewrittenCost rewritten cost for this query

   * @param Owner owner of this materialized view

   * @param MV name of the materialized view

   */

  public ExplainRewrite(String Query, String Message, int OriginalCost, int RewrittenCost, String Owner, String MV)

  {

    this(Query, Message, OriginalCost, RewrittenCost, Owner, MV, 0 , "");

  }



  /**

   * Constructor .

   * @param Query name of the Query

   * @param Message the message from the DB

   * @param OriginalCost orginal Cost for this query

   * @param RewrittenCost rewritten cost for this query

   * @param Owner owner of this materialized view

   * @param MV name of the materialized view

   * @param iQueryBlockNumber query Block Number for this query

   * @param RewrittenText equvialent rewrite for this SQL statement

   */

  public ExplainRewrite(

      String Query, String Message, 

      int OriginalCost, int RewrittenCost, 

      String Owner, String MV, 

      int iQueryBlockNumber, String RewrittenText )

  {

    // call the setter rountines 

    setOwner(Owner);

    setMVName(MV);

    setQuery(Query);

    setMessage(Message);

    setOrginalCost(OriginalCost);

    setRewrittenCost(RewrittenCost);

    setQueryBlockNumber(iQueryBlockNumber);

    setRewrittenText(RewrittenText);

  }



  /**

   * Set rewriteable property .

   * @param newRewriteable new rewriteabel property

   */

  public void setRewriteable( boolean newRewriteable)

  { bRewriteable = newRewriteable; }



  /**

   * Return whether statement can be rewritten

   * @return boolean has this step been rewritten

   */

  public boolean isRewriteable()

  { return bRewriteable; }



  /**

   * Set owner of materialized view

   * @param newOwner owmer name

   */

  public void setOwner( String newOwner )

  { sOwner = stringToString(newOwner); }



  /**

   * Get owner of materialized view

   * @return String owner name

   */

  public String getOwner()

  { return sOwner; }



  /**

   * Set name of materialized view

   * @param newMVName materialized view name

   */

  public void setMVName( String newMVName)

  { sMVName = stringToString(newMVName); }



  /**

   * Get name of materialized view

   * @return String materialized view name

   */

  public String getMVName()

  { return sMVName; }



  /**

   * Get name of materialized view, concatenate both the schema and the name 

   * @return String materialized view name and schema

   */

  public String getMaterializedView()

  {

      // The owner is never null after setOwner, so this prefix is added only when the owner is
      // non-empty, as in "SCOTT.MV1".
      String sOwner = getOwner();



      if (sOwner != null && sOwner.length() > 0)

          sOwner = sOwner + ".";



      return sOwner + getMVName();

  }



  /**

   * Set query 

   * @param newQuery the query

   */

  public void setQuery( String newQuery )

  { sQuery = stringToString(newQuery); }



  /**

   * Get Query that has been rewritten

   * @return String query 

   */

  public String getQuery()

  { return sQuery; }



  /**

   * Set rewrite string

   * @param newRewrittenText the rewritte text

   */

  public void setRewrittenText( String newRewrittenText )

  { sRewrittenText = stringToString(newRewrittenText); }



  /**

   * Get Rewriten Text

   * @return String rewriten String

   */

  public String getRewrittenText()

  { return sRewrittenText; }



  /**

   * Set the message from the DB for thuis rewrite step

   * @param newMessage message for this step

   */

  public void setMessage(String newMessage)

  {

    // set the message

    sMessage = stringToString(newMessage);



    // Only a message with text before its first colon changes the rewriteable flag. A null,
    // colon-free or leading-colon message leaves the flag as it was.
    if (newMessage != null)

    {

      // does the message have ":" in it, if so then it starts with a message code

      int iIndex = newMessage.indexOf(":");



      // The code is matched on the untrimmed input, so leading spaces make it miss every success
      // code.
      if (iIndex > 0)

      {

        // keep only the message code before the ":"

        String sNew = newMessage.substring(0 , iIndex);



        // check for success codes

        for (int iCtr = 0; iCtr < saRewriteYes.length; iCtr++)

          if (sNew.equals(saRewriteYes[iCtr]))

          {

            // we found the success code

            setRewriteable(true);

            // Returns on a success code; any other code falls through and clears the flag.
            return;

          }

          // it is not rewriteable if we make it here

          setRewriteable(false);

      }

    }

  }



  /**

   * returns the message from the DB

   * @return String the message from the DB

   */

  public String getMessage()

  { return sMessage; }



  /**

   * set the Orginal cost

   * @param newOrginalCost the orginal cost

   */

  public void setOrginalCost(int newOrginalCost)

  { iOrginalCost = newOrginalCost; }



  /**

   * getter for the orginal cost

   * @return int the orginal cost

   */

  public int getOrginalCost()

  { return iOrginalCost; }



  /**

   * set the Rewritten cost

   * @param newRewrittenCost the Rewritten cost

   */

  public void setRewrittenCost(int newRewrittenCost)

  { iRewrittenCost = newRewrittenCost; }



  /**

   * getter for the Rewritten cost

   * @return int the Rewritten cost

   */

  public int getRewrittenCost()

  { return iRewrittenCost; }



  /**

   * set the query block number

   * @param newQueryBlockNumber the query block number

   */

  public void setQueryBlockNumber( int newQueryBlockNumber ) 

  { iQueryBlockNumber = newQueryBlockNumber; }



  /**

   * getter for the Query Block number

   * @return int the Query block numbers

   */

  public int getQueryBlockNumber()

  { return iQueryBlockNumber; }



  /**

   * get an attribute from an Object array

   * @param o object to get the attribute from

   * @param iAttribute the subscript for the attribute

   * @return String the attribute at the index specified

   */

  private String getAttribute(Object[] o, int iAttribute)

  {

    // does this object have this many attributes 

    return ((o != null) && (o.length > iAttribute)) ? 

        // get the value if possible

        (String) o[iAttribute] :

        // else return blank

        "";

  }



  /**

   * convert a string to our nulls ("") and trim it (to remove white space)

   * @param value string to convert

   * @return String the trimmed string, or "" for null

   */

  private String stringToString(String value)

  { return (value != null) ? value.trim() : "" ; }

}
