package oracle.sysman.emo.adm.instance.rsrcpln;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * The plan's group shuttle: a group moved from the selected list back to the available list is
 * posted in the available list and left out of the selected one, and must then be available.
 */
public class RsrcplnShuttleTest
{
  private static RsrcplnBean parentBean()
  {
    return new RsrcplnBean()
    {
      public boolean hasUnlimited()
      {
        return true;
      }
    };
  }

  @Test
  public void generalTableGroupMovedBackIsAvailable()
  {
    RsrcplnBean parent = parentBean();
    RsrcplnGeneralTableBean bean = new RsrcplnGeneralTableBean();
    bean.setParentBean(parent);
    bean.setPlanBean(parent.getRsrcplnPlanBean());
    bean.setSelDirectiveNames(new Vector(Arrays.asList("LOW_GROUP", "SYS_GROUP")));

    bean.setAvailDirectiveList("LOW_GROUP");
    bean.setSelDirectiveList("SYS_GROUP");
    bean.setDeferredProperties();

    assertEquals(Arrays.asList("LOW_GROUP"), bean.getAvailDirectiveNames());
    assertEquals(Arrays.asList("SYS_GROUP"), bean.getSelDirectiveNames());
  }

  @Test
  public void groupDirectiveGroupMovedBackIsAvailable()
  {
    RsrcplnBean parent = parentBean();
    RsrcplnGroupDirectiveBean bean = new RsrcplnGroupDirectiveBean();
    bean.setParentBean(parent);
    bean.setPlanBean(parent.getRsrcplnPlanBean());
    bean.setSelDirectiveNames(new Vector(Arrays.asList("LOW_GROUP", "SYS_GROUP")));

    bean.setAvailDirectiveList("LOW_GROUP");
    bean.setSelDirectiveList("SYS_GROUP");
    bean.setDeferredProperties();

    assertEquals(Arrays.asList("LOW_GROUP"), bean.getAvailDirectiveNames());
    assertEquals(Arrays.asList("SYS_GROUP"), bean.getSelDirectiveNames());
  }
}
