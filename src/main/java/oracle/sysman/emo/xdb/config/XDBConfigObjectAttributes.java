/*
 * Attributes subtype with no members; all behavior comes from Attributes.
 */
package oracle.sysman.emo.xdb.config;

import oracle.sysman.emSDK.admObj.Attributes;

public class XDBConfigObjectAttributes extends Attributes
{
}
