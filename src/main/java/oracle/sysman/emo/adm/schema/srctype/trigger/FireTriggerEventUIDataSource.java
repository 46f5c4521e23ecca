package oracle.sysman.emo.adm.schema.srctype.trigger;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * The UIDataSource for the table viewer. This class extends
 * SimpleTableUIDataSource for you.
 */
public class FireTriggerEventUIDataSource extends SimpleTableUIDataSource {
    // -----------------------
    // constructor(s)
    // -----------------------
    /**
     * Construct an instance of this class.
     * 
     * @param twoDDS
     *            The DataSource for the table viewer.
     */
    FireTriggerEventUIDataSource(FireTriggerEventDataSource twoDDS) {
        super(twoDDS);
        // The table starts out scrolled to its first row.
        indexOfFirstVisibleRow = 0;
    }
}
