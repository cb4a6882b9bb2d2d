package tester;

import hs.HS;

/**
 * Generates the input of the BPEL process.
 */
public class TreatmentVariable {

	/**
	 * Same rule as the partner services: length letters and digits for "string", digits for
	 * "int".
	 */
	public String DataGeneration(String type, int length) {
		return new HS().DataGeneration(type, length);
	}
}
