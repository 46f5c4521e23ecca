/*
 * Holds one axis of a spatial coordinate layout: its position number, a name, a description, and
 * lower and upper bounds kept as text. Values come from the five-argument constructor or the
 * setters. equals compares all five fields using the null-tolerant helper at the bottom, clone
 * rebuilds a fresh instance through the setters, and toString renders one line.
 * SpatialDimensionsList holds up to four of these, and SpatialDimensionTableDS reads them by row.
 */
package oracle.sysman.emo.adm.schema.table;

public class SpatialDimension implements Cloneable
{
    private int     m_dimension;
    private String  m_dimName;
    private String  m_dimDesc;
    private String  m_lowerBound;
    /**
     * Bounds are strings, so equals compares their text: "90" and "90.0" count as different
     * values.
     */
    private String  m_upperBound;

    public SpatialDimension()
    {
    }

    public SpatialDimension(int dimension, String dimNameStr, String dimDescStr, 
    		                String dimLbStr, String dimUbStr) 
    {
        m_dimension = dimension;
        m_dimName = dimNameStr;
        m_dimDesc = dimDescStr;
        m_lowerBound = dimLbStr;
        m_upperBound = dimUbStr;
    }

    
    public int getDimension() 
    {
        return m_dimension;
    }

    public void setDimension(int dimension) 
    {
        m_dimension = dimension;
    }

    public String getDimensionName()
    {
        return m_dimName;
    }

    public void setDimensionName(String dimensionName)
    {
        m_dimName = dimensionName;
    }

    public String getDimensionDesc()
    {
        return m_dimDesc;
    }

    public void setDimensionDesc(String dimensionDesc)
    {
        m_dimDesc = dimensionDesc;
    }

    
    public String getLowerBound() 
    {
        return m_lowerBound;
    }

    public void setLowerBound(String lowerBound) 
    {
        m_lowerBound = lowerBound;
    }

    public String getUpperBound() 
    {
        return m_upperBound;
    }

    public void setUpperBound(String upperBound) 
    {
        m_upperBound = upperBound;
    }

    /**
     * Two dimensions are equal only when the position numbers match and the name, description and
     * both bounds are each equal or both null. Anything that is not a SpatialDimension, including
     * null, gives false.
     */
    public boolean equals(Object obj) 
    {
        if (obj instanceof SpatialDimension) 
        {
        	SpatialDimension sd = (SpatialDimension) obj;
            if (!checkObjectsForEqual(m_dimName, sd.getDimensionName()))
                return false;
            if (!checkObjectsForEqual(m_dimDesc, sd.getDimensionDesc()))
                return false;            
            if (m_dimension != sd.getDimension()) return false;
            if (!checkObjectsForEqual(m_lowerBound, sd.getLowerBound())) return false;
            if (!checkObjectsForEqual(m_upperBound, sd.getUpperBound())) return false;
            
            return true;
        } 
        else return false;
    }

    /**
     * Builds the copy with the no-argument constructor and the setters, so the strings are shared
     * with the original. String is immutable, so a setter on one copy never alters the other.
     */
    public Object clone()  
    {
    	SpatialDimension sd = new SpatialDimension();
        sd.setDimension(m_dimension);
        sd.setDimensionName(m_dimName);
        sd.setDimensionDesc(m_dimDesc);
        sd.setLowerBound(m_lowerBound);
        sd.setUpperBound(m_upperBound);

        return sd;
    }

    /**
     * Produces text of the form "Dimension : 0    Name : X    Desc : X-Axis ...", with each null
     * field printed as "null".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Dimension : ");
        sb.append(m_dimension);
        sb.append("    Name : ");
        sb.append(m_dimName);
        sb.append("    Desc : ");
        sb.append(m_dimDesc);
        sb.append("    Lower Bound : ");
        sb.append(m_lowerBound);
        sb.append("    Upper Bound : ");
        sb.append(m_upperBound);
        return sb.toString();
    }

    /**
     * Two nulls are equal, and a null first argument against a non-null second is unequal.
     * Otherwise the first argument's equals decides.
     */
    public static boolean checkObjectsForEqual(Object obj1, Object obj2) 
    {
        if (obj1 == null && obj2 == null)
            return true;
        if (obj1 != null) 
        {
            return obj1.equals(obj2);
        }
        return false;
    }
}   // end class definition
