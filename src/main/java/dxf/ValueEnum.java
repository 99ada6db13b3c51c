package dxf;

/**
 * Holds a byte restricted to 0, 1 or 2.
 */
public final class ValueEnum {
	private byte value;

	/**
	 * Initializes a new instance of ValueEnum
	 */
	ValueEnum(){
		value = 0;
	}

	/**
	 * Initializes a new instance of ValueEnum to the given value.
	 * @param value Value to set the enumeration to; must be one of {0, 1, 2},
	 * otherwise 0 is used.
	 */
	ValueEnum(byte value){
		// Any value outside 0 to 2 becomes 0, so 0 is also the fallback for bad input.
		if(value < 0 || value > 2){
			this.value = 0;
			return;
		}
		this.value = value; //user-given value
	}

	/** Get the value of this enumeration
	 * @return the byte-value of this enumeration; it will be one of 0, 1, or 2.
	 */
	public final byte getValue(){
		return value;
	}
}
