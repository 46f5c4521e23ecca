/*
 * Fixed set of feature tokens in the type-safe enum style. Each public constant wraps one integer
 * id. Both constructors are private, so no instance beyond those declared here can be made outside
 * this class. Code in this package reads the id through getId to branch on the feature.
 */
package oracle.sysman.emo.perf.bean.sql.plan;

final public class VetoableFeature
{
  /**
   * Id left by the no-argument constructor; none of the public constants carries it.
   */
  static final int FEATUREID_NONE                   = -1;
  static final int FEATUREID_CONFIGUREPLANTABLE     =  0;
  static final int FEATUREID_OBJECTPROPERTIES       =  1;
  static final int FEATUREID_CHANGEUSER             =  2;
  static final int FEATUREID_FINEGRAINEDACCESS      =  3;
  static final int FEATUREID_OPTIMIZERPARAMETERS    =  4;
  static final int FEATUREID_STOREDOUTLINEPLAN      =  5;
  static final int FEATUREID_CACHEDCURSORPLAN       =  6;
  static final int FEATUREID_SETCURRENTSCHEMA       =  7;
  
  public static final VetoableFeature CONFIGUREPLANTABLE  = new VetoableFeature(FEATUREID_CONFIGUREPLANTABLE);
  public static final VetoableFeature OBJECTPROPERTIES    = new VetoableFeature(FEATUREID_OBJECTPROPERTIES);
  public static final VetoableFeature CHANGEUSER          = new VetoableFeature(FEATUREID_CHANGEUSER);
  public static final VetoableFeature FINEGRAINEDACCESS   = new VetoableFeature(FEATUREID_FINEGRAINEDACCESS);
  public static final VetoableFeature OPTIMIZERPARAMETERS = new VetoableFeature(FEATUREID_OPTIMIZERPARAMETERS);
  public static final VetoableFeature STOREDOUTLINEPLAN   = new VetoableFeature(FEATUREID_STOREDOUTLINEPLAN);
  public static final VetoableFeature CACHEDCURSORPLAN    = new VetoableFeature(FEATUREID_CACHEDCURSORPLAN);
  public static final VetoableFeature SETCURRENTSCHEMA    = new VetoableFeature(FEATUREID_SETCURRENTSCHEMA);

  private int m_featureId;

  private VetoableFeature() {
    m_featureId = FEATUREID_NONE;
  }

  private VetoableFeature(int featureId) {
    m_featureId = featureId;
  }

  /**
   * Package-private, so code outside this package can only compare instances by reference.
   */
  int getId() {
    return m_featureId;
  }
}
