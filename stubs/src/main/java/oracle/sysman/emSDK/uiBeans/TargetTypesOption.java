// Stand-in for the console framework's choice of target types offered by the target search page (host not available).
package oracle.sysman.emSDK.uiBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * The target types a search may show (empty: any), the ones selected at first, and whether
 * several may be chosen.
 */
public class TargetTypesOption
{
  private final List m_types;
  private final List m_defaultTypes;
  private final boolean m_multiple;

  public TargetTypesOption(List types, List defaultTypes, boolean multiple)
  {
    m_types = (types == null) ? new ArrayList() : new ArrayList(types);
    m_defaultTypes = (defaultTypes == null) ? new ArrayList() : new ArrayList(defaultTypes);
    m_multiple = multiple;
  }

  public List getTypes() { return m_types; }

  public List getDefaultTypes() { return m_defaultTypes; }

  public boolean isMultiple() { return m_multiple; }
}
