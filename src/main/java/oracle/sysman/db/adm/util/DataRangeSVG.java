package oracle.sysman.db.adm.util;

/*
 ||  Stores the range for a given set of data
 */
class DataRangeSVG {

	/*  Instance Variables */
	long minX;
	long maxX;
	double	minY;
	double	maxY;
	boolean isDummyRange;
	/*
	 ||  Constructor
	 */
	DataRangeSVG() {
		minX = 0;
		maxX = 0;
		maxY = 0.0;
		minY = 0.0;
		isDummyRange = false;
	}


}
