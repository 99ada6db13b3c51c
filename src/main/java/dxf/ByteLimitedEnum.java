package dxf;

/** A byte-size restricted enumeration, so we can detect bad initializations.
 * Values outside the range 0 to 7 are replaced by 0.
 */
public final class ByteLimitedEnum {
	private byte value;
	
	/**
	 * Initializes a new instance of ByteLimitedEnum
	 */
	ByteLimitedEnum(){
		value = 0;
	}
	
	/**
	 * Initializes a new instance of ByteLimitedEnum to the given value.
	 * @param value Value to set the enumeration to; must be in the range 0 to 7,
	 * otherwise 0 is used.
	 */
	ByteLimitedEnum(byte value){
		// Out-of-range values, including negatives, are silently replaced by 0 rather than
		// rejected.
		if(value < 0 || value > 7){
			this.value = 0;
			return;
		}
		this.value = value; //user-given value
	}

	/** Get the value of this enumeration
	 * @return the byte-value of this enumeration, in the range 0 to 7.
	 */
	public final byte getValue(){
		return value;
	}
}
