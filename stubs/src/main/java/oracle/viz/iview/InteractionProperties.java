// Stand-in for the topology library's image-map interaction settings (the library is a renderer and is not rebuilt).
package oracle.viz.iview;

/**
 * HTML image-map attributes for a node or control. Values may hold tokens ($VIZID$, $DATAID$,
 * $LABEL$, $X$, $Y$, $WIDTH$, $HEIGHT$, $ATTR_name$, $PANX$, $PANY$) filled in per area.
 */
public class InteractionProperties
{
  public String onMouseOut;
  public String onMouseOver;
  public String hRef;
  public String onClick;
  public String alt;
  public String title;

  public InteractionProperties()
  {
  }

  public String toString()
  {
    return "InteractionProperties(onClick=" + onClick + ", hRef=" + hRef + ", alt=" + alt
      + ", title=" + title + ", onMouseOver=" + onMouseOver + ", onMouseOut=" + onMouseOut + ")";
  }
}
