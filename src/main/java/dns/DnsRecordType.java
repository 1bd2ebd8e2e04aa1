/*
 * Maps DNS record types to numeric codes; TXT is 16.
 */
package dns;

public enum DnsRecordType {
	TXT(16);

	public final int value;

	DnsRecordType(int value) {
		this.value = value;
	}
}
