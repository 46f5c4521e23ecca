package oracle.sysman.emo.perf.comm.sql.parse;

import java.util.Enumeration;
import java.util.LinkedList;

import oracle.qsma.QsmaSqlEntity;
import oracle.qsma.QsmaSqlRelOperator;
import oracle.qsma.QsmaSqlWhere;

public class WhereConditionList extends LinkedList {

    /**
     * Flattens a WHERE clause into its conjuncts: nested ANDs are walked through and every other
     * relational node is kept in order.
     */
    public WhereConditionList(QsmaSqlWhere where)
    {
        try {
            // Only the first child of the WHERE node is examined.
            Enumeration whereChildren = where.getChildElements();
            processRelOperator((QsmaSqlRelOperator)whereChildren.nextElement());
        }
        catch (Exception ex) {
            // a where clause not starting with a relational operator leaves the list empty
        }
    }


    //
    // Descend through AND operators and save every other condition
    // on this list
    //
    private void processRelOperator(QsmaSqlRelOperator relOperator) {
        // Operator 9 is treated as AND. Its children that are not relational operators are
        // skipped, not added.
        if (relOperator.getOperator() == 9) { // AND
            Enumeration andChildren = relOperator.getChildElements();
            while (andChildren.hasMoreElements()) {
                QsmaSqlEntity elem = (QsmaSqlEntity)andChildren.nextElement();
                if (elem instanceof QsmaSqlRelOperator) {
                    processRelOperator((QsmaSqlRelOperator)elem);
                }
            }
        }
        else {
            add(relOperator);
        }
    }


}
