package util;

/**
 * Implemented by form steps that hand back what the user entered once their input is valid.
 */
public interface ResultProvider<T> {
	/**
	 * @return The step's data
	 */
	T getResult();
}
