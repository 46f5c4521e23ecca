/*
 * Wraps an ExplainMVDataSource for table display; the package-private constructor limits creation
 * to this package.
 */
package oracle.sysman.emo.adm.schema.mview;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class ExplainMVUIDataSource

    extends SimpleTableUIDataSource

{



    ExplainMVUIDataSource(ExplainMVDataSource theDataSource)

    {

        super(theDataSource);        

    }

}
