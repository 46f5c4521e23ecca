/*
 * Renders a ButtonBean and a LinkBean three times each and checks the destinations they set. Each
 * has a destination bound to RowDestination and copyParams set to "target". RowDestination returns
 * the next row's URL on every resolution, and the request proxy answers getParameter("target")
 * with DB1. Each bean subclass records every setDestination call before passing it on. The
 * recorded list must therefore equal EXPECTED: one entry per render, each the row's own URL with
 * &target=DB1 added once.
 */
package oracle.sysman.db.tag;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.BoundValue;

import org.junit.Test;

/**
 * A button or link with a bound destination and copyParams, rendered once for each row of a table,
 * goes to each row's own destination with the copied parameter added once.
 */
public class CopyParamsBeansTest
{
  private static final List<String> EXPECTED = Arrays.asList(
    "/em/console/net/listener/listener?row=1&target=DB1",
    "/em/console/net/listener/listener?row=2&target=DB1",
    "/em/console/net/listener/listener?row=3&target=DB1");

  /** Each render resolves the destination of the next row. */
  private static class RowDestination implements BoundValue
  {
    /**
     * Starts at 0 and is incremented before use, so successive calls yield rows 1, 2 and 3.
     */
    int row;

    public Object getValue(RenderingContext context)
    {
      // Worked: the first call returns ...listener?row=1, and adding &target=DB1 to it gives the
      // first EXPECTED entry.
      return "/em/console/net/listener/listener?row=" + (++row);
    }
  }

  private static HttpServletRequest request()
  {
    // getParameter("target") is the only call answered; every other request method returns null.
    return (HttpServletRequest) Proxy.newProxyInstance(CopyParamsBeansTest.class.getClassLoader(),
      new Class[] { HttpServletRequest.class },
      (proxy, method, args) -> method.getName().equals("getParameter") && "target".equals(args[0]) ? "DB1" : null);
  }

  @Test
  public void buttonStampedOnEachRowGoesToThatRow() throws Exception
  {
    final List<String> rendered = new ArrayList<String>();
    ButtonBean button = new ButtonBean()
    {
      public void setDestination(String destination)
      {
        rendered.add(destination);
        super.setDestination(destination);
      }
    };
    button.setAttributeValue(UIConstants.DESTINATION_ATTR, new RowDestination());
    button.setAttributeValue(Constants.COPY_PARAMS_ATTR, "target");
    button.setRequest(request());
    // The loop variable only counts the renders; each row number comes from RowDestination's own
    // counter.
    for (int row = 1; row <= 3; row++)
      button.render(null, button);
    // Three entries in order rule out both a first-row destination reused on later renders and a
    // target parameter appended again on each render.
    assertEquals(EXPECTED, rendered);
  }

  @Test
  public void linkStampedOnEachRowGoesToThatRow() throws Exception
  {
    final List<String> rendered = new ArrayList<String>();
    LinkBean link = new LinkBean()
    {
      public void setDestination(String destination)
      {
        rendered.add(destination);
        super.setDestination(destination);
      }
    };
    link.setAttributeValue(UIConstants.DESTINATION_ATTR, new RowDestination());
    link.setAttributeValue(Constants.COPY_PARAMS_ATTR, "target");
    link.setRequest(request());
    for (int row = 1; row <= 3; row++)
      link.render(null, link);
    assertEquals(EXPECTED, rendered);
  }
}
