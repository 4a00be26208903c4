package com.galritec.util;

public class MathUtil {

	/**
	 * rounds data to the given number of decimal places
	 * @param data
	 * @param decimalPrecision
	 * @return
	 */
	public static double setDecimalPrecision(double data, int decimalPrecision) {
		double scale = Math.pow(10.0, decimalPrecision);

		if(decimalPrecision < 1)
		{
			throw new RuntimeException("Can't set decimal precision, precision value incorrect: " + decimalPrecision);
		}
		
		// Scales up, rounds half up and scales back down: 1.25 with precision 1 gives 12.5, then
		// 13, then 1.3.
		data *= scale;
		data = Math.round(data);
		
		data /= scale;
		
		return data;
	}
}
