// Stand-in (placeholder, being written).
package oracle.qsma;

public class QsmaSqlRelOperator
{
}
