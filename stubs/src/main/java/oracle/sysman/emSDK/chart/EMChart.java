// Stand-in: skeleton
package oracle.sysman.emSDK.chart;

public class EMChart
{
}
