/*
 * Gives Gson code a way to turn a pending object-member name into a string value token. Plain
 * readers get their cached token rewritten in place, and tree readers do the conversion
 * themselves.
 */
package app.json;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;

public final class JsonReaderAccess extends JsonReaderInternalAccess {
  @Override public final void promoteNameToValue(JsonReader reader) {
    if (!(reader instanceof JsonTreeReader)) {
      int p = reader.peeked;
      // A zero cache means no token has been peeked yet, so doPeek reads one before the check.
      if (p == 0) {
        p = reader.doPeek();
      }
      // a pending name token is turned into the matching string value token
      if (p == 13) {
        reader.peeked = 9;
      } else if (p == 12) {
        reader.peeked = 8;
      } else if (p == 14) {
        reader.peeked = 10;
      } else {
        throw new IllegalStateException("Expected a name but was "
            + reader.peek()
            + reader.locationString());
      }
    } else {
      ((JsonTreeReader) reader).promoteNameToValue();
    }
  }
}
