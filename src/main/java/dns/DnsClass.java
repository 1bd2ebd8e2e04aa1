/*
 * Maps DNS class names to numeric codes; IN is 1.
 */
package dns;

public enum DnsClass {
	IN(1);

	public final int value;

	DnsClass(int value) {
		this.value = value;
	}
}
