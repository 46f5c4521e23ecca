// Stand-in for the SQL parser's condition node: a comparison, AND/OR/NOT, IN, BETWEEN, LIKE, IS NULL or EXISTS.
package oracle.qsma;

public class QsmaSqlRelOperator extends QsmaSqlEntity
{
  public static final int EQ = 1;
  public static final int NE = 2;
  public static final int LT = 3;
  public static final int GT = 4;
  public static final int LE = 5;
  public static final int GE = 6;
  public static final int LIKE = 7;
  public static final int NOT_LIKE = 8;
  public static final int AND = 9;
  public static final int OR = 10;
  public static final int NOT_IN = 11;
  public static final int IN = 12;
  public static final int BETWEEN = 13;
  public static final int NOT_BETWEEN = 14;
  public static final int IS_NULL = 15;
  public static final int IS_NOT_NULL = 16;
  public static final int EXISTS = 17;
  public static final int NOT_EXISTS = 18;
  public static final int NOT = 19;

  private int m_operator;
  /** Outer join marker (+): 1 after the left operand, 2 after the right one. */
  int m_outerJoin;
  /** PRIOR in CONNECT BY: 1 before the left operand, 2 before the right one. */
  int m_prior;
  /** The comparison text when it is not one of the codes (e.g. a quantified comparison). */
  String m_symbol;

  public QsmaSqlRelOperator()
  {
    super(REL_OPERATOR, "");
  }

  public int getOperator()
  {
    return m_operator;
  }

  public void setOperator(int op)
  {
    m_operator = op;
  }
}
