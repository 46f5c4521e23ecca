package oracle.sysman.emo.perf.metric.rt;

import java.awt.Color;
import java.util.ArrayList;

import oracle.sysman.db.adm.util.AreaChartDataSource3;
import oracle.sysman.emo.smap.GenericChart;
import oracle.sysman.emo.util.DbConst;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Utility class to manage color relationships in the Performance Page chart.
 * Wait class colors are managed here.
 */
public class PerfColorUtil
{
	private static ArrayList s_waitsListNoCluster;
	private static ArrayList s_waitsListWithCluster;
	private static ArrayList s_pickerColors;
	
	private PerfColorUtil()
	{
		super();
	}
	
	/**
	 * Return the String to feed as Java color value for HTML.  This method will
	 * return a value of the form: #RRGGBB.
	 * @param c The color to convert to a String.
	 * @return The String to use as HTML RGB color parameter.
	 */
	public static String getRGBValue(Color c)
	{
		StringBuffer sb = new StringBuffer("#");
		sb.append(padHexString(Integer.toHexString(c.getRed())));
		sb.append(padHexString(Integer.toHexString(c.getGreen())));
		sb.append(padHexString(Integer.toHexString(c.getBlue())));
		return sb.toString();
	}
	
	/* Pads a single-digit hex string with a leading zero */
	private static String padHexString(String sHex)
	{
		// Integer.toHexString gives no leading zero, so a component of 5 becomes "05", keeping
		// each channel two digits, for example 0,204,0 becomes #00cc00.
		if(sHex.length() == 1)
			return new StringBuffer("0").append(sHex).toString();
		else
			return sHex;
	}

	public static ArrayList getWaitColorsList(boolean bClusterInstance)
	{
		return bClusterInstance ? s_waitsListWithCluster : s_waitsListNoCluster;
	}

	/**
	 * Get the color for a particular wait class.
	 * @param sWaitClass A String representation of the wait class.
	 * @return The color to use for the wait class.
	 */
	public static Color getColorForWaitClass(String sWaitClass)
	{
		// Both "CPU Used" and "CPU" map to the CPU color. Any name not listed, including null,
		// falls through to OTHER_COLOR.
		if ("CPU Used".equals(sWaitClass) || "CPU".equals(sWaitClass))
		{
			return CPU_COLOR;
		}
		else if ("User I/O".equals(sWaitClass))
		{
			return USERIO_COLOR;
		}
		else if ("System I/O".equals(sWaitClass))
		{
			return SYSTEMIO_COLOR;
		}
		else if ("Concurrency".equals(sWaitClass))
		{
			return CONCURRENCY_COLOR;
		}
		else if ("Application".equals(sWaitClass))
		{
			return APPLICATION_COLOR;
		}
		else if ("Commit".equals(sWaitClass))
		{
			return COMMIT_COLOR;
		}
		else if ("Scheduler".equals(sWaitClass))
		{
			return SCHEDULER_COLOR;
		}
		else if ("Configuration".equals(sWaitClass))
		{
			return CONFIGURATION_COLOR;
		}
		else if ("Administrative".equals(sWaitClass))
		{
			return ADMINISTRATION_COLOR;
		}
		else if ("Network".equals(sWaitClass))
		{
			return NETWORK_COLOR;
		}
		else if ("Cluster".equals(sWaitClass))
		{
			return CLUSTER_COLOR;
		}
		else
		{
			return OTHER_COLOR;
		}
	}
	
	/**
	 * Returns the list of color objects that can be used for wait events.
	 * The default chart color table is returned for every wait class.
	 * @param sWaitClass The name of the wait class.
	 * @param iMdRecordCount The number of metadata records.
	 * @return The list of color objects to use for plotting the data
	 * points for the wait events contained within the wait class.
	 */
	public static ArrayList getColorsListForWaitClass(String sWaitClass, int iMdRecordCount)
	{
		// Every wait class gets the same default chart table; neither parameter is used.
		return GenericChart.defaultTable;
	}
	
	/*
	 * Colors of the wait classes and of the wait event color sets.
	 */
	public static final Color CPU_COLOR			= new Color(0, 204, 0);
	public static final Color SECONDARY_CPU_COLOR = new Color(145, 255, 145);
	public static final Color USERIO_COLOR		= new Color( 0, 74, 231);
	public static final Color SYSTEMIO_COLOR	= new Color( 0, 148, 231);
	public static final Color CONCURRENCY_COLOR	= new Color( 139, 26, 0);
	public static final Color APPLICATION_COLOR	= new Color( 192, 40, 0);
	public static final Color COMMIT_COLOR		= new Color( 228, 104, 0);
	/**
	 * Scheduler shares the secondary CPU shade and has no color of its own.
	 */
	public static final Color SCHEDULER_COLOR	= SECONDARY_CPU_COLOR;
	public static final Color CONFIGURATION_COLOR	= new Color(92, 68, 11);
	public static final Color ADMINISTRATION_COLOR  = new Color(113, 115, 84);
	public static final Color NETWORK_COLOR		= new Color( 159, 147, 113);
	public static final Color CLUSTER_COLOR		= new Color(194, 183, 155);
	public static final Color OTHER_COLOR		= new Color(240, 110, 170);

	/**
	 * These color sets group wait classes by area. They are reached only through
	 * getColorPossibilities.
	 */
	private static Color[] CPU_COLORS = new Color[] {
			CPU_COLOR, SECONDARY_CPU_COLOR
		};
	private static Color[] IO_COLORS = new Color[] {
			USERIO_COLOR,
			SYSTEMIO_COLOR,
			new Color( 140, 174, 255),
			new Color( 198, 211, 255),
			new Color( 140, 142, 255),
			new Color( 198, 195, 255)
		};
	private static Color[] APP_PERF_COLORS = new Color[] {
			CONCURRENCY_COLOR,	//139, 26, 0
			APPLICATION_COLOR,	//192, 40, 0
			COMMIT_COLOR,	//228, 104, 0
			new Color(255, 173, 88),
			new Color(198, 113, 41),
			new Color(255, 223, 181)
		};
	private static Color[] INFRASTRUCTURE_COLORS = new Color[] {
			CONFIGURATION_COLOR,
			ADMINISTRATION_COLOR,
			NETWORK_COLOR,
			CLUSTER_COLOR,
			new Color(140, 89, 41),
			new Color(222, 211, 198)
		};
	private static Color[] OTHER_COLORS = new Color[] {
			OTHER_COLOR,
			new Color(198, 0, 198),
			new Color(255, 56, 255),
			new Color(255, 158, 214),
			new Color(198, 113, 206),
			new Color(247, 203, 198)
		};
	
	/*
	 * Indexes into color sets based on metric data categories.
	 */
	private static final int CPU_ARRAY_INDEX = 0;
	private static final int IO_ARRAY_INDEX  = 1;
	private static final int APP_PERF_ARRAY_INDEX = 2;
	private static final int INFRA_ARRAY_INDEX = 3;
	private static final int OTHER_ARRAY_INDEX = 4;
	
	/*
	 * Returns an array of all possible colors that can be used for wait events
	 * associated with the provided wait class.
	 * @param sWaitClass
	 * @return The color set array of all possible color values
	 */
	private static Color[] getColorPossibilities(String sWaitClass)
	{
		// Need mapping from class to colors that can be used for events under this
		// general class

		if ("CPU Used".equals(sWaitClass) || "CPU".equals(sWaitClass))
		{
			return CPU_COLORS;
		}
		else if ("User I/O".equals(sWaitClass) || "System I/O".equals(sWaitClass))
		{
			return IO_COLORS;
		}
		else if ("Concurrency".equals(sWaitClass) || "Application".equals(sWaitClass) ||
				 "Commit".equals(sWaitClass) || "Scheduler".equals(sWaitClass))
		{
			return APP_PERF_COLORS;
		}
		else if ("Configuration".equals(sWaitClass) || "Administrative".equals(sWaitClass) ||
				 "Network".equals(sWaitClass) || "Cluster".equals(sWaitClass))
		{
			return INFRASTRUCTURE_COLORS;
		}
		else
		{
			// Other includes Idle, Other and null classes
			return OTHER_COLORS;
		}
	}

	/**
	 * Retrieves a list of the colors for the curves of the chart. CPU curves
	 * get the CPU color, the other curves get the next default chart color.
	 * @return The ArrayList containing the curve colors
	 */
	public static ArrayList getWaitEventColors(AreaChartDataSource3 data, EMConnection conn)
	{
		int iCurves = data.getCurveCount();
		ArrayList dataColors = new ArrayList(iCurves);
		
		int pos = 0;
		for(int i=0; i<iCurves; i++)
		{
			String sCurveLeg = data.getCurveLegend(i);
			
			if("CPU Used".equals(sCurveLeg) || "CPU".equals(sCurveLeg))
				dataColors.add(CPU_COLOR);
			else
				dataColors.add(GenericChart.defaultTable.get(pos++));
		}
		return dataColors;
	}
	
	/**
	 * Returns the color to be used for a wait event.
	 * @return The Wait class color.
	 */
	public static Color getWaitColor()
	{
		return COMMIT_COLOR;
	}
	
	/**
	 * Returns a list of colors used as color picking options for users on the
	 * Performance Page.
	 * @return The list of colors as Color objects.
	 */
	public static ArrayList getPickerColors()
	{
		return s_pickerColors;
	}
        
	static 
	{
		// Both lists start with CPU and then follow the order of the DbConst class arrays, so list
		// index n matches array index n-1.
		s_waitsListNoCluster = new ArrayList();
		s_waitsListNoCluster.add(CPU_COLOR);
		for (int i = 0; i < DbConst.NON_DISCARDED_WAIT_CLASSES_NO_CLUSTER.length; i++)
		{
			s_waitsListNoCluster.add(getColorForWaitClass(DbConst.NON_DISCARDED_WAIT_CLASSES_NO_CLUSTER[i]));
		}
		
		s_waitsListWithCluster = new ArrayList();
		s_waitsListWithCluster.add(CPU_COLOR);
		for (int i = 0; i < DbConst.NON_DISCARDED_WAIT_CLASSES_WITH_CLUSTER.length; i++)
		{
			s_waitsListWithCluster.add(getColorForWaitClass(DbConst.NON_DISCARDED_WAIT_CLASSES_WITH_CLUSTER[i]));
		}
		
		s_pickerColors = new ArrayList();
		s_pickerColors.add(CPU_COLOR);
		s_pickerColors.add(USERIO_COLOR);
		// The picker offers three colors: CPU, user I/O and the wait color.
		s_pickerColors.add(getWaitColor());
	}
}
