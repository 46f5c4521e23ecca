/*
 * An empty Attributes subclass that ShowdepBean uses for both its current and original attribute
 * sets.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.Attributes;

public class ShowdepAttributes extends Attributes {
}
