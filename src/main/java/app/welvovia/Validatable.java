package app.welvovia;

/**
 * Implemented by form steps that check their input before their data is read.
 */
public interface Validatable {
	/**
	 * Check whether the data is valid or not
	 *
	 * @return True if data is valid, false otherwise
	 */
	boolean isValid();
}
