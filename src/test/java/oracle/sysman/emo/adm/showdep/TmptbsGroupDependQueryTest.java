package oracle.sysman.emo.adm.showdep;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A temporary tablespace group depends on its member tablespaces, which its dependency query
 * lists, so it is reported as one that can have dependencies.
 */
public class TmptbsGroupDependQueryTest
{
  @Test
  public void groupCanHaveDependencies()
  {
    assertTrue(new TmptbsGroupDependQuery(null).canHaveDependencies());
  }
}
