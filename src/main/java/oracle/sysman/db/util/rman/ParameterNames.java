/*
 * Names of request parameters, shared by classes that read or build page events.
 */
package oracle.sysman.db.util.rman;

public class ParameterNames {
  public static final String SOURCE        = "source";
  public static final String VALUE         = "value";
  public static final String EVENT         = "event";
  public static final String SELECTED      = "selected";
  public static final String PAGE_NAME     = "pageName";
}
