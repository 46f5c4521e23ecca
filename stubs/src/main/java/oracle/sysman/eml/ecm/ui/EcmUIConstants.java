// Stand-in for the configuration pages' UI constants (framework not available).
package oracle.sysman.eml.ecm.ui;

public interface EcmUIConstants
{
  public static final String DOLOAD_EVENT = "doLoad";
}
