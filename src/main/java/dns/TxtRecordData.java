/*
 * Value type for a DNS TXT record that holds the record text and its time-to-live. Equality,
 * hashing and the string form all use both fields, and a null text is rejected at construction.
 */
package dns;

import com.smaato.sdk.core.locationaware.TxtRecord;

import java.util.Objects;

public final class TxtRecordData extends TxtRecord {
  public final String data;
  public final int ttl;

  public TxtRecordData(String data, int ttl ) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    this.ttl = ttl;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TxtRecord compares equal when its data() and ttl() accessors match, so instances of
    // other subclasses with the same values count as equal.
    if (o instanceof TxtRecord) {
      TxtRecord record = (TxtRecord) o;
      return data.equals(record.data()) && ttl == record.ttl();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines data's hash and ttl by multiplying and XOR-ing in turn, so equal records always
    // hash equally.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= ttl;
    return h$;
  }

  @Override
  public String toString() {
    return "TxtRecord{"
        + "data=" + data + ", "
        + "ttl=" + ttl
        + "}";
  }

  @Override
  public String data() {
    return data;
  }

  @Override
  public int ttl() {
    return ttl;
  }

}
