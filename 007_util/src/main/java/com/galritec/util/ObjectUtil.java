/*
 * Reads bean-style properties through reflection and tests values for null, blank or zero.
 * getRowsInArrayFormat turns each object into a row of strings by calling getProperty for every
 * field path. getProperty resolves each dotted segment to a public no-argument getX or isX method,
 * builds the name with StringUtil.toClassCase, and recurses into the result. objectToString
 * likewise calls every public no-argument get or is method to list values. Reflection failures are
 * logged and rethrown wrapped in RuntimeException.
 */
package com.galritec.util;

import java.lang.reflect.Method;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * this is for utilities that don't fit with a specific object
 */
public class ObjectUtil {

	private static final Logger logger = Logger.getLogger(ObjectUtil.class);

    public static String objectToString(Object object)
    {
        StringBuffer toString = new StringBuffer();
        try
        {
            // A null object throws NullPointerException here, and the catch below logs it and
            // rethrows it wrapped.
            Class aClass = object.getClass();
            toString.append("\n").append(aClass.getName()).append(" #").append(object.hashCode());
            // getMethods returns public methods in no particular order, inherited ones included,
            // so getClass also shows up as a "Class" line.
            Method[] methods = aClass.getMethods();
            for(int i=0;i<methods.length;i++)
            {
                String name = methods[i].getName();
                if((name.startsWith("is") ||
                    name.startsWith("get")) &&
                    methods[i].getParameterTypes().length==0)
                {
                    toString.append("\n");
                    // Strips the prefix, so getName prints as "Name:value" and isActive as
                    // "Active:value".
                    if(name.startsWith("is"))
                    {
                        toString.append(name.substring(2));
                    }
                    else
                    {
                        toString.append(name.substring(3));
                    }
                    Object value = methods[i].invoke(object);
                    toString.append(":" + value);
                }
            }
        }
        catch(Exception e)
        {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
        return toString.toString();
    }

	public static boolean isBlankOr0(Object string)
	{
		if(string == null)
		{
			return true;
		}

		if(string instanceof String)
		{
			String tempString = ((String)string).trim();
			// Only these exact spellings count as zero after trimming. "0.00" or "000" fall
			// through the checks below, none of which match a String, and give false.
			if(tempString.length() == 0 ||
				tempString.equals("0") ||
				tempString.equals("0.0") ||
				tempString.equals("0.00000") ||
				tempString.equals("00000.00"))
			{
				return true;
			}
		}

		// Other number types, such as BigDecimal or Byte, reach the final false even when zero;
		// -0.0 equals 0.0, so it counts as zero.
		if(string instanceof Double)
		{
			return ((Double)string).doubleValue() == 0.0;
		}

		if(string instanceof Float)
		{
			return ((Float)string).doubleValue() == 0.0;
		}

		if(string instanceof Integer)
		{
			return ((Integer)string).intValue() == 0;
		}

		if(string instanceof Short)
		{
			return ((Short)string).intValue() == 0;
		}

		if(string instanceof Long)
		{
			return ((Long)string).longValue() == 0;
		}

		return false;
	}

	public static boolean isBlank(Object string)
	{
		if(string == null)
		{
			return true;
		}

		if(string instanceof String)
		{
			// Any non-String value, such as Integer 0, is never blank.
			return (((String)string).trim().length() == 0);
		}

		return false;
	}

	public static boolean isBlankOrEmptyTag(Object string)
	{
		if(isBlank(string))
		{
			return true;
		}

		if(string instanceof String)
		{
			// Also accepts the "<EMPTY>" marker, ignoring case and surrounding spaces;
			// StringUtil.getArrayAsString writes that marker for blank entries.
			return ((String)string).trim().equalsIgnoreCase("<EMPTY>");
		}

		return false;
	}

	/**
	 * this will check if the value contained in one of the objects is equal to the value contained in the other. It will safely handle NULL values...
	 *
	 * @param object1
	 * @param object2
	 * @return
	 */
	public static boolean equals(Object object1, Object object2)
	{
		if (object1 == null)
		{
			return (object2 == null);
		}

		// Relies on object1's equals, so values of different wrapper types, such as Integer 1 and
		// Long 1, are unequal.
		return object1.equals(object2);
	}

	public static double valueOrNullToZero(Double data)
	{
		if (data == null)
		{
			return 0.0;
		}

		return data;
	}
	
	


    /**
     * this will call getproperty on the fields list for each of the rows and return an array that can be used to show the data on the screen with a for each function...
     */
    public static Object[] getRowsInArrayFormat(Object[] rows, String[] fields)
	{
        Vector list = new Vector();
        for(int i=0; i<rows.length; i++)
        {
            Vector row = new Vector();
            for(int j=0; j<fields.length; j++)
            {
                // Each cell is read through getProperty, so a field may be a dotted path such as
                // "address.city".
                Object rowItem = getProperty(rows[i], fields[j]);
                String value = "";

                // Booleans show as Yes or No, nulls as an empty string, and other values through
                // toString.
                if(rowItem instanceof Boolean)
                {
                    if(((Boolean)rowItem).booleanValue())
                    {
                        value = "Yes";
                    }
                    else
                    {
                        value = "No";
                    }
                }
                else
                {
                    value = ((rowItem==null) ? "":rowItem.toString());
                }

                row.add(value);
            }

            // Each element of the returned array is one row as a String[], with one entry per
            // field in field order.
            String[] rowArray = (String[])row.toArray(new String[0]);

            list.add(rowArray);
        }

        return list.toArray();
    }

	public static Object getProperty(Object object, String fieldName)
	{
		// Only the part before the first dot is resolved here and the rest goes to the recursive
		// call. For "address.city", getAddress is called, then getCity on its result.
		int indexOfDot = fieldName.indexOf('.');
        String firstGet;
        boolean lastField = indexOfDot == -1;
        if(!lastField)
        {
            firstGet = fieldName.substring(0, indexOfDot);
        }
        else
        {
            firstGet = fieldName;
        }
        // toClassCase only uppercases the first letter, so "city" looks up getCity.
        String getterName = "get" + StringUtil.toClassCase(firstGet);
        Method getterMethod = null;
        try
        {
            // getMethod finds only public methods, and with no parameter types it finds only a
            // no-argument one.
            getterMethod = object.getClass().getMethod(getterName);
        }
        catch(NoSuchMethodException e)
        {
            // ignore, try the other...
        }

        if(getterMethod==null)
        {
            // Falls back to the boolean-style isX name only when no getX exists, so getX wins when
            // both exist.
            getterName = "is" + StringUtil.toClassCase(firstGet);
            try
            {
                getterMethod = object.getClass().getMethod(getterName);
            }
            catch(NoSuchMethodException e)
            {
                // ignore, we will throw a RuntimeException below
            }
        }

        if(getterMethod==null)
        {
            throw new RuntimeException("property " + firstGet + " not found in object " +object.getClass().getName());
        }

        Object firstGetRetVal;
        try
        {
            firstGetRetVal = getterMethod.invoke(object);

			// A null value ends the walk with null even if more of the path remains, so a null
			// address makes "address.city" return null instead of failing.
			if(firstGetRetVal == null)
			{
				return null;
			}
        }
        catch(Exception e)
        {
		    logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }

        Object retVal;
        if(!lastField)
        {
            // Recurses on the value just read, using the remainder after the dot.
            retVal = getProperty(firstGetRetVal, fieldName.substring(indexOfDot+1));
        }
        else
        {
            retVal = firstGetRetVal;
        }

		return retVal;
	}

}
