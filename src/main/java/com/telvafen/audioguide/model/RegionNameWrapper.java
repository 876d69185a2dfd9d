/*
 * Pairs a region name with a numeric type and converts to and from one "name_type" string;
 * toString writes the same form that the one-string constructor parses.
 */
package com.telvafen.audioguide.model;

public class RegionNameWrapper
{
    public static final int EMPTY = 0;
    public static final int REGION_TYPE_COUNTRY = 1;
    public static final int REGION_TYPE_CITY = 2;
    private String regionName;
    private int regionType;

    /**
     * The name must be non-null and split into exactly two parts on underscores: "Paris_2" gives
     * Paris with type 2, "Paris_x" keeps Paris with EMPTY, and "New_York_2" or "Paris_" (split
     * drops the trailing empty part) give an empty name with EMPTY.
     */
    public RegionNameWrapper(String name)
    {
        String[] array = name.split("_");
        if (array.length == 2)
        {
            regionName = array[0];
            try
            {
                regionType = Integer.parseInt(array[1]);
            }
            catch (NumberFormatException e)
            {
                regionType = EMPTY;
            }
        }
        else
        {
            regionName = "";
            regionType = EMPTY;
        }
    }

    public RegionNameWrapper(String regionName, int regionType)
    {
        this.regionName = regionName;
        this.regionType = regionType;
    }

    public String getRegionName()
    {
        return regionName;
    }

    public int getRegionType()
    {
        return regionType;
    }

    @Override
    public String toString()
    {
        return regionName.concat("_").concat(String.valueOf(regionType));
    }
}
