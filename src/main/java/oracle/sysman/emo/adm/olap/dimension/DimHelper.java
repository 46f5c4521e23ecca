/*
 * Provides static lookup and comparison helpers for dimension model objects, and holds no state.
 * The find methods scan a Vector or array in order and return the first element whose name or id
 * matches, or null (findString returns -1 instead). The diff methods return true as soon as they
 * find the first difference between two objects. Some of them delegate: diffDimAttribute calls
 * diffLevelAttributeNames, diffLevel calls diffAttributes, diffOlapLevel calls
 * diffOlapLevelAttributes, and diffHierarchy calls diffColumns. The plain diffs compare names and
 * table columns, while the Olap diffs compare display names, descriptions and types.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.util.Vector;

// helper functions.
public class DimHelper
{
    /**
     * Returns true as soon as any level in dimAttrs.m_levels has at least one attribute column,
     * and false for an empty level list; every level's attrColumns array must be non-null.
     */
    public static boolean levelAttributeExists( DimensionAttributes dimAttrs )
    {
        int count = dimAttrs.m_levels.size();
        for ( int i = 0; i < count; i++ )
        {
            DimLevel level = (DimLevel) dimAttrs.m_levels.elementAt( i );
            if ( level.attrColumns.length != 0 )
                return true;
        }
        return false;
    }

    /**
     * A null level returns null rather than throwing. Otherwise the method returns the first
     * attribute whose column name exactly equals colName (case-sensitive), or null if none
     * matches.
     */
    public static LevelAttribute findAttribute( DimLevel level, String colName )
    {
        if ( level == null )
        {
            return null;
        }
        for ( int i = 0; i < level.attrColumns.length; i++ )
        {
            // colName is the argument of equals, so a null colName matches nothing; each entry's
            // attrColumn and columnName must be non-null.
            if (level.attrColumns[ i ].attrColumn.columnName.equals( colName ))
            {
                return level.attrColumns[ i ];
            }
        }
        return null;
    }

    /**
     * Linear search for the first level whose levelName equals the given name, or null. The given
     * name is the receiver of equals, so it must not be null, while a level with a null name
     * simply fails to match.
     */
    public static DimLevel findLevel( Vector levelList, String levelName )
    {
        DimLevel l = null;
        for ( int i = 0; i < levelList.size(); i++ )
        {
            DimLevel aLevel = (DimLevel) levelList.elementAt( i );
            if (levelName.equals( aLevel.levelName ))
            {
                l = aLevel;
                break;
            }
        }
        return l;
    }

    /**
     * Same search keyed on the numeric id; if ids are duplicated, the earliest element in the
     * Vector wins.
     */
    public static DimLevel findLevel( Vector levelList, int id )
    {
        DimLevel l = null;
        for ( int i = 0; i < levelList.size(); i++ )
        {
            DimLevel aLevel = (DimLevel) levelList.elementAt( i );
            if (id == aLevel.id)
            {
                l= aLevel;
                break;
            }
        }
        return l;
    }


    /**
     * Returns the index of the first element equal to str, or -1 when it is absent or the array is
     * empty; for example {"A","B","A"} with "A" gives 0. Elements must be non-null because each is
     * the receiver of equals.
     */
    public static int findString( String[] list, String str )
    {
        int index = -1;
        for ( int i = 0, size = list.length; i < size; i++ )
            if ( list[ i ].equals( str ) )
            {
                index = i;
                break;
            }
        return index;
    }

    /**
     * Returns the first attribute whose attributeName equals attrName, or null; attrName must be
     * non-null.
     */
    public static DimAttribute findDimAttribute( Vector attrList, String attrName)
    {
        DimAttribute a = null;
        for ( int i = 0; i < attrList.size(); i++ )
        {
            DimAttribute aAttr = (DimAttribute) attrList.elementAt( i );
            if (attrName.equals( aAttr.attributeName ))
            {
                a = aAttr;
                break;
            }
        }
        return a;
    }

    /**
     * Same lookup keyed on id; the first match wins.
     */
    public static DimAttribute findDimAttribute( Vector attrList, int id )
    {
        DimAttribute a = null;
        for ( int i = 0; i < attrList.size(); i++ )
        {
            DimAttribute aAttr = (DimAttribute) attrList.elementAt( i );
            if (id == aAttr.id)
            {
                a = aAttr;
                break;
            }
        }
        return a;
    }

    /**
     * Matches on both tableName and columnName by value, so an equal but distinct DimColumn finds
     * the array's own instance. col and both of its names must be non-null.
     */
    public static DimColumn findColumn( DimColumn[] colList, DimColumn col )
    {
        DimColumn c = null;
        for ( int i = 0; i < colList.length; i++ )
        {
            if ((col.tableName.equals( colList[i].tableName )) &&
                (col.columnName.equals( colList[i].columnName )))
            {
                c = colList[i];
                break;
            }
        }
        return c;
    }


    /**
     * Uses the same two-key match for level and attribute name pairs: both levelName and
     * levelAttributeName must be equal for an entry to be returned.
     */
    public static LevelAttributeName findLevelAttributeName( LevelAttributeName[] colList, LevelAttributeName col )
    {
        LevelAttributeName c = null;
        for ( int i = 0; i < colList.length; i++ )
        {
            if ((col.levelName.equals( colList[i].levelName )) &&
                (col.levelAttributeName.equals( colList[i].levelAttributeName )))
            {
                c = colList[i];
                break;
            }
        }
        return c;
    }

    /**
     * Returns the first hierarchy whose hierarchyName equals hierName, or null; hierName must be
     * non-null.
     */
    public static DimHierarchy findHierarchy( Vector hierList, String hierName )
    {
        DimHierarchy h = null;
        for ( int i = 0; i < hierList.size(); i++ )
        {
            DimHierarchy aHier = (DimHierarchy) hierList.elementAt( i );
            if (hierName.equals( aHier.hierarchyName ))
            {
                h = aHier;
                break;
            }
        }
        return h;
    }

    /**
     * Same lookup keyed on id; the first match wins.
     */
    public static DimHierarchy findHierarchy( Vector hierList, int id )
    {
        DimHierarchy h = null;
        for ( int i = 0; i < hierList.size(); i++ )
        {
            DimHierarchy aHier = (DimHierarchy) hierList.elementAt( i );
            if (id == aHier.id)
            {
                h = aHier;
                break;
            }
        }
        return h;
    }

    /**
     * Returns the first join key whose parentLevelName equals the argument, or null; the argument
     * must be non-null.
     */
    public static DimJoinKey findJoinKey( DimJoinKey[] jkList, String parentLevelName )
    {
        DimJoinKey j = null;
        for ( int i = 0; i < jkList.length; i++ )
        {
            if (parentLevelName.equals( jkList[i].parentLevelName ))
            {
                j = jkList[i];
                break;
            }
        }
        return j;
    }

    /**
     * Checks, in order, name, displayName, description, type and then the level attribute names,
     * and returns true at the first difference. The identity test also returns false when both
     * arguments are null.
     */
    public static boolean diffDimAttribute( DimAttribute a1, DimAttribute a2  )
    {
        if ( a1 == a2 )
            return false;

        if (!a1.attributeName.equals( a2.attributeName ))
        {
            return true;
        }
        // The optional texts are compared only when a1 has a value. So a1 null with a2 "X" counts
        // as unchanged, while a1 "X" with a2 null counts as changed, and the result depends on
        // argument order.
        if (a1.displayName != null)
        {
            if ((a2.displayName == null) ||
                (!a1.displayName.equals( a2.displayName )))
            {
                return true;
            }
        }

        if (a1.description != null)
        {
            if ((a2.description == null) ||
                (!a1.description.equals( a2.description )))
            {
                return true;
            }
        }

        if (a1.type!= a2.type)
            return true;

        // The linked level attribute names are compared last, by position.
        if (diffLevelAttributeNames( a1.levelAttributeNames, a2.levelAttributeNames))
        {
            return true;
        }

        return false;
    }

    // return false if they are the same...
    public static boolean diffLevelAttributeNames( LevelAttributeName[] a1, LevelAttributeName[] a2 )
    {
        // Entries are compared by position, so the same pairs in a different order count as a
        // difference; the identity test also covers two null arrays.
        if ( a1 == a2 )
            return false;

        if (a1.length != a2.length)
            return true;

        for ( int i=0; i < a1.length; i++ )
        {
            // For each field, a null in a1 skips the check, and a null in a2 matches only an empty
            // a1 value. For example, a1 "" with a2 null is no difference, but a1 "L1" with a2 null
            // returns true.
            if (a1[i].levelName != null)
            {
                if (a2[i].levelName == null)
                {
                    if (!a1[i].levelName.equals( "" ))
                    {
                        return true;
                    }
                }
                else
                {
                    if (!a1[i].levelName.equals( a2[i].levelName ))
                    {
                        return true;
                    }
                }
            }

            if (a1[i].levelAttributeName!= null)
            {
                if (a2[i].levelAttributeName == null)
                {
                    if (!a1[i].levelAttributeName.equals( "" ))
                    {
                        return true;
                    }
                }
                else
                {
                    if (!a1[i].levelAttributeName.equals( a2[i].levelAttributeName ))
                    {
                        return true;
                    }
                }
            }

        }
        return false;
    }


    // level1 & level2 could be the same object...
    public static boolean diffLevel( DimLevel level1, DimLevel level2,
                                     boolean attributeOnly )
    {
        // The identity test also returns false when both levels are null; otherwise both must be
        // non-null.
        if ( level1 == level2 )
        {
            return false;
        }

        if (! level1.levelName.equals( level2.levelName ))
        {
            return true;
        }

        // After the names match, the key column counts must agree before the columns are compared
        // pair by pair.
        if (level1.levelColumns.length != level2.levelColumns.length)
        {
            return true;
        }

        for ( int i=0; i<level1.levelColumns.length; i++ )
        {
            DimColumn col1 = level1.levelColumns[i];
            DimColumn col2 = level2.levelColumns[i];

            // A pair is compared only when both columns and all four of their names are non-null;
            // if anything is null, that position counts as equal.
            if (col1 != null &&
                col2 != null &&
                col1.tableName != null &&
                col1.columnName != null &&
                col2.tableName != null &&
                col2.columnName != null)
            {
                 if ((! col1.tableName.equals( col2.tableName )) ||
                     (! col1.columnName.equals( col2.columnName )))
                {
                    return true;
                }
            }
        }

        // When attributeOnly is true, attribute columns are not compared, so only the name and key
        // columns decide the result.
        if (!attributeOnly)
        {
            if (diffAttributes( level1.attrColumns, level2.attrColumns ))
                return true;
        }

        return false;
    }

    // level2 may be null; a missing level2 counts as a change.
    public static boolean diffOlapLevel( DimLevel level1, DimLevel level2,
                                     boolean attributeOnly )
    {
        // A missing level2 returns true first. Two nulls then return false through the identity
        // test, and level1 must be non-null whenever level2 is.
        if (level2 == null && level1 != null)
        {
            return true;
        }

        if ( level1 == level2 )
        {
            return false;
        }

        // Here a null level1 text against any non-null level2 text, even "", counts as a change. A
        // level1 "" against a null level2 does not count as a change.
        if (level1.displayName != null)
        {
            if (level2.displayName == null)
            {
                if (!level1.displayName.equals( "" ))
                {
                    return true;
                }
            }
            else
            {
                if (!level1.displayName.equals( level2.displayName ))
                {
                    return true;
                }
            }
        }
        else
        {
            if (level2.displayName != null)
            {
                return true;
            }
        }


        if (level1.description != null)
        {
            if (level2.description == null)
            {
                if (!level1.description.equals( "" ))
                {
                    return true;
                }
            }
            else
            {
                if (!level1.description.equals( level2.description ))
                {
                    return true;
                }
            }
        }
        else
        {
            if (level2.description != null)
            {
                return true;
            }
        }

        if (level1.type!= level2.type)
            return true;

        // When attributeOnly is true, the attribute comparison is skipped, leaving display name,
        // description and type.
        if (!attributeOnly)
        {
            if (diffOlapLevelAttributes( level1.attrColumns, level2.attrColumns ))
            {
                return true;
            }
        }

        return false;
    }

    // hier2 may be null; a missing hier2 counts as a change.
    public static boolean diffOlapHierarchy( DimHierarchy hier1, DimHierarchy hier2 )
    {
        // Compares only the display name and description, not the hierarchy name, levels or join
        // keys. Two nulls return false through the identity test.
        if (hier2 == null && hier1 != null)
        {
            return true;
        }

        if ( hier1 == hier2 )
            return false;


        // A null text in hier1 skips its check, so hier1 null against hier2 "X" counts as
        // unchanged; a null in hier2 matches only an empty hier1 value.
        if (hier1.displayName != null)
        {
            if (hier2.displayName == null)
            {
                if (!hier1.displayName.equals( "" ))
                    return true;
            }
            else
            {
                if (!hier1.displayName.equals( hier2.displayName ))
                    return true;
            }
        }

        if (hier1.description != null)
        {
            if (hier2.description == null)
            {
                if (!hier1.description.equals( "" ))
                    return true;
            }
            else
            {
                if (!hier1.description.equals( hier2.description ))
                    return true;
            }
        }

        return false;
    }


    // hier1 & hier2 could be the same object...
    public static boolean diffHierarchy( DimHierarchy hier1, DimHierarchy hier2  )
    {
        // Compares the name, then the rollup level list in order, then the join keys. Each
        // levelRollup entry of hier1 must be non-null because it is the receiver of equals.
        if ( hier1 == hier2 )
            return false;

        if (!hier1.hierarchyName.equals( hier2.hierarchyName ))
            return true;

        if (hier1.levelRollup.length != hier2.levelRollup.length)
            return true;

        for ( int i=0; i<hier1.levelRollup.length; i++ )
        {
            if (! hier1.levelRollup[i].equals( hier2.levelRollup[i] ))
                return true;
        }

        if (hier1.joinKeys.length != hier2.joinKeys.length)
            return true;

        // Join keys are paired by position; each pair must share its parent level name and have
        // the same child key columns according to diffColumns.
        for ( int i=0; i<hier1.joinKeys.length; i++ )
        {
            DimJoinKey key1 = hier1.joinKeys[i];
            DimJoinKey key2 = hier2.joinKeys[i];

            if (! key1.parentLevelName.equals( key2.parentLevelName ))
                return true;

            if (diffColumns( key1.childKeyColumns, key2.childKeyColumns ))
                return true;
        }
        return false;
    }

    // return false if they are the same...
    public static boolean diffAttributes( LevelAttribute[] a1, LevelAttribute[] a2  )
    {
        // Compares only the table and column name of each attribute's column, by position; other
        // attribute fields are ignored, and every name must be non-null.
        if ( a1 == a2 )
            return false;

        if (a1.length != a2.length)
            return true;

        for ( int i=0; i < a1.length; i++ )
        {
            if ((! a1[i].attrColumn.tableName.equals( a2[i].attrColumn.tableName )) ||
                (! a1[i].attrColumn.columnName.equals( a2[i].attrColumn.columnName )))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares attributeName, displayName and description by position using the same null rule as
     * the other Olap diffs: a null in a1 skips the field, and a null in a2 matches only "".
     * Columns are not compared.
     */
    public static boolean diffOlapLevelAttributes( LevelAttribute[] a1, LevelAttribute[] a2  )
    {
        if ( a1 == a2 )
            return false;

        if (a1.length != a2.length)
            return true;

        for ( int i=0; i < a1.length; i++ )
        {
            if (a1[i].attributeName != null)
            {
                if (a2[i].attributeName == null)
                {
                    if (!a1[i].attributeName.equals( "" ))
                        return true;
                }
                else
                {
                    if (!a1[i].attributeName.equals( a2[i].attributeName ))
                        return true;
                }
            }

            if (a1[i].displayName != null)
            {
                if (a2[i].displayName == null)
                {
                    if (!a1[i].displayName.equals( "" ))
                        return true;
                }
                else
                {
                    if (!a1[i].displayName.equals( a2[i].displayName ))
                        return true;
                }
            }

            if (a1[i].description != null)
            {
                if (a2[i].description == null)
                {
                    if (!a1[i].description.equals( "" ))
                        return true;
                }
                else
                {
                    if (!a1[i].description.equals( a2[i].description ))
                        return true;
                }
            }
        }
        return false;
    }

    // return false if they are the same...
    public static boolean diffColumns( DimColumn[] c1, DimColumn[] c2  )
    {
        // Columns are compared by position on table and column name, both of which must be
        // non-null; the identity test covers two null arrays.
        if ( c1 == c2 )
            return false;

        if (c1.length != c2.length)
            return true;

        for ( int i=0; i < c1.length; i++ )
        {
            if ((! c1[i].tableName.equals( c2[i].tableName )) ||
                (! c1[i].columnName.equals( c2[i].columnName )))
            {
                return true;
            }
        }
        return false;
    }

}
