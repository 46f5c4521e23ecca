/*
 * EMObjectSQLGenerator subtype with no members; it inherits all of its behavior.
 */
package oracle.sysman.emo.xdb.config;

import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class XDBConfigSQLGenerator extends EMObjectSQLGenerator
{

}
