/*
 * Output stream whose constructors fill in defaults (encoding on, URL-safe off,
 * CodecPolicy.LENIENT) and pass CodecOutputStream a StreamCodec built from the URL-safe flag and
 * the decoding policy.
 */
package unnamed;

import java.io.OutputStream;

import org.apache.commons.codec.CodecPolicy;

public class LenientBase64OutputStream extends CodecOutputStream {

  public LenientBase64OutputStream(OutputStream out) {
    this(out, true);
  }

  public LenientBase64OutputStream(OutputStream out, boolean doEncode) {
    this(out, doEncode, false);
  }

  public LenientBase64OutputStream(OutputStream out, boolean doEncode, boolean urlSafe) {
    this(out, doEncode, urlSafe, CodecPolicy.LENIENT);
  }

  public LenientBase64OutputStream(OutputStream out, boolean doEncode, boolean urlSafe, CodecPolicy decodingPolicy) {
    super(out, new StreamCodec(urlSafe, decodingPolicy), doEncode);
  }
}
